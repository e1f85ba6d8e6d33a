/*
 * Drives one shot from a fixed start point toward a touch target, then its explosion and blast
 * area. The caller sets FingerDown and Fire; each Draw then renders the missile and, while Fire
 * holds, Update moves it a fixed step along the given rotation until it is within 10 units of
 * FingerDown. At that point it records the stop point in OldX/OldY and switches to MissileBang,
 * which snaps the missile back to Startposition and plays the explosion at the stop point.
 * getBounds supplies the blast circle for hit tests, growing it during the first frames of the
 * bang and moving it to x 2000 when no blast is active. Big_Bomb is static, so it changes sprite,
 * sound and blast size for every missile at once.
 */
package com.jalvofen.bomberblitz.android;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Missile {

	Vector2 position;
	float Width, Height, OldX, OldY, AnimationTime, Delta;
	float Where_I_Am = 100;
	/**
	 * Units moved per Update call, not scaled by delta.
	 */
	float ShotSpeed = 6f;

	boolean Im_Moveing, RunMissileBang, Fire;

	private boolean Blast_Radius, Bomb_Running_Large, Bomb_Running_Small, Bomb_Running;

	Vector2 Startposition, FingerDown;
	double angle;
	private double xVelocity, yVelocity;
	private boolean Stop;
	private float DistanceToFire = 50, Slow_Down = 0;
	private int OneTime, Slow_Count, Radius_Grow;
	private int Sound;
	/**
	 * Shared by all instances, and each constructor resets it to false.
	 */
	static boolean Big_Bomb;
	Rectangle Detection;
	Animation TheBangAnimation;
	private Circle Blast_Circle;
	
	/**
	 * The missile returns to Startposition after every shot, so the spawn is copied here, while
	 * position itself is held by reference and moved.
	 */
	public Missile (Vector2 position)
	{	
		Big_Bomb = false;
		this.position = position;
		Width = Assets.instance.TheTextures.Missile.getRegionWidth();
		Height = Assets.instance.TheTextures.Missile.getRegionHeight();

		Startposition = new Vector2();
		FingerDown = new Vector2();
		Detection = new Rectangle();
		
		Detection.width = Width;
		Detection.height = Height;
		
		Startposition.x = position.x;
		Startposition.y = position.y;
		
		Blast_Circle = new Circle();
		Blast_Circle.radius = 1;

		TheBangAnimation = Assets.instance.TheMisileExplosion.Explosion;
	}
	
	public void Draw (SpriteBatch batch, float rotation, float delta)
	{
		Delta = delta;
		
		if (!Big_Bomb)
		{
			//																										Scale  //Rotation
			batch.draw(Assets.instance.TheTextures.Missile, position.x + 2, position.y - 8, Width/2, Height/2, Width, Height, 0.3f, 0.3f, 0);
		}
		
		if (Big_Bomb)
		{
			//																										Scale //Rotation
			batch.draw(Assets.instance.TheTextures.Green_Missile, position.x + 2, position.y - 8, Width/2, Height/2, Width, Height, 0.6f, 0.6f, 0);
		}
		
		// Fire is set by the caller and cleared by Update on arrival.
		if (Fire)
		{
			Update (rotation, batch, delta);
		}
		
		if (RunMissileBang)
		{
			MissileBang (batch, delta);
			// Counts bang frames. getBounds grows the blast only while this is below 7 (small) or
			// 11 (big), and MissileBang zeroes it after 1.7 s.
			Radius_Grow++;
		}
	}
	

	
	private void Update (float rotation, SpriteBatch batch, float delta)
	{
		// On the first call of a shot this plays the launch sound and fixes the heading, so later
		// changes to rotation do not steer a missile already in flight.
		if (OneTime == 0)
		{
			if (!Big_Bomb)
			{	
				Assets.instance.Sounds.Fire.play(0.2f);
			}
			
			if (Big_Bomb)
			{
				Assets.instance.Sounds.Green_Gun.play();
			}
			
			angle = Math.toRadians(rotation);

			OneTime = 1;
			Stop = false;
			Im_Moveing = true;
			Blast_Radius = true;
		}
		
		if (!Stop)
		{
			// For example, rotation 90 gives an angle of pi/2, so x moves about 0 and y moves 6
			// per call; rotation 0 moves x by 6.
			xVelocity = ShotSpeed * Math.cos(angle);
			yVelocity = ShotSpeed * Math.sin(angle);
			
			position.x += xVelocity;
			position.y += yVelocity;
		}
		
		DistanceToFire = position.dst (FingerDown);
		
		// Coming within 10 units counts as arrival, since the 6-unit steps rarely land exactly on
		// the target.
		if (DistanceToFire < 10)
		{
			Stop = true;
			OneTime = 0;
			Im_Moveing = false;
			
			ShotSpeed = 6f;

			OldX = position.x;
			OldY = position.y;

			RunMissileBang = true;
			
			Fire = false;
		}
	}
	
	/**
	 * Bomb_Running_Small and Bomb_Running_Large lock in the size chosen on the first bang frame,
	 * so toggling Big_Bomb mid-explosion does not switch to the other sprite.
	 */
	private void MissileBang (SpriteBatch batch, float delta)
	{
		
		position.x = Startposition.x;
		position.y = Startposition.y;
		
		TextureRegion reg = null;
		
		reg = (TextureRegion) TheBangAnimation.getKeyFrame(AnimationTime, false);
		
		  if (!Big_Bomb && !Bomb_Running_Large)																												 //Center of Circle //
			{																										
			batch.draw(reg.getTexture(), OldX - 15, OldY - 10, 25, 25, 40, 40, 2f, 2f, 0, reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(),
					reg.getRegionHeight(), false, false);
			
			Bomb_Running_Small = true;
			
			  if (Sound == 0)
			  {
				  Sound = 1;
				  Assets.instance.Sounds.Explode.play(0.2f);
			  }
			}
		  
		  if (Big_Bomb && !Bomb_Running_Small)
			{																										
			batch.draw(reg.getTexture(), OldX - 40, OldY - 35, 25, 25, 40, 40, 4f, 4f, 180, reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(),
					reg.getRegionHeight(), false, false);
			
			Bomb_Running_Large = true;
			
			  if (Sound == 0)
			  {
				  Sound = 1;
				  Assets.instance.Sounds.Explosion1.play(0.2f);
			  }
			}
		
		AnimationTime += delta;
		
		// The blast stays live for 1.7 s; after that getBounds moves the circle away and the
		// radius restarts from 0 for the next shot.
		if (AnimationTime > 1.7)
		{
			Blast_Radius = false;
			DistanceToFire = 50;
			Blast_Circle.radius =  0;
			Radius_Grow = 0;
		}
		
		// Stops the bang drawing and resets the sound flag, size locks and timer for the next
		// shot.
		if (TheBangAnimation.isAnimationFinished(AnimationTime))
		{
			RunMissileBang = false;
			Bomb_Running_Small = false;
			Bomb_Running_Large = false;
			Sound = 0;
			AnimationTime = 0;
		}
	}
	
/**
 * Radius grows per call, not per frame. At delta 0.0167, each call adds about 0.013, and the hit
 * tests call this about 335 times a frame, so a small blast reaches a radius of about 28 and a big
 * one about 46.
 */
public Circle getBounds (){
	
	// The blast grows only while the explosion runs and Blast_Radius holds, and its centre is
	// offset from the stop point by (4, 5).
	if (RunMissileBang && Blast_Radius)
	{
		if (!Big_Bomb && Radius_Grow < 7)
		{
			Blast_Circle.radius += (0.8f * Delta);
		}
		
		if (Big_Bomb && Radius_Grow < 11)
		{
			Blast_Circle.radius += (0.8f * Delta);
		}
		
		Blast_Circle.x = OldX + 4; 
		Blast_Circle.y = OldY + 5;
	}
	
	// An x of 2000 keeps the circle out of reach while no blast is active.
	if (!RunMissileBang)
	{
		Blast_Circle.x = 2000;
	}
	
	if (!Blast_Radius)
	{
		Blast_Circle.x = 2000;
	}

	return Blast_Circle;
}
}
