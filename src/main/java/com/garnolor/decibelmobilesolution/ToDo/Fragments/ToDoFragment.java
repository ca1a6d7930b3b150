package com.garnolor.decibelmobilesolution.ToDo.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NotificationCounterDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NotificationServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.ToDo.Adapters.ToDoAdapter;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * Fragment to display notifications/todo list to user.
 **/

public class ToDoFragment extends NotificationServicesFragment {

    @BindView(R.id.listview)
    ListView listview;

    String title = "";
    String type = "";

    /**
     * Puts type and title into the arguments, which onCreateView reads back with empty-string
     * defaults.
     */
    public static Fragment newInstance(String type, String title) {

        Bundle args = new Bundle();
        args.putString("com.ncapdevi.sample.argsInstance", type);
        args.putString("TITLE", title);

        ToDoFragment fragment = new ToDoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            type = bundle.getString("com.ncapdevi.sample.argsInstance", "");
        }

        ((MainActivity) getActivity()).setTitleBar(title, false, false, this, true);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so update messages are received only while the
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

        ArrayList<NotificationCounterDT> arrayList = new ArrayList<>();
        arrayList.addAll(DataSupport.findAll(NotificationCounterDT.class));
        final ArrayList<NotificationCounterDT> list = new ArrayList<>();
        int totalCount = 0;
        for(NotificationCounterDT dt : arrayList)
        {

            // typeID and count must be integer strings, or parseInt throws. Counters (1,"2"),
            // (2,"0") and (12,"5") give totalCount 2 and a list holding only the type 1 row: type
            // 2 adds zero, and type 12 is outside 1 to 9.
            if(Integer.parseInt(dt.getTypeID()) < 10 && Integer.parseInt(dt.getTypeID())>0 ) {
                totalCount += Integer.parseInt(dt.getCount());
                if (Integer.parseInt(dt.getCount()) > 0)
                    list.add(dt);

            }

        }
        // A failure while storing the total is ignored, and the list is still shown.
        try {
            Prefs.putInt(AppConstants.TODO_COUNT,totalCount);
        } catch (Exception ex) {
        }

        if (list.size() > 0) {
            listview.setAdapter(new EasyAdapter(getActivity(), ToDoAdapter.newInstance(getActivity()), list));
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_notification_found);
        }

        // Set again on every update, replacing the previous listener. Positions index the final
        // list captured here.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // typeIDs 1 to 3 take their title from LabelsController labels, and 4 and 5 from
                // the counter's typeName. Rows with typeIDs 6 to 9 can be listed, but tapping them
                // does nothing.
                if(list.get(position).getTypeID().equals("1"))
                {
                    ((MainActivity) getActivity()).mNavController.pushFragment(ToDoDetailFragment.newInstance(list.get(position).getTypeID(), new LabelsController().leave));

                }

                else if(list.get(position).getTypeID().equals("2"))
                {
                    ((MainActivity) getActivity()).mNavController.pushFragment(ToDoDetailFragment.newInstance(list.get(position).getTypeID(),new LabelsController().attendance));

                }

                else if(list.get(position).getTypeID().equals("3"))
                {
                    ((MainActivity) getActivity()).mNavController.pushFragment(ToDoDetailFragment.newInstance(list.get(position).getTypeID(),new LabelsController().expense));
                }

                else if(list.get(position).getTypeID().equals("4"))
                {
                    ((MainActivity) getActivity()).mNavController.pushFragment(ToDoDetailFragment.newInstance(list.get(position).getTypeID(), list.get(position).getTypeName()));
                }

                else if(list.get(position).getTypeID().equals("5"))
                {
                    ((MainActivity) getActivity()).mNavController.pushFragment(ToDoDetailFragment.newInstance(list.get(position).getTypeID(), list.get(position).getTypeName()));
                }


            }
        });
    }

}
