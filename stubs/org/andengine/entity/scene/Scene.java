// Stand-in for AndEngine: the root entity, with a background and touch areas.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Background mBackground;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private IOnAreaTouchListener mOnAreaTouchListener;

	/**
	 * Each area that holds the point, visible or not, gets the touch first, then the area listener;
	 * when none takes it, the scene listener.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for (final ITouchArea touchArea : new ArrayList<ITouchArea>(this.mTouchAreas)) {
			if (touchArea.contains(x, y)) {
				final float[] local = touchArea.convertSceneCoordinatesToLocalCoordinates(x, y);
				if (touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])
						|| this.mOnAreaTouchListener != null && this.mOnAreaTouchListener
								.onAreaTouched(pSceneTouchEvent, touchArea, local[0], local[1])) {
					return true;
				}
			}
		}
		return this.mOnSceneTouchListener != null
				&& this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	public Background getBackground() {
		return this.mBackground;
	}

	public void setBackground(final Background pBackground) {
		this.mBackground = pBackground;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		this.mTouchAreas.clear();
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		this.mOnAreaTouchListener = pOnAreaTouchListener;
	}
}
