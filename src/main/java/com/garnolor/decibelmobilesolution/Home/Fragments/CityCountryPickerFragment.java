/*
 * Lets the user pick a city from a searchable list of "City, Country" labels and saves the choice
 * for a form field. onCreateView splits the comma-separated title argument into form coordinates
 * and starts a background fetch that fills arrayList from the city-country service. It also wires
 * the search box and the list to one shared filterlist. Typing rebuilds filterlist from arrayList,
 * and the adapter shows filterlist, so the list stays empty until text is entered. A click maps
 * the chosen label back to its city record, saves its city and country indexes through
 * TravelController, and pops the fragment.
 */
package com.garnolor.decibelmobilesolution.Home.Fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CityGenericDT;
import com.garnolor.decibelmobilesolution.Home.Adapter.CityPickerAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelController;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.ribot.easyadapter.EasyAdapter;

public class CityCountryPickerFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.search_bar)
    EditText search_bar;
    @BindView(R.id.search_view)
    SearchView search_view;

    /**
     * After onCreateView this holds only the part before the first comma, which is what the title
     * bar shows.
     */
    String title = "";
    int menu_index = 0;
    /**
     * country_index, city_index and city_name are filled from the matched record when a row is
     * clicked.
     */
    String country_index = "";
    String country_name = "";
    String city_index = "";
    String city_name = "";
    /**
     * These form fields come from the title argument and stay empty when the title has fewer comma
     * parts.
     */
    String fieldIndex = "";
    String formIndex = "";
    String tabIndex = "";
    String parameterName="";
    String isRequiredInPost = "";
    EasyAdapter easyAdapter;
    /**
     * Labels currently shown; the adapter is built on this same list object, so it is cleared and
     * refilled in place, never replaced.
     */
    ArrayList<String> filterlist;
    /**
     * Every record from the service, each with a "City, Country" label; the search filters this
     * list and clicks look records up in it.
     */
    ArrayList<CityGenericDT> arrayList;

    /**
     * Stores the menu position and title under the keys onCreateView reads back.
     */
    public static CityCountryPickerFragment newInstance(int menuPosition, String strMenuTitle) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", menuPosition);
        args.putString("TITLE", strMenuTitle);
        CityCountryPickerFragment fragment = new CityCountryPickerFragment();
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
        // Title carries "title,fieldIndex,tabIndex,formIndex,parameterName,isRequiredInPost"
        try {
            // Each part is read in its own try, so a short title fills the leading fields and
            // leaves the rest empty; e.g. "City,12,3" sets fieldIndex "12" and tabIndex "3" only,
            // and title becomes "City".
            if (title.contains(",")) {
                try {
                    fieldIndex = title.split(",")[1];
                } catch (Exception e) {
                }
                try {
                    tabIndex = title.split(",")[2];
                } catch (Exception e) {
                }
                try {
                    formIndex = title.split(",")[3];
                } catch (Exception e) {
                }
                try {
                    parameterName = title.split(",")[4];
                } catch (Exception e) {
                }
                try {
                    isRequiredInPost = title.split(",")[5];
                } catch (Exception e) {
                }
                // The title is cut last because every earlier split needs the full string.
                try {
                    title = title.split(",")[0];
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }

        search_bar.setVisibility(View.VISIBLE);

        arrayList = new ArrayList<>();
        filterlist = new ArrayList<>();

        // The fetch starts off the main thread, but getCountryListWithPining only queues a
        // Retrofit call; its response fills arrayList later.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    getCountryListWithPining();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Logger.d("my_city_list:" + arrayList.size());

        search_bar.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the matches on every keystroke with a case-insensitive substring test
                // on the city name, skipping empty or "-" names; typing "par" keeps a record named
                // "Paris" and adds its label "Paris, France".
                filterlist.clear();
                for (CityGenericDT city : arrayList) {
                    if (city.getCityName().toUpperCase().contains(String.valueOf(s.toString().toUpperCase())) && (!city.getCityName().isEmpty() && !city.getCityName().equals("-")))
                        filterlist.add(city.getCitycountryName());
                }
                // easyAdapter is read only when text changes, after onCreateView has reached the
                // adapter setup below.
                easyAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        try {
            // The adapter is bound to filterlist itself, which is why the watcher edits that list
            // and only calls notifyDataSetChanged.
            easyAdapter = new EasyAdapter(requireActivity(), CityPickerAdapter.newInstance(getActivity()), filterlist);
            listview.setAdapter(easyAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (filterlist.size() > 0) {
                    try {
                        // Labels are matched back to records ignoring case; with duplicate labels
                        // the first record in arrayList wins and the break stops after one save.
                        for (CityGenericDT city : arrayList) {
                            if (city.getCitycountryName().equalsIgnoreCase(filterlist.get(i))) {
                                country_index = city.getCountryIndex();
                                city_index = city.getCityIndex();
                                city_name = city.getCityName();
                                Logger.d("country_city " + country_index + " : " + city_index + " : " + city_name);
                                // Saved only when the selected city was matched
                                try {
                                    TravelController.saveORUpdate(filterlist.get(i), fieldIndex, tabIndex, city_index, country_index, parameterName,formIndex,isRequiredInPost,"1","0");
                                } catch (Exception e) {
                                }
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The keyboard is closed and the fragment popped whether or not a record
                    // matched.
                    AppHelper.closeKeyboard(search_bar);

                    ((MainActivity) getContext()).mNavController.popFragment();
                }

            }
        });


        try {
            AppHelper.openKeyboard(search_bar);
            search_bar.requestFocus();
        } catch (Exception e) {

        }

        return rootView;
    }


    /**
     * Bus events reach this fragment only between onStart and onStop.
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
     * Sets the title bar on every resume, using the title trimmed to its first part.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);

    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage fragmentUpdateMessage) {

    }

    private void getCountryListWithPining() {

        Call<JsonObject> call = RetroClient.getCityCountryApi().readJson();

        Logger.d("service_city_country " + call.request().url());

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Logger.d("Called4");
                if (response.isSuccessful()) {

                    Logger.d("json_response_" + response.body().toString());
                    // Expects a top-level "body" array whose first object holds a "City" array;
                    // any other shape throws inside the callback.
                    JsonObject jsonObject = response.body().getAsJsonArray("body").get(0).getAsJsonObject();

                    // Clearing first makes a repeated response replace the records rather than
                    // append to them.
                    arrayList.clear();

                    Gson gson = new Gson();
                    Type datumListType = new TypeToken<List<CityGenericDT>>() {
                    }.getType();
                    List<CityGenericDT> datumList = gson.fromJson(jsonObject.getAsJsonArray("City").toString(), datumListType);
                    for (CityGenericDT singledata : datumList) {
                        // Each record is rebuilt with a label joining city and country, e.g.
                        // "Lyon" and "France" give "Lyon, France"; filterlist shows these labels
                        // and clicks are matched against them.
                        CityGenericDT pojoCities = new CityGenericDT(singledata.getCityIndex(), singledata.getCityName(), singledata.getCountryIndex(), singledata.getCityName() + ", " + singledata.getCountryname());
                        arrayList.add(pojoCities);
                    }
                } else {
                    // A failed status only shows a snackbar; the try absorbs errors such as the
                    // fragment no longer having an activity.
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failures are only logged, so arrayList stays empty and typing finds
                // nothing.
                Logger.e("service_city_country_fail " + t.getMessage());
            }
        });
    }

    /**
     * Fetches and parses countrycity.json synchronously over URLConnection, so it must run off the
     * main thread. It returns a new list built from the same "body"/"City" shape as the service
     * response; the passed-in list comes back unchanged only when an error happens before the new
     * list is made.
     */
    private ArrayList<CityGenericDT> getCountryList(ArrayList<CityGenericDT> finalList) throws IOException {

        try {

            // URL is the defined URL of the corresponding JSON file.
            final String domainId = Prefs.getString(AppConstants.DOMAIN_ID, "");
            String url = AppHelper.getBaseUrl(domainId) + "Common/ResourceFiles/countrycity.json";
            URL jsonUrl = new URL(url);
            URLConnection connection = jsonUrl.openConnection();
            connection.connect();

            JsonParser jsonparser = new JsonParser();
            JsonObject jsonObject = jsonparser.parse(new InputStreamReader((InputStream) connection.getContent())).getAsJsonObject().getAsJsonArray("body").get(0).getAsJsonObject();

            finalList = new ArrayList<>();

            Gson gson = new Gson();
            Type datumListType = new TypeToken<List<CityGenericDT>>() {
            }.getType();
            List<CityGenericDT> datumList = gson.fromJson(jsonObject.getAsJsonArray("City").toString(), datumListType);
            for (CityGenericDT singledata : datumList) {
                CityGenericDT pojoCities = new CityGenericDT(singledata.getCityIndex(), singledata.getCityName(), singledata.getCountryIndex(), singledata.getCityName() + ", " + singledata.getCountryname());
                finalList.add(pojoCities);
            }


        } catch (Exception e) {
            // Errors are printed and whatever was built so far is returned, so a failure midway
            // yields a partial list.
            e.printStackTrace();
        }


        return finalList;

    }
}
