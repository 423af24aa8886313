/*
 * Checks ZipArchiver on real files in a TemporaryFolder: a nested folder zipped with the archive
 * inside it, and a single file zipped alone. Entry names are collected into a sorted set so that
 * their order in the zip does not matter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipArchiverTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	
	private static Set<String> entries(File archive) throws Exception {
		Set<String> names = new TreeSet<String>();
		try (ZipFile zip = new ZipFile(archive)) {
			zip.stream().forEach(entry -> names.add(entry.getName()));
		}
		return names;
	}
	
	@Test
	public void folderIsZippedWithAllBelowItButTheArchive() throws Exception {
		File source = temp.newFolder("data");
		new File(source, "sub/deeper").mkdirs();
		Files.write(new File(source, "a.txt").toPath(), "a".getBytes());
		Files.write(new File(source, "sub/deeper/b.txt").toPath(), "b".getBytes());
		// The archive sits inside the source, so the walk meets it and must skip it; the expected
		// set has no data.zip entry.
		File archive = new File(source, "data.zip");
		new ZipArchiver().zipFolder(source.toPath(), archive.toPath());
		assertEquals(new TreeSet<String>(Arrays.asList("a.txt", "sub/", "sub/deeper/", "sub/deeper/b.txt")),
				entries(archive));
	}
	
	@Test
	public void singleFileIsZippedUnderItsName() throws Exception {
		File file = temp.newFile("notes.txt");
		Files.write(file.toPath(), "hello".getBytes());
		// With a file as the source, names are relative to its parent, so the only entry is
		// notes.txt, holding the 5 bytes of hello.
		File archive = new File(temp.getRoot(), "notes");
		new ZipArchiver().zipFolder(file.toPath(), archive.toPath());
		try (ZipFile zip = new ZipFile(archive)) {
			assertEquals(1, zip.size());
			assertEquals(5, zip.getEntry("notes.txt").getSize());
		}
	}
}
