/*
 * Test support shared by the window tests. The static block makes a temporary home folder, points
 * user.home at it and loads the settings once, before any test touches AppUtil, so the tests read
 * and write only that folder's settings file. edt runs code on the event thread and waits for it.
 * click queues a mouse click without waiting, so a modal dialog it opens can be found with dialog
 * and closed with answer or choose, which both wait until it is gone.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/** Drives the program's windows in tests: a home folder of the tests' own, clicks, and modal dialogs answered. */
public class Gui {
	public static final File HOME;
	
	static {
		try {
			HOME = Files.createTempDirectory("backup-home").toFile();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		// This must come before AppUtil.getSettings, because SettingsFile reads user.home only
		// when it is built and the built object is then cached.
		System.setProperty("user.home", HOME.getPath());
		AppUtil.getSettings();
	}
	
	public static void edt(Runnable task) {
		try {
			SwingUtilities.invokeAndWait(task);
		} catch (Exception e) {
			// Exceptions from invokeAndWait, including an assertion that fails inside the task and
			// arrives wrapped in InvocationTargetException, are rethrown unchecked so the test
			// fails.
			throw new IllegalStateException(e);
		}
	}
	
	public static <T extends BackupController> T window(AppUtil.Target target) {
		// A one-element array carries the result out of the lambda, since a captured local must be
		// effectively final.
		Object[] window = new Object[1];
		edt(() -> window[0] = AppUtil.getWindow(target));
		return (T) window[0];
	}
	
	/** Closes every window, as a fresh start. */
	public static void reset() {
		edt(() -> {
			for (AppUtil.Target target : AppUtil.Target.values()) {
				AppUtil.getWindow(target).stop();
			}
		});
	}
	
	/** A left click, queued, so that a modal dialog it opens can be answered. */
	public static void click(Component component) {
		SwingUtilities.invokeLater(() -> component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), InputEvent.BUTTON1_MASK, 1, 1, 1, false, MouseEvent.BUTTON1)));
	}
	
	public static void waitUntil(BooleanSupplier condition) {
		// Polls every 50 ms and fails with an AssertionError once 10 seconds have passed.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}
	
	/**
	 * Searches the component tree depth-first and returns the first match, or null when none is
	 * found.
	 */
	public static <T> T find(Container container, Class<T> type) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
	
	/** Waits for the modal dialog that holds a component of the given type, and gives that component. */
	public static <T> T dialog(Class<T> type) {
		Object[] found = new Object[1];
		waitUntil(() -> {
			for (Window window : Window.getWindows()) {
				// Only showing dialogs count, so disposed dialogs still listed by
				// Window.getWindows are skipped.
				if (window instanceof JDialog && window.isShowing() && (found[0] = find(window, type)) != null) {
					return true;
				}
			}
			return false;
		});
		return type.cast(found[0]);
	}
	
	public static void answer(int option) {
		JOptionPane pane = dialog(JOptionPane.class);
		// Setting the pane's value closes its dialog the same way pressing that button would.
		edt(() -> pane.setValue(option));
		waitUntil(() -> !pane.isShowing());
		// An empty task on the event thread lets events queued after the dialog closed run before
		// the test goes on.
		edt(() -> {});
	}
	
	public static void choose(File file) {
		JFileChooser chooser = dialog(JFileChooser.class);
		edt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		waitUntil(() -> !chooser.isShowing());
		edt(() -> {});
	}
	
	public static Color lastLineColor(JTextPane log) {
		StyledDocument document = log.getStyledDocument();
		// Length minus 2 is the last visible character, just before the newline that
		// appendColoredLine adds.
		return StyleConstants.getForeground(document.getCharacterElement(document.getLength() - 2).getAttributes());
	}
}
