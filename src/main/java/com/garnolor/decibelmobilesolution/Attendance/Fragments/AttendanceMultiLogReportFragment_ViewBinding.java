/*
 * Connects the six TextView fields of AttendanceMultiLogReportFragment to the views with matching
 * ids in the given root view, and clears them again on unbind. The constructor must run before the
 * fragment uses those fields, and after unbind they are null.
 */
package com.garnolor.decibelmobilesolution.Attendance.Fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class AttendanceMultiLogReportFragment_ViewBinding implements Unbinder {
  private AttendanceMultiLogReportFragment target;

  public AttendanceMultiLogReportFragment_ViewBinding(AttendanceMultiLogReportFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is absent from the layout
    // or is not a TextView.
    target.from_date = Utils.findRequiredViewAsType(source, R.id.textView_fromDate, "field 'from_date'", TextView.class);
    target.to_date = Utils.findRequiredViewAsType(source, R.id.textView_toDate, "field 'to_date'", TextView.class);
    target.btn_viewPdf = Utils.findRequiredViewAsType(source, R.id.textView_bdf, "field 'btn_viewPdf'", TextView.class);
    target.textView_teamlist = Utils.findRequiredViewAsType(source, R.id.textView_teamlist, "field 'textView_teamlist'", TextView.class);
    target.btn_map = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'btn_map'", TextView.class);
    target.btn_log = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'btn_log'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceMultiLogReportFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views, so later use of them
    // fails until the views are bound again.
    target.from_date = null;
    target.to_date = null;
    target.btn_viewPdf = null;
    target.textView_teamlist = null;
    target.btn_map = null;
    target.btn_log = null;
  }
}
