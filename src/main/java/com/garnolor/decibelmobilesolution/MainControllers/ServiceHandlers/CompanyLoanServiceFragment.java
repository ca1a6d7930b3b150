/*
 * Runs the loan feature's server calls through Retrofit and keeps their results in LitePal tables
 * that the loan screens read. Each method either shows the MainActivity loader or hides a passed
 * view, builds a parameter array (usually starting with the stored ProfileDT index), signs it with
 * AppHelper.getSignature and enqueues the call. Each callback uses only the response header whose
 * language matches the saved language preference. On SUCCESS_CODE the fetch calls clear their
 * table and save the new rows. Screens learn of the new data through a FragmentUpdateMessage on
 * GlobalBus, a call on a list or form fragment held in a static field, or a navigation push or
 * pop.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.CompanyLoanFormFragment;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.CompanyLoanFragment;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.PfLoanFormFragment;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.PfLoanFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitsLoanWithDrawalDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CompanyLoanTypesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanDeductionMonthDDLDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanInstallmentsDDLDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanPolicyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanPurposeDDLDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmpLoanRulesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GetLoanScheduleDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LoanCalculateMarkupDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LoanChangeStatusDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LoanImagesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LoanViewStatusDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PfLoanClientPolicyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PfLoanClientRulesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PfLoanTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PostOrSaveCompanyLoanDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.BenefitsLoanDropDownGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.BenefitsLoanDropDownSubGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.CompanyLoanSaveOrPostGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.CompanyLoanTypesGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.EmpLoanClientPolicyGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.EmpLoanHistoryGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GetLoanScheduleGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.LoanViewStatusGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PfLoanClientPolicyGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PfLoanTypeGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.EmpLoanCancellationApi;
import com.garnolor.decibelmobilesolution.WebServices.GetCompanyLoantypesApi;
import com.garnolor.decibelmobilesolution.WebServices.GetEmpLoanClientPolicyApi;
import com.garnolor.decibelmobilesolution.WebServices.GetEmpLoanHistoryApi;
import com.garnolor.decibelmobilesolution.WebServices.GetLoanScheduleApi;
import com.garnolor.decibelmobilesolution.WebServices.GetPfloanClientPolicyApi;
import com.garnolor.decibelmobilesolution.WebServices.GetpfLoanTypeApi;
import com.garnolor.decibelmobilesolution.WebServices.LoanDropDownApi;
import com.garnolor.decibelmobilesolution.WebServices.LoanViewStatusApi;
import com.garnolor.decibelmobilesolution.WebServices.PostDraftedLoanApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.Iterator;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base for the loan screens, which call these protected helpers directly. Every callback reaches
 * the loader, the snackbar, the labels and the navigation controller by casting an Activity to
 * MainActivity, so the host must be a MainActivity. The cast and its call sit inside a try, so a
 * different host only loses that UI step.
 */
public class CompanyLoanServiceFragment extends BaseFragment {

    /**
     * Fetches the PF applicable-withdrawal options and stores them in the BenefitsLoanWithDrawalDT
     * table. Nothing is returned and no bus event is posted, so screens read that table
     * afterwards. The loader start and the request share one try. A failure while building the
     * call, such as a missing profile row, is swallowed and no request is sent.
     */
    protected void getPfApplicableWithDrawal() {
        try {
            ((MainActivity) getActivity()).initLoader();
            LoanDropDownApi api = RetroClient.getloanDropDown();
            // One array feeds both the query arguments and AppHelper.getSignature. Its order
            // (profile index, project index, device id) is the order passed to getData, so the two
            // must be edited together. If no ProfileDT row is stored, findFirst yields null and
            // the dereference throws into the outer catch.
            String[] parameters = {"" + DataSupport.findFirst(ProfileDT.class).getIndex()
                    , AppConstants.DASHBOARD_PROJECT_INDEX, AppHelper.getDeviceID(getActivity())};
            Call<BenefitsLoanDropDownGDT> call = api.getData(parameters[0], parameters[1],parameters[2], AppHelper.getSignature(parameters));
            Logger.d("service_pf_applicable_withdrawal " + call.request().url());
            // Retrofit runs these callbacks later on the Android main thread, by which time the
            // fragment may be detached and getActivity may return null. Most of the UI calls
            // inside are wrapped in try for that reason.
            call.enqueue(new Callback<BenefitsLoanDropDownGDT>() {
                @Override
                public void onResponse(Call<BenefitsLoanDropDownGDT> call, Response<BenefitsLoanDropDownGDT> response) {
                    // The loader is hidden before the body is checked, so it disappears on every
                    // server reply, whatever its header code or HTTP status.
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    // isSuccessful is true only for HTTP 2xx. Any other status shows the generic
                    // something_went_wrong label and leaves the stored rows as they were.
                    if (response.isSuccessful()) {
                        // The reply carries one header per language. Only a header whose language
                        // index equals the saved SELECTED_LANGUAGE_ID (DEFAULT_LANGUAGE_ID when
                        // none is saved) is acted on. If no header matches, nothing is saved and
                        // no message appears. If two headers match, the branch runs once for each
                        // of them.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // Only SUCCESS_CODE refreshes the table. Any other code leaves the
                                // old rows and shows the server's message for the matched
                                // language.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // The table is emptied first so it holds only this reply.
                                        // Because the delete and the inserts share one try, an
                                        // exception part way through leaves the table partly
                                        // filled rather than restored.
                                        DataSupport.deleteAll(BenefitsLoanWithDrawalDT.class);
                                        Iterator<BenefitsLoanDropDownSubGDT> mIterator = response.body().getBenefitsLoanDropDownSubGDTs().iterator();
                                        while (mIterator.hasNext()){
                                            // The reply nests withdrawal entries inside each
                                            // sub-group, and all groups are flattened into one
                                            // table. For example, two groups with three entries
                                            // each produce six rows.
                                            for (BenefitsLoanWithDrawalDT benefitsLoanWithDrawalDT : mIterator.next().getBenefitsLoanWithDrawalDTs()) {
                                                // A new row is built from just the description and
                                                // withdrawal type of each parsed entry. The parsed
                                                // object itself is not saved.
                                                new BenefitsLoanWithDrawalDT(benefitsLoanWithDrawalDT.getDescription(),benefitsLoanWithDrawalDT.getWithdrawlType()).save();
                                            }
                                        }
                                     } catch (Exception ignored) {
                                        ignored.printStackTrace();
                                    }
                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    } else {
                        // Unlike the other methods, this branch reads the label through
                        // BaseFragment's getLabel rather than through MainActivity.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<BenefitsLoanDropDownGDT> call, Throwable t) {
                    // onFailure receives network errors and failures to read the reply. The stored
                    // rows are left as they were, and the check_your_internet label is shown after
                    // the loader is hidden.
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        (( MainActivity ) getActivity()).hideLoader();
                        (( MainActivity ) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces the PfLoanTypeDT table with the PF loan types the server returns for the given
     * appWithdrawal value. The method does not return the list or post a bus event.
     */
    protected void getPfLoanTypes(String appWithdrawal,String withdrawalType,String index) {
        // The loader start has its own try, so a failure there does not prevent the request below
        // from being built and sent.
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            GetpfLoanTypeApi api = RetroClient.getpfLoanTypeApi();
            // The signature covers the profile index and appWithdrawal, in the same order they are
            // passed to getData.
            String[] parameters = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),appWithdrawal};
            Call<PfLoanTypeGDT> call = api.getData(parameters[0],parameters[1], AppHelper.getSignature(parameters));
            Logger.d("service_pf_loan_types " + call.request().url());
            call.enqueue(new Callback<PfLoanTypeGDT>() {
                @Override
                public void onResponse(Call<PfLoanTypeGDT> call, Response<PfLoanTypeGDT> response) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // The delete and the inserts share one try, so an
                                        // exception midway leaves only the types saved before it.
                                        DataSupport.deleteAll(PfLoanTypeDT.class);
                                        for (PfLoanTypeDT pfLoanTypeDT : response.body().getPfLoanTypeDTS()) {
                                            // Each stored type keeps only its long description and
                                            // loan type code.
                                            new PfLoanTypeDT(pfLoanTypeDT.getLongDescription(), pfLoanTypeDT.getLoanType()).save();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    } else {
                        // This path and the ones below read labels through MainActivity, unlike
                        // getPfApplicableWithDrawal.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + (( MainActivity ) getActivity()).getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<PfLoanTypeGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        (( MainActivity ) getActivity()).hideLoader();
                        (( MainActivity ) getActivity()).messageSnackBar("" + (( MainActivity ) getActivity()).getLabel().check_your_internet);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads the PF loan policy for one loan type and applicable withdrawal, then replaces four
     * tables: the single rules row, deduction months, installment choices and markup values. The
     * Activity is passed in, and the callbacks use that reference rather than getActivity. When
     * storage is done it posts a FragmentUpdateMessage on GlobalBus, carrying "update", or "104"
     * for header code 104, so the listening screen can reload from the tables.
     */
    protected void getPfLoanPolicy(Activity activity, String loanType,String applicableWithdrawal,String isDraft, String employeeIndex) {
        try {
            (( MainActivity ) activity).initLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            GetPfloanClientPolicyApi api = RetroClient.pfloanClientPolicyApi();
            // An empty employeeIndex selects the stored profile index. A non-empty value is sent
            // as given, so "" sends the profile's index while "42" sends 42. A null employeeIndex
            // throws into the outer catch and no call is made. isDraft is passed through
            // unchanged.
            String[] parameters = {employeeIndex.isEmpty() ? "" + DataSupport.findFirst(ProfileDT.class).getIndex() : employeeIndex, loanType,applicableWithdrawal,isDraft};
            Call<PfLoanClientPolicyGDT> call = api.getData(parameters[0], parameters[1],parameters[2],parameters[3], AppHelper.getSignature(parameters));
            Logger.d("service_pf_loan_policy " + call.request().url());
            call.enqueue(new Callback<PfLoanClientPolicyGDT>() {
                @Override
                public void onResponse(Call<PfLoanClientPolicyGDT> call, Response<PfLoanClientPolicyGDT> response) {
                    try {
                        (( MainActivity ) activity).hideLoader();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // Header code 104 stores the policy exactly as SUCCESS_CODE does.
                                // It differs only in the message and the event posted further
                                // down.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE || response.body().getHeaderDTs().get(i).getCode() == 104) {
                                    PfLoanClientPolicyDT pfLoanClientPolicyDT;
                                    try {
                                        // The outer try covers reading the policy, and each table
                                        // has its own inner try. A failure in one table, such as a
                                        // null list making the for-each throw, does not stop the
                                        // other tables from being refreshed.
                                        pfLoanClientPolicyDT = response.body().getLoanPolicyDT();
                                        try {
                                            DataSupport.deleteAll(PfLoanClientRulesDT.class);
                                            // Only one rules row is kept. The table is cleared,
                                            // then the reply's PF rules are copied into a new row,
                                            // field by field, in the constructor's parameter
                                            // order.
                                            new PfLoanClientRulesDT(
                                                    pfLoanClientPolicyDT.getPfRulesDT().getCalculationType(),
                                                    pfLoanClientPolicyDT.getPfRulesDT().getClientIndex(),
                                                    pfLoanClientPolicyDT.getPfRulesDT().getInstallmentMode(),
                                                    pfLoanClientPolicyDT.getPfRulesDT().getIsGenerateSchedule(),
                                                    pfLoanClientPolicyDT.getPfRulesDT().getIsUndertaking(),
                                                    pfLoanClientPolicyDT.getPfRulesDT().getIsUndertakingRequired(),
                                                    pfLoanClientPolicyDT.getPfRulesDT().getLimit(),
                                                    pfLoanClientPolicyDT.getPfRulesDT().getWithdrawalType(),
                                                    pfLoanClientPolicyDT.getPfRulesDT().getMarkup(),
                                                    pfLoanClientPolicyDT.getPfRulesDT().getMarkUpType(),
                                                    pfLoanClientPolicyDT.getPfRulesDT().getPercentage(),
                                                    pfLoanClientPolicyDT.getPfRulesDT().getIsAttachmentMandatory(),
                                                    pfLoanClientPolicyDT.getPfRulesDT().getIsEnableInstallment(),
                                                    pfLoanClientPolicyDT.getPfRulesDT().getSynopsis(),
                                                    pfLoanClientPolicyDT.getPfRulesDT().getNoOfInstallment(),
                                                    pfLoanClientPolicyDT.getPfRulesDT().getIsPrintApplication()
                                            ).save();
                                            // The installment mode is compared as text, ignoring
                                            // case. Any value other than "1" shows "Invalid
                                            // Configuration." and pops the current screen. The
                                            // rules row is already saved by then, and the
                                            // remaining tables and the bus event still follow the
                                            // pop.
                                            if (!pfLoanClientPolicyDT.getPfRulesDT().getInstallmentMode().equalsIgnoreCase("1")) {
                                                (( MainActivity ) activity).messageSnackBar("Invalid Configuration.");
                                                (( MainActivity ) activity).mNavController.popFragment();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            DataSupport.deleteAll(EmpLoanDeductionMonthDDLDT.class);
                                            for (EmpLoanDeductionMonthDDLDT deductionMonthDT : pfLoanClientPolicyDT.getEmpLoanDeductionMonthDDLDTList()) {
                                                // Each deduction month row stores the rules'
                                                // withdrawal type as its third value, turned into
                                                // text by concatenating it with an empty string.
                                                new EmpLoanDeductionMonthDDLDT(deductionMonthDT.getFirstDate(), deductionMonthDT.getSNo(),""+pfLoanClientPolicyDT.getPfRulesDT().getWithdrawalType()).save();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            DataSupport.deleteAll(EmpLoanInstallmentsDDLDT.class);
                                            for (EmpLoanInstallmentsDDLDT installmentDT : pfLoanClientPolicyDT.getEmpLoanInstallmentsDDLDTList()) {
                                                // Installment choices are tagged with the same
                                                // withdrawal type text as the deduction months,
                                                // after their own table is cleared.
                                                new EmpLoanInstallmentsDDLDT(installmentDT.getInstallmentDescription(), installmentDT.getInstallmentNo(),""+pfLoanClientPolicyDT.getPfRulesDT().getWithdrawalType()).save();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            // Markup values are stored per installment number,
                                            // without a withdrawal type tag.
                                            DataSupport.deleteAll(LoanCalculateMarkupDT.class);
                                            for (LoanCalculateMarkupDT markupDT : pfLoanClientPolicyDT.getLoanCalculateMarkupDTS()) {
                                                new LoanCalculateMarkupDT(markupDT.getInstallmentNo(), markupDT.getMarkUpValue()).save();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }try {
                                        // Code 104 shows the server message and posts "104", while
                                        // SUCCESS_CODE posts "update" with no message. Both events
                                        // carry a null view, unlike the history and status calls.
                                        if (response.body().getHeaderDTs().get(i).getCode() == 104) {
                                            (( MainActivity ) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                            Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(activity, "104", null);
                                            GlobalBus.getBus().post(message);
                                        } else {
                                            Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(activity, "update", null);
                                            GlobalBus.getBus().post(message);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                } else {
                                    // On any other code the "update" event is still posted before
                                    // the message. The screen therefore reloads from whatever the
                                    // tables held before this call.
                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(activity, "update", null);
                                    GlobalBus.getBus().post(message);
                                    try {
                                        (( MainActivity ) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            (( MainActivity ) activity).messageSnackBar("" + (( MainActivity ) activity).getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<PfLoanClientPolicyGDT> call, Throwable t) {
                    Logger.e("service_failure " + t.getMessage());
                    try {
                        (( MainActivity ) activity).hideLoader();
                        (( MainActivity ) activity).messageSnackBar("" + (( MainActivity ) activity).getLabel().check_your_internet);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Static, so it needs no instance of this fragment, and all UI work goes through the passed
     * Activity and view. It replaces the stored loan history and its attachments. Then it either
     * opens the edit form for one loan, when loanNo is non-zero, or posts an update for the list,
     * when loanNo is 0.
     */
    public static void getloanHistory(final View mView, Activity activity, int loanNo, String loanCat, String employee_index) {
        try {
            // The view is hidden before the request is built. This method never makes it visible
            // again; it is handed to the bus listener inside the update event.
            mView.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
        try {
            GetEmpLoanHistoryApi api = RetroClient.getEmpLoanHistoryApi();
            // loanNo is sent as text, so 0 goes out as "0". loanCat is sent unchanged and later
            // decides which form opens. An empty employee_index falls back to the stored profile
            // index.
            String[] parameters = {employee_index.isEmpty() ? "" + DataSupport.findFirst(ProfileDT.class).getIndex() : employee_index,loanCat,""+loanNo};
            Call<EmpLoanHistoryGDT> call = api.getData(parameters[0], parameters[1],parameters[2], AppHelper.getSignature(parameters));
            Logger.d("service_loan_history " + call.request().url());
            call.enqueue(new Callback<EmpLoanHistoryGDT>() {
                @Override
                public void onResponse(Call<EmpLoanHistoryGDT> call, Response<EmpLoanHistoryGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // History and images are cleared together, so images from
                                        // an earlier reply are not left beside the new history
                                        // rows.
                                        DataSupport.deleteAll(EmpLoanHistoryDT.class);
                                        DataSupport.deleteAll(LoanImagesDT.class);
                                        for (EmpLoanHistoryDT loanHistoryDT : response.body().getEmpLoanHistoryDTS()) {

                                            new EmpLoanHistoryDT(
                                                    loanHistoryDT.getApprovalDate(), loanHistoryDT.getApproverRemarks(), loanHistoryDT.getDescription(), loanHistoryDT.getEmployeeId(),
                                                    loanHistoryDT.getEmployeeIndex(), loanHistoryDT.getEmployeeName(), loanHistoryDT.getEmployee_Remarks(), loanHistoryDT.getInstallmentModeValue(),
                                                    loanHistoryDT.getLRPurposeDesc(), loanHistoryDT.getLineManager(), loanHistoryDT.getLoanCode(), loanHistoryDT.getLoanType(), loanHistoryDT.getMonthlyInstallment(),
                                                    loanHistoryDT.getNoofLoans(), loanHistoryDT.getLoanNo(), loanHistoryDT.getBalanceAmount(), loanHistoryDT.getLRStatus(), loanHistoryDT.getLoanDate(), loanHistoryDT.getLoanTypeDesc(),
                                                    loanHistoryDT.getIsPendingAt(),loanHistoryDT.getIscancel(),loanHistoryDT.getIseditable(),loanHistoryDT.getIsPrintApplication(),loanHistoryDT.isViewFile(),loanHistoryDT.getLRPurpose(),
                                                    loanHistoryDT.getDeductionDate(),loanHistoryDT.getIsUndertaking(),loanHistoryDT.getLoanCat(),loanHistoryDT.getLoanCatDesc(),loanHistoryDT.getApplicableWithdrawal()
                                            ).save();
                                            // Each history entry carries its own attachment list,
                                            // and those images become separate LoanImagesDT rows
                                            // keyed by their loan number. For example, two loans
                                            // with three images each store two history rows and
                                            // six image rows.
                                            for (LoanImagesDT loanImagesDT : loanHistoryDT.getLoanImagesDTS()) {
                                                new LoanImagesDT(loanImagesDT.getEmployeeIndex(), loanImagesDT.getExtension(), loanImagesDT.getLoanImage(),loanImagesDT.getLoanNo()).save();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // A non-zero loanNo means one loan was requested. The first
                                    // stored history row is read back and used to open the
                                    // matching edit form.
                                    if (loanNo != 0) {
                                        try {
                                            // findFirst reads back the rows just saved. If the
                                            // reply held several entries, only the first stored
                                            // row fills the form.
                                            EmpLoanHistoryDT firstLoan = DataSupport.findFirst(EmpLoanHistoryDT.class);
                                            // loanCat "2" opens the PF form and any other value
                                            // opens the company form. The form receives one string
                                            // of twelve fields joined by "~": a title, loan type,
                                            // type description, then applicable withdrawal and
                                            // category description for PF or purpose and purpose
                                            // description for company. After those come balance,
                                            // loan date, deduction date, installment mode value,
                                            // remarks, loan number and employee index.
                                            if (loanCat.equalsIgnoreCase("2")) {
                                                (( MainActivity ) activity).mNavController.pushFragment( PfLoanFormFragment
                                                        .newInstance(0, "PF Loan~" + firstLoan.getLoanType()
                                                                + "~" + firstLoan.getLoanTypeDesc() + "~" + firstLoan.getApplicableWithdrawal() + "~" + firstLoan.getLoanCatDesc() + "~" + firstLoan.getBalanceAmount()
                                                                + "~" + firstLoan.getLoanDate() + "~" + firstLoan.getDeductionDate()+"~" + firstLoan.getInstallmentModeValue() + "~" + firstLoan.getEmployee_Remarks()+"~" + firstLoan.getLoanNo()+"~" + firstLoan.getEmployeeIndex()));
                                            } else {
                                                (( MainActivity ) activity).mNavController.pushFragment( CompanyLoanFormFragment
                                                        .newInstance(0, "Company Loan~" + firstLoan.getLoanType()
                                                                + "~" + firstLoan.getLoanTypeDesc() + "~" + firstLoan.getLRPurpose() + "~" + firstLoan.getLRPurposeDesc() + "~" + firstLoan.getBalanceAmount()
                                                                + "~" + firstLoan.getLoanDate() + "~" + firstLoan.getDeductionDate()+ "~" + firstLoan.getInstallmentModeValue() + "~" + firstLoan.getEmployee_Remarks()+"~" + firstLoan.getLoanNo()+"~" + firstLoan.getEmployeeIndex()));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // In the list case (loanNo 0) the view travels with the
                                        // "update" event to the bus listener.
                                        Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(activity, "update", mView);
                                        GlobalBus.getBus().post(message);
                                    }
                                } else {
                                    // On a non-success code the event is posted only when one loan
                                    // was requested, the opposite of the success branch. The
                                    // server message is shown either way.
                                    if (loanNo != 0) {
                                        Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(activity, "update", mView);
                                        GlobalBus.getBus().post(message);
                                    }
                                    try {
                                        (( MainActivity ) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            (( MainActivity ) activity).messageSnackBar("" + (( MainActivity ) activity).getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<EmpLoanHistoryGDT> call, Throwable t) {
                    // Only the check_your_internet message is shown here, and the view hidden at
                    // the start stays hidden.
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        (( MainActivity ) activity).messageSnackBar("" + (( MainActivity ) activity).getLabel().check_your_internet);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Refreshes the company loan type list. It also clears the stored rules, deduction months,
     * installments and purposes, so policy data from an earlier type is gone before another is
     * fetched. When type is non-empty and mIndex is neither "1" nor "0", it chains into
     * getloanPolicy for that type.
     */
    protected void getloanTypes(Activity activity, String type, String mIndex) {
        try {
            (( MainActivity ) activity).initLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            GetCompanyLoantypesApi api = RetroClient.getCompanyLoantypesApi();
            // Only the profile index is sent and signed for this request.
            String[] parameters = {"" + DataSupport.findFirst(ProfileDT.class).getIndex()};
            Call<CompanyLoanTypesGDT> call = api.getData(parameters[0], AppHelper.getSignature(parameters));
            Logger.d("service_loan_types " + call.request().url());
            call.enqueue(new Callback<CompanyLoanTypesGDT>() {
                @Override
                public void onResponse(Call<CompanyLoanTypesGDT> call, Response<CompanyLoanTypesGDT> response) {
                    try {
                        (( MainActivity ) activity).hideLoader();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // The four policy tables are cleared after the types are
                                        // saved and inside the same try. If saving a type throws,
                                        // they keep their previous contents.
                                        DataSupport.deleteAll(CompanyLoanTypesDT.class);
                                        for (CompanyLoanTypesDT companyLoanTypesDT : response.body().getCompanyLoanTypesDTS()) {
                                            new CompanyLoanTypesDT(companyLoanTypesDT.getLongDescription(), companyLoanTypesDT.getLoanType()).save();
                                        }
                                        DataSupport.deleteAll(EmpLoanRulesDT.class);
                                        DataSupport.deleteAll(EmpLoanDeductionMonthDDLDT.class);
                                        DataSupport.deleteAll(EmpLoanInstallmentsDDLDT.class);
                                        DataSupport.deleteAll(EmpLoanPurposeDDLDT.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // For example, type "5" with mIndex "2" fetches the policy as
                                    // a non-draft ("0") for the stored profile. An empty type, or
                                    // an mIndex of "0" or "1", stops after the types are saved.
                                    // Both strings must be non-null, since isEmpty and equals are
                                    // called on them here.
                                    if (!type.isEmpty() && !(mIndex.equals("1") || mIndex.equals("0") )) {
                                        getloanPolicy(activity, type, "0", "");
                                    }
                                } else {
                                    try {
                                        (( MainActivity ) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            (( MainActivity ) activity).messageSnackBar("" + (( MainActivity ) activity).getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<CompanyLoanTypesGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        (( MainActivity ) activity).hideLoader();
                        (( MainActivity ) activity).messageSnackBar("" + (( MainActivity ) activity).getLabel().check_your_internet);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Company-loan counterpart of getPfLoanPolicy. It fetches the policy for one loan type,
     * replaces the rules row and the deduction month, purpose and installment tables, then posts
     * "update" or "104" on GlobalBus. When reached from getloanTypes, isDraft is "0" and
     * employeeIndex is empty.
     */
    protected void getloanPolicy(Activity activity, String loanType, String isDraft, String employeeIndex) {
        try {
            (( MainActivity ) activity).initLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            GetEmpLoanClientPolicyApi api = RetroClient.getEmpLoanClientPolicyApi();
            // As in the PF policy call, an empty employeeIndex falls back to the stored profile
            // index, and the signature covers all three values in order.
            String[] parameters = {employeeIndex.isEmpty() ? "" + DataSupport.findFirst(ProfileDT.class).getIndex() : employeeIndex, loanType,isDraft};
            Call<EmpLoanClientPolicyGDT> call = api.getData(parameters[0], parameters[1],parameters[2], AppHelper.getSignature(parameters));
            Logger.d("service_loan_policy " + call.request().url());
            call.enqueue(new Callback<EmpLoanClientPolicyGDT>() {
                @Override
                public void onResponse(Call<EmpLoanClientPolicyGDT> call, Response<EmpLoanClientPolicyGDT> response) {
                    try {
                        (( MainActivity ) activity).hideLoader();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // Header code 104 is stored like success. It only changes the
                                // message and event sent after storage.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE || response.body().getHeaderDTs().get(i).getCode() == 104) {
                                    EmpLoanPolicyDT empLoanPolicyDT;
                                    try {
                                        empLoanPolicyDT = response.body().getLoanPolicyDT();
                                        try {
                                            DataSupport.deleteAll(EmpLoanRulesDT.class);
                                            // A single rules row is kept, copied field by field
                                            // from the reply, including the undertaking header,
                                            // body and footer texts.
                                            new EmpLoanRulesDT(
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getCalculationType(),
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getClientIndex(),
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getInstallmentMode(),
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getIsGenerateSchedule(),
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getIsPurposeRequired(),
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getIsUndertaking(),
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getIsUndertakingRequired(),
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getLimit(),
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getLoanType(),
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getMarkUpRate(),
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getMarkUpType(),
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getSynopsis(),
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getUndertakingHeader(),
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getUndertakingBody(),
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getUndertakingFooter(),
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getIsAttachmentMandatory(),
                                                    empLoanPolicyDT.getEmpLoanRulesDT().getIsPrintApplication()
                                            ).save();
                                            // Here the installment mode is an int compared with 1,
                                            // whereas the PF policy compares the text "1". Any
                                            // other value shows "Invalid Configuration." and pops
                                            // the screen after the rules row has been saved.
                                            if (empLoanPolicyDT.getEmpLoanRulesDT().getInstallmentMode() != 1) {
                                                (( MainActivity ) activity).messageSnackBar("Invalid Configuration.");
                                                (( MainActivity ) activity).mNavController.popFragment();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            DataSupport.deleteAll(EmpLoanDeductionMonthDDLDT.class);
                                            for (EmpLoanDeductionMonthDDLDT deductionMonthDT : empLoanPolicyDT.getEmpLoanDeductionMonthDDLDTList()) {
                                                // Deduction month rows store the rules' loan type as
                                                // text, converted by concatenation, as their third
                                                // value.
                                                new EmpLoanDeductionMonthDDLDT(deductionMonthDT.getFirstDate(), deductionMonthDT.getSNo(),""+empLoanPolicyDT.getEmpLoanRulesDT().getLoanType()).save();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            DataSupport.deleteAll(EmpLoanPurposeDDLDT.class);
                                            for (EmpLoanPurposeDDLDT purposeDT : empLoanPolicyDT.getEmpLoanPurposeDDLDTList()) {
                                                // Purpose rows keep description, purpose code and
                                                // the same loan type text. This table is refreshed
                                                // only by the company policy.
                                                new EmpLoanPurposeDDLDT(purposeDT.getDescription(), purposeDT.getLRPurpose(),""+empLoanPolicyDT.getEmpLoanRulesDT().getLoanType()).save();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            DataSupport.deleteAll(EmpLoanInstallmentsDDLDT.class);
                                            for (EmpLoanInstallmentsDDLDT installmentDT : empLoanPolicyDT.getEmpLoanInstallmentsDDLDTList()) {
                                                new EmpLoanInstallmentsDDLDT(installmentDT.getInstallmentDescription(), installmentDT.getInstallmentNo(),""+empLoanPolicyDT.getEmpLoanRulesDT().getLoanType()).save();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // This block runs after storage regardless of its outcome.
                                    // Code 104 shows the message and posts "104"; SUCCESS_CODE
                                    // posts "update" silently.
                                    try {
                                        if (response.body().getHeaderDTs().get(i).getCode() == 104) {
                                            (( MainActivity ) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                            Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(activity, "104", null);
                                            GlobalBus.getBus().post(message);
                                        } else {
                                            Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(activity, "update", null);
                                            GlobalBus.getBus().post(message);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        (( MainActivity ) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            (( MainActivity ) activity).messageSnackBar("" + (( MainActivity ) activity).getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<EmpLoanClientPolicyGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        (( MainActivity ) activity).hideLoader();
                        (( MainActivity ) activity).messageSnackBar("" + (( MainActivity ) activity).getLabel().check_your_internet);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Cancels one loan by number for the stored profile. On success it shows the server message
     * and re-runs init on the PF or company list fragment, chosen by isPF. No loader is used; the
     * passed view is hidden instead and is not shown again by this method.
     */
    public void cancelCompanyLoan(final boolean isPF, final View mView, Activity activity, String no) {
        try {
            mView.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
        try {
            EmpLoanCancellationApi api = RetroClient.empLoanCancellationApi();
            // The loan number is signed together with the profile index, in the order passed to
            // getData.
            String[] parameters = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(), no};
            Call<HeaderGDT> call = api.getData(parameters[0], parameters[1], AppHelper.getSignature(parameters));
            Logger.d("service_loan_types " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    (( MainActivity ) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    // Both list fragments are reached through static fields. The
                                    // chosen one must already be stored there when the reply
                                    // arrives, since init is called on it directly outside any
                                    // try.
                                    if(isPF){
                                        PfLoanFragment.fragment.init();
                                    }else {
                                        CompanyLoanFragment.fragment.init();
                                    }
                                } else {
                                    (( MainActivity ) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    try {
                                        (( MainActivity ) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            (( MainActivity ) activity).messageSnackBar("" + (( MainActivity ) activity).getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        (( MainActivity ) activity).messageSnackBar("" + (( MainActivity ) activity).getLabel().check_your_internet);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Asks the server for a repayment schedule built from the form's figures and stores it in
     * GetLoanScheduleDT. It then tells the open form to display it. All inputs are strings passed
     * through unchanged, with the stored profile index appended as the tenth value.
     */
    protected void getSchedule(Activity activity, String amount,String markupRate,String totalInstallment,String deductionDate, String calculationType, String monthlyInstallment,String totalMarkupInstallment,String markupType,String loanRequestDate,String loanCat) {
        try {
            ((MainActivity) activity).initLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            GetLoanScheduleApi api = RetroClient.getLoanScheduleApi();
            String[] parameters = {amount,markupRate,totalInstallment,deductionDate,calculationType,monthlyInstallment,totalMarkupInstallment,markupType,loanRequestDate,""+DataSupport.findFirst(ProfileDT.class).getIndex()};
            // Unlike most calls here, the signature is computed over the profile index alone
            // rather than the whole parameter array. Changing amount, rate or dates therefore
            // leaves the signature unchanged.
            Call<GetLoanScheduleGDT> call = api.getData(parameters[0], parameters[1],parameters[2], parameters[3],parameters[4],parameters[5], parameters[6],parameters[7],parameters[8],parameters[9], AppHelper.getSignature(""+DataSupport.findFirst(ProfileDT.class).getIndex()));
            Logger.d("service_loan_schedule " + call.request().url());
            call.enqueue(new Callback<GetLoanScheduleGDT>() {
                @Override
                public void onResponse(Call<GetLoanScheduleGDT> call, Response<GetLoanScheduleGDT> response) {
                    try {
                        (( MainActivity ) activity).hideLoader();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // The schedule table is cleared first so it holds only
                                        // rows from this reply. Each row keeps deduction month,
                                        // installment, principal, markup and balance.
                                        DataSupport.deleteAll(GetLoanScheduleDT.class);
                                        for (GetLoanScheduleDT scheduleDT : response.body().getLoanScheduleDTS()) {
                                            new GetLoanScheduleDT(scheduleDT.getDeductionMonth(), scheduleDT.getInstallment(), scheduleDT.getPrincipal(), scheduleDT.getMarkup(),scheduleDT.getBalance()).save();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // loanCat "1" routes to the company form and any other value
                                    // to the PF form. The history call uses "2" for PF, so the
                                    // values "1" and "2" reach the same forms in both places.
                                    if (loanCat.equalsIgnoreCase("1")) {
                                        CompanyLoanFormFragment.fragment.showSchedule();
                                    }else {
                                        PfLoanFormFragment.fragment.showSchedule();
                                    }
                                } else {
                                    try {
                                        (( MainActivity ) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            (( MainActivity ) activity).messageSnackBar("" + (( MainActivity ) activity).getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetLoanScheduleGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        (( MainActivity ) activity).hideLoader();
                        (( MainActivity ) activity).messageSnackBar("" + (( MainActivity ) activity).getLabel().check_your_internet);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends a loan application as one JSON body built from the form values, copying isDrafted into
     * the body's IsDraft field. On success it may upload the attachments, then shows the server
     * message and pops the form. The request is signed only with the profile index.
     */
    protected void postOrSaveCompanyLoan(String loanNo, String loanDate, String totalAmount, String markupRate, String totalInstallment, String deductionMonth, String calculationType,
                                         String monthlyInstallment, String totalMarkupInstallment, String markupType, String loanType, String empRemarks, String ownType,
                                         String installmentMode, String installmentModeValue, String lrPurpose, String lrPurposeDesc, String isDrafted, String isUndertaking,
                                         String entitledLimit, String loanCat, ArrayList<Image> images) {
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostOrSaveCompanyLoanDT body = new PostOrSaveCompanyLoanDT();
        // The employee is taken from the stored profile. No parameter lets a caller post for
        // another employee index.
        body.setEmployeeIndex("" + DataSupport.findFirst(ProfileDT.class).getIndex());
        body.setLoanNo(loanNo);
        body.setLoanDate(loanDate);
        body.setAmount(totalAmount);
        body.setMarkupRate(markupRate);
        body.setTotalInstallment(totalInstallment);
        // Several parameters map to differently named body fields: deductionMonth to
        // FirstDeductionDate, empRemarks to Remarks, ownType to ActionIndex and isUndertaking to
        // IsUndertakingRequired.
        body.setFirstDeductionDate(deductionMonth);
        body.setCalculationType(calculationType);
        body.setMonthlyInstallment(monthlyInstallment);
        body.setTotalMarkupInstallment(totalMarkupInstallment);
        body.setMarkupType(markupType);
        body.setLoanType(loanType);
        body.setRemarks(empRemarks);
        body.setActionIndex(ownType);
        body.setInstallmentMode(installmentMode);
        body.setInstallmentModeValue(installmentModeValue);
        body.setLRPurpose(lrPurpose);
        body.setLRPurposeDesc(lrPurposeDesc);
        body.setIsDraft(isDrafted);
        body.setIsUndertakingRequired(isUndertaking);
        body.setEntitledLimit(entitledLimit);
        body.setLoanCat(loanCat);
        // As in getSchedule, only the profile index goes into the signature, not the other body
        // values.
        body.setSignature(AppHelper.getSignature(""+DataSupport.findFirst(ProfileDT.class).getIndex()));

        Logger.d("post_parameter " + new Gson().toJson(body));
        try {
            Call<CompanyLoanSaveOrPostGDT> call = RetroClient.postOrSaveCompanyLoanApi().postData(body);
            Logger.d("service_company_loan " + call.request().url());
            call.enqueue(new Callback<CompanyLoanSaveOrPostGDT>() {
                @Override
                public void onResponse(Call<CompanyLoanSaveOrPostGDT> call, Response<CompanyLoanSaveOrPostGDT> response) {
                    // The loader is hidden as soon as a response arrives. The header loop below
                    // follows the same language and success rules as the other calls.
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                            // Only the first image's path is inspected. An empty
                                            // list, or a first path containing "base64", skips the
                                            // upload entirely. Two picked files with ordinary
                                            // paths are both passed on. If reading the reply
                                            // detail throws, the message and popFragment are
                                            // skipped too, because they share this try.
                                            if (images.size() > 0 && !images.get(0).getPath().contains("base64")) {

                                                        Logger.d("service_loan_form_agaya " + String.valueOf(images));
                                                        // The loan number and type for the upload are taken
                                                        // from the reply's detail rather than from the
                                                        // loanNo and loanType parameters. The other
                                                        // arguments are passed as they stand.
                                                        uploadAttachment(null,"170",""+response.body().getCompanyLoanSaveOrPostDTS().getDetailDT().getLoanNo(),""+response.body().getCompanyLoanSaveOrPostDTS().getDetailDT().getLoanType(),images,false);

                                            }
                                            ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                            ((MainActivity) getActivity()).mNavController.popFragment();

                                    } catch (Exception ignored) {
                                    }
                                } else {
                                    ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + ((MainActivity) getActivity()).getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                // A failure hides the loader and shows check_your_internet. The form stays open,
                // so the user can try again.
                @Override
                public void onFailure(Call<CompanyLoanSaveOrPostGDT> call, Throwable t) {
                    try {
                        Logger.d("service_recipient_update: " + t.getMessage());
                    } catch (Exception ignored) {
                    }
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                        ((MainActivity) getActivity()).messageSnackBar("" + ((MainActivity) getActivity()).getLabel().check_your_internet);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_recipientstatusupdate");
        }
    }

    /**
     * Posts a status change for one loan of the stored profile, signing the profile index and the
     * loan number. On success it re-runs init on the PF or company list fragment through its
     * static field, chosen by isPF.
     */
    public void changeStatus(final View view, String no, final boolean isPF) {
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PostDraftedLoanApi api = RetroClient.loanChangStatusApi();
            String[] params = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(), no};
            // The body carries the same two values that were signed, so the signature matches the
            // employee index and loan number sent.
            LoanChangeStatusDT body = new LoanChangeStatusDT();
            body.setEmployeeIndex(params[0]);
            body.setLoanNo(params[1]);
            body.setSignature(AppHelper.getSignature(params));
            Call<HeaderGDT> call = api.postData(body);
            Logger.d("post_parameter " + new Gson().toJson(body));
            Logger.d("service_loan_change_status " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    try {
                        (( MainActivity ) getActivity()).hideLoader();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    (( MainActivity ) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    // As in cancelCompanyLoan, the list fragment must already be
                                    // held in its static field when the reply arrives.
                                    if(isPF){
                                        PfLoanFragment.fragment.init();
                                    }else {
                                        CompanyLoanFragment.fragment.init();
                                    }
                                } else {
                                    try {
                                        (( MainActivity ) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            (( MainActivity ) getActivity()).messageSnackBar("" + (( MainActivity ) getActivity()).getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure  " + t.getMessage());
                    try {
                        (( MainActivity ) getActivity()).hideLoader();
                        (( MainActivity ) getActivity()).messageSnackBar("" + (( MainActivity ) getActivity()).getLabel().check_your_internet);
                    } catch (Exception ignored) {
                    }

                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Fetches the approval trail of one loan and replaces LoanViewStatusDT with it. It then shows
     * the server message and posts "update" with the passed view. employee_index is sent as given,
     * with no fallback to the stored profile, unlike the history and policy calls.
     */
    public void loanViewStatus(final View mView,final Activity activity, String employee_index, String loan_no) {
        try {
            mView.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
        try {
            LoanViewStatusApi api = RetroClient.loanViewStatusApi();
            // Both values are signed in the order they are passed to getData.
            String[] parameters = {employee_index,loan_no};
            Call<LoanViewStatusGDT> call = api.getData(parameters[0], parameters[1], AppHelper.getSignature(parameters));
            Logger.d("service_loan_status " + call.request().url());
            call.enqueue(new Callback<LoanViewStatusGDT>() {
                @Override
                public void onResponse(Call<LoanViewStatusGDT> call, Response<LoanViewStatusGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                        // The table is cleared before saving, so only entries from
                                        // this reply remain for readers of LoanViewStatusDT.
                                        DataSupport.deleteAll(LoanViewStatusDT.class);
                                        for (LoanViewStatusDT loanViewStatusDT : response.body().getLoanViewStatusDTS()) {
                                            new LoanViewStatusDT(
                                                    loanViewStatusDT.getApprovalDate(),loanViewStatusDT.getDescription(),loanViewStatusDT.getEmployeeIndex(),loanViewStatusDT.getEntryDate(),
                                                    loanViewStatusDT.getLoanNo(),loanViewStatusDT.getLoanRequestDate(),loanViewStatusDT.getRemarks()).save();
                                        }
                                        (( MainActivity ) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        // The hidden view travels with the event. This method does
                                        // not make it visible again itself.
                                        Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(activity, "update", mView);
                                        GlobalBus.getBus().post(message);
                                } else {
                                    (( MainActivity ) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    try {
                                        (( MainActivity ) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            (( MainActivity ) activity).messageSnackBar("" + (( MainActivity ) activity).getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoanViewStatusGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        (( MainActivity ) activity).messageSnackBar("" + (( MainActivity ) activity).getLabel().check_your_internet);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }
}
