/*
 * Stand-in for the old pre-JSR JOGL API (net.java.games.jogl): makes the
 * GLCanvas, which hands on to JOGL 2.6.0.
 */
package net.java.games.jogl;

public class GLDrawableFactory {
    private static final GLDrawableFactory factory = new GLDrawableFactory();

    public static GLDrawableFactory getFactory() {
        return factory;
    }

    public GLCanvas createGLCanvas(GLCapabilities capabilities) {
        return new GLCanvas(capabilities);
    }
}
