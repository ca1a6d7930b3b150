// Stand-in for the MaterialTabs library (com.gustavofao.materialtabs): a FragmentPagerAdapter that also names an icon and toolbar title per page.
package com.gustavofao.materialtabs;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class SlidingFragmentPagerAdapter extends FragmentPagerAdapter {

    public SlidingFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public Drawable getPageDrawable(int position) {
        return null;
    }

    public String getToolbarTitle(int position) {
        CharSequence title = getPageTitle(position);
        return title == null ? null : title.toString();
    }
}
