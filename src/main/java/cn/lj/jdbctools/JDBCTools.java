/*
 * Builds JDBC connections either from instance settings or from arguments passed straight to
 * static methods. setDataBaseInfo fills the driver, URL, user and password through private setters
 * that replace null arguments with MySQL defaults and expand an "m:" URL shorthand, then marks the
 * instance ready. getConnection refuses to run until that has happened, then loads the driver
 * class and asks DriverManager for a connection. getConnection(url) does both steps in one call,
 * and the static overloads skip the instance state entirely.
 */
package cn.lj.jdbctools;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class JDBCTools {
    /**
     * 数据库连接信息
     */
    private String DriverName;
    private String url;
    private String username;
    private String password;
    /**
     * 是否设置了数据库信息，如果数据库的连接字符串DAO层代码没有调用getConnection(url)，该属性就为false且抛出异常
     */
    private boolean status=false;

    /**
     * 只设置连接字符串，其余参数使用默认值，供getConnection(url)调用
     *
     * @param url
     *            远程数据库连接字符串
     */
    public void setDataBaseInfo(String url) {
        // The null driver, user and password make the setters choose their defaults, so only the
        // URL comes from the caller.
        setDataBaseInfo(null, url, null, null);
    }

    /**
     * 在创建JDBCTools的时候调用该方法
     * 
     *
     * @param DriverName
     *            jdbc驱动器字符串
     * @param Url
     *            远程数据库连接字符串
     * @param username
     *            用户名
     * @param password
     *            密码
     */
    public void setDataBaseInfo(String DriverName, String Url, String username, String password) {
        setDriverName(DriverName);
        setUrl(Url);
        setUsername(username);
        setPassword(password);
        // Set only after all four fields are filled, so the check in getConnection passes only
        // after a complete call.
        status=true;
    }

    /**
     * 判断是否需要使用默认值
     * 
     * @param DriverName
     */
    private void setDriverName(String DriverName) {
        if (DriverName == null) {
            this.DriverName="com.mysql.jdbc.Driver";
        } else
            this.DriverName=DriverName;
    }

    /**
     * 用以判断是否使用默认值，方便书写字符串
     * 
     * @param url
     *            远程数据库连接字符串
     */
    private void setUrl(String url) {
        // The URL must not be null because startsWith is called on it. With "m:shop", split gives
        // ["", "shop"], so the stored URL becomes the local MySQL URL ending in /shop; any other
        // string is stored unchanged.
        if (url.startsWith("m:")) {
            String[] splitStr=url.split("m:");
            String DataBaseName=splitStr[1];
            this.url="jdbc:mysql://localhost:3306/"+DataBaseName;
        } else {
            this.url=url;
        }
    }

    /**
     * 判断是否需要使用默认值
     * 
     * @param username
     *            用户名
     */
    private void setUsername(String username) {
        if (username == null) {
            this.username="root";
        } else
            this.username=username;
    }

    /**
     * 判断是否需要使用默认值
     * 
     * @param password
     *            密码
     */
    private void setPassword(String password) {
        if (password == null) {
            this.password="123";
        } else
            this.password=password;
    }

    /**
     * 获取连接对象
     * 
     * @return    Connection 返回连接对象
     */
    public Connection getConnection() {
        Connection conn=null;
        try {
            if(!status){
                // This exception is not one of the caught types, so it reaches the caller
                // unchanged.
                throw new RuntimeException("还没有建立数据库名或者设置参数");
            }
            Class.forName(DriverName);
            conn=DriverManager.getConnection(url, username, password);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            // Here the failure is only printed, so conn stays null and the method returns null.
            System.out.println("没有导入驱动包");
            e.printStackTrace();
        }
        return conn;
    }

    /**
     * 设置连接字符串，保证DAO一层代码不用调用两次
     * @param url 连接字符串
     * @return 返回Connection对象
     */
    public Connection getConnection(String url) {
        // Every call resets driver, user and password to their defaults, replacing values from an
        // earlier four-argument setDataBaseInfo.
        setDataBaseInfo(url);
        return getConnection();
    }

    /**
     * 提供一个静态方法
     * @param Driver    JDBC提供商的类名称
     * @param url        连接字符串
     * @param user        用户名
     * @param pwd        密码
     * @return
     */
    public static Connection getConnectionStatic(String Driver, String url, String user, String pwd) {
        Connection conn=null;
        try {
            Class.forName(Driver);
            conn=DriverManager.getConnection(url, user, pwd);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            System.out.println("没有找到驱动包");
            e.printStackTrace();
        }
        return conn;
    }

    /**
     * 给一个用于连接mysql的默认方法
     * 
     */
    public static Connection getConnectionStatic(String dataBaseName) {
        // Uses the same local prefix and defaults as the "m:" shorthand.
        String driverName="com.mysql.jdbc.Driver";
        String url="jdbc:mysql://localhost:3306/"+dataBaseName;
        String username="root";
        String password="123";
        return getConnectionStatic(driverName, url, username, password);
    }
}
