package com.garnolor.decibelmobilesolution.ToDo.Fragments;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

/**
 * Binds listview of ToDoDetailExpenseFragment from its inflated layout, and clears it on unbind.
 */
public class ToDoDetailExpenseFragment_ViewBinding implements Unbinder {
  private ToDoDetailExpenseFragment target;

  @UiThread
  public ToDoDetailExpenseFragment_ViewBinding(ToDoDetailExpenseFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDoDetailExpenseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
