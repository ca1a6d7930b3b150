/*
 * Connects DropDownListFragment's three view fields to views in its inflated layout and clears
 * them again on unbind. The constructor looks up each view by id with
 * Utils.findRequiredViewAsType, which fails when a view is missing or has the wrong type.
 */
package com.garnolor.decibelmobilesolution.PersonalInfo.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class DropDownListFragment_ViewBinding implements Unbinder {
  private DropDownListFragment target;

  public DropDownListFragment_ViewBinding(DropDownListFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.country_btn = Utils.findRequiredViewAsType(source, R.id.country_btn, "field 'country_btn'", LinearLayout.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
  }

  @Override
  public void unbind() {
    DropDownListFragment target = this.target;
    // target is cleared after the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.country_btn = null;
    target.tv_country = null;
  }
}
