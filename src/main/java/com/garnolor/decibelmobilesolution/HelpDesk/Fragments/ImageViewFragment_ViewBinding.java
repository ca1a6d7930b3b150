/*
 * ButterKnife binding for the image fragment. It finds the PhotoView with id image_part_1 in the
 * inflated view and stores it in the fragment's field. unbind clears that field.
 */
package com.garnolor.decibelmobilesolution.HelpDesk.Fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.garnolor.decibelmobilesolution.R;

public class ImageViewFragment_ViewBinding implements Unbinder {
  private ImageViewFragment target;

  @UiThread
  public ImageViewFragment_ViewBinding(ImageViewFragment target, View source) {
    this.target = target;

    // This throws if the layout has no such view or the view is not a PhotoView.
    target.image_part_1 = Utils.findRequiredViewAsType(source, R.id.image_part_1, "field 'image_part_1'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewFragment target = this.target;
    // Calling unbind a second time fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_part_1 = null;
  }
}
