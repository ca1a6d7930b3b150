package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class SearchOptionDT extends DataSupport {


    /**
     * Declared as a boxed Integer, so it is null when Gson reads JSON without this key; unboxing
     * that null into an int throws NullPointerException.
     */
    @Expose @SerializedName("SearchOption")
    private Integer searchOption;

    @Expose @SerializedName("Description")
    private String description;

    /**
     * Takes a primitive int, so an object built here never holds a null option.
     */
    public SearchOptionDT(String description, int searchOption) {
        setDescription(description);
        setSearchOption(searchOption);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(Integer searchOption) {
        this.searchOption = searchOption;
    }
}
