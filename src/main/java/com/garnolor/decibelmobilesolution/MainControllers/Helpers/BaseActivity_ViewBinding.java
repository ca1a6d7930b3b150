/*
 * Connects BaseActivity's annotated view fields to the views in its window, and clears them again.
 * The constructor looks up each layout id in the source view, checks its class and assigns the
 * field. unbind sets the same sixteen fields back to null and can run only once per binding.
 * ButterKnife.bind on a BaseActivity finds this class by its name.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnolor.decibelmobilesolution.R;
import com.roughike.bottombar.BottomBar;
import com.tuyenmonkey.mkloader.MKLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it.
   */
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another class. So every one of these sixteen ids must exist in the layout
    // with the matching view type.
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    target.error_image = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'error_image'", ImageView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", MKLoader.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.left_container = Utils.findRequiredViewAsType(source, R.id.left_contain, "field 'left_container'", RelativeLayout.class);
    target.add_icon = Utils.findRequiredViewAsType(source, R.id.add_menu, "field 'add_icon'", ImageView.class);
    target.Notification_icon = Utils.findRequiredViewAsType(source, R.id.Notification_icon, "field 'Notification_icon'", ImageView.class);
    target.title_image = Utils.findRequiredViewAsType(source, R.id.title_image, "field 'title_image'", ImageView.class);
    target.filter_icon = Utils.findRequiredViewAsType(source, R.id.filter_menu, "field 'filter_icon'", ImageView.class);
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.error_text = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'error_text'", TextView.class);
    target.error_text_detail = Utils.findRequiredViewAsType(source, R.id.error_text_detail, "field 'error_text_detail'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    target.titlebarContainer = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebarContainer'", RelativeLayout.class);
    target.activity_main = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activity_main'", RelativeLayout.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    // After this, any access to these views from the activity gets null.
    target.mBottomBar = null;
    target.error_image = null;
    target.spinKitView = null;
    target.title = null;
    target.left_container = null;
    target.add_icon = null;
    target.Notification_icon = null;
    target.title_image = null;
    target.filter_icon = null;
    target.right_text = null;
    target.error_text = null;
    target.error_text_detail = null;
    target.profile_image = null;
    target.titlebarContainer = null;
    target.activity_main = null;
    target.drawer_layout = null;
  }
}
