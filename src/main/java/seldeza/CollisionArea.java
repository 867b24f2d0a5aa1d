/*
 * Builds and runs one playable level. initLevel takes a GL drawable and fills a shared static node
 * container with lights, a sky box, a gate, random blocks, pipes, orbiting cubes, path-driven
 * animated meshes, the player's mesh, columns, stair runs and slopes, and adds collision data to
 * many of these nodes. displayLevel runs once per frame. It advances paths and the shared animated
 * values that nodes were bound to, checks the player against the container, and draws everything
 * with the lighting display list built in initLevel. initLevel must run before displayLevel,
 * because player, nodes and lightingModelList are only set there.
 */
package seldeza;

import java.util.Random;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

class CollisionArea extends JoglWrapper
{
	static float[] DimmingLight = { 1f, 1f, 1f, 1f };
	/**
	 * Filled in initLevel, and each one is also linked into the inherited paths chain through
	 * setFirst.
	 */
	static Path Weg0,Weg1,Weg2,Weg3,Weg4,Weg5,Weg6;
	/**
	 * initLevel creates a new Player each time, and displayLevel dereferences it, so it is null
	 * until the first initLevel call.
	 */
	public static Player player;
	long startTime;
	private int lastKey;
	long lastTime=0;
	private float fogDensity;
	boolean fogIsOn;
	static long dimCount;
	float one=-1000,two=1000,three;

	float[] light_position3;
	GL gl;
	/**
	 * Display-list name for the lighting setup; initLevel deletes the previous list before
	 * generating a new one, and displayLevel hands it to nodes.draw every frame.
	 */
	static int lightingModelList;
	/**
	 * One flag per fixed-function light slot, eight in all, allocated by the constructor.
	 */
	boolean lights[];
	int lightsNLast;
	/**
	 * initLevel creates the container once and clears it on later calls, so the same object is
	 * reused when the level restarts.
	 */
	static JoglNodeContainer nodes;

	static TextureLoader textureloader;
	static boolean levelIsInitialized = false;
	int displayCounter=0;
	/**
	 * Set to the frame's timeValue in displayLevel; the sun and every orbit node read it through
	 * setRotation, most with their own factor.
	 */
	static attachedValue rotate= new attachedValue(0);
	static attachedValue3 moveTrain= new attachedValue3(-1500,0,0);
	/**
	 * Rewritten each frame in displayLevel; its x value swings between 10 and 70.
	 */
	static attachedValue3 pendel= new attachedValue3(0,0,0);
	/**
	 * Passed to every AnimateJoglMesh built in initLevel.
	 */
	static attachedValue anim= new attachedValue(0);

	/**
	 * Sets only instance state; the level itself lives in static fields that initLevel fills, so
	 * constructing this object builds nothing.
	 */
	CollisionArea()
	{
		three=1000;
		// three is assigned before this line because the array takes the current values of one,
		// two and three, giving { -1000, 1000, 1000 }.
		light_position3 = new float[] { one,two,three};
		lights=new boolean[8];
		// -1 is outside the index range 0 to 7 of lights.
		lightsNLast=-1;
		fogIsOn=false;
		lastKey=-1;
		fogDensity=0.0004f;
	}

	/**
	 * Per-frame step: updates time-driven values, then runs the collision checks for the player,
	 * then draws. The order matters because the checks and the draw read what the earlier steps
	 * set.
	 */
	public static void displayLevel(float deltaTime, float timeValue)
	{
		// Runs before the checks and the draw, so whatever it advances by deltaTime is current
		// when they run.
		executePaths(deltaTime);
		rotate.set(timeValue);

		// animate2
		float aus=anim.get()+0.04f;if(aus>1)aus-=1;anim.set(deltaTime);
		// Folds time into a triangle wave from 0 to 180. For example, timeValue 270 gives 270,
		// folded to 90, so pendel x = 10 + 90/3 = 40. A negative timeValue keeps its sign under %,
		// which drives x below 10.
		aus=timeValue%360;if(aus>180)aus=360-aus;
		pendel.set(10+aus/3,0,0);

		// Darstellung aller Objekte, Übergabe des Player-Objektes

		// Player für BBB vorbereiten
		player.setBound(20);
		// BBB hier reinmachen
		player.executionNumber++;
		// Called after setBound and the executionNumber increment, so the check sees this frame's
		// bound and counter; checkMovingObjectList and draw follow in that order.
		nodes.checkBBB(player);
		// MovingList hier reinmachen
		nodes.checkMovingObjectList(player);
		// und los geht's
		nodes.draw(lightingModelList);
	}

	/**
	 * Rebuilds the whole scene into nodes and returns a newly generated display-list name. Nothing
	 * is recorded into that list here. It exits the process if a texture fails to load.
	 */
	public static int initLevel(GLDrawable drawable)
	{
		GL gl = drawable.getGL();
		JoglPrimitives.gl=gl;
		// Reusing the container across calls keeps the static reference stable; clearAll drops the
		// previous level's nodes.
		if (nodes==null)
		{
			nodes=new JoglNodeContainer(gl);
		}
		else
		{
			nodes.clearAll();
		}
		// Sets the grid bounds to x and z from -1500 to 1500; the two 50s are passed as given.
		nodes.bbb(-1500,-1500,1500,1500,50,50);
		nodes.BSPTree=null;
		nodes.movingObjectList=null;
		// Both chains are reset, so the setFirst calls below start a new chain instead of
		// appending to the previous level's.
		paths=null;
		actions=null;


		System.out.println("Start Level: Pipes");
		// On the first call lightingModelList still holds its int default, 0.
		gl.glDeleteLists(lightingModelList,1);

		float[] specular111 = { 1f, 1f, 1f, 1f };
		float[] specular    = { 0f, 1f, 1f, 1f };
		float[] specular2   = { 1f, 0f, 1f, 1f };
		float[] specular3   = { 0f, 1f, 0f, 1f };
		float[] ambientLight = { 0.2f, 0.2f, 0.2f, 1f };
		float[] diffuseLight = { 0f, 1f, 1f, 1f };
		float[] mat_specular = { 10f, 10.0f, 10.0f, 1.0f };
		float[] mat_shininess = { 90f };

		float[] light_position0 = { 100f,10f,50f,1.0f };
		float[] light_position1 = { 0f,200f,-100f,1.0f };
		float[] light_position2 = { -100f,100f,300f,1.0f };
		// Local four-component array; the instance field of the same name cannot be reached from
		// this static method.
		float[] light_position3 = { 60f,340f,-30f,1.0f };

		// display list for the lighting model
		CollisionArea.lightingModelList=gl.glGenLists(1);
		// GL_COMPILE_AND_EXECUTE records the commands and also runs them now. LIGHT1 and LIGHT2
		// receive parameters, but only LIGHT0 and LIGHT3 are enabled inside the list.
		gl.glNewList(CollisionArea.lightingModelList, GL.GL_COMPILE_AND_EXECUTE);
		{
			gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_SPECULAR, mat_specular);
			gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_SHININESS, mat_shininess);
			gl.glLightfv(GL.GL_LIGHT0, GL.GL_DIFFUSE, diffuseLight);
			gl.glLightfv(GL.GL_LIGHT0, GL.GL_SPECULAR, specular);
			gl.glLightfv(GL.GL_LIGHT0, GL.GL_AMBIENT, ambientLight);
			// w is 1, so the light is positional, and OpenGL transforms the position by the
			// modelview matrix current when the command runs.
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
		}
		gl.glEndList();


		// enable depth testing
		gl.glDepthFunc(GL.GL_LEQUAL);
		// GL_LEQUAL also passes fragments whose depth equals the stored value, which GL_LESS would
		// reject.
		gl.glEnable(GL.GL_DEPTH_TEST);
		// With culling on, each primitive's winding decides whether its faces are drawn.
		gl.glEnable(GL.GL_CULL_FACE);

		// create a new texture loader
		textureloader = new TextureLoader(gl);
		// Fourteen slots, 0 to 13, in load order; texture[2], texture[3], texture[6] and
		// texture[11] below depend on this order.
		texture = new Texture[14];
        try
		{
			int i=0;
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
			// Any exception during loading ends the process with status 1, so the level is never
			// built with missing textures.
			System.out.println("\nimage not found!");
			System.exit(1);
        }
		// Renormalizes normals after modelview scaling; many nodes below are scaled non-uniformly
		// (random blocks, columns by 2.72), which would otherwise distort their lighting.
		gl.glEnable(GL.GL_NORMALIZE);

		// make Player
		player=new Player(700f,0,-200,90);
	    


		// paint 3 cubes at the light positions
		int train;
		// Marker cubes sit 5 below light 0, 1 and 2 at the same x and z; light 3 gets none. train
		// is reused for each cube's list name.
		train = starter();material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,orange);quader(5,5,5);finisher();
	    int m;
		m=nodes.addNode(gl,train,light_position0[0],light_position0[1]-5,light_position0[2]);
		train = starter();material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,red);quader(5.0,5.0,5.0);finisher();
		m=nodes.addNode(gl,train,light_position1[0],light_position1[1]-5,light_position1[2]);
		train = starter();material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,green);quader(5,5,5);finisher();
		m=nodes.addNode(gl,train,light_position2[0],light_position2[1]-5,light_position2[2]);

		// Ausenhimmel

		int list=starterTexture(0);
		{
			material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,white);
			translate(0,300,0);
			texture(12);
			// All three calls use the same 3000 by 600 by 3000 box, translated up 300, with
			// texture 12 and then texture 13 selected before them; the last three numbers differ
			// per call.
			quaderInnen(3000,600,3000,30,6,30);
			texture(13);
			quaderInnen(3000,600,3000,20,20,1);
			texture(13);
			quaderInnen(3000,600,3000,20,20,32);
		}
		finisherTexture();
        m=nodes.addNode(gl,list);


		// Tor zum leveln
		JoglNode node=null;
		list=starterTexture(1);
		{
			translate(-80,60,0);
			quader(40,120,40,63);
			translate(160,0,0);
			quader(40,120,40,63);
			translate(-80,60,0);
			quader(200,40,40,63);
		}
		finisherTexture();
        // Gate placed at (1000, 0, -100), turned 90 degrees about y.
        m=nodes.addNode(gl,list,1000,0,-100,90,0,1,0);
		// The setters here take no node argument and are called in sequence after addNode, so each
		// setHeight or setDepth follows the collision call it belongs to.
		nodes.setCollision_T(0,0,40,200);
		nodes.setHeight(140);
		nodes.setDepth(100);
		nodes.setCollision_T(0,80,40,40);
		nodes.setHeight(140);
		nodes.setCollision_T(0,-80,40,40);
		nodes.setHeight(140);
		nodes.last().setColor(GL.GL_FRONT,
			GL.GL_AMBIENT_AND_DIFFUSE,
			JoglPrimitives.brown);
		nodes.last().highliteColor=JoglPrimitives.yellow;

		// Boden zufällig gestalten


		int k,z,x;
		float a1,y1,y2,b1,c1;
		Random rand=new Random();

		// Klötzchen
		list=JoglWrapper.starterTexture(1);
		{
			JoglWrapper.translate(0,0.5f,0);
			JoglPrimitives.quader(1,1,1,63);
		}
		JoglWrapper.finisherTexture();

		// z takes -50, -150 … -1450 (15 rows) and x takes -1200 … 1200 (25 columns), giving 375
		// blocks. The Random is unseeded, so the layout differs on each initLevel call.
		for(z=-50;z>=-1500;z-=100)
		for(x=-1200;x<=1200;x+=100)
		{
			// a1 and y2 are offsets in [0, 100), so x-50+a1 stays within 50 of x, and likewise for
			// z. Height y1 lies in [15, 55), and width b1 and depth c1 lie in [10, 30).
			a1=rand.nextFloat()*100;
			y1=15+rand.nextFloat()*40;
			y2=rand.nextFloat()*100;
			b1=10+rand.nextFloat()*20;
			c1=10+rand.nextFloat()*20;

			// For example, x = 0 with a1 = 25 places the block at x = -25, scaled to b1 by y1 by
			// c1.
			m=nodes.addNode(gl,list,x-50+a1,0,z-50+y2,b1,y1,c1);
			nodes.setCollision(1,1);
			// The collision height equals the same y1 the block is scaled to, so a taller block
			// also blocks higher.
			nodes.lastCollObject.setHeight(y1);
			nodes.last().setColor(GL.GL_FRONT,
				GL.GL_AMBIENT_AND_DIFFUSE,
				JoglPrimitives.green);
			nodes.last().highliteColor=JoglPrimitives.yellow;
		}

		int zylind = JoglWrapper.starterTexture(1);
		{
	    	JoglPrimitives.cylinder(60,40,50);
		}
		JoglWrapper.finisherTexture();
	    // Cylinder at (-500, 30, 500) with an 80 by 80 collision area of height 60.
	    m=nodes.addNode(gl,zylind,-500,30,500);
		nodes.setCollisionMultiple(0,0,80,80);
		nodes.lastCollObject.setHeight(60);

		zylind = JoglWrapper.starterTexture(1);
		{
			JoglWrapper.rotate(30,1,0,0);
	    	JoglPrimitives.cylinder(300,80,50);
		}
		JoglWrapper.finisherTexture();
	    m=nodes.addNode(gl,zylind,-300,180,500,30,0,1,0);
		nodes.setCollisionCylinder(0,0,240,300);
		// The arguments repeat the drawn length 300 and radius 80, the node's y of 180 and the 30
		// degree angles, so changing the drawing means changing these too.
		nodes.setCylinderHeight(300,80,180,30,30);

		zylind = JoglWrapper.starterTexture(1);
		{
			JoglWrapper.rotate(60,1,0,0);
	    	JoglPrimitives.pipe(300,100,80,20);
		}
		JoglWrapper.finisherTexture();
	    m=nodes.addNode(gl,zylind,-100,180,500,30,0,1,0);
		nodes.setCollisionDownCylinder(0,0,240,300);
		// The down and up cylinder calls use identical numbers matching the pipe drawn above:
		// length 300, radii 100 and 80, y 180, tilt 60, turn 30.
		nodes.setCylinderDownHeight(300,100,80,180,60,30);
		nodes.setCollisionUpCylinder(0,0,240,300);
		nodes.setCylinderUpHeight(300,100,80,180,60,30);

		// das rote Rohr
		zylind = JoglWrapper.starterTexture(2);
		{
			JoglWrapper.material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,red);
			JoglWrapper.rotate(80,1,0,0);
	    	JoglPrimitives.pipe(2000,50,45,20);
		}
		JoglWrapper.finisherTexture();
	    m=nodes.addNode(gl,zylind,200,200,700,130,0,1,0);
		nodes.setCollisionDownCylinder(0,0,2000,2000);
		// Same pattern as the grey pipe, with the red pipe's length 2000, radii 50 and 45, y 200,
		// tilt 80 and turn 130.
		nodes.setCylinderDownHeight(2000,50,45,200,80,130);
		nodes.setCollisionUpCylinder(0,0,2000,2000);
		nodes.setCylinderUpHeight(2000,50,45,200,80,130);

		// die blauen Rohre
		zylind = JoglWrapper.starterTexture(2);
		{
			JoglWrapper.material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,blue);
			JoglWrapper.rotate(85,1,0,0);
	    	JoglPrimitives.pipe(3200,50,45,20);
		}
		JoglWrapper.finisherTexture();
		// Both blue pipes share one display list; pipeXYH places each one with its own x, y, z,
		// radius and turn.
		nodes.pipeXYH(zylind,-450,160,20,3200,50,45,85,150);
		nodes.pipeXYH(zylind,500,160,-100,3200,50,40,85,150);

		// das orange Rohr
		zylind = JoglWrapper.starterTexture(2);
		{
			JoglWrapper.material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,orange);
			JoglWrapper.rotate(80,1,0,0);
	    	JoglPrimitives.pipe(1000,50,45,20);
		}
		JoglWrapper.finisherTexture();
		nodes.pipeXYH(zylind,650,120,850,1000,50,40,80,170);

		// das braune Rohr
		zylind = JoglWrapper.starterTexture(3);
		{
			JoglWrapper.material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,brown);
			JoglWrapper.rotate(88,1,0,0);
	    	JoglPrimitives.pipe(1000,50,45,20);
		}
		JoglWrapper.finisherTexture();
		nodes.pipeXYH(zylind,860,370,-1300,1000,50,40,88,80);



		// Sonne Erde Mond
		int sonne = starter();material(GL.GL_FRONT,
			GL.GL_AMBIENT_AND_DIFFUSE,yellow);
			JoglPrimitives.nCube(2);finisher();
		// Sun cube at (0, 300, 0), scaled by 20 and driven directly by rotate.
		m=nodes.addNode(gl,sonne, 0,300,0,20,20,20,25, 0,-1,0);
		/* rotate */
		nodes.last().setRotation(rotate);


		int merkur = starter();material(GL.GL_FRONT,
			GL.GL_AMBIENT_AND_DIFFUSE,orange);
			JoglPrimitives.nCube(2);finisher();
		// Orbit pattern: an invisible node with no object sits at the sun's centre and turns with
		// rotate and its own factor, and a planet stuck to it at a distance circles with it. Here
		// the factor is -4.166667, against -1 for the blue planet's node.
		m=nodes.addNode(node=new JoglNode((JoglObject) null, 0,300,0,45, 0,1,0));
		/* rotate */
		node.setRotation(rotate,-4.166667f);

		JoglNode planet;
		node.stick(planet=new JoglNode(gl, merkur,154.8f, 0,0,10,10,10, 0,0,1,0));
		/* rotate */
		planet.setRotation(rotate,-4.166667f);

		int venus = starter();material(GL.GL_FRONT,
			GL.GL_AMBIENT_AND_DIFFUSE,white);
			JoglPrimitives.nCube(2);finisher();
		m=nodes.addNode(node=new JoglNode((JoglObject) null, 0,300,0,45, 0,1,0));
		/* rotate */
		node.setRotation(rotate,-1.6129032f);

		// This planet gets no setRotation of its own.
		node.stick(planet=new JoglNode(gl, venus,288.4f, 0,0,10,10,10));

		int erde = starter();material(GL.GL_FRONT,
			GL.GL_AMBIENT_AND_DIFFUSE,blue);
			JoglPrimitives.nCube(2);finisher();
		m=nodes.addNode(node=new JoglNode((JoglObject) null, 0,300,0,45,0,1,0));
		/* rotate */
		node.setRotation(rotate,-1f);
		node.stick(planet=new JoglNode(gl, erde, 400f,0,0,10,10,10, 1,0,1,0));
		/* rotate */
		planet.setRotation(rotate,-12f);

		// A small satellite reusing the venus list at scale 0.4, stuck 4 units from the blue
		// planet so it follows that planet's motion.
		planet.stick(new JoglNode(gl, venus, 4f,0,0,0.4f,0.4f,0.4f));

		list = starter();material(GL.GL_FRONT,
			GL.GL_AMBIENT_AND_DIFFUSE,red);
			JoglPrimitives.nCube(2);finisher();
		m=nodes.addNode(node=new JoglNode((JoglObject) null, 0,300,0,45, 0,1,0));
		/* rotate */
		node.setRotation(rotate,-0.5319149f);

		node.stick(planet=new JoglNode(gl, list,609.60004f,0,0,10,10,10, 1,0,1,0));
		/* rotate */
		planet.setRotation(rotate,0.5319149f);


		m=nodes.addNode(node=new JoglNode((JoglObject) null, 0,300,0,45, 0,1,0));
		/* rotate */
		node.setRotation(rotate,-0.084317036f);

		// The outermost orbit reuses the sonne list, scaled by 30, at distance 2081.2.
		node.stick(planet=new JoglNode(gl, sonne,2081.2f,0,0,30,30,30, 1,0,1,0));
		/* rotate */
		planet.setRotation(rotate,0.5319149f);


		// Nun kommen die Tracks
		JoglMesh mesh = new JoglMesh();
		// One mesh shared by every AnimateJoglMesh below, including the player's.
		mesh.make();

		// Waypoints are appended in order; setPathInstruction values are passed as given.
		Weg0=new Path(10,0,0);
		Weg0.setPath(0,0,0);
		Weg0.setPath(100,0,0);
		Weg0.setPathInstruction(16777215,3);
		Weg0.setPath(250,0,0);
		Weg0.setPath(210,0,-30);
		Weg0.setPathInstruction(16777215,3);
		Weg0.setPath(250,0,-100);
		Weg0.setPathInstruction(16777215,3);
		Weg0.setPath(50,0,-180);
		Weg0.setPathInstruction(16777215,3);
		Weg0.setPath(250,0,-180);
		Weg0.setPath(250,0,-20);
		Weg0.setPath(0,0,-20);
		// setFirst returns the new chain head, so the result must be assigned back to paths or the
		// path would drop out of the chain.
		paths=Weg0.setFirst(10,paths);

		// Every walking mesh shares anim, so displayLevel's update drives them all together; the
		// player's mesh below uses the constructor without the trailing 0.
		AnimateJoglMesh animateMesh = new AnimateJoglMesh(gl, mesh,anim,0);
        m=nodes.addNode(gl,animateMesh,0,0,50);
		nodes.last().setTranslation(Weg0);
		nodes.last().setColor(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,white);
		nodes.last().setTexture(texture[11]);

  	Weg1=new Path(10,0,-500);Weg1.setPath(0,0,-650);Weg1.setPath(-430,0,-650);Weg1.setPath(-450,30,-650);Weg1.setPath(-720,30,-650);Weg1.setPath(-720,30,-750);Weg1.setPath(-720,0,-770);Weg1.setPath(-720,0,-1450);Weg1.setPath(80,0,-1450);Weg1.setPath(80,0,-650);paths=Weg1.setFirst(50,paths);

		animateMesh = new AnimateJoglMesh(gl, mesh,anim,0);
        m=nodes.addNode(gl,animateMesh,0,0,50);
		nodes.last().setTranslation(Weg1);
		nodes.last().setColor(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,yellow);
		nodes.last().setTexture(texture[11]);

		Weg2=new Path(10,0,-500);Weg2.setPath(0,0,-350);Weg2.setPath(-430,0,-350);Weg2.setPath(-450,30,-350);Weg2.setPath(-720,30,-350);Weg2.setPath(-700,30,-600);Weg2.setPath(-530,30,-600);Weg2.setPath(-500,30,-250);Weg2.setPath(-450,30,-350);Weg2.setPath(-430,0,-350);paths=Weg2.setFirst(50,paths);

		animateMesh = new AnimateJoglMesh(gl, mesh,anim,0);
        m=nodes.addNode(gl,animateMesh,0,0,50);
		nodes.last().setTranslation(Weg2);

		Weg4=new Path(100,0,-200);
		Weg4.setPathInstruction(16777215,5);
		Weg4.setPath(100,0,-200);
		Weg4.setPathInstruction(16777215,5);
		Weg4.setPath(170,0,-400);
		Weg4.setPath(80,0,-400);
		Weg4.setPath(80,0,-700);
		paths=Weg4.setFirst(50,paths);
		animateMesh = new AnimateJoglMesh(gl, mesh,anim,0);m=nodes.addNode(gl,animateMesh,0,0,50,2,0.9f,2);
		// Halving figureFactor is applied to this instance only; the same is done for Weg6's mesh.
		nodes.get(m).setTranslation(Weg4);animateMesh.figureFactor/=2;
		nodes.get(m).setColor(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,yellow);
		nodes.get(m).setTexture(texture[11]);

		Weg5=new Path(500,0,-510);Weg5.setPath(500,0,-500);Weg5.setPath(500,0,-600);Weg5.setPath(600,0,-700);Weg5.setPath(600,0,-900);Weg5.setPath(300,0,-1000);Weg5.setPath(200,0,-400);Weg5.setPath(350,0,-400);Weg5.setPath(-1350,0,1400);Weg5.setPath(1350,0,-400);paths=Weg5.setFirst(75,paths);
		animateMesh = new AnimateJoglMesh(gl, mesh,anim,0);m=nodes.addNode(gl,animateMesh,-20,0,50,1.4f,2.5f,1.3f);
		nodes.last().setTranslation(Weg5);
		nodes.last().setColor(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,violett);

		Weg6=new Path(100,0,200);Weg6.setPath(100,0,1000);Weg6.setPath(950,0,400);Weg6.setPath(-130,0,1300);Weg6.setPath(-1200,0,1200);Weg6.setPath(-130,0,600);Weg6.setPath(1500,0,1400);paths=Weg6.setFirst(100,paths);
		animateMesh = new AnimateJoglMesh(gl, mesh,anim,0);m=nodes.addNode(gl,animateMesh,0,0,50,2,1.9f,1.4f);
		nodes.get(m).setTranslation(Weg6);animateMesh.figureFactor/=2;
		nodes.get(m).setColor(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,brown);


		// der Player
		ObjectCoordinates myPlayer=new ObjectCoordinates();
		// This node follows no path; setPlayer binds it to player and to the fresh myPlayer
		// coordinates.
		animateMesh = new AnimateJoglMesh(gl, mesh,anim);m=nodes.addNode(gl,animateMesh);
		nodes.last().setPlayer(player,myPlayer);
		nodes.last().setTexture(texture[11]);

		// Säulen

			int saeule=JoglWrapper.starterTexture(5);
			// Nine segment heights paired with nine radii; both arrays must keep the same length.
			float[] saeulenstueck={0,4,8,11,14,88,92,96,100};
			float[] radiusx3={30/2,30/2,20/2,24/2,18/2,24/2,18/2,9*2,32/2};
			JoglPrimitives.column(saeulenstueck,radiusx3,radiusx3,20);
		  JoglWrapper.finisherTexture();
			// x takes -1280, -1040, -800 and -560, and z takes -600, -360, -120 and 120, giving a
			// 4 by 4 grid of 16 columns stretched 2.72 times in y.
			for(x=-1280;x<=-560;x+=240)
				for(z=-600;z<=160;z+=240)
				{
	    		m=nodes.addNode(gl,saeule,x,32,z,1,2.72f,1);
					nodes.setCollision(30,30);
					nodes.get(m).setColor(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,blue);
					nodes.last().highliteColor=JoglPrimitives.yellow;
				}


		float[] sockelstueck={0,16,32};float[] radiusx2={648,656,640};
		// sqrt(2) ≈ 1.414, so the square footprint below is 660 × 1.414 ≈ 933.4 on each axis for
		// the plinth turned 45 degrees.
		float quad2 = sqrt(2);

		int sockel = JoglWrapper.starterTexture(3);

		JoglWrapper.rotate(45,0,1,0);
		JoglPrimitives.column(sockelstueck,radiusx2,radiusx2,4,texture[2],texture[6]);
		JoglWrapper.finisherTexture();
    m = nodes.addNode(gl,sockel,-720-180,0,-240);
		nodes.setCollision(660*quad2,660*quad2);
		nodes.lastCollObject.setHeight(32);
		nodes.last().setColor(GL.GL_FRONT, 
			GL.GL_AMBIENT_AND_DIFFUSE,red);
			nodes.last().highliteColor=JoglPrimitives.yellow;

		sockel = JoglWrapper.starterTexture(3);
		JoglWrapper.material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,white);
		float[] sockelstueck2={0,16,32,232};float[] radiusx={640,664,640,200};float[] radiusz={640,664,640,400};
		JoglPrimitives.column(sockelstueck2,radiusx,radiusz,4,texture[3],texture[3]);
		JoglWrapper.finisherTexture();
  					
    // y = 32 + 16 + 256 = 304, above the first plinth; this node gets no collision call.
    m = nodes.addNode(gl,sockel,-180-720,32+16+256,-240,45,0,1,0);

		int podest = JoglWrapper.starterTexture(3);
		{
			float[] sockelstueck1={648,656,640};
			float[] radiusx1={0,16,32};
			// Step block of 100 by 20 by 100, reused by all eight stair runs.
			JoglPrimitives.quader(100,20,100,63);
		}
		JoglWrapper.finisherTexture();
		

		// Eight runs build rising steps: the four at x = 1450 step toward -z and the four at x =
		// 1350 step toward +z, with 30, 22, 15 and 8 steps each, 150 in all. k restarts at 0 in
		// every run, so each run begins low again.
		for(k=0;k<=29;k++)
		{
    	m=nodes.addNode(gl,podest,1450,10+18*k,1450-k*100);
			// The step centre rises 18 per k, the height argument is 20 + 18k and the depth
			// argument is 10 + 20k. For example, k = 3 gives centre y 64, height 74 and depth 70.
			nodes.quaderXYHD(100,100,20+18*k,10+20*k);
		}
		for(k=0;k<=21;k++)
		{
    	m=nodes.addNode(gl,podest,1450,10+18*k,700-k*100);
			nodes.quaderXYHD(100,100,20+18*k,10+20*k);
		}
		for(k=0;k<=14;k++)
		{
    	m=nodes.addNode(gl,podest,1450,10+18*k,0-k*100);
			nodes.quaderXYHD(100,100,20+18*k,10+20*k);
		}
		for(k=0;k<=7;k++)
		{
    	m=nodes.addNode(gl,podest,1450,10+18*k,-700-k*100);
			nodes.quaderXYHD(100,100,20+18*k,10+20*k);
		}
		for(k=0;k<=29;k++)
		{
    	m=nodes.addNode(gl,podest,1350,10+18*k,-1450+k*100);
			nodes.quaderXYHD(100,100,20+18*k,10+20*k);
		}
		for(k=0;k<=21;k++)
		{
    	m=nodes.addNode(gl,podest,1350,10+18*k,-700+k*100);
			nodes.quaderXYHD(100,100,20+18*k,10+20*k);
		}
		for(k=0;k<=14;k++)
		{
    	m=nodes.addNode(gl,podest,1350,10+18*k,k*100);
			nodes.quaderXYHD(100,100,20+18*k,10+20*k);
		}
		for(k=0;k<=7;k++)
		{
    	m=nodes.addNode(gl,podest,1350,10+18*k,700+k*100);
			nodes.quaderXYHD(100,100,20+18*k,10+20*k);
		}
			

		// eine schiefe ebene
		podest = JoglWrapper.starterTexture(7);
		{
			JoglWrapper.rotate(-90,0,1,0);
		  JoglWrapper.material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,orange);
			// Six slope calls share every dimension and differ only in a power-of-two last
			// argument (1 to 32), each with its own colour.
			JoglPrimitives.slope(50,300,200,280,180,200,0,100,0,10,1);
			JoglWrapper.material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,yellow);
			JoglPrimitives.slope(50,300,200,280,180,200,0,100,0,10,2);
			JoglWrapper.material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,blue);
			JoglPrimitives.slope(50,300,200,280,180,200,0,100,0,10,4);
			JoglWrapper.material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,green);
			JoglPrimitives.slope(50,300,200,280,180,200,0,100,0,10,8);
			JoglWrapper.material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,red);
			JoglPrimitives.slope(50,300,200,280,180,200,0,100,0,10,16);
			JoglWrapper.material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,brown);
			JoglPrimitives.slope(50,300,200,280,180,200,0,100,0,10,32);
		}
		JoglWrapper.finisher();

    // The first slope uses three heights and two depths at -135 degrees. The next ones rise in
    // steps of 100: heights 20 to 120, then 120 to 220 (twice, at 90 and -90 degrees), then 220 to
    // 320, with depths rising 0 to 100, 100 to 200 and 200 to 300.
    m = nodes.addNode(gl,podest,750,-100,280,-135,0,1,0);
		nodes.setCollision(200,50,-135);
		nodes.setHeight(100,200,200);
		nodes.setDepth(180,80);

    m = nodes.addNode(gl,podest,950,-180,280,90,0,1,0);
		nodes.setCollision(200,50,90);
		nodes.setHeight(20,120);
		nodes.setDepth(0,100);

    m = nodes.addNode(gl,podest,1100,-181,280,90,0,1,0);
		nodes.setCollision(200,50,90);
		// Placed one unit lower than the flight at x = 950, with heights shifted down by one to
		// match.
		nodes.setHeight(19,119);
		nodes.setDepth(0,100);

    m = nodes.addNode(gl,podest,950,-80,280,90,0,1,0);
		nodes.setCollision(200,50,90);
		nodes.setHeight(120,220);
		nodes.setDepth(100,200);

    m = nodes.addNode(gl,podest,1000,-80,280,-90,0,1,0);
		nodes.setCollision(200,50,-90);
		nodes.setHeight(120,220);
		nodes.setDepth(100,200);

    m = nodes.addNode(gl,podest,950,20,280,90,0,1,0);
		nodes.setCollision(200,50,90);
		nodes.setHeight(220,320);
		nodes.setDepth(200,300);
		

		// zwei gedrehte Podeste
		podest = JoglWrapper.starterTexture(5);
		{
		  JoglWrapper.material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,orange);
			// The unit box is drawn four times with different last arguments, each in its own
			// colour; the nodes below scale it.
			JoglPrimitives.quader(1,1,1,1);
		  JoglWrapper.material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,yellow);
			JoglPrimitives.quader(1,1,1,2);
		  JoglWrapper.material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,blue);
			JoglPrimitives.quader(1,1,1,4);
		  JoglWrapper.material(GL.GL_FRONT,GL.GL_AMBIENT_AND_DIFFUSE,green);
			JoglPrimitives.quader(1,1,1,56);
		}
		JoglWrapper.finisher();

    // Scaled to 100 by 50 by 100 and turned 30 degrees, with collision height 50. The second block
    // is 10 high, turned 60 degrees, with height 70 and depth 55.1.
    m = nodes.addNode(gl,podest,-400,25,-200,100,50,100,30,0,1,0);
		nodes.setCollision(1,1,30);nodes.setHeight(50);
    m = nodes.addNode(gl,podest,-400,60,-150,100,10,100,60,0,1,0);
		nodes.setCollision(1,1,60);nodes.setHeight(70);
		nodes.setDepth(55.1f);
 

		// einen Midi-Track starten
		soundMidi sm = new soundMidi("images/sounds/PFEIFER.MID");
		// The player is stored in Start.soundmidi before start is called.
		Start.soundmidi=sm;
 		sm.start();

		// levelIsInitialized is set once every node is in place. nodes.resetList runs after the
		// fresh list name is generated, and that name is returned to the caller.
		levelIsInitialized = true;
		list=gl.glGenLists(1);
		nodes.resetList();
		return list;
	}
}
