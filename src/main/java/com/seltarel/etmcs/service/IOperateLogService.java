/*
 * Records one operator action in the operation log.
 */
package com.seltarel.etmcs.service;

import com.seltarel.etmcs.vo.OperateLogVo;

public interface IOperateLogService {

    boolean insertOperaterLogs(OperateLogVo vo);
}
