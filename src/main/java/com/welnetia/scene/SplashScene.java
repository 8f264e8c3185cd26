/*
 * Shows one splash image at the camera's centre until SceneManager replaces it with the menu and
 * disposes it.
 */
package com.welnetia.scene;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {
	private Sprite splash;

	@Override
	public void createScene() {
		splash = new Sprite(ResourcesManager.CAMERA_WIDTH * 0.5f, ResourcesManager.CAMERA_HEIGHT * 0.5f,
				resourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed() {
		// The splash only waits for the menu.
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		// The sprite is freed before the scene, and SceneManager drops its reference to the scene
		// right after this.
		splash.detachSelf();
		splash.dispose();
		this.detachSelf();
		this.dispose();
	}
}
