/*
 * Checks TextureLoader on a real GL context: a bound texture drawn over the view must show its
 * colour at a pixel, and an absent file must raise IOException.
 */
package seldeza;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import net.java.games.jogl.GL;

class TextureTest {

    @Test
    void loadedTextureBindsAndDraws() throws Exception {
        GLWindow.onGL(d -> {
            GL gl = d.getGL();
            TextureLoader loader = new TextureLoader(gl);
            Texture bricks = loader.getTexture("images/bricks.jpg");
            // A second load means bind must select bricks rather than whatever was loaded last.
            loader.getTexture("images/floor.jpg");
            gl.glEnable(GL.GL_TEXTURE_2D);
            bricks.bind(gl);
            // White, so the texture's colour reaches the pixel untinted under the default modulate
            // mode.
            gl.glColor3f(1, 1, 1);
            gl.glBegin(GL.GL_QUADS);
            gl.glTexCoord2f(0, 0); gl.glVertex2d(-1, -1);
            gl.glTexCoord2f(1, 0); gl.glVertex2d(1, -1);
            gl.glTexCoord2f(1, 1); gl.glVertex2d(1, 1);
            gl.glTexCoord2f(0, 1); gl.glVertex2d(-1, 1);
            gl.glEnd();
            int[] p = GLWindow.pixel(32, 32);
            // bricks.jpg is the colour #a04830
            assertTrue(Math.abs(p[0] - 160) < 4 && Math.abs(p[1] - 72) < 4 && Math.abs(p[2] - 48) < 4,
                       p[0] + "," + p[1] + "," + p[2]);
        });
    }

    @Test
    void missingImageThrows() {
        // Expecting IOException rather than NullPointerException means the file lookup must fail
        // before the null GL is used.
        assertThrows(IOException.class, () -> new TextureLoader(null).getTexture("images/missing.jpg"));
    }
}
