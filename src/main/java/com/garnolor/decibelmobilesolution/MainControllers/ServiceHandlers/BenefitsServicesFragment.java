package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.view.View;

import com.garnolor.decibelmobilesolution.Benefits.Fragments.BenefitsClaimFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitPFListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitsLoanCalculationTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitsLoanRulesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitsLoanTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitsLoanWithDrawalDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDBalanceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDCategoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDClaimantDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.BenefitPfWithdrawalGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.BenefitsLoanDropDownGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.BenefitsLoanDropDownSubGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.BenefitsLoanTypeGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.BenefitsLoanTypeSubGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.BenefitsPFGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.OPDBalanceGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.OPDCategoryGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.OPDClaimGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.OPDClaimantGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.OPDTypeGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.BenefitsPFCategoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.BenefitsPFClientDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.BenefitsPFEmployeeDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.BenefitsPFTotalDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.BenefitsLoanTypeApi;
import com.garnolor.decibelmobilesolution.WebServices.BenefitsPFApi;
import com.garnolor.decibelmobilesolution.WebServices.LoanDropDownApi;
import com.garnolor.decibelmobilesolution.WebServices.OPDBalanceApi;
import com.garnolor.decibelmobilesolution.WebServices.OPDCategoryApi;
import com.garnolor.decibelmobilesolution.WebServices.OPDClaimantApi;
import com.garnolor.decibelmobilesolution.WebServices.OPDPostClaimApi;
import com.garnolor.decibelmobilesolution.WebServices.OPDTypeApi;
import com.garnolor.decibelmobilesolution.WebServices.PostLoanApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields of its own: state passes between these methods and their callers through the
 * LitePal tables, the language preference in Prefs and events on GlobalBus. Every method is void,
 * so results reach the screen later through the bus, the snackbar or BenefitsClaimFragment, never
 * as return values.
 */
public class BenefitsServicesFragment extends BaseFragment {

    /**
     * Loads PF figures for one employee and rebuilds the BenefitPFListDT table as labelled rows.
     * An empty index selects the stored profile's employee, and a non-empty one is sent as given.
     * The layout is hidden here and only handed back inside the update event, so showing it again
     * is left to whoever handles that event. A null index fails at isEmpty, the outer catch
     * swallows it, and then no request is sent and no event is posted.
     */
    protected void getBenefitsPF(final View layout,String index) {

        Call<BenefitsPFGDT> call;
        BenefitsPFApi api = null;

        // The try lets a null layout pass without stopping the request; that same null layout then
        // travels in the update event.
        try {
            // hide layout while loading
            layout.setVisibility(View.GONE);
        }catch ( Exception e){}

        // Anything that throws from here up to enqueue, such as a failure reading the profile
        // index, lands in the empty catch at the end of the method; no callback then runs, so the
        // layout stays hidden and no update event is posted.
        try {
            api = RetroClient.getBenefitsPF();
            String employee_index = index;
            if (index.isEmpty()) {
                // The "" + prefix turns the stored index into a String whatever its type, so it
                // can join the signature array.
                employee_index = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            }

            // The array is the single source for both the sent values and the signed input, so the
            // signature covers exactly employee index, project index and device ID in that order;
            // reordering it changes which value each getData argument receives as well as what is
            // signed.
            String signature_data[] = new String[]{employee_index,AppConstants.DASHBOARD_PROJECT_INDEX, AppHelper.getDeviceID(getActivity()) };
            String employeeIndex = signature_data[0];
            String ProjectIndex = signature_data[1];
            String DeviceID = signature_data[2];
            String Signature = AppHelper.getSignature(signature_data);

            call = api.getData(employeeIndex, ProjectIndex,DeviceID,  Signature);
            // call.request() builds the request without sending it, so the logged URL is the one
            // the enqueue below will use.
            Logger.d("service_benefits_pf " + call.request().url());
            // enqueue returns at once and the callbacks run later, possibly after the fragment has
            // left its activity; each getActivity use inside them sits in a try so a null or
            // non-MainActivity result does not escape the callback.
            call.enqueue(new Callback<BenefitsPFGDT>() {
                @Override
                public void onResponse(Call<BenefitsPFGDT> call, Response<BenefitsPFGDT> response) {
                    // isSuccessful covers HTTP 2xx only. The header loop acts just on headers
                    // whose language index equals the selected language, or the default when none
                    // is stored; if none match, nothing is saved and no event is posted, so the
                    // layout stays hidden. Two matching headers would run the rebuild twice, each
                    // starting with deleteAll.
                    if(response.isSuccessful()){
                        /// Services successfully run end
                        for(int i = 0; i < response.body().getHeaderDTs().size(); i++)
                        {
                            // Check the language selection if multi langeion selection data save with same language  index
                            if(response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID))
                            {
                                // Only a success code rebuilds the table; any other code keeps the
                                // previous rows and shows the header's own message instead.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    //Get all data from services
                                    try {
                                        //data from Benefits PF
                                        BenefitPFListDT benefitPFListDT;
                                        // Clearing first means the table holds only this
                                        // response's rows. If a later step throws, the catch below
                                        // still lets the update event go out, so the listener may
                                        // read a table holding only the rows saved before the
                                        // exception.
                                        DataSupport.deleteAll(BenefitPFListDT.class);
                                        // pFAvailable is declared outside the category loop, so a
                                        // category with no total rows saves the previous
                                        // category's value as "Provident Fund Available", or ""
                                        // when it is the first category.
                                        String pFAvailable = "";
                                        String totalContribution = "", totalProfit = "";
                                        // A null category list throws at the loop below and is
                                        // caught with the other parse errors, after the table has
                                        // already been cleared.
                                        List<BenefitsPFCategoryDT> benefitsPFCategoryDTS = response.body().getBenefitsPFCategoryDTs();
                                        List<BenefitsPFTotalDT> benefitsPFTotalDTS;
                                        List<BenefitsPFClientDT> benefitsPFClientDTS;
                                        List<BenefitsPFEmployeeDT> benefitsPFEmployeeDTS;
                                        // client_profit and emp_profit are summed across rows,
                                        // and both carry over from one category to the next. With
                                        // client profits of "100" and "20.5" and an employee profit
                                        // of "80", Total Profit is saved as "200.5". With no profit
                                        // rows it is saved as "0.0".
                                        double client_profit = 0, emp_profit = 0;
                                        // Each category writes its rows in a fixed order: employer
                                        // contributions, employee contributions, the rows for each
                                        // total, then one "Provident Fund Available" row, and the
                                        // table keeps this save order. The third constructor
                                        // argument is "2" for contributions, totals and profit,
                                        // "3" for the three withdrawal rows, "1" for the
                                        // contribution percentage and "4" for the amount
                                        // available.
                                        for (BenefitsPFCategoryDT item : benefitsPFCategoryDTS){
                                            benefitsPFTotalDTS = item.getBenefitsPFTotalDTs();
                                            benefitsPFClientDTS = item.getBenefitsPFClientDTs();
                                            benefitsPFEmployeeDTS = item.getBenefitsPFEmployeeDTs();
                                            // Each employer row stores its contribution text as
                                            // returned, without parsing; only the profit is read
                                            // as a number.
                                            for (BenefitsPFClientDT clientDT : benefitsPFClientDTS) {
                                                try {
                                                    benefitPFListDT = new BenefitPFListDT("Employer Contribution", (clientDT.getPFClientContriution()), "2");
                                                    benefitPFListDT.save();
                                                    // The profit is parsed only after the contribution
                                                    // row is saved. A profit that fails to parse is left
                                                    // out of client_profit.
                                                    client_profit += Double.parseDouble(clientDT.getPFClientProfit());
                                                } catch (Exception e) {
                                                    benefitPFListDT = new BenefitPFListDT("Employer Contribution", (clientDT.getPFClientContriution()), "2");
                                                    benefitPFListDT.save();
                                                }
                                            }

                                            // The employee profit is parsed in its own try after
                                            // the contribution row is stored, so the profit is
                                            // still added when the first save goes through the
                                            // catch.
                                            for(BenefitsPFEmployeeDT employeeDT : benefitsPFEmployeeDTS) {
                                                try {
                                                    benefitPFListDT = new BenefitPFListDT("Employee Contribution", employeeDT.getPFEmpContribution(), "2");
                                                    benefitPFListDT.save();
                                                } catch (Exception e) {
                                                    benefitPFListDT = new BenefitPFListDT("Employee Contribution", employeeDT.getPFEmpContribution(), "2");
                                                    benefitPFListDT.save();
                                                }
                                                // A profit that fails to parse is left out of
                                                // emp_profit.
                                                try {
                                                    emp_profit += Double.parseDouble(employeeDT.getPFEmpProfit());
                                                } catch (Exception e) {}
                                            }

                                            // Each total row adds six rows in this order: the
                                            // three withdrawal figures, the contribution
                                            // percentage, Total Contribution and Total Profit. A
                                            // category with two total rows therefore gets two
                                            // Total Profit rows holding the same running sum.
                                            for(BenefitsPFTotalDT totalDT : benefitsPFTotalDTS) {
                                                //Permanent Withdrawal
                                                benefitPFListDT = new BenefitPFListDT("Permanent Withdrawal", (totalDT.getPFPermanentWithdrawal()), "3");
                                                benefitPFListDT.save();

                                                //Temporary Withdrwal
                                                benefitPFListDT = new BenefitPFListDT("Temporary Withdrawal", (totalDT.getPFTemporaryWithdrawal()), "3");
                                                benefitPFListDT.save();

                                                //Temporary Withdrawal Recovery
                                                benefitPFListDT = new BenefitPFListDT("Temporary Withdrawal Recovery", (totalDT.getPFTemporaryWithdrawalRecovery()), "3");
                                                benefitPFListDT.save();

                                                // The rate gets a percent sign appended as text, so
                                                // a rate of "12" is stored as "12%".
                                                benefitPFListDT = new BenefitPFListDT("Contribution Percentage", (totalDT.getRate() + "%"), "1");
                                                benefitPFListDT.save();

                                                // Total Contribution
                                                totalContribution = totalDT.getTotalPFCon() + "";
                                                benefitPFListDT = new BenefitPFListDT("Total Contribution", (totalContribution), "2");
                                                benefitPFListDT.save();
                                                // PF Available
                                                try {
                                                    // The total is kept as returned, without rounding,
                                                    // and is written out only after the loop over total
                                                    // rows ends.
                                                    pFAvailable = totalDT.getTotalPF();
                                                } catch (Exception e) {
                                                    try {
                                                        pFAvailable = String.valueOf(Math.round(Float.parseFloat(totalDT.getTotalPF())));
                                                    }catch (Exception e1){}
                                                }
                                                try {
                                                    // Total Profit
                                                    totalProfit = (client_profit + emp_profit) + "";
                                                    // The sum is formatted by double-to-String
                                                    // concatenation, so whole numbers gain ".0": a sum
                                                    // of 200 is saved as "200.0".
                                                    benefitPFListDT = new BenefitPFListDT("Total Profit", (totalProfit), "2");
                                                    benefitPFListDT.save();
                                                }catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            // Saved once per category after its total rows, using
                                            // the last total row's value when there are several.
                                            benefitPFListDT = new BenefitPFListDT("Provident Fund Available", ("" + pFAvailable), "4");
                                            benefitPFListDT.save();
                                        }
                                        //End Data from Benefits PF

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    //Update current fragment
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", layout);
                                    GlobalBus.getBus().post(updateMessage);

                                } else {
                                    //Update current fragment
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", layout);
                                    // The event is posted before the snackbar, so a missing
                                    // activity, which only stops the snackbar, still leaves the
                                    // update event sent.
                                    GlobalBus.getBus().post(updateMessage);

                                    // getActivity and the cast sit in their own try so a detached
                                    // fragment skips only the message.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {
                                    }
                                }
                            }

                        }
                    }
                    else {
                        // Like the non-success code path above, this path posts an update event.
                        Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", layout);
                        GlobalBus.getBus().post(updateMessage);
                        // This path and onFailure show fixed labels from getLabel rather than a
                        // server message, because the body is not read on them.
                        try
                        {((MainActivity)getActivity()).messageSnackBar("" + getLabel().something_went_wrong);}catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<BenefitsPFGDT> call, Throwable t) {
                    // On a network or conversion failure this method also posts an update event.
                    Logger.e("service_failure ", "" + t.getMessage());
                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", layout);
                    GlobalBus.getBus().post(updateMessage);
                    try{((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet); } catch (Exception e){}
                }
            });

        } catch (Exception e) {
        }
    }

    //get drop down for Loan
    protected void getDropDownLoan() {

        // Loads the loan calculation types and withdrawal types for the stored profile's employee
        // and rebuilds both tables. The loader is shown inside the same try as the request, so if
        // initLoader throws the request is never built; once a callback runs, it hides the loader
        // first.
        Call<BenefitsLoanDropDownGDT> call;
        LoanDropDownApi api = null;
        try {
            //Show loader
            ((MainActivity) getActivity()).initLoader();
            api = RetroClient.getloanDropDown();
            // Unlike getBenefitsPF there is no index argument; the employee always comes from the
            // first ProfileDT row.
            String employee_index = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            // Signed over the same three values as getBenefitsPF: employee index, project index
            // and device ID.
            String signature_data[] = new String[]{employee_index,AppConstants.DASHBOARD_PROJECT_INDEX, AppHelper.getDeviceID(getActivity()) };
            String employeeIndex = signature_data[0];
            String ProjectIndex = signature_data[1];
            String DeviceID = signature_data[2];
            String Signature = AppHelper.getSignature(signature_data);
            call = api.getData(employeeIndex, ProjectIndex,DeviceID,  Signature);
            Logger.d("service_drop_down_loan " + call.request().url());
            call.enqueue(new Callback<BenefitsLoanDropDownGDT>() {
                @Override
                public void onResponse(Call<BenefitsLoanDropDownGDT> call, Response<BenefitsLoanDropDownGDT> response) {
                    // Hidden before any status check so neither a 2xx nor an error response leaves
                    // the loader on screen.
                    try{((MainActivity)getActivity()).hideLoader(); } catch (Exception e){}
                    if(response.isSuccessful()){
                        /// Services successfully run end
                        for(int i = 0; i < response.body().getHeaderDTs().size(); i++)
                        {
                            // Check the language selection if multi langeion selection data save with same language  index
                            if(response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID))
                            {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    //Get all data from services
                                    try {
                                        //data from Loan Drop Down
                                        DataSupport.deleteAll(BenefitsLoanCalculationTypeDT.class);
                                        // Both tables are cleared together so calculation types
                                        // and withdrawal types come from the same response.
                                        DataSupport.deleteAll(BenefitsLoanWithDrawalDT.class);

                                        // Rows from every sub-object accumulate: two sub-objects
                                        // with three calculation types each give six
                                        // BenefitsLoanCalculationTypeDT rows.
                                        List<BenefitsLoanDropDownSubGDT> benefitsLoanDropDownSubGDTS = response.body().getBenefitsLoanDropDownSubGDTs();
                                        List<BenefitsLoanCalculationTypeDT> benefitsLoanCalculationTypeDTS;
                                        List<BenefitsLoanWithDrawalDT> benefitsLoanWithDrawalDTS;
                                        BenefitsLoanCalculationTypeDT loanCalculationTypeDT;
                                        BenefitsLoanWithDrawalDT withdrawalDT;
                                        for (BenefitsLoanDropDownSubGDT item : benefitsLoanDropDownSubGDTS){
                                            benefitsLoanCalculationTypeDTS = item.getBenefitsLoanCalculationTypeDTs();
                                            benefitsLoanWithDrawalDTS = item.getBenefitsLoanWithDrawalDTs();

                                            for(BenefitsLoanCalculationTypeDT calculationTypeDT : benefitsLoanCalculationTypeDTS) {
                                                // Only the description and calculation type are
                                                // passed into the new row; any other field on the
                                                // parsed item is not passed on.
                                                loanCalculationTypeDT = new BenefitsLoanCalculationTypeDT(calculationTypeDT.getDescription(), calculationTypeDT.getCalculationType());
                                                loanCalculationTypeDT.save();
                                            }

                                            for(BenefitsLoanWithDrawalDT parsedWithdrawalDT : benefitsLoanWithDrawalDTS) {
                                                // Same copy for withdrawals: description and
                                                // withdrawal type only.
                                                withdrawalDT = new BenefitsLoanWithDrawalDT(parsedWithdrawalDT.getDescription(), parsedWithdrawalDT.getWithdrawlType());
                                                withdrawalDT.save();
                                            }
                                        }

                                        //Update current fragment
                                        Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                        // Here the event is inside the try, so if a save throws
                                        // the catch prints the trace and no update event is posted
                                        // for that header, unlike getBenefitsPF.
                                        GlobalBus.getBus().post(updateMessage);
                                        //End Data from Loan Drop Down

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                } else {
                                    //Update current fragment
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                    // A non-success code still posts "update" with a null layout
                                    // but shows no server message.
                                    GlobalBus.getBus().post(updateMessage);
                                }
                            }

                        }
                    }

                    else {
                        // An HTTP error response shows only the snackbar; no update event is
                        // posted on this path, while onFailure below does post one.
                        try
                        {((MainActivity)getActivity()).messageSnackBar("" + getLabel().something_went_wrong);}catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<BenefitsLoanDropDownGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try{((MainActivity)getActivity()).hideLoader(); } catch (Exception e){}
                    // On failure the update event goes out although no table was touched, so its
                    // listener runs against whatever rows the last successful load left.
                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                    GlobalBus.getBus().post(updateMessage);

                    try{((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet); } catch (Exception e){}
                }
            });

        } catch (Exception e) {
        }
    }

    //get  Loan type
    protected void getLoanType(String type, String calType) {

        // Loads loan types and their rules for a chosen type and calculation type, rebuilds
        // BenefitsLoanTypeDT and BenefitsLoanRulesDT, and pushes the result into
        // BenefitsClaimFragment directly instead of through GlobalBus.
        Call<BenefitsLoanTypeGDT> call;
        BenefitsLoanTypeApi api;

        // The loader sits in its own try, so a failure to show it does not stop the request.
        try{
            //Show loader
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e){}

        try {
            api = RetroClient.getloanType();
            String employee_index = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            // type and calType go between the project index and the device ID, and getData below
            // takes them in the same positions, so the signed order and the sent order match. With
            // type "A" and calType "B" the signed array is employee index, project index, "A",
            // "B", device ID.
            String signature_data[] = new String[]{employee_index,AppConstants.DASHBOARD_PROJECT_INDEX, type, calType, AppHelper.getDeviceID(getActivity()) };
            String employeeIndex = signature_data[0];
            String ProjectIndex = signature_data[1];

            String LoanType = signature_data[2];
            String CalType = signature_data[3];
            String DeviceID = signature_data[4];

            String Signature = AppHelper.getSignature(signature_data);
            call = api.getData(employeeIndex, ProjectIndex, LoanType, CalType, DeviceID, Signature);
            Logger.d("service_drop_down_loan " + call.request().url());
            call.enqueue(new Callback<BenefitsLoanTypeGDT>() {
                @Override
                public void onResponse(Call<BenefitsLoanTypeGDT> call, Response<BenefitsLoanTypeGDT> response) {
                    // Hidden before the status check, as in getDropDownLoan, so success and error
                    // responses both clear the loader.
                    try{((MainActivity)getActivity()).hideLoader(); } catch (Exception e){}
                    if(response.isSuccessful()){
                        /// Services successfully run end
                        for(int i = 0; i < response.body().getHeaderDTs().size(); i++)
                        {
                            // Check the language selection if multi langeion selection data save with same language  index
                            if(response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID))
                            {
                                // There is no else here: a non-success code on the matching header
                                // leaves both tables and the claim fragment as they were and shows
                                // nothing.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    //Get all data from services
                                    try {
                                        //data from Loan Type
                                        DataSupport.deleteAll(BenefitsLoanTypeDT.class);
                                        DataSupport.deleteAll(BenefitsLoanRulesDT.class);

                                        // Each BenefitsLoanTypeSubGDT item supplies one list of
                                        // loan types and one list of rules; rows from all items
                                        // accumulate in the two tables.
                                        List<BenefitsLoanTypeSubGDT> benefitsLoanDropDownSubGDTS = response.body().getBenefitsLoanTypeSubGDTs();
                                        List<BenefitsLoanTypeDT> benefitsLoanTypeDTS;
                                        List<BenefitsLoanRulesDT> benefitsLoanRulesDTS;
                                        BenefitsLoanTypeDT loanTypeDT;
                                        BenefitsLoanRulesDT benefitsLoanRulesDT;
                                        for (BenefitsLoanTypeSubGDT item : benefitsLoanDropDownSubGDTS){
                                            benefitsLoanTypeDTS = item.getBenefitsLoanTypeDTs();
                                            benefitsLoanRulesDTS = item.getBenefitsLoanRulesDTs();

                                            for(BenefitsLoanTypeDT parsedLoanTypeDT : benefitsLoanTypeDTS) {
                                                // Copies description and loan type only.
                                                loanTypeDT = new BenefitsLoanTypeDT(parsedLoanTypeDT.getDescription(), parsedLoanTypeDT.getLoanType());
                                                loanTypeDT.save();
                                            }

                                            for(BenefitsLoanRulesDT parsedRulesDT : benefitsLoanRulesDTS) {
                                                // Rules carry six values passed positionally:
                                                // calculation type, installment mode, IsAllowed,
                                                // markup, markup type and percentage, so their order
                                                // here must follow the constructor's.
                                                benefitsLoanRulesDT = new BenefitsLoanRulesDT(parsedRulesDT.getCalculationType(), parsedRulesDT.getInstallmentMode(), parsedRulesDT.getIsAllowed(), parsedRulesDT.getMarkup(),
                                                        parsedRulesDT.getMarkupType(), parsedRulesDT.getPercentage());
                                                benefitsLoanRulesDT.save();
                                            }
                                        }

                                        //set rules in fragment
                                        BenefitsClaimFragment.fragment.resetAll();
                                        // resetAll and then setRules run on the static
                                        // BenefitsClaimFragment.fragment only after both tables
                                        // are rebuilt. If that static field is null the call
                                        // throws, the catch prints the trace, and the saved rows
                                        // are kept but setRules is not called.
                                        BenefitsClaimFragment.fragment.setRules();
                                    }
                                    catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }

                        }
                    }

                    else {
                        // As in getDropDownLoan, an HTTP error response shows only the snackbar.
                        try
                        {((MainActivity)getActivity()).messageSnackBar("" + getLabel().something_went_wrong);}catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<BenefitsLoanTypeGDT> call, Throwable t) {
                    // Unlike the other query methods, failure here posts no update event; only the
                    // loader and the snackbar are handled.
                    Logger.e("service_failure ", "" + t.getMessage());
                    try{((MainActivity)getActivity()).hideLoader(); } catch (Exception e){}
                    try{((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet); } catch (Exception e){}
                }
            });

        } catch (Exception e) {
        }
    }

    //Post Loan Data
    protected void postLoanClaim(final View layout, String jsonData, String sign, final ArrayList<Image> images) {

        // Sends a loan claim whose JSON body and signature come ready from the caller, then
        // uploads any picked images against the index the server returns. No table is changed and
        // no update event is posted on any path; the outcome is reported by snackbar only.
        Call<BenefitPfWithdrawalGDT> call_postClaim;
        PostLoanApi api;

        //Initialize loaderDialog
        try{ ((MainActivity) getActivity()).initLoader(); } catch (Exception e){}

        try {
            api = RetroClient.postLoanClaim();

            DataSupport.findFirst(ProfileDT.class).getIndex();

            // jsonData and sign go to getData unchanged; this method does no signing of its own.
            call_postClaim = api.getData(jsonData, sign);
            Logger.d("service_benefit_claim " + call_postClaim.request().url());
            call_postClaim.enqueue(new Callback<BenefitPfWithdrawalGDT>() {
                @Override
                public void onResponse(Call<BenefitPfWithdrawalGDT> call_postClaim, Response<BenefitPfWithdrawalGDT> response) {
                    if (response.isSuccessful()) {
                        // The loader is hidden as soon as a 2xx response arrives, before the
                        // header is checked and before any upload starts.
                        try{((MainActivity)getActivity()).hideLoader(); } catch (Exception e){}
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            // Check the language selection if multi language selection data save with same language  index
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                int code = response.body().getHeaderDTs().get(i).getCode();
                                // The try covers the snackbars and the upload, so a null activity,
                                // a null images list or a missing response index ends the handling
                                // of this header quietly.
                                try {
                                    if (code == AppConstants.SUCCESS_CODE) {
                                        //show response message
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        //check images
                                        if (images.size() > 0) {
                                            // The upload reference is the LR index nested in the
                                            // withdrawal response; with no images this lookup is
                                            // skipped, so a success response without that nested
                                            // object still shows its message.
                                            String PFCode = response.body().getPfWithDrawalDTS().getBenefitsPFResponseDT().getLRIndex();
                                            Logger.d("service_Upload_Image with Index  " + PFCode + "  and Type 13");
                                            // Hands the images to the inherited uploadAttachment
                                            // with type "13", the returned index, an empty string
                                            // and false, passing the caller's layout through; what
                                            // happens next is up to that method.
                                            uploadAttachment(layout, "13", PFCode, "", images, false);
                                        } else {
                                            ((MainActivity) getActivity()).hideLoader();
                                        }
                                    } else {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    }
                                } catch (Exception ex) {
                                }
                            }

                        }

                    } else {
                        // Hiding the loader and showing the snackbar share one try, so if
                        // hideLoader throws the message is not shown.
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<BenefitPfWithdrawalGDT> call_postClaim, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    // Same pairing as the error branch above: loader hidden, then the connection
                    // label shown, in one try.
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    //OPD Section Type
    protected void getOPDType() {

        //Initialize loaderDialog
        try{ ((MainActivity) getActivity()).initLoader(); } catch (Exception e){}

        // Loads the OPD types for the stored profile's employee, replaces OPDTypeDT and clears
        // OPDBalanceDT, then posts "2" after a successful save and "1" for a non-success code or a
        // failed call.
        Call<OPDTypeGDT> call_opdType;
        OPDTypeApi opdTypeApi;

        try {
            opdTypeApi = RetroClient.getOPDType();
            String employee_index = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            // The signature covers the employee index alone; no project index or device ID is sent
            // here, unlike the loan and PF requests.
            String signature_data[] = new String[]{employee_index };
            String employeeIndex = signature_data[0];
            String Signature = AppHelper.getSignature(signature_data);
            call_opdType = opdTypeApi.getData(employeeIndex, Signature);
            Logger.d("service_drop_down_loan " + call_opdType.request().url());
            call_opdType.enqueue(new Callback<OPDTypeGDT>() {
                @Override
                public void onResponse(Call<OPDTypeGDT> call_opdType, Response<OPDTypeGDT> response) {
                    try{((MainActivity)getActivity()).hideLoader(); } catch (Exception e){}
                    if(response.isSuccessful()){
                        /// Services successfully run end
                        for(int i = 0; i < response.body().getHeaderDTs().size(); i++)
                        {
                            // Check the language selection if multi langeion selection data save with same language  index
                            if(response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID))
                            {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    //Get all data from services
                                    try {
                                        //data from OPD Type
                                        DataSupport.deleteAll(OPDTypeDT.class);
                                        // Clearing OPDBalanceDT together with the types means no
                                        // balance rows saved before this type list remain.
                                        DataSupport.deleteAll(OPDBalanceDT.class);

                                        // A null list throws at the loop after both tables have
                                        // been cleared, leaving them empty; the catch then prints
                                        // the trace and posts nothing.
                                        List<OPDTypeDT> opdTypeDTS = response.body().getOpdTypeDTS();
                                        OPDTypeDT opdTypeDT;
                                        for (OPDTypeDT item : opdTypeDTS){
                                            // Copies the type code and description only.
                                            opdTypeDT = new OPDTypeDT(item.getOPDType(), item.getItemDescription());
                                            opdTypeDT.save();
                                        }

                                        //Update current fragment
                                        Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "2", null);
                                        // Like getDropDownLoan, the event is inside the try; a
                                        // failed save prints the trace and posts nothing.
                                        GlobalBus.getBus().post(updateMessage);

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                } else {
                                    //Update current fragment
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "1", null);
                                    // A non-success code posts "1", the same tag as a failed call,
                                    // rather than the "2" of a success.
                                    GlobalBus.getBus().post(updateMessage);
                                }
                            }

                        }
                    }

                    else {
                        // An HTTP error response shows the snackbar only and posts no event.
                        try
                        {((MainActivity)getActivity()).messageSnackBar("" + getLabel().something_went_wrong);}catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<OPDTypeGDT> call_opdType, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try{((MainActivity)getActivity()).hideLoader(); } catch (Exception e){}
                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "1", null);
                    GlobalBus.getBus().post(updateMessage);

                    try{((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet); } catch (Exception e){}
                }
            });

        } catch (Exception e) {
        }
    }

    //OPD Category Section
    protected void getOPDCategory(String item) {

        // Loads the OPD categories for one OPD type and rebuilds OPDCategoryDT, posting "2" after
        // a successful save, for a non-success code and on failure alike. The loader is shown
        // inside the request try, so if initLoader throws no request is made.
        Call<OPDCategoryGDT> call_opdType;
        OPDCategoryApi api;
        try {
            //Initialize loaderDialog
            ((MainActivity) getActivity()).initLoader();
            api = RetroClient.getOPDCategory();
            String employee_index = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            // The item parameter is the OPD type; it is signed second and sent as the OPD type
            // argument.
            String signature_data[] = new String[]{employee_index, item };
            String employeeIndex = signature_data[0];
            String OPDType = signature_data[1];
            String Signature = AppHelper.getSignature(signature_data);

            call_opdType = api.getData(employeeIndex, OPDType, Signature);
            Logger.d("service_drop_down_loan " + call_opdType.request().url());
            call_opdType.enqueue(new Callback<OPDCategoryGDT>() {
                @Override
                public void onResponse(Call<OPDCategoryGDT> call_opdType, Response<OPDCategoryGDT> response) {
                    // Hidden first so every response, 2xx or not, clears the loader.
                    try{((MainActivity)getActivity()).hideLoader(); } catch (Exception e){}
                    if(response.isSuccessful()){
                        /// Services successfully run end
                        for(int i = 0; i < response.body().getHeaderDTs().size(); i++)
                        {
                            // Check the language selection if multi langeion selection data save with same language  index
                            if(response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID))
                            {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    //Get all data from services
                                    try {
                                        //data from OPD Category
                                        DataSupport.deleteAll(OPDCategoryDT.class);

                                        List<OPDCategoryDT> opdCategoryDTS = response.body().getOpdCategoryDTS();
                                        OPDCategoryDT opdCategoryDT;
                                        // This loop variable is also named item and hides the
                                        // method parameter inside the callback, so item here is a
                                        // parsed category row, not the OPD type that was
                                        // requested.
                                        for (OPDCategoryDT item : opdCategoryDTS){
                                            // Copies the category code and description only.
                                            opdCategoryDT = new OPDCategoryDT(item.getOPDCat(), item.getItemDescription());
                                            opdCategoryDT.save();
                                        }

                                        //Update current fragment
                                        Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "2", null);
                                        // Posted inside the try, so a failed save prints the trace
                                        // and skips this event.
                                        GlobalBus.getBus().post(updateMessage);

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                } else {
                                    //Update current fragment
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "2", null);
                                    GlobalBus.getBus().post(updateMessage);
                                }
                            }

                        }
                    }

                    else {
                        // As in the other query methods, no "2" event follows an HTTP error
                        // response; only the snackbar is shown.
                        try
                        {((MainActivity)getActivity()).messageSnackBar("" + getLabel().something_went_wrong);}catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<OPDCategoryGDT> call_opdType, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try{((MainActivity)getActivity()).hideLoader(); } catch (Exception e){}
                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "2", null);
                    GlobalBus.getBus().post(updateMessage);

                    try{((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet); } catch (Exception e){}
                }
            });

        } catch (Exception e) {
        }
    }

    //OPD Claimant Section
    protected void getOPDClaimant() {
        // Loads the claimant types for the stored profile's employee and rebuilds OPDClaimantDT,
        // posting "3" for success, for a non-success code and on failure. It shows no loader and
        // hides none, so a loader shown by another request is left alone.
        Call<OPDClaimantGDT> call_opdClaimant;
        OPDClaimantApi api;

        try {
            api = RetroClient.getOPDClaimant();
            String employee_index = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            // Signed over the employee index alone, like getOPDType.
            String signature_data[] = new String[]{employee_index };
            String employeeIndex = signature_data[0];
            String Signature = AppHelper.getSignature(signature_data);
            call_opdClaimant = api.getData(employeeIndex, Signature);
            Logger.d("service_drop_down_loan " + call_opdClaimant.request().url());
           call_opdClaimant.enqueue(new Callback<OPDClaimantGDT>() {
                @Override
                public void onResponse(Call<OPDClaimantGDT> call_opdClaimant, Response<OPDClaimantGDT> response) {
                    if(response.isSuccessful()){
                        /// Services successfully run end
                        for(int i = 0; i < response.body().getHeaderDTs().size(); i++)
                        {
                            // Check the language selection if multi langeion selection data save with same language  index
                            if(response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID))
                            {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    //Get all data from services
                                    try {
                                        //data from OPD Claimant
                                        DataSupport.deleteAll(OPDClaimantDT.class);

                                        List<OPDClaimantDT> opdClaimantDTS = response.body().getOpdClaimantDTS();
                                        OPDClaimantDT opdClaimantDT;
                                        for (OPDClaimantDT item : opdClaimantDTS){
                                            // Copies claimant type and description only.
                                            opdClaimantDT = new OPDClaimantDT(item.getClaimantType(), item.getItemDescription());
                                            opdClaimantDT.save();
                                        }

                                        //Update current fragment
                                        Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "3", null);
                                        // Inside the try: a save that throws prints the trace and
                                        // posts no event.
                                        GlobalBus.getBus().post(updateMessage);

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                } else {
                                    //Update current fragment
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "3", null);
                                    GlobalBus.getBus().post(updateMessage);
                                }
                            }

                        }
                    }

                    else {
                        // HTTP error responses show the snackbar and post no event.
                        try
                        {((MainActivity)getActivity()).messageSnackBar("" + getLabel().something_went_wrong);}catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<OPDClaimantGDT> call_opdClaimant, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    // Failure posts "3" with no table change, so the listener sees whatever
                    // claimant rows the last successful load stored.
                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "3", null);
                    GlobalBus.getBus().post(updateMessage);

                    try{((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet); } catch (Exception e){}
                }
            });

        } catch (Exception e) {
        }
    }

    //OPD post claim Section
    protected void postOPDClaim(String opdDate, String opdCat, String opdAmount, String remarks, String userIndex, String claimType, String payrollDate,
                                final ArrayList<Image> images) {

        // Posts an OPD claim built from the stored employee index and seven caller values, then
        // uploads any picked images against the process number the server returns. The only update
        // event is "1" on failure; success and error responses report through the snackbar alone.
        Call<OPDClaimGDT> call_opdPostClaim;
        OPDPostClaimApi api;

        try {
            //Initialize loaderDialog
            ((MainActivity) getActivity()).initLoader();
            api = RetroClient.getOPDPostClaim();
            // All eight values are plain Strings passed through without trimming or checks, so an
            // empty remark is signed as an empty string.
            String employeeIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    OPDDate = opdDate,
                    OPDCat = opdCat,
                    OPDAmount = opdAmount,
                    Remarks = remarks,
                    UserIndex = userIndex,
                    ClaimType = claimType,
                    PayrollDate = payrollDate;

            // Signed in this order: employee index, OPD date, OPD category, amount, remarks, user
            // index, claim type, payroll date. getData receives the same eight values in the same
            // order followed by the signature, so a new field has to be added at matching
            // positions in both.
            String signature_data[] = new String[]{employeeIndex, OPDDate, OPDCat, OPDAmount, Remarks, UserIndex, ClaimType, PayrollDate };
            String employeeIndex_ = signature_data[0];
            String OPDDate_ = signature_data[1];
            String OPDCat_ = signature_data[2];
            String OPDAmount_ = signature_data[3];
            String Remarks_ = signature_data[4];
            String UserIndex_ = signature_data[5];
            String ClaimType_ = signature_data[6];
            String PayrollDate_ = signature_data[7];
            String Signature = AppHelper.getSignature(signature_data);

            call_opdPostClaim = api.getData(employeeIndex_, OPDDate_, OPDCat_, OPDAmount_, Remarks_, UserIndex_, ClaimType_, PayrollDate_,
                    Signature);
            Logger.d("service_post_claim " + call_opdPostClaim.request().url());
            call_opdPostClaim.enqueue(new Callback<OPDClaimGDT>() {

                @Override
                public void onResponse(Call<OPDClaimGDT> call_opdPostClaim, Response<OPDClaimGDT> response) {
                    //Hide Dialog
                    try{((MainActivity)getActivity()).hideLoader(); } catch (Exception e){}

                    /// Services successfully run end
                    if(response.isSuccessful()){
                        // With the loader already hidden on entry, only the header matching the
                        // selected language is acted on.
                        for(int i = 0; i < response.body().getHeaderDTs().size(); i++)
                        {
                            // Check the language selection if multi langeion selection data save with same language  index
                            if(response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID))
                            {
                                int code = response.body().getHeaderDTs().get(i).getCode();
                                try
                                {
                                    // A success shows the server message and, when images were
                                    // picked, starts the upload; any other code shows the server
                                    // message only.
                                    if (code == AppConstants.SUCCESS_CODE) {
                                        //Show response Message
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                        //check parameter length
                                        if(images.size() > 0){
                                            // The process number comes from the first entry of
                                            // getAttendanceDetailSubGDTs; an empty list throws,
                                            // the surrounding catch swallows it, and the images
                                            // are not uploaded. The upload uses type "6" and a
                                            // null layout.
                                            String processNo = response.body().getAttendanceDetailSubGDTs().get(0).getProcessNo();
                                            //attachment save
                                            uploadAttachment(null, "6",
                                                    processNo , "" , images , false);

                                        }
                                        else {
                                            //Hide Dialog
                                            ((MainActivity)getActivity()).hideLoader();
                                        }
                                    } else {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    }
                                }
                                catch (Exception ex){}
                            }

                        }
                    }

                    else {
                        //Hide Dialog
                        try{((MainActivity)getActivity()).hideLoader(); } catch (Exception e){}

                        // An HTTP error response hides the loader and shows the generic label; no
                        // event is posted.
                        try
                        {((MainActivity)getActivity()).messageSnackBar("" + getLabel().something_went_wrong);}catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<OPDClaimGDT> call_opdPostClaim, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    //Hide Dialog
                    try{((MainActivity)getActivity()).hideLoader(); } catch (Exception e){}
                    //Update fragment
                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "1", null);
                    // Failure is the only path in this method that posts an event, with tag "1".
                    GlobalBus.getBus().post(updateMessage);

                    try{((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet); } catch (Exception e){}
                }
            });

        } catch (Exception e) {
        }
    }

    //OPD Balance Section
    protected void getOPDBalance(final View layout,String OPDCat, String dateFrom) {
        // Loads the balance figures for one OPD category and payroll date, rebuilding OPDBalanceDT
        // as four labelled rows per returned item. The layout is hidden while loading and shown
        // again on any response, and "1" is posted after a successful save, for a non-success code
        // and on failure.
        OPDBalanceApi api;
        Call<OPDBalanceGDT> call;

        //Initialize loaderDialog
        try{ ((MainActivity) getActivity()).initLoader(); } catch (Exception e){}
        //hide layout
        try{ layout.setVisibility(View.GONE);} catch (Exception e){}

        try {
            api = RetroClient.getOPDBalance();
            String employee_index = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            // dateFrom is signed third and sent as the payroll date; OPDCat is held in a variable
            // named OPDType and sent in that position.
            String signature_data[] = new String[]{employee_index, OPDCat, dateFrom };
            String employeeIndex = signature_data[0];
            String OPDType = signature_data[1];
            String paroll_date = signature_data[2];
            String Signature = AppHelper.getSignature(signature_data);

            call = api.getData(employeeIndex, OPDType, paroll_date, Signature);
            Logger.d("service_drop_down_loan " + call.request().url());
            call.enqueue(new Callback<OPDBalanceGDT>() {
                @Override
                public void onResponse(Call<OPDBalanceGDT> call, Response<OPDBalanceGDT> response) {

                    ///Show hide layout
                    try{ ((MainActivity)getActivity()).hideLoader(); } catch (Exception e){}
                    // The layout becomes visible on any response, 2xx or not, before the status is
                    // checked; onFailure hides the loader but leaves the layout hidden.
                    try{ layout.setVisibility(View.VISIBLE);} catch (Exception e){}

                    if(response.isSuccessful()){
                        /// Services successfully run end
                        for(int i = 0; i < response.body().getHeaderDTs().size(); i++)
                        {
                            // Check the language selection if multi langeion selection data save with same language  index
                            if(response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID))
                            {
                                // Only a success code clears and refills the table; other codes
                                // keep the old rows and post "1".
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    //Get all data from services
                                    try {
                                        //data from OPD Balance
                                        DataSupport.deleteAll(OPDBalanceDT.class);

                                        // A null list throws in the loop below after the table is
                                        // cleared; the catch prints it and no event is posted.
                                        List<OPDBalanceDT> opdBalanceDTS = response.body().getOpdBalanceDTS();
                                        OPDBalanceDT opdBalanceDT;
                                        // Each returned item becomes four rows, each filling just
                                        // one of the first four constructor slots and leaving the
                                        // others "": an item with balance "500" and claimed "200"
                                        // gives ("500", "", "", "", "Current Balance") then ("",
                                        // "200", "", "", "Claimed"), followed by the Entitlement
                                        // and Unapproved Claim rows.
                                        for (OPDBalanceDT item : opdBalanceDTS){
                                            opdBalanceDT = new OPDBalanceDT(item.getBalance(), "", "",
                                                    "","Current Balance"); opdBalanceDT.save();

                                            opdBalanceDT = new OPDBalanceDT("", item.getClaimed(), "",
                                                    "","Claimed");
                                            opdBalanceDT.save();

                                            opdBalanceDT = new OPDBalanceDT("", "", item.getEntitlement(),
                                                    "","Entitlement");
                                            opdBalanceDT.save();

                                            opdBalanceDT = new OPDBalanceDT("", "", "",
                                                    item.getUnapproved(),"Unapproved Claim");
                                            opdBalanceDT.save();
                                        }

                                        //Update current fragment
                                        Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "1", null);
                                        // Posted inside the try, so a failed save prints the trace
                                        // and posts nothing.
                                        GlobalBus.getBus().post(updateMessage);

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                } else {
                                    //Update current fragment
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "1", null);
                                    GlobalBus.getBus().post(updateMessage);
                                }
                            }

                        }
                    }

                    else {
                        // An HTTP error response shows the snackbar but posts no event, while the
                        // layout has already been made visible above.
                        try
                        {((MainActivity)getActivity()).messageSnackBar("" + getLabel().something_went_wrong);}catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<OPDBalanceGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    //hide loader
                    try{ ((MainActivity)getActivity()).hideLoader(); } catch (Exception e){}

                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "1", null);
                    GlobalBus.getBus().post(updateMessage);

                    try{((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet); } catch (Exception e){}
                }
            });

        } catch (Exception e) {
        }
    }
}
