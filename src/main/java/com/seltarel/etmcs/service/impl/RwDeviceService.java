/*
 * Drives one serial reader/writer, opened on the port given at construction, and handles card data
 * as a Properties map keyed by field name. analyze copies that map into an AnalyzeVo wrapped in a
 * successful CallResult. signCard and destroy both go through writeHolder, which reads the card,
 * changes the holder fields, writes the whole map back and then calls analyze, so the caller gets
 * the card as it now stands. Read and write failures are logged and returned as unsuccessful
 * results carrying a message for the operator, not thrown.
 */
package com.seltarel.etmcs.service.impl;

import com.seltarel.csfrm.vo.CallResult;
import com.seltarel.etmcs.service.IRwDeviceService;
import com.seltarel.etmcs.vo.AnalyzeVo;
import com.seltarel.etmcs.vo.MakeCardVo;
import com.seltarel.etmcs.vo.SignCardParam;
import com.seltarel.rwcommu.connection.RWSerialConnection;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Reads, issues and clears cards on the reader/writer of one port.
 */
public class RwDeviceService implements IRwDeviceService {

    private static Logger logger = Logger.getLogger(RwDeviceService.class);

    private final RWSerialConnection connection;

    public RwDeviceService(String port) {
        connection = new RWSerialConnection(port);
    }

    public boolean isRwConnected() {
        return connection.isOpen();
    }

    public boolean isCardOnRW() {
        // The port is checked first, so hasCard is only asked of an open connection.
        return connection.isOpen() && connection.hasCard();
    }

    public CallResult analyze() {
        try {
            Properties card = connection.readCard();
            AnalyzeVo vo = new AnalyzeVo();
            // Absent fields become empty strings, so the vo holds no null string after a
            // successful read.
            vo.setbIssueStatus(card.getProperty("bIssueStatus", ""));
            vo.setbStatus(card.getProperty("bStatus", ""));
            vo.setcTicketType(card.getProperty("cTicketType", ""));
            vo.setcLogicalID(card.getProperty("cLogicalID", ""));
            vo.setcPhysicalID(card.getProperty("cPhysicalID", ""));
            vo.setbCharacter(card.getProperty("bCharacter", ""));
            vo.setcIssueDate(card.getProperty("cIssueDate", ""));
            vo.setcExpire(card.getProperty("cExpire", ""));
            vo.setRfu(card.getProperty("rfu", ""));
            // Balance and deposit must parse as long. A missing value counts as 0, and a
            // non-numeric one fails the whole read through the NumberFormatException catch.
            vo.setlBalance(Long.parseLong(card.getProperty("lBalance", "0")));
            vo.setlDeposite(Long.parseLong(card.getProperty("lDeposite", "0")));
            vo.setcLine(card.getProperty("cLine", ""));
            vo.setcStationNo(card.getProperty("cStationNo", ""));
            vo.setcDateStart(card.getProperty("cDateStart", ""));
            vo.setcDateEnd(card.getProperty("cDateEnd", ""));
            vo.setDtDaliyActive(card.getProperty("dtDaliyActive", ""));
            vo.setbEffectDay(card.getProperty("bEffectDay", ""));
            vo.setcLimitEntryLine(card.getProperty("cLimitEntryLine", ""));
            vo.setcLimitEntryStation(card.getProperty("cLimitEntryStation", ""));
            vo.setcLimitExitLine(card.getProperty("cLimitExitLine", ""));
            vo.setcLimitExitStation(card.getProperty("cLimitExitStation", ""));
            vo.setcLimitMode(card.getProperty("cLimitMode", ""));
            vo.setCertificateIscompany(card.getProperty("certificateIscompany", ""));
            vo.setCertificateIsmetro(card.getProperty("certificateIsmetro", ""));
            vo.setCertificateName(card.getProperty("certificateName", ""));
            vo.setCertificateCode(card.getProperty("certificateCode", ""));
            vo.setCertificateType(card.getProperty("certificateType", ""));
            vo.setCertificateSex(card.getProperty("certificateSex", ""));
            return new CallResult(true, null, vo);
        } catch (IOException | NumberFormatException ex) {
            logger.error(ex);
            return new CallResult(false, "读卡失败，请正确放置卡片！", null);
        }
    }

    public CallResult signCard(SignCardParam param) {
        // The issue date is today's local date as eight digits: year, month, day.
        return writeHolder("1", param.getEmployeeNo(), param.getEmployeeName(), param.getSex(),
                new SimpleDateFormat("yyyyMMdd").format(new Date()));
    }

    public CallResult destroy(MakeCardVo vo) {
        // The vo is not used. The card is reset to blank: issue status and marks "0", holder
        // number, name and date empty, sex "0".
        return writeHolder("0", "", "", "0", "");
    }

    /** Writes the holder and the marks of an issued ("1") or blank ("0") employee card, then reads the card back. */
    private CallResult writeHolder(String issued, String code, String name, String sex, String issueDate) {
        try {
            // The card is read first so that fields this method does not set are written back
            // unchanged.
            Properties card = connection.readCard();
            card.setProperty("bIssueStatus", issued);
            // The company, metro and certificate type marks always take the same value as the
            // issue status.
            card.setProperty("certificateIscompany", issued);
            card.setProperty("certificateIsmetro", issued);
            card.setProperty("certificateType", issued);
            card.setProperty("certificateCode", code);
            card.setProperty("certificateName", name);
            card.setProperty("certificateSex", sex);
            card.setProperty("cIssueDate", issueDate);
            connection.writeCard(card);
        } catch (IOException ex) {
            logger.error(ex);
            return new CallResult(false, "写卡失败，请正确放置卡片！", null);
        }
        // Reached only after a successful write. If the re-read then fails, the result reports a
        // read failure even though the write went through.
        return analyze();
    }
}
