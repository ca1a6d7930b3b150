/*
 * Connects five views of ProfileFragment, including the list views, post button and profile image,
 * to its fields by id, and clears them on unbind. Each lookup fails if the view is missing from
 * the layout or has another type, so the layout must provide all five ids.
 */
package com.garnolor.decibelmobilesolution.PersonalInfo.Fragments;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.bottom_container = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottom_container'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.dynamiclistview = Utils.findRequiredViewAsType(source, R.id.dynamiclistview, "field 'dynamiclistview'", ExpandableListView.class);
    target.post_btn = Utils.findRequiredViewAsType(source, R.id.post_btn, "field 'post_btn'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Guards against a second unbind: target is cleared after the first call, so a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_container = null;
    target.listview = null;
    target.dynamiclistview = null;
    target.post_btn = null;
    target.profile_image = null;
  }
}
