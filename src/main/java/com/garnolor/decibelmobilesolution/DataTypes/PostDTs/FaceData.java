package com.garnolor.decibelmobilesolution.DataTypes.PostDTs;

/**
 * Post body holding one captured face image as text. No Gson annotations, so the field name data
 * is the JSON key.
 */
public class FaceData {

    private String data = "";

    public FaceData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
