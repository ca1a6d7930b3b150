/*
 * Binds PerformanceFragment's expandable list and its LinearLayout container from the inflated
 * view, and clears both on unbind. Each lookup throws if the id is absent or the view is of
 * another type.
 */
package com.garnolor.decibelmobilesolution.Performance.Fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class PerformanceFragment_ViewBinding implements Unbinder {
  private PerformanceFragment target;

  public PerformanceFragment_ViewBinding(PerformanceFragment target, View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.elvMobiles, "field 'expandableListView'", ExpandableListView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.parent_linear_performanceFragment, "field 'mainContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PerformanceFragment target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.mainContainer = null;
  }
}
