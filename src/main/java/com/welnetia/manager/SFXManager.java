/*
 * Loads the background music and eight sound effects from sfx/ and plays them subject to two mute
 * flags, which are mirrored into GameData so they survive restarts. The singleton is created when
 * the class is first used, so ResourcesManager.prepareManager must already have run: the
 * constructor reads the engine, activity and context from it. The audio objects are static fields,
 * and the static methods act on them and on the singleton's flags.
 */
package com.welnetia.manager;

import com.welnetia.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final SFXManager INSTANCE = new SFXManager();

	// ===========================================================
	// Fields
	// ===========================================================

	public boolean mSoundsMuted = true;
	/**
	 * Both flags start as true and are replaced in the constructor by the inverse of the stored
	 * GameData switches.
	 */
	public boolean mMusicMuted = true;
	private static Music mMusic;
	private static Sound mClick;
	private static Sound sTimerSound;
	private static Sound sStartSound;
	private static Sound sRemoveSound;
	private static Sound sIllegalmoveSound;
	private static Sound sToolSound;
	private static Sound sTimeoverSound;
	private static Sound sGameoverSound;

	// ===========================================================
	// Getter
	// ===========================================================

	public static SFXManager getInstance() {
		return INSTANCE;
	}

	// ===========================================================
	// Constructor
	// ===========================================================

	public SFXManager() {
		MusicFactory.setAssetBasePath("sfx/");
		try {
			// On an IOException the error is logged and mMusic stays null.
			mMusic = MusicFactory.createMusicFromAsset(ResourcesManager.getInstance().engine.getMusicManager(),
					ResourcesManager.getInstance().activity, "music.mp3");
			mMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}

		final SoundManager soundManager = new SoundManager();
		SoundFactory.setAssetBasePath("sfx/");
		try {
			// One try covers all eight sounds, so a failure leaves the failing sound and every one
			// after it null.
			mClick = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "click.ogg");
			sTimerSound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity,
					"timer.ogg");
			sStartSound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity,
					"start.ogg");
			sRemoveSound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity,
					"remove.ogg");
			sIllegalmoveSound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity,
					"illegalmove.ogg");
			sToolSound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "tool.ogg");
			sTimeoverSound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity,
					"timeover.ogg");
			sGameoverSound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity,
					"gameover.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

		// init loads the stored switches if it has not run yet; a switch of true means not muted,
		// e.g. a stored music switch of false leaves mMusicMuted true.
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		if (GameData.getInstance().getmMusicSwitch()) {
			this.mMusicMuted = false;
		} else {
			this.mMusicMuted = true;
		}
		if (GameData.getInstance().getmSoundSwitch()) {
			this.mSoundsMuted = false;
		} else {
			this.mSoundsMuted = true;
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private static void setVolumeForAllSounds(final float pVolume) {
		// Called with 0 when muted and 1 when not; playSound sets each sound's volume again from
		// its own argument when it plays.
		mClick.setVolume(pVolume);
		sTimerSound.setVolume(pVolume);
		sStartSound.setVolume(pVolume);
	}

	public static boolean isSoundMuted() {
		return SFXManager.getInstance().mSoundsMuted;
	}

	public static void setSoundMuted(final boolean pMuted) {
		SFXManager.getInstance().mSoundsMuted = pMuted;
		setVolumeForAllSounds(SFXManager.getInstance().mSoundsMuted ? 0 : 1);
		// The stored switch is the inverse of the muted flag, so muting saves false under the
		// sound switch key.
		GameData.getInstance().setmSoundSwitch(!pMuted);
	}

	public static boolean toggleSoundMuted() {
		// Starting unmuted, this sets the flag to true, drops the three volumes to 0, saves the
		// switch as false and returns true.
		SFXManager.getInstance().mSoundsMuted = !SFXManager.getInstance().mSoundsMuted;
		setVolumeForAllSounds(SFXManager.getInstance().mSoundsMuted ? 0 : 1);
		GameData.getInstance().setmSoundSwitch(!SFXManager.getInstance().mSoundsMuted);
		return SFXManager.getInstance().mSoundsMuted;
	}

	public static boolean isMusicMuted() {
		return SFXManager.getInstance().mMusicMuted;
	}

	public static void setMusicMuted(final boolean pMuted) {
		SFXManager.getInstance().mMusicMuted = pMuted;
		// Muting pauses rather than stops the music, so unmuting with play continues it.
		if (SFXManager.getInstance().mMusicMuted) {
			mMusic.pause();
		} else {
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(!pMuted);
	}

	public static boolean toggleMusicMuted() {
		SFXManager.getInstance().mMusicMuted = !SFXManager.getInstance().mMusicMuted;
		if (SFXManager.getInstance().mMusicMuted) {
			mMusic.pause();
		} else {
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(!SFXManager.getInstance().mMusicMuted);
		return SFXManager.getInstance().mMusicMuted;
	}

	public static void playMusic() {
		mMusic.play();
	}

	public static void pauseMusic() {
		mMusic.pause();
	}

	public static void resumeMusic() {
		// Unlike playMusic, this respects the music mute flag and does nothing while muted.
		if (!isMusicMuted()) {
			mMusic.resume();
		}
	}

	public static float getMusicVolume() {
		return mMusic.getVolume();
	}

	public static void setMusicVolume(final float pVolume) {
		mMusic.setVolume(pVolume);
	}

	public static void playClick(final float pRate, final float pVolume) {
		playSound(mClick, pRate, pVolume);
	}

	public static void playsTimerSound(final float pRate, final float pVolume) {
		playSound(sTimerSound, pRate, pVolume);
	}

	public static void playsStartSound(final float pRate, final float pVolume) {
		playSound(sStartSound, pRate, pVolume);
	}

	public static void playsRemoveSound(final float pRate, final float pVolume) {
		playSound(sRemoveSound, pRate, pVolume);
	}

	public static void playsIllegalmoveSound(final float pRate, final float pVolume) {
		playSound(sIllegalmoveSound, pRate, pVolume);
	}

	public static void playsToolSound(final float pRate, final float pVolume) {
		playSound(sToolSound, pRate, pVolume);
	}

	public static void playsTimeoverSound(final float pRate, final float pVolume) {
		playSound(sTimeoverSound, pRate, pVolume);
	}

	public static void playsGameoverSound(final float pRate, final float pVolume) {
		playSound(sGameoverSound, pRate, pVolume);
	}

	private static void playSound(final Sound pSound, final float pRate, final float pVolume) {
		// While sounds are muted nothing plays. Otherwise the rate and volume are set on the
		// shared Sound object before playing, so they remain on it until the next call changes
		// them.
		if (!isSoundMuted()) {
			pSound.setRate(pRate);
			pSound.setVolume(pVolume);
			pSound.play();
		}
	}
}
