// Stand-in for AndEngine: the engine's music manager; it holds nothing.
package org.andengine.audio.music;

public class MusicManager {
}
