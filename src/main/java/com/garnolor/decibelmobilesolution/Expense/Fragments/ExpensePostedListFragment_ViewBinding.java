/*
 * ButterKnife.bind in ExpensePostedListFragment uses this class to fill the fragment's three
 * @BindView fields from the inflated view and to clear them again on unbind.
 */
package com.garnolor.decibelmobilesolution.Expense.Fragments;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class ExpensePostedListFragment_ViewBinding implements Unbinder {
  private ExpensePostedListFragment target;

  public ExpensePostedListFragment_ViewBinding(ExpensePostedListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if an id is absent or the view has
    // another type, so the layout must hold all three views.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExpandableListView.class);
    target.select_type = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'select_type'", TextView.class);
    target.select_type_container = Utils.findRequiredViewAsType(source, R.id.select_type_container, "field 'select_type_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpensePostedListFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.select_type = null;
    target.select_type_container = null;
  }
}
