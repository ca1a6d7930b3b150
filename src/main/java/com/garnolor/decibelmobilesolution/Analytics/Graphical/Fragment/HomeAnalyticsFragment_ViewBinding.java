/*
 * Connects the four bound view fields of HomeAnalyticsFragment to views looked up by id in the
 * inflated layout, and clears them again on unbind. The constructor does all the lookups at once,
 * and each uses a description string naming the field it fills.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class HomeAnalyticsFragment_ViewBinding implements Unbinder {
  private HomeAnalyticsFragment target;

  public HomeAnalyticsFragment_ViewBinding(HomeAnalyticsFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.main_container = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'main_container'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.close_btn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'close_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAnalyticsFragment target = this.target;
    // Unbind may run once per binding; the target is cleared right after this check, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.main_container = null;
    target.listView = null;
    target.close_btn = null;
  }
}
