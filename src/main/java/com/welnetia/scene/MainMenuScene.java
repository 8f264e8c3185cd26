/*
 * Draws the main menu from textures that ResourcesManager has loaded: a background, a second
 * image, a 1-player and a 2-player button, and a sound switch. Each control grows to scale 1.1 on
 * touch down and acts on touch up. A play button stores its player count in GameData and asks
 * SceneManager to load the game; the sound switch flips sound and music together.
 */
package com.welnetia.scene;

import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class MainMenuScene extends BaseScene {

	@Override
	public void createScene() {
		// Sprites are placed by their centre with y pointing up, so the 1-player button at 520
		// sits above the 2-player one at 380.
		attachChild(new Sprite(300, 500, resourcesManager.menu_background_region, vbom));
		attachChild(new Sprite(300, 780, resourcesManager.ShakeBKRegion, vbom));
		createPlayButton(1, resourcesManager.m1PlayButtonRegion, 520);
		createPlayButton(2, resourcesManager.m2PlayButtonRegion, 380);

		// Tile 0 shows sound on, tile 1 sound off.
		final AnimatedSprite soundButton = new AnimatedSprite(300, 200, resourcesManager.soundMenuRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown())
					setScale(1.1f);
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					// Sounds and music are switched together; the toggles save the switches.
					SFXManager.toggleMusicMuted();
					// The value returned by toggleSoundMuted, the new muted state, picks the tile.
					// The click plays after the toggles, so it is heard only when sound is
					// switched back on.
					setCurrentTileIndex(SFXManager.toggleSoundMuted() ? 1 : 0);
					SFXManager.playClick(1, 1);
				}
				// Returning true claims every touch on this area, whatever its action.
				return true;
			}
		};
		// The icon starts from the saved switch.
		soundButton.setCurrentTileIndex(SFXManager.isSoundMuted() ? 1 : 0);
		registerTouchArea(soundButton);
		attachChild(soundButton);
	}

	/**
	 * GameScene lets the robot play the top half only when playernum is 1.
	 */
	private void createPlayButton(final int playernum, ITextureRegion region, float y) {
		final Sprite button = new Sprite(300, y, region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown())
					setScale(1.1f);
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					// Set before loadGameScene, since the GameScene built there reads this count.
					GameData.getInstance().playernum = playernum;
					SFXManager.playClick(1, 1);
					// Because this menu is the current scene, loadGameScene unloads the menu
					// textures, and the empty disposeScene keeps the scene itself.
					SceneManager.getInstance().loadGameScene(engine);
				}
				return true;
			}
		};
		registerTouchArea(button);
		attachChild(button);
	}

	@Override
	public void onBackKeyPressed() {
		activity.finish();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		// The menu is kept and shown again when a game is left.
	}
}
