/*
 * Models one player gun base. Each frame, Draw renders its barrel, base, ammo bar, beam and
 * flashes from flags set here and elsewhere, and plays one-shot sounds guarded by 0/1 latch
 * fields. HowManyMissiles spends ammo until the gun runs dry, ReArm refills it and may start a
 * pink or green flash, and Reset restores the base after it has been blown up. Once Base_Hit is
 * set, Draw deactivates the base, parks it off screen and plays an explosion and smoke at its
 * saved spot. State is shared through static fields of Start and Missile, and timers count Draw
 * calls while animations advance by delta seconds.
 */
package com.jalvofen.bomberblitz.android;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Base {

    /**
     * Four corners as x,y pairs, filled in by the constructor before the Polygon is built.
     */
    float [] vertices = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
    Polygon ThePolygon;

    /**
     * Beam length in pixels, used as the drawn height of the beam and the beam rectangle; this
     * class never changes it from 0.
     */
    float DistanceForLazor = 0;
    /**
     * Copied once when the field is set up, so it holds 0 and does not follow later changes to
     * DistanceForLazor.
     */
    float Lazor_Height = DistanceForLazor;

    /**
     * The constructor keeps the caller's Vector2 itself, so moving it here, as Bomb_Hit_Bang does,
     * moves the caller's vector too.
     */
    Vector2 position;
    /**
     * Centre for the beam-end flare; it starts at 0,0 and this class does not move it.
     */
    Vector2 LazorPosition;

    Texture PolyColour;

    /**
     * Starts false, so the ammo bar stays hidden until ReArm or Reset turns it on.
     */
    boolean Draw_TheBar;

    /**
     * Number of BonusPoints calls to wait before the bonus appears.
     */
    int Bonus_Delay;

    float Width;
    float Height;
    float Base_Width;
    float Base_Height;

    boolean Base_Hit;

    /**
     * Animation clocks in seconds, each advanced by delta only on frames where its effect is
     * drawn.
     */
    float Animation_For_Bonus;
    float AnimationTime;
    float AnimationTimeSmoke;
    float LazorAnimationTime;
    private float LazorEndAnimationTime;

    /**
     * Degrees; every draw and the beam polygon use rotation - 90, so the default 90 means no
     * rotation.
     */
    float rotation = 90;

    Rectangle Base_Rect;
    Rectangle Partical_Beam_Rect;

    boolean Im_Active ;

    Animation TheBangAnimation;
    Animation Bonus_Animation;
    Animation SmokeAnimation;
    Animation LazorAnimation;
    Animation LazorEndAnimation;

    StringBuilder Missile_Left = new StringBuilder();

    /**
     * Bar_Width shrinks with each missile and goes back to 27 on every refill.
     */
    float Bar_Width = 27f;
    float Bar_Height = 6f;

    /**
     * Bonus_Timer counts BonusPoints calls; One_Time_For_Bonus latches so the score is added only
     * once per bonus.
     */
    private int Bonus_Timer;
    private int One_Time_For_Bonus;

    /**
     * Spot the base stood on when hit, kept because position.x is then pushed to -2000.
     */
    private float OldX;
    private float OldY;

    private boolean DrawSmoke;

    /**
     * 20 missiles on a 27-pixel bar make How_Much_Bar_To_Take_Off 27 / 20 = 1.35 per missile.
     */
    private int How_Many_Missiles = 20;
    float How_Much_Bar_To_Take_Off;

    /**
     * Sound latches: 0 means the sound may play, 1 means it already has.
     */
    private int Sound_Gone;
    private int Sound2;
    private int Sound;
    private int Bonus_Sound;

    /**
     * 1 flashes pink and 2 flashes green in FlashingColour.
     */
    private int WhatColour = 1;

    private boolean ReArm = false;

    /**
     * Frame counter for the rearm flash cycle, wrapped at 39.
     */
    private int Colour_Time;

    /**
     * Set when the gun runs dry; this class never clears it.
     */
    boolean AllGone;
    boolean I_have_Power_Up;
    boolean Run_Bonus;
    private int ReArm_Count_For_Pink;
    private int ReArm_Count_For_Green;
    private int Static_Sound;
    private int Colour_Time_Lazor;

    /**
     * Gun_Gone means no missiles are left; Wait_Time then counts frames until Gun_Is_Out, and
     * Just_Once makes the Start.Gun_Gone count happen once.
     */
    boolean Gun_Gone;
    private boolean Gun_Is_Out;
    private int Wait_Time;
    private int Just_Once;

    public Base(Vector2 position, boolean Active, int delay){

        Bonus_Delay = delay;

        this.position = position;

        LazorPosition = new Vector2();

        Im_Active = Active;

        Base_Rect = new Rectangle();

        Partical_Beam_Rect = new Rectangle();

        Width = Assets.instance.TheTextures.Gun_Barrel.getRegionWidth();
        Height = Assets.instance.TheTextures.Gun_Barrel.getRegionHeight();

        Base_Width = Assets.instance.TheTextures.Gun_Base.getRegionWidth();
        Base_Height = Assets.instance.TheTextures.Gun_Base.getRegionHeight();

        // The hit box is half the base texture in each direction, matching the base drawn at 0.5
        // scale.
        Base_Rect.width = Base_Width /2;
        Base_Rect.height = Base_Height /2;

        Partical_Beam_Rect.width = Width;
        Partical_Beam_Rect.height = DistanceForLazor;

        TheBangAnimation = Assets.instance.TheBuildingExplosionTwo.Explosion;
        SmokeAnimation = Assets.instance.TheSmokeTwo.Smoke;

        LazorAnimation = Assets.instance.Red_Lazor.The_Lazor;
        LazorEndAnimation = Assets.instance.TheLazorEnd.The_Lazor_End;

        // Refills restore the same 27 and 20, so this step stays 1.35.
        How_Much_Bar_To_Take_Off = Bar_Width/ How_Many_Missiles;

        // Beam hit area: a 10 x 800 rectangle rising from the barrel
        vertices[0] = 0;
        vertices[1] = 0;

        vertices[2] = 0;
        vertices[3] = 800;

        vertices[4] = 10;
        vertices[5] = 800;

        vertices[6] = 10;
        vertices[7] = 0;

        // The corners are local; getBoundsPoly places and rotates the polygon on each call.
        ThePolygon = new Polygon(vertices);

    }

    public void DrawPoly(PolygonSpriteBatch batch){

    }

    /**
     * Places the beam polygon at the barrel and rotates it around its own lower-left corner; at
     * rotation 90 it covers x+5 to x+15 and y to y+800.
     */
    public Polygon getBoundsPoly(){

        ThePolygon.setPosition(position.x +5, position.y );
        ThePolygon.setOrigin(0,0);
        ThePolygon.setRotation(rotation - 90);

        return ThePolygon;

    }

    /**
     * Draws one frame: out-of-ammo and loss bookkeeping first, then the bonus, then either the
     * normal gun or, once Base_Hit is set, the explosion.
     */
    public void Draw(SpriteBatch batch, float delta){

        // Wait_Time is tested before it grows, so Gun_Is_Out turns on when it reaches 301, on the
        // 302nd frame after the gun ran dry.
        if(Gun_Gone) {

            if (Wait_Time > 300 && Gun_Gone == true) {

                Gun_Is_Out = true;

            } Wait_Time++;

        } if(Gun_Is_Out || Base_Hit){

            // Counts this base into Start.Gun_Gone once, whether it ran dry or was hit; ReArm and
            // Reset clear the latch.
            if(Just_Once == 0) {

                Start.Gun_Gone++;

                Just_Once = 1;

            }

        }

        // Runs even for a hit base, so the bonus can still show after the gun is lost.
        if(Run_Bonus){

            BonusPoints(batch, delta);

        } if(Base_Hit == false) {

            if(Gun_Gone == false) {

                // The barrel is drawn at half scale and turned about its bottom centre.
                batch.draw(Assets.instance.TheTextures.Gun_Barrel,
                        position.x + 5,
                        position.y,
                        Width / 2,
                        0f,
                        Width,
                        Height,
                        .5f,
                        .5f,
                        rotation - 90);

            } if(Gun_Gone == false) {

                if (Im_Active == false) {

                    batch.draw(Assets.instance.TheTextures.Gun_Base,
                            position.x - 34,
                            position.y - 20,
                            Base_Width / 2,
                            Base_Height / 2,
                            Base_Width,
                            Base_Height,
                            .5f,
                            .5f,
                            0);

                    // Clearing the latch lets the select sound play again the next time the base
                    // turns active.
                    Sound = 0;

                }

                if (Im_Active == true) {

                    // Missile.Big_Bomb is static, so each active base drawn overwrites it with its
                    // own power-up state.
                    if (I_have_Power_Up == false) {

                        Missile.Big_Bomb = false;

                    }

                    if (I_have_Power_Up == true) {

                        Missile.Big_Bomb = true;

                    }

                    if (Start.Partical_Beam_Fire) {

                        DrawLazor(batch, delta);

                        DrawLazorEnd(batch, delta);

                        // Starting the beam plays the static sound once and uses up any power-up.
                        if(Static_Sound == 0){

                            Assets.instance.Sounds.Static.play(.6f);
                            Static_Sound = 1;

                            Missile.Big_Bomb = false;
                            I_have_Power_Up = false;

                        }

                    }

                    // When the beam stops, the sound stops and the latch resets for the next shot.
                    if(Start.Partical_Beam_Fire == false){

                        Assets.instance.Sounds.Static.stop();
                        Static_Sound = 0;

                    }

                    if (Start.Partical_Beam_Fire == false) {

                        batch.draw(Assets.instance.TheTextures.Gun_Base_Is_Active,
                                position.x - 34,
                                position.y - 20,
                                Base_Width / 2,
                                Base_Height / 2,
                                Base_Width,
                                Base_Height,
                                .5f,
                                .5f,
                                0);

                    }

                    if (Start.Go_Partical_Beam) {

                        // Drawn after the active texture, so the red flash covers it.
                        FlashingForLazor(batch);

                    }

                    if (Sound == 0) {

                        Assets.instance.Sounds.Base_Select.play(.2f);
                        Sound = 1;

                    }

                    if (ReArm == true) {

                        // Drawn last, so the rearm flash covers the active texture.
                        FlashingColour(batch);

                    }


                }

                // The bar shows for both active and inactive bases while the gun has ammo.
                DrawTheBar(batch);

            } if(Gun_Gone == true){

                batch.draw(Assets.instance.TheTextures.Gun_Base,
                        position.x - 34,
                        position.y - 20,
                        Base_Width / 2,
                        Base_Height / 2,
                        Base_Width,
                        Base_Height,
                        .5f,
                        .5f,
                        0);

                // Ran_Out plays once each time the gun empties; ReArm and Reset clear Sound_Gone.
                if(Sound_Gone == 0) {

                    Assets.instance.Sounds.Ran_Out.play(1f);
                    Sound_Gone = 1;
                    AllGone = true;

                }

            }

        } if(Base_Hit){

            Im_Active = false;

            // Bomb_Hit_Bang sets DrawSmoke, so smoke starts on the first hit frame and keeps going
            // until Reset.
            Bomb_Hit_Bang(batch, delta);

            if(DrawSmoke) {

                DrawTheSmoke(batch, delta);

            }

        }

    }

    /**
     * Alternates plain and red base. Counter values below 20 show plain and 20 to 39 show red. At
     * 39 the counter goes back to 0 and the increment makes it 1, so after the first cycle each
     * round is 19 plain frames, then 20 red.
     */
    private void FlashingForLazor(SpriteBatch batch) {

        if(Colour_Time_Lazor < 20) {

            batch.draw(Assets.instance.TheTextures.Gun_Base,
                    position.x - 34,
                    position.y - 20,
                    Base_Width / 2,
                    Base_Height / 2,
                    Base_Width,
                    Base_Height,
                    .5f,
                    .5f,
                    0);

        } if(Colour_Time_Lazor > 19) {

            batch.draw(Assets.instance.TheTextures.Gun_Red,
                    position.x - 34,
                    position.y - 20,
                    Base_Width / 2,
                    Base_Height / 2,
                    Base_Width,
                    Base_Height,
                    .5f,
                    .5f,
                    0);

        } if(Colour_Time_Lazor == 39){

            Colour_Time_Lazor = 0;

        }

        Colour_Time_Lazor++;

    }

    /**
     * Uses the same plain and coloured toggle as FlashingForLazor and counts finished cycles. Pink
     * clears the power-up every frame and stops after 9 cycles, when the count passes 8. Green
     * keeps the power-up during the flash and clears it after 18 cycles.
     */
    private void FlashingColour(SpriteBatch batch) {

        if(WhatColour == 1) {

            Missile.Big_Bomb = false;
            I_have_Power_Up = false;

            if (Colour_Time < 20) {

                batch.draw(Assets.instance.TheTextures.Gun_Base,
                        position.x - 34,
                        position.y - 20,
                        Base_Width / 2,
                        Base_Height / 2,
                        Base_Width,
                        Base_Height,
                        .5f,
                        .5f,
                        0);

            }
            if (Colour_Time > 19) {

                batch.draw(Assets.instance.TheTextures.Gun_Pink,
                        position.x - 34,
                        position.y - 20,
                        Base_Width / 2,
                        Base_Height / 2,
                        Base_Width,
                        Base_Height,
                        .5f,
                        .5f,
                        0);

            }
            if (Colour_Time == 39) {

                Colour_Time = 0;
                // Counts one finished pink cycle each time the counter wraps.
                ReArm_Count_For_Pink++;

            }

            Colour_Time++;

            if(ReArm_Count_For_Pink > 8){

                ReArm = false;

            }

        } if(WhatColour == 2) {


            if (Colour_Time < 20) {

                batch.draw(Assets.instance.TheTextures.Gun_Base,
                        position.x - 34,
                        position.y - 20,
                        Base_Width / 2,
                        Base_Height / 2,
                        Base_Width,
                        Base_Height,
                        .5f,
                        .5f,
                        0);

            }
            if (Colour_Time > 19) {

                batch.draw(Assets.instance.TheTextures.Gun_Green,
                        position.x - 34,
                        position.y - 20,
                        Base_Width / 2,
                        Base_Height / 2,
                        Base_Width,
                        Base_Height,
                        .5f,
                        .5f,
                        0);

            }
            if (Colour_Time == 39) {

                Colour_Time = 0;
                ReArm_Count_For_Green++;

            }

            Colour_Time++;

            if(ReArm_Count_For_Green > 17){

                ReArm = false;

                Missile.Big_Bomb = false;
                I_have_Power_Up = false;

                ReArm_Count_For_Green = 0;

            }

        }

        // Every flash frame refills the gun, so shots fired while flashing do not use up ammo.
        How_Many_Missiles = 20;
        Bar_Width = 27f;

    }

    /**
     * Called once per shot: each of 20 shots takes 1.35 off the 27-pixel bar, bringing it to about
     * 0, and the 20th sets Gun_Gone.
     */
    public void HowManyMissiles(){

        How_Many_Missiles--;

        Bar_Width -= How_Much_Bar_To_Take_Off;

        if(How_Many_Missiles <= 0){

            Gun_Gone = true;

        }

    }

    /**
     * Refills ammo and clears the out-of-ammo state; What_Colour 0 refills without a flash, and
     * Base_Hit is left as it is.
     */
    public void ReArm(int What_Colour){

        Wait_Time = 0;
        Gun_Is_Out = false;
        Just_Once = 0;

        WhatColour = What_Colour;
        How_Many_Missiles = 20;
        Bar_Width = 27f;
        Sound_Gone = 0;
        Gun_Gone = false;
        Draw_TheBar = true;

        if(What_Colour != 0) {

            ReArm = true;

        }

        Colour_Time = 0;
        ReArm_Count_For_Pink = 0;
        ReArm_Count_For_Green = 0;

    }

    /**
     * Drawn at unit scale from position, so its width shows the missiles left.
     */
    private void DrawTheBar(SpriteBatch batch) {

        if(Draw_TheBar) {

            batch.draw(Assets.instance.TheTextures.Gun_Bar,
                    position.x - 2,
                    position.y + 4,
                    Bar_Width / 2,
                    Bar_Height / 2,
                    Bar_Width,
                    Bar_Height,
                    1,
                    1,
                    0f);

        }

    }

    /**
     * Left shift of the missile count text; it drops to 5 once fewer than 10 missiles remain, and
     * Reset puts it back to 13.
     */
    int XoffForMissileLeft = 13;

    /**
     * Draws the Missile_Left text with the shared score font above the base.
     */
    private void DrawTheGunMissilesLeft(SpriteBatch batch){

        if(How_Many_Missiles < 10){

            XoffForMissileLeft = 5;

        }

        Start.The_Score_Font.draw(batch, Missile_Left, position.x - XoffForMissileLeft, position.y + 13f);

    }

    /**
     * Returns the same Rectangle each call, moved to position minus (15, 8), so callers share one
     * object.
     */
    public Rectangle getBounds(){

        Base_Rect.x = position.x - 15;
        Base_Rect.y = position.y - 8;

        return Base_Rect;

    }

    /**
     * Waits until Bonus_Timer passes Bonus_Delay, so with a delay of 30 the bonus starts on the
     * 32nd call. It scores 100 if the gun ran dry, or else 250 drawn in green. It then plays the
     * number animation once and resets its latches and timer.
     */
    public void BonusPoints(SpriteBatch batch, float delta){

        if(Bonus_Timer > Bonus_Delay) {

            if (One_Time_For_Bonus == 0) {

                if(Gun_Gone == true) {

                    Bonus_Animation = Assets.instance.TheNumbers.One_Hundred;

                    if(Bonus_Sound == 0) {

                        Bonus_Sound = 1;

                        Assets.instance.Sounds.Bonus_Left_Gun.play(0.7f);
                        Start.Score = Start.Score + 100;

                    }

                }

                if(Gun_Gone == false) {

                    Bonus_Animation = Assets.instance.TheNumbers.Two_Fifty;

                    if(Bonus_Sound == 0) {

                        Bonus_Sound = 1;
                        Assets.instance.Sounds.Bonus_Left_Gun.play(0.7f);
                        Start.Score = Start.Score + 250;

                    }
                }

                One_Time_For_Bonus = 1;

            }

            TextureRegion reg;

            reg = (TextureRegion) Bonus_Animation.getKeyFrame(Animation_For_Bonus, false);

            // Only the 250 bonus is tinted.
            if(Gun_Gone == false) {

                batch.setColor(Color.GREEN);

            }

            batch.draw(reg.getTexture(),
                    position.x - 8,
                    position.y + 35,
                    25,
                    25,
                    40,
                    40,
                    1.5f,
                    1.5f, 0,
                    reg.getRegionX(),
                    reg.getRegionY(),
                    reg.getRegionWidth(),
                    reg.getRegionHeight(),
                    false, false);

            Animation_For_Bonus += delta;

            // Restores white so later draws in the batch are not tinted.
            batch.setColor(Color.WHITE);

            if (Bonus_Animation.isAnimationFinished(Animation_For_Bonus)) {

                Run_Bonus = false;
                Animation_For_Bonus = 0;

                One_Time_For_Bonus = 0;

                Bonus_Sound=0;

                Bonus_Timer = 0;

            }

        }

        Bonus_Timer++;

    }

    /**
     * Sound2 latches the first call after each Reset. The position is saved before it is moved
     * below; otherwise the saved spot would be -2000.
     */
    private void Bomb_Hit_Bang(SpriteBatch batch, float delta){

        if(Sound2 == 0){

            Sound2 = 1;
            Assets.instance.Sounds.Explosion2.play(1f);
            Assets.instance.Sounds.Static.stop();
            OldX = position.x;
            OldY = position.y;
            // Counted once per hit, guarded by Sound2.
            Start.BasesDead++;

        }

        // Move the destroyed base off screen; the explosion is drawn at the saved spot
        position.x = -2000;

        TextureRegion reg;

        // The animation does not loop, so after its last frame the explosion holds on that frame
        // until Reset sets AnimationTime back to 0.
        reg = (TextureRegion) TheBangAnimation.getKeyFrame(AnimationTime, false);

        // Drawn at the saved spot, because position.x is now -2000.
        batch.draw(reg.getTexture(),
                OldX - Width - 17,
                OldY - 28,
                25,
                25,
                40,
                40,
                4.9f,
                4.9f, 180,
                reg.getRegionX(),
                reg.getRegionY(),
                reg.getRegionWidth(),
                reg.getRegionHeight(),
                false, false);

        AnimationTime += delta;

        DrawSmoke = true;

    }

    /**
     * The beam is drawn 30 wide and as tall as DistanceForLazor, turned about its bottom centre
     * like the barrel.
     */
    private void DrawLazor(SpriteBatch batch, float delta) {

        TextureRegion reg;

        reg = (TextureRegion) LazorAnimation.getKeyFrame(LazorAnimationTime, false);

        batch.draw(reg.getTexture(),
                position.x - 2,
                position.y,
                15,
                0,
                30,
                DistanceForLazor,
                1,
                1,
                rotation - 90,
                reg.getRegionX(),
                reg.getRegionY(),
                reg.getRegionWidth(),
                reg.getRegionHeight(),
                false, false);

        LazorAnimationTime += delta;

    }

    private void DrawLazorEnd(SpriteBatch batch, float delta){

        TextureRegion reg;

        reg = (TextureRegion) LazorEndAnimation.getKeyFrame(LazorEndAnimationTime, false);

        // The 64-pixel frame at 2.5 scale covers 160 pixels, scaled about its centre.
        batch.draw(reg.getTexture(),
                LazorPosition.x - 28,
                LazorPosition.y - 30,
                32,
                32,
                64,
                64,
                2.5f,
                2.5f,
                0,
                reg.getRegionX(),
                reg.getRegionY(),
                reg.getRegionWidth(),
                reg.getRegionHeight(),
                false, false);

        LazorEndAnimationTime += delta;

    }

    private void DrawTheSmoke(SpriteBatch batch, float delta) {

        TextureRegion reg;

        reg = (TextureRegion) SmokeAnimation.getKeyFrame(AnimationTimeSmoke, false);

        // The smoke is the barrel's size stretched 12 times wide and 2 times tall at the saved hit
        // spot.
        batch.draw(reg.getTexture(),
                OldX,
                OldY,
                Width/2,
                Height/2,
                Width,
                Height,
                12,
                2, 0,
                reg.getRegionX(),
                reg.getRegionY(),
                reg.getRegionWidth(),
                reg.getRegionHeight(),
                false, false);

        AnimationTimeSmoke += delta;

    }

    /**
     * Restores a hit base to its saved spot and clears hit, ammo, flash and power-up state. It
     * does not set Im_Active, so a base that was hit comes back inactive.
     */
    public void Reset(){

        // Only a hit base was moved to -2000, so only then are OldX and OldY copied back.
        if(Base_Hit) {

            position.x = OldX;
            position.y = OldY;

        }

        Wait_Time = 0;
        Gun_Is_Out = false;
        Just_Once = 0;

        Sound_Gone = 0;

        Draw_TheBar = true;

        Bar_Width = 27f;

        Base_Hit = false;
        Sound2 = 0;

        DrawSmoke = false;

        AnimationTime = 0;
        AnimationTimeSmoke = 0;

        How_Many_Missiles = 20;

        Gun_Gone = false;

        XoffForMissileLeft = 13;

        Colour_Time = 0;

        ReArm_Count_For_Pink++;

        ReArm = false;

        // Puts the barrel and beam polygon back to no rotation.
        rotation = 90;

        Missile.Big_Bomb = false;

        I_have_Power_Up = false;

        ReArm_Count_For_Green = 0;

    }

}
