/*
 * Stand-in for the client framework library's signed-in user, which cannot be had here.
 */
package com.seltarel.csfrm.vo;

public class UserVo {

    private final String username;

    public UserVo(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
