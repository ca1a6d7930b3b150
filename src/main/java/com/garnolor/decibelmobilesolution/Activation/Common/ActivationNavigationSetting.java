/*
 * Base for activation step screens, holding four indicator views and a helper that highlights one
 * step. setConfiguration takes a step number from 1 to 4 and paints that indicator teal_green on
 * the selected background, the other three white on the unselected background. Colours and
 * drawables come from the static MainActivity.activity, so it must be set when this runs, and the
 * subclass's view binding must already have bound the indicator fields. A static list collects
 * fragments across all instances.
 */
package com.garnolor.decibelmobilesolution.Activation.Common;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ActivationServicesFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

public abstract class ActivationNavigationSetting extends ActivationServicesFragment {
    @BindView(R.id.seprator_1)
    TextView seprator_1;
    @BindView(R.id.seprator_2)
    TextView seprator_2;
    @BindView(R.id.seprator_3)
    TextView seprator_3;
    @BindView(R.id.seprator_4)
    TextView seprator_4;

    /**
     * Static, so it is shared by every subclass instance and outlives any single fragment; nothing
     * in this class removes entries.
     */
    public static ArrayList<Fragment> activationFragments = new ArrayList<>();


    /**
     * Each case sets all four indicators, so the result does not depend on what was highlighted
     * before; setConfiguration(3) leaves only seprator_3 teal_green with bg_indicator_selected.
     * Any id outside 1 to 4, such as the default 0, keeps the layout's own styling.
     */
    protected void setConfiguration(int id) {
        switch (id) {
            case 1:
                seprator_1.setTextColor(MainActivity.activity.getResources().getColor(R.color.teal_green));
                seprator_1.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.bg_indicator_selected));
                seprator_2.setTextColor(MainActivity.activity.getResources().getColor(R.color.white));
                seprator_2.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.bg_indicator_unselected));
                seprator_3.setTextColor(MainActivity.activity.getResources().getColor(R.color.white));
                seprator_3.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.bg_indicator_unselected));
                seprator_4.setTextColor(MainActivity.activity.getResources().getColor(R.color.white));
                seprator_4.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.bg_indicator_unselected));
                break;
            case 2:
                seprator_1.setTextColor(MainActivity.activity.getResources().getColor(R.color.white));
                seprator_1.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.bg_indicator_unselected));
                seprator_2.setTextColor(MainActivity.activity.getResources().getColor(R.color.teal_green));
                seprator_2.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.bg_indicator_selected));
                seprator_3.setTextColor(MainActivity.activity.getResources().getColor(R.color.white));
                seprator_3.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.bg_indicator_unselected));
                seprator_4.setTextColor(MainActivity.activity.getResources().getColor(R.color.white));
                seprator_4.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.bg_indicator_unselected));
                break;
            case 3:
                seprator_1.setTextColor(MainActivity.activity.getResources().getColor(R.color.white));
                seprator_1.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.bg_indicator_unselected));
                seprator_2.setTextColor(MainActivity.activity.getResources().getColor(R.color.white));
                seprator_2.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.bg_indicator_unselected));
                seprator_3.setTextColor(MainActivity.activity.getResources().getColor(R.color.teal_green));
                seprator_3.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.bg_indicator_selected));
                seprator_4.setTextColor(MainActivity.activity.getResources().getColor(R.color.white));
                seprator_4.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.bg_indicator_unselected));
                break;
            case 4:

                seprator_1.setTextColor(MainActivity.activity.getResources().getColor(R.color.white));
                seprator_1.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.bg_indicator_unselected));
                seprator_2.setTextColor(MainActivity.activity.getResources().getColor(R.color.white));
                seprator_2.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.bg_indicator_unselected));
                seprator_3.setTextColor(MainActivity.activity.getResources().getColor(R.color.white));
                seprator_3.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.bg_indicator_unselected));
                seprator_4.setTextColor(MainActivity.activity.getResources().getColor(R.color.teal_green));
                seprator_4.setBackground(MainActivity.activity.getResources().getDrawable(R.drawable.bg_indicator_selected));
                break;
        }
    }

    /**
     * Appends without checking for duplicates, so adding the same fragment twice stores it twice.
     */
    protected void addActivationFragment(Fragment fragment){
        activationFragments.add( fragment);
    }

}
