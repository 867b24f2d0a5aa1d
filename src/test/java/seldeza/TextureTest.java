package seldeza;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;

class TextureTest {

    @Test
    void loadedTextureBindsAndDraws() throws Exception {
        AtomicReference<int[]> seen = new AtomicReference<>();
        GLWindow w = new GLWindow(64, 64, new GLEventListener() {
            Texture bricks;

            public void init(GLDrawable d) {
                TextureLoader loader = new TextureLoader(d.getGL());
                try {
                    bricks = loader.getTexture("images/bricks.jpg");
                    loader.getTexture("images/floor.jpg");
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            public void display(GLDrawable d) {
                GL gl = d.getGL();
                gl.glEnable(GL.GL_TEXTURE_2D);
                bricks.bind(gl);
                gl.glColor3f(1, 1, 1);
                gl.glBegin(GL.GL_QUADS);
                gl.glTexCoord2f(0, 0); gl.glVertex2d(-1, -1);
                gl.glTexCoord2f(1, 0); gl.glVertex2d(1, -1);
                gl.glTexCoord2f(1, 1); gl.glVertex2d(1, 1);
                gl.glTexCoord2f(0, 1); gl.glVertex2d(-1, 1);
                gl.glEnd();
                seen.set(GLWindow.pixel(32, 32));
            }

            public void reshape(GLDrawable d, int x, int y, int width, int height) {}
            public void displayChanged(GLDrawable d, boolean m, boolean dc) {}
        });
        try {
            w.run(2);
        } finally {
            w.close();
        }
        int[] p = seen.get();
        // bricks.jpg is the colour #a04830
        assertTrue(Math.abs(p[0] - 160) < 4 && Math.abs(p[1] - 72) < 4 && Math.abs(p[2] - 48) < 4,
                   p[0] + "," + p[1] + "," + p[2]);
    }

    @Test
    void missingImageThrows() {
        assertThrows(IOException.class, () -> new TextureLoader(null).getTexture("images/missing.jpg"));
    }
}
