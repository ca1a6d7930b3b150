// Stand-in for the FrescoImageViewer library (com.stfalcon.frescoimageviewer): shows a list of images, swipeable, in a plain full-screen dialog.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImageViewer {

    public interface Formatter<T> {
        String format(T t);
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> items;
        private Formatter<T> formatter;
        private int startPosition;
        private View overlayView;

        public Builder(Context context, List<T> items) {
            this.context = context;
            this.items = items;
        }

        public Builder<T> setFormatter(Formatter<T> formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder<T> setStartPosition(int position) {
            this.startPosition = position;
            return this;
        }

        public Builder<T> setOverlayView(View view) {
            this.overlayView = view;
            return this;
        }

        public ImageViewer show() {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ViewPager pager = new ViewPager(context);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return items.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    ImageView image = new ImageView(context);
                    T item = items.get(position);
                    String url = formatter != null ? formatter.format(item) : String.valueOf(item);
                    Glide.with(context).load(url).into(image);
                    container.addView(image);
                    return image;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }
            });
            if (startPosition >= 0 && startPosition < items.size()) {
                pager.setCurrentItem(startPosition);
            }
            FrameLayout root = new FrameLayout(context);
            root.addView(pager);
            if (overlayView != null) {
                root.addView(overlayView);
            }
            dialog.setContentView(root);
            dialog.show();
            return new ImageViewer();
        }
    }
}
