/*
 * Binds the city picker's list, search box and search view to its fields by view id, and clears
 * them again on unbind.
 */
package com.garnolor.decibelmobilesolution.Home.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class CityCountryPickerFragment_ViewBinding implements Unbinder {
  private CityCountryPickerFragment target;

  public CityCountryPickerFragment_ViewBinding(CityCountryPickerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view there has another type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", EditText.class);
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
  }

  @Override
  public void unbind() {
    CityCountryPickerFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.search_bar = null;
    target.search_view = null;
  }
}
