/*
 * Records, as a LitePal row, which graph goes with which module and app menu item, linking the
 * three identifiers as plain strings with empty defaults.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class GraphModuleMappingDT extends DataSupport {

    private String graphID = "";
    private String moduleID = "";
    private String appMenuItemID = "";


    public GraphModuleMappingDT(String GraphID, String ModuleID, String AppMenuItemID) {
        this.graphID = GraphID;
        this.moduleID = ModuleID;
        // The menu item ID goes through its public setter while the other two are assigned
        // directly; either way each field ends up holding its argument.
        this.setAppMenuItemID(AppMenuItemID);
    }

    public String getGraphID() {
        return graphID;
    }

    public void setGraphID(String graphID) {
        this.graphID = graphID;
    }

    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public String getAppMenuItemID() {
        return appMenuItemID;
    }

    public void setAppMenuItemID(String appMenuItemID) {
        this.appMenuItemID = appMenuItemID;
    }

}
