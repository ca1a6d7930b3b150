/*
 * Connects a GraphDetailFragment to its inflated layout. The constructor finds the list and
 * recycler views by id, each required to be present and of the stated type, and stores them in the
 * fragment's fields. unbind nulls those fields and the target.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class GraphDetailFragment_ViewBinding implements Unbinder {
  private GraphDetailFragment target;

  public GraphDetailFragment_ViewBinding(GraphDetailFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GraphDetailFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.recyclerView = null;
  }
}
