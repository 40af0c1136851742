/*
 * Holds one card as read from the reader/writer, with plain getters and setters and no other
 * logic. RwDeviceService.analyze fills every field from the reader's property of the same name.
 * After such a read, the string fields are empty rather than null when the card lacks them, and
 * the two amounts are 0. A freshly constructed instance still has null strings until it is filled.
 */
package com.seltarel.etmcs.vo;

/**
 * The fields of a card as the reader reads them.
 */
public class AnalyzeVo {

    /**
     * Written as "1" when signCard issues the card and "0" when destroy clears it;
     * AppConstant.ISSUE_STATUS holds texts for both codes.
     */
    private String bIssueStatus;
    private String bStatus;
    /**
     * AppConstant.TICKET_TYPE is keyed by the first two characters of this value, not by the whole
     * of it.
     */
    private String cTicketType;
    /**
     * The logical and physical numbers are copied as the reader gives them, with no format check.
     */
    private String cLogicalID;
    private String cPhysicalID;
    private String bCharacter;
    /**
     * Set by signCard to the signing day as eight digits (year, month, day) and emptied by
     * destroy.
     */
    private String cIssueDate;
    private String cExpire;
    private String rfu;
    /**
     * lBalance and lDeposite are parsed from the reader's text as long. They are 0 when absent,
     * and a non-numeric value makes the whole read fail, so neither is set from bad input.
     */
    private long lBalance;
    private long lDeposite;
    private String cLine;
    private String cStationNo;
    private String cDateStart;
    private String cDateEnd;
    private String dtDaliyActive;
    private String bEffectDay;
    private String cLimitEntryLine;
    private String cLimitEntryStation;
    private String cLimitExitLine;
    private String cLimitExitStation;
    private String cLimitMode;
    /**
     * certificateIscompany, certificateIsmetro and certificateType are written with the same value
     * as bIssueStatus, so on a card issued or cleared by RwDeviceService all four agree.
     */
    private String certificateIscompany;
    private String certificateIsmetro;
    /**
     * Holds the employee name from signCard; empty after destroy.
     */
    private String certificateName;
    /**
     * Holds the employee number from signCard; empty after destroy.
     */
    private String certificateCode;
    private String certificateType;
    /**
     * The sex code from signCard, or "0" after destroy; AppConstant.CERTIFICATE_SEX has texts for
     * codes 0, 1 and 2.
     */
    private String certificateSex;

    public String getbIssueStatus() {
        return bIssueStatus;
    }

    public void setbIssueStatus(String bIssueStatus) {
        this.bIssueStatus = bIssueStatus;
    }

    public String getbStatus() {
        return bStatus;
    }

    public void setbStatus(String bStatus) {
        this.bStatus = bStatus;
    }

    public String getcTicketType() {
        return cTicketType;
    }

    public void setcTicketType(String cTicketType) {
        this.cTicketType = cTicketType;
    }

    public String getcLogicalID() {
        return cLogicalID;
    }

    public void setcLogicalID(String cLogicalID) {
        this.cLogicalID = cLogicalID;
    }

    public String getcPhysicalID() {
        return cPhysicalID;
    }

    public void setcPhysicalID(String cPhysicalID) {
        this.cPhysicalID = cPhysicalID;
    }

    public String getbCharacter() {
        return bCharacter;
    }

    public void setbCharacter(String bCharacter) {
        this.bCharacter = bCharacter;
    }

    public String getcIssueDate() {
        return cIssueDate;
    }

    public void setcIssueDate(String cIssueDate) {
        this.cIssueDate = cIssueDate;
    }

    public String getcExpire() {
        return cExpire;
    }

    public void setcExpire(String cExpire) {
        this.cExpire = cExpire;
    }

    public String getRfu() {
        return rfu;
    }

    public void setRfu(String rfu) {
        this.rfu = rfu;
    }

    public long getlBalance() {
        return lBalance;
    }

    public void setlBalance(long lBalance) {
        this.lBalance = lBalance;
    }

    public long getlDeposite() {
        return lDeposite;
    }

    public void setlDeposite(long lDeposite) {
        this.lDeposite = lDeposite;
    }

    public String getcLine() {
        return cLine;
    }

    public void setcLine(String cLine) {
        this.cLine = cLine;
    }

    public String getcStationNo() {
        return cStationNo;
    }

    public void setcStationNo(String cStationNo) {
        this.cStationNo = cStationNo;
    }

    public String getcDateStart() {
        return cDateStart;
    }

    public void setcDateStart(String cDateStart) {
        this.cDateStart = cDateStart;
    }

    public String getcDateEnd() {
        return cDateEnd;
    }

    public void setcDateEnd(String cDateEnd) {
        this.cDateEnd = cDateEnd;
    }

    public String getDtDaliyActive() {
        return dtDaliyActive;
    }

    public void setDtDaliyActive(String dtDaliyActive) {
        this.dtDaliyActive = dtDaliyActive;
    }

    public String getbEffectDay() {
        return bEffectDay;
    }

    public void setbEffectDay(String bEffectDay) {
        this.bEffectDay = bEffectDay;
    }

    public String getcLimitEntryLine() {
        return cLimitEntryLine;
    }

    public void setcLimitEntryLine(String cLimitEntryLine) {
        this.cLimitEntryLine = cLimitEntryLine;
    }

    public String getcLimitEntryStation() {
        return cLimitEntryStation;
    }

    public void setcLimitEntryStation(String cLimitEntryStation) {
        this.cLimitEntryStation = cLimitEntryStation;
    }

    public String getcLimitExitLine() {
        return cLimitExitLine;
    }

    public void setcLimitExitLine(String cLimitExitLine) {
        this.cLimitExitLine = cLimitExitLine;
    }

    public String getcLimitExitStation() {
        return cLimitExitStation;
    }

    public void setcLimitExitStation(String cLimitExitStation) {
        this.cLimitExitStation = cLimitExitStation;
    }

    public String getcLimitMode() {
        return cLimitMode;
    }

    public void setcLimitMode(String cLimitMode) {
        this.cLimitMode = cLimitMode;
    }

    public String getCertificateIscompany() {
        return certificateIscompany;
    }

    public void setCertificateIscompany(String certificateIscompany) {
        this.certificateIscompany = certificateIscompany;
    }

    public String getCertificateIsmetro() {
        return certificateIsmetro;
    }

    public void setCertificateIsmetro(String certificateIsmetro) {
        this.certificateIsmetro = certificateIsmetro;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateSex() {
        return certificateSex;
    }

    public void setCertificateSex(String certificateSex) {
        this.certificateSex = certificateSex;
    }
}
