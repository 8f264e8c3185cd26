/*
 * Base class for game scenes: the constructor copies the engine, activity, vertex buffer manager
 * and camera from the ResourcesManager singleton into protected fields, then calls createScene so
 * subclasses can build their content from them. ResourcesManager.prepareManager must have run
 * first, or these fields are null.
 */
package com.welnetia.base;

import android.app.Activity;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;
import com.matchgame.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
	protected ResourcesManager resourcesManager;
	protected Engine engine;
	protected Activity activity;
	protected VertexBufferObjectManager vbom;
	protected ShakeCamera camera;
	
	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// createScene runs inside this constructor, before any subclass field initializer or
		// constructor body, so it cannot rely on values those set.
		createScene();
	}

	public abstract void createScene();
	
	public abstract void onBackKeyPressed();
	
	public abstract SceneManager.SceneType getSceneType();
	
	public abstract void disposeScene();
}
