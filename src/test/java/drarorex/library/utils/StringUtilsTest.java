/*
 * Checks title-casing and the blank and empty checks in StringUtils.
 */
package drarorex.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void headersAreTitleCasedAndBlankTextIsTold() {
        // toTitleCase keeps a trailing space after the last word.
        assertEquals("Hello World ", StringUtils.toTitleCase("hELLO wORLD"));
        // toTitle trims, collapses inner runs of spaces, and maps null to "".
        assertEquals("Live Challenge", StringUtils.toTitle(" live  CHALLENGE "));
        assertEquals("", StringUtils.toTitle(null));
        assertTrue(StringUtils.isBlank(" \t\n"));
        // A single space is not empty to isNullOrEmpty, though isBlank treats whitespace as blank.
        assertFalse(StringUtils.isNullOrEmpty(" "));
    }
}
