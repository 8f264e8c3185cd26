// Stand-in for AndEngine: a particle's blend function.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/**
 * Applies nothing here; AndEngine sets this blend function on each particle.
 */
public class BlendFunctionParticleInitializer<T extends IEntity> extends BaseParticleInitializer<T> {
	public BlendFunctionParticleInitializer(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		super(pBlendFunctionSource, pBlendFunctionDestination);
	}
}
