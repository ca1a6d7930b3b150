/*
 * Implements ButterKnife's Unbinder for TravelClaimHistroyFragment. The constructor looks up each
 * required view by id in the inflated layout and writes it into the fragment's field of the same
 * name. unbind nulls each of those fields. The fields set here must match the fragment's @BindView
 * declarations. A layout lacking one of these ids throws as soon as the binding is constructed.
 */
package com.garnolor.decibelmobilesolution.Travel.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnolor.decibelmobilesolution.R;

public class TravelClaimHistroyFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so the binding keeps no reference to the fragment afterwards.
     */
    private TravelClaimHistroyFragment target;

    public TravelClaimHistroyFragment_ViewBinding(TravelClaimHistroyFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another class. The quoted
        // field name is used only in that message.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.tv_addnew = Utils.findRequiredViewAsType(source, R.id.tv_addnew, "field 'tv_addnew'", FloatingActionButton.class);
        target.aproved = Utils.findRequiredViewAsType(source, R.id.aproved, "field 'aproved'",TextView.class);
        target.draft = Utils.findRequiredViewAsType(source, R.id.draft, "field 'draft'",TextView.class);
        target.pending = Utils.findRequiredViewAsType(source, R.id.pending, "field 'pending'",TextView.class);
        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'",RelativeLayout.class);
        target.top_btns = Utils.findRequiredViewAsType(source, R.id.top_btns, "field 'top_btns'",LinearLayout.class);
    }

    @Override
    public void unbind() {
        TravelClaimHistroyFragment target = this.target;
        // The null check makes a repeated unbind throw instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.tv_addnew = null;
        target.aproved = null;
        target.draft = null;
        target.pending = null;
        target.rl_container = null;
        target.top_btns = null;
    }
}
