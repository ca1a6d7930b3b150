/*
 * Holds weightage helpers for performance goals: one picks a start value for the remaining
 * weightage, and one looks up a goal type in the LitePal database before deciding what value to
 * send.
 */
package com.garnolor.decibelmobilesolution.Performance;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalTypeDT;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.orhanobut.logger.Logger;

import org.litepal.crud.DataSupport;

public class PerformanceController extends ReportServicesFragment {

    // Only checks that the inputs are valid; the calculated weightage is always empty.
    public String calculateWeightage(String maxWeightage, String userSelectedValue, String isPropotional) {
        // Any input that isn't an integer makes parseInt throw NumberFormatException to the
        // caller.
        Integer.parseInt(maxWeightage);
        Integer.parseInt(userSelectedValue);
        isPropotional.equalsIgnoreCase("1");
        return "";
    }

    public String getInitialRemainingValue(String isPropotional, String maxWeightage) {
        String initialRV = "";
        // A proportional goal ("1", in any case) starts from 100 and any other from the given
        // maximum, so ("0", "40") gives "40".
        if (isPropotional.equalsIgnoreCase("1")) {
            initialRV = "100";
        } else {
            initialRV = maxWeightage;
        }
        return initialRV;
    }

    public static String getWeightageToSendToServer(String period, String goalTypeIndex, String selectedWeightage) {
        String valueToBeSent = "";
        // Takes the first goal type stored for this period and goal type index; if there is none,
        // the empty string is returned.
        PerformanceGoalTypeDT goalDetails = DataSupport.where("period = ? AND goalTypeIndex = ? ", period, goalTypeIndex).findFirst(PerformanceGoalTypeDT.class);
        if(goalDetails==null) return valueToBeSent;

        double selectedProWeightage = 0;
        try{
            // A parsable selection is returned as a double string, so "40" becomes "40.0" and the
            // code below is skipped.
            selectedProWeightage = Double.parseDouble(selectedWeightage);
            valueToBeSent = selectedProWeightage+"";
            return valueToBeSent;
        }catch (Exception e){

        }
        // The selected value could not be parsed, so it stays 0 against the goal's total weightage.
        double totalWeightage = 0;
        try{
            totalWeightage = Double.parseDouble(goalDetails.getTotalWeightage());
        }catch (Exception e){

        }


        // Only reached when the selection didn't parse, so the result is 0 × 100 / total: a total
        // of "80" gives "0.0", and an unparsable or zero total leaves 0.0 / 0.0, which gives
        // "NaN".
        double rounded = selectedProWeightage*100;
        rounded = rounded/totalWeightage;
        Logger.d("kjhkhk: "+rounded);
        valueToBeSent = rounded+""; //now send this to server

        return valueToBeSent;
    }
}
