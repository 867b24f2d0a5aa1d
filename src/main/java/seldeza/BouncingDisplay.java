/*
 * Animates a green quad across a 500 by 300 pixel window. Each display call steps x by 0.2 and
 * derives y from a line through the anchor (a,b) with the current slope. At a window edge the
 * slope flips sign and the anchor moves to the current point, so the path bends there without a
 * jump.
 */
package seldeza;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;
import net.java.games.jogl.GLU;

class BouncingDisplay implements GLEventListener {
  float a=250;
  float b=150;
  float slope=7/6F;

  float x=a;
  float y=b;

  boolean movingRight=true;
  boolean movingUp=true;

  public void init(GLDrawable gld) {
   GL gl = gld.getGL();
   GLU glu = gld.getGLU();
   gl.glClearColor(0.725F,0.722F, 1.0F, 0.0F);
   gl.glPointSize(5.0F);

  // Set display window parameters.
   gl.glViewport(0, 0, 500, 300);
   gl.glMatrixMode(gl.GL_PROJECTION);
   gl.glLoadIdentity();
   glu.gluOrtho2D(0.0, 500.0, 0.0, 300.0);
   }
   
  public void reshape(GLDrawable gldrawable, int i, int j, int k, int l) {}
  public void displayChanged(GLDrawable gldrawable, boolean flag, boolean flag1) {}
    
  public void display(GLDrawable gld) {
   GL gl=gld.getGL();
   // create newly drawn picture
   gl.glClear(GL.GL_COLOR_BUFFER_BIT);
   float red=0.1F;
   float green=0.5F;
   float blue=0.1F;
   gl.glColor3f(red,green,blue);
   // At the start x equals a, so y is 150; one step to the right raises y by 0.2 times 7/6.
   y=slope*(x-a)+b;

   if (movingRight){
      if (x < 500) {
      x+=0.2;
      }
      else {
         movingRight=false;
         slope*=(-1.0F);
         a=x;
         b=y;
         }
      }
   if (!movingRight){
      if (x > 0){
      x-=0.2;
      }
      else {
         movingRight=true;
         slope*=(-1.0F);
         a=x;
         b=y;}
      }
   // Top and bottom bounces flip only the slope; the horizontal direction stays as it was.
   if (movingUp && !(y<300)){
      slope*=(-1.0F);
      a=x;
      b=y;
      movingUp=false;
      }
   if (!movingUp && !(y>0)){
      slope*=(-1.0F);
      a=x;
      b=y;
      movingUp=true;
      }

   gl.glBegin(GL.GL_QUADS);
   // set the dots
   gl.glVertex2d(x, y);
   gl.glVertex2d(x+50.0F, y+20.0F);
   gl.glVertex2d(x+50.0F, y+50.0F);
   gl.glVertex2d(x, y+50.0F);
   
  gl.glEnd();
  }
}
