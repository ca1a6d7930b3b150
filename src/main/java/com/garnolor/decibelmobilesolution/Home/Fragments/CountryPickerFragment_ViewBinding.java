/*
 * Binds the country picker's list and search box to its fields by view id and clears them on
 * unbind.
 */
package com.garnolor.decibelmobilesolution.Home.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class CountryPickerFragment_ViewBinding implements Unbinder {
  private CountryPickerFragment target;

  public CountryPickerFragment_ViewBinding(CountryPickerFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout has no view with this id or it is not a ListView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", EditText.class);
  }

  @Override
  public void unbind() {
    CountryPickerFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.search_bar = null;
  }
}
