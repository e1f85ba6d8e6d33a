/*
 * Runs one parachute bomb frame by frame. Draw is the entry point: while Drop_Bomb is set, it
 * draws the bomb and its chute and moves the bomb through Update. Once Bomb_Hit is set, it plays
 * the explosion at the spot where the bomb was hit. Other code sets Drop_Bomb, Bomb_Hit, Chute_Hit
 * and rotation, and reads the bounds getters, each of which repositions one reused shape from
 * position on every call. Reset parks the bomb at (10, 1000) and clears the per-drop state.
 */
package com.jalvofen.bomberblitz.android;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSprite;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Bombs {


	boolean Drop_Bomb;
	boolean Bomb_Hit;
	boolean Chute_Hit;
	boolean IfBuilding_Hit;
	/**
	 * Set by other code when the bomb hits a missile; Bomb_Hit_Bang then adds 10 points, and a
	 * bonus bomb also runs the bonus animation.
	 */
	boolean Hit_The_Fucking_Missile;
	boolean Bonus;
	
	private boolean StopUpdatingBombs;
		
	int Set_Small_Bomb_Position;
	/**
	 * Stays 0 until the bomb passes the split height; Reset adds 3 to Start.BombsDead while it is
	 * 0 and 1 once it is 1.
	 */
	int First_Time;
	
	/**
	 * Counts frames since the drop while the chute is intact: the first 20 frames fall straight at
	 * 1.6 per frame, and later frames drift along rotation.
	 */
	private int Drop_Timer;
	private int One_Time;
	private int One_Time_For_Bonus;
	
	int BombTrys;
	
	float rotation;
	
	float Width;
	float Height;
	float Animation_For_Bonus;
	float AnimationTime;
	private float Split_Bomb_Height;
		
	private float OldX;
	private float OldY;	
	
	/**
	 * Distance moved per frame along rotation during the drift; at rotation 90, cos is 0 and sin
	 * is 1, so only y drops, by 0.5 per frame.
	 */
	float Bomb_Speed = .5f;
	
	float Chute_Size;
	float Chute_Swing;
	private int Chute_Swing_Count;
	
	
	Vector2 position;
		
	private Rectangle BombRect;
	private Rectangle ChuteRect;
	private Rectangle BuildingRect;
		
	Animation TheBangAnimation;
	Animation Bonus_Animation;
	/**
	 * Latch so the explosion sound, score and hit-detection setup run only on the first frame of a
	 * bang.
	 */
	private int Sound;
	private int Fall_Sound;
	private int Bonus_Sound;
	
	int RandomBuilding;
	
	private boolean Drop_The_Small_Bombs;
	
	Bomb_Hit_Dectetion The_Bomb_Hit_Detection;
	private double xVelocity;
	private double yVelocity;
	double angle;
	
	private int Start_Height;
	
	private int Bomb_Count;
	
	SmallBombs TheSmallBombLeft;
	SmallBombs TheSmallBombRight;
	
	PolygonRegion polyRegine;
	Polygon ThePolygon;
	PolygonSprite ThePolySprite;

		
	
	public Bombs(Vector2 position, Bomb_Hit_Dectetion The_Bomb_Hit_Detection, SmallBombs TheSmallBombLeft, SmallBombs TheSmallBombRight) {
		
		this.The_Bomb_Hit_Detection = The_Bomb_Hit_Detection;
		
		this.position = position;
		
		Width = Assets.instance.TheTextures.Bomb.getRegionWidth();
		Height = Assets.instance.TheTextures.Bomb.getRegionHeight();
		
		BombRect = new Rectangle();	
		ChuteRect = new Rectangle();
		BuildingRect = new Rectangle();
		BuildingRect.width = 5;
		BuildingRect.height = 2;
		
		// The bomb is drawn at scale .6, but its hit box is built from the full texture size minus
		// 10.
		BombRect.width = Width - 10;
		BombRect.height = Height - 10;
		
		ChuteRect.width = 18f;
		ChuteRect.height = 20;
		
		TheBangAnimation =  Assets.instance.TheMisileExplosion.Explosion;

		// MathUtils.random(int) is inclusive, so the index runs from 0 to TheBuildingsSize - 1.
		RandomBuilding = MathUtils.random(Start.TheBuildingsSize - 1);
		
		this.TheSmallBombLeft = TheSmallBombLeft;
		this.TheSmallBombRight= TheSmallBombRight;
		
////////////Polygon///////////////////////////////
		
		 float[] vertices = { 10f,0f, 10f,10f, 20f,10f, 20f,0f };
			  // Creates the PolygonRegion as usual.
			    polyRegine = new PolygonRegion(
			    		Assets.instance.TheTextures.Yellow,
			            vertices,
			            new short[] {0,1,2,2,3,0} );
			    // The collision polygon is built from the same 10 by 10 square that is drawn, so
			    // the visible square and its bounds match.
			    ThePolygon = new Polygon(vertices);
			  
			    
			    ThePolygon.setOrigin(0, 0);
			    
			   
			    ThePolySprite = new PolygonSprite(polyRegine);
			    ThePolySprite.setOrigin(0,0);
	//////////////////////////////////////////////////////	    	    			
	}
	
	
	
	/////////////////////////////////////////////////////////
	
	public void DrawThePoly(PolygonSpriteBatch polyBatch){
		
		  	// DrawThePoly and getBoundsPoly both shift x by -4 to stay aligned; at position.x 100
		  	// the square spans x 106 to 116.
		  	ThePolySprite.setPosition(position.x - 4, position.y);
			ThePolySprite.draw(polyBatch);
	}
	
	
	public Polygon getBoundsPoly(){
				
		ThePolygon.setPosition(position.x - 4 , position.y);
		return ThePolygon;
	}
	
	////////////////////////////////////////////////////////
	
	
	
	public void Draw(SpriteBatch batch, float delta){		
		
		// First_Time latches, so the small bombs spawn once per drop. They keep being drawn even
		// after this bomb explodes, until both report dead.
		if(position.y < Split_Bomb_Height && First_Time == 0){
			Drop_The_Small_Bombs = true;
			First_Time = 1;
		}
		
		if(Drop_The_Small_Bombs){
			SpawnSamllBombs(batch, delta);
		}
		
		if(Drop_Bomb){
							
			if (!Bomb_Hit){
				
				if(!Bonus){
					batch.draw(Assets.instance.TheTextures.Bomb, position.x, position.y, Width / 2 , 0,
								 Width, Height, .6f, .6f, 0.000f);
				}
				
				if(Bonus){
					batch.draw(Assets.instance.TheTextures.Bomb_Bonus, position.x, position.y,Width / 2 , 0,
							 Width, Height, .6f, .6f, 0.000f);
					
				}
				
				if(!Chute_Hit){
					UpDateChute(batch);
				}					
				// Update runs only while the bomb is unhit, so position freezes on the frame of
				// the hit.
				Update(batch,delta);
				
			}			
		if (Bomb_Hit){
				// Captures the hit point once; the explosion and the hit detector use OldX and
				// OldY from then on.
				if(One_Time == 0){
					OldX = position.x;
					OldY = position.y;	
					One_Time = 1;			
				}				
				Bomb_Hit_Bang(batch,delta);
			}
		}		
	}
	
	public void Update(SpriteBatch batch, float delta){
				

		// A bomb that falls below -20 counts as a miss and is reset.
		if (position.y < -20)
			Reset();
		
			// Once BombTrys exceeds the building count, the drift branch is skipped and an extra 1
			// per frame is taken off y.
			if(BombTrys > Start.TheBuildingsSize){
				position.y -= 1;
				StopUpdatingBombs = true;
			}
			
			if (Chute_Hit){				
				
				if (Fall_Sound == 0){
					Fall_Sound = 1;
					Assets.instance.Sounds.Fall.play(.2f);
				}
				
				// After the chute is hit, the bomb falls 2 per frame, and Fall_Sound keeps the
				// fall sound to one play per drop.
				position.y -= 2;				 
			}
			
			if(!Chute_Hit){				
				if(Drop_Timer < 20){
					position.y -= 1.6f;
				}
				
				// Example: at rotation 30, x drops by about 0.433 and y by 0.25 each frame.
				if(Drop_Timer > 19 && StopUpdatingBombs == false){
						
						angle = Math.toRadians(rotation); 
						xVelocity = Bomb_Speed * Math.cos(angle);
				        yVelocity = Bomb_Speed * Math.sin(angle);				     
				        position.x -= xVelocity;
				        position.y -= yVelocity;	
				}				
				Drop_Timer ++;
			}			
	}

	private void UpDateChute(SpriteBatch batch){		

		// The chute is drawn 18 above the bomb, scaled by Chute_Size and rotated by Chute_Swing.
		// It grows by .01 per frame until it reaches .7.
		batch.draw(Assets.instance.TheTextures.Chute, position.x, position.y + 18, Width / 2, 0f, 
				Width, Height, 
				Chute_Size, Chute_Size, Chute_Swing);
				
		if(Chute_Size < .7)
			Chute_Size += .01f;
		
		// From size .6 on, the chute swings +0.5 for 20 frames and then -0.5 for 20 frames, a
		// 40-frame cycle from 0 to 10 degrees.
		if (Chute_Size >= .6f){
			if(Chute_Swing_Count < 20){
				Chute_Swing += .5f;		
			}
			
			if(Chute_Swing_Count > 19){
				Chute_Swing -= .5f;				
			}
			
			Chute_Swing_Count ++;
			
			if(Chute_Swing_Count > 39)
				Chute_Swing_Count = 0;		
		}
	}	
	
	
	/**
	 * Bomb_Hit, Sound and AnimationTime are cleared by Bomb_Hit_Bang around its own call to Reset.
	 */
	public void Reset(){
		
		if(First_Time == 0)
			Start.BombsDead += 3;
		
		if(First_Time == 1)
			Start.BombsDead ++;
		
		position.x = 10;
		position.y = 1000;		
		
		Drop_Bomb = false;
		BombTrys = 0;
		StopUpdatingBombs = false;
		Chute_Hit = false;
		First_Time = 0;
		Drop_Timer = 0;
		Fall_Sound = 0;
		One_Time_For_Bonus = 0;
		Bonus_Sound = 0;
		Animation_For_Bonus = 0;
		Hit_The_Fucking_Missile = false;
	}
	
	
	public void SetStartHeight(float InX, float InY, float Split_Bomb){
		 // Places the bomb relative to the launcher; a launcher at (100, 400) puts the bomb at
		 // (144, 379).
		 position.x =  InX + 44 ;
		 position.y = InY - 21;  
		 
		 Split_Bomb_Height = Split_Bomb;
	}
	
	
	public Rectangle getBombBounds(){
		// The box is inset 5 from the bomb's left edge, matching the width of Width - 10.
		BombRect.x = this.position.x + 5;
		BombRect.y = this.position.y - 2;	
		
		return BombRect;
	}
	
	public Rectangle getBombBoundsForBuildings(){
		// A small 5 by 2 box near the bomb's base, used against buildings.
		BuildingRect.x = this.position.x + 8;
		BuildingRect.y = this.position.y - 2 ;	
		
		return BuildingRect;
	}
	
	
	public Rectangle getChuteBounds(){
		ChuteRect.x = position.x;
		// The chute's hit box sits 34 above position, although the chute is drawn from 18 above.
		ChuteRect.y = position.y + 34;
		
		return  ChuteRect;
		
	}	
	
	private void Bomb_Hit_Bang(SpriteBatch batch, float delta){
		
		if(Sound == 0){			
			Assets.instance.Sounds.Explode2.play(.2f);
			Sound = 1;
			
			if(Hit_The_Fucking_Missile)
				Start.Score += 10;			
				
			// Hands the hit point to the detector and restarts its circle at radius 1 so that it
			// grows from there.
			The_Bomb_Hit_Detection.position.x = OldX;
			The_Bomb_Hit_Detection.position.y = OldY;
			The_Bomb_Hit_Detection.Hit_Detection_On = true;
			The_Bomb_Hit_Detection.Grow = true;
			The_Bomb_Hit_Detection.The_Radius = 0;
			The_Bomb_Hit_Detection.Hit_Dectection.radius = 1;
		}
		
		
		The_Bomb_Hit_Detection.Update(delta); 	
		
		TextureRegion reg = (TextureRegion) TheBangAnimation.getKeyFrame(AnimationTime, false);		
		
		
		batch.draw(reg.getTexture(), OldX - 25, (OldY ) - 8 , 25f, 25f, 
                40, 40, 2.8f, 2.8f, 180, 
                reg.getRegionX(), reg.getRegionY(), 
                reg.getRegionWidth(), reg.getRegionHeight(), 
                false, false);
		
			AnimationTime += delta;
			
			
			if(Hit_The_Fucking_Missile && Bonus)
				RunTheAnimationForBonusScore(batch,delta, OldX,  OldY);
			
		
		// Hit detection ends after 1.3 seconds, even if the animation is still playing.
		if(AnimationTime > 1.3)
			The_Bomb_Hit_Detection.Hit_Detection_On = false;
			
		// At the end of the animation, the bomb clears its hit flags, resets, and rearms its
		// one-shot latches for the next drop.
		if ( TheBangAnimation.isAnimationFinished(AnimationTime)){	
			
				Bomb_Hit = false;
				IfBuilding_Hit = false;
												
				One_Time = 0;
				Reset();
				Sound = 0;
				AnimationTime = 0;
						
				The_Bomb_Hit_Detection.Hit_Detection_On = false;
			}
		
	}
	
	private void RunTheAnimationForBonusScore(SpriteBatch batch, float delta, float bangX, float bangY){		
		
		
		if(One_Time_For_Bonus == 0){		
		
			// Gives 0 or 1. With the 10 points added earlier, 0 totals 100 (10 + 90) and 1 totals
			// 250 (10 + 240), matching the animation that is shown.
			int Random_Score = MathUtils.random(1);
			
			if(Random_Score == 0 ){					
				Bonus_Animation = Assets.instance.TheNumbers.One_Hundred;
				
				if(Bonus_Sound == 0){
					Bonus_Sound = 1;
					Assets.instance.Sounds.Bonus1.play(1f);
					Start.Score += 90;
				}
			}	
			
			if(Random_Score == 1){
				Bonus_Animation = Assets.instance.TheNumbers.Two_Fifty;
				
				if(Bonus_Sound == 0){
					Bonus_Sound = 1;
					Assets.instance.Sounds.Bonus1.play(1f);
					Start.Score += 240;
				}			
			}						
			One_Time_For_Bonus = 1;
		}		
		
		
		TextureRegion reg = (TextureRegion) Bonus_Animation.getKeyFrame(Animation_For_Bonus, false);
		
		// The bonus number is tinted red, and the batch colour is restored to white afterwards so
		// later draws are not tinted.
		batch.setColor(Color.RED);
		
		batch.draw(reg.getTexture(), bangX, (bangY + 7) , 25f, 25f, 
                40, 40, 1.8f, 1.8f, 0, 
                reg.getRegionX(), reg.getRegionY(), 
                reg.getRegionWidth(), reg.getRegionHeight(), 
                false, false);
		
		Animation_For_Bonus += delta;
				
		batch.setColor(Color.WHITE);
		
	}
		
	
	
	
	private void SpawnSamllBombs(SpriteBatch batch, float delta){
		
		// Starts both small bombs once, from this bomb's position and rotation; the boolean marks
		// the left one as true and the right one as false.
		if(Set_Small_Bomb_Position == 0){
			Set_Small_Bomb_Position = 1;
			TheSmallBombLeft.SetStartHeight(position.x, position.y, rotation, true);
			TheSmallBombRight.SetStartHeight(position.x, position.y, rotation, false);
		}
		
		
		TheSmallBombLeft.Draw(batch, delta);
		TheSmallBombRight.Draw(batch, delta);
		
		// When both small bombs are dead, drawing stops and their flags and the latch are cleared
		// so the next split can reuse them.
		if(TheSmallBombLeft.BomB_Dead  && TheSmallBombRight.BomB_Dead){
			Drop_The_Small_Bombs = false;
			
			TheSmallBombLeft.BomB_Dead = false;
			TheSmallBombRight.BomB_Dead = false;
			
			Set_Small_Bomb_Position = 0;
		}
	}	
}
