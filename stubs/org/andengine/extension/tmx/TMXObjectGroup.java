// Stand-in for AndEngine: a map's object group with its properties and objects.
package org.andengine.extension.tmx;

import java.util.ArrayList;

import org.w3c.dom.Element;

public class TMXObjectGroup {
	private final ArrayList<TMXProperty> mTMXObjectGroupProperties;
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();

	/**
	 * The group's name and size are not kept, unlike AndEngine's TMXObjectGroup.
	 */
	TMXObjectGroup(final Element pObjectGroup) {
		this.mTMXObjectGroupProperties = TMXTiledMap.properties(pObjectGroup);
		for (final Element object : TMXTiledMap.children(pObjectGroup, "object")) {
			this.mTMXObjects.add(new TMXObject(object));
		}
	}

	public ArrayList<TMXProperty> getTMXObjectGroupProperties() {
		return this.mTMXObjectGroupProperties;
	}

	public ArrayList<TMXObject> getTMXObjects() {
		return this.mTMXObjects;
	}
}
