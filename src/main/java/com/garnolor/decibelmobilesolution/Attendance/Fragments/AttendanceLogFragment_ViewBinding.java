/*
 * Connects the views of an inflated layout to the view fields of an AttendanceLogFragment, and
 * later clears those fields. The constructor looks up each field's view by its id under the given
 * root view, and unbind drops the references again. The instance holds the fragment from
 * construction until the first unbind call, which is the only call allowed.
 */
package com.garnolor.decibelmobilesolution.Attendance.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class AttendanceLogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, so a null value marks bindings that are
   * already cleared.
   */
  private AttendanceLogFragment target;

  public AttendanceLogFragment_ViewBinding(AttendanceLogFragment target, View source) {
    this.target = target;

    // Each lookup searches below source by resource id and casts the result to the stated class.
    // The quoted text names the field in the exception thrown when the view is missing or of
    // another type, so a layout without one of these ids fails here rather than later.
    target.from_date = Utils.findRequiredViewAsType(source, R.id.from_date, "field 'from_date'", TextView.class);
    target.to_date = Utils.findRequiredViewAsType(source, R.id.to_date, "field 'to_date'", TextView.class);
    target.left_arrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'left_arrow'", ImageView.class);
    target.right_arrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'right_arrow'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.from_date_container = Utils.findRequiredViewAsType(source, R.id.from_date_container, "field 'from_date_container'", RelativeLayout.class);
    target.from_date_btn = Utils.findRequiredViewAsType(source, R.id.from_date_btn, "field 'from_date_btn'", TextView.class);
    target.to_date_container = Utils.findRequiredViewAsType(source, R.id.to_date_container, "field 'to_date_container'", RelativeLayout.class);
    target.to_date_btn = Utils.findRequiredViewAsType(source, R.id.to_date_btn, "field 'to_date_btn'", TextView.class);
    target.btn_viewPdf = Utils.findRequiredViewAsType(source, R.id.btn_viewPdf, "field 'btn_viewPdf'", Button.class);
    target.legend_container = Utils.findRequiredViewAsType(source, R.id.legend_container, "field 'legend_container'", RelativeLayout.class);
    target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", ImageView.class);
    target.listview_legends = Utils.findRequiredViewAsType(source, R.id.listview_legends, "field 'listview_legends'", ListView.class);
    target.searchClientname = Utils.findRequiredViewAsType(source, R.id.searchClientname, "field 'searchClientname'", TextView.class);
    target.btn_clearFilter = Utils.findRequiredViewAsType(source, R.id.btn_clearFilter, "field 'btn_clearFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceLogFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding keeps no reference to the fragment
    // once unbinding has started.
    this.target = null;

    // Nulling every view field lets the fragment drop its references to the released views while
    // the fragment object itself stays alive.
    target.from_date = null;
    target.to_date = null;
    target.left_arrow = null;
    target.right_arrow = null;
    target.listview = null;
    target.from_date_container = null;
    target.from_date_btn = null;
    target.to_date_container = null;
    target.to_date_btn = null;
    target.btn_viewPdf = null;
    target.legend_container = null;
    target.cancel_btn = null;
    target.listview_legends = null;
    target.searchClientname = null;
    target.btn_clearFilter = null;
  }
}
