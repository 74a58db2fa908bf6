/*
 * Lets DAO code call the QueryRunner batch, query and update overloads that take no Connection,
 * while DataSourceTools supplies and takes back the connection for each call. The class holds no
 * fields, so separate calls share nothing except what DataSourceTools returns.
 */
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
     * DataSourceTools.releaseConnection, even when the SQL fails, so connection handling is
     * decided there.
     */
    public int[] batch(String sql, Object[][] params) throws SQLException {
        Connection con = DataSourceTools.getConnection();
        try {
            // The Connection-taking QueryRunner variant leaves the connection open, which is why
            // giving it back falls to the finally block.
            return super.batch(con, sql, params);
        } finally {
            DataSourceTools.releaseConnection(con);
        }
    }

    @Override
    public <T> T query(String sql, ResultSetHandler<T> rsh, Object... params) throws SQLException {
        Connection con = DataSourceTools.getConnection();
        try {
            return super.query(con, sql, rsh, params);
        } finally {
            DataSourceTools.releaseConnection(con);
        }
    }

    @Override
    public <T> T query(String sql, ResultSetHandler<T> rsh) throws SQLException {
        Connection con = DataSourceTools.getConnection();
        try {
            return super.query(con, sql, rsh);
        } finally {
            DataSourceTools.releaseConnection(con);
        }
    }

    /**
     * Runs SQL with no placeholders through the two-argument super.update.
     */
    public int update(String sql) throws SQLException {
        Connection con = DataSourceTools.getConnection();
        try {
            return super.update(con, sql);
        } finally {
            DataSourceTools.releaseConnection(con);
        }
    }

    @Override
    public int update(String sql, Object param) throws SQLException {
        Connection con = DataSourceTools.getConnection();
        try {
            return super.update(con, sql, param);
        } finally {
            DataSourceTools.releaseConnection(con);
        }
    }

    @Override
    public int update(String sql, Object... params) throws SQLException {
        // An Object[] argument, as from BaseDao.add and update, selects this overload, so each
        // array element binds one placeholder.
        Connection con = DataSourceTools.getConnection();
        try {
            return super.update(con, sql, params);
        } finally {
            DataSourceTools.releaseConnection(con);
        }
    }

}
