/*
 * Connects TravelFragment's annotated view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each id in the source view and assigns the view with
 * its expected type, failing with an exception that names the field when a view is absent. unbind
 * sets all ten fields to null and can succeed only once.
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

public class TravelFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
     * detected.
     */
    private TravelFragment target;

    public TravelFragment_ViewBinding(TravelFragment target, View source) {
        this.target = target;

        // The quoted text only names the field in the error raised when the id is missing or the
        // view has another type.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.tv_addnew = Utils.findRequiredViewAsType(source, R.id.tv_addnew, "field 'tv_addnew'", FloatingActionButton.class);
        target.aproved = Utils.findRequiredViewAsType(source, R.id.aproved, "field 'aproved'", TextView.class);
        target.draft = Utils.findRequiredViewAsType(source, R.id.draft, "field 'draft'", TextView.class);
        target.pending = Utils.findRequiredViewAsType(source, R.id.pending, "field 'pending'", TextView.class);
        target.rejected = Utils.findRequiredViewAsType(source, R.id.rejected, "field 'rejected'", TextView.class);
        target.travelStatus_ddl = Utils.findRequiredViewAsType(source, R.id.travelStatus_ddl, "field 'travelStatus_ddl'", TextView.class);
        target.top_btns = Utils.findRequiredViewAsType(source, R.id.top_btns, "field 'top_btns'", LinearLayout.class);
        target.ll_catagory_container = Utils.findRequiredViewAsType(source, R.id.ll_catagory_container, "field 'll_catagory_container'", LinearLayout.class);
        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TravelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second call throws instead of nulling the fields again.
        this.target = null;

        target.listview = null;
        target.tv_addnew = null;
        target.aproved = null;
        target.draft = null;
        target.pending = null;
        target.rejected = null;
        target.travelStatus_ddl = null;
        target.top_btns = null;
        target.ll_catagory_container = null;
        target.rl_container = null;
    }
}
