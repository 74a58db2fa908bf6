package cn.lj.jdbctools;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.dbutils.handlers.ColumnListHandler;
import org.junit.Test;

public class TranQueryRunnerTest {

    @Test
    public void batchQueryAndUpdateRunOnPooledConnections() throws Exception {
        TranQueryRunner qr = new TranQueryRunner();
        qr.update("DROP TABLE IF EXISTS tqr_test");
        qr.update("CREATE TABLE tqr_test (id INT PRIMARY KEY, name VARCHAR(20))");
        qr.batch("INSERT INTO tqr_test VALUES(?,?)", new Object[][] { { 1, "a" }, { 2, "b" } });
        assertEquals(1, qr.update("UPDATE tqr_test SET name='c' WHERE id=?", 2));
        List<String> names = qr.query("SELECT name FROM tqr_test ORDER BY id", new ColumnListHandler<String>());
        assertEquals(Arrays.asList("a", "c"), names);
    }
}
