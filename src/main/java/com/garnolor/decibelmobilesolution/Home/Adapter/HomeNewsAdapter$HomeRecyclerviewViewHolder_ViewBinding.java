/*
 * Connects the nine view fields of a HomeNewsAdapter row holder to the views in its inflated row,
 * and clears them again later. The constructor looks up each view by its layout id and assigns it
 * straight into the holder, and unbind sets every one of those fields back to null. A binding can
 * be unbound only once, because the first call drops its reference to the holder.
 */
package com.garnolor.decibelmobilesolution.Home.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnolor.decibelmobilesolution.R;

public class HomeNewsAdapter$HomeRecyclerviewViewHolder_ViewBinding implements Unbinder {
  private HomeNewsAdapter.HomeRecyclerviewViewHolder target;

  public HomeNewsAdapter$HomeRecyclerviewViewHolder_ViewBinding(HomeNewsAdapter.HomeRecyclerviewViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row or
    // the view has a different type, so the row layout must contain all nine ids. Note that the
    // title id feeds item_name.
    target.item_name = Utils.findRequiredViewAsType(source, R.id.title, "field 'item_name'", TextView.class);
    target.single_image_layout = Utils.findRequiredViewAsType(source, R.id.single_image_layout, "field 'single_image_layout'", RelativeLayout.class);
    target.image_part_1 = Utils.findRequiredViewAsType(source, R.id.image_part_1, "field 'image_part_1'", SimpleDraweeView.class);
    target.VideoPreviewPlayButton = Utils.findRequiredViewAsType(source, R.id.VideoPreviewPlayButton, "field 'VideoPreviewPlayButton'", ImageView.class);
    target.videoView_home = Utils.findRequiredViewAsType(source, R.id.videoView_home, "field 'videoView_home'", VideoView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.main_container = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'main_container'", RelativeLayout.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.titlebottom = Utils.findRequiredViewAsType(source, R.id.titlebottom, "field 'titlebottom'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeNewsAdapter.HomeRecyclerviewViewHolder target = this.target;
    // The holder is copied to a local and the field is cleared before the views are nulled, so a
    // second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_name = null;
    target.single_image_layout = null;
    target.image_part_1 = null;
    target.VideoPreviewPlayButton = null;
    target.videoView_home = null;
    target.container = null;
    target.main_container = null;
    target.tv_description = null;
    target.titlebottom = null;
  }
}
