/*
 * Runs the Retrofit calls behind the promotion form and turns their answers into local LitePal
 * rows, preference values, snackbar messages and bus events. getFences refreshes the stored fences
 * and records in Prefs which one the device lies within. callEmployeeDetail fetches one employee's
 * scan report and, once a fence and an employee index are known, chains into getRestaurantTypes,
 * which replaces the stored restaurant types and promotions. submitform posts the filled-in form.
 * Each call is asynchronous: the MainActivity loader is shown before enqueueing and the callbacks
 * hide it again, and responses are read only through the header whose language index equals the
 * selected language in Prefs.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.FencingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PromotionDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RestaurantsTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ScanEmployeeReportDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.EmployeeScanReportGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.FencingGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PromotionDataGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ScanEmployeeReportSDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Promo.Fragment.PromoFormFragment;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.ncapdevi.fragnav.FragNavTransactionOptions;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields of its own. Screen access comes from BaseFragment through getActivity and
 * getLabel, and the static MainActivity.activity is used alongside them. All methods are
 * protected, so they are reached from subclasses or the same package.
 */
public class PromoFormServiceFragment extends BaseFragment {


    /**
     * Fetches the fence list for the stored profile and the selected language. On a success header
     * it replaces every FencingDT row and marks in Prefs the fence the device is inside. Each
     * handled outcome ends by posting "update_fence".
     */
    protected void getFences() {

        // Loader errors are swallowed in their own block, so a host that is not a MainActivity
        // does not stop the request from being sent.
        try {
            ((MainActivity) MainActivity.activity).initLoader();

        } catch (Exception io) {

        }

        // An exception while building or enqueueing the call, such as one from reading the stored
        // profile, is swallowed here. No callback then runs and no event is posted.
        try {

            // The profile index and language id are read once for the query and again for the
            // signature. The signature covers the same two strings, in the same order, as the
            // arguments sent.
            Call<FencingGDT> call = RetroClient.getFencing().
                    getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                            AppHelper.getSignature(""
                                            + DataSupport.findFirst(ProfileDT.class).getIndex(),
                                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));

            // Logs the full request URL, signature included, for debugging.
            Logger.d("service_Fence_list " + call.request().url());
            call.enqueue(new Callback<FencingGDT>() {
                @Override
                public void onResponse(Call<FencingGDT> call, Response<FencingGDT> response) {
                    // isSuccessful covers HTTP 2xx only. Other statuses go to the generic error
                    // branch below, while network failures go to onFailure.
                    if (response.isSuccessful()) {
                        // Only headers whose language index equals the selected language are acted
                        // on. If none matches, nothing below runs: the loader stays visible and no
                        // event is posted. If several match, the branch runs once per match.
                        for (int i = 0; i < response.body().
                                getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().
                                    get(i).getLanguageIndex()
                                    == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,
                                    AppConstants.DEFAULT_LANGUAGE_ID)) {

                                // The header code, not the HTTP status, decides between storing
                                // the fences and showing the server's message.
                                if (response.body().getHeaderDTs().
                                        get(i).getCode()
                                        == AppConstants.SUCCESS_CODE) {

                                    try {
                                        ((MainActivity) MainActivity.activity).hideLoader();

                                    } catch (Exception io) {
                                    }
                                    try {
                                        // Previous fences are cleared first, so the table holds
                                        // only the fences from this response.
                                        DataSupport.deleteAll(FencingDT.class);
                                    } catch (Exception e) {
                                    }

                                    try {

                                        // Both keys are reset before the scan. If the device is
                                        // inside no fence they stay empty, and that is the value
                                        // callEmployeeDetail tests with isEmpty before chaining to
                                        // getRestaurantTypes.
                                        Prefs.putString(AppConstants.AT_LOCATION_INDEX, "");
                                        Prefs.putString(AppConstants.FENCE_NO, "");

                                        // Each parsed fence is copied field by field into a new
                                        // FencingDT and saved before its distance check. A fence
                                        // is therefore stored even when that check fails.
                                        for (FencingDT fencingDT : response.body().getFencingDTS()) {
                                            new FencingDT(fencingDT.getFenceNo(), fencingDT.
                                                    getLocationIndex(), fencingDT.
                                                    getLocationName(), fencingDT.getP1Lat(),
                                                    fencingDT.getP1Long(), fencingDT.
                                                    getP2Lat(), fencingDT.getP2Long(),
                                                    fencingDT.getRadius(), fencingDT.
                                                    getIsDefaultLocation()).save();

                                            // This inner try isolates the check for each fence. An
                                            // unparsable radius or a failed distance lookup only
                                            // skips the in-fence test for that fence, and the loop
                                            // carries on.
                                            try {
                                                // Distance is measured from the device to the
                                                // fence's P1 point only, and it is compared with
                                                // that fence's radius.
                                                Float distance = AppHelper.getDistancBetweenLocations(fencingDT.getP1Lat(),
                                                        fencingDT.getP1Long());

                                                Logger.d("distance_ " + distance);

                                                // Remember the fence the device currently lies within
                                                if (distance <= Float.parseFloat(fencingDT.getRadius())) {
                                                    // The radius is a string parsed on every check, and
                                                    // the test is inclusive. With radius "150", a
                                                    // distance of 120.5 or 150.0 counts as inside, while
                                                    // 150.1 does not.
                                                    Logger.d("Radius_ " + fencingDT.getRadius() + " " + distance);

                                                // When several fences contain the device, each match
                                                // overwrites the previous one, so the last matching
                                                // fence in response order is the one kept.
                                                Prefs.putString(AppConstants.AT_LOCATION_INDEX, fencingDT.getLocationIndex());
                                                Prefs.putString(AppConstants.FENCE_NO, fencingDT.getFenceNo());

                                                }

                                            } catch (Exception e) {

                                                e.printStackTrace();
                                            }
                                        }

                                    } catch (Exception io) {
                                        // An exception at this level ends the loop. Fences after
                                        // the failing one are neither saved nor checked, yet the
                                        // update_fence event below is still posted.
                                        io.printStackTrace();
                                    }

                                    // The event carries only the tag, with null data. The fences
                                    // themselves are left in the FencingDT table and in Prefs.
                                    Events.FragmentUpdateMessage operationActionObj =
                                            new Events.FragmentUpdateMessage(
                                                    PromoFormServiceFragment.this.getActivity(), "update_fence", null);
                                    GlobalBus.getBus().post(operationActionObj);

                                } else {

                                    // Error header: stored fences and the Prefs keys are left
                                    // untouched, and the server's message for the selected
                                    // language is shown.
                                    try {
                                        ((MainActivity) MainActivity.activity).hideLoader();

                                    } catch (Exception io) {
                                    }

                                    try {

                                        ((MainActivity) PromoFormServiceFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().
                                                get(i).getMessage());
                                    } catch (Exception io) {
                                    }

                                    Events.FragmentUpdateMessage operationActionObj =
                                            new Events.FragmentUpdateMessage(
                                                    PromoFormServiceFragment.this.getActivity(), "update_fence", null);
                                    GlobalBus.getBus().post(operationActionObj);
                                }

                            }
                        }

                    } else {


                        // Non-2xx response: nothing is stored or cleared. A localized generic
                        // error is shown, and update_fence is posted as in the other branches.
                        try {
                            ((MainActivity) PromoFormServiceFragment.this.getActivity()).hideLoader();

                        } catch (Exception io) {
                        }

                        try {

                            ((MainActivity) PromoFormServiceFragment.this.getActivity()).messageSnackBar(
                                    "" + PromoFormServiceFragment.this.getLabel().something_went_wrong);
                        } catch (Exception io) {
                        }

                        Events.FragmentUpdateMessage operationActionObj =
                                new Events.FragmentUpdateMessage(
                                        PromoFormServiceFragment.this.getActivity(), "update_fence", null);
                        GlobalBus.getBus().post(operationActionObj);
                    }
                }

                @Override
                public void
                onFailure(Call<FencingGDT> call, Throwable t) {
                    // Network failure, or a response that could not be processed: the message is
                    // logged, the loader hidden and the localized connectivity label shown.
                    Logger.e("service_failure ", "" + t.getMessage());

                    try {
                        ((MainActivity) PromoFormServiceFragment.this.getActivity()).hideLoader();

                    } catch (Exception io) {
                    }

                    try {

                        MainActivity activity = (MainActivity) PromoFormServiceFragment.this.getActivity();
                        PromoFormServiceFragment.this.getLabel();
                        activity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception io) {
                    }
                    // Posted on failure too, so listeners hear back from this call whether or not
                    // it reached the server.
                    Events.FragmentUpdateMessage operationActionObj =
                            new Events.FragmentUpdateMessage(
                                    PromoFormServiceFragment.this.getActivity(), "update_fence", null);
                    GlobalBus.getBus().post(operationActionObj);
                }
            });

        } catch (Exception io) {

        }
    }

    /**
     * Fetches the scan report for employeeIndex and stores it as the single ScanEmployeeReportDT
     * row. It then shows myDialog through PromoFormFragment.showPopUp and, when atLocationIndex,
     * fenceNo and employeeIndex are all non-empty, chains into getRestaurantTypes with those
     * values. The loader and the update events use the passed activity; snackbars use the
     * fragment's own activity.
     */
    protected void callEmployeeDetail(final Activity activity, final View view, final String employeeIndex,
                                      final String atLocationIndex,
                                      final String fenceNo, final Dialog myDialog) {

        try {

            ((MainActivity) activity).initLoader();

        } catch (Exception io) {
        }

        try {

            // The three values sit in one array, so the query arguments and the signature come
            // from a single source in the same order: employee index, selected language id, then
            // DASHBOARD_PROJECT_INDEX.
            String[] signatureParameters = new String[]{
                    "" + employeeIndex, "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,
                    AppConstants.DEFAULT_LANGUAGE_ID),
                    AppConstants.DASHBOARD_PROJECT_INDEX

            };


            Call<EmployeeScanReportGDT> call = RetroClient.getScanEmployeeReport().
                    getData(
                            signatureParameters[0],
                            signatureParameters[1],
                            signatureParameters[2],
                            AppHelper.getSignature(signatureParameters));

            Logger.d("service_scan_report " + call.request().url());
            call.enqueue(new Callback<EmployeeScanReportGDT>() {
                @Override
                public void onResponse(Call<EmployeeScanReportGDT> call, Response<EmployeeScanReportGDT> response) {
                    if (response.isSuccessful()) {
                        // Header selection works as in getFences: only the header for the selected
                        // language is acted on, and without a match the loader stays up and no
                        // event is posted.
                        for (int i = 0; i < response.body().getHeaderDTs().
                                size(); i++) {

                            if (response.body().getHeaderDTs().
                                    get(i).getLanguageIndex()
                                    == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,
                                    AppConstants.DEFAULT_LANGUAGE_ID)) {

                                if (response.body().getHeaderDTs().
                                        get(i).getCode()
                                        == AppConstants.SUCCESS_CODE) {

                                    try {
                                        ((MainActivity) activity).hideLoader();
                                    }
                                    catch (Exception io){}

                                    try {

                                        // Clearing the table before saving leaves at most one
                                        // ScanEmployeeReportDT row, the employee just scanned.
                                        DataSupport.deleteAll(ScanEmployeeReportDT.class);
                                        ScanEmployeeReportSDT scanEmployeeReportSDT = new ScanEmployeeReportSDT();
                                        scanEmployeeReportSDT = response.body().getScanEmployeeReportSDTS();

                                        // Every argument is prefixed with "" so it is passed as a
                                        // String; a null field becomes the text "null" instead of
                                        // throwing. The picture document comes from
                                        // getScanEmployeePicDT, and every other field from
                                        // getScanEmployeeReportDT.
                                        new ScanEmployeeReportDT(
                                                "" + scanEmployeeReportSDT.
                                                        getScanEmployeeReportDT().
                                                        getEmpId(),
                                                "" + scanEmployeeReportSDT.
                                                        getScanEmployeeReportDT().
                                                        getEmployeeName(),
                                                "" + scanEmployeeReportSDT.
                                                        getScanEmployeeReportDT().
                                                        getDesignation(),
                                                "" + scanEmployeeReportSDT.
                                                        getScanEmployeeReportDT().
                                                        getDepartmentName(),
                                                "" + scanEmployeeReportSDT.
                                                        getScanEmployeeReportDT().
                                                        getDOJ(),
                                                "" + scanEmployeeReportSDT.
                                                        getScanEmployeeReportDT().
                                                        getNewNIC(),
                                                "" + scanEmployeeReportSDT.
                                                        getScanEmployeeReportDT().
                                                        getUnit(),
                                                "" + scanEmployeeReportSDT.
                                                        getScanEmployeeReportDT().
                                                        getServiceStatus(),
                                                "" + scanEmployeeReportSDT.
                                                        getScanEmployeeReportDT().
                                                        getServiceConfirmationDate(),
                                                "" + scanEmployeeReportSDT.
                                                        getScanEmployeeReportDT().
                                                        getEmploymentType(),
                                                "" + scanEmployeeReportSDT.
                                                        getScanEmployeeReportDT().
                                                        getEmail(),
                                                "" + scanEmployeeReportSDT.
                                                        getScanEmployeeReportDT().
                                                        getGrade(),
                                                "" + scanEmployeeReportSDT.
                                                        getScanEmployeeReportDT().
                                                        getLMName(),
                                                "" + scanEmployeeReportSDT.getScanEmployeePicDT().
                                                        getDocument(),
                                                "" + scanEmployeeReportSDT.
                                                        getScanEmployeeReportDT().
                                                        getEmployeeIndex(),
                                                "" + scanEmployeeReportSDT.
                                                        getScanEmployeeReportDT().
                                                        getCellNo(),
                                                "" + scanEmployeeReportSDT.
                                                        getScanEmployeeReportDT().
                                                        getBusinessUnit()
                                        ).save();
                                        // showPopUp runs before the location checks, so it is
                                        // reached whether or not promotions are fetched next.
                                        PromoFormFragment.showPopUp(myDialog);

                                        // The fence is checked before the employee index. An empty
                                        // location index or fence number stops here with a fixed
                                        // English message, and the chained request is not sent.
                                        if(atLocationIndex.isEmpty() || fenceNo.isEmpty()){
                                            try {
                                                ((MainActivity) PromoFormServiceFragment.this.getActivity()).
                                                        messageSnackBar("You are not in a registered fence.");
                                            }
                                            catch (Exception io){}
                                        }
                                        else {
                                             if(employeeIndex.isEmpty()){
                                                 try {
                                                     ((MainActivity) PromoFormServiceFragment.this.getActivity()).
                                                             messageSnackBar("Employee index is empty.");
                                                 }
                                                 catch (Exception io){}
                                             }
                                             else {

                                                 // Starts the promotion request, which shows its own
                                                 // loader and posts its own update_promotion event,
                                                 // separate from this call's.
                                                 getRestaurantTypes(employeeIndex, atLocationIndex, fenceNo);
                                             }
                                        }
                                        Logger.d("myblock_8");



                                    } catch (Exception e) {
                                        // An exception while storing, showing the popup or
                                        // chaining is only printed. The update_employee_detail
                                        // event below is still posted.
                                        e.printStackTrace();
                                    }

                                    // Uses the activity passed by the caller as the event's
                                    // context, the same one used for the loader.
                                    Events.FragmentUpdateMessage operationActionObj =
                                            new Events.FragmentUpdateMessage(
                                                    activity, "update_employee_detail", null);
                                    GlobalBus.getBus().post(operationActionObj);
                                    Logger.d("myblock_9");

                                }
                                else {

                                    // Error header: the previously stored report is kept and the
                                    // server's message is shown.
                                    try {
                                        ((MainActivity) activity).hideLoader();
                                    }
                                    catch (Exception io){}

                                    try {

                                        ((MainActivity) PromoFormServiceFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().
                                                get(i).getMessage());
                                    } catch (Exception io) {
                                    }

                                    Events.FragmentUpdateMessage operationActionObj =
                                            new Events.FragmentUpdateMessage(
                                                    activity, "update_employee_detail", null);
                                    GlobalBus.getBus().post(operationActionObj);

                                }

                            }
                        }

                    } else {

                        // Non-2xx response: the stored report is untouched and a generic localized
                        // error is shown before the event is posted.
                        try {
                            ((MainActivity) activity).hideLoader();
                        }
                        catch (Exception io){}

                        try {
                            ((MainActivity) PromoFormServiceFragment.this.getActivity()).messageSnackBar(
                                    "" + PromoFormServiceFragment.this.getLabel().something_went_wrong);
                        } catch (Exception io) {
                        }

                        Events.FragmentUpdateMessage operationActionObj =
                                new Events.FragmentUpdateMessage(
                                        activity, "update_employee_detail", null);
                        GlobalBus.getBus().post(operationActionObj);
                    }
                }

                @Override
                public void
                onFailure(Call<EmployeeScanReportGDT> call, Throwable t) {
                    // Network failure, or a response that could not be processed: logged, then the
                    // loader is hidden and the connectivity label shown.
                    Logger.e("service_failure ", "" + t.getMessage());

                    try {
                        ((MainActivity) MainActivity.activity).hideLoader();
                    } catch (Exception io) {
                    }

                    try {

                        MainActivity mainActivity = (MainActivity) PromoFormServiceFragment.this.getActivity();
                        PromoFormServiceFragment.this.getLabel();
                        // The loader is hidden in its own block, before the snackbar.
                        mainActivity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception io) {
                    }

                    // Posted on failure too, so update_employee_detail follows every outcome that
                    // reaches a callback with a matching header or no response at all.
                    Events.FragmentUpdateMessage operationActionObj =
                            new Events.FragmentUpdateMessage(
                                    activity, "update_employee_detail", null);
                    GlobalBus.getBus().post(operationActionObj);
                }


            });


        } catch (Exception io) {
        }
    }

    /**
     * Fetches the restaurant types and their promotions for an employee at a location and fence,
     * and replaces the stored RestaurantsTypeDT and PromotionDT rows with them. Unlike the other
     * calls, its signature covers one string: the three values joined with no separator. For
     * employee "12", location "3" and fence "7" the call is getSignature("1237"). Each handled
     * outcome posts "update_promotion".
     */
    protected void getRestaurantTypes(String EmployeeIndex, final String atLocationIndex, final String FenceNo) {
        try {

            ((MainActivity) PromoFormServiceFragment.this.getActivity()).initLoader();

        } catch (Exception io) {

        }

        try {

            // The query sends each value separately while the signature uses their concatenation,
            // so the order EmployeeIndex, atLocationIndex, FenceNo must match in both places.
            Call<PromotionDataGDT> call = RetroClient.promotionDataApi().
                    getData(
                            "" + EmployeeIndex,
                            "" + atLocationIndex,
                            "" + FenceNo,
                            AppHelper.getSignature(
                                    EmployeeIndex + atLocationIndex + FenceNo));

            Logger.d("service_promotion_list " + call.request().url());
            call.enqueue(new Callback<PromotionDataGDT>() {
                @Override
                public void onResponse(Call<PromotionDataGDT> call, Response<PromotionDataGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().
                                getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().
                                    get(i).getLanguageIndex()
                                    == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,
                                    AppConstants.DEFAULT_LANGUAGE_ID)) {

                                if (response.body().getHeaderDTs().
                                        get(i).getCode()
                                        == AppConstants.SUCCESS_CODE) {

                                    try {
                                        ((MainActivity) PromoFormServiceFragment.this.getActivity()).hideLoader();

                                    } catch (Exception io) {

                                    }

                                    try {

                                        Logger.d("myblock_10");
                                        // Both tables are cleared together, so no promotion from
                                        // an earlier response is kept alongside the new types.
                                        DataSupport.deleteAll(PromotionDT.class);
                                        DataSupport.deleteAll(RestaurantsTypeDT.class);
                                    for( RestaurantsTypeDT restaurantsTypeDT:response.body().getRestaurantsTypeDTList()){

                                            // Only the description and type index of each type are
                                            // stored here. Its nested promotions are flattened
                                            // into the PromotionDT table below.
                                            RestaurantsTypeDT restaurantsTypeDTS =
                                                    new RestaurantsTypeDT
                                                            (   restaurantsTypeDT.getTypeDescriptions(),
                                                                    restaurantsTypeDT.getTypeIndex());
                                            restaurantsTypeDTS.save();

                                        for(PromotionDT promotionData: restaurantsTypeDT.getPromotionDTS()){


                                            // Each promotion row keeps its own typeIndex, and that
                                            // value is what links it to its RestaurantsTypeDT row
                                            // once flattened. Discount, end date and hide-discount
                                            // are turned into Strings with a "" prefix; the other
                                            // fields are passed through as they are.
                                            new PromotionDT(
                                                    ""+promotionData.getDiscount(),
                                            ""+promotionData.getEndDate(),
                                            ""+promotionData.getHideDiscount(),
                                            promotionData.getHideNoofPersons(),
                                                    promotionData.getPromotionDescription(),
                                            promotionData.getPromotionIndex(),
                                            promotionData.getStartDate(),
                                            promotionData.getTypeIndex()).save();
                                        }


                                    }
                                        Logger.d("myblock_11");

                                    } catch (Exception e) {
                                        // A failure part way leaves the rows saved so far, and
                                        // later types and promotions are not stored.
                                        // update_promotion is still posted afterwards.
                                        e.printStackTrace();
                                        Logger.d("myblock_12");
                                    }

                                    Events.FragmentUpdateMessage operationActionObj =
                                            new Events.FragmentUpdateMessage(
                                                    PromoFormServiceFragment.this.getActivity(), "update_promotion", null);
                                    GlobalBus.getBus().post(operationActionObj);
                                    Logger.d("myblock_13");
                                } else {

                                    // Error header: existing types and promotions are left as they
                                    // were, and the server's message is shown.
                                    try {
                                        ((MainActivity) PromoFormServiceFragment.this.getActivity()).hideLoader();

                                    } catch (Exception io) {

                                    }

                                    try {

                                        ((MainActivity) PromoFormServiceFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().
                                                get(i).getMessage());
                                    } catch (Exception io) {
                                    }

                                    Events.FragmentUpdateMessage operationActionObj =
                                            new Events.FragmentUpdateMessage(
                                                    PromoFormServiceFragment.this.getActivity(), "update_promotion", null);
                                    GlobalBus.getBus().post(operationActionObj);
                                }
                            }
                        }


                    } else {

                        // Non-2xx response: stored data is untouched, a generic localized error is
                        // shown and update_promotion is still posted.
                        try {
                            ((MainActivity) PromoFormServiceFragment.this.getActivity()).hideLoader();

                        } catch (Exception io) {

                        }

                        try {

                            ((MainActivity) PromoFormServiceFragment.this.getActivity()).messageSnackBar(
                                    "" + PromoFormServiceFragment.this.getLabel().something_went_wrong);
                        } catch (Exception io) {
                        }

                        Events.FragmentUpdateMessage operationActionObj =
                                new Events.FragmentUpdateMessage(
                                        PromoFormServiceFragment.this.getActivity(), "update_promotion", null);
                        GlobalBus.getBus().post(operationActionObj);
                    }
                }

                @Override
                public void
                onFailure(Call<PromotionDataGDT> call, Throwable t) {
                    // Network failure, or a response that could not be processed: logged, then the
                    // loader is hidden and the connectivity label shown before the event.
                    Logger.e("service_failure ", "" + t.getMessage());

                    try {
                        ((MainActivity) PromoFormServiceFragment.this.getActivity()).hideLoader();

                    } catch (Exception io) {

                    }

                    try {

                        MainActivity activity = (MainActivity) PromoFormServiceFragment.this.getActivity();
                        PromoFormServiceFragment.this.getLabel();
                        activity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception io) {
                    }


                    Events.FragmentUpdateMessage operationActionObj =
                            new Events.FragmentUpdateMessage(
                                    PromoFormServiceFragment.this.getActivity(), "update_promotion", null);
                    GlobalBus.getBus().post(operationActionObj);
                }
            });
        } catch (Exception io) {
        }
    }

    /**
     * Validates the form, then posts it with the stored profile index, the fence and the form
     * values, signed over all eight values in argument order. On a success header it shows the
     * server's message and replaces the screen with a new PromoFormFragment. No bus event is
     * posted on any outcome.
     */
    protected void submitform(String atLocationIndex, String fenceNo, String typeIndex, String promotionIndex,
                              String noOfPerson, String remarks, String proceedBy) {

        // Validation, loader and call building share this one try, so an exception before
        // enqueueing, for instance while reading the profile, is swallowed.
        try {

        // Only typeIndex, promotionIndex, noOfPerson and proceedBy are validated; atLocationIndex,
        // fenceNo and remarks are sent unchecked. On failure the method returns before the loader
        // is shown, so no hideLoader is needed.
        if(!AppHelper.validateParameter(typeIndex, promotionIndex,
                noOfPerson,  proceedBy)){

            try {

                ((MainActivity) getActivity()).messageSnackBar(""+getLabel().mandatory_field);
            } catch (Exception io) {
            }

            return;
        }
            // The loader appears only once validation has passed.
            try {
                ((MainActivity) MainActivity.activity).initLoader();

            } catch (Exception io) {

            }

        // The array order fixes both the submitForm argument order and the signature input. The
        // first five values get a "" prefix; noOfPerson, remarks and proceedBy are placed as
        // passed.
        String[] signatureParameters = new String[]{
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    ""+atLocationIndex,
                    ""+fenceNo,
                    "" + typeIndex,
                "" + promotionIndex,
                noOfPerson,
                remarks,
                    proceedBy
               };

        Call<HeaderGDT> call = RetroClient.postEmployeePromotionsApi().
                submitForm(
                        "" + signatureParameters[0],
                        "" + signatureParameters[1],
                        "" + signatureParameters[2],
                        "" + signatureParameters[3],
                        "" + signatureParameters[4],
                        signatureParameters[5],
                        signatureParameters[6],
                        signatureParameters[7],
                        AppHelper.getSignature(signatureParameters));

        Logger.d("service_Fence_list " + call.request().url());
        call.enqueue(new Callback<HeaderGDT>() {
            @Override
            public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                // As in the other calls, only the header matching the selected language is acted
                // on.
                if (response.isSuccessful()) {
                    for (int i = 0; i < response.body().
                            getHeaderDTs().size(); i++) {

                        if (response.body().getHeaderDTs().
                                get(i).getLanguageIndex()
                                == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,
                                AppConstants.DEFAULT_LANGUAGE_ID)) {

                            if (response.body().getHeaderDTs().
                                    get(i).getCode()
                                    == AppConstants.SUCCESS_CODE) {

                                // Success header: the loader is hidden and the server's own
                                // message is shown, instead of a fixed label.
                                try {
                                    ((MainActivity) MainActivity.activity).hideLoader();

                                } catch (Exception io) {

                                }

                                try {

                                    ((MainActivity) PromoFormServiceFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().
                                            get(i).getMessage());
                                } catch (Exception io) {
                                }
                                // The new instance is built from PromoFormFragment.fragment's
                                // menu_index and title, so the same menu entry is shown again.
                                // customAnimations(0, 0) sets no enter or exit animation.
                                try {

                                    ((MainActivity) MainActivity.
                                            activity).mNavController.
                                            replaceFragment(PromoFormFragment.newInstance(PromoFormFragment.fragment.menu_index,
                                                    PromoFormFragment.fragment.title),
                                                    FragNavTransactionOptions.
                                                            newBuilder().customAnimations(0, 0).build());

                                } catch (Exception e) {
                                    // Navigation errors are only printed; by then the success
                                    // message has already been shown.
                                    e.printStackTrace();
                                }

                            } else {

                                // Error header: the current fragment is not replaced, so the form
                                // stays as filled in while the server's message is shown.
                                try {
                                    ((MainActivity) MainActivity.activity).hideLoader();

                                } catch (Exception io) {

                                }

                                try {

                                    ((MainActivity) PromoFormServiceFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().
                                            get(i).getMessage());
                                } catch (Exception io) {
                                }


                            }

                        }
                    }

                } else {

                    // Non-2xx response: a generic localized error is shown, and the form is left
                    // in place.
                    try {
                        ((MainActivity) PromoFormServiceFragment.this.getActivity()).hideLoader();

                    } catch (Exception io) {

                    }

                    try {

                        ((MainActivity) PromoFormServiceFragment.this.getActivity()).messageSnackBar(
                                "" + PromoFormServiceFragment.this.getLabel().something_went_wrong);
                    } catch (Exception io) {
                    }
                }
            }

            @Override
            public void
            onFailure(Call<HeaderGDT> call, Throwable t) {
                // Network failure, or a response that could not be processed: the loader is hidden
                // and the connectivity label shown, with the form left as filled in.
                Logger.e("service_failure ", "" + t.getMessage());

                try {
                    ((MainActivity) PromoFormServiceFragment.this.getActivity()).hideLoader();

                } catch (Exception io) {

                }

                try {

                    MainActivity activity = (MainActivity) PromoFormServiceFragment.this.getActivity();
                    PromoFormServiceFragment.this.getLabel();
                    activity.messageSnackBar("" + LabelsController.check_your_internet);
                } catch (Exception io) {
                }

            }
        });

    } catch (Exception io) {

    }
}
}
