/*
 * Maps one image of a news item from JSON, and as a DataSupport subclass it can be stored through
 * LitePal. NewHomeNewsDT.getImages queries these stored rows by their NewsIndex value. All four
 * values are strings that start as "", but the constructor overwrites each one with its argument,
 * so null arguments end up null.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class NewHomeNewsImagesDT extends DataSupport {

    @SerializedName("ChannelIndex")
    @Expose
    private String ChannelIndex = "";

    @SerializedName("ImageIndex")
    @Expose
    private String ImageIndex = "";

    @SerializedName("ImagePath")
    @Expose
    private String ImagePath = "";

    /**
     * This value is the match key for NewHomeNewsDT.getImages. A row is returned only when this
     * string equals the requested index.
     */
    @SerializedName("NewsIndex")
    @Expose
    private String NewsIndex = "";

    public NewHomeNewsImagesDT(String channelIndex, String imageIndex, String imagePath, String newsIndex) {
        ChannelIndex = channelIndex;
        ImageIndex = imageIndex;
        ImagePath = imagePath;
        NewsIndex = newsIndex;
    }

    public String getChannelIndex() {
        return ChannelIndex;
    }

    public void setChannelIndex(String channelIndex) {
        ChannelIndex = channelIndex;
    }

    public String getImageIndex() {
        return ImageIndex;
    }

    public void setImageIndex(String imageIndex) {
        ImageIndex = imageIndex;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getNewsIndex() {
        return NewsIndex;
    }

    public void setNewsIndex(String newsIndex) {
        NewsIndex = newsIndex;
    }
}
