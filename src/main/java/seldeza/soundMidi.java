/*
 * Loads a MIDI sequence from a class-path resource when the object is built, then plays it on its
 * own thread once started, looping while the repeat flag is set. The two-argument constructor
 * tries a second resource and then a fallback sequence from Sound. The one-argument constructor
 * gives up with a null sequence. A null seq marks failed loading, and run then does nothing.
 * stopMidi clears repeat before calling Sound.stopMidi, so the do-while loop does not begin
 * another pass.
 */
package seldeza;

import java.io.IOException;
import java.net.URL;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;

class soundMidi extends Thread {

  String name;
  /**
   * Volatile so that a change made by setRepeat or stopMidi from another thread is seen by the
   * loop in run.
   */
  volatile boolean repeat = false;
  Sequence seq = null;

  /**
   * A null filename skips loading entirely, leaving seq null. If the first file fails and
   * filename1 is null, only a message is printed.
   */
  soundMidi(String filename, String filename1) {
  	name = filename;
      // Lists every installed MIDI device on the console before any loading.
      testMidi();
      if (name != null) {
        try {
           seq = MidiSystem.getSequence(getURL(name));
           
      } catch (Exception ee) {
            if(filename1 == null){
                System.out.println("File " + filename + " not found!");
            } else {
                try {
                    name = filename1;
                    seq = MidiSystem.getSequence(getURL(name));
                } catch (Exception eee) {
                    try {         
                        // built-in fallback tune when neither file can be loaded
                        seq = Sound.makeAlleMeineEntchen();                
                    } catch (Exception eeee) {
                        seq = null;
                    }
                    System.out.println("Files " + filename + " and " + filename1 + " not found!");                       
                }              
            }                        
        }
      }
      if (seq != null) {
        songtype(seq);
      }      
  }
  
  // Resolves a resource through TextureLoader's class loader, trying the parent directory as fallback.
  URL getURL(String filename)  throws IOException{
	    URL url = TextureLoader.class.getClassLoader().getResource(filename);
	    if (url == null) {
	    	url = TextureLoader.class.getClassLoader().getResource("..\\"+filename);
	    	if (url == null) {
	        // Throwing here lets the constructors treat a missing resource the same way as an
	        // unreadable one.
	        throw new IOException("Cannot find: " + filename);
	    	}
	    }
	    return url;
  }
  
  soundMidi(String filename) { 
    name = filename;
    try {
      seq = MidiSystem.getSequence(getURL(name));
    } catch (Exception ee) {
      System.out.println("File " + filename + " not found!");
      seq = null;
    }
    if (seq != null) {
      songtype(seq);
    }
  }
 
  public void run() {
    if (seq != null) {
      try {
          // The do-while plays the sequence once even when repeat is false.
          do {
              Sound.playMidiFile(seq);            
          } while (repeat);

      } catch (Exception ee) {
        // Clearing seq makes any later call to run a no-op.
        seq = null;
      }
    }
  }

  public void setRepeat(boolean rep) {
    repeat = rep;
  }
  void songtype(Sequence s) {
    // getMicrosecondLength is in microseconds, so 2,500,000 prints "Duration 2.5 s".
    System.out.println("Duration " + s.getMicrosecondLength() /
                       1000000.f + " s");
  }

	public void stopMidi(){
		repeat = false;
          Sound.stopMidi();
    }
    
    public void testMidi() {
       MidiDevice.Info[] info = MidiSystem.getMidiDeviceInfo();
       for (int i = 0; i < info.length; i++) {
          System.out.println("Name = " + info[i].getName() + ", Version " + info[i].getVersion() +
                             ", Vendor " + info[i].getVendor() + ", Description: " + info[i].getDescription());
       }
    }
}
