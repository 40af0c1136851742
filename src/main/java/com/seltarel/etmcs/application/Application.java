/*
 * Boots the card program in a fixed order. It reads the bundled properties, publishes the instance
 * through AppConstant, builds the database pool, fills the employee dictionaries, opens the reader
 * on the configured port and sets the operator. The Swing window is then built on the event
 * dispatch thread, with the four card screens as tabs and the shared status panel below them.
 * Every setting is looked up through getSetting, where a JVM system property of the same key wins
 * over the file.
 */
package com.seltarel.etmcs.application;

import com.seltarel.csfrm.env.BaseConstant;
import com.seltarel.csfrm.ui.panel.BasePanel;
import com.seltarel.csfrm.ui.panel.PublicPanel;
import com.seltarel.csfrm.vo.CallParam;
import com.seltarel.csfrm.vo.UserVo;
import com.seltarel.etmcs.env.AppConstant;
import com.seltarel.etmcs.service.IRwDeviceService;
import com.seltarel.etmcs.service.impl.MakeCardService;
import com.seltarel.etmcs.service.impl.RwDeviceService;
import com.seltarel.etmcs.ui.panel.EditCardPanel;
import com.seltarel.etmcs.ui.panel.MadeCardPanel;
import com.seltarel.etmcs.ui.panel.ReadCardPanel;
import com.seltarel.etmcs.ui.panel.ReturnCardPanel;
import com.seltarel.etmcs.util.DbcpHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Starts the program: settings, database pool, dictionaries, reader, operator, and the window with
 * the four screens.
 */
public class Application {

    private final Properties settings = new Properties();
    private IRwDeviceService rwDeviceService;

    public static void main(String[] args) throws Exception {
        final Application application = new Application();
        // Settings must be loaded first, since every later step reads them through getSetting.
        application.loadSettings();
        // Published before anything else runs, because other code, such as
        // MakeCardService.writeLocalFile and the link checks, reaches the settings by casting this
        // static back to Application.
        AppConstant.application = application;
        // The pool has to exist before loadDictionaries, which borrows its connections from
        // AppConstant.dbcpHelper.
        AppConstant.dbcpHelper = new DbcpHelper(application.getSetting("db.url"), application.getSetting("db.user"),
                application.getSetting("db.password"));
        new MakeCardService().loadDictionaries();
        application.rwDeviceService = new RwDeviceService(application.getSetting("rw.port"));
        // Sign-in is not rebuilt: the operator comes from the settings.
        BaseConstant.user = new UserVo(application.getSetting("operator"));
        // invokeAndWait builds the UI on the event dispatch thread and blocks main until the
        // window is up. The shared panel is created before openWindow because the frame places it
        // at the bottom.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                BaseConstant.publicPanel = new PublicPanel();
                application.openWindow();
            }
        });
    }

    public IRwDeviceService getRwDeviceService() {
        return rwDeviceService;
    }

    public String getSetting(String key) {
        // A system property such as -Drw.port overrides the file value; a key found in neither
        // yields null.
        return System.getProperty(key, settings.getProperty(key));
    }

    private void loadSettings() throws IOException {
        try (Reader in = new InputStreamReader(Application.class.getResourceAsStream("/etmcs.properties"), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
    }

    private void openWindow() {
        final JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("读卡", new ReadCardPanel());
        tabs.addTab("发卡", new MadeCardPanel());
        tabs.addTab("修改", new EditCardPanel());
        tabs.addTab("退卡", new ReturnCardPanel());
        final JFrame frame = new JFrame("员工票卡管理");
        // The close button does nothing by itself, so the listener below can refuse to close.
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // Each tab that is a BasePanel is asked whether it may close. The first one that
                // answers unsuccessfully ends the handler and the window stays open; the frame is
                // disposed only when none objects.
                for (Component screen : tabs.getComponents()) {
                    if (screen instanceof BasePanel && !((BasePanel) screen).closingEventCallBack(new CallParam()).isSuccess()) {
                        return;
                    }
                }
                frame.dispose();
            }
        });
        frame.getContentPane().add(tabs, BorderLayout.CENTER);
        frame.getContentPane().add(BaseConstant.publicPanel, BorderLayout.SOUTH);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
