/*
 * Boots libGDX's headless backend once per JVM and gives it a Mockito GL whose create calls and
 * shader or program status queries succeed. It also fixes the screen, frame time and input, so
 * Start can run frame by frame with no window. Before each test the three preference files are
 * wiped and MathUtils.random is seeded. newGame then builds a Start with a recording services
 * object, swaps in a batch and level font that note what they draw, and runs one frame. The
 * helpers drive that game: frames renders and resets drawn, the touch helpers call the stored
 * input processor, and play goes from the title into a running wave.
 */
package com.jalvofen.bomberblitz.android;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.jalvofen.bomberblitz.desktop.AddsStandIn;

import org.junit.Before;
import org.mockito.Mockito;

import java.io.File;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs the game on libGDX's headless backend with a stub GL, an 800 x 480 screen at 60 frames a
 * second, and an input that keeps the processor the game sets, as ../shared/TESTING.md describes.
 */
public abstract class GameHarness {

    /**
     * Every preference file the game writes. Clearing them before each test keeps a saved hi
     * score, hint flag or crosshair speed from one test out of the next.
     */
    static final String[] PREFERENCES = {"My Preferences", "My Hi Scores blitz", "blitz button speed"};

    /**
     * Set by newGame, and by play through it; every other helper needs one of those to have run
     * first.
     */
    Start game;
    RecordingAdds adds;
    /** What the last frame drew at a fixed spot: textures, regions and the big font's texts. */
    final Set<Object> drawn = new HashSet<Object>();

    /** The stand-in, with the lines it prints kept for the tests to read. */
    static class RecordingAdds extends AddsStandIn {
        /**
         * One line per call, each ended by a newline, so count can split on it.
         */
        final StringBuilder calls = new StringBuilder();

        @Override
        public void signIn() {
            // Calling super first keeps AddsStandIn's signed-in flag and printed line, so
            // isSignedIn answers as it would for the game.
            super.signIn();
            calls.append("signIn\n");
        }

        @Override
        public void submitScore(long highScore) {
            super.submitScore(highScore);
            calls.append("submitScore ").append(highScore).append('\n');
        }

        @Override
        public void UnlockAchevement(String achievementId) {
            super.UnlockAchevement(achievementId);
            calls.append("UnlockAchevement ").append(achievementId).append('\n');
        }

        @Override
        public void LoadInTheAddsAtStartOfGame() {
            super.LoadInTheAddsAtStartOfGame();
            calls.append("LoadInTheAddsAtStartOfGame\n");
        }

        @Override
        public void GameOverDisplayAdds() {
            super.GameOverDisplayAdds();
            calls.append("GameOverDisplayAdds\n");
        }

        @Override
        public void displayInterstitial() {
            super.displayInterstitial();
            calls.append("displayInterstitial\n");
        }

        /**
         * Only whole lines match, so "submitScore 1250" does not count "submitScore 12500". An
         * empty log splits to one empty string and gives 0 for any non-empty line.
         */
        int count(String line) {
            int n = 0;
            for (String l : calls.toString().split("\n")) {
                if (l.equals(line)) n++;
            }
            return n;
        }
    }

    /**
     * synchronized together with the Gdx.app check starts the backend once for all test classes in
     * the JVM. Later calls return at once and keep the same GL, graphics and input.
     */
    static synchronized void startBackend() throws Exception {
        if (Gdx.app != null) return;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A fresh temporary directory per JVM, so saved preferences from other runs are never
        // read.
        File prefs = Files.createTempDirectory("blitz-prefs").toFile();
        prefs.deleteOnExit();
        config.preferencesDirectory = prefs.getAbsolutePath() + "/";
        // The game is never handed to the backend, so its frames run only when a test calls
        // render.
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        // stubOnly keeps Mockito from recording invocations, which would otherwise pile up over
        // thousands of rendered frames.
        GL20 gl = mock(GL20.class, withSettings().stubOnly().defaultAnswer(invocation -> {
            String name = invocation.getMethod().getName();
            // glCreateShader, glCreateProgram and the like return handle 1, a non-zero id, so
            // shader setup sees a created object.
            if (name.startsWith("glCreate")) return 1;
            // Writing 1 for compile or link status makes shader compilation and linking look
            // successful; any other queried parameter leaves the buffer untouched.
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int pname = invocation.getArgument(1);
                if (pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS) {
                    ((IntBuffer) invocation.getArgument(2)).put(0, 1);
                }
                return null;
            }
            // Everything else falls back to Mockito's defaults: 0, false, null or empty values.
            return Mockito.RETURNS_DEFAULTS.answer(invocation);
        }));
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        // 800 x 480 at 1/60 s matches DesktopLauncher's window and frame rate, so per-frame
        // movement in tests equals movement in play.
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return 800;
            }

            @Override
            public int getHeight() {
                return 480;
            }

            @Override
            public float getDeltaTime() {
                return 1 / 60f;
            }
        };
        // Keeps the processor the game installs, so the touch helpers can call it directly.
        Gdx.input = new MockInput() {
            InputProcessor processor;

            @Override
            public void setInputProcessor(InputProcessor processor) {
                this.processor = processor;
            }

            @Override
            public InputProcessor getInputProcessor() {
                return processor;
            }
        };
    }

    @Before
    public void clearPreferences() throws Exception {
        startBackend();
        for (String name : PREFERENCES) {
            // clear, then flush, writes the empty state out, so a game built next reads no stored
            // values.
            Gdx.app.getPreferences(name).clear();
            Gdx.app.getPreferences(name).flush();
        }
        // A fixed seed makes the game's MathUtils random choices repeat on every run, which the
        // frame counts in the tests rely on.
        MathUtils.random.setSeed(42);
    }

    /** A game as the launcher builds it: created, sized to 800 x 480 and drawn once. */
    Start newGame() {
        // A new recorder per game, so call counts start at zero on every newGame, including the
        // one inside play.
        adds = new RecordingAdds();
        game = new Start(adds);
        game.create();
        // Replaced after create, so the batch create made is no longer used. Only the
        // position-only draw overloads are recorded; draws that pass size, rotation or other
        // arguments never enter drawn.
        game.batch = new SpriteBatch() {
            @Override
            public void draw(Texture texture, float x, float y) {
                drawn.add(texture);
                super.draw(texture, x, y);
            }

            @Override
            public void draw(TextureRegion region, float x, float y) {
                drawn.add(region);
                super.draw(region, x, y);
            }
        };
        // The level font is static and is set after create, so create cannot override it. Only the
        // four-argument draw adds its text to drawn.
        Start.The_Level_Font = new BitmapFont(Gdx.files.internal("bigfont.fnt"), false) {
            @Override
            public GlyphLayout draw(Batch batch, CharSequence str, float x, float y) {
                drawn.add(str.toString());
                return super.draw(batch, str, x, y);
            }
        };
        game.resize(800, 480);
        // One frame, so a test starts with drawn holding the title screen.
        frames(1);
        return game;
    }

    void frames(int n) {
        for (int i = 0; i < n; i++) {
            // Cleared before each render, so drawn holds only the final frame's draws.
            drawn.clear();
            game.render();
        }
    }

    void touchDown(int x, int y, int pointer) {
        // The last argument is button 0. pointer lets a test hold a second finger, as the joystick
        // test does with pointer 1.
        Gdx.input.getInputProcessor().touchDown(x, y, pointer, 0);
    }

    void touchUp(int x, int y, int pointer) {
        Gdx.input.getInputProcessor().touchUp(x, y, pointer, 0);
    }

    /** A tap: down, one frame, up. */
    void tap(int x, int y) {
        touchDown(x, y, 0);
        // A render runs between down and up, so the game sees the touch as held for one frame.
        frames(1);
        touchUp(x, y, 0);
    }

    Base base(int i) {
        return game.ArrayOfBases.get(i);
    }

    /** A tap on the fire zone. */
    void fire() {
        // Screen coordinates, with y counted down from the top, as touch events give them.
        tap(720, 430);
    }

    /** Runs frames until the missile bursts; returns the burst's centre. */
    float[] burstOf(Missile missile) {
        // Capped at 300 frames, five seconds at 60 a second, so a missile that never bursts fails
        // the assert instead of looping.
        for (int i = 0; i < 300 && !missile.RunMissileBang; i++) {
            frames(1);
        }
        assertTrue("the missile burst", missile.RunMissileBang);
        // The 4 and 5 are added to the missile's stored old position; tests subtract the same
        // numbers before comparing with the cross.
        return new float[] {missile.OldX + 4, missile.OldY + 5};
    }

    /** Puts a spare bomb (not one a wave-1 UFO drops) in flight at x, y. */
    Bombs dropBomb(int index, float x, float y) {
        // Tests pass 30 to 32. Setting Drop_Bomb after the position puts the bomb in play from
        // there on the next frame.
        Bombs bomb = game.ArrayOfBombs.get(index);
        bomb.position.set(x, y);
        bomb.Drop_Bomb = true;
        return bomb;
    }

    /** From the title, as a player starts: the start zone, then Get Ready runs out. */
    Start play() {
        newGame();
        // tap's own frame plus these 251 make the 252 frames after the touch that TitleScreenTest
        // shows a wave needs before its bases exist.
        tap(380, 400);
        frames(251);
        return game;
    }
}
