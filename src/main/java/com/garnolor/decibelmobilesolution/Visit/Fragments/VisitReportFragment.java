/*
 * Shows visit tracking records for a date range, either for the stored profile or for an employee
 * passed in the TITLE argument, and downloads the same range as a PDF. onCreateView binds the
 * views, reads that argument, and sets up the month picker, the two date pickers, the PDF button
 * and the map button. Picked dates come back through onDateSet, which keeps a display label and a
 * server-format string for each end of the range in fields. onResume reuses those fields, or fills
 * in a default one-day range, and then calls visit_TrackingLog. While the fragment is started it
 * listens on GlobalBus, and getMessage fills the list from the stored VisitDateDT rows.
 */
package com.garnolor.decibelmobilesolution.Visit.Fragments;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitDateDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitTrackingLogDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MapFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Visit.Adapters.VisitReportAdapter;
import com.garnolor.decibelmobilesolution.Visit.VisitServiceFragment;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ncapdevi.fragnav.FragNavController;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class VisitReportFragment extends VisitServiceFragment implements DatePickerDialog.OnDateSetListener {

    private View view;
    public static VisitReportFragment fragment;
    /**
     * from_date_log and to_date_log hold the range as text for visit_TrackingLog and the PDF URL.
     * Both empty means no range has been set yet, which makes onResume build the default one.
     */
    String title = "", from_date_log = "", to_date_log = "";
    /**
     * The button labels are kept outside the views so onResume can put them back after
     * onCreateView inflates a fresh layout.
     */
    String from_date_btn_text = "", to_date_log_btn_text = "";
    /**
     * Empty unless TITLE carries an employee. When it is empty, the report uses the index of the
     * first stored ProfileDT row, and the PDF request sends 0 in its place.
     */
    public String employee_index = "";
    String employee_name = "";
    /**
     * month is 1-based, and of year, month and day it is the only one the month picker changes.
     * onDateSet's parameters of the same names shadow these fields, so picking a date never
     * changes them.
     */
    int year;
    int month;
    int day;
    private PlacesClient placesClient;

    @BindView(R.id.searchClientname)
    TextView searchClientname;
    @BindView(R.id.from_date)
    TextView from_date;
    @BindView(R.id.to_date)
    TextView to_date;

    @BindView(R.id.left_arrow)
    ImageView left_arrow;
    @BindView(R.id.right_arrow)
    ImageView right_arrow;

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.from_date_container)
    RelativeLayout from_date_container;
    @BindView(R.id.from_date_btn)
    TextView from_date_btn;
    @BindView(R.id.to_date_container)
    RelativeLayout to_date_container;
    @BindView(R.id.to_date_btn)
    TextView to_date_btn;
    @BindView(R.id.btn_viewPdf)
    Button btn_viewPdf;
    @BindView(R.id.btn_clearFilter)
    TextView btn_clearFilter;
    @BindView(R.id.map_btn)
    TextView map_btn;
    @BindView(R.id.legend_container)
    RelativeLayout legend_container;
    @BindView(R.id.cancel_btn)
    ImageView cancel_btn;
    @BindView(R.id.listview_legends)
    ListView listview_legends;

    private VisitTrackingLogDT item;
    /**
     * Set by filterList to the label picked in its dialog.
     */
    String filter_item = "";

    /**
     * The new instance is also kept in the static field fragment. The map button calls openMap
     * on the fragment that owns the button.
     */
    public static VisitReportFragment newInstance(int instance, final String title) {
        Bundle args = new Bundle();
        // The instance number and title go into the arguments so onCreateView can read them back,
        // including after the system recreates the fragment.
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new VisitReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.visit_report, container, false);
        // Binding comes first because the TITLE handling and every listener set below use the
        // bound views.
        ButterKnife.bind(this, rootView);

        // TITLE may carry "title,employeeIndex,employeeName"
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            // Example: TITLE "Visits,42,Name" gives title "Visits", employee_index "42" and
            // employee_name "Name", and the name is shown in searchClientname. Once a comma is
            // present there must be at least three parts, or split throws
            // ArrayIndexOutOfBoundsException here. Parts after the third are ignored.
            if (title.contains(",")) {
                employee_index = title.split(",")[1];
                employee_name = title.split(",")[2];
                title = args.getString("TITLE", "").split(",")[0];
                searchClientname.setText(employee_name);
                searchClientname.setVisibility(View.VISIBLE);
            }
        }
        Logger.d("test_1");

        /*write_external_permission*/

        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                    }
                }).check();

        try {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so one is added. This matches the 1-based value the
            // month picker stores and the month/day/year string that onResume builds.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            to_date.setText("Select Year");
            from_date.setText("Select Month");

        } catch (Exception e) {
        }

        //Clcik to month picker_new
        from_date.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             //actual month picker
                                             new MaterialDialog.Builder(MainActivity.activity)
                                                     .titleGravity(GravityEnum.CENTER)
                                                     .title("Select a Month")
                                                     .titleColor(getResources().getColor(R.color.text_gray))
                                                     .items(R.array.month)
                                                     .backgroundColor(getResources().getColor(R.color.white))
                                                     .itemsCallback(new MaterialDialog.ListCallback() {
                                                         @Override
                                                         public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                                             from_date.setText(text);
                                                             String[] monthArray = getActivity().getResources().getStringArray(R.array.month);
                                                             // The tapped label is matched case-insensitively
                                                             // against R.array.month, and month becomes its
                                                             // 1-based position; for example, the third entry
                                                             // sets 3. With no match, month keeps its old value.
                                                             // month only reaches the report when onResume builds
                                                             // the default range.
                                                             for (int i = 0; i < monthArray.length; i++) {
                                                                 if (monthArray[i].equalsIgnoreCase(text.toString())) {
                                                                     month = i + 1;
                                                                 }
                                                             }
                                                         }
                                                     })
                                                     .show();
                                         }
                                     }
        );

        //Click to to date picker
        to_date_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar calendar = Calendar.getInstance();
                // onDateSet checks for tag "2" to treat the result as the to date. The picker
                // opens on today and cannot go past today.
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(VisitReportFragment.this,
                        calendar.get(Calendar.YEAR), // Initial year selection
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH) // Initial day selection
                );
                datePickerDialog.setMaxDate(calendar);
                datePickerDialog.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                // the to date may not be earlier than the chosen from date
                if (!from_date_log.isEmpty()) {
                    // from_date_log is parsed with the pattern MM/dd/yyyy before it becomes the
                    // minimum, so it must be in a form that pattern accepts.
                    calendar.setTimeInMillis(AppHelper.convertStringDateToMillSecond(from_date_log, "MM/dd/yyyy"));
                    datePickerDialog.setMinDate(calendar);
                }

                datePickerDialog.show(getFragmentManager(), "2");
                Logger.d("date" + datePickerDialog.getSelectedDay());
            }
        });

        //Clcik to date picker
        from_date_container.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View view) {
                                                       final Calendar calendar = Calendar.getInstance();
                                                       // Tag "1" marks the from date in onDateSet. Only a
                                                       // maximum of today is set, so any earlier day can be
                                                       // picked, and picking it does not reload the report.
                                                       DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(VisitReportFragment.this,
                                                               calendar.get(Calendar.YEAR), // Initial year selection
                                                               calendar.get(Calendar.MONTH),
                                                               calendar.get(Calendar.DAY_OF_MONTH) // Initial day selection
                                                       );
                                                       datePickerDialog.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                                                       datePickerDialog.setMaxDate(calendar);
                                                       datePickerDialog.show(getFragmentManager(), "1");
                                                   }
                                               }
        );

        btn_viewPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("from_date_log " + from_date_log);
                if (from_date_log != "" && to_date_log != "") {
                    try {
                        if (employee_index.isEmpty()) {
                            Logger.d("attendancelogdate: " + from_date_log + ":" + to_date_log);
                            // The URL builder takes the seven entries by position, and the
                            // signature is computed over the same array, so any change to an entry
                            // or its order must keep both in step. The two branches differ only in
                            // the last pipe-separated part of the fifth entry: 0 here, and
                            // employee_index below.
                            String[] dataContent = {
                                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                                    AppConstants.DASHBOARD_PROJECT_INDEX,
                                    "17",
                                    "0|" + "0|" + "0|" + 0,
                                    from_date_log,
                                    to_date_log
                            };
                            String signature = AppHelper.getSignature(dataContent);
                            String url = AppHelper.getAttendencelogDownloadUrl(dataContent[0], dataContent[1], dataContent[2], dataContent[3], dataContent[4], dataContent[5], dataContent[6], signature);
                            AppHelper.downloadPdf(getActivity(), "AT_EmpTimeSheet", url);
                        } else {
                            String[] dataContent = {
                                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                                    AppConstants.DASHBOARD_PROJECT_INDEX,
                                    "17",
                                    "0|" + "0|" + "0|" + employee_index,
                                    from_date_log,
                                    to_date_log
                            };
                            String signature = AppHelper.getSignature(dataContent);
                            String url = AppHelper.getAttendencelogDownloadUrl(dataContent[0], dataContent[1], dataContent[2], dataContent[3], dataContent[4], dataContent[5], dataContent[6], signature);
                            AppHelper.downloadPdf(getActivity(), "AT_EmpTimeSheet", url);
                        }


                    } catch (Exception e) {
                        // Any failure while reading the profile, signing or starting the download
                        // is only printed, and the user sees no message.
                        e.printStackTrace();
                    }
                } else {
                    Logger.d("not_present");
                    // The snackbar goes through the static MainActivity.activity. If that is not a
                    // MainActivity, the cast fails, the exception is swallowed and no message
                    // appears.
                    try {
                        ((MainActivity) MainActivity.activity).messageSnackBar("Please select From Date and To Date");
                    } catch (Exception e) {
                    }
                }
            }
        });

        //Click to open the map

        map_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This goes to the fragment that owns this button.
                VisitReportFragment.this.openMap();
            }
        });

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, VisitReportFragment.this, true);
        //initialize all variables
        if (from_date_log.equalsIgnoreCase("") && to_date_log.equalsIgnoreCase("")) {
            // Reached only before any range has been set. Both ends then default to the same day,
            // built from month (today's unless changed in the month picker), today's day and the
            // current year, as month/day/year with no zero padding.
            Logger.d("year_month " + month);
            try {
                Calendar.getInstance().getActualMaximum(Calendar.DATE);
                from_date_log = month + "/" + day + "/" + Calendar.getInstance().get(Calendar.YEAR);
                to_date_log = month + "/" + day + "/" + Calendar.getInstance().get(Calendar.YEAR);
                from_date_btn_text = "From Date";
                to_date_log_btn_text = "To Date";

            } catch (Exception e) {
            }
            // The report uses employee_index, or the first stored ProfileDT row's index when it is
            // empty. Unlike the call in the else branch, this one is outside a try, so an
            // exception here leaves onResume.
            visit_TrackingLog(listview, employee_index.isEmpty() ? ("" + DataSupport.findFirst(ProfileDT.class).getIndex()) : employee_index, from_date_log, to_date_log);

        } else {
            //restore the date button labels
            Logger.d("from_text " + from_date_btn_text);
            Logger.d("to_text " + to_date_log_btn_text);
            // onCreateView inflated the layout again, so the labels picked earlier are set back on
            // the buttons.
            from_date_btn.setText(from_date_btn_text);
            to_date_btn.setText(to_date_log_btn_text);
            //call report
            try {
                visit_TrackingLog(listview, employee_index.isEmpty() ? ("" + DataSupport.findFirst(ProfileDT.class).getIndex()) : employee_index, from_date_log, to_date_log);
            } catch (Exception e) {
            }
        }
    }

    /**
     * view.getTag() is the tag passed to show(): "1" comes from the from-date container, and
     * anything else is handled as the to date. The year, month and day parameters shadow the
     * fields of those names and go to AppHelper exactly as the picker reports them.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // CHANGE Text Format
        if (view.getTag().equals("1")) {
            from_date_btn_text = AppHelper.getFormatedDateDisplay(day, month, year);
            from_date_btn.setText(from_date_btn_text);
            //change date format
            from_date_log = AppHelper.getFormatedDateForServer(day, month, year);
        } else {
            // Only choosing the to date reloads the report, and it uses whatever from_date_log
            // holds at that moment.
            to_date_log_btn_text = AppHelper.getFormatedDateDisplay(day, month, year);
            to_date_btn.setText(to_date_log_btn_text);
            //change date format
            to_date_log = AppHelper.getFormatedDateForServer(day, month, year);
            visit_TrackingLog(listview, employee_index.isEmpty() ? ("" + DataSupport.findFirst(ProfileDT.class).getIndex()) : employee_index, from_date_log, to_date_log);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so getMessage only receives GlobalBus events while the fragment is
        // started.
        GlobalBus.getBus().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        try {
            // A failure here is swallowed, and the legend is still hidden below.
            GlobalBus.getBus().unregister(this);
        } catch (Exception e) {
        }
        try {
            // Hiding the legend on every stop means it is closed whenever the fragment comes back.
            legend_container.setVisibility(View.GONE);

        } catch (Exception e) {
        }

    }

    /**
     * The event object is never read, which is why filterList can pass null. Each call reloads
     * every stored VisitDateDT row. It shows them through a new EasyAdapter backed by
     * VisitReportAdapter, or passes the list to errorHandling with the no-data labels when there
     * are none.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        ArrayList<VisitDateDT> data = new ArrayList<VisitDateDT>();
        data.clear();
        data.addAll(DataSupport.findAll(VisitDateDT.class));
        Logger.d("test_size "+DataSupport.findAll(VisitDateDT.class).size());

        try {
            for (VisitDateDT s: data){
                Logger.d("test_loop "+s.getId()+" : "+s.getTrackingDate());
            }
        }catch (Exception e){}
        if (data.size() > 0) {
            ((MainActivity) getActivity()).showData(listview);
            // A new adapter replaces the old one on every event, so the list reflects the rows
            // stored at that moment.
            listview.setAdapter(new EasyAdapter<VisitDateDT>(getActivity(), VisitReportAdapter.newInstance(getActivity(), this), data));
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_attendance_log_found);
        }
    }

    public void openMap() {
        try {
            // Any failure, such as a detached fragment or an activity that is not a MainActivity,
            // is swallowed, and the tap then does nothing.
            FragNavController mNavController = ((MainActivity) getActivity()).mNavController;
            // getLabel runs before LabelsController.map_title is read for the new MapFragment's
            // title.
            getLabel();
            mNavController.pushFragment(
                    MapFragment.newInstance(10, LabelsController.map_title));
        } catch (Exception e) {
        }
    }

    /**
     * Offers Absent, Late and On Time in a single-choice dialog with the first one preselected. A
     * pick stores the label in filter_item and calls getMessage(null) to rebuild the list.
     */
    public void filterList() {
        ArrayList<String> filterItems = new ArrayList<String>();
        filterItems.add("Absent");
        filterItems.add("Late");
        filterItems.add("On Time");
        ArrayList<String> reportListItem = new ArrayList<String>();
        for (int i = 0; i < filterItems.size(); i++) {
            reportListItem.add(filterItems.get(i));
        }
        new MaterialDialog.Builder(getActivity())
                .title("Select Filter Type")
                .items(reportListItem)
                .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The loop only checks, case-insensitively, that the tapped text is one of
                        // the labels. The stored value is taken by the position which, and because
                        // the labels are distinct, getMessage runs once per pick.
                        for (int i = 0; i < filterItems.size(); i++) {
                            if (filterItems.get(i).equalsIgnoreCase(text.toString())) {
                                try {
                                    filter_item = filterItems.get(which);
                                    getMessage(null);
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Returning true accepts the choice in the dialog.
                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The positive button only dismisses the dialog and changes no state
                        // itself.
                        dialog.dismiss();
                    }
                })
                .positiveText(R.string.choose)
                .show();
    }
}
