/*
 * Binds RideFragment's two view fields to the inflated layout and clears them on unbind.
 * R.id.listview goes into the ListView field recyclerview, and R.id.recyclerView goes into the
 * RecyclerView field listview.
 */
package com.garnolor.decibelmobilesolution.Booking.Fragment;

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

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerview'", ListView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'listview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RideFragment target = this.target;
    // Unbinding works once; a second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.listview = null;
  }
}
