/*
 * Pairs an image chosen through the image picker library with the expense number it belongs to and
 * two flags. The flags are Strings rather than booleans, so callers compare text values that are
 * not defined here. Each field starts as "" until the constructor assigns it.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import com.nguyenhoanglam.imagepicker.model.Image;

public class TravelImageAttachmentDT {

    private String expenseNo = "";
    private String isMandatory = "";
    private Image imageActual;
    private String isAlreadyUploaded = "";

    /**
     * The argument order is expense number, image, mandatory flag, then upload flag, which differs
     * from the order the fields are declared in.
     */
    public TravelImageAttachmentDT(String expenseNo, Image Mstr_image, String isMandatory, String isAlreadyUploaded) {

        this.setExpenseNo(expenseNo);
        this.setImageActual(Mstr_image);
        this.setIsMandatory(isMandatory);
        this.setIsAlreadyUploaded(isAlreadyUploaded);
    }

    public String getExpenseNo() {
        return expenseNo;
    }

    public void setExpenseNo(String expenseNo) {
        this.expenseNo = expenseNo;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public Image getImageActual() {
        return imageActual;
    }

    public void setImageActual(Image imageActual) {
        this.imageActual = imageActual;
    }

    public String getIsAlreadyUploaded() {
        return isAlreadyUploaded;
    }

    public void setIsAlreadyUploaded(String isAlreadyUploaded) {
        this.isAlreadyUploaded = isAlreadyUploaded;
    }
}
