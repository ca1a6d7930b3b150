/*
 * Turns a Google Directions JSON response into lists of points for drawing. For each leg of each
 * route it decodes every step's encoded polyline and stores each point as a map with "lat" and
 * "lng" string values. Each leg's distance and duration text is logged and written to Prefs under
 * BOOKING_DISTANT_DURATION, so after parsing that preference holds the last leg's values. Any
 * error ends the walk early, and whatever was collected so far is returned.
 */
package com.garnolor.decibelmobilesolution.Booking;

import com.google.android.gms.maps.model.LatLng;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A class to parse Google Directions results in JSON format */
public class DirectionsJSONParser {

    /* Receives a JSONObject and returns a list */
    public List<List<HashMap<String,String>>> parse(JSONObject jObject){

        List<List<HashMap<String, String>>> routes = new ArrayList<List<HashMap<String,String>>>() ;
        JSONArray jRoutes = null;
        JSONArray jLegs = null;
        JSONArray jSteps = null;
        try {

            jRoutes = jObject.getJSONArray("routes");

            /** Traversing all routes */
            for(int i=0;i<jRoutes.length();i++){
                jLegs = ( (JSONObject)jRoutes.get(i)).getJSONArray("legs");
                // One path list per route collects the points of all its legs; it is added to
                // routes after each leg.
                List path = new ArrayList<HashMap<String, String>>();
                /** Traversing all legs */
                for(int j=0;j<jLegs.length();j++){

                    String jDistance = ((JSONObject)jLegs.get(j)).getJSONObject("distance").get("text").toString();
                    String jDuration = ((JSONObject)jLegs.get(j)).getJSONObject("duration").get("text").toString();
                    Logger.d("jDuration_"+jDistance+"_"+jDuration);

                    jSteps = ((JSONObject)jLegs.get(j)).getJSONArray("steps");

                    // Overwritten for every leg, so only the final leg's text remains.
                    Prefs.putString(AppConstants.BOOKING_DISTANT_DURATION," "+jDistance+" ("+jDuration+" Drive)");

                    /** Traversing all steps */
                    for(int k=0;k<jSteps.length();k++){
                        String polyline = "";
                        polyline = (String)((JSONObject)((JSONObject)jSteps.get(k)).get("polyline")).get("points");
                        // A malformed polyline throws while decoding; the generic catch below
                        // stops parsing and keeps what was collected so far.
                        List list = decodePoly(polyline);

                        /** Traversing all points */
                        for(int l=0;l<list.size();l++){
                            HashMap<String, String> hm = new HashMap<String, String>();
                            hm.put("lat", Double.toString(((LatLng)list.get(l)).latitude) );
                            hm.put("lng", Double.toString(((LatLng)list.get(l)).longitude) );
                            path.add(hm);
                        }
                    }
                    routes.add(path);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
        }


        return routes;
    }

    /**
     * Method to decode polyline points
     * */

    private List decodePoly(String encoded) {

        List poly = new ArrayList();
        // Decodes the standard encoded polyline format. Each value is the change from the previous
        // point, stored as 5-bit chunks offset by 63, least significant chunk first, with bit 0x20
        // marking that another chunk follows.
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;

        while (index < len) {
            int b, shift = 0, result = 0;

            do {
                b = ((int) encoded.charAt(index++)) - 0x3f;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);

            // The lowest bit carries the sign: result 3 gives ~1 = -2, and result 4 gives 2.
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

            lat += dlat;
            shift = 0;
            result = 0;
            do {
                b = ((int) encoded.charAt(index++)) - 0x3f;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);


            int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dlng;

            // Sums are in units of 1e-5 degrees, so a running lat of 3850000 becomes 38.5.
            poly.add(new LatLng(lat / 100000.0, lng / 100000.0));
        }

        return poly;
    }
}
