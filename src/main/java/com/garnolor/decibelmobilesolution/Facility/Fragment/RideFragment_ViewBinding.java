/*
 * Binds RideFragment's two view fields from an inflated layout and clears them again on unbind.
 */
package com.garnolor.decibelmobilesolution.Facility.Fragment;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class RideFragment_ViewBinding implements Unbinder {
  private RideFragment target;

  public RideFragment_ViewBinding(RideFragment target, View source) {
    this.target = target;

    // The ListView with id listview goes to recyclerview, and the RecyclerView with id
    // recyclerView goes to listview; a missing or wrongly typed view makes the lookup throw.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerview'", ListView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'listview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RideFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.listview = null;
  }
}
