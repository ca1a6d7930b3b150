/*
 * Carries one travel-form submission as plain properties: the employee, menu, tab and form it
 * belongs to, a list of key-value child entries, a signature, a post type, two free parameters, a
 * route number and a travel index. Every String field starts as "", so an unset value reads as
 * empty rather than null. The child list stays null until setFormKeyValuePairs is called. The
 * getters return exactly what was last set, with no checks.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import java.util.List;

public class TravelFormPostParentDT {

    private String EmployeeIndex = "";
    private String MenuIndex = "";
    private String TabIndex = "";
    private String FormIndex = "";
    /**
     * Unlike the String fields, this list has no default, so a reader must handle null when no
     * child entries were set.
     */
    private List<TravelFormPostChildDT> formKeyValuePairs;
    private String Signature = "";
    private String PostType = "";
    private String Parameter1 = "";
    private String Parameter2 = "";
    private String routeNo = "";
    private String travelIndex = "";

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        this.EmployeeIndex = employeeIndex;
    }

    public String getMenuIndex() {
        return MenuIndex;
    }

    public void setMenuIndex(String menuIndex) {
        MenuIndex = menuIndex;
    }

    public String getTabIndex() {
        return TabIndex;
    }

    public void setTabIndex(String tabIndex) {
        TabIndex = tabIndex;
    }

    public String getFormIndex() {
        return FormIndex;
    }

    public void setFormIndex(String formIndex) {
        FormIndex = formIndex;
    }

    public List<TravelFormPostChildDT> getFormKeyValuePairs() {
        return formKeyValuePairs;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getFormKeyValuePairs.
     */
    public void setFormKeyValuePairs(List<TravelFormPostChildDT> formKeyValuePairs) {
        this.formKeyValuePairs = formKeyValuePairs;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getPostType() {
        return PostType;
    }

    public void setPostType(String postType) {
        PostType = postType;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public String getTravelIndex() {
        return travelIndex;
    }

    public void setTravelIndex(String travelIndex) {
        this.travelIndex = travelIndex;
    }

    public String getParameter1() {
        return Parameter1;
    }

    public void setParameter1(String parameter1) {
        Parameter1 = parameter1;
    }

    public String getParameter2() {
        return Parameter2;
    }

    public void setParameter2(String parameter2) {
        Parameter2 = parameter2;
    }
}
