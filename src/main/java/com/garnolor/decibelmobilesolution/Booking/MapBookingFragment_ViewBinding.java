/*
 * Binds MapBookingFragment's recycler_view, view_pager and tab_layout fields to views found by id
 * under the given root, each one required and cast to its type; unbind sets the fields back to
 * null.
 */
package com.garnolor.decibelmobilesolution.Booking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garnolor.decibelmobilesolution.R;

public class MapBookingFragment_ViewBinding implements Unbinder {
  private MapBookingFragment target;

  public MapBookingFragment_ViewBinding(MapBookingFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager2.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MapBookingFragment target = this.target;
    // unbind may run only once; the target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.view_pager = null;
    target.tab_layout = null;
  }
}
