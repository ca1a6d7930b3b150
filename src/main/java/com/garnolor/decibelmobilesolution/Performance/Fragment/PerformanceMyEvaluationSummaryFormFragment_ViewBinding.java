/*
 * Binds the four annotated view fields of PerformanceMyEvaluationSummaryFormFragment to views
 * under the given root and clears them again in unbind(), which may run only once per binding.
 */
package com.garnolor.decibelmobilesolution.Performance.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class PerformanceMyEvaluationSummaryFormFragment_ViewBinding implements Unbinder {
  private PerformanceMyEvaluationSummaryFormFragment target;

  public PerformanceMyEvaluationSummaryFormFragment_ViewBinding(
      PerformanceMyEvaluationSummaryFormFragment target, View source) {
    this.target = target;

    // Each id must exist under source with the stated class or Utils throws IllegalStateException.
    // recyclerView reads R.id.recycler_view and mainContainer reads
    // R.id.parent_linear_performanceFormFragment.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.parent_linear_performanceFormFragment, "field 'mainContainer'", RelativeLayout.class);
    target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", TextView.class);
    target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    PerformanceMyEvaluationSummaryFormFragment target = this.target;
    // A null target means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mainContainer = null;
    target.cancel_btn = null;
    target.save_btn = null;
  }
}
