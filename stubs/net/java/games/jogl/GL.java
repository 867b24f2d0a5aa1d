/*
 * Stand-in for the old pre-JSR JOGL API (net.java.games.jogl), which no
 * registry serves: only the members this program calls, each handing on to
 * JOGL 2.6.0 (com.jogamp.opengl.GL2) on the GL context current on this thread.
 */
package net.java.games.jogl;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLContext;

public class GL {
    public static final int GL_ACCUM = GL2.GL_ACCUM;
    public static final int GL_AMBIENT = GL2.GL_AMBIENT;
    public static final int GL_AMBIENT_AND_DIFFUSE = GL2.GL_AMBIENT_AND_DIFFUSE;
    public static final int GL_AUX_BUFFERS = GL2.GL_AUX_BUFFERS;
    public static final int GL_BACK = GL2.GL_BACK;
    public static final int GL_BLEND = GL2.GL_BLEND;
    public static final int GL_CCW = GL2.GL_CCW;
    public static final int GL_COLOR_BUFFER_BIT = GL2.GL_COLOR_BUFFER_BIT;
    public static final int GL_COMPILE = GL2.GL_COMPILE;
    public static final int GL_COMPILE_AND_EXECUTE = GL2.GL_COMPILE_AND_EXECUTE;
    public static final int GL_CONSTANT_ATTENUATION = GL2.GL_CONSTANT_ATTENUATION;
    public static final int GL_CULL_FACE = GL2.GL_CULL_FACE;
    public static final int GL_DEPTH_BITS = GL2.GL_DEPTH_BITS;
    public static final int GL_DEPTH_BUFFER_BIT = GL2.GL_DEPTH_BUFFER_BIT;
    public static final int GL_DEPTH_TEST = GL2.GL_DEPTH_TEST;
    public static final int GL_DIFFUSE = GL2.GL_DIFFUSE;
    public static final int GL_DONT_CARE = GL2.GL_DONT_CARE;
    public static final int GL_DOUBLEBUFFER = GL2.GL_DOUBLEBUFFER;
    public static final int GL_EMISSION = GL2.GL_EMISSION;
    public static final int GL_EXP = GL2.GL_EXP;
    public static final int GL_FILL = GL2.GL_FILL;
    public static final int GL_FOG = GL2.GL_FOG;
    public static final int GL_FOG_COLOR = GL2.GL_FOG_COLOR;
    public static final int GL_FOG_DENSITY = GL2.GL_FOG_DENSITY;
    public static final int GL_FOG_HINT = GL2.GL_FOG_HINT;
    public static final int GL_FOG_MODE = GL2.GL_FOG_MODE;
    public static final int GL_FRONT = GL2.GL_FRONT;
    public static final int GL_FRONT_AND_BACK = GL2.GL_FRONT_AND_BACK;
    public static final int GL_LEQUAL = GL2.GL_LEQUAL;
    public static final int GL_LESS = GL2.GL_LESS;
    public static final int GL_LIGHT0 = GL2.GL_LIGHT0;
    public static final int GL_LIGHT1 = GL2.GL_LIGHT1;
    public static final int GL_LIGHT2 = GL2.GL_LIGHT2;
    public static final int GL_LIGHT3 = GL2.GL_LIGHT3;
    public static final int GL_LIGHTING = GL2.GL_LIGHTING;
    public static final int GL_LIGHT_MODEL_AMBIENT = GL2.GL_LIGHT_MODEL_AMBIENT;
    public static final int GL_LIGHT_MODEL_LOCAL_VIEWER = GL2.GL_LIGHT_MODEL_LOCAL_VIEWER;
    public static final int GL_LIGHT_MODEL_TWO_SIDE = GL2.GL_LIGHT_MODEL_TWO_SIDE;
    public static final int GL_LINE = GL2.GL_LINE;
    public static final int GL_LINEAR = GL2.GL_LINEAR;
    public static final int GL_LINEAR_ATTENUATION = GL2.GL_LINEAR_ATTENUATION;
    public static final int GL_LINES = GL2.GL_LINES;
    public static final int GL_MODELVIEW = GL2.GL_MODELVIEW;
    public static final int GL_NORMALIZE = GL2.GL_NORMALIZE;
    public static final int GL_ONE_MINUS_SRC_ALPHA = GL2.GL_ONE_MINUS_SRC_ALPHA;
    public static final int GL_POINT = GL2.GL_POINT;
    public static final int GL_POSITION = GL2.GL_POSITION;
    public static final int GL_PROJECTION = GL2.GL_PROJECTION;
    public static final int GL_QUADRATIC_ATTENUATION = GL2.GL_QUADRATIC_ATTENUATION;
    public static final int GL_QUADS = GL2.GL_QUADS;
    public static final int GL_QUAD_STRIP = GL2.GL_QUAD_STRIP;
    public static final int GL_RENDERER = GL2.GL_RENDERER;
    public static final int GL_RGBA = GL2.GL_RGBA;
    public static final int GL_SHININESS = GL2.GL_SHININESS;
    public static final int GL_SMOOTH = GL2.GL_SMOOTH;
    public static final int GL_SPECULAR = GL2.GL_SPECULAR;
    public static final int GL_SPOT_CUTOFF = GL2.GL_SPOT_CUTOFF;
    public static final int GL_SPOT_DIRECTION = GL2.GL_SPOT_DIRECTION;
    public static final int GL_SPOT_EXPONENT = GL2.GL_SPOT_EXPONENT;
    public static final int GL_SRC_ALPHA = GL2.GL_SRC_ALPHA;
    public static final int GL_STENCIL_BITS = GL2.GL_STENCIL_BITS;
    public static final int GL_STEREO = GL2.GL_STEREO;
    public static final int GL_TEXTURE_2D = GL2.GL_TEXTURE_2D;
    public static final int GL_TEXTURE_MAG_FILTER = GL2.GL_TEXTURE_MAG_FILTER;
    public static final int GL_TEXTURE_MIN_FILTER = GL2.GL_TEXTURE_MIN_FILTER;
    public static final int GL_TRIANGLES = GL2.GL_TRIANGLES;
    public static final int GL_TRIANGLE_STRIP = GL2.GL_TRIANGLE_STRIP;
    public static final int GL_UNSIGNED_BYTE = GL2.GL_UNSIGNED_BYTE;
    public static final int GL_VENDOR = GL2.GL_VENDOR;
    public static final int GL_VERSION = GL2.GL_VERSION;

    /**
     * JOGL's getCurrentGL throws GLException when no context is current, so in this stub every
     * method works only inside a GL callback or another made-current context, unlike the old API's
     * GL, which belonged to its drawable.
     */
    private static GL2 g() {
        return GLContext.getCurrentGL().getGL2();
    }

    public boolean isFunctionAvailable(String name) { return g().isFunctionAvailable(name); }
    public String glGetString(int name) { return g().glGetString(name); }
    public void glGetIntegerv(int pname, int[] params) { g().glGetIntegerv(pname, params, 0); }
    public void glGetBooleanv(int pname, byte[] params) { g().glGetBooleanv(pname, params, 0); }
    public void glGetLightfv(int light, int pname, float[] params) { g().glGetLightfv(light, pname, params, 0); }

    public void glEnable(int cap) { g().glEnable(cap); }
    public void glDisable(int cap) { g().glDisable(cap); }
    public void glHint(int target, int mode) { g().glHint(target, mode); }
    public void glClear(int mask) { g().glClear(mask); }
    public void glClearColor(float r, float g, float b, float a) { g().glClearColor(r, g, b, a); }
    public void glViewport(int x, int y, int w, int h) { g().glViewport(x, y, w, h); }
    public void glBlendFunc(int sfactor, int dfactor) { g().glBlendFunc(sfactor, dfactor); }
    public void glDepthFunc(int func) { g().glDepthFunc(func); }
    public void glFrontFace(int mode) { g().glFrontFace(mode); }
    public void glPolygonMode(int face, int mode) { g().glPolygonMode(face, mode); }
    public void glShadeModel(int mode) { g().glShadeModel(mode); }
    public void glLineWidth(float width) { g().glLineWidth(width); }
    public void glPointSize(float size) { g().glPointSize(size); }

    public void glFogi(int pname, int param) { g().glFogi(pname, param); }
    public void glFogf(int pname, float param) { g().glFogf(pname, param); }
    public void glFogfv(int pname, float[] params) { g().glFogfv(pname, params, 0); }
    public void glLightfv(int light, int pname, float[] params) { g().glLightfv(light, pname, params, 0); }
    public void glLightModelfv(int pname, float[] params) { g().glLightModelfv(pname, params, 0); }
    public void glMaterialfv(int face, int pname, float[] params) { g().glMaterialfv(face, pname, params, 0); }

    public void glMatrixMode(int mode) { g().glMatrixMode(mode); }
    public void glLoadIdentity() { g().glLoadIdentity(); }
    /**
     * The ARB-named method goes to the core GL 1.3 glLoadTransposeMatrixf, not to the ARB
     * extension entry point.
     */
    public void glLoadTransposeMatrixfARB(float[] m) { g().glLoadTransposeMatrixf(m, 0); }
    public void glFrustum(double l, double r, double b, double t, double n, double f) { g().glFrustum(l, r, b, t, n, f); }
    public void glPushMatrix() { g().glPushMatrix(); }
    public void glPopMatrix() { g().glPopMatrix(); }
    public void glTranslatef(float x, float y, float z) { g().glTranslatef(x, y, z); }
    public void glRotatef(float angle, float x, float y, float z) { g().glRotatef(angle, x, y, z); }
    public void glScalef(float x, float y, float z) { g().glScalef(x, y, z); }

    public void glGenTextures(int n, int[] textures) { g().glGenTextures(n, textures, 0); }
    public void glBindTexture(int target, int texture) { g().glBindTexture(target, texture); }
    public void glTexParameteri(int target, int pname, int param) { g().glTexParameteri(target, pname, param); }
    public void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border,
                             int format, int type, byte[] pixels) {
        g().glTexImage2D(target, level, internalFormat, width, height, border, format, type,
                         java.nio.ByteBuffer.wrap(pixels));
    }

    public int glGenLists(int range) { return g().glGenLists(range); }
    public void glNewList(int list, int mode) { g().glNewList(list, mode); }
    public void glEndList() { g().glEndList(); }
    public void glCallList(int list) { g().glCallList(list); }
    public void glDeleteLists(int list, int range) { g().glDeleteLists(list, range); }

    public void glBegin(int mode) { g().glBegin(mode); }
    public void glEnd() { g().glEnd(); }
    public void glColor3f(float r, float g, float b) { g().glColor3f(r, g, b); }
    public void glNormal3f(float x, float y, float z) { g().glNormal3f(x, y, z); }
    public void glTexCoord2f(float s, float t) { g().glTexCoord2f(s, t); }
    public void glVertex2d(double x, double y) { g().glVertex2d(x, y); }
    public void glVertex3f(float x, float y, float z) { g().glVertex3f(x, y, z); }
}
