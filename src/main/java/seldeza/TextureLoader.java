package seldeza;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import net.java.games.jogl.GL;

/**
 * Loads images from the classpath (the same root the sound classes use) into
 * GL texture objects.
 */
class TextureLoader {
    private GL gl;

    TextureLoader(GL gl) {
        this.gl = gl;
    }

    /**
     * Reads the image at path, uploads it as an RGBA texture and returns it;
     * throws when the image is missing or unreadable.
     */
    Texture getTexture(String path) throws IOException {
        URL url = getClass().getClassLoader().getResource(path);
        if (url == null) {
            throw new IOException("Cannot find: " + path);
        }
        BufferedImage image = ImageIO.read(url);
        if (image == null) {
            throw new IOException("Cannot read: " + path);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] data = new byte[width * height * 4];
        int i = 0;
        // GL wants the bottom row first
        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                data[i++] = (byte) (argb >> 16);
                data[i++] = (byte) (argb >> 8);
                data[i++] = (byte) argb;
                data[i++] = (byte) (argb >> 24);
            }
        }
        int[] id = new int[1];
        gl.glGenTextures(1, id);
        gl.glBindTexture(GL.GL_TEXTURE_2D, id[0]);
        gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MIN_FILTER, GL.GL_LINEAR);
        gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MAG_FILTER, GL.GL_LINEAR);
        gl.glTexImage2D(GL.GL_TEXTURE_2D, 0, GL.GL_RGBA, width, height, 0,
                        GL.GL_RGBA, GL.GL_UNSIGNED_BYTE, data);
        return new Texture(id[0]);
    }
}
