/*
 * Sends the leave-related web service calls: it fetches leave balances, leave types with their
 * subcategories, day counts and pending leaves, and it posts, modifies and cancels leave requests.
 * All methods but cancelLeave build a Retrofit call from the first stored ProfileDT's index and
 * the selected language id in Prefs, and pass the same values to AppHelper.getSignature before the
 * call is enqueued. Each response is checked header by header, and only the entry whose language
 * index matches the selected language decides what happens. On a success code the fetch methods
 * replace their LitePal table and post an "update" FragmentUpdateMessage on GlobalBus, while the
 * post methods pop the screen; any other code shows the header's message in a snackbar.
 * cancelLeave chains into getPendingLeave, so a successful cancel ends with the pending list being
 * rebuilt.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.view.View;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GetDaysDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LeaveBalanceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LeaveSubCategoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LeaveTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PendingLeaveDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GetDaysGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.LeaveBalanceGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.LeavePostGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.LeavePostModificationGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.LeaveTypeGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PendingLeaveGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.LeaveBalanceSupportDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base fragment for the leave service calls; it declares no fields, so all state moves through the
 * view argument, the LitePal tables, Prefs and the GlobalBus events.
 */
public class LeaveServicesFragment extends BaseFragment {

    /**
     * Fetches the leave balance and rewrites the LeaveBalanceDT table with up to six rows for each
     * leave type, each built from a "label|value" field of the response.
     */
    protected void getLeaveBalance(final View view) {
        try {
            // The view is hidden for the length of the request. onFailure and a non-2xx status show
            // it again; the success path only passes it along in the update event.
            view.setVisibility(View.GONE);
            // The profile index and language id go in twice, first as request parameters and then
            // as getSignature input, in the same order. If no ProfileDT row is stored, findFirst
            // returns null and getIndex throws; the outer catch swallows it, no request is sent
            // and the view stays hidden.
            Call<LeaveBalanceGDT> call = RetroClient.getLeaveBalance().getData(
"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
"" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));


            // Logs the request URL under the service_profile tag, which the other fetch and post
            // methods also use.
            Logger.d("service_profile " + call.request().url());
            // enqueue sends the request off the calling thread. Retrofit on Android delivers
            // onResponse and onFailure on the main thread, which lets the callbacks change the
            // view's visibility directly.
            call.enqueue(new Callback<LeaveBalanceGDT>() {
                @Override
                public void onResponse(Call<LeaveBalanceGDT> call, Response<LeaveBalanceGDT> response) {
                    // isSuccessful is true only for HTTP 2xx. An application-level refusal still
                    // arrives as a 2xx body whose header code differs from SUCCESS_CODE.
                    if (response.isSuccessful()) {

                        // The body carries one header entry per language, and the loop visits all
                        // of them. With entries for languages 1 and 2 and language 2 selected,
                        // entry 0 is skipped and entry 1 decides between storing and showing its
                        // message. If no entry matches, nothing is stored, posted or shown.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            // The selected language is read from Prefs on every pass, so it is
                            // compared against the value current when the response arrives, not
                            // when the request was built.
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // Each field comes as "label|value"
                                    try {
                                        // The table is cleared before the loop, so the stored
                                        // balance reflects only this response. If
                                        // getLeaveBalanceSupportDTs() returns null, the for-each
                                        // throws right after the delete and the table is left
                                        // empty.
                                        DataSupport.deleteAll(LeaveBalanceDT.class);
                                        // Every row built from one LeaveBalanceSupportDT carries
                                        // that entry's leave type and description, which is what
                                        // links the rows of one leave type together.
                                        for (LeaveBalanceSupportDT leaveBalanceSupportDTS : response.body().getLeaveBalanceSupportDTs()) {


                                            // Each row has its own try, so a bad field drops only
                                            // that row. A null field throws NullPointerException,
                                            // and a value with no '|' splits to a one-element
                                            // array, so index 1 throws
                                            // ArrayIndexOutOfBoundsException.
                                            try {


                                                // split takes a regex, and a bare "|" is an empty
                                                // alternation that would split between every
                                                // character, so the pipe sits in a character class.
                                                // For "Opening|12" the label is
                                                // AppHelper.getLabel("Opening") and the value is
                                                // "12"; any third part, as in "Opening|12|x", is
                                                // ignored.
                                                new LeaveBalanceDT(
                                                        AppHelper.getLabel(leaveBalanceSupportDTS.getOpening().split("[|]")[0]),
                                                        leaveBalanceSupportDTS.getOpening().split("[|]")[1]


                                                        , leaveBalanceSupportDTS.getLeavetype()
                                                        , leaveBalanceSupportDTS.getLeaveDescription()

                                                ).save();

                                            } catch (Exception e) {

                                            }


                                            try {


                                                // This row alone puts the literal text "Yearly "
                                                // before the getLabel result. For "Allowed|24" the
                                                // stored label is "Yearly " followed by
                                                // getLabel("Allowed"), and the value is "24".
                                                new LeaveBalanceDT(
                                                        "Yearly " + AppHelper.getLabel(leaveBalanceSupportDTS.getAllowed().split("[|]")[0])
                                                        , leaveBalanceSupportDTS.getAllowed().split("[|]")[1]

                                                        , leaveBalanceSupportDTS.getLeavetype()
                                                        , leaveBalanceSupportDTS.getLeaveDescription()
                                                ).save();

                                            } catch (Exception e) {

                                            }


                                            try {


                                                // Same label and value split as the opening row;
                                                // getLabel is applied only to the part before the
                                                // pipe.
                                                new LeaveBalanceDT(
                                                        AppHelper.getLabel(leaveBalanceSupportDTS.getAvailed().split("[|]")[0]),
                                                        leaveBalanceSupportDTS.getAvailed().split("[|]")[1]

                                                        , leaveBalanceSupportDTS.getLeavetype()
                                                        , leaveBalanceSupportDTS.getLeaveDescription()

                                                ).save();

                                            } catch (Exception e) {

                                            }


                                            try {


                                                // Same split again. A value with an empty label such
                                                // as "|5" still saves, with getLabel("") as its
                                                // label.
                                                new LeaveBalanceDT(

                                                        AppHelper.getLabel(leaveBalanceSupportDTS.getEncashed().split("[|]")[0]), leaveBalanceSupportDTS.getEncashed().split("[|]")[1],

                                                        leaveBalanceSupportDTS.getLeavetype()
                                                        , leaveBalanceSupportDTS.getLeaveDescription()
                                                ).save();

                                            } catch (Exception e) {

                                            }


                                            // contains is case-sensitive and only looks at the
                                            // value after the pipe. "Deducted|Not Applicable"
                                            // skips the row, while "Deducted|not applicable" and
                                            // "Not deducted|3" are both saved.
                                            try {

                                                // Deducted entries marked "Not" are skipped
                                                if (!leaveBalanceSupportDTS.getDeducted().split("[|]")[1].contains("Not")) {
                                                    new LeaveBalanceDT(
                                                            AppHelper.getLabel(leaveBalanceSupportDTS.getDeducted().split("[|]")[0]),
                                                            leaveBalanceSupportDTS.getDeducted().split("[|]")[1]
                                                            , leaveBalanceSupportDTS.getLeavetype()
                                                            , leaveBalanceSupportDTS.getLeaveDescription()

                                                    ).save();
                                                }

                                            } catch (Exception e) {

                                            }


                                            try {


                                                // The balance row is saved last, so the rows for
                                                // each leave type are stored in the order opening,
                                                // yearly allowed, availed, encashed, deducted,
                                                // balance, with any failed row missing from that
                                                // sequence.
                                                new LeaveBalanceDT(
                                                        AppHelper.getLabel(leaveBalanceSupportDTS.getBalance().split("[|]")[0]),
                                                        leaveBalanceSupportDTS.getBalance().split("[|]")[1]

                                                        , leaveBalanceSupportDTS.getLeavetype()
                                                        , leaveBalanceSupportDTS.getLeaveDescription()

                                                ).save();

                                            } catch (Exception e) {

                                            }


                                        }
                                    } catch (Exception e) {
                                        // Only failures outside the per-row blocks land here, such
                                        // as a null list. They are printed, and the update event
                                        // below is still posted.
                                        e.printStackTrace();
                                    }


                                    // The event is posted after a success code whether or not any
                                    // row was saved, so receivers are notified and read whatever
                                    // the table now holds.
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(LeaveServicesFragment.this.getActivity(), "update", view);
                                    GlobalBus.getBus().post(updateMessage);

                                } else {
                                    // A non-success code for the selected language shows the
                                    // server's message. The table is left untouched and no update
                                    // event is posted.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-2xx response has no header to read, so the something_went_wrong
                        // text from getLabel() is shown instead. Unlike onFailure, no update event
                        // is posted here.
                        view.setVisibility(View.VISIBLE);
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<LeaveBalanceGDT> call, Throwable t) {
                    // Retrofit calls onFailure for transport errors, and also when the body cannot
                    // be converted. Both cases show the check_your_internet text.
                    Logger.e("service_failure ", "" + t.getMessage());

                    view.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    // Unlike the non-2xx branch, a failure also posts the update event, now with
                    // the view visible, even though the table was not touched.
                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(LeaveServicesFragment.this.getActivity(), "update", view);
                    GlobalBus.getBus().post(updateMessage);
                }
            });

        } catch (Exception e) {
        }
    }


    /**
     * Submits a new leave request. On success it hands any picked images to uploadAttachment with
     * the new leave's index, then pops the current screen. TotalDays, Reason and LeaveSubCategory
     * are sent as given, and the view is only changed inside the callbacks.
     */
    public void postLeave(final View view, final String LeaveType, final String FromDate, final String ToDate, String TotalDays, String Reason, String LeaveSubCategory, final ArrayList<Image> images) {
        // initLoader has its own try, so a detached fragment (getActivity() null) or a host that
        // is not a MainActivity does not stop the request from being sent.
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }

        try {
            // The signature gets the nine request values in the same order as getData, from the
            // profile index to LeaveSubCategory. A new parameter has to go into both lists at the
            // same position.
            Call<LeavePostGDT> call = RetroClient.postLeave()
                    .getData("" + DataSupport.findFirst(ProfileDT.class).getIndex()
                            , AppConstants.DASHBOARD_PROJECT_INDEX
                            , "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
                            , LeaveType
                            , FromDate
                            , ToDate
                            , TotalDays
                            , Reason
                            , LeaveSubCategory
                            , AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex()
                            , AppConstants.DASHBOARD_PROJECT_INDEX
                            , "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
                            , LeaveType
                            , FromDate
                            , ToDate
                            , TotalDays
                            , Reason
                            , LeaveSubCategory)

                    );


            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<LeavePostGDT>() {
                @Override
                public void onResponse(Call<LeavePostGDT> call, Response<LeavePostGDT> response) {

                    // The loader is hidden before the status check, so every response path clears
                    // it; onFailure hides it on its own.
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }


                    // The view is made visible as soon as the status is 2xx, before any header is
                    // read. In getLeaveBalance, by contrast, it stays hidden on success.
                    if (response.isSuccessful()) {
                        view.setVisibility(View.VISIBLE);
                        // Same language filter as getLeaveBalance. A body with no header for the
                        // selected language pops nothing and shows nothing.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {


                                    // The update event is posted before the snackbar, the upload
                                    // and the pop, while getActivity() still returns the host. It
                                    // carries the view that was just made visible.
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(LeaveServicesFragment.this.getActivity(), "update", view);
                                    GlobalBus.getBus().post(updateMessage);
                                    // These steps share one try. If the snackbar throws, the
                                    // attachment upload is skipped too. The upload needs the new
                                    // leave's index from the first entry of getLeavePostDTS(). An
                                    // empty list, or null images, throws here and nothing is
                                    // uploaded. The screen is popped last: once popped, this
                                    // fragment has no activity left for the steps before it.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        // images is the final list parameter of postLeave,
                                        // captured by this callback. A list of three images leads
                                        // to one uploadAttachment call that receives all three; an
                                        // empty list leads to none.
                                        if (images.size() > 0) {
                                            // getLeaveIndex() of the first LeavePostDTS entry
                                            // links the upload to the leave just created. The
                                            // other arguments are fixed values for this caller.
                                            uploadAttachment(view, "1", response.body().getLeavePostDTS().get(0).getLeaveIndex(), "", images, false);
                                            ((MainActivity) getActivity()).hideLoader();
                                        } else {
                                            ((MainActivity) getActivity()).hideLoader();
                                        }
                                        ((MainActivity) getActivity()).mNavController.popFragment();

                                    } catch (Exception e) {
                                    }

                                } else {
                                    // A non-success code shows the server's message only. No
                                    // update is posted and the screen is not popped.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // Same generic message as in getLeaveBalance; the loader was already
                        // hidden above.
                        view.setVisibility(View.VISIBLE);
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<LeavePostGDT> call, Throwable t) {
                    // A failed post hides the loader and shows the connection message. It does not
                    // pop, so the screen stays open.
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }

                    view.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    // The update event is posted on failure as well, with the view visible again.
                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(LeaveServicesFragment.this.getActivity(), "update", view);
                    GlobalBus.getBus().post(updateMessage);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Sends changes to an existing leave identified by LeaveIndex, with IsAbandonLaeave sent and
     * signed as given. Unlike postLeave there is no upload, and on success the screen is popped
     * right after the snackbar.
     */
    public void postLeaveModification(final View view,
                                      final String LeaveType,
                                      final String LeaveIndex,
                                      final String FromDate,
                                      final String ToDate,
                                      String TotalDays,
                                      String Reason,
                                      final String IsAbandonLaeave
    ) {
        // Same guarded initLoader as postLeave, so a detached fragment still sends the request.
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }

        try {
            // Ten values go into the signature in getData order, here with LeaveIndex between
            // LeaveType and FromDate. Changing the order in one list but not the other changes the
            // signature without changing the request.
            Call<LeavePostModificationGDT> call = RetroClient.PostLeaveModification()
                    .getData("" + DataSupport.findFirst(ProfileDT.class).getIndex()
                            , AppConstants.DASHBOARD_PROJECT_INDEX
                            , "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
                            , LeaveType
                            , LeaveIndex
                            , FromDate
                            , ToDate
                            , TotalDays
                            , Reason
                            , IsAbandonLaeave
                            , AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex()
                            , AppConstants.DASHBOARD_PROJECT_INDEX
                            , "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
                            , LeaveType
                            , LeaveIndex
                            , FromDate
                            , ToDate
                            , TotalDays
                            , Reason
                            , IsAbandonLaeave)

                    );


            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<LeavePostModificationGDT>() {
                @Override
                public void onResponse(Call<LeavePostModificationGDT> call, Response<LeavePostModificationGDT> response) {

                    // As in postLeave, the loader is hidden first so that every response path
                    // clears it.
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }


                    if (response.isSuccessful()) {
                        // The view is made visible for any 2xx status, before the header decides
                        // the outcome.
                        view.setVisibility(View.VISIBLE);
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {


                                    // The update event is posted before the pop, while the
                                    // fragment is still attached to its activity.
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(LeaveServicesFragment.this.getActivity(), "update", view);
                                    GlobalBus.getBus().post(updateMessage);
                                    // The snackbar and the pop share one try. If showing the
                                    // message throws, for example on a ClassCastException, the pop
                                    // is skipped too.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        ((MainActivity) getActivity()).mNavController.popFragment();

                                    } catch (Exception e) {
                                    }

                                } else {
                                    // A non-success code keeps the screen open and shows the
                                    // server's message, with no update event.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // Generic error for a non-2xx status; no event is posted and the screen
                        // stays open.
                        view.setVisibility(View.VISIBLE);
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<LeavePostModificationGDT> call, Throwable t) {
                    // Same failure handling as postLeave: hide the loader, show the view, show the
                    // connection message and post the update.
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }

                    view.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(LeaveServicesFragment.this.getActivity(), "update", view);
                    GlobalBus.getBus().post(updateMessage);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Loads leave types and their subcategories. The view is disabled during the request; besides
     * onFailure, the success branch and the non-2xx branch below enable it again.
     */
    protected void getLeaveType(final View view) {
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }
        try {
            // setEnabled(false) keeps the view on screen but stops it taking clicks until a
            // callback enables it again.
            view.setEnabled(false);
            Call<LeaveTypeGDT> call = RetroClient.getLeaveType().getData(
"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
"" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));


            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<LeaveTypeGDT>() {
                @Override
                public void onResponse(Call<LeaveTypeGDT> call, Response<LeaveTypeGDT> response) {
                    if (response.isSuccessful()) {

                        // The loader is hidden here when the status is successful; the non-2xx
                        // branch and onFailure hide it separately.
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        // Same per-language header loop as the other fetch methods, read against
                        // Prefs when the response arrives.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        // The three tables are cleared together, so after a reload
                                        // no day count stored by getTotalDays and no subcategory
                                        // from the earlier type list remains.
                                        DataSupport.deleteAll(LeaveTypeDT.class);
                                        DataSupport.deleteAll(GetDaysDT.class);
                                        DataSupport.deleteAll(LeaveSubCategoryDT.class);

                                        // A fresh LeaveTypeDT is built from each parsed one and
                                        // saved. Only the description changes: it is trimmed, so "
                                        // Annual " is stored as "Annual".
                                        for (LeaveTypeDT dt : response.body().getLeaveTypeDTs()) {
                                            // A null description throws on trim and drops only
                                            // that type's row. Its subcategories are still tried
                                            // in the next block.
                                            try {
                                                new LeaveTypeDT(
                                                        dt.getLeaveType()
                                                        , dt.getLeaveTypeDescription().trim()
                                                        , dt.getLeaveCounterForCertificate()
                                                        , dt.getLeaveSubCategoryDT()
                                                        , dt.getIsCertificateRequired()
                                                        , dt.getIsAgreedWithLM()
                                                ).save();
                                            } catch (Exception e) {

                                            }

                                            try {
                                                // Subcategories go into their own table, and each
                                                // row is tagged with its parent's leave type. A null
                                                // subcategory list throws and is printed, which
                                                // skips only that type's subcategories.
                                                for (LeaveSubCategoryDT leaveSubCategoryDT : dt.getLeaveSubCategoryDT()) {
                                                    Logger.d("leave_sub "
                                                            + leaveSubCategoryDT.getLeaveSubCategoryIndex() + ":"
                                                            + leaveSubCategoryDT.getLeaveSubCategoryDescription() + ":"
                                                            + dt.getLeaveType() + ":"
                                                            + dt.getLeaveTypeDescription());
                                                    new LeaveSubCategoryDT(
                                                            leaveSubCategoryDT.getLeaveSubCategoryDescription(),
                                                            leaveSubCategoryDT.getLeaveSubCategoryIndex(),
                                                            dt.getLeaveType()
                                                    ).save();
                                                    Logger.d("leave_sub_1 ");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Reached only by failures outside the per-type blocks,
                                        // such as a null type list. Re-enabling the view and
                                        // posting the event still follow.
                                        Logger.d("leave_sub_2 " + e.getMessage());
                                        e.printStackTrace();
                                    }
                                    view.setEnabled(true);

                                    // The update event is posted after the tables are rebuilt,
                                    // whether or not every row was saved.
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(LeaveServicesFragment.this.getActivity(), "update", view);
                                    GlobalBus.getBus().post(updateMessage);

                                } else {
                                    // A non-success code shows the server's message. The tables
                                    // were not cleared, so types stored by an earlier load stay in
                                    // place.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // For a non-2xx status the view is enabled again and the loader hidden
                        // before the generic message is shown.
                        view.setEnabled(true);
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<LeaveTypeGDT> call, Throwable t) {
                    // On failure the view is enabled again and the update event posted, and the
                    // stored types are left as they were.
                    Logger.e("service_failure ", "" + t.getMessage());
                    view.setEnabled(true);
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }

                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(LeaveServicesFragment.this.getActivity(), "update", view);
                    GlobalBus.getBus().post(updateMessage);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Requests the day count for the given leave type and date range and stores the result in
     * GetDaysDT. It takes no view, so every event it posts carries null in the view slot.
     */
    protected void getTotalDays(final String LeaveType, final String FromDate, final String ToDate) {
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }
        try {
            // Here the language id comes after the dates, not right after the profile index as in
            // the other calls. The signature follows this same order.
            Call<GetDaysGDT> call = RetroClient.getTotalDays().getData(
"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    LeaveType,
                    FromDate,
                    ToDate,
"" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            LeaveType,
                            FromDate,
                            ToDate,
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));


            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<GetDaysGDT>() {
                @Override
                public void onResponse(Call<GetDaysGDT> call, Response<GetDaysGDT> response) {
                    if (response.isSuccessful()) {

                        // The loader is hidden only once the status is 2xx; the non-2xx branch and
                        // onFailure each hide it themselves.
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        // Earlier GetDaysDT rows are deleted first, so the table
                                        // holds only this response's entries, in response order. A
                                        // null list throws after the delete and leaves the table
                                        // empty.
                                        DataSupport.deleteAll(GetDaysDT.class);
                                        for (GetDaysDT dt : response.body().getGetDaysDTs()) {
                                            new GetDaysDT(dt.getDays()
                                            ).save();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    // The event is posted with null as its view, since this method
                                    // has none, and it goes out even if saving failed.
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(LeaveServicesFragment.this.getActivity(), "update", null);
                                    GlobalBus.getBus().post(updateMessage);

                                } else {
                                    // A non-success code keeps any day counts stored earlier,
                                    // because the delete only runs on success.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // Non-2xx: the loader is hidden and the generic message shown; no event is
                        // posted.
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetDaysGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    // A failure still posts the update event with a null view, so receivers are
                    // notified although nothing was stored.
                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(LeaveServicesFragment.this.getActivity(), "update", null);
                    GlobalBus.getBus().post(updateMessage);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Same hide, fetch and replace flow as getLeaveBalance, for the PendingLeaveDT table.
     * cancelLeave also calls it after a successful cancel to rebuild the list.
     */
    protected void getPendingLeave(final View view) {
        try {

            // The view is hidden before the request; only the non-2xx branch and onFailure make it
            // visible again.
            view.setVisibility(View.GONE);
            Call<PendingLeaveGDT> call = RetroClient.getPendingLeave().getData(
"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
"" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));


            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<PendingLeaveGDT>() {
                @Override
                public void onResponse(Call<PendingLeaveGDT> call, Response<PendingLeaveGDT> response) {
                    if (response.isSuccessful()) {

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        // Each pending leave is copied field by field into a new
                                        // PendingLeaveDT. The whole loop shares one try, so a null
                                        // list or a failing save stops the copy at that point, and
                                        // the rows saved before it stay.
                                        DataSupport.deleteAll(PendingLeaveDT.class);
                                        for (PendingLeaveDT dt : response.body().getPendingLeaveDTs()) {
                                            new PendingLeaveDT(
                                                    dt.getAddress()
                                                    , dt.getContactNo()
                                                    , dt.getEmployeeName()
                                                    , dt.getFromDate()
                                                    , dt.getLeaveIndex()
                                                    , dt.getToDate()
                                                    , dt.getTotalDays()
                                                    , dt.getLeaveDescription()
                                                    , dt.getLeave_status_Description()
                                                    , dt.getLeavestatus()
                                                    , dt.getReason()
                                                    , dt.getLeaveType()
                                            ).save();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    // The update event carries the hidden view and is posted even
                                    // if the copy stopped partway.
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(LeaveServicesFragment.this.getActivity(), "update", view);
                                    GlobalBus.getBus().post(updateMessage);

                                } else {
                                    // A non-success code shows the message and keeps the pending
                                    // rows stored earlier.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        view.setVisibility(View.VISIBLE);
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<PendingLeaveGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());

                    view.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(LeaveServicesFragment.this.getActivity(), "update", view);
                    GlobalBus.getBus().post(updateMessage);
                }
            });

        } catch (Exception e) {
        }
    }


    /**
     * Cancels one leave by its index. Only LeaveIndex is sent and signed, with no profile index or
     * language. On success the pending list is fetched again through getPendingLeave with the same
     * view.
     */
    public void cancelLeave(final View view, final String LeaveIndex) {
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }

        try {
            // String concatenation turns a null LeaveIndex into the text "null", so the call is
            // still built and sent.
            Call<HeaderGDT> call = RetroClient.postCancelleave().getData("" + LeaveIndex
                    , AppHelper.getSignature("" + LeaveIndex)

            );


            Logger.d("service_Cancel_Leave " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }

                        // The language filter still applies to this response, although the request
                        // itself sent no language id.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {


                                    // The snackbar has its own try that only prints the error, so
                                    // the reload below runs even if the message cannot be shown.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Reload the pending list after a successful cancel
                                    try {
                                        // getPendingLeave hides the view and starts a second
                                        // request from inside this callback. Its events, not this
                                        // method's, notify receivers after a successful cancel.
                                        getPendingLeave(view);
                                    } catch (Exception e) {
                                    }

                                } else {
                                    // A non-success code shows the server's message; the pending
                                    // list is not reloaded and no event is posted.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // Non-2xx: the loader is hidden and the generic message shown, with no
                        // reload and no event.
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }

                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    // A failed cancel posts an update with a null view, while the success path
                    // leaves that to getPendingLeave.
                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(LeaveServicesFragment.this.getActivity(), "update", null);
                    GlobalBus.getBus().post(updateMessage);
                }
            });

        } catch (Exception e) {
        }
    }
}
