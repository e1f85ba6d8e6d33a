/*
 * Holds the game's images, animations and sounds, all loaded through a libGDX AssetManager. init
 * queues one texture atlas and a set of sound files, blocks until every one is loaded, and
 * switches the atlas textures to linear filtering. It then builds the inner holder objects, which
 * look up regions, animations and sounds by name. Because those holders are created only inside
 * init, every holder field stays null until init has run on the shared instance. dispose hands all
 * loaded assets back to the manager, and the regions, animations and sounds held here are unusable
 * after that.
 */
package com.jalvofen.bomberblitz.android;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class Assets implements Disposable, AssetErrorListener {
// Singleton instance and variables.
public static final Assets instance = new Assets();
/**
 * Set only by init; dispose dereferences it, so dispose must not run before init.
 */
private AssetManager assetManager; 

/**
 * Package-private holders filled in by init; they are null until then, and code in the same
 * package reads them through instance.
 */
Textures TheTextures;
Numbers TheNumbers;
MisileExplosion TheMisileExplosion;
BuildingExplosion TheBuildingExplosion;
BuildingExplosionTwo TheBuildingExplosionTwo;
SmokeRing TheSmokeRing;
SmokeOne TheSmokeOne;
SmokeTwo TheSmokeTwo;
Lazor Red_Lazor;
LazorEnd TheLazorEnd;
AssetSounds Sounds;


// Class constructor.
private Assets() { }


// Initialization method.
public void init(AssetManager assetManager) {
// The reference is kept so that dispose can release everything this manager loaded.
this.assetManager = assetManager;

// Load texture atlas.
assetManager.load("pics.pack", TextureAtlas.class);

// Load sound effects.
assetManager.load("sounds/fire.wav", Sound.class);
// Each path queued here must match, character for character, the path AssetSounds later passes to
// get, because the manager's get throws for an asset that was never loaded.
assetManager.load("sounds/explodemini.wav", Sound.class);
assetManager.load("sounds/sfx1.wav", Sound.class);
assetManager.load("sounds/shipdead.wav", Sound.class);
assetManager.load("sounds/gunempty.ogg", Sound.class);
assetManager.load("sounds/gunactive.ogg", Sound.class);
assetManager.load("sounds/dead.ogg", Sound.class);
assetManager.load("sounds/ranout.ogg", Sound.class);
assetManager.load("sounds/thunder.ogg", Sound.class);
assetManager.load("sounds/fall.ogg", Sound.class);
assetManager.load("sounds/static.ogg", Sound.class);
assetManager.load("sounds/bonus.wav", Sound.class);
assetManager.load("sounds/pop.ogg", Sound.class);
assetManager.load("sounds/greengun.ogg", Sound.class);
assetManager.load("sounds/gunshot.ogg", Sound.class);
assetManager.load("sounds/exp1.ogg", Sound.class);
assetManager.load("sounds/exp2.ogg", Sound.class);
assetManager.load("sounds/exp3.ogg", Sound.class);
assetManager.load("sounds/bonus2.wav", Sound.class);
assetManager.load("sounds/bonus1.ogg", Sound.class);
assetManager.load("sounds/ting.ogg", Sound.class);
assetManager.load("sounds/p1.ogg", Sound.class);
assetManager.load("sounds/p2.ogg", Sound.class);
assetManager.load("sounds/p3.ogg", Sound.class);
assetManager.load("sounds/click.ogg", Sound.class);


// Start loading assets and wait until finished.
assetManager.finishLoading();

// Fetched by file name alone; the type comes from the assignment, which works because only one
// asset is queued under this name.
TextureAtlas Atlas = assetManager.get("pics.pack");

// Enable texture filtering for pixel smoothing.
for (Texture t: Atlas.getTextures())
  t.setFilter(TextureFilter.Linear, TextureFilter.Linear);

// Create game resource objects.
TheTextures = new Textures(Atlas);
// The holders are built only after finishLoading, because their constructors read regions and
// sounds synchronously and would fail on assets that are still loading.
TheNumbers = new Numbers(Atlas);
TheMisileExplosion = new MisileExplosion(Atlas);
TheBuildingExplosion = new BuildingExplosion(Atlas);
TheBuildingExplosionTwo = new BuildingExplosionTwo(Atlas);
TheSmokeRing = new SmokeRing(Atlas);
TheSmokeOne = new SmokeOne(Atlas);
TheSmokeTwo = new SmokeTwo(Atlas);
Red_Lazor = new Lazor(Atlas);
TheLazorEnd = new LazorEnd(Atlas);
// Sounds are looked up by file path in the manager rather than in the atlas, so this holder
// receives the manager instead.
Sounds = new AssetSounds(assetManager);



}

// Asset loading errors are ignored.
@Override
public void error(AssetDescriptor asset, Throwable throwable) {
}

// Dispose of assets.
@Override
public void dispose() {
// Unloads the atlas textures and every sound, so any AtlasRegion, Animation or Sound taken from
// the holders must not be drawn or played afterwards.
assetManager.dispose();
}

/**
 * Single-frame regions looked up once by name. findRegion returns null for a name the atlas lacks,
 * and nothing here checks for that, so a missing region only shows up when it is drawn.
 */
public class Textures {
public final AtlasRegion Cross_Green;
public final AtlasRegion Big_Search;
public final AtlasRegion Ufo_Light;
public final AtlasRegion Hit_Ufo;
public final AtlasRegion Extra_Building1;
public final AtlasRegion Extra_Building2;
public final AtlasRegion Extra_Building3;
public final AtlasRegion Extra_Building4;
public final AtlasRegion Green_Missile;
public final AtlasRegion Gun_Green;
public final AtlasRegion Gun_Pink;
public final AtlasRegion Gun_Red;

public final AtlasRegion PowerUp1;
public final AtlasRegion PowerUp2;
public final AtlasRegion PowerUp3;
public final AtlasRegion Yellow;

public final AtlasRegion Partical_Beam;
public final AtlasRegion Beam;
public final AtlasRegion Gun_Bar;
public final AtlasRegion Red_Light;
public final AtlasRegion Building1;
public final AtlasRegion Building2;
public final AtlasRegion Building3;
public final AtlasRegion Building4;
public final AtlasRegion Building5;
public final AtlasRegion Building6;
public final AtlasRegion Building7;
public final AtlasRegion Building8;
public final AtlasRegion Building9;
public final AtlasRegion Building10;
public final AtlasRegion Building11;
public final AtlasRegion BuildingEnd;
public final AtlasRegion Building1b;
public final AtlasRegion Building2b;
public final AtlasRegion Building3b;
public final AtlasRegion Building4b;
public final AtlasRegion Building6b;
public final AtlasRegion Building7b;
public final AtlasRegion Building8b;
public final AtlasRegion Building9b;
public final AtlasRegion Building11b;
public final AtlasRegion BuildingEndb;
public final AtlasRegion Fire;
public final AtlasRegion Cross;
public final AtlasRegion Missile;
public final AtlasRegion Gun_Barrel;
public final AtlasRegion Gun_Base;
public final AtlasRegion Gun_Base_Is_Active;
public final AtlasRegion Gun_Base_Empty;
public final AtlasRegion Ufo;
public final AtlasRegion Bomb;
public final AtlasRegion Chute;
public final AtlasRegion Bomb_Bonus;





/**
 * Inside this constructor the parameter TheTextures is the atlas, and it hides the outer field of
 * the same name whose type is Textures.
 */
public Textures(TextureAtlas TheTextures) {
Cross_Green = TheTextures.findRegion("crossgreen");
Big_Search = TheTextures.findRegion("search");
Ufo_Light = TheTextures.findRegion("ufolight");
Hit_Ufo = TheTextures.findRegion("ufohit");
Extra_Building1 = TheTextures.findRegion("exbuild1");
Extra_Building2 = TheTextures.findRegion("exbuild2");
Extra_Building3 = TheTextures.findRegion("exbuild3");
Extra_Building4 = TheTextures.findRegion("exbuild4");
Green_Missile = TheTextures.findRegion("greenmissile");
Gun_Green = TheTextures.findRegion("gunbasegreen");
Gun_Pink = TheTextures.findRegion("gunbasepink");
Gun_Red = TheTextures.findRegion("gunbasered");

PowerUp1 = TheTextures.findRegion("powerup1");
PowerUp2 = TheTextures.findRegion("powerup2");
PowerUp3 = TheTextures.findRegion("powerup3");
Yellow = TheTextures.findRegion("yellow");


Partical_Beam = TheTextures.findRegion("particalbeam");
Beam = TheTextures.findRegion("beam");
Gun_Bar = TheTextures.findRegion("bar");
Red_Light = TheTextures.findRegion("redlight");
Building1 = TheTextures.findRegion("building1");
Building2 = TheTextures.findRegion("building2");
Building3 = TheTextures.findRegion("building3");
Building4 = TheTextures.findRegion("building4");
Building5 = TheTextures.findRegion("building5");
Building6 = TheTextures.findRegion("building6");
Building7 = TheTextures.findRegion("building7");
Building8 = TheTextures.findRegion("building8");
Building9 = TheTextures.findRegion("building9");
Building10 = TheTextures.findRegion("building10");
Building11 = TheTextures.findRegion("building11");
// Field names and region names do not always match, as with "buildingends" here or "gungone" for
// Gun_Base_Empty, so look up the string before renaming anything.
BuildingEnd = TheTextures.findRegion("buildingends");

// The b set covers only buildings 1 to 4, 6 to 9, 11 and the end piece; there are no fields for 5b
// or 10b.
Building1b = TheTextures.findRegion("building1b");
Building2b = TheTextures.findRegion("building2b");
Building3b = TheTextures.findRegion("building3b");
Building4b = TheTextures.findRegion("building4b");
Building6b = TheTextures.findRegion("building6b");
Building7b = TheTextures.findRegion("building7b");
Building8b = TheTextures.findRegion("building8b");
Building9b = TheTextures.findRegion("building9b");
Building11b = TheTextures.findRegion("building11b");
BuildingEndb = TheTextures.findRegion("buildingendsb");


Fire = TheTextures.findRegion("fire");
Cross = TheTextures.findRegion("cross");

Missile = TheTextures.findRegion("missile");
Gun_Barrel = TheTextures.findRegion("barrel");
Gun_Base = TheTextures.findRegion("gunbase");
Gun_Base_Is_Active = TheTextures.findRegion("gunbaseisactive");
Gun_Base_Empty = TheTextures.findRegion("gungone");
Ufo = TheTextures.findRegion("ufo");
Bomb = TheTextures.findRegion("bomb");
Chute = TheTextures.findRegion("chute");
Bomb_Bonus = TheTextures.findRegion("bombbonus");

	
}

}

// Game number animation resources.
public class Numbers {

	/**
	 * Both animations play once and then hold their last frame, because they use PlayMode.NORMAL.
	 */
	public final Animation One_Hundred;
	public final Animation Two_Fifty;
	
	public Numbers(TextureAtlas TheTextures) {
	// At 1/18 s, about 0.056 s, per frame, a sequence of 9 regions lasts 9 × 1/18 = 0.5 s.
	float frameDuration = 1/18f;
	Array<AtlasRegion> numbers;
	// findRegions gathers every region stored under this name, ordered by index. The same local
	// variable is reused for the second sequence, and each Animation keeps its own frames.
	numbers = TheTextures.findRegions("twofifty"); 
	Two_Fifty = new Animation(frameDuration, numbers, PlayMode.NORMAL);
	numbers = TheTextures.findRegions("oneh"); 
	One_Hundred = new Animation(frameDuration, numbers, PlayMode.NORMAL);
	}
	}
	
	// Missile explode animation resources.
	public class MisileExplosion {

		public final Animation Explosion;
		
		
		public MisileExplosion(TextureAtlas TheTextures) {
		// With NORMAL play mode and 1/18 s per frame, the explosion runs once, and its length is
		// the number of "ToonExplosion4" regions divided by 18.
		float frameDuration = 1/18f;
		Array<AtlasRegion> explode;
		explode = TheTextures.findRegions("ToonExplosion4"); 
		Explosion = new Animation(frameDuration, explode, PlayMode.NORMAL);
		
		}
		}
	
	// Building explode animation resources.
	public class BuildingExplosion {

		public final Animation Explosion;
				
		public BuildingExplosion(TextureAtlas TheTextures) {
		// At 1/25 s, or 0.04 s, per frame, a 10-region sequence finishes in 0.4 s and then stays
		// on its last frame.
		float frameDuration = 1/25f;
		Array<AtlasRegion> explode;
		explode = TheTextures.findRegions("ToonExplosion6"); 
		Explosion = new Animation(frameDuration, explode, PlayMode.NORMAL); 		
		}
		}
	
	// Second building explode animation resources.
	public class BuildingExplosionTwo {

		public final Animation Explosion;
				
		public BuildingExplosionTwo(TextureAtlas TheTextures) {
		// Built exactly like BuildingExplosion, with the same timing but the "ToonExplosion7"
		// frames.
		float frameDuration = 1/25f;
		Array<AtlasRegion> explode;
		explode = TheTextures.findRegions("ToonExplosion7"); 
		Explosion = new Animation(frameDuration, explode, PlayMode.NORMAL); 		
		}
		}

	// Smoke Ring animation resources.
	public class SmokeRing {

		public final Animation Smoke;
		
		
		public SmokeRing(TextureAtlas TheTextures) {
		// Plays once at 0.04 s per frame, like the building explosions.
		float frameDuration = 1/25f;
		Array<AtlasRegion> smoke;
		smoke = TheTextures.findRegions("ToonExplosion3"); 
		Smoke = new Animation(frameDuration, smoke, PlayMode.NORMAL);
		
		}
		}

	// First building fire smoke animation resources.
	public class SmokeOne {

		public final Animation Smoke;
				
		public SmokeOne(TextureAtlas TheTextures) {
		// LOOP wraps the frame index. With 20 regions at 0.04 s each, a state time of 1.0 s gives
		// (int)(1.0 / 0.04) = 25, and 25 mod 20 = 5, so the sixth frame is shown.
		float frameDuration = 1/25f;
		Array<AtlasRegion> smoke;
		smoke = TheTextures.findRegions("Smoke1"); 
		Smoke = new Animation(frameDuration, smoke, PlayMode.LOOP); 		
		}
		}

	// Second building fire smoke animation resources.
	public class SmokeTwo {

		public final Animation Smoke;
				
		public SmokeTwo(TextureAtlas TheTextures) {
		// Same looping timing as SmokeOne, with the "Smoke6" frames.
		float frameDuration = 1/25f;
		Array<AtlasRegion> smoke;
		smoke = TheTextures.findRegions("Smoke6"); 
		Smoke = new Animation(frameDuration, smoke, PlayMode.LOOP); 		
		}
		}

	// Red lazor animation resources.
	public class Lazor {

		public final Animation The_Lazor;
				
		public Lazor(TextureAtlas TheTextures) {
		// At 1/40 s, or 0.025 s, per frame, the looping beam cycles fastest of all these
		// animations; 8 regions would repeat every 0.2 s.
		float frameDuration = 1/40f;
		Array<AtlasRegion> beam;
		beam = TheTextures.findRegions("b"); 
		The_Lazor = new Animation(frameDuration, beam, PlayMode.LOOP); 		
		}
		}

	// Red lazor end animation resources.
	public class LazorEnd {

		public final Animation The_Lazor_End;
				
		public LazorEnd(TextureAtlas TheTextures) {
		// Uses the same 1/40 s loop timing as Lazor, so the two can be driven from one state time
		// and stay in step when they have the same frame count.
		float frameDuration = 1/40f;
		Array<AtlasRegion> sb;
		sb = TheTextures.findRegions("sb"); 
		The_Lazor_End = new Animation(frameDuration, sb, PlayMode.LOOP); 		
		}
		}

	// Sound effect resources.
	public class AssetSounds {
 /**
  * One Sound per file queued in init, fetched by path from the same manager.
  */
 public final Sound Click;
 public final Sound Bonus_Left_Gun;
 public final Sound Bonus_Middle_Gun;
 public final Sound Bonus_Right_Gun;
 public final Sound Ufo_Hit;
public final Sound Explosion3;
 public final Sound Explosion2;
 public final Sound Explosion1;
 public final Sound Red_Gun;
 public final Sound Green_Gun;
 public final Sound Pop;
 public final Sound Bonus;
 public final Sound Static;
 public final Sound Fall;
 public final Sound Thunder;
 public final Sound Ran_Out;
 public final Sound Gun_Empty;
 public final Sound Gun_Acvtive;
 public final Sound Fire;
 public final Sound Explode;
 public final Sound Base_Select;
 public final Sound Bomb_Dead;
 public final Sound Explode2;	
 public final Sound Bonus2;
 public final Sound Bonus1;


/**
 * The typed get returns the instance the manager already holds, so these fields share the objects
 * that dispose later releases.
 */
public AssetSounds (AssetManager am) {
	Click= am.get("sounds/click.ogg", Sound.class);  
	// The three bonus sounds come from p1, p2 and p3, mapped to the left, middle and right guns in
	// that order.
	Bonus_Left_Gun = am.get("sounds/p1.ogg", Sound.class);  
	Bonus_Middle_Gun = am.get("sounds/p2.ogg", Sound.class);  
	Bonus_Right_Gun = am.get("sounds/p3.ogg", Sound.class);  
	Ufo_Hit = am.get("sounds/ting.ogg", Sound.class);  
	Explosion3 = am.get("sounds/exp3.ogg", Sound.class);  
	Explosion2 = am.get("sounds/exp2.ogg", Sound.class);  
	Explosion1 = am.get("sounds/exp1.ogg", Sound.class);  
	Red_Gun = am.get("sounds/gunshot.ogg", Sound.class);  
	Green_Gun = am.get("sounds/greengun.ogg", Sound.class);  
	Pop = am.get("sounds/pop.ogg", Sound.class);  
	Bonus = am.get("sounds/bonus.wav", Sound.class);  
	Static = am.get("sounds/static.ogg", Sound.class);  
	Fall = am.get("sounds/fall.ogg", Sound.class);  
	Thunder = am.get("sounds/thunder.ogg", Sound.class);  
	Ran_Out = am.get("sounds/ranout.ogg", Sound.class);  
	Gun_Empty= am.get("sounds/gunempty.ogg", Sound.class);  
	Gun_Acvtive= am.get("sounds/gunactive.ogg", Sound.class);  
	Fire= am.get("sounds/fire.wav", Sound.class);  
	Explode=am.get("sounds/explodemini.wav", Sound.class);  
	Base_Select=am.get("sounds/sfx1.wav", Sound.class);  
	Bomb_Dead = am.get("sounds/shipdead.wav", Sound.class);  
	// Field names do not follow the file names here: Explode2 plays dead.ogg, while Bomb_Dead
	// plays shipdead.wav.
	Explode2=am.get("sounds/dead.ogg", Sound.class);
	Bonus2 = am.get("sounds/bonus2.wav", Sound.class);
	Bonus1 = am.get("sounds/bonus1.ogg", Sound.class);
}
}
}
