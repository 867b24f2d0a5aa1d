package seldeza;

import net.java.games.jogl.GL;

/**
 * A 2D texture object that TextureLoader has uploaded to the GL.
 */
class Texture {
    private int textureID;

    Texture(int textureID) {
        this.textureID = textureID;
    }

    /**
     * Binds this texture as the current GL_TEXTURE_2D; may be recorded into a
     * display list.
     */
    void bind(GL gl) {
        gl.glBindTexture(GL.GL_TEXTURE_2D, textureID);
    }
}
