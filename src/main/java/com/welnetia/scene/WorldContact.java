package com.welnetia.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.matchgame.activity.GameActivity;

/**
 * The game world's contact listener. No contact needs handling yet: the images only push each other
 * and the walls apart.
 */
public class WorldContact implements ContactListener {
	private final GameActivity activity;

	public WorldContact(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beginContact(Contact contact) {
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
