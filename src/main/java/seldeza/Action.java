package seldeza;

class Action{
   Action next=null;

   Action( ){
      this.next=JoglWrapper.actions;
      JoglWrapper.actions=this;
      }  //constructor
   
   void changeDeltaTime(float deltaTime){
      //for eventual resizes
      }
   void triggerEvent(){
      //carry out the relevant action of an object
      }

   }
