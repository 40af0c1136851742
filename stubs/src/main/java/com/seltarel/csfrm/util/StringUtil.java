/*
 * Stand-in for the client framework library's StringUtil, which cannot be had here.
 */
package com.seltarel.csfrm.util;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
