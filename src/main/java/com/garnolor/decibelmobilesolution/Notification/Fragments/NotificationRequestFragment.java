/*
 * Lists the stored notifications of a single type code, with accept and reject buttons on each
 * row. The type code and title come from the arguments set by newInstance, and onCreateView only
 * inflates the layout, binds views and reads those arguments. onResume reloads the list every time
 * the fragment becomes visible. NotificationPagerFragment creates one of these for each type page.
 */
package com.garnolor.decibelmobilesolution.Notification.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NotificationDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Notification.Adapters.NotificationRequestAdapter;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class NotificationRequestFragment extends Fragment {

    @BindView(R.id.listview)
    ListView listview;

    String title = "";
    String type = "";

    public static NotificationRequestFragment newInstance(String instance, String _title) {
        NotificationRequestFragment fragment = new NotificationRequestFragment();
        Bundle args = new Bundle();
        args.putString("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", _title);
        fragment.setArguments(args);
        return (fragment);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            type = args.getString("com.ncapdevi.sample.argsInstance", "");
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    public void loadData() {

        List<NotificationDT> items = new ArrayList<>();
        // Only rows whose type column equals the type argument are loaded, and the query runs
        // again on every resume; an empty result shows the activity's empty message in place of a
        // list.
        items.addAll(DataSupport.where("type = ?", ""+type).find(NotificationDT.class));
        if (items.size() > 0) {
            // This fragment is passed in so that the row buttons can hand it to
            // acceptRejectNotification; position 1 is stored statically in the adapter.
            listview.setAdapter(new EasyAdapter<>(getActivity(), NotificationRequestAdapter.newInstance(getActivity(), 1,this), items));
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_notification_found);
        }
    }
}
