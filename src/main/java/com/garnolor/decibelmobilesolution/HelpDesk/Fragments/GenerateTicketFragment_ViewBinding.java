/*
 * Connects GenerateTicketFragment's annotated view fields to a laid-out view tree and later
 * releases them. The constructor stores the target and fills each field by id from source, and
 * unbind nulls the same fields so the fragment stops holding the views. The two methods are meant
 * to run once each, in that order.
 */
package com.garnolor.decibelmobilesolution.HelpDesk.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.R;

public class GenerateTicketFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a second call.
     */
    private GenerateTicketFragment target;

    /**
     * Each lookup is required: a missing id or a view of another type makes ButterKnife throw here
     * instead of leaving a null field. The description string names the field in that error.
     */
    public GenerateTicketFragment_ViewBinding(GenerateTicketFragment target, View source) {
        this.target = target;

        target.category_container = Utils.findRequiredViewAsType(source, R.id.category_container, "field 'category_container'", RelativeLayout.class);
        target.type_container = Utils.findRequiredViewAsType(source, R.id.type_container, "field 'type_container'", RelativeLayout.class);
        target.item_container = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'item_container'", RelativeLayout.class);
        target.reason_box = Utils.findRequiredViewAsType(source, R.id.reason_box, "field 'reason_box'", EditText.class);
        target.post_btn = Utils.findRequiredViewAsType(source, R.id.post_btn, "field 'post_btn'", TextView.class);

        target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", TextView.class);
        target.client_container = Utils.findRequiredViewAsType(source, R.id.client_container, "field 'client_container'", RelativeLayout.class);
        target.client = Utils.findRequiredViewAsType(source, R.id.client, "field 'client'", TextView.class);
        target.select_file = Utils.findRequiredViewAsType(source, R.id.select_file, "field 'select_file'", RelativeLayout.class);

        target.horizontal_list = Utils.findRequiredViewAsType(source, R.id.horizontal_list, "field 'horizontal_list'", HorizontalListView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ScrollView.class);

    }

    @Override
    public void unbind() {
        GenerateTicketFragment target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the same thirteen fields set in the constructor, so no view reference stays on
        // the fragment after unbinding.
        target.category_container = null;
        target.type_container = null;
        target.item_container = null;
        target.reason_box = null;
        target.post_btn = null;

        target.category = null;
        target.type = null;
        target.item = null;
        target.client_container = null;
        target.client = null;
        target.select_file = null;

        target.horizontal_list = null;
        target.container = null;
    }
}
