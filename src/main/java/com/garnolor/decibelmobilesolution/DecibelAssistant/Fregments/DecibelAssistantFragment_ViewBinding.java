/*
 * Binds four views of the fragment's layout to fields on a DecibelAssistantFragment and releases
 * them again. The constructor looks up each view by id under the given root view and assigns it
 * straight into the target, so those fields must be reachable from this package. unbind clears
 * them.
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant.Fregments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;

public class DecibelAssistantFragment_ViewBinding implements Unbinder {
  private DecibelAssistantFragment target;

  public DecibelAssistantFragment_ViewBinding(DecibelAssistantFragment target, View source) {
    this.target = target;

    target.btn_mic = Utils.findRequiredViewAsType(source, R.id.btn_mic, "field 'btn_mic'", ImageButton.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", ImageButton.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.rl_indicator = Utils.findRequiredViewAsType(source, R.id.rl_indicator, "field 'rl_indicator'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DecibelAssistantFragment target = this.target;
    // A second unbind finds target already null and fails here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_mic = null;
    target.btn_send = null;
    target.editText = null;
    target.rl_indicator = null;
  }
}
