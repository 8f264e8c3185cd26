/*
 * Checks start-up and audio: the splash and then the menu, back-key handling on each, the sound
 * button switching both sound and music and saving the switches, and music following the
 * activity's pause and resume.
 */
package com.matchgame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

public class StartTest extends GameTestBase {
	private static boolean musicPlaying() {
		return ((Music) field(null, "mMusic")).isPlaying();
	}

	private static SceneManager.SceneType shownScene() {
		return SceneManager.getInstance().getCurrentScene().getSceneType();
	}

	@Test
	public void startShowsSplashThenMenuWithMusic() {
		start();
		assertEquals(SceneManager.SceneType.SCENE_SPLASH, shownScene());
		// A width of 256 shows that the splash texture was loaded.
		assertEquals(256, ResourcesManager.getInstance().splash_region.getWidth(), 0);
		assertTrue(musicPlaying());
		// 2.5 s passes the two-second splash timer.
		passTime(2.5f);
		assertEquals(SceneManager.SceneType.SCENE_MENU, shownScene());
		assertSame(SceneManager.getInstance().getCurrentScene(), activity.getEngine().getScene());
	}

	@Test
	public void backKeyDoesNothingOnSplashAndClosesTheMenu() {
		start();
		back();
		assertFalse(activity.isFinishing());
		passTime(2.5f);
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void soundButtonSwitchesSoundAndMusicAndIsReadBackAtTheNextStart() {
		start();
		passTime(2.5f);
		// GameData is made to load again from this activity's preferences before the button is
		// used.
		GameData.gamePreferences = null;
		GameData.getInstance().init(activity);
		// createScene attaches the sound button last.
		AnimatedSprite soundButton = (AnimatedSprite) ((Scene) activity.getEngine().getScene()).getLastChild();
		touch(300, 200);
		assertTrue(SFXManager.isSoundMuted() && SFXManager.isMusicMuted());
		assertFalse(musicPlaying() || played("mClick"));
		assertEquals(1, soundButton.getCurrentTileIndex());
		assertFalse(activity.getSharedPreferences(GameData.MYPREFS, 0).getBoolean("soundswitch", true));

		GameData.gamePreferences = null;
		// A new SFXManager, as the next app start would make, reads both switches back as muted.
		SFXManager nextStart = new SFXManager();
		assertTrue(nextStart.mSoundsMuted && nextStart.mMusicMuted);

		touch(300, 200);
		assertFalse(SFXManager.isSoundMuted() || SFXManager.isMusicMuted());
		assertTrue(musicPlaying() && played("mClick"));
		assertEquals(0, soundButton.getCurrentTileIndex());
	}

	@Test
	public void leavingPausesMusicAndReturningResumesItUnlessSwitchedOff() {
		start();
		controller.pause();
		assertFalse(musicPlaying());
		controller.resume();
		assertTrue(musicPlaying());
		passTime(2.5f);
		touch(300, 200);
		// With music switched off, resuming the activity does not restart it.
		controller.pause().resume();
		assertFalse(musicPlaying());
		touch(300, 200);
		assertTrue(musicPlaying());
	}
}
