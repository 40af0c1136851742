package com.seltarel.etmcs.env;

import com.seltarel.etmcs.util.DbcpHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The running application, its database pool, the employee dictionaries and the card's code tables.
 */
public class AppConstant {

    public static Object application;
    public static DbcpHelper dbcpHelper;
    public static boolean DATABASE_STATUS = false;

    /** A department, position or class box stops taking typed entries at this many entries. */
    public static int DEPART_POSITION_CLASS_COUNT = 100;
    /** Buzzer time of a reader command. */
    public static int RW_BUZZING_TIME_1 = 10;

    /** Employee dictionaries, key to text, loaded from the database at start. */
    public static Map<String, String> EMPLOYEE_DEPARTMENT = new LinkedHashMap<String, String>();
    public static Map<String, String> EMPLOYEE_POSITION = new LinkedHashMap<String, String>();
    public static Map<String, String> EMPLOYEE_CLASS = new LinkedHashMap<String, String>();

    /** The card's code tables, code to text. */
    public static Map<String, String> ISSUE_STATUS = new HashMap<String, String>();
    public static Map<String, String> TICKET_STATUS = new HashMap<String, String>();
    /** Keyed by the first two characters of the ticket type. */
    public static Map<String, String> TICKET_TYPE = new HashMap<String, String>();
    public static Map<String, String> PHY_CHARACTER = new HashMap<String, String>();
    public static Map<String, String> C_LINE = new HashMap<String, String>();
    public static Map<String, String> C_STATION_NO = new HashMap<String, String>();
    public static Map<String, String> C_LIMIT_MODE = new HashMap<String, String>();
    public static Map<String, String> CERTIFICATE_ISCOMPANY = new HashMap<String, String>();
    public static Map<String, String> CERTIFICATE_ISMETRO = new HashMap<String, String>();
    public static Map<String, String> CERTIFICATE_TYPE = new HashMap<String, String>();
    public static Map<String, String> CERTIFICATE_SEX = new HashMap<String, String>();

    static {
        ISSUE_STATUS.put("0", "未发行");
        ISSUE_STATUS.put("1", "已发行");
        TICKET_STATUS.put("0", "正常");
        TICKET_STATUS.put("1", "挂失");
        TICKET_TYPE.put("06", "员工票");
        PHY_CHARACTER.put("1", "M1卡");
        PHY_CHARACTER.put("2", "CPU卡");
        C_LINE.put("00", "不限");
        C_LINE.put("01", "1号线");
        C_STATION_NO.put("0000", "不限");
        C_STATION_NO.put("0101", "1号线起点站");
        C_LIMIT_MODE.put("0", "不限制");
        C_LIMIT_MODE.put("1", "限制进出站");
        CERTIFICATE_ISCOMPANY.put("0", "个人");
        CERTIFICATE_ISCOMPANY.put("1", "单位");
        CERTIFICATE_ISMETRO.put("0", "否");
        CERTIFICATE_ISMETRO.put("1", "是");
        CERTIFICATE_TYPE.put("0", "无");
        CERTIFICATE_TYPE.put("1", "工作证");
        CERTIFICATE_SEX.put("0", "未知");
        CERTIFICATE_SEX.put("1", "男");
        CERTIFICATE_SEX.put("2", "女");
    }
}
