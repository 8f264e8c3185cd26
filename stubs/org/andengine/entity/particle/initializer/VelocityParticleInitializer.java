// Stand-in for AndEngine: a particle's velocity.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/**
 * Applies nothing here; AndEngine gives each particle a random velocity within these ranges.
 */
public class VelocityParticleInitializer<T extends IEntity> extends BaseParticleInitializer<T> {
	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		super(pMinVelocityX, pMaxVelocityX, pMinVelocityY, pMaxVelocityY);
	}
}
