// Stand-in for AndEngine: places the regions of an atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, T> {
	class TextureAtlasBuilderException extends Exception {
	}
}
