/*
 * Connects ActivationFragment's four annotated view fields to the views of an inflated layout and
 * releases them again. The constructor looks each view up by id and type, and unbind empties the
 * fields so the fragment no longer holds the views.
 */
package com.garnolor.decibelmobilesolution.Activation.Common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class ActivationFragment_ViewBinding implements Unbinder {
    private ActivationFragment target;

    /**
     * A lookup throws an exception naming the field if its view is missing or of another type.
     */
    public ActivationFragment_ViewBinding(ActivationFragment target, View source) {
        this.target = target;

        target.portal_container = Utils.findRequiredViewAsType(source, R.id.portal_container, "field 'portal_container'", RelativeLayout.class);
        target.otp_container = Utils.findRequiredViewAsType(source, R.id.otp_container, "field 'otp_container'", RelativeLayout.class);
        target.ad_container = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_container'", RelativeLayout.class);
        target.tvbtn1 = Utils.findRequiredViewAsType(source, R.id.tvbtn1, "field 'tvbtn1'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivationFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portal_container = null;
        target.otp_container = null;
        target.ad_container = null;
        target.tvbtn1 = null;
    }
}
