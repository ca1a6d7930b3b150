package com.garnolor.decibelmobilesolution.Benefits.Fragments;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

/**
 * Binds listview of BenefitsPFFragment from its inflated layout, and clears it on unbind.
 */
public class BenefitsPFFragment_ViewBinding implements Unbinder {
  private BenefitsPFFragment target;

  @UiThread
  public BenefitsPFFragment_ViewBinding(BenefitsPFFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefitsPFFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
