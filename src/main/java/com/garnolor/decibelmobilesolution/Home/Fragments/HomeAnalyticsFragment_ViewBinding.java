/*
 * Binds the grid and container views of the analytics home fragment and releases them. Lookups go
 * by id through the given root view; unbind clears the fields so the fragment keeps no view
 * references, and it throws if called twice.
 */
package com.garnolor.decibelmobilesolution.Home.Fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class HomeAnalyticsFragment_ViewBinding implements Unbinder {
  private HomeAnalyticsFragment target;

  public HomeAnalyticsFragment_ViewBinding(HomeAnalyticsFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.main_container = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'main_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeAnalyticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.main_container = null;
  }
}
