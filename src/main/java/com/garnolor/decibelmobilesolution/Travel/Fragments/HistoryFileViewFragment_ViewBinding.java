package com.garnolor.decibelmobilesolution.Travel.Fragments;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

/**
 * Binds listView of HistoryFileViewFragment from its inflated layout, and clears it on unbind.
 */
public class HistoryFileViewFragment_ViewBinding implements Unbinder {
  private HistoryFileViewFragment target;

  @UiThread
  public HistoryFileViewFragment_ViewBinding(HistoryFileViewFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFileViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
