/*
 * Shows one image in a zoomable PhotoView. The TITLE argument carries a screen title and an image
 * path in one string: split on "|" when the instance argument is 1, and on "," otherwise. With
 * instance 0 the path is resolved under the app's external files directory; any other instance
 * loads it as given. onResume puts the title in the activity's title bar.
 */
package com.garnolor.decibelmobilesolution.HelpDesk.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.Objects;

public class ImageViewFragment extends BaseFragment {
    @BindView(R.id.image_part_1)
    PhotoView image_part_1;
    Activity activity;
    String title = "";
    String url = "";
    /**
     * The instance argument; it picks both the separator for TITLE and how url is resolved.
     */
    int index = 0;

    /**
     * TITLE must contain the separator that instance selects, or onCreateView fails when it reads
     * the second part.
     */
    public static ImageViewFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        ImageViewFragment fragment = new ImageViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.image_fiew_fragment, container, false);
        ButterKnife.bind(this, rootView);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            index = bundle.getInt("com.ncapdevi.sample.argsInstance");
            if (index == 1) {
                // The bar is escaped because split takes a regex. For example, "Receipt|img/a.png"
                // gives title "Receipt" and url "img/a.png". Without a bar, index [1] throws
                // ArrayIndexOutOfBoundsException.
                title = bundle.getString("TITLE", "").split("\\|")[0];
                url = bundle.getString("TITLE", "").split("\\|")[1];
            } else {
                // A title that itself contains a comma shifts the parts: "A,B,c.png" gives title
                // "A" and url "B".
                title = bundle.getString("TITLE", "").split(",")[0];
                url = bundle.getString("TITLE", "").split(",")[1];
            }
        }
        // With index 0, url "docs/a.png" becomes the external files directory, a path separator,
        // then "docs/a.png". Index 1 and any other value pass url to Glide unchanged.
        if (index == 0)
            Glide
                    .with(Objects.requireNonNull(getActivity()))
                    .load(MainActivity.activity.getExternalFilesDir(null) + File.separator + url)
                    .into(image_part_1);
        else
            Glide
                    .with(Objects.requireNonNull(getActivity()))
                    .load("" + url)
                    .into(image_part_1);

        Logger.d("file_url " + url);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // The title is set on every resume, so it comes back when the user returns to this screen.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }
}
