/*
 * Connects the two views of ProfileAddNewFragment to its fields by id and releases them on unbind.
 * findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.garnolor.decibelmobilesolution.PersonalInfo.Fragments;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class ProfileAddNewFragment_ViewBinding implements Unbinder {
  private ProfileAddNewFragment target;

  public ProfileAddNewFragment_ViewBinding(ProfileAddNewFragment target, View source) {
    this.target = target;

    target.dynamiclistview = Utils.findRequiredViewAsType(source, R.id.dynamiclistview, "field 'dynamiclistview'", ExpandableListView.class);
    target.post_btn = Utils.findRequiredViewAsType(source, R.id.post_btn, "field 'post_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileAddNewFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamiclistview = null;
    target.post_btn = null;
  }
}
