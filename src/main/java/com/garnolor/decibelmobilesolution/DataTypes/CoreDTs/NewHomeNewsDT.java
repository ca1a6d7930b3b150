/*
 * Maps one news item from JSON, and as a DataSupport subclass it can be saved through LitePal.
 * Most string fields start as "", but the constructor assigns arguments directly, so a null
 * argument replaces that default. Only the creator image is kept non-null, via its setter. Images
 * come from two places: imagesDTs holds what the JSON "NewImages" array supplied, while getImages
 * runs a LitePal query on stored NewHomeNewsImagesDT rows.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class NewHomeNewsDT extends DataSupport {

    @SerializedName("ChannelIndex")
    @Expose
    private String ChannelIndex = "";

    @SerializedName("ChannelName")
    @Expose
    private String ChannelName = "";

    /**
     * The field name CreationDate differs from its JSON key. Gson maps by the key, so the incoming
     * JSON must use "CreatedDate".
     */
    @SerializedName("CreatedDate")
    @Expose
    private String CreationDate = "";

    @SerializedName("CreatorEmployeeIndex")
    @Expose
    private String CreatorEmployeeIndex = "";

    /**
     * The deletable flag is a String, not a boolean, and it holds whatever text the JSON sends.
     */
    @SerializedName("IsDeleteAble")

    @Expose
    private String IsDeleteAble = "";


    /**
     * The list starts empty, and the getter returns this same live list. setImagesDTs can replace
     * it, null included.
     */
    @SerializedName("NewImages")

    @Expose
    private ArrayList<NewHomeNewsImagesDT> imagesDTs = new ArrayList<>();

    @SerializedName("NewsDesc")
    @Expose
    private String NewsDesc = "";

    /**
     * MappingTitle, NewsEndDate, NewsHeading, NewsIndex, NewsStatusDesc and CreatorImage have no
     * "" initializer. They stay null until the constructor, a setter or Gson assigns them.
     */
    @SerializedName("MappingTitle")
    @Expose
    private String MappingTitle;

    @SerializedName("NewsEndDate")
    @Expose
    private String NewsEndDate;

    @SerializedName("NewsHeading")
    @Expose
    private String NewsHeading;

    @SerializedName("CreatorName")
    @Expose
    private String CreatorName = "";

    @SerializedName("NewsIndex")
    @Expose
    private String NewsIndex;

    @SerializedName("NewsStatusDesc")
    @Expose
    private String NewsStatusDesc;


    @SerializedName("CreatorImage")
    @Expose
    private String CreatorImage;

    /**
     * There are thirteen String parameters, so two swapped arguments still compile. Callers must
     * follow the order shown.
     */
    public NewHomeNewsDT(String channelIndex, String channelName, String creationDate,
                         String creatorEmployeeIndex, String isDeleteAble, String mappingTitle,
                         String newsDesc, String newsEndDate, String newsHeading, String newsIndex, String newsStatusDesc, String creatorName, String creatorImage) {
        ChannelIndex = channelIndex;
        ChannelName = channelName;
        CreationDate = creationDate;
        CreatorEmployeeIndex = creatorEmployeeIndex;
        IsDeleteAble = isDeleteAble;
        MappingTitle = mappingTitle;
        NewsDesc = newsDesc;
        NewsEndDate = newsEndDate;
        NewsHeading = newsHeading;
        NewsIndex = newsIndex;
        NewsStatusDesc = newsStatusDesc;
        CreatorName = creatorName;
        // This argument goes through the setter, so a null image becomes "". Every other argument
        // is stored as given.
        setCreatorImage(creatorImage);
    }

    public String getCreatorImage() {
        return CreatorImage;
    }

    public void setCreatorImage(String creatorImage) {
        this.CreatorImage = creatorImage == null ? "" : creatorImage;
    }

    public String getChannelIndex() {
        return ChannelIndex;
    }

    public void setChannelIndex(String channelIndex) {
        ChannelIndex = channelIndex;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String creationDate) {
        CreationDate = creationDate;
    }

    public String getCreatorEmployeeIndex() {
        return CreatorEmployeeIndex;
    }

    public void setCreatorEmployeeIndex(String creatorEmployeeIndex) {
        CreatorEmployeeIndex = creatorEmployeeIndex;
    }

    public String getIsDeleteAble() {
        return IsDeleteAble;
    }

    public void setIsDeleteAble(String isDeleteAble) {
        IsDeleteAble = isDeleteAble;
    }

    public String getMappingTitle() {
        return MappingTitle;
    }

    public void setMappingTitle(String mappingTitle) {
        MappingTitle = mappingTitle;
    }

    public ArrayList<NewHomeNewsImagesDT> getImagesDTs() {
        return imagesDTs;
    }

    /**
     * Reads from the local database, not from this object. It selects NewHomeNewsImagesDT rows
     * whose NewsIndex column equals the argument, ignoring this item's own NewsIndex and
     * imagesDTs. For example, getImages("7") returns every stored image row with NewsIndex "7".
     */
    public ArrayList<NewHomeNewsImagesDT> getImages(String newsIndex) {

        ArrayList<NewHomeNewsImagesDT> newHomeNewsImagesDTS = new ArrayList<>();

        // Any exception from the query is swallowed. A failed lookup and a lookup with no matches
        // therefore both return an empty list, never null.
        try {
            newHomeNewsImagesDTS.addAll(DataSupport.where("NewsIndex =? ", newsIndex).find(NewHomeNewsImagesDT.class));
        } catch (Exception ignored) {
        }

        return newHomeNewsImagesDTS;
    }

    public void setImagesDTs(ArrayList<NewHomeNewsImagesDT> imagesDTs) {
        this.imagesDTs = imagesDTs;
    }

    public String getNewsDesc() {
        return NewsDesc;
    }

    public void setNewsDesc(String newsDesc) {
        NewsDesc = newsDesc;
    }

    public String getNewsEndDate() {
        return NewsEndDate;
    }

    public void setNewsEndDate(String newsEndDate) {
        NewsEndDate = newsEndDate;
    }

    public String getNewsHeading() {
        return NewsHeading;
    }

    public void setNewsHeading(String newsHeading) {
        NewsHeading = newsHeading;
    }

    public String getNewsIndex() {
        return NewsIndex;
    }

    public void setNewsIndex(String newsIndex) {
        NewsIndex = newsIndex;
    }

    public String getNewsStatusDesc() {
        return NewsStatusDesc;
    }

    public void setNewsStatusDesc(String newsStatusDesc) {
        NewsStatusDesc = newsStatusDesc;
    }

    public String getCreatorName() {
        return CreatorName;
    }

    public void setCreatorName(String creatorName) {
        CreatorName = creatorName;
    }
}
