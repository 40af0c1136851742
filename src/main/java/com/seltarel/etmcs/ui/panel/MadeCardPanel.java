/*
 * Runs a Swing screen for writing employee cards on a card reader/writer and for taking them back,
 * with a query area, a result table and an entry form. A query fills the table from
 * makeCardService, and a single click on a row copies that row into the form and keeps its logical
 * card number in cLogicNoTemp. An issue starts with btWriteCard, which clears and unlocks the
 * form, and finishes with btConfirm: doWrite validates the form, checks the database, the ES
 * socket, the encryption machine, the reader and card presence, writes the card through
 * rwDeviceService, then saves the record to the database or, failing that, to a local file. A
 * return starts from btExport: doReturn checks that the card on the reader carries the selected
 * row's logical number, erases the card and updates the database. Each stage appends an entry to
 * the operation log through the one shared logVo.
 */
package com.seltarel.etmcs.ui.panel;

import com.seltarel.csfrm.env.BaseConstant;
import com.seltarel.csfrm.ui.common.LengthLimitDocument;
import com.seltarel.csfrm.util.DateHelper;
import com.seltarel.csfrm.util.MessageShowUtil;
import com.seltarel.csfrm.util.StringUtil;
import com.seltarel.csfrm.util.UIUtil;
import com.seltarel.csfrm.vo.CallResult;
import com.seltarel.csfrm.vo.SelectOptionVo;
import com.seltarel.etmcs.application.Application;
import com.seltarel.etmcs.env.AppConstant;
import com.seltarel.etmcs.exception.CommuException;
import com.seltarel.etmcs.service.IMakeCardService;
import com.seltarel.etmcs.service.IOperateLogService;
import com.seltarel.etmcs.service.IRwDeviceService;
import com.seltarel.etmcs.service.impl.MakeCardService;
import com.seltarel.etmcs.service.impl.OperateLogService;
import com.seltarel.etmcs.util.CurrentConnectionStatusUtil;
import com.seltarel.etmcs.vo.AnalyzeVo;
import com.seltarel.etmcs.vo.MakeCardParam;
import com.seltarel.etmcs.vo.MakeCardVo;
import com.seltarel.etmcs.vo.OperateLogVo;
import com.seltarel.etmcs.vo.SignCardParam;
import com.seltarel.rwcommu.connection.RWSerialConnection;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Lays its three sub-panels and the button row out with the org.jdesktop GroupLayout. All card
 * work runs on the Swing event thread inside the button handlers, so reader and database calls
 * block the UI until they return.
 */
public class MadeCardPanel extends javax.swing.JPanel {

    /**
     * log4j logger used for the IOException and encoding failures below; the communication failure
     * in btConfirmActionPerformed goes to java.util.logging instead.
     */
    private static Logger logger = Logger.getLogger(MadeCardPanel.class.getName());

    /**
     * Issue and return records: queries, duplicate and conflict checks, database writes and the
     * local-file fallback.
     */
    private IMakeCardService makeCardService;
    /**
     * Reader service taken from the application object, so this panel drives the same reader
     * instance the rest of the program uses.
     */
    private IRwDeviceService rwDeviceService;
    private IOperateLogService operateLogService;
    /**
     * Replaced with a new table on every doQuery; setFormValuesOnclick reads the clicked row from
     * whichever table is current.
     */
    private JTable resultSetTableMain;
    /**
     * One log object reused for every entry from this panel; its operator id is fixed once in the
     * constructor, and content and result are overwritten before each insertOperaterLogs call.
     */
    private OperateLogVo logVo;
    /**
     * Logical card number of the last clicked table row, empty until a row is clicked;
     * setEditEnable does not clear it, and getWriteCardParam copies it into every vo built
     * afterwards.
     */
    private String cLogicNoTemp = "";

    /**
     * Requires BaseConstant.user to be set already, because the log operator id is read from it
     * here.
     */
    public MadeCardPanel() {

        // Must come first: initCon and setEditEnable work on the widgets that initComponents
        // creates.
        initComponents();

        makeCardService = new MakeCardService();
        rwDeviceService = ((Application) AppConstant.application).getRwDeviceService();
        operateLogService = new OperateLogService();
        logVo = new OperateLogVo();
        logVo.setOperId(BaseConstant.user.getUsername());

        // Runs after the services exist; it fills the gender list and puts the form and buttons
        // into their idle state.
        initCon();
    }

    /**
     * Builds every widget, wires each listener to its handler method and lays out the query panel
     * (jPanel2), the result panel (jPanel1), the form panel (jPanel3) and the button row; it
     * contains no card logic.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        jPanel1 = new JPanel();
        mainSPn = new JScrollPane();
        jTextField5 = new JTextField();
        jPanel2 = new JPanel();
        btQuery = new JButton();
        employeeIdQry = new JTextField();
        jTextField4 = new JTextField();
        employeeNameQry = new JTextField();
        jLabel2 = new JLabel();
        jLabel5 = new JLabel();
        jPanel3 = new JPanel();
        jLabel3 = new JLabel();
        employeeIdTxt = new JTextField();
        employeeNameTxt = new JTextField();
        jLabel9 = new JLabel();
        jTextField6 = new JTextField();
        jLabel6 = new JLabel();
        genderCB = new JComboBox<Object>();
        employeeDepartment = new JComboBox<Object>();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        employeePosition = new JComboBox<Object>();
        jLabel1 = new JLabel();
        employeeClass = new JComboBox<Object>();
        btCancel = new JButton();
        btWriteCard = new JButton();
        jLabelMadeInfo01 = new JLabel();
        jLabelMadeInfo02 = new JLabel();
        jLabelMadeInfo03 = new JLabel();
        jLabelMadeInfo04 = new JLabel();
        jLabelMadeInfo05 = new JLabel();
        isBeeCB = new JCheckBox();
        btExport = new JButton();
        btConfirm = new JButton();

        setBackground(new Color(254, 254, 254));
        setPreferredSize(new Dimension(845, 589));

        // jPanel1 holds the result header and mainSPn; the table itself is created and placed into
        // mainSPn later by UIUtil.genResultSetTable.
        jPanel1.setBackground(new Color(254, 254, 254));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setPreferredSize(new Dimension(807, 74));

        jTextField5.setEditable(false);
        jTextField5.setBackground(new Color(185, 227, 241));
        jTextField5.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jTextField5.setForeground(new Color(94, 55, 16));
        jTextField5.setText("   \u7ed3\u679c\u5217\u8868");
        jTextField5.setAlignmentX(0.0F);
        jTextField5.setAlignmentY(0.0F);
        jTextField5.setBorder(null);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The header field stretches from 788 px up to any width, and the scroll pane under it
        // gets at least 191 px of height.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).
            add(jTextField5, GroupLayout.DEFAULT_SIZE, 788, Short.MAX_VALUE).
            add(mainSPn));
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).
            add(jPanel1Layout.createSequentialGroup().add(jTextField5, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).
            add(mainSPn, GroupLayout.DEFAULT_SIZE, 191, Short.MAX_VALUE)));

        jPanel2.setBackground(new Color(237, 247, 249));
        jPanel2.setBorder(BorderFactory.createEtchedBorder());
        jPanel2.setPreferredSize(new Dimension(792, 105));

        btQuery.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        btQuery.setForeground(new Color(0, 39, 80));
        btQuery.setText("\u67e5\u8be2");
        // Each anonymous listener only forwards to a private handler, so behaviour changes belong
        // in the handler methods.
        btQuery.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btQueryActionPerformed(evt);
            }
        });

        // Same document settings as employeeIdTxt, so the query field accepts ids of the same
        // shape and length as the entry form.
        employeeIdQry.setDocument(new LengthLimitDocument(8, true, true));
        employeeIdQry.setFont(new Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        employeeIdQry.setForeground(new Color(0, 39, 80));
        employeeIdQry.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        employeeIdQry.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                employeeIdQryActionPerformed(evt);
            }
        });

        jTextField4.setEditable(false);
        jTextField4.setBackground(new Color(185, 227, 241));
        jTextField4.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jTextField4.setForeground(new Color(94, 55, 16));
        jTextField4.setText("   \u67e5\u8be2\u6761\u4ef6");
        jTextField4.setAlignmentX(0.0F);
        jTextField4.setAlignmentY(0.0F);
        jTextField4.setBorder(null);

        // A 15-character cap that matches checkParam's name rule of at most 45 UTF-8 bytes, which
        // is 15 Chinese characters at 3 bytes each.
        employeeNameQry.setDocument(new LengthLimitDocument(15));
        employeeNameQry.setFont(new Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        employeeNameQry.setForeground(new Color(0, 39, 80));
        employeeNameQry.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                employeeNameQryActionPerformed(evt);
            }
        });

        jLabel2.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel2.setForeground(new Color(0, 39, 80));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("\u5de5\u53f7\uff1a");

        jLabel5.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel5.setForeground(new Color(0, 39, 80));
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("\u59d3\u540d\uff1a");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Fixed gaps (60, 37, 18 px) place label, id field, label, name field and the query button
        // on one row under the 788 px header.
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).
            add(jPanel2Layout.createSequentialGroup().
            add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).
            add(jTextField4, GroupLayout.PREFERRED_SIZE, 788, GroupLayout.PREFERRED_SIZE).
            add(jPanel2Layout.createSequentialGroup().
            add(60, 60, 60).
            add(jLabel2, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.UNRELATED).
            add(employeeIdQry, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE).
            add(37, 37, 37).
            add(jLabel5, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).
            add(employeeNameQry, GroupLayout.PREFERRED_SIZE, 249, GroupLayout.PREFERRED_SIZE).
            add(18, 18, 18).
            add(btQuery, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).
            add(2, jPanel2Layout.createSequentialGroup().
            add(jTextField4, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).
            add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).
            add(jPanel2Layout.createSequentialGroup().add(10, 10, 10).add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel2, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).add(
            employeeIdQry, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).add(jLabel5, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).add(btQuery))).
            add(jPanel2Layout.createSequentialGroup().addPreferredGap(LayoutStyle.UNRELATED).add(
            employeeNameQry, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))).addContainerGap(46, Short.MAX_VALUE)));

        jPanel3.setBackground(new Color(237, 247, 249));
        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setForeground(new Color(70, 95, 125));

        jLabel3.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel3.setForeground(new Color(0, 39, 80));
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("\u59d3\u540d\uff1a");

        // Disabled until btWriteCard calls setEditEnable(true); a row click fills it and disables
        // it again.
        employeeIdTxt.setDocument(new LengthLimitDocument(8, true, true));
        employeeIdTxt.setFont(new Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        employeeIdTxt.setForeground(new Color(0, 39, 80));
        employeeIdTxt.setHorizontalAlignment(SwingConstants.LEFT);
        employeeIdTxt.setEnabled(false);
        employeeIdTxt.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                employeeIdTxtActionPerformed(evt);
            }
        });

        employeeNameTxt.setDocument(new LengthLimitDocument(15));
        employeeNameTxt.setFont(new Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        employeeNameTxt.setForeground(new Color(0, 39, 80));
        employeeNameTxt.setHorizontalAlignment(SwingConstants.LEFT);
        employeeNameTxt.setEnabled(false);

        jLabel9.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel9.setForeground(new Color(0, 39, 80));
        jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setText("\u5de5\u53f7\uff1a");

        jTextField6.setEditable(false);
        jTextField6.setBackground(new Color(185, 227, 241));
        // A non-editable section header that also carries a length-limited document; its text is
        // set after the document, so it passes through that limit.
        jTextField6.setDocument(new LengthLimitDocument(15));
        jTextField6.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jTextField6.setForeground(new Color(94, 55, 16));
        jTextField6.setText("   \u8868\u5355\u4fe1\u606f");
        jTextField6.setAlignmentX(0.0F);
        jTextField6.setAlignmentY(0.0F);

        jLabel6.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel6.setForeground(new Color(0, 39, 80));
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("\u6027\u522b\uff1a");

        genderCB.setFont(new Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        genderCB.setForeground(new Color(0, 39, 80));
        genderCB.setEnabled(false);
        // genderCB receives its two SelectOptionVo items only in initCon; until then it is empty.
        genderCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                genderCBActionPerformed(evt);
            }
        });

        employeeDepartment.setBackground(new Color(240, 240, 240));
        // Editable so an operator can type a department absent from the list; addItemDepartment
        // switches editing off once the list reaches AppConstant.DEPART_POSITION_CLASS_COUNT
        // entries, and setVoDepartment reads the typed text.
        employeeDepartment.setEditable(true);
        employeeDepartment.setFont(new Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        employeeDepartment.setForeground(new Color(0, 39, 80));
        employeeDepartment.setAutoscrolls(true);
        employeeDepartment.setEnabled(false);
        employeeDepartment.setRequestFocusEnabled(true);
        employeeDepartment.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                employeeDepartmentActionPerformed(evt);
            }
        });

        jLabel7.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel7.setForeground(new Color(0, 39, 80));
        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setText("\u5355\u4f4d\uff1a");

        jLabel8.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel8.setForeground(new Color(0, 39, 80));
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("  \u804c\u52a1\uff1a");

        // Same editable-with-limit arrangement as employeeDepartment, controlled by
        // addItemPosition.
        employeePosition.setEditable(true);
        employeePosition.setFont(new Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        employeePosition.setForeground(new Color(0, 39, 80));
        employeePosition.setAutoscrolls(true);
        employeePosition.setEnabled(false);
        employeePosition.setRequestFocusEnabled(true);

        jLabel1.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel1.setForeground(new Color(0, 39, 80));
        jLabel1.setText("\u5458\u5de5\u7ea7\u522b\uff1a");

        employeeClass.setBackground(new Color(240, 240, 240));
        // Same arrangement again for the class list; checkParam later accepts only a single A, B
        // or C here.
        employeeClass.setEditable(true);
        employeeClass.setFont(new Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        employeeClass.setForeground(new Color(0, 39, 80));
        employeeClass.setAutoscrolls(true);
        employeeClass.setEnabled(false);
        employeeClass.setRequestFocusEnabled(true);
        employeeClass.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                employeeClassActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Two rows of label/field pairs, with id, gender, name and department on the left and the
        // class and position combos fixed at 120 px on the right, under the 788 px header field.
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).
            add(jPanel3Layout.createSequentialGroup().
            add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).
            add(jPanel3Layout.createSequentialGroup().
            add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING, false).
            add(jPanel3Layout.createSequentialGroup().
            add(9, 9, 9).
            add(jLabel6, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).
            add(genderCB, 0, -1, Short.MAX_VALUE)).
            add(jPanel3Layout.createSequentialGroup().
            addContainerGap().
            add(jLabel9, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).
            add(employeeIdTxt, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE))).addPreferredGap(LayoutStyle.UNRELATED).
            add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING, false).
            add(jPanel3Layout.createSequentialGroup().
            add(jLabel7, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).
            add(employeeDepartment, 0, -1, Short.MAX_VALUE)).
            add(jPanel3Layout.createSequentialGroup().
            add(jLabel3, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).
            add(employeeNameTxt, GroupLayout.PREFERRED_SIZE, 272, GroupLayout.PREFERRED_SIZE))).
            add(12, 12, 12).
            add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING).add(jLabel1).add(jLabel8, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).
            add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(employeeClass, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE).add(employeePosition, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))).add(jTextField6, GroupLayout.PREFERRED_SIZE, 788, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).
            add(2, jPanel3Layout.createSequentialGroup().
            add(jTextField6, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).
            addPreferredGap(LayoutStyle.RELATED, 18, Short.MAX_VALUE).
            add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel3, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).add(employeeNameTxt, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).add(jLabel9, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).add(employeeIdTxt, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).add(jLabel1).add(employeeClass, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).
            add(18, 18, 18).
            add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(2, jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(employeeDepartment, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).add(jLabel8, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).add(employeePosition, GroupLayout.DEFAULT_SIZE, 25, GroupLayout.PREFERRED_SIZE)).add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel6, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).add(genderCB, GroupLayout.DEFAULT_SIZE, 25, GroupLayout.PREFERRED_SIZE).add(jLabel7, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))).
            add(13, 13, 13)));

        btCancel.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        btCancel.setForeground(new Color(0, 39, 80));
        btCancel.setText("\u53d6\u6d88");
        // Starts disabled; only btWriteCard enables cancel, and cancel, confirm and a successful
        // return disable it again.
        btCancel.setEnabled(false);
        btCancel.setName(""); // NOI18N
        btCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btCancelActionPerformed(evt);
            }
        });

        btWriteCard.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        btWriteCard.setForeground(new Color(0, 39, 80));
        // Stays enabled while idle; pressing it disables itself so an issue in progress can only
        // be confirmed or cancelled.
        btWriteCard.setText("\u53d1\u5361");
        btWriteCard.setName("btWriteCard"); // NOI18N
        btWriteCard.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btWriteCardActionPerformed(evt);
            }
        });

        jLabelMadeInfo01.setFont(new Font("\u5b8b\u4f53", 1, 14)); // NOI18N
        jLabelMadeInfo01.setForeground(new Color(70, 95, 125));
        jLabelMadeInfo01.setHorizontalAlignment(SwingConstants.RIGHT);

        jLabelMadeInfo02.setFont(new Font("\u5b8b\u4f53", 1, 14)); // NOI18N
        jLabelMadeInfo02.setForeground(new Color(255, 93, 2));
        jLabelMadeInfo02.setHorizontalAlignment(SwingConstants.CENTER);

        jLabelMadeInfo03.setFont(new Font("\u5b8b\u4f53", 1, 14)); // NOI18N
        jLabelMadeInfo03.setForeground(new Color(70, 95, 125));

        jLabelMadeInfo04.setFont(new Font("\u5b8b\u4f53", 1, 14)); // NOI18N
        jLabelMadeInfo04.setForeground(new Color(255, 93, 2));
        jLabelMadeInfo04.setHorizontalAlignment(SwingConstants.CENTER);

        jLabelMadeInfo05.setFont(new Font("\u5b8b\u4f53", 1, 14)); // NOI18N
        jLabelMadeInfo05.setForeground(new Color(70, 95, 125));
        jLabelMadeInfo05.setHorizontalAlignment(SwingConstants.LEFT);

        isBeeCB.setBackground(new Color(254, 254, 254));
        isBeeCB.setFont(new Font("\u5b8b\u4f53", 1, 14)); // NOI18N
        isBeeCB.setForeground(new Color(0, 39, 80));
        // Checked by default; its state picks the reader buzz time in doWrite and doReturn and the
        // "1"/"0" flag in getWriteCardParam.
        isBeeCB.setSelected(true);
        isBeeCB.setText("\u662f\u5426\u8702\u9e23");
        isBeeCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                isBeeCBActionPerformed(evt);
            }
        });

        btExport.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        btExport.setForeground(new Color(0, 39, 80));
        btExport.setText("\u9000\u5361");
        // Triggers the card return in doReturn; it is enabled only after a query or a row click.
        btExport.setEnabled(false);
        btExport.setName("btMadeCard"); // NOI18N
        btExport.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btExportActionPerformed(evt);
            }
        });

        btConfirm.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        btConfirm.setForeground(new Color(0, 39, 80));
        btConfirm.setText("\u786e\u5b9a");
        btConfirm.setEnabled(false);
        btConfirm.setName("btMadeCard"); // NOI18N
        btConfirm.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btConfirmActionPerformed(evt);
            }
        });

        // Vertical order is query panel (112 px), result panel (226 px), form panel, then the
        // button row and the info labels; horizontally everything starts 10 px from the left edge.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).
            add(layout.createSequentialGroup().
            add(10, 10, 10).
            add(layout.createParallelGroup(GroupLayout.LEADING).add(jPanel3, GroupLayout.PREFERRED_SIZE, 792, GroupLayout.PREFERRED_SIZE).add(jPanel1, GroupLayout.PREFERRED_SIZE, 792, GroupLayout.PREFERRED_SIZE).add(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).add(
            layout.createSequentialGroup().
            add(147, 147, 147).
            add(jLabelMadeInfo01, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE).add(0, 0, 0).
            add(jLabelMadeInfo02, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE).
            add(409, 409, 409).
            add(jLabelMadeInfo03, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).
            add(jLabelMadeInfo04, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).
            add(jLabelMadeInfo05, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)).add(2, layout.createSequentialGroup().
            add(btWriteCard, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).
            add(33, 33, 33).
            add(btConfirm, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).
            add(18, 18, 18).
            add(btCancel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).
            add(96, 96, 96).
            add(btExport, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).
            add(18, 18, 18).
            add(isBeeCB).
            add(209, 209, 209))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).
            add(layout.createSequentialGroup().
            addContainerGap().
            add(jPanel2, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).
            add(jPanel1, GroupLayout.PREFERRED_SIZE, 226, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).
            add(jPanel3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).
            add(18, 18, 18).
            add(layout.createParallelGroup(GroupLayout.TRAILING).add(layout.createParallelGroup(GroupLayout.BASELINE).add(btWriteCard, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE).add(btCancel, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE).add(btConfirm, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)).add(layout.createParallelGroup(GroupLayout.BASELINE).add(btExport, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE).add(isBeeCB))).addPreferredGap(LayoutStyle.RELATED).
            add(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabelMadeInfo04, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).add(jLabelMadeInfo05, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabelMadeInfo02, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).add(jLabelMadeInfo01, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).add(jLabelMadeInfo03, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }

    /**
     * Clears the status line first so that only doQuery's record count is shown, then lets the
     * operator start a return.
     */
    private void btQueryActionPerformed(ActionEvent evt) {
        MessageShowUtil.infoOpMsg("");
        doQuery();
        setButtonEnable(btExport, true);
    }

    /**
     * setEditEnable(true) reloads the three lists and blanks the form before unlocking it, so no
     * values from a clicked row are carried into a new issue.
     */
    private void btWriteCardActionPerformed(ActionEvent evt) {
        MessageShowUtil.infoOpMsg("");
        setEditEnable(true);

        setButtonEnable(btWriteCard, false);
        setButtonEnable(btConfirm, true);
        setButtonEnable(btCancel, true);

    }

    /**
     * Blanks and locks the form and returns the buttons to the idle state; nothing is written to
     * the card or the database.
     */
    private void btCancelActionPerformed(ActionEvent evt) {
        setEditEnable(false);

        setButtonEnable(btWriteCard, true);
        setButtonEnable(btConfirm, false);
        setButtonEnable(btCancel, false);
    }

    /**
     * The UI resets and the table refreshes only when doReturn reports success; on any failure the
     * form keeps its values so the operator can fix the cause and try again.
     */
    private void btExportActionPerformed(ActionEvent evt) {
        MessageShowUtil.infoOpMsg("");
        //退卡
        if (doReturn()) {
            setEditEnable(false);
            setButtonEnable(btWriteCard, true);
            setButtonEnable(btConfirm, false);
            setButtonEnable(btCancel, false);
            setButtonEnable(btExport, false);
            doQuery();
        }
    }

    /**
     * A CommuException from doWrite is logged and shown as a socket connection error; flag then
     * stays false, so the form stays editable for another try.
     */
    private void btConfirmActionPerformed(ActionEvent evt) {
        MessageShowUtil.infoOpMsg("");
        //发卡
        boolean flag = false;
        try {
            flag = doWrite(rwDeviceService);
        } catch (CommuException ex) {
            java.util.logging.Logger.getLogger(MadeCardPanel.class.getName()).log(Level.SEVERE, null, ex);
            MessageShowUtil.errorOpMsg("Es通讯SOCKET端口连接异常，请联系管理员！");
            MessageShowUtil.alertErrorMsg("Es通讯SOCKET端口连接异常，请联系管理员！");
        }
        // Reached when the card was written and the record was saved to the database or to a local
        // file.
        if (flag) {
            setEditEnable(false);
            setButtonEnable(btWriteCard, true);
            setButtonEnable(btConfirm, false);
            setButtonEnable(btCancel, false);
            doQuery();
            // Clears the record count that doQuery has just put on the status line, leaving the
            // success dialog as the only feedback.
            MessageShowUtil.infoOpMsg("");
        }
    }

    /**
     * Empty handlers; initComponents wires them, so these events currently change nothing.
     */
    private void employeeIdTxtActionPerformed(ActionEvent evt) {
    }

    private void employeeDepartmentActionPerformed(ActionEvent evt) {
    }

    private void employeeIdQryActionPerformed(ActionEvent evt) {
    }

    private void employeeNameQryActionPerformed(ActionEvent evt) {
    }

    private void isBeeCBActionPerformed(ActionEvent evt) {
    }

    private void genderCBActionPerformed(ActionEvent evt) {
    }

    private void employeeClassActionPerformed(ActionEvent evt) {
    }

    /**
     * Reloads the department, position and class lists from AppConstant on every call, in both
     * directions, so lists changed elsewhere show up the next time the form is opened or reset.
     */
    private void setEditEnable(boolean enable) {

        addItemDepartment();
        addItemPosition();
        addItemClass();

        employeeIdTxt.setEnabled(enable);
        employeeNameTxt.setEnabled(enable);
        genderCB.setEnabled(enable);
        employeeDepartment.setEnabled(enable);
        employeePosition.setEnabled(enable);
        employeeClass.setEnabled(enable);

        // Blanks the form whether it is being locked or unlocked, so a cancelled or finished issue
        // leaves no stale values behind.
        employeeIdTxt.setText("");
        employeeNameTxt.setText("");
        // Unguarded because initCon fills genderCB with two items before it first calls this
        // method; moving that call after setEditEnable would make this line throw.
        genderCB.setSelectedIndex(0);
        // JComboBox.setSelectedIndex(0) throws IllegalArgumentException on an empty list, so index
        // 0 is chosen only when the source map has entries.
        if (AppConstant.EMPLOYEE_DEPARTMENT.size() > 0) {
            employeeDepartment.setSelectedIndex(0);
        }
        if (AppConstant.EMPLOYEE_POSITION.size() > 0) {
            employeePosition.setSelectedIndex(0);
        }
        if (AppConstant.EMPLOYEE_CLASS.size() > 0) {
            employeeClass.setSelectedIndex(0);
        }
    }

    /**
     * Trimmed query fields go to the service as they are, so blank fields reach it as empty
     * strings; the type is always "0" for this screen.
     */
    private MakeCardParam getCallParam() {
        MakeCardParam makeCardParam = new MakeCardParam();
        makeCardParam.setEmployeeId(employeeIdQry.getText().trim());
        makeCardParam.setEmployeeName(employeeNameQry.getText().trim());
        makeCardParam.setType("0");
        return makeCardParam;
    }

    private void doQuery() {

        MakeCardParam callParam = getCallParam();
        // The service returns one Object[] per row, in the column order that genMainResultSetTable
        // declares.
        List<Object[]> cards = makeCardService.getMakeCards(callParam);
        genMainResultSetTable(cards);
        // Reports the row count, for example 3 rows gives a count of 3 in the message; an empty
        // result still replaces the table and reports 0.
        MessageShowUtil.infoOpMsg("成功查询" + cards.size() + "条记录！");

    }

    private void genMainResultSetTable(List<Object[]> result) {
        // Column positions are a contract with setFormValuesOnclick, which reads index 0 for id, 1
        // for name, 2 for gender, 3 for logical card number and 7, 8 and 9 for department,
        // position and class.
        String[] columnNames = new String[]{"工号", "姓名", "性别", "逻辑卡号", "受理人", "受理时间", "类型", "单位", "职务", "级别"};
        // Pixel widths pair one-to-one with the ten column names, so both arrays must keep the
        // same length and order.
        int[] columnSize = new int[]{80, 200, 40, 160, 80, 140, 50, 160, 160, 60};
        resultSetTableMain = UIUtil.genResultSetTable(mainSPn, result, columnNames, columnSize);
        resultSetTableMain.updateUI();
        // Each query builds a new table and attaches a fresh listener to it, so listeners do not
        // pile up on one table.
        resultSetTableMain.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                // A double click raises mouseClicked first with count 1, so it still fills the
                // form exactly once.
                if (e.getClickCount() == 1) {
                    setFormValuesOnclick();
                }
            }
        });
    }

    /**
     * Copies the clicked row into the form fields and combos, keeps its logical card number for
     * doReturn, locks the fields and enables btWriteCard and btExport.
     */
    private void setFormValuesOnclick() {
        int row = resultSetTableMain.getSelectedRow();
        employeeIdTxt.setText(resultSetTableMain.getValueAt(row, 0).toString());
        employeeNameTxt.setText(resultSetTableMain.getValueAt(row, 1).toString());
        // Gender is matched by display text, so column 2 must hold the same texts that initCon
        // gives the gender items.
        String genderStr = resultSetTableMain.getValueAt(row, 2).toString();
        //单位、职务、和级别
        String departmentStr = resultSetTableMain.getValueAt(row, 7).toString();
        String positionStr = resultSetTableMain.getValueAt(row, 8).toString();
        String classStr = resultSetTableMain.getValueAt(row, 9).toString();

        setSelectedItemByName(genderStr, genderCB);
        setSelectedItemByName(positionStr, employeePosition);
        setSelectedItemByName(departmentStr, employeeDepartment);
        setSelectedItemByName(classStr, employeeClass);

        // This is the number doReturn later compares with the card on the reader.
        cLogicNoTemp = resultSetTableMain.getValueAt(row, 3).toString();

        employeeIdTxt.setEnabled(false);
        employeeNameTxt.setEnabled(false);
        genderCB.setEnabled(false);
        employeeDepartment.setEnabled(false);
        employeePosition.setEnabled(false);
        setButtonEnable(btExport, true);
        setButtonEnable(btWriteCard, true);
        setButtonEnable(btConfirm, false);
        setButtonEnable(btCancel, false);

    }

//根据item obj的名称设置选中项
    private void setSelectedItemByName(String itemText, JComboBox comboBox) {
        // Linear scan by display text with exact equals; without a match the selection stays as it
        // was, and with duplicate texts the last match wins because the loop does not stop. Every
        // item must be a SelectOptionVo or the cast throws.
        for (int i = 0; i < comboBox.getItemCount(); i++) {
            SelectOptionVo selectOptionVo = (SelectOptionVo) comboBox.getItemAt(i);
            if (selectOptionVo.getText().equals(itemText)) {
                comboBox.setSelectedItem(comboBox.getItemAt(i));
            }
        }
    }

    //查询工号对应的人员信息，姓名一致或未查到时返回“rightCheck”，否则返回已登记的姓名
    private String isWrongEmployeeInfo(MakeCardVo vo) {
        String reString = "rightCheck";
        // The name comparison is an exact, case-sensitive equals against the trimmed form name, so
        // an id registered as "X" with a form name "Y" returns "X", while an unregistered id
        // returns the marker.
        MakeCardVo reVo = makeCardService.getEmployeeInfoService(vo);
        if (reVo != null) {
            if (!vo.getEmployeeName().equals(reVo.getEmployeeName())) {
                reString = reVo.getEmployeeName();
            }
        }
        return reString;
    }

    //查询该工号是否已经有发卡记录，无记录或用户确认继续发行时返回true
    private boolean isExistsMakeCard(MakeCardVo vo) {
        boolean result = false;

        // The service count must be exactly 0 for the card to go ahead without a prompt; any other
        // count asks the operator, and only YES lets the issue continue.
        result = (makeCardService.isExistsMakeCard(vo) == 0);
        if (!result) {
            if (JOptionPane.YES_OPTION == MessageShowUtil.confirmInfoMsgYesOrNo("该员工号已经发行，是否继续发行？")) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 写卡函数，
     */
    private boolean doWrite(IRwDeviceService rwDeviceService) throws CommuException {
        MakeCardVo vo = getWriteCardParam();
        vo.setMakeOper(BaseConstant.user.getUsername());
        vo.setMakeTime(DateHelper.curDateToStr19yyyy_MM_dd_HH_mm_ss());
        // checkParam shows its own dialog listing every problem, so a false result here returns
        // false with no further message.
        if (checkParam(vo)) {
            // Database reachability is checked before the hardware, so the record can be stored
            // once the card has been written.
            if (CurrentConnectionStatusUtil.isDatabaseConnected()) {
                boolean connectFlag = false;
                //Es通信端口连接状态获取
                connectFlag = CurrentConnectionStatusUtil.isEsCommuConnected();
                if (!connectFlag) {
                    MessageShowUtil.errorOpMsg("Es通讯SOCKET端口连接异常，请联系管理员！");
                    MessageShowUtil.alertErrorMsg("Es通讯SOCKET端口连接异常，请联系管理员！");
                    return false;
                }

                //加密机  
                connectFlag = CurrentConnectionStatusUtil.isKmsConnected();
                if (!connectFlag) {
                    //状态棒连接异常
                    MessageShowUtil.errorOpMsg("加密机连接异常，请联系管理员！");
                    MessageShowUtil.alertErrorMsg("加密机连接异常，请联系管理员！");
                    return false;
                }
                connectFlag = CurrentConnectionStatusUtil.isRwConnected(rwDeviceService);
                if (!connectFlag) {
                    //状态棒连接异常
                    MessageShowUtil.errorOpMsg("读写器连接异常，请联系管理员！");
                    MessageShowUtil.alertErrorMsg("读写器连接异常，请联系管理员！");
                    return false;
                }

                //发卡时判断是否读写器上放有卡片
                connectFlag = CurrentConnectionStatusUtil.isCardOnRW(rwDeviceService);
                if (!connectFlag) {
                    //状态棒连接异常
                    MessageShowUtil.errorOpMsg("没有检测到任何票卡，请正确放置卡片！");
                    MessageShowUtil.alertErrorMsg("没有检测到任何票卡，请正确放置卡片！");

                    return false;
                }

                // MES_PARAM_BEE is a static field on RWSerialConnection, so the value set here
                // also holds for any later reader call anywhere until someone changes it.
                if (isBeeCB.isSelected()) {
                    RWSerialConnection.MES_PARAM_BEE = AppConstant.RW_BUZZING_TIME_1;
                } else {
                    RWSerialConnection.MES_PARAM_BEE = 0;
                }

                //工号已被其他姓名占用时禁止发卡
                String conflictResult = isWrongEmployeeInfo(vo);
                // A card is refused when the id already belongs to a different name; the message
                // names the registered holder.
                if (!"rightCheck".equals(conflictResult)) {
                    MessageShowUtil.errorOpMsg("员工号[" + vo.getEmployeeId() + "]已经被占用，对应员工名为["+conflictResult+"]，禁止发卡！");
                    MessageShowUtil.alertErrorMsg("员工号[" + vo.getEmployeeId() + "]已经被占用，对应员工名为["+conflictResult+"]，禁止发卡！");
                    return false;
                }

                boolean isExistContinue = false;
                //查询该工号是否已经有发卡记录
                isExistContinue = isExistsMakeCard(vo);
                // Written before the card is touched, so the log shows the check passed even if
                // the reader write then fails.
                if (isExistContinue) {
                    logVo.setOprtContent("发卡检验操作，检验数据库未有工号" + vo.getEmployeeId() + "发卡信息");
                    logVo.setOprtResult("0");
                    operateLogService.insertOperaterLogs(logVo);
                    // The record starts with use state "0"; doReturn writes "1" before erasing a
                    // card.
                    vo.setUseState("0");
                    // On success issuePhyCard overwrites logicId and phyId with the values read
                    // back from the card, so the stored record takes its numbers from the card
                    // rather than from cLogicNoTemp.
                    if (issuePhyCard(vo)) {
                        logVo.setOprtContent("读写器发卡操作，工号" + vo.getEmployeeId() + "发卡成功");
                        logVo.setOprtResult("0");
                        operateLogService.insertOperaterLogs(logVo);

                        if (makeCardService.writeMakeCard(vo)) {
                            MessageShowUtil.alertInfoMsg("员工发卡成功！");
                            logVo.setOprtContent("插入数据库发卡操作，工号" + vo.getEmployeeId() + "插入数据库成功");
                            logVo.setOprtResult("0");
                            operateLogService.insertOperaterLogs(logVo);
                        } else {
                            // The card is already written at this point, so a failed database
                            // insert falls back to a local file; success is reported only if that
                            // file exists afterwards.
                            boolean saved = false;
                            try {
                                File file = makeCardService.writeLocalFile(vo);
                                if (file.exists()) {
                                    saved = true;
                                    MessageShowUtil.alertInfoMsg("员工发卡成功！数据写入本地文件！");
                                } else {
                                    MessageShowUtil.errorOpMsg("员工发卡失败！请重新发卡！");
                                    MessageShowUtil.alertErrorMsg("员工发卡失败！请重新发卡！");
                                }
                            } catch (IOException ex) {
                                logger.error(ex);
                                MessageShowUtil.errorOpMsg("员工发卡失败！请重新发卡！");
                                MessageShowUtil.alertErrorMsg("员工发卡失败！请重新发卡！");
                            }
                            // The database failure is logged with result "1" even when the local
                            // file was saved.
                            logVo.setOprtContent("插入数据库发卡操作，工号" + vo.getEmployeeId() + "插入数据库失败");
                            logVo.setOprtResult("1");
                            operateLogService.insertOperaterLogs(logVo);
                            // Returning saved lets btConfirm reset the form only when the data was
                            // kept in the local file.
                            return saved;
                        }
                        return true;
                    } else {
                        // The reader error text was already shown inside issuePhyCard; execution
                        // falls through to the final false.
                        logVo.setOprtContent("读写器发卡操作，工号" + vo.getEmployeeId() + "发卡失败");
                        logVo.setOprtResult("1");
                        operateLogService.insertOperaterLogs(logVo);
                    }
                } else {
                    // Reached when the id already has a card and the operator chose not to issue
                    // another.
                    MessageShowUtil.infoOpMsg("员工号已经发卡，取消发卡！");
                    logVo.setOprtContent("发卡检验操作，检验数据库已经存在工号" + vo.getEmployeeId() + "发卡信息，取消发卡。");
                    logVo.setOprtResult("1");
                    operateLogService.insertOperaterLogs(logVo);
                }
            } else {
                MessageShowUtil.errorOpMsg("数据库网络异常，请联系管理员！");
                MessageShowUtil.alertErrorMsg("数据库网络异常，请联系管理员！");
            }
        }
        // Common exit for a failed check, a declined duplicate, a database outage or a failed card
        // write.
        return false;
    }

    /**
     * Returns a card for the employee in the form, which a row click fills: it checks the database
     * and reader, refuses a card already returned and refuses a card whose logical number differs
     * from the clicked row's, then asks for confirmation, erases the card and updates the database
     * or a local file.
     */
    private boolean doReturn() {
        MakeCardVo vo = getWriteCardParam();
        vo.setReturnOper(BaseConstant.user.getUsername());
        vo.setReturnTime(DateHelper.curDateToStr19yyyy_MM_dd_HH_mm_ss());
        // Set to "0" for the isCardReturned and record lookups, then changed to "1" just before
        // the card is erased.
        vo.setUseState("0");
        // Comes from cLogicNoTemp, so it is empty unless a table row has been clicked since the
        // panel was built.
        String logicId = vo.getLogicId();
        //退卡时使用，方便读取读写器上的逻辑卡号和查询结果作比对

        if (AppConstant.dbcpHelper.checkDBConnect()) {

            boolean connectFlag = false;

            connectFlag = CurrentConnectionStatusUtil.isRwConnected(rwDeviceService);
            if (!connectFlag) {
                //状态棒连接异常
                MessageShowUtil.errorOpMsg("读写器连接异常，请联系管理员！");
                MessageShowUtil.alertErrorMsg("读写器连接异常，请联系管理员！");
                return false;
            }

            //退卡时判断是否读写器上放有卡片
            connectFlag = CurrentConnectionStatusUtil.isCardOnRW(rwDeviceService);
            if (!connectFlag) {
                //状态棒连接异常
                MessageShowUtil.errorOpMsg("没有检测到任何票卡，请正确放置卡片！");
                MessageShowUtil.alertErrorMsg("没有检测到任何票卡，请正确放置卡片！");

                return false;
            }

            //判断该卡是否已经退卡
            boolean isCardReturned = makeCardService.isCardReturned(vo);
            // Checked before the reader is read, so a repeat return is refused without touching
            // the card.
            if (isCardReturned) {
                MessageShowUtil.errorOpMsg("该卡已经退卡，无需重复退卡！");
                MessageShowUtil.alertErrorMsg("该卡已经退卡，无需重复退卡！");
                return false;
            }

            //判断读写器上放置的员工卡逻辑卡号与待退卡的逻辑卡号是否一致
            CallResult callResult = rwDeviceService.analyze();
            if (!callResult.isSuccess()) {
                MessageShowUtil.errorOpMsg(callResult.getMsg());
                MessageShowUtil.alertErrorMsg(callResult.getMsg());
                return false;
            }
            AnalyzeVo analyzeVo = (AnalyzeVo) callResult.getObj();
            String logicNo = analyzeVo.getcLogicalID();
            // Example: with logical number 1001 selected in the table and 1002 read from the card,
            // the return is refused and the message shows 1002.
            if (!logicId.equals(logicNo)) {
                MessageShowUtil.errorOpMsg("读写器上放置的员工卡逻辑卡号为：" + logicNo + "，与待退卡不一致，请放置正确的员工卡再退卡！");
                MessageShowUtil.alertErrorMsg("读写器上放置的员工卡逻辑卡号为：" + logicNo + "，与待退卡不一致，请放置正确的员工卡再退卡！");
                return false;
            }


            // The code treats a looked-up record whose employee id is null as meaning no card was
            // ever issued.
            if (makeCardService.getMakeCardsByEmployeeId(vo).getEmployeeId() != null) {

                logVo.setOprtContent("退卡检验操作，检验数据库存在工号" + vo.getEmployeeId() + "发卡信息");
                logVo.setOprtResult("0");
                operateLogService.insertOperaterLogs(logVo);

                vo.setUseState("1");
                if (isBeeCB.isSelected()) {
                    RWSerialConnection.MES_PARAM_BEE = AppConstant.RW_BUZZING_TIME_1;
                } else {
                    RWSerialConnection.MES_PARAM_BEE = 0;
                }
                String cMessage = "是否对" + "员工号" + vo.getEmployeeId() + " 逻辑卡号:" + vo.getLogicId() + " 进行退卡？";
                // Uses a null parent and title with OK and Cancel; Cancel or closing the dialog
                // falls through to the final false and writes no log entry.
                if (JOptionPane.showConfirmDialog(null, cMessage, null, JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {

                    // On success destroyPhyCard overwrites logicId and phyId with the values the
                    // reader reports, and writeReturnCard stores those.
                    if (destroyPhyCard(vo)) {
                        logVo.setOprtContent("读写器退卡操作，工号" + vo.getEmployeeId() + "退卡成功");
                        logVo.setOprtResult("0");
                        operateLogService.insertOperaterLogs(logVo);

                        if (makeCardService.writeReturnCard(vo)) {
                            MessageShowUtil.alertInfoMsg("员工退卡成功！");
                            logVo.setOprtContent("更新数据库退卡操作，工号" + vo.getEmployeeId() + "更新数据库成功");
                            logVo.setOprtResult("0");
                            operateLogService.insertOperaterLogs(logVo);
                            return true;
                        } else {
                            // Same local-file fallback as for an issue: the return counts as done
                            // only if the file exists afterwards.
                            boolean saved = false;
                            try {
                                File file = makeCardService.writeLocalFile(vo);
                                if (file.exists()) {
                                    saved = true;
                                    MessageShowUtil.alertInfoMsg("员工退卡成功！数据写入本地文件！");
                                } else {
                                    MessageShowUtil.errorOpMsg("员工退卡失败！请重新退卡！");
                                    MessageShowUtil.alertErrorMsg("员工退卡失败！请重新退卡！");
                                }
                            } catch (IOException ex) {
                                logger.error(ex);
                                MessageShowUtil.errorOpMsg("员工退卡失败！请重新退卡！");
                                MessageShowUtil.alertErrorMsg("员工退卡失败！请重新退卡！");
                            }
                            logVo.setOprtContent("更新数据库退卡操作，工号" + vo.getEmployeeId() + "更新数据库失败");
                            logVo.setOprtResult("1");
                            operateLogService.insertOperaterLogs(logVo);
                            return saved;
                        }
                    } else {
                        // The reader's error text was already shown inside destroyPhyCard.
                        logVo.setOprtContent("读写器退卡操作，工号" + vo.getEmployeeId() + "退卡失败");
                        logVo.setOprtResult("1");
                        operateLogService.insertOperaterLogs(logVo);
                    }
                }
            } else {
                MessageShowUtil.errorOpMsg("员工未发卡，不允许退卡！");
                MessageShowUtil.alertErrorMsg("员工未发卡，不允许退卡！");
                logVo.setOprtContent("退卡检验操作，检验数据库不存在工号" + vo.getEmployeeId() + "发卡信息");
                logVo.setOprtResult("1");
                operateLogService.insertOperaterLogs(logVo);
            }

        } else {
            MessageShowUtil.errorOpMsg("网络异常，请联系管理员！");
            MessageShowUtil.alertErrorMsg("网络异常，请联系管理员！");
        }


        return false;
    }

    /**
     * Builds the record from the entry form rather than from the query fields; the department,
     * position and class helpers decide whether typed text or a list entry is used.
     */
    private MakeCardVo getWriteCardParam() {
        MakeCardVo makeCardVo = new MakeCardVo();
        makeCardVo.setEmployeeId(employeeIdTxt.getText().trim());
        makeCardVo.setEmployeeName(employeeNameTxt.getText().trim());
        // genderCB always holds SelectOptionVo items from initCon, so the cast holds and the value
        // is "2" or "1".
        SelectOptionVo selectOptionVo = (SelectOptionVo) genderCB.getSelectedItem();
        makeCardVo.setGender(selectOptionVo.getValue());
        setVoDepartment(makeCardVo);
        setVoPosition(makeCardVo);
        setVoClass(makeCardVo);
        if (isBeeCB.isSelected()) {
            makeCardVo.setIsBeeCBValue("1");
        } else {
            makeCardVo.setIsBeeCBValue("0");
        }
        // Carries the clicked row's logical number; for a new issue it is replaced after the card
        // write succeeds.
        makeCardVo.setLogicId(cLogicNoTemp);

        return makeCardVo;
    }

    /**
     * Sends id, name and gender value to the reader's signCard call; on success it copies the
     * logical and physical ids the reader returns into vo, and on failure it shows the reader's
     * message and leaves vo unchanged.
     */
    private boolean issuePhyCard(MakeCardVo vo) {

        SignCardParam param = new SignCardParam();
        param.setEmployeeNo(vo.getEmployeeId());
        param.setEmployeeName(vo.getEmployeeName());
        param.setSex(vo.getGender());
        CallResult callResult = rwDeviceService.signCard(param);

        if (!callResult.isSuccess()) {
            MessageShowUtil.errorOpMsg("读卡器写入失败！" + callResult.getMsg());
            MessageShowUtil.alertErrorMsg("读卡器写入失败！" + callResult.getMsg());
        } else {
            // The result object is cast to AnalyzeVo, so signCard must return one whenever it
            // succeeds.
            AnalyzeVo aVo = (AnalyzeVo) callResult.getObj();
            vo.setLogicId(aVo.getcLogicalID());

            vo.setPhyId(aVo.getcPhysicalID());
        }
        return callResult.isSuccess();
    }

    /**
     * Passes the whole vo to destroy; on success it takes the logical and physical ids from the
     * returned AnalyzeVo, and on failure it shows the service message as it is.
     */
    private boolean destroyPhyCard(MakeCardVo vo) {

        CallResult callResult = rwDeviceService.destroy(vo);
        if (!callResult.isSuccess()) {
            MessageShowUtil.errorOpMsg(callResult.getMsg());
            MessageShowUtil.alertErrorMsg(callResult.getMsg());
        } else {
            AnalyzeVo aVo = (AnalyzeVo) callResult.getObj();
            vo.setLogicId(aVo.getcLogicalID());
            vo.setPhyId(aVo.getcPhysicalID());
        }
        return callResult.isSuccess();
    }

    /**
     * Runs every rule and gathers all failures into one dialog instead of stopping at the first;
     * for example an empty id plus class "D" gives three lines, because an empty id also fails the
     * letters-and-digits pattern.
     */
    public boolean checkParam(MakeCardVo makeCardVo) {
        boolean result = true;
        String message = "";
        try {
            if (StringUtil.isEmpty(makeCardVo.getEmployeeId())) {
                message += "工号不能为空！\n";
                result = false;
            }
            // GBK uses 1 byte per ASCII character, so this allows 8 letters or digits; any
            // non-ASCII character then fails the pattern in the else branch.
            if (makeCardVo.getEmployeeId().getBytes("GBK").length > 8) {
                message += "工号长度必须小于等于8位！\n";
                result = false;
            } else {
                Pattern pattern = Pattern.compile("^[A-Za-z0-9]+$");
                Matcher matcher = pattern.matcher(makeCardVo.getEmployeeId());
                if (!matcher.matches()) {
                    message += "请输入工号为数字与字母组成！\n";
                    result = false;
                }
            }
            if (StringUtil.isEmpty(makeCardVo.getEmployeeName())) {
                message += "姓名不能为空！\n";
                result = false;
            } else {
                // Only an ASCII period is rejected; the message asks for the Chinese full-width
                // dot instead.
                if (isEnglishDot(makeCardVo.getEmployeeName())) {
                    message += "姓名中存在英文点号，请输入中文点号！\n";
                    result = false;
                }
            }
            // 45 UTF-8 bytes is 15 Chinese characters at 3 bytes each, which matches the message
            // and the 15-character document on the name field.
            if (makeCardVo.getEmployeeName().getBytes("UTF-8").length > 45) {
                message += "姓名长度必须小于等于15个汉字！\n";
                result = false;
            }
            if (StringUtil.isEmpty(makeCardVo.getGender())) {
                message += "请选择性别！\n";
                result = false;
            }
            // Either a list value or typed text is enough, since setVoDepartment sets only the
            // text for free input.
            if (StringUtil.isEmpty(makeCardVo.getEmployeeDepartment()) && StringUtil.isEmpty(makeCardVo.getEmployeeDepartmentTxt())) {
                message += "请选择单位或手工填写单位！\n";
                result = false;
            }
            // 15 * 5 = 75 UTF-8 bytes, that is 25 Chinese characters at 3 bytes each, matching the
            // message.
            if (makeCardVo.getEmployeeDepartmentTxt().getBytes("UTF-8").length > (15 * 5)) {
                message += "员工单位太长，不能超过25个汉字！\n";
                result = false;
            }
            if (makeCardVo.getEmployeePositionsTxt().getBytes("UTF-8").length > (15 * 5)) {
                message += "职务长度太长，不能超过25个汉字！\n";
                result = false;
            }
            // Longer than one GBK byte fails here; otherwise the pattern needs exactly one of A, B
            // or C, so an empty class fails the pattern.
            if (makeCardVo.getEmployeeClassTxt().getBytes("GBK").length > 1) {
                message += "级别长度仅1位，并且只能为A、或者B、或者C！\n";
                result = false;
            } else {
                Pattern pattern = Pattern.compile("^[A-C]+$");
                Matcher matcher = pattern.matcher(makeCardVo.getEmployeeClassTxt());
                if (!matcher.matches()) {
                    message += "级别有三个等级，只能为A、或者B、或者C！\n";
                    result = false;
                }
            }

        } catch (UnsupportedEncodingException ex) {
            logger.error(ex);
        }
        if (!result) {
            MessageShowUtil.alertErrorMsg(message);
        }
        return result;
    }

    //判断是否存在点号
    private static boolean isEnglishDot(String text) {
        boolean flag = false;
        String dotReg = "\\.";
        for (int i = 0; i < text.length(); i++) {
            String b = Character.toString(text.charAt(i));
            if (b.matches(dotReg)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Fills the gender list first, because setEditEnable selects index 0 there without a size
     * check; the default gender is therefore the item with value "2".
     */
    private void initCon() {
        genderCB.removeAllItems();
        genderCB.addItem(new SelectOptionVo("2", "女"));
        genderCB.addItem(new SelectOptionVo("1", "男"));
        setEditEnable(false);
        setButtonEnable(btWriteCard, true);
        setButtonEnable(btConfirm, false);
        setButtonEnable(btCancel, false);
        // Return stays disabled until a query or a row click provides something to return.
        setButtonEnable(btExport, false);
    }

    /**
     * Shows an error when the id is not letters and digits only, then cuts it to 8 characters when
     * its GBK form exceeds 8 bytes; for example "ABCDEFGHIJ" becomes "ABCDEFGH". substring counts
     * characters, not bytes.
     */
    private void employeeIdCheck() {
        int maxLength = 8;//员工号最大长度
        Pattern pattern = Pattern.compile("^[A-Za-z0-9]+$");
        String employeeId = employeeIdTxt.getText();
        Matcher matcher = pattern.matcher(employeeId);
        if (!matcher.matches()) {
            MessageShowUtil.alertErrorMsg("请输入工号为数字与字母组成！");
        }
        try {
            if (employeeId.getBytes("GBK").length > maxLength) {
                employeeIdTxt.setText(employeeId.substring(0, maxLength));
            }
        } catch (Exception e) {
            logger.error(e);
        }
    }

    /**
     * Rebuilds the list from AppConstant.EMPLOYEE_POSITION in the map's key order, each item
     * holding the key as value and String.valueOf of the mapped entry as text.
     */
    private void addItemPosition() {
        employeePosition.removeAllItems();
        Set<String> pkey = AppConstant.EMPLOYEE_POSITION.keySet();
        for (Iterator it = pkey.iterator(); it.hasNext();) {
            String s = (String) it.next();
            employeePosition.addItem(new SelectOptionVo(s, String.valueOf(AppConstant.EMPLOYEE_POSITION.get(s))));
        }
        //项数达到上限时设置不可编辑
        if (AppConstant.EMPLOYEE_POSITION.size() >= AppConstant.DEPART_POSITION_CLASS_COUNT) {
            employeePosition.setEditable(false);
        }

    }

    /**
     * Same rebuild as addItemPosition, from AppConstant.EMPLOYEE_CLASS.
     */
    private void addItemClass() {
        employeeClass.removeAllItems();
        Set<String> pkey = AppConstant.EMPLOYEE_CLASS.keySet();
        for (Iterator it = pkey.iterator(); it.hasNext();) {
            String s = (String) it.next();
            employeeClass.addItem(new SelectOptionVo(s, String.valueOf(AppConstant.EMPLOYEE_CLASS.get(s))));
        }
        //项数达到上限时设置不可编辑
        if (AppConstant.EMPLOYEE_CLASS.size() >= AppConstant.DEPART_POSITION_CLASS_COUNT) {
            employeeClass.setEditable(false);
        }

    }

    /**
     * Same rebuild as addItemPosition, from AppConstant.EMPLOYEE_DEPARTMENT.
     */
    private void addItemDepartment() {
        employeeDepartment.removeAllItems();
        Set<String> dkey = AppConstant.EMPLOYEE_DEPARTMENT.keySet();
        for (Iterator it = dkey.iterator(); it.hasNext();) {
            String s = (String) it.next();
            employeeDepartment.addItem(new SelectOptionVo(s, String.valueOf(AppConstant.EMPLOYEE_DEPARTMENT.get(s))));
        }
        //项数达到上限时设置不可编辑
        if (AppConstant.EMPLOYEE_DEPARTMENT.size() >= AppConstant.DEPART_POSITION_CLASS_COUNT) {
            employeeDepartment.setEditable(false);
        }

    }

    /**
     * Fills both department fields of the vo: when the combo is editable the trimmed editor text
     * is taken first and matched against the list by text; a list entry then supplies both text
     * and value. When the editor item is null, neither field is set.
     */
    private void setVoDepartment(MakeCardVo makeCardVo) {
        if (employeeDepartment.getEditor().getItem() == null) {
        } else {
            if (employeeDepartment.isEditable()) {
                makeCardVo.setEmployeeDepartmentTxt(employeeDepartment.getEditor().getItem().toString().trim());
                setSelectedItemByName(makeCardVo.getEmployeeDepartmentTxt(), employeeDepartment);
            }
            if (employeeDepartment.getItemCount() > 0) {
                // After free text that matched no entry, the selection is still the typed String,
                // so only the text field stays set and the department value is left unset; typing
                // an existing department name picks up that entry's value.
                if (!(employeeDepartment.getSelectedItem() instanceof String)) {
                    SelectOptionVo dSVo = (SelectOptionVo) employeeDepartment.getSelectedItem();
                    makeCardVo.setEmployeeDepartmentTxt(dSVo.getText());
                    makeCardVo.setEmployeeDepartment(dSVo.getValue());
                }
            }
        }
    }

    /**
     * Same text-or-list logic as setVoDepartment, for the class fields that checkParam restricts
     * to A, B or C.
     */
    private void setVoClass(MakeCardVo makeCardVo) {
        if (employeeClass.getEditor().getItem() == null) {
        } else {
            if (employeeClass.isEditable()) {
                makeCardVo.setEmployeeClassTxt(employeeClass.getEditor().getItem().toString().trim());
                setSelectedItemByName(makeCardVo.getEmployeeClassTxt(), employeeClass);
            }
            if (employeeClass.getItemCount() > 0) {
                if (!(employeeClass.getSelectedItem() instanceof String)) {
                    SelectOptionVo dSVo = (SelectOptionVo) employeeClass.getSelectedItem();
                    makeCardVo.setEmployeeClassTxt(dSVo.getText());
                    makeCardVo.setEmployeeClass(dSVo.getValue());
                }
            }
        }
    }

    /**
     * Same text-or-list logic as setVoDepartment, for the position fields.
     */
    private void setVoPosition(MakeCardVo makeCardVo) {
        if (employeePosition.getEditor().getItem() == null) {
        } else {
            if (employeePosition.isEditable()) {
                makeCardVo.setEmployeePositionsTxt(employeePosition.getEditor().getItem().toString().trim());
                setSelectedItemByName(makeCardVo.getEmployeePositionsTxt(), employeePosition);
            }
            if (employeePosition.getItemCount() > 0) {
                if (!(employeePosition.getSelectedItem() instanceof String)) {
                    SelectOptionVo pSVo = (SelectOptionVo) employeePosition.getSelectedItem();
                    makeCardVo.setEmployeePositionsTxt(pSVo.getText());
                    makeCardVo.setEmployeePositions(pSVo.getValue());
                }
            }
        }
    }

    /**
     * Keeps the text colour tied to the enabled state: dark blue when enabled, grey when disabled.
     */
    private void setButtonEnable(JButton button, boolean b) {
        button.setEnabled(b);
        if (b) {
            button.setForeground(new Color(0, 39, 80));
        } else {
            button.setForeground(Color.gray);
        }

    }

    /**
     * Stores the status in the global AppConstant.DATABASE_STATUS, then shows it on the shared
     * status bar under the "dataBaseStatus" key.
     */
    private void setDatabaseStatus(boolean databaseStatus) {
        String vars[] = {"dataBaseStatus"};
        AppConstant.DATABASE_STATUS = databaseStatus;
        boolean statuses[] = {AppConstant.DATABASE_STATUS};
        setSBarStatus(vars, statuses);
    }

    /**
     * Walks two parallel arrays, so statuses needs at least as many entries as vars; each true
     * entry shows the normal text and each false entry uses setOpLinkError.
     */
    private void setSBarStatus(String vars[], boolean statuses[]) {
        int len = vars.length;

        for (int i = 0; i < len; i++) {
            if (statuses[i]) {
                BaseConstant.publicPanel.setOpLink(vars[i], "正常");
            } else {
                BaseConstant.publicPanel.setOpLinkError(vars[i], "断开");
            }
        }
    }

    /**
     * Widget fields, all assigned in initComponents; the raw JComboBox fields hold SelectOptionVo
     * items, or the String typed into an editable combo.
     */
    private JButton btCancel;
    private JButton btConfirm;
    private JButton btExport;
    private JButton btQuery;
    private JButton btWriteCard;
    private JComboBox employeeClass;
    private JComboBox employeeDepartment;
    private JTextField employeeIdQry;
    private JTextField employeeIdTxt;
    private JTextField employeeNameQry;
    private JTextField employeeNameTxt;
    private JComboBox employeePosition;
    private JComboBox genderCB;
    private JCheckBox isBeeCB;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabelMadeInfo01;
    private JLabel jLabelMadeInfo02;
    private JLabel jLabelMadeInfo03;
    private JLabel jLabelMadeInfo04;
    private JLabel jLabelMadeInfo05;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JTextField jTextField4;
    private JTextField jTextField5;
    private JTextField jTextField6;
    private JScrollPane mainSPn;
}
