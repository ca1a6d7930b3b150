/*
 * Binds the fragment's eight annotated view fields to views looked up by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.garnolor.decibelmobilesolution.Attendance.Fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class AttendancePunchInFragment_ViewBinding implements Unbinder {
    private AttendancePunchInFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing or has another type, so binding fails at
     * once instead of leaving a null field.
     */
    public AttendancePunchInFragment_ViewBinding(AttendancePunchInFragment target, View source) {
        this.target = target;

        target.punch_in_fence = Utils.findRequiredViewAsType(source, R.id.punch_in_fence, "field 'punch_in_fence'", TextView.class);
        target.punch_in = Utils.findRequiredViewAsType(source, R.id.punch_in, "field 'punch_in'", TextView.class);
        target.punch_Out_fence = Utils.findRequiredViewAsType(source, R.id.punch_Out_fence, "field 'punch_Out_fence'", TextView.class);
        target.punch_out = Utils.findRequiredViewAsType(source, R.id.punch_out, "field 'punch_out'", TextView.class);
        target.message_container = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'message_container'", RelativeLayout.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", TextView.class);
        target.defaultLocation = Utils.findRequiredViewAsType(source, R.id.default_location, "field 'defaultLocation'", TextView.class);
        target.current_location = Utils.findRequiredViewAsType(source, R.id.current_location, "field 'current_location'", TextView.class);
    }

    @Override
    public void unbind() {
        AttendancePunchInFragment target = this.target;
        // The target is cleared first, so any second unbind call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops references to views from a destroyed layout.
        target.punch_in_fence = null;
        target.punch_in = null;
        target.punch_Out_fence = null;
        target.punch_out = null;
        target.message_container = null;
        target.messageView = null;
        target.defaultLocation = null;
        target.current_location = null;
    }
}
