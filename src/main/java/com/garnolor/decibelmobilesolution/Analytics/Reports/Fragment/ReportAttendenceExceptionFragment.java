/*
 * Shows the attendance-exception report as a list of employees, with a menu number chosen at
 * creation deciding which date pickers appear and which records count. onCreateView reads the
 * title and menu number, sets up the date containers and, for menus 1 and 4, requests today's
 * marked positions through the inherited callGetAttendanceMarkedPositions; picked dates reach
 * onDateSet and issue further requests. When a FragmentUpdateMessage arrives on GlobalBus while
 * the fragment is started, getMessage reads GeoMarkedAttendanceDT rows from the local LitePal
 * store, lists one entry per employee, and opens MapFragment for a tapped row.
 */
package com.garnolor.decibelmobilesolution.Analytics.Reports.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Analytics.Reports.Adapter.ReportAttendenceExceptionAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoMarkedAttendanceDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.garnolor.decibelmobilesolution.MapFragment;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class ReportAttendenceExceptionFragment extends ReportServicesFragment implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.from_and_to_date)
    LinearLayout from_and_to_date;

    @BindView(R.id.from_date_container)
    RelativeLayout from_container;

    @BindView(R.id.to_date_container)
    RelativeLayout to_container;

    @BindView(R.id.from_date_btn)
    TextView from_date_btn;

    @BindView(R.id.to_date_btn)
    TextView to_date_btn;
    String title = "";
    String selectedFromDate = "";
    String selectedToDate = "";
    /**
     * Menu number from the arguments; 1 and 4 load a single day at once, 3 and 4 count every
     * located record, and the others only records whose isinfence is "0".
     */
    public int id_menu = 0;
    /**
     * Set by every newInstance call, so it refers to the most recent instance;
     * ReportAttendenceExceptionAdapter reads id_menu through it.
     */
    public static ReportAttendenceExceptionFragment fragment;

    public static ReportAttendenceExceptionFragment newInstance(int i, String title) {
        Bundle args = new Bundle();
        // This key and "TITLE" must match the ones onCreateView reads back.
        args.putInt("com.ncapdevi.sample.argsInstance", i);
        args.putString("TITLE", title);
        fragment = new ReportAttendenceExceptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_report_attendance_exception, container, false);
        ButterKnife.bind(this, v);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            id_menu = args.getInt("com.ncapdevi.sample.argsInstance", 0);
            Logger.d("menuID:12345 " + id_menu);
        }
        // Menus 1 and 4 hide both date pickers and load today for both ends of the range; 2 and 3
        // show the To picker and load nothing until dates are picked; any other number changes no
        // visibility.
        if (id_menu == 1) {
            to_container.setVisibility(View.GONE);
            from_container.setVisibility(View.GONE);
            callGetAttendanceMarkedPositions(listview, AppHelper.getDeviceCurrentDate(), AppHelper.getDeviceCurrentDate());
        } else if (id_menu == 2) {
            to_container.setVisibility(View.VISIBLE);

        } else if (id_menu == 3) {
            to_container.setVisibility(View.VISIBLE);
        } else if (id_menu == 4) {
            to_container.setVisibility(View.GONE);
            from_container.setVisibility(View.GONE);
            callGetAttendanceMarkedPositions(listview, AppHelper.getDeviceCurrentDate(), AppHelper.getDeviceCurrentDate());
        }


        from_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(ReportAttendenceExceptionFragment.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                // The tag tells onDateSet which picker answered: "1" is the From date, "2" the To
                // date.
                dpd.show(getFragmentManager(), "1");
            }
        });
        to_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(ReportAttendenceExceptionFragment.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                dpd.show(getFragmentManager(), "2");
            }
        });

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps getMessage, which touches listview
        // and getActivity, from running while the fragment is stopped.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        ArrayList<GeoMarkedAttendanceDT> mainItem = new ArrayList<>();
        // The where arguments are strings: menus 3 and 4 take every record whose latitude is not
        // "0", other menus also require isinfence to be "0".
        if (id_menu == 3 || id_menu == 4) {
            mainItem = (ArrayList<GeoMarkedAttendanceDT>) DataSupport.where(" latitude != ?", "0").find(GeoMarkedAttendanceDT.class);
        } else {
            mainItem = (ArrayList<GeoMarkedAttendanceDT>) DataSupport.where(" isinfence = ? AND latitude != ?", "0", "0").find(GeoMarkedAttendanceDT.class);
        }
        Logger.d("mainItem : " + AppHelper.getAttendanceMarkExceptionUnique(mainItem).size());
        // The empty check is on the raw query result, while the adapter gets the list from
        // getAttendanceMarkExceptionUnique, so row positions index that reduced list.
        if (mainItem.size() > 0) {
            listview.setAdapter(new EasyAdapter(getActivity(), ReportAttendenceExceptionAdapter.newInstance(getActivity()), AppHelper.getAttendanceMarkExceptionUnique(mainItem)));
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Runs the same query and reduction again at tap time, so position picks the same
                // employee as the row only while the stored records are unchanged since the list
                // was built.
                ArrayList<GeoMarkedAttendanceDT> mainItem = new ArrayList<>();
                // Menus 3 and 4 open MapFragment in mode 4, others in mode 3, with the title "Map
                // View," plus the employee index, e.g. index 17 gives "Map View,17".
                if (id_menu == 3 || id_menu == 4) {
                    mainItem = (ArrayList<GeoMarkedAttendanceDT>) DataSupport.where("latitude != ?", "0").find(GeoMarkedAttendanceDT.class);
                    ((MainActivity) getActivity()).mNavController.pushFragment(MapFragment.newInstance(4, "Map View," + AppHelper.getAttendanceMarkExceptionUnique(mainItem).get(position).getEmployeeindex()));
                } else {
                    mainItem = (ArrayList<GeoMarkedAttendanceDT>) DataSupport.where(" isinfence = ? AND latitude != ?", "0", "0").find(GeoMarkedAttendanceDT.class);
                    ((MainActivity) getActivity()).mNavController.pushFragment(MapFragment.newInstance(3, "Map View," + AppHelper.getAttendanceMarkExceptionUnique(mainItem).get(position).getEmployeeindex()));
                }
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Any tag other than "1" is treated as the To picker.
        if (view.getTag().equals("1")) {
            from_date_btn.setText(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year));
            selectedFromDate = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
            // For menus 1 and 4 a From date alone loads that one day, sending it as both start and
            // end; other menus wait for the To date.
            if (id_menu == 1 || id_menu == 4) {
                callGetAttendanceMarkedPositions(listview, selectedFromDate, selectedFromDate);
            }
        } else {
            to_date_btn.setText(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year));
            selectedToDate = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
            // Always requests from selectedFromDate to the new To date, even if no From date has
            // been picked yet and selectedFromDate still holds its initial value.
            callGetAttendanceMarkedPositions(listview, selectedFromDate, selectedToDate);
        }
    }
}
