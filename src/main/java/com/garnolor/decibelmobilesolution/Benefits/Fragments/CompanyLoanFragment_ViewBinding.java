/*
 * Attaches a CompanyLoanFragment to its layout. The constructor finds eight views in source by
 * resource id, checks each one's class and stores it in the fragment, and unbind clears those
 * fields again.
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

public class CompanyLoanFragment_ViewBinding implements Unbinder {
  private CompanyLoanFragment target;

  public CompanyLoanFragment_ViewBinding(CompanyLoanFragment target, View source) {
    this.target = target;

    // A missing id or wrong view class throws here, naming the quoted field; the ids draft,
    // pending, aproved and rejected fill btn_draft, btn_pending, btn_aproved and btn_declined.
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
    CompanyLoanFragment target = this.target;
    // Throws on a second unbind because target was cleared the first time; the nulled fields
    // release the views of the old layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
