/*
 * Connects the fragment's five annotated view fields to views in the inflated layout and clears
 * them again on unbind. The constructor looks up each view by id, and Utils.findRequiredViewAsType
 * fails with the quoted field name if a view is missing or of another type. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.garnolor.decibelmobilesolution.NotificationHistory.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class NotificationHistoryListFragment_ViewBinding implements Unbinder {
    private NotificationHistoryListFragment target;

    public NotificationHistoryListFragment_ViewBinding(NotificationHistoryListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
        target.llcontainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'llcontainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NotificationHistoryListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so a repeated call takes the
        // exception branch above.
        this.target = null;

        target.recyclerView = null;
        target.linearLayout = null;
        target.tv_title = null;
        target.iv_filter = null;
        target.llcontainer = null;
    }
}
