// Stand-in for AndEngine: a plain colour behind a scene; drawing it rasterises nothing.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;

public class Background {
	private final float mRed, mGreen, mBlue;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void onDraw(final Camera pCamera) {
	}
}
