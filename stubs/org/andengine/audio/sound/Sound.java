// Stand-in for AndEngine: a sound effect's state.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	private float mRate = 1;

	public void setRate(final float pRate) {
		this.mRate = pRate;
	}
}
