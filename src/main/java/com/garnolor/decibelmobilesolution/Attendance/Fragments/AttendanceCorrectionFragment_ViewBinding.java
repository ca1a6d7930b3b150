/*
 * Connects an AttendanceCorrectionFragment to the widgets of an inflated view, then detaches them
 * again through ButterKnife's Unbinder contract. The constructor looks up each widget by resource
 * id in the source view and stores it in the matching fragment field. unbind undoes this by
 * setting those fields to null and dropping the stored fragment reference. The two calls must
 * happen in that order, and unbind may run only once, because a second call throws.
 */
package com.garnolor.decibelmobilesolution.Attendance.Fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class AttendanceCorrectionFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the binding as already cleared.
   */
  private AttendanceCorrectionFragment target;

  /**
   * Every lookup is required: Utils.findRequiredViewAsType fails if the id is absent from source
   * or the view is not of the stated class, and the quoted field name goes into that failure
   * message, so the layout must contain all sixteen ids.
   */
  public AttendanceCorrectionFragment_ViewBinding(AttendanceCorrectionFragment target, View source) {
    this.target = target;

    target.select_container = Utils.findRequiredViewAsType(source, R.id.select_container, "field 'select_container'", RelativeLayout.class);
    target.time_out_container = Utils.findRequiredViewAsType(source, R.id.time_out_container, "field 'time_out_container'", RelativeLayout.class);
    target.time_in_container = Utils.findRequiredViewAsType(source, R.id.time_in_container, "field 'time_in_container'", RelativeLayout.class);
    target.reason_box = Utils.findRequiredViewAsType(source, R.id.reason_box, "field 'reason_box'", EditText.class);
    target.post_btn = Utils.findRequiredViewAsType(source, R.id.post_btn, "field 'post_btn'", TextView.class);
    target.select_text = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'select_text'", TextView.class);
    target.time_in = Utils.findRequiredViewAsType(source, R.id.time_in, "field 'time_in'", TextView.class);
    target.time_out = Utils.findRequiredViewAsType(source, R.id.time_out, "field 'time_out'", TextView.class);
    target.time_in_text = Utils.findRequiredViewAsType(source, R.id.time_in_text, "field 'time_in_text'", TextView.class);
    target.time_out_text = Utils.findRequiredViewAsType(source, R.id.time_out_text, "field 'time_out_text'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.reason_btn = Utils.findRequiredViewAsType(source, R.id.reason_btn, "field 'reason_btn'", LinearLayout.class);
    target.time_in_check = Utils.findRequiredViewAsType(source, R.id.time_in_check, "field 'time_in_check'", CheckBox.class);
    target.time_out_check = Utils.findRequiredViewAsType(source, R.id.time_out_check, "field 'time_out_check'", CheckBox.class);
    target.current_time_in = Utils.findRequiredViewAsType(source, R.id.current_time_in, "field 'current_time_in'", TextView.class);
    target.current_time_out = Utils.findRequiredViewAsType(source, R.id.current_time_out, "field 'current_time_out'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceCorrectionFragment target = this.target;
    // A second call finds target null and throws, so unbind cannot be repeated safely by callers.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding holds no reference to the fragment once unbinding
    // has started.
    this.target = null;

    // Setting each bound field to null stops the fragment holding views that belong to a destroyed
    // view hierarchy, while the fragment object itself may stay alive.
    target.select_container = null;
    target.time_out_container = null;
    target.time_in_container = null;
    target.reason_box = null;
    target.post_btn = null;
    target.select_text = null;
    target.time_in = null;
    target.time_out = null;
    target.time_in_text = null;
    target.time_out_text = null;
    target.reason = null;
    target.reason_btn = null;
    target.time_in_check = null;
    target.time_out_check = null;
    target.current_time_in = null;
    target.current_time_out = null;
  }
}
