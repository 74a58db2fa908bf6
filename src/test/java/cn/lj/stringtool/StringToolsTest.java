/*
 * Checks the StringTools case helpers and uuid: index 2 of "name" becomes upper case, uuid gives
 * 32 uppercase hex digits, and an empty string throws.
 */
package cn.lj.stringtool;

import static org.junit.Assert.*;

import org.junit.Test;

public class StringToolsTest {

    @Test
    public void changesCase() {
        assertEquals("Name", StringTools.FirstToUpperCase("name"));
        assertEquals("naMe", StringTools.SelectToUpperCase(2, "name"));
        assertTrue(StringTools.uuid().matches("[0-9A-F]{32}"));
    }

    @Test(expected = RuntimeException.class)
    public void emptyStringThrows() {
        StringTools.FirstToUpperCase("");
    }
}
