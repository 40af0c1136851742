/*
 * Exercises the return tab: returning the card on the reader; refusing a returned, blank or
 * unreadable card; looking up a record by typed employee number and logic number; and forcing a
 * return without the card. type fills both lookup fields in one event-thread step. One test issues
 * through the issue tab and returns on this one, so the two tabs of the shared program must agree
 * on the card and the record.
 */
package com.seltarel.etmcs;

import static org.junit.Assert.assertEquals;

import com.seltarel.etmcs.env.AppConstant;
import com.seltarel.etmcs.ui.panel.MadeCardPanel;
import com.seltarel.etmcs.ui.panel.ReturnCardPanel;
import com.seltarel.rwcommu.connection.RWSerialConnection;

import java.util.Arrays;
import java.util.Properties;

import javax.swing.JTextField;

import org.junit.Test;

public class ReturnCardTest extends ScreenTestBase {

    private final ReturnCardPanel screen = screen(ReturnCardPanel.class);

    private String text(String name) throws Exception {
        JTextField field = field(screen, name);
        return field.getText();
    }

    private void type(String id, String logicId) throws Exception {
        JTextField idField = field(screen, "certificateCodeQ");
        JTextField logicField = field(screen, "cLogicalIDQ");
        onEdt(() -> {
            idField.setText(id);
            logicField.setText(logicId);
        });
    }

    @Test
    public void returnsTheCardOnTheReaderOnce() throws Exception {
        seedIssuedCard("E1001", "张三", "1000000000000001");

        // Reading first fills the shown record; the return then works on it.
        click(screen, "btCmtReadCard");
        assertEquals("维修分公司", text("certificateDepartment"));
        click(screen, "btCmtReturn");

        assertEquals("员工退卡成功！", lastDialog());
        assertEquals("", cardOnReader().getProperty("certificateCode"));
        assertEquals(Arrays.asList("1|admin"), rows("SELECT use_state, return_oper FROM employee_card WHERE return_time IS NOT NULL"));
        assertEquals(3, rows("SELECT * FROM operate_log WHERE oprt_result = '0'").size());
        assertEquals(AppConstant.RW_BUZZING_TIME_1, RWSerialConnection.MES_PARAM_BEE);

        // Seeding again puts the issued card back and adds a second in-use row; the delete removes
        // that row, leaving only the returned one, so the return is refused as already done.
        seedIssuedCard("E1001", "张三", "1000000000000001");
        sql("DELETE FROM employee_card WHERE use_state = '0'");
        click(screen, "btCmtReturn");
        assertEquals("该卡已经退卡，无需重复退卡！", lastDialog());

        // A blank card has not been issued, so there is nothing to return.
        placeCard(blankCard());
        click(screen, "btCmtReturn");
        assertEquals("该卡未发行或无相关信息！", lastDialog());

        // An lBalance of 'x' makes the card unreadable, which is reported as no card detected.
        Properties unreadable = blankCard();
        unreadable.setProperty("lBalance", "x");
        placeCard(unreadable);
        click(screen, "btCmtReturn");
        assertEquals("没有检测到任何票卡，请正确放置卡片！", lastDialog());
    }

    @Test
    public void saysTheReturnFailedWhenNeitherTheDatabaseNorTheLocalFileTakeIt() throws Exception {
        seedIssuedCard("E1001", "张三", "1000000000000001");
        refuseRecordWrites();

        click(screen, "btCmtReturn");
        assertEquals("员工退卡失败！请重新退卡！", lastDialog());
    }

    /**
     * Issues E3001 through the issue tab onto the card on the reader, which is blank at the start
     * of each test.
     */
    private void issueOnTheIssueTab() throws Exception {
        MadeCardPanel issuing = screen(MadeCardPanel.class);
        click(issuing, "btWriteCard");
        JTextField id = field(issuing, "employeeIdTxt");
        JTextField name = field(issuing, "employeeNameTxt");
        onEdt(() -> {
            id.setText("E3001");
            name.setText("赵六");
        });
        click(issuing, "btConfirm");
        assertEquals("员工发卡成功！", lastDialog());
        assertEquals("E3001", cardOnReader().getProperty("certificateCode"));
    }

    @Test
    public void returnsACardIssuedAgainAfterItsReturnWasLookedUp() throws Exception {
        issueOnTheIssueTab();
        click(screen, "btCmtReturn");
        assertEquals("员工退卡成功！", lastDialog());
        assertEquals("0", cardOnReader().getProperty("bIssueStatus"));

        type("E3001", "1000000000000001");
        click(screen, "jBQuery");
        issueOnTheIssueTab();
        click(screen, "btCmtReturn");

        assertEquals("员工退卡成功！", lastDialog());
        assertEquals(Arrays.asList("1", "1"), rows("SELECT use_state FROM employee_card"));
    }

    @Test
    public void looksUpTheRecordOfTheTypedNumbers() throws Exception {
        seedIssuedCard("E1001", "张三", "1000000000000001");

        type("E1001", "1000000000000001");
        click(screen, "jBQuery");
        assertEquals("张三", text("certificateName"));
        assertEquals("维修分公司", text("certificateDepartment"));

        // 15 digits are refused: the logic number must be exactly 16.
        type("E1001", "100000000000001");
        click(screen, "jBQuery");
        assertEquals("逻辑卡号必须等于16位！\n", lastDialog());

        // An unknown number with a valid logic number finds no record.
        type("E1002", "1000000000000001");
        click(screen, "jBQuery");
        assertEquals("没有查询到相关信息！", lastDialog());
    }

    @Test
    public void forcesTheReturnWithoutTheCard() throws Exception {
        seedIssuedCard("E1001", "张三", "1000000000000001");

        type("E1001", "1000000000000001");
        // answers is empty, so the confirmation gets 0 (yes). The record becomes returned while
        // the card file still holds E1001.
        click(screen, "jBForceReturn");

        assertEquals(Arrays.asList("是否对员工号E1001 逻辑卡号:1000000000000001 进行强制退卡？", "员工退卡成功！"), dialogs);
        assertEquals(Arrays.asList("1|admin"), rows("SELECT use_state, return_oper FROM employee_card WHERE return_time IS NOT NULL"));
        assertEquals("E1001", cardOnReader().getProperty("certificateCode"));

        // A second forced return on the same numbers finds the record already returned.
        click(screen, "jBForceReturn");
        assertEquals("该卡已经退卡，无需重复退卡！", lastDialog());

        type("E1001-", "1000000000000001");
        click(screen, "jBForceReturn");
        assertEquals("请输入员工号为数字与字母组成！\n", lastDialog());
    }
}
