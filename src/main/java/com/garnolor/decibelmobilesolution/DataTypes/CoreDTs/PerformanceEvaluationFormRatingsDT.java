/*
 * Stores one employee/line rating pair with matching comments for each (headerId, keyId) pair
 * through LitePal. The static helpers are the write path. saveOrUpdate keeps one row per pair by
 * updating a match or inserting a new row. saveNewData clears the whole table before inserting, so
 * calling it after saveOrUpdate discards everything saveOrUpdate stored.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class PerformanceEvaluationFormRatingsDT extends DataSupport{

    private String headerId,empComments, lineComments,keyId;
    private String empRatingKey, empRatingValue;
    private String lineRatingKey, lineRatingValue;

    /**
     * Takes keyId last, while both static helpers take it second. Callers building objects
     * directly must follow this order.
     */
    public PerformanceEvaluationFormRatingsDT(String headerId, String empRatingKey, String lineRatingKey, String empRatingValue, String lineRatingValue, String empComments, String lineComments, String keyId) {
        this.headerId = headerId;
        this.empRatingKey = empRatingKey;
        this.lineRatingKey = lineRatingKey;
        this.empRatingValue = empRatingValue;
        this.lineRatingValue = lineRatingValue;
        this.empComments = empComments;
        this.lineComments = lineComments;
        this.keyId = keyId;
    }

    /**
     * Example: a first call with headerId "H1" and keyId "3" inserts a row. A second call with the
     * same pair overwrites all six rating and comment values on that row and leaves headerId and
     * keyId as they were.
     */
    public static void saveOrUpdate(String headerId ,String keyId,String empRating_key,String lineRating_key,String empRatingValue,String lineRatingValue, String empComments, String lineComments){

        // This query only tests whether a row exists. The same condition is run again below to
        // fetch the row that gets updated.
        if (DataSupport.where("headerId =? AND keyId = ?",headerId,keyId).find(PerformanceEvaluationFormRatingsDT.class).size() > 0) {
            // If several rows share the same headerId and keyId, only the first one returned is
            // changed and the others keep their old values.
            PerformanceEvaluationFormRatingsDT rating =  DataSupport.where("headerId =? AND keyId = ?",headerId,keyId).findFirst(PerformanceEvaluationFormRatingsDT.class);
            rating.setEmpComments(empComments);
            rating.setLineComments(lineComments);
            rating.setEmpRatingKey(empRating_key);
            rating.setLineRatingKey(lineRating_key);
            rating.setEmpRatingValue(empRatingValue);
            rating.setLineRatingValue(lineRatingValue);
            // The object came from the database, so LitePal's save() updates its existing row
            // instead of inserting a new one.
            rating.save();
        }else{
            PerformanceEvaluationFormRatingsDT rating = new PerformanceEvaluationFormRatingsDT(headerId,empRating_key,lineRating_key,empRatingValue,lineRatingValue,empComments,lineComments,keyId);

            rating.save();
        }
    }

    public static void saveNewData(String headerId ,String keyId,String empRating_key,String lineRating_key,String empRatingValue,String lineRatingValue, String empComments, String lineComments){
        // deleteAll with no condition removes every row of this table, not only rows for this
        // headerId. After the call the table holds exactly the one row built below.
        DataSupport.deleteAll(PerformanceEvaluationFormRatingsDT.class);

        PerformanceEvaluationFormRatingsDT rating = new PerformanceEvaluationFormRatingsDT(headerId,empRating_key,lineRating_key,empRatingValue,lineRatingValue,empComments,lineComments,keyId);
        rating.save();

    }

    public String getEmpRatingKey() {
        return empRatingKey;
    }

    public void setEmpRatingKey(String empRatingKey) {
        this.empRatingKey = empRatingKey;
    }

    public String getEmpRatingValue() {
        return empRatingValue;
    }

    public void setEmpRatingValue(String empRatingValue) {
        this.empRatingValue = empRatingValue;
    }

    public String getLineRatingKey() {
        return lineRatingKey;
    }

    public void setLineRatingKey(String lineRatingKey) {
        this.lineRatingKey = lineRatingKey;
    }

    public String getLineRatingValue() {
        return lineRatingValue;
    }

    public void setLineRatingValue(String lineRatingValue) {
        this.lineRatingValue = lineRatingValue;
    }

    public String getHeaderId() {
        return headerId;
    }

    public void setHeaderId(String headerId) {
        this.headerId = headerId;
    }

    public String getEmpComments() {
        return empComments;
    }

    public void setEmpComments(String empComments) {
        this.empComments = empComments;
    }

    public String getLineComments() {
        return lineComments;
    }

    public void setLineComments(String lineComments) {
        this.lineComments = lineComments;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }
}
