// Stand-in for AndEngine: a particle's rotation.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/**
 * Name and type are not read here, unlike AndEngine's TMXObject, which keeps both.
 */
public class RotationParticleInitializer<T extends IEntity> extends BaseParticleInitializer<T> {
	public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
		super(pMinRotation, pMaxRotation);
	}
}
