/*
 * Runs on the Swing event thread and reads one boolean from the settings. It then opens the
 * scheduled-backup window when that value is true, or the main window otherwise, taking each from
 * AppUtil's per-target cache.
 */
package me.BengBeng.asyncbackup;

import javax.swing.SwingUtilities;

import unnamed.AppUtil;

/**
 * The start: loads the settings and shows the window that the settings name.
 */
public class Main {
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			// true when the user last switched to the scheduled backup window
			boolean alternate = AppUtil.getSettings().getBoolean(endsWith("", 56 + 56 + 42 + 42));
			AppUtil.getWindow(alternate ? AppUtil.Target.ALTERNATE_WINDOW : AppUtil.Target.MAIN).start();
		});
	}
	
	// string constant: handed back as stored
	public static String endsWith(String s, int key) {
		// The int argument is never read, so the result is exactly the string passed in.
		return s;
	}
}
