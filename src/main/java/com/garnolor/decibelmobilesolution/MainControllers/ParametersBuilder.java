/*
 * Process-wide holder that caches the device ID, the first profile's index, the chosen language ID
 * and the dashboard project index as strings. It also carries a list of request parameters that
 * myParameters sets and getParameters reads back.
 */
package com.garnolor.decibelmobilesolution.MainControllers;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class ParametersBuilder {

    /**
     * Created eagerly with the class, so the constructor reads MainActivity.activity, the profile
     * table and preferences at that moment; values that change later are not picked up.
     */
    private static final ParametersBuilder ourInstance = new ParametersBuilder();
    ArrayList<String> paramtersArray;
    String employeeIndex = "";
    String deviceID = "";
    String languageID = "";
    String projectIndex = "";
    public static ParametersBuilder getInstance() {
        return ourInstance;
    }

    private ParametersBuilder() {
        try {
            deviceID = "" + AppHelper.getDeviceID(MainActivity.activity);
        }catch (Exception e){
        e.printStackTrace();
    }

        // Each value is read in its own try block, so a failure such as a missing profile row
        // leaves only that field as an empty string.
        try {
            ProfileDT profileDT = DataSupport.findFirst(ProfileDT.class);
            employeeIndex = "" + profileDT.getIndex();

        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            languageID = "" +  Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID);

        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            projectIndex = "" + AppConstants.DASHBOARD_PROJECT_INDEX;

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Replaces the whole list on each call, so the singleton holds only the latest parameters;
     * getParameters returns null until this has been called once.
     */
    public void myParameters(String... parameters) {
        paramtersArray = new ArrayList<>();

        for (String i : parameters) {
            paramtersArray.add(i);
        }
    }

    public ArrayList<String> getParameters(){

        return paramtersArray;
    }

    public String getSignature(int validationCode){

        return AppHelper.getSignature();
    }
}
