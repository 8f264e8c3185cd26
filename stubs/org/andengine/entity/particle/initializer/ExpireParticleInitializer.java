// Stand-in for AndEngine: a particle's life time.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class ExpireParticleInitializer<T extends IEntity> extends BaseParticleInitializer<T> {
	public ExpireParticleInitializer(final float pMinLifeTime, final float pMaxLifeTime) {
		super(pMinLifeTime, pMaxLifeTime);
	}
}
