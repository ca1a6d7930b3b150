package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;
import android.view.View;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelExpDataDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormProperty_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelExpDataGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelController;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelExpenseClaimFragment;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.TravelExpDataApi;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import java.util.List;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base for travel screens that load expense data from the server into the local database.
 */
public class TravelServicesFragment extends BaseFragment {

    /**
     * Loads the expense claim data for one travel and route, then rewrites the local expense form
     * rows from the response. The view is hidden while the request runs. It is shown again only in
     * onFailure.
     */
    protected void getTravelExpData(final View view, String travelindex, String routeIndex, String isAllowEdit, String employeeindex) {
        try {
            // The view stays hidden on success and on a non-successful response. Only onFailure
            // makes it visible again.
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {

            TravelExpDataApi travelExpDataApi = RetroClient.getTravelExpData();
            String travelEmpIndex = employeeindex;
            // An empty employee index falls back to the index of the first stored profile.
            if (employeeindex.isEmpty()) {
                travelEmpIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            }
            // The signature is built from the same four values, in the same order, that are sent
            // as parameters. Any change to one request value must be made to the signature input
            // too. The language id is read from Prefs in both places.
            Call<TravelExpDataGDT> call = travelExpDataApi.getData("" + travelEmpIndex, "" + travelindex, "" + routeIndex, "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
                    , "" + AppHelper.getSignature("" + travelEmpIndex, "" + travelindex, "" + routeIndex,
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));

            Logger.d("service_expdata " + call.request().url());

            call.enqueue(new Callback<TravelExpDataGDT>() {
                @Override
                public void onResponse(Call<TravelExpDataGDT> call, Response<TravelExpDataGDT> response) {
                    if (response.isSuccessful()) {
                        {
                            // Every stored expense-data row is cleared on any successful HTTP
                            // response. This happens before the language and success code are
                            // checked, so it also happens when no header matches.
                            DataSupport.deleteAll(TravelExpDataDT.class);
                        }
                        // Only headers whose language index equals the currently selected language
                        // are handled. If several headers match, the whole expense list is written
                        // once per match.
                        for (int b = 0; b < response.body().getHeaderDTs().size(); b++) {
                            if (response.body().getHeaderDTs().get(b).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                if (response.body().getHeaderDTs().get(b).getCode() == AppConstants.SUCCESS_CODE) {

                                        try {
                                            // The shared expense number is reset to "-" before the
                                            // new data is written. The try covers the case where
                                            // no claim fragment instance is set.
                                            TravelExpenseClaimFragment.fragment.expenseNoToSend = "-";
                                        } catch (Exception e) {}

                                    try {
                                        // Each expense after the first gets its own copy of the
                                        // template form, numbered after the current highest form
                                        // index. For example, with a maximum of 3 and three
                                        // expenses, the first uses the existing form and the next
                                        // two get copies numbered 4 and 5.
                                        int formMaxIndex = TravelController.getExpanesFormMAXIndex();
                                        int expIndex = 0;
                                        for (TravelExpDataDT travelExpDataDT : response.body().getTravelExpDataDTS()) {

                                            // COPY MULTIPLE TIMES IN TABLE
                                            if (expIndex > 0) {
                                                // When an employee index is passed in, the extra
                                                // form is only copied if the claim amount is
                                                // pipe-separated and its first part is neither empty
                                                // nor "0". Otherwise the form is copied for every
                                                // expense after the first.
                                                if (!employeeindex.isEmpty()) {
                                                    if(travelExpDataDT.getClaimAmount().contains("|")){
                                                        Logger.d("is_travel_data aya2");
                                                        String claimAmountsplit[] = travelExpDataDT.getClaimAmount().split("\\|");

                                                        if( claimAmountsplit[0].isEmpty()|| claimAmountsplit[0].equals("0") ){

                                                        }else {
                                                            formMaxIndex = formMaxIndex + 1;
                                                            // Template rows are the fields with tabIndex "4" and
                                                            // formIndex "1". They are copied unchanged except
                                                            // for formIndex. Each value goes through "" +, so a
                                                            // null field is stored as the text "null".
                                                            List<TravelFormProperty_ExpenseDT> faultytemfeild = DataSupport.where("tabIndex = ? AND formIndex = ?", "4", "1").find(TravelFormProperty_ExpenseDT.class);
                                                            for (TravelFormProperty_ExpenseDT faultyitem : faultytemfeild) {
                                                                String fieldControlID ="" +faultyitem.getFieldContolID();
                                                                String fieldIndex ="" + faultyitem.getFieldIndex();
                                                                String fieldStorePrecedure = "" + faultyitem.getFieldStorePrecedure();
                                                                String fieldText = "" + faultyitem.getFieldText();
                                                                String fieldType = "" + faultyitem.getFieldType();
                                                                String fieldTypeDescription = "" + faultyitem.getFieldTypeDescription();
                                                                String fieldValue = "" + faultyitem.getFieldValue();
                                                                String fieldValueIndex = "" + faultyitem.getFieldValueIndex();
                                                                String formIndex = "" + formMaxIndex;
                                                                String isActive = "" + faultyitem.getIsActive();
                                                                String isMandatory = "" + faultyitem.getIsMandatory();
                                                                String parentFieldIndex = "" + faultyitem.getParentFieldIndex();
                                                                String tabIndex = "" + faultyitem.getTabIndex();
                                                                String positionItem = "" + faultyitem.getPositionItem();
                                                                String isRequiredInPost = "" + faultyitem.getIsRequiredInPost();


                                                                TravelFormProperty_ExpenseDT travelFormProperty_expenseDT = new TravelFormProperty_ExpenseDT(
                                                                        fieldControlID, fieldIndex, fieldStorePrecedure, fieldText, fieldType, fieldTypeDescription, fieldValue,
                                                                        fieldValueIndex, formIndex, isActive, isMandatory, parentFieldIndex, tabIndex,
                                                                        positionItem, isRequiredInPost);


                                                                travelFormProperty_expenseDT.save();
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    Logger.d("is_travel_data aya6");
                                                    formMaxIndex = formMaxIndex + 1;
                                                    List<TravelFormProperty_ExpenseDT> faultytemfeild = DataSupport.where("tabIndex = ? AND formIndex = ?", "4", "1").find(TravelFormProperty_ExpenseDT.class);
                                                    for (TravelFormProperty_ExpenseDT faultyitem : faultytemfeild) {
                                                        String fieldControlID = "" + faultyitem.getFieldContolID();
                                                        String fieldIndex = "" + faultyitem.getFieldIndex();
                                                        String fieldStorePrecedure = "" + faultyitem.getFieldStorePrecedure();
                                                        String fieldText = "" + faultyitem.getFieldText();
                                                        String fieldType = "" + faultyitem.getFieldType();
                                                        String fieldTypeDescription = "" + faultyitem.getFieldTypeDescription();
                                                        String fieldValue = "" + faultyitem.getFieldValue();
                                                        String fieldValueIndex = "" + faultyitem.getFieldValueIndex();
                                                        String formIndex = "" + formMaxIndex;
                                                        String isActive = "" + faultyitem.getIsActive();
                                                        String isMandatory = "" + faultyitem.getIsMandatory();
                                                        String parentFieldIndex = "" + faultyitem.getParentFieldIndex();
                                                        String tabIndex = "" + faultyitem.getTabIndex();
                                                        String positionItem = "" + faultyitem.getPositionItem();
                                                        String isRequiredInPost = "" + faultyitem.getIsRequiredInPost();


                                                        TravelFormProperty_ExpenseDT travelFormProperty_expenseDT = new TravelFormProperty_ExpenseDT(
                                                                fieldControlID, fieldIndex, fieldStorePrecedure, fieldText, fieldType, fieldTypeDescription, fieldValue,
                                                                fieldValueIndex, formIndex, isActive, isMandatory, parentFieldIndex, tabIndex,
                                                                positionItem, isRequiredInPost);


                                                        travelFormProperty_expenseDT.save();
                                                    }
                                                }
                                            }

                                            // The server packs each field as pipe-separated parts,
                                            // and parts 0, 1, 3 and 4 are read. The split needs
                                            // the escaped "\\|" because split takes a regex, and a
                                            // bare "|" would split between every character.
                                            // Trailing empty parts are dropped by split. A value
                                            // with fewer than five parts throws here, and the
                                            // catch further down then skips the rest of this
                                            // header, including the update event.
                                            if (travelExpDataDT.getExpenseType().contains("|")) {
                                                String expense[] = travelExpDataDT.getExpenseType().split("\\|");

                                                // Expense type "133" is saved with a last argument
                                                // of "0". Every other type, and every other field,
                                                // uses "2".
                                                if (expense[0].equals("133")) {
                                                    // The expense description is passed as the value,
                                                    // not part 0 of the split.
                                                    TravelController.saveORUpdateExpense(travelExpDataDT.getExpenseTypeDesc(), expense[1], "4",
                                                            expense[0], expense[1], expense[3], travelExpDataDT.getExpenseNo() + "", expense[4], routeIndex,
                                                            travelExpDataDT.getTravelClaimIndex(), travelExpDataDT.getTravelIndex(), travelExpDataDT.getExpenseNo(), isAllowEdit, "0");
                                                } else {
                                                    TravelController.saveORUpdateExpense(travelExpDataDT.getExpenseTypeDesc(), expense[1], "4",
                                                            expense[0], expense[1], expense[3], travelExpDataDT.getExpenseNo() + "", expense[4], routeIndex,
                                                            travelExpDataDT.getTravelClaimIndex(), travelExpDataDT.getTravelIndex(), travelExpDataDT.getExpenseNo(), isAllowEdit, "2");
                                                }
                                            }

                                            if (travelExpDataDT.getClaimQty().contains("|")) {
                                                // Quantity has its own try, so a malformed quantity
                                                // does not stop the remaining fields from being
                                                // saved.
                                                try {
                                                    String setqty[] = travelExpDataDT.getClaimQty().split("\\|");
                                                    TravelController.saveORUpdateExpense(setqty[0], setqty[1], "4",
                                                            setqty[0], setqty[1], setqty[3], travelExpDataDT.getExpenseNo() + "", setqty[4], routeIndex,
                                                            travelExpDataDT.getTravelClaimIndex(), travelExpDataDT.getTravelIndex(), travelExpDataDT.getExpenseNo(), isAllowEdit, "2");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            if (travelExpDataDT.getClaimAmount().contains("|")) {
                                                String setamount[] = travelExpDataDT.getClaimAmount().split("\\|");
                                                TravelController.saveORUpdateExpense(setamount[0], setamount[1], "4",
                                                        setamount[0], setamount[1], setamount[3], travelExpDataDT.getExpenseNo() + "", setamount[4], routeIndex,
                                                        travelExpDataDT.getTravelClaimIndex(), travelExpDataDT.getTravelIndex(), travelExpDataDT.getExpenseNo(), isAllowEdit, "2");
                                            }

                                            if (travelExpDataDT.getClaimRate().contains("|")) {
                                                String setamount[] = travelExpDataDT.getClaimRate().split("\\|");
                                                TravelController.saveORUpdateExpense(setamount[0], setamount[1], "4",
                                                        setamount[0], setamount[1], setamount[3], travelExpDataDT.getExpenseNo() + "", setamount[4], routeIndex,
                                                        travelExpDataDT.getTravelClaimIndex(), travelExpDataDT.getTravelIndex(), travelExpDataDT.getExpenseNo(), isAllowEdit, "2");
                                            }

                                            // date arrives as month/day/year
                                            if (travelExpDataDT.getExpenseDate().contains("|") && !travelExpDataDT.getExpenseDate().contains("1900")) {

                                                // Dates containing "1900" are not written at all.
                                                String expenseDate[] = travelExpDataDT.getExpenseDate().split("\\|");

                                                String getdate = expenseDate[0];
                                                String getdateSep[] = getdate.split("/");
                                                // The first part of the date is the month, and 1 is
                                                // subtracted before it is passed on. For example,
                                                // "3" becomes 2. The day is then taken from the
                                                // second part and the year from the third. A
                                                // non-numeric part throws and abandons the rest of
                                                // this header.
                                                int month = Integer.parseInt(getdateSep[0].trim()) - 1;
                                                TravelController.saveORUpdateExpense(AppHelper.getFormatedDateDisplay(Integer.parseInt(getdateSep[1].trim()),
                                                        month,
                                                        Integer.parseInt(getdateSep[2].trim())), expenseDate[1], "4",
                                                        expenseDate[0], expenseDate[1], expenseDate[3], travelExpDataDT.getExpenseNo() + "", expenseDate[4], routeIndex,
                                                        travelExpDataDT.getTravelClaimIndex(), travelExpDataDT.getTravelIndex(), travelExpDataDT.getExpenseNo(), isAllowEdit, "2");

                                            }

                                            if (travelExpDataDT.getReceiptNo().contains("|")) {
                                                String getreciept[] = travelExpDataDT.getReceiptNo().split("\\|");
                                                TravelController.saveORUpdateExpense(getreciept[0], getreciept[1], "4",
                                                        getreciept[0], getreciept[1], getreciept[3], travelExpDataDT.getExpenseNo() + "", getreciept[4], routeIndex,
                                                        travelExpDataDT.getTravelClaimIndex(), travelExpDataDT.getTravelIndex(), travelExpDataDT.getExpenseNo(), isAllowEdit, "2");
                                            }

                                            if (travelExpDataDT.getRemarks().contains("|")) {
                                                String remarks[] = travelExpDataDT.getRemarks().split("\\|");
                                                TravelController.saveORUpdateExpense(remarks[0], remarks[1], "4",
                                                        remarks[0], remarks[1], remarks[3], travelExpDataDT.getExpenseNo() + "", remarks[4], routeIndex,
                                                        travelExpDataDT.getTravelClaimIndex(), travelExpDataDT.getTravelIndex(), travelExpDataDT.getExpenseNo(), isAllowEdit, "2");
                                            }

                                            if (travelExpDataDT.getCurrencyIndex().contains("|")) {
                                                String currency[] = travelExpDataDT.getCurrencyIndex().split("\\|");
                                                // The currency name is shown as the value, while the
                                                // split parts supply the ids.
                                                TravelController.saveORUpdateExpense(travelExpDataDT.getCurrencyName(), currency[1], "4",
                                                        currency[0], currency[1], currency[3], travelExpDataDT.getExpenseNo() + "", currency[4], routeIndex,
                                                        travelExpDataDT.getTravelClaimIndex(), travelExpDataDT.getTravelIndex(), travelExpDataDT.getExpenseNo(), isAllowEdit, "2");
                                            }

                                            if (travelExpDataDT.getExchangeRate().contains("|")) {
                                                String remarks[] = travelExpDataDT.getExchangeRate().split("\\|");
                                                TravelController.saveORUpdateExpense(remarks[0], remarks[1], "4",
                                                        remarks[0], remarks[1], remarks[3], travelExpDataDT.getExpenseNo() + "", remarks[4], routeIndex,
                                                        travelExpDataDT.getTravelClaimIndex(), travelExpDataDT.getTravelIndex(), travelExpDataDT.getExpenseNo(), isAllowEdit, "2");
                                            }

                                            // update attachment in database
                                            try {
                                                // The attachment has no pipe-separated form. It is
                                                // saved under the fixed control id "lbt_Attachment"
                                                // with "True" in place of part 4. Its own try keeps
                                                // a failure here from stopping the loop.
                                                TravelController.saveORUpdateExpense(travelExpDataDT.getImageURL(), "lbt_Attachment", "4",
                                                        travelExpDataDT.getImageURL(), "lbt_Attachment", "lbt_Attachment",
                                                        travelExpDataDT.getExpenseNo() + "", "True", routeIndex,
                                                        travelExpDataDT.getTravelClaimIndex(), travelExpDataDT.getTravelIndex(), travelExpDataDT.getExpenseNo(), isAllowEdit, "2");
                                            } catch (Exception e) {
                                            }

                                            expIndex = expIndex + 1;
                                        }

                                        // These lines are logging only and change no data.
                                        List<TravelFormProperty_ExpenseDT> faultytemfeild2 = DataSupport.where("tabIndex = ? AND formIndex = ?", "4", "1").find(TravelFormProperty_ExpenseDT.class);
                                        for (TravelFormProperty_ExpenseDT faultyitem2 : faultytemfeild2) {
                                            Logger.d("is_travel_data ayafinal:" + faultyitem2.getFieldTypeDescription() + "" + faultyitem2.getFieldIndex() + ""
                                                    + "" + faultyitem2.getFieldContolID());
                                        }
                                        Logger.d("is_travel_data ayafinalsize:" + DataSupport.where("tabIndex = ? AND formIndex = ?", "4", "1").find(TravelFormProperty_ExpenseDT.class).size());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // The continue skips the update event for this header when
                                        // any step above throws.
                                        continue;
                                    }
                                    try {
                                        // The event is posted only after all expenses for this
                                        // header were written, and it carries the hidden view.
                                        Events.FragmentUpdateMessage signupEvent = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                        GlobalBus.getBus().post(signupEvent);
                                    } catch (Exception e) {
                                    }

                                } else { // Error
                                    // The header's own message is shown when its code is not the
                                    // success code. The cast fails silently if the host activity
                                    // is not MainActivity.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(b).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-2xx response shows a generic message, writes nothing, and posts no
                        // update event.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<TravelExpDataGDT> call, Throwable t) {
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");
                    } catch (Exception e) {
                    }
                    // The update event is posted on network failure as well, after the view has
                    // been restored.
                    Events.FragmentUpdateMessage signupEvent = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(signupEvent);
                }
            });

        } catch (Exception e) {
        }
    }

}
