/*
 * Carries employee number, employee name and type as plain mutable strings through getters and
 * setters; nothing here checks, trims or defaults them, so a field never set stays null.
 */
package com.seltarel.etmcs.vo;

/**
 * The filter of the issued card list.
 */
public class MakeCardParam {

    private String employeeId;
    private String employeeName;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
