/*
 * Connects AnalyticsSummaryPagerFragment's tab strip and pager fields to their views by id, and
 * clears them again on unbind.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gustavofao.materialtabs.SlidingTabLayout;
import com.garnolor.decibelmobilesolution.R;

public class AnalyticsSummaryPagerFragment_ViewBinding implements Unbinder {
  private AnalyticsSummaryPagerFragment target;

  public AnalyticsSummaryPagerFragment_ViewBinding(AnalyticsSummaryPagerFragment target,
      View source) {
    this.target = target;

    // The lookup fails if either id is missing from the view or has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_host, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AnalyticsSummaryPagerFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
