package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class RequestDecibelAssistantDT extends DataSupport {

    /**
     * Every field starts as an empty string, so a getter returns an empty string rather than null
     * for any value never set.
     */
    private String Get = "";
    private String Post = "";
    private String Miname = "";
    private String Employeeindex = "";
    /**
     * Both dates are plain strings; nothing here parses them or checks that Fromdate comes before
     * Todate.
     */
    private String Fromdate = "";
    private String Todate = "";
    private String Value1 = "";
    private String Value2 = "";
    private String Value3 = "";
    private String Signature = "";


    public String getEmployeeindex() {
        return Employeeindex;
    }

    public void setEmployeeindex(String employeeindex) {
        Employeeindex = employeeindex;
    }

    public String getFromdate() {
        return Fromdate;
    }

    public void setFromdate(String fromdate) {
        Fromdate = fromdate;
    }

    public String getGet() {
        return Get;
    }

    public void setGet(String get) {
        Get = get;
    }

    public String getMiname() {
        return Miname;
    }

    public void setMiname(String miname) {
        Miname = miname;
    }

    public String getPost() {
        return Post;
    }

    public void setPost(String post) {
        Post = post;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getTodate() {
        return Todate;
    }

    public void setTodate(String todate) {
        Todate = todate;
    }

    public String getValue1() {
        return Value1;
    }

    public void setValue1(String value1) {
        Value1 = value1;
    }

    public String getValue2() {
        return Value2;
    }

    public void setValue2(String value2) {
        Value2 = value2;
    }

    public String getValue3() {
        return Value3;
    }

    public void setValue3(String value3) {
        Value3 = value3;
    }
}
