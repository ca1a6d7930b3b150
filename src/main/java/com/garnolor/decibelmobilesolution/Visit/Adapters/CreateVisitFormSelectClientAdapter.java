/*
 * A row holder for the client fence picker in the visit form. Each row shows the fence name and
 * its location name. The checkbox is ticked when a VisitAttendanceFencesDT record exists for that
 * fence number, location index and the current visit. Tapping the box calls saveOrDelete with the
 * fence details and coordinates, then posts an "update" message on the global bus so that
 * subscribers redraw.
 */
package com.garnolor.decibelmobilesolution.Visit.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LocationFenceDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitAttendanceFencesDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Visit.Fragments.CreateVisitFormFragment;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_createvisit_select_client)
public class CreateVisitFormSelectClientAdapter extends ItemViewHolder<LocationFenceDT> {

    static Activity activity;

    /**
     * Keeps the activity for use as the sender of the update message and returns the class that
     * EasyAdapter instantiates.
     */
    public static Class<CreateVisitFormSelectClientAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return CreateVisitFormSelectClientAdapter.class;
    }

    @ViewId(R.id.select_client)
    TextView select_client;

    @ViewId(R.id.location)
    TextView location;

    @ViewId(R.id.list_view_item_checkbox)
    CheckBox list_view_item_checkbox;

    public CreateVisitFormSelectClientAdapter(View view) {
        super(view);
    }


    @Override
    public void onSetValues(final LocationFenceDT item, final PositionInfo positionInfo) {
        try {
            select_client.setText(item.getFenceName());
        } catch (Exception ex) {

        }
        try {
            location.setText(item.getLocationName());
        } catch (Exception ex) {

        }


        try {
            // isExist takes the fence number before the location index, while saveOrDelete below
            // takes the location index first; keep the two orders straight when editing.
            if (VisitAttendanceFencesDT.isExist(item.getFenceNumber(), item.getLocationIndex(), CreateVisitFormFragment.fragment.visitIndex)) {
                list_view_item_checkbox.setChecked(true);
            } else {
                list_view_item_checkbox.setChecked(false);
            }

        } catch (Exception ex) {

        }


        try {
            list_view_item_checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The fence number fills two arguments and the time-like slot gets an empty
                    // string, so a newly added fence starts with no time.
                    VisitAttendanceFencesDT.saveOrDelete(item.getLocationIndex(), item.getFenceNumber(), item.getFenceNumber(), "", item.getFenceName(), CreateVisitFormFragment.fragment.visitIndex,item.getLatitude(),item.getLongitude());
                    // Posting after every toggle lets listeners rebuild the selected-fence list
                    // from storage.
                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(activity, "update", null);
                    GlobalBus.getBus().post(fragmentUpdateMessage);
                }
            });
        }

        catch (Exception ex) {

        }


    }
}
