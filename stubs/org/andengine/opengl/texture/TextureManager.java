// Stand-in for AndEngine: the engine's texture manager; it holds nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
