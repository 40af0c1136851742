package com.seltarel.etmcs.util;

import java.util.Map;

public class PubUtil {

    /** The text that a code table holds for the code, or the code itself where it holds none. */
    public static String getMapString(Map<String, String> map, String code) {
        String text = map.get(code);
        return text == null ? code : text;
    }
}
