/*
 * A parachute bomb that drifts at an angle under its chute, drops straight down once the chute is
 * hit, and explodes once the bomb itself is hit. SetStartHeight places it and picks its heading,
 * and Draw then renders the bomb and chute and moves it each frame while Drop_Bomb is set. On a
 * hit, Bomb_Hit_Bang plays the explosion and drives the shared Bomb_Hit_Dectetion blast area.
 * Leaving the screen or finishing the explosion marks the bomb dead and adds one to
 * Start.BombsDead, and Reset revives it. A small yellow square and a matching Polygon give a
 * second collision shape.
 */
package com.jalvofen.bomberblitz.android;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSprite;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class SmallBombs {
	
	float Width,Height,AnimationTime;
	private int Sound,One_Time,Chute_Swing_Count,Fall_Sound;
	private double xVelocity, yVelocity;
	double angle;
	boolean Chute_Hit,Bomb_Hit,BomB_Dead,Got_The_Fucking_Missile,Drop_Bomb,If_Building_Hit;
	float rotation,Chute_Size;
	private float Chute_Swing;
	private float OldX,OldY;
	/**
	 * The distance moved along the heading on each frame.
	 */
	float Bomb_Speed=0.8f;
	Vector2 position;
	Animation TheBangAnimation;
	Rectangle ChuteRect,BombRect,BuildingRect;
	Bomb_Hit_Dectetion The_Bomb_Hit_Detection;
	PolygonSprite ThePolySprite;
	PolygonRegion polyRegine;
	Polygon ThePolygon;
	
	
	public SmallBombs(Vector2 pos,Bomb_Hit_Dectetion BombHit)
	{
		Drop_Bomb=true;
		The_Bomb_Hit_Detection=BombHit;
		position=pos;
		Width=Assets.instance.TheTextures.Bomb.getRegionWidth();
		Height=Assets.instance.TheTextures.Bomb.getRegionHeight();
		
		ChuteRect=new Rectangle();
		BombRect=new Rectangle();
		BuildingRect=new Rectangle();
		BuildingRect.width=5;
		BuildingRect.height=2;
		
		BombRect.width=Width-10;
		BombRect.height=Height-10;
		
		ChuteRect.width=18;
		ChuteRect.height=20;
		TheBangAnimation=Assets.instance.TheMisileExplosion.Explosion;
		
		// A 10 by 10 square from x 10 to 20, split into the triangles 0-1-2 and 2-3-0.
		float vertices[]= new float[]{                                              //Vertices 0-3
			   10,0, 
			   10, 10,
			   20, 10,
			   20, 0
			   };
			
			polyRegine=new PolygonRegion(Assets.instance.TheTextures.Yellow, vertices, new short[]{0, 1, 2, 2, 3, 0});
			// The Polygon shares the drawn vertices and the same -4 x offset, so the collision
			// shape matches the yellow square.
			ThePolygon=new Polygon(vertices);
			ThePolygon.setOrigin(0,0);
			ThePolySprite=new PolygonSprite(polyRegine);
			ThePolySprite.setOrigin(0, 0);	
	}
	
	public void DrawThePoly(PolygonSpriteBatch polyBatch)
	{
		ThePolySprite.setPosition(position.x-4, position.y);
		ThePolySprite.draw(polyBatch);
		
	}
	
	public Polygon getBoundsPoly()
	{
		ThePolygon.setPosition(position.x-4, position.y);
		return ThePolygon;
	}
	
	public void Draw(SpriteBatch batch,float delta)
	{
		if(Drop_Bomb==true)
		{
			if(Bomb_Hit==false)
			{
				// The bomb is drawn at 0.6 scale about its bottom centre.
				batch.draw(Assets.instance.TheTextures.Bomb,position.x, position.y, Width/2, 0, Width, Height, 0.6f, 0.6f, 0);
					
				if(Chute_Hit==false)    {    UpDateChute(batch);      }
			
				// Update stops once the bomb is dead, so the off-screen check adds to
				// Start.BombsDead only once.
				if(BomB_Dead==false)  {   Update();   }
			}
			
			if(Bomb_Hit==true)
			{
				// Record the hit position once, so the explosion stays where the bomb was struck.
				if(One_Time==0) {  OldX=position.x; OldY=position.y; One_Time=1; }
				Bomb_Hit_Bang(batch,delta);
			}
		}
	}
	
	private void Update()
	{
		// Without its chute the bomb falls 2 units per frame, and Fall_Sound makes the fall sound
		// play once.
		if(Chute_Hit==true) {     position.y-=2;       
		    if(Fall_Sound==0){   Fall_Sound=1; Assets.instance.Sounds.Fall.play(0.2f); }
		}
		
		if(position.y < -50 || position.x < -50 || position.x > 820)  {   BomB_Dead=true; Start.BombsDead++;       }
		
		if(Chute_Hit==false)
		{
			// The velocity is subtracted, so a 10 degree heading gives about 0.788 left and 0.139
			// down per frame at speed 0.8.
			xVelocity= (Bomb_Speed * Math.cos(angle));
			yVelocity = (Bomb_Speed * Math.sin(angle));
			
			position.x-=xVelocity;
			position.y-=yVelocity;
		}
	}
	
	private void UpDateChute(SpriteBatch batch)
	{	
		if(Chute_Hit==false)
		{
		batch.draw(Assets.instance.TheTextures.Chute,position.x, position.y+18, Width/2, 0, Width, Height, Chute_Size, Chute_Size, Chute_Swing);
		// The chute grows by 0.01 per frame from 0; swinging starts once it reaches 0.6, about 60
		// frames in.
		if(Chute_Size<0.7) { Chute_Size+=0.01f; }	
		
		if(Chute_Size>=0.6f)
		{	
				
				// The swing rises by 0.5 degrees for 20 frames and falls for 20, rocking the chute
				// between 0 and 10 degrees over 40 frames.
				if(Chute_Swing_Count<20) { Chute_Swing+=0.5f;}
				if(Chute_Swing_Count>19) { Chute_Swing-=0.5f;}
				
				Chute_Swing_Count+=1;
				if(Chute_Swing_Count>39) { Chute_Swing_Count=0;}	
		}
		}
	}
	
	public void SetStartHeight(float Inx,float Iny,float Rotation,boolean left)
	{
		position.x=Inx;
		position.y=Iny;
		rotation=Rotation;
		
		// The heading is the given rotation plus 10 degrees when left is true and minus 10 degrees
		// otherwise.
		if(left==true)   {     angle = Math.toRadians(rotation+10);      }                                  //get radians for the angle
		if(left==false)  {     angle = Math.toRadians(rotation-10);      }
	}
	
	private void Bomb_Hit_Bang(SpriteBatch batch,float delta) 
	{
		if(Sound==0)
		{
			// These steps run once per explosion: the sound plays, the score is awarded, and the
			// shared detector is moved to the blast point, switched on and regrown from radius 0.
			Sound=1;
			Assets.instance.Sounds.Explode2.play(0.2f);
			
			// The 10-point bonus applies only if this flag was set before the hit; Reset clears
			// it.
			if(Got_The_Fucking_Missile==true) { Start.Score+=10; }
			
			The_Bomb_Hit_Detection.position.x=OldX; The_Bomb_Hit_Detection.position.y=OldY;
			The_Bomb_Hit_Detection.Hit_Detection_On=true;
			The_Bomb_Hit_Detection.Grow=true;
			The_Bomb_Hit_Detection.The_Radius=0; The_Bomb_Hit_Detection.Hit_Dectection.radius=1;
		}
			
			The_Bomb_Hit_Detection.Update(delta);
			
			
			TextureRegion reg = (TextureRegion)TheBangAnimation.getKeyFrame(AnimationTime, false);
			batch.draw(reg.getTexture(),OldX-25, OldY-8, 25, 25, 40,40, 2.8f, 2.8f, 180,reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(), reg.getRegionHeight(),false, false);
			
			
			AnimationTime+=delta;
			// The blast stops hurting after 1.3 seconds, even while the animation is still
			// playing.
			if(AnimationTime>1.3)
			{
				The_Bomb_Hit_Detection.Hit_Detection_On=false;
			}
			// When the animation finishes, the latches are cleared for the next hit, the bomb is
			// moved off screen and counted as dead.
			if(TheBangAnimation.isAnimationFinished(AnimationTime))
			{
				
				Bomb_Hit=false;
				One_Time=0;	
				Sound=0;
				AnimationTime=0;
				position.x=2000;
				BomB_Dead=true;
				Start.BombsDead++;
				
				The_Bomb_Hit_Detection.Hit_Detection_On=false;
			}
		
	}
	
	public void Reset()
	{
		BomB_Dead=false;
		Chute_Hit=false;
		Fall_Sound=0;
		Got_The_Fucking_Missile=false;
		position.y=400;
		position.x=700;	
	}
	
	
	/**
	 * Each bounds method reuses and moves its own Rectangle.
	 */
	public Rectangle getBombBounds()
	{
		BombRect.x=position.x+5;
		BombRect.y=position.y-2; 
		return BombRect;
	}
	
	public Rectangle getBombBoundsForBuildings()
	{
		BuildingRect.x=position.x+8;
		BuildingRect.y=position.y-2; 
		return BuildingRect;
	}
	
	public Rectangle getChuteBounds()
	{
		ChuteRect.x=position.x;
		// The chute box is 18 by 20 and sits 34 units above the bomb position.
		ChuteRect.y=position.y+34; 
		return ChuteRect;
	}
	

}
