/*
 * Checks AppUtil's helpers that need no window: every forbidden file-name character, placeholder
 * matching with quoted names, and durations with their zero units left out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppUtilTest {
	@Test
	public void fileNameCheckRefusesWhatAFileNameCannotHold() {
		for (char c : "\\/:*?\"<>|".toCharArray()) {
			assertFalse(String.valueOf(c), AppUtil.isValidFileName("a" + c + "b"));
		}
		assertTrue(AppUtil.isValidFileName("backup {date} (2).v1"));
	}
	
	@Test
	public void placeholderPatternMatchesEachNameInBracesOnly() {
		// The empty name gives \{(?:\Q\E)\}, which matches only the two characters {}.
		assertEquals("xTy", "x{}y".replaceAll(AppUtil.placeholderPattern(""), "T"));
		assertEquals("abc", "abc".replaceAll(AppUtil.placeholderPattern(""), "T"));
		assertEquals("T-T-{c}-{a.b}", "{a}-{b}-{c}-{a.b}".replaceAll(AppUtil.placeholderPattern("a", "b"), "T"));
		// a.b is quoted, so its dot does not match the x in {axb}.
		assertEquals("{axb}", "{axb}".replaceAll(AppUtil.placeholderPattern("a.b"), "T"));
	}
	
	@Test
	public void formatDurationShowsTheUnitsThatAreNotZero() {
		assertEquals("1d 2h 3m 4s", AppUtil.formatDuration(93784));
		// 86460 is one day and 60 s, so the hours and seconds parts drop out and only "1d 1m" is
		// left.
		assertEquals("1d 1m", AppUtil.formatDuration(86460));
		assertEquals("2h", AppUtil.formatDuration(7200));
		assertEquals("0s", AppUtil.formatDuration(0));
	}
}
