package com.garnolor.decibelmobilesolution.Leave.Fragments;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

/**
 * Binds listview of LeaveBalanceFragment from its inflated layout, and clears it on unbind.
 */
public class LeaveBalanceFragment_ViewBinding implements Unbinder {
  private LeaveBalanceFragment target;

  @UiThread
  public LeaveBalanceFragment_ViewBinding(LeaveBalanceFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveBalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
