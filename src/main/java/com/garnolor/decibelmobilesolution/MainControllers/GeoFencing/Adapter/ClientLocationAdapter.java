/*
 * Binds one client location record to a list row for EasyAdapter. The adapter builds a holder from
 * each row view using the class that newInstance returns, fills the @ViewId fields, and calls
 * onSetValues for each item it shows. newInstance also stores the activity in a static field that
 * every holder shares.
 */
package com.garnolor.decibelmobilesolution.MainControllers.GeoFencing.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoFenceGetClientLocationDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pay)
public class ClientLocationAdapter extends ItemViewHolder<GeoFenceGetClientLocationDT> {

    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.container)
    RelativeLayout container;
    static Activity activity;
    public ClientLocationAdapter(final View view) {
        super(view);
    }

    public static Class<ClientLocationAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return ClientLocationAdapter.class;

    }

    @Override
    public void onSetValues(final GeoFenceGetClientLocationDT item, PositionInfo positionInfo) {
        // If reading the name throws, the error is logged and the row keeps whatever text its view
        // already held.
        try {
            item_name.setText((item.getLocationName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
