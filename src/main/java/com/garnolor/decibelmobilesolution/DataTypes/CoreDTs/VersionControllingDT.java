/*
 * Holds the project name and the Android and iOS app versions read from JSON through Gson. It does
 * not extend DataSupport, so it is not stored as a LitePal row.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionControllingDT {

    /**
     * Fields start as "", and a getter returns that when the JSON has no matching key.
     */
    @SerializedName("ProjectName")
    @Expose
    private String ProjectName = "";

    @SerializedName("AndroidAppVersion")
    @Expose
    private String AndroidAppVersion = "";

    /**
     * The JSON key is "IOSAppversion" with a lower-case v, unlike the field name, and it must stay
     * that way to match.
     */
    @SerializedName("IOSAppversion")
    @Expose
    private String IOSAppVersion = "";

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getAndroidAppVersion() {
        return AndroidAppVersion;
    }

    public void setAndroidAppVersion(String androidAppVersion) {
        AndroidAppVersion = androidAppVersion;
    }

    public String getIOSAppVersion() {
        return IOSAppVersion;
    }

    public void setIOSAppVersion(String IOSAppVersion) {
        this.IOSAppVersion = IOSAppVersion;
    }


}
