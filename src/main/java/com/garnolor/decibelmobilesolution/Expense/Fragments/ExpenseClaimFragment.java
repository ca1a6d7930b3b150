/*
 * Collects one expense claim on a form and sends it through the update or post calls of the
 * ExpenseServicesFragment parent. The TITLE argument holds a title, optionally followed by a claim
 * index and a posted flag, all separated by commas. With an index, onCreateView fills the form
 * from the stored posted batch or draft row and locks the type and date selectors. Dialog and
 * picker callbacks write the chosen indexes and display names into instance fields, which
 * submitBtn validates and reads. Event bus messages, received between onStart and onStop, refresh
 * the group, subcategory and attachment views, while picked and stored images gather in
 * images_final.
 */
package com.garnolor.decibelmobilesolution.Expense.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseClaimAttachmentDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseClaimDraftDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseGroupDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpensePostedBatchDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseSubCatDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseTypeDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ExpenseServicesFragment;
import com.garnolor.decibelmobilesolution.News.Adapters.NewsHorizontalAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * Implements the date-set callback so the picker opened from the date container reports the chosen
 * day back to onDateSet on this same instance.
 */
public class ExpenseClaimFragment extends ExpenseServicesFragment implements DatePickerDialog.OnDateSetListener {


    @BindView(R.id.select_image_container)
    RelativeLayout select_image;

    /**
     * Shows the picked date in display form; it is disabled and greyed for loaded claims, whose
     * stored date is kept.
     */
    @BindView(R.id.from_date)
    TextView selectDate;

    @BindView(R.id.post_container)
    RelativeLayout post_btn;

    @BindView(R.id.save_draft)
    TextView save_draft;

    @BindView(R.id.save_draft_container)
    RelativeLayout save_draft_container;

    @BindView(R.id.amount_hint)
    TextView amount_hint;

    /**
     * Horizontal strip that always shows images_final; each change to that list is followed by
     * setting a fresh EasyAdapter on this view and invalidating it.
     */
    @BindView(R.id.horizontal_list)
    HorizontalListView horizontal_list;

    /**
     * Bound to the reason view but used as the expense type selector: its click opens the type
     * dialog, and loaded claims disable it and grey its text.
     */
    @BindView(R.id.reason)
    TextView selectType;

    @BindView(R.id.from_container)
    RelativeLayout dateContainer;

    @BindView(R.id.input_amount)
    EditText input_amount;

    @BindView(R.id.input_recipt)
    EditText input_recipt;

    @BindView(R.id.reason_box)
    EditText reason_box;

    /**
     * Current mileage; submitBtn parses it as a long and, when both mileage fields have text,
     * requires it to exceed ed_isVehicle2.
     */
    @BindView(R.id.ed_issVehicle1)
    EditText ed_isVehicle1;

    /**
     * Previous mileage, compared with ed_isVehicle1 on submit before anything is sent.
     */
    @BindView(R.id.ed_issVehicle2)
    EditText ed_isVehicle2;

    @BindView(R.id.ed_issAsset)
    EditText ed_isAsset;

    @BindView(R.id.ed_other_remarks)
    EditText ed_other_remarks;

    /**
     * Vehicle registration number; it is sent as plain text and is not checked.
     */
    @BindView(R.id.ed_issVehicle3)
    EditText ed_isVehicle3;

    /**
     * Passed as the first argument to both the update call and the post call.
     */
    @BindView(R.id.sv_container)
    ScrollView sv_container;

    @BindView(R.id.group)
    TextView group;

    /**
     * Shown by getMessage once any ExpenseGroupDT row exists in the local table.
     */
    @BindView(R.id.container_group)
    RelativeLayout container_group;

    @BindView(R.id.sub_type)
    TextView sub_type;

    /**
     * Opens the subcategory dialog; getMessage makes it visible only when subcategory rows exist
     * and the claim is not a posted one.
     */
    @BindView(R.id.select_expense_sub_type_btn)
    LinearLayout select_expense_sub_type_btn;

    @BindView(R.id.rl_issVehicle1)
    RelativeLayout rl_isVehicle1;

    @BindView(R.id.rl_issVehicle2)
    RelativeLayout rl_isVehicle2;

    @BindView(R.id.rl_issVehicle3)
    RelativeLayout rl_isVehicle3;

    @BindView(R.id.rl_issAsset)
    RelativeLayout rl_isAsset;

    @BindView(R.id.rl_otherRemarks)
    RelativeLayout rl_otherRemarks;

    @BindView(R.id.tv_otherRemarks_hint)
    TextView tv_otherRemarks_hint;

    @BindView(R.id.tv_synopsis_expense)
    TextView tv_synopsis_expense;

    @BindView(R.id.asset_hint)
    TextView asset_hint;

    @BindView(R.id.vehicle_hint1)
    TextView vehicle_hint1;

    @BindView(R.id.vehicle_hint2)
    TextView vehicle_hint2;

    @BindView(R.id.vehicle_hint3)
    TextView vehicle_hint3;

    @BindView(R.id.multi_hint)
    TextView multi_hint;

    @BindView(R.id.recipt_hint)
    TextView recipt_hint;

    /**
     * Link to the balance screen; it is hidden for menu index 0 and 1, and it needs both a type
     * and a date before it navigates.
     */
    @BindView(R.id.view_balance_text)
    TextView view_balance_text;

    /**
     * Last list returned by the image picker; it is overwritten on each result and read only
     * inside onActivityResult.
     */
    private ArrayList<Image> images = new ArrayList<>();

    /**
     * Every image shown in the strip: picker results with a non-empty path plus stored attachments
     * added on update_image messages. This whole list is what a new claim sends.
     */
    private ArrayList<Image> images_final = new ArrayList<>();
    /**
     * Images from the latest picker result only; the attachment-required check counts this list,
     * and updates of a loaded claim send it.
     */
    private ArrayList<Image> selectedImagesFromGallery = new ArrayList<>();
    /**
     * Menu index from the arguments. The value 1 turns on the asset and vehicle field logic; 0 and
     * 1 both hide the balance link.
     */
    private int menu_index_nature = 0;

    /**
     * Builds the fragment with its menu index and title. The title may carry extra comma-separated
     * parts that onCreateView splits, for example "Travel,42,1" for claim 42 opened from the
     * posted list.
     */
    public static ExpenseClaimFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        ExpenseClaimFragment fragment = new ExpenseClaimFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String title = "";
    /**
     * Index of the chosen expense type as stored in ExpenseTypeDT; empty means none is chosen,
     * which blocks both submitBtn and the balance link.
     */
    private String selectedExpenseType = "";
    /**
     * Date in the server form from onDateSet, or the claim date of a loaded record;
     * selectedDate_NAME keeps the display form.
     */
    private String selectedDate = "";
    /**
     * itemIndex of the chosen subcategory; it is reset whenever the type dialog opens and is sent
     * only with new claims.
     */
    private String selectedSubCat = "";
    /**
     * "1" requires at least one freshly picked image on submit. Only the type dialog sets it, so
     * for a loaded claim it stays empty unless a type is picked again.
     */
    private String isAttachmentRequired = "";
    /**
     * Group index from the group dialog; the type dialog filters its list by this value.
     */
    private String selectedExpenseGroup = "";
    /**
     * Claim index from the second TITLE part; empty means a new claim. It selects the load branch
     * in onCreateView, the update path in submitBtn and the attachment rows read in getMessage.
     */
    private String isFromClaimDraft = "";
    public String deletedImages = "";
    public boolean isSelectedImageFromGallery = false;

    /**
     * Display names paired with the index fields above; the balance link and the closing block of
     * onCreateView read them.
     */
    private String selectedExpenseType_NAME = "";
    private String selectedDate_NAME = "";
    private String selectedSubCat_NAME = "";
    private String selectedExpenseGroup_NAME = "";
    /**
     * "1" when the claim comes from the posted list; any other value, including the default "0",
     * makes onCreateView read the draft table.
     */
    private String isFromPosted = "0";
    /**
     * Draft row loaded in onCreateView; the watchers of the draft branch read its other-remarks
     * label later, so it is kept as a field rather than a local.
     */
    public ExpenseClaimDraftDT item;
    /**
     * Type index of the loaded claim, held until the first synopsis tap hands it to
     * selectedExpenseType.
     */
    private String draftExpenseType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Calls the parent first; the layout is then inflated here, and the parent's returned view
        // is not used.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_expense_claim, container, false);
        // Binding must run before any bound view is touched below; until then every view field is
        // still null.
        ButterKnife.bind(this, rootView);
        Bundle argument = getArguments();
        if (argument != null) {
            // Splits the title on commas. "Travel,42" gives title "Travel" and claim 42; reading
            // part 2 throws, the catch skips it, and isFromPosted stays "0". "Travel," splits to
            // one part, so both reads fail and the claim index stays empty.
            if (argument.getString("TITLE", "").contains(",")) {
                try {
                    isFromClaimDraft = argument.getString("TITLE", "").split(",")[1];
                } catch (Exception e) {

                }
                try {
                    isFromPosted = argument.getString("TITLE", "").split(",")[2];
                } catch (Exception e) {

                }
                title = argument.getString("TITLE", "").split(",")[0];
            } else {
                title = argument.getString("TITLE", "");
            }
            // Falls back to 0 when the menu index argument is absent.
            menu_index_nature = argument.getInt("com.ncapdevi.sample.argsInstance", 0);
            Logger.d("lmnop:" + "menuIndex=> " + menu_index_nature);
        }
        try {
            // The hint names the default currency from preferences, falling back to "PKR" when
            // none is stored.
            input_amount.setHint("Enter Amount in " + Prefs.getString(AppConstants.DEFAULT_CURRENCY, "PKR"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // amount_hint works as a floating label: it shows the currency text while the field has
        // content and is cleared when the field is emptied. Receipt and remarks use the same
        // pattern below.
        input_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!input_amount.getText().toString().isEmpty()) {
                    try {
                        amount_hint.setText("Enter Amount in " + Prefs.getString(AppConstants.DEFAULT_CURRENCY, "PKR"));
                    } catch (Exception e) {

                    }

                } else {
                    amount_hint.setText("");
                }
            }
        });

        input_recipt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!input_recipt.getText().toString().isEmpty()) {
                    recipt_hint.setText(getResources().getString(R.string.recipt_number));
                } else {
                    recipt_hint.setText("");
                }
            }
        });

        reason_box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!reason_box.getText().toString().isEmpty()) {
                    multi_hint.setText(getResources().getString(R.string.remarks));
                } else {
                    multi_hint.setText("");
                }
            }
        });

        // Asks the parent to load expense types for this menu index, passed as a string.
        getExpenseType(getActivity(), "" + menu_index_nature);
        if (menu_index_nature == 1 || menu_index_nature == 0) {
            view_balance_text.setVisibility(View.GONE);
        }
        // update draft workflow if isFromClaimDraft not null string
        if (!isFromClaimDraft.isEmpty()) {
            // Posted claims read ExpensePostedBatchDT through a local item that shadows the draft
            // field. Only this branch hides the save container, the subtype button and the image
            // picker.
            if (isFromPosted.equals("1")) {
                ExpensePostedBatchDT item =
                        DataSupport.where("ClaimIndex = ? ", isFromClaimDraft).findFirst(ExpensePostedBatchDT.class);
                try {
                    // Sets the other-remarks label first; the branch below clears it again when
                    // the stored remark is empty, leaving the label only as the hint.
                    if (item.getShowOtherRemarks() != null && item.getShowOtherRemarks().equals("1")) {
                        tv_otherRemarks_hint.setText(item.getOtherRemarksLabel());
                    }
                    if (item.getShowOtherRemarks() != null) {  // puchar ka ha ni show karna h
                        if (item.getShowOtherRemarks().equals("1")) { // ismy dekhteho  k is fields main kya input hua h

                            rl_otherRemarks.setVisibility(View.VISIBLE);
                            if (!item.getOtherRemarks().equals("")) {
                                ed_other_remarks.setText(item.getOtherRemarks());

                            } else {
                                ed_other_remarks.setHint(item.getOtherRemarksLabel()); // agr kuch ni likha usme to hint dikov
                                tv_otherRemarks_hint.setText("");   // label hatov
                            }
                            // Keeps the label in step with the field text after load; the label
                            // comes from the record, not from the type table.
                            ed_other_remarks.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                // yaha main taxt change karoga jab kuch hai to label dikha dogy aur jb ni h to hide kardogay
                                @Override
                                public void afterTextChanged(Editable s) {
                                    if (!ed_other_remarks.getText().toString().isEmpty()) {
                                        tv_otherRemarks_hint.setText(item.getOtherRemarksLabel());
                                    } else {
                                        ed_other_remarks.setHint(item.getOtherRemarksLabel()); // agr kuch ni likha usme to hint dikov
                                        tv_otherRemarks_hint.setText("");   // label hatov
                                    }
                                }
                            });
                        } else {
                            rl_otherRemarks.setVisibility(View.GONE); // agro show other remarks ki value 0 to hid dekh de generelly kisi h aisi
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Amount, remarks and receipt are filled from the record and their labels are
                // shown at once. trim is called on amount and remarks here outside any try, so
                // both must be non-null.
                input_amount.setText(item.getClaim_Amount().trim());
                amount_hint.setText(item.getExpense_Type_Unit());
                reason_box.setText(item.getRemarks().trim());
                multi_hint.setText(getResources().getString(R.string.remarks));
                input_recipt.setText(item.getReceipt());
                recipt_hint.setText(getResources().getString(R.string.recipt_number));

                // For menu index 1, visibility is first set from the type table; the record's own
                // flags in the blocks below then override it wherever they are non-null.
                if (menu_index_nature == 1) {
                    showAssetVehicleField(item.getExpense_TypeIndex());
                }

                // draftExpenseType keeps the stored type index for the synopsis tap.
                draftExpenseType = item.getExpense_TypeIndex();

                // A null IsAssetRM leaves the visibility from showAssetVehicleField as it is. With
                // "1" the row shows and a stored asset number fills it; an empty number leaves
                // only the hint.
                try {
                    if (item.getIsAssetRM() != null && item.getIsAssetRM().equals("1")) {
                        asset_hint.setText(getResources().getString(R.string.asset));
                    }
                    if (item.getIsAssetRM() != null) {  // puchar ka ha ni show karna h
                        if (item.getIsAssetRM().equals("1")) { // ismy dekhteho  k is fields main kya input hua h

                            rl_isAsset.setVisibility(View.VISIBLE);
                            if (!item.getAsset_No().equals("")) {
                                ed_isAsset.setText(item.getAsset_No());
                            } else {

                                ed_isAsset.setHint(getResources().getString(R.string.asset)); // agr kuch ni likha usme to hint dikov
                                asset_hint.setText("");
                            }

                            // yaha main taxt change karoga jab kuch hai to label dikha dogy aur jb ni h to hide kardogay
                            ed_isAsset.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    if (!ed_isAsset.getText().toString().isEmpty()) {
                                        asset_hint.setText(getResources().getString(R.string.asset));
                                    } else {
                                        ed_isAsset.setHint(getResources().getString(R.string.asset)); // agr kuch ni likha usme to hint dikov
                                        asset_hint.setText("");   // label hatov
                                    }
                                }
                            });

                        } else {
                            rl_isAsset.setVisibility(View.GONE); // agro show other remarks ki value 0 to hid dekh de generelly kisi h aisi
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Shows or hides all three vehicle rows together. A null flag throws inside the
                // try, so the earlier visibility stays.
                try {
                    if (item.getIsVehicleRM().equals("1")) {
                        rl_isVehicle1.setVisibility(View.VISIBLE);
                        rl_isVehicle2.setVisibility(View.VISIBLE);
                        rl_isVehicle3.setVisibility(View.VISIBLE);
                    } else {
                        rl_isVehicle1.setVisibility(View.GONE);
                        rl_isVehicle2.setVisibility(View.GONE);
                        rl_isVehicle3.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Labels appear up front only for vehicle values that are present; empty values
                // get a hint instead in the blocks below.
                if (item.getCurrent_Vehicle_Milage() != null && !item.getCurrent_Vehicle_Milage().equals("")) {
                    vehicle_hint1.setText(getResources().getString(R.string.vehicle1));
                }

                if (item.getPrevious_Vehicle_Milage() != null && !item.getPrevious_Vehicle_Milage().equals("")) {
                    vehicle_hint2.setText(getResources().getString(R.string.vehicle2));
                }

                if (item.getVehicle_RegNo() != null && !item.getVehicle_RegNo().equals("")) {
                    vehicle_hint3.setText(getResources().getString(R.string.vehicle3));
                }
                // A null current mileage skips both the fill and this watcher, so the label then
                // changes only through watchers that showAssetVehicleField may have attached for
                // menu index 1.
                if (item.getCurrent_Vehicle_Milage() != null) {
                    if (!item.getCurrent_Vehicle_Milage().equals("")) {
                        ed_isVehicle1.setText(item.getCurrent_Vehicle_Milage());
                    } else {

                        ed_isVehicle1.setHint(getResources().getString(R.string.vehicle1)); // agr kuch ni likha usme to hint dikov
                        vehicle_hint1.setText("");
                    }

                    // yaha main taxt change karoga jab kuch hai to label dikha dogy aur jb ni h to hide kardogay
                    ed_isVehicle1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!ed_isVehicle1.getText().toString().isEmpty()) {
                                vehicle_hint1.setText(getResources().getString(R.string.vehicle1));
                            } else {
                                ed_isVehicle1.setHint(getResources().getString(R.string.vehicle1)); // agr kuch ni likha usme to hint dikov
                                vehicle_hint1.setText("");   // label hatov
                            }
                        }
                    });
                }

                if (item.getPrevious_Vehicle_Milage() != null) {
                    if (!item.getPrevious_Vehicle_Milage().equals("")) {
                        ed_isVehicle2.setText(item.getPrevious_Vehicle_Milage());
                    } else {

                        ed_isVehicle2.setHint(getResources().getString(R.string.vehicle2)); // agr kuch ni likha usme to hint dikov
                        vehicle_hint2.setText("");
                    }

                    // yaha main taxt change karoga jab kuch hai to label dikha dogy aur jb ni h to hide kardogay
                    ed_isVehicle2.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!ed_isVehicle2.getText().toString().isEmpty()) {
                                vehicle_hint2.setText(getResources().getString(R.string.vehicle2));
                            } else {
                                ed_isVehicle2.setHint(getResources().getString(R.string.vehicle2)); // agr kuch ni likha usme to hint dikov
                                vehicle_hint2.setText("");   // label hatov
                            }
                        }
                    });

                }
                if (item.getVehicle_RegNo() != null) {
                    if (!item.getVehicle_RegNo().equals("")) {
                        ed_isVehicle3.setText(item.getVehicle_RegNo());

                    } else {

                        ed_isVehicle3.setHint(getResources().getString(R.string.vehicle3)); // agr kuch ni likha usme to hint dikov
                        vehicle_hint3.setText("");
                    }
                    // yaha main taxt change karoga jab kuch hai to label dikha dogy aur jb ni h to hide kardogay
                    ed_isVehicle3.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!ed_isVehicle3.getText().toString().isEmpty()) {
                                vehicle_hint3.setText(getResources().getString(R.string.vehicle3));
                            } else {
                                ed_isVehicle3.setHint(getResources().getString(R.string.vehicle3)); // agr kuch ni likha usme to hint dikov
                                vehicle_hint3.setText("");   // label hatov
                            }
                        }
                    });
                }


                // Shows the stored type name, with a fallback hint for when the name is empty.
                AppHelper.settextViewHint(selectType, item.getExpense_Type().trim(), "Select Expense Select Expense Type");
                AppHelper.settextViewHint(selectDate, item.getClaimDate().trim(), "Select Date");
                // The selected values come from the record, so submitBtn's mandatory check passes
                // without new choices.
                selectedExpenseType = item.getExpense_TypeIndex();
                selectedExpenseType_NAME=item.getExpense_Type();
                selectedDate = item.getClaimDate().trim();
                selectedDate_NAME=item.getClaimDate().trim();
                save_draft.setText("Update Draft");
                // Type, date and subtype are locked and greyed; the stored type index and date are
                // what a later update sends.
                selectDate.setEnabled(false);
                selectType.setEnabled(false);
                select_expense_sub_type_btn.setEnabled(false);
                select_expense_sub_type_btn.setVisibility(View.GONE);
                save_draft_container.setVisibility(View.GONE);
                select_image.setVisibility(View.GONE);
                selectType.setTextColor(getActivity().getResources().getColor(R.color.text_gray_transparent));
                selectDate.setTextColor(getActivity().getResources().getColor(R.color.text_gray_transparent));
                selectType.setClickable(false);
                // Attachments for this claim index are requested from the parent only when
                // ShowAttachment equals "1", ignoring case.
                if (item.getShowAttachment().equalsIgnoreCase("1")) {
                    getExpenseClaimAttachment(getActivity(), isFromClaimDraft);
                }

            } else {
                // Drafts use the field item so that its watchers can read it later; unlike posted
                // claims, the save container and image picker stay available.
                item =
                        DataSupport.where("ClaimIndex = ? ", isFromClaimDraft).findFirst(ExpenseClaimDraftDT.class);
                // Logs the whole row as JSON for tracing.
                Logger.d("checking_remarks:Evaluation: " + "getExpenseType:" + "123=>" + "____ " + new Gson().toJson(item));
                try {
                    Logger.d("checking_remarks:Evaluation: " + "getExpenseType:" + "123=>" + " " + new Gson().toJson(item));

                    if (item.getShowOtherRemarks() != null && item.getShowOtherRemarks().equals("1")) {
                        tv_otherRemarks_hint.setText(item.getOtherRemarksLabel());
                    }
                    if (item.getShowOtherRemarks() != null) {  // puchar ka ha ni show karna h
                        if (item.getShowOtherRemarks().equals("1")) { // ismy dekhteho  k is fields main kya input hua h

                            rl_otherRemarks.setVisibility(View.VISIBLE);
                            if (!item.getOtherRemarks().equals("")) {
                                ed_other_remarks.setText(item.getOtherRemarks());

                            } else {
                                ed_other_remarks.setHint(item.getOtherRemarksLabel()); // agr kuch ni likha usme to hint dikov
                                tv_otherRemarks_hint.setText("");   // label hatov
                            }
                            ed_other_remarks.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                // yaha main taxt change karoga jab kuch hai to label dikha dogy aur jb ni h to hide kardogay
                                @Override
                                public void afterTextChanged(Editable s) {
                                    if (!ed_other_remarks.getText().toString().isEmpty()) {
                                        tv_otherRemarks_hint.setText(item.getOtherRemarksLabel());
                                    } else {
                                        ed_other_remarks.setHint(item.getOtherRemarksLabel()); // agr kuch ni likha usme to hint dikov
                                        tv_otherRemarks_hint.setText("");   // label hatov
                                    }
                                }
                            });
                        } else {
                            rl_otherRemarks.setVisibility(View.GONE); // agro show other remarks ki value 0 to hid dekh de generelly kisi h aisi
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Same fill as the posted branch, read from the draft row.
                input_amount.setText(item.getClaim_Amount().trim());
                amount_hint.setText(item.getExpense_Type_Unit());
                reason_box.setText(item.getRemarks().trim());
                multi_hint.setText(getResources().getString(R.string.remarks));
                input_recipt.setText(item.getReceipt());
                recipt_hint.setText(getResources().getString(R.string.recipt_number));

                if (menu_index_nature == 1) {
                    showAssetVehicleField(item.getExpense_TypeIndex());
                }

                // Shows the synopsis link only when this type has a non-empty synopsis; only the
                // draft branch runs this check at load.
                try {
                    showExpenseSynopsis(item.getExpense_TypeIndex());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Kept for the first synopsis tap, so a tap after the group dialog has cleared
                // selectedExpenseType still finds the draft's type.
                draftExpenseType = item.getExpense_TypeIndex();


                try {
                    if (item.getIsAssetRM() != null && item.getIsAssetRM().equals("1")) {
                        asset_hint.setText(getResources().getString(R.string.asset));
                    }
                    if (item.getIsAssetRM() != null) {  // puchar ka ha ni show karna h
                        if (item.getIsAssetRM().equals("1")) { // ismy dekhteho  k is fields main kya input hua h

                            rl_isAsset.setVisibility(View.VISIBLE);
                            if (!item.getAsset_No().equals("")) {
                                ed_isAsset.setText(item.getAsset_No());
                            } else {

                                ed_isAsset.setHint(getResources().getString(R.string.asset)); // agr kuch ni likha usme to hint dikov
                                asset_hint.setText("");
                            }

                            // yaha main taxt change karoga jab kuch hai to label dikha dogy aur jb ni h to hide kardogay
                            ed_isAsset.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    if (!ed_isAsset.getText().toString().isEmpty()) {
                                        asset_hint.setText(getResources().getString(R.string.asset));
                                    } else {
                                        ed_isAsset.setHint(getResources().getString(R.string.asset)); // agr kuch ni likha usme to hint dikov
                                        asset_hint.setText("");   // label hatov
                                    }
                                }
                            });

                        } else {
                            rl_isAsset.setVisibility(View.GONE); // agro show other remarks ki value 0 to hid dekh de generelly kisi h aisi
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    if (item.getIsVehicleRM().equals("1")) {
                        rl_isVehicle1.setVisibility(View.VISIBLE);
                        rl_isVehicle2.setVisibility(View.VISIBLE);
                        rl_isVehicle3.setVisibility(View.VISIBLE);
                    } else {
                        rl_isVehicle1.setVisibility(View.GONE);
                        rl_isVehicle2.setVisibility(View.GONE);
                        rl_isVehicle3.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                if (item.getCurrent_Vehicle_Milage() != null && !item.getCurrent_Vehicle_Milage().equals("")) {
                    vehicle_hint1.setText(getResources().getString(R.string.vehicle1));
                }

                if (item.getPrevious_Vehicle_Milage() != null && !item.getPrevious_Vehicle_Milage().equals("")) {
                    vehicle_hint2.setText(getResources().getString(R.string.vehicle2));
                }

                if (item.getVehicle_RegNo() != null && !item.getVehicle_RegNo().equals("")) {
                    vehicle_hint3.setText(getResources().getString(R.string.vehicle3));
                }

                if (item.getCurrent_Vehicle_Milage() != null) {
                    if (!item.getCurrent_Vehicle_Milage().equals("")) {
                        ed_isVehicle1.setText(item.getCurrent_Vehicle_Milage());
                    } else {

                        ed_isVehicle1.setHint(getResources().getString(R.string.vehicle1)); // agr kuch ni likha usme to hint dikov
                        vehicle_hint1.setText("");
                    }

                    // yaha main taxt change karoga jab kuch hai to label dikha dogy aur jb ni h to hide kardogay
                    ed_isVehicle1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!ed_isVehicle1.getText().toString().isEmpty()) {
                                vehicle_hint1.setText(getResources().getString(R.string.vehicle1));
                            } else {
                                ed_isVehicle1.setHint(getResources().getString(R.string.vehicle1)); // agr kuch ni likha usme to hint dikov
                                vehicle_hint1.setText("");   // label hatov
                            }
                        }
                    });
                }
                if (item.getPrevious_Vehicle_Milage() != null) {
                    if (!item.getPrevious_Vehicle_Milage().equals("")) {
                        ed_isVehicle2.setText(item.getPrevious_Vehicle_Milage());
                    } else {

                        ed_isVehicle2.setHint(getResources().getString(R.string.vehicle2)); // agr kuch ni likha usme to hint dikov
                        vehicle_hint2.setText("");
                    }

                    // yaha main taxt change karoga jab kuch hai to label dikha dogy aur jb ni h to hide kardogay
                    ed_isVehicle2.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!ed_isVehicle2.getText().toString().isEmpty()) {
                                vehicle_hint2.setText(getResources().getString(R.string.vehicle2));
                            } else {
                                ed_isVehicle2.setHint(getResources().getString(R.string.vehicle2)); // agr kuch ni likha usme to hint dikov
                                vehicle_hint2.setText("");   // label hatov
                            }
                        }
                    });

                }
                if (item.getVehicle_RegNo() != null) {
                    if (!item.getVehicle_RegNo().equals("")) {
                        ed_isVehicle3.setText(item.getVehicle_RegNo());

                    } else {

                        ed_isVehicle3.setHint(getResources().getString(R.string.vehicle3)); // agr kuch ni likha usme to hint dikov
                        vehicle_hint3.setText("");
                    }
                    ed_isVehicle3.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!ed_isVehicle3.getText().toString().isEmpty()) {
                                vehicle_hint3.setText(getResources().getString(R.string.vehicle3));
                            } else {
                                ed_isVehicle3.setHint(getResources().getString(R.string.vehicle3)); // agr kuch ni likha usme to hint dikov
                                vehicle_hint3.setText("");   // label hatov
                            }
                        }
                    });
                }


                // When Expense_Cat is null, trim throws before either name is stored, so the catch
                // writes the type name straight into selectType. The closing block then shows
                // selectedExpenseType instead, because the type name stays empty.
                try {
                    String exp = item.getExpense_Type().trim();
                    String subtype = item.getExpense_Cat().trim();
                    selectedExpenseType_NAME=exp;
                    selectedSubCat_NAME=subtype;
                } catch (Exception ex) {
                    selectType.setText(item.getExpense_Type().trim());
                }
                AppHelper.settextViewHint(selectDate, item.getClaimDate().trim(), "Select Date");
                selectedExpenseType = item.getExpense_TypeIndex();
                selectedDate = item.getClaimDate().trim();
                selectedDate_NAME=item.getClaimDate().trim();
                save_draft.setText("Update Draft");

                selectDate.setEnabled(false);
                selectType.setEnabled(false);
                select_expense_sub_type_btn.setEnabled(false);
                // Also labels the activity's right-side action; a failed cast or null activity is
                // ignored.
                try {
                    ((MainActivity) getActivity()).right_text.setText("Update Draft");
                } catch (Exception ex) {
                }

                selectType.setTextColor(getActivity().getResources().getColor(R.color.text_gray_transparent));
                selectDate.setTextColor(getActivity().getResources().getColor(R.color.text_gray_transparent));

                if (item.getShowAttachment().equalsIgnoreCase("1"))
                    getExpenseClaimAttachment(getActivity(), isFromClaimDraft);
            }
        } else {
            // New claims label both the save button and the activity's right-side action as
            // Submit.
            save_draft.setText("Submit");
            try {
                ((MainActivity) getActivity()).right_text.setText("Submit");
            } catch (Exception e) {

            }
        }
        // Runs when a date name exists: for loaded claims, or when the view is rebuilt on an
        // instance that kept earlier choices, the selectors show those values again.
        if (!selectedDate_NAME.isEmpty()) {
            AppHelper.settextViewHint(selectType, selectedExpenseType_NAME.isEmpty()?selectedExpenseType:selectedExpenseType_NAME, "Select Expense Type");
            AppHelper.settextViewHint(sub_type, selectedSubCat_NAME, getLabel().select_expense_sub_cat);
            AppHelper.settextViewHint(selectDate, selectedDate_NAME, "Select Date");
            AppHelper.settextViewHint(group, selectedExpenseGroup_NAME, getLabel().select_expense_group);
        }
        // Listeners are attached last, after the selected fields hold their loaded values.
        setData();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        // Re-applies the title bar on every resume, passing this fragment to the activity.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for bus messages while started; the matching unregister in onStop keeps each
        // start to one registration.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Handles any FragmentUpdateMessage. Group and subcategory selectors are shown once their rows
     * exist in the local tables, and only update_image also rebuilds the attachment strip.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        if (DataSupport.findAll(ExpenseGroupDT.class).size() > 0) {
            container_group.setVisibility(View.VISIBLE);
        }
        // Posted claims keep the subcategory button hidden even when subcategories exist.
        if (DataSupport.findAll(ExpenseSubCatDT.class).size() > 0) {
            if (isFromPosted.equals("1")) {
                select_expense_sub_type_btn.setVisibility(View.GONE);
            } else {
                select_expense_sub_type_btn.setVisibility(View.VISIBLE);
            }
        }
        // Each "update_image" message appends every stored attachment of this claim that is not
        // already in images_final, then rebuilds the strip.
        if (activityFragmentMessage.getMessage().equalsIgnoreCase("update_image")) {
            for (ExpenseClaimAttachmentDT att : DataSupport.where("ClaimIndex = ? ", isFromClaimDraft).find(ExpenseClaimAttachmentDT.class)) {
                // Wraps each stored attachment as an Image with a fixed id and a name built from
                // the claim index; only the path is used for the duplicate check.
                Image att_img = new Image(1111L, att.getClaimIndex() + "config.png", att.getExpenseClaimImage());
                if (!hasImagePath(att.getExpenseClaimImage())) {
                    images_final.add(att_img);
                }
            }
            // A new adapter is built over images_final, with this fragment handed to the item
            // adapter.
            horizontal_list.setAdapter(new EasyAdapter(getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), this), images_final));
            horizontal_list.invalidate();
        }

    }

    /**
     * Linear search of images_final by path. Objects.equals lets a null path match an image whose
     * path is also null. Example: with stored paths a and b, where a is already present, only b is
     * added.
     */
    private boolean hasImagePath(String path) {
        for (Image img : images_final) {
            if (Objects.equals(path, img.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wires every selector on the form. The dialogs here write indexes into selectedExpenseGroup,
     * selectedExpenseType and selectedSubCat, which later dialogs use as filters: the group
     * narrows the types, and the type narrows the subcategories.
     */
    private void setData() {

        selectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a type again drops the old subcategory, since subcategories are
                // filtered by type.
                selectedSubCat = "";
                sub_type.setHint(getLabel().select_expense_sub_cat);
                final ArrayList<ExpenseTypeDT> filterList = new ArrayList<>();
                // Types are filtered by the chosen group index; with no group chosen, the filter
                // value is an empty string.
                filterList.addAll(DataSupport.where("expenseGroup = ?", "" + selectedExpenseGroup).find(ExpenseTypeDT.class));
                ArrayList<String> typeNames = new ArrayList<>();
                for (int i = 0; i < filterList.size(); i++) {
                    typeNames.add(filterList.get(i).getDescription());
                }
                // Preselects the first entry; the selection callback returns true so that a tap is
                // accepted.
                new MaterialDialog.Builder(getActivity())
                        .title(getLabel().select_expense_cat)
                        .items(typeNames)
                        .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {

                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                for (int i = 0; i < filterList.size(); i++) {
                                    // Matches by description, ignoring case, rather than by
                                    // position; if two types share a description, each is applied
                                    // in turn and the last one wins.
                                    if (filterList.get(i).getDescription().equalsIgnoreCase(text.toString())) {


                                        selectedExpenseType = filterList.get(i).getExpenseType();
                                        selectedExpenseType_NAME = text.toString();
                                        selectType.setText(text.toString());
                                        AppHelper.settextViewHint(selectType, text.toString(), getLabel().select_expense_cat);
                                        // The amount hint switches from the currency to the chosen
                                        // type's unit.
                                        input_amount.setHint("Enter in " + filterList.get(i).getExpenseType_Unit());
                                        try{
                                            // The attachment requirement follows the chosen type;
                                            // a failure here keeps the previous value.
                                            isAttachmentRequired=filterList.get(i).getAttachmentIsRequired();
                                        }catch (Exception e){


                                        }
                                        if (menu_index_nature == 1) {
                                            showAssetVehicleField(selectedExpenseType);

                                        }
                                        // Other remarks and the synopsis link are checked for
                                        // every menu index; the asset and vehicle rows only for
                                        // index 1.
                                        showOtherRemarks(selectedExpenseType);
                                        showExpenseSynopsis(selectedExpenseType);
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

        dateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date each time, not on the last chosen one.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog =
                        DatePickerDialog.newInstance(
                                ExpenseClaimFragment.this,
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)
                        );
                datePickerDialog.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                // Shown with tag "2" in the fragment manager; the result arrives in onDateSet.
                datePickerDialog.show(getFragmentManager(), "2");
            }
        });


        select_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this instance as the result target.
                AppHelper.openImagePicker(getActivity(), ExpenseClaimFragment.this, 10);
            }
        });

        save_draft_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save container runs the whole validation and send in submitBtn.
                submitBtn();
            }
        });

        select_expense_sub_type_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ArrayList<ExpenseSubCatDT> mainList = new ArrayList<ExpenseSubCatDT>();
                mainList.addAll(DataSupport.findAll(ExpenseSubCatDT.class));
                final ArrayList<ExpenseSubCatDT> subCats = new ArrayList<ExpenseSubCatDT>();
                subCats.clear();
                // Subcategories of the chosen type, leaving out rows whose itemIndex is "0"; with
                // no type chosen, the filter is an empty string.
                subCats.addAll(DataSupport.where("expenseType = ? AND itemIndex != ?", "" + selectedExpenseType, "0").find(ExpenseSubCatDT.class));
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < subCats.size(); i++) {
                    list.add(subCats.get(i).getDes());
                }
                new MaterialDialog.Builder(getActivity())
                        .title(getLabel().select_expense_sub_cat)
                        .items(list)
                        .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {

                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                for (int i = 0; i < subCats.size(); i++) {
                                    // Same case-insensitive description match as the type dialog;
                                    // the subcategory's itemIndex becomes selectedSubCat.
                                    if (subCats.get(i).getDes().equalsIgnoreCase(text.toString())) {
                                        selectedSubCat = subCats.get(i).getItemIndex();
                                        selectedSubCat_NAME = text.toString();
                                        sub_type.setText(text.toString());
                                        AppHelper.settextViewHint(sub_type, text.toString(), getLabel().select_expense_sub_cat);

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

        view_balance_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a type and a date are needed; otherwise a snackbar asks for them.
                if (!selectedExpenseType.isEmpty() && !selectedDate.isEmpty()) {
                    // The "~"-joined title carries the type index, server date, type name and
                    // display date, in that order, to the balance screen. The preference
                    // "isrequired" is set to false first.
                    Prefs.putBoolean("isrequired", false);
                    ((MainActivity) getActivity()).mNavController.pushFragment(ExpenseBalanceFragment.newInstance(48, "Expense Balance~" + selectedExpenseType + "~" + selectedDate + "~"+selectedExpenseType_NAME+"~"+selectedDate_NAME));
                } else {
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("Select date and type");

                    } catch (Exception e) {

                    }
                }
            }
        });

        group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the group clears the type index and resets its label, since types are
                // filtered by group; the type name field is kept.
                selectedExpenseType = "";
                selectType.setText("Select Expense Type");
                final ArrayList<ExpenseGroupDT> filterList = new ArrayList<>();
                // Groups are deduplicated by AppHelper before they are listed.
                filterList.addAll(AppHelper.getExpenseGroupUnique((ArrayList) DataSupport.findAll(ExpenseGroupDT.class)));
                ArrayList<String> groupNames = new ArrayList<>();
                for (int i = 0; i < filterList.size(); i++) {
                    groupNames.add(filterList.get(i).getExpanxeGroupName());
                }
                new MaterialDialog.Builder(getActivity())
                        .title(getLabel().select_expense_group)
                        .items(groupNames)
                        .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {

                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                try {
                                    // which indexes filterList directly, since groupNames is built
                                    // in the same order. An out-of-range index keeps the previous
                                    // group value while the name still changes.
                                    selectedExpenseGroup = filterList.get(which).getExpenseGroup();
                                } catch (Exception e) {

                                }
                                // The name and label follow the tapped text even when the index
                                // lookup above failed.
                                selectedExpenseGroup_NAME = text.toString();
                                group.setText(text.toString());
                                AppHelper.settextViewHint(group, text.toString(), getLabel().select_expense_group);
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


        tv_synopsis_expense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String synopsis = "";

                // a draft's expense type index is taken over only once
                if (!isFromClaimDraft.isEmpty() && !draftExpenseType.isEmpty()) {

                    selectedExpenseType = draftExpenseType;
                    draftExpenseType = "";
                }
                // The lookup needs a type index. For a loaded claim, the index kept in draftExpenseType
                // is taken over on the first synopsis tap and then cleared. Later taps use
                // selectedExpenseType as it stands.
                ArrayList<ExpenseTypeDT> list = (ArrayList) DataSupport.where("ExpenseType = ? ", selectedExpenseType + "").find(ExpenseTypeDT.class);
                // With no matching type, get(0) throws and synopsis stays empty, so an empty
                // dialog is shown.
                try {
                    synopsis = list.get(0).getSynopsis().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Html.fromHtml renders the synopsis markup; the dialog is built on the
                    // activity kept in MainActivity.activity, and only OK closes it.
                    new MaterialDialog.Builder(MainActivity.activity).content(Html.fromHtml(synopsis))
                            .positiveText("OK").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).canceledOnTouchOutside(false).cancelable(false)
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hides the synopsis link when the first matching type has an empty synopsis and shows it
     * otherwise. With no match or a null synopsis, the exception is caught and the visibility
     * stays as it was.
     */
    private void showExpenseSynopsis(String ExpenseType) {
        ArrayList<ExpenseTypeDT> list = (ArrayList) DataSupport.where("ExpenseType = ? ", ExpenseType + "").find(ExpenseTypeDT.class);
        try {
            if (list.get(0).getSynopsis().equals("")) {
                tv_synopsis_expense.setVisibility(View.GONE);
            } else {
                tv_synopsis_expense.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the asset and vehicle rows from the first type row matching the index, then attaches
     * label watchers. The vehicle rows always show or hide as a group of three. Each call adds
     * another set of watchers; since every watcher only sets a label from its own field's text,
     * stacked watchers give the same result.
     */
    private void showAssetVehicleField(String expenseType) {
        ArrayList<ExpenseTypeDT> list = (ArrayList) DataSupport.where("ExpenseType = ? ", expenseType + "").find(ExpenseTypeDT.class);
        try {

            if (list.get(0).getIsAssetRM().equals("1")) {
                rl_isAsset.setVisibility(View.VISIBLE);
            } else {
                rl_isAsset.setVisibility(View.GONE);
            }
            if (list.get(0).getIsVehicleRM().equals("1")) {
                rl_isVehicle1.setVisibility(View.VISIBLE);
                rl_isVehicle2.setVisibility(View.VISIBLE);
                rl_isVehicle3.setVisibility(View.VISIBLE);
            } else {
                rl_isVehicle1.setVisibility(View.GONE);
                rl_isVehicle2.setVisibility(View.GONE);
                rl_isVehicle3.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These watchers only toggle the labels, unlike the load-time ones, which also reset the
        // hint.
        ed_isAsset.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_isAsset.getText().toString().isEmpty()) {
                    asset_hint.setText(getResources().getString(R.string.asset));
                } else {
                    asset_hint.setText("");
                }
            }
        });
        ed_isVehicle1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_isVehicle1.getText().toString().isEmpty()) {
                    vehicle_hint1.setText(getResources().getString(R.string.vehicle1));

                } else {
                    vehicle_hint1.setText("");
                }
            }

        });
        ed_isVehicle2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_isVehicle2.getText().toString().isEmpty()) {
                    vehicle_hint2.setText(getResources().getString(R.string.vehicle2));
                } else {
                    vehicle_hint2.setText("");
                }
            }

        });
        ed_isVehicle3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_isVehicle3.getText().toString().isEmpty()) {
                    vehicle_hint3.setText(getResources().getString(R.string.vehicle3));
                } else {
                    vehicle_hint3.setText("");
                }
            }

        });

    }

    /**
     * Shows the other-remarks row, with the type's label as hint, when ShowOtherRemarks is "1",
     * and hides it otherwise. A watcher then swaps label and hint as the field fills and empties.
     */
    private void showOtherRemarks(String selectedExpenseType_Index) {
        ArrayList<ExpenseTypeDT> expenseTypeObj = (ArrayList) DataSupport.where("ExpenseType = ? ", selectedExpenseType_Index + "").find(ExpenseTypeDT.class);
        try {
            if (expenseTypeObj.get(0).getShowOtherRemarks().equals("1")) {
                rl_otherRemarks.setVisibility(View.VISIBLE);
                ed_other_remarks.setHint(expenseTypeObj.get(0).getOtherRemarksLabel().toString());
            } else {
                rl_otherRemarks.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ed_other_remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // yaha main taxt change karoga jab kuch hai to label dikha dogy aur jb ni h to hide kardogay
            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_other_remarks.getText().toString().isEmpty()) {
                    // Reads the label from the type list captured when this watcher was added, not
                    // from the type chosen at the time of typing.
                    tv_otherRemarks_hint.setText(expenseTypeObj.get(0).getOtherRemarksLabel().toString());
                } else {
                    ed_other_remarks.setHint(expenseTypeObj.get(0).getOtherRemarksLabel()); // agr kuch ni likha usme to hint dikov
                    tv_otherRemarks_hint.setText("");   // label hatov
                }
            }
        });

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The display date and the server date come from the same picked values. selectedDate
        // keeps the server form and selectedDate_NAME keeps the display form.
        selectDate.setText(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year));
        selectedDate_NAME=AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year);
        AppHelper.settextViewHint(selectDate, AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year), "Select Date");
        selectedDate = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
    }

    /**
     * Removes the image at pos from images_final and rebuilds the strip. An out-of-range pos
     * throws inside the try, so the list and the strip stay unchanged. Only images_final changes;
     * selectedImagesFromGallery keeps the removed image.
     */
    public void setImageAdapter(int pos) {
        try {
            images_final.remove(pos);
            horizontal_list.setAdapter(new EasyAdapter(getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), this), images_final));
            horizontal_list.invalidate();
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 100 with an OK result and non-null data is handled; all other results
        // are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            images = data.getParcelableArrayListExtra("ImagePickerImages");
            // selectedImagesFromGallery is replaced by this pick alone, while images_final keeps
            // accumulating; two picks of two images each leave 2 and 4 entries respectively.
            selectedImagesFromGallery = data.getParcelableArrayListExtra("ImagePickerImages");
            for (int i = 0; i < images.size(); i++) {
                // Entries with an empty path are left out of the strip.
                if (!images.get(i).getPath().isEmpty()) {
                    images_final.add(images.get(i));
                }
            }
            horizontal_list.setAdapter(new EasyAdapter(getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), this), images_final));
            horizontal_list.invalidate();
        }
    }

    /**
     * Sends the claim after validation. Amount, type and date are mandatory; a type that requires
     * an attachment then needs at least one picked image. A loaded claim goes to updateExpense and
     * a new one to postExpenseDraft, and both first check that the previous mileage is below the
     * current mileage.
     */
    public void submitBtn() {
        if (!input_amount.getText().toString().isEmpty() && !selectedExpenseType.isEmpty() && !selectedDate.isEmpty()) {
            // Counts only the latest picker result, not the stored attachments shown in the strip.
            if (isAttachmentRequired.equalsIgnoreCase("1") && selectedImagesFromGallery.size() < 1) {
                ((MainActivity) getActivity()).messageSnackBar(getLabel().select_Image);
            } else if (!isFromClaimDraft.isEmpty()) {
                // The claim is looked up in the draft table for posted claims too; when no row has
                // the index, draft is null and the first getter throws into the catch.
                try {
                    // Any exception in this block, including from the stored lookup or the mileage
                    // parse, ends the update with a message.
                    ExpenseClaimDraftDT draft = DataSupport.where("ClaimIndex = ? ", isFromClaimDraft).findFirst(ExpenseClaimDraftDT.class);
                    // The mileage check runs only when both fields have text; matches("") is true
                    // only for empty text. Previous 1200 and current 1500 pass; 1500 and 1500 fail
                    // with the snackbar.
                    if (!ed_isVehicle2.getText().toString().matches("") && !ed_isVehicle1.getText().toString().matches("")) {
                        if (Long.parseLong(ed_isVehicle2.getText().toString()) >= Long.parseLong(ed_isVehicle1.getText().toString())) {
                            try {
                                ((MainActivity) getActivity()).messageSnackBar("Current Mileage should be greater than Previous Mileage");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Updates use the draft row's own claim and type index, an empty
                            // subcategory and only the latest picked images.
                            updateExpense(sv_container, draft.getClaimIndex(), draft.getExpense_TypeIndex(), input_amount.getText().toString(), selectedDate, ed_isAsset.getText().toString(),
                                    ed_isVehicle1.getText().toString(), ed_isVehicle2.getText().toString(), ed_isVehicle3.getText().toString(), ed_other_remarks.getText().toString(),input_recipt.getText().toString(), reason_box.getText().toString(), "", selectedImagesFromGallery);

                        }

                    } else {
                        updateExpense(sv_container, draft.getClaimIndex(), draft.getExpense_TypeIndex(), input_amount.getText().toString(), selectedDate, ed_isAsset.getText().toString(),
                                ed_isVehicle1.getText().toString(), ed_isVehicle2.getText().toString(), ed_isVehicle3.getText().toString(), ed_other_remarks.getText().toString(),input_recipt.getText().toString(), reason_box.getText().toString(), "", selectedImagesFromGallery);

                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("Unable to update draft");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // New claims send selectedExpenseType, selectedSubCat and the whole images_final
                // strip, including any stored attachments it holds.
                if (!ed_isVehicle2.getText().toString().matches("") && !ed_isVehicle1.getText().toString().matches("")) {

                    if (Long.parseLong(ed_isVehicle2.getText().toString()) >= Long.parseLong(ed_isVehicle1.getText().toString())) {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("Current Mileage should be greater than Previous Mileage");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        postExpenseDraft(sv_container, selectedExpenseType, input_amount.getText().toString(), selectedDate, ed_isAsset.getText().toString(),
                                ed_isVehicle1.getText().toString(), ed_isVehicle2.getText().toString(), ed_isVehicle3.getText().toString(), ed_other_remarks.getText().toString(),input_recipt.getText().toString(), reason_box.getText().toString(), selectedSubCat, images_final);

                    }
                } else {

                    postExpenseDraft(sv_container, selectedExpenseType, input_amount.getText().toString(), selectedDate, ed_isAsset.getText().toString(),
                            ed_isVehicle1.getText().toString(), ed_isVehicle2.getText().toString(), ed_isVehicle3.getText().toString(), ed_other_remarks.getText().toString(),input_recipt.getText().toString(), reason_box.getText().toString(), selectedSubCat, images_final);

                }

            }
        } else {
            ((MainActivity) getActivity()).messageSnackBar(getLabel().mandatory_field);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Both list screens' static refresh flags are set to false on every pause, whether or not
        // anything was sent.
        super.onPause();
        try {
            // update draft flag
            ExpenseDraftListFragment.isRefreshRequired = false;

        } catch (Exception ex) {

        }
        try {
            // posted flag
            ExpensePostedListFragment.isRefreshRequired = false;

        } catch (Exception ex) {
        }
    }

}
