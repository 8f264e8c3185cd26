// Stand-in for AndEngine: would draw the physics bodies; draws nothing.
package org.andengine.extension.debugdraw;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DebugRenderer extends Entity {
	private final FixedStepPhysicsWorld mPhysicsWorld;

	public DebugRenderer(final FixedStepPhysicsWorld pPhysicsWorld,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mPhysicsWorld = pPhysicsWorld;
	}
}
