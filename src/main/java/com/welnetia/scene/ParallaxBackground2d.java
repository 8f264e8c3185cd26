package com.welnetia.scene;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;

/**
 * A plain-coloured background with entities that follow the camera by their parallax factors: 0 keeps
 * an entity fixed on the screen, 1 moves it with the scene.
 */
public class ParallaxBackground2d extends Background {
	private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();

	public ParallaxBackground2d(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(ParallaxBackground2dEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onDraw(Camera pCamera) {
		super.onDraw(pCamera);
		for (ParallaxBackground2dEntity parallaxEntity : mParallaxEntities) {
			parallaxEntity.onDraw(pCamera);
		}
	}

	public static class ParallaxBackground2dEntity {
		private final float mParallaxFactorX, mParallaxFactorY;
		private final Entity mEntity;
		private final float mX, mY;

		/**
		 * The entity is drawn once, where its position places it on the screen; the repeat and cull
		 * flags change nothing there.
		 */
		public ParallaxBackground2dEntity(float pParallaxFactorX, float pParallaxFactorY, Entity pEntity,
				boolean pRepeatX, boolean pRepeatY, boolean pShouldCull) {
			mParallaxFactorX = pParallaxFactorX;
			mParallaxFactorY = pParallaxFactorY;
			mEntity = pEntity;
			mX = pEntity.getX();
			mY = pEntity.getY();
		}

		void onDraw(Camera pCamera) {
			mEntity.setPosition(mX - pCamera.getXMin() * mParallaxFactorX, mY - pCamera.getYMin() * mParallaxFactorY);
		}
	}
}
