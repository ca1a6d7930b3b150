/*
 * Binds and releases the two views that NotificationPagerFragment uses. The constructor finds the
 * tab strip and the pager by id in the inflated layout and stores them in the fragment. unbind
 * sets both fields and its own fragment reference to null; a second unbind throws
 * IllegalStateException.
 */
package com.garnolor.decibelmobilesolution.Notification.Fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gustavofao.materialtabs.SlidingTabLayout;
import com.garnolor.decibelmobilesolution.R;

public class NotificationPagerFragment_ViewBinding implements Unbinder {
    private NotificationPagerFragment target;

    @UiThread
    public NotificationPagerFragment_ViewBinding(NotificationPagerFragment target, View source) {
        this.target = target;

        // Throws at bind time, naming the field, if tab_host or view_pager is missing from source
        // or has another type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_host, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout =null;
        target.viewPager = null;
    }
}
