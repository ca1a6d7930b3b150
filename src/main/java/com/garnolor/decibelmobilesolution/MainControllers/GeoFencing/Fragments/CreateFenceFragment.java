/*
 * Collects the fields for a new geofence (client, location, latitude, longitude, radius and name)
 * and submits them through the inherited PostGeoFenceLocation. Client and location are chosen on
 * picker screens pushed onto the navigation stack. Their results reach getMessage, which reads
 * "name,id" or "name|id" into the selected_* fields. getMessage is subscribed on the bus between
 * onStart and onStop, and ClientLocationFragment also calls it directly. Coordinates are copied
 * from Prefs. Posting goes ahead only when both ids are set and every text field is non-empty.
 */
package com.garnolor.decibelmobilesolution.MainControllers.GeoFencing.Fragments;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Analytics.Reports.Fragment.ReportClientFragment;
import com.garnolor.decibelmobilesolution.Attendance.AutoAttendance.UserLocationBackground;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.AttendanceServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("deprecation")
public class CreateFenceFragment extends AttendanceServicesFragment {

    int menu_index = 0;
    int client_index = 0;
    /**
     * Read from the second part of the TITLE argument. The value "1" fixes the radius at 50 and
     * disables editing it.
     */
    String isFromTracking = "0";
    /**
     * Reassigned by each newInstance call, so it refers to the most recently created form.
     * ClientLocationFragment uses it to hand back a location.
     */
    public static CreateFenceFragment fragment;
    public static CreateFenceFragment newInstance(int instance, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.ncapdevi.sample.argsInstance", instance);
        bundle.putString("TITLE", title);
        fragment = new CreateFenceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.select_client)
    LinearLayout btn_select_client;
    @BindView(R.id.textView_client)
    TextView textView_client;
    @BindView(R.id.post_container)
    RelativeLayout container_post;
    @BindView(R.id.post_btn)
    TextView btn_post;
    @BindView(R.id.select_location)
    LinearLayout btn_select_location;
    @BindView(R.id.textView_location)
    TextView textView_location;
    @BindView(R.id.textView_fencelist)
    TextView textView_fencelist;
    @BindView(R.id.getLocation_btn)
    TextView getLocation_btn;
    @BindView(R.id.textView_lat)
    EditText textView_lat;
    @BindView(R.id.textView_long)
    EditText textView_long;
    @BindView(R.id.editText_Radius)
    TextView editText_Radius;
    @BindView(R.id.message_container)
    public LinearLayout message_container;

    @BindView(R.id.editText_FenceName)
    EditText editText_FenceName;
    @BindView(R.id.message_view)
    TextView messageView;
    View rootview = null;
    String title = "";
    /**
     * The string "0" means no client has been chosen yet. The location button, the fence list link
     * and the post button all test for it.
     */
    String selected_client_Id = "0";
    String select_client_name = "";
    String selected_location = "";
    /**
     * Follows the same "0" convention for the location. Only the post check reads it.
     */
    String selected_location_Id = "0";

    @SuppressWarnings({"MissingPermission", "RequiresPermission"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootview = inflater.inflate(R.layout.fragment_geofence_addlocation, container, false);
        ButterKnife.bind(this, rootview);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A title such as "Fence,1" gives the title "Fence" and isFromTracking "1". Index 1 is
            // read, so the argument must contain a comma.
            title = bundle.getString("TITLE", "").split(",")[0];
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
            isFromTracking = bundle.getString("TITLE", "").split(",")[1];
        }
        // The labels are restored from the selection fields on this instance, not from saved
        // state. When the view is rebuilt after returning from a picker, a choice already stored
        // is shown again.
        if (selected_client_Id.equalsIgnoreCase("0")) {
            textView_client.setText(getLabel().select_client);
        } else {
            textView_client.setText(select_client_name);
            AppHelper.settextViewHint(textView_client, select_client_name, getLabel().select_client);
        }
        if (selected_location_Id.equalsIgnoreCase("0")) {
            textView_location.setText(getLabel().select_location);
        } else {
            textView_location.setText(selected_location);
            AppHelper.settextViewHint(textView_location, selected_location, getLabel().select_location);
        }
        if (isFromTracking.equals("1")) {
            editText_Radius.setText("50");
            editText_Radius.setEnabled(false);
        }
        // The client picker is opened with the title "Client,<dashboard text>". A reply of the
        // form "name,id" that reaches getMessage sets the client.
        btn_select_client.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).mNavController.pushFragment(ReportClientFragment.newInstance(0, "Client," + MainActivity.activity.getResources().getString(R.string.dashboard)));
            }
        });
        // A location can be picked only after a client, because ClientLocationFragment reads the
        // client id after the comma in its title, for example "Client Locations,12".
        btn_select_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected_client_Id.equalsIgnoreCase("0")) {
                    ((MainActivity) getActivity()).messageSnackBar(getLabel().select_client);
                } else {
                    ((MainActivity) getActivity()).mNavController.pushFragment(ClientLocationFragment.newInstance(1, "Client Locations," + selected_client_Id));
                }
            }
        });


        // The fine location permission is checked every time the view is created. On grant, a
        // missing internet connection shows the internet notice first; otherwise a disabled GPS
        // shows the GPS notice. Only when both are available is the message box hidden. On denial,
        // the message box stays as the layout set it.
        Dexter.withActivity(MainActivity.activity)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        if (AppHelper.isConnectedToInternet(getActivity(), true)) {
                            if (AppHelper.isGPSDisable(getActivity())) {
                                viewHandler(getLabel().gps_is_off);
                            } else {
                                message_container.setVisibility(View.GONE);
                            }
                        } else {
                            viewHandler(getLabel().check_your_internet);
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                    }
                }).check();
        // Each tap reads the latest stored coordinates, so tapping again after a position has been
        // saved refreshes the boxes.
        getLocation_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The default latitude doubles as the marker for "no stored position", and
                    // floats are compared with ==. This works because the same constant serves as
                    // both the Prefs default and the value tested against.
                    if (Prefs.getFloat(AppConstants.USER_LATITUDE, AppConstants.USER_DEFAULT_LATITUDE) == AppConstants.USER_DEFAULT_LATITUDE) {
                        ((MainActivity) MainActivity.activity).initLoaderNoCancel("Loading", "We are getting your location please wait.");
                        new UserLocationBackground(null);
                        // A last known position is stored at once; without one, the fields wait.
                        if (Prefs.getFloat(AppConstants.USER_LATITUDE, AppConstants.USER_DEFAULT_LATITUDE) == AppConstants.USER_DEFAULT_LATITUDE)
                            return;
                    }
                } catch (Exception ignored) {
                }
                // Shows the post section and fills the fields from the stored coordinates. When
                // nothing is stored yet, the fields are left empty while the location is fetched.
                container_post.setVisibility(View.VISIBLE);
                try {
                    // The float is written in its string form; for example, 12.5f becomes "12.5".
                    // Post sends the box text as it stands, so any edits the user makes to these
                    // boxes are what get submitted.
                    textView_lat.setText("" + Prefs.getFloat(AppConstants.USER_LATITUDE, AppConstants.USER_DEFAULT_LATITUDE));
                    textView_long.setText("" + Prefs.getFloat(AppConstants.USER_LONGITUDE, AppConstants.USER_DEFAULT_LONGITUDE));
                } catch (Exception e) {
                    Logger.d("get location " + e);
                }
            }
        });
        // The fence list needs the client id, passed as "Fence,<id>", and reuses this form's menu
        // index.
        textView_fencelist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selected_client_Id.equalsIgnoreCase("0")) {
                    ((MainActivity) getActivity()).messageSnackBar(getLabel().select_client);
                } else {
                    ((MainActivity) getActivity()).mNavController.pushFragment(FenceListFragment.newInstance(menu_index, "Fence," + selected_client_Id));
                }
            }
        });
        btn_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both ids must differ from "0", and all four text boxes must be non-empty. Only
                // emptiness is checked here; the radius and coordinate text is passed on without
                // being parsed.
                if (selected_client_Id.equalsIgnoreCase("0") || selected_location_Id.equalsIgnoreCase("0") || textView_lat.getText().toString().isEmpty() || textView_long.getText().toString().isEmpty() || editText_Radius.getText().toString().isEmpty() || editText_FenceName.getText().toString().isEmpty()) {
                    ((MainActivity) getActivity()).messageSnackBar(getLabel().mandatory_field);
                } else {
                    // The arguments go in this order: location id, fence name, longitude,
                    // latitude, radius, menu index. Note that longitude comes before latitude. The
                    // client id is not passed; only the location id is.
                    PostGeoFenceLocation(btn_post, selected_location_Id, editText_FenceName.getText().toString(), textView_long.getText().toString(), textView_lat.getText().toString(), editText_Radius.getText().toString(), menu_index);

                }
            }
        });
        return rootview;
    }

    /**
     * The title bar is reset on every resume, so returning from a picker restores this form's
     * title.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus messages arrive only while the fragment is started. ClientLocationFragment's direct
        // call to getMessage does not depend on this registration.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(final Events.FragmentUpdateMessage activityFragmentMessage) {

        // For example, "Acme,12" selects client "Acme" with id "12", and "Head Office|3" selects
        // location "Head Office" with id "3". A message holding a pipe is taken as a location, even
        // when it also holds a comma.
        if (activityFragmentMessage.getMessage().contains(",") && !activityFragmentMessage.getMessage().contains("|")) {
            select_client_name = activityFragmentMessage.getMessage().split(",")[0];
            selected_client_Id = activityFragmentMessage.getMessage().split(",")[1];
            textView_client.setText(select_client_name);
            Logger.d("select " + activityFragmentMessage.getMessage());
            // The fence list link also shows the client name, which marks whose fences it opens.
            textView_fencelist.setText(select_client_name);
        } else if (activityFragmentMessage.getMessage().contains("|")) {
            Logger.d("getMessage " + activityFragmentMessage.getMessage());
            // split takes a regular expression, so the pipe must be escaped. The sender trims the
            // name before joining it.
            selected_location = activityFragmentMessage.getMessage().split("\\|")[0];
            // Choosing a new client leaves these location fields untouched. An earlier location id
            // stays selected until another location message arrives.
            selected_location_Id = activityFragmentMessage.getMessage().split("\\|")[1];
            textView_location.setText(selected_location);
        }
    }

    /**
     * Makes the message box visible and shows the given notice in it. The permission callback uses
     * it for the GPS and internet notices.
     */
    private void viewHandler(String body) {
        message_container.setVisibility(View.VISIBLE);
        messageView.setText(body);
    }
}
