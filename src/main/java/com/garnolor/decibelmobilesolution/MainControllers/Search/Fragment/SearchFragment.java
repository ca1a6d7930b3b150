/*
 * Runs an employee search screen that lets the user pick a report client and a search option and
 * then submit a search text. Both pickers read their choices from local database tables.
 * Submitting calls the inherited getEmployeeList, and the result list is filled later from
 * EmployeeListDT rows when an "updatelist" bus event arrives. The fragment listens for events only
 * between onStart and onStop. Tapping a result pushes the attendance log for that employee.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Search.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.Attendance.Fragments.AttendanceLogFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportClientDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SearchOptionDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Search.Adapter.SearchAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class SearchFragment extends ReportServicesFragment {

    View view;
    String title = "";
    /**
     * Both ids stay null until a picker sets them. The post button treats null or empty as "not
     * chosen".
     */
    String selected_client_id, selected_search_option_id, search_str = "";

    @BindView(R.id.select_client)
    TextView select_client;

    @BindView(R.id.select_option)
    TextView select_option;

    @BindView(R.id.input_search)
    EditText input_search;

    @BindView(R.id.post_btn)
    TextView post_btn;

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.container)
    LinearLayout container;

    public static SearchFragment newInstance(int instance, String title) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        // Stores the instance number and the title under these two bundle keys; onCreateView reads
        // back only "TITLE".
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search, container, false);
        // Binding must happen before setClicks, because the listeners are attached to the bound
        // views.
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
        }
        setClicks();

        return view;
    }

    private void setClicks() {
        select_client.setOnClickListener(view -> {
            final ArrayList<ReportClientDT> clients = new ArrayList<>();
            // Read from the local table on each click. clientNames keeps the same order as
            // clients, so `which` maps back to the right client.
            clients.addAll(DataSupport.findAll(ReportClientDT.class));
            final ArrayList<String> clientNames = new ArrayList<>();
            for (int i = 0; i < clients.size(); i++) {
                clientNames.add(clients.get(i).getClientName());
            }
            new MaterialDialog.Builder(getActivity())
                    .title(getLabel().Select_Client)
                    .items(clientNames)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .itemsCallbackSingleChoice(0, (MaterialDialog.ListCallbackSingleChoice) (dialog, itemView, which, text) -> {
                        // Dialog items are built from clients in the same order, so `which` maps
                        // straight back to the chosen client. Item 0 is preselected.
                        selected_client_id = clients.get(which).getClientIndex();
                        select_client.setText(text.toString().trim());

                        // Fetches the options for the newly chosen client; the option picker
                        // itself only reads the local SearchOptionDT table.
                        getSearchOptionDrowpDownList(selected_client_id);

                        // Returning true lets MaterialDialogs accept the selection.
                        return true;
                    }).onPositive((dialog, which) -> dialog.dismiss()).positiveText(R.string.choose).show();
        });

        select_option.setOnClickListener(view -> {
            final ArrayList<SearchOptionDT> searchOptions = new ArrayList<>();
            searchOptions.addAll(DataSupport.findAll(SearchOptionDT.class));
            final ArrayList<String> optionNames = new ArrayList<>();
            for (int i = 0; i < searchOptions.size(); i++) {
                optionNames.add(searchOptions.get(i).getDescription());
            }
            new MaterialDialog.Builder(getActivity())
                    .title(getLabel().Select_Client)
                    .items(optionNames)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .itemsCallbackSingleChoice(0, (MaterialDialog.ListCallbackSingleChoice) (dialog, itemView, which, text) -> {
                        try {
                            // The option id is kept as a string. If the lookup throws, the
                            // previous id stays in place.
                            selected_search_option_id = searchOptions.get(which).getSearchOption() + "";
                        } catch (Exception e) {
                        }
                        select_option.setText(text.toString());
                        return true;
                    }).onPositive((dialog, which) -> dialog.dismiss()).positiveText(R.string.choose).show();
        });
        post_btn.setOnClickListener(view -> {
            search_str = input_search.getText().toString();
            // Every part must be present, for example a chosen client with no option leaves
            // selected_search_option_id null and shows the mandatory-field snackbar instead of
            // searching.
            if (!search_str.isEmpty() && selected_client_id != null && !selected_client_id.isEmpty()
                    && selected_search_option_id != null && !selected_search_option_id.isEmpty()
                    && !input_search.getText().toString().isEmpty() && !select_option.getText().toString().isEmpty() && !select_client.getText().toString().isEmpty()) {
                // Starts the search; the list itself is filled by getMessage when the "updatelist"
                // event arrives.
                getEmployeeList(listview, selected_client_id, selected_search_option_id, search_str, 1, "0");
            } else {
                ((MainActivity) getActivity()).messageSnackBar(getLabel().mandatory_field);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means updates posted while the
        // fragment is stopped are not received.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            GlobalBus.getBus().unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(getLabel().search, true, false,this, true);
        // The search text is cleared on every resume, but the chosen client and option ids are
        // kept.
        input_search.getText().clear();
        // Reloads the client list each time the screen becomes visible.
        getReportClientDropDownList(container);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage event) {
        final ArrayList<EmployeeListDT> list = new ArrayList<>();
        // Any other message text is ignored.
        if (event.getMessage().equals("updatelist")) {
            list.addAll(DataSupport.findAll(EmployeeListDT.class));
            if (list.size() > 0) {
                // A new adapter is created for each event, so the list always reflects the current
                // table contents.
                listview.setAdapter(new EasyAdapter<EmployeeListDT>(getActivity(), SearchAdapter.newInstance(getActivity()), list));
            } else {
                ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available,new LabelsController().something_went_wrong);
            }
            // The listener reads from the same list the adapter shows, so position i is the tapped
            // employee. The argument is a comma-joined string such as "<attendance_log
            // label>,<employee index>,<employee name>".
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    ((MainActivity) getActivity()).mNavController.pushFragment(AttendanceLogFragment.newInstance(5, getLabel().attendance_log + "," + list.get(i).getEmployeeIndex() + "," + list.get(i).getEmployeeName()));
                }
            });
        }
    }
}
