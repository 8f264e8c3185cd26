package com.welnetia.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.matchgame.activity.GameActivity;
import com.welnetia.scene.GameScene;

import java.util.HashMap;

import org.andengine.extension.physics.box2d.PhysicsFactory;

/**
 * Turns the level's map objects into the game's entities.
 */
public class Entities {

	/**
	 * The map gives a rectangle's top-left corner with y down; the scene places by centre with y up.
	 */
	public static void addEntity(GameActivity activity, GameScene scene, float x, float y, float width,
			float height, String type, float levelWidth, float levelHeight, HashMap<String, String> userData) {
		final float centerX = x + width * 0.5f;
		final float centerY = levelHeight - y - height * 0.5f;
		if (type.equals("wall")) {
			final Body body = PhysicsFactory.createBoxBody(scene.mPhysicsWorld, centerX, centerY, width, height,
					BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
			body.setUserData(userData);
		}
	}
}
