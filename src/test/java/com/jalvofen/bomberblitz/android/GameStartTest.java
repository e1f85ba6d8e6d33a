package com.jalvofen.bomberblitz.android;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameStartTest extends GameHarness {

    @Test
    public void theTitleScreenRuns() {
        newGame();
        frames(120);
        // Init put both splash UFOs at y 440; the title screen moves them.
        assertTrue(game.ArrayOfUfoSplash.get(0).position.y < 440);
        assertTrue(game.ArrayOfUfoSplash.get(1).position.y < 440);
    }
}
