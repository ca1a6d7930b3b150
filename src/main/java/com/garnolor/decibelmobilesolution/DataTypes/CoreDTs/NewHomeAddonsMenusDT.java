/*
 * Maps one add-on menu entry from JSON, and as a DataSupport subclass it can be persisted with
 * LitePal. Besides its display strings it holds two nested lists, inner menus and menu settings.
 * It also has integer menu and next-module indexes and a chat-icon flag. The web-view flag gets
 * special handling: its field starts as "", and both the constructor and the setter replace a null
 * argument with "".
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class NewHomeAddonsMenusDT extends DataSupport {

    /**
     * The field starts as "", and the setter below keeps Java calls from making it null. Gson,
     * however, writes fields directly by reflection without calling the setter, so a JSON null can
     * still reach it.
     */
    @SerializedName("IsOpenInWebView")
    @Expose
    private String IsOpenInWebView = "";

    @SerializedName("ColorCode")
    @Expose
    private String colorCode;

    @SerializedName("ImageURL")
    @Expose
    private String imageUrl;

    /**
     * The list starts empty, so getInnerMenuDTS returns a list rather than null until it is
     * replaced. setInnerMenuDTS accepts null, however.
     */
    @SerializedName("Innermenus")

    @Expose
    private ArrayList<InnerMenuDT> innerMenuDTS = new ArrayList<>();

    @SerializedName("MIIndex")
    @Expose
    private int miIndex;

    @SerializedName("MenuName")
    @Expose
    private String menuName;

    /**
     * Unlike the inner-menu list, this one has no initializer. getAddonsMenuSettingDT therefore
     * returns null until the setter or Gson assigns a list.
     */
    @SerializedName("MenuSetting")
    @Expose
    private ArrayList<AddonsMenuSettingDT> addonsMenuSettingDT;

    @SerializedName("NextModuleIndex")
    @Expose
    private int nextModuleIndex;

    @SerializedName("ShowChatIcons")
    @Expose
    private boolean showChatIcons;

    /**
     * The constructor leaves both lists in their initial state. It routes the web-view flag
     * through setIsOpenInWebView, so passing null stores "".
     */
    public NewHomeAddonsMenusDT(String colorCode, String imageUrl, int miIndex, String menuName,
                                int nextModuleIndex, boolean showChatIcons, String isOpenwebView) {
        this.colorCode = colorCode;
        this.imageUrl = imageUrl;
        this.miIndex = miIndex;
        this.menuName = menuName;
        this.nextModuleIndex = nextModuleIndex;
        this.showChatIcons = showChatIcons;
        setIsOpenInWebView(isOpenwebView);
    }

    public String getIsOpenInWebView() {
        return IsOpenInWebView;
    }

    public void setIsOpenInWebView(String isOpenInWebView) {
        if (isOpenInWebView == null) {
            IsOpenInWebView = "";
        } else {
            IsOpenInWebView = isOpenInWebView;
        }
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ArrayList<InnerMenuDT> getInnerMenuDTS() {
        return innerMenuDTS;
    }

    public void setInnerMenuDTS(ArrayList<InnerMenuDT> innerMenuDTS) {
        this.innerMenuDTS = innerMenuDTS;
    }

    public int getMiIndex() {
        return miIndex;
    }

    public void setMiIndex(int miIndex) {
        this.miIndex = miIndex;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public ArrayList<AddonsMenuSettingDT> getAddonsMenuSettingDT() {
        return addonsMenuSettingDT;
    }

    public void setAddonsMenuSettingDT(ArrayList<AddonsMenuSettingDT> addonsMenuSettingDT) {
        this.addonsMenuSettingDT = addonsMenuSettingDT;
    }

    public int getNextModuleIndex() {
        return nextModuleIndex;
    }

    public void setNextModuleIndex(int nextModuleIndex) {
        this.nextModuleIndex = nextModuleIndex;
    }

    public boolean isShowChatIcons() {
        return showChatIcons;
    }

    public void setShowChatIcons(boolean showChatIcons) {
        this.showChatIcons = showChatIcons;
    }
}
