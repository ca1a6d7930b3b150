// Stand-in for the BottomBar library (com.roughike.bottombar): one tab, a TextView whose label carries an optional badge count.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BottomBarTab extends TextView {
    private CharSequence title;

    public BottomBarTab(Context context) {
        this(context, null);
    }

    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        title = getText();
    }

    public void setBadgeCount(int count) {
        super.setText(count > 0 ? title + " (" + count + ")" : title, BufferType.NORMAL);
    }

    public void removeBadge() {
        setBadgeCount(0);
    }
}
