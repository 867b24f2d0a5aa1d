package seldeza;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.java.games.jogl.GL;

/**
 * Colours, maths in degrees and the basic shapes, drawn in immediate mode through gl so that
 * they compile into display lists. Sizes are full edge lengths, centred on x = z = 0, y is up;
 * outer faces are counter-clockwise seen from outside. A Texture argument is bound by the
 * shape itself; null leaves the current one.
 */
class JoglPrimitives {

    /** The GL every shape draws through; each level's initLevel sets it. */
    static GL gl;

    /** RGBA colours (length 4, as glMaterialfv reads them); nobody writes into them. */
    static final float[] white = {1f, 1f, 1f, 1f};
    static final float[] red = {1f, 0f, 0f, 1f};
    static final float[] green = {0f, 1f, 0f, 1f};
    static final float[] blue = {0f, 0f, 1f, 1f};
    static final float[] yellow = {1f, 1f, 0f, 1f};
    static final float[] orange = {1f, 0.5f, 0f, 1f};
    static final float[] brown = {0.55f, 0.3f, 0.1f, 1f};
    static final float[] violett = {0.55f, 0f, 1f, 1f};
    static final float[] gray = {0.5f, 0.5f, 0.5f, 1f};
    static final float[] lightgray = {0.75f, 0.75f, 0.75f, 1f};
    static final float[] darkgrey = {0.25f, 0.25f, 0.25f, 1f};

    /**
     * Box corner k: bit 1 = +x, 2 = +y, 4 = +z. Faces by mask bit 1, 2, 4, 8, 16, 32 = +z, -x,
     * +y, +x, -y, -z, corners counter-clockwise from outside; 2 is -x because GlasHaus calls it
     * "left" of its +z "front" (the texture repeats settle 4 as the top, against its comments).
     */
    private static final int[][] FACE = {{4, 5, 7, 6}, {0, 4, 6, 2}, {6, 7, 3, 2}, {5, 1, 3, 7}, {0, 1, 5, 4}, {1, 0, 2, 3}};
    /** quaderInnen's bits 1..32 as faces of FACE: floor, -x, +z, +x, -z, ceiling. */
    private static final int[] INNEN = {4, 1, 0, 3, 5, 2};
    private static final float[] ST = {0f, 1f, 0f, 1f};
    private static final float[] NO_ST = new float[8];

    /** Sine of an angle in degrees. */
    static float SIN(float deg) {
        return (float) Math.sin(Math.toRadians(deg));
    }

    /** Cosine of an angle in degrees. */
    static float COS(float deg) {
        return (float) Math.cos(Math.toRadians(deg));
    }

    /** Tangent of an angle in degrees. */
    static float TAN(float deg) {
        return (float) Math.tan(Math.toRadians(deg));
    }

    /** Sine of an angle in radians. */
    static float sin(float rad) {
        return (float) Math.sin(rad);
    }

    /** Cosine of an angle in radians. */
    static float cos(float rad) {
        return (float) Math.cos(rad);
    }

    /** Square root as a float. */
    static float sqrt(double v) {
        return (float) Math.sqrt(v);
    }

    /** A random opaque RGBA colour. */
    static float[] color(Random r) {
        return new float[] {r.nextFloat(), r.nextFloat(), r.nextFloat(), 1f};
    }

    /** Box x * y * z centred on the origin; mask picks the faces (63 = all), texture 0..1 per face. */
    static void quader(float x, float y, float z, int mask) {
        quader(x, y, z, 1f, 1f, mask);
    }

    /**
     * All faces, s and t read as tile sizes: one texture repeat per s units across and t units
     * up, so the walls of 200 to 2200 units that all pass (20, 20) get bricks of equal size.
     */
    static void quader(float x, float y, float z, float s, float t) {
        box(corners(x, z, x, z, -y / 2, -y / 2, y / 2, y / 2), 63, false, false, true, 0f, s, 0f, t);
    }

    /** Box with s * t texture repeats per face: on +-z faces s runs along x, on +-x along z, on +-y along x (t along y, y, z). */
    static void quader(float x, float y, float z, float s, float t, int mask) {
        box(corners(x, z, x, z, -y / 2, -y / 2, y / 2, y / 2), mask, false, false, false, 0f, s, 0f, t);
    }

    /**
     * A room: the box seen from inside, faces counter-clockwise from inside. Bits 1 and 32 are
     * floor and ceiling, 2, 4, 8, 16 the walls at -x, +z, +x, -z; s * t repeats as in quader.
     */
    static void quaderInnen(float x, float y, float z, float s, float t, int mask) {
        box(corners(x, z, x, z, -y / 2, -y / 2, y / 2, y / 2), mask, true, false, false, 0f, s, 0f, t);
    }

    /** All faces of a room with its own texture, a and b read as tile sizes (a across, b up or along z), as 1000 on 3000 suggests. */
    static void quaderInnen(float x, float y, float z, Texture tex, float a, float b) {
        bind(tex);
        box(corners(x, z, x, z, -y / 2, -y / 2, y / 2, y / 2), 63, true, false, true, 0f, a, 0f, b);
    }

    /** Ramp w wide (x) and len long (z) on y = 0, top at y1 on the +z end and y2 on the -z end; faces as in quader. */
    static void slope(float w, float y1, float y2, float len, int mask) {
        slope(w, y1, y2, 0f, 0f, len, 0f, 1f, 0f, 1f, mask);
    }

    /** The ramp with texture ranges s0..s1 along z and t0..t1 across (x on top and bottom, y on the sides). */
    static void slope(float w, float y1, float y2, float len, float s0, float s1, float t0, float t1, int mask) {
        slope(w, y1, y2, 0f, 0f, len, s0, s1, t0, t1, mask);
    }

    /** A slab between top heights yTop1 (+z end), yTop2 (-z end) and bottom heights yBot1, yBot2. */
    static void slope(float w, float yTop1, float yTop2, float yBot1, float yBot2, float len,
                      float s0, float s1, float t0, float t1, int mask) {
        box(corners(w, len, w, len, yBot2, yBot1, yTop2, yTop1), mask, false, true, false, s0, s1, t0, t1);
    }

    /** Frustum centred on the origin: base x * z at y = -h/2, top topX * topZ at y = h/2 (0 gives a ridge or a gable). */
    static void roof(float x, float h, float z, float topX, float topZ, int mask) {
        box(corners(x, z, topX, topZ, -h / 2, -h / 2, h / 2, h / 2), mask, false, false, false, 0f, 1f, 0f, 1f);
    }

    /** Unit sphere (radius 1) from a cube whose faces are split into 2^n * 2^n quads. */
    static void nCube(int n) {
        float[] c = corners(2f, 2f, 2f, 2f, -1f, -1f, 1f, 1f);
        int m = 1 << n;
        gl.glBegin(GL.GL_QUADS);
        for (int[] f : FACE) {
            for (int i = 0; i < m * m; i++) {
                for (int k = 0; k < 4; k++) {
                    float u = (float) (i % m + (k == 1 || k == 2 ? 1 : 0)) / m;
                    float v = (float) (i / m + (k >= 2 ? 1 : 0)) / m;
                    float[] p = new float[3];
                    for (int a = 0; a < 3; a++) {
                        p[a] = c[3 * f[0] + a] + u * (c[3 * f[1] + a] - c[3 * f[0] + a]) + v * (c[3 * f[3] + a] - c[3 * f[0] + a]);
                    }
                    float l = (float) Math.sqrt(p[0] * p[0] + p[1] * p[1] + p[2] * p[2]);
                    gl.glNormal3f(p[0] / l, p[1] / l, p[2] / l);
                    gl.glTexCoord2f(u, v);
                    gl.glVertex3f(p[0] / l, p[1] / l, p[2] / l);
                }
            }
        }
        gl.glEnd();
    }

    /** Unit sphere with texture poles on the y axis: n slices around, n/2 stacks; s follows the longitude, t the latitude. */
    static void nCubey(int n) {
        int m = n / 2;
        for (int i = 0; i < m; i++) {
            gl.glBegin(GL.GL_QUAD_STRIP);
            for (int j = 0; j <= n; j++) {
                for (int k = i; k <= i + 1; k++) {
                    float b = -90f + 180f * k / m, a = 360f * j / n;
                    float x = COS(b) * COS(a), y = SIN(b), z = COS(b) * SIN(a);
                    gl.glNormal3f(x, y, z);
                    gl.glTexCoord2f(1f - (float) j / n, (float) k / m);
                    gl.glVertex3f(x, y, z);
                }
            }
            gl.glEnd();
        }
    }

    /** Solid cylinder of height h and radius r with n sides, axis y, centred. */
    static void cylinder(float h, float r, int n) {
        frustum(-h / 2, h, r, r, r, r, 0f, 0f, n, 0f, ST, null, null);
    }

    /** The cylinder with its own texture. */
    static void cylinder(double h, double r, int n, Texture tex) {
        frustum((float) -h / 2, (float) h, (float) r, (float) r, (float) r, (float) r, 0f, 0f, n, 0f, ST, tex, tex);
    }

    /** Hollow tube of length len along y, centred. */
    static void pipe(float len, float rOut, float rIn, int n) {
        pipe(len, rOut, rIn, n, null, null);
    }

    /** The tube with texture a outside (and on the rims) and b inside. */
    static void pipe(double len, double rOut, double rIn, int n, Texture a, Texture b) {
        float y = (float) len / 2;
        float[] ob = ring(-y, (float) rOut, (float) rOut, n, 0f), ot = ring(y, (float) rOut, (float) rOut, n, 0f);
        float[] ib = ring(-y, (float) rIn, (float) rIn, n, 0f), it = ring(y, (float) rIn, (float) rIn, n, 0f);
        bind(a);
        lathe(ST, ib, ob);
        lathe(ST, ob, ot);
        lathe(ST, ot, it);
        bind(b);
        lathe(ST, it, ib);
    }

    /** Only the outer mantle of a tube, centred; p is the angle in degrees of the first corner (0 in every call). */
    static void pipeOutside(float len, float r, int n, float p) {
        lathe(ST, ring(-len / 2, r, r, n, p), ring(len / 2, r, r, n, p));
    }

    /** Lathed column: ring i at height h[i] with half-axes rx[i] and rz[i], n corners from +x; closed by caps. */
    static void column(float[] h, float[] rx, float[] rz, int n) {
        column(h, rx, rz, n, null, null);
    }

    /** The column with textures for the mantle and the caps. */
    static void column(float[] h, float[] rx, float[] rz, int n, Texture side, Texture caps) {
        float[][] r = new float[h.length][];
        for (int i = 0; i < h.length; i++) {
            r[i] = ring(h[i], rx[i], rz[i], n, 0f);
        }
        column(r, side, caps);
    }

    /** Column whose corner j of ring i lies at radius r[i][j]; k is the angle in degrees of the first corner (0 in the one call). */
    static void column(float[] h, float[][] r, int k, Texture a, Texture b) {
        float[][] rings = new float[h.length][];
        for (int i = 0; i < h.length; i++) {
            int n = r[i].length;
            rings[i] = new float[3 * n];
            for (int j = 0; j < n; j++) {
                float w = k + 360f * j / n;
                rings[i][3 * j] = r[i][j] * COS(w);
                rings[i][3 * j + 1] = h[i];
                rings[i][3 * j + 2] = r[i][j] * SIN(w);
            }
        }
        column(rings, a, b);
    }

    /**
     * Clockwork gear in the x-y plane, width along z, centred: a bore of radius rIn and teeth
     * reaching from rOut - toothDepth/2 to rOut + toothDepth/2.
     */
    static void gear(float rIn, float rOut, float width, int teeth, float toothDepth) {
        float r1 = rOut - toothDepth / 2, r2 = rOut + toothDepth / 2, w = width / 2, da = 90f / teeth;
        float[] rr = {r1, r2, r2, r1, r1};
        gl.glBegin(GL.GL_QUADS);
        for (int i = 0; i < teeth; i++) {
            for (int k = 0; k < 4; k++) {
                float a = (4 * i + k) * da, b = a + da;
                quad(polar(rr[k], a, w, rr[k + 1], b, w, rIn, b, w, rIn, a, w), NO_ST);
                quad(polar(rIn, a, -w, rIn, b, -w, rr[k + 1], b, -w, rr[k], a, -w), NO_ST);
                quad(polar(rr[k], a, -w, rr[k + 1], b, -w, rr[k + 1], b, w, rr[k], a, w), NO_ST);
                quad(polar(rIn, b, -w, rIn, a, -w, rIn, a, w, rIn, b, w), NO_ST);
            }
        }
        gl.glEnd();
    }

    /**
     * Cone of height h and radius r standing on y = 0, n sides starting at angle a (degrees);
     * the mantle's texture runs from o1 over rep1 repeats around and from o2 over rep2 up. Its
     * base is open inside diameter b, where it sits on a tower (80 = the tower's 2 * 40).
     */
    static void cone(float h, float r, int n, float a, float o1, float rep1, float o2, float rep2, float b) {
        float[] base = ring(0f, r, r, n, a);
        lathe(ST, ring(0f, b / 2, b / 2, n, a), base);
        lathe(new float[] {o1, rep1, o2, rep2}, base, ring(h, 0f, 0f, n, a));
    }

    /** Cone of height h and radius r standing on y = 0. */
    static void kegel(float h, float r, int n) {
        frustum(0f, h, r, r, 0f, 0f, 0f, 0f, n, 0f, ST, null, null);
    }

    /** Truncated cone standing on y = 0, radius rBot below and rTop at height h. */
    static void truncatedCone(float h, float rBot, float rTop, int n) {
        frustum(0f, h, rBot, rBot, rTop, rTop, 0f, 0f, n, 0f, ST, null, null);
    }

    /** The truncated cone with its own texture. */
    static void truncatedCone(float h, float rBot, float rTop, int n, Texture t) {
        frustum(0f, h, rBot, rBot, rTop, rTop, 0f, 0f, n, 0f, ST, t, t);
    }

    /** The truncated cone with a crater of radius a and depth b in its top; t1 outside, t2 top and crater. */
    static void truncatedCone(float h, float rBot, float rTop, float a, float b, int n, Texture t1, Texture t2) {
        frustum(0f, h, rBot, rBot, rTop, rTop, a, b, n, 0f, ST, t1, t2);
    }

    /**
     * The cratered cone; p1 is the angle of the first corner (degrees), (p2, p3) and (p4, p5)
     * the mantle's texture offset and repeats around and up.
     */
    static void truncatedCone(float h, float rBot, float rTop, float a, float b, int n,
                              float p1, float p2, float p3, float p4, float p5, Texture t1, Texture t2) {
        frustum(0f, h, rBot, rBot, rTop, rTop, a, b, n, p1, new float[] {p2, p3, p4, p5}, t1, t2);
    }

    /** Elliptic truncated cone (hill) on y = 0 with half-axes rx, rz below and above; parameters as in truncatedCone. */
    static void truncatedCone2(float h, float rxBot, float rzBot, float rxTop, float rzTop, int n,
                               float p1, float p2, float p3, float p4, float p5, Texture t1, Texture t2) {
        frustum(0f, h, rxBot, rzBot, rxTop, rzTop, 0f, 0f, n, p1, new float[] {p2, p3, p4, p5}, t1, t2);
    }

    /**
     * Fir canopy of radius r and height h over a separate trunk: cone tiers b high, one starting
     * every b/2 from y = a (the lowest branches), their radii shrinking to 0 at the top.
     */
    static void tannenbaum(float h, float a, float b, float r, int n) {
        for (float y = a; y < h; y += b / 2) {
            float[] base = ring(y, r * (h - y) / (h - a), r * (h - y) / (h - a), n, 0f);
            lathe(ST, ring(y, 0f, 0f, n, 0f), base);
            lathe(ST, base, ring(Math.min(y + b, h), 0f, 0f, n, 0f));
        }
    }

    /**
     * Side walls from y0 to y1 of the prism over the points (x0 + xs[i], z0 + zs[i]), which run
     * counter-clockwise seen from above; sRep and tRep texture repeats around and up.
     */
    static void drawPolygon(float x0, float z0, float y0, float y1, float[] xs, float[] zs, float sRep, float tRep) {
        int n = xs.length;
        gl.glBegin(GL.GL_QUADS);
        for (int i = 0; i < n; i++) {
            int j = (i + 1) % n;
            float s0 = sRep * i / n, s1 = sRep * (i + 1) / n;
            quad(new float[] {x0 + xs[i], y0, z0 + zs[i], x0 + xs[j], y0, z0 + zs[j],
                              x0 + xs[j], y1, z0 + zs[j], x0 + xs[i], y1, z0 + zs[i]},
                 new float[] {s0, 0f, s1, 0f, s1, tRep, s0, tRep});
        }
        gl.glEnd();
    }

    /** Flat up-facing cap at height y over the same kind of outline, convex or not; texture = coordinate * scale. */
    static void drawPolygon(float x0, float z0, float y, float[] xs, float[] zs, float sScale, float tScale) {
        float[] x = new float[xs.length], z = new float[zs.length];
        List<Integer> v = new ArrayList<Integer>();
        for (int i = 0; i < x.length; i++) {
            x[i] = x0 + xs[i];
            z[i] = z0 + zs[i];
            v.add(i);
        }
        gl.glBegin(GL.GL_TRIANGLES);
        while (v.size() >= 3) {
            // clip an ear: a convex corner with no other point inside its triangle
            int m = v.size(), k = 0;
            while (k < m && !ear(x, z, v, k)) {
                k++;
            }
            k %= m;
            triangle(x, y, z, v.get((k + m - 1) % m), v.get(k), v.get((k + 1) % m), sScale, tScale);
            v.remove(k);
        }
        gl.glEnd();
    }

    /** Up-facing triangle at height y through the points k-1, k, k+1 (indices wrap), e.g. a star's tip. */
    static void zeichneDreieckNormal(float[] xs, float y, float[] zs, int k, float sScale, float tScale) {
        int n = xs.length;
        gl.glBegin(GL.GL_TRIANGLES);
        triangle(xs, y, zs, (k + n - 1) % n, k % n, (k + 1) % n, sScale, tScale);
        gl.glEnd();
    }

    private static void bind(Texture t) {
        if (t != null) {
            t.bind(gl);
        }
    }

    /**
     * The 8 corners of a box (index bits as in FACE) with width xb, depth zb below and xt, zt
     * above; bottom heights b0 (-z end), b1 (+z end), top heights t0, t1.
     */
    private static float[] corners(float xb, float zb, float xt, float zt, float b0, float b1, float t0, float t1) {
        float[] c = new float[24];
        for (int k = 0; k < 8; k++) {
            boolean top = (k & 2) != 0, pz = (k & 4) != 0;
            c[3 * k] = ((k & 1) != 0 ? 0.5f : -0.5f) * (top ? xt : xb);
            c[3 * k + 1] = top ? (pz ? t1 : t0) : (pz ? b1 : b0);
            c[3 * k + 2] = (pz ? 0.5f : -0.5f) * (top ? zt : zb);
        }
        return c;
    }

    /**
     * Draws the masked faces of a box, outside or (innen) inside. Texture s runs along x on the
     * +-z faces and along z on the +-x faces, t along y; on +-y faces s along x and t along z,
     * or the other way round when zFirst. Coordinates go from s0 to s1 over each face, or, when
     * tile, one unit per s1 (t1) of distance.
     */
    private static void box(float[] c, int mask, boolean innen, boolean zFirst, boolean tile,
                            float s0, float s1, float t0, float t1) {
        gl.glBegin(GL.GL_QUADS);
        for (int k = 0; k < 6; k++) {
            if ((mask & 1 << k) == 0) {
                continue;
            }
            int d = innen ? INNEN[k] : k;
            int[] f = FACE[d];
            int[] q = innen ? new int[] {f[1], f[0], f[3], f[2]} : f;
            float[] p = new float[12], st = new float[8];
            for (int i = 0; i < 12; i++) {
                p[i] = c[3 * q[i / 3] + i % 3];
            }
            boolean flat = d == 2 || d == 4;
            int as = flat && zFirst || d == 1 || d == 3 ? 2 : 0, at = flat ? 2 - as : 1;
            texCoords(p, st, 0, as, Math.signum(p[3 + as] + p[6 + as] - p[as] - p[9 + as]), s0, s1, tile);
            texCoords(p, st, 1, at, Math.signum(p[6 + at] + p[9 + at] - p[at] - p[3 + at]), t0, t1, tile);
            quad(p, st);
        }
        gl.glEnd();
    }

    /** Texture coordinate o of the 4 corners by their distance along axis a in direction sgn. */
    private static void texCoords(float[] p, float[] st, int o, int a, float sgn, float v0, float v1, boolean tile) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (int i = 0; i < 4; i++) {
            min = Math.min(min, sgn * p[3 * i + a]);
            max = Math.max(max, sgn * p[3 * i + a]);
        }
        for (int i = 0; i < 4; i++) {
            float u = sgn * p[3 * i + a] - min;
            st[2 * i + o] = tile ? u / v1 : v0 + (v1 - v0) * u / (max - min);
        }
    }

    /** One face of a GL_QUADS run: 4 corners in drawing order with a flat normal from the winding; skipped if it has no area. */
    private static void quad(float[] p, float[] st) {
        float ax = p[6] - p[0], ay = p[7] - p[1], az = p[8] - p[2];
        float bx = p[9] - p[3], by = p[10] - p[4], bz = p[11] - p[5];
        float nx = ay * bz - az * by, ny = az * bx - ax * bz, nz = ax * by - ay * bx;
        float l = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        if (l == 0) {
            return;
        }
        gl.glNormal3f(nx / l, ny / l, nz / l);
        for (int i = 0; i < 4; i++) {
            gl.glTexCoord2f(st[2 * i], st[2 * i + 1]);
            gl.glVertex3f(p[3 * i], p[3 * i + 1], p[3 * i + 2]);
        }
    }

    /** Points given as (radius, angle in degrees, z) triples in the x-y plane, as x, y, z. */
    private static float[] polar(float... raz) {
        float[] p = new float[raz.length];
        for (int i = 0; i < raz.length; i += 3) {
            p[i] = raz[i] * COS(raz[i + 1]);
            p[i + 1] = raz[i] * SIN(raz[i + 1]);
            p[i + 2] = raz[i + 2];
        }
        return p;
    }

    /** Ring of n corners (x, y, z each) at height y with half-axes rx, rz, from angle a0 (degrees) towards +z. */
    private static float[] ring(float y, float rx, float rz, int n, float a0) {
        float[] r = new float[3 * n];
        for (int j = 0; j < n; j++) {
            float w = a0 + 360f * j / n;
            r[3 * j] = rx * COS(w);
            r[3 * j + 1] = y;
            r[3 * j + 2] = rz * SIN(w);
        }
        return r;
    }

    /** The ring shrunk onto its axis. */
    private static float[] centre(float[] ring) {
        float[] c = new float[ring.length];
        for (int i = 1; i < c.length; i += 3) {
            c[i] = ring[i];
        }
        return c;
    }

    /**
     * Surface through the rings in order, as quad strips: smooth around, flat along the profile.
     * It faces outward where the rings rise, upward where they close in on the axis, inward where
     * they fall. st = {s offset, s repeats around, t offset, t repeats along the profile}.
     */
    private static void lathe(float[] st, float[]... r) {
        int n = r[0].length / 3;
        float[] len = new float[r.length];
        for (int i = 1; i < r.length; i++) {
            float dx = r[i][0] - r[i - 1][0], dy = r[i][1] - r[i - 1][1], dz = r[i][2] - r[i - 1][2];
            len[i] = len[i - 1] + (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        }
        float total = len[r.length - 1] > 0 ? len[r.length - 1] : 1f;
        for (int i = 0; i + 1 < r.length; i++) {
            float[] a = r[i], b = r[i + 1];
            gl.glBegin(GL.GL_QUAD_STRIP);
            for (int j = 0; j <= n; j++) {
                int k = j % n * 3, kp = (j + 1) % n * 3, km = (j + n - 1) % n * 3;
                float[] t = new float[3], u = new float[3];
                for (int c = 0; c < 3; c++) {
                    t[c] = a[kp + c] - a[km + c] + b[kp + c] - b[km + c];
                    u[c] = b[k + c] - a[k + c];
                }
                float nx = u[1] * t[2] - u[2] * t[1], ny = u[2] * t[0] - u[0] * t[2], nz = u[0] * t[1] - u[1] * t[0];
                float l = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
                l = l > 0 ? l : 1f;
                gl.glNormal3f(nx / l, ny / l, nz / l);
                float s = st[0] + st[1] * (n - j) / n;
                gl.glTexCoord2f(s, st[2] + st[3] * len[i] / total);
                gl.glVertex3f(a[k], a[k + 1], a[k + 2]);
                gl.glTexCoord2f(s, st[2] + st[3] * len[i + 1] / total);
                gl.glVertex3f(b[k], b[k + 1], b[k + 2]);
            }
            gl.glEnd();
        }
    }

    /** Rising rings closed by a bottom and a top cap; side textures the mantle, caps the caps. */
    private static void column(float[][] r, Texture side, Texture caps) {
        bind(side);
        lathe(ST, r);
        bind(caps);
        lathe(ST, centre(r[0]), r[0]);
        lathe(ST, r[r.length - 1], centre(r[r.length - 1]));
    }

    /**
     * Truncated (elliptic) cone from y to y + h with bottom cap, mantle (texture st) and top, t1
     * bound for the first two and t2 for the top, which has a crater of radius a and depth b when
     * a > 0.
     */
    private static void frustum(float y, float h, float rxB, float rzB, float rxT, float rzT, float a, float b,
                                int n, float a0, float[] st, Texture t1, Texture t2) {
        float[] bot = ring(y, rxB, rzB, n, a0), top = ring(y + h, rxT, rzT, n, a0);
        float[] rim = ring(y + h, a, a, n, a0), floor = ring(y + h - b, a, a, n, a0);
        bind(t1);
        lathe(ST, centre(bot), bot);
        lathe(st, bot, top);
        bind(t2);
        lathe(ST, top, rim);
        if (a > 0) {
            lathe(ST, rim, floor, centre(floor));
        }
    }

    /** Whether corner k of the remaining outline v is an ear (counter-clockwise from above means a negative cross). */
    private static boolean ear(float[] x, float[] z, List<Integer> v, int k) {
        int m = v.size(), a = v.get((k + m - 1) % m), b = v.get(k), c = v.get((k + 1) % m);
        if (cross(x, z, a, b, c) >= 0) {
            return false;
        }
        for (int p : v) {
            if (p != a && p != b && p != c && cross(x, z, a, b, p) < 0 && cross(x, z, b, c, p) < 0 && cross(x, z, c, a, p) < 0) {
                return false;
            }
        }
        return true;
    }

    private static float cross(float[] x, float[] z, int a, int b, int c) {
        return (x[b] - x[a]) * (z[c] - z[a]) - (z[b] - z[a]) * (x[c] - x[a]);
    }

    /** One up-facing triangle of a GL_TRIANGLES run with planar texture coordinates. */
    private static void triangle(float[] x, float y, float[] z, int a, int b, int c, float sScale, float tScale) {
        gl.glNormal3f(0f, 1f, 0f);
        for (int i : new int[] {a, b, c}) {
            gl.glTexCoord2f(x[i] * sScale, z[i] * tScale);
            gl.glVertex3f(x[i], y, z[i]);
        }
    }
}
