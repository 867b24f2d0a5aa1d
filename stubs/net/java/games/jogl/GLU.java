/*
 * Stand-in for the old pre-JSR JOGL API (net.java.games.jogl): the GLU members
 * this program calls, handing on to JOGL 2.6.0's com.jogamp.opengl.glu.GLU.
 */
package net.java.games.jogl;

public class GLU {
    public static final int GLU_VERSION = com.jogamp.opengl.glu.GLU.GLU_VERSION;

    private final com.jogamp.opengl.glu.GLU glu = new com.jogamp.opengl.glu.GLU();

    public String gluGetString(int name) { return glu.gluGetString(name); }

    public void gluOrtho2D(double left, double right, double bottom, double top) {
        glu.gluOrtho2D(left, right, bottom, top);
    }
}
