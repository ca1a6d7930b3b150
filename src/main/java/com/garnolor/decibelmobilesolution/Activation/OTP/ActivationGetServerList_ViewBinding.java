package com.garnolor.decibelmobilesolution.Activation.OTP;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.Activation.Common.ActivationNavigationSetting_ViewBinding;
import com.garnolor.decibelmobilesolution.R;

/**
 * The parent binding fills the four separators; this one adds the server list and the next button.
 */
public class ActivationGetServerList_ViewBinding extends ActivationNavigationSetting_ViewBinding {
  private ActivationGetServerList target;

  @UiThread
  public ActivationGetServerList_ViewBinding(ActivationGetServerList target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview1, "field 'listView'", ListView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivationGetServerList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btn_next = null;

    super.unbind();
  }
}
