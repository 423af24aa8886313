package unnamed;

/**
 * A window of the program: shown with start(), closed with stop(), and given the
 * paths that the file chooser picks (logInfo for the source, logError for the output).
 */
public interface BackupController {
	void start();

	void stop();

	boolean isRunning();

	void logInfo(String message);

	void logError(String message);
}
