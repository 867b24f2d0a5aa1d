package seldeza;

import java.awt.Frame;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLContext;

import net.java.games.jogl.Animator;
import net.java.games.jogl.GLCanvas;
import net.java.games.jogl.GLCapabilities;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLDrawableFactory;
import net.java.games.jogl.GLEventListener;

/** Test helper: a real window whose canvas runs listeners through the JOGL stand-in. */
class GLWindow {
    final Frame frame = new Frame("test");
    final GLCanvas canvas = GLDrawableFactory.getFactory().createGLCanvas(new GLCapabilities());
    private final Animator animator = new Animator(canvas);
    private CountDownLatch frames;

    GLWindow(int width, int height, GLEventListener listener) {
        canvas.addGLEventListener(listener);
        canvas.addGLEventListener(new GLEventListener() {
            public void init(GLDrawable d) {}
            public void display(GLDrawable d) { if (frames != null) frames.countDown(); }
            public void reshape(GLDrawable d, int x, int y, int w, int h) {}
            public void displayChanged(GLDrawable d, boolean m, boolean dc) {}
        });
        canvas.setPreferredSize(new java.awt.Dimension(width, height));
        frame.add(canvas);
        frame.pack();
        frame.setVisible(true);
    }

    /** Draws the given number of frames with the Animator, then stops it. */
    void run(int count) throws InterruptedException {
        frames = new CountDownLatch(count);
        animator.start();
        boolean done = frames.await(60, TimeUnit.SECONDS);
        animator.stop();
        if (!done) throw new AssertionError("frames not drawn");
    }

    /** The RGB bytes of a pixel in the back buffer of the current frame (call from display). */
    static int[] pixel(int x, int y) {
        byte[] b = new byte[3];
        GL2 gl = GLContext.getCurrentGL().getGL2();
        gl.glPixelStorei(GL2.GL_PACK_ALIGNMENT, 1);
        gl.glReadPixels(x, y, 1, 1, GL2.GL_RGB, GL2.GL_UNSIGNED_BYTE, java.nio.ByteBuffer.wrap(b));
        return new int[] { b[0] & 255, b[1] & 255, b[2] & 255 };
    }

    void close() {
        frame.dispose();
    }

    /** Opens a window with the listener, draws the given number of frames and closes it. */
    static void show(int width, int height, GLEventListener listener, int count) throws InterruptedException {
        GLWindow w = new GLWindow(width, height, listener);
        try {
            w.run(count);
        } finally {
            w.close();
        }
    }

    interface GLCode {
        void run(GLDrawable d) throws Exception;
    }

    /** Runs the given code once on the GL thread of a new window, rethrowing what it throws. */
    static void onGL(GLCode code) throws Exception {
        Throwable[] thrown = new Throwable[1];
        show(64, 64, new GLEventListener() {
            public void init(GLDrawable d) {
                try {
                    code.run(d);
                } catch (Throwable t) {
                    thrown[0] = t;
                }
            }
            public void display(GLDrawable d) {}
            public void reshape(GLDrawable d, int x, int y, int width, int h) {}
            public void displayChanged(GLDrawable d, boolean m, boolean dc) {}
        }, 1);
        if (thrown[0] instanceof Exception) throw (Exception) thrown[0];
        if (thrown[0] != null) throw (Error) thrown[0];
    }
}
