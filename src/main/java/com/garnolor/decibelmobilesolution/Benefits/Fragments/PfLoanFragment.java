/*
 * Shows stored loan records filtered by one status, and lets the user switch status or open a new
 * loan form. On view creation it binds the layout, reads its title and menu index from the
 * arguments, attaches click listeners, styles the status buttons and calls the parent's
 * getloanHistory. The selected status lives in the static loanStatus field. Each status button
 * sets it, restyles the buttons through setButtonState and reloads the list through getMessage,
 * which reads matching EmpLoanHistoryDT rows from the local LitePal database. getMessage also runs
 * on FragmentUpdateMessage events from the global bus while the fragment is between onStart and
 * onStop.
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
import com.garnolor.decibelmobilesolution.Benefits.Adapters.PfLoanAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanHistoryDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.CompanyLoanServiceFragment;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class PfLoanFragment extends CompanyLoanServiceFragment {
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

  // Status codes: 1 draft, 2 pending, 4 approved, 5 declined
  public static String loanStatus = "1";
  public EasyAdapter easyAdapter;
  /**
   * Holds the instance most recently made by newInstance; each call overwrites it.
   */
  public static PfLoanFragment fragment;
  private String title = "";

  /**
   * Read from the arguments and passed on unchanged to the loan form opened by the add button.
   */
  private int menu_index;

  /**
   * The int and the title are stored under the same keys that onCreateView reads back, so both
   * sides must change together.
   */
  public static PfLoanFragment newInstance(int num, String title) {
    Bundle args = new Bundle();
    args.putInt("com.ncapdevi.sample.argsInstance", num);
    args.putString("TITLE", title);
    fragment = new PfLoanFragment();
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
    // The view returned comes from inflating company_loan_fragment here, not from
    // super.onCreateView. ButterKnife.bind must follow the inflate and come before init, because
    // init touches the bound buttons and list.
    View view = inflater.inflate(R.layout.company_loan_fragment, container, false);
    ButterKnife.bind(this, view);
    Bundle bundle = getArguments();
    // Without arguments, title stays empty and menu_index keeps its default of 0.
    if (bundle != null) {
      title = bundle.getString("TITLE", "");
      menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
    }
    init();


    return view;
  }

  public void init() {
    clickListeners();

    setButtonState();
    // Button styling runs before getloanHistory, which the parent class defines and which is
    // handed the bound list view.
    getloanHistory(listview, getActivity(), 0, "2", "");
  }

  private void clickListeners() {
    // Opens the loan form with this fragment's menu index and title. Any exception, such as a
    // ClassCastException when the activity is not a MainActivity, is printed and the tap then does
    // nothing.
    fb_addnew.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        try {
          Logger.d("InPfLoan:  insidePFLoan:");
          ((MainActivity) getActivity()).mNavController.pushFragment(PfLoanFormFragment.newInstance(menu_index, title));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    btn_draft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Logger.d("loan_status: " + loanStatus);

        loanStatus = "1";
        setButtonState();
        // Calls getMessage directly with null, which it ignores, so the list reloads from the
        // local database without waiting for a bus event.
        getMessage(null);
      }
    });
    btn_pending.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loanStatus = "2";
        Logger.d("loan_status: " + loanStatus);
        setButtonState();
        getMessage(null);
      }
    });
    btn_aproved.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loanStatus = "4";
        Logger.d("loan_status: " + loanStatus);
        setButtonState();
        getMessage(null);
      }
    });
    btn_declined.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        loanStatus = "5";
        Logger.d("loan_status: " + loanStatus);
        setButtonState();
        getMessage(null);
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    ((MainActivity) getActivity()).setTitleBar(this.title, true, false, this, true);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registration is paired with the unregister in onStop, so bus events reach getMessage only
    // while the fragment is started.
    GlobalBus.getBus().register(this);

  }

  @Override
  public void onStop() {
    super.onStop();
    GlobalBus.getBus().unregister(this);

  }


  /**
   * Highlights the button for loanStatus with bg_button and white text, and resets the other three
   * to bg_dropdown_white with teal_green text. A status other than 1, 2, 4 or 5 matches no branch
   * and leaves all four buttons as they were. Resources are read through getActivity, so this must
   * run only while the fragment is attached.
   */
  private void setButtonState() {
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
      Logger.d("initial_start: loanStatus: " + loanStatus);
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

    ArrayList<EmpLoanHistoryDT> itemList = new ArrayList<>();
    itemList.addAll(DataSupport.where("LRStatus like ?", loanStatus).find(EmpLoanHistoryDT.class));
    if (itemList.size() > 0) {
      easyAdapter = new EasyAdapter<EmpLoanHistoryDT>(getContext(), PfLoanAdapter.newInstance(getActivity()), itemList);
      listview.setAdapter(easyAdapter);
      listview.setDivider(null);
      ((MainActivity) getActivity()).showData(listview);
    } else {
      ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_loan_posted_found);
    }
  }

}
