/*
 * Groups the JoglMeshBodyPart slots of one keyframe, which the caller fills after construction.
 * draw and kloniere apply the part operation slot by slot, and the blended draw pairs slot i with
 * slot i of uvself, so uvself needs at least as many filled slots.
 */
package seldeza;

import net.java.games.jogl.GL;

class JoglMeshFrame{
   JoglMeshBodyPart[] bodyParts;

   JoglMeshFrame(int arraySize){
      bodyParts=new JoglMeshBodyPart[arraySize];
      }

   public void draw(GL gl,float prozent,JoglMeshFrame uvself){
      for (int i=0;i<bodyParts.length;i++){
         bodyParts[i].draw(gl,prozent,uvself.bodyParts[i]);
         }
      }

   public void draw(GL gl){
      for (int i=0;i<bodyParts.length;i++){
         bodyParts[i].draw(gl);
         }
      }
   
   public JoglMeshFrame kloniere(int par){
      JoglMeshFrame copyBody=new JoglMeshFrame(bodyParts.length);
      for (int i=0;i<bodyParts.length;i++){
         copyBody.bodyParts[i]=bodyParts[i].klone(par);
         }
      return copyBody;
      }

   }
