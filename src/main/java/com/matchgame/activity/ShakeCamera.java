package com.matchgame.activity;

import org.andengine.engine.camera.Camera;
import org.andengine.util.math.MathUtils;

/**
 * A camera that can shake: for the given seconds its centre moves each frame by a random offset of
 * up to the given intensity in pixels, then goes back where it was.
 */
public class ShakeCamera extends Camera {
	private float mShakeDuration;
	private float mShakeIntensity;
	private float mShakeCenterX, mShakeCenterY;

	public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void shake(float pDuration, float pIntensity) {
		if (mShakeDuration <= 0) {
			mShakeCenterX = getCenterX();
			mShakeCenterY = getCenterY();
		}
		mShakeDuration = pDuration;
		mShakeIntensity = pIntensity;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mShakeDuration > 0) {
			mShakeDuration -= pSecondsElapsed;
			if (mShakeDuration > 0) {
				setCenter(mShakeCenterX + MathUtils.random(-mShakeIntensity, mShakeIntensity),
						mShakeCenterY + MathUtils.random(-mShakeIntensity, mShakeIntensity));
			} else {
				setCenter(mShakeCenterX, mShakeCenterY);
			}
		}
	}
}
