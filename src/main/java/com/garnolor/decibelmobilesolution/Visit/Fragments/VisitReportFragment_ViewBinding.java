/*
 * Connects a VisitReportFragment to the views of its inflated layout. The constructor finds
 * sixteen views by resource id in source and stores each in the fragment's matching field, where
 * the fragment's listeners and lifecycle methods use them. unbind nulls the same sixteen fields.
 * Every lookup is required and typed, so the layout must contain all sixteen ids with the declared
 * view classes, or construction fails.
 */
package com.garnolor.decibelmobilesolution.Visit.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class VisitReportFragment_ViewBinding implements Unbinder {
    private VisitReportFragment target;

    /**
     * This must run before any code touches the fragment's view fields. VisitReportFragment calls
     * ButterKnife.bind in onCreateView before it sets its listeners.
     */
    public VisitReportFragment_ViewBinding(VisitReportFragment target, View source) {
        this.target = target;

        target.from_date = Utils.findRequiredViewAsType(source, R.id.from_date, "field 'from_date'", TextView.class);
        target.to_date = Utils.findRequiredViewAsType(source, R.id.to_date, "field 'to_date'", TextView.class);
        target.left_arrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'left_arrow'", ImageView.class);
        target.right_arrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'right_arrow'", ImageView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.from_date_container = Utils.findRequiredViewAsType(source, R.id.from_date_container, "field 'from_date_container'", RelativeLayout.class);
        target.from_date_btn = Utils.findRequiredViewAsType(source, R.id.from_date_btn, "field 'from_date_btn'", TextView.class);
        target.to_date_container = Utils.findRequiredViewAsType(source, R.id.to_date_container, "field 'to_date_container'", RelativeLayout.class);
        target.to_date_btn = Utils.findRequiredViewAsType(source, R.id.to_date_btn, "field 'to_date_btn'", TextView.class);
        target.btn_viewPdf = Utils.findRequiredViewAsType(source, R.id.btn_viewPdf, "field 'btn_viewPdf'", Button.class);
        // onStop also hides legend_container inside a try, so a field that unbind has already
        // nulled does not break it.
        target.legend_container = Utils.findRequiredViewAsType(source, R.id.legend_container, "field 'legend_container'", RelativeLayout.class);
        target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", ImageView.class);
        target.listview_legends = Utils.findRequiredViewAsType(source, R.id.listview_legends, "field 'listview_legends'", ListView.class);
        target.searchClientname = Utils.findRequiredViewAsType(source, R.id.searchClientname, "field 'searchClientname'", TextView.class);
        target.btn_clearFilter = Utils.findRequiredViewAsType(source, R.id.btn_clearFilter, "field 'btn_clearFilter'", TextView.class);
        target.map_btn = Utils.findRequiredViewAsType(source, R.id.map_btn, "field 'map_btn'", TextView.class);
    }

    @Override
    public void unbind() {
        VisitReportFragment target = this.target;
        // The first unbind clears target, so calling it again throws instead of quietly repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The order here need not match the constructor. What matters is that every field set
        // there is cleared here.
        target.from_date = null;
        target.to_date = null;
        target.left_arrow = null;
        target.right_arrow = null;
        target.listview = null;
        target.from_date_container = null;
        target.from_date_btn = null;
        target.to_date_container = null;
        target.to_date_btn = null;
        target.btn_viewPdf = null;
        target.legend_container = null;
        target.cancel_btn = null;
        target.listview_legends = null;
        target.searchClientname = null;
        target.btn_clearFilter = null;
        target.map_btn = null;
    }
}
