package com.matchgame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import org.junit.Test;

public class StartTest extends GameTestBase {
	@Test
	public void startShowsSplashThenMenu() {
		start();
		assertEquals(SceneManager.SceneType.SCENE_SPLASH, SceneManager.getInstance().getCurrentScene().getSceneType());
		assertEquals(256, ResourcesManager.getInstance().splash_region.getWidth(), 0);
		passTime(2.5f);
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentScene().getSceneType());
		assertTrue(activity.getEngine().getScene() == SceneManager.getInstance().getCurrentScene());
	}
}
