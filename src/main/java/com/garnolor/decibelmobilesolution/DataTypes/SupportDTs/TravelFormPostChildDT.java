package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

/**
 * One key/value entry of a posted travel form. Like its parent it has no Gson annotations, so the
 * field names Key and Value are the JSON keys.
 */
public class TravelFormPostChildDT {

    private String Key = "";
    private String Value = "";

    public void setKey(String key) {
        Key = key;
    }

    public void setValue(String value) {
        Value = value;
    }
}
