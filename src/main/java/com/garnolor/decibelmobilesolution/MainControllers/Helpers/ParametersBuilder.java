/*
 * An eagerly created singleton that captures device id, employee index, language id and project
 * index as strings once, and holds a caller-supplied parameter list.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class ParametersBuilder {
    ArrayList<String> paramtersArray;
    String employeeIndex="";
    String deviceID="";
    String languageID="";
    String projectIndex="";

    private static final ParametersBuilder ourInstance = new ParametersBuilder();

    public static ParametersBuilder getInstance() {
        return ourInstance;
    }

    /**
     * Each value has its own try, so one failure leaves only that field at its empty default; a
     * null result becomes the text null through string concatenation.
     */
    private ParametersBuilder() {
        try {
            deviceID=AppHelper.getDeviceID(MainActivity.activity)+"";
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            employeeIndex=DataSupport.findFirst(ProfileDT.class).getIndex()+"";
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            languageID=Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)+"";
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        try {
            projectIndex= AppConstants.DASHBOARD_PROJECT_INDEX+"";
        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    public void myParameters(String... params) {
        // Each call replaces the list, and the singleton is shared, so the last caller's
        // parameters win; getParameters returns null before the first call.
        paramtersArray= new ArrayList<>();
        for (String param : params) {
            paramtersArray.add(param);
        }
    }
    public ArrayList<String> getParameters() {
        return paramtersArray;
    }
    public String getSignature(int ParamsCount) {
        return AppHelper.getSignature();
    }


}
