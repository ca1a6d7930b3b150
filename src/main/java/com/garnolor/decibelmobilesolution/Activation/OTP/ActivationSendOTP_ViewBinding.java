/*
 * Binds the OTP screen's code field, resend button and next button from the inflated view once the
 * parent binding has run, and clears them on unbind.
 */
package com.garnolor.decibelmobilesolution.Activation.OTP;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.Activation.Common.ActivationNavigationSetting_ViewBinding;
import com.garnolor.decibelmobilesolution.R;

public class ActivationSendOTP_ViewBinding extends ActivationNavigationSetting_ViewBinding {
  private ActivationSendOTP target;

  public ActivationSendOTP_ViewBinding(ActivationSendOTP target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the message
    // names the field.
    target.txt_OtpCode = Utils.findRequiredViewAsType(source, R.id.text_para_2_textbox, "field 'txt_OtpCode'", EditText.class);
    target.btn_ResendOtp = Utils.findRequiredViewAsType(source, R.id.btn_ResendOtp, "field 'btn_ResendOtp'", Button.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivationSendOTP target = this.target;
    // target is nulled first, so a second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_OtpCode = null;
    target.btn_ResendOtp = null;
    target.btn_next = null;

    super.unbind();
  }
}
