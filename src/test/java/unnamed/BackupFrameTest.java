/*
 * Drives the main window end to end through Gui. The tests cover picking paths with the chooser,
 * zipping a small folder on start, naming the archive from a template, refusing bad input with an
 * error box, declining to overwrite, logging a failed zip in red and switching sounds in the
 * settings dialog. Each test begins with shown(), which closes every cached window, opens the main
 * one and clears its name field, so earlier tests leave no state behind. Files live in a
 * TemporaryFolder and settings live in Gui's temporary home.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Gui.*;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BackupFrameTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	
	/**
	 * reset comes first because windows are cached across tests. With the name field empty, the
	 * archive takes the source's name, so a source named data is written as out/data.
	 */
	private BackupFrame shown() {
		reset();
		BackupFrame frame = window(AppUtil.Target.MAIN);
		edt(() -> {
			frame.start();
			BackupFrame.getNameField(frame).setText("");
		});
		return frame;
	}
	
	/**
	 * Builds data with a.txt and sub/b.txt, which zip to three entries: a.txt, sub/ and sub/b.txt.
	 */
	private File source() throws Exception {
		File source = temp.newFolder("data");
		Files.write(new File(source, "a.txt").toPath(), "a".getBytes());
		new File(source, "sub").mkdir();
		Files.write(new File(source, "sub/b.txt").toPath(), "b".getBytes());
		return source;
	}
	
	/**
	 * Queued with invokeLater rather than run through edt, because the click may open a modal box
	 * that would block until answer closes it.
	 */
	private static void start(BackupFrame frame) {
		SwingUtilities.invokeLater(() -> BackupFrame.getStartButton(frame).doClick());
	}
	
	private static int logLines(BackupFrame frame) {
		// split with -1 keeps trailing empty parts, so "a\nb\n" gives three parts and the count is
		// 2.
		return BackupFrame.getLogPane(frame).getText().split("\n", -1).length - 1;
	}
	
	@Test
	public void sourceAndOutputButtonsApplyAndSaveTheChosenPaths() throws Exception {
		File file = temp.newFile("notes.txt");
		File folder = temp.newFolder("out");
		BackupFrame frame = shown();
		click(BackupFrame.getSourceButton(frame));
		choose(file);
		assertEquals(file.getPath(), BackupFrame.getSourceField(frame).getText());
		// A fresh SettingsFile rereads the disk, so this shows the path was written to the file
		// and not only held in memory.
		assertEquals(file.getPath(), new SettingsFile().getString(""));
		click(BackupFrame.getOutputButton(frame));
		choose(folder);
		assertEquals(folder.getPath(), BackupFrame.getOutputField(frame).getText());
		assertEquals(folder.getPath(), new SettingsFile().getString(""));
	}
	
	@Test
	public void startZipsTheFolderIntoTheOutputAndLogsStartedAndDone() throws Exception {
		File source = source();
		File out = temp.newFolder("out");
		BackupFrame frame = shown();
		int lines = logLines(frame);
		edt(() -> {
			frame.setSourcePath(source.getPath());
			frame.setOutputPath(out.getPath());
			BackupFrame.getStartButton(frame).doClick();
			// Checked in the same event-thread task as the click, so it sees the buttons before
			// the finished zip turns them back on.
			assertFalse(BackupFrame.getSourceButton(frame).isEnabled());
		});
		// The start button coming back on marks the end of the run.
		waitUntil(() -> BackupFrame.getStartButton(frame).isEnabled());
		try (ZipFile zip = new ZipFile(new File(out, "data"))) {
			assertEquals(3, zip.size());
			assertEquals('b', zip.getInputStream(zip.getEntry("sub/b.txt")).read());
		}
		// Exactly two new log lines: one when the backup started and one when it was done.
		assertEquals(lines + 2, logLines(frame));
		assertTrue(BackupFrame.getSourceButton(frame).isEnabled());
	}
	
	@Test
	public void nameTemplateTakesTheTimestamp() throws Exception {
		File source = source();
		File out = temp.newFolder("out");
		BackupFrame frame = shown();
		edt(() -> {
			frame.setSourcePath(source.getPath());
			frame.setOutputPath(out.getPath());
			BackupFrame.getNameField(frame).setText("{}-copy");
			BackupFrame.getStartButton(frame).doClick();
		});
		waitUntil(() -> BackupFrame.getStartButton(frame).isEnabled());
		String[] names = out.list();
		assertEquals(1, names.length);
		// The {} in the template is replaced by the yyyy-MM-dd_HH-mm-ss stamp, and the rest of the
		// name is kept.
		assertTrue(names[0], names[0].matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d-copy"));
	}
	
	@Test
	public void emptySourceEmptyOutputAndBadNameShowAnErrorAndWriteNothing() throws Exception {
		File source = source();
		File out = temp.newFolder("out");
		BackupFrame frame = shown();
		edt(() -> {
			frame.setSourcePath("");
			frame.setOutputPath(out.getPath());
		});
		// Each of the three bad inputs opens an error box that must be answered before the next
		// attempt can start.
		start(frame);
		answer(JOptionPane.OK_OPTION);
		edt(() -> {
			frame.setSourcePath(source.getPath());
			frame.setOutputPath("");
		});
		start(frame);
		answer(JOptionPane.OK_OPTION);
		edt(() -> {
			frame.setOutputPath(out.getPath());
			BackupFrame.getNameField(frame).setText("a?b");
		});
		start(frame);
		answer(JOptionPane.OK_OPTION);
		// None of the three attempts wrote an archive, and start is usable again afterwards.
		assertArrayEquals(new String[0], out.list());
		assertTrue(BackupFrame.getStartButton(frame).isEnabled());
	}
	
	@Test
	public void existingArchiveAnsweredNoIsLeftAloneAndLoggedRed() throws Exception {
		File source = source();
		File out = temp.newFolder("out");
		File archive = new File(out, "data");
		Files.write(archive.toPath(), "old".getBytes());
		BackupFrame frame = shown();
		edt(() -> {
			frame.setSourcePath(source.getPath());
			frame.setOutputPath(out.getPath());
		});
		start(frame);
		// Answering No to the overwrite question keeps the old bytes, and the refusal is logged in
		// red.
		answer(JOptionPane.NO_OPTION);
		assertEquals("old", new String(Files.readAllBytes(archive.toPath())));
		assertEquals(new Color(255, 20, 0), lastLineColor(BackupFrame.getLogPane(frame)));
	}
	
	@Test
	public void aZipThatFailsIsLoggedRedNotDone() throws Exception {
		File source = source();
		BackupFrame frame = shown();
		edt(() -> {
			frame.setSourcePath(source.getPath());
			// The output folder gone does not exist, so the zip fails and the log ends with a red
			// line instead of a done line.
			frame.setOutputPath(new File(temp.getRoot(), "gone").getPath());
			BackupFrame.getStartButton(frame).doClick();
		});
		waitUntil(() -> BackupFrame.getStartButton(frame).isEnabled());
		assertEquals(new Color(255, 20, 0), lastLineColor(BackupFrame.getLogPane(frame)));
	}
	
	@Test
	public void settingsDialogTurnsTheSoundsOffAndSavesIt() {
		BackupFrame frame = shown();
		SettingsDialog dialog = window(AppUtil.Target.SETTINGS);
		click(BackupFrame.getSettingsButton(frame));
		// The settings button opens the cached SETTINGS dialog, so the instance fetched above is
		// the one shown.
		waitUntil(dialog::isShowing);
		assertTrue(SettingsDialog.getSoundBox(dialog).isSelected());
		edt(() -> SettingsDialog.getSoundBox(dialog).doClick());
		// One click saves false at once; both a fresh read of the file and isSoundOn, through the
		// shared settings, see it.
		assertFalse(new SettingsFile().getBoolean(UiHelper.SOUND_KEY));
		assertFalse(AppUtil.getUi().isSoundOn());
		edt(() -> {
			// stop then start on the reused dialog rereads the stored value into the box.
			dialog.stop();
			dialog.start();
		});
		assertFalse(SettingsDialog.getSoundBox(dialog).isSelected());
		edt(() -> SettingsDialog.getSoundBox(dialog).doClick());
		assertTrue(AppUtil.getUi().isSoundOn());
	}
}
