package com.garnolor.decibelmobilesolution.Facility.Fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

/**
 * Binds listview of FacilityFragment from its inflated layout, and clears it on unbind.
 */
public class FacilityFragment_ViewBinding implements Unbinder {
  private FacilityFragment target;

  @UiThread
  public FacilityFragment_ViewBinding(FacilityFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
