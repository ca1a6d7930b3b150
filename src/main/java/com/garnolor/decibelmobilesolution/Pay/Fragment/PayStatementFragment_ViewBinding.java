package com.garnolor.decibelmobilesolution.Pay.Fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

/**
 * Binds listview of PayStatementFragment from its inflated layout, and clears it on unbind.
 */
public class PayStatementFragment_ViewBinding implements Unbinder {
  private PayStatementFragment target;

  @UiThread
  public PayStatementFragment_ViewBinding(PayStatementFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayStatementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
