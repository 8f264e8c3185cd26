// Stand-in for AndEngine: a map object: a rectangle, origin top left, with its properties.
package org.andengine.extension.tmx;

import java.util.ArrayList;

import org.w3c.dom.Element;

public class TMXObject {
	private final int mX, mY, mWidth, mHeight;
	private final ArrayList<TMXProperty> mTMXObjectProperties;

	/**
	 * Name and type are not read, unlike AndEngine's TMXObject, which keeps both.
	 */
	TMXObject(final Element pObject) {
		this.mX = TMXTiledMap.intAttribute(pObject, "x");
		this.mY = TMXTiledMap.intAttribute(pObject, "y");
		this.mWidth = TMXTiledMap.intAttribute(pObject, "width");
		this.mHeight = TMXTiledMap.intAttribute(pObject, "height");
		this.mTMXObjectProperties = TMXTiledMap.properties(pObject);
	}

	public int getX() {
		return this.mX;
	}

	public int getY() {
		return this.mY;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public ArrayList<TMXProperty> getTMXObjectProperties() {
		return this.mTMXObjectProperties;
	}
}
