/*
 * Shows expense balance rows for a chosen expense type and date, using two TextViews that open a
 * type picker dialog and a date picker. The choice is kept in selectedExpenseType and
 * selectedDate, and a new choice of either calls getExpenseBalance only when both are non-empty.
 * On each FragmentUpdateMessage, getMessage reads the matching ExpenseBalanceListDT rows from the
 * local LitePal store into the list. A "~"-joined TITLE argument can preset both values so the
 * list loads straight away. getMessage only runs between onStart and onStop, while the fragment is
 * registered on GlobalBus.
 */
package com.garnolor.decibelmobilesolution.Expense.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseBalanceListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseTypeDT;
import com.garnolor.decibelmobilesolution.Expense.Adapters.ExpenseBalanceAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ExpenseServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class ExpenseBalanceFragment extends ExpenseServicesFragment implements DatePickerDialog.OnDateSetListener{
    /**
     * Read from the argsInstance key in onCreateView and only logged here.
     */
    int menu_index = 0;
    String title = "";
    /**
     * Holds the expense type code, not its description; an empty value means nothing is chosen and
     * blocks the balance request.
     */
    String selectedExpenseType = "";
    String selectedDate = "";

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.select_expense_type)
    TextView select_expense_type;
    @BindView(R.id.select_date)
    TextView select_date;


    /**
     * Stores num and title under the same keys that onCreateView reads back, so the key strings on
     * both sides must stay in step.
     */
    public static ExpenseBalanceFragment newInstance(int num, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", num);
        args.putString("TITLE", title);
        ExpenseBalanceFragment fragment = new ExpenseBalanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_expense_balance, container, false);
        // Binding must happen before listview or either TextView is used, including in the preset
        // branch below and in setData.
        ButterKnife.bind(this, view);
        final Bundle args = getArguments();
        if (args != null) {
            // TITLE may carry "title~expenseType~date~expenseTypeLabel~dateLabel"
            if(args.getString("TITLE","").contains("~"))
            {
                // For "Travel~T1~D1~Travel Label~Date Label", title becomes "Travel", the type
                // "T1" and the date "D1", and the last two parts become the TextView texts; a
                // TITLE with fewer than five parts makes the index 4 lookup throw.
                title =  args.getString("TITLE","").split("~")[0];
                selectedExpenseType =  args.getString("TITLE","").split("~")[1];
                selectedDate =  args.getString("TITLE","").split("~")[2];

                AppHelper.settextViewHint(select_expense_type,args.getString("TITLE","").split("~")[3],"Select Expense Type");
                AppHelper.settextViewHint(select_date,args.getString("TITLE","").split("~")[4],"Select Date");

                // Both values are preset here, so the balance request is sent without any user
                // input.
                getExpenseBalance(listview,selectedExpenseType,selectedDate);
            }
            else {
                title =  args.getString("TITLE","");
                // Without a preset, only title is taken and getExpenseType is called with the
                // activity and "1"; both selections stay empty until the user picks.
                getExpenseType(getActivity(),"1");
            }
            // Read in both branches; it is 0 when the key is absent.
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        Logger.d("menueindex_B" + menu_index+"Required:"+ Prefs.getBoolean("isrequired",true));
        // The host activity must be a MainActivity, as this cast and the ones in the callbacks
        // assume.
        setData();
        ((MainActivity)getActivity()).showData();
        return view;
    }

    public  void setData()
    {
        select_expense_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                final ArrayList<ExpenseTypeDT> expenseTypeDTs = new ArrayList<>();

                // Loads every ExpenseTypeDT row on each click, so the dialog reflects the current
                // table; items holds the descriptions in the same order.
                expenseTypeDTs.addAll(DataSupport.findAll(ExpenseTypeDT.class));
                final ArrayList<String> items = new ArrayList<>();
                for(int i =0;i<expenseTypeDTs.size();i++)
                {
                    items.add(expenseTypeDTs.get(i).getDescription());
                }

                new MaterialDialog.Builder(getActivity())
                        .title(getLabel().expense_type)
                        .items(items)
                        .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                for(int i=0;i<expenseTypeDTs.size();i++)
                                {
                                    // Matching is by description ignoring case, so when two rows
                                    // share a description each match runs in turn and the last
                                    // one's type wins, possibly sending the request more than
                                    // once.
                                    if(expenseTypeDTs.get(i).getDescription().equalsIgnoreCase(text.toString()))
                                    {
                                        selectedExpenseType=expenseTypeDTs.get(i).getExpenseType();
                                        AppHelper.settextViewHint(select_expense_type,text.toString(),"Select Expense Type");
                                        // An empty date only shows a snackbar, and any exception
                                        // from showing it is swallowed.
                                        if(selectedDate.isEmpty())
                                        {try{((MainActivity)getActivity()).messageSnackBar(getLabel().no_date_selected);}catch (Exception e){}}
                                        else{
                                            getExpenseBalance(listview,selectedExpenseType,selectedDate);
                                        }
                                    }
                                }
                                return true;
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .positiveText(R.string.choose)

                        .show();
            }
        });

        select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar now = Calendar.getInstance();
                // Opens on today's date; the chosen date arrives in onDateSet because this
                // fragment is passed as the listener.
                DatePickerDialog dpd = DatePickerDialog.newInstance(ExpenseBalanceFragment.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                dpd.show(getFragmentManager(), "2");
            }
        });
    }

    /**
     * Sets the title bar on every resume, so returning to this screen restores its title.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false,  this, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keep getMessage from firing while the
        // fragment is stopped.
        GlobalBus.getBus().register(this);

    }
    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {

        ArrayList<ExpenseBalanceListDT> expenseBalanceListDTArrayList = new ArrayList<>();
        // Filters on the current type and the server-format date string, so rows match only if
        // stored with those exact two values; with an empty selection nothing matches.
        expenseBalanceListDTArrayList.addAll(DataSupport.where("type = ? AND date = ?",""+selectedExpenseType,selectedDate).find(ExpenseBalanceListDT.class));
        // With no rows, errorHandling shows the no-data and no-expense-posted labels in place of
        // the list.
        if(expenseBalanceListDTArrayList.size()>0)
        {
            listview.setAdapter(new EasyAdapter<ExpenseBalanceListDT>(getActivity(), ExpenseBalanceAdapter.newInstance(getActivity()), expenseBalanceListDTArrayList));
        }
        else{
            ((MainActivity)getActivity()).errorHandling(listview,new LabelsController().no_data_available,new LabelsController().no_expense_posted);
        }

    }
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The TextView shows the display format while selectedDate keeps the server format; day,
        // month and year pass unchanged to both helpers.
        AppHelper.settextViewHint(select_date, AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year),"Select Date");
        selectedDate =AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
        // Mirrors the type dialog: the request goes out only once both values are set.
        if(selectedExpenseType.isEmpty())
        {try{((MainActivity)getActivity()).messageSnackBar(getLabel().no_expense_selected);}catch (Exception e){}}
        else{
            getExpenseBalance(listview,selectedExpenseType,selectedDate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
