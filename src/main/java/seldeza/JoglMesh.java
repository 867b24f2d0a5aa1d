/*
 * Builds the keyframe poses of a jointed figure and groups them into six scene arrays. The figure
 * has ten parts, and each part is made from a table of heights and two tables of radii. make() is
 * the entry point. For each group it fills a new frame with a builder such as makeBody or
 * makeBody3, clones that frame with kloniere, and bends the clones with pose methods. The pose
 * methods only call translate and rotate on parts the frame already holds. Builders and pose
 * methods share one slot order: head, torso, two upper arms, two forearms, two thighs, two shins.
 * Some scene arrays hold the same frame object.
 */
package seldeza;

    /**
     * Holds the frames and the scene arrays built from them. Nothing is built until make() runs,
     * so scenes, frames, actualScene and nextScene are null before then, as Java leaves unset
     * object fields null.
     */
    class JoglMesh {
        /**
         * Passed as the first constructor argument of every JoglMeshBodyPart these builders
         * create, so changing it affects all parts at once. The second argument comes from the
         * length of each part's radius table.
         */
        int anzahl =18;
        int index = 0;
        
        /**
         * After make(), holds six rows. Rows 0 and 2 are four-frame cycles. Rows 1 and 3 are
         * one-frame arrays holding the first frame of rows 0 and 2. Rows 4 and 5 are three-frame
         * sequences between the makeBody figure and the makeBody3 figure, one per direction.
         */
        JoglMeshFrame[][] scenes;
        /**
         * Scratch array that make() reallocates for each group before storing it in scenes. When
         * make() returns, it refers to the same array as scenes[5].
         */
        JoglMeshFrame[] frames;
        int len;
        
        /**
         * make() points both at scenes[1], so they start out equal and on the single still frame
         * of the makeBody figure.
         */
        JoglMeshFrame[] actualScene, nextScene;
        
        int sequenzfolge =0;
        JoglMesh() {
        }
        /**
         * Zero sines paired with cosines of one are the values for an angle of zero.
         */
        float sinx =0.0f, siny =0.0f, sinz =0.0f;
        float  cosx =1.0f, cosy =1.0f, cosz =1.0f;
        float drehx =1.0f, drehy =1.0f, drehz =1.0f;
        float transx, transy, transz;
        /**
         * The steps must stay in this order. A frame is filled before it is cloned, and each group
         * gets a fresh frames array before its slots are written. Calling make() again rebuilds
         * every frame and array and points actualScene and nextScene at the new scenes[1].
         */
        void make() {
            // Only the outer dimension is fixed here. Each of the six rows is assigned a whole
            // array below, with four, one, four, one, three and three frames.
            scenes = new JoglMeshFrame[6][];
            frames = new JoglMeshFrame[4];
            frames[0] = new JoglMeshFrame(10);
            // The base figure must exist in frames[0] before the clones are taken. The pose
            // methods below call translate and rotate on slots 0 to 9, and those calls fail with a
            // NullPointerException on a frame whose slots are empty.
            makeBody(frames[0]);
            // Stores the same object, not a copy. The cycle therefore reads base, pose, base,
            // mirrored pose, and any later change made through index 0 also shows at index 2 and
            // in scenes[1].
            frames[2] = frames[0];
            // Both clones are made from frames[2] before either pose method runs, so each clone
            // starts from the unbent makeBody figure.
            frames[1] = frames[2].kloniere(2);
            frames[3] = frames[2].kloniere(2);
            // makeBody1 and makeBody2 use the same angles with left and right exchanged. For
            // example, the part at index 2 turns by -45 in makeBody1 and by 45 in makeBody2.
            // Walking the frames 0 to 3 therefore bends the limbs one way, back through the base
            // pose, then the other way.
            makeBody1(frames[1]);
            makeBody2(frames[3]);
            
            // scenes[0] keeps a reference to this array. The reassignment of frames below leaves
            // it unchanged.
            scenes[0] = frames;
            // A one-element array holding the very object in scenes[0][0], so this still scene
            // shows the base pose of cycle 0.
            scenes[1] = new JoglMeshFrame[1];
            scenes[1][0] = frames[0];
            // The chained assignment sets nextScene to scenes[1] and then actualScene to the same
            // reference.
            nextScene =actualScene = scenes[1];
            //stehen
            frames = new JoglMeshFrame[4];
            // Writing into the old array here would overwrite scenes[0]. The new array allocated
            // just above is what keeps the two groups apart.
            frames[0] = new JoglMeshFrame(10);
            // makeBody3 builds a second base figure rather than bending an existing one. It turns
            // its head and torso by 75 and its shins by 90, and places its arms and thighs at new
            // offsets.
            makeBody3(frames[0]);
            frames[2] = frames[0];
            frames[1] = frames[2].kloniere(2);
            frames[3] = frames[2].kloniere(2);
            // makeBody4 and makeBody5 are mirrors of each other, as makeBody1 and makeBody2 are in
            // cycle 0. They turn the arms about the point (15, 21) and the thighs about height 17.
            makeBody4(frames[1]);
            makeBody5(frames[3]);
            scenes[2] = frames;
            // Same one-frame pattern as scenes[1]: the element is the object at scenes[2][0].
            scenes[3] = new JoglMeshFrame[1];
            scenes[3][0] = frames[0];

            //ducken
            frames = new JoglMeshFrame[3];
            // Unlike cycles 0 and 2, no two indices of this array share an object. Index 0 is a
            // fresh makeBody figure and is not the frame held in scenes[0].
            frames[0] = new JoglMeshFrame(10);
            makeBody(frames[0]);
            // Cloned from index 0 while it still holds the plain makeBody figure, and only then
            // bent by makeBodyKnien.
            frames[1] = frames[0].kloniere(2);
            makeBodyKnien(frames[1]);
            frames[2] = new JoglMeshFrame(10);
            // A fresh makeBody3 figure closes the sequence. The three frames run from the makeBody
            // figure, through the kneeling bend, to the makeBody3 figure.
            makeBody3(frames[2]);
            scenes[4] = frames;
            
            //aufstehen
            frames = new JoglMeshFrame[3];
            frames[0] = new JoglMeshFrame(10);
            makeBody3(frames[0]);
            // Index 2 is built before index 1 because the kneeling clone at index 1 is taken from
            // it. Cloning an unfilled frame would leave makeBodyKnien with empty slots.
            frames[2] = new JoglMeshFrame(10);
            makeBody(frames[2]);
            // As in scenes[4], the kneeling frame is cloned from the makeBody figure, here sitting
            // at index 2 instead of index 0.
            frames[1] = frames[2].kloniere(2);
            makeBodyKnien(frames[1]);
            scenes[5] = frames;
        }
        
        /**
         * Fills slots 0 to 9 of the given frame with new parts, so the frame must have at least
         * ten slots. Each part follows the same steps: construct it with anzahl and the profile
         * length, set four texture values, build it from parallel height and radius tables, then
         * move it into place. The pose methods rely on this slot order.
         */
        void makeBody(JoglMeshFrame body){
            int bodypart =0;
            //            radiusx (90)        links(270)         hinten(180) 
            //            rechts(0)          vorn  (0)
            // radiusy         voen(270)          rechts(90)         hinten(180) 
            //            laengs              oben(0)          laengs
            // radiusz         rechts(90)         laengs(270)         links(180) 
            //            unten(270)          laengs            unten(90)
            float radiusx[] = {0f, 3f,4f, 4f,3f,0f};
            float radiusz[] = {0f, 3f,4f, 4f,3f,0f};
            float hoehe[] =   {0f, .5f, 1f, 6.5f, 7.5f, 8f};
            // Only radiusx.length is passed as the size, so radiusz and hoehe must have the same
            // length, here six entries each.
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusx.length);
            body.bodyParts[bodypart].setTexture(.1f,.8f,.5f,.5f);
            body.bodyParts[bodypart].makePart(hoehe, radiusx, radiusz);
            // The post-increment runs after translate has used the current slot. The counter then
            // points at the next block's slot, so reordering blocks changes which part each pose
            // method bends.
            body.bodyParts[bodypart++].translate(0,47,0);
            //koerper
            float radiusxb[] = {0f, 2.4f,4f, 3.5f,3f,2f,0f};
            float radiuszb[] = {0f, 5.3f,7f, 8f,  3f,2f,0f};
            // The only height table in makeBody that starts above zero, running from 13 to 40
            // instead of from 0.
            float hoeheb[] =   {    13f, 15f, 22f, 36f, 37f, 38f, 40f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxb.length);
            body.bodyParts[bodypart].setTexture(.25f,.5f,.1f,.45f);
            body.bodyParts[bodypart].makePart(hoeheb, radiusxb, radiuszb);
            body.bodyParts[bodypart++].translate(0,9,0);
            //oberarme
            float radiusxbb[] = {0f, 2f,2f, 2f,2f,1.5f, 0f};
            float radiuszbb[] = {0f, 2f,2f, 2.2f, 2.2f,1.5f, 0f};
            float hoehebb[] =   {0f, 1f, 4f, 7f, 9f, 10f, 11f};
            // The same three tables build both upper arms. The two parts differ only in the sign
            // of the last translate argument.
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxbb.length);
            body.bodyParts[bodypart].setTexture(0f,.2f,.1f,.2f);
            body.bodyParts[bodypart].makePart( hoehebb, radiusxbb,  radiuszbb);
            // -8 here and +8 in the next block. Slot 2 takes the negative value and slot 3 the
            // positive one, and the pose methods treat slot 2 as the right arm.
            body.bodyParts[bodypart++].translate(0,34,-8);

            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxbb.length);
            body.bodyParts[bodypart].setTexture(0,.2f,.1f,.2f);
            body.bodyParts[bodypart].makePart( hoehebb, radiusxbb,  radiuszbb);
            body.bodyParts[bodypart++].translate(0,34,8);
            //unterarme
            float radiusxt[] = {0f, .5f,1.2f, 1.2f, 2f,0f};
            float radiuszt[] = {0f, 1.1f,1.7f, 1.4f, 2f,0f};
            float hoehet[] =   {0f, .5f, 4f, 7f, 15f, 15f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxt.length);
            body.bodyParts[bodypart].setTexture(0f,.2f,0,.2f);
            body.bodyParts[bodypart].makePart( hoehet, radiusxt,  radiuszt);
            // The forearms use the same two offsets as the upper arms, -8 and +8, with 20 instead
            // of 34 as the second argument.
            body.bodyParts[bodypart++].translate(0,20,-8);

            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxt.length);
            body.bodyParts[bodypart].setTexture(0,.2f,0,.2f);
            body.bodyParts[bodypart].makePart( hoehet, radiusxt,  radiuszt);
            body.bodyParts[bodypart++].translate(0,20,8);
            //oberschenkel
            float radiusxbbb[] = {0f, 2f,2f, 2f,2f,0f};
            float radiuszbbb[] = {0f, 2f,2f, 2.2f, 3f,0f};
            float hoehebbb[] =   {0f, 1f, 4f, 7f, 11f, 15f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxbbb.length);
            // Left and right thighs differ in the first texture value, .25 here and .5 in the next
            // block. Both arm pairs use identical texture values on each side.
            body.bodyParts[bodypart].setTexture(.25f,.25f,.05f,.1f);
            body.bodyParts[bodypart].makePart( hoehebbb, radiusxbbb,  radiuszbbb);
            // The legs sit at -2.5 and +2.5, much closer together than the arms at -8 and +8.
            body.bodyParts[bodypart++].translate(0,14,-2.5f);

            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxbbb.length);
            body.bodyParts[bodypart].setTexture(.5f,.25f,.05f,.1f);
            body.bodyParts[bodypart].makePart( hoehebbb, radiusxbbb,  radiuszbbb);
            body.bodyParts[bodypart++].translate(0,14,+2.5f);
            //unterschenkel
            float radiusxh[] = {0f, 3f, 1f, 1.2f,1.2f, 2f,0f};
            float radiuszh[] = {1f, 2f,1.1f, 1.7f, 1.4f, 2f, 1f};
            float hoeheh[] =   {    0f, .1f, .5f, 1.7f, 7f, 16.5f, 17f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxh.length);
            body.bodyParts[bodypart].setTexture(.25f,.25f,0.f,.1f);
            body.bodyParts[bodypart].makePart( hoeheh, radiusxh,  radiuszh);
            // The only parts in makeBody with a zero middle offset, so their heights 0 to 17 are
            // used as built.
            body.bodyParts[bodypart++].translate(0,0,-2.5f);

            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxh.length);
            body.bodyParts[bodypart].setTexture(.5f,.25f,0.f,.1f);
            body.bodyParts[bodypart].makePart( hoeheh, radiusxh,  radiuszh);
            body.bodyParts[bodypart++].translate(0,0,+2.5f);
        }
        /**
         * Bends a frame that makeBody or a clone of one has already filled; it creates no parts.
         * Each limb follows the same pattern: move it so the chosen pivot height lies at the
         * origin, turn it about the axis given by the last three rotate arguments, here (0,0,1),
         * then move it back. Each right and left pair turns in opposite directions.
         */
        void makeBody1(JoglMeshFrame body){
            int bodypart =0;
            //                  Kopf
            body.bodyParts[bodypart].translate(0, -1.5f, 0);
            bodypart++;
            //                  Koerper
            body.bodyParts[bodypart].translate(0.3f, -1.2f, 0);
            bodypart++;
            //                  rechter Oberarm
            body.bodyParts[bodypart].translate(0, -45, 0);
            body.bodyParts[bodypart].rotate(-45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 45, 0);
            //                  linker Oberarm
            body.bodyParts[bodypart].translate(0, -45, 0);
            body.bodyParts[bodypart].rotate(45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 45, 0);
            //                  rechter Unterarm
            body.bodyParts[bodypart].translate(0, -35, 0);
            body.bodyParts[bodypart].rotate(-60, 0,0,1);
            body.bodyParts[bodypart++].translate(7, 38, 0);
            //                  linker Unterarm
            body.bodyParts[bodypart].translate(0, -35, 0);
            body.bodyParts[bodypart].rotate(35, 0,0,1);
            body.bodyParts[bodypart++].translate(-7, 38, 0);
            //                  rechter Oberschenkel
            body.bodyParts[bodypart].translate(0, -25, 0);
            body.bodyParts[bodypart].rotate(5, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 25, 0);
            //                  linker Oberschenkel
            body.bodyParts[bodypart].translate(0, -25, 0);
            body.bodyParts[bodypart].rotate(-45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 25, 0);
            //                  rechter Unterschenkel
            body.bodyParts[bodypart].translate(0, -15, 0);
            body.bodyParts[bodypart].rotate(27, 0,0,1);
            body.bodyParts[bodypart++].translate(-1, 16, 0);
            //                  linker Unterschenkel
            body.bodyParts[bodypart].translate(0, -15, 0);
            body.bodyParts[bodypart].rotate(-25, 0,0,1);
            body.bodyParts[bodypart++].translate(7,18, 0);
        }
        
        /**
         * Performs the same steps as makeBody1, and the same as makeBody7, except that the head
         * moves up by 5 instead of down by 1.5.
         */
        void makeBody10(JoglMeshFrame body){
            int bodypart =0;
            //                  Kopf
            body.bodyParts[bodypart].translate(0, 5f, 0);
            bodypart++;
            //                  Koerper
            body.bodyParts[bodypart].translate(0.3f, -1.2f, 0);
            bodypart++;
            //                  rechter Oberarm
            body.bodyParts[bodypart].translate(0, -45, 0);
            body.bodyParts[bodypart].rotate(-45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 45, 0);
            //                  linker Oberarm
            body.bodyParts[bodypart].translate(0, -45, 0);
            body.bodyParts[bodypart].rotate(45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 45, 0);
            //                  rechter Unterarm
            body.bodyParts[bodypart].translate(0, -35, 0);
            body.bodyParts[bodypart].rotate(-60, 0,0,1);
            body.bodyParts[bodypart++].translate(7, 38, 0);
            //                  linker Unterarm
            body.bodyParts[bodypart].translate(0, -35, 0);
            body.bodyParts[bodypart].rotate(35, 0,0,1);
            body.bodyParts[bodypart++].translate(-7, 38, 0);
            //                  rechter Oberschenkel
            body.bodyParts[bodypart].translate(0, -25, 0);
            body.bodyParts[bodypart].rotate(5, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 25, 0);
            //                  linker Oberschenkel
            body.bodyParts[bodypart].translate(0, -25, 0);
            body.bodyParts[bodypart].rotate(-45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 25, 0);
            //                  rechter Unterschenkel
            body.bodyParts[bodypart].translate(0, -15, 0);
            body.bodyParts[bodypart].rotate(27, 0,0,1);
            body.bodyParts[bodypart++].translate(-1, 16, 0);
            //                  linker Unterschenkel
            body.bodyParts[bodypart].translate(0, -15, 0);
            body.bodyParts[bodypart].rotate(-25, 0,0,1);
            body.bodyParts[bodypart++].translate(7,18, 0);
        }
        
        /**
         * Performs the same steps as makeBody2, and the same as makeBody8, except that the head
         * moves down by 3 instead of by 1.5.
         */
        void makeBody11(JoglMeshFrame body){
            int bodypart =0;
            //                  Kopf
            body.bodyParts[bodypart].translate(0, -3f, 0);
            bodypart++;
            //                  Koerper
            body.bodyParts[bodypart].translate(0.3f, -1.2f, 0);
            bodypart++;
            //                  rechter Oberarm
            body.bodyParts[bodypart].translate(0, -45, 0);
            // The angles from here on match makeBody2 exactly: arms 45, -45, 35, -60, thighs -45
            // and 5, shins -25 and 27.
            body.bodyParts[bodypart].rotate(45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 45, 0);
            //                  linker Oberarm
            body.bodyParts[bodypart].translate(0, -45, 0);
            body.bodyParts[bodypart].rotate(-45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 45, 0);
            //                  rechter Unterarm
            body.bodyParts[bodypart].translate(0, -35, 0);
            body.bodyParts[bodypart].rotate(35, 0,0,1);
            body.bodyParts[bodypart++].translate(-7, 38, 0);
            //                  linker Unterarm
            body.bodyParts[bodypart].translate(0, -35, 0);
            body.bodyParts[bodypart].rotate(-60, 0,0,1);
            body.bodyParts[bodypart++].translate(7, 38, 0);
            //                  rechter Oberschenkel
            body.bodyParts[bodypart].translate(0, -25, 0);
            body.bodyParts[bodypart].rotate(-45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 25, 0);
            //                  linker Oberschenkel
            body.bodyParts[bodypart].translate(0, -25, 0);
            body.bodyParts[bodypart].rotate(5, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 25, 0);
            //                  rechter Unterschenkel
            body.bodyParts[bodypart].translate(0, -15, 0);
            body.bodyParts[bodypart].rotate(-25, 0,0,1);
            body.bodyParts[bodypart++].translate(7,18, 0);
            //                  linker Unterschenkel
            body.bodyParts[bodypart].translate(0, -15, 0);
            body.bodyParts[bodypart].rotate(27, 0,0,1);
            body.bodyParts[bodypart++].translate(-1, 16, 0);
        }
        
        /**
         * Mirror of makeBody1: within each right and left pair the turn angle and the return shift
         * are exchanged. The frame then bends the opposite way, which gives the second extreme of
         * the cycle in scenes[0] and scenes[2].
         */
        void makeBody2(JoglMeshFrame body){
            int bodypart =0;
            //                  Kopf
            body.bodyParts[bodypart].translate(0, -1.5f, 0);
            bodypart++;
            //                  Koerper
            body.bodyParts[bodypart].translate(0.3f, -1.2f, 0);
            bodypart++;
            //                  rechter Oberarm
            body.bodyParts[bodypart].translate(0, -45, 0);
            // +45 where makeBody1 uses -45 on this same slot. The left arm below takes the -45.
            body.bodyParts[bodypart].rotate( 45,0,0,1);
            body.bodyParts[bodypart++].translate(0, 45, 0);
            //                  linker Oberarm
            body.bodyParts[bodypart].translate(0, -45, 0);
            body.bodyParts[bodypart].rotate(-45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 45, 0);
            //                  rechter Unterarm
            body.bodyParts[bodypart].translate(0, -35, 0);
            // Takes the left forearm values of makeBody1, 35 and a return of (-7, 38), while the
            // left forearm below takes the right ones, -60 and (7, 38).
            body.bodyParts[bodypart].rotate(  35, 0,0,1);
            body.bodyParts[bodypart++].translate(-7, 38, 0);
            //                  linker Unterarm
            body.bodyParts[bodypart].translate(0, -35, 0);
            body.bodyParts[bodypart].rotate( -60, 0,0,1);
            body.bodyParts[bodypart++].translate(7, 38, 0);
            //                  rechter Oberschenkel
            body.bodyParts[bodypart].translate(0, -25, 0);
            body.bodyParts[bodypart].rotate(  -45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 25, 0);
            //                  linker Oberschenkel
            body.bodyParts[bodypart].translate(0, -25, 0);
            body.bodyParts[bodypart].rotate(  5, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 25, 0);
            //                  rechter Unterschenkel
            body.bodyParts[bodypart].translate(0, -15, 0);
            // The right shin now takes the -25 turn with a return of (7, 18), and the left takes
            // 27 with (-1, 16), reversing makeBody1.
            body.bodyParts[bodypart].rotate(  -25, 0,0,1);
            body.bodyParts[bodypart++].translate(7,18, 0);
            //                  linker Unterschenkel
            body.bodyParts[bodypart].translate(0, -15, 0);
            body.bodyParts[bodypart].rotate( 27, 0,0,1);
            body.bodyParts[bodypart++].translate(-1, 16, 0);
        }
        /**
         * Builds a whole second figure into slots 0 to 9 with the same tables as makeBody and two
         * changes: the torso's second height is 13.5 instead of 15, and the thigh's fifth height
         * is 14 instead of 11. Head, torso and shins are turned right after they are built, and
         * every part gets new placement offsets.
         */
        void makeBody3(JoglMeshFrame body){
            int bodypart =0;
            //            radiusx (90)        links(270)         hinten(180) 
            //            rechts(0)          vorn  (0)
            // radiusy         voen(270)          rechts(90)         hinten(180) 
            //            laengs              oben(0)          laengs
            // radiusz         rechts(90)         laengs(270)         links(180) 
            //            unten(270)          laengs            unten(90)
            float radiusx[] = {0f, 3f,4f, 4f,3f,0f};
            float radiusz[] = {0f, 3f,4f, 4f,3f,0f};
            float hoehe[] =   {0f, .5f, 1f, 6.5f, 7.5f, 8f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusx.length);
            body.bodyParts[bodypart].setTexture(.1f,.8f,.5f,.5f);
            body.bodyParts[bodypart].makePart(hoehe, radiusx, radiusz);
            // Turning before translating makes the head rotate by 75 about its own origin and only
            // then move to (17, 18, 0). Swapping the two calls would turn the already placed head
            // about the world origin instead.
            body.bodyParts[bodypart].rotate( 75,  0,0,1);
            body.bodyParts[bodypart++].translate(17,18,0);
            //koerper
            float radiusxb[] = {0f, 2.4f,4f, 3.5f,3f,2f,0f};
            float radiuszb[] = {0f, 5.3f,7f, 8f,  3f,2f,0f};
            float hoeheb[] =   {    13f, 13.5f, 22f, 36f, 37f, 38f, 40f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxb.length);
            body.bodyParts[bodypart].setTexture(.25f,.5f,.1f,.45f);
            body.bodyParts[bodypart].makePart(hoeheb, radiusxb, radiuszb);
            // Gets the same 75 turn as the head before its own move, so the two stay aligned with
            // each other.
            body.bodyParts[bodypart].rotate( 75,  0,0,1);
            body.bodyParts[bodypart++].translate(-20,10,0);
            //oberarme
            float radiusxbb[] = {0f, 2f,2f, 2f,2f,1.5f, 0f};
            float radiuszbb[] = {0f, 2f,2f, 2.2f, 2.2f,1.5f, 0f};
            float hoehebb[] =   {0f, 1f, 4f, 7f, 9f, 10f, 11f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxbb.length);
            body.bodyParts[bodypart].setTexture(0f,.2f,.1f,.2f);
            body.bodyParts[bodypart].makePart( hoehebb, radiusxbb,  radiuszbb);
            // The upper arms are not turned. They are only moved 15 along the first axis and down
            // to 10, keeping the -8 and +8 sides from makeBody.
            body.bodyParts[bodypart++].translate(15,10,-8);

            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxbb.length);
            body.bodyParts[bodypart].setTexture(0,.2f,.1f,.2f);
            body.bodyParts[bodypart].makePart( hoehebb, radiusxbb,  radiuszbb);
            body.bodyParts[bodypart++].translate(15,10,8);
            //unterarme
            float radiusxt[] = {0f, .5f,1.2f, 1.2f, 2f,0f};
            float radiuszt[] = {0f, 1.1f,1.7f, 1.4f, 2f,0f};
            float hoehet[] =   {0f, .5f, 4f, 7f, 15f, 15f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxt.length);
            body.bodyParts[bodypart].setTexture(0f,.2f,0,.2f);
            body.bodyParts[bodypart].makePart( hoehet, radiusxt,  radiuszt);
            // Forearms share the first offset 15 with the upper arms and sit lower, at -3.
            body.bodyParts[bodypart++].translate(15,-3,-8);

            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxt.length);
            body.bodyParts[bodypart].setTexture(0,.2f,0,.2f);
            body.bodyParts[bodypart].makePart( hoehet, radiusxt,  radiuszt);
            body.bodyParts[bodypart++].translate(15,-3,8);
            //oberschenkel
            float radiusxbbb[] = {0f, 2f,2f, 2f,2f,0f};
            float radiuszbbb[] = {0f, 2f,2f, 2.2f, 3f, 0f};
            float hoehebbb[] =   {0f, 1f, 4f, 7f, 14f, 15f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxbbb.length);
            body.bodyParts[bodypart].setTexture(.25f,.25f,.05f,.1f);
            body.bodyParts[bodypart].makePart( hoehebbb, radiusxbbb,  radiuszbbb);
            // The thighs move to -5 and -1 with the usual -2.5 and +2.5 sides and no rotation.
            body.bodyParts[bodypart++].translate(-5,-1,-2.5f);

            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxbbb.length);
            body.bodyParts[bodypart].setTexture(.5f,.25f,.05f,.1f);
            body.bodyParts[bodypart].makePart( hoehebbb, radiusxbbb,  radiuszbbb);
            body.bodyParts[bodypart++].translate(-5,-1,+2.5f);
            //unterschenkel
            float radiusxh[] = {0f, 3f, 1f, 1.2f,1.2f, 2f,0f};
            float radiuszh[] = {1f, 2f,1.1f, 1.7f, 1.4f, 2f, 1f};
            float hoeheh[] =   {    0f, .1f, .5f, 1.7f, 7f, 16.5f, 17f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxh.length);
            body.bodyParts[bodypart].setTexture(.25f,.25f,0.f,.1f);
            body.bodyParts[bodypart].makePart( hoeheh, radiusxh,  radiuszh);
            // Both shins turn by 90 before moving to (-22, 2), so they lie across their original
            // direction.
            body.bodyParts[bodypart].rotate( 90,  0,0,1);
            body.bodyParts[bodypart++].translate(-22,2,-2.5f);

            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxh.length);
            body.bodyParts[bodypart].setTexture(.5f,.25f,0.f,.1f);
            body.bodyParts[bodypart].makePart( hoeheh, radiusxh,  radiuszh);
            body.bodyParts[bodypart].rotate( 90,  0, 0,1);
            body.bodyParts[bodypart++].translate(-22,2,+2.5f);
        }
        /**
         * Bends a frame filled by makeBody3. Unlike makeBody1, the arms pivot about a point off
         * the second axis, (15, 21) for upper arms and (15, 18) for forearms, matching where
         * makeBody3 moved the arms. The shins are only shifted, not turned.
         */
        void makeBody4(JoglMeshFrame body){
            int bodypart =0;
            //                  Kopf
            body.bodyParts[bodypart].translate(0, -1.5f, 0);
            bodypart++;            
            //                  Koerper
            body.bodyParts[bodypart].translate(0.3f, -1.2f, 0);
            bodypart++;
            //                  rechter Oberarm
            body.bodyParts[bodypart].translate(-15, -21, 0);
            body.bodyParts[bodypart].rotate(-15, 0,0,1);
            body.bodyParts[bodypart++].translate(15, 21, 0);
            //                  linker Oberarm
            body.bodyParts[bodypart].translate(-15, -21, 0);
            body.bodyParts[bodypart].rotate(25, 0,0,1);
            body.bodyParts[bodypart++].translate(15, 21, 0);
            //                  rechter Unterarm
            body.bodyParts[bodypart].translate(-15, -18, 0);
            body.bodyParts[bodypart].rotate(-15, 0,0,1);
            body.bodyParts[bodypart++].translate(16, 18, 0);
            //                  linker Unterarm
            body.bodyParts[bodypart].translate(-15, -18, 0);
            body.bodyParts[bodypart].rotate(25, 0,0,1);
            body.bodyParts[bodypart++].translate(14, 18, 0);
            //                  rechter Oberschenkel
            body.bodyParts[bodypart].translate(0, -17, 0);
            body.bodyParts[bodypart].rotate(5, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 17, 0);
            //                  linker Oberschenkel
            body.bodyParts[bodypart].translate(0, -17, 0);
            body.bodyParts[bodypart].rotate(-45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 17, 0);
            //                  rechter Unterschenkel
            body.bodyParts[bodypart++].translate(-2,0,0);
            //                  linker Unterschenkel
            body.bodyParts[bodypart++].translate(12,0,0);
        }
        /**
         * Mirror of makeBody4: each pair swaps its angle and return shift. The shin shifts swap
         * too, 12 for the right and -2 for the left.
         */
        void makeBody5(JoglMeshFrame body){
            int bodypart =0;
            //                  Kopf
            body.bodyParts[bodypart].translate(0, -1.5f, 0);
            bodypart++;            
            //                  Koerper
            body.bodyParts[bodypart].translate(0.3f, -1.2f, 0);
            bodypart++;
            //                  rechter Oberarm
            body.bodyParts[bodypart].translate(-15, -21, 0);
            // 25 where makeBody4 uses -15 on this slot.
            body.bodyParts[bodypart].rotate(25, 0,0,1);
            body.bodyParts[bodypart++].translate(15, 21, 0);
            //                  linker Oberarm
            body.bodyParts[bodypart].translate(-15, -21, 0);
            body.bodyParts[bodypart].rotate(-15, 0,0,1);
            body.bodyParts[bodypart++].translate(15, 21, 0);
            //                  rechter Unterarm
            body.bodyParts[bodypart].translate(-15, -18, 0);
            // Returns by 14 where makeBody4 returned this slot by 16, because the pair's net
            // shifts swap along with the angles.
            body.bodyParts[bodypart].rotate(25, 0,0,1);
            body.bodyParts[bodypart++].translate(14, 18, 0);
            //                  linker Unterarm
            body.bodyParts[bodypart].translate(-15, -18, 0);
            body.bodyParts[bodypart].rotate(-15, 0,0,1);
            body.bodyParts[bodypart++].translate(16, 18, 0);
            //                  rechter Oberschenkel
            body.bodyParts[bodypart].translate(0, -17, 0);
            // The -45 thigh turn moves to the right side here, reversing makeBody4.
            body.bodyParts[bodypart].rotate(-45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 17, 0);
            //                  linker Oberschenkel
            body.bodyParts[bodypart].translate(0, -17, 0);
            body.bodyParts[bodypart].rotate(5, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 17, 0);
            //                  rechter Unterschenkel
            body.bodyParts[bodypart++].translate(12,0,0);
            //                  linker Unterschenkel
            body.bodyParts[bodypart++].translate(-2,0,0);
        }
        /**
         * Builds the same ten-part figure as makeBody with identical offsets and textures, except
         * the shin tables. makeBody9 performs exactly the same steps.
         */
        void makeBody6(JoglMeshFrame body){
            int bodypart =0;
            //            radiusx (90)        links(270)         hinten(180) 
            //            rechts(0)          vorn  (0)
            // radiusy         voen(270)          rechts(90)         hinten(180) 
            //            laengs              oben(0)          laengs
            // radiusz         rechts(90)         laengs(270)         links(180) 
            //            unten(270)          laengs            unten(90)
            float radiusx[] = {0f, 3f,4f, 4f,3f,0f};
            // 3.000f is the same value as 3f, so the head tables still match makeBody's.
            float radiusz[] = {0f, 3f,4f, 4f,3.000f,0f};
            float hoehe[] =   {0f, .5f, 1f, 6.5f, 7.5f, 8f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusx.length);
            body.bodyParts[bodypart].setTexture(.1f,.8f,.5f,.5f);
            body.bodyParts[bodypart].makePart(hoehe, radiusx, radiusz);
            body.bodyParts[bodypart++].translate(0,47,0);
            //koerper
            float radiusxb[] = {0f, 2.4f,4f, 3.5f,3f,2f,0f};
            float radiuszb[] = {0f, 5.3f,7f, 8f,  3f,2f,0f};
            float hoeheb[] =   {13f, 15f, 22f, 36f, 37f, 38f, 40f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxb.length);
            body.bodyParts[bodypart].setTexture(.25f,.5f,.1f,.45f);
            body.bodyParts[bodypart].makePart(hoeheb, radiusxb, radiuszb);
            body.bodyParts[bodypart++].translate(0,9,0);
            //oberarme
            float radiusxbb[] = {0f, 2f,2f, 2f,2f,1.5f, 0f};
            float radiuszbb[] = {0f, 2f,2f, 2.2f, 2.2f,1.5f, 0f};
            float hoehebb[] =   {0f, 1f, 4f, 7f, 9f, 10f, 11f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxbb.length);
            body.bodyParts[bodypart].setTexture(0f,.2f,.1f,.2f);
            body.bodyParts[bodypart].makePart( hoehebb, radiusxbb,  radiuszbb);
            body.bodyParts[bodypart++].translate(0,34,-8);

            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxbb.length);
            body.bodyParts[bodypart].setTexture(0,.2f,.1f,.2f);
            body.bodyParts[bodypart].makePart( hoehebb, radiusxbb,  radiuszbb);
            body.bodyParts[bodypart++].translate(0,34,8);
            //unterarme
            float radiusxt[] = {0f, .5f,1.2f, 1.2f, 2f,0f};
            float radiuszt[] = {0f, 1.1f,1.7f, 1.4f, 2f,0f};
            float hoehet[] =   {0f, .5f, 4f, 7f, 15f, 15f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxt.length);
            body.bodyParts[bodypart].setTexture(0f,.2f,0,.2f);
            body.bodyParts[bodypart].makePart( hoehet, radiusxt,  radiuszt);
            body.bodyParts[bodypart++].translate(0,20,-8);

            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxt.length);
            body.bodyParts[bodypart].setTexture(0,.2f,0,.2f);
            body.bodyParts[bodypart].makePart( hoehet, radiusxt,  radiuszt);
            body.bodyParts[bodypart++].translate(0,20,8);
            //oberschenkel
            float radiusxbbb[] = {0f, 2f,2f, 2f,2f,0f};
            float radiuszbbb[] = {0f, 2f,2f, 2.2f, 3f,0f};
            float hoehebbb[] =   {0f, 1f, 4f, 7f, 11f, 15f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxbbb.length);
            body.bodyParts[bodypart].setTexture(.25f,.25f,.05f,.1f);
            body.bodyParts[bodypart].makePart( hoehebbb, radiusxbbb,  radiuszbbb);
            body.bodyParts[bodypart++].translate(0,14,-2.5f);

            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxbbb.length);
            body.bodyParts[bodypart].setTexture(.5f,.25f,.05f,.1f);
            body.bodyParts[bodypart].makePart( hoehebbb, radiusxbbb,  radiuszbbb);
            body.bodyParts[bodypart++].translate(0,14,+2.5f);
            //unterschenkel
            float radiusxh[] = {3f, 1f, 1.2f,1.2f, 2f,0f};
            float radiuszh[] = {2f,1.1f, 1.7f, 1.4f,2f, 2f};
            float hoeheh[] =   {0f, .5f, 1.7f, 7f, 15f, 17f};
            // radiusxh.length is 6 here, so each shin part is sized for six rings rather than the
            // seven used in makeBody.
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxh.length);
            body.bodyParts[bodypart].setTexture(.25f,.25f,0.f,.1f);
            body.bodyParts[bodypart].makePart( hoeheh, radiusxh,  radiuszh);
            body.bodyParts[bodypart++].translate(0,0,-2.5f);

            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxh.length);
            body.bodyParts[bodypart].setTexture(.5f,.25f,0.f,.1f);
            body.bodyParts[bodypart].makePart( hoeheh, radiusxh,  radiuszh);
            body.bodyParts[bodypart++].translate(0,0,+2.5f);
        }
        /**
         * Performs the same steps as makeBody10: the makeBody1 bends with the head raised by 5.
         */
        void makeBody7(JoglMeshFrame body){
            int bodypart =0;
            //                  Kopf
            body.bodyParts[bodypart].translate(0, 5f, 0);
            bodypart++;
            //                  Koerper
            body.bodyParts[bodypart].translate(0.3f, -1.2f, 0);
            bodypart++;
            //                  rechter Oberarm
            body.bodyParts[bodypart].translate(0,-45, 0);
            body.bodyParts[bodypart].rotate(-45, 0,0,1);
            body.bodyParts[bodypart++].translate(0,45, 0);
            //                  linker Oberarm
            body.bodyParts[bodypart].translate(0,-45, 0);
            body.bodyParts[bodypart].rotate(45, 0,0,1);
            body.bodyParts[bodypart++].translate(0,45, 0);
            //                  rechter Unterarm
            body.bodyParts[bodypart].translate(0,-35,0 );
            body.bodyParts[bodypart].rotate(-60, 0,0,1);
            body.bodyParts[bodypart++].translate(7, 38, 0);
            //                  linker Unterarm
            body.bodyParts[bodypart].translate(0,-35, 0);
            body.bodyParts[bodypart].rotate(35, 0,0,1);
            body.bodyParts[bodypart++].translate(-7, 38, 0);
            //                  rechter Oberschenkel
            body.bodyParts[bodypart].translate(0, -25, 0);
            body.bodyParts[bodypart].rotate(5, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 25, 0);
            //                  linker Oberschenkel
            body.bodyParts[bodypart].translate(0, -25, 0);
            body.bodyParts[bodypart].rotate(-45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 25, 0);
            //                  rechter Unterschenkel
            body.bodyParts[bodypart].translate(0, -15, 0);
            body.bodyParts[bodypart].rotate(27, 0,0,1);
            body.bodyParts[bodypart++].translate(-1, 16, 0);
            //                  linker Unterschenkel
            body.bodyParts[bodypart].translate(0, -15, 0);
            body.bodyParts[bodypart].rotate(-25, 0,0,1);
            body.bodyParts[bodypart++].translate(7,18, 0);
        }
        /**
         * Performs the same steps as makeBody11: the makeBody2 bends with the head lowered by 3.
         */
        void makeBody8(JoglMeshFrame body){
            int bodypart =0;
            //                  Kopf
            body.bodyParts[bodypart].translate(0, -3f, 0);
            bodypart++;
            //                  Koerper
            body.bodyParts[bodypart].translate(0.3f, -1.2f, 0);
            bodypart++;
            //                  rechter Oberarm
            body.bodyParts[bodypart].translate(0, -45, 0);
            body.bodyParts[bodypart].rotate( 45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 45, 0);
            //                  linker Oberarm
            body.bodyParts[bodypart].translate(0, -45, 0);
            body.bodyParts[bodypart].rotate(-45,0,0,1);
            body.bodyParts[bodypart++].translate(0,45, 0);
            //                  rechter Unterarm
            body.bodyParts[bodypart].translate(0, -35, 0);
            body.bodyParts[bodypart].rotate(35, 0,0,1);
            body.bodyParts[bodypart++].translate(-7, 38, 0);
            //                  linker Unterarm
            body.bodyParts[bodypart].translate(0, -35, 0);
            body.bodyParts[bodypart].rotate( -60, 0,0,1);
            body.bodyParts[bodypart++].translate(7,38, 0);
            //                  rechter Oberschenkel
            body.bodyParts[bodypart].translate(0, -25, 0);
            body.bodyParts[bodypart].rotate( -45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 25, 0);
            //                  linker Oberschenkel
            body.bodyParts[bodypart].translate(0, -25, 0);
            body.bodyParts[bodypart].rotate(  5, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 25, 0);
            //                  rechter Unterschenkel
            body.bodyParts[bodypart].translate(0, -15, 0);
            body.bodyParts[bodypart].rotate( -25, 0,0,1);
            body.bodyParts[bodypart++].translate(7,18, 0);
            //                  linker Unterschenkel
            body.bodyParts[bodypart].translate(0, -15, 0);
            body.bodyParts[bodypart].rotate( 27, 0,0,1);
            body.bodyParts[bodypart++].translate(-1, 16, 0);
        }
        /**
         * Same tables, textures and offsets as makeBody6, including the six-entry shin tables.
         */
        void makeBody9(JoglMeshFrame body){
            int bodypart =0;
            //            radiusx (90)        links(270)         hinten(180) 
            //            rechts(0)          vorn  (0)
            // radiusy         voen(270)          rechts(90)         hinten(180) 
            //            laengs              oben(0)          laengs
            // radiusz         rechts(90)         laengs(270)         links(180) 
            //            unten(270)          laengs            unten(90)
            float radiusx[] = {0f, 3f,4f, 4f,3f,0f};
            float radiusz[] = {0f, 3f,4f, 4f,3f,0f};
            float hoehe[] =   {0f, .5f, 1f, 6.5f, 7.5f, 8f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusx.length);
            body.bodyParts[bodypart].setTexture(.1f,.8f,.5f,.5f);
            body.bodyParts[bodypart].makePart(hoehe, radiusx, radiusz);
            body.bodyParts[bodypart++].translate(0,47,0);
            //koerper
            float radiusxb[] = {0f, 2.4f,4f, 3.5f,3f,2f,0f};
            float radiuszb[] = {0f, 5.3f,7f, 8f,  3f,2f,0f};
            float hoeheb[] =   {13f, 15f, 22f, 36f, 37f, 38f, 40f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxb.length);
            body.bodyParts[bodypart].setTexture(.25f,.5f,.1f,.45f);
            body.bodyParts[bodypart].makePart(hoeheb, radiusxb, radiuszb);
            body.bodyParts[bodypart++].translate(0,9,0);
            //oberarme
            float radiusxbb[] = {0f, 2f,2f, 2f,2f,1.5f, 0f};
            float radiuszbb[] = {0f, 2f,2f, 2.2f, 2.2f,1.5f, 0f};
            float hoehebb[] =   {0f, 1f, 4f, 7f, 9f, 10f, 11f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxbb.length);
            body.bodyParts[bodypart].setTexture(0f,.2f,.1f,.2f);
            body.bodyParts[bodypart].makePart( hoehebb, radiusxbb,  radiuszbb);
            body.bodyParts[bodypart++].translate(0,34,-8);

            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxbb.length);
            body.bodyParts[bodypart].setTexture(0,.2f,.1f,.2f);
            body.bodyParts[bodypart].makePart( hoehebb, radiusxbb,  radiuszbb);
            body.bodyParts[bodypart++].translate(0,34,8);
            //unterarme
            float radiusxt[] = {0f, .5f,1.2f, 1.2f, 2f,0f};
            float radiuszt[] = {0f, 1.1f,1.7f, 1.4f, 2f,0f};
            float hoehet[] =   {0f, .5f, 4f, 7f, 15f, 15f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxt.length);
            body.bodyParts[bodypart].setTexture(0f,.2f,0,.2f);
            body.bodyParts[bodypart].makePart( hoehet, radiusxt,  radiuszt);
            body.bodyParts[bodypart++].translate(0,20,-8);

            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxt.length);
            body.bodyParts[bodypart].setTexture(0,.2f,0,.2f);
            body.bodyParts[bodypart].makePart( hoehet, radiusxt,  radiuszt);
            body.bodyParts[bodypart++].translate(0,20,8);
            //oberschenkel
            float radiusxbbb[] = {0f, 2f,2f, 2f,2f,0f};
            float radiuszbbb[] = {0f, 2f,2f, 2.2f, 3f,0f};
            float hoehebbb[] =   {0f, 1f, 4f, 7f, 11f, 15f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxbbb.length);
            body.bodyParts[bodypart].setTexture(.25f,.25f,.05f,.1f);
            body.bodyParts[bodypart].makePart( hoehebbb, radiusxbbb,  radiuszbbb);
            body.bodyParts[bodypart++].translate(0,14,-2.5f);

            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxbbb.length);
            body.bodyParts[bodypart].setTexture(.5f,.25f,.05f,.1f);
            body.bodyParts[bodypart].makePart( hoehebbb, radiusxbbb,  radiuszbbb);
            body.bodyParts[bodypart++].translate(0,14,+2.5f);
            //unterschenkel
            float radiusxh[] = {3f, 1f, 1.2f,1.2f, 2f,0f};
            float radiuszh[] = {2f,1.1f, 1.7f, 1.4f,2f, 2f};
            float hoeheh[] =   {0f, .5f, 1.7f, 7f, 15f, 17f};
            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxh.length);
            body.bodyParts[bodypart].setTexture(.25f,.25f,0.f,.1f);
            body.bodyParts[bodypart].makePart( hoeheh, radiusxh,  radiuszh);
            body.bodyParts[bodypart++].translate(0,0,-2.5f);

            body.bodyParts[bodypart] = new JoglMeshBodyPart(anzahl, radiusxh.length);
            body.bodyParts[bodypart].setTexture(.5f,.25f,0.f,.1f);
            body.bodyParts[bodypart].makePart( hoeheh, radiusxh,  radiuszh);
            body.bodyParts[bodypart++].translate(0,0,+2.5f);
        }
        /**
         * Bends a frame filled by makeBody into a lowered pose. Arm and thigh angles match
         * makeBody2, and the whole figure is lowered by 12. Each limb still pivots at its
         * makeBody1 height but returns 12 short of it. The shins turn 90 at height 15.
         */
        void makeBodyKnien(JoglMeshFrame body){
            int bodypart =0;
            //            radiusx (90)        links(270)         hinten(180) 
            //            rechts(0)          vorn  (0)
            // radiusy         voen(270)          rechts(90)         hinten(180) 
            //            laengs              oben(0)          laengs
            // radiusz         rechts(90)         laengs(270)         links(180) 
            //            unten(270)          laengs            unten(90)
            //                  Kopf
            body.bodyParts[bodypart].translate(0, -12, 0);
            bodypart++;
            //                  Koerper
            body.bodyParts[bodypart].translate(0.3f, -12, 0);
            bodypart++;
            //                  rechter Oberarm
            body.bodyParts[bodypart].translate( 0, -45, 0);
            body.bodyParts[bodypart].rotate(45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 33, 0);
            //                  linker Oberarm
            body.bodyParts[bodypart].translate( 0, -45, 0);
            body.bodyParts[bodypart].rotate(-45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 33, 0);
            //                  rechter Unterarm
            body.bodyParts[bodypart].translate( 0, -35, 0);
            body.bodyParts[bodypart].rotate(35, 0,0,1);
            body.bodyParts[bodypart++].translate(-7, 26, 0);
            //                  linker Unterarm
            body.bodyParts[bodypart].translate( 0, -35, 0);
            body.bodyParts[bodypart].rotate(-60, 0,0,1);
            body.bodyParts[bodypart++].translate(7, 26, 0);
            //                  rechter Oberschenkel
            body.bodyParts[bodypart].translate( 0, -25, 0);
            body.bodyParts[bodypart].rotate(-45, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 13, 0);
            //                  linker Oberschenkel
            body.bodyParts[bodypart].translate( 0, -25, 0);
            body.bodyParts[bodypart].rotate(5, 0,0,1);
            body.bodyParts[bodypart++].translate(0, 13, 0);
            //                  rechter Unterschenkel
            body.bodyParts[bodypart].translate( 0, -15, 0);
            body.bodyParts[bodypart].rotate(90, 0,0,1);
            body.bodyParts[bodypart++].translate(7, 4, 0);
            //                  linker Unterschenkel
            body.bodyParts[bodypart].translate( 0, -15, 0);
            body.bodyParts[bodypart].rotate(90, 0,0,1);
            body.bodyParts[bodypart++].translate(-1, 4, 0);
        }
    }
