/*
 * Opens an AWT frame holding a JOGL canvas, sizes it from a level number, and starts an Animator
 * that keeps calling the nested QuaderRenderer to draw frames. The renderer takes the GL callbacks
 * and also listens for keys and the mouse on the same canvas. Key events only record which key is
 * held, and display applies that key once per frame through keyHandling before it places the
 * camera and hands drawing to a LevelContainer. Mouse drags change the free-view camera or the
 * player's angles at once. Frame pacing, the camera position and the MIDI player are static, so
 * every renderer instance shares them. init must run before reshape and display, because it
 * captures the GL and GLU objects they use.
 */
package seldeza;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import net.java.games.jogl.Animator;
import net.java.games.jogl.GL;
import net.java.games.jogl.GLCanvas;
import net.java.games.jogl.GLCapabilities;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLDrawableFactory;
import net.java.games.jogl.GLEventListener;
import net.java.games.jogl.GLU;


class Start {
    /**
     * Levels 0 to 3 choose centred windows from 640x480 up to 1280x1024; any other value, negative
     * ones included, goes full screen.
     */
    public Start(int level) {
        Frame frame = new Frame("Jogl World Theater");
        GLCanvas canvas = GLDrawableFactory.getFactory().createGLCanvas(new GLCapabilities());

        // The animator drives the canvas's display callback over and over once it is started at
        // the end of this constructor.
        Animator animator = new Animator(canvas);

        frame.addWindowListener(
            new WindowAdapter() {
                // Stops the rendering loop before ending the process, so no frame is still being
                // drawn when the VM exits.
                public void windowClosing(WindowEvent e) {
                    animator.stop();
                    System.exit(0);
                }
            }
        );
        System.err.println("CANVAS GL IS: " + canvas.getGL().getClass().getName());
        System.err.println("CANVAS GLU IS: " + canvas.getGLU().getClass().getName());

        // The renderer keeps the animator so that the Escape key can stop it.
        QuaderRenderer qr = new QuaderRenderer(animator);
        canvas.addGLEventListener(qr);
        frame.add(canvas);

        if (level == 0) {
            frame.setSize(640, 480);
            centerWindow(frame);
        } else if (level == 1) {
            frame.setSize(800, 600);
            centerWindow(frame);
        } else if (level == 2) {
            frame.setSize(1024, 768);
            centerWindow(frame);
        } else if (level == 3) {
            frame.setSize(1280, 1024);
            centerWindow(frame);
        } else {
            fullscreen(frame);
        }
        // This is copied only after sizing, because centerWindow and fullscreen are what fill
        // currentDisplayMode; it stays null until one of them runs.
        qr.currentDisplayMode = currentDisplayMode;

        frame.setEnabled(true);
        frame.setVisible(true);

        if (canvas.canCreateOffscreenDrawable()) {
            System.out.println("can    CreateOffscreenDrawable");
        } else {
            System.out.println("cannot CreateOffscreenDrawable");
        }

        // Started last, once the frame is visible and sized, so the first display call draws onto
        // a shown canvas.
        animator.start();
    }
    /**
     * Holds the screen's display mode as read by centerWindow or fullscreen.
     */
    DisplayMode currentDisplayMode = null;
    /**
     * Set by QuaderRenderer.init from the drawable and read in reshape, so it is null until the
     * canvas has been initialised.
     */
    public static GLU glu;


    /**
     * Clamps the frame's size to the screen, then centres it; the frame must already have its size
     * set, as the constructor does.
     */
    public void centerWindow(Component frame) {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();

        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }

        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }

        // Halving by shifting gives the centred corner; for example, a 1280x1024 screen and an
        // 800x600 frame put it at (240, 212).
        frame.setLocation((screenSize.width - frameSize.width) >> 1,
                          (screenSize.height - frameSize.height) >> 1);
        {
            // Records the current mode for the renderer and logs its depth, size and refresh rate.
            DisplayMode dpm = GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getDefaultScreenDevice().getDisplayMode();
            currentDisplayMode = dpm;
            System.err.println("WPK: depth=" + dpm.getBitDepth() + ", width = " + dpm.getWidth() + ", height = " + 
                               dpm.getHeight() + ", refreshrate = " + dpm.getRefreshRate());
        }
    }

    /**
     * Makes the frame borderless and sized to the screen, and takes over the screen if the device
     * allows mode changes.
     */
    public void fullscreen(Frame frame) {
        // Must happen before the frame is shown, since AWT refuses to change decoration on a
        // displayable frame; the constructor calls this before setVisible.
        frame.setUndecorated(true);  // No border or titlebar
        frame.setSize(800, 600);     // Window size

        {
            DisplayMode dpm = GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getDefaultScreenDevice().getDisplayMode();
            currentDisplayMode = dpm;
            System.err.println("WPK: depth=" + dpm.getBitDepth() + ", width = " + dpm.getWidth() + ", height = " + 
                               dpm.getHeight() + ", refreshrate = " + dpm.getRefreshRate());

            DisplayMode dm = new DisplayMode(dpm.getBitDepth(), 800, 600, dpm.getRefreshRate());

            // Only when mode changes are supported does the frame become the full-screen window,
            // and the mode applied is the one just read, so the resolution stays as it was.
            if (GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                    .isDisplayChangeSupported()) {
                GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                    .setFullScreenWindow(frame);
                GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                    .setDisplayMode(dpm);
                System.err.println("WPK: depth=" + dpm.getBitDepth() + ", width = " + dpm.getWidth() + ", height = " + 
                                   dpm.getHeight() + ", refreshrate = " + dpm.getRefreshRate());
            } else {
                System.err.println("WPK: no DisplayChangeSupported, depth=" + dpm.getBitDepth() + ", width = " + dpm.getWidth() + ", height = " + 
                                   dpm.getHeight() + ", refreshrate = " + dpm.getRefreshRate());
            }

            // In both branches the frame then covers the whole screen from the top-left corner.
            frame.setSize(Toolkit.getDefaultToolkit().getScreenSize());
            frame.setLocation(0, 0);
        }
    }

    /**
     * Receives GL callbacks and input events on the same canvas; input methods record state, and
     * display reads that state once per frame.
     */
    public static class QuaderRenderer implements GLEventListener, MouseListener, MouseMotionListener, KeyListener {
        // Drawable to render into
        public GLDrawable drawable;
        public GL gl;

        // Rotation angle of the object
        public float view_rotx = 15.0f;
        public float view_roty = .0f;
        public float view_rotz = .0f;
        /**
         * Static, so the eased camera angles and position are shared across renderer instances;
         * display moves them toward the player in views 1 and 2.
         */
        public static float camera_wx = .0f, camera_wy = .0f;

        public static float camera_x = .0f;
        public static float camera_y = -100f;
        public static float camera_z = -300f;
        DisplayMode currentDisplayMode = null;

        /**
         * Camera translation for the free view (mode 0), changed by mouse drags and applied
         * directly in display.
         */
        public float coor_x = .0f;
        public float coor_y = -100f;
        public float coor_z = -300f;

        static long zeitTicks = 2;
        /**
         * Time at which the previous frame finished pacing; static and set when the class loads,
         * so the first frame's delta includes the startup time.
         */
        static long zeitStart = System.currentTimeMillis();

        int dimCount;
        /**
         * Only the most recently pressed key is tracked, so holding two keys acts on the later
         * one.
         */
        boolean VK_pressed = false;
        int VK_Symbol = 0;
        int VK_Symbol2 = 0;
        /**
         * Animation angle passed to the level each frame; it wraps at 3600.
         */
        public float angle = .0f;
        public int prevMouseX, prevMouseY;
        public boolean mouseRButtonDown = false;
        public boolean mouseLButtonDown = false;
        /**
         * startTime is set in init; lastTime is the time since startTime as of the previous frame.
         */
        long startTime, lastTime;
        Player player;
        LevelContainer levels;
        boolean lights[] = new boolean[8];
        int lightsNLast = -1;
        public int displayListStart = 0;
        public int displayListEnd = 0;
        Animator animator;

        /**
         * The loop only restates the false default of a new boolean array.
         */
        QuaderRenderer(Animator animator) {
            for (int i = 0; i < lights.length; i++)
                lights[i] = false;
            this.animator = animator;
        }

        /**
         * Paces to about 40 ms a frame, applies the held key, chooses one of three camera modes,
         * then lets the level container draw inside a pushed modelview matrix.
         */
        public void display(GLDrawable drawable) {
            long zeit = System.currentTimeMillis() - zeitStart;

            // Limit the frame rate to one frame per 40 ms
            zeit = 40 - zeit;

            // For example, if 15 ms have passed since the last frame, it sleeps the remaining 25
            // ms; if 40 ms or more have passed, it does not sleep.
            if (zeit > 0) {
                try {
                    Thread.sleep(zeit);
                } catch (Exception e) {}
            }

            // Seconds since the previous frame, measured after the sleep, so it is usually about
            // 0.04 and larger only when frames run slow.
            float deltaTime = (System.currentTimeMillis() - zeitStart) / 1000.f;

            zeitStart = System.currentTimeMillis();

            long totalLasttime = System.currentTimeMillis() - startTime;

            // Each 31 ms of elapsed time adds one unit; for example, 62 ms since the last frame
            // adds 2.
            angle = (angle + (float) (totalLasttime - lastTime) / 31) % 3600;
            lastTime = totalLasttime;

            // Switch to the projection matrix so that we can manipulate how our
            // scene is view
            gl.glMatrixMode(gl.GL_PROJECTION);

            // Keys are applied before the clear and camera setup, so a view-mode or fog change
            // takes effect in this same frame.
            keyHandling(drawable, deltaTime);

            gl.glEnable(gl.GL_LIGHTING);
            // Before we draw our object, clear the screen and depth buffer

            gl.glClear(gl.GL_COLOR_BUFFER_BIT | gl.GL_DEPTH_BUFFER_BIT);

            gl.glMatrixMode(gl.GL_MODELVIEW);
            // The push is paired with the pop at the end, so the camera transforms built below are
            // undone and do not pile up from frame to frame.
            gl.glPushMatrix();

            // Mode 1: the camera closes in on the player's position and angles, and the player
            // model is hidden.
            if (firstPersonView == 1) {
                // At the paced 0.04 s delta this is 1.0, which closes the whole gap in one frame.
                float tempSpeed = deltaTime * 25;

                camera_x = camera_x + (player.loc.x() - camera_x) * tempSpeed;
                camera_y = camera_y + (player.loc.y() - camera_y) * tempSpeed;
                camera_z = camera_z + (player.loc.z() - camera_z) * tempSpeed;

                camera_wx = camera_wx + (player.wx - camera_wx) * tempSpeed;
                camera_wy = camera_wy + (player.wy - camera_wy) * tempSpeed;
                LevelWorldTheater.translate(0.0f, -50.0f, 0.0f);
                LevelWorldTheater.rotate(camera_wx, 1.0f, 0.0f, 0.0f);
                LevelWorldTheater.rotate(camera_wy, 0.0f, 1.0f, 0.0f);
                LevelWorldTheater.translate(-camera_x, -camera_y, -camera_z);
                player.setVisible(false);
            } else if (firstPersonView == 2) {
                // Mode 2: at a 0.04 s delta this is 0.1, so the camera closes a tenth of the
                // remaining gap to the player each frame and trails behind.
                float tempSpeed = deltaTime * 2.5f;

                camera_x = camera_x + (player.loc.x() - camera_x) * tempSpeed;
                camera_y = camera_y + (player.loc.y() - camera_y) * tempSpeed;
                camera_z = camera_z + (player.loc.z() - camera_z) * tempSpeed;

                camera_wx = camera_wx + (player.wx - camera_wx) * tempSpeed;
                camera_wy = camera_wy + (player.wy - camera_wy) * tempSpeed;
                // Pushes the view back by the keyboard-adjustable third-person offset, so the
                // visible player sits in front of the camera.
                LevelWorldTheater.translate(ThirdPersonX, ThirdPersonY - 50.0f,
                                            ThirdPersonZ - 150);
                LevelWorldTheater.rotate(camera_wx, 1.0f, 0.0f, 0.0f);
                LevelWorldTheater.rotate(camera_wy, 0.0f, 1.0f, 0.0f);

                LevelWorldTheater.translate(-camera_x, -camera_y, -camera_z);
                player.setVisible(true);
            } else {
                // Mode 0: a free camera built from the mouse-controlled translation and rotations,
                // ignoring the player.
                LevelWorldTheater.translate(coor_x, coor_y, coor_z);
                LevelWorldTheater.rotate(view_rotx, 1.0f, 0.0f, 0.0f);
                LevelWorldTheater.rotate(view_roty, 0.0f, 1.0f, 0.0f);
                LevelWorldTheater.rotate(view_rotz, 0.0f, 0.0f, 1.0f);
                player.setVisible(true);
            }

            // Drawing of the scene is left entirely to the level container, which receives this
            // renderer, the frame delta and the angle.
            levels.displayLevel(this, deltaTime, angle);

            gl.glPopMatrix();
        }

        public void displayChanged(GLDrawable drawable, boolean modeChanged, boolean deviceChanged) {}

        /**
         * Captures GL and GLU for later callbacks, registers this object for input, creates the
         * level container, and sets up fog that is not yet enabled.
         */
        public void init(GLDrawable drawable) {
            this.drawable = drawable;
            gl = drawable.getGL();
            glu = drawable.getGLU();
            drawable.addKeyListener(this);
            drawable.addMouseListener(this);
            drawable.addMouseMotionListener(this);

            levels = new LevelContainer();
            // LEVEL keeps whatever setLevel returns; the L key replaces it with the result of
            // nextLevel.
            LEVEL = levels.setLevel(this, 5);

            startTime = System.currentTimeMillis();

            // The fog colour equals the clear colour below, so distant geometry fades into the
            // background grey.
            float fogColor[] = { 0.5f, 0.5f, 0.5f, 1.0f };

            // Exponential fog, which only shows once the Y key enables GL_FOG.
            gl.glFogi(gl.GL_FOG_MODE, gl.GL_EXP);
            gl.glFogfv(gl.GL_FOG_COLOR, fogColor);
            gl.glFogf(gl.GL_FOG_DENSITY, fogDensity);
            gl.glHint(gl.GL_FOG_HINT, gl.GL_DONT_CARE);
            gl.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
        }

        /**
         * Runs once per frame from display; continuous actions repeat every frame while the key is
         * held, while toggles compare against lastKey so that they fire once per press.
         */
        public void keyHandling(GLDrawable drawable, float deltaTime) {
            if (VK_pressed) {
                switch (VK_Symbol) {
                case KeyEvent.VK_SPACE:
                    player.setJump(deltaTime);
                    break;
                case KeyEvent.VK_SHIFT:
                    player.deaccelerate(deltaTime);
                    break;
                case KeyEvent.VK_CAPS_LOCK:
                    player.deaccelerate(deltaTime / 5);
                    break;
                case KeyEvent.VK_ESCAPE:
                    runExit();
                    break;
                case KeyEvent.VK_A:
                    player.setA(deltaTime);
                    break;
                case KeyEvent.VK_B:
                    player.setB(deltaTime);
                    break;
                case KeyEvent.VK_C:
                    // C thins the fog by a factor of 1.05 each frame, and X thickens it by the
                    // same factor; for example, 0.0004 becomes about 0.00042 after one X frame.
                    fogDensity /= 1.05f;
                    gl.glFogf(gl.GL_FOG_DENSITY, fogDensity);
                    break;
                case KeyEvent.VK_D:
                    player.setD(deltaTime);
                    break;
                case KeyEvent.VK_E:
                    player.setE(deltaTime);
                    break;
                case KeyEvent.VK_F:
                    player.setF(deltaTime);
                    break;
                case KeyEvent.VK_T:
                    // T, U, H, Z, G and J shift the third-person offset by one unit per frame
                    // while held.
                    ThirdPersonZ--;
                    break;
                case KeyEvent.VK_H:
                    ThirdPersonY++;
                    break;
                case KeyEvent.VK_U:
                    ThirdPersonZ++;
                    break;
                case KeyEvent.VK_Z:
                    ThirdPersonY--;
                    break;
                case KeyEvent.VK_G:
                    ThirdPersonX++;
                    break;
                case KeyEvent.VK_J:
                    ThirdPersonX--;
                    break;
                case KeyEvent.VK_M:
                    // Stops a held key from toggling again on every frame; lastKey only resets to
                    // -1 on a frame where no key is down.
                    if (lastKey == KeyEvent.VK_M)
                        break;
                    // Cycles the view from free (0) to first person (1) to third person (2) and
                    // back to 0.
                    firstPersonView = (firstPersonView + 1) % 3;
                    break;
                case KeyEvent.VK_Q:
                    player.setQ(deltaTime);
                    break;
                case KeyEvent.VK_R:
                    player.setR(deltaTime);
                    break;
                case KeyEvent.VK_S:
                    player.setS(deltaTime);
                    break;
                case KeyEvent.VK_V:
                    player.setV(deltaTime);
                    break;
                case KeyEvent.VK_W:
                    player.setW(deltaTime);
                    break;
                case KeyEvent.VK_X:
                    fogDensity *= 1.05f;
                    gl.glFogf(gl.GL_FOG_DENSITY, fogDensity);
                    break;
                case KeyEvent.VK_Y:
                    if (lastKey == KeyEvent.VK_Y)
                        break;
                    // Y switches GL_FOG itself; the density keys only change how thick the fog is.
                    fogIsOn = lightOnOff(fogIsOn, gl.GL_FOG);
                    break;
                case KeyEvent.VK_1:
                    if (lastKey == KeyEvent.VK_1)
                        break;
                    light1 = lightOnOff(light1, gl.GL_LIGHT1);
                    break;
                case KeyEvent.VK_2:
                    if (lastKey == KeyEvent.VK_2)
                        break;
                    light2 = lightOnOff(light2, gl.GL_LIGHT2);
                    break;
                case KeyEvent.VK_3:
                    if (lastKey == KeyEvent.VK_3)
                        break;
                    light3 = lightOnOff(light3, gl.GL_LIGHT3);
                    break;
                case KeyEvent.VK_0:
                    if (lastKey == KeyEvent.VK_0)
                        break;
                    light0 = lightOnOff(light0, gl.GL_LIGHT0);
                    break;
                case KeyEvent.VK_9:
                    // Key 9 only stops the music; L stops it and also moves to the next level.
                    soundmidi.stopMidi();
                    break;
                case KeyEvent.VK_L:
                    if (lastKey == KeyEvent.VK_L)
                        break;
                    soundmidi.stopMidi();
                    LEVEL = levels.nextLevel(this);
                    break;
                default:
                    break;
                }
                // Remembered so that the next frame can tell a held key from a new press.
                lastKey = VK_Symbol;
            } else {
                lastKey = -1;
            }
        }
        private int lastKey = -1;
        private float fogDensity = 0.0004f;
        /**
         * 0 is the free camera, 1 first person and 2 third person, as chosen in display.
         */
        int firstPersonView = 0;
        boolean fogIsOn = false;

        /**
         * Only records the key; the action happens in the next display call.
         */
        public void keyPressed(KeyEvent e) {
            VK_pressed = true;
            VK_Symbol = e.getKeyCode();
        }

        public void keyReleased(KeyEvent e) {
            // Releasing any key clears the pressed state, even if another key is still held.
            VK_pressed = false;
        }

        public void keyTyped(KeyEvent e) {}
        int LEVEL = 0;
        /**
         * Each flag mirrors whether the matching GL light was last enabled by lightOnOff; all
         * start off.
         */
        boolean light0 = false;
        boolean light1 = false;
        boolean light2 = false;
        boolean light3 = false;
        boolean light4 = false;
        boolean light5 = false;
        boolean light6 = false;
        boolean light7 = false;
        /**
         * Offsets added to the mode-2 camera translation, changed by the T, U, H, Z, G and J keys.
         */
        float ThirdPersonX = .0f;
        float ThirdPersonY = .0f;
        float ThirdPersonZ = .0f;
        /**
         * Flips one GL capability: it enables it when the flag is false and disables it when the
         * flag is true, and returns the new flag for the caller to store.
         */
        public boolean lightOnOff(boolean light, int glLight) {
            if (!light) {
                gl.glEnable(glLight);
            } else {
                gl.glDisable(glLight);
            }
            return (!light);
        }
        boolean bufferFront = false;

        /**
         * Logs GL capabilities, then rebuilds the projection as a frustum that keeps the window's
         * aspect ratio, and leaves the modelview matrix current and reset.
         */
        public void reshape(GLDrawable drawable, int x, int y, int width, int height) {
            // Ratio of height to width; for example, 640x480 gives 0.75, so the frustum spans -1
            // to 1 across and -0.75 to 0.75 vertically.
            float h = (float) height / (float) width;

            gl.glMatrixMode(gl.GL_PROJECTION);

            System.err.println("GL_VENDOR: " + gl.glGetString(gl.GL_VENDOR));
            System.err.println("GL_RENDERER: " + gl.glGetString(gl.GL_RENDERER));
            System.err.println("GL_VERSION: " + gl.glGetString(gl.GL_VERSION));
            System.err.println("GLU_VERSION: " + glu.gluGetString(glu.GLU_VERSION));
            System.err.println();

            int[] values = new int[1];

            gl.glGetIntegerv(gl.GL_DEPTH_BITS, values);
            System.err.println("GL_DEPTH_BITS: " + values[0]);
            gl.glGetIntegerv(gl.GL_STENCIL_BITS, values);
            System.err.println("GL_STENCIL_BITS: " + values[0]);

            byte[] flags = new byte[3];

            gl.glGetBooleanv(gl.GL_DOUBLEBUFFER, flags);
            System.err.println("GL_DOUBLE_BUFFER: " + ((flags[0] == 1) ? "yes" : "no"));
            gl.glGetBooleanv(gl.GL_STEREO, flags);
            System.err.println("GL_STEREO: " + ((flags[0] == 1) ? "yes" : "no"));
            gl.glGetIntegerv(gl.GL_STEREO, values);
            System.err.println("GL_STEREO: " + values[0]);

            // GL_AUX_BUFFERS
            gl.glGetBooleanv(gl.GL_AUX_BUFFERS, flags);
            System.err.println("# GL_AUX_BUFFERS: " + ((flags[0] == 1) ? "yes" : "no"));
            gl.glGetIntegerv(gl.GL_AUX_BUFFERS, values);
            System.err.println("# GL_AUX_BUFFERS: " + values[0]);
            // GL_ACCUM
            gl.glGetIntegerv(gl.GL_ACCUM, values);
            System.err.println("# GL_ACCUM: " + values[0]);


            System.err.println("glLoadTransposeMatrixfARB() supported: " + gl.isFunctionAvailable("glLoadTransposeMatrixfARB"));
            System.err.println("INIT GL IS: " + gl.getClass().getName());
            // Both branches load the identity, since the identity matrix is its own transpose.
            if (!gl.isFunctionAvailable("glLoadTransposeMatrixfARB")) {
                gl.glLoadIdentity();
            } else {
                float identityTranspose[] = {
                    1, 0, 0, 0,
                    0, 1, 0, 0,
                    0, 0, 1, 0,
                    0, 0, 0, 1
                };

                gl.glLoadTransposeMatrixfARB(identityTranspose);
            }
            // Near plane at 2 and far plane at 15000; anything outside that depth range is
            // clipped.
            gl.glFrustum(-1.0, 1.0, -h, h, 2.0, 15000.0);
            gl.glMatrixMode(gl.GL_MODELVIEW);

            gl.glLoadIdentity();
        }
        /**
         * Stores the drag start point and which buttons went down; BUTTON3 is the right button and
         * BUTTON1 the left.
         */
        public void mousePressed(MouseEvent e) {
            prevMouseX = e.getX();
            prevMouseY = e.getY();

            if ((e.getModifiers() & e.BUTTON3_MASK) != 0) {
                mouseRButtonDown = true;
            }
            if ((e.getModifiers() & e.BUTTON1_MASK) != 0) {
                mouseLButtonDown = true;
            }
        }
        int prevMouseMovedX = 0, prevMouseMovedY = 0;

        public void mouseMoved(MouseEvent e) {}

        public void mouseEntered(MouseEvent e) {}

        public void mouseExited(MouseEvent e) {}

        /**
         * Converts pixel movement into fractions of the canvas size; for example, dragging 64 px
         * right on a 640-wide canvas gives thetaY of 9 and xx of -4.
         */
        public void mouseDragged(MouseEvent e) {
            int x = e.getX();
            int y = e.getY();

            int width = e.getComponent().getWidth();
            int height = e.getComponent().getHeight();
            float thetaY = 90.0f * ((float) (x - prevMouseX) / (float) width);
            float thetaX = 90.0f * ((float) (prevMouseY - y) / (float) height);
            float xx = 40.0f * ((float) (prevMouseX - x) / (float) width);
            float yy = 40.0f * ((float) (prevMouseY - y) / (float) height);

            prevMouseX = x;
            prevMouseY = y;

            // In views 1 and 2 a drag turns the player; with the 64 px example above, player.wy
            // grows by 12.
            if (firstPersonView != 0) {
                player.wx = player.wx - yy * 3;
                player.wy = player.wy - xx * 3;
            } else {
                // In the free view, a left drag pans, a right drag rotates, and both buttons or
                // neither moves the camera in depth.
                if (mouseLButtonDown && !mouseRButtonDown) {
                    coor_x = coor_x - xx * 10;
                    coor_y = coor_y + yy * 10;
                } else if (mouseRButtonDown && !mouseLButtonDown) {
                    view_rotx -= thetaX;
                    view_roty += thetaY;
                } else {
                    coor_z = coor_z + yy * 100;
                }
            }
        }

        public void mouseClicked(MouseEvent e) {}

        /**
         * Clears only the button flags this release reports, so the other button's state is kept.
         */
        public void mouseReleased(MouseEvent e) {
            if ((e.getModifiers() & e.BUTTON3_MASK) != 0) {
                mouseRButtonDown = false;
            }
            if ((e.getModifiers() & e.BUTTON1_MASK) != 0) {
                mouseLButtonDown = false;
            }
        }

        /**
         * Reached from keyHandling inside display, so stopping the animator and exiting are moved
         * onto a new thread rather than the rendering callback's own.
         */
        private void runExit() {
            // Stop the animator and exit on a separate thread
            new Thread(new Runnable() {
                    public void run() {
                        animator.stop();
                        System.exit(0);
                    }
                }).start();
        }
    }

    /**
     * Shared MIDI player used by the 9 and L keys.
     */
    public static soundMidi soundmidi;
}
