/*
 * Builds and submits a visit form: the user names a visit, picks either client fences or searched
 * map places as its locations, assigns employees, and gives each location a date and time through
 * a calendar and then a time picker. Chosen locations and assigned employees live in local LitePal
 * tables (VisitAttendanceFencesDT, VisitGoogleLocationsDT, VisitEmployeeListsDT) and are read back
 * per visitIndex. Every list on screen is rebuilt from those tables by refreshGoogleFenceList and
 * refreshMainFenceList. Fences and employees to choose from come from a drop-down web call whose
 * results fill two in-memory lists that the picker dialogs filter. A global event bus, registered
 * between onStart and onStop, triggers list reloads, and postVisits sends the form and pops the
 * fragment on success.
 */
package com.garnolor.decibelmobilesolution.Visit.Fragments;

import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LocationFenceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitAttendanceFencesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitEmployeeListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitEmployeeListsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitGoogleLocationsDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.CreateVisitFormDropDowmDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.CreateVisitFormDropDownGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.VisitPostGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.VisitSelectedFenceDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Visit.Adapters.CreateVisitFormDelegationAdapter;
import com.garnolor.decibelmobilesolution.Visit.Adapters.CreateVisitFormLocationAdapter;
import com.garnolor.decibelmobilesolution.Visit.Adapters.CreateVisitFormSelectClientAdapter;
import com.garnolor.decibelmobilesolution.Visit.Adapters.SearchViewSuggestionAdapter;
import com.garnolor.decibelmobilesolution.WebServices.CreateVisitFormDropDownApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import retrofit2.Callback;
import retrofit2.Response;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * Receives the calendar's chosen dates through onSelect and the follow-up time through onTimeSet,
 * so the two callbacks act as one date-and-time step for the location named by the static fields
 * below.
 */
public class CreateVisitFormFragment extends BaseFragment implements OnSelectDateListener, TimePickerDialog.OnTimeSetListener {
    /**
     * newInstance stores each instance it creates here, so this holds the most recent one.
     */
    public static CreateVisitFormFragment fragment = null;
    /**
     * onTimeSet reads these three to pick the fence or place record that gets the chosen time;
     * being static, one value is shared by every instance.
     */
    public static String selectedFenceSno = "";
    public static String selectedFenceFenceNumber = "";
    public static String selectedFenceLocationIndex = "";
    /**
     * Dates from onSelect, held until the time picker returns in onTimeSet; onTimeSet reads
     * element 0, so onSelect must have run first.
     */
    List<Calendar> _calendars;
    /**
     * List inside the map-place dialog; assigned each time that dialog opens.
     */
    ListView _googleLocationListView;
    /**
     * Map of the last map dialog whose map became ready; the search handlers add markers to it.
     */
    GoogleMap _googleMap;

    /**
     * "1" makes the form editable; any other value hides the save and add buttons and locks the
     * name field. Replaced by the fourth part of a comma-separated title.
     */
    String status = "1";
    @BindView(R.id.delegation)
    TextView delegation;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.selectfence)
    RadioButton selectfence;
    @BindView(R.id.googlelocation)
    RadioButton googlelocation;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.select_location)
    TextView select_location;
    @BindView(R.id.add_fence)
    TextView add_fence;
    @BindView(R.id.save_btn)
    TextView save_btn;
    /**
     * One dialog reused by every picker; each opener replaces its content view, so only one picker
     * is on screen at a time.
     */
    Dialog myDialog;
    @BindView(R.id.visitname)
    public EditText visitname;
    /**
     * "0" means a new visit; any other value is the visit whose stored locations and employees are
     * edited or shown.
     */
    public String visitIndex = "0";
    String title;
    int fenceOrGoogle_location = -1; //-1 for nothing selected yet, 0 for client fences, 1 for google locations
    int menu_index;
    List<Address> addressList = new ArrayList<>();

    /**
     * The position goes under the sample key and the title under "TITLE"; onCreateView reads both
     * back.
     */
    public static CreateVisitFormFragment newInstance(int position, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", position);
        args.putString("TITLE", title);
        fragment = new CreateVisitFormFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private StringBuilder placeSearchResult;
    /**
     * Suggestions of the latest autocomplete response, each as "placeId|fullText"; the suggestion
     * click handler indexes whichever list is current.
     */
    ArrayList<String> listsuggestion;
    PlacesClient placesClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.create_visit_form, container, false);
        ButterKnife.bind(this, view);

        myDialog = new Dialog(getContext());
        if (getArguments() != null) {
            String titleArg = getArguments().getString("TITLE", "");
            menu_index = getArguments().getInt("com.ncapdevi.sample.argsInstance", 0);
            // A comma-separated title carries title, visit index, visit name and status in that
            // order and must then have at least four parts; e.g. "Edit,12,Site check,0" gives
            // title "Edit", visitIndex "12", name "Site check" and a read-only form.
            if (titleArg.contains(",")) {
                visitIndex = titleArg.split(",")[1];
                this.title = titleArg.split(",")[0];
                visitname.setText(titleArg.split(",")[2]);
                status = titleArg.split(",")[3];
            } else {
                this.title = titleArg;
            }
        }
        // Only status "1" shows the save and add buttons and unlocks the name.
        if (status.equals("1")) {
            save_btn.setVisibility(View.VISIBLE);
            add_fence.setVisibility(View.VISIBLE);
            visitname.setEnabled(true);
        } else {
            save_btn.setVisibility(View.GONE);
            add_fence.setVisibility(View.GONE);
            visitname.setEnabled(false);
        }
        select_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelect_client();
            }
        });
        delegation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A read-only visit only lists the employees already assigned; an editable one
                // opens the picker.
                if (status.equals("0")) {
                    showdialogList();
                } else {
                    setDelegation();
                }
            }
        });
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: name, any stored location of either kind, any assigned
                // employee; the first failure shows its label and stops. The counts cover all rows
                // of each table, not only this visit's.
                if (visitname.getText().toString().isEmpty()) {
                    ((MainActivity) getActivity()).messageSnackBar(getLabel().visit_name + "");
                } else if (DataSupport.findAll(VisitAttendanceFencesDT.class).size() == 0 && DataSupport.findAll(VisitGoogleLocationsDT.class).size() == 0) {
                    ((MainActivity) getActivity()).messageSnackBar(getLabel().visit_location + "");
                } else if (DataSupport.findAll(VisitEmployeeListsDT.class).size() == 0) {
                    ((MainActivity) getActivity()).messageSnackBar(getLabel().visit_delegation + "");
                } else {
                    postVisits();
                }
            }
        });
        add_fence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds to whichever source the radio group fixed; with nothing chosen yet (-1) the
                // button does nothing.
                if (fenceOrGoogle_location == 0) {
                    setSelect_client();
                } else if (fenceOrGoogle_location == 1) {
                    setGooglelocationDialog();
                }

            }
        });
        // Choosing a source wipes the other source's stored rows through ifSelectFromClient or
        // ifSelectFromGoogle.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.selectfence:
                        ifSelectFromClient(true);
                        break;
                    case R.id.googlelocation:
                        ifSelectFromGoogle(true);
                        break;
                    default:
                        break;
                }
            }
        });
        visitname.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // A new visit starts from empty tables; an existing one locks the source choice and loads
        // its stored rows through the same handler the event bus calls, here with a null message.
        if (visitIndex.equals("0")) {
            VisitAttendanceFencesDT.deleteAll();
            VisitGoogleLocationsDT.deleteAll();
            VisitEmployeeListsDT.deleteAll();
        } else {
            radio_group.setEnabled(false);
            selectfence.setEnabled(false);
            googlelocation.setEnabled(false);
            getMessage(null);
        }
        // Starts the drop-down request, then prepares the Places client that placesSearch needs.
        getFenceAndEmployeeList(view);
        setupGooglePlacesApi();
        return view;
    }

    /**
     * Switches to client fences and deletes every stored map place, since a visit holds one kind
     * of location. With isRefreshRequired false, as refreshMainFenceList calls it, no refresh runs
     * here; setChecked may then fire the radio listener, which calls back with true, and that
     * refresh passes isFromClicked true so refreshMainFenceList does not call here again.
     */
    public void ifSelectFromClient(boolean isRefreshRequired) {
        fenceOrGoogle_location = 0;
        select_location.setVisibility(View.GONE);
        VisitGoogleLocationsDT.deleteAll();
        if (isRefreshRequired)
            refreshGoogleFenceList(true);
        selectfence.setChecked(true);
    }

    /**
     * Mirror of ifSelectFromClient for map places: deletes all stored client fences and checks the
     * map radio button.
     */
    public void ifSelectFromGoogle(boolean isRefreshRequired) {
        fenceOrGoogle_location = 1;
        select_location.setVisibility(View.GONE);
        VisitAttendanceFencesDT.deleteAll();
        if (isRefreshRequired)
            refreshGoogleFenceList(true);
        googlelocation.setChecked(true);
    }
    /**
     * Client fences and employees from the latest successful drop-down response; the picker
     * dialogs filter these lists.
     */
    ArrayList<LocationFenceDT> locationFenceDTArrayList = new ArrayList<>();
    ArrayList<VisitEmployeeListDT> visitEmployeeListDTS = new ArrayList<>();

    /**
     * Opens the fence picker over the loaded fences. If none are loaded the dialog opens blank,
     * with no search or done handling attached.
     */
    public void setSelect_client() {
        myDialog.setContentView(R.layout.create_visitform_select_client);
        SearchView searchView = myDialog.findViewById(R.id.searchView);
        ListView _listView = myDialog.findViewById(R.id.listview);
        TextView doneButton = myDialog.findViewById(R.id.done_btn);
        myDialog.show();
        if (locationFenceDTArrayList.size() > 0) {
            searchView.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // A non-empty query keeps fences whose name contains it, ignoring case; an
                    // empty query shows the whole list again. Each change builds a new adapter.
                    try {
                        List<LocationFenceDT> filtered = new ArrayList<>();
                        if (!s.isEmpty()) {
                            for (LocationFenceDT fence : locationFenceDTArrayList) {
                                if (fence.getFenceName().toLowerCase().contains(s.toLowerCase())) {
                                    filtered.add(fence);
                                }
                            }
                            _listView.setAdapter(new EasyAdapter<LocationFenceDT>(getActivity(),
                                    CreateVisitFormSelectClientAdapter.newInstance(getActivity()),
                                    filtered));
                        } else {
                            _listView.setAdapter(new EasyAdapter<LocationFenceDT>(getActivity(),
                                    CreateVisitFormSelectClientAdapter.newInstance(getActivity()),
                                    locationFenceDTArrayList));
                        }
                    } catch (Exception ex) {
                    }
                    return false;
                }
            });
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myDialog.dismiss();
                }
            });
            _listView.setAdapter(new EasyAdapter<LocationFenceDT>(getActivity(),
                    CreateVisitFormSelectClientAdapter.newInstance(getActivity()),
                    locationFenceDTArrayList));
        }
    }

    /**
     * Employee picker, built like setSelect_client but with the list sorted by name.
     */
    public void setDelegation() {
        myDialog.setContentView(R.layout.create_visitform_delegation);
        SearchView searchView = myDialog.findViewById(R.id.searchView);
        ListView _listView = myDialog.findViewById(R.id.listview);
        TextView doneButton = myDialog.findViewById(R.id.done_btn);
        myDialog.show();
        if (visitEmployeeListDTS.size() > 0) {
            searchView.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    try {
                        List<VisitEmployeeListDT> filtered = new ArrayList<>();
                        if (!s.isEmpty()) {
                            for (VisitEmployeeListDT listDT : visitEmployeeListDTS) {
                                if (listDT.getEmployeeName().toLowerCase().contains(s.toLowerCase())) {
                                    filtered.add(listDT);
                                }
                            }
                            _listView.setAdapter(new EasyAdapter<VisitEmployeeListDT>(getActivity(),
                                    CreateVisitFormDelegationAdapter.newInstance(getActivity()),
                                    filtered));
                        } else {
                            // Sorts the shared list in place in case-sensitive name order before
                            // showing it again.
                            Collections.sort(visitEmployeeListDTS, new Comparator<VisitEmployeeListDT>() {
                                @Override
                                public int compare(VisitEmployeeListDT u1, VisitEmployeeListDT u2) {
                                    return u1.getEmployeeName().compareTo(u2.getEmployeeName());
                                }
                            });
                            _listView.setAdapter(new EasyAdapter<VisitEmployeeListDT>(getActivity(),
                                    CreateVisitFormDelegationAdapter.newInstance(getActivity()),
                                    visitEmployeeListDTS));
                        }
                    } catch (Exception ex) {
                    }
                    return false;
                }
            });
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myDialog.dismiss();
                }
            });
            Collections.sort(visitEmployeeListDTS, new Comparator<VisitEmployeeListDT>() {
                @Override
                public int compare(VisitEmployeeListDT u1, VisitEmployeeListDT u2) {
                    return u1.getEmployeeName().compareTo(u2.getEmployeeName());
                }
            });
            _listView.setAdapter(new EasyAdapter<VisitEmployeeListDT>(getActivity(),
                    CreateVisitFormDelegationAdapter.newInstance(getActivity()),
                    visitEmployeeListDTS));
        }
    }

    /**
     * Places is initialized once per process with the map key, while a new client is created on
     * each view creation.
     */
    private void setupGooglePlacesApi() {
        String key = getString(R.string.map_api_key);

        if (!Places.isInitialized()) {
            Places.initialize(Application.getAppContext(), key);
        }
        placesClient = Places.createClient(Application.getAppContext());
    }

    /**
     * Runs on every query change: requests establishment predictions limited to one country, shows
     * them as suggestions, and binds again the click handler that turns a chosen suggestion into a
     * stored place.
     */
    private void placesSearch(String locationSearch, ListView searchview_suggestion_list, SearchView searchView) {
        // Each call starts a new autocomplete session.
        final AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountry("PK")
                .setTypeFilter(TypeFilter.ESTABLISHMENT)
                .setSessionToken(token)
                .setQuery(locationSearch)
                .build();

        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
            placeSearchResult = new StringBuilder();
            listsuggestion = new ArrayList<>();
            listsuggestion.clear();
            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                placeSearchResult.append(" ").append(prediction.getFullText(null) + "\n");
                Logger.d("place_id " + prediction.getPlaceId());
                Logger.d("place_name " + prediction.getPrimaryText(null).toString());
                Logger.d("place_full_name " + prediction.getFullText(null));
                // Kept as "placeId|fullText" so the click handler can recover the place id.
                listsuggestion.add(prediction.getPlaceId() + "|" + prediction.getFullText(null).toString());
            }
            // With no predictions the list is hidden, so no suggestion of an earlier response can
            // be tapped against the new, empty list.
            if (listsuggestion.size() > 0) {
                searchview_suggestion_list.setVisibility(View.VISIBLE);
                searchview_suggestion_list.setAdapter(new EasyAdapter<String>(getActivity(),
                        SearchViewSuggestionAdapter.newInstance(getActivity()),
                        listsuggestion));
            } else {
                searchview_suggestion_list.setVisibility(View.GONE);
            }
        }).addOnFailureListener((exception) -> {
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
            }
        });
        // The handler reads the listsuggestion field at click time, so position i refers to the
        // latest response's list.
        searchview_suggestion_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<Place.Field> placeFields = new ArrayList<>();
                placeFields.add(Place.Field.NAME);
                placeFields.add(Place.Field.LAT_LNG);

                // split takes a regex, so the pipe is escaped; for "abc|Some Mall" part 0 is
                // "abc", the id sent to fetchPlace with name and coordinates requested.
                if (listsuggestion.get(i).split("\\|").length == 0) {
                    return;
                }
                FetchPlaceRequest placeRequest = FetchPlaceRequest.builder(listsuggestion.get(i).split("\\|")[0], placeFields).build();
                placesClient.fetchPlace(placeRequest).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                    @Override
                    public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
                        Logger.d("places_lat_" + fetchPlaceResponse.getPlace().getName());
                        LatLng latLng = new LatLng(fetchPlaceResponse.getPlace().getLatLng().latitude, fetchPlaceResponse.getPlace().getLatLng().longitude);

                        // Marks the place on the map, titled with the query text, before storing
                        // it.
                        _googleMap.addMarker(new MarkerOptions().position(latLng).title(locationSearch));
                        _googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));

                        // Stored with a new sno from VisitGoogleLocationsDT, the place name,
                        // coordinates as strings and the fixed value "100", then both lists are
                        // rebuilt and the keyboard closes.
                        VisitGoogleLocationsDT.saveOrDelete(VisitGoogleLocationsDT.getNewSno(), fetchPlaceResponse.getPlace().getName(), fetchPlaceResponse.getPlace().getLatLng().latitude + "", fetchPlaceResponse.getPlace().getLatLng().longitude + "", "100", visitIndex);
                        refreshGoogleFenceList(false);
                        AppHelper.closeKeyboard(searchView);
                    }
                });
            }
        });

    }

    /**
     * Shows the map-place dialog: typing queries Places suggestions, submitting geocodes the text
     * directly, and either path adds a stored location and refreshes the dialog's list.
     */
    private void setGooglelocationDialog() {
        try {
            myDialog.setContentView(R.layout.create_visitform_google_location);
            SearchView searchView = myDialog.findViewById(R.id.searchView);
            com.google.android.gms.maps.MapView mapView = myDialog.findViewById(R.id.map);
            _googleLocationListView = myDialog.findViewById(R.id.listview);
            ListView searchview_suggestion_list = myDialog.findViewById(R.id.searchview_suggestion_list);
            TextView doneButton = myDialog.findViewById(R.id.done_btn);

            searchView.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    List<Address> foundAddresses = null;
                    try {
                        if (s != null || !s.equals("")) {
                            Geocoder geocoder = new Geocoder(Application.getAppContext());
                            try {
                                // Geocoder returns at most one match. If it throws or finds
                                // nothing, the later get(0) throws and the empty catch leaves map
                                // and store unchanged.
                                foundAddresses = geocoder.getFromLocationName(s, 1);
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                            Address address = foundAddresses.get(0);
                            LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                            _googleMap.addMarker(new MarkerOptions().position(latLng).title(s));
                            _googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                            // The stored name is the search box text, not the geocoded address.
                            VisitGoogleLocationsDT.saveOrDelete(VisitGoogleLocationsDT.getNewSno(), searchView.getQuery().toString(), address.getLatitude() + "", address.getLongitude() + "", "100", visitIndex);
                            refreshGoogleFenceList(false);
                        }
                    } catch (Exception ex) {
                    }
                    return false;
                }
                @Override
                public boolean onQueryTextChange(String s) {
                    Logger.d("clicking_me");
                    placesSearch(s, searchview_suggestion_list, searchView);
                    return false;
                }
            });
            // A MapView inside a dialog gets its lifecycle calls by hand: initialize, onCreate,
            // onResume, and only then getMapAsync.
            MapsInitializer.initialize(Application.getAppContext());
            mapView.onCreate(myDialog.onSaveInstanceState());
            mapView.onResume();
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // Centers on the stored user coordinates, 0,0 when none are saved, then zooms
                    // to level 15 over 2000 ms.
                    LatLng userLocation = new LatLng(Prefs.getFloat(AppConstants.USER_LATITUDE, 0), Prefs.getFloat(AppConstants.USER_LONGITUDE, 0));
                    googleMap.addMarker(new MarkerOptions().position(userLocation).title("Yout title"));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(userLocation));
                    googleMap.getUiSettings().setZoomControlsEnabled(true);
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
                    // Set only once the map is ready; the search handlers draw on this map.
                    _googleMap = googleMap;
                }
            });

            // Fills the dialog's list from stored places before showing it; this relies on
            // _googleLocationListView being assigned above.
            refreshGoogleFenceList(false);
            myDialog.show();
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myDialog.dismiss(); // Dismiss the dialog

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the text VisitEmployeeListsDT.getSize gives for this visit, or "Assign to" when that
     * text is empty.
     */
    public void refreshDelegationTextView() {
        try {
            delegation.setText(VisitEmployeeListsDT.getSize(visitIndex).isEmpty() ? "Assign to" : VisitEmployeeListsDT.getSize(visitIndex));
        } catch (Exception ex) {
        }
    }

    /**
     * Refreshes the main list first, then the map dialog's list from stored places only.
     * isFromClicked is passed on so a refresh started by a radio click does not re-run the radio
     * selection.
     */
    public void refreshGoogleFenceList(boolean isFromClicked) {
        try {
            refreshMainFenceList(isFromClicked);
        } catch (Exception ex) {
        }
        // Before the map dialog has been opened _googleLocationListView is null; the empty catch
        // absorbs the exception, so only the main list updates.
        try {
            ArrayList<VisitGoogleLocationsDT> googleLocations = new ArrayList<VisitGoogleLocationsDT>(VisitGoogleLocationsDT.getList(visitIndex));
            ArrayList<VisitSelectedFenceDT> selectedFences = new ArrayList<>();
            if (googleLocations.size() > 0) {
                for (VisitGoogleLocationsDT vLDT : googleLocations) {
                    selectedFences.add(new VisitSelectedFenceDT(vLDT.getFenceName(), vLDT.getSno(), vLDT.getSno(), vLDT.getTime(), vLDT.getSno()));
                }
            }
            // With no stored places the dialog's list view is hidden.
            if (selectedFences.size() > 0) {
                _googleLocationListView.setVisibility(View.VISIBLE);
                _googleLocationListView.setAdapter(new EasyAdapter<VisitSelectedFenceDT>(getActivity(),
                        CreateVisitFormLocationAdapter.newInstance(getActivity()),
                        selectedFences));
            } else {
                _googleLocationListView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // setTitleBar runs inside a catch, so a failed cast or call does not stop the resume.
        try {
            ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onSelect(List<Calendar> calendars) {
        // Opens the time picker at the current hour and minute in 12-hour mode; the dates are kept
        // for onTimeSet.
        Calendar now = Calendar.getInstance();
        TimePickerDialog tpd = TimePickerDialog.newInstance(this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
        tpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
        tpd.show(getFragmentManager(), "3");
        _calendars = calendars;
    }

    String selectedDate = "";
    String selectedMonth = "";
    String selectedYear = "";

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Date.toString gives day-of-week, month, day of month, time, zone and year separated by
        // spaces, so tokens 1, 2 and 5 are month, day and year, and the stored text is "month day
        // year hour:minute" with unpadded numbers, e.g. hour 9 and minute 5 end as "9:5". With
        // several dates the first updates the selected record and each further date adds a copy
        // with its own time.
        if (_calendars.size() > 1) {
            if (fenceOrGoogle_location == 0) {
                for (int i = 0; i < _calendars.size(); i++) {
                    selectedDate = _calendars.get(i).getTime().toString().split(" ")[1];
                    selectedMonth = _calendars.get(i).getTime().toString().split(" ")[2];
                    selectedYear = _calendars.get(i).getTime().toString().split(" ")[5];
                    if (i == 0) {
                        VisitAttendanceFencesDT.UpdateTime(selectedFenceFenceNumber, selectedFenceLocationIndex, selectedDate + " " + selectedMonth + " " + selectedYear + " " + hourOfDay + ":" + minute, selectedFenceSno, visitIndex);
                    } else {
                        // Each extra date gets a fresh sno for its new fence row.
                        VisitAttendanceFencesDT.addNewItemAndTimeUpdate(selectedFenceFenceNumber, selectedFenceLocationIndex, selectedDate + " " + selectedMonth + " " + selectedYear + " " + hourOfDay + ":" + minute, new VisitAttendanceFencesDT().getNewSno(), visitIndex);
                    }
                }
            } else if (fenceOrGoogle_location == 1) {
                for (int i = 0; i < _calendars.size(); i++) {
                    selectedDate = _calendars.get(i).getTime().toString().split(" ")[1];
                    selectedMonth = _calendars.get(i).getTime().toString().split(" ")[2];
                    selectedYear = _calendars.get(i).getTime().toString().split(" ")[5];
                    if (i == 0) {
                        VisitGoogleLocationsDT.UpdateTime(selectedFenceSno, selectedDate + " " + selectedMonth + " " + selectedYear + " " + hourOfDay + ":" + minute, visitIndex);
                    } else {
                        VisitGoogleLocationsDT.addNewItemAndTimeUpdate(selectedFenceSno, selectedDate + " " + selectedMonth + " " + selectedYear + " " + hourOfDay + ":" + minute, visitIndex);
                    }
                }
            }
        } else {
            // One date: only the selected record is updated; the log line shows how AppHelper
            // parses the stored text.
            selectedDate = _calendars.get(0).getTime().toString().split(" ")[1];
            selectedMonth = _calendars.get(0).getTime().toString().split(" ")[2];
            selectedYear = _calendars.get(0).getTime().toString().split(" ")[5];
            Logger.d("selected_date_" + AppHelper.convertDateToDateTime(selectedDate + " " + selectedMonth + " " + selectedYear + " " + hourOfDay + ":" + minute));
            if (fenceOrGoogle_location == 0) {
                VisitAttendanceFencesDT.UpdateTime(selectedFenceFenceNumber, selectedFenceLocationIndex, selectedDate + " " + selectedMonth + " " + selectedYear + " " + hourOfDay + ":" + minute, selectedFenceSno, visitIndex);
            } else if (fenceOrGoogle_location == 1) {
                VisitGoogleLocationsDT.UpdateTime(selectedFenceFenceNumber, selectedDate + " " + selectedMonth + " " + selectedYear + " " + hourOfDay + ":" + minute, visitIndex);
            }
        }
        // Rebuilds the lists so the new times show.
        refreshGoogleFenceList(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so getMessage receives bus events only then; onStop
        // unregisters to match.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        Logger.d("is_reloading");
        refreshGoogleFenceList(false);
    }

    /**
     * Builds the main list from this visit's stored rows. Client fences win: map places show only
     * when no fence is stored. Unless isFromClicked, finding rows also sets the radio source to
     * match, so a reopened visit shows the right choice.
     */
    public void refreshMainFenceList(boolean isFromClicked) {
        try {
            refreshDelegationTextView();
        } catch (Exception ex) {
        }
        ArrayList<VisitAttendanceFencesDT> list = new ArrayList<VisitAttendanceFencesDT>(VisitAttendanceFencesDT.getList(visitIndex));
        ArrayList<VisitGoogleLocationsDT> googleLocations = new ArrayList<VisitGoogleLocationsDT>(VisitGoogleLocationsDT.getList(visitIndex));
        ArrayList<VisitSelectedFenceDT> selectedFences = new ArrayList<>();
        if (list.size() > 0) {
            for (VisitAttendanceFencesDT vADT : list) {
                // Map places pass their sno in three positions where fences pass location index,
                // fence number and sno.
                selectedFences.add(new VisitSelectedFenceDT(vADT.getFencename(), vADT.getAtlocationIndex(), vADT.getFenceno(), vADT.getTime(), vADT.getSno()));
            }
            if (!isFromClicked)
                ifSelectFromClient(false);
        } else if (googleLocations.size() > 0) {
            for (VisitGoogleLocationsDT vLDT : googleLocations) {
                selectedFences.add(new VisitSelectedFenceDT(vLDT.getFenceName(), vLDT.getSno(), vLDT.getSno(), vLDT.getTime(), vLDT.getSno()));
            }
            if (!isFromClicked)
                ifSelectFromGoogle(false);
        }
        if (selectedFences.size() > 0) {
            // Pairs whose times both parse are ordered by comparing the time strings themselves;
            // any pair with an unparsed time counts as equal and keeps its relative order, since
            // Collections.sort is stable.
            Collections.sort(selectedFences, new Comparator<VisitSelectedFenceDT>() {
                @Override
                public int compare(VisitSelectedFenceDT lhs, VisitSelectedFenceDT rhs) {
                    if (AppHelper.convertDateToDateTime(lhs.getTime()) != null && AppHelper.convertDateToDateTime(rhs.getTime()) != null) {
                        return lhs.getTime().compareTo(rhs.getTime());
                    } else {
                        return 0;
                    }
                }
            });
            listview.setVisibility(View.VISIBLE);
            listview.setAdapter(new EasyAdapter<VisitSelectedFenceDT>(getActivity(),
                    CreateVisitFormLocationAdapter.newInstance(getActivity()),
                    selectedFences));
        } else {
            listview.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the form until the drop-down data arrives; showData reveals it on success. Fences and
     * employees replace what the lists the pickers read held, so a recreated view lists each once.
     */
    protected void getFenceAndEmployeeList(final View view) {
        try {
            view.setVisibility(View.GONE);
            CreateVisitFormDropDownApi serviceapi = RetroClient.getVisitFormDropDownApi();
            // The profile index and language id serve both as the query values and as the input to
            // AppHelper.getSignature.
            String[] params = {
                    DataSupport.findFirst(ProfileDT.class).getIndex() + "",
                    Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,
                            AppConstants.DEFAULT_LANGUAGE_ID) + ""
            };
            retrofit2.Call<CreateVisitFormDropDownGDT> call = serviceapi.getData(params[0], params[1], AppHelper.getSignature(params));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<CreateVisitFormDropDownGDT>() {
                @Override
                public void onResponse(retrofit2.Call<CreateVisitFormDropDownGDT> call, Response<CreateVisitFormDropDownGDT> response) {
                    if (response.isSuccessful()) {
                        // Only the header in the selected language is handled; a success code
                        // rebuilds both lists and reveals the form, any other code shows that
                        // header's message.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) { // only handle the header in the selected language
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        CreateVisitFormDropDowmDT cFormDT = response.body().getCreateVisitFormDropDowmDT();
                                        locationFenceDTArrayList.clear();
                                        visitEmployeeListDTS.clear();
                                        for (LocationFenceDT dt : cFormDT.getLocationFenceDTS()) {
                                            // Each element is copied into a new object through its
                                            // full constructor.
                                            locationFenceDTArrayList.add(new LocationFenceDT(dt.getClientIndex(), dt.getFenceName(), dt.getFenceNumber(), dt.getLatitude(), dt.getLocationIndex(), dt.getLocationName(), dt.getLongitude(), dt.getRadius()));
                                        }
                                        for (VisitEmployeeListDT listDT : cFormDT.getVisitEmployeeListDTS()) {
                                            visitEmployeeListDTS.add(new VisitEmployeeListDT(listDT.getCellNo(), listDT.getDepartment(), listDT.getDepartmentIndex(), listDT.getDesignation(), listDT.getDesignationIndex(), listDT.getDivision(), listDT.getDivisionIndex(), listDT.getEmail(), listDT.getEmpId(), listDT.getEmployeeIndex(), listDT.getEmployeeName(), listDT.getGender(), listDT.getGrade(), listDT.getGradeIndex(), listDT.getlM(), listDT.getlMIndex(), listDT.getLocation(), listDT.getLocationIndex(), listDT.getRegion(), listDT.getRegionIndex()));
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        // A parsing failure skips showData, so the form stays
                                        // hidden for that header.
                                        continue;
                                    }
                                    try {
                                        ((MainActivity) getActivity()).showData(view);
                                    } catch (Exception ex) {
                                    }
                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {
                                    }
                                }
                            }
                        }
                    } else {
                        // Unsuccessful HTTP response: the form stays hidden and a generic message
                        // shows.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception ex) {
                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<CreateVisitFormDropDownGDT> call, Throwable t) {
                    Logger.e("service_failure", "" + t.getMessage());
                    // On network failure the form is shown anyway and a bus event asks registered
                    // subscribers, this fragment included, to reload their lists from stored rows.
                    view.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");
                    } catch (Exception ex) {
                    }
                    Events.FragmentUpdateMessage activityFragmentMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(activityFragmentMessage);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Posts a VisitPostGDT built by its no-argument constructor; the logged JSON comes from a
     * separate instance. Success shows the server message and pops this fragment; other codes show
     * the message and keep the form; an unsuccessful HTTP response or network failure shows
     * nothing to the user.
     */
    public void postVisits() {
        Gson gson = new Gson();
        Logger.d("post_parameter " + gson.toJson(new VisitPostGDT()));
        try {
            retrofit2.Call<HeaderGDT> call = RetroClient.getvisitPostApi().postData(new VisitPostGDT());
            Logger.d("service_recipient_status_update " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(retrofit2.Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) { // only handle the header in the selected language
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Logger.d("service_update: success");
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        ((MainActivity) getActivity()).mNavController.popFragment();
                                    } catch (Exception ex) {
                                    }
                                } else {
                                    Logger.d("service_update: " + response.body().getHeaderDTs().get(i).getMessage());
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<HeaderGDT> call, Throwable t) {
                    try {
                        Logger.d("service_recipient_Error: " + t.getMessage());
                    } catch (Exception ex) {
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_visitPostGDT");
        }
    }

    /**
     * Read-only employee view: keeps loaded employees that VisitEmployeeListsDT reports for this
     * visit and lists them as "name (empId)" in a dialog whose one button closes it. With no
     * employees loaded nothing opens.
     */
    public void showdialogList() {
        try {
            List<VisitEmployeeListDT> list = new ArrayList<>();
            if (visitEmployeeListDTS.size() > 0) {
                // The loader is shown around the per-employee isExist loop and hidden after it.
                try {
                    ((MainActivity) getActivity()).initLoader();
                } catch (Exception ex) {
                }
                for (VisitEmployeeListDT listDT : visitEmployeeListDTS) {
                    if (VisitEmployeeListsDT.isExist(listDT.getEmployeeIndex(), visitIndex)) {
                        list.add(listDT);
                    }
                }
                try {
                    ((MainActivity) getActivity()).hideLoader();
                } catch (Exception ex) {
                }
                List<String> listEmployee = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    listEmployee.add(list.get(i).getEmployeeName() + " (" + list.get(i).getEmpId() + ")");
                }
                new MaterialDialog.Builder(getActivity())
                        .title("Selected Employee(s) List")
                        .items(listEmployee)
                        .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .positiveText(R.string.choose)
                        .show();
            }
        } catch (Exception ex) {
        }
    }
}
