/*
 * Opens the main window through the test base, then checks its four tabs (read, issue, modify and
 * return card), that the status bar sits straight in the content pane, that the database answers
 * and that employee classes are loaded, and finally that closing disposes the frame.
 */
package com.seltarel.etmcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.seltarel.csfrm.env.BaseConstant;
import com.seltarel.etmcs.env.AppConstant;

import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class StartTest extends ScreenTestBase {

    @Test
    public void opensOneWindowWithTheFourScreensAndClosesWhenTheyAgree() throws Exception {
        JFrame window = frame();
        JTabbedPane tabs = tabs();
        assertEquals(4, tabs.getTabCount());
        assertEquals("读卡", tabs.getTitleAt(0));
        assertEquals("发卡", tabs.getTitleAt(1));
        assertEquals("修改", tabs.getTitleAt(2));
        assertEquals("退卡", tabs.getTitleAt(3));
        assertSame(window.getContentPane(), BaseConstant.publicPanel.getParent());
        assertTrue(AppConstant.dbcpHelper.checkDBConnect());
        assertEquals("A", AppConstant.EMPLOYEE_CLASS.get("1"));

        onEdt(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
        // isDisplayable turns false only once the frame has been disposed, so this shows that the
        // close went through.
        assertFalse(window.isDisplayable());
    }
}
