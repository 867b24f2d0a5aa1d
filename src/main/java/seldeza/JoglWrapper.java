package seldeza;

import net.java.games.jogl.GL;

/**
 * Static helpers the levels build their scenes with: display lists,
 * textures, materials, transformations and lights on JoglPrimitives.gl, the
 * lists of moving paths and actions, the roller coaster track builder, the
 * board walkway and textured walls.
 */
class JoglWrapper extends JoglPrimitives {
    /**
     * Head of the moving paths, linked through Path.next.
     */
    static Path paths = null;
    /**
     * Head of the actions, linked through Action.next.
     */
    static Action actions = null;
    /**
     * Texture table of the current level.
     */
    static Texture[] texture;
    /**
     * Last anchor given to setObjectCHDInit or setObjectCHD.
     */
    static float setObjectCHDX, setObjectCHDY, setObjectCHDZ;

    /**
     * Point of a collision outline in the x-z plane.
     */
    static class Point {
        float x, z;

        Point(float x, float z) {
            this.x = x;
            this.z = z;
        }
    }

    // ------------------------------------------------ display lists, state

    /**
     * Starts a new display list and returns its number.
     */
    static int starter() {
        int list = gl.glGenLists(1);
        gl.glNewList(list, GL.GL_COMPILE);
        return list;
    }

    /**
     * Starts a new display list that draws with texture i.
     */
    static int starterTexture(int i) {
        int list = starter();
        enableTexture(i);
        return list;
    }

    static void finisher() {
        gl.glEndList();
    }

    static void finisherTexture() {
        disableTexture();
        gl.glEndList();
    }

    /**
     * Switches to texture i.
     */
    static void texture(int i) {
        texture[i].bind(gl);
    }

    static void enableTexture(int i) {
        gl.glEnable(GL.GL_TEXTURE_2D);
        texture(i);
    }

    static void disableTexture() {
        gl.glDisable(GL.GL_TEXTURE_2D);
    }

    /**
     * Sets a material colour; RGB colours get alpha 1.
     */
    static void material(int face, int pname, float[] c) {
        if (c.length < 4) {
            c = new float[] { c[0], c[1], c[2], 1f };
        }
        gl.glMaterialfv(face, pname, c);
    }

    static void material(float[] c) {
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, c);
    }

    static void translate(double x, double y, double z) {
        gl.glTranslatef((float) x, (float) y, (float) z);
    }

    static void rotate(float angle, float x, float y, float z) {
        gl.glRotatef(angle, x, y, z);
    }

    static void scale(float x, float y, float z) {
        gl.glScalef(x, y, z);
    }

    static void push() {
        gl.glPushMatrix();
    }

    static void pull() {
        gl.glPopMatrix();
    }

    static void call(int list) {
        gl.glCallList(list);
    }

    /**
     * Box of edge lengths x, y, z centred on the origin, all faces.
     */
    static void quader(double x, double y, double z) {
        quader((float) x, (float) y, (float) z, 63);
    }

    // ------------------------------------------------------------- lights

    /**
     * Ambient light of the scene, local viewer and two-sided lighting.
     */
    static void setLightModel(float ambient, boolean localViewer, boolean twoSide) {
        gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT, new float[] { ambient, ambient, ambient, 1f });
        gl.glLightModelfv(GL.GL_LIGHT_MODEL_LOCAL_VIEWER, new float[] { localViewer ? 1f : 0f });
        gl.glLightModelfv(GL.GL_LIGHT_MODEL_TWO_SIDE, new float[] { twoSide ? 1f : 0f });
    }

    /**
     * Ambient, diffuse and specular colour of light i.
     */
    static void setLightMaterial(int i, float ar, float ag, float ab, float dr, float dg, float db,
                                 float sr, float sg, float sb) {
        gl.glLightfv(GL.GL_LIGHT0 + i, GL.GL_AMBIENT, new float[] { ar, ag, ab, 1f });
        gl.glLightfv(GL.GL_LIGHT0 + i, GL.GL_DIFFUSE, new float[] { dr, dg, db, 1f });
        gl.glLightfv(GL.GL_LIGHT0 + i, GL.GL_SPECULAR, new float[] { sr, sg, sb, 1f });
    }

    /**
     * Point light i at (x, y, z) shining in all directions, with constant,
     * linear and quadratic attenuation.
     */
    static void setPoint(int i, float x, float y, float z, float kc, float kl, float kq) {
        gl.glLightfv(GL.GL_LIGHT0 + i, GL.GL_SPOT_CUTOFF, new float[] { 180f });
        setLight(i, x, y, z, 1f, kc, kl, kq);
    }

    /**
     * Spot light i at (x, y, z) shining towards (dx, dy, dz) within cutoff
     * degrees.
     */
    static void setSpot(int i, float x, float y, float z, float dx, float dy, float dz,
                        float cutoff, float exponent, float kc, float kl, float kq) {
        gl.glLightfv(GL.GL_LIGHT0 + i, GL.GL_SPOT_DIRECTION, new float[] { dx, dy, dz });
        gl.glLightfv(GL.GL_LIGHT0 + i, GL.GL_SPOT_CUTOFF, new float[] { cutoff });
        gl.glLightfv(GL.GL_LIGHT0 + i, GL.GL_SPOT_EXPONENT, new float[] { exponent });
        setLight(i, x, y, z, 1f, kc, kl, kq);
    }

    /**
     * Directional light i coming from the direction (x, y, z).
     */
    static void setParallel(int i, float x, float y, float z) {
        gl.glLightfv(GL.GL_LIGHT0 + i, GL.GL_SPOT_CUTOFF, new float[] { 180f });
        setLight(i, x, y, z, 0f, 1f, 0f, 0f);
    }

    private static void setLight(int i, float x, float y, float z, float w, float kc, float kl, float kq) {
        gl.glLightfv(GL.GL_LIGHT0 + i, GL.GL_POSITION, new float[] { x, y, z, w });
        gl.glLightfv(GL.GL_LIGHT0 + i, GL.GL_CONSTANT_ATTENUATION, new float[] { kc });
        gl.glLightfv(GL.GL_LIGHT0 + i, GL.GL_LINEAR_ATTENUATION, new float[] { kl });
        gl.glLightfv(GL.GL_LIGHT0 + i, GL.GL_QUADRATIC_ATTENUATION, new float[] { kq });
    }

    // ------------------------------------------------ animation drivers

    /**
     * Moves every path one time step on.
     */
    static void executePaths(float deltaTime) {
        for (Path p = paths; p != null; p = p.next) {
            p.step(deltaTime);
        }
    }

    /**
     * Hands the time step to every action.
     */
    static void executeActions(float deltaTime) {
        for (Action a = actions; a != null; a = a.next) {
            a.changeDeltaTime(deltaTime);
        }
    }

    // ------------------------------------------------------ track builder

    /**
     * Track cursor: end point of the last piece, its heading in the x-z
     * plane and the path the track points are added to.
     */
    private static float trackX, trackY, trackZ, trackDirX, trackDirZ;
    private static Path trackPath;
    /**
     * Width and thickness of a track piece.
     */
    private static final float TRACK_WIDTH = 40f, TRACK_THICKNESS = 2f;

    /**
     * Starts a track at (x1, y1, z1), heading away from (x0, y0, z0).
     */
    static void initFirst(float x0, float y0, float z0, float x1, float y1, float z1) {
        float laenge = sqrt((x1 - x0) * (x1 - x0) + (z1 - z0) * (z1 - z0));
        trackDirX = (x1 - x0) / laenge;
        trackDirZ = (z1 - z0) / laenge;
        trackX = x1;
        trackY = y1;
        trackZ = z1;
    }

    /**
     * Track straight on to (x, y, z); the points go to path from now on.
     */
    static void addslope(GL gl, JoglNodeContainer nodes, int postList, Path path, float x, float y, float z) {
        trackPath = path;
        addslope(gl, nodes, postList, x, y, z);
    }

    /**
     * Track straight on to (x, y, z), with a post there unless postList is
     * -1.
     */
    static void addslope(GL gl, JoglNodeContainer nodes, int postList, float x, float y, float z) {
        trackTo(nodes, postList, x, y, z);
    }

    /**
     * Track straight on to (x, y, z), then a curve of the given radius to the
     * right through angle degrees in steps pieces.
     */
    static void addslopeRR(GL gl, JoglNodeContainer nodes, int postList, float x, float y, float z,
                           float radius, int steps, float angle) {
        addslope(gl, nodes, postList, x, y, z);
        curve(nodes, postList, radius, steps, angle);
    }

    /**
     * As addslopeRR, curving to the left.
     */
    static void addslopeLL(GL gl, JoglNodeContainer nodes, int postList, float x, float y, float z,
                           float radius, int steps, float angle) {
        addslope(gl, nodes, postList, x, y, z);
        curve(nodes, postList, radius, steps, -angle);
    }

    /**
     * Curve from the cursor, to the right for a positive angle; the heading
     * angle atan2(z, x) grows to the right.
     */
    private static void curve(JoglNodeContainer nodes, int postList, float radius, int steps, float angle) {
        float side = Math.signum(angle);
        // centre lies on the side of the turn, at right angles to the heading
        float cx = trackX - side * trackDirZ * radius;
        float cz = trackZ + side * trackDirX * radius;
        float start = (float) Math.toDegrees(Math.atan2(trackZ - cz, trackX - cx));
        for (int i = 1; i <= steps; i++) {
            float a = start + angle * i / steps;
            trackTo(nodes, postList, cx + radius * COS(a), trackY, cz + radius * SIN(a));
        }
    }

    /**
     * Turn about y, in degrees, that points a node's x axis along (dx, dz),
     * as Path turns its objects.
     */
    private static float winkel(float dx, float dz) {
        return -(float) Math.toDegrees(Math.atan2(dz, dx));
    }

    /**
     * Lays a piece from the cursor to (x, y, z) with its collision, a post
     * and a path point, and moves the cursor there.
     */
    private static void trackTo(JoglNodeContainer nodes, int postList, float x, float y, float z) {
        float dx = x - trackX, dz = z - trackZ;
        float laenge = sqrt(dx * dx + dz * dz);
        if (laenge > 0) {
            trackDirX = dx / laenge;
            trackDirZ = dz / laenge;
            float w = winkel(dx, dz);
            int piece = starter();
            material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, gray);
            // slope runs along z, the piece along x
            rotate(90, 0, 1, 0);
            slope(TRACK_WIDTH, y, trackY, y - TRACK_THICKNESS, trackY - TRACK_THICKNESS, laenge,
                  0, 1, 0, 1, 63);
            finisher();
            nodes.addNode(gl, piece, (x + trackX) / 2, 0, (z + trackZ) / 2, w, 0, 1, 0);
            nodes.setCollision(laenge, TRACK_WIDTH, w);
            nodes.setHeight(y, trackY);
            nodes.setDepth(y - TRACK_THICKNESS, trackY - TRACK_THICKNESS);
        }
        if (postList != -1) {
            nodes.addNode(gl, postList, x, y / 2, z, 1, y, 1);
        }
        trackPath.setPath(x, y, z);
        trackX = x;
        trackY = y;
        trackZ = z;
    }

    // ----------------------------------------------------- board walkway

    /**
     * First anchor of a walkway of boards, with a post under it.
     */
    static void setObjectCHDInit(int brett, JoglNodeContainer nodes, int pfahl, float x, float y, float z,
                                 float laenge, float breite, float dicke) {
        nodes.addNode(gl, pfahl, x, y / 2, z, 1, y / 100, 1);
        setObjectCHDX = x;
        setObjectCHDY = y;
        setObjectCHDZ = z;
    }

    /**
     * Lays a board of the given length, width and thickness as a ramp from
     * the last anchor to (x, y, z), stretched to fit, with its collision and
     * a post under the new anchor.
     */
    static void setObjectCHD(int brett, JoglNodeContainer nodes, int pfahl, float x, float y, float z,
                             float laenge, float breite, float dicke) {
        float dx = x - setObjectCHDX, dy = y - setObjectCHDY, dz = z - setObjectCHDZ;
        float distanz = sqrt(dx * dx + dz * dz);
        float w = winkel(dx, dz);
        int board = starter();
        rotate((float) Math.toDegrees(Math.atan2(dy, distanz)), 0, 0, 1);
        scale(sqrt(distanz * distanz + dy * dy) / laenge, 1, 1);
        call(brett);
        finisher();
        nodes.addNode(gl, board, (x + setObjectCHDX) / 2, (y + setObjectCHDY) / 2, (z + setObjectCHDZ) / 2,
                      w, 0, 1, 0);
        nodes.setCollision(distanz, breite, w);
        nodes.setHeight(y, setObjectCHDY);
        nodes.setDepth(y - dicke, setObjectCHDY - dicke);
        setObjectCHDInit(brett, nodes, pfahl, x, y, z, laenge, breite, dicke);
    }

    // --------------------------------------------------------------- walls

    /**
     * Brick wall of size sx, sy, sz standing on y, centred on x and z, with
     * a texture tile every tu units across and tv units up.
     */
    static void wall(JoglNodeContainer nodes, float x, float y, float z, float sx, float sy, float sz,
                     float tu, float tv) {
        wall(nodes, x, y, z, sx, sy, sz, tu, tv, 13, 13);
    }

    /**
     * Wall whose sides show texture a and whose top and bottom show texture
     * b; the player walks on it and under it.
     */
    static void wall(JoglNodeContainer nodes, float x, float y, float z, float sx, float sy, float sz,
                     float tu, float tv, int a, int b) {
        int list = starterTexture(a);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, white);
        quader(sx, sy, sz, sx / tu, sy / tv, 1 + 32);
        quader(sx, sy, sz, sz / tu, sy / tv, 2 + 8);
        texture(b);
        quader(sx, sy, sz, sx / tu, sz / tv, 4 + 16);
        finisherTexture();
        nodes.addNode(gl, list, x, y + sy / 2, z);
        nodes.setCollision(sx, sz);
        nodes.setHeight(y + sy);
        nodes.setDepth(y);
    }
}
