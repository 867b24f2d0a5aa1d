package seldeza;

/**
 * Door angle that moves between minAngle and minAngle + AngleWidth with the
 * given speed; triggerEvent reverses the direction.
 */
class OpenCloseDoor extends Action {
	float AngleWidth = 90.0f;
	attachedValue doorAngle;
	float minAngle = 0.0f;
	float speed = 1.0f;


	OpenCloseDoor(float mA, float aW, float s) {
		OCD(mA, aW, 0.0f, s);
	}

	OpenCloseDoor(float mA, float aW, float dA0, float s) {
		OCD(mA, aW, dA0, s);
	}

	private void OCD(float mA, float aW, float dA0, float s) {
		AngleWidth = aW;
		minAngle = mA;
		doorAngle = new attachedValue(dA0);
		speed = s;
	}

	/**
	 * Pushes door further. At the maximum or minimum angle the movement stops.
	 */
	void addAngle(float f) {
		doorAngle.add(speed * f);
		if (speed > 0 && (doorAngle.get() - minAngle) > AngleWidth) {
			doorAngle.set(AngleWidth + minAngle);
		} else if (speed < 0 && (doorAngle.get() - minAngle) < 0) {
			doorAngle.set(minAngle);
		}
	}

	void changeDeltaTime(float deltaTime) {
		addAngle(deltaTime);
	}

	void setSpeed(float f) {
		speed = f;
	}

	void setSpeed() {
		speed *= -1.0f;
	}

	void triggerEvent() {
		setSpeed();
    }
}
