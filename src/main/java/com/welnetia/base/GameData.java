/*
 * Keeps the sound switch, music switch and a sound flag in memory and writes each change to the
 * private shared preferences file named by MYPREFS. getInstance creates the single instance
 * lazily; init must run with a Context before any setter, because every setter writes through the
 * static editor that init creates. Until init loads stored values, the switches read as true.
 */
package com.welnetia.base;

import android.content.Context;
import android.content.SharedPreferences;

public class GameData {
	private static final String SOUND_KEY = "soundKey";
	private static final String MUSIC_SWITCH = "musicswitch";
	private static final String SOUND_SWITCH = "soundswitch";
	public static final String MYPREFS = "GAME";
	public static SharedPreferences gamePreferences;
	public static SharedPreferences.Editor editor;
	private static GameData INSTANCE;
	private boolean mSoundEnabled;
	private boolean mSoundSwitch = true;
	private boolean mMusicSwitch = true;
	public int playernum;

	public static synchronized GameData getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new GameData();
		}
		return INSTANCE;
	}

	public synchronized void init(Context pContext) {
		// Guarding on the static preferences makes later init calls do nothing, so only the first
		// Context is used and playernum is reset to 1 only once.
		if (gamePreferences == null) {
			gamePreferences = pContext.getSharedPreferences(MYPREFS,
					Context.MODE_PRIVATE);
			editor = gamePreferences.edit();
			// Each stored flag defaults to true when its key has never been written.
			mSoundEnabled = gamePreferences.getBoolean(SOUND_KEY, true);
			mSoundSwitch = gamePreferences.getBoolean(SOUND_SWITCH, true);
			mMusicSwitch = gamePreferences.getBoolean(MUSIC_SWITCH, true);
			playernum = 1;
		}
	}

	public synchronized boolean isSoundMuted() {
		return this.mSoundEnabled;
	}

	public synchronized boolean getmSoundSwitch() {
		return this.mSoundSwitch;
	}

	public synchronized boolean getmMusicSwitch() {
		return this.mMusicSwitch;
	}

	public synchronized void setSoundMuted(final boolean pEnableSound) {
		this.mSoundEnabled = pEnableSound;
		editor.putBoolean(SOUND_KEY, mSoundEnabled);
		// Editor.commit writes synchronously on the calling thread, so the value is on disk before
		// the setter returns.
		editor.commit();
	}

	public synchronized void setmSoundSwitch(boolean sound) {
		this.mSoundSwitch = sound;
		editor.putBoolean(SOUND_SWITCH, mSoundSwitch);
		editor.commit();
	}

	public synchronized void setmMusicSwitch(boolean music) {
		this.mMusicSwitch = music;
		editor.putBoolean(MUSIC_SWITCH, mMusicSwitch);
		editor.commit();
	}
}
