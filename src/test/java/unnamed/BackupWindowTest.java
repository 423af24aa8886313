/*
 * Tests the scheduled-backup window. It checks switching to and from the main window while saving
 * which one was open, Main choosing its window from that flag, and repeated zipping at the spinner
 * interval until start is pressed again. It also checks that a zero interval is refused, that a
 * failed scheduled zip is logged in red, and that the interval is saved as total seconds. setUp
 * closes every window, takes the cached one and zeroes its four spinners, so each test starts with
 * no interval.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Gui.*;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import me.BengBeng.asyncbackup.Main;

public class BackupWindowTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	
	private BackupWindow window;
	
	@Before
	public void setUp() {
		reset();
		window = window(AppUtil.Target.ALTERNATE_WINDOW);
		setSpinners(0, 0, 0, 0);
	}
	
	private JSpinner[] spinners() {
		return new JSpinner[] { BackupWindow.getDaysSpinner(window), BackupWindow.getHoursSpinner(window),
				BackupWindow.getMinutesSpinner(window), BackupWindow.getSecondsSpinner(window) };
	}
	
	/**
	 * Fills the spinners in the order days, hours, minutes, seconds; passing fewer values leaves
	 * the rest unchanged.
	 */
	private void setSpinners(int... values) {
		edt(() -> {
			for (int i = 0; i < values.length; i++) {
				spinners()[i].setValue(values[i]);
			}
		});
	}
	
	private void chooseSourceAndOutput(File source, File out) {
		edt(() -> {
			window.start();
			window.setSourcePath(source.getPath());
			window.setOutputPath(out.getPath());
			BackupWindow.getNameField(window).setText("");
		});
	}
	
	@Test
	public void cancelAndStopSwitchWindowsAndSaveTheFlag() {
		BackupFrame frame = window(AppUtil.Target.MAIN);
		edt(() -> {
			frame.start();
			BackupFrame.getCancelButton(frame).doClick();
		});
		assertTrue(window.isShowing());
		assertFalse(frame.isDisplayable());
		// The flag under the key Main reads is true after cancel and false after stop.
		assertTrue(new SettingsFile().getBoolean(""));
		edt(() -> BackupWindow.getStopButton(window).doClick());
		assertTrue(frame.isShowing());
		assertFalse(window.isDisplayable());
		assertFalse(new SettingsFile().getBoolean(""));
	}
	
	@Test
	public void mainOpensTheWindowTheFlagNames() {
		// Saving true first makes Main open the scheduled window, and the main window must then
		// not be running.
		AppUtil.getSettings().setValue("", true);
		Main.main(new String[0]);
		waitUntil(window::isShowing);
		assertFalse(window(AppUtil.Target.MAIN).isRunning());
		// reset closes the scheduled window before the second run, so the main window opening is
		// caused by the false flag alone.
		reset();
		AppUtil.getSettings().setValue("", false);
		Main.main(new String[0]);
		waitUntil(() -> window(AppUtil.Target.MAIN).isRunning());
		assertFalse(window.isRunning());
	}
	
	@Test
	public void scheduleZipsEachIntervalUntilStartIsPressedAgain() throws Exception {
		File source = temp.newFolder("data");
		Files.write(new File(source, "a.txt").toPath(), "a".getBytes());
		File out = temp.newFolder("out");
		File archive = new File(out, "data");
		setSpinners(0, 0, 0, 1);
		chooseSourceAndOutput(source, out);
		edt(() -> {
			BackupWindow.getStartButton(window).doClick();
			assertFalse(BackupWindow.getStopButton(window).isEnabled());
		});
		// The log's last line ends with the interval as formatDuration writes it: 1s for one
		// second.
		assertTrue(BackupWindow.getLogPane(window).getText().trim().endsWith("1s"));
		waitUntil(archive::exists);
		// Deleting the archive and waiting for it to reappear proves a second run, not just the
		// first one.
		assertTrue(archive.delete());
		waitUntil(archive::exists);
		// The click is retried every 50 ms until isRunning is false; waitUntil gives up after 10
		// s.
		waitUntil(() -> {
			edt(() -> BackupWindow.getStartButton(window).doClick());
			return !BackupWindow.isRunning(window);
		});
		assertTrue(BackupWindow.getStopButton(window).isEnabled());
		archive.delete();
		// 2.5 s is more than two 1 s intervals, so a schedule still running would have written the
		// archive again.
		Thread.sleep(2500);
		assertFalse(archive.exists());
	}
	
	@Test
	public void zeroIntervalIsRefusedAndOneOfWeeksIsScheduled() throws Exception {
		chooseSourceAndOutput(temp.newFolder("data"), temp.newFolder("out"));
		SwingUtilities.invokeLater(() -> BackupWindow.getStartButton(window).doClick());
		// All-zero spinners give a zero interval, which is refused with an error box and leaves
		// nothing scheduled.
		answer(JOptionPane.OK_OPTION);
		assertFalse(BackupWindow.isRunning(window));
		// Forty days is accepted and scheduled, then stopped at once without waiting for a run.
		setSpinners(40, 0, 0, 0);
		edt(() -> BackupWindow.getStartButton(window).doClick());
		assertTrue(BackupWindow.isRunning(window));
		edt(() -> BackupWindow.getStartButton(window).doClick());
		assertFalse(BackupWindow.isRunning(window));
	}
	
	@Test
	public void aScheduledZipThatFailsIsLoggedRed() throws Exception {
		chooseSourceAndOutput(temp.newFolder("data"), new File(temp.getRoot(), "gone"));
		setSpinners(0, 0, 0, 1);
		edt(() -> BackupWindow.getStartButton(window).doClick());
		waitUntil(() -> new Color(255, 20, 0).equals(lastLineColor(BackupWindow.getLogPane(window))));
		waitUntil(() -> {
			edt(() -> BackupWindow.getStartButton(window).doClick());
			return !BackupWindow.isRunning(window);
		});
	}
	
	@Test
	public void intervalIsSavedAndComesBackIntoTheSpinners() {
		setSpinners(1, 1, 1, 1);
		String saved = new SettingsFile().getString("");
		// 1 d 1 h 1 m 1 s is 86400 + 3600 + 60 + 1 = 90061 s, saved as one number.
		assertEquals("90061", saved);
		setSpinners(0, 0, 0, 0);
		edt(() -> {
			// Restoring the saved number and calling start splits 90061 back into one of each
			// unit.
			AppUtil.getSettings().setValue("", saved);
			window.start();
			for (JSpinner spinner : spinners()) {
				assertEquals(1, spinner.getValue());
			}
		});
	}
}
