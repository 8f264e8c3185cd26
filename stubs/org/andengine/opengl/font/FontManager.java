// Stand-in for AndEngine: the engine's font manager; it holds nothing.
package org.andengine.opengl.font;

public class FontManager {
}
