/*
 * Holds one locally kept form field value for a travel expense entry: the value plus the tab,
 * control, parent, form, route, claim, travel and expense keys that place it. It has no Gson
 * annotations and is a LitePal DataSupport row. All fields are mutable Strings. The constructor
 * sets every field, and the setters below let callers change any of them later.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class TravelExpenseLocalFormDT extends DataSupport {
    /**
     * The empty-string defaults are replaced by the constructor, which assigns every field, so a
     * null argument leaves that field null rather than "".
     */
    private String fieldValue = "";// The Field Value
    private String tabIndex="";  // Form Tab Index
    private String fieldControlId= "";  // Field Control Id
    private String fieldValueID= ""; // Field Value Index
    private String fieldParentID= ""; // Field Parent Id
    private String fieldParameter= "" ; // Field Parameter
    private String formId= ""; // Form Id
    /**
     * Unlike the other fields this one starts in upper case, so its getter and setter are
     * getIsRequiredInPost and setIsRequiredInPost.
     */
    private String IsRequiredInPost= "";// Is Field Required In Post
    private String routIndex= "";
    private String claimIndex= "";
    private String travelIndex= "";
    private String expenseNo= "";
    private String  isAllowInPost= "";
    private String  isAttachmentMandotory= "";







    /**
     * Parameter order differs from field order: the control id comes second and the tab index
     * third, although the fields declare tabIndex first. A caller that follows the field list
     * would swap the two without a compile error.
     */
    public TravelExpenseLocalFormDT(String fieldValue, String fieldConrolId, String tabindex, String fieldValueID, String fieldParentID, String fieldParameter, String FormId, String isRequiredInPost, String routIndex, String claimIndex, String travelIndex, String expenseNo, String isAllowInPost, String isAttachmentMandotory) {
        this.fieldValue = fieldValue;
        this.tabIndex = tabindex;
        this.fieldControlId = fieldConrolId;
        this.fieldValueID = fieldValueID;
        this.fieldParentID = fieldParentID;
        // From here on the constructor assigns through the public setters instead of writing the
        // fields directly; each setter is a plain assignment, so the effect is the same.
        setFieldParameter(fieldParameter);
        setFormId(FormId);
        setIsRequiredInPost(isRequiredInPost);
        setRoutIndex(routIndex);
        setClaimIndex(claimIndex);
        setTravelIndex(travelIndex);
        setExpenseNo(expenseNo);
        setIsAllowInPost(isAllowInPost);
        setIsAttachmentMandotory(isAttachmentMandotory);
    }






    public String getRoutIndex() {
        return routIndex;
    }

    public void setRoutIndex(String routIndex) {
        this.routIndex = routIndex;
    }

    public String getIsRequiredInPost() {
        return IsRequiredInPost;
    }

    public void setIsRequiredInPost(String isRequiredInPost) {
        // The parameter differs from the field only in the case of its first letter, so no "this."
        // is needed.
        IsRequiredInPost = isRequiredInPost;
    }
    /**
     * Get fieldValue
     *
     * @return The fieldValue
     */
    public String getFieldValue() {
        return fieldValue;
    }

    /**
     * Set fieldValue
     *
     * @param fieldValue The fieldValue
     */
    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    /**
     * Get fieldControlId
     *
     * @return The fieldControlId
     */
    public String getFieldControlId() {
        return fieldControlId;
    }

    /**
     * Set fieldControlId
     *
     * @param fieldControlId The fieldControlId
     */
    public void setFieldControlId(String fieldControlId) {
        this.fieldControlId = fieldControlId;
    }

    /**
     * Get fieldValueID
     *
     * @return The fieldValueID
     */
    public String getFieldValueID() {
        return fieldValueID;
    }

    /**
     * Set fieldValueID
     *
     * @param fieldValueID The fieldValueID
     */
    public void setFieldValueID(String fieldValueID) {
        this.fieldValueID = fieldValueID;
    }

    /**
     * Get fieldParentID
     *
     * @return The fieldParentID
     */
    public String getFieldParentID() {
        return fieldParentID;
    }

    /**
     * Set fieldParentID
     *
     * @param fieldParentID The fieldParentID
     */
    public void setFieldParentID(String fieldParentID) {
        this.fieldParentID = fieldParentID;
    }

    /**
     * Get TabIndex
     *
     * @return The TabIndex
     */
    public String getTabIndex() {
        return tabIndex;
    }

    /**
     * Set TabIndex
     *
     * @param tabIndex The TabIndex
     */
    public void setTabIndex(String tabIndex) {
        this.tabIndex = tabIndex;
    }













    public String getFieldParameter() {
        return fieldParameter;
    }

    public void setFieldParameter(String fieldParameter) {
        this.fieldParameter = fieldParameter;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getClaimIndex() {
        return claimIndex;
    }

    public void setClaimIndex(String claimIndex) {
        this.claimIndex = claimIndex;
    }

    public String getTravelIndex() {
        return travelIndex;
    }

    public void setTravelIndex(String travelIndex) {
        this.travelIndex = travelIndex;
    }

    public String getExpenseNo() {
        return expenseNo;
    }

    public void setExpenseNo(String expenseNo) {
        this.expenseNo = expenseNo;
    }

    public String getIsAllowInPost() {
        return isAllowInPost;
    }

    public void setIsAllowInPost(String isAllowInPost) {
        this.isAllowInPost = isAllowInPost;
    }

    /**
     * The getter and setter names follow the field's own spelling, so callers must use
     * getIsAttachmentMandotory and setIsAttachmentMandotory.
     */
    public String getIsAttachmentMandotory() {
        return isAttachmentMandotory;
    }

    public void setIsAttachmentMandotory(String isAttachmentMandotory) {
        this.isAttachmentMandotory = isAttachmentMandotory;
    }
}
