/*
 * Plays real audio through the program's Sound helpers and checks when the calls return. A sample
 * must be read to its end, and playMidiFile must block for the sequence's length yet end early
 * when stopMidi is called from another thread.
 */
package seldeza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;

import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;

class SoundTest {

    // Main's intro sound at gain 20, above the line's range
    @Test
    void sampleFilePlaysToItsEnd() throws Exception {
        AudioInputStream ais = AudioSystem.getAudioInputStream(
                getClass().getClassLoader().getResource("images/sounds/AREYOUSURE.WAV"));
        Sound.playSampleFile(ais, 0, 20.0f);
        // -1 means playSampleFile consumed the whole stream before returning.
        assertEquals(-1, ais.read(new byte[4]));
    }

    // soundMidi's repeat loop needs playMidiFile to block; key 9 calls stopMidi on every frame
    @Test
    void midiFilePlaysUntilItEndsOrIsStopped() throws Exception {
        Sound.stopMidi();
        // One tick per quarter with the only event at tick 1 makes the sequence one quarter long,
        // 0.5 s at MIDI's default 120 beats per minute.
        Sequence beat = new Sequence(Sequence.PPQ, 1);
        beat.createTrack().add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, 60, 0), 1));
        long start = System.nanoTime();
        assertTimeoutPreemptively(Duration.ofSeconds(3), () -> Sound.playMidiFile(beat));
        // 400 ms rather than 500 leaves slack for timing and sequencer start-up.
        assertTrue(System.nanoTime() - start > 400_000_000L, "returned before the beat's 0.5 s");

        Thread song = new Thread(() -> {
            try {
                Sound.playMidiFile(Sound.makeAlleMeineEntchen());
            } catch (Exception e) {
            }
        });
        song.start();
        song.join(500);
        assertTrue(song.isAlive(), "the 20 s tune returned at once");
        // At most 50 rounds of stopMidi plus a 20 ms join, about 1 s, calling stop the way a
        // per-frame key check would.
        for (int frame = 0; frame < 50 && song.isAlive(); frame++) {
            Sound.stopMidi();
            song.join(20);
        }
        assertFalse(song.isAlive());
    }

    @Test
    void builtInTuneIsAlleMeineEntchen() throws Exception {
        Track track = Sound.makeAlleMeineEntchen().getTracks()[0];
        StringBuilder notes = new StringBuilder();
        for (int i = 0; i < track.size(); i++) {
            MidiMessage m = track.get(i).getMessage();
            if (m instanceof ShortMessage && ((ShortMessage) m).getCommand() == ShortMessage.NOTE_ON) {
                // The index is the semitone above note 60; '?' marks black keys, so 62 gives 'D'
                // and 67 gives 'G'.
                notes.append("C?D?EF?G?A?B".charAt(((ShortMessage) m).getData1() - 60));
            }
        }
        assertEquals("CDEFGG" + "AAAAG" + "AAAAG" + "FFFFEE" + "DDDDC", notes.toString());
    }
}
