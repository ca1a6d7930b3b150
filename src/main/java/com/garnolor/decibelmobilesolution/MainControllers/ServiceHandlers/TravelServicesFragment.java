package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.view.View;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildFormFieldsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildFormPropertiesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildForms_FieldsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildPropertiesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyChildFieldsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormTabFormFieldDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormTabPropertyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelLocalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelFormGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment base that fetches a travel form, stores it in local LitePal tables and then either
 * loads a travel's details or notifies listeners to refresh.
 */
public class TravelServicesFragment extends BaseFragment {


    /**
     * Shows the spinner and hides view while the request runs. travelIndex must be non-null, and
     * empty means there is no existing travel to load. isEditableAllow and employeeIndex are only
     * passed on to getTravelDetail.
     */
    protected void getTravelForm(final View view, String menuIndex, String travelProfileEntitlementIndex, final String fieldTypeForProfileEntitlements,
                                 String travelIndex, String isEditableAllow, String employeeIndex) {
        // The cast and getActivity() can fail when the fragment is detached or hosted by another
        // activity. The spinner is then simply not shown, which is why these UI calls are wrapped
        // and the error ignored.
        try {
            ((MainActivity) getActivity()).spinKitView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        try {
            // The view stays hidden while the request runs.
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            // The signature is built from the same six values, in the same order, as the request
            // parameters, so any change to one argument must be made in both places. If there is
            // no ProfileDT row, findFirst yields null and the dereference throws into the outer
            // catch, so the request is never sent and no message is shown.
            Call<TravelFormGDT> initiateCall = RetroClient.getTravelForm().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + AppConstants.DASHBOARD_PROJECT_INDEX, "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    "" + menuIndex, "" + travelProfileEntitlementIndex, "" + AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + AppConstants.DASHBOARD_PROJECT_INDEX,
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                            "" + menuIndex,
                            "" + travelProfileEntitlementIndex,
                            "" + fieldTypeForProfileEntitlements), "" + fieldTypeForProfileEntitlements);
            Logger.d("service_profile " + initiateCall.request().url());
            initiateCall.enqueue(new Callback<TravelFormGDT>() {
                @Override
                public void onResponse(Call<TravelFormGDT> call, Response<TravelFormGDT> response) {
                    // A non-successful HTTP response shows a generic message and stores nothing.
                    if (response.isSuccessful()) {
                        try {
                            ((MainActivity) getActivity()).spinKitView.setVisibility(View.GONE);

                        } catch (Exception e) {
                        }
                        // Only a header whose language index equals the currently selected
                        // language is acted on. If no header matches, nothing follows: no message
                        // and no refresh event, with the spinner already hidden. If several match,
                        // the whole body is stored again and the follow-up step runs once per
                        // match.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // A non-success code shows the header's own message and leaves
                                // stored data untouched.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // Stored form data is replaced, not merged. All eight tables
                                    // are emptied before any row is saved, and only when the
                                    // matching header reports success, so a failed or error
                                    // response leaves the previous form in place. If saving fails
                                    // partway, the tables hold only what was saved before the
                                    // failure.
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
                                        // Each form, tab, field and nested level has its own try.
                                        // A bad entry is logged and the walk continues with its
                                        // siblings instead of abandoning the whole response.
                                        for (TravelFormDT travelFormDT : response.body().getTravelFormDTS()) {
                                            try {
                                                for (TravelFormTabPropertyDT travelFormTabPropertyDT : travelFormDT.getTabProperties()) {
                                                    try {
                                                        // Only the tab's own display data is copied. Its
                                                        // form fields are stored as separate rows below, and
                                                        // a failed tab save does not skip them.
                                                        TravelFormTabPropertyDT newTab = new TravelFormTabPropertyDT(travelFormTabPropertyDT.getShowTab(), travelFormTabPropertyDT.getTabIndex(), travelFormTabPropertyDT.getTabText());
                                                        newTab.save();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    for (TravelFormTabFormFieldDT tabFormFieldDT : travelFormTabPropertyDT.getTabFormFields()) {
                                                        try {
                                                            // The position restarts at 0 for each tab form field
                                                            // and only advances after a successful save. Three
                                                            // saved properties are stored as "0", "1" and "2",
                                                            // and a failed one takes no slot. The log line below
                                                            // prints the value after the increment, so it is one
                                                            // higher than what was stored.
                                                            int positionItem = 0;
                                                            for (TravelFormPropertyDT travelFormPropertyDT : tabFormFieldDT.getProperties()) {
                                                                try {
                                                                    // Every value is stored as text through string
                                                                    // concatenation, so a null getter result is saved as
                                                                    // the string "null", not as an empty or missing
                                                                    // value.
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
                                                                    Logger.d("TravelFormPropertyDT:" + "getFieldContolID=>" + travelFormPropertyDT.getFieldContolID() + "getFieldIndex=>" + travelFormPropertyDT.getFieldIndex() + "getFieldStorePrecedure=>" + travelFormPropertyDT.getFieldStorePrecedure() + "getFieldText=>" + travelFormPropertyDT.getFieldText() + "getFieldType=>" + travelFormPropertyDT.getFieldType() + "getFieldTypeDescription=>" + travelFormPropertyDT.getFieldTypeDescription() + "getFieldValue=>" + travelFormPropertyDT.getFieldValue() + "getFieldValueIndex=>" + travelFormPropertyDT.getFieldValueIndex() + "getFormIndex=>" + travelFormPropertyDT.getFormIndex() + "getIsActive=>" + travelFormPropertyDT.getIsActive() + "getIsMandatory=>" + travelFormPropertyDT.getIsMandatory() + "getParentFieldIndex=>" + travelFormPropertyDT.getParentFieldIndex() + "getTabIndex=>" + travelFormPropertyDT.getTabIndex() + "getIsRequiredInPost=>" + travelFormPropertyDT.getIsRequiredInPost() + "positionItem=>" + positionItem);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                                //binding Fields
                                                                try {
                                                                    // Child fields are bound in their own try, so they
                                                                    // are still stored when saving the parent property
                                                                    // failed. positionItemChild counts from 0 within one
                                                                    // property.
                                                                    int positionItemChild = 0;
                                                                    for (TravelFormPropertyChildFieldsDT travelFormPropertyChildFieldsDT : travelFormPropertyDT.getFormPropertiesChildFields()) {
                                                                        try {
                                                                            // Tab index and parent field index come from the
                                                                            // top-level property, not from the child field, so
                                                                            // every child field row sits on its parent's tab.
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
                                                                            // Unlike positionItem, this counter advances once
                                                                            // per child form at the end of each pass, even when
                                                                            // saves inside it fail. Every child property under
                                                                            // one child form therefore gets the same position:
                                                                            // the second child form's properties are all stored
                                                                            // with "1".
                                                                            int positionItemChildForm = 0;
                                                                            for (TravelChildForms_FieldsDT fieldsDT : travelFormPropertyChildFieldsDT.getTravelChildForms_fieldsDTS()) {
                                                                                try {
                                                                                    // This row holds only the index of the child field
                                                                                    // the child form belongs to.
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

                                                                                                    // Besides the child property's own tab index, the
                                                                                                    // row keeps the index of the child field it hangs
                                                                                                    // under and the top-level property's tab index. It
                                                                                                    // can therefore be tied back to both its child field
                                                                                                    // and the outer tab.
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
                                                                                                    Logger.d("TravelChildPropertiesDT:" + "\ngetFieldContolID:" + propertiesDT.getFieldContolID() + "\ngetFieldIndex:" + propertiesDT.getFieldIndex() + "\ngetFieldStorePrecedure:" + propertiesDT.getFieldStorePrecedure() + "\ngetFieldText:" + propertiesDT.getFieldText() + "\ngetFieldType:" + propertiesDT.getFieldType() + "\ngetFieldTypeDescription:" + propertiesDT.getFieldTypeDescription() + "\ngetFieldValue:" + propertiesDT.getFieldValue() + "\ngetFieldValueIndex:" + propertiesDT.getFieldValueIndex() + "\ngetFormIndex:" + propertiesDT.getFormIndex() + "\ngetIsActive:" + propertiesDT.getIsActive() + "\ngetIsMandatory:" + propertiesDT.getIsMandatory() + "\ngetParentFieldIndex:" + propertiesDT.getParentFieldIndex() + "\ngetTabIndex:" + propertiesDT.getTabIndex() + "\nparentTabIndex:" + travelFormPropertyDT.getTabIndex() + "\ngetIsRequiredInPost" + propertiesDT.getIsRequiredInPost() + "\npositionItem" + positionItemChildForm);
                                                                                                    //new Child Form First Level
                                                                                                    for (TravelChildFormFieldsDT formFieldsDT : propertiesDT.getTravelChildFormFieldsDTS()) {
                                                                                                        // There is no per-item try here, so one failing
                                                                                                        // child form field skips the rest for this child
                                                                                                        // property and is caught with it below. The last
                                                                                                        // argument is the child property's tab index, while
                                                                                                        // the fifth is the top-level property's tab index.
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

                                        // This runs after every form in the body has been stored.
                                        // An empty travelIndex means there is no existing travel,
                                        // so listeners are told to refresh straight away.
                                        // Otherwise getTravelDetail is called with the same view.
                                        // A null travelIndex throws here and is swallowed by the
                                        // catch below, so neither happens.
                                        if (!travelIndex.isEmpty())
                                            getTravelDetail(view, travelIndex, isEditableAllow, employeeIndex);
                                        else {
                                            // With no travel to load, listeners are told through
                                            // the bus that the form is stored for this view.
                                            Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                            GlobalBus.getBus().post(event);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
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

                // Tables are only cleared on a successful response, so after a network failure the
                // previously stored form is still there when listeners handle the update event
                // posted below.
                @Override
                public void onFailure(Call<TravelFormGDT> call, Throwable t) {
                    Logger.e("service_failure " + t.getMessage());
                    try {
                        // This undoes the hiding done before the request. The success path in this
                        // method never makes the view visible again.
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
            // Reached when building or enqueuing the call throws, for example when the profile
            // lookup fails. Apart from this log line, nothing else is done.
            Logger.d("Called9");
        }

    }



}
