/*
 * Lists expense claim drafts for one chosen expense type and nature, and posts the drafts the user
 * ticks. A fresh instance, flagged by newInstance through isRefreshRequired, clears the selection,
 * deletes every stored ExpenseClaimDraftDT and requests the claim natures. Otherwise the fragment
 * restores the last selection and requests drafts again. Picking a type in the dialog stores the
 * type, nature and name in static fields and requests drafts for today's date. The list itself is
 * drawn in getMessage, which reads whatever drafts are in the local store when a
 * FragmentUpdateMessage arrives on the global bus while the fragment is started.
 */
package com.garnolor.decibelmobilesolution.Expense.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseClaimDraftDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseClaimNatureDT;
import com.garnolor.decibelmobilesolution.Expense.Adapters.ExpenseDraftAdapter;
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

public class ExpenseDraftListFragment extends ExpenseServicesFragment {

    /**
     * Selection state is static, so it survives the view being recreated and is shared by every
     * instance; reload, postSelected and the reuse branch of onCreateView all read it.
     */
    public static String selectedType = "0";
    public static String natureType = "0";
    public static String selectedTypeName = "";
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.select_type)
    TextView select_type;
    @BindView(R.id.select_type_container)
    LinearLayout select_type_container;

    /**
     * Set true by newInstance; onCreateView reads it to choose between a full reset and reusing
     * the static selection.
     */
    public static boolean isRefreshRequired = true;

    String title = "";
    MaterialDialog dialog;
    public EasyAdapter easyAdapter;


    /**
     * Holds the most recent instance built by newInstance and is replaced on each call.
     */
    public static ExpenseDraftListFragment fragment;


    public static ExpenseDraftListFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new ExpenseDraftListFragment();
        fragment.setArguments(args);
        isRefreshRequired = true;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_expense_draft, container, false);
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
        }
        select_type_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<ExpenseClaimNatureDT> mainList = new ArrayList<>();
                // Deduplicated by description, so each label appears once in the dialog and the
                // lookup in onSelection matches at most one record.
                mainList.addAll(getAllUnique(DataSupport.findAll(ExpenseClaimNatureDT.class)));
                ArrayList<String> list = new ArrayList<>();
                for (ExpenseClaimNatureDT nature : mainList) {
                    list.add(nature.getExpenseNature_Description());
                }
                dialog = new MaterialDialog.Builder(getActivity())
                        .title(getLabel().expense_type)
                        .items(list)
                        .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                        .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Maps the tapped text back to its nature record by exact
                                // description.
                                for (int i = 0; i < mainList.size(); i++) {
                                    if (mainList.get(i).getExpenseNature_Description().equals(text.toString())) {
                                        // Type and nature are trimmed before they are stored, and
                                        // these same values later feed reload and postSelected.
                                        selectedType = mainList.get(i).getExpenseType().trim();
                                        selectedTypeName = text.toString().trim();
                                        AppHelper.settextViewHint(select_type, selectedTypeName, "Select Expense Type");
                                        natureType = mainList.get(i).getExpenseNature().trim();
                                        // The date argument joins AppHelper's current year, month
                                        // and day with slashes, in that order.
                                        getExpenseDraft(listview, selectedType, AppHelper.getCurrentYear() + "/" + AppHelper.getCurrentMonth() + "/" + AppHelper.getCurrentDay(), natureType);
                                    }
                                }
                                // Returning true accepts the selection.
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
        // Full reset path: the static selection is cleared and all stored drafts are deleted
        // before natures are requested, so no draft from an earlier selection can show; exceptions
        // from either call are swallowed.
        if (isRefreshRequired) {
            selectedType = "";
            selectedTypeName = "";
            natureType = "";
            try {
                DataSupport.deleteAll(ExpenseClaimDraftDT.class);
                getExpenseClaimNature(getActivity(), listview);
            } catch (Exception ex) {

            }
        } else {
            // Reuse path: the stored type name is shown as the hint and drafts are requested with
            // the stored type and nature.
            AppHelper.settextViewHint(select_type, selectedTypeName, "Select Expense Type");
            getExpenseDraft(listview, selectedType, AppHelper.getCurrentYear() + "/" + AppHelper.getCurrentMonth() + "/" + AppHelper.getCurrentDay(), natureType);
        }


        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }


    /**
     * Requests drafts again with the current static selection and today's date; the list changes
     * when getMessage next runs.
     */
    public void reload() {
        getExpenseDraft(listview, selectedType, AppHelper.getCurrentYear() + "/" + AppHelper.getCurrentMonth() + "/" + AppHelper.getCurrentDay(), natureType);
    }

    /**
     * Keeps the first record for each description in input order and drops later ones with the
     * same description, e.g. records described A, B, A give the first A and B. The linear contains
     * check makes the cost grow with the square of the list size.
     */
    private List<ExpenseClaimNatureDT> getAllUnique(List<ExpenseClaimNatureDT> list) {
        List<ExpenseClaimNatureDT> uniqueNatures = new ArrayList<>();
        List<String> descriptions = new ArrayList<>();
        for (ExpenseClaimNatureDT nature : list) {
            if (!descriptions.contains(nature.getExpenseNature_Description())) {
                descriptions.add(nature.getExpenseNature_Description());
                uniqueNatures.add(nature);
            }
        }
        return uniqueNatures;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus registration is tied to onStart and onStop, so getMessage fires only while the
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
        Logger.d("is_refresh");
        final List<ExpenseClaimDraftDT> list = new ArrayList<>();
        list.addAll(DataSupport.findAll(ExpenseClaimDraftDT.class));
        if (list.size() > 0) {
            Logger.d("is_refresh 1");
            listview.setVisibility(View.VISIBLE);
            easyAdapter = new EasyAdapter<ExpenseClaimDraftDT>(getActivity(), ExpenseDraftAdapter.newInstance(getActivity()), list);
            listview.setAdapter(easyAdapter);
            try {
                easyAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Logger.d("is_refresh 2");
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().select_expense_nature);
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    public void postSelected() {
        // Does nothing when no draft has isSelected equal to "1".
        if (DataSupport.where("isSelected = ?", "1").find(ExpenseClaimDraftDT.class).size() > 0) {
            String values = "";
            for (ExpenseClaimDraftDT draft : DataSupport.where("isSelected = ?", "1").find(ExpenseClaimDraftDT.class)) {
                // Joins claim indexes with a trailing comma, e.g. selected drafts 5 and 9 give
                // "5,9,", which is posted with the current nature type.
                values = values + draft.getClaimIndex() + ",";
            }
            postAllExpense(listview, values, natureType);
        }
    }
}
