/*
 * Connects the next button, the code field and the scan button in the inflated layout to the
 * fragment's fields, then clears all three on unbind before the base binding clears the inherited
 * ones.
 */
package com.garnolor.decibelmobilesolution.Activation.Portal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.Activation.Common.ActivationNavigationSetting_ViewBinding;
import com.garnolor.decibelmobilesolution.R;

public class ActivationPortalFragment2_ViewBinding extends ActivationNavigationSetting_ViewBinding {
  private ActivationPortalFragment2 target;

  public ActivationPortalFragment2_ViewBinding(ActivationPortalFragment2 target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all three views.
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", RelativeLayout.class);
    target.code_input = Utils.findRequiredViewAsType(source, R.id.text_para_2_textbox, "field 'code_input'", EditText.class);
    target.btn_scanqr = Utils.findRequiredViewAsType(source, R.id.btn_scanqr, "field 'btn_scanqr'", Button.class);
  }

  @Override
  public void unbind() {
    ActivationPortalFragment2 target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The three fields are cleared before super.unbind, so the subclass fields are released first.
    target.next_btn = null;
    target.code_input = null;
    target.btn_scanqr = null;

    super.unbind();
  }
}
