/*
 * Binds ActivationLogin's six login views on top of the four separators handled by
 * ActivationNavigationSetting_ViewBinding, and releases both sets. The parent constructor runs
 * first, so the separators are set before the login fields; unbind clears the login fields and
 * then hands over to the parent. Each class keeps its own target reference, so each level checks
 * on its own whether it was already cleared.
 */
package com.garnolor.decibelmobilesolution.Activation.Common;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class ActivationLogin_ViewBinding extends ActivationNavigationSetting_ViewBinding {
    private ActivationLogin target;

    public ActivationLogin_ViewBinding(ActivationLogin target, View source) {
        // Java requires this call first; it binds seprator_1 to seprator_4 on the same target.
        super(target, source);
        this.target = target;

        target.login_btn_container = Utils.findRequiredViewAsType(source, R.id.login_btn_container, "field 'login_btn_container'", RelativeLayout.class);
        target.input_email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'input_email'", EditText.class);
        target.input_password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'input_password'", EditText.class);
        target.rb_keepMeSignedIN = Utils.findRequiredViewAsType(source, R.id.rb_keepMeSignedIN, "field 'rb_keepMeSignedIN'", CheckBox.class);
        target.tv_forgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forgetPassword, "field 'tv_forgetPassword'", TextView.class);
        target.tv_login_ad = Utils.findRequiredViewAsType(source, R.id.tv_login_ad, "field 'tv_login_ad'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivationLogin target = this.target;
        // A second call throws here, before the parent is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.login_btn_container = null;
        target.input_email = null;
        target.input_password = null;
        target.rb_keepMeSignedIN = null;
        target.tv_forgetPassword = null;
        target.tv_login_ad = null;

        // The parent clears its own target and the separator fields, and throws if that half was
        // already cleared.
        super.unbind();
    }
}
