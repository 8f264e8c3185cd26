// Stand-in for AndEngine: a particle's scale over its life.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.initializer.BaseParticleInitializer;

/**
 * Applies nothing here; AndEngine scales each particle between the scales from pFromTime to
 * pToTime of its life.
 */
public class ScaleParticleModifier<T extends IEntity> extends BaseParticleInitializer<T> implements IParticleModifier<T> {
	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
		super(pFromTime, pToTime, pFromScale, pToScale);
	}
}
