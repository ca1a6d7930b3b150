package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a response's "header" array: the result code and message in one language. Callers
 * act only on the entry whose language index equals the selected language, and treat the request
 * as done when its code equals AppConstants.SUCCESS_CODE. Keys are the same as BookingHeaderDT's.
 */
public class HeaderDT {
    @SerializedName("LanguageIndex")
    @Expose
    private int languageIndex;

    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("message")
    @Expose
    private String message = "";

    public int getLanguageIndex() {
        return languageIndex;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
