/*
 * Builds and runs one level: initLevel sets up lighting, textures, fixed scenery, a group of
 * orbiting cubes, animated figures moving on paths, and several tracks with moving cars, and
 * displayLevel advances and draws it each frame. Both methods work through static state shared
 * with the JoglWrapper helpers: the node container nodes, the paths chain, the texture array, the
 * lighting list id, and the attachedValue objects rotate, anim and pendel that animated nodes
 * read. initLevel must run first, because displayLevel uses player, nodes and lightingModelList,
 * and only initLevel creates them. Calling initLevel again clears and rebuilds the container.
 * dimming is not called by the other two methods here; it fades a colour array down and back up
 * over a 1200-call cycle.
 */
package seldeza;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

/**
 * Extends JoglWrapper, so the drawing helpers (starter, quader, addslope and others) and the
 * shared actions, paths and texture fields are used unqualified.
 */
public class RollerCoaster extends JoglWrapper {

    int             displayCounter = 0;

    long            lastTime       = 0;

    /**
     * Set to true only at the very end of initLevel, after the music has started. Because it is
     * static, it describes the class, not one instance.
     */
    static boolean  levelIsInitialized = false;

    // light variables

    float           one            = -1000.0f;
    float           two            = 1000.0f;
    float           three          = 1000.0f;

    /**
     * Field initializers run top to bottom, so this array copies the values one, two and three
     * already hold: {-1000, 1000, 1000}. Later changes to those three fields do not alter it.
     * Inside initLevel, a local array with the same name hides this field.
     */
    float           light_position3[] = {
            one, two, three               };

    /**
     * Id of the display list that initLevel compiles with the material and light settings;
     * displayLevel hands it to nodes.draw each frame.
     */
    static int      lightingModelList;

    boolean         lights[]       = new boolean[8];

    int             lightsNLast    = -1;

    boolean         fogIsOn        = false;

    private int     lastKey        = -1;

    private float   fogDensity     = 0.0004f;

    long            startTime;

    /**
     * Created in initLevel. displayLevel calls it without a null check, so displayLevel must not
     * run before initLevel.
     */
    public static Player player;

    /**
     * Set to the current angle every frame. The sun and each orbit node register it with their own
     * factor through setRotation.
     */
    static attachedValue rotate   = new attachedValue(0f);

    static attachedValue3 moveTrain = new attachedValue3(-1500f, 0f, 0f);

    /**
     * Rewritten by displayLevel every frame, with an x between 10 and 70 for angles from 0 to 360.
     */
    static attachedValue3 pendel  = new attachedValue3(0f, 0f, 0f);

    /**
     * Shared by every AnimateJoglMesh built in initLevel, so all figures read the same value;
     * displayLevel stores the frame's deltaTime in it.
     */
    static attachedValue anim     = new attachedValue(0f);

    GL              gl;

    /**
     * Created on the first initLevel call and cleared on later ones, so one container lives for
     * the whole program.
     */
    static JoglNodeContainer nodes;

    static TextureLoader textureloader;

    /**
     * The Weg fields keep the figure paths after initLevel returns; the track sections further
     * down use local variables of the same names instead.
     */
    static Path Weg0;

    static Path Weg1;

    static Path Weg2;

    static Path Weg3;

    static Path Weg4;

    static Path Weg5;

    static Path Weg6;

    static float[]  DimmingLight   = { 1.0f, 1.0f, 1.0f, 1.0f };

    /**
     * Shared phase counter for dimming: 0 to 599 darken, 600 to 1199 brighten, then it wraps back
     * to 0.
     */
    static long     dimCount       = 0;
    
    /**
     * Changes the first three entries of mine in place and leaves the fourth alone. Red and blue
     * move by 0.002 per call, between 0.2 and 1.0; green moves by 0.0052, between 0.1 and 1.0.
     * Starting from 1.0, green reaches its floor after about 174 calls and red after about 400,
     * well inside the 600-call darkening phase. The phase comes from the static dimCount, so every
     * caller advances the same counter.
     */
    static public void dimming(float[] mine) {
        if (dimCount < 600)
        {
            mine[0] = Math.max(mine[0] - 0.002f, 0.2f);
            mine[1] = Math.max(mine[1] - 0.0052f, 0.1f);
            mine[2] = Math.max(mine[2] - 0.002f, 0.2f);
        }
        else
        {
            mine[0] = Math.min(mine[0] + 0.002f, 1.0f);
            mine[1] = Math.min(mine[1] + 0.0052f, 1.0f);
            mine[2] = Math.min(mine[2] + 0.002f, 1.0f);
        }

        // The modulo keeps the counter in range: after call 1200 it is back at 0 and darkening
        // starts again.
        dimCount = (dimCount + 1) % 1200;
    }

    /**
     * Per-frame step. All paths advance by deltaTime first, so the collision checks and drawing
     * below see this frame's positions. Then the shared animation values are updated, the player's
     * collision tests run, and every node is drawn with the lighting list.
     */
    static public void displayLevel(float deltaTime, float angle) {
        
        JoglWrapper.executePaths(deltaTime);
        rotate.set(angle);
        float x = anim.get();
        x += 0.04;
        if (x > 1)
        {
            x -= 1;
        }
        
        anim.set(deltaTime);
        
        // Folds the angle into 0 to 180. For example, 270 becomes 90, so pendel gets 10 + 90/3 =
        // 40, and 180 gives the maximum of 70. Java's % keeps the sign, so a negative angle such
        // as -90 stays -90 and gives -20.
        x = angle % 360;
        if (x > 180)
        {
            x = 360 - x;
        }
        pendel.set(10 + x / 3, 0, 0);
        // Reset to 20 on every frame, before the two collision checks use the player.
        player.setBound(20f);
        player.executionNumber++;
        // Fixed boxes are checked before the moving objects, and both checks come before drawing.
        nodes.checkBBB(player);
        nodes.checkMovingObjectList(player);
        nodes.draw(lightingModelList);
        
    }

    /**
     * Builds the whole level and returns a freshly generated display list id. Order matters here.
     * The GL handle is stored and the container is reset before anything is added. Textures load
     * before any object refers to their indices. Each Path gets all its points and instructions
     * before setFirst links it into paths.
     */
    static public int initLevel(GLDrawable drawable) {
        
        GL gl = drawable.getGL();
        // Stored before any geometry helper runs below.
        JoglPrimitives.gl = gl;
        // The first call creates the container. Later calls clear it, so a restart does not stack
        // a second copy of the level.
        if (nodes == null)
            nodes = new JoglNodeContainer(gl);
        else
            nodes.clearAll();
        
        // Spans -1500 to 1500 on both ground axes, the same 3000-unit extent as the room built
        // below.
        nodes.bbb(-1500, -1500, 1500, 1500, 50, 50);
        
        // Drops the tree, moving-object list, actions and paths left from a previous run. paths
        // must be null here, because each setFirst below chains onto its current value.
        nodes.BSPTree = null;
        nodes.movingObjectList = null;
        actions = null;
        paths = null;
        System.out.println("Start Level: Roller Coaster");

        // Frees the lighting list from a previous call before a new id is generated.
        gl.glDeleteLists(lightingModelList, 1);
        
        float[] specular111 = {
                1.0f, 1.0f, 1.0f, 1.0f                  };

        float[] specular = {
                0.0f, 1.0f, 1.0f, 1.0f                  };

        float[] specular2 = {
                1.0f, 0.0f, 1.0f, 1.0f                  };

        float[] specular3 = {
                0.0f, 1.0f, 0.0f, 1.0f                  };

        float[] ambientLight = {
                0.2f, 0.2f, 0.2f, 1.0f                  };

        float[] diffuseLight = {
                0.0f, 1.0f, 1.0f, 1.0f                  };

        float[] mat_specular = {
                10.0f, 10.0f, 10.0f, 1.0f                  };
        
        float[] mat_shininess = {
            90.0f                   };

        float[] light_position0 = {
            100, 10.0f, 50, 1f               };

        float[] light_position1 = {
            0f, 200.0f, -100.0f, 1.0f               };

        float[] light_position2 = {
            -100, 100f, 300f, 1f                         };

        float[] light_position3 = {
            60f, 340f, -30f, 1f                         };

        // Compiled with GL_COMPILE_AND_EXECUTE, so the material and light state takes effect now
        // and is also replayed whenever displayLevel draws with this list. Lights 1 and 2 get
        // parameters inside the list, but only lights 0 and 3 and lighting itself are enabled.
        lightingModelList = gl.glGenLists(1);
        gl.glNewList(lightingModelList, GL.GL_COMPILE_AND_EXECUTE);
        
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_SPECULAR, mat_specular);
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_SHININESS, mat_shininess);

        gl.glLightfv(GL.GL_LIGHT0, GL.GL_DIFFUSE, diffuseLight);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_SPECULAR, specular);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_AMBIENT, ambientLight);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION, light_position0);
        gl.glEnable(GL.GL_LIGHT0);
        
        gl.glLightfv(GL.GL_LIGHT1, GL.GL_DIFFUSE, diffuseLight);
        gl.glLightfv(GL.GL_LIGHT1, GL.GL_SPECULAR, specular2);
        gl.glLightfv(GL.GL_LIGHT1, GL.GL_AMBIENT, ambientLight);
        gl.glLightfv(GL.GL_LIGHT1, GL.GL_POSITION, light_position1);
        
        gl.glLightfv(GL.GL_LIGHT2, GL.GL_DIFFUSE, diffuseLight);
        gl.glLightfv(GL.GL_LIGHT2, GL.GL_SPECULAR, specular2);
        gl.glLightfv(GL.GL_LIGHT2, GL.GL_AMBIENT, ambientLight);
        gl.glLightfv(GL.GL_LIGHT2, GL.GL_POSITION, light_position2);
        
        gl.glLightfv(GL.GL_LIGHT3, GL.GL_DIFFUSE, diffuseLight);
        gl.glLightfv(GL.GL_LIGHT3, GL.GL_SPECULAR, specular111);
        gl.glLightfv(GL.GL_LIGHT3, GL.GL_AMBIENT, ambientLight);
        gl.glLightfv(GL.GL_LIGHT3, GL.GL_POSITION, light_position3);
        gl.glEnable(GL.GL_LIGHT3);

        gl.glEnable(GL.GL_LIGHTING);
        
        gl.glEndList();

        // Set outside the list, so these stay on as plain GL state and are not part of what the
        // list replays.
        gl.glDepthFunc(GL.GL_LEQUAL);
        gl.glEnable(GL.GL_DEPTH_TEST);
        gl.glEnable(GL.GL_CULL_FACE);

        // bild holen
        textureloader = new TextureLoader(gl);
        // Fourteen slots for the fourteen loads below. Later code reads index 11 directly and
        // selects 12 and 13 through texture().
        texture = new Texture[14];
        // Any failure while loading prints a message and ends the program with exit status 1, so
        // the level never starts with missing images.
        try
        {
            int i = 0;
            texture[i++] = textureloader.getTexture("images/InnenBuilding.jpg");
            texture[i++] = textureloader.getTexture("images/Hintergrund1.jpg");
            texture[i++] = textureloader.getTexture("images/Hintergrund2.jpg");
            texture[i++] = textureloader.getTexture("images/Hintergrund3.jpg");
            texture[i++] = textureloader.getTexture("images/Hintergrund4.jpg");
            texture[i++] = textureloader.getTexture("images/Hintergrund5.jpg");
            texture[i++] = textureloader.getTexture("images/Hintergrund6.jpg");
            texture[i++] = textureloader.getTexture("images/Hintergrund7.jpg");
            texture[i++] = textureloader.getTexture("images/Hintergrund8.jpg");
            texture[i++] = textureloader.getTexture("images/Hintergrund9.jpg");
            texture[i++] = textureloader.getTexture("images/model1.jpg");
            texture[i++] = textureloader.getTexture("images/model2.jpg");
            texture[i++] = textureloader.getTexture("images/bricks.jpg");
            texture[i++] = textureloader.getTexture("images/floor.jpg");
        }
        catch (Exception ee)
        {
            System.out.println("\nimage not found!");
            System.exit(1);
        }

        // GL_NORMALIZE rescales normals after transforms. Nodes below use non-uniform scales such
        // as 2, 0.9, 2, which would otherwise distort the lighting.
        gl.glEnable(GL.GL_NORMALIZE);
        
        // Created before any node that refers to it, such as the follower figure added near the
        // end.
        player = new Player(700f, 00f, -200f, 90f);
        // Each starter()/finisher() pair yields an int that addNode takes as the object to draw.
        // These three small cubes sit 5 units below light positions 0, 1 and 2.
        int train = starter();
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, orange);
        quader(5.0f, 5f, 5f);
        finisher();
        int m = nodes.addNode(gl, train, light_position0[0], light_position0[1] - 5, light_position0[2]);
        
        train = starter();
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, red);
        quader(5.0, 5.0, 5.0);
        finisher();
        m = nodes.addNode(gl, train, light_position1[0], light_position1[1] - 5, light_position1[2]);
        
        train = starter();
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, green);
        quader(5f, 5f, 5f);
        finisher();
        
        m = nodes.addNode(gl, train, light_position2[0], light_position2[1] - 5, light_position2[2]);
        
        // The room is raised 300 and built from three quaderInnen calls: texture 12 first, then
        // texture 13 twice with different last arguments.
        int list = starterTexture(0);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, white);
        translate(0, 300, 0);
        texture(12);
        quaderInnen(3000.0f, 600f, 3000f, 30f, 6f, 30);
        texture(13);
        quaderInnen(3000.0f, 600f, 3000f, 20f, 20f, 1);
        texture(13);
        quaderInnen(3000.0f, 600f, 3000f, 20f, 20f, 32);
        finisherTexture();
        m = nodes.addNode(gl, list);
        
        // Starts as null and is reused below for each orbit pivot.
        JoglNode knoten = null;
        // Translations accumulate: the first post ends at (-80, 60), the second at (80, 60), and
        // the crossbar at (0, 120).
        int gate = starterTexture(1);
        translate(-80, 60, 0);
        quader(40f, 120f, 40f, 63);
        translate(160f,0,0);
        quader(40f, 120f, 40f, 63);
        translate(-80f,+60,0);
        quader(200f, 40f, 40f, 63);
        finisherTexture();
        m = nodes.addNode(gl, gate, 1000f, 00f, -100f, 90f, 0f, 1f, 0f);
        // Three collision boxes: one 200 wide at the centre, and two 40 wide at offsets 80 and
        // -80. Each is followed by setHeight(140); only the first also gets setDepth(100).
        nodes.setCollision_T(0, 0, 40, 200);
        nodes.setHeight(140f);
        nodes.setDepth(100f);
        nodes.setCollision_T(0, 80, 40, 40);
        nodes.setHeight(140f);
        nodes.setCollision_T(0, -80, 40, 40);
        nodes.setHeight(140f);
        nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, brown);
        nodes.last().highliteColor = yellow;

        // solar system
        int sonne = starter();
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, yellow);
        nCube(2);
        finisher();
        // The sun cube is placed at (0, 300, 0), scaled 20, and turns with rotate.
        m = nodes.addNode(gl, sonne, 0f, 300f, 0f, 20, 20, 20, 25f, 0f, -1f, 0f);
        nodes.last().setRotation(rotate);
        
        int merkur = starter();
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, orange);
        nCube(2);
        finisher();

        // Each orbit uses a pivot node with no object, placed at the sun's position (0, 300, 0).
        // The pivot turns with rotate times its factor, and the body node is stuck to it at an x
        // offset, here 154.8.
        m = nodes.addNode(knoten = new JoglNode((JoglObject) null, 0, 300.0f, 0.0F, 45, 0f, 1f, 0f));
        
        knoten.setRotation(rotate, -4.166667f);
        JoglNode planet;
        knoten.stick(planet = new JoglNode(gl, merkur, 154.8f, 0f, 0f, 10f, 10f, 10f, 0f, 0f, 1f, 0f));
        planet.setRotation(rotate, -4.166667f);
        
        int venus = starter();
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, white);
        nCube(2);
        finisher();

        m = nodes.addNode(knoten = new JoglNode((JoglObject) null, 0, 300.0f, 0.0F, 45, 0f, 1f, 0f));
        knoten.setRotation(rotate, -1.6129032f);
        knoten.stick(planet = new JoglNode(gl, venus, 288.4f, 0f, 0f, 10f, 10f, 10f));
        
        int erde = starter();
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, blue);
        nCube(2);
        finisher();

        m = nodes.addNode(knoten = new JoglNode((JoglObject) null, 0, 300.0f, 0.0F, 45, 0f, 1f, 0f));
        // The factor is 360/360 = 1 for this pivot and 360/30 = 12 for the body's own turn, both
        // negative. A 0.4-scaled cube from the venus list is stuck 4 units out from the body.
        knoten.setRotation(rotate, -(360f/360f));
        knoten.stick(planet = new JoglNode(gl, erde, 400.0F, 0f, 0f, 10f, 10f, 10f, 1f, 0f, 1f, 0f));
        planet.setRotation(rotate, -(360f/30f));
        planet.stick(new JoglNode(gl, venus, 4f, 0f, 0f, 0.4f, 0.4f, 0.4f));
        
        list = starter();
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, red);
        nCube(2);
        finisher();

        m = nodes.addNode(knoten = new JoglNode((JoglObject) null, 0, 300.0f, 0.0F, 45, 0f, 1f, 0f));
        knoten.setRotation(rotate, -0.5319149f);
        knoten.stick(planet = new JoglNode(gl, list, 609.60004f, 0f, 0f, 10f, 10f, 10f, 1f, 0f, 1f, 0f));
        planet.setRotation(rotate, 0.5319149f);
        
        m = nodes.addNode(knoten = new JoglNode((JoglObject) null, 0, 300.0f, 0.0F, 45, 0f, 1f, 0f));
        knoten.setRotation(rotate, -0.084317036f);
        // The sun's list is reused here, at scale 30 and 2081.2 units out.
        knoten.stick(planet = new JoglNode(gl, sonne, 2081.2f, 0f, 0f, 30f, 30f, 30f, 1f, 0f, 1f, 0f));
        planet.setRotation(rotate, 0.5319149f);

        // One mesh is built once and shared by every AnimateJoglMesh below, including the player
        // follower.
        JoglMesh mesh = new JoglMesh();
        mesh.make();

        // Points are added in order, with setPathInstruction calls between some of them. setFirst
        // returns the new head of the chain, which is kept in paths for the next call.
        Weg0 = new Path(10, 0, 0);

        Weg0.setPath(0f, 0f, 0f);
        Weg0.setPath(100f, 0f, 0f);
        Weg0.setPathInstruction(0x00FFFFFF, 3f);
        Weg0.setPath(250f, 0f, 0f);
        Weg0.setPath(210f, 0f, -30f);
        Weg0.setPathInstruction(0x00FFFFFF, 3f);
        Weg0.setPath(250f, 0f, -100f);
        Weg0.setPathInstruction(0x00FFFFFF, 3f);
        Weg0.setPath(50f, 0f, -180f);
        Weg0.setPathInstruction(0x00FFFFFF, 3f);
        Weg0.setPath(250f, 0f, -180f);
        Weg0.setPath(250f, 0f, -20f);
        Weg0.setPath(0f, 0f, -20f);
        paths = Weg0.setFirst(10f, paths);

        // This uses the four-argument constructor ending in 0; the follower near the end uses the
        // three-argument form.
        AnimateJoglMesh animateMesh = new AnimateJoglMesh(gl, mesh, RollerCoaster.anim, 0);
        m = nodes.addNode(gl, animateMesh, 0f, 0f, 50f);
        
        nodes.last().setTranslation(Weg0);
        nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, white);
        nodes.last().setTexture(texture[11]);
        
        Weg1 = new Path(10, 0, -500);

        Weg1.setPath(0f, 0f, -650f);
        Weg1.setPath(-430f, 0f, -650f);
        Weg1.setPath(-450f, 30f, -650f);
        Weg1.setPath(-720f, 30f, -650f);
        Weg1.setPath(-720f, 30f, -750f);
        Weg1.setPath(-720f, 0f, -770f);
        Weg1.setPath(-720f, 0f, -1450f);
        Weg1.setPath(80f, 0f, -1450f);
        Weg1.setPath(80f, 0f, -650f);
        paths = Weg1.setFirst(50f, paths);

        animateMesh = new AnimateJoglMesh(gl, mesh, RollerCoaster.anim, 0);
        m = nodes.addNode(gl, animateMesh, 0f, 0f, 50f);
        
        nodes.last().setTranslation(Weg1);
        nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, yellow);
        nodes.last().setTexture(texture[11]);
        
        Weg2 = new Path(10, 0, -500);

        Weg2.setPath(0f, 0f, -350f);
        Weg2.setPath(-430f, 0f, -350f);
        Weg2.setPath(-450f, 30f, -350f);
        Weg2.setPath(-720f, 30f, -350f);
        Weg2.setPath(-700f, 30f, -600f);
        Weg2.setPath(-530f, 30f, -600f);
        Weg2.setPath(-500f, 30f, -250f);
        Weg2.setPath(-450f, 30f, -350f);
        Weg2.setPath(-430f, 0f, -350f);
        paths = Weg2.setFirst(50f, paths);

        animateMesh = new AnimateJoglMesh(gl, mesh, RollerCoaster.anim, 0);
        m = nodes.addNode(gl, animateMesh, 0f, 0f, 50f);
        
        nodes.last().setTranslation(Weg2);

        Weg4 = new Path(100, 0, -200);

        Weg4.setPathInstruction(0x00FFFFFF, 5f);
        Weg4.setPath(100f, 0f, -200f);
        Weg4.setPathInstruction(0x00FFFFFF, 5f);
        Weg4.setPath(170f, 0f, -400f);
        Weg4.setPath(80f, 0f, -400f);
        Weg4.setPath(80f, 0f, -700f);
        paths = Weg4.setFirst(50f, paths);

        animateMesh = new AnimateJoglMesh(gl, mesh, RollerCoaster.anim, 0);
        // The three extra arguments scale this figure by 2, 0.9 and 2.
        m = nodes.addNode(gl, animateMesh, 0f, 0f, 50f, 2f, 0.9f, 2f);
        
        nodes.get(m).setTranslation(Weg4);
        animateMesh.figureFactor /= 2;
        nodes.get(m).setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, yellow);
        nodes.get(m).setTexture(texture[11]);
        
        Weg5 = new Path(500, 0, -510);

        Weg5.setPath(500f, 0f, -500f);
        Weg5.setPath(500f, 0f, -600f);
        Weg5.setPath(600f, 0f, -700f);
        Weg5.setPath(600f, 0f, -900f);
        Weg5.setPath(300f, 0f, -1000f);
        Weg5.setPath(200f, 0f, -400f);
        Weg5.setPath(350f, 0f, -400f);
        Weg5.setPath(-1350f, 0f, 1400f);
        Weg5.setPath(1350f, 0f, -400f);
        paths = Weg5.setFirst(75f, paths);

        animateMesh = new AnimateJoglMesh(gl, mesh, RollerCoaster.anim, 0);
        m = nodes.addNode(gl, animateMesh, -20f, 0f, 50f, 1.4f, 2.5f, 1.3f);
        
        nodes.last().setTranslation(Weg5);
        nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, violett);

        Weg6 = new Path(100, 0, 200);

        Weg6.setPath(100f, 0f, 1000f);
        Weg6.setPath(950f, 0f, 400f);
        Weg6.setPath(-130f, 0f, 1300f);
        Weg6.setPath(-1200f, 0f, 1200f);
        Weg6.setPath(-130f, 0f, 600f);
        Weg6.setPath(1500f, 0f, 1400f);
        paths = Weg6.setFirst(100f, paths);

        animateMesh = new AnimateJoglMesh(gl, mesh, RollerCoaster.anim, 0);
        m = nodes.addNode(gl, animateMesh, 0f, 0f, 50f, 2f, 1.9f, 1.4f);
        
        nodes.get(m).setTranslation(Weg6);
        animateMesh.figureFactor /= 2;
        nodes.get(m).setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, brown);

        int pfosten = starterTexture(3);
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, yellow);
        
        cylinder(1f, 1.5f, 10);
   
        finisherTexture();
        
        // This local Weg5 hides the static Weg5 from here on. The static field keeps the figure
        // path built above, and this track path lives only in locals and in what it is handed to.
        Path Weg5 = new Path(900, 10, 200);

        // initFirst seeds the track with the points (200, 12, 200) and (400, 12, 200). The
        // addslope call that takes the path comes next; the later segment calls pass no path and
        // follow in order.
        JoglWrapper.initFirst(200.0f, 12f, +200, 400.0f, 12f, 200.0f);

        JoglWrapper.addslope(gl, nodes, pfosten, Weg5, 1000.0f, 12f, 200.0f);

        Weg5.setPathInstruction(0x00FFFFFD, 80f);
        // The 0x00FFFFFB instruction is set repeatedly with different values (0, 20, -20, 5, -15,
        // 7, -10, -40) before groups of segments.
        Weg5.setPathInstruction(0x00FFFFFF, 8f);
        Weg5.setPathInstruction(0x00FFFFFB, 0f);
        // The RR and LL variants carry three extra arguments, here 100f, 8 and 90.
        addslopeRR(gl, nodes, pfosten, 1150f, 12f, 200f, 100f, 8, 90);
        addslopeRR(gl, nodes, pfosten, 1250f, 400f, 1200f, 100f, 8, 90);

        Weg5.setPathInstruction(0x00FFFFFB, 20f);
        addslope(gl, nodes, pfosten, 1100, 390f, 1300);
        // Every second addslope in this run passes -1 in place of the post list id.
        addslope(gl, nodes, -1, 950, 133.3f, 1300);

        addslope(gl, nodes, pfosten, 875, 81f, 1300);
        addslope(gl, nodes, -1, 800, 49f, 1300);

        Weg5.setPathInstruction(0x00FFFFFB, -20f);
        addslope(gl, nodes, pfosten, 750, 45f, 1300);
        addslope(gl, nodes, -1, 700, 400f / 8f, 1300);

        addslope(gl, nodes, pfosten, 500, 130f, 1300);
        addslope(gl, nodes, -1, 300, 255f, 1300);

        Weg5.setPathInstruction(0x00FFFFFB, 5f);
        addslopeRR(gl, nodes, pfosten, 260, 350f, 1300, 160f, 6, 90);
        
        addslopeRR(gl, nodes, pfosten, 100f, 340, 395, 110f, 10, 180);  // enge schleife

        // RR and LL calls alternate, with z switching between 395 and 1125, while the second
        // argument falls by 20 each time, from 340 to 220.
        addslopeLL(gl, nodes, pfosten, 250f, 320, 1125, 110f, 10, 180); 
        addslopeRR(gl, nodes, pfosten, 400f, 300, 395, 110f, 10, 180);  
        addslopeLL(gl, nodes, pfosten, 550f, 280, 1125, 110f, 10, 180); 
        addslopeRR(gl, nodes, pfosten, 700f, 260, 395, 110f, 10, 180);  
        addslopeLL(gl, nodes, pfosten, 850f, 240, 1125, 110f, 10, 180); 
        addslopeRR(gl, nodes, pfosten, 1000f, 220, 395, 110f, 10, 180);  
        addslopeRR(gl, nodes, pfosten, 1150f, 50f, 900f, 200f, 8, 90); 
        
        Weg5.setPathInstruction(0x00FFFFFB, -15f);
        addslopeRR(gl, nodes, pfosten, 450, 200f, 1100, 350f, 20, 180); 
        Weg5.setPathInstruction(0x00FFFFFB, 7f);
        addslopeRR(gl, nodes, pfosten, 750f, 50, 400, 300f, 20, 180); 
        Weg5.setPathInstruction(0x00FFFFFB, -10f);
        addslopeRR(gl, nodes, pfosten, 450, 190f, 1000, 250f, 20, 180); 
        Weg5.setPathInstruction(0x00FFFFFB, 7f);
        addslopeRR(gl, nodes, pfosten, 750f, 50, 500, 200f, 20, 180); 
        Weg5.setPathInstruction(0x00FFFFFB, -10f);
        addslopeRR(gl, nodes, pfosten, 450, 200f, 900, 150f, 20, 180); 
        Weg5.setPathInstruction(0x00FFFFFB, 7f);
        addslopeRR(gl, nodes, pfosten, 750f, 50, 600, 100f, 20, 180); 

        addslopeRR(gl, nodes, pfosten, 320f, 1, 800, 300f, 20, 180); 

        Weg5.setPathInstruction(0x00FFFFFB, -40f);
        addslope(gl, nodes, pfosten, 400, 12f, 200); 
         
        // The track path joins the chain only after all its segments and instructions are in
        // place.
        paths = Weg5.setFirst(25f, paths);

        // Translations accumulate: (0, 10, 0), then (30, 30, 0), then (-30, 35, 0), then (0.5, 35,
        // -21), and finally (0.5, 35, 21) for the last wall.
        int lore = starterTexture(3);   
        material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, orange);
        translate(0,10,0);
        quader(60f, 20f, 40f, 63); 
        translate(30,20,0);   
        quader(4, 30f, 40f, 63); 
        translate(-60,5f,0);   
        quader(2, 20f, 40f, 63); 
        translate(30.5f,0,-21);   
        quader(63f, 20, 2.0f, 63); 
        translate(0,0,42);   
        quader(63f, 20, 2.0f, 63); 
        finisherTexture();                

        // Called after setFirst, so the car and its colliders follow the finished path.
        setLore(gl, lore, Weg5);

        {
            // The braces scope each track's local Weg6, so the next block can declare the same
            // name again. Inside each block, the local also hides the static Weg6.
            Path Weg6 = new Path(-390, 11, 400);

            // This is the only track here that calls setWinkelSpeed.
            Weg6.setWinkelSpeed(4);
            
            JoglWrapper.initFirst(-600.0f, 11f, +400.0f, -400f, 11f, 400.0f);

            JoglWrapper.addslope(gl, nodes, pfosten, Weg6, -300.0f, 11f, 400.0f);

            Weg6.setPathInstruction(0x00FFFFFF, 8f);
            Weg6.setPathInstruction(0x00FFFFFD, 80f);
            Weg6.setPathInstruction(0x00FFFFFB, 0f);
            // The first two segments pass -1 instead of pfosten. The next call turns through 3*360
            // = 1080 over 60 steps.
            addslopeRR(gl, nodes, -1, -200f, 11f, 400f, 100f, 20, 90);
            addslopeRR(gl, nodes, -1, -100f, 500f, 1200f, 100f, 60, 3*360);
            
            Weg6.setPathInstruction(0x00FFFFFB, 6f);
            addslopeRR(gl, nodes, -1, -100f, 480f, 1310f, 40f, 8, 90);
            addslopeRR(gl, nodes, pfosten, -200f, 300f, 1350f, 150f, 20, 360);

            addslope(gl, nodes, pfosten, -350f, 250f, 1350f);

            Weg6.setPathInstruction(0x00FFFFFB, -6f);
            addslopeRR(gl, nodes, pfosten, -1200f, 400, 1350f, 200f, 10, 90);
            
            Weg6.setPathInstruction(0x00FFFFFB, 33f);
            addslopeRR(gl, nodes, pfosten, -1400f, 100, 800f, 300f, 10, 90);

            Weg6.setPathInstruction(0x00FFFFFB, -27f);
            addslope(gl, nodes, pfosten, -800f, 140f, 500);
         
            addslopeRR(gl, nodes, pfosten, -430f, 390f, 500f, 130f, 20, 180);
            
            Weg6.setPathInstruction(0x00FFFFFB, 10f);
            addslopeLL(gl, nodes, pfosten, -1100f, 130.0f, 800f, 200f, 40, 520);

            Weg6.setPathInstruction(0x00FFFFFB, 0f);
            addslopeLL(gl, nodes, pfosten, -600f, 60.0f, 1300f, 200f, 20, 230);
            addslopeRR(gl, nodes, pfosten, -900f, 11, 1150f, 100f, 10, 180);
            addslopeRR(gl, nodes, pfosten, -700f, 11, 650f, 100f, 10, 90);
            addslopeLL(gl, nodes, pfosten, -320f, 11, 900f, 100f, 10, 160);
            addslopeLL(gl, nodes, pfosten, -300f, 11, 500f, 100f, 10, 90); 
            
            Weg6.setPathInstruction(0x00FFFFFB, -10f);
            addslopeRR(gl, nodes, pfosten, -1100f, 60, 800f, 210f, 10, 200);
            
            addslope(gl, nodes, pfosten, -950f, 11.0f, 400.0f); 
            Weg6.setPathInstruction(0x00FFFFFB, -10f);
            addslope(gl, nodes, pfosten, -400f, 11.0f, 400.0f); 
            paths = Weg6.setFirst(80f, paths);

            setLore(gl, lore, Weg6); 
        }
        
        {
            Path Weg6 = new Path(-200, 11, -1400);

            JoglWrapper.initFirst(-400.0f, 11f, -1400f, -300, 11f, -1400.0f);

             JoglWrapper.addslope(gl, nodes, pfosten, Weg6, -200.0f, 11.0f, -1400.0f);

            Weg6.setPathInstruction(0x00FFFFFF, 10f);
            addslopeRR(gl, nodes, pfosten, 0.0f, 11, -1400, 100f, 20, 180);
             
            // These points are added to the path directly, between two helper segments. No helper
            // call is made for them, so they get no post nodes.
            Weg6.setPath(-900f, 100.0f, -1100f);
            Weg6.setPath(-990f, 150.0f, -500f);
            Weg6.setPath(-500f, 175.0f, -250f);
            Weg6.setPath(-500f, 200.0f,-1000f);
            Weg6.setPath(100, 200f, -1100.0f); 
            Weg6.setPath(500, 100f,-1150.0f); 
             
            addslopeRR(gl, nodes, pfosten, -400.0f, 11f, -1200f, 100f, 20, 180);
            addslope(gl, nodes, pfosten, -300.0f, 11.0f, -1400);

            paths = Weg6.setFirst(120f, paths);

            setLore(gl, lore, Weg6); 
        }
        
        {
            Path Weg6 = new Path(-200, 200, -1400);

            JoglWrapper.initFirst(-400.0f, 200f, -1000f, -300, 200f, -1000.0f);

            JoglWrapper.addslope(gl, nodes, pfosten, Weg6, -200.0f, 200.0f, -1000.0f);

            // This track adds only four direct points between its two curve segments and closes
            // with an addslope at y 200.
            addslopeRR(gl, nodes, pfosten, 0.0f, 200, -1000, 100f, 20, 180);
             
            Weg6.setPath(-1000f, 100.0f, -300f);
            Weg6.setPath(-800f, 200.0f, -100f); 
            Weg6.setPath(600, 250f, -100.0f); 
            Weg6.setPath(600, 250f,-950.0f); 
             
            addslopeRR(gl, nodes, pfosten, -400.0f, 200f, -800f, 100f, 20, 180);
            addslope(gl, nodes, pfosten, -300.0f, 200.0f, -1000);

            paths = Weg6.setFirst(120f, paths);

            setLore(gl, lore, Weg6); 
        }
 
        
        {
            Path Weg6 = new Path(300, 250, -900);

            JoglWrapper.initFirst(100.0f, 250f, -900f, 300, 250f, -900.0f);

            JoglWrapper.addslope(gl, nodes, pfosten, Weg6, 400.0f, 250.0f, -900.0f);

            addslopeRR(gl, nodes, pfosten, 500.0f, 250, -900, 100f, 20, 180);
             
            Weg6.setPath(-500f, 100.0f, -300f);
            Weg6.setPath(-300f, 250.0f, -100f); 
            Weg6.setPath( 1000, 120f, 0.0f); 
            Weg6.setPath( 1000, 120f,-500.0f); 
            Weg6.setPath( 800, 200.0f,-750f); 
            // Unlike the two tracks before it, this one ends with a curve segment rather than a
            // closing addslope.
            addslopeRR(gl, nodes, pfosten, 300, 250f, -700f, 100f, 20, 180);

            paths = Weg6.setFirst(120f, paths);

            setLore(gl, lore, Weg6); 
        }

        // figure that follows the player
        ObjectCoordinates myPlayer = new ObjectCoordinates();
        // The follower figure gets no path. setPlayer ties it to player and the myPlayer
        // coordinates object instead.
        animateMesh = new AnimateJoglMesh(gl, mesh, RollerCoaster.anim);
        m = nodes.addNode(gl, animateMesh);
        nodes.last().setPlayer(player, myPlayer);
        nodes.last().setTexture(texture[11]);
        
        int saeule = starterTexture(5);
        
        float[] radiusx = {15, 15, 10, 12, 9, 12, 9, 18, 16};
        float[] hoehe = {0, 4, 8, 11, 14, 88, 92, 96, 100};
        // Nine heights are paired with nine radii, and radiusx is passed for both radius
        // arguments.
        column(hoehe, radiusx, radiusx, 20, null, null);
        finisherTexture();

        // x takes -1280, -1040, -800 and -560, and z takes -600, -360, -120 and 120 (160 is not
        // reached). That gives 16 columns, each stretched 2.72 in height with a 30 by 30 collision
        // area.
        for (int x = -1280; x <= -560; x += 240)
        {
            for (int z = -600; z <= 160; z += 240)
            {
                m = nodes.addNode(gl, saeule, x, 0f, z, 1, 2.72f, 1);
                nodes.setCollision(30f, 30f);
                nodes.get(m).setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, blue);
                nodes.last().highliteColor = yellow;
            }
        }
        
        soundMidi sm = new soundMidi("images/sounds/gladiator2.mid");
        // Stored in Start.soundmidi before start() is called.
        Start.soundmidi = sm;
        sm.start();

        levelIsInitialized = true;

        // The returned id is freshly generated, and nothing is compiled into it here. resetList
        // runs only after every node has been added.
        int endList = gl.glGenLists(1);
        nodes.resetList();
        return endList;
    }

    // lore body plus four wall colliders moving along the given path
    static void setLore(GL gl, int lore, Path Weg) {

        // Body node with a 60 by 60 moving collider of height 20. The four nodes that follow are
        // added with a null object and only carry colliders.
        nodes.addNode(gl, lore);
        // Every node added here gets the same path, so the body and walls move together. The
        // movingObjectList setters follow each setCollisionMovingObject call.
        nodes.last().setTranslation(Weg);
        nodes.setCollisionMovingObject(60f, 60f);
        nodes.movingObjectList.setHeight(20);
        nodes.movingObjectList.setDepth(0);

        // Side walls at x offsets 30 and -30, each 12 by 40 with height 50.
        nodes.addNode(gl, null);
        nodes.last().setTranslation(Weg);
        nodes.setCollisionMovingObject(30f, 0f, 12, 40f);
        nodes.movingObjectList.setHeight(50);
        nodes.movingObjectList.setDepth(0);

        nodes.addNode(gl, null);
        nodes.last().setTranslation(Weg);
        nodes.setCollisionMovingObject(-30f, 0f, 12, 40f);
        nodes.movingObjectList.setHeight(50);
        nodes.movingObjectList.setDepth(0);

        // End walls at z offsets -20 and 20, each 60 by 12 with height 50.
        nodes.addNode(gl, null);
        nodes.last().setTranslation(Weg);
        nodes.setCollisionMovingObject(0f, -20f, 60f, 12f);
        nodes.movingObjectList.setHeight(50);
        nodes.movingObjectList.setDepth(0);

        nodes.addNode(gl, null);
        nodes.last().setTranslation(Weg);
        nodes.setCollisionMovingObject(0f, 20f, 60f, 12f);
        nodes.movingObjectList.setHeight(50);
        nodes.movingObjectList.setDepth(0);
    }
}
