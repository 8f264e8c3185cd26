// Stand-in for AndEngine: a region of an image's size, split into columns by rows; a plain region is one tile.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final float mTileWidth, mTileHeight;
	private final int mTileCount;

	public TiledTextureRegion(final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		this.mTileWidth = pWidth / pTileColumns;
		this.mTileHeight = pHeight / pTileRows;
		this.mTileCount = pTileColumns * pTileRows;
	}

	@Override
	public float getWidth() {
		return this.mTileWidth;
	}

	@Override
	public float getHeight() {
		return this.mTileHeight;
	}
}
