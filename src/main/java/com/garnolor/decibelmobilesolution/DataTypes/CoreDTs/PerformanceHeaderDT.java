/*
 * Holds one performance header as an id and name pair of strings, storable through LitePal because
 * the class extends DataSupport.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class PerformanceHeaderDT extends DataSupport {

    //performances headers id
    private String p_headerId;

    //performances header name
    private String p_headerName;

    /**
     * There is no no-arg constructor, so each header is created with both values at once.
     */
    public PerformanceHeaderDT(String p_headerId,String p_headerName){
      this.p_headerId=p_headerId;
      this.p_headerName=p_headerName;
    }

    public String getP_headerId() {
        return p_headerId;
    }

    public void setP_headerId(String p_headerId) {
        this.p_headerId = p_headerId;
    }

    public String getP_headerName() {
        return p_headerName;
    }

    public void setP_headerName(String p_headerName) {
        this.p_headerName = p_headerName;
    }

}
