/*
 * Builds one scene level and then runs it frame by frame. The scene has a glass house, a large
 * enclosing textured box, a palm grove, a mountain, a row of glowing boxes, a walled group with
 * stairs, and an animated mesh tied to the player. initLevel must run first: it resets the shared
 * static node container, compiles the lighting into a display list, loads textures, records
 * geometry lists and registers them as nodes with positions, scales and collision data, then
 * starts looping MIDI music. displayLevel then runs each frame: it advances paths and actions,
 * writes the frame's angle and time into the shared holders the nodes read, checks the player
 * against the scene and draws. The builder helpers share static state: palme reads the list ids
 * that makeStamm and makeWedel store.
 */
package seldeza;

import java.util.Random;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

public class Vehicles extends JoglWrapper{

    
    /**
     * Container shared by every static method here; initLevel creates it on the first call and
     * clears it on later ones. setCollision, setHeight, setDepth and setConeHeight are always
     * called right after the addNode they belong to, so keep that order when inserting nodes.
     */
    static JoglNodeContainer nodes;
    
    int displayCounter = 0;
    static long dimCount = 0;
    long lastTime = 0;
    long startTime;
    static boolean levelIsInitialized = false;
    public static Player player;
    static OpenCloseDoor door1,door2;
    static int lightingModelList;
    GL gl;
    static TextureLoader textureloader;

    float one = -1000, two = 1000, three = 1000;
    float[] light_position3 = {one, two, three};
    boolean[] lights = new boolean[8];
    int lightsNLast = -1;
    boolean fogIsOn = false;

    static float[] DimmingLight = {1, 1, 1, 1};

    /**
     * Shared holders read by nodes while drawing: displayLevel writes rotate, anim and pendel
     * every frame, and anim is handed to the animated mesh in initLevel.
     */
    static attachedValue rotate = new attachedValue(0);
    static attachedValue anim = new attachedValue(0);
    static attachedValue3 moveTrain = new attachedValue3(-1500, 0, 0);
    static attachedValue3 pendel = new attachedValue3(0, 0, 0);
    
    /**
     * paths
     */
    static Path Weg0,Weg1,Weg2,Weg3,Weg4,Weg5,Weg6;

    /**
     * Display list ids of the palm trunk and frond, set by makeStamm and makeWedel; palme reads
     * them, so both builders must run before any palme call.
     */
    static int stamm, blattWedel;
    
    /**
     * Paths and actions run first so moved nodes are in place before the player is checked against
     * them, and the collision checks finish before drawing in the same frame.
     */
    static public void displayLevel(float frameTimeInSeconds, float worldAngle) {

        /* Animation */
        executePaths(frameTimeInSeconds);    // execute linear and circular paths
        executeActions(frameTimeInSeconds);  // execute follow up actions on paths

        rotate.set(worldAngle);
        
        float as = anim.get() + 0.04f;
        if (as > 1) as -= 1.0f;
        
        // anim receives the frame time itself; AnimateJoglMesh was built around this holder in
        // initLevel.
        anim.set(frameTimeInSeconds);

        // For non-negative angles this folds the value into 0..180, so the swing rises and falls.
        // For example, 450 gives 90 and a pendel x of 40, while 300 gives 60 and an x of 30,
        // keeping x between 10 and 70.
        float xx = worldAngle % 360;    // variiere dann den fallwinkel
        if (xx > 180) xx = 360-xx;
        pendel.set(10 + xx/3, 0, 0);
        
        // Bound and execution counter are set on the player before checkBBB and
        // checkMovingObjectList read it.
        player.setBound(20);
        player.executionNumber++;
        nodes.checkBBB(player);
        nodes.checkMovingObjectList(player);

        // The lighting list compiled in initLevel is passed in so the lights are replayed with the
        // scene each frame.
        nodes.draw(lightingModelList);
        
     }

    
    /**
     * Returns a freshly generated display list id; the scene itself lives in nodes. A repeated
     * call resets the container, player, paths and actions, and replaces the lighting list.
     */
    static public int initLevel(GLDrawable drawable) {
        GL gl = drawable.getGL();
        JoglPrimitives.gl = gl;

        if (nodes == null)
          nodes = new JoglNodeContainer(gl);
        else
          nodes.clearAll();

        
        // The world bounds of ±1500 match the 3000-wide enclosing box built below.
        player = new Player(700,0,-200, 90);
        player.minZWorld = -1500;
        player.minXWorld = -1500;
        player.maxZWorld = 1500;
        player.maxXWorld = 1500;
        nodes.bbb(player.minXWorld, player.minZWorld, player.maxXWorld, player.maxZWorld,50,50);


            
// ###########################################################################
// ####                            Level Szene                       #########
// ####                            Glashaus                          #########
// ###########################################################################
        
        nodes.clearAll();
        
        // ########## init system variables
        
        actions = null;            /* actions of the display */
        // Dropping paths and actions discards motion registered by an earlier level, which
        // displayLevel would otherwise keep executing.
        paths= null;               /* moving paths of nodes */

        System.out.println("Start Level: Glass House");
        
        // Frees the lighting list of a previous call before a new one is generated, so repeated
        // level starts do not pile up lists.
        gl.glDeleteLists(lightingModelList,1);
        
        // ------------------------- lighting -- Licht und Materialien --------
        
        lightingModelList = gl.glGenLists(1);
        // COMPILE_AND_EXECUTE both records the light setup for displayLevel to replay and applies
        // it now; the glGetLightfv queries for the markers rely on that.
        gl.glNewList(lightingModelList, GL.GL_COMPILE_AND_EXECUTE);

        setLightModel(0.3f,false,false);
        gl.glEnable(GL.GL_NORMALIZE);
        
        /* Define Lights */
        setLightMaterial(0,0,0,0,1,1,1,1,1,1);
        // Four lights, 0 to 3, each coloured by the setLightMaterial call just before it; the
        // marker cubes below read their positions back.
        setSpot(0,-100,100,-200,  -100,-100,-400, 30, 0,1,.003f,0);
        
        setLightMaterial(1,0,0,0,0.5f,0.5f,0.5f,0.5f,0.5f,0.5f);
        setPoint(1,0,100,0, 1,0,0.0000001f);
        
        setLightMaterial(2,0.9f,0.9f,0.9f,0.4f,0.4f,0.4f,0,0,0);
        setParallel(2,-100,100,300);
        
        setLightMaterial(3,0.4f,0.7f,0.4f,0.2f,0.5f,0.2f,0.5f,0.6f,0.5f);
        setSpot(3,60,340,-30,  -100,-100,-100,  60,2,1,.002f,0);
        gl.glEndList();

        // State set outside the list is applied once here and is not part of what displayLevel
        // replays.
        gl.glEnable(GL.GL_LIGHTING);
        gl.glDepthFunc(GL.GL_LEQUAL);
        gl.glEnable(GL.GL_DEPTH_TEST);
        gl.glFrontFace(GL.GL_CCW);
        
        gl.glShadeModel(GL.GL_SMOOTH);
        gl.glEnable(GL.GL_LIGHT0);

        textureloader = new TextureLoader(gl);
        // Slot indices are fixed because later code picks textures by number (3 for the enclosing
        // box, 8 for the mountain, 10 for the animated mesh); slot 12 loads the same image as slot
        // 1.
        texture =  new Texture[15];
        // An exception from any load prints a message and ends the process with status 1.
        try {
          int i=0;
        texture[i++] = textureloader.getTexture("images/ocean4.jpg");          /* Number 0  */
        texture[i++] = textureloader.getTexture("images/Hintergrund1.jpg");          /* Number 1  */
        texture[i++] = textureloader.getTexture("images/Hintergrund2.jpg");       /* Number 2  */
        texture[i++] = textureloader.getTexture("images/Hintergrund3.jpg");       /* Number 3  */
        texture[i++] = textureloader.getTexture("images/Hintergrund4.jpg");      /* Number 4  */
        texture[i++] = textureloader.getTexture("images/Hintergrund5.jpg");        /* Number 5  */
        texture[i++] = textureloader.getTexture("images/Hintergrund6.jpg");        /* Number 6  */
        texture[i++] = textureloader.getTexture("images/Hintergrund7.jpg");        /* Number 7  */
        texture[i++] = textureloader.getTexture("images/Hintergrund8.jpg");      /* Number 8  */
        texture[i++] = textureloader.getTexture("images/Hintergrund9.jpg");          /* Number 9  */
        texture[i++] = textureloader.getTexture("images/model3.jpg");        /* Number 10 */
        texture[i++] = textureloader.getTexture("images/model2.jpg");        /* Number 11 */
        texture[i++] = textureloader.getTexture("images/Hintergrund1.jpg");          /* Number 12 */
        texture[i++] = textureloader.getTexture("images/bricks.jpg");      /* Number 13 */
        texture[i++] = textureloader.getTexture("images/floor.jpg");   /* Number 14 */

        
        } catch (Exception ee) {
            System.out.println("\nimage not found!");
            System.exit(1);        
        }
// ########## build scene

// ###############  Kuppelgebaeude ######################        
        int aussenKuppel = JoglWrapper.starterTexture(0);
        JoglWrapper.material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
        gl.glPolygonMode(GL.GL_BACK, GL.GL_LINE);
        // Raising the 3000 × 700 × 3000 box by 350 puts its floor at y 0; back faces draw as
        // outlines.
        JoglWrapper.translate(0,350,0);
        JoglPrimitives.quaderInnen(3000,700,3000,JoglWrapper.texture[3],1000,1000);
        JoglWrapper.finisherTexture();

        int m = nodes.addNode(gl,aussenKuppel);   
        
// ###############  markers at the light positions  ######################        
        int kugel = JoglWrapper.starter();
        JoglWrapper.material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
        JoglWrapper.quader(5f,5f,5f);
        JoglWrapper.finisher();
        float []values = new float[4];
        // GL_POSITION yields four floats, hence the four-element array. Each 5-unit cube is
        // lowered by half its size, and the white, red, green and blue cubes mark lights 0 to 3 in
        // turn.
        gl.glGetLightfv(GL.GL_LIGHT0,GL.GL_POSITION,values);
          m = nodes.addNode(gl,kugel,values[0],values[1]-2.5f,values[2]);
        kugel = JoglWrapper.starter();
        JoglWrapper.material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
        JoglWrapper.quader(5.0,5.0,5.0);
        JoglWrapper.finisher();
        gl.glGetLightfv(GL.GL_LIGHT1,GL.GL_POSITION,values);
          m = nodes.addNode(gl,kugel,values[0],values[1]-2.5f,values[2]);
        kugel = JoglWrapper.starter();
        JoglWrapper.material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
        JoglWrapper.quader(5f,5f,5f);
        JoglWrapper.finisher();
        gl.glGetLightfv(GL.GL_LIGHT2,GL.GL_POSITION,values);
          m = nodes.addNode(gl,kugel,values[0],values[1]-2.5f,values[2]);
        kugel = JoglWrapper.starter();
        JoglWrapper.material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
        JoglWrapper.quader(5f,5f,5f);
        JoglWrapper.finisher();
        gl.glGetLightfv(GL.GL_LIGHT3,GL.GL_POSITION,values);
          m = nodes.addNode(gl,kugel,values[0],values[1]-2.5f,values[2]);

// ###############  animationsteil  ######################        
        JoglNode  zeigerCube = null ;
        JoglMesh mesh = new JoglMesh();
        mesh.make();

        ObjectCoordinates myPlayer = new ObjectCoordinates();
        // The mesh is animated through anim, tied to the player with a fresh ObjectCoordinates,
        // and textured from slot 10.
        AnimateJoglMesh animateMesh = new AnimateJoglMesh(gl,mesh,anim);
        
        m = nodes.addNode(gl, animateMesh);
        nodes.last().setPlayer(player, myPlayer);
        nodes.last().setTexture(texture[10]);
        nodes.last().setColor(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
      
// ###############  palmpflanzen  ######################        
        makeWedel(gl);
        // Both list builders must run before the palme calls below.
        makeStamm(gl);
        Random rand = new Random();
        // Cells are 100 wide: x takes 28 values from -1400 to 1300 and y takes 6 from -1400 to
        // -900. Every y is below -400, so each cell passes the test and 168 palms are placed, each
        // shifted up to 100 inside its cell.
        for (int x = -1400; x < 1400; x += 100)
            for (int y = -1400; y < -800; y += 100)
                if (x < -400 || x > 400 || y < -400 || y > 400)
                    palme(gl, x + rand.nextFloat() * 100, y + rand.nextFloat() * 100, rand);

// ###############  glashausgestell ######################
        int stange = JoglWrapper.starterTexture(3);
        JoglWrapper.material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
        JoglWrapper.quader(1f,1f,1f);
        JoglWrapper.finisherTexture();

// ###############  berge  ######################        
        int berg = JoglWrapper.starterTexture(4);
        JoglWrapper.material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
        JoglPrimitives.truncatedCone2(50,300,100,100,40,20,   0f,0,4f,   00,2,texture[8],texture[8]);
        JoglWrapper.finisherTexture();
        // Mountain node at (0,0,-250); collision and cone height are set for this node right after
        // it is added.
        m = nodes.addNode(gl,berg,0,0,-250);
        nodes.setCollisionMultiple(0, 0, 600, 200,20);
        nodes.setConeHeight(50,100,30);
        
// ###############  ballspiel  ######################        

        kugel = JoglWrapper.starter();
        
        values[0] = 0.4f; values[1]  = 0.4f; values[2] = 0.4f; values[3] = 0;
        // The 0.4 grey emission makes the boxes glow regardless of lighting. It is reset to zero
        // before finisher because material state persists in GL, so lists recorded later would
        // otherwise inherit it.
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_EMISSION,values);
        JoglWrapper.material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
        // Five 20 × 60 × 5 boxes with different last arguments and colours are layered into one
        // list.
        JoglPrimitives.quader(20,60,5,1);
        
        JoglPrimitives.quader(20,60,5,32);
        
        JoglWrapper.material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
        JoglPrimitives.quader(20,60,5,4);

        JoglWrapper.material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
        JoglPrimitives.quader(20,60,5,2);
        JoglPrimitives.quader(20,60,5,8);

        values[0] = 0; values[1]  = 0; values[2] = 0; values[3] = 0;
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_EMISSION,values);
        
        JoglWrapper.finisher();
        // Eleven copies at x 1000, 800, … down to -1000, at y 30 and z 200. Each gets a 20 by 5
        // collision and a height of 60, matching the box size.
        for (int i=1000; i>=-1000; i -= 200) {
          m = nodes.addNode(gl,kugel,i,30,200);
          nodes.setCollision(20,5);
          nodes.setHeight(60);
        }


// ###############  Häusergruppe  um langer platz ######################        

        float x=900,z=900;

        wall(nodes,x,0,z-105, 410,30,10, 20,20);
        wall(nodes,x,0,z+105, 410,30,10, 20,20);
        wall(nodes,x,110,z-105, 410,30,10, 20,20);
        wall(nodes,x,110,z+105, 410,30,10, 20,20);
        wall(nodes,x-175,30,z+105, 60,70,10, 20,20);
        wall(nodes,x+125,30,z+105, 160,70,10, 20,20);
        wall(nodes,x-40,30,z+105, 60,70,10, 20,20);
        wall(nodes,x-175,30,z-105, 60,70,10, 20,20);
        wall(nodes,x+125,30,z-105, 160,70,10, 20,20);
        wall(nodes,x-40,30,z-105, 60,70,10, 20,20);

        wall(nodes,x+200,0,z, 10,30,200, 20,20);
        wall(nodes,x+70,0,z+20, 10,100,160, 20,20);
        wall(nodes,x+200,110,z, 10,30,200, 20,20);
        
        wall(nodes,x+200,30,z+70, 10,70,60, 20,20);
        wall(nodes,x+200,30,z-70, 10,70,60, 20,20);

// Rückseite
        wall(nodes,x-200,0,z+50, 10,100,100, 20,20);
        wall(nodes,x-200,0,z-80, 10,100,40, 20,20);
        wall(nodes,x-200,110,z+50, 10,30,100, 20,20);
        wall(nodes,x-200,110,z-80, 10,30,40, 20,20);
// mithaus
        wall(nodes,x,100,z, 410,10,220, 20,20, 12,4);
        wall(nodes,x-235,100,z-30, 60,10,60, 20,20, 12,4);

        // stairs
            for (int i=11;i <= 44; i+=11)
            wall(nodes,x-235,100-i,z-10+i*1.5f, 60,11,20, 20,20, 12,4);

        // A 120 × 50 landing at y 44 joins the flights. The second flight rises at y 0, 11, 22 and
        // 33 with the same z offsets; i stops at 33 since 44 exceeds 40.
        wall(nodes,x-265,44,z+85, 120,11,50, 20,20, 12,4);    
        for (int i=0;i <= 40; i+=11)
            wall(nodes,x-295,i,z+6.5f+i*1.5f, 60,11,20, 20,20, 12,4);

        // Glass house on the same centre as the wall group: 700 wide, 800 long, ridge 340, sides
        // 100, overhangs 20 and 100, spacing 60 and 80, glass alpha 0.25.
        makeGlasHaus(gl, stange,  900, 900,  700, 20,  800, 100,  60, 80,  340, 100, 0.25f);
            

        soundMidi sm = new soundMidi("images/sounds/FOLLIACK.MID");
        // The sequence is stored in Start.soundmidi and loops.
        Start.soundmidi = sm;
        sm.setRepeat(true);
        sm.start();
         
        
        // Fertig
        levelIsInitialized = true;

        int listNumber = gl.glGenLists(1);
        // resetList runs only after every node has been added.
        nodes.resetList();
      
        return listNumber;
   }
    
        
    /**
     * Builds the frame, invisible collision nodes and glass panes of a gable-roofed house centred
     * at (x,z), with its length along x and width along z. Integer halves round down for odd
     * sizes.
     */
    static void makeGlasHaus(GL gl, int stange, int x, int z,
                            int breite, int uberBreite,     int laenge, int ueberLaenge,
                            int diffBreite, int diffLaenge,  int hoehe, int seitenHoehe,
                            float alphaWert) {
        
        int laenge2 = laenge/2, breite2 = breite/2;
        int breiteS = breite/4+uberBreite/2;
        int seitenHoehe2 = seitenHoehe/2, hoehe2 = hoehe/2;
        
        
        // Pitch from half width over roof rise, measured from vertical: for the initLevel call,
        // atan2(350, 240) ≈ 55.6 degrees. Moving i units from the ridge in z therefore lowers the
        // roof by i / tan.
        float winkel = (float)Math.toDegrees(Math.atan2(breite2,(hoehe - seitenHoehe)));
        float diff = uberBreite*JoglPrimitives.COS(winkel)/2 + 1;
        
        // Height at the middle of a roof side including the overhang. Integer division gives 370/2
        // = 185, and 185 / tan ≈ 126.9, so diff ≈ 213.1 for the initLevel call.
        diff = hoehe - (breite2 + uberBreite)/2 / JoglPrimitives.TAN(winkel);

         
        // Slope length from ridge to overhang end, 370 / sin 55.6° ≈ 448.7; both rafters and
        // diagonal glass use it.
        float dachStreibenLaenge = (breite2 + uberBreite) / JoglPrimitives.SIN(winkel);
        
        // Each step along the length adds a side post and a rafter on both sides; rafters sit at z
        // ±185, the middle of each roof side. From -400 to 400 in steps of 80 gives 11 positions.
        for (int i=-laenge2; i<=laenge2; i += diffLaenge) {
            nodes.addNode(gl,stange, i+x,seitenHoehe2,breite2+z,        2,seitenHoehe,2);
            nodes.addNode(gl,stange, i+x,diff,breiteS+z,        2,dachStreibenLaenge,2,-winkel,1,0,0);
            nodes.addNode(gl,stange, i+x,seitenHoehe2,-breite2+z,        2,seitenHoehe,2);
            nodes.addNode(gl,stange, i+x,diff,-breiteS+z,        2,dachStreibenLaenge,2,winkel,1,0,0);
        }
        
        // Nodes without a list only collide. The long sides sit at z ±breite2, and the east end
        // spans the full width. The west end has two pieces, whose arguments for the initLevel
        // call are (0,-175,2,350) and (0,195,2,310).
        nodes.addNode(gl,null,x,0,breite2+z);
        nodes.setCollision(laenge,2);
        nodes.setHeight(seitenHoehe);
        nodes.addNode(gl,null,x,0,-breite2+z);
        nodes.setCollision(laenge,2);
        nodes.setHeight(seitenHoehe);
        nodes.addNode(gl,null,laenge2+x,0,0+z);
        nodes.setCollision(2,breite);
        nodes.setHeight(seitenHoehe);
        nodes.addNode(gl,null,-laenge2+x,0,0+z);
        nodes.setCollision(0,-breite2/2,2,breite2);
        nodes.setHeight(seitenHoehe);
        nodes.addNode(gl,null,-laenge2+x,0,0+z);
        nodes.setCollision(0,breite2/2 + 20,2,breite2-40);
        nodes.setHeight(seitenHoehe);

        // Purlins and gable posts at each width step, i = 0, 60, … 300 here. h drops from the
        // ridge by i / tan, so i 300 gives about 134.3. The i != 0 tests avoid doubling the ridge
        // purlin and the centre posts; i never reaches 350 here, so every step adds posts.
        for (int i=0;i<=breite2;i+=diffBreite) {
          float h = hoehe - i / JoglPrimitives.TAN(winkel);
          nodes.addNode(gl,stange, 0+x,h+0.1f,z-i,        laenge+2*(ueberLaenge), 2,2,   winkel,1,0,0);
          
          if (i!=0) nodes.addNode(gl,stange,  0+x,h+0.1f,z+i,    laenge+2*(ueberLaenge),2,2, -winkel,1,0,0); 

          
          if (i!=breite2) {
            nodes.addNode(gl,stange, -laenge2+x,h/2,i+z,        2,h,2);
            if (i!=0) {
              nodes.addNode(gl,stange, -laenge2+x,h/2,-i+z,        2,h,2);
              nodes.addNode(gl,stange, laenge2+x,h/2,i+z,        2,h,2);
            }
            nodes.addNode(gl,stange, laenge2+x,h/2,-i+z,        2,h,2);
          }
        }
        // Height at the overhang end, 340 − 370 / tan ≈ 86.3. The two roof collision nodes slope
        // between this and the ridge, mirrored per side, with heights one unit above and depths
        // one unit below the roof line.
        float hoeheDach = hoehe - (breite2 + uberBreite)/ JoglPrimitives.TAN(winkel);
          nodes.addNode(gl,null,0+x,0,(breite2 + uberBreite)/2+z);
          nodes.setCollision(laenge+2*ueberLaenge,breite2 + uberBreite);
          nodes.setHeight(hoeheDach+1,hoeheDach+1,hoehe+1);
          nodes.setDepth(hoeheDach-1,hoeheDach-1,hoehe-1);
          nodes.addNode(gl,null,0+x,0,-(breite2 + uberBreite)/2+z);
          nodes.setCollision(laenge+2*ueberLaenge,breite2 + uberBreite);
          nodes.setHeight(hoehe+1,hoehe+1,hoeheDach+1);
          nodes.setDepth(hoehe-1,hoehe-1,hoeheDach-1);

         // semi-transparent glass colour
         float []alpha =  {0.95f, 0.90f, 0.90f,alphaWert};
         
// glaswand lang   ##############################################
         int wand = JoglWrapper.starter();
         // Each glass list enables blending only while its geometry is recorded and disables it
         // before finisher, so opaque lists are recorded without blending.
         gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE,alpha) ;
         gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA) ;
         gl.glEnable(GL.GL_BLEND) ;
            JoglWrapper.quader(laenge,seitenHoehe,0.5f);
        gl.glDisable(GL.GL_BLEND) ;
         JoglWrapper.finisher();
         nodes.addNode(gl, wand,0+x,seitenHoehe2,breite2+z);
         nodes.addNode(gl, wand,0+x,seitenHoehe2,-breite2+z);
// glaswand quer   ##############################################
         wand = JoglWrapper.starter();
         gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE,alpha) ;
         gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA) ;
         gl.glEnable(GL.GL_BLEND) ;
           // Translations accumulate: the end wall box is centred at seitenHoehe2, then the gable
           // shape at seitenHoehe2 + hoehe2. That is 220 here, midway between the side top at 100
           // and the ridge at 340, turned 90° about y to span the width.
           JoglWrapper.translate(0, seitenHoehe2, 0);
           JoglWrapper.quader(0.5f,seitenHoehe,breite);

           JoglWrapper.translate(0, hoehe2, 0);
           JoglWrapper.rotate(90, 0, 1, 0);
          JoglPrimitives.roof(breite,hoehe-seitenHoehe, 1,0,1,63);
        gl.glDisable(GL.GL_BLEND) ;
         JoglWrapper.finisher();
         nodes.addNode(gl, wand,laenge2+x,0,0+z);
         nodes.addNode(gl, wand,-laenge2+x,0,0+z);
         
// glaswand diag   ##############################################
         wand = JoglWrapper.starter();
         gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE,alpha) ;
         gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA) ;
         gl.glEnable(GL.GL_BLEND) ;
            JoglWrapper.quader(laenge+2*ueberLaenge,dachStreibenLaenge,0.5f);
        gl.glDisable(GL.GL_BLEND) ;
         JoglWrapper.finisher();
         // Roof glass uses the same centres and angles as the rafters.
         nodes.addNode(gl, wand,x,diff,(breite2 + uberBreite)/2+z,-winkel,1,0,0);
         nodes.addNode(gl, wand,x,diff,-(breite2 + uberBreite)/2+z,winkel,1,0,0);
         
    }
    
    /**
     * Trunk outline as relative height and width profiles; palme scales the list by 20, hoehe and
     * 20.
     */
    static int makeStamm(GL gl) {
        int st = JoglWrapper.starterTexture(4);
        JoglWrapper.material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
        float [] stammH = {0,0.1f,0.9f,0.91f,1};
        float [] stammB = {0.3f,0.27f,0.23f,0.28f,0.23f};
        JoglPrimitives.column(stammH,stammB,stammB,10);
        JoglWrapper.finisherTexture();
        stamm = st;
    return st;
    }

    /**
     * Frond in green at alpha 0.9 with blending, tipped 105° about x; its width is zero at both
     * ends, so it tapers.
     */
    static int makeWedel(GL gl) {
        int bw = JoglWrapper.starterTexture(4);
        float []alpha =  {0.30f, 0.99f, 0.30f,0.90f};
            gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE,alpha) ;
             gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA) ;
             gl.glEnable(GL.GL_BLEND) ;
        JoglWrapper.rotate(105,1,0,0);
        float [] blattH = {0,0.01f,0.03f,0.95f,1};
        float [] blattB = {0,0.01f,0.09f,0.2f,0};
        float [] blattB2 = {0,0.001f,0.009f,0.02f,0};
        JoglPrimitives.column(blattH,blattB,blattB2,10);
        gl.glDisable(GL.GL_BLEND) ;
        JoglWrapper.finisherTexture();
        blattWedel = bw;
        return bw;
    }
    
    /**
     * Trunk height is 100 to 200 and crown width 80 to 120. Ten fronds sit at the trunk top at 36°
     * steps from 0 to 324, each turned up to 10° further and sized between breite and breite+10
     * per axis.
     */
    static void palme(GL gl, float x, float y, Random rand) {
        float breite = 80 + rand.nextFloat() * 40, hoehe = 100 + rand.nextFloat() * 100;
        nodes.addNode(gl,stamm,x,0,y, 20,hoehe, 20);
        nodes.setCollisionMultiple(0,0, 10,10);
        for (int i = 0; i < 360; i += 36)
           nodes.addNode(gl,blattWedel,x,hoehe,y,
                         breite+rand.nextFloat() * 10,
                         breite+rand.nextFloat() * 10,
                         breite+rand.nextFloat() * 10,
                         i+rand.nextFloat() * 10,0,1,0);
    }

}
