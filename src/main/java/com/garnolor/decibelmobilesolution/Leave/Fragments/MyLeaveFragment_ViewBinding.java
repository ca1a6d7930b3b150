/*
 * Holds ButterKnife's view lookups for MyLeaveFragment. The constructor fills its three view
 * fields from the inflated layout, and unbind sets them back to null.
 */
package com.garnolor.decibelmobilesolution.Leave.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.garnolor.decibelmobilesolution.R;

public class MyLeaveFragment_ViewBinding implements Unbinder {
  private MyLeaveFragment target;

  public MyLeaveFragment_ViewBinding(MyLeaveFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails when the view is bound.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.mTopmTopNavigationTabStrip = Utils.findRequiredViewAsType(source, R.id.nts_top, "field 'mTopmTopNavigationTabStrip'", NavigationTabStrip.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyLeaveFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.mTopmTopNavigationTabStrip = null;
    target.ll_top = null;
  }
}
