/*
 * Connects SearchFragment's six annotated view fields to views in the inflated layout, and clears
 * them again. The constructor looks each view up by id, and unbind sets all six fields to null.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Search.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so layout mismatches fail when the view is created.
        target.select_client = Utils.findRequiredViewAsType(source, R.id.select_client, "field 'select_client'", TextView.class);
        target.select_option = Utils.findRequiredViewAsType(source, R.id.select_option, "field 'select_option'", TextView.class);
        target.input_search = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'input_search'", EditText.class);
        target.post_btn = Utils.findRequiredViewAsType(source, R.id.post_btn, "field 'post_btn'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select_client = null;
        target.select_option = null;
        target.input_search = null;
        target.post_btn = null;
        target.listview = null;
        target.container = null;
    }
}
