/*
 * Lists every pending leave stored in the local database. On resume it sets the title bar and
 * hands the list to getPendingLeave from its LeaveServicesFragment parent. Rows appear only when
 * getMessage runs, which the event bus triggers with a FragmentUpdateMessage while the fragment is
 * registered between onStart and onStop.
 */
package com.garnolor.decibelmobilesolution.Leave.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PendingLeaveDT;
import com.garnolor.decibelmobilesolution.Leave.Adapters.LeavePendingAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.LeaveServicesFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class LeavePendingFragment extends LeaveServicesFragment {

    String title = "";

    @BindView(R.id.listview)
    ListView listview;

    public static LeavePendingFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);

        LeavePendingFragment fragment = new LeavePendingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {

            // Only the title is read back, and the instance number stored by newInstance is not
            // used in this fragment.
            title = args.getString("TITLE", "");

        }
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) (getActivity())).setTitleBar(title, true, false, LeavePendingFragment.this, true);

        getPendingLeave(listview);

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

        final ArrayList<PendingLeaveDT> arrayList = new ArrayList<>();

        // Every PendingLeaveDT row is shown, in the order the query returns them, with no
        // filtering by status.
        arrayList.addAll(DataSupport.findAll(PendingLeaveDT.class));

        // An empty table shows the activity's error state with the no-leave-found label instead of
        // installing an adapter.
        if (arrayList.size() > 0) {

            // Passing this gives every row holder this fragment, which the row's button uses for
            // statuses other than "2".
            listview.setAdapter(new EasyAdapter(getActivity(), LeavePendingAdapter.newInstance(getActivity(), this), arrayList));

        } else {

            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_leave_found);

        }

    }
}
