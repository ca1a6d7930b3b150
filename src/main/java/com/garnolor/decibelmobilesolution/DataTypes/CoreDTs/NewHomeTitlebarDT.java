/*
 * Holds title-bar values, two profile-image strings, a title, a greeting and a search flag, as a
 * DataSupport record that LitePal can persist. Unlike the other entries it has no Gson
 * annotations.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class NewHomeTitlebarDT extends DataSupport {

    /**
     * Every field starts as "", but the constructor overwrites all five, so a null argument leaves
     * its field null.
     */
    private String myProfileImage = "";
    private String clientProfileImage = "";
    private String title = "";
    private String greetings = "";
    /**
     * The search flag is a String rather than a boolean, and this class defines no allowed values
     * for it.
     */
    private String isSearch = "";

    public NewHomeTitlebarDT(String myProfileImage, String clientProfileImage, String title, String greetings, String isSearch) {
        this.myProfileImage = myProfileImage;
        this.clientProfileImage = clientProfileImage;
        this.title = title;
        this.greetings = greetings;
        this.isSearch = isSearch;
    }

    public String getMyProfileImage() {
        return myProfileImage;
    }

    public void setMyProfileImage(String myProfileImage) {
        this.myProfileImage = myProfileImage;
    }

    public String getClientProfileImage() {
        return clientProfileImage;
    }

    public void setClientProfileImage(String clientProfileImage) {
        this.clientProfileImage = clientProfileImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGreetings() {
        return greetings;
    }

    public void setGreetings(String greetings) {
        this.greetings = greetings;
    }

    public String getIsSearch() {
        return isSearch;
    }

    public void setIsSearch(String isSearch) {
        this.isSearch = isSearch;
    }
}
