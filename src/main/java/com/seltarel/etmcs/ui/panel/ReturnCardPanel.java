/*
 * Provides the screen on which an operator returns an employee ticket card, either from the card
 * on the reader or as a forced return from a typed employee number and logical card number. A read
 * calls the reader's analyze, fills the employee and card panels, and replaces the shared mvo
 * record with the database row found for the card's employee and logical IDs. A normal return
 * rereads the card, requires that record's use state to be "0", checks the database link,
 * duplicates and issuance, destroys the card through the reader, and then writes the return
 * record, falling back to a local file. A forced return validates the typed IDs, loads mvo by
 * query and writes the return record without touching any card. Every action works on whatever mvo
 * the last read or query left, so a read or query must come before a return.
 */
package com.seltarel.etmcs.ui.panel;

import com.seltarel.csfrm.env.BaseConstant;
import com.seltarel.csfrm.ui.panel.BasePanel;
import com.seltarel.csfrm.util.DateHelper;
import com.seltarel.csfrm.util.MessageShowUtil;
import com.seltarel.csfrm.util.StringUtil;
import com.seltarel.csfrm.vo.CallParam;
import com.seltarel.csfrm.vo.CallResult;
import com.seltarel.etmcs.application.Application;
import com.seltarel.etmcs.env.AppConstant;
import com.seltarel.etmcs.service.IMakeCardService;
import com.seltarel.etmcs.service.IOperateLogService;
import com.seltarel.etmcs.service.IRwDeviceService;
import com.seltarel.etmcs.service.impl.MakeCardService;
import com.seltarel.etmcs.service.impl.OperateLogService;
import com.seltarel.etmcs.util.CurrentConnectionStatusUtil;
import com.seltarel.etmcs.util.PubUtil;
import com.seltarel.etmcs.vo.AnalyzeVo;
import com.seltarel.etmcs.vo.MakeCardVo;
import com.seltarel.etmcs.vo.OperateLogVo;
import com.seltarel.rwcommu.connection.RWSerialConnection;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Each panel instance holds one mutable MakeCardVo and one reusable OperateLogVo. Button handlers
 * run on the Swing event thread and call the reader and the database services directly, so the
 * window does not repaint until a handler returns.
 */
public class ReturnCardPanel extends BasePanel {

    /**
     * Obtained from the application object in the constructor. Every reader call on this panel
     * goes through it: the connection and card-presence checks, analyze and destroy.
     */
    private IRwDeviceService rwDeviceService;
    /**
     * Created fresh for each panel. It looks up card records, tells whether a card was already
     * returned, and writes the return either to the database or to a local file.
     */
    private IMakeCardService makeCardService;
    /**
     * Current card record that return and force return act on. It is reassigned from the result of
     * getMakeCardsByEmployeeId in doRead, doReadQuiet, query and queryBeforeConfirm, so it
     * reflects the latest read or query and not necessarily the card now lying on the reader.
     */
    private MakeCardVo mvo;
    private IOperateLogService operateLogService;
    /**
     * One log object is reused for every entry. Its operator ID is set once in the constructor,
     * and each logging step overwrites content and result before calling insertOperaterLogs. Both
     * setters must therefore run before every insert, or the previous entry's text is logged
     * again.
     */
    private OperateLogVo logVo;
    /**
     * Class-wide logger: steps of the return flow are logged at info level, and exceptions and
     * reader failures at error level.
     */
    private static Logger logger = Logger.getLogger(ReturnCardPanel.class.getName());

    /**
     * Delegates unchanged to BasePanel; nothing specific to this panel, such as mvo or the filled
     * fields, is reset on close.
     */
    @Override
    public CallResult closingEventCallBack(CallParam callParam) {
       return super.closingEventCallBack(callParam);

    }
    /** Creates new form ReturnCardPanel */
    public ReturnCardPanel() {
        // Builds the components first; every handler wired in initComponents also needs the
        // services and value objects assigned below before the first click can be handled.
        initComponents();
        // The cast assumes AppConstant.application is the etmcs Application; any other instance
        // throws ClassCastException when the panel is created.
        rwDeviceService = ((Application)AppConstant.application).getRwDeviceService();
        makeCardService = new MakeCardService();
        // mvo starts empty. Every return path loads it through a read or a query before
        // checkReturnParam inspects it.
        mvo = new MakeCardVo();
        operateLogService = new OperateLogService();
        logVo = new OperateLogVo();
        // BaseConstant.user must already hold the logged-in user when the panel is built, or this
        // line throws NullPointerException. Every log entry written from this panel carries this
        // operator ID.
        logVo.setOperId(BaseConstant.user.getUsername());
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Creates every component before configuring any, because the GroupLayout groups below
        // reference them all. jPanel1 holds employee data, jPanel2 card data, and jPanel3 the
        // query inputs with the query and force-return buttons.
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jlUsedNum = new JLabel();
        certificateIscompany = new JTextField();
        certificateCode = new JTextField();
        certificateIsmetro = new JTextField();
        certificateName = new JTextField();
        certificateType = new JTextField();
        jTextField3 = new JTextField();
        certificateSex = new JTextField();
        jLabel6 = new JLabel();
        certificateDepartment = new JTextField();
        jLabel7 = new JLabel();
        certificatePositions = new JTextField();
        jLabelClass = new JLabel();
        employeeClass = new JTextField();
        jPanel2 = new JPanel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        bIssueStatus = new JTextField();
        cTicketType = new JTextField();
        cPhysicalID = new JTextField();
        bStatus = new JTextField();
        cLogicalID = new JTextField();
        bCharacter = new JTextField();
        jLabel18 = new JLabel();
        cIssueDate = new JTextField();
        jLabel19 = new JLabel();
        cExpire = new JTextField();
        jLabel20 = new JLabel();
        rfu = new JTextField();
        jLabel25 = new JLabel();
        cDateStart = new JTextField();
        jLabel26 = new JLabel();
        cDateEnd = new JTextField();
        jLabel27 = new JLabel();
        dtDaliyActive = new JTextField();
        jTextField4 = new JTextField();
        btCmtReadCard = new JButton();
        jCheckBox1 = new JCheckBox();
        btCmtReturn = new JButton();
        jPanel3 = new JPanel();
        jLabel13 = new JLabel();
        certificateCodeQ = new JTextField();
        jTextField5 = new JTextField();
        jLabel17 = new JLabel();
        cLogicalIDQ = new JTextField();
        jBQuery = new JButton();
        jBForceReturn = new JButton();

        // Preferred size 845 by 589 leaves room for the three 807-pixel-wide panels stacked
        // vertically, with the button row beneath them.
        setBackground(new Color(254, 254, 254));
        setPreferredSize(new Dimension(845, 589));

        // Employee panel; the outer layout later fixes its height at 128 pixels, whatever the 280
        // preferred here.
        jPanel1.setBackground(new Color(237, 247, 249));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setPreferredSize(new Dimension(807, 280));

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN: labels are bold 16-point, value fields
        // plain 16-point.
        jLabel1.setFont(new Font("宋体", 1, 16));
        jLabel1.setForeground(new Color(0, 39, 80));
        jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel1.setText("持卡类型：");

        jLabel2.setFont(new Font("宋体", 1, 16));
        jLabel2.setForeground(new Color(0, 39, 80));
        jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel2.setText("单位职工：");

        jLabel3.setBackground(new Color(237, 247, 249));
        jLabel3.setFont(new Font("宋体", 1, 16));
        jLabel3.setForeground(new Color(0, 39, 80));
        jLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel3.setText("员工工号：");

        jLabel4.setFont(new Font("宋体", 1, 16));
        jLabel4.setForeground(new Color(0, 39, 80));
        jLabel4.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel4.setText("员工姓名：");

        jLabel5.setFont(new Font("宋体", 1, 16));
        jLabel5.setForeground(new Color(0, 39, 80));
        jLabel5.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel5.setText("性别：");

        jlUsedNum.setFont(new Font("宋体", 1, 16));
        jlUsedNum.setForeground(new Color(0, 39, 80));
        jlUsedNum.setHorizontalAlignment(SwingConstants.TRAILING);
        jlUsedNum.setText("证件类型：");

        // Display fields are read-only. Their text comes from doRead, doReadQuiet and showInfo,
        // and initRead clears it.
        certificateIscompany.setEditable(false);
        certificateIscompany.setFont(new Font("宋体", 0, 16));
        certificateIscompany.setForeground(new Color(70, 95, 125));

        certificateCode.setEditable(false);
        certificateCode.setFont(new Font("宋体", 0, 16));
        certificateCode.setForeground(new Color(70, 95, 125));

        certificateIsmetro.setEditable(false);
        certificateIsmetro.setFont(new Font("宋体", 0, 16));
        certificateIsmetro.setForeground(new Color(70, 95, 125));

        certificateName.setEditable(false);
        certificateName.setFont(new Font("宋体", 0, 16));
        certificateName.setForeground(new Color(70, 95, 125));

        certificateType.setEditable(false);
        certificateType.setFont(new Font("宋体", 0, 16));
        certificateType.setForeground(new Color(70, 95, 125));

        // A borderless, read-only text field serves as the coloured header strip of the employee
        // panel rather than as an input.
        jTextField3.setEditable(false);
        jTextField3.setBackground(new Color(185, 227, 241));
        jTextField3.setFont(new Font("宋体", 1, 16));
        jTextField3.setForeground(new Color(94, 55, 16));
        jTextField3.setText("   员工信息");
        jTextField3.setAlignmentX(0.0F);
        jTextField3.setAlignmentY(0.0F);
        jTextField3.setBorder(null);

        certificateSex.setEditable(false);
        certificateSex.setFont(new Font("宋体", 0, 16));
        certificateSex.setForeground(new Color(70, 95, 125));

        jLabel6.setFont(new Font("宋体", 1, 16));
        jLabel6.setForeground(new Color(0, 39, 80));
        jLabel6.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel6.setText("单位：");

        certificateDepartment.setEditable(false);
        certificateDepartment.setFont(new Font("宋体", 0, 16));
        certificateDepartment.setForeground(new Color(70, 95, 125));

        jLabel7.setFont(new Font("宋体", 1, 16));
        jLabel7.setForeground(new Color(0, 39, 80));
        jLabel7.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel7.setText("职务：");

        certificatePositions.setEditable(false);
        certificatePositions.setFont(new Font("宋体", 0, 16));
        certificatePositions.setForeground(new Color(70, 95, 125));
        // Pressing Enter in this field reaches certificatePositionsActionPerformed, which is
        // empty, so the event has no effect.
        certificatePositions.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                certificatePositionsActionPerformed(evt);
            }
        });

        jLabelClass.setFont(new Font("宋体", 1, 16));
        jLabelClass.setForeground(new Color(0, 39, 80));
        jLabelClass.setText("员工级别：");

        employeeClass.setBackground(new Color(240, 240, 240));
        employeeClass.setFont(new Font("宋体", 0, 16));
        employeeClass.setForeground(new Color(70, 95, 125));
        // As with certificatePositions, Enter here goes to an empty handler.
        employeeClass.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                employeeClassActionPerformed(evt);
            }
        });

        // Horizontal layout: the header strip spans 802 pixels above three column pairs, each
        // pairing trailing-aligned labels with their value fields. certificateCode and
        // certificateName get 140-pixel preferred widths and the right-hand fields 123.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jTextField3, GroupLayout.PREFERRED_SIZE, 802, GroupLayout.PREFERRED_SIZE)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(26, 26, 26)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(certificateCode, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                            .add(certificateIscompany)
                            .add(certificateDepartment))
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabel4, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                            .add(jPanel1Layout.createSequentialGroup()
                                .add(10, 10, 10)
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                                    .add(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING, false)
                            .add(GroupLayout.LEADING, certificateIsmetro)
                            .add(GroupLayout.LEADING, certificateName, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                            .add(GroupLayout.LEADING, certificatePositions))
                        .add(20, 20, 20)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(jLabelClass)
                            .add(jlUsedNum)
                            .add(jLabel5, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(certificateType, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE)
                            .add(certificateSex, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE)
                            .add(employeeClass))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertical layout: a 25-pixel header, then three rows of 25-pixel labels and fields
        // separated by 2-pixel gaps, each row baseline-aligned.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                .add(jTextField3, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel3, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(certificateCode, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel4, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(certificateName, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel5, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(certificateSex, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .add(2, 2, 2)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel1, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(certificateIscompany, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel2, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(certificateIsmetro, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(jlUsedNum, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(certificateType, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .add(2, 2, 2)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabelClass, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel6, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(certificateDepartment, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(jLabel7, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(certificatePositions, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(employeeClass, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        // Card data panel. Its fields are filled from the reader's AnalyzeVo, and coded values are
        // mapped through AppConstant lookup tables before display.
        jPanel2.setBackground(new Color(237, 247, 249));
        jPanel2.setBorder(BorderFactory.createEtchedBorder());
        jPanel2.setPreferredSize(new Dimension(807, 219));

        jLabel10.setFont(new Font("宋体", 1, 16));
        jLabel10.setForeground(new Color(0, 39, 80));
        jLabel10.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel10.setText("发行状态：");

        jLabel11.setFont(new Font("宋体", 1, 16));
        jLabel11.setForeground(new Color(0, 39, 80));
        jLabel11.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel11.setText("票卡类型：");

        jLabel12.setFont(new Font("宋体", 1, 16));
        jLabel12.setForeground(new Color(0, 39, 80));
        jLabel12.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel12.setText("票卡物理卡号：");

        jLabel14.setFont(new Font("宋体", 1, 16));
        jLabel14.setForeground(new Color(0, 39, 80));
        jLabel14.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel14.setText("票卡状态：");

        jLabel15.setFont(new Font("宋体", 1, 16));
        jLabel15.setForeground(new Color(0, 39, 80));
        jLabel15.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel15.setText("票卡逻辑卡号：");

        jLabel16.setFont(new Font("宋体", 1, 16));
        jLabel16.setForeground(new Color(0, 39, 80));
        jLabel16.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel16.setText("票卡物理类型：");

        // Card fields are read-only for the same reason as the employee fields: only reads and
        // showInfo fill them.
        bIssueStatus.setEditable(false);
        bIssueStatus.setFont(new Font("宋体", 0, 16));
        bIssueStatus.setForeground(new Color(70, 95, 125));

        cTicketType.setEditable(false);
        cTicketType.setFont(new Font("宋体", 0, 16));
        cTicketType.setForeground(new Color(70, 95, 125));

        cPhysicalID.setEditable(false);
        cPhysicalID.setFont(new Font("宋体", 0, 16));
        cPhysicalID.setForeground(new Color(70, 95, 125));

        bStatus.setEditable(false);
        bStatus.setFont(new Font("宋体", 0, 16));
        bStatus.setForeground(new Color(70, 95, 125));

        cLogicalID.setEditable(false);
        cLogicalID.setFont(new Font("宋体", 0, 16));
        cLogicalID.setForeground(new Color(70, 95, 125));

        bCharacter.setEditable(false);
        bCharacter.setFont(new Font("宋体", 0, 16));
        bCharacter.setForeground(new Color(70, 95, 125));

        jLabel18.setFont(new Font("宋体", 1, 16));
        jLabel18.setForeground(new Color(0, 39, 80));
        jLabel18.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel18.setText("制票日期：");

        cIssueDate.setEditable(false);
        cIssueDate.setFont(new Font("宋体", 0, 16));
        cIssueDate.setForeground(new Color(70, 95, 125));

        jLabel19.setFont(new Font("宋体", 1, 16));
        jLabel19.setForeground(new Color(0, 39, 80));
        jLabel19.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel19.setText("物理有效期：");

        cExpire.setEditable(false);
        cExpire.setFont(new Font("宋体", 0, 16));
        cExpire.setForeground(new Color(70, 95, 125));

        jLabel20.setFont(new Font("宋体", 1, 16));
        jLabel20.setForeground(new Color(0, 39, 80));
        jLabel20.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel20.setText("SAM逻辑卡号：");

        rfu.setEditable(false);
        rfu.setFont(new Font("宋体", 0, 16));
        rfu.setForeground(new Color(70, 95, 125));

        jLabel25.setFont(new Font("宋体", 1, 16));
        jLabel25.setForeground(new Color(0, 39, 80));
        jLabel25.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel25.setText("有效期开始时间：");

        cDateStart.setEditable(false);
        cDateStart.setFont(new Font("宋体", 0, 16));
        cDateStart.setForeground(new Color(70, 95, 125));

        jLabel26.setFont(new Font("宋体", 1, 16));
        jLabel26.setForeground(new Color(0, 39, 80));
        jLabel26.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel26.setText("有效期结束时间：");

        cDateEnd.setEditable(false);
        cDateEnd.setFont(new Font("宋体", 0, 16));
        cDateEnd.setForeground(new Color(70, 95, 125));

        jLabel27.setFont(new Font("宋体", 1, 16));
        jLabel27.setForeground(new Color(0, 39, 80));
        jLabel27.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel27.setText("逻辑有效期：");

        dtDaliyActive.setEditable(false);
        dtDaliyActive.setFont(new Font("宋体", 0, 16));
        dtDaliyActive.setForeground(new Color(70, 95, 125));

        jTextField4.setEditable(false);
        jTextField4.setBackground(new Color(185, 227, 241));
        jTextField4.setFont(new Font("宋体", 1, 16));
        jTextField4.setForeground(new Color(94, 55, 16));
        jTextField4.setText("   票卡信息");
        jTextField4.setAlignmentX(0.0F);
        jTextField4.setAlignmentY(0.0F);
        jTextField4.setBorder(null);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Most rows are a 150-pixel label, a 205-pixel field, a gap, a 130-pixel label and another
        // 205-pixel field, so the two columns line up. The SAM row uses a 146-pixel label after a
        // related gap, and the first row starts 10 pixels in instead of at the container gap.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jPanel2Layout.createSequentialGroup()
                                .add(10, 10, 10)
                                .add(jLabel12, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .add(10, 10, 10)
                                .add(cPhysicalID, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
                                .add(20, 20, 20)
                                .add(jLabel16, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                .add(10, 10, 10)
                                .add(bCharacter, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE))
                            .add(jPanel2Layout.createSequentialGroup()
                                .addContainerGap()
                                .add(jLabel10, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .add(10, 10, 10)
                                .add(bIssueStatus, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
                                .add(18, 18, 18)
                                .add(jLabel14, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.UNRELATED)
                                .add(bStatus, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE))
                            .add(jPanel2Layout.createSequentialGroup()
                                .addContainerGap()
                                .add(jLabel11, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .add(10, 10, 10)
                                .add(cTicketType, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
                                .add(20, 20, 20)
                                .add(jLabel15, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                .add(10, 10, 10)
                                .add(cLogicalID, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE))
                            .add(jPanel2Layout.createSequentialGroup()
                                .addContainerGap()
                                .add(jLabel18, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .add(10, 10, 10)
                                .add(cIssueDate, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
                                .add(20, 20, 20)
                                .add(jLabel19, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                .add(10, 10, 10)
                                .add(cExpire, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE))
                            .add(jPanel2Layout.createSequentialGroup()
                                .addContainerGap()
                                .add(jLabel20, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .add(10, 10, 10)
                                .add(rfu, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jLabel25, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
                                .add(10, 10, 10)
                                .add(cDateStart, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE))
                            .add(jPanel2Layout.createSequentialGroup()
                                .addContainerGap()
                                .add(jLabel26, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .add(10, 10, 10)
                                .add(cDateEnd, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
                                .add(20, 20, 20)
                                .add(jLabel27, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                .add(10, 10, 10)
                                .add(dtDaliyActive, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)))
                        .add(0, 0, Short.MAX_VALUE))
                    .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                        .add(0, 0, Short.MAX_VALUE)
                        .add(jTextField4, GroupLayout.PREFERRED_SIZE, 802, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Rows stack under the 25-pixel header with related gaps between them. The stretchable gap
        // after the header absorbs extra height, and the 28-pixel bottom margin keeps the last row
        // clear of the border.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                .add(jTextField4, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel10, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(bIssueStatus, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(bStatus, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(jLabel14, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel11, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(cTicketType, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel15, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(cLogicalID, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jLabel12, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(cPhysicalID, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel16, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(bCharacter, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jLabel18, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(cIssueDate, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel19, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(cExpire, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel20, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(rfu, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(jLabel25, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(cDateStart, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jLabel26, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(cDateEnd, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                    .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel27, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(dtDaliyActive, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                .add(28, 28, 28))
        );

        // Read button: runs doRead, which fills the display and reloads mvo. It neither calls
        // destroy nor writes a return record.
        btCmtReadCard.setFont(new Font("宋体", 1, 16));
        btCmtReadCard.setForeground(new Color(0, 39, 80));
        btCmtReadCard.setText("读卡");
        // The NOI18N marker only tells the form tooling not to externalise this string; the name
        // is not read anywhere in this class.
        btCmtReadCard.setName("btCmtReadCard"); // NOI18N
        btCmtReadCard.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCmtReadCardActionPerformed(evt);
            }
        });

        // Selected by default. When selected, doRead and doReturn assign
        // AppConstant.RW_BUZZING_TIME_1 to the static RWSerialConnection.MES_PARAM_BEE before
        // calling the reader. Unselecting it assigns 0, so the reader does not beep.
        jCheckBox1.setBackground(new Color(254, 254, 254));
        jCheckBox1.setFont(new Font("宋体", 1, 14));
        jCheckBox1.setForeground(new Color(0, 39, 80));
        jCheckBox1.setSelected(true);
        jCheckBox1.setText("是否蜂鸣");

        // Return button: drives returnCard, which rereads the card, checks the record, asks for
        // confirmation, destroys the card and records the return.
        btCmtReturn.setFont(new Font("宋体", 1, 16));
        btCmtReturn.setForeground(new Color(0, 39, 80));
        btCmtReturn.setText("退卡");
        btCmtReturn.setName("btCmtReadCard"); // NOI18N
        btCmtReturn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCmReturnActionPerformed(evt);
            }
        });

        // Query panel. Its two editable fields are the only inputs whose text this class reads,
        // through getCallParam.
        jPanel3.setBackground(new Color(237, 247, 249));
        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setPreferredSize(new Dimension(807, 280));

        jLabel13.setBackground(new Color(237, 247, 249));
        jLabel13.setFont(new Font("宋体", 1, 16));
        jLabel13.setForeground(new Color(0, 39, 80));
        jLabel13.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel13.setText("员工工号：");

        certificateCodeQ.setFont(new Font("宋体", 0, 16));
        certificateCodeQ.setForeground(new Color(70, 95, 125));

        jTextField5.setEditable(false);
        jTextField5.setBackground(new Color(185, 227, 241));
        jTextField5.setFont(new Font("宋体", 1, 16));
        jTextField5.setForeground(new Color(94, 55, 16));
        // This header strip shows only spaces, unlike the titled strips of the other two panels.
        jTextField5.setText("   ");
        jTextField5.setAlignmentX(0.0F);
        jTextField5.setAlignmentY(0.0F);
        jTextField5.setBorder(null);

        jLabel17.setFont(new Font("宋体", 1, 16));
        jLabel17.setForeground(new Color(0, 39, 80));
        jLabel17.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel17.setText("票卡逻辑卡号：");

        cLogicalIDQ.setFont(new Font("宋体", 0, 16));
        cLogicalIDQ.setForeground(new Color(70, 95, 125));

        // Query button: clears the display, validates the typed IDs and shows the matching
        // database record without touching the reader.
        jBQuery.setFont(new Font("宋体", 1, 16));
        jBQuery.setForeground(new Color(0, 39, 80));
        jBQuery.setText("查询");
        jBQuery.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btQueryAction(evt);
            }
        });

        // Force-return button: records a return from the typed IDs alone; no card is read or
        // destroyed on this path.
        jBForceReturn.setFont(new Font("宋体", 1, 16));
        jBForceReturn.setForeground(new Color(0, 39, 80));
        jBForceReturn.setText("强制退卡");
        jBForceReturn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btForceReturnAction(evt);
            }
        });

        // One row: a 108-pixel employee number input, a 205-pixel logical number input, then the
        // query and force-return buttons.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jTextField5, GroupLayout.PREFERRED_SIZE, 802, GroupLayout.PREFERRED_SIZE)
                    .add(jPanel3Layout.createSequentialGroup()
                        .add(26, 26, 26)
                        .add(jLabel13)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(certificateCodeQ, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(jLabel17, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .add(0, 0, 0)
                        .add(cLogicalIDQ, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
                        .add(18, 18, 18)
                        .add(jBQuery)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(jBForceReturn)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jPanel3Layout.createSequentialGroup()
                .add(jTextField5, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel13, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(certificateCodeQ, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(jLabel17, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(cLogicalIDQ, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .add(jBForceReturn, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    .add(jBQuery, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Top-level layout: the query panel sits on top at 90 pixels high, then employee data at
        // 128 and card data at 243. The read and return buttons and the buzzer checkbox sit below,
        // starting 270 pixels from the left.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(270, 270, 270)
                        .add(btCmtReadCard, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .add(18, 18, 18)
                        .add(btCmtReturn, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .add(12, 12, 12)
                        .add(jCheckBox1)))
                .addContainerGap(28, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel3, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2, GroupLayout.PREFERRED_SIZE, 243, GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(btCmtReadCard, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
                    .add(jCheckBox1, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                    .add(btCmtReturn, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE))
                .add(21, 21, 21))
        );
    }

    /**
     * Clears the status line first so an old message does not linger. doRead returns false only
     * after showing its own message, and this handler then shows the no-card message as well.
     */
    private void btCmtReadCardActionPerformed(ActionEvent evt) {
        MessageShowUtil.infoOpMsg("");
        if (!doRead()) {
            MessageShowUtil.errorOpMsg("没有检测到任何票卡，请正确放置卡片！");
            MessageShowUtil.alertErrorMsg("没有检测到任何票卡，请正确放置卡片！");
        }
    }

    /**
     * Clears the status line and logs the start; every check and the confirmation are left to
     * returnCard.
     */
    private void btCmReturnActionPerformed(ActionEvent evt) {
        MessageShowUtil.infoOpMsg("");
        logger.info("进行退卡前准备工作......");
        returnCard();

    }

    /**
     * initRead runs before query because showInfo fills only the ID and employee fields. Without
     * clearing, ticket status, dates and similar fields from an earlier read would stay beside the
     * queried record.
     */
    private void btQueryAction(ActionEvent evt) {
        MessageShowUtil.infoOpMsg("");
        initRead();
        query();

    }

    /**
     * Clears the display, then loads mvo from the typed IDs. forceReturn runs only when
     * queryBeforeConfirm both validated the input and found a record with a logical ID.
     */
    private void btForceReturnAction(ActionEvent evt) {
        MessageShowUtil.infoOpMsg("");
        initRead();
        if(queryBeforeConfirm()){
           forceReturn();
        }        

    }

/**
 * Target of the employeeClass Enter-key listener; it has no body.
 */
private void employeeClassActionPerformed(ActionEvent evt) {
}

/**
 * Target of the certificatePositions Enter-key listener; it has no body.
 */
private void certificatePositionsActionPerformed(ActionEvent evt) {
}

    /**
     * Fills both panels from the card on the reader and reloads mvo from the database. Returns
     * false, after showing an error message and an alert, when the reader is disconnected or no
     * card is present, or after the reader's message when the card can't be read; otherwise
     * returns true once the fields are filled.
     */
    private boolean doRead() {
       if (!CurrentConnectionStatusUtil.isRwConnected(rwDeviceService)) {
            MessageShowUtil.errorOpMsg("读写器连接异常，请联系管理员！");
            MessageShowUtil.alertErrorMsg("读写器连接异常，请联系管理员！");
            return false;
        }
        if (!CurrentConnectionStatusUtil.isCardOnRW(rwDeviceService)) {
            MessageShowUtil.errorOpMsg("没有检测到任何票卡，请正确放置卡片！");
            MessageShowUtil.alertErrorMsg("没有检测到任何票卡，请正确放置卡片！");
            return false;
        }
        // The buzzer parameter is assigned before analyze, so the reader call that follows sees
        // it.
        if(jCheckBox1.isSelected()){
            RWSerialConnection.MES_PARAM_BEE = AppConstant.RW_BUZZING_TIME_1;
        } else {
            RWSerialConnection.MES_PARAM_BEE = 0;
        }
        // The result object is cast directly to AnalyzeVo, and every field below is read from it.
        CallResult callResult = rwDeviceService.analyze();
        if (!callResult.isSuccess()) {
            MessageShowUtil.infoOpMsg(callResult.getMsg());
            return false;
        }
        AnalyzeVo analyzeVo = (AnalyzeVo) callResult.getObj();
        bIssueStatus.setText(PubUtil.getMapString(AppConstant.ISSUE_STATUS, analyzeVo.getbIssueStatus()));
        bStatus.setText(PubUtil.getMapString(AppConstant.TICKET_STATUS, analyzeVo.getbStatus()));
        // Only the first two characters of the ticket type key the TICKET_TYPE table; a value
        // "AB1234" is looked up as "AB". A value shorter than two characters throws
        // StringIndexOutOfBoundsException.
        cTicketType.setText(PubUtil.getMapString(AppConstant.TICKET_TYPE, analyzeVo.getcTicketType().substring(0, 2)));
        cLogicalID.setText(analyzeVo.getcLogicalID());
        cPhysicalID.setText(analyzeVo.getcPhysicalID());
        bCharacter.setText(PubUtil.getMapString(AppConstant.PHY_CHARACTER, analyzeVo.getbCharacter()));
        cIssueDate.setText(analyzeVo.getcIssueDate());
        cExpire.setText(analyzeVo.getcExpire());
        rfu.setText(analyzeVo.getRfu());
        cDateStart.setText(analyzeVo.getcDateStart());
        cDateEnd.setText(analyzeVo.getcDateEnd());
        dtDaliyActive.setText(analyzeVo.getDtDaliyActive());
        // Coded values go through PubUtil.getMapString with the matching AppConstant table; name
        // and code are shown trimmed.
        certificateIscompany.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_ISCOMPANY, analyzeVo.getCertificateIscompany()));
        certificateIsmetro.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_ISMETRO, analyzeVo.getCertificateIsmetro()));
        certificateName.setText(analyzeVo.getCertificateName().trim());
        certificateCode.setText(analyzeVo.getCertificateCode().trim());
        certificateType.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_TYPE, analyzeVo.getCertificateType()));
        certificateSex.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_SEX, analyzeVo.getCertificateSex()));
        // mvo's lookup keys come from the card, trimmed, and the returned object replaces mvo.
        // checkReturnParam and doReturn therefore act on the database record of the card just
        // read.
        mvo.setEmployeeId(analyzeVo.getCertificateCode().trim());
        mvo.setLogicId(analyzeVo.getcLogicalID().trim());
        mvo.setUseState(null);
        mvo = makeCardService.getMakeCardsByEmployeeId(mvo);
        // Department, position and class come from the database record rather than from the card.
        // A null value clears the field.
        certificateDepartment.setText(mvo.getEmployeeDepartmentTxt());
        certificatePositions.setText(mvo.getEmployeePositionsTxt());
        employeeClass.setText(mvo.getEmployeeClassTxt());
        return true;

    }

    /**
     * Same reading and mvo refresh as doRead, but without assigning the buzzer parameter. It still
     * shows the same error message and alert when the reader is disconnected or no card is
     * present. returnCard calls it before the return and again afterwards to show the card's new
     * state.
     */
    private boolean doReadQuiet() {
       if (!CurrentConnectionStatusUtil.isRwConnected(rwDeviceService)) {
            MessageShowUtil.errorOpMsg("读写器连接异常，请联系管理员！");
            MessageShowUtil.alertErrorMsg("读写器连接异常，请联系管理员！");
            return false;
        }
        if (!CurrentConnectionStatusUtil.isCardOnRW(rwDeviceService)) {
            MessageShowUtil.errorOpMsg("没有检测到任何票卡，请正确放置卡片！");
            MessageShowUtil.alertErrorMsg("没有检测到任何票卡，请正确放置卡片！");
            return false;
        }
        CallResult callResult = rwDeviceService.analyze();
        if (!callResult.isSuccess()) {
            MessageShowUtil.infoOpMsg(callResult.getMsg());
            return false;
        }
        AnalyzeVo analyzeVo = (AnalyzeVo) callResult.getObj();
        bIssueStatus.setText(PubUtil.getMapString(AppConstant.ISSUE_STATUS, analyzeVo.getbIssueStatus()));
        bStatus.setText(PubUtil.getMapString(AppConstant.TICKET_STATUS, analyzeVo.getbStatus()));
        cTicketType.setText(PubUtil.getMapString(AppConstant.TICKET_TYPE, analyzeVo.getcTicketType().substring(0, 2)));
        cLogicalID.setText(analyzeVo.getcLogicalID());
        cPhysicalID.setText(analyzeVo.getcPhysicalID());
        bCharacter.setText(PubUtil.getMapString(AppConstant.PHY_CHARACTER, analyzeVo.getbCharacter()));
        cIssueDate.setText(analyzeVo.getcIssueDate());
        cExpire.setText(analyzeVo.getcExpire());
        rfu.setText(analyzeVo.getRfu());
        cDateStart.setText(analyzeVo.getcDateStart());
        cDateEnd.setText(analyzeVo.getcDateEnd());
        dtDaliyActive.setText(analyzeVo.getDtDaliyActive());
        certificateIscompany.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_ISCOMPANY, analyzeVo.getCertificateIscompany()));
        certificateIsmetro.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_ISMETRO, analyzeVo.getCertificateIsmetro()));
        certificateName.setText(analyzeVo.getCertificateName().trim());
        certificateCode.setText(analyzeVo.getCertificateCode().trim());
        certificateType.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_TYPE, analyzeVo.getCertificateType()));
        certificateSex.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_SEX, analyzeVo.getCertificateSex()));
        mvo.setEmployeeId(analyzeVo.getCertificateCode().trim());
        mvo.setLogicId(analyzeVo.getcLogicalID().trim());
        mvo.setUseState(null);
        // As in doRead, the lookup result replaces mvo; this is the record that checkReturnParam
        // inspects in returnCard.
        mvo = makeCardService.getMakeCardsByEmployeeId(mvo);
        certificateDepartment.setText(mvo.getEmployeeDepartmentTxt());
        certificatePositions.setText(mvo.getEmployeePositionsTxt());
        employeeClass.setText(mvo.getEmployeeClassTxt());
        return true;

    }
    /**
     * Empties every display field of the employee and card panels. The two query inputs keep their
     * text, so a query or force return can use them straight after.
     */
    private void initRead() {

        bIssueStatus.setText(null);
        bStatus.setText(null);
        cTicketType.setText(null);
        cLogicalID.setText(null);
        cPhysicalID.setText(null);
        bCharacter.setText(null);
        cIssueDate.setText(null);
        cExpire.setText(null);
        rfu.setText(null);
        cDateStart.setText(null);
        cDateEnd.setText(null);
        dtDaliyActive.setText(null);
        certificateIscompany.setText(null);
        certificateIsmetro.setText(null);
        certificateName.setText(null);
        certificateCode.setText(null);
        certificateType.setText(null);
        certificateSex.setText(null);
        certificateDepartment.setText(null);
        certificatePositions.setText(null);
        employeeClass.setText(null);

    }

    /**
     * Builds a lookup key from the two query inputs only, trimmed at both ends; the display fields
     * play no part.
     */
    private AnalyzeVo getCallParam() {
        AnalyzeVo param = new AnalyzeVo();
        param.setCertificateCode(certificateCodeQ.getText().trim());
        param.setcLogicalID(cLogicalIDQ.getText().trim());
        return param;
    }

    /**
     * 作用域：强制退卡前查询验证
     * 验证内容：工号与逻辑卡号
     * @param analyzeVo
     * @return 返回是否符合条件
     */
    public boolean checkParamForce(AnalyzeVo analyzeVo) {

        // Every check runs and appends its message, so one alert lists all problems at once
        // instead of stopping at the first.
        boolean result = true;
        String message = "";
        try {
            if (StringUtil.isEmpty(analyzeVo.getCertificateCode())) {
                message += "员工号不能为空！\n";
                result = false;
            }
            // Length is counted in GBK bytes: an ASCII letter or digit counts 1 and a Chinese
            // character 2. So "12345678" passes with 8 and "123456789" fails with 9. An empty code
            // passes this test with 0 bytes and then fails the pattern too, giving two messages.
            if (analyzeVo.getCertificateCode().getBytes("GBK").length > 8) {
                message += "员工号长度必须小于等于8位！\n";
                result = false;

            } else {
                // The pattern needs one or more ASCII letters or digits across the whole string,
                // so spaces, punctuation and Chinese characters fail it. It runs only when the
                // length test passed, so an over-long code gets just the length message.
                Pattern pattern = Pattern.compile("^[A-Za-z0-9]+$");
                Matcher matcher = pattern.matcher(analyzeVo.getCertificateCode());
                if (!matcher.matches()) {
                    message += "请输入员工号为数字与字母组成！\n";
                    result = false;
                }

            }

            if (StringUtil.isEmpty(analyzeVo.getcLogicalID())) {
                message += "逻辑卡号不能为空！\n";
                result = false;
            }
            // Together with the pattern below this means exactly 16 ASCII letters or digits. A 15-
            // or 17-character value fails here and skips the pattern check.
            if (analyzeVo.getcLogicalID().getBytes("GBK").length != 16) {
                message += "逻辑卡号必须等于16位！\n";
                result = false;

            } else {
                Pattern pattern = Pattern.compile("^[A-Za-z0-9]+$");
                Matcher matcher = pattern.matcher(analyzeVo.getcLogicalID());
                if (!matcher.matches()) {
                    message += "请输入逻辑卡号为数字与字母组成！\n";
                    result = false;

                }
            }
        } catch (UnsupportedEncodingException ex) {
            logger.error(ex);
        }
        // The alert is shown here, so callers need only the returned boolean.
        if (!result) {
            MessageShowUtil.alertErrorMsg(message);
        }
        return result;
    }
/**
 *  作用于：查询前验证
 * 验证内容：工号与逻辑卡号
 * @param analyzeVo
 * @return 返回是否符合条件
 */
    public boolean checkParam(AnalyzeVo analyzeVo) {

        // Same checks and limits as checkParamForce: at most 8 GBK bytes of letters and digits for
        // the employee number and exactly 16 for the logical number. Only the message wording
        // differs; query uses this method and queryBeforeConfirm the other.
        boolean result = true;
        String message = "";
        try {
            if (StringUtil.isEmpty(analyzeVo.getCertificateCode())) {
                message += "工号不能为空！\n";
                result = false;
            }
            if (analyzeVo.getCertificateCode().getBytes("GBK").length > 8) {
                message += "工号长度必须小于等于8位！\n";
                result = false;

            } else {
                Pattern pattern = Pattern.compile("^[A-Za-z0-9]+$");
                Matcher matcher = pattern.matcher(analyzeVo.getCertificateCode());
                if (!matcher.matches()) {
                    message += "请输入工号为数字与字母组成！\n";
                    result = false;
                }

            }

            if (StringUtil.isEmpty(analyzeVo.getcLogicalID())) {
                message += "逻辑卡号不能为空！\n";
                result = false;
            }
            if (analyzeVo.getcLogicalID().getBytes("GBK").length != 16) {
                message += "逻辑卡号必须等于16位！\n";
                result = false;

            } else {
                Pattern pattern = Pattern.compile("^[A-Za-z0-9]+$");
                Matcher matcher = pattern.matcher(analyzeVo.getcLogicalID());
                if (!matcher.matches()) {
                    message += "请输入逻辑卡号为数字与字母组成！\n";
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
    /**
     * 查询
     */
    private void query() {
        // Validation happens before mvo is touched, so rejected input leaves the previous record
        // in mvo.
        AnalyzeVo analyzeVo = getCallParam();
        if (checkParam(analyzeVo)) {
            mvo.setEmployeeId(analyzeVo.getCertificateCode().trim());
            mvo.setLogicId(analyzeVo.getcLogicalID().trim());
             // useState is cleared before the lookup so a state left by an earlier read or return
             // is not passed along with the keys.
             mvo.setUseState(null);
            // The service's result replaces mvo. The code expects a non-null object back and
            // treats a null logicId as "not found".
            mvo = makeCardService.getMakeCardsByEmployeeId(mvo);
            if (null != mvo.getLogicId()) {
                showInfo(mvo);
            } else {
                MessageShowUtil.alertInfoMsg("没有查询到相关信息！");
            }

        }
    }
     /**
     * 强制退卡前查询
     */
    public boolean queryBeforeConfirm() {
        // Same lookup as query, but it reports the outcome. It returns false when validation fails
        // or no record with a logical ID is found, and true otherwise; on true, mvo holds the
        // found record, which is also shown, ready for forceReturn.
        boolean flag=true;
        AnalyzeVo analyzeVo = getCallParam();
        if (checkParamForce(analyzeVo)) {
            mvo.setEmployeeId(analyzeVo.getCertificateCode().trim());
            mvo.setLogicId(analyzeVo.getcLogicalID().trim());
             mvo.setUseState(null);
            mvo = makeCardService.getMakeCardsByEmployeeId(mvo);
            if (null != mvo.getLogicId()) {
                showInfo(mvo);
            } else {
                MessageShowUtil.alertInfoMsg("没有查询到相关信息！");
                flag=false;
            }

        }
        else{
            flag=false;
        }
        return flag;
    }

    /**
     * 信息显示
     * @param mvo
     */
    private void showInfo(MakeCardVo mvo) {
        // Fills only the ID and employee fields from the database record: gender is mapped through
        // CERTIFICATE_SEX, and name and employee ID are trimmed. Ticket status, type and date
        // fields stay as initRead cleared them.
        cLogicalID.setText(mvo.getLogicId());
        cPhysicalID.setText(mvo.getPhyId());
        certificateName.setText(mvo.getEmployeeName().trim());
        certificateCode.setText(mvo.getEmployeeId().trim());
        certificateSex.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_SEX, mvo.getGender()));
        employeeClass.setText(mvo.getEmployeeClassTxt());
        certificateDepartment.setText(mvo.getEmployeeDepartmentTxt());
        certificatePositions.setText(mvo.getEmployeePositionsTxt());
    }
 /**
     * 验证待退卡信息：使用状态为0且工号、逻辑卡号不为空
     * @return
     */
    private boolean checkReturnParam() {
        // Accepts mvo only when its useState is exactly "0" and both employee ID and logical ID
        // are non-null and non-empty. The null checks come first, so equals and isEmpty never run
        // on null. For example, a record loaded with useState "1" is rejected here, and
        // isCardReturned then decides between the already-returned message and the not-issued
        // message.
        if (mvo.getUseState() == null
                || !mvo.getUseState().equals("0")
                || mvo.getEmployeeId() == null
                || mvo.getEmployeeId().isEmpty()
                || mvo.getLogicId() == null
                || mvo.getLogicId().isEmpty()) {
            if(makeCardService.isCardReturned(mvo)){
                   MessageShowUtil.errorOpMsg("该卡已经退卡，无需重复退卡！");
                   MessageShowUtil.alertErrorMsg("该卡已经退卡，无需重复退卡！");
                    return false;
            }
            MessageShowUtil.errorOpMsg("该卡未发行或无相关信息！");
            MessageShowUtil.alertErrorMsg("该卡未发行或无相关信息！");
            return false;
        }
        return true;

    }

    /*
     * 退卡
     */
    private void returnCard() {
        // Rereads the card so that mvo comes from the card physically on the reader and not from
        // an earlier query. A failed read ends the return before any check.
        logger.info("检查票卡是否正确放置到读卡器......");
        if (!doReadQuiet()) {
            MessageShowUtil.errorOpMsg("没有检测到任何票卡，请正确放置卡片！");
           MessageShowUtil.alertErrorMsg("没有检测到任何票卡，请正确放置卡片！");
            return;

        }
        logger.info("检查待退卡信息是否符合条件......");
         // Only a record in state "0" with both IDs reaches the confirmation; cancelling the
         // dialog ends the flow with nothing changed.
         if (checkReturnParam()) {
            // The prompt names the employee number and logical card number from mvo, so the
            // operator confirms the exact record that doReturn will act on.
            if (JOptionPane.showConfirmDialog(null, "是否对员工号" + mvo.getEmployeeId() + " 逻辑卡号:" + mvo.getLogicId() + " 进行退卡？", null, JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
                doReturn();
                // Rereads after doReturn so the panel shows the card's state after the attempt.
                // This also replaces mvo with a fresh lookup, discarding the useState "1" that
                // doReturn set.
                doReadQuiet();
            }
        }
        
    }

    /**
     * 强制退卡
     */
    private void forceReturn() {
        // Uses the mvo loaded by queryBeforeConfirm from the typed IDs. Unlike returnCard, it
        // reads no card, checks neither the database link nor duplicates, and never calls
        // destroyPhyCard. After confirmation it writes the return record directly, then query
        // reloads the record from the same inputs to show its new state.
        if (checkReturnParam()) {
            if (JOptionPane.showConfirmDialog(null, "是否对员工号" + mvo.getEmployeeId() + " 逻辑卡号:" + mvo.getLogicId() + " 进行强制退卡？", null, JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
                insertReturn();
                  query();
            }
       
        }
     
    }
    /**
     * 退卡写库
     */
    private void insertReturn() {
        // Stamps the operator, then tries the database write before any fallback.
        mvo.setReturnOper(BaseConstant.user.getUsername());     
        // On success the user sees the success alert, and a log entry with result "0" is written.
        if (makeCardService.writeReturnCard(mvo)) {//数据库操作成功        
            MessageShowUtil.alertInfoMsg("员工退卡成功！");
            logVo.setOprtContent("更新数据库退卡操作，工号" + mvo.getEmployeeId() + "更新数据库成功");
            logVo.setOprtResult("0");
            operateLogService.insertOperaterLogs(logVo);
             } else {//写库失败
            // When the database write fails, the service writes mvo to a local file. Whether the
            // returned file exists decides if the user is told the return succeeded locally or
            // must be retried. An IOException is logged and gets the same failure message.
            try {
                File file = makeCardService.writeLocalFile(mvo);//写入本地文件
                if (file.exists()) {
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
            // The log entry records the database failure with result "1" in both fallback
            // outcomes, even when the local file was written.
            logVo.setOprtContent("更新数据库退卡操作，工号" + mvo.getEmployeeId() + "更新数据库失败");
            logVo.setOprtResult("1");
            operateLogService.insertOperaterLogs(logVo);
        }
    }
/**
     * 退卡
     */
    private void doReturn() {
        // Full return for a card on the reader: stamps the operator and current time into mvo,
        // then checks the database link, duplicates and issuance before destroying the card. If
        // any of these checks fails, nothing is destroyed.
        mvo.setReturnOper(BaseConstant.user.getUsername());
        mvo.setReturnTime(DateHelper.curDateToStr19yyyy_MM_dd_HH_mm_ss());
         // Same buzzer assignment as doRead, placed before destroyPhyCard so the destroy call sees
         // it.
         if (jCheckBox1.isSelected()) {
            RWSerialConnection.MES_PARAM_BEE = AppConstant.RW_BUZZING_TIME_1;
        } else {
            RWSerialConnection.MES_PARAM_BEE = 0;
        }
        logger.info("检查数据库连接及是否是重复退卡......");

        // Checked before any reader write, so with no database link the card stays intact and only
        // the network error is shown.
        if (AppConstant.dbcpHelper.checkDBConnect()) {//数据库连接
            // The duplicate guard is repeated here because checkReturnParam consults
            // isCardReturned only after it has already rejected mvo.
            if (makeCardService.isCardReturned(mvo)) {
                MessageShowUtil.errorOpMsg("该卡已经退卡，无需重复退卡！");
                MessageShowUtil.alertErrorMsg("该卡已经退卡，无需重复退卡！");
                return;
            }          
              // A fresh lookup with mvo's keys confirms the card was issued. Its result only
              // chooses the branch and does not replace mvo.
              if(makeCardService.getMakeCardsByEmployeeId(mvo).getEmployeeId()!= null){//发卡过,允许退卡
                 logVo.setOprtContent("退卡检验操作，检验数据库存在工号" + mvo.getEmployeeId() + "发卡信息");
              logVo.setOprtResult("0");
              operateLogService.insertOperaterLogs(logVo);
                // useState becomes "1" before destroyPhyCard and insertReturn, so mvo carries that
                // value into both calls.
                mvo.setUseState("1");
                logger.info("进行退卡操作......");

                // The database write happens only after the reader has destroyed the card. On a
                // reader failure the step is logged, and the user sees the reader's message from
                // destroyPhyCard in the status line, with no alert.
                if (destroyPhyCard(mvo)) {
                      logVo.setOprtContent("读写器退卡操作，工号" + mvo.getEmployeeId() + "退卡成功");
                logVo.setOprtResult("0");
                operateLogService.insertOperaterLogs(logVo);
                insertReturn();
                } else {
                     logger.error("读写器退卡操作，工号" + mvo.getEmployeeId() + "退卡失败");
                    logVo.setOprtContent("读写器退卡操作，工号" + mvo.getEmployeeId() + "退卡失败");
                logVo.setOprtResult("1");
                operateLogService.insertOperaterLogs(logVo);
              
                   
                }
              }else{
                   // No issued record exists for these keys: the return is refused, and a failed
                   // check is logged with result "1".
                   MessageShowUtil.errorOpMsg("员工卡未发行，不允许退卡！");
                  MessageShowUtil.alertErrorMsg("员工卡未发行，不允许退卡！");    
                  logVo.setOprtContent("退卡检验操作，检验数据库不存在工号" + mvo.getEmployeeId() + "发卡信息");
                logVo.setOprtResult("1");
                operateLogService.insertOperaterLogs(logVo);
              }
        } else {//数据库连接失败
            // Reached when checkDBConnect fails; no log entry is written, since operateLogService
            // is not called on this branch.
            MessageShowUtil.errorOpMsg("网络异常，请联系管理员！");
          MessageShowUtil.alertErrorMsg("网络异常，请联系管理员！");
        }
    }

    /*
     * 销毁物理票卡
     */
    private boolean destroyPhyCard(MakeCardVo vo) {
        // Asks the reader to destroy the card described by vo. On failure the reader's message
        // goes to the status line. On success the logical and physical IDs reported by the reader
        // are copied into vo, so the return record written next uses the card's own IDs rather
        // than those from the lookup.
        CallResult callResult = rwDeviceService.destroy(vo);
        logger.info("退卡串口返回结果： " + callResult.isSuccess());
        if (!callResult.isSuccess()) {
            MessageShowUtil.infoOpMsg(callResult.getMsg());
        } else {
            AnalyzeVo aVo = (AnalyzeVo) callResult.getObj();
            vo.setLogicId(aVo.getcLogicalID());
            vo.setPhyId(aVo.getcPhysicalID());
        }
        // Returns the reader's success flag unchanged; doReturn uses it to decide whether
        // insertReturn runs.
        return callResult.isSuccess();
    }
    /**
     * Component fields: all are assigned in initComponents, which the constructor calls first, so
     * the handlers use them without null checks.
     */
    private JTextField bCharacter;
    private JTextField bIssueStatus;
    private JTextField bStatus;
    private JButton btCmtReadCard;
    private JButton btCmtReturn;
    private JTextField cDateEnd;
    private JTextField cDateStart;
    private JTextField cExpire;
    private JTextField cIssueDate;
    private JTextField cLogicalID;
    /**
     * cLogicalIDQ and certificateCodeQ are the editable query inputs read by getCallParam.
     */
    private JTextField cLogicalIDQ;
    private JTextField cPhysicalID;
    private JTextField cTicketType;
    private JTextField certificateCode;
    private JTextField certificateCodeQ;
    private JTextField certificateDepartment;
    private JTextField certificateIscompany;
    private JTextField certificateIsmetro;
    private JTextField certificateName;
    private JTextField certificatePositions;
    private JTextField certificateSex;
    private JTextField certificateType;
    private JTextField dtDaliyActive;
    private JTextField employeeClass;
    private JButton jBForceReturn;
    private JButton jBQuery;
    /**
     * Buzzer option checkbox, read by doRead and doReturn before they call the reader.
     */
    private JCheckBox jCheckBox1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabelClass;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    /**
     * jTextField3, jTextField4 and jTextField5 are the read-only header strips of the employee,
     * card and query panels.
     */
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField jTextField5;
    private JLabel jlUsedNum;
    private JTextField rfu;
}
