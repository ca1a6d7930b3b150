/*
 * Binds the fragment's annotated view fields. The constructor looks up each id in the given root
 * view, checks its type, and assigns it into the fragment's package-private field. unbind nulls
 * the same fields and works only once.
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

public class TravelRoutesFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private TravelRoutesFragment target;

    public TravelRoutesFragment_ViewBinding(TravelRoutesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has another type;
        // the quoted field name goes into that error message.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.tv_addnew = Utils.findRequiredViewAsType(source, R.id.tv_addnew, "field 'tv_addnew'", FloatingActionButton.class);
        target.aproved = Utils.findRequiredViewAsType(source, R.id.aproved, "field 'aproved'", TextView.class);
        target.draft = Utils.findRequiredViewAsType(source, R.id.draft, "field 'draft'", TextView.class);
        target.pending = Utils.findRequiredViewAsType(source, R.id.pending, "field 'pending'", TextView.class);
        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
        target.top_btns = Utils.findRequiredViewAsType(source, R.id.top_btns, "field 'top_btns'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TravelRoutesFragment target = this.target;
        // A second unbind call fails here, because the first call cleared target.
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
