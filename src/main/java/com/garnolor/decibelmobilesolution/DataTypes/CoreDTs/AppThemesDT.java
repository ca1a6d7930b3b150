/*
 * Describes one colour theme for a project: Gson fills the main and font colour codes, colour
 * names, hex codes, font style and font weight from JSON. LitePal's DataSupport base lets each
 * theme be saved and queried as a row. All values are kept exactly as received text, with no
 * parsing of the hex codes or weights. The theme identifier is read from the ColorCode key rather
 * than from a key matching its field name, so the Java name and the JSON name differ and must not
 * be confused when changing either one.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class AppThemesDT extends DataSupport {
    @SerializedName("FontColorCode")
    @Expose
    private String FontColorCode;
    @SerializedName("FontColorName")
    @Expose
    private String FontColorName;
    @SerializedName("FontHexCode")
    @Expose
    private String FontHexCode;
    @SerializedName("FontStyle")
    @Expose
    private String FontStyle;
    @SerializedName("FontWeight")
    @Expose
    private String FontWeight;
    @SerializedName("MainColorCode")
    @Expose
    private String MainColorCode;
    @SerializedName("MainColorName")
    @Expose
    private String MainColorName;
    @SerializedName("MainHexCode")
    @Expose
    private String MainHexCode;
    @SerializedName("ProjectIndex")
    @Expose
    private String ProjectIndex;
    /**
     * Gson fills this from the ColorCode key, not from a ThemeIndex key. Renaming the Java field
     * leaves parsing unchanged, but changing the annotation value stops it being filled. LitePal
     * names its column after the field, so the stored column is ThemeIndex-based, not
     * ColorCode-based.
     */
    @SerializedName("ColorCode")
    @Expose
    private String ThemeIndex;

    /**
     * Assigns the ten arguments in declaration order. All are Strings, so a swapped position
     * compiles and silently stores the wrong value, for example a hex code in the colour code
     * field. Because no no-argument constructor exists, Gson creates instances without running
     * this constructor at all.
     */
    public AppThemesDT(String fontColorCode, String fontColorName, String fontHexCode, String fontStyle, String fontWeight, String mainColorCode, String mainColorName, String mainHexCode, String projectIndex, String themeIndex) {
        FontColorCode = fontColorCode;
        FontColorName = fontColorName;
        FontHexCode = fontHexCode;
        FontStyle = fontStyle;
        FontWeight = fontWeight;
        MainColorCode = mainColorCode;
        MainColorName = mainColorName;
        MainHexCode = mainHexCode;
        ProjectIndex = projectIndex;
        ThemeIndex = themeIndex;
    }

    public String getFontColorCode() {
        return FontColorCode;
    }

    public void setFontColorCode(String fontColorCode) {
        FontColorCode = fontColorCode;
    }

    public String getFontColorName() {
        return FontColorName;
    }

    public void setFontColorName(String fontColorName) {
        FontColorName = fontColorName;
    }

    public String getFontHexCode() {
        return FontHexCode;
    }

    public void setFontHexCode(String fontHexCode) {
        FontHexCode = fontHexCode;
    }

    public String getFontStyle() {
        return FontStyle;
    }

    public void setFontStyle(String fontStyle) {
        FontStyle = fontStyle;
    }

    public String getFontWeight() {
        return FontWeight;
    }

    public void setFontWeight(String fontWeight) {
        FontWeight = fontWeight;
    }

    public String getMainColorCode() {
        return MainColorCode;
    }

    public void setMainColorCode(String mainColorCode) {
        MainColorCode = mainColorCode;
    }

    public String getMainColorName() {
        return MainColorName;
    }

    public void setMainColorName(String mainColorName) {
        MainColorName = mainColorName;
    }

    public String getMainHexCode() {
        return MainHexCode;
    }

    public void setMainHexCode(String mainHexCode) {
        MainHexCode = mainHexCode;
    }

    public String getProjectIndex() {
        return ProjectIndex;
    }

    public void setProjectIndex(String projectIndex) {
        ProjectIndex = projectIndex;
    }

    public String getThemeIndex() {
        return ThemeIndex;
    }

    public void setThemeIndex(String themeIndex) {
        ThemeIndex = themeIndex;
    }
}
