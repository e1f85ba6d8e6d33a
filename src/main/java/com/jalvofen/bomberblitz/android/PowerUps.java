/*
 * A power-up pickup that falls while spinning and trails a particle effect, then plays a tinted
 * smoke-ring burst and a bonus sound once it is caught. Draw does all the work each frame: while
 * Go is set and Power_Up_Hit is not, it keeps the particle effect running, draws the sprite and
 * moves it down through Update. Once Power_Up_Hit is true, Draw records where the pickup was and
 * plays the burst through Hit_Bang, which clears every latch when the animation ends. Reset starts
 * a new fall from a random x, and Stop halts it at y 500.
 */
package com.jalvofen.bomberblitz.android;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class PowerUps           // This is the class that displays and sets up the power ups!
{
	TextureRegion Power_Up;
	Vector2 position;
	Rectangle Power_Rect;
	Animation TheBangAnimation;
	/**
	 * Set to 1 on the first hit frame so the caught position is recorded only once; Hit_Bang sets
	 * it back to 0.
	 */
	private int One_Time;
	private float OldX;
	private float OldY;
	private float Width,Height,Rotation,AnimationTime;
	/**
	 * Done_Once is set both when the pickup falls off screen and when the burst finishes.
	 */
	boolean Go,Done_Once,Power_Up_Hit,I_Am_Active;
	ParticleEffect The_Partical_Efect;
	/**
	 * StartPartical 0 means the particle effect must be reset and started on the next falling
	 * frame; Sound 0 means PowerUpCaught has not yet run for the current hit.
	 */
	private int StartPartical,Sound;
	Color TheColour;
	
	public PowerUps(Vector2 pos,int What_Type,ParticleEffect Efect)
	{
		position=pos;
		// Only types 1, 2 and 3 assign the texture, the effect and the burst colour.
		if(What_Type==1) {   Power_Up=Assets.instance.TheTextures.PowerUp1; Width=Power_Up.getRegionWidth(); Height=Power_Up.getRegionHeight(); The_Partical_Efect=Efect; TheColour=toRGB(242, 75, 81);  }
		if(What_Type==2) {   Power_Up=Assets.instance.TheTextures.PowerUp2; Width=Power_Up.getRegionWidth(); Height=Power_Up.getRegionHeight(); The_Partical_Efect=Efect; TheColour=toRGB(254, 4, 201);  }
		if(What_Type==3) {   Power_Up=Assets.instance.TheTextures.PowerUp3; Width=Power_Up.getRegionWidth(); Height=Power_Up.getRegionHeight(); The_Partical_Efect=Efect; TheColour=toRGB(0, 255, 144);   }

		Power_Rect=new Rectangle();
		// The hit box is the region size minus 10 on each axis; getBounds sets its corner.
		Power_Rect.width=Width-10;
		Power_Rect.height=Height-10;
		// MathUtils.random(int, int) includes both ends, so x falls in 30..750; y keeps the value
		// passed in.
		position.x=MathUtils.random(30, 750);
		
		TheBangAnimation=Assets.instance.TheSmokeRing.Smoke;
		
	}
	
	public Color toRGB(int red,int green,int blue)
	{ 
		// libGDX colours use 0..1 floats, so each 0..255 channel is divided by 255, e.g. 242 gives
		// about 0.949; alpha is always 1.
		float RED = (float) red/255;
		float GREEN = (float) green/255;
		float BLUE = (float) blue/255;
		
		
		return new Color(RED,GREEN,BLUE,1);
	}

	public void Draw(SpriteBatch batch,float delta)
	{	
		if(Go==true && !Power_Up_Hit)
		{		
			// Reset and start happen once per fall; Update clears StartPartical when the pickup
			// leaves the screen.
			if(StartPartical==0)  {  The_Partical_Efect.reset(); The_Partical_Efect.start();StartPartical=1; }
			// Restarting the finished effect makes the trail loop for as long as the pickup falls.
			if(The_Partical_Efect.isComplete()) {  The_Partical_Efect.start(); }
			The_Partical_Efect.setPosition(position.x+30, position.y+25 );
			// The origin is the region centre and the scale is 0.3, so the sprite spins about its
			// middle.
			batch.draw(Power_Up, 13+position.x, 6+position.y, Width/2, Height/2, Width, Height, 0.3f,0.3f, Rotation);
			Rotation+=5;
			// Movement is one unit per Draw call, since delta is not used for the fall.
			Update();
		}	
		
		if(Power_Up_Hit==true)
		{	
			if(One_Time==0)
			{
				OldX=position.x; OldY=position.y;
				One_Time=1;
			}
			
			Hit_Bang(batch,delta);
			
		}
	}
	
	private void Update()
	{
		position.y-=1;
		
		if(position.y<-50)  //  Has the power up gone off screen?
		{	
			Go=false; The_Partical_Efect.allowCompletion(); StartPartical=0;
			Done_Once=true;
		}
		
	}
	
	public void Stop()   //  Stop and reset.
	{
		Go=false;
		position.y=500;
		Power_Up_Hit=false;
		The_Partical_Efect.setPosition(position.x+30, position.y+25 );
	}
	
	public void Reset()
	{
		position.x=MathUtils.random(30, 750);
		position.y=500;
		Go=true;	
	}
	
	public void PowerUpCaught()
	{
		
		Assets.instance.Sounds.Bonus.play(1);
		// Moving the pickup far off screen keeps getBounds away from the play area, so the catch
		// is not detected again; allowCompletion lets the live particles fade out instead of being
		// cut off.
		position.y=2000;   //  Put him out of sight

		The_Partical_Efect.allowCompletion();
	
	}
	
	public Rectangle getBounds()
	{
		// The same Rectangle is reused and moved on every call.
		Power_Rect.x=position.x+18;
		Power_Rect.y=position.y+5;
		
		return Power_Rect;
	}
	
	private void Hit_Bang(SpriteBatch batch,float delta)  //  This is for when the Power Ups have been hit
	{            
		
		if(Sound==0)
		{	
			PowerUpCaught();  Sound=1;
		}
			TextureRegion reg = (TextureRegion)TheBangAnimation.getKeyFrame(AnimationTime, false);
			// The batch is tinted with the type's colour for the burst only and reset to white
			// afterwards, so later draws in the same batch are not tinted.
			batch.setColor(TheColour);
			batch.draw(reg.getTexture(),OldX-5, OldY-14, 25, 25, 40,40, 1.8f, 1.8f, 180,reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(), reg.getRegionHeight(),false, false);
			AnimationTime+=delta;
			batch.setColor(Color.WHITE);
			// Clearing the latches here lets the next hit play its sound and record its position
			// again.
			if(TheBangAnimation.isAnimationFinished(AnimationTime))
			{
				One_Time=0;
				Sound=0;
				Go=false;
				AnimationTime=0;
				Power_Up_Hit=false;
				Done_Once=true;
				
				OldX=2000;
			}		
	}
}
