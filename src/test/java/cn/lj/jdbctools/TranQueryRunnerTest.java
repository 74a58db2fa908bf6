/*
 * Exercises TranQueryRunner calls that take no Connection argument: a table is dropped, recreated,
 * filled by batch, updated and queried in sequence, and repeated SQL failures must not leave the
 * runner unable to reach the database.
 */
package cn.lj.jdbctools;

import static org.junit.Assert.*;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.dbutils.handlers.ColumnListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;
import org.junit.Test;

public class TranQueryRunnerTest {

    @Test
    public void batchQueryAndUpdateRunOnPooledConnections() throws Exception {
        TranQueryRunner qr = new TranQueryRunner();
        qr.update("DROP TABLE IF EXISTS tqr_test");
        qr.update("CREATE TABLE tqr_test (id INT PRIMARY KEY, name VARCHAR(20))");
        qr.batch("INSERT INTO tqr_test VALUES(?,?)", new Object[][] { { 1, "a" }, { 2, "b" } });
        // Only the row with id 2 matches, so the update reports one changed row.
        assertEquals(1, qr.update("UPDATE tqr_test SET name='c' WHERE id=?", 2));
        List<String> names = qr.query("SELECT name FROM tqr_test ORDER BY id", new ColumnListHandler<String>());
        assertEquals(Arrays.asList("a", "c"), names);
    }

    /**
     * The timeout turns a connection leak into a test failure, since calls that cannot get a
     * pooled connection may block.
     */
    @Test(timeout = 30000)
    public void failedSqlReleasesConnection() throws Exception {
        TranQueryRunner qr = new TranQueryRunner();
        // more failures than the pool's 15 connections
        for (int i = 0; i < 16; i++) {
            try {
                qr.query("SELECT id FROM no_such_table WHERE id=?", new ScalarHandler<Object>(), 1);
                fail();
            } catch (SQLException e) {
            }
            try {
                qr.update("UPDATE no_such_table SET id=? WHERE id=?", 1, 2);
                fail();
            } catch (SQLException e) {
            }
        }
        // This query passes only if a connection can still be obtained after all 32 failed
        // statements.
        assertEquals(1, ((Number) qr.query("SELECT 1", new ScalarHandler<Object>())).intValue());
    }
}
