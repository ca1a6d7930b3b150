/*
 * Shows one row of a picker list: EasyAdapter inflates item_city_picker, fills the @ViewId fields
 * and calls onSetValues for each item. The item type is Object, so a CityDT shows its city name,
 * any other value shows its string form, and the left image is hidden on every bind.
 */
package com.garnolor.decibelmobilesolution.Home.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CityDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_city_picker)
public class CityPickerAdapter extends ItemViewHolder<Object> {

    @ViewId(R.id.container)
    RelativeLayout container;
    @ViewId(R.id.title_city)
    TextView item_name;
    @ViewId(R.id.left_image)
    ImageView left_image;

    static Activity activity;


    /**
     * Stores the activity in a static field shared by every holder and returns the class, which
     * EasyAdapter instantiates per row.
     */
    public static Class<CityPickerAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return CityPickerAdapter.class;
    }

    /**
     * @param view The inflated view for this item
     */
    public CityPickerAdapter(View view) {
        super(view);
    }

    /**
     * A String "Cairo" shows Cairo; a null item shows "null", because "" + null yields that word.
     */
    @Override
    public void onSetValues(final Object item, PositionInfo positionInfo) {
        // Update views with item

        try {
            // CityCountryPickerFragment lists names, CountryPickerFragment lists CityDT rows.
            item_name.setText(item instanceof CityDT ? ((CityDT) item).getCityName() : "" + item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            left_image.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }
}
