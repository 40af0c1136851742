/*
 * Presses the read button on the read tab and checks each text field it fills, then checks how the
 * read gives up when a link is down. readWithSetting changes a system property for one click and
 * restores it afterwards. The reader is cut by renaming its folder away and back.
 */
package com.seltarel.etmcs;

import static org.junit.Assert.assertEquals;

import com.seltarel.etmcs.env.AppConstant;
import com.seltarel.etmcs.ui.panel.ReadCardPanel;
import com.seltarel.rwcommu.connection.RWSerialConnection;

import java.io.File;
import java.net.ServerSocket;

import javax.swing.JTextField;

import org.junit.Test;

public class ReadCardTest extends ScreenTestBase {

    private final ReadCardPanel screen = screen(ReadCardPanel.class);

    private String text(String name) throws Exception {
        JTextField field = field(screen, name);
        return field.getText();
    }

    @Test
    public void showsTheCardThroughTheCodeTablesWithTheHolderAndTheRecord() throws Exception {
        seedIssuedCard("E1001", "张三", "1000000000000001");

        click(screen, "btCmtReadCard");

        // Stored codes are shown through the code tables: issue status 1, sex 1, department 2 and
        // class 1 each appear as text.
        assertEquals("已发行", text("bIssueStatus"));
        assertEquals("员工票", text("cTicketType"));
        assertEquals("1000000000000001", text("cLogicalID"));
        assertEquals("1号线", text("cLine"));
        assertEquals("单位", text("certificateIscompany"));
        assertEquals("E1001", text("certificateCode"));
        assertEquals("张三", text("certificateName"));
        assertEquals("男", text("certificateSex"));
        assertEquals("维修分公司", text("certificateDepartment"));
        assertEquals("值班站长", text("certificatePositions"));
        assertEquals("A", text("employeeClass"));
        // resetState zeroes the buzzer field, so this shows the read set it.
        assertEquals(AppConstant.RW_BUZZING_TIME_1, RWSerialConnection.MES_PARAM_BEE);
    }

    /**
     * Restores the earlier value in finally; System.setProperty throws on a null value, so the key
     * must already be set, and startProgram sets es.port and kms.port.
     */
    private void readWithSetting(String key, String value) throws Exception {
        String kept = System.getProperty(key);
        System.setProperty(key, value);
        try {
            click(screen, "btCmtReadCard");
        } finally {
            System.setProperty(key, kept);
        }
    }

    @Test
    public void stopsAtTheFirstLinkThatIsDown() throws Exception {
        // Opens and at once closes a listener on a free port, leaving a port number with nothing
        // listening on it.
        int closedPort;
        try (ServerSocket probe = new ServerSocket(0)) {
            closedPort = probe.getLocalPort();
        }
        readWithSetting("es.port", String.valueOf(closedPort));
        // The ES failure is checked on the status line, not as a dialog.
        assertEquals("Es通讯SOCKET端口连接异常，请联系管理员！", statusLine());

        readWithSetting("kms.port", String.valueOf(closedPort));
        assertEquals("加密机连接异常，请联系管理员！", lastDialog());

        // Renaming the folder named by rw.port makes the reader unreachable; finally puts it back
        // even if the click fails.
        File away = new File(reader.getPath() + ".away");
        reader.renameTo(away);
        try {
            click(screen, "btCmtReadCard");
        } finally {
            away.renameTo(reader);
        }
        assertEquals("读写器连接异常，请联系管理员！", lastDialog());

        // Every link is up again but no card file is present.
        new File(reader, "card.properties").delete();
        click(screen, "btCmtReadCard");
        assertEquals("没有检测到任何票卡，请正确放置卡片！", lastDialog());
        // The four failed reads together raised exactly four dialogs.
        assertEquals(4, dialogs.size());
    }
}
