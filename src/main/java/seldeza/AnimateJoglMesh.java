/*
 * Plays keyframe animation of a mesh. Each scene is an array of JoglMeshFrame keyframes, and draw
 * advances zeit, blends neighbouring keyframes and, each time zeit passes timeLimit, moves to the
 * queued scene. actualScene, nextScene and nextScene2 act as a two-step queue that setNextScene
 * fills, putting a transition scene ahead of the target when the movement value (0 or 1) changes.
 */
package seldeza;

import net.java.games.jogl.GL;

class AnimateJoglMesh extends JoglObject{
   JoglMeshFrame[][] scenes;
   JoglMeshFrame[] actualScene;
   JoglMeshFrame[] nextScene;
   JoglMeshFrame[] nextScene2;
   GL gl;
   float zeit=0;
   float geschwindigkeit=0;
   float timeLimit=1;
   float figureFactor=0.02F;
   boolean transitionScene=false;
   private int currentMovement=0;
   private int previousMovement=0;
   boolean stopped=false;
   attachedValue anim;

   AnimateJoglMesh(GL gl,JoglMesh joglMesh,attachedValue anim,int scene){
      this.gl=gl;
      this.scenes=joglMesh.scenes;
      this.nextScene2=nextScene=actualScene=this.scenes[scene];
      this.anim=anim;
   }
   
   AnimateJoglMesh(GL gl,JoglMesh joglMesh,attachedValue anim){
      this.gl=gl;
      this.scenes=joglMesh.scenes;
      this.nextScene2=nextScene=actualScene=this.scenes[1];
      this.anim=anim;
   }

   AnimateJoglMesh(GL gl,JoglMesh joglMesh){
      this.gl=gl;
      this.scenes=joglMesh.scenes;
      this.nextScene2=nextScene=actualScene=this.scenes[1];

   }

   AnimateJoglMesh(GL gl){
      this.gl=gl;
   }

   public void decMovement(){
      if (this.currentMovement>0){this.currentMovement--;}
   }

   public void draw(){
      // Time step for each call; zero speed freezes the animation and a negative product runs it
      // backwards.
      float ffaktor=anim.get()*geschwindigkeit*figureFactor;
      zeit+=ffaktor;

      while (zeit>=timeLimit){
         zeit-=timeLimit;
         actualScene=nextScene;
         transitionScene=!(nextScene==nextScene2);
         nextScene=nextScene2;
         timeLimit=1;
         }

      while (zeit<0){
         zeit+=timeLimit;
         actualScene=nextScene;
         transitionScene=!(nextScene==nextScene2);
         nextScene=nextScene2;
         timeLimit=1;
         }

      int len=actualScene.length;
      if (len==1){
            actualScene[0].draw(gl);
            }
      else{
         // Example: 4 keyframes at zeit 0.6 give tt 2.4, so frame 2 is drawn at weight 0.6 blended
         // with frame 3; the last frame blends into frame 0.
         float tt=(zeit*len);
         int n=(int)(tt);
         float r=tt-n;

         // A transition scene does not loop: its last frame is held while stopped, otherwise zeit
         // is set just under 1 so the next step switches scenes.
         if (transitionScene && n==len-1){
            actualScene[n].draw(gl);

            if (stopped){zeit-=ffaktor;} else {zeit=0.99999F;}
            }
         else {
            actualScene[n].draw(gl,1-r,actualScene[(n+1)%len]);
            }
         }
      }// funktion

   public int getMovement(){
      return currentMovement;
      }
   public void incMovement(){
      if (this.currentMovement<1){this.currentMovement++;}
      }

   public void setMovement(int n){
      if ((0<=n)&&(n<=1)){this.currentMovement=n;}
   }

   public void setNextScene(int sceneno){
      sceneno+=currentMovement*2;
      if ((0<=sceneno)&&(sceneno<scenes.length)){
            nextScene=nextScene2=scenes[sceneno];
            }

      if ((sceneno==0)||(sceneno==2)){
            zeit=0.99999F;
            }
      else if ((sceneno==1)||(sceneno==3)){
         // Scenes 1 and 3 may switch at half time; for example zeit 0.1 becomes 0.4 before the 0.5
         // limit, and zeit 0.6 becomes 0.9 before the limit of 1.
         if  (zeit<0.5F){
            timeLimit=0.5F;
            if (zeit<0.25F){
               zeit=0.5F-zeit;
               }
            }
         else if (zeit<0.75F){
            zeit=1.5F-zeit;
            }
         }

      // Needs at least six scenes: scene 4 or 5 plays once as a transition, and then scene 2 or 0
      // loops.
      if (previousMovement!=currentMovement){
         if (currentMovement==1){
            nextScene=scenes[4];
            nextScene2=scenes[2];
            }
         else if (currentMovement==0){
            nextScene=scenes[5];
            nextScene2=scenes[0];
            }
         }
      previousMovement=currentMovement;
   }

   public void setSpeed(boolean stop){
      stopped=stop;
   }

   public void setSpeed(float f){
      geschwindigkeit=f;
   }

   public void setTime(int time){
      zeit=1.00001F;
   }

   } //cls
