/*
 * Binds the three views of a feedback fragment's layout into its fields and clears them again. The
 * constructor looks up each view by id in the given root view and assigns it, and unbind nulls the
 * same fields.
 */
package com.garnolor.decibelmobilesolution.Home.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    target.star_rating = Utils.findRequiredViewAsType(source, R.id.star_rating, "field 'star_rating'", RatingBar.class);
    target.reason_box = Utils.findRequiredViewAsType(source, R.id.reason_box, "field 'reason_box'", EditText.class);
    target.post_btn = Utils.findRequiredViewAsType(source, R.id.post_btn, "field 'post_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // target doubles as the released flag, so a second unbind reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.star_rating = null;
    target.reason_box = null;
    target.post_btn = null;
  }
}
