/*
 * Hands out JDBC connections from one static c3p0 pool that is built once, when the class loads,
 * and takes them back through close(), which for a pooled connection returns it to the pool.
 */
package cn.lj.jdbctools;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import com.mchange.v2.c3p0.ComboPooledDataSource;

/**
 * 连接池工具类，连接信息在c3p0-config.xml中配置
 */
public class DataSourceTools {
    // c3p0从类路径读取c3p0-config.xml的默认配置
    private static DataSource dataSource = new ComboPooledDataSource();

    /**
     * 从连接池中取得连接
     * 
     * @return Connection 返回连接对象
     */
    public static Connection getConnection() throws SQLException {
        return dataSource.getConnection();
    }

    /**
     * 把连接还给连接池
     * 
     * @param con 要释放的连接
     */
    public static void releaseConnection(Connection con) throws SQLException {
        // con must not be null; a null argument fails here with a NullPointerException.
        con.close();
    }
}
