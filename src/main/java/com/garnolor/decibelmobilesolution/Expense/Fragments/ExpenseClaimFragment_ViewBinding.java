/*
 * Looks up each view of the expense claim layout by id and assigns it to the matching field of
 * ExpenseClaimFragment, then sets all those fields back to null in unbind. The constructor must
 * run against the inflated layout before the fragment touches any of these fields, and unbind may
 * run only once. Several fields take ids with other names, so the layout id, not the field name,
 * decides which view a field holds.
 */
package com.garnolor.decibelmobilesolution.Expense.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.R;

public class ExpenseClaimFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; a null value marks the bindings as already
   * cleared.
   */
  private ExpenseClaimFragment target;

  /**
   * Utils.findRequiredViewAsType throws when an id is missing from source or its view is not of
   * the given class; the quoted field text names the field in that error.
   */
  public ExpenseClaimFragment_ViewBinding(ExpenseClaimFragment target, View source) {
    this.target = target;

    // selectType takes the view with id reason, and the next two take from_container and
    // from_date, so renaming either the id or the field breaks the link.
    target.selectType = Utils.findRequiredViewAsType(source, R.id.reason, "field 'selectType'", TextView.class);
    target.dateContainer = Utils.findRequiredViewAsType(source, R.id.from_container, "field 'dateContainer'", RelativeLayout.class);
    target.selectDate = Utils.findRequiredViewAsType(source, R.id.from_date, "field 'selectDate'", TextView.class);
    target.input_amount = Utils.findRequiredViewAsType(source, R.id.input_amount, "field 'input_amount'", EditText.class);
    target.input_recipt = Utils.findRequiredViewAsType(source, R.id.input_recipt, "field 'input_recipt'", EditText.class);
    target.reason_box = Utils.findRequiredViewAsType(source, R.id.reason_box, "field 'reason_box'", EditText.class);
    // post_btn and select_image hold RelativeLayouts bound to post_container and
    // select_image_container, not the views inside those layouts.
    target.post_btn = Utils.findRequiredViewAsType(source, R.id.post_container, "field 'post_btn'", RelativeLayout.class);
    target.save_draft_container = Utils.findRequiredViewAsType(source, R.id.save_draft_container, "field 'save_draft_container'", RelativeLayout.class);
    target.select_image = Utils.findRequiredViewAsType(source, R.id.select_image_container, "field 'select_image'", RelativeLayout.class);
    target.select_expense_sub_type_btn = Utils.findRequiredViewAsType(source, R.id.select_expense_sub_type_btn, "field 'select_expense_sub_type_btn'", LinearLayout.class);
    // HorizontalListView is the app's own helper class, so the layout must declare that class at
    // horizontal_list for the typed lookup to succeed.
    target.horizontal_list = Utils.findRequiredViewAsType(source, R.id.horizontal_list, "field 'horizontal_list'", HorizontalListView.class);
    target.sub_type = Utils.findRequiredViewAsType(source, R.id.sub_type, "field 'sub_type'", TextView.class);
    target.save_draft = Utils.findRequiredViewAsType(source, R.id.save_draft, "field 'save_draft'", TextView.class);
    target.view_balance_text = Utils.findRequiredViewAsType(source, R.id.view_balance_text, "field 'view_balance_text'", TextView.class);
    target.container_group = Utils.findRequiredViewAsType(source, R.id.container_group, "field 'container_group'", RelativeLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", TextView.class);
    target.sv_container = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'sv_container'", ScrollView.class);
    target.amount_hint = Utils.findRequiredViewAsType(source, R.id.amount_hint, "field 'amount_hint'", TextView.class);
    target.recipt_hint = Utils.findRequiredViewAsType(source, R.id.recipt_hint, "field 'recipt_hint'", TextView.class);
    target.multi_hint = Utils.findRequiredViewAsType(source, R.id.multi_hint, "field 'multi_hint'", TextView.class);
    // The rl_isAsset and ed_isAsset fields, and the layout and EditText of each vehicle group
    // below, map to ids spelled with "iss", such as rl_issAsset; the hint TextViews use ids equal
    // to their field names.
    target.rl_isAsset = Utils.findRequiredViewAsType(source, R.id.rl_issAsset, "field 'rl_isAsset'", RelativeLayout.class);
    target.ed_isAsset = Utils.findRequiredViewAsType(source, R.id.ed_issAsset, "field 'ed_isAsset'", EditText.class);
    target.asset_hint = Utils.findRequiredViewAsType(source, R.id.asset_hint, "field 'asset_hint'", TextView.class);
    // Each of the three vehicle groups has the same parts: a RelativeLayout, an EditText and a
    // hint TextView, numbered 1 to 3.
    target.rl_isVehicle1 = Utils.findRequiredViewAsType(source, R.id.rl_issVehicle1, "field 'rl_isVehicle1'", RelativeLayout.class);
    target.ed_isVehicle1 = Utils.findRequiredViewAsType(source, R.id.ed_issVehicle1, "field 'ed_isVehicle1'", EditText.class);
    target.vehicle_hint1 = Utils.findRequiredViewAsType(source, R.id.vehicle_hint1, "field 'vehicle_hint1'", TextView.class);
    target.rl_isVehicle2 = Utils.findRequiredViewAsType(source, R.id.rl_issVehicle2, "field 'rl_isVehicle2'", RelativeLayout.class);
    target.ed_isVehicle2 = Utils.findRequiredViewAsType(source, R.id.ed_issVehicle2, "field 'ed_isVehicle2'", EditText.class);
    target.vehicle_hint2 = Utils.findRequiredViewAsType(source, R.id.vehicle_hint2, "field 'vehicle_hint2'", TextView.class);
    target.rl_isVehicle3 = Utils.findRequiredViewAsType(source, R.id.rl_issVehicle3, "field 'rl_isVehicle3'", RelativeLayout.class);
    target.ed_isVehicle3 = Utils.findRequiredViewAsType(source, R.id.ed_issVehicle3, "field 'ed_isVehicle3'", EditText.class);
    target.vehicle_hint3 = Utils.findRequiredViewAsType(source, R.id.vehicle_hint3, "field 'vehicle_hint3'", TextView.class);
    target.tv_synopsis_expense = Utils.findRequiredViewAsType(source, R.id.tv_synopsis_expense, "field 'tv_synopsis_expense'", TextView.class);
    // The other-remarks fields follow the same layout, EditText and hint pattern as the asset and
    // vehicle groups.
    target.rl_otherRemarks = Utils.findRequiredViewAsType(source, R.id.rl_otherRemarks, "field 'rl_otherRemarks'", RelativeLayout.class);
    target.ed_other_remarks = Utils.findRequiredViewAsType(source, R.id.ed_other_remarks, "field 'ed_other_remarks'", EditText.class);
    target.tv_otherRemarks_hint = Utils.findRequiredViewAsType(source, R.id.tv_otherRemarks_hint, "field 'tv_otherRemarks_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // fragment.
    ExpenseClaimFragment target = this.target;
    // Calling unbind twice throws here, as the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared below, so a field added there needs a matching
    // line here.
    target.selectType = null;
    target.dateContainer = null;
    target.selectDate = null;
    target.input_amount = null;
    target.input_recipt = null;
    target.reason_box = null;
    target.post_btn = null;
    target.save_draft_container = null;
    target.select_image = null;
    target.select_expense_sub_type_btn = null;
    target.horizontal_list = null;
    target.sub_type = null;
    target.save_draft = null;
    target.view_balance_text = null;
    target.container_group = null;
    target.group = null;
    target.sv_container = null;
    target.amount_hint = null;
    target.recipt_hint = null;
    target.multi_hint = null;
    target.rl_isAsset = null;
    target.ed_isAsset = null;
    target.asset_hint = null;
    target.rl_isVehicle1 = null;
    target.ed_isVehicle1 = null;
    target.vehicle_hint1 = null;
    target.rl_isVehicle2 = null;
    target.ed_isVehicle2 = null;
    target.vehicle_hint2 = null;
    target.rl_isVehicle3 = null;
    target.ed_isVehicle3 = null;
    target.vehicle_hint3 = null;
    target.tv_synopsis_expense = null;
    target.rl_otherRemarks = null;
    target.ed_other_remarks = null;
    target.tv_otherRemarks_hint = null;
  }
}
