/*
 * Drives the title screen through its touch zones. They cover the start zone's Get Ready
 * countdown, the help screen and its back zone, sign-in with score submission, and the three
 * crosshair speed zones saved to preferences. Each test builds a game with newGame and reads what
 * the last frame drew and what the recording services object logged.
 */
package com.jalvofen.bomberblitz.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import org.junit.Test;

public class TitleScreenTest extends GameHarness {

    @Test
    public void theStartZoneShowsGetReadyThenStartsTheGame() {
        newGame();
        touchDown(380, 400, 0);
        frames(1);
        assertTrue(drawn.contains("Get Ready"));
        // 250 frames after the first one, there are still no bases and no ad load. The next frame
        // builds the wave and loads ads once.
        frames(250);
        assertTrue(game.ArrayOfBases.isEmpty());
        assertEquals(0, adds.count("LoadInTheAddsAtStartOfGame"));

        frames(1);
        assertEquals(3, game.ArrayOfBases.size());
        assertEquals(12, game.ArrayOfBuildings.size());
        assertEquals(2, game.Array_Of_Ufos.size());
        assertEquals(0, Start.Score);
        assertEquals(1, game.The_Level);
        assertEquals(1, adds.count("LoadInTheAddsAtStartOfGame"));
        frames(1);
        assertTrue(drawn.contains(game.Background));
        assertFalse(drawn.contains("Get Ready"));
    }

    @Test
    public void helpOpensOverTheTitleAndBackReturnsToIt() {
        newGame();
        tap(383, 305);
        frames(1);
        assertTrue(drawn.contains(game.The_Help_Screen));
        assertFalse(drawn.contains(game.Start_Sceen));

        // The start zone is dead while help is up.
        tap(380, 400);
        // 260 frames, longer than Get Ready needs, show the tap started nothing.
        frames(260);
        assertTrue(game.ArrayOfBases.isEmpty());

        tap(80, 440);
        frames(1);
        assertTrue(drawn.contains(game.Start_Sceen));
        assertFalse(drawn.contains(game.The_Help_Screen));
        tap(380, 400);
        frames(251);
        assertEquals(3, game.ArrayOfBases.size());
    }

    @Test
    public void signInSignsInAndSubmitsTheLastScore() {
        newGame();
        Start.Score = 1250;
        tap(390, 200);
        // Sign-in and the score submission happen on the touch itself, before any frame runs.
        assertTrue(adds.isSignedIn());
        assertEquals(1, adds.count("submitScore 1250"));
        // Signing in starts nothing.
        frames(260);
        assertTrue(game.ArrayOfBases.isEmpty());
    }

    @Test
    public void crosshairSpeedIsChosenSavedAndShownAgain() {
        newGame();
        assertEquals(5f, game.Cross_Speed, 0f);

        // On the row at y 400, x 600, 675 and 750 choose 3.4, 5 and 7. The choice is stored as the
        // button value, 1 for 3.4, and the next newGame reads it back.
        tap(600, 400);
        frames(1);
        assertEquals(3.4f, game.Cross_Speed, 0f);
        assertEquals(1, Gdx.app.getPreferences("blitz button speed").getInteger("button"));
        newGame();
        assertEquals(3.4f, game.Cross_Speed, 0f);

        tap(750, 400);
        frames(1);
        assertEquals(7f, game.Cross_Speed, 0f);
        newGame();
        assertEquals(7f, game.Cross_Speed, 0f);

        tap(675, 400);
        frames(1);
        assertEquals(5f, game.Cross_Speed, 0f);
        newGame();
        assertEquals(5f, game.Cross_Speed, 0f);
    }
}
