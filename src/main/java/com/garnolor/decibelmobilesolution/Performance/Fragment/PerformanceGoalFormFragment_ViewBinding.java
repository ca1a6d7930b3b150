/*
 * Connects a PerformanceGoalFormFragment to eight views of its layout by id and releases them
 * again on unbind. The ids and view types match those of the evaluation form binding, so both
 * fragments expect layouts with the same ids.
 */
package com.garnolor.decibelmobilesolution.Performance.Fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class PerformanceGoalFormFragment_ViewBinding implements Unbinder {
  private PerformanceGoalFormFragment target;

  public PerformanceGoalFormFragment_ViewBinding(PerformanceGoalFormFragment target, View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandle_listview, "field 'expandableListView'", ExpandableListView.class);
    // The container must be a RelativeLayout. A layout whose view with this id is of another type
    // makes this lookup throw.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.parent_linear_performanceFragment, "field 'mainContainer'", RelativeLayout.class);
    target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", TextView.class);
    target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", TextView.class);
    target.button_container = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'button_container'", LinearLayout.class);
    target.ll_loc_unlock_goal = Utils.findRequiredViewAsType(source, R.id.ll_loc_unlock_goal, "field 'll_loc_unlock_goal'", LinearLayout.class);
    target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", ImageView.class);
    target.tv_lock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tv_lock'", TextView.class);
  }

  @Override
  public void unbind() {
    PerformanceGoalFormFragment target = this.target;
    // Setting this.target to null before clearing the fields makes any second unbind call throw
    // here rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.mainContainer = null;
    target.cancel_btn = null;
    target.save_btn = null;
    target.button_container = null;
    target.ll_loc_unlock_goal = null;
    target.lock = null;
    target.tv_lock = null;
  }
}
