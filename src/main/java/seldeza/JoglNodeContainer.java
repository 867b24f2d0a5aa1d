/*
 * Builds a scene of JoglNode objects for drawing and attaches 2-D collision shapes in the x-z
 * plane that lift, block or carry a Player. Each add call stores the node's position, scale and
 * rotation in the fields x…wz and in lastJoglNode. Each following setCollision… call reads those
 * fields to place a CollisionObject, keeps it in lastCollObject and files it in the uniform grid
 * bbbbbb through BBBNode; setHeight, setDepth and the cone and cylinder setters then shape that
 * same last object. bbb must run before any shape is filed, and resetList must run before draw.
 * Each pass, checkBBB, checkBSP and checkMovingObjectList hand the player to nearby shapes, which
 * let it step on, pass under, or slide it back outside an outline grown by half the player's
 * bound.
 */
package seldeza;

import java.util.ArrayList;

import net.java.games.jogl.GL;

class JoglNodeContainer extends JoglTop {
    /**
     * Nodes added since the last resetList; add appends here unless transparentNode is set.
     */
    protected ArrayList list = new ArrayList();
    /**
     * Snapshot of list taken by resetList; draw walks only this array, so nodes added later are
     * drawn only after the next resetList.
     */
    JoglNode[] LIST;
    /**
     * Counts opaque adds since clearAll or resetList and yields each node's index in list.
     */
    private int listCounter = 0;
    protected ArrayList transparentList = new ArrayList();
    JoglNode[] transparentLIST;
    /**
     * While true, every add goes to transparentList and returns an index from a separate counter,
     * so the same index can name nodes in both lists.
     */
    public boolean transparentNode = false;
    private int TransparentListCounter = 0;
    JoglNode lastTransparentNode = null;
    BSPnode BSPTree;
    /**
     * Grid created by bbb; BBBNode reads it without a null check, so it must exist before any
     * collision shape is filed.
     */
    BBBBBB bbbbbb = null;
    /**
     * lastCollObject is the shape most recently made by a setCollision… call; every setHeight,
     * setDepth, cone and cylinder setter acts on it.
     */
    CollisionObject lastCollObject, transparentObjectList;
    /**
     * Head of a singly linked list that each CollisionMovingObject constructor pushes itself onto,
     * so it runs newest first.
     */
    CollisionMovingObject movingObjectList;
    /**
     * Node that newly created collision shapes attach to; both the opaque and the transparent add
     * path set it.
     */
    JoglNode lastJoglNode;
    /**
     * Placement of the last added node; setCollision… methods centre their shapes on x and z, and
     * most scale breite and tiefe by sx and sz.
     */
    float x = 0, y = 0, z = 0, sx = 1f, sy = 1f, sz = 1f, w = 0, wx = 0, wy = 0, wz = 0;
    private float bigBounding = 10f;
    /**
     * Incremented once per tree node by BSPnode.print.
     */
    long printcount = 0;

    JoglNodeContainer(GL gl) {
        this.gl = gl;
    }

    /**
     * Hands the node this container's gl and returns its index in whichever list received it, so
     * an index identifies a node only together with the transparentNode setting at add time.
     */
    private int add(JoglNode o) {
        if (transparentNode) {
            return addTransparent(o);
        }
        list.add(o);
        o.gl = gl;
        listCounter++;
        lastJoglNode = o;
        return listCounter - 1;
    }

    /**
     * A y1 of 0 gives an axis-aligned footprint; any other value is passed on as the winkel of a
     * turned one. Float.MAX_VALUE for y2 and Float.MIN_VALUE for y3 skip setting a height and a
     * depth.
     */
    public void addCollision(GL gl, float breite, float tiefe, float y1, float y2, float y3) {
        if (y1 == 0) {
            setCollision(breite, tiefe);
        } else {
            setCollision(breite, tiefe, y1);
        }
        if (y2 != Float.MAX_VALUE) {
            setHeight(y2);
        }
        if (y3 != Float.MIN_VALUE) {
            setDepth(y3);
        }
    }

    /**
     * Same as the five-value form, but always axis-aligned.
     */
    public void addCollision(GL gl, float breite, float tiefe, float y2, float y3) {
        setCollision(breite, tiefe);
        if (y2 != Float.MAX_VALUE) {
            setHeight(y2);
        }
        if (y3 != Float.MIN_VALUE) {
            setDepth(y3);
        }
    }

    /**
     * y1 turns the node about the y axis and turns its 1 × 1 footprint by the same winkel, while
     * the fields w…wz are still reset to 0. setCollision scales the footprint, so sx 4 and sz 2
     * give a 4 × 2 footprint centred on (x, z). y2 and y3 use the same skip values as
     * addCollision.
     */
    public int addCube(GL gl, int Texture, float x, float y, float z, float sx, float sy, float sz, float y1, float y2, float y3) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.sx = sx;
        this.sy = sy;
        this.sz = sz;
        w = wx = wy = wz = 0;
        int n = add(new JoglNode(new JoglList(gl, Texture), x, y, z, sx, sy, sz, y1, 0f, 1.0f, 0f));
        setCollision(1f, 1f, y1);
        if (y2 != Float.MAX_VALUE) {
            setHeight(y2);
        }
        if (y3 != Float.MIN_VALUE) {
            setDepth(y3);
        }
        return n;
    }

    /**
     * Unturned cube: the footprint is 1 × 1 times sx and sz; here y1 is the height and y2 the
     * depth.
     */
    public int addCube(GL gl, int Texture, float x, float y, float z, float sx, float sy, float sz, float y1, float y2) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.sx = sx;
        this.sy = sy;
        this.sz = sz;
        w = wx = wy = wz = 0;
        int n = add(new JoglNode(new JoglList(gl, Texture), x, y, z, sx, sy, sz));
        setCollision(1f, 1f);
        if (y1 != Float.MAX_VALUE) {
            setHeight(y1);
        }
        if (y2 != Float.MIN_VALUE) {
            setDepth(y2);
        }
        return n;
    }

    /**
     * The addNode overloads differ only in which placement they pass on. Each first rewrites x…wz
     * so later setCollision… calls see this node's placement, using scale 1 and rotation 0 where
     * none is given.
     */
    public int addNode(GL gl, AnimateJoglMesh mesh, float x, float y, float z, float w, float wx, float wy, float wz) {
        this.x = x;
        this.y = y;
        this.z = z;
        sx = sy = sz = 1;
        this.w = w;
        this.wx = wx;
        this.wy = wy;
        this.wz = wz;
        return add(new JoglNode(mesh, x, y, z, w, wx, wy, wz));
    }

    public int addNode(GL gl, int Texture, float x, float y, float z, float w, float wx, float wy, float wz) {
        this.x = x;
        this.y = y;
        this.z = z;
        sx = sy = sz = 1;
        this.w = w;
        this.wx = wx;
        this.wy = wy;
        this.wz = wz;
        return add(new JoglNode(new JoglList(gl, Texture), x, y, z, w, wx, wy, wz));
    }

    public int addNode(GL gl, AnimateJoglMesh mesh, float x, float y, float z, float sx, float sy, float sz, float w, float wx, float wy, float wz) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.sx = sx;
        this.sy = sy;
        this.sz = sz;
        this.w = w;
        this.wx = wx;
        this.wy = wy;
        this.wz = wz;
        return add(new JoglNode(mesh, x, y, z, sx, sy, sz, w, wx, wy, wz));
    }

    public int addNode(GL gl, int Texture, float x, float y, float z, float sx, float sy, float sz, float w, float wx, float wy, float wz) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.sx = sx;
        this.sy = sy;
        this.sz = sz;
        this.w = w;
        this.wx = wx;
        this.wy = wy;
        this.wz = wz;
        return add(new JoglNode(new JoglList(gl, Texture), x, y, z, sx, sy, sz, w, wx, wy, wz));
    }

    public int addNode(GL gl, AnimateJoglMesh mesh, float x, float y, float z, float sx, float sy, float sz) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.sx = sx;
        this.sy = sy;
        this.sz = sz;
        w = wx = wy = wz = 0;
        return add(new JoglNode(mesh, x, y, z, sx, sy, sz));
    }

    public int addNode(GL gl, int Texture, float x, float y, float z, float sx, float sy, float sz) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.sx = sx;
        this.sy = sy;
        this.sz = sz;
        w = wx = wy = wz = 0;
        return add(new JoglNode(new JoglList(gl, Texture), x, y, z, sx, sy, sz));
    }

    public int addNode(GL gl, AnimateJoglMesh mesh, float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        sx = sy = sz = 1;
        w = wx = wy = wz = 0;
        return add(new JoglNode(mesh, x, y, z));
    }

    public int addNode(GL gl, int Texture, float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        sx = sy = sz = 1;
        w = wx = wy = wz = 0;
        return add(new JoglNode(new JoglList(gl, Texture), x, y, z));
    }

    /**
     * With no placement the node sits at the origin, so shapes added next are centred on (0, 0).
     */
    public int addNode(GL gl, AnimateJoglMesh mesh) {
        x = y = z = 0;
        sx = sy = sz = 1;
        w = wx = wy = wz = 0;
        return add(new JoglNode(mesh));
    }

    public int addNode(GL gl, int Texture) {
        x = y = z = 0;
        sx = sy = sz = 1;
        w = wx = wy = wz = 0;
        return add(new JoglNode(new JoglList(gl, Texture)));
    }

    /**
     * Resets position and scale but leaves w…wz from the previous add, unlike addNodexxx.
     */
    public int addNode(JoglNode o) {
        x = y = z = 0;
        sx = sy = sz = 1;
        return add(o);
    }

    /**
     * Always appends to list, even while transparentNode is set, and resets every placement field.
     */
    public int addNodexxx(JoglNode o) {
        x = y = z = 0;
        sx = sy = sz = 1;
        w = wx = wy = wz = 0;
        list.add(o);
        o.gl = gl;
        listCounter++;
        lastJoglNode = o;
        return listCounter - 1;
    }

    /**
     * Sets lastJoglNode as well, so collision shapes created next attach to this transparent node.
     */
    private int addTransparent(JoglNode o) {
        transparentList.add(o);
        o.gl = gl;
        TransparentListCounter++;
        lastTransparentNode = o;
        lastJoglNode = o;
        return TransparentListCounter - 1;
    }

    /**
     * The grid spans x0..x1 by z0..z1 in nx by nz cells; bbb(0, 0, 100, 50, 10, 5) gives cells of
     * 10 × 10.
     */
    public void bbb(float x0, float z0, float x1, float z1, int nx, int nz) {
        bbbbbb = new BBBBBB(x0, z0, x1, z1, nx, nz);
    }

    /**
     * Calls every shape filed in the cells under the player's bound rectangle. A shape in several
     * cells is called several times; its executionNumber check limits the work to once per pass.
     */
    void checkBBB(Player player) {
        if (bbbbbb == null) {
            return;
        }
        float x0, z0, x1, z1;
        x0 = player.boundx1;
        z0 = player.boundz1;
        x1 = player.boundx2;
        z1 = player.boundz2;
        // Cell index is offset divided by cell size, truncated: with origin 0, deltaX 10 and
        // boundx1 37 the cell is 3. Values outside the grid clamp to the border cell, where shapes
        // beyond the grid are also filed.
        int fromX = (int) ((x0 - bbbbbb.xx0) / bbbbbb.deltaX);
        if (fromX >= bbbbbb.nxx) {
            fromX = bbbbbb.nxx - 1;
        }
        if (fromX < 0) {
            fromX = 0;
        }
        int toX = (int) ((x1 - bbbbbb.xx0) / bbbbbb.deltaX);
        if (toX >= bbbbbb.nxx) {
            toX = bbbbbb.nxx - 1;
        }
        if (toX < 0) {
            toX = 0;
        }
        int fromZ = (int) ((z0 - bbbbbb.zz0) / bbbbbb.deltaZ);
        if (fromZ >= bbbbbb.nzz) {
            fromZ = bbbbbb.nzz - 1;
        }
        if (fromZ < 0) {
            fromZ = 0;
        }
        int toZ = (int) ((z1 - bbbbbb.zz0) / bbbbbb.deltaZ);
        if (toZ >= bbbbbb.nzz) {
            toZ = bbbbbb.nzz - 1;
        }
        if (toZ < 0) {
            toZ = 0;
        }
        // Ranges are inclusive: bounds 23..41 with 10-wide cells visit cells 2, 3 and 4.
        for (int x = fromX; x <= toX; x++) {
            for (int z = fromZ; z <= toZ; z++) {
                if (bbbbbb.BBBNODE[x][z] != null) {
                    for (int i = 0; i < bbbbbb.BBBNODE[x][z].size(); i++) {
                        ((CollisionObject) bbbbbb.BBBNODE[x][z].get(i)).collision(player);
                    }
                }
            }
        }
    }

    /**
     * Searches the 2-d tree with the player's world bounds as the root region; does nothing while
     * BSPTree is null, as clearAll leaves it.
     */
    void checkBSP(Player player) {
        if (BSPTree != null) {
            BSPTree.searchX(player, player.minXWorld, player.minZWorld, player.maxXWorld, player.maxZWorld);
        }
    }

    /**
     * Moving shapes are called on every pass without a grid lookup, since their positions follow
     * their nodes.
     */
    void checkMovingObjectList(Player player) {
        for (CollisionMovingObject run = movingObjectList; run != null; run = run.next) {
            run.collision(player);
        }
    }

    /**
     * Empties both pending lists, their counters, the tree and the moving list; LIST,
     * transparentLIST, bbbbbb and lastCollObject keep their contents until replaced.
     */
    public void clearAll() {
        list.clear();
        listCounter = 0;
        BSPTree = null;
        movingObjectList = null;
        TransparentListCounter = 0;
        transparentList.clear();
        transparentNode = false;
    }

    /**
     * Needs LIST built by resetList; cl is passed to each node unchanged, in array order.
     */
    public void draw(int cl) {
        for (int i = 0; i < LIST.length; i++) {
            LIST[i].draw(cl);
        }
    }

    /**
     * Array order is the draw order, which sortTransparent sets farthest first.
     */
    public void drawTransparent(int cl) {
        if (transparentLIST == null) {
            return;
        }
        for (int i = 0; i < transparentLIST.length; i++) {
            transparentLIST[i].draw(cl);
        }
    }

    /**
     * Indexes list by the value add returned; n at or above listCounter gives null.
     */
    public JoglNode get(int n) {
        if (n < listCounter) {
            return (JoglNode) list.get(n);
        }
        return null;
    }

    /**
     * Files lastCollObject into the grid over its axis-aligned bounds x1..x2, z1..z2; the eight
     * corner values passed in do not change which cells are used.
     */
    void insertBSP(float valX, float valY, float valX2, float valY2, float valX3, float valY3, float valX4, float valY4) {
        if (lastCollObject != null) {
            new BBBNode(lastCollObject.x1, lastCollObject.z1, lastCollObject.x2, lastCollObject.z2);
        }
    }

    /**
     * Returns the node at index listCounter − 1 of list, or null before any opaque add.
     */
    public JoglNode last() {
        if (listCounter > 0) {
            return (JoglNode) list.get(listCounter - 1);
        }
        return null;
    }

    /**
     * Adds the pipe node turned by w about y, then two shapes over an l × l footprint: a down
     * cylinder and an up cylinder, each given length l, outer and inner radius, base height y,
     * tilt b and turn w. Each height setter must follow its own setCollision… call, because it
     * casts lastCollObject.
     */
    void pipeXYH(int Text, float x, float y, float z, float l, float outside, float inside, float b, float w) {
        addNode(gl, Text, x, y, z, w, 0, 1.0f, 0);
        setCollisionDownCylinder(0, 0, l, l);
        setCylinderDownHeight(l, outside, inside, y, b, w);
        setCollisionUpCylinder(0, 0, l, l);
        setCylinderUpHeight(l, outside, inside, y, b, w);
    }

    /**
     * Resets printcount, then lets BSPnode.print count every tree node into it.
     */
    void printBSP() {
        printcount = 0;
        if (BSPTree != null) {
            BSPTree.print(1, 1);
        }
    }

    /**
     * Walks movingObjectList and counts its entries; the count stays local.
     */
    void printMovers() {
        int count = 0;
        for (CollisionMovingObject run = movingObjectList; run != null; run = run.next) {
            count++;
        }
    }

    /**
     * x and y here are footprint sizes, not a position; the placement comes from the fields x and
     * z of the last add. h and d then go straight to the new shape.
     */
    void quaderXYHD(float x, float y, float h, float d) {
        setCollision(x, y);
        lastCollObject.setHeight(h);
        lastCollObject.setDepth(d);
    }

    /**
     * Moves both pending lists into arrays for drawing and empties them, so indices start again
     * at 0; an empty list leaves the previous array in place, so draw keeps using it.
     */
    public void resetList() {
        if (list.size() > 0) {
            LIST = (JoglNode[]) list.toArray(new JoglNode[list.size()]);
        }
        list.clear();
        listCounter = 0;
        if (transparentList.size() > 0) {
            transparentLIST = (JoglNode[]) transparentList.toArray(new JoglNode[transparentList.size()]);
        }
        transparentList.clear();
    }

    public void setBigBounding(float b) {
        bigBounding = b;
    }

    /**
     * Turned footprint centred on the last node; winkel goes to CollisionObject, which turns the
     * corners by its negation.
     */
    void setCollision(float breite, float tiefe, float winkel) {
        setCollision(0, 0, breite, tiefe, winkel);
    }

    /**
     * Axis-aligned footprint of size x by z, scaled by sx and sz.
     */
    void setCollision(float x, float z) {
        setCollision(0, 0, x, z);
    }

    /**
     * The shape keeps its axis-aligned bounds, but the grid entry uses the square round the circle
     * through the corners, which covers the footprint at any winkel. Example: x 10, z 20, sx 2, sz
     * 3 and a 1 × 1 footprint give bounds 9..11 by 18.5..21.5, r = √13 / 2 ≈ 1.80 and grid box
     * 8.20..11.80 by 18.20..21.80.
     */
    void setCollision(float xx, float zz, float breite, float tiefe, float winkel) {
        breite *= sx;
        tiefe *= sz;
        float x1 = x + xx - breite / 2;
        float z1 = z + zz - tiefe / 2;
        float x2 = x + xx + breite / 2;
        float z2 = z + zz + tiefe / 2;
        lastCollObject = new CollisionObject(x1, z1, x2, z2, winkel, lastJoglNode);
        float r = (float) Math.sqrt(breite * breite + tiefe * tiefe) / 2;
        x1 = x + xx - r;
        z1 = z + zz - r;
        x2 = x + xx + r;
        z2 = z + zz + r;
        if (lastCollObject != null) {
            new BBBNode(x1, z1, x2, z2);
        }
    }

    /**
     * Quad given by four corners in absolute coordinates, unscaled; its grid box is the min and
     * max the constructor computes.
     */
    void setCollision(float x1, float z1, float x2, float z2, float x3, float z3, float x4, float z4) {
        lastCollObject = new CollisionObject(x1, z1, x2, z2, x3, z3, x4, z4, lastJoglNode);
        if (lastCollObject != null) {
            new BBBNode(lastCollObject.x1, lastCollObject.z1, lastCollObject.x2, lastCollObject.z2);
        }
    }

    /**
     * Axis-aligned variant; its grid entry is the rectangle itself, through insertBSP.
     */
    void setCollision(float xx, float zz, float breite, float tiefe) {
        breite *= sx;
        tiefe *= sz;
        float x1 = x + xx - breite / 2;
        float z1 = z + zz - tiefe / 2;
        float x2 = x + xx + breite / 2;
        float z2 = z + zz + tiefe / 2;
        lastCollObject = new CollisionObject(x1, z1, x2, z2, 0f, lastJoglNode);
        insertBSP(x1, z1, x2, z1, x2, z2, x1, z2);
    }

    /**
     * Cylinder footprints are not scaled by sx and sz.
     */
    void setCollisionCylinder(float xx, float zz, float breite, float tiefe) {
        float x1 = x + xx - breite / 2;
        float z1 = z + zz - tiefe / 2;
        float x2 = x + xx + breite / 2;
        float z2 = z + zz + tiefe / 2;
        lastCollObject = new CollisionCylinder(x1, z1, x2, z2, lastJoglNode);
        insertBSP(x1, z1, x2, z1, x2, z2, x1, z2);
    }

    /**
     * Until a cylinder height is set both flags are false, so testWalkThrough returns false and
     * the shape acts as a wall the player is pushed out of.
     */
    void setCollisionDownCylinder(float xx, float zz, float breite, float tiefe) {
        float x1 = x + xx - breite / 2;
        float z1 = z + zz - tiefe / 2;
        float x2 = x + xx + breite / 2;
        float z2 = z + zz + tiefe / 2;
        lastCollObject = new CollisionDownCylinder(x1, z1, x2, z2, lastJoglNode);
        insertBSP(x1, z1, x2, z1, x2, z2, x1, z2);
    }

    /**
     * Adds another target to the last event shape; any other type of lastCollObject is left
     * unchanged.
     */
    void setCollisionEvent(Object obj) {
        if (lastCollObject instanceof CollisionEvent) {
            ((CollisionEvent) lastCollObject).add(obj);
        }
    }

    /**
     * Trigger area with the same scaled bounds and circle-based grid box as the turned
     * setCollision; the event shape has no node attached.
     */
    void setCollisionEvent(float xx, float zz, float breite, float tiefe, float winkel, Object obj) {
        breite *= sx;
        tiefe *= sz;
        float x1 = x + xx - breite / 2;
        float z1 = z + zz - tiefe / 2;
        float x2 = x + xx + breite / 2;
        float z2 = z + zz + tiefe / 2;
        lastCollObject = new CollisionEvent(x1, z1, x2, z2, winkel, obj);
        float r = (float) Math.sqrt(breite * breite + tiefe * tiefe) / 2;
        x1 = x + xx - r;
        z1 = z + zz - r;
        x2 = x + xx + r;
        z2 = z + zz + r;
        if (lastCollObject != null) {
            new BBBNode(x1, z1, x2, z2);
        }
    }

    /**
     * x and z here are the footprint sizes.
     */
    void setCollisionMovingObject(float x, float z) {
        setCollisionMovingObject(0, 0, x, z);
    }

    /**
     * The constructor links the new shape into movingObjectList, so it is neither kept in
     * lastCollObject nor filed in the grid; setHeight calls that follow still reach the previous
     * shape.
     */
    void setCollisionMovingObject(float xx, float zz, float breite, float tiefe) {
        new CollisionMovingObject(xx + x - breite / 2, zz + z - tiefe / 2, xx + x + breite / 2, zz + z + tiefe / 2, lastJoglNode);
    }

    /**
     * breite and tiefe hold per-corner offsets from (x + xx, z + zz), not sizes; the bounds are
     * their min and max, and the grid box is widened by 100 on every side. Example: offsets {−1,
     * 1, 0} and {0, 0, 2} about centre (5, 5) give bounds 4..6 by 5..7. Unequal lengths return
     * without creating a shape, so lastCollObject stays the previous one.
     */
    void setCollisionMultiple(float xx, float zz, float[] breite, float[] tiefe) {
        if (breite.length != tiefe.length) {
            return;
        }
        float x1 = x + xx + breite[0], z1 = z + zz + tiefe[0], x2 = x + xx + breite[0], z2 = z + zz + tiefe[0];
        for (int i = 1; i < breite.length; i++) {
            x1 = Math.min(x1, x + xx + breite[i]);
            x2 = Math.max(x2, x + xx + breite[i]);
            z1 = Math.min(z1, z + zz + tiefe[i]);
            z2 = Math.max(z2, z + zz + tiefe[i]);
        }
        lastCollObject = new CollisionMultiple(x1, z1, x2, z2, x + xx, z + zz, lastJoglNode, breite, tiefe);
        if (lastCollObject != null) {
            new BBBNode(x1 - 100f, z1 - 100f, x2 + 100f, z2 + 100f);
        }
    }

    /**
     * Regular ngon inscribed in the ellipse of the breite × tiefe box, first corner at winkel; the
     * size is not scaled.
     */
    void setCollisionMultiple(float xx, float zz, float breite, float tiefe, int ngon, float winkel) {
        float x1 = x + xx - breite / 2;
        float z1 = z + zz - tiefe / 2;
        float x2 = x + xx + breite / 2;
        float z2 = z + zz + tiefe / 2;
        lastCollObject = new CollisionMultiple(x1, z1, x2, z2, lastJoglNode, ngon, winkel);
        if (lastCollObject != null) {
            new BBBNode(x1, z1, x2, z2);
        }
    }

    void setCollisionMultiple(float xx, float zz, float breite, float tiefe, int ngon) {
        float x1 = x + xx - breite / 2;
        float z1 = z + zz - tiefe / 2;
        float x2 = x + xx + breite / 2;
        float z2 = z + zz + tiefe / 2;
        lastCollObject = new CollisionMultiple(x1, z1, x2, z2, lastJoglNode, ngon);
        if (lastCollObject != null) {
            new BBBNode(x1, z1, x2, z2);
        }
    }

    /**
     * Without a corner count the shape is an octagon at 45-degree steps.
     */
    void setCollisionMultiple(float xx, float zz, float breite, float tiefe) {
        float x1 = x + xx - breite / 2;
        float z1 = z + zz - tiefe / 2;
        float x2 = x + xx + breite / 2;
        float z2 = z + zz + tiefe / 2;
        lastCollObject = new CollisionMultiple(x1, z1, x2, z2, lastJoglNode);
        if (lastCollObject != null) {
            new BBBNode(x1, z1, x2, z2);
        }
    }

    /**
     * Counterpart of setCollisionDownCylinder; setCylinderUpHeight must follow it.
     */
    void setCollisionUpCylinder(float xx, float zz, float breite, float tiefe) {
        float x1 = x + xx - breite / 2;
        float z1 = z + zz - tiefe / 2;
        float x2 = x + xx + breite / 2;
        float z2 = z + zz + tiefe / 2;
        lastCollObject = new CollisionUpCylinder(x1, z1, x2, z2, lastJoglNode);
        insertBSP(x1, z1, x2, z1, x2, z2, x1, z2);
    }

    /**
     * Computes the corners of a breite × tiefe rectangle turned by winkel about (x, z), each
     * (±breite/2, ±tiefe/2) rotated with cosine c and sine s. insertBSP then files lastCollObject
     * by its own bounds; no new shape is made.
     */
    void setCollisionW(float breite, float tiefe, float winkel) {
        float s = JoglPrimitives.SIN(winkel);
        float c = JoglPrimitives.COS(winkel);
        insertBSP(x + (-breite / 2 * c + tiefe / 2 * s), z + (-breite / 2 * s - tiefe / 2 * c), x + (breite / 2 * c + tiefe / 2 * s), z + (breite / 2 * s - tiefe / 2 * c), x + (breite / 2 * c - tiefe / 2 * s), z + (breite / 2 * s + tiefe / 2 * c), x + (-breite / 2 * c - tiefe / 2 * s), z + (-breite / 2 * s + tiefe / 2 * c));
    }

    /**
     * Like the four-value setCollision, but breite and tiefe are used unscaled.
     */
    void setCollision_T(float xx, float zz, float breite, float tiefe) {
        float x1 = x + xx - breite / 2;
        float z1 = z + zz - tiefe / 2;
        float x2 = x + xx + breite / 2;
        float z2 = z + zz + tiefe / 2;
        lastCollObject = new CollisionObject(x1, z1, x2, z2, 0f, lastJoglNode);
        insertBSP(x1, z1, x2, z1, x2, z2, x1, z2);
    }

    /**
     * The grid box is a square of half-size d about the centre instead of the rectangle's extent,
     * so only cells within d of the centre see the shape.
     */
    void setCollision_T_Round(float xx, float zz, float breite, float tiefe, float d) {
        float x1 = x + xx - breite / 2;
        float z1 = z + zz - tiefe / 2;
        float x2 = x + xx + breite / 2;
        float z2 = z + zz + tiefe / 2;
        lastCollObject = new CollisionObject(x1, z1, x2, z2, 0f, lastJoglNode);
        x1 = x + xx - d;
        z1 = z + zz - d;
        x2 = x + xx + d;
        z2 = z + zz + d;
        if (lastCollObject != null) {
            new BBBNode(x1, z1, x2, z2);
        }
    }

    /**
     * Scaled, axis-aligned and filed by its bounds, as the four-value setCollision.
     */
    void setCollision_Turn(float xx, float zz, float breite, float tiefe) {
        breite *= sx;
        tiefe *= sz;
        float x1 = x + xx - breite / 2;
        float z1 = z + zz - tiefe / 2;
        float x2 = x + xx + breite / 2;
        float z2 = z + zz + tiefe / 2;
        lastCollObject = new CollisionObject(x1, z1, x2, z2, 0f, lastJoglNode);
        insertBSP(x1, z1, x2, z1, x2, z2, x1, z2);
    }

    /**
     * Turns the scaled rectangle by the node rotation w about axis (wx, wy, wz), applying the x
     * and z rows of the axis-angle rotation matrix to the two diagonal corners. Example: w 90
     * about (0, 1, 0) with breite 4 and tiefe 2 maps x −2..2, z −1..1 to x −1..1, z −2..2. A zero
     * axis leaves the box unturned.
     */
    void setCollisionxxx(float xx, float zz, float breite, float tiefe) {
        breite *= sx;
        tiefe *= sz;
        float x1 = x + xx - breite / 2;
        float z1 = z + zz - tiefe / 2;
        float x2 = x + xx + breite / 2;
        float z2 = z + zz + tiefe / 2;
        float l = (float) Math.sqrt(wx * wx + wy * wy + wz * wz);
        if (l > 0) {
            float a = wx / l, b = wy / l, c = wz / l, cosG, sinG;
            cosG = (float) Math.cos(w / 180 * Math.PI);
            sinG = (float) Math.sin(w / 180 * Math.PI);
            float x1t = xx - breite / 2, x2t = xx + breite / 2, z1t = zz - tiefe / 2, z2t = zz + tiefe / 2;
            x1 = (x1t * (cosG + a * a * (1 - cosG)) + z1t * (-b * sinG + a * c * (1 - cosG)));
            x2 = (x2t * (cosG + a * a * (1 - cosG)) + z2t * (-b * sinG + a * c * (1 - cosG)));
            z1 = (x1t * (b * sinG + a * c * (1 - cosG)) + z1t * (cosG + c * c * (1 - cosG)));
            z2 = (x2t * (b * sinG + a * c * (1 - cosG)) + z2t * (cosG + c * c * (1 - cosG)));
            // Rotation can reverse the corners, so they are put back into min/max order before the
            // node position is added.
            if (x1 > x2) {
                float swap = x1;
                x1 = x2;
                x2 = swap;
            }
            if (z1 > z2) {
                float swap = z1;
                z1 = z2;
                z2 = swap;
            }
            x1 += x;
            x2 += x;
            z1 += z;
            z2 += z;
        }
        lastCollObject = new CollisionObject(x1, z1, x2, z2, 0f, lastJoglNode);
        insertBSP(x1, z1, x2, z1, x2, z2, x1, z2);
    }

    /**
     * Applies the cone first and the falling threshold after it, since setConeHeight resets the
     * threshold to 30; shapes of any other type are left unchanged.
     */
    void setConeHeight(float h, float r, float falling) {
        if (lastCollObject != null && lastCollObject instanceof CollisionMultiple) {
            ((CollisionMultiple) lastCollObject).setConeHeight(h, r);
            ((CollisionMultiple) lastCollObject).setSlide(falling);
        }
    }

    void setConeHeight(float h, float r) {
        if (lastCollObject != null && lastCollObject instanceof CollisionMultiple) {
            ((CollisionMultiple) lastCollObject).setConeHeight(h, r);
        }
    }

    /**
     * Changes only the threshold below which CollisionMultiple sets its slide to zero, and
     * recomputes the slide constants.
     */
    void setConeSlide(float s) {
        if (lastCollObject != null && lastCollObject instanceof CollisionMultiple) {
            ((CollisionMultiple) lastCollObject).setSlide(s);
        }
    }

    /**
     * Unchecked cast: lastCollObject must be the CollisionDownCylinder just made, or a
     * ClassCastException follows.
     */
    void setCylinderDownHeight(float l, float d, float ri, float y, float b, float w) {
        ((CollisionDownCylinder) lastCollObject).setCylinderHeight(l, d, ri, y, b, w);
    }

    /**
     * Dispatches by shape type; CollisionCylinder takes no inner radius, so ri is dropped for it,
     * and other types are left unchanged.
     */
    void setCylinderHeight(float l, float d, float ri, float y, float b, float w) {
        if (lastCollObject instanceof CollisionCylinder) {
            ((CollisionCylinder) lastCollObject).setCylinderHeight(l, d, y, b, w);
        } else if (lastCollObject instanceof CollisionUpCylinder) {
            ((CollisionUpCylinder) lastCollObject).setCylinderHeight(l, d, ri, y, b, w);
        } else if (lastCollObject instanceof CollisionDownCylinder) {
            ((CollisionDownCylinder) lastCollObject).setCylinderHeight(l, d, ri, y, b, w);
        }
    }

    /**
     * Unchecked cast, as in setCylinderDownHeight.
     */
    void setCylinderHeight(float l, float d, float y, float b, float w) {
        ((CollisionCylinder) lastCollObject).setCylinderHeight(l, d, y, b, w);
    }

    /**
     * Unchecked cast, as in setCylinderDownHeight.
     */
    void setCylinderUpHeight(float l, float d, float ri, float y, float b, float w) {
        ((CollisionUpCylinder) lastCollObject).setCylinderHeight(l, d, ri, y, b, w);
    }

    /**
     * Depths per corner of lastCollObject in xxzz order; only the first three fix the plane.
     */
    void setDepth(float y1, float y2, float y3, float y4) {
        if (lastCollObject != null) {
            lastCollObject.setDepth(y1, y2, y3, y4);
        }
    }

    /**
     * The fourth corner gets 0, which does not change the plane.
     */
    void setDepth(float y1, float y2, float y3) {
        if (lastCollObject != null) {
            lastCollObject.setDepth(y1, y2, y3, 0f);
        }
    }

    /**
     * Corners 0 and 3 get y1, corners 1 and 2 get y2; for a shape from the rectangle constructor
     * these are the x2 and x1 sides, so the depth changes along x.
     */
    void setDepth(float y1, float y2) {
        if (lastCollObject != null) {
            lastCollObject.setDepth(y1, y2, y2, y1);
        }
    }

    void setDepth(float hoehe) {
        if (lastCollObject != null) {
            lastCollObject.setDepth(hoehe);
        }
    }

    void setHeight(float y1, float y2, float y3, float y4) {
        if (lastCollObject != null) {
            lastCollObject.setHeight(y1, y2, y3, y4);
        }
    }

    /**
     * The fourth corner gets 0, which does not change the plane.
     */
    void setHeight(float y1, float y2, float y3) {
        if (lastCollObject != null) {
            lastCollObject.setHeight(y1, y2, y3, 0f);
        }
    }

    /**
     * Corners 0 and 3 get y1, corners 1 and 2 get y2. Example: setHeight(0, 2) on an unturned box
     * 0..4 by 0..2 gives height 0 at x 4 and 2 at x 0, a ramp along x.
     */
    void setHeight(float y1, float y2) {
        if (lastCollObject != null) {
            lastCollObject.setHeight(y1, y2, y2, y1);
        }
    }

    /**
     * Flat height; the base class clears the slide for it.
     */
    void setHeight(float hoehe) {
        if (lastCollObject != null) {
            lastCollObject.setHeight(hoehe);
        }
    }

    /**
     * Counts opaque adds since clearAll or resetList.
     */
    public int showListCounter() {
        return listCounter;
    }

    /**
     * Refreshes each node's camera distance, then insertion-sorts farthest first so transparent
     * nodes draw back to front. Example: distances 3, 7, 5 become 7, 5, 3; equal distances keep
     * their order.
     */
    public void sortTransparent(float cameraX, float cameraY, float cameraZ) {
        if (transparentLIST == null || transparentLIST.length == 0) {
            return;
        }
        for (int i = 0; i < transparentLIST.length; i++) {
            transparentLIST[i].setDistance(cameraX, cameraY, cameraZ);
        }
        for (int i = 1; i < transparentLIST.length; i++) {
            JoglNode swap = transparentLIST[i];
            float dist = swap.distance;
            int j;
            for (j = i - 1; j >= 0; j--) {
                // Stops at the first element at least as far away; every nearer one has already
                // shifted right by one.
                if (dist <= transparentLIST[j].distance) {
                    transparentLIST[j + 1] = swap;
                    break;
                }
                transparentLIST[j + 1] = transparentLIST[j];
            }
            // j below 0 means swap is farther than every earlier element.
            if (j < 0) {
                transparentLIST[0] = swap;
            }
        }
    }

    /**
     * Same shape as the four-value setCollision, with the corner coordinates written out.
     */
    void translateBSPx(float xx, float zz, float breite, float tiefe) {
        breite *= sx;
        tiefe *= sz;
        lastCollObject = new CollisionObject(x + xx - breite / 2, z + zz - tiefe / 2, x + xx + breite / 2, z + zz + tiefe / 2, 0f, lastJoglNode);
        insertBSP(xx + x - breite / 2, zz + z - tiefe / 2, xx + x + breite / 2, zz + z - tiefe / 2, xx + x + breite / 2, zz + z + tiefe / 2, xx + x - breite / 2, zz + z + tiefe / 2);
    }

    /**
     * Uniform grid of per-cell ArrayLists of CollisionObject over a rectangle; cells stay null
     * until BBBNode files a shape there.
     */
    class BBBBBB {
        /**
         * BBBNODECounter counts cell entries and CollObjectCounter filed shapes, so a shape
         * covering four cells adds 4 and 1.
         */
        long BBBNODECounter = 0, CollObjectCounter = 0;
        float xx0, xx1, zz0, zz1;
        float deltaX, deltaZ;
        int nxx, nzz;
        public ArrayList[][] BBBNODE;

        public BBBBBB(float x0, float z0, float x1, float z1, int nx, int nz) {
            BBBNODE = new ArrayList[nx][nz];
            xx0 = x0;
            zz0 = z0;
            xx1 = x1;
            zz1 = z1;
            nxx = nx;
            nzz = nz;
            // Cell sizes; 0..100 in 10 cells gives deltaX 10.
            deltaX = (xx1 - xx0) / nxx;
            deltaZ = (zz1 - zz0) / nzz;
        }

        /**
         * Returns the number of non-empty cells and tallies cell sizes into vert, sizes of 99 or
         * more sharing the last slot.
         */
        float BBBNODEsize() {
            long leereListe = 0, summe = 0, anzahl = 0;
            int n;
            int[] vert = new int[100];
            for (int x = 0; x < BBBNODE.length; x++) {
                for (int z = 0; z < BBBNODE[x].length; z++) {
                    if (BBBNODE[x][z] == null) {
                        leereListe++;
                    } else {
                        n = BBBNODE[x][z].size();
                        summe += n;
                        anzahl++;
                        if (n < 99) {
                            vert[n]++;
                        } else {
                            vert[99]++;
                        }
                    }
                }
            }
            String st = "\nvert=";
            for (int i = 0; i < 100; i++) {
                if (vert[i] > 0) {
                    st += i + "(" + vert[i] + "),";
                }
            }
            return anzahl;
        }
    }      // end class BBBBBB

    /**
     * Constructing a BBBNode files lastCollObject into every grid cell its box overlaps; the
     * BBBNode keeps only the box. lastCollObject must already hold the new shape, and bbbbbb must
     * exist.
     */
    class BBBNode {
        float x0, z0, x1, z1;

        BBBNode(float x0, float z0, float x1, float z1) {
            this.x0 = x0;
            this.z0 = z0;
            this.x1 = x1;
            this.z1 = z1;
            // Same clamped index math as checkBBB, so shapes beyond the grid land in the border
            // cells the player is also clamped to.
            int fromX = (int) ((x0 - bbbbbb.xx0) / bbbbbb.deltaX);
            if (fromX >= bbbbbb.nxx) {
                fromX = bbbbbb.nxx - 1;
            }
            if (fromX < 0) {
                fromX = 0;
            }
            int toX = (int) ((x1 - bbbbbb.xx0) / bbbbbb.deltaX);
            if (toX >= bbbbbb.nxx) {
                toX = bbbbbb.nxx - 1;
            }
            if (toX < 0) {
                toX = 0;
            }
            int fromZ = (int) ((z0 - bbbbbb.zz0) / bbbbbb.deltaZ);
            if (fromZ >= bbbbbb.nzz) {
                fromZ = bbbbbb.nzz - 1;
            }
            if (fromZ < 0) {
                fromZ = 0;
            }
            int toZ = (int) ((z1 - bbbbbb.zz0) / bbbbbb.deltaZ);
            if (toZ >= bbbbbb.nzz) {
                toZ = bbbbbb.nzz - 1;
            }
            if (toZ < 0) {
                toZ = 0;
            }
            for (int x = fromX; x <= toX; x++) {
                for (int z = fromZ; z <= toZ; z++) {
                    // Cells are created on first use.
                    if (bbbbbb.BBBNODE[x][z] == null) {
                        bbbbbb.BBBNODE[x][z] = new ArrayList(1);
                    }
                    bbbbbb.BBBNODE[x][z].add(lastCollObject);
                    bbbbbb.BBBNODECounter++;
                }
            }
            bbbbbb.CollObjectCounter++;
        }
    }      // end class BBBNode

    /**
     * Node of a 2-d tree on point (valueX, valueY) holding one CollisionObject; levels alternate
     * between splitting on x and on y.
     */
    class BSPnode {
        float valueX, valueY;
        CollisionObject lastCollObj;
        BSPnode left = null, right = null;

        BSPnode(float valX, float valY, JoglTop lastObject, CollisionObject lastCollObj) {
            valueX = valX;
            valueY = valY;
            this.lastCollObj = lastCollObj;
        }

        /**
         * Splits on x, with equal values going left; the child then splits on y through insertY.
         */
        void insertX(float valX, float valY, JoglTop lastObject, CollisionObject lastCollObj) {
            if (valX <= valueX) {
                if (left == null) {
                    left = new BSPnode(valX, valY, lastObject, lastCollObj);
                } else {
                    left.insertY(valX, valY, lastObject, lastCollObj);
                }
            } else {
                if (right == null) {
                    right = new BSPnode(valX, valY, lastObject, lastCollObj);
                } else {
                    right.insertY(valX, valY, lastObject, lastCollObj);
                }
            }
        }

        /**
         * Splits on y and hands the next level back to insertX.
         */
        void insertY(float valX, float valY, JoglTop lastObject, CollisionObject lastCollObj) {
            if (valY <= valueY) {
                if (left == null) {
                    left = new BSPnode(valX, valY, lastObject, lastCollObj);
                } else {
                    left.insertX(valX, valY, lastObject, lastCollObj);
                }
            } else {
                if (right == null) {
                    right = new BSPnode(valX, valY, lastObject, lastCollObj);
                } else {
                    right.insertX(valX, valY, lastObject, lastCollObj);
                }
            }
        }

        /**
         * Inclusive overlap of two axis-aligned rectangles given as min and max corners; touching
         * edges count as overlap.
         */
        boolean intersect(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
            return !(x2 < x3) && !(x1 > x4) && !(y2 < y3) && !(y1 > y4);
        }

        /**
         * Visits every node left-first and adds one to printcount per node.
         */
        void print(int x, int y) {
            if (left != null) {
                left.print(x + 1, y - 1);
            }
            printcount++;
            if (right != null) {
                right.print(x + 1, y + 1);
            }
        }

        /**
         * True when (x1, y1) lies in x3..x4 by y3..y4, edges included.
         */
        boolean punktInRechteck(float x1, float y1, float x3, float y3, float x4, float y4) {
            return x3 <= x1 && x1 <= x4 && y3 <= y1 && y1 <= y4;
        }

        /**
         * x1..x2 by y1..y2 is the region this subtree covers. The node's shape is called only when
         * its point lies inside the player's bound box, and each child is entered only if its half
         * of the region, split at valueX, still meets that box.
         */
        void searchX(Player player, float x1, float y1, float x2, float y2) {
            float bx1 = player.boundx1;
            float bz1 = player.boundz1;
            float bx2 = player.boundx2;
            float bz2 = player.boundz2;
            if (!intersect(bx1, bz1, bx2, bz2, x1, y1, x2, y2)) {
                return;
            }
            if (punktInRechteck(valueX, valueY, bx1, bz1, bx2, bz2)) {
                lastCollObj.collision(player);
            }
            if (left != null) {
                if (intersect(bx1, bz1, bx2, bz2, x1, y1, valueX, y2)) {
                    left.searchY(player, x1, y1, valueX, y2);
                }
            }
            if (right != null) {
                if (intersect(bx1, bz1, bx2, bz2, valueX, y1, x2, y2)) {
                    right.searchY(player, valueX, y1, x2, y2);
                }
            }
        }

        /**
         * Same pruning as searchX, with the region split at valueY.
         */
        void searchY(Player player, float x1, float y1, float x2, float y2) {
            float bx1 = player.boundx1;
            float bz1 = player.boundz1;
            float bx2 = player.boundx2;
            float bz2 = player.boundz2;
            if (!intersect(bx1, bz1, bx2, bz2, x1, y1, x2, y2)) {
                return;
            }
            if (punktInRechteck(valueX, valueY, bx1, bz1, bx2, bz2)) {
                lastCollObj.collision(player);
            }
            if (left != null) {
                if (intersect(bx1, bz1, bx2, bz2, x1, y1, x2, valueY)) {
                    left.searchX(player, x1, y1, x2, valueY);
                }
            }
            if (right != null) {
                if (intersect(bx1, bz1, bx2, bz2, x1, valueY, x2, y2)) {
                    right.searchX(player, x1, valueY, x2, y2);
                }
            }
        }
    }      // end class BSPnode

    /**
     * Tilted solid cylinder; height and depth are computed in a frame turned by w about the
     * footprint centre (x0, z0). Until setCylinderHeight runs, both flags are false.
     */
    class CollisionCylinder extends CollisionObject {
        float x0, z0, rad, length2;
        float sinw, cosw, sinb, cosb;
        float height;
        private boolean isHeightSet2 = false;

        CollisionCylinder(float x1, float z1, float x2, float z2, JoglNode o) {
            super(x1, z1, x2, z2, 0f, o);
            x0 = (x1 + x2) / 2;
            z0 = (z1 + z2) / 2;
        }

        /**
         * x is the offset across the cylinder and z along it; hx is half the chord of the round
         * section at x, so rad 2 and x 1.2 give hx 1.6. Points past the section bounds z1, z2
         * return Float.MIN_VALUE, the smallest positive float.
         */
        public float getDepth(float xa, float za) {
            if (!isDepthSet) {
                return Float.MIN_VALUE;
            }
            float xr = xa - x0;
            float zr = za - z0;
            float x = xr * cosw - zr * sinw;
            float z = xr * sinw + zr * cosw;
            if (rad <= Math.abs(x)) {
                return Float.MIN_VALUE;
            }
            float hx = JoglPrimitives.sqrt(rad * rad - x * x);
            float z2 = length2 * sinb + hx * cosb;
            if (-z2 > z) {
                return Float.MIN_VALUE;
            }
            float z1 = length2 * sinb - hx * cosb;
            if (z1 < z && 0 > z) {
                return Float.MIN_VALUE;
            }
            // On the rounded end the depth is interpolated linearly between H1 and H2 across
            // z1..z2; elsewhere the side formula divides by sinb.
            if (z <= -z1) {
                // untere Rundung
                float H1 = length2 * cosb + hx * sinb;
                float H2 = length2 * cosb - hx * sinb;
                float z12 = z2 - z1;
                return height + (z1 * H2 - z2 * H1 + z * (H2 - H1)) / z12;

            } else { // seitliche Begrenzungen
                return height - (hx - z * cosb) / sinb;
            }
        }

        /**
         * A flat height from setHeight is returned first; otherwise points outside the section
         * give 0, and the result is never below 0.
         */
        public float getHeight(float xa, float za) {
            if (!isHeightSet) {
                return Float.MAX_VALUE;
            }
            if (isHeightSet2) {
                return y1;
            }
            float xr = xa - x0;
            float zr = za - z0;
            float x = xr * cosw - zr * sinw;
            float z = xr * sinw + zr * cosw;
            if (rad <= Math.abs(x)) {
                return 0;
            }
            float hx = JoglPrimitives.sqrt(rad * rad - x * x);
            float z2 = length2 * sinb + hx * cosb;
            if (-z2 > z && 0 >= z) {
                return 0;
            }
            float z1 = length2 * sinb - hx * cosb;
            if (z1 < z && 0 > z) {
                return 0;
            }
            if (Math.abs(z1) < Math.abs(z) && z >= 0) {
                // obere Rundung
                float H1 = length2 * cosb + hx * sinb;
                float H2 = length2 * cosb - hx * sinb;
                float z12 = z2 - z1;
                return Math.max(0, height - (z1 * H2 - z2 * H1 + z * (H1 - H2)) / z12);
            } else {
                // obere offene Seite
                return Math.max(0, height + (hx + z * cosb) / sinb);
            }
        }

        /**
         * Angles are in degrees, and |b| above 90 changes nothing. A tilt above 1 uses b and w as
         * given; below −1 it uses −b and turns the frame 180 degrees, so sinb stays positive. In
         * between, the shape becomes flat at y through setHeight; the literal .999999999f is 1.0f
         * once stored as a float.
         */
        public void setCylinderHeight(float l, float d, float y, float b, float w) { // Zylinder
            if (Math.abs(b) > 90) {
                return;
            }
            if (b > .999999999f) {
                cosb = JoglPrimitives.COS(b);
                sinb = JoglPrimitives.SIN(b);
                cosw = JoglPrimitives.COS(w);
                sinw = JoglPrimitives.SIN(w);
            } else if (b < -0.999999999f) {
                cosb = JoglPrimitives.COS(-b);
                sinb = JoglPrimitives.SIN(-b);
                cosw = JoglPrimitives.COS(180f + w);
                sinw = JoglPrimitives.SIN(180f + w);
            } else // 1_Grad um Fehler abzufangen
            {
                isHeightSet2 = true;
                setHeight(y);
            }
            rad = d;
            length2 = l / 2;
            height = y;
            isHeightSet = true;
            isDepthSet = true;
        }

        /**
         * Sets the flag that makes getHeight return y1 directly.
         */
        public void setHeight(float hoehe) {
            super.setHeight(hoehe);
            isHeightSet2 = true;
        }
    }      // end class CollisionCylinder

    /**
     * Tube tilted by b: depth tests use the outer radius radiusAussen, height tests the inner
     * radius radiusInnen.
     */
    class CollisionDownCylinder extends CollisionObject {
        float x0, z0, radiusAussen, radiusInnen, length2;
        float sinw, cosw, sinb, cosb;
        float height;
        private boolean isHeightSet2 = false;

        CollisionDownCylinder(float x1, float z1, float x2, float z2, JoglNode o) {
            super(x1, z1, x2, z2, 0f, o);
            x0 = (x1 + x2) / 2;
            z0 = (z1 + z2) / 2;
        }

        public float getDepth(float xa, float za) {
            if (!isDepthSet) {
                return Float.MIN_VALUE;
            }
            float xr = xa - x0;
            float zr = za - z0;
            float x = xr * cosw - zr * sinw;
            float z = xr * sinw + zr * cosw;
            if (radiusAussen <= Math.abs(x)) {
                return Float.MIN_VALUE;
            }
            float hx = JoglPrimitives.sqrt(radiusAussen * radiusAussen - x * x);
            float z2 = length2 * sinb + hx * cosb;
            if (-z2 > z) {
                return Float.MIN_VALUE;
            }
            float z1 = length2 * sinb - hx * cosb;
            if (z1 < z && 0 > z) {
                return Float.MIN_VALUE;
            }
            if (z <= -z1) {
                // untere Rundung
                float H1 = length2 * cosb + hx * sinb;
                float H2 = length2 * cosb - hx * sinb;
                float z12 = z2 - z1;
                return height + (z1 * H2 - z2 * H1 + z * (H2 - H1)) / z12;

            } else { // seitliche Begrenzungen
                return height - (hx - z * cosb) / sinb;
            }
        }

        public float getHeight(float xa, float za) {
            if (!isHeightSet) {
                return Float.MAX_VALUE;
            }
            if (isHeightSet2) {
                return y1;
            }
            float xr = xa - x0;
            float zr = za - z0;
            float x = xr * cosw - zr * sinw;
            float z = xr * sinw + zr * cosw;
            if (radiusInnen <= Math.abs(x)) {
                return 0;
            }
            float hx = JoglPrimitives.sqrt(radiusInnen * radiusInnen - x * x);
            float z2 = length2 * sinb + hx * cosb;
            // Unlike the solid cylinder, any |z| beyond z2 gives height 0.
            if (Math.abs(z) > z2) {
                return 0;
            }
            float z1 = length2 * sinb - hx * cosb;
            if (z1 < z && 0 > z) {
                return 0;
            }
            // Points on the lower rounded part give height 0.
            if (z <= -z1) {
                // untere Rundung abschneiden
                return 0;
            } else { // seitliche Begrenzungen
                return Math.max(0, height - (hx - z * cosb) / sinb);
            }
        }

        /**
         * Same angle cases as CollisionCylinder.setCylinderHeight, with outer radius da and inner
         * radius di.
         */
        public void setCylinderHeight(float l, float da, float di, float y, float b, float w) { // Zylinder
            if (Math.abs(b) > 90) {
                return;
            }
            if (b > .999999999f) {
                cosb = JoglPrimitives.COS(b);
                sinb = JoglPrimitives.SIN(b);
                cosw = JoglPrimitives.COS(w);
                sinw = JoglPrimitives.SIN(w);
            } else if (b < -0.999999999f) {
                cosb = JoglPrimitives.COS(-b);
                sinb = JoglPrimitives.SIN(-b);
                cosw = JoglPrimitives.COS(180f + w);
                sinw = JoglPrimitives.SIN(180f + w);
            } else // 1_Grad um Fehler abzufangen
            {
                isHeightSet2 = true;
                setHeight(y);
            }
            radiusAussen = da;
            radiusInnen = di;
            length2 = l / 2;
            height = y;
            isHeightSet = true;
            isDepthSet = true;
        }

        public void setHeight(float hoehe) {
            super.setHeight(hoehe);
            isHeightSet2 = true;
        }
    }      // end class CollisionDownCylinder

    /**
     * Trigger area: collision never moves the player, it fires the stored objects once each time
     * the player enters.
     */
    class CollisionEvent extends CollisionObject {
        private ArrayList objs = new ArrayList(1);
        private boolean inside = false;

        CollisionEvent(float x1, float z1, float x2, float z2, float w, Object o) {
            super(x1, z1, x2, z2, w, null);
            objs.add(o);
        }

        public void add(Object o) {
            objs.add(o);
        }

        /**
         * Edge-triggered: inside is cleared only by a call that finds the player outside, so the
         * objects fire again on the next entry. The test uses loc against the bounds x1..z2, not
         * the turned corners, and only OpenCloseDoor entries are triggered.
         */
        public void collision(Player player) {
            if (player.loc.x() < x1 || x2 < player.loc.x() || player.loc.z() < z1 || z2 < player.loc.z()) {
                inside = false;
                return;
            }
            if (inside) {
                return;
            }
            inside = true;
            for (int i = 0; i < objs.size(); i++) {
                Object ob;
                ob = objs.get(i);
                if (ob instanceof OpenCloseDoor) {
                    ((OpenCloseDoor) ob).triggerEvent();
                }
            }
        }
    }      // end class CollisionEvent

    /**
     * Shape that follows its node's position and rotation each pass and carries a player standing
     * on it.
     */
    class CollisionMovingObject extends CollisionObject {
        /**
         * Node position and rotation at the previous pass; the deltas are the movement since then.
         */
        float lastX = 0, lastZ = 0, lastAngle = 0;
        float deltaX, deltaZ, deltaAngle;
        CollisionMovingObject next = null;

        /**
         * super receives 0f, so the turn by w is applied only in this rebuild of xxzz; as in
         * CollisionObject, the corners turn by −w.
         */
        CollisionMovingObject(float x1, float z1, float x2, float z2, float w, JoglNode o) {
            super(x1, z1, x2, z2, 0f, o);
            lastX = x1;
            lastZ = z1;
            next = movingObjectList;
            movingObjectList = this;
            xxzz = new Point[4];
            float mx = (this.x1 + this.x2) / 2, mz = (this.z1 + this.z2) / 2;
            w = -w;
            float a = (float) Math.toDegrees(Math.atan2(this.z2 - this.z1, this.x2 - this.x1));
            float r = JoglPrimitives.sqrt((this.x2 - this.x1) * (this.x2 - this.x1) + (this.z2 - this.z1) * (this.z2 - this.z1)) / 2;
            xxzz[0] = new Point(mx + r * JoglPrimitives.COS(a + w), mz + r * JoglPrimitives.SIN(a + w));
            xxzz[1] = new Point(mx + r * JoglPrimitives.COS(180 - a + w), mz + r * JoglPrimitives.SIN(180 - a + w));
            xxzz[2] = new Point(mx + r * JoglPrimitives.COS(180 + a + w), mz + r * JoglPrimitives.SIN(180 + a + w));
            xxzz[3] = new Point(mx + r * JoglPrimitives.COS(-a + w), mz + r * JoglPrimitives.SIN(-a + w));
        }

        /**
         * Unturned form; it rebuilds the same four corners the super constructor made.
         */
        CollisionMovingObject(float x1, float z1, float x2, float z2, JoglNode o) {
            super(x1, z1, x2, z2, 0f, o);
            lastX = x1;
            lastZ = z1;
            next = movingObjectList;
            movingObjectList = this;
            xxzz = new Point[4];
            float mx = (this.x1 + this.x2) / 2, mz = (this.z1 + this.z2) / 2;
            float w = 0;
            float a = (float) Math.toDegrees(Math.atan2(this.z2 - this.z1, this.x2 - this.x1));
            float r = JoglPrimitives.sqrt((this.x2 - this.x1) * (this.x2 - this.x1) + (this.z2 - this.z1) * (this.z2 - this.z1)) / 2;
            xxzz[0] = new Point(mx + r * JoglPrimitives.COS(a + w), mz + r * JoglPrimitives.SIN(a + w));
            xxzz[1] = new Point(mx + r * JoglPrimitives.COS(180 - a + w), mz + r * JoglPrimitives.SIN(180 - a + w));
            xxzz[2] = new Point(mx + r * JoglPrimitives.COS(180 + a + w), mz + r * JoglPrimitives.SIN(180 + a + w));
            xxzz[3] = new Point(mx + r * JoglPrimitives.COS(-a + w), mz + r * JoglPrimitives.SIN(-a + w));
        }

        /**
         * The executionNumber check limits the work to once per value of player.executionNumber,
         * which also keeps a second call from recomputing the deltas as zero.
         */
        public void collision(Player player) {
            if (executionNumber == player.executionNumber) {
                return;
            }
            executionNumber = player.executionNumber;
            attachedValue3 xyz = object.xyzVal3;
            deltaX = xyz.x() - lastX;
            deltaZ = xyz.z() - lastZ;
            deltaAngle = object.getRotation() - lastAngle;
            lastX = xyz.x();
            lastZ = xyz.z();
            lastAngle = object.getRotation();
            // Bounds and corners are offsets from the node position xyz, so the player is shifted
            // into that frame for algoInPolygon and the result is shifted back.
            float xxx1 = x1 + xyz.x(), xxx2 = x2 + xyz.x(), zzz1 = z1 + xyz.z(), zzz2 = z2 + xyz.z();
            if (testWalkThrough(player, xxx1, zzz1, xxx2, zzz2, xyz.y())) {
                return;
            }
            algoInPolygon(player.loc.x() - xyz.x(), player.loc.z() - xyz.z(), player.oldx - xyz.x(), player.oldz - xyz.z(), xxzz, player.bound / 2f);
            player.loc.x(XResult + xyz.x());
            player.loc.z(ZResult + xyz.z());
            return;
        }

        private boolean insideObject(CollisionObject co, float x, float z) {
            return (co.x1 <= x && co.x2 >= x && co.z1 <= z && co.z2 >= z);
        }

        private boolean insideObject(float x1, float z1, float x2, float z2, float x, float z) {
            return (x1 <= x && x2 >= x && z1 <= z && z2 >= z);
        }

        /**
         * Like CollisionObject.testWalkThrough, but heights and depths are raised by the node's y
         * (floorHeight) and the inside test uses the shifted box. A player stepping on it becomes
         * its heightNode and takes over deltaX, deltaZ, deltaAngle and deltaY, so it moves with
         * the node.
         */
        protected boolean testWalkThrough(Player player, float xxxx1, float zzzz1, float xxxx2, float zzzz2, float floorHeight) {
            if (isHeightSet) {
                float h = getHeight(player.loc.x(), player.loc.z());
                if (player.loc.y() + player.stepHeight >= h + floorHeight) {
                    boolean insideOb = insideObject(xxxx1, zzzz1, xxxx2, zzzz2, player.loc.x(), player.loc.z());
                    if (insideOb == false) {
                        return true;
                    }
                    // A higher surface already under the player wins; this shape then only reports
                    // walk-through.
                    if (player.heightNode != null && player.heightNode.isHeightSet && player.heightNode.getHeight(player.loc.x(), player.loc.z()) > h + floorHeight) {
                        return true;
                    }
                    player.deltaX = deltaX;
                    player.deltaZ = deltaZ;
                    player.deltaAngle = deltaAngle;
                    player.heightNode = this;
                    player.deltaY = object.xyzVal3.y();
                    return true;// anders als beim normalen Object wird das
                    // height in dieser Methode gesetzt
                }
            }
            if (isDepthSet) {
                float d = getDepth(player.loc.x(), player.loc.z());
                // Head below the underside: the player passes under, and lastDepth keeps the
                // lowest underside found while inside.
                if (player.loc.y() + player.bodyHeight() < d + floorHeight) {
                    if (player.lastDepth > d + floorHeight && insideObject(xxxx1, zzzz1, xxxx2, zzzz2, player.loc.x(), player.loc.z())) {
                        player.lastDepth = d + floorHeight;
                    }
                    return true;
                }
                // Inside and neither over nor under: the player goes back to oldx, oldz, and
                // returning false lets algoInPolygon push along the outline.
                if (insideObject(xxxx1, zzzz1, xxxx2, zzzz2, player.loc.x(), player.loc.z())) {
                    player.loc.x(player.oldx);
                    player.loc.z(player.oldz);
                    player.lastDepth = d + floorHeight;
                }
            }
            return false;
        }
    }      // end class CollisionMovingObject

    /**
     * Polygon shape whose height is a flat top or an elliptic cone over its bounds, with a slide
     * vector slideX, slideZ along the cone's slope.
     */
    class CollisionMultiple extends CollisionObject {
        /**
         * Cone centre, half-sizes, plateau height coneHoehe, and coneHoehe2, the height the slope
         * would reach at the centre.
         */
        float conMitteX, conMitteZ, coneBreite2, coneHoehe, coneHoehe2, coneTiefe2, obererRadius = 0, obererRadius2 = 0;
        float zRatio = 1, zRatio2 = 1;
        float overallSlide = 30;
        private boolean HeightSet2 = false;
        float slideXConst = 0, slideZConst = 0;

        /**
         * Corners are the centre plus the offsets in reverse array order. With fewer than three or
         * unequal-length offsets it returns early and keeps the rectangle built by super.
         */
        CollisionMultiple(float x1, float z1, float x2, float z2, float x, float z, JoglNode o, float[] ax, float[] az) {
            super(x1, z1, x2, z2, 0f, o);
            if (ax.length < 3 || ax.length != az.length) {
                return;
            }
            xxzz = new Point[ax.length];
            for (int i = 0; i < ax.length; i++) {
                xxzz[i] = new Point(x + ax[ax.length - 1 - i], z + az[az.length - 1 - i]);
            }
        }

        /**
         * Corners lie on the ellipse with half-axes rx and rz at steps of 360 / ngon degrees in
         * integer division, starting at winkel; ngon 6 gives 60-degree steps. Below three it keeps
         * the super rectangle.
         */
        CollisionMultiple(float x1, float z1, float x2, float z2, JoglNode o, int ngon, float winkel) {
            super(x1, z1, x2, z2, 0f, o);
            if (ngon < 3) {
                return;
            }
            xxzz = new Point[ngon];
            float dg = 360 / ngon;
            float mx = (x1 + x2) / 2, mz = (z1 + z2) / 2;
            float rx = (x2 - x1) / 2, rz = (z2 - z1) / 2;
            for (int i = 0; i < ngon; i++) {
                xxzz[i] = new Point(mx + rx * JoglPrimitives.COS(i * dg + winkel), mz + rz * JoglPrimitives.SIN(i * dg + winkel));
            }
        }

        CollisionMultiple(float x1, float z1, float x2, float z2, JoglNode o, int ngon) {
            super(x1, z1, x2, z2, 0f, o);
            if (ngon < 3) {
                return;
            }
            xxzz = new Point[ngon];
            float dg = 360 / ngon;
            float mx = (x1 + x2) / 2, mz = (z1 + z2) / 2;
            float rx = (x2 - x1) / 2, rz = (z2 - z1) / 2;
            for (int i = 0; i < ngon; i++) {
                xxzz[i] = new Point(mx + rx * JoglPrimitives.COS(i * dg), mz + rz * JoglPrimitives.SIN(i * dg));
            }
        }

        CollisionMultiple(float x1, float z1, float x2, float z2, JoglNode o) {
            super(x1, z1, x2, z2, 0f, o);
            xxzz = new Point[8];
            float mx = (x1 + x2) / 2, mz = (z1 + z2) / 2;
            float rx = (x2 - x1) / 2, rz = (z2 - z1) / 2;
            for (int i = 0; i < 8; i++) {
                xxzz[i] = new Point(mx + rx * JoglPrimitives.COS(i * 45), mz + rz * JoglPrimitives.SIN(i * 45));
            }
        }

        /**
         * A flat height from setHeight comes first, y2 then equalling hoehe. Inside the plateau
         * circle, with z weighted by zRatio2 into x units, coneHoehe is returned with no slide.
         * Otherwise the height falls linearly with the normalized elliptic radius r and reaches 0
         * at the bounds.
         */
        public float getHeight(float x, float z) {
            if (!isHeightSet) {
                return Float.MAX_VALUE;
            }
            if (HeightSet2) {
                return y2;
            }
            if (obererRadius2 > 0 && (x - conMitteX) * (x - conMitteX) + (z - conMitteZ) * (z - conMitteZ) * zRatio2 < obererRadius2) {
                slideX = 0f;
                slideZ = 0f;
                return coneHoehe;
            }
            float xm = (x - conMitteX) / coneBreite2;
            float zm = (z - conMitteZ) / coneTiefe2;
            float r = (float) Math.sqrt(xm * xm + zm * zm);
            // Example: coneHoehe2 5 and r 0.5 give 2.5; r above 1 clips to 0 with no slide.
            float h = coneHoehe2 * (1 - r);
            if (h < 0) {
                h = 0f;
                slideX = 0f;
                slideZ = 0f;
                return h;
            }
            setSlide(overallSlide, x, z);
            return h;
        }

        /**
         * The centre height is extrapolated so the slope reaches h exactly at plateau radius p.
         * Example: half-width 10, p 2 and h 4 give coneHoehe2 = 4 · 10 / 8 = 5, and 5 · (1 − 2/10)
         * = 4.
         */
        public void setConeHeight(float h, float p) {
            coneBreite2 = (x2 - x1) / 2;
            coneTiefe2 = (z2 - z1) / 2;
            coneHoehe = h;
            coneHoehe2 = h * coneBreite2 / (coneBreite2 - p);
            zRatio = coneBreite2 / coneTiefe2;
            zRatio2 = zRatio * zRatio;
            conMitteX = x1 + coneBreite2;
            conMitteZ = z1 + coneTiefe2;
            obererRadius = p;
            obererRadius2 = p * p;
            isHeightSet = true;
            setSlide(30);
        }

        /**
         * Plain cone peaking at h; the plateau radius keeps whatever the other form last set, 0 by
         * default.
         */
        public void setConeHeight(float h) {
            coneBreite2 = (x2 - x1) / 2;
            coneTiefe2 = (z2 - z1) / 2;
            coneHoehe = h;
            coneHoehe2 = h;
            zRatio = coneBreite2 / coneTiefe2;
            zRatio2 = zRatio * zRatio;
            conMitteX = x1 + coneBreite2;
            conMitteZ = z1 + coneTiefe2;
            isHeightSet = true;
            setSlide(30);
        }

        public void setHeight(float hoehe) {
            super.setHeight(hoehe);
            HeightSet2 = true;
        }

        /**
         * Slide constants are the cone's slope per axis times −100, so a centre height 5 over
         * half-width 10 gives −50; slide becomes the threshold getHeight passes on.
         */
        void setSlide(float slide) {
            slideXConst = -coneHoehe2 / coneBreite2 * 100;
            slideZConst = -coneHoehe2 / coneTiefe2 * 100;
            overallSlide = slide;
        }

        /**
         * The slide points along the radial direction from the cone centre, scaled per axis, and
         * is zeroed when shorter than falling. Example: constants −50, −50 at offset (3, 4) give
         * (−30, −40), length 50.
         */
        void setSlide(float falling, float x, float z) {
            float r = (float) Math.sqrt((x - conMitteX) * (x - conMitteX) + (z - conMitteZ) * (z - conMitteZ));
            slideX = slideXConst * (x - conMitteX) / r;
            slideZ = slideZConst * (z - conMitteZ) / r;
            if (slideX * slideX + slideZ * slideZ < falling * falling) {
                slideX = 0;
                slideZ = 0;
            }
        }
    }      // end class CollisionMultiple

    /**
     * Base collision shape: axis-aligned bounds x1..z2 for grid filing, corner polygon xxzz for
     * the outline, optional height and depth planes, and working fields the geometry helpers leave
     * their results in.
     */
    class CollisionObject extends JoglWrapper {
        JoglNode object;
        public boolean isHeightSet = false, isDepthSet = false;
        boolean isTurnSet = false;
        attachedValue angle = null;
        float x1, z1, x2, z2;
        float y1, y2, y3, y4, HeightA, HeightB, slideX, slideZ;
        float u1, u2, u3, u4, DepthA, DepthB;
        float r1, r2, r3, r4, c1, c2, c3, c4, s1, s2, s3, s4;
        float winkel, centerx, centerz;
        Point xxzz[];
        /**
         * a and b hold results of defineHeightAB, XResult and ZResult those of algoInPolygon, and
         * Zhull the second result of Xhull; each must be read right after its call.
         */
        float a, b, XResult, ZResult, dist, Zhull;
        /**
         * Value of player.executionNumber in which this shape was last handled.
         */
        long executionNumber = 0;
        float startArea, destArea;
        float orthoX, orthoZ;

        /**
         * Bounds are sorted into min and max. Corners are the rectangle turned by −w about its
         * centre, at half-diagonal r and angles a, 180 − a, 180 + a and −a plus the turn, a being
         * the diagonal's angle in degrees. Example: box 0..4 by 0..2 with w 0 gives (4, 2), (0,
         * 2), (0, 0), (4, 0).
         */
        CollisionObject(float x1, float z1, float x2, float z2, float w, JoglNode o) {
            this.x1 = x1;
            this.z1 = z1;
            this.x2 = x2;
            this.z2 = z2;
            if (x1 > x2) {
                this.x1 = x2;
                this.x2 = x1;
            }
            if (z1 > z2) {
                this.z1 = z2;
                this.z2 = z1;
            }

            object = o;
            xxzz = new Point[4];
            float mx = (this.x1 + this.x2) / 2, mz = (this.z1 + this.z2) / 2;
            w = -w;
            winkel = w;
            float a = (float) Math.toDegrees(Math.atan2(this.z2 - this.z1, this.x2 - this.x1));
            float r = JoglPrimitives.sqrt((this.x2 - this.x1) * (this.x2 - this.x1) + (this.z2 - this.z1) * (this.z2 - this.z1)) / 2;
            xxzz[0] = new Point(mx + r * JoglPrimitives.COS(a + w), mz + r * JoglPrimitives.SIN(a + w));
            xxzz[1] = new Point(mx + r * JoglPrimitives.COS(180 - a + w), mz + r * JoglPrimitives.SIN(180 - a + w));
            xxzz[2] = new Point(mx + r * JoglPrimitives.COS(180 + a + w), mz + r * JoglPrimitives.SIN(180 + a + w));
            xxzz[3] = new Point(mx + r * JoglPrimitives.COS(-a + w), mz + r * JoglPrimitives.SIN(-a + w));
        }

        /**
         * Corners are kept as given and the bounds are their min and max; the corner order decides
         * which side Xhull offsets the outline to.
         */
        CollisionObject(float x1, float z1, float x2, float z2, float x3, float z3, float x4, float z4, JoglNode o) {
            object = o;
            xxzz = new Point[4];
            xxzz[0] = new Point(x1, z1);
            xxzz[1] = new Point(x2, z2);
            xxzz[2] = new Point(x3, z3);
            xxzz[3] = new Point(x4, z4);
            this.x1 = x1;
            if (this.x1 > x2) {
                this.x1 = x2;
            }
            if (this.x1 > x3) {
                this.x1 = x3;
            }
            if (this.x1 > x4) {
                this.x1 = x4;
            }
            this.x2 = x1;
            if (this.x2 < x2) {
                this.x2 = x2;
            }
            if (this.x2 < x3) {
                this.x2 = x3;
            }
            if (this.x2 < x4) {
                this.x2 = x4;
            }
            this.z1 = z1;
            if (this.z1 > z2) {
                this.z1 = z2;
            }
            if (this.z1 > z3) {
                this.z1 = z3;
            }
            if (this.z1 > z4) {
                this.z1 = z4;
            }
            this.z2 = z1;
            if (this.z2 < z2) {
                this.z2 = z2;
            }
            if (this.z2 < z3) {
                this.z2 = z3;
            }
            if (this.z2 < z4) {
                this.z2 = z4;
            }
        }

        /**
         * Moves the target out of the polygon grown by Distanz. Each hull corner is a polygon
         * corner plus its Xhull offset; for every hull edge that the move from start crosses, or
         * whose band to the polygon edge holds start, ResultX may propose a point just outside
         * that edge. When destArea ends at 0 or below, the target is returned unchanged.
         */
        void algoInPolygon(float zielx, float zielz, float startx, float startz, Point[] punkte, float Distanz) {
            if (punkte == null || punkte.length < 2) {
                return;
            }
            dist = Float.MAX_VALUE;
            XResult = zielx;
            ZResult = zielz;
            Point p0 = punkte[punkte.length - 2];
            Point p1 = punkte[punkte.length - 1];
            Point p2 = punkte[0];
            float hull0x = 0, hull0z = 0, hull1x = 0, hull1z = 0, hullStartx = 0, hullStartz = 0;
            float x2, y2;
            // The hull corner of the last polygon corner is computed first and kept to close the
            // loop at the end.
            hullStartx = Xhull(p0, p1, p2, Distanz) + p1.x;
            hullStartz = Zhull + p1.z;
            hull1x = hullStartx;
            hull1z = hullStartz;
            p0 = p1;
            p1 = p2;
            // p0, p1 and p2 slide along the corners; the hull edge from the previous hull corner
            // to the one at p1 is paired with polygon edge p0–p1.
            for (int n = 1; n < punkte.length; n++) {
                p2 = punkte[n];
                x2 = Xhull(p0, p1, p2, Distanz);
                y2 = Zhull;
                hull0x = hull1x;
                hull0z = hull1z;
                hull1x = x2 + p1.x;
                hull1z = y2 + p1.z;
                if (intersection(hull0x, hull0z, hull1x, hull1z, zielx, zielz, startx, startz, p0.x, p0.z, p1.x, p1.z)) {
                    ResultX(hull0x, hull0z, hull1x, hull1z, zielx, zielz, startx, startz, Distanz);
                }
                p0 = p1;
                p1 = p2;
            }
            // Closing edge back to the first hull corner.
            hull0x = hull1x;
            hull0z = hull1z;
            hull1x = hullStartx;
            hull1z = hullStartz;
            if (intersection(hull0x, hull0z, hull1x, hull1z, zielx, zielz, startx, startz, p0.x, p0.z, p1.x, p1.z)) {
                ResultX(hull0x, hull0z, hull1x, hull1z, zielx, zielz, startx, startz, Distanz);
            }
            if (destArea <= 0) {
                XResult = zielx;
                ZResult = zielz;
            }
        }

        /**
         * Orientation of p2 against the directed line p0→p1: 1 counterclockwise, −1 clockwise. For
         * collinear points it returns −1 if p2 lies behind p0, 0 if within the segment, 1 if
         * beyond p1.
         */
        int ccw(float p0x, float p0z, float p1x, float p1z, float p2x, float p2z) {
            float dx1 = p1x - p0x;
            float dy1 = p1z - p0z;
            float dx2 = p2x - p0x;
            float dy2 = p2z - p0z;
            if (dx1 * dy2 > dy1 * dx2) {
                return 1;
            }
            if (dx1 * dy2 < dy1 * dx2) {
                return -1;
            }
            if (dx1 * dx2 < 0 || dy1 * dy2 < 0) {
                return -1;
            }
            if (dx1 * dx1 + dy1 * dy1 >= dx2 * dx2 + dy2 * dy2) {
                return 0;
            }
            return 1;
        }

        /**
         * Skips shapes already handled for this player.executionNumber, since one shape can sit in
         * several grid cells. The bound box and turned corners are refreshed before the
         * walk-through test, and only when that test returns false is the player slid out along
         * the outline from oldx, oldz, keeping half its bound as clearance.
         */
        public void collision(Player player) {
            if (executionNumber == player.executionNumber) {
                return;
            }
            executionNumber = player.executionNumber;
            object.highlite = true;
            player.setBound();
            setRotation();
            if (testWalkThrough(player, x1, z1, x2, z2)) {
                return;
            }
            algoInPolygon(player.loc.x(), player.loc.z(), player.oldx, player.oldz, xxzz, player.bound / 2f);
            player.loc.x(XResult);
            player.loc.z(ZResult);
            return;
        }

        /**
         * Picks the smallest of the four overlaps between player box b and shape box a and moves
         * the player by it on that axis; ties go to the earlier of westen, osten, sueden, norden.
         * Speed v is first capped at 100.
         */
        public void collisionHandling(Player player, float bx1, float bz1, float bx2, float bz2, float ax1, float az1, float ax2, float az2) {
            float westen = ax2 - bx1, osten = bx2 - ax1, sueden = az2 - bz1, norden = bz2 - az1;
            player.v = Math.min(player.v, 100f);
            float min = westen;
            int n = 0;
            if (osten < min) {
                min = osten;
                n = 1;
            }
            if (sueden < min) {
                min = sueden;
                n = 2;
            }
            if (norden < min) {
                min = norden;
                n = 3;
            }
            switch (n) {
                case 0:
                    player.loc.minusx(min);
                    break;
                case 1:
                    player.loc.plusx(min);
                    break;
                case 2:
                    player.loc.minusz(min);
                    break;
                case 3:
                    player.loc.plusz(min);
                    break;
            }
        }

        /**
         * Solves the plane through corners 0, 1 and 2 at heights y1, y2, y3 by Cramer's rule, a
         * being the slope in x and b in z. Collinear corners make nn 0.
         */
        private void defineHeightAB(float y1, float y2, float y3) {
            float h1 = y2 - y1, h2 = y3 - y1, x1 = xxzz[1].x - xxzz[0].x, x2 = xxzz[2].x - xxzz[0].x, z1 = xxzz[1].z - xxzz[0].z, z2 = xxzz[2].z - xxzz[0].z, nn;
            nn = x1 * z2 - x2 * z1;
            a = (h1 * z2 - h2 * z1) / nn;
            b = (h2 * x1 - h1 * x2) / nn;
        }

        /**
         * Depth plane through corner 0; without a depth it returns Float.MAX_VALUE.
         */
        public float getDepth(float x, float z) {
            if (!isDepthSet) {
                return Float.MAX_VALUE;
            }
            return u1 + DepthA * (x - xxzz[0].x) + DepthB * (z - xxzz[0].z);
        }

        /**
         * Height plane through corner 0; callers check isHeightSet first.
         */
        public float getHeight(float x, float z) {
            return y1 + HeightA * (x - xxzz[0].x) + HeightB * (z - xxzz[0].z);
        }

        /**
         * True when the point is on the same side of every edge, edges counting as inside; this
         * holds only for convex corner lists.
         */
        boolean insideObject(float px, float pz) {
            boolean vp;
            vp = sign(xxzz[xxzz.length - 1].x, xxzz[xxzz.length - 1].z, xxzz[0].x, xxzz[0].z, px, pz);
            for (int i = 1; i < xxzz.length; i++) {
                if (vp != sign(xxzz[i - 1].x, xxzz[i - 1].z, xxzz[i].x, xxzz[i].z, px, pz)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * True when the move start→target crosses hull edge h0–h1, or when start lies in the quad
         * h0, h1, p1, p0 between that hull edge and polygon edge p0–p1.
         */
        boolean intersection(float h0x, float h0z, float h1x, float h1z, float z1x, float z1z, float px, float pz, float p0x, float p0z, float p1x, float p1z) {
            boolean vp = sign(h0x, h0z, h1x, h1z, px, pz);
            return (sign(h0x, h0z, h1x, h1z, z1x, z1z) != sign(h0x, h0z, h1x, h1z, px, pz) && sign(z1x, z1z, px, pz, h0x, h0z) != sign(z1x, z1z, px, pz, h1x, h1z)
                    || vp == sign(p0x, p0z, h0x, h0z, px, pz) && vp == sign(h1x, h1z, p1x, p1z, px, pz) && vp == sign(p1x, p1z, p0x, p0z, px, pz));
        }

        /**
         * Segments p0–p1 and p2–p3 meet, touching and collinear overlap included, when neither has
         * both end points strictly on one side of the other.
         */
        boolean intersection(float p0x, float p0z, float p1x, float p1z, float p2x, float p2z, float p3x, float p3z) {
            return ccw(p0x, p0z, p1x, p1z, p2x, p2z) * ccw(p0x, p0z, p1x, p1z, p3x, p3z) <= 0 && ccw(p2x, p2z, p3x, p3z, p0x, p0z) * ccw(p2x, p2z, p3x, p3z, p1x, p1z) <= 0;
        }

        /**
         * Even-odd test with a ray from the point toward x = −1e9. Edges lying on the ray are
         * skipped; when an edge ends on the ray, deltay remembers the side it came from, and the
         * next edge counts only if it leaves to the other side, so a vertex the polygon merely
         * touches is not counted.
         */
        boolean pointInPolygon(float x, float z) {
            Point to, from = xxzz[xxzz.length - 1];
            int count = 0; // if odd, inside
            float deltay = z - from.z;
            // from: xxzz[i-1]
            for (int n = 0; n < xxzz.length; n++) {
                to = xxzz[n];
                if (intersection(to.x, to.z, from.x, from.z, x, z, -1.0e9f, z)) {
                    if (to.z != z || from.z != z) {
                        if (to.z == z) {
                            deltay = z - from.z;
                        } else if (from.z == z) {
                            if ((z - to.z) * deltay < 0) {
                                count++;
                            }
                        } else {
                            count++;
                        }
                    }
                }
                from = to;
            }
            return count % 2 == 1;
        }

        /**
         * f1 is twice the signed area of start with the hull edge, so d is start's signed distance
         * to its line; k projects the target onto the edge, clamped to 0..1. Among edges with d ≤
         * Distanz the smallest −d wins, and the result is that projection moved 0.001 off the
         * edge. Example: edge (0, 0)→(10, 0), start (5, −1), target (5, 1) give f1 −10, d −1, k
         * 0.5, result (5, −0.001), destArea 10.
         */
        void ResultX(float hull0x, float hull0z, float hull1x, float hull1z, float destx, float destz, float startx, float startz, float Distanz) {
            float f1 = (hull0x - startx) * (hull1z - startz) - (hull0z - startz) * (hull1x - startx), x1, z1, x2, z2, k, d, fak, kk, invd;
            x1 = hull1x - hull0x;
            z1 = hull1z - hull0z;
            x2 = destx - hull0x;
            z2 = destz - hull0z;
            k = (x1 * x2 + z1 * z2) / (x1 * x1 + z1 * z1);
            invd = 1 / (float) Math.sqrt(x1 * x1 + z1 * z1);
            d = f1 * invd;
            kk = k;
            if (k > 1.0f) {
                kk = 1.0f;
            } else if (k < 0) {
                kk = 0;
            }
            if (d <= Distanz && -d <= dist) {
                dist = -d;
                fak = invd * 0.001f;
                XResult = x1 * kk + (hull1z - hull0z) * fak + hull0x;
                ZResult = z1 * kk - (hull1x - hull0x) * fak + hull0z;
                destArea = (hull0x - destx) * (hull1z - destz) - (hull0z - destz) * (hull1x - destx);
                startArea = f1;
                return;
            }
            return;
        }

        /**
         * Offset from corner p1 to the point at distance Distanz from both adjacent edges; returns
         * the x part and leaves the z part in Zhull, dividing by whichever edge has the larger x
         * extent. Example: p0 (0, 2), p1 (0, 0), p2 (4, 0) and Distanz 1 give (−1, −1).
         */
        float Xhull(Point p0, Point p1, Point p2, float Distanz) {
            float x0 = p0.x - p1.x;
            float z0 = p0.z - p1.z;
            float x1 = p2.x - p1.x;
            float z1 = p2.z - p1.z;
            float P0 = (float) Math.sqrt(x0 * x0 + z0 * z0);
            float P1 = (float) Math.sqrt(x1 * x1 + z1 * z1);
            float x2 = Distanz * (P0 * x1 + P1 * x0) / (x0 * z1 - x1 * z0);
            if (Math.abs(x0) >= Math.abs(x1)) {
                Zhull = (P0 * Distanz + z0 * x2) / x0;
            } else {
                Zhull = (-P1 * Distanz + z1 * x2) / x1;
            }
            return x2;
        }

        /**
         * Flat depth: equal values make a and b 0.
         */
        void setDepth(float y1) {
            u1 = y1;
            u2 = y1;
            u3 = y1;
            u4 = y1;
            isDepthSet = true;
            defineHeightAB(u1, u2, u3);
            DepthA = a;
            DepthB = b;
        }

        void setDepth(float y1, float y2, float y3, float y4) {
            u1 = y1;
            u2 = y2;
            u3 = y3;
            u4 = y4;
            isDepthSet = true;
            defineHeightAB(u1, u2, u3);
            DepthA = a;
            DepthB = b;
        }

        /**
         * Flat height; the slide is cleared rather than computed.
         */
        void setHeight(float y1) {
            this.y1 = y1;
            y2 = y1;
            y3 = y1;
            y4 = y1;
            isHeightSet = true;
            defineHeightAB(y1, y2, y3);
            HeightA = a;
            HeightB = b;
            slideX = 0;
            slideZ = 0;
        }

        /**
         * Sloped height; setSlide(20) keeps a slide only when the gradient times 100 has length 20
         * or more.
         */
        void setHeight(float y1, float y2, float y3, float y4) {
            this.y1 = y1;
            this.y2 = y2;
            this.y3 = y3;
            this.y4 = y4;
            isHeightSet = true;
            defineHeightAB(y1, y2, y3);
            HeightA = a;
            HeightB = b;
            setSlide(20);
        }

        /**
         * Turns corners 0..3 by −angle about (centerx, centerz) from their stored radius and
         * direction, using the angle-sum formulas; does nothing until setRotation(cx, cz, w) has
         * run.
         */
        private void setRotation() {
            if (angle == null || isTurnSet == false) {
                return;
            }
            float c = JoglPrimitives.COS(-angle.get());
            float s = JoglPrimitives.SIN(-angle.get());
            float cc, ss;
            cc = c * c1 - s * s1;
            ss = s * c1 + c * s1;
            float xx, zz;
            xx = r1 * cc;
            zz = r1 * ss;
            cc = c * c2 - s * s2;
            ss = s * c2 + c * s2;
            float xx2, zz2;
            xx2 = r2 * cc;
            zz2 = r2 * ss;
            cc = c * c3 - s * s3;
            ss = s * c3 + c * s3;
            float xx3, zz3;
            xx3 = r3 * cc;
            zz3 = r3 * ss;
            cc = c * c4 - s * s4;
            ss = s * c4 + c * s4;
            float xx4, zz4;
            xx4 = r4 * cc;
            zz4 = r4 * ss;
            xxzz[0].x = centerx + xx;
            xxzz[0].z = centerz + zz;
            xxzz[1].x = centerx + xx2;
            xxzz[1].z = centerz + zz2;
            xxzz[2].x = centerx + xx3;
            xxzz[2].z = centerz + zz3;
            xxzz[3].x = centerx + xx4;
            xxzz[3].z = centerz + zz4;
        }

        /**
         * Stores each of the first four corners as radius r and unit direction c, s about the
         * centre, so each later turn needs no square roots.
         */
        void setRotation(float cx, float cz, attachedValue w) {
            centerx = cx;
            centerz = cz;
            isTurnSet = true;
            angle = w;
            r1 = JoglPrimitives.sqrt((xxzz[0].x - cx) * (xxzz[0].x - cx) + (xxzz[0].z - cz) * (xxzz[0].z - cz));
            s1 = (xxzz[0].z - cz) / r1;
            c1 = (xxzz[0].x - cx) / r1;
            r2 = JoglPrimitives.sqrt((xxzz[1].x - cx) * (xxzz[1].x - cx) + (xxzz[1].z - cz) * (xxzz[1].z - cz));
            s2 = (xxzz[1].z - cz) / r2;
            c2 = (xxzz[1].x - cx) / r2;
            r3 = JoglPrimitives.sqrt((xxzz[2].x - cx) * (xxzz[2].x - cx) + (xxzz[2].z - cz) * (xxzz[2].z - cz));
            s3 = (xxzz[2].z - cz) / r3;
            c3 = (xxzz[2].x - cx) / r3;
            r4 = JoglPrimitives.sqrt((xxzz[3].x - cx) * (xxzz[3].x - cx) + (xxzz[3].z - cz) * (xxzz[3].z - cz));
            s4 = (xxzz[3].z - cz) / r4;
            c4 = (xxzz[3].x - cx) / r4;
        }

        /**
         * The slide is the height gradient times 100, dropped when shorter than slide. Example:
         * HeightB −1 gives slideZ −100, kept; HeightA 0.1 alone gives 10, dropped at threshold 20.
         */
        void setSlide(float slide) {
            slideX = HeightA * 100;
            slideZ = HeightB * 100;
            if (slideX * slideX + slideZ * slideZ < slide * slide) {
                slideX = 0;
                slideZ = 0;
            }
        }

        /**
         * True when p2 is left of or on the directed line p0→p1, the cross product being 0 or
         * more.
         */
        boolean sign(float p0x, float p0z, float p1x, float p1z, float p2x, float p2z) {
            float dx1 = p1x - p0x;
            float dy1 = p1z - p0z;
            float dx2 = p2x - p0x;
            float dy2 = p2z - p0z;
            return (dx1 * dy2 >= dy1 * dx2);
        }

        /**
         * Returns true when no push is needed. With a height set and feet plus stepHeight at or
         * above it, the player walks on or over, and inside the polygon becomes this shape's
         * heightNode unless the current one is at least as high. Otherwise, with a depth set, a
         * head below the underside passes under; a player inside and neither over nor under goes
         * back to oldx, oldz and false is returned.
         */
        protected boolean testWalkThrough(Player pl, float xx1, float zx1, float xx2, float zx2) {
            if (isHeightSet) {
                float h = getHeight(pl.loc.x(), pl.loc.z());
                if (pl.loc.y() + pl.stepHeight >= h) {
                    if (pointInPolygon(pl.loc.x(), pl.loc.z())) {
                        if (pl.heightNode != null && pl.heightNode.isHeightSet && pl.heightNode.getHeight(pl.loc.x(), pl.loc.z()) >= h) {
                            return true;
                        }
                        pl.heightNode = this;
                    }
                    return true;
                }
            }
            if (isDepthSet) {
                float d = getDepth(pl.loc.x(), pl.loc.z());
                if (pl.loc.y() + pl.bodyHeight() < d) {
                    if (pl.lastDepth > d && pointInPolygon(pl.loc.x(), pl.loc.z())) {
                        pl.lastDepth = d;
                    }
                    return true;
                }
                if (pointInPolygon(pl.loc.x(), pl.loc.z())) {
                    pl.loc.x(pl.oldx);
                    pl.loc.z(pl.oldz);
                    pl.lastDepth = d;
                }
            }
            return false;
        }
    }      // end class CollisionObject

    /**
     * Counterpart of CollisionDownCylinder: height tests use radiusAussen and depth tests
     * radiusInnen, and points on the upper rounded part give height 0.
     */
    class CollisionUpCylinder extends CollisionObject {
        float x0, z0, radiusAussen, radiusInnen, length2;
        float sinw, cosw, sinb, cosb;
        float height;
        private boolean isHeightSet2 = false;

        CollisionUpCylinder(float x1, float z1, float x2, float z2, JoglNode o) {
            super(x1, z1, x2, z2, 0f, o);
            x0 = (x1 + x2) / 2;
            z0 = (z1 + z2) / 2;
        }

        /**
         * Outside the inner section the depth is Float.MAX_VALUE, and in the cut-off part 0.
         */
        public float getDepth(float xa, float za) {
            if (!isDepthSet) {
                return Float.MIN_VALUE;
            }
            float xr = xa - x0;
            float zr = za - z0;
            float x = xr * cosw - zr * sinw;
            float z = xr * sinw + zr * cosw;
            if (radiusInnen <= Math.abs(x)) {
                return Float.MAX_VALUE;
            }
            float hx = JoglPrimitives.sqrt(radiusInnen * radiusInnen - x * x);
            float z2 = length2 * sinb + hx * cosb;
            if (-z2 > z && 0 >= z) {
                return Float.MAX_VALUE;
            }
            float z1 = length2 * sinb - hx * cosb;
            if (z1 < z && 0 > z) {
                return 0;
            }
            return Math.max(0, height + (hx + z * cosb) / sinb);
        }

        public float getHeight(float xa, float za) {
            if (!isHeightSet) {
                return Float.MAX_VALUE;
            }
            if (isHeightSet2) {
                return y1;
            }
            float xr = xa - x0;
            float zr = za - z0;
            float x = xr * cosw - zr * sinw;
            float z = xr * sinw + zr * cosw;
            if (radiusAussen <= Math.abs(x)) {
                return 0;
            }
            float hx = JoglPrimitives.sqrt(radiusAussen * radiusAussen - x * x);
            float z2 = length2 * sinb + hx * cosb;
            if (-z2 > z && 0 >= z) {
                return 0;
            }
            float z1 = length2 * sinb - hx * cosb;
            if (z1 < z && 0 > z) {
                return 0;
            }
            if (Math.abs(z1) < Math.abs(z) && z >= 0) {
                return 0;
            }
            return Math.max(0, height + (hx + z * cosb) / sinb);
        }

        /**
         * Same angle cases as the other cylinders; le is the length, ra and ri the outer and inner
         * radius.
         */
        public void setCylinderHeight(float le, float ra, float ri, float y, float b, float w) {
            if (Math.abs(b) > 90) {
                return;
            }
            if (b > .999999999f) {
                cosb = JoglPrimitives.COS(b);
                sinb = JoglPrimitives.SIN(b);
                cosw = JoglPrimitives.COS(w);
                sinw = JoglPrimitives.SIN(w);
            } else if (b < -0.999999999f) {
                cosb = JoglPrimitives.COS(-b);
                sinb = JoglPrimitives.SIN(-b);
                cosw = JoglPrimitives.COS(180f + w);
                sinw = JoglPrimitives.SIN(180f + w);
            } else // 1_Grad um Fehler abzufangen
            {
                isHeightSet2 = true;
                setHeight(y);
            }
            radiusAussen = ra;
            radiusInnen = ri;
            length2 = le / 2;
            height = y;
            isHeightSet = true;
            isDepthSet = true;
        }

        public void setHeight(float hoehe) {
            super.setHeight(hoehe);
            isHeightSet2 = true;
        }
    }      // end class CollisionUpCylinder
}
