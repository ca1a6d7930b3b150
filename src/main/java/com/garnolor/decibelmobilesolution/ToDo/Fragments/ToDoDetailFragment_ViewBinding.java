package com.garnolor.decibelmobilesolution.ToDo.Fragments;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

/**
 * Binds listview of ToDoDetailFragment from its inflated layout, and clears it on unbind.
 */
public class ToDoDetailFragment_ViewBinding implements Unbinder {
  private ToDoDetailFragment target;

  @UiThread
  public ToDoDetailFragment_ViewBinding(ToDoDetailFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
