/*
 * Binds the welcome screen's btn_container after the parent binding handles the inherited fields,
 * and nulls it again on unbind.
 */
package com.garnolor.decibelmobilesolution.Activation.Common;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class ActivationWelcomeScreen_ViewBinding extends ActivationNavigationSetting_ViewBinding {
  private ActivationWelcomeScreen target;

  public ActivationWelcomeScreen_ViewBinding(ActivationWelcomeScreen target, View source) {
    super(target, source);

    this.target = target;

    target.btn_container = Utils.findRequiredViewAsType(source, R.id.btn_container, "field 'btn_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivationWelcomeScreen target = this.target;
    // A second unbind throws because the first one cleared target; the field is nulled before the
    // parent unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_container = null;

    super.unbind();
  }
}
