/*
 * Describes one side-menu class with its image URL, index and title, plus the menu entries under
 * it. Entries arrive nested in JSON under ClassMenu. They can also be fetched from stored
 * SideMenuClassDT rows by class index.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class SideMenuDT extends DataSupport {

    @SerializedName("ClassImageURL")
    @Expose
    private String ClassImageURL = "";
    @SerializedName("ClassIndex")
    @Expose
    private String ClassIndex = "";
    /**
     * The JSON key is ClassName, although the field and its accessors use ClassTitle; the
     * constructor's className argument also goes to this field.
     */
    @SerializedName("ClassName")
    @Expose
    private String ClassTitle = "";

    @SerializedName("ClassMenu")
    @Expose
    private ArrayList<SideMenuClassDT> ClassMenuList = new ArrayList<>();

    public SideMenuDT(String classImageURL, String classIndex, String className) {
        this.setClassImageURL(classImageURL);
        this.setClassIndex(classIndex);
        this.setClassTitle(className);
    }

    public String getClassImageURL() {
        return ClassImageURL;
    }


    public void setClassImageURL(String ClassImageURL) {
        this.ClassImageURL = ClassImageURL;
    }


    public String getClassIndex() {
        return ClassIndex;
    }


    public void setClassIndex(String ClassIndex) {
        this.ClassIndex = ClassIndex;
    }


    /**
     * With a non-empty id it ignores the in-memory list and queries stored SideMenuClassDT rows
     * whose ClassIndex equals the id, so getClassMenuList("3") returns the entries saved with
     * ClassIndex "3". With "" it returns the list Gson filled from ClassMenu. A null id throws
     * NullPointerException at isEmpty.
     */
    public ArrayList<SideMenuClassDT> getClassMenuList(String SubClassId) {
        if (!SubClassId.isEmpty()) {
            return (ArrayList<SideMenuClassDT>) DataSupport
                    .where("ClassIndex = ?", SubClassId)
                    .find(SideMenuClassDT.class);
        }
        return ClassMenuList;
    }


    public String getClassTitle() {
        return ClassTitle;
    }


    public void setClassTitle(String ClassTitle) {
        this.ClassTitle = ClassTitle;
    }
}
