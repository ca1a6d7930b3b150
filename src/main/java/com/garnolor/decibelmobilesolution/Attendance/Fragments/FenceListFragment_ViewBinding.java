/*
 * Connects FenceListFragment's listview and search_bar fields to the views with those ids in the
 * inflated layout, and clears them again on unbind.
 */
package com.garnolor.decibelmobilesolution.Attendance.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class FenceListFragment_ViewBinding implements Unbinder {
  private FenceListFragment target;

  public FenceListFragment_ViewBinding(FenceListFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", EditText.class);
  }

  @Override
  public void unbind() {
    FenceListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.search_bar = null;
  }
}
