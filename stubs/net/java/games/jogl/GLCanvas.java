/*
 * Stand-in for the old pre-JSR JOGL API (net.java.games.jogl): an AWT
 * component holding JOGL 2.6.0's com.jogamp.opengl.awt.GLCanvas, which draws
 * for real. Listeners get this canvas as their GLDrawable; key and mouse
 * listeners go to the inner canvas, which takes the focus.
 */
package net.java.games.jogl;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import com.jogamp.opengl.GLAutoDrawable;

/**
 * Extends an AWT Panel that holds the JOGL 2 canvas, where the old JOGL GLCanvas was itself an AWT
 * Canvas, so it is not a Canvas, unlike the old class.
 */
public class GLCanvas extends Panel implements GLDrawable {
    final com.jogamp.opengl.awt.GLCanvas canvas;
    private final GL gl = new GL();
    private final GLU glu = new GLU();

    GLCanvas(GLCapabilities capabilities) {
        super(new BorderLayout());
        canvas = new com.jogamp.opengl.awt.GLCanvas(capabilities.caps);
        add(canvas, BorderLayout.CENTER);
    }

    public GL getGL() {
        return gl;
    }

    public GLU getGLU() {
        return glu;
    }

    public void addGLEventListener(final GLEventListener listener) {
        canvas.addGLEventListener(new com.jogamp.opengl.GLEventListener() {
            public void init(GLAutoDrawable d) {
                canvas.requestFocus();
                listener.init(GLCanvas.this);
            }

            public void display(GLAutoDrawable d) {
                listener.display(GLCanvas.this);
            }

            public void reshape(GLAutoDrawable d, int x, int y, int width, int height) {
                listener.reshape(GLCanvas.this, x, y, width, height);
            }

            public void dispose(GLAutoDrawable d) {
            }
        });
    }

    public boolean canCreateOffscreenDrawable() {
        com.jogamp.opengl.GLProfile profile = canvas.getGLProfile();
        return com.jogamp.opengl.GLDrawableFactory.getFactory(profile).canCreateGLPbuffer(null, profile);
    }

    public void addKeyListener(KeyListener l) {
        canvas.addKeyListener(l);
    }

    public void addMouseListener(MouseListener l) {
        canvas.addMouseListener(l);
    }

    public void addMouseMotionListener(MouseMotionListener l) {
        canvas.addMouseMotionListener(l);
    }
}
