/*
 * Shows provident fund balances as an expandable list with up to four groups, one for each stored
 * row type from 1 to 4. onCreateView binds the list, splits an optional employee index off the
 * title and passes the list view and that index to getBenefitsPF from the parent class. The groups
 * themselves are built in getMessage, which runs when a FragmentUpdateMessage is posted on the
 * global bus while the fragment is started; nothing in this class calls it directly.
 */
package com.garnolor.decibelmobilesolution.Benefits.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Benefits.Adapters.BenefitsPFBalanceAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitPFListDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.BenefitsPFBalanceDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.BenefitsServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

public class BenefitsPFPagerFragment extends BenefitsServicesFragment {
    @BindView(R.id.listview)
    ExpandableListView expandableListView;

    public static BenefitsPFPagerFragment newInstance(int parent_menu_index, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", parent_menu_index);
        args.putString("TITLE", title);
        BenefitsPFPagerFragment fragment = new BenefitsPFPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * REGION : For Title
     */
    String title = "";

    /**
     * Empty unless the title argument carried an index before a tilde.
     */
    private String employee_index="";
    int menu_index=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_leave_balance, container, false);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("TITLE", "");
            menu_index = arguments.getInt("com.ncapdevi.sample.argsInstance", 0);
            // Title may carry the employee index as "index~title"
            if (title.contains("~")) {
                // For "12~Balance" this gives employee_index "12" and title "Balance"; any text
                // after a second tilde is dropped, and a title ending in its only tilde, such as
                // "12~", throws ArrayIndexOutOfBoundsException because split drops the trailing
                // empty part.
                employee_index=title.split("~")[0];
                 title = title.split("~")[1];
            }
        }
        // Runs on every view creation, with the empty index when the title had no tilde.
        getBenefitsPF(expandableListView,employee_index);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events posted while the fragment is stopped are
        // not delivered here.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);

    }


    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {

        // The overall count is checked first, so with no rows at all the not-found message is
        // shown without running the four type queries.
        if (DataSupport.findAll(BenefitPFListDT.class).size()>0) {

            ArrayList<BenefitPFListDT> list = new ArrayList<>();
            ArrayList<BenefitsPFBalanceDT> benefitPFGroupList = new ArrayList<>();

            try {
                // Each type is queried once to test and once more to load, and each sits in its
                // own try block, so an exception in one type's query only leaves that group out;
                // groups are added in type order, which is their display order.
                if ( DataSupport.where("type = ?", "1").find(BenefitPFListDT.class).size()>0) {
                    list = new ArrayList<>();
                    list.addAll(DataSupport.where("type = ?", "1").find(BenefitPFListDT.class));
                    // The type 1 heading uses the stored default currency, falling back to "PKR",
                    // e.g. "All amount in PKR".
                    benefitPFGroupList.add(new BenefitsPFBalanceDT(list, "All amount in "+Prefs.getString(AppConstants.DEFAULT_CURRENCY,"PKR")));
                }
            } catch (Exception e) {
            }
            try {
                if (DataSupport.where("type = ?", "2").find(BenefitPFListDT.class).size()>0) {
                    list = new ArrayList<>();
                    list.addAll(DataSupport.where("type = ?", "2").find(BenefitPFListDT.class));
                    benefitPFGroupList.add(new BenefitsPFBalanceDT(list, "PF Contribution"));
                }
            } catch (Exception e) {
            }
            try {
                if ( DataSupport.where("type = ?","3").find(BenefitPFListDT.class).size()>0) {

                    list = new ArrayList<>();
                    list.addAll(DataSupport.where("type = ?","3").find(BenefitPFListDT.class));
                    benefitPFGroupList.add(new BenefitsPFBalanceDT(list,"PF Withdrawals"));
                }
            } catch (Exception e) {
            }
            try {
                if ( DataSupport.where("type = ?","4").find(BenefitPFListDT.class).size()>0) {

                    list = new ArrayList<>();
                    list.addAll(DataSupport.where("type = ?","4").find(BenefitPFListDT.class));

                    // Type 4 rows form a group with an empty heading.
                    benefitPFGroupList.add(new BenefitsPFBalanceDT(list,""));
                }
            } catch (Exception e) {
            }
            // list is replaced only when a type's query found rows, so it is still the empty list
            // from above when none of types 1 to 4 have rows, and the not-found message is shown
            // instead.
            if (list.size()>0) {
                final BenefitsPFBalanceAdapter adapter = new BenefitsPFBalanceAdapter(getActivity(), benefitPFGroupList);
                expandableListView .setAdapter(adapter);
                // Passing null removes the default expand/collapse indicator, and the loop below
                // opens every group so all rows are visible at once.
                expandableListView .setGroupIndicator(null);
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    expandableListView .expandGroup(i);
                }

            } else {
                ((MainActivity) getActivity()).errorHandling(expandableListView, new LabelsController().no_data_available, new LabelsController().no_notification_found);
            }
        } else {
            ((MainActivity) getActivity()).errorHandling(expandableListView, new LabelsController().no_data_available, new LabelsController().no_notification_found);
        }
    }


}
