/*
 * Shows every locally stored notification in a single list and saves how many there are.
 * onCreateView reads the title and type arguments, sets the activity's title bar, and calls the
 * inherited getNotifications with the list. onResume and every FragmentUpdateMessage event rebuild
 * the list from the LitePal table. The fragment is registered on the event bus only between
 * onStart and onStop, so events posted while it is stopped are missed.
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
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NotificationServicesFragment;
import com.garnolor.decibelmobilesolution.Notification.Adapters.NotificationAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class NotificationFragment extends NotificationServicesFragment {

    @BindView(R.id.listview)
    ListView listview;

    String title = "";
    String type = "";

    /**
     * Both values go into the arguments bundle, which the framework keeps when it recreates the
     * fragment; onCreateView reads them back under the same keys.
     */
    public static Fragment newInstance(String instance, String _title) {
        Fragment fragment = new NotificationFragment();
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

        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);

        getNotifications(listview);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getMessage never reads its event, so null works here; the list is reloaded each time the
        // fragment resumes.
        getMessage(null);
    }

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

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {

        List<NotificationDT> items = new ArrayList<>();

        // Loads all NotificationDT rows from the local database, whatever their type.
        items.addAll(DataSupport.findAll(NotificationDT.class));

        try {
            // The count is stored even when it is zero, so readers of NOTIFICATION_COUNT see 0
            // once the table empties; an exception from Prefs is ignored.
            Prefs.putInt(AppConstants.NOTIFICATION_COUNT, items.size());
        } catch (Exception e) {

        }

        if (items.size() > 0) {
            // NotificationAdapter receives position 0 and hides the bottom bar on every row, so
            // this list has no accept or reject buttons.
            listview.setAdapter(new EasyAdapter<>(getActivity(), NotificationAdapter.newInstance(getActivity(), 0), items));
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_notification_found);
        }
    }
}
