/*
 * Connects the view fields of PerformanceMyGoalsFragment to the widgets under a root view and
 * later releases them. The constructor finds each id under source, checks its class and writes the
 * view into the matching fragment field. unbind() drops the fragment reference, nulls the same
 * fields, and throws if called again.
 */
package com.garnolor.decibelmobilesolution.Performance.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnolor.decibelmobilesolution.R;

public class PerformanceMyGoalsFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(); that null is the guard against clearing twice.
   */
  private PerformanceMyGoalsFragment target;

  /**
   * Every lookup is required, so a missing id or a view of another class makes Utils throw
   * IllegalStateException partway through, leaving later fields unset.
   */
  public PerformanceMyGoalsFragment_ViewBinding(PerformanceMyGoalsFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // Ids differ from field names in places: btn_draft uses R.id.draft, btn_declined uses
    // R.id.rejected and fb_addnew uses R.id.fb_addnew1.
    target.btn_draft = Utils.findRequiredViewAsType(source, R.id.draft, "field 'btn_draft'", TextView.class);
    target.btn_pending = Utils.findRequiredViewAsType(source, R.id.pending, "field 'btn_pending'", TextView.class);
    target.btn_aproved = Utils.findRequiredViewAsType(source, R.id.aproved, "field 'btn_aproved'", TextView.class);
    target.btn_declined = Utils.findRequiredViewAsType(source, R.id.rejected, "field 'btn_declined'", TextView.class);
    target.fb_addnew = Utils.findRequiredViewAsType(source, R.id.fb_addnew1, "field 'fb_addnew'", FloatingActionButton.class);
    target.from_and_to_date = Utils.findRequiredViewAsType(source, R.id.from_and_to_date, "field 'from_and_to_date'", LinearLayout.class);
    target.from_date_container = Utils.findRequiredViewAsType(source, R.id.from_date_container, "field 'from_date_container'", RelativeLayout.class);
    target.period_container = Utils.findRequiredViewAsType(source, R.id.period_container, "field 'period_container'", RelativeLayout.class);
    // Unlike the evaluation screen's binding, this one also requires an appraisal container and
    // button, so the goals layout must include both.
    target.appraisal_container = Utils.findRequiredViewAsType(source, R.id.appraisal_container, "field 'appraisal_container'", RelativeLayout.class);
    target.from_date_btn = Utils.findRequiredViewAsType(source, R.id.from_date_btn, "field 'from_date_btn'", TextView.class);
    target.period_btn = Utils.findRequiredViewAsType(source, R.id.period_btn, "field 'period_btn'", TextView.class);
    target.appraisal_btn = Utils.findRequiredViewAsType(source, R.id.appraisal_btn, "field 'appraisal_btn'", TextView.class);
    target.to_date_container = Utils.findRequiredViewAsType(source, R.id.to_date_container, "field 'to_date_container'", RelativeLayout.class);
    target.to_date_btn = Utils.findRequiredViewAsType(source, R.id.to_date_btn, "field 'to_date_btn'", TextView.class);
    target.employee_name_container = Utils.findRequiredViewAsType(source, R.id.employee_name_container, "field 'employee_name_container'", LinearLayout.class);
    target.employee_name = Utils.findRequiredViewAsType(source, R.id.employee_name, "field 'employee_name'", TextView.class);
    target.top_btns = Utils.findRequiredViewAsType(source, R.id.top_btns, "field 'top_btns'", LinearLayout.class);
    target.period_container_main = Utils.findRequiredViewAsType(source, R.id.period_container_main, "field 'period_container_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PerformanceMyGoalsFragment target = this.target;
    // Reading into a local and testing it makes a repeated unbind fail loudly instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields mirror the constructor's assignments one for one; keep both lists in step
    // when adding or removing a view.
    target.listview = null;
    target.btn_draft = null;
    target.btn_pending = null;
    target.btn_aproved = null;
    target.btn_declined = null;
    target.fb_addnew = null;
    target.from_and_to_date = null;
    target.from_date_container = null;
    target.period_container = null;
    target.appraisal_container = null;
    target.from_date_btn = null;
    target.period_btn = null;
    target.appraisal_btn = null;
    target.to_date_container = null;
    target.to_date_btn = null;
    target.employee_name_container = null;
    target.employee_name = null;
    target.top_btns = null;
    target.period_container_main = null;
  }
}
