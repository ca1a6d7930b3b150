/*
 * Shows the status entries of one loan in a list. onCreateView reads the title argument, may split
 * an employee index and loan number out of it, and passes them to the parent's loanViewStatus. The
 * list itself is filled by getMessage. That runs on FragmentUpdateMessage events received between
 * onStart and onStop and reads every stored LoanViewStatusDT row.
 */
package com.garnolor.decibelmobilesolution.Benefits.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Benefits.Adapters.TodoLoanStatusAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LoanViewStatusDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.CompanyLoanServiceFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class TodoLoanStatusFragment extends CompanyLoanServiceFragment {

  @BindView(R.id.listview)
  ListView listview;
  EasyAdapter easyAdapter;
  String title = "";
  int menu_index = 0;
  private String employee_index = "";
  private String loan_no = "";

  public static TodoLoanStatusFragment newInstance(int num, String title) {
    Bundle args = new Bundle();
    args.putInt("com.ncapdevi.sample.argsInstance", num);
    args.putString("TITLE", title);
    TodoLoanStatusFragment fragment = new TodoLoanStatusFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_pay, container, false);
    ButterKnife.bind(this, view);
    Bundle bundle = getArguments();
    // The arguments are read without a null check, so this fragment expects to be created through
    // newInstance.
    title = bundle.getString("TITLE", "");
    menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);

    // Title may arrive as "employeeIndex~loanNo~title"
    if (title.contains("~")) {
      // For a title of 12~L7~Status, this gives employee_index 12, loan_no L7 and title Status.
      // Once a tilde is present, at least three parts are needed. Without a tilde, both ids are
      // passed on as empty strings.
      employee_index = title.split("~")[0];
      loan_no = title.split("~")[1];
      title = title.split("~")[2];
    }
    loanViewStatus(null, getActivity(), employee_index, loan_no);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    ((MainActivity) getActivity()).setTitleBar(this.title, true, false, this, true);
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
    try {
      // Loads every LoanViewStatusDT row with no filter. An empty table leaves any earlier adapter
      // untouched, and any exception is printed and dropped.
      ArrayList<LoanViewStatusDT> itemList = new ArrayList<>();
      itemList.clear();
      itemList.addAll(DataSupport.findAll(LoanViewStatusDT.class));
      if (itemList.size() > 0) {
        // The adapter item is built from the static MainActivity.activity, not from getActivity.
        easyAdapter = new EasyAdapter<>(getContext(), TodoLoanStatusAdapter.newInstance(MainActivity.activity), itemList);
        listview.setDivider(null);
        listview.setAdapter(easyAdapter);
        easyAdapter.notifyDataSetChanged();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
