/*
 * Shows a list of travel requests in one of two modes, chosen from the creation arguments. In
 * normal mode, four tabs pick a status code that is kept in the static travelStatus field. Each
 * tap calls the inherited getTravel loader, and setButtonState then highlights the matching tab.
 * In HR mode the tabs and the add button are hidden, and a status dropdown filled from stored
 * TravelStatusDT rows drives getTravel instead. The list adapter is built only in getMessage, from
 * the GetTravelDT table, when an "updatetravel" message arrives on GlobalBus; onResume reloads on
 * every resume, and the static fragment and travelStatus fields carry state between instances and
 * into TravelHRFragment.
 */
package com.garnolor.decibelmobilesolution.Travel.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DashboardDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GetTravelDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelLocalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelStatusDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.TravelServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Adapters.AddNewTripAdapter;
import com.garnolor.decibelmobilesolution.Travel.Adapters.Travel_Fragment_Adapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class TravelFragment extends TravelServicesFragment {
    /**
     * Receives the adapter built in getMessage and is passed to getTravel by the dropdown and tab
     * handlers, while onResume passes rl_container instead.
     */
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_addnew)
    FloatingActionButton tv_addnew;
    @BindView(R.id.aproved)
    TextView aproved;
    @BindView(R.id.draft)
    TextView draft;
    @BindView(R.id.pending)
    TextView pending;
    @BindView(R.id.rejected)
    TextView rejected;
    /**
     * Acts as a dropdown only in HR mode: updateOtherService or an "updateddl" message makes it
     * visible, and its text shows the chosen status description or "--All--".
     */
    @BindView(R.id.travelStatus_ddl)
    TextView travelStatus_ddl;
    @BindView(R.id.top_btns)
    LinearLayout top_btns;
    @BindView(R.id.ll_catagory_container)
    LinearLayout ll_catagory_container;

    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    /**
     * Read from the TITLE argument and pushed to the activity title bar on every resume.
     */
    String title = "";
    /**
     * Module index used to look up tab labels in DashboardDT and, in HR mode, passed to
     * getDynamicFormddl; it stays 30 unless the instance argument differs from
     * AppConstants.TRAVEL_MODULE, in which case it takes that argument, for example 132 when
     * TravelHRFragment opens this screen.
     */
    private int menu_index = 30;
    /**
     * Static flag shared with other code: set to "2" when an instance enters HR mode, and to "1"
     * when an unrecognised bus message finds stored rows for AppConstants.TRAVEL_HR_MENU; nothing
     * here resets it.
     */
    public static String showMenuIcon = "";

    /**
     * Selects HR mode; set in getMasterTravel and set back to false by TravelHRFragment.onDestroy
     * through the static fragment field, so that instance's next resume takes the normal path in
     * updateOtherService.
     */
    public boolean isFromHr = false;
    String status_ddl = "";
    public boolean isRequiredLoading = true;
    /**
     * Status code of the selected tab, static so it survives across instances: a new instance
     * starts on whatever code the last one left, for example "7" after any instance ran
     * getMasterTravel; setButtonState recognises only "11", "1", "7" and "10".
     */
    public static String travelStatus = "11";


    /**
     * Besides building the fragment, this overwrites the static fragment field. That field
     * points at the most recently created or resumed instance (cleared when that one is
     * destroyed), and TravelHRFragment reaches that instance through it.
     */
    public static TravelFragment newInstance(int i, String _title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", i);
        args.putString("TITLE", _title);
        fragment = new TravelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TravelFragment fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.travel, container, false);
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");

            // Any instance argument other than AppConstants.TRAVEL_MODULE, with 0 used when the
            // key is missing, switches to HR mode: the tabs are hidden, getMasterTravel sets the
            // mode fields and menu_index takes the argument's value.
            if (bundle.getInt("com.ncapdevi.sample.argsInstance", 0) != AppConstants.TRAVEL_MODULE) {
                draft.setVisibility(View.GONE);
                pending.setVisibility(View.GONE);
                aproved.setVisibility(View.GONE);
                rejected.setVisibility(View.GONE);

                getMasterTravel();

                menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);

            }
        }
        // Listeners are attached in both modes, even though HR mode hides the tabs and the add
        // button.
        clickListners();
        return rootView;
    }

    /**
     * Puts this instance into HR mode and presets shared static state; only onCreateView calls it.
     */
    private void getMasterTravel() {

        isFromHr = true;
        // Preselects the approved code, so the setButtonState call in updateOtherService styles
        // the approved tab even though the tabs are hidden.
        travelStatus = "7";
        showMenuIcon = "2";

        tv_addnew.setVisibility(View.GONE);
    }


    private void clickListners() {
        // Each listener setup is wrapped on its own, so a failure there is dropped and the
        // remaining listeners are still attached.
        try {
            tv_addnew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((MainActivity) getActivity()).mNavController.pushFragment(AddNewTripFragment.newInstance(0, "Add New Trip,"));

                }
            });
        } catch (Exception e) {
        }

        try {
            travelStatus_ddl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Rereads every TravelStatusDT row each time the dropdown opens, so the
                    // choices follow what was last stored; an empty table gives a dialog with no
                    // items.
                    ArrayList<TravelStatusDT> mainList = new ArrayList<>();
                    mainList.addAll(DataSupport.findAll(TravelStatusDT.class));

                    ArrayList<String> list = new ArrayList<String>();
                    for (int i = 0; i < mainList.size(); i++) {
                        list.add(mainList.get(i).getDescription());
                    }
                    new MaterialDialog.Builder(TravelFragment.this.getActivity())
                            .title("TravelStatus")
                            .items(list)
                            .positiveColor(getActivity().getResources().getColor(R.color.teal_green))

                            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    // Maps the picked text back to its row by case-insensitive
                                    // description rather than by the which index; if two rows
                                    // share a description, each of them triggers a load.
                                    for (int i = 0; i < mainList.size(); i++) {
                                        if (mainList.get(i).getDescription().equalsIgnoreCase(text.toString())) {
                                            travelStatus_ddl.setText(mainList.get(i).getDescription());
                                            // Dropdown loads target listview and pass "1" as the
                                            // last argument, where the tab handlers pass "0".
                                            getTravel(listview, "0", "" + mainList.get(i).getTravelStatus(), "1");

                                            try {
                                                // Refreshes the adapter that getMessage publishes in
                                                // AddNewTripAdapter.easyAdapter; exceptions from
                                                // this refresh are ignored.
                                                AddNewTripAdapter.easyAdapter.notifyDataSetChanged();
                                            } catch (Exception e) {
                                            }
                                        }

                                    }

                                    // Returning true lets the dialog mark the tapped item as
                                    // chosen; the load has already started above.
                                    return true; // allow selection
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                    dialog.dismiss();
                                }

                            })
                            .positiveText(R.string.choose)
                            .show();
                }
            });
        } catch (Exception e) {
        }

        // Each tab stores its code in travelStatus before loading and repainting, so both the
        // highlight and a later onResume reload use it: draft 11, pending 1, approved 7, rejected
        // 10.
        draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travelStatus = "11";
                getTravel(listview, "0", "11", "0");
                setButtonState();
            }
        });

        pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travelStatus = "1";
                getTravel(listview, "0", "1", "0");
                setButtonState();
            }
        });

        aproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travelStatus = "7";
                getTravel(listview, "0", "7", "0");
                setButtonState();
            }
        });

        rejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travelStatus = "10";
                getTravel(listview, "0", "10", "0");
                setButtonState();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Makes this the instance seen through the static field, for example by
        // TravelHRFragment.onDestroy.
        fragment = this;

        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        // Runs on every resume, so returning to this screen always fetches again.
        updateOtherService();
    }


    private void updateOtherService() {
        // Normal mode fetches the rules, clears locally stored TravelLocalFormDT form data, then
        // loads the list for the current travelStatus.
        if (!isFromHr) {

            getTravelRules(null);
            DataSupport.deleteAll(TravelLocalFormDT.class);
            getTravelList();
            Logger.d("is_from_1");
        } else {

            // HR mode fetches the dropdown data for menu_index, loads with status "0" while
            // labelling the dropdown "--All--", and hides the category container.
            getDynamicFormddl(null, "" + menu_index, "");

            try {
                getTravel(rl_container, "0", "0", "1");
                travelStatus_ddl.setVisibility(View.VISIBLE);
                ll_catagory_container.setVisibility(View.GONE);
                travelStatus_ddl.setText("--All--");
                Logger.d("is_from_2");
            } catch (Exception e) {
            }
        }

        // Repaints the tabs from travelStatus in both modes.
        setButtonState();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.d("onDetach");
    }

    /**
     * Public entry point that reloads the list for the current tab; it does nothing in HR mode.
     */
    public void getTravelList() {
        if (!isFromHr) {
            getTravel(rl_container, "0", travelStatus, "0");
        }
    }

    /**
     * For a recognised code, gives exactly one tab the bg_button background with white text and
     * gives the other three the white dropdown background with teal text; any other code, such as
     * "0", leaves the tab styling as it was.
     */
    private void setButtonState() {
        if (travelStatus.equals("7")) {
            aproved.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button));
            aproved.setTextColor(getActivity().getResources().getColor(R.color.white));

            draft.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            draft.setTextColor(getActivity().getResources().getColor(R.color.teal_green));

            pending.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            pending.setTextColor(getActivity().getResources().getColor(R.color.teal_green));

            rejected.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            rejected.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
        } else if (travelStatus.equals("11")) {
            draft.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button));
            draft.setTextColor(getActivity().getResources().getColor(R.color.white));

            aproved.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            aproved.setTextColor(getActivity().getResources().getColor(R.color.teal_green));

            pending.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            pending.setTextColor(getActivity().getResources().getColor(R.color.teal_green));

            rejected.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            rejected.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
        } else if (travelStatus.equals("1")) {
            pending.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button));
            pending.setTextColor(getActivity().getResources().getColor(R.color.white));

            aproved.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            aproved.setTextColor(getActivity().getResources().getColor(R.color.teal_green));

            draft.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            draft.setTextColor(getActivity().getResources().getColor(R.color.teal_green));

            rejected.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            rejected.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
        } else if (travelStatus.equals("10")) {
            rejected.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button));
            rejected.setTextColor(getActivity().getResources().getColor(R.color.white));

            pending.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            pending.setTextColor(getActivity().getResources().getColor(R.color.teal_green));

            aproved.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            aproved.setTextColor(getActivity().getResources().getColor(R.color.teal_green));

            draft.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            draft.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
        }
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Receives every FragmentUpdateMessage posted on GlobalBus between onCreate and onDestroy and
     * switches on its text case-insensitively; any exception inside is printed and dropped.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage message) {
        try {
            if (message.getMessage().equalsIgnoreCase("updatetravel")) {

                ArrayList<GetTravelDT> list = new ArrayList<>();
                list.clear();
                // Loads all GetTravelDT rows with no status filter, so the list shows exactly the
                // table's current contents.
                list.addAll(DataSupport.findAll(GetTravelDT.class));

                if (list.size() > 0) {

                    listview.setVisibility(View.VISIBLE);
                    rl_container.setVisibility(View.VISIBLE);

                    ((MainActivity) getActivity()).showData();
                    // A new adapter is built on every update and published through the static
                    // AddNewTripAdapter.easyAdapter, so the dropdown handler can refresh it.
                    AddNewTripAdapter.easyAdapter = new EasyAdapter<GetTravelDT>(getContext(), Travel_Fragment_Adapter.newInstance(MainActivity.activity), list);
                    listview.setDivider(null);
                    listview.setAdapter(AddNewTripAdapter.easyAdapter);
                    AddNewTripAdapter.easyAdapter.notifyDataSetChanged();

                    try {
                        // Only normal mode relabels the tabs.
                        if (isFromHr == false) {

                            setTab();

                            if (DataSupport.findAll(GetTravelDT.class).size() < 1) {
                                ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
                            }
                        } else {
                            Logger.d("is_avaialbe_data_2 HR");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Logger.d("is_avaialbe_data_2");
                    Logger.d("is_empty_list ");
                    // With no rows, the containers and tab bar stay visible and the activity's
                    // errorHandling is given listview along with the no-data and error labels.
                    rl_container.setVisibility(View.VISIBLE);
                    top_btns.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
                    } catch (Exception e) {
                    }

                    if (!isFromHr) {
                        setTab();
                    }

                }
            } else if (message.getMessage().equalsIgnoreCase("updaterules")) {
                // nothing to do for rule updates
            } else if (message.getMessage().equalsIgnoreCase("updateddl")) {
                travelStatus_ddl.setVisibility(View.VISIBLE);
            } else {

                ArrayList<DashboardDT> hrMenuItems = new ArrayList<>();
                // Any other message text checks for stored dashboard rows under
                // AppConstants.TRAVEL_HR_MENU and, if there are any, sets showMenuIcon to "1".
                hrMenuItems.addAll(DataSupport.where("module_index = ?", "" + AppConstants.TRAVEL_HR_MENU).find(DashboardDT.class));
                if (hrMenuItems.size() > 0) {
                    showMenuIcon = "1";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it needs no instance; it relies on the static MainActivity.activity and its
     * mTransactionNon, and any failure, such as that activity not being a MainActivity, is
     * swallowed.
     */
    public static void goToHRFragment(String _title) {
        try {
            ((MainActivity) MainActivity.activity).mNavController.pushFragment(TravelHRFragment.newInstance(0, "" + _title), ((MainActivity) MainActivity.activity).mTransactionNon);

        } catch (Exception e) {
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate.
        GlobalBus.getBus().unregister(this);
        // Clears the static reference only if no newer instance has replaced it.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalBus.getBus().register(this);
    }

    private void setTab() {
        ArrayList<DashboardDT> tabMenuItems = new ArrayList<>();
        // Tab labels come from DashboardDT rows for menu_index in query order: the first row
        // labels draft, the second pending and the third approved, each falling back to a default
        // when the name is empty; rejected is always labelled "Rejected".
        tabMenuItems.addAll(DataSupport.where("module_index = ?", "" + menu_index).find(DashboardDT.class));
        if (tabMenuItems.size() > 0) {

            draft.setVisibility(View.VISIBLE);
            pending.setVisibility(View.VISIBLE);
            aproved.setVisibility(View.VISIBLE);

            draft.setText((tabMenuItems.get(0).getMenuName().isEmpty() == false) ? tabMenuItems.get(0).getMenuName() : "Draft");
            pending.setText((tabMenuItems.get(1).getMenuName().isEmpty() == false) ? tabMenuItems.get(1).getMenuName() : "Pending");
            aproved.setText((tabMenuItems.get(2).getMenuName().isEmpty() == false) ? tabMenuItems.get(2).getMenuName() : "Approve");

            rejected.setText("Rejected");
            rejected.setVisibility(View.VISIBLE);

        } else {
            // With no stored rows, all four tabs are shown with default labels.
            draft.setVisibility(View.VISIBLE);
            pending.setVisibility(View.VISIBLE);
            aproved.setVisibility(View.VISIBLE);
            draft.setText("Draft");
            pending.setText("Pending");
            aproved.setText("Approve");
            rejected.setText("Rejected");
            rejected.setVisibility(View.VISIBLE);
        }
    }
}
