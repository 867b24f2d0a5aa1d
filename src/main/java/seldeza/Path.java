package seldeza;

import java.util.ArrayList;

class Path extends ObjectCoordinates {

	// Abschnitte, jeder Eintrag = Zielkoordinaten oder Instruktion.
	attachedValue3[] weg;
	// alle zum Weg gehoerenden Aktionen und Ziele.
	ArrayList aWeg = new ArrayList(10);

	// akt. Teilstueck im Weg
	int section = -1;
	// Entfernung zum aktuellen Ziel
	float laenge = 0f;
	// Bewegungsvektoren
	float v1, v2, v3;
	float vv1, vv2, vv3;
	// Position des Ziels im aktuellen Weg-Element.
	float ziel1, ziel2, ziel3;
	// bisherige Annaeherung an das Ziel, 0.05 = neuer Richtungswinkel ist zu
	// 5% schon eingefuegt
	float zielFaktor = 0f;
	// Start bei Richtungsaenderung, bei zielFaktorVergleich wird Annaeherung
	// nicht weiter verstaerkt
	private float zielFaktorStart, zielFaktorVergleich, zielFaktorFaktor;
	// Zeitunterschied in sec. zwischen zwei Verschiebungen
	float zeitDifferenz = 0.04f;
	// Winkel, der pro Durchgang verfolgt wird
	public float zielwinkel = 0f;
	public float restTime = -1f;

	Path next = null;

	/**
	 * Vergleichswert fuer die Annaeherung ans Ziel (Entfernung zum Ziel hoch 2)
	 */
	float laenge2;

	public Path(float x, float y, float z) {
		zielFaktorStart = 0.05f;
		zielFaktorVergleich = 0.5f;
		zielFaktorFaktor = 1.5f;
		ort = new attachedValue3(x, y, z);
	}

	private float getNext1() {
		return weg[nextSection()].get1();
	}

	private float getNext2() {
		return weg[nextSection()].get2();
	}

	private float getNext3() {
		return weg[nextSection()].get3();
	}

	private int nextSection() {
		return (section + 1) % weg.length;
	}

	/** naechstes Ziel ist der Punkt Knoten, ggfs. muss weg[] aus aWeg angelegt bzw. aktualisiert werden! */
	public Path setFirst(float ges, int knoten, Path nextPath) {
		if (aWeg.size() > 0)
			weg = (attachedValue3[]) aWeg
					.toArray(new attachedValue3[aWeg.size()]);
		aWeg.clear();
		this.geschwindigkeit = ges;
		section = (knoten - 1 + weg.length) % weg.length;
		this.setXYZAngle((section + 1) % weg.length);
		next = nextPath;
		return this;
	}

	/** naechstes Ziel ist der naechstgelegene Punkt im Weg */
	public Path setFirst(float ges, Path nextPath) {
		if (aWeg.size() > 0)
			weg = (attachedValue3[]) aWeg
					.toArray(new attachedValue3[aWeg.size()]);
		aWeg.clear();
		this.geschwindigkeit = ges;
		if (weg == null)
			return nextPath;
		float dist = Float.MAX_VALUE, abst;
		int knoten = -1;
		for (int i = 0; i < weg.length; i++) {
			// quadrierte Entfernung reicht zum Vergleich aus
			abst = (weg[i].get1() - ort.get1())
					* (weg[i].get1() - ort.get1())
					+ (weg[i].get2() - ort.get2())
					* (weg[i].get2() - ort.get2())
					+ (weg[i].get3() - ort.get3())
					* (weg[i].get3() - ort.get3());
			if (dist > abst) {
				dist = abst;
				knoten = i;
			}
		}
		// Abschnitt vor dem naechstgelegenen Punkt, damit dieser Punkt das
		// naechste Ziel wird
		section = (knoten - 1 + weg.length) % weg.length;
		this.setXYZAngle((section + 1) % weg.length);
		next = nextPath;
		return this;
	}

	public int setPath(float x, float y, float z) {
		aWeg.add(new attachedValue3(x, y, z));
		return aWeg.size();
	}

	/** setPath mit einer Flag-Instruction auf die nachfolgende Wegstrecke */
	public int setPathInstruction(float flag, float value) {
		aWeg.add(new attachedValue3(flag, value, 0f));
		return aWeg.size();
	}

	/** setPath mit einer Flag-Instruction und zwei Werten */
	public int setPathInstruction(float flag, float value, float value2) {
		aWeg.add(new attachedValue3(flag, value, value2));
		return aWeg.size();
	}

	/** wie die Zielwinkel-Annaeherungsfaktoren ansteigen */
	public void setWinkelSpeed(int winkelSpeed) {
		if (winkelSpeed == 1) {
			zielFaktorStart = 0.05f;
			zielFaktorVergleich = 0.5f;
			zielFaktorFaktor = 1.5f;
		} else if (winkelSpeed == 2) {
			zielFaktorStart = 0.01f;
			zielFaktorVergleich = 0.03f;
			zielFaktorFaktor = 1.05f;
		} else if (winkelSpeed == 3) {
			zielFaktorStart = 0.001f;
			zielFaktorVergleich = 0.01f;
			zielFaktorFaktor = 1.01f;
		} else if (winkelSpeed == 4) {
			zielFaktorStart = 0.03f;
			zielFaktorVergleich = 0.1f;
			zielFaktorFaktor = 1.2f;
		} else if (winkelSpeed > 0) {
			zielFaktorStart = 0.001f;
			zielFaktorVergleich = 1f / winkelSpeed;
			zielFaktorFaktor = 1f + 1f / winkelSpeed;
		}
	}

	/** laenge, xwerte, xangle auf neues Ziel/abschnitt setzen */
	private void setXYZAngle(int abschnitt) {
		ziel1 = weg[abschnitt].get1();
		ziel2 = weg[abschnitt].get2();
		ziel3 = weg[abschnitt].get3();
		laenge = JoglPrimitives.sqrt((ziel1 - ort.get1())
				* (ziel1 - ort.get1()) + (ziel2 - ort.get2())
				* (ziel2 - ort.get2()) + (ziel3 - ort.get3())
				* (ziel3 - ort.get3()));
		if (laenge == 0)
			// Division durch 0 vermeiden
			laenge = 1; 
		v1 = (ziel1 - ort.get1()) / laenge * geschwindigkeit * zeitDifferenz;
		v2 = (ziel2 - ort.get2()) / laenge * geschwindigkeit * zeitDifferenz;
		v3 = (ziel3 - ort.get3()) / laenge * geschwindigkeit * zeitDifferenz;
		vv1 = (ziel1 - ort.get1()) / laenge;
		vv2 = (ziel2 - ort.get2()) / laenge;
		vv3 = (ziel3 - ort.get3()) / laenge;
		laenge2 = laenge * laenge * 2f;
		// bei Richtungsaenderung mit zielFaktorStart an Zielwinkelstellung
		// annaehern, dann staendig erhoehen
		zielFaktor = zielFaktorStart;
		// Richtungswinkel in der x-z-Ebene
		zielwinkel = -(float) Math.toDegrees(Math.atan2(v3, v1));
	}

	/**
	 * step muss in jedem Gameloop einmal fuer alle Objekte aufgerufen werden, so
	 * wird die Bewegung korrekt durchgefuehrt: nachfolgendes Ziel, Vektor berechnen,
	 * Richtungswinkel
	 */
	public void step(float dt) {
		this.zeitDifferenz = dt;
		this.setSpeed(geschwindigkeit + this.acceleration * dt);
		if (weg == null)
			return;

		if (restTime > 0f) {
			restTime -= dt;
			// erst nach Ablauf von restTime weitermachen!
			if (restTime >= 0f)
				return;
			this.setNextScene(0);
		}

		// neue Position nach diesem Zeitschritt
		float p1 = vv1 * dt * geschwindigkeit + ort.get1();
		float p2 = vv2 * dt * geschwindigkeit + ort.get2();
		float p3 = vv3 * dt * geschwindigkeit + ort.get3();

		// Vergleich der Quadrate, von p auf ziel*
		float laenge3 = (p1 - ziel1) * (p1 - ziel1) + (p2 - ziel2) *
				(p2 - ziel2) + (p3 - ziel3) * (p3 - ziel3);

		if (laenge3 >= laenge2) {
			// Ziel erreicht (Entfernung waechst wieder): naechsten Abschnitt
			// nehmen, vorher Instruktionen im Weg auswerten
			section = nextSection();
			boolean weiter = true;
			while (weiter) {
				weiter = false;
				if (getNext1() == 1.6777215E07F) {
					// Wartezeit starten
					restTime = getNext2();
					this.setNextScene(1);
					section = nextSection();
					weiter = true;
				}
				if (getNext1() == 1.6777214E07F && this.animate != null
						&& this.animate.myNode != null) {
					// folgender Wert: 0/1 = Node aus/ein, 2/3 = stickyLink aus/ein
					switch ((int) getNext2()) {
					case 0:
						this.animate.myNode.setVisible(false);
						break;
					case 1:
						this.animate.myNode.setVisible(true);
						break;
					case 2:
						if (this.animate.myNode.stickyLink != null)
							this.animate.myNode.stickyLink.setVisible(false);
						break;
					case 3:
						if (this.animate.myNode.stickyLink != null)
							this.animate.myNode.stickyLink.setVisible(true);
						break;
					default:
						// nichts tun
					}
					section = nextSection();
					weiter = true;
				}
				if (getNext1() == 1.6777213E07F) {
					// Wert ergibt Geschwindigkeit im naechsten Streckenelement
					geschwindigkeit = getNext2();
					this.setSpeed();
					section = nextSection();
					weiter = true;
				}
				if (getNext1() == 1.6777212E07F) {
					// folgender Wert ergibt Geschwindigkeitserhoehung
					geschwindigkeit += getNext2();
					this.setSpeed();
					section = nextSection();
					weiter = true;
				}
				if (getNext1() == 1.6777211E07F) {
					// Beschleunigung im naechsten Streckenelement
					acceleration = getNext2();
					section = nextSection();
					weiter = true;
				}
			}
			setXYZAngle(nextSection());
		} else {
			// naeher gekommen: neuen Vergleichswert merken
			laenge2 = laenge3;
		}
		ort.set(p1, p2, p3);

		if (this.winkel != zielwinkel) {
			float w = (zielwinkel - winkel);
			for (; w > 180; w = w - 360)
				;
			for (; w < (-180); w = 360 + w)
				;
			winkel = winkel + w * zielFaktor;
			if (zielFaktor < zielFaktorVergleich)
				zielFaktor *= zielFaktorFaktor;
			if (Math.abs(winkel - zielwinkel) < 1.0)
				winkel = zielwinkel;
		}
	}

}
