// Stand-in for AndEngine: a region split into tiles; its size is a tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
