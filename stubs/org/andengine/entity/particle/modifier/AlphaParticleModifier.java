// Stand-in for AndEngine: a particle's alpha over its life.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.initializer.BaseParticleInitializer;

/**
 * Applies nothing here; AndEngine fades each particle between the alphas from pFromTime to pToTime
 * of its life.
 */
public class AlphaParticleModifier<T extends IEntity> extends BaseParticleInitializer<T> implements IParticleModifier<T> {
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
		super(pFromTime, pToTime, pFromAlpha, pToAlpha);
	}
}
