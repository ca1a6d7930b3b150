/*
 * Connects the fragment's view fields to the views in its layout by id, and clears them again on
 * unbind. The constructor does the lookups, each typed and required, and unbind nulls the same
 * seven fields.
 */
package com.garnolor.decibelmobilesolution.Benefits.Fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class OPDBalanceFragment_ViewBinding implements Unbinder {
  private OPDBalanceFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view has another
   * type, so the layout must contain all seven views.
   */
  public OPDBalanceFragment_ViewBinding(OPDBalanceFragment target, View source) {
    this.target = target;

    target.select_opd_type_btn = Utils.findRequiredViewAsType(source, R.id.select_opd_type_btn, "field 'select_opd_type_btn'", RelativeLayout.class);
    target.opd_type = Utils.findRequiredViewAsType(source, R.id.opd_type, "field 'opd_type'", TextView.class);
    target.select_opd_category_btn = Utils.findRequiredViewAsType(source, R.id.select_opd_category_btn, "field 'select_opd_category_btn'", RelativeLayout.class);
    target.opd_category = Utils.findRequiredViewAsType(source, R.id.opd_category, "field 'opd_category'", TextView.class);
    target.select_opd_date_btn = Utils.findRequiredViewAsType(source, R.id.select_opd_date_btn, "field 'select_opd_date_btn'", RelativeLayout.class);
    target.opd_date = Utils.findRequiredViewAsType(source, R.id.opd_date, "field 'opd_date'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  /**
   * Works once: the target is cleared first, so a second call throws, and the fields are nulled so
   * the fragment no longer holds the old views.
   */
  @Override
  public void unbind() {
    OPDBalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_opd_type_btn = null;
    target.opd_type = null;
    target.select_opd_category_btn = null;
    target.opd_category = null;
    target.select_opd_date_btn = null;
    target.opd_date = null;
    target.listview = null;
  }
}
