/*
 * Runs a libGDX missile-defence game in an 800x480 camera space: waves of Alien objects, each
 * handed ten large Bombs, come with bombs that can hit twelve buildings and three bases, while the
 * player steers an aiming cross with a Touchpad and fires missiles from the selected base. render
 * drives everything. While Game_Over is true it shows the title, help or get-ready screen.
 * Otherwise it draws the field inside one SpriteBatch pass, then runs the stage, aiming and
 * collision checks. touchDown only sets flags such as Fire, which the next render acts on.
 * Screens, waves, power-up drops and game over are paced by per-frame counters rather than elapsed
 * time.
 */
package com.jalvofen.bomberblitz.android;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.ArrayList;

/**
 * Added first to the InputMultiplexer built in Init, so touchDown and touchUp here see each touch
 * before the Touchpad stage does. They return false, which lets the stage receive the same touch
 * as well.
 */
public class Start extends ApplicationAdapter implements InputProcessor {

    /**
     * Static fields here can be reached through the class itself. create zeroes the counters once
     * at launch and Start zeroes them at the beginning of each game. render compares them with
     * per-game totals: BombsDead with Bombs_All_Done for the next wave, BuildingsDead and
     * BuildingsGone with TheBuildingsSize, and Gun_Gone with 3.
     */
    static int Score = 0;
    static int BasesDead, BombsDead;
    static int BuildingsDead;
    /**
     * When it equals 3, render speeds up the bombs once and turns on the blinking out-of-ammo
     * message. The end of each wave change in NextLevel sets it back to 0, and so does Start.
     */
    static int Gun_Gone;
    /**
     * While true, a touch on the fire area sets Partical_Beam_Fire instead of Fire, render runs
     * DettectionForPolys in place of MissileBombDectection, and DeathRayTimer counts it down. It
     * is set by a missile touching the death-ray power-up in PowerUpDetection.
     */
    static boolean Go_Partical_Beam = false;
    /**
     * Held true only between a touchDown and a touchUp on the fire area while the beam is on.
     * DettectionForPolys destroys bombs only while it is true.
     */
    static boolean Partical_Beam_Fire;
    static int BuildingsGone;
    static BitmapFont The_Score_Font;
    static BitmapFont The_Level_Font;
    /**
     * Number of buildings, 12 after MakeBuildings. Game over starts when BuildingsDead equals it,
     * and SpeedUpBombs runs once when BuildingsGone equals it. RestoreBuilding lowers
     * BuildingsGone so that a rebuilt building counts as standing again.
     */
    static int TheBuildingsSize;

    /** ACHIEVEMENT COUNTERS **/
    private int AchevePoints;
    /**
     * Position on the achievement ladder in DrawTheScores, paired with the AchevePoints threshold
     * above it. Start sets it to 0 and the threshold to 500. It stops rising at 6, past the last
     * unlock at step 4.
     */
    private int HowManyTimesForAcheve;

    /**
     * Given by the constructor and never replaced. This class calls it for sign-in, score
     * submission and achievement unlocks, and also at game start, on waves 5, 10 and 15, and at
     * game over.
     */
    Adds TheAdds;

    /** SHARED PREFERENCES **/
    Preferences TheHighScore;
    /**
     * Three separate preference stores are used: TheHighScore holds the saved best score under
     * "hisblitz", Cross_Speed_Button holds the chosen cross speed option under "button", and prefs
     * holds the "actoff" flag. Each write here is followed by flush, which writes the store out.
     */
    Preferences Cross_Speed_Button;
    /**
     * Cross speed option 0, 1 or 2 as saved. StartScreen maps 1 to 3.4, 0 to 5 and 2 to 7 units
     * per full knob push and draws the red marker over that option. Any other value matches none
     * of the three and leaves Cross_Speed unchanged.
     */
    private int Cross_On = 0;
    Preferences prefs;
    /**
     * Set the first time a gun area is touched during play, together with the saved "actoff" flag,
     * so SkyLine stops drawing the touch-to-activate hint in this run and every later one.
     */
    private boolean ActivateOff;
    /**
     * Best score known this session. DrawTheScores raises it as soon as Score passes it, so the Hi
     * figure follows Score live, but only GameOver writes it to the preferences.
     */
    private int HighScore;

    Texture Background;
    /**
     * Latch for BackGround so bases and aliens are signalled only once after the scroll finishes.
     * Start sets it back to 0 together with Back_Ground_Y.
     */
    private int Just_On_Time;
    /**
     * Background draw height. It starts a full 480-unit screen below the view and BackGround
     * raises it by 4 per frame, so it reaches 0 after 120 frames.
     */
    int Back_Ground_Y = -480;
    Texture Start_Sceen;
    /**
     * Title screen flag. It starts true so the first frames after Init show the title. The Start
     * button, the help button and the end of GameOver change it.
     */
    private boolean Start_Screen = true;
    Texture Hills;
    Texture Clouds_Start;
    Texture Sky_Line;
    private boolean TouchDown;
    Texture Red_Button;
    OrthographicCamera camera;
    SpriteBatch batch;

    /** MUSIC **/
    Music Tune;
    /**
     * Title-screen frame counter for the tune: at 0 the looping tune starts at volume 0, and at 10
     * it goes to full volume. Start sets it back to 0, so returning to the title after a game
     * starts the paused tune again.
     */
    private int Music_Time;

    Music Air_Raid;

    /**
     * Set by Reset when the Start button is pressed. While true, render shows only the get-ready
     * countdown; Start clears it.
     */
    private boolean Get_Ready;
    /**
     * Frames spent on the get-ready screen. GetReady fades the tune by it and calls Start once it
     * passes 250.
     */
    private int Time_To_Start;
    /**
     * Frames into the 350-frame wave change run by NextLevel. It fixes the moments for the base
     * bonus, the interstitial, the banner and the rebuilds, and is zeroed at 350.
     */
    private int Next_Level_Count;
    /**
     * Frames since the game ended. GameOver uses it to time the banner, the saved score and the
     * return to the title.
     */
    private int Game_Over_Timer;
    /**
     * True whenever the game itself is not running; it starts true so the title shows first. Start
     * clears it, and GameOver sets it again at the end of its sequence.
     */
    private boolean Game_Over = true;
    /**
     * Set once BuildingsDead reaches TheBuildingsSize. From then on render calls GameOver each
     * frame and no longer starts wave changes or bonus buildings, until Start clears it.
     */
    private boolean Run_Game_Over;
    /**
     * True from the first frame of a wave change until the new wave is built. While it is set,
     * DropingTimeForPowerUps neither counts toward a drop nor draws the power-ups.
     */
    private boolean Next_Level_Change;
    private boolean Changing_Level;
    /**
     * Latch so the first-frame setup in NextLevel (wave number, power-up stop and timers) runs
     * once per wave change. It is reset to 0 at frame 350.
     */
    private int Next_Level;
    private boolean Start_Of_Level_For_Death_Ray;
    private boolean Drop_Power_Up;
    /**
     * Frames since the last power-up drop. It is compared for equality with
     * RandomTimeToDropPowerUp, which works only because it rises by exactly one each counted frame
     * and is zeroed whenever a new target is drawn.
     */
    private int Time_To_Drop_Power_Up;
    private int RandomTimeToDropPowerUp;
    private int Time_For_BiggerMisiles;
    private int TheRandomTimeForBigerMissiles;
    private int Time_For_More_Bullets;
    private int TheRandomTimeForMoreBullets;
    /*DEATH RAY TIMER*/
    private int TheRandomTime_For_Death_Ray;
    private int Timer_For_Death_Ray;
    /**
     * Frames of death ray used so far. DeathRayTimer turns the beam off once this passes 380 and
     * zeroes it for the next pickup.
     */
    private int Partical_Beam_Timer;

    /**
     * Cached list sizes. The loops in this class run to these values rather than calling size(),
     * so each must be refreshed whenever its list is emptied or refilled. The Make methods,
     * UfoLevelStuff, CheckForNewBuilding and RestoreBuilding do this.
     */
    private int The_Ufo_Array_Size;
    private int TheBasesSize;
    private int TheMissilesSize;
    private int TheBombsSize;
    private int The_Bombs_Hit_Detection_Size;
    private int TheBuildingsGoneSize;
    private int TheSmallBombSize;
    /**
     * Latches for the interstitial shown on waves 5, 10 and 15, so each is requested at most once
     * per game. Start zeroes all three.
     */
    private int Level1Add, Level3Add, Level4Add;
    /**
     * Title-screen searchlights, made in Init and drawn by StartScreen.
     */
    SearchLight Search1;
    SearchLight Search2;
    /**
     * Frame counter for the left title-screen blast. When it is 1 a new spot is picked, and once
     * it passes Random_Bang_Time the blast animation plays. BombBlasts zeroes it when the
     * animation ends.
     */
    private int Intro_Bomb_time;
    int Random_Bang_Time;
    /**
     * The same pair for the right-hand blast, driven by BombBlasts2. Random_Bang_Time2 starts at
     * 0, so the first right-hand blast follows straight after its spot is picked.
     */
    private int Intro_Bomb_time2, Random_Bang_Time2;
    /**
     * Spot of the right-hand blast. x 410-750 keeps it on the right half, while Bomb_PositionX
     * covers 50-390 on the left.
     */
    private int Bomb_PositionX2, BombPositionY2;
    float Bomb_PositionX, BombPositionY;
    /**
     * Latches so each blast plays its explosion sound once. They are cleared when the animation
     * finishes.
     */
    private int SoundBlast, SoundBlast2;
    private int Sound1;
    private int Sound2;
    private int Sound3;
    private int Sound4;
    /**
     * Playback clocks for the two title-screen blasts. They advance by the frame delta and reset
     * to 0 at the end of each animation.
     */
    float AnimationTime;
    float AnimationTime2;
    Animation TheBangAnimation;
    Animation TheBangAnimation2;
    Texture Touch_To_Activate;
    private float SmokeTime;
    private float SmokeTime2;
    Animation TheSmokeAnimation;
    Animation TheSmokeAnimation2;
    Texture Clouds, Clouds2;
    /**
     * Frames since the last lightning flash. DrawClouds compares it with RandomTime_ForClouds.
     */
    private int Cloud_Time;
    private int RandomTime_ForClouds;
    /**
     * 0 until the first render, which then calls Init. Init is deferred to the first render
     * because it sizes the Touchpad with the scale factors from resize.
     */
    private int First_Time;
    Missile TheMissile;
    Base TheBase;
    Alien The_Ufo;
    /**
     * Index of the next missile to launch. CheckForFire raises it after each launch; on reaching
     * 30 it is wrapped back to 0 on the following check, matching the 30 missiles from
     * MakeMissiles.
     */
    private int Fire_Number;
    /**
     * Set by a press on the fire area while a gun has ammo. CheckForFire clears it after one
     * launch, so each press fires at most one missile. If the next missile is still in flight,
     * Fire stays set and the launch is retried every frame until that missile is free or the
     * finger lifts in the fire area.
     */
    private boolean Fire;
    int The_Level = 1;
    /**
     * Banked bonus buildings. CheckForNewBuildings adds one per score threshold and
     * RestoreBuilding takes one away per rebuild. Its value also picks the icon DrawTheScores
     * shows, for counts 1 to 4.
     */
    private int NewBuilding;
    private int HowManyTimes;
    private int Tried_To_Build;
    /**
     * Index of the selected base: 0 left, 1 middle, 2 right. It starts on the middle one.
     * DettectionForPolys and PowerUpDetection act on this base.
     */
    int Which_Gun = 1;
    /**
     * Number of BombsDead that ends a wave: 12 for the first wave, then the value each wave passes
     * to UfoLevelStuff. render tests for equality, so the change starts only when BombsDead lands
     * exactly on it.
     */
    int Bombs_All_Done;
    Vector3 touchPos;
    /**
     * Aim point in the 800x480 camera space. DrawCross moves it with the Touchpad,
     * FingerDownDistance gives it to missiles as their target, and the active base turns toward
     * it.
     */
    Vector2 Cross_Position;
    /**
     * Units moved per frame at full knob push. StartScreen replaces this default with 3.4, 5 or 7
     * from the saved option.
     */
    float Cross_Speed = 3.0f;
    /**
     * Angle of the last active base toward the cross, in degrees. DrawTheMissiles hands this one
     * value to all missiles.
     */
    float angleInDegrees;
    float deltaX;
    float deltaY;
    private float angleInDegreesForBuildings;
    private float deltaXForBuildings;
    private float deltaYForBuildings;
    /**
     * Three particle effects, each also held by one PowerUps object. render draws them every play
     * frame at one fifth of the frame delta.
     */
    ParticleEffect partical_Efect_Big_Missile;
    ParticleEffect partical_Efect_Lazor;
    ParticleEffect partical_Efect_MoreAmo;
    /**
     * Frames on the title screen. The random blasts start once it passes 150, and Start zeroes it,
     * so after a game the blasts wait another 150 frames.
     */
    private int Start_Blasts;

    /**
     * One latch per bonus score threshold in CheckForNewBuildings, in declaration order for 2000,
     * 4000, 6000 and so on up to 16000. Each becomes 1 when its building is granted, and Start
     * zeroes them all.
     */
    private int Check_Just_Once, Check_Just_Once500, Check_Just_Once1000, Check_Just_Once2000, Check_Just_Once2500, Check_Just_Once3000, Check_Just_Once3500, Check_Just_Once4000;

    /** THE POWER UPS **/
    PowerUps The_Power_Up_Death_Ray;
    /**
     * The power-ups share one drop timer. Each was made with its own type number and particle
     * effect, and PowerUpDetection checks all three against every missile.
     */
    PowerUps The_Power_Up_More_Bullets;
    /**
     * 0 picks the death ray, 1 big missiles and 2 more bullets for the next drop. It is drawn with
     * MathUtils.random(2), which includes both 0 and 2.
     */
    private int Which_Power_Up;
    PowerUps The_Power_Up_Big_Missiles;

    Texture Text;
    Texture Cross_Hair_Choose;
    /** HELP SCREEN **/
    Texture The_Help_Screen;
    /**
     * True while the help image is shown. It is set by the help button, which also hides the
     * title, and cleared by the back area.
     */
    private boolean Help_Screen;

    /**
     * Latch so SpeedUpBombs runs at most once per wave. Start and the end of each wave change in
     * NextLevel set it back to 0.
     */
    private int SpeedBombsOneTime;
    /**
     * Turns on the blinking out-of-ammo text. It is set when Gun_Gone reaches 3 and cleared when
     * all buildings are dead, when a wave change runs, or by Start.
     */
    private boolean Run_Out_Of_Ammo;
    /**
     * Blink counter for Out_Off_Amo. Start does not reset it, so the first blink of a game can
     * begin anywhere in the cycle.
     */
    private int Out_Of_Ammo_Time;

    /**
     * Game object lists. Start empties and refills all of them, and Level empties and refills the
     * alien and bomb lists for each new wave. Bases, missiles and buildings stay the same objects
     * from game start to game end.
     */
    ArrayList<Alien> Array_Of_Ufos;
    ArrayList<Base> ArrayOfBases;
    ArrayList<Missile> ArrayOfMissiles;
    ArrayList<SmallBombs> ArrayOfSmallBombs;
    ArrayList<Buildings> ArrayOfBuildings;
    ArrayList<BuildingsGone> ArrayOfBuildingsGone;
    ArrayList<Bomb_Hit_Dectetion> ArrayOfBombs_Hit_Detection;
    ArrayList<Bombs> ArrayOfBombs;
    ArrayList<UfoSplash> ArrayOfUfoSplash;

    /**
     * Reused every frame: render clears and refills them with Score, HighScore and The_Level.
     * BitmapFont.draw takes them as a CharSequence, so no new String is made per frame.
     */
    public StringBuilder String_Builder_Score = new StringBuilder();
    public StringBuilder String_Builder_Hi_Score = new StringBuilder();
    public StringBuilder Level = new StringBuilder();

    /**
     * The only constructor. No libGDX calls happen here; all loading waits for create.
     */
    public Start(Adds TheAdds) {
        this.TheAdds = TheAdds;
    }

    /**
     * Runs once at launch. It loads saved settings, music, textures, fonts and particle effects
     * and creates empty lists. Game objects are built later by Start, and the Touchpad by Init on
     * the first render.
     */
    @Override
    public void create () {
        prefs = Gdx.app.getPreferences("My Preferences");
        /** HIDE THE "TOUCH TO ACTIVATE" HINT IF IT WAS SWITCHED OFF **/
        if (prefs.getBoolean("actoff")) {
            ActivateOff = true;
        }

        /** LOAD UP THE HI SCORE **/
        TheHighScore = Gdx.app.getPreferences("My Hi Scores blitz");
        // getInteger returns 0 for a missing key, so a first run starts with a high score of 0.
        HighScore = TheHighScore.getInteger("hisblitz");

        /** WHICH CROSS SPEED OPTION TO SHOW ON THE TITLE SCREEN **/
        Cross_Speed_Button = Gdx.app.getPreferences("blitz button speed");
        // A missing key reads as 0, which StartScreen maps to the middle cross speed of 5.
        Cross_On = Cross_Speed_Button.getInteger("button");

        // Title-screen music, created here but not played. StartScreen starts it, and GetReady
        // fades and pauses it.
        Tune = Gdx.audio.newMusic(Gdx.files.internal("tune1.ogg"));
        Score = 0;

        Which_Power_Up = MathUtils.random(2);

        /** THE RANDOM TIMES **/
        RandomTime_ForClouds = MathUtils.random(300, 1000);
        // MathUtils.random(a, b) on ints includes both ends, so these are frame counts from 500 to
        // 1000 inclusive.
        TheRandomTime_For_Death_Ray = MathUtils.random(500, 1000);
        TheRandomTimeForMoreBullets = MathUtils.random(500, 1000);
        TheRandomTimeForBigerMissiles = MathUtils.random(500, 600);
        // Start draws this and Which_Power_Up again before any play frame. The game therefore uses
        // a first drop after 800 to 1300 frames, not this range.
        RandomTimeToDropPowerUp = MathUtils.random(500, 600);

        /** AIR RAID **/
        Air_Raid = Gdx.audio.newMusic(Gdx.files.internal("airraid.ogg"));

        // The static counters are zeroed here as well as in Start, since static fields belong to
        // the class rather than to this instance.
        TheBuildingsSize = 0;
        BuildingsDead = 0;
        BasesDead = 0;
        BombsDead = 0;
        BuildingsGone = 0;
        Partical_Beam_Fire = false;
        Go_Partical_Beam = false;

        // Initial cross position. Start moves it to (300, 330) at the beginning of every game.
        Cross_Position = new Vector2(380, 420);
		/* create the SpriteBatch */
        batch = new SpriteBatch();
		/*create the OrtographicCamera*/
        camera = new OrthographicCamera();
        /*setup the orthographic camera*/
        camera.setToOrtho(false, 800, 480);

        // Assets.instance is initialised here, before its animations are read at the end of create
        // and before any draw uses its textures and sounds.
        Assets.instance.init(new AssetManager());
        Background = new Texture(Gdx.files.internal("background3.png"));
        Touch_To_Activate = new Texture(Gdx.files.internal("touchtoactivate.png"));
        Hills = new Texture(Gdx.files.internal("hills.png"));
        Sky_Line = new Texture(Gdx.files.internal("skyline.png"));
        Start_Sceen = new Texture(Gdx.files.internal("startscreen.png"));
        Clouds = new Texture(Gdx.files.internal("clouds.png"));
        Clouds2 = new Texture(Gdx.files.internal("clouds2.png"));
        Clouds_Start = new Texture(Gdx.files.internal("cloudsstart.png"));
        Text = new Texture(Gdx.files.internal("text.png"));
        The_Help_Screen = new Texture(Gdx.files.internal("help.png"));
        Cross_Hair_Choose = new Texture(Gdx.files.internal("crossspeed.png"));
        Red_Button = new Texture(Gdx.files.internal("crosson.png"));

        // GetTouchPosition fills touchPos on each play frame, replacing these starting values.
        touchPos = new Vector3();
        touchPos.y = 300;
        touchPos.x = 400;

        ArrayOfBases = new ArrayList<Base>();
        ArrayOfMissiles = new ArrayList<Missile>();
        ArrayOfBuildings = new ArrayList<Buildings>();
        ArrayOfBuildingsGone = new ArrayList<BuildingsGone>();
        ArrayOfSmallBombs = new ArrayList<SmallBombs>();
        ArrayOfBombs = new ArrayList<Bombs>();
        ArrayOfBombs_Hit_Detection = new ArrayList<Bomb_Hit_Dectetion>();
        Array_Of_Ufos = new ArrayList<Alien>();
        ArrayOfUfoSplash = new ArrayList<UfoSplash>();
        /**READ IN THE FONT**/
        The_Score_Font = new BitmapFont(Gdx.files.internal("font.fnt"), false);
        The_Level_Font = new BitmapFont(Gdx.files.internal("bigfont.fnt"), false);
        /**DO THE PARTICAL EFFECTS **/
        partical_Efect_MoreAmo = new ParticleEffect();
        // load takes the effect file and the folder holding its images. scaleEffect(0.3f) shrinks
        // the effect to 30 percent; the red and yellow effects below are treated the same way.
        partical_Efect_MoreAmo.load(Gdx.files.internal("data/purple"), Gdx.files.internal("data"));
        partical_Efect_MoreAmo.scaleEffect(0.3f);
        partical_Efect_Lazor = new ParticleEffect();
        partical_Efect_Lazor.load(Gdx.files.internal("data/red"), Gdx.files.internal("data"));
        partical_Efect_Lazor.scaleEffect(0.3f);
        /**THIS IS BIGGER MISSILE PARTICAL EFFECT **/
        partical_Efect_Big_Missile = new ParticleEffect();
        partical_Efect_Big_Missile.load(Gdx.files.internal("data/yellow"), Gdx.files.internal("data"));
        partical_Efect_Big_Missile.scaleEffect(0.3f);

        /**NOW THE POWER UPS **/
        The_Power_Up_Death_Ray = new PowerUps(new Vector2(200, 500), 1, partical_Efect_Lazor);
        // All three start at (200, 500), above the top of the 480-unit view. Each shares its
        // particle effect object with the draw calls in render.
        The_Power_Up_More_Bullets = new PowerUps(new Vector2(200, 500), 2, partical_Efect_MoreAmo);
        The_Power_Up_Big_Missiles = new PowerUps(new Vector2(200, 500), 3, partical_Efect_Big_Missile);

        // Both bang animations and both smoke animations are the same objects from Assets. Each
        // blast keeps its own clock (AnimationTime, AnimationTime2), so the two title blasts still
        // play independently.
        TheBangAnimation = Assets.instance.TheMisileExplosion.Explosion;
        TheBangAnimation2 = Assets.instance.TheMisileExplosion.Explosion;
        TheSmokeAnimation = Assets.instance.TheSmokeOne.Smoke;
        TheSmokeAnimation2 = Assets.instance.TheSmokeOne.Smoke;
    }

    /**
     * Frees the GPU and audio resources made in create and Init. stage and touchpadSkin are made
     * by Init, and disposing the Skin also disposes the knob and pad textures added to it.
     */
    @Override
    public void dispose() {
        partical_Efect_MoreAmo.dispose();
        partical_Efect_Lazor.dispose();
        partical_Efect_Big_Missile.dispose();
        Air_Raid.dispose();
        Tune.dispose();
        The_Score_Font.dispose();
        The_Level_Font.dispose();
        stage.dispose();
        touchpadSkin.dispose();
        batch.dispose();
        Background.dispose();
        Hills.dispose();
        Start_Sceen.dispose();
        Sky_Line.dispose();
        Clouds.dispose();
        Clouds2.dispose();
        Touch_To_Activate.dispose();
        Clouds_Start.dispose();
        Text.dispose();
        The_Help_Screen.dispose();
        Red_Button.dispose();
        Cross_Hair_Choose.dispose();
        super.dispose();
    }

    private double screenScalingX; // screen scaling used to calculate position/size relative to a 800x480 screen
    /**
     * height / 480, set in resize. It is used with screenScalingX for touch areas and the Touchpad
     * size.
     */
    private double screenScalingY;
    /** CENTRE OF THE JOYSTICK IN SCREEN PIXELS **/
    double JoyStickX;
    /**
     * Both are 95 layout units scaled, the centre of the 190-unit Touchpad. DrawCross compares the
     * knob position with them to tell which way the knob is pushed.
     */
    double JoyStickY;
    /**
     * These are the variables we need for our joystickish thing
     **/
    private Drawable touchBackground, touchKnob;
    private Skin touchpadSkin;
    private Touchpad.TouchpadStyle touchpadStyle;
    private Touchpad touchpad;

    /**
     * Holds only the Touchpad. render acts and draws it after the main batch ends.
     */
    private Stage stage;
    FitViewport viewport;

    /**
     * Runs once from the first render. It builds the Touchpad from the Skin and the scale factors,
     * routes input through a multiplexer, then makes the title-screen searchlights and the two
     * splash ships.
     */
    private void Init() {
        /** JOYSTICK STUFF **/
        JoyStickX = 95 * screenScalingX;
        JoyStickY = 95 * screenScalingY;

        /**MAKE THE skin object **/
        touchpadSkin = new Skin();
        /** Set our control joystick image**/
        touchpadSkin.add("leftright", new Texture("data/leftright.png"));
        /** Pick the knob image by screen width **/
        if (Gdx.graphics.getWidth() <= 800) {
            touchpadSkin.add("touchKnob", new Texture("data/touchKnob.png"));
        }
        if (Gdx.graphics.getWidth() > 800 && Gdx.graphics.getWidth() <= 1200) {
            touchpadSkin.add("touchKnob", new Texture("data/touchKnobmss.png"));
        }
        // One test matches each width, so only one texture is added under the name and the Skin
        // disposes it. 800 or less gets touchKnob, 1280 gets touchKnobms, and 1920 or more gets
        // touchKnobm.
        if (Gdx.graphics.getWidth() > 1200 && Gdx.graphics.getWidth() <= 1900) {
            touchpadSkin.add("touchKnob", new Texture("data/touchKnobms.png"));
        }
        if (Gdx.graphics.getWidth() > 1900 && Gdx.graphics.getWidth() <= 2048) {
            touchpadSkin.add("touchKnob", new Texture("data/touchKnobm.png"));
        }
        if (Gdx.graphics.getWidth() > 2048) {
            touchpadSkin.add("touchKnob", new Texture("data/touchKnobm.png"));
        }

        /**Make TouchPadStyle and set background and knob inside it**/
        touchpadStyle = new Touchpad.TouchpadStyle();
		/** Load the drawables with the images in it **/
        touchBackground = touchpadSkin.getDrawable("leftright");
        // getDrawable looks up names added above, so a knob image must have been added under
        // "touchKnob" for every screen width. The width tests above cover every width.
        touchKnob = touchpadSkin.getDrawable("touchKnob");
		/* assign the created drawables to our touchpad */
        touchpadStyle.background = touchBackground;
        touchpadStyle.knob = touchKnob;
		/*create the touchpad and pass it to style */
        touchpad = new Touchpad(0 * (float) screenScalingX, touchpadStyle);
        // The Stage is created with its default viewport, whose units are screen pixels, so the
        // 800x480 layout is scaled here by hand. At scale 2 the pad is 380 pixels square, with its
        // bottom 30 pixels below the screen edge.
        touchpad.setBounds(0 * (float) screenScalingX, -15 * (float) screenScalingY, 190 * (float) screenScalingX, 190 * (float) screenScalingY);
        stage = new Stage();
        viewport = new FitViewport((int) screenScalingX, (int) screenScalingY);
        stage.addActor(touchpad);
        // Order matters: this class receives each touch first and returns false, so the Touchpad
        // still gets the same touch and the fire button and gun areas never block the joystick.
        InputMultiplexer multi = new InputMultiplexer();
        multi.addProcessor(this);
        multi.addProcessor(stage);
        Gdx.input.setInputProcessor(multi);
        // First delay for the left title blast, 0 to 50 frames. Later delays come from BombBlasts.
        Random_Bang_Time = MathUtils.random(50);
        /** END OF JOYSTICK STUFF **/
        Search1 = new SearchLight(new Vector2(200, -300), -25, 1, true);
        // Two searchlights at x 200 and 600, below the view. The other arguments are passed
        // through to SearchLight.
        Search2 = new SearchLight(new Vector2(600, -300), 30, 2, true);
        // DrawTheUfosSplashScreen always draws entries 0 and 1, so these two must exist before the
        // title screen is drawn.
        ArrayOfUfoSplash.add(new UfoSplash(new Vector2(300, 440), 1));
        ArrayOfUfoSplash.add(new UfoSplash(new Vector2(530, 440), 2));
    }

    /**
     * Called every frame. The score, high score and wave strings are refreshed first. Menus or the
     * game are then drawn inside one batch.begin/end pair, and after that the Touchpad stage,
     * aiming and all collision checks run, so their results show in the next frame's drawing.
     */
    @Override public void render() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        float delta = Gdx.graphics.getDeltaTime();

        String_Builder_Score.setLength(0); // Clear the old string leaves it empty rather than deleting it
        String_Builder_Score.append(Score);

        String_Builder_Hi_Score.setLength(0); // Clear the old string leaves it empty rather than deleting it
        String_Builder_Hi_Score.append(HighScore);

        Level.setLength(0); // Clear the old string leaves it empty rather than deleting it
        Level.append(The_Level);

        // First_Time makes Init run exactly once, on this first frame.
        if (First_Time == 0) {
            First_Time = 1;
            Init();
        }
        /** RENDER ONLY WHAT THE CAMERA IS SEEING **/
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // While Game_Over is true, only one menu view runs each frame: the get-ready countdown
        // once Reset has set Get_Ready, and otherwise the title or the help image according to
        // their flags.
        if (Game_Over) {
            if (!Get_Ready) {
                if (Start_Screen) {
                    StartScreen(delta);
                }
            }
            if (!Get_Ready) {
                if (Help_Screen) {
                    batch.draw(The_Help_Screen, 0, 0);
                }
            }
            // When the countdown calls Start, Game_Over becomes false at once and the play branch
            // below runs in the same frame, so the first game frame is drawn without a gap.
            if (Get_Ready) {
                GetReady();
            }
        }

        /** RUN THE GAME **/
        if (!Game_Over) {
            // Draw order is the layering: background first, hills over the bases, and the cross
            // and fire button last so nothing covers them.
            BackGround();
            SkyLine();
            // Each effect advances by one fifth of the frame time, so the power-up trails run at a
            // fifth of normal speed.
            partical_Efect_MoreAmo.draw(batch, Gdx.graphics.getDeltaTime()*0.2f);
            partical_Efect_Lazor.draw(batch, Gdx.graphics.getDeltaTime()*0.2f);
            partical_Efect_Big_Missile.draw(batch, Gdx.graphics.getDeltaTime()*0.2f);
            DrawTheBombs(delta);
            DrawTheUfos(delta);
            DropingTimeForPowerUps(delta);
            DrawClouds();
            DrawTheScores();
            DrawTheBuildings(delta);
            DrawTheMissiles(delta);
            DrawTheBases(delta);
            Hills();
            DrawCross();
            DrawFireButtons();
            /* LEVEL STUFF HERE FOR THE BUILDINGS AND BOMB*/
            if (Run_Out_Of_Ammo) {
                Out_Off_Amo();
            }
            // Checked every frame. While BombsDead equals the wave total, NextLevel keeps running
            // its 350-frame sequence, and it zeroes BombsDead at the end, which stops these calls.
            // No wave change starts after game over.
            if (BombsDead == Bombs_All_Done) {
                if (!Run_Game_Over) {
                    NextLevel();
                    Run_Out_Of_Ammo = false;
                }
            }
            // SpeedBombsOneTime keeps this to one speed-up per wave, even though Gun_Gone stays at
            // 3 for many frames.
            if (Gun_Gone == 3) {
                if (SpeedBombsOneTime == 0) {
                    SpeedUpBombs();
                    SpeedBombsOneTime = 1;
                    Run_Out_Of_Ammo = true;
                }
            }
            // Once set, Run_Game_Over stays true until Start. Bonus buildings lower BuildingsDead,
            // which raises how many more buildings must fall before this test passes.
            if (BuildingsDead == TheBuildingsSize) {
                Run_Game_Over = true;
                Run_Out_Of_Ammo = false;
            }
            // When every building is down, the remaining bombs are sped up once, unless the game
            // is already ending. RestoreBuilding lowers BuildingsGone when a building comes back.
            if (BuildingsGone == TheBuildingsSize) {
                if (SpeedBombsOneTime == 0) {
                    if (!Run_Game_Over) {
                        SpeedUpBombs();
                        SpeedBombsOneTime = 1;
                    }
                }
            }

            // Bonus buildings are granted only while the game is still running.
            if (!Run_Game_Over) {
                CheckForNewBuildings();
            }
            if (Run_Game_Over) {
                GameOver();
            }
        }
        batch.end(); // END THE BATCH HERE

        if (!Game_Over) {
            /** THE STAGE IS ACTED AND DRAWN OUTSIDE THE BATCH **/
            stage.act(Gdx.graphics.getDeltaTime());
            stage.draw();
            // Runs after drawing, so the cannon angle and death-ray reach computed here are used
            // by the next frame's draws.
            GetTouchPosition();
            // Bomb rotations toward their targets are also set here, after this frame's bombs have
            // been drawn.
            CalculateAngleFromBuildingToBomb();
            // Launches at most one missile per frame from the pending Fire flag set by touchDown.
            CheckForFire();

            // Missile hits and death-ray hits are exclusive: with the beam on, missiles hit
            // nothing here.
            if (!Go_Partical_Beam) {
                MissileBombDectection();
            }

            if (Go_Partical_Beam) {
                DettectionForPolys();
            }

            // These three checks run whether or not the beam is on. Blast chains stop once
            // Run_Game_Over is set.
            CheckForSecondDeternation();
            CheckForBombHittingBuilding();
            CheckForBombHittingBases();

            // Power-ups are tested against missiles even while the beam is active.
            PowerUpDetection();
            if (Go_Partical_Beam) {
                /**THIS FUNCTION WILL TAKE CARE OF CALLING A TIMER FOR THE DEATH RAY**/
                DeathRayTimer();
            }
        }
    }

    /** FLASH THE OUT OF AMMO MESSAGE **/
	private void Out_Off_Amo() {
        // Blinks on an 80-frame cycle: the text is drawn while the counter is below 40, and once
        // it passes 79 it drops to 0 before the increment. Example: counts 1-39 show the text,
        // 40-80 hide it, then the counter restarts at 1.
        if (Out_Of_Ammo_Time < 40) {
            The_Level_Font.draw(batch, "Out Of Ammo", 266, 290);
        }
        if (Out_Of_Ammo_Time > 79) {
            Out_Of_Ammo_Time = 0;
        }
        Out_Of_Ammo_Time++;
    }

    /**WE SPEED UP THE BOMBS **/
    private void SpeedUpBombs() {
        // Sets every large and small bomb to speed 1.3 for the rest of the wave, replacing the
        // values Level set (for example 0.5 and 0.8 on wave 2). The next wave's Level call sets
        // them again.
        int i;
        for (i = 0; i < (TheBombsSize); i++) {
            ArrayOfBombs.get(i).Bomb_Speed = 1.3f;
        }
        for (i = 0; i < (TheSmallBombSize); i++) {
            ArrayOfSmallBombs.get(i).Bomb_Speed = 1.3f;
        }
    }

    /** DRAW THE SCORES AND UNLOCK ACHIEVEMENTS **/
    private void DrawTheScores() {
        // Raising HighScore here makes the Hi figure follow Score live; GameOver decides whether
        // to save it.
        if (Score > HighScore) {
            HighScore = Score;
        }
        // Top-bar spot for the bonus building icon.
        int buildingPositionX = 520;
        int buildingPositionY = 430;
        The_Score_Font.draw(batch, "Score", 30, 465);
        The_Score_Font.draw(batch, String_Builder_Score, 115, 465);
        The_Score_Font.draw(batch, "Hi", 340, 465);
        The_Score_Font.draw(batch, String_Builder_Hi_Score, 380, 465);
        The_Score_Font.draw(batch, "Wave", 680, 465);
        The_Score_Font.draw(batch, Level, 760, 465);
        /**THIS BIT WILL CALL ANY ACHEVEMENTS**/
        if (Score >= AchevePoints) {
            // Only one ladder step is taken per frame, and a step is spent even when not signed
            // in, so that unlock is skipped for this game. Example: a jump from 400 to 6000 points
            // takes step 0 this frame (bar to 2000), step 1 the next (bar to 5000), step 2 the one
            // after (bar to 9000), then stops until 9000.
            if (HowManyTimesForAcheve == 0) {
                AchevePoints = 2000;
                if (TheAdds.isSignedIn()) {
                    TheAdds.UnlockAchevement("YOUR_ACHIEVEMENT_ID_1");
                }
            }
            if (HowManyTimesForAcheve == 1) {
                AchevePoints = 5000;
                if (TheAdds.isSignedIn()) {
                    TheAdds.UnlockAchevement("YOUR_ACHIEVEMENT_ID_2");
                }
            }
            if (HowManyTimesForAcheve == 2) {
                AchevePoints = 9000;
                if (TheAdds.isSignedIn()) {
                    TheAdds.UnlockAchevement("YOUR_ACHIEVEMENT_ID_3");
                }
            }
            if (HowManyTimesForAcheve == 3) {
                AchevePoints = 15000;
                if (TheAdds.isSignedIn()) {
                    TheAdds.UnlockAchevement("YOUR_ACHIEVEMENT_ID_4");
                }
            }
            if (HowManyTimesForAcheve == 4) {
                if (TheAdds.isSignedIn()) {
                    TheAdds.UnlockAchevement("YOUR_ACHIEVEMENT_ID_5");
                }
            }
            // The count stops at 6, so from 15000 points on the block still runs each frame but
            // unlocks nothing more.
            if (HowManyTimesForAcheve < 6) {
                HowManyTimesForAcheve++;
            }

        }
        /**BONUS BUILDING DRAW **/
        switch (NewBuilding) {
            // Only counts 1 to 4 have an icon; 0 or more than 4 banked buildings draw none.
            case 1:
                batch.draw(Assets.instance.TheTextures.Extra_Building1, buildingPositionX, buildingPositionY);
                break;
            case 2:
                batch.draw(Assets.instance.TheTextures.Extra_Building2, buildingPositionX, buildingPositionY);
                break;
            case 3:
                batch.draw(Assets.instance.TheTextures.Extra_Building3, buildingPositionX, buildingPositionY);
                break;
            case 4:
                batch.draw(Assets.instance.TheTextures.Extra_Building4, buildingPositionX, buildingPositionY);
                break;

            default:
                break;
        }
    }

    /**THIS IS THE BONUS BUILDINGS **/
    private void CheckForNewBuildings() {
        /**SCORE 2000**/
        if (Score >= 2000) {
            // Each threshold has its own latch, so each of the eight grants happens once per game,
            // and one big score jump can grant several in a single frame. A grant banks a building
            // in NewBuilding and lowers BuildingsDead. Example: with 12 buildings and
            // BuildingsDead at 5, seven more losses would end the game; reaching 2000 points makes
            // it 4, so eight are needed.
            if (Check_Just_Once == 0) {
                NewBuilding++;

                Check_Just_Once = 1;
                BuildingsDead--;
                Assets.instance.Sounds.Bonus2.play(1);

            }
        }
        if (Score >= 4000) {
            if (Check_Just_Once500 == 0) {
                NewBuilding++;

                Check_Just_Once500 = 1;
                BuildingsDead--;
                Assets.instance.Sounds.Bonus2.play(1);

            }
        }
        if (Score >= 6000) {
            if (Check_Just_Once1000 == 0) {
                NewBuilding++;

                Check_Just_Once1000 = 1;
                BuildingsDead--;
                Assets.instance.Sounds.Bonus2.play(1);

            }
        }
        if (Score >= 8000) {
            if (Check_Just_Once2000 == 0) {
                NewBuilding++;

                Check_Just_Once2000 = 1;
                BuildingsDead--;
                Assets.instance.Sounds.Bonus2.play(1);

            }
        }
        if (Score >= 10000) {
            if (Check_Just_Once2500 == 0) {
                NewBuilding++;

                Check_Just_Once2500 = 1;
                BuildingsDead--;
                Assets.instance.Sounds.Bonus2.play(1);

            }
        }
        if (Score >= 12000) {
            if (Check_Just_Once3000 == 0) {
                NewBuilding++;

                Check_Just_Once3000 = 1;
                BuildingsDead--;
                Assets.instance.Sounds.Bonus2.play(1);

            }
        }
        if (Score >= 14000) {
            if (Check_Just_Once3500 == 0) {
                NewBuilding++;

                Check_Just_Once3500 = 1;
                BuildingsDead--;
                Assets.instance.Sounds.Bonus2.play(1);

            }
        }
        if (Score >= 16000) {
            if (Check_Just_Once4000 == 0) {
                NewBuilding++;

                Check_Just_Once4000 = 1;
                BuildingsDead--;
                Assets.instance.Sounds.Bonus2.play(1);

            }
        }
    }

    /**THE GET READY SCREEN **/
    private void GetReady() {
        // Called each frame of the get-ready screen. Time_To_Start sets the tune to half volume at
        // 100 and 0.2 at 200 and pauses it at 250. On the next frame (251) it calls Start, which
        // zeroes the counter before the increment below leaves it at 1.
        The_Level_Font.draw(batch, "Get Ready", 290, 280);
/**********FADE OUT THE TUNE FROM THE START SCREEN**/
        if (Time_To_Start == 100) {
            Tune.setVolume(0.5f);
        }
        if (Time_To_Start == 200) {
            Tune.setVolume(0.2f);
        }
        if (Time_To_Start == 250) {
            Tune.pause();
        }
        if (Time_To_Start > 250) {
            Start();
        }

        Time_To_Start++;
    }

    /**
     * The Start button only begins the countdown; the game itself is reset when GetReady calls
     * Start.
     */
    private void Reset() {
        Get_Ready = true;
    }

/*****************************************************WHEN THE GAME STARTS HERE*********************************************************************/

    private void Start() {
        // Called once per game from GetReady. It resets the achievement ladder to its first bar of
        // 500 points at step 0.
        AchevePoints = 500;
        HowManyTimesForAcheve = 0;
        Run_Out_Of_Ammo = false;
/**LETS GET SOME ADDS IN READY**/
        TheAdds.LoadInTheAddsAtStartOfGame();

        // Gun and wave counters from the last game are cleared so that render's tests start fresh.
        Gun_Gone = 0;
        /***ZERO ADDS***/
        Level1Add = 0;
        Level3Add = 0;
        Level4Add = 0;
        BuildingsGone = 0;
        SpeedBombsOneTime = 0;
        Start_Blasts = 0;
        Music_Time = 0;
        Get_Ready = false;
        Air_Raid.setVolume(0.8f);
        // The air-raid sound plays once at the start of each game, at volume 0.8.
        Air_Raid.play();

        The_Level = 1;
        Run_Game_Over = false;
        Cross_Position.x = 300;
        Cross_Position.y = 330;
        /**EMPTY ALL ARRAYS**/
        Array_Of_Ufos.removeAll(Array_Of_Ufos);
        // Each removeAll call passes the list itself, which empties it. The cached sizes are
        // refreshed by the Make methods below.
        ArrayOfBuildings.removeAll(ArrayOfBuildings);
        ArrayOfBases.removeAll(ArrayOfBases);
        ArrayOfBombs_Hit_Detection.removeAll(ArrayOfBombs_Hit_Detection);
        ArrayOfBombs.removeAll(ArrayOfBombs);
        ArrayOfMissiles.removeAll(ArrayOfMissiles);
        ArrayOfSmallBombs.removeAll(ArrayOfSmallBombs);
        ArrayOfBuildingsGone.removeAll(ArrayOfBuildingsGone);
        BombsDead = 0; // THE NUMBER OF DEAD BOMBS
        BasesDead = 0; // THE NUMBER OF DEAD BASES

        TheBuildingsSize = 0; // THE NUMBER OF BUILDINGS
        BuildingsDead = 0; // THE NUMBER OF DEAD BUILDINGS
        /****ZERO THE SCORE HERE****/
        Score = 0;
        // MakeTheUfos sets the same first-wave total of 12 again.
        Bombs_All_Done = 12;
        /**MAKE NEW OBJECTS**/
        MakeBases();
        // The rebuild order after MakeBases matters: detection objects must exist before MakeBombs
        // picks them by index, and bombs must exist before MakeTheUfos hands out entries 0 to 19.
        MakeMissiles();
        MakeBuildings();
        // 170 detection objects cover the 165 that MakeBombs(110) uses: 110 for the small bombs
        // and 55 for the large ones.
        MakeBombsDectection(170);
        MakeBombs(110);
        MakeTheUfos();
        /***RESET THE TIMERS**/
        Game_Over_Timer = 0;

        // From the next check in render onward, the play branch runs.
        Game_Over = false;
        Start_Of_Level_For_Death_Ray = false;

        Next_Level_Change = false;
        Next_Level = 0;
        Next_Level_Count = 0;
        NewBuilding = 0;

        Check_Just_Once = 0;
        Check_Just_Once500 = 0;
        Check_Just_Once1000 = 0;
        Check_Just_Once2000 = 0;
        Check_Just_Once2500 = 0;
        Check_Just_Once3000 = 0;
        Check_Just_Once3500 = 0;
        Check_Just_Once4000 = 0;

        // Restarting the background at -480 replays the scroll-in, and clearing Just_On_Time lets
        // BackGround signal bases and aliens again when it lands.
        Back_Ground_Y = -480;
        Just_On_Time = 0;
        Time_To_Start = 0;
/**RESET THE POWER UPS**/
        The_Power_Up_Death_Ray.Stop();
        // All three power-ups are stopped, and the drop timer restarts with a new target of 800 to
        // 1300 frames and a new type.
        The_Power_Up_Big_Missiles.Stop();
        The_Power_Up_More_Bullets.Stop();
        Time_To_Drop_Power_Up = 0;
        RandomTimeToDropPowerUp = MathUtils.random(800, 1300);
        Which_Power_Up = MathUtils.random(2);
    }

    /*****************************************************WHEN NEXT LEVEL HERE**************************************************************************/
    private void NextLevel() {
        // First call only: the wave number and its text go up at once, power-ups are stopped, and
        // Next_Level_Change pauses power-up drops until the new wave is built.
        if (Next_Level == 0) {
            Changing_Level = true;
            The_Level++;
            Level.setLength(0); // Clear the old string leaves it empty rather than deleting it
            Level.append(The_Level);
            Next_Level = 1;
            Next_Level_Change = true;

            The_Power_Up_More_Bullets.Stop();
            The_Power_Up_Big_Missiles.Stop();
            The_Power_Up_Death_Ray.Stop();
            TheRandomTimeForBigerMissiles = MathUtils.random(500, 600);
            Time_For_BiggerMisiles = 0;
            TheRandomTimeForMoreBullets = MathUtils.random(500, 1000);
            Time_For_More_Bullets = 0;
        }

        /** BONUS FOR EVERY BASE STILL STANDING **/
        if (Next_Level_Count == 10) {
            int i;
            // Checked only at frame 10, so each base that has not been hit gets Run_Bonus set once
            // per wave change.
            for (i = 0; i < TheBasesSize; i++) {
                if (!ArrayOfBases.get(i).Base_Hit) {
                    ArrayOfBases.get(i).Run_Bonus = true;

                }
            }
        }

        /** SHOW AN INTERSTITIAL ON SOME WAVES **/
        if (Next_Level_Count == 100) {
            // Waves 5, 10 and 15 each request an interstitial once per game.
            if (The_Level == 5) {
                if (Level1Add == 0) {
                    Level1Add = 1;
                    TheAdds.displayInterstitial();
                }
            }
            if (The_Level == 10) {
                if (Level3Add == 0) {
                    Level3Add = 1;
                    TheAdds.displayInterstitial();
                }
            }
            if (The_Level == 15) {
                if (Level4Add == 0) {
                    Level4Add = 1;
                    TheAdds.displayInterstitial();
                }
            }

        }
        // From frame 131 the wave number is drawn in the centre for the rest of the change.
        if (Next_Level_Count > 130) {
            The_Level_Font.draw(batch, "Wave", 314, 295);
            The_Level_Font.draw(batch, Level, 444, 295);

        }
        // From frame 281 to 349 this runs on every call. Each call makes up to NewBuilding
        // attempts, but every rebuild lowers NewBuilding, so the loop ends early. Example: with 3
        // banked and 3 fallen, the first call rebuilds two and the next call the third. With
        // nothing fallen, nothing is rebuilt and the bank is kept.
        if (Next_Level_Count > 280) {
            if (NewBuilding > 0) {

                for (int i = 0; i < NewBuilding; i++) {
                    CheckForNewBuilding();

                }
            }
        }

        // The count goes up before the 350 test, so the final frame is the 350th call.
        Next_Level_Count++;
        if (Next_Level_Count == 350) {

            // Zeroing BombsDead and Gun_Gone here ends render's calls into NextLevel and the
            // out-of-guns state before the new wave starts.
            BombsDead = 0;
            Gun_Gone = 0;
            Next_Level_Count = 0;
            Next_Level = 0;
            int i;
            // Every base is reset for the new wave, including ones hit in the last wave.
            for (i = 0; i < TheBasesSize; i++) {

                ArrayOfBases.get(i).Reset();
            }
            Changing_Level = false;
            SpeedBombsOneTime = 0;
            BasesDead = 0;
            // Each case rebuilds the bombs at the wave's speed through Level and adds two to five
            // Alien objects, each handed ten consecutive large bombs. On waves 2 to 6 it also
            // marks one bomb as Bonus. Each case ends with UfoLevelStuff, which sets the BombsDead
            // total for the wave. Waves past 15 all use the default case.
            switch (The_Level) {
                case 2:
                    // Level must come first, because the Alien constructors below read
                    // ArrayOfBombs entries from the list it has just rebuilt.
                    Level(0.5f);
                    // The two ships take bombs 0-9 and 10-19; the last constructor argument here
                    // is 5.
                    Array_Of_Ufos.add(new Alien(new Vector2(30, 440), ArrayOfBombs.get(0), ArrayOfBombs.get(1), ArrayOfBombs.get(2), ArrayOfBombs.get(3),
                            ArrayOfBombs.get(4), ArrayOfBombs.get(5), ArrayOfBombs.get(6), ArrayOfBombs.get(7), ArrayOfBombs.get(8), ArrayOfBombs.get(9),5));
                    Array_Of_Ufos.add(new Alien(new Vector2(700, 400), ArrayOfBombs.get(10), ArrayOfBombs.get(11), ArrayOfBombs.get(12), ArrayOfBombs.get(13),
                            ArrayOfBombs.get(14), ArrayOfBombs.get(15), ArrayOfBombs.get(16), ArrayOfBombs.get(17), ArrayOfBombs.get(18), ArrayOfBombs.get(19),5));
                    ArrayOfBombs.get(2).Bonus = true;
                    The_Power_Up_Death_Ray.Done_Once = false;

                    Start_Of_Level_For_Death_Ray = true;
                    Next_Level_Change = false;

                    // UfoLevelStuff also refreshes The_Ufo_Array_Size, which the draw and hit
                    // loops use.
                    UfoLevelStuff(30);
                    break;
                case 3:
                    Level(0.5f);
                    Array_Of_Ufos.add(new Alien(new Vector2(130, 440), ArrayOfBombs.get(0), ArrayOfBombs.get(1), ArrayOfBombs.get(2), ArrayOfBombs.get(3),
                            ArrayOfBombs.get(4), ArrayOfBombs.get(5), ArrayOfBombs.get(6), ArrayOfBombs.get(7), ArrayOfBombs.get(8), ArrayOfBombs.get(9),5));
                    Array_Of_Ufos.add(new Alien(new Vector2(550, 400), ArrayOfBombs.get(10), ArrayOfBombs.get(11), ArrayOfBombs.get(12), ArrayOfBombs.get(13),
                            ArrayOfBombs.get(14), ArrayOfBombs.get(15), ArrayOfBombs.get(16), ArrayOfBombs.get(17), ArrayOfBombs.get(18), ArrayOfBombs.get(19),5));
                    Array_Of_Ufos.add(new Alien(new Vector2(340, 360), ArrayOfBombs.get(20), ArrayOfBombs.get(21), ArrayOfBombs.get(22), ArrayOfBombs.get(23),
                            ArrayOfBombs.get(24), ArrayOfBombs.get(25), ArrayOfBombs.get(26), ArrayOfBombs.get(27), ArrayOfBombs.get(28), ArrayOfBombs.get(29),5));
                    ArrayOfBombs.get(4).Bonus = true;
                    The_Power_Up_Death_Ray.Done_Once = false;

                    Start_Of_Level_For_Death_Ray = true;
                    Next_Level_Change = false;
                    UfoLevelStuff(45);
                    break;
                case 4:
                    Level(0.5f);
                    Array_Of_Ufos.add(new Alien(new Vector2(400, 440), ArrayOfBombs.get(0), ArrayOfBombs.get(1), ArrayOfBombs.get(2), ArrayOfBombs.get(3),
                            ArrayOfBombs.get(4), ArrayOfBombs.get(5), ArrayOfBombs.get(6), ArrayOfBombs.get(7), ArrayOfBombs.get(8), ArrayOfBombs.get(9),6));
                    Array_Of_Ufos.add(new Alien(new Vector2(700, 400), ArrayOfBombs.get(10), ArrayOfBombs.get(11), ArrayOfBombs.get(12), ArrayOfBombs.get(13),
                            ArrayOfBombs.get(14), ArrayOfBombs.get(15), ArrayOfBombs.get(16), ArrayOfBombs.get(17), ArrayOfBombs.get(18), ArrayOfBombs.get(19),6));
                    Array_Of_Ufos.add(new Alien(new Vector2(100, 360), ArrayOfBombs.get(20), ArrayOfBombs.get(21), ArrayOfBombs.get(22), ArrayOfBombs.get(23),
                            ArrayOfBombs.get(24), ArrayOfBombs.get(25), ArrayOfBombs.get(26), ArrayOfBombs.get(27), ArrayOfBombs.get(28), ArrayOfBombs.get(29),6));
                    ArrayOfBombs.get(2).Bonus = true;
                    The_Power_Up_Death_Ray.Done_Once = false;

                    Start_Of_Level_For_Death_Ray = true;
                    Next_Level_Change = false;

                    UfoLevelStuff(54);
                    break;
                case 5:
                    // From wave 5, four Alien objects take bombs 0 to 39, still within the 55
                    // large bombs Level makes.
                    Level(0.6f);
                    Array_Of_Ufos.add(new Alien(new Vector2(30, 440), ArrayOfBombs.get(0), ArrayOfBombs.get(1), ArrayOfBombs.get(2), ArrayOfBombs.get(3),
                            ArrayOfBombs.get(4), ArrayOfBombs.get(5), ArrayOfBombs.get(6), ArrayOfBombs.get(7), ArrayOfBombs.get(8), ArrayOfBombs.get(9),5));
                    Array_Of_Ufos.add(new Alien(new Vector2(200, 400), ArrayOfBombs.get(10), ArrayOfBombs.get(11), ArrayOfBombs.get(12), ArrayOfBombs.get(13),
                            ArrayOfBombs.get(14), ArrayOfBombs.get(15), ArrayOfBombs.get(16), ArrayOfBombs.get(17), ArrayOfBombs.get(18), ArrayOfBombs.get(19),5));
                    Array_Of_Ufos.add(new Alien(new Vector2(360, 360), ArrayOfBombs.get(20), ArrayOfBombs.get(21), ArrayOfBombs.get(22), ArrayOfBombs.get(23),
                            ArrayOfBombs.get(24), ArrayOfBombs.get(25), ArrayOfBombs.get(26), ArrayOfBombs.get(27), ArrayOfBombs.get(28), ArrayOfBombs.get(29),5));
                    Array_Of_Ufos.add(new Alien(new Vector2(180, 360), ArrayOfBombs.get(30), ArrayOfBombs.get(31), ArrayOfBombs.get(32), ArrayOfBombs.get(33),
                            ArrayOfBombs.get(34), ArrayOfBombs.get(35), ArrayOfBombs.get(36), ArrayOfBombs.get(37), ArrayOfBombs.get(38), ArrayOfBombs.get(39),5));
                    ArrayOfBombs.get(4).Bonus = true;
                    The_Power_Up_Death_Ray.Done_Once = false;

                    Start_Of_Level_For_Death_Ray = true;
                    Next_Level_Change = false;

                    UfoLevelStuff(60);
                    break;
                case 6:
                    Level(0.6f);
                    Array_Of_Ufos.add(new Alien(new Vector2(370, 440), ArrayOfBombs.get(0), ArrayOfBombs.get(1), ArrayOfBombs.get(2), ArrayOfBombs.get(3),
                            ArrayOfBombs.get(4), ArrayOfBombs.get(5), ArrayOfBombs.get(6), ArrayOfBombs.get(7), ArrayOfBombs.get(8), ArrayOfBombs.get(9),6));
                    Array_Of_Ufos.add(new Alien(new Vector2(700, 400), ArrayOfBombs.get(10), ArrayOfBombs.get(11), ArrayOfBombs.get(12), ArrayOfBombs.get(13),
                            ArrayOfBombs.get(14), ArrayOfBombs.get(15), ArrayOfBombs.get(16), ArrayOfBombs.get(17), ArrayOfBombs.get(18), ArrayOfBombs.get(19),6));
                    Array_Of_Ufos.add(new Alien(new Vector2(40, 360), ArrayOfBombs.get(20), ArrayOfBombs.get(21), ArrayOfBombs.get(22), ArrayOfBombs.get(23),
                            ArrayOfBombs.get(24), ArrayOfBombs.get(25), ArrayOfBombs.get(26), ArrayOfBombs.get(27), ArrayOfBombs.get(28), ArrayOfBombs.get(29),6));
                    Array_Of_Ufos.add(new Alien(new Vector2(280, 440), ArrayOfBombs.get(30), ArrayOfBombs.get(31), ArrayOfBombs.get(32), ArrayOfBombs.get(33),
                            ArrayOfBombs.get(34), ArrayOfBombs.get(35), ArrayOfBombs.get(36), ArrayOfBombs.get(37), ArrayOfBombs.get(38), ArrayOfBombs.get(39),6));
                    ArrayOfBombs.get(4).Bonus = true;
                    The_Power_Up_Death_Ray.Done_Once = false;

                    Start_Of_Level_For_Death_Ray = true;
                    Next_Level_Change = false;

                    UfoLevelStuff(72);
                    break;
                case 7:
                    Level(0.7f);
                    Array_Of_Ufos.add(new Alien(new Vector2(190, 440), ArrayOfBombs.get(0), ArrayOfBombs.get(1), ArrayOfBombs.get(2), ArrayOfBombs.get(3),
                            ArrayOfBombs.get(4), ArrayOfBombs.get(5), ArrayOfBombs.get(6), ArrayOfBombs.get(7), ArrayOfBombs.get(8), ArrayOfBombs.get(9),7));
                    Array_Of_Ufos.add(new Alien(new Vector2(520, 400), ArrayOfBombs.get(10), ArrayOfBombs.get(11), ArrayOfBombs.get(12), ArrayOfBombs.get(13),
                            ArrayOfBombs.get(14), ArrayOfBombs.get(15), ArrayOfBombs.get(16), ArrayOfBombs.get(17), ArrayOfBombs.get(18), ArrayOfBombs.get(19),7));
                    Array_Of_Ufos.add(new Alien(new Vector2(670, 360), ArrayOfBombs.get(20), ArrayOfBombs.get(21), ArrayOfBombs.get(22), ArrayOfBombs.get(23),
                            ArrayOfBombs.get(24), ArrayOfBombs.get(25), ArrayOfBombs.get(26), ArrayOfBombs.get(27), ArrayOfBombs.get(28), ArrayOfBombs.get(29),7));
                    Array_Of_Ufos.add(new Alien(new Vector2(230, 360), ArrayOfBombs.get(30), ArrayOfBombs.get(31), ArrayOfBombs.get(32), ArrayOfBombs.get(33),
                            ArrayOfBombs.get(34), ArrayOfBombs.get(35), ArrayOfBombs.get(36), ArrayOfBombs.get(37), ArrayOfBombs.get(38), ArrayOfBombs.get(39),7));
                    The_Power_Up_Death_Ray.Done_Once = false;

                    Start_Of_Level_For_Death_Ray = true;
                    Next_Level_Change = false;

                    UfoLevelStuff(84);
                    break;
                case 8:
                    Level(0.8f);
                    Array_Of_Ufos.add(new Alien(new Vector2(500, 440), ArrayOfBombs.get(0), ArrayOfBombs.get(1), ArrayOfBombs.get(2), ArrayOfBombs.get(3),
                            ArrayOfBombs.get(4), ArrayOfBombs.get(5), ArrayOfBombs.get(6), ArrayOfBombs.get(7), ArrayOfBombs.get(8), ArrayOfBombs.get(9),8));
                    Array_Of_Ufos.add(new Alien(new Vector2(200, 400), ArrayOfBombs.get(10), ArrayOfBombs.get(11), ArrayOfBombs.get(12), ArrayOfBombs.get(13),
                            ArrayOfBombs.get(14), ArrayOfBombs.get(15), ArrayOfBombs.get(16), ArrayOfBombs.get(17), ArrayOfBombs.get(18), ArrayOfBombs.get(19),8));
                    Array_Of_Ufos.add(new Alien(new Vector2(400, 360), ArrayOfBombs.get(20), ArrayOfBombs.get(21), ArrayOfBombs.get(22), ArrayOfBombs.get(23),
                            ArrayOfBombs.get(24), ArrayOfBombs.get(25), ArrayOfBombs.get(26), ArrayOfBombs.get(27), ArrayOfBombs.get(28), ArrayOfBombs.get(29),8));
                    Array_Of_Ufos.add(new Alien(new Vector2(50, 360), ArrayOfBombs.get(30), ArrayOfBombs.get(31), ArrayOfBombs.get(32), ArrayOfBombs.get(33),
                            ArrayOfBombs.get(34), ArrayOfBombs.get(35), ArrayOfBombs.get(36), ArrayOfBombs.get(37), ArrayOfBombs.get(38), ArrayOfBombs.get(39),8));
                    The_Power_Up_Death_Ray.Done_Once = false;

                    Start_Of_Level_For_Death_Ray = true;
                    Next_Level_Change = false;

                    UfoLevelStuff(96);
                    break;
                case 9:
                    Level(0.8f);
                    Array_Of_Ufos.add(new Alien(new Vector2(100, 440), ArrayOfBombs.get(0), ArrayOfBombs.get(1), ArrayOfBombs.get(2), ArrayOfBombs.get(3),
                            ArrayOfBombs.get(4), ArrayOfBombs.get(5), ArrayOfBombs.get(6), ArrayOfBombs.get(7), ArrayOfBombs.get(8), ArrayOfBombs.get(9),9));
                    Array_Of_Ufos.add(new Alien(new Vector2(300, 400), ArrayOfBombs.get(10), ArrayOfBombs.get(11), ArrayOfBombs.get(12), ArrayOfBombs.get(13),
                            ArrayOfBombs.get(14), ArrayOfBombs.get(15), ArrayOfBombs.get(16), ArrayOfBombs.get(17), ArrayOfBombs.get(18), ArrayOfBombs.get(19),9));
                    Array_Of_Ufos.add(new Alien(new Vector2(700, 360), ArrayOfBombs.get(20), ArrayOfBombs.get(21), ArrayOfBombs.get(22), ArrayOfBombs.get(23),
                            ArrayOfBombs.get(24), ArrayOfBombs.get(25), ArrayOfBombs.get(26), ArrayOfBombs.get(27), ArrayOfBombs.get(28), ArrayOfBombs.get(29),9));
                    Array_Of_Ufos.add(new Alien(new Vector2(580, 360), ArrayOfBombs.get(30), ArrayOfBombs.get(31), ArrayOfBombs.get(32), ArrayOfBombs.get(33),
                            ArrayOfBombs.get(34), ArrayOfBombs.get(35), ArrayOfBombs.get(36), ArrayOfBombs.get(37), ArrayOfBombs.get(38), ArrayOfBombs.get(39),9));
                    The_Power_Up_Death_Ray.Done_Once = false;

                    Start_Of_Level_For_Death_Ray = true;
                    Next_Level_Change = false;

                    UfoLevelStuff(108);
                    break;
                case 10:
                    // Wave 10 sets the bomb speed back to 0.7 from 0.8 but adds a fifth Alien,
                    // using bombs 40 to 49.
                    Level(0.7f);
                    Array_Of_Ufos.add(new Alien(new Vector2(30, 440), ArrayOfBombs.get(0), ArrayOfBombs.get(1), ArrayOfBombs.get(2), ArrayOfBombs.get(3),
                            ArrayOfBombs.get(4), ArrayOfBombs.get(5), ArrayOfBombs.get(6), ArrayOfBombs.get(7), ArrayOfBombs.get(8), ArrayOfBombs.get(9),6));
                    Array_Of_Ufos.add(new Alien(new Vector2(700, 400), ArrayOfBombs.get(10), ArrayOfBombs.get(11), ArrayOfBombs.get(12), ArrayOfBombs.get(13),
                            ArrayOfBombs.get(14), ArrayOfBombs.get(15), ArrayOfBombs.get(16), ArrayOfBombs.get(17), ArrayOfBombs.get(18), ArrayOfBombs.get(19),6));
                    Array_Of_Ufos.add(new Alien(new Vector2(400, 360), ArrayOfBombs.get(20), ArrayOfBombs.get(21), ArrayOfBombs.get(22), ArrayOfBombs.get(23),
                            ArrayOfBombs.get(24), ArrayOfBombs.get(25), ArrayOfBombs.get(26), ArrayOfBombs.get(27), ArrayOfBombs.get(28), ArrayOfBombs.get(29),6));
                    Array_Of_Ufos.add(new Alien(new Vector2(180, 360), ArrayOfBombs.get(30), ArrayOfBombs.get(31), ArrayOfBombs.get(32), ArrayOfBombs.get(33),
                            ArrayOfBombs.get(34), ArrayOfBombs.get(35), ArrayOfBombs.get(36), ArrayOfBombs.get(37), ArrayOfBombs.get(38), ArrayOfBombs.get(39),6));
                    Array_Of_Ufos.add(new Alien(new Vector2(280, 340), ArrayOfBombs.get(40), ArrayOfBombs.get(41), ArrayOfBombs.get(42), ArrayOfBombs.get(43),
                            ArrayOfBombs.get(44), ArrayOfBombs.get(45), ArrayOfBombs.get(46), ArrayOfBombs.get(47), ArrayOfBombs.get(48), ArrayOfBombs.get(49),6));
                    The_Power_Up_Death_Ray.Done_Once = false;

                    Start_Of_Level_For_Death_Ray = true;
                    Next_Level_Change = false;

                    UfoLevelStuff(90);
                    break;
                case 11:
                    Level(0.8f);
                    Array_Of_Ufos.add(new Alien(new Vector2(600, 440), ArrayOfBombs.get(0), ArrayOfBombs.get(1), ArrayOfBombs.get(2), ArrayOfBombs.get(3),
                            ArrayOfBombs.get(4), ArrayOfBombs.get(5), ArrayOfBombs.get(6), ArrayOfBombs.get(7), ArrayOfBombs.get(8), ArrayOfBombs.get(9),7));
                    Array_Of_Ufos.add(new Alien(new Vector2(100, 400), ArrayOfBombs.get(10), ArrayOfBombs.get(11), ArrayOfBombs.get(12), ArrayOfBombs.get(13),
                            ArrayOfBombs.get(14), ArrayOfBombs.get(15), ArrayOfBombs.get(16), ArrayOfBombs.get(17), ArrayOfBombs.get(18), ArrayOfBombs.get(19),7));
                    Array_Of_Ufos.add(new Alien(new Vector2(400, 360), ArrayOfBombs.get(20), ArrayOfBombs.get(21), ArrayOfBombs.get(22), ArrayOfBombs.get(23),
                            ArrayOfBombs.get(24), ArrayOfBombs.get(25), ArrayOfBombs.get(26), ArrayOfBombs.get(27), ArrayOfBombs.get(28), ArrayOfBombs.get(29),7));
                    Array_Of_Ufos.add(new Alien(new Vector2(280, 360), ArrayOfBombs.get(30), ArrayOfBombs.get(31), ArrayOfBombs.get(32), ArrayOfBombs.get(33),
                            ArrayOfBombs.get(34), ArrayOfBombs.get(35), ArrayOfBombs.get(36), ArrayOfBombs.get(37), ArrayOfBombs.get(38), ArrayOfBombs.get(39),7));
                    Array_Of_Ufos.add(new Alien(new Vector2(500, 340), ArrayOfBombs.get(40), ArrayOfBombs.get(41), ArrayOfBombs.get(42), ArrayOfBombs.get(43),
                            ArrayOfBombs.get(44), ArrayOfBombs.get(45), ArrayOfBombs.get(46), ArrayOfBombs.get(47), ArrayOfBombs.get(48), ArrayOfBombs.get(49),7));
                    The_Power_Up_Death_Ray.Done_Once = false;

                    Start_Of_Level_For_Death_Ray = true;
                    Next_Level_Change = false;

                    UfoLevelStuff(105);
                    break;
                case 12:
                    Level(0.8f);
                    Array_Of_Ufos.add(new Alien(new Vector2(30, 440), ArrayOfBombs.get(0), ArrayOfBombs.get(1), ArrayOfBombs.get(2), ArrayOfBombs.get(3),
                            ArrayOfBombs.get(4), ArrayOfBombs.get(5), ArrayOfBombs.get(6), ArrayOfBombs.get(7), ArrayOfBombs.get(8), ArrayOfBombs.get(9),8));
                    Array_Of_Ufos.add(new Alien(new Vector2(700, 400), ArrayOfBombs.get(10), ArrayOfBombs.get(11), ArrayOfBombs.get(12), ArrayOfBombs.get(13),
                            ArrayOfBombs.get(14), ArrayOfBombs.get(15), ArrayOfBombs.get(16), ArrayOfBombs.get(17), ArrayOfBombs.get(18), ArrayOfBombs.get(19),8));
                    Array_Of_Ufos.add(new Alien(new Vector2(400, 360), ArrayOfBombs.get(20), ArrayOfBombs.get(21), ArrayOfBombs.get(22), ArrayOfBombs.get(23),
                            ArrayOfBombs.get(24), ArrayOfBombs.get(25), ArrayOfBombs.get(26), ArrayOfBombs.get(27), ArrayOfBombs.get(28), ArrayOfBombs.get(29),8));
                    Array_Of_Ufos.add(new Alien(new Vector2(180, 360), ArrayOfBombs.get(30), ArrayOfBombs.get(31), ArrayOfBombs.get(32), ArrayOfBombs.get(33),
                            ArrayOfBombs.get(34), ArrayOfBombs.get(35), ArrayOfBombs.get(36), ArrayOfBombs.get(37), ArrayOfBombs.get(38), ArrayOfBombs.get(39),8));
                    Array_Of_Ufos.add(new Alien(new Vector2(280, 340), ArrayOfBombs.get(40), ArrayOfBombs.get(41), ArrayOfBombs.get(42), ArrayOfBombs.get(43),
                            ArrayOfBombs.get(44), ArrayOfBombs.get(45), ArrayOfBombs.get(46), ArrayOfBombs.get(47), ArrayOfBombs.get(48), ArrayOfBombs.get(49),8));
                    The_Power_Up_Death_Ray.Done_Once = false;

                    Start_Of_Level_For_Death_Ray = true;
                    Next_Level_Change = false;

                    UfoLevelStuff(120);
                    break;
                case 13:
                    Level(0.9f);
                    Array_Of_Ufos.add(new Alien(new Vector2(30, 440), ArrayOfBombs.get(0), ArrayOfBombs.get(1), ArrayOfBombs.get(2), ArrayOfBombs.get(3),
                            ArrayOfBombs.get(4), ArrayOfBombs.get(5), ArrayOfBombs.get(6), ArrayOfBombs.get(7), ArrayOfBombs.get(8), ArrayOfBombs.get(9),9));
                    Array_Of_Ufos.add(new Alien(new Vector2(700, 400), ArrayOfBombs.get(10), ArrayOfBombs.get(11), ArrayOfBombs.get(12), ArrayOfBombs.get(13),
                            ArrayOfBombs.get(14), ArrayOfBombs.get(15), ArrayOfBombs.get(16), ArrayOfBombs.get(17), ArrayOfBombs.get(18), ArrayOfBombs.get(19),9));
                    Array_Of_Ufos.add(new Alien(new Vector2(100, 360), ArrayOfBombs.get(20), ArrayOfBombs.get(21), ArrayOfBombs.get(22), ArrayOfBombs.get(23),
                            ArrayOfBombs.get(24), ArrayOfBombs.get(25), ArrayOfBombs.get(26), ArrayOfBombs.get(27), ArrayOfBombs.get(28), ArrayOfBombs.get(29),9));
                    Array_Of_Ufos.add(new Alien(new Vector2(480, 360), ArrayOfBombs.get(30), ArrayOfBombs.get(31), ArrayOfBombs.get(32), ArrayOfBombs.get(33),
                            ArrayOfBombs.get(34), ArrayOfBombs.get(35), ArrayOfBombs.get(36), ArrayOfBombs.get(37), ArrayOfBombs.get(38), ArrayOfBombs.get(39),9));
                    Array_Of_Ufos.add(new Alien(new Vector2(500, 340), ArrayOfBombs.get(40), ArrayOfBombs.get(41), ArrayOfBombs.get(42), ArrayOfBombs.get(43),
                            ArrayOfBombs.get(44), ArrayOfBombs.get(45), ArrayOfBombs.get(46), ArrayOfBombs.get(47), ArrayOfBombs.get(48), ArrayOfBombs.get(49),9));
                    The_Power_Up_Death_Ray.Done_Once = false;

                    Start_Of_Level_For_Death_Ray = true;
                    Next_Level_Change = false;

                    UfoLevelStuff(135);
                    break;
                case 14:
                    Level(1f);
                    Array_Of_Ufos.add(new Alien(new Vector2(30, 440), ArrayOfBombs.get(0), ArrayOfBombs.get(1), ArrayOfBombs.get(2), ArrayOfBombs.get(3),
                            ArrayOfBombs.get(4), ArrayOfBombs.get(5), ArrayOfBombs.get(6), ArrayOfBombs.get(7), ArrayOfBombs.get(8), ArrayOfBombs.get(9),10));
                    Array_Of_Ufos.add(new Alien(new Vector2(700, 400), ArrayOfBombs.get(10), ArrayOfBombs.get(11), ArrayOfBombs.get(12), ArrayOfBombs.get(13),
                            ArrayOfBombs.get(14), ArrayOfBombs.get(15), ArrayOfBombs.get(16), ArrayOfBombs.get(17), ArrayOfBombs.get(18), ArrayOfBombs.get(19),10));
                    Array_Of_Ufos.add(new Alien(new Vector2(400, 360), ArrayOfBombs.get(20), ArrayOfBombs.get(21), ArrayOfBombs.get(22), ArrayOfBombs.get(23),
                            ArrayOfBombs.get(24), ArrayOfBombs.get(25), ArrayOfBombs.get(26), ArrayOfBombs.get(27), ArrayOfBombs.get(28), ArrayOfBombs.get(29),10));
                    Array_Of_Ufos.add(new Alien(new Vector2(180, 360), ArrayOfBombs.get(30), ArrayOfBombs.get(31), ArrayOfBombs.get(32), ArrayOfBombs.get(33),
                            ArrayOfBombs.get(34), ArrayOfBombs.get(35), ArrayOfBombs.get(36), ArrayOfBombs.get(37), ArrayOfBombs.get(38), ArrayOfBombs.get(39),10));
                    Array_Of_Ufos.add(new Alien(new Vector2(280, 340), ArrayOfBombs.get(40), ArrayOfBombs.get(41), ArrayOfBombs.get(42), ArrayOfBombs.get(43),
                            ArrayOfBombs.get(44), ArrayOfBombs.get(45), ArrayOfBombs.get(46), ArrayOfBombs.get(47), ArrayOfBombs.get(48), ArrayOfBombs.get(49),10));
                    The_Power_Up_Death_Ray.Done_Once = false;

                    Start_Of_Level_For_Death_Ray = true;
                    Next_Level_Change = false;

                    UfoLevelStuff(150);
                    break;
                case 15:
                    Level(1.1f);
                    Array_Of_Ufos.add(new Alien(new Vector2(30, 440), ArrayOfBombs.get(0), ArrayOfBombs.get(1), ArrayOfBombs.get(2), ArrayOfBombs.get(3),
                            ArrayOfBombs.get(4), ArrayOfBombs.get(5), ArrayOfBombs.get(6), ArrayOfBombs.get(7), ArrayOfBombs.get(8), ArrayOfBombs.get(9),10));
                    Array_Of_Ufos.add(new Alien(new Vector2(700, 400), ArrayOfBombs.get(10), ArrayOfBombs.get(11), ArrayOfBombs.get(12), ArrayOfBombs.get(13),
                            ArrayOfBombs.get(14), ArrayOfBombs.get(15), ArrayOfBombs.get(16), ArrayOfBombs.get(17), ArrayOfBombs.get(18), ArrayOfBombs.get(19),10));
                    Array_Of_Ufos.add(new Alien(new Vector2(400, 360), ArrayOfBombs.get(20), ArrayOfBombs.get(21), ArrayOfBombs.get(22), ArrayOfBombs.get(23),
                            ArrayOfBombs.get(24), ArrayOfBombs.get(25), ArrayOfBombs.get(26), ArrayOfBombs.get(27), ArrayOfBombs.get(28), ArrayOfBombs.get(29),10));
                    Array_Of_Ufos.add(new Alien(new Vector2(180, 360), ArrayOfBombs.get(30), ArrayOfBombs.get(31), ArrayOfBombs.get(32), ArrayOfBombs.get(33),
                            ArrayOfBombs.get(34), ArrayOfBombs.get(35), ArrayOfBombs.get(36), ArrayOfBombs.get(37), ArrayOfBombs.get(38), ArrayOfBombs.get(39),10));
                    Array_Of_Ufos.add(new Alien(new Vector2(280, 340), ArrayOfBombs.get(40), ArrayOfBombs.get(41), ArrayOfBombs.get(42), ArrayOfBombs.get(43),
                            ArrayOfBombs.get(44), ArrayOfBombs.get(45), ArrayOfBombs.get(46), ArrayOfBombs.get(47), ArrayOfBombs.get(48), ArrayOfBombs.get(49),10));
                    The_Power_Up_Death_Ray.Done_Once = false;

                    Start_Of_Level_For_Death_Ray = true;
                    Next_Level_Change = false;

                    UfoLevelStuff(150);
                    break;
                default:
                    // Every wave past 15 repeats this layout at speed 1.2, with large bombs at 1.2
                    // and small ones at 1.5.
                    Level(1.2f);
                    Array_Of_Ufos.add(new Alien(new Vector2(30, 440), ArrayOfBombs.get(0), ArrayOfBombs.get(1), ArrayOfBombs.get(2), ArrayOfBombs.get(3),
                            ArrayOfBombs.get(4), ArrayOfBombs.get(5), ArrayOfBombs.get(6), ArrayOfBombs.get(7), ArrayOfBombs.get(8), ArrayOfBombs.get(9),10));
                    Array_Of_Ufos.add(new Alien(new Vector2(700, 400), ArrayOfBombs.get(10), ArrayOfBombs.get(11), ArrayOfBombs.get(12), ArrayOfBombs.get(13),
                            ArrayOfBombs.get(14), ArrayOfBombs.get(15), ArrayOfBombs.get(16), ArrayOfBombs.get(17), ArrayOfBombs.get(18), ArrayOfBombs.get(19),10));
                    Array_Of_Ufos.add(new Alien(new Vector2(400, 360), ArrayOfBombs.get(20), ArrayOfBombs.get(21), ArrayOfBombs.get(22), ArrayOfBombs.get(23),
                            ArrayOfBombs.get(24), ArrayOfBombs.get(25), ArrayOfBombs.get(26), ArrayOfBombs.get(27), ArrayOfBombs.get(28), ArrayOfBombs.get(29),10));
                    Array_Of_Ufos.add(new Alien(new Vector2(180, 360), ArrayOfBombs.get(30), ArrayOfBombs.get(31), ArrayOfBombs.get(32), ArrayOfBombs.get(33),
                            ArrayOfBombs.get(34), ArrayOfBombs.get(35), ArrayOfBombs.get(36), ArrayOfBombs.get(37), ArrayOfBombs.get(38), ArrayOfBombs.get(39),10));
                    Array_Of_Ufos.add(new Alien(new Vector2(280, 340), ArrayOfBombs.get(40), ArrayOfBombs.get(41), ArrayOfBombs.get(42), ArrayOfBombs.get(43),
                            ArrayOfBombs.get(44), ArrayOfBombs.get(45), ArrayOfBombs.get(46), ArrayOfBombs.get(47), ArrayOfBombs.get(48), ArrayOfBombs.get(49),10));
                    The_Power_Up_Death_Ray.Done_Once = false;

                    Start_Of_Level_For_Death_Ray = true;
                    Next_Level_Change = false;

                    UfoLevelStuff(150);
                    break;
            }

        }
    }

    /*****************************************************LETS CHECK IF WE HAVE ANY NEW BUILDINGS*******************************************************/
	private void CheckForNewBuilding() {
        // Lists every fallen building not yet listed. IvBeenCounted marks listed ones, so repeated
        // calls from NextLevel add no duplicates. Then one entry is rebuilt at random.
        int i;
		// GO THROUGH ALL THE EXISTING BUILDINGS
        for (i = 0; i < TheBuildingsSize; i++) {
			// ONLY ADD THE ONES THAT ARE GONE AND NOT COUNTED YET
            if (ArrayOfBuildings.get(i).Building_Gone && !ArrayOfBuildings.get(i).IvBeenCounted) {
				ArrayOfBuildings.get(i).IvBeenCounted = true;

                // BUILDINGSGONE REMEMBERS THE POSITION IN THE ARRAY
                ArrayOfBuildingsGone.add(new BuildingsGone(i));
            }

        }
        TheBuildingsGoneSize = ArrayOfBuildingsGone.size();
        // With no fallen building, nothing is rebuilt and NewBuilding is not touched.
        if (TheBuildingsGoneSize > 0) {
			// PICK WHICH ONE WE ARE GOING TO BUILD
            int BuildingNumber = MathUtils.random((TheBuildingsGoneSize - 1));

            // MathUtils.random(n) includes n, so with three fallen buildings the pick is index 0,
            // 1 or 2 of the gone list.
            RestoreBuilding(BuildingNumber);
        }
    }

	// CALL THIS WITH THE RANDOM CHOSEN BUILDING THAT NEEDS RESET
    private void RestoreBuilding(int BuildingNumber) {

        // The gone list holds indices into ArrayOfBuildings, and the entry is read here before it
        // is removed below. Clearing IvBeenCounted lets the building be listed again if it falls
        // again.
        ArrayOfBuildings.get(ArrayOfBuildingsGone.get(BuildingNumber).getBuildingNumber()).ReBuildBuilding();
        ArrayOfBuildings.get(ArrayOfBuildingsGone.get(BuildingNumber).getBuildingNumber()).IvBeenCounted = false;

		// REMOVE IT FROM THE LIST
        ArrayOfBuildingsGone.remove(BuildingNumber);
        // Keeps BuildingsGone in step so the speed-up when every building is gone counts only
        // buildings that are still down. One banked building is spent.
        BuildingsGone--;
        // One banked building is spent and the rebuild is counted; the cached gone size follows
        // the list.
        NewBuilding--;
        HowManyTimes++;
        TheBuildingsGoneSize = ArrayOfBuildingsGone.size();
    }

	/***********Making adjustments for the UFO AND LEVELS*************************************/
	private void UfoLevelStuff(int How_Many_Bombs) {
		// Called after the wave's Alien objects are added, so the cached count covers them all.
		The_Ufo_Array_Size = Array_Of_Ufos.size();
		Bombs_All_Done = How_Many_Bombs;

		// Back_Ground_Is_Up is set on each new Alien, as BackGround does for the first wave once
		// its scroll lands. Later waves do not scroll the background again.
		for (int i = 0; i < The_Ufo_Array_Size; i++) {
			Array_Of_Ufos.get(i).Back_Ground_Is_Up = true;
		}
	}

	/**
	 * Empties the alien and bomb lists and rebuilds 170 detection objects, 110 small bombs and 55
	 * large bombs, then sets speeds: large bombs get Bomb_Speed and small ones 0.3 more. Example:
	 * Level(0.5f) gives 0.5 and 0.8. The cached alien size is left as it was until UfoLevelStuff
	 * runs later in the same case.
	 */
	private void Level(float Bomb_Speed){
		Array_Of_Ufos.removeAll(Array_Of_Ufos);
		ArrayOfBombs.removeAll(ArrayOfBombs);
		ArrayOfSmallBombs.removeAll(ArrayOfSmallBombs);
		ArrayOfBombs_Hit_Detection.removeAll(ArrayOfBombs_Hit_Detection);
		MakeBombsDectection(170);
		MakeBombs(110);

        int i;
        for (i = 0; i < (TheBombsSize); i++) {
            ArrayOfBombs.get(i).Bomb_Speed = Bomb_Speed;
        }
        for (i = 0; i < (TheSmallBombSize); i++) {
            ArrayOfSmallBombs.get(i).Bomb_Speed = 0.3f+Bomb_Speed;
        }
	}

	/**
	 * Runs every frame once Run_Game_Over is set. Game_Over_Timer paces it: the banner from frame
	 * 201, the game-over call on TheAdds at 250, the score save at 390, and the return to the
	 * title once it passes 460.
	 */
	private void GameOver() {
		// All three bases are made inactive every frame, so CheckWhichBase finds no gun and
		// nothing more can be fired.
		ArrayOfBases.get(0).Im_Active = false;
		ArrayOfBases.get(1).Im_Active = false;
		ArrayOfBases.get(2).Im_Active = false;

		if (Game_Over_Timer > 200) {
			The_Level_Font.draw(batch, "Game Over", 284, 280);
		}

        /** THIS IS WHERE WE SAVE THE HI SCORE **/
        if (Game_Over_Timer == 390) {
            // HighScore already holds the session best from DrawTheScores. It is written and
            // submitted only if it beats the saved value, so a lower score leaves the stored best
            // alone.
            if (HighScore > TheHighScore.getInteger("hisblitz")) {
                TheHighScore.putInteger("hisblitz", HighScore);
                TheHighScore.flush();
                TheAdds.submitScore(HighScore);
            }
        }
        // activate adds
        if (Game_Over_Timer == 250) {
            TheAdds.GameOverDisplayAdds();
        }
        // Start_Screen is set again so the next frame returns to the title; Get_Ready is already
        // false because Start cleared it.
        if (Game_Over_Timer > 460) {
			Game_Over = true;
			Start_Screen = true;
		}
		Game_Over_Timer++;

	}

    /**
     * Death-ray hits from the selected base. A bomb is destroyed when its polygon overlaps the
     * base's polygon, it is nearer the base than the cross (DistanceForLazor, set in
     * CalculateAngleForCannon), and the fire area is being held. Example: with the cross 300 units
     * away, an overlapping bomb 250 units from the base is hit, but one at 320 is not.
     */
    private void DettectionForPolys() {
        int i;
        for (i = 0; i < (TheBombsSize); i++) {
            if (Intersector.overlapConvexPolygons(ArrayOfBases.get(Which_Gun).getBoundsPoly(), ArrayOfBombs.get(i).getBoundsPoly())) {
                if (ArrayOfBases.get(Which_Gun).DistanceForLazor > ArrayOfBases.get(Which_Gun).position.dst(ArrayOfBombs.get(i).position)) {

                    if (Partical_Beam_Fire) {
                        ArrayOfBombs.get(i).Hit_The_Fucking_Missile = true;
                        ArrayOfBombs.get(i).Bomb_Hit = true;
                    }
                }
            }
        }

        // The same test for small bombs, which get both of their hit flags set.
        for (i = 0; i < (TheSmallBombSize); i++) {
            if (Intersector.overlapConvexPolygons(ArrayOfBases.get(Which_Gun).getBoundsPoly(), ArrayOfSmallBombs.get(i).getBoundsPoly())) {
                if (ArrayOfBases.get(Which_Gun).DistanceForLazor > ArrayOfBases.get(Which_Gun).position.dst(ArrayOfSmallBombs.get(i).position)) {

                    if (Partical_Beam_Fire) {
                        ArrayOfSmallBombs.get(i).Got_The_Fucking_Missile = true;
                        ArrayOfSmallBombs.get(i).Bomb_Hit = true;
                    }
                }
            }
        }
    }

    /*********************HERE WE LET THE POWER UPS DROP**************************/
    private void DropingTimeForPowerUps(float delta) {
        // Between waves the counter is frozen and no power-up is drawn.
        if (!Next_Level_Change) {
            if (Time_To_Drop_Power_Up == RandomTimeToDropPowerUp) {
                // On waves 1 and 2 a 0 is redrawn as 1 or 2 before the checks below, so the same
                // frame drops big missiles or more bullets instead of the death ray.
                if (Which_Power_Up == 0) {
                    /**NO DEATH RAY ON THE FIRST TWO WAVES**/
                    if (The_Level == 1 || The_Level == 2) {
                        Which_Power_Up = MathUtils.random(1, 2);
                    }
                    if (The_Level > 2) {
                        The_Power_Up_Death_Ray.Reset();
                    }
                }

                if (Which_Power_Up == 1) {
                    The_Power_Up_Big_Missiles.Reset();
                }
                if (Which_Power_Up == 2) {
                    The_Power_Up_More_Bullets.Reset();
                }

                // The counter is zeroed together with the new target, so the equality test above
                // can match again.
                Time_To_Drop_Power_Up = 0;
                RandomTimeToDropPowerUp = MathUtils.random(800, 1300);
                Which_Power_Up = MathUtils.random(2);
            }
            // All three are drawn on every counted frame; what each shows is left to its PowerUps
            // object.
            The_Power_Up_Death_Ray.Draw(batch, delta);
            The_Power_Up_Big_Missiles.Draw(batch, delta);
            The_Power_Up_More_Bullets.Draw(batch, delta);
            Time_To_Drop_Power_Up++;
        }
    }

    /***********NOW FOR WHEN THE MISSILE HITS THE POWER UP *******************************/
    private void PowerUpDetection() {
        // Any of the 30 missiles overlapping a power-up sets its Power_Up_Hit. The selected base
        // is rearmed with 0, 1 or 2 only if it has not been hit, but the death ray sets
        // Go_Partical_Beam either way. Missile.Big_Bomb is static and so applies to all missiles:
        // the death ray and more bullets switch it off, and big missiles switch it on.
        for (int i = 0; i < TheMissilesSize; i++) {
            if (Intersector.overlaps(ArrayOfMissiles.get(i).getBounds(), The_Power_Up_Death_Ray.getBounds())) {
                The_Power_Up_Death_Ray.Power_Up_Hit = true;
                Go_Partical_Beam = true;
                Missile.Big_Bomb = false;
                if (!ArrayOfBases.get(Which_Gun).Base_Hit) {
                    ArrayOfBases.get(Which_Gun).ReArm(0);
                }

            }
            /*****BULLETS************************************/
            if (Intersector.overlaps(ArrayOfMissiles.get(i).getBounds(), The_Power_Up_More_Bullets.getBounds())) {
                The_Power_Up_More_Bullets.Power_Up_Hit = true;
                Missile.Big_Bomb = false;
                if (!ArrayOfBases.get(Which_Gun).Base_Hit) {
                    ArrayOfBases.get(Which_Gun).ReArm(1);
                }

            }
            /*****BIG MISSILES*******************************/
            if (Intersector.overlaps(ArrayOfMissiles.get(i).getBounds(), The_Power_Up_Big_Missiles.getBounds())) {
                The_Power_Up_Big_Missiles.Power_Up_Hit = true;
                if (!ArrayOfBases.get(Which_Gun).Base_Hit) {
                    ArrayOfBases.get(Which_Gun).ReArm(2);
                    ArrayOfBases.get(Which_Gun).I_have_Power_Up =true;
                    Missile.Big_Bomb = true;
                }

            }
        }
    }

    /**
     * Only missiles with RunMissileBang set are tested. Each such missile marks any alien, large
     * bomb body, small bomb body or parachute bound it overlaps, and one missile can mark several
     * objects in the same frame.
     */
    private void MissileBombDectection() {
        for (int i = 0; i < TheMissilesSize; i++) {
            if (ArrayOfMissiles.get(i).RunMissileBang) {

                // Uses the cached alien count, which UfoLevelStuff or MakeTheUfos keep in step
                // with Array_Of_Ufos.
                for (int k = 0; k < The_Ufo_Array_Size; k++) {
                    if (Intersector.overlaps(ArrayOfMissiles.get(i).getBounds(), Array_Of_Ufos.get(k).getBounds())) {
                        Array_Of_Ufos.get(k).Ufo_Hit = true;

                    }
                }
                int j;
                for (j = 0; j < (TheBombsSize); j++) {

                    if (Intersector.overlaps(ArrayOfMissiles.get(i).getBounds(), ArrayOfBombs.get(j).getBombBounds())) {

                        ArrayOfBombs.get(j).Hit_The_Fucking_Missile = true;
                        ArrayOfBombs.get(j).Bomb_Hit = true;

                    }
                    if (Intersector.overlaps(ArrayOfMissiles.get(i).getBounds(), ArrayOfBombs.get(j).getChuteBounds())) {
                        ArrayOfBombs.get(j).Chute_Hit = true;
                    }
                }
                for (j = 0; j < (TheSmallBombSize); j++) {

                    if (Intersector.overlaps(ArrayOfMissiles.get(i).getBounds(), ArrayOfSmallBombs.get(j).getBombBounds())) {

                        ArrayOfSmallBombs.get(j).Got_The_Fucking_Missile = true;
                        ArrayOfSmallBombs.get(j).Bomb_Hit = true;
                    }
                    if (Intersector.overlaps(ArrayOfMissiles.get(i).getBounds(), ArrayOfSmallBombs.get(j).getChuteBounds())) {
                        ArrayOfSmallBombs.get(j).Chute_Hit = true;
                    }
                }
            }
        }
    }

    /** BOMBS CAUGHT IN THE BLAST OF ANOTHER BOMB **/
    private void CheckForSecondDeternation() {
        // Chain reactions: each detection object with Hit_Detection_On knocks out every large and
        // small bomb its bounds overlap. A large bomb gets its missile-hit flag only if it was not
        // already hit, while small bombs get both flags each time. Nothing is chained once
        // Run_Game_Over is set.
        if (!Run_Game_Over) {

            for (int i = 0; i < (The_Bombs_Hit_Detection_Size); i++) {

                if (ArrayOfBombs_Hit_Detection.get(i).Hit_Detection_On) {

                    int j;
                    for (j = 0; j < (TheBombsSize); j++) {

                        if (Intersector.overlaps(ArrayOfBombs_Hit_Detection.get(i).getBounds(), ArrayOfBombs.get(j).getBombBounds())) {

                            if (!ArrayOfBombs.get(j).Bomb_Hit) {
                                if (!Run_Game_Over) {
                                    ArrayOfBombs.get(j).Hit_The_Fucking_Missile = true;
                                }
                            }
                            ArrayOfBombs.get(j).Bomb_Hit = true;
                        }
                    }
                    for (j = 0; j < (TheSmallBombSize); j++) {

                        if (Intersector.overlaps(ArrayOfBombs_Hit_Detection.get(i).getBounds(), ArrayOfSmallBombs.get(j).getBombBounds())) {

                            ArrayOfSmallBombs.get(j).Got_The_Fucking_Missile = true;
                            ArrayOfSmallBombs.get(j).Bomb_Hit = true;
                        }
                    }

                }
            }
        }
    }

    /**
     * Large bombs count only while Drop_Bomb is set. Small bombs are checked in any state, and
     * their height decides the SetHit argument: a small bomb below y 50 goes through the first
     * loop and one above 50 through the second, while one at exactly 50 matches neither.
     */
    private void CheckForBombHittingBuilding() {
        int i, j;
        for (j = 0; j < (TheBombsSize); j++) {
            if (ArrayOfBombs.get(j).Drop_Bomb) {
                for (i = 0; i < (TheBuildingsSize); i++) {
                    if (ArrayOfBombs.get(j).getBombBoundsForBuildings().overlaps(ArrayOfBuildings.get(i).getBounds())) {
                        ArrayOfBuildings.get(i).SetHit(false);
                        ArrayOfBombs.get(j).Bomb_Hit = true;
                    }
                }
            }
        }
        for (j = 0; j < (TheSmallBombSize); j++) {
            for (i = 0; i < (TheBuildingsSize); i++) {
                if (ArrayOfSmallBombs.get(j).getBombBoundsForBuildings().overlaps(ArrayOfBuildings.get(i).getBounds()) && ArrayOfSmallBombs.get(j).position.y < 50) {
                    ArrayOfBuildings.get(i).SetHit(true);
                    ArrayOfSmallBombs.get(j).Bomb_Hit = true;
                }
                if (ArrayOfSmallBombs.get(j).getBombBoundsForBuildings().overlaps(ArrayOfBuildings.get(i).getBounds()) && ArrayOfSmallBombs.get(j).position.y < 50) {
                    ArrayOfBuildings.get(i).SetHit(false);
                    ArrayOfSmallBombs.get(j).Bomb_Hit = true;
                }
            }
            for (i = 0; i < (TheBuildingsSize); i++) {
                if (ArrayOfSmallBombs.get(j).getBombBoundsForBuildings().overlaps(ArrayOfBuildings.get(i).getBounds()) && ArrayOfSmallBombs.get(j).position.y > 50) {
                    ArrayOfBuildings.get(i).SetHit(false);
                    ArrayOfSmallBombs.get(j).Bomb_Hit = true;
                }
            }
        }
    }

    /**
     * Any dropping bomb that overlaps a base marks both itself and the base as hit. Unlike the
     * building check, small bombs here also need Drop_Bomb.
     */
    private void CheckForBombHittingBases() {
        int i, j;

        for (j = 0; j < (TheBombsSize); j++) {
            if (ArrayOfBombs.get(j).Drop_Bomb) {
                for (i = 0; i < (TheBasesSize); i++) {
                    if (ArrayOfBombs.get(j).getBombBounds().overlaps(ArrayOfBases.get(i).getBounds())) {
                        ArrayOfBases.get(i).Base_Hit = true;
                        ArrayOfBombs.get(j).Bomb_Hit = true;
                    }
                }
            }
        }
        for (j = 0; j < (TheSmallBombSize); j++) {
            if (ArrayOfSmallBombs.get(j).Drop_Bomb) {
                for (i = 0; i < (TheBasesSize); i++) {
                    if (ArrayOfSmallBombs.get(j).getBombBounds().overlaps(ArrayOfBases.get(i).getBounds())) {
                        ArrayOfBases.get(i).Base_Hit = true;
                        ArrayOfSmallBombs.get(j).Bomb_Hit = true;
                    }
                }
            }
        }

    }

    /**
     * Draws the title screen each frame and keeps its music, cross-speed choice and random blasts
     * going; touchDown handles its buttons.
     */
    private void StartScreen(float delta) {
        /*********NOW FOR THE MUSIC **/
        if (Music_Time == 0) {
            // The tune starts at volume 0 on the first title frame and goes to full volume ten
            // frames later.
            Tune.play();
            Tune.setLooping(true);
            Tune.setVolume(0);
        }
        if (Music_Time == 10) {
            Tune.setVolume(1);
        }
        Music_Time++;

        // Drawn back to front: title image, splash ships, clouds, searchlights, skyline, then the
        // speed chooser and its marker.
        batch.draw(Start_Sceen, 0, 0);
        /**DRAW THE SHIPS**/
        DrawTheUfosSplashScreen();
        batch.draw(Clouds_Start, 0, 210);
        Search1.Draw(batch);
        Search2.Draw(batch);
        batch.draw(Sky_Line, 0, -10);
        batch.draw(Cross_Hair_Choose, 580, 60);
        /***Now the cross speed button**/
        if (Cross_On == 1) {

            // Cross_Speed is set from the saved option on every title frame, so the speed is fixed
            // before play starts. Example: option 1 draws the marker at x 582 and gives 3.4 units
            // per frame at full push.
            batch.draw(Red_Button, 582, 84);
            Cross_Speed = 3.4f;

        }
        if (Cross_On == 0) {

            batch.draw(Red_Button, 654, 84);
            Cross_Speed = 5f;

        }

        if (Cross_On == 2) {
            batch.draw(Red_Button, 728, 84);
            Cross_Speed = 7f;

        }
        /******BOMB BLASTS ON START SCREEN HERE **/
        if (Start_Blasts > 150) {
            // Random blasts begin after 150 title frames. Each side counts up, picks a spot when
            // its counter is 1, and plays its blast once the counter passes its random delay.
            if (Intro_Bomb_time == 1) {
                Bomb_PositionX = MathUtils.random(50, 390);
                BombPositionY = MathUtils.random(200, 430);
            }
            if (Intro_Bomb_time > Random_Bang_Time) {
                BombBlasts(delta);
            }
            if (Intro_Bomb_time2 == 1) {
                Bomb_PositionX2 = MathUtils.random(410, 750);
                BombPositionY2 = MathUtils.random(200, 430);
            }
            if (Intro_Bomb_time2 > Random_Bang_Time2) {
                BombBlasts2(delta);
            }
            Intro_Bomb_time++;
            Intro_Bomb_time2++;
        }

        // Start_Blasts keeps counting past 150, so blasts continue for the whole visit.
        Start_Blasts++;

        batch.draw(Text, 132, 50);
    }

    /**
     * Draws exactly the two entries added in Init.
     */
    private void DrawTheUfosSplashScreen() {
        for (int i = 0; i < 2; i++) {
            ArrayOfUfoSplash.get(i).Draw(batch);
        }
    }

    /**
     * Right-hand title blast: the sound plays once, then the animation frame for AnimationTime2 is
     * drawn.
     */
    private void BombBlasts2(float Delta) {
        if (SoundBlast2 == 0) {
            SoundBlast2 = 1;
            Assets.instance.Sounds.Explosion2.play(0.2f);
        }
        TextureRegion reg;
        reg = (TextureRegion) TheBangAnimation2.getKeyFrame(AnimationTime2, false);
        // The frame is drawn 40x40 and scaled 5 times about the point (25, 25), so it covers
        // 200x200 units around the chosen spot. The region values pick the frame out of its
        // texture.
        batch.draw(reg.getTexture(), Bomb_PositionX2, BombPositionY2, 25, 25, 40, 40, 5, 5, 0, reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(), reg.getRegionHeight(), false, false);
        AnimationTime2 += Delta;
        // TheBangAnimation and TheBangAnimation2 are the same object, so either one can report
        // when the frames are done. At the end the counter and clock are zeroed, so the next frame
        // (counter 1) picks a new spot, followed by a new delay of 0 to 120 frames.
        if (TheBangAnimation.isAnimationFinished(AnimationTime2)) {
            Intro_Bomb_time2 = 0;
            AnimationTime2 = 0;
            Random_Bang_Time2 = MathUtils.random(120);
            SoundBlast2 = 0;
        }
    }

    /**
     * Left-hand title blast, the same as BombBlasts2 but with its own clock and sound latch, and a
     * new delay of 0 to 130 frames.
     */
    private void BombBlasts(float Delta) {
        if (SoundBlast == 0) {
            SoundBlast = 1;
            Assets.instance.Sounds.Explosion1.play(0.2f);
        }
        TextureRegion reg;
        reg = (TextureRegion) TheBangAnimation.getKeyFrame(AnimationTime, false);
        batch.draw(reg.getTexture(), Bomb_PositionX, BombPositionY, 25, 25, 40, 40, 5, 5, 0, reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(), reg.getRegionHeight(), false, false);
        AnimationTime += Delta;
        if (TheBangAnimation.isAnimationFinished(AnimationTime)) {
            Intro_Bomb_time = 0;
            AnimationTime = 0;
            Random_Bang_Time = MathUtils.random(130);
            SoundBlast = 0;
        }
    }

    private void FrontScreenSmoke(float Delta) {
        TextureRegion reg;
        reg = (TextureRegion) TheSmokeAnimation.getKeyFrame(SmokeTime, false);
        batch.draw(reg.getTexture(), 150, 80, 25, 30, 50, 60, 3, 5, 0, reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(), reg.getRegionHeight(), false, false);
        SmokeTime += Delta;
    }

    private void FrontScreenSmokeTwo(float Delta) {
        TextureRegion reg;
        reg = (TextureRegion) TheSmokeAnimation2.getKeyFrame(SmokeTime2, false);
        batch.draw(reg.getTexture(), 590, 80, 25, 30, 50, 60, 3, 5.7f, 0, reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(), reg.getRegionHeight(), false, false);
        SmokeTime2 += Delta;
    }

    /*************************DRAW FIRE BUTTONS*******************************************/
    private void DrawFireButtons() {
        // The 60x60 fire image is scaled 1.2 about its centre (30, 30), so it draws 72 units
        // square centred at (760, 40), inside the bottom-right touch area that touchDown treats as
        // fire.
        batch.draw(Assets.instance.TheTextures.Fire, 730, 10, 30, 30, 60, 60, 1.2f, 1.2f, 0);
    }

    private void DrawCross() {
        /** THE CROSS IMAGE IS OFFSET BY 30 SO ITS CENTRE SITS ON THE POSITION **/
        batch.draw(Assets.instance.TheTextures.Cross, Cross_Position.x - 30, Cross_Position.y - 30);
        // The green cross is drawn over the plain one while the cross is in the lower-left corner
        // (x below 120, y below 170) or the lower-right corner (x above 740, y below 190).
        if (Cross_Position.x < 120) {
            if (Cross_Position.y < 170) {

                batch.draw(Assets.instance.TheTextures.Cross_Green, Cross_Position.x - 30, Cross_Position.y - 30);
            }
        }
        if (Cross_Position.x > 740) {
            if (Cross_Position.y < 190) {
                batch.draw(Assets.instance.TheTextures.Cross_Green, Cross_Position.x - 30, Cross_Position.y - 30);

            }
        }
        /** MOVE THE CROSS WITH THE JOYSTICK, KEEPING IT ON SCREEN **/
        if (Cross_Position.x < 795) {
            // Each axis moves only toward an open side: right while x < 795, left while x > 0, up
            // while y < 400, down while y > 80. The knob percent runs from -1 to 1, so at speed 5
            // the cross moves up to 5 units a frame. Because the test comes before the step, it
            // can pass a limit by up to one step.
            if (touchpad.getKnobX() > JoyStickX) {
                Cross_Position.x = Cross_Position.x + touchpad.getKnobPercentX() * Cross_Speed;
            }

        }
        if (Cross_Position.x > 0) {
            if (touchpad.getKnobX() < JoyStickX) {
                Cross_Position.x = Cross_Position.x + touchpad.getKnobPercentX() * Cross_Speed;
            }

        }
        if (Cross_Position.y < 400) {
            if (touchpad.getKnobY() > JoyStickY) {
                Cross_Position.y = (Cross_Position.y + touchpad.getKnobPercentY() * Cross_Speed);
            }

        }
        if (Cross_Position.y > 80) {
            if (touchpad.getKnobY() < JoyStickY) {
                Cross_Position.y = (Cross_Position.y + touchpad.getKnobPercentY() * Cross_Speed);
            }

        }
    }

    /**
     * Uses the cached size, so an Alien added without UfoLevelStuff or MakeTheUfos afterwards
     * would not be drawn.
     */
    private void DrawTheUfos(float delta) {
        for (int j = 0; j < (The_Ufo_Array_Size); j++) {
            Array_Of_Ufos.get(j).Draw(batch);
        }
    }

    private void DrawTheBases(float delta) {
        for (int j = 0; j < (TheBasesSize); j++) {
            ArrayOfBases.get(j).Draw(batch, delta);
        }
    }

    /**
     * Every missile is drawn with the same angle, the last one CalculateAngleForCannon computed.
     */
    private void DrawTheMissiles(float delta) {
        for (int i = 0; i < (TheMissilesSize); i++) {
            ArrayOfMissiles.get(i).Draw(batch, angleInDegrees, delta);
        }
    }

    private void DrawTheBombs(float delta) {
        for (int i = 0; i < (TheBombsSize); i++) {
            ArrayOfBombs.get(i).Draw(batch, delta);
        }
    }

    private void DrawTheBuildings(float delta) {
        for (int i = 0; i < (TheBuildingsSize); i++) {
            ArrayOfBuildings.get(i).Draw(batch, delta);
        }
    }

    /** SCROLL THE BACKGROUND UP, THEN START THE WAVE **/
    private void BackGround() {
        // Draws at Back_Ground_Y, which slides the background up from below at the start of a
        // game.
        batch.draw(Background, 0, Back_Ground_Y);
        // The step of 4 divides 480 exactly, so the value lands on 0 and the scroll stops there. A
        // step that did not divide 480 would pass 0 and never stop.
        if (Back_Ground_Y != 0) {
            Back_Ground_Y = Back_Ground_Y + 4;
        }
        // Once the background is in place, every base is told to show its bar and every Alien has
        // Back_Ground_Is_Up set, once per game.
        if (Back_Ground_Y == 0 && Just_On_Time == 0) {
            Just_On_Time = 1;
            int i;
            /*******************TELLS THE BASES TO POP UP ***********************************************/
            for (i = 0; i < TheBasesSize; i++) {
                ArrayOfBases.get(i).Draw_TheBar = true;

            }

/**THIS TELLS THE UFOS TO DROP**/
            for (i = 0; i < (The_Ufo_Array_Size); i++) {
                Array_Of_Ufos.get(i).Back_Ground_Is_Up = true;

            }
        }
    }

    private void Hills() {
        batch.draw(Hills, 0, -10);
    }

    private void SkyLine() {
        batch.draw(Sky_Line, 0, -10);
        // The hint is drawn until ActivateOff is set by the first gun-area touch.
        if (!ActivateOff) {
            batch.draw(Touch_To_Activate, 61, 68);
        }
    }

    private void DrawClouds() {
        batch.draw(Clouds, 0, 320);
        // Clouds2 is drawn for the single frame when Cloud_Time equals the target. The next frame
        // resets the counter, plays thunder and picks a new target of 300 to 2000 frames.
        if (Cloud_Time == RandomTime_ForClouds) {
            batch.draw(Clouds2, 0, 320);

        }
        if (Cloud_Time > RandomTime_ForClouds) {
            Cloud_Time = 0;
				/*****************LIGHTNING FLASH PLAY SOUND HERE **********************/
            Assets.instance.Sounds.Thunder.play(1);
            RandomTime_ForClouds = MathUtils.random(300, 2000);
        }
        Cloud_Time++;
    }

    /**
     * Every case from 0 to 29 does the same thing for its own index. A launch needs that missile
     * to be not moving and CheckWhichBase to find a gun; otherwise Fire stays set and the same
     * missile is tried next frame. At 30 the index wraps to 0 without a launch on that frame.
     */
    private void CheckForFire() {
        if (Fire) {
            switch (Fire_Number) {
                case 0:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 1:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 2:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 3:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 4:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 5:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 6:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 7:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 8:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 9:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 10:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 11:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 12:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 13:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 14:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 15:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 16:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 17:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 18:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 19:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 20:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 21:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 22:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 23:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 24:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 25:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 26:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 27:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 28:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 29:
                    if (!ArrayOfMissiles.get(Fire_Number).Im_Moveing) {
                        if (CheckWhichBase()) {
                            ArrayOfMissiles.get(Fire_Number).Fire = true;
                            FingerDownDistance();
                            Fire_Number++;
                            Fire = false;
                        }
                    }
                    break;
                case 30: // START AGAIN FROM THE FIRST MISSILE
                    Fire_Number = 0;
                    break;
                default:
                    break;
            }
        }
    }

    /** PUT THE MISSILE ON THE FIRST ACTIVE GUN THAT STILL HAS AMMO **/
    private boolean CheckWhichBase() {

        // Bases are tried in order 0, 1, 2, and the first that is active and has not lost its gun
        // is used. touchDown makes only one base active at a time, and GameOver turns all of them
        // off. The missile starts one unit right of the base position, and HowManyMissiles is
        // called on that base.
        if (ArrayOfBases.get(0).Im_Active && !ArrayOfBases.get(0).Gun_Gone) {
            ArrayOfMissiles.get(Fire_Number).position.x = (ArrayOfBases.get(0).position.x + 1);
            ArrayOfMissiles.get(Fire_Number).position.y = ArrayOfBases.get(0).position.y;
            ArrayOfBases.get(0).HowManyMissiles();
            return true;
        } else if (ArrayOfBases.get(1).Im_Active && !ArrayOfBases.get(1).Gun_Gone) {
            ArrayOfMissiles.get(Fire_Number).position.x = (ArrayOfBases.get(1).position.x + 1);
            ArrayOfMissiles.get(Fire_Number).position.y = ArrayOfBases.get(1).position.y;
            ArrayOfBases.get(1).HowManyMissiles();
            return true;
        } else if (ArrayOfBases.get(2).Im_Active && !ArrayOfBases.get(2).Gun_Gone) {
            ArrayOfMissiles.get(Fire_Number).position.x = ArrayOfBases.get(2).position.x + 1;
            ArrayOfMissiles.get(Fire_Number).position.y = ArrayOfBases.get(2).position.y;
            ArrayOfBases.get(2).HowManyMissiles();
            return true;
        }
        return false;
    }

    /**
     * The same test as CheckWhichBase without moving a missile, so touchDown and touchUp can ask
     * it freely.
     */
    private boolean ActiveGunHasAmmo() {
        if (ArrayOfBases.get(0).Im_Active && !ArrayOfBases.get(0).Gun_Gone) {
            return true;
        } else if (ArrayOfBases.get(1).Im_Active && !ArrayOfBases.get(1).Gun_Gone) {
            return true;
        }
        return ArrayOfBases.get(2).Im_Active && !ArrayOfBases.get(2).Gun_Gone;
    }

    /**
     * Must run after CheckWhichBase and before Fire_Number is raised, so the target goes to the
     * missile just launched.
     */
    private void FingerDownDistance() {
		/** THE MISSILE FLIES TO WHERE THE CROSS IS **/
        ArrayOfMissiles.get(Fire_Number).FingerDown.x = Cross_Position.x;
        ArrayOfMissiles.get(Fire_Number).FingerDown.y = Cross_Position.y;
    }

    private void GetTouchPosition() {
        // Input coordinates are pixels with y growing downward; unproject turns them into the
        // camera's 800x480 space with y upward.
        touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        // convert the touch to world coordinates
        camera.unproject(touchPos);
        CalculateAngleForCannon();
    }

	/* POINT THE ACTIVE CANNON AT THE CROSS */
    private void CalculateAngleForCannon() {
        // Only the active base is turned. atan2 gives degrees counter-clockwise from the +x axis.
        // Example: base at (390, 0) and cross at (397, 100): deltaX is 397 - 7 - 390 = 0 and
        // deltaY is 100, so the angle is 90, straight up.
        for (int i = 0; i < (TheBasesSize); i++) {
            if (ArrayOfBases.get(i).Im_Active) {
                deltaY = (Cross_Position.y) - (ArrayOfBases.get(i).position.y);
                deltaX = (Cross_Position.x - 7) - (ArrayOfBases.get(i).position.x);

				/** THE 7 COMPENSATES FOR THE ROTATION CENTRE OF THE CANNON **/
                angleInDegrees = (MathUtils.atan2(deltaY, deltaX) * 180.0f / MathUtils.PI);
                ArrayOfBases.get(i).rotation = angleInDegrees;
                if (ArrayOfBases.get(i).Im_Active) {
                    // DistanceForLazor is the death ray's reach, tested in DettectionForPolys;
                    // LazorPosition is the cross position.
                    ArrayOfBases.get(i).DistanceForLazor = ArrayOfBases.get(i).position.dst(Cross_Position);
                    ArrayOfBases.get(i).LazorPosition.x = Cross_Position.x;
                    ArrayOfBases.get(i).LazorPosition.y = Cross_Position.y;

                }
            }
        }
    }

    /**
     * Each falling large bomb is turned by its offset from the top centre of its target building.
     * Example: building at x 290, y -5, width 40, height 100, and bomb at (300, 300): deltaY is
     * 300 + 5 - 100 = 205 and deltaX is 310 - 310 = 0, so the angle is 90.
     */
    private void CalculateAngleFromBuildingToBomb() {
        for (int i = 0; i < (TheBombsSize); i++) {
            if (ArrayOfBombs.get(i).Drop_Bomb) {
                // IsBuildingThere moves a bomb on from a gone target, so it is asked once a frame.
                int Target = IsBuildingThere(ArrayOfBombs.get(i).RandomBuilding, ArrayOfBombs.get(i));
                deltaYForBuildings = (ArrayOfBombs.get(i).position.y) - (ArrayOfBuildings.get(Target).position.y) - (ArrayOfBuildings.get(Target).Height);
                deltaXForBuildings = (ArrayOfBombs.get(i).position.x + 10) - (ArrayOfBuildings.get(Target).position.x + ArrayOfBuildings.get(Target).Width / 2);
                angleInDegreesForBuildings = (MathUtils.atan2(deltaYForBuildings, deltaXForBuildings) * 180.0f / MathUtils.PI);
                ArrayOfBombs.get(i).rotation = angleInDegreesForBuildings;
            }
        }
    }

    /** RETURNS THE TARGET BUILDING, MOVING TO THE NEXT ONE IF IT IS GONE **/
    private int IsBuildingThere(int AreYouThere, Bombs Bomb) {
        // Returns the bomb's own target while that building still has Hits. If it has none and the
        // bomb is above y 200, BombTrys goes up and the target moves to the next index, wrapping
        // past the last building to 0. Example: with 12 buildings and target 11 gone, a bomb at y
        // 300 is moved to target 0.
        int ImHere = 0;

        if (ArrayOfBuildings.get(AreYouThere).Hits > 0) {
            ImHere = AreYouThere;
        }
        // When the target is gone and the bomb is below y 200, BombTrys is set past the building
        // count, the target is kept, and 0 is returned. At exactly y 200 only the 0 is returned.
        if (Bomb.position.y < 200) {
            if (ArrayOfBuildings.get(AreYouThere).Hits == 0) {
                Bomb.BombTrys = TheBuildingsSize + 1;
            }
        }

        if (ArrayOfBuildings.get(AreYouThere).Hits == 0 && Bomb.position.y > 200) {
            Bomb.BombTrys++;
            if (AreYouThere < TheBuildingsSize) {
                ImHere = AreYouThere + 1;
            }
            if (ImHere == TheBuildingsSize) {
                ImHere = 0;

            }
            Bomb.RandomBuilding = ImHere;
        }
        return ImHere;
    }

    /** MAKE THE OBJECTS FOR A NEW GAME **/
    private void MakeTheUfos() {
        // Two Alien objects take bombs 0-9 and 10-19, so MakeBombs must have run first; the last
        // argument is 2 on the first wave.
        Array_Of_Ufos.add(new Alien(new Vector2(180, 440), ArrayOfBombs.get(0), ArrayOfBombs.get(1), ArrayOfBombs.get(2), ArrayOfBombs.get(3),
                ArrayOfBombs.get(4), ArrayOfBombs.get(5), ArrayOfBombs.get(6), ArrayOfBombs.get(7), ArrayOfBombs.get(8), ArrayOfBombs.get(9),2));
        Array_Of_Ufos.add(new Alien(new Vector2(610, 400), ArrayOfBombs.get(10), ArrayOfBombs.get(11), ArrayOfBombs.get(12), ArrayOfBombs.get(13),
                ArrayOfBombs.get(14), ArrayOfBombs.get(15), ArrayOfBombs.get(16), ArrayOfBombs.get(17), ArrayOfBombs.get(18), ArrayOfBombs.get(19),2));
        The_Ufo_Array_Size = Array_Of_Ufos.size();
        Bombs_All_Done = 12;
    }

    /**
     * Left, middle and right bases in that index order. touchDown, CheckWhichBase and GameOver
     * index 0, 1 and 2 directly.
     */
    private void MakeBases() {
        ArrayOfBases.add(new Base(new Vector2(15, 135), false, 0));
        ArrayOfBases.add(new Base(new Vector2(390, 0), false, 30));
        ArrayOfBases.add(new Base(new Vector2(767, 135), false, 60));
        TheBasesSize = ArrayOfBases.size();
    }

    /**
     * Thirty missiles parked at (0, -100), below the view; the count matches CheckForFire's cases
     * 0 to 29.
     */
    private void MakeMissiles() {
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        ArrayOfMissiles.add(new Missile(new Vector2(0, -100)));
        TheMissilesSize = ArrayOfMissiles.size();
    }

    private void MakeBuildings() {
        // Twelve buildings.
        ArrayOfBuildings.add(new Buildings(new Vector2(100, -5), 8, true, 5, 2, 12));
        ArrayOfBuildings.add(new Buildings(new Vector2(160, -5), 6, false, 0, 1, 0));
        ArrayOfBuildings.add(new Buildings(new Vector2(210, -5), 10, false, 0, 1, 0));
        ArrayOfBuildings.add(new Buildings(new Vector2(250, -5), 5, false, 0, 1, 0));
        ArrayOfBuildings.add(new Buildings(new Vector2(290, -5), 11, true, -20, 1, 0));
        ArrayOfBuildings.add(new Buildings(new Vector2(340, -5), 1, false, 0, 1, 0));
        ArrayOfBuildings.add(new Buildings(new Vector2(420, -5), 2, false, 20, 1, 0));
        ArrayOfBuildings.add(new Buildings(new Vector2(470, -5), 3, false, 0, 1, 0));
        ArrayOfBuildings.add(new Buildings(new Vector2(530, -5), 4, false, 0, 1, 0));
        ArrayOfBuildings.add(new Buildings(new Vector2(580, -5), 7, true, 30, 2, 0));
        ArrayOfBuildings.add(new Buildings(new Vector2(630, -5), 9, false, 0, 1, 0));
        ArrayOfBuildings.add(new Buildings(new Vector2(680, -5), 5, false, 0, 1, 0));
        // TheBuildingsSize feeds the game-over and all-gone tests in render and the wrap point in
        // IsBuildingThere.
        TheBuildingsSize = ArrayOfBuildings.size();
    }

    private void MakeBombsDectection(int How_Many) {
        for (int i = 0; i < How_Many; i++) {
            // Parked at (2000, 200), far to the right of the 800-wide view.
            ArrayOfBombs_Hit_Detection.add(new Bomb_Hit_Dectetion(new Vector2(2000, 200)));
        }
        The_Bombs_Hit_Detection_Size = ArrayOfBombs_Hit_Detection.size();
    }

    /** EVERY LARGE BOMB CARRIES TWO SMALL BOMBS, EACH WITH ITS OWN HIT DETECTION **/
    private void MakeBombs(int How_Many) {
        // First, How_Many small bombs get detection objects 0 to How_Many-1. Then How_Many/2 large
        // bombs each get the next detection object and small bombs 2i and 2i+1. Example with 110:
        // large bomb 0 gets detection 110 and small bombs 0 and 1, and large bomb 54 gets
        // detection 164 and small bombs 108 and 109. The detection list therefore needs at least
        // How_Many + How_Many/2 entries.
        int Size = 0;
        int Bomb_Detection_Size = 0;
        int i;
        for (i = 0; i < How_Many; i++) {
            ArrayOfSmallBombs.add(new SmallBombs(new Vector2(-1000, 0), ArrayOfBombs_Hit_Detection.get(Bomb_Detection_Size)));
            Bomb_Detection_Size++;
        }
        int Amount_Of_Large_Bombs = How_Many / 2;
        for (i = 0; i < Amount_Of_Large_Bombs; i++) {
            // This inner loop runs once per large bomb, and Size advances by 2, so no two large
            // bombs share a small bomb.
            for (int j = Size; j < Size + 1; j++) {
                ArrayOfBombs.add(new Bombs(new Vector2(-300, 380), ArrayOfBombs_Hit_Detection.get(Bomb_Detection_Size),
                        ArrayOfSmallBombs.get(j), ArrayOfSmallBombs.get(j + 1)));
                Bomb_Detection_Size++;
            }
            Size += 2;
        }
        TheBombsSize = ArrayOfBombs.size();
        TheSmallBombSize = ArrayOfSmallBombs.size();
        MathUtils.random(6);
    }

    /**
     * Factors from the 800x480 layout to the real screen, used by the touch tests and by Init.
     * Example: 1920x1080 gives 2.4 and 2.25.
     */
    @Override
    public void resize(int width, int height) {
        screenScalingX = width / 800.0;
        screenScalingY = height / 480.0;
    }

    /**
     * Touch coordinates are raw pixels with y measured down from the top, so each area is a layout
     * rectangle multiplied by the scale factors, with y counted from the top. Example: the start
     * button at layout y 370-430 from the top is world y 50-110 from the bottom.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (Game_Over) {
            if (Start_Screen) {
                /** START BUTTON **/
                if (screenX > 300 * screenScalingX && screenX < 470 * screenScalingX
                        && screenY > 370 * screenScalingY && screenY < 430 * screenScalingY) {
                    // The Start button begins the get-ready countdown and hides the title; the
                    // game itself starts when GetReady calls Start.
                    Assets.instance.Sounds.Click.play(1);
                    Reset();
                    Start_Screen = false;
                }
                /** SIGN IN BUTTON **/
                if (screenX > 200 * screenScalingX && screenX < 580 * screenScalingX
                        && screenY > 160 * screenScalingY && screenY < 235 * screenScalingY) {
                    // Sign-in also submits the current Score, which still holds the last game's
                    // total until Start zeroes it.
                    Assets.instance.Sounds.Click.play(1);
                    TheAdds.signIn();
                    TheAdds.submitScore(Score);
                }
                /** HELP BUTTON **/
                if (screenX > 320 * screenScalingX && screenX < 447 * screenScalingX
                        && screenY > 280 * screenScalingY && screenY < 330 * screenScalingY) {
                    // The help button hides the title and shows the help image in its place.
                    if (Start_Screen) {
                        Assets.instance.Sounds.Click.play(1);
                    }
                    Help_Screen = true;
                    Start_Screen = false;
                }
                /** CROSS SPEED BUTTONS **/
                if (screenX > 570 * screenScalingX && screenX < 630 * screenScalingX
                        && screenY > 350 * screenScalingY && screenY < 450 * screenScalingY) {
                    Assets.instance.Sounds.Click.play(1);
                    // Each speed button saves its option at once, so the choice survives restarts;
                    // StartScreen applies it on the next frame.
                    Cross_Speed_Button.putInteger("button", 1);
                    Cross_Speed_Button.flush();
                    Cross_On = 1;
                }
                if (screenX > 650 * screenScalingX && screenX < 700 * screenScalingX
                        && screenY > 350 * screenScalingY && screenY < 450 * screenScalingY) {
                    Assets.instance.Sounds.Click.play(1);
                    Cross_Speed_Button.putInteger("button", 0);
                    Cross_Speed_Button.flush();
                    Cross_On = 0;
                }
                if (screenX > 730 * screenScalingX && screenX < 770 * screenScalingX
                        && screenY > 350 * screenScalingY && screenY < 450 * screenScalingY) {
                    Assets.instance.Sounds.Click.play(1);
                    Cross_Speed_Button.putInteger("button", 2);
                    Cross_Speed_Button.flush();
                    Cross_On = 2;
                }
            }
            /** BACK FROM THE HELP SCREEN **/
            if (Help_Screen && screenX > 10 * screenScalingX && screenX < 150 * screenScalingX
                    && screenY > 400 * screenScalingY && screenY < 480 * screenScalingY) {
                // The back area is tested whenever Help_Screen is set, even though the title block
                // above is skipped then.
                if (Help_Screen) {
                    Assets.instance.Sounds.Click.play(1);
                }
                Help_Screen = false;
                Start_Screen = true;
            }
        }
        // Gun areas select a base only if it has not been hit and its gun is not gone. The
        // selected base becomes the only active one, and Which_Gun follows it.
        if (!Game_Over) {
            /** SELECT THE LEFT GUN **/
            if (!ArrayOfBases.get(0).Base_Hit && screenX > 0 * screenScalingX && screenX < 150 * screenScalingX
                    && screenY > 200 * screenScalingY && screenY < 335 * screenScalingY) {
                // The first touch in this area hides the hint for good, even if this gun cannot be
                // selected.
                if (!ActivateOff) {
                    ActivateOff = true;
                    prefs.putBoolean("actoff", true);
                    prefs.flush();
                }
                if (!ArrayOfBases.get(0).Gun_Gone) {
                    ArrayOfBases.get(0).Im_Active = true;
                    ArrayOfBases.get(1).Im_Active = false;
                    ArrayOfBases.get(2).Im_Active = false;
                    Assets.instance.Sounds.Gun_Acvtive.play(1);
                    TouchDown = true;
                    Which_Gun = 0;
                }
            }
            /** SELECT THE MIDDLE GUN **/
            if (!ArrayOfBases.get(1).Base_Hit && screenX > 300 * screenScalingX && screenX < 500 * screenScalingX
                    && screenY > 200 * screenScalingY && screenY < 480 * screenScalingY) {
                if (!ActivateOff) {
                    ActivateOff = true;
                    prefs.putBoolean("actoff", true);
                    prefs.flush();
                }
                if (!ArrayOfBases.get(1).Gun_Gone) {
                    ArrayOfBases.get(0).Im_Active = false;
                    ArrayOfBases.get(1).Im_Active = true;
                    ArrayOfBases.get(2).Im_Active = false;
                    TouchDown = true;
                    Which_Gun = 1;
                    Assets.instance.Sounds.Gun_Acvtive.play(1);
                }
            }
            /** SELECT THE RIGHT GUN **/
            if (!ArrayOfBases.get(2).Base_Hit && screenX > 700 * screenScalingX && screenX < 800 * screenScalingX
                    && screenY > 200 * screenScalingY && screenY < 348 * screenScalingY
                    && !ArrayOfBases.get(2).Gun_Gone) {
                if (!ActivateOff) {
                    ActivateOff = true;
                    prefs.putBoolean("actoff", true);
                    prefs.flush();
                }
                ArrayOfBases.get(0).Im_Active = false;
                ArrayOfBases.get(1).Im_Active = false;
                ArrayOfBases.get(2).Im_Active = true;
                TouchDown = true;
                Which_Gun = 2;
                Assets.instance.Sounds.Gun_Acvtive.play(1);
            }
            /** FIRE BUTTON **/
            if (!Go_Partical_Beam) {
                // Fire area: layout x 650-800 and the bottom 100 units of the screen. With ammo it
                // sets Fire for CheckForFire; without ammo it plays the empty sound.
                if (screenX > 650 * screenScalingX && screenX < 800 * screenScalingX
                        && screenY > 380 * screenScalingY && screenY < 480 * screenScalingY && ActiveGunHasAmmo()) {
                    Fire = true;
                }
                if (screenX > 650 * screenScalingX && screenX < 800 * screenScalingX
                        && screenY > 380 * screenScalingY && screenY < 480 * screenScalingY && !ActiveGunHasAmmo()) {
                    Assets.instance.Sounds.Gun_Empty.play(0.8f);
                }
            }
            // While the beam is on, holding the fire area keeps Partical_Beam_Fire set until
            // touchUp clears it.
            if (Go_Partical_Beam && screenX > 650 * screenScalingX && screenX < 800 * screenScalingX
                    && screenY > 380 * screenScalingY && screenY < 480 * screenScalingY) {
                Partical_Beam_Fire = true;
            }
        }
        // Returning false passes the touch on to the Touchpad stage.
        return false;
    }

    /** THE DEATH RAY ONLY LASTS A SHORT TIME **/
    private void DeathRayTimer() {
        // The beam ends on the frame the counter passes 380, and the counter then restarts from 0
        // for the next pickup.
        if (Partical_Beam_Timer > 380) {
            Go_Partical_Beam = false;
            Partical_Beam_Fire = false;
            Partical_Beam_Timer = 0;
        }
        Partical_Beam_Timer++;
    }

    /**
     * Lifting anywhere during play clears TouchDown. Lifting in the fire area while a gun has ammo
     * drops a pending Fire, and lifting there with the beam on ends beam firing. A finger that
     * slides off the area before lifting leaves these flags set.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (!Game_Over) {
            TouchDown = false;
            if (screenX > 650 * screenScalingX && screenX < 800 * screenScalingX && screenY > 380 * screenScalingY
                    && screenY < 480 * screenScalingY && ActiveGunHasAmmo()) {
                Fire = false;
            }
            if (Go_Partical_Beam && screenX > 650 * screenScalingX && screenX < 800 * screenScalingX
                    && screenY > 380 * screenScalingY && screenY < 480 * screenScalingY) {
                Partical_Beam_Fire = false;
            }
        }
        return false;
    }

    /**
     * The remaining InputProcessor methods handle nothing and return false.
     */
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    private void drawTheParticalBeamDetection() {
        for (int i = 0; i < TheBasesSize; i++) {
        }
    }

}
