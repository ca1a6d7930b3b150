// Stand-in for the MaterialTabs library (com.gustavofao.materialtabs): a scrolling row of tabs bound to a ViewPager.
package com.gustavofao.materialtabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private ViewPager viewPager;
    private boolean distributeEvenly;
    private TabType tabType = TabType.TEXT_ONLY;
    private int textSize = 12;
    private int indicatorColor = 0xFFFFFFFF;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setTabType(TabType tabType) {
        this.tabType = tabType;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setSelectedIndicatorColors(int... colors) {
        if (colors.length > 0) {
            indicatorColor = colors[0];
        }
        select(viewPager == null ? -1 : viewPager.getCurrentItem());
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        strip.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad, pad, pad);
            tab.setText(adapter.getPageTitle(i));
            if (tabType != TabType.TEXT_ONLY && adapter instanceof SlidingFragmentPagerAdapter) {
                Drawable icon = ((SlidingFragmentPagerAdapter) adapter).getPageDrawable(i);
                tab.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            strip.addView(tab, distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? indicatorColor : (indicatorColor & 0x00FFFFFF) | 0x99000000);
        }
    }
}
