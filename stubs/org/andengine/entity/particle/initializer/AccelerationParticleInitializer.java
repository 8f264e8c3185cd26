// Stand-in for AndEngine: a particle's acceleration.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/**
 * Applies nothing here; AndEngine gives each particle this acceleration.
 */
public class AccelerationParticleInitializer<T extends IEntity> extends BaseParticleInitializer<T> {
	public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY) {
		super(pAccelerationX, pAccelerationY);
	}
}
