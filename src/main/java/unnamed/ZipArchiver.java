/*
 * Writes a source tree into one zip at the archive path. Entry names are relative to the source
 * folder, or to the file's parent when the source is a single file, so notes.txt becomes one entry
 * named notes.txt. Folder entries end in /. Any I/O failure is printed and the method returns
 * false.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips a folder, with all below it, or a single file into one archive, and tells whether it was written.
 */
public class ZipArchiver {
	public boolean zipFolder(Path source, Path archive) {
		Path base = Files.isDirectory(source) ? source : source.getParent();
		try (Stream<Path> paths = Files.walk(source);
				ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(archive))) {
			Iterator<Path> it = paths.iterator();
			while (it.hasNext()) {
				Path path = it.next();
				// Skipping the archive matters when it lies inside the source, since the walk
				// would meet the file being written. Skipping base drops the root, whose relative
				// name is empty.
				if (path.equals(base) || path.equals(archive)) {
					continue;
				}
				// Separators become / because zip entry names use forward slashes on every
				// platform.
				String name = base.relativize(path).toString().replace(File.separatorChar, '/');
				if (Files.isDirectory(path)) {
					zip.putNextEntry(new ZipEntry(name + "/"));
				} else {
					zip.putNextEntry(new ZipEntry(name));
					Files.copy(path, zip);
				}
				zip.closeEntry();
			}
		} catch (IOException e) {
			AppUtil.handleException(e);
			return false;
		}
		return true;
	}
	
	// string constant: handed back as stored
	public static String lastIndexOf(String s, int key) {
		return s;
	}
}
