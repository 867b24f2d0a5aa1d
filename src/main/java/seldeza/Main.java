/*
 * Asks for a display size, exits when the dialog is cancelled or nothing matches, otherwise plays
 * a sound and starts Start with the chosen option's index.
 */
package seldeza;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JOptionPane;

public class Main {

	public Main() {
		// n is the option index 0..4, with 4 meaning Fullscreen, or -1.
		int n = getInput();
		if (n < 0) {
			System.exit(0);
		}
		soundWaves sw = new soundWaves("images/sounds/AREYOUSURE.WAV", 0, 20.0f);
		sw.start();
		new Start(n);
	}

	/**
	 * Dialog box for selection of the representation window size
	 */
	private int getInput() {
		// The fourth option uses the screen size, for example 1920x1080 gives "Window 1920x1080".
		Dimension ss = Toolkit.getDefaultToolkit().getScreenSize();
		String	localwindow = 
                        "Window " + (int) ss.getWidth() + "x" + (int) ss.getHeight();

		Object selectedValue;
		Object[] possibleValues = { "Window 640x480", "Window 800x600",
				"Window 1024x768", localwindow, "Fullscreen"};

		selectedValue = JOptionPane.showInputDialog(null,
                "Jogl World Theatre: Vers. 3-Mar-2005\n\n"
                + "Select display size or quit!         ",
                "Jogl World Theatre", JOptionPane.INFORMATION_MESSAGE, null,
                possibleValues,
				possibleValues[0]);
		if (selectedValue == null)
			return -1;
        // Maps the selected value back to its position in possibleValues.
        int maxCounter = possibleValues.length;
        for (int counter = 0; counter < maxCounter; counter++)
            if (possibleValues[counter].equals(selectedValue))
				return counter;
		return -1;
	}

	public static void main(String[] args) {
		new Main();
	}

}
