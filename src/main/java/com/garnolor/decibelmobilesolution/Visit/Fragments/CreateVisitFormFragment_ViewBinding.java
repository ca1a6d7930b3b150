/*
 * Connects the view fields of CreateVisitFormFragment to the views of its inflated layout, and
 * later disconnects them. The constructor looks up each id in source with Butter Knife's
 * findRequiredViewAsType, which throws if the view is absent or of another type and names the
 * field in the message. unbind sets the same fields back to null.
 */
package com.garnolor.decibelmobilesolution.Visit.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class CreateVisitFormFragment_ViewBinding implements Unbinder {
  private CreateVisitFormFragment target;

  public CreateVisitFormFragment_ViewBinding(CreateVisitFormFragment target, View source) {
    this.target = target;

    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.selectfence = Utils.findRequiredViewAsType(source, R.id.selectfence, "field 'selectfence'", RadioButton.class);
    target.googlelocation = Utils.findRequiredViewAsType(source, R.id.googlelocation, "field 'googlelocation'", RadioButton.class);
    target.select_location = Utils.findRequiredViewAsType(source, R.id.select_location, "field 'select_location'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.visitname = Utils.findRequiredViewAsType(source, R.id.visitname, "field 'visitname'", EditText.class);
    target.delegation = Utils.findRequiredViewAsType(source, R.id.delegation, "field 'delegation'", TextView.class);
    target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", TextView.class);
    target.add_fence = Utils.findRequiredViewAsType(source, R.id.add_fence, "field 'add_fence'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateVisitFormFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so this binder no longer refers to the fragment.
    this.target = null;

    target.radio_group = null;
    target.selectfence = null;
    target.googlelocation = null;
    target.select_location = null;
    target.listview = null;
    target.visitname = null;
    target.delegation = null;
    target.save_btn = null;
    target.add_fence = null;
  }
}
