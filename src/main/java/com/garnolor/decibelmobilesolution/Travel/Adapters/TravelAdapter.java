/*
 * Row holder for a plain string list that inflates item_travel and binds nothing from the item, so
 * each row shows only the layout's own content. newInstance still records the activity and
 * fragment in static fields shared by all rows.
 */
package com.garnolor.decibelmobilesolution.Travel.Adapters;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;

@LayoutId(R.layout.item_travel)
public class TravelAdapter extends ItemViewHolder<String> {
    static Activity activity;
    static Fragment fragment;

    public TravelAdapter(View view) {
        super(view);
    }

    public static Class<TravelAdapter> newInstance(
            Activity _activity,
            Fragment _fragment) {
        activity = _activity;
        fragment = _fragment;
        return TravelAdapter.class;
    }

    @Override
    public void onSetValues(final String item, final PositionInfo positionInfo) {
    }

}
