/*
 * Connects a CompanyLoanFormFragment to the views of its inflated layout and later disconnects
 * them. The constructor looks up each view by resource id inside source, checks its class, and
 * stores it in the matching fragment field. unbind clears the same fields and the stored target.
 * The calls must come in that order and unbind only once, because a second unbind throws.
 */
package com.garnolor.decibelmobilesolution.Benefits.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.R;

public class CompanyLoanFormFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between binding and unbinding; a null here marks the binding as already
     * released.
     */
    private CompanyLoanFormFragment target;

    public CompanyLoanFormFragment_ViewBinding(CompanyLoanFormFragment target, View source) {
        // Kept so unbind can reach the fragment again; the source view itself is not stored.
        this.target = target;

        // Each lookup throws instead of returning null when the id is absent from source or the
        // view is not of the given class, and the quoted field name goes into that error message.
        // So every field below is non-null once the constructor returns, and a layout edit that
        // removes or retypes one of these views fails here at bind time.
        target.loan_type_btn = Utils.findRequiredViewAsType(source, R.id.loan_type_btn, "field 'loan_type_btn'", LinearLayout.class);
        target.tv_loan_type = Utils.findRequiredViewAsType(source, R.id.tv_loan_type, "field 'tv_loan_type'", TextView.class);
        target.purpose_container = Utils.findRequiredViewAsType(source, R.id.purpose_container, "field 'purpose_container'", LinearLayout.class);
        target.purpose_btn = Utils.findRequiredViewAsType(source, R.id.purpose_btn, "field 'purpose_btn'", RelativeLayout.class);
        target.tv_purpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tv_purpose'", TextView.class);
        // Field and id names differ here: amount_btn is filled from the view whose id is
        // amount_container, so renaming that id in the layout must be matched on this line.
        target.amount_btn = Utils.findRequiredViewAsType(source, R.id.amount_container, "field 'amount_btn'", RelativeLayout.class);
        target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
        target.request_date_btn = Utils.findRequiredViewAsType(source, R.id.request_date_btn, "field 'request_date_btn'", RelativeLayout.class);
        target.tv_request_date = Utils.findRequiredViewAsType(source, R.id.tv_request_date, "field 'tv_request_date'", TextView.class);
        target.deduction_startfrom_btn = Utils.findRequiredViewAsType(source, R.id.deduction_startfrom_btn, "field 'deduction_startfrom_btn'", RelativeLayout.class);
        target.tv_deduction_startfrom = Utils.findRequiredViewAsType(source, R.id.tv_deduction_startfrom, "field 'tv_deduction_startfrom'", TextView.class);
        target.no_installment_btn = Utils.findRequiredViewAsType(source, R.id.no_installment_btn, "field 'no_installment_btn'", RelativeLayout.class);
        target.tv_no_installment = Utils.findRequiredViewAsType(source, R.id.tv_no_installment, "field 'tv_no_installment'", TextView.class);
        target.et_reason_box = Utils.findRequiredViewAsType(source, R.id.et_reason_box, "field 'et_reason_box'", EditText.class);
        target.reason_hint = Utils.findRequiredViewAsType(source, R.id.reason_hint, "field 'reason_hint'", TextView.class);
        // select_file_btn is filled from the view whose id is attach_image; attach_image_show, two
        // lines down, is a separate ImageView with its own id.
        target.select_file_btn = Utils.findRequiredViewAsType(source, R.id.attach_image, "field 'select_file_btn'", RelativeLayout.class);
        target.main_image_container = Utils.findRequiredViewAsType(source, R.id.main_image_container, "field 'main_image_container'", RelativeLayout.class);
        target.attach_image_show = Utils.findRequiredViewAsType(source, R.id.attach_image_show, "field 'attach_image_show'", ImageView.class);
        target.et_other_box = Utils.findRequiredViewAsType(source, R.id.et_other_box, "field 'et_other_box'", EditText.class);
        target.tv_other_hint = Utils.findRequiredViewAsType(source, R.id.tv_other_hint, "field 'tv_other_hint'", TextView.class);
        target.et_other_container = Utils.findRequiredViewAsType(source, R.id.et_other_container, "field 'et_other_container'", RelativeLayout.class);
        target.schedule_btn = Utils.findRequiredViewAsType(source, R.id.schedule_btn, "field 'schedule_btn'", RelativeLayout.class);
        target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", TextView.class);
        target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", TextView.class);
        target.button_container = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'button_container'", LinearLayout.class);
        target.undertaking_btn = Utils.findRequiredViewAsType(source, R.id.undertaking_btn, "field 'undertaking_btn'", RelativeLayout.class);
        target.tv_undertaking = Utils.findRequiredViewAsType(source, R.id.tv_undertaking, "field 'tv_undertaking'", TextView.class);
        target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);

        // HorizontalListView is the app's own view class; the lookup only checks that the found
        // view is an instance of it.
        target.horizontal_list = Utils.findRequiredViewAsType(source, R.id.horizontal_list, "field 'horizontal_list'", HorizontalListView.class);

        target.tv_synopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tv_synopsis'", TextView.class);
        target.tv_print_application = Utils.findRequiredViewAsType(source, R.id.tv_print_application, "field 'tv_print_application'", TextView.class);
        target.schedule_container = Utils.findRequiredViewAsType(source, R.id.schedule_container, "field 'schedule_container'", RelativeLayout.class);
        target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", ImageView.class);
        // Any field added to the fragment must be bound here and also cleared in unbind, or it
        // stays null or keeps a view from an old layout.
        target.listview_schedule = Utils.findRequiredViewAsType(source, R.id.listview_schedule, "field 'listview_schedule'", ListView.class);

    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the rest of the method
        // still reaches the fragment while the binding already counts as released.
        CompanyLoanFormFragment target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the fragment's references to the old view hierarchy;
        // code that touches these fields after unbind gets a NullPointerException.
        target.loan_type_btn = null;
        target.tv_loan_type = null;
        target.purpose_container = null;
        target.purpose_btn = null;
        target.tv_purpose = null;
        target.amount_btn = null;
        target.et_amount = null;
        target.request_date_btn = null;
        target.tv_request_date = null;
        target.deduction_startfrom_btn = null;
        target.tv_deduction_startfrom = null;
        target.no_installment_btn = null;
        target.tv_no_installment = null;
        target.et_reason_box = null;
        target.reason_hint = null;
        target.select_file_btn = null;
        target.main_image_container = null;
        target.attach_image_show = null;
        target.et_other_box = null;
        target.tv_other_hint = null;
        target.et_other_container = null;
        target.schedule_btn = null;
        target.save_btn = null;
        target.submit_btn = null;
        target.button_container = null;
        target.undertaking_btn = null;
        target.tv_undertaking = null;
        target.tv_limit = null;
        target.horizontal_list = null;
        target.tv_synopsis = null;
        target.tv_print_application = null;
        target.schedule_container = null;
        target.cancel_btn = null;
        target.listview_schedule = null;

    }
}
