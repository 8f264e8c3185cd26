// Stand-in for AndEngine: makes fixture definitions and bodies from sizes in pixels.
package org.andengine.extension.physics.box2d;

import static org.andengine.extension.physics.box2d.PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.Entity;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction,
			final boolean pSensor) {
		return createFixtureDef(pDensity, pElasticity, pFriction, pSensor, (short) 1, (short) -1, (short) 0);
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction,
			final boolean pSensor, final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		fixtureDef.filter.categoryBits = pCategoryBits;
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	public static Body createCircleBody(final FixedStepPhysicsWorld pPhysicsWorld, final Entity pEntity,
			final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] center = pEntity.getSceneCenterCoordinates();
		final CircleShape circleShape = new CircleShape();
		// The radius is half the unscaled width and the entity's rotation is not applied, whereas
		// AndEngine uses the scaled width and the rotation.
		circleShape.setRadius(pEntity.getWidth() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, center[0], center[1], pBodyType, pFixtureDef, circleShape);
	}

	public static Body createBoxBody(final FixedStepPhysicsWorld pPhysicsWorld, final float pCenterX,
			final float pCenterY, final float pWidth, final float pHeight, final BodyDef.BodyType pBodyType,
			final FixtureDef pFixtureDef) {
		final PolygonShape boxShape = new PolygonShape();
		boxShape.setAsBox(pWidth * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT, pHeight * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pCenterX, pCenterY, pBodyType, pFixtureDef, boxShape);
	}

	private static Body createBody(final FixedStepPhysicsWorld pPhysicsWorld, final float pCenterX,
			final float pCenterY, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef, final Shape pShape) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(pCenterX / PIXEL_TO_METER_RATIO_DEFAULT, pCenterY / PIXEL_TO_METER_RATIO_DEFAULT);
		final Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		pShape.dispose();
		return body;
	}
}
