/*
 * Draws a small lit scene with JOGL. init sets a tan clear color and an orthographic projection
 * from (0,0) to (500,300). Each display call clears the color and depth buffers and configures
 * light 0 with ambient, diffuse and specular colors and a position. It then enables lighting and
 * depth testing and emits two triangles. The lighting state is set again on every frame, before
 * any geometry is sent.
 */
package seldeza;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;
import net.java.games.jogl.GLU;

class SecondGLEventListener implements GLEventListener {

    public void init(GLDrawable gld) {
        GL gl = gld.getGL();
        GLU glu = gld.getGLU();

        gl.glClearColor(0.8f, 0.6f, 0.5f, 1.0f);

        // The viewport and the projection share the 500 by 300 extent, so one unit maps to one
        // pixel of that area.
        gl.glViewport(0, 0, 500, 300);
        gl.glMatrixMode(GL.GL_PROJECTION);
        gl.glLoadIdentity();
        glu.gluOrtho2D(0.0, 500.0, 0.0, 300.0);
    }

    public void display(GLDrawable drawable) {

        float colorRed = 0.0f;
        float colorGreen = 0.0f;
        float colorBlue = 0.0f;

        GL gl = drawable.getGL();

        // Depth is cleared along with color because depth testing is enabled below, and stale
        // depth values could otherwise reject new fragments.
        gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);

        // LIGHTING

        float specular[] = { 1.0f, 0.0f, 1.0f, 0.0f };
        float ambientLight[] = { 1.0f, 1.0f, 1.0f, 1.0f };
        float diffuseLight[] = { 0.5f, 0.5f, 0.5f, 1.0f };
        // A w component of 0 makes light 0 directional, shining along (1,1,1) rather than from a
        // point.
        float light_position[] = { 1.0f, 1.0f, 1.0f, 0.0f };

        gl.glLightfv(GL.GL_LIGHT0, GL.GL_AMBIENT, ambientLight);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_DIFFUSE, diffuseLight);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_SPECULAR, specular);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION, light_position);

        gl.glEnable(GL.GL_LIGHT0);
        gl.glEnable(GL.GL_DEPTH_TEST);
        gl.glEnable(GL.GL_LIGHTING);

        // icosahedron vertices and faces
        float X=52.573112f;
        float Z=85.06508f;
  
        float[][] vdata={
           {-X, 0f, Z}, {X, 0f, Z}, {-X, 0f, -Z}, {X, 0f, -Z},
           {0f, Z, X}, {0f, Z, -X}, {0f, -Z, X}, {0f, -Z, -X},
           {Z, X, 0f}, {-Z, X, 0f}, {Z, -X, 0f}, {-Z, -X, 0f}
        };
  
        // Each of the 20 columns holds three row indices into vdata, one from each row of this
        // array.
        int[][] tindices={
           {0,0,9, 4,4,8, 8,5,5, 2,7,7, 7,11,0, 6,9,9, 9,7},
           {4,9,5, 5,8,10, 3,3,2, 7,10,6, 11,0,1, 1,0,11, 2,2},
           {1,4,4, 8,1,1, 10,8,3, 3,3,10, 6,6,6, 10,11,2, 5,11}
        };

        // GL_TRIANGLES consumes vertices in groups of three, so these six give two separate
        // triangles, the first in the z=0 plane and the second at z=10.
        gl.glBegin(GL.GL_TRIANGLES);
        gl.glVertex3f(0, 0, 0);
        gl.glVertex3f(0, 100, 0);
        gl.glVertex3f(100, 100, 0);
        gl.glVertex3f(100, 100, 10f);
        gl.glVertex3f(200, 200, 10f);
        gl.glVertex3f(100, 200, 10f);
        gl.glEnd();

        for (int i = 0; i < 0; i++) {
            gl.glColor3f(0.9f, 0.9f, 0.8f);
            gl.glBegin(GL.GL_TRIANGLE_STRIP);

            int v = tindices[0][i];
            gl.glVertex3f(vdata[v][0], vdata[v][1], vdata[v][2] );
            v = tindices[1][i];
            gl.glVertex3f(vdata[v][0], vdata[v][1], vdata[v][2] );
            v = tindices[2][i];
            gl.glVertex3f(vdata[v][0], vdata[v][1], vdata[v][2] );

            gl.glEnd();
        }

    }

    public void reshape(GLDrawable drawable, int x, int y, int width,
            int height) {
    }

    public void displayChanged(GLDrawable drawable, boolean modeChanged,
            boolean deviceChanged) {
    }

}
