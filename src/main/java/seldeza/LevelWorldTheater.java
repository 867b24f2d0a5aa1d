/*
 * Builds one level, a large scene of textured buildings, moving figures, a train, a lift, a
 * balloon, a spinning solar system and a gear clock, and then drives it frame by frame. initLevel
 * must run first: it fills the shared static state (nodes, player, paths, lightingModelList and
 * the attachedValue objects). It then places every object, each followed by the collision shapes
 * that belong to it. displayLevel is called each frame afterwards. It advances paths and actions,
 * writes the frame's angle into the shared animated values that many nodes were bound to during
 * setup, runs the player's collision checks, and draws all nodes through the lighting list.
 * dimming is a separate helper that fades an RGBA array down and back up over a fixed cycle of
 * calls.
 */
package seldeza;

import java.util.Random;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

public class LevelWorldTheater extends JoglWrapper{
	GL gl;
	public static Player player;
	static JoglNodeContainer nodes;
	/**
	 * Single shared angle source: initLevel passes this same object, with a per-node factor, to
	 * nearly every spinning node, and displayLevel overwrites it once per frame.
	 */
	static attachedValue rotate = new attachedValue(0f);
	/**
	 * The train's translation starts at x = -1500, the western end of the 3000-long rails placed
	 * at x from -1500 to 1500; pendel drives the swinging board and is recomputed from the angle
	 * every frame.
	 */
	static attachedValue3 moveTrain = new attachedValue3(-1500f, 0f, 0f),pendel = new attachedValue3(0f, 0f, 0f);
	static attachedValue anim = new attachedValue(0f);
	/**
	 * Call counter shared by every caller of dimming; it cycles through 0..1199, so the fade phase
	 * is global rather than per array.
	 */
	static long dimCount = 0;	
	/**
	 * RGBA colour that starts at full white; dimming only ever changes the first three entries, so
	 * alpha stays 1.
	 */
	static float[] DimmingLight = {1.0f,1.0f,1.0f,1.0f};
	/**
	 * Lift1 is reassigned during initLevel: it first holds the vertical lift path and later the
	 * balloon path, so the earlier path can be reached only through the paths chain and the node
	 * it was bound to.
	 */
	static Path Lift1,Weg0,Weg1,Weg2,Weg3,Weg4,Weg5,Weg6;
	static OpenCloseDoor door1;
	long lastTime = 0;
	/**
	 * Kept static across levels so the next initLevel call can delete the previous lighting list
	 * before generating a new one.
	 */
	static int lightingModelList;
	long startTime;
	private int lastKey = -1;
	private float fogDensity = 0.0004f;
	boolean fogIsOn = false;
	/**
	 * Set to true only as the last step of initLevel, after every node, path and collision shape
	 * exists.
	 */
	static boolean levelIsInitialized = false;
	float one = -1000f;
	float two = 1000f;
	float three = 1000f;
	/**
	 * Filled from one, two and three when an instance is created; initLevel declares its own local
	 * array of the same name, which shadows this field there.
	 */
	float[] light_position3 = {one,two,three};
	boolean lights[] = new boolean[8];
	int lightsNLast = -1;
	static TextureLoader textureloader;	
	int displayCounter=0;

	/**
	 * Fades the given RGB in place for 600 calls, then brightens it for the next 600. Dimming
	 * clamps each channel from below: red and blue lose 0.002 per call down to 0.2, and green
	 * loses 0.0052 down to 0.1. Starting at 1.0, green reaches its floor after 174 calls
	 * ((1.0-0.1)/0.0052 ≈ 173.1), while red needs 400 calls ((1.0-0.2)/0.002). The brightening
	 * half adds the same steps, capped at 1.0. The array must hold at least three floats; any
	 * fourth entry is left alone.
	 */
	public static void dimming(float[] mine){
		if (dimCount<600){
			mine[0] = Math.max(mine[0] - 0.002f, 0.2f);
			mine[1] = Math.max(mine[1] - 0.0052f, 0.1f);
			mine[2] = Math.max(mine[2] - 0.002f, 0.2f);
		} else {
			mine[0] = Math.min(mine[0] + 0.002f, 1.0f);
			mine[1] = Math.min(mine[1] + 0.0052f, 1.0f);
			mine[2] = Math.min(mine[2] + 0.002f, 1.0f);
		}
		// Wraps the counter at 1200, so call number 1200 starts a new dimming half; the count is
		// static, so interleaving calls on several arrays shares one phase.
		dimCount = (dimCount+1) % 1200;
	}


	/**
	 * Per-frame update and draw. Paths and actions advance first, so moving nodes and their
	 * collision shapes already sit at this frame's positions when the player is tested against
	 * them. Then the shared animated values are rewritten from angle, the player's collision pass
	 * runs, and everything is drawn using the lighting list compiled in initLevel. It needs
	 * initLevel to have run: player and nodes are null before that.
	 */
	static public void displayLevel(float deltaTime,float angle){
		executePaths(deltaTime);
		executeActions(deltaTime);

		// Writes the raw angle; each node bound to rotate was given its own factor during setup,
		// so this one value drives every spinning part.
		rotate.set(angle);
		float help = anim.get()+0.04f;
		if (help>1) help -= 1;
		anim.set(deltaTime);
		// Maps the angle straight onto the train's x position: angle 0 puts it at x = -1500 and
		// angle 1500 at x = 0, so the train moves one unit along the rails per degree.
		moveTrain.set(angle-1500f, 0f, 0f);
		// Folds the angle into 0..180 so the board swings back and forth. For example, 270 % 360 =
		// 270, which folds to 90 and gives x = 90/3 + 10 = 40. The x range is 10 (at 0°) to 70 (at
		// 180°). A negative angle keeps a negative Java remainder, so -90 gives x = -20.
		help = angle % 360f;
		if (help>180f) help= 360f-help;
		pendel.set(help/3f+10f, 0f, 0f);

		// Resets the player's bound and bumps its execution counter before the collision passes
		// that follow use them.
		player.setBound(20f);
		player.executionNumber++;

		// Static shapes are tested first, then the moving-object list, and both happen before
		// drawing, so the frame shows the player's corrected position.
		nodes.checkBBB(player);
		nodes.checkMovingObjectList(player);			
		nodes.draw(lightingModelList);
	}	

	/**
	 * Builds the whole level on the given drawable and returns a newly generated list name. The
	 * order of the setup steps matters. The node container is reset, the lighting list compiled
	 * and the textures loaded first. Each object after that is recorded with
	 * starter/starterTexture … finisher/finisherTexture, added as a node, and then given collision
	 * shapes through calls such as nodes.setCollision and nodes.lastCollObject, which act on the
	 * node or shape added just before. Any texture that fails to load ends the process.
	 */
	public static int initLevel(GLDrawable drawable){
		float[] specular111 = { 1.0f, 1.0f, 1.0f, 1.0f };	
		float[] specular = { 0.0f, 1.0f, 1.0f, 1.0f };	
		float[] specular2 = { 1.0f, 0.0f, 1.0f, 1.0f };
		float[] specular3 = { 0.0f, 1.0f, 0.0f, 1.0f };	
		float[] ambientLight = { 0.2f, 0.2f, 0.2f, 1.0f };
		float[] diffuseLight = { 0.0f, 1.0f, 1.0f, 1.0f };
		float[] mat_specular = { 1.0f, 1.0f, 1.0f, 1.0f };
		float[] mat_shininess = {180.0f };
		float[] light_position0 = { 100.0f, 10.0f, 50.0f, 1.0f};
		float[] light_position1 = { 0.0f, 200.0f, -100.0f, 1.0f};
		float[] light_position2 = { -100.0f, 100.0f, 300.0f, 1.0f};
		float[] light_position3 = { 60.0f, 340.0f, -30.0f, 1.0f};
		int m;

		GL gl  = drawable.getGL();
		// JoglPrimitives draws through this static handle, so it must be set before any primitive
		// call below.
		JoglPrimitives.gl = gl;
		// The container is created on the first level and cleared on later ones, so nodes from a
		// previous level never survive into this one.
		if (nodes==null) {
			nodes = new JoglNodeContainer(gl);
		} else { // reuse the container of the previous level:
			nodes.clearAll();
		}
		// Sets the static collision area to the square from -1500 to 1500 on both axes, matching
		// the 3000-wide room, rails and sleeper loop below, with 50 and 50 as its two counts.
		nodes.bbb(-1500,-1500f,1500f,1500f, 50, 50);
		nodes.BSPTree=null; // sollte vom GarbageCollector entsorgt werden
		nodes.movingObjectList=null; // sollte vom GarbageCollector entsorgt werden
		// Paths and actions are chains that each setFirst call prepends to, so they must start as
		// null here or the new level would keep animating the old level's paths.
		JoglWrapper.actions = null;
		JoglWrapper.paths = null;

		System.out.println("Start Level: jogl World Theatre");
		// Frees the previous level's lighting list; on the very first call the name is still 0,
		// which OpenGL ignores because no list has that name.
		gl.glDeleteLists (lightingModelList,1);

		lightingModelList = gl.glGenLists (1);
		// COMPILE_AND_EXECUTE applies the lighting setup now and also records it, so displayLevel
		// can replay it each frame through nodes.draw(lightingModelList).
		gl.glNewList(lightingModelList,GL.GL_COMPILE_AND_EXECUTE);
			// Lights 0 and 1 are set up through the wrapper helpers; lights 2 and 3 below are set
			// through raw glLightfv calls using the local arrays.
			setLightModel(0.2f,true,true);
			setLightMaterial(0,0.2f,0.2f,0.2f,0f,1f,1f,0f,1f,1f);
			setPoint(0,0f,90f,-200f,1f,0f,0f);
			
			setLightMaterial(1,0.2f,0.2f,0.2f,1f,1f,1f,1f,1f,1f);
			setPoint(1,-100,200,-300,1,0,0);
		
										// / * Configure diffuse light. * /
			gl.glLightfv(GL.GL_LIGHT2, GL.GL_DIFFUSE, diffuseLight);
										// / * Configure specular light. * /
			gl.glLightfv(GL.GL_LIGHT2, GL.GL_SPECULAR, specular2);
										// / * Configure ambient lighting. * /
			gl.glLightfv(GL.GL_LIGHT2, GL.GL_AMBIENT, ambientLight);
										// / * Configure light source position. * /
			gl.glLightfv(GL.GL_LIGHT2, GL.GL_POSITION, light_position2);
 
										// / * Configure diffuse light. * /
			gl.glLightfv(GL.GL_LIGHT3, GL.GL_DIFFUSE, diffuseLight);
										// / * Configure specular light. * /
			gl.glLightfv(GL.GL_LIGHT3, GL.GL_SPECULAR, specular111);
										// / * Configure ambient lighting. * /
			gl.glLightfv(GL.GL_LIGHT3, GL.GL_AMBIENT, ambientLight);
										// / * Configure light source position. * /
			gl.glLightfv(GL.GL_LIGHT3, GL.GL_POSITION, light_position3);
			// Lighting is enabled inside the list, so each replay turns it back on even if other
			// drawing code disabled it.
			gl.glEnable (GL.GL_LIGHTING);
		gl.glEndList();

		gl.glDepthFunc (GL.GL_LEQUAL); /* Take the pixel that's closer to the viewpoint or equally close */
		gl.glEnable (GL.GL_DEPTH_TEST );
		// Back faces are culled from here on, so closed shapes rely on their face winding; the
		// room is drawn with quaderInnen, which is used where the inside of a box must be seen.
		gl.glEnable (GL.GL_CULL_FACE);

		textureloader = new TextureLoader(gl);
		// Seventeen slots; later code refers to them by index (starterTexture(n), texture(n),
		// texture[n]), so each image's position in this list must not change.
		texture = new Texture[17];
		try {
			texture[0] = textureloader.getTexture("images/ocean4.jpg");
			texture[1] = textureloader.getTexture("images/Hintergrund1.jpg");
			texture[2] = textureloader.getTexture("images/Hintergrund2.jpg");
			texture[3] = textureloader.getTexture("images/Hintergrund3.jpg");
			texture[4] = textureloader.getTexture("images/Hintergrund4.jpg");
			texture[5] = textureloader.getTexture("images/Hintergrund5.jpg");
			texture[6] = textureloader.getTexture("images/Hintergrund6.jpg");
			texture[7] = textureloader.getTexture("images/Hintergrund7.jpg");
			texture[8] = textureloader.getTexture("images/Hintergrund8.jpg");
			texture[9] = textureloader.getTexture("images/Hintergrund9.jpg");
			texture[10] = textureloader.getTexture("images/model1.jpg");
			texture[11] = textureloader.getTexture("images/model2.jpg");
			texture[12] = textureloader.getTexture("images/model3.jpg");
			texture[13] = textureloader.getTexture("images/bricks.jpg");
			texture[14] = textureloader.getTexture("images/joglWorldTheater.jpg");
			texture[15] = textureloader.getTexture("images/Wand.jpg");
			texture[16] = textureloader.getTexture("images/Erde.jpg");
		}
		catch(Exception ee){
			// A missing image stops the whole program with status 1 instead of continuing with a
			// null slot.
			System.out.println("\nimage not found!");  
			System.exit(1); 
		}

		gl.glEnable (GL.GL_NORMALIZE);  // special optimalisation if objects are skaled

		// The player is recreated on every initLevel, so displayLevel always works on the current
		// level's player.
		player = new Player(900,0,-200,90);

		// Front-face specular colour and shininess 180 are set once, before any object list is
		// recorded.
		gl.glMaterialfv (GL.GL_FRONT, GL.GL_SPECULAR, mat_specular);
		gl.glMaterialfv(GL.GL_FRONT, GL.GL_SHININESS, mat_shininess);

		// Four small cubes in white, red, green and blue mark lights 0 to 3. Each light's stored
		// position is read back and the cube is placed 2.5 lower, half its 5-unit edge. OpenGL
		// returns these positions in eye coordinates, that is, as transformed by the modelview
		// matrix in effect when they were set.
		int train=starter();
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		quader(5,5,5);
		finisher();
		// One four-float buffer is reused for all four reads, because each query overwrites all
		// four homogeneous components.
		float[] values = new float[4];
		gl.glGetLightfv(GL.GL_LIGHT0, GL.GL_POSITION,values);
		m = nodes.addNode(gl, train, values[0], values[1]-2.5f, values[2]);

		train=starter();
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
		quader(5.0,5.0,5.0);
		finisher();
		gl.glGetLightfv(GL.GL_LIGHT1, GL.GL_POSITION,values);
		m = nodes.addNode(gl, train, values[0], values[1]-2.5f, values[2]);

		train=starter();
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
		quader(5,5,5);
		finisher();
		gl.glGetLightfv(GL.GL_LIGHT2, GL.GL_POSITION,values);
		m = nodes.addNode(gl, train, values[0], values[1]-2.5f, values[2]);

		train=starter();
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
		quader(5,5,5);
		finisher();
		gl.glGetLightfv(GL.GL_LIGHT3, GL.GL_POSITION,values);
		m = nodes.addNode(gl, train, values[0], values[1]-2.5f, values[2]);




		// Unit cube kept for later: it serves as the visible anchor node for collision-only areas
		// such as the fence and the carousel.
		int miniquaderlist = starter(); // Einheitsquader am Ursprung
		quader(1,1,1);
		finisher();

		int list = starterTexture(0);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		// Raising the 700-high room by 350, half its height, leaves its floor at y = 0 if
		// quaderInnen centres the box as the offset suggests.
		translate(0,350,0);
		JoglPrimitives.quaderInnen(3000,700,3000, texture[3], 100, 100);
		finisherTexture();
		m = nodes.addNode(gl, list);

		// Four height rings, each with six radii, for a six-sided column; the collision below uses
		// the same count of 6 and a height of 50, which matches the top ring.
		float[] hoehe = {0,10f,40f,50};
		float[][] radius = { {20, 30, 40, 50, 60,10}, {10, 20, 30, 40, 50, 60}, {60, 10, 20, 30, 40, 50}, {60, 60, 60, 60, 60, 60} };
		int qsaeule = starterTexture(2);
		JoglPrimitives.column( hoehe, radius, 0, texture[1], null);
		finisherTexture();
		m = nodes.addNode(gl, qsaeule, 500, 0, -300);
		nodes.setCollisionMultiple(0,0,120f,120f,6);
		nodes.lastCollObject.setHeight(50f);
				

		
		// The last slope argument is a bit mask. Each call sets one bit (1, 2, 4, 8, 16, 32) so
		// that each part gets its own material or texture, and elsewhere 1+2+4+8+16+32 = 63
		// selects all six parts in one call.
		int slope = starterTexture(4);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
		JoglPrimitives.slope(100,0,100,300,0,10,0,10, 1);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.yellow);
		JoglPrimitives.slope(100,0,100,300,0,10,0,10, 2);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		JoglPrimitives.slope(100,0,100,300,0,10,0,10, 8);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
		JoglPrimitives.slope(100,0,100,300,0,10,0,10, 16);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
		JoglPrimitives.slope(100,0,100,300,0,10,0,10, 32);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		texture(8);
		JoglPrimitives.slope(100,0,100,300,0,10,0,10, 4);
		finisherTexture();
		// The node is turned 245° about the y axis, and the collision box is given the same 245 so
		// the blocked area lines up with the drawn ramp.
		nodes.addNode(gl, slope, 1050, 0, -200, 245, 0,1,0);
		nodes.setCollision(100,300f,245f);

		nodes.setHeight(0,0,100f);
		
		slope = starterTexture(4);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
		JoglPrimitives.slope(100,0,100,300,0,10,0,10, 1);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.yellow);
		JoglPrimitives.slope(100,0,100,300,0,10,0,10, 2);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
		JoglPrimitives.slope(100,0,100,300,0,10,0,10, 4);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
		JoglPrimitives.slope(100,0,100,300,0,10,0,10, 8);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
		JoglPrimitives.slope(100,0,100,300,0,10,0,10, 16);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
		JoglPrimitives.slope(100,0,100,300,0,10,0,10, 32);
		finisher();
		// The second ramp repeats the pattern at 85°, again passing the node's angle to
		// setCollision; setSlide then acts on that collision object.
		nodes.addNode(gl, slope, 850, 0, -50, 85, 0,1,0);
		nodes.setCollision(100,300f,85F);

		nodes.setHeight(0,0,100f);
		nodes.lastCollObject.setSlide(40);


		// Two pedestal lists follow: podest is drawn at 100 units, while podest2 is a unit box
		// that addCube scales to each size it is given.
		int podest = starterTexture(5);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
		JoglPrimitives.quader(100,100,100,1);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.yellow);
		JoglPrimitives.quader(100,100,100,2);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
		JoglPrimitives.quader(100,100,100,4);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
		JoglPrimitives.quader(100,100,100,8+16+32);
		finisher();
		

		int podest2 = starterTexture(5);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
		JoglPrimitives.quader(1,1,1,1);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.yellow);
		JoglPrimitives.quader(1,1,1,2);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
		JoglPrimitives.quader(1,1,1,4);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
		JoglPrimitives.quader(1,1,1,8+16+32);
		finisher();

		// Stair blocks whose centre y is half their height, so each rests on the ground: 100 high
		// at y 50, 110 at 55, 120 at 60, 200 at 100 and 300 at 150. Their ninth argument equals
		// the top height, y plus half the height (50+50 = 100), and for the 10-high slab at 265 it
		// is 265+5 = 270.
		nodes.addCube(gl, podest2, 1250, 50, -200, 100f, 100f, 100f, 100, Float.MIN_VALUE);
		nodes.addCube(gl, podest2, 1350, 55, -200, 100f, 110f, 100f, 110, Float.MIN_VALUE);
		nodes.addCube(gl, podest2, 1450, 60, -200, 100f, 120f, 100f, 120, Float.MIN_VALUE);

		nodes.addCube(gl, podest2, 1475, 100, 50, 50f, 200f, 50f, 200, Float.MIN_VALUE);
		nodes.addCube(gl, podest2, 1225, 150, 50, 50f, 300f, 50f, 300, Float.MIN_VALUE);
		nodes.addCube(gl, podest2, 1225, 265, -75, 50f, 10f, 200f, 270, 200);

		// Vertical lift between y = 7 and y = 293 at x 1175, z 50; the top stop matches the 293
		// height where the balloon path starts.
		Lift1 = new Path(1175,7,50);
		Lift1.setPath(1175, 7, 50);
		Lift1.setPathInstruction(1.6777215e7f, 5);
		Lift1.setPath(1175, 293, 50);
		Lift1.setPathInstruction(1.6777215e7f, 5);
		// setFirst returns the new head of the path chain, so the result must be stored back into
		// paths; otherwise this path is dropped and never advanced.
		paths = Lift1.setFirst( 40,0,paths);
		// The 100-unit pedestal is scaled by 0.5, 0.1 and 0.5 into a 50×10×50 platform, so the
		// collision's height 5 and depth -5 are half its thickness above and below the path point.
		m = nodes.addNode(gl, podest, 0, 0, 0, 0.5f, 0.1f, 0.5f);
		nodes.last().setTranslation(Lift1);
		nodes.setCollisionMovingObject(50,50f);
		nodes.movingObjectList.setHeight(5f);
		nodes.movingObjectList.setDepth(-5f);

		float[] col={0.25f,0.2f,0.05f};
		// Gondola sub-list that the balloon list calls twice; it must be finished before the
		// balloon recording starts, because call() refers to it by id.
		int antriebsGondel = starter();
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, col);
		translate(0,25,0);
		quader(25,50,3);
		translate(0,-25,0);
		scale(40,10,10);
		JoglPrimitives.nCube(2);
		finisher();

		// The balloon basket: a 50×10×50 box plus four 100-high posts placed at the corners
		// ±26/±25 from the centre.
		int ballon = starterTexture(5);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
		JoglPrimitives.quader(50,10,50,1+2+4+8+16+32);
		texture(4);
		// push/pull save and restore the transform, so the post offsets and gondola turns do not
		// shift the parts drawn after them.
		push();
			translate(-26,45,26);
			JoglPrimitives.quader(2,100,2,1+2+4+8+16+32);
			translate(51,0,0);
			JoglPrimitives.quader(2,100,2,1+2+4+8+16+32);
			translate(0,0,-51);
			JoglPrimitives.quader(2,100,2,1+2+4+8+16+32);
			translate(-51,0,0);
			JoglPrimitives.quader(2,100,2,1+2+4+8+16+32);
		pull();
		push();
			// Texturing is switched off inside the gondola branch, which is why the envelope
			// section below turns it back on with enableTexture(14).
			disableTexture();
			translate(-50,100,-110);
			rotate(45,1,0,0);
			call(antriebsGondel);
		pull();
		push();
			disableTexture();
			translate(-50,100,110);
			rotate(-45,1,0,0);
			call(antriebsGondel);
		pull();

		// Envelope: a fin at x = -300, then a textured shape scaled to 300×100×100 and raised 185
		// above the basket.
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
		texture(2);
		push();
		translate(-300,185,0);
		quader(40,100,3);
		quader(40,3,100);
		pull();
		translate(0,185,0);
		scale(300,100,100);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		enableTexture(14);
		JoglPrimitives.nCubey(45);
		finisher();

		// Balloon route: it rises along x = 1225 near the lift's top height of 293, then drifts up
		// to y 370 across the map and back, and its heading follows at angular speed 2.
		Lift1 = new Path(1300,293,800);
		Lift1.setPath(1225, 293, 500);
		Lift1.setPath(1225, 293, 200);
			Lift1.setPathInstruction(16777213, 10);
		Lift1.setPath(1225, 293, 100);
			Lift1.setPathInstruction(16777213, 40);
			Lift1.setPathInstruction(16777215, 20);
		Lift1.setPath(1225, 333, 100);
		Lift1.setPath(1125, 333, 150);
		Lift1.setPath(1000, 345, 75);
		Lift1.setPath(300, 360, 0);
		Lift1.setPath(-1000, 370, 0);
		Lift1.setPath(-1000, 250, 1250);
		Lift1.setPath(1000, 200, 1250);
		Lift1.setWinkelSpeed(2);
		// Prepended to the same chain as the lift; both use the (40, 0, paths) form of setFirst.
		paths = Lift1.setFirst( 40,0,paths);
		m = nodes.addNode(gl, ballon, 0, 0, 0);
		nodes.last().setTranslation(Lift1);
		nodes.setCollisionMovingObject(50,50f);
		nodes.movingObjectList.setHeight(5f);
		nodes.movingObjectList.setDepth(-5f);

		int propeller= starter();
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
		JoglPrimitives.quader(1,5,60,1+2+4+8+16+32);
		JoglPrimitives.quader(1,60,5,1+2+4+8+16+32);
		finisher();
		JoglNode nodex;
		// Two propellers are attached to the balloon node at z ±110, the same offsets as the two
		// gondolas, and spin with rotate at factor 20.
		nodes.last().stick(nodex = new JoglNode(gl,propeller, -87,100,-110,0,1,0,0));
			nodex.setRotation(rotate,20);
		nodes.last().stick(nodex = new JoglNode(gl,propeller, -87,100, 110,0,1,0,0));
			nodex.setRotation(rotate,20);

		// A 70×70 floor plate at y 79 uses the same Lift1 path as the balloon, so it travels with
		// it; its depth of 78 keeps the walkable surface just under the plate.
		int q  = starterTexture(6);
			translate(0, 79, 0);
			quader(70,2,70);
		finisherTexture();
		m = nodes.addNode(gl, q, 0,0,0);
		nodes.last().setTranslation(Lift1);
		nodes.setCollisionMovingObject(50,50f);
		nodes.movingObjectList.setDepth(78f);

		// Ramp at x 1475 whose collision height 200 matches the 200 top of the podest2 pillar at
		// the same x.
		int slope2 = starterTexture(6);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
		JoglPrimitives.slope(50,200,120,175.0f,1);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.yellow);
		JoglPrimitives.slope(50,200,120,175.0f,2);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
		JoglPrimitives.slope(50,200,120,175.0f,4);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
		JoglPrimitives.slope(50,200,120,175.0f,8+16+32);
		finisherTexture();
		nodes.addNode(gl, slope2, 1475, 0, -62.5f);
		nodes.setCollision(50,175f);

		nodes.setHeight(200,200f,120f);		

		// This ramp is turned -90° inside its list, so the collision arguments are given in the
		// ramp's turned layout; setDepth takes four corner values (280, 180, 180, 280).
		int slope3 = starterTexture(7);
			rotate(-90, 0,1,0);

			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
			JoglPrimitives.slope(50,300,200, 280f,180f,200f, 0,100f,0,10, 1);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.yellow);
			JoglPrimitives.slope(50,300,200, 280f,180f,200f, 0,100f,0,10, 2);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
			JoglPrimitives.slope(50,300,200, 280f,180f,200f, 0,100f,0,10, 4);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
			JoglPrimitives.slope(50,300,200, 280f,180f,200f, 0,100f,0,10, 8);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
			JoglPrimitives.slope(50,300,200, 280f,180f,200f, 0,100f,0,10, 16);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
			JoglPrimitives.slope(50,300,200, 280f,180f,200f, 0,100f,0,10, 32);
		finisher();
		nodes.addNode(gl, slope3, 1350, 0, 50);
		nodes.setCollision(200f,50f);

		nodes.setHeight(200,300,300f);
		nodes.lastCollObject.setDepth(280f,180f,180f,280f);

		// Rocket: a 300-high body lifted 150 so it starts at the ground, a 60-high cone on top,
		// and four fins placed ±47 from the axis.
		int rakete = starter();
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
			translate(0,150,0);
			JoglPrimitives.cylinder(300,40, 10);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
			translate(0,150,0);
			kegel (60,40, 10);
			translate(-47,-250.0f,0);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
			JoglPrimitives.cylinder(100,14,10);
			translate(94,0.0f,0.0f);
			JoglPrimitives.cylinder(100,14,10);
			translate(-47,0.0f,47.0f);
			JoglPrimitives.cylinder(100,14,10);
			translate(0.0f,0.0f,-94.0f);
			JoglPrimitives.cylinder(100,14,10);
		finisherTexture();
		nodes.addNode(gl, rakete, 1350,0,-60);
		nodes.setCollision(100f,100f);


		// Grid of spinning cubes: j takes -170, -145, -120 and -95, and i takes -140 to 40 in
		// steps of 30, which gives 4 × 7 = 28 nodes. Each cell records its own list, because the
		// height 20 + j/20 changes with j (11.5 at j = -170, 15.25 at j = -95).
		for (int j=-170; j<=-80; j+=25)
			for (int i=-140; i<=60; i+=30) {
				list = starterTexture(1);
				rotate(45,0,1,0);
				material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
				JoglPrimitives.quader(20,20+j/20f,20,2+8+16);
				texture(2);
				JoglPrimitives.quader(20,20+j/20f,20,4);
				material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
				texture(3);
				JoglPrimitives.quader(20,20+j/20f,20,1+32);
				finisherTexture();
				// Each cube gets its own tilted axis (j/10, -1, i/20) and spins at factor 0.6 of
				// the shared angle.
				m = nodes.addNode(gl, list, j,10,i, 0,j/10f,-1,i/20f);
				nodes.get(m).setRotation(rotate, 0.6f);
			}

		// A node with no drawing object that only carries a 100×210 collision block of height 23
		// around the cube field.
		nodes.addNode(gl, null, -120,0,-40);
		nodes.setCollision(100,210f);
		nodes.setHeight(23.0f);
		
		// Two 3000-long rails at z offsets ±12 around the line z = 150; each gets its own 5-wide,
		// 10-high collision strip.
		list = starter();
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.gray);
			translate(0f,0f,-12f);
			JoglPrimitives.quader(3000f,6f,3f,1+2+4+8+16+32);
			translate(0f,0f,24f);
			JoglPrimitives.quader(3000f,6f,3f,1+2+4+8+16+32);
		finisher();
		m = nodes.addNode(gl, list, 0f,7f,150f);
		nodes.setCollision( 0f,-12f,3000f,5f);
		nodes.lastCollObject.setHeight(10);
		nodes.setCollision( 0f, 12f, 3000f, 5f);
		nodes.lastCollObject.setHeight(10);		

		int schwelle = starterTexture(1);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
				JoglPrimitives.quader(7,4,40,1+2+4+8+16+32);
		finisherTexture();
		// Sleepers every 30 units from -1500 up to 1470, which is 100 nodes, each with its own low
		// collision box.
		for (int i=-1500;i<1500;i+=30){
			nodes.addNode(gl, schwelle, i,2,150);
			nodes.setCollision(0,0,9,40);
			nodes.lastCollObject.setHeight(4);
		}

		int tunnel = starterTexture(4);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
			quader(200,20,120);
			translate(0.0f,-60,50);
			quader(200,100,20);
			translate(0.0f,0,-100);
			quader(200,100,20);
		finisher();
		JoglNode node2=null;
		// Tunnel portals at both rail ends (x ±1420). Each has two side walls at z ±50 and a roof
		// block with depth 90, which leaves the space below open for the train.
		m = nodes.addNode(gl, tunnel, -1420,100,150);
		nodes.setCollision( 0,-50,200,20);
		nodes.lastCollObject.setHeight(110f);
		nodes.setCollision( 0, 50,200,20);
		nodes.lastCollObject.setHeight(110f);
		nodes.setCollision( 0, 0,200,80);
		nodes.lastCollObject.setHeight(110f);
		nodes.lastCollObject.setDepth(90);

		m = nodes.addNode(gl, tunnel, 1420,100,150);
		nodes.setCollision( 0, 50,200,20);
		nodes.lastCollObject.setHeight(110f);
		nodes.setCollision( 0,-50,200,20);
		nodes.lastCollObject.setHeight(110f);
		nodes.setCollision( 0,0,200,80);
		nodes.lastCollObject.setHeight(110f);
		nodes.lastCollObject.setDepth(90);

		// Train list: locomotive parts, then three cars each shifted 130 in -x, all in one list;
		// the collision box offset of -300 with length 680 covers this train extending backwards.
		list = starterTexture(1);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.lightgray);
			translate(0,26,0);
			rotate(90,0,0,1);
			JoglPrimitives.cylinder(60,15,20);
			rotate(-90,0,0,1);
			translate(0,-5,0);
			JoglPrimitives.quader(70,20,45,1+2+4+8+16+32);
			translate(12,35,0);
			JoglPrimitives.cylinder(60,2,20);
			translate(-40,-26,0);
			JoglPrimitives.quader(20,40,40,1+2+4+8+16+32);
			translate(-90,0,0);	
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
			JoglPrimitives.quader(120,40,40,1+2+4+8+16+32);
			texture(2);
			translate(-130,0,0);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
			JoglPrimitives.quader(120,40,40,1+2+4+8+16+32);
			texture(3);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
			translate(-130,0,0);	
			JoglPrimitives.quader(120,40,40,1+2+4+8+16+32);
			texture(4);

			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.darkgrey);
			translate(-160,-12.5f,0);
			JoglPrimitives.quader(180,15,40,1+2+4+8+16+32);
			texture(5);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
			translate(0,17.5f,0);
			JoglPrimitives.quader(182,30,42,1+2+4+8+16+32);
			
		finisherTexture();
		m = nodes.addNode(gl, list, 0.0f,0.0f,150f);
		node2 = nodes.get(m);
		// Binding to moveTrain means displayLevel's angle alone sets the train's x position.
		node2.setTranslation(moveTrain);
		nodes.setCollisionMovingObject(-300f,0f,680f,40f);

		nodes.movingObjectList.setHeight(50f);
		int schwungrad = starterTexture(2);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
			rotate(90,1,0,0);
			JoglPrimitives.cylinder(6,20, 25);
			translate(0,10f,0);
			JoglPrimitives.cylinder(20,3, 25);
		finisherTexture();
		// Java evaluates the receiver node2 (the train) before the assignment in the argument, so
		// the flywheel is attached to the train and node2 then refers to the flywheel, which the
		// next line sets spinning.
		node2.stick(node2 = new JoglNode(gl, schwungrad, 0,35,-30, 0,0,0,1));
		node2.setRotation(rotate, 19);

		int sonne = starterTexture(16);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
			JoglPrimitives.nCubey(100);
		finisher();
		// The sun, scaled 20, at the centre (0, 300, 0) of the solar system, turning with rotate
		// about the -y axis.
		m = nodes.addNode(gl, sonne, 0,300,0, 20,20,20,25, 0f,-1f,0f);
		nodes.last().setRotation(rotate);

		int merkur = starter();
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
			JoglPrimitives.nCube(2);
		finisher();
		// Each planet hangs on an invisible orbit node at the sun's centre, tilted 45° about y.
		// The orbit node spins with its own factor of rotate, and the planet is attached at its
		// orbit radius.
		m = nodes.addNode(node2 = new JoglNode((JoglObject) null, 0,300,0,        45,0,1,0));
		node2.setRotation(rotate,-4.166667f);
		JoglNode planet;
		node2.stick(planet = new JoglNode(gl,merkur, 154.8f,0f,0f, 10,10,10, 0,0,1,0));
		planet.setRotation(rotate,-4.166667f);

		int venus = starter();
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
			JoglPrimitives.nCube(2);
		finisher();
		// Here nodes.last() is used in place of node2 to set the orbit and attach the planet;
		// node2 already holds the orbit node added just before.
		m = nodes.addNode(node2 = new JoglNode((JoglObject) null, 0,300,0,        45,0,1,0));
		nodes.last().setRotation(rotate,-1.6129032f);
		nodes.last().stick(planet = new JoglNode(gl,venus,  288.4f,0f,0f,  10,10,10));
		
		int erde = starterTexture(16);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
			JoglPrimitives.nCubey(100);
		finisher();

		m = nodes.addNode(node2 = new JoglNode((JoglObject) null,             0,300,0,        45,0,1,0));
		node2.setRotation(rotate,-1);
		// The earth turns on its own (factor -12) and carries a moon built from the venus list,
		// scaled to 0.4, four units out.
		node2.stick(planet = new JoglNode(gl,erde,         266+134f,0f,0f,  10,10,10,1,0,1,0));
		planet.setRotation(rotate, -12f);
		planet.stick(new JoglNode(gl,venus,  4f,0f,0f,  .4f,.4f,.4f));
		
		list = JoglWrapper.starter();
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
			JoglPrimitives.nCube(2);
		finisher();
					
		m = nodes.addNode(node2 = new JoglNode((JoglObject) null, 0,300,0,        45,0,1,0));
		node2.setRotation(rotate,-0.5319149f);
		node2.stick(planet = new JoglNode(gl,list,  609.60004f,0f,0f,  10,10,10,1,0,1,0));
		planet.setRotation(rotate, 0.5319149f);

		m = nodes.addNode(node2 = new JoglNode((JoglObject) null, 0,300,0,        45,0,1,0));
		node2.setRotation(rotate,-0.084317036f);
		// The outermost orbit reuses the sun list at scale 30 as a large planet 2081.2 units out.
		node2.stick(planet = new JoglNode(gl,sonne,  2081.2f,0f,0f,  30,30,30,1,0,1,0));
		planet.setRotation(rotate, 0.5319149f);

		list = JoglWrapper.starter();
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
			JoglPrimitives.gear(1.0f,  4.0f, 3.0f, 20, 0.7f);
		finisher();
		// Gear clock: the factors follow the tooth counts. The red 20-tooth gear turns at factor 1
		// and the green 10-tooth gear at -2, twice as fast and in the opposite sense; the start
		// offsets (-9°, -25°, -15°) are written as half-angles so neighbouring teeth line up.
		m = nodes.addNode(gl, list, -3.0f, 8.0f, -40.0f+17f, 0, 0,0, 1);
		nodes.get(m).setRotation(rotate);

		list = JoglWrapper.starter();
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
			JoglPrimitives.gear(.5f,  2.0f, 12.0f, 10, 0.7f);
		finisher();
		m = nodes.addNode(gl, list, 3.1f, 8.0f, -40.0f+17f, -18*0.5f, 0,0, 1);
		nodes.get(m).setRotation(rotate, -2f);

		list = JoglWrapper.starter();
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
			JoglPrimitives.quader(2,2,120, 1+2+4+8+16+32);
			translate(0,0,37.0f);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
			JoglPrimitives.gear(1.3f, 2.0f, 1.5f, 10, 0.7f);
			translate(0,0,-96.0f);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
			JoglPrimitives.gear(1.0f,   8.0f, 1.5f, 40, 0.7f);
			translate(0,0,32.0f);
			rotate(-12,0,0,1);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
			JoglPrimitives.gear( 1.0f, 2.0f, 1.5f, 10, 0.7f);
		finisher();

		m = nodes.addNode(gl, list, -3.1f, 14.2f, -60.0f, -50*0.5f, 0,0, 1);
		nodes.get(m).setRotation(rotate, -2f);

		list = starterTexture(4);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
			JoglPrimitives.quader(1,1, 130.0f,1+2+4+8+16+32);
			disableTexture();
			translate(0,0,-64.0f);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
			JoglPrimitives.gear(.3f, 2.0f, 1.5f, 10, 0.7f);
			translate(0,0,128);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
			JoglPrimitives.gear( 0.3f, 12.0f, 0.5f, 60, 0.7f);
		finisherTexture();

		// The brown shaft assembly spins at factor 8 and carries the collision shape for the whole
		// clock.
		m = nodes.addNode(gl, list, 4.9f, 20.2f, -55.0f, -30*0.5f, 0,0, 1);
		nodes.get(m).setRotation(rotate, 8f);
		nodes.setCollision(40f,150f);
		nodes.lastCollObject.setHeight(100);
										// / Ende dynamisches Beispiel Uhr /

		list = starterTexture(1);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.yellow);
			translate(0,10,0);
			JoglPrimitives.quader(20,20,20,1+2+4+8+16+32);
			translate(3,10,4);
			JoglPrimitives.quader(4,4,30,1+2+4+8+16+32);
		finisherTexture();
		m = nodes.addNode(gl, list, 1,0,-11);
		
		
		list = starterTexture(1);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
			translate(3,4.5f,4);
			JoglPrimitives.quader(80,9,12,1+2+4+8+16+32);
		finisherTexture();
		m = nodes.addNode(gl, list);

		int brett = starterTexture(1);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
			JoglPrimitives.quader(170,2,6, 1+2+4+8+16+32);
		finisherTexture();
		// Board driven by pendel, so it swings along x between 10 and 70 units beyond its base
		// position; its collision box is 230 long to cover that swing.
		m = nodes.addNode(gl, brett, 25,10, 8);
		nodes.get(m).setTranslation(pendel);
		nodes.setCollision(40f,0.0f,230.0f,30.0f);
		nodes.lastCollObject.setHeight(40);

		Random rand = new Random();
		int i,j;
		// Stack of 11 × 5 = 55 boards with small random offsets; the top layer sits at 2.1·10+1 =
		// 22, so the collision height set for it is 23.
		for (i=0; i<=10; i++){
			for (j=0; j<=4; j++){
				m = nodes.addNode(gl, brett, 125+rand.nextFloat(),2.1f*i+1,-38+7*j+rand.nextFloat()*.5f);
			}
		}
		// One collision box is added after the loop and is attached to the last board added; its z
		// offset of -14 places it over the stack.
		nodes.setCollision_T(0.0f,-14.0f,170.0f,30.0f);
		nodes.lastCollObject.setHeight(23.0f);
		// Second stack of 7 × 3 = 21 boards; the top layer is at 2.1·6+1 = 13.6, matching the
		// height 14.6 set below.
		for (i=0; i<=6; i++){
			for (j=0; j<=2; j++){
				m = nodes.addNode(gl, brett, -1110+rand.nextFloat(),2.1f*i+1,-204+7*j+rand.nextFloat()*.5f);
			}
		}
		nodes.setCollision(0.0f,-10.0f,170.0f,30.0f);
		nodes.lastCollObject.setHeight(14.6f);

		list = starter();
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.violett);
			translate(0,100,0);
			JoglPrimitives.quader(4,200,4,4);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
			JoglPrimitives.quader(4,200,4,1+2+8+16+32);
		finisherTexture();
	 
		// 59 fence posts from x = -600 to 560, each scaled in height by sin((620+i)/1200·π). The
		// ends are near 0.05 (at i = -600, sin(π/60)), and the centre reaches 1 (at i = -20,
		// sin(π/2)), forming an arch.
		for (i=-600; i<=560; i+=20) {
			nodes.addNode(gl, list, i,0,100f,  1,(float)Math.sin((620f+i)/(960f+240f)*Math.PI),1,0,0,-1,0);
			nodes.last().setRotation(rotate);
		}
		// The unit-cube anchor carries the fence collision: centre offset -20 and length 1160 span
		// exactly x = -600 to 560.
		nodes.addNode(gl, miniquaderlist, 0,-10f,0);
		nodes.setCollision(-20,100f,1160f,10);
		nodes.lastCollObject.setHeight(100);

		list = starterTexture(3);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
			translate(-3,60,-107f);
			JoglPrimitives.quader(20,120,20,1+2+4+8+16+32);
			translate(0,60,-2f);
			JoglPrimitives.quader(10,10,25,1+2+4+8+16+32);
			translate(0,-20,18f);
			JoglPrimitives.quader(10,10,12,1+2+4+8+16+32);
			translate(0,-35,0f);
			JoglPrimitives.quader(10,10,12,1+2+4+8+16+32);
			translate(0,-35,0f);
			JoglPrimitives.quader(10,10,12,1+2+4+8+16+32);
		finisherTexture();
		m = nodes.addNode(gl, list);
 
		// Texturing is switched off with a raw GL call partway through the recording, so the gear
		// drawn after it is untextured.
		list = starterTexture(4);
			JoglPrimitives.quader(4,4,35,1+2+4+8+16+32);
			translate(0,0,-15);
			JoglPrimitives.quader(15,180,1.0f,1+2+4+8+16+32);
			JoglPrimitives.quader(180,15,1.3f,1+2+4+8+16+32);
			translate(0,0,30);
		gl.glDisable(GL.GL_TEXTURE_2D);

			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
			JoglPrimitives.gear(1.3f,10.0f, 1.5f, 50, 1.7f);
		finisherTexture();
		m = nodes.addNode(gl, list, -3.0f,120f,-110f, 0,0,0,1);
		nodes.get(m).setRotation(rotate, -0.4f);

		list = starterTexture(4);
			rotate(90f,1,0,0);
			JoglPrimitives.quader(4,4,95f,1+2+4+8+16+32);
			disableTexture();
			translate(0,0,-46.5f);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
			JoglPrimitives.gear(1.3f,4.0f, 1.5f, 20, 1.7f);
			translate(0,0,93);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.yellow);
			JoglPrimitives.gear(1.3f,4.0f, 1.5f, 20, 1.7f);
		finisherTexture();
		m = nodes.addNode(gl, list, -3.0f,63.5f,-91f, 0, 0,1,0);
		nodes.get(m).setRotation(rotate);

/*
 *  ----------------------------------------------Tannenbaum----------------------------------
 */

		int tannenbaum = starterTexture(4);
			// Tree list: a textured fir plus a 40-high trunk, raised 20, below it.
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
			texture(3);
			JoglPrimitives.tannenbaum(120,30f,40f, 35f, 10);
			translate(0,20,0);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
			texture(1);
			JoglPrimitives.pipeOutside(40,4f, 10, 0.0f);
		finisherTexture();

		// 20 × 7 = 140 trees, each with up to 50 units of random x/z jitter and a random height
		// scale from 1 up to (but not including) 2; each gets its own 70-wide collision of height
		// 120.
		for (int iii=0; iii<20; iii++)
			for (int jjj=0; jjj<7; jjj++) {
				nodes.addNode(gl, tannenbaum, 1200-iii*120f+rand.nextFloat()*50f, 0,300f+jjj*160f+rand.nextFloat()*50f,  1,1+rand.nextFloat(),1);
				nodes.setCollisionMultiple(0,0,70f,70f);	
				nodes.lastCollObject.setHeight(120f);
			}

/*
 *  ----------------------------------------------Zylinder----------------------------------
 */

		int zylinder = starterTexture(2);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		JoglPrimitives.cylinder(80,4.0f, 10);
		finisherTexture();

		nodes.addNode(gl,zylinder,500,40,275);
		nodes.addNode(gl,zylinder,530,40,235);
		nodes.addNode(gl,zylinder,470,40,235);

		// Two tilted, scaled cylinders placed above the three upright ones.
		nodes.addNode(gl,zylinder,500,105f,180, 0.6f,.95f,.6f, 120,1,0,0);
		nodes.addNode(gl,zylinder,500,125f,195, 0.2f,.65f,0.2f, 45,1,0,0);


		zylinder = starterTexture(3);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		cylinder(80.0,40.0, 10, texture[2]);
		finisherTexture();

		nodes.addNode(gl,zylinder,500,120f,250);
		nodes.setCollision(80f,80f);
		nodes.lastCollObject.setHeight(160f);

		int silo = starterTexture(3);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		pipe(160.0,40.0, 30.0, 40,   texture[2], texture[0]);
		finisherTexture();
		nodes.addNode(gl,silo,300,80f,50f);
		// The silo's multi-part collision uses 40 segments, the same as the pipe's segment count;
		// its fifth argument 4.5 is left to that method.
		nodes.setCollisionMultiple(0,0,80f,80f,40,4.5f);
		nodes.lastCollObject.setHeight(160f);

		int hochofen = starterTexture(0);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		truncatedCone(160, 60f, 90f, 60f, 50f, 10, texture[0], texture[0]);
		finisherTexture();
		nodes.addNode(gl, hochofen,400,0f,-150f);
		// Both furnaces use 140-wide, 10-part collisions of height 160, which matches the 160 cone
		// height.
		nodes.setCollisionMultiple(0,0,140f,140f,10,18f);
		nodes.lastCollObject.setHeight(160f);

		hochofen = starterTexture(0);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		JoglPrimitives.truncatedCone(160, 60f, 90f, 60f, 50f, 10, 0, .5f,2,.5f,2, texture[0], texture[0]);
		finisherTexture();
		nodes.addNode(gl, hochofen,600,0f,-150f);
		nodes.setCollisionMultiple(0,0,140f,140f,10,18f);
		nodes.lastCollObject.setHeight(160f);

		int vulkan = starterTexture(8);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		truncatedCone(160f, 600f,190f, 30, texture[8]);
		translate(0,160f,0);
		truncatedCone(360f, 190f,50f,  40,40, 30, texture[4],texture[4]);
		finisherTexture();
		nodes.addNode(gl, vulkan, 900f,0f,-950f);
		// Each volcano gets two collision shapes: a 1200-wide cone for the slope and a 360-wide
		// shape for the crater top. The first volcano's cone height is 234.
		nodes.setCollisionMultiple(0,0,1200f,1200f,30);
		((JoglNodeContainer.CollisionMultiple) nodes.lastCollObject).setConeHeight( 234f );
		nodes.setCollisionMultiple(0,0,360f,360f,30);
		// The second volcano is scaled to 0.6 in height, so its cone height is set to 140, about
		// 234 × 0.6 = 140.4.
		nodes.addNode(gl, vulkan, 1350f,0f,-750f, 1f,0.6f,1f);
		nodes.setCollisionMultiple(0,0,1200f,1200f,30);
		((JoglNodeContainer.CollisionMultiple) nodes.lastCollObject).setConeHeight( 140 );
		nodes.setCollisionMultiple(0,0,360f,360f,30);

		int berg = starterTexture(8);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
		truncatedCone(120f, 400f,100f, 20, texture[8]);
		finisherTexture();
		nodes.addNode(gl, berg, 1300f,0f,-1250f);
		// Mountains have a cone height of 120, the height of the truncated cone; the copies scaled
		// to 0.2 in y use 24 = 120 × 0.2.
		nodes.setCollisionMultiple(0,0,800f,800f);
		((JoglNodeContainer.CollisionMultiple) nodes.lastCollObject).setConeHeight( 120f, 100f );
		nodes.addNode(gl, berg, 500f,0f,-1150f);
		nodes.setCollisionMultiple(0,0,800f,800f);
		((JoglNodeContainer.CollisionMultiple) nodes.lastCollObject).setConeHeight( 120f, 100f );
		
		nodes.addNode(gl, berg, 1200f,0f,550f, 1f,0.2f,1f);
		nodes.setCollisionMultiple(0,0,800f,800f);
		((JoglNodeContainer.CollisionMultiple) nodes.lastCollObject).setConeHeight( 24, 100f );
		nodes.addNode(gl, berg, 1100f,0f,950f, 1f,0.2f,1f);
		nodes.setCollisionMultiple(0,0,800f,800f);
		((JoglNodeContainer.CollisionMultiple) nodes.lastCollObject).setConeHeight( 24, 100f );
		nodes.addNode(gl, berg, 1200f,0f,1250f, 1f,0.2f,1f);
		nodes.setCollisionMultiple(0,0,800f,800f);
		((JoglNodeContainer.CollisionMultiple) nodes.lastCollObject).setConeHeight( 24, 100f );

		nodes.addNode(gl, berg, 400f,0f,550f, 1f,0.2f,1f);
		nodes.setCollisionMultiple(0,0,800f,800f);
		((JoglNodeContainer.CollisionMultiple) nodes.lastCollObject).setConeHeight( 24, 100f );
		nodes.addNode(gl, berg, 200f,0f,950f, 1f,0.2f,1f);
		nodes.setCollisionMultiple(0,0,800f,800f);
		((JoglNodeContainer.CollisionMultiple) nodes.lastCollObject).setConeHeight( 24, 100f );
		nodes.addNode(gl, berg, 450f,0f,1250f, 1f,0.2f,1f);
		nodes.setCollisionMultiple(0,0,800f,800f);
		((JoglNodeContainer.CollisionMultiple) nodes.lastCollObject).setConeHeight( 24, 100f );
		
		nodes.addNode(gl, berg, -400f,0f,550f, 1f,0.2f,1f);
		nodes.setCollisionMultiple(0,0,800f,800f);
		((JoglNodeContainer.CollisionMultiple) nodes.lastCollObject).setConeHeight( 24, 100f );
		nodes.addNode(gl, berg, -700f,0f,950f, 1f,0.2f,1f);
		nodes.setCollisionMultiple(0,0,800f,800f);
		((JoglNodeContainer.CollisionMultiple) nodes.lastCollObject).setConeHeight( 24, 100f );
		nodes.addNode(gl, berg, -400f,0f,1250f, 1f,0.2f,1f);
		nodes.setCollisionMultiple(0,0,800f,800f);
		((JoglNodeContainer.CollisionMultiple) nodes.lastCollObject).setConeHeight( 24, 100f );
		nodes.addNode(gl, berg, -1200f,0f,550f, 1f,0.2f,1f);
		nodes.setCollisionMultiple(0,0,800f,800f);
		((JoglNodeContainer.CollisionMultiple) nodes.lastCollObject).setConeHeight( 24, 100f );
		nodes.addNode(gl, berg, -1300f,0f,950f, 1f,0.2f,1f);
		nodes.setCollisionMultiple(0,0,800f,800f);
		((JoglNodeContainer.CollisionMultiple) nodes.lastCollObject).setConeHeight( 24, 100f );
		nodes.addNode(gl, berg, -1200f,0f,1250f, 1f,0.2f,1f);
		nodes.setCollisionMultiple(0,0,800f,800f);
		((JoglNodeContainer.CollisionMultiple) nodes.lastCollObject).setConeHeight( 24, 100f );


/*
 *  ----------------------------------------------Kirche----------------------------------
 */
		int kirchenschiff = starterTexture(8);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
		// The nave is a roof over a box lowered 80, so the node's y of 120 lifts the whole
		// building onto the ground.
		JoglPrimitives.roof(100f,80f,200f, 0,80f,1+2+4+8+16+32);
		translate(0,-80.0f, 0f);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		JoglPrimitives.quader(90f,80f,190f, 1+2+4+8+16+32);
		finisherTexture();

		int kirche = starterTexture(8);
		JoglPrimitives.pipeOutside(300f,55f, 30, 0.0f);
		translate(0,150f,0);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
		truncatedCone(80,70f,1,30);

		translate(0,92f,0);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		JoglPrimitives.quader(2,30,2, 1+2+4+8+16+32);
		translate(0,4,0);
		JoglPrimitives.quader(20,2,2, 1+2+4+8+16+32);

		finisherTexture();

		// The nave at z = -850 and the tower at z = -740 stand next to each other; the tower uses
		// a 30-part round collision matching its 30 segments.
		nodes.addNode(gl, kirchenschiff, -600f,120f,-850f);
		nodes.setCollision(90f,190f);
		nodes.addNode(gl, kirche, -600f,150f,-740f);
		nodes.setCollisionMultiple(0,0,110f,110f,30);

/*
 *  ----------------------------------------------Tuer----------------------------------
 */

		int tuer = starterTexture(1);
		// Gate list: eight horizontal bars stacked 8 apart and vertical bars rising to a peak, all
		// drawn left of the hinge by the initial -20 shift.
		float[] color={0.2f,0.2f,0.2f};
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, color);
		translate(-20,2,0);
		JoglPrimitives.quader(40,2,2, 1+2+4+8+16+32);
		translate(0,8,0);
		JoglPrimitives.quader(40,1,1, 1+2+4+8+16+32);
		translate(0,8,0);
		JoglPrimitives.quader(40,1,1, 1+2+4+8+16+32);
		translate(0,8,0);
		JoglPrimitives.quader(40,2,2, 1+2+4+8+16+32);
		translate(0,8,0);
		JoglPrimitives.quader(40,2,2, 1+2+4+8+16+32);
		translate(0,8,0);
		JoglPrimitives.quader(40,1,1, 1+2+4+8+16+32);
		translate(0,8,0);
		JoglPrimitives.quader(40,1,1, 1+2+4+8+16+32);
		translate(0,8,0);
		JoglPrimitives.quader(40,2,2, 1+2+4+8+16+32);

		translate(-19,-27,0);
		JoglPrimitives.quader(2,56,2, 1+2+4+8+16+32);

		translate(2,0,0);
		JoglPrimitives.quader(4,8,1, 1+2+4+8+16+32);
		translate(2,1,0);
			JoglPrimitives.quader(1,58,1, 1+2+4+8+16+32);
			translate(5,1,0);
			JoglPrimitives.quader(1,60,1, 1+2+4+8+16+32);
			translate(5,1,0);
			JoglPrimitives.quader(1,62,1, 1+2+4+8+16+32);
			translate(5,1,0);
			JoglPrimitives.quader(2,64,2, 1+2+4+8+16+32);
			translate(5,-1,0);
			JoglPrimitives.quader(1,62,1, 1+2+4+8+16+32);
			translate(5,-1,0);
			JoglPrimitives.quader(1,60,1, 1+2+4+8+16+32);
			translate(5,-1,0);
			JoglPrimitives.quader(1,58,1, 1+2+4+8+16+32);
			translate(4,-1,0);
			JoglPrimitives.quader(2,56,2, 1+2+4+8+16+32);

		finisherTexture();
		nodes.addNode(gl, tuer,-705.0f, 0.0f, 30.0f, 0,0,1,0);
		// A rotatable collision shape for the 40-wide gate, offset -20 from the hinge like the
		// drawing.
		nodes.setCollision_T_Round(-20.0f, 0.0f, 40f,2,80);
		nodes.lastCollObject.setHeight(69.0f);
		// The door's node rotation and its collision rotation are both bound to door1.doorAngle
		// around the same hinge point (-705, 30), so the drawn gate and the blocked area turn
		// together.
		door1 = new OpenCloseDoor(-90f,85,30);
		nodes.last().setRotation(door1.doorAngle);
		nodes.lastCollObject.setRotation(-705.0f,30f, door1.doorAngle);

		int schalter = starterTexture(5);
			translate(0,5,0);
			JoglPrimitives.quader(40,10,20,1+2+4+8+16+32);
		finisher();
		// The switch is a 40×10×20 box with a brown base colour and an orange highlight colour.
		nodes.addNode(gl, schalter, -700f, 0.0f, 70.0f);
			nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
			nodes.last().highliteColor	= JoglPrimitives.orange;
		nodes.setCollision_T( 0.0f, 0.0f, 40f,20.0f);
		nodes.lastCollObject.setHeight(10.0f);
		// Besides its blocking box, the switch gets an event area of the same footprint tied to
		// door1.
		nodes.setCollisionEvent(0.0f, 0.0f, 40f,20.0f, 0.0f, door1);
 
		int wand = starterTexture(13);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
			translate(0,40,0);
			JoglPrimitives.quader(10f,80f,200f, 0.5f,4f, 1+4+16+32);
			JoglPrimitives.quader(10f,80f,200f,  8, 4,2+8);
		finisherTexture();
		// The wall pieces are scaled 0.4 in z, which turns the 200-long wall into 80; the
		// collision lengths (196 and 200) are given separately for each placement.
		nodes.addNode(gl, wand, -700f, 0.0f, 70f, 1.0f,1.0f,0.4f);
		nodes.setCollision(10f,196f);
		nodes.lastCollObject.setHeight(80.0f);
		nodes.addNode(gl, wand, -700f, 0.0f, -50f, 1.0f,1.0f,0.4f);
		nodes.setCollision(10f,200f);
		nodes.lastCollObject.setHeight(80.0f);

		wand = starterTexture(13);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
			translate(0,40,0);
			JoglPrimitives.quader(10f,80f,200f, 0.5f,12f, 4+16);
			JoglPrimitives.quader(10f,80f,200f, 0.5f,4f, 1+32);
			JoglPrimitives.quader(10f,80f,200f,  16, 4,2+8);
		finisherTexture();
		nodes.addNode(gl, wand, -1110f, 0.0f, 10f);
		nodes.setCollision(10f,200f);
		nodes.lastCollObject.setHeight(80.0f);

		wand = starterTexture(13);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
			translate(0,40,0);
			JoglPrimitives.quader(400f,80f,10f, 32,4, 1+32);
			JoglPrimitives.quader(400f,80f,10f,  32, 0.5f,2+4+8+16);
		finisherTexture();
		// The same wall list is placed twice, at z = 105 and z = -85, closing the yard's north and
		// south sides.
		nodes.addNode(gl, wand, -905f, 0.0f, 105f);
		nodes.setCollision_T(0f,0f,400f,10f);
		nodes.lastCollObject.setHeight(80.0f);

		nodes.addNode(gl, wand, -905f, 0.0f, -85f);
		nodes.setCollision_T(0f,0f,400f,10f);
		nodes.lastCollObject.setHeight(80.0f);

		int grave = starterTexture(3);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.gray);
			translate(0,5,0);
			JoglPrimitives.quader( 20, 10, 60, 2, 2,1+2+4+8+16+32);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
			texture(1);
			translate(0,20,-20);
			JoglPrimitives.quader(4,30,4, 32, .5f, 1+2+4+8+16+32);
			translate(0,5,0);
			JoglPrimitives.quader(18,3 ,3, 32, .5f, 1+2+4+8+16+32);
		finisherTexture();
		float sizeGr=10;
		// Graves in pairs from x = -785 down to -1085 in steps of 30: 11 iterations and 22 graves.
		// The first row is turned 180° so both rows face the path between them.
		for (float x=-785; x>-1100; x-=30){
			// rn is a random height scale in [0.85, 1.15); both collision heights are multiplied
			// by it, so a grave scaled 1.1 blocks up to 11 at the slab and 44 at the cross.
			float rn = rand.nextFloat()*.3f+0.85f;
			nodes.addNode(gl, grave, x, 0f, 65f, 1.0f, rn, 1.0f, 180f,0f,1f,0f);
			nodes.setCollision(20f, 60f);
			nodes.lastCollObject.setHeight(sizeGr * rn);	
			nodes.setCollision( 0f, 20f, 20f, 6f);
			nodes.lastCollObject.setHeight( 4f*sizeGr *rn);

			rn = rand.nextFloat()*.3f+0.85f;
			nodes.addNode(gl, grave, x, 0f, -45f, 1.0f, rn, 1.0f);
			nodes.setCollision(20f, 60f);
			nodes.lastCollObject.setHeight(sizeGr * rn);
			nodes.setCollision( 0f, -20f, 20f, 6f);
			nodes.lastCollObject.setHeight( 4f*sizeGr*rn);
		}

		int haus = starterTexture(15);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
		JoglPrimitives.roof(100f,80f,200f, 0,80f,1+2+4+8+16+32);
		translate(0,-80.0f, 0f);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		JoglPrimitives.quader(90f,80f,190f,4,4, 1+2+4+8+16+32);
		finisherTexture();

		int hausLine = starterTexture(13);
		// Polygon mode and line width are recorded into this list, so they take effect whenever
		// the list is replayed; the mode is set back to fill before the list ends.
		gl.glPolygonMode (GL.GL_FRONT_AND_BACK, GL.GL_LINE); /* set polygon mode */
		gl.glLineWidth(30f);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
		JoglPrimitives.roof(100f,80f,200f, 0,80f,1+2+4+8+16+32);
		translate(0,-80.0f, 0f);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
		JoglPrimitives.quader(90f,80f,190f,4,4, 1+2+4+8+16+32);
		gl.glPolygonMode (GL.GL_FRONT, GL.GL_FILL); /* set polygon mode */
		finisherTexture();

		int hausPoint = starterTexture(13);
		// The point-mode variant records a 100-pixel point size and restores front-face fill
		// before the list ends.
		gl.glPolygonMode (GL.GL_FRONT, GL.GL_POINT); /* set polygon mode */
		gl.glPointSize (100f);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
		JoglPrimitives.roof(100f,80f,200f, 0,80f,1+2+4+8+16+32);
		translate(0,-80.0f, 0f);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
		JoglPrimitives.quader(90f,80f,190f,4,4, 1+2+4+8+16+32);
		gl.glPolygonMode (GL.GL_FRONT, GL.GL_FILL); /* set polygon mode */
		finisherTexture();		

		// Three rows of houses at z = -850, -450 and -1250; each gets a 90×190 collision matching
		// the house box and a blue highlight colour.
		nodes.addNode(gl, haus, -800f,120f,-850f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -900f,120f,-850f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -1050f,120f,-950f, 1.3f, 1.0f, 2f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -1200f,120f,-850f, 1f,1f,0.8f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -1400f,120f,-850f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;

		nodes.addNode(gl, haus, -800f,120f,-450f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -900f,120f,-450f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -1050f,120f,-450f, 1.3f, 1.0f, 1.1f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -1200f,120f,-450f, 1f,1f,0.8f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -1400f,120f,-450f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;

		nodes.addNode(gl, haus, -800f,120f,-1250f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -900f,120f,-1250f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -1050f,124f,-1250f,1.3f, 1.2f, 1.3f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -1200f,120f,-1250f, 1f,1f,0.8f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		// This house is turned 20° about y, and its collision is given the same angle so the
		// blocked area matches.
		nodes.addNode(gl, haus, -1400f,120f,-1250f, 20,0,1,0);
		nodes.setCollision(90f,190f,20f);
		nodes.last().highliteColor	= JoglPrimitives.blue;

		nodes.addNode(gl, haus, 0,120f,-850f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -100,120f,-850f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -250f,120f,-950f, 1.3f, 1.0f, 1.5f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -390f,120f,-850f, 1f,1f,0.8f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;

		nodes.addNode(gl, haus, 0,120f,-450f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -100,120f,-450f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -250f,120f,-450f, 1.3f, 1.0f, 1.1f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -400f,120f,-450f, 1f,1f,0.8f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -600f,120f,-450f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;

		nodes.addNode(gl, haus, 0,120f,-1250f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -100,120f,-1250f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, haus, -250f,124f,-1250f, 1.3f, 1.2f, 1.3f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		// The point-mode and line-mode house variants stand at the end of the -1250 row.
		nodes.addNode(gl, hausPoint, -400f,120f,-1250f, 1f,1f,0.8f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;
		nodes.addNode(gl, hausLine,-600f,120f,-1250f);
		nodes.setCollision(90f,190f);
		nodes.last().highliteColor	= JoglPrimitives.blue;

		int handyman = starter();
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
			translate(0,15,0);
			// A texture is bound inside a plain starter list, so whether it shows depends on the
			// texturing state when the list is replayed.
			texture[2].bind(gl);
			
			JoglPrimitives.quader(5,30,10, 1+2+4+8+16+32);
			translate(0,20,0);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
			JoglPrimitives.quader(7,7,7, 1+2+4+8+16+32);
			translate(0,-12,6.5f);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
			JoglPrimitives.quader(3,13,3, 1+2+4+8+16+32);
			translate(0,0,-13);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
			JoglPrimitives.quader(3,13,3, 1+2+4+8+16+32);
		finisher();


		int tri = JoglWrapper.starter();
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
		// A failing triceratops model is reported and skipped; the list is still finished and
		// added as a node, so the level loads without that model's geometry.
		try {
			Triceratops.drawObject(gl);
		} catch(Exception ee) {
			System.out.println("\nTriceratops: "+ee.getMessage());
		}
		finisher();
		m = nodes.addNode(gl, tri, 350f,160f,-500f, 20,20,20, 0f, 0f,1f,0f);
		nodes.get(m).setRotation(rotate);

		int kegel = starterTexture(1);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.orange);
			translate(0,10.0f,0);
			JoglPrimitives.cylinder(20,110.0f,33);
			material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
			translate(0,50.0f,0);
			JoglPrimitives.cylinder(100.0f,40,33);
		translate(0,50.0f,0);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		texture(0);
		JoglPrimitives.cone(30,100,33, 45,  0.5f,4, 0.5f,4,  40*2);

		finisher();
		// Carousel: the cone base spins with rotate, and four figures are attached at radius
		// 60–70, each spinning at its own factor (2, 1, -1, 0.5).
		m = nodes.addNode(gl, kegel, 350f,0f,-500f, 0,0,1,0);

		nodes.last().setRotation(rotate);
		nodes.last().stick(node2 = new JoglNode(new JoglList(gl,handyman), 60, 20,  0,  0,0,1,0));
		node2.setRotation(rotate, 2f);
			nodes.last().stick(node2 = new JoglNode(new JoglList(gl,handyman), -60, 20,  0,  0,0,1,0));
			node2.setRotation(rotate, 1f);
		nodes.last().stick(node2 = new JoglNode(new JoglList(gl,handyman),   0, 20, 60,  0,0,1,0));
		node2.setRotation(rotate, -1f);
			nodes.last().stick(node2 = new JoglNode(new JoglList(gl,handyman),   0, 20,-70,  0,0,1,0));
			node2.setRotation(rotate, .5f);


		// The unit-cube anchor at the carousel's centre carries a 220-wide round collision that
		// covers the riders' circle.
		nodes.addNode(gl, miniquaderlist, 350.0f,0,-500);
		nodes.setCollisionMultiple(0,0,220f,220f);
		
/*
 * ------------------------------------------------------Path-Programming-------------------------------------------------------
 */
		Weg0 = new Path(10,0,0);
		Weg0.setPath(0,0,0);
		Weg0.setPath(100,0,0);
		Weg0.setPathInstruction(1.6777215e7f, 3);
		Weg0.setPath(250,0,0);
		Weg0.setPath(210.0f,0,-30);
		Weg0.setPathInstruction(1.6777215e7f, 3);
		Weg0.setPath(250,0,-100);
		Weg0.setPathInstruction(1.6777215e7f, 3);
		Weg0.setPath(50,0,-180);
		Weg0.setPathInstruction(1.6777215e7f, 3);
		Weg0.setPath(250,0,-180);
		Weg0.setPath(250,0,-20);
		Weg0.setPath(0,0,-20);
		// The walking routes use the two-argument form of setFirst, and each is prepended to the
		// same paths chain, so every route is advanced by executePaths.
		paths = Weg0.setFirst( 50,paths);

		Weg1 = new Path(10,0,-500);
		Weg1.setPath(0,0,-650);
		Weg1.setPath(-720,0,-650);
		Weg1.setPath(-720,0,-1450);
		Weg1.setPath(80,0,-1450);
		Weg1.setPath(80,0,-650);
		paths = Weg1.setFirst( 50,paths);
		Weg2 = new Path(10,0,-500);
		Weg2.setPath(0,0,-350);
		Weg2.setPath(-720,0,-350);
		Weg2.setPath(-700f,0,-650);
		Weg2.setPath(-530,0,-650);
		Weg2.setPath(-500,0,-250);
		paths = Weg2.setFirst( 50,paths);

		Weg3 = new Path(100.0f,0,0);
		Weg3.setPath(40,0,-40);
			// Several instructions can follow a single point; the codes are passed as floats
			// exactly as Path expects and are not interpreted here.
			Weg3.setPathInstruction(1.6777213e7f, 30);
			Weg3.setPathInstruction(1.6777215e7f, 1);
			Weg3.setPathInstruction(1.6777214e7f, 3);
		Weg3.setPath(0,0,+20);
		Weg3.setPath(-200f,0,20);
			Weg3.setPathInstruction(1.6777215e7f, 1);
		Weg3.setPath(-800f,0,-200);
		Weg3.setPath(-1100,0,-200);
			Weg3.setPathInstruction(1.6777214e7f, 2);
			Weg3.setPathInstruction(1.6777213e7f, 60);
		Weg3.setPath(-800f,0,-200);
		Weg3.setPath(-200f,0, 20);
		Weg3.setPath(0,0, 20);
			
		paths = Weg3.setFirst( 50,paths);


		Weg4 = new Path(80, 0, -700);
		Weg4.setPathInstruction(1.6777215e7f, 5);
		Weg4.setPath(100f, 0, -200);
		Weg4.setPathInstruction(1.6777215e7f, 5);
		Weg4.setPath(170f, 0, -400);
		Weg4.setPath(80, 0, -400);
		Weg4.setPath(80, 0, -700);
		paths = Weg4.setFirst( 50,paths);

		Weg5 = new Path(500, 0, -510);
		Weg5.setPath(500, 0, -500);
		Weg5.setPath(500, 0, -600);
		Weg5.setPath(600f, 60, -700);
		Weg5.setPath(600f, 100, -900);
		Weg5.setPath(300f, 0, -1000);
		Weg5.setPath(200, 0, -400);
		Weg5.setPath(350, 0, -400);
		paths = Weg5.setFirst( 50, paths);

		Weg6 = new Path(100, 0, 200);
		Weg6.setPath(100f, 0, 1000);
		Weg6.setPath(950f, 0, 400);
		Weg6.setPath(-130f, 0, 1300f);
		Weg6.setPath(-1200f, 0, 1200f);
		Weg6.setPath(-130f, 0, 600f);
		Weg6.setPath(1500f, 0, 1400);
		paths = Weg6.setFirst( 50, paths);

		JoglMesh mesh = new JoglMesh();
		mesh.make();
		ObjectCoordinates myPlayer = new ObjectCoordinates();
		AnimateJoglMesh animateMesh;



		// All walking figures share one mesh and the anim value, so anim drives their shared
		// animation; the last constructor argument differs (1, 0 or 2) per figure.
		animateMesh = new AnimateJoglMesh(gl, mesh, anim, 1);
		m = nodes.addNode(gl, animateMesh);
		// This first figure is not bound to a path but tied to the player through myPlayer, so it
		// follows the player instead of a route.
		nodes.last().setPlayer(player, myPlayer);
		nodes.last().setTexture(texture[11]);

		animateMesh = new AnimateJoglMesh(gl, mesh, anim, 0);
		m = nodes.addNode(gl, animateMesh, 0.0f,0.0f,50.0f);
		nodes.last().setTranslation(Weg3);
		nodes.setCollisionMovingObject(70f,60f);
		nodes.last().setTexture(texture[12]);
		// A board is attached to the Weg3 walker at height 47, so it travels along that route with
		// the figure.
		nodes.last().stick(node2 = new JoglNode(gl,brett, 0.0f,47.0f,7f));
		nodes.movingObjectList.setHeight(60f);

		animateMesh = new AnimateJoglMesh(gl, mesh, anim, 0);
		m = nodes.addNode(gl, animateMesh, 0.0f,0.0f,50.0f);
		nodes.last().setTranslation(Weg2);
		nodes.setCollisionMovingObject(0,0,50f,50f);
		nodes.movingObjectList.setHeight(60f);

		animateMesh = new AnimateJoglMesh(gl, mesh, anim, 0);
		m = nodes.addNode(gl, animateMesh, 0.0f,0.0f,50.0f);
		nodes.last().setTranslation(Weg1);
		nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.yellow);
		nodes.last().setTexture(texture[10]);
		nodes.setCollisionMovingObject(50f,50f);
		nodes.movingObjectList.setHeight(60f);

		animateMesh = new AnimateJoglMesh(gl, mesh, anim, 0);
		m = nodes.addNode(gl, animateMesh, -20.0f,0.0f,50.0f, 1.4f,2.5f,1.3f);
		nodes.last().setTranslation(Weg5);
		nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.violett);
		nodes.setCollisionMovingObject(50f,50f);
		nodes.movingObjectList.setHeight(60f);

		animateMesh = new AnimateJoglMesh(gl, mesh, anim, 0);
		m = nodes.addNode(gl, animateMesh, 0.0f,0.0f,50.0f);
		nodes.last().setTranslation(Weg0);
		nodes.last().setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		nodes.last().setTexture(texture[10]);
		nodes.setCollisionMovingObject(20f,20f);
		nodes.movingObjectList.setHeight(60f);


		animateMesh = new AnimateJoglMesh(gl, mesh, anim, 0);
		m = nodes.addNode(gl, animateMesh, 0.0f,0.0f,50.0f, 2.0f,1.0f,2.0f);
		nodes.get(m).setTranslation(Weg4);
		// The node is scaled by 2 in x and z, and the figure factor is halved after the node is
		// added.
		animateMesh.figureFactor /= 2.0f;
		nodes.get(m).setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
		nodes.get(m).setTexture(texture[11]);
		nodes.setCollisionMovingObject(50f,20f);
		nodes.movingObjectList.setHeight(60f);

		animateMesh = new AnimateJoglMesh(gl, mesh, anim,2);
		m = nodes.addNode(gl, animateMesh, 0.0f,0.0f,50.0f, 2.0f,1.9f,1.4f);
		nodes.get(m).setTranslation(Weg6);
		nodes.setCollisionMovingObject(50f,50f);
		animateMesh.figureFactor /= 2.0f;
		nodes.get(m).setColor(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
		nodes.movingObjectList.setHeight(60f);

		int saeule = starterTexture(5);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
		float[] radiusx = {15f,11f,12f,10f, 9f,12f,9f,18f,16f};
		float[] hoehe1  = {0,4,8,11, 14,88,92,96,100f};
		JoglPrimitives.column(hoehe1,radiusx,radiusx,20);
		finisherTexture();

		// Columns at x = -1400, -1340 and -1280 and y = -180, -120, -60 and 0, which is 3 × 4 = 12
		// columns, each placed at z = y - 30.
		for (int x=-1400; x<=-1280; x+=60)
			for (int y=-180; y<=0; y+=60){
				m = nodes.addNode(gl, saeule, x,8,y-30);
				nodes.setCollision(30f,30f);
				
			}
		// A four-part column of radius 160 turned 45° forms a square whose side is 160·√2 ≈ 226.3,
		// which is the collision size used below.
		float sqr2 =  JoglPrimitives.sqrt(2.0);

		int sockel = starterTexture(3);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		float[] radiusx1 = {162f,164f,160f};
		float[] hoehe2  = {0,4,8f};
		rotate(45,0,1,0);
		JoglPrimitives.column(hoehe2,radiusx1,radiusx1,4,null, null);
		finisherTexture();
		m = nodes.addNode(gl, sockel, -1340,0,-120);
		nodes.setCollision(160f*sqr2,160*sqr2);
		nodes.lastCollObject.setHeight(8f);

		sockel = starterTexture(3);
		material(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		float[] radiusx2 = {160f,166f,160f};
		float[] hoehe21  = {0,4,8};
		JoglPrimitives.column(hoehe21,radiusx2,radiusx2,4);
		rotate(45,0,1,0);
			translate(0,4,0);
			JoglPrimitives.quader(160f*sqr2, 8f, 160f*sqr2, 1+2+4+8+16+32);
			translate(0,29,0);
			JoglPrimitives.roof(160f*sqr2, 50f, 160f*sqr2, 100f*sqr2, 100f*sqr2,1+2+4+8+16+32);
		finisherTexture();

		// The roof block goes on top at y = 104 and is turned 45° about y, so it sits square on
		// the plinth below.
		m = nodes.addNode(gl, sockel, -1340f, 104,-120, 45f,0f,1f,0);

		// Background music starts only after all geometry is built, and the player is stored in
		// Start so it can be reached from there.
		soundMidi sm = new soundMidi("images/sounds/swanlake.mid");
		seldeza.Start.soundmidi = sm;
		sm.start();

		// A fresh list name is generated and returned without any content recorded into it here.
		int endList = gl.glGenLists (1);
		nodes.printBSP();
		nodes.printMovers();
		// The flag is set, and the container's list state is reset, only after everything above
		// has been added.
		levelIsInitialized = true;
		nodes.resetList();
		return endList;
	}

}
