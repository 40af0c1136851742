/*
 * Covers the issue tab: listing in-use records with the query fields, filling the form from a
 * clicked row, issuing onto a blank card, returning the listed card, and the rules of checkParam.
 * The helpers type into text fields on the event thread and press buttons by their field names, so
 * these names must match the panel's declared fields. issue presses btWriteCard before typing and
 * btConfirm after it. query sets both filters on every call. Results are read back from dialog
 * texts, the status line, the card file on the reader and the employee_card and operate_log
 * tables.
 */
package com.seltarel.etmcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seltarel.csfrm.vo.SelectOptionVo;
import com.seltarel.etmcs.env.AppConstant;
import com.seltarel.etmcs.ui.panel.MadeCardPanel;
import com.seltarel.etmcs.vo.MakeCardVo;
import com.seltarel.rwcommu.connection.RWSerialConnection;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

public class MadeCardTest extends ScreenTestBase {

    private final MadeCardPanel screen = screen(MadeCardPanel.class);

    /**
     * Changes the Swing field on the event thread; onEdt rethrows any failure on the test thread.
     */
    private void type(String name, String text) throws Exception {
        JTextField field = field(screen, name);
        onEdt(() -> field.setText(text));
    }

    /**
     * Casts the selected item to SelectOptionVo, so it fails if the combo holds anything else or
     * nothing is selected.
     */
    private String selected(String comboName) throws Exception {
        JComboBox<?> combo = field(screen, comboName);
        return ((SelectOptionVo) combo.getSelectedItem()).getText();
    }

    /**
     * btWriteCard opens the form before the number and name are typed; every other field keeps its
     * default, and the issue test finds those defaults stored as gender 2, department 1, position
     * 1 and class 1.
     */
    private void issue(String id, String name) throws Exception {
        click(screen, "btWriteCard");
        type("employeeIdTxt", id);
        type("employeeNameTxt", name);
        click(screen, "btConfirm");
    }

    /**
     * Sets both filters each time, so a filter from an earlier query cannot carry over; an empty
     * string means no filter on that field.
     */
    private JTable query(String id, String name) throws Exception {
        type("employeeIdQry", id);
        type("employeeNameQry", name);
        click(screen, "btQuery");
        return field(screen, "resultSetTableMain");
    }

    @Test
    public void listsRecordsInUseByNumberAndNameAndFillsTheFormFromARow() throws Exception {
        seedIssuedCard("E1001", "张三", "1000000000000001");
        seedIssuedCard("E1002", "李四", "1000000000000002");
        seedIssuedCard("E1003", "王五", "1000000000000003");
        // Marking E1003 returned leaves two of the three records in use.
        sql("UPDATE employee_card SET use_state = '1' WHERE employee_id = 'E1003'");

        assertEquals(2, query("", "").getRowCount());
        assertEquals("成功查询2条记录！", statusLine());
        assertEquals("李四", query("E1002", "").getValueAt(0, 1));
        // Matches part of the name: '三' finds only E1001.
        JTable table = query("", "三");
        assertEquals(1, table.getRowCount());
        // Columns in order: number, name, gender as text, logic number, issuing operator.
        assertEquals(Arrays.asList("E1001", "张三", "男", "1000000000000001", "admin"),
                Arrays.asList(table.getValueAt(0, 0), table.getValueAt(0, 1), table.getValueAt(0, 2), table.getValueAt(0, 3), table.getValueAt(0, 4)));

        // The form then shows the row's stored codes as texts: gender '1', department '2' and
        // position '2'.
        pickTheFirstRow(table);
        JTextField id = field(screen, "employeeIdTxt");
        assertEquals("E1001", id.getText());
        assertEquals("男", selected("genderCB"));
        assertEquals("维修分公司", selected("employeeDepartment"));
        assertEquals("值班站长", selected("employeePosition"));
        // cLogicNoTemp is a plain String field keeping the logic number of the picked row.
        assertEquals("1000000000000001", field(screen, "cLogicNoTemp"));
    }

    @Test
    public void issuesTheCardOnTheReaderAndRecordsIt() throws Exception {
        issue("E2001", "王五");

        assertEquals("员工发卡成功！", lastDialog());
        // The typed number and name and issue status '1' are written onto the card file.
        Properties card = cardOnReader();
        assertEquals("E2001", card.getProperty("certificateCode"));
        assertEquals("王五", card.getProperty("certificateName"));
        assertEquals("1", card.getProperty("bIssueStatus"));
        // No logic or physical number was typed, so the ones recorded come from the card that was
        // read.
        assertEquals(Arrays.asList("E2001|王五|2|1|1|1|1000000000000001|04A1B2C3|0|admin"),
                rows("SELECT employee_id, employee_name, gender, employee_department, employee_positions, employee_class,"
                        + " logic_id, phy_id, use_state, make_oper FROM employee_card"));
        // Three log rows, each by admin with result 0.
        assertEquals(Arrays.asList("admin|0", "admin|0", "admin|0"), rows("SELECT oper_id, oprt_result FROM operate_log"));
        assertEquals(AppConstant.RW_BUZZING_TIME_1, RWSerialConnection.MES_PARAM_BEE);
    }

    @Test
    public void refusesAMistakeAnotherHoldersNumberAndASecondCardNotWanted() throws Exception {
        issue("E2001", "");
        // The empty name fails checkParam, which may list more lines, so only containment is
        // checked.
        assertTrue(lastDialog().contains("姓名不能为空！"));

        seedIssuedCard("E1001", "张三", "1000000000000009");
        // Swaps the seeded card for a blank one, so the refusal below comes from the existing
        // record for E1001 and not from the card.
        placeCard(blankCard());
        click(screen, "btCancel");
        issue("E1001", "李四");
        assertEquals("员工号[E1001]已经被占用，对应员工名为[张三]，禁止发卡！", lastDialog());

        click(screen, "btCancel");
        // The next dialog, which asks whether to issue again, gets answer 1 (No) instead of the
        // default 0, so the issue is cancelled and the status line reports it.
        answers.add(1);
        issue("E1001", "张三");
        assertEquals("该员工号已经发行，是否继续发行？", lastDialog());
        assertEquals("员工号已经发卡，取消发卡！", statusLine());

        // The card stays blank and the table still holds only the seeded row.
        assertEquals("", cardOnReader().getProperty("certificateCode"));
        assertEquals(1, rows("SELECT * FROM employee_card").size());
        click(screen, "btCancel");
    }

    @Test
    public void writesTheRecordToTheLocalFileWhenTheInsertFails() throws Exception {
        // With employee_card renamed the insert fails, and the screen falls back to cards.txt
        // under local.dir; resetDatabase drops employee_card_away before the next test.
        sql("RENAME TABLE employee_card TO employee_card_away");
        issue("E2001", "王五");

        assertEquals("员工发卡成功！数据写入本地文件！", lastDialog());
        File local = new File(System.getProperty("local.dir"), "cards.txt");
        String lines = new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8);
        // The record is written as comma-separated values starting with number, name and gender
        // code 2.
        assertTrue(lines.contains("E2001,王五,2,"));
        // Deletes the file because local.dir is the same folder for every test.
        local.delete();
        // The newest log row has result 1 for the fallback.
        assertEquals("1", rows("SELECT oprt_result FROM operate_log ORDER BY id DESC LIMIT 1").get(0));
    }

    /**
     * Selects row 0 and calls the table's last registered mouse listener directly with a single
     * click at (5, 5), expecting that listener to be the panel's own.
     */
    private void pickTheFirstRow(JTable table) throws Exception {
        onEdt(() -> {
            table.setRowSelectionInterval(0, 0);
            table.getMouseListeners()[table.getMouseListeners().length - 1]
                    .mouseClicked(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        });
    }

    @Test
    public void keepsTheFormWhenNeitherTheDatabaseNorTheLocalFileTakeTheRecord() throws Exception {
        seedIssuedCard("E1001", "张三", "1000000000000001");
        pickTheFirstRow(query("E1001", ""));
        // Both the database triggers and an unusable local.dir are in place, so neither store
        // takes the record.
        refuseRecordWrites();
        JTextField id = field(screen, "employeeIdTxt");

        click(screen, "btExport");
        assertEquals("员工退卡失败！请重新退卡！", lastDialog());
        // After a failed return the form keeps the number, so the operator can retry.
        assertEquals("E1001", id.getText());

        issue("E2001", "王五");
        assertEquals("员工发卡失败！请重新发卡！", lastDialog());
        // After a failed issue the typed number stays in the form.
        assertEquals("E2001", id.getText());
        click(screen, "btCancel");
    }

    @Test
    public void returnsTheListedCardOnlyWhenItLiesOnTheReader() throws Exception {
        seedIssuedCard("E1001", "张三", "1000000000000001");
        pickTheFirstRow(query("E1001", ""));

        Properties other = cardOnReader();
        // With lBalance set to 'x' the card cannot be read, which gives the read failure dialog.
        other.setProperty("lBalance", "x");
        placeCard(other);
        click(screen, "btExport");
        assertEquals("读卡失败，请正确放置卡片！", lastDialog());

        other.setProperty("lBalance", "0");
        // A readable card with a different logic number is refused, and the message quotes the
        // number found.
        other.setProperty("cLogicalID", "2000000000000002");
        placeCard(other);
        click(screen, "btExport");
        assertEquals("读写器上放置的员工卡逻辑卡号为：2000000000000002，与待退卡不一致，请放置正确的员工卡再退卡！", lastDialog());

        // Once the logic numbers match, the return clears the card and marks the record returned
        // by admin.
        other.setProperty("cLogicalID", "1000000000000001");
        placeCard(other);
        click(screen, "btExport");
        assertEquals("员工退卡成功！", lastDialog());
        assertEquals("", cardOnReader().getProperty("certificateCode"));
        assertEquals("0", cardOnReader().getProperty("bIssueStatus"));
        assertEquals(Arrays.asList("1|admin"), rows("SELECT use_state, return_oper FROM employee_card WHERE return_time IS NOT NULL"));
        assertEquals(3, rows("SELECT * FROM operate_log WHERE oprt_result = '0'").size());
    }

    @Test
    public void checkParamRefusesWhatTheCardCannotHold() throws Exception {
        MakeCardVo vo = new MakeCardVo();
        vo.setEmployeeId("E1001");
        vo.setEmployeeName("张三");
        vo.setGender("1");
        vo.setEmployeeDepartmentTxt("运营分公司");
        vo.setEmployeePositionsTxt("");
        vo.setEmployeeClassTxt("A");
        // Valid on all counts: a 5-character number, a Chinese name, a department text, an empty
        // position and class A.
        assertTrue(screen.checkParam(vo));

        vo.setEmployeeId("E10011234");
        vo.setEmployeeName("J.Smith");
        vo.setEmployeeDepartmentTxt("");
        vo.setEmployeeClassTxt("D");
        onEdt(() -> assertFalse(screen.checkParam(vo)));
        // Four failures in one dialog, one line each in field order: a number over 8 characters,
        // an English full stop, an empty department and class D.
        assertEquals("工号长度必须小于等于8位！\n姓名中存在英文点号，请输入中文点号！\n请选择单位或手工填写单位！\n级别有三个等级，只能为A、或者B、或者C！\n",
                lastDialog());

        vo.setEmployeeId("E-1");
        vo.setEmployeeName("张三");
        vo.setEmployeeDepartmentTxt("运营分公司");
        vo.setEmployeeClassTxt("AB");
        onEdt(() -> assertFalse(screen.checkParam(vo)));
        // 'E-1' fails on the dash, and 'AB' fails the one-letter rule with a message that differs
        // from the one for 'D'.
        assertEquals("请输入工号为数字与字母组成！\n级别长度仅1位，并且只能为A、或者B、或者C！\n", lastDialog());
    }
}
