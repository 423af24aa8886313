/*
 * Keeps settings in a Properties map backed by backup-settings.properties in the user.home folder.
 * The constructor loads the file only if it exists. Every setValue rewrites the whole file, so
 * values persist without a separate save. The getters never throw on a missing key: getString
 * gives null, getBoolean false and getInt 0.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The program's settings: a properties file in the user's home folder, written at each change.
 */
public class SettingsFile {
	/**
	 * user.home is read when the object is built, which lets tests point it at a temporary folder
	 * before the first load.
	 */
	private final File file = new File(System.getProperty("user.home"), "backup-settings.properties");
	private final Properties values = new Properties();
	
	public SettingsFile() {
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				values.load(in);
			} catch (IOException e) {
				AppUtil.handleException(e);
			}
		}
	}
	
	public void setValue(String key, String value) {
		values.setProperty(key, value);
		try (OutputStream out = new FileOutputStream(file)) {
			values.store(out, null);
		} catch (IOException e) {
			AppUtil.handleException(e);
		}
	}
	
	public void setValue(String key, boolean value) {
		setValue(key, String.valueOf(value));
	}
	
	public void setValue(String key, int value) {
		setValue(key, String.valueOf(value));
	}
	
	public String getString(String key) {
		return values.getProperty(key);
	}
	
	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(getString(key));
	}
	
	public int getInt(String key) {
		try {
			return Integer.parseInt(getString(key));
		} catch (NumberFormatException e) {
			// A missing key also ends here, since parseInt(null) throws NumberFormatException.
			return 0;
		}
	}
	
	public boolean hasValue(String key) {
		return values.containsKey(key);
	}
	
	// string constant: handed back as stored
	public static String toString(String s, int key1, int key2) {
		return s;
	}
}
