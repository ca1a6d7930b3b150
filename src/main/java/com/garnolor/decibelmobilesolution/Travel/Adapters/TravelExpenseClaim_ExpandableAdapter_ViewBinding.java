/*
 * Connects a TravelExpenseClaim_ExpandableAdapter to its layout through ButterKnife. The
 * constructor looks up the required horizontal_list in the source view, and unbind clears that
 * reference again.
 */
package com.garnolor.decibelmobilesolution.Travel.Adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.R;

public class TravelExpenseClaim_ExpandableAdapter_ViewBinding implements Unbinder {
  private TravelExpenseClaim_ExpandableAdapter target;

  public TravelExpenseClaim_ExpandableAdapter_ViewBinding(TravelExpenseClaim_ExpandableAdapter target,
      View source) {
    this.target = target;

    target.horizontal_list = Utils.findRequiredViewAsType(source, R.id.horizontal_list, "field 'horizontal_list'", HorizontalListView.class);
  }

  @Override
  public void unbind() {
    TravelExpenseClaim_ExpandableAdapter target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontal_list = null;
  }
}
