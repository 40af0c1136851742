/*
 * Stand-in for the client framework library's CallResult, which cannot be had here: whether a call
 * succeeded, its message and the object it answers.
 */
package com.seltarel.csfrm.vo;

public class CallResult {

    private final boolean success;
    private final String msg;
    private final Object obj;

    public CallResult(boolean success, String msg, Object obj) {
        this.success = success;
        this.msg = msg;
        this.obj = obj;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Object getObj() {
        return obj;
    }
}
