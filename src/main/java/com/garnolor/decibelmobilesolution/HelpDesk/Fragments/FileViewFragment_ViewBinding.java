package com.garnolor.decibelmobilesolution.HelpDesk.Fragments;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

/**
 * Binds listView of FileViewFragment from its inflated layout, and clears it on unbind.
 */
public class FileViewFragment_ViewBinding implements Unbinder {
  private FileViewFragment target;

  @UiThread
  public FileViewFragment_ViewBinding(FileViewFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
