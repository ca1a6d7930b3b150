/*
 * Connects a GraphSummaryFragment to its inflated layout. The constructor looks up the grid, graph
 * space, main container, horizontal list and recycler view by id, each required to be present and
 * of the stated type, and assigns them to the fragment's fields. unbind nulls those fields and the
 * stored target; a second call throws IllegalStateException because target is already null.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.R;

public class GraphSummaryFragment_ViewBinding implements Unbinder {
  private GraphSummaryFragment target;

  public GraphSummaryFragment_ViewBinding(GraphSummaryFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    // The graphSpace id is bound to the field named container.
    target.container = Utils.findRequiredViewAsType(source, R.id.graphSpace, "field 'container'", RelativeLayout.class);
    target.main_container = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'main_container'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", HorizontalListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GraphSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.container = null;
    target.main_container = null;
    target.listview = null;
    target.recyclerView = null;
  }
}
