/*
 * Binds PayTaxSummaryFragment's list view and title text view by id, and nulls them in unbind().
 * The constructor throws if either id is missing from the layout. A second unbind() throws because
 * target is already null.
 */
package com.garnolor.decibelmobilesolution.Pay.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class PayTaxSummaryFragment_ViewBinding implements Unbinder {
  private PayTaxSummaryFragment target;

  public PayTaxSummaryFragment_ViewBinding(PayTaxSummaryFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.main_title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main_title'", TextView.class);
  }

  @Override
  public void unbind() {
    PayTaxSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.main_title = null;
  }
}
