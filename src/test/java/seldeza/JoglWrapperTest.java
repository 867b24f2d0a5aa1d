/*
 * Steps JoglWrapper's paths and actions with a fixed 0.04 s frame, 25 frames a second, and checks
 * moving points, a door, a walking player's collisions, track building and node indexing.
 * JoglWrapper.paths, JoglWrapper.actions, JoglWrapper.texture and JoglPrimitives.gl are statics
 * shared by all tests, so each test resets the ones it uses before it builds anything. Tests that
 * build walls or slopes run inside GLWindow.onGL, because those calls need a live GL.
 */
package seldeza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class JoglWrapperTest {

    // A level's frame: the collision pass, then the player's move (displayLevel, LevelContainer).
    private static void frames(JoglNodeContainer nodes, Player player, int n) {
        for (int i = 0; i < n; i++) {
            JoglWrapper.executePaths(0.04f);
            player.setBound(20f);
            player.executionNumber++;
            nodes.checkBBB(player);
            nodes.checkMovingObjectList(player);
            player.move(0.04f);
        }
    }

    private static JoglNodeContainer scene() {
        // Clears paths left by an earlier test, which executePaths would otherwise keep moving.
        JoglWrapper.paths = null;
        JoglNodeContainer nodes = new JoglNodeContainer(JoglPrimitives.gl);
        nodes.bbb(-1500, -1500, 1500, 1500, 50, 50);
        nodes.movingObjectList = null;
        return nodes;
    }

    @Test
    void pathReachesItsNextPointAndWaits() {
        Path weg = new Path(0, 0, 0);
        weg.setPath(100, 0, 0);
        weg.setPathInstruction(0x00FFFFFF, 1f);
        weg.setPath(100, 0, 100);
        JoglWrapper.paths = null;
        // setFirst returns the new head of the list, which must be stored back.
        JoglWrapper.paths = weg.setFirst(50f, JoglWrapper.paths);
        // At 50 units a second the 100 units take 2 s, so after 2.2 s the point has arrived and is
        // 0.2 s into its wait.
        for (int i = 0; i < 55; i++) // 2.2 s at 50 units a second
            JoglWrapper.executePaths(0.04f);
        float x = weg.ort.x(), z = weg.ort.z();
        // Arrival may overshoot by part of one step, 50·0.04 = 2 units, so x must stay below 105.
        assertTrue(x >= 100 && x < 105 && z == 0, x + "," + z);
        // 0.4 s more ends at 2.6 s, still inside the wait that ends at 3 s.
        for (int i = 0; i < 10; i++) // waits 1 s
            JoglWrapper.executePaths(0.04f);
        assertEquals(x, weg.ort.x());
        assertEquals(0, weg.ort.z());
        // 1.6 s more ends at 4.2 s, leaving about 1.2 s of travel, around 60 units along z.
        for (int i = 0; i < 40; i++)
            JoglWrapper.executePaths(0.04f);
        assertTrue(weg.ort.z() > 20, "goes on to the next point");
    }

    @Test
    void doorOpensAndStopsAtItsAngle() {
        JoglWrapper.actions = null;
        OpenCloseDoor door = new OpenCloseDoor(10f, 90f, 45f);
        for (int i = 0; i < 100; i++)
            JoglWrapper.executeActions(0.04f);
        // After 4 s of steps the door is expected to stand at 10 + 90.
        assertEquals(100f, door.doorAngle.get());
        door.triggerEvent();
        for (int i = 0; i < 100; i++)
            JoglWrapper.executeActions(0.04f);
        // triggerEvent sends the door back, so after another 4 s it is at 10 again.
        assertEquals(10f, door.doorAngle.get());
    }

    @Test
    void playerStepsOntoABoxAndIsHeldByAWall() throws Exception {
        GLWindow.onGL(d -> {
            JoglPrimitives.gl = d.getGL();
            // Every one of the 14 slots holds the same brick texture, so wall finds a texture
            // whatever slot it reads.
            JoglWrapper.texture = new Texture[14];
            java.util.Arrays.fill(JoglWrapper.texture, new TextureLoader(d.getGL()).getTexture("images/bricks.jpg"));
            JoglNodeContainer nodes = scene();
            JoglWrapper.wall(nodes, 100, 0, 0, 60, 11, 60, 20, 20);     // a step, x 70..130
            JoglWrapper.wall(nodes, 300, 0, 0, 10, 70, 200, 20, 20);    // a wall, x 295..305
            Player player = new Player(0, 0, 0, 90);                    // looks along +x
            player.v = 50;
            // At 50 units a second, 2 s put the player at x 100, on top of the 11-high step.
            frames(nodes, player, 50);                                  // 2 s: x 100
            assertEquals(11f, player.loc.y(), 0.5f);
            // 6 s more would carry the player to x 400 without the wall, so stopping short of 290
            // shows the wall held. Having left the step at x 130, the player is back at y 0.
            frames(nodes, player, 150);
            assertTrue(player.loc.x() < 295 - 5, "held by the wall at " + player.loc.x());
            assertEquals(0f, player.loc.y(), 0.5f);
        });
    }

    // addslopeRR: straight on, then the curve to the traveller's right; every point goes to the path
    @Test
    void trackCurvesRightAndLeftIntoThePath() throws Exception {
        GLWindow.onGL(d -> {
            JoglPrimitives.gl = d.getGL();
            JoglNodeContainer nodes = scene();
            Path weg = new Path(0, 10, 0);
            JoglWrapper.initFirst(-100, 10, 0, 0, 10, 0);
            JoglWrapper.addslope(d.getGL(), nodes, -1, weg, 100, 10, 0);
            JoglWrapper.addslopeRR(d.getGL(), nodes, -1, 200, 10, 0, 100, 4, 90);
            JoglWrapper.addslopeLL(d.getGL(), nodes, -1, 300, 20, 300, 50, 2, 180);
            weg.setFirst(10f, null);
            // The point array that setFirst builds holds the start, one point from addslope, then
            // the points of the two curves and the straight between them.
            assertEquals(1 + 1 + 4 + 1 + 2, weg.weg.length);
            // ends of the right curve, of the straight and of the left curve
            int[] index = {5, 6, 8};
            // The right curve ends at (300, 10, 100), the straight climbs to (300, 20, 300), and
            // the left curve ends at (400, 20, 300).
            float[][] expected = {{300, 10, 100}, {300, 20, 300}, {400, 20, 300}};
            for (int i = 0; i < 3; i++) {
                attachedValue3 p = weg.weg[index[i]];
                assertEquals(expected[i][0], p.x(), 0.01f);
                assertEquals(expected[i][1], p.y(), 0.01f);
                assertEquals(expected[i][2], p.z(), 0.01f);
            }
        });
    }

    // resetList hands the nodes to draw; a level without transparent nodes draws them too
    @Test
    void nodesAreIndexedAnewAfterResetList() {
        JoglNodeContainer nodes = new JoglNodeContainer(null);
        nodes.addNode(new JoglNode((JoglObject) null));
        nodes.addNode(new JoglNode((JoglObject) null));
        nodes.resetList();
        nodes.drawTransparent(0);
        // After resetList and a draw, the container has no last node.
        assertNull(nodes.last());
        JoglNode added = new JoglNode((JoglObject) null);
        // addNode returns the index under which get finds the node again.
        assertSame(added, nodes.get(nodes.addNode(added)));
        assertSame(added, nodes.last());
    }

    @Test
    void playerRidesAMovingPlatform() {
        JoglNodeContainer nodes = scene();
        Path weg = new Path(0, 0, 0);
        weg.setPath(0, 0, 0);
        weg.setPath(1000, 0, 0);
        JoglWrapper.paths = weg.setFirst(25f, JoglWrapper.paths);
        nodes.addNode(null, 0);
        // The node's position follows the path, which moves it from x 0 to 1000 at 25 units a
        // second.
        nodes.last().setTranslation(weg);
        nodes.setCollisionMovingObject(60f, 60f);
        nodes.movingObjectList.setHeight(20);
        // The player starts at y 20, the height of the platform's collision box.
        Player player = new Player(0, 20, 0, 90);
        // Five frames let the player settle on the platform before positions are sampled.
        frames(nodes, player, 5);
        float platform = weg.ort.x(), x = player.loc.x();
        frames(nodes, player, 50);
        // 2 s at 25 units a second is about 50 units, so more than 40 shows the platform moved.
        assertTrue(weg.ort.x() - platform > 40);
        assertEquals(weg.ort.x() - platform, player.loc.x() - x, 1f, "carried along");
        assertEquals(20f, player.loc.y(), 0.5f);
    }
}
