/*
 * Plays wave one from play and checks gun choice, the joystick-driven cross, and missile bursts
 * against bombs, UFOs, chutes and power-ups. It also covers ammunition running out and bomb damage
 * to buildings and bases. Tests put objects straight into a burst's reach with burstOf and
 * dropBomb, then run set frame counts and read the game's public fields and static score. Zones
 * are touched in screen coordinates on the 800 x 480 screen.
 */
package com.jalvofen.bomberblitz.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

import org.junit.Test;

public class PlayTest extends GameHarness {

    @Test
    public void aTouchInAGunZoneMakesItTheOneActiveGunAndHidesTheHintForGood() {
        play();
        frames(1);
        // The touch-to-activate hint is drawn until a gun zone is touched.
        assertTrue(drawn.contains(game.Touch_To_Activate));

        // The left, right and middle gun zones in turn; each tap leaves exactly one base active.
        tap(75, 270);
        assertTrue(base(0).Im_Active);
        assertFalse(base(1).Im_Active || base(2).Im_Active);
        tap(750, 270);
        assertTrue(base(2).Im_Active);
        assertFalse(base(0).Im_Active || base(1).Im_Active);
        tap(400, 300);
        assertTrue(base(1).Im_Active);
        assertFalse(base(0).Im_Active || base(2).Im_Active);
        frames(1);
        assertFalse(drawn.contains(game.Touch_To_Activate));

        // A destroyed base ignores the touch.
        base(0).Base_Hit = true;
        // A frame passes, so the game sees the hit before the tap arrives.
        frames(1);
        tap(75, 270);
        assertFalse(base(0).Im_Active);
        assertTrue(base(1).Im_Active);

        // The hidden hint is saved as actoff in My Preferences, so the new game play starts below
        // shows no hint either.
        assertTrue(Gdx.app.getPreferences("My Preferences").getBoolean("actoff"));
        play();
        frames(1);
        assertFalse(drawn.contains(game.Touch_To_Activate));
    }

    @Test
    public void theJoystickMovesTheCrossAndTheActiveGunTurnsToIt() {
        play();
        tap(400, 300);
        float x = game.Cross_Position.x, y = game.Cross_Position.y;
        // The pad's centre is at 95, 400 on the screen; a second finger pushes it full right.
        touchDown(185, 400, 1);
        // Pointer 1 leaves pointer 0 free. After 10 frames the cross has moved 10 x Cross_Speed in
        // x and nothing in y, so a full push moves it one Cross_Speed a frame.
        frames(10);
        assertEquals(x + 10 * game.Cross_Speed, game.Cross_Position.x, 0.5f);
        assertEquals(y, game.Cross_Position.y, 0.5f);
        // The active gun's angle points from its position to the cross with 7 taken off the
        // cross's x. The inactive left gun stays at 90 degrees.
        float expected = MathUtils.atan2(game.Cross_Position.y - base(1).position.y,
                game.Cross_Position.x - 7 - base(1).position.x) * MathUtils.radiansToDegrees;
        assertEquals(expected, base(1).rotation, 0.1f);
        assertEquals(90f, base(0).rotation, 0f);

        frames(200);
        // After 200 more frames the cross is held at the right edge: x is 795 or less than one
        // step past it.
        assertTrue(game.Cross_Position.x >= 795 && game.Cross_Position.x < 795 + game.Cross_Speed);
        touchUp(185, 400, 1);
        frames(1);
        // One frame after lifting lets the release take effect; the next five frames show no
        // movement.
        float stopped = game.Cross_Position.x;
        frames(5);
        assertEquals(stopped, game.Cross_Position.x, 0f);
    }

    @Test
    public void aMissileBurstsAtTheCrossDestroysABombAndSetsOffItsNeighbour() {
        play();
        tap(400, 300);
        fire();
        Missile missile = game.ArrayOfMissiles.get(0);
        // FingerDown takes the cross's position at the moment of firing, so the missile aims where
        // the cross stood.
        assertEquals(game.Cross_Position.x, missile.FingerDown.x, 0f);
        assertEquals(game.Cross_Position.y, missile.FingerDown.y, 0f);
        float[] burst = burstOf(missile);
        // After taking off the 4 and 5 that burstOf adds, the burst lands within 10 of the cross
        // on each axis.
        assertTrue(Math.abs(burst[0] - 4 - game.Cross_Position.x) < 10);
        assertTrue(Math.abs(burst[1] - 5 - game.Cross_Position.y) < 10);

        // One bomb in the burst, and one standing on it, out of the burst's reach for the first
        // frames (its circle grows to about 28) but inside the blast of the bomb below.
        Bombs hit = dropBomb(30, burst[0] - 14, burst[1] + 1);
        Bombs neighbour = dropBomb(31, burst[0] - 14, burst[1] + 36);
        frames(4);
        assertTrue(hit.Bomb_Hit);
        assertTrue(neighbour.Bomb_Hit);
        // Two bombs at 10 points each make 20.
        assertEquals(20, Start.Score);
    }

    @Test
    public void aBurstHitsUfosAndChutesAndABonusBombPaysOneHundredOrTwoFifty() {
        play();
        tap(400, 300);
        fire();
        float[] burst = burstOf(game.ArrayOfMissiles.get(0));
        Alien ufo = game.Array_Of_Ufos.get(0);
        // A UFO 40 left of and 20 below the burst centre is hit within 8 frames as the burst
        // grows.
        ufo.position.set(burst[0] - 40, burst[1] - 20);
        frames(8);
        assertTrue(ufo.Ufo_Hit);
        // Under the grown burst, only the bomb's chute reaches into it.
        Bombs chuted = dropBomb(30, burst[0] - 9, burst[1] - 78);
        frames(2);
        assertTrue(chuted.Chute_Hit);
        assertFalse(chuted.Bomb_Hit);
        // With only its chute hit, the bomb keeps falling at 2 a frame.
        float y = chuted.position.y;
        frames(1);
        assertEquals(y - 2, chuted.position.y, 0.001f);

        fire();
        burst = burstOf(game.ArrayOfMissiles.get(1));
        Bombs bonus = dropBomb(31, burst[0] - 7, burst[1] - 20);
        bonus.Bonus = true;
        frames(3);
        // The score was 0 before the bonus bomb, so the UFO and chute hits added nothing; the
        // bonus pays 100 or 250.
        assertTrue(Start.Score == 100 || Start.Score == 250);
    }

    @Test
    public void twentyShotsEmptyAGunAndThenTheFireZoneFiresNothing() {
        play();
        tap(400, 300);
        for (int i = 0; i < 20; i++) {
            fire();
            // Two frames between shots let each tap finish before the next.
            frames(2);
        }
        assertTrue(base(1).Gun_Gone);
        // Bar_Width is the ammunition gauge: 27 when full and 1.35 less per shot, so 20 x 1.35 =
        // 27 empties it.
        assertEquals(0f, base(1).Bar_Width, 0.01f);
        assertTrue(game.ArrayOfMissiles.get(19).Fire || game.ArrayOfMissiles.get(19).RunMissileBang);

        fire();
        frames(2);
        Missile next = game.ArrayOfMissiles.get(20);
        // The 21st missile never starts: none of its flags is set.
        assertFalse(next.Fire || next.Im_Moveing || next.RunMissileBang);
    }

    @Test
    public void bombsSplitDamageBuildingsInTwoStagesAndDestroyBases() {
        play();
        // A UFO's bomb splits into two small bombs that drift apart.
        Bombs dropped = game.ArrayOfBombs.get(0);
        // Waits up to 1500 frames for the split; before it both small bombs sit at x -1000.
        for (int i = 0; i < 1500 && dropped.TheSmallBombLeft.position.x == -1000; i++) {
            frames(1);
        }
        assertTrue(dropped.Drop_Bomb);
        // At the split the small bombs are within 2 of each other in x; 30 frames later they are
        // more than 5 apart.
        assertEquals(dropped.TheSmallBombLeft.position.x, dropped.TheSmallBombRight.position.x, 2f);
        frames(30);
        assertTrue(Math.abs(dropped.TheSmallBombLeft.position.x - dropped.TheSmallBombRight.position.x) > 5);

        play();
        // Building 5 has two stages: 41 wide, 130 high, then 70.
        Buildings building = game.ArrayOfBuildings.get(5);
        // Dropped 10 in from the building's left and 4 above its top at position.y + Height.
        dropBomb(30, building.position.x + 10, building.position.y + building.Height + 4);
        frames(5);
        // The first bomb takes off one stage, so Hits falls to 1 and the building still stands.
        assertEquals(1, building.Hits);
        assertFalse(building.Building_Gone);
        dropBomb(31, building.position.x + 10, building.position.y + building.Height + 4);
        frames(5);
        assertEquals(0, building.Hits);
        assertTrue(building.Building_Gone);
        // The second bomb brings Hits to 0, and BuildingsDead counts the building.
        assertEquals(1, Start.BuildingsDead);

        // A small bomb low down levels a two-stage building at once.
        Buildings low = game.ArrayOfBuildings.get(6);
        // Small bomb 50 set at y 40, close to the ground; two frames later the building's Hits is
        // 0.
        game.ArrayOfSmallBombs.get(50).position.set(low.position.x + 5, 40);
        frames(2);
        assertEquals(0, low.Hits);

        dropBomb(32, base(1).position.x - 10, base(1).position.y + 15);
        frames(3);
        assertTrue(base(1).Base_Hit);
        // A bomb that destroys a base takes nothing off the score, which stays 0.
        assertEquals(0, Start.Score);
    }

    /** Puts a falling power-up in the burst of the given missile and lets the game find it. */
    void collect(PowerUps powerUp, int missile) {
        // The power-up is placed 40 left of and 25 below the burst centre and set falling with Go;
        // two frames let the burst reach it.
        float[] burst = burstOf(game.ArrayOfMissiles.get(missile));
        powerUp.position.set(burst[0] - 40, burst[1] - 25);
        powerUp.Go = true;
        frames(2);
        assertTrue(powerUp.Power_Up_Hit);
    }

    @Test
    public void aBurstCollectsMoreBulletsBigMissilesAndTheDeathRay() {
        play();
        tap(400, 300);
        for (int i = 0; i < 5; i++) {
            fire();
            frames(2);
        }
        // Five shots leave 27 - 5 x 1.35 = 20.25; More Bullets refills the gauge to 27.
        assertEquals(27 - 5 * 1.35f, base(1).Bar_Width, 0.01f);
        collect(game.The_Power_Up_More_Bullets, 4);
        assertEquals(27f, base(1).Bar_Width, 0f);

        fire();
        collect(game.The_Power_Up_Big_Missiles, 5);
        assertTrue(base(1).I_have_Power_Up);
        // Big_Bomb is a static flag on Missile, so it holds for every missile, not just the next.
        assertTrue(Missile.Big_Bomb);

        fire();
        collect(game.The_Power_Up_Death_Ray, 6);
        assertTrue(Start.Go_Partical_Beam);
        // Held, the fire zone fires the beam; a bomb on the beam's line, short of the cross, goes.
        touchDown(720, 430, 0);
        frames(1);
        assertTrue(Start.Partical_Beam_Fire);
        // The bomb is set 150 along the gun's facing from the gun's position plus 5 in x, then
        // offset by 11 and 5.
        double angle = Math.toRadians(base(1).rotation);
        Bombs bomb = dropBomb(30, (float) (base(1).position.x + 5 + 150 * Math.cos(angle)) - 11,
                (float) (base(1).position.y + 150 * Math.sin(angle)) - 5);
        int score = Start.Score;
        frames(2);
        assertTrue(bomb.Bomb_Hit);
        assertEquals(score + 10, Start.Score);
        // The beam lasts between 373 and 393 frames from its collection: it is still on after 1 +
        // 2 + 370 frames and off 20 frames later.
        frames(370);
        assertTrue(Start.Go_Partical_Beam);
        frames(20);
        assertFalse(Start.Go_Partical_Beam);
        assertFalse(Start.Partical_Beam_Fire);
    }
}
