package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileContactInfoDT;

import java.util.List;

/**
 * One profile section group: its numeric item id, its title and the ProfileContactInfoDT rows
 * under it. The adapters cast getItem() to ArrayList, which holds for lists from LitePal's find.
 */
public class ProfileContactSorted {

    private int item_id;
    private String title = "";
    private List<ProfileContactInfoDT> item;

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stays null until setItem is called.
     */
    public List<ProfileContactInfoDT> getItem() {
        return item;
    }

    public void setItem(List<ProfileContactInfoDT> item) {
        this.item = item;
    }
}
