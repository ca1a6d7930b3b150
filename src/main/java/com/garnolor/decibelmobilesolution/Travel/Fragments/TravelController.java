/*
 * Static helpers behind the travel request and expense claim screens, which keep each form field
 * as a LitePal row keyed by tab index, field control id and form id, with a route index added for
 * expense rows. The save helpers insert or update that row, and the getters read back its value or
 * value id, falling back to a label or hint. The rule helpers work out a trip group from the saved
 * origin and destination, then look up the matching travel rule or expense claim flags to decide
 * visibility or enablement. The remaining helpers keep the first item per key, or parse stored
 * indices as integers to find the highest form or expense number.
 */
package com.garnolor.decibelmobilesolution.Travel.Fragments;

import android.view.View;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelExpenseClaimDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelExpenseLocalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormProperty_ExpenseDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelLevelDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelLocalFormDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelRulesDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.DataSupport;

/**
 * Holds no state: every member is static, and every persistent read or write goes through
 * DataSupport queries on the local tables at call time.
 */
public class TravelController {

    /**
     * Builds the expense fields to show, and drops a field only when a saved local expense value
     * exists for it and that value is "0" or empty. With an empty emp_no, every field from the
     * query is kept. test_list is read at the same position as the query result, so it must have
     * at least as many entries, or get(i) throws.
     */
    public static ArrayList<TravelFormProperty_ExpenseDT> getTestFilterList(List<TravelFormProperty_ExpenseDT> test_list, String emp_no)
    {
        ArrayList<TravelFormProperty_ExpenseDT> claim_list = new ArrayList<>();

        ArrayList<TravelFormProperty_ExpenseDT> expense_form_field = new ArrayList<>();
        // Billing currency, exchange rate and total stay days are excluded outright, so they never
        // reach the filter below, whatever emp_no is.
        expense_form_field.addAll(DataSupport.where("fieldContolID != ? AND fieldContolID != ? AND fieldContolID != ?", "lbt_BillingCurrency", "lbt_ExchangeRate", "lbt_totalstayDays")
                .find(TravelFormProperty_ExpenseDT.class));

        for (int i = 0; i < expense_form_field.size(); i++)
        {
                // A null emp_no throws here instead of taking the keep-all branch.
                if (!emp_no.isEmpty()) {
                    // Matches on tab index, control id and form index from test_list; when several
                    // rows match, only the first is read below.
                    if (DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", test_list.get(i).getTabIndex(), test_list.get(i).getFieldContolID(), test_list.get(i).getFormIndex()).find(TravelExpenseLocalFormDT.class).size() > 0) {
                        Logger.d("FormField: parent if: " + test_list.get(i).getTabIndex() + ": " + test_list.get(i).getFieldContolID() + ": " + test_list.get(i).getFormIndex());
                        // Both "0" and "" count as unset, so a saved amount of "0" removes the
                        // field, while "0.0" or any other text keeps it.
                        if (!DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", test_list.get(i).getTabIndex(), test_list.get(i).getFieldContolID(), test_list.get(i).getFormIndex()).find(TravelExpenseLocalFormDT.class).get(0).getFieldValue().equals("0") &&
                                !DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", test_list.get(i).getTabIndex(), test_list.get(i).getFieldContolID(), test_list.get(i).getFormIndex()).find(TravelExpenseLocalFormDT.class).get(0).getFieldValue().equals("")) {
                            claim_list.add(expense_form_field.get(i));
                            Logger.d("FormField: if");
                        } else {
                            Logger.d("FormField: else");
                        }
                    } else {
                        // With no saved local value at all, the field is kept so the user can
                        // still fill it in.
                        claim_list.add(expense_form_field.get(i));
                        Logger.d("FormField: parent else: " + test_list.get(i).getTabIndex() + ": " + test_list.get(i).getFieldContolID() + ": " + test_list.get(i).getFormIndex());
                    }
                } else {

                    claim_list.add(expense_form_field.get(i));
                }

        }

        return claim_list;
    }


    /**
     * Returns "1" when the saved lbt_origin and lbt_Destination rows for this tab and form share a
     * parent id, and "2" when they differ. For example, parents "5" and "5" give "1", while "5"
     * and "9" give "2". If either row is missing, or any exception occurs (such as a null origin
     * parent id), the result falls back to "1".
     */
    public static String tripGroupType(String tabIndex, String FormId)
    {
        try {
            if (DataSupport.where("fieldControlId = ? AND tabIndex = ? AND formId = ?", "lbt_origin", tabIndex, FormId).find(TravelLocalFormDT.class).size() > 0) {
                String originParentId = DataSupport.where("fieldControlId = ? AND tabIndex = ? AND formId = ?", "lbt_origin", tabIndex, FormId).find(TravelLocalFormDT.class).get(0).getFieldParentID();

                if (DataSupport.where("fieldControlId = ? AND tabIndex = ? AND formId = ?", "lbt_Destination", tabIndex, FormId).find(TravelLocalFormDT.class).size() > 0) {
                    String destinationParentId = DataSupport.where("fieldControlId = ? AND tabIndex = ? AND formId = ?", "lbt_Destination", tabIndex, FormId).find(TravelLocalFormDT.class).get(0).getFieldParentID();
                    Logger.d("is_log_crashed " + originParentId + ", " + destinationParentId);

                    // Only the parent ids are compared, not the field values, so two different
                    // places under the same parent still give "1".
                    if (originParentId.equals(destinationParentId)) {
                        return "1";
                    } else {
                        return "2";
                    }
                }
            }
        } catch (Exception ex)
        {

        }
        return "1";

    }

    /**
     * Upserts the local travel field identified by tab index, control id and form id. If a row
     * exists, the first match is overwritten field by field. Otherwise a new row is created from
     * all the arguments. Callers such as travelAuthentication rely on this to set a value without
     * checking first whether the row exists.
     */
    public static void saveORUpdate(String fieldValue, String fieldLBT, String tabIndex, String fieldValueId, String fieldParentId, String fieldParameter, String formId, String isRequiredInPost,String isEditAllow, String TripId)
    {
        if (DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", tabIndex, fieldLBT, formId).find(TravelLocalFormDT.class).size() > 0)
        {
            TravelLocalFormDT edit = DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", tabIndex, fieldLBT, formId).find(TravelLocalFormDT.class).get(0);
            Logger.d("Edit_in_save 1" + edit.getFieldValueID());
            edit.setFieldControlId(fieldLBT);
            edit.setFieldParentID(fieldParentId);
            edit.setFieldValue(fieldValue);
            edit.setFieldValueID(fieldValueId);
            edit.setTabIndex(tabIndex);
            // A TripId of "0" means "no new trip id" and keeps the stored one. On the insert path
            // below, "0" is stored as given.
            edit.setTripId(TripId.equals("0")? edit.getTripId(): TripId);
            edit.setIsEditAllow(isEditAllow);
            edit.setFormId(formId);
            edit.setIsRequiredInPost(isRequiredInPost);
            edit.setFieldParameter(fieldParameter);

            // Because formId, tabIndex and control id are rewritten with the same values used in
            // the lookup, the row's key does not change on update.
            edit.save();

        }
        else
        {

            // String concatenation with "" turns a null fieldValue, fieldLBT or tabIndex into the
            // text "null" instead of storing null.
            TravelLocalFormDT localField = new TravelLocalFormDT(fieldValue + "", fieldLBT + "", tabIndex + "", fieldValueId, fieldParentId,
                    fieldParameter, formId, isRequiredInPost, isEditAllow, TripId);
            localField.save();

        }
    }



    /**
     * Returns the saved value for the field. When no row exists, it returns "" for a hint, or else
     * the label that AppHelper.getLabel gives for the control id, so an unsaved field shows its
     * label as text.
     */
    public static String getValueORName(String tabIndex, String fieldLBT, boolean isHint, String formId)
    {
        if (DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", tabIndex, fieldLBT, formId).find(TravelLocalFormDT.class).size() > 0)
        {
            return DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", tabIndex, fieldLBT, formId).find(TravelLocalFormDT.class).get(0).getFieldValue();
        }

       else
        {
            return ((isHint)? "" : AppHelper.getLabel(fieldLBT));
        }
    }

    /**
     * Returns the saved value id (the selected option's id) for the field, or "" when the field
     * was never saved.
     */
    public static String getValueIndex(String tabIndex, String fieldLBT, String formId)
    {
        if (DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", tabIndex, fieldLBT,formId).find(TravelLocalFormDT.class).size() > 0)
        {
            return DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", tabIndex, fieldLBT,formId).find(TravelLocalFormDT.class).get(0).getFieldValueID();
        }
        return "";
    }


    /**
     * Returns the travelgroupType of the rule matching tripGroupType for this tab and form. Since
     * the query filters on that same value, the result equals tripGroupType's whenever a rule
     * exists. For example, group "2" with a rule row for "2" returns "2", but with no rule for "2"
     * it returns "1". With an empty rules table it also returns "1".
     */
    public static String DomesticORInternational(String tabIndex, String FormId)
    {
        if (DataSupport.findAll(TravelRulesDT.class).size() > 0
                && DataSupport.where("travelgroupType = ?", tripGroupType(tabIndex,FormId)).find(TravelRulesDT.class).size()>0) {
            // tripGroupType is evaluated again here and in the log line below; each call re-reads
            // the origin and destination rows.
            TravelRulesDT travel_rule = DataSupport.where("travelgroupType = ?", tripGroupType(tabIndex,FormId)).find(TravelRulesDT.class).get(0);
            Logger.d("Travel Group Type 1" + tripGroupType(tabIndex,FormId));
            return travel_rule.getTravelgroupType();
        } else {

            return "1";

        }
    }

    /**
     * Removes duplicates using TravelLevelDT's equals and hashCode, keeping the first occurrence
     * and the original order through LinkedHashSet. The caller's list is cleared and refilled, so
     * the returned list is the same object that was passed in.
     */
    public static List<TravelLevelDT> removeDuplicated(ArrayList<TravelLevelDT> transport_list)
    {
        Set<TravelLevelDT> uniqueTransport = new LinkedHashSet<>();
        uniqueTransport.addAll(transport_list);
        transport_list.clear();
        transport_list.addAll(uniqueTransport);

        return transport_list;
    }

    /**
     * Maps the two travel-by control ids to their transport type constants and passes every other
     * id through unchanged. A null id throws on the first equals call.
     */
    public static String Lbt_Mapping(String fieldLBT)
    {
        if (fieldLBT.equals("lbt_TravelBy"))
        {
            return AppConstants.LBT_TRANSPORT_TYPE;
        }
        else if (fieldLBT.equals("lbt_TravelByGroupReturn"))
        {
            return AppConstants.LBT_TRANSPORT_TYPE_RETURN;
        }
        else
        {

            return fieldLBT;
        }
    }

    /**
     * For field index "10" it returns travel advance visibility, and for "7" accommodation
     * visibility, both from the rule of the current trip group. A rule flag of "0" gives View.GONE
     * (8), and any other value gives View.VISIBLE (0). Any other field index, or no matching rule,
     * returns 1, which matches neither constant, so callers must check for it explicitly.
     */
    public static int applyRules(String fieldIndex,String tabIndex,String FormId)
    {
        Logger.d("fieldIndex_ "+fieldIndex+ "tabIndex "+tabIndex+ "formID "+FormId);

        if (DataSupport.findAll(TravelRulesDT.class).size() > 0
                && DataSupport.where("travelgroupType = ?", tripGroupType(tabIndex,FormId)).find(TravelRulesDT.class).size()>0) {
            // As in DomesticORInternational, the first rule row for the group is used if there are
            // several.
            TravelRulesDT travel_rule = DataSupport.where("travelgroupType = ?", tripGroupType(tabIndex,FormId)).find(TravelRulesDT.class).get(0);
            Logger.d("Travel Group Type 1" + tripGroupType(tabIndex,FormId));
            if (fieldIndex.equals("10"))
            {
                Logger.d("Travel Group Type 2" + tripGroupType(tabIndex,FormId));
                return (travel_rule.getShowTravelAdvance().equals("0"))?  View.GONE: View.VISIBLE;
            }
            else if (fieldIndex.equals("7"))
            {
                Logger.d("Travel Group Type 2" + tripGroupType(tabIndex,FormId));
                return (travel_rule.getIsAccommodationAllow().equals("0"))?  View.GONE: View.VISIBLE;
            }
        }
        // no rule applies to this field
        return 1;

    }

    /**
     * Keeps the first item for each field control id, preserving input order. The nested scan
     * makes this quadratic, and a null control id on any item after the first throws.
     */
    public static List<TravelFormPropertyDT> getTravelUniquForm(ArrayList<TravelFormPropertyDT> travelform)
    {
        List<TravelFormPropertyDT> uniquelist = new ArrayList<>();

        for (int i = 0; i < travelform.size(); i++)
        {
            TravelFormPropertyDT item = travelform.get(i);

            boolean exists = false;
            for (int j = 0; j < uniquelist.size(); j++)
            {
                if (item.getFieldContolID().equals(uniquelist.get(j).getFieldContolID()))
                {
                    exists = true;

                    break;

                }
            }
            if (!exists)
            {
                uniquelist.add(item);
            }
        }
        return uniquelist;
    }


    /**
     * Same first-wins deduplication, keyed on form index, so the result holds one representative
     * property per form.
     */
    public static List<TravelFormPropertyDT> getTravelUnique(ArrayList<TravelFormPropertyDT> travelform)
    {
        List<TravelFormPropertyDT> uniquelist = new ArrayList<>();

        for (int i = 0; i < travelform.size(); i++)
        {
            TravelFormPropertyDT item = travelform.get(i);

            boolean exists = false;
            for (int j = 0; j < uniquelist.size(); j++)
            {
                Logger.d("item_index " +item.getFormIndex());

                if (item.getFormIndex().equals(uniquelist.get(j).getFormIndex()))
                {
                    exists = true;

                    break;

                }
            }
            if (!exists)
            {
                uniquelist.add(item);
            }
        }
        return uniquelist;
    }


    /**
     * First-wins deduplication of expense form properties by form index. The input list is left
     * unchanged.
     */
    public static List<TravelFormProperty_ExpenseDT> getTravelExpenseUnique(ArrayList<TravelFormProperty_ExpenseDT> travelform)
    {
        List<TravelFormProperty_ExpenseDT> uniquelist = new ArrayList<>();

        for (int i = 0; i < travelform.size(); i++)
        {
            TravelFormProperty_ExpenseDT item = travelform.get(i);

            boolean exists = false;
            for (int j = 0; j < uniquelist.size(); j++)
            {
                if (item.getFormIndex().equals(uniquelist.get(j).getFormIndex()))
                {
                    exists = true;

                    break;

                }
            }
            if (!exists)
            {
                uniquelist.add(item);
            }
        }
        return uniquelist;
    }

    /**
     * Keeps the first claim for each expense type; later claims with the same type are dropped
     * even if their other fields differ.
     */
    public static List<TravelExpenseClaimDT> getTravelExpenseClaimUnique(ArrayList<TravelExpenseClaimDT> expenseclaim)
    {
        List<TravelExpenseClaimDT> uniquelist = new ArrayList<>();

        for (int i = 0; i < expenseclaim.size(); i++)
        {
            TravelExpenseClaimDT item = expenseclaim.get(i);

            boolean exists = false;
            for (int j = 0; j < uniquelist.size(); j++)
            {
                Logger.d("item_index " +item.getExpenseType());

                if (item.getExpenseType().equals(uniquelist.get(j).getExpenseType()))
                {
                    exists = true;
                    break;
                }
            }
            if (!exists)
            {
                uniquelist.add(item);
            }
        }
        return uniquelist;
    }

    /**
     * Collects the distinct form indices of travel form properties on tab "3" and returns the
     * numerically largest. The query is re-run on every loop pass, both for the size and for the
     * item. With no rows, Collections.max throws NoSuchElementException, and a non-numeric index
     * throws NumberFormatException; neither is caught here.
     */
    public static int getFormMAXIndex()
    {
        ArrayList<TravelFormPropertyDT> uniqueForms = new ArrayList<>();
        for (int i = 0; i < DataSupport.where("tabIndex = ?", "3").find(TravelFormPropertyDT.class).size(); i++)
        {


           TravelFormPropertyDT item = DataSupport.where("tabIndex = ?", "3").find(TravelFormPropertyDT.class).get(i);

           boolean exists = false;
           for (int j = 0; j < uniqueForms.size(); j++)
           {
               Logger.d("item_index " +item.getFormIndex());

               if (item.getFormIndex().equals(uniqueForms.get(j).getFormIndex()))
               {
                   exists = true;

                   break;
               }
           }
           if (!exists)
           {
               uniqueForms.add(item);
           }

        }

        // Compares parsed integers instead of strings, so indices "2", "10" and "3" give 10, where
        // string order would give "3".
        TravelFormPropertyDT max_value= Collections.max(uniqueForms, new Comparator<TravelFormPropertyDT>() {
            @Override
            public int compare(TravelFormPropertyDT o1, TravelFormPropertyDT o2) {
                if (Integer.parseInt(o1.getFormIndex())==Integer.parseInt(o2.getFormIndex())) {
                    return 0;
                } else if (Integer.parseInt(o1.getFormIndex())>Integer.parseInt(o2.getFormIndex())) {
                    return 1;
                } else if (Integer.parseInt(o1.getFormIndex())<Integer.parseInt(o2.getFormIndex())) {
                    return -1;
                }
                return 0;
            }
        });

        Logger.d("max_form_index "+max_value.getFormIndex());
        // Returns the highest existing index itself; getExpanesClaimMAXIndex instead adds one.
        return Integer.parseInt(max_value.getFormIndex());
    }

    /**
     * Returns the numerically highest distinct form index among expense form properties on tab
     * "4". Any exception, including an empty result that makes Collections.max throw, yields 0.
     * For example, indices "1" and "4" give 4, and no rows give 0.
     */
    public static int getExpanesFormMAXIndex()
    {

        try {
            ArrayList<TravelFormProperty_ExpenseDT> expense_list = new ArrayList<>();

            for (int i = 0; i< DataSupport.where("tabIndex=?","4").find(TravelFormProperty_ExpenseDT.class).size(); i++)
            {
                TravelFormProperty_ExpenseDT item = DataSupport.where("tabIndex=?", "4").find(TravelFormProperty_ExpenseDT.class).get(i);

                boolean exists = false;
                for (int j = 0; j < expense_list.size(); j++) {
                    if (item.getFormIndex().equals(expense_list.get(j).getFormIndex())) {
                        exists = true;

                        break;
                    }
                }
                if (!exists) {
                    expense_list.add(item);
                }
            }


            // Ties between equal parsed indices return 0; the deduplication above has already
            // removed equal strings, but "01" and "1" would still tie.
            TravelFormProperty_ExpenseDT max_value = Collections.max(expense_list, new Comparator<TravelFormProperty_ExpenseDT>() {
                @Override
                public int compare(TravelFormProperty_ExpenseDT o1, TravelFormProperty_ExpenseDT o2) {
                    if (Integer.parseInt(o1.getFormIndex()) == Integer.parseInt(o2.getFormIndex())) {
                        return 0;
                    } else if (Integer.parseInt(o1.getFormIndex()) > Integer.parseInt(o2.getFormIndex())) {
                        return 1;
                    } else if (Integer.parseInt(o1.getFormIndex()) < Integer.parseInt(o2.getFormIndex())) {
                        return -1;
                    }
                    return 0;
                }
            });

            Logger.d("max_form_index " + max_value.getFormIndex());
            return Integer.parseInt(max_value.getFormIndex());
        }catch (Exception ex)
        {
            return 0;
        }

    }


    /**
     * Upserts a local expense field keyed by tab index, control id, form id and route index, so
     * the same field can hold a separate value for each route. On update, a "0" for claimIndex,
     * ExpenseNo or TravelIndex keeps the stored value. fieldParameter is only written when a row
     * is inserted; an update leaves the saved parameter as it was.
     */
    public static void saveORUpdateExpense(String fieldValue, String fieldLBT, String tabIndex, String fieldValueId, String fieldParentId, String fieldParameter, String formId, String isRequiredInPost, String routIndex, String claimIndex,String TravelIndex,String ExpenseNo,String isAllowEdit,String isAttachmentMandotory)
    {
        if (DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ? AND routIndex=?", tabIndex, fieldLBT, formId, routIndex).find(TravelExpenseLocalFormDT.class).size() > 0)
        {
            TravelExpenseLocalFormDT edit = DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ? AND routIndex=?", tabIndex, fieldLBT, formId, routIndex).find(TravelExpenseLocalFormDT.class).get(0);

            edit.setFieldControlId(fieldLBT);
            edit.setFieldParentID(fieldParentId);
            edit.setFieldValue(fieldValue);
            edit.setFieldValueID(fieldValueId);
            edit.setTabIndex(tabIndex);
            edit.setRoutIndex(routIndex);
            edit.setIsRequiredInPost(isRequiredInPost);
            edit.setClaimIndex(claimIndex.equals("0")? edit.getClaimIndex(): claimIndex);
            edit.setExpenseNo(ExpenseNo.equals("0")? edit.getExpenseNo(): ExpenseNo);
            edit.setTravelIndex(TravelIndex.equals("0")? edit.getTravelIndex(): TravelIndex);
            // The isAllowEdit argument is stored through setIsAllowInPost.
            edit.setIsAllowInPost(isAllowEdit);
            edit.setIsAttachmentMandotory(isAttachmentMandotory);
            edit.save();
            Logger.d("TravelExpenseLocalFormDTif=>"+"itemLBT:"+fieldLBT+"=>"+"itemParentIndex:"+fieldParentId+"=>"+"itemValue:"+fieldValue+"=>"+"itemIndex:"+fieldValueId+"=>"+"tabIndex:"+tabIndex+"=>"+"formIndex:"+formId);

        } else {
            // Every argument is concatenated with "", so any null becomes the text "null" in the
            // new row.
            TravelExpenseLocalFormDT localField = new TravelExpenseLocalFormDT(fieldValue + "", fieldLBT + "", tabIndex + "", fieldValueId + "", fieldParentId + "", fieldParameter + "", formId + "",isRequiredInPost + "",routIndex + "", claimIndex + "",TravelIndex+"",ExpenseNo+"",isAllowEdit+"",isAttachmentMandotory+"");
            localField.save();
            Logger.d("TravelExpenseLocalFormDTelse=>"+"itemLBT:"+fieldLBT+"=>"+"itemParentIndex:"+fieldParentId+"=>"+"itemValue:"+fieldValue+"=>"+"itemIndex:"+fieldValueId+"=>"+"tabIndex:"+tabIndex+"=>"+"formIndex:"+formId+"=>"+"routInex:"+routIndex);

        }
    }

    /**
     * Returns the saved expense value for this field and route. When there is none, it returns ""
     * for a hint, or else the field's label from AppHelper.getLabel.
     */
    public static String getValueORNameExpense(String tabIndex, String lbt, boolean isHint, String formId,String routIndex)
    {
        if (DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ? AND routIndex=?", tabIndex, lbt, formId,routIndex).find(TravelExpenseLocalFormDT.class).size() > 0)
        {
            Logger.d("claim_amount_ "+DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ? AND routIndex=?", tabIndex, lbt, formId,routIndex).find(TravelExpenseLocalFormDT.class).get(0).getFieldValue());
            return DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ? AND routIndex=?", tabIndex, lbt, formId,routIndex).find(TravelExpenseLocalFormDT.class).get(0).getFieldValue();
        }

       else {
            return isHint ? "" : AppHelper.getLabel(lbt);
        }
    }



    /**
     * For field indices "24", "25" and "26", it finds the expense type saved for this form, tab
     * and route, then reads the quantity, rate or amount enable flag of the claim type whose
     * ExpenseDesc equals that value. A flag of "0" gives false and any other value true. For
     * example, index "25" with saved type "Taxi", whose IsEnableRate is "0", gives false. A
     * missing claim row or any other exception also gives false.
     */
    public static  boolean applyRulesExpense(String fieldIndex, String formId, String tabIndex,String routIndex, String lbt,String fieldType)
    {
        if (fieldIndex.equals("24")){
            if (DataSupport.where("fieldControlId =? AND formId =? AND tabIndex=? AND routIndex=?","lbt_ExpenseType",formId,tabIndex,routIndex).find(TravelExpenseLocalFormDT.class).size()>0){
                try {
                    // Concatenating with "" turns a null saved value into "null", which then
                    // matches no claim description; findFirst then returns null, and the resulting
                    // exception is caught as false.
                    if (DataSupport.where("ExpenseDesc=?",""+DataSupport.where("fieldControlId =? AND formId =? AND tabIndex=? AND routIndex=?","lbt_ExpenseType",formId,tabIndex,routIndex).findFirst(TravelExpenseLocalFormDT.class).getFieldValue()).findFirst(TravelExpenseClaimDT.class).getIsEnableQty().equals("0")) return false;
                    Logger.d("agayabhai1");
                    return true;
                }catch (Exception ex){
                    return false;
                }
            }
        }else if (fieldIndex.equals("25")){
            if (DataSupport.where("fieldControlId =? AND formId =? AND tabIndex=?  AND routIndex=?","lbt_ExpenseType",formId,tabIndex,routIndex).find(TravelExpenseLocalFormDT.class).size()>0) {
                try {
                    if (DataSupport.where("ExpenseDesc=?", "" + DataSupport.where("fieldControlId =? AND formId =? AND tabIndex=?  AND routIndex=?", "lbt_ExpenseType", formId, tabIndex, routIndex).findFirst(TravelExpenseLocalFormDT.class).getFieldValue()).findFirst(TravelExpenseClaimDT.class).getIsEnableRate().equals("0"))
                    {
                        return false;
                    }
                    else
                    {
                        Logger.d("agayabhai1");
                        return true;
                    }
                }catch (Exception ex)
                {
                    return false;
                }

            }
        }else if (fieldIndex.equals("26")){
            if (DataSupport.where("fieldControlId =? AND formId =? AND tabIndex=?  AND routIndex=?","lbt_ExpenseType",formId,tabIndex,routIndex).find(TravelExpenseLocalFormDT.class).size()>0){
                try{
                    if (DataSupport.where("ExpenseDesc=?", "" + DataSupport.where("fieldControlId =? AND formId =? AND tabIndex=?  AND routIndex=?", "lbt_ExpenseType", formId, tabIndex,routIndex).findFirst(TravelExpenseLocalFormDT.class).getFieldValue()).findFirst(TravelExpenseClaimDT.class).getIsEnableAmount().equals("0"))
                    {
                        return false;
                    }
                    else
                    {
                        Logger.d("agayabhai1");
                        return true;
                    }
                }catch (Exception ex)
                {
                    return false;
                }
            }
        }else if (fieldType.equals("17")){
          return true;
        } else if (fieldIndex.equals("36")){
          return true;
        }
        return false;
    }


    /**
     * Keeps one saved travel field per form id, the first one met, giving one entry per saved form
     * in the input's order.
     */
    public static List<TravelLocalFormDT> getSaveTravelFormUniqe(ArrayList<TravelLocalFormDT> travelform)
    {
        List<TravelLocalFormDT> uniquelist = new ArrayList<>();

        for (int i = 0; i < travelform.size(); i++)
        {
            TravelLocalFormDT item = travelform.get(i);

            boolean exists = false;
            for (int j = 0; j < uniquelist.size(); j++)
            {
                Logger.d("item_index " +item.getFormId());

                if (item.getFormId().equals(uniquelist.get(j).getFormId()))
                {
                    exists = true;

                    break;

                }
            }
            if (!exists)
            {
                uniquelist.add(item);
            }
        }
        return uniquelist;
    }



    /**
     * Same first-wins grouping by form id, applied to saved expense fields.
     */
    public static List<TravelExpenseLocalFormDT> getSaveTravelExpenseFormUniqe(ArrayList<TravelExpenseLocalFormDT> travelform)
    {
        List<TravelExpenseLocalFormDT> uniquelist = new ArrayList<>();

        for (int i = 0; i < travelform.size(); i++)
        {
           TravelExpenseLocalFormDT item = travelform.get(i);

            boolean exists = false;
            for (int j = 0; j < uniquelist.size(); j++)
            {
                if (item.getFormId().equals(uniquelist.get(j).getFormId()))
                {
                    exists = true;

                    break;

                }
            }
            if (!exists)
            {
                uniquelist.add(item);
            }
        }
        return uniquelist;
    }

    /**
     * Keeps the first detail for each route number, preserving order; a null route number on any
     * item after the first throws.
     */
    public static List<TravelDetailDT> getTravelDetailUnique(ArrayList<TravelDetailDT> travelform)
    {
        List<TravelDetailDT> uniquelist = new ArrayList<>();

        for (int i = 0; i < travelform.size(); i++)
        {
            TravelDetailDT item = travelform.get(i);

            boolean exists = false;
            for (int j = 0; j < uniquelist.size(); j++)
            {
                Logger.d("item_index " +item.getRouteNo());

                if (item.getRouteNo().equals(uniquelist.get(j).getRouteNo()))
                {
                    exists = true;

                    break;

                }
            }
            if (!exists)
            {
                uniquelist.add(item);
            }
        }
        return uniquelist;
    }

    /**
     * Takes the distinct expense numbers across all expense form properties and returns the
     * largest plus one, to serve as the next expense number. For example, "1", "2" and "7" give 8.
     * With an empty table, Collections.max throws, and non-numeric numbers throw
     * NumberFormatException; nothing here catches them.
     */
    public static int getExpanesClaimMAXIndex()
    {
        ArrayList<TravelFormProperty_ExpenseDT> expense_list = new ArrayList<>();
        // findAll is repeated on each pass, once for the bound and once for the item, so the whole
        // table is reloaded twice per iteration.
        for (int i = 0; i < DataSupport.findAll(TravelFormProperty_ExpenseDT.class).size(); i++)
        {


            TravelFormProperty_ExpenseDT item = DataSupport.findAll(TravelFormProperty_ExpenseDT.class).get(i);

            boolean exists = false;
            for (int j = 0; j < expense_list.size(); j++)
            {
                Logger.d("item_index " +item.getExpenseNo());

                if (item.getExpenseNo().equals(expense_list.get(j).getExpenseNo()))
                {
                    exists = true;

                    break;
                }
            }
            if (!exists)
            {
                expense_list.add(item);
            }

        }

        TravelFormProperty_ExpenseDT max_value= Collections.max(expense_list, new Comparator<TravelFormProperty_ExpenseDT>() {
            @Override
            public int compare(TravelFormProperty_ExpenseDT o1, TravelFormProperty_ExpenseDT o2) {
                if (Integer.parseInt(o1.getExpenseNo())==Integer.parseInt(o2.getExpenseNo())) {
                    return 0;
                } else if (Integer.parseInt(o1.getExpenseNo())>Integer.parseInt(o2.getExpenseNo())) {
                    return 1;
                } else if (Integer.parseInt(o1.getExpenseNo())<Integer.parseInt(o2.getExpenseNo())) {
                    return -1;
                }
                return 0;
            }
        });

        Logger.d("max_form_index "+max_value.getExpenseNo());

        return Integer.parseInt(max_value.getExpenseNo())+1;
    }

    public static List<TravelFormPropertyDT> getTravelUniqueControlId(ArrayList<TravelFormPropertyDT> travelform_list)
    {
        List<TravelFormPropertyDT> uniquelist = new ArrayList<>();

        for (int i = 0; i < travelform_list.size(); i++)
        {
            TravelFormPropertyDT item = travelform_list.get(i);

            boolean exists = false;
            for (int j = 0; j < uniquelist.size(); j++)
            {
                Logger.d("item_index " +item.getFieldContolID());

                if (item.getFieldContolID().equals(uniquelist.get(j).getFieldContolID()))
                {
                    exists = true;

                    break;
                }
            }
            if (!exists)
            {
                uniquelist.add(item);
            }
        }
        return uniquelist;
    }


    /**
     * When the saved field for fieldLBT has value id "0" and the lbt_TravelAdvance field on the
     * same tab and form is non-empty, it writes a currency field with value "PKR". Any exception,
     * such as get(0) on a missing travel advance row, is swallowed, so the method does nothing in
     * that case.
     */
    public static void travelAuthentication(String fieldLBT, String tabIndex, String formId)
    {
        try {
            Logger.d("is_log_1");
            if (DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", tabIndex, fieldLBT, formId).find(TravelLocalFormDT.class).size() > 0) {

                Logger.d("is_log_2");
                if (DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", tabIndex,fieldLBT , formId).find(TravelLocalFormDT.class).get(0).getFieldValueID().equals("0")) {


                    TravelLocalFormDT travelForm = DataSupport.where("tabIndex = ? AND fieldControlId = ? AND formId = ?", tabIndex, "lbt_TravelAdvance", formId).find(TravelLocalFormDT.class).get(0);
                    Logger.d("is_log_3 " + travelForm.getFieldValue());

                    if (!travelForm.getFieldValue().isEmpty()) {


                        // The currency row is always written under form id "1", whatever formId
                        // was passed. Its trip id of "0" keeps any stored trip id when the row
                        // already exists.
                        saveORUpdate("PKR", "lbt_currency", tabIndex, "1", "lbt_TravelAdvanceGroup", "CurrencyIndex", "1", "True", "1", "0");

                    }
                }
            }
        } catch (Exception ex)
        {

        }

    }
}
