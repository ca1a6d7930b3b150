/*
 * Fills the rows of the home news list from NewHomeNewsDT items and sends taps to the news screen.
 * onCreateViewHolder inflates item_home_news and binds its views through the holder.
 * onBindViewHolder then writes the heading, and the item's first image path decides between a
 * video preview, a still image or a text-only layout before the click listeners are set. Image
 * URLs are built from AppHelper's base URL for the stored DOMAIN_ID preference plus the image's
 * relative path. The activity must be a MainActivity, because taps push a fragment onto its
 * navigation controller.
 */
package com.garnolor.decibelmobilesolution.Home.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeNewsDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.News.Fragments.NewsFragment;
import com.garnolor.decibelmobilesolution.R;
import com.ncapdevi.fragnav.FragNavTransactionOptions;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;

/**
 * This class contains the logic to handle the Home screen news recycler view.
 *
 * @see RecyclerView.ViewHolder
 */
public class HomeNewsAdapter extends RecyclerView.Adapter<HomeNewsAdapter.HomeRecyclerviewViewHolder> {
    /**
     * One options instance is shared by every bind of this adapter and passed to each video
     * preview load.
     */
    RequestOptions requestOptions = new RequestOptions();

    // host activity, used for navigation
    Activity activity;

    // current news list
    private List<NewHomeNewsDT> list;

    /**
     * HomeNewsAdapter constructor.
     *
     * @param list a news List
     */
    public HomeNewsAdapter(List<NewHomeNewsDT> list, Activity _activity) {
        // Each HomeNewsAdapter keeps the activity it was created with. Click handlers cast it
        // to MainActivity.
        activity = _activity;
        // The list is held by reference, so a caller that changes it must notify the adapter;
        // getItemCount reads its size directly.
        this.list = list;
    }


    @Override
    public HomeRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_news, parent, false);
        // create ViewHolder
        return new HomeRecyclerviewViewHolder(itemLayoutView);
    }


    @Override
    public void onBindViewHolder(HomeRecyclerviewViewHolder holder, final int position) {
        // get single news item
        NewHomeNewsDT item = list.get(position);

        // stretch the item to full width when only one news entry is stored
        if (DataSupport.findAll(NewHomeNewsDT.class).size() == 1) {
            // The count covers every NewHomeNewsDT row stored through LitePal, not this adapter's
            // list, and the query runs on each bind. With exactly one stored row, the main
            // container gets match_parent width and wrap_content height.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            holder.main_container.setLayoutParams(params);
        }
        // set data
        try {
            // A failure to read or set the heading is ignored, so the rest of the row still binds.
            holder.item_name.setText(item.getNewsHeading());
        } catch (Exception e) {
        }

        // show the first news image, or a preview with a play button for videos
        try {

            // Any first image path that contains "mp4" counts as a video. For example, a path
            // ending in "/clip.mp4" shows the play button, and Glide loads the base URL plus that
            // path into the image view. Other paths go to the view's setImageURI. An item with no
            // images throws on get(0) here; the outer catch absorbs it, and the empty check below
            // then sets the text-only layout.
            if (item.getImages(item.getNewsIndex()).get(0).getImagePath().contains("mp4")) {
                Log.d("imgPath_video", item.getImages(item.getNewsIndex()).get(0).getImagePath());

                holder.image_part_1.setVisibility(View.VISIBLE);
                holder.VideoPreviewPlayButton.setVisibility(View.VISIBLE);

                //configure request options
                requestOptions.isMemoryCacheable();

                //loading the image
                Glide.with(LitePalApplication.getContext())
                        .setDefaultRequestOptions(requestOptions)
                        .load(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, ""))
                                + item.getImages(item.getNewsIndex()).get(0).getImagePath())
                        .into(holder.image_part_1);
            } else {
                try {
                    // Logging has its own catch, so a failure while building the URL for the log
                    // does not skip the image block below.
                    Log.d("imgPath_uri:", AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + item.getImages(item.getNewsIndex()).get(0).getImagePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    holder.VideoPreviewPlayButton.setVisibility(View.GONE);
                    holder.image_part_1.setVisibility(View.VISIBLE);

                    holder.image_part_1.setImageURI(Uri.parse(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, ""))
                            + (item.getImages(item.getNewsIndex()).get(0).getImagePath())));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        // Items without images show the heading and description at the top and hide the image and
        // play button. Items with images hide those text views and show the heading in titlebottom
        // instead.
        if (item.getImages(item.getNewsIndex()).isEmpty()) {
            //If empty
            // set title top to view
            holder.tv_description.setVisibility(View.VISIBLE);
            holder.titlebottom.setVisibility(View.GONE);
            holder.item_name.setVisibility(View.VISIBLE);
            holder.image_part_1.setVisibility(View.GONE);
            holder.VideoPreviewPlayButton.setVisibility(View.GONE);
            holder.tv_description.setText(item.getNewsDesc());
        } else {
            // set title bottom to view
            holder.titlebottom.setText(item.getNewsHeading());
            holder.titlebottom.setVisibility(View.VISIBLE);
            holder.item_name.setVisibility(View.GONE);
            holder.tv_description.setVisibility(View.GONE);

        }


        // click on item
        holder.tv_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).mNavController.pushFragment(NewsFragment.newInstance(position, new LabelsController().news), FragNavTransactionOptions.newBuilder()
                        .customAnimations(0, 0).build());


            }
        });

        // click on item
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).mNavController.pushFragment(NewsFragment.newInstance(position, new LabelsController().news), FragNavTransactionOptions.newBuilder()
                        .customAnimations(0, 0).build());


            }
        });

    }

    public int getScreenWidth() {
        // Returns the default display's width in pixels (the x of its size), read through the
        // application context rather than the host activity.
        Display display = ((WindowManager) Application.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // get screen size in pixels
        Point size = new Point();
        display.getSize(size);
        int height = size.x;

        return height;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Summary of HomeRecyclerviewViewHolder class.
     * This class contains the logic to handle a single item of the HomeRecyclerviewViewHolder RecyclerView.
     *
     * @see RecyclerView.ViewHolder
     */

    protected class HomeRecyclerviewViewHolder extends RecyclerView.ViewHolder {
        // declare all layout components
        @BindView(R.id.title)
        TextView item_name;
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.main_container)
        RelativeLayout main_container;
        @BindView(R.id.image_part_1)
        SimpleDraweeView image_part_1;
        @BindView(R.id.VideoPreviewPlayButton)
        ImageView VideoPreviewPlayButton;
        @BindView(R.id.videoView_home)
        VideoView videoView_home;
        @BindView(R.id.single_image_layout)
        RelativeLayout single_image_layout;
        @BindView(R.id.tv_description)
        TextView tv_description;
        @BindView(R.id.titlebottom)
        TextView titlebottom;

        /**
         * HomeRecyclerviewViewHolder Constructor
         *
         * @param view to inflate layout
         */
        public HomeRecyclerviewViewHolder(View view) {
            // ButterKnife fills the annotated fields from the inflated row, so every listed id
            // must exist in that layout or binding fails.
            super(view);
            // bind views to variables
            ButterKnife.bind(this, view);

        }


    }
}
