/*
 * Shows one row of the country list in the item_pay layout: EasyAdapter fills the @ViewId fields
 * and calls onSetValues with each CountryDT, whose country name becomes the title. The container
 * and left image are bound but left unchanged.
 */
package com.garnolor.decibelmobilesolution.Home.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CountryDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pay)
public class CountryPickerAdapter extends ItemViewHolder<CountryDT> {

    @ViewId(R.id.container)
    RelativeLayout container;
    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.left_image)
    ImageView left_image;

    static Activity activity;


    /**
     * Keeps the activity in a static field shared by all holders and hands EasyAdapter the class
     * to instantiate per row.
     */
    public static Class<CountryPickerAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return CountryPickerAdapter.class;
    }

    /**
     * @param view The inflated view for this item
     */
    public CountryPickerAdapter(View view) {
        super(view);
    }

    @Override
    public void onSetValues(final CountryDT item, PositionInfo positionInfo) {
        // Update views with item
        item_name.setText(item.getCountryname());
    }
}
