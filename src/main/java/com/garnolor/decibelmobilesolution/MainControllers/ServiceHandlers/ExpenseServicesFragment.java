/*
 * Wraps the expense-claim web calls. Each method builds a string array of query values, usually
 * starting with the stored ProfileDT index, passes the same array to AppHelper.getSignature,
 * enqueues a Retrofit call and handles the reply in the callback. A reply carries a list of
 * headers, and only a header whose language index equals the language selected in Prefs is acted
 * on. On a success code, the loader methods replace one LitePal table with the returned rows and
 * post a FragmentUpdateMessage on GlobalBus so screens redraw from the database. The posting
 * methods instead show the server message, may pop the current fragment, and pass picked images to
 * uploadAttachment.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseBalanceListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseClaimAttachmentDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseClaimDraftDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseClaimNatureDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseGroupDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpensePostedBatchDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpensePostedHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseSubCatDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ExpenseTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpenseBalanceGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpenseClaimAttachmentGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpenseClaimDraftGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpenseClaimGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpenseClaimNatureGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpensePostedBatchGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpensePostedHistoryGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ExpenseTypeGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ExpenseBalanceDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpenseDraftListFragment;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpensePostedListFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.DeleteClaimApi;
import com.garnolor.decibelmobilesolution.WebServices.ExpenseBalanceApi;
import com.garnolor.decibelmobilesolution.WebServices.ExpenseClaimAttachmentApi;
import com.garnolor.decibelmobilesolution.WebServices.ExpenseClaimDraftApi;
import com.garnolor.decibelmobilesolution.WebServices.ExpenseClaimNatureApi;
import com.garnolor.decibelmobilesolution.WebServices.ExpenseDeleteClaimApi;
import com.garnolor.decibelmobilesolution.WebServices.ExpenseDeleteImageApi;
import com.garnolor.decibelmobilesolution.WebServices.ExpensePostedBatchApi;
import com.garnolor.decibelmobilesolution.WebServices.ExpensePostedHistoryApi;
import com.garnolor.decibelmobilesolution.WebServices.ExpenseTypeApi;
import com.garnolor.decibelmobilesolution.WebServices.PostExpenseAllApi;
import com.garnolor.decibelmobilesolution.WebServices.PostExpenseClaimApi;
import com.garnolor.decibelmobilesolution.WebServices.PostExpenseDraftClaimApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.UpdateExpenseClaimApi;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declares no fields, and every method returns void. Results reach the UI only through LitePal
 * tables, GlobalBus events, snackbars on MainActivity and the static list-fragment reloads in the
 * delete callbacks.
 */
public class ExpenseServicesFragment extends NotificationServicesFragment {

    /**
     * Fetches the expense types for ID and rebuilds three local tables from the reply: types,
     * their sub-categories and their groups. The loader is driven through the passed activity,
     * while snackbars and bus events go through getActivity(), so both must resolve to a
     * MainActivity for the whole flow to run.
     */
    protected void getExpenseType(final Activity activity, String ID) {
        // Any exception while setting up lands in the empty outer catch and no request is sent.
        // That includes findFirst returning null because no ProfileDT row is stored.
        try {
            ((MainActivity) activity).initLoader();
            // RetroClient returns the typed API interface; no request exists until getData builds
            // one.
            ExpenseTypeApi api = RetroClient.getExpenseType();

            // One array feeds both getSignature and, by position, getData: index 0 is the profile
            // index and index 1 is ID. Reordering one side without the other would send values in
            // a different order from the one given to getSignature.
            String[] params = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", ID};
            Call<ExpenseTypeGDT> call = api.getData(params[0] + "", params[1], AppHelper.getSignature(params));
            // call.request() only builds the request so its URL can be logged; nothing goes out
            // until enqueue.
            Logger.d("service_expense_type " + call.request().url());

            // enqueue sends the request on a background thread, and Retrofit on Android delivers
            // onResponse or onFailure on the main thread. That is why the callbacks can touch the
            // loader, views and snackbars directly.
            call.enqueue(new Callback<ExpenseTypeGDT>() {
                @Override
                public void onResponse(Call<ExpenseTypeGDT> call, Response<ExpenseTypeGDT> response) {
                    ((MainActivity) activity).hideLoader();
                    // isSuccessful reflects only an HTTP status in the 200–299 range. A 2xx body
                    // can still carry an error code in its headers, and that code is checked per
                    // header below.
                    if (response.isSuccessful()) {
                        // Every header is visited. An empty list changes no table and posts
                        // nothing, and if two headers match the selected language, the tables are
                        // rebuilt once per match.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            // Prefs returns DEFAULT_LANGUAGE_ID when nothing is stored under
                            // SELECTED_LANGUAGE_ID, so a header in the default language still
                            // matches before any choice is made.
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // A matching header with any code other than SUCCESS_CODE goes to
                                // the else branch, which shows that header's message and leaves
                                // the tables as they were.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    // All three tables are cleared before any insert, so the
                                    // stored rows mirror this reply. If an exception stops the
                                    // loop midway, the catch only prints the trace, and the tables
                                    // keep just the rows saved up to that point.
                                    try {
                                        DataSupport.deleteAll(ExpenseTypeDT.class);
                                        DataSupport.deleteAll(ExpenseSubCatDT.class);
                                        DataSupport.deleteAll(ExpenseGroupDT.class);

                                        // Each parsed type is turned into a fresh ExpenseTypeDT
                                        // through its constructor and saved, rather than the
                                        // parsed object being saved. Only the eleven values passed
                                        // here are taken from the reply.
                                        for (ExpenseTypeDT typeDT : response.body().getExpenseTypeDTs()) {
                                            // A type with an empty group code adds no group row,
                                            // and a null code throws into the catch, ending the
                                            // loop. Groups are not de-duplicated: three types
                                            // sharing one group code save three ExpenseGroupDT
                                            // rows with that code.
                                            if (!typeDT.getExpenseGroup().isEmpty()) {
                                                new ExpenseGroupDT(typeDT.getExpenseGroup(), typeDT.getExpenseGroupName()).save();
                                            }
                                            new ExpenseTypeDT(typeDT.getDescription(), typeDT.getExpenseType(), typeDT.getAttachmentIsRequired(), typeDT.getExpenseGroup(), typeDT.getExpenseGroupName(), typeDT.getExpenseType_Unit(),typeDT.getIsAssetRM(),typeDT.getIsVehicleRM(),typeDT.getSynopsis(),typeDT.getShowOtherRemarks(),typeDT.getOtherRemarksLabel()).save();

                                            // this logging loop uses its own index
                                            for (int j = 0; j < response.body().getExpenseTypeDTs().size(); j++) {
                                                // Because this sits inside the outer loop, every
                                                // description in the reply is logged once per type.
                                                // With four types, sixteen log lines are written.
                                                Logger.d("DecibelAssistantDT:  " + response.body().getExpenseTypeDTs().get(j).getDescription());
                                            }

                                            // Sub-categories are stored flat, each tagged with its
                                            // parent's expense type. A null sub-category list
                                            // makes the for-each throw, the catch absorbs it, and
                                            // the remaining types are not saved.
                                            for (ExpenseSubCatDT item : typeDT.getSubCatDTArrayList()) {
                                                new ExpenseSubCatDT(item.getDes(), item.getItemIndex(), typeDT.getExpenseType()).save();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Both checks count rows read back from the database, not from
                                    // the reply. An update event is posted once per non-empty
                                    // table: two events when sub-categories and groups were both
                                    // stored, none when both tables are empty.
                                    if (DataSupport.findAll(ExpenseSubCatDT.class).size() > 0) {
                                        Events.FragmentUpdateMessage fragmentUpdateMessage =
                                                new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                        GlobalBus.getBus().post(fragmentUpdateMessage);
                                    }

                                    if (DataSupport.findAll(ExpenseGroupDT.class).size() > 0) {
                                        Events.FragmentUpdateMessage fragmentUpdateMessage =
                                                new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                        GlobalBus.getBus().post(fragmentUpdateMessage);
                                    }

                                } else {
                                    // Shows the server's own message for this header. A null
                                    // activity makes the cast-and-call throw, and the empty catch
                                    // drops it.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(
                                                response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-2xx status shows the generic label and leaves the stored type,
                        // sub-category and group rows untouched.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ExpenseTypeGDT> call, Throwable t) {
                    // Network and conversion errors arrive here. No table is changed; only the
                    // message is logged before the connectivity label is shown.
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        // The result of getLabel() is discarded; the text shown comes from the
                        // static LabelsController.check_your_internet field.
                        getLabel();
                        mainActivity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception r) {
        }
    }

    /**
     * Posts a new expense claim with six signed values. When images were picked, it hands them to
     * uploadAttachment under the claim index the server returns. A null Images makes the size
     * check throw inside the success branch; the catch absorbs it, so the upload is skipped but
     * the later hideLoader still runs.
     */
    protected void postExpense(final View view, final String expenseType, String expenseValue, String expenseDate, String reciept, String remarks, final ArrayList<Image> Images) {

        // The loader is started in its own try, so a missing activity does not stop the request
        // from being built and sent.
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }

        try {
            PostExpenseClaimApi api = RetroClient.postExpenseClaim();

            // The array order differs from this method's parameter order. Date goes at index 2 and
            // value at index 3, before receipt and remarks, matching the positions getData reads
            // and the order getSignature receives.
            String[] params = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", expenseType, expenseDate, expenseValue, reciept,
                    remarks};
            Call<ExpenseClaimGDT> call = api.getData(params[0], params[1], params[2], params[3],
                    params[4], params[5], AppHelper.getSignature(params));

            Logger.d("service_expense_claim " + call.request().url());
            // The view passed in is captured by the callback; it is only made visible, never
            // hidden, by this method.
            call.enqueue(new Callback<ExpenseClaimGDT>() {
                @Override
                public void onResponse(Call<ExpenseClaimGDT> call, Response<ExpenseClaimGDT> response) {
                    try {
                        // Made visible on every response, whatever its status. A null view throws
                        // and is skipped by the catch.
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    // Nothing here writes to the local tables; a new claim reaches the lists only
                    // when a list screen loads again.
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        // With images, the index from getExpenseClaimDTS links the
                                        // attachments to the new claim. Without images, the loader
                                        // is hidden directly. A null ExpenseClaimDTS throws after
                                        // the snackbar has been shown, so the upload is skipped.
                                        if (Images.size() > 0)
                                            uploadAttachment(view, "3", response.body().getExpenseClaimDTS().getExpIndex(), "", Images, false);
                                        else
                                            ((MainActivity) getActivity()).hideLoader();

                                    } catch (Exception e) {
                                    }
                                    // hideLoader runs again in its own try whatever the branch
                                    // above did. The loader is off even if the upload call threw
                                    // before reaching it.
                                    try {
                                        ((MainActivity) getActivity()).hideLoader();
                                    } catch (Exception e) {
                                    }

                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(
                                                response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        ((MainActivity) getActivity()).hideLoader();
                        // For a non-2xx status, hideLoader is called outside any try just before
                        // this, so this path needs getActivity() to return a MainActivity.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ExpenseClaimGDT> call, Throwable t) {
                    // A transport failure hides the loader without a surrounding try, then shows
                    // the connectivity label inside one.
                    Logger.e("service_failure ", "" + t.getMessage());
                    ((MainActivity) getActivity()).hideLoader();
                    try {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        getLabel();
                        mainActivity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception r) {
        }
    }


    /**
     * Loads the balance figures for an index and date and stores each figure as a labelled row. An
     * update event carrying view is posted after a success code, after an error code and after a
     * network failure. A non-2xx status, or a reply with no header matching the selected language,
     * posts no event.
     */
    protected void getExpenseBalance(final View view, final String index, final String date) {

        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }

        try {
            ExpenseBalanceApi api = RetroClient.getExpenseBalance();

            // Profile index first, then the caller's index and date, the same three values in the
            // same order for getData and getSignature.
            String[] params = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", index, date};
            Call<ExpenseBalanceGDT> call = api.getData(params[0], params[1], params[2], AppHelper.getSignature(params));
            Logger.d("service_expense_balance " + call.request().url());
            call.enqueue(new Callback<ExpenseBalanceGDT>() {
                @Override
                public void onResponse(Call<ExpenseBalanceGDT> call, Response<ExpenseBalanceGDT> response) {
                    // The loader is hidden before the status is looked at, so it goes off for 2xx
                    // and non-2xx replies alike.
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }

                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // The delete has no condition, so rows saved for any
                                        // earlier index/date pair are removed as well, not only
                                        // rows for this pair.
                                        DataSupport.deleteAll(ExpenseBalanceListDT.class);
                                        // Each returned balance becomes six rows tagged with index
                                        // and date, in the order Opening, Balance, Claim, Max
                                        // Limit, Unapproved, Unit. Two balance objects yield
                                        // twelve rows. The labels are fixed English strings, not
                                        // values from the label set.
                                        for (ExpenseBalanceDT balanceDT : response.body().getExpenseBalanceDTs()) {
                                            new ExpenseBalanceListDT("Opening", balanceDT.getOpening(), index, date).save();
                                            new ExpenseBalanceListDT("Balance", balanceDT.getBalance(), index, date).save();
                                            new ExpenseBalanceListDT("Claim", balanceDT.getClaimed(), index, date).save();
                                            new ExpenseBalanceListDT("Max Limit", balanceDT.getMaxLimit(), index, date).save();
                                            new ExpenseBalanceListDT("Unapproved", balanceDT.getUnapproved(), index, date).save();
                                            new ExpenseBalanceListDT("Unit", balanceDT.getUnit(), index, date).save();
                                        }
                                    } catch (Exception e) {
                                        // A failed save is only traced. The update event below is
                                        // still posted, so the screen shows however many rows were
                                        // saved.
                                        e.printStackTrace();
                                    }

                                    // view travels with the event to the subscriber. The same
                                    // event is posted in the error-code branch, where the table
                                    // still holds the rows left from an earlier call.
                                    Events.FragmentUpdateMessage fragmentUpdateMessage =
                                            new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                } else {
                                    Events.FragmentUpdateMessage fragmentUpdateMessage =
                                            new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ExpenseBalanceGDT> call, Throwable t) {
                    // After a network failure the table is not touched. The connectivity label is
                    // shown, and then the update event is still posted.
                    Logger.e("service_failure ", "" + t.getMessage());

                    try {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        getLabel();
                        mainActivity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }
                    // Posting here lets the screen redraw from whatever balance rows are already
                    // stored, even though this call returned nothing.
                    Events.FragmentUpdateMessage fragmentUpdateMessage =
                            new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(fragmentUpdateMessage);
                }
            });
        } catch (Exception r) {
        }
    }

    /**
     * Saves a draft claim with twelve signed values, including asset and vehicle fields. On
     * success it shows the server message, pops the current fragment and uploads any picked images
     * under the returned claim index.
     */
    protected void postExpenseDraft(final View view, final String expenseType, String claimAmount, String claimDate, String asset, String currentVehicleMilage
            , String prvsVehicleReading, String vehicleRegisterNo, String otherRemarks, String receipt, String remarks, String subCatID, final ArrayList<Image> Images) {

        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }

        try {
            PostExpenseDraftClaimApi api = RetroClient.postExpenseDraft();

            // The array does not follow the parameter order. Receipt, remarks and subCatID sit at
            // indexes 4 to 6, before asset and the vehicle and other-remarks values at 7 to 11,
            // matching getData's positions.
            String[] params = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", expenseType, claimDate, claimAmount, receipt, remarks, subCatID,
                    asset, currentVehicleMilage, prvsVehicleReading, vehicleRegisterNo, otherRemarks};
            Call<ExpenseClaimGDT> call = api.getData(params[0], params[1], params[2], params[3],
                    params[4], params[5], params[6], params[7], params[8], params[9], params[10], params[11], AppHelper.getSignature(params));
            Logger.d("service_expense_claim " + call.request().url());
            // No local table is written on success; the draft list picks the new draft up on its
            // next load.
            call.enqueue(new Callback<ExpenseClaimGDT>() {
                @Override
                public void onResponse(Call<ExpenseClaimGDT> call, Response<ExpenseClaimGDT> response) {
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }

                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // Only a success code in the matching-language header pops the
                                // fragment. An error code leaves the user on the form with the
                                // server's message.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        ((MainActivity) getActivity()).mNavController.popFragment();
                                        // popFragment runs before the upload, in the same try. If
                                        // it throws, the upload and the direct hideLoader are both
                                        // skipped, and only the separate hideLoader below still
                                        // runs.
                                        if (Images.size() > 0)
                                            uploadAttachment(view, "3", response.body().getExpenseClaimDTS().getExpIndex(), "", Images, false);
                                        else
                                            ((MainActivity) getActivity()).hideLoader();

                                    } catch (Exception e) {
                                    }
                                    try {
                                        ((MainActivity) getActivity()).hideLoader();
                                    } catch (Exception e) {
                                    }

                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(
                                                response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        ((MainActivity) getActivity()).hideLoader();
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                // This failure callback uses requireActivity, which throws IllegalStateException
                // when the fragment is detached, where getActivity would return null. The first
                // hideLoader call is not wrapped in a try.
                @Override
                public void onFailure(Call<ExpenseClaimGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    ((MainActivity) requireActivity()).hideLoader();
                    try {
                        MainActivity mainActivity = (MainActivity) requireActivity();
                        getLabel();
                        mainActivity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception r) {
        }
    }

    /**
     * Fetches draft claims filtered by index, date and nature, then replaces the
     * ExpenseClaimDraftDT table and posts an update event carrying view. No loader is used: view
     * is hidden before the request and shown again on any response.
     */
    protected void getExpenseDraft(final View view, final String index, final String expenseDate, final String expenseNature) {

        try {
            // Hiding the view before the call means a null view is harmless here; the catch skips
            // it and the request still goes out.
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            ExpenseClaimDraftApi api = RetroClient.getExpenseDraft();

            // Query order is profile index, index, date, nature, used unchanged by getData and
            // getSignature.
            String[] params = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", index, expenseDate, expenseNature};
            Call<ExpenseClaimDraftGDT> call = api.getData(params[0], params[1], params[2], params[3], AppHelper.getSignature(params));
            Logger.d("service_ExpenseDraft " + call.request().url());
            call.enqueue(new Callback<ExpenseClaimDraftGDT>() {
                @Override
                public void onResponse(Call<ExpenseClaimDraftGDT> call, Response<ExpenseClaimDraftGDT> response) {
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }

                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // The whole draft table is cleared regardless of the
                                        // filter values, so it only ever holds the rows of the
                                        // latest successful query.
                                        DataSupport.deleteAll(ExpenseClaimDraftDT.class);
                                        for (ExpenseClaimDraftDT draftDT : response.body().getExpenseClaimDraftDTS()) {
                                            // Each draft is copied through its
                                            // twenty-four-argument constructor, so only the values
                                            // passed here are taken from the parsed object. The
                                            // vehicle, asset and other-remarks values come last,
                                            // after the category and type indexes.
                                            new ExpenseClaimDraftDT(draftDT.getClaim_Amount(), draftDT.getClaimDate(), draftDT.getClaimIndex(), draftDT.getExpense_Type(), draftDT.getRejectedRemarks(),
                                                    draftDT.getRemarks(), draftDT.getShowAttachment(), draftDT.getShowVwHistory(), draftDT.getStatus(), draftDT.getImage_SNO(), draftDT.getReceipt(), draftDT.getExpense_Cat(), draftDT.getExpense_CatIndex(),
                                                    draftDT.getExpense_TypeIndex(), draftDT.getExpense_Type_Unit(), draftDT.getAsset_No(), draftDT.getCurrent_Vehicle_Milage(), draftDT.getPrevious_Vehicle_Milage(), draftDT.getVehicle_RegNo(),
                                                    draftDT.getOtherRemarks(),draftDT.getShowOtherRemarks(),draftDT.getOtherRemarksLabel(),draftDT.getIsAssetRM(),draftDT.getIsVehicleRM()).save();
                                            // Each parsed draft is serialised with Gson for the
                                            // debug log, one JSON line per saved draft.
                                            Logger.d("checking_remarks" + ":Evaluation: GetDraftExpenseClaim: " + new Gson().toJson(draftDT));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    Logger.d("service_ExpenseDraft_1 ");
                                    Events.FragmentUpdateMessage fragmentUpdateMessage =
                                            new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                } else {
                                    // An error code posts the same event with no snackbar, so the
                                    // screen redraws from the drafts left by the previous
                                    // successful query.
                                    Events.FragmentUpdateMessage fragmentUpdateMessage =
                                            new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ExpenseClaimDraftGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());

                    try {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        getLabel();
                        mainActivity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }
                    // A network failure shows the connectivity label and still posts the update
                    // event, so the list redraws from whatever drafts are stored.
                    Events.FragmentUpdateMessage fragmentUpdateMessage =
                            new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(fragmentUpdateMessage);
                }
            });
        } catch (Exception r) {
        }
    }

    /**
     * Fetches the claim natures for the signed-in profile. The single-element array is both the
     * only query value and the only signature input.
     */
    protected void getExpenseClaimNature(final Activity activity, View view) {

        try {
            // The view is hidden while the natures load and shown again once any response arrives.
            // A network failure leaves it hidden.
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            ExpenseClaimNatureApi api = RetroClient.getExpenseNature();

            String[] params = {DataSupport.findFirst(ProfileDT.class).getIndex() + ""};
            Call<ExpenseClaimNatureGDT> call = api.getData(params[0] + "", AppHelper.getSignature(params));
            Logger.d("service_expense_type " + call.request().url());

            call.enqueue(new Callback<ExpenseClaimNatureGDT>() {
                @Override
                public void onResponse(Call<ExpenseClaimNatureGDT> call, Response<ExpenseClaimNatureGDT> response) {
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    // The nature table is emptied before the status is checked, so every reply,
                    // including a non-2xx one, leaves it empty unless a success header refills it.
                    // A network failure, which skips this callback, keeps the old rows.
                    DataSupport.deleteAll(ExpenseClaimNatureDT.class);

                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        // One row is saved per returned item, keeping the nature
                                        // and type codes with their descriptions exactly as sent.
                                        for (ExpenseClaimNatureDT natureDT : response.body().getExpenseClaimNatureDTS()) {
                                            new ExpenseClaimNatureDT(natureDT.getExpenseNature(), natureDT.getExpenseNature_Description(), natureDT.getExpenseType(), natureDT.getExpenseType_Description()).save();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // The update event is posted only on a success code, with a
                                    // null view. An error code shows the server message instead.
                                    Events.FragmentUpdateMessage fragmentUpdateMessage =
                                            new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);

                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(
                                                response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ExpenseClaimNatureGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        getLabel();
                        mainActivity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception r) {
        }
    }

    /**
     * Submits every claim matching index and nature in one call. The reply holds only headers, so
     * success shows a message, hides the loader and pops the current fragment, with no local table
     * change.
     */
    protected void postAllExpense(final View view, final String index, String nature) {

        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }

        try {
            PostExpenseAllApi api = RetroClient.postExpenseAll();

            // Three values are signed and sent in order: profile index, index, nature.
            String[] params = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", index, nature};
            Call<HeaderGDT> call = api.getData(params[0], params[1], params[2], AppHelper.getSignature(params));
            Logger.d("service_AllExpense " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }

                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // If the snackbar call throws, hideLoader and popFragment in
                                    // the same try are skipped. The loader was already hidden at
                                    // the top of this callback.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        ((MainActivity) getActivity()).hideLoader();
                                        ((MainActivity) getActivity()).mNavController.popFragment();
                                    } catch (Exception e) {
                                    }

                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(
                                                response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        ((MainActivity) getActivity()).hideLoader();
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    // Here the failure path wraps hideLoader in a try and prints the trace, so a
                    // missing activity does not stop the attempt to show the connectivity message.
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        getLabel();
                        mainActivity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception r) {
        }
    }

    /**
     * Updates the claim identified by claimIndex with the same amount, date, asset, vehicle and
     * remark values a draft carries. On success it pops the fragment and uploads any picked images
     * under the index the reply returns.
     */
    protected void updateExpense(final View view, String claimIndex, final String expenseType, String claimAmount, String claimDate, String asset, String currentVehicleMilage
            , String prvsVehicleReading, String vehicleRegisterNo, String otherRemarks, String receipt, String remarks, String catType, final ArrayList<Image> Images) {

        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }
        try {
            UpdateExpenseClaimApi api = RetroClient.updateExpenseClaim();
            // The claim index comes first and the profile index second, the reverse of the draft
            // and post calls; getData and getSignature both see this order.
            String[] params = {claimIndex, DataSupport.findFirst(ProfileDT.class).getIndex() + "", expenseType, claimDate, claimAmount, receipt, remarks,
                    asset, currentVehicleMilage, prvsVehicleReading, vehicleRegisterNo, otherRemarks};
            // catType is neither sent nor signed
            Call<ExpenseClaimGDT> call = api.getData(params[0], params[1], params[2], params[3],
                    params[4], params[5], params[6], params[7], params[8], params[9], params[10], params[11], AppHelper.getSignature(params));
            Logger.d("service_expense_claim " + call.request().url());
            call.enqueue(new Callback<ExpenseClaimGDT>() {
                @Override
                public void onResponse(Call<ExpenseClaimGDT> call, Response<ExpenseClaimGDT> response) {
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }

                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        ((MainActivity) getActivity()).mNavController.popFragment();
                                        // The upload uses the index from the reply's
                                        // ExpenseClaimDTS, not the claimIndex argument, so the
                                        // images follow whichever claim the server reports.
                                        if (Images.size() > 0)
                                            uploadAttachment(view, "3", response.body().getExpenseClaimDTS().getExpIndex(), "", Images, false);
                                        else
                                            ((MainActivity) getActivity()).hideLoader();

                                    } catch (Exception e) {
                                    }
                                    // As in the other posting methods, the loader is hidden once
                                    // more after the success branch, even when an upload was just
                                    // started.
                                    try {
                                        ((MainActivity) getActivity()).hideLoader();
                                    } catch (Exception e) {
                                    }

                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(
                                                response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        ((MainActivity) getActivity()).hideLoader();
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ExpenseClaimGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    ((MainActivity) getActivity()).hideLoader();
                    try {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        getLabel();
                        mainActivity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception r) {
        }
    }
    /**
     * Loads the images stored for one claim, replaces the attachment table and posts an event
     * tagged "update_image" rather than "update". No loader is started here, though the response
     * hides one through the passed activity.
     */
    protected void getExpenseClaimAttachment(final Activity activity, String ID) {
        try {
            ExpenseClaimAttachmentApi api = RetroClient.getExpenseClaimAttachment();
            // The claim ID comes first and the profile index second, in the same order for getData
            // and getSignature.
            String[] params = {ID, DataSupport.findFirst(ProfileDT.class).getIndex() + ""};
            Call<ExpenseClaimAttachmentGDT> call = api.getData(params[0] + "", params[1], AppHelper.getSignature(params));
            Logger.d("service_expense_type " + call.request().url());

            call.enqueue(new Callback<ExpenseClaimAttachmentGDT>() {
                @Override
                public void onResponse(Call<ExpenseClaimAttachmentGDT> call, Response<ExpenseClaimAttachmentGDT> response) {
                    try {
                        ((MainActivity) activity).hideLoader();
                    } catch (Exception e) {
                    }
                    // Attachment rows are deleted before the status check, so a non-2xx reply
                    // leaves the table empty, while a network failure leaves it as it was.
                    DataSupport.deleteAll(ExpenseClaimAttachmentDT.class);
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        for (ExpenseClaimAttachmentDT attachmentDT : response.body().getExpenseClaimAttachmentDTS()) {
                                            // Only the claim index and the image value are kept
                                            // per row. A claim with three images produces three
                                            // rows sharing one claim index.
                                            new ExpenseClaimAttachmentDT(attachmentDT.getClaimIndex(), attachmentDT.getExpenseClaimImage()).save();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // The distinct "update_image" tag separates this refresh from
                                    // the plain "update" events the other loaders post.
                                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update_image", null);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);

                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ExpenseClaimAttachmentGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        getLabel();
                        mainActivity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception r) {
        }
    }

    /**
     * Asks the server to remove image sno from a claim. Nothing local is deleted and no event is
     * posted, so any refresh of the attachment list is left to the caller.
     */
    public void deleteExpenseImage(final String claimIndex, String sno) {
        try {
            Logger.d("insideImageDElete", "insideImageDElete");
            try {
                ((MainActivity) getActivity()).initLoader();
            } catch (Exception e) {
            }
            ExpenseDeleteImageApi api = RetroClient.deleteExpenseImage();

            // Order is profile index, claim index, image number, for both getData and
            // getSignature.
            String[] params = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", claimIndex, sno};
            Call<HeaderGDT> call = api.getData(params[0], params[1], params[2], AppHelper.getSignature(params));
            Logger.d("service_delete_expense_image " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            // Only a matching-language header with a non-success code produces
                            // feedback; a successful delete is silent.
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
                                    && response.body().getHeaderDTs().get(i).getCode() != AppConstants.SUCCESS_CODE) {
                                try {
                                    ((MainActivity) getActivity()).messageSnackBar(
                                            response.body().getHeaderDTs().get(i).getMessage());
                                } catch (Exception e) {
                                }
                            }
                        }
                    } else {
                        ((MainActivity) getActivity()).hideLoader();
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    ((MainActivity) getActivity()).hideLoader();
                    try {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        getLabel();
                        mainActivity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception r) {
        }

    }

    /**
     * Loads posted claims filtered by date, nature, batch and status, optionally for another
     * employee, and replaces the posted-batch table. An update event with a null view is posted
     * only on a success code.
     */
    protected void getExpensePosted(final View view, String expenseDate, String natureType, String batchNumber, String status, String employeeIndex) {

        try {
            ((MainActivity) MainActivity.activity).removeNoData();
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            ExpensePostedBatchApi api = RetroClient.getExpensePosted();

            // An empty employeeIndex falls back to the signed-in profile: "" sends the stored
            // profile index, while "57" sends 57. A null employeeIndex throws here, the outer
            // catch absorbs it and no request is sent.
            String[] params = {employeeIndex.isEmpty() ? DataSupport.findFirst(ProfileDT.class).getIndex() + "" : employeeIndex, expenseDate, natureType, batchNumber, status};
            Call<ExpensePostedBatchGDT> call = api.getData(params[0] + "", params[1], params[2], params[3], params[4], AppHelper.getSignature(params));
            Logger.d("service_expense_type " + call.request().url());

            call.enqueue(new Callback<ExpensePostedBatchGDT>() {
                @Override
                public void onResponse(Call<ExpensePostedBatchGDT> call, Response<ExpensePostedBatchGDT> response) {

                    // The view is shown only for a 2xx status. After an HTTP error or a network
                    // failure it stays hidden, as set before the call.
                    if (response.isSuccessful()) {
                        try {
                            view.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // The table is cleared unconditionally, so it holds only
                                        // the rows of the latest successful query, whatever
                                        // filters were used before.
                                        DataSupport.deleteAll(ExpensePostedBatchDT.class);

                           for (ExpensePostedBatchDT batchDT : response.body().getExpensePostedBatchDTS()) {

                                            // Batch values (index, reference, total, update date,
                                            // approval status) and claim values are stored
                                            // together, one row per returned item, so a screen can
                                            // read both from one table.
                                            new ExpensePostedBatchDT(batchDT.getBatchIndex(), batchDT.getBatchReferenceNo(), batchDT.getBatchTotalAmount(), batchDT.getBatchUpdatedate(),
                                                    batchDT.getClaim_Amount(), batchDT.getClaimDate(), batchDT.getClaimIndex(), batchDT.getExpense_Type(),batchDT.getImage_SNO(), batchDT.getReceipt(),
                                                    batchDT.getRejectedRemarks(), batchDT.getRemarks(), batchDT.getShowAttachment(), batchDT.getShowVwHistory(), batchDT.getStatus(), batchDT.getBatchApprovalStatus(),batchDT.getExpense_Type_Unit(),
                                                    batchDT.getExpense_TypeIndex(),batchDT.getAsset_No(),batchDT.getCurrent_Vehicle_Milage(),batchDT.getPrevious_Vehicle_Milage(),batchDT.getVehicle_RegNo(),batchDT.getOtherRemarks(),batchDT.getShowOtherRemarks(),batchDT.getOtherRemarksLabel(),batchDT.getIsAssetRM(),batchDT.getIsVehicleRM()).save();

                                            // Each parsed item is logged as Gson JSON after it is
                                            // saved.
                                            Logger.d("checking_remarks" + ":Evaluation: GetExpenseClaimWithBatchIndex: " + new Gson().toJson(batchDT));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Events.FragmentUpdateMessage fragmentUpdateMessage =
                                            new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);

                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ExpensePostedBatchGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        getLabel();
                        mainActivity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception r) {

        }
    }

    /**
     * Loads the status history of one claim into ExpensePostedHistoryDT, replacing every earlier
     * history row, and posts an update event with a null view on a success code.
     */
    protected void getExpensePostedHistory(final View view, String ClaimIndex) {

        try {
            ((MainActivity) MainActivity.activity).removeNoData();
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            ExpensePostedHistoryApi api = RetroClient.getExpenseHistory();

            // Two values are signed and sent: profile index, then claim index.
            String[] params = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", ClaimIndex};
            Call<ExpensePostedHistoryGDT> call = api.getData(params[0] + "", params[1], AppHelper.getSignature(params));
            Logger.d("service_expense_type " + call.request().url());

            call.enqueue(new Callback<ExpensePostedHistoryGDT>() {
                @Override
                public void onResponse(Call<ExpensePostedHistoryGDT> call, Response<ExpensePostedHistoryGDT> response) {

                    if (response.isSuccessful()) {
                        try {
                            view.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // History for any claim loaded earlier is removed too,
                                        // since the delete has no condition.
                                        DataSupport.deleteAll(ExpensePostedHistoryDT.class);
                                        for (ExpensePostedHistoryDT historyDT : response.body().getExpensePostedHistoryDTS()) {

                                            // Seven values are kept per entry: claim index,
                                            // status, history number, reference, remarks,
                                            // responder and update date.
                                            new ExpensePostedHistoryDT(historyDT.getClaimIndex(), historyDT.getExpStatus(), historyDT.getHno(), historyDT.getReferenceNo(), historyDT.getRemarks(), historyDT.getRespondedBy(), historyDT.getUpdateDate()).save();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Events.FragmentUpdateMessage fragmentUpdateMessage =
                                            new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);

                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(
                                                response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ExpensePostedHistoryGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        getLabel();
                        mainActivity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception r) {
        }
    }

    /**
     * Deletes a claim with remarks. Unlike the loaders, it ignores the headers and reloads both
     * list fragments on any 2xx reply, so a server-side error code still triggers a reload and
     * shows no message.
     */
    public void deleteExpenseClaim(String ClaimIndex, String Remarks) {
        // The loader goes through the static MainActivity.activity here, while the failure
        // callback uses getActivity().
        try {
            ((MainActivity) MainActivity.activity).initLoader();
        } catch (Exception e) {
        }

        try {
            ExpenseDeleteClaimApi api = RetroClient.getExpenseClaimDelete();

            // Three values are signed and sent: profile index, claim index, remarks.
            String[] params = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", ClaimIndex, Remarks};
            Call<HeaderGDT> call = api.getData(params[0] + "", params[1], params[2], AppHelper.getSignature(params));
            Logger.d("service_expense_type " + call.request().url());

            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    try {
                        ((MainActivity) MainActivity.activity).hideLoader();
                    } catch (Exception e) {
                    }
                    if (response.isSuccessful()) {
                        try {
                            // Each static list fragment is reloaded in its own try, so a null
                            // reference to one does not keep the other from reloading.
                            ExpensePostedListFragment.fragment.reload();
                        } catch (Exception e) {
                        }

                        try {
                            ExpenseDraftListFragment.fragment.reload();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // After a failure no reload happens; the lists keep showing the claim until
                    // they are reloaded some other way.
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        getLabel();
                        mainActivity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception r) {
        }
    }

    /**
     * Follows the same flow as deleteExpenseClaim without remarks, through DeleteClaimApi. It
     * signs two values, runs the loader on the static activity and reloads both list fragments on
     * any 2xx reply.
     */
    public void deleteClaim(String ClaimIndex) {
        try {
            ((MainActivity) MainActivity.activity).initLoader();
        } catch (Exception e) {
        }

        try {
            DeleteClaimApi api = RetroClient.deleteClaimApi();

            // Profile index, then claim index; getSignature receives the same two values in that
            // order.
            String[] params = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", ClaimIndex};
            Call<HeaderGDT> call = api.getData(params[0] + "", params[1], AppHelper.getSignature(params));
            Logger.d("service_expense_delete " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    try {
                        ((MainActivity) MainActivity.activity).hideLoader();
                    } catch (Exception e) {
                    }
                    // The response body is not read at all, so an error code from the server still
                    // reloads both lists without a message.
                    if (response.isSuccessful()) {
                        try {
                            ExpensePostedListFragment.fragment.reload();
                        } catch (Exception e) {
                        }

                        try {
                            ExpenseDraftListFragment.fragment.reload();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // Only the connectivity message is shown on failure. The loader hide in
                    // onResponse is the only hide in this method, so it is not reached on this
                    // path.
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        getLabel();
                        mainActivity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception r) {
        }
    }

}
