// Stand-in for AndEngine: keeps the values a particle initializer or modifier is given.
package org.andengine.entity.particle.initializer;

public abstract class BaseParticleInitializer<T> implements IParticleInitializer<T> {
	protected final float[] mValues;

	protected BaseParticleInitializer(final float... pValues) {
		this.mValues = pValues;
	}
}
