/*
 * Checks what happens at and across wave ends. It covers scoring surviving guns, rebuilding a
 * building banked at score marks and restoring a destroyed base. It also covers interstitials at
 * waves five, ten and fifteen, bombs speeding up once all guns are empty, game over with hi-score
 * saving, and achievements at score marks. Tests jump ahead by setting Start's static counters and
 * The_Level directly, then run the frame counts the game's timers need. endWave sets BombsDead to
 * the wave's total, which ends the wave with no shooting.
 */
package com.jalvofen.bomberblitz.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import org.junit.Test;

public class WavesTest extends GameHarness {

    /** Fires the gun whose zone is at x, y until it is empty. */
    void emptyGun(int x, int y, int gun) {
        tap(x, y);
        // Up to 40 shots, three frames apart, so each fire tap finishes before the next.
        for (int i = 0; i < 40 && !base(gun).Gun_Gone; i++) {
            fire();
            frames(3);
        }
        assertTrue(base(gun).Gun_Gone);
    }

    @Test
    public void clearingTheWaveScoresTheBasesRebuildsABankedBuildingAndBringsTheNextWave() {
        play();
        // Reaching 2000 banks an extra building, which shows as the Extra_Building1 icon.
        Start.Score = 2000;
        frames(2);
        assertTrue(drawn.contains(Assets.instance.TheTextures.Extra_Building1));
        Buildings building = game.ArrayOfBuildings.get(3);
        dropBomb(31, building.position.x + 5, building.position.y + building.Height + 4);
        frames(5);
        assertTrue(building.Building_Gone);
        emptyGun(75, 270, 0);

        // The wave's last bomb: shot down before it splits, it counts for three.
        tap(400, 300);
        fire();
        float[] burst = burstOf(game.ArrayOfMissiles.get(20));
        // BombsDead set 3 short of the total, so this single bomb, shot before it splits and
        // counted as three, ends the wave.
        Start.BombsDead = game.Bombs_All_Done - 3;
        dropBomb(30, burst[0] - 7, burst[1] - 20);
        // Up to 200 frames for the level to change.
        for (int i = 0; i < 200 && game.The_Level == 1; i++) {
            frames(1);
        }
        assertEquals(2, game.The_Level);
        int score = Start.Score;

        frames(135);
        // The empty left gun scores 100, the other two 250 each.
        assertEquals(score + 600, Start.Score);
        assertTrue(drawn.contains("Wave"));
        assertFalse(building.Hits > 0);
        frames(155);
        // 155 frames later the banked building stands again with one stage, Hits 1.
        assertEquals(1, building.Hits);
        assertFalse(building.Building_Gone);
        // Back at its spawn height, not at the 0 it was dropped to when it fell.
        assertEquals(-5f, building.position.y, 0f);
        assertFalse(drawn.contains(Assets.instance.TheTextures.Extra_Building1));

        frames(58);
        // 348 frames after the level change the old UFO position is still 180. On frame 349 the
        // new wave sets its UFOs at 30 and 700, with 30 bombs at 0.5 and small bombs at 0.8. The
        // same frame also resets BombsDead and refills the guns.
        assertEquals(180f, game.Array_Of_Ufos.get(0).Old_Position, 0f);
        frames(1);
        assertEquals(2, game.Array_Of_Ufos.size());
        assertEquals(30f, game.Array_Of_Ufos.get(0).Old_Position, 0f);
        assertEquals(700f, game.Array_Of_Ufos.get(1).Old_Position, 0f);
        assertEquals(30, game.Bombs_All_Done);
        assertEquals(0.5f, game.ArrayOfBombs.get(0).Bomb_Speed, 0f);
        assertEquals(0.8f, game.ArrayOfSmallBombs.get(0).Bomb_Speed, 0.001f);
        assertEquals(0, Start.BombsDead);
        assertFalse(base(0).Gun_Gone);
    }

    /** Ends the current wave with its bombs cleared and runs the whole 350-frame change. */
    void endWave() {
        // 350 frames are one more than the 349 counted in the first test from the level change to
        // the new wave's UFOs.
        Start.BombsDead = game.Bombs_All_Done;
        frames(350);
    }

    @Test
    public void aBaseDestroyedInOneWaveStandsInTheNextAndIsCountedWhenDestroyedAgain() {
        play();
        dropBomb(30, base(1).position.x - 10, base(1).position.y + 15);
        frames(3);
        assertEquals(1, Start.BasesDead);
        // The bomb's blast runs out before the wave is ended.
        frames(120);
        endWave();
        assertFalse(base(1).Base_Hit);
        // At the wave change the base is back at x 390, and BasesDead is 0, so the next hit counts
        // again.
        assertEquals(390f, base(1).position.x, 0f);
        assertEquals(0, Start.BasesDead);

        dropBomb(30, base(1).position.x - 10, base(1).position.y + 15);
        frames(3);
        assertTrue(base(1).Base_Hit);
        assertEquals(1, Start.BasesDead);
    }

    @Test
    public void wavesFiveTenAndFifteenShowAnInterstitialOnceAGame() {
        play();
        // Level 4 makes the next endWave reach 5. Ending wave 5, going back to 4 and reaching 5
        // again adds no interstitial, so each mark shows one per game.
        game.The_Level = 4;
        endWave();
        assertEquals(5, game.The_Level);
        assertEquals(1, adds.count("displayInterstitial"));
        endWave();
        game.The_Level = 4;
        endWave();
        assertEquals(1, adds.count("displayInterstitial"));
        game.The_Level = 9;
        endWave();
        assertEquals(2, adds.count("displayInterstitial"));
        game.The_Level = 14;
        endWave();
        assertEquals(15, game.The_Level);
        assertEquals(3, adds.count("displayInterstitial"));
    }

    @Test
    public void aBonusBuildingIsBankedAtEachMarkOnceAndPutsOffTheEnd() {
        play();
        // 1990 is under the 2000 mark, and BuildingsDead stays 0; at 2000 it falls to -1, banking
        // one building as a negative count.
        Start.Score = 1990;
        frames(1);
        assertEquals(0, Start.BuildingsDead);
        Start.Score = 2000;
        frames(5);
        assertEquals(-1, Start.BuildingsDead);

        // Every building down: one banked building keeps the game going.
        for (Buildings building : game.ArrayOfBuildings) {
            // Hits 0 on all 12 buildings brings BuildingsDead to 12 - 1 = 11, one short of what
            // bringDownTheCity shows ends the game.
            building.Hits = 0;
        }
        frames(210);
        assertEquals(11, Start.BuildingsDead);
        assertFalse(drawn.contains("Game Over"));

        play();
        Start.Score = 16000;
        frames(5);
        // Jumping to 16000 banks eight buildings at once.
        assertEquals(-8, Start.BuildingsDead);
    }

    @Test
    public void withAllThreeGunsOutTheBombsSpeedUpAndOutOfAmmoFlashes() {
        play();
        emptyGun(75, 270, 0);
        emptyGun(400, 300, 1);
        emptyGun(750, 270, 2);
        // 305 frames after the last gun empties, every bomb and small bomb moves at 1.3.
        frames(305);
        assertEquals(3, Start.Gun_Gone);
        for (Bombs bomb : game.ArrayOfBombs) {
            assertEquals(1.3f, bomb.Bomb_Speed, 0f);
        }
        for (SmallBombs bomb : game.ArrayOfSmallBombs) {
            assertEquals(1.3f, bomb.Bomb_Speed, 0f);
        }
        int shown = 0;
        // Out Of Ammo drawn on 31 to 49 of 80 frames means it flashes rather than staying on.
        for (int i = 0; i < 80; i++) {
            frames(1);
            if (drawn.contains("Out Of Ammo")) shown++;
        }
        assertTrue(shown > 30 && shown < 50);
    }

    /** Brings every building but one down, then drops a bomb on the last one. */
    void bringDownTheCity() {
        for (int i = 0; i < 12; i++) {
            // Hits 0 counts these 11 buildings as down; the bomb on building 3 makes 12.
            if (i != 3) game.ArrayOfBuildings.get(i).Hits = 0;
        }
        Buildings last = game.ArrayOfBuildings.get(3);
        dropBomb(30, last.position.x + 5, last.position.y + last.Height + 4);
        frames(5);
        assertEquals(12, Start.BuildingsDead);
    }

    @Test
    public void gameOverSavesABeatenHighScoreAndReturnsToTheTitle() {
        play();
        tap(400, 300);
        Start.Score = 1234;
        bringDownTheCity();
        // When the last building falls, every gun is switched off.
        assertFalse(base(0).Im_Active || base(1).Im_Active || base(2).Im_Active);
        // Game Over is drawn by frame 200, the ad shows by 260, the hi score is saved and
        // submitted by 410, and the title is back by 470.
        frames(200);
        assertTrue(drawn.contains("Game Over"));
        assertEquals(0, adds.count("GameOverDisplayAdds"));
        frames(60);
        assertEquals(1, adds.count("GameOverDisplayAdds"));
        assertEquals(0, Gdx.app.getPreferences("My Hi Scores blitz").getInteger("hisblitz"));
        frames(150);
        assertEquals(1234, Gdx.app.getPreferences("My Hi Scores blitz").getInteger("hisblitz"));
        assertEquals(1, adds.count("submitScore 1234"));
        frames(60);
        assertTrue(drawn.contains(game.Start_Sceen));

        play();
        // The saved best is shown as the hi-score text in the next game.
        assertEquals("1234", game.String_Builder_Hi_Score.toString());
        Start.Score = 500;
        bringDownTheCity();
        frames(470);
        assertTrue(drawn.contains(game.Start_Sceen));
        assertEquals(1234, Gdx.app.getPreferences("My Hi Scores blitz").getInteger("hisblitz"));
        // A lower score is neither saved nor submitted, and the old best is not submitted again.
        assertEquals(0, adds.count("submitScore 500"));
        assertEquals(0, adds.count("submitScore 1234"));
    }

    @Test
    public void achievementsUnlockAtTheirMarksOnlyWhenSignedIn() {
        play();
        // Signing in through the recorder sets signedIn, as a player's sign-in would.
        adds.signIn();
        Start.Score = 499;
        frames(3);
        assertEquals(0, adds.count("UnlockAchevement YOUR_ACHIEVEMENT_ID_1"));
        int[] marks = {500, 2000, 5000, 9000, 15000};
        for (int i = 0; i < marks.length; i++) {
            // One below each mark unlocks nothing; the mark itself unlocks achievement i + 1 once,
            // and 10 more frames do not repeat it.
            Start.Score = marks[i] - 1;
            frames(3);
            assertEquals(0, adds.count("UnlockAchevement YOUR_ACHIEVEMENT_ID_" + (i + 1)));
            Start.Score = marks[i];
            frames(3);
            assertEquals(1, adds.count("UnlockAchevement YOUR_ACHIEVEMENT_ID_" + (i + 1)));
        }
        frames(10);
        for (int i = 1; i <= 5; i++) {
            assertEquals(1, adds.count("UnlockAchevement YOUR_ACHIEVEMENT_ID_" + i));
        }

        // play builds a new recorder that is not signed in, so reaching 15000 unlocks nothing.
        play();
        Start.Score = 15000;
        frames(10);
        assertFalse(adds.calls.toString().contains("UnlockAchevement"));
    }
}
