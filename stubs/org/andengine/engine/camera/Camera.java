// Stand-in for AndEngine: the view onto the scene, with its HUD and chase entity.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

public class Camera {
	private float mCenterX, mCenterY;
	private final float mWidth, mHeight;
	private HUD mHUD;
	private Entity mChaseEntity;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.setCenter(pX + pWidth * 0.5f, pY + pHeight * 0.5f);
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
		if (this.mChaseEntity != null) {
			final float[] center = this.mChaseEntity.getSceneCenterCoordinates();
			this.setCenter(center[0], center[1]);
		}
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	public float getXMin() {
		return this.mCenterX - this.mWidth * 0.5f;
	}

	public float getYMin() {
		return this.mCenterY - this.mHeight * 0.5f;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}

	public void setChaseEntity(final Entity pChaseEntity) {
		this.mChaseEntity = pChaseEntity;
	}
}
