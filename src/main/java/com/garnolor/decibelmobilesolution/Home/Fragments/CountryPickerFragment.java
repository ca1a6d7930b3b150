/*
 * Shows countries from the local LitePal store and, after one is chosen, the locally stored
 * cities, in one list view. onCreateView parses the title and calls getMessage with null directly;
 * fragmentUpdateMessage.getMessage() then throws, and the catch block builds the country list.
 * Clicking a country asks profileServicesFragment for that country's cities and records the
 * country, and a later bus message "3" swaps in the city list. Clicking a city posts a
 * colon-joined "city:..." message on the bus and pops the fragment.
 */
package com.garnolor.decibelmobilesolution.Home.Fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CityDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CountryDT;
import com.garnolor.decibelmobilesolution.Home.Adapter.CityPickerAdapter;
import com.garnolor.decibelmobilesolution.Home.Adapter.CountryPickerAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ProfileServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class CountryPickerFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.search_bar)
    EditText search_bar;

    /**
     * Cut to its first comma part in onCreateView; fieldIndex and formIndex come from the later
     * parts.
     */
    String title = "";
    int menu_index = 0;
    /**
     * Set on a country click and carried into the message posted on the following city click.
     */
    String country_index = "";
    String country_name = "";
    String fieldIndex = "";
    String formIndex = "";
    EasyAdapter easyAdapter;

    /**
     * Used here only for its getCities call on a country click.
     */
    ProfileServicesFragment profileServicesFragment = new ProfileServicesFragment();

    public static CountryPickerFragment newInstance(int menuPosition, String strMenuTitle) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", menuPosition);
        args.putString("TITLE", strMenuTitle);
        CountryPickerFragment fragment = new CountryPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, rootView);

        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        try {
            // Expects "title,key:value,key:value"; e.g. "Country,field:12,form:7" gives fieldIndex
            // "12", formIndex "7" and title "Country". A missing part throws and stops parsing,
            // leaving the title whole.
            if (title.contains(",")) {
                fieldIndex = title.split(",")[1].split(":")[1];
                formIndex = title.split(",")[2].split(":")[1];
                title = title.split(",")[0];
            }
        } catch (Exception e) {
        }

        search_bar.setVisibility(View.VISIBLE);

        // A null message falls through to the country list
        getMessage(null);

        return rootView;
    }


    /**
     * Bus messages, including the "3" that shows cities, reach this fragment only between onStart
     * and onStop.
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

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);

    }

    /**
     * Each call makes fresh lists that the click listener at the end captures, so after a "3"
     * message the country list is empty and clicks take the city path.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage fragmentUpdateMessage) {
        final ArrayList<CityDT> pojoCitieslist = new ArrayList<>();
        final ArrayList<CountryDT> pojoCountrieslist = new ArrayList<>();
        try {
            // Message "3" swaps the list to the cities stored locally, ordered by CityIndex. Any
            // other non-null message is only logged, and the click listener below is left as is.
            if (fragmentUpdateMessage.getMessage().equalsIgnoreCase("3")) {
                Logger.d("ab1");
                // Reads every stored CityDT row in CityIndex order; an empty result goes to
                // errorHandling instead of a list.
                pojoCitieslist.addAll(DataSupport.order("CityIndex asc").find(CityDT.class));
                if (pojoCitieslist.size() > 0) {
                    easyAdapter = new EasyAdapter(getActivity(), CityPickerAdapter.newInstance(getActivity()), pojoCitieslist);
                    listview.setAdapter(easyAdapter);
                    easyAdapter.notifyDataSetChanged();
                } else {
                    ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
                }
            } else {
                Logger.d("messagehahaha" + fragmentUpdateMessage.getMessage());
                return;
            }
        } catch (Exception e) {
            Logger.d("ab2");
            // This catch is the country path: a null message lands here, and so does any exception
            // in the "3" branch. Rows named "-" or empty are skipped and the rest are ordered by
            // CountryIndex.
            pojoCountrieslist.addAll(DataSupport.where("Countryname != ? AND Countryname != ?", "-", "").order("CountryIndex asc").find(CountryDT.class));
            Logger.d("listsize" + pojoCountrieslist.size());
            if (pojoCountrieslist.size() > 0) {
                easyAdapter = new EasyAdapter(getActivity(), CountryPickerAdapter.newInstance(getActivity()), pojoCountrieslist);
                listview.setAdapter(easyAdapter);
                easyAdapter.notifyDataSetChanged();
                search_bar.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        pojoCountrieslist.contains(s);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else {
                ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
            }
        }


        // Replaced on each call that reaches this point, binding clicks to the lists built in that
        // call.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // A non-empty country list means the country view is showing, so position i
                // indexes a country.
                if (pojoCountrieslist.size() > 0) {
                    Logger.d("ab3");

                    //Calling a service to get list of cities of selected country

                    profileServicesFragment.getCities(listview, pojoCountrieslist.get(i).getCountryIndex());
                    // Kept in fields because the city click runs on a later call's listener, whose
                    // own country list is empty.
                    country_index = pojoCountrieslist.get(i).getCountryIndex();
                    country_name = pojoCountrieslist.get(i).getCountryname();

                } else {
                    try {
                        Logger.d("ab4");
                        // Joins city index, city name, country index, country name, fieldIndex and
                        // formIndex with ":", e.g. "city:5:Lyon:2:France:12:7"; the pop runs only
                        // if building and posting succeed, since both share the try.
                        GlobalBus.getBus().post(new Events.FragmentUpdateMessage(getActivity(), String.valueOf("city:" + pojoCitieslist.get(i).getCityIndex() + ":" + pojoCitieslist.get(i).getCityName() + ":" + country_index + ":" + country_name + ":" + fieldIndex + ":" + formIndex), view));
                        ((MainActivity) getContext()).mNavController.popFragment();
                    } catch (Exception e) {
                    }

                }
            }
        });
    }

}
