/*
 * Wires a NewsPostFragment's view fields to the views inside an inflated layout, and later
 * releases them. The constructor finds each of sixteen views by resource id in the given source
 * view, checks its type and stores it directly in the fragment's fields. unbind sets the same
 * sixteen fields to null and drops its own reference to the fragment. The binding must be built
 * after the layout exists, and unbind may run only once, because a second call throws.
 */
package com.garnolor.decibelmobilesolution.News.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.R;

public class NewsPostFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills; it becomes null once unbind has run, which is
     * how a repeated unbind is detected.
     */
    private NewsPostFragment target;

    @UiThread
    public NewsPostFragment_ViewBinding(NewsPostFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // from source or the view has another type, so a layout that drops one of these ids fails
        // here at bind time.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
        target.multi_hint = Utils.findRequiredViewAsType(source, R.id.multi_hint, "field 'multi_hint'", TextView.class);
        target.title_hint = Utils.findRequiredViewAsType(source, R.id.title_hint, "field 'title_hint'", TextView.class);
        // Id and field names differ in several places: id title fills title_input, desc fills
        // desc_input, select_image_container fills select_image, post_container fills post_image
        // and spin_kit2 fills spinKitView2.
        target.title_input = Utils.findRequiredViewAsType(source, R.id.title, "field 'title_input'", EditText.class);
        target.desc_input = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc_input'", EditText.class);
        target.select_image = Utils.findRequiredViewAsType(source, R.id.select_image_container, "field 'select_image'", RelativeLayout.class);
        target.post_image = Utils.findRequiredViewAsType(source, R.id.post_container, "field 'post_image'", RelativeLayout.class);
        target.horizontal_list = Utils.findRequiredViewAsType(source, R.id.horizontal_list, "field 'horizontal_list'", HorizontalListView.class);
        target.tv_forVideo =  Utils.findRequiredViewAsType(source, R.id.tv_forVideo, "field 'tv_forVideo'", TextView.class);
        target.icon_cancel_video = Utils.findRequiredViewAsType(source, R.id.icon_cancel_video, "field 'icon_cancel_video'", ImageView.class);
        target.tv_forVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_forVideoSize, "field 'tv_forVideoSize'", TextView.class);
        target.tv_forImg = Utils.findRequiredViewAsType(source, R.id.tv_forImg, "field 'tv_forImg'", TextView.class);
        target.channel_text = Utils.findRequiredViewAsType(source, R.id.channel_text, "field 'channel_text'", TextView.class);
        target.expiry_text = Utils.findRequiredViewAsType(source, R.id.expiry_text, "field 'expiry_text'", TextView.class);
        target.button_container = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'button_container'", LinearLayout.class);
        target.spinKitView2 = Utils.findRequiredViewAsType(source, R.id.spin_kit2, "field 'spinKitView2'", SpinKitView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        NewsPostFragment target = this.target;
        // The field is copied to a local and cleared before anything else, so a second call finds
        // null and throws instead of running the clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment must not use any of these view fields, since each one is
        // now null.
        target.mVideoView = null;
        target.multi_hint = null;
        target.title_hint = null;
        target.title_input = null;
        target.desc_input = null;
        target.select_image = null;
        target.post_image = null;
        target.horizontal_list = null;
        target.tv_forVideo = null;
        target.icon_cancel_video =null;
        target.tv_forVideoSize = null;
        target.tv_forImg = null;
        target.channel_text = null;
        target.expiry_text = null;
        target.button_container = null;
        target.spinKitView2 = null;
    }
}
