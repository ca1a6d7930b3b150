/*
 * Shows an OPD balance screen where the user picks an OPD type, then a category, then a date, and
 * picking the date passes the chosen category and date to getOPDBalance from the base class. The
 * type and category dialogs list locally stored OPDTypeDT and OPDCategoryDT rows. The chosen codes
 * are kept in string fields that later steps read. Balance rows are shown when a
 * FragmentUpdateMessage arrives on the global bus; the fragment then re-reads every stored
 * OPDBalanceDT row into the list. The bus subscription lasts only from onStart to onStop.
 */
package com.garnolor.decibelmobilesolution.Benefits.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.Benefits.Adapters.OPDBalanceAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDBalanceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDCategoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDTypeDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.BenefitsServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * Acts as its own date listener, so a picked date comes back to onDateSet, where the dialog's tag
 * tells which field it is for.
 */
public class OPDBalanceFragment extends BenefitsServicesFragment implements
        DatePickerDialog.OnDateSetListener {
    @BindView(R.id.select_opd_type_btn)
    RelativeLayout select_opd_type_btn;
    @BindView(R.id.opd_type)
    TextView opd_type;
    @BindView(R.id.select_opd_category_btn)
    RelativeLayout select_opd_category_btn;
    @BindView(R.id.opd_category)
    TextView opd_category;
    @BindView(R.id.select_opd_date_btn)
    RelativeLayout select_opd_date_btn;
    @BindView(R.id.opd_date)
    TextView opd_date;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Title and instance number are filled from the arguments in onCreateView; these defaults stay
     * if no arguments were set.
     */
    String title = "";
    int type = 0;
    /**
     * Hold the codes chosen in the dialogs, not the shown descriptions; empty until picked, and
     * the category goes back to empty whenever a new type is chosen.
     */
    String selectedOPDType = "";
    String selectedOPDCategory = "";
    /**
     * Date in the server form from AppHelper, while opd_date shows the display form of the same
     * pick.
     */
    String selectedOPDDate = "";
    /**
     * Stores the instance number and title in the arguments bundle under the same keys
     * onCreateView reads back, so they survive the system recreating the fragment.
     */
    public static OPDBalanceFragment newInstance(int instance, String title) {

        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        OPDBalanceFragment fragment = new OPDBalanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public no-argument constructor the system needs to recreate the fragment; values are passed
     * through newInstance instead.
     */
    public OPDBalanceFragment(){
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_opd_claim_balance, container, false);
        // setOnClick uses the bound buttons, so binding must come before it.
        ButterKnife.bind(this, view);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            type = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        getOPDType();
        setOnClick();
        return view;
    }

    @Override
    public void onResume()
    {
        // The title bar is set on every resume, so coming back to this fragment restores its
        // title; the cast assumes the host activity is a MainActivity and throws otherwise.
        super.onResume();
       ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    /**
     * Wires the three selector rows to their dialogs; the date row passes tag "1" so onDateSet can
     * tell this picker's result apart.
     */
    private void setOnClick(){
        select_opd_type_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTypeBox();
            }
        });
        select_opd_category_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategoryBox();
            }
        });
        select_opd_date_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker("1");
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means messages posted while the fragment is
        // stopped never reach getMessage.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Runs for every FragmentUpdateMessage and rebuilds the list from all OPDBalanceDT rows in the
     * local store, so the list shows what was last saved, not data carried by the event.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage){
        ArrayList mainList = new ArrayList();
        mainList.addAll(DataSupport.findAll(OPDBalanceDT.class));
        // With rows, a new adapter replaces the old one; with none, the old adapter stays and an
        // empty-data error is shown unless the message text is "2" (any case), in which case
        // nothing changes.
        if (mainList.size() > 0) {
            listview.setAdapter(new EasyAdapter<OPDBalanceDT>(getActivity(), OPDBalanceAdapter.newInstance(getActivity()), mainList));
        }
        else {
            if (!activityFragmentMessage.getMessage().equalsIgnoreCase("2"))
               ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_expense_posted);
        }
    }

    /**
     * Shows stored OPD types by description in a single-choice dialog with the first item
     * preselected; if no types are stored, no dialog opens and the click does nothing.
     */
    private void openTypeBox() {
        final ArrayList mainList = new ArrayList();
        mainList.addAll(DataSupport.findAll(OPDTypeDT.class));
        if (mainList.size() > 0) {
            ArrayList descriptions = new ArrayList();
            for(int i = 0; i < mainList.size(); i++){
                String description = ((OPDTypeDT)mainList.get(i)).getItemDescription();
                descriptions.add(description);
            }
            new MaterialDialog.Builder(getActivity())
                    .title(getLabel().selectOPDType)
                    .items(descriptions)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // The chosen item is mapped back to its row by case-insensitive
                            // description, not by index; if two rows share a description, each
                            // match runs, the last one's code wins and getOPDCategory is called
                            // once per match.
                            for (int i = 0; i < mainList.size(); i++) {
                                if (((OPDTypeDT) mainList.get(i)).getItemDescription().equalsIgnoreCase(text.toString())) {
                                    selectedOPDType = ((OPDTypeDT) mainList.get(i)).getOPDType();
                                    opd_type.setText(text.toString());
                                    // Clearing the category keeps a category chosen under the
                                    // previous type from being sent along with the new type.
                                    selectedOPDCategory = "";
                                    opd_category.setText("");
                                    getOPDCategory(selectedOPDType);
                                }
                            }
                            // Returning true accepts the new selection in the dialog.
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
    }

    /**
     * Same pattern as openTypeBox for categories, but a choice only sets the category code and its
     * text; the type and date are left as they are.
     */
    private void openCategoryBox() {
        final ArrayList mainList = new ArrayList();
        mainList.addAll(DataSupport.findAll(OPDCategoryDT.class));
        if (mainList.size() > 0) {
            ArrayList descriptions = new ArrayList();
            for(int i = 0; i < mainList.size(); i++){
                String description = ((OPDCategoryDT)mainList.get(i)).getItemDescription();
                descriptions.add(description);
            }
            new MaterialDialog.Builder(getActivity())
                    .title(getLabel().selectOPDCategory)
                    .items(descriptions)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            for (int i = 0; i < mainList.size(); i++) {
                                if (((OPDCategoryDT) mainList.get(i)).getItemDescription().equalsIgnoreCase(text.toString())) {
                                    selectedOPDCategory = ((OPDCategoryDT) mainList.get(i)).getOPDCat();
                                    opd_category.setText(text.toString());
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
    }

    /**
     * Opens the picker at today's date; Calendar.MONTH is zero-based, so in March the picker
     * receives 2.
     */
    private void openDatePicker(String type){
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
        // The tag identifies which date field the result belongs to
        dpd.show(getFragmentManager(), type);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Only results tagged "1" are handled; each such pick sets both the shown date and the
        // server date, then calls getOPDBalance with the current category, which is still empty if
        // none was picked.
        if (view.getTag().equals("1")) {
            opd_date.setText(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year));
            selectedOPDDate = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
            getOPDBalance(listview, selectedOPDCategory, selectedOPDDate);
        }
    }
}
