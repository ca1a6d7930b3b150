/*
 * Supplies sliding tabs with one fragment per entry in the given list. Each tab takes its title
 * and icon from parallel lists at the same index. The tab count comes from the entry list, so the
 * title and image lists must hold at least that many items or lookups go out of range.
 */
package com.garnolor.decibelmobilesolution.Benefits.Adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gustavofao.materialtabs.SlidingFragmentPagerAdapter;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.BenefitsPFFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitPFListDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;

import java.util.ArrayList;

public class BenefitsPFTabPagerAdapter extends SlidingFragmentPagerAdapter {

    ArrayList<BenefitPFListDT> arrayList = new ArrayList<>();
    ArrayList<String> title_list = new ArrayList<>();
    ArrayList<Integer> title_image = new ArrayList<>();

    Activity activity;

    public BenefitsPFTabPagerAdapter(FragmentManager fm, Activity _activity, ArrayList<BenefitPFListDT> _uniqueList, ArrayList<String> title, ArrayList<Integer> images) {
        super(fm);
        this.activity = _activity;
        this.arrayList = _uniqueList;
        this.title_list = title;
        this.title_image = images;
    }

    public int getCount() {
        return this.arrayList.size();
    }

    public CharSequence getPageTitle(int position) {


        return title_list.get(position);
    }

    public Drawable getPageDrawable(int position) {
        // Each title_image element is a drawable resource id, resolved through the activity's
        // resources.
        return activity.getResources().getDrawable(title_image.get(position));
    }

    @Override
    public String getToolbarTitle(int position) {
        return title_list.get(position);
    }

    public Fragment getItem(int i) {
        try {
            // The entry's type string is parsed to an int for the fragment. A non-numeric or null
            // type makes parsing throw, and this then returns null instead of a fragment.
            return BenefitsPFFragment.newInstance(Integer.parseInt(this.arrayList.get(i).getType()), new LabelsController().provident_fund);
        } catch (Exception ignored) {
            return null;
        }



    }

}
