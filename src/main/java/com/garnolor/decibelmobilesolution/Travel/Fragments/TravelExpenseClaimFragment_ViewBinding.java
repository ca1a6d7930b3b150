/*
 * Implements ButterKnife's Unbinder for TravelExpenseClaimFragment. The constructor fetches ten
 * required views by id from the inflated layout: two lists, currency widgets, image containers and
 * controls, and a floating action button. It stores each in the fragment's field of the same name.
 * unbind sets all ten fields back to null. Each lookup both finds the view and checks its class,
 * so a layout missing an id, or using another widget type for it, fails when the binding is built.
 * Every field assigned in the constructor has a matching null assignment in unbind, and changes to
 * the fragment's bound fields must keep both lists in step.
 */
package com.garnolor.decibelmobilesolution.Travel.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnolor.decibelmobilesolution.R;

public class TravelExpenseClaimFragment_ViewBinding implements Unbinder {
    /**
     * Cleared during unbind, so a second call can detect that the bindings are already gone.
     */
    private TravelExpenseClaimFragment target;

    public TravelExpenseClaimFragment_ViewBinding(TravelExpenseClaimFragment target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        // The view at listview_exp must be an ExpandableListView, distinct from the plain ListView
        // bound just above.
        target.listview_exp = Utils.findRequiredViewAsType(source, R.id.listview_exp, "field 'listview_exp'", ExpandableListView.class);
        target.currency_container = Utils.findRequiredViewAsType(source, R.id.currency_container, "field 'currency_container'", LinearLayout.class);
        // currency_rate must be an EditText in the layout, while currency_type is only a TextView.
        target.currency_rate = Utils.findRequiredViewAsType(source, R.id.currency_rate, "field 'currency_rate'", EditText.class);
        target.currency_type = Utils.findRequiredViewAsType(source, R.id.currency_type, "field 'currency_type'", TextView.class);
        // Both image containers are expected to be RelativeLayouts. A different layout class at
        // either id throws here.
        target.attach_currency_image = Utils.findRequiredViewAsType(source, R.id.attach_currency_image, "field 'attach_currency_image'", RelativeLayout.class);
        target.main_image_container = Utils.findRequiredViewAsType(source, R.id.main_image_container, "field 'main_image_container'", RelativeLayout.class);
        target.add_image= Utils.findRequiredViewAsType(source, R.id.add_image, "field 'add_image'", ImageView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        // addtrip must be a FloatingActionButton from the material library, not an ordinary
        // button.
        target.addtrip= Utils.findRequiredViewAsType(source, R.id.addtrip, "field 'addtrip'", FloatingActionButton.class);

    }

    @Override
    public void unbind() {
        TravelExpenseClaimFragment target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared in a different order than they were bound. The order has no
        // effect, since every assignment is independent.
        target.listview = null;
        target.currency_container = null;
        target.listview_exp = null;
        target.currency_rate = null;
        target.currency_type = null;
        target.attach_currency_image = null;
        target.main_image_container = null;
        target.add_image = null;
        target.delete = null;
        target.addtrip = null;

    }
}
