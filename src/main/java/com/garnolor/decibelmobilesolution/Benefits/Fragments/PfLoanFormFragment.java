/*
 * Runs a provident-fund loan form. onCreateView binds the views and wires the buttons, then reads
 * the instance index from newInstance. Index 0 (view only) and 1 (editable) unpack a
 * tilde-separated title describing an existing loan and request its policy; any other index starts
 * a blank form by requesting applicable withdrawals. Picker dialogs fill the selected* string
 * fields from LitePal tables, and validation, schedule, save and submit all read those fields.
 * Per-type rules, the amount limit watcher, markup, lump-sum defaults and stored attachments are
 * loaded in getMessage, which only receives bus events between onStart and onStop.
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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.Benefits.Adapters.CompanyLoanScheduleAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitsLoanWithDrawalDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanDeductionMonthDDLDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanInstallmentsDDLDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GetLoanScheduleDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LoanCalculateMarkupDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LoanImagesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PfLoanClientRulesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PfLoanTypeDT;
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

/**
 * Extends CompanyLoanServiceFragment, whose request methods (getPfLoanPolicy, getPfLoanTypes,
 * getPfApplicableWithDrawal, getSchedule, postOrSaveCompanyLoan) are called from this class. Their
 * outcome shows up here through the bus handler getMessage and the public showSchedule.
 */
public class PfLoanFormFragment extends CompanyLoanServiceFragment {
    /**
     * The visibility of this container is set as a whole in two places: ViewEnabledDisabled, and
     * getMessage, which hides it when the message text is "104" and shows it otherwise.
     */
    @BindView(R.id.button_container)
    LinearLayout button_container;
    @BindView(R.id.applicable_withdrawl_type_btn)
    LinearLayout applicable_withdrawl_btn;

    /**
     * Holds the list returned by the most recent image-picker result in onActivityResult; it is
     * replaced on each result.
     */
    ArrayList<Image> images = new ArrayList<>();
    /**
     * The attachment list that is shown in horizontal_list and sent with save and submit. It mixes
     * picked images with images loaded from the database for this loan. The attach button refuses
     * a new pick while it is non-empty.
     */
    ArrayList<Image> images_final = new ArrayList<>();

    @BindView(R.id.tv_limit)
    TextView tv_limit;

    @BindView(R.id.amount_container)
    RelativeLayout amount_btn;

    @BindView(R.id.et_amount)
    EditText et_amount;

    @BindView(R.id.tv_print_application)
    TextView tv_print_application;

    @BindView(R.id.tv_applicable_withdrawl)
    TextView tv_applicable_withdrawl;

    @BindView(R.id.undertaking_btn)
    RelativeLayout undertaking_btn;

    @BindView(R.id.tv_undertaking)
    TextView tv_undertaking;

    @BindView(R.id.markup_btn)
    RelativeLayout markup_btn;

    @BindView(R.id.deduction_startfrom_btn)
    RelativeLayout deduction_startfrom_btn;

    @BindView(R.id.tv_deduction_startfrom)
    TextView tv_deduction_startfrom;

    @BindView(R.id.no_installment_btn)
    RelativeLayout no_installment_btn;

    @BindView(R.id.tv_no_installment)
    TextView tv_no_installment;

    @BindView(R.id.tv_markup)
    TextView tv_markup;

    @BindView(R.id.et_reason_box)
    EditText et_reason_box;

    @BindView(R.id.schedule_btn)
    RelativeLayout schedule_btn;

    @BindView(R.id.attach_image)
    RelativeLayout select_file_btn;

    @BindView(R.id.save_btn)
    TextView save_btn;

    @BindView(R.id.submit_btn)
    TextView submit_btn;

    @BindView(R.id.tv_synopsis)
    TextView tv_synopsis;

    @BindView(R.id.withdrawal_type_btn)
    LinearLayout withdrawal_type_btn;

    @BindView(R.id.tv_withdrawal_type)
    TextView tv_withdrawal_type;

    @BindView(R.id.view_balance_btn)
    LinearLayout view_balance_btn;

    @BindView(R.id.listview_schedule)
    ListView listview_schedule;

    @BindView(R.id.cancel_btn)
    ImageView cancel_btn;

    @BindView(R.id.schedule_container)
    RelativeLayout schedule_container;

    @BindView(R.id.reason_hint)
    TextView reason_hint;

    //Horizontal List
    @BindView(R.id.horizontal_list)
    HorizontalListView horizontal_list;

    @BindView(R.id.main_image_container)
    RelativeLayout main_image_container;

    @BindView(R.id.attach_image_show)
    ImageView attach_image_show;

    /**
     * 0 views an existing loan read-only, 1 edits an existing loan, and any other value opens a
     * blank form. It is passed as a string to getPfLoanPolicy and getPfLoanTypes.
     */
    private int menu_index;
    /**
     * Holds the whole tilde-separated argument until onCreateView cuts it down to its first
     * segment, which onResume then shows in the title bar.
     */
    private String title = "";
    /**
     * Holds the instance most recently built by newInstance.
     */
    public static PfLoanFormFragment fragment;
    /**
     * An empty string in any of these fields means "not chosen yet", and both validators test for
     * it. selectedDeductionMonth holds the row's SNo, which limits the installment list.
     * selectedDeductionMonthDesc holds the first-date text that is sent to the server.
     */
    private String selectedApplicableWithdrawal="", selectedApplicableWithdrawalDesc="", selectedWithdrawalType = "", selectedDeductionMonth = "", selectedDeductionMonthDesc = "", selectedNoOfInstallments = "",
            selectedMarkup = "", selectedAmount = "", selectedRequestedDate = "", selectedEmployeeIndex="";
    /**
     * Stays null until getMessage loads the rules row for selectedWithdrawalType. Save, submit and
     * schedule all read its limit, installment mode, calculation type and markup type.
     */
    private PfLoanClientRulesDT pfLoanClientRulesDT;
    /**
     * Save and submit compare this with "-2" to send "1" for a new loan and "2" otherwise.
     * showAttachment filters stored images by it.
     */
    private String loanNo = "-2"; // -2 until an existing loan number is loaded
    /**
     * Passed to NewsHorizontalAdapter as "1" or "0" when showAttachment builds the attachment
     * strip.
     */
    private boolean isEditable = true;
    /**
     * Kept so that getMessage can detach the previous watcher before attaching a new one. Without
     * this, each bus event would stack another listener on et_amount.
     */
    private TextWatcher amountWatcher;
    /**
     * Holds the database images that are currently inside images_final, so the next showAttachment
     * can take them out again without touching picked images.
     */
    private final ArrayList<Image> storedImages = new ArrayList<>();

    /**
     * The title carries the loan for indices 0 and 1 as segments 0 to 11: title, type code, type
     * text, applicable code, applicable text, amount, requested date, deduction text,
     * installments, reason, loan number and employee index.
     */
    public static PfLoanFormFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new PfLoanFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_pf_loan_form, container, false);
        // Binding has to come before clickListeners and the argument parsing below, because both
        // use the bound views.
        ButterKnife.bind(this, view);
        clickListeners();
        Logger.d("event_OnCreateView" + menu_index);

        final Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
            Logger.d("ayaaa_" + title);
            // Only existing loans carry the extra tilde segments. For a new form the title is kept
            // whole.
            if (menu_index == 0 || menu_index == 1) {

                // Each segment is read in its own try. A title with fewer segments then throws
                // ArrayIndexOutOfBoundsException only for the missing ones, and those fields keep
                // their defaults while the earlier fields are still filled.
                try {
                    // Reads the argument again instead of title. The string is the same, because
                    // title is not cut until after all segments are read.
                    selectedWithdrawalType = args.getString("TITLE", "").split("~")[1];
                    Logger.d("ayaaa_2 " + selectedWithdrawalType);
                    AppHelper.settextViewHint(tv_withdrawal_type, title.split("~")[2], "" + MainActivity.activity.getString(R.string.withdrawal_type));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //Applicable Withdrawal;
                try {
                    // Segment 3 is the applicable-withdrawal code that applyRules and getMessage
                    // compare with "1". Segment 4 is its label.
                    selectedApplicableWithdrawal = title.split("~")[3];
                    selectedApplicableWithdrawalDesc = title.split("~")[4];
                    Logger.d("ayaaa_3 "+selectedApplicableWithdrawal +" "+ selectedApplicableWithdrawalDesc);
                    AppHelper.settextViewHint(tv_applicable_withdrawl, selectedApplicableWithdrawalDesc, MainActivity.activity.getString(R.string.applicable_withdrawal));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //Amount
                try {
                    // Sets selectedAmount directly because no amount watcher exists yet:
                    // getMessage, which attaches it, only runs after onStart registers the bus.
                    selectedAmount = title.split("~")[5].trim();
                    et_amount.setText(selectedAmount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //Requested Date
                try {
                    // The requested date is never shown on screen, but save, submit and schedule
                    // pass it to the server.
                    selectedRequestedDate = title.split("~")[6];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //Deduction Start From
                try {
                    // Only the description is restored, so selectedDeductionMonth stays empty.
                    // openNoOfInstallments then lists every installment row until a month is
                    // chosen again.
                    selectedDeductionMonthDesc = title.split("~")[7];
                    AppHelper.settextViewHint(tv_deduction_startfrom, selectedDeductionMonthDesc, "Deduction start from");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //No. Of Installment
                try {
                    // getMessage later looks up the markup in LoanCalculateMarkupDT using this
                    // installment count.
                    selectedNoOfInstallments = title.split("~")[8];
                    AppHelper.settextViewHint(tv_no_installment, selectedNoOfInstallments, "No. of Installments");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //Loan Reason
                try {
                    et_reason_box.setText(title.split("~")[9].trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //Loan No.
                try {
                    // If the segment is missing, loanNo stays "-2" and save or submit send it as a
                    // new loan.
                    loanNo = title.split("~")[10];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //EmployeeIndex
                try {
                    // Used by the PF balance button and as the employee in the print-application
                    // request.
                    selectedEmployeeIndex = title.split("~")[11];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs outside any try. split on a string with no "~" returns the whole string, so
                // title is then unchanged.
                title = title.split("~")[0];
            }

            //Setting Viewing/Editable and getting policy
            if (menu_index == 0) {
                // View mode still requests the policy, so rule-driven buttons and stored
                // attachments appear even though the inputs are disabled.
                isEditable = false;
                ViewEnabledDisabled(false);
                getPfLoanPolicy(getActivity(), selectedWithdrawalType, selectedApplicableWithdrawal, "" + menu_index, selectedEmployeeIndex);
            } else if (menu_index == 1) {
                isEditable = true;
                ViewEnabledDisabled(true);
                getPfLoanPolicy(getActivity(), selectedWithdrawalType, selectedApplicableWithdrawal, "" + menu_index, selectedEmployeeIndex);
            }else{
                // A blank form starts with no withdrawal type, so getMessage returns early until
                // the user picks one through the dialogs.
                getPfApplicableWithDrawal();
            }

        }

        return view;
    }

    /**
     * Called once from onCreateView after binding. Every handler reads the selected* fields as
     * they are at click time.
     */
    private void clickListeners() {


        view_balance_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) MainActivity.activity).mNavController.pushFragment(BenefitsPFPagerFragment.newInstance(AppConstants.PROVIDENT_FUND, selectedEmployeeIndex+"~PF Balance"));
            }
        });

        applicable_withdrawl_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openApplicableWithdrawal();
            }
        });

        withdrawal_type_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPfLoanTypes();
            }
        });

        deduction_startfrom_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDeductionStartFrom();
            }
        });

        no_installment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNoOfInstallments();
            }
        });

        tv_synopsis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSynopsis();
            }
        });

        select_file_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // images_final also holds stored loan images, so an existing loan with an
                    // image already attached cannot take another one.
                    if (images_final.size() > 0) {
                        ((MainActivity) MainActivity.activity).messageSnackBar("Only one attachment is allowed.");
                    } else {
                        // The picked images come back through onActivityResult, which accepts only
                        // request code 100.
                        AppHelper.openImagePicker(getActivity(), PfLoanFormFragment.this, 1);
                    }
                } catch (Exception ex) {

                }
            }
        });

        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation also ensures pfLoanClientRulesDT is loaded before the call below
                // reads it. A non-numeric installment mode makes parseInt throw, and the catch
                // skips the request.
                if (saveOrPostValidation())
                    try {
                        // Commas are stripped from the amount and the limit, so "50,000" is sent
                        // as "50000". The installment mode is sent only when it is above 1: mode
                        // "3" sends "3" and mode "1" sends "0". Save uses selectedMarkup and sends
                        // "1" after the empty string, where submit sends "0".
                        postOrSaveCompanyLoan(loanNo, selectedRequestedDate, selectedAmount.replace(",", ""), selectedMarkup, selectedNoOfInstallments, selectedDeductionMonthDesc, pfLoanClientRulesDT.getCalculationType(),
                                (Integer.parseInt(pfLoanClientRulesDT.getInstallmentMode()) > 1) ? pfLoanClientRulesDT.getInstallmentMode() : "0", "0",
                                pfLoanClientRulesDT.getMarkUpType(), selectedWithdrawalType, et_reason_box.getText().toString(), "" + (loanNo.equalsIgnoreCase("-2") ? "1" : "2"), pfLoanClientRulesDT.getInstallmentMode(), selectedNoOfInstallments, "0", "", "1","0",
                                pfLoanClientRulesDT.getLimit().trim().replace(",", ""), "2", images_final);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveOrPostValidation())
                    try {
                        // Same request as save, except that the markup comes from the rules row
                        // instead of selectedMarkup and the argument after the empty string is
                        // "0".
                        postOrSaveCompanyLoan(loanNo, selectedRequestedDate, selectedAmount.replace(",", ""), "" + pfLoanClientRulesDT.getMarkup(), selectedNoOfInstallments, selectedDeductionMonthDesc, pfLoanClientRulesDT.getCalculationType(),
                                (Integer.parseInt(pfLoanClientRulesDT.getInstallmentMode()) > 1) ? pfLoanClientRulesDT.getInstallmentMode() : "0", "0",
                                pfLoanClientRulesDT.getMarkUpType(), selectedWithdrawalType, et_reason_box.getText().toString(), "" + (loanNo.equalsIgnoreCase("-2") ? "1" : "2"), pfLoanClientRulesDT.getInstallmentMode(), selectedNoOfInstallments, "0", "", "0","0",
                                pfLoanClientRulesDT.getLimit().trim().replace(",", ""), "2", images_final);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        });

        schedule_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // scheduleValidation does not test pfLoanClientRulesDT, so this needs getMessage
                // to have loaded the rules. The amount falls back to the raw field text when
                // selectedAmount is empty after stripping commas.
                if (scheduleValidation())
                    getSchedule(getActivity(), selectedAmount.replace(",", "").isEmpty() ? et_amount.getText().toString() : selectedAmount.replace(",", ""), "" + selectedMarkup, selectedNoOfInstallments, selectedDeductionMonthDesc, pfLoanClientRulesDT.getCalculationType(), (Integer.parseInt(pfLoanClientRulesDT.getInstallmentMode()) > 1) ? "" + pfLoanClientRulesDT.getInstallmentMode() : "0", "0", "" + pfLoanClientRulesDT.getMarkUpType(), "" + selectedRequestedDate, "2");
            }
        });

        undertaking_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Seven parameters are used: the first ProfileDT index, the language id from
                // prefs, the project index, the fixed code "11", loan number, type and amount
                // joined by "|", and two empty strings. The whole array is signed.
                String[] params = {
                        "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                        "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                        AppConstants.DASHBOARD_PROJECT_INDEX,
                        "11",
                        loanNo + "|" + selectedWithdrawalType + "|" + selectedAmount,
                        "",
                        ""
                };
                AppHelper.downloadPdf(getActivity(), "AT_LoanUndertaking", AppHelper.getLoanUndertakingDownloadUrl(params[0], params[1], params[2], params[3], params[4], params[5], params[6], AppHelper.getSignature(params)));

            }
        });

        tv_print_application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Falls back to the profile index when no employee index came in the title. Only
                // params[0] is passed to getSignature here, unlike the undertaking request, which
                // signs the whole array.
                String[] params = {
                        selectedEmployeeIndex.isEmpty() ? "" + DataSupport.findFirst(ProfileDT.class).getIndex() : selectedEmployeeIndex,
                        "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                        AppConstants.DASHBOARD_PROJECT_INDEX,
                        "12",
                        "" + loanNo
                };
                AppHelper.downloadPdf(getActivity(), "AT_LoanApplication", AppHelper.getLoanPrintApplicationUrl(params[0], params[1], params[2], params[3], params[4], AppHelper.getSignature(params[0])));

            }
        });

    }


    /**
     * Lists BenefitsLoanWithDrawalDT rows whose WithdrawlType is not "0". The selection is matched
     * back to a row by description, ignoring case, so every row sharing that description runs the
     * body and the last match sets the fields.
     */
    private void openApplicableWithdrawal() {
        final ArrayList<BenefitsLoanWithDrawalDT> mainList = new ArrayList<>();
        mainList.addAll(DataSupport.where("WithdrawlType != ?", "0").find(BenefitsLoanWithDrawalDT.class));
        ArrayList<String> array = new ArrayList<>();
        for (int i = 0; i < mainList.size(); i++) {
            array.add(mainList.get(i).getDescription());
        }
        new MaterialDialog.Builder(getActivity())
                .title(MainActivity.activity.getString(R.string.applicable_withdrawal))
                .items(array)
                .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        for (int i = 0; i < mainList.size(); i++) {
                            if (mainList.get(i).getDescription().equalsIgnoreCase(text.toString())) {
                                selectedApplicableWithdrawal = mainList.get(i).getWithdrawlType();
                                AppHelper.settextViewHint(tv_applicable_withdrawl, mainList.get(i).getDescription(), MainActivity.activity.getString(R.string.applicable_withdrawal));

                                // For applicable type "1", deduction, installments and markup are
                                // hidden and installments are fixed at "1". Any other type clears
                                // installments so the user has to pick them.
                                if(selectedApplicableWithdrawal.equalsIgnoreCase("1"))
                                {
                                    deduction_startfrom_btn.setVisibility(View.GONE);
                                    no_installment_btn.setVisibility(View.GONE);
                                    markup_btn.setVisibility(View.GONE);
                                    selectedNoOfInstallments="1";
                                }
                                else
                                {
                                    deduction_startfrom_btn.setVisibility(View.VISIBLE);
                                    no_installment_btn.setVisibility(View.VISIBLE);
                                    markup_btn.setVisibility(View.VISIBLE);
                                    selectedNoOfInstallments="";
                                }

                                // Asks for the loan types that belong to the chosen applicable
                                // withdrawal. The current type and menu index are sent along.
                                getPfLoanTypes(selectedApplicableWithdrawal, selectedWithdrawalType, "" + menu_index);
                            }
                        }
                        return true; // allow selection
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

    /**
     * Checks the raw amount text instead of selectedAmount. Applicable withdrawal and withdrawal
     * type are not checked here, unlike in saveOrPostValidation.
     */
    private boolean scheduleValidation() {
        if (et_amount.getText().toString().isEmpty() || selectedNoOfInstallments.isEmpty() || selectedDeductionMonthDesc.isEmpty() || selectedMarkup.isEmpty()) {
            ((MainActivity) getActivity()).messageSnackBar(getLabel().mandatory_field);
            return false;
        }
        return true;
    }

    /**
     * The checks run in order: required fields, then rules loaded, then amount against limit, then
     * attachment. For example, amount "60,000" against limit "50,000" gives 60000 > 50000 and is
     * rejected. A missing rules row returns false with no message. Parse errors such as "500.5"
     * are caught and also return false.
     */
    private boolean saveOrPostValidation() {
        try {
            if (selectedAmount.isEmpty() || selectedApplicableWithdrawal.isEmpty() || selectedWithdrawalType.isEmpty() || selectedDeductionMonthDesc.isEmpty() || selectedNoOfInstallments.isEmpty() || selectedMarkup.isEmpty()) {
                ((MainActivity) getActivity()).messageSnackBar(getLabel().mandatory_field);
                return false;
            } else if (pfLoanClientRulesDT != null) {

                if (Integer.parseInt(selectedAmount.replace(",", "")) > Integer.parseInt(pfLoanClientRulesDT.getLimit().trim().replace(",", ""))) {
                    ((MainActivity) getActivity()).messageSnackBar("Amount should not greater than limit.");
                    return false;
                } else {

                    // The attachment is required only when the rule flag is "1". Stored loan
                    // images in images_final count toward it.
                    if (pfLoanClientRulesDT.getIsAttachmentMandatory().equalsIgnoreCase("1")) {
                        if (images_final.size() < 1) {
                            ((MainActivity) getActivity()).messageSnackBar("Attachment is mandatory.");
                            return false;
                        }
                    }
                    return true;
                }
            } else
                return false;

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        Logger.d("event_onResume" + menu_index);
    }

    @Override
    public void onStart() {
        super.onStart();
        //event bus
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        //event bus
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        if (activityFragmentMessage.getMessage().equalsIgnoreCase("104")) {
            button_container.setVisibility(View.GONE);
        } else
            button_container.setVisibility(View.VISIBLE);


        // With no withdrawal type chosen there is no rules row to load, so everything below is
        // skipped.
        if (selectedWithdrawalType.isEmpty())
            return;
        // Takes the first rules row for the type. The limit, markup, installments and flags below
        // all come from it.
        pfLoanClientRulesDT = DataSupport.where("WithdrawalType = ? ", selectedWithdrawalType).findFirst(PfLoanClientRulesDT.class);

        tv_limit.setVisibility(View.VISIBLE);
        // The currency comes from prefs and defaults to "PKR". The limit is shown as stored,
        // commas included.
        tv_limit.setText("Your limit for this Withdrawal is " + Prefs.getString(AppConstants.DEFAULT_CURRENCY, "PKR") + " " + pfLoanClientRulesDT.getLimit().trim());
        et_amount.removeTextChangedListener(amountWatcher);
        amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text leaves selectedAmount unchanged, so clearing the field keeps the last
                // amount. Text that does not parse, such as "50,000", throws, the throw is
                // swallowed, and the amount is not stored.
                try {
                    String str = charSequence.toString();
                    if (!str.isEmpty()) {
                        // An amount above the limit is still stored, only in red.
                        // saveOrPostValidation rejects it later.
                        if (Integer.parseInt(charSequence.toString()) > Integer.parseInt(pfLoanClientRulesDT.getLimit().trim().replace(",", ""))) {
                            et_amount.setTextColor(ContextCompat.getColor(getContext(), R.color.red500));
                            selectedAmount = charSequence.toString();
                        } else {
                            et_amount.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
                            selectedAmount = charSequence.toString();
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        et_amount.addTextChangedListener(amountWatcher);

        // Getting Markup
        if (!selectedNoOfInstallments.isEmpty()) {
            LoanCalculateMarkupDT markupDT = DataSupport.where("InstallmentNo = ? ", selectedNoOfInstallments).findFirst(LoanCalculateMarkupDT.class);
            if (markupDT != null) {
                selectedMarkup = markupDT.getMarkUpValue();
                AppHelper.settextViewHint(tv_markup, selectedMarkup, "Markup");
            }
        }

        //For Lump Sum, only takes the value from admin.
        if(selectedApplicableWithdrawal.equalsIgnoreCase("1"))
        {
            // These values override any markup and installments set above. The deduction month
            // becomes the first EmpLoanDeductionMonthDDLDT row for this loan type, and a missing
            // row is caught.
            selectedMarkup=""+pfLoanClientRulesDT.getMarkup();
            selectedNoOfInstallments=""+pfLoanClientRulesDT.getNoOfInstallment();

            try
            {
                EmpLoanDeductionMonthDDLDT empLoanDeductionMonthDDLDT = DataSupport.where("loanType = ? ", selectedWithdrawalType).findFirst(EmpLoanDeductionMonthDDLDT.class);
                selectedDeductionMonthDesc = empLoanDeductionMonthDDLDT.getFirstDate();
                selectedDeductionMonth = "" + empLoanDeductionMonthDDLDT.getSNo();
            }catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }

        // Runs after the lump-sum defaults, so applyRules sees the final
        // selectedApplicableWithdrawal.
        applyRules(pfLoanClientRulesDT);
        showAttachment();
    }

    private void showAttachment() {
        Logger.d("aya___1");
        images_final.removeAll(storedImages);
        storedImages.clear();
        // Only image attachments of this loan are shown; rows with document extensions are left
        // out. Images loaded earlier are removed first, so repeated bus events do not duplicate
        // entries, while picked images are kept. Each
        // Image takes the loan number as its id, which must parse as an integer.
        final List<LoanImagesDT> loanImagesDT = DataSupport.where("LoanNo = ? AND Extension != ? AND Extension != ?  AND Extension != ? AND Extension != ? AND Extension != ?", "" + loanNo, ".pdf", ".xls", ".xlsx", ".doc", ".docx").find(LoanImagesDT.class);

        for (LoanImagesDT imagesDT : loanImagesDT) {

            // The display name is the loan number, "config" and the extension, and the path is the
            // stored image value.
            Image image = new Image(Integer.parseInt(imagesDT.getLoanNo()), imagesDT.getLoanNo() + "config" + imagesDT.getExtension(), imagesDT.getLoanImage());
            Logger.d("aya___2");
            storedImages.add(image);
            images_final.add(image);
        }
        Logger.d("aya___3");
        // When no images remain, the adapter is not replaced and the strip keeps whatever it
        // showed before.
        if (images_final.size() > 0) {
            Logger.d("aya___4");
            horizontal_list.setVisibility(View.VISIBLE);
            horizontal_list.setAdapter(new EasyAdapter<Image>(
                    getActivity(),
                    NewsHorizontalAdapter.newInstance(getActivity(),this,(isEditable ? "1" : "0")),
                    images_final));
            horizontal_list.invalidate();
        }
        Logger.d("aya___5");
    }

    /**
     * Removes the image at position and rebuilds the strip. An out-of-range position throws, and
     * the exception is swallowed. This rebuild uses the two-argument adapter factory, with no
     * editable flag.
     */
    public void setImageAdapter(int position) {
        try {

            images_final.remove(position);
            horizontal_list.setAdapter(new EasyAdapter<Image>(
                    getActivity(),
                    NewsHorizontalAdapter.newInstance(getActivity(),this),
                    images_final));
            horizontal_list.invalidate();
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, cancelled picks and null data are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // Replaces images with the picker's list. Only entries with a non-empty path are
                // appended to images_final, so earlier attachments stay.
                images = data.getParcelableArrayListExtra("ImagePickerImages");
                Logger.d("image__:");
                for (int i = 0; i < images.size(); i++) {
                    if (!images.get(i).getPath().isEmpty()) {
                        images_final.add(images.get(i));
                    }
                }
                horizontal_list.setAdapter(new EasyAdapter<Image>(
                        getActivity(),
                        NewsHorizontalAdapter.newInstance(getActivity(),this),
                        images_final));
                horizontal_list.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showSynopsis() {
        try {
            // Queries the rules row again instead of using pfLoanClientRulesDT and renders its
            // synopsis as HTML. A missing row throws, and the catch means no dialog is shown.
            new MaterialDialog.Builder(MainActivity.activity)
                    .content(Html.fromHtml(DataSupport.where("WithdrawalType = ? ", selectedWithdrawalType).findFirst(PfLoanClientRulesDT.class).getSynopsis()))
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
     * Each view's visibility follows a flag equal to "1" on the rules row. Because this runs after
     * ViewEnabledDisabled, the schedule flag decides the schedule button even in view mode.
     */
    private void applyRules(PfLoanClientRulesDT pfLoanClientRulesDT) {
        try {
            if (pfLoanClientRulesDT.getIsPrintApplication().equalsIgnoreCase("1")) {
                tv_print_application.setVisibility(View.VISIBLE);
            } else
                tv_print_application.setVisibility(View.GONE);

            if (pfLoanClientRulesDT.getSynopsis().isEmpty())
                tv_synopsis.setVisibility(View.GONE);
            else
                tv_synopsis.setVisibility(View.VISIBLE);

            if (pfLoanClientRulesDT.getIsGenerateSchedule().equalsIgnoreCase("1")) {
                schedule_btn.setVisibility(View.VISIBLE);
            } else
                schedule_btn.setVisibility(View.GONE);

            if (pfLoanClientRulesDT.getIsUndertaking().equalsIgnoreCase("1")) {
                undertaking_btn.setVisibility(View.VISIBLE);
            } else
                undertaking_btn.setVisibility(View.GONE);

            // Same hiding for applicable type "1" as in openApplicableWithdrawal, repeated here so
            // that restored loans get it too.
            if(selectedApplicableWithdrawal.equalsIgnoreCase("1"))
            {
                deduction_startfrom_btn.setVisibility(View.GONE);
                no_installment_btn.setVisibility(View.GONE);
                markup_btn.setVisibility(View.GONE);
            }
            else
            {
                deduction_startfrom_btn.setVisibility(View.VISIBLE);
                no_installment_btn.setVisibility(View.VISIBLE);
                markup_btn.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists PfLoanTypeDT rows whose loanType is not "0". When there are none, no dialog appears.
     */
    private void openPfLoanTypes() {
        final ArrayList<PfLoanTypeDT> mainList = new ArrayList<>();
        mainList.addAll(DataSupport.where("loanType != ?", "0").find(PfLoanTypeDT.class));
        if (mainList.size() > 0) {
            ArrayList<String> array = new ArrayList<>();
            for (int i = 0; i < mainList.size(); i++) {
                array.add(mainList.get(i).getLongDescription());
            }
            new MaterialDialog.Builder(getActivity())
                    .title(MainActivity.activity.getString(R.string.withdrawal_type))
                    .items(array)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            for (int i = 0; i < mainList.size(); i++) {
                                if (mainList.get(i).getLongDescription().equalsIgnoreCase(text.toString())) {
                                    selectedWithdrawalType = mainList.get(i).getLoanType();
                                    AppHelper.settextViewHint(tv_withdrawal_type, mainList.get(i).getLongDescription(), MainActivity.activity.getString(R.string.withdrawal_type));
                                    // Always requests the policy with index "0" and an empty
                                    // employee index, whatever menu_index is.
                                    getPfLoanPolicy(getActivity(), selectedWithdrawalType, selectedApplicableWithdrawal, "0", "");
                                }
                            }
                            return true; // allow selection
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
     * Lists every deduction-month row by its first date. Choosing one clears the installment count
     * and its label, because the installment list depends on the month's SNo.
     */
    private void openDeductionStartFrom() {
        final ArrayList<EmpLoanDeductionMonthDDLDT> mainList = new ArrayList<EmpLoanDeductionMonthDDLDT>();
        mainList.addAll(DataSupport.findAll(EmpLoanDeductionMonthDDLDT.class));
        if (mainList.size() > 0) {
            ArrayList<String> array = new ArrayList<>();
            for (int i = 0; i < mainList.size(); i++) {
                array.add(mainList.get(i).getFirstDate());
            }
            new MaterialDialog.Builder(getActivity())
                    .title(MainActivity.activity.getString(R.string.deduction_start_from))
                    .items(array)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            for (int i = 0; i < mainList.size(); i++) {
                                if (mainList.get(i).getFirstDate().equalsIgnoreCase(text.toString())) {
                                    selectedDeductionMonth = "" + mainList.get(i).getSNo();
                                    selectedDeductionMonthDesc = mainList.get(i).getFirstDate();
                                    AppHelper.settextViewHint(tv_deduction_startfrom, selectedDeductionMonthDesc, "" + MainActivity.activity.getString(R.string.deduction_start_from));
                                    selectedNoOfInstallments = "";
                                    tv_no_installment.setText(MainActivity.activity.getString(R.string.no_of_installments));
                                }

                            }
                            return true; // allow selection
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

    private void openNoOfInstallments() {
        final ArrayList<EmpLoanInstallmentsDDLDT> mainList = new ArrayList<EmpLoanInstallmentsDDLDT>();

        // Limits the installment rows to the total count minus the month's SNo. For example, 24
        // rows and SNo 6 give the first 18 rows in default query order. A non-numeric SNo throws,
        // and nothing here catches it.
        if (!selectedDeductionMonth.isEmpty())
            mainList.addAll(DataSupport.limit(DataSupport.findAll(EmpLoanInstallmentsDDLDT.class).size() - Integer.parseInt(selectedDeductionMonth)).find(EmpLoanInstallmentsDDLDT.class));
        else
            mainList.addAll(DataSupport.findAll(EmpLoanInstallmentsDDLDT.class));

        if (mainList.size() > 0) {
            ArrayList<String> array = new ArrayList<>();
            for (int i = 0; i < mainList.size(); i++) {
                array.add(mainList.get(i).getInstallmentDescription());
            }

            new MaterialDialog.Builder(getActivity())
                    .title(MainActivity.activity.getString(R.string.no_of_installments))
                    .items(array)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            for (int i = 0; i < mainList.size(); i++) {
                                if (mainList.get(i).getInstallmentDescription().equalsIgnoreCase(text.toString())) {
                                    selectedNoOfInstallments = "" + mainList.get(i).getInstallmentNo();
                                    AppHelper.settextViewHint(tv_no_installment, mainList.get(i).getInstallmentDescription(), "" + MainActivity.activity.getString(R.string.no_of_installments));
                                    try {
                                        // The markup follows the installment count. A missing row
                                        // is caught, which leaves the previous markup in place.
                                        selectedMarkup = DataSupport.where("InstallmentNo = ?", selectedNoOfInstallments).findFirst(LoanCalculateMarkupDT.class).getMarkUpValue();
                                        AppHelper.settextViewHint(tv_markup, selectedMarkup, "Markup");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            return true; // allow selection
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
     * Shows every GetLoanScheduleDT row except the last. For example, 13 stored rows give 12 in
     * the list. With no rows the panel stays hidden.
     */
    public void showSchedule() {
        try {
            ArrayList<GetLoanScheduleDT> schedule = new ArrayList<>();
            schedule.addAll(DataSupport.findAll(GetLoanScheduleDT.class));
            if (schedule.size() > 0) {
                //removing the last index
                schedule.remove(schedule.size() - 1);
                schedule_container.setVisibility(View.VISIBLE);
                listview_schedule.setAdapter(new EasyAdapter<GetLoanScheduleDT>(getContext(),CompanyLoanScheduleAdapter.newInstance(getActivity()),schedule));
                // The listener is set again on every call and only hides the panel. The rows stay
                // in the database.
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        schedule_container.setVisibility(View.GONE);
                    }
                });
            } else {
                schedule_container.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only for existing loans. Applicable withdrawal and withdrawal type are disabled in
     * both modes, so the loan's type cannot change. The other inputs and both button areas follow
     * the flag.
     */
    private void ViewEnabledDisabled(boolean isEditable) {
        applicable_withdrawl_btn.setEnabled(false);
        tv_applicable_withdrawl.setEnabled(false);
        withdrawal_type_btn.setEnabled(false);
        withdrawal_type_btn.setEnabled(false);

        tv_markup.setEnabled(isEditable);
        deduction_startfrom_btn.setEnabled(isEditable);
        tv_deduction_startfrom.setEnabled(isEditable);
        no_installment_btn.setEnabled(isEditable);
        tv_no_installment.setEnabled(isEditable);
        et_reason_box.setEnabled(isEditable);
        select_file_btn.setEnabled(isEditable);
        et_amount.setEnabled(isEditable);

        if (isEditable) {
            button_container.setVisibility(View.VISIBLE);
            schedule_btn.setVisibility(View.VISIBLE);
        } else {
            button_container.setVisibility(View.GONE);
            schedule_btn.setVisibility(View.GONE);
        }
    }



}
