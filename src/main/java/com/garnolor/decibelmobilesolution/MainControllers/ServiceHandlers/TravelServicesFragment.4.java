package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;
import android.view.View;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildFormFields_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildFormProperties_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildForms_Fields_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelChildProperties_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyChildFields_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormProperty_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormTabFormField_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormTabProperty_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelForm_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelForm_ExpenseGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelServicesFragment extends BaseFragment{


    /**
     * Hides the given view, requests the expense form for the current profile, project, language
     * and menu, and replaces the cached expense form tables with the result. After a 2xx response
     * it hands the remaining arguments to getTravelExpData.
     */
    protected void getTravelFormExpense(final View view, String menuindex, String parameter1_int, String parameter1_varchar, String isAllowEdit, String employeeIndex) {
        try {
            // Nothing in this method makes the view visible again.
            view.setVisibility(View.GONE);
        } catch (Exception ex) {

        }
        try {
            // The signature is computed from the same profile index, project index, language and
            // menu index, in the same order as the request arguments. Changing any request
            // argument means changing the signature inputs to match. The profile row is looked up
            // separately for the request and for the signature.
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
            // The request is asynchronous. With Retrofit on Android, the callbacks are delivered
            // on the main thread, so all the database writes below run there.
            call.enqueue(new Callback<TravelForm_ExpenseGDT>() {
                @Override
                public void onResponse(Call<TravelForm_ExpenseGDT> call, Response<TravelForm_ExpenseGDT> response) {
                    // Only HTTP 2xx responses are treated as success; any other status falls
                    // through to the generic message.
                    if (response.isSuccessful()) {
                        // Only the header whose language index equals the selected language is
                        // acted on. If several headers match, the cache is wiped and rebuilt once
                        // for each. If none match, the cache is left untouched.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // When the code is not success, the header's own message is shown
                                // instead, and the cache is left unchanged.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // All eight cached tables are emptied before anything is
                                    // inserted, so the cache holds only this response. An empty
                                    // form list therefore leaves the cache empty. If one deleteAll
                                    // throws, the catch at the end skips every insert and leaves
                                    // the other tables as they were.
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
                                        // Forms are flattened into separate tables that are linked
                                        // only by the index values stored in each row.
                                        for (TravelForm_ExpenseDT travel_ExpenseDT : response.body().getTravelFormDTS()){
                                            try {
                                                for (TravelFormTabProperty_ExpenseDT travelFormTabProperty_ExpenseDT: travel_ExpenseDT.getTabProperties()){
                                                    try {
                                                        // A new row is built, so only showTab, tabIndex and
                                                        // tabText are stored for a tab.
                                                        new TravelFormTabProperty_ExpenseDT(travelFormTabProperty_ExpenseDT.getShowTab(), travelFormTabProperty_ExpenseDT.getTabIndex(), travelFormTabProperty_ExpenseDT.getTabText()).save();
                                                    }catch (Exception ex){
                                                        // A failed tab save does not stop that tab's form
                                                        // fields from being saved.
                                                        ex.printStackTrace();
                                                    }
                                                    for (TravelFormTabFormField_ExpenseDT travelFormTabFormField_ExpenseDT: travelFormTabProperty_ExpenseDT.getTabFormFields()){
                                                        try {
                                                            // Position of the property within one tab form field
                                                            // group. It restarts at 0 for each group.
                                                            int i1 = 0;
                                                            for (TravelFormProperty_ExpenseDT travelFormProperty_expenseDT: travelFormTabFormField_ExpenseDT.getProperties()){
                                                                try {
                                                                    // Every value is turned into a string with "" +, so
                                                                    // a null getter result is stored as the text "null".
                                                                    // The ninth argument is always "1", and the received
                                                                    // form index only appears in the log. The position
                                                                    // passed is i1 before it is incremented.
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
                                                                    // Incremented only after a successful save, so
                                                                    // positions stay contiguous among the saved rows.
                                                                    // For example, with properties A, B and C where B's
                                                                    // save throws, A is stored at 0 and C at 1. The log
                                                                    // below prints the value after the increment, one
                                                                    // more than the stored position.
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
                                                                // This is a separate try from the property save, so
                                                                // child fields are still stored when their
                                                                // property's save failed.
                                                                try {
                                                                    // Position of the child field within one property's
                                                                    // list; it restarts at 0 for each property and
                                                                    // follows the same rule as i1.
                                                                    int i2=0;
                                                                    for (TravelFormPropertyChildFields_ExpenseDT travelFormPropertyChildFields_expenseDT : travelFormProperty_expenseDT.getFormPropertiesChildFields()){
                                                                        try {
                                                                            // The child fields index is passed as both the first
                                                                            // and the third argument. The tab index and parent
                                                                            // field index come from the enclosing property, not
                                                                            // from the child field.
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
                                                                            // Position of the child form entry within one child
                                                                            // field, shared by all properties stored under that
                                                                            // entry.
                                                                            int i3=0;
                                                                            for (TravelChildForms_Fields_ExpenseDT travelChildForms_fieldsDTs: travelFormPropertyChildFields_expenseDT.getTravelChildForms_fieldsDTS()){
                                                                                try {
                                                                                    // Only the owning child fields index is kept for
                                                                                    // this row. The received entry's own values are not
                                                                                    // stored.
                                                                                    new TravelChildForms_Fields_ExpenseDT(travelFormPropertyChildFields_expenseDT.getChildFieldsIndex()).save();
                                                                                }catch (Exception ex){
                                                                                    ex.printStackTrace();
                                                                                }
                                                                                try {
                                                                                    for (TravelChildFormProperties_ExpenseDT travelChildFormProperties_formsDTS:travelChildForms_fieldsDTs.getTravelChildFormPropertiesDTS()){
                                                                                        try {
                                                                                            for (TravelChildProperties_ExpenseDT travelChildProperties_formsDT: travelChildFormProperties_formsDTS.getTravelChildPropertiesDTS()){
                                                                                                try {
                                                                                                    // Each row also records the owning child fields
                                                                                                    // index and the top-level property's tab index, next
                                                                                                    // to its own tab index. Those are the only links
                                                                                                    // back to its parents.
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
                                                                                                        // There is no try around each item, so one failing
                                                                                                        // save stops the remaining child form fields of this
                                                                                                        // property. The properties and entries around it are
                                                                                                        // still processed.
                                                                                                        for (TravelChildFormFields_ExpenseDT travelChildFormFields_expenseDT: travelChildProperties_formsDT.getTravelChildFormFieldsDTS()){
                                                                                                            // The fifth argument is the tab index of the
                                                                                                            // top-level property. The last argument is the tab
                                                                                                            // index of this child property.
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
                                                                                // Incremented outside the inner try, so it counts
                                                                                // every child form entry, even one whose saves
                                                                                // failed. Every child property under the same entry
                                                                                // gets the same position. For example, two entries
                                                                                // with three properties each give three rows at 0
                                                                                // and three rows at 1.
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
                                                // Marks a form whose tab list could not be walked.
                                                // The remaining forms are still processed.
                                                Logger.d("phatgai");
                                                ex.printStackTrace();
                                            }
                                        }
                                    }catch (Exception ex){
                                        // Catches failures in deleteAll or in reading the form
                                        // list. Rows already saved at that point are kept.
                                        ex.printStackTrace();
                                    }
                                } else {
                                    // Showing the message needs a MainActivity that is still
                                    // attached. Otherwise the cast or the null activity throws,
                                    // and the message is dropped silently.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex) {

                                    }
                                }
                            }

                        }
                       // Runs for every 2xx response, even when no header matches the language or
                       // the header code is not success. It never runs after a non-2xx response or
                       // a network failure. All the database writes above run synchronously in
                       // this callback, so they have finished by the time this call starts.
                       getTravelExpData(view, parameter1_int, parameter1_varchar, isAllowEdit, employeeIndex);
                    } else {
                        // Non-2xx response: a generic label is shown instead of a server message.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar(getLabel().something_went_wrong + "");
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<TravelForm_ExpenseGDT> call, Throwable t) {
                    Logger.e("service_failure " + t.getMessage());
                    // A network failure shows a fixed internet label, and getTravelExpData is not
                    // called.
                    try {
                        ((MainActivity) getActivity()).messageSnackBar(LabelsController.check_your_internet+"");
                    } catch (Exception ex) {

                    }
                }
            });
        }catch (Exception e) {
            // Exceptions thrown while the request is being built are caught here, for example when
            // the profile lookup yields no row. In that case no request is sent, no callback runs,
            // and getTravelExpData is not called.
            e.printStackTrace();
        }
    }
}
