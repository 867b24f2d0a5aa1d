package seldeza;

class Player {

	JoglNode node = null;

	public attachedValue3 loc = new attachedValue3(0f, 0f, 0f);

	float vx, vy, vz;

	float wx, wy, wz;

	/**
	 * Beschleunigung beim Vor-/Zurueckbewegen und Abbremsen, bedenke
	 * zeitintervallabhaengigkeit
	 */
	float deceleration, v;

	float yZiel;

	float deltaX, deltaY, deltaZ, deltaAngle;

	JoglNodeContainer.CollisionObject heightNode;

	boolean jumpStart;

	float lastDepth;

	// edge length of the collision box around loc, bound values
	// are around the location
	float bound, boundx1, boundx2, boundz1, boundz2, boundy1, boundy2;

	float bodyHeight, bodyHeight2;

	float stepHeight;

	float oldx, oldz;

	ObjectCoordinates path;

	float oldV = 0f;

	long executionNumber = 0l;

	public Player(float x, float y, float z, float w) {
		vy = 0f;
		deceleration = 100f;
		yZiel = 0f;
		stepHeight = 20f;
		bodyHeight = 55f;
		bodyHeight2 = 25f;
		lastDepth = Float.MAX_VALUE;
		jumpStart = false;
		bound = 20f;
		heightNode = null;
		loc.set(x, y, z);
		wy = w;
	}

	public float bodyHeight() {
		if (this.path != null && this.path.animate != null) {
			int cm = this.path.animate.getMovement();
			if (cm == 0)
				return bodyHeight;
			else
				return bodyHeight2;
		} else
			return bodyHeight;
	}

	final static float g = 100f;

	public void deaccelerate(float deltaTime) {
		if (v > 0) {
			v -= deltaTime * 10f * deceleration;
			if (v < 0)
				v = 0;
		} else {
			v += deltaTime * 10f * deceleration;
			if (v > 0)
				v = 0;
		}
	}

	float minXWorld = -1500, maxXWorld = 1500f, minYWorld = 0, maxYWorld = 600f,
			minZWorld = -1500f, maxZWorld = 1500f;

	public void move(float deltaTime) {
		//// rotiere Spieler, vor Beschleunigung, da Beschleunigung in neuer
		//// Richtung sein soll.
		wy -= deltaAngle;

		// update the speed in Path
		if (this.path != null) {
			if (this.v == 0f) {
				// change back to 0 seen
				if (oldV != 0f)
					this.path.setSceneAt0(1);
				if (this.path.animate != null)
					this.path.animate.setSpeed(true);
			} else {
				// change from 0 seen
				if (oldV == 0f)
					this.path.setSceneAtStart(this.v, 0);
				this.path.setSpeed(this.v);
				if (this.path.animate != null)
					this.path.animate.setSpeed(false);
			}
			this.path.setAngleAt0(this.wy);
			oldV = this.v;
		}

		// y-Zielhoehe aus dem Kollisionsobjekt unter dem Spieler ermitteln,
		// dazu dessen Rutschbewegung uebernehmen
		float x = 0f, z = 0f;
		if (heightNode == null) 
			yZiel = deltaY;
		else {
			yZiel = heightNode.getHeight(loc.x(), loc.z()) + deltaY;
			x = heightNode.slideX;
			z = heightNode.slideZ;
			heightNode = null;
		}

		// backup for back to good situation if collision fails
		oldx = loc.x();
		oldz = loc.z();

		loc.plusx(JoglPrimitives.SIN(wy) * deltaTime * v + this.deltaX
				- deltaTime * x);

		// if x greater/less than [minXWorld, maxXWorld] set the V to 0
		if (loc.x() <= this.minXWorld + 10) {
			loc.x(minXWorld + 10f);
			this.vx = 0f;
		}
		if (loc.x() >= this.maxXWorld - 10) {
			loc.x(maxXWorld - 10f);
			this.vx = 0f;
		}

		loc.minusz(JoglPrimitives.COS(wy) * deltaTime * v - this.deltaZ
				+ deltaTime * z);

		// if z greater/less than [minZWorld, maxZWorld] set the V to 0
		if (loc.z() <= this.minZWorld + 10) {
			loc.z(minZWorld + 10f);
			this.vz = 0f;
		}
		if (loc.z() >= this.maxZWorld - 10) {
			loc.z(maxZWorld - 10f);
			this.vz = 0f;
		}

		// Sprung: 11 Pixel hoch + Eigenhoehe, wenn darueber noch Platz ist
		if (jumpStart && loc.y() + 11f + this.bodyHeight() < this.lastDepth - 1) {
			vy = 200f;
			loc.plusy(11f);
		}
		// untere Grenze, respektieren der letzten Kollisionserkennung
		if (loc.y() + this.bodyHeight() >= this.lastDepth)
			vy = 0f;

		jumpStart = false;

		deltaAngle = 0f;
		deltaZ = 0f;
		deltaY = 0f;
		deltaX = 0f;

		// y-Position schrittweise an yZiel angleichen
		if (loc.y() != yZiel) {
			if (loc.y() > yZiel) {
				if (loc.y() - 10f > yZiel) {
					vy -= 500f * deltaTime;
					loc.plusy(vy * deltaTime);
				} else
					// zusaetzlich in bessere Position schieben
					loc.minusy((loc.y() - yZiel) * 0.6f);

				// nicht unter das Ziel fallen
				if (loc.y() < yZiel)
					loc.y(yZiel);
			} else {
				float vv = Math.min(Math.abs(v), 10f);
				// 800f = basis speed aufwaerts, 300f*dt*vv = geschwindigkeits
				// korrektur,
				if (loc.y() + 10f < yZiel) {
					vy = 800f * deltaTime + 300f * deltaTime * vv;
					loc.plusy(vy * deltaTime);
				} else
					// zusaetzlich in bessere Position schieben
					loc.plusy((yZiel - loc.y()) * (0.5f + 0.0025f * vv));

				// nicht ueber das Ziel hinaus steigen
				if (loc.y() > yZiel)
					loc.y(yZiel);
			}
		} else
			vy = 0f;

		lastDepth = Float.MAX_VALUE;
	}

	public void setA(float deltaTime) {
		wy -= deltaTime * 50f;
	}

	public void setBound() {
		setBound(bound);
	}

	public void setBound(float b) {
		bound = b;
		boundx1 = loc.get1() - b / 2f;
		boundx2 = loc.get1() + b / 2f;
		boundy1 = loc.get2() - b / 2f;
		boundy2 = loc.get2() + b / 2f;
		boundz1 = loc.get3() - b / 2f;
		boundz2 = loc.get3() + b / 2f;
	}

	public void setB(float deltaTime) {
		if (this.path != null && this.path.animate != null)
			this.path.animate.decMovement();
	}

	public void setD(float deltaTime) {
		wy += deltaTime * 50f;
	}

	public void setE(float deltaTime) {
		loc.plusx(JoglPrimitives.COS(wy) * deltaTime * 50f);
		if (loc.x() <= this.minXWorld + 5f)
			loc.x(minXWorld + 5f);
		if (loc.x() >= this.maxXWorld - 5f)
			loc.x(maxXWorld - 5f);
		loc.plusz(JoglPrimitives.SIN(wy) * deltaTime * 50f);
		if (loc.z() <= this.minZWorld + 5f)
			loc.z(minZWorld + 5f);
		if (loc.z() >= this.maxZWorld - 5f)
			loc.z(maxZWorld - 5f);
	}

	public void setF(float deltaTime) {
		loc.minusy(deltaTime * 100f);
	}

	public void setJump(float deltaTime) {
		if (loc.y() > this.yZiel + 10f
				|| (this.path != null && this.path.animate != null && this.path.animate
						.getMovement() != 0))
			return;
		jumpStart = true;
	}

	public void setQ(float deltaTime) {
		// opposite direction of setE
		loc.minusx(JoglPrimitives.COS(wy) * deltaTime * 50f);
		if (loc.x() <= this.minXWorld + 5f)
			loc.x(minXWorld + 5f);
		if (loc.x() >= this.maxXWorld - 5f)
			loc.x(maxXWorld - 5f);
		loc.minusz(JoglPrimitives.SIN(wy) * deltaTime * 50f);
		if (loc.z() <= this.minZWorld + 5f)
			loc.z(minZWorld + 5f);
		if (loc.z() >= this.maxZWorld - 5f)
			loc.z(maxZWorld - 5f);
	}

	public void setR(float deltaTime) {
		loc.plusy(deltaTime * 100f);
	}

	public void setS(float deltaTime) {
		v -= deltaTime * deceleration;
	}

	public void setV(float deltaTime) {
		if (this.path != null && this.path.animate != null)
			this.path.animate.incMovement();
	}

	public void setVisible(boolean f) {
		if (node != null)
			node.visible = f;
	}

	public void setW(float deltaTime) {
		v += deltaTime * deceleration;
	}

}
