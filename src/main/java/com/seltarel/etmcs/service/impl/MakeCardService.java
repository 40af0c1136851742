/*
 * Reads and writes employee card rows and keeps the department, position and class dictionaries in
 * AppConstant in step with the employee_dict table. Card reads go through query with SQL built on
 * SELECT_CARD, which joins the dictionary three times so each row carries its texts next to its
 * keys. Writes go through update, and both bind every value as a string in placeholder order. A
 * department, position or class typed without a key is added to the dictionary by dictionaryKey
 * before an insert or edit uses its key. Database errors are logged and turned into empty lists,
 * null, zero or false rather than thrown.
 */
package com.seltarel.etmcs.service.impl;

import com.seltarel.csfrm.util.DateHelper;
import com.seltarel.csfrm.util.StringUtil;
import com.seltarel.etmcs.application.Application;
import com.seltarel.etmcs.env.AppConstant;
import com.seltarel.etmcs.service.IMakeCardService;
import com.seltarel.etmcs.util.PubUtil;
import com.seltarel.etmcs.vo.MakeCardParam;
import com.seltarel.etmcs.vo.MakeCardVo;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The employee card records, and the department, position and class dictionaries they point at.
 */
public class MakeCardService implements IMakeCardService {

    private static Logger logger = Logger.getLogger(MakeCardService.class);

    /**
     * The LEFT JOINs keep a card row even when its key has no dictionary entry; the text columns
     * are then null. The aliases department_txt, position_txt and class_txt are the names query
     * reads, so any SQL passed to query must start with this.
     */
    private static final String SELECT_CARD = "SELECT c.*, d.dict_text AS department_txt, p.dict_text AS position_txt, k.dict_text AS class_txt"
            + " FROM employee_card c"
            + " LEFT JOIN employee_dict d ON d.dict_type = 'department' AND d.dict_key = c.employee_department"
            + " LEFT JOIN employee_dict p ON p.dict_type = 'position' AND p.dict_key = c.employee_positions"
            + " LEFT JOIN employee_dict k ON k.dict_type = 'class' AND k.dict_key = c.employee_class";

    /** Loads the three dictionaries into AppConstant. */
    public void loadDictionaries() {
        // Keys are sorted as numbers within each type, so the insertion-ordered maps list "2"
        // before "10".
        String sql = "SELECT dict_type, dict_key, dict_text FROM employee_dict ORDER BY dict_type, CAST(dict_key AS UNSIGNED)";
        try (Connection connection = AppConstant.dbcpHelper.getConnection();
                PreparedStatement statement = connection.prepareStatement(sql);
                ResultSet rs = statement.executeQuery()) {
            // The maps are cleared only after the query has run, so a failure to connect or
            // execute leaves the old entries in place.
            for (String type : new String[]{"department", "position", "class"}) {
                dictionary(type).clear();
            }
            while (rs.next()) {
                // A dict_type other than department or position lands in the class map, because
                // dictionary routes every other type there.
                dictionary(rs.getString("dict_type")).put(rs.getString("dict_key"), rs.getString("dict_text"));
            }
        } catch (SQLException ex) {
            logger.error(ex);
        }
    }

    public List<Object[]> getMakeCards(MakeCardParam param) {
        // The first placeholder is always the use state from param.getType(). The values list
        // collects the remaining ones in the same order the conditions are appended.
        StringBuilder sql = new StringBuilder(SELECT_CARD).append(" WHERE c.use_state = ?");
        List<String> values = new ArrayList<String>(Arrays.asList(param.getType()));
        if (!StringUtil.isEmpty(param.getEmployeeId())) {
            sql.append(" AND c.employee_id = ?");
            values.add(param.getEmployeeId());
        }
        if (!StringUtil.isEmpty(param.getEmployeeName())) {
            sql.append(" AND c.employee_name LIKE ?");
            // Wrapped for a contains match; for example, name "Li" binds "%Li%".
            values.add("%" + param.getEmployeeName() + "%");
        }
        // Newest rows first.
        sql.append(" ORDER BY c.id DESC");
        List<Object[]> rows = new ArrayList<Object[]>();
        for (MakeCardVo vo : query(sql.toString(), values.toArray(new String[0]))) {
            // Row layout: employee number, name, sex text (the code itself when CERTIFICATE_SEX
            // has none), logical number, issuer and issue time. Next comes a label chosen by
            // whether use_state is "0" or anything else, then the three dictionary texts, with
            // null shown as empty.
            rows.add(new Object[]{vo.getEmployeeId(), vo.getEmployeeName(), PubUtil.getMapString(AppConstant.CERTIFICATE_SEX, vo.getGender()),
                vo.getLogicId(), vo.getMakeOper(), vo.getMakeTime(), "0".equals(vo.getUseState()) ? "发卡" : "退卡",
                text(vo.getEmployeeDepartmentTxt()), text(vo.getEmployeePositionsTxt()), text(vo.getEmployeeClassTxt())});
        }
        return rows;
    }

    public MakeCardVo getMakeCardsByEmployeeId(MakeCardVo vo) {
        List<MakeCardVo> found;
        String sql = SELECT_CARD + " WHERE c.employee_id = ? AND c.logic_id = ?";
        // Without a use state, the latest row of the employee/card pair is taken whatever its
        // state; with one, only rows in that state count.
        if (StringUtil.isEmpty(vo.getUseState())) {
            found = query(sql + " ORDER BY c.id DESC LIMIT 1", vo.getEmployeeId(), vo.getLogicId());
        } else {
            found = query(sql + " AND c.use_state = ? ORDER BY c.id DESC LIMIT 1", vo.getEmployeeId(), vo.getLogicId(), vo.getUseState());
        }
        // Never null: an empty MakeCardVo means no match, so callers test its fields instead.
        return found.isEmpty() ? new MakeCardVo() : found.get(0);
    }

    public MakeCardVo getEmployeeInfoService(MakeCardVo vo) {
        List<MakeCardVo> found = query(SELECT_CARD + " WHERE c.employee_id = ? ORDER BY c.id DESC LIMIT 1", vo.getEmployeeId());
        return found.isEmpty() ? null : found.get(0);
    }

    public int isExistsMakeCard(MakeCardVo vo) {
        // Counts rows in use (state "0"). Because query swallows errors, a database failure also
        // reads as 0.
        return query(SELECT_CARD + " WHERE c.employee_id = ? AND c.use_state = '0'", vo.getEmployeeId()).size();
    }

    public boolean isCardReturned(MakeCardVo vo) {
        // The fresh key carries no use state, so the latest row is judged whatever its state. A
        // state of "1" means returned, and no row at all gives false.
        MakeCardVo key = new MakeCardVo();
        key.setEmployeeId(vo.getEmployeeId());
        key.setLogicId(vo.getLogicId());
        return "1".equals(getMakeCardsByEmployeeId(key).getUseState());
    }

    public boolean writeMakeCard(MakeCardVo vo) {
        try {
            // Department, position and class are resolved to keys first, which may add dictionary
            // rows before the card row is inserted.
            return update("INSERT INTO employee_card (employee_id, employee_name, gender, employee_department, employee_positions,"
                    + " employee_class, logic_id, phy_id, use_state, is_bee, make_oper, make_time) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    vo.getEmployeeId(), vo.getEmployeeName(), vo.getGender(), dictionaryKey("department", vo.getEmployeeDepartment(), vo.getEmployeeDepartmentTxt()),
                    dictionaryKey("position", vo.getEmployeePositions(), vo.getEmployeePositionsTxt()),
                    dictionaryKey("class", vo.getEmployeeClass(), vo.getEmployeeClassTxt()),
                    vo.getLogicId(), vo.getPhyId(), vo.getUseState(), vo.getIsBeeCBValue(), vo.getMakeOper(), vo.getMakeTime());
        } catch (SQLException ex) {
            logger.error(ex);
            return false;
        }
    }

    public boolean writeReturnCard(MakeCardVo vo) {
        // A return time supplied by the caller is kept; otherwise the current time from DateHelper
        // is stored.
        String returnTime = StringUtil.isEmpty(vo.getReturnTime()) ? DateHelper.curDateToStr19yyyy_MM_dd_HH_mm_ss() : vo.getReturnTime();
        try {
            // Only a card still in use is changed, so returning the same card twice updates
            // nothing the second time and yields false.
            return update("UPDATE employee_card SET use_state = '1', return_oper = ?, return_time = ?"
                    + " WHERE employee_id = ? AND logic_id = ? AND use_state = '0'",
                    vo.getReturnOper(), returnTime, vo.getEmployeeId(), vo.getLogicId());
        } catch (SQLException ex) {
            logger.error(ex);
            return false;
        }
    }

    public boolean editCard(MakeCardVo vo) {
        try {
            // update_time comes from the database clock. As with returns, a card no longer in use
            // is not edited and the result is false.
            return update("UPDATE employee_card SET employee_department = ?, employee_positions = ?, employee_class = ?, update_oper = ?, update_time = NOW()"
                    + " WHERE employee_id = ? AND logic_id = ? AND use_state = '0'",
                    dictionaryKey("department", vo.getEmployeeDepartment(), vo.getEmployeeDepartmentTxt()),
                    dictionaryKey("position", vo.getEmployeePositions(), vo.getEmployeePositionsTxt()),
                    dictionaryKey("class", vo.getEmployeeClass(), vo.getEmployeeClassTxt()),
                    vo.getUpdateOper(), vo.getEmployeeId(), vo.getLogicId());
        } catch (SQLException ex) {
            logger.error(ex);
            return false;
        }
    }

    public File writeLocalFile(MakeCardVo vo) throws IOException {
        File dir = new File(((Application) AppConstant.application).getSetting("local.dir"));
        // The result of mkdirs is not checked. An existing directory is fine, and one that could
        // not be made surfaces as an IOException when the file is opened.
        dir.mkdirs();
        File file = new File(dir, "cards.txt");
        // Sixteen fields are joined by commas, with null written as empty: employee number, name,
        // gender, department key and text, position key and text, class key and text, logical and
        // physical numbers, use state, issuer, issue time, returner and return time.
        String line = String.join(",", text(vo.getEmployeeId()), text(vo.getEmployeeName()), text(vo.getGender()),
                text(vo.getEmployeeDepartment()), text(vo.getEmployeeDepartmentTxt()), text(vo.getEmployeePositions()),
                text(vo.getEmployeePositionsTxt()), text(vo.getEmployeeClass()), text(vo.getEmployeeClassTxt()),
                text(vo.getLogicId()), text(vo.getPhyId()), text(vo.getUseState()), text(vo.getMakeOper()), text(vo.getMakeTime()),
                text(vo.getReturnOper()), text(vo.getReturnTime()));
        // CREATE with APPEND makes the file on first use and adds one line per call after that.
        try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND)) {
            out.write(line + System.lineSeparator());
        }
        return file;
    }

    /** The key of a dictionary entry; a text typed without a key joins the dictionary under a new key. */
    private String dictionaryKey(String type, String key, String text) throws SQLException {
        // An existing key is used as is, and with no text there is nothing to add, so the key
        // (possibly empty or null) is returned unchanged.
        if (!StringUtil.isEmpty(key) || StringUtil.isEmpty(text)) {
            return key;
        }
        // The new key is one above the largest numeric key of the type, or 1 for a type with no
        // entries; keys 1, 2 and 10 give 11.
        try (Connection connection = AppConstant.dbcpHelper.getConnection();
                PreparedStatement next = connection.prepareStatement(
                        "SELECT COALESCE(MAX(CAST(dict_key AS UNSIGNED)), 0) + 1 FROM employee_dict WHERE dict_type = ?");
                PreparedStatement insert = connection.prepareStatement("INSERT INTO employee_dict (dict_type, dict_key, dict_text) VALUES (?, ?, ?)")) {
            next.setString(1, type);
            String newKey;
            try (ResultSet rs = next.executeQuery()) {
                rs.next();
                newKey = rs.getString(1);
            }
            insert.setString(1, type);
            insert.setString(2, newKey);
            insert.setString(3, text);
            insert.executeUpdate();
            // Also added to the in-memory map, so screens see the entry without a reload.
            dictionary(type).put(newKey, text);
            return newKey;
        }
    }

    /**
     * department and position choose their own maps; every other type, class included, gets the
     * class map.
     */
    private static Map<String, String> dictionary(String type) {
        if ("department".equals(type)) {
            return AppConstant.EMPLOYEE_DEPARTMENT;
        }
        return "position".equals(type) ? AppConstant.EMPLOYEE_POSITION : AppConstant.EMPLOYEE_CLASS;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * JDBC parameters are 1-based, so values[0] binds placeholder 1.
     */
    private static void bind(PreparedStatement statement, String... values) throws SQLException {
        for (int i = 0; i < values.length; i++) {
            statement.setString(i + 1, values[i]);
        }
    }

    private boolean update(String sql, String... values) throws SQLException {
        try (Connection connection = AppConstant.dbcpHelper.getConnection();
                PreparedStatement statement = connection.prepareStatement(sql)) {
            bind(statement, values);
            // True when at least one row changed.
            return statement.executeUpdate() > 0;
        }
    }

    /**
     * Maps each row by column name onto a MakeCardVo. On SQLException the rows read so far are
     * returned after logging, so a failure looks like fewer or no records.
     */
    private List<MakeCardVo> query(String sql, String... values) {
        List<MakeCardVo> found = new ArrayList<MakeCardVo>();
        try (Connection connection = AppConstant.dbcpHelper.getConnection();
                PreparedStatement statement = connection.prepareStatement(sql)) {
            bind(statement, values);
            try (ResultSet rs = statement.executeQuery()) {
                while (rs.next()) {
                    MakeCardVo vo = new MakeCardVo();
                    vo.setEmployeeId(rs.getString("employee_id"));
                    vo.setEmployeeName(rs.getString("employee_name"));
                    vo.setGender(rs.getString("gender"));
                    vo.setEmployeeDepartment(rs.getString("employee_department"));
                    vo.setEmployeeDepartmentTxt(rs.getString("department_txt"));
                    vo.setEmployeePositions(rs.getString("employee_positions"));
                    vo.setEmployeePositionsTxt(rs.getString("position_txt"));
                    vo.setEmployeeClass(rs.getString("employee_class"));
                    vo.setEmployeeClassTxt(rs.getString("class_txt"));
                    vo.setLogicId(rs.getString("logic_id"));
                    vo.setPhyId(rs.getString("phy_id"));
                    vo.setUseState(rs.getString("use_state"));
                    vo.setIsBeeCBValue(rs.getString("is_bee"));
                    vo.setMakeOper(rs.getString("make_oper"));
                    vo.setMakeTime(rs.getString("make_time"));
                    vo.setReturnOper(rs.getString("return_oper"));
                    vo.setReturnTime(rs.getString("return_time"));
                    vo.setUpdateOper(rs.getString("update_oper"));
                    found.add(vo);
                }
            }
        } catch (SQLException ex) {
            logger.error(ex);
        }
        return found;
    }
}
