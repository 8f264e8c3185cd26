// Stand-in for AndEngine: where particles start.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
