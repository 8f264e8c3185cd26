// Stand-in for AndEngine: a map's tile layers and object groups.
package org.andengine.extension.tmx;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TMXTiledMap {
	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();
	private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<TMXObjectGroup>();

	/**
	 * No tilesets, map properties or tile data are read, and layers get only a size, unlike
	 * AndEngine, which builds its layers from tiles.
	 */
	TMXTiledMap(final Element pMap) {
		final int tileWidth = intAttribute(pMap, "tilewidth");
		final int tileHeight = intAttribute(pMap, "tileheight");
		for (final Element layer : children(pMap, "layer")) {
			this.mTMXLayers.add(new TMXLayer(intAttribute(layer, "width") * tileWidth,
					intAttribute(layer, "height") * tileHeight));
		}
		for (final Element objectGroup : children(pMap, "objectgroup")) {
			this.mTMXObjectGroups.add(new TMXObjectGroup(objectGroup));
		}
	}

	public ArrayList<TMXLayer> getTMXLayers() {
		return this.mTMXLayers;
	}

	public ArrayList<TMXObjectGroup> getTMXObjectGroups() {
		return this.mTMXObjectGroups;
	}

	static ArrayList<Element> children(final Element pParent, final String pTagName) {
		final ArrayList<Element> children = new ArrayList<Element>();
		for (Node node = pParent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && node.getNodeName().equals(pTagName)) {
				children.add((Element) node);
			}
		}
		return children;
	}

	/** The properties element's property children, as names and values. */
	static ArrayList<TMXProperty> properties(final Element pParent) {
		final ArrayList<TMXProperty> properties = new ArrayList<TMXProperty>();
		for (final Element propertiesElement : children(pParent, "properties")) {
			for (final Element property : children(propertiesElement, "property")) {
				properties.add(new TMXProperty(property.getAttribute("name"), property.getAttribute("value")));
			}
		}
		return properties;
	}

	static int intAttribute(final Element pElement, final String pName) {
		final String value = pElement.getAttribute(pName);
		return value.isEmpty() ? 0 : Math.round(Float.parseFloat(value));
	}
}
