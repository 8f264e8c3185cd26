// Stand-in for AndEngine: the screen orientation of EngineOptions.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
