/*
 * A searchlight beam that sweeps back and forth about its bottom centre. Draw renders the beam and
 * then advances a frame counter in Update: for the first half of each period the angle grows by
 * Speed, and for the second half it shrinks by the same amount, so the beam swings between its
 * start angle and a fixed offset from it. Which_Sort picks the period and the speed. Big selects
 * the larger texture drawn at scale 5 by 3.
 */
package com.jalvofen.bomberblitz.android;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class SearchLight { 
	
	TextureRegion The_Search_Light;
	Vector2 position;
	float Width,Height,Rotation,Speed;
	private int Time,First_Number,Second_Number,Third_Number;
	boolean Big;
	
	public SearchLight(Vector2 pos,float Start_Angle,int Which_Sort,boolean Big_Or_Small )
	{
		Big=Big_Or_Small;
		
		// Sort 1 gives an 800-frame period: 400 frames of +0.10 turn the beam 40 degrees, and the
		// next 400 turn it back.
		if(Which_Sort==1) {  First_Number=400; Second_Number=399; Third_Number=799;Speed=0.10f;  }
		if(Which_Sort==2) {  First_Number=600; Second_Number=599; Third_Number=1199;Speed=-0.07f;  }
		if(Which_Sort==3) {  First_Number=700; Second_Number=699; Third_Number=1399;Speed=-0.05f;  }
		
		position=pos;
		Rotation=Start_Angle;
		if(Big==true){     The_Search_Light=Assets.instance.TheTextures.Big_Search;	  }
		if(Big==false){     The_Search_Light=Assets.instance.TheTextures.Beam; }
		// Both sizes take their width and height from the Beam region and differ only in texture
		// and draw scale.
		Width=Assets.instance.TheTextures.Beam.getRegionWidth();
		Height=Assets.instance.TheTextures.Beam.getRegionHeight();
	}

	public void Draw(SpriteBatch batch)
	{
		if(Big==false)
		{
			// The origin at half the width and zero height makes the beam pivot at its bottom
			// middle.
			batch.draw(The_Search_Light,position.x, position.y-2, Width/2, 0, Width, Height, 1, 1, Rotation);
		}
		if(Big==true)
		{
			batch.draw(The_Search_Light,position.x, position.y-2, Width/2, 0, Width, Height, 5, 3, Rotation);
		}
		
		Update();
	}
	
	private void Update()
	{
		// With sort 1, frames 0..399 add Speed and frames 400..799 subtract it; exactly 400 of
		// each.
		if(Time<First_Number)   { Rotation+=Speed;    }
		
		if(Time>Second_Number)  {  Rotation-=Speed;  }
		
		// Setting -1 before the increment makes the counter restart at 0.
		if(Time==Third_Number)  {  Time=-1;  }
		
		Time+=1;
		
		
	}
	
	
	
}
