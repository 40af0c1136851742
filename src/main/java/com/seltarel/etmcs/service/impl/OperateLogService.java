/*
 * Stores one operator action per call in operate_log and reports whether a row was written.
 */
package com.seltarel.etmcs.service.impl;

import com.seltarel.etmcs.env.AppConstant;
import com.seltarel.etmcs.service.IOperateLogService;
import com.seltarel.etmcs.vo.OperateLogVo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class OperateLogService implements IOperateLogService {

    private static Logger logger = Logger.getLogger(OperateLogService.class);

    public boolean insertOperaterLogs(OperateLogVo vo) {
        // oprt_time is taken from the database clock at insert; the other three values come from
        // the vo unchanged.
        String sql = "INSERT INTO operate_log (oper_id, oprt_content, oprt_result, oprt_time) VALUES (?, ?, ?, NOW())";
        try (Connection connection = AppConstant.dbcpHelper.getConnection();
                PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setString(1, vo.getOperId());
            statement.setString(2, vo.getOprtContent());
            statement.setString(3, vo.getOprtResult());
            // An SQL error is logged and reported as false, so callers learn of a failure only
            // from the return value.
            return statement.executeUpdate() > 0;
        } catch (SQLException ex) {
            logger.error(ex);
            return false;
        }
    }
}
