/*
 * Connects the seven views the home fragment uses to its fields by id, and disconnects them later.
 * Each lookup in the constructor throws if the id is missing from the layout or the view has
 * another type, and the quoted field name appears in the message.
 */
package com.garnolor.decibelmobilesolution.Home.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.mode_select = Utils.findRequiredViewAsType(source, R.id.mode_select, "field 'mode_select'", TextView.class);
    target.main_container = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'main_container'", RelativeLayout.class);
    target.version_container = Utils.findRequiredViewAsType(source, R.id.version_container, "field 'version_container'", RelativeLayout.class);
    target.version_text = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'version_text'", TextView.class);
    target.update_btn = Utils.findRequiredViewAsType(source, R.id.update_btn, "field 'update_btn'", Button.class);
    target.loading_screen = Utils.findRequiredViewAsType(source, R.id.loading_screen, "field 'loading_screen'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled before the fields are cleared, so a second call reaches this check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field set in the constructor keeps the fragment from holding views of a
    // destroyed layout.
    target.gridView = null;
    target.mode_select = null;
    target.main_container = null;
    target.version_container = null;
    target.version_text = null;
    target.update_btn = null;
    target.loading_screen = null;
  }
}
