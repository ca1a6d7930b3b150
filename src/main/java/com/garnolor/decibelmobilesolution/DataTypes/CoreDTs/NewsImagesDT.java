/*
 * Holds one image that belongs to a news item, as a JSON-mapped LitePal row; NewsDT.getImages
 * finds these rows by their NewIndex value.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class NewsImagesDT extends DataSupport {
    @Expose
    @SerializedName("Image")
    private String Image = "";
    @Expose
    @SerializedName("ImageIndex")
    private String ImageIndex = "";
    /**
     * Ties the image to its news item. NewsDT.getImages filters on this column by name, so
     * renaming the field breaks that query.
     */
    @Expose
    @SerializedName("NewIndex")
    private String NewIndex = "";

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getImageIndex() {
        return ImageIndex;
    }

    public void setImageIndex(String imageIndex) {
        ImageIndex = imageIndex;
    }

    public String getNewIndex() {
        return NewIndex;
    }

    public void setNewIndex(String newIndex) {
        NewIndex = newIndex;
    }

    public NewsImagesDT(String Image, String ImageIndex, String NewIndex) {
        setImage(Image);
        setImageIndex(ImageIndex);
        setNewIndex(NewIndex);
    }
}
