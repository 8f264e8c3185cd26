/*
 * Checks rules that need to reach into GameScene: the bounds on the robot's think time after each
 * round, the robot using its tools in a 1-player game, the draw result, GameData reading its
 * preferences once, and the walls built from the level map.
 */
package com.matchgame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.welnetia.base.GameData;
import com.welnetia.scene.GameScene;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RulesTest extends GameTestBase {
	/**
	 * Writes robotthinktime just before a round ends, so the update made at the end of that round
	 * starts from a known value.
	 */
	private static void setThinkTime(GameScene scene, float thinkTime) throws ReflectiveOperationException {
		Field field = GameScene.class.getDeclaredField("robotthinktime");
		field.setAccessible(true);
		field.setFloat(scene, thinkTime);
	}

	@Test
	public void robotThinkTimeAdaptsToTheLeadWithin2000And4000() throws ReflectiveOperationException {
		GameScene scene = newGame(2);
		awaitRound(scene);
		touchImage(scene, "mUpImgs", 0);
		awaitRound(scene);
		setThinkTime(scene, 3900);
		touchImage(scene, "mUpImgs", 0);
		// A top win starting from 3900 leaves robotthinktimeold at 4000, no higher.
		assertEquals(4000, (float) field(scene, "robotthinktimeold"), 0);
		// Four bottom wins, each from 2100, bring it down to the floor of 2000.
		for (int win = 1; win <= 4; win++) {
			awaitRound(scene);
			setThinkTime(scene, 2100);
			touchImage(scene, "mDownImgs", 0);
		}
		assertEquals(4, score(scene, "player2score"));
		assertEquals(2000, (float) field(scene, "robotthinktimeold"), 0);
	}

	@Test
	public void robotUsesItsToolsWhenBehindAndItsInstantWinLate() {
		GameScene scene = newGame(1);
		// The bottom player takes every live round at once; by game over it leads, and all three
		// of the top half's tool icons are hidden.
		while (!(Boolean) field(scene, "isgameover")) {
			passTime(0.05f);
			if (roundLive(scene)) {
				touchImage(scene, "mDownImgs", 0);
			}
		}
		assertTrue(score(scene, "player2score") > score(scene, "player1score"));
		for (String tool : new String[] { "mUpHUDMenu1", "mUpHUDMenu2", "mUpHUDMenu3" }) {
			assertFalse(tool, ((Entity) field(scene, tool)).isVisible());
		}
	}

	@Test
	public void tieGivesBothHalvesTheDrawTile() {
		GameScene scene = newGame(2);
		// With no touches for 125 s the score ends 0 to 0.
		passTime(125);
		assertEquals(2, ((AnimatedSprite) field(scene, "winloseDownMenu")).getCurrentTileIndex());
		assertEquals(2, ((AnimatedSprite) field(scene, "winloseUpMenu")).getCurrentTileIndex());
	}

	@Test
	public void gameDataReadsItsSwitchesOnlyOnce() {
		Context context = RuntimeEnvironment.getApplication();
		// Clearing gamePreferences makes the first init read the saved value false. After
		// musicswitch is changed to true, the second init still gives false.
		GameData.gamePreferences = null;
		context.getSharedPreferences(GameData.MYPREFS, 0).edit().putBoolean("musicswitch", false).commit();
		GameData.getInstance().init(context);
		context.getSharedPreferences(GameData.MYPREFS, 0).edit().putBoolean("musicswitch", true).commit();
		GameData.getInstance().init(context);
		assertFalse(GameData.getInstance().getmMusicSwitch());
		// Puts the switch back on for later tests.
		GameData.getInstance().setmMusicSwitch(true);
	}

	@Test
	public void levelWallsKeepEachRoundOnItsHalf() {
		GameScene scene = newGame(2);
		Array<Body> bodies = new Array<Body>();
		((World) field(scene.mPhysicsWorld, "mWorld")).getBodies(bodies);
		Set<String> walls = new HashSet<String>();
		for (Body body : bodies) {
			if (body.getType() == BodyDef.BodyType.StaticBody && body.getFixtureList().get(0).getType() == Shape.Type.Polygon) {
				// Box2D positions are in metres; multiplying by 32 pixels per metre brings them
				// back to camera pixels.
				walls.add(Math.round(body.getPosition().x * 32) + "," + Math.round(body.getPosition().y * 32));
			}
		}
		// Four walls sit 10 px outside the 600 by 1000 frame, and one lies along y 500, splitting
		// the two halves.
		assertEquals(Set.of("300,1010", "300,-10", "-10,500", "610,500", "300,500"), walls);
		for (int round = 0; round < 5; round++) {
			awaitRound(scene);
			for (Entity image : images(scene, "mUpImgs")) {
				assertTrue(image.getY() > 500 && image.getY() < 1000);
			}
			for (Entity image : images(scene, "mDownImgs")) {
				assertTrue(image.getY() > 0 && image.getY() < 500);
			}
			touchImage(scene, "mDownImgs", 0);
		}
	}
}
