/*
 * Sets and clears the four indicator fields of ActivationNavigationSetting from an inflated
 * layout; ActivationLogin_ViewBinding extends it, so subclasses get these fields bound too. The
 * layout passed in must contain all four ids.
 */
package com.garnolor.decibelmobilesolution.Activation.Common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class ActivationNavigationSetting_ViewBinding implements Unbinder {
    private ActivationNavigationSetting target;

    /**
     * Each lookup throws if its id is absent or not a TextView, so a layout lacking any separator
     * cannot be bound.
     */
    public ActivationNavigationSetting_ViewBinding(ActivationNavigationSetting target, View source) {
        this.target = target;

        target.seprator_1 = Utils.findRequiredViewAsType(source, R.id.seprator_1, "field 'seprator_1'", TextView.class);
        target.seprator_2 = Utils.findRequiredViewAsType(source, R.id.seprator_2, "field 'seprator_2'", TextView.class);
        target.seprator_3 = Utils.findRequiredViewAsType(source, R.id.seprator_3, "field 'seprator_3'", TextView.class);
        target.seprator_4 = Utils.findRequiredViewAsType(source, R.id.seprator_4, "field 'seprator_4'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivationNavigationSetting target = this.target;
        // Guards against a second unbind, including the call that a subclass binding makes through
        // super.unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seprator_1 = null;
        target.seprator_2 = null;
        target.seprator_3 = null;
        target.seprator_4 = null;
    }
}
