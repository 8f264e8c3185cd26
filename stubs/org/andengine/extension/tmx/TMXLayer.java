// Stand-in for AndEngine: a tile layer, sized columns by tile width and rows by tile height; it draws no tile.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
	TMXLayer(final float pWidth, final float pHeight) {
		super(pWidth * 0.5f, pHeight * 0.5f, pWidth, pHeight);
	}
}
