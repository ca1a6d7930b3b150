/*
 * Connects OPDClaimFragment's view fields to the views of an inflated layout and later clears them
 * again. The constructor looks up each id in source, casts the view to the field's type and
 * assigns it, and unbind sets each field back to null. The constructor must run before the
 * fragment uses its views, and unbind may run only once.
 */
package com.garnolor.decibelmobilesolution.Benefits.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.R;

public class OPDClaimFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a repeated unbind can be detected.
   */
  private OPDClaimFragment target;

  public OPDClaimFragment_ViewBinding(OPDClaimFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // type, and the quoted field name goes into that error message.
    target.select_opd_type_btn = Utils.findRequiredViewAsType(source, R.id.select_opd_type_btn, "field 'select_opd_type_btn'", RelativeLayout.class);
    target.opd_type = Utils.findRequiredViewAsType(source, R.id.opd_type, "field 'opd_type'", TextView.class);
    target.select_opd_category_btn = Utils.findRequiredViewAsType(source, R.id.select_opd_category_btn, "field 'select_opd_category_btn'", RelativeLayout.class);
    target.opd_category = Utils.findRequiredViewAsType(source, R.id.opd_category, "field 'opd_category'", TextView.class);
    target.select_opd_date_btn = Utils.findRequiredViewAsType(source, R.id.select_opd_date_btn, "field 'select_opd_date_btn'", RelativeLayout.class);
    target.opd_date = Utils.findRequiredViewAsType(source, R.id.opd_date, "field 'opd_date'", TextView.class);
    target.select_claim_date_btn = Utils.findRequiredViewAsType(source, R.id.select_claim_date_btn, "field 'select_claim_date_btn'", RelativeLayout.class);
    target.claim_date = Utils.findRequiredViewAsType(source, R.id.claim_date, "field 'claim_date'", TextView.class);
    target.select_claimant_type_btn = Utils.findRequiredViewAsType(source, R.id.select_claimant_type_btn, "field 'select_claimant_type_btn'", RelativeLayout.class);
    target.claimant_type = Utils.findRequiredViewAsType(source, R.id.claimant_type, "field 'claimant_type'", TextView.class);
    target.input_amount = Utils.findRequiredViewAsType(source, R.id.input_amount, "field 'input_amount'", EditText.class);
    target.reason_box = Utils.findRequiredViewAsType(source, R.id.reason_box, "field 'reason_box'", EditText.class);
    // The post_btn field is bound from the post_container id, so the field name and the layout id
    // differ.
    target.post_btn = Utils.findRequiredViewAsType(source, R.id.post_container, "field 'post_btn'", RelativeLayout.class);
    target.select_image_container = Utils.findRequiredViewAsType(source, R.id.select_image_container, "field 'select_image_container'", RelativeLayout.class);
    target.horizontal_list = Utils.findRequiredViewAsType(source, R.id.horizontal_list, "field 'horizontal_list'", HorizontalListView.class);
  }

  @Override
  public void unbind() {
    OPDClaimFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the fragment from holding on to views of a layout that is
    // gone.
    target.select_opd_type_btn = null;
    target.opd_type = null;
    target.select_opd_category_btn = null;
    target.opd_category = null;
    target.select_opd_date_btn = null;
    target.opd_date = null;
    target.select_claim_date_btn = null;
    target.claim_date = null;
    target.select_claimant_type_btn = null;
    target.claimant_type = null;
    target.input_amount = null;
    target.reason_box = null;
    target.post_btn = null;
    target.select_image_container = null;
    target.horizontal_list = null;
  }
}
