/*
 * Placeholder: the triceratops model's art (its geometry) is missing from the project, so
 * drawObject draws a blank stand-in shape of about unit size, a body box and a head box.
 */
package seldeza;

import net.java.games.jogl.GL;

class Triceratops {

    /** Draws the placeholder through gl in immediate mode (LevelWorldTheater records it into a display list). */
    static void drawObject(GL gl) {
        JoglPrimitives.gl = gl;
        JoglPrimitives.quader(1f, 0.6f, 0.5f, 63);
        gl.glTranslatef(0.6f, 0.1f, 0f);
        JoglPrimitives.quader(0.4f, 0.4f, 0.4f, 63);
        gl.glTranslatef(-0.6f, -0.1f, 0f);
    }
}
