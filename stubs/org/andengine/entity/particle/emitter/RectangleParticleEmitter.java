// Stand-in for AndEngine: particles start in a rectangle.
package org.andengine.entity.particle.emitter;

/**
 * Only stores the rectangle here; AndEngine's emitter starts each particle at a random point
 * inside it.
 */
public class RectangleParticleEmitter implements IParticleEmitter {
	private final float mCenterX, mCenterY, mWidth, mHeight;

	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
}
