/*
 * Shows the inner menu entries whose parent index equals this fragment's menu index, read from
 * LitePal, and opens an entry when it is tapped. Title and index come from the arguments set in
 * newInstance and are read in onCreateView, which also calls the Firebase login helper. onResume
 * sets the title bar and fills the list by calling getMessage(null) directly. Because the fragment
 * is registered on the global bus between onStart and onStop, a FragmentUpdateMessage reloads the
 * list the same way.
 */
package com.garnolor.decibelmobilesolution.Booking.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.InnerMenuDT;
import com.garnolor.decibelmobilesolution.Expense.Adapters.ExpenseAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.InnerMenuListner;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class BookingFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView listview;
    String title="";
    int menu_index=0;

    public static BookingFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        // The same argument keys are read back in onCreateView.
        args.putString("TITLE", title);
        BookingFragment fragment = new BookingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, view);

        // Get arguments
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);

        }

        // Runs each time the view is created, not once per fragment instance.
        AppHelper.loginOnFireBase();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        // Passing null is fine because getMessage never reads its event.
        getMessage(null);


    }

    public BookingFragment() {
        // Required empty public constructor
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

    @SuppressWarnings("unused")
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage event) {
        // A new final list is made on each call, so the click listener installed by that call
        // reads exactly the entries it displayed.
        final ArrayList<InnerMenuDT> list=new ArrayList<>();
        list.clear();
        // The index is turned into a string because the where() arguments are strings. For
        // example, menu_index 3 selects rows with parentMenuIndex = 3.
        list.addAll(DataSupport.where("parentMenuIndex = ?" , menu_index+"").find(InnerMenuDT.class));
        if (list.size()>0){
            EasyAdapter adapter = new EasyAdapter<InnerMenuDT>(getActivity(),  ExpenseAdapter.newInstance(getActivity()) , list);
            listview.setAdapter(adapter);
        }
        else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available , new LabelsController().no_expense_posted);
        }
        // Set in both branches, so it replaces any listener from an earlier refresh. When the list
        // is empty, any tap falls into the catch below.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Any failure opening the entry is logged, including a position outside the list.
                try {
                    // The entry's own index and name are passed, along with this fragment's index
                    // as the parent and the entry's flag for opening in a web view.
                    InnerMenuListner.openInnerMenu(getActivity() , list.get(position).getMenuIndex() ,
                            list.get(position).getMenuName() , menu_index , list.get(position).getIsOpenInWebView() );
                }catch (Exception e){
                    Log.e("InnerMenuList", "Opening inner menu failed", e);
                }

            }
        });
    }
}
