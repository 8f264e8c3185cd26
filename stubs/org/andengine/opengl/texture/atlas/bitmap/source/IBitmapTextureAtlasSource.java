// Stand-in for AndEngine: the source of a region's pixels.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
