package seldeza;

/**
 * Position, rotation angle and speed of a moving object, optionally driving an
 * AnimateJoglMesh.
 */
class ObjectCoordinates extends JoglPrimitives {

    float acceleration;
    /**
     * Animated mesh driven by this object.
     */
    protected AnimateJoglMesh animate;
    /**
     * Animation speed: default value = 1.
     */
    float geschwindigkeit = 1.0f;
    /**
     * Position of the object.
     */
    attachedValue3 ort;
    /**
     * Rotation angle around the y axis in degrees.
     */
    public float winkel = 0;

	/**
     * Creates the object at the given position.
	 */
	public ObjectCoordinates(float x, float y, float z) {
		animate = null;
        geschwindigkeit = 1.0f;
        acceleration = 0.0f;
        ort = new attachedValue3(x, y, z);
	}

	/**
     * Creates the object at the origin.
	 */
	public ObjectCoordinates() {
		animate = null;
        geschwindigkeit = 1.0f;
        acceleration = 0.0f;
        ort = new attachedValue3(0f, 0f, 0f);
	}

    /**
     * Sets the angle for a graphics rotation.
     */
    public void setAngle(float ges) {
        winkel = ges;
        if (animate != null) {
            animate.setSpeed(geschwindigkeit);
        }
    }

    /**
     * Sets the angle for a graphics rotation as 90 degrees minus the given angle.
     */
    public void setAngleAt0(float ges) {
        winkel = 90 - ges;
        if (animate != null) {
            animate.setSpeed(geschwindigkeit);
        }
    }

    /**
     * Provides the object with an animation.
     */
    public void setAnimateJoglMesh(AnimateJoglMesh ob1) {
        animate = ob1;
    }

    /**
     * Passes the next scene to the animation.
     */
    public void setNextScene(int next) {
        if (animate != null) {
            animate.setNextScene(next);
        }
    }

    /**
     * Sets speed 40 and switches to scene 1.
     */
    public void setSceneAt0(int next) {
        setSpeed(40);
        setNextScene(1);
    }

    /**
     * Switches to scene 0; a negative value also resets the animation time.
     */
    public void setSceneAtStart(float s, int next) {
        setNextScene(0);
        if (s < 0 && animate != null) {
            animate.zeit = 0; // Set animation time back to 0
        }
    }

    /**
     * Passes the speed switch to the animation.
     */
    public void setSpeed(boolean ges) {
        if (animate != null) {
            animate.setSpeed(ges);
        }
    }

    /**
     * Sets the graphics speed of the object.
     */
    public void setSpeed(float ges) {
        geschwindigkeit = ges;
        if (animate != null) {
            animate.setSpeed(geschwindigkeit);
        }
    }

	/**
     * Passes the current speed to the animation.
	 */
	public void setSpeed() {
        if (animate != null) {
            animate.setSpeed(geschwindigkeit);
        }
	}

}
