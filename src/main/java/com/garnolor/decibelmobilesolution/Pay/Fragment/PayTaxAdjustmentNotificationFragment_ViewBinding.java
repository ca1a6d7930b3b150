/*
 * Binds fifteen views from a PayTaxAdjustmentNotificationFragment layout to that fragment's
 * fields, then releases them again. The constructor looks up each view by resource id in the given
 * root view and assigns it, so the fields can be used only after it has run. unbind() clears every
 * one of those fields once the view is gone. Between the two calls the binding holds the fragment
 * in target.
 */
package com.garnolor.decibelmobilesolution.Pay.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.R;

public class PayTaxAdjustmentNotificationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value marks a binding that has already
   * been released, which makes a second unbind() throw.
   */
  private PayTaxAdjustmentNotificationFragment target;

  /**
   * Each lookup throws an IllegalStateException naming the field if the layout lacks that id or
   * holds a view of another type. A layout change that drops one of these ids therefore fails here
   * rather than at first use.
   */
  public PayTaxAdjustmentNotificationFragment_ViewBinding(
      PayTaxAdjustmentNotificationFragment target, View source) {
    this.target = target;

    // Several field names differ from their ids: selectType comes from reason, dateContainer from
    // from_container, remark_box from reason_box, post_btn from post_container and select_file_btn
    // from attach_image. Renaming one of these ids in the layout means changing it here as well.
    target.selectType = Utils.findRequiredViewAsType(source, R.id.reason, "field 'selectType'", TextView.class);
    target.selectTaxType = Utils.findRequiredViewAsType(source, R.id.tax_tv, "field 'selectTaxType'", TextView.class);
    target.dateContainer = Utils.findRequiredViewAsType(source, R.id.from_container, "field 'dateContainer'", RelativeLayout.class);
    target.selectDate = Utils.findRequiredViewAsType(source, R.id.from_date, "field 'selectDate'", TextView.class);
    target.input_amount = Utils.findRequiredViewAsType(source, R.id.input_amount, "field 'input_amount'", EditText.class);
    target.remark_box = Utils.findRequiredViewAsType(source, R.id.reason_box, "field 'remark_box'", EditText.class);
    target.post_btn = Utils.findRequiredViewAsType(source, R.id.post_container, "field 'post_btn'", RelativeLayout.class);
    target.btn_saveTax_tv = Utils.findRequiredViewAsType(source, R.id.btn_saveTax_tv, "field 'btn_saveTax_tv'", TextView.class);
    target.horizontal_list = Utils.findRequiredViewAsType(source, R.id.horizontal_list_tax, "field 'horizontal_list'", HorizontalListView.class);
    target.tv_synopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tv_synopsis'", TextView.class);
    target.select_file_btn = Utils.findRequiredViewAsType(source, R.id.attach_image, "field 'select_file_btn'", RelativeLayout.class);
    target.sv_container = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'sv_container'", ScrollView.class);
    target.amount_hint = Utils.findRequiredViewAsType(source, R.id.amount_hint, "field 'amount_hint'", TextView.class);
    target.multi_hint = Utils.findRequiredViewAsType(source, R.id.multi_hint, "field 'multi_hint'", TextView.class);
    target.container_reason_tax = Utils.findRequiredViewAsType(source, R.id.container_reason_tax, "field 'container_reason_tax'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing the views, so the binding stops
    // referencing the fragment; calling unbind() twice throws.
    PayTaxAdjustmentNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectType = null;
    target.selectTaxType = null;
    target.dateContainer = null;
    target.selectDate = null;
    target.input_amount = null;
    target.remark_box = null;
    target.post_btn = null;
    target.btn_saveTax_tv = null;
    target.horizontal_list = null;
    target.tv_synopsis = null;
    target.select_file_btn = null;
    target.sv_container = null;
    target.amount_hint = null;
    target.multi_hint = null;
    target.container_reason_tax = null;
  }
}
