/*
 * Shows and edits the expense forms of one travel route as an expandable list, one group per form,
 * using LitePal tables. TravelFormProperty_ExpenseDT rows define each form's fields, and
 * TravelExpenseLocalFormDT rows hold the entered values. The creating title string carries the
 * travel, route, claim and other indices that the queries and posts use. Billing currency and
 * exchange rate are kept as fields of form "1" and are copied to the other forms when
 * saveORPostExpense builds the post. The add button, form-image picks and most event-bus messages
 * end in loadData, which rebuilds the adapter and restores the saved scroll position.
 */
package com.garnolor.decibelmobilesolution.Travel.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelCurrencyAttachmentDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelExpenseClaimDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelExpenseLocalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyChildFields_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormProperty_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelRulesDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.TravelExpenseExpandableDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.TravelFormPostChildDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.TravelFormPostParentBodyDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.TravelFormPostParentDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.TravelImageAttachmentDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.TravelServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Adapters.TravelExpenseClaim_ExpandableAdapter;
import com.khoiron.actionsheets.ActionSheet;
import com.khoiron.actionsheets.callback.ActionSheetCallBack;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * Fetching and posting are handed to inherited calls such as getTravelFormExpense,
 * getDynamicFormddl, getTravelCurrencyAttachment, postTravelForm and acceptRejectNotification.
 * This class itself reads and writes the local tables and the views.
 */
public class TravelExpenseClaimFragment extends TravelServicesFragment {

    @BindView(R.id.listview_exp)
    ExpandableListView listview_exp;
    @BindView(R.id.main_image_container)
    RelativeLayout main_image_container;
    @BindView(R.id.listview)
    ListView listview;
    public static EasyAdapter easyAdapter;
    /**
     * Replaced with a new instance on every loadData call. setLisViewPosition uses it for
     * notifyDataSetChanged, and loadData uses its group count to expand each group.
     */
    public TravelExpenseClaim_ExpandableAdapter adapter;
    public static int totalClaimAmount;
    @BindView(R.id.addtrip)
    FloatingActionButton addtrip;
    @BindView(R.id.currency_type)
    TextView currency_type;
    @BindView(R.id.currency_rate)
    EditText currency_rate;
    @BindView(R.id.attach_currency_image)
    RelativeLayout attach_currency_image;
    @BindView(R.id.add_image)
    ImageView add_image;
    @BindView(R.id.delete)
    ImageView delete;
    /**
     * Public so other code can set it. onActivityResult pairs it with controlIDFromAdapter to find
     * the form field that a picked image is saved on, so both must name that field before the
     * picker result arrives.
     */
    public String formIDFromAdapter = "";
    public String controlIDFromAdapter = "";
    /**
     * Holds the instance made by the most recent newInstance call. MainActivity's claim menu and
     * the expense rows use this instance, not necessarily the one on screen.
     */
    public static TravelExpenseClaimFragment fragment;
    /**
     * Replaced by the picker result when isForCurrency is set, and passed as the currency images
     * to postTravelForm. It stays empty if no currency image was picked.
     */
    public ArrayList<Image> imagesForCurrency = new ArrayList<>();
    /**
     * Set just before the currency image picker opens and cleared once its result is stored, so
     * any other picker result is treated as a form attachment.
     */
    public boolean isForCurrency = false;
    /**
     * Saved first visible position and that row's pixel offset below the list padding. onPause and
     * setLisViewPosition(true) record them; setLisViewPosition and refreshListViewFromAdapter
     * restore them. Both start at 0, which restores to the top.
     */
    int index, top;
    /**
     * Target position for setExpListPosition when it is not scrolling for a new form; this class
     * only reads it.
     */
    public static int scrollY;
    @BindView(R.id.currency_container)
    LinearLayout currency_container;

    int menu_index_nature = 0;
    String title = "";
    /**
     * Everything after the colon in the title, passed whole to getDynamicFormddl. travel_index and
     * rout_index below are its first two comma parts, and rout_index scopes the saved rows and the
     * posts.
     */
    String travel_and_rout_index = "";
    String travel_index = "";
    String rout_index = "";
    /**
     * "0" hides the add-form button. Any other value, including "" when the title lacks that part,
     * leaves the button shown.
     */
    public String isAllowEdit = "";
    /**
     * When empty, onCreateView reuses local rows if any exist. When non-empty, onCreateView always
     * fetches again, and loadData may hide form "1" when its saved amount is "0".
     */
    public String employeeIndex = "";
    public String expenseStatus = "";
    /**
     * Only the exact value "-" makes saveORPostExpense send each form's id as parameter2 with post
     * type "3". The default "" sends "0" and post type "1".
     */
    public String expenseNoToSend = "";
    /**
     * Sent as the type argument of acceptRejectNotification by postTodoTravelClaimStatus.
     */
    public String typeId = "";
    /**
     * Joined with the route index, the approval value and the remarks into the pipe-separated
     * value that postTodoTravelClaimStatus sends.
     */
    public String travelclaimIndex = "";
    public String travelExpclaimAprovel = "";
    public String period = "";
    /**
     * Matched against TravelRulesDT.travelgroupType in loadData to decide whether the currency
     * section is shown.
     */
    public String trvType = "";


    /**
     * Builds a fragment and stores the menu index and title as arguments for onCreateView to
     * parse. It also stores the new fragment in the static fragment field, so each call replaces
     * what that field points to.
     */
    public static TravelExpenseClaimFragment newInstance(int menu_index, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", menu_index);
        args.putString("TITLE", title);
        fragment = new TravelExpenseClaimFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_travel_expense_claim, container, false);
        ButterKnife.bind(this, view);

        // Worked example: the title "Expense:12,3,1" gives travel_and_rout_index "12,3,1",
        // travel_index "12", rout_index "3" and isAllowEdit "1". The later parts are missing, so
        // each of their tries throws and leaves its field at "", and title becomes "Expense". A
        // title without a comma is kept whole and sets no index.
        Bundle args = getArguments();
        if (args != null) {
            try {
                this.menu_index_nature = args.getInt("com.ncapdevi.sample.argsInstance", 0);
                this.title = args.getString("TITLE", "");
                Logger.d("title=>" + this.title);
                // Title format: "<title>:<travel>,<route>,<allowEdit>,<employee>,<approval>,<type>,<claim>,<period>,<travelType>"
                if (this.title.contains(",")) {
                    try {
                        Logger.d("isAllowEdit " + this.title);
                        this.isAllowEdit = this.title.split(":")[1].split(",")[2];
                    } catch (Exception e) {
                    }
                    try {
                        this.travel_and_rout_index = this.title.split(":")[1];
                    } catch (Exception e) {
                    }
                    try {
                        this.travel_index = this.title.split(":")[1].split(",")[0];
                    } catch (Exception e) {
                    }
                    try {
                        this.rout_index = this.title.split(":")[1].split(",")[1];
                    } catch (Exception e) {
                    }
                    try {
                        this.employeeIndex = this.title.split(":")[1].split(",")[3];
                    } catch (Exception e) {
                    }
                    try {
                        this.travelExpclaimAprovel = this.title.split(":")[1].split(",")[4];
                    } catch (Exception e) {
                    }
                    try {
                        this.typeId = this.title.split(":")[1].split(",")[5];
                    } catch (Exception e) {
                    }
                    try {
                        this.travelclaimIndex = this.title.split(":")[1].split(",")[6];
                    } catch (Exception e) {
                    }
                    try {
                        this.period = this.title.split(":")[1].split(",")[7];
                    } catch (Exception e) {
                    }
                    try {
                        this.trvType = this.title.split(":")[1].split(",")[8];
                    } catch (Exception e) {
                    }
                    this.title = this.title.split(":")[0];
                }
            } catch (Exception e) {
            }
        }

        // The plain list is never filled here. Only the expandable list, which loadData makes
        // visible, shows the forms.
        listview.setVisibility(View.GONE);
        // There are three cases. With no employee index and no saved value rows at all, it fetches
        // the form, the dropdown data and the currency attachment. With no employee index but some
        // saved rows, it rebuilds from them at once. With an employee index, it always fetches.
        // The fetch paths do not call loadData here, so the list is filled later, for example by a
        // FragmentUpdateMessage other than "updateAttachment".
        if (employeeIndex.isEmpty() == true) {
            if (DataSupport.findAll(TravelExpenseLocalFormDT.class).size() < 1) {
                getTravelFormExpense(listview_exp, "128", travel_index, rout_index, isAllowEdit, employeeIndex);
                getDynamicFormddl(listview_exp, "128", "" + travel_and_rout_index);
                Logger.d("travel_in 1");
                getTravelCurrencyAttachment(travel_index,travelclaimIndex);
            } else {
                Logger.d("travel_in else");
                loadData();
            }
        } else {
            getTravelFormExpense(listview_exp, "128", travel_index, rout_index, isAllowEdit, employeeIndex);
            getDynamicFormddl(listview_exp, "128", "" + travel_and_rout_index);
            getTravelCurrencyAttachment(travel_index,travelclaimIndex);
            Logger.d("travel_in 2");
        }


        // The flag is set before the picker opens, so onActivityResult stores the result as the
        // currency image and shows it in add_image instead of attaching it to a form field.
        add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isForCurrency = true;
                AppHelper.openImagePicker(MainActivity.activity, TravelExpenseClaimFragment.this, 1);
            }
        });
        if (isAllowEdit.equals("0")) {
            addtrip.setVisibility(View.GONE);
        }

        // Adds a new form by copying every tab "4" field definition of form "1" under the next
        // form number. It then rebuilds the list and scrolls to its end.
        addtrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next form number is the current maximum plus one; for example, forms 1 to 3
                // give 4. If the lookup throws, the copies are saved under form 0.
                int maxFormNo = 0;
                try {
                    maxFormNo = TravelController.getExpanesFormMAXIndex() + 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Save Default Form Entries into SQLite
                List<TravelFormProperty_ExpenseDT> travelExpenseFormDTS = DataSupport.where("formIndex = ? AND tabIndex=?", "1", "4").find(TravelFormProperty_ExpenseDT.class);
                // Every value is copied as text except the form index, which is replaced by
                // maxFormNo. The new form therefore starts with form 1's field definitions and
                // field values.
                for (TravelFormProperty_ExpenseDT travelExpenseFormDT : travelExpenseFormDTS) {
                    TravelFormProperty_ExpenseDT travelFormPropertyExpenseDT = new TravelFormProperty_ExpenseDT(
                            "" + travelExpenseFormDT.getFieldContolID(),
                            "" + travelExpenseFormDT.getFieldIndex(),
                            "" + travelExpenseFormDT.getFieldStorePrecedure(),
                            "" + travelExpenseFormDT.getFieldText(),
                            "" + travelExpenseFormDT.getFieldType(),
                            "" + travelExpenseFormDT.getFieldTypeDescription(),
                            "" + travelExpenseFormDT.getFieldValue(),
                            "" + travelExpenseFormDT.getFieldValueIndex(),
                            "" + maxFormNo,
                            "" + travelExpenseFormDT.getIsActive(),
                            "" + travelExpenseFormDT.getIsMandatory(),
                            "" + travelExpenseFormDT.getParentFieldIndex(),
                            "" + travelExpenseFormDT.getTabIndex(),
                            "" + travelExpenseFormDT.getPositionItem(),
                            "" + travelExpenseFormDT.getIsRequiredInPost()
                    );
                    travelFormPropertyExpenseDT.save();
                }
                // Reloads first, so the new form's group exists before setExpListPosition scrolls
                // toward the end.
                loadData();
                try {
                    setExpListPosition(true, 0);
                } catch (Exception e) {
                }

            }
        });
        // Every edit writes the whole current text as the exchange rate value of form "1" for this
        // route. setText in onResume and loadData also fires this watcher and writes the same
        // value back. The other forms get the rate only when saveORPostExpense copies it.
        currency_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TravelController.saveORUpdateExpense("" + s, "lbt_ExchangeRate", "4", "" + s.toString(), "ExchangeRate", "ExchangeRate", "1", "True", rout_index, "0", "0", "0", "1", "2");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Offers every stored child-field value, taken from all rows of that table without a
        // filter, as a billing currency choice.
        currency_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("currency_type ");
                ArrayList<String> all_currency = new ArrayList<>();
                ArrayList<TravelFormPropertyChildFields_ExpenseDT> travelFormPropertyChildFieldsExpenseDTS = new ArrayList<>();
                ArrayList<TravelFormPropertyChildFields_ExpenseDT> travelFormPropertyChildFieldsExpenseDTSFinal = new ArrayList<>();
                travelFormPropertyChildFieldsExpenseDTS.addAll(DataSupport.findAll(TravelFormPropertyChildFields_ExpenseDT.class));
                travelFormPropertyChildFieldsExpenseDTSFinal.addAll(travelFormPropertyChildFieldsExpenseDTS);
                for (TravelFormPropertyChildFields_ExpenseDT ch : travelFormPropertyChildFieldsExpenseDTSFinal) {
                    all_currency.add(ch.getChildFieldsValues());
                }
                new ActionSheet(MainActivity.activity, all_currency)
                        .setTitle("Billing Currency")
                        .setCancelTitle("Cancel")
                        .setColorData(Color.parseColor("#878787"))
                        .setColorTitle(Color.parseColor("#00a99d"))
                        .create(new ActionSheetCallBack() {
                            @Override
                            public void data(String data, int tag) {
                                // Stores the picked text as the value. As its id, it stores the
                                // child index of the first child row whose value equals that text,
                                // so duplicate texts resolve to the first such row.
                                TravelController.saveORUpdateExpense("" + data, "lbt_BillingCurrency", "4", "" + DataSupport.where("ChildFieldsValues = ?", data).find(TravelFormPropertyChildFields_ExpenseDT.class).get(0).getChildFieldsIndex(), "CurrencyIndex", "CurrencyIndex", "1", "True", rout_index, "0", "0", "0", "1", "2");
                                try {
                                    // Shows the pick in currency_type with form 1's billing
                                    // currency label as its hint. A lookup failure only logs and
                                    // leaves the view unchanged.
                                    List<TravelFormProperty_ExpenseDT> travelFormPropertyExpenseUniqueDTS = DataSupport.where("formIndex = ? AND fieldContolID = ? ", "1", "lbt_BillingCurrency").find(TravelFormProperty_ExpenseDT.class);
                                    AppHelper.settextViewHint(currency_type, data, AppHelper.getLabel(travelFormPropertyExpenseUniqueDTS.get(0).getFieldContolID()));
                                } catch (Exception e) {
                                    Logger.d("phatgaya2");
                                }
                            }
                        });
            }
        });
        return view;

    }

    /**
     * Records the position and offset before pausing, so the next loadData, which calls
     * setLisViewPosition(false), puts the list back where it was. item is null when the list has
     * no rows, which gives an offset of 0.
     */
    @Override
    public void onPause() {
        try {
            this.index = listview_exp.getFirstVisiblePosition();
            View item = listview_exp.getChildAt(0);
            this.top = (item == null) ? 0 : item.getTop() - listview_exp.getPaddingTop();
        } catch (Exception e) {
        }

        super.onPause();
    }

    /**
     * title here is the part before the colon, as set by onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        // Restores the saved exchange rate of form "1" only when it is non-empty. With no saved
        // row, get(0) throws and the field keeps its current text.
        try {
            if (DataSupport.where("formId = ? AND fieldControlId = ?", "1", "lbt_ExchangeRate").find(TravelExpenseLocalFormDT.class).get(0).getFieldValue().isEmpty() == false) {
                currency_rate.setText(DataSupport.where("formId = ? AND fieldControlId = ?", "1", "lbt_ExchangeRate").find(TravelExpenseLocalFormDT.class).get(0).getFieldValue());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so messages posted while the fragment is
        // stopped are not received.
        GlobalBus.getBus().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * The message "updateAttachment" shows the first stored currency attachment's image URL in
     * add_image, when one exists. Any other message rebuilds the whole list through loadData. A
     * null message text throws on equals, and the catch ignores the event.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage event) {
        if (event != null) {
            try {
                if (event.getMessage().equals("updateAttachment")) {
                    if (DataSupport.findAll(TravelCurrencyAttachmentDT.class).size() > 0) {
                        Glide.with(MainActivity.activity).load(DataSupport.findAll(TravelCurrencyAttachmentDT.class).get(0).getImageURL()).into(add_image);
                    }
                } else {
                    loadData();
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Rebuilds the screen from the local tables in three steps: the currency section, then the
     * currency and rate views, then one expandable group per shown form.
     */
    public void loadData() {
        Logger.d("is_from_load");
        try {
            // The section is only ever made visible here, when the first rule row for trvType has
            // ShowCurrencyExchangeRate "1". Otherwise it keeps its layout visibility.
            if (DataSupport.where("travelgroupType = ?", trvType).find(TravelRulesDT.class).size() > 0) {
                if (DataSupport.where("travelgroupType = ?", trvType).findFirst(TravelRulesDT.class).getShowCurrencyExchangeRate().equals("1")) {
                    currency_container.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
        }

        // A non-empty saved billing currency of form "1" is shown as text, with its label as the
        // hint. An empty one shows form 1's field text as the hint. With no saved row, get(0)
        // throws and neither is applied.
        try {
            if (DataSupport.where("formId = ? AND fieldControlId = ? ", "1", "lbt_BillingCurrency").find(TravelExpenseLocalFormDT.class).get(0).getFieldValue().isEmpty() == false) {
                AppHelper.settextViewHint(currency_type, DataSupport.where("formId = ? AND fieldControlId = ? ", "1", "lbt_BillingCurrency").find(TravelExpenseLocalFormDT.class).get(0).getFieldValue(), AppHelper.getLabel(DataSupport.where("formIndex = ? AND fieldContolID = ? ", "1", "lbt_BillingCurrency").find(TravelFormProperty_ExpenseDT.class).get(0).getFieldContolID()));
            } else {
                currency_type.setHint(DataSupport.where("formIndex = ? AND fieldContolID = ? ", "1", "lbt_BillingCurrency").find(TravelFormProperty_ExpenseDT.class).get(0).getFieldText());
            }
        } catch (Exception e) {
        }

        try {
            if (DataSupport.where("formId = ? AND fieldControlId = ? ", "1", "lbt_ExchangeRate").find(TravelExpenseLocalFormDT.class).get(0).getFieldValue().isEmpty() == false) {
                currency_rate.setText(DataSupport.where("formId = ? AND fieldControlId = ? ", "1", "lbt_ExchangeRate").find(TravelExpenseLocalFormDT.class).get(0).getFieldValue());
            } else {
                currency_rate.setHint(DataSupport.where("formIndex = ? AND fieldContolID = ? ", "1", "lbt_ExchangeRate").find(TravelFormProperty_ExpenseDT.class).get(0).getFieldText());
            }
            // Puts the cursor after the restored text. This step is skipped if any lookup above it
            // throws.
            int position = currency_rate.getText().length();
            currency_rate.setSelection(position);
        } catch (Exception e) {
        }
        ArrayList<TravelExpenseExpandableDT> travelExpenseExpandableList = new ArrayList<>();
        ArrayList<TravelFormProperty_ExpenseDT> travelExpenseDTS = new ArrayList<>();
        // Takes all tab "4" field rows of every form and reduces them with
        // TravelController.getTravelExpenseUnique. Each returned row becomes one group below,
        // keyed by its form index.
        travelExpenseDTS.addAll(DataSupport.where("tabIndex=? ", "4").find(TravelFormProperty_ExpenseDT.class));
        ArrayList<TravelFormProperty_ExpenseDT> uniqueForms = new ArrayList<>();
        uniqueForms.addAll(TravelController.getTravelExpenseUnique(travelExpenseDTS));

        // Without an employee index, every form is shown. With one, form "1" is dropped only when
        // its saved amount row exists and equals the text "0". For example, "0" hides it, while
        // "0.00" or no amount row keeps it. Other forms are always shown.
        ArrayList<TravelFormProperty_ExpenseDT> shownForms = new ArrayList<>();
        for (int j = 0; j < uniqueForms.size(); j++) {
            if (employeeIndex.isEmpty() == false) {
                if (uniqueForms.get(j).getFormIndex().equals("1") == true) {
                    int isTravelExpenseLive = DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", uniqueForms.get(j).getTabIndex(), "lbt_Amount", uniqueForms.get(j).getFormIndex()).find(TravelExpenseLocalFormDT.class).size();
                    if (isTravelExpenseLive > 0) {
                        if (DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", uniqueForms.get(j).getTabIndex(), "lbt_Amount", uniqueForms.get(j).getFormIndex()).find(TravelExpenseLocalFormDT.class).get(0).getFieldValue().equals("0") == false) {
                            shownForms.add(uniqueForms.get(j));
                        }
                    } else {
                        shownForms.add(uniqueForms.get(j));
                    }
                } else {
                    shownForms.add(uniqueForms.get(j));
                }
            } else {
                shownForms.add(uniqueForms.get(j));
            }
        }

        for (int i = 0; i < shownForms.size(); i++) {
            TravelExpenseExpandableDT group = new TravelExpenseExpandableDT();
            group.setFormID(shownForms.get(i).getFormIndex());
            ArrayList<TravelFormProperty_ExpenseDT> list = new ArrayList<>();
            // Children are the form's fields except billing currency and exchange rate, which the
            // currency section shows, and total stay days. Only top-level fields, where fieldIndex
            // equals parentFieldIndex, are added.
            for (TravelFormProperty_ExpenseDT field : DataSupport.where("formIndex = ? AND fieldContolID != ? AND fieldContolID != ? AND fieldContolID != ? ", shownForms.get(i).getFormIndex(), "lbt_BillingCurrency", "lbt_ExchangeRate", "lbt_totalstayDays").find(TravelFormProperty_ExpenseDT.class)) {
                Logger.d("FormField: " + field.getParentFieldIndex() + ":" + field.getFieldIndex() + ":" + field.getFieldContolID() + ":" + field.getFieldTypeDescription() + ": " + field.getFormIndex());
                if (field.getFieldIndex().equals(field.getParentFieldIndex())) {
                    list.add(field);
                }
            }
            group.setArrayList(list);
            travelExpenseExpandableList.add(group);
        }

        listview_exp.setVisibility(View.VISIBLE);
        listview.setVisibility(View.GONE);
        // A new adapter is made on each load and given this fragment and the route index. Every
        // group is expanded, so all form fields are visible without tapping the headers.
        adapter = new TravelExpenseClaim_ExpandableAdapter(getActivity(), TravelExpenseClaimFragment.this, rout_index, travelExpenseExpandableList);
        listview_exp.setAdapter(adapter);
        listview_exp.setDivider(null);
        listview_exp.setGroupIndicator(null);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listview_exp.expandGroup(i);
        }

        // Passing false restores the saved index and offset without refreshing the adapter, so a
        // reload keeps the scroll position.
        setLisViewPosition(false);

    }

    /**
     * Asks for remarks and, only when they are non-empty, sends the status through
     * acceptRejectNotification. autoDismiss(false) keeps the dialog open after an empty submit, so
     * the mandatory-field snackbar shows and the user can type again.
     */
    public void postTodoTravelClaimStatus(String expense_status, String title) {
        new MaterialDialog.Builder(MainActivity.activity)
                .title(title)
                .input(getActivity().getResources().getString(R.string.remarks), "", new MaterialDialog.InputCallback() {
                    // The input callback is left empty. The positive button reads the remarks
                    // straight from the dialog's edit text.
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                    }
                })
                .positiveText(getActivity().getResources().getString(R.string.post))
                .positiveColor(getActivity().getResources().getColor(R.color.text_gray))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (dialog.getInputEditText().getText().toString().isEmpty() == false) {
                            // The fourth argument joins route, claim, approval and remarks with
                            // "|", for example "3|99|2|Approved". The static fragment is passed,
                            // which is the instance from the last newInstance call.
                            acceptRejectNotification(MainActivity.activity, null, "" + travel_index, "" + typeId,
                                    "" + expense_status, rout_index + "|" + travelclaimIndex + "|" + travelExpclaimAprovel + "|"
                                            + dialog.getInputEditText().getText().toString(), fragment);
                            dialog.dismiss();
                        } else {
                            ((MainActivity) TravelExpenseClaimFragment.this.requireContext()).messageSnackBar(new LabelsController().mandatory_field);
                        }
                    }
                })
                .negativeText(getActivity().getResources().getString(R.string.close))
                .negativeColor(getActivity().getResources().getColor(R.color.text_gray))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .show();
    }

    /**
     * Posted to the list, so the scroll runs after the pending layout from loadData.
     */
    public void setExpListPosition(final boolean isNewForm, final int groupPostion) {
        try {
            listview_exp.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isNewForm == true) {
                            // For a new form, it scrolls toward twice the current row count, a
                            // position past the last row, so the list moves to its end. Otherwise
                            // it scrolls to the static scrollY.
                            listview_exp.smoothScrollToPositionFromTop(listview_exp.getCount() * 2, 0, 100);
                        } else {
                            listview_exp.smoothScrollToPositionFromTop(scrollY, 0, 100);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Copies the shared currency fields onto every form and builds one post entry per form with
     * its key-value fields. It then checks mandatory attachments, collects the images still to
     * upload and hands everything to postTravelForm. Any exception that reaches the outer catch
     * ends the method without posting.
     */
    public void saveORPostExpense() {
        try {
            ArrayList<TravelImageAttachmentDT> myImagesForm = new ArrayList<>();
            try {
                // Every form other than "1" that already has a billing currency row gets form 1's
                // currency text and id. Forms without that row are not given one. A failure stops
                // the remaining copies and is printed.
                for (TravelExpenseLocalFormDT tT : DataSupport.where("formId != ? AND fieldControlId = ?", "1", "lbt_BillingCurrency").find(TravelExpenseLocalFormDT.class)) {
                    Logger.d("item_va " + DataSupport.where("formId = ? AND fieldControlId = ?", "1", "lbt_BillingCurrency").find(TravelExpenseLocalFormDT.class).get(0).getFieldValueID());
                    TravelController.saveORUpdateExpense("" + DataSupport.where("formId = ? AND fieldControlId = ?", "1", "lbt_BillingCurrency").find(TravelExpenseLocalFormDT.class).get(0).getFieldValue(),
                            tT.getFieldControlId(), "4", "" + DataSupport.where("formId = ? AND fieldControlId = ?", "1", "lbt_BillingCurrency").find(TravelExpenseLocalFormDT.class).get(0).getFieldValueID(),
                            "BillingCurrency", "BillingCurrency", tT.getFormId(), "True", rout_index, "0", "0", "0", "1", "2");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The same copy runs for the exchange rate. Failures here are silently ignored.
                for (TravelExpenseLocalFormDT tT : DataSupport.where("formId != ? AND fieldControlId = ?", "1", "lbt_ExchangeRate").find(TravelExpenseLocalFormDT.class)) {
                    Logger.d("item_va " + DataSupport.where("formId = ? AND fieldControlId = ?", "1", "lbt_ExchangeRate").find(TravelExpenseLocalFormDT.class).get(0).getFieldValueID());
                    TravelController.saveORUpdateExpense("" + DataSupport.where("formId = ? AND fieldControlId = ?", "1", "lbt_ExchangeRate").find(TravelExpenseLocalFormDT.class).get(0).getFieldValue(),
                            "lbt_ExchangeRate", "4", "" + DataSupport.where("formId = ? AND fieldControlId = ?", "1", "lbt_ExchangeRate").find(TravelExpenseLocalFormDT.class).get(0).getFieldValue(),
                            "ExchangeRate", "ExchangeRate", tT.getFormId(), "True", rout_index, "0", "0", "0", "1", "2");
                }
            } catch (Exception e) {
            }
            ArrayList<Image> imagesToUpload = new ArrayList<>();
            ArrayList<TravelExpenseLocalFormDT> requiredRows = new ArrayList<>();
            // Only value rows marked IsRequiredInPost "True" in tab "4" of this route take part.
            // TravelController.getSaveTravelExpenseFormUniqe turns them into the list of forms to
            // post, with one parent entry each.
            requiredRows.addAll(DataSupport.where("tabIndex = ? AND IsRequiredInPost = ? AND routIndex=?", "4", "True", rout_index).find(TravelExpenseLocalFormDT.class));
            ArrayList<TravelFormPostParentDT> myChildForm = new ArrayList<>();
            TravelFormPostParentBodyDT travelFormPostBody = new TravelFormPostParentBodyDT();
            List<TravelExpenseLocalFormDT> formRows = TravelController.getSaveTravelExpenseFormUniqe(requiredRows);
            for (int i = 0; i < formRows.size(); i++) {
                TravelFormPostParentDT travelFormPostParentDT = new TravelFormPostParentDT();
                // The employee index and the signature both come from the first stored profile.
                // With no profile row, this throws and the outer catch ends the method without
                // posting.
                travelFormPostParentDT.setEmployeeIndex("" + DataSupport.findFirst(ProfileDT.class).getIndex());
                travelFormPostParentDT.setFormIndex("2");
                travelFormPostParentDT.setMenuIndex("128");
                travelFormPostParentDT.setTabIndex(formRows.get(i).getTabIndex());
                travelFormPostParentDT.setParameter1(formRows.get(0).getClaimIndex());
                // Example: with expenseNoToSend "-" and a row of form "4", parameter2 is "4" and
                // the post type is "3". With any other expenseNoToSend, parameter2 is "0" and the
                // post type is "1". A form id of "0" also gives "1".
                String index_new = "0";
                if (expenseNoToSend.equals("-") == true) {
                    index_new = formRows.get(i).getFormId();
                }
                travelFormPostParentDT.setParameter2(index_new);
                travelFormPostParentDT.setPostType((index_new.equals("0") ? "1" : "3"));
                Logger.d("object_item " + travelFormPostParentDT.getParameter2() + " : " + formRows.get(i).getExpenseNo());
                travelFormPostParentDT.setTravelIndex("" + travel_index);
                travelFormPostParentDT.setRouteNo("" + rout_index);
                travelFormPostParentDT.setSignature(AppHelper.getSignature(new String[]{"" + DataSupport.findFirst(ProfileDT.class).getIndex()}));
                ArrayList<TravelFormPostChildDT> travelFormPostChildDTS = new ArrayList<>();
                // Every saved value of this form, tab and route becomes a key-value pair of field
                // parameter and value id. The attachment field is left out; its file is handled
                // through the image list below.
                for (TravelExpenseLocalFormDT travelExpenseLocalFormDT : DataSupport.where("tabIndex = ? AND formId = ? AND routIndex=?", "" + formRows.get(i).getTabIndex(), formRows.get(i).getFormId(), rout_index).find(TravelExpenseLocalFormDT.class)) {
                    if (travelExpenseLocalFormDT.getFieldParameter().equals("lbt_Attachment") == false) {
                        TravelFormPostChildDT travelFormPostBodyChildDT = new TravelFormPostChildDT();
                        travelFormPostBodyChildDT.setKey(travelExpenseLocalFormDT.getFieldParameter());
                        travelFormPostBodyChildDT.setValue(travelExpenseLocalFormDT.getFieldValueID());
                        travelFormPostChildDTS.add(travelFormPostBodyChildDT);
                    }
                }
                travelFormPostParentDT.setFormKeyValuePairs(travelFormPostChildDTS);
                myChildForm.add(travelFormPostParentDT);
                // Property rows are looked up by the row's formId.
                List<TravelFormProperty_ExpenseDT> formFields = DataSupport.where("formIndex = ?", "" + formRows.get(i).getFormId()).find(TravelFormProperty_ExpenseDT.class);
                for (TravelFormProperty_ExpenseDT field : formFields) {
                    try {
                        Logger.d("my_ttac " + field.getFieldType() + " - " + field.getFieldValue());
                        // Only fields of type "16" are checked for attachments here. The expense
                        // type, attachment value and amount come from this form's saved rows. The
                        // mandatory flag comes from the first TravelExpenseClaimDT row of that
                        // expense type.
                        if (field.getFieldType().equals("16") == true) {
                            String expenseTypeId = DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ? ", field.getTabIndex(), "lbt_ExpenseType", field.getFormIndex()).find(TravelExpenseLocalFormDT.class).get(0).getFieldValueID();
                            String expenseTypeName = DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ? ", field.getTabIndex(), "lbt_ExpenseType", field.getFormIndex()).find(TravelExpenseLocalFormDT.class).get(0).getFieldValue();
                            String attachmentValue = DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ? ", field.getTabIndex(), "lbt_Attachment", field.getFormIndex()).find(TravelExpenseLocalFormDT.class).get(0).getFieldValueID();

                            String isAttachmentChecked = DataSupport.where("ExpenseType = ?", expenseTypeId).findFirst(TravelExpenseClaimDT.class).getIsAttachmentMandatory();
                            String amount = DataSupport.where("tabIndex = ? AND formId = ? AND routIndex=? AND fieldControlId = ?", "" + field.getTabIndex(), formRows.get(i).getFormId(), rout_index, "lbt_Amount").find(TravelExpenseLocalFormDT.class).get(0).getFieldValue();

                            Logger.d("item_get_index1 " + expenseTypeId + " - " + isAttachmentChecked + " - " + amount + " - " + field.getAttachmentPath() + " - " + attachmentValue);

                            // The whole post stops at the first form that fails this check. It
                            // fails when attachments are mandatory ("1"), the amount is above
                            // zero, no file was picked (path "0" or "-"), and the saved attachment
                            // value has no "data" in it. A non-numeric amount makes the parse
                            // throw. The catch below then skips this form's check and its image,
                            // and the loop moves on.
                            if ((isAttachmentChecked.equals("1") == true && (Double.parseDouble(amount) > 0) && (field.getAttachmentPath().equals("0") || field.getAttachmentPath().equals("-")) && !attachmentValue.contains("data"))) {
                                ((MainActivity) MainActivity.activity).messageSnackBar(getLabel().select_attachment + " on " + expenseTypeName);
                                // Returning here skips postTravelForm, but the currency copies
                                // made above are already saved.
                                return;
                            }

                            Logger.d("item_get_index3 " + field.getAttachmentID());
                            // A path containing "storage" is marked not uploaded ("0") and is
                            // queued below. Any other path is marked "1" and skipped. A
                            // non-numeric attachment id makes parseLong throw, and the catch drops
                            // this form's image.
                            if (field.getAttachmentPath().contains("storage")) {
                                Logger.d("item_get_index4 ");
                                myImagesForm.add(new TravelImageAttachmentDT(field.getFormIndex(),
                                        new Image(Long.parseLong(field.getAttachmentID()), field.getAttachmentName(), field.getAttachmentPath()), isAttachmentChecked, "0"));
                            } else {
                                Logger.d("item_get_index5 ");
                                myImagesForm.add(new TravelImageAttachmentDT(field.getFormIndex(),
                                        new Image(Long.parseLong(field.getAttachmentID()), field.getAttachmentName(), field.getAttachmentPath()), isAttachmentChecked, "1"));

                            }
                        }
                    } catch (Exception e) {
                        Logger.i("exception " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
            travelFormPostBody.setBody(myChildForm);
            Logger.d("post_parameter " + new Gson().toJson(travelFormPostBody));
            // Stays "" when nothing is queued, which gives for example "12|3|" as
            // imageUploadIndex.
            String imageExpenseNos = "";
            if (myImagesForm.size() > 0) {
                imagesToUpload.clear();
                for (TravelImageAttachmentDT travelImageAttachmentDT : myImagesForm) {
                    Logger.d("required_image1 " + travelImageAttachmentDT.getExpenseNo() + " - " + travelImageAttachmentDT.getImageActual() + " - " + travelImageAttachmentDT.getIsMandatory() + " - " + travelImageAttachmentDT.getIsAlreadyUploaded());
                    // Only images not yet uploaded are sent. The form index of each is appended
                    // with a trailing comma. Example: forms 2 and 3 give "2,3,", so imageUploadIndex becomes
                    // "12|3|2,3," for travel 12, route 3.
                    if (travelImageAttachmentDT.getImageActual() != null && travelImageAttachmentDT.getIsAlreadyUploaded().equals("0") == true) {
                        imagesToUpload.add(travelImageAttachmentDT.getImageActual());
                        imageExpenseNos = imageExpenseNos + travelImageAttachmentDT.getExpenseNo() + ",";
                    }
                    try {
                        Logger.d("required_ " + imagesToUpload.size() + " - " + AppHelper.getRemoveCommaFromString(imageExpenseNos));
                    } catch (Exception e) {
                    }
                }
            }

            String imageUploadIndex = travel_index + "|" + rout_index + "|" + imageExpenseNos;
            // Example: travel 12 and route 3 give claimIndex "12,3".
            String claimIndex = travel_index + "," + rout_index;
            Logger.d("a_item_test_size " + imagesToUpload.size());
            // imagesForCurrency is passed along unchanged, so a currency image picked earlier goes
            // with every post call until a new pick replaces it.
            postTravelForm(travelFormPostBody, imageUploadIndex, imagesToUpload, imagesForCurrency, claimIndex);

        } catch (Exception e) {
        }
    }

    /**
     * Only results with request code 100 and RESULT_OK are handled. The isForCurrency flag decides
     * whether the images become the currency image or a form attachment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (isForCurrency == true) {
                    // Replaces the list and previews its first image. The flag is then cleared, so
                    // the next result goes to a form field.
                    imagesForCurrency = data.getParcelableArrayListExtra("ImagePickerImages");
                    Glide.with(MainActivity.activity).load(imagesForCurrency.get(0).getPath()).into(add_image);
                    isForCurrency = false;
                } else {
                    ArrayList<Image> listImage = new ArrayList<>();
                    listImage = data.getParcelableArrayListExtra("ImagePickerImages");
                    if (listImage.size() > 0) {
                        // Each picked image overwrites the path, name and id on the same field
                        // row, found from controlIDFromAdapter and formIDFromAdapter. With several
                        // images, only the last one is kept. A missing row is logged and skipped.
                        for (Image myImage : listImage) {
                            try {
                                Logger.d("list_item_get 1 " + controlIDFromAdapter + " " + formIDFromAdapter);
                                TravelFormProperty_ExpenseDT travelFormProperty_expenseDC = DataSupport.where("fieldContolID = ? AND formIndex = ?", controlIDFromAdapter, formIDFromAdapter).find(TravelFormProperty_ExpenseDT.class).get(0);
                                travelFormProperty_expenseDC.setAttachmentPath(myImage.getPath());
                                travelFormProperty_expenseDC.setAttachmentName(myImage.getName());
                                travelFormProperty_expenseDC.setAttachmentID("" + myImage.getId());
                                travelFormProperty_expenseDC.setFormIndex(formIDFromAdapter);
                                travelFormProperty_expenseDC.save();
                                Logger.d("listImage " + travelFormProperty_expenseDC.getAttachmentPath());
                            } catch (Exception e) {
                                Logger.d("phata 3:");
                            }
                        }
                        try {
                            // Reloads so the field shows the new attachment.
                            loadData();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Row heights keyed by position. getScrollY fills it with whichever row is first visible at
     * each call.
     */
    private Dictionary<Integer, Integer> mListViewItemHeights = new Hashtable<>();

    /**
     * Estimates the list's scroll in pixels as the first row's distance above the top plus the
     * cached heights of all earlier positions. Positions never seen as the first row add nothing.
     * Example: with heights 100 and 80 cached for positions 0 and 1, and position 2 first visible
     * at top -30, the result is 30 + 180 = 210. It returns 0 when the list has no rows.
     */
    private int getScrollY() {
        View firstRow = listview_exp.getChildAt(0);
        if (firstRow == null) {
            return 0;
        }

        int firstVisiblePosition = listview_exp.getFirstVisiblePosition();
        int top = firstRow.getTop();

        mListViewItemHeights.put(listview_exp.getFirstVisiblePosition(), firstRow.getHeight());

        int scrollY = -top;

        for (int i = 0; i < firstVisiblePosition; ++i) {
            Integer height = mListViewItemHeights.get(i);
            if (height != null) {
                scrollY += height;
            }
        }

        return scrollY;
    }

    /**
     * With true, it refreshes the adapter and re-reads the position and offset from the list as it
     * is now, then applies them. With false, it applies the values saved by onPause or an earlier
     * true call. Any exception, such as a refresh before the adapter exists, is ignored.
     */
    public void setLisViewPosition(boolean isDataChanged) {
        try {
            if (isDataChanged == true) {
                adapter.notifyDataSetChanged();
                this.index = listview_exp.getFirstVisiblePosition();
                View item = listview_exp.getChildAt(0);
                this.top = (item == null) ? 0 : item.getTop() - listview_exp.getPaddingTop();
            }

            listview_exp.setSelectionFromTop(index, top);
        } catch (Exception e) {
        }

    }

    /**
     * Posted, so the saved position and offset are reapplied after pending layout work on the list
     * finishes. The values are not re-read here.
     */
    public void refreshListViewFromAdapter() {
        listview_exp.post(new Runnable() {
            @Override
            public void run() {
                try {
                    listview_exp.setSelectionFromTop(index, top);
                } catch (Exception e) {
                }

            }
        });
    }
}
