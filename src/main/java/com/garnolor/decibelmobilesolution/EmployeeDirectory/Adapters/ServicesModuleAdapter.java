/*
 * Binds a DashboardDT row into the item_pay layout for an EasyAdapter list, showing only its menu
 * name in the title view. newInstance stores the activity in a static field that every holder
 * shares, then returns the class so EasyAdapter can build holders through the view constructor.
 */
package com.garnolor.decibelmobilesolution.EmployeeDirectory.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DashboardDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pay)
public class ServicesModuleAdapter extends ItemViewHolder<DashboardDT> {

    static Activity activity;
    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.container)
    RelativeLayout container;


    public ServicesModuleAdapter(View view) {
        super(view);
    }

    /**
     * Each call overwrites the shared activity, so the most recent caller's activity is the one
     * every holder sees.
     */
    public static Class<ServicesModuleAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return ServicesModuleAdapter.class;
    }

    @Override
    public void onSetValues(DashboardDT item, PositionInfo positionInfo) {
        try {item_name.setText(item.getMenuName());} catch (Exception e) {e.printStackTrace();}
    }
}
