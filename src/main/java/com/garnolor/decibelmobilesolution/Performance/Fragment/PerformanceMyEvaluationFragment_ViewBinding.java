/*
 * Wires the view fields of PerformanceMyEvaluationFragment to the widgets of an inflated layout
 * and later releases them. The constructor takes the fragment and a root view. It looks up each
 * resource id under that root, checks the view's class, and stores the view in the matching
 * fragment field, so those fields are usable only after construction. unbind() reverses this by
 * dropping its own reference to the fragment and nulling every field it set. It may run once per
 * binding; a second call throws. All shared state lives in the fragment's package-visible fields,
 * which this class writes directly.
 */
package com.garnolor.decibelmobilesolution.Performance.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnolor.decibelmobilesolution.R;

public class PerformanceMyEvaluationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are being bound; it becomes null once unbind() has run, and that null is
   * how a repeated unbind is detected.
   */
  private PerformanceMyEvaluationFragment target;

  /**
   * Every lookup is required. If an id is absent under source, or the view there is not of the
   * requested class, ButterKnife's Utils throws IllegalStateException and the constructor stops,
   * leaving only the fields assigned before that point. The quoted text in each call names the
   * field and only feeds that exception message.
   */
  public PerformanceMyEvaluationFragment_ViewBinding(PerformanceMyEvaluationFragment target,
      View source) {
    this.target = target;

    // Lookups search the subtree of source, so source must be the root of the inflated layout
    // rather than some inner container.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // Field names and id names need not match. btn_draft reads R.id.draft, and below btn_declined
    // reads R.id.rejected, fb_addnew reads R.id.fb_addnew1 and tv_finalRating reads
    // R.id.tvFinalRating, so renaming either side means editing the matching call here.
    target.btn_draft = Utils.findRequiredViewAsType(source, R.id.draft, "field 'btn_draft'", TextView.class);
    target.btn_pending = Utils.findRequiredViewAsType(source, R.id.pending, "field 'btn_pending'", TextView.class);
    target.btn_aproved = Utils.findRequiredViewAsType(source, R.id.aproved, "field 'btn_aproved'", TextView.class);
    target.btn_declined = Utils.findRequiredViewAsType(source, R.id.rejected, "field 'btn_declined'", TextView.class);
    target.fb_addnew = Utils.findRequiredViewAsType(source, R.id.fb_addnew1, "field 'fb_addnew'", FloatingActionButton.class);
    target.from_and_to_date = Utils.findRequiredViewAsType(source, R.id.from_and_to_date, "field 'from_and_to_date'", LinearLayout.class);
    target.from_date_container = Utils.findRequiredViewAsType(source, R.id.from_date_container, "field 'from_date_container'", RelativeLayout.class);
    target.period_container = Utils.findRequiredViewAsType(source, R.id.period_container, "field 'period_container'", RelativeLayout.class);
    target.from_date_btn = Utils.findRequiredViewAsType(source, R.id.from_date_btn, "field 'from_date_btn'", TextView.class);
    target.period_btn = Utils.findRequiredViewAsType(source, R.id.period_btn, "field 'period_btn'", TextView.class);
    target.to_date_container = Utils.findRequiredViewAsType(source, R.id.to_date_container, "field 'to_date_container'", RelativeLayout.class);
    target.to_date_btn = Utils.findRequiredViewAsType(source, R.id.to_date_btn, "field 'to_date_btn'", TextView.class);
    target.employee_name_container = Utils.findRequiredViewAsType(source, R.id.employee_name_container, "field 'employee_name_container'", LinearLayout.class);
    target.employee_name = Utils.findRequiredViewAsType(source, R.id.employee_name, "field 'employee_name'", TextView.class);
    // The scroll container and the rating, strength, development, potential and recommendation
    // rows after it are all required lookups, so the layout must carry every one of them.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_empRating = Utils.findRequiredViewAsType(source, R.id.tv_empRating, "field 'tv_empRating'", TextView.class);
    target.tv_lineRating = Utils.findRequiredViewAsType(source, R.id.tv_lineRating, "field 'tv_lineRating'", TextView.class);
    target.rl_container_final_rating = Utils.findRequiredViewAsType(source, R.id.rl_container_final_rating, "field 'rl_container_final_rating'", RelativeLayout.class);
    target.ll_final_rating = Utils.findRequiredViewAsType(source, R.id.ll_final_rating, "field 'll_final_rating'", LinearLayout.class);
    target.tv_finalRating = Utils.findRequiredViewAsType(source, R.id.tvFinalRating, "field 'tv_finalRating'", TextView.class);
    target.ll_keyStrengths = Utils.findRequiredViewAsType(source, R.id.ll_keyStrengths, "field 'll_keyStrengths'", LinearLayout.class);
    target.ed_keyStrengths = Utils.findRequiredViewAsType(source, R.id.ed_keyStrengths, "field 'ed_keyStrengths'", EditText.class);
    target.ll_development_area = Utils.findRequiredViewAsType(source, R.id.ll_development_area, "field 'll_development_area'", LinearLayout.class);
    target.ed_development_area = Utils.findRequiredViewAsType(source, R.id.ed_development_area, "field 'ed_development_area'", EditText.class);
    target.ll_dev_training = Utils.findRequiredViewAsType(source, R.id.ll_dev_training, "field 'll_dev_training'", LinearLayout.class);
    target.ed_dev_training = Utils.findRequiredViewAsType(source, R.id.ed_dev_training, "field 'ed_dev_training'", EditText.class);
    target.rl_container_potential = Utils.findRequiredViewAsType(source, R.id.rl_container_potential, "field 'rl_container_potential'", RelativeLayout.class);
    target.ll_potential = Utils.findRequiredViewAsType(source, R.id.ll_potential, "field 'll_potential'", LinearLayout.class);
    // tvPotential and tvRecommendation use camel case unlike their underscore neighbours; each
    // assignment writes the fragment field by that exact name, so the fragment must declare it the
    // same way.
    target.tvPotential = Utils.findRequiredViewAsType(source, R.id.tvPotential, "field 'tvPotential'", TextView.class);
    target.rl_container_recommendation = Utils.findRequiredViewAsType(source, R.id.rl_container_recommendation, "field 'rl_container_recommendation'", RelativeLayout.class);
    target.ll_recommendation = Utils.findRequiredViewAsType(source, R.id.ll_recommendation, "field 'll_recommendation'", LinearLayout.class);
    target.tvRecommendation = Utils.findRequiredViewAsType(source, R.id.tvRecommendation, "field 'tvRecommendation'", TextView.class);
    target.ll_overall_comment_line = Utils.findRequiredViewAsType(source, R.id.ll_overall_comment_line, "field 'll_overall_comment_line'", LinearLayout.class);
    target.ed_overall_comment_line = Utils.findRequiredViewAsType(source, R.id.ed_overall_comment_line, "field 'ed_overall_comment_line'", EditText.class);
    target.id_overall_lineComment = Utils.findRequiredViewAsType(source, R.id.id_overall_lineComment, "field 'id_overall_lineComment'", LinearLayout.class);
    target.ll_overall_comment_employee = Utils.findRequiredViewAsType(source, R.id.ll_overall_comment_employee, "field 'll_overall_comment_employee'", LinearLayout.class);
    target.ll_empComments = Utils.findRequiredViewAsType(source, R.id.ll_empComments, "field 'll_empComments'", LinearLayout.class);
    target.top_btns = Utils.findRequiredViewAsType(source, R.id.top_btns, "field 'top_btns'", LinearLayout.class);
    target.ll_lock_container = Utils.findRequiredViewAsType(source, R.id.ll_lock_container, "field 'll_lock_container'", LinearLayout.class);
    target.ed_overall_comment_employee = Utils.findRequiredViewAsType(source, R.id.ed_overall_comment_employee, "field 'ed_overall_comment_employee'", EditText.class);
    target.button_container = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'button_container'", LinearLayout.class);
    target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", TextView.class);
    target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", TextView.class);
    target.tv_lock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tv_lock'", TextView.class);
    target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", ImageView.class);
    target.ll_container_post_btn = Utils.findRequiredViewAsType(source, R.id.ll_container_post_btn, "field 'll_container_post_btn'", LinearLayout.class);
    target.ll_container_cancel_btn = Utils.findRequiredViewAsType(source, R.id.ll_container_cancel_btn, "field 'll_container_cancel_btn'", LinearLayout.class);
    target.period_container_main = Utils.findRequiredViewAsType(source, R.id.period_container_main, "field 'period_container_main'", LinearLayout.class);
    target.id_avg_wt_empRating = Utils.findRequiredViewAsType(source, R.id.id_avg_wt_empRating, "field 'id_avg_wt_empRating'", LinearLayout.class);
    target.id_avg_wt_lineRating = Utils.findRequiredViewAsType(source, R.id.id_avg_wt_lineRating, "field 'id_avg_wt_lineRating'", LinearLayout.class);
    // The three key rows are separate fields, one per id, so adding a fourth needs a new fragment
    // field, a lookup here and a matching null in unbind().
    target.ll_key1 = Utils.findRequiredViewAsType(source, R.id.ll_key1, "field 'll_key1'", LinearLayout.class);
    target.ll_key2 = Utils.findRequiredViewAsType(source, R.id.ll_key2, "field 'll_key2'", LinearLayout.class);
    target.ll_key3 = Utils.findRequiredViewAsType(source, R.id.ll_key3, "field 'll_key3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local before the check lets the rest of the method clear fields
    // through the local after this.target is set to null.
    PerformanceMyEvaluationFragment target = this.target;
    // A second call finds null here and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer keeps the fragment reachable, even
    // if a later line were to throw.
    this.target = null;

    // Each field set in the constructor is nulled here so the fragment stops holding views from
    // the released layout. Fragment code touching these fields sees null until a new binding is
    // made, and this list must stay in step with the constructor.
    target.listview = null;
    target.btn_draft = null;
    target.btn_pending = null;
    target.btn_aproved = null;
    target.btn_declined = null;
    target.fb_addnew = null;
    target.from_and_to_date = null;
    target.from_date_container = null;
    target.period_container = null;
    target.from_date_btn = null;
    target.period_btn = null;
    target.to_date_container = null;
    target.to_date_btn = null;
    target.employee_name_container = null;
    target.employee_name = null;
    target.scrollView = null;
    target.tv_empRating = null;
    target.tv_lineRating = null;
    target.rl_container_final_rating = null;
    target.ll_final_rating = null;
    target.tv_finalRating = null;
    target.ll_keyStrengths = null;
    target.ed_keyStrengths = null;
    target.ll_development_area = null;
    target.ed_development_area = null;
    target.ll_dev_training = null;
    target.ed_dev_training = null;
    target.rl_container_potential = null;
    target.ll_potential = null;
    target.tvPotential = null;
    target.rl_container_recommendation = null;
    target.ll_recommendation = null;
    target.tvRecommendation = null;
    target.ll_overall_comment_line = null;
    target.ed_overall_comment_line = null;
    target.id_overall_lineComment = null;
    target.ll_overall_comment_employee = null;
    target.ll_empComments = null;
    target.top_btns = null;
    target.ll_lock_container = null;
    target.ed_overall_comment_employee = null;
    target.button_container = null;
    target.cancel_btn = null;
    target.save_btn = null;
    target.tv_lock = null;
    target.lock = null;
    target.ll_container_post_btn = null;
    target.ll_container_cancel_btn = null;
    target.period_container_main = null;
    target.id_avg_wt_empRating = null;
    target.id_avg_wt_lineRating = null;
    target.ll_key1 = null;
    target.ll_key2 = null;
    target.ll_key3 = null;
  }
}
