/*
 * Models one destructible building whose textures, size and number of damage stages come from
 * Building_Size. Bomb hits step it down through its stages until it drops out, and a rebuild
 * restores it. Draw is called each frame and both renders the current stage and drives the timed
 * effects: the rebuild ring, the hit explosion and the smoke, each advanced by its own timer and
 * cleared when its animation ends. SetHit changes the stage and starts the explosion, while
 * getBounds gives the collision rectangle and moves it far off screen once the building is
 * destroyed. Destruction is counted in Draw once per life into counters on Start, and
 * ReBuildBuilding re-arms that count.
 */
package com.jalvofen.bomberblitz.android;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Buildings {

	/**
	 * Held by reference, not copied, so when Draw writes position.y the caller's vector moves too.
	 */
	Vector2 position;
	int Width, Height; 	
	/**
	 * Spawn point, kept so ReBuildBuilding can restore the height after Draw drops position.y to
	 * 0, and so the rebuild ring is drawn at the spawn.
	 */
	float OldX, OldY;
	float AnimationTime, AnimationTimeSmoke, RebuildTime;
	private int Sound, Rebuild_Sound;
	Rectangle Building;
	Animation TheBangAnimation, SmokeAnimation, RebuildAnimation;
	/**
	 * Hits is the remaining stage count: it starts equal to How_Many_Bits, SetHit lowers it, and 0
	 * means destroyed.
	 */
	int Hits, Old_Hits, Old_How_Many_Bits;
	private int How_Many_Bits;
	private boolean Building_Hit, DrawSmoke;
	/**
	 * One_Time makes Draw add to the Start counters only once per life; ReBuildBuilding sets it
	 * back to 0.
	 */
	private int One_Time, ReBuildTimer, ReBuildTime;
	boolean Building_Gone, IvBeenCounted;
	TextureRegion The_Building, The_Building2;
	int Building_Size;
	SearchLight The_SearchLight;
	private boolean Search_On;
	float Start_Angle;
	int Which_Sort_Of_Spot_Light, YOffstforSerchLight;
	/**
	 * Frame counter for the red light blink in FlashRedLight.
	 */
	private int flash;
	boolean Rebuild;
	
	/**
	 * The spawn coordinates are recorded before Init so that a later rebuild can return the
	 * building here.
	 */
	public Buildings (Vector2 position, int Building_Size, boolean Search, float Start_Angle, int Which_Sort_Of_Spot_Light, int YOffstforSerchLight)
	{	
		this.position = position;
		this.YOffstforSerchLight = YOffstforSerchLight;
		
		this.OldX = position.x;
		this.OldY = position.y;
		
		Building = new Rectangle();
		this.Building_Size = Building_Size;
		this.Search_On = Search;
		this.Start_Angle	= Start_Angle;
		this.Which_Sort_Of_Spot_Light	= Which_Sort_Of_Spot_Light;
		
		TheBangAnimation = Assets.instance.TheBuildingExplosion.Explosion;
		SmokeAnimation = Assets.instance.TheSmokeOne.Smoke;
		RebuildAnimation = Assets.instance.TheSmokeRing.Smoke;
		
		Init();
	}
	
	/**
	 * Only the values 1 to 12 are handled; any other value leaves Width, Height, the textures and
	 * Hits as they were, which is zero or null on first use. Sizes 5 and 10 have a single stage,
	 * so one hit destroys them and no second texture is set. ReBuildBuilding calls this again,
	 * which also makes a new SearchLight whenever Search_On is set.
	 */
	private void Init()
	{
		if (Building_Size == 1)
		{
			Width = Assets.instance.TheTextures.Building1.getRegionWidth();
			Height = Assets.instance.TheTextures.Building1.getRegionHeight();
			The_Building = Assets.instance.TheTextures.Building1;
			The_Building2 = Assets.instance.TheTextures.Building1b;
			Hits = 2;
			How_Many_Bits = 2;
		}
		
		if (Building_Size == 2)
		{
			Width = Assets.instance.TheTextures.Building2.getRegionWidth();
			Height = Assets.instance.TheTextures.Building2.getRegionHeight();
			The_Building = Assets.instance.TheTextures.Building2;
			The_Building2 = Assets.instance.TheTextures.Building2b;
			Hits = 2;
			How_Many_Bits = 2;
		}
		
		if (Building_Size == 3)
		{
			Width = Assets.instance.TheTextures.Building3.getRegionWidth();
			Height = Assets.instance.TheTextures.Building3.getRegionHeight();
			The_Building = Assets.instance.TheTextures.Building3;
			The_Building2 = Assets.instance.TheTextures.Building3b;
			Hits = 2;
			How_Many_Bits = 2;
		}
		
		if (Building_Size == 4)
		{
			Width = Assets.instance.TheTextures.Building4.getRegionWidth();
			Height = Assets.instance.TheTextures.Building4.getRegionHeight();
			The_Building = Assets.instance.TheTextures.Building4;
			The_Building2 = Assets.instance.TheTextures.Building4b;
			Hits = 2;
			How_Many_Bits = 2;
		}
		
		if (Building_Size == 5)
		{
			Width = Assets.instance.TheTextures.Building5.getRegionWidth();
			Height = Assets.instance.TheTextures.Building5.getRegionHeight();
			The_Building = Assets.instance.TheTextures.Building5;
			Hits = 1;
			How_Many_Bits = 1;
		}
		
		if (Building_Size == 6)
		{
			Width = Assets.instance.TheTextures.Building6.getRegionWidth();
			Height = Assets.instance.TheTextures.Building6.getRegionHeight();
			The_Building = Assets.instance.TheTextures.Building6;
			The_Building2 = Assets.instance.TheTextures.Building6b;
			Hits = 2;
			How_Many_Bits = 2;
		}
		
		if (Building_Size == 7)
		{
			Width = Assets.instance.TheTextures.Building7.getRegionWidth();
			Height = Assets.instance.TheTextures.Building7.getRegionHeight();
			The_Building = Assets.instance.TheTextures.Building7;
			The_Building2 = Assets.instance.TheTextures.Building7b;
			Hits = 2;
			How_Many_Bits = 2;
		}
		
		if (Building_Size == 8)
		{
			Width = Assets.instance.TheTextures.Building8.getRegionWidth();
			Height = Assets.instance.TheTextures.Building8.getRegionHeight();
			The_Building = Assets.instance.TheTextures.Building8;
			The_Building2 = Assets.instance.TheTextures.Building8b;
			Hits = 2;
			How_Many_Bits = 2;
		}
		
		if (Building_Size == 9)
		{
			Width = Assets.instance.TheTextures.Building9.getRegionWidth();
			Height = Assets.instance.TheTextures.Building9.getRegionHeight();
			The_Building = Assets.instance.TheTextures.Building9;
			The_Building2 = Assets.instance.TheTextures.Building9b;
			Hits = 2;
			How_Many_Bits = 2;
		}
		
		if (Building_Size == 10)
		{
			Width = Assets.instance.TheTextures.Building10.getRegionWidth();
			Height = Assets.instance.TheTextures.Building10.getRegionHeight();
			The_Building = Assets.instance.TheTextures.Building10;
			Hits = 1;
			How_Many_Bits = 1;
		}
		
		if (Building_Size == 11)
		{
			Width = Assets.instance.TheTextures.Building11.getRegionWidth();
			Height = Assets.instance.TheTextures.Building11.getRegionHeight();
			The_Building = Assets.instance.TheTextures.Building11;
			The_Building2 = Assets.instance.TheTextures.Building11b;
			Hits = 2;
			How_Many_Bits = 2;
		}
		
		if (Building_Size == 12)
		{
			Width = Assets.instance.TheTextures.BuildingEnd.getRegionWidth();
			Height = Assets.instance.TheTextures.BuildingEnd.getRegionHeight();
			The_Building = Assets.instance.TheTextures.BuildingEnd;
			The_Building2 = Assets.instance.TheTextures.BuildingEndb;
			Hits = 2;
			How_Many_Bits = 2;
		}
		
		// The rectangle takes the intact texture's size; SetHit later resizes it to the damaged
		// texture.
		Building.width = Width;
		Building.height = Height;
		
		if (Search_On)
		{ 
			// The light sits at the horizontal centre of the top, lowered by YOffstforSerchLight.
			// For example, x 100, Width 40, y 0, Height 120 and an offset of 10 give (120, 110).
			The_SearchLight = new SearchLight (new Vector2(position.x + (Width/2), position.y + Height - YOffstforSerchLight), Start_Angle, Which_Sort_Of_Spot_Light, false);
		}
	}
	
	/**
	 * Restores the intact stage at the spawn height and clears the hit, smoke and explosion state
	 * so a destroyed building can be hit and counted again.
	 */
	public void ReBuildBuilding()
	{
	  // This must come before Init so the search light is placed at the spawn height and not at 0.
	  position.y = OldY;
	  Init ();
	  // Rebuild makes Draw play the smoke ring until that animation finishes.
	  Rebuild = true;
	  One_Time = 0;
	  
	  if (Rebuild_Sound == 0)
	  {
		  Assets.instance.Sounds.Pop.play(1f);
		  Rebuild_Sound = 1;
	  }
	  
	  DrawSmoke 	= false;
	  Building_Hit	= false;
	  Building_Gone = false;
	  AnimationTimeSmoke = 0f;
	  AnimationTime 	= 0f;
	  Sound				= 0;
	  Rebuild_Sound		= 0;
	  RebuildTime		= 0f;
	}
	
	/**
	 * Draws the ring at a fixed offset from the spawn point, scaled 3.8 and turned 180, and clears
	 * Rebuild once the non-looping animation ends.
	 */
	private void ReBuildAnimation (SpriteBatch batch, float delta) {
		TextureRegion reg = null;

			reg = (TextureRegion) RebuildAnimation.getKeyFrame(RebuildTime, false);
				  																																				//Center of Circle
				batch.draw(reg.getTexture(), OldX  - 25, OldY + 45, 25, 25, 40, 40, 3.8f, 3.8f, 180, reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(),
						reg.getRegionHeight(), false, false);

			RebuildTime += delta;
			
			// Resets any tint on the batch to white for the draws that follow.
			batch.setColor(Color.WHITE);

			if (RebuildAnimation.isAnimationFinished(RebuildTime)) {
				Rebuild = false;
				ReBuildTime			= 0;
			}
		}
	
	/**
	 * The call order sets the layering: the ring is drawn behind the building, and the explosion
	 * and smoke on top. A Hits of 0 draws no building but moves it to y 0 and counts it.
	 */
	public void Draw (SpriteBatch batch, float delta)
	{
		if (Rebuild)
		{
			ReBuildAnimation (batch, delta);
		}
		
		if (How_Many_Bits == 2)
		{
			switch (Hits)
			{
				case 2 :
					
					batch.draw(The_Building, position.x, position.y, Width/2, Height/2, Width, Height, 1, 1, 0);
				
					// Only size 1 carries the blinking red light, and only while it is intact.
					if (Building_Size == 1)
					{
						FlashRedLight (batch);
					}
					
					// The search light shows only on the intact stage, so it disappears after the
					// first hit.
					if (Search_On)
					{
						The_SearchLight.Draw(batch);
					}
					
				break;
	
				case 1 :
					
					batch.draw(The_Building2, position.x, position.y, Width/2, Height/2, Width, Height, 1, 1, 0);
					
				break;
				
				case 0 :
					
					// Dropping y to 0 also places the smoke for a destroyed building, since
					// DrawTheSmoke draws from position.y.
					position.y = 0;
					
					// Draw runs every frame while Hits is 0, so One_Time limits the counting to
					// the first such frame.
					if (One_Time == 0)
					{
						Start.BuildingsDead++;
						One_Time = 1;
						Building_Gone = true;
						
						Start.BuildingsGone++;
					}
					
				break;
			}
		}
		
		// Single-stage buildings are drawn at Hits 1 and are destroyed at 0.
		if (How_Many_Bits == 1)
		{
			switch (Hits)
			{
				case 1 :
					
					batch.draw(The_Building, position.x, position.y, Width/2, Height/2, Width, Height, 1, 1, 0);
					
				break;
				
				case 0 :
					
					position.y = 0;
					
					if (One_Time == 0)
					{
						Start.BuildingsDead++;
						One_Time = 1;
						Building_Gone = true;
						
						Start.BuildingsGone++;
					}
					
				break;
			}
		}
		
		// Explosion and smoke still run after the building is gone, so the final hit shows its
		// blast.
		if (Building_Hit)
		{
			Bomb_Hit_Bang (batch, delta);
		}
		
		if (DrawSmoke)
		{
			DrawTheSmoke (batch, delta);
		}
		
	}
	
	/**
	 * The light is lit while flash is under 30. At 99 the counter wraps to 0 and is then raised to
	 * 1, so after the first pass each cycle is 99 calls: lit for 29 (flash 1 to 29) and dark for
	 * 70 (30 to 99).
	 */
	private void FlashRedLight (SpriteBatch batch)
	{
		if (flash < 30)
		{
			batch.draw(Assets.instance.TheTextures.Red_Light, position.x + 16.5f, position.y + 124, 4, 4, 8, 8, 0.4f, 0.4f, 0);
		}
		
		if (flash == 99)
		{
			flash = 0;
		}
		
		flash++;
	}
	
	/**
	 * Refreshes the rectangle to the current position on each call. When Hits is 0 it is parked at
	 * (-2500, -100), far from play, so a destroyed building takes no more hits.
	 */
	public Rectangle getBounds (){
		
		if (Hits >= 0)
		{
			Building.x = position.x;
			Building.y = position.y;
		}
		
		if (Hits == 0)
		{
			Building.x = -2500;
			Building.y = -100;
		}
		
		return Building;
	}
	
	/**
	 * Passing true destroys the building at once; passing false steps it down one stage and
	 * resizes the bounds to the damaged texture. Both start the explosion through Building_Hit.
	 * Sizes 5 and 10 keep their intact size, since no damaged texture is listed for them, and go
	 * from 1 to 0.
	 */
	public void SetHit (boolean Gone)
	{
		if (Gone)
		{
			Hits = 0;
		}
		
		Building_Hit = true;
		
		if (!Gone)
		{
			
			if (Building_Size == 1)
			{
				Width = Assets.instance.TheTextures.Building1b.getRegionWidth();
				Height = Assets.instance.TheTextures.Building1b.getRegionHeight();
			}
			
			if (Building_Size == 2)
			{
				Width = Assets.instance.TheTextures.Building2b.getRegionWidth();
				Height = Assets.instance.TheTextures.Building2b.getRegionHeight();
			}
			
			if (Building_Size == 3)
			{
				Width = Assets.instance.TheTextures.Building3b.getRegionWidth();
				Height = Assets.instance.TheTextures.Building3b.getRegionHeight();
			}
			
			if (Building_Size == 4)
			{
				Width = Assets.instance.TheTextures.Building4b.getRegionWidth();
				Height = Assets.instance.TheTextures.Building4b.getRegionHeight();
			}
			
			if (Building_Size == 6)
			{
				Width = Assets.instance.TheTextures.Building6b.getRegionWidth();
				Height = Assets.instance.TheTextures.Building6b.getRegionHeight();
			}
			
			if (Building_Size == 7)
			{
				Width = Assets.instance.TheTextures.Building7b.getRegionWidth();
				Height = Assets.instance.TheTextures.Building7b.getRegionHeight();
			}
			
			if (Building_Size == 8)
			{
				Width = Assets.instance.TheTextures.Building8b.getRegionWidth();
				Height = Assets.instance.TheTextures.Building8b.getRegionHeight();
			}
			
			if (Building_Size == 9)
			{
				Width = Assets.instance.TheTextures.Building9b.getRegionWidth();
				Height = Assets.instance.TheTextures.Building9b.getRegionHeight();
			}
			
			if (Building_Size == 11)
			{
				Width = Assets.instance.TheTextures.Building11b.getRegionWidth();
				Height = Assets.instance.TheTextures.Building11b.getRegionHeight();
			}
			
			if (Building_Size == 12)
			{
				Width = Assets.instance.TheTextures.BuildingEndb.getRegionWidth();
				Height = Assets.instance.TheTextures.BuildingEndb.getRegionHeight();
			}
			
			Building.width = Width;
			Building.height = Height;
			
			// For a two-stage building the first hit gives 1 (damaged) and the second gives 0
			// (destroyed).
			Hits--;
		}
	}
	
	/**
	 * Sound doubles as a start flag: the first frame of each explosion plays the sound once and
	 * turns on the smoke, and the finish resets it for the next hit.
	 */
	private void Bomb_Hit_Bang (SpriteBatch batch, float delta)
	{
		 if (Sound == 0)
		  {
			 Sound = 1;
			 Assets.instance.Sounds.Explosion3.play(1f);
			 DrawSmoke = true;
		  }
		  
		TextureRegion reg = null;
		
		reg = (TextureRegion) TheBangAnimation.getKeyFrame(AnimationTime, false);
																																				
			batch.draw(reg.getTexture(), position.x - Width + 10, position.y + (Height/2), 25, 25, 40, 40, 4.7f, 4.7f, 180, reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(),
					reg.getRegionHeight(), false, false);

		AnimationTime += delta;
		
		// The animation is not looped, so this turns true once AnimationTime passes its length,
		// and the bang stops drawing.
		if (TheBangAnimation.isAnimationFinished(AnimationTime))
		{
			Sound				= 0;
			AnimationTime		= 0;
			Building_Hit = false;
		}	
	}
	
	/**
	 * Smoke is drawn Height*2-38 above the base of a standing building, but once destroyed the
	 * base is at 0, so Height-30 is used instead. With Height 100 that is 162 while standing and
	 * 70 afterwards. DrawSmoke stays on until ReBuildBuilding clears it.
	 */
	private void DrawTheSmoke (SpriteBatch batch, float delta)
	{
		TextureRegion reg = null;
			
		reg = (TextureRegion) SmokeAnimation.getKeyFrame(AnimationTimeSmoke, false);

		if (Hits > 0)
		{
			batch.draw(reg.getTexture(), position.x, position.y + (Height * 2) - 38, Width/2, Height/2, Width, Height, 2, 3, 0, reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(), 
				    reg.getRegionHeight(), false, false);
		}
		
		if (Hits == 0)
		{
			batch.draw(reg.getTexture(), position.x, position.y + Height - 30, Width/2, Height/2, Width, Height, 2, 3, 0, reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(), 
				    reg.getRegionHeight(), false, false);
		}
		
	// The smoke animation is built with PlayMode.LOOP, which getKeyFrame keeps, so the smoke
	// keeps playing as this grows.
	AnimationTimeSmoke   += delta;
	}
}
