package seldeza;

import net.java.games.jogl.GL;

/**
 * Base class of the scene hierarchy. Each element links to a sticky link (its
 * children) and a loose link (its next sibling).
 */
public class JoglTop {

	/**
	 * GL used for drawing; handed on to stuck nodes.
	 */
	GL gl;
	/**
	 * Draw with highliteColor on the next draw call.
	 */
	boolean highlite = false;

	float[] highliteColor;

    JoglTop left;
    /**
	 * Display list of the lighting model.
	 */
	int lightingModelList;
	/**
     * Next sibling, drawn after this element outside its transformation.
	 */
	JoglTop looseLink;

	JoglTop right;

	/**
     * First child, drawn inside the transformation of this element.
	 */
	JoglTop stickyLink;

	/**
	 * Invisible elements are not drawn.
	 */
	boolean visible = true;

	void draw(int li) {
		lightingModelList = li;
	}

	/**
	 * Does nothing here; overridden by JoglNode.
	 */
	public void setColor(int a, int f, float[] pcolor) {
		return;
	}

    /**
     * Does nothing here; overridden by JoglNode.
     */
    public void setPlayer(Player pplayer, ObjectCoordinates pfad) {
        return;
    }

    /**
     * Sets rotation angle and factor; does nothing here.
     */
    public void setRotation(attachedValue v, float f) {
        return;
    }

	/**
	 * Sets rotation angle.
	 */
	public void setRotation(attachedValue v) {
        return;
    }

    /**
     * Does nothing here; overridden by JoglNode.
     */
    public void setTexture(Texture t) {
        return;
    }

    /**
     * Does nothing here; overridden by JoglNode.
     */
    public void setTranslation(Path pfad) {
		return;
	}

    /**
     * Does nothing here; overridden by JoglNode.
     */
    public void setTranslation(attachedValue3 v) {
        return;
    }

	void setVisible(boolean b) {
		visible = b;
    }

    /**
     * Appends a child: as sticky link if there is none yet, otherwise at the end
     * of the loose chain of the sticky link.
     */
    public JoglNode stick(JoglNode r) {
        JoglTop el = this;
        r.gl = gl;
        if (el.stickyLink == null) {
            el.stickyLink = r;
            return r;
        }
        el = el.stickyLink;
        while (el.looseLink != null) {
            el = el.looseLink;
        }
        el.looseLink = r;
        return r;
    }
}
