/*
 * Wraps a DBCP BasicDataSource configured once with URL, user and password. Connections are
 * borrowed with getConnection and go back to the pool when closed.
 */
package com.seltarel.etmcs.util;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.dbcp2.BasicDataSource;
import org.apache.log4j.Logger;

/**
 * The database connection pool.
 */
public class DbcpHelper {

    private static Logger logger = Logger.getLogger(DbcpHelper.class);

    private final BasicDataSource dataSource = new BasicDataSource();

    public DbcpHelper(String url, String user, String password) {
        dataSource.setUrl(url);
        dataSource.setUsername(user);
        dataSource.setPassword(password);
    }

    public Connection getConnection() throws SQLException {
        return dataSource.getConnection();
    }

    /** Whether a valid connection can be had. */
    public boolean checkDBConnect() {
        try (Connection connection = getConnection()) {
            // Gives the driver up to three seconds to confirm the connection. Closing it returns
            // it to the pool, and any SQL error is logged and read as not connected.
            return connection.isValid(3);
        } catch (SQLException ex) {
            logger.error(ex);
            return false;
        }
    }
}
