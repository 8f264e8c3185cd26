// Stand-in for AndEngine: a property's name and value.
package org.andengine.extension.tmx;

public class TMXProperty {
	private final String mName, mValue;

	TMXProperty(final String pName, final String pValue) {
		this.mName = pName;
		this.mValue = pValue;
	}

	public String getName() {
		return this.mName;
	}

	public String getValue() {
		return this.mValue;
	}
}
