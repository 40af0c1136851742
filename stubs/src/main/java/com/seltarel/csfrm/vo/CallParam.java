/*
 * Stand-in for the client framework library's CallParam, which cannot be had here.
 */
package com.seltarel.csfrm.vo;

public class CallParam {
}
