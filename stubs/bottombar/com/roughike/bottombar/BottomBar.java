// Stand-in for the BottomBar library (com.roughike.bottombar): a horizontal row of BottomBarTab children (declared in the layout); one is selected at a time.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private int current = -1;
    private OnTabSelectListener selectListener;
    private OnTabReselectListener reselectListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof BottomBarTab && !tabs.contains(child)) {
            BottomBarTab tab = (BottomBarTab) child;
            LayoutParams lp = (LayoutParams) tab.getLayoutParams();
            lp.width = 0;
            lp.weight = 1;
            tabs.add(tab);
            tab.setOnClickListener(v -> selectTabAtPosition(tabs.indexOf(tab)));
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        selectListener = listener;
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        reselectListener = listener;
    }

    /** The tab with this id; a tab not declared in the layout is added at the end. */
    public BottomBarTab getTabWithId(int id) {
        for (BottomBarTab tab : tabs) {
            if (tab.getId() == id) {
                return tab;
            }
        }
        BottomBarTab tab = new BottomBarTab(getContext());
        tab.setId(id);
        addView(tab);
        return tab;
    }

    public void selectTabAtPosition(int position) {
        if (position < 0 || position >= tabs.size()) {
            throw new IndexOutOfBoundsException("Can't select tab at position " + position + ". This BottomBar has " + tabs.size() + " tabs.");
        }
        boolean reselect = position == current;
        current = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
        int id = tabs.get(position).getId();
        if (reselect) {
            if (reselectListener != null) {
                reselectListener.onTabReSelected(id);
            }
        } else if (selectListener != null) {
            selectListener.onTabSelected(id);
        }
    }
}
