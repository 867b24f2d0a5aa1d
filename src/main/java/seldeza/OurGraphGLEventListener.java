/*
 * Draws a fixed plot backdrop with JOGL. init sets a red clear color, 2-unit-wide lines and an
 * orthographic projection spanning x from -250 to 250 and y from -150 to 150. Each display call
 * clears the frame and redraws, in that space, a dark grey grid, two axes and four arrowheads.
 * reshape and displayChanged do nothing, so the projection from init stays in place.
 */
package seldeza;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;
import net.java.games.jogl.GLU;

class OurGraphGLEventListener implements GLEventListener {

	public void init(GLDrawable gld) {
		GL gl = gld.getGL();
		GLU glu = gld.getGLU();

		gl.glClearColor(1.0f, 0.0f, 0.0f, 0.0f);

		gl.glLineWidth(2.0f);
		gl.glViewport(-250, -150, 250, 150);
		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();
		// drawGraph uses the same 250 and 150 bounds, so the grid fills this projection exactly.
		glu.gluOrtho2D(-250.0, 250.0, -150.0, 150.0);
	}

	public void display(GLDrawable gld) {

		drawGraph(gld.getGL());
	}

	public void reshape(GLDrawable drawable, int x, int y, int width,
			int height) {
	}

	public void displayChanged(GLDrawable drawable, boolean modeChanged,
			boolean deviceChanged) {
	}

	/*
	 * draw a simple plot in the default graph area
	 */
	private void drawGraph(GL gl) {

		gl.glClear(GL.GL_COLOR_BUFFER_BIT);

		float red = 0.2f;
		float green = 0.2f;
		float blue = 0.2f;

		// background lines
		gl.glColor3f(red, green, blue);
		gl.glBegin(GL.GL_LINES);
		// A step of 10 from -250 to 250 gives 51 vertical lines, and the y loop below gives 31
		// horizontal ones.
		for (int x = -250; x <= 250; x = x + 10) {
			gl.glVertex2d(x, -150.0);
			gl.glVertex2d(x, 150.0);
		}
		for (int y = -150; y <= 150; y = y + 10) {
			gl.glVertex2d(-250.0, y);
			gl.glVertex2d(250.0, y);
		}
		gl.glEnd();

		// x-y-Achse(n)
		red = 0.0f;
		green = 0.2f;
		blue = 0.4f;

		gl.glColor3f(red, green, blue);
		gl.glBegin(GL.GL_LINES);
		// Each axis stops 10 units short of the edge, leaving that last stretch for the arrowheads
		// below.
		gl.glVertex2d(0.0, 140.0);
		gl.glVertex2d(0.0, -140.0);
		gl.glVertex2d(240., 0.0);
		gl.glVertex2d(-240., 0.0);
		gl.glEnd();

		// Achspfeil(e)
		gl.glBegin(GL.GL_TRIANGLES);
		// Each group of three vertices is one arrowhead, with its tip on the edge and a
		// 10-unit-wide base 10 units inward.
		gl.glVertex2d(0.0, 150.0);
		gl.glVertex2d(-5.0, 140.0);
		gl.glVertex2d(5.0, 140.0);

		gl.glVertex2d(0.0, -150.0);
		gl.glVertex2d(-5.0, -140.0);
		gl.glVertex2d(5.0, -140.0);

		gl.glVertex2d(250.0, 0.0);
		gl.glVertex2d(240.0, -5.0);
		gl.glVertex2d(240.0, 5.0);

		gl.glVertex2d(-250.0, 0.0);
		gl.glVertex2d(-240.0, -5.0);
		gl.glVertex2d(-240.0, 5.0);

		gl.glEnd();

	}

}
