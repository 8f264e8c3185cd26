/*
 * Hosts the game on the engine: it builds a fixed-portrait engine with music and sound around a
 * shaking camera, and lays a banner ad view along the bottom edge. It hands the engine, camera and
 * activity to ResourcesManager, opens the splash scene and swaps in the menu two seconds later.
 * The back key goes to whichever scene SceneManager holds as current, and music follows the
 * activity's pause and resume. The ad methods post their work with runOnUiThread because Android
 * views may only be changed on the UI thread.
 */
package com.matchgame.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import org.adstub.BannerAd;
import org.adstub.InterstitialAd;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class GameActivity extends SimpleBaseGameActivity {
	// Attaches the physics debug renderer to the game scene when true.
	public static final boolean DEBUG = false;

	/**
	 * Kept in a field so that onCreateResources can hand this same camera to ResourcesManager,
	 * where the tests read it back to check the shake.
	 */
	private ShakeCamera camera;
	private BannerAd mBannerAd;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera spans the design size, and RatioResolutionPolicy scales it to the screen
		// while keeping that aspect ratio.
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT), camera);
		// AndEngine only creates its music and sound managers when these flags are set.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return engineOptions;
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// addContentView adds the banner beside the content that super.onCreate set, so the banner
		// lies over the game view at the bottom.
		mBannerAd = new BannerAd(this);
		addContentView(mBannerAd, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	@Override
	protected void onCreateResources() {
		// This must run before any scene exists, because SceneManager and the scenes take the
		// engine and the other objects from ResourcesManager.
		ResourcesManager.prepareManager(mEngine, this, camera, this, getVertexBufferObjectManager());
		if (!SFXManager.isMusicMuted()) {
			SFXManager.playMusic();
		}
	}

	/**
	 * The splash shows first; two seconds later the main menu replaces it.
	 */
	@Override
	protected Scene onCreateScene() {
		SceneManager.getInstance().createSplashScene();
		// The handler unregisters itself when it fires, so it does not stay in the engine's update
		// list after the menu is up.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		// This is the splash that createSplashScene has just set.
		return SceneManager.getInstance().getCurrentScene();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so Android does not close the activity itself; the
		// scene decides instead, and the menu does it by finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SFXManager.pauseMusic();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SFXManager.resumeMusic();
	}

	/**
	 * commit writes GameData's pending edits synchronously.
	 */
	public void savePreferences() {
		GameData.editor.commit();
	}

	public void showBannerAds() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mBannerAd.show();
			}
		});
	}

	public void hideBannerAds() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mBannerAd.hide();
			}
		});
	}

	/**
	 * A new interstitial is built on each call.
	 */
	public void showInterstitialAds() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new InterstitialAd(GameActivity.this).show();
			}
		});
	}
}
