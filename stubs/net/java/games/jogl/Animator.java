/*
 * Stand-in for the old pre-JSR JOGL API (net.java.games.jogl): redraws a
 * GLCanvas continuously through JOGL 2.6.0's com.jogamp.opengl.util.Animator.
 */
package net.java.games.jogl;

public class Animator {
    private final com.jogamp.opengl.util.Animator animator;

    public Animator(GLDrawable drawable) {
        animator = new com.jogamp.opengl.util.Animator(((GLCanvas) drawable).canvas);
    }

    public void start() {
        animator.start();
    }

    public void stop() {
        animator.stop();
    }
}
