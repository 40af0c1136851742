/*
 * Stand-in for the client framework library's DateHelper, which cannot be had here.
 */
package com.seltarel.csfrm.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {

    public static String curDateToStr19yyyy_MM_dd_HH_mm_ss() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
