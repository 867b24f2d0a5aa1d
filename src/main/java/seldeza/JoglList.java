/*
 * Draws a stored OpenGL display list, named by referenzNumber, with optional translation, scaling
 * and rotation. Every draw wraps its transforms in glPushMatrix and glPopMatrix, so the caller's
 * modelview matrix is unchanged afterwards.
 */
package seldeza;

import net.java.games.jogl.GL;

class JoglList extends JoglObject{
   /**
    * Display-list id handed to glCallList by every draw.
    */
   protected int referenzNumber=0;

   public JoglList(GL gl,int ref){
      super();
      this.gl=gl;
      this.referenzNumber=ref;
   }

   public void draw(){
      gl.glPushMatrix();
      gl.glCallList(referenzNumber);
      gl.glPopMatrix();

      }

   public void draw(float x_translate,float y_translate,float z_translate,float x_scale,float y_scale,float z_scale){
         gl.glPushMatrix();
         // Calls go translate then scale, so the list's vertices are scaled first and then moved,
         // and the offset itself is not scaled.
         gl.glTranslatef(x_translate,y_translate,z_translate);
         gl.glScalef(x_scale,y_scale,z_scale);
         gl.glCallList(referenzNumber);
         gl.glPopMatrix();
      }

   public void draw(float x_translate,float y_translate,float z_translate,float rotationFactor,float x_Rot,float y_Rot,float z_Rot){
         gl.glPushMatrix();

         gl.glTranslatef(x_translate,y_translate,z_translate);
         // The angle is in degrees about the axis (x_Rot,y_Rot,z_Rot).
         gl.glRotatef(rotationFactor,x_Rot,y_Rot,z_Rot);
         gl.glCallList(referenzNumber);
         gl.glPopMatrix();
      }

   public void draw(float x_translate,float y_translate,float z_translate){
         gl.glPushMatrix();
         gl.glTranslatef(x_translate,y_translate,z_translate);
         gl.glCallList(referenzNumber);
         gl.glPopMatrix();
      }
 
   public void draw(float x_translate,float y_translate,float z_translate,float x_scale,float y_scale,float z_scale,float rotationFactor,float x_Rot,float y_Rot,float z_Rot){
         gl.glPushMatrix();
         // Vertices are rotated, then scaled, then translated, the reverse of the call order.
         gl.glTranslatef(x_translate,y_translate,z_translate);
         gl.glScalef(x_scale,y_scale,z_scale);
         gl.glRotatef(rotationFactor,x_Rot,y_Rot,z_Rot);
         gl.glCallList(referenzNumber);
         gl.glPopMatrix();
      }

   public int get(){
      return referenzNumber;
      }

   } //cls
