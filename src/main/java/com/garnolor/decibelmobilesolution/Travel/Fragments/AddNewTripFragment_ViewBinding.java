/*
 * Binds the views of AddNewTripFragment: the constructor looks up each view by id in the source
 * view and stores it in the matching field, and unbind clears them all again.
 * Utils.findRequiredViewAsType throws if an id is missing from the source or has a different view
 * type, naming the field in the message. unbind works only once per binding.
 */
package com.garnolor.decibelmobilesolution.Travel.Fragments;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnolor.decibelmobilesolution.R;

public class AddNewTripFragment_ViewBinding implements Unbinder {
  private AddNewTripFragment target;

  /**
   * The source must be the inflated root that contains every listed id, because each lookup is
   * required.
   */
  public AddNewTripFragment_ViewBinding(AddNewTripFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.listview_exp = Utils.findRequiredViewAsType(source, R.id.listview_exp, "field 'listview_exp'", ExpandableListView.class);
    target.mTopmTopNavigationTabStrip = Utils.findRequiredViewAsType(source, R.id.nts_top, "field 'mTopmTopNavigationTabStrip'", NavigationTabStrip.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.container_addDetination = Utils.findRequiredViewAsType(source, R.id.container_addDetination, "field 'container_addDetination'", LinearLayout.class);
    target.btn_addDestination = Utils.findRequiredViewAsType(source, R.id.btn_addDestination, "field 'btn_addDestination'", TextView.class);
    target.legend_container = Utils.findRequiredViewAsType(source, R.id.legend_container, "field 'legend_container'", RelativeLayout.class);
    target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", ImageView.class);
    target.title_childForm = Utils.findRequiredViewAsType(source, R.id.title_childForm, "field 'title_childForm'", TextView.class);
    target.btn_done_childform = Utils.findRequiredViewAsType(source, R.id.btn_done_childform, "field 'btn_done_childform'", TextView.class);
    target.listview_legends = Utils.findRequiredViewAsType(source, R.id.listview_legends, "field 'listview_legends'", ListView.class);
    target.addtrip = Utils.findRequiredViewAsType(source, R.id.addtrip, "field 'addtrip'", FloatingActionButton.class);
    target.trip_number = Utils.findRequiredViewAsType(source, R.id.trip_number, "field 'trip_number'", TextView.class);
    target.tab_container = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'tab_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the instance field can be cleared before the fragment's fields
    // are.
    AddNewTripFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so they are not kept after
    // the view is gone.
    target.listview = null;
    target.listview_exp = null;
    target.mTopmTopNavigationTabStrip = null;
    target.ll_top = null;
    target.container_addDetination = null;
    target.btn_addDestination = null;
    target.legend_container = null;
    target.cancel_btn = null;
    target.title_childForm = null;
    target.btn_done_childform = null;
    target.listview_legends = null;
    target.addtrip = null;
    target.trip_number = null;
    target.tab_container = null;
  }
}
