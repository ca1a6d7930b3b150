/*
 * Shows posted expense batches in an expandable list, in one of two modes chosen by the TITLE
 * argument. In picker mode the user chooses an expense nature from a dialog; in batch mode the
 * list is tied to one batch and one employee. onCreateView parses the argument and then takes one
 * of three paths: it loads the batch, or it clears stored batch rows and requests claim natures,
 * or it redraws from rows already stored. The list itself is always rebuilt in getMessage from
 * ExpensePostedBatchDT rows in the LitePal database. getMessage also runs on each
 * FragmentUpdateMessage posted to GlobalBus while the fragment is between onStart and onStop, and
 * most selection state lives in static fields that later instances share.
 */
package com.garnolor.decibelmobilesolution.Expense.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseClaimNatureDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpensePostedBatchDT;
import com.garnolor.decibelmobilesolution.Expense.Adapters.ExpensePostedListAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ExpenseServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class ExpensePostedListFragment extends ExpenseServicesFragment {

    /**
     * Set by newInstance to the latest instance created, and passed on by approveOrReject, so it
     * refers to the newest fragment rather than necessarily this one.
     */
    public static ExpensePostedListFragment fragment;
    String title = "";
    public EasyAdapter easyAdapter;
    MaterialDialog dialog;
    @BindView(R.id.select_type)
    TextView select_type;
    @BindView(R.id.select_type_container)
    LinearLayout select_type_container;
    /**
     * These are static, so they outlive this instance and are shared by every instance. A
     * plain-title instance resets the batch context an earlier batch-mode one left here.
     */
    public static String selectedType = "0";
    public static String selectedTypeName = "";
    public static String batchID = "0";
    public static String typeID = "0";
    public static String natureType = "0";
    public static String employeeIndex = "";
    /**
     * Set true by each newInstance call; when it is true and the fragment is not in batch mode,
     * onCreateView discards stored batches and starts over instead of redrawing from them.
     */
    public static boolean isRefreshRequired = true;
    @BindView(R.id.listview)
    ExpandableListView listview;
    /**
     * "1" is picker mode, where choosing a nature queries with batchID "0"; onCreateView sets "0"
     * for a comma TITLE, so later choices stay within that batch and employee.
     */
    public String pickerMode = "1";


    /**
     * The instance number is stored under a fixed key that this class never reads back; only TITLE
     * drives the mode parsing in onCreateView.
     */
    public static ExpensePostedListFragment newInstance(int instance, String TITLE) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", TITLE);
        fragment = new ExpensePostedListFragment();
        fragment.setArguments(args);
        isRefreshRequired = true;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_expense_posted, container, false);
        ButterKnife.bind(this, view);
        Bundle extras = getArguments();
        if (extras != null) {
            String titleArgument = extras.getString("TITLE", "");
            // TITLE is either a plain title or "title,batchID,typeID,employeeIndex"
            if(titleArgument.contains(",")) {
                // Example: "Claims,42,7,3" gives title Claims, batchID 42, typeID 7 and
                // employeeIndex 3. Fewer than four parts throws ArrayIndexOutOfBoundsException, so
                // callers must send all four.
                title = extras.getString("TITLE", "").split(",")[0];
                batchID = extras.getString("TITLE", "").split(",")[1];
                typeID = extras.getString("TITLE", "").split(",")[2];
                employeeIndex = extras.getString("TITLE", "").split(",")[3];
                pickerMode = "0";
            }
            else{
                title = extras.getString("TITLE", "");
                batchID = "0";
                typeID = "0";
                employeeIndex = "";
            }
        }

        // Only a batch-mode instance (pickerMode "0") lists the batch it was opened with.
        if(!(batchID.equals("0")) && pickerMode.equals("0")){
            Logger.d("lmno: nh agyaa");
            Logger.d("lmn0_batchId:123 "+batchID+" natureType: "+natureType+" empIndex: "+employeeIndex);
            // natureType is forced to "0" for the batch request and the type picker is hidden; the
            // date argument is today's date as year/month/day.
            natureType ="0";
            select_type_container.setVisibility(View.GONE);
            getExpensePosted(listview, AppHelper.getCurrentYear() + "/" + AppHelper.getCurrentMonth() + "/"
                    + AppHelper.getCurrentDay(), natureType, batchID, "1",employeeIndex);
        }
        else
            if (isRefreshRequired) {
                Logger.d("lmno: agyaa");
                selectedType = "";
                selectedTypeName = "";
                natureType = "";
                // Stored batches are deleted before claim natures are requested, so getMessage
                // finds no rows until new ones are stored.
                DataSupport.deleteAll(ExpensePostedBatchDT.class);
                getExpenseClaimNature(getActivity(), listview);
            } else {
                // Redraw path: restores the previously chosen type name into the picker, then
                // rebuilds the list from stored rows by calling the event handler directly with
                // null, which that handler never reads.
                AppHelper.settextViewHint(select_type, selectedTypeName, "Select Expense Type");
                listview.setVisibility(View.VISIBLE);
                getMessage(null);
            }

        select_type_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ExpenseClaimNatureDT> mainList = new ArrayList<>();
                // Choices come from stored ExpenseClaimNatureDT rows deduplicated by description,
                // so the dialog items and mainList share the same indexes.
                mainList.addAll(getAllUnique(DataSupport.findAll(ExpenseClaimNatureDT.class)));

                List<String> list = new ArrayList<>();
                for (ExpenseClaimNatureDT expenseClaimNatureDT : mainList) {
                    list.add(expenseClaimNatureDT.getExpenseNature_Description());
                }
                dialog = new MaterialDialog.Builder(getActivity())
                        .title(getLabel().expense_type)
                        .items(list)
                        .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                        .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                for (int i = 0; i < mainList.size(); i++) {
                                    // This match ignores case while getAllUnique compares exactly.
                                    // If "Travel" and "travel" are both kept, choosing either one
                                    // matches both and runs two requests, and the later match's
                                    // type and nature remain.
                                    if (mainList.get(i).getExpenseNature_Description().equalsIgnoreCase(text.toString())) {
                                        selectedType = mainList.get(i).getExpenseType();
                                        selectedTypeName = text.toString();
                                        AppHelper.settextViewHint(select_type, selectedTypeName, "Select Expense Type");
                                        natureType = mainList.get(i).getExpenseNature();
                                        Logger.d("lmn0_batchId: "+batchID+" natureType: "+natureType+" empIndex: "+employeeIndex);
                                        // Picker mode queries with batch "0" and an empty employee
                                        // index; batch mode keeps the batchID and employeeIndex
                                        // parsed from TITLE.
                                        if(pickerMode.equals("1"))
                                        getExpensePosted(listview, AppHelper.getCurrentYear() + "/" + AppHelper.getCurrentMonth() + "/"
                                                + AppHelper.getCurrentDay(), natureType, "0", "1","");
                                                else
                                            getExpensePosted(listview, AppHelper.getCurrentYear() + "/" + AppHelper.getCurrentMonth() + "/"
                                                    + AppHelper.getCurrentDay(), natureType, batchID, "1",employeeIndex);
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
                        .show();
            }
        });


        return view;
    }

    /**
     * Repeats the request with the current static values; after a plain-title onCreateView these
     * are batchID "0" and an empty employeeIndex.
     */
    public void reload() {
        getExpensePosted(listview, AppHelper.getCurrentYear() + "/" + AppHelper.getCurrentMonth() + "/"
                + AppHelper.getCurrentDay(), natureType, batchID, "1",employeeIndex);
    }

    /**
     * The host must be MainActivity or the cast throws ClassCastException; the title shown is
     * TITLE's first part.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this,true);
    }

    public void approveOrReject(String tag) {
        // Uses the batch and type parsed from TITLE, and the static fragment set by the latest
        // newInstance call.
        acceptRejectNotification(getActivity(), null, batchID, typeID, tag, "", fragment);
    }

    /**
     * Keeps the first row for each exact, case-sensitive description, in order: Travel, Food,
     * Travel gives Travel, Food. The contains lookup makes the pass quadratic in the row count.
     */
    private List<ExpenseClaimNatureDT> getAllUnique(List<ExpenseClaimNatureDT> result) {
        List<ExpenseClaimNatureDT> claimNatureList = new ArrayList<>();
        List<String> compareList = new ArrayList<>();

        for (ExpenseClaimNatureDT expenseClaimNatureDT : result) {
            if (!compareList.contains(expenseClaimNatureDT.getExpenseNature_Description())) {
                compareList.add(expenseClaimNatureDT.getExpenseNature_Description());
                claimNatureList.add(expenseClaimNatureDT);
            }
        }
        return claimNatureList;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so events posted while the fragment is
        // stopped are not delivered to it.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        ArrayList<ExpensePostedBatchDT> mainList = new ArrayList<>();
        ArrayList<ExpensePostedBatchDT> batchList = new ArrayList<>(DataSupport.findAll(ExpensePostedBatchDT.class));
        // AppHelper.getExpensePostedBatchDT reshapes the stored rows before display; an empty
        // result shows the no-data message instead of setting an adapter.
        mainList.addAll(AppHelper.getExpensePostedBatchDT(batchList));
        if (mainList.size() > 0) {
            listview.setAdapter(new ExpensePostedListAdapter(getActivity(), mainList));
            // When a batch is set, every group is expanded so its entries show without tapping.
            if(!batchID.equals("0")) {
                for(int i=0;i<mainList.size();i++)
                {
                    listview.expandGroup(i);
                }
            }
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().select_expense_nature);
        }

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

}
