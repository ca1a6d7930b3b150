/*
 * Connects NewHomeFragment's view fields to views in an inflated layout by id, then clears them
 * again on unbind. The constructor assigns every field in one pass, and unbind nulls the same set
 * in the same order.
 */
package com.garnolor.decibelmobilesolution.Home.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnolor.decibelmobilesolution.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks bindings that were already
   * cleared.
   */
  private NewHomeFragment target;

  /**
   * Each lookup is by resource id. findRequiredViewAsType fails, naming the field in its message,
   * when the view is absent or of another type, so a layout missing any of these ids cannot be
   * bound.
   */
  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.featuresRecyclerView = Utils.findRequiredViewAsType(source, R.id.featuresRecyclerView, "field 'featuresRecyclerView'", RecyclerView.class);
    target.homeHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRecyclerView, "field 'homeHistoryRecyclerView'", RecyclerView.class);
    target.news_recycler_view = Utils.findRequiredViewAsType(source, R.id.news_recycler_view, "field 'news_recycler_view'", RecyclerView.class);
    target.titlebar_container = Utils.findRequiredViewAsType(source, R.id.titlebar_container, "field 'titlebar_container'", RelativeLayout.class);
    target.client_image = Utils.findRequiredViewAsType(source, R.id.client_image, "field 'client_image'", SimpleDraweeView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", SimpleDraweeView.class);
    target.main_container = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'main_container'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.version_container = Utils.findRequiredViewAsType(source, R.id.version_container, "field 'version_container'", RelativeLayout.class);
    target.version_text = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'version_text'", TextView.class);
    target.update_btn = Utils.findRequiredViewAsType(source, R.id.update_btn, "field 'update_btn'", Button.class);
    target.iv_version_cancel = Utils.findRequiredViewAsType(source, R.id.iv_version_cancel, "field 'iv_version_cancel'", ImageView.class);
    target.tv_todo = Utils.findRequiredViewAsType(source, R.id.tv_todo, "field 'tv_todo'", TextView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    // These five fields are declared as plain View, so they are looked up without a type check.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.recyclerView = null;
    target.featuresRecyclerView = null;
    target.homeHistoryRecyclerView = null;
    target.news_recycler_view = null;
    target.titlebar_container = null;
    target.client_image = null;
    target.profile_image = null;
    target.main_container = null;
    target.swipeRefreshLayout = null;
    target.version_container = null;
    target.version_text = null;
    target.update_btn = null;
    target.iv_version_cancel = null;
    target.tv_todo = null;
    target.tv_history = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.view = null;
  }
}
