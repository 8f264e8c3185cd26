package com.welnetia.manager;

import com.welnetia.base.BaseScene;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;

import org.andengine.engine.Engine;

/**
 * Creates the scenes and sets the current one on the engine. The menu scene is kept while a game
 * runs, so that leaving the game shows it again.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene currentScene;

	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	private void setScene(Engine engine, BaseScene scene) {
		engine.setScene(scene);
		currentScene = scene;
	}

	public void createSplashScene() {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		setScene(ResourcesManager.getInstance().engine, splashScene);
	}

	public void createMenuScene() {
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		setScene(ResourcesManager.getInstance().engine, menuScene);
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}

	/**
	 * Starts a new game, from the menu or from the game scene's restart.
	 */
	public void loadGameScene(Engine mEngine) {
		if (currentScene == menuScene) {
			ResourcesManager.getInstance().unloadMenuTextures();
		} else {
			ResourcesManager.getInstance().unloadGameTextures();
		}
		currentScene.disposeScene();
		ResourcesManager.getInstance().loadGameResources();
		setScene(mEngine, new GameScene());
	}

	public void createMenuFromGameScene(Engine mEngine) {
		currentScene.disposeScene();
		ResourcesManager.getInstance().unloadGameTextures();
		ResourcesManager.getInstance().loadMenuTextures();
		setScene(mEngine, menuScene);
	}
}
