/*
 * Keeps a local table of edits made to profile fields before they are sent anywhere, keyed by the
 * mapped field title and a menu and child index pair. saveOrUpdateChanges writes an edit,
 * getChangedValue and getChangedValueToDisplay read it back, and deleteEntry clears a menu pair.
 * When no edit exists, getChangedValue falls back to the saved profile rows in
 * ProfileContactInfoDT or ProfileListDT, and for two titles to ProfileDropDownDT. Every lookup
 * maps its title through AppHelper.getIndexLabelProfile first, so reads match what writes stored.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ProfileChangesDT extends DataSupport {
    /**
     * Holds the title after AppHelper.getIndexLabelProfile has mapped it, never the raw title,
     * which is why every query in this class maps its title argument the same way first.
     */
    private String itemIndex = "";
    private String itemValue = "";
    /**
     * itemValue is the value itself and itemValueText its display text; getChangedValue reads the
     * first, getChangedValueToDisplay the second.
     */
    private String itemValueText = "";
    /**
     * Together with itemIndex these two strings identify one change, while deleteEntry removes
     * rows by these two alone.
     */
    private String menuIndex = "";
    private String menuChildIndex = "";


    public ProfileChangesDT(String _itemIndex, String _itemValue, String menuIndex, String menuChildIndex, String itemValueTxt) {
        setItemIndex(_itemIndex);
        setItemValue(_itemValue);
        setMenuIndex(menuIndex);
        setMenuChildIndex(menuChildIndex);
        setItemValueText(itemValueTxt);
    }

    public String getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(String itemIndex) {
        this.itemIndex = itemIndex;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    /**
     * Updates the first row matching title, menuIndex and menuChildIndex, or inserts a new row
     * when there is none.
     */
    public static void saveOrUpdateChanges(String _title, String changedValue, String menuIndex, String menuChildIndex, String itemValueTxt) {
        String title = AppHelper.getIndexLabelProfile(_title);
        List<ProfileChangesDT> profileChangesDTs = DataSupport.where(" itemIndex = ? ",title).find(ProfileChangesDT.class);
        // Example: a title already saved under menu "2", child "0", now saved under menu "2",
        // child "1": the second query finds nothing, get(0) throws IndexOutOfBoundsException, and
        // the catch inserts a new row.
        if (profileChangesDTs.size()>0) {
            try {
                List<ProfileChangesDT> menuMatches = DataSupport.where(" itemIndex = ? AND menuIndex = ? AND menuChildIndex = ?", title, menuIndex, menuChildIndex).find(ProfileChangesDT.class);
                // Only the first match is changed; other rows with the same three keys keep their
                // old values.
                menuMatches.get(0).setItemValue(changedValue);
                menuMatches.get(0).setItemValueText(itemValueTxt);
                menuMatches.get(0).save();
            } catch (Exception e) {
                ProfileChangesDT profileChangesDT = new ProfileChangesDT(title, changedValue,menuIndex,menuChildIndex,itemValueTxt);
                profileChangesDT.save();
            }
        } else {
            // No row holds this title at all, so a new row is inserted directly.
            ProfileChangesDT profileChangesDT = new ProfileChangesDT(title, changedValue,menuIndex,menuChildIndex, itemValueTxt);
            profileChangesDT.save();
        }
    }

    /**
     * Returns the edited value for a field if one was saved, else the value already stored in the
     * profile tables, else "".
     */
    public static String getChangedValue(String titleGiven, String menuIndex, String menuChildIndex) {

        String valueToReturn;

        try {
            // titleGiven is mapped through getIndexLabelProfile before it is compared with
            // itemIndex.
            List<ProfileChangesDT> profileChangesDTs = DataSupport.where(" itemIndex = ? AND menuIndex = ? AND menuChildIndex = ?", AppHelper.getIndexLabelProfile(titleGiven), menuIndex, menuChildIndex).find(ProfileChangesDT.class);
            // An empty result makes get(0) throw, which moves control to the fallback lookups in
            // the catch.
            valueToReturn = profileChangesDTs.get(0).getItemValue();
            Logger.d("title_given_1 "+profileChangesDTs.get(0).getItemValue());
            return valueToReturn;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // The child index picks the source: above zero reads the contact info table by
                // item_id_tag, zero or below reads the profile list by title. Example: "3" queries
                // ProfileContactInfoDT with item_id_tag "3", "0" queries ProfileListDT, and a
                // non-numeric value throws NumberFormatException, so the method returns "".
                if(Integer.parseInt(menuChildIndex)>0) {
                    if(titleGiven.equalsIgnoreCase("lbt_DependentType")){
                        // The constructors store titles encrypted, so the plain title goes through
                        // encryptString before it is compared.
                        List<ProfileContactInfoDT> contactInfoDTs = DataSupport.where(" title = ? AND item_id_tag = ?", AppHelper.encryptString(titleGiven), menuChildIndex).find(ProfileContactInfoDT.class);
                        // For this title the decrypted stored value is matched against a drop-down
                        // itemValue, and that row's itemIndex is returned instead of the text.
                        List<ProfileDropDownDT> profileDropDownDTs = DataSupport.where("itemValue = ? ", contactInfoDTs.get(0).getValue()).find(ProfileDropDownDT.class);
                        Logger.d("title_given_2 "+profileDropDownDTs.get(0).getItemIndex());
                        return profileDropDownDTs.get(0).getItemIndex();
                    } else {
                        List<ProfileContactInfoDT> contactInfoDTs = DataSupport.where(" title = ? AND item_id_tag = ?", AppHelper.encryptString(titleGiven), menuChildIndex).find(ProfileContactInfoDT.class);
                        Logger.d("title_given_3 "+contactInfoDTs.get(0).getValue());
                        return contactInfoDTs.get(0).getValue();
                    }
                } else {
                    // Only the first row with this title is used, and menuIndex plays no part in
                    // this lookup.
                    List<ProfileListDT> profileListDTs = DataSupport.where(" title = ?", AppHelper.encryptString(titleGiven)).find(ProfileListDT.class);
                    // As with the dependent type, the gender value is turned into its drop-down
                    // itemIndex.
                    if(titleGiven.equalsIgnoreCase("lbt_GenderID")){
                        List<ProfileDropDownDT> profileDropDownDTs = DataSupport.where("itemValue = ? ", profileListDTs.get(0).getValue()).find(ProfileDropDownDT.class);
                        Logger.d("title_given_4 "+profileDropDownDTs.get(0).getItemIndex());
                        return profileDropDownDTs.get(0).getItemIndex();
                    }

                    Logger.d("title_given_5 "+profileListDTs.get(0).getValue());
                    return profileListDTs.get(0).getValue();

                }
            } catch (Exception e1) {
                // Any failure in the fallbacks, including no matching row, yields an empty string
                // rather than an exception.
                valueToReturn = "";
                return valueToReturn;
            }
        }
    }

    /**
     * Uses the same three-key lookup as getChangedValue but returns the display text and has no
     * fallback, so with no change row it returns "".
     */
    public static String getChangedValueToDisplay(String titleGiven, String menuIndex, String menuChildIndex) {
        try {
            Logger.d("title_to "+titleGiven);
            List<ProfileChangesDT> profileChangesDTs = DataSupport.where(" itemIndex = ? AND menuIndex = ? AND menuChildIndex = ?", AppHelper.getIndexLabelProfile(titleGiven), menuIndex, menuChildIndex).find(ProfileChangesDT.class);
            return profileChangesDTs.get(0).getItemValueText();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Deletes every change row for this menu pair whatever its itemIndex; an error while querying
     * or deleting is ignored.
     */
    public static void deleteEntry(String menuIndex, String menuChildIndex) {
        try {
            List<ProfileChangesDT> profileChangesDTs = DataSupport.where("menuIndex = ? AND menuChildIndex = ?", menuIndex, menuChildIndex).find(ProfileChangesDT.class);
            for(ProfileChangesDT dt: profileChangesDTs){
                dt.delete();
            }
        } catch (Exception e) {

        }
    }

    public String getMenuIndex() {
        return menuIndex;
    }

    public void setMenuIndex(String menuIndex) {
        this.menuIndex = menuIndex;
    }

    public String getMenuChildIndex() {
        return menuChildIndex;
    }

    public void setMenuChildIndex(String menuChildIndex) {
        this.menuChildIndex = menuChildIndex;
    }

    public String getItemValueText() {
        return itemValueText;
    }

    public void setItemValueText(String itemValueText) {
        this.itemValueText = itemValueText;
    }
}
