// Stand-in for AndEngine: sets a particle up; keeps the values it is given.
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
