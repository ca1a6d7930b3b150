/*
 * Shows a Google map whose layers depend on an integer mode passed in the fragment arguments: the
 * user's pin, geofence circles, attendance markers, a stored location trail, tracking or visit
 * routes, or a route between named places. onCreateView parses the arguments and requests the map,
 * and onMapReady then reads menu_index and calls the drawing methods. Those methods read rows from
 * the local LitePal database or from stored preferences, and they add markers, circles and
 * polylines to the shared mMap. Mode 2 also opens a date picker whose choice clears and redraws
 * the map. While the fragment is started it listens on the event bus to redraw attendance markers.
 * Route lines are clickable: a click toggles them between dotted and solid and shows their tag in
 * a toast.
 */
package com.garnolor.decibelmobilesolution;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AttendencePunchInDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeTrackingFenceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.FencingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoMarkedAttendanceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoMarkedFencingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TrackingDataDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.UserLocationDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitDateDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitPunchInDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitPunchOutDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

/**
 * Acts as the map-ready listener, the polyline-click listener and the date picker's listener, so
 * all three callbacks land on this instance and share mMap and menu_index.
 */
public class MapFragment extends BaseFragment implements OnMapReadyCallback,
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener ,GoogleMap.OnPolylineClickListener{

    /**
     * Set by newInstance to the most recently created instance; nothing in this class clears it.
     */
    public static MapFragment fragment;
    /**
     * Null until onMapReady runs. Only drawMarker and drawMultipleMarker check it for null, so
     * every other drawing method, and onDateSet, must run after onMapReady.
     */
    private GoogleMap mMap;
    /**
     * Mode read from the arguments in onCreateView. It picks the layers in onMapReady, the zoom in
     * drawMarker, the fence table in showFencing, the query in drawMultipleMarker, and whether
     * getMessage redraws.
     */
    public int menu_index = 0;
    String title = "";
    /**
     * Second comma-separated field of the TITLE argument. drawMultipleMarker uses it as an
     * employee filter, and showPath (mode 5) uses it as a list of place names.
     */
    String empIndex = "";
    String isInFence = "";
    /**
     * Seventh comma-separated field of TITLE; only drawMarker reads it, and only in mode 7.
     */
    String latlngTodo = "";
    public static final int LOCATION_UPDATE_MIN_DISTANCE = 100;
    public static final int LOCATION_UPDATE_MIN_TIME = 50000;
    Location myLocation = null;
    boolean locationPermission = false;

    private static final int COLOR_BLACK_ARGB = 0xff000000;
    private static final int COLOR_WHITE_ARGB = 0xffffffff;
    private static final int COLOR_GREEN_ARGB = 0xff388E3C;
    private static final int COLOR_PURPLE_ARGB = 0xff81C784;
    private static final int COLOR_ORANGE_ARGB = 0xffF57F17;
    private static final int COLOR_BLUE_ARGB = 0xffF9A825;

    private static final int POLYGON_STROKE_WIDTH_PX = 8;
    private static final int PATTERN_DASH_LENGTH_PX = 20;
    private static final int PATTERN_GAP_LENGTH_PX = 20;
    private static final PatternItem DOT = new Dot();
    private static final PatternItem DASH = new Dash(PATTERN_DASH_LENGTH_PX);
    private static final PatternItem GAP = new Gap(PATTERN_GAP_LENGTH_PX);
    private static final int LOCATION_REQUEST_CODE = 23;

    // Create a stroke pattern of a gap followed by a dash.
    private static final List<PatternItem> PATTERN_POLYGON_ALPHA =
            Arrays.asList(GAP, DASH);

    /**
     * Gap then dot. Every route polyline gets this pattern, and onPolylineClick looks for DOT to
     * decide which way to toggle.
     */
    List<PatternItem> PATTERN_POLYLINE_DOTTED = Arrays.asList(GAP,  DOT);

    // Create a stroke pattern of a dot followed by a gap, a dash, and another gap.
    private static final List<PatternItem> PATTERN_POLYGON_BETA =
            Arrays.asList(DOT, GAP, DASH, GAP);

    /**
     * Stores the mode under the key that onCreateView reads back, together with the TITLE string,
     * which may carry extra comma-separated fields. It also records the new instance in the static
     * fragment.
     */
    public static com.garnolor.decibelmobilesolution.MapFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new com.garnolor.decibelmobilesolution.MapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onResume() {
        // Runs on every resume with title, which onCreateView has already cut down to the first
        // comma field.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title,
                true,false,this,true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_maps, container, false);
        ButterKnife.bind(this, v);

        // The map lives in a child fragment of this layout, so it is found through the child
        // fragment manager; getMapAsync delivers the map to onMapReady, which reads the fields
        // parsed below.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        Bundle bundle = getArguments();

        if (bundle != null) {
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
            // A TITLE with commas is a packed record: field 0 is the displayed title, 1 is
            // empIndex, 5 is isInFence and 6 is latlngTodo. Each optional field is read in its own
            // try, so a record with only two fields still sets empIndex and leaves the later
            // fields empty. For example "Route,A|B" gives title "Route" and empIndex "A|B".
            if(bundle.getString("TITLE", "").contains(",")){
                title = bundle.getString("TITLE", "").split(",")[0];
                try{empIndex = bundle.getString("TITLE", "").split(",")[1];}catch (Exception e){e.printStackTrace();}
                try{isInFence = bundle.getString("TITLE", "").split(",")[5];}catch (Exception e){e.printStackTrace();}
                try{latlngTodo = bundle.getString("TITLE", "").split(",")[6];}catch (Exception e){e.printStackTrace();}
            }
            else {
                title = bundle.getString("TITLE", "");
            }

            // Mode 2 asks for a date straight away, and the chosen date is handled in onDateSet.
            if(menu_index ==2){
                openDateDialoge();
            }
        }

        return v;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // drawMarker clears the map before adding its pin, so it has to run before every other
        // layer; modes 3, 8 and 9 skip it and show no user pin.
        if (   menu_index !=3 && menu_index !=8&& menu_index !=9) {
            drawMarker();
        }
        // Modes 2, 7 and any above 10 match none of the branches below and show only the pin from
        // drawMarker. A mode of zero or below shows the stored location trail instead.
        if (menu_index > 0) {
            Logger.d("menu_index " + menu_index);

            // Markers are drawn before fences. Mode 8 gets FencingDT circles and markers from
            // showFencing's last branch. In modes 3 and 4 showFencing pans to each fence in turn.
            if (menu_index == 3 || menu_index == 4 || menu_index == 8) {
                drawMultipleMarker();
                showFencing();
            }  else if (menu_index == 5) {
                // In this mode empIndex holds place names joined by '-' or '|', not an employee
                // index.
                showPath(empIndex);
            } else if (menu_index == 1 || menu_index == 6) {
                showFencing();
            }
            else if (menu_index == 9) {
                showTrack();
            }  else if (menu_index == 10) {
                showVisitTrack();
            }
        } else {
            showLocationTrail();
        }

    }
    /**
     * Places one pin and centers the camera on it. Mode 7 takes the position from latlngTodo;
     * every other mode uses the stored user position, with the AppConstants defaults when nothing
     * is stored.
     */
    private void drawMarker() {

        Float userLatitude= null, userLongitude= null;
        String title = "";

        // Each of the three fields is parsed in its own try. A missing or unparsable latitude or
        // longitude stays null, and the check below then draws nothing and leaves the camera where
        // it is. A missing title simply stays empty.
        if (menu_index == 7){
            // latlngTodo holds "latitude!longitude!title"
            if (!latlngTodo.isEmpty()) {
                try {
                    userLatitude = Float.parseFloat(latlngTodo.split("!")[0]);
                }catch (Exception e){}
                try {
                    userLongitude = Float.parseFloat(latlngTodo.split("!")[1]);
                }catch (Exception e){}
                try {
                    title = latlngTodo.split("!")[2];
                }catch (Exception e){}
            }
        }
        else {
            userLatitude = Prefs.getFloat(AppConstants.USER_LATITUDE,
                    AppConstants.USER_DEFAULT_LATITUDE);
            userLongitude = Prefs.getFloat(AppConstants.USER_LONGITUDE,
                    AppConstants.USER_DEFAULT_LONGITUDE);

            title = "You";
        }



        CameraUpdate center;

        // The clear removes every earlier marker, circle and line, which is why onMapReady calls
        // this method before drawing any other layer.
        if (mMap != null && userLatitude != null && userLongitude != null) {
            mMap.clear();
            LatLng latLng = new LatLng(userLatitude, userLongitude);
            MarkerOptions options = new MarkerOptions().position(latLng);

            options.title(title);

            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_user));
            // The anchor fractions place the icon's horizontal center, at a point 90.7% down its
            // height, on the position. Most markers in this class use the same anchor.
            options.anchor(.5f, .907f);
            mMap.addMarker(options);


            Logger.d("menu_index_ " + menu_index);

            // Mode 5 uses zoom 0, the widest level; every other mode zooms in close, to level 17.
            if (menu_index == 5) {
                center = CameraUpdateFactory.newLatLngZoom(latLng, 0);
                mMap.animateCamera(center);
            } else {
                center = CameraUpdateFactory.newLatLngZoom(latLng, 17);
                mMap.animateCamera(center);
            }

        }
    }

    /**
     * Draws one filled circle per stored fence, with the radius in metres taken from the row. The
     * table depends on the mode: GeoMarkedFencingDT for modes 2 to 4, EmployeeTrackingFenceDT for
     * mode 6, and FencingDT otherwise. Only the last two branches also add a marker titled with
     * the location name. Coordinates and radius go through Double.parseDouble, so a malformed
     * value throws out of the method.
     */
    private void showFencing() {
        // A single options object is reused for every fence, and each pass sets a new position on
        // it before use.
        MarkerOptions options = new MarkerOptions();
        if (menu_index == 2 || menu_index == 3 || menu_index == 4) {
            if (DataSupport.findAll(GeoMarkedFencingDT.class).size() > 0) {
                List<GeoMarkedFencingDT> fences = DataSupport.findAll(GeoMarkedFencingDT.class);
                for (GeoMarkedFencingDT fenceDetails : fences) {
                    LatLng latLng = new LatLng(Double.parseDouble(fenceDetails.getP1Lat()),
                            Double.parseDouble(fenceDetails.getP1Long()));
                    options.position(latLng);
                    // The camera is moved to every fence in order, and each move restarts a
                    // 2-second zoom to level 10, so the view settles on the last fence in the
                    // list.
                    CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
                    mMap.moveCamera(center);
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(10), 2000, null);

                    //show radius on map
                    mMap.addCircle(new CircleOptions().center(latLng)
                            .radius(Double.parseDouble(fenceDetails.getRadius()))
                            .strokeWidth(0f)
                            .fillColor(getActivity().getResources().getColor(R.color.teal_green)));

                }
            }
        } else if(menu_index == 6){
            Logger.d("fromtracking");
            List<EmployeeTrackingFenceDT> fences = DataSupport.findAll(EmployeeTrackingFenceDT.class);


            for (EmployeeTrackingFenceDT fenceDetails : fences) {
                Logger.d("fromtracking_inner");
                // Rows with an empty center are skipped. Only the center is checked for emptiness;
                // the radius is parsed as it is.
                if(!fenceDetails.getP1Lat().isEmpty()&&!fenceDetails.getP1Long().isEmpty()) {
                    LatLng latLng = new LatLng(Double.parseDouble(fenceDetails.getP1Lat()),
                            Double.parseDouble(fenceDetails.getP1Long()));
                    options.position(latLng);
                    Marker marker = mMap.addMarker(options);
                    marker.setTitle(fenceDetails.getLocationName());

                    //show radius on map
                    mMap.addCircle(new CircleOptions().center(latLng)
                            .radius(Double.parseDouble(fenceDetails.getRadius()))
                            .strokeWidth(0f)
                            .fillColor(getActivity().getResources().getColor(R.color.teal_green)));
                }
            }
        }
        else {

            List<FencingDT> fences = DataSupport.findAll(FencingDT.class);

            for (FencingDT fenceDetails : fences) {
                LatLng latLng = new LatLng(Double.parseDouble(fenceDetails.getP1Lat()),
                        Double.parseDouble(fenceDetails.getP1Long()));
                options.position(latLng);
                Marker marker = mMap.addMarker(options);
                marker.setTitle(fenceDetails.getLocationName());

                //show radius on map
                mMap.addCircle(new CircleOptions().center(latLng)
                        .radius(Double.parseDouble(fenceDetails.getRadius()))
                        .strokeWidth(0f)
                        .fillColor(getActivity().getResources().getColor(R.color.teal_green)));

            }
        }
    }

    /**
     * Draws the stored locations with markState "0" as one thick, rounded polyline, leaving out
     * points that are close to the row before them. Nothing is drawn when no row matches.
     */
    private void showLocationTrail() {
        ArrayList<UserLocationDT> userLocations = (ArrayList<UserLocationDT>)
                DataSupport.where("markState = ?", "0").find(UserLocationDT.class);

        ArrayList<LatLng> points = new ArrayList<>();

        String lastLat = "";
        String lastLong = "";
        Float distanceNow = 0f;
        if (userLocations.size() > 0) {
            for (UserLocationDT userLocationDT : userLocations) {

                // Distance is measured to the row just before, whether or not that row was kept. A
                // run of short steps is therefore dropped even if the steps add up to a long way:
                // rows at 0, 150 and 300 m along a line keep neither the second nor the third,
                // because each is only 150 m from its predecessor. The first row is compared with
                // empty strings.
                distanceNow = AppHelper.getDistancBetweenPoints(userLocationDT.getLatitude(),
                        userLocationDT.getLongitude(), lastLat, lastLong);

                // keep only points far enough from the previous one
                if (distanceNow > 200.0f || distanceNow == 0.0f) {
                    // A distance of exactly 0 also passes the test, so a row at the same spot as
                    // the row before it is added again.
                    points.add(new LatLng(Double.parseDouble(userLocationDT.getLatitude()),
                            Double.parseDouble(userLocationDT.getLongitude())));
                }
                // Updated on every row, kept or not, so each comparison above is step to step.
                lastLat = userLocationDT.getLatitude();
                lastLong = userLocationDT.getLongitude();
            }

            // Geodesic segments follow the earth's curvature. Width 15 with round joints and caps
            // draws the trail as a thick, continuous band.
            Polyline polyline = mMap.addPolyline(new PolylineOptions()

                    .addAll(points)
                    .width(15f)
                    .color(getActivity().getResources().getColor(R.color.teal_green))
                    .geodesic(true));

            polyline.setJointType(JointType.ROUND);

            polyline.setStartCap(new RoundCap());
            polyline.setEndCap(new RoundCap());
        }
    }
    /**
     * Clears the map and plots every TrackingDataDT row as a marker. It also draws a clickable
     * dotted line through the rows in query order, then animates the camera to the last point.
     */
    private void showTrack() {
        mMap.clear();

        mMap.setOnPolylineClickListener(this);
        List<LatLng> points = new ArrayList<>();

        for (TrackingDataDT marker :
                DataSupport.findAll(TrackingDataDT.class)) {

            points.add(new LatLng(Double.parseDouble(marker.getLatitude()), Double.parseDouble(marker.getLongitude())));

            LatLng latLng = new LatLng(Double.parseDouble(marker.getLatitude()), Double.parseDouble(marker.getLongitude()));
            MarkerOptions options = new MarkerOptions().position(latLng);
            // The title is the formatted time plus the fence name, and the snippet is the type
            // plus the employee name. Each field is trimmed, so each must be non-null.
            options.title(AppHelper.getFormatedDateTimeFromServerForDisplay(marker.getTime().trim()) + " " +marker.getFenceName().trim());
            options.snippet(marker.getType().trim()+ " " +marker.getEmployeename().trim());
            options.anchor(.5f, .907f);
            mMap.addMarker(options);
        }
        // Clickable, so onPolylineClick can toggle its pattern; the line starts dotted.
        Polyline polyline = mMap.addPolyline(new PolylineOptions()
                .clickable(true)
                .addAll(points)
                .color(getActivity().getResources().getColor(R.color.teal_green)));
        polyline.setPattern(PATTERN_POLYLINE_DOTTED);

        // Guarded because an empty table leaves no last point to center on.
        if (!points.isEmpty()) {
            CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(points.get(points.size()-1).latitude,
                    points.get(points.size()-1).longitude), 50);
            mMap.animateCamera(center);
        }
    }

    /**
     * For each VisitDateDT row, looks up the punch-in row whose punchInId equals the visit's id
     * and the punch-out row whose punchOutId equals it. Each row found gives a marker and a line
     * point. Points go in, out, in, out, so the dotted line runs through the visits in query
     * order.
     */
    private void showVisitTrack() {

        // The outer try also covers the clear and the final polyline, so a failure in either is
        // only logged.
        try{
            mMap.clear();
            mMap.setOnPolylineClickListener(this);

            List<LatLng> points = new ArrayList<>();

            for (VisitDateDT visitDateDT :
                    DataSupport.findAll(VisitDateDT.class)) {
                // When no punch-in row exists, findFirst gives null and the field access throws.
                // This try then drops only the punch-in point, and the punch-out lookup below
                // still runs.
                try {
                    // Each value is read with a fresh query on the same filter, once for every
                    // field used.
                    points.add(new LatLng(
                            Double.parseDouble(DataSupport.where("punchInId = ?",
                                    "" + visitDateDT.getId()).findFirst(VisitPunchInDT.class).getLatitude()),
                            Double.parseDouble(DataSupport.where("punchInId = ?",
                                    "" + visitDateDT.getId()).findFirst(VisitPunchInDT.class).getLongitude())));

                    LatLng latLng = new LatLng(
                            Double.parseDouble(DataSupport.where("punchInId = ?",
                                    "" + visitDateDT.getId()).findFirst(VisitPunchInDT.class).getLatitude()),
                            Double.parseDouble(DataSupport.where("punchInId = ?",
                                    "" + visitDateDT.getId()).findFirst(VisitPunchInDT.class).getLongitude()));

                    MarkerOptions options = new MarkerOptions().position(latLng);
                    options.title(DataSupport.where("punchInId = ?",
                            "" + visitDateDT.getId()).findFirst(VisitPunchInDT.class).getTime() + " " +
                            DataSupport.where("punchInId = ?",
                                    "" + visitDateDT.getId()).findFirst(VisitPunchInDT.class).getLocationName());
                    options.snippet("PunchIn");
                    options.anchor(.5f, .907f);
                    mMap.addMarker(options);

                } catch (Exception e){e.printStackTrace(); }
                try {
                    points.add(new LatLng(
                            Double.parseDouble(DataSupport.where("punchOutId = ?",
                                    "" + visitDateDT.getId()).findFirst(VisitPunchOutDT.class).getLatitude()),
                            Double.parseDouble(DataSupport.where("punchOutId = ?",
                                    "" + visitDateDT.getId()).findFirst(VisitPunchOutDT.class).getLongitude())));

                    LatLng latLng = new LatLng(
                            Double.parseDouble(DataSupport.where("punchOutId = ?",
                                    "" + visitDateDT.getId()).findFirst(VisitPunchOutDT.class).getLatitude()),
                            Double.parseDouble(DataSupport.where("punchOutId = ?",
                                    "" + visitDateDT.getId()).findFirst(VisitPunchOutDT.class).getLongitude()));
                    MarkerOptions options = new MarkerOptions().position(latLng);
                    options.title( DataSupport.where("punchOutId = ?",
                            "" + visitDateDT.getId()).findFirst(VisitPunchOutDT.class).getTime() + " " +
                            DataSupport.where("punchOutId = ?",
                                    "" + visitDateDT.getId()).findFirst(VisitPunchOutDT.class).getLocationName());
                    options.snippet("PunchOut");
                    options.anchor(.5f, .907f);
                    mMap.addMarker(options);

                }catch (Exception e){e.printStackTrace(); }
            }

            // Drawn even when no point was found; an empty point list gives a line with nothing to
            // show.
            mMap.addPolyline(new PolylineOptions()
                    .clickable(true)
                    .addAll(points)
                    .color(getActivity().getResources().getColor(R.color.teal_green))).setPattern(PATTERN_POLYLINE_DOTTED);
        }
        catch (Exception e){e.printStackTrace();
            Logger.d("map_test" + e.getMessage());}
    }


    /**
     * Draws a clickable dotted segment between each pair of consecutive geocoded place names, with
     * a labelled flag at the start of each segment.
     */
    private void showPath(String name) {
        mMap.setOnPolylineClickListener(this);
        Logger.d("name_city " + name);

        LatLng start = null, end = null;

        // Both '-' and '|' separate names, so '-' is turned into '|' before the split. A string
        // with neither separator draws nothing.
        name = name.replace("-", "|");
        if (name.contains("|")) {
            String[] names = name.split("\\|");

            // Each pass joins names[int_j] to names[int_j + 1], so n names give n - 1 segments. On the
            // last name names[int_j + 1] is out of range and the outer catch ends that pass silently.
            // For "A-B|C" the segments are A→B and B→C.
            for (int int_j = 0; int_j < names.length;  int_j++) {
                try {
                    Logger.d("int_j 1" + int_j + " " + names.length);
                    // Each name is geocoded through AppHelper.getLatLonByName and the first result
                    // is used. When a name gives no result or the lookup fails, the outer catch
                    // drops this segment without any log.
                    start = AppHelper.getLatLonByName(names[int_j].replaceAll(",", "")).get(0);
                    Logger.d("int_j 2" + int_j + " " + names.length);
                    end = AppHelper.getLatLonByName(names[int_j + 1].replaceAll(",", "")).get(0);
                    Logger.d("int_j 3" + int_j + " " + names.length);
                    Polyline line = mMap.addPolyline(new PolylineOptions().clickable(true).add(new LatLng(start.latitude, start.longitude), new LatLng(end.latitude, end.longitude)));
                    try {

                        // Every segment but the final one (int_j == names.length - 2) gets a green
                        // "IN" flag. The final one gets a red "OUT" flag.
                        if (int_j < names.length-2) {
                            // stylePolyline replaces this tag with the route label, and that label
                            // is what onPolylineClick shows.
                            line.setTag("start");
                            // If styling with the full "X to Y" label throws, it is tried again
                            // with the start name alone.
                            try {
                                stylePolyline(line, new LatLng(start.latitude, start.longitude), names[int_j] + " to " + names[int_j + 1], false, int_j);
                            }catch (Exception e){
                                stylePolyline(line, new LatLng(start.latitude, start.longitude), names[int_j], false , int_j);
                            }
                        } else {
                            // With "A|B|C", pass 0 puts a green IN flag at A and pass 1 puts a red
                            // OUT flag at B. No flag sits at C, because flags mark where a segment
                            // starts. With only two names, the single segment gets the OUT flag.
                            line.setTag("end");
                            try {
                                stylePolyline(line, new LatLng(start.latitude, start.longitude), names[int_j] + " to " + names[int_j + 1], true, int_j);
                            }catch (Exception e){
                                stylePolyline(line, new LatLng(start.latitude, start.longitude), names[int_j], true, int_j);
                            }
                        }
                    }catch (Exception e){try {e.printStackTrace();}catch (Exception e1){}}
                } catch (Exception e) {
                }
            }
        }

    }


    /**
     * Labels a route segment. The tag becomes the label that onPolylineClick shows, the line gets
     * the dotted pattern, and a flag marker is placed at latLng with the snippet "Trip No" and
     * count + 1. The flag text is the first space-separated word of the label, so "Depot to Yard"
     * shows "Depot" and a place with a multi-word name shows only its first word.
     */
    private void stylePolyline(Polyline polyline, LatLng latLng, String name, boolean isLast, int count) {
        polyline.setTag(name);
        String type = "";
        if (polyline.getTag() != null) {
            type = polyline.getTag().toString();
        }
       polyline.setPattern(PATTERN_POLYLINE_DOTTED);


        LatLng flagPosition = new LatLng(latLng.latitude, latLng.longitude);
        MarkerOptions options = new MarkerOptions().position(flagPosition);
        options.title(name);
        options.snippet("Trip No " + (count+1));
        // isLast picks a red OUT flag and otherwise a green IN flag; makeBitmap matches "IN" in
        // any letter case.
        if (isLast){
            options.icon(BitmapDescriptorFactory.fromBitmap(makeBitmap(name.split(" ")[0], "OUT")));
        }
        else {
            options.icon(BitmapDescriptorFactory.fromBitmap(makeBitmap(name.split(" ")[0], "IN")));
        }
        options.anchor(.5f, .907f);
        mMap.addMarker(options);
    }

    /**
     * Adds attendance markers without clearing the map. Mode 3 shows the rows for empIndex with
     * isinfence "0", mode 4 shows all rows for empIndex, and mode 8 shows the in and out points of
     * the first punch record. Any other mode, in practice mode 2 through getMessage, shows every
     * GeoMarkedAttendanceDT row with the plain user pin.
     */
    private void drawMultipleMarker() {
        if (mMap != null) {

            if (menu_index == 3) {
                List<GeoMarkedAttendanceDT> managedLocations =
                        DataSupport.where(" isinfence = ?  AND employeeindex = ?",
                                "" + "0", empIndex).find(GeoMarkedAttendanceDT.class);

                for (GeoMarkedAttendanceDT marker :
                        managedLocations) {
                    if (!marker.getLatitude().isEmpty()) {
                        LatLng latLng = new LatLng(Double.parseDouble(marker.getLatitude()),
                                Double.parseDouble(marker.getLongitude()));
                        MarkerOptions options = new MarkerOptions().position(latLng);
                        // loginTime must have at least three space-separated tokens; tokens 1 and
                        // 2 follow the '@'. For "t0 10:30 AM" the title ends "@10:30 AM", and a
                        // shorter value throws out of the method.
                        options.title(marker.getEmployeename().trim() + " " + marker.getAttendencetype() +
                                "@" +marker.getLoginTime().split(" ")[1] + " " + marker.getLoginTime().split(" ")[2]);
                        options.snippet(marker.getAtDate().split(" ")[0]);

                        // The flag text is the second '/'-separated part of atDate's first token,
                        // and the attendance type picks the flag colour: "IN" in any case gives
                        // green, anything else red. For an atDate of "a/b/c rest" the text is "b".
                        options.icon(BitmapDescriptorFactory.fromBitmap(makeBitmap(marker.getAtDate().split(" ")[0].split("/")[1], marker.getAttendencetype())));
                        options.anchor(.5f, .907f);
                        mMap.addMarker(options);
                    }
                }
            }
            else if (menu_index == 4) {
                // Same as mode 3 but without the isinfence filter, so every row for the employee
                // is shown; title, snippet and flag follow the mode 3 rules.
                List<GeoMarkedAttendanceDT> managedLocations =
                        DataSupport.where( " employeeindex = ?", empIndex).find(GeoMarkedAttendanceDT.class);

                for (GeoMarkedAttendanceDT marker :
                        managedLocations) {
                    if (!marker.getLatitude().isEmpty()) {
                        LatLng latLng = new LatLng(Double.parseDouble(marker.getLatitude()),
                                Double.parseDouble(marker.getLongitude()));
                        MarkerOptions options = new MarkerOptions().position(latLng);
                        options.title(marker.getEmployeename().trim() + " " + marker.getAttendencetype() +
                                "@" +marker.getLoginTime().split(" ")[1] + " " + marker.getLoginTime().split(" ")[2]);
                        options.snippet(marker.getAtDate().split(" ")[0]);

                        options.icon(BitmapDescriptorFactory.fromBitmap(makeBitmap(marker.getAtDate().split(" ")[0].split("/")[1], marker.getAttendencetype())));

                        options.anchor(.5f, .907f);
                        mMap.addMarker(options);
                    }
                }
            }
            else if (menu_index == 8) {
                // Only the first AttendencePunchInDetailDT row is used. Any failure in this block,
                // such as a malformed coordinate, is swallowed and leaves the markers added so
                // far.
                try {
                    if (DataSupport.findAll(AttendencePunchInDetailDT.class).size() > 0) {
                        AttendencePunchInDetailDT attendencePunchInDetailDT = DataSupport.findFirst(AttendencePunchInDetailDT.class);
                        if (!attendencePunchInDetailDT.getInLatitude().isEmpty()) {
                            LatLng latLng = new LatLng(Double.parseDouble(attendencePunchInDetailDT.getInLatitude()),
                                    Double.parseDouble(attendencePunchInDetailDT.getInLongitude()));
                            MarkerOptions options = new MarkerOptions().position(latLng);
                            options.title("Punch In "+ attendencePunchInDetailDT.getPunchInFence()+ "\n" +
                                    attendencePunchInDetailDT.getPunchIn());
                            options.snippet(attendencePunchInDetailDT.getPunchIn());

                            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_user));

                            options.anchor(.5f, .907f);
                            mMap.addMarker(options);

                            // The camera follows only the punch-in point; the punch-out marker
                            // below is added without moving the camera.
                            CameraUpdate center = CameraUpdateFactory.newLatLngZoom(latLng, 17);
                            mMap.animateCamera(center);
                        }
                        // The two points are independent: an empty in-latitude skips only the in
                        // marker, and the out marker is still checked here.
                        if (!attendencePunchInDetailDT.getOutLatitude().isEmpty()) {
                            LatLng latLng = new LatLng(Double.parseDouble(attendencePunchInDetailDT.getOutLatitude()),
                                    Double.parseDouble(attendencePunchInDetailDT.getOutLongitude()));
                            MarkerOptions options = new MarkerOptions().position(latLng);
                            options.title("Punch Out "+ attendencePunchInDetailDT.getPunchOutFence()+ "\n"
                                    +
                                    attendencePunchInDetailDT.getPunchOut());
                            options.snippet(attendencePunchInDetailDT.getPunchOut());

                            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_user));

                            options.anchor(.5f, .907f);
                            mMap.addMarker(options);
                        }
                    }
                }catch (Exception e){}
            }
            else {
                // Reached from getMessage in mode 2; every row is shown, using the user pin
                // instead of a text flag.
                List<GeoMarkedAttendanceDT> managedLocations = DataSupport.findAll(GeoMarkedAttendanceDT.class);
                for (GeoMarkedAttendanceDT marker :
                        managedLocations) {
                    if (!marker.getLatitude().isEmpty()) {
                        LatLng latLng = new LatLng(Double.parseDouble(marker.getLatitude()),
                                Double.parseDouble(marker.getLongitude()));
                        MarkerOptions options = new MarkerOptions().position(latLng);
                        options.title(marker.getEmployeename().trim() + " " + marker.getAttendencetype() +
                                "@" +marker.getLoginTime().split(" ")[1] + " " + marker.getLoginTime().split(" ")[2]);
                        options.snippet(marker.getAtDate().split(" ")[0]);

                        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_user));

                        options.anchor(.5f, .907f);
                        mMap.addMarker(options);
                    }
                }
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events are delivered only while
        // the fragment is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        // Only mode 2 reacts. The new markers are added on top of the current map, which onDateSet
        // clears before it asks for a new day.
        if (menu_index == 2)
            drawMultipleMarker();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The dialog is seeded with Calendar.MONTH, so monthOfYear counts months from zero in the
        // same way.
        String date = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear,year);

        // The clear drops the previous day's markers. The pin and the fences are then redrawn, and
        // the chosen date is passed as both date arguments of callGetAttendanceMarkedPositions.
        mMap.clear();
        drawMarker();
        showFencing();
        callGetAttendanceMarkedPositions(null, date, date);
    }

    /**
     * Seeds the picker with today's date and shows it under the tag "1"; the chosen date comes
     * back to onDateSet on this fragment.
     */
    public void openDateDialoge() {

        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
        datePickerDialog.show(getFragmentManager(), "1");
    }

    /**
     * Returns a mutable copy of the green flag when type is "IN" in any case, or of the red flag
     * otherwise, with the text drawn on it in bold blue with a white shadow. Each call decodes and
     * copies the resource again, so every marker gets its own bitmap.
     */
    public Bitmap makeBitmap(String text, String type) {

        Resources resources = getContext().getResources();
        // density turns dp into pixels: 14 * scale is 14dp, for example 28 px on a density-2
        // screen.
        float scale = resources.getDisplayMetrics().density;

        Bitmap bitmap = null;
        if (type.equalsIgnoreCase("IN")){
            bitmap = BitmapFactory.decodeResource(resources,
                    R.drawable.flag_green);
        }
        else {
            bitmap = BitmapFactory.decodeResource(resources,
                    R.drawable.flag_red);
        }

        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(bitmap);
        TextPaint paint = new TextPaint();
        // text size in pixels
        paint.setTextSize(14 * scale);
        // text color
        paint.setColor(Color.BLUE);
        Typeface typeface = Typeface.create("Arial", Typeface.BOLD);
        paint.setTypeface(typeface);
        // text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);

        // draw text near the top-right corner of the flag
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // x leaves 12 px between the right end of the text and the right edge of the bitmap, and y
        // is the baseline, the text height plus 5 px from the top. For a flag 100 px wide and text
        // 30 by 20 px, x = 58 and y = 25. Text wider than the flag minus 12 px gets a negative x
        // and is cut off at the left.
        int x = (bitmap.getWidth() - bounds.width()) - 12;
        int y = bounds.height() + 5;

        canvas.drawText(text, x, y, paint);

        return bitmap;
    }

    /**
     * Clicks arrive only for clickable lines, the ones made in showPath, showTrack and
     * showVisitTrack, which also register this listener.
     */
    @Override
    public void onPolylineClick(Polyline polyline) {
        // Flip from solid stroke to dotted stroke pattern.
        if ((polyline.getPattern() == null) || (!polyline.getPattern().contains(DOT))) {
            polyline.setPattern(PATTERN_POLYLINE_DOTTED);
        } else {
            // The default pattern is a solid stroke.
            polyline.setPattern(null);
        }

        // Untagged lines, the tracking and visit routes, give a null getTag(), so building the
        // toast throws and is caught; only showPath segments show a route label.
        try {
            Toast.makeText(MainActivity.activity, "Route: " + polyline.getTag().toString(),
                    Toast.LENGTH_SHORT).show();
        }catch (Exception e){e.printStackTrace();}
    }

}
