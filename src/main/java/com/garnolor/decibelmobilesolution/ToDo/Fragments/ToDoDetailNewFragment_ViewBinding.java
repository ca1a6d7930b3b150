package com.garnolor.decibelmobilesolution.ToDo.Fragments;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

/**
 * Binds listview of ToDoDetailNewFragment from its inflated layout, and clears it on unbind.
 */
public class ToDoDetailNewFragment_ViewBinding implements Unbinder {
  private ToDoDetailNewFragment target;

  @UiThread
  public ToDoDetailNewFragment_ViewBinding(ToDoDetailNewFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDoDetailNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
