/*
 * Binds the fragment's three annotated view fields to views found by id in the inflated layout and
 * clears them again in unbind. Each lookup throws if its id is missing or the view has another
 * type.
 */
package com.garnolor.decibelmobilesolution.Expense.Fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class ExpenseBalanceFragment_ViewBinding implements Unbinder {
  private ExpenseBalanceFragment target;

  public ExpenseBalanceFragment_ViewBinding(ExpenseBalanceFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.select_expense_type = Utils.findRequiredViewAsType(source, R.id.select_expense_type, "field 'select_expense_type'", TextView.class);
    target.select_date = Utils.findRequiredViewAsType(source, R.id.select_date, "field 'select_date'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpenseBalanceFragment target = this.target;
    // A second unbind throws here, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.select_expense_type = null;
    target.select_date = null;
  }
}
