package com.jalvofen.bomberblitz.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jalvofen.bomberblitz.android.Start;

/**
 * Opens the game in an 800 x 480 window, where the phone's launcher stood.
 */
public class DesktopLauncher {
    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(800, 480);
        config.setResizable(false);
        // The game counts frames, not seconds, so it runs at the phone's 60 frames a second.
        config.setForegroundFPS(60);
        new Lwjgl3Application(new Start(new AddsStandIn()), config);
    }
}
