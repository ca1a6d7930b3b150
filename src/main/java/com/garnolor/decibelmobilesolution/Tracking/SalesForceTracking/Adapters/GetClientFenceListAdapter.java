package com.garnolor.decibelmobilesolution.Tracking.SalesForceTracking.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ClientTrackingFencesDT;
import com.garnolor.decibelmobilesolution.MainControllers.GeoFencing.Fragments.FenceListFragment;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

/**
 * Row for the client fence list. It shows the location and fence names and has a delete button.
 */
@LayoutId(R.layout.item_fence_list)
public class GetClientFenceListAdapter extends ItemViewHolder<ClientTrackingFencesDT> {
    static Activity activity;
    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.delete_btn)
    TextView delete_btn;

    @ViewId(R.id.left_image)
    TextView left_image;

    @ViewId(R.id.container)
    RelativeLayout container;

    @ViewId(R.id.fenceName)
    TextView fenceName;

    /**
     * Stores the activity in a static field shared by all rows, where the last call wins. Returns
     * the class for the EasyAdapter constructor.
     */
    public static Class<GetClientFenceListAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return GetClientFenceListAdapter.class;
    }

    public GetClientFenceListAdapter(View view) {
        super(view);
    }

    @Override
    public void onSetValues(ClientTrackingFencesDT item, PositionInfo positionInfo) {
        try {
            item_name.setText(item.getLocationName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The fence name is made visible on every bind, whatever its value.
            fenceName.setVisibility(View.VISIBLE);
            fenceName.setText(item.getFenceName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Deletion goes through the static FenceListFragment.fragment, keyed by client index,
        // location index and fence number. If that call throws, the error is logged and a message is shown.
        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FenceListFragment.fragment.deleteGeoFence(item.getClientIndex(),item.getLocationIndex(),item.getFenceNumber());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(v.getContext(), "Unable to delete fence", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
}
