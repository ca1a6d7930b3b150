/*
 * Binds and unbinds the draft list fragment's three views. The constructor looks up each view by
 * id in the inflated root and assigns it to the fragment, failing if a view is missing or of the
 * wrong type, and unbind sets the same three fields back to null.
 */
package com.garnolor.decibelmobilesolution.Expense.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class ExpenseDraftListFragment_ViewBinding implements Unbinder {
  private ExpenseDraftListFragment target;

  public ExpenseDraftListFragment_ViewBinding(ExpenseDraftListFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.select_type = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'select_type'", TextView.class);
    target.select_type_container = Utils.findRequiredViewAsType(source, R.id.select_type_container, "field 'select_type_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpenseDraftListFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.select_type = null;
    target.select_type_container = null;
  }
}
