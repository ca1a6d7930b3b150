/*
 * Connects PayHistoryFragment's list view and two text views to their views in the inflated
 * layout, and clears them again on unbind.
 */
package com.garnolor.decibelmobilesolution.Pay.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class PayHistoryFragment_ViewBinding implements Unbinder {
  private PayHistoryFragment target;

  public PayHistoryFragment_ViewBinding(PayHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // fragment_pay_summary layout must contain all three views.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.net_pay = Utils.findRequiredViewAsType(source, R.id.net_pay, "field 'net_pay'", TextView.class);
    target.gross_pay = Utils.findRequiredViewAsType(source, R.id.gross_pay, "field 'gross_pay'", TextView.class);
  }

  @Override
  public void unbind() {
    PayHistoryFragment target = this.target;
    // A second unbind call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.net_pay = null;
    target.gross_pay = null;
  }
}
