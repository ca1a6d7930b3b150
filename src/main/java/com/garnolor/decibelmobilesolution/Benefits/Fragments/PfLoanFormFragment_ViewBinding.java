/*
 * Wires the loan form fragment's view fields to the views of its inflated layout, and later clears
 * them. The constructor looks up each view by resource id inside the given source view, checks its
 * type and stores it in the matching field of the target fragment. unbind reverses this by setting
 * each of those fields back to null. Construction must come first. unbind may run only once per
 * instance, because the second call finds no target and throws.
 */
package com.garnolor.decibelmobilesolution.Benefits.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.R;

/**
 * Implements the ButterKnife Unbinder contract: the caller keeps this object and calls unbind when
 * the fragment's view goes away.
 */
public class PfLoanFormFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here is what marks the bindings as
   * cleared.
   */
  private PfLoanFormFragment target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws IllegalStateException naming the quoted
   * field if the id is missing from source or the view found is not of the stated class. A layout
   * edit that drops or retypes any of these views therefore fails at bind time rather than at
   * first use.
   */
  public PfLoanFormFragment_ViewBinding(PfLoanFormFragment target, View source) {
    this.target = target;

    target.view_balance_btn = Utils.findRequiredViewAsType(source, R.id.view_balance_btn, "field 'view_balance_btn'", LinearLayout.class);
    // Field and id names differ in three places: applicable_withdrawl_btn is filled from
    // applicable_withdrawl_type_btn, amount_btn from amount_container and select_file_btn from
    // attach_image. Renaming either side of one of these pairs must keep the other side in step.
    target.applicable_withdrawl_btn = Utils.findRequiredViewAsType(source, R.id.applicable_withdrawl_type_btn, "field 'applicable_withdrawl_btn'", LinearLayout.class);
    target.tv_applicable_withdrawl = Utils.findRequiredViewAsType(source, R.id.tv_applicable_withdrawl, "field 'tv_applicable_withdrawl'", TextView.class);
    target.withdrawal_type_btn = Utils.findRequiredViewAsType(source, R.id.withdrawal_type_btn, "field 'withdrawal_type_btn'", LinearLayout.class);
    target.tv_withdrawal_type = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_type, "field 'tv_withdrawal_type'", TextView.class);
    target.tv_synopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tv_synopsis'", TextView.class);
    target.amount_btn = Utils.findRequiredViewAsType(source, R.id.amount_container, "field 'amount_btn'", RelativeLayout.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.deduction_startfrom_btn = Utils.findRequiredViewAsType(source, R.id.deduction_startfrom_btn, "field 'deduction_startfrom_btn'", RelativeLayout.class);
    target.tv_deduction_startfrom = Utils.findRequiredViewAsType(source, R.id.tv_deduction_startfrom, "field 'tv_deduction_startfrom'", TextView.class);
    target.no_installment_btn = Utils.findRequiredViewAsType(source, R.id.no_installment_btn, "field 'no_installment_btn'", RelativeLayout.class);
    target.tv_no_installment = Utils.findRequiredViewAsType(source, R.id.tv_no_installment, "field 'tv_no_installment'", TextView.class);
    target.reason_hint = Utils.findRequiredViewAsType(source, R.id.reason_hint, "field 'reason_hint'", TextView.class);
    target.select_file_btn = Utils.findRequiredViewAsType(source, R.id.attach_image, "field 'select_file_btn'", RelativeLayout.class);
    target.main_image_container = Utils.findRequiredViewAsType(source, R.id.main_image_container, "field 'main_image_container'", RelativeLayout.class);
    target.attach_image_show = Utils.findRequiredViewAsType(source, R.id.attach_image_show, "field 'attach_image_show'", ImageView.class);
    target.schedule_btn = Utils.findRequiredViewAsType(source, R.id.schedule_btn, "field 'schedule_btn'", RelativeLayout.class);
    target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", TextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    target.button_container = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'button_container'", LinearLayout.class);
    target.undertaking_btn = Utils.findRequiredViewAsType(source, R.id.undertaking_btn, "field 'undertaking_btn'", RelativeLayout.class);
    target.tv_undertaking = Utils.findRequiredViewAsType(source, R.id.tv_undertaking, "field 'tv_undertaking'", TextView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    // HorizontalListView is a project view type, so the layout must declare this exact class for
    // the type check to pass.
    target.horizontal_list = Utils.findRequiredViewAsType(source, R.id.horizontal_list, "field 'horizontal_list'", HorizontalListView.class);
    target.markup_btn = Utils.findRequiredViewAsType(source, R.id.markup_btn, "field 'markup_btn'", RelativeLayout.class);
    target.tv_markup = Utils.findRequiredViewAsType(source, R.id.tv_markup, "field 'tv_markup'", TextView.class);
    target.et_reason_box = Utils.findRequiredViewAsType(source, R.id.et_reason_box, "field 'et_reason_box'", EditText.class);
    target.tv_print_application = Utils.findRequiredViewAsType(source, R.id.tv_print_application, "field 'tv_print_application'", TextView.class);
    target.schedule_container = Utils.findRequiredViewAsType(source, R.id.schedule_container, "field 'schedule_container'", RelativeLayout.class);
    target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", ImageView.class);
    target.listview_schedule = Utils.findRequiredViewAsType(source, R.id.listview_schedule, "field 'listview_schedule'", ListView.class);
  }

  @Override
  public void unbind() {
    PfLoanFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here makes any later unbind on this instance throw the exception above
    // instead of nulling the fields a second time.
    this.target = null;

    // This list resets each field that the constructor sets. A field added there needs a matching
    // line here, or the fragment keeps holding that view.
    target.view_balance_btn = null;
    target.applicable_withdrawl_btn = null;
    target.tv_applicable_withdrawl = null;
    target.withdrawal_type_btn = null;
    target.tv_withdrawal_type = null;
    target.tv_synopsis = null;
    target.amount_btn = null;
    target.et_amount = null;
    target.deduction_startfrom_btn = null;
    target.tv_deduction_startfrom = null;
    target.no_installment_btn = null;
    target.tv_no_installment = null;
    target.reason_hint = null;
    target.select_file_btn = null;
    target.main_image_container = null;
    target.attach_image_show = null;
    target.schedule_btn = null;
    target.save_btn = null;
    target.submit_btn = null;
    target.button_container = null;
    target.undertaking_btn = null;
    target.tv_undertaking = null;
    target.tv_limit = null;
    target.horizontal_list = null;
    target.markup_btn = null;
    target.tv_markup = null;
    target.et_reason_box = null;
    target.tv_print_application = null;
    target.schedule_container = null;
    target.cancel_btn = null;
    target.listview_schedule = null;
  }
}
