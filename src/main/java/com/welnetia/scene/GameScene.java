/*
 * Runs a two-player picture-matching game on one screen split into a top half and a bottom half,
 * with an optional computer player on the top half. createScene loads the level map, builds a
 * physics world, the picture pools, the HUD and a 3-2-1 countdown. After the countdown, showImg
 * lays out each round: both halves get pictures from one shared shuffle, spread by zero-gravity
 * circle bodies, and index 0 of mUpImgs and mDownImgs comes from the same shuffle position, so
 * both show the same region. Tapping that shared picture wins the round through upWin or downWin,
 * whose fly-away move starts the next round; tapping any other picture costs a point. The flags
 * roundover, gamestart, isgameover and the two freeze flags are shared by the touch handlers, the
 * HUD tools, the robot and the per-frame update handler, and they gate which of these may act.
 */
package com.welnetia.scene;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.matchgame.activity.GameActivity;
import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.Entities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * Acts as its own scene and area touch listener. The HUD built in createHUD holds the buttons,
 * bars and score texts, while the scene holds the pictures, map layers and physics world.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener,
		IOnAreaTouchListener {
	/**
	 * Two parallel picture pools with one sprite per entry of mImgRegion each, so mImgs[i] and
	 * mImgs2[i] show the same region. initTempImgList relies on this to give both halves matching
	 * picture orders. Unused sprites wait at (1000, 1000).
	 */
	private ArrayList<Sprite> mImgs;
	private ArrayList<Sprite> mImgs2;

	/**
	 * mRandom drives the shuffles, the bottom-half placement, the spins and the ad coin flip,
	 * while mRandom2 drives only the top-half body placement. Their seeds are offset by 1000 ms,
	 * so the two streams start from different seeds.
	 */
	private Random mRandom;
	private Random mRandom2;

	/**
	 * Created in createScene; the bodies for both halves live in it, and disposeScene releases it.
	 */
	public FixedStepPhysicsWorld mPhysicsWorld;

	// 物理碰撞世界的过滤标记
	private static final short WALL = 1;
	/**
	 * These are Box2D filter bits: two fixtures meet only when each one's category ANDed with the
	 * other's mask is nonzero. MASK 3 is WALL | OBJECT, so objects hit each other and walls; for
	 * example OBJECT 2 & MASK 3 = 2.
	 */
	private static final short OBJECT = 2;
	private static final short MASK = 3;
	// 标准定义器 加属性
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(10.0f, 0.7f, 0.3f, false, WALL, MASK,
					(short) 0);
	/**
	 * Used for the round bodies, with density 1, elasticity 0.9, friction 0.3 and category OBJECT.
	 * OBJECT_BODY_FIXTURE_DEF leaves the filter at its defaults.
	 */
	public static final FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 0.9f, 0.3f, false, OBJECT, MASK,
					(short) 0);
	public static final FixtureDef OBJECT_BODY_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 0.4f, 0.5f, false);

	private TMXTiledMap mTMXTiledMap;
	private ParallaxBackground2d mBackground;

	/**
	 * mTempUpImgs and mTempDownImgs hold the whole pools in one shared shuffled order. mUpImgs and
	 * mDownImgs hold only the pictures shown this round, and in both lists index 0 is the shared
	 * picture that wins the round.
	 */
	private ArrayList<Sprite> mTempUpImgs;
	private ArrayList<Sprite> mTempDownImgs;
	private ArrayList<Sprite> mUpImgs;
	private ArrayList<Sprite> mDownImgs;
	/**
	 * Each half has len / 2 bodies, one circle behind each invisible rectangle. Only the first
	 * showcount of each list are dynamic during a round, and their settled positions decide where
	 * the shown pictures go.
	 */
	private ArrayList<Body> mImgUPBodys;
	private ArrayList<Body> mImgDOWNBodys;

	/**
	 * Number of pictures per half in the current round, from 2 to 8; refillImg and the robot read
	 * it.
	 */
	private int showcount;
	/**
	 * roundover blocks taps, tools and the robot between a win and the next layout. gamestart
	 * turns true once the countdown ends.
	 */
	private boolean roundover, gamestart;

	private int player1score;
	private int player2score;

	private Text upText, downText;

	private Entity firstlayer, lastlayer;

	private Sprite mLineSprite, mNumber1, mNumber2, mNumber3, mUpNumber1,
			mUpNumber2, mUpNumber3;
	private Sprite boardMenu;
	private Sprite boardUpMenu;
	private Sprite mBigIce, mBigIceDown;
	private AnimatedSprite winloseDownMenu, winloseUpMenu;
	private Sprite exitMenu, restartMenu;
	private boolean ismenushowed = false;
	private Rectangle mDownTimeRectangle, mUpTimeRectangle;
	/**
	 * Clock time of the last countdown tick.
	 */
	private long mTime;
	private boolean isgameover;
	private Sprite mDownHUDMenu1, mDownHUDMenu2, mDownHUDMenu3, mDownHUDMenu4;
	private Sprite mUpHUDMenu1, mUpHUDMenu2, mUpHUDMenu3, mUpHUDMenu4;
	/**
	 * Countdown measured in ticks of at least 200 ms each. The starting 600 ticks last at least
	 * 120 s, and each time tool adds 200 ticks.
	 */
	private int timer;
	private float camcenterX, camcenterY;
	private HUD hud;
	private boolean isupbigiceshowed, isdownbigiceshowed;
	private ContactListener mContactListener;
	/**
	 * Clock time the robot's think time counts from. It restarts after each win, each refill and
	 * the first round, and is set to 0 to make the robot score at once.
	 */
	private long mRobotTime;
	/**
	 * robotthinktime is the delay in ms before the robot scores in the current round.
	 * robotthinktimeold carries the value adjusted by the score gap into rounds of 4 to 6
	 * pictures.
	 */
	private float robotthinktime, robotthinktimeold;

	private int mLevel = 0;
	private int mChapter = 0;

	/**
	 * Resets all per-game state, and createScene calls it before anything reads these fields.
	 * camcenterX and camcenterY keep the camera centre so that exitGameScene can restore it.
	 */
	private void init() {
		camcenterX = resourcesManager.camera.getCenterX();
		camcenterY = resourcesManager.camera.getCenterY();
		mRandom = new Random(System.currentTimeMillis() + 1000);
		mRandom2 = new Random(System.currentTimeMillis());
		mImgs = new ArrayList<Sprite>();
		mImgs2 = new ArrayList<Sprite>();
		mTempUpImgs = new ArrayList<Sprite>();
		mTempDownImgs = new ArrayList<Sprite>();
		mUpImgs = new ArrayList<Sprite>();
		mDownImgs = new ArrayList<Sprite>();
		mImgUPBodys = new ArrayList<Body>();
		mImgDOWNBodys = new ArrayList<Body>();
		showcount = 0;
		// No round is live until the countdown's first round is laid out.
		roundover = true;
		player1score = 0;
		player2score = 0;
		gamestart = false;
		isupbigiceshowed = false;
		isdownbigiceshowed = false;
		timer = 600;
		isgameover = false;
		robotthinktime = 3000;
		robotthinktimeold = 3000;
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	@Override
	public void disposeScene() {
		// The world is unregistered from both the engine and the scene before it is disposed, so
		// no step runs on a disposed world. The engine's timers of this scene (the countdown, the
		// next round) are cleared too, since they move the disposed world's bodies.
		if (mPhysicsWorld != null) {
			resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
			resourcesManager.engine.clearUpdateHandlers();
			this.unregisterUpdateHandler(mPhysicsWorld);
			mPhysicsWorld.clearPhysicsConnectors();
			mPhysicsWorld.dispose();
			mPhysicsWorld = null;
		}
		this.detachChildren();
		this.clearEntityModifiers();
		this.clearUpdateHandlers();
		this.clearTouchAreas();
		// detach (destroy) all entities attached to the scene

		this.dispose();
		// this should 'kill' the scene and mark it for GC

		System.gc();
	}

	@Override
	public void onBackKeyPressed() {
		// Back toggles the pause board only while the game runs; after game over the result boards
		// stay up and back does nothing here.
		if (!isgameover) {
			if (ismenushowed)
				hideMenu();
			else
				showMenu();
		}
	}

	/**
	 * The HUD stays set on the shared camera, so it is moved far out of view before the menu scene
	 * is built. The camera centre saved in init is restored for the same reason.
	 */
	private void exitGameScene() {
		ResourcesManager.getInstance().activity.savePreferences();
		hud.setPosition(-1000, -1000);
		resourcesManager.camera.setChaseEntity(null);
		resourcesManager.camera.setCenter(camcenterX, camcenterY);
		SceneManager.getInstance().createMenuFromGameScene(engine);
	}

	/**
	 * Builds every HUD element: the two bars, the time bars, both score texts, four one-shot tool
	 * buttons per player and the pause and result boards. The top player's items are flipped or
	 * turned 180° and placed mirror-wise, so each player sees the same layout from their own side.
	 * For example, the bottom time tool sits at the bottom left and the top one at the top right.
	 */
	private void createHUD() {

		hud = new HUD();

		Sprite bottomSprite = new Sprite(0, 0,
				ResourcesManager.getInstance().mBottomRegion, vbom);
		bottomSprite.setPosition(300, bottomSprite.getHeight() * 0.5f);
		hud.attachChild(bottomSprite);

		Sprite topSprite = new Sprite(0, 0, ResourcesManager.getInstance().mTopRegion, vbom);
		topSprite.setPosition(300, ResourcesManager.CAMERA_HEIGHT - topSprite.getHeight() * 0.5f);
		hud.attachChild(topSprite);

		// Scaling around x 1 keeps the top bar's right end fixed, and x 0 keeps the bottom bar's
		// left end fixed, as the update handler shrinks both bars to timer / 600.
		mUpTimeRectangle = new Rectangle(300, 995, ResourcesManager.CAMERA_WIDTH, 10, vbom);
		mUpTimeRectangle.setColor(0.9609375f, 0.18359375f, 0.04296875f, 1f);
		mUpTimeRectangle.setScaleCenterX(1);
		hud.attachChild(mUpTimeRectangle);
		
		mDownTimeRectangle = new Rectangle(300, 5, ResourcesManager.CAMERA_WIDTH, 10,
				vbom);
		mDownTimeRectangle.setColor(0.9609375f, 0.18359375f, 0.04296875f, 1f);
		mDownTimeRectangle.setScaleCenterX(0);
		hud.attachChild(mDownTimeRectangle);


		// The 3 is the most characters this text can show. The top score is turned 180° to face
		// the top player.
		upText = new Text(300, 968, ResourcesManager.getInstance().font, "0",
				3, vbom);
		upText.setRotation(180);
		hud.attachChild(upText);

		downText = new Text(300, 32, ResourcesManager.getInstance().font, "0",
				3, vbom);
		hud.attachChild(downText);

		// Each tool button works once: on press it acts only while visible, and on release it
		// hides, so a hidden button no longer acts. This one adds 200 ticks, at least 40 s, to the
		// shared countdown.
		mDownHUDMenu1 = new Sprite(0, 0,
				ResourcesManager.getInstance().mMenu1Region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && isVisible()) {
					setScale(1.1f);
					timer = timer + 200;
					SFXManager.playsToolSound(1, 1);
					addFlystar(mDownHUDMenu1.getX(), mDownHUDMenu1.getY());
				}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					setVisible(false);
				}
				return true;
			}
		};
		mDownHUDMenu1.setPosition(mDownHUDMenu1.getWidth() * 0.5f + 15f,
				mDownHUDMenu1.getHeight() * 0.5f + 10f);
		hud.registerTouchArea(mDownHUDMenu1);
		hud.attachChild(mDownHUDMenu1);

		// Freezes the top half: showBigIceUp covers it with ice and makes onAreaTouched and the
		// robot skip the top side for 8.5 s or until the next round is laid out. The sound and
		// stars come from showBigIceUp, and only when the half was not already frozen.
		mDownHUDMenu2 = new Sprite(0, 0,
				ResourcesManager.getInstance().mMenu2Region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && isVisible()) {
					setScale(1.1f);
					showBigIceUp();
				}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					setVisible(false);
				}
				return true;
			}
		};
		mDownHUDMenu2.setPosition(mDownHUDMenu1.getWidth() + mDownHUDMenu2.getWidth() * 0.5f + 40f,
				mDownHUDMenu2.getHeight() * 0.5f + 10f);
		hud.registerTouchArea(mDownHUDMenu2);
		hud.attachChild(mDownHUDMenu2);

		// Ends the round as a bottom win. downWin ignores the call while roundover is set, but the
		// button is used up all the same.
		mDownHUDMenu3 = new Sprite(0, 0,
				ResourcesManager.getInstance().mMenu3Region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && isVisible()) {
					setScale(1.1f);
					downWin();
					SFXManager.playsToolSound(1, 1);
					addFlystar(mDownHUDMenu3.getX(), mDownHUDMenu3.getY());
				}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					setVisible(false);
				}
				return true;
			}
		};
		mDownHUDMenu3.setPosition(ResourcesManager.CAMERA_WIDTH - mDownHUDMenu3.getWidth()* 0.5f - 15f,
				mDownHUDMenu3.getHeight() * 0.5f + 10f);
		hud.registerTouchArea(mDownHUDMenu3);
		hud.attachChild(mDownHUDMenu3);

		// Throws away the current round for both players and lays out a new one through refillImg.
		mDownHUDMenu4 = new Sprite(0, 0,
				ResourcesManager.getInstance().mMenu4Region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && isVisible()) {
					setScale(1.1f);
					refillImg();
					SFXManager.playsToolSound(1, 1);
					addFlystar(mDownHUDMenu4.getX(), mDownHUDMenu4.getY());
				}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					setVisible(false);
				}
				return true;
			}
		};
		mDownHUDMenu4.setPosition(ResourcesManager.CAMERA_WIDTH - mDownHUDMenu3.getWidth() - mDownHUDMenu4.getWidth() * 0.5f - 40f,
				mDownHUDMenu4.getHeight() * 0.5f + 10f);
		hud.registerTouchArea(mDownHUDMenu4);
		hud.attachChild(mDownHUDMenu4);

		// These are the top player's copies of the four tools, each mirroring its bottom
		// counterpart. mUpHUDMenu2 freezes the bottom half and mUpHUDMenu3 wins the round for the
		// top side. In single-player the robot uses these buttons through robot and robotusetools.
		mUpHUDMenu1 = new Sprite(0, 0,
				ResourcesManager.getInstance().mMenu1Region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && isVisible()) {
					setScale(1.1f);
					timer = timer + 200;
					SFXManager.playsToolSound(1, 1);
					addFlystar(mUpHUDMenu1.getX(), mUpHUDMenu1.getY());
				}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					setVisible(false);
				}
				return true;
			}
		};
		mUpHUDMenu1.setFlippedVertical(true);
		mUpHUDMenu1.setPosition(ResourcesManager.CAMERA_WIDTH - mUpHUDMenu1.getWidth() * 0.5f - 15f, ResourcesManager.CAMERA_HEIGHT - mUpHUDMenu1.getHeight() * 0.5f - 10f);
		hud.registerTouchArea(mUpHUDMenu1);
		hud.attachChild(mUpHUDMenu1);

		mUpHUDMenu2 = new Sprite(0, 0,
				ResourcesManager.getInstance().mMenu2Region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && isVisible()) {
					setScale(1.1f);
					showBigIceDown();
				}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					setVisible(false);
				}
				return true;
			}
		};
		mUpHUDMenu2.setFlippedVertical(true);
		mUpHUDMenu2.setPosition(ResourcesManager.CAMERA_WIDTH - mUpHUDMenu2.getWidth() - mUpHUDMenu2.getWidth() * 0.5f - 40f,
				ResourcesManager.CAMERA_HEIGHT - mUpHUDMenu2.getHeight() * 0.5f - 10f);
		hud.registerTouchArea(mUpHUDMenu2);
		hud.attachChild(mUpHUDMenu2);

		mUpHUDMenu3 = new Sprite(0, 0,
				ResourcesManager.getInstance().mMenu3Region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && isVisible()) {
					setScale(1.1f);
					upWin();
					SFXManager.playsToolSound(1, 1);
					addFlystar(mUpHUDMenu3.getX(), mUpHUDMenu3.getY());
				}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					setVisible(false);
				}
				return true;
			}
		};
		mUpHUDMenu3.setFlippedVertical(true);
		mUpHUDMenu3.setPosition(mUpHUDMenu3.getWidth()* 0.5f + 15f, ResourcesManager.CAMERA_HEIGHT - mUpHUDMenu3.getHeight() * 0.5f - 10f);
		hud.registerTouchArea(mUpHUDMenu3);
		hud.attachChild(mUpHUDMenu3);

		mUpHUDMenu4 = new Sprite(0, 0,
				ResourcesManager.getInstance().mMenu4Region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && isVisible()) {
					setScale(1.1f);
					refillImg();
					SFXManager.playsToolSound(1, 1);
					addFlystar(mUpHUDMenu4.getX(), mUpHUDMenu4.getY());
				}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					setVisible(false);
				}
				return true;
			}
		};
		mUpHUDMenu4.setFlippedVertical(true);
		mUpHUDMenu4.setPosition(mUpHUDMenu3.getWidth() + mUpHUDMenu4.getWidth()* 0.5f + 40f, ResourcesManager.CAMERA_HEIGHT - mUpHUDMenu4.getHeight() * 0.5f - 10f);
		hud.registerTouchArea(mUpHUDMenu4);
		hud.attachChild(mUpHUDMenu4);

		// The pause board starts fully left of the screen at x = -width / 2, and showMenu slides
		// it to x 300. Its children are placed in board-local coordinates.
		boardMenu = new Sprite(0, 0,
				ResourcesManager.getInstance().mBoardMenu, vbom);
		boardMenu.setPosition(-boardMenu.getWidth() * 0.5f, 250);
		hud.attachChild(boardMenu);

		// Result tile, hidden until showMenu runs with isgameover set.
		winloseDownMenu = new AnimatedSprite(boardMenu.getWidth() * 0.5f,
				boardMenu.getHeight() * 0.7f,
				ResourcesManager.getInstance().winloseMenuRegion, vbom);
		winloseDownMenu.setCurrentTileIndex(0);
		winloseDownMenu.setVisible(false);
		boardMenu.attachChild(winloseDownMenu);

		// Acts on release: it hides the board and leaves for the menu through exitGameScene.
		exitMenu = new Sprite(0, 0, ResourcesManager.getInstance().mExitMenu,
				vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown())
					setScale(1.1f);
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					hideMenu();
					exitGameScene();
				}
				return true;
			}
		};
		exitMenu.setPosition(boardMenu.getWidth() * 0.25f,
				boardMenu.getHeight() * 0.25f);
		hud.registerTouchArea(exitMenu);
		boardMenu.attachChild(exitMenu);

		restartMenu = new Sprite(0, 0,
				ResourcesManager.getInstance().mRestartMenu, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown())
					setScale(1.1f);
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					// Restart also acts on release; it saves and then loads the game scene again
					// through resetGame.
					resetGame();
				}
				return true;
			}
		};
		restartMenu.setPosition(boardMenu.getWidth() * 0.75f,
				boardMenu.getHeight() * 0.25f);
		hud.registerTouchArea(restartMenu);
		boardMenu.attachChild(restartMenu);

		// A second board for the top player, flipped and starting off the right edge. It slides in
		// only on game over.
		boardUpMenu = new Sprite(0, 0,
				ResourcesManager.getInstance().mBoardMenu, vbom);
		boardUpMenu.setFlippedVertical(true);
		boardUpMenu.setPosition(ResourcesManager.CAMERA_WIDTH + boardUpMenu.getWidth() * 0.5f, 700);
		hud.attachChild(boardUpMenu);

		winloseUpMenu = new AnimatedSprite(boardUpMenu.getWidth() * 0.5f,
				boardUpMenu.getHeight() * 0.3f,
				ResourcesManager.getInstance().winloseMenuRegion, vbom);
		winloseUpMenu.setCurrentTileIndex(0);
		winloseUpMenu.setFlippedVertical(true);
		winloseUpMenu.setFlippedHorizontal(true);
		winloseUpMenu.setVisible(false);
		boardUpMenu.attachChild(winloseUpMenu);

		resourcesManager.camera.setHUD(hud);

	}

	@Override
	public void createScene() {
		ResourcesManager.getInstance().activity.hideBannerAds();
		init();
		
		firstlayer = new Entity();
		this.attachChild(firstlayer);
		lastlayer = new Entity();
		this.attachChild(lastlayer);
		createBackground();
		
		// With zero gravity, bodies move only when overlapping fixtures push them apart; the false
		// turns body sleeping off.
		mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, 0), false, 8,
				3);// velocity iteration 8, position iteration 3
		
		mChapter = 1;
		mLevel = 1;
		
		try {
			final TMXLoader tmxLoader = new TMXLoader(activity.getAssets(), engine.getTextureManager(),	vbom);
			// With chapter and level both set to 1, this loads tmx/Chapter1/Level1.tmx from the
			// assets.
			mTMXTiledMap = tmxLoader.loadFromAsset("tmx/Chapter"+mChapter+"/Level"+mLevel+".tmx");
			
		} catch (TMXLoadException tmxle) {
		}

		float levelWidth = 0, levelHeight = 0;

		// The first layer's size becomes the level size passed to every entity below. Each layer
		// is moved from the map to the scene with z index 8.
		for (TMXLayer tmxLayer : mTMXTiledMap.getTMXLayers()) {
			if (levelWidth == 0 && levelHeight == 0) {
				levelWidth = tmxLayer.getWidth();
				levelHeight = tmxLayer.getHeight();
			}
			tmxLayer.detachSelf();
			this.attachChild(tmxLayer);
			tmxLayer.setZIndex(8);
		}
		// 为地图新加实体
		for (TMXObjectGroup objectGroup : mTMXTiledMap.getTMXObjectGroups()) {
			for (TMXObject obj : objectGroup.getTMXObjects()) {
				// An object's type comes from the value of the group's first property, replaced by
				// the object's own "type" property if it has one. All of the object's properties
				// also go to Entities.addEntity as userData.
				String type = "";
				if (objectGroup.getTMXObjectGroupProperties().size() > 0)
					type = objectGroup.getTMXObjectGroupProperties().get(0)
							.getValue();
				HashMap<String, String> userData = new HashMap<String, String>();
				int size = obj.getTMXObjectProperties().size();
				for (int i = 0; i < size; i++) {
					userData.put(obj.getTMXObjectProperties().get(i).getName(),
							obj.getTMXObjectProperties().get(i).getValue());
				}
				if (userData.containsKey("type"))
					type = userData.get("type");
				Entities.addEntity(ResourcesManager.getInstance().activity,
						this, obj.getX(), obj.getY(), obj.getWidth(),
						obj.getHeight(), type, levelWidth, levelHeight,
						userData);
			}
		}

		// These are the 3-2-1 digits for both players, hidden until playText3 and its chain show
		// them. The top ones are flipped both ways so they read upright from the far side.
		mNumber3 = new Sprite(300, ResourcesManager.getInstance().m3Region.getHeight() * 0.5f + 20f, ResourcesManager.getInstance().m3Region, vbom);
		mNumber3.setVisible(false);
		this.getLastChild().attachChild(mNumber3);
		mNumber2 = new Sprite(300, ResourcesManager.getInstance().m2Region.getHeight() * 0.5f + 20f, ResourcesManager.getInstance().m2Region, vbom);
		mNumber2.setVisible(false);
		this.getLastChild().attachChild(mNumber2);
		mNumber1 = new Sprite(300, ResourcesManager.getInstance().m1Region.getHeight() * 0.5f + 20f, ResourcesManager.getInstance().m1Region, vbom);
		mNumber1.setVisible(false);
		this.getLastChild().attachChild(mNumber1);

		mUpNumber3 = new Sprite(300, ResourcesManager.CAMERA_HEIGHT - ResourcesManager.getInstance().m3Region.getHeight() * 0.5f - 20f, 
				ResourcesManager.getInstance().m3Region, vbom);
		mUpNumber3.setVisible(false);
		mUpNumber3.setFlippedVertical(true);
		mUpNumber3.setFlippedHorizontal(true);
		this.getLastChild().attachChild(mUpNumber3);
		mUpNumber2 = new Sprite(300, ResourcesManager.CAMERA_HEIGHT - ResourcesManager.getInstance().m2Region.getHeight() * 0.5f - 20f,
				ResourcesManager.getInstance().m2Region, vbom);
		mUpNumber2.setVisible(false);
		mUpNumber2.setFlippedVertical(true);
		mUpNumber2.setFlippedHorizontal(true);
		this.getLastChild().attachChild(mUpNumber2);
		mUpNumber1 = new Sprite(300, ResourcesManager.CAMERA_HEIGHT - ResourcesManager.getInstance().m1Region.getHeight() * 0.5f - 20f, 
				ResourcesManager.getInstance().m1Region, vbom);
		mUpNumber1.setVisible(false);
		mUpNumber1.setFlippedVertical(true);
		mUpNumber1.setFlippedHorizontal(true);
		this.getLastChild().attachChild(mUpNumber1);
		
		// The HUD must exist before the update handler below first runs, because that handler
		// rescales the time bars.
		createHUD();
		prepareImg();

		setOnSceneTouchListener(this);
		setOnAreaTouchListener(this);
		// The world is stepped by this scene rather than the engine, so the pause in showMenu
		// stops physics too.
		registerUpdateHandler(mPhysicsWorld);

		if (GameActivity.DEBUG) {

			final DebugRenderer debugdraw = new DebugRenderer(mPhysicsWorld,
					vbom);
			this.attachChild(debugdraw);
		}
		// 碰撞器 有啥事件需要处理就写在碰撞器里面
		mContactListener = new WorldContact(resourcesManager.activity);
		mPhysicsWorld.setContactListener(mContactListener);
		
		// The countdown runs on engine timers. gamestart turns true only when it ends, so the tick
		// counter below stays at 600 until then.
		playText3();
		mTime = System.currentTimeMillis();
		registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (GameData.getInstance().playernum == 1)
					robot();
				if ((System.currentTimeMillis() - mTime) >= 200
						&& gamestart&& !isgameover) {
					timer--;
					// The time-over sound plays once, when 100 ticks remain.
					if (timer == 100) {
						SFXManager.playsTimeoverSound(1,1);
					}
					if (timer <= 0) {
						// isgameover must be set before gameOver() so that showMenu also slides in
						// the result boards and the countdown stops.
						isgameover = true;
						gameOver();
					}
					mDownTimeRectangle.setScaleX(timer / 600f);
					mUpTimeRectangle.setScaleX(timer / 600f);
					mTime = System.currentTimeMillis();
				}
			}
		});
	}

	/**
	 * Picture taps are judged only on a press while a round is live. Tapping index 0 of a side's
	 * list wins the round for that side, and tapping any other picture of that side costs a point.
	 * A frozen half is skipped, so its taps fall through and return false. Parked sprites are in
	 * neither list and are ignored.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()
				&& !roundover) {
			if (!isupbigiceshowed) {
				for (int i = 0; i < mUpImgs.size(); i++) {
					if (pTouchArea.equals(mUpImgs.get(i))) {
						if (i == 0) {
							upWin();
						}else{
							upLose((Sprite) pTouchArea);
						}
						return true;
					}
				}
			}
			if(!isdownbigiceshowed){
				for (int i = 0; i < mDownImgs.size(); i++) {
					if (pTouchArea.equals(mDownImgs.get(i))) {
						if (i == 0) {
							downWin();
						}else{
							downLose((Sprite) pTouchArea);
						}
						return true;
					}
				}
			}
		 	
		}
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		return true;
	}

	/**
	 * The backdrop is a single parallax entity holding the game background sprite at (300, 500).
	 */
	private void createBackground() {
		mBackground = new ParallaxBackground2d(0, 0, 0);

		mBackground.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(0, 0,
				new Sprite(300, 500, resourcesManager.mGameBackgroundRegion,
						vbom), false, false, true));
		this.setBackground(mBackground);
	}

	/**
	 * Called from the update handler once timer reaches 0, with isgameover already set. The texts
	 * are rewritten with the final scores before the result boards slide in.
	 */
	public void gameOver() {
		// The last round closes, so no touch or tool changes a score once the result shows.
		roundover = true;
		upText.setText(String.valueOf(player1score));
		downText.setText(String.valueOf(player2score));
		SFXManager.playsGameoverSound(1,0.5f);
		showMenu();
		resourcesManager.activity.savePreferences();
	}

	public void resetGame() {
		resourcesManager.activity.savePreferences();
		ResourcesManager.getInstance().activity.hideBannerAds();
		SceneManager.getInstance().loadGameScene(engine);
	}

	/**
	 * setIgnoreUpdate(true) pauses this scene's updates, which covers the physics world, the
	 * countdown and the robot, while the HUD boards still animate. Engine timers, such as the 0.6
	 * s round layout, still fire.
	 */
	private void showMenu() {
		ismenushowed = true;
		setIgnoreUpdate(true);
		boardMenu.clearEntityModifiers();
		boardMenu.registerEntityModifier(new MoveModifier(1f,
				-boardMenu.getWidth() * 0.5f, boardMenu.getY(), 300,
				boardMenu.getY(), EaseBounceOut.getInstance()));
		// On game over both boards show a result tile. With scores of 5 for the top and 3 for the
		// bottom, the top side gets tile 0 and the bottom side tile 1; equal scores give tile 2 to
		// both.
		if (isgameover) {
			winloseDownMenu.setVisible(true);
			winloseUpMenu.setVisible(true);
			if (player1score > player2score) {
				winloseUpMenu.setCurrentTileIndex(0);
				winloseDownMenu.setCurrentTileIndex(1);
			} else if (player1score < player2score) {
				winloseUpMenu.setCurrentTileIndex(1);
				winloseDownMenu.setCurrentTileIndex(0);
			} else {
				winloseUpMenu.setCurrentTileIndex(2);
				winloseDownMenu.setCurrentTileIndex(2);
			}
			boardUpMenu.clearEntityModifiers();
			boardUpMenu.registerEntityModifier(new MoveModifier(1f,
					ResourcesManager.CAMERA_WIDTH + boardMenu.getWidth() * 0.5f, boardUpMenu.getY(), 300,
					boardUpMenu.getY(), EaseBounceOut.getInstance()));
			// A coin flip from mRandom picks between two paths. One schedules an interstitial 0.6
			// s later on an engine timer that removes itself; the other shows a banner at once.
			if(mRandom.nextBoolean()){
				resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.6f, new ITimerCallback(){

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						ResourcesManager.getInstance().activity.showInterstitialAds();
						resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
					}
					
				}));
				
			}else{
				ResourcesManager.getInstance().activity.showBannerAds();
			}
		
		}
	}

	/**
	 * Resumes updates and slides the boards back out. The top board slides out only on game over,
	 * just as showMenu slides it in only then.
	 */
	private void hideMenu() {
		ResourcesManager.getInstance().activity.hideBannerAds();
		ismenushowed = false;
		setIgnoreUpdate(false);
		boardMenu.clearEntityModifiers();
		boardMenu.registerEntityModifier(new MoveModifier(1f, 300,
				boardMenu.getY(), -boardMenu.getWidth() * 0.5f, boardMenu
						.getY(), EaseStrongOut.getInstance()));
		if (isgameover) {
			boardUpMenu.clearEntityModifiers();
			boardUpMenu.registerEntityModifier(new MoveModifier(1f, 300,
					boardUpMenu.getY(), ResourcesManager.CAMERA_WIDTH + boardUpMenu.getWidth() * 0.5f,
					boardUpMenu.getY(), EaseStrongOut.getInstance()));
		}
	}

	/**
	 * Creates the pools once per scene: two sprites per region, all registered as touch areas and
	 * parked at (1000, 1000). It also creates len / 2 circle bodies per half, each shaped from an
	 * invisible 110 × 110 rectangle that its connector moves with the body. One userData map
	 * tagged "box" is shared by every body.
	 */
	private void prepareImg() {
		HashMap<String, String> userData = new HashMap<String, String>();
		mLineSprite = new Sprite(300, 500,
				ResourcesManager.getInstance().mLineRegion, vbom);
		this.getLastChild().attachChild(mLineSprite);

		final int len = ResourcesManager.getInstance().mImgRegion.length;
		for (int i = 0; i < len; i++) {

			final Sprite sprite = new Sprite(1000, 1000,
					ResourcesManager.getInstance().mImgRegion[i], vbom);
			this.getFirstChild().attachChild(sprite);
			this.registerTouchArea(sprite);
			sprite.setCullingEnabled(true);
			mImgs.add(sprite);

			final Sprite sprite2 = new Sprite(1000, 1000,
					ResourcesManager.getInstance().mImgRegion[i], vbom);
			this.getFirstChild().attachChild(sprite2);
			this.registerTouchArea(sprite2);
			sprite2.setCullingEnabled(true);
			mImgs2.add(sprite2);
		}

		// showImg uses bodies 0 to count - 1 with count up to 8, so each half needs 8 bodies,
		// which means len must be at least 16.
		for (int j = 0; j < len / 2; j++) {
			final Rectangle rectangle1 = new Rectangle(1000, 1000, 110, 110,
					vbom);
			rectangle1.setVisible(false);
			this.getFirstChild().attachChild(rectangle1);
			final Body body1 = PhysicsFactory.createCircleBody(mPhysicsWorld,
					rectangle1, BodyDef.BodyType.StaticBody, OBJECT_FIXTURE_DEF);
			// 注册物理碰撞器
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					rectangle1, body1, true, true));
			// Damping 0.5 makes bodies pushed apart in showImg slow down rather than drift on in
			// zero gravity.
			body1.setLinearDamping(0.5f);
			userData.put("type", "box");
			body1.setUserData(userData);
			mImgUPBodys.add(body1);
			
			final Rectangle rectangle2 = new Rectangle(1000, 1000, 110, 110,
					vbom);
			rectangle2.setVisible(false);
			this.getFirstChild().attachChild(rectangle2);
			final Body body2 = PhysicsFactory.createCircleBody(mPhysicsWorld,
					rectangle2, BodyDef.BodyType.StaticBody, OBJECT_FIXTURE_DEF);
			// 注册物理碰撞器
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					rectangle2, body2, true, true));
			body2.setLinearDamping(0.5f);
			userData.put("type", "box");
			body2.setUserData(userData);
			mImgDOWNBodys.add(body2);
		}
		// The ice only signals the freeze; the blocking itself is done by the isupbigiceshowed
		// check.
		mBigIce = new Sprite(1000, 1000,
				ResourcesManager.getInstance().mBigIceRegion, vbom);
		mBigIce.setCullingEnabled(true);
		mBigIce.setVisible(false);
		this.getLastChild().attachChild(mBigIce);
		// Each half has its own ice, so both can be frozen at once and each thaws on its own.
		mBigIceDown = new Sprite(1000, 1000,
				ResourcesManager.getInstance().mBigIceRegion, vbom);
		mBigIceDown.setCullingEnabled(true);
		mBigIceDown.setVisible(false);
		this.getLastChild().attachChild(mBigIceDown);
	}

	/**
	 * Clears the previous round before a new layout. It cancels any freeze early, parks every body
	 * as static at one shared point, parks every sprite, and then shuffles. Cleared ice modifiers
	 * never reach their listeners, so the freeze flags are reset here directly.
	 */
	private void initTempImgList() {

		ArrayList<Sprite> tmpArrayList = new ArrayList<Sprite>();
		ArrayList<Sprite> tmpArrayList2 = new ArrayList<Sprite>();
		int index, i;

		final int len = ResourcesManager.getInstance().mImgRegion.length;
		if(isupbigiceshowed||isdownbigiceshowed){
			isupbigiceshowed=false;
			isdownbigiceshowed=false;
			mBigIce.clearEntityModifiers();
			mBigIce.setPosition(1000, 1000);
			mBigIce.setVisible(false);
			mBigIceDown.clearEntityModifiers();
			mBigIceDown.setPosition(1000, 1000);
			mBigIceDown.setVisible(false);
		}
		for (i = 0; i < len/2; i++) {
			final Body body1 = mImgUPBodys.get(i);
			body1.setType(BodyDef.BodyType.StaticBody);
			// 100 / 1.6 gives 62.5 m, which is 2000 px at the 32 px per metre used in showImg.
			// Static bodies placed there don't move or push each other.
			body1.setTransform(100/1.6f, 100/1.6f, 0);
			final Body body2 = mImgDOWNBodys.get(i);
			body2.setType(BodyDef.BodyType.StaticBody);
			body2.setTransform(100/1.6f, 100/1.6f, 0);
		}
		for(i=0;i<len;i++){
			mImgs.get(i).setPosition(1000, 1000);
			mImgs2.get(i).setPosition(1000, 1000);
		}

		mTempUpImgs.clear();
		mTempDownImgs.clear();
		mUpImgs.clear();
		mDownImgs.clear();
		tmpArrayList.addAll(mImgs);
		tmpArrayList2.addAll(mImgs2);
		// 两组图按同一随机顺序打乱
		for (i = 0; i < mImgs.size(); i++) {
			// Drawing one index and removing it from both copies keeps position k of mTempUpImgs
			// and mTempDownImgs on the same region. For example, with regions A, B, C and draws of
			// 1, 0, 0, both orders become B, A, C.
			index = mRandom.nextInt(tmpArrayList.size());
			Sprite sprite = tmpArrayList.get(index);
			Sprite sprite2 = tmpArrayList2.get(index);
			mTempUpImgs.add(sprite);
			mTempDownImgs.add(sprite2);
			tmpArrayList.remove(index);
			tmpArrayList2.remove(index);
		}
	}

	/**
	 * The top half shows the first count pictures of the shuffled order.
	 */
	private void initUpImgList(int count) {
		for (int i = 0; i < count; i++) {
			mUpImgs.add(mTempUpImgs.get(i));
		}
	}

	/**
	 * For example, with count 3 the top shows temp positions 0, 1, 2 and the bottom shows 0, 3, 4,
	 * so position 0 is the only picture on both halves. The pool must hold at least 2 * count - 1
	 * pictures.
	 */
	private void initDownImgList(int count) {
		// 获取下方显示的图
		// 第一张与上方第一张相同
		mDownImgs.add(mTempDownImgs.get(0));
		// 其他的图（减一因为第一张已经有了）
		for (int i = count; i < count * 2 - 1; i++) {
			mDownImgs.add(mTempDownImgs.get(i));
		}
	}

	/**
	 * Lays out a round of count pictures per half, with count from 2 to 8. The think time set
	 * first follows the rule noted in robot; for example, count 5 keeps robotthinktimeold in 29 of
	 * 30 rounds.
	 */
	private void showImg(final int count) {
		showcount=count;
		if(showcount<=3){
			robotthinktime=MathUtils.random(2300, 3000);
		}else if(showcount>=7){
			robotthinktime=MathUtils.random(4000, 5300);
		}
		else
			if(mRandom.nextInt(30)==1){
			robotthinktime=MathUtils.random(6000, 8000);
			}else{
				robotthinktime=robotthinktimeold;
			}
		initTempImgList();
		initUpImgList(count);
		initDownImgList(count);

		// Only the first count bodies turn dynamic and are dropped at random points. The top ones
		// land at x 80–519 px and y 580–889 px, the bottom ones at y 110–419 px, and the values
		// are divided by 32 to get metres. Physics steps then push overlapping circles apart
		// before the timer below reads their positions.
		for (int i = 0; i < count; i++) {
			// body上面的图

			final Body body1 = mImgUPBodys.get(i);
			body1.setType(BodyDef.BodyType.DynamicBody);
			body1.setTransform(
					(mRandom2.nextInt(440) + 80) / 32f,
					(mRandom2.nextInt(310) + 580) / 32f, mRandom2
							.nextInt(360));

			// body下面的图

			final Body body2 = mImgDOWNBodys.get(i);
			body2.setType(BodyDef.BodyType.DynamicBody);
			body2.setTransform((mRandom.nextInt(440) + 80) / 32f,
					(mRandom.nextInt(310) + 110) / 32f,
					mRandom.nextInt(360));
		}
		// After 0.6 s of physics, each shown sprite is set once to its body's position times 32,
		// with a random angle and a scale of 0.7 to 1.2. The sprites don't follow the bodies after
		// that. About one sprite in 7 also starts a slow spin of 1000° over 12 s. The timer runs
		// on the engine and unregisters itself after one run.
		ResourcesManager
				.getInstance()
				.engine
				.registerUpdateHandler(
						new TimerHandler(0.6f, new ITimerCallback() {

							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								for (int j = 0; j < count; j++) {

									mUpImgs.get(j).setPosition(
											mImgUPBodys.get(j).getPosition().x * 32,
											mImgUPBodys.get(j).getPosition().y * 32);
									mUpImgs.get(j).setRotation(
											mRandom.nextInt(360));
									mUpImgs.get(j).setScale(MathUtils.random(0.7f, 1.2f));
									if (mRandom.nextInt(7) == 1)
										mUpImgs.get(j).registerEntityModifier(
												new RotationModifier(12f, 0,
														1000));
									mDownImgs.get(j).setPosition(
											mImgDOWNBodys.get(j).getPosition().x * 32,
											mImgDOWNBodys.get(j).getPosition().y * 32);
									mDownImgs.get(j).setRotation(
											mRandom.nextInt(360));
									mDownImgs.get(j).setScale(MathUtils.random(0.7f, 1.2f));
									if( mRandom.nextInt(7) == 0)
										mDownImgs.get(j).registerEntityModifier(
												new RotationModifier(12f, 0,
														1000));
									
								}
								// A round laid out after game over stays closed.
								roundover = isgameover;
								// roundover has to be cleared above before robotusetools runs,
								// because its refill acts only on a live round.
								if(GameData.getInstance().playernum == 1){
									robotusetools();

								}
								ResourcesManager.getInstance().engine
										.unregisterUpdateHandler(pTimerHandler);
							}

						}));

	}

	/**
	 * Only the first win of a round counts. The shared picture leaves both halves toward (300,
	 * 1100). The bottom copy's 1.2 s move carries mListener, so the next round is laid out after
	 * the slower of the two moves ends.
	 */
	private void upWin() {
		if (!roundover) {
			roundover = true;
			SFXManager.playsRemoveSound(1,1);
			mUpImgs.get(0).registerEntityModifier(
					new MoveModifier(0.8f, mUpImgs.get(0).getX(), mUpImgs
							.get(0).getY(), 300, 1100, EaseStrongOut
							.getInstance()));
			mDownImgs.get(0).registerEntityModifier(
					new MoveModifier(1.2f, mDownImgs.get(0).getX(), mDownImgs
							.get(0).getY(), 300, 1100, mListener,
							EaseStrongOut.getInstance()));
			player1score++;
			upText.setText(String.valueOf(player1score));
			// Difficulty adjustment for the robot (the top side). When the top side leads by 2 or
			// more, each of its wins adds 200 ms to its think time, capped at 4000. downWin does
			// the reverse, with a floor of 2000. robotthinktimeold keeps the value for rounds that
			// showImg does not re-randomise.
			if(player1score-player2score>=2){
				robotthinktime+=200;
				if(robotthinktime>=4000){
					robotthinktime = 4000;
				}
				robotthinktimeold=robotthinktime;
			}
			// The robot's clock restarts so that its think time counts from this win.
			mRobotTime=System.currentTimeMillis();

		}
	}
	
	
	/**
	 * A wrong tap doesn't end the round. It costs one point, never going below 0, shakes the
	 * camera and pulses both the score and the tapped picture.
	 */
	private void upLose(Sprite img){
		ResourcesManager.getInstance().camera.shake(0.3f, 5.0f);
		SFXManager.playsIllegalmoveSound(1,1);
		player1score--;
		if(player1score<=0)
			player1score=0;
		upText.setText(String.valueOf(player1score));
		upText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.5f), new ScaleModifier(0.2f, 1.5f, 1.0f)));
		img.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.2f), new ScaleModifier(0.2f, 1.2f, 1.0f)));

	}

	/**
	 * Mirror of upWin toward the bottom edge at (300, -100). Here it is the top copy's 1.2 s move
	 * that carries mListener.
	 */
	private void downWin() {
		if (!roundover) {
			roundover = true;
			SFXManager.playsRemoveSound(1,1);
			mUpImgs.get(0).registerEntityModifier(
					new MoveModifier(1.2f, mUpImgs.get(0).getX(), mUpImgs
							.get(0).getY(), 300, -100, mListener,
							EaseStrongOut.getInstance()));
			mDownImgs.get(0).registerEntityModifier(
					new MoveModifier(0.8f, mDownImgs.get(0).getX(), mDownImgs
							.get(0).getY(), 300, -100, EaseStrongOut
							.getInstance()));
			player2score++;
			downText.setText(String.valueOf(player2score));
			if(player2score-player1score>=2){
				robotthinktime-=200;
				if(robotthinktime<=2000){
					robotthinktime = 2000;
				}
				robotthinktimeold=robotthinktime;
			}
			mRobotTime=System.currentTimeMillis();
			
		}
	}
	
	/**
	 * Same penalty as upLose, applied to the bottom side.
	 */
	private void downLose(Sprite img){
		ResourcesManager.getInstance().camera.shake(0.3f, 5.0f);
		player2score--;
		SFXManager.playsIllegalmoveSound(1,1);
		if(player2score<=0)
			player2score=0;
		downText.setText(String.valueOf(player2score));
		downText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.5f), new ScaleModifier(0.2f, 1.5f, 1.0f)));
		img.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.2f, 1.0f, 1.2f), new ScaleModifier(0.2f, 1.2f, 1.0f)));

	}

	/**
	 * Shared by upWin and downWin. When the slower fly-away move ends, it lays out a new round of
	 * 2 to 8 pictures, both ends included.
	 */
	IEntityModifier.IEntityModifierListener mListener = new IEntityModifier.IEntityModifierListener() {

		@Override
		public void onModifierFinished(IModifier<IEntity> pEntityModifier,
				IEntity pEntity) {
			showImg(MathUtils.random(2, 8));

		}

		@Override
		public void onModifierStarted(IModifier<IEntity> pModifier,
				IEntity pItem) {
		}
	};

	/**
	 * First step of the 3-2-1 countdown. On both halves the digit shrinks and fades for 1 s, then
	 * an engine timer hides it and starts the next step; playText1 ends by laying out the first
	 * round.
	 */
	private void playText3() {
		mNumber3.setVisible(true);
		mNumber3.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(1f, 1.0f, 0.3f), new AlphaModifier(1f, 1f,
						0.4f)));

		mUpNumber3.setVisible(true);
		mUpNumber3.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(1f, 1.0f, 0.3f), new AlphaModifier(1f, 1f,
						0.4f)));
		SFXManager.playsTimerSound(1,1);
		ResourcesManager
				.getInstance()
				.engine
				.registerUpdateHandler(
						new TimerHandler(1f, new ITimerCallback() {

							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								mNumber3.setVisible(false);
								mUpNumber3.setVisible(false);
								playText2();
							}

						}));
	}

	private void playText2() {
		mNumber2.setVisible(true);
		mNumber2.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(1f, 1.0f, 0.3f), new AlphaModifier(1f, 1f,
						0.4f)));

		mUpNumber2.setVisible(true);
		mUpNumber2.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(1f, 1.0f, 0.3f), new AlphaModifier(1f, 1f,
						0.4f)));
		SFXManager.playsTimerSound(1,1);
		ResourcesManager
				.getInstance()
				.engine
				.registerUpdateHandler(
						new TimerHandler(1f, new ITimerCallback() {

							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								mNumber2.setVisible(false);
								mUpNumber2.setVisible(false);
								playText1();
							}

						}));
	}

	private void playText1() {
		mNumber1.setVisible(true);
		mNumber1.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(1f, 1.0f, 0.3f), new AlphaModifier(1f, 1f,
						0.4f)));

		mUpNumber1.setVisible(true);
		mUpNumber1.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(1f, 1.0f, 0.3f), new AlphaModifier(1f, 1f,
						0.4f)));
		SFXManager.playsStartSound(1,1);
		ResourcesManager
				.getInstance()
				.engine
				.registerUpdateHandler(
						new TimerHandler(1f, new ITimerCallback() {

							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								mNumber1.setVisible(false);
								mUpNumber1.setVisible(false);
								// mRobotTime is set here so that the robot's think time counts
								// from the moment the first round appears.
								showImg(2);
								// The countdown starts now, while the first round becomes tappable
								// 0.6 s later, when its layout timer clears roundover.
								gamestart = true;
								mRobotTime=System.currentTimeMillis();
							}

						}));
	}

	/**
	 * Freezes the top half, one freeze at a time. The ice grows from scale 0.3 to 1 in 0.5 s and
	 * stays for 8 s, then the sequence listener clears isupbigiceshowed and parks the ice. A new
	 * round ends the freeze sooner through initTempImgList.
	 */
	private void showBigIceUp() {
		if (!isupbigiceshowed) {
			isupbigiceshowed = true;
			SFXManager.playsToolSound(1,1);
			addFlystar(mDownHUDMenu2.getX(), mDownHUDMenu2.getY());
			mBigIce.setPosition(300, 750);
			mBigIce.setVisible(true);
			mBigIce.registerEntityModifier(new SequenceEntityModifier(
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pEntityModifier,
								IEntity pEntity) {
							isupbigiceshowed = false;
							mBigIce.setPosition(1000, 1000);
							mBigIce.setVisible(false);
						}
					}, new ScaleModifier(0.5f, 0.3f, 1f, EaseStrongOut
							.getInstance()), new DelayModifier(8f)));
		}
	}

	/**
	 * Mirror of showBigIceUp for the bottom half, at (300, 250). The stars burst at the top
	 * player's button, which calls this either from a tap or from robotusetools.
	 */
	private void showBigIceDown() {
		if (!isdownbigiceshowed) {
			isdownbigiceshowed = true;
			SFXManager.playsToolSound(1,1);
			addFlystar(mUpHUDMenu2.getX(), mUpHUDMenu2.getY());
			mBigIceDown.setPosition(300, 250);
			mBigIceDown.setVisible(true);
			mBigIceDown.registerEntityModifier(new SequenceEntityModifier(
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pEntityModifier,
								IEntity pEntity) {
							isdownbigiceshowed = false;
							mBigIceDown.setPosition(1000, 1000);
							mBigIceDown.setVisible(false);
						}
					}, new ScaleModifier(0.5f, 0.3f, 1f, EaseStrongOut
							.getInstance()), new DelayModifier(8f)));
		}
	}
	/**
	 * Runs each frame in single-player while a round is live, the game has started and the top
	 * half isn't frozen. Once 400 ticks or fewer remain in a round of 6 or more pictures, the
	 * robot spends its win tool. Setting mRobotTime to 0 makes the check below pass at once, so
	 * upWin follows in the same frame.
	 */
	private void robot() {
		if (!roundover && gamestart
				&& !isupbigiceshowed ) {
			if (timer <= 400&&mUpHUDMenu3.isVisible()) {
				if (showcount >= 6) {
					mUpHUDMenu3.setVisible(false);
					mRobotTime=0;
					SFXManager.playsToolSound(1,1);
					addFlystar(mUpHUDMenu3.getX(), mUpHUDMenu3.getY());
				}
			}
			/*robotthinktime为机器人思考时间，在showImg时根据图片数量设定：
			图片很少（不大于3）则分配最短的时间，图片很多（不小于7）则分配最长的思考时间，
			其他情况偶尔随机为6000-8000，否则沿用上次的时间。
			距上次计时超过robotthinktime则机器人得分*/
			if(System.currentTimeMillis()-mRobotTime>=robotthinktime)
			{
				mRobotTime=System.currentTimeMillis();
				upWin();
			}
		}
	}

	/**
	 * Called when a single-player round is laid out, and each tool fires only while its button is
	 * visible. The time tool fires when the top side isn't ahead and 20 ticks or fewer remain. The
	 * freeze fires when the top side isn't ahead and fewer than 300 ticks remain. The refill fires
	 * when fewer than 150 ticks remain in a round of 3 or fewer pictures.
	 */
	private void robotusetools() {
		if (player1score <= player2score && timer <= 20
				&& mUpHUDMenu1.isVisible()) {
			mUpHUDMenu1.setVisible(false);
			timer += 200;
			SFXManager.playsToolSound(1,1);
			addFlystar(mUpHUDMenu1.getX(), mUpHUDMenu1.getY());
		}
		if (timer < 300 && player1score <= player2score
				&& mUpHUDMenu2.isVisible()) {
			mUpHUDMenu2.setVisible(false);
			showBigIceDown();
		}
		if (timer < 150 && showcount <= 3 && mUpHUDMenu4.isVisible()) {
			mUpHUDMenu4.setVisible(false);
			refillImg();
			SFXManager.playsToolSound(1,1);
			addFlystar(mUpHUDMenu4.getX(), mUpHUDMenu4.getY());
		}

	}

	/**
	 * Bursts star particles from a 60 × 60 area at the given HUD point with additive blending.
	 * Spawning stops after 0.2 s, and the whole system is detached from the HUD at 1 s, before any
	 * particle reaches its 1.5–2.8 s expiry. Both timers run on the engine and remove themselves.
	 */
	private void addFlystar(float pX, float pY) {
		IParticleEmitter emitter = new RectangleParticleEmitter(pX, pY, 60f,
				60f);
		final SpriteParticleSystem particleSystem = new SpriteParticleSystem(
				emitter, 60, 100, 200,			
				ResourcesManager.getInstance().mParticlestarRegion, vbom);
		particleSystem
				.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
						GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		particleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						-40, 40, 30, 60));
		particleSystem
				.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
						0, -100));
		particleSystem
				.addParticleInitializer(new RotationParticleInitializer<Sprite>(
						0.0f, 360.0f));
		particleSystem
				.addParticleInitializer(new AlphaParticleInitializer<Sprite>(
						0.6f));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(
				0.7f, 1, 1, 0.6f));

		particleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 2,
						1.4f, 0.2f));
		particleSystem
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						1.5f, 2.8f));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(
				0, 2f, 0.7f, 0));

		hud.attachChild(particleSystem);
		resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.2f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						particleSystem.setParticlesSpawnEnabled(false);
						resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
					}
				}));
		resourcesManager.engine.registerUpdateHandler(new TimerHandler(1f,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						particleSystem.detachChildren();
						hud.detachChild(particleSystem);
						resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
					}

				}));
	}

	/**
	 * Replaces a live round. roundover blocks taps and the robot, and the top pictures slide to x
	 * -200 and the bottom ones to x 800 over 0.6–0.8 s. After 0.6 s a new round of 2 to 8 pictures
	 * is laid out and the robot's clock restarts. A refill button that is pressed while the round
	 * is already closed still gets used up.
	 */
	private void refillImg() {
		if (!roundover) {
			roundover=true;
			ResourcesManager.getInstance().camera.shake(0.5f, 10.0f);
			for (int j = 0; j < showcount; j++) {
				mUpImgs.get(j).registerEntityModifier(
						new MoveModifier(MathUtils.random(0.6f, 0.8f), mUpImgs.get(j).getX(), mUpImgs
								.get(j).getY(), -200, mUpImgs.get(j)
								.getY(), EaseStrongOut.getInstance()));

				mDownImgs.get(j).registerEntityModifier(
						new MoveModifier(MathUtils.random(0.6f, 0.8f), mDownImgs.get(j).getX(),
								mDownImgs.get(j).getY(), 800, mDownImgs
										.get(j).getY(),
								EaseStrongOut.getInstance()));
			}
			ResourcesManager
					.getInstance()
					.engine
					.registerUpdateHandler(
							new TimerHandler(0.6f, new ITimerCallback() {

								@Override
								public void onTimePassed(
										TimerHandler pTimerHandler) {
									showImg(MathUtils.random(2, 8));
									mRobotTime=System.currentTimeMillis();
									ResourcesManager
											.getInstance()
											.engine
											.unregisterUpdateHandler(
													pTimerHandler);
								}

							}));
		}
	}
	
}
