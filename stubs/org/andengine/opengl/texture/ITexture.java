// Stand-in for AndEngine: a texture, loaded or not; it keeps no pixels.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();

	void unload();
}
