/*
 * Swing panel that reads a staff card through the reader service, shows its decoded ticket and
 * holder data, and lets an operator change the holder's department, position and class in the
 * database. Reading goes through doRead, which checks the database, the ES link, the KMS, the
 * reader and card presence in turn, calls rwDeviceService.analyze, fills the read-only fields,
 * caches the card's logical ID and employee ID, and selects the stored department, position and
 * class in the three combo boxes. Edit runs a read and switches into edit mode through setBt.
 * Confirm builds a MakeCardVo from the combos plus the cached IDs, validates it with checkParam,
 * repeats the connection checks, calls makeCardService.editCard, writes an operation log, and then
 * reads the card again. The two cached IDs and the shared logVo are the state carried from the
 * read step to the confirm step.
 */
package com.seltarel.etmcs.ui.panel;

import com.seltarel.csfrm.env.BaseConstant;
import com.seltarel.csfrm.ui.panel.BasePanel;
import com.seltarel.csfrm.util.MessageShowUtil;
import com.seltarel.csfrm.util.StringUtil;
import com.seltarel.csfrm.vo.CallParam;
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
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Extends BasePanel. The three service references are set once in the constructor and then used
 * from the button handlers below, so every reader and database call made here runs on the Swing
 * event dispatch thread that delivers those button events.
 */
public class EditCardPanel extends BasePanel {

    /**
     * Obtained from the Application instance rather than created here. It is passed to the reader
     * and card-presence checks, and analyze is called on it in doRead.
     */
    private IRwDeviceService rwDeviceService;
    /**
     * Created per panel. It supplies the returned-card check and the editCard update in confirm,
     * and the employee lookup at the end of doRead.
     */
    private IMakeCardService makeCardService;
    /**
     * Writes one log record after each editCard attempt in confirm, whether the attempt succeeds
     * or fails.
     */
    private IOperateLogService operateLogService;

    /**
     * log4j logger. It is used only in the encoding catch block of checkParam.
     */
    private static Logger logger = Logger.getLogger(EditCardPanel.class.getName());
    /**
     * A single log record reused for every confirm. The operator ID is set once in the
     * constructor, while content and result are overwritten before each insert.
     */
    private OperateLogVo logVo;
    
    /**
     * Trimmed logical card number from the last successful doRead, starting as an empty string.
     * confirm sends this cached value as the logic ID and does not take it again from the reader
     * before editCard, so the record edited is the one for the card last read.
     */
    private String cLogicNoTemp="";
    /**
     * Trimmed certificateCode from the last successful doRead, used as the employee ID both for
     * the database lookup in doRead and for the update in confirm. It starts empty and is replaced
     * on every successful read.
     */
    private String employeeIDTemp="";
    @Override
    public CallResult closingEventCallBack(CallParam callParam) {
        return super.closingEventCallBack(callParam);
    }
 
    /**
     * Order matters here. initComponents must run first, because the combo fills and setBt all
     * touch components it creates. BaseConstant.user must already be set, since its username is
     * read for the log record. The panel ends in view mode: combos disabled, Edit and Read
     * enabled.
     */
    public EditCardPanel() {
        initComponents();

        // AppConstant.application is cast to Application, so it must hold an Application instance
        // for this line to succeed.
        rwDeviceService = ((Application) AppConstant.application).getRwDeviceService();
        makeCardService = new MakeCardService();
        operateLogService=new OperateLogService();
     
        logVo = new OperateLogVo();
        // The operator ID is fixed for the panel's lifetime. If a different user signs in later
        // without a new panel being built, their log records still carry this name.
        logVo.setOperId(BaseConstant.user.getUsername());
        
        // Fills the three combos from the AppConstant maps before setBt disables them, so the
        // option lists already exist when doRead tries to select stored keys.
        addItemDepartment();
        addItemPosition();
        addItemClass();
        setBt(false);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Creates every component before any of them is configured or laid out; the component
        // fields declared at the end of the class are assigned only here.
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
        jLabel7 = new JLabel();
        EditBt = new JButton();
        ConfirmBt = new JButton();
        CanelBt = new JButton();
        departmentCB = new JComboBox<SelectOptionVo>();
        positionCB = new JComboBox<SelectOptionVo>();
        jLabel8 = new JLabel();
        employeeClass = new JComboBox<SelectOptionVo>();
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
        jLabel21 = new JLabel();
        lBalance = new JTextField();
        jLabel22 = new JLabel();
        lDeposite = new JTextField();
        jLabel23 = new JLabel();
        cLine = new JTextField();
        jLabel24 = new JLabel();
        cStationNo = new JTextField();
        jLabel25 = new JLabel();
        cDateStart = new JTextField();
        jLabel26 = new JLabel();
        cDateEnd = new JTextField();
        jLabel27 = new JLabel();
        dtDaliyActive = new JTextField();
        jLabel28 = new JLabel();
        bEffectDay = new JTextField();
        jLabel29 = new JLabel();
        cLimitEntryLine = new JTextField();
        jLabel30 = new JLabel();
        cLimitEntryStation = new JTextField();
        jLabel31 = new JLabel();
        cLimitExitLine = new JTextField();
        jLabel32 = new JLabel();
        cLimitExitStation = new JTextField();
        jLabel33 = new JLabel();
        cLimitMode = new JTextField();
        jTextField4 = new JTextField();
        btCmtReadCard = new JButton();
        jCheckBox1 = new JCheckBox();

        // Near-white background for the whole panel; both section panels below use a pale
        // blue-green instead.
        setBackground(new Color(254, 254, 254));
        setPreferredSize(new Dimension(845, 589));

        // The 280 preferred height is not what the outer layout uses: its vertical group passes an
        // explicit preferred height of 154 for jPanel1. The outer horizontal group uses
        // DEFAULT_SIZE, so the 807 width set here still applies.
        jPanel1.setBackground(new Color(237, 247, 249));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setPreferredSize(new Dimension(807, 280));

        // Every label in both sections follows this pattern: the same font family in bold (style
        // 1) at 16 points, dark blue text, and right alignment so the text sits against its field.
        jLabel1.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel1.setForeground(new Color(0, 39, 80));
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("\u6301\u5361\u7c7b\u578b\uff1a");

        jLabel2.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel2.setForeground(new Color(0, 39, 80));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("\u5355\u4f4d\u804c\u5de5\uff1a");

        jLabel3.setBackground(new Color(237, 247, 249));
        jLabel3.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel3.setForeground(new Color(0, 39, 80));
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("\u5458\u5de5\u5de5\u53f7\uff1a");

        jLabel4.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel4.setForeground(new Color(0, 39, 80));
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("\u5458\u5de5\u59d3\u540d\uff1a");

        jLabel5.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel5.setForeground(new Color(0, 39, 80));
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("\u6027\u522b\uff1a");

        jlUsedNum.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jlUsedNum.setForeground(new Color(0, 39, 80));
        jlUsedNum.setHorizontalAlignment(SwingConstants.RIGHT);
        jlUsedNum.setText("\u8bc1\u4ef6\u7c7b\u578b\uff1a");

        // The holder and card fields are display-only. They use plain style (style 0) at 16 points
        // with grey-blue text, and doRead is the only code that sets their text.
        certificateIscompany.setEditable(false);
        certificateIscompany.setFont(new Font("\u5b8b\u4f53", 0, 16));
        certificateIscompany.setForeground(new Color(70, 95, 125));

        certificateCode.setEditable(false);
        certificateCode.setFont(new Font("\u5b8b\u4f53", 0, 16));
        certificateCode.setForeground(new Color(70, 95, 125));

        certificateIsmetro.setEditable(false);
        certificateIsmetro.setFont(new Font("\u5b8b\u4f53", 0, 16));
        certificateIsmetro.setForeground(new Color(70, 95, 125));

        certificateName.setEditable(false);
        certificateName.setFont(new Font("\u5b8b\u4f53", 0, 16));
        certificateName.setForeground(new Color(70, 95, 125));

        certificateType.setEditable(false);
        certificateType.setFont(new Font("\u5b8b\u4f53", 0, 16));
        certificateType.setForeground(new Color(70, 95, 125));

        // jTextField3 works as a borderless, non-editable title bar for the employee section and
        // spans the 802-pixel width the layout gives it; jTextField4 does the same for the card
        // section.
        jTextField3.setEditable(false);
        jTextField3.setBackground(new Color(185, 227, 241));
        jTextField3.setFont(new Font("\u5b8b\u4f53", 1, 16));
        jTextField3.setForeground(new Color(94, 55, 16));
        jTextField3.setText("   \u5458\u5de5\u4fe1\u606f");
        jTextField3.setAlignmentX(0.0F);
        jTextField3.setAlignmentY(0.0F);
        jTextField3.setBorder(null);

        certificateSex.setEditable(false);
        certificateSex.setFont(new Font("\u5b8b\u4f53", 0, 16));
        certificateSex.setForeground(new Color(70, 95, 125));

        jLabel6.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel6.setForeground(new Color(0, 39, 80));
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("\u5355\u4f4d\uff1a");

        jLabel7.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel7.setForeground(new Color(0, 39, 80));
        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setText("\u804c\u52a1\uff1a");

        // Edit starts enabled and switches the panel into edit mode through edit().
        EditBt.setFont(new Font("\u5b8b\u4f53", 1, 14));
        EditBt.setText("\u4fee\u6539");
        EditBt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                EditBtActionPerformed(evt);
            }
        });

        // Confirm starts disabled here, matching what setBt(false) sets in the constructor; it
        // becomes usable only after edit() completes a successful read.
        ConfirmBt.setFont(new Font("\u5b8b\u4f53", 1, 14));
        ConfirmBt.setText("\u786e\u5b9a");
        ConfirmBt.setEnabled(false);
        ConfirmBt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ConfirmBtActionPerformed(evt);
            }
        });

        // Cancel also starts disabled and is enabled together with Confirm by setBt(true).
        CanelBt.setFont(new Font("\u5b8b\u4f53", 1, 14));
        CanelBt.setText("\u53d6\u6d88");
        CanelBt.setEnabled(false);
        CanelBt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CanelBtActionPerformed(evt);
            }
        });

        // The combo starts editable so the operator can type a department that is not in the list.
        // addItemDepartment turns this off once the map reaches
        // AppConstant.DEPART_POSITION_CLASS_COUNT entries, and setVoDepartment reads the editor
        // text only while the combo is editable.
        departmentCB.setEditable(true);
        departmentCB.setFont(new Font("\u5b8b\u4f53", 0, 16));
        departmentCB.setForeground(new Color(0, 39, 80));
        departmentCB.setAutoscrolls(true);
        departmentCB.setRequestFocusEnabled(true);

        // Same editable setup as departmentCB; addItemPosition may lock it, and setVoPosition
        // reads it.
        positionCB.setEditable(true);
        positionCB.setFont(new Font("\u5b8b\u4f53", 0, 16));
        positionCB.setForeground(new Color(0, 39, 80));
        positionCB.setAutoscrolls(true);
        positionCB.setRequestFocusEnabled(true);

        jLabel8.setFont(new Font("\u5b8b\u4f53", 1, 16));
        jLabel8.setForeground(new Color(0, 39, 80));
        jLabel8.setText("\u5458\u5de5\u7ea7\u522b\uff1a");

        // Same editable setup for the class combo; addItemClass may lock it, and setVoClass reads
        // it.
        employeeClass.setEditable(true);
        employeeClass.setFont(new Font("\u5b8b\u4f53", 0, 16));
        employeeClass.setForeground(new Color(0, 39, 80));
        employeeClass.setAutoscrolls(true);
        employeeClass.setRequestFocusEnabled(true);

        // Employee section grid: six columns of alternating labels and fields over three rows,
        // with the three combos on the third row. A button row sits below, placed with fixed gaps
        // of 235, 56 and 38 pixels.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Columns are defined here and rows in the vertical group below. GroupLayout needs each
        // component in both groups to place it, so a new field must be added to both.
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
                            .add(certificateCode)
                            .add(certificateIscompany)
                            .add(departmentCB, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabel4, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                            .add(jPanel1Layout.createSequentialGroup()
                                .add(10, 10, 10)
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                                    .add(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(positionCB, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                            .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING, false)
                                .add(GroupLayout.LEADING, certificateIsmetro)
                                .add(GroupLayout.LEADING, certificateName, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)))
                        .add(20, 20, 20)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(GroupLayout.TRAILING, jlUsedNum)
                            .add(GroupLayout.TRAILING, jLabel5, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel8))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(certificateType, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                            .add(certificateSex, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                            .add(employeeClass, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(235, 235, 235)
                        .add(EditBt, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                        .add(56, 56, 56)
                        .add(ConfirmBt, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)
                        .add(38, 38, 38)
                        .add(CanelBt)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Rows top to bottom: a 25-pixel title, then three rows of 25-pixel components separated
        // by 2-pixel gaps, then Edit and Confirm on one baseline with Cancel aligned to the bottom
        // of that row.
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
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel6, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel7, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(departmentCB, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(positionCB, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel8)
                    .add(employeeClass, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(EditBt)
                        .add(ConfirmBt))
                    .add(GroupLayout.TRAILING, CanelBt, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // As with jPanel1, the 219 preferred height is replaced by the explicit 380 the outer
        // vertical group gives jPanel2, while the 807 width is used.
        jPanel2.setBackground(new Color(237, 247, 249));
        jPanel2.setBorder(BorderFactory.createEtchedBorder());
        jPanel2.setPreferredSize(new Dimension(807, 219));

        jLabel10.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel10.setForeground(new Color(0, 39, 80));
        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText("\u53d1\u884c\u72b6\u6001\uff1a");

        jLabel11.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel11.setForeground(new Color(0, 39, 80));
        jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setText("\u7968\u5361\u7c7b\u578b\uff1a");

        jLabel12.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel12.setForeground(new Color(0, 39, 80));
        jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel12.setText("\u7968\u5361\u7269\u7406\u5361\u53f7\uff1a");

        jLabel14.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel14.setForeground(new Color(0, 39, 80));
        jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel14.setText("\u7968\u5361\u72b6\u6001\uff1a");

        jLabel15.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel15.setForeground(new Color(0, 39, 80));
        jLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel15.setText("\u7968\u5361\u903b\u8f91\u5361\u53f7\uff1a");

        jLabel16.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel16.setForeground(new Color(0, 39, 80));
        jLabel16.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel16.setText("\u7968\u5361\u7269\u7406\u7c7b\u578b\uff1a");

        // Card data fields share the read-only style of the holder fields; doRead fills them from
        // the AnalyzeVo returned by the reader.
        bIssueStatus.setEditable(false);
        bIssueStatus.setFont(new Font("\u5b8b\u4f53", 0, 16));
        bIssueStatus.setForeground(new Color(70, 95, 125));

        cTicketType.setEditable(false);
        cTicketType.setFont(new Font("\u5b8b\u4f53", 0, 16));
        cTicketType.setForeground(new Color(70, 95, 125));

        cPhysicalID.setEditable(false);
        cPhysicalID.setFont(new Font("\u5b8b\u4f53", 0, 16));
        cPhysicalID.setForeground(new Color(70, 95, 125));

        bStatus.setEditable(false);
        bStatus.setFont(new Font("\u5b8b\u4f53", 0, 16));
        bStatus.setForeground(new Color(70, 95, 125));

        cLogicalID.setEditable(false);
        cLogicalID.setFont(new Font("\u5b8b\u4f53", 0, 16));
        cLogicalID.setForeground(new Color(70, 95, 125));

        bCharacter.setEditable(false);
        bCharacter.setFont(new Font("\u5b8b\u4f53", 0, 16));
        bCharacter.setForeground(new Color(70, 95, 125));

        jLabel18.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel18.setForeground(new Color(0, 39, 80));
        jLabel18.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel18.setText("\u5236\u7968\u65e5\u671f\uff1a");

        cIssueDate.setEditable(false);
        cIssueDate.setFont(new Font("\u5b8b\u4f53", 0, 16));
        cIssueDate.setForeground(new Color(70, 95, 125));

        jLabel19.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel19.setForeground(new Color(0, 39, 80));
        jLabel19.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel19.setText("\u7269\u7406\u6709\u6548\u671f\uff1a");

        cExpire.setEditable(false);
        cExpire.setFont(new Font("\u5b8b\u4f53", 0, 16));
        cExpire.setForeground(new Color(70, 95, 125));

        jLabel20.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel20.setForeground(new Color(0, 39, 80));
        jLabel20.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel20.setText("SAM\u903b\u8f91\u5361\u53f7\uff1a");

        rfu.setEditable(false);
        rfu.setFont(new Font("\u5b8b\u4f53", 0, 16));
        rfu.setForeground(new Color(70, 95, 125));

        jLabel21.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel21.setForeground(new Color(0, 39, 80));
        jLabel21.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel21.setText("\u4f59\u989d\uff08\u5206\uff09\uff1a");

        lBalance.setEditable(false);
        lBalance.setFont(new Font("\u5b8b\u4f53", 0, 16));
        lBalance.setForeground(new Color(70, 95, 125));

        jLabel22.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel22.setForeground(new Color(0, 39, 80));
        jLabel22.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel22.setText("\u62bc\u91d1\uff1a");

        lDeposite.setEditable(false);
        lDeposite.setFont(new Font("\u5b8b\u4f53", 0, 16));
        lDeposite.setForeground(new Color(70, 95, 125));

        jLabel23.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel23.setForeground(new Color(0, 39, 80));
        jLabel23.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel23.setText("\u7ebf\u8def\uff1a");

        cLine.setEditable(false);
        cLine.setFont(new Font("\u5b8b\u4f53", 0, 16));
        cLine.setForeground(new Color(70, 95, 125));

        jLabel24.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel24.setForeground(new Color(0, 39, 80));
        jLabel24.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel24.setText("\u7ad9\u70b9\uff1a");

        cStationNo.setEditable(false);
        cStationNo.setFont(new Font("\u5b8b\u4f53", 0, 16));
        cStationNo.setForeground(new Color(70, 95, 125));

        jLabel25.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel25.setForeground(new Color(0, 39, 80));
        jLabel25.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel25.setText("\u6709\u6548\u671f\u5f00\u59cb\u65f6\u95f4\uff1a");

        cDateStart.setEditable(false);
        cDateStart.setFont(new Font("\u5b8b\u4f53", 0, 16));
        cDateStart.setForeground(new Color(70, 95, 125));

        jLabel26.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel26.setForeground(new Color(0, 39, 80));
        jLabel26.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel26.setText("\u6709\u6548\u671f\u7ed3\u675f\u65f6\u95f4\uff1a");

        cDateEnd.setEditable(false);
        cDateEnd.setFont(new Font("\u5b8b\u4f53", 0, 16));
        cDateEnd.setForeground(new Color(70, 95, 125));

        jLabel27.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel27.setForeground(new Color(0, 39, 80));
        jLabel27.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel27.setText("\u903b\u8f91\u6709\u6548\u671f\uff1a");

        dtDaliyActive.setEditable(false);
        dtDaliyActive.setFont(new Font("\u5b8b\u4f53", 0, 16));
        dtDaliyActive.setForeground(new Color(70, 95, 125));

        jLabel28.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel28.setForeground(new Color(0, 39, 80));
        jLabel28.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel28.setText("\u591a\u65e5\u7968\u6709\u6548\u5929\u6570\uff1a");

        bEffectDay.setEditable(false);
        bEffectDay.setFont(new Font("\u5b8b\u4f53", 0, 16));
        bEffectDay.setForeground(new Color(70, 95, 125));

        jLabel29.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel29.setForeground(new Color(0, 39, 80));
        jLabel29.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel29.setText("\u9650\u5236\u8fdb\u7ad9\u7ebf\u8def\uff1a");

        cLimitEntryLine.setEditable(false);
        cLimitEntryLine.setFont(new Font("\u5b8b\u4f53", 0, 16));
        cLimitEntryLine.setForeground(new Color(70, 95, 125));

        jLabel30.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel30.setForeground(new Color(0, 39, 80));
        jLabel30.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel30.setText("\u9650\u5236\u8fdb\u7ad9\u7ad9\u70b9\uff1a");

        cLimitEntryStation.setEditable(false);
        cLimitEntryStation.setFont(new Font("\u5b8b\u4f53", 0, 16));
        cLimitEntryStation.setForeground(new Color(70, 95, 125));

        jLabel31.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel31.setForeground(new Color(0, 39, 80));
        jLabel31.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel31.setText("\u9650\u5236\u51fa\u7ad9\u7ebf\u8def\uff1a");

        cLimitExitLine.setEditable(false);
        cLimitExitLine.setFont(new Font("\u5b8b\u4f53", 0, 16));
        cLimitExitLine.setForeground(new Color(70, 95, 125));

        jLabel32.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel32.setForeground(new Color(0, 39, 80));
        jLabel32.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel32.setText("\u9650\u5236\u51fa\u7ad9\u7ad9\u70b9\uff1a");

        cLimitExitStation.setEditable(false);
        cLimitExitStation.setFont(new Font("\u5b8b\u4f53", 0, 16));
        cLimitExitStation.setForeground(new Color(70, 95, 125));

        jLabel33.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        jLabel33.setForeground(new Color(0, 39, 80));
        jLabel33.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel33.setText(" \u9650\u5236\u6a21\u5f0f\uff1a");

        cLimitMode.setEditable(false);
        cLimitMode.setFont(new Font("\u5b8b\u4f53", 0, 16));
        cLimitMode.setForeground(new Color(70, 95, 125));

        // Title bar for the card section, styled the same as jTextField3.
        jTextField4.setEditable(false);
        jTextField4.setBackground(new Color(185, 227, 241));
        jTextField4.setFont(new Font("\u5b8b\u4f53", 1, 16));
        jTextField4.setForeground(new Color(94, 55, 16));
        jTextField4.setText("   \u7968\u5361\u4fe1\u606f");
        jTextField4.setAlignmentX(0.0F);
        jTextField4.setAlignmentY(0.0F);
        jTextField4.setBorder(null);

        // Card section grid: eleven rows, each with two label-and-field pairs, under the
        // jTextField4 title bar.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // A typical row is 10 gap + 150 label + 10 + 205 field + 20 + 130 label + 10 + 205 field =
        // 740 pixels, inside the 802-pixel title. The jLabel25 row instead uses a 146-wide label
        // after a related gap, and the first row listed starts with an explicit 10-pixel gap
        // rather than a container gap.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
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
                        .add(cLimitMode, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE))
                    .add(jTextField4, GroupLayout.PREFERRED_SIZE, 802, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertical order decides where rows appear on screen. The issue-status row comes first,
        // then ticket type, and the physical-ID row third, even though the horizontal group lists
        // the physical-ID row first.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                .add(jTextField4, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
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
                        .add(cLimitMode, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))))
        );

        // Read button below both sections; setBt never disables it, so it works in both view and
        // edit mode.
        btCmtReadCard.setFont(new Font("\u5b8b\u4f53", 1, 16)); // NOI18N
        btCmtReadCard.setForeground(new Color(0, 39, 80));
        btCmtReadCard.setText("\u8bfb\u5361");
        btCmtReadCard.setName("btCmtReadCard"); // NOI18N
        btCmtReadCard.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btCmtReadCardActionPerformed(evt);
            }
        });

        // Starts selected, so a read uses AppConstant.RW_BUZZING_TIME_1 as the buzzer value until
        // the operator clears the box.
        jCheckBox1.setBackground(new Color(254, 254, 254));
        jCheckBox1.setFont(new Font("\u5b8b\u4f53", 1, 14));
        jCheckBox1.setForeground(new Color(0, 39, 80));
        jCheckBox1.setSelected(true);
        jCheckBox1.setText("\u662f\u5426\u8702\u9e23");
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });

        // Outer layout of the panel itself: the employee section, then the card section, then the
        // Read button and the buzzer checkbox on one row.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Both sections start at the container gap and keep their own preferred widths. The button
        // row is offset 288 pixels, with 37 pixels between Read and the checkbox, and at least 28
        // pixels of trailing gap.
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
                        .add(288, 288, 288)
                        .add(btCmtReadCard, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                        .add(37, 37, 37)
                        .add(jCheckBox1)))
                .addContainerGap(28, Short.MAX_VALUE))
        );
        // The explicit 154 and 380 preferred heights here override the heights set with
        // setPreferredSize on the two section panels.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, 154, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2, GroupLayout.PREFERRED_SIZE, 380, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(btCmtReadCard, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jCheckBox1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>                        

    /**
     * Clears the operation message line, reads the card, and then leaves edit mode whatever the
     * result. doRead shows its own error messages, so nothing further is reported here.
     */
    private void btCmtReadCardActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btCmtReadCardActionPerformed
        MessageShowUtil.infoOpMsg("");
        if (!doRead()) {

        }
        // Runs whether doRead succeeded or not, so pressing Read during an edit ends that edit
        // without saving.
        setBt(false);
    }//GEN-LAST:event_btCmtReadCardActionPerformed

    /**
     * Clears the message line before edit(), so only messages from this attempt remain visible.
     */
    private void EditBtActionPerformed(ActionEvent evt) {//GEN-FIRST:event_EditBtActionPerformed
        MessageShowUtil.infoOpMsg("");
        edit();
    }//GEN-LAST:event_EditBtActionPerformed

    /**
     * confirm performs its own validation and shows its own messages before the refresh below.
     */
    private void ConfirmBtActionPerformed(ActionEvent evt) {//GEN-FIRST:event_ConfirmBtActionPerformed
        MessageShowUtil.infoOpMsg("");
        confirm();
        // Runs whatever confirm did: after a successful edit it re-selects the saved keys in the
        // lists confirm rebuilt, and after a failure or early return it reloads the fields from
        // the card and the database.
        doRead();
    }//GEN-LAST:event_ConfirmBtActionPerformed

    /**
     * Only leaves edit mode; the combos keep whatever was typed or picked until the next
     * successful read replaces their selections.
     */
    private void CanelBtActionPerformed(ActionEvent evt) {//GEN-FIRST:event_CanelBtActionPerformed
        canel();
    }//GEN-LAST:event_CanelBtActionPerformed

    /**
     * The box has no immediate effect. Its state is read only in doRead, which sets the reader's
     * buzzer parameter before each analyze.
     */
    private void jCheckBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
    }//GEN-LAST:event_jCheckBox1ActionPerformed

    /**
     * Enables edit mode before reading, so the combos are already enabled when doRead selects the
     * stored values. If the read fails it switches back to view mode, so Confirm can be pressed
     * only after a read has set the cached IDs.
     */
    private void edit() {
        setBt(true);

        if (!doRead()) {
            setBt(false);
            return;
        }
        
    }

    /**
     * Same effect as the view-mode switch at the end of a read: combos, Confirm and Cancel are
     * disabled and Edit is enabled.
     */
    private void canel() {
        setBt(false);
    }

    /**
     * Sends the combo choices to the database for the card last read. Each early return inside the
     * checkParam branch leaves edit mode on; a failed checkParam skips that branch and reaches
     * setBt(false) at the end.
     */
    private void confirm() {
        // Takes department, position and class from the combos and the two IDs from the cache
        // filled by doRead.
        MakeCardVo vo = getWriteCardParam();
         // Records the signed-in user as the operator of this update.
         vo.setUpdateOper(BaseConstant.user.getUsername());

        // checkParam shows its own alert that lists every failed rule, so the false branch needs
        // no message here.
        if(this.checkParam(vo)){ 
        
           // The returned-card check runs before the database connection check below, using the
           // cached employee and logical IDs in vo.
           if(makeCardService.isCardReturned(vo)){ 
               MessageShowUtil.errorOpMsg("该卡已经退卡，不能修改！");
               MessageShowUtil.alertErrorMsg("该卡已经退卡，不能修改！");
               return ;
           }
           
          // Same five checks in the same order, with the same messages, as doRead: database, ES
          // link, KMS, reader, card on reader. A change to one sequence needs the same change in
          // the other.
          boolean connectFlag = false;
           connectFlag = CurrentConnectionStatusUtil.isDatabaseConnected();
        if (!connectFlag) {//数据库检测未连接退出             
            MessageShowUtil.errorOpMsg("数据库连接连接异常，请联系管理员！");
            MessageShowUtil.alertErrorMsg("数据库连接连接异常，请联系管理员！");
            return;
        }
        // A CommuException from the ES check counts as not connected, so it ends up in the same
        // message and early return as a plain false.
        try {
            connectFlag = CurrentConnectionStatusUtil.isEsCommuConnected();
        } catch (CommuException ex) {
            java.util.logging.Logger.getLogger(ReadCardPanel.class.getName()).log(Level.SEVERE, null, ex);
            connectFlag = false;
        }
        if (!connectFlag) {//Es通信检测未连接退出            
            MessageShowUtil.errorOpMsg("Es通信SOCKET端口连接异常，请联系管理员！");
            MessageShowUtil.alertErrorMsg("Es通信SOCKET端口连接异常，请联系管理员！");
            return;
        }
        // Each check overwrites connectFlag, so only the result of the most recent check decides
        // whether to continue.
        connectFlag = CurrentConnectionStatusUtil.isKmsConnected();
        if (!connectFlag) {//KMS检测未连接退出            
            MessageShowUtil.errorOpMsg("加密机连接异常，请联系管理员！");
            MessageShowUtil.alertErrorMsg("加密机连接异常，请联系管理员！");
            return;
        }
        // The reader check uses the shared rwDeviceService that analyze is later called on.
        connectFlag = CurrentConnectionStatusUtil.isRwConnected(rwDeviceService);
        if (!connectFlag) {//读写器检测未连接退出            
            MessageShowUtil.errorOpMsg("读写器连接异常，请联系管理员！");
            MessageShowUtil.alertErrorMsg("读写器连接异常，请联系管理员！");
            return;
        }

        // A card must be on the reader, but editCard is given only the IDs cached by the last
        // read, not data read from this card.
        connectFlag = CurrentConnectionStatusUtil.isCardOnRW(rwDeviceService);
        if (!connectFlag) {//未检测到票卡退出            
            MessageShowUtil.errorOpMsg("没有检测到任何票卡，请正确放置卡片！");
            MessageShowUtil.alertErrorMsg("没有检测到任何票卡，请正确放置卡片！");
            return;
        }
        // Only a true result from editCard counts as success; it leads to the info alert, a
        // success log record and a rebuild of the option lists.
        if (makeCardService.editCard(vo)) {
          
           
            
            MessageShowUtil.alertInfoMsg("员工卡信息修改成功！");
 // The log text includes the employee ID from the cached value, so each record can be traced to
 // one card holder.
 logVo.setOprtContent("更新数据库员工卡信息操作，工号"+vo.getEmployeeId()+"更新数据库成功");
 // Result code 0 marks success in the log; the failure branch uses 1.
 logVo.setOprtResult("0");
 operateLogService.insertOperaterLogs(logVo); 
 // Rebuilding clears every item and selection in the three combos and applies the editable lock
 // again; the doRead that ConfirmBtActionPerformed runs next selects the saved keys again.
 addItemDepartment();
addItemPosition();
addItemClass();
        } else {
            MessageShowUtil.errorOpMsg("员工卡信息修改失败！请检验票卡信息。");
            MessageShowUtil.alertErrorMsg("员工卡信息修改失败！请检验票卡信息。");
 logVo.setOprtContent("更新数据库员工卡信息操作，工号"+vo.getEmployeeId()+"更新数据库失败");
 // Result code 1 marks a failed editCard in the log.
 logVo.setOprtResult("1");
 operateLogService.insertOperaterLogs(logVo); 
        }
         }

        // Reached after a completed editCard call or a failed checkParam; the returned-card and
        // connection early returns skip it and leave edit mode on.
        setBt(false);
    }

    /**
     * One switch for edit mode. true enables the three combos plus Confirm and Cancel and disables
     * Edit; false does the reverse. The Read button is not touched, so it stays usable in both
     * modes.
     */
    private void setBt(boolean x) {
        departmentCB.setEnabled(x);
        positionCB.setEnabled(x);
        employeeClass.setEnabled(x);
        
        EditBt.setEnabled(!x);
        ConfirmBt.setEnabled(x);
        CanelBt.setEnabled(x);
    }

    /**
     * Returns true only when every connection check passes, analyze succeeds, and the display
     * fields, cached IDs and combo selections have all been filled. A false return leaves the
     * fields and caches as the previous read set them.
     */
    private boolean doRead() {
        // Checks run from the database outward to the card, and the first failure shows both an
        // operation message and an alert before returning false.
        boolean connectFlag = false;
        connectFlag = CurrentConnectionStatusUtil.isDatabaseConnected();
        if (!connectFlag) {//数据库检测未连接退出             
            MessageShowUtil.errorOpMsg("数据库连接连接异常，请联系管理员！");
            MessageShowUtil.alertErrorMsg("数据库连接连接异常，请联系管理员！");
            return false;
        }
        try {
            connectFlag = CurrentConnectionStatusUtil.isEsCommuConnected();
        } catch (CommuException ex) {
            java.util.logging.Logger.getLogger(ReadCardPanel.class.getName()).log(Level.SEVERE, null, ex);
            connectFlag = false;
        }
        if (!connectFlag) {//Es通信检测未连接退出            
            MessageShowUtil.errorOpMsg("Es通信SOCKET端口连接异常，请联系管理员！");
            MessageShowUtil.alertErrorMsg("Es通信SOCKET端口连接异常，请联系管理员！");
            return false;
        }
        connectFlag = CurrentConnectionStatusUtil.isKmsConnected();
        if (!connectFlag) {//KMS检测未连接退出            
            MessageShowUtil.errorOpMsg("加密机连接异常，请联系管理员！");
            MessageShowUtil.alertErrorMsg("加密机连接异常，请联系管理员！");
            return false;
        }
        connectFlag = CurrentConnectionStatusUtil.isRwConnected(rwDeviceService);
        if (!connectFlag) {//读写器检测未连接退出            
            MessageShowUtil.errorOpMsg("读写器连接异常，请联系管理员！");
            MessageShowUtil.alertErrorMsg("读写器连接异常，请联系管理员！");
            return false;
        }

        connectFlag = CurrentConnectionStatusUtil.isCardOnRW(rwDeviceService);
        if (!connectFlag) {//未检测到票卡退出            
            MessageShowUtil.errorOpMsg("没有检测到任何票卡，请正确放置卡片！");
            MessageShowUtil.alertErrorMsg("没有检测到任何票卡，请正确放置卡片！");
            return false;
        }

        //勾选蜂鸣时设置读写器蜂鸣时长
        if (jCheckBox1.isSelected()) {
            // MES_PARAM_BEE is a static field on RWSerialConnection, so the value set here stays
            // in place after this read until something sets it again.
            RWSerialConnection.MES_PARAM_BEE = AppConstant.RW_BUZZING_TIME_1;
        } else {
            RWSerialConnection.MES_PARAM_BEE = 0;
        }
        // An analyze failure is shown with infoOpMsg, using the reader's own message, rather than
        // the error message and alert used for the connection failures above.
        CallResult callResult = rwDeviceService.analyze();
        if (!callResult.isSuccess()) {
            MessageShowUtil.infoOpMsg(callResult.getMsg());
            return false;
        }

        // The result object is cast to AnalyzeVo, so a successful analyze must carry one.
        AnalyzeVo analyzeVo = (AnalyzeVo) callResult.getObj();
        // Coded fields are passed with their AppConstant table to PubUtil.getMapString and the
        // result is shown; plain fields such as IDs and dates are shown as they arrive.
        bIssueStatus.setText(PubUtil.getMapString(AppConstant.ISSUE_STATUS, analyzeVo.getbIssueStatus()));
        bStatus.setText(PubUtil.getMapString(AppConstant.TICKET_STATUS, analyzeVo.getbStatus()));

        // Only the first two characters of the ticket type code are looked up, so a code of 0100
        // is looked up as 01. The code must have at least two characters, or substring throws.
        cTicketType.setText(PubUtil.getMapString(AppConstant.TICKET_TYPE, analyzeVo.getcTicketType().substring(0, 2)));
        cLogicalID.setText(analyzeVo.getcLogicalID());
        
        // The field shows the untrimmed logical ID, while the cache holds the trimmed one, so the
        // value sent by confirm can differ from the text on screen by surrounding spaces.
        cLogicNoTemp=analyzeVo.getcLogicalID().trim();
        cPhysicalID.setText(analyzeVo.getcPhysicalID());
        bCharacter.setText(PubUtil.getMapString(AppConstant.PHY_CHARACTER, analyzeVo.getbCharacter()));
        cIssueDate.setText(analyzeVo.getcIssueDate());
        cExpire.setText(analyzeVo.getcExpire());
        rfu.setText(analyzeVo.getRfu());
        // Balance and deposit are turned into text by concatenation with an empty string, which
        // shows the number as it is.
        lBalance.setText(analyzeVo.getlBalance() + "");
        lDeposite.setText(analyzeVo.getlDeposite() + "");

        // Line and station codes use the C_LINE and C_STATION_NO tables, and the entry and exit
        // limit fields below reuse the same two tables.
        cLine.setText(PubUtil.getMapString(AppConstant.C_LINE, analyzeVo.getcLine()));
        cStationNo.setText(PubUtil.getMapString(AppConstant.C_STATION_NO, analyzeVo.getcStationNo()));
        cDateStart.setText(analyzeVo.getcDateStart());
        cDateEnd.setText(analyzeVo.getcDateEnd());
        dtDaliyActive.setText(analyzeVo.getDtDaliyActive());
        bEffectDay.setText(analyzeVo.getbEffectDay());

        cLimitEntryLine.setText(PubUtil.getMapString(AppConstant.C_LINE, analyzeVo.getcLimitEntryLine()));
        cLimitEntryStation.setText(PubUtil.getMapString(AppConstant.C_STATION_NO, analyzeVo.getcLimitEntryStation()));
        cLimitExitLine.setText(PubUtil.getMapString(AppConstant.C_LINE, analyzeVo.getcLimitExitLine()));
        cLimitExitStation.setText(PubUtil.getMapString(AppConstant.C_STATION_NO, analyzeVo.getcLimitExitStation()));
        cLimitMode.setText(PubUtil.getMapString(AppConstant.C_LIMIT_MODE, analyzeVo.getcLimitMode()));
        certificateIscompany.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_ISCOMPANY, analyzeVo.getCertificateIscompany()));
        certificateIsmetro.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_ISMETRO, analyzeVo.getCertificateIsmetro()));
        // Name and certificate code are trimmed before display, unlike the logical ID above.
        certificateName.setText(analyzeVo.getCertificateName().trim());
        certificateCode.setText(analyzeVo.getCertificateCode().trim());
        // This cached employee ID is both the key for the lookup below and the ID confirm sends to
        // editCard.
        employeeIDTemp=analyzeVo.getCertificateCode().trim();
        certificateType.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_TYPE, analyzeVo.getCertificateType()));
        certificateSex.setText(PubUtil.getMapString(AppConstant.CERTIFICATE_SEX, analyzeVo.getCertificateSex()));
        
        
         // Loads the stored record for this employee ID and logical ID, then selects each combo by
         // the stored key. A key with no matching option leaves that combo's selection unchanged,
         // for example on the first item after a rebuild.
         MakeCardVo mvo=new MakeCardVo();
         mvo.setEmployeeId(employeeIDTemp);
         mvo.setLogicId(cLogicNoTemp);
         mvo=makeCardService.getMakeCardsByEmployeeId(mvo);
          // The three selections are independent, so their order does not matter.
          setSelectedItemByKey(mvo.getEmployeePositions(),positionCB );
         setSelectedItemByKey(mvo.getEmployeeDepartment(),departmentCB );
         setSelectedItemByKey(mvo.getEmployeeClass(),employeeClass );
        
        return true;
    }

    /**
     * Rebuilds positionCB from AppConstant.EMPLOYEE_POSITION: each key and the String.valueOf of
     * its entry become one SelectOptionVo, added in the map's key-set iteration order. Once the
     * map holds at least DEPART_POSITION_CLASS_COUNT entries, the combo stops accepting typed
     * text; nothing in this class makes it editable again.
     */
    private void addItemPosition() {

        // Clearing first keeps the list free of duplicates when confirm calls this again after a
        // successful edit.
        positionCB.removeAllItems();
        Set pkey = AppConstant.EMPLOYEE_POSITION.keySet();
        for (Iterator it = pkey.iterator(); it.hasNext();) {
            // Keys are cast to String, so the map must use String keys.
            String s = (String) it.next();
            positionCB.addItem(new SelectOptionVo(s, String.valueOf(AppConstant.EMPLOYEE_POSITION.get(s))));
        }
        // The comparison is >=, so a map whose size equals the count already locks the combo.
        if (AppConstant.EMPLOYEE_POSITION.size() >= AppConstant.DEPART_POSITION_CLASS_COUNT) {
            positionCB.setEditable(false);
        }

    }
    
    /**
     * Same rebuild and lock rule as addItemPosition, applied to employeeClass and
     * AppConstant.EMPLOYEE_CLASS.
     */
    private void addItemClass() {

        employeeClass.removeAllItems();
        Set pkey = AppConstant.EMPLOYEE_CLASS.keySet();
        for (Iterator it = pkey.iterator(); it.hasNext();) {
            String s = (String) it.next();
            employeeClass.addItem(new SelectOptionVo(s, String.valueOf(AppConstant.EMPLOYEE_CLASS.get(s))));
        }
        if (AppConstant.EMPLOYEE_CLASS.size() >= AppConstant.DEPART_POSITION_CLASS_COUNT) {
            employeeClass.setEditable(false);
        }

    }

    /**
     * Same rebuild and lock rule, applied to departmentCB and AppConstant.EMPLOYEE_DEPARTMENT; the
     * constructor calls this first of the three.
     */
    private void addItemDepartment() {
        departmentCB.removeAllItems();
        Set dkey = AppConstant.EMPLOYEE_DEPARTMENT.keySet();
        for (Iterator it = dkey.iterator(); it.hasNext();) {
            String s = (String) it.next();
            departmentCB.addItem(new SelectOptionVo(s, String.valueOf(AppConstant.EMPLOYEE_DEPARTMENT.get(s))));
        }
        if (AppConstant.EMPLOYEE_DEPARTMENT.size() >= AppConstant.DEPART_POSITION_CLASS_COUNT) {
            departmentCB.setEditable(false);
        }

    }

    /**
     * Copies the department into makeCardVo in two steps. While the combo is editable, the trimmed
     * editor text becomes the department text, and the option with that display text, if any, is
     * selected. Then, if the combo has items and its selection is a SelectOptionVo rather than a
     * typed String, that option's text and value overwrite the vo. A String selection keeps the
     * typed text with no value, which checkParam accepts.
     */
    private void setVoDepartment(MakeCardVo makeCardVo) {
        // A null editor item returns before any vo field is set, so the department text and value
        // both stay unset.
        if (departmentCB.getEditor().getItem() == null) {
            return;
        }
        if (departmentCB.isEditable()) {
            makeCardVo.setEmployeeDepartmentTxt(departmentCB.getEditor().getItem().toString().trim());
            setSelectedItemByName(makeCardVo.getEmployeeDepartmentTxt(), departmentCB);
        }
        // The instanceof test keeps a typed String from being cast to SelectOptionVo.
        if (departmentCB.getItemCount() > 0 && !(departmentCB.getSelectedItem() instanceof String)) {
            SelectOptionVo dSVo = (SelectOptionVo) departmentCB.getSelectedItem();
            makeCardVo.setEmployeeDepartmentTxt(dSVo.getText());
            makeCardVo.setEmployeeDepartment(dSVo.getValue());
        }

    }

    /**
     * Same two steps as setVoDepartment, applied to positionCB and the vo's position text and
     * value.
     */
    private void setVoPosition(MakeCardVo makeCardVo) {
        if (positionCB.getEditor().getItem() == null) {
            return;
        }
        if (positionCB.isEditable()) {
            makeCardVo.setEmployeePositionsTxt(positionCB.getEditor().getItem().toString().trim());
            setSelectedItemByName(makeCardVo.getEmployeePositionsTxt(), positionCB);
        }
        if (positionCB.getItemCount() > 0 && !(positionCB.getSelectedItem() instanceof String)) {
            SelectOptionVo pSVo = (SelectOptionVo) positionCB.getSelectedItem();
            makeCardVo.setEmployeePositionsTxt(pSVo.getText());
            makeCardVo.setEmployeePositions(pSVo.getValue());
        }

    }
/**
 * Same two steps for employeeClass. The class text written here is required by checkParam, so an
 * empty editor with no option selected fails validation.
 */
private void setVoClass(MakeCardVo makeCardVo) {
        if (employeeClass.getEditor().getItem() == null) {
            return;
        }
        if (employeeClass.isEditable()) {
            makeCardVo.setEmployeeClassTxt(employeeClass.getEditor().getItem().toString().trim());
            setSelectedItemByName(makeCardVo.getEmployeeClassTxt(), employeeClass);
        }
        if (employeeClass.getItemCount() > 0 && !(employeeClass.getSelectedItem() instanceof String)) {
            SelectOptionVo pSVo = (SelectOptionVo) employeeClass.getSelectedItem();
            makeCardVo.setEmployeeClassTxt(pSVo.getText());
            makeCardVo.setEmployeeClass(pSVo.getValue());
        }

    }
    /**
     * Selects the item whose display text equals itemText. The loop does not stop at a match, so
     * with duplicate texts the last match wins; no match leaves the selection unchanged. Every
     * item is cast to SelectOptionVo, which holds because the addItem methods add nothing else.
     * The panel's updateUI runs after the loop.
     */
    private void setSelectedItemByName(String itemText, JComboBox comboBox) {
        for (int i = 0; i < comboBox.getItemCount(); i++) {
            SelectOptionVo selectOptionVo = (SelectOptionVo) comboBox.getItemAt(i);
            if (selectOptionVo.getText().equals(itemText)) {
                comboBox.setSelectedItem(comboBox.getItemAt(i));//选中为当前项
            }
        }
        updateUI();
    }

    /**
     * Same loop as setSelectedItemByName, but it matches the option value against a stored key. A
     * null itemKey never matches, because equals(null) is false under the Object contract.
     */
    private void setSelectedItemByKey(String itemKey, JComboBox comboBox) {
        for (int i = 0; i < comboBox.getItemCount(); i++) {
            SelectOptionVo selectOptionVo = (SelectOptionVo) comboBox.getItemAt(i);
            if (selectOptionVo.getValue().equals(itemKey)) {
                comboBox.setSelectedItem(comboBox.getItemAt(i));//选中为当前项
            }
        }
        updateUI();
    }

    /**
     * Fills the vo in the order department, position, class, then adds the cached IDs. The IDs
     * come from the last read, not from the display fields, so editing those fields would not
     * change them anyway.
     */
    private MakeCardVo getWriteCardParam() {
        MakeCardVo makeCardVo = new MakeCardVo();
        setVoDepartment(makeCardVo);
        setVoPosition(makeCardVo);
        setVoClass(makeCardVo);
        makeCardVo.setLogicId(cLogicNoTemp);
        makeCardVo.setEmployeeId(employeeIDTemp);
        
        return makeCardVo;
    }

    /**
     * Validates a MakeCardVo and shows all failures in one alert. Department needs a value or
     * text, class needs text, and position may be empty. Byte lengths are measured in UTF-8, where
     * a common Chinese character takes 3 bytes, so the limits below work out to 25 characters for
     * department and position and 10 for class.
     */
    public boolean checkParam(MakeCardVo makeCardVo) {
        boolean result=true;
        String message="";
        try {
        // Example: department chosen from the list with class left empty fails; typed department
        // text with no value plus a class passes this rule.
        if ((StringUtil.isEmpty(makeCardVo.getEmployeeDepartment()) && StringUtil.isEmpty(makeCardVo.getEmployeeDepartmentTxt())) || StringUtil.isEmpty(makeCardVo.getEmployeeClassTxt()) ) {
            message += "请选择或手工填写单位、部门和级别！\n";
            result = false;
        }
        // At 3 bytes per character, 25 characters make 75 bytes and pass, while 26 make 78 and
        // fail. Plain ASCII text may run to 75 characters.
        if (makeCardVo.getEmployeeDepartmentTxt().getBytes("UTF-8").length>75) {
            message += "单位长度太长，不能超过25个汉字！\n";
            result = false;
        }

        // Same 75-byte limit as department, applied to the position text.
        if (makeCardVo.getEmployeePositionsTxt().getBytes("UTF-8").length>75) {
            message += "职务长度太长，不能超过25个汉字！\n";
            result = false;
        }
        // Ten 3-byte characters make 30 bytes and pass; eleven make 33 and fail.
        if (makeCardVo.getEmployeeClassTxt().getBytes("UTF-8").length>30) {
            message += "级别长度太长，不能超过10个汉字！\n";
            result = false;
        }
        } catch (UnsupportedEncodingException ex) {
            logger.error(message);            
        }
        // Failed rules are joined by newlines, so one alert lists every problem instead of
        // stopping at the first.
        if (!result) {
            MessageShowUtil.alertErrorMsg(message);
        }
        return result;
    }
    // Variables declaration - do not modify                     
    private JButton CanelBt;
    /**
     * Enabled only in edit mode through setBt; its handler runs confirm and then doRead.
     */
    private JButton ConfirmBt;
    /**
     * Disabled while editing, so a second edit cannot start until Confirm, Cancel or Read ends the
     * current one.
     */
    private JButton EditBt;
    private JTextField bCharacter;
    private JTextField bEffectDay;
    private JTextField bIssueStatus;
    private JTextField bStatus;
    /**
     * Read button; its handler always ends in view mode.
     */
    private JButton btCmtReadCard;
    private JTextField cDateEnd;
    private JTextField cDateStart;
    private JTextField cExpire;
    private JTextField cIssueDate;
    private JTextField cLimitEntryLine;
    private JTextField cLimitEntryStation;
    private JTextField cLimitExitLine;
    private JTextField cLimitExitStation;
    private JTextField cLimitMode;
    private JTextField cLine;
    /**
     * Shows the logical ID untrimmed; the trimmed copy used for updates is cLogicNoTemp.
     */
    private JTextField cLogicalID;
    private JTextField cPhysicalID;
    private JTextField cStationNo;
    private JTextField cTicketType;
    /**
     * Shows the trimmed certificate code, which doRead also caches as the employee ID.
     */
    private JTextField certificateCode;
    private JTextField certificateIscompany;
    private JTextField certificateIsmetro;
    private JTextField certificateName;
    private JTextField certificateSex;
    private JTextField certificateType;
    /**
     * Declared as a raw JComboBox although it is created with SelectOptionVo items, which lets it
     * be passed to the raw JComboBox parameters of the selection helpers.
     */
    private JComboBox departmentCB;
    private JTextField dtDaliyActive;
    /**
     * Raw type like departmentCB; filled by addItemClass and read by setVoClass.
     */
    private JComboBox employeeClass;
    /**
     * Read only in doRead to choose the buzzer value before analyze.
     */
    private JCheckBox jCheckBox1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * Title bar for the employee section.
     */
    private JTextField jTextField3;
    /**
     * Title bar for the card section.
     */
    private JTextField jTextField4;
    /**
     * In the layout this label sits beside certificateType in the second row of the employee
     * section.
     */
    private JLabel jlUsedNum;
    private JTextField lBalance;
    private JTextField lDeposite;
    /**
     * Raw type like departmentCB; filled by addItemPosition and read by setVoPosition.
     */
    private JComboBox positionCB;
    private JTextField rfu;
    // End of variables declaration                   
}
