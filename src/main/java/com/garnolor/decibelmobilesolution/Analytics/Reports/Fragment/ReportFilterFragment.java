/*
 * Shows the report filters stored in the local database and lets the user set them, either with a
 * date picker or on a detail screen, before a report is requested. onCreateView splits the
 * comma-separated TITLE argument into the title, client index, menu index, app mode and BU index.
 * It then fetches the filter list through the inherited service call when the ReportFilterBodyDT
 * table is empty, or draws the cached rows at once through getMessage. getMessage also receives
 * event-bus updates while the fragment sits between onStart and onStop. Picked dates are saved as
 * ReportFilterDefaultValueDT rows, which setParameters later turns into a graph request or a PDF
 * download.
 */
package com.garnolor.decibelmobilesolution.Analytics.Reports.Fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Analytics.AnalyticsController;
import com.garnolor.decibelmobilesolution.Analytics.Reports.Adapter.ReportFilterAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphSelectedFilterDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphSelectedFilterXaisDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportFilterBodyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportFilterDefaultValueDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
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
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class ReportFilterFragment extends ReportServicesFragment
        implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {


    /**
     * Bound by ButterKnife in onCreateView; it displays the rows and is also passed to the service
     * and error-handling calls.
     */
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Each value is one position of the comma-separated TITLE argument, and stays "" when that
     * position is missing.
     */
    String title = "", menu_index = "", client_index = "", BUIndex = "", appMode = "";
    /**
     * Read from the int argument; in this class it is only logged.
     */
    public int type = 0;


    /**
     * s is expected as "title,client,menu,mode,BU"; for example "Sales,12,5,1,3" gives title
     * "Sales", client_index "12", menu_index "5", appMode "1" and BUIndex "3".
     */
    public static ReportFilterFragment newInstance(int i, String s) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", i);
        args.putString("TITLE", s);
        ReportFilterFragment fragment = new ReportFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_pay, container, false);

        ButterKnife.bind(this, v);
        Bundle args = getArguments();
        if (args != null) {
            try {
                // Each position is read in its own try, so a short string only loses its later
                // fields: with "Sales,12", reading position 2 throws an index error, which is
                // caught, and menu_index, appMode and BUIndex stay "".
                title = args.getString("TITLE", "").split(",")[0];
            } catch (Exception e) {
            }
            try {
                client_index = args.getString("TITLE", "").split(",")[1];
            } catch (Exception e) {
            }
            try {
                menu_index = args.getString("TITLE", "").split(",")[2];
            } catch (Exception e) {
            }
            try {
                appMode = args.getString("TITLE", "").split(",")[3];
            } catch (Exception e) {
            }
            try {
                BUIndex = args.getString("TITLE", "").split(",")[4];
            } catch (Exception e) {
            }
            try {
                type = args.getInt("com.ncapdevi.sample.argsInstance", 0);
            } catch (Exception e) {
            }

        }
        // Asks for external-storage write permission; the listener callbacks are empty, so the
        // result does not change what this screen does next.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {}

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {}

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {}
                }).check();
        Logger.d("_menuReportfilter:" + menu_index + "type:" + type + "client_index:" + client_index);
        // The filter list is fetched from the service only while no ReportFilterBodyDT row exists;
        // otherwise the cached rows are drawn at once by calling the subscriber with a null event.
        if (DataSupport.findAll(ReportFilterBodyDT.class).size() < 1) {
            getReportFilterList(listview, menu_index, client_index, AppConstants.ANALYTICS_PROJECT_INNDEX);
        } else {
            getMessage(null);
        }


        return v;
    }


    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        // The event argument is not used, so a null call and a bus event behave the same, and
        // every call re-reads all rows to show the current database state.
        ArrayList<ReportFilterBodyDT> list = new ArrayList<>();

        list.addAll(DataSupport.findAll(ReportFilterBodyDT.class));

        if (list.size() > 0) {
            listview.setAdapter(new EasyAdapter<ReportFilterBodyDT>(requireActivity(), ReportFilterAdapter.newInstance(getActivity()), list));
        } else {
            ((MainActivity) getActivity()).errorHandling(listview,
                    new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }

        // The click listener captures this call's list, so positions always index the rows
        // currently on screen.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Filters whose type contains "date" open a date picker; all others push
                // ReportFilterDetailFragment with the parsed filter index and "name,client_index",
                // so a non-numeric filter index would make parseInt throw.
                if (list.get(position).getFiltertype().contains("date")) {
                    Calendar now = Calendar.getInstance();
                    // The picker starts on today's date; Calendar.MONTH is zero-based, and the
                    // picker uses that same form.
                    DatePickerDialog dpd = DatePickerDialog.newInstance(
                            ReportFilterFragment.this,
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DAY_OF_MONTH)
                    );
                    dpd.setAccentColor(requireActivity().getResources().getColor(R.color.teal_green));
                    // The filter index is used as the dialog tag, and onDateSet reads it back
                    // through view.getTag() to know which filter row to save.
                    dpd.show(getFragmentManager(), list.get(position).getFilterIndex());
                } else {
                    ((MainActivity) requireActivity()).mNavController.pushFragment(ReportFilterDetailFragment.newInstance(Integer.parseInt(list.get(position).getFilterIndex()), list.get(position).getFilterName() + "," + client_index));
                }

            }
        });
    }

    /**
     * Registering here and unregistering in onStop limits bus deliveries to the time the view
     * exists and is started, since getMessage touches listview.
     */
    @Override
    public void onStart() {
        super.onStart();
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }


    /**
     * Restores this screen's title each time it returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, false, false, this, true);
    }

    /**
     * In mode "1" it clears the stored graph filters and sends the saved filter values; in other
     * modes it builds parameters with getParameters and passes them to the list overload. Any
     * exception is caught and only logged.
     */
    public void setParameters() {
        Logger.d("_appMode=" + "setParameters");
        try {
            if (AppHelper.getAppCurrentModeID(appMode).equals("1")) {

                Logger.d("_appMode=" + 1);
                try {
                    // The deletions are wrapped separately so that a failure here still lets the
                    // report request go ahead.
                    DataSupport.deleteAll(GraphSelectedFilterDT.class);
                    DataSupport.deleteAll(GraphSelectedFilterXaisDT.class);
                } catch (Exception e) {
                    Logger.d("_appMode=e" + 1);
                }


                reportHanlder();
            } else {

                Logger.d("_appMode=" + 2);
                reportHanlder(getParameters(client_index, menu_index));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("_appMode=" + 2);
        }
    }

    // Sends the selected filter indexes and values; filter 37 sends its value instead of its detail index
    private void reportHanlder() {
        Logger.d("sending_client " + client_index);
        // Duplicates are removed by AppHelper before the indexes and values are paired up in the
        // same order.
        ArrayList<ReportFilterDefaultValueDT> list = new ArrayList<>(DataSupport.findAll(ReportFilterDefaultValueDT.class));
        ArrayList<ReportFilterDefaultValueDT> uniqueList = new ArrayList<>();
        ArrayList<String> filterIndexes = new ArrayList<>();
        ArrayList<String> filterValues = new ArrayList<>();
        uniqueList.addAll(AppHelper.getReportFilterDefaultValueUniqueList(list));
        for (ReportFilterDefaultValueDT dt : uniqueList) {
            filterIndexes.add(dt.getFilterIndex());
            if (dt.getFilterIndex().equalsIgnoreCase("37")) {
                filterValues.add(dt.getDetailValue());
                Logger.d("gilterValue2:" + dt.getDetailValue());
                continue;
            }
            filterValues.add(dt.getDetailIndex());
        }
        // The loops leave a trailing comma, for example filter indexes 37 and 40 give "37,40,",
        // and the joined strings then go through AppHelper.getRemoveCommaFromString before they
        // are sent.
        String indexes = "";
        for (String s : filterIndexes) {
            indexes = indexes + s + ",";
        }
        String values = "";
        for (String s : filterValues) {
            values = values + s + ",";
        }
        String valuesString = AppHelper.getRemoveCommaFromString(values);
        String indexesString = AppHelper.getRemoveCommaFromString(indexes);
        // The graph module id comes from the ANALYTICS_SELECTED_GRAPH_INDEX preference, with "0"
        // when it is unset.
        getAnalyticsSummaryGraph(listview,
                "" + AnalyticsController.getGraphModuleID(Prefs.getString(AppConstants.ANALYTICS_SELECTED_GRAPH_INDEX, "0")),
                client_index, "" + indexesString, "" + valuesString, "1", menu_index, true, "" + BUIndex);
    }

    /**
     * Joins the parameters with "|" and adds a signature built from the profile index, so
     * ["a","b"] becomes "a|b|" followed by the signature.
     */
    private void reportHanlder(ArrayList<String> list) {


        Logger.d("sending_client " + client_index);
        String message = "";
        for (String s : list) {
            message = message + s + "|";
        }
        // Requires at least one ProfileDT row, because getIndex is called directly on the result
        // of findFirst.
        message = message + AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex());


        // The mode is read from ReportClientFragment's static instance rather than from this
        // fragment's appMode: mode "1" requests the graph, and any other mode downloads the report
        // as a PDF from the URL built from the same message.
        if (AppHelper.getAppCurrentModeID(ReportClientFragment.fragment.appMode).equals("1")) {


            getGraph(message, menu_index, client_index, 0);
        } else {

            ((MainActivity) getActivity()).messageSnackBar(getActivity().getResources().getString(R.string.downloading));
            AppHelper.downloadPdf(getActivity(), "Report", AppHelper.getReportDownloadUrl(message)
            );
        }
    }


    /**
     * Left empty because this screen opens only date pickers.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

    }

    @Override
    public void onDateSet(DatePickerDialog view, int mYear, int mMonth, int mDay) {

        // The row stores the dialog tag as the filter index, a display text of month name, day and
        // year, and a numeric month/day/year form with the zero-based month shifted by one, so
        // mMonth 2 and mDay 9 give "3/9/" followed by the year.
        ReportFilterDefaultValueDT defaultValueDT = new ReportFilterDefaultValueDT(view.getTag(),
                AppHelper.theMonth(mMonth) + " " + mDay + " " + mYear,
                ((mMonth + 1) + "/" + mDay) + "/" + mYear
        );
        // The update is matched on filterIndex, so picking a date again for the same filter
        // replaces its row instead of adding a second one.
        defaultValueDT.saveOrUpdate("filterIndex = ?", view.getTag());
        // Redraws the list so the newly chosen value is shown.
        getMessage(null);
    }
}
