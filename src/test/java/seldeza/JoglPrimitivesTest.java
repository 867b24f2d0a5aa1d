/*
 * Draws each JoglPrimitives shape into a recording GL and checks its geometry, with no window
 * needed. Rec turns glBegin/glEnd runs into faces and logs texture binds. area gives each face's
 * area vector from its winding. volume sums the faces with the divergence theorem, so a closed,
 * outward-wound shape yields its volume, an inward one yields the negative, and a wrong vertex
 * normal fails at once. JoglPrimitives.gl is a static that record replaces, and the last test
 * replaces it with a real GL to compile every shape into a display list.
 */
package seldeza;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.jogamp.opengl.GLContext;

import net.java.games.jogl.GL;

class JoglPrimitivesTest {

    /** Records the polygons drawn (vertices as x, y, z, nx, ny, nz) and the textures bound. */
    static class Rec extends GL {
        final List<float[][]> faces = new ArrayList<>();
        final List<Integer> bound = new ArrayList<>();
        /**
         * Null outside glBegin/glEnd, which is what lets glBindTexture detect a bind inside a run.
         */
        private List<float[]> v;
        private int mode;
        /**
         * The current normal, copied into each vertex as GL would do, so a vertex gets the last
         * glNormal3f before it.
         */
        private float[] n = new float[3];

        public void glBegin(int m) { mode = m; v = new ArrayList<>(); }
        public void glNormal3f(float x, float y, float z) { n = new float[] {x, y, z}; }
        public void glTexCoord2f(float s, float t) {}
        public void glVertex3f(float x, float y, float z) { v.add(new float[] {x, y, z, n[0], n[1], n[2]}); }
        public void glBindTexture(int target, int id) { assertNull(v, "bound inside glBegin"); bound.add(id); }
        public void glEnd() {
            // A face has three vertices for triangles and four otherwise; a quad strip advances
            // two vertices per face, other modes a whole face.
            int k = mode == GL.GL_TRIANGLES ? 3 : 4, step = mode == GL.GL_QUAD_STRIP ? 2 : k;
            for (int i = 0; i + k <= v.size(); i += step) {
                // A strip's vertices zigzag, so each face is reordered into a loop: six strip
                // vertices give the faces 0,1,3,2 and 2,3,5,4.
                faces.add(mode == GL.GL_QUAD_STRIP ? new float[][] {v.get(i), v.get(i + 1), v.get(i + 3), v.get(i + 2)}
                                                   : v.subList(i, i + k).toArray(new float[0][]));
            }
            v = null;
        }
    }

    /**
     * Sets the shared static, so every primitive drawn afterwards goes to this recorder until
     * something replaces it.
     */
    static Rec record(Runnable draw) {
        Rec r = new Rec();
        JoglPrimitives.gl = r;
        draw.run();
        return r;
    }

    /** Area vector of a face from its winding (counter-clockwise seen from where it points). */
    static double[] area(float[][] f) {
        double[] a = new double[3];
        // Fans the polygon from f[0] and adds half the cross product of each triangle. For the
        // square (0,0,0),(1,0,0),(1,1,0),(0,1,0) both triangles add 0.5 along z, giving (0,0,1).
        for (int i = 1; i + 1 < f.length; i++) {
            float[] p = f[0], q = f[i], r = f[i + 1];
            a[0] += ((q[1] - p[1]) * (r[2] - p[2]) - (q[2] - p[2]) * (r[1] - p[1])) / 2;
            a[1] += ((q[2] - p[2]) * (r[0] - p[0]) - (q[0] - p[0]) * (r[2] - p[2])) / 2;
            a[2] += ((q[0] - p[0]) * (r[1] - p[1]) - (q[1] - p[1]) * (r[0] - p[0])) / 2;
        }
        return a;
    }

    /** Volume the drawn surface encloses, negative if it faces inward; every vertex normal must agree with its face's winding. */
    static double volume(Runnable draw) {
        double vol = 0;
        for (float[][] f : record(draw).faces) {
            double[] a = area(f);
            // A face's vertex dotted with its area vector, over 3, is its share of the volume; any
            // vertex works because the face is planar. A face through the origin with a normal
            // along its plane, like a bottom on y = 0, adds 0.
            vol += (f[0][0] * a[0] + f[0][1] * a[1] + f[0][2] * a[2]) / 3;
            // Faces with no area have no direction, so their normals go unchecked.
            if (Math.abs(a[0]) + Math.abs(a[1]) + Math.abs(a[2]) > 1e-6) {
                for (float[] p : f) {
                    assertTrue(p[3] * a[0] + p[4] * a[1] + p[5] * a[2] > 0, "normal against winding");
                }
            }
        }
        return vol;
    }

    /** Area of a regular n-gon of radius 1. */
    static double ngon(int n) {
        // n triangles of area sin(2π/n)/2 each; ngon(8) is about 2.828.
        return n / 2.0 * Math.sin(2 * Math.PI / n);
    }

    /** A U (not star-shaped from any corner) and a four-tipped star, both counter-clockwise from above. */
    static final float[] UX = {0, 3, 3, 2, 2, 1, 1, 0}, UZ = {0, 0, -3, -3, -1, -1, -3, -3};
    /**
     * The U's area is 3·3 minus its 1-by-2 notch, 7. The star's area is 12: the centre square
     * gives 4 and each tip, base 2 and height 2, gives 2.
     */
    static final float[] SX = {-3, -1, 0, 1, 3, 1, 0, -1}, SZ = {0, 1, 3, 1, 0, -1, -3, -1};

    /**
     * Each shape with the volume it encloses and the relative error allowed (spheres and gear
     * approximate); the polygon prisms stand on y = 0, so their open bottom adds nothing.
     */
    static final Object[][] SHAPES = {
        {24.0, 1e-4, (Runnable) () -> JoglPrimitives.quader(2, 3, 4, 63)},
        {24.0, 1e-4, (Runnable) () -> JoglPrimitives.quader(2, 3, 4, 0.5f, 0.5f)},
        {-24.0, 1e-4, (Runnable) () -> JoglPrimitives.quaderInnen(2, 3, 4, new Texture(1), 1, 1)},
        {16.0, 1e-4, (Runnable) () -> JoglPrimitives.slope(2, 3, 1, 4, 63)},
        {20.0, 1e-4, (Runnable) () -> JoglPrimitives.slope(2, 5, 3, 1, 2, 4, 0, 1, 0, 1, 63)},
        {76 / 3.0, 1e-4, (Runnable) () -> JoglPrimitives.roof(4, 2, 6, 2, 2, 63)},
        {4 * Math.PI / 3, 0.03, (Runnable) () -> JoglPrimitives.nCube(4)},
        {4 * Math.PI / 3, 0.03, (Runnable) () -> JoglPrimitives.nCubey(60)},
        {2 * ngon(8), 1e-4, (Runnable) () -> JoglPrimitives.cylinder(2, 1, 8)},
        {2 * 3 * ngon(8), 1e-4, (Runnable) () -> JoglPrimitives.pipe(2.0, 2.0, 1.0, 8, new Texture(1), new Texture(2))},
        {7 * ngon(8), 1e-4, (Runnable) () -> JoglPrimitives.column(new float[] {0, 1, 3}, new float[] {1, 2, 1}, new float[] {1, 2, 1}, 8)},
        {4.0, 1e-4, (Runnable) () -> JoglPrimitives.column(new float[] {0, 2}, new float[][] {{1, 1, 1, 1}, {1, 1, 1, 1}}, 0, null, null)},
        {Math.PI * (3.65 * 3.65 - 1) + 20 * 0.7 * 0.6, 0.03, (Runnable) () -> JoglPrimitives.gear(1, 4, 1, 20, 0.7f)},
        {ngon(8), 1e-4, (Runnable) () -> JoglPrimitives.cone(3, 1, 8, 45, 0.5f, 4, 0.5f, 4, 1)},
        {ngon(8), 1e-4, (Runnable) () -> JoglPrimitives.kegel(3, 1, 8)},
        {ngon(8) * 14 / 3, 1e-4, (Runnable) () -> JoglPrimitives.truncatedCone(2, 2, 1, 8)},
        {ngon(8) * (2 / 3.0 * (4 + 2.25 + 3) - 0.5), 1e-4, (Runnable) () -> JoglPrimitives.truncatedCone(2, 2, 1.5f, 1, 0.5f, 8, null, null)},
        {ngon(8) * 2 / 3 * (2 + 0.5 + 1), 1e-4, (Runnable) () -> JoglPrimitives.truncatedCone2(2, 2, 1, 1, 0.5f, 8, 0, 0, 4, 0, 2, null, null)},
        {ngon(8) * (2 + 0.5625 * 2 + 0.25 * 2 + 0.0625) / 3, 1e-4, (Runnable) () -> JoglPrimitives.tannenbaum(4, 0, 2, 1, 8)},
        {7.0 * 10, 1e-4, (Runnable) () -> {
            // Together the two calls must enclose the U's area 7 over height 10.
            JoglPrimitives.drawPolygon(0, 0, 0, 10, UX, UZ, 1, 1);
            JoglPrimitives.drawPolygon(0, 0, 10, UX, UZ, 0.01f, 0.01f);
        }},
        {12.0 * 2, 1e-4, (Runnable) () -> {
            JoglPrimitives.drawPolygon(0, 0, 0, 2, SX, SZ, 4, 1);
            // The centre square covers 4 of the star's top, so the remaining 8 must come from the
            // four calls below, k = 0, 2, 4, 6.
            JoglPrimitives.drawPolygon(0, 0, 2, new float[] {-1, 1, 1, -1}, new float[] {1, 1, -1, -1}, 1, 1);
            for (int k = 0; k < 8; k += 2) {
                JoglPrimitives.zeichneDreieckNormal(SX, 2, SZ, k, 1, 1);
            }
        }},
    };

    @Test
    void shapesAreClosedAndWoundCounterClockwiseFromOutside() {
        // For example the column's 7·ngon(8) is the frustum rule h/3·(A1 + A2 + √(A1·A2)) over its
        // two sections, with A = r²·ngon(8): 1/3·(1 + 4 + 2) + 2/3·(4 + 1 + 2) = 7.
        for (Object[] s : SHAPES) {
            double v = (Double) s[0];
            // The tolerance is relative, so the spheres may miss by 3% of their volume.
            assertEquals(v, volume((Runnable) s[2]), Math.abs(v) * (Double) s[1]);
        }
    }

    @Test
    void faceMaskPicksOneFacePerBitAndRoomsFaceInward() {
        // Winding normals that quader must draw for bits 1, 2, 4, 8, 16 and 32, in that order.
        float[][] out = {{0, 0, 1}, {-1, 0, 0}, {0, 1, 0}, {1, 0, 0}, {0, -1, 0}, {0, 0, -1}};
        // quaderInnen: 1 floor, 2 wall at -x, 4 at +z, 8 at +x, 16 at -z, 32 ceiling, seen from inside
        float[][] in = {{0, 1, 0}, {1, 0, 0}, {0, 0, -1}, {-1, 0, 0}, {0, 0, 1}, {0, -1, 0}};
        for (int k = 0; k < 6; k++) {
            int bit = 1 << k;
            // A mask with a single bit must yield exactly one face, pointing as listed.
            assertArrayEquals(out[k], onlyFace(() -> JoglPrimitives.quader(2, 3, 4, bit)), 1e-6f);
            assertArrayEquals(in[k], onlyFace(() -> JoglPrimitives.quaderInnen(2, 3, 4, 1, 1, bit)), 1e-6f);
        }
    }

    /** Unit normal of the single face drawn, from its winding; its vertex normals must equal it. */
    static float[] onlyFace(Runnable draw) {
        List<float[][]> f = record(draw).faces;
        // onlyFace fails unless exactly one face was drawn.
        assertEquals(1, f.size());
        double[] a = area(f.get(0));
        double l = Math.sqrt(a[0] * a[0] + a[1] * a[1] + a[2] * a[2]);
        float[] n = {(float) (a[0] / l), (float) (a[1] / l), (float) (a[2] / l)};
        for (float[] p : f.get(0)) {
            // Vertex normals must equal the unit winding normal, so they must have length 1 as
            // well.
            assertArrayEquals(n, Arrays.copyOfRange(p, 3, 6), 1e-6f);
        }
        return n;
    }

    @Test
    void upperCaseTrigTakesDegreesLowerCaseRadians() {
        assertEquals(1, JoglPrimitives.SIN(90), 1e-6);
        assertEquals(-1, JoglPrimitives.COS(180), 1e-6);
        assertEquals(1, JoglPrimitives.TAN(45), 1e-6);
        // The lowercase forms take floats in radians, hence the casts.
        assertEquals(1, JoglPrimitives.sin((float) Math.PI / 2), 1e-6);
        assertEquals(-1, JoglPrimitives.cos((float) Math.PI), 1e-6);
    }

    @Test
    void shapesBindTheirTexturesOutsideBeginAndNullKeepsTheCurrent() {
        float[] h = {0, 1}, r = {1, 1};
        Rec rec = record(() -> {
            // The two textures of column are bound in order: 5, then 6.
            JoglPrimitives.column(h, r, r, 4, new Texture(5), new Texture(6));
            // Null textures bind nothing and leave 6 current.
            JoglPrimitives.column(h, r, r, 4, null, null);
            JoglPrimitives.truncatedCone(1, 2, 1, 8, new Texture(7));
        });
        // truncatedCone binds its single texture twice.
        assertEquals(List.of(5, 6, 7, 7), rec.bound);
    }

    @Test
    void everyShapeCompilesIntoADisplayListWithoutGLError() throws Exception {
        // Runs on the GL thread of a real window, since the recorder cannot report GL errors.
        GLWindow.onGL(d -> {
            GL gl = d.getGL();
            JoglPrimitives.gl = gl;
            int list = gl.glGenLists(1);
            gl.glNewList(list, GL.GL_COMPILE);
            for (Object[] s : SHAPES) {
                ((Runnable) s[2]).run();
            }
            gl.glEndList();
            gl.glCallList(list);
            gl.glDeleteLists(list, 1);
            // The error is read through the current jogamp context, after the list has been
            // compiled, called and deleted.
            assertEquals(0, GLContext.getCurrentGL().glGetError());
        });
    }
}
