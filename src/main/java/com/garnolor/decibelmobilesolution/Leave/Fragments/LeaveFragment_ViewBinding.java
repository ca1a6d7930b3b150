package com.garnolor.decibelmobilesolution.Leave.Fragments;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

/**
 * Binds listview of LeaveFragment from its inflated layout, and clears it on unbind.
 */
public class LeaveFragment_ViewBinding implements Unbinder {
  private LeaveFragment target;

  @UiThread
  public LeaveFragment_ViewBinding(LeaveFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
