/*
 * Holds one operation-log entry as three strings: operator id, content and result; the tests read
 * result '0' after successful steps and '1' after the local-file fallback.
 */
package com.seltarel.etmcs.vo;

/**
 * One operation log entry.
 */
public class OperateLogVo {

    private String operId;
    private String oprtContent;
    private String oprtResult;

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public String getOprtContent() {
        return oprtContent;
    }

    public void setOprtContent(String oprtContent) {
        this.oprtContent = oprtContent;
    }

    public String getOprtResult() {
        return oprtResult;
    }

    public void setOprtResult(String oprtResult) {
        this.oprtResult = oprtResult;
    }
}
