/*
 * Stand-in for the client framework library's MessageShowUtil, which cannot be had here: the status
 * bar's operation message and modal message dialogs.
 */
package com.seltarel.csfrm.util;

import com.seltarel.csfrm.env.BaseConstant;

import java.awt.Color;

import javax.swing.JOptionPane;

public class MessageShowUtil {

    public static void infoOpMsg(String msg) {
        BaseConstant.publicPanel.setOpMsg(msg, Color.black);
    }

    public static void errorOpMsg(String msg) {
        BaseConstant.publicPanel.setOpMsg(msg, Color.red);
    }

    public static void alertInfoMsg(String msg) {
        JOptionPane.showMessageDialog(null, msg, "提示", JOptionPane.INFORMATION_MESSAGE);
    }

    public static void alertErrorMsg(String msg) {
        JOptionPane.showMessageDialog(null, msg, "错误", JOptionPane.ERROR_MESSAGE);
    }

    public static int confirmInfoMsgYesOrNo(String msg) {
        return JOptionPane.showConfirmDialog(null, msg, "确认", JOptionPane.YES_NO_OPTION);
    }
}
