/*
 * Runs whole matches through the real activity: each test starts the app with newGame, lets time
 * pass, touches camera coordinates, then reads GameScene's private fields and SFXManager's sounds.
 * It covers the robot in 1-player games, the countdown, how rounds are laid out on the two halves,
 * right and wrong touches, the four tools on each half, game over, the back-key board and silence
 * while sounds are off. The passTime values are fitted to GameScene's delays, so changing a delay
 * there shifts them here.
 */
package com.matchgame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.GameScene;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GameTest extends GameTestBase {
	/**
	 * Upper images must have their centres strictly between y 500 and 1000, lower images between 0
	 * and 500, and all of them between x 0 and 600.
	 */
	private static void assertOnHalves(GameScene scene) {
		for (Sprite image : images(scene, "mUpImgs")) {
			assertTrue(image.getY() > 500 && image.getY() < 1000 && image.getX() > 0 && image.getX() < 600);
		}
		for (Sprite image : images(scene, "mDownImgs")) {
			assertTrue(image.getY() > 0 && image.getY() < 500 && image.getX() > 0 && image.getX() < 600);
		}
	}

	/**
	 * The bottom player takes the first round, so player2score is 1 and the game goes on.
	 */
	private GameScene twoPlayerGameWonOnceByBottom() {
		GameScene scene = newGame(2);
		awaitRound(scene);
		touchImage(scene, "mDownImgs", 0);
		return scene;
	}

	@Test
	public void onePlayerGameLetsTheRobotScoreAfterItsThinkTime() {
		GameScene scene = newGame(1);
		assertEquals(1, GameData.getInstance().playernum);
		assertTrue(played("mClick"));
		// The first round of 2 comes after 3 s; the robot's think time for it is 2.3 to 3 s.
		passTime(5.1f);
		assertEquals(0, score(scene, "player1score"));
		// The total of 5.1 + 1.1 = 6.2 s passes the latest possible pick at 3 + 3 = 6 s, while 5.1
		// s fell short of the earliest at 3 + 2.3 = 5.3 s.
		passTime(1.1f);
		assertEquals(1, score(scene, "player1score"));
		assertEquals(0, score(scene, "player2score"));
	}

	@Test
	public void twoPlayerGameHasNoRobot() {
		GameScene scene = newGame(2);
		assertEquals(2, GameData.getInstance().playernum);
		// 20 s spans several rounds, yet the top score stays 0.
		passTime(20);
		assertEquals(0, score(scene, "player1score"));
	}

	@Test
	public void countdownOnBothHalvesThenFirstRoundAndTimeBars() {
		GameScene scene = newGame(2);
		String[][] numbers = { { "mNumber3", "mUpNumber3" }, { "mNumber2", "mUpNumber2" }, { "mNumber1", "mUpNumber1" } };
		for (String[] number : numbers) {
			assertTrue(((Sprite) field(scene, number[0])).isVisible() && ((Sprite) field(scene, number[1])).isVisible());
			// 1.2 s is given for the 3 and 1 s each for the 2 and the 1, so each check lands while
			// that number is showing.
			passTime(number[0].equals("mNumber3") ? 1.2f : 1f);
		}
		assertTrue(played("sTimerSound") && played("sStartSound"));
		passTime(1.5f);
		ArrayList<Sprite> up = images(scene, "mUpImgs"), down = images(scene, "mDownImgs");
		assertEquals(2, up.size());
		assertEquals(2, down.size());
		// In the first round the image at index 0 has the same texture on both halves, and the
		// image at index 1 does not.
		assertSame(up.get(0).getTextureRegion(), down.get(0).getTextureRegion());
		assertNotSame(up.get(1).getTextureRegion(), down.get(1).getTextureRegion());
		assertOnHalves(scene);
		passTime(2);
		Rectangle bar = field(scene, "mDownTimeRectangle");
		// After 2 s the bar has shrunk, but by less than 5 %.
		assertTrue(bar.getScaleX() < 1 && bar.getScaleX() > 0.95f);
	}

	@Test
	public void touchingTheSharedImageWinsTheRound() {
		GameScene scene = newGame(2);
		awaitRound(scene);
		Sprite shared = images(scene, "mDownImgs").get(0);
		touchImage(scene, "mDownImgs", 0);
		assertEquals(1, score(scene, "player2score"));
		assertTrue(played("sRemoveSound"));
		passTime(1);
		// Within a second the touched image is moved out of view to y -100.
		assertEquals(-100, shared.getY(), 0);
		passTime(1);
		int count = images(scene, "mDownImgs").size();
		// The next round deals between 2 and 8 images, the same number on each half.
		assertTrue(count >= 2 && count <= 8);
		assertEquals(count, images(scene, "mUpImgs").size());
		assertOnHalves(scene);
	}

	@Test
	public void wrongImageCostsAPointNeverBelowZeroAndShakesTheCamera() {
		GameScene scene = newGame(2);
		awaitRound(scene);
		Camera camera = ResourcesManager.getInstance().camera;
		touchImage(scene, "mDownImgs", 1);
		assertEquals(0, score(scene, "player2score"));
		assertTrue(played("sIllegalmoveSound"));
		// Right after a wrong touch the camera's centre is off 300 because of the shake, and 0.5 s
		// later it is back.
		assertNotEquals(300, camera.getCenterX(), 0);
		passTime(0.5f);
		assertEquals(300, camera.getCenterX(), 0);
		assertEquals(1, images(scene, "mDownImgs").get(1).getScaleX(), 0);
		// The top player goes to 1 with this win; the first wrong touch drops the score to 0, and
		// the second leaves it at 0.
		touchImage(scene, "mUpImgs", 0);
		awaitRound(scene);
		touchImage(scene, "mUpImgs", 1);
		touchImage(scene, "mUpImgs", 1);
		assertEquals(0, score(scene, "player1score"));
	}

	@Test
	public void eachToolWorksOncePerGame() {
		GameScene scene = newGame(2);
		awaitRound(scene);
		int timer = field(scene, "timer");
		// The bottom tool at x 60 adds 200 to timer the first time; the second touch adds nothing.
		touch(60, 45);
		assertTrue(played("sToolSound"));
		touch(60, 45);
		assertEquals(timer + 200, (int) field(scene, "timer"), 1);

		// The bottom tool at x 175 covers the top half with a big ice: top touches score nothing,
		// and the ice is gone by 8.6 s.
		touch(175, 45);
		assertTrue((Boolean) field(scene, "isupbigiceshowed") && ((Sprite) field(scene, "mBigIce")).isVisible());
		touchImage(scene, "mUpImgs", 0);
		assertEquals(0, score(scene, "player1score"));
		passTime(8.6f);
		assertFalse(field(scene, "isupbigiceshowed"));

		// The bottom tool at x 540 wins the current round outright, but only once.
		touch(540, 45);
		assertEquals(1, score(scene, "player2score"));
		awaitRound(scene);
		touch(540, 45);
		assertEquals(1, score(scene, "player2score"));

		Sprite before = images(scene, "mDownImgs").get(0);
		// The tool at x 425 deals a new round without giving a point.
		touch(425, 45);
		awaitRound(scene);
		assertNotSame(before, images(scene, "mDownImgs").get(0));
		assertEquals(1, score(scene, "player2score"));

		// The top half's tool at x 425 ices the bottom half, and the top player's next win clears
		// it along with the round.
		touch(425, 955);
		assertTrue(field(scene, "isdownbigiceshowed"));
		touchImage(scene, "mUpImgs", 0);
		awaitRound(scene);
		assertFalse(field(scene, "isdownbigiceshowed"));
	}

	@Test
	public void instantWinInTheCountdownIsSpentAndBothIcesShowEachOnItsHalf() {
		GameScene scene = newGame(2);
		// Used during the countdown, the top instant win gives no point.
		touch(60, 955);
		assertEquals(0, score(scene, "player1score"));
		awaitRound(scene);
		touch(175, 45);
		passTime(2);
		touch(425, 955);
		Sprite upIce = field(scene, "mBigIce"), downIce = field(scene, "mBigIceDown");
		// The top ice is centred on its half at y 750 and the bottom ice at 250. The top ice was
		// placed 2 s earlier, so it melts 2 s sooner.
		assertTrue(upIce.isVisible() && upIce.getY() == 750 && downIce.isVisible() && downIce.getY() == 250);
		passTime(6.7f);
		assertFalse(field(scene, "isupbigiceshowed"));
		assertFalse(upIce.isVisible());
		assertTrue((Boolean) field(scene, "isdownbigiceshowed") && downIce.isVisible() && downIce.getY() == 250);
		passTime(2);
		assertFalse((Boolean) field(scene, "isdownbigiceshowed") || downIce.isVisible());
	}

	@Test
	public void gameOverShowsResultBoardsAndAnAd() {
		GameScene scene = twoPlayerGameWonOnceByBottom();
		// 125 s runs out the game clock.
		passTime(125);
		assertTrue(played("sTimeoverSound") && played("sGameoverSound"));
		AnimatedSprite down = field(scene, "winloseDownMenu"), up = field(scene, "winloseUpMenu");
		assertTrue(down.isVisible() && up.isVisible());
		assertEquals(0, down.getCurrentTileIndex());
		// The bottom player, who won, gets tile 0 and the top player tile 1; RulesTest shows that
		// a tie gives tile 2.
		assertEquals(1, up.getCurrentTileIndex());
		assertEquals(300, ((Entity) field(scene, "boardMenu")).getX(), 0);
		assertEquals(300, ((Entity) field(scene, "boardUpMenu")).getX(), 0);
		boolean bannerShown = ((View) field(activity, "mBannerAd")).getVisibility() == View.VISIBLE;
		// At game over either the banner is visible or an interstitial dialog is showing.
		assertTrue(bannerShown || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backKeyPausesTheGameAndItsBoardExitsOrRestarts() {
		GameScene scene = twoPlayerGameWonOnceByBottom();
		passTime(2);
		Entity board = field(scene, "boardMenu");
		// The first back slides the board in to x 300 and stops updates; the second moves it out
		// to minus half its width and starts updates again.
		back();
		passTime(1.1f);
		assertTrue(scene.isIgnoreUpdate());
		assertEquals(300, board.getX(), 0);
		back();
		passTime(1.1f);
		assertFalse(scene.isIgnoreUpdate());
		assertEquals(-board.getWidth() / 2, board.getX(), 0);

		back();
		passTime(1.1f);
		// On the board, (425, 175) restarts the game with fresh scores, and (175, 175) returns to
		// the menu scene that SceneManager kept.
		touch(425, 175);
		GameScene restarted = (GameScene) activity.getEngine().getScene();
		assertNotSame(scene, restarted);
		assertEquals(0, score(restarted, "player2score"));
		passTime(4);
		back();
		passTime(1.1f);
		touch(175, 175);
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentScene().getSceneType());
		assertSame(SceneManager.getInstance().getCurrentScene(), activity.getEngine().getScene());
	}

	@Test
	public void noSoundPlaysWhileSoundsAreSwitchedOff() {
		start();
		passTime(2.5f);
		// Sound is switched off first and then 2 players is chosen, so every sound-making action
		// below is tried while muted.
		touch(300, 200);
		touch(300, 380);
		GameScene scene = (GameScene) activity.getEngine().getScene();
		awaitRound(scene);
		touchImage(scene, "mDownImgs", 1);
		touch(60, 45);
		touchImage(scene, "mDownImgs", 0);
		for (String sound : new String[] { "mClick", "sTimerSound", "sStartSound", "sIllegalmoveSound", "sToolSound", "sRemoveSound" }) {
			assertFalse(sound, played(sound));
		}
		// SFXManager holds the switches in static state, so they are turned back on for later
		// tests.
		SFXManager.toggleSoundMuted();
		SFXManager.toggleMusicMuted();
	}
}
