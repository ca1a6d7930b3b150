/*
 * Stores a pair of integers, a menu index and a module index, as one LitePal row. It has no JSON
 * annotations.
 */
package com.garnolor.decibelmobilesolution.DataTypes.CoreDTs;

import org.litepal.crud.DataSupport;

public class MenuModuleDT extends DataSupport {
    private int menu_index=0;
    private int module_index=0;

    /**
     * The constructor always replaces both default values of 0 through the setters.
     */
    public MenuModuleDT(int menu_index, int module_index) {
        setMenu_index(menu_index);
        setModule_index(module_index);
    }

    public int getMenu_index() {
        return menu_index;
    }

    public void setMenu_index(int menu_index) {
        this.menu_index = menu_index;
    }

    public int getModule_index() {
        return module_index;
    }

    public void setModule_index(int module_index) {
        this.module_index = module_index;
    }
}
