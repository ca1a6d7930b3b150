/*
 * Wraps a list of TravelFormPostParentDT items as the body of a travel-form post.
 */
package com.garnolor.decibelmobilesolution.DataTypes.SupportDTs;

import java.util.List;

public class TravelFormPostParentBodyDT {

    /**
     * No initializer, so getBody returns null until setBody is called.
     */
    private List<TravelFormPostParentDT> body;

    public List<TravelFormPostParentDT> getBody() {
        return body;
    }

    public void setBody(List<TravelFormPostParentDT> body) {
        this.body = body;
    }
}
