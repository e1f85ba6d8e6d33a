/*
 * Animates a UFO that grows in from zero scale, then patrols sideways between x 10 and 700 with a
 * rocking tilt and a blinking light. On a random timer it arms the ten Bombs objects passed in,
 * one at a time. Draw is the per-frame entry point: it does nothing unless Back_Ground_Is_Up is
 * set and drops remain, and it drives the movement, growth, hit and bomb steps itself. While
 * Ufo_Hit is true it draws a hit animation and moves the collision rectangle away. Reset rearms
 * the UFO for another run.
 */
package com.jalvofen.bomberblitz.android;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Alien {
    float Speed = .5f;
    Vector2 position;
    /**
     * Starting x, kept so Reset can return the UFO there.
     */
    float Old_Position;
    int Width, Height;
    Bombs Bomb0;
    Bombs Bomb1;
    Bombs Bomb2;
    Bombs Bomb3;
    Bombs Bomb4;
    Bombs Bomb5;
    Bombs Bomb6;
    Bombs Bomb7;
    Bombs Bomb8;
    Bombs Bomb9;
    /**
     * Index of the next bomb slot to arm, 0 to 9; 10 means every slot was used and wraps to 0.
     */
    private int Bomb_Number;
    /**
     * Tilt in degrees passed to batch.draw; starts at -1 and rocks by 0.1 per frame.
     */
    private float Ufo_Swing = -1;
    private int Ufo_Swing_Count;
    /**
     * Despite its name, the number of drops still allowed: DropBombs decrements it and Draw stops
     * everything once it reaches 0.
     */
    int Bombs_Dropped = 2;
    /**
     * Draw scale, starting at 0 so the UFO grows in; movement waits until it passes 0.8.
     */
    float Ufo_Size;
    /**
     * Frames to wait before the next drop, compared with the Time counter.
     */
    int Random_Time;
    private int Time;
    private int flash;
    /**
     * One rectangle reused by getBounds, so every caller gets the same object as it is updated.
     */
    Rectangle Detection;
    boolean Ufo_Hit;
    private int Ufo_Hit_Count;
    boolean Back_Ground_Is_Up;
    private int One_Time;


    /**
     * Keeps the given Vector2 itself, so moving the UFO also changes the caller's vector. The UFO
     * and its hit rectangle are sized from the Ufo texture region. The first drop comes after 100
     * to 380 frames, later ones after 150 to 380.
     */
    public Alien (Vector2 this_Position, Bombs This_B0, Bombs This_B1, Bombs This_B2, Bombs This_B3, Bombs This_B4,
                  Bombs This_B5, Bombs This_B6, Bombs This_B7,Bombs This_B8, Bombs This_B9, int How_Many_Bombs){
        position = this_Position;
        Old_Position = this_Position.x;
        Width = Assets.instance.TheTextures.Ufo.getRegionWidth();
        Height = Assets.instance.TheTextures.Ufo.getRegionHeight();
        this.Bomb0 = This_B0;
        this.Bomb1 = This_B1;
        this.Bomb2 = This_B2;
        this.Bomb3 = This_B3;
        this.Bomb4 = This_B4;
        this.Bomb5 = This_B5;
        this.Bomb6 = This_B6;
        this.Bomb7 = This_B7;
        this.Bomb8 = This_B8;
        this.Bomb9 = This_B9;
        Random_Time = MathUtils.random(100, 380);
        Bombs_Dropped = How_Many_Bombs;
        Detection = new Rectangle();
        Detection.width = Width;
        Detection.height = Height;

    }

    public void Draw (SpriteBatch batch) {

        // Drawing, movement and the bomb timer all stop once no drops remain, so with two drops
        // the UFO vanishes after its second bomb until Reset.
        if (Back_Ground_Is_Up && Bombs_Dropped > 0) {
            if (Ufo_Hit == false) {
                batch.draw(Assets.instance.TheTextures.Ufo, position.x, position.y, Width / 2, Height / 2, Width, Height, Ufo_Size, Ufo_Size, Ufo_Swing);
            }
            if (Ufo_Hit == true) {
                UfoHit(batch);
            }
            Update(batch);
            UpdateUfoSize ();
            // Time counts Draw calls; for example, with Random_Time 200 the drop happens on the
            // 202nd call, when Time reaches 201.
            if (Time > Random_Time) {
                DropBombs(batch);
                Time = 0;
                Random_Time = MathUtils.random(150, 380);
            }
            Time++;
        }


    }

    /**
     * Shows the hit texture for the first 20 calls, then the normal texture, and plays the hit
     * sound only on the first call. After 140 calls the counter resets and Ufo_Hit clears, so a
     * hit lasts 140 frames.
     */
    private void UfoHit (SpriteBatch batch){
        if (Ufo_Hit_Count < 20) {
            batch.draw(Assets.instance.TheTextures.Hit_Ufo, position.x, position.y, Width / 2, Height / 2, Width, Height, Ufo_Size, Ufo_Size, Ufo_Swing);
        }
        if (Ufo_Hit_Count > 19) {
            batch.draw(Assets.instance.TheTextures.Ufo, position.x, position.y, Width / 2, Height / 2, Width, Height, Ufo_Size, Ufo_Size, Ufo_Swing);
        }
        if (Ufo_Hit_Count == 0) {
            Assets.instance.Sounds.Ufo_Hit.play(1);
        }
        Ufo_Hit_Count++;
        if (Ufo_Hit_Count == 140) {
            Ufo_Hit_Count = 0;
            Ufo_Hit = false;
        }
    }

    private void Update(SpriteBatch batch) {
        // Movement, light and rocking wait for the grow-in; at 0.007 per frame from 0, that takes
        // about 115 frames.
        if (Ufo_Size > 0.8f){
            position.x = position.x + Speed;
            FlashingLight(batch);
            // A 40-frame cycle of 20 steps of +0.1 then 20 of -0.1, swinging the tilt from -1 to
            // about +1 and back.
            if (Ufo_Swing_Count < 20) {
                Ufo_Swing = Ufo_Swing + .1f;
            }
            if (Ufo_Swing_Count > 19) {
                Ufo_Swing = Ufo_Swing - .1f;
            }
            Ufo_Swing_Count++;
            if (Ufo_Swing_Count > 39) {
                Ufo_Swing_Count = 0;
            }
        }

        // Only the sign flips at the edges, so the speed stays 0.5 per frame in either direction.
        if (position.x > 700f){
            Speed = -.5f;
        }
        if(position.x < 10f){
            Speed = .5f;
        }
    }
    /**
     * The light sits at a fixed offset from the UFO's corner and is drawn only while flash is
     * under 30. Flash then counts on to 99 and wraps, so the light is on for roughly a third of
     * each cycle.
     */
    private void FlashingLight(SpriteBatch batch) {
        if (flash < 30) {
            batch.draw(Assets.instance.TheTextures.Ufo_Light, position.x + 48, position.y + 29, 2, 2, 4, 4, .6f, .4f, 0);
        }
        if (flash == 99) {
            flash = 0;
        }
        flash++;
    }

    private void UpdateUfoSize () {
        if (Ufo_Size < .8){
            Ufo_Size = Ufo_Size + .007f;
        }

    }
    /**
     * Each call arms the bomb in the current slot at the UFO's position, with a target 20 to 150
     * below it, then advances the slot and uses up one drop.
     */
    private void DropBombs(SpriteBatch batch){
        switch (Bomb_Number){

            case 0:
                Bomb0.SetStartHeight(position.x, position.y, position.y - MathUtils.random(20, 150));
                Bomb0.Drop_Bomb = true;
                Bomb_Number++;
                Bombs_Dropped--;
                break;
            case 1:
                Bomb1.SetStartHeight(position.x, position.y, position.y - MathUtils.random(20, 150));
                Bomb1.Drop_Bomb = true;
                Bomb_Number++;
                Bombs_Dropped--;
                break;
            case 2:
                Bomb2.SetStartHeight(position.x, position.y, position.y - MathUtils.random(20, 150));
                Bomb2.Drop_Bomb = true;
                Bomb_Number++;
                Bombs_Dropped--;
                break;
            case 3:
                Bomb3.SetStartHeight(position.x, position.y, position.y - MathUtils.random(20, 150));
                Bomb3.Drop_Bomb = true;
                Bomb_Number++;
                Bombs_Dropped--;
                break;
            case 4:
                Bomb4.SetStartHeight(position.x, position.y, position.y - MathUtils.random(20, 150));
                Bomb4.Drop_Bomb = true;
                Bomb_Number++;
                Bombs_Dropped--;
                break;
            case 5:
                Bomb5.SetStartHeight(position.x, position.y, position.y - MathUtils.random(20, 150));
                Bomb5.Drop_Bomb = true;
                Bomb_Number++;
                Bombs_Dropped--;
                break;
            case 6:
                Bomb6.SetStartHeight(position.x, position.y, position.y - MathUtils.random(20, 150));
                Bomb6.Drop_Bomb = true;
                Bomb_Number++;
                Bombs_Dropped--;
                break;
            case 7:
                Bomb7.SetStartHeight(position.x, position.y, position.y - MathUtils.random(20, 150));
                Bomb7.Drop_Bomb = true;
                Bomb_Number++;
                Bombs_Dropped--;
                break;

            case 8:
                Bomb8.SetStartHeight(position.x, position.y, position.y - MathUtils.random(20, 150));
                Bomb8.Drop_Bomb = true;
                Bomb_Number++;
                Bombs_Dropped--;
                break;
            case 9:
                Bomb9.SetStartHeight(position.x, position.y, position.y - MathUtils.random(20, 150));
                Bomb9.Drop_Bomb = true;
                Bomb_Number++;
                Bombs_Dropped--;
                break;
            // This timer cycle drops nothing and uses no drop.
            case 10:
                // all ten bombs used: start again from the first one on the next drop
                Bomb_Number = 0;
                break;
        }
    }
    /**
     * Rearms two drops and the first slot and returns to the starting x; size, tilt, timers and
     * hit state keep their values.
     */
    public void Reset (){
        Bombs_Dropped = 2;
        Bomb_Number = 0;
        position.x = Old_Position;

    }
    /**
     * While hit, x is moved to 2000, outside the 10 to 700 patrol range, and y keeps its last
     * value; otherwise the rectangle follows the UFO.
     */
    public Rectangle getBounds(){
        if (Ufo_Hit == false) {
            Detection.x = position.x;
            Detection.y = position.y;
        }
        if (Ufo_Hit == true) {
            Detection.x = 2000f;
        }
        return Detection;
    }
}
