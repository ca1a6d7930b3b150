/*
 * Holds one DirectFaceDT reference with no JSON annotations; it stays null until setDirectFaceDT
 * is called.
 */
package com.garnolor.decibelmobilesolution.DataTypes;

public class DirectFaceGDT {

    private DirectFaceDT directFaceDT;

    public DirectFaceDT getDirectFaceDT() {
        return directFaceDT;
    }

    public void setDirectFaceDT(DirectFaceDT directFaceDT) {
        this.directFaceDT = directFaceDT;
    }
}
