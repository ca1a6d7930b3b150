/*
 * Connects PayStatementDetailFragment's list view and title text view to the inflated layout, and
 * clears them on unbind.
 */
package com.garnolor.decibelmobilesolution.Pay.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class PayStatementDetailFragment_ViewBinding implements Unbinder {
  private PayStatementDetailFragment target;

  public PayStatementDetailFragment_ViewBinding(PayStatementDetailFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has a different type, so the layout
    // passed to bind must contain listview and main_title.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.main_title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main_title'", TextView.class);
  }

  @Override
  public void unbind() {
    PayStatementDetailFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.main_title = null;
  }
}
