// Stand-in for AndEngine: a music track's state.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	private boolean mLooping;

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
