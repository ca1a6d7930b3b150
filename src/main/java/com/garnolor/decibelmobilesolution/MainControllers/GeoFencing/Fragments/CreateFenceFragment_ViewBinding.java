/*
 * Connects CreateFenceFragment's annotated view fields to the views of its inflated layout, and
 * clears them again. ButterKnife.bind in onCreateView builds this binding: the constructor looks
 * up each id in the source view and casts it to the field's type. unbind sets each of those fields
 * back to null. It can succeed only once; a second call throws IllegalStateException because
 * target is already null.
 */
package com.garnolor.decibelmobilesolution.MainControllers.GeoFencing.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class CreateFenceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. After that, null marks the bindings as cleared.
   */
  private CreateFenceFragment target;

  public CreateFenceFragment_ViewBinding(CreateFenceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type. A layout change therefore fails at bind time instead of leaving a
    // null field for later.
    target.btn_select_client = Utils.findRequiredViewAsType(source, R.id.select_client, "field 'btn_select_client'", LinearLayout.class);
    target.textView_client = Utils.findRequiredViewAsType(source, R.id.textView_client, "field 'textView_client'", TextView.class);
    target.btn_select_location = Utils.findRequiredViewAsType(source, R.id.select_location, "field 'btn_select_location'", LinearLayout.class);
    target.textView_location = Utils.findRequiredViewAsType(source, R.id.textView_location, "field 'textView_location'", TextView.class);
    target.textView_fencelist = Utils.findRequiredViewAsType(source, R.id.textView_fencelist, "field 'textView_fencelist'", TextView.class);
    target.textView_lat = Utils.findRequiredViewAsType(source, R.id.textView_lat, "field 'textView_lat'", EditText.class);
    target.textView_long = Utils.findRequiredViewAsType(source, R.id.textView_long, "field 'textView_long'", EditText.class);
    target.getLocation_btn = Utils.findRequiredViewAsType(source, R.id.getLocation_btn, "field 'getLocation_btn'", TextView.class);
    target.container_post = Utils.findRequiredViewAsType(source, R.id.post_container, "field 'container_post'", RelativeLayout.class);
    target.btn_post = Utils.findRequiredViewAsType(source, R.id.post_btn, "field 'btn_post'", TextView.class);
    // The field is declared as a TextView, so it is looked up with that type even though its id
    // names an edit box. CreateFenceFragment only calls getText, setText and setEnabled on it.
    target.editText_Radius = Utils.findRequiredViewAsType(source, R.id.editText_Radius, "field 'editText_Radius'", TextView.class);
    target.message_container = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'message_container'", LinearLayout.class);
    target.editText_FenceName = Utils.findRequiredViewAsType(source, R.id.editText_FenceName, "field 'editText_FenceName'", EditText.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateFenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above catches a repeated call.
    this.target = null;

    // After these assignments, any listener in CreateFenceFragment that still reads these fields
    // would get null.
    target.btn_select_client = null;
    target.textView_client = null;
    target.btn_select_location = null;
    target.textView_location = null;
    target.textView_fencelist = null;
    target.textView_lat = null;
    target.textView_long = null;
    target.getLocation_btn = null;
    target.container_post = null;
    target.btn_post = null;
    target.editText_Radius = null;
    target.message_container = null;
    target.editText_FenceName = null;
    target.messageView = null;
  }
}
