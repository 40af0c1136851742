/*
 * Three plain strings with getters and setters and no checks; the names here, employeeNo and sex,
 * differ from MakeCardVo's employeeId and gender, so copying between the two classes needs a
 * field-by-field mapping.
 */
package com.seltarel.etmcs.vo;

/**
 * The holder written onto a card when it is issued.
 */
public class SignCardParam {

    private String employeeNo;
    private String employeeName;
    private String sex;

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
