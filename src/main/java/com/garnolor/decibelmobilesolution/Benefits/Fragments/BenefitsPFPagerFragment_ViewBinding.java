/*
 * Connects the ExpandableListView with id listview to BenefitsPFPagerFragment's expandableListView
 * field on construction, throwing if that view is missing, and clears the field on unbind; a
 * second unbind throws because the target is already null.
 */
package com.garnolor.decibelmobilesolution.Benefits.Fragments;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class BenefitsPFPagerFragment_ViewBinding implements Unbinder {
  private BenefitsPFPagerFragment target;

  public BenefitsPFPagerFragment_ViewBinding(BenefitsPFPagerFragment target, View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    BenefitsPFPagerFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.expandableListView = null;
  }
}
