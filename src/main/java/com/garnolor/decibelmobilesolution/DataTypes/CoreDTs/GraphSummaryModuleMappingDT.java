package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

/**
 * Ties an analytics summary menu (queried by the "typeID" column) to a module id. Both are held as
 * strings. No field carries Gson annotations.
 */
public class GraphSummaryModuleMappingDT extends DataSupport {

    private String typeID = "";
    private String moduleID = "";

    public GraphSummaryModuleMappingDT(String typeID, String moduleID) {
        this.typeID = typeID;
        this.moduleID = moduleID;
    }

    public String getModuleID() {
        return moduleID;
    }
}
