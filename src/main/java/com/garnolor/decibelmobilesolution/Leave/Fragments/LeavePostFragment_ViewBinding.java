/*
 * Connects LeavePostFragment's view fields to views in an inflated layout and later disconnects
 * them, following ButterKnife's Unbinder contract. The constructor looks up each of nineteen ids
 * in source and assigns the result, cast to the field's type, to the matching field of target.
 * unbind then nulls those same nineteen fields and forgets the target. The calls must come in that
 * order, and unbind works only once, because a second call finds no target.
 */
package com.garnolor.decibelmobilesolution.Leave.Fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.R;

public class LeavePostFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value means the bindings are already
     * released.
     */
    private LeavePostFragment target;

    public LeavePostFragment_ViewBinding(LeavePostFragment target, View source) {
        this.target = target;

        // Each lookup finds the id in source, casts the view to the given class and assigns it.
        // ButterKnife throws IllegalStateException, naming the quoted field, when the id is
        // missing.
        target.leave_type_btn = Utils.findRequiredViewAsType(source, R.id.leave_type_btn, "field 'leave_type_btn'", LinearLayout.class);
        target.sub_leave_type_btn = Utils.findRequiredViewAsType(source, R.id.sub_leave_type_btn, "field 'sub_leave_type_btn'", LinearLayout.class);
        target.sub_container_reason = Utils.findRequiredViewAsType(source, R.id.sub_container_reason, "field 'sub_container_reason'", RelativeLayout.class);
        // Several ids differ from their field names. select_text binds R.id.reason,
        // sub_select_text binds R.id.sub_reason, from_dates and to_dates bind R.id.from_date and
        // R.id.to_date, and abundant_leave binds R.id.abandon_leave.
        target.select_text = Utils.findRequiredViewAsType(source, R.id.reason, "field 'select_text'", TextView.class);
        target.sub_select_text = Utils.findRequiredViewAsType(source, R.id.sub_reason, "field 'sub_select_text'", TextView.class);
        target.from_date_btn = Utils.findRequiredViewAsType(source, R.id.from_date_btn, "field 'from_date_btn'", RelativeLayout.class);
        target.to_date_btn = Utils.findRequiredViewAsType(source, R.id.to_date_btn, "field 'to_date_btn'", RelativeLayout.class);
        target.reason_box = Utils.findRequiredViewAsType(source, R.id.reason_box, "field 'reason_box'", EditText.class);
        target.post_btn = Utils.findRequiredViewAsType(source, R.id.post_btn, "field 'post_btn'", TextView.class);
        target.from_dates = Utils.findRequiredViewAsType(source, R.id.from_date, "field 'from_dates'", TextView.class);
        target.to_dates = Utils.findRequiredViewAsType(source, R.id.to_date, "field 'to_dates'", TextView.class);
        target.getdays = Utils.findRequiredViewAsType(source, R.id.getdays, "field 'getdays'", TextView.class);
        target.getdays_btn = Utils.findRequiredViewAsType(source, R.id.getdays_btn, "field 'getdays_btn'", RelativeLayout.class);
        target.select_file = Utils.findRequiredViewAsType(source, R.id.select_file, "field 'select_file'", RelativeLayout.class);
        target.Totaldays = Utils.findRequiredViewAsType(source, R.id.Totaldays, "field 'Totaldays'", TextView.class);
        target.horizontal_list = Utils.findRequiredViewAsType(source, R.id.horizontal_list, "field 'horizontal_list'", HorizontalListView.class);
        target.abundant_leave = Utils.findRequiredViewAsType(source,R.id.abandon_leave,"field 'abundant_leave'", CheckBox.class);
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container,"field 'll_container'", ScrollView.class);
        target.cb_agreed_lm_leave = Utils.findRequiredViewAsType(source, R.id.cb_agreed_lm_leave,"field 'cb_agreed_lm_leave'", CheckBox.class);
    }

    @Override
    public void unbind() {
        LeavePostFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are nulled, so any later unbind fails even
        // though this call completes.
        this.target = null;

        // Nulling each field keeps the fragment from holding the old views after the layout they
        // belong to is gone.
        target.leave_type_btn = null;
        target.sub_leave_type_btn = null;
        target.sub_container_reason = null;
        target.select_text = null;
        target.sub_select_text = null;
        target.from_date_btn = null;
        target.to_date_btn = null;
        target.reason_box = null;
        target.post_btn = null;
        target.from_dates = null;
        target.to_dates = null;
        target.getdays = null;
        target.getdays_btn = null;
        target.select_file = null;
        target.Totaldays = null;
        target.horizontal_list = null;
        target.abundant_leave= null;
        target.ll_container = null;
        target.cb_agreed_lm_leave = null;
    }
}
