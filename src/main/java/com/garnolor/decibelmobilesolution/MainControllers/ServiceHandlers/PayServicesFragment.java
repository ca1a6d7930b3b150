/*
 * Fetches payroll months, tax years, tax types and tax history from the web service, caches them
 * in the LitePal database, and submits tax drafts, status changes and document cancellations.
 * Every request carries the stored ProfileDT index, is signed with AppHelper.getSignature and is
 * enqueued with Retrofit. Each callback looks for the response header whose language index matches
 * the selected-language preference. On a success code, the fetch methods replace their cached
 * table and post a FragmentUpdateMessage on GlobalBus; on any other code, the header message is
 * shown in a MainActivity snackbar. UI calls sit in empty catches, so a missing or
 * non-MainActivity host makes them do nothing instead of failing the callback.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PayMonthsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxDetailList_updatedDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxDocument;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxMonthsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxSaveDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxSynosisDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PayMonthsGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TaxDetailGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TaxMonthsGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TaxSaveGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TaxTypeGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Pay.Fragment.PayTaxFragment;
import com.garnolor.decibelmobilesolution.WebServices.CancelTaxDocApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.SaveTaxApi;
import com.garnolor.decibelmobilesolution.WebServices.TaxTypeApi;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declares no fields of its own, so every call reads its inputs fresh from the ProfileDT row and
 * the language preference when it is made.
 */
public class PayServicesFragment extends BaseFragment {


    /**
     * Hides the given view, requests the pay months for the logged-in employee, and on success
     * replaces every cached PayMonthsDT row before posting an update event that carries the same
     * view.
     */
    protected void getPayMonths(View view) {
        try {

            // The view stays hidden while the request runs; only onFailure below makes it visible
            // again.
            view.setVisibility(View.GONE);
            // If no ProfileDT row is stored, dereferencing findFirst's result throws here, and the
            // outer catch ends the method with no request sent and the view still hidden.
            String[] data = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + ""};
            // The query values and the signature use the same array in the same order (profile
            // index, then language id), so changing one argument means changing data too.
            Call<PayMonthsGDT> call = RetroClient.getPayMonth().getData(data[0], data[1], AppHelper.getSignature(data));
            Logger.d("service_profile " + call.request().url());
            // Retrofit on Android delivers these callbacks on the main thread, so the view,
            // snackbar and bus can be touched directly inside them.
            call.enqueue(new Callback<PayMonthsGDT>() {
                @Override
                public void onResponse(Call<PayMonthsGDT> call, Response<PayMonthsGDT> response) {
                    if (response.isSuccessful()) {
                        // The body holds one header per language; only a header matching the
                        // current language is acted upon, so if none matches, no event is posted
                        // and no message is shown.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {


                                // Any other code in the matching header is reported to the user
                                // with the server's own message, and the cache is left as it was.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        // Clearing the table first makes the stored months an
                                        // exact copy of this response rather than a merge with
                                        // older results.
                                        DataSupport.deleteAll(PayMonthsDT.class);
                                        for (PayMonthsDT mMonth : response.body().getPayMonthsDTs()) {
                                            // Each month is rebuilt through the seven-field
                                            // constructor, so only those seven values reach the
                                            // saved row.
                                            PayMonthsDT mDt = new PayMonthsDT(mMonth.getMonth(), mMonth.getYear(), mMonth.getPayrollId(), mMonth.getMonthlySalary(), mMonth.getNetSalary(), mMonth.getTotalAddition(), mMonth.getTotalDeduction());
                                            mDt.save();
                                        }
                                    } catch (Exception ex) {
                                        // A failure partway through leaves the rows saved so far
                                        // in place, and the update event below is still posted.
                                        ex.printStackTrace();
                                    }
                                    // Posted even when the save loop failed, so listeners reread
                                    // whatever the table now holds.
                                    Events.FragmentUpdateMessage mEvent = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                    GlobalBus.getBus().post(mEvent);
                                } else {
                                    // The cast fails, or getActivity() returns null, once the
                                    // fragment is detached; the empty catch drops the message in
                                    // that case.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // Non-2xx HTTP status: shows the generic error label and posts no event,
                        // so the view stays hidden.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar((PayServicesFragment.this.getLabel().something_went_wrong + ""));
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<PayMonthsGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");
                    // The view is restored only on transport failure, such as no connection or an
                    // unparsable body.
                    view.setVisibility(View.VISIBLE);
                    try {

                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    // An update event is posted after a failure too, carrying the now-visible
                    // view, so listeners can refresh from the cached data.
                    Events.FragmentUpdateMessage mEvent = new Events.FragmentUpdateMessage(PayServicesFragment.this.getActivity(), "update", view);
                    GlobalBus.getBus().post(mEvent);

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as getPayMonths, but it loads the tax assessment years into TaxMonthsDT.
     */
    protected void getPayTaxYear(View view) {
        try {

            view.setVisibility(View.GONE);
            // The same profile-index and language pair is sent and signed, in that order.
            String[] data = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + ""};
            Call<TaxMonthsGDT> call = RetroClient.getTaxYear().getData(data[0], data[1], AppHelper.getSignature(data));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<TaxMonthsGDT>() {
                @Override
                public void onResponse(Call<TaxMonthsGDT> call, Response<TaxMonthsGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {


                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {

                                        // The tax-year cache is replaced in full on every
                                        // successful response.
                                        DataSupport.deleteAll(TaxMonthsDT.class);
                                        for (TaxMonthsDT mMonth : response.body().getTaxMonthsDTs()) {
                                            // Only the assessment year and description are stored
                                            // for each entry.
                                            TaxMonthsDT mDt = new TaxMonthsDT(mMonth.getAssessmentYear(), mMonth.getDescription());
                                            mDt.save();
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    // Reached even if saving failed partway through, since the
                                    // catch above does not return.
                                    Events.FragmentUpdateMessage mEvent = new Events.FragmentUpdateMessage(PayServicesFragment.this.getActivity(), "update", view);
                                    GlobalBus.getBus().post(mEvent);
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

                            ((MainActivity) getActivity()).messageSnackBar((PayServicesFragment.this.getLabel().something_went_wrong + ""));
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<TaxMonthsGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");
                    // Made visible only on failure, as in getPayMonths.
                    view.setVisibility(View.VISIBLE);
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage mEvent = new Events.FragmentUpdateMessage(PayServicesFragment.this.getActivity(), "update", view);
                    GlobalBus.getBus().post(mEvent);

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Loads the tax types for the given nature type and stores each type together with its
     * synopsis, showing the activity's loader while the request runs.
     */
    protected void getTaxType(Activity activity, String natureType) {
        try {
            Logger.d("service_Tax_DDL_type: natureType: "+natureType);
           ((MainActivity) activity).initLoader();
            TaxTypeApi taxTypeApi = RetroClient.getTaxType();
            // Parameter and signature order is profile index, nature type, language id; the
            // getData call passes them in the same order.
            String[] data = {DataSupport.findFirst(ProfileDT.class).getIndex() + "",  natureType, Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "" };
            Call<TaxTypeGDT> call = taxTypeApi.getData(data[0],data[1],data[2], AppHelper.getSignature(data));
            Logger.d("service_Tax_DDL_type " + call.request().url());
            call.enqueue(new Callback<TaxTypeGDT>() {
                @Override
                public void onResponse(Call<TaxTypeGDT> call, Response<TaxTypeGDT> response) {
                                ((MainActivity) activity).hideLoader();
                    // The loader is hidden just above, before the status is checked, so every
                    // response path removes it.
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {


                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {

                                        // Both tables are cleared together, because each saved
                                        // TaxTypeDT gets a matching TaxSynosisDT row in the loop
                                        // below.
                                        DataSupport.deleteAll(TaxTypeDT.class);
                                        DataSupport.deleteAll(TaxSynosisDT.class);
                                        for (TaxTypeDT mTax : response.body().getTaxTypeDTs()) {
                                            // Every tax type yields exactly one synopsis row,
                                            // whether or not the server sent one.
                                            if(mTax.getTaxSynosisObject()!=null)
                                            {


                                                TaxSynosisDT mDtSynosis = new TaxSynosisDT(mTax.getTaxSynosisObject().getSynosisDescription(), mTax.getTaxSynosisObject().getSynosisIndex(),mTax.getTaxIndex(),mTax.getTaxType());
                                                mDtSynosis.save();
                                            }
                                            else {
                                                // The placeholder is set on the response object
                                                // itself, so the TaxTypeDT built below can read a
                                                // non-null synopsis; its index and type fields are
                                                // empty strings.
                                                mTax.setTaxSynosisObject(new TaxSynosisDT("No Synopsis available","","",""));
                                                TaxSynosisDT mDtSynosis = new TaxSynosisDT(mTax.getTaxSynosisObject().getSynosisDescription(), mTax.getTaxSynosisObject().getSynosisIndex(),mTax.getTaxIndex(),mTax.getTaxType());
                                                mDtSynosis.save();
                                            }
                                            // The stored type takes its synopsis index from the
                                            // synopsis object, which is the placeholder's empty
                                            // index when none was sent.
                                            TaxTypeDT mLDt = new TaxTypeDT(mTax.getTaxDescriptoion(),mTax.getTaxIndex(), mTax.getTaxSynosisObject().getSynosisIndex(), mTax.getTaxSynosisObject(), mTax.getTaxType(),mTax.getTaxTypeName());
                                            mLDt.save();
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        // a failed save skips the update event for this header
                                        continue;
                                    }
                                    try {
                                        // Sent with a null view, unlike the month and year
                                        // loaders; this method has no view argument.
                                        Events.FragmentUpdateMessage mEvent = new Events.FragmentUpdateMessage(PayServicesFragment.this.getActivity(), "update",null);
                                        GlobalBus.getBus().post(mEvent);

                                    } catch (Exception e) {
                                    }

                                } else {
                                    // Non-success code: the matching header's message is shown and
                                    // the cached tables are left as they were.
                                    try {

                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {

                            ((MainActivity) getActivity()).messageSnackBar((PayServicesFragment.this.getLabel().something_went_wrong + ""));
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<TaxTypeGDT> call, Throwable t) {
                    // On failure the loader is hidden inside the try, so a host that is not a
                    // MainActivity skips both the hide and the message.
                    Logger.e("service_failure ", t.getMessage() + "");

                    try {
                        ((MainActivity) activity).hideLoader();
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }


                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Posts a tax entry for the logged-in employee, uploads the given images on success, then
     * shows the server message and leaves the screen.
     */
    protected void TaxSave_UpdateDraft( String TaxType, String TaxTypeIndex,String cuurentMonthYear, String amount,
                                        String Remarks, ArrayList<Image> images,String Hno) {

        // A failed loader call is ignored so that the request still goes out.
        try {

            ((MainActivity) getActivity()).initLoader();

        } catch (Exception e) {
        }

        SaveTaxApi saveTaxApi = RetroClient.saveTaxApi();
        // This line sits outside any try, so an exception here, such as no ProfileDT row, reaches
        // the caller. data[0] is the profile index, used below as both employee fields and as the
        // only signed value.
        String[] data = {DataSupport.findFirst(ProfileDT.class).getIndex()+"", TaxType+""  + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) };

        // Built field by field into the POST body; Retrofit serializes this object for postData.
        TaxSaveDT mSaveDT=new TaxSaveDT();
        mSaveDT.setAmount(amount);
        mSaveDT.setEmployeeIndex(data[0]);
        // EntryBy and TaxPaid are always sent as "0" from this screen.
        mSaveDT.setEntryBy("0");
        mSaveDT.setHNo(Hno);
        mSaveDT.setPayrollDate(cuurentMonthYear);
        mSaveDT.setRemarks(Remarks);
        // Unlike the GET calls, the signature here covers only the profile index string.
        mSaveDT.setSignature(AppHelper.getSignature(data[0]));
        mSaveDT.setTaxPaid("0");
        mSaveDT.setType(TaxType);
        mSaveDT.setTypeIndex(TaxTypeIndex);
        mSaveDT.setUserEmpIndex(data[0]);
        Call<TaxSaveGDT> call = saveTaxApi.postData(mSaveDT);
        // Logs the same object as JSON, which shows the field values posted.
        Logger.d("post_parameter_saveTaxApi"+new Gson().toJson(mSaveDT));
        Logger.d("service_TaxSave " + call.request().url());
        call.enqueue(new Callback<TaxSaveGDT>() {
            @Override
            public void onResponse(Call<TaxSaveGDT> call, Response<TaxSaveGDT> response) {




                // The loader is hidden before the status check, so every response path removes it.
                try {

                    ((MainActivity) getActivity()).hideLoader();

                } catch (Exception e) {
                }


                if (response.isSuccessful()) {
                    for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                        if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                            Logger.d("service_loan_form_agaya: images_size: " + response.body().getHeaderDTs().get(i).getCode());

                            Logger.d("service_loan_form_agaya: images_size: " + AppConstants.SUCCESS_CODE);

                            // The success branch is the only path that uploads images and pops the
                            // fragment.
                            if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                try {

                                    Logger.d("service_loan_form_agaya: images_size: " + images.size());

                                    // A null images list throws here; the catch below then skips
                                    // the snackbar and the navigation back.
                                    if (images.size() > 0) {

                                        // Joins the three keys with pipes; for example, type "A",
                                        // index "5" and house number "12" give "A|5|12".
                                        String modelName = TaxType +"|"+ TaxTypeIndex +"|"+ Hno;
                                        // The literal "36" and the joined model name are passed to
                                        // uploadAttachment unchanged, after the save has
                                        // succeeded.
                                        uploadAttachment(null, "36", modelName, "", images, false);
                                    }
                                    ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    ((MainActivity) getActivity()).mNavController.popFragment();
                                } catch (Exception e) {
                                    // Any failure in this block, including a null activity, leaves
                                    // the user on the form.
                                    e.printStackTrace();
                                }
                            } else {
                                try {

                                    // On a non-success code the form stays open so the user can
                                    // change it and submit again.
                                    Logger.d("service_loan_form_agaya: service uncessfull: " + images.size());
                                    ((MainActivity) PayServicesFragment.this.getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                } else {
                    // Non-2xx HTTP status: only the generic error label is shown and the form
                    // stays open.
                    try {

                        ((MainActivity) getActivity()).messageSnackBar((PayServicesFragment.this.getLabel().something_went_wrong + ""));
                    } catch (Exception e) {
                    }                }
            }

            @Override
            public void onFailure(Call<TaxSaveGDT> call, Throwable t) {
                // Unlike the other methods, a transport failure here shows the generic error label
                // rather than the internet message.
                Log.e("service_failure ", t.getMessage() + "");
                try {

                    ((MainActivity) getActivity()).hideLoader();
                    ((MainActivity) getActivity()).messageSnackBar((PayServicesFragment.this.getLabel().something_went_wrong + ""));
                } catch (Exception e) {
                }

            }
        });
    }


    /**
     * Static, so it takes the host Activity as a parameter and reads its labels through
     * MainActivity.getLabel(). It loads the tax history for a type and status into
     * TaxDetailList_updatedDT and TaxDocument, then posts an update event.
     */
    public static void getTaxHistory(final View view, Activity getActivity, String TaxType, String status, String employeeIndex) {
        try {
            // Guarded separately, so a null view does not stop the request from being sent.
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }


        try {
            SaveTaxApi saveTaxApi = RetroClient.saveTaxApi();
            // the signature is always built from the logged-in profile index
            String[] data = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", TaxType, status, Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + ""};
            // An empty employeeIndex falls back to the logged-in profile index; for example, with
            // "" and a profile index of 42, the value sent first is "42". A null employeeIndex
            // throws here, and the outer catch sends nothing.
            String[] sentValues = {employeeIndex.isEmpty() ? "" + DataSupport.findFirst(ProfileDT.class).getIndex() : employeeIndex, TaxType, status + "", Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + ""};


            // The request values come from sentValues, while the signature is computed over data.
            Call<TaxDetailGDT> call = saveTaxApi.getData(sentValues[0], sentValues[1], sentValues[2], sentValues[3], AppHelper.getSignature(data));
            // The logged URL shows sentValues, not the signed data array.
            Logger.d("service_tax_history_list " + call.request().url());

            call.enqueue(new Callback<TaxDetailGDT>() {
                @Override
                public void onResponse(Call<TaxDetailGDT> call, Response<TaxDetailGDT> response) {
                    // Unlike the month loaders, the view is not restored in this callback; only
                    // onFailure shows it.
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {

                                        Logger.d("service_loan_form_agayaservice_loan_form_agaya");

                                        // Both tables are cleared before any rows are saved, so
                                        // the cached history and documents always come from the
                                        // latest success.
                                        DataSupport.deleteAll(TaxDetailList_updatedDT.class);
                                        DataSupport.deleteAll(TaxDocument.class);
                                        // Each detail group carries its own list of entries; every
                                        // entry becomes one history row and, when possible, one
                                        // document row.
                                        for (TaxDetailDT mTax1 : response.body().getTaxDetailDTS()) {


                                            for (TaxDetailList_updatedDT mTax : mTax1.getTaxListDetail()
                                                    ) {


                                                // Saving the row and saving its document sit in
                                                // separate trys, so a failure in one does not drop
                                                // the other.
                                                try {
                                                    TaxDetailList_updatedDT mDt = new TaxDetailList_updatedDT(mTax.getAmount(),
                                                            mTax.getAssessmentYear(), mTax.getEmployeeIndex(), mTax.getEnteredDate(), mTax.gethNo(),
                                                            mTax.getPayrollMonth(), mTax.getRemarks(), mTax.getsNo(), mTax.getStatus(), mTax.getStatusId(), mTax.getTaxPaid(), mTax.getTaxType(),
                                                            mTax.getTypeIndex(), mTax.getTypeIndexDesc());
                                                    mDt.save();
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }


                                                // An entry with no document makes getDocument()
                                                // throw; the catch logs the keys and only the
                                                // document row is skipped.
                                                try {
                                                    TaxDocument mDoc = new TaxDocument(mTax.getTypeIndex(), mTax.getTaxType(),
                                                            mTax.gethNo(), mTax.getDocument().getContentType(), mTax.getDocument().getDocExtension(),
                                                            mTax.getDocument().getDocType(), mTax.getDocument().getDocumentID(), mTax.getDocument().getDocumentName());
                                                    mDoc.save();

                                                    Logger.d("service_loan_form _in_doc" + mTax.getTypeIndex()+":"+mTax.getTaxType() + ":" + mTax.gethNo() + ":" +mTax.getDocument());

                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                    Logger.d("service_loan_form " + ex.getMessage() + mTax.getTypeIndex() + mTax.getTaxType() + mTax.gethNo());

                                                }

                                            }

                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }


                                    // Posted whether or not the saves succeeded, using the
                                    // activity passed to the method.
                                    Events.FragmentUpdateMessage mEvent = new Events.FragmentUpdateMessage(getActivity, "update", view);
                                    GlobalBus.getBus().post(mEvent);

                                } else {

                                    // The event is also posted on a non-success code, before the
                                    // message is shown, so listeners refresh either way.
                                    Events.FragmentUpdateMessage mEvent = new Events.FragmentUpdateMessage(getActivity, "update", view);
                                    GlobalBus.getBus().post(mEvent);


                                    try {

                                        ((MainActivity) getActivity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // Non-2xx HTTP status: only the generic error is shown, with no event, and
                        // the view stays hidden.
                        try {

                            ((MainActivity) getActivity).messageSnackBar((((MainActivity) getActivity).getLabel().something_went_wrong + ""));
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<TaxDetailGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");
                    // Transport failure restores the view, shows the internet message, then posts
                    // the update event.
                    view.setVisibility(View.VISIBLE);

                    try {
                        ((MainActivity) getActivity).messageSnackBar("" + ((MainActivity) getActivity).getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage mEvent = new Events.FragmentUpdateMessage(getActivity, "update", view);
                    GlobalBus.getBus().post(mEvent);

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sends a new status for one tax entry, identified by type, index and house number, then
     * reloads the tax screen on success. The view parameter is not read.
     */
    public void changeTaxStatus(View view, String Hno, String status,String TaxType, String TaxTypeIndex) {

        try {

            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            SaveTaxApi saveTaxApi = RetroClient.saveTaxApi();

            // mData and data hold equal strings in the same order; the JSON is filled from mData
            // and the signature is computed over data.
            String[] mData = {"" + DataSupport.findFirst(ProfileDT.class).getIndex()+"", TaxType, TaxTypeIndex, Hno, status};
            String data[]={"" + DataSupport.findFirst(ProfileDT.class).getIndex(), TaxType, TaxTypeIndex, Hno, status};


            // The body is a hand-built JSON object whose property names must match what the server
            // expects, in place of a typed DTO.
            JsonObject statusJson = new JsonObject();
            statusJson.addProperty("EmployeeIndex", mData[0]);
            statusJson.addProperty("TaxType", mData[1]);
            statusJson.addProperty("TaxIndex", mData[2]);
            statusJson.addProperty("HNo", mData[3]);
            statusJson.addProperty("Status", mData[4]);
            // The signature covers all five values, in the same order as the properties above.
            statusJson.addProperty("Signature", AppHelper.getSignature(data));

            Call<HeaderGDT> call = saveTaxApi.postData(statusJson);
            Logger.d("service_loan_change_status " + call.request().url());


            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {

                    // The loader is hidden only once the response is known to be successful; the
                    // other branches hide it themselves.
                    if (response.isSuccessful()) {

                        try {

                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                // On success the snackbar call here is not guarded, so a detached
                                // fragment throws out of the callback.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                    // Reloads the screen through the instance held in
                                    // PayTaxFragment's static fragment field.
                                    PayTaxFragment.fragment.init();


                                } else {
                                    Logger.d("service_loan_change_status Unsuccessful");

                                    try {

                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // Non-2xx HTTP status: hides the loader and shows the generic error from
                        // the activity's labels.
                        try {

                            ((MainActivity) getActivity()).hideLoader();
                            ((MainActivity) getActivity()).messageSnackBar("" + ((MainActivity) getActivity()).getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // Transport failure hides the loader and shows the internet message; no reload
                    // happens.
                    Logger.e("service_failure  " + t.getMessage());

                    try {
                        ((MainActivity) getActivity()).hideLoader();
                        ((MainActivity) getActivity()).messageSnackBar("" + ((MainActivity) getActivity()).getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception ex) {


        }


    }

    /**
     * Cancels a tax document on the server, then deletes the cached document rows and the local
     * file with that name before posting an update event.
     */
    public void cancelTaxDocument(String Hno, String taxType, String file_path, String file_name) {

        try {
            Logger.d("service_loan_types Hno:" + Hno + "taxType:" + taxType);
            CancelTaxDocApi cancelTaxDocApi = RetroClient.cancelTaxDocApi();
            // The same three values, profile index, house number and tax type, are passed in order
            // to getData and signed.
            String[] data = {DataSupport.findFirst(ProfileDT.class).getIndex() + "", Hno, taxType};

            Call<HeaderGDT> call = cancelTaxDocApi.getData(data[0],data[1], data[2], AppHelper.getSignature(data));
            Logger.d("service_loan_types " + call.request().url());

            // Logs the signed values as a JSON array.
            Logger.d("post_parameter1_ddl" + new Gson().toJson(data));

            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // The loader is hidden first, whatever the outcome.
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {


                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {

                                        Logger.d("message: " + response.body().getHeaderDTs().get(i).getMessage()

                                                + "code: " + response.body().getHeaderDTs().get(i).getCode());


                                        // Clears every cached TaxDocument row, not only the
                                        // cancelled one; the next history load fills the table
                                        // again.
                                        DataSupport.deleteAll(TaxDocument.class);

                                        // Context.deleteFile takes a bare name in the app's
                                        // private files directory; file_path is only logged. A
                                        // null getContext() throws here, and the event and message
                                        // below are then skipped.
                                        getContext().deleteFile(file_name);

                                        Logger.d("print1 message: file deleted: " + "file path: " + file_path
                                        + "file_name: " + file_name);

                                        // Sent with a null view; it follows the local deletions so
                                        // listeners see the cleared table.
                                        Events.FragmentUpdateMessage mEvent = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                        GlobalBus.getBus().post(mEvent);

                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                    } catch (Exception e) {
                                    }

                                } else {
                                    try {
                                        Logger.d("message: " + response.body().getHeaderDTs().get(i).getMessage()

                                                + "code: " + response.body().getHeaderDTs().get(i).getCode());

                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {

                        ((MainActivity) getActivity()).hideLoader();
                        try {

                            ((MainActivity) getActivity()).messageSnackBar((PayServicesFragment.this.getLabel().something_went_wrong + ""));
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // Transport failure: the loader is hidden outside any try, and only the
                    // internet message is guarded.
                    Logger.e("service_failure ", t.getMessage() + "");
                    ((MainActivity) getActivity()).hideLoader();

                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception ex) {


        }
    }
}
