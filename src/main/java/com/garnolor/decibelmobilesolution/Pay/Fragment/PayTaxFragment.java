/*
 * Shows tax-adjustment records filtered by one of four status buttons, and opens a screen for
 * posting a new record. onCreateView binds the views, reads the title and menu index from the
 * arguments and calls init(). init() wires the buttons, highlights the current status and calls
 * getTaxHistory from the base class. getMessage fills the list from stored TaxDetailList_updatedDT
 * rows whose statusId matches the static taxStatus. It runs when a FragmentUpdateMessage arrives
 * on the global bus between onStart and onStop, and it is also called directly with a null event
 * after every status button press.
 */
package com.garnolor.decibelmobilesolution.Pay.Fragment;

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
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxDetailList_updatedDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.PayServicesFragment;
import com.garnolor.decibelmobilesolution.Pay.Adapter.TaxAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class PayTaxFragment extends PayServicesFragment {

    @BindView(R.id.listview)
    public ListView listview;
    @BindView(R.id.fb_addnew)
    FloatingActionButton fb_addnew;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager2 viewPager;
    @BindView(R.id.draft)
    TextView btn_draft;
    @BindView(R.id.pending)
    TextView btn_pending;
    @BindView(R.id.aproved)
    TextView btn_aproved;
    @BindView(R.id.rejected)
    TextView btn_declined;
    /**
     * Replaced by a new adapter on each getMessage call that finds rows; it keeps its old value
     * when a later query finds none.
     */
    public EasyAdapter easyAdapter;
    /**
     * Empty until onCreateView reads the TITLE argument; used for the title bar and passed on to
     * the adjustment screen.
     */
    private String title = "";
    /**
     * Overwritten by every newInstance call, so it refers to the most recently created instance,
     * not necessarily the one on screen.
     */
    public static PayTaxFragment fragment;
    /**
     * Read from the argsInstance argument, and 0 if no arguments were set; forwarded unchanged to
     * PayTaxAdjustmentNotificationFragment.
     */
    private int menu_index;
    /**
     * Static, so the selected status code is shared by all instances and survives the fragment
     * being recreated. Each button writes one of 10, 1, 4 or 6, and both setButtonState and
     * getMessage read it.
     */
    public static String taxStatus = "10";

    /**
     * Both argument keys must match the ones read in onCreateView, or title and menu_index fall
     * back to their defaults.
     */
    public static PayTaxFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new PayTaxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound before the arguments are read and init() runs, because init() attaches
        // listeners to the bound buttons and hands the list view to getTaxHistory.
        View v = inflater.inflate(R.layout.company_loan_fragment, container, false);
        ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        // Runs from onCreateView, so the listeners and the history request are set up again each
        // time the view is recreated.
        init();
        return v;
    }

    public void init()
    {
        clickListeners();
        setButtonState();
        // Called after setButtonState, so the highlighted button already matches taxStatus while
        // the history request runs.
        getTaxHistory(listview, getActivity(), "0", "0", "");
    }

    private void clickListeners()
    {
        fb_addnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Any exception from the cast or the push, for example when the host activity is
                // not a MainActivity, is printed and the click does nothing.
                try
                {
                    ((MainActivity) getActivity()).mNavController.pushFragment(PayTaxAdjustmentNotificationFragment.newInstance(menu_index, title));
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        btn_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Each status button sets its code, restyles all four buttons and reloads the list
                // from local storage without waiting for an event. For example, tapping pending
                // sets taxStatus to 1 and shows only rows whose statusId matches 1.
                taxStatus = "10";
                setButtonState();
                getMessage(null);
            }
        });

        btn_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                taxStatus = "1";
                setButtonState();
                getMessage(null);
            }
        });

        btn_aproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                taxStatus = "4";
                setButtonState();
                getMessage(null);
            }
        });

        btn_declined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                taxStatus = "6";
                setButtonState();
                getMessage(null);
            }
        });
    }

    @Override
    public void onResume()
    {
        // Calls setTitleBar with this screen's title on every resume, including when returning
        // from the pushed adjustment screen.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registering here and unregistering in onStop form a pair, so update events reach
        // getMessage only while the fragment is started. EventBus throws if the same subscriber
        // registers twice without unregistering in between.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Highlights the button for the current taxStatus with bg_button and white text, and resets
     * the other three to bg_dropdown_white with teal_green text. Codes 5 and 6 both highlight the
     * declined button; any other code leaves all four styles as they were. It needs the fragment
     * to be attached, since every branch goes through getActivity().
     */
    private void setButtonState()
    {
        if(taxStatus.equals("4"))
        {
            btn_aproved.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button));
            btn_aproved.setTextColor(getActivity().getResources().getColor(R.color.white));
            btn_draft.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_draft.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_pending.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_pending.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_declined.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_declined.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
        }
        else if(taxStatus.equals("10"))
        {
            btn_draft.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button));
            btn_draft.setTextColor(getActivity().getResources().getColor(R.color.white));
            btn_aproved.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_aproved.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_pending.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_pending.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_declined.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_declined.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
        }
        else if(taxStatus.equals("1"))
        {
            btn_pending.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button));
            btn_pending.setTextColor(getActivity().getResources().getColor(R.color.white));
            btn_aproved.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_aproved.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_draft.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_draft.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
            btn_declined.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_dropdown_white));
            btn_declined.setTextColor(getActivity().getResources().getColor(R.color.teal_green));
        }
        else if(taxStatus.equals("5") | taxStatus.equals("6"))
        {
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

    /**
     * Ignores its argument, so button clicks can pass null. The query uses like with the code as
     * the pattern and no wildcard, so it matches statusId equal to the code: taxStatus 4 finds
     * rows with statusId 4 but not 14.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage)
    {
        // Runs the same query a second time only to log the resulting list.
        Logger.d("inside_getMessagesize:"+String.valueOf(DataSupport.where("statusId like ?",taxStatus).find(TaxDetailList_updatedDT.class)));
        ArrayList<TaxDetailList_updatedDT> taxArrayList = new ArrayList<>();
        taxArrayList.addAll(DataSupport.where("statusId like ?",taxStatus).find(TaxDetailList_updatedDT.class));
        // With rows, a fresh adapter replaces the old one and MainActivity shows the list. With
        // none, errorHandling shows the no-data labels in its place, using the no-loan-posted
        // message.
        if(taxArrayList.size()>0)
        {
            easyAdapter = new EasyAdapter(getContext(), TaxAdapter.newInstance(getActivity()), taxArrayList);
            listview.setAdapter(easyAdapter);
            listview.setDivider(null);
            ((MainActivity) getActivity()).showData(listview);
        }else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_loan_posted_found);
        }
    }
}
