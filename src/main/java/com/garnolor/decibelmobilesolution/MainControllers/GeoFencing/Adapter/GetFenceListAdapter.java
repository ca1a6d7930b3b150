/*
 * Binds one geofence record to a row of the fence list and wires up that row's delete button.
 * EasyAdapter creates a holder for each row view from the class returned by newInstance, which
 * also stores the activity in a static field shared by all holders. onSetValues shows the fence
 * name. A delete tap sends the record's client index, location index and fence number to the
 * fragment held in FenceListFragment.fragment.
 */
package com.garnolor.decibelmobilesolution.MainControllers.GeoFencing.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoFenceGetListDT;
import com.garnolor.decibelmobilesolution.MainControllers.GeoFencing.Fragments.FenceListFragment;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_fence_list)
public class GetFenceListAdapter extends ItemViewHolder<GeoFenceGetListDT> {


    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.left_image)
    TextView left_image;
    @ViewId(R.id.container)
    RelativeLayout container;
    static Activity activity;
    @ViewId(R.id.delete_btn)
    TextView delete_btn;
    public GetFenceListAdapter(final View view) {
        super(view);
    }

    public static Class<GetFenceListAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return GetFenceListAdapter.class;

    }

    @Override
    public void onSetValues(final GeoFenceGetListDT item, PositionInfo positionInfo) {
        item_name.setText((item.getFenceName()));
        // Each time the row is rebound, a new listener replaces the old one. The listener captures
        // the final item parameter, so a recycled row deletes the fence it currently shows, not
        // the one it showed before.
        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Deletion goes through the static FenceListFragment.fragment. Any exception
                    // there, including a null reference, is logged and a message is shown, so a
                    // tap never crashes the list.
                    FenceListFragment.fragment.deleteGeoFence(item.getClientIndex(),item.getLocationIndex(),item.getFenceNumber());
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(v.getContext(), "Unable to delete fence", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
