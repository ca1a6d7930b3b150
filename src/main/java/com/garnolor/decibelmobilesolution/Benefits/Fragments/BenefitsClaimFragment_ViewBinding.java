/*
 * Connects the claim form's views to fields on a BenefitsClaimFragment: the constructor looks up
 * each view under the given root by its resource id and stores it in the matching field, and
 * unbind clears those fields again. The two calls are meant to pair up: construct once per
 * inflated view, then unbind once when finished with it, after which this binding cannot be used
 * again.
 */
package com.garnolor.decibelmobilesolution.Benefits.Fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.R;

public class BenefitsClaimFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set in the constructor and reset to null by unbind,
   * which is how a repeated unbind is detected.
   */
  private BenefitsClaimFragment target;

  /**
   * ButterKnife's Utils.findRequiredViewAsType searches source for the id and casts the view to
   * the given class, throwing if the view is absent or of another type; the quoted string names
   * the field in that error. So all 21 ids must exist in the inflated layout with the listed
   * widget types, e.g. compound_markup and simple_markup as CheckBox and horizontal_list as
   * HorizontalListView.
   */
  public BenefitsClaimFragment_ViewBinding(BenefitsClaimFragment target, View source) {
    this.target = target;

    target.category_container = Utils.findRequiredViewAsType(source, R.id.category_container, "field 'category_container'", RelativeLayout.class);
    target.with_drawal_type = Utils.findRequiredViewAsType(source, R.id.with_drawal_type, "field 'with_drawal_type'", TextView.class);
    target.type_container = Utils.findRequiredViewAsType(source, R.id.type_container, "field 'type_container'", RelativeLayout.class);
    target.loan_type = Utils.findRequiredViewAsType(source, R.id.loan_type, "field 'loan_type'", TextView.class);
    target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
    target.allowed = Utils.findRequiredViewAsType(source, R.id.allowed, "field 'allowed'", TextView.class);
    target.input_amount = Utils.findRequiredViewAsType(source, R.id.input_amount, "field 'input_amount'", EditText.class);
    target.calculation_type_container = Utils.findRequiredViewAsType(source, R.id.calculation_type_container, "field 'calculation_type_container'", RelativeLayout.class);
    target.calculation_type = Utils.findRequiredViewAsType(source, R.id.calculation_type, "field 'calculation_type'", TextView.class);
    target.select_date_container = Utils.findRequiredViewAsType(source, R.id.select_date_container, "field 'select_date_container'", RelativeLayout.class);
    target.date_type = Utils.findRequiredViewAsType(source, R.id.date_type, "field 'date_type'", TextView.class);
    target.no_installment_container = Utils.findRequiredViewAsType(source, R.id.no_installment_container, "field 'no_installment_container'", RelativeLayout.class);
    target.input_installment = Utils.findRequiredViewAsType(source, R.id.input_installment, "field 'input_installment'", EditText.class);
    target.no_installment = Utils.findRequiredViewAsType(source, R.id.no_installment, "field 'no_installment'", TextView.class);
    target.markup = Utils.findRequiredViewAsType(source, R.id.markup, "field 'markup'", TextView.class);
    target.compound_markup = Utils.findRequiredViewAsType(source, R.id.compound_markup, "field 'compound_markup'", CheckBox.class);
    target.simple_markup = Utils.findRequiredViewAsType(source, R.id.simple_markup, "field 'simple_markup'", CheckBox.class);
    target.reason_box = Utils.findRequiredViewAsType(source, R.id.reason_box, "field 'reason_box'", EditText.class);
    target.post_btn = Utils.findRequiredViewAsType(source, R.id.post_btn, "field 'post_btn'", TextView.class);
    target.select_file = Utils.findRequiredViewAsType(source, R.id.select_file, "field 'select_file'", TextView.class);
    target.horizontal_list = Utils.findRequiredViewAsType(source, R.id.horizontal_list, "field 'horizontal_list'", HorizontalListView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before the field is cleared, so the view fields can still be
    // nulled after the binding has let go of it.
    BenefitsClaimFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing first means a second unbind finds null and throws the exception above instead of
    // running again.
    this.target = null;

    // Nulling each view field drops the fragment's references to the old view tree; the fields
    // must not be read again until a new binding fills them.
    target.category_container = null;
    target.with_drawal_type = null;
    target.type_container = null;
    target.loan_type = null;
    target.limit = null;
    target.allowed = null;
    target.input_amount = null;
    target.calculation_type_container = null;
    target.calculation_type = null;
    target.select_date_container = null;
    target.date_type = null;
    target.no_installment_container = null;
    target.input_installment = null;
    target.no_installment = null;
    target.markup = null;
    target.compound_markup = null;
    target.simple_markup = null;
    target.reason_box = null;
    target.post_btn = null;
    target.select_file = null;
    target.horizontal_list = null;
  }
}
