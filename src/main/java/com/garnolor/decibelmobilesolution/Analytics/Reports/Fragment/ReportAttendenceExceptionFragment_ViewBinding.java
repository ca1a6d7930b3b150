/*
 * Connects the fragment's six bound view fields to views found by id in the inflated layout, and
 * clears them on unbind. Each findRequiredViewAsType call fails when the id is missing or the view
 * has another type, naming the field in its message.
 */
package com.garnolor.decibelmobilesolution.Analytics.Reports.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class ReportAttendenceExceptionFragment_ViewBinding implements Unbinder {
  private ReportAttendenceExceptionFragment target;

  public ReportAttendenceExceptionFragment_ViewBinding(ReportAttendenceExceptionFragment target,
      View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.from_and_to_date = Utils.findRequiredViewAsType(source, R.id.from_and_to_date, "field 'from_and_to_date'", LinearLayout.class);
    target.from_container = Utils.findRequiredViewAsType(source, R.id.from_date_container, "field 'from_container'", RelativeLayout.class);
    target.to_container = Utils.findRequiredViewAsType(source, R.id.to_date_container, "field 'to_container'", RelativeLayout.class);
    target.from_date_btn = Utils.findRequiredViewAsType(source, R.id.from_date_btn, "field 'from_date_btn'", TextView.class);
    target.to_date_btn = Utils.findRequiredViewAsType(source, R.id.to_date_btn, "field 'to_date_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportAttendenceExceptionFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the fragment itself lives on.
    target.listview = null;
    target.from_and_to_date = null;
    target.from_container = null;
    target.to_container = null;
    target.from_date_btn = null;
    target.to_date_btn = null;
  }
}
