/*
 * A UFO sprite that rocks from side to side and flies a scripted path that repeats. Draw renders
 * either the normal or the hit texture, chosen by ChangeAmoutToSwing, and then Update swings the
 * sprite, moves it along rotation by Ufo_Speed and runs a script driven by the frame counter
 * Ufo_Time. After 700 frames the script puts the UFO back at its starting y with a new random x.
 * The_Size 1 or 2 picks both the script and the starting speed; any other value leaves the speed
 * at 0 and runs no script.
 */
package com.jalvofen.bomberblitz.android;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class UfoSplash  {
	
	float OldX,OldY;
	double angle;
	private double xVelocity,yVelocity;
	float Width,Height,rotation;
	int Ufo;
	float Ufo_Speed;
	private int Ufo_Time;
	private int Ufo_Swing_Count;
	private boolean ChangeAmoutToSwing;
	float Ufo_Swing,Amount_To_Swing;
	Vector2 position;
	
	public UfoSplash(Vector2 pos,int The_Size)  
	{
		rotation=90;
		Ufo=The_Size;
		position=pos; 
		OldX=position.x; OldY=position.y;
		Width=Assets.instance.TheTextures.Ufo.getRegionWidth();
		Height=Assets.instance.TheTextures.Ufo.getRegionHeight();
		
		if(Ufo==1) {Ufo_Speed=1;	}
		if(Ufo==2) {Ufo_Speed=2;	}
		
		Amount_To_Swing=0.1f;
	}
	
	public void Draw(SpriteBatch batch)
	{
		if(ChangeAmoutToSwing==false)
		{
			batch.draw(Assets.instance.TheTextures.Ufo, position.x,position.y, Width/2, Height/2, Width, Height, 1, 1, Ufo_Swing);
		}
		
		if(ChangeAmoutToSwing==true)
		{
			batch.draw(Assets.instance.TheTextures.Hit_Ufo, position.x,position.y, Width/2, Height/2, Width, Height, 1, 1, Ufo_Swing);	
		}
		Update();
	}
	
	private void Update()
	{
		Swing();
		if(Ufo==1) { UpAndDown();  }
		if(Ufo==2) { UpAndDown();  }
		if(Ufo==3) { UpAndDown();  }
	}
	
	private void UpAndDown()
	{
		                        
		// The velocity is subtracted, so a rotation of 90 moves the UFO down and a rotation of 0
		// moves it left.
		angle = Math.toRadians(rotation);  //get radians for the angle
		xVelocity= (Ufo_Speed * Math.cos(angle));
		yVelocity = (Ufo_Speed * Math.sin(angle));
		position.x-=xVelocity;
		position.y-=yVelocity;
		
		
		if(Ufo==1) { UfoOne(); }
		
		if(Ufo==2) { UfoTwo(); }
	}
	
	private void UfoTwo()
	{
		
		
		if(Ufo_Time>100 && Ufo_Time<230)   {  rotation=160;           }
		// Frames 111..199 override the line above, so the UFO heads left and gains 0.1 speed on
		// each frame.
		if(Ufo_Time>110 && Ufo_Time<200)   {  rotation=0; Ufo_Speed+=0.1f;  }
		
		
		if(Ufo_Time>200 && Ufo_Time<240)     {   rotation=-160;           	}
		if(Ufo_Time>240 && Ufo_Time<265)     {   rotation=-200;            }
		// The UFO hovers and shows the hit texture, and the next swing cycle uses the wider swing.
		if(Ufo_Time>265 && Ufo_Time<340)     {   Ufo_Speed=0; ChangeAmoutToSwing=true;           }
		// A heading of -90 makes y grow, so the UFO climbs faster and faster.
		if(Ufo_Time>340 && Ufo_Time<400)     {   Ufo_Speed+=0.8f; rotation=-90;         }
		
		if(Ufo_Time>700) {   Ufo_Time=0; Ufo_Speed=2.5f; rotation=90;   
		position.x=MathUtils.random(300, 650);   position.y=OldY; ChangeAmoutToSwing=false;   }

		Ufo_Time+=1;
	}
	
	private void UfoOne()
	{
		if(Ufo_Time>200 && Ufo_Time<450)   {  rotation=45;           }
		// Speed drops from 1 by 0.09 per frame and goes negative, so heading 0 turns into a
		// rightward drift of about 7.9 by frame 549.
		if(Ufo_Time>450 && Ufo_Time<550)   {  rotation=0; Ufo_Speed-=0.09f; }
		if(Ufo_Time>550)  {   rotation=90; Ufo_Speed-=0.09f; ChangeAmoutToSwing=true;   }   
		               

		if(Ufo_Time>700) {   Ufo_Time=0; Ufo_Speed=1; rotation=90;   
		position.x=MathUtils.random(100, 500);  position.y=OldY; ChangeAmoutToSwing=false; }

		Ufo_Time+=1;
	}
	
	private void Swing()
	{
		if(Ufo_Swing_Count<20) { Ufo_Swing+=Amount_To_Swing;}
		if(Ufo_Swing_Count>19) { Ufo_Swing-=Amount_To_Swing;}
		
		Ufo_Swing_Count+=1;
		// The swing step changes only at the end of each 40-frame cycle: 0.3 gives a 6 degree
		// swing and 0.1 gives a 2 degree swing.
		if(Ufo_Swing_Count>39) { Ufo_Swing_Count=0;  

		if(ChangeAmoutToSwing==true)
		{
			Amount_To_Swing=0.3f;
		}
		if(ChangeAmoutToSwing==false)
		{
			Amount_To_Swing=0.1f;
		}
		}	
	}
}
