package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class ReportFilterDefaultValueDT extends DataSupport {



    private String filterIndex = "";

    private String detailValue = "";
    private String detailIndex = "";

    /**
     * Arguments arrive as filter, value, index but are stored in the reverse order; this has no
     * effect because each setter writes only its own field.
     */
    public ReportFilterDefaultValueDT(String filterIndex, String detailValue, String detailIndex) {

        setDetailIndex(detailIndex);
        setDetailValue(detailValue);
        setFilterIndex(filterIndex);
    }
    public String getFilterIndex() {
        return filterIndex;
    }

    public void setFilterIndex(String filterIndex) {
        this.filterIndex = filterIndex;
    }

    public String getDetailValue() {
        return detailValue;
    }

    public void setDetailValue(String detailValue) {
        this.detailValue = detailValue;
    }

    public String getDetailIndex() {
        return detailIndex;
    }

    public void setDetailIndex(String detailIndex) {
        this.detailIndex = detailIndex;
    }


}
