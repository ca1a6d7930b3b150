package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GetTravelDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.HistoryDocumentsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelAccomodationDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildFormFieldsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildFormFields_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildFormPropertiesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildFormProperties_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildForms_FieldsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildForms_Fields_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildPropertiesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildProperties_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelClaimHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelCurrencyAttachmentDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelDynamicFormDDLDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelDynamicFormTableDataDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelExpDataDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelExpenseClaimDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelExpenseLocalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyChildFieldsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyChildFields_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormProperty_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormTabFormFieldDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormTabFormField_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormTabPropertyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormTabProperty_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelForm_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelGetRoutesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelLevelDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelLocalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelRulesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelStatusDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.GetTravelGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelClaimHistoryGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelCurrencyAttachmentGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelDetailGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelDynamicFormDDLGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelExpDataGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelFormGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelForm_ExpenseGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelGetRoutesGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelHistoryGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelRulesGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.TravelFormPostParentBodyDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Travel.Fragments.AddNewTripFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelController;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelExpenseClaimFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelRoutesFragment;
import com.garnolor.decibelmobilesolution.WebServices.PostTravelFormApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.TravelDetailApi;
import com.garnolor.decibelmobilesolution.WebServices.TravelExpDataApi;
import com.garnolor.decibelmobilesolution.WebServices.TravelExpensePostApi;
import com.garnolor.decibelmobilesolution.WebServices.TravelPostApi;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields of its own: each method enqueues a request and returns at once, and its results
 * land in LitePal tables, static fields of other fragments or GlobalBus events, so subclasses read
 * the tables after the matching event arrives rather than from a return value. Retrofit delivers
 * these callbacks on the Android main thread, which is why the view and snackbar calls inside them
 * run directly.
 */
public class TravelServicesFragment extends BaseFragment {


    /**
     * Downloads the travel request form definition and rebuilds the eight cached form tables from
     * it. The view is hidden for the request and handed on, either to getTravelDetail when
     * travelIndex is non-empty or inside an "update" event. isEditableAllow and employeeIndex are
     * only forwarded to getTravelDetail, where isEditableAllow fills the fromExpense parameter;
     * fieldTypeForProfileEntitlements is both sent as the last query value and signed as the sixth
     * signature value.
     */
    protected void getTravelForm(final View view, String menuIndex, String travelProfileEntitlementIndex, final String fieldTypeForProfileEntitlements,
                                 String travelIndex, String isEditableAllow, String employeeIndex) {
        // The spinner lives on MainActivity; the cast and call sit in their own try, so a detached
        // fragment, where getActivity() returns null, or a host of another type skips the spinner
        // without stopping the request.
        try {
            ((MainActivity) getActivity()).spinKitView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        try {
            // Hidden while the form loads. onFailure makes it visible again; on success this
            // method leaves it hidden and passes it on, either to getTravelDetail or inside the
            // "update" event, so the next step receives it still hidden.
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            // The query sends profile index, project index, language, menu index, entitlement
            // index, signature and field type in that order. The signature covers the same six
            // strings with field type last and the signature itself left out, so changing one list
            // means keeping the other in step. The profile row is read twice; if that lookup
            // throws, the outer catch only logs and no request is made.
            Call<TravelFormGDT> call = RetroClient.getTravelForm().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + AppConstants.DASHBOARD_PROJECT_INDEX, "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    "" + menuIndex, "" + travelProfileEntitlementIndex, "" + AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + AppConstants.DASHBOARD_PROJECT_INDEX,
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                            "" + menuIndex,
                            "" + travelProfileEntitlementIndex,
                            "" + fieldTypeForProfileEntitlements), "" + fieldTypeForProfileEntitlements);
            // Logs the complete request URL, signature included, before the call is queued.
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<TravelFormGDT>() {
                @Override
                public void onResponse(Call<TravelFormGDT> call, Response<TravelFormGDT> response) {
                    // isSuccessful() is true for HTTP status 200 to 299; any other status goes to
                    // the else branch, which hides the spinner and shows the generic label but
                    // posts no event, so the view stays hidden.
                    if (response.isSuccessful()) {
                        try {
                            ((MainActivity) getActivity()).spinKitView.setVisibility(View.GONE);

                        } catch (Exception e) {
                        }
                        // A response may carry several headers, one per language, and only a
                        // header whose language index equals the selected language acts. With
                        // headers for languages 1 and 2 and language 2 selected, only the second
                        // is read; if none matches, nothing is stored, no message appears and no
                        // event is posted.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        //data bindingTravelForm
                                        DataSupport.deleteAll(TravelFormPropertyDT.class);
                                        DataSupport.deleteAll(TravelFormTabFormFieldDT.class);
                                        DataSupport.deleteAll(TravelFormTabPropertyDT.class);
                                        DataSupport.deleteAll(TravelFormPropertyChildFieldsDT.class);
                                        //delete child form data
                                        DataSupport.deleteAll(TravelChildForms_FieldsDT.class);
                                        DataSupport.deleteAll(TravelChildFormPropertiesDT.class);
                                        DataSupport.deleteAll(TravelChildPropertiesDT.class);
                                        DataSupport.deleteAll(TravelChildFormFieldsDT.class);
                                        // Walks the tree form, tab, tab form field, property,
                                        // child field, child form, child form properties, child
                                        // property, child form field, saving a new row at each
                                        // level. Most levels have their own try/catch, so a bad
                                        // item skips only itself and its descendants while its
                                        // siblings are still stored.
                                        for (TravelFormDT travelFormDT : response.body().getTravelFormDTS()) {
                                            try {
                                                for (TravelFormTabPropertyDT travelFormTabPropertyDT : travelFormDT.getTabProperties()) {
                                                    try {
                                                        // Saves a fresh TravelFormTabPropertyDT built from
                                                        // show flag, tab index and tab text rather than the
                                                        // deserialized object, so only those three values
                                                        // are written; the tab's fields are still processed
                                                        // if this save throws.
                                                        TravelFormTabPropertyDT newTab = new TravelFormTabPropertyDT(travelFormTabPropertyDT.getShowTab(), travelFormTabPropertyDT.getTabIndex(), travelFormTabPropertyDT.getTabText());
                                                        newTab.save();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    for (TravelFormTabFormFieldDT tabFormFieldDT : travelFormTabPropertyDT.getTabFormFields()) {
                                                        try {
                                                            // positionItem numbers the properties inside one tab
                                                            // form field from zero and restarts for the next tab
                                                            // form field. It advances only after a successful
                                                            // save: for properties A, B and C where B's save
                                                            // throws, A is stored with "0" and C with "1".
                                                            int positionItem = 0;
                                                            for (TravelFormPropertyDT travelFormPropertyDT : tabFormFieldDT.getProperties()) {
                                                                try {
                                                                    // Every value is concatenated with "" so numbers
                                                                    // become strings and a null getter result is stored
                                                                    // as the literal text "null". The fourteenth
                                                                    // argument is the position just counted; the
                                                                    // fifteenth is the required-in-post flag.
                                                                    TravelFormPropertyDT propertyDT = new TravelFormPropertyDT(
                                                                            travelFormPropertyDT.getFieldContolID() + "",
                                                                            travelFormPropertyDT.getFieldIndex() + "",
                                                                            travelFormPropertyDT.getFieldStorePrecedure() + "",
                                                                            travelFormPropertyDT.getFieldText() + "",
                                                                            travelFormPropertyDT.getFieldType() + "",
                                                                            travelFormPropertyDT.getFieldTypeDescription() + "",
                                                                            travelFormPropertyDT.getFieldValue() + "",
                                                                            travelFormPropertyDT.getFieldValueIndex() + "",
                                                                            travelFormPropertyDT.getFormIndex() + "",
                                                                            travelFormPropertyDT.getIsActive() + "",
                                                                            travelFormPropertyDT.getIsMandatory() + "",
                                                                            travelFormPropertyDT.getParentFieldIndex() + "",
                                                                            travelFormPropertyDT.getTabIndex() + "",
                                                                            positionItem + "",
                                                                            travelFormPropertyDT.getIsRequiredInPost() + ""
                                                                    );
                                                                    propertyDT.save();
                                                                    positionItem++;
                                                                    // Logged after the increment, so the position
                                                                    // printed is one more than the value stored: the
                                                                    // first property is saved with "0" and logged with
                                                                    // 1.
                                                                    Logger.d("TravelFormPropertyDT:" + "getFieldContolID=>" + travelFormPropertyDT.getFieldContolID() + "getFieldIndex=>" + travelFormPropertyDT.getFieldIndex() + "getFieldStorePrecedure=>" + travelFormPropertyDT.getFieldStorePrecedure() + "getFieldText=>" + travelFormPropertyDT.getFieldText() + "getFieldType=>" + travelFormPropertyDT.getFieldType() + "getFieldTypeDescription=>" + travelFormPropertyDT.getFieldTypeDescription() + "getFieldValue=>" + travelFormPropertyDT.getFieldValue() + "getFieldValueIndex=>" + travelFormPropertyDT.getFieldValueIndex() + "getFormIndex=>" + travelFormPropertyDT.getFormIndex() + "getIsActive=>" + travelFormPropertyDT.getIsActive() + "getIsMandatory=>" + travelFormPropertyDT.getIsMandatory() + "getParentFieldIndex=>" + travelFormPropertyDT.getParentFieldIndex() + "getTabIndex=>" + travelFormPropertyDT.getTabIndex() + "getIsRequiredInPost=>" + travelFormPropertyDT.getIsRequiredInPost() + "positionItem=>" + positionItem);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                                //binding Fields
                                                                try {
                                                                    // Numbers the child fields of the current property
                                                                    // from zero and, like positionItem, advances only
                                                                    // after a save succeeds. The child field loop sits
                                                                    // in a separate try from the property save, so it
                                                                    // runs even when the property itself failed to save.
                                                                    int positionItemChild = 0;
                                                                    for (TravelFormPropertyChildFieldsDT travelFormPropertyChildFieldsDT : travelFormPropertyDT.getFormPropertiesChildFields()) {
                                                                        try {
                                                                            // The child field index fills both the first and
                                                                            // third constructor slots, while tab index and
                                                                            // parent field index come from the owning property
                                                                            // rather than the child, tying each child row to its
                                                                            // parent's tab.
                                                                            TravelFormPropertyChildFieldsDT newFieldsDT = new TravelFormPropertyChildFieldsDT(travelFormPropertyChildFieldsDT.getChildFieldsIndex() + "",
                                                                                    travelFormPropertyChildFieldsDT.getChildFieldsValues() + "",
                                                                                    travelFormPropertyChildFieldsDT.getChildFieldsIndex() + "",
                                                                                    travelFormPropertyDT.getTabIndex() + "",
                                                                                    travelFormPropertyChildFieldsDT.getFormIndex() + "",
                                                                                    travelFormPropertyChildFieldsDT.getChildFieldsValues2() + "",
                                                                                    travelFormPropertyChildFieldsDT.getChildFieldsValues3() + "",
                                                                                    positionItemChild + "",
                                                                                    travelFormPropertyDT.getParentFieldIndex() + ""
                                                                            );
                                                                            newFieldsDT.save();
                                                                            positionItemChild++;
                                                                            Logger.d("TravelFormPropertyChildFieldsDT=>" + "getChildFieldsIndex:" + travelFormPropertyChildFieldsDT.getChildFieldsIndex() + "getChildFieldsValues:" + travelFormPropertyChildFieldsDT.getChildFieldsValues() + "getChildFieldsIndex:" + travelFormPropertyChildFieldsDT.getChildFieldsIndex() + "getTabIndex:" + travelFormPropertyDT.getTabIndex() + "getFormIndex:" + travelFormPropertyChildFieldsDT.getFormIndex() + "getChildFieldsValues2:" + travelFormPropertyChildFieldsDT.getChildFieldsValues2() + "getChildFieldsValues3:" + travelFormPropertyChildFieldsDT.getChildFieldsValues3() + "positionItem:" + positionItemChild);
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                        try {
                                                                            // Numbers the child forms of one child field from
                                                                            // zero. It is advanced at the bottom of the child
                                                                            // form loop, outside the inner try blocks, so it
                                                                            // moves on even when saves inside a form failed, and
                                                                            // every child property of the same child form is
                                                                            // saved with the same number.
                                                                            int positionItemChildForm = 0;
                                                                            for (TravelChildForms_FieldsDT fieldsDT : travelFormPropertyChildFieldsDT.getTravelChildForms_fieldsDTS()) {
                                                                                try {
                                                                                    // One TravelChildForms_FieldsDT row is written per
                                                                                    // child form, holding only the owning child field's
                                                                                    // index, so two child forms under the same field
                                                                                    // yield two identical rows.
                                                                                    TravelChildForms_FieldsDT newFieldsDT = new TravelChildForms_FieldsDT(travelFormPropertyChildFieldsDT.getChildFieldsIndex());
                                                                                    newFieldsDT.save();
                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                }

                                                                                try {
                                                                                    for (TravelChildFormPropertiesDT formPropertiesDT : fieldsDT.getTravelChildFormPropertiesDTS()) {

                                                                                        try {
                                                                                            for (TravelChildPropertiesDT propertiesDT : formPropertiesDT.getTravelChildPropertiesDTS()) {
                                                                                                try {

                                                                                                    // Besides the child property's own values, the row
                                                                                                    // stores the owning child field index and the
                                                                                                    // top-level property's tab index, followed by the
                                                                                                    // required-in-post flag and the child form's
                                                                                                    // position, which place it back in the tree.
                                                                                                    TravelChildPropertiesDT newPropertiesDT = new TravelChildPropertiesDT(propertiesDT.getFieldContolID() + "",
                                                                                                            propertiesDT.getFieldIndex() + "",
                                                                                                            propertiesDT.getFieldStorePrecedure() + "",
                                                                                                            propertiesDT.getFieldText() + "",
                                                                                                            propertiesDT.getFieldType() + "",
                                                                                                            propertiesDT.getFieldTypeDescription() + "",
                                                                                                            propertiesDT.getFieldValue() + "",
                                                                                                            propertiesDT.getFieldValueIndex() + "",
                                                                                                            propertiesDT.getFormIndex() + "",
                                                                                                            propertiesDT.getIsActive() + "",
                                                                                                            propertiesDT.getIsMandatory() + "",
                                                                                                            propertiesDT.getParentFieldIndex() + "",
                                                                                                            propertiesDT.getTabIndex() + "",
                                                                                                            //field ChildFieldsIndex
                                                                                                            travelFormPropertyChildFieldsDT.getChildFieldsIndex() + "",
                                                                                                            //tabIndex
                                                                                                            travelFormPropertyDT.getTabIndex() + "",
                                                                                                            propertiesDT.getIsRequiredInPost() + "",
                                                                                                            positionItemChildForm + ""
                                                                                                    );
                                                                                                    newPropertiesDT.save();
                                                                                                    // Logs the received child property values together
                                                                                                    // with the parent tab index and the position;
                                                                                                    // nothing here affects what was stored.
                                                                                                    Logger.d("TravelChildPropertiesDT:" + "\ngetFieldContolID:" + propertiesDT.getFieldContolID() + "\ngetFieldIndex:" + propertiesDT.getFieldIndex() + "\ngetFieldStorePrecedure:" + propertiesDT.getFieldStorePrecedure() + "\ngetFieldText:" + propertiesDT.getFieldText() + "\ngetFieldType:" + propertiesDT.getFieldType() + "\ngetFieldTypeDescription:" + propertiesDT.getFieldTypeDescription() + "\ngetFieldValue:" + propertiesDT.getFieldValue() + "\ngetFieldValueIndex:" + propertiesDT.getFieldValueIndex() + "\ngetFormIndex:" + propertiesDT.getFormIndex() + "\ngetIsActive:" + propertiesDT.getIsActive() + "\ngetIsMandatory:" + propertiesDT.getIsMandatory() + "\ngetParentFieldIndex:" + propertiesDT.getParentFieldIndex() + "\ngetTabIndex:" + propertiesDT.getTabIndex() + "\nparentTabIndex:" + travelFormPropertyDT.getTabIndex() + "\ngetIsRequiredInPost" + propertiesDT.getIsRequiredInPost() + "\npositionItem" + positionItemChildForm);
                                                                                                    //new Child Form First Level
                                                                                                    for (TravelChildFormFieldsDT formFieldsDT : propertiesDT.getTravelChildFormFieldsDTS()) {
                                                                                                        // These first-level child form fields have no
                                                                                                        // per-item try: if one throws, the remaining fields
                                                                                                        // of this child property are skipped and the catch
                                                                                                        // around the child property reports it. Each row
                                                                                                        // stores the top-level property's tab index and, as
                                                                                                        // its last value, the child property's own tab
                                                                                                        // index.
                                                                                                        TravelChildFormFieldsDT newFormFieldsDT = new TravelChildFormFieldsDT(formFieldsDT.getChildFieldsIndex() + "",
                                                                                                                formFieldsDT.getChildFieldsValues() + "",
                                                                                                                formFieldsDT.getFieldsIndex() + "",
                                                                                                                formFieldsDT.getFormIndex() + "",
                                                                                                                travelFormPropertyDT.getTabIndex() + "",
                                                                                                                formFieldsDT.getChildFieldsValues2() + "",
                                                                                                                formFieldsDT.getChildFieldsValues3() + "",
                                                                                                                propertiesDT.getTabIndex() + ""
                                                                                                        );
                                                                                                        newFormFieldsDT.save();
                                                                                                        Logger.d("TravelChildFormFieldsDT:" + "\ngetChildFieldsIndex:" + formFieldsDT.getChildFieldsIndex() + "getChildFieldsValues:" + formFieldsDT.getChildFieldsValues() + "getFieldsIndex:" + formFieldsDT.getFieldsIndex() + "getFormIndex:" + formFieldsDT.getFormIndex() + "getChildFieldsValues2:" + formFieldsDT.getChildFieldsValues2() + "getChildFieldsValues3:" + formFieldsDT.getChildFieldsValues3());

                                                                                                    }
                                                                                                } catch (Exception e) {
                                                                                                    e.printStackTrace();
                                                                                                }

                                                                                            }
                                                                                        } catch (Exception e) {
                                                                                            e.printStackTrace();
                                                                                        }

                                                                                    }
                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                                positionItemChildForm++;
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                                // log the locally stored form values once all tabs of this form are saved
                                                for (TravelLocalFormDT dt : DataSupport.findAll(TravelLocalFormDT.class)) {
                                                    Logger.d("chotadata=>getFieldValue:" + dt.getFieldValue() + "getFieldControlId:" + dt.getFieldControlId() + "getFormIndex:" + dt.getTabIndex());
                                                }
                                                Logger.d("datasize" + DataSupport.findAll(TravelLocalFormDT.class).size());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // With a non-empty travelIndex the details of that travel
                                        // are fetched next, and getTravelDetail posts
                                        // "updaterules" after spreading them over the fresh form;
                                        // an empty one posts "update" at once. This runs after
                                        // every form in the response has been processed, so the
                                        // detail step finds the complete template. A null
                                        // travelIndex throws here and the surrounding catch
                                        // swallows it, so neither step follows.
                                        if (!travelIndex.isEmpty())
                                            getTravelDetail(view, travelIndex, isEditableAllow, employeeIndex);
                                        else {
                                            // The event carries the activity, the tag "update" and
                                            // the still-hidden view to the GlobalBus subscriber.
                                            Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                            GlobalBus.getBus().post(event);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A non-success code shows the server's message; the spinner
                                    // is already hidden, but the view stays hidden and no event is
                                    // posted. The form tables are untouched on this path, because
                                    // their deletion sits inside the success branch.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // Non-2xx status: spinner hidden and the generic label shown, while the
                        // view remains hidden and no event follows.
                        try {
                            ((MainActivity) getActivity()).spinKitView.setVisibility(View.GONE);
                        } catch (Exception e) {
                        }
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<TravelFormGDT> call, Throwable t) {
                    // Network or conversion failure: the spinner is hidden, the view restored, the
                    // internet message shown, and an "update" event posted so the screen can
                    // redraw from the form rows of the last successful load, which this path
                    // leaves in place.
                    Logger.e("service_failure " + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).spinKitView.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(event);
                }
            });
        } catch (Exception e) {
            // Reached when building or queueing the call throws, for example when the profile
            // lookup fails; only a fixed marker is logged.
            Logger.d("Called9");
        }

    }


    /**
     * Gets travel rules.
     *
     * @param view the view
     */
    protected void getTravelRules(final View view){
        // Unlike getTravelForm, no spinner is shown; only the passed view is hidden. onFailure
        // alone makes it visible again, while on success it travels inside the "updaterules"
        // event.
        try {
            view.setVisibility(View.GONE);
        } catch (Exception ex) {

        }
        try {

            // Signed over profile index, project index and language, the same three values sent
            // ahead of the signature.
            Call<TravelRulesGDT> call = RetroClient.getTravelRules().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + AppConstants.DASHBOARD_PROJECT_INDEX, ""+Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    ""+AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + AppConstants.DASHBOARD_PROJECT_INDEX, ""+Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));

            Logger.d("service_rules " + call.request().url());
            call.enqueue(new Callback<TravelRulesGDT>() {

                @Override
                public void onResponse(Call<TravelRulesGDT> call, Response<TravelRulesGDT> response) {
                    Logger.d("Called4");
                    if (response.isSuccessful()) {

                        // The rules table is emptied as soon as the status is 2xx, before the
                        // header code is checked, so a response whose matching header reports an
                        // error leaves no rules cached and posts no event.
                        DataSupport.deleteAll(TravelRulesDT.class);
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // Rules arrive under getTrainingInfoDTs. Each is
                                        // re-created from fifteen of its values turned into
                                        // strings, so a null field is stored as "null". The try
                                        // wraps the whole loop, so a failing rule stops it and the
                                        // rules after it are not saved.
                                        for (TravelRulesDT rule : response.body().getTrainingInfoDTs()) {
                                            TravelRulesDT storedRule = null;
                                            storedRule = new TravelRulesDT("" + rule.getCancelationValidity(), "" + rule.getGroupIndex(), "" + rule.getIsDayStay(), "" + rule.getMaxValidity(), "" + rule.getMinValidity(), "" + rule.getRuleNo(), "" + rule.getShowLMSelection(), "" + rule.getShowPersonalDays(), "" + rule.getShowTravelAdvance(), "" + rule.getShowVisaStatus(),"" + rule.getTravelgroupDescription(),"" + rule.getTravelgroupType(),"" + rule.getTravelCancelBit(),"" + rule.getShowCurrencyExchangeRate(),"" + rule.getIsAccommodationAllow());
                                            storedRule.save();
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    // Posted after the loop whether or not a save failed, once for
                                    // each header that matches the selected language and carries a
                                    // success code.
                                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(),"updaterules", view);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                } else {
                                    // Error code: only the server message is shown; no
                                    // "updaterules" follows, so the view stays hidden.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {

                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(""+getLabel().something_went_wrong);
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<TravelRulesGDT> call, Throwable throwable) {
                    try {
                        // Failure restores the view, shows the internet message and still posts
                        // "updaterules"; nothing is deleted on this path, so the rules cached by
                        // an earlier call remain for the handler.
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        MainActivity activity = (MainActivity) getActivity();
                        // The value returned by getLabel() is discarded; the message text is read
                        // from the static LabelsController.check_your_internet field.
                        getLabel();
                        activity.messageSnackBar(""+LabelsController.check_your_internet);
                    } catch (Exception ex) {

                    }
                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(),"updaterules", view);
                    GlobalBus.getBus().post(fragmentUpdateMessage);

                }
            });
        }catch (Exception ex){

        }
    }

    /**
     * Gets dynamic formddl.
     *
     * @param view      the view
     * @param menuIndex the menu index
     * @param values    the values
     */
    protected void getDynamicFormddl(final View view,final String menuIndex,String values){

        try {

            // para1 depends on the inputs: a non-empty values string wins, otherwise menu "132"
            // sends the profile index and any other menu sends "". For values "" and menu "132"
            // with profile index 57, para1 is "57". para2 stays empty yet is still sent and
            // signed.
            Logger.d("menuIndex:" + menuIndex);
            String para1;
            String para2="";
            if (!values.isEmpty()){
                para1 = values;
            }else if(menuIndex.equalsIgnoreCase("132")){
                para1 = ""+DataSupport.findFirst(ProfileDT.class).getIndex();
            }else {
                para1 = "";
            }
            Logger.d("para1:" + para1);

            // Signed over profile, project, language, menu, para1 and para2, the same six values
            // in the same order as the query before the signature.
            Call<TravelDynamicFormDDLGDT> call = RetroClient.getDynamicFormDDl().
                    getData(""+DataSupport.findFirst(ProfileDT.class).getIndex(), ""+AppConstants.DASHBOARD_PROJECT_INDEX, ""+Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), ""+menuIndex, ""+para1, ""+para2,
                            ""+AppHelper.getSignature(""+DataSupport.findFirst(ProfileDT.class).getIndex(), ""+AppConstants.DASHBOARD_PROJECT_INDEX, ""+Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), ""+menuIndex, ""+para1, ""+para2));

            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<TravelDynamicFormDDLGDT>() {

                @Override
                public void onResponse(Call<TravelDynamicFormDDLGDT> call, Response<TravelDynamicFormDDLGDT> response) {
                    Logger.d("Called4");
                    if (response.isSuccessful()) {
                        // The menu decides which cache is replaced: "127" empties
                        // TravelDynamicFormDDLDT, TravelDynamicFormTableDataDT, TravelLevelDT and
                        // TravelAccomodationDT; "128" empties TravelExpenseClaimDT; any other menu
                        // empties TravelStatusDT. This happens on any 2xx status before the header
                        // check, and only "127" clears the table-number and raw-row tables, so
                        // under other menus new rows are added to what those two already hold.
                        if (menuIndex.equalsIgnoreCase("127")){
                            DataSupport.deleteAll(TravelDynamicFormDDLDT.class);
                            DataSupport.deleteAll(TravelDynamicFormTableDataDT.class);
                            DataSupport.deleteAll(TravelLevelDT.class);
                            DataSupport.deleteAll(TravelAccomodationDT.class);
                        }else if (menuIndex.equalsIgnoreCase("128")){
                            DataSupport.deleteAll(TravelExpenseClaimDT.class);
                        }else {
                            DataSupport.deleteAll(TravelStatusDT.class);
                        }

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // One Gson instance is reused to map each JSON object
                                        // straight into a LitePal entity that is then saved.
                                        Gson gson=new GsonBuilder().create();
                                        // Each table of the response is stored as a
                                        // TravelDynamicFormDDLDT holding only its table number;
                                        // its rows are stored raw as TravelDynamicFormTableDataDT
                                        // strings and then parsed as JSON arrays whose objects
                                        // become typed rows.
                                        for (TravelDynamicFormDDLDT formTable : response.body().getTravelDynamicFormDDLDTS()) {
                                            TravelDynamicFormDDLDT storedTable = null;
                                            storedTable = new TravelDynamicFormDDLDT(formTable.getTableNo());
                                            storedTable.save();
                                            // Menu "128": only table "0" is typed, each object
                                            // becoming a TravelExpenseClaimDT. A row that is not a
                                            // JSON array, or an object Gson cannot map, ends that
                                            // row's parsing silently, but the raw row has already
                                            // been saved.
                                            if (menuIndex.equals("128")){
                                                for (TravelDynamicFormTableDataDT data : formTable.getTableData()) {
                                                    TravelDynamicFormTableDataDT dt = null;
                                                    dt = new TravelDynamicFormTableDataDT("" + data.getDataRow());
                                                    dt.save();
                                                    Logger.d("getDataRow" + data.getDataRow());
                                                    try {
                                                        JSONArray jsonArray = new JSONArray(data.getDataRow());
                                                        if (formTable.getTableNo().equalsIgnoreCase("0")){
                                                            for (int i1 = 0; i1 <jsonArray.length() ; i1++) {
                                                                gson.fromJson(jsonArray.getJSONObject(i1).toString(),TravelExpenseClaimDT.class).save();
                                                            }
                                                        }

                                                    }catch (Exception ex){
                                                    }
                                                }
                                            }else if (menuIndex.equalsIgnoreCase("127")){
                                                // Menu "127": table "0" objects become TravelLevelDT
                                                // rows and table "1" objects TravelAccomodationDT
                                                // rows, while other tables stay raw only. With
                                                // tables "0", "1" and "2" in the response, the first
                                                // two are typed and the third is kept only as text.
                                                for (TravelDynamicFormTableDataDT data : formTable.getTableData()) {
                                                    TravelDynamicFormTableDataDT dt = null;
                                                    dt = new TravelDynamicFormTableDataDT("" + data.getDataRow());
                                                    dt.save();
                                                    try {
                                                        JSONArray jsonArray = new JSONArray(data.getDataRow());
                                                        if (formTable.getTableNo().equalsIgnoreCase("0")){
                                                            for (int i1 = 0; i1 <jsonArray.length() ; i1++) {
                                                                JSONObject jsonObject=jsonArray.getJSONObject(i1);
                                                                Logger.d("jsonObjtravelLevelDT:"+jsonObject);
                                                                TravelLevelDT travelLevelDT = gson.fromJson(jsonObject.toString(), TravelLevelDT.class);
                                                                travelLevelDT.save();
                                                            }
                                                        }
                                                        if (formTable.getTableNo().equalsIgnoreCase("1")){
                                                            for (int i1 = 0; i1 <jsonArray.length() ; i1++) {
                                                                JSONObject jsonObject=jsonArray.getJSONObject(i1);
                                                                Logger.d("jsonObjtravelAccomodationDT:"+jsonObject);
                                                                TravelAccomodationDT travelAccomodationDT = gson.fromJson(jsonObject.toString(), TravelAccomodationDT.class);
                                                                travelAccomodationDT.save();
                                                            }
                                                        }
                                                    }catch (Exception ex){
                                                    }
                                                }
                                            }else {
                                                // Any other menu: table "0" objects become
                                                // TravelStatusDT rows; later tables are kept as raw
                                                // text only.
                                                for (TravelDynamicFormTableDataDT data : formTable.getTableData()) {
                                                    TravelDynamicFormTableDataDT dt = null;
                                                    dt = new TravelDynamicFormTableDataDT("" + data.getDataRow());
                                                    dt.save();
                                                    Logger.d("getDataRow" + data.getDataRow());
                                                    try {
                                                        JSONArray jsonArray = new JSONArray(data.getDataRow());
                                                        if (formTable.getTableNo().equalsIgnoreCase("0")){
                                                            for (int i1 = 0; i1 <jsonArray.length() ; i1++) {
                                                                gson.fromJson(jsonArray.getJSONObject(i1).toString(),TravelStatusDT.class).save();
                                                            }
                                                        }

                                                    }catch (Exception ex){
                                                    }
                                                }
                                                // Only the status menu notifies the fragment here
                                                try {
                                                    // Posted inside the table loop, so a status response
                                                    // with two tables sends two "updateddl" events, one
                                                    // after each table is stored.
                                                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "updateddl", view);
                                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                                } catch (Exception ex) {
                                                }
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {

                                    }
                                }
                            }
                        }
                    } else {
                        // Non-2xx status: the generic message only; no event is posted and the
                        // view stays hidden.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(""+getLabel().something_went_wrong);
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<TravelDynamicFormDDLGDT> call, Throwable throwable) {
                    try {
                        // Failure restores the view and shows the internet message; no event is
                        // posted, and the tables, cleared only on a 2xx response, keep their
                        // previous rows.
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        MainActivity activity = (MainActivity) getActivity();
                        getLabel();
                        activity.messageSnackBar(""+LabelsController.check_your_internet);
                    } catch (Exception ex) {

                    }

                }
            });
        }catch (Exception ex){

        }
    }

    /**
     * Post travel form.
     *
     * @param parentItem                          the parent item
     * @param imageUploadParameterIndex           the image upload parameter index
     * @param images                              the imageList
     * @param imagesForCurrency                   the images for currency
     * @param imageUploadParameterIndexCurrency   the image upload parameter index for currency images
     */
    protected void postTravelForm(TravelFormPostParentBodyDT parentItem,final String imageUploadParameterIndex,final ArrayList<Image> images,final ArrayList<Image> imagesForCurrency,final String imageUploadParameterIndexCurrency){
        // The loader started here is hidden in each callback path, 2xx, non-2xx and failure; if
        // the host is not a MainActivity the call is skipped and the request still goes out.
        try {

            ((MainActivity) getActivity()).initLoader();
        }catch (Exception ex){

        }
        try {
            // The whole form travels as the request body; unlike the query-based calls, no
            // signature is computed here.
            PostTravelFormApi apiService =
                    RetroClient.postTravelForm();

            Logger.d("service_Travel_form 1");
            Call<HeaderGDT> call = apiService.postForm(parentItem);

            Logger.d("service_Travel_form " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {

                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        }catch (Exception ex){

                        }

                        // Same header scan as the fetch methods: only the header matching the
                        // selected language is read, and the loader is already hidden before it
                        // starts.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {

                                    }
                                    // On success both local form tables, TravelLocalFormDT and
                                    // TravelExpenseLocalFormDT, are emptied so the next form
                                    // starts blank; each delete has its own try, so one failing
                                    // does not keep the other.
                                    try {
                                        DataSupport.deleteAll(TravelLocalFormDT.class);
                                    }catch (Exception ex){
                                    }
                                    try {
                                        DataSupport.deleteAll(TravelExpenseLocalFormDT.class);
                                    }catch (Exception ex){
                                    }
                                    try {
                                        // Attachments are sent only after the form is accepted:
                                        // the general images with "31" and
                                        // imageUploadParameterIndex, the currency images with "32"
                                        // and their own index. An empty list skips its upload, and
                                        // each upload sits in its own try, so a failure of the
                                        // first does not block the second.
                                        if (images.size()>0){
                                            Logger.d("service_Travel_form_agaya");
                                            uploadAttachment(null,"31",imageUploadParameterIndex,"",images,false);
                                        }
                                    }catch (Exception ex){
                                    }
                                    try {
                                        if (imagesForCurrency.size()>0){
                                            uploadAttachment(null,"32",imageUploadParameterIndexCurrency,"",imagesForCurrency,false);
                                        }
                                    }catch (Exception ex){
                                    }
                                    // The screen is popped after both upload calls have been made,
                                    // and TravelFragment.travelStatus is set to "11" only if
                                    // popFragment did not throw, since both share one try.
                                    try {
                                        ((MainActivity) getActivity()).mNavController.popFragment();
                                        TravelFragment.travelStatus="11";
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }


                                } else {
                                    // Error code: the message is shown, while the local form
                                    // tables and image lists are left as they are.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {

                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        }catch (Exception ex){

                        }
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(""+getLabel().something_went_wrong);
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable throwable) {
                    // Failure hides the loader and shows the internet message; local form data is
                    // untouched.
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    }catch (Exception ex){

                    }
                    try {
                        MainActivity activity = (MainActivity) getActivity();
                        getLabel();
                        activity.messageSnackBar(""+LabelsController.check_your_internet);
                    } catch (Exception ex) {

                    }
                }
            });

        } catch (Exception ex) {
        }
    }


    /**
     * Fetches the travel list filtered by travelIndex, travelStatus and travelAction and replaces
     * the GetTravelDT cache. A full-screen loader is shown through showloader() and the given view
     * hidden; onFailure restores the view, and on a matching header the list is announced with
     * "updatetravel".
     */
    protected void getTravel(final View view,String travelIndex,String travelStatus,String travelAction) {
        try {
            ((MainActivity) getActivity()).showloader();
        } catch (Exception e) {

        }
        try {
            view.setVisibility(View.GONE);

        } catch (Exception e) {
        }
        try {
            // Signed over profile, travel index, status, action and language, the same order as
            // the query values before the signature.
            final Call<GetTravelGDT> getTravelGetRoutesGDTCall = RetroClient.getTravelAPI().getData(
                    ""+ DataSupport.findFirst(ProfileDT.class).getIndex(), ""+travelIndex,""+travelStatus,""+travelAction,
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    "" + AppHelper.getSignature( "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + travelIndex,""+travelStatus,""+travelAction,
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));


            Logger.d("service_profile " + getTravelGetRoutesGDTCall.request().url());
            getTravelGetRoutesGDTCall.enqueue(new Callback<GetTravelGDT>() {
                @Override
                public void onResponse(Call<GetTravelGDT> call, Response<GetTravelGDT> response) {
                    Logger.d("Called4");
                    if(response.isSuccessful()){
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if(response.body().getHeaderDTs().get(i).getLanguageIndex()==Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)){
                                if(response.body().getHeaderDTs().get(i).getCode()==AppConstants.SUCCESS_CODE){
                                    // Unlike the detail and route calls, this table is cleared
                                    // only after the matching header reports success, so an error
                                    // code keeps the travels cached before.
                                    DataSupport.deleteAll(GetTravelDT.class);
                                    try{
                                        for (GetTravelDT travel:response.body().getGetTravelDTS()) {
                                            // Every value but the city route is made a string with
                                            // "", turning nulls into "null"; getTravelCityRoute()
                                            // is passed as returned, so a null stays null.
                                            new GetTravelDT(""+travel.getEmployeeIndex(),
                                                    ""+travel.getLastUpdateDate(),
                                                    ""+travel.getLocationName(),
                                                    ""+travel.getPeriod(),
                                                    ""+travel.getPurposeName(),
                                                    ""+travel.getRouteType(),
                                                    ""+travel.getRouteTypeDes(),
                                                    ""+travel.getStatus(),
                                                    ""+travel.getTravelIndex(),
                                                    ""+travel.getTravelRoute(),
                                                    ""+travel.getTravelType(),
                                                    ""+travel.getTravelTypeDes(),
                                                    travel.getTravelCityRoute(),
                                                    ""+travel.getEmployee(),
                                                    ""+travel.getTotalTravelCost(),
                                                    ""+travel.getTravelClaimCost(),
                                                    ""+travel.getTravelDeskCost(),
                                                    ""+travel.getTravelClaimStatus()).save();
                                        }


                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }else{
                                    try{
                                        ((MainActivity)getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    }catch (Exception e){
                                    }
                                }
                                // Posted for the matching header whatever its code: on success the
                                // handler sees the fresh list, on an error code it sees the
                                // earlier cached list after the server message has been shown.
                                Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "updatetravel",view);
                                GlobalBus.getBus().post(message);
                            }}
                    }else{
                        try{
                            ((MainActivity)getActivity()).messageSnackBar(""+getLabel().something_went_wrong);}catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<GetTravelGDT> call, Throwable t) {
                    // Failure restores the view and shows the internet message; no "updatetravel"
                    // is posted.
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try{
                        MainActivity activity = (MainActivity) getActivity();
                        getLabel();
                        activity.messageSnackBar(""+ LabelsController.check_your_internet);
                    }catch (Exception e){
                    }

                }
            });
        } catch (Exception e) {
        }

    }
    /**
     * Fetches the routes of one travel, replaces the TravelGetRoutesDT cache and posts "update"
     * with the hidden view; the failure path restores the view itself.
     */
    protected void getRoutes(final View view,String travelIndex) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            final Call<TravelGetRoutesGDT> getTravelGetRoutesGDTCall = RetroClient.getRoutesAPI().getData(
                    ""+ DataSupport.findFirst(ProfileDT.class).getIndex(), ""+travelIndex,
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    "" + AppHelper.getSignature( "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + travelIndex,"" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));


            Logger.d("service_profile " + getTravelGetRoutesGDTCall.request().url());
            getTravelGetRoutesGDTCall.enqueue(new Callback<TravelGetRoutesGDT>() {
                @Override
                public void onResponse(Call<TravelGetRoutesGDT> call, Response<TravelGetRoutesGDT> response) {

                    if(response.isSuccessful()){
                        // Cleared on any 2xx status before the header code is read, so an error
                        // code leaves no routes cached and posts no event.
                        DataSupport.deleteAll(TravelGetRoutesDT.class);
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if(response.body().getHeaderDTs().get(i).getLanguageIndex()==Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)){
                                if(response.body().getHeaderDTs().get(i).getCode()==AppConstants.SUCCESS_CODE){

                                    try{
                                        for (TravelGetRoutesDT route:response.body().getGetRoutesDTS()) {
                                            // Each route is saved with fifteen string values,
                                            // nulls becoming "null". The try wraps the loop, so
                                            // one bad route stops it, yet the "update" event below
                                            // is still posted.
                                            new TravelGetRoutesDT(""+route.getBalance(),
                                                    ""+route.getClaimed(),
                                                    ""+route.getCurrency(),
                                                    ""+route.getPeriod(),
                                                    ""+route.getRoute(),
                                                    ""+route.getRouteIndex(),
                                                    ""+route.getStayDuration(),
                                                    ""+route.getTravelAdvance(),
                                                    ""+route.getTravelClass(),
                                                    ""+route.getTravelIndex(),
                                                    ""+route.getTravelType(),
                                                    ""+route.getClaimSubStatus(),
                                                    ""+route.getClaimSubStatusDesc(),
                                                    ""+route.getTravelClaimIndex(),
                                                    ""+route.getTrvType()).save();
                                        }


                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update",view);
                                    GlobalBus.getBus().post(message);
                                }else{
                                    try{
                                        ((MainActivity)getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    }catch (Exception e){
                                    }
                                }
                            }}
                    }else{
                        try{
                            ((MainActivity)getActivity()).messageSnackBar(""+getLabel().something_went_wrong);}catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<TravelGetRoutesGDT> call, Throwable t) {
                    // Failure restores the view, shows the message and still posts "update",
                    // letting the handler redraw from the routes cached earlier, which this path
                    // does not delete.
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try{
                        MainActivity activity = (MainActivity) getActivity();
                        getLabel();
                        activity.messageSnackBar(""+ LabelsController.check_your_internet);
                    }catch (Exception e){
                    }
                    Events.FragmentUpdateMessage message = new Events.FragmentUpdateMessage(getActivity(), "update",view);
                    GlobalBus.getBus().post(message);

                }
            });
        } catch (Exception e) {
        }

    }



    /**
     * Downloads the expense form definition, rebuilds the eight expense form tables and then calls
     * getTravelExpData with parameter1_int as travel index and parameter1_varchar as route index.
     * Only menuindex varies the request; the entitlement and field-type values are sent and signed
     * as empty strings.
     */
    protected void getTravelFormExpense(final View view, String menuindex, String parameter1_int, String parameter1_varchar, String isAllowEdit, String employeeIndex) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception ex) {

        }
        try {
            // Signed over profile, project, language, menu and two empty strings; the query sends
            // one empty string before the signature and one after it.
            Call<TravelForm_ExpenseGDT> call = RetroClient.getTravelForm_Expense().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + AppConstants.DASHBOARD_PROJECT_INDEX,
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    "" + menuindex,
                    "" + "",
                    "" + AppHelper.getSignature(
                            "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + AppConstants.DASHBOARD_PROJECT_INDEX,
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                            "" + menuindex,
                            "" + "",
                            "" + ""),
                    "" + ""
            );
            Logger.d("service_profile travel Expense:" + call.request().url());
            call.enqueue(new Callback<TravelForm_ExpenseGDT>() {
                @Override
                public void onResponse(Call<TravelForm_ExpenseGDT> call, Response<TravelForm_ExpenseGDT> response) {
                    if (response.isSuccessful()) {
                        // Only the header matching the selected language is read; whatever it
                        // says, the expense data request after the loop still follows.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try{
                                        // Replace the locally cached expense form with the received one
                                        DataSupport.deleteAll(TravelFormProperty_ExpenseDT.class);
                                        DataSupport.deleteAll(TravelFormTabFormField_ExpenseDT.class);
                                        DataSupport.deleteAll(TravelFormTabProperty_ExpenseDT.class);
                                        DataSupport.deleteAll(TravelFormPropertyChildFields_ExpenseDT.class);
                                        DataSupport.deleteAll(TravelChildForms_Fields_ExpenseDT.class);
                                        DataSupport.deleteAll(TravelChildFormProperties_ExpenseDT.class);
                                        DataSupport.deleteAll(TravelChildProperties_ExpenseDT.class);
                                        DataSupport.deleteAll(TravelChildFormFields_ExpenseDT.class);
                                        // Same tree walk as in getTravelForm, but into the
                                        // _Expense tables. Every top-level property is stored with
                                        // form index "1" whatever the server sent;
                                        // getTravelExpData later selects exactly tabIndex "4" with
                                        // formIndex "1" as the template it copies for each extra
                                        // expense.
                                        for (TravelForm_ExpenseDT travel_ExpenseDT : response.body().getTravelFormDTS()){
                                            try {
                                                for (TravelFormTabProperty_ExpenseDT travelFormTabProperty_ExpenseDT: travel_ExpenseDT.getTabProperties()){
                                                    try {
                                                        new TravelFormTabProperty_ExpenseDT(travelFormTabProperty_ExpenseDT.getShowTab(), travelFormTabProperty_ExpenseDT.getTabIndex(), travelFormTabProperty_ExpenseDT.getTabText()).save();
                                                    }catch (Exception ex){
                                                        ex.printStackTrace();
                                                    }
                                                    for (TravelFormTabFormField_ExpenseDT travelFormTabFormField_ExpenseDT: travelFormTabProperty_ExpenseDT.getTabFormFields()){
                                                        try {
                                                            // i1 numbers the properties of one tab form field
                                                            // from zero and grows only after a save succeeds;
                                                            // the log shows the value after the increment, one
                                                            // above the stored position.
                                                            int i1 = 0;
                                                            for (TravelFormProperty_ExpenseDT travelFormProperty_expenseDT: travelFormTabFormField_ExpenseDT.getProperties()){
                                                                try {
                                                                    new TravelFormProperty_ExpenseDT("" + travelFormProperty_expenseDT.getFieldContolID(),
                                                                            "" + travelFormProperty_expenseDT.getFieldIndex(),
                                                                            "" + travelFormProperty_expenseDT.getFieldStorePrecedure(),
                                                                            "" + travelFormProperty_expenseDT.getFieldText(),
                                                                            "" + travelFormProperty_expenseDT.getFieldType(),
                                                                            "" + travelFormProperty_expenseDT.getFieldTypeDescription(),
                                                                            "" + travelFormProperty_expenseDT.getFieldValue(),
                                                                            "" + travelFormProperty_expenseDT.getFieldValueIndex(),
                                                                            "1",
                                                                            "" + travelFormProperty_expenseDT.getIsActive(),
                                                                            "" + travelFormProperty_expenseDT.getIsMandatory(),
                                                                            "" + travelFormProperty_expenseDT.getParentFieldIndex(),
                                                                            "" + travelFormProperty_expenseDT.getTabIndex(),
                                                                            "" + i1,
                                                                            "" + travelFormProperty_expenseDT.getIsRequiredInPost()

                                                                    ).save();
                                                                    i1 += 1;
                                                                    Logger.d("TravelFormProperty_ExpenseDT:" +
                                                                            "getFieldContolID=>" + travelFormProperty_expenseDT.getFieldContolID() +
                                                                            "getFieldIndex=>" + travelFormProperty_expenseDT.getFieldIndex() +
                                                                            "getFieldStorePrecedure=>" + travelFormProperty_expenseDT.getFieldStorePrecedure() +
                                                                            "getFieldText=>" + travelFormProperty_expenseDT.getFieldText() +
                                                                            "getFieldType=>" + travelFormProperty_expenseDT.getFieldType() +
                                                                            "getFieldTypeDescription=>" + travelFormProperty_expenseDT.getFieldTypeDescription() +
                                                                            "getFieldValue=>" + travelFormProperty_expenseDT.getFieldValue() +
                                                                            "getFieldValueIndex=>" + travelFormProperty_expenseDT.getFieldValueIndex() +
                                                                            "getFormIndex=>" + travelFormProperty_expenseDT.getFormIndex() +
                                                                            "getIsActive=>" + travelFormProperty_expenseDT.getIsActive() +
                                                                            "getIsMandatory=>" + travelFormProperty_expenseDT.getIsMandatory() +
                                                                            "getParentFieldIndex=>" + travelFormProperty_expenseDT.getParentFieldIndex() +
                                                                            "getTabIndex=>" + travelFormProperty_expenseDT.getTabIndex() +
                                                                            "getIsRequiredInPost=>" + travelFormProperty_expenseDT.getIsRequiredInPost() +
                                                                            "positionItem=>" + i1);
                                                                }catch (Exception ex){
                                                                    ex.printStackTrace();
                                                                }
                                                                try {
                                                                    // i2 numbers the child fields of the current
                                                                    // property from zero, advancing only after a
                                                                    // successful save, and restarts for each property.
                                                                    int i2=0;
                                                                    for (TravelFormPropertyChildFields_ExpenseDT travelFormPropertyChildFields_expenseDT : travelFormProperty_expenseDT.getFormPropertiesChildFields()){
                                                                        try {
                                                                            new TravelFormPropertyChildFields_ExpenseDT("" + travelFormPropertyChildFields_expenseDT.getChildFieldsIndex(),
                                                                                    "" + travelFormPropertyChildFields_expenseDT.getChildFieldsValues(),
                                                                                    "" + travelFormPropertyChildFields_expenseDT.getChildFieldsIndex(),
                                                                                    "" + travelFormProperty_expenseDT.getTabIndex(),
                                                                                    "" + travelFormPropertyChildFields_expenseDT.getFormIndex(),
                                                                                    "" + travelFormPropertyChildFields_expenseDT.getChildFieldsValues2(),
                                                                                    "" + travelFormPropertyChildFields_expenseDT.getChildFieldsValues3(),
                                                                                    "" + i2,
                                                                                    "" + travelFormProperty_expenseDT.getParentFieldIndex()).save();

                                                                            i2 += 1;
                                                                            Logger.d("TravelFormPropertyChildFields_ExpenseDT=>"+
                                                                                    "getChildFieldsIndex:"+travelFormPropertyChildFields_expenseDT.getChildFieldsIndex()+
                                                                                    "getChildFieldsValues:"+travelFormPropertyChildFields_expenseDT.getChildFieldsValues()+
                                                                                    "getChildFieldsIndex:"+travelFormPropertyChildFields_expenseDT.getChildFieldsIndex()+
                                                                                    "getTabIndex:"+ travelFormProperty_expenseDT.getTabIndex()+

                                                                            "getFormIndex:"+travelFormPropertyChildFields_expenseDT.getFormIndex()+
                                                                                    "getChildFieldsValues2:"+ travelFormPropertyChildFields_expenseDT.getChildFieldsValues2()+
                                                                                    "getChildFieldsValues3:"+travelFormPropertyChildFields_expenseDT.getChildFieldsValues3()+
                                                                            "positionItem:"+i2);
                                                                        }catch (Exception ex){
                                                                            ex.printStackTrace();
                                                                        }
                                                                        try {
                                                                            // i3 numbers the child forms of one child field; it
                                                                            // advances after each child form whether or not its
                                                                            // saves succeeded, so all child properties of one
                                                                            // child form share a position.
                                                                            int i3=0;
                                                                            for (TravelChildForms_Fields_ExpenseDT travelChildForms_fieldsDTs: travelFormPropertyChildFields_expenseDT.getTravelChildForms_fieldsDTS()){
                                                                                try {
                                                                                    // One row per child form, holding only the owning
                                                                                    // child field index, so several child forms under
                                                                                    // one field give identical rows.
                                                                                    new TravelChildForms_Fields_ExpenseDT(travelFormPropertyChildFields_expenseDT.getChildFieldsIndex()).save();
                                                                                }catch (Exception ex){
                                                                                    ex.printStackTrace();
                                                                                }
                                                                                try {
                                                                                    for (TravelChildFormProperties_ExpenseDT travelChildFormProperties_formsDTS:travelChildForms_fieldsDTs.getTravelChildFormPropertiesDTS()){
                                                                                        try {
                                                                                            for (TravelChildProperties_ExpenseDT travelChildProperties_formsDT: travelChildFormProperties_formsDTS.getTravelChildPropertiesDTS()){
                                                                                                try {
                                                                                                    // Stores the child property's values plus the owning
                                                                                                    // child field index, the top-level property's tab
                                                                                                    // index, the required-in-post flag and the child
                                                                                                    // form position i3.
                                                                                                    new TravelChildProperties_ExpenseDT("" + travelChildProperties_formsDT.getFieldContolID(),
                                                                                                            "" + travelChildProperties_formsDT.getFieldIndex(),
                                                                                                            "" + travelChildProperties_formsDT.getFieldStorePrecedure(),
                                                                                                            "" + travelChildProperties_formsDT.getFieldText(),
                                                                                                            "" + travelChildProperties_formsDT.getFieldType(),
                                                                                                            "" + travelChildProperties_formsDT.getFieldTypeDescription(),
                                                                                                            "" + travelChildProperties_formsDT.getFieldValue(),
                                                                                                            "" + travelChildProperties_formsDT.getFieldValueIndex(),
                                                                                                            "" + travelChildProperties_formsDT.getFormIndex(),
                                                                                                            "" + travelChildProperties_formsDT.getIsActive(),
                                                                                                            "" + travelChildProperties_formsDT.getIsMandatory(),
                                                                                                            "" + travelChildProperties_formsDT.getParentFieldIndex(),
                                                                                                            "" + travelChildProperties_formsDT.getTabIndex(),
                                                                                                            "" + travelFormPropertyChildFields_expenseDT.getChildFieldsIndex(),
                                                                                                            "" + travelFormProperty_expenseDT.getTabIndex(),
                                                                                                            "" + travelChildProperties_formsDT.getIsRequiredInPost(),
                                                                                                            "" + i3

                                                                                                    ).save();
                                                                                                    Logger.d("TravelChildProperties_ExpenseDT:\n" +
                                                                                                            "getFieldContolID:" + travelChildProperties_formsDT.getFieldContolID() + "\n" +
                                                                                                            "getFieldIndex:" + travelChildProperties_formsDT.getFieldIndex() + "\n" +
                                                                                                            "getFieldStorePrecedure:" + travelChildProperties_formsDT.getFieldStorePrecedure() + "\n" +
                                                                                                            "getFieldText:" + travelChildProperties_formsDT.getFieldText() + "\n" +
                                                                                                            "getFieldType:" + travelChildProperties_formsDT.getFieldType() + "\n" +
                                                                                                            "getFieldTypeDescription:" + travelChildProperties_formsDT.getFieldTypeDescription() + "\n" +
                                                                                                            "getFieldValue:" + travelChildProperties_formsDT.getFieldValue() + "\n" +
                                                                                                            "getFieldValueIndex:" + travelChildProperties_formsDT.getFieldValueIndex() + "\n" +
                                                                                                            "getFormIndex:" + travelChildProperties_formsDT.getFormIndex() + "\n" +
                                                                                                            "getIsActive:" + travelChildProperties_formsDT.getIsActive() + "\n" +
                                                                                                            "getIsMandatory:" + travelChildProperties_formsDT.getIsMandatory() + "\n" +
                                                                                                            "getParentFieldIndex:" + travelChildProperties_formsDT.getParentFieldIndex() + "\n" +
                                                                                                            "getTabIndex:" + travelChildProperties_formsDT.getTabIndex() + "\n" +
                                                                                                            "parentTabIndex:" + travelFormProperty_expenseDT.getTabIndex() + "\n" +
                                                                                                            "getIsRequiredInPost" + travelChildProperties_formsDT.getIsRequiredInPost() + "\n" +
                                                                                                            "positionItem" + i3);

                                                                                                    // Child form fields are only stored when their parent property was saved
                                                                                                    try {
                                                                                                        for (TravelChildFormFields_ExpenseDT travelChildFormFields_expenseDT: travelChildProperties_formsDT.getTravelChildFormFieldsDTS()){
                                                                                                            // Each first-level child form field is saved with
                                                                                                            // the top-level property's tab index and, last, the
                                                                                                            // child property's tab index; there is no per-field
                                                                                                            // try, so one failure drops the fields after it.
                                                                                                            new TravelChildFormFields_ExpenseDT(
                                                                                                                    "" + travelChildFormFields_expenseDT.getChildFieldsIndex(),
                                                                                                                    "" + travelChildFormFields_expenseDT.getChildFieldsValues(),
                                                                                                                    "" + travelChildFormFields_expenseDT.getFieldsIndex(),
                                                                                                                    "" + travelChildFormFields_expenseDT.getFormIndex(),
                                                                                                                    "" + travelFormProperty_expenseDT.getTabIndex(),
                                                                                                                    "" + travelChildFormFields_expenseDT.getChildFieldsValues2(),
                                                                                                                    "" + travelChildFormFields_expenseDT.getChildFieldsValues3(),
                                                                                                                    "" + travelChildProperties_formsDT.getTabIndex()
                                                                                                            ).save();

                                                                                                            Logger.d("TravelChildFormFields_ExpenseDT:\n" +
                                                                                                                    "getChildFieldsIndex:"+ travelChildFormFields_expenseDT.getChildFieldsIndex()+
                                                                                                                    "getChildFieldsValues:"+ travelChildFormFields_expenseDT.getChildFieldsValues()+
                                                                                                                    "getFieldsIndex:"+travelChildFormFields_expenseDT.getFieldsIndex()+

                                                                                                                    "getFormIndex:"+travelChildFormFields_expenseDT.getFormIndex()+
                                                                                                                    "getChildFieldsValues2:"+ travelChildFormFields_expenseDT.getChildFieldsValues2()+
                                                                                                                    "getChildFieldsValues3:"+ travelChildFormFields_expenseDT.getChildFieldsValues3());
                                                                                                        }
                                                                                                    }catch (Exception ex){
                                                                                                            ex.printStackTrace();
                                                                                                    }
                                                                                                }catch (Exception ex){
                                                                                                    ex.printStackTrace();
                                                                                                }
                                                                                            }
                                                                                        }catch (Exception ex){
                                                                                            ex.printStackTrace();
                                                                                        }
                                                                                    }
                                                                                }catch (Exception ex){
                                                                                    ex.printStackTrace();
                                                                                }
                                                                                i3 += 1;
                                                                            }
                                                                        }catch (Exception ex){
                                                                            ex.printStackTrace();
                                                                        }
                                                                    }
                                                                }catch (Exception ex){
                                                                    ex.printStackTrace();
                                                                }
                                                            }
                                                        }catch (Exception ex){
                                                            ex.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }catch (Exception ex){
                                                // A failing form is logged with a fixed marker and
                                                // its stack trace, and the loop goes on with the
                                                // next form.
                                                Logger.d("phatgai");
                                                ex.printStackTrace();
                                            }
                                        }
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {

                                    }
                                }
                            }

                        }
                       // Runs after the header loop for any 2xx status, even when the matching
                       // header carried an error code or no header matched, so expense data is
                       // requested and spread over whatever expense form is cached. The view,
                       // already hidden, is handed on.
                       getTravelExpData(view, parameter1_int, parameter1_varchar, isAllowEdit, employeeIndex);
                    } else {
                        // Non-2xx status: message only; getTravelExpData is not called and the
                        // view stays hidden.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<TravelForm_ExpenseGDT> call, Throwable t) {
                    // Failure shows only the internet message; the view is not restored and no
                    // event is posted.
                    Logger.e("service_failure " + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(LabelsController.check_your_internet+"");
                    } catch (Exception ex) {

                    }
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the saved expenses of one travel route and writes each piped field into the local
     * expense form through TravelController.saveORUpdateExpense, adding a copy of the template
     * form for every expense after the first. The employee index decides whose data is requested
     * and whether copies depend on the claim amount; an "update" event follows once all expenses
     * are written.
     */
    protected void getTravelExpData(final View view, String travelindex, String routeIndex, String isAllowEdit, String employeeindex) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {

            TravelExpDataApi travelExpDataApi = RetroClient.getTravelExpData();
            // An empty employeeindex falls back to the logged-in profile index for the request,
            // but the later test that chooses how copies are made still reads the original
            // employeeindex, so the two cases stay apart.
            String travelEmpIndex = employeeindex;
            if (employeeindex.isEmpty()) {
                travelEmpIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            }
            Call<TravelExpDataGDT> call = travelExpDataApi.getData("" + travelEmpIndex, "" + travelindex, "" + routeIndex, "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
                    , "" + AppHelper.getSignature("" + travelEmpIndex, "" + travelindex, "" + routeIndex,
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));

            Logger.d("service_expdata " + call.request().url());

            call.enqueue(new Callback<TravelExpDataGDT>() {
                @Override
                public void onResponse(Call<TravelExpDataGDT> call, Response<TravelExpDataGDT> response) {
                    if (response.isSuccessful()) {
                        {
                            // Emptied on any 2xx status, before the header check; the received
                            // rows are not saved back into this table, their fields go into the
                            // expense form through saveORUpdateExpense instead.
                            DataSupport.deleteAll(TravelExpDataDT.class);
                        }
                        for (int b = 0; b < response.body().getHeaderDTs().size(); b++) {
                            if (response.body().getHeaderDTs().get(b).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                if (response.body().getHeaderDTs().get(b).getCode() == AppConstants.SUCCESS_CODE) {

                                        try {
                                            // Resets the expense number held on the static
                                            // TravelExpenseClaimFragment.fragment to "-"; if that
                                            // reference is null the reset is skipped and loading
                                            // continues.
                                            TravelExpenseClaimFragment.fragment.expenseNoToSend = "-";
                                        } catch (Exception e) {}

                                    try {
                                        // formMaxIndex starts at
                                        // TravelController.getExpanesFormMAXIndex() and grows by
                                        // one for each template copy, so copies get consecutive
                                        // form indexes. If it starts at 1 and three expenses
                                        // arrive, copies are made under form index "2" for the
                                        // second and "3" for the third, while the first keeps the
                                        // template form "1".
                                        int formMaxIndex = TravelController.getExpanesFormMAXIndex();
                                        int expIndex = 0;
                                        for (TravelExpDataDT travelExpDataDT : response.body().getTravelExpDataDTS()) {

                                            // COPY MULTIPLE TIMES IN TABLE
                                            if (expIndex > 0) {
                                                // With a non-empty employeeindex a copy is made only
                                                // if the claim amount contains "|" and its first
                                                // part is neither empty nor "0"; for "0|..." or an
                                                // amount without "|", no copy is made and
                                                // formMaxIndex is unchanged. With an empty
                                                // employeeindex every expense after the first gets a
                                                // copy.
                                                if (!employeeindex.isEmpty()) {
                                                    if(travelExpDataDT.getClaimAmount().contains("|")){
                                                        Logger.d("is_travel_data aya2");
                                                        String claimAmountsplit[] = travelExpDataDT.getClaimAmount().split("\\|");

                                                        if( claimAmountsplit[0].isEmpty()|| claimAmountsplit[0].equals("0") ){

                                                        }else {
                                                            formMaxIndex = formMaxIndex + 1;
                                                            // Template rows are the expense properties with
                                                            // tabIndex "4" and formIndex "1" stored by
                                                            // getTravelFormExpense. Each is re-saved with every
                                                            // value kept except formIndex, which takes the new
                                                            // formMaxIndex; values are concatenated with "", so
                                                            // a null becomes "null" in the copy.
                                                            List<TravelFormProperty_ExpenseDT> templateFields = DataSupport.where("tabIndex = ? AND formIndex = ?", "4", "1").find(TravelFormProperty_ExpenseDT.class);
                                                            for (TravelFormProperty_ExpenseDT templateField : templateFields) {
                                                                String fieldControlID ="" +templateField.getFieldContolID();
                                                                String fieldIndex ="" + templateField.getFieldIndex();
                                                                String fieldStorePrecedure = "" + templateField.getFieldStorePrecedure();
                                                                String fieldText = "" + templateField.getFieldText();
                                                                String fieldType = "" + templateField.getFieldType();
                                                                String fieldTypeDescription = "" + templateField.getFieldTypeDescription();
                                                                String fieldValue = "" + templateField.getFieldValue();
                                                                String fieldValueIndex = "" + templateField.getFieldValueIndex();
                                                                String formIndex = "" + formMaxIndex;
                                                                String isActive = "" + templateField.getIsActive();
                                                                String isMandatory = "" + templateField.getIsMandatory();
                                                                String parentFieldIndex = "" + templateField.getParentFieldIndex();
                                                                String tabIndex = "" + templateField.getTabIndex();
                                                                String positionItem = "" + templateField.getPositionItem();
                                                                String isRequiredInPost = "" + templateField.getIsRequiredInPost();


                                                                TravelFormProperty_ExpenseDT travelFormProperty_expenseDT = new TravelFormProperty_ExpenseDT(
                                                                        fieldControlID, fieldIndex, fieldStorePrecedure, fieldText, fieldType, fieldTypeDescription, fieldValue,
                                                                        fieldValueIndex, formIndex, isActive, isMandatory, parentFieldIndex, tabIndex,
                                                                        positionItem, isRequiredInPost);


                                                                travelFormProperty_expenseDT.save();
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Same copy as above, made unconditionally for each
                                                    // expense after the first.
                                                    Logger.d("is_travel_data aya6");
                                                    formMaxIndex = formMaxIndex + 1;
                                                    List<TravelFormProperty_ExpenseDT> templateFields = DataSupport.where("tabIndex = ? AND formIndex = ?", "4", "1").find(TravelFormProperty_ExpenseDT.class);
                                                    for (TravelFormProperty_ExpenseDT templateField : templateFields) {
                                                        String fieldControlID = "" + templateField.getFieldContolID();
                                                        String fieldIndex = "" + templateField.getFieldIndex();
                                                        String fieldStorePrecedure = "" + templateField.getFieldStorePrecedure();
                                                        String fieldText = "" + templateField.getFieldText();
                                                        String fieldType = "" + templateField.getFieldType();
                                                        String fieldTypeDescription = "" + templateField.getFieldTypeDescription();
                                                        String fieldValue = "" + templateField.getFieldValue();
                                                        String fieldValueIndex = "" + templateField.getFieldValueIndex();
                                                        String formIndex = "" + formMaxIndex;
                                                        String isActive = "" + templateField.getIsActive();
                                                        String isMandatory = "" + templateField.getIsMandatory();
                                                        String parentFieldIndex = "" + templateField.getParentFieldIndex();
                                                        String tabIndex = "" + templateField.getTabIndex();
                                                        String positionItem = "" + templateField.getPositionItem();
                                                        String isRequiredInPost = "" + templateField.getIsRequiredInPost();


                                                        TravelFormProperty_ExpenseDT travelFormProperty_expenseDT = new TravelFormProperty_ExpenseDT(
                                                                fieldControlID, fieldIndex, fieldStorePrecedure, fieldText, fieldType, fieldTypeDescription, fieldValue,
                                                                fieldValueIndex, formIndex, isActive, isMandatory, parentFieldIndex, tabIndex,
                                                                positionItem, isRequiredInPost);


                                                        travelFormProperty_expenseDT.save();
                                                    }
                                                }
                                            }

                                            // Each piped field is split on "|" and parts 0, 1, 3
                                            // and 4 go to saveORUpdateExpense with tab "4", the
                                            // expense number, routeIndex, claim and travel indexes
                                            // and isAllowEdit; part 2 is not passed. split drops
                                            // trailing empty parts, so "a|b|c|d|" yields four
                                            // parts and reading part 4 throws; such an exception
                                            // leaves the whole expense loop, later expenses are
                                            // not written and no "update" is posted for that
                                            // header.
                                            if (travelExpDataDT.getExpenseType().contains("|")) {
                                                String expense[] = travelExpDataDT.getExpenseType().split("\\|");

                                                // The expense type's display text is its description
                                                // rather than part 0, and the last argument is "0"
                                                // when part 0 equals "133" and "2" otherwise; every
                                                // other field below passes "2".
                                                if (expense[0].equals("133")) {
                                                    TravelController.saveORUpdateExpense(travelExpDataDT.getExpenseTypeDesc(), expense[1], "4",
                                                            expense[0], expense[1], expense[3], travelExpDataDT.getExpenseNo() + "", expense[4], routeIndex,
                                                            travelExpDataDT.getTravelClaimIndex(), travelExpDataDT.getTravelIndex(), travelExpDataDT.getExpenseNo(), isAllowEdit, "0");
                                                } else {
                                                    TravelController.saveORUpdateExpense(travelExpDataDT.getExpenseTypeDesc(), expense[1], "4",
                                                            expense[0], expense[1], expense[3], travelExpDataDT.getExpenseNo() + "", expense[4], routeIndex,
                                                            travelExpDataDT.getTravelClaimIndex(), travelExpDataDT.getTravelIndex(), travelExpDataDT.getExpenseNo(), isAllowEdit, "2");
                                                }
                                            }

                                            // Quantity is the one piped field with its own try, so
                                            // a malformed quantity is skipped alone and the
                                            // amount, rate, date and other fields are still
                                            // written.
                                            if (travelExpDataDT.getClaimQty().contains("|")) {
                                                try {
                                                    String setqty[] = travelExpDataDT.getClaimQty().split("\\|");
                                                    TravelController.saveORUpdateExpense(setqty[0], setqty[1], "4",
                                                            setqty[0], setqty[1], setqty[3], travelExpDataDT.getExpenseNo() + "", setqty[4], routeIndex,
                                                            travelExpDataDT.getTravelClaimIndex(), travelExpDataDT.getTravelIndex(), travelExpDataDT.getExpenseNo(), isAllowEdit, "2");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            // Amount, like rate, receipt number, remarks and
                                            // exchange rate below, passes part 0 as both the
                                            // display text and the raw value.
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

                                                // Dates containing "1900" are not written. Part 0,
                                                // split on "/", yields month, day and year; the
                                                // month is reduced by one before
                                                // AppHelper.getFormatedDateDisplay receives day,
                                                // month and year, while the unformatted part 0 goes
                                                // in as the raw value. A non-numeric part makes
                                                // parseInt throw, ending the whole expense loop.
                                                String expenseDate[] = travelExpDataDT.getExpenseDate().split("\\|");

                                                String getdate = expenseDate[0];
                                                String getdateSep[] = getdate.split("/");
                                                int month = Integer.parseInt(getdateSep[0].trim()) - 1;
                                                TravelController.saveORUpdateExpense(AppHelper.getFormatedDateDisplay(Integer.parseInt(getdateSep[1].trim()),
                                                        month,
                                                        Integer.parseInt(getdateSep[2].trim())), expenseDate[1], "4",
                                                        expenseDate[0], expenseDate[1], expenseDate[3], travelExpDataDT.getExpenseNo() + "", expenseDate[4], routeIndex,
                                                        travelExpDataDT.getTravelClaimIndex(), travelExpDataDT.getTravelIndex(), travelExpDataDT.getExpenseNo(), isAllowEdit, "2");

                                            }

                                            // Receipt number uses the shared layout; a value
                                            // without "|" is simply not written.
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

                                            // Currency shows its name rather than part 0 as
                                            // display text, with part 0 still passed as the raw
                                            // value.
                                            if (travelExpDataDT.getCurrencyIndex().contains("|")) {
                                                String currency[] = travelExpDataDT.getCurrencyIndex().split("\\|");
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
                                                // The image URL is written for every expense,
                                                // whatever its content, under the fixed key
                                                // "lbt_Attachment" with "True" in the slot other
                                                // fields fill with part 4; a failure here is ignored
                                                // and does not stop the loop.
                                                TravelController.saveORUpdateExpense(travelExpDataDT.getImageURL(), "lbt_Attachment", "4",
                                                        travelExpDataDT.getImageURL(), "lbt_Attachment", "lbt_Attachment",
                                                        travelExpDataDT.getExpenseNo() + "", "True", routeIndex,
                                                        travelExpDataDT.getTravelClaimIndex(), travelExpDataDT.getTravelIndex(), travelExpDataDT.getExpenseNo(), isAllowEdit, "2");
                                            } catch (Exception e) {
                                            }

                                            expIndex = expIndex + 1;
                                        }

                                        // Reads the template rows back only for logging; nothing
                                        // is changed.
                                        List<TravelFormProperty_ExpenseDT> loggedTemplateFields = DataSupport.where("tabIndex = ? AND formIndex = ?", "4", "1").find(TravelFormProperty_ExpenseDT.class);
                                        for (TravelFormProperty_ExpenseDT loggedTemplateField : loggedTemplateFields) {
                                            Logger.d("is_travel_data ayafinal:" + loggedTemplateField.getFieldTypeDescription() + "" + loggedTemplateField.getFieldIndex() + ""
                                                    + "" + loggedTemplateField.getFieldContolID());
                                        }
                                        Logger.d("is_travel_data ayafinalsize:" + DataSupport.where("tabIndex = ? AND formIndex = ?", "4", "1").find(TravelFormProperty_ExpenseDT.class).size());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // continue moves to the next header and skips the event
                                        // below, so a malformed expense means no "update" is
                                        // posted for this header.
                                        continue;
                                    }
                                    try {
                                        Events.FragmentUpdateMessage updateEvent = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                        GlobalBus.getBus().post(updateEvent);
                                    } catch (Exception e) {
                                    }

                                } else { // Error
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(b).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<TravelExpDataGDT> call, Throwable t) {
                    // Failure restores the view, shows the internet message and posts "update",
                    // leaving the expense form as it was.
                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");
                    } catch (Exception e) {
                    }
                    Events.FragmentUpdateMessage updateEvent = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(updateEvent);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Loads the travel request details from the web service and stores the
     * fields of each route as local travel records.
     */
    protected void getTravelDetail(final View view, String travel_index, String fromExpense, String emp_index) {
        // The view stays hidden on success and is sent inside "updaterules"; only the failure path
        // makes it visible again.
        try {
            view.setVisibility(View.GONE);
        } catch (Exception ex) {
        }
        try {
            TravelDetailApi travelDetailApi = RetroClient.getTravelDetail();
            // An empty emp_index is replaced with the logged-in profile index before the request
            // is built and signed.
            if (emp_index.isEmpty()) {
                ProfileDT profileDT = DataSupport.findFirst(ProfileDT.class);
                emp_index = "" + profileDT.getIndex();
            }
            // Signed over employee index, travel index and language, the same order as the query
            // values before the signature.
            Call<TravelDetailGDT> call = travelDetailApi.getData("" + emp_index, "" + travel_index, "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), "" + AppHelper.getSignature("" + emp_index, "" + travel_index, "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));
            Logger.d("service_detail " + call.request().url());


            call.enqueue(new Callback<TravelDetailGDT>() {
                @Override
                public void onResponse(Call<TravelDetailGDT> call, Response<TravelDetailGDT> response) {
                    Logger.d("Called4");
                    if (response.isSuccessful()) {
                        // request successful (status code 200, 201)
                        DataSupport.deleteAll(TravelDetailDT.class);
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {

                                        // do_only_one_time counts processed routes and is advanced
                                        // after the copy check, so the first route in the response
                                        // never triggers a copy.
                                        int do_only_one_time = 0;
                                        for (TravelDetailDT travelDetailDT : response.body().getTravelDetailDTS()) {
                                            // Every route after the first with route type 3 gets its own copy of the tab 3 form properties
                                            if (do_only_one_time > 0) {
                                                if (travelDetailDT.getRouteType().equals("3")) {

                                                    for (TravelFormPropertyDT travelFormPropertyDT : DataSupport.where("tabIndex = ? AND formIndex = ?", "3", "1").find(TravelFormPropertyDT.class)) {
                                                        Logger.d("add_click " + travelFormPropertyDT.getFieldIndex());
                                                        // The copy takes the route number as its form index
                                                        // and keeps every other template value, position
                                                        // included; for type "3" routes numbered 1, 2 and 3,
                                                        // copies are saved under form indexes "2" and "3".
                                                        TravelFormPropertyDT travelFormPropertyDT1 = new TravelFormPropertyDT("" + travelFormPropertyDT.getFieldContolID(), "" + travelFormPropertyDT.getFieldIndex(), "" + travelFormPropertyDT.getFieldStorePrecedure(), "" + travelFormPropertyDT.getFieldText(), "" + travelFormPropertyDT.getFieldType(), "" + travelFormPropertyDT.getFieldTypeDescription(), "" + travelFormPropertyDT.getFieldValue(), "" + travelFormPropertyDT.getFieldValueIndex(), "" + travelDetailDT.getRouteNo(), "" + travelFormPropertyDT.getIsActive(), "" + travelFormPropertyDT.getIsMandatory(), "" + travelFormPropertyDT.getParentFieldIndex(), "" + travelFormPropertyDT.getTabIndex(), "" + travelFormPropertyDT.getPositionItem(), "" + travelFormPropertyDT.getIsRequiredInPost());

                                                        travelFormPropertyDT1.save();
                                                    }

                                                }
                                            }
                                            do_only_one_time++;
                                            // Piped fields share one layout: part 0 is the raw
                                            // value, part 2 goes through
                                            // TravelController.Lbt_Mapping, parts 3 and 4 pass as
                                            // they are, and part 1 fills the slot other calls fill
                                            // with names such as "lbt_AccommodationFromDate",
                                            // "stay" or "visa". Each call also gets display text,
                                            // route type, route number, fromExpense and travel
                                            // index. Fields outside an inner try with fewer than
                                            // five parts throw out of the route loop, so later
                                            // routes are skipped, yet "updaterules" is still
                                            // posted.
                                            if (travelDetailDT.getAccommodationIndex().contains("|")) {
                                                String[] driver_id_array = travelDetailDT.getAccommodationIndex().split("\\|");
                                                TravelController.saveORUpdate("" + travelDetailDT.getAccommodationName(), "" + driver_id_array[1], "" + travelDetailDT.getRouteType(), "" + driver_id_array[0], "" + TravelController.Lbt_Mapping(driver_id_array[2]), "" + driver_id_array[3], "" + travelDetailDT.getRouteNo(), "" + driver_id_array[4], "" + fromExpense, "" + travelDetailDT.getTravelIndex());
                                            }
                                            // From-date and to-date share one try, so a malformed
                                            // from-date also skips the to-date. Their second
                                            // argument is a fixed name instead of part 1, and part
                                            // 0 is read as month/day/year with the month reduced
                                            // by one before formatting.
                                            try {
                                                if (travelDetailDT.getAccommodationDateFrom().contains("|")) {
                                                    String[] acc_id = travelDetailDT.getAccommodationDateFrom().split("\\|");
                                                    TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(Integer.parseInt(acc_id[0].split("/")[1].trim()), Integer.parseInt(acc_id[0].split("/")[0].trim()) - 1, Integer.parseInt(acc_id[0].split("/")[2].trim())), "lbt_AccommodationFromDate", travelDetailDT.getRouteType(), acc_id[0], TravelController.Lbt_Mapping("" + acc_id[2]), "" + acc_id[3], travelDetailDT.getRouteNo(), acc_id[4], fromExpense, travelDetailDT.getTravelIndex());
                                                }
                                                if (travelDetailDT.getAccommodationDateTo().contains("|")) {
                                                    String[] acc_id = travelDetailDT.getAccommodationDateTo().split("\\|");
                                                    TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(Integer.parseInt(acc_id[0].split("/")[1].trim()), Integer.parseInt(acc_id[0].split("/")[0].trim()) - 1, Integer.parseInt(acc_id[0].split("/")[2].trim())), "lbt_AccommodationToDate", travelDetailDT.getRouteType(), acc_id[0], TravelController.Lbt_Mapping(acc_id[2]), acc_id[3], travelDetailDT.getRouteNo(), acc_id[4], fromExpense, travelDetailDT.getTravelIndex());
                                                }
                                            } catch (Exception ex) {
                                            }
                                            // A car rental whose part 0 is "0" is not written; any
                                            // other value is stored with part 0 as both display
                                            // and raw value.
                                            if (travelDetailDT.getCarRental().contains("|")) {
                                                String[] acc_id = travelDetailDT.getCarRental().split("\\|");
                                                Logger.d("is_picked " + acc_id[0]);
                                                if (!acc_id[0].equals("0")) {
                                                    TravelController.saveORUpdate("" + acc_id[0], "" + acc_id[1], "" + travelDetailDT.getRouteType(), "" + acc_id[0], "" + TravelController.Lbt_Mapping(acc_id[2]), "" + acc_id[3], "" + travelDetailDT.getRouteNo(), "" + acc_id[4], "" + fromExpense, "" + travelDetailDT.getTravelIndex());

                                                }

                                            }
                                            // The display text strips all punctuation from the
                                            // city name, removes the country name, then appends
                                            // "," and the country: city "Rome, Italy" with country
                                            // "Italy" becomes "Rome ,Italy". replaceAll treats the
                                            // country name as a regular expression. The fifth
                                            // argument is the country index instead of a mapped
                                            // part 2.
                                            if (travelDetailDT.getCityIndex1().contains("|")) {
                                                String[] driver_id_array = travelDetailDT.getCityIndex1().split("\\|");
                                                TravelController.saveORUpdate(travelDetailDT.getCityName1().replaceAll("\\p{P}", "").replaceAll(travelDetailDT.getCountryName1(), "") + "," + travelDetailDT.getCountryName1(), driver_id_array[1], travelDetailDT.getRouteType(), driver_id_array[0], travelDetailDT.getCountryIndex1(), driver_id_array[3], travelDetailDT.getRouteNo(), driver_id_array[4], fromExpense, travelDetailDT.getTravelIndex());
                                            }
                                            if (travelDetailDT.getCityIndex2().contains("|")) {
                                                String[] driver_id_array = travelDetailDT.getCityIndex2().split("\\|");
                                                TravelController.saveORUpdate(travelDetailDT.getCityName2().replaceAll("\\p{P}", "").replaceAll(travelDetailDT.getCountryName2(), "") + "," + travelDetailDT.getCountryName2(), driver_id_array[1], travelDetailDT.getRouteType(), driver_id_array[0], travelDetailDT.getCountryIndex2(), driver_id_array[3], travelDetailDT.getRouteNo(), driver_id_array[4], fromExpense, travelDetailDT.getTravelIndex());
                                            }
                                            // Currency uses the currency name as display text and
                                            // the mapped part 2 like most fields.
                                            if (travelDetailDT.getCurrencyIndex().contains("|")) {
                                                String[] driver_id_array = travelDetailDT.getCurrencyIndex().split("\\|");
                                                TravelController.saveORUpdate(travelDetailDT.getCurrencyName(), driver_id_array[1], travelDetailDT.getRouteType(), driver_id_array[0], TravelController.Lbt_Mapping(driver_id_array[2]), driver_id_array[3], travelDetailDT.getRouteNo(), driver_id_array[4], fromExpense, travelDetailDT.getTravelIndex());
                                            }

                                            // Personal stay passes part 2 unmapped, unlike the
                                            // personal stay dates after it, which use Lbt_Mapping.
                                            if (travelDetailDT.getPersonalStay().contains("|")) {
                                                String[] personal_stay = travelDetailDT.getPersonalStay().split("\\|");
                                                TravelController.saveORUpdate(personal_stay[0], personal_stay[1], travelDetailDT.getRouteType(), personal_stay[0], personal_stay[2], personal_stay[3], travelDetailDT.getRouteNo(), personal_stay[4], fromExpense, travelDetailDT.getTravelIndex());
                                                Logger.d("item_calling");
                                            }
                                            // The personal stay dates are parsed like the
                                            // accommodation dates but without a try, so a
                                            // malformed date throws out of the whole route loop.
                                            if (travelDetailDT.getPersonalStayFrom().contains("|")) {
                                                String[] personal_stay = travelDetailDT.getPersonalStayFrom().split("\\|");

                                                TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(Integer.parseInt(personal_stay[0].split("/")[1].trim()), Integer.parseInt(personal_stay[0].split("/")[0].trim()) - 1, Integer.parseInt(personal_stay[0].split("/")[2].trim())), personal_stay[1], travelDetailDT.getRouteType(), personal_stay[0], TravelController.Lbt_Mapping(personal_stay[2]), personal_stay[3], travelDetailDT.getRouteNo(), personal_stay[4], fromExpense, travelDetailDT.getTravelIndex());

                                            }
                                            if (travelDetailDT.getPersonalStayTo().contains("|")) {
                                                String[] personal_stay = travelDetailDT.getPersonalStayTo().split("\\|");
                                                TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(Integer.parseInt(personal_stay[0].split("/")[1].trim()), Integer.parseInt(personal_stay[0].split("/")[0].trim()) - 1, Integer.parseInt(personal_stay[0].split("/")[2].trim())), personal_stay[1], travelDetailDT.getRouteType(), personal_stay[0], TravelController.Lbt_Mapping(personal_stay[2]), personal_stay[3], travelDetailDT.getRouteNo(), personal_stay[4], fromExpense, travelDetailDT.getTravelIndex());
                                            }
                                            // Purpose and cell number pass "1" in the slot where
                                            // the other fields pass fromExpense.
                                            if (travelDetailDT.getPurpose().contains("|")) {

                                                String[] purpose = travelDetailDT.getPurpose().split("\\|");

                                                TravelController.saveORUpdate(purpose[0], purpose[1], travelDetailDT.getRouteType(), purpose[0], TravelController.Lbt_Mapping(purpose[2]), purpose[3], travelDetailDT.getRouteNo(), purpose[4], "1", travelDetailDT.getTravelIndex());
                                            }

                                            if (travelDetailDT.getCellNumber().contains("|")) {

                                                String[] CellNumber = travelDetailDT.getCellNumber().split("\\|");

                                                TravelController.saveORUpdate(CellNumber[0], CellNumber[1], travelDetailDT.getRouteType(), CellNumber[0], TravelController.Lbt_Mapping(CellNumber[2]), CellNumber[3], travelDetailDT.getRouteNo(), CellNumber[4], "1", travelDetailDT.getTravelIndex());
                                            }
                                            // Transport type, transport level and time preference
                                            // show their descriptions as display text instead of
                                            // part 0.
                                            if (travelDetailDT.getTransportType().contains("|")) {

                                                String[] TransportType = travelDetailDT.getTransportType().split("\\|");

                                                TravelController.saveORUpdate(travelDetailDT.getTransportTypeDesc(), TransportType[1], travelDetailDT.getRouteType(), TransportType[0], TravelController.Lbt_Mapping(TransportType[2]), TransportType[3], travelDetailDT.getRouteNo(), TransportType[4], fromExpense, travelDetailDT.getTravelIndex());
                                            }
                                            if (travelDetailDT.getTransportLevel().contains("|")) {

                                                String[] TransportLevel = travelDetailDT.getTransportLevel().split("\\|");

                                                TravelController.saveORUpdate(travelDetailDT.getTransportLevelDesc(), TransportLevel[1], travelDetailDT.getRouteType(), TransportLevel[0], TravelController.Lbt_Mapping(TransportLevel[2]), TransportLevel[3], travelDetailDT.getRouteNo(), TransportLevel[4], fromExpense, travelDetailDT.getTravelIndex());
                                            }
                                            if (travelDetailDT.getTimePreference().contains("|")) {

                                                String[] TimePreference = travelDetailDT.getTimePreference().split("\\|");
                                                Logger.d("time_preference " + TimePreference[2]);
                                                TravelController.saveORUpdate(travelDetailDT.getTimePreferenceDesc(), TimePreference[1], travelDetailDT.getRouteType(), TimePreference[0], TravelController.Lbt_Mapping(TimePreference[2]), TimePreference[3], travelDetailDT.getRouteNo(), TimePreference[4], fromExpense, travelDetailDT.getTravelIndex());
                                            }
                                            if (travelDetailDT.getTravelAdvance().contains("|")) {

                                                String[] TravelAdvance = travelDetailDT.getTravelAdvance().split("\\|");

                                                TravelController.saveORUpdate(TravelAdvance[0], TravelAdvance[1], travelDetailDT.getRouteType(), TravelAdvance[0], TravelController.Lbt_Mapping(TravelAdvance[2]), TravelAdvance[3], travelDetailDT.getRouteNo(), TravelAdvance[4], fromExpense, travelDetailDT.getTravelIndex());
                                            }
                                            // The travel date is trimmed only for the "|" test.
                                            // Parsing the month/day/year in part 0 sits in its own
                                            // try, so a bad date is dropped without affecting
                                            // other fields; the Logger lines trace each parsing
                                            // step.
                                            if (travelDetailDT.getTravelDate().trim().contains("|")) {
                                                try {
                                                    Logger.d("parser 1");
                                                    String[] TravelDate = travelDetailDT.getTravelDate().split("\\|");
                                                    Logger.d("parser 2");
                                                    Logger.d("parser 3");
                                                    int month = Integer.parseInt(TravelDate[0].split("/")[0].trim()) - 1;
                                                    Logger.d("parser 4");
                                                    int day = Integer.parseInt(TravelDate[0].split("/")[1].trim());
                                                    Logger.d("parser 5");
                                                    int year = Integer.parseInt(TravelDate[0].split("/")[2].trim());
                                                    Logger.d("parser 6 " + AppHelper.getFormatedDateDisplay(day, month, year));
                                                    TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(day, month, year), TravelDate[1], travelDetailDT.getRouteType(), TravelDate[0], TravelController.Lbt_Mapping(TravelDate[2]), TravelDate[3], travelDetailDT.getRouteNo(), TravelDate[4], fromExpense, travelDetailDT.getTravelIndex());
                                                } catch (Exception parseEx) {
                                                }

                                            }
                                            // End date follows the same parsing and the same
                                            // per-field try as the travel date.
                                            if (travelDetailDT.getEndDate().trim().contains("|")) {
                                                try {
                                                    Logger.d("parser 1");
                                                    String[] TravelDate = travelDetailDT.getEndDate().split("\\|");
                                                    Logger.d("parser 2");
                                                    Logger.d("parser 3");
                                                    int month = Integer.parseInt(TravelDate[0].split("/")[0].trim()) - 1;
                                                    Logger.d("parser 4");
                                                    int day = Integer.parseInt(TravelDate[0].split("/")[1].trim());
                                                    Logger.d("parser 5");
                                                    int year = Integer.parseInt(TravelDate[0].split("/")[2].trim());
                                                    Logger.d("parser 6 " + AppHelper.getFormatedDateDisplay(day, month, year));
                                                    TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(day, month, year), TravelDate[1], travelDetailDT.getRouteType(), TravelDate[0], TravelController.Lbt_Mapping(TravelDate[2]), TravelDate[3], travelDetailDT.getRouteNo(), TravelDate[4], fromExpense, travelDetailDT.getTravelIndex());
                                                } catch (Exception parseEx) {
                                                }

                                            }
                                            // Stay duration is written under the name "stay", with
                                            // the duration in the display, raw, mapped and part-3
                                            // slots and an empty part-4 slot; the visa status
                                            // below reuses the duration in those slots, and only
                                            // its display text and name differ.
                                            try {
                                                TravelController.saveORUpdate(travelDetailDT.getStayDuration(), "stay", travelDetailDT.getRouteType(), travelDetailDT.getStayDuration(), travelDetailDT.getStayDuration(), travelDetailDT.getStayDuration(), travelDetailDT.getRouteNo(), "", fromExpense, travelDetailDT.getTravelIndex());
                                            } catch (Exception ex) {
                                            }

                                            try {
                                                TravelController.saveORUpdate(travelDetailDT.getVisaStatus(), "visa", travelDetailDT.getRouteType(), travelDetailDT.getStayDuration(), travelDetailDT.getStayDuration(), travelDetailDT.getStayDuration(), travelDetailDT.getRouteNo(), "", fromExpense, travelDetailDT.getTravelIndex());
                                            } catch (Exception ex) {
                                            }
                                            // Return cities use the same name clean-up but pass ""
                                            // instead of a country index; each sits in its own
                                            // try, as do the return transport, level and time
                                            // preference after them.
                                            if (travelDetailDT.getRCityIndex1().contains("|")) {
                                                try {
                                                    String[] driver_id_array = travelDetailDT.getRCityIndex1().split("\\|");
                                                    TravelController.saveORUpdate(travelDetailDT.getRCityName1().replaceAll("\\p{P}", "").replaceAll(travelDetailDT.getRCountryName1(), "") + "," + travelDetailDT.getRCountryName1(), driver_id_array[1], travelDetailDT.getRouteType(), driver_id_array[0], "", driver_id_array[3], travelDetailDT.getRouteNo(), driver_id_array[4], fromExpense, travelDetailDT.getTravelIndex());
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            if (travelDetailDT.getRCityIndex2().contains("|")) {
                                                try {
                                                    String[] driver_id_array = travelDetailDT.getRCityIndex2().split("\\|");
                                                    TravelController.saveORUpdate(travelDetailDT.getRCityName2().replaceAll("\\p{P}", "").replaceAll(travelDetailDT.getRCountryName2(), "") + "," + travelDetailDT.getRCountryName2(), driver_id_array[1], travelDetailDT.getRouteType(), driver_id_array[0], "", driver_id_array[3], travelDetailDT.getRouteNo(), driver_id_array[4], fromExpense, travelDetailDT.getTravelIndex());
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }

                                            if (travelDetailDT.getRTransportType().contains("|")) {
                                                try {
                                                    String[] TransportType = travelDetailDT.getRTransportType().split("\\|");

                                                    TravelController.saveORUpdate(travelDetailDT.getRTransportTypeDesc(), TransportType[1], travelDetailDT.getRouteType(), TransportType[0], TravelController.Lbt_Mapping(TransportType[2]), TransportType[3], travelDetailDT.getRouteNo(), TransportType[4], fromExpense, travelDetailDT.getTravelIndex());
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            if (travelDetailDT.getRTransportLevel().contains("|")) {
                                                try {
                                                    String[] TransportLevel = travelDetailDT.getRTransportLevel().split("\\|");

                                                    TravelController.saveORUpdate(travelDetailDT.getRTransportLevelDesc(), TransportLevel[1], travelDetailDT.getRouteType(), TransportLevel[0], TravelController.Lbt_Mapping(TransportLevel[2]), TransportLevel[3], travelDetailDT.getRouteNo(), TransportLevel[4], fromExpense, travelDetailDT.getTravelIndex());
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            if (travelDetailDT.getRTimePreference().contains("|")) {
                                                try {
                                                    String[] TimePreference = travelDetailDT.getRTimePreference().split("\\|");
                                                    Logger.d("time_preference " + TimePreference[2]);
                                                    TravelController.saveORUpdate(travelDetailDT.getRTimePreferenceDesc(), TimePreference[1], travelDetailDT.getRouteType(), TimePreference[0], TravelController.Lbt_Mapping(TimePreference[2]), TimePreference[3], travelDetailDT.getRouteNo(), TimePreference[4], fromExpense, travelDetailDT.getTravelIndex());
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            // Return travel date is parsed like the outbound
                                            // travel date, month reduced by one, inside its own
                                            // try.
                                            if (travelDetailDT.getRTravelDate().trim().contains("|")) {
                                                try {
                                                    Logger.d("parser 1");
                                                    String[] TravelDate = travelDetailDT.getRTravelDate().split("\\|");
                                                    Logger.d("parser 2");
                                                    Logger.d("parser 3");
                                                    int month = Integer.parseInt(TravelDate[0].split("/")[0].trim()) - 1;
                                                    Logger.d("parser 4");
                                                    int day = Integer.parseInt(TravelDate[0].split("/")[1].trim());
                                                    Logger.d("parser 5");
                                                    int year = Integer.parseInt(TravelDate[0].split("/")[2].trim());
                                                    Logger.d("parser 6 " + AppHelper.getFormatedDateDisplay(day, month, year));
                                                    TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(day, month, year), TravelDate[1], travelDetailDT.getRouteType(), TravelDate[0], TravelController.Lbt_Mapping(TravelDate[2]), TravelDate[3], travelDetailDT.getRouteNo(), TravelDate[4], fromExpense, travelDetailDT.getTravelIndex());
                                                } catch (Exception parseEx) {
                                                }

                                            }
                                        }


                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    // Posted after the route loop for a success header even if
                                    // that loop stopped early, so the handler sees whatever was
                                    // written. getTotalStay is then called on the static
                                    // AddNewTripFragment.fragment, and a null reference is
                                    // ignored.
                                    GlobalBus.getBus().post(new Events.FragmentUpdateMessage(getActivity(), "updaterules", view));
                                    try {
                                        AddNewTripFragment.fragment.getTotalStay();
                                    } catch (Exception ex) {
                                    }
                                } else {
                                    // Error code: server message only; no event is posted and the
                                    // view stays hidden.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex1) {
                                    }
                                }
                            }
                        }

                    } else {
                        // response received but request not successful (like 400,401,403 etc)
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception ex) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<TravelDetailGDT> call, Throwable t) {
                    // something went completely south (like no internet connection)
                    try {
                        // Failure restores the view and shows the internet message; no event is
                        // posted.
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception ex) {
        }


    }

/**
 * Sends a status change for a travel document and, whatever code the matching header carries,
 * shows the server message and reloads the travel list through the static TravelFragment.fragment.
 * The loader uses the static MainActivity.activity, while messages go through getActivity().
 */
public void postTravel(final String docNo, String remark, final String statusCode){
    try { ((MainActivity)MainActivity.activity).initLoader();} catch (Exception ex){}
    try{

        TravelPostApi postApi = RetroClient.postTravel();

        // user index, document no, status, remarks, type flag, language index
        String[] values = new String[6];
        values[0] = ""  + DataSupport.findFirst(ProfileDT.class).getIndex();
        values[1] = ""  + docNo;
        values[2] = ""  + statusCode;
        values[3] = ""  + remark;
        // values[4] is fixed to 0 here, where postTravelExpense sends 1.
        values[4] = "" + 0;
        values[5] =  "" +  Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID);
        // The signature covers all six array values in order, language last, while the query
        // places the signature before the language.
        Call<HeaderGDT> call = postApi.getData(values[0],values[1],values[2],values[3],values[4], AppHelper.getSignature(values), values[5]);
        Logger.d("service_posttravel " + call.request().url());
        call.enqueue(new Callback<HeaderGDT>() {
            @Override
            public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                if(response.isSuccessful()) {
                    try { ((MainActivity)MainActivity.activity).hideLoader();
                    } catch (Exception ex){
                        ex.printStackTrace();
                    }
                    for(int i=0;i<response.body().getHeaderDTs().size();i++) {
                        if(response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)) {
                            if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                // The list refresh shares a try with the message, so if showing
                                // the message throws, the list is not reloaded; the same holds on
                                // an error code.
                                try {
                                    ((MainActivity) getActivity()).messageSnackBar("" + response.body().getHeaderDTs().get(i).getMessage());
                                        TravelFragment.fragment.getTravelList();
                                } catch (Exception ex) { }
                            } else {
                                try {((MainActivity)getActivity()).messageSnackBar("" + response.body().getHeaderDTs().get(i).getMessage());
                                    TravelFragment.fragment.getTravelList();
                                    } catch (Exception e) {

                                }
                            }
                        }
                    }
                }
                else
                {
                    // Non-2xx status: loader hidden and the generic message shown; the list is not
                    // reloaded.
                    try { ((MainActivity)MainActivity.activity).hideLoader();} catch (Exception ex){ex.printStackTrace();}
                    try {((MainActivity) getActivity()).messageSnackBar(""+ getLabel().something_went_wrong);} catch (Exception e){}
                }
            }

            @Override
            public void onFailure(Call<HeaderGDT> call, Throwable t) {
                try {((MainActivity)MainActivity.activity).hideLoader();} catch (Exception ex){ex.printStackTrace();}
                try{((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet+"");}catch (Exception e){}
            }
        });}catch (Exception ex){ }
}
    /**
     * Submits a travel expense claim for one route and, on a success code, refreshes the routes
     * screen through the static TravelRoutesFragment.fragment.setData(); an error code shows the
     * message only. The _work Logger lines trace how far the call got.
     */
    public void postTravelExpense(final String docNo, String comments, final String routeNo,String refNo){
        Logger.d("_work1");
        try { ((MainActivity)MainActivity.activity).initLoader();Logger.d("_work2");} catch (Exception ex){}
        try{
            TravelExpensePostApi postApi = RetroClient.postTravelExpense();

            // user index, document no, reference no, route no, approval flag, comments, language index
            String[] values = new String[7];
            values[0] = ""  + DataSupport.findFirst(ProfileDT.class).getIndex();
            values[1] = ""  + docNo;
            values[2] = ""  +  refNo;
            values[3] =  ""  +routeNo;
            values[4] = "" + 1;
            values[5] =  ""  +comments;
            values[6] =  ""+  Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID);
            // Seven values are signed in array order, language last, while the query places the
            // signature before the language.
            Call<HeaderGDT> call = postApi.getData(values[0],values[1],values[2],values[3],values[4], values[5], AppHelper.getSignature(values), values[6]);
            Logger.d("service_rules " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    Logger.d("Called4");
                    if(response.isSuccessful()) {Logger.d("_work3");
                        try { ((MainActivity)MainActivity.activity).hideLoader();Logger.d("_work4:"+response.message());
                        } catch (Exception ex){ex.printStackTrace();Logger.d("_work5");}
                        for(int i=0;i<response.body().getHeaderDTs().size();i++) {
                            if(response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {Logger.d("_work6"+response.body().getHeaderDTs().get(i).getMessage());

                                        ((MainActivity) getActivity()).messageSnackBar(""+ response.body().getHeaderDTs().get(i).getMessage());
                                        Logger.d("_work7");
                                        TravelRoutesFragment.fragment.setData();

                                    } catch (Exception ex) {
                                     }
                                } else {Logger.d("_work8");
                                    try { ((MainActivity) getActivity()).messageSnackBar(""+response.body().getHeaderDTs().get(i).getMessage());} catch (Exception ex){}
                                }
                            }
                        }
                    }
                    else
                    { Logger.d("_work9");
                        try {((MainActivity)MainActivity.activity).hideLoader();} catch (Exception ex){ex.printStackTrace();}
                        try { ((MainActivity) getActivity()).messageSnackBar(""+ getLabel().something_went_wrong);} catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {Logger.d("_work10");
                    try {((MainActivity)MainActivity.activity).hideLoader();} catch (Exception ex){ex.printStackTrace();}

                    try{((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet+"");}catch (Exception e){}
                }
            });}catch (Exception ex){ }
    }
    /**
     * Changes a travel's status on behalf of userIndex; the logged-in profile index is sent and
     * signed as a separate fifth value. Every outcome, success, error code, non-2xx and failure,
     * pops the current fragment, so the screen is left whether or not the change was accepted.
     */
    protected void SetTravelStatus(String docNo, String statusCode,String remrks,String userIndex){
        try {
            ((MainActivity)MainActivity.activity).initLoader();
        }
        catch (Exception e){}
        try {
            Call<HeaderGDT> call = RetroClient.setTravelStatusApi().getData(""+userIndex,""+docNo,""+statusCode,""+remrks,""+ DataSupport.findFirst(ProfileDT.class).getIndex(),
                ""+ Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID),
                ""+ AppHelper.getSignature(""+userIndex,""+docNo,""+statusCode,""+remrks,""+ DataSupport.findFirst(ProfileDT.class).getIndex(),
                    ""+ Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)));

            Logger.d("service_travel_status "+call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    Logger.d("Called4");
                    if (response.isSuccessful()) {
                        try { ((MainActivity)MainActivity.activity).hideLoader();} catch (Exception e){}
                        for(int i=0;i<response.body().getHeaderDTs().size();i++) {
                            if(response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {((MainActivity) getActivity()).messageSnackBar(""+ response.body().getHeaderDTs().get(i).getMessage());} catch (Exception e){ e.printStackTrace();}
                                    try{((MainActivity) getContext()).mNavController.popFragment();}catch (Exception e){}
                                } else {

                                    // On an error code the pop shares a try with the message, so
                                    // if showing the message throws, the screen is not popped.
                                    try {((MainActivity) getActivity()).messageSnackBar(""+ response.body().getHeaderDTs().get(i).getMessage());  ((MainActivity) getContext()).mNavController.popFragment();} catch (Exception e){}

                                }

                            }
                        }
                    }
                    else
                    {
                        try{((MainActivity) getActivity()).messageSnackBar(""+ getLabel().something_went_wrong);}catch (Exception e){}
                        try{((MainActivity) getContext()).mNavController.popFragment();}catch (Exception e){}
                        try { ((MainActivity)MainActivity.activity).hideLoader();} catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    try { ((MainActivity)MainActivity.activity).hideLoader();} catch (Exception e){}
                    try{((MainActivity) getContext()).mNavController.popFragment();}catch (Exception e){}
                    try{((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet+"");}catch (Exception e){}
                }
            });
        }
        catch (Exception ex){}
    }
    /**
     * Sets the expense status of one travel route, with updatedBy first and the logged-in profile
     * index after the remarks, signed in the same order as sent. Like SetTravelStatus, it pops the
     * current fragment on every outcome.
     */
    protected void postTodoTravelClaim(String travelIndex,String routNo, String expStatus,String remarks,String updatedBy){
        try {
            ((MainActivity)MainActivity.activity).initLoader();
        }
        catch (Exception e){}
        try {
            Call<HeaderGDT> call = RetroClient.todoTravelClaimStatusApi().getData(""+updatedBy,""+travelIndex,""+routNo,""+expStatus,""+remarks,""+ DataSupport.findFirst(ProfileDT.class).getIndex(),
                    ""+ Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID),
                    ""+ AppHelper.getSignature(""+updatedBy,""+travelIndex,""+routNo,""+expStatus,""+remarks,""+ DataSupport.findFirst(ProfileDT.class).getIndex(),
                            ""+ Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)));
            Logger.d("service_travel_claim_status "+call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    Logger.d("Called4");
                    if (response.isSuccessful()) {
                        try { ((MainActivity) MainActivity.activity).hideLoader();
                        } catch (Exception e){}
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar("" + response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        ((MainActivity) getContext()).mNavController.popFragment();
                                    } catch (Exception e) {
                                    }
                                } else {

                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar("" + response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                    try {
                                        ((MainActivity) getContext()).mNavController.popFragment();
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
                        try {
                            ((MainActivity) getContext()).mNavController.popFragment();
                        } catch (Exception e) {
                        }
                        try { ((MainActivity) MainActivity.activity).hideLoader();
                        } catch (Exception e) {
                        }

                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    try { ((MainActivity) MainActivity.activity).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getContext()).mNavController.popFragment();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet + "");
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception ex) {
        }
        }


    /**
     * Fetches the status history of one travel into TravelHistoryDT and the documents of each
     * entry into HistoryDocumentsDT, then posts "update" with the given loader view.
     */
    protected void getTravelHistory(final View mLoaderLt, String travelIndex) {
        try { mLoaderLt.setVisibility(View.GONE);} catch (Exception e){}
        try {
            Call<TravelHistoryGDT> call_GetTravelHistory = null;

            call_GetTravelHistory = RetroClient.travelHistoryApi().
                    getData(
                            String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                            String.valueOf(travelIndex),
                            String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)),
                            String.valueOf(AppHelper.getSignature(
                                    String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                                    String.valueOf(travelIndex),
                                    String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)))));
            Logger.d("service_travelhistory " + call_GetTravelHistory.request().url());

            call_GetTravelHistory.enqueue(new Callback<TravelHistoryGDT>() {

                @Override
                public void onResponse(Call<TravelHistoryGDT> call, final Response<TravelHistoryGDT> response) {
                    Logger.d("Called4");
                    if(response.isSuccessful()) {
                        // TravelHistoryDT is cleared on any 2xx status, HistoryDocumentsDT only
                        // after a success code, so an error code empties the history while keeping
                        // older document rows.
                        DataSupport.deleteAll(TravelHistoryDT.class);
                        for (int i=0; i<response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {

                                        DataSupport.deleteAll(HistoryDocumentsDT.class);

                                        List<TravelHistoryDT> categoryDTS = response.body().getTravelHistoryDTS();

                                        for (TravelHistoryDT travelHistoryDT: categoryDTS) {
                                            // Each entry's document IDs are stored as one string;
                                            // the document list itself is parsed separately from
                                            // getDocumentsInfo().
                                            new TravelHistoryDT(
                                                    travelHistoryDT.getRemarks() + "",
                                                    travelHistoryDT.getSNo() + "",
                                                    travelHistoryDT.getTravelIndex() + "",
                                                    travelHistoryDT.getTravelStatusDesc() + "",
                                                    travelHistoryDT.getUpdateBy() + "",
                                                    travelHistoryDT.getUpdateDate() + "",
                                                    (travelHistoryDT.getDocumentIDs()) + "").save();
                                            Logger.d("HistoryDocumentsDT_Local" + travelHistoryDT.getDocumentsInfo());

                                            // A failure while reading one item's documents skips only that item's documents
                                            try {
                                                List<HistoryDocumentsDT> historyDocumentsDTS = new ArrayList<HistoryDocumentsDT>();
                                                historyDocumentsDTS.clear();
                                                // Documents info is several entries joined by "|" or
                                                // a single entry, each made of four comma-separated
                                                // values: "a,b,c,d|e,f,g,h" yields two
                                                // HistoryDocumentsDT rows, "a,b,c,d" one, and an
                                                // entry without a comma is skipped. split drops
                                                // trailing empties, so "a,b,c," has three parts and
                                                // reading the fourth throws.
                                                if (travelHistoryDT.getDocumentsInfo().contains("|")) {
                                                    String[] documentUperArray = (travelHistoryDT.getDocumentsInfo()).split("\\|");
                                                    for (int k = 0; k < documentUperArray.length; k++) {
                                                        if (documentUperArray[k].contains(",")) {
                                                            new HistoryDocumentsDT(
                                                                    (documentUperArray[k].split(","))[0] + "",
                                                                    (documentUperArray[k].split(","))[1] + "",
                                                                    (documentUperArray[k].split(","))[2] + "",
                                                                    (documentUperArray[k].split(","))[3] + "").save();

                                                            Logger.d("documentUperArray");
                                                        }
                                                    }

                                                } else if (travelHistoryDT.getDocumentsInfo().contains(",")) {
                                                    String[] documentArray = (travelHistoryDT.getDocumentsInfo()).split(",");
                                                    new HistoryDocumentsDT((documentArray[0]), (documentArray[1]), (documentArray[2]),(documentArray[3])).save();
                                                    Logger.d("documentArray"+documentArray[0]+":"+documentArray[1]+":"+documentArray[2]+":"+documentArray[3]);
                                                }
                                                Logger.d("HistoryDocumentsDT_SIZe:" +DataSupport.findAll(HistoryDocumentsDT.class).size());
                                            }catch (Exception e){
                                                e.printStackTrace();
                                                Logger.d("phata");
                                            }
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    // Posted once per success header, even when parsing of some
                                    // entries failed.
                                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", mLoaderLt);
                                    GlobalBus.getBus().post(event);
                                } else {
                                    try {((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());} catch (Exception e){}
                                }
                            }
                        }
                    } else {
                        try {((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");} catch (Exception e){}
                    }
                }
                @Override
                public void onFailure(Call<TravelHistoryGDT> call, Throwable t) {
                    try {
                        // Failure restores the view, shows the internet message and posts "update"
                        // so the handler can redraw from the history cached before.
                        mLoaderLt.setVisibility(View.VISIBLE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet+ "");} catch (Exception e){}
                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", mLoaderLt);
                    GlobalBus.getBus().post(event);
                }
            });


        } catch (Exception e) {

        }
    }

    /**
     * Sends a type, status and remarks for one travel and uses the passed activity, not
     * getActivity(), for the loader, messages and navigation. On a success code it sets the to-do
     * refresh flag in Prefs and pops the screen; on failure it posts "update" built with the given
     * activity.
     */
    public void acceptRejectNotification(final Activity activity, final View mLoaderLt,
                                         final String travelIndex, final String type,
                                         final String status, String remarks,
                                         final Fragment fragment){

        try {
            // Logs the values and their signature in sending order; its own try keeps a logging
            // failure from stopping the request.
            Logger.d("travelClaim:" + DataSupport.findFirst(ProfileDT.class).getIndex() + "/" +
                    Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "/" +
                    AppConstants.DASHBOARD_PROJECT_INDEX + "/" +
                    travelIndex + "/" +
                    type + "/" +
                    status + "/" +
                    remarks + "/" +
                    AppHelper.getSignature(
                            String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                            String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)),
                            AppConstants.DASHBOARD_PROJECT_INDEX,
                            travelIndex,
                            type,
                            status,
                            remarks));
        }catch (Exception e){}

        try { mLoaderLt.setVisibility(View.GONE);} catch (Exception e){}

        try {
            Call<HeaderGDT> call_acceptRejectNotification = null;
            ((MainActivity)activity).initLoader();
            call_acceptRejectNotification = RetroClient.acceptRejectNotification().
                    getData(
                            String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                            String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)),
                            AppConstants.DASHBOARD_PROJECT_INDEX,
                            travelIndex,
                            type,
                            status,
                            remarks,
                            AppHelper.getSignature(
                                    String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                                    String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)),
                                    AppConstants.DASHBOARD_PROJECT_INDEX,
                                    travelIndex,
                                    type,
                                    status,
                                    remarks));
            Logger.d("service_profile " + call_acceptRejectNotification.request().url());

            call_acceptRejectNotification.enqueue(new Callback<HeaderGDT>() {

                @Override
                public void onResponse(Call<HeaderGDT> call, final Response<HeaderGDT> response) {
                    ((MainActivity)activity).hideLoader();
                    if(response.isSuccessful()) {
                        // The view is restored on any 2xx status, before the headers are read.
                        try { mLoaderLt.setVisibility(View.VISIBLE);} catch (Exception e){}

                        for (int i=0; i<response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        // Sets the boolean preference keyed by the
                                        // isTodoRefereshRequired field of a new LabelsController
                                        // instance to true, then pops the screen; both share the
                                        // message's try, so a failing message skips them.
                                        Prefs.putBoolean(new LabelsController().isTodoRefereshRequired,true);
                                        ((MainActivity) activity).mNavController.popFragment();
                                    } catch (Exception e){}
                                } else {
                                    try {((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());} catch (Exception e){}
                                }
                            }
                        }
                    } else {
                        try { mLoaderLt.setVisibility(View.VISIBLE);} catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // Failure hides the loader, restores the view and posts "update"; no message
                    // is shown.
                    Logger.e("service_failure ", t.getMessage() + "");
                    ((MainActivity)activity).hideLoader();
                    try { mLoaderLt.setVisibility(View.VISIBLE);} catch (Exception e){}
                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(activity, "update", mLoaderLt);
                    GlobalBus.getBus().post(event);
                }
            });

        } catch (Exception e) {

        }
    }



    /**
     * Fetches the history of one expense claim into TravelClaimHistoryDT and posts "update".
     * Unlike getTravelHistory it restores the view when the success header arrives and shows the
     * server message on success too.
     */
    protected void getTravelClaimHistory(final View mLoaderLt, String travelIndex, String travelClaimIndex) {
        try { mLoaderLt.setVisibility(View.GONE);} catch (Exception e){}
        try {
            Call<TravelClaimHistoryGDT> call_getTravelClaimHistory = null;

            // Signed over profile, travel index, claim index and language, matching the order of
            // the query values.
            call_getTravelClaimHistory = RetroClient.travelClaimHistoryApi().
                    getData(String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                            String.valueOf(travelIndex),
                            String.valueOf(travelClaimIndex),
                            String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)),
                            String.valueOf(AppHelper.getSignature(
                                    String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                                    String.valueOf(travelIndex),
                                    travelClaimIndex,
                                    String.valueOf(Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)))));
            Logger.d("service_travelclaimHistory " + call_getTravelClaimHistory.request().url());

            call_getTravelClaimHistory.enqueue(new Callback<TravelClaimHistoryGDT>() {

                @Override
                public void onResponse(Call<TravelClaimHistoryGDT> call, final Response<TravelClaimHistoryGDT> response) {
                    if(response.isSuccessful()) {
                        // Cleared on any 2xx status before the header check, so an error code
                        // leaves the claim history empty.
                        DataSupport.deleteAll(TravelClaimHistoryDT.class);
                        for (int i=0; i<response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)) {

                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try { mLoaderLt.setVisibility(View.VISIBLE);} catch (Exception e){}

                                    try {
                                        List<TravelClaimHistoryDT> mList = response.body().getTravelClaimHistoryDTS();
                                        for (TravelClaimHistoryDT travelClaimHistoryDT: mList) {
                                            // Each entry is stored with five string values, nulls
                                            // becoming "null"; a failing entry stops the loop, but
                                            // the event and message below still follow.
                                            new TravelClaimHistoryDT(travelClaimHistoryDT.getSno() + "",
                                                    travelClaimHistoryDT.getRemarks() + "",
                                                    travelClaimHistoryDT.getExpenseStatus() + "",
                                                    travelClaimHistoryDT.getUpdateDate() + "",
                                                    travelClaimHistoryDT.getUpdateBy() + "").save();
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", mLoaderLt);
                                    GlobalBus.getBus().post(event);
                                    try {((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());} catch (Exception e){}
                                } else {
                                    try {((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());} catch (Exception e){}
                                }
                            }
                        }
                    } else {
                        try {((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");} catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<TravelClaimHistoryGDT> call, Throwable t) {
                    // Failure restores the view, shows the internet message and posts "update"
                    // with the view.
                    try {
                        mLoaderLt.setVisibility(View.VISIBLE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {((MainActivity) getActivity()).messageSnackBar(getLabel().check_your_internet+ "");} catch (Exception e){}
                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", mLoaderLt);
                    GlobalBus.getBus().post(event);
                }
            });


        } catch (Exception e) {

        }
    }


    /**
     * Fetches the single currency attachment of a claim into TravelCurrencyAttachmentDT and posts
     * "updateAttachment". The table is emptied before the request is sent and again on a 2xx
     * response, so while the request runs, and after a non-2xx status or failure (both of which do
     * nothing here), it holds no row from before this call.
     */
    protected void getTravelCurrencyAttachment(String travelIndex,String travelClaimIndex) {
        try {

            DataSupport.deleteAll(TravelCurrencyAttachmentDT.class);

            Call<TravelCurrencyAttachmentGDT> call_TravelCurrencyAttachment = null;


            // Signed over profile, project, travel index and claim index; no language value is
            // sent.
            call_TravelCurrencyAttachment = RetroClient.getTravelCurrencyAttachment().
                    getData(String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                            String.valueOf(AppConstants.DASHBOARD_PROJECT_INDEX),
                            String.valueOf(travelIndex),
                            String.valueOf(travelClaimIndex),
                            String.valueOf(AppHelper.getSignature(
                                    String.valueOf(DataSupport.findFirst(ProfileDT.class).getIndex()),
                                    String.valueOf(AppConstants.DASHBOARD_PROJECT_INDEX),
                                    String.valueOf(travelIndex),
                                    travelClaimIndex)));
            Logger.d("service_travelclaimHistory " + call_TravelCurrencyAttachment.request().url());

            call_TravelCurrencyAttachment.enqueue(new Callback<TravelCurrencyAttachmentGDT>() {

                @Override
                public void onResponse(Call<TravelCurrencyAttachmentGDT> call, final Response<TravelCurrencyAttachmentGDT> response) {
                    if(response.isSuccessful()) {
                        DataSupport.deleteAll(TravelCurrencyAttachmentDT.class);
                        for (int i=0; i<response.body().getHeaderDTs().size(); i++) {
                            // Language and success code are checked in one condition, so a header
                            // with an error code is passed over silently, with no message.
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID,AppConstants.DEFAULT_LANGUAGE_ID)
                                    && response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                try {
                                    // The body is one object, not a list, so at most one row is
                                    // saved for each matching header.
                                    new TravelCurrencyAttachmentDT(response.body().getBody().getEmployeeIndex(),
                                            response.body().getBody().getImageURL(),
                                            response.body().getBody().getTravelClaimIndex(),
                                            response.body().getBody().getTravelIndex()).save();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                // The event carries a null view, since this method never receives
                                // one.
                                Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "updateAttachment", null);
                                GlobalBus.getBus().post(event);
                            }
                        }
                    }
                }

                // Failure does nothing: no message and no event.
                @Override
                public void onFailure(Call<TravelCurrencyAttachmentGDT> call, Throwable t) {

                }
            });


        } catch (Exception e) {

        }
    }
}
