/*
 * Stand-in for the client framework library's BasePanel, which cannot be had here: a plain JPanel
 * whose closing callback lets the window close.
 */
package com.seltarel.csfrm.ui.panel;

import com.seltarel.csfrm.vo.CallParam;
import com.seltarel.csfrm.vo.CallResult;

import javax.swing.JPanel;

public class BasePanel extends JPanel {

    public CallResult closingEventCallBack(CallParam callParam) {
        return new CallResult(true, null, null);
    }
}
