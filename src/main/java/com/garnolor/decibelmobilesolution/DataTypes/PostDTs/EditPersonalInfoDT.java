package com.garnolor.decibelmobilesolution.DataTypes.PostDTs;

/**
 * Generic post body: one string of values joined by "|", whose last part is the request
 * signature. It is sent to several endpoints (profile edits, side menu options, tracked
 * locations). No Gson annotations, so the field name Parameters is the JSON key.
 */
public class EditPersonalInfoDT {

    private String Parameters = "";

    public EditPersonalInfoDT(String parameters) {
        Parameters = parameters;
    }
}
