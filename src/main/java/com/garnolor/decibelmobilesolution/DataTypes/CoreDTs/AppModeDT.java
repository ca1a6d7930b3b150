/*
 * Holds one mode entry, an MIName and a ProjectIndex read from JSON, that LitePal can persist.
 * Outside code can only read the values after construction, because the setters are private.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class AppModeDT extends DataSupport {
    @SerializedName("MIName")
    @Expose
    private String MIName;
    @SerializedName("ProjectIndex")
    @Expose
    private String ProjectIndex;

    /**
     * The empty-string assignments are overwritten at once by the setter calls, so a null argument
     * still leaves that field null.
     */
    public AppModeDT(String MIName, String projectIndex) {
        this.MIName = "";
        this.ProjectIndex = "";
        setMIName(MIName);
        setProjectIndex(projectIndex);
    }

    public String getMIName() {
        return MIName;
    }

    private void setMIName(String MIName) {
        this.MIName = MIName;
    }

    public String getProjectIndex() {
        return ProjectIndex;
    }

    private void setProjectIndex(String projectIndex) {
        ProjectIndex = projectIndex;
    }
}
