/*
 * Tab pager for the analytics summary whose page count comes from the number of AnalyticsSummaryDT
 * rows in the local database. Titles for tabs and the toolbar come from the given list by
 * position. Each page is a new GraphSummaryFragment built from its position and the shared top
 * title.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gustavofao.materialtabs.SlidingFragmentPagerAdapter;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment.GraphSummaryFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsSummaryDT;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class AnalyticsSummaryTabPagerAdapter extends SlidingFragmentPagerAdapter {

    ArrayList<String> title_list = new ArrayList<>();
    Activity activity;
    String title_top = "";
    public AnalyticsSummaryTabPagerAdapter(FragmentManager fm, Activity _activity, ArrayList<String> title,String _title_top) {
        super(fm);
        this.activity = _activity;
        this.title_list = title;
        this.title_top = _title_top;
    }

    @Override
    public int getCount() {
        // Queries the database on every call, so the count follows the stored rows, and title_list
        // needs at least that many entries or the title lookups throw.
        return DataSupport.findAll(AnalyticsSummaryDT.class).size();
    }  @Override
    public CharSequence getPageTitle(int position) {
        return title_list.get(position);
    }
    @Override
    public Drawable getPageDrawable(int position) { return activity.getResources().getDrawable(R.drawable.logo); }
    @Override
    public String getToolbarTitle(int position) {
        return title_list.get(position);
    }
    @Override
    public Fragment getItem(int position) {
        try {
            return GraphSummaryFragment.newInstance(position, title_top);
        } catch (Exception e) {
            // On any exception the page is null rather than the error reaching the pager.
            return null;
        }
    }
}
