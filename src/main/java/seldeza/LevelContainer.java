/*
 * Runs the level sequence: an index LEVEL picks one of six levels. setLevel builds the chosen
 * level, resets the renderer's view rotation and camera offset, installs that level's player and
 * copies the player's position and angles into the renderer's static camera fields. nextLevel
 * steps the index and calls setLevel. displayLevel draws the current level each frame and then
 * moves the installed player.
 */
package seldeza;

class LevelContainer {

	int LEVEL = 0;

	/**
	 * Draws only the level matching LEVEL, then always moves the renderer's current player by
	 * frameTime, so an index outside 0..5 draws nothing but still moves the player; returns LEVEL.
	 */
	int displayLevel(Start.QuaderRenderer quaderRenderer, float frameTime, float frameAngle) {
		if (LEVEL == 0) {
			LevelWorldTheater.displayLevel(frameTime, frameAngle);
		} else if (LEVEL == 1) {
			CollisionArea.displayLevel(frameTime, frameAngle);
		} else if (LEVEL == 2) {
			RollerCoaster.displayLevel(frameTime, frameAngle);
		} else if (LEVEL == 3) {
			Movements.displayLevel(frameTime, frameAngle);
		} else if (LEVEL == 4) {
			GlasHaus.displayLevel(frameTime, frameAngle);
		} else if (LEVEL == 5) {
			Vehicles.displayLevel(frameTime, frameAngle);
		}
		quaderRenderer.player.move(frameTime);

		return LEVEL;
	}

	int nextLevel(Start.QuaderRenderer quaderRenderer) {
		// Wraps after the last level: LEVEL 5 gives (5 + 1) % 6 = 0, so the sequence cycles 0..5.
		LEVEL = (LEVEL + 1) % 6;
		setLevel(quaderRenderer, LEVEL);
		System.out.println("\ndisplayListStart = " + quaderRenderer.displayListStart + ", displayListEnd = " + quaderRenderer.displayListEnd);
		return LEVEL;
	}

	/**
	 * For a level outside 0..5 the argument is returned unchanged and neither the renderer nor
	 * LEVEL is touched; setLevel(r, 7) returns 7.
	 */
	int setLevel(Start.QuaderRenderer quaderRenderer, int level) {
		if (level == 0) {
			// Each branch stores the value returned by the level's initLevel in displayListEnd.
			quaderRenderer.displayListEnd = LevelWorldTheater.initLevel(quaderRenderer.drawable);
			quaderRenderer.view_rotx = 15.0f;
			quaderRenderer.view_roty = 0.0f;
			quaderRenderer.view_rotz = 0.0f;
			quaderRenderer.coor_x = 0.0f;
			quaderRenderer.coor_y = -100.0f;
			quaderRenderer.coor_z = -300.0f;
			quaderRenderer.player = LevelWorldTheater.player;
			quaderRenderer.player.setBound(20.0f);
			LEVEL = level;
		} else if (level == 1) {
			quaderRenderer.displayListEnd = CollisionArea.initLevel(quaderRenderer.drawable);
			quaderRenderer.view_rotx = 15.0f;
			quaderRenderer.view_roty = 0.0f;
			quaderRenderer.view_rotz = 0.0f;
			quaderRenderer.coor_x = 0.0f;
			quaderRenderer.coor_y = -100.0f;
			quaderRenderer.coor_z = -300.0f;
			quaderRenderer.player = CollisionArea.player;
			quaderRenderer.player.setBound(20.0f);
			LEVEL = level;
		} else if (level == 2) {
			quaderRenderer.displayListEnd = RollerCoaster.initLevel(quaderRenderer.drawable);
			quaderRenderer.view_rotx = 15.0f;
			quaderRenderer.view_roty = 0.0f;
			quaderRenderer.view_rotz = 0.0f;
			quaderRenderer.coor_x = 0.0f;
			quaderRenderer.coor_y = -100.0f;
			quaderRenderer.coor_z = -300.0f;
			quaderRenderer.player = RollerCoaster.player;
			quaderRenderer.player.setBound(20.0f);
			LEVEL = level;
		} else if (level == 3) {
			quaderRenderer.displayListEnd = Movements.initLevel(quaderRenderer.drawable);
			quaderRenderer.view_rotx = 15.0f;
			quaderRenderer.view_roty = 0.0f;
			quaderRenderer.view_rotz = 0.0f;
			quaderRenderer.coor_x = 0.0f;
			quaderRenderer.coor_y = -100.0f;
			quaderRenderer.coor_z = -300.0f;
			quaderRenderer.player = Movements.player;
			quaderRenderer.player.setBound(20.0f);
			// Levels 3 to 5 also set a fixed start position and add 180 degrees to the player's
			// current wy rather than setting it.
			quaderRenderer.player.loc.set(0, 0, 200.0f);
			quaderRenderer.player.wy += 180f;
			LEVEL = level;
		} else if (level == 4) {
			quaderRenderer.displayListEnd = GlasHaus.initLevel(quaderRenderer.drawable);
			quaderRenderer.view_rotx = 15.0f;
			quaderRenderer.view_roty = 0.0f;
			quaderRenderer.view_rotz = 0.0f;
			quaderRenderer.coor_x = 0.0f;
			quaderRenderer.coor_y = -100.0f;
			quaderRenderer.coor_z = -600.0f;
			quaderRenderer.player = GlasHaus.player;
			quaderRenderer.player.setBound(20.0f);
			quaderRenderer.player.loc.set(0, 0, 200.0f);
			quaderRenderer.player.wy += 180f;
			LEVEL = level;
		} else if (level == 5) {
			quaderRenderer.displayListEnd = Vehicles.initLevel(quaderRenderer.drawable);
			quaderRenderer.view_rotx = 15.0f;
			// Level 5 is the only one whose view is turned by 180 degrees around y.
			quaderRenderer.view_roty = 180.0f;
			quaderRenderer.view_rotz = 0.0f;
			quaderRenderer.coor_x = 0.0f;
			quaderRenderer.coor_y = -100.0f;
			quaderRenderer.coor_z = -600.0f;
			quaderRenderer.player = Vehicles.player;
			quaderRenderer.player.setBound(20.0f);
			quaderRenderer.player.loc.set(100.0f, 0, 200.0f);
			quaderRenderer.player.wy += 180f;
			LEVEL = level;
		} else {
			return level;
		}

		// Runs after the player's start position and heading are set, so the static camera begins
		// at the player's location and angles.
		Start.QuaderRenderer.camera_x = quaderRenderer.player.loc.x();
		Start.QuaderRenderer.camera_y = quaderRenderer.player.loc.y();
		Start.QuaderRenderer.camera_z = quaderRenderer.player.loc.z();

		Start.QuaderRenderer.camera_wx = quaderRenderer.player.wx;
		Start.QuaderRenderer.camera_wy = quaderRenderer.player.wy;
		System.gc();

		return LEVEL;
	}
}
