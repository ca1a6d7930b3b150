/*
 * Shows a fixed three-row pay breakdown in a list, with the title taken from the fragment
 * arguments. onCreateView builds the rows from constant names and amounts, not from stored data,
 * and onResume only sets the title bar.
 */
package com.garnolor.decibelmobilesolution.Pay.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HomeDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Pay.Adapter.PayStatementDetailAdapter;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

import uk.co.ribot.easyadapter.EasyAdapter;

public class PayStatementDetailFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.main_title)
    TextView main_title;

    /**
     * Left null when no arguments were set; onResume then shows the text "null", because the title
     * is built by string concatenation.
     */
    String title;

    public static PayStatementDetailFragment newInstance(int funNumber, String title) {
        Bundle args = new Bundle();

        args.putInt("com.ncapdevi.sample.argsInstance", funNumber);
        args.putString("TITLE", title);

        PayStatementDetailFragment fragment = new PayStatementDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public PayStatementDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reuses the fragment_pay layout, which must also contain main_title because this
        // fragment's view binding requires that id.
        final View rootView = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        if (args != null) {
            this.title = args.getString("TITLE", "");
        }


        final ArrayList<HomeDT> list = new ArrayList<>();

        // Each pass sets one item by its position: 0 is Basic Pay, 1 is House Rent and 2 is
        // Utility, and all three use id 0.
        for (int i = 0; i < 3; i++) {
            HomeDT homeDT = new HomeDT();
            if (i == 0) {
                homeDT.setId(0);
                homeDT.setName("Basic Pay");
                homeDT.setDesc("30,000 pkr");
            } else if (i == 1) {
                homeDT.setId(0);
                homeDT.setName("House Rent");
                homeDT.setDesc("10,000 pkr");
            } else if (i == 2) {
                homeDT.setId(0);
                homeDT.setName("Utility");
                homeDT.setDesc("10,000 pkr");
            }
            list.add(homeDT);
        }
        // The loop always adds three items, so the list is never empty at this point.
        if (list.size() > 0) {
            // The items here are HomeDT objects, while PayHistoryFragment passes String entries to
            // the same adapter.
            listview.setAdapter(new EasyAdapter(getActivity(), PayStatementDetailAdapter.newInstance(getActivity()), list));
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_payment_data);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set title
        ((MainActivity) getActivity()).setTitleBar("" + title, true, false, this, true);
    }

}
