/*
 * Swing panel that reads the card on the attached reader and shows its contents in two bordered
 * boxes: employee details at the top and ticket data below. Every value field is read-only except
 * the employee level. Pressing the read button runs doRead. It checks the database, Es socket,
 * encryption machine and reader links, then checks that a card is present, and stops with a
 * message at the first failure. It then sets the reader's static beep parameter from the checkbox
 * and asks the reader service to analyze the card. The resulting AnalyzeVo is written into the
 * fields, mostly through AppConstant code-to-text tables. Last, department, position and level are
 * fetched through the make-card service by employee code and logical card number.
 */
package com.seltarel.etmcs.ui.panel;

import com.seltarel.csfrm.ui.panel.BasePanel;
import com.seltarel.csfrm.util.MessageShowUtil;
import com.seltarel.csfrm.vo.CallParam;
import com.seltarel.csfrm.vo.CallResult;
import com.seltarel.etmcs.application.Application;
import com.seltarel.etmcs.env.AppConstant;
import com.seltarel.etmcs.exception.CommuException;
import com.seltarel.etmcs.service.IMakeCardService;
import com.seltarel.etmcs.service.IRwDeviceService;
import com.seltarel.etmcs.service.impl.MakeCardService;
import com.seltarel.etmcs.util.CurrentConnectionStatusUtil;
import com.seltarel.etmcs.util.PubUtil;
import com.seltarel.etmcs.vo.AnalyzeVo;
import com.seltarel.etmcs.vo.MakeCardVo;
import com.seltarel.rwcommu.connection.RWSerialConnection;

import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Holds the two service references plus the widgets built by initComponents. The value fields are
 * written only by doRead and only after a successful analyze, so after a failed read they keep the
 * previous card's values.
 */
public class ReadCardPanel extends BasePanel {

    /**
     * Reader service obtained from the application object in the constructor rather than created
     * here. doRead passes it to the reader-connected and card-present checks and calls analyze on
     * it, so the checks and the read use the same service object.
     */
    private IRwDeviceService rwDeviceService;
    /**
     * Created with new in the constructor, one per panel instance. It is used only at the end of
     * doRead, to fetch the department, position and level texts that the card itself does not
     * supply.
     */
    private IMakeCardService makeCardService;

    /**
     * Adds nothing of its own: it passes callParam straight to BasePanel and returns that result,
     * so closing this panel follows the framework's default handling.
     */
    @Override
    public CallResult closingEventCallBack(CallParam callParam) {
        return super.closingEventCallBack(callParam);
    }

    /**
     * initComponents must run first so every widget field exists before the services are attached;
     * nothing in the constructor reads the widgets afterwards.
     */
    public ReadCardPanel() {
        initComponents();
        // Casts the application object kept in AppConstant to Application. If that object is of
        // another type, a ClassCastException is thrown here and the panel is never built, so the
        // application object must be set before this panel is created.
        rwDeviceService = ((Application) AppConstant.application).getRwDeviceService();
        // A fresh MakeCardService for this panel; nothing else in the class configures or shares
        // it.
        makeCardService = new MakeCardService();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Creates every widget first, then styles each one, then lays out the employee box, the
        // ticket box and the button row. Two style conventions hold throughout. java.awt.Font
        // style 1 is bold and 0 is plain, and all text uses the same Unicode-escaped font name.
        // Captions are bold 16-point in RGB (0,39,80) and right-aligned, while value fields are
        // plain 16-point in RGB (70,95,125).
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jlUsedNum = new javax.swing.JLabel();
        certificateIscompany = new javax.swing.JTextField();
        certificateCode = new javax.swing.JTextField();
        certificateIsmetro = new javax.swing.JTextField();
        certificateName = new javax.swing.JTextField();
        certificateType = new javax.swing.JTextField();
        jTextField3 = new javax.swing.JTextField();
        certificateSex = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        certificateDepartment = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        certificatePositions = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        employeeClass = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        bIssueStatus = new javax.swing.JTextField();
        cTicketType = new javax.swing.JTextField();
        cPhysicalID = new javax.swing.JTextField();
        bStatus = new javax.swing.JTextField();
        cLogicalID = new javax.swing.JTextField();
        bCharacter = new javax.swing.JTextField();
        jLabel18 = new javax.swing.JLabel();
        cIssueDate = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        cExpire = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        rfu = new javax.swing.JTextField();
        jLabel21 = new javax.swing.JLabel();
        lBalance = new javax.swing.JTextField();
        jLabel22 = new javax.swing.JLabel();
        lDeposite = new javax.swing.JTextField();
        jLabel23 = new javax.swing.JLabel();
        cLine = new javax.swing.JTextField();
        jLabel24 = new javax.swing.JLabel();
        cStationNo = new javax.swing.JTextField();
        jLabel25 = new javax.swing.JLabel();
        cDateStart = new javax.swing.JTextField();
        jLabel26 = new javax.swing.JLabel();
        cDateEnd = new javax.swing.JTextField();
        jLabel27 = new javax.swing.JLabel();
        dtDaliyActive = new javax.swing.JTextField();
        jLabel28 = new javax.swing.JLabel();
        bEffectDay = new javax.swing.JTextField();
        jLabel29 = new javax.swing.JLabel();
        cLimitEntryLine = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        cLimitEntryStation = new javax.swing.JTextField();
        jLabel31 = new javax.swing.JLabel();
        cLimitExitLine = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        cLimitExitStation = new javax.swing.JTextField();
        jLabel33 = new javax.swing.JLabel();
        cLimitMode = new javax.swing.JTextField();
        jTextField4 = new javax.swing.JTextField();
        // The read button; its listener below is the only path into doRead in this class.
        btCmtReadCard = new javax.swing.JButton();
        // Beep checkbox; doRead reads its state at read time, so a change only takes effect on the
        // next press of the read button.
        jCheckBox1 = new javax.swing.JCheckBox();

        // The outer panel prefers 845 by 589 pixels. The vertical group at the end fixes the two
        // boxes at 136 and 378 pixels and the button at 49, which takes 563 pixels before gaps.
        setBackground(new java.awt.Color(254, 254, 254));
        setPreferredSize(new java.awt.Dimension(845, 589));

        // Employee box with a light blue background and an etched border. Its preferred height of
        // 280 is overridden by the outer vertical group, which adds it with min and max
        // PREFERRED_SIZE around 136, pinning it at 136. The horizontal group uses DEFAULT_SIZE, so
        // the 807-pixel preferred width is kept.
        jPanel1.setBackground(new java.awt.Color(237, 247, 249));
        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.setPreferredSize(new java.awt.Dimension(807, 280));

        jLabel1.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 39, 80));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Card-holder type caption; it labels certificateIscompany on the second row, which doRead
        // maps through the CERTIFICATE_ISCOMPANY table.
        jLabel1.setText("持卡类型：");

        jLabel2.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 39, 80));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Unit employee caption; it labels certificateIsmetro, mapped through CERTIFICATE_ISMETRO.
        jLabel2.setText("单位职工：");

        jLabel3.setBackground(new java.awt.Color(237, 247, 249));
        jLabel3.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(0, 39, 80));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Employee number caption for certificateCode. The trimmed number shown there is also the
        // employee id used for the make-card lookup.
        jLabel3.setText("员工工号：");

        jLabel4.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(0, 39, 80));
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Employee name caption for certificateName, which shows the card's name string trimmed.
        jLabel4.setText("员工姓名：");

        jLabel5.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(0, 39, 80));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel5.setText("性别：");

        jlUsedNum.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jlUsedNum.setForeground(new java.awt.Color(0, 39, 80));
        jlUsedNum.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Certificate type caption, placed by the layout beside certificateType on the second row.
        jlUsedNum.setText("证件类型：");

        // Employee value fields are made read-only so the operator cannot alter what was read.
        // doRead still fills them, since setText on a non-editable JTextField changes its text.
        certificateIscompany.setEditable(false);
        certificateIscompany.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        certificateIscompany.setForeground(new java.awt.Color(70, 95, 125));

        certificateCode.setEditable(false);
        certificateCode.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        certificateCode.setForeground(new java.awt.Color(70, 95, 125));
        certificateCode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                certificateCodeActionPerformed(evt);
            }
        });

        certificateIsmetro.setEditable(false);
        certificateIsmetro.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        certificateIsmetro.setForeground(new java.awt.Color(70, 95, 125));

        certificateName.setEditable(false);
        certificateName.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        certificateName.setForeground(new java.awt.Color(70, 95, 125));
        certificateName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                certificateNameActionPerformed(evt);
            }
        });

        certificateType.setEditable(false);
        certificateType.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        certificateType.setForeground(new java.awt.Color(70, 95, 125));
        certificateType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                certificateTypeActionPerformed(evt);
            }
        });

        // Section heading built from a borderless, read-only text field with a darker blue
        // background and brown bold text. The leading spaces indent the title "employee info"
        // inside the 802-pixel bar that the layout gives it.
        jTextField3.setEditable(false);
        jTextField3.setBackground(new java.awt.Color(185, 227, 241));
        jTextField3.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jTextField3.setForeground(new java.awt.Color(94, 55, 16));
        jTextField3.setText("   员工信息");
        jTextField3.setAlignmentX(0.0F);
        jTextField3.setAlignmentY(0.0F);
        jTextField3.setBorder(null);

        certificateSex.setEditable(false);
        certificateSex.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        certificateSex.setForeground(new java.awt.Color(70, 95, 125));

        jLabel6.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(0, 39, 80));
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Unit caption for certificateDepartment, whose text comes from the make-card lookup
        // rather than from the card.
        jLabel6.setText("单位：");

        certificateDepartment.setEditable(false);
        certificateDepartment.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        certificateDepartment.setForeground(new java.awt.Color(70, 95, 125));

        jLabel7.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(0, 39, 80));
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Position caption for certificatePositions, also filled from the make-card lookup.
        jLabel7.setText("职务：");

        certificatePositions.setEditable(false);
        certificatePositions.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        certificatePositions.setForeground(new java.awt.Color(70, 95, 125));

        jLabel8.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(0, 39, 80));
        // Employee level caption. Unlike the other captions it sets no horizontal alignment, and
        // the layout places it directly before employeeClass rather than in a shared caption
        // column.
        jLabel8.setText("员工级别：");

        // Unlike every other value field, employeeClass is not set read-only, and its background
        // is set explicitly to RGB (240,240,240). doRead fills it from the make-card lookup
        // result.
        employeeClass.setBackground(new java.awt.Color(240, 240, 240));
        employeeClass.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        employeeClass.setForeground(new java.awt.Color(70, 95, 125));
        employeeClass.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                employeeClassActionPerformed(evt);
            }
        });

        // Horizontal layout of the employee box: the heading spans the top and three caption/field
        // column pairs sit below it. Caption columns use non-resizable parallel groups with
        // Short.MAX_VALUE maxima, so captions in a column stretch to the widest one and their
        // right-aligned text lines up. Widths: certificateName is fixed at 140, certificateCode
        // prefers 140, jLabel4 is 95, jLabel5 is 84, and certificateType and certificateSex are
        // 123 each.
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
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                .add(jPanel1Layout.createSequentialGroup()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                .add(jlUsedNum)
                .add(jLabel5, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, certificateType, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                .add(GroupLayout.TRAILING, certificateSex, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)))
                .add(jPanel1Layout.createSequentialGroup()
                .add(jLabel8)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(employeeClass)))))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        // Vertical layout: the 25-pixel heading, an unrelated gap, then three baseline-aligned
        // rows of 25-pixel components with fixed 2-pixel gaps between them. The rows are
        // number/name/sex, holder type/unit employee/certificate type, and unit/position/level.
        // The trailing container gap of at least 18 pixels takes the rest of the 136 pixels the
        // outer layout allots.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                .add(jTextField3, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel3, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(certificateCode, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(jLabel4, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(certificateName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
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
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel6, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(certificateDepartment, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(jLabel7, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(certificatePositions, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(jLabel8)
                .add(employeeClass, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(18, Short.MAX_VALUE))
                );

        // Ticket box, styled like the employee box. Its preferred height of 219 is overridden by
        // the outer layout's fixed 378. The eleven 25-pixel rows plus the 25-pixel heading need
        // 300 pixels before the gaps between them.
        jPanel2.setBackground(new java.awt.Color(237, 247, 249));
        jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.setPreferredSize(new java.awt.Dimension(807, 219));

        jLabel10.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(0, 39, 80));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Issue status caption; bIssueStatus is mapped through the ISSUE_STATUS table.
        jLabel10.setText("发行状态：");

        jLabel11.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(0, 39, 80));
        jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel11.setText("票卡类型：");

        jLabel12.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(0, 39, 80));
        jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Physical card number caption; cPhysicalID shows the card's string as-is with no table
        // lookup.
        jLabel12.setText("票卡物理卡号：");

        jLabel14.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(0, 39, 80));
        jLabel14.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel14.setText("票卡状态：");

        jLabel15.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel15.setForeground(new java.awt.Color(0, 39, 80));
        jLabel15.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel15.setText("票卡逻辑卡号：");

        jLabel16.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel16.setForeground(new java.awt.Color(0, 39, 80));
        jLabel16.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Physical card type caption; bCharacter is mapped through the PHY_CHARACTER table.
        jLabel16.setText("票卡物理类型：");

        // Ticket value fields are all read-only; each is overwritten by doRead on a successful
        // read and otherwise keeps its earlier text.
        bIssueStatus.setEditable(false);
        bIssueStatus.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        bIssueStatus.setForeground(new java.awt.Color(70, 95, 125));

        cTicketType.setEditable(false);
        cTicketType.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        cTicketType.setForeground(new java.awt.Color(70, 95, 125));

        cPhysicalID.setEditable(false);
        cPhysicalID.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        cPhysicalID.setForeground(new java.awt.Color(70, 95, 125));

        bStatus.setEditable(false);
        bStatus.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        bStatus.setForeground(new java.awt.Color(70, 95, 125));

        cLogicalID.setEditable(false);
        cLogicalID.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        cLogicalID.setForeground(new java.awt.Color(70, 95, 125));

        bCharacter.setEditable(false);
        bCharacter.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        bCharacter.setForeground(new java.awt.Color(70, 95, 125));

        jLabel18.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(0, 39, 80));
        jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Ticket-making date caption; cIssueDate shows the AnalyzeVo string unchanged, so its
        // format is whatever the reader service produces.
        jLabel18.setText("制票日期：");

        cIssueDate.setEditable(false);
        cIssueDate.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        cIssueDate.setForeground(new java.awt.Color(70, 95, 125));

        jLabel19.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel19.setForeground(new java.awt.Color(0, 39, 80));
        jLabel19.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Physical validity caption; cExpire is likewise copied as text without conversion.
        jLabel19.setText("物理有效期：");

        cExpire.setEditable(false);
        cExpire.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        cExpire.setForeground(new java.awt.Color(70, 95, 125));

        jLabel20.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel20.setForeground(new java.awt.Color(0, 39, 80));
        jLabel20.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel20.setText("SAM逻辑卡号：");

        // Shown under the SAM logical card number caption, but doRead fills it from
        // AnalyzeVo.getRfu.
        rfu.setEditable(false);
        rfu.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        rfu.setForeground(new java.awt.Color(70, 95, 125));

        jLabel21.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel21.setForeground(new java.awt.Color(0, 39, 80));
        jLabel21.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // The caption marks the balance unit as fen. doRead writes the raw number from getlBalance
        // with no conversion, so a value of 1250 displays as 1250, not 12.50.
        jLabel21.setText("余额（分）：");

        lBalance.setEditable(false);
        lBalance.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        lBalance.setForeground(new java.awt.Color(70, 95, 125));

        jLabel22.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel22.setForeground(new java.awt.Color(0, 39, 80));
        jLabel22.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Deposit caption; the deposit number is also shown unconverted, and no unit is stated.
        jLabel22.setText("押金：");

        lDeposite.setEditable(false);
        lDeposite.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        lDeposite.setForeground(new java.awt.Color(70, 95, 125));

        jLabel23.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel23.setForeground(new java.awt.Color(0, 39, 80));
        jLabel23.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Line caption; cLine is mapped through the C_LINE table, the same table used for the
        // restricted entry and exit lines.
        jLabel23.setText("线路：");

        cLine.setEditable(false);
        cLine.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        cLine.setForeground(new java.awt.Color(70, 95, 125));

        jLabel24.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel24.setForeground(new java.awt.Color(0, 39, 80));
        jLabel24.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Station caption; cStationNo is mapped through C_STATION_NO, which is shared with the
        // restricted entry and exit stations. A given code therefore reads the same in all three
        // fields.
        jLabel24.setText("站点：");

        cStationNo.setEditable(false);
        cStationNo.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        cStationNo.setForeground(new java.awt.Color(70, 95, 125));

        jLabel25.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel25.setForeground(new java.awt.Color(0, 39, 80));
        jLabel25.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Validity start caption; cDateStart is copied as text, as is cDateEnd below.
        jLabel25.setText("有效期开始时间：");

        cDateStart.setEditable(false);
        cDateStart.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        cDateStart.setForeground(new java.awt.Color(70, 95, 125));

        jLabel26.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel26.setForeground(new java.awt.Color(0, 39, 80));
        jLabel26.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel26.setText("有效期结束时间：");

        cDateEnd.setEditable(false);
        cDateEnd.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        cDateEnd.setForeground(new java.awt.Color(70, 95, 125));

        jLabel27.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel27.setForeground(new java.awt.Color(0, 39, 80));
        jLabel27.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Logical validity caption; dtDaliyActive shows the AnalyzeVo string from
        // getDtDaliyActive.
        jLabel27.setText("逻辑有效期：");

        dtDaliyActive.setEditable(false);
        dtDaliyActive.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        dtDaliyActive.setForeground(new java.awt.Color(70, 95, 125));

        jLabel28.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 39, 80));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Multi-day ticket valid-days caption; bEffectDay shows the getbEffectDay value as text.
        jLabel28.setText("多日票有效天数：");

        bEffectDay.setEditable(false);
        bEffectDay.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        bEffectDay.setForeground(new java.awt.Color(70, 95, 125));

        jLabel29.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel29.setForeground(new java.awt.Color(0, 39, 80));
        jLabel29.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Restricted entry line caption; it and the exit line use the C_LINE table, just as cLine
        // does.
        jLabel29.setText("限制进站线路：");

        cLimitEntryLine.setEditable(false);
        cLimitEntryLine.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        cLimitEntryLine.setForeground(new java.awt.Color(70, 95, 125));

        jLabel30.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel30.setForeground(new java.awt.Color(0, 39, 80));
        jLabel30.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel30.setText("限制进站站点：");

        cLimitEntryStation.setEditable(false);
        cLimitEntryStation.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        cLimitEntryStation.setForeground(new java.awt.Color(70, 95, 125));

        jLabel31.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel31.setForeground(new java.awt.Color(0, 39, 80));
        jLabel31.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel31.setText("限制出站线路：");

        cLimitExitLine.setEditable(false);
        cLimitExitLine.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        cLimitExitLine.setForeground(new java.awt.Color(70, 95, 125));

        jLabel32.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel32.setForeground(new java.awt.Color(0, 39, 80));
        jLabel32.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel32.setText("限制出站站点：");

        cLimitExitStation.setEditable(false);
        cLimitExitStation.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        cLimitExitStation.setForeground(new java.awt.Color(70, 95, 125));

        jLabel33.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel33.setForeground(new java.awt.Color(0, 39, 80));
        jLabel33.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Limit mode caption; cLimitMode is mapped through C_LIMIT_MODE.
        jLabel33.setText(" 限制模式：");

        cLimitMode.setEditable(false);
        cLimitMode.setFont(new java.awt.Font("\u5b8b\u4f53", 0, 16)); // NOI18N
        cLimitMode.setForeground(new java.awt.Color(70, 95, 125));

        // Heading for the ticket box reading "ticket info", styled exactly like the employee
        // heading.
        jTextField4.setEditable(false);
        jTextField4.setBackground(new java.awt.Color(185, 227, 241));
        jTextField4.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jTextField4.setForeground(new java.awt.Color(94, 55, 16));
        jTextField4.setText("   票卡信息");
        jTextField4.setAlignmentX(0.0F);
        jTextField4.setAlignmentY(0.0F);
        jTextField4.setBorder(null);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Each of the eleven rows is its own sequential group. A row runs caption 150, gap 10,
        // field 205, gap 20, caption 130, gap 10, field 205, which is 730 pixels after the leading
        // gap. The issue-status row uses 18 instead of 20. The station row uses a related gap and
        // a 146-wide caption. The physical-id row starts with a fixed 10 rather than a container
        // gap. The heading is pushed right by a 0-to-MAX gap at 802 pixels.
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
                .add(10, 10, 10)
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
                .add(20, 20, 20)
                .add(jLabel21, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10)
                .add(lBalance, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE))
                .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel22, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10)
                .add(lDeposite, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
                .add(20, 20, 20)
                .add(jLabel23, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10)
                .add(cLine, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE))
                .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel24, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10)
                .add(cStationNo, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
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
                .add(dtDaliyActive, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE))
                .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel28, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10)
                .add(bEffectDay, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
                .add(20, 20, 20)
                .add(jLabel29, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10)
                .add(cLimitEntryLine, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE))
                .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel30, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10)
                .add(cLimitEntryStation, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
                .add(20, 20, 20)
                .add(jLabel31, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10)
                .add(cLimitExitLine, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE))
                .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel32, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10)
                .add(cLimitExitStation, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
                .add(20, 20, 20)
                .add(jLabel33, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10)
                .add(cLimitMode, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)))
                .add(0, 0, Short.MAX_VALUE))
                .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                .add(0, 0, Short.MAX_VALUE)
                .add(jTextField4, GroupLayout.PREFERRED_SIZE, 802, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
                );
        // Rows are stacked in this order: issue status, ticket type, physical number, issue date,
        // SAM number, deposit, station, validity end, multi-day days, entry station, exit station.
        // Each row splits into two 25-pixel halves, the left half aligned on leading edges and the
        // right half on baselines. Related gaps separate the rows, and the final container gap
        // absorbs leftover height.
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                .add(jTextField4, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jLabel10, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                .add(bIssueStatus, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(jLabel14, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(bStatus, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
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
                .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jLabel20, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(rfu, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel21, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(lBalance, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jLabel22, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(lDeposite, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel23, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(cLine, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jLabel24, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(cStationNo, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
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
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jLabel28, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(bEffectDay, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel29, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(cLimitEntryLine, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jLabel30, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(cLimitEntryStation, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel31, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(cLimitExitLine, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jLabel32, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(cLimitExitStation, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .add(GroupLayout.TRAILING, jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel33, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(cLimitMode, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        // Bold 16-point "read card" button. setName gives it the component name btCmtReadCard,
        // which is retrievable through getName.
        btCmtReadCard.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        btCmtReadCard.setForeground(new java.awt.Color(0, 39, 80));
        btCmtReadCard.setText("读卡");
        btCmtReadCard.setName("btCmtReadCard"); // NOI18N
        btCmtReadCard.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btCmtReadCardActionPerformed(evt);
            }
        });

        // Beep checkbox ("whether to beep"), selected by default. Unless the operator clears it,
        // doRead therefore assigns RW_BUZZING_TIME_1 to the beep parameter. Its background matches
        // the outer panel's RGB (254,254,254).
        jCheckBox1.setBackground(new java.awt.Color(254, 254, 254));
        jCheckBox1.setFont(new java.awt.Font("\u5b8b\u4f53", 1, 14)); // NOI18N
        jCheckBox1.setForeground(new java.awt.Color(0, 39, 80));
        jCheckBox1.setSelected(true);
        jCheckBox1.setText("是否蜂鸣");
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Outer horizontal layout: both boxes start after a container gap at their preferred
        // widths. The button row starts 287 pixels in, with a 100-pixel button, a 56-pixel gap and
        // then the checkbox. A trailing gap of at least 28 pixels closes every row.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2, GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(layout.createSequentialGroup()
                .add(287, 287, 287)
                .add(btCmtReadCard, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .add(56, 56, 56)
                .add(jCheckBox1)))
                .addContainerGap(28, Short.MAX_VALUE))
                );
        // Outer vertical layout pins the employee box at 136, the ticket box at 378 and the button
        // at 49 pixels. The checkbox at 39 is baseline-aligned with the button, and a flexible
        // container gap at the bottom takes any remaining height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2, GroupLayout.PREFERRED_SIZE, 378, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                .add(btCmtReadCard, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
                .add(jCheckBox1, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
    }

    /**
     * Swing invokes this on the event dispatch thread, so the connection checks and the card read
     * in doRead block repainting and input until they return. infoOpMsg is first called with an
     * empty string, after which doRead shows any message itself.
     */
    private void btCmtReadCardActionPerformed(ActionEvent evt) {
        MessageShowUtil.infoOpMsg("");
        if (!doRead()) {
            return;
        }
    }

    private void certificateCodeActionPerformed(ActionEvent evt) {
    }

    private void certificateNameActionPerformed(ActionEvent evt) {
    }

    private void certificateTypeActionPerformed(ActionEvent evt) {
    }

    private void employeeClassActionPerformed(ActionEvent evt) {
    }

    private void jCheckBox1ActionPerformed(ActionEvent evt) {
    }

    /**
     * Performs one complete read and returns true only when every check passes, analyze succeeds
     * and all fields are written. The checks run in a fixed order: database, Es socket, encryption
     * machine, reader link, card presence. The first failure ends the read, so with both the
     * database and the reader down only the database message appears. Only CommuException is
     * caught here; any other exception propagates to the button handler.
     */
    private boolean doRead() {

        // Reused for each check in turn; each check assigns it before it is tested, so the initial
        // false is never read.
        boolean connectFlag = false;
        //1、db connected
        connectFlag = CurrentConnectionStatusUtil.isDatabaseConnected();
        // Database check comes first, before anything touches the reader. On failure the same text
        // ("database connection error, please contact the administrator") goes to both errorOpMsg
        // and alertErrorMsg, and false is returned.
        if (!connectFlag) {
            MessageShowUtil.errorOpMsg("数据库连接连接异常，请联系管理员！");
            MessageShowUtil.alertErrorMsg("数据库连接连接异常，请联系管理员！");
            return false;
        }
        //2、 esconnected
        try {
            // The only check here declared to throw CommuException. The catch logs it at SEVERE
            // through java.util.logging with a null message and treats it as disconnected, so a
            // thrown exception and a false return both lead to the Es socket port message below.
            connectFlag = CurrentConnectionStatusUtil.isEsCommuConnected();
        } catch (CommuException ex) {
            Logger.getLogger(ReadCardPanel.class.getName()).log(Level.SEVERE, null, ex);
            connectFlag = false;
        }
        if (!connectFlag) {
            MessageShowUtil.errorOpMsg("Es通讯SOCKET端口连接异常，请联系管理员！");
            MessageShowUtil.alertErrorMsg("Es通讯SOCKET端口连接异常，请联系管理员！");
            return false;
        }
        //3、 kmsconnected
        connectFlag = CurrentConnectionStatusUtil.isKmsConnected();
        // Encryption machine check, using the same pattern of two messages and a false return.
        if (!connectFlag) {
            MessageShowUtil.errorOpMsg("加密机连接异常，请联系管理员！");
            MessageShowUtil.alertErrorMsg("加密机连接异常，请联系管理员！");
            return false;
        }
        // Both reader checks receive the panel's rwDeviceService, so they examine the same service
        // object that analyze uses below.
        connectFlag = CurrentConnectionStatusUtil.isRwConnected(rwDeviceService);
        if (!connectFlag) {
            MessageShowUtil.errorOpMsg("读写器连接异常，请联系管理员！");
            MessageShowUtil.alertErrorMsg("读写器连接异常，请联系管理员！");
            return false;
        }

        // Card presence is checked only after the reader link is known to be up. Its message asks
        // the operator to place the card correctly.
        connectFlag = CurrentConnectionStatusUtil.isCardOnRW(rwDeviceService);
        if (!connectFlag) {
            MessageShowUtil.errorOpMsg("没有检测到任何票卡，请正确放置卡片！");
            MessageShowUtil.alertErrorMsg("没有检测到任何票卡，请正确放置卡片！");
            return false;
        }
        //蜂鸣
        if (jCheckBox1.isSelected()) {
            // MES_PARAM_BEE is a static field of RWSerialConnection. This assignment is therefore
            // seen by every user of that class, not just this panel, and stays in effect after
            // doRead returns. It is set before analyze, so the read below runs with the checkbox's
            // choice: RW_BUZZING_TIME_1 when selected, 0 when cleared.
            RWSerialConnection.MES_PARAM_BEE = AppConstant.RW_BUZZING_TIME_1;
        } else {
            RWSerialConnection.MES_PARAM_BEE = 0;
        }
        //读卡
        CallResult callResult = rwDeviceService.analyze();
        // A failed analyze shows the service's message through infoOpMsg only, with no alert
        // dialog, unlike the connection checks. No field is written, so the panel still shows the
        // previous card.
        if (!callResult.isSuccess()) {

            MessageShowUtil.infoOpMsg(callResult.getMsg());
            return false;
        }

        // The result object is cast to AnalyzeVo, and any other type throws ClassCastException.
        // The fields below are written in order, and code fields pass through PubUtil.getMapString
        // with their AppConstant table. The ticket type keys on only its first two characters, so
        // "0312" is looked up as "03"; a string shorter than two characters makes substring throw
        // StringIndexOutOfBoundsException. Balance and deposit are turned into decimal text by
        // appending "".
        AnalyzeVo analyzeVo = (AnalyzeVo) callResult.getObj();

        //发行状态
        bIssueStatus.setText(PubUtil.getMapString(AppConstant.ISSUE_STATUS, analyzeVo.getbIssueStatus()));

        //票卡状态
        bStatus.setText(PubUtil.getMapString(AppConstant.TICKET_STATUS, analyzeVo.getbStatus()));

        //票卡类型
        cTicketType.setText(PubUtil.getMapString(AppConstant.TICKET_TYPE, analyzeVo.getcTicketType().substring(0, 2)));//逻辑卡类型截取前2位

        //逻辑卡号
        cLogicalID.setText(analyzeVo.getcLogicalID());

        //物理卡号
        cPhysicalID.setText(analyzeVo.getcPhysicalID());

        //票卡物理类型
        bCharacter.setText(PubUtil.getMapString(AppConstant.PHY_CHARACTER, analyzeVo.getbCharacter()));

        //制票日期
        cIssueDate.setText(analyzeVo.getcIssueDate());

        //物理有效期
        cExpire.setText(analyzeVo.getcExpire());

        //保留字
        rfu.setText(analyzeVo.getRfu());

        //余额
        lBalance.setText(analyzeVo.getlBalance() + "");

        //押金
        lDeposite.setText(analyzeVo.getlDeposite() + "");

        //线路
        cLine.setText(PubUtil.getMapString(AppConstant.C_LINE, analyzeVo.getcLine()));

        //站点
        cStationNo.setText(PubUtil.getMapString(AppConstant.C_STATION_NO, analyzeVo.getcStationNo()));

        //有效期开始时间
        cDateStart.setText(analyzeVo.getcDateStart());

        //有效期结束时间
        cDateEnd.setText(analyzeVo.getcDateEnd());

        //逻辑有效期
        dtDaliyActive.setText(analyzeVo.getDtDaliyActive());

        //多日票有效期
        bEffectDay.setText(analyzeVo.getbEffectDay());

        //限制进站线路
        cLimitEntryLine.setText(PubUtil.getMapString(AppConstant.C_LINE, analyzeVo.getcLimitEntryLine()));

        //限制进站站点
        cLimitEntryStation.setText(PubUtil.getMapString(AppConstant.C_STATION_NO, analyzeVo.getcLimitEntryStation()));

        //限制出站线路
        cLimitExitLine.setText(PubUtil.getMapString(AppConstant.C_LINE, analyzeVo.getcLimitExitLine()));

        //限制出站站点
        cLimitExitStation.setText(PubUtil.getMapString(AppConstant.C_STATION_NO, analyzeVo.getcLimitExitStation()));

        //限制模式
        cLimitMode.setText(PubUtil.getMapString(AppConstant.C_LIMIT_MODE, analyzeVo.getcLimitMode()));
        
        //员工信息

        certificateIscompany.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_ISCOMPANY, analyzeVo.getCertificateIscompany()));      
        // These certificate fields, like certificateIscompany just above, come from the card via
        // AnalyzeVo. The holder flags, certificate type and sex are mapped through their
        // AppConstant tables, while name and code are shown as text.
        certificateIsmetro.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_ISMETRO , analyzeVo.getCertificateIsmetro()));
        // trim() is called directly on the getter results, so getCertificateName and
        // getCertificateCode must return non-null strings, or a NullPointerException ends the read
        // with later fields unwritten.
        certificateName.setText(analyzeVo.getCertificateName().trim());
        // This trimmed code is the same value set as the employee id below, so the displayed
        // number and the lookup key always match.
        certificateCode.setText(analyzeVo.getCertificateCode().trim());
        certificateType.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_TYPE , analyzeVo.getCertificateType()));
        certificateSex.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_SEX , analyzeVo.getCertificateSex()));



        // Builds the lookup key from card data. The employee id is the trimmed certificate code
        // and the logic id the trimmed logical card number; for example, a code of " 1024 "
        // becomes "1024".
        MakeCardVo mvo = new MakeCardVo();
        mvo.setEmployeeId(analyzeVo.getCertificateCode().trim());
        mvo.setLogicId(analyzeVo.getcLogicalID().trim());

        // The MakeCardVo returned by the service replaces the local key object. Its department,
        // position and level texts fill the three fields the card does not carry. They are written
        // last, so if the lookup throws, every card-derived field has already been updated.
        mvo = makeCardService.getMakeCardsByEmployeeId(mvo);
        certificateDepartment.setText(mvo.getEmployeeDepartmentTxt());
        certificatePositions.setText(mvo.getEmployeePositionsTxt());
        employeeClass.setText(mvo.getEmployeeClassTxt());

        // Reached only after all ticket, certificate and make-card fields have been written.
        return true;

    }

    /**
     * Widget fields, all created in initComponents. The value fields among them are written only
     * by doRead.
     */
    private javax.swing.JTextField bCharacter;
    private javax.swing.JTextField bEffectDay;
    private javax.swing.JTextField bIssueStatus;
    private javax.swing.JTextField bStatus;
    /**
     * The read button; its listener is the only caller of doRead.
     */
    private javax.swing.JButton btCmtReadCard;
    private javax.swing.JTextField cDateEnd;
    private javax.swing.JTextField cDateStart;
    private javax.swing.JTextField cExpire;
    private javax.swing.JTextField cIssueDate;
    private javax.swing.JTextField cLimitEntryLine;
    private javax.swing.JTextField cLimitEntryStation;
    private javax.swing.JTextField cLimitExitLine;
    private javax.swing.JTextField cLimitExitStation;
    private javax.swing.JTextField cLimitMode;
    private javax.swing.JTextField cLine;
    private javax.swing.JTextField cLogicalID;
    private javax.swing.JTextField cPhysicalID;
    private javax.swing.JTextField cStationNo;
    private javax.swing.JTextField cTicketType;
    /**
     * Employee number from the card, trimmed. The same trimmed value is the employee id for the
     * make-card lookup.
     */
    private javax.swing.JTextField certificateCode;
    private javax.swing.JTextField certificateIscompany;
    private javax.swing.JTextField certificateIsmetro;
    private javax.swing.JTextField certificateName;
    /**
     * Filled from the make-card lookup result, not from the card, as are certificatePositions and
     * employeeClass.
     */
    private javax.swing.JTextField certificateDepartment;
    private javax.swing.JTextField certificatePositions;
    private javax.swing.JTextField certificateType;
    private javax.swing.JTextField certificateSex;
    private javax.swing.JTextField dtDaliyActive;
    private javax.swing.JTextField employeeClass;
    /**
     * Beep choice, read by doRead just before analyze to set the static beep parameter.
     */
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    /**
     * Heading bars of the employee and ticket boxes; they hold fixed titles, not data.
     */
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    /**
     * Caption whose text is the certificate-type label beside certificateType.
     */
    private javax.swing.JLabel jlUsedNum;
    /**
     * Balance in fen according to its caption, shown as the raw number from AnalyzeVo.
     */
    private javax.swing.JTextField lBalance;
    private javax.swing.JTextField lDeposite;
    /**
     * Shown under the SAM logical card number caption and filled from AnalyzeVo.getRfu.
     */
    private javax.swing.JTextField rfu;
}
