package com.jalvofen.bomberblitz.android;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;

public class Bomb_Hit_Dectetion {

    float Delta;

    Vector2 position;

    int The_Radius;

    Circle Hit_Dectection;

    boolean Hit_Detection_On;

    boolean Grow;

    public  Bomb_Hit_Dectetion(Vector2 Pos){

        position = Pos;

        Hit_Dectection = new Circle();

        Hit_Dectection.radius = 1;

    }

    /**
     * Called each frame. While Grow is set, this counts frames and keeps the latest delta.
     */
    public void Update(float delta){

        if(Grow){

            Delta = delta;
            The_Radius++;

        }

    }

    /**
     * The circle grows by 0.8 * Delta on each call, but only during the first 11 growing frames.
     * The radius starts at 1; the bomb that switches detection on sets it and the count back.
     */
    public Circle getBounds(){

        if(Hit_Detection_On) {

            if(The_Radius < 11) {

                Hit_Dectection.x = position.x + 14;
                Hit_Dectection.y = position.y + 29;

                Hit_Dectection.radius += .8f * Delta;

            }

        } if(Hit_Detection_On == false){

            // Park the circle off screen while detection is off
            Hit_Dectection.x = 2000;
            Hit_Dectection.y =100;

        }

        return Hit_Dectection;

    }

}
