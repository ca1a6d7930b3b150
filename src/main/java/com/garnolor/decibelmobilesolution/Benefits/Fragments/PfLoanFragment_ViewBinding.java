/*
 * Binds the loan list fragment's fields to their views by id: the list, the four status buttons,
 * the add button, the tab layout and the pager. unbind sets each of those fields back to null.
 */
package com.garnolor.decibelmobilesolution.Benefits.Fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.garnolor.decibelmobilesolution.R;

public class PfLoanFragment_ViewBinding implements Unbinder {
  private PfLoanFragment target;

  /**
   * Each lookup throws, naming the quoted field, if the id is absent from source or the view has
   * another class. The approved and declined fields are filled from the ids aproved and rejected.
   */
  public PfLoanFragment_ViewBinding(PfLoanFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.btn_draft = Utils.findRequiredViewAsType(source, R.id.draft, "field 'btn_draft'", TextView.class);
    target.btn_pending = Utils.findRequiredViewAsType(source, R.id.pending, "field 'btn_pending'", TextView.class);
    target.btn_aproved = Utils.findRequiredViewAsType(source, R.id.aproved, "field 'btn_aproved'", TextView.class);
    target.btn_declined = Utils.findRequiredViewAsType(source, R.id.rejected, "field 'btn_declined'", TextView.class);
    target.fb_addnew = Utils.findRequiredViewAsType(source, R.id.fb_addnew, "field 'fb_addnew'", FloatingActionButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    PfLoanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw rather than run again.
    this.target = null;

    // This list must mirror the fields set in the constructor.
    target.listview = null;
    target.btn_draft = null;
    target.btn_pending = null;
    target.btn_aproved = null;
    target.btn_declined = null;
    target.fb_addnew = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
