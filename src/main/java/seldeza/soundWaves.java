/*
 * Opens a sampled-audio stream when the object is built, and on run passes it with its pan and
 * gain to Sound.playSampleFile. Both constructors resolve names through the class loader, and the
 * two-name constructor falls back to a second resource. setsoundWaves instead opens a file-system
 * path. A null ais marks failed loading and makes run do nothing.
 */
package seldeza;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

class soundWaves extends Thread {

    AudioInputStream ais = null;
    String name;
    float pan = 0;
    /**
     * Every constructor and setsoundWaves overwrite both pan and gain, so these defaults are never
     * used.
     */
    float gain = 20.0f;

    soundWaves(String filename1, String filename2, float pan, float gain) {
        name = filename1;
        this.pan = pan;
        this.gain = gain;
        try {
            ais = AudioSystem.getAudioInputStream(getURL(filename1));
        } catch (Exception ee) {
            try {
                ais = AudioSystem.getAudioInputStream(getURL(filename2));
            } catch (Exception eee) {
                // A message is printed only when both names fail to load.
                ais = null;
                System.out.println(
                        "Files " + filename1 + " or " + filename2 + " not found!");
            }
        }
    }

    soundWaves(String filename, float pan, float gain) {
        name = filename;
        this.pan = pan;
        this.gain = gain;       
        try {
            ais = AudioSystem.getAudioInputStream(getURL(filename));
        } catch (Exception ee) {
            ais = null;
            System.out.println("Waves-File: \"" + filename + "\" not found");
        }
    }

    // Resolves a resource through TextureLoader's class loader, trying the parent directory as fallback.
    URL getURL(String filename) throws IOException {
        URL url = TextureLoader.class.getClassLoader().getResource(filename);
        if (url == null) {
            url = TextureLoader.class.getClassLoader().getResource("..\\" + filename);
            if (url == null) {
                throw new IOException("Cannot find: " + filename);
            }
        }
        return url;
    }   

    public void run() {
        // The stream is read only here, so replacing it with setsoundWaves must happen before the
        // thread starts.
        if (ais != null) {
            try {
                Sound.playSampleFile(ais, pan, gain);
                
            } catch (Exception ee) {
            }
        }
    }

    public void setsoundWaves(String filename, float pan, float gain) {        
        name = filename;
        this.pan = pan;
        this.gain = gain;
        try {
            // Uses a File, so the path is relative to the working directory rather than the class
            // path.
            ais = AudioSystem.getAudioInputStream(new File(filename));
        } catch (Exception ee) {
            ais = null;
            System.out.println("Waves-File: \"" + filename + "\" not found");
        }
    }
}
