/*
 * Connects RealTimeTrackingReportFragment's two view fields to views found by id in the inflated
 * layout, and clears them again on unbind. The constructor fails if either view is missing or has
 * the wrong type. unbind nulls both fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.garnolor.decibelmobilesolution.RealTimeTracking;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class RealTimeTrackingReportFragment_ViewBinding implements Unbinder {
  private RealTimeTrackingReportFragment target;

  public RealTimeTrackingReportFragment_ViewBinding(RealTimeTrackingReportFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    RealTimeTrackingReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.listview = null;
  }
}
