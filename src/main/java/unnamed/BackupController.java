/*
 * Lets AppUtil and UiHelper open, close and pass chosen paths to any window without knowing its
 * class.
 */
package unnamed;

/**
 * A window of the program: shown with start(), closed with stop(), and given the
 * paths that the file chooser picks (setSourcePath for the source, setOutputPath for the output).
 */
public interface BackupController {
	void start();

	void stop();

	boolean isRunning();

	void setSourcePath(String path);

	void setOutputPath(String path);
}
