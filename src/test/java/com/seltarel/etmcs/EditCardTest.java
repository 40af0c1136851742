/*
 * Drives the edit tab with its buttons against the one running program that ScreenTestBase starts,
 * then checks dialog texts, database rows and the dictionary map. Each test first seeds an issued
 * card, so the reader holds that card and employee_card holds one in-use row with department '2',
 * position '2' and class '1'. An edit is two presses: EditBt loads the record, ConfirmBt saves it.
 * The second test shows that ConfirmBt refuses a returned record and an empty reader and leaves
 * the row untouched both times.
 */
package com.seltarel.etmcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.seltarel.csfrm.vo.SelectOptionVo;
import com.seltarel.etmcs.env.AppConstant;
import com.seltarel.etmcs.ui.panel.EditCardPanel;
import com.seltarel.etmcs.vo.MakeCardVo;
import com.seltarel.rwcommu.connection.RWSerialConnection;

import java.io.File;
import java.util.Arrays;

import javax.swing.JComboBox;

import org.junit.Test;

public class EditCardTest extends ScreenTestBase {

    private final EditCardPanel screen = screen(EditCardPanel.class);

    @Test
    public void changesTheRecordsEntriesAndATypedPositionJoinsItsDictionary() throws Exception {
        seedIssuedCard("E1001", "张三", "1000000000000001");
        JComboBox<?> department = field(screen, "departmentCB");
        JComboBox<?> position = field(screen, "positionCB");

        // resetState zeroes the buzzer field, so the equality check below proves the load set it.
        click(screen, "EditBt");
        assertEquals("维修分公司", ((SelectOptionVo) department.getSelectedItem()).getText());
        assertEquals(AppConstant.RW_BUZZING_TIME_1, RWSerialConnection.MES_PARAM_BEE);

        // Index 0 of the department list is stored as code '1'. The position is set as a typed
        // string, not as a list option, and the save stores it under key '3' in both employee_dict
        // and AppConstant.EMPLOYEE_POSITION.
        onEdt(() -> {
            department.setSelectedIndex(0);
            position.setSelectedItem("调度员");
        });
        click(screen, "ConfirmBt");

        assertEquals("员工卡信息修改成功！", lastDialog());
        // Department 1, the new position 3, class still 1, and updated by admin.
        assertEquals(Arrays.asList("1|3|1|admin"),
                rows("SELECT employee_department, employee_positions, employee_class, update_oper FROM employee_card"));
        assertEquals(Arrays.asList("调度员"), rows("SELECT dict_text FROM employee_dict WHERE dict_type = 'position' AND dict_key = '3'"));
        assertEquals("调度员", AppConstant.EMPLOYEE_POSITION.get("3"));
        assertEquals("调度员", ((SelectOptionVo) position.getSelectedItem()).getText());
        assertEquals(Arrays.asList("0"), rows("SELECT oprt_result FROM operate_log"));
    }

    @Test
    public void refusesAReturnedCardAndAnEditWithTheCardAway() throws Exception {
        seedIssuedCard("E1001", "张三", "1000000000000001");
        sql("UPDATE employee_card SET use_state = '1'");

        click(screen, "EditBt");
        click(screen, "ConfirmBt");

        assertEquals("该卡已经退卡，不能修改！", lastDialog());
        // '2|1' means the department is still '2' and update_oper is still null, so the refusal
        // wrote nothing.
        assertEquals(Arrays.asList("2|1"), rows("SELECT employee_department, update_oper IS NULL FROM employee_card"));

        sql("UPDATE employee_card SET use_state = '0'");
        // With the card file deleted the reader holds no card.
        new File(reader, "card.properties").delete();
        click(screen, "ConfirmBt");
        assertEquals("没有检测到任何票卡，请正确放置卡片！", lastDialog());
        assertEquals(Arrays.asList("2|1"), rows("SELECT employee_department, update_oper IS NULL FROM employee_card"));
        // Cancels the open edit, since later tests reuse the same screen object.
        click(screen, "CanelBt");
    }

    @Test
    public void checkParamRefusesEntriesTooLongForTheRecord() throws Exception {
        MakeCardVo vo = new MakeCardVo();
        // 26 copies of one Chinese character, one past the 25 limit; the 31-letter class text is
        // past 10; the 3-character position passes, so the dialog has exactly two lines.
        vo.setEmployeeDepartmentTxt(new String(new char[26]).replace('\0', '部'));
        vo.setEmployeePositionsTxt("站务员");
        vo.setEmployeeClassTxt("ABCDEFGHIJKLMNOPQRSTUVWXYZABCDE");
        // The failing check shows a dialog, so it runs through onEdt; there the timer can close
        // the dialog and any AssertionError still reaches the test thread.
        onEdt(() -> assertFalse(screen.checkParam(vo)));
        assertEquals("单位长度太长，不能超过25个汉字！\n级别长度太长，不能超过10个汉字！\n", lastDialog());
    }
}
