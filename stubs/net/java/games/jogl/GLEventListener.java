/*
 * Stand-in for the old pre-JSR JOGL API (net.java.games.jogl): the listener a
 * GLCanvas calls from JOGL 2.6.0's own GL event callbacks.
 */
package net.java.games.jogl;

public interface GLEventListener extends java.util.EventListener {
    void init(GLDrawable drawable);

    void display(GLDrawable drawable);

    void reshape(GLDrawable drawable, int x, int y, int width, int height);

    void displayChanged(GLDrawable drawable, boolean modeChanged, boolean deviceChanged);
}
