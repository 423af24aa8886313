/*
 * Holds the program's shared objects and the text helpers the windows use. The settings are loaded
 * lazily under a lock. The UI helper and the archiver are made when the class loads. Windows are
 * built on the first request for their Target and reused after that, so a later start shows the
 * same instance that stop closed. The string helpers check archive names, build a regex for {name}
 * placeholders, stamp the time and write intervals in d/h/m/s form.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The program's shared parts (settings, UI helper, archiver, windows) and small helpers.
 */
public class AppUtil {
	public enum SelectionMode {
		SOURCE, OUTPUT, TARGET
	}
	
	public enum Target {
		MAIN, ALTERNATE_WINDOW, SETTINGS
	}
	
	private static SettingsFile settings;
	private static final UiHelper ui = new UiHelper();
	private static final ZipArchiver archiver = new ZipArchiver();
	private static final Map<Target, BackupController> windows = new EnumMap<Target, BackupController>(Target.class);
	
	// loads the settings file on the first call
	public static synchronized SettingsFile getSettings() {
		// A null field means the file has not been loaded yet; isVerified reads the same field
		// under the same class lock.
		if (settings == null) {
			settings = new SettingsFile();
		}
		return settings;
	}
	
	public static SettingsFile config() {
		return getSettings();
	}
	
	public static UiHelper getUi() {
		return ui;
	}
	
	public static UiHelper ui() {
		return getUi();
	}
	
	public static ZipArchiver getArchiver() {
		return archiver;
	}
	
	public static ZipArchiver archiver() {
		return getArchiver();
	}
	
	// true once the start has loaded the settings
	public static synchronized boolean isVerified() {
		return settings != null;
	}
	
	public static boolean isReady() {
		return isVerified();
	}
	
	public static void exit() {
		System.exit(0);
	}
	
	/**
	 * Gives the cached window for the target and builds it on the first call: MAIN becomes a
	 * BackupFrame, ALTERNATE_WINDOW a BackupWindow and any other target a SettingsDialog. A
	 * stopped window stays in the map, so the next call hands back that same object.
	 */
	public static BackupController getWindow(Target target) {
		BackupController window = windows.get(target);
		if (window == null) {
			window = target == Target.MAIN ? new BackupFrame()
					: target == Target.ALTERNATE_WINDOW ? new BackupWindow() : new SettingsDialog();
			windows.put(target, window);
		}
		return window;
	}
	
	public static boolean isValidFileName(String name) {
		// Matches when any one of the nine characters \ / : * ? " < > | appears anywhere; the .*
		// on both sides is needed because matches() tests the whole string.
		return !name.matches(".*[\\\\/:*?\"<>|].*");
	}
	
	public static boolean isValidName(String name) {
		return isValidFileName(name);
	}
	
	// the regex for the placeholders {name} of the given names
	public static String placeholderPattern(String... names) {
		// Each name is quoted, so the dot in a.b matches only a literal dot. The quoted names are
		// joined with | inside \{(?: and )\}, so names a and b give \{(?:\Qa\E|\Qb\E)\}, which
		// matches {a} or {b} but not {c}.
		return Arrays.stream(names).map(Pattern::quote).collect(Collectors.joining("|", "\\{(?:", ")\\}"));
	}
	
	public static String toPattern(String... names) {
		return placeholderPattern(names);
	}
	
	public static String currentTimestamp() {
		// The hyphen and underscore form keeps colons out of the stamp, so a name built from it
		// still passes isValidFileName.
		return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
	}
	
	public static String dateString() {
		return currentTimestamp();
	}
	
	public static String logPrefix() {
		return new SimpleDateFormat("[HH:mm:ss] ").format(new Date());
	}
	
	// e.g. 1d 2h 3m 4s; units that are zero are left out
	public static String formatDuration(int seconds) {
		// 93784 traces as 93784 / 86400 = 1 day; 7384 is left, giving 2 h; 93784 % 3600 = 184
		// gives 3 m; and 4 s remain.
		StringBuilder text = new StringBuilder();
		if (seconds >= 86400) {
			text.append(seconds / 86400).append("d ");
		}
		if (seconds % 86400 >= 3600) {
			text.append(seconds % 86400 / 3600).append("h ");
		}
		if (seconds % 3600 >= 60) {
			text.append(seconds % 3600 / 60).append("m ");
		}
		if (seconds % 60 > 0 || text.length() == 0) {
			text.append(seconds % 60).append("s");
		}
		// trim drops the trailing space left when the seconds part is skipped, as 7200 gives "2h"
		// rather than "2h ".
		return text.toString().trim();
	}
	
	/**
	 * Prints the stack trace and returns, so each caller decides what a failure means for its own
	 * result.
	 */
	public static void handleException(Exception e) {
		e.printStackTrace();
	}
	
	public static void logException(Exception e) {
		handleException(e);
	}
	
	// string constant: handed back as stored
	public static String regionMatches(int key, String s) {
		return s;
	}
}
