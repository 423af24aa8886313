/*
 * Shows modal error and yes/no boxes with no parent window; each call blocks its caller until the
 * box is answered.
 */
package unnamed;

import javax.swing.JOptionPane;

/**
 * The program's modal message boxes.
 */
public class MessageDialogs {
	public static void showError(String message) {
		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	}
	
	public static int confirm(String message) {
		return JOptionPane.showConfirmDialog(null, message, "Confirm", JOptionPane.YES_NO_OPTION);
	}
}
