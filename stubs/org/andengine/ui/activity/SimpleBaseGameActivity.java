// Stand-in for AndEngine: makes the engine, shows a view that takes touches, runs the resource and scene steps, and runs the frames while resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity {
	protected Engine mEngine;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		final View renderSurfaceView = new View(this);
		renderSurfaceView.setOnTouchListener(this.mEngine);
		this.setContentView(renderSurfaceView);
		// Resources and scene are made here, in onCreate on the UI thread, whereas AndEngine calls
		// these steps later, after its GL surface is created.
		this.onCreateResources();
		this.mEngine.setScene(this.onCreateScene());
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		this.mEngine.stop();
		super.onPause();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return this.mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}
}
