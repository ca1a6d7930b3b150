/*
 * Stores a child entry as three Strings, its id, its name and the p_headerId it is grouped under,
 * as a LitePal table row. There are no Gson annotations, so instances are built in code through
 * the constructor.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class PerformanceChildDT extends DataSupport {

    private String p_childId;
    private String p_childName;
    private String p_headerId;

    /**
     * There is no no-arg constructor, so every instance made in code needs all three values, and a
     * null is stored as given.
     */
    public PerformanceChildDT(String p_childId, String p_childName, String p_headerId)
    {
        this.p_childId=p_childId;
        this.p_childName=p_childName;
        this.p_headerId=p_headerId;
    }

    public String getP_headerId() {
        return p_headerId;
    }

    public void setP_headerId(String p_headerId) {
        this.p_headerId = p_headerId;
    }

    public String getP_childId() {
        return p_childId;
    }

    public void setP_childId(String p_childId) {
        this.p_childId = p_childId;
    }

    public String getP_childName() {
        return p_childName;
    }

    public void setP_childName(String p_childName) {
        this.p_childName = p_childName;
    }
}
