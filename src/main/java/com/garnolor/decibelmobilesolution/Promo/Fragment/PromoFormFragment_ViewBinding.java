/*
 * Binds the two ButterKnife fields of PromoFormFragment to views in the inflated layout, and
 * throws with the field's name when a view is missing or of another type. unbind sets both fields
 * back to null.
 */
package com.garnolor.decibelmobilesolution.Promo.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class PromoFormFragment_ViewBinding implements Unbinder {
  private PromoFormFragment target;

  public PromoFormFragment_ViewBinding(PromoFormFragment target, View source) {
    this.target = target;

    target.message_container = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'message_container'", RelativeLayout.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", TextView.class);
  }

  @Override
  public void unbind() {
    PromoFormFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_container = null;
    target.messageView = null;
  }
}
