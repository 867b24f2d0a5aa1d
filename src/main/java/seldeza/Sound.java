package seldeza;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.SourceDataLine;

class Sound {

    // sequencer of the tune playing now, null when none plays
    private static Sequencer sequencer;

    // Plays a sample to its end; pan (-1..1) and gain (dB) are kept inside the line's ranges.
    static void playSampleFile(AudioInputStream ais, float pan, float gain) throws Exception {
        AudioFormat format = ais.getFormat();
        SourceDataLine line = AudioSystem.getSourceDataLine(format);
        line.open(format);
        try {
            FloatControl.Type[] types = {FloatControl.Type.PAN,
                    FloatControl.Type.BALANCE, FloatControl.Type.MASTER_GAIN};
            float[] values = {pan, pan, gain};
            for (int i = 0; i < types.length; i++) {
                if (line.isControlSupported(types[i])) {
                    FloatControl control = (FloatControl) line.getControl(types[i]);
                    control.setValue(Math.max(control.getMinimum(),
                            Math.min(control.getMaximum(), values[i])));
                }
            }
            line.start();
            byte[] buffer = new byte[line.getBufferSize()];
            int n;
            while ((n = ais.read(buffer, 0, buffer.length)) != -1) {
                line.write(buffer, 0, n);
            }
            line.drain();
        } finally {
            line.close();
        }
    }

    // Plays a tune on the default sequencer; returns when it ends, on stopMidi()
    // or when another tune starts. Closing the sequencer frees the synthesizer.
    static void playMidiFile(Sequence s) throws Exception {
        Sequencer sq = MidiSystem.getSequencer();
        try {
            sq.open();
            sq.setSequence(s);
            synchronized (Sound.class) {
                sequencer = sq;
                sq.start();
                while (sequencer == sq && sq.isRunning()) {
                    Sound.class.wait(50);
                }
            }
        } finally {
            synchronized (Sound.class) {
                if (sequencer == sq) {
                    sequencer = null;
                }
            }
            sq.close();
        }
    }

    // Stops the tune playing now, if any.
    static synchronized void stopMidi() {
        if (sequencer != null) {
            sequencer.stop();
            sequencer = null;
        }
        Sound.class.notifyAll();
    }

    // Built-in tune "Alle meine Entchen" in C major, one beat a quarter note.
    static Sequence makeAlleMeineEntchen() throws Exception {
        int[] pitch = {60, 62, 64, 65, 67, 67,  69, 69, 69, 69, 67,  69, 69, 69, 69, 67,
                65, 65, 65, 65, 64, 64,  62, 62, 62, 62, 60};
        int[] beats = {1, 1, 1, 1, 2, 2,  1, 1, 1, 1, 4,  1, 1, 1, 1, 4,
                1, 1, 1, 1, 2, 2,  1, 1, 1, 1, 4};
        Sequence s = new Sequence(Sequence.PPQ, 1);
        Track track = s.createTrack();
        long tick = 0;
        for (int i = 0; i < pitch.length; i++) {
            track.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, pitch[i], 90), tick));
            tick += beats[i];
            track.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, pitch[i], 0), tick));
        }
        return s;
    }
}
