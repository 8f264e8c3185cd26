// Stand-in for AndEngine: an entity that keeps its string.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		// Size stays zero here, whereas AndEngine measures the text with its font.
		super(pX, pY, 0, 0);
		this.mText = pText;
	}

	public void setText(final CharSequence pText) {
		this.mText = pText;
	}
}
