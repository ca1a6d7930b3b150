/*
 * Holds one news item as received in JSON and as a LitePal row, together with its attached images.
 * Gson fills the fields through the @SerializedName keys, and the class extends DataSupport so
 * instances can be saved and queried in the local database. Images travel two ways: the JSON
 * images array lands in imagesDTs, while getImages reads NewsImagesDT rows back from the database
 * by matching their NewIndex to a given news index. When an instance is built by the constructor,
 * every field starts as an empty string or an empty list before the setters run.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class NewsDT extends DataSupport {
    @Expose
    @SerializedName("ChannelIndex")
    private String ChannelIndex = "";
    @Expose
    @SerializedName("ChannelName")
    private String ChannelName = "";
    @Expose
    @SerializedName("CreatedBY")
    private String CreatedBY = "";
    @Expose
    @SerializedName("CreationDate")
    private String CreationDate = "";
    @Expose
    @SerializedName("EmployeeIndex")
    private String EmployeeIndex = "";
    @Expose
    @SerializedName("EndDate")
    private String EndDate = "";
    @Expose
    @SerializedName("NewsDesc")
    private String NewsDesc = "";
    @Expose
    @SerializedName("NewsHeading")
    private String NewsHeading = "";
    @Expose
    @SerializedName("NewsIndex")
    private String NewsIndex = "";
    /**
     * Filled from the JSON images array. The constructor never touches it, so a NewsDT built by
     * hand keeps an empty list until setImagesDTs is called.
     */
    @Expose
    @SerializedName("images")
    private ArrayList<NewsImagesDT> imagesDTs = new ArrayList<>();

    public void setImagesDTs(ArrayList<NewsImagesDT> imagesDTs) {
        this.imagesDTs = imagesDTs;
    }

    @Expose
    @SerializedName("IsDeleteAble")
    private String IsDeleteAble = "";

    public String getIsDeleteAble() {
        return IsDeleteAble;
    }

    public void setIsDeleteAble(String isDeleteAble) {
        IsDeleteAble = isDeleteAble;
    }

    public String getEmployeeIndex() {
        return EmployeeIndex;
    }

    public void setEmployeeIndex(String employeeIndex) {
        EmployeeIndex = employeeIndex;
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

    public String getCreatedBY() {
        return CreatedBY;
    }

    public void setCreatedBY(String createdBY) {
        CreatedBY = createdBY;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String creationDate) {
        CreationDate = creationDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getNewsDesc() {
        return NewsDesc;
    }

    public void setNewsDesc(String newsDesc) {
        NewsDesc = newsDesc;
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

    public ArrayList<NewsImagesDT> getImagesDTs() {
        return imagesDTs;
    }

    /**
     * Looks up saved images by the index passed in, not by this object's NewsIndex, and neither
     * reads nor changes imagesDTs. The where clause names the NewIndex column of NewsImagesDT, so
     * that field name and this string must change together. The result is a new list and is never
     * null: it is empty when nothing matches, and also when the query throws, because the
     * exception is swallowed. For example, getImages("7") returns every stored NewsImagesDT whose
     * NewIndex is "7".
     */
    public ArrayList<NewsImagesDT> getImages(String newsindex) {
        ArrayList<NewsImagesDT> imagesDTs = new ArrayList<>();
        try {
            imagesDTs = new ArrayList<>();
            imagesDTs.addAll(DataSupport.where("NewIndex =? ", newsindex).find(NewsImagesDT.class));
        } catch (Exception ignored) {
        }
        return imagesDTs;
    }

    /**
     * Sets every field except imagesDTs. All ten arguments are strings, so arguments passed in the
     * wrong positions still compile and store values in the wrong fields.
     */
    public NewsDT(String ChannelIndex, String ChannelName, String CreatedBY, String CreationDate, String EmployeeIndex, String EndDate, String NewsDesc, String NewsHeading, String NewsIndex, String IsdeletAble) {
        setChannelIndex(ChannelIndex);
        setChannelName(ChannelName);
        setCreatedBY(CreatedBY);
        setCreationDate(CreationDate);
        setEndDate(EndDate);
        setNewsDesc(NewsDesc);
        setNewsHeading(NewsHeading);
        setNewsIndex(NewsIndex);
        setEmployeeIndex(EmployeeIndex);
        setIsDeleteAble(IsdeletAble);
    }
}
