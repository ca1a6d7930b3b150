// Stand-in for the NavigationTabStrip library (com.gigamole.navigationtabstrip): a row of titled tabs; a tap selects one and tells the listeners.
package com.gigamole.navigationtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class NavigationTabStrip extends LinearLayout {
    private String[] titles = new String[0];
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnTabStripSelectedIndexListener selectedListener;

    public NavigationTabStrip(Context context) {
        this(context, null);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitles(String... titles) {
        this.titles = titles == null ? new String[0] : titles;
        removeAllViews();
        for (int i = 0; i < this.titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(this.titles[i]);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /** Selects a tab without telling the listeners (as when restoring a stored index). */
    public void setTabIndex(int index, boolean force) {
        if (index < 0 || index >= titles.length) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    private void select(int index) {
        if (selectedListener != null) {
            selectedListener.onStartTabSelected(titles[index], index);
        }
        setTabIndex(index, true);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(index);
        }
        if (selectedListener != null) {
            selectedListener.onEndTabSelected(titles[index], index);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener listener) {
        selectedListener = listener;
    }

    public interface OnTabStripSelectedIndexListener {
        void onStartTabSelected(String title, int index);

        void onEndTabSelected(String title, int index);
    }
}
