/*
 * Carries one card record as strings only, with no checks of its own, between the screens, the
 * employee_card row and the card. Department, position and class each come as a stored code field
 * plus a Txt field with the display text. In the tests a stored department '2' shows as 维修分公司 and
 * a class '1' shows as 'A'. The tests feed checkParam through the Txt fields together with the
 * number and name.
 */
package com.seltarel.etmcs.vo;

/**
 * One employee card record; use state "0" issued, "1" returned.
 */
public class MakeCardVo {

    /**
     * Employee number; the issue check refuses 'E10011234' for having more than 8 characters and
     * 'E-1' for holding something other than letters and digits.
     */
    private String employeeId;
    /**
     * Name; the issue check refuses an empty name and one holding an English full stop.
     */
    private String employeeName;
    /**
     * Gender code; the tests store '1' and see it shown as the male option.
     */
    private String gender;
    /**
     * Department code as stored in employee_card; employeeDepartmentTxt carries its display text.
     */
    private String employeeDepartment;
    /**
     * Department display text; the issue check refuses it empty, and the edit check refuses 26
     * Chinese characters against a limit of 25.
     */
    private String employeeDepartmentTxt;
    private String employeePositions;
    /**
     * Position display text; the issue check accepts it empty, and on edit a typed text that is
     * not in the list is stored under a new dictionary key.
     */
    private String employeePositionsTxt;
    private String employeeClass;
    /**
     * Class display text; on issue it must be exactly one letter, A, B or C, so 'D' and 'AB' fail
     * with different messages; the edit check refuses 31 characters against a limit of 10.
     */
    private String employeeClassTxt;
    /**
     * Logic card number; the tests use 16-digit values, and the return lookup refuses any length
     * other than 16.
     */
    private String logicId;
    private String phyId;
    private String useState;
    /**
     * Issuing operator, stored as make_oper; 'admin' in the tests.
     */
    private String makeOper;
    private String makeTime;
    /**
     * Returning operator and time are filled in only by a return; the tests find returned rows
     * through return_time IS NOT NULL.
     */
    private String returnOper;
    private String returnTime;
    /**
     * Set by a successful edit; EditCardTest sees it still null after a refused edit and 'admin'
     * after a saved one.
     */
    private String updateOper;
    private String isBeeCBValue;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmployeeDepartment() {
        return employeeDepartment;
    }

    public void setEmployeeDepartment(String employeeDepartment) {
        this.employeeDepartment = employeeDepartment;
    }

    public String getEmployeeDepartmentTxt() {
        return employeeDepartmentTxt;
    }

    public void setEmployeeDepartmentTxt(String employeeDepartmentTxt) {
        this.employeeDepartmentTxt = employeeDepartmentTxt;
    }

    public String getEmployeePositions() {
        return employeePositions;
    }

    public void setEmployeePositions(String employeePositions) {
        this.employeePositions = employeePositions;
    }

    public String getEmployeePositionsTxt() {
        return employeePositionsTxt;
    }

    public void setEmployeePositionsTxt(String employeePositionsTxt) {
        this.employeePositionsTxt = employeePositionsTxt;
    }

    public String getEmployeeClass() {
        return employeeClass;
    }

    public void setEmployeeClass(String employeeClass) {
        this.employeeClass = employeeClass;
    }

    public String getEmployeeClassTxt() {
        return employeeClassTxt;
    }

    public void setEmployeeClassTxt(String employeeClassTxt) {
        this.employeeClassTxt = employeeClassTxt;
    }

    public String getLogicId() {
        return logicId;
    }

    public void setLogicId(String logicId) {
        this.logicId = logicId;
    }

    public String getPhyId() {
        return phyId;
    }

    public void setPhyId(String phyId) {
        this.phyId = phyId;
    }

    public String getUseState() {
        return useState;
    }

    public void setUseState(String useState) {
        this.useState = useState;
    }

    public String getMakeOper() {
        return makeOper;
    }

    public void setMakeOper(String makeOper) {
        this.makeOper = makeOper;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public String getReturnOper() {
        return returnOper;
    }

    public void setReturnOper(String returnOper) {
        this.returnOper = returnOper;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getUpdateOper() {
        return updateOper;
    }

    public void setUpdateOper(String updateOper) {
        this.updateOper = updateOper;
    }

    public String getIsBeeCBValue() {
        return isBeeCBValue;
    }

    public void setIsBeeCBValue(String isBeeCBValue) {
        this.isBeeCBValue = isBeeCBValue;
    }
}
