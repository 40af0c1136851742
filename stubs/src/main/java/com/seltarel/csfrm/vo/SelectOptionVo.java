/*
 * Stand-in for the client framework library's SelectOptionVo, which cannot be had here: a combo box
 * entry with a value and the text it shows.
 */
package com.seltarel.csfrm.vo;

public class SelectOptionVo {

    private final String value;
    private final String text;

    public SelectOptionVo(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
