/*
 * Drives the program's QuaderRenderer through real GL frames to check that each level from 0 to 5
 * builds and that key presses act on it. Renderer forwards the GL callbacks and keeps the first
 * exception instead of letting it escape. It also runs a per-frame hook just before drawing, so a
 * test changes state on a chosen frame and asserts only after run returns. Start.soundmidi is
 * static and shared between tests.
 */
package seldeza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Label;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;

class LevelsTest {

    /** Runs the program's renderer on a real drawable; before each frame the test may act on it. */
    static class Renderer implements GLEventListener {
        final Start.QuaderRenderer qr = new Start.QuaderRenderer(null);
        Throwable thrown;
        int frame;
        java.util.function.IntConsumer beforeFrame = f -> {};

        public void init(GLDrawable d) {
            try {
                qr.init(d);
            } catch (Throwable t) {
                thrown = t;
            }
        }

        public void display(GLDrawable d) {
            // Once a frame has failed, later ones skip both the hook and the drawing, so the first
            // exception is the one kept.
            if (thrown != null) return;
            try {
                beforeFrame.accept(frame++);
                qr.display(d);
            } catch (Throwable t) {
                thrown = t;
            }
        }

        public void reshape(GLDrawable d, int x, int y, int width, int height) {
            // Unlike init and display, a failure here escapes instead of landing in thrown.
            qr.reshape(d, x, y, width, height);
        }

        public void displayChanged(GLDrawable d, boolean m, boolean dc) {}

        /** Draws the given number of frames, then stops the level's music. */
        void run(int frames) throws InterruptedException {
            try {
                GLWindow.show(320, 240, this, frames);
            } finally {
                // Stops the music even when show fails, so it does not run on into the next test.
                Start.soundmidi.stopMidi();
            }
        }

        void press(int key) {
            // The event goes straight to keyPressed, bypassing the AWT queue and focus; the Label
            // is only the source the KeyEvent constructor requires.
            qr.keyPressed(new KeyEvent(new Label(), KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
        }
    }

    // 0 LevelWorldTheater, 1 CollisionArea, 2 RollerCoaster, 3 Movements, 4 GlasHaus, 5 Vehicles
    @ParameterizedTest
    @ValueSource(ints = {0, 1, 2, 3, 4, 5})
    void levelIsBuiltAndRunsWithThePlayerWalking(int level) throws Exception {
        Renderer r = new Renderer();
        float[] start = new float[2];
        r.beforeFrame = f -> {
            if (f == 0) {
                // Switching on frame 0 happens before qr.display draws that frame, so the start
                // position is read from the freshly built level.
                r.qr.levels.setLevel(r.qr, level);
                start[0] = r.qr.player.loc.x();
                start[1] = r.qr.player.loc.z();
                r.press(KeyEvent.VK_W);
            }
        };
        r.run(30);
        assertNull(r.thrown);
        assertEquals(level, r.qr.levels.LEVEL);
        // how far depends on what stands in the way, in CollisionArea a random floor of blocks
        assertTrue(r.qr.player.v > 0, "W speeds the player up");
        assertTrue(r.qr.player.loc.x() != start[0] || r.qr.player.loc.z() != start[1], "the player moved");
    }

    @Test
    void keyLStopsTheMusicAndBuildsTheNextLevel() throws Exception {
        Renderer r = new Renderer();
        soundMidi[] music = new soundMidi[1];
        r.beforeFrame = f -> {
            if (f == 2) {
                music[0] = Start.soundmidi;
                r.press(KeyEvent.VK_L);
            }
        };
        r.run(5);
        assertNull(r.thrown);
        // Expects the game to start on level 5, so one L wraps back to 0.
        assertEquals(0, r.qr.levels.LEVEL, "Vehicles is followed by LevelWorldTheater");
        music[0].join(2000);
        assertFalse(music[0].isAlive(), "the Vehicles music stopped");
        // A different object shows that the next level started its own music thread.
        assertTrue(Start.soundmidi != music[0]);
    }
}
