/*
 * Carries an employee index, a loan number and a signature as plain strings, with no Gson
 * annotations and no LitePal base class. Only LoanNo starts as null; the other two start as empty
 * strings.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

public class LoanChangeStatusDT {
    String EmployeeIndex="", LoanNo, Signature="";

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
    }

    public String getLoanNo() {
        return LoanNo;
    }

    public void setLoanNo(String loanNo) {
        LoanNo = loanNo;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }
}
