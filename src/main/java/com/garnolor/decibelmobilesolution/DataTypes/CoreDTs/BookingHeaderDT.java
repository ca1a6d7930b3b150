/*
 * Carries the status part of a booking response: a language index, a numeric code and a message,
 * mapped from the JSON keys LanguageIndex, code and message. It does not extend DataSupport, so it
 * is not stored through LitePal.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingHeaderDT {
    @SerializedName("LanguageIndex")
    @Expose
    private Integer languageIndex;
    /**
     * This is a boxed Integer, so an absent code key leaves null, and unboxing that into an int
     * throws NullPointerException.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;

    public BookingHeaderDT(Integer languageIndex, Integer code, String message) {
        this.languageIndex = languageIndex;
        this.code = code;
        this.message = message;
    }

    public Integer getLanguageIndex() {
        return languageIndex;
    }

    public void setLanguageIndex(Integer languageIndex) {
        this.languageIndex = languageIndex;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
