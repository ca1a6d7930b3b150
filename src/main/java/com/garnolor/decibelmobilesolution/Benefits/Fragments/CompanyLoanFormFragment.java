/*
 * Runs a company loan request form: onCreateView binds the views, wires the click handlers and,
 * for menu indexes 0 and 1, fills the fields from a "~"-separated title argument before calling
 * the inherited getloanPolicy; other indexes call getloanTypes instead. Choices from the picker
 * dialogs and the amount box are held in string fields that the save, submit and schedule handlers
 * read. A FragmentUpdateMessage, delivered only while the fragment is registered between onStart
 * and onStop, loads the matching EmpLoanRulesDT row, installs the amount watcher, resets the
 * request date, applies the rule flags and reloads stored attachments. Save and submit validation
 * fails until that row has been loaded.
 */
package com.garnolor.decibelmobilesolution.Benefits.Fragments;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.Benefits.Adapters.CompanyLoanScheduleAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CompanyLoanTypesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanDeductionMonthDDLDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanInstallmentsDDLDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanPurposeDDLDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanRulesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GetLoanScheduleDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LoanImagesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.CompanyLoanServiceFragment;
import com.garnolor.decibelmobilesolution.News.Adapters.NewsHorizontalAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class CompanyLoanFormFragment extends CompanyLoanServiceFragment {

    /**
     * Set by newInstance; the schedule response shows its schedule on this instance.
     */
    public static CompanyLoanFormFragment fragment;
    /**
     * Holds the whole "~"-separated argument while onCreateView reads its segments, then only
     * segment 0, which onResume shows in the title bar.
     */
    private String title = "";
    /**
     * LoanType key used for the EmpLoanRulesDT lookup; while it is empty the update event only
     * sets button visibility and returns.
     */
    private String selectedLoanType = "";
    /**
     * SNo of the chosen deduction month, set only in openDeductionStartFrom and never from the
     * title; when set, it shortens the installment list.
     */
    private String selectedDeductionMonth = "";
    /**
     * Display text of the deduction month; it is sent to the service calls and both validations
     * require it.
     */
    private String selectedDeductionMonthDesc = "";
    /**
     * Installment number as text; choosing a new deduction month clears it, so the count must be
     * picked again.
     */
    private String selectedNoOfInstallments = "";
    /**
     * Purpose code; when it equals "255", saveOrPostValidation copies the other box text into
     * selectedLoanPurposeDesc.
     */
    private String selectedLoanPurpose = "";
    private String selectedLoanPurposeDesc = "";
    /**
     * Amount exactly as typed, commas included; commas are removed before parsing and before
     * sending, e.g. "25,000" becomes "25000".
     */
    private String selectedAmount = "";
    /**
     * Request date; each update event overwrites it with the device date, even when the title
     * supplied one.
     */
    private String selectedRequestedDate = "";
    /**
     * Employee index from title segment 11; when empty, the print handler falls back to the index
     * of the first stored ProfileDT row.
     */
    private String selectedEmployeeIndex = "";
    /**
     * Raw list from the last image picker result; only entries with a non-empty path are copied
     * into images_final.
     */
    ArrayList<Image> images = new ArrayList<>();
    /**
     * Every attachment shown in the horizontal list and posted by save and submit, both stored
     * rows and newly picked images; the attach button refuses to open the picker once it holds one
     * entry.
     */
    ArrayList<Image> images_final = new ArrayList<>();
    /**
     * isEditable becomes false for menu index 0 and selects the "1" or "0" flag passed to the
     * attachment adapter in showAttachment.
     */
    private boolean isEditable = true, isOtherBoxVisible = false;
    /**
     * Stays "-2" unless the title has a segment 10; save and submit send "1" as the thirteenth
     * argument while it equals "-2" and "2" otherwise, and showAttachment uses it as the LoanNo
     * filter.
     */
    private String loanNo = "-2";
    /**
     * Read from the arguments; 0 disables the fields, 1 enables them, and any other value takes
     * the getloanTypes path.
     */
    private int menu_index;
    /**
     * Null until an update event arrives with a non-empty loan type; saveOrPostValidation returns
     * false without a message while it is null.
     */
    private EmpLoanRulesDT empLoanRulesDT;
    /**
     * Kept so the next update event can remove the previous watcher before adding a new one,
     * leaving a single watcher on the amount box.
     */
    private TextWatcher amountWatcher;
    /**
     * Attachments that came from LoanImagesDT rows, tracked apart from picked images so
     * showAttachment can remove exactly these from images_final before reloading.
     */
    private final ArrayList<Image> storedImages = new ArrayList<>();

    /**
     * Every view below is injected by ButterKnife.bind in onCreateView and is null before that
     * call.
     */
    @BindView(R.id.undertaking_btn)
    RelativeLayout undertaking_btn;
    @BindView(R.id.et_other_container)
    RelativeLayout et_other_container;
    @BindView(R.id.cancel_btn)
    ImageView cancel_btn;
    @BindView(R.id.attach_image)
    RelativeLayout select_file_btn;
    @BindView(R.id.amount_container)
    RelativeLayout amount_btn;
    @BindView(R.id.loan_type_btn)
    LinearLayout loan_type_btn;
    @BindView(R.id.purpose_container)
    LinearLayout purpose_container;
    @BindView(R.id.purpose_btn)
    RelativeLayout purpose_btn;
    @BindView(R.id.deduction_startfrom_btn)
    RelativeLayout deduction_startfrom_btn;
    @BindView(R.id.no_installment_btn)
    RelativeLayout no_installment_btn;
    @BindView(R.id.schedule_container)
    RelativeLayout schedule_container;
    @BindView(R.id.request_date_btn)
    RelativeLayout request_date_btn;
    @BindView(R.id.horizontal_list)
    HorizontalListView horizontal_list;
    @BindView(R.id.schedule_btn)
    RelativeLayout schedule_btn;
    @BindView(R.id.save_btn)
    TextView save_btn;
    @BindView(R.id.submit_btn)
    TextView submit_btn;
    @BindView(R.id.tv_loan_type)
    TextView tv_loan_type;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_synopsis)
    TextView tv_synopsis;
    @BindView(R.id.tv_undertaking)
    TextView tv_undertaking;
    @BindView(R.id.tv_purpose)
    TextView tv_purpose;
    @BindView(R.id.tv_deduction_startfrom)
    TextView tv_deduction_startfrom;
    @BindView(R.id.tv_no_installment)
    TextView tv_no_installment;
    @BindView(R.id.tv_request_date)
    TextView tv_request_date;
    @BindView(R.id.tv_print_application)
    TextView tv_print_application;
    @BindView(R.id.button_container)
    LinearLayout button_container;
    @BindView(R.id.tv_other_hint)
    TextView tv_other_hint;
    @BindView(R.id.et_other_box)
    EditText et_other_box;
    @BindView(R.id.reason_hint)
    TextView reason_hint;
    @BindView(R.id.attach_image_show)
    ImageView attach_image_show;
    @BindView(R.id.main_image_container)
    RelativeLayout main_image_container;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.et_reason_box)
    EditText et_reason_box;
    @BindView(R.id.listview_schedule)
    ListView listview_schedule;

    /**
     * Besides building the arguments, it stores the new instance in the static field, so each call
     * replaces the instance that receives schedule results.
     */
    public static CompanyLoanFormFragment newInstance(int instance, String title) {

        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new CompanyLoanFormFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.fragment_company_loan_form, container, false);
        // Binding must come before clickListeners and the field filling below, because both touch
        // the injected views.
        ButterKnife.bind(this, rootView);
        clickListeners();
        Logger.d("event_" + "OnCreateView" + menu_index);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
            Logger.d("ayaaa_"+ title);
            // Title segments are read by index: 1 loan type, 2 type text, 3 purpose code, 4
            // purpose text, 5 amount, 6 request date, 7 deduction month text, 8 installments, 9
            // reason, 10 loan number, 11 employee index. Each read has its own try, so a short
            // title fills what it has: "Car~5~Car Loan" sets the type and its hint, and every
            // later index throws and is only logged. String.split drops trailing empty segments,
            // so they also count as missing.
            if (menu_index == 0 || menu_index == 1) {
                try {
                    selectedLoanType = args.getString("TITLE", "").split("~")[1];
                    Logger.d("ayaaa_2 "+ selectedLoanType);
                    AppHelper.settextViewHint(tv_loan_type, title.split("~")[2], "Loan Type");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    //LRPurpose Code
                    selectedLoanPurpose = title.split("~")[3];
                    //LRPurpose Desc
                    selectedLoanPurposeDesc = title.split("~")[4];
                    Logger.d("ayaaa_3 "+ selectedLoanPurposeDesc + " " + selectedLoanPurpose);
                    AppHelper.settextViewHint(tv_purpose, selectedLoanPurposeDesc, "Loan Purpose");
                  // Hides the purpose row when the description is blank; applyRules later resets
                  // this visibility from IsPurposeRequired.
                  if(selectedLoanPurposeDesc.trim().isEmpty())
                      purpose_container.setVisibility(View.GONE);
                  else
                      purpose_container.setVisibility(View.VISIBLE);
                    // Fills the other box text for code "255" but leaves et_other_container's
                    // visibility unchanged.
                    if (selectedLoanPurpose.equalsIgnoreCase("255")) {
                        et_other_box.setText(selectedLoanPurposeDesc);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    selectedAmount = title.split("~")[5].trim();
                    et_amount.setText(selectedAmount);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    selectedRequestedDate = title.split("~")[6];
                    AppHelper.settextViewHint(tv_request_date, selectedRequestedDate, "Loan Request Date");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    selectedDeductionMonthDesc = title.split("~")[7];
                    AppHelper.settextViewHint(tv_deduction_startfrom, selectedDeductionMonthDesc, "Deduction start from");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    selectedNoOfInstallments = title.split("~")[8];
                    AppHelper.settextViewHint(tv_no_installment, selectedNoOfInstallments, "No. of Installments");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    et_reason_box.setText(title.split("~")[9].trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    loanNo = title.split("~")[10];
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    selectedEmployeeIndex = title.split("~")[11];
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shortening title must stay after all the segment reads, since each of them
                // splits the full string.
                title = title.split("~")[0];
            }

            // Indexes 0 and 1 differ only in editability; both pass the index and the employee
            // index to getloanPolicy. Other indexes reach getloanTypes with selectedLoanType still
            // empty, because no segments were read.
            if (menu_index == 0) {
                isEditable = false;
                ViewEnabledDisabled(isEditable);
                getloanPolicy(getActivity(), selectedLoanType, menu_index + "", selectedEmployeeIndex);
            } else if (menu_index == 1) {
                isEditable = true;
                ViewEnabledDisabled(isEditable);
                getloanPolicy(getActivity(), selectedLoanType, menu_index + "", selectedEmployeeIndex);
            } else {
                getloanTypes(getActivity(), selectedLoanType, menu_index + "");

            }
        }
        return rootView;
    }

    private void clickListeners() {

        loan_type_btn.setOnClickListener(v -> openLoanTypes());

        purpose_container.setOnClickListener(v -> openPurposes());

        deduction_startfrom_btn.setOnClickListener(v -> openDeductionStartFrom());

        no_installment_btn.setOnClickListener(v -> openNoOfInstallments());

        tv_synopsis.setOnClickListener(v -> showSynopsis());

        // Any exception while opening the picker or showing the snackbar is swallowed, so the tap
        // simply does nothing.
        select_file_btn.setOnClickListener(v -> {
            try {
                if (images_final.size() > 0) {
                    ((MainActivity) MainActivity.activity).messageSnackBar("Only one attachment is allowed.");
                } else {
                    AppHelper.openImagePicker(getActivity(), this, 1);
                }
            } catch (Exception e) {
            }
        });

        // The condition runs before the arguments are built, so when the purpose is "255" the
        // other box text that validation copies into selectedLoanPurposeDesc is what gets sent.
        // The installment mode is sent as-is above 1 and as "0" otherwise, e.g. 3 gives "3" and 1
        // gives "0". Save and submit build identical arguments except the eighteenth, which is "1"
        // here.
        save_btn.setOnClickListener(v -> {
            if (saveOrPostValidation()) {
                try {
                    postOrSaveCompanyLoan("" + loanNo, selectedRequestedDate, selectedAmount.replace(",", ""),
                            "" + empLoanRulesDT.getMarkUpRate(),
                            selectedNoOfInstallments,
                            selectedDeductionMonthDesc,
                            empLoanRulesDT.getCalculationType(),
                            empLoanRulesDT.getInstallmentMode() > 1 ? empLoanRulesDT.getInstallmentMode() + "" : "0",
                            "0",
                            String.valueOf(empLoanRulesDT.getMarkUpType()),
                            selectedLoanType,
                            et_reason_box.getText().toString(),
                            loanNo.equalsIgnoreCase("-2") ? "1" : "2",
                            String.valueOf(empLoanRulesDT.getInstallmentMode()),
                            selectedNoOfInstallments,
                            selectedLoanPurpose,
                            selectedLoanPurposeDesc,
                            "1",
                            "0",
                            empLoanRulesDT.getLimit().trim().replace(",", ""),
                            "1",
                            images_final);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Identical to the save call apart from the eighteenth argument, which is "0" here.
        submit_btn.setOnClickListener(v -> {
            if (saveOrPostValidation()) {
                try {
                    postOrSaveCompanyLoan(loanNo, selectedRequestedDate, selectedAmount.replace(",", ""),
                            "" + empLoanRulesDT.getMarkUpRate(),
                            selectedNoOfInstallments,
                            selectedDeductionMonthDesc,
                            empLoanRulesDT.getCalculationType(),
                            empLoanRulesDT.getInstallmentMode() > 1 ? empLoanRulesDT.getInstallmentMode() + "" : "0",
                            "0",
                            String.valueOf(empLoanRulesDT.getMarkUpType()),
                            selectedLoanType,
                            et_reason_box.getText().toString(),
                            loanNo.equalsIgnoreCase("-2") ? "1" : "2",
                            String.valueOf(empLoanRulesDT.getInstallmentMode()),
                            selectedNoOfInstallments,
                            selectedLoanPurpose,
                            selectedLoanPurposeDesc,
                            "0",
                            "0",
                            empLoanRulesDT.getLimit().trim().replace(",", ""),
                            "1",
                            images_final);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Needs only scheduleValidation, so it does not check the loan type; the amount, rate,
        // count, month, calculation type, mode and mark-up type are passed with the same
        // conversions save uses.
        schedule_btn.setOnClickListener(v -> {
            if (scheduleValidation()) {
                getSchedule(getActivity(),
                        selectedAmount.replace(",", ""),
                        "" + empLoanRulesDT.getMarkUpRate(),
                        selectedNoOfInstallments,
                        selectedDeductionMonthDesc,
                        empLoanRulesDT.getCalculationType(),
                        empLoanRulesDT.getInstallmentMode() > 1 ? empLoanRulesDT.getInstallmentMode() + "" : "0",
                        "0",
                        "" + empLoanRulesDT.getMarkUpType(),
                        "" + selectedRequestedDate,
                        "1");
            }
        });

        // Builds seven values: profile index, language id, project index, "11", a pipe-joined loan
        // key and two empty strings. For loan number "7", type "3" and amount "25,000" the key is
        // "7|3|25000". The signature is computed over the whole array and passed with its elements
        // to the URL builder.
        undertaking_btn.setOnClickListener(view -> {
            String[] signature_data = {
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    AppConstants.DASHBOARD_PROJECT_INDEX,
                    "11", loanNo + "|" + selectedLoanType + "|" + selectedAmount.replace(",", ""),
                    "", "",};
            AppHelper.downloadPdf(getActivity(), "AT_LoanUndertaking", AppHelper.getLoanUndertakingDownloadUrl(signature_data[0], signature_data[1], signature_data[2], signature_data[3], signature_data[4], signature_data[5], signature_data[6], AppHelper.getSignature(signature_data)));

        });

        // Builds five values and, unlike the undertaking handler, signs only the first one, the
        // employee index, which falls back to the profile index when the title gave none.
        tv_print_application.setOnClickListener(v -> {
            String[] signature_data = {
                    selectedEmployeeIndex.isEmpty() ? "" + DataSupport.findFirst(ProfileDT.class).getIndex() : selectedEmployeeIndex,
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    AppConstants.DASHBOARD_PROJECT_INDEX,
                    "12", "" + loanNo};
            AppHelper.downloadPdf(getActivity(), "AT_LoanApplication",
                    AppHelper.getLoanPrintApplicationUrl(signature_data[0], signature_data[1], signature_data[2], signature_data[3], signature_data[4], AppHelper.getSignature(signature_data[0])));
        });

    }

    /**
     * Requires amount, installment count, deduction month and request date; the loan type and the
     * rules row are not checked here.
     */
    private boolean scheduleValidation() {
        if (selectedAmount.isEmpty()
                || selectedNoOfInstallments.isEmpty()
                || selectedDeductionMonthDesc.isEmpty()
                || selectedRequestedDate.isEmpty()
        ) {
            ((MainActivity) getActivity()).messageSnackBar(getLabel().mandatory_field);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks run in this order: required fields, presence of the rules row, purpose, limit,
     * attachment. The first failure stops the rest. Any exception, such as a NumberFormatException
     * from an amount like "12.5", returns false with no message. On success it may also overwrite
     * selectedLoanPurposeDesc with the other box text.
     */
    private boolean saveOrPostValidation() {
        try {
            if (selectedAmount.isEmpty()
                    || selectedLoanType.isEmpty()
                    || selectedDeductionMonthDesc.isEmpty()
                    || selectedNoOfInstallments.isEmpty()
            ) {
                ((MainActivity) getActivity()).messageSnackBar(getLabel().mandatory_field);
                return false;
            } else {
                if (empLoanRulesDT != null) {

                    if (empLoanRulesDT.getIsPurposeRequired() == 1) {
                        if (selectedLoanPurpose.isEmpty()) {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().mandatory_field);
                            return false;
                        } else if (selectedLoanPurpose.equalsIgnoreCase("255")) {
                            if (et_other_box.getText().toString().isEmpty()) {
                                ((MainActivity) getActivity()).messageSnackBar("Missing Others.");
                                return false;
                            } else {
                                selectedLoanPurposeDesc = et_other_box.getText().toString();
                            }
                        }

                    }

                    // Example: amount "60,000" against limit " 50,000 " compares 60000 > 50000 and
                    // is rejected; an amount equal to the limit passes. A value too large for int
                    // throws and ends in the catch, returning false.
                    if (Integer.parseInt(selectedAmount.replace(",", ""))
                            >
                            Integer.parseInt(empLoanRulesDT.getLimit().trim().replace(",", ""))
                    ) {
                        ((MainActivity) getActivity()).messageSnackBar("Amount should not greater than limit.");
                        return false;
                    }

                    // The count includes stored attachments reloaded by showAttachment, so a loan
                    // that already has a saved image passes without a new pick.
                    if (empLoanRulesDT.getIsAttachmentMandatory() == 1 && images_final.size() < 1) {
                        ((MainActivity) getActivity()).messageSnackBar("Attachment is mandatory.");
                        return false;
                    }
                } else {
                    return false;
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        Logger.d("event_" + "onResume" + menu_index);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration here and removal in onStop limit event delivery to the period between these
        // two callbacks.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage message) {
        // Any message other than "104" shows the save and submit buttons, even after
        // ViewEnabledDisabled(false) has hidden them.
        if (message.getMessage().equalsIgnoreCase("104"))
            button_container.setVisibility(View.GONE);
        else
            button_container.setVisibility(View.VISIBLE);
        if (selectedLoanType.isEmpty()) return;
        // Takes the first rules row whose LoanType matches; the limit text and every later step
        // read this row.
        empLoanRulesDT = DataSupport.where("LoanType = ? ", selectedLoanType).findFirst(EmpLoanRulesDT.class);
        tv_limit.setText("Your limit for this loan is " + Prefs.getString(AppConstants.DEFAULT_CURRENCY, "PKR") + " " + empLoanRulesDT.getLimit().trim());

        // Removes the watcher installed by the previous event, if any, so repeated events do not
        // stack watchers that each write selectedAmount.
        et_amount.removeTextChangedListener(amountWatcher);
        amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    selectedAmount = s.toString();
                    if (!(s.toString().isEmpty())) {
                        // The entered text is stored first, then parsed with commas removed.
                        // Clearing the box clears the amount. An
                        // amount over the limit turns red but is still stored, and
                        // saveOrPostValidation blocks it later.
                        if (Integer.parseInt(s.toString().replace(",", ""))
                                >
                                Integer.parseInt(empLoanRulesDT.getLimit().trim().replace(",", ""))) {
                            et_amount.setTextColor(ContextCompat.getColor(getContext(), R.color.red500));
                            selectedAmount = s.toString();
                        } else {
                            et_amount.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
                            selectedAmount = s.toString();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        et_amount.addTextChangedListener(amountWatcher);

        // Each event replaces the request date with the device date and shows it in display
        // format.
        selectedRequestedDate = AppHelper.getDeviceCurrentDate();
        AppHelper.settextViewHint(tv_request_date, AppHelper.getFormatedDateFromServerForDisplay(selectedRequestedDate), "Loan Request Date");

        // Rule flags are applied first, then stored attachments are reloaded for the current
        // loanNo.
        applyRules(empLoanRulesDT);
        showAttachment();
    }

    /**
     * Rebuilds images_final from stored image rows for this loan, skipping document extensions.
     * Images picked but not yet posted are kept. With no stored rows, the
     * list keeps its previous adapter and visibility.
     */
    private void showAttachment() {
        Logger.d("aya___1");
        // Removing the previous stored images first keeps repeated events from listing the same
        // rows twice while leaving picked images in place.
        images_final.removeAll(storedImages);
        storedImages.clear();
        // Skips rows with any of five document extensions, so only image rows are shown and
        // posted.
        List<LoanImagesDT> loanImages = DataSupport.where("LoanNo = ? AND Extension != ? AND Extension != ?  AND Extension != ? AND Extension != ? AND Extension != ?",
                loanNo + "", ".pdf", ".xls", ".xlsx", ".doc", ".docx").find(LoanImagesDT.class);
        for (LoanImagesDT loanImage : loanImages) {
            // The image id is the loan number parsed as an int, the name is the loan number with
            // "config.png" appended, and the path is the row's LoanImage value.
            Image image = new Image(Integer.parseInt(loanImage.getLoanNo()), loanImage.getLoanNo() + "config.png", loanImage.getLoanImage());
            Logger.d("aya___2");
            storedImages.add(image);
            images_final.add(image);
        }
        Logger.d("aya___3");
        if (images_final.size() > 0) {
            Logger.d("aya___4 " + images_final.size());
            horizontal_list.setVisibility(View.VISIBLE);
            horizontal_list.invalidate();
            // Only this call passes the edit flag; onActivityResult and setImageAdapter use the
            // two-argument adapter factory.
            horizontal_list.setAdapter(new EasyAdapter(getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), this, isEditable ? "1" : "0"), images_final));
            horizontal_list.invalidate();
        }
        Logger.d("aya___5");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 100 and non-null data is handled; anything
        // else leaves the attachments unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            images = data.getParcelableArrayListExtra("ImagePickerImages");

            for (int i = 0; i < images.size(); i++) {
                // Entries with an empty path are skipped, so only usable picks join images_final.
                if (!(images.get(i).getPath().isEmpty())) {
                    images_final.add(images.get(i));
                }
            }
            try {
                Logger.d("aya___7 " + images_final.get(0).getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }

            horizontal_list.setAdapter(new EasyAdapter(getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), this), images_final));
            horizontal_list.invalidate();


        }
    }

    /**
     * Removes the attachment at pos and rebuilds the list adapter; an out-of-range pos throws, is
     * swallowed, and leaves the list as it was.
     */
    public void setImageAdapter(int pos) {
        try {
            images_final.remove(pos);
            horizontal_list.setAdapter(new EasyAdapter(getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), this), images_final));
            horizontal_list.invalidate();
        } catch (Exception e) {
        }
    }

    /**
     * Reads the synopsis from a fresh rules lookup rather than the cached field and renders it as
     * HTML; the dialog can only be closed with OK. A missing row throws and is only logged.
     */
    private void showSynopsis() {
        try {
            new MaterialDialog.Builder(MainActivity.activity)
                    .content(Html.fromHtml(DataSupport.where("LoanType = ? ", selectedLoanType).findFirst(EmpLoanRulesDT.class).getSynopsis()))
                    .positiveText("OK")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each flag toggles one view. IsPrintApplication is compared with the string "1", the others
     * with the int 1. An exception, such as a null synopsis, stops the remaining toggles and
     * leaves those views as they were.
     */
    private void applyRules(EmpLoanRulesDT empLoanRulesDT) {
        try {
            if (empLoanRulesDT.getIsPrintApplication().equalsIgnoreCase("1"))
                tv_print_application.setVisibility(View.VISIBLE);
            else
                tv_print_application.setVisibility(View.GONE);
            if (empLoanRulesDT.getLimit().isEmpty())
                tv_limit.setVisibility(View.GONE);
            else
                tv_limit.setVisibility(View.VISIBLE);
            if (empLoanRulesDT.getSynopsis().isEmpty())
                tv_synopsis.setVisibility(View.GONE);
            else
                tv_synopsis.setVisibility(View.VISIBLE);
            if (empLoanRulesDT.getIsPurposeRequired() == 1)
                purpose_container.setVisibility(View.VISIBLE);
            else
                purpose_container.setVisibility(View.GONE);
            if (empLoanRulesDT.getIsGenerateSchedule() == 1)
                schedule_btn.setVisibility(View.VISIBLE);
            else
                schedule_btn.setVisibility(View.GONE);

            if (empLoanRulesDT.getIsUndertaking() == 1)
                undertaking_btn.setVisibility(View.VISIBLE);
            else
                undertaking_btn.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the long descriptions of loan types other than "0", with the first one preselected,
     * and does nothing when there are none. The chosen text is matched back case-insensitively;
     * every matching row sets the type and calls getloanPolicy with "0" and no employee index, so
     * with duplicate descriptions the last match wins.
     */
    private void openLoanTypes() {
        /*Loan Types*/
        final ArrayList<CompanyLoanTypesDT> mainList = new ArrayList<>();
        mainList.addAll(DataSupport.where("loanType != ?", "0").find(CompanyLoanTypesDT.class));

        if (mainList.size() > 0) {
            ArrayList<String> mList = new ArrayList<>();
            for (int i = 0; i < mainList.size(); i++) {
                mList.add(mainList.get(i).getLongDescription());
            }

            new MaterialDialog.Builder(getActivity())
                    .title("Select Loan Type")
                    .items(mList)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            for (int j = 0; j < mainList.size(); j++) {
                                if (mainList.get(j).getLongDescription().equalsIgnoreCase(text.toString())) {
                                    selectedLoanType = mainList.get(j).getLoanType();
                                    AppHelper.settextViewHint(tv_loan_type, mainList.get(j).getLongDescription(), "Loan Type");
                                    getloanPolicy(getActivity(), selectedLoanType, "0", "");
                                }
                            }
                            return true;
                        }
                    }).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            }).positiveText(R.string.choose)
                    .show();
        }
    }

    /**
     * Lists purposes other than "0" and matches the choice back by description; choosing code
     * "255" shows the other box, any other code hides it.
     */
    private void openPurposes() {
        /*Loan Purposes*/
        final ArrayList<EmpLoanPurposeDDLDT> mainList = new ArrayList<>();
        mainList.addAll(DataSupport.where("LRPurpose != ?", "0").find(EmpLoanPurposeDDLDT.class));

        if (mainList.size() > 0) {
            ArrayList<String> mList = new ArrayList<>();
            for (int i = 0; i < mainList.size(); i++) {
                mList.add(mainList.get(i).getDescription());
            }

            new MaterialDialog.Builder(getActivity())
                    .title("Select Loan Purpose")
                    .items(mList)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            for (int j = 0; j < mainList.size(); j++) {
                                if (mainList.get(j).getDescription().equalsIgnoreCase(text.toString())) {
                                    selectedLoanPurposeDesc = mainList.get(j).getDescription();
                                    selectedLoanPurpose = mainList.get(j).getLRPurpose() + "";
                                    AppHelper.settextViewHint(tv_purpose, mainList.get(j).getDescription(), "Loan Purpose");
                                    if (mainList.get(j).getLRPurpose().equalsIgnoreCase("255")) {
                                        et_other_container.setVisibility(View.VISIBLE);
                                        isOtherBoxVisible = true;
                                    } else {
                                        et_other_container.setVisibility(View.GONE);
                                        isOtherBoxVisible = false;
                                    }
                                }
                            }
                            return true;
                        }
                    })
                    .negativeText("Cancel")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .positiveText(R.string.choose)
                    .show();

        }
    }

    /**
     * Lists every deduction month by its FirstDate. Picking one stores its SNo and text, and
     * clears the installment choice, because the installment list depends on the month.
     */
    private void openDeductionStartFrom() {
        /*Employee Deduction Start Month*/
        final ArrayList<EmpLoanDeductionMonthDDLDT> mainList = new ArrayList<>();
        mainList.addAll(DataSupport.findAll(EmpLoanDeductionMonthDDLDT.class));


        if (mainList.size() > 0) {
            ArrayList<String> mList = new ArrayList<>();
            for (int i = 0; i < mainList.size(); i++) {
                mList.add(mainList.get(i).getFirstDate());
            }

            new MaterialDialog.Builder(getActivity())
                    .title("Select Deduction Month")
                    .items(mList)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            for (int j = 0; j < mainList.size(); j++) {
                                if (mainList.get(j).getFirstDate().equalsIgnoreCase(text.toString())) {
                                    selectedDeductionMonth = mainList.get(j).getSNo() + "";
                                    selectedDeductionMonthDesc = mainList.get(j).getFirstDate();
                                    AppHelper.settextViewHint(tv_deduction_startfrom, selectedDeductionMonthDesc, "Deduction start from");
                                    selectedNoOfInstallments = "";
                                    tv_no_installment.setText("Select No. of Installments");
                                }
                            }
                            return true;
                        }
                    })
                    .negativeText("Cancel")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .positiveText(R.string.choose)
                    .show();

        }
    }

    /**
     * With a month chosen, only the first (total rows − SNo) installment rows are offered; e.g. 24
     * rows and SNo 3 leave the first 21. Without a month, which includes fields filled only from
     * the title, every row is offered.
     */
    private void openNoOfInstallments() {
        /*No. of Installments*/
        final ArrayList<EmpLoanInstallmentsDDLDT> mainList = new ArrayList<>();
        if (!selectedDeductionMonth.isEmpty()) {
            mainList.addAll(DataSupport.limit(DataSupport.findAll(EmpLoanInstallmentsDDLDT.class).size() - Integer.parseInt(selectedDeductionMonth)).find(EmpLoanInstallmentsDDLDT.class));
        } else {
            mainList.addAll(DataSupport.findAll(EmpLoanInstallmentsDDLDT.class));
        }


        if (mainList.size() > 0) {
            ArrayList<String> mList = new ArrayList<>();
            for (int i = 0; i < mainList.size(); i++) {
                mList.add(mainList.get(i).getInstallmentDescription());
            }

            new MaterialDialog.Builder(getActivity())
                    .title("Select No. of Installments")
                    .items(mList)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            for (int j = 0; j < mainList.size(); j++) {
                                if (mainList.get(j).getInstallmentDescription().equalsIgnoreCase(text.toString())) {
                                    selectedNoOfInstallments = mainList.get(j).getInstallmentNo() + "";
                                    AppHelper.settextViewHint(tv_no_installment, mainList.get(j).getInstallmentDescription(), "No. of Installments");

                                }
                            }
                            return true;
                        }
                    })
                    .negativeText("Cancel")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .positiveText(R.string.choose)
                    .show();

        }
    }

    /**
     * Shows every stored GetLoanScheduleDT row except the last one, e.g. 13 rows show 12, and
     * wires the cancel icon to hide the panel. With no rows the panel is hidden.
     */
    public void showSchedule() {
        try {
            ArrayList<GetLoanScheduleDT> myList = new ArrayList<>();
            myList.addAll(DataSupport.findAll(GetLoanScheduleDT.class));
            if (myList.size() > 0) {
                schedule_container.setVisibility(View.VISIBLE);
                myList.remove(myList.size() - 1);
                listview_schedule.setAdapter(new EasyAdapter(getContext(), CompanyLoanScheduleAdapter.newInstance(getActivity()), myList));

                cancel_btn.setOnClickListener(v -> schedule_container.setVisibility(View.GONE));
            } else {
                schedule_container.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The loan type controls are always disabled, whatever isView is; the other inputs follow
     * isView, and the button bar and schedule button are shown only when it is true.
     */
    private void ViewEnabledDisabled(boolean isView) {
        loan_type_btn.setEnabled(false);
        tv_loan_type.setEnabled(false);
        purpose_btn.setEnabled(isView);
        tv_purpose.setEnabled(isView);
        et_other_box.setEnabled(isView);
        tv_request_date.setEnabled(isView);
        deduction_startfrom_btn.setEnabled(isView);
        tv_deduction_startfrom.setEnabled(isView);
        no_installment_btn.setEnabled(isView);
        tv_no_installment.setEnabled(isView);
        et_reason_box.setEnabled(isView);
        select_file_btn.setEnabled(isView);
        purpose_container.setEnabled(isView);
        et_amount.setEnabled(isView);
        if (isView) {
            button_container.setVisibility(View.VISIBLE);
            schedule_btn.setVisibility(View.VISIBLE);
        }
        else {
            button_container.setVisibility(View.GONE);
            schedule_btn.setVisibility(View.GONE);
        }
    }
}
