/*
 * Builds one level into the shared JoglNodeContainer and then advances it frame by frame.
 * initLevel must run first. It resets the container, the player and the static path and action
 * lists, and it compiles a lighting display list. It then loads fifteen textures, compiles
 * geometry into display lists and places each list as one or more nodes with collision areas,
 * heights, depths, rotations and door events. displayLevel then runs every frame: it advances
 * paths and actions by the elapsed time, updates the shared rotate, anim and pendel values, checks
 * the player against the collision structures and draws. setLore, setMazeDoor, setMazeWithDoors
 * and setSwitch are placement helpers that configure the nodes they add through nodes.last(),
 * nodes.lastCollObject and nodes.movingObjectList.
 */
package seldeza;

import java.util.Random;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

/**
 * Inherits from JoglWrapper, whose static drawing and placement helpers (starter, finisher,
 * starterTexture, finisherTexture, material, translate, addslope, addslopeRR, addslopeLL,
 * initFirst, setObjectCHD) are called here without qualification.
 */
public class Movements extends JoglWrapper {


    /**
     * initLevel builds its track in a local variable that is also named Weg5, and that local hides
     * this field inside that method.
     */
    static Path Weg0;
    static Path Weg1;
    static Path Weg2;
    static Path Weg3;
    static Path Weg4;
    static Path Weg5;
    static Path Weg6;

    /**
     * Shared angle source: displayLevel writes the frame's angle into it before drawing. The sun
     * node and every orbit pivot are bound to it through setRotation, most of them with a
     * multiplier such as -1000f/240f.
     */
    static attachedValue rotate = new attachedValue(0);
    /**
     * Handed to the AnimateJoglMesh that initLevel creates; displayLevel stores each frame's
     * deltaTime in it.
     */
    static attachedValue anim = new attachedValue(0);

/**
 * The two doors near x=705. Each door's doorAngle turns both its drawn node and its collision
 * object, and each of the two switches at z=-100 and z=-400 raises events on both doors.
 */
static OpenCloseDoor door1;
static OpenCloseDoor door2;
/**
 * Becomes true only at the very end of initLevel, after the music has started, so it stays false
 * if texture loading exits the program.
 */
static boolean levelIsInitialized=false;
    static float DimmingLight[] = {1, 1, 1, 1};
    static long dimCount = 0;
    /**
     * Id of the display list that holds the light model, material and light setup. initLevel
     * deletes the previous id before generating a new one, and displayLevel hands this id to
     * nodes.draw every frame.
     */
    static int lightingModelList;
    /**
     * Replaced on every initLevel call. Its world bounds also size the floor and ceiling box and
     * the nodes.bbb grid.
     */
    public static Player player;
    boolean[] lights;
    int lightsNLast;
    boolean fogIsOn;
    GL gl;
    int displayCounter = 0;
    long lastTime = 0;
    long startTime;
    float one = -1000;
    float two = 1000;
    float three;
    float[] light_position3;
    /**
     * Fills only instance state. The level itself lives in static fields and is built by the
     * static initLevel, which cannot see these instance fields.
     */
    public Movements() {
        three = 1000;
        light_position3 = new float[] {one, two, three};
        lights = new boolean[8];
        lightsNLast = -1;
        fogIsOn = false;
    }
    /**
     * A new loader is made on each initLevel so that it is bound to that call's GL.
     */
    static TextureLoader textureloader;
    /**
     * Kept across calls: it is created on the first initLevel and cleared with clearAll on later
     * ones.
     */
    static JoglNodeContainer nodes;

    // Init herstellen
    public static int initLevel(GLDrawable drawable) {
        // Builds the whole level in a fixed order: container and player reset, lighting list,
        // render state, textures, then every node. It returns the id from a final glGenLists(1),
        // into which this method compiles nothing.
        final GL gl = drawable.getGL();
        // Set before any JoglPrimitives call below so that those static drawing calls use this
        // drawable's GL.
        JoglPrimitives.gl=gl;
        if (nodes == null) nodes = new JoglNodeContainer(gl);
        else
            nodes.clearAll();
        // The world rectangle is -1500..1500 on both x and z, so each of the derived widths used
        // further down (maxXWorld - minXWorld) is 3000.
        player = new Player(700, 0, -200, 90);
        player.minZWorld = player.minXWorld = -1500;
        player.maxZWorld = player.maxXWorld = 1500;
        // Passes the 3000 by 3000 world rectangle and 50, 50 to nodes.bbb. displayLevel later
        // calls nodes.checkBBB with the player every frame.
        nodes.bbb(player.minXWorld, player.minZWorld, player.maxXWorld, player.maxZWorld, 50, 50);
        // These four references are cleared so that a repeated initLevel does not keep an earlier
        // level's BSP tree, moving objects, actions or paths. For example, JoglWrapper.paths is
        // handed to Weg5.setFirst later and must start from null.
        nodes.BSPTree = null;
        nodes.movingObjectList = null;
        JoglWrapper.actions = null;
        JoglWrapper.paths = null;
        System.out.println("Start Level: Towers and Walls");
        // Frees the list built by a previous call before a new id is generated below. On the first
        // call the field still holds its default of 0.
        gl.glDeleteLists(lightingModelList, 1);

        final float specular111[] = {0.1f, 0.1f, 0.1f, 1.0f};
        final float specular[] = {1.0f, 1.0f, 1.0f, 1.0f};
        final float specular2[] = {1.0f, 0.0f, 1.0f, 1.0f};
        final float specular3[] = {0.0f, 1.0f, 0.0f, 1.0f};
        final float ambientLight[] = {0.4f, 0.4f, 0.4f, 1.0f};
        final float diffuseLight[] = {0.3f, 0.3f, 0.3f, 1.0f};
        final float mat_specular[] = {1.0f, 1.0f, 1.0f, 1.0f};
        final float mat_shininess[] = {1f};
        // A w component of 1.0 makes each of these a positional light in OpenGL. Positions 0 to 2
        // are also reused below to place the small marker cubes.
        final float light_position0[] = {0.0f, 400.0f, 0.0f, 1.0f};
        final float light_position1[] = {0.0f, 200.0f, -100.0f, 1.0f};
        final float light_position2[] = {-100.0f, 100.0f, 300.0f, 1.0f};
        // This local array, not the instance field of the same name, supplies the spot position
        // for light 0 below, because a static method cannot reach instance fields.
        final float light_position3[] = {60.0f, 340.0f, -30.0f, 1.0f};

        lightingModelList = gl.glGenLists(1);
        // GL_COMPILE_AND_EXECUTE records the calls and also applies them now, so lighting is
        // already active for the rest of initLevel as well as whenever nodes.draw replays the
        // list.
        gl.glNewList(lightingModelList, GL.GL_COMPILE_AND_EXECUTE);
        {
            final float ambModel[] = {0.2f, 0.2f, 0.2f, 1.0f}; // Lightmodel ambient
            gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT, ambModel);
 
            {
                gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_SPECULAR, mat_specular);
                gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_SHININESS, mat_shininess);

                gl.glLightfv(GL.GL_LIGHT0, GL.GL_DIFFUSE, diffuseLight);
                gl.glLightfv(GL.GL_LIGHT0, GL.GL_SPECULAR, specular);
                gl.glLightfv(GL.GL_LIGHT0, GL.GL_AMBIENT, ambientLight);

                // OpenGL transforms a light position by the modelview matrix that is current when
                // the command runs. Replayed from the list, it therefore follows whatever
                // transform nodes.draw has set at that moment.
                gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION, light_position0);
                setLightMaterial(0, 0.4f, .7f, 0.4f, 0.2f, 0.5f, 0.2f, 0.5f, 0.6f, 0.5f);
                // The first three position arguments come from the local light_position3, (60,
                // 340, -30), and not from light_position0 set just above.
                setSpot(0, light_position3[0], light_position3[1], light_position3[2], -100, -100, -100, 60, 2, 1, 2 / 1000f, 0f);

                setLightMaterial(1, 0.0f, 0.0f, 0.0f, .4f, 0.4f, 0.4f, .4f, .4f, .4f);
                setPoint(1, .0f, 500f, .0f, 1f, 0f, 1 / 10000000f);
                setLightMaterial(2, .4f, 0.4f, .4f, 0.9f, 0.9f, 0.9f, 0.4f, 0.4f, 0.4f);
                // Lights 2 and 3 mirror each other: both sit at height 400, one at z=+1000 and the
                // other at z=-1000.
                setPoint(2, 0f, 4 * 100f, 10f * 100f, 1f, 0f, 1 / 1000000f);
                setLightMaterial(3, .4f, 0.4f, .4f, 0.9f, 0.9f, 0.9f, 0.4f, 0.4f, 0.4f);
                setPoint(3, 0f, 4 * 100f, -10f * 100f, 1f, 0f, 0f);

                gl.glEnable(GL.GL_LIGHTING);
            }
        }
        gl.glEndList();

        // Depth test and back-face culling are set directly, outside the display list, so
        // replaying lightingModelList does not set them.
        gl.glDepthFunc(GL.GL_LESS);
        gl.glEnable(GL.GL_DEPTH_TEST);
        gl.glEnable(GL.GL_CULL_FACE);

        textureloader = new TextureLoader(gl);
        // Slots 0..14 are filled strictly in the order below through i++, and later code refers to
        // them by index (texture(12), starterTexture(14), texture[11], texture[7]). Inserting or
        // removing a line therefore shifts every later index.
        JoglWrapper.texture = new Texture[15];
        try {
            int i = 0;

            JoglWrapper.texture[i++] = textureloader.getTexture("images/InnenBuilding.jpg");
            JoglWrapper.texture[i++] = textureloader.getTexture("images/Hintergrund1.jpg");
            JoglWrapper.texture[i++] = textureloader.getTexture("images/Hintergrund2.jpg");
            JoglWrapper.texture[i++] = textureloader.getTexture("images/Hintergrund3.jpg");
            JoglWrapper.texture[i++] = textureloader.getTexture("images/Hintergrund4.jpg");
            JoglWrapper.texture[i++] = textureloader.getTexture("images/Hintergrund5.jpg");
            JoglWrapper.texture[i++] = textureloader.getTexture("images/Hintergrund6.jpg");
            JoglWrapper.texture[i++] = textureloader.getTexture("images/Hintergrund7.jpg");
            JoglWrapper.texture[i++] = textureloader.getTexture("images/Hintergrund8.jpg");
            JoglWrapper.texture[i++] = textureloader.getTexture("images/Hintergrund9.jpg");
            JoglWrapper.texture[i++] = textureloader.getTexture("images/model1.jpg");
            JoglWrapper.texture[i++] = textureloader.getTexture("images/model2.jpg");
            JoglWrapper.texture[i++] = textureloader.getTexture("images/bricks.jpg");
            JoglWrapper.texture[i++] = textureloader.getTexture("images/floor.jpg");
            JoglWrapper.texture[i++] = textureloader.getTexture("images/tajmahal.jpg");
        } catch (Exception ee) {
            // Any failure during loading ends the JVM with status 1, so the level never runs with
            // empty texture slots.
            System.out.println("\nimage not found!");
            System.exit(1);
        }

        // Many nodes are added with scale factors such as 20,20,20 or 30,20,30. GL_NORMALIZE
        // rescales normals after that scaling so that the lighting is not distorted.
        gl.glEnable(GL.GL_NORMALIZE);

        // Each starter/finisher pair yields a list id that addNode then places. Each of these
        // three 5-unit cubes sits 5 below the y of the light position it marks.
        int train = starter();  // Lightsource
        material(JoglPrimitives.orange);
        quader(5, 5, 5);
        finisher();
        int m = nodes.addNode(gl, train, light_position0[0], light_position0[1] - 5, light_position0[2]);

        train = starter();  // Lightsource
        material(JoglPrimitives.red);
        quader(5.0, 5.0, 5.0);
        finisher();
        m = nodes.addNode(gl, train, light_position1[0], light_position1[1] - 5, light_position1[2]);

        train = starter();  // Lightsource
        material(JoglPrimitives.green);
        quader(5, 5, 5);
        finisher();
        m = nodes.addNode(gl, train, light_position2[0], light_position2[1] - 5, light_position2[2]);
 
        
        // Böden und Decken
        int list1 = starterTexture(0);
        // The box is 600 high and is lifted by 300, half its height, with 3000 by 3000 taken from
        // the world bounds. It is drawn three times with textures 12, 13 and 13 and different
        // trailing arguments.
        material(JoglPrimitives.white);
        translate(0, 300, 0);
        texture(12);
        JoglPrimitives.quaderInnen(player.maxXWorld - player.minXWorld, 600, player.maxZWorld - player.minZWorld, 30, 6, 30);
        texture(13);
        JoglPrimitives.quaderInnen(player.maxXWorld - player.minXWorld, 600, player.maxZWorld - player.minZWorld, 20, 20, 1);
        texture(13);
        JoglPrimitives.quaderInnen(player.maxXWorld - player.minXWorld, 600, player.maxZWorld - player.minZWorld, 20, 20, 32);
        finisherTexture();
        m = nodes.addNode(gl, list1);

        // Tor
        JoglNode node=null;
        // Two posts of width 60/1.5 = 40 stand at x -80 and +80 under a 200-wide lintel 70 higher.
        // The node is turned 90 degrees about y and placed at (1000, 0, -300).
        int gate = starterTexture(1);
        translate(-80, 50, 0);
        JoglPrimitives.quader(60 / 1.5f, 100, 60 / 1.5f, 0x3f);
        translate(160, 0, 0);
        JoglPrimitives.quader(60 / 1.5f, 100, 60 / 1.5f, 0x3f);
        translate(-80, 70, 0);
        JoglPrimitives.quader(200, 40, 60 / 1.5f, 0x3f);
        finisherTexture();
        m = nodes.addNode(gl, gate, 1000.0f, 0f, -300f, 90f, 0f, 1f, 0f);
        // The two collision boxes sit at the posts' offsets of ±80 and match their 40 by 40
        // footprint, which leaves the gap between the posts passable.
        nodes.setCollision_T(0, 80, 40, 40);
        nodes.setCollision_T(0, -80, 40, 40);
        nodes.last().highliteColor = JoglPrimitives.yellow;
        // translucent Scheibe
        int scheibe = JoglWrapper.starterTexture(3);
        {
            // An alpha of 0.5 with SRC_ALPHA / ONE_MINUS_SRC_ALPHA blending makes the pane half
            // transparent. Blending is switched on only around this quader, so later geometry in
            // the list draws opaque again.
            float[] alpha = {1.0f, 1.0f, 1.0f, 0.5f};
            gl.glMaterialfv(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, alpha);
            gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
            gl.glEnable(GL.GL_BLEND);
            quader(70, 70, 0.5f);
            gl.glDisable(GL.GL_BLEND);
        }
        JoglWrapper.finisherTexture();
 
        // Haeuser
        int block = starterTexture(8);
        // block is a 1×1×1 cube, so the last three numbers of each addNode below set its size, and
        // setCollision(1, 1) matches that unit footprint.
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
        JoglPrimitives.quader(1, 1, 1, 0x3f);
        finisherTexture();
        nodes.addNode(gl, block, -1200, 40, -300, 30, 20, 30);
        // A block centred at y=40 with height 20 spans y 30..50, which is consistent with the 50
        // and 30 passed here. The same pattern holds at the next call: y 80, height 20, values 90
        // and 70.
        nodes.quaderXYHD(1, 1, 50, 30);  // Dachflaeche
        nodes.addNode(gl, block, -1210, 80, -300, 10, 20, 30);
        nodes.quaderXYHD(1, 1, 90, 70);  // Dachflaeche

        nodes.addNode(gl, block, -1210, 60, -365, 10, 120, 100);
        nodes.setCollision(1, 1);
        nodes.setHeight(120);
        nodes.addNode(gl, block, -1210, 60, -235, 10, 120, 100);
        nodes.setCollision(1, 1);
        nodes.setHeight(120);  // Wand

        // The walls at z=-190 and z=-410 leave an opening between x -1275 and -1345: at -1245 and
        // -1375 they are 60 wide each. That opening is filled by a low sill of height 30 and a top
        // piece spanning y 100..120.
        nodes.addNode(gl, block, -1245, 60, -190, 60, 120, 10);
        nodes.setCollision(1, 1);
        nodes.setHeight(120);  // Wand links
        nodes.addNode(gl, block, -1375, 60, -190, 60, 120, 10);
        nodes.setCollision(1, 1);
        nodes.setHeight(120);  // Wand rechts
        nodes.addNode(gl, block, -1310, 15, -190, 70, 30, 10);
        nodes.setCollision(1, 1);
        nodes.setHeight(30);  // Wand unten
        nodes.addNode(gl, block, -1310, 110, -190, 70, 20, 10);
        nodes.setCollision(1, 1);
        nodes.setHeight(120);
        nodes.setDepth(100);  // Wand oben

        nodes.addNode(gl, block, -1245, 60, -410, 60, 120, 10);
        nodes.setCollision(1, 1);
        nodes.setHeight(120);  // Wand links
        nodes.addNode(gl, block, -1375, 60, -410, 60, 120, 10);
        nodes.setCollision(1, 1);
        nodes.setHeight(120);  // Wand rechts
        nodes.addNode(gl, block, -1310, 15, -410, 70, 30, 10);
        nodes.setCollision(1, 1);
        nodes.setHeight(120);  // Wand unten
        nodes.addNode(gl, block, -1310, 110, -410, 70, 20, 10);

        nodes.addNode(gl, block, -1410, 60, -300, 10, 120, 230);
        nodes.setCollision(1, 1);
        nodes.setHeight(120);  // Wand links

        int dach = starterTexture(13);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
        // The collision footprint of 250 by 270 set just below matches the first and third size
        // arguments of this roof.
        JoglPrimitives.roof(250, 80, 270, 0, 80, 0x3f);
        finisherTexture();
        nodes.addNode(gl, dach, -1310, 160, -300);
        nodes.setCollision_T(0, 0, 250, 270);
        nodes.setDepth(120);  // Dach

        // Tuer1
        int tuer = starterTexture(1);
        // The bars are 8 apart and start at x=-20, so the 40-wide door extends from its local
        // origin to one side. The node's scale of 2,2,1 doubles that to 80, which is why the round
        // collision below starts at -40 with width 80.
        final float color[] = {0.2f, 0.2f, 0.2f};
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, color);
        translate(-20, 2, 0);
        JoglPrimitives.quader(40, 2, 2, 0x3f);
        translate(0, 8, 0);
        JoglPrimitives.quader(40, 1, 1, 0x3f);
        translate(0, 8, 0);
        JoglPrimitives.quader(40, 1, 1, 0x3f);
        translate(0, 8, 0);
        JoglPrimitives.quader(40, 2, 2, 0x3f);
        translate(0, 8, 0);
        JoglPrimitives.quader(40, 2, 2, 0x3f);
        translate(0, 8, 0);
        JoglPrimitives.quader(40, 1, 1, 0x3f);
        translate(0, 8, 0);
        JoglPrimitives.quader(40, 1, 1, 0x3f);
        translate(0, 8, 0);
        JoglPrimitives.quader(40, 2, 2, 0x3f);
        translate(-19, -27, 0.1f);
        JoglPrimitives.quader(2, 56, 2, 0x3f);
        translate(2, 0, 0);
        JoglPrimitives.quader(4, 8, 1, 0x3f);
        translate(2, 1, 0);
        JoglPrimitives.quader(1, 58, 1, 0x3f);
        translate(5, 1, 0);
        JoglPrimitives.quader(1, 60, 1, 0x3f);
        translate(5, 1, 0);
        JoglPrimitives.quader(1, 62, 1, 0x3f);
        translate(5, 1, 0);
        JoglPrimitives.quader(2, 64, 2, 0x3f);
        translate(5, -1, 0);
        JoglPrimitives.quader(1, 62, 1, 0x3f);
        translate(5, -1, 0);
        JoglPrimitives.quader(1, 60, 1, 0x3f);
        translate(5, -1, 0);
        JoglPrimitives.quader(1, 58, 1, 0x3f);
        translate(4, -1, 0);
        JoglPrimitives.quader(2, 56, 2, 0x3f);
        finisherTexture();
        // The door and its collision object are rotated by the same door2.doorAngle about the
        // node's own position (705, -330.2). Changing one position without the other would let the
        // drawn door and its collision area drift apart.
        nodes.addNode(gl, tuer, 705, 0, -330.2f, 2, 2, 1, 0, 0, 1, 0);
        nodes.setCollision_T_Round(-40, 0, 80, 2, 160);
        nodes.lastCollObject.setHeight(69);
        // door2 is built with the three-argument constructor and then has setSpeed() called on it;
        // door1 below uses the four-argument constructor without setSpeed.
        door2 = new OpenCloseDoor(90, 150, 40);
        door2.setSpeed();
        nodes.last().setRotation(door2.doorAngle);
        nodes.lastCollObject.setRotation(705, -330.2f, door2.doorAngle);
        nodes.addNode(gl, tuer, 705, 0, -170, 2, 2, 1, 0, 0, 1, 0);
        nodes.setCollision_T_Round(-40, 0, 80, 2, 160);
        nodes.lastCollObject.setHeight(69);
        door1 = new OpenCloseDoor(120, 150, 150, 40);
        nodes.last().setRotation(door1.doorAngle);
        nodes.lastCollObject.setRotation(705, -170, door1.doorAngle);
     
        
        // Schalter fuer beide Tueren
        int schalter = starterTexture(5);
        // Lifting the 10-high switch by 5, half its height, stands it on the ground. The collision
        // of 40 by 20 with height 10 then matches the box exactly.
        translate(0, 5, 0);
        JoglPrimitives.quader(40, 10, 20, 0x3f);
        finisher();
        nodes.addNode(gl, schalter, 700, 0, -100);
        nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
        nodes.last().highliteColor = JoglPrimitives.orange;
        nodes.setCollision_T(0, 0, 40, 20);
        nodes.lastCollObject.setHeight(10);
        // The first call defines the trigger area and door1. The second call, made directly
        // afterwards, names only door2, so both doors are linked to this switch. The same two
        // calls are repeated for the second switch.
        nodes.setCollisionEvent(0, 0, 40, 20, 0, door1);
        nodes.setCollisionEvent(door2);

        nodes.addNode(gl, schalter, 700, 0, -400);
        nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
        nodes.last().highliteColor = JoglPrimitives.orange;
        nodes.setCollision_T(0, 0, 40, 20);
        nodes.lastCollObject.setHeight(10);
        nodes.setCollisionEvent(0, 0, 40, 20, 0, door1);
        nodes.setCollisionEvent(door2);


        // Sperrgitter
        int gitter = starterTexture(1);
        // Uses the same bar pattern as tuer but has no 4 by 8 piece and no initial shift of -20.
        final float color1[] = {0.2f, 0.2f, 0.2f};
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, color1);
        translate(0, 2, 0);
        JoglPrimitives.quader(40, 2, 2, 0x3f);
        translate(0, 8, 0);
        JoglPrimitives.quader(40, 1, 1, 0x3f);
        translate(0, 8, 0);
        JoglPrimitives.quader(40, 1, 1, 0x3f);
        translate(0, 8, 0);
        JoglPrimitives.quader(40, 2, 2, 0x3f);
        translate(0, 8, 0);
        JoglPrimitives.quader(40, 2, 2, 0x3f);
        translate(0, 8, 0);
        JoglPrimitives.quader(40, 1, 1, 0x3f);
        translate(0, 8, 0);
        JoglPrimitives.quader(40, 1, 1, 0x3f);
        translate(0, 8, 0);
        JoglPrimitives.quader(40, 2, 2, 0x3f);
        translate(-19, -27, 0.1f);
        JoglPrimitives.quader(2, 56, 2, 0x3f);
        translate(4, 1, 0);
        JoglPrimitives.quader(1, 58, 1, 0x3f);
        translate(5, 1, 0);
        JoglPrimitives.quader(1, 60, 1, 0x3f);
        translate(5, 1, 0);
        JoglPrimitives.quader(1, 62, 1, 0x3f);
        translate(5, 1, 0);
        JoglPrimitives.quader(2, 64, 2, 0x3f);
        translate(5, -1, 0);
        JoglPrimitives.quader(1, 62, 1, 0x3f);
        translate(5, -1, 0);
        JoglPrimitives.quader(1, 60, 1, 0x3f);
        translate(5, -1, 0);
        JoglPrimitives.quader(1, 58, 1, 0x3f);
        translate(4, -1, 0);
        JoglPrimitives.quader(2, 56, 2, 0x3f);
        finisherTexture();
        // Six grille sections at x=550 are spaced 81 apart in z (-525, -444, ..., -120) and turned
        // 90 degrees about y. Each gets a 2 by 80 collision box, matching the doubled 40 width
        // rotated onto the z axis.
        nodes.addNode(gl, gitter, 550, 0, -525, 2, 2, 1, 90, 0, 1, 0);
        nodes.setCollision_T(0, 0, 2, 80);
        nodes.addNode(gl, gitter, 550, 0, -444, 2, 2, 1, 90, 0, 1, 0);
        nodes.setCollision_T(0, 0, 2, 80);
        nodes.addNode(gl, gitter, 550, 0, -363, 2, 2, 1, 90, 0, 1, 0);
        nodes.setCollision_T(0, 0, 2, 80);
        nodes.addNode(gl, gitter, 550, 0, -282, 2, 2, 1, 90, 0, 1, 0);
        nodes.setCollision_T(0, 0, 2, 80);
        nodes.addNode(gl, gitter, 550, 0, -201, 2, 2, 1, 90, 0, 1, 0);
        nodes.setCollision_T(0, 0, 2, 80);
        nodes.addNode(gl, gitter, 550, 0, -120, 2, 2, 1, 90, 0, 1, 0);
        nodes.setCollision_T(0, 0, 2, 80);

        int wand = JoglWrapper.starterTexture(12);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
        // Lifting by 60, half of the 120 height, puts the wall's base at y=0; setHeight(120) then
        // matches its top.
        translate(0, 60, 0);
        JoglPrimitives.quader(10, 120, 200, 20, 20);
        finisherTexture();
        nodes.addNode(gl, wand, 700, 0, -70, 1, 1, 1);
        nodes.setCollision(10, 200);
        nodes.setHeight(120);

        wand = JoglWrapper.starterTexture(12);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
        translate(0, 60, 0);
        JoglPrimitives.quader(10, 120, 400, 20, 20);
        finisherTexture();
        nodes.addNode(gl, wand, 700, 0, -530.2f, 1, 1, 1);
        nodes.setCollision(10, 400);
        nodes.setHeight(120);
 
        // Sichtschutz
        wand = JoglWrapper.starterTexture(12);
        // Both 2200-long walls are centred at x=-400, so they span x -1500..700. They are placed
        // at z=-730.2 and z=30.
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
        translate(0, 60, 0);
        JoglPrimitives.quader(2200, 120, 10, 20, 20);
        finisherTexture();
        nodes.addNode(gl, wand, -400, 0, -730.2f, 1, 1, 1);
        nodes.setCollision(2200, 10);
        nodes.setHeight(120);
        nodes.addNode(gl, wand, -400, 0, 30, 1, 1, 1);
        nodes.setCollision(2200, 10);
        nodes.setHeight(120);
 
        // Sonnensystem
        int sonne = starter();
        // The same unit-size nCube list shape, scaled 20, is used for the sun. The planets below
        // use their own color lists scaled 10, and the last body reuses the sonne list scaled 30.
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.yellow);
        JoglPrimitives.nCube(2);
        finisher();
        m = nodes.addNode(gl, sonne, 0, 300, 0, 20, 20, 20, 25, 0, -1, 0);
        nodes.last().setRotation(rotate);
        int merkur = starter();
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
        JoglPrimitives.nCube(2);
        finisher();
        // Each orbit is an empty pivot node at the sun's position (0, 300, 0) that turns with
        // rotate times its own multiplier. The planet is stuck to the pivot at an x offset of
        // 154.8, so it circles the centre. For example, -1000/240 ≈ -4.17 makes this pivot turn
        // about 4.17 times as fast as the -1000/1000 pivot of erde.
        m = nodes.addNode(node=new JoglNode((JoglObject) null, 0, 300, 0, 45, 0, 1, 0));
        node.setRotation(rotate, -1000f/240f);
        // The assignment inside the argument rebinds node to the new child, so the setRotation on
        // the next line spins the planet itself and not its pivot.
        node.stick(node=new JoglNode(gl, merkur, 154.8f, 0, 0, 10, 10, 10, 0, 0, 1, 0));
        node.setRotation(rotate, -1000f/240f);
        int venus = starter();
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
        JoglPrimitives.nCube(2);
        finisher();
        m = nodes.addNode(node=new JoglNode((JoglObject) null, 0, 300, 0, 45, 0, 1, 0));
        node.setRotation(rotate, -1000f/620f);
        node.stick(node=new JoglNode(gl, venus, 288.4f, 0, 0, 10, 10, 10));
        int erde = starter();
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
        JoglPrimitives.nCube(2);
        finisher();
        m = nodes.addNode(node=new JoglNode((JoglObject) null, 0, 300, 0, 45, 0, 1, 0));
        node.setRotation(rotate, -1000f/1000f); // Jahr
        node.stick(node=new JoglNode(gl, erde, 2000 / 5f, 0, 0, 10, 10, 10, 1, 0, 1, 0));
        node.setRotation(rotate, -12f); // Monat
        // Reuses the venus list at scale 0.4 and is stuck to erde, which spins at -12 times
        // rotate, so this small body is carried around erde.
        node.stick(node=new JoglNode(gl, venus, 4, 0, 0, 0.4f, 0.4f, 0.4f));
 
        int mars = starter();
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
        JoglPrimitives.nCube(2);
        finisher();
        m = nodes.addNode(node=new JoglNode((JoglObject) null, 0, 300, 0, 45, 0, 1, 0));
        node.setRotation(rotate, -1000f/1880f);
        node.stick(node=new JoglNode(gl, mars, 3048 / 5f, 0, 0, 10, 10, 10, 1, 0, 1, 0));
        node.setRotation(rotate, 1000f/1880f);

        m = nodes.addNode(node=new JoglNode((JoglObject) null, 0, 300, 0, 45, 0, 1, 0));
        node.setRotation(rotate, -1000f/11860f);
        node.stick(node=new JoglNode(gl, sonne, 2081.2f, 0, 0, 30, 30, 30, 1, 0, 1, 0));
        node.setRotation(rotate, 1000f/1880f);

        // Bretter
        int brett = starterTexture(1);
        // A single plank of 170×2×6. It is placed 55 times in the first stack below, and the name
        // brett is later reassigned to a three-plank list.
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
        JoglPrimitives.quader(170, 2, 6, 0x3f);
        finisherTexture();
        // Pfahl
        int pfahl=starterTexture(1);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
        JoglPrimitives.cylinder(100, 4, 8);
        finisherTexture();

        // An unseeded Random, so the small x and z jitter of the planks and the pedestal colours
        // differ on every run.
        Random rand=new Random();
        // Eleven layers (i 0..10) of five planks (j 0..4) give 55 nodes. y rises 2.1 per layer and
        // reaches 22 at the top layer, while z runs -60..-32 in steps of 7, plus up to 0.5 of
        // jitter.
        for (int i = 0; i <= 10; i++)
            for (int j = 0; j <= 4; j++) {
                m = nodes.addNode(gl, brett, 125 + rand.nextFloat(), 1 + i * 2.1f, -60 + j * 7 + rand.nextFloat()*0.5f);
            }

        // A single collision box is set after the loop for the whole stack. The last plank's z is
        // about -32, and the offset of -14 moves the box to -46, the middle of -60..-32. A depth
        // of 28 (4 × 7) spans the stack.
        nodes.setCollision(0.5f,-14, 170, 28);
        nodes.lastCollObject.setHeight(23.1f);
        // A plank scaled 1,40,5 is 2 × 40 = 80 high. Centred at y=40 it reaches from 0 to 80,
        // which matches setHeight(80).
        m = nodes.addNode(gl, brett, 125, 40, 0, 1, 40, 5);
        nodes.setCollision(0,0, 170, 6);
        nodes.setHeight(80);

        for (int i = 0; i <= 6; i++)
            for (int j = 0; j <= 2; j++) {
                // A smaller stack: 7 layers of 3 planks (21 nodes), whose top layer sits at y 1 +
                // 6 × 2.1 = 13.6. Again a single collision box is set after the loop.
                m = nodes.addNode(gl, brett, -1110 + rand.nextFloat(), 1 + i * 2.1f, -204 + j * 7 + rand.nextFloat()*0.5f);
            }

        nodes.setCollision(0,-10.5f, 170, 20);
        nodes.lastCollObject.setHeight(14.6f);

        // Three planks at z 0, -10.5 and +10.5 (the translates go -10.5, then +21), then three
        // 26-deep crossbars at x -70, 0 and +70, back at z 0 and 1.5 lower. This 170 by 26
        // footprint is what the setObjectCHD calls below receive.
        brett = starterTexture(1);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
        JoglPrimitives.quader(170, 2, 6, 0x3f);
        translate(0, 0, -10.5);
        JoglPrimitives.quader(170, 2, 6, 0x3f);
        translate(0, 0, 10.5f+10.5f);
        JoglPrimitives.quader(170, 2, 6, 0x3f);
        translate(-70, -1.5, -10.5);
        JoglPrimitives.quader(3, 1, 26, 0x3f);
        translate(70, 0, 0);
        JoglPrimitives.quader(3, 1, 26, 0x3f);
        translate(70, 0, 0);
        JoglPrimitives.quader(3, 1, 26, 0x3f);
        finisherTexture();

        // The Init variant comes first. Later calls read JoglWrapper.setObjectCHDX, Y and Z, so
        // where those platforms land depends on the values these fields hold when each call is
        // made, and reordering the lines moves them.
        JoglWrapper.setObjectCHDInit(brett,nodes,pfahl,450,10,-160,170,26,2);
        JoglWrapper.setObjectCHD(brett,nodes,pfahl,300,42,-160,170,26,2);
        JoglWrapper.setObjectCHD(brett,nodes,pfahl,420,70,-280,170,26,2);
        JoglWrapper.setObjectCHD(brett,nodes,pfahl,410,120,-450,170,26,2);
        JoglWrapper.setObjectCHD(brett,nodes,pfahl,220,160,-340,170,26,2);
        JoglWrapper.setObjectCHD(brett,nodes,pfahl,JoglWrapper.setObjectCHDX,JoglWrapper.setObjectCHDY+20,JoglWrapper.setObjectCHDZ/2,170,26,2);
        JoglWrapper.setObjectCHD(brett,nodes,pfahl,JoglWrapper.setObjectCHDX-170,JoglWrapper.setObjectCHDY+20,JoglWrapper.setObjectCHDZ-5,170,26,2);
        JoglWrapper.setObjectCHD(brett,nodes,pfahl,JoglWrapper.setObjectCHDX-20,JoglWrapper.setObjectCHDY+35,JoglWrapper.setObjectCHDZ-170,170,26,2);
        JoglWrapper.setObjectCHD(brett,nodes,pfahl,JoglWrapper.setObjectCHDX+170,JoglWrapper.setObjectCHDY+35,JoglWrapper.setObjectCHDZ-20,170,26,2);
        JoglWrapper.setObjectCHD(brett,nodes,pfahl,JoglWrapper.setObjectCHDX+40,JoglWrapper.setObjectCHDY+35,JoglWrapper.setObjectCHDZ+170,170,26,2);

        // The hoehe and radius arrays are paired by index. The largest radius, 80, gives the 160
        // by 160 collision area, and the column is 40 high at y=0, so setHeight is 40.
        int turm = starterTexture(1);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
        float[] hoehe = {0, 4, 12, 24, 32, 38, 40};
        float[] radius = {50, 50, 67, 75, 69, 80, 80};
        JoglPrimitives.column(hoehe,radius,radius, 80, texture[5], texture[7]);
        finisherTexture();
        nodes.addNode(gl, turm, 175, 0, -280);
        nodes.setCollisionMultiple(0,0,160, 160, 20);
        nodes.lastCollObject.setHeight(40);

        turm = starterTexture(1);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
        float[] hoehe1 = {0, 4, 12, 24, 28, 40};
        float[] radius1 = {70, 72, 70, 76, 70, 72};
        JoglPrimitives.column(hoehe1, radius1, radius1,80, texture[5], texture[7]);
        finisherTexture();
        // Stacked 120 above the first column. A maximum radius of 76 gives 152, and the collision
        // spans y 120..160 through setDepth(120) and setHeight(160).
        nodes.addNode(gl, turm, 175, 120, -280);
        nodes.setCollisionMultiple(0,0,152, 152, 20);
        nodes.lastCollObject.setHeight(160);
        nodes.lastCollObject.setDepth(120);

        turm = starterTexture(1);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
        float[] hoehe2 = {0, 4, 12, 24, 28, 40};
        float[] radius2 = {69, 74, 62, 62, 73, 69.1f};
        JoglPrimitives.column(hoehe2, radius2, radius2,80, texture[5], texture[6]);
        finisherTexture();
        // The third level at y=240 uses a maximum radius of 74, giving 148, and spans y 240..280.
        nodes.addNode(gl, turm, 175, 240, -280);
        nodes.setCollisionMultiple(0,0,148, 148, 20);
        nodes.lastCollObject.setHeight(280);
        nodes.lastCollObject.setDepth(240);

        turm = starterTexture(1);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.gray);
        JoglPrimitives.cylinder(80, 5, 20);
        finisherTexture();
        // i runs 0, 36, ..., 360 (11 steps) and places posts on a ring of radius 64 around the
        // tower axis (175, -280), at y=80 and at y=200. Collision is set only after the second
        // addNode of each step, and the post is given height 280.
        for (int i = 0; i <= 361; i += 36) {
            m=nodes.addNode(gl, turm, 175 + 64 * JoglPrimitives.SIN(i), 80, -280 + 64 * JoglPrimitives.COS(i));
            m=nodes.addNode(gl, turm, 175 + 64 * JoglPrimitives.SIN(i), 200, -280 + 64 * JoglPrimitives.COS(i));
            nodes.setCollisionMultiple(0,0,16,16);
            nodes.lastCollObject.setHeight(280);
        }
        // i takes 180, 216, 252, 288 and 324, so only five posts at y=320 are placed, on part of
        // the ring.
        for (int i = 180; i <= 350; i += 36) {
            m=nodes.addNode(gl, turm, 175 + 64 * JoglPrimitives.SIN(i), 320, -280 + 64 * JoglPrimitives.COS(i));
            nodes.setCollisionMultiple(0,0,16,16);
            nodes.lastCollObject.setHeight(360);
        }

        // Four cylinders turned 90 degrees about x lie horizontally near the top. The two
        // collision boxes that follow are both set after the fourth addNode.
        m=nodes.addNode(gl, turm, 175, 285, -281,90, 1, 0, 0);
        m=nodes.addNode(gl, turm, 165, 285, -280,90, 1, 0, 0);
        m=nodes.addNode(gl, turm, 185, 285, -279,90, 1, 0, 0);
        m=nodes.addNode(gl, turm, 180, 293, -279.5f,90, 1, 0, 0);
        nodes.setCollision(0,0,20, 80);
        nodes.setHeight(298);
        nodes.setDepth(280);
        nodes.setCollision(-10, 0, 20, 80);
        nodes.setHeight(290);
        nodes.setDepth(280);

        // The drawn outline uses seven points. The collision call below gets a separate
        // eight-point array that changes y at index 6 from -35 to -36 and appends a closing point
        // (0, -35).
        float[] xPoint = {     0,     50,     100,     150,      100,   50,    40};
        float[] yPoint = {   -30,    -20,      0,     -20,      -50,  -40,   -35};

        turm = starterTexture(14);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
        // The fourth argument, 50, matches setHeight(50) below; the later shapes use 100, 150 and
        // 200 in the same way. disableTexture is called between the white pass and the green pass.
        JoglPrimitives.drawPolygon(0, 0, 0, 50, xPoint, yPoint, 1, 1);
        JoglWrapper.disableTexture();
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
        JoglPrimitives.drawPolygon(0, 0, 50, xPoint, yPoint, 0.01f, 0.01f);
        finisherTexture();
        nodes.addNode(gl, turm, -200,0,-500);

        xPoint = new float[] {     0,     50,     100,     150,      100,   50,    40, 0};
        yPoint = new float[] {   -30,    -20,      0,     -20,      -50,  -40,   -36, -35};
        nodes.setCollisionMultiple(0,0,xPoint, yPoint);
        nodes.setHeight(50);

        xPoint = new float[] {     0,     50,     100,     150,      100,   50,    40};
        yPoint = new float[] {   -30,    0,      80,     0,      -80,  -40,   -35};

        turm = starterTexture(14);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
        JoglPrimitives.drawPolygon(0, 0, 0, 100, xPoint, yPoint, 1, 1);
        JoglWrapper.disableTexture();
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
        JoglPrimitives.drawPolygon(0, 0, 100, xPoint, yPoint, 0.01f, 0.01f);
        finisherTexture();
        nodes.addNode(gl, turm, -350,0,-500);

        xPoint = new float[] {     0,     50,     100,     150,      100,   50,    40, 0};
        yPoint = new float[] {   -30,    0,      80,     0,      -80,  -40,   -36, -35};
        nodes.setCollisionMultiple(0,0,xPoint, yPoint);
        nodes.setHeight(100);

        xPoint = new float[] {     0,     50,     100,     150,      100,   50,    40};
        yPoint = new float[] {   -30,    40,      80,     0,      -80,  -70,   -65};

        turm = starterTexture(14);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
        JoglPrimitives.drawPolygon(0, 0, 0, 150, xPoint, yPoint, 1, 1);
        JoglWrapper.disableTexture();
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
        JoglPrimitives.drawPolygon(0, 0, 150, xPoint, yPoint, 0.01f, 0.01f);
        finisherTexture();
        nodes.addNode(gl, turm, -300,0,-325);

        nodes.setCollisionMultiple(0,0,xPoint, yPoint);
        nodes.setHeight(150);

        // A 16-point star outline. The loop passes even indices 0, 2, ..., 14 to
        // zeichneDreieckNormal, and an octagon of eight inner points is then drawn at height 200.
        xPoint = new float[] { -120,    -60,    -80,    -20,     0,      20,     80,     60,     120,     60,     80,     20,      0,    -20,    -80,    -60};
        yPoint = new float[] {    0,     20,     100,    60,    120,      60,     100,    20,       0,    -20,   -100,    -60,   -120,    -60,   -100,    -20};

        turm = starterTexture(14);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
        JoglPrimitives.drawPolygon(0, 0, 0, 200, xPoint, yPoint, 8, 1);
        for (int i = 0; i <8; i++)
            JoglPrimitives.zeichneDreieckNormal(xPoint, 200, yPoint, i * 2, 0.005f, 0.005f);

        xPoint= new float[] {   -60,    -20,    20,     60,     60,     20,   -20,   -60};
        yPoint= new float[] {   20,     60,     60,     20,    -20,    -60,   -60,   -20};

        JoglPrimitives.drawPolygon(0, 0, 200, xPoint, yPoint, 0.005f, 0.005f);

        finisherTexture();
        nodes.addNode(gl, turm, -350,0,-200);

        // The collision outline has 24 points. Several star vertices are given as two points 0.4
        // apart (for example x -80.2 and -79.8).
        xPoint = new float[] { -120,   -120,    -60,    -80.2f,  -79.8f,   -20,     -0.2f,  .2f,    20,     79.8f,  80.2f,   60,	    120,	120,     60,    80.2f, 79.8f,   20,     .2f,    -.2f,   -20,    -79.8f, -80.2f,  -60 };
        yPoint = new float[] {  -.2f,   .2f,    20,     99.6f,   100,      60,      120,	120,    60,     100.2f,   99.8f, 20,      .2f,   -.2f,    -20,   -99.8f, -100.2f,-60,    -120,	-120,    -60,   -100,    -99.8f,  -20 };
        nodes.setCollisionMultiple(0,0,xPoint, yPoint);
        nodes.setHeight(200);


        // Animating Object
        JoglMesh mesh = new JoglMesh();
        // make() runs before the mesh is wrapped in AnimateJoglMesh further down.
        mesh.make();

        // Bahn fuer die Lore
        int pfosten = starterTexture(3);
        // The small yellow cylinder is the post shape handed to the track segment calls; some of
        // those calls pass -1 in its place.
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.yellow);
        JoglPrimitives.cylinder(1, 1.5f, 10);
        finisherTexture();
        // Only the first addslope receives Weg5, and the later segment calls do not name a path.
        // The track starts at initFirst's (200,12,200)-(400,12,200) and its last segment returns
        // to (400,12,200). The setPathInstruction calls sit between segment calls, so keep each
        // next to the segment it follows when editing.
        Path Weg5 = new Path(900, 10, 200);
        initFirst(200, 12, 200, 400, 12, 200);
        addslope(gl, nodes, pfosten, Weg5, 1000, 12, 200);
        Weg5.setPathInstruction(16777213f, 80);
        Weg5.setPathInstruction(16777215f, 8);
        Weg5.setPathInstruction(16777211f, 0);
        addslopeRR(gl, nodes, pfosten, 1150, 12, 200, 100, 8, 90);
        addslopeRR(gl, nodes, pfosten, 1250, 400, 1200, 100, 8, 90);
        Weg5.setPathInstruction(16777211f, 20);
        addslope(gl, nodes, pfosten, 1100, 390, 1300);
        addslope(gl, nodes, -1, 950, 133.3f, 1300);
        addslope(gl, nodes, pfosten, 875, 81, 1300);
        addslope(gl, nodes, -1, 800, 49, 1300);
        Weg5.setPathInstruction(16777211f, -20);
        addslope(gl, nodes, pfosten, 750, 45, 1300);
        addslope(gl, nodes, -1, 700, 50, 1300);
        addslope(gl, nodes, pfosten, 500, 130, 1300);
        addslope(gl, nodes, -1, 300, 255, 1300);
        Weg5.setPathInstruction(16777211f, 5);
        addslopeRR(gl, nodes, pfosten, 260, 350, 1300, 160, 6, 90);
        addslopeRR(gl, nodes, pfosten, 100, 340, 395, 110, 10, 180);
        addslopeLL(gl, nodes, pfosten, 250, 320, 1125, 110, 10, 180);
        addslopeRR(gl, nodes, pfosten, 400, 300, 395, 110, 10, 180);
        addslopeLL(gl, nodes, pfosten, 550, 280, 1125, 110, 10, 180);
        addslopeRR(gl, nodes, pfosten, 700, 260, 395, 110, 10, 180);
        addslopeLL(gl, nodes, pfosten, 850, 240, 1125, 110, 10, 180);
        addslopeRR(gl, nodes, pfosten, 1000, 220, 395, 110, 10, 180);
        addslopeRR(gl, nodes, pfosten, 1150, 50, 900, 200, 8, 90);
        Weg5.setPathInstruction(16777211f, -15);
        addslopeRR(gl, nodes, pfosten, 450, 200, 1100, 350, 20, 180);
        Weg5.setPathInstruction(16777211f, 7);
        addslopeRR(gl, nodes, pfosten, 750, 50, 400, 300, 20, 180);
        Weg5.setPathInstruction(16777211f, -10);
        addslopeRR(gl, nodes, pfosten, 450, 190, 1000, 250, 20, 180);
        Weg5.setPathInstruction(16777211f, 7);
        addslopeRR(gl, nodes, pfosten, 750, 50, 500, 200, 20, 180);
        Weg5.setPathInstruction(16777211f, -10);
        addslopeRR(gl, nodes, pfosten, 450, 200, 900, 150, 20, 180);
        Weg5.setPathInstruction(16777211f, 7);
        addslopeRR(gl, nodes, pfosten, 750, 50, 600, 100, 20, 180);
        addslopeRR(gl, nodes, pfosten, 320, 1, 800, 300, 20, 180);
        Weg5.setPathInstruction(16777211f, -40);
        addslope(gl, nodes, pfosten, 400, 12, 200);
        // The value returned by setFirst becomes JoglWrapper.paths, which displayLevel advances
        // each frame through executePaths. It is assigned after the last segment and before
        // setLore binds the wagon to Weg5.
        JoglWrapper.paths = Weg5.setFirst(25, JoglWrapper.paths);

        // Lore
        int lore = starterTexture(3);
        // The wagon is a 60×20×40 tub. Its walls sit at x +30 and -30 (translate 30, then -60) and
        // at z -21 and +21, and these positions match the collision boxes set up in setLore.
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
        translate(0, 10, 0);
        JoglPrimitives.quader(60, 20, 40, 0x3f);
        translate(30, 20, 0);
        JoglPrimitives.quader(4, 30, 40, 0x3f);
        translate(-60, 5, 0);
        JoglPrimitives.quader(2, 20, 40, 0x3f);
        translate(30.5f, 0, -21);
        JoglPrimitives.quader(63, 20, 2, 0x3f);
        translate(0, 0, 42);
        JoglPrimitives.quader(63, 20, 2, 0x3f);
        finisherTexture();
        setLore(gl, lore, Weg5);

        // The mesh is animated through the anim value, tied to the player with myPlayer, and
        // textured with slot 11, the eleventh image loaded above.
        final ObjectCoordinates myPlayer = new ObjectCoordinates();
        AnimateJoglMesh animateMesh = new AnimateJoglMesh(gl, mesh, anim);
        m = nodes.addNode(gl, animateMesh);
        nodes.last().setPlayer(player, myPlayer);
        nodes.last().setTexture(JoglWrapper.texture[11]);

        // Eight loops place 100×20×100 pedestals that rise 18 in y and move 100 in z per step. The
        // top is 20 + 18i; for example, i=1 gives y=28 and height 38. The four x=1450 runs start
        // at z 1450, 700, 0 and -700 and climb toward -z. The four x=1350 runs start at -1450,
        // -700, 0 and 700 and climb toward +z, for 150 pedestals in all.
        int podest = starterTexture(3);
        JoglPrimitives.quader(100, 20, 100, 0x3f);
        finisherTexture();
        for (int i = 0; i <= 29; i++) {
            nodes.addNode(gl, podest, 1450, 10 + 18 * i, 1450 - i * 100);
            nodes.quaderXYHD(100, 100, 20 + 18 * i, 10 + 20 * i);
            nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.color(rand));
        }
        for (int i = 0; i <= 21; i++) {
            nodes.addNode(gl, podest, 1450, 10 + 18 * i, 700 - i * 100);
            nodes.quaderXYHD(100, 100, 20 + 18 * i, 10 + 20 * i);
            nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.color(rand));
        }
        for (int i = 0; i <= 14; i++) {
            nodes.addNode(gl, podest, 1450, 10 + 18 * i, -i * 100);
            nodes.quaderXYHD(100, 100, 20 + 18 * i, 10 + 20 * i);
            nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.color(rand));
        }
        for (int i = 0; i <= 7; i++) {
            nodes.addNode(gl, podest, 1450, 10 + 18 * i, -700 - i * 100);
            nodes.quaderXYHD(100, 100, 20 + 18 * i, 10 + 20 * i);
            nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.color(rand));
        }

        for (int i = 0; i <= 29; i++) {
            nodes.addNode(gl, podest, 1350, 10 + 18 * i, -1450 + i * 100);
            nodes.quaderXYHD(100, 100, 20 + 18 * i, 10 + 20 * i);
            nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.color(rand));
        }
        for (int i = 0; i <= 21; i++) {
            nodes.addNode(gl, podest, 1350, 10 + 18 * i, -700 + i * 100);
            nodes.quaderXYHD(100, 100, 20 + 18 * i, 10 + 20 * i);
            nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.color(rand));
        }
        for (int i = 0; i <= 14; i++) {
            nodes.addNode(gl, podest, 1350, 10 + 18 * i, i * 100);
            nodes.quaderXYHD(100, 100, 20 + 18 * i, 10 + 20 * i);
            nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.color(rand));
        }
        for (int i = 0; i <= 7; i++) {
            nodes.addNode(gl, podest, 1350, 10 + 18 * i, 700 + i * 100);
            nodes.quaderXYHD(100, 100, 20 + 18 * i, 10 + 20 * i);
            nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.color(rand));
        }
        // Reuses the tuer list compiled above for every maze door.
        setMazeWithDoors(gl, tuer);

        // The long walls at z -900 and -1450 are 2050 long and centred at x=-375. The 500-long end
        // walls sit at x -375 ± 1000 = -1375 and 625, and at z -1175, midway between -900 and
        // -1450.
        int beckenrand=starterTexture(5);
        translate(0,100,0);
        JoglPrimitives.quader(2050,200,50,20,20);
        finisherTexture();
        nodes.addNode(gl, beckenrand, -375, 0, -900);
        nodes.setCollision(2050, 50);
        nodes.setHeight(200);
        nodes.addNode(gl, beckenrand, -375, 0, -1450);
        nodes.setCollision(2050, 50);
        nodes.setHeight(200);
        beckenrand=starterTexture(5);
        translate(0,100,0);
        JoglPrimitives.quader(50,200,500,20,20);
        finisherTexture();
        nodes.addNode(gl, beckenrand, -1375, 0, -1175);
        nodes.setCollision(50,500);
        nodes.setHeight(200);
        nodes.addNode(gl, beckenrand, 625, 0, -1175);
        nodes.setCollision(50,500);
        nodes.setHeight(200);

        int beckenslope=starterTexture(5);
        JoglPrimitives.slope(500,0,200,800,0,20,0,20,63);
        finisherTexture();
        // The node is turned -90 degrees about y, and the same -90 is passed to setCollision so
        // that the collision area turns with the drawn slope.
        nodes.addNode(gl, beckenslope, 200, 0, -1175,-90,0,1,0);
        nodes.setCollision(500,800,-90);
        nodes.setHeight(0,0,200);
        beckenslope=starterTexture(5);
        JoglPrimitives.slope(50,0,100,600,0,20,0,20,63);
        finisher();
        nodes.addNode(gl, beckenslope, 675, 100, -1175,180,0,1,0);
        nodes.setCollision(50,600);
        nodes.setHeight(200,200,100);
        nodes.addNode(gl, beckenslope, 725, 0, -1175);
        nodes.setCollision(50,600);
        nodes.setHeight(0,0,100);

        // Alpha 0.7 with blending enabled only around the water surface. Unlike the other blended
        // pieces, this one starts with starter() and gets its texture (slot 7) through setTexture
        // after it is added.
        float[] alpha = {1.0f, 1.0f, 1.0f, 0.7f};
        int wasser = starter();
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, alpha);
        gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
        gl.glEnable(GL.GL_BLEND);
        translate(0,90,0);
        JoglPrimitives.quader(1950,1,500,22,22,63);
        gl.glDisable(GL.GL_BLEND);
        finisherTexture();
        nodes.addNode(gl, wasser, -375, 90, -1175);
        nodes.last().setTexture(JoglWrapper.texture[7]);
        // The half-transparent pane compiled near the start is added as the final node of
        // initLevel.
        nodes.addNode(gl, scheibe, -1310, 65, -410);

        // Start Midi
        soundMidi sm = new soundMidi("images/sounds/Bach.mid");

        // The player is stored in Start.soundmidi before start() is called; levelIsInitialized is
        // then set only once everything above has been built.
        Start.soundmidi=sm;
        sm.start();
        levelIsInitialized=true;
        
        int endList = gl.glGenLists(1);
        // The returned id comes from the glGenLists call just above, and no list is compiled into
        // it before it is returned.
        nodes.resetList();
        return endList;
    }

    /**
     * Per-frame step, called after initLevel. Paths and actions advance first, the shared rotate,
     * anim and pendel values are then updated, the player is checked against static and moving
     * collision objects, and finally everything is drawn with the lighting list. Each draw
     * therefore uses this frame's values.
     */
    public static void displayLevel(float deltaTime, float angle) {

        executePaths(deltaTime);
        executeActions(deltaTime);
        // rotate receives the angle before it is folded below, so the solar system turns
        // continuously while pendel swings.
        rotate.set(angle);
        float an= anim.get()+0.04f;
        if (an>1) an-=1;
        anim.set(deltaTime);

        // Folds the angle into 0..180: 300 becomes 360 - 300 = 60, so pendel's x becomes 60/3 + 10
        // = 30. Java's % keeps the sign, so a negative angle stays negative; -30 stays -30 and
        // gives 0.
        angle%=360;
        if (angle>180) angle=360-angle;
        pendel.set(angle/3+10,0,0);
        player.setBound(20);
        // Incremented once per frame, before the two collision checks run.
        player.executionNumber++;
        nodes.checkBBB(player);
        nodes.checkMovingObjectList(player);
        nodes.draw(lightingModelList);

    }
static attachedValue3 moveTrain=new attachedValue3(-1500,0,0);
/**
 * Written by displayLevel each frame as (angle/3 + 10, 0, 0), which is 10..70 for angles 0..360.
 */
static attachedValue3 pendel = new attachedValue3(0,0,0);

    /**
     * Adds the wagon plus four invisible nodes (null list) that all follow the same path. The
     * wagon carries a 60×60 floor box of height 20. The invisible nodes carry walls of 12
     * thickness and height 50 at x ±30 and z ±20, matching the tub's sides. Each setHeight and
     * setDepth goes to nodes.movingObjectList, so it must follow its own setCollisionMovingObject
     * directly.
     */
    static void setLore(GL gl, int lore, Path path) {
        nodes.addNode(gl, lore);
        nodes.last().setTranslation(path);
        nodes.setCollisionMovingObject(60, 60);
        nodes.movingObjectList.setHeight(20);
        nodes.movingObjectList.setDepth(0);
        nodes.addNode(gl, null);
        nodes.last().setTranslation(path);
        nodes.setCollisionMovingObject(30, 0, 12, 40);
        nodes.movingObjectList.setHeight(50);
        nodes.movingObjectList.setDepth(0);
        nodes.addNode(gl, null);
        nodes.last().setTranslation(path);
        nodes.setCollisionMovingObject(-30, 0, 12, 40);
        nodes.movingObjectList.setHeight(50);
        nodes.movingObjectList.setDepth(0);
        nodes.addNode(gl, null);
        nodes.last().setTranslation(path);
        nodes.setCollisionMovingObject(0, -20, 60, 12);
        nodes.movingObjectList.setHeight(50);
        nodes.movingObjectList.setDepth(0);
        nodes.addNode(gl, null);
        nodes.last().setTranslation(path);
        nodes.setCollisionMovingObject(0, 20, 60, 12);
        nodes.movingObjectList.setHeight(50);
        nodes.movingObjectList.setDepth(0);
    }

    /**
     * Adds a 100×60 bridge and a door on its edge, and returns the door so that switches can
     * trigger it. The bridge is 10 high and lifted 95, so it spans y 90..100, hence setDepth(90)
     * and setHeight(100).
     */
    static OpenCloseDoor setMazeDoor(GL gl, int steg, int tuer, float x, float z) {
        nodes.addNode(gl, steg, x, 0, z);
        nodes.setCollision(100, 60);
        nodes.setHeight(100);
        nodes.setDepth(90);

        // The door stands on the bridge top (y=100) at its +x edge (x+50) and -z edge (z-30). At
        // scale 1.5 its 40 width becomes 60, matching the round collision at -30 with width 60. It
        // turns about that same point as its collision object.
        nodes.addNode(gl, tuer, x+50, 100, z-30, 1.5f,2,1, 0,0,1,0);
        nodes.setCollision_T_Round(-30, 0, 60, 2, 160);
        OpenCloseDoor door = new OpenCloseDoor(0, 90, 90, 40);
        nodes.last().setRotation(door.doorAngle);
        nodes.lastCollObject.setRotation(x+50, z-30, door.doorAngle);
        nodes.setDepth(100);

        return door;
        
    }

    /**
     * Builds a ramp rising to height 100 and six 100×100×1400 plinths at x -400..-1400, spaced 200
     * apart around z=800 and so covering z 100..1500. It bridges the gaps between plinths with
     * door bridges and puts switches on the first plinth.
     */
    static void setMazeWithDoors(GL gl, int tuer) {
        int slope = starterTexture(6);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
        JoglPrimitives.slope(1400, 0, 100, 200, 0, 10, 0, 140,4);
        JoglPrimitives.slope(1400, 0, 100, 200, 0, 20, 0, 10,10);
        finisherTexture();
        nodes.addNode(gl, slope,-250, 0, 800,90,0,1,0);
        nodes.setCollision(200,1400);
        nodes.setHeight(0,100,100);

        int sockel=starterTexture(6);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
        // Lifting by 50, half the 100 height, puts each plinth on the ground, so each spans y
        // 0..100 and gets setHeight(100).
        translate(0,50,0);
        JoglPrimitives.quader(100, 100, 1400,1,14,4);
        JoglPrimitives.quader(100, 100, 1400,1,1,33);
        JoglPrimitives.quader(100, 100, 1400,14,1,10);
        finisherTexture();
        nodes.addNode(gl, sockel,-400, 0, 800);
        nodes.setCollision(100,1400);
        nodes.setHeight(100);
        nodes.addNode(gl, sockel,-600, 0, 800);
        nodes.setCollision(100,1400);
        nodes.setHeight(100);
        nodes.addNode(gl, sockel,-800, 0, 800);
        nodes.setCollision(100,1400);
        nodes.setHeight(100);
        nodes.addNode(gl, sockel,-1000, 0, 800);
        nodes.setCollision(100,1400);
        nodes.setHeight(100);
        nodes.addNode(gl, sockel,-1200, 0, 800);
        nodes.setCollision(100,1400);
        nodes.setHeight(100);
        nodes.addNode(gl, sockel,-1400, 0, 800);
        nodes.setCollision(100,1400);
        nodes.setHeight(100);

        int steg=starterTexture(6);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
        translate(0,95,0);
        JoglPrimitives.quader(100, 10, 60,0.1f,.6f,63);
        finisherTexture();
        // Door x values are midpoints between neighbouring plinths: (-400 + -600)/2 = -500, up to
        // -1300. Calls whose result is not kept get no switch in this method.
        OpenCloseDoor door1A=setMazeDoor(gl,steg, tuer, -500,200);
        OpenCloseDoor door1B=setMazeDoor(gl, steg,tuer, -500,500);
        OpenCloseDoor door1C=setMazeDoor(gl, steg,tuer, -500,800);
        setMazeDoor(gl, steg,tuer, -500,1100);
        OpenCloseDoor door1E=setMazeDoor(gl, steg,tuer, -500,1400);
        OpenCloseDoor door2A=setMazeDoor(gl, steg,tuer, -700,300);
        OpenCloseDoor door2B=setMazeDoor(gl, steg,tuer, -700,633);
        setMazeDoor(gl, steg,tuer, -700,966);
        setMazeDoor(gl, steg,tuer, -700,1300);
        setMazeDoor(gl, steg,tuer, -900,200);
        OpenCloseDoor door3B=setMazeDoor(gl, steg,tuer, -900,800);
        setMazeDoor(gl, steg,tuer, -900,1400);
        setMazeDoor(gl, steg,tuer, -1100,300);
        OpenCloseDoor door4B=setMazeDoor(gl, steg,tuer, -1100,1300);
        OpenCloseDoor door5A=setMazeDoor(gl, steg,tuer, -1300,800);

        // A 20×20 switch only 4 high, lifted 2 so that it stands on its base.
        int schalter = starterTexture(5);
        translate(0, 2, 0);
        JoglPrimitives.quader(20, 4, 20, 0x3f);
        finisher();

        // Each setSwitch links one door, and each following setCollisionEvent adds another door to
        // that switch. The switch at z=620 opens door1C, door1B and door1A; the one at 920 opens
        // door4B, door3B and door2A; the one at 1220 opens door1E, door2B and door5A.
        setSwitch(gl, schalter, -400, 320,  door1A);
        nodes.setCollisionEvent(door1C);
        setSwitch(gl, schalter, -400, 620,  door1C);
        nodes.setCollisionEvent(door1B);
        nodes.setCollisionEvent(door1A);

        setSwitch(gl, schalter, -400, 920,  door4B);
        nodes.setCollisionEvent(door3B);
        nodes.setCollisionEvent(door2A);

        setSwitch(gl, schalter, -400, 1220,  door1E);
        nodes.setCollisionEvent(door2B);
        nodes.setCollisionEvent(door5A);
    }

    /**
     * Places a switch on top of a plinth at y=100. Its collision height of 104 is the plinth's 100
     * plus the switch's 4, and its event area uses the same 20×20 footprint as its collision box.
     */
    static void setSwitch(GL gl, int schalter, float x, float z, OpenCloseDoor door) {
        nodes.addNode(gl, schalter, x, 100, z);
        nodes.setCollision_T(0, 0, 20, 20);
        nodes.lastCollObject.setHeight(104);
        nodes.setCollisionEvent(0, 0, 20, 20, 0, door);
    }
}
