/*
 * Stand-in for the client framework library's BaseConstant, which cannot be had here: the
 * signed-in operator and the status bar.
 */
package com.seltarel.csfrm.env;

import com.seltarel.csfrm.ui.panel.PublicPanel;
import com.seltarel.csfrm.vo.UserVo;

public class BaseConstant {

    public static UserVo user;
    public static PublicPanel publicPanel;
}
