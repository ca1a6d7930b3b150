/*
 * Connects the next_btn view in the inflated layout to the fragment field and clears it on unbind,
 * chaining to the base binding for the inherited views.
 */
package com.garnolor.decibelmobilesolution.Activation.Portal;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.Activation.Common.ActivationNavigationSetting_ViewBinding;
import com.garnolor.decibelmobilesolution.R;

public class ActivationPortalFragment1_ViewBinding extends ActivationNavigationSetting_ViewBinding {
  private ActivationPortalFragment1 target;

  public ActivationPortalFragment1_ViewBinding(ActivationPortalFragment1 target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view is not a RelativeLayout.
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivationPortalFragment1 target = this.target;
    // A second unbind call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next_btn = null;

    super.unbind();
  }
}
