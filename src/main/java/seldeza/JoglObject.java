package seldeza;

import net.java.games.jogl.GL;

/**
 * Base class of drawable objects. Subclasses override the draw methods; the
 * defaults draw nothing.
 */
public class JoglObject {

    /**
     * GL used for drawing.
     */
    GL gl;
    /*
     * Node this object belongs to
     */
    JoglNode myNode;

    /**
     * Drawing variants: the object may be drawn as it is or with translation,
     * rotation and scaling.
     */
    public void draw() {
        return;
    }

    public void draw(float ptx, float pty, float ptz) {
        return;
    }

    /**
     * Drawing variant with translation (tx, ty, tz), angle r and rotation axis
     * (rx, ry, rz).
     */
    public void draw(float ptx, float pty, float ptz, float pr, float prx,
                      float pry, float prz) {
        return;
    }

    /**
     * Drawing variant with translation (tx, ty, tz) and scaling: sx, sy, sz (1 =
     * 100% unchanged).
     */
    public void draw(float ptx, float pty, float ptz, float psx, float psy,
                      float psz) {
        return;
    }

    /**
     * Drawing variant with moving: tx, ty, tz and scaling: sx, sy, sz (1 = 100%
     * unchanged) as well as rotation by r around the axis (rx, ry, rz).
     */
    public void draw(float ptx, float pty, float ptz, float psx, float psy,
                      float psz, float pr, float prx, float pry, float prz) {
        return;
    }

}
