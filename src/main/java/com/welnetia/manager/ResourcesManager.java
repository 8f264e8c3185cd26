/*
 * Holds the engine, activity, camera, context and vertex buffer manager passed to prepareManager,
 * and loads the textures and font the scenes draw, exposing each region as a public field.
 * prepareManager must run before any load method, since every atlas is created from the activity's
 * texture manager. Each loader first sets the region factory's asset base path, which is shared
 * static state: menu images come from gfx/menu/, game images from gfx/main/, the splash from gfx/,
 * and the font from font/. Buildable atlases only collect sources until build packs them, after
 * which load uploads them.
 */
package com.welnetia.manager;

import android.content.Context;
import android.graphics.Color;

import com.matchgame.activity.GameActivity;
import com.matchgame.activity.ShakeCamera;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {

	/**
	 * Created eagerly when the class loads; all the context fields stay null until prepareManager
	 * fills them.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public ShakeCamera camera;
	public Context context;
	public VertexBufferObjectManager vbom;
	public Font font;
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	private BuildableBitmapTextureAtlas menuOtherAtlas;
	public ITextureRegion ShakeBKRegion;
	public ITextureRegion m1PlayButtonRegion;
	public ITextureRegion m2PlayButtonRegion;
	public ITextureRegion menu_background_region;
	public ITextureRegion mBoardMenu;
	public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
	public ITextureRegion mGameBackgroundRegion;

	public BuildableBitmapTextureAtlas ImgTextureAtlas;
	/**
	 * Thirty regions, all taken from one image set chosen at random on each loadGameResources
	 * call.
	 */
	public ITextureRegion[] mImgRegion;
	private Random mRandom;

	public BuildableBitmapTextureAtlas GameMenuTextureAtlas;
	public ITextureRegion mExitMenu;
	public ITextureRegion mRestartMenu;

	public BuildableBitmapTextureAtlas GuyTextureAtlas;
	public ITextureRegion mBigIceRegion;

	public ITextureRegion mMenu1Region;
	public ITextureRegion mMenu2Region;
	public ITextureRegion mMenu3Region;
	public ITextureRegion mMenu4Region;
	public ITextureRegion m1Region;
	public ITextureRegion m2Region;
	public ITextureRegion m3Region;

	public ITextureRegion mBottomRegion;
	public ITextureRegion mTopRegion;
	public ITextureRegion mLineRegion;
	public ITextureRegion mParticlestarRegion;

	public static final int CAMERA_WIDTH = 600;
	public static final int CAMERA_HEIGHT = 1000;

	private BitmapTextureAtlas splashTextureAtlas;
	public ITextureRegion splash_region;

	public ITiledTextureRegion soundMenuRegion;
	public ITiledTextureRegion winloseMenuRegion;

	public void loadMenuResources() {
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	public void loadGameResources() {
		loadNewGameGraphics();
		loadGameFonts();
	}

	private void loadMenuGraphics() {
		// The base path applies to every createFromAsset call that follows until another loader
		// changes it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// Adding a region here only registers its source; positions inside the 1024x1024 atlas are
		// assigned later by build.
		this.menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas,
				activity, "menu_background.png");
		this.menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.ShakeBKRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "logo.png");
		this.m1PlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity,
				"1player.png");
		this.m2PlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity,
				"2player.png");
		// Two columns and one row split the image into two equal side-by-side tiles, e.g. a
		// 200x100 image gives two 100x100 tiles.
		this.soundMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas, activity,
				"menu_sound.png", 2, 1);

		try {
			// The third builder argument pads each packed image by one pixel, so bilinear sampling
			// at an image edge does not pick up a neighbour.
			this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,
					0, 1));
			this.menuTextureAtlas.load();
			this.menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,
					0, 1));
			this.menuOtherAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	private void loadMenuAudio() {
	}

	private void loadMenuFonts() {
		FontFactory.setAssetBasePath("font/");
		// The font gets its own 1024x1024 texture; the glyphs are 48 pixels, antialiased, white
		// with a two-pixel black stroke.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(),
				"font.ttf", 48, true, Color.WHITE, 2, Color.BLACK);
		this.font.load();
	}

	private void loadNewGameGraphics() {
		// Thirty slots, filled from files 0 to 29 of one set. All thirty images must fit together
		// in the single 1024x1024 ImgTextureAtlas.
		mImgRegion = new ITextureRegion[30];
		int len = mImgRegion.length;
		// Seeding from the clock makes nextBoolean below pick the img set or the omg set
		// differently from run to run.
		mRandom = new Random(System.currentTimeMillis());
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");

		this.GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas,
				activity, "back.png");

		this.ImgTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// One branch loads img0.png through img29.png, the other omg0.png through omg29.png, both
		// into the same atlas.
		if (mRandom.nextBoolean()) {
			for (int i = 0; i < len; i++) {
				this.mImgRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ImgTextureAtlas, activity,
						"img" + i + ".png");
			}
		} else {
			for (int i = 0; i < len; i++) {
				this.mImgRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ImgTextureAtlas, activity,
						"omg" + i + ".png");
			}
		}

		this.GameMenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mBoardMenu = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtlas, activity, "menuboard.png");
		this.mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity,
				"menu_exit.png");
		this.mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity,
				"menu_reset.png");
		this.mLineRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity,
				"line.png");
		this.mMenu1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity,
				"menu1.png");
		this.mMenu2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity,
				"menu2.png");
		this.mMenu3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity,
				"menu3.png");
		this.mMenu4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity,
				"menu4.png");
		this.m1Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtlas, activity, "1.png");
		this.m2Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtlas, activity, "2.png");
		this.m3Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtlas, activity, "3.png");
		// One column and three rows cut the image into three stacked tiles, e.g. a 300x600 image
		// gives three 300x200 tiles.
		this.winloseMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameMenuTextureAtlas,
				activity, "winlose.png", 1, 3);

		this.mParticlestarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas,
				activity, "particle_star.png");

		this.GuyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mBigIceRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity,
				"bigice.png");

		this.mBottomRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity,
				"bottom.png");
		this.mTopRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtlas, activity, "top.png");

		try {
			// The background atlas holds a single image and is built without padding; the other
			// three pad by one pixel.
			this.GameBackgroundTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
			this.ImgTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			this.GameMenuTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			this.GuyTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
			// Loading starts only after all four builds succeed; any build failure jumps to the
			// catch and none of the atlases are loaded.
			this.GameBackgroundTextureAtlas.load();
			this.ImgTextureAtlas.load();
			this.GameMenuTextureAtlas.load();
			this.GuyTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadGameFonts() {
	}

	public void loadSplashScreen() {
		// The splash uses a plain 256x256 atlas with the image placed at 0,0, so splash.png must
		// fit within 256x256 and needs no build step.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity,
				"splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	public void unloadSplashScreen() {
		splashTextureAtlas.unload();
		// Clearing the region after unloading means any later use of splash_region fails at once
		// instead of drawing from a released texture.
		splash_region = null;
	}

	/**
	 * The region fields still point into these atlases after unloading. loadGameResources creates
	 * fresh atlases and regions rather than reloading these.
	 */
	public void unloadGameTextures() {
		this.GameBackgroundTextureAtlas.unload();
		this.ImgTextureAtlas.unload();
		this.GameMenuTextureAtlas.unload();
		this.GuyTextureAtlas.unload();
		// System.gc only asks the runtime to collect; it does not guarantee the unloaded memory is
		// freed right away.
		System.gc();
	}

	public void unloadMenuTextures() {
		// Only the menu background atlas is released; menuOtherAtlas and the font stay loaded.
		menuTextureAtlas.unload();
	}

	public void loadMenuTextures() {
		// Reloads the same atlas object, so menu_background_region stays valid without being
		// created again.
		menuTextureAtlas.load();
	}

	/**
	 * Stores the references every loader and every BaseScene constructor read; it must be called
	 * before either is used.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, ShakeCamera camera, Context context,
			VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().context = context;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}
}
