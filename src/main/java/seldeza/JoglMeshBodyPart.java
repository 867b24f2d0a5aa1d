/*
 * Holds a tube-like mesh of stufen rings with anzahl vertices each, stored flat so that vertex i
 * of ring h sits at index h*anzahl+i. makePart fills the rings from heights and radii, and rotate,
 * scale and translate then move positions in place. draw sends one triangle strip for each pair of
 * neighbouring rings, optionally blended with another part of the same layout. klone copies a part
 * with chosen arrays shared.
 */
package seldeza;

import net.java.games.jogl.GL;

class JoglMeshBodyPart extends JoglPrimitives{
   int stufen;
   int anzahl;
   float vx[],vy[],vz[];
   float nx[],ny[],nz[];
   float texX=0.25F,texY=0.5F,texW=0.5F,texH=0.5F,tx0=0.25F,txDelta=0.5F;
   float ty[];
 
   /**
    * Normal and texture-v arrays are stored as given, not copied, so they stay shared with the
    * caller; positions start at zero.
    */
   JoglMeshBodyPart(int anzahl, int stufen,float nxx[],float nxy[],float nxz[],float txy[],float txs,float txde){
      this.anzahl=anzahl;
      this.stufen=stufen;
      vx=new float[anzahl*stufen];
      vy=new float[anzahl*stufen];
      vz=new float[anzahl*stufen];
      nx=nxx;
      ny=nxy;
      nz=nxz;
      ty=txy;
      tx0=txs;
      txDelta=txde;
      }

   JoglMeshBodyPart(int anzahl, int stufen,float txy[],float txs, float txde){
      this.anzahl=anzahl;
      this.stufen=stufen;
      vx=new float[anzahl*stufen];
      vy=new float[anzahl*stufen];
      vz=new float[anzahl*stufen];
      nx=new float[anzahl*stufen];
      ny=new float[anzahl*stufen];
      nz=new float[anzahl*stufen];
      ty=txy;
      tx0=txs;
      txDelta=txde;
      }
   
   JoglMeshBodyPart(int anzahl, int stufen){
      this.anzahl=anzahl;
      this.stufen=stufen;
      vx=new float[anzahl*stufen];
      vy=new float[anzahl*stufen];
      vz=new float[anzahl*stufen];
      nx=new float[anzahl*stufen];
      ny=new float[anzahl*stufen];
      nz=new float[anzahl*stufen];
      ty=new float[anzahl*stufen];
      }


   /**
    * Blends positions as prozent of this part plus 1-prozent of uvself, so 1 gives this part and 0
    * gives uvself. Normals and texture coordinates come from this part only.
    */
   public void draw(GL gl,float prozent,JoglMeshBodyPart uvself){
      
      int index=anzahl;
      int indext;
      float TexY1;
      float TexY2;
      float StartTexX;
      float DeltaTexX;
      
      // Row h joins ring h-1 (index-anzahl) to ring h (index); the inner loop advances index by
      // anzahl, ready for the next row.
      for (int h=1;h<stufen;h++){
      
         indext=index;
         DeltaTexX=txDelta;
         StartTexX=1-tx0;
         TexY1=ty[index-anzahl];
         TexY2=ty[index];

         gl.glBegin(gl.GL_TRIANGLE_STRIP);

         for (int i=0;i<anzahl;i++){

            gl.glTexCoord2f(StartTexX,TexY1);
            gl.glNormal3f(nx[index-anzahl],ny[index-anzahl],nz[index-anzahl]);
            gl.glVertex3f(vx[index-anzahl]*prozent+uvself.vx[index-anzahl]*(1-prozent),vy[index-anzahl]*prozent+uvself.vy[index-anzahl]*(1-prozent),vz[index-anzahl]*prozent+uvself.vz[index-anzahl]*(1-prozent));

            gl.glTexCoord2f(StartTexX,TexY2);
            gl.glNormal3f(nx[index],ny[index],nz[index]);
            gl.glVertex3f(vx[index]*prozent+uvself.vx[index]*(1-prozent),vy[index]*prozent+uvself.vy[index]*(1-prozent),vz[index]*prozent+uvself.vz[index]*(1-prozent));

            index++;
            // Example: with anzahl 8 and setTexture at x 0.25 with width 0.5, u runs 0.75, 0.6875,
            // and so on down to 0.25.
            StartTexX-=(DeltaTexX);
         	}

            // Repeats the ring's first vertices at the final u to close the tube, so the seam gets
            // its own texture coordinate.
            gl.glTexCoord2f(StartTexX,TexY1);
            gl.glNormal3f(nx[indext-anzahl],ny[indext-anzahl],nz[indext-anzahl]);
            gl.glVertex3f(vx[indext-anzahl]*prozent+uvself.vx[indext-anzahl]*(1-prozent),vy[indext-anzahl]*prozent+uvself.vy[indext-anzahl]*(1-prozent),vz[indext-anzahl]*prozent+uvself.vz[indext-anzahl]*(1-prozent));

            gl.glTexCoord2f(StartTexX,TexY2);
            gl.glNormal3f(nx[indext],ny[indext],nz[indext]);
            gl.glVertex3f(vx[indext]*prozent+uvself.vx[indext]*(1-prozent),vy[indext]*prozent+uvself.vy[indext]*(1-prozent),vz[indext]*prozent+uvself.vz[indext]*(1-prozent));

         gl.glEnd();

         }
      }

   public void draw(GL gl){
      
      int index=anzahl;
      int indext;
      float TexY1;
      float TexY2;
      float StartTexX;
      float DeltaTexX;

      for (int h=1;h<stufen;h++){
        
         indext=index;
         DeltaTexX=txDelta;
         StartTexX=1-tx0;
         TexY1=ty[index-anzahl];
         TexY2=ty[index];
         gl.glBegin(gl.GL_TRIANGLE_STRIP);
         for (int i=0;i<anzahl;i++){

            gl.glTexCoord2f(StartTexX,TexY1);
            gl.glNormal3f(nx[index-anzahl],ny[index-anzahl],nz[index-anzahl]);
            gl.glVertex3f(vx[index-anzahl],vy[index-anzahl],vz[index-anzahl]);

            gl.glTexCoord2f(StartTexX,TexY2);
            gl.glNormal3f(nx[index],ny[index],nz[index]);
            gl.glVertex3f(vx[index],vy[index],vz[index]);

            index++;
            StartTexX-=(DeltaTexX);
            	}
         gl.glTexCoord2f(StartTexX,TexY1);
         gl.glNormal3f(nx[indext-anzahl],ny[indext-anzahl],nz[indext-anzahl]);
         gl.glVertex3f(vx[indext-anzahl],vy[indext-anzahl],vz[indext-anzahl]);

         gl.glTexCoord2f(StartTexX,TexY2);
         gl.glNormal3f(nx[indext],ny[indext],nz[indext]);
         gl.glVertex3f(vx[indext],vy[indext],vz[indext]);

         gl.glEnd();

         }
      }

   /**
    * par 0 copies every array; par 1 shares ty and copies normals; any other value shares normals
    * and ty and copies only positions. Positions are fresh in every case, so transforming the copy
    * leaves this part alone.
    */
   public JoglMeshBodyPart klone(int par){
      JoglMeshBodyPart copyPart;
      if (par==0){
         copyPart=new JoglMeshBodyPart(anzahl,stufen);
         copyPart.tx0=tx0;
         copyPart.txDelta=txDelta;
      
         for (int i=0;i<vx.length;i++){
            copyPart.vx[i]=vx[i];
            copyPart.vy[i]=vy[i];
            copyPart.vz[i]=vz[i];
            copyPart.nx[i]=nx[i];
            copyPart.ny[i]=ny[i];
            copyPart.nz[i]=nz[i];
            copyPart.ty[i]=ty[i];
            }
         }
      else if (par==1){
         copyPart=new JoglMeshBodyPart(anzahl,stufen,ty,tx0,txDelta);
         for (int i=0;i<vx.length;i++){
            copyPart.vx[i]=vx[i];
            copyPart.vy[i]=vy[i];
            copyPart.vz[i]=vz[i];
            copyPart.nx[i]=nx[i];
            copyPart.ny[i]=ny[i];
            copyPart.nz[i]=nz[i]; 
            }
         }
      else {
         copyPart=new JoglMeshBodyPart(anzahl,stufen,nx,ny,nz,ty,tx0,txDelta);
         for (int i=0;i<vx.length;i++){
            copyPart.vx[i]=vx[i];
            copyPart.vy[i]=vy[i];
            copyPart.vz[i]=vz[i];
            }
         }
      return copyPart;
   }

   void makePart(float hoehe[],float radiusx[],float radiusz[]){
      // The local stufen from radiusx.length must not exceed the allocated ring count, and hoehe
      // and radiusz need as many entries.
      int stufen=radiusx.length;

      float fak=2*(float)(Math.PI/anzahl);
      int laenge = stufen*anzahl;
      int index=0;
      // Scales heights to the range 0 to 1 from the first ring to the last; equal first and last
      // heights make this infinite.
      float maxG=1/(hoehe[stufen-1]-hoehe[0]);
      
      for (int h = 0;h<stufen;h++) {
         for (int i = 0;i<anzahl;i++) {
            // Vertex i sits at angle i*2*PI/anzahl, so vertex 0 is at (-radiusx, height, 0); its
            // normal is the unit radial direction with no vertical part.
            vx[index]=-radiusx[h]*cos(i*fak);
            vz[index]=-radiusz[h]*sin(i*fak);
            vy[index]=hoehe[h];
            
            nx[index]=-cos(i*fak);
            nz[index]=-sin(i*fak);
            ny[index]=0;
            
            // Example: with texY 0.5 and texH 0.5, the bottom ring gets v 0.5 and the top ring v
            // 0. setTexture must come before makePart to affect v.
            ty[index]=1-texY-texH*(hoehe[h]-hoehe[0])*maxG;
            index++;
            }
         	}
      }

   void rotate(float r,float x,float y,float z) {
      float l=sqrt(x*x+y*y+z*z);
      float a,b,c,cosg,sing;
      // A zero-length axis leaves the part unchanged; otherwise the axis is normalised to (a,b,c)
      // and each position is multiplied by the matrix built from cosg and sing.
      if (l==0){return;}
      a=x/l;
      b=y/l;
      c=z/l;
      cosg=COS(r);
      sing=SIN(r);

      float x1,y1,z1;
      for (int i=0;i<anzahl*stufen;i++) {
         x1= vx[i]*(cosg+a*a*(1-cosg)) + vy[i]*(c*sing+a*b*(1-cosg)) + vz[i]*(-b*sing+a*c*(1-cosg));
         y1= vx[i]*(-c*sing+a*b*(1-cosg)) + vy[i]*(cosg+b*b*(1-cosg)) + vz[i]*(a*sing+b*c*(1-cosg));
         z1= vx[i]*(b*sing+a*c*(1-cosg)) + vy[i]*(-a*sing+b*c*(1-cosg)) + vz[i]*(cosg+c*c*(1-cosg));
         vx[i]=x1;
         vy[i]=y1;
         vz[i]=z1;
         }
      }

   void scale(float x,float y,float z) {
      for (int i=0;i<anzahl*stufen;i++) {
         vx[i] *= x;
         vy[i] *= y;
         vz[i] *= z;
         }
      }

   void setTexture(float x,float w,float y,float h){
      texX=x;
      texY=y;
      texW=w;
      texH=h;

      tx0=texX;
      txDelta=texW/anzahl;
      }

   void translate(float x,float y,float z) {
      int i;

      for (i=0;i<anzahl*stufen;i++) {
         vx[i] += x;
         vy[i] += y;
         vz[i] += z;
         }
      }
   
   }// endclass
