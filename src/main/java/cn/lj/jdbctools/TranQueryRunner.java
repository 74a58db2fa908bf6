package cn.lj.jdbctools;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;

/**
 * 使用事务版的QueryRunner
 *
 */
public class TranQueryRunner extends QueryRunner {
    /**
     * Every method here takes a connection from DataSourceTools.getConnection and runs the
     * QueryRunner variant that accepts it. It then passes that connection to
     * DataSourceTools.releaseConnection, so connection handling is decided there.
     */
    public int[] batch(String sql, Object[][] params) throws SQLException {
        Connection con = DataSourceTools.getConnection();
        int[] result = super.batch(con, sql, params);
        DataSourceTools.releaseConnection(con);
        return result;
    }

    /**
     * BaseDao.findById reaches this varargs overload.
     */
    @Override
    public <T> T query(String sql, ResultSetHandler<T> rsh, Object... params) throws SQLException {
        Connection con = DataSourceTools.getConnection();
        T result = super.query(con, sql, rsh, params);
        DataSourceTools.releaseConnection(con);
        return result;
    }

    @Override
    public <T> T query(String sql, ResultSetHandler<T> rsh) throws SQLException {
        Connection con = DataSourceTools.getConnection();
        T result = super.query(con, sql, rsh);
        DataSourceTools.releaseConnection(con);
        return result;
    }

    public int update(String sql) throws SQLException {
        Connection con = DataSourceTools.getConnection();
        int result = super.update(con, sql);
        DataSourceTools.releaseConnection(con);
        return result;
    }

    @Override
    public int update(String sql, Object param) throws SQLException {
        Connection con = DataSourceTools.getConnection();
        int result = super.update(con, sql, param);
        DataSourceTools.releaseConnection(con);
        return result;
    }

    @Override
    public int update(String sql, Object... params) throws SQLException {
        Connection con = DataSourceTools.getConnection();
        int result = super.update(con, sql, params);
        DataSourceTools.releaseConnection(con);
        return result;
    }

}
