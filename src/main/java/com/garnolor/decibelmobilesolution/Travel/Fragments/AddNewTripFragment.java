/*
 * Shows one travel trip form inside a tab strip, turning locally stored field rows into a flat or
 * expandable list, and builds and posts the filled-in values. onCreateView splits the
 * comma-separated TITLE argument into trip, status, tab and employee values. It then either calls
 * getTravelForm and getDynamicFormddl or renders at once through getMessage. getMessage is the
 * single render path: it reloads field rows from the LitePal tables, fills the tab strip through
 * setUI, rebuilds listExp or topLevelFields and wires the add button, and it also runs for each
 * bus message received between onStart and onStop. saveORPostTrip runs getTotalStay, which walks
 * listExp, so the list must be rendered before a post.
 */
package com.garnolor.decibelmobilesolution.Travel.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormTabPropertyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelLocalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelRulesDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.AddNewTripExpandableDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.TravelFormPostChildDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.TravelFormPostParentBodyDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.TravelFormPostParentDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.TravelServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Adapters.AddNewTripAdapter;
import com.garnolor.decibelmobilesolution.Travel.Adapters.AddNewTripExpandableAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * The inherited service methods (getTravelForm, getTravelRules, postTravelForm,
 * acceptRejectNotification) are called from here, while the static fragment field lets dialogs
 * pass this instance as the callback target.
 */
public class AddNewTripFragment extends TravelServicesFragment {

    /**
     * Built by setUI from the tab rows and handed to the tab strip; it holds one title when tabID
     * is set and every tab's title when it is empty.
     */
    String[] tabTitles;
    String title = "";
    public EasyAdapter easyAdapter;
    /**
     * A static field, so its value is shared by every instance of this fragment.
     */
    public static int currentExpndableListPosition;
    /**
     * Zero-based position of the shown tab; getMessage maps 0, 1 and 2 to the stored tab indexes
     * "1", "2" and "3", and saveORPostTrip queries tabIndex selectedIndex + 1.
     */
    public int selectedIndex = 0;
    /**
     * Set by newInstance to the most recently created instance and passed to
     * acceptRejectNotification from both status dialogs.
     */
    public static AddNewTripFragment fragment;
    /**
     * setUI stores the selected tab's title text here, not a numeric index.
     */
    public String tabIndex = "";
    public String countryIndex = "";
    public String countryame = "";
    public String cityIndex = "";
    public String cityName = "";
    /**
     * Read from the first TravelRulesDT row in getTotalStay; when it is not empty it is parsed as
     * an integer and added to stay totals, so it must hold digits.
     */
    public String isdayStay = "";
    /**
     * These values come from positions 1 to 6 of the comma-separated TITLE argument, and each
     * stays "" when its position is absent.
     */
    public String travelIndex = "";
    public String travelStatus = "";
    /**
     * One-based tab number as a string; "2" limits a post to one form and "3" switches
     * getTotalStay to per-destination windows.
     */
    public String tabID = "";
    public String employeeIndex = "";
    public String expenseStatus = "";
    public String typeId = "";
    public int instense_index = 0;
    /**
     * Reset to 0 by saveORPostTrip and filled as a side effect of getTotalStay; it is the value
     * written into every lbt_totalstayDays field.
     */
    int totalStay = 0;
    /**
     * One entry per form group of the shown tab; the expandable adapter and getTotalStay both read
     * this same list object.
     */
    ArrayList<AddNewTripExpandableDT> listExp = new ArrayList<>();
    /**
     * Rows of the current tab whose field index equals their parent field index, i.e. the
     * top-level fields shown in the flat list.
     */
    ArrayList<TravelFormPropertyDT> topLevelFields = new ArrayList<>();
    public AddNewTripExpandableAdapter adapter;
    /**
     * Copied from finalTotal at the end of each successful getTotalStay run.
     */
    public int OfficialDuration = 0;
    /**
     * Kept across getTotalStay calls and groups; a group whose personal-stay dates match none of
     * the three in-window cases leaves the previous value in place.
     */
    public int personalDuration = 0;
    /**
     * "0" marks the trip as read-only, which keeps the add button hidden; it is set to "0" only
     * for travel status "1", "7" or "10".
     */
    String isAllowEditable = "1";


    /**
     * The ButterKnife fields below are only filled by ButterKnife.bind in onCreateView, so none of
     * them may be used before the view is created.
     */
    @BindView(R.id.container_addDetination)
    LinearLayout container_addDetination;
    @BindView(R.id.nts_top)
    NavigationTabStrip mTopmTopNavigationTabStrip;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tab_container)
    FrameLayout tab_container;
    @BindView(R.id.listview_legends)
    ListView listview_legends;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.legend_container)
    RelativeLayout legend_container;
    @BindView(R.id.cancel_btn)
    ImageView cancel_btn;
    @BindView(R.id.btn_done_childform)
    TextView btn_done_childform;
    @BindView(R.id.title_childForm)
    TextView title_childForm;
    @BindView(R.id.btn_addDestination)
    TextView btn_addDestination;

    @BindView(R.id.trip_number)
    TextView trip_number;

    @BindView(R.id.listview_exp)
    ExpandableListView listview_exp;

    @BindView(R.id.addtrip)
    FloatingActionButton addtrip;

    /**
     * The position goes under the key below and title is the whole comma-separated argument string
     * later split in onCreateView.
     */
    public static AddNewTripFragment newInstance(int position, String title) {

        AddNewTripFragment newFragment = new AddNewTripFragment();

        // Supply num input as an argument.
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", position);
        args.putString("TITLE", title);
        newFragment.setArguments(args);

        // Overwritten on every call, so the static field always points at the last fragment
        // created, not necessarily the one on screen.
        fragment = newFragment;

        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout container
        View v = inflater.inflate(R.layout.fragment_travel_main_tabs, container, false);
        // Binding must come before any use of the view fields, including the ll_top passed to
        // getTravelForm further down.
        ButterKnife.bind(this, v);

        // Each TITLE part is read in its own try, so a short string such as "Trip,12" fills title
        // and travelIndex and leaves the later fields as "".
        final Bundle args = getArguments();

        // Grab the values provided at construction if available
        if (args != null) {

            try {
                // Stays 0 when the argument is missing, because Bundle.getInt returns 0 for an
                // absent key.
                instense_index = args.getInt("com.ncapdevi.sample.argsInstance");
            } catch (Exception ex) {

            }

            // TITLE holds comma separated values; the first one is the view's title
            try {
                title = args.getString("TITLE", "").split(",")[0];
            } catch (Exception ex) {

            }

            try {
                // Example: "Trip,12,1,3,,,5" gives travelIndex "12", travelStatus "1", tabID "3",
                // employeeIndex "" and typeId "5"; empty middle parts become "" since split keeps
                // them before a non-empty trailing part.
                travelIndex = args.getString("TITLE", "").split(",")[1];
            } catch (Exception e) {

            }
            try {
                travelStatus = args.getString("TITLE", "").split(",")[2];
            } catch (Exception e) {

            }

            try {
                tabID = args.getString("TITLE", "").split(",")[3];
            } catch (Exception e) {

            }

            try {
                employeeIndex = args.getString("TITLE", "").split(",")[4];
            } catch (Exception e) {

            }

            try {
                expenseStatus = args.getString("TITLE", "").split(",")[5];
            } catch (Exception e) {

            }

            try {
                typeId = args.getString("TITLE", "").split(",")[6];
            } catch (Exception e) {

            }

        }

        Logger.d("on_create ");

        // Statuses "1", "7" and "10" make the form read-only and also request the travel rules,
        // whose isDayStay is later read by getTotalStay.
        if (travelStatus.equals("1") || travelStatus.equals("7") || travelStatus.equals("10")) {
            Logger.d("its_done");
            isAllowEditable = "0";
            try {
                getTravelRules(null);
            } catch (Exception e) {

            }
        }
        Logger.d("its_done_travelstatus" + travelStatus);
        // Without an employee index, stored form rows are reused when any exist; with one, the
        // form is always requested again.
        if (employeeIndex.isEmpty()) {
            // An empty TravelLocalFormDT table means no local copy exists, so the form definition
            // and its dropdown data are requested for menu "127".
            if (DataSupport.findAll(TravelLocalFormDT.class).size() < 1) {
                getTravelForm(ll_top, "127", "0", "te", travelIndex, isAllowEditable, employeeIndex);
                getDynamicFormddl(ll_top, "127", "");
            } else {
                // Renders straight from the stored rows; null is fine since getMessage does not
                // read its argument.
                getMessage(null);
            }
        } else {
            getTravelForm(ll_top, "127", "0", "te", travelIndex, isAllowEditable, employeeIndex);
            getDynamicFormddl(ll_top, "127", "");
        }

        return v;
    }

    /**
     * Fills the tab strip from the TravelFormTabPropertyDT rows and installs its listeners; any
     * exception is printed and the method returns early, leaving the strip as it was.
     */
    private void setUI() {

        try {

            ArrayList<String> titlesList = new ArrayList<>();

            List<TravelFormTabPropertyDT> tabPropertyDTList = new ArrayList<TravelFormTabPropertyDT>();

            // Ordered by tabIndex, so position n in this list is the tab that tabID n + 1 refers
            // to.
            tabPropertyDTList.addAll(DataSupport.order("tabIndex asc").find(TravelFormTabPropertyDT.class));

            Logger.d("listsize" + tabPropertyDTList.size());

            for (int n = 0; n < tabPropertyDTList.size(); n++) {

                // With no tabID every tab title is shown; with one, the loop adds a single title
                // and stops at the break below.
                if (tabID.isEmpty()) {

                    titlesList.add(tabPropertyDTList.get(n).getTabText());

                } else {
                    try {

                        // Example: tabID "3" takes the third ordered tab's title and sets
                        // selectedIndex to 2; a non-numeric or out-of-range tabID throws, adds
                        // nothing and leaves tabTitles empty.
                        titlesList.add(tabPropertyDTList.get(Integer.parseInt(tabID) - 1).getTabText());

                        selectedIndex = Integer.parseInt(tabID) - 1;

                        Logger.d("tab_id " + tabID);

                        // The add button is shown only on the third tab and only when the trip is
                        // editable.
                        if (tabID.equals("3")) {

                            if (!isAllowEditable.equals("0")) {
                                addtrip.setVisibility(View.VISIBLE);
                            }
                        }

                    } catch (Exception e) {

                    }
                    // Runs on the first pass even after a failure, so at most one title is ever
                    // added when tabID is set.
                    break;
                }

            }

            // The sized array is passed to toArray, which fills it in place when the sizes match.
            tabTitles = new String[titlesList.size()];
            tabTitles = titlesList.toArray(tabTitles);

            if (tabTitles.length > 0) {

                // Skipped when no titles were found, so the strip keeps its earlier titles and
                // tabIndex is unchanged.
                mTopmTopNavigationTabStrip.setTitles(tabTitles);

                Logger.d("titleposition: 1" + selectedIndex);
                // With one title and selectedIndex 2 this passes an index larger than the title
                // count; the following line clamps only the array read.
                mTopmTopNavigationTabStrip.setTabIndex(selectedIndex, true);
                // Math.min keeps the read inside the array, e.g. one title with selectedIndex 2
                // reads tabTitles[0].
                tabIndex = tabTitles[Math.min(selectedIndex, tabTitles.length - 1)];

            }

            // Only logs; tab changes are handled by the strip listener below.
            mTopmTopNavigationTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    Logger.d("position 1" + i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // Both listeners are set again on every getMessage call, each replacing the previous
            // one.
            mTopmTopNavigationTabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
                @Override
                public void onStartTabSelected(String title, int index) {

                    Logger.d("titleStartTab: " + title + " => " + index);
                }

                @Override
                public void onEndTabSelected(String title, int index) {
                    Logger.d("position 2" + index);
                    // Tapping a tab updates the shared index first, because getMessage below uses
                    // it to choose which tab's rows to load.
                    selectedIndex = index;
                    if (selectedIndex == 2 && !isAllowEditable.equals("0")) {
                        addtrip.setVisibility(View.VISIBLE);
                    } else {
                        addtrip.setVisibility(View.GONE);
                    }

                    // Re-renders for the new tab, which calls setUI again and sets these listeners
                    // again.
                    getMessage(null);

                }
            });

        } catch (Exception e) {
            // The early return skips only the logging block below.
            e.printStackTrace();
            return;
        }

        try {
            Logger.d("tabID " + tabID);
        } catch (Exception e) {

        }

    }

    /**
     * Sets the title bar and repeats the add-button rule, because the button can be left in either
     * state when the fragment was last visible.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);

        // Only index 2, the destination tab, offers the add button, and only for editable trips.
        if (selectedIndex == 2 && !isAllowEditable.equals("0")) {
            addtrip.setVisibility(View.VISIBLE);
        } else {
            addtrip.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so getMessage receives bus events only while
        // the fragment is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here pairs with the onStart registration; without it the bus would keep
        // calling a stopped fragment.
        GlobalBus.getBus().unregister(this);
    }

    /**
     * This is both the bus handler and the direct re-render path, and null is accepted since the
     * event is not read. listExp and topLevelFields are cleared in place because the adapters built
     * below are given these same list objects.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {

        try {
            // The lists are emptied before loading, so each render starts from the stored rows and
            // never appends to the previous result.
            listExp.clear();
        } catch (Exception e) {

        }

        try {
            topLevelFields.clear();
        } catch (Exception e) {

        }

        try {

            Logger.d("calling_travel_mult ");

            // A fresh list, so the clear call has nothing to remove; only its size is used, to
            // decide whether any form rows exist.
            ArrayList<TravelFormPropertyDT> travelFormPropertyDTS = new ArrayList<>();
            travelFormPropertyDTS.clear();
            travelFormPropertyDTS.addAll(DataSupport.findAll(TravelFormPropertyDT.class));

            // With no stored field rows the no-data error view is shown instead of either list.
            if (travelFormPropertyDTS.size() > 0) {

                ((MainActivity) MainActivity.activity).showData();

                mTopmTopNavigationTabStrip.setVisibility(View.VISIBLE);
                // setUI runs first because it can change selectedIndex, which the queries below
                // depend on.
                setUI();

                try {
                    // Looks up the tab row at position selectedIndex in an unordered findAll and
                    // uses its tabIndex to filter fields; a failure leaves topLevelFields empty.
                    String tab_index = DataSupport.findAll(TravelFormTabPropertyDT.class).get(selectedIndex).getTabIndex();

                    Logger.d("tabIndex " + tab_index);

                    // The value is compared as text against the stored tabIndex column.
                    List<TravelFormPropertyDT> tabFields = DataSupport.where("tabIndex = ? ", "" + tab_index).find(TravelFormPropertyDT.class);

                    for (TravelFormPropertyDT propertyDT : tabFields) {

                        String index = propertyDT.getFieldIndex();
                        String parentIndex = propertyDT.getParentFieldIndex();
                        // A field whose own index equals its parent index is treated as top level;
                        // the rest are children shown elsewhere.
                        if (index.equals(parentIndex)) {
                            topLevelFields.add(propertyDT);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Tabs beyond the first three use the flat list of topLevelFields; tabs 0, 1 and 2
                // use the expandable list grouped by form.
                if (selectedIndex != 2 && selectedIndex != 1 && selectedIndex != 0) {

                    listview_exp.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);

                    listview.setDivider(null);

                    // The adapter is given topLevelFields itself, which is why the list is cleared
                    // in place at the start instead of being replaced.
                    easyAdapter = new EasyAdapter(
                            getActivity(),
                            AddNewTripAdapter.newInstance(
                                    getActivity(),
                                    this,
                                    listview,
                                    legend_container,
                                    listview_legends,
                                    cancel_btn,
                                    title_childForm,
                                    btn_done_childform
                            ),
                            // Get The Data
                            topLevelFields);

                    listview.setAdapter(easyAdapter);

                    easyAdapter.notifyDataSetChanged();

                } else {

                    // Position to stored tab index: 0 gives "1", 1 gives "2" and 2 gives "3".
                    ArrayList<TravelFormPropertyDT> tabFields = new ArrayList<>();

                    String tab_index_new = "";
                    if (selectedIndex == 1) {
                        tab_index_new = "2";
                    } else if (selectedIndex == 0) {
                        tab_index_new = "1";
                    } else {
                        tab_index_new = "3";

                    }

                    // Loads every field row of that tab across all of its forms.
                    tabFields.addAll(DataSupport.where("tabIndex = ?", tab_index_new).find(TravelFormPropertyDT.class));

                    ArrayList<TravelFormPropertyDT> uniqueForms = new ArrayList<>();
                    Logger.d("test_list_size " + TravelController.getTravelUnique(tabFields).size());
                    // Each entry returned by TravelController.getTravelUnique becomes one group,
                    // keyed by its formIndex.
                    uniqueForms.addAll(TravelController.getTravelUnique(tabFields));

                    for (int l = 0; l < uniqueForms.size(); l++) {

                        Logger.d("form_index " + uniqueForms.get(l).getFormIndex());

                        // One group per form: its ID is the formIndex and its items are that
                        // form's top-level fields.
                        AddNewTripExpandableDT expandableDT = new AddNewTripExpandableDT();
                        expandableDT.setFormID(uniqueForms.get(l).getFormIndex());
                        ArrayList<TravelFormPropertyDT> groupFields = new ArrayList<>();
                        // Both the tab and the form are used in the query, so rows of the same
                        // form number on another tab are left out.
                        List<TravelFormPropertyDT> formFields = DataSupport.where("tabIndex = ? AND formIndex = ?", tab_index_new, uniqueForms.get(l).getFormIndex()).find(TravelFormPropertyDT.class);

                        for (TravelFormPropertyDT propertyDT : formFields) {

                            Logger.d("form_index_new " + propertyDT.getFormIndex() + "  " + uniqueForms.get(l).getFormIndex());

                            String index = propertyDT.getFieldIndex();
                            String parentIndex = propertyDT.getParentFieldIndex();
                            // Same top-level rule as the flat list: the field index must equal the
                            // parent field index.
                            if (index.equals(parentIndex)) {
                                groupFields.add(propertyDT);
                            }
                        }
                        expandableDT.setArrayList(groupFields);
                        listExp.add(expandableDT);

                    }

                    Logger.d("listExp " + listExp.size());

                    listview_exp.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);

                    // The adapter gets listExp itself, so later clears of listExp change what it
                    // shows.
                    adapter = new AddNewTripExpandableAdapter(
                            getActivity(),
                            null,
                            listview,
                            legend_container,
                            listview_legends,
                            cancel_btn,
                            title_childForm,
                            btn_done_childform,
                            listExp
                    );


                    listview_exp.setAdapter(adapter);
                    listview_exp.setDivider(null);
                    listview_exp.setGroupIndicator(null);


                    // Every group is opened so all forms show their fields without a tap.
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        listview_exp.expandGroup(i);
                    }

                    try {
                        Logger.d("group_count " + adapter.getGroupCount());
                        adapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            } else {

                ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_leave_found);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set on every render, each time replacing the previous listener; it runs even when no
        // rows were found.
        addtrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new form number is one past the current maximum, e.g. a stored maximum of 2
                // gives form 3.
                int newFormID = TravelController.getFormMAXIndex() + 1;
                // Form 1 of tab "3" is the template; when it has no rows, no new fields are saved,
                // though the list is still rendered again.
                List<TravelFormPropertyDT> templateFields = DataSupport.where("tabIndex = ? AND formIndex = ?", "3", "1").find(TravelFormPropertyDT.class);

                // Copy the fields of the first destination form into a new form
                for (TravelFormPropertyDT propertyDT : templateFields) {
                    Logger.d("add_click_btn " + propertyDT.getFieldIndex());

                    // Every property is copied as text except the form index, which takes the new
                    // number, so the new destination starts with the template's values.
                    TravelFormPropertyDT travelFormPropertyDT = new TravelFormPropertyDT("" + propertyDT.getFieldContolID(), "" + propertyDT.getFieldIndex(), "" + propertyDT.getFieldStorePrecedure(), "" + propertyDT.getFieldText(), "" + propertyDT.getFieldType(), "" + propertyDT.getFieldTypeDescription(), "" + propertyDT.getFieldValue(), "" + propertyDT.getFieldValueIndex(), "" + newFormID, "" + propertyDT.getIsActive(), "" + propertyDT.getIsMandatory(), "" + propertyDT.getParentFieldIndex(),
                            "" + propertyDT.getTabIndex(), "" + propertyDT.getPositionItem(), "" + propertyDT.getIsRequiredInPost());

                    // Saved straight to the local table, which the following getMessage call reads
                    // to show the new group.
                    travelFormPropertyDT.save();

                }
                // Rendering again before scrolling ensures the list holds the new group when the
                // scroll runs.
                getMessage(null);
                // isAdd true scrolls toward the end of the list; the position argument is then
                // ignored.
                setExpListPosition(true, 0);
            }
        });

        Logger.d("testing_adapter");

        // Restores the scroll position saved in onPause, or 0 and 0 when none was saved.
        setLisViewPosition(false);

    }

    /**
     * Shows a remarks dialog and posts the given status only when remarks were entered;
     * autoDismiss false keeps it open until one of the handlers dismisses it.
     */
    public void settravelStatus(String settravelStatus, String title_message) {

        new MaterialDialog.Builder(MainActivity.activity)
                .title(title_message)
                .negativeText(getActivity().getResources().getString(R.string.close))
                .input(getActivity().getResources().getString(R.string.remarks), "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                    }
                })
                .positiveText(getActivity().getResources().getString(R.string.post))
                .positiveColor(getActivity().getResources().getColor(R.color.text_gray))
                .negativeColor(getActivity().getResources().getColor(R.color.text_gray))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Empty remarks show the mandatory-field message and leave the dialog open
                        // for another try.
                        if (!dialog.getInputEditText().getText().toString().isEmpty()) {
                            // Sends travelIndex, typeId, the chosen status and the remarks, with
                            // the static fragment as the callback target.
                            acceptRejectNotification(MainActivity.activity, null, travelIndex, "" + typeId, settravelStatus, "" + dialog.getInputEditText().getText().toString(), fragment);
                            dialog.dismiss();
                        } else {
                            ((MainActivity) getContext()).messageSnackBar(new LabelsController().mandatory_field);
                        }

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .show();


    }

    /**
     * Like the two-argument version but remarks are optional, and the posted status is always
     * expenseStatus from the TITLE argument.
     */
    public void settravelStatus(String message) {

        new MaterialDialog.Builder(MainActivity.activity)
                .title(message)
                .negativeText(getActivity().getResources().getString(R.string.close))
                .input(getActivity().getResources().getString(R.string.remarks), "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                    }
                })
                .positiveText(getActivity().getResources().getString(R.string.post))
                .positiveColor(getActivity().getResources().getColor(R.color.text_gray))
                .negativeColor(getActivity().getResources().getColor(R.color.text_gray))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Posts even when the remarks field is empty.
                        acceptRejectNotification(MainActivity.activity, null, travelIndex, "" + typeId, expenseStatus, "" + dialog.getInputEditText().getText().toString(), fragment);
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .show();
    }


    /**
     * Writes the computed stay total into the stay fields, then builds one post body for the
     * current tab and sends it; failures in either stage are swallowed.
     */
    public void saveORPostTrip() {

        try {
            // getTotalStay adds to totalStay for destination tabs, so it must start at 0 before
            // each run.
            totalStay = 0;
            // The return value is not used here; only the totalStay side effect is read on the
            // next line.
            getTotalStay();
            String totalday = "" + totalStay;

            // Every field row with this control ID, on any tab or form, gets the same total.
            List<TravelFormPropertyDT> stayFields = DataSupport.where("fieldContolID = ?", "lbt_totalstayDays").find(TravelFormPropertyDT.class);

            for (TravelFormPropertyDT stayDT : stayFields) {

                // The same total is stored both as value and as display text, keyed by each row's
                // own tab and form.
                TravelController.saveORUpdate(totalday, "lbt_totalstayDays", stayDT.getTabIndex(), totalday, "", "StayDuration", stayDT.getFormIndex(), stayDT.getIsRequiredInPost(), "0", "");

            }

        } catch (Exception e) {

        }


        try {

            ArrayList<TravelLocalFormDT> travelLocalFormDT = new ArrayList<>();
            // Only local entries of the shown tab (selectedIndex + 1) whose IsRequiredInPost
            // column is "True" are included.
            travelLocalFormDT.addAll(DataSupport.where("tabIndex = ? AND IsRequiredInPost = ?", "" + (selectedIndex + 1), "True").find(TravelLocalFormDT.class));

            ArrayList<TravelFormPostChildDT> travelFormPostChildDTS;
            ArrayList<TravelFormPostParentDT> travelFormPostParentDTS = new ArrayList<>();

            TravelFormPostParentBodyDT myBody = new TravelFormPostParentBodyDT();

            // Each entry returned here becomes one parent record; the loop reads its tab index and
            // form ID.
            List<TravelLocalFormDT> travelFormPropertyDTS = TravelController.getSaveTravelFormUniqe(travelLocalFormDT);
            for (int d = 0; d < travelFormPropertyDTS.size(); d++) {

                TravelFormPostParentDT postParent = new TravelFormPostParentDT();
                // Reads the first ProfileDT row; when no profile is stored this throws and the
                // outer catch ends the post silently.
                postParent.setEmployeeIndex("" + DataSupport.findFirst(ProfileDT.class).getIndex());
                // The form index, post type and travel index come from entry 0 for every parent,
                // while tab index and route number come from entry d.
                postParent.setFormIndex(travelFormPropertyDTS.get(0).getFormId());
                postParent.setMenuIndex("127");

                postParent.setTabIndex(travelFormPropertyDTS.get(d).getTabIndex());
                // Trip ID "0" gives post type "1"; any other trip ID gives "3".
                postParent.setPostType(travelFormPropertyDTS.get(0).getTripId().equals("0") ? "1" : "3");

                postParent.setParameter1("");
                postParent.setParameter2("");
                postParent.setTravelIndex(travelFormPropertyDTS.get(0).getTripId());
                // Each form of the tab is sent as its own route, e.g. destination forms 1 and 3
                // give route numbers 1 and 3.
                postParent.setRouteNo(travelFormPropertyDTS.get(d).getFormId());
                postParent.setSignature(AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex()));

                travelFormPostChildDTS = new ArrayList<>();

                // All local entries of this tab and form become key/value pairs, not only those
                // required in post.
                List<TravelLocalFormDT> travelFormPropertyDT = DataSupport.where("tabIndex = ? AND formId = ?", "" + travelFormPropertyDTS.get(d).getTabIndex(), travelFormPropertyDTS.get(d).getFormId()).find(TravelLocalFormDT.class);

                for (TravelLocalFormDT travelFormPropertyDT1 : travelFormPropertyDT) {
                    TravelFormPostChildDT postChild = new TravelFormPostChildDT();
                    postChild.setKey(travelFormPropertyDT1.getFieldParameter());
                    postChild.setValue(travelFormPropertyDT1.getFieldValueID());
                    travelFormPostChildDTS.add(postChild);

                    Logger.d("field_id " + travelFormPropertyDT1.getFieldValueID());

                    // An empty or "0" travel purpose stops the whole post before anything is sent,
                    // not only this form.
                    if (travelFormPropertyDT1.getFieldControlId().equalsIgnoreCase("lbt_TravelPurpose")) {
                        if (travelFormPropertyDT1.getFieldValueID().isEmpty() || travelFormPropertyDT1.getFieldValueID().equalsIgnoreCase("0")) {
                            ((MainActivity) MainActivity.activity).messageSnackBar(getLabel().travelPurposeEmpty);
                            return;
                        }
                    }
                }


                postParent.setFormKeyValuePairs(travelFormPostChildDTS);
                travelFormPostParentDTS.add(postParent);

                // With tabID "2" only the first form is added to the body.
                if (tabID.equals("2")) {
                    break;
                }

            }
            myBody.setBody(travelFormPostParentDTS);
            Logger.d("post_parameter " + new Gson().toJson(myBody));

            // The body holds one parent per form processed, serialized by Gson in the log line
            // above.
            postTravelForm(myBody, "", null, null, "");

            // Sets the shared status on TravelFragment right after the post call, without waiting
            // for any result.
            TravelFragment.travelStatus = "11";

        } catch (Exception e) {

        }
    }

    /**
     * Defers the scroll with post, so it runs after the list has laid out the items set by
     * getMessage.
     */
    public void setExpListPosition(final boolean isAdd, final int postion) {
        try {
            listview_exp.post(new Runnable() {
                @Override
                public void run() {
                    try {

                        if (isAdd) {
                            // Targets twice the current flat item count, a position at or beyond
                            // the last item.
                            listview_exp.smoothScrollToPositionFromTop(listview_exp.getCount() * 2, 0, 100);
                        } else {
                            // Scrolls to flat position postion * 2, e.g. postion 3 scrolls to item
                            // 6, counting both group and child rows.
                            listview_exp.smoothScrollToPositionFromTop(postion * 2, 0, 100);
                        }
                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Computes official stay days from the date fields of each group in listExp, stores the result
     * in OfficialDuration and returns it; as side effects it sets totalStay and personalDuration,
     * and any uncaught failure returns 0.
     */
    public int getTotalStay() {
        int finalTotal = 0;
        try {

            ArrayList<TravelRulesDT> travelRulesDTS = new ArrayList<>();
            travelRulesDTS.addAll(DataSupport.findAll(TravelRulesDT.class));

            if (travelRulesDTS.size() > 0) {
                // Only the first rules row is read; with no rows isdayStay keeps its previous
                // value.
                isdayStay = DataSupport.findFirst(TravelRulesDT.class).getIsDayStay();
            }
        } catch (Exception e) {

        }

        try {

            Logger.d("calling_time 1 " + listExp.size());


            String personalstartdate = "";
            String personalenddate = "";


            // personalstartdate and personalenddate are declared outside this loop, so a group
            // without personal-stay rows reuses the dates of an earlier group.
            for (int i = 0; i < listExp.size(); i++) {

                String startDateTravel = "";
                String endDatetravel = "";
                int personalstay = 0;
                ArrayList<TravelFormPropertyDT> formFields = listExp.get(i).getArrayList();

                for (TravelFormPropertyDT mainAddNewTripDT : formFields) {
                    // A group holding both a travel date and a return date runs this block twice.
                    if (mainAddNewTripDT.getFieldContolID().equals("lbt_TravelDate")||mainAddNewTripDT.getFieldContolID().equals("lbt_TravelReturnDate")) {

                        Logger.d("calling_time 2" + mainAddNewTripDT.getFieldContolID());

                        // The start is always this form's lbt_TravelDate.
                        startDateTravel = TravelController.getValueORName(mainAddNewTripDT.getTabIndex(), "lbt_TravelDate", true, listExp.get(i).getFormID());
                        // For destinations (tab "3") a stay runs from this destination's travel
                        // date to the next one's. For the last destination get(i + 1) throws, so
                        // its window becomes previous-to-current (for a single destination, its own
                        // date to itself) and personalstay is set to 1.
                        if (tabID.equals("3")){
                            // For destinations the stay ends at the next destination's travel date
                            try {
                                endDatetravel = TravelController.getValueORName(mainAddNewTripDT.getTabIndex(), "lbt_TravelDate", true, listExp.get(i + 1).getFormID());
                                Logger.d("my_form_index " + startDateTravel + " --- " + endDatetravel);
                            } catch (Exception e) {
                                startDateTravel = TravelController.getValueORName(mainAddNewTripDT.getTabIndex(), "lbt_TravelDate", true, listExp.get(Math.max(i - 1, 0)).getFormID());
                                endDatetravel = TravelController.getValueORName(mainAddNewTripDT.getTabIndex(), "lbt_TravelDate", true, listExp.get(i).getFormID());
                                personalstay = 1;
                            }
                        }else {
                            // Outside the destination tab, the window is this form's own travel
                            // date to its return date.
                            endDatetravel = TravelController.getValueORName(mainAddNewTripDT.getTabIndex(), "lbt_TravelReturnDate", true, listExp.get(i).getFormID());
                        }

                        // Personal-stay rows are looked up by the mapped parent ID of
                        // lbt_PersonalStay within this tab and form.
                        List<TravelLocalFormDT> personalStays = DataSupport.where("tabIndex = ? AND fieldParentID = ? AND formId = ?", mainAddNewTripDT.getTabIndex(), TravelController.Lbt_Mapping("lbt_PersonalStay"), listExp.get(i).getFormID()).find(TravelLocalFormDT.class);

                        for (TravelLocalFormDT localFormDTpersonal : personalStays) {
                            if (localFormDTpersonal.getFieldControlId().equals("lbt_PSFromDate")) {
                                personalstartdate = localFormDTpersonal.getFieldValue();
                            } else if (localFormDTpersonal.getFieldControlId().equals("lbt_PSToDate")) {
                                personalenddate = localFormDTpersonal.getFieldValue();
                            }
                        }

                        if (!personalstartdate.isEmpty() || !personalstartdate.equals("-")) {
                            // Three cases: both personal dates inside the window, only the start
                            // inside, or only the end inside; with neither inside,
                            // personalDuration keeps its old value.
                            if (AppHelper.isDatesInBetween(startDateTravel, endDatetravel, personalstartdate, "MMM dd, yyyy")) {
                                Logger.d("is_greater_1");
                                if (AppHelper.isDatesInBetween(startDateTravel, endDatetravel, personalenddate, "MMM dd, yyyy")) {
                                    Logger.d("is_greater_2");
                                    // Both inside: personal days run from personal start to
                                    // personal end.
                                    personalDuration = Integer.parseInt(AppHelper.getdatecount(personalstartdate, personalenddate));
                                } else {
                                    Logger.d("is_greater_3");
                                    // Only the start inside: the count runs from the window end to
                                    // the personal start, in that argument order.
                                    personalDuration = Integer.parseInt(AppHelper.getdatecount(endDatetravel, personalstartdate));
                                }
                            } else {
                                if (AppHelper.isDatesInBetween(startDateTravel, endDatetravel, personalenddate, "MMM dd, yyyy")) {
                                    // Only the end inside: personal days run from the window start
                                    // to the personal end.
                                    personalDuration = Integer.parseInt(AppHelper.getdatecount(startDateTravel, personalenddate));
                                    Logger.d("is_greater_4 " + personalDuration);
                                }
                            }
                        }

                        Logger.d("is_greater_lay " + personalDuration);

                        try {


                            int total_duration = 0;
                            // Example: a window count of 5 and personalDuration 2 gives |5 − 2| =
                            // 3; personalDuration −2 gives |5 + (−2)| = 3.
                            if (personalDuration < 0) {
                                total_duration = Integer.valueOf(AppHelper.getdatecount(startDateTravel, endDatetravel)) + personalDuration;
                                total_duration = Math.abs(total_duration);

                            } else {
                                total_duration = Integer.valueOf(AppHelper.getdatecount(startDateTravel, endDatetravel)) - personalDuration;
                                total_duration = Math.abs(total_duration);
                                Logger.d("is_greater_lay_testing " + total_duration + " - " + personalDuration);
                            }

                            try {
                                // Destination tabs add each window's day count to totalStay; other
                                // tabs overwrite it with the last window's count.
                                if (tabID.equals("3")) {
                                    totalStay += Integer.parseInt(AppHelper.getdatecount(startDateTravel, endDatetravel));
                                } else {
                                    totalStay = Integer.parseInt(AppHelper.getdatecount(startDateTravel, endDatetravel));
                                }
                            } catch (Exception e) {

                            }

                            // Example for tab "3" with isdayStay empty: two destinations three
                            // days apart give finalTotal 3 on the first pass and 3 −
                            // personalDuration on the last one, while totalStay reaches 3 + 3 = 6.
                            if (tabID.equals("3")) {

                                if (isdayStay.isEmpty()) {
                                    if (personalstay != 0) {
                                        // personalstay is non-zero only for the last destination,
                                        // which subtracts personal days and adds none of its own.
                                        total_duration = finalTotal - personalDuration;
                                    } else {
                                        total_duration = finalTotal + total_duration;
                                    }
                                    finalTotal = total_duration;

                                } else {


                                    if (personalstay != 0) {
                                        // A non-empty isdayStay is added once per destination, the
                                        // last one included.
                                        total_duration = finalTotal - personalDuration + Integer.parseInt(isdayStay);

                                    } else {
                                        total_duration = finalTotal + total_duration + Integer.parseInt(isdayStay);

                                    }
                                    finalTotal = total_duration;
                                }

                            } else {

                                // Example for other tabs: a window count of 5, personalDuration 2
                                // and isdayStay "1" give |5 − 2| + 1 = 4; a zero duration gets no
                                // extra day.
                                if (!isdayStay.isEmpty()) {
                                    if (total_duration != 0) {
                                        total_duration = total_duration + Integer.parseInt(isdayStay);
                                    }

                                }

                                // Overwritten for each matching field, so only the last processed
                                // date field counts outside the destination tab.
                                finalTotal = total_duration;

                            }

                            Logger.d("finalTotal " + finalTotal);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


            }

            // Stored only on success; on the failure path below OfficialDuration keeps its
            // previous value.
            OfficialDuration = finalTotal;

            return finalTotal;
        } catch (Exception e) {

            // Any failure outside the inner try, such as a date helper throwing, makes the whole
            // result 0.
            return 0;

        }

    }

    /**
     * With isAdd false only restores the saved position; with true it first refreshes the adapter
     * and saves the current position, so the restore keeps the list where it was.
     */
    public void setLisViewPosition(boolean isAdd) {
        try {
            // The refresh happens before the position is read, so the saved index and offset match
            // the new layout.
            if (isAdd) {
                adapter.notifyDataSetChanged();
                // save index and top position
                index = listview_exp.getFirstVisiblePosition();
                View v = listview_exp.getChildAt(0);
                top = (v == null) ? 0 : (v.getTop() - listview_exp.getPaddingTop());
            }

            // restore index and position
            listview_exp.setSelectionFromTop(index, top);
        } catch (Exception e) {

        }
    }

    /**
     * Saved first visible position and its pixel offset from the top padding, shared by onPause
     * and setLisViewPosition; both start at 0.
     */
    int index;
    int top;

    @Override
    public void onPause() {
        try {
            // Saved before super.onPause so the position is captured while the list still shows
            // its rows.
            index = listview_exp.getFirstVisiblePosition();
            View v = listview_exp.getChildAt(0);
            // The offset is measured from the top padding, so the value matches what
            // setSelectionFromTop expects when restoring.
            top = (v == null) ? 0 : (v.getTop() - listview_exp.getPaddingTop());

        } catch (Exception e) {

        }

        super.onPause();
    }
}
