/*
 * Checks three GL listeners in a real window by subclassing each one so that, right after it
 * draws, the test reads pixels from the back buffer inside the same display call. The pixels are
 * passed out through an AtomicReference, because display runs on the animator's thread and the
 * test thread reads them only after GLWindow's frames are done.
 */
package seldeza;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

import net.java.games.jogl.GLDrawable;

class GLListenersTest {

    @Test
    void bouncingSquareMovesAndTurnsBackAtTheEdge() throws Exception {
        AtomicReference<int[]> atSquare = new AtomicReference<>();
        BouncingDisplay bouncing = new BouncingDisplay() {
            public void display(GLDrawable d) {
                super.display(d);
                // The point 25 right of and 30 above the square's x and y is expected to lie
                // inside the square.
                atSquare.set(GLWindow.pixel((int) x + 25, (int) y + 30));
            }
        };
        // Taken before any frame, so the assert below proves that the drawing moved the square.
        float x0 = bouncing.x;
        GLWindow w = new GLWindow(500, 300, bouncing);
        try {
            w.run(5);
            assertTrue(bouncing.x > x0 && bouncing.movingRight);
            assertArrayEquals(new int[] {26, 128, 26}, atSquare.get());
            // Puts the square at the right edge of the 500-wide window, so the next five frames
            // must turn it back.
            bouncing.x = 499.9f;
            w.run(5);
            assertFalse(bouncing.movingRight);
            assertTrue(bouncing.x < 500);
            // Only the sign of the slope may change, so its magnitude stays 7/6.
            assertEquals(7 / 6F, Math.abs(bouncing.slope), 1e-6, "a bounce only turns the slope");
        } finally {
            w.close();
        }
    }

    @Test
    void ourGraphDrawsAxesOnTheGrid() throws Exception {
        AtomicReference<int[][]> seen = new AtomicReference<>();
        GLWindow.show(500, 300, new OurGraphGLEventListener() {
            public void display(GLDrawable d) {
                super.display(d);
                seen.set(new int[][] { GLWindow.pixel(350, 150), GLWindow.pixel(250, 150),
                        GLWindow.pixel(355, 155), GLWindow.pixel(300, 155) });
            }
        }, 3);
        int[][] p = seen.get();
        int[] axis = {0, 51, 102};
        // The axis colour is accepted at either of the two points.
        assertTrue(near(axis, p[0]) || near(axis, p[1]), "x axis drawn");
        assertArrayEquals(new int[] {255, 0, 0}, p[2], "background");
        assertTrue(near(new int[] {51, 51, 51}, p[3]), "grid line");
    }

    @Test
    void secondListenerDrawsALitTriangle() throws Exception {
        AtomicReference<int[][]> seen = new AtomicReference<>();
        GLWindow.show(500, 300, new SecondGLEventListener() {
            public void display(GLDrawable d) {
                super.display(d);
                seen.set(new int[][] { GLWindow.pixel(20, 80), GLWindow.pixel(300, 50) });
            }
        }, 3);
        int[] background = {204, 153, 128};
        // (300, 50) must show the background, while (20, 80) must show something else: the
        // triangle.
        assertTrue(near(background, seen.get()[1]));
        assertFalse(near(background, seen.get()[0]));
    }

    /**
     * Compares only the first three channels, each within 2, so {50, 52, 53} is near {51, 51, 51}
     * but {51, 51, 54} is not.
     */
    private static boolean near(int[] expected, int[] actual) {
        for (int i = 0; i < 3; i++)
            if (Math.abs(expected[i] - actual[i]) > 2) return false;
        return true;
    }
}
