package seldeza;

import net.java.games.jogl.GL;

/**
 * Node of the scene hierarchy. A node may hold a JoglObject and carries its own
 * translation, rotation and scaling. Nodes attached through the sticky link are
 * drawn inside this node's transformation; the loose link is drawn after it,
 * outside that transformation.
 * <p>
 * The constructors take either a JoglObject or the GL together with a display
 * list number, optionally followed by the translation, scaling and rotation
 * relative to the superordinate node.
 */
class JoglNode extends JoglTop {
    /**
     * Animation value passed on to an AnimateJoglMesh.
     */
    attachedValue animationVal;
    private float[] color;
    /**
     * Squared distance between the center and the last point given to
     * setDistance.
     */
    public float distance;
    private int drawNumber = 0;
    private int front;
    private int light;
    private JoglObject ob;
    private ObjectCoordinates pfad;
    private float r, rFactor;
    /**
     * Reception point for the rotation angle (degrees).
     */
    attachedValue rVal;
    private float rx, ry, rz;
    private float sx, sy, sz;
    Texture texture;
    private float tx, ty, tz;
    /**
     * x-center of the object, only relevant for the determination of the
     * distance.
     */
    public float xCenter = 0;
    /**
     * Translation added to the fixed translation of the node.
     */
    public attachedValue3 xyzVal3;
    /**
     * y-center of the object, only relevant for the determination of the
     * distance.
     */
    public float yCenter = 0;
    /**
     * z-center of the object, only relevant for the determination of the
     * distance.
     */
    public float zCenter = 0;

    /**
     * standard Constructor for JoglNode.
     */
    public JoglNode(GL gl, int body) {
        super();

        distance = 0f;
        color = null;
        light = 0;
        front = 0;
        texture = null;
        rVal = new attachedValue(0f);
        animationVal = new attachedValue(0f);
        rFactor = 1f;
        xyzVal3 = new attachedValue3(0f, 0f, 0f);
        pfad = null;
        ob = new JoglList(gl, body);

        if (ob != null) {
            ob.myNode = this;
        }
        drawNumber = 5;
    }

    /**
     * standard Constructor for JoglNode.
     */
    public JoglNode(JoglObject ob) {
        super();
        distance = 0f;
        color = null;
        light = 0;
        front = 0;
        texture = null;
        rVal = new attachedValue(0f);
        animationVal = new attachedValue(0f);
        rFactor = 1f;
        xyzVal3 = new attachedValue3(0f, 0f, 0f);
        pfad = null;
        this.ob = ob;
        if (ob != null) {
            this.ob.myNode = this;
        }
        drawNumber = 5;
    }

    /**
     * Constructor for JoglNode with placement at the (x, y, z) position.
     */
    public JoglNode(GL gl, int body, float ptx, float pty, float ptz) {
        super();
        distance = 0f;
        color = null;
        light = 0;
        front = 0;
        texture = null;
        rVal = new attachedValue(0f);
        animationVal = new attachedValue(0f);
        rFactor = 1f;
        xyzVal3 = new attachedValue3(0f, 0f, 0f);
        pfad = null;
        ob = new JoglList(gl, body);

        if (ob != null) {
            ob.myNode = this;
        }
        tx = ptx;
        ty = pty;
        tz = ptz;
        drawNumber = 1;
    }

    /**
     * Constructor for JoglNode with placement at the (x, y, z) position.
     */
    public JoglNode(JoglObject ob, float ptx, float pty, float ptz) {
        super();
        distance = 0f;
        color = null;
        light = 0;
        front = 0;
        texture = null;
        rVal = new attachedValue(0f);
        animationVal = new attachedValue(0f);
        rFactor = 1f;
        xyzVal3 = new attachedValue3(0f, 0f, 0f);
        pfad = null;
        this.ob = ob;
        if (ob != null) {
            this.ob.myNode = this;
        }
        tx = ptx;
        ty = pty;
        tz = ptz;
        drawNumber = 1;
    }

    /**
     * Constructor for JoglNode that is placed at the (x, y, z) position and
     * rotated by r degrees around the vector (rx, ry, rz).
     */
    public JoglNode(GL g, int body, float ptx, float pty, float ptz, float pr,
                     float prx, float pry, float prz) {
        super();
        distance = 0f;
        color = null;
        light = 0;
        front = 0;
        texture = null;
        rVal = new attachedValue(0f);
        animationVal = new attachedValue(0f);
        rFactor = 1f;
        xyzVal3 = new attachedValue3(0f, 0f, 0f);
        pfad = null;
        ob = new JoglList(g, body);

        if (ob != null) {
            ob.myNode = this;
        }

        tx = ptx;
        ty = pty;
        tz = ptz;

        r = pr;
        rx = prx;
        ry = pry;
        rz = prz;
        drawNumber = 2;
    }

    /**
     * Constructor for JoglNode that is placed at the (x, y, z) position and
     * rotated by r degrees around the vector (rx, ry, rz).
     */
    public JoglNode(JoglObject ob, float ptx, float pty, float ptz, float pr,
                     float prx, float pry, float prz) {
        super();
        distance = 0f;
        color = null;
        light = 0;
        front = 0;
        texture = null;
        rVal = new attachedValue(0f);
        animationVal = new attachedValue(0f);
        rFactor = 1f;
        xyzVal3 = new attachedValue3(0f, 0f, 0f);
        pfad = null;
        this.ob = ob;
        if (ob != null) {
            this.ob.myNode = this;
        }

        tx = ptx;
        ty = pty;
        tz = ptz;

        r = pr;
        rx = prx;
        ry = pry;
        rz = prz;
        drawNumber = 2;
    }

    /**
     * Constructor for JoglNode with placement at the (x, y, z) position and
     * scaling of the (sx, sy, sz) axes.
     */
    public JoglNode(GL gl, int body, float ptx, float pty, float ptz,
                     float psx, float psy, float psz) {
        super();
        distance = 0f;
        color = null;
        light = 0;
        front = 0;
        texture = null;
        rVal = new attachedValue(0f);
        animationVal = new attachedValue(0f);
        rFactor = 1f;
        xyzVal3 = new attachedValue3(0f, 0f, 0f);
        pfad = null;
        ob = new JoglList(gl, body);

        if (ob != null) {
            ob.myNode = this;
        }

        tx = ptx;
        ty = pty;
        tz = ptz;
        sx = psx;
        sy = psy;
        sz = psz;
        drawNumber = 4;
    }

    /**
     * Constructor for JoglNode with placement at the (x, y, z) position set by
     * glTranslatef and scaling in the axes (sx, sy, sz).
     */
    public JoglNode(JoglObject object, float ptx, float pty, float ptz, float psx,
                     float psy, float psz) {
        super();
        distance = 0f;
        color = null;
        light = 0;
        front = 0;
        texture = null;
        rVal = new attachedValue(0f);
        animationVal = new attachedValue(0f);
        rFactor = 1f;
        xyzVal3 = new attachedValue3(0f, 0f, 0f);
        pfad = null;
        this.ob = object;
        if (ob != null) {
            this.ob.myNode = this;
        }
        tx = ptx;
        ty = pty;
        tz = ptz;
        sx = psx;
        sy = psy;
        sz = psz;
        drawNumber = 4;
    }

    /**
     * Constructor for JoglNode that is placed at the (x, y, z) position set by
     * glTranslatef, rotated by r degrees around the vector (rx, ry, rz), and
     * scaled in the axes (sx, sy, sz).
     */
    public JoglNode(GL gl, int body, float ptx, float pty, float ptz,
                     float psx, float psy, float psz, float pr, float prx,
                     float pry, float prz) {
        super();
        distance = 0f;
        color = null;
        light = 0;
        front = 0;
        texture = null;
        rVal = new attachedValue(0f);
        animationVal = new attachedValue(0f);
        rFactor = 1f;
        xyzVal3 = new attachedValue3(0f, 0f, 0f);
        pfad = null;

        ob = new JoglList(gl, body);

        if (ob != null) {
            ob.myNode = this;
        }
        tx = ptx;
        ty = pty;
        tz = ptz;
        sx = psx;
        sy = psy;
        sz = psz;
        r = pr;
        rx = prx;
        ry = pry;
        rz = prz;
        drawNumber = 3;
    }

    /**
     * Constructor for JoglNode that is placed at the (x, y, z) position set by
     * glTranslatef, rotated by r degrees around the vector (rx, ry, rz), and
     * scaled in the axes (sx, sy, sz).
     */
    public JoglNode(JoglObject ob, float ptx, float pty, float ptz, float psx,
                     float psy, float psz, float pr, float prx, float pry,
                     float prz) {
        super();
        distance = 0f;
        color = null;
        light = 0;
        front = 0;
        texture = null;
        rVal = new attachedValue(0f);
        animationVal = new attachedValue(0f);
        rFactor = 1f;
        xyzVal3 = new attachedValue3(0f, 0f, 0f);
        pfad = null;

        this.ob = ob;
        if (ob != null) {
            this.ob.myNode = this;
        }
        tx = ptx;
        ty = pty;
        tz = ptz;
        sx = psx;
        sy = psy;
        sz = psz;
        r = pr;
        rx = prx;
        ry = pry;
        rz = prz;
        drawNumber = 3;
    }

    /**
     * Draws this node with the transformation selected by drawNumber, then its
     * sticky link inside and its loose link outside that transformation.
     */
    void draw(int li) {
        if (!visible)
            return;
        // Material: highlight color takes precedence over the own color
        if (highlite && this.highliteColor != null) {
            gl.glMaterialfv(front != 0 ? front : GL.GL_FRONT, light != 0 ? light : GL.GL_AMBIENT_AND_DIFFUSE, highliteColor);
        } else {
            if (color != null) {
                gl.glMaterialfv(front, light, color);
            }
        }
        highlite = false;
        if (texture != null) {
            gl.glEnable(GL.GL_TEXTURE_2D);
            texture.bind(gl);
        } else {
            gl.glDisable(GL.GL_TEXTURE_2D);
        }

        gl.glCallList(li); // lighting model

        float x = xyzVal3.get1();
        float y = xyzVal3.get2();
        float z = xyzVal3.get3();
        switch (drawNumber) {
            case 1:
                // translation
                gl.glPushMatrix();

                gl.glTranslatef(tx + x, ty + y, tz + z);
                if (ob != null) {
                    if (pfad != null) {
                        gl.glRotatef(pfad.winkel, 0f, 1f, 0f);
                    }
                    ob.draw();
                }
                if (stickyLink != null)
                    stickyLink.draw(li);
                gl.glPopMatrix();
                if (looseLink != null)
                    looseLink.draw(li);
                break;
            case 2:
                // rotation
                gl.glPushMatrix();

                gl.glTranslatef(tx + x, ty + y, tz + z);
                gl.glRotatef(r + (rVal.get() * rFactor), rx, ry, rz);
                if (ob != null) {
                    if (pfad != null) {
                        gl.glRotatef(pfad.winkel, 0f, 1f, 0f);
                    }
                    ob.draw();
                }
                if (stickyLink != null)
                    stickyLink.draw(li);
                gl.glPopMatrix();
                if (looseLink != null)
                    looseLink.draw(li);
                break;
            case 3:
                // translation + rotation + scaling
                gl.glPushMatrix();

                gl.glTranslatef(tx + x, ty + y, tz + z);
                gl.glRotatef(r + (rVal.get() * rFactor), rx, ry, rz);
                gl.glScalef(sx, sy, sz);

                if (ob != null) {
                    if (pfad != null) {
                        gl.glRotatef(pfad.winkel, 0f, 1f, 0f);
                    }
                    ob.draw();
                }
                if (stickyLink != null)
                    stickyLink.draw(li);
                gl.glPopMatrix();
                if (looseLink != null)
                    looseLink.draw(li);
                break;
            case 4:
                // scaling
                gl.glPushMatrix();

                gl.glTranslatef(tx + x, ty + y, tz + z);
                gl.glScalef(sx, sy, sz);

                if (ob != null) {
                    if (pfad != null) {
                        gl.glRotatef(pfad.winkel, 0f, 1f, 0f);
                    }
                    ob.draw();
                }
                if (stickyLink != null)
                    stickyLink.draw(li);
                gl.glPopMatrix();
                if (looseLink != null)
                    looseLink.draw(li);
                break;
            case 5:
                // translation path
                gl.glPushMatrix();

                gl.glTranslatef(tx + x, ty + y, tz + z);
                if (ob != null) {
                    if (pfad != null) {
                        gl.glRotatef(pfad.winkel, 0f, 1f, 0f);
                    }
                    ob.draw();
                }
                if (stickyLink != null)
                    stickyLink.draw(li);
                gl.glPopMatrix();
                if (looseLink != null)
                    looseLink.draw(li);
                break;
        }
    }

    // Rotation of the path around the y axis, 0 without a path
    public float getRotation() {
        if (pfad != null) {
            return pfad.winkel;
        }
        return 0f;
    }

    public void setAnimation(attachedValue v) {
        animationVal = v;
        ((AnimateJoglMesh) ob).anim = v;
    }

    /**
     * Sets the center point used for the distance computation.
     */
    public void setCenter(float px, float py, float pz) {
        xCenter = px;
        yCenter = py;
        zCenter = pz;
    }

    public void setColor(int f, int a, attachedValue3 v) {
        front = f;
        light = a;
        this.color = v.get();
    }

    public void setColor(int f, int a, float[] color) {
        front = f;
        light = a;
        this.color = color;
    }

    /**
     * Computes the squared distance between the center and the given point.
     */
    public float setDistance(float px, float py, float pz) {
        distance = ((xCenter - px) * (xCenter - px)) + ((yCenter - py) * (yCenter - py)) + ((zCenter - pz) * (zCenter - pz));
        return distance;
    }

    /**
     * Attaches the node to a player: the player's location becomes the
     * translation of this node, and the path drives its rotation and animation.
     */
    public void setPlayer(Player player, ObjectCoordinates pfad) {
        if (player != null) {
            xyzVal3 = player.loc;
            player.path = pfad;
            player.node = this;
        }

        this.pfad = pfad;

        if (ob instanceof AnimateJoglMesh) {
            AnimateJoglMesh ob1 = (AnimateJoglMesh) ob;

            if (pfad instanceof ObjectCoordinates) {
                pfad.setAnimateJoglMesh(ob1); // needed for animation-Set up
                ob1.geschwindigkeit = pfad.geschwindigkeit;
            }
        }
    }

    /**
     * Sets the rotation value and the factor it is multiplied with.
     */
    public void setRotation(attachedValue v, float f) {
        rVal = v;
        rFactor = f;
    }

    /**
     * Sets rotation angle.
     */
    public void setRotation(attachedValue v) {
        rVal = v;
    }

    /**
     * Sets the texture bound before drawing; null disables texturing.
     */
    public void setTexture(Texture t) {
        texture = t;
    }

    /**
     * Attaches a path whose location becomes the translation of this node and
     * which drives its rotation and animation.
     */
    public void setTranslation(Path pfad) {
        if (pfad != null) {
            xyzVal3 = pfad.ort;
        }
        this.pfad = pfad;

        if (ob instanceof AnimateJoglMesh) {
            AnimateJoglMesh ob1 = (AnimateJoglMesh) ob;

            if (pfad instanceof Path) {
                pfad.setAnimateJoglMesh(ob1); // needed for animation-Set up
                ob1.geschwindigkeit = pfad.geschwindigkeit;
            }
        }
    }

    /**
     * Sets the translation added to the fixed translation of the node.
     */
    public void setTranslation(attachedValue3 v) {
        xyzVal3 = v;
    }
}
