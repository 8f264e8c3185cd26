/*
 * Starts GameActivity under Robolectric, stops every SFXManager sound so that played reports only
 * later plays, and moves time only by idling the main looper. Touches are converted from camera
 * coordinates to view pixels, and private state is read through reflection by field, which the
 * score, images and roundLive helpers build on.
 */
package com.matchgame.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welnetia.manager.SFXManager;
import com.welnetia.scene.GameScene;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Starts GameActivity, touches its screen in camera coordinates and lets time pass. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "com.welnetia", "com.matchgame" })
public abstract class GameTestBase {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	protected void start() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		// Every static Sound field is stopped, so sounds played while loading don't count as
		// played.
		for (Field sound : SFXManager.class.getDeclaredFields()) {
			if (sound.getType() == Sound.class) {
				((Sound) field(null, sound.getName())).stop();
			}
		}
		passTime(0.1f);
	}

	protected static void passTime(float seconds) {
		// The long cast drops fractions of a millisecond: 0.05 s becomes 50 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected void touch(float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Camera y points up and view y points down, so y is flipped; on a 600 by 1000 view,
		// camera (300, 200) becomes pixel (300, 800).
		float px = x / 600 * view.getWidth(), py = (1 - y / 1000) * view.getHeight();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, px, py, 0));
		// The short wait lets the engine handle the queued touch.
		passTime(0.05f);
	}

	protected void back() {
		// onKeyDown acts on the key-down event.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Whether the SFXManager sound of that name was played since the last look. */
	protected static boolean played(String name) {
		Sound sound = field(null, name);
		boolean playing = sound.isPlaying();
		// Stopping the sound clears isPlaying, so each call answers only for plays since the
		// previous call.
		sound.stop();
		return playing;
	}

	/** Whether a round's images are placed and can be touched. */
	protected static boolean roundLive(GameScene scene) {
		ArrayList<Sprite> down = images(scene, "mDownImgs");
		// x 1000 lies past the right edge of the 600-wide frame, so the round counts as live only
		// once the first lower image has moved from there.
		return !(Boolean) field(scene, "roundover") && !down.isEmpty() && down.get(0).getX() != 1000;
	}

	protected static void awaitRound(GameScene scene) {
		// The loop has no limit, so a round that never comes hangs the test.
		do {
			passTime(0.05f);
		} while (!roundLive(scene));
	}

	protected static ArrayList<Sprite> images(GameScene scene, String half) {
		return field(scene, half);
	}

	protected void touchImage(GameScene scene, String half, int index) {
		Sprite image = images(scene, half).get(index);
		touch(image.getX(), image.getY());
	}

	protected static int score(GameScene scene, String player) {
		return field(scene, player);
	}

	/** Starts the app, waits for the menu and presses the 1-player or 2-player button. */
	protected GameScene newGame(int players) {
		start();
		passTime(2.5f);
		// Button heights as in MainMenuScene: 520 for one player, 380 for two.
		touch(300, players == 1 ? 520 : 380);
		return (GameScene) activity.getEngine().getScene();
	}

	/** A field of a GameScene or stand-in object, or with owner null a static field of SFXManager. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField sees only the class's own fields, not inherited ones, and a failure
			// becomes an AssertionError so that the test fails.
			Field field = (owner == null ? SFXManager.class : owner.getClass()).getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
