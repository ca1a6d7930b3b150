package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

/**
 * A fixed list row built on the device: an id, a name and a description. It is not read from JSON.
 */
public class HomeDT {

    private int id;
    private String name = "";
    private String desc = "";

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
