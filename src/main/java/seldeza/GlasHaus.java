/*
 * Builds and runs a glass-house level with JOGL. initLevel records display lists for lights, room,
 * light markers, an animated mesh, palms, poles, ramps, transparent walls and train cars, and
 * registers each with collision data in the shared static node container. displayLevel then runs
 * once per call: it advances paths and actions, updates the static animated values, runs the
 * player's collision checks against the nodes, and draws opaque nodes before the camera-sorted
 * transparent ones. Nearly all state is static, so initLevel must run before displayLevel, since
 * player, nodes and lightingModelList are only set there.
 */
package seldeza;

import java.util.Random;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

public class GlasHaus extends JoglWrapper {
	/**
	 * Replaced by a new Player on every initLevel call and dereferenced by displayLevel, so it
	 * stays null until a level has been initialised.
	 */
	public static Player	player;
	
	GL					gl;
	int					displayCounter	= 0;
	static float[]		DimmingLight	= new float[] { 1f, 1f, 1f, 1f };
	/**
	 * The constructor copies these three values into light_position3, giving (-1000, 1000, 1000);
	 * changing them later does not alter that array.
	 */
	float				one				= -1000;
	float				two				= 1000;
	float				three			= 1000;
	/**
	 * Static animated values written by displayLevel; anim is also the value handed to the
	 * AnimateJoglMesh built in initLevel.
	 */
	static attachedValue	rotate				= new attachedValue(0);
	static attachedValue3	moveTrain			= new attachedValue3(-1500, 0, 0);
	static attachedValue3	pendel				= new attachedValue3(0, 0, 0);
	static attachedValue	anim				= new attachedValue(0);
	/**
	 * Display list ids stored by makeWedel and makeStamm; palme reads them, so both makers must
	 * run before any palme call.
	 */
	static int			blattWedel;
	static int			stamm;
	float[]				light_position3;
	static long			dimCount		= 0;
	long				lastTime		= 0;
	boolean[]			lights;
	int					lightsNLast;

	boolean				fogIsOn;
	long				startTime;
	static TextureLoader	textureloader;
	/**
	 * Id of the display list that holds the light setup; initLevel deletes and regenerates it, and
	 * every draw call receives it.
	 */
	static int	lightingModelList;
	static boolean	levelIsInitialized = false;
	static JoglNodeContainer		nodes;
	static Path	Weg0;
	static Path	Weg1;
	static Path	Weg2;
	static Path Weg3;
	static Path Weg4;
	static Path Weg5;
	static Path Weg6;
	static OpenCloseDoor door1;
	static OpenCloseDoor door2;
	
	
	
	/**
	 * Only per-instance fields are set here; the static scene itself is built by initLevel.
	 */
	public GlasHaus() {
		light_position3 = new float[] { one, two, three };
		lights = new boolean[8];
		lightsNLast = -1;
		fogIsOn = false;
	}
	
	/**
	 * Paths and actions advance before the animated values are updated, and collision checks run
	 * before drawing. Opaque nodes are drawn first so the depth buffer is filled before the
	 * blended transparent nodes are drawn.
	 */
	public static void displayLevel(float frameTime, float phi) {
		executePaths(frameTime);
		executeActions(frameTime);
		
		rotate.set(phi);
		float waterWave = anim.get()+0.04f;
		
		if (waterWave > 1) waterWave -= 1;
		anim.set(frameTime);
		// Folds phi into 0..180, so pendel's x swings between 10 and 70 for non-negative phi.
		// Example: phi = 270 gives s = 90 and x = 90/3 + 10 = 40.
		float s = phi%360;
		if (s>180.0f) s = 360-s;
		pendel.set(s/3+10, 0, 0);
		// executionNumber is raised before the checks, so both checks below see the same per-frame
		// count.
		player.setBound(20);
		player.executionNumber += 1;
		nodes.checkBBB(player);
		nodes.checkMovingObjectList(player);
		nodes.draw(lightingModelList);

		// Transparent nodes are sorted by the camera position from Start.QuaderRenderer before
		// they are drawn.
		nodes.sortTransparent(Start.QuaderRenderer.camera_x,Start.QuaderRenderer.camera_y,Start.QuaderRenderer.camera_z);
		nodes.drawTransparent(lightingModelList);
	}
	
	/**
	 * Returns a freshly generated display list id that this method never fills, after resetting
	 * the node container's list.
	 */
	public static int initLevel(GLDrawable glDrawable) {
		GL gl = glDrawable.getGL();
		JoglPrimitives.gl = gl;
		
		// The container is created on the first call and cleared on later calls, so one instance
		// is reused across levels.
		if (nodes == null) {
			nodes = new JoglNodeContainer(gl);
		} else {
			nodes.clearAll();
		}
		
		// The player's world bounds are set before nodes.bbb, which receives them as arguments.
		player = new Player(700,0,-200,90);
		player.minXWorld = player.minZWorld = -1500.0f;
		player.maxXWorld = player.maxZWorld = 1500.0f;
		nodes.bbb(player.minXWorld, player.minZWorld, player.maxXWorld, player.maxZWorld, 50, 50);
		
		nodes.clearAll();
		// Drops actions and paths left over from an earlier call.
		actions = null;
		paths = null;

		System.out.println("Start Level: Glass House");
		
		gl.glDeleteLists(lightingModelList, 1); // Remove the previous LightingModel

		lightingModelList = gl.glGenLists(1);
		// GL_COMPILE_AND_EXECUTE applies the light setup now, which the glGetLightfv queries below
		// depend on, and also records it for replay through nodes.draw.
		gl.glNewList(lightingModelList, GL.GL_COMPILE_AND_EXECUTE);
		setLightModel(0.1f, false, false);
		gl.glEnable(GL.GL_NORMALIZE);
		setLightMaterial(0, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f,
				1.0f, 1.0f, 1.0f);
		
		// Spot light 0
		setSpot(0, -100.0f, 100.0f, -200.0f, -100.0f, -100.0f, -400.0f,
				30.0f, 0.0f, 1.0f, 0.003f, 0.000f);
		// Set the material properties for light source 1
		setLightMaterial(1, 0.0f, 0.0f, 0.0f, 0.5f, 0.5f, 0.5f,
				0.5f, 0.5f, 0.5f);

		// Point in the middle of the room
		setPoint(1, 0.00f, 100f, 00f, 1.0f, 0.0f, 0.0000001f);
		
		// Parallel Light 
		setLightMaterial(2, 0.0f, 0.0f, 0.0f, 0.4f, 0.4f, 0.4f,
				0.0f, 0.0f, 0.0f);
		setParallel(2,-100f,100f,300f);

		
		// Set the material properties for light source 3
		setLightMaterial(3, 0.4f, 0.7f, 0.4f, 0.2f, 0.5f, 0.2f,
				0.5f, 0.6f, 0.5f);
		setSpot(3, 60.0f, 340.0f, -30.0f, -100.0f, -100.0f,
				-100.0f, 60.0f, 2.0f, 1f, 0.002f, 0.000f);
		
		// The state set after glEndList is not part of the lighting list and is applied only once,
		// here.
		gl.glEndList();

		gl.glEnable(GL.GL_LIGHTING);

		// GL_LEQUAL also lets fragments at an equal depth pass the test, not just nearer ones.
		gl.glDepthFunc(GL.GL_LEQUAL);
		gl.glEnable(GL.GL_DEPTH_TEST);
		gl.glFrontFace(GL.GL_CCW);
		gl.glShadeModel(GL.GL_SMOOTH);
		gl.glEnable(GL.GL_LIGHT0);

		textureloader = new TextureLoader(gl);
		// Array order matters: index 3 textures the room, 8 the mountain and 11 the mesh. If any
		// image fails to load, the program exits with status 1.
		texture = new Texture[15];
		try {
			int i=0;
			texture[i++] = textureloader.getTexture("images/ocean4.jpg");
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
			texture[i++] = textureloader.getTexture("images/tajmahal.jpg");
			
		} catch (Exception ee) {
			System.out.println("\nimage not found!");
			System.exit(1);
		}

		int raum = starterTexture(0);
		material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		// Back faces are switched to outline mode between starterTexture and finisherTexture,
		// while the room list is being recorded.
		gl.glPolygonMode(GL.GL_BACK, GL.GL_LINE);
		translate(0,350,0);
		JoglPrimitives.quaderInnen(3000, 700, 3000,
				texture[3], 1000f, 1000f);
		finisherTexture();
		int m = nodes.addNode(gl, raum);
		
		
		int lichtPoint = starter();
		material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		quader(5,5,5);
		finisher();
		// Each marker cube is placed at its light's stored position and lowered by 2.5, half its
		// 5-unit height. The values array is reused later for the train's emission colour.
		float[] values = new float[4];
		gl.glGetLightfv(GL.GL_LIGHT0, GL.GL_POSITION, values);
		m = nodes.addNode(gl,lichtPoint,values[0],values[1]-2.5f,values[2]);
		
		lichtPoint = starter();
		material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
		quader(5.0,5.0,5.0);
		finisher();
		gl.glGetLightfv(GL.GL_LIGHT1, GL.GL_POSITION, values);
		m = nodes.addNode(gl,lichtPoint,values[0],values[1]-2.5f,values[2]);
		
		lichtPoint = starter();
		material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
		quader(5,5,5);
		finisher();
		gl.glGetLightfv(GL.GL_LIGHT2, GL.GL_POSITION, values);
		m = nodes.addNode(gl,lichtPoint,values[0],values[1]-2.5f,values[2]);
		
		lichtPoint = starter();
		material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.blue);
		quader(5,5,5);
		finisher();
		gl.glGetLightfv(GL.GL_LIGHT3, GL.GL_POSITION, values);
		m = nodes.addNode(gl,lichtPoint,values[0],values[1]-2.5f,values[2]);

		JoglNode node = null;
		JoglMesh mesh = new JoglMesh();
		mesh.make();
		ObjectCoordinates myPlayer = new ObjectCoordinates();
		AnimateJoglMesh animateMesh = new AnimateJoglMesh(gl,mesh,anim);
		m = nodes.addNode(gl,animateMesh);
		// last() refers to the most recently added node, so these calls must follow the addNode
		// call directly.
		nodes.last().setPlayer(player, myPlayer);
		nodes.last().setTexture(texture[11]);
		nodes.last().setColor(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);

		makeWedel(gl);
		makeStamm(gl);
		Random rand = new Random();
		// This grid covers 28 values per axis (-1400 to 1300). It skips the 9 by 9 block with both
		// coordinates in -400..400, leaving 784 - 81 = 703 palms. Each palm is jittered by up to
		// 100, and the Random is unseeded, so the layout differs on every run. The y value becomes
		// the z coordinate in palme.
		for (int x=-1400;x<1400;x+=100) {
			for (int y=-1400;y<1400;y+=100) {
				if (x<-400||x>400||y<-400||y>400) {
					palme(gl,x+100*rand.nextFloat(),y+100*rand.nextFloat(),rand);
				}
			}
		}
		

		
		int stange = starterTexture(3);	
		material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
		quader(1,1,1);		
		finisherTexture();
		// Eleven positions from -200 to 200 in steps of 40, with four poles each: two upright and
		// two tilted by ±45 degrees about x.
		for (int i=-200;i<=200;i+=40) {
			nodes.addNode(gl, stange, i,40,100,2,80,2);
			nodes.addNode(gl, stange, i,120,60,2,172,2,-45,1,0,0);
			nodes.addNode(gl, stange, i,40,-100,2,80,2);
			nodes.addNode(gl, stange, i,120,-60,2,172,2, 45,1,0,0);
		}
		// Null-list nodes carry only collision boxes for the glass walls. The side at x = -200
		// gets two pieces with different offsets instead of one full-length box.
		nodes.addNode(gl, null,0,0,100);
		nodes.setCollision(400,2);
		nodes.setHeight(80);
		nodes.addNode(gl, null,0,0,-100);
		nodes.setCollision(400,2);
		nodes.setHeight(80);
		nodes.addNode(gl, null,200,0,0);
		nodes.setCollision(2,200);
		nodes.setHeight(80);
		nodes.addNode(gl, null,-200,0,0);
		nodes.setCollision(0,-50,2,100);
		nodes.setHeight(80);
		nodes.addNode(gl, null,-200,0,0);
		nodes.setCollision(0,70,2,60);
		nodes.setHeight(80);
		
		nodes.addNode(gl, stange,-200,50,80,2,100,2);
		nodes.addNode(gl, stange,-200,70,40,2,140,2);
		nodes.addNode(gl, stange,-200,90,0,2,180,2);
		nodes.addNode(gl, stange,-200,70,-40,2,140,2);
		nodes.addNode(gl, stange,-200,50,-80,2,100,2);
		nodes.addNode(gl, stange, 200,50,80,2,100,2);
		nodes.addNode(gl, stange, 200,70,40,2,140,2);
		nodes.addNode(gl, stange, 200,90,0,2,180,2);
		nodes.addNode(gl, stange, 200,70,-40,2,140,2);
		nodes.addNode(gl, stange, 200,50,-80,2,100,2);
		
		nodes.addNode(gl, stange, 0,60,120,440,2,2,45,1,0,0);
		nodes.addNode(gl, stange, 0,100,80,440,2,2,45,1,0,0);
		nodes.addNode(gl, stange, 0,140,40,440,2,2,45,1,0,0);
		nodes.addNode(gl, stange, 0,180,0,440,2,2,45,1,0,0);
		nodes.addNode(gl, stange, 0,140,-40,440,2,2,45,1,0,0);
		nodes.addNode(gl, stange, 0,100,-80,440,2,2,45,1,0,0);
		nodes.addNode(gl, stange, 0,60,-120,440,2,2,45,1,0,0);
		
		// The two roof collision boxes use ramped heights and depths. The second box mirrors the
		// first, with the 61 and 181 values swapped.
		nodes.addNode(gl,null,0,0,60);
		nodes.setCollision(440,120);
		nodes.setHeight(61,61,181);
		nodes.setDepth(59,59,179);
		
		nodes.addNode(gl,null,0,0,-60);
		nodes.setCollision(440,120);
		nodes.setHeight(181,181,61);
		nodes.setDepth(179,179,59);
		
		// Interior wall segments, each 2 units thick and 80 high.
		nodes.addNode(gl,null,-180,0,-60);
		nodes.setCollision(40,2);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,-160,0,0);
		nodes.setCollision(2,120);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,-120,0,-20);
		nodes.setCollision(80,2);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,-140,0,60);
		nodes.setCollision(40,2);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,-120,0,-80);
		nodes.setCollision(2,40);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,-120,0,40);
		nodes.setCollision(2,40);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,-80,0,20);
		nodes.setCollision(80,2);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,-80,0,80);
		nodes.setCollision(2,40);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,-40,0,20);
		nodes.setCollision(2,80);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,-20,0,-60);
		nodes.setCollision(120,2);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,-20,0,-20);
		nodes.setCollision(40,2);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,0,0,0);
		nodes.setCollision(2,40);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,20,0,60);
		nodes.setCollision(120,2);
		nodes.setHeight(80);

		nodes.addNode(gl,null,40,0,0);
		nodes.setCollision(2,120);
		nodes.setHeight(80);

		nodes.addNode(gl,null,80,0,-80);
		nodes.setCollision(2,40);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,80,0,0);
		nodes.setCollision(2,40);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,100,0,-60);
		nodes.setCollision(40,2);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,100,0,-20);
		nodes.setCollision(40,2);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,100,0,20);
		nodes.setCollision(40,2);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,130,0,-40);
		nodes.setCollision(2,40);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,130,0,40);
		nodes.setCollision(2,40);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,140,0,60);
		nodes.setCollision(40,2);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,160,0,-20);
		nodes.setCollision(2,80);
		nodes.setHeight(80);
		
		nodes.addNode(gl,null,180,0,20);
		nodes.setCollision(40,2);
		nodes.setHeight(80);
		
		nodes.addNode(gl, stange,-20,0,0,20,5,20);
		nodes.setCollision(1,1);
		nodes.setHeight(5);
		
		// Berge
		
		int berg = starterTexture(4);	
		material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
		JoglPrimitives.truncatedCone2(50,300,100,100,40,20,0,0,4,0,2,texture[8],texture[8]);
		finisherTexture();
		// massivität
		nodes.addNode(gl, berg, 0,0,-250);
		// The mountain's collision uses the multiple form together with a cone height profile
		// rather than a single box height.
		nodes.setCollisionMultiple(0,0,600,200,20);
		nodes.setConeHeight(50,100,30);
		int von=0;
		int pos=500;
		int incr = 10;
		// Each pass adds one 45-wide ramp segment rising from von to von+bis. After bis reaches
		// 60, incr turns to -10, so bis runs 10..60 and then back down to -80, giving 20 segments.
		// The height climbs 10, 30, 60, 100, 150, 210, 260, 300, 330, 350, 360, peaks at 360, and
		// falls back to 0. The segments sit at x = 500 down to -355.
		for (int bis=10;bis<100 && bis>-90;bis+=incr) {
			int slope = starterTexture(3);
			material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
			JoglPrimitives.slope(20,von,von+bis, von-10,von+bis-10, 45,0,1,0,1,63);
			finisherTexture();
			nodes.addNode(gl, slope, pos,0,300, 90,0,1,0);
			nodes.setCollision(45,20);
			nodes.setHeight(von, von+bis,von+bis);
			nodes.setDepth(von-10,von+bis-10,von+bis-10);
			pos -= 45;
			von+=bis;
			if (bis>50) incr=-10;
		}
		int von2=0;
		int pos2=500;
		int incr2 = 10;
		// Same ramp as the loop above, placed at z = 0 instead of 300.
		for (int bis=10;bis<100 && bis>-90;bis+=incr2) {
			int slope = starterTexture(3);
			material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
			JoglPrimitives.slope(20,von2,von2+bis, von2-10,von2+bis-10, 45,0,1,0,1,63);
			finisherTexture();
			nodes.addNode(gl, slope, pos2,0,0, 90,0,1,0);
			nodes.setCollision(45,20);
			nodes.setHeight(von2, von2+bis,von2+bis);
			nodes.setDepth(von2-10,von2+bis-10,von2+bis-10);
			pos2 -= 45;
			von2+=bis;
			if (bis>50) incr2=-10;
		}
		
		// Ab hier transparente Nodes
		nodes.transparentNode = true;
		
		// Wand
		
		float alpha[] = {0.95f, 0.9f, 0.9f, 0.25f};
		// Blending is enabled only while the wall geometry is recorded. Alpha 0.25 makes the panes
		// mostly see-through.
		int wand = starter();	
		gl.glMaterialfv( GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, alpha );
		gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL.GL_BLEND);
		quader(400,80,0.5f);
		gl.glDisable(GL.GL_BLEND);
		finisher();
		nodes.addNode(gl, wand, 0,40,100);
		nodes.setCollision(400,2);
		nodes.setHeight(80);
		// The centre set on each transparent node is the point used when sorting against the
		// camera.
		nodes.lastTransparentNode.setCenter(0,40,100);
		nodes.addNode(gl, wand, 0,40,-100);
		nodes.setCollision(400,2);
		nodes.setHeight(80);
		nodes.lastTransparentNode.setCenter(0,40,-100);
		
		wand = starter();	
		gl.glMaterialfv( GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, alpha );
		gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL.GL_BLEND);
		quader(0.5f,80,200);
		translate(0,90,0);
		rotate(90,0,1,0);
		JoglPrimitives.roof(200,100,1,0,1,63);
		gl.glDisable(GL.GL_BLEND);
		finisher();
		nodes.addNode(gl, wand, 200,40,0);
		nodes.setCollision(2,200);
		nodes.setHeight(80);
		nodes.lastTransparentNode.setCenter(200,40,0);
		
		nodes.addNode(gl, wand, -200,40,0);
		nodes.setCollision(0,-50,2,100);
		nodes.setHeight(80);
		nodes.lastTransparentNode.setCenter(-200,40,0);
		nodes.addNode(gl, null,-200,0,0);
		nodes.setCollision(0,70,2,60);
		nodes.setHeight(80);
		
		wand = starter();	
		gl.glMaterialfv( GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, alpha );
		gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL.GL_BLEND);
		quader(440,170,0.5f);
		gl.glDisable(GL.GL_BLEND);
		finisher();
		nodes.addNode(gl, wand, 0,120,60,-45,1,0,0);
		nodes.lastTransparentNode.setCenter(0,120,60);
		nodes.addNode(gl, wand, 0,120,-60,45,1,0,0);
		nodes.lastTransparentNode.setCenter(0,120,-60);
		
		wand = starter();	
		gl.glMaterialfv( GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, alpha );
		gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL.GL_BLEND);
		quader(60,60,0.5f);
		gl.glDisable(GL.GL_BLEND);
		finisher();

		// MIDI playback starts during level setup, repeats, and is stored in Start.soundmidi.
		soundMidi sm = new soundMidi("images/sounds/Chopin.mid");
		Start.soundmidi = sm;
		sm.start();
		sm.setRepeat(true);
		
		nodes.addNode(gl, wand, 0,30,250);
		nodes.setCollision(60,0.5f);
		nodes.setHeight(60);
		nodes.lastTransparentNode.setCenter(0,30,250);
		
		// Nodes added after this go back into the opaque list.
		nodes.transparentNode = false;
		
		int train = starter();	
		values[0]=0.4f;
		values[1]=0.4f;
		values[2]=0.4f;
		values[3]=0.0f;
		// A grey emission keeps the train cars lit whatever the light setup. It is reset to zero
		// before finisher so later geometry does not glow.
		gl.glMaterialfv(GL.GL_FRONT_AND_BACK,GL.GL_EMISSION,values);
		material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.white);
		JoglPrimitives.quader(20,60,5, 1) ; // front
		JoglPrimitives.quader(20,60,5,32) ; // rear
		material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.red);
		JoglPrimitives.quader(20,60,5,4) ;  // right
		material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.green);
		JoglPrimitives.quader(20,60,5,2) ;  // left
		JoglPrimitives.quader(20,60,5,8) ;  // top
		values[0]=0;
		values[1]=0;
		values[2]=0;
		values[3]=0;
		gl.glMaterialfv(GL.GL_FRONT_AND_BACK,GL.GL_EMISSION,values);
		finisher();
		
		// Eleven cars at x = 1000, 800, ..., -1000, all at y = 30 and z = 200.
		for (int i=1000;i>=-1000;i-=200) {
			nodes.addNode(gl, train, i,30,200);
			nodes.setCollision(20,5);
			nodes.setHeight(60);
		}
		
		// Set only after the whole scene has been built.
		levelIsInitialized  = true;
		
		int endList = gl.glGenLists(1);
		nodes.resetList();

		return endList;
	}

	/**
	 * Records a ten-sided trunk with five profile rings whose heights are fractions from 0 to 1.
	 * The list id is stored in stamm and also returned.
	 */
	static int makeStamm(GL gl) {
		int st = starterTexture(4);
		material(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, JoglPrimitives.brown);
		float stammH[] = {0f,0.1f,0.9f,0.91f,1f};
		float stammB[] = {0.3f,0.27f,0.23f,0.28f,0.23f};
		JoglPrimitives.column(stammH, stammB,stammB,10);
		finisherTexture();
		stamm = st;
		return st;
	}
	
	/**
	 * Records one frond tilted 105 degrees about x. Its width and thickness are zero at both ends
	 * and widest near the tip. Blending is on during recording with alpha 0.9.
	 */
	static int makeWedel(GL gl) {
		int bw = starterTexture(4);
		float alpha[] = {0.3f, 0.99f, 0.3f, 0.9f};
		gl.glMaterialfv( GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT_AND_DIFFUSE, alpha );
		gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL.GL_BLEND);
		rotate(105,1,0,0);
		float blattH[] = {0f,0.01f,0.03f,0.95f,1f};  // hoehe
		float blattB[] = {0f,0.01f,0.09f,0.2f,0f};   // ausdehnung auf der XY-Ebene
		float blattB2[] = {0f,0.001f,0.009f,0.02f,0f}; // dicke des Blattes
		JoglPrimitives.column(blattH, blattB,blattB2,10);
		gl.glDisable(GL.GL_BLEND); 
		finisherTexture();
		blattWedel = bw;
		return bw;
	}

	/**
	 * Builds one palm from the shared trunk and frond lists. The trunk is 100 to 200 high, and ten
	 * fronds spaced 36 degrees apart, each turned by up to 10 more degrees, sit at its top. Each
	 * frond size is 80 to 120 plus up to 10 per axis.
	 */
	static void palme(GL gl, float x, float y,Random random) {
		float breite = 80+40*random.nextFloat();
		float hoehe = 100 + 100*random.nextFloat();
		nodes.addNode(gl, stamm, x,0,y,20,hoehe,20);
		// The collision is a 10 by 10 footprint around the trunk node just added.
		nodes.setCollisionMultiple(0,0,10,10);
		for (int i=0;i<360;i+=36) {
			nodes.addNode(gl, blattWedel, x,hoehe,y,
					breite+random.nextFloat()*10,breite+random.nextFloat()*10, breite+random.nextFloat()*10,
					i+random.nextFloat()*10,0,1,0);
		}
	}

} // class GlasHaus
