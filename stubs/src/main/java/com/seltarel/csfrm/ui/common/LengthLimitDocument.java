/*
 * Stand-in for the client framework library's LengthLimitDocument, which cannot be had here: a
 * document that refuses input past a length and, in the three-argument form, lets through only the
 * digits and letters that its flags allow.
 */
package com.seltarel.csfrm.ui.common;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class LengthLimitDocument extends PlainDocument {

    private final int max;
    private final boolean filtered;
    private final boolean digits;
    private final boolean letters;

    public LengthLimitDocument(int max) {
        this.max = max;
        this.filtered = false;
        this.digits = true;
        this.letters = true;
    }

    public LengthLimitDocument(int max, boolean digits, boolean letters) {
        this.max = max;
        this.filtered = true;
        this.digits = digits;
        this.letters = letters;
    }

    @Override
    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        if (str == null || getLength() + str.length() > max) {
            return;
        }
        for (char c : str.toCharArray()) {
            boolean digit = c >= '0' && c <= '9';
            boolean letter = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            if (filtered && !(digits && digit || letters && letter)) {
                return;
            }
        }
        super.insertString(offset, str, attr);
    }
}
