/*
 * Stand-in for the old pre-JSR JOGL API (net.java.games.jogl): the default
 * capabilities, as JOGL 2.6.0 capabilities of the fixed-function GL2 profile.
 */
package net.java.games.jogl;

import com.jogamp.opengl.GLProfile;

public class GLCapabilities {
    final com.jogamp.opengl.GLCapabilities caps =
        new com.jogamp.opengl.GLCapabilities(GLProfile.get(GLProfile.GL2));
}
