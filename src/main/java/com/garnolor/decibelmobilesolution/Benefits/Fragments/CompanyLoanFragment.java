/*
 * Lists the user's loan records stored in the local LitePal database, filtered by one status code
 * that four filter buttons switch between. Creation binds the views, then init wires the click
 * handlers, paints the button highlight for the current status and calls getloanHistory from the
 * parent class. Each filter click sets the static loanStatus, repaints the buttons and reloads the
 * list through getMessage. getMessage also runs whenever a FragmentUpdateMessage arrives on
 * GlobalBus while the fragment is between onStart and onStop. The add button pushes a new
 * CompanyLoanFormFragment with this screen's menu index and title.
 */
package com.garnolor.decibelmobilesolution.Benefits.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.garnolor.decibelmobilesolution.Benefits.Adapters.CompanyLoanAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanHistoryDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.CompanyLoanServiceFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class CompanyLoanFragment extends CompanyLoanServiceFragment {

    /**
     * Static, so it points at the most recent instance made by newInstance and outlives any single
     * fragment's lifecycle.
     */
    public static CompanyLoanFragment fragment;
    public String TAG = "CompanyLoanFragment_";
    @BindView(R.id.listview)
    public ListView listview;

    @BindView(R.id.draft)
    TextView btn_draft;
    @BindView(R.id.pending)
    TextView btn_pending;
    @BindView(R.id.aproved)
    TextView btn_aproved;
    @BindView(R.id.rejected)
    TextView btn_declined;
    @BindView(R.id.fb_addnew)
    FloatingActionButton fb_addnew;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager2 viewPager;

    /**
     * Replaced by a new adapter on every reload that finds rows; an empty result leaves the
     * previous adapter in place.
     */
    public EasyAdapter easyAdapter;
    // Loan status filter: 1 draft, 2 pending, 4 approved, 5 declined
    public static String loanStatus = "1";
    /**
     * Filled from the TITLE argument in onCreateView and reused for the title bar and the form
     * fragment; stays empty when no arguments were set.
     */
    private String title = "";
    /**
     * Read from the arguments with a default of 0 and only passed on to the form fragment.
     */
    private int menu_index;

    /**
     * Packs the index and title into the argument bundle under the same keys onCreateView reads
     * back, and records the new fragment in the static field before returning it.
     */
    public static CompanyLoanFragment newInstance(int menu_index, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", menu_index);
        args.putString("TITLE", title);
        fragment = new CompanyLoanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates with attachToRoot false: the container only supplies layout parameters, and the
        // fragment machinery attaches the returned view.
        View view = inflater.inflate(R.layout.company_loan_fragment, container, false);

        // Binding must come before init, since clickListeners and setButtonState dereference the
        // bound fields and would throw on null.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Without arguments, title stays empty and menu_index stays 0.
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }

        init();
        return view;
    }

    public void init() {

        clickListeners();

        // Paints the highlight from the static loanStatus, which may still hold the filter chosen
        // on an earlier instance.
        setButtonState();
        getloanHistory(listview, getActivity(), 0, "1", "");

    }

    private void clickListeners() {

        fb_addnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast assumes the host is MainActivity; a failed cast or push is caught and
                // only printed, so the button then has no visible effect.
                try {
                    ((MainActivity) getActivity()).mNavController.pushFragment(CompanyLoanFormFragment.newInstance(menu_index, title));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        btn_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every filter handler keeps this order: set the status first, because both
                // setButtonState and getMessage read loanStatus. Passing null to getMessage is
                // harmless, since it never reads its argument.
                loanStatus = "1";

                setButtonState();
                getMessage(null);
            }
        });

        btn_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loanStatus = "2";
                setButtonState();
                getMessage(null);
            }
        });

        btn_aproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loanStatus = "4";
                setButtonState();
                getMessage(null);
            }
        });

        btn_declined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loanStatus = "5";
                setButtonState();
                getMessage(null);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the pair balanced, so events reach
        // this fragment only while it is started. greenrobot EventBus rejects registering the same
        // subscriber twice.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    private void setButtonState() {

        // The selected button gets bg_button with white text, and the other three get
        // bg_dropdown_white with teal_green text. A status outside 1, 2, 4 and 5 matches no branch
        // and leaves the buttons as they were. Needs an attached activity, since getActivity() is
        // dereferenced.
        if (loanStatus.equals("4")) {

            btn_aproved.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button));
            btn_aproved.setTextColor(getActivity().getResources().getColor(R.color.white));

            btn_draft.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_draft.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_pending.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_pending.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_declined.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_declined.setTextColor(getActivity().getResources().getColor(R.color.teal_green));

        } else if (loanStatus.equals("1")) {

            btn_draft.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button));
            btn_draft.setTextColor(getActivity().getResources().getColor(R.color.white));

            btn_aproved.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_aproved.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_pending.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_pending.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_declined.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_declined.setTextColor(getActivity().getResources().getColor(R.color.teal_green));

        } else if (loanStatus.equals("2")) {

            btn_pending.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button));
            btn_pending.setTextColor(getActivity().getResources().getColor(R.color.white));

            btn_aproved.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_aproved.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_draft.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_draft.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_declined.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_declined.setTextColor(getActivity().getResources().getColor(R.color.teal_green));

        } else if (loanStatus.equals("5")) {

            btn_declined.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button));
            btn_declined.setTextColor(getActivity().getResources().getColor(R.color.white));

            btn_pending.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_pending.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_aproved.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_aproved.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_draft.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_draft.setTextColor(getActivity().getResources().getColor(R.color.teal_green));

        }

    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {

        List<EmpLoanHistoryDT> finalData = new ArrayList<>();

        // LIKE with no wildcard in the argument matches the whole value, so loanStatus 2 selects
        // rows whose LRStatus is exactly 2, not 12 or 20.
        finalData.addAll(DataSupport.where("LRStatus like ?", loanStatus).find(EmpLoanHistoryDT.class));

        // An empty result goes to MainActivity.errorHandling with the no-data labels instead of
        // resetting the adapter. A non-empty one gets a fresh adapter with dividers removed, and
        // then showData.
        if (finalData.size() > 0) {

            easyAdapter = new EasyAdapter<EmpLoanHistoryDT>(getContext(), CompanyLoanAdapter.newInstance(getActivity()), finalData);
            listview.setAdapter(easyAdapter);
            listview.setDivider(null);

            ((MainActivity) getActivity()).showData(listview);
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, (new LabelsController()).no_data_available, (new LabelsController()).no_loan_posted_found);

        }

    }

}
