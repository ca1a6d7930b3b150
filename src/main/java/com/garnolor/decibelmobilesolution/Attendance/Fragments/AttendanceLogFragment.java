/*
 * Shows an attendance log as a list of stored AttendanceLogDT rows, for the signed-in profile or
 * for the employee named in the fragment's title argument, and lets the user narrow it by month
 * and year, by a from/to date range, by a status word or by a legend colour. The month and year
 * dialogs hand the chosen period to the inherited getAttendanceLog, and the date pickers route
 * through onDateSet to getAttendanceLogBydate. getMessage is the one place that reads the local
 * rows and binds them to the list; it runs on bus events while the fragment is between onStart and
 * onStop, and is called directly whenever a filter changes. The fields year, month, from_date_log,
 * to_date_log, filter_item and employee_index carry state between these handlers, and the PDF
 * button builds a signed download link from the chosen date range.
 */
package com.garnolor.decibelmobilesolution.Attendance.Fragments;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.garnolor.decibelmobilesolution.Attendance.Adapters.AttendanceLogAdapter;
import com.garnolor.decibelmobilesolution.Attendance.Adapters.AttendanceLogLegendAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AttendanceLogDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.InnerMenuDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LegendsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 ** AttendanceLogFragment is mainly used to show the attendance log of requsted user
*  from the list of attendance log we click the Each cell we will move to AttendancePunchInFragment page
*
*/

public class AttendanceLogFragment extends AttendanceServicesFragment implements DatePickerDialog.OnDateSetListener{
    /**
     * Header text for the title bar; when the TITLE argument holds commas, only the part before
     * the first comma ends up here.
     */
    String title="";
    /**
     * Static handle that newInstance overwrites with the most recently created fragment.
     */
    public static AttendanceLogFragment fragment ;
    //Binding the xml view with Object
    @BindView(R.id.from_date)TextView from_date;
    @BindView(R.id.to_date)TextView to_date;
    @BindView(R.id.from_date_btn)TextView from_date_btn;
    @BindView(R.id.to_date_btn)TextView to_date_btn;
    @BindView(R.id.listview)ListView listview;
    @BindView(R.id.left_arrow)ImageView left_arrow;
    @BindView(R.id.right_arrow)ImageView right_arrow;
    @BindView(R.id.btn_clearFilter)TextView btn_clearFilter;
    @BindView(R.id.searchClientname)TextView searchClientname;
    @BindView(R.id.from_date_container)RelativeLayout from_date_container;
    @BindView(R.id.to_date_container)RelativeLayout to_date_container;
    @BindView(R.id.btn_viewPdf)Button btn_viewPdf;
    @BindView(R.id.legend_container)RelativeLayout legend_container;
    @BindView(R.id.listview_legends)ListView listview_legends;
    @BindView(R.id.cancel_btn)ImageView cancel_btn;

    //Initializaing the bundle variables for fetching the bundle objects value's
    String from_date_log = "", to_date_log = "";
    /**
     * Display labels of the picked dates, kept in fields so onResume can put them back on the
     * buttons.
     */
    String from_date_btn_text = "";
    String to_date_log_btn_text = "";
    /**
     * Empty means the signed-in user's own log; otherwise the second comma-separated part of the
     * TITLE argument, passed to the service calls, the PDF link and the punch-in screen.
     */
    public String employee_index="";
    String employee_name="";
    /**
     * Empty means no filter; otherwise a status word from filterList or a legend colour from
     * showLegends, matched against the stored rows in getMessage.
     */
    String filter_item="";
    /**
     * month is one-based, as Calendar.MONTH + 1 is stored, so the third month of the year is 3;
     * year is the full calendar year.
     */
    int month, year;
    /**
     * Set to 1 by getMessage when the matching menu exists under the attendance menu; nothing in
     * this class sets them back to 0.
     */
    int hasPunchInOutMenu = 0;
    int hasAttendanceLogMenu = 0;

    /**
     * title_header may be a plain title or a comma-joined "title,employeeIndex,employeeName"
     * string, which onCreateView splits.
     */
    public static AttendanceLogFragment newInstance(int num, String title_header) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.ncapdevi.sample.argsInstance", num);
        bundle.putString("TITLE", title_header);
        fragment = new AttendanceLogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_attendance_log, container, false);
        // Binding must happen before any @BindView field is touched below, or those fields are
        // still null.
        ButterKnife.bind(this,rootView);

        Bundle b = getArguments();
        if( b != null){
            title = b.getString("TITLE","");
            // A comma means the title carries an employee and needs at least three comma-separated
            // parts; for "Log,42,Name" the header becomes "Log", employee_index "42", and "Name"
            // is shown in searchClientname.
            if(title.contains(",")){
                employee_index = title.split(",")[1];
                employee_name = title.split(",")[2];
                title = b.getString("TITLE","").split(",")[0];
                searchClientname.setText(employee_name);
                searchClientname.setVisibility(View.VISIBLE);
            }
        }

        //Requesting permission to write on external storage.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    // All three callbacks are empty, so the outcome of the storage permission
                    // prompt is not acted on here.
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {}
                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {}
                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {}
                }).check();

        /*
        * Using calender objects we are setting the current year and month as the initial attendance log filter
         */
        try {
            // Seeds year and month with the current period, which onResume uses for the first
            // load, while the pickers only show placeholder text until the user chooses.
            Calendar cal = Calendar.getInstance();
             year = cal.get(Calendar.YEAR);
             month = cal.get(Calendar.MONTH)+1;
            to_date.setText("Select Year");
            from_date.setText("Select Month");
        } catch (Exception e) {}
        // from_date and left_arrow open the same month dialog; the picked text is mapped back to
        // its position in R.array.month, case-insensitively, and position j becomes month j+1.
        from_date.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                new MaterialDialog.Builder(MainActivity.activity)
                        .titleGravity(GravityEnum.CENTER)
                        .title("Select a Month")
                        .titleColor(getResources().getColor(R.color.text_gray))
                        .items(R.array.month)
                        .backgroundColor(getResources().getColor(R.color.white))
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                from_date.setText(charSequence);
                                String[] month_array = getActivity().getResources().getStringArray(R.array.month);
                                // If no array entry matches the chosen text, month keeps its
                                // previous value and the reload uses that.
                                for(int j=0; j<month_array.length; j++)
                                    if(month_array[j].equalsIgnoreCase(charSequence.toString())) month=j+1;
                                getAttendanceLog(listview,year,month,employee_index);
                            }
                        }).show();
            }
        });


        // right_arrow and to_date open the same year dialog; parseInt expects every entry of
        // R.array.year to be a plain number, or it throws NumberFormatException.
        right_arrow.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                new MaterialDialog.Builder(MainActivity.activity)
                        .titleGravity(GravityEnum.CENTER)
                        .title("Select a Year")
                        .titleColor(getResources().getColor(R.color.text_gray))
                        .items(R.array.year)
                        .backgroundColor(getResources().getColor(R.color.white))
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                to_date.setText(charSequence);
                                // Only year changes here; the month picked earlier, or the seeded
                                // current month, is reused in the reload.
                                year = Integer.parseInt(charSequence+"");
                                getAttendanceLog(listview,year,month,employee_index);
                            }
                        }).show();
            }
        });

        left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                new MaterialDialog.Builder(MainActivity.activity)
                        .titleGravity(GravityEnum.CENTER)
                        .title("Select a Month")
                        .titleColor(getResources().getColor(R.color.text_gray))
                        .items(R.array.month)
                        .backgroundColor(getResources().getColor(R.color.white))
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                from_date.setText(charSequence);
                                String[] month_array = getActivity().getResources().getStringArray(R.array.month);
                                for(int j=0; j<month_array.length; j++)
                                    if(month_array[j].equalsIgnoreCase(charSequence.toString())) month=j+1;
                                getAttendanceLog(listview,year,month,employee_index);

                            }
                        }).show();
            }
        });

        to_date.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                new MaterialDialog.Builder(MainActivity.activity)
                        .titleGravity(GravityEnum.CENTER)
                        .title("Select a Year")
                        .titleColor(getResources().getColor(R.color.text_gray))
                        .items(R.array.year)
                        .backgroundColor(getResources().getColor(R.color.white))
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                to_date.setText(charSequence);
                                year = Integer.parseInt(charSequence+"");
                                getAttendanceLog(listview,year,month,employee_index);
                            }
                        }).show();
            }
        });

        // Opens the "to" picker tagged "2", so onDateSet treats its result as the end date; it is
        // capped at today.
        to_date_container.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(AttendanceLogFragment.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH));
                dpd.setMaxDate(now);
                dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                // With a start date already chosen, that date becomes the earliest selectable day,
                // so the range can't end before it begins.
                if(!from_date_log.isEmpty()){
                    // from_date_log must be in MM/dd/yyyy form for this parse to give the right
                    // day.
                    now.setTimeInMillis(AppHelper.convertStringDateToMillSecond(from_date_log,"MM/dd/yyyy"));
                    dpd.setMinDate(now);}
                dpd.show(getFragmentManager(), "2");
                Logger.d("date"+dpd.getSelectedDay());
            }
        });

        // The "from" picker is tagged "1"; choosing it only stores the date, and no reload happens
        // until the end date is picked.
        from_date_container.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(AttendanceLogFragment.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH));
                dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                dpd.setMaxDate(now);
                dpd.show(getFragmentManager(), "1");
            }
        });

        btn_viewPdf.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Logger.d("from_date_log " + from_date_log);
                // Both ends of the range are needed to build the link; otherwise a snackbar asks
                // for them.
                if(from_date_log != "" && to_date_log != ""){
                    try {
                        // With no employee selected, the first stored ProfileDT row supplies the
                        // user index; otherwise the selected employee's index is used.
                        if(employee_index.isEmpty())
                        {
                            Logger.d("attendancelogdate: " + from_date_log+":"+ to_date_log);
                            // The order is user index, language id, project index, "4", an empty
                            // value, from date, to date; the same array is passed to getSignature,
                            // so the signature is computed over exactly the values placed in the
                            // URL.
                            String[] downloadUrlParam = {
                                    DataSupport.findFirst(ProfileDT.class).getIndex()+"",
                                    Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)+"",
                                    AppConstants.DASHBOARD_PROJECT_INDEX,"4", "",
                                    from_date_log, to_date_log
                            };
                            AppHelper.downloadPdf(getActivity(), "AT_EmpTimeSheet",
                                    AppHelper.getAttendencelogDownloadUrl(downloadUrlParam[0], downloadUrlParam[1], downloadUrlParam[2],
                                            downloadUrlParam[3], downloadUrlParam[4], downloadUrlParam[5], downloadUrlParam[6],
                                            AppHelper.getSignature(downloadUrlParam)));

                        }else {
                            //Constructing the parameters for making the download of PDF
                            String[] downloadUrlParam = {
                                    employee_index,
                                    Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)+"",
                                    AppConstants.DASHBOARD_PROJECT_INDEX,"4", "",
                                    from_date_log, to_date_log
                            };
                            AppHelper.downloadPdf(getActivity(), "AT_EmpTimeSheet",
                                    AppHelper.getAttendencelogDownloadUrl(downloadUrlParam[0], downloadUrlParam[1], downloadUrlParam[2],
                                            downloadUrlParam[3], downloadUrlParam[4], downloadUrlParam[5], downloadUrlParam[6],
                                            AppHelper.getSignature(downloadUrlParam)));
                        }

                    } catch (Exception e) { e.printStackTrace(); }

                }else{
                    Logger.d("not_present");

                    // The snackbar goes through the static MainActivity.activity cast, and any
                    // exception is swallowed so a missing activity doesn't break the click.
                    try {
                        ((MainActivity) MainActivity.activity).messageSnackBar("Please select From Date and To Date");
                    } catch (Exception e) {}
                }
            }
        });

        // Closing the legend panel leaves filter_item unchanged.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                legend_container.setVisibility(View.GONE);
            }
        });

        // Clears only the status or colour filter; the date range and year and month stay, and
        // getMessage then reloads the list from them.
        btn_clearFilter.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                filter_item = "";
                listview.setVisibility(View.VISIBLE);
                legend_container.setVisibility(View.GONE);
                getMessage(null);
            }
        });
        return rootView;
    }


    /**
     * Initializing the values
     */
    @Override
    public void onResume() {
        // The title bar is set again on every resume because MainActivity shares it across
        // fragments.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false,AttendanceLogFragment.this, true);
        // Both dates are empty only before any range exists; for month 3 with 31 days this gives
        // "3/1/<current year>" and "3/31/<current year>", after which every later resume takes the
        // date-range branch.
        if(from_date_log.equalsIgnoreCase("") && to_date_log.equalsIgnoreCase("")) {
            Logger.d("year_month " + month);
            try {
                Calendar calendar = Calendar.getInstance();
                // lastDay comes from the current calendar month, which matches month because both
                // were taken from the current date.
                int lastDay = calendar.getActualMaximum(Calendar.DATE);
                from_date_log = month+"/"+1+"/"+ Calendar.getInstance().get(Calendar.YEAR);
                to_date_log = month+"/"+lastDay+"/"+ Calendar.getInstance().get(Calendar.YEAR);
                from_date_btn_text = "From Date";
                to_date_log_btn_text = "To Date";
            } catch (Exception e) {}
            // Getting the attendance logs for current month
            getAttendanceLog(listview,year,month,employee_index);

        }else{
            // Labels are reapplied from the fields because the views are inflated afresh in
            // onCreateView, while these fields keep their values.
            Logger.d("from_text " + from_date_btn_text);
            Logger.d("to_text " + to_date_log_btn_text);
            from_date_btn.setText(from_date_btn_text);
            to_date_btn.setText(to_date_log_btn_text);
            try {
                // Any exception from the date-range request is swallowed, leaving the list as it
                // was.
                getAttendanceLogBydate(listview,from_date_log,to_date_log,employee_index);
            } catch (Exception e) {}
        }
    }

    //Calling when ever date is changed it will get the date.
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // The tag set when the dialog was shown decides which end of the range the picked day
        // fills; monthOfYear is passed to AppHelper exactly as the picker gives it.
        if(datePickerDialog.getTag().equals("1")){
            from_date_btn_text = AppHelper.getFormatedDateDisplay(dayOfMonth,monthOfYear,year);
            from_date_btn.setText(from_date_btn_text);
            from_date_log = AppHelper.getFormatedDateForServer(dayOfMonth,monthOfYear,year);
        }else{
            to_date_log_btn_text = AppHelper.getFormatedDateDisplay(dayOfMonth,monthOfYear,year);
            to_date_btn.setText(to_date_log_btn_text);
            to_date_log = AppHelper.getFormatedDateForServer(dayOfMonth,monthOfYear,year);
            // Only picking the end date starts a reload, using whatever start date is stored,
            // which may still be the month start set in onResume.
            getAttendanceLogBydate(listview,from_date_log,to_date_log,employee_index);
        }
    }


    @Override
    public void onStart() {
        // Registering in onStart and unregistering in onStop means getMessage only receives bus
        // events while the fragment is visible.
        super.onStart();
        // Register this fragment to get message from EventBus.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Wrapped because unregistering a subscriber that is not registered can throw, and
            // stopping must still hide the legend panel.
            GlobalBus.getBus().unregister(this);
        } catch (Exception e) {
        }
        try {
            // Hides the legend panel so it is closed when the user comes back.
            legend_container.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }


    /**
     * Getting the message from event bus
     * Loads the Attendance log data from local database; also called directly when a filter changes.
     */
    @Subscribe public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {

        //Check which attendance menus are available; this decides whether the attendance log rows are clickable
        ArrayList<InnerMenuDT> menuDTs = new ArrayList<>();
        menuDTs.clear();
        // Reads the child menus of the attendance menu from LitePal; the two flags below decide
        // whether tapping a row may open the punch-in screen.
        menuDTs.addAll(DataSupport.where("parentMenuIndex = ?", AppConstants.ATTENDENCE_MENU_INDEX_INDEX + "").find(InnerMenuDT.class));
        for (int i = 0; i < menuDTs.size(); i++) {
            if (menuDTs.get(i).getMenuIndex() == AppConstants.PUNCH_IN_PUNCH_MENU)
                hasPunchInOutMenu = 1;
            if (menuDTs.get(i).getMenuIndex() == AppConstants.ATTENDENCE_LOG)
                hasAttendanceLogMenu = 1;
        }

        // final because the click listener below reads it; each call builds a new list and a new
        // adapter.
        final ArrayList<AttendanceLogDT> logList = new ArrayList<>();
        logList.clear();
        //If filter applied with  specific color . Filter type  can be Absent/Late/On Time
        if(!filter_item.equalsIgnoreCase(""))
        {
            // The value is used as a LIKE pattern with no wildcards added, so it matches ColorCode
            // (a legend's colour) or Rostercode (a status word) as a whole value rather than as a substring.
            logList.addAll(DataSupport.where("ColorCode like ? or Rostercode like ?", filter_item, filter_item).find(AttendanceLogDT.class));
        }
        else if(to_date_log.equalsIgnoreCase("") || from_date_log.equalsIgnoreCase("")){
            // Year and month rows are used only while one end of the date range is empty; once
            // both are set, the next branch shows every stored row with no date condition.
            logList.addAll(DataSupport.where("year = ? and month = ?", year + "", month + "").find(AttendanceLogDT.class));
        }else {
            logList.addAll(DataSupport.findAll(AttendanceLogDT.class));
        }
        // An empty result replaces the list with the "no attendance log" message from
        // LabelsController.
        if (logList.size() > 0) {
            ((MainActivity) getActivity()).showData(listview);
            // The adapter gets this fragment as well as the activity, so rows can reach back to
            // it.
            listview.setAdapter(new EasyAdapter(getActivity(), AttendanceLogAdapter.newInstance(getActivity(),AttendanceLogFragment.this), logList));

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Rows whose colour is either of the two listed codes, or whose roster code is
                    // "Absent", do nothing when tapped; the others open AttendancePunchInFragment
                    // with "PUNCH_IN_AND_OUT,date,employeeIndex,employeeName", the same
                    // comma-joined form this fragment reads from its own title.
                    if (!logList.get(i).getColorCode().equals("#C0C0C0") && !logList.get(i).getColorCode().equals("#8395ff") && !logList.get(i).getRostercode().equals("Absent")) {
                        //If the above conditions passed then we allow user to click the grid cell and this will navigate the user to PunchIn and Out
                        //Navigation is blocked only when the attendance log menu is available without the Punch in and out menu.
                        if (!(hasPunchInOutMenu == 0 && hasAttendanceLogMenu == 1)) {
                            ((MainActivity) getActivity()).mNavController.pushFragment(AttendancePunchInFragment.newInstance(0, AppConstants.PUNCH_IN_AND_OUT + "," + logList.get(i).getDate() +","+ employee_index + "," + employee_name));
                        }
                    }
                }
            });
        } else
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_attendance_log_found);
    }

    /*
    * Displaying the filters for Attendances
    * Here we created for a list of statuses to show on the filter. It will be shown in a single choice Items dialog.
    * For eg (Absent/Late/Ontime)
     */
    public void filterList() {
        // The three status words are matched in getMessage against Rostercode or ColorCode through
        // LIKE, so a row's stored roster code must equal the word, for example "On Time".
        final ArrayList<String> filterList = new ArrayList<>();
        filterList.add("Absent");
        filterList.add("Late");
        filterList.add("On Time");
        final ArrayList<String> filters = new ArrayList<>();
        for (int i = 0; i < filterList.size(); i++) {
            filters.add(filterList.get(i));
        }
        //Show the filter dialog. The selected filter is applied to the Log data.
        new MaterialDialog.Builder(getActivity())
                .title("Select Filter Type")
                .items(filters)
                .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                .itemsCallbackSingleChoice(0,new MaterialDialog.ListCallbackSingleChoice() {
                    // The loop checks that the tapped text is one of the statuses, then takes the
                    // entry at index which; tapping "Late" gives which 1, so filter_item becomes
                    // "Late" and the list reloads.
                    @Override public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        for(int i=0; i<filterList.size(); i++)
                            if(filterList.get(i).equalsIgnoreCase(text.toString())) {
                                try {
                                    filter_item = filterList.get(which);
                                    getMessage(null);
                                } catch (Exception ex) { }
                            }
                        // Returning true accepts the selection in the single-choice dialog.
                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    // The positive button only closes the dialog, because the filter was already
                    // applied in the selection callback.
                    @Override public void onClick(MaterialDialog dialog, DialogAction which) { dialog.dismiss(); }
                })
                .positiveText(R.string.choose)
                .show();
    }


    /**
     * Used to show the legends
     * Crerated the temporary list to show the list of filters
     */

    public void showLegends() {
        ((MainActivity) getActivity()).showData();
        // Legends are read fresh from the local LegendsDT table each time; with none stored the
        // panel stays hidden.
        final ArrayList<LegendsDT> list = new ArrayList<>();
        list.addAll(DataSupport.findAll(LegendsDT.class));
        if (list.size() > 0){
            legend_container.setVisibility(View.VISIBLE);
            listview_legends.setAdapter(new EasyAdapter(getActivity(), AttendanceLogLegendAdapter.newInstance(getActivity()), list));
        }
        else
            legend_container.setVisibility(View.GONE);
        // Tapping a legend makes its colour the filter, so getMessage then shows only rows whose
        // ColorCode equals that value.
        listview_legends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    //Use the color of the selected legend as the filter
                    filter_item=list.get(i).getLegendColor();
                    legend_container.setVisibility(View.GONE);
                    // The log list is shown again before reloading because the clear-filter
                    // handler also toggles its visibility.
                    listview.setVisibility(View.VISIBLE);
                    //Get the list of item from the local database
                    getMessage(null);
                } catch (Exception e) {e.printStackTrace();}
            }
        });
    }
}
