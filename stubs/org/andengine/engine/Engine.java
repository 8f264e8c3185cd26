// Stand-in for AndEngine: runs the frames on the main Looper and hands touches to the HUD and the scene; draws nothing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener, Runnable {
	private static final int FRAMES_PER_SECOND = 60;

	private final Camera mCamera;
	private Scene mScene;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	/**
	 * Updates run on the main Looper here; AndEngine runs them on its own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private boolean mRunning;
	private long mStartTime, mLastTick, mFrameCount;

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mStartTime = this.mLastTick = SystemClock.uptimeMillis();
			this.mFrameCount = 0;
			this.scheduleFrame();
		}
	}

	/** Frame n falls on the whole millisecond of n/60 s after the start. */
	private void scheduleFrame() {
		this.mFrameCount++;
		// Frames are paced at a fixed 60 per second here; AndEngine's plain Engine sets no fixed
		// rate.
		this.mHandler.postAtTime(this, this.mStartTime + this.mFrameCount * 1000 / FRAMES_PER_SECOND);
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this);
	}

	@Override
	public void run() {
		final long now = SystemClock.uptimeMillis();
		this.onUpdate((now - this.mLastTick) / 1000f);
		this.mLastTick = now;
		if (this.mRunning) {
			this.scheduleFrame();
		}
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
		// The background is drawn in the update step here; AndEngine draws on its GL thread, apart
		// from updates.
		if (this.mScene != null && this.mScene.getBackground() != null) {
			this.mScene.getBackground().onDraw(this.mCamera);
		}
	}

	/** View pixels become camera coordinates: origin lower left, y up. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		final float x = pEvent.getX() / pView.getWidth() * this.mCamera.getWidth();
		final float y = (1 - pEvent.getY() / pView.getHeight()) * this.mCamera.getHeight();
		final HUD hud = this.mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(new TouchEvent(x, y, pEvent.getActionMasked()))) {
			return true;
		}
		return this.mScene != null && this.mScene.onSceneTouchEvent(
				new TouchEvent(x + this.mCamera.getXMin(), y + this.mCamera.getYMin(), pEvent.getActionMasked()));
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}
}
