/*
 * Collects the Swing chores the windows share. Icons come from the classpath root, with a blank
 * 1x1 image when a resource is missing. Each sound plays on a new thread and is skipped when the
 * sound setting is off. The file chooser sends its pick to the main window if that window is
 * running, otherwise to the scheduled one. Log lines are appended to a text pane in a given
 * colour.
 */
package unnamed;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * The windows' UI helpers: icons, tooltips, sounds, the file chooser and the coloured log.
 */
public class UiHelper {
	// the settings key of the sound setting, which SettingsDialog changes
	public static final String SOUND_KEY = "sound";
	
	public ImageIcon loadIcon(String name) {
		URL url = UiHelper.class.getResource("/" + name);
		// A missing resource gives a blank transparent 1x1 icon instead of null, so callers can
		// use the result directly.
		return url == null ? new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)) : new ImageIcon(url);
	}
	
	public void setTooltipLines(JComponent component, String... lines) {
		component.setToolTipText("<html>" + String.join("<br>", lines) + "</html>");
	}
	
	public boolean isSoundOn() {
		// A missing key counts as on, so sounds play until the user turns them off; after that the
		// stored boolean decides.
		return !AppUtil.getSettings().hasValue(SOUND_KEY) || AppUtil.getSettings().getBoolean(SOUND_KEY);
	}
	
	public void playSoundAsync(String name) {
		if (!isSoundOn()) {
			return;
		}
		// Opening and starting the clip on its own thread keeps the calling thread from waiting on
		// audio loading; any failure is only printed.
		new Thread(() -> {
			try {
				Clip clip = AudioSystem.getClip();
				clip.open(AudioSystem.getAudioInputStream(UiHelper.class.getResource("/" + name)));
				clip.start();
			} catch (Exception e) {
				AppUtil.handleException(e);
			}
		}).start();
	}
	
	public void chooseFileAndApply(AppUtil.SelectionMode mode, String currentPath) {
		JFileChooser chooser = new JFileChooser(currentPath);
		// A source may be a file or a folder; the output and target modes accept only folders.
		chooser.setFileSelectionMode(mode == AppUtil.SelectionMode.SOURCE ? JFileChooser.FILES_AND_DIRECTORIES
				: JFileChooser.DIRECTORIES_ONLY);
		// The receiving window is fixed before the chooser opens: MAIN when its isRunning is true,
		// otherwise ALTERNATE_WINDOW.
		BackupController window = AppUtil.getWindow(AppUtil.Target.MAIN);
		if (!window.isRunning()) {
			window = AppUtil.getWindow(AppUtil.Target.ALTERNATE_WINDOW);
		}
		if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		String path = chooser.getSelectedFile().getAbsolutePath();
		if (mode == AppUtil.SelectionMode.SOURCE) {
			window.setSourcePath(path);
		} else {
			window.setOutputPath(path);
		}
	}
	
	public void appendColoredLine(JTextPane pane, Color color, String line) {
		SimpleAttributeSet style = new SimpleAttributeSet();
		StyleConstants.setForeground(style, color);
		StyledDocument document = pane.getStyledDocument();
		try {
			// Inserting at the document length appends to the end. The added newline ends each
			// line, so the last coloured visible character sits at length minus 2.
			document.insertString(document.getLength(), line + "\n", style);
		} catch (BadLocationException e) {
			AppUtil.handleException(e);
		}
	}
}
