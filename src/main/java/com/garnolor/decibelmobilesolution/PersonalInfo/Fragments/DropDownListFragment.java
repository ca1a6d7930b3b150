/*
 * Shows a pickable list of profile values and records the user's choice as a pending profile
 * change. The list can hold countries, provinces, cities, or drop-down items read from the local
 * LitePal store. newInstance packs the arguments, and onCreateView reads them to choose and load a
 * list and to wire the button above it, which filters cities by country or qualifications by type.
 * Taps go through setCountryAdapter, setProviceAdapter, setCityAdapter or setIndependentAdapter.
 * When isRequiredRefresh is true, a tap opens openDialoge, which saves through ProfileChangesDT
 * and then calls ProfileFragment's save handler; otherwise the value is saved at once and the
 * fragment pops back. Selections are shared with ProfileFragment and ProfileAddNewFragment through
 * their static fields, and bus messages "3" and "4" reload the list while the fragment is started.
 */
package com.garnolor.decibelmobilesolution.PersonalInfo.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CityDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CountryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileChangesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDropDownDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProvinceDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.ProfileType;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ProfileServicesFragment;
import com.garnolor.decibelmobilesolution.PersonalInfo.Adapters.DropDownCityAdapter;
import com.garnolor.decibelmobilesolution.PersonalInfo.Adapters.DropDownCountryAdapter;
import com.garnolor.decibelmobilesolution.PersonalInfo.Adapters.DropDownIndependentAdapter;
import com.garnolor.decibelmobilesolution.PersonalInfo.Adapters.DropDownProvinceAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class DropDownListFragment extends ProfileServicesFragment {
    /**
     * listType can be overwritten in onCreateView: "BankName" becomes ProfileType.Bank and
     * "BranchCode" becomes ProfileType.BankBranch. Later comparisons see the new value.
     * country_index holds the country picked in the country dialog and starts at "1".
     */
    String title = "", listType = "", itemTag = "", country_index = "1";

    /**
     * These are the Bundle keys written by newInstance and read back in onCreateView, where each
     * read has its own default.
     */
    private static final String ARGS_INSTANCE = "com.ncapdevi.sample.argsInstance";
    private static final String ARGS_TITLE = "TITLE";
    private static final String ARGS_LIST_TYPE = "ARGS_LIST_TYPE";
    private static final String ARGS_MENU_ID = "ARGS_MENU_ID";
    private static final String ARGS_MENU_TITLE = "ARGS_MENU_TITLE";
    private static final String ARGS_ITEM_INDEX = "ARGS_ITEM_INDEX";
    private static final String ARGS_IS_REFRESH_REQUIRED = "ARGS_IS_REFRESH_REQUIRED";
    @BindView(R.id.listview)
    ListView listview;

    /**
     * id holds ARGS_INSTANCE and picks the list kind in onCreateView. openDialoge also reads it:
     * when id is 1, a confirmed choice sets ProfileFragment.selectedCountryID.
     */
    int id = 0;
    int menuID = 0;
    String menuTitle = "";
    /**
     * True means a tap opens the confirmation dialog and then triggers
     * ProfileFragment.OnSaveHandler. False means the change is saved directly and the fragment
     * pops back. It defaults to true when the argument is absent.
     */
    boolean isRequiredRefresh;

    @BindView(R.id.country_btn)
    LinearLayout country_btn;


    @BindView(R.id.tv_country)
    TextView tv_country;


    /**
     * Every argument goes into the Bundle, so the values are restored when the system recreates
     * the fragment. The fragment must come from here, because onCreateView takes all its state
     * from these arguments.
     */
    public static DropDownListFragment newInstance(int instance, String title, String _listType, int _menuID,
                                                   String _menuTitle, String _itemIndex, boolean _isRequiredRefresh) {
        Bundle args = new Bundle();
        args.putInt(ARGS_INSTANCE, instance);
        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_LIST_TYPE, _listType);
        args.putInt(ARGS_MENU_ID, _menuID);
        args.putString(ARGS_MENU_TITLE, _menuTitle);
        args.putString(ARGS_ITEM_INDEX, _itemIndex);
        args.putBoolean(ARGS_IS_REFRESH_REQUIRED, _isRequiredRefresh);
        DropDownListFragment fragment = new DropDownListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.item_dropdown_city, container, false);
        // The views are bound right after inflation so the fields below are not null.
        // DropDownListFragment_ViewBinding performs the lookups.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString(ARGS_TITLE, "");
            id = bundle.getInt(ARGS_INSTANCE, 0);
            listType = bundle.getString(ARGS_LIST_TYPE, "");
            menuID = bundle.getInt(ARGS_MENU_ID, 0);
            menuTitle = bundle.getString(ARGS_MENU_TITLE, "");
            itemTag = bundle.getString(ARGS_ITEM_INDEX, "");
            isRequiredRefresh = bundle.getBoolean(ARGS_IS_REFRESH_REQUIRED, true);
        }

        Logger.d(" listType_1 " + listType);

        // id selects the list: 1 = countries, 2 = provinces, 3 = cities, otherwise by listType
        if (id == 1) {
            ArrayList<CountryDT> countryDTs = (ArrayList<CountryDT>) DataSupport.findAll(CountryDT.class);
            setCountryAdapter(countryDTs);
        } else if (id == 2) {
            // Provinces are limited to the country last chosen in ProfileFragment, through its
            // static selectedCountryID.
            setProviceAdapter(AppHelper.getProvinceList(ProfileFragment.selectedCountryID));
        } else if (id == 3) {
            country_btn.setVisibility(View.VISIBLE);
            // The flag decides which fragment's selected country drives the city list. Any
            // exception here leaves the list without an adapter and shows the no-data message.
            try {
                if (isRequiredRefresh) {
                    // The country's name labels the filter button, and its index is passed to
                    // getCities. If no country row matches, getCountryname fails and the catch
                    // below shows the no-data message.
                    CountryDT country = DataSupport.where("CountryIndex = ?", ProfileFragment.selectedCountryID).findFirst(CountryDT.class);
                    tv_country.setText(country.getCountryname());
                    getCities(listview, ProfileFragment.selectedCountryID);
                } else {
                    CountryDT country = DataSupport.where("CountryIndex = ?", ProfileAddNewFragment.selectedCountryID).findFirst(CountryDT.class);
                    tv_country.setText(country.getCountryname());
                    getCities(listview, ProfileAddNewFragment.selectedCountryID);
                }
            } catch (Exception e) {
                ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_setting_found);
            }
        } else {
            if (listType.equals("BankName")) {
                // listType is assigned inside the argument list. The query runs with
                // ProfileType.Bank, and listType keeps that value, so setIndependentAdapter's tap
                // handler can recognise bank rows and record selectedBankID.
                setIndependentAdapter((ArrayList<ProfileDropDownDT>) DataSupport.where(
                        "itemType = ? AND itemValue != ? AND itemValue != ?",
                        listType = ProfileType.Bank.toString(), "-", "").find(ProfileDropDownDT.class));
            } else if (listType.equals("BranchCode")) {
                // Branches are requested for the bank stored in ProfileFragment.selectedBankID,
                // which is set when a bank row is tapped. No adapter is set in this branch.
                listType = ProfileType.BankBranch.toString();
                getProfileDropDown(listview, menuID + "", ProfileFragment.selectedBankID, "");
            } else if (listType.equals("Qualification")) {
                // No qualification list is loaded yet. The user first picks a qualification type
                // with the button, and that choice drives getProfileDropDown.
                country_btn.setVisibility(View.VISIBLE);
                tv_country.setText("Select Qualification Type");
            } else {
                // Every other listType reads drop-down rows of that type, skipping placeholder
                // values "-" and "".
                setIndependentAdapter((ArrayList<ProfileDropDownDT>) DataSupport.where("itemType = ?  AND itemValue != ? AND itemValue != ?", listType, "-", "").find(ProfileDropDownDT.class));
            }

        }


        // The button serves two dialogs: a qualification-type picker when listType is
        // "Qualification", and a country picker in every other case.
        country_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listType.equals("Qualification")) {
                    country_btn.setVisibility(View.VISIBLE);
                    tv_country.setText("Select Qualification Type");
                    // The rows are kept in mainList so the dialog's selected text can be mapped
                    // back to its item index.
                    final ArrayList<ProfileDropDownDT> mainList = new ArrayList<>();
                    mainList.addAll(DataSupport.where(
                            "itemType = ? AND itemValue != ? AND itemValue != ?",
                            "QualificationType", "-", "").find(ProfileDropDownDT.class));

                    ArrayList<String> names = new ArrayList<>();
                    for (int i = 0; i < mainList.size(); i++) {
                        names.add(mainList.get(i).getItemValue());
                    }

                    new MaterialDialog.Builder(getActivity())
                            .title("Qualification Type")
                            .items(names)
                            .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    // Rows are matched by value, ignoring case, so every row whose
                                    // value equals the text triggers a fetch. Two rows both named
                                    // "Degree" would call getProfileDropDown twice.
                                    for (int i = 0; i < mainList.size(); i++) {
                                        if (mainList.get(i).getItemValue().equalsIgnoreCase(text.toString())) {
                                            tv_country.setText(text.toString());
                                            getProfileDropDown(listview, menuID + "", mainList.get(i).getItemIndex(), "0");
                                        }
                                    }
                                    return true;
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
                } else {
                    // The country picker refills the city list: the chosen country's index goes
                    // into country_index and then into getCities.
                    final ArrayList<CountryDT> mainList = new ArrayList<>();
                    mainList.addAll(DataSupport.findAll(CountryDT.class));

                    ArrayList<String> names = new ArrayList<>();
                    for (int i = 0; i < mainList.size(); i++) {
                        names.add(mainList.get(i).getCountryname());
                    }

                    new MaterialDialog.Builder(getActivity())
                            .title("Country List")
                            .items(names)
                            .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    for (int i = 0; i < mainList.size(); i++) {
                                        // Country names are compared without case. Each matching
                                        // country updates the label and calls getCities.
                                        if (mainList.get(i).getCountryname().equalsIgnoreCase(text.toString())) {
                                            country_index = mainList.get(i).getCountryIndex();
                                            tv_country.setText(text.toString());
                                            Logger.d("tv_country:" + tv_country + "country_index:" + country_index);
                                            getCities(listview, country_index);
                                        }
                                    }
                                    return true;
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
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The bus is registered only between onStart and onStop, so getMessage runs only while the
        // fragment is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        // Message "3" loads every stored city except placeholders "-" and "". The query has no
        // country filter. Any exception is swallowed and leaves the current list as it was.
        if (activityFragmentMessage.getMessage().equals("3")) {
            try {
                ArrayList<CityDT> cities = (ArrayList<CityDT>) DataSupport.where(
                        "CityName != ? AND CityName != ? ", "-", "").find(CityDT.class);
                setCityAdapter(cities);
            } catch (Exception ee) {
            }

        } else if (activityFragmentMessage.getMessage().equals("4")) {
            // Message "4" reloads drop-down rows. In Qualification mode only rows of itemType
            // "Qualification" are loaded. Otherwise rows of every itemType are loaded, skipping
            // placeholders.
            if (listType.equalsIgnoreCase("Qualification")) {
                try {
                    ArrayList<ProfileDropDownDT> qualificationDTs = (ArrayList<ProfileDropDownDT>)
                            DataSupport.where("itemType = ? AND itemValue != ? AND itemValue != ?",
                                    "Qualification", "-", "").find(ProfileDropDownDT.class);
                    setIndependentAdapter(qualificationDTs);
                } catch (Exception ee) {
                }
            } else {
                Logger.d("list_type_ " + listType);
                try {
                    ArrayList<ProfileDropDownDT> qualificationDTs = (ArrayList<ProfileDropDownDT>) DataSupport.where("itemValue != ? AND itemValue != ? ", "-", "").find(ProfileDropDownDT.class);
                    setIndependentAdapter(qualificationDTs);
                } catch (Exception ee) {
                }
            }
        }
    }

    /**
     * With an empty list the activity shows its no-data message, but the click listener is still
     * attached. A tapped country is always written to ProfileFragment.selectedCountryID first. In
     * add-new mode it is also written to ProfileAddNewFragment and saved with tag "0" before going
     * back.
     */
    public void setCountryAdapter(final ArrayList<CountryDT> list) {
        if (list.size() > 0)
            listview.setAdapter(new EasyAdapter(getActivity(), DropDownCountryAdapter.newInstance(getActivity()), list));
        else
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_setting_found);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                ProfileFragment.selectedCountryID = list.get(position).getCountryIndex();
                if (isRequiredRefresh) {
                    openDialoge(3, list.get(position).getCountryIndex(), list.get(position).getCountryname());
                } else {
                    ProfileAddNewFragment.selectedCountryID = list.get(position).getCountryIndex();
                    ProfileChangesDT.saveOrUpdateChanges(menuTitle, list.get(position).getCountryIndex(), menuID + "", "0", list.get(position).getCountryname());
                    ((MainActivity) getActivity()).onBackPressed();
                }
            }
        });
    }

    /**
     * Works like setCountryAdapter for provinces. The tapped index is stored in
     * ProfileFragment.selectedProvinceID before either branch runs.
     */
    public void setProviceAdapter(final ArrayList<ProvinceDT> list) {
        if (list.size() > 0)
            listview.setAdapter(new EasyAdapter(getActivity(), DropDownProvinceAdapter.newInstance(getActivity()), list));
        else
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_setting_found);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                ProfileFragment.selectedProvinceID = list.get(position).getProvinceIndex();

                if (isRequiredRefresh) {
                    openDialoge(3, list.get(position).getProvinceIndex(), list.get(position).getProvinceName());
                } else {
                    ProfileChangesDT.saveOrUpdateChanges(menuTitle, list.get(position).getProvinceIndex(), menuID + "", "0", list.get(position).getProvinceName());
                    ((MainActivity) getActivity()).onBackPressed();
                }
            }
        });
    }

    /**
     * Both branches do the same thing: a tapped city always goes through the confirmation dialog
     * with itemId 3, whatever isRequiredRefresh holds.
     */
    public void setCityAdapter(final ArrayList<CityDT> list) {
        if (list.size() > 0)
            listview.setAdapter(new EasyAdapter(getActivity(), DropDownCityAdapter.newInstance(getActivity()), list));
        else
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_setting_found);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                if (isRequiredRefresh) {
                    openDialoge(3, list.get(position).getCityIndex(), list.get(position).getCityName());
                } else {
                    openDialoge(3, list.get(position).getCityIndex(), list.get(position).getCityName());
                }
            }
        });
    }

    /**
     * Handles generic drop-down rows. In refresh mode a tap opens the confirmation dialog with
     * itemId 4. Otherwise the row is saved with tag "0" and the fragment pops back.
     */
    public void setIndependentAdapter(final ArrayList<ProfileDropDownDT> list) {
        if (list.size() > 0)
            listview.setAdapter(new EasyAdapter(getActivity(), DropDownIndependentAdapter.newInstance(getActivity()), list));
        else
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_setting_found);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                if (isRequiredRefresh) {
                    // A bank tap also stores its index so a later BranchCode list can request that
                    // bank's branches.
                    if (listType.equals(ProfileType.Bank.toString())) {
                        ProfileFragment.selectedBankID = list.get(position).getItemIndex();
                        openDialoge(4, list.get(position).getItemIndex(), list.get(position).getItemValue());
                    } else
                        openDialoge(4, list.get(position).getItemIndex(), list.get(position).getItemValue());
                } else {

                    // The qualification type index is kept only when listType was passed in as
                    // "QualificationType".
                    if (listType.equals("QualificationType")) {
                        ProfileFragment.selectedQualificationTypeIndex = list.get(position).getItemIndex();
                    }
                    ProfileChangesDT.saveOrUpdateChanges(menuTitle, list.get(position).getItemIndex(), menuID + "", "0", list.get(position).getItemValue());
                    ((MainActivity) getActivity()).onBackPressed();

                }
            }
        });
    }

    /**
     * The title bar is reset each time the fragment resumes, using the title from the arguments.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }


    /**
     * itemId 3 marks location rows and 4 marks drop-down rows. "No" only closes the dialog. "Yes"
     * saves the change and then either triggers ProfileFragment's save or goes back.
     */
    private void openDialoge(final int itemId, final String itemIndex, final String itemValue) {
        new MaterialDialog.Builder(getActivity())
                .title("Are you sure ?")
                .content(getActivity().getResources().getString(R.string.text_before_save))
                .positiveText("Yes").negativeText("No")

                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (id == 1) {
                            ProfileFragment.selectedCountryID = itemIndex;
                        }
                        // In list view the change is saved with tag "0". Otherwise it carries
                        // itemTag from ARGS_ITEM_INDEX, so the entry being edited is identified.
                        if (itemId == 3) {
                            if (ProfileFragment.fragment.isListView) {
                                Logger.d("test_input " + menuTitle + " " + itemIndex + " " + menuID+ " ");
                                ProfileChangesDT.saveOrUpdateChanges(menuTitle, itemIndex, menuID + "", "0", itemValue);
                            } else {
                                ProfileChangesDT.saveOrUpdateChanges(menuTitle, itemIndex, menuID + "", itemTag, itemValue);
                            }
                        } else if (itemId == 4) {
                            if (ProfileFragment.fragment.isListView) {
                                // Blood group is the one case that stores the value itself instead
                                // of the item index: itemValue is passed as both arguments.
                                if (menuTitle.equalsIgnoreCase("lbt_BloodGroup")) {
                                    ProfileChangesDT.saveOrUpdateChanges(menuTitle, itemValue, menuID + "", "0", itemValue);
                                } else {
                                    ProfileChangesDT.saveOrUpdateChanges(menuTitle, itemIndex, menuID + "", "0", itemValue);
                                }

                            } else {
                                ProfileChangesDT.saveOrUpdateChanges(menuTitle, itemIndex, menuID + "", itemTag, itemValue);
                            }

                        }
                        // In refresh mode ProfileFragment.fragment must be set, since
                        // OnSaveHandler is called on it directly.
                        if (isRequiredRefresh) {
                            ProfileFragment.fragment.OnSaveHandler();
                        } else {
                            ((MainActivity) getActivity()).onBackPressed();
                        }
                    }
                })
                .show();
    }
}
