package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class ScanEmployeeReportFinalDT extends DataSupport {


    private String ProfileImage = "";
    private String title_1 = "";
    private String title_1_value = "";
    private String title_2 = "";
    private String title_2_value = "";

    /**
     * Stores the arguments unchanged in the order given; nulls are accepted, and nothing checks
     * that each title comes with a value.
     */
    public ScanEmployeeReportFinalDT(String ProfileImage, String Title_1, String Title_1_value, String Title_2, String Title_2_value) {
        setProfileImage(ProfileImage);
        setTitle_1(Title_1);
        setTitle_1_value(Title_1_value);
        setTitle_2(Title_2);
        setTitle_2_value(Title_2_value);
    }

    public String getProfileImage() {
        return ProfileImage;
    }

    public void setProfileImage(String profileImage) {
        ProfileImage = profileImage;
    }

    public String getTitle_1() {
        return title_1;
    }

    public void setTitle_1(String title_1) {
        this.title_1 = title_1;
    }

    public String getTitle_1_value() {
        return title_1_value;
    }

    public void setTitle_1_value(String title_1_value) {
        this.title_1_value = title_1_value;
    }

    public String getTitle_2() {
        return title_2;
    }

    public void setTitle_2(String title_2) {
        this.title_2 = title_2;
    }

    public String getTitle_2_value() {
        return title_2_value;
    }

    public void setTitle_2_value(String title_2_value) {
        this.title_2_value = title_2_value;
    }
}
