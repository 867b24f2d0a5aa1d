/*
 * Stand-in for the old pre-JSR JOGL API (net.java.games.jogl): what a
 * GLEventListener is handed; GLCanvas implements it.
 */
package net.java.games.jogl;

import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public interface GLDrawable {
    GL getGL();

    GLU getGLU();

    void addKeyListener(KeyListener l);

    void addMouseListener(MouseListener l);

    void addMouseMotionListener(MouseMotionListener l);
}
