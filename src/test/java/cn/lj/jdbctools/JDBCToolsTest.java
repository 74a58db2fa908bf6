/*
 * Checks JDBCTools against a MySQL server on localhost: the "m:test" string alone yields a
 * connection whose catalog is test, explicit driver, URL, user and password settings are honoured,
 * and asking an unconfigured instance for a connection fails with an unchecked exception.
 */
package cn.lj.jdbctools;

import static org.junit.Assert.*;

import java.sql.Connection;

import org.junit.Test;

public class JDBCToolsTest {

    @Test
    public void shorthandConnectsWithDefaults() throws Exception {
        try (Connection conn = new JDBCTools().getConnection("m:test")) {
            assertEquals("test", conn.getCatalog());
        }
    }

    @Test
    public void givenSettingsAreUsed() throws Exception {
        JDBCTools tools = new JDBCTools();
        tools.setDataBaseInfo("com.mysql.cj.jdbc.Driver", "jdbc:mysql://localhost:3306/mysql", "root", "123");
        try (Connection conn = tools.getConnection()) {
            assertEquals("mysql", conn.getCatalog());
        }
    }

    @Test(expected = RuntimeException.class)
    public void noSettingsThrows() {
        new JDBCTools().getConnection();
    }

    @Test
    public void staticConnects() throws Exception {
        try (Connection conn = JDBCTools.getConnectionStatic("test")) {
            assertEquals("test", conn.getCatalog());
        }
        // An unloadable driver class makes the four-argument static form return null rather than
        // throw.
        assertNull(JDBCTools.getConnectionStatic("no.such.Driver", "jdbc:mysql://localhost:3306/test", "root", "123"));
    }
}
