/*
 * A row holder for the fences chosen in the visit form. Each row shows the fence name and its
 * time, or the prompt "Add Time" when the time is empty. The minus sign deletes the fence's
 * VisitAttendanceFencesDT and VisitGoogleLocationsDT rows for the current visit. It then posts an
 * "update" FragmentUpdateMessage so that bus subscribers reload. Tapping the time opens a date
 * picker whose listener is CreateVisitFormFragment.fragment, and copies the row's location index,
 * number and serial into static fields of CreateVisitFormFragment.
 */
package com.garnolor.decibelmobilesolution.Visit.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.applandeo.materialcalendarview.builders.DatePickerBuilder;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitAttendanceFencesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitGoogleLocationsDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.VisitSelectedFenceDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Visit.Fragments.CreateVisitFormFragment;
import com.orhanobut.logger.Logger;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_createvisit_selectedlocation)
public class CreateVisitFormLocationAdapter extends ItemViewHolder<VisitSelectedFenceDT> {

    static Activity activity;

    /**
     * Stores the activity used later as the sender of the update message, and returns the class
     * for EasyAdapter.
     */
    public static Class<CreateVisitFormLocationAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return CreateVisitFormLocationAdapter.class;
    }


    @ViewId(R.id.locations)
    TextView locations;

    @ViewId(R.id.addtime)
    TextView addtime;

    @ViewId(R.id.minus_sign)
    ImageView minus_sign;



    public CreateVisitFormLocationAdapter(View view) {
        super(view);
    }


    @Override
    public void onSetValues(final VisitSelectedFenceDT item, final PositionInfo positionInfo) {
        try {
            locations.setText(item.getItemName());
        } catch (Exception ex) {

        }
        try {
            // An empty string shows the prompt; any other value is displayed unchanged.
            addtime.setText(item.getTime().isEmpty()?"Add Time":item.getTime());
        } catch (Exception ex) {

        }
        try {
            minus_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    try {
                        // Each delete sits in its own try block, so a failure deleting the fence
                        // row does not stop the location delete or the update post.
                        VisitAttendanceFencesDT.deleteByID(item.getItemLocationIndex(),item.getItemNumber(),item.getItemSno(),CreateVisitFormFragment.fragment.visitIndex);
                    } catch (Exception ex) {

                    }

                    try {
                        // Logs the fence number before the delete, which helps match log output to
                        // the removed row.
                        Logger.d("item_number_"+item.getItemNumber());
                        VisitGoogleLocationsDT.deleteByID(item.getItemNumber(),CreateVisitFormFragment.fragment.visitIndex);
                    } catch (Exception ex) {

                    }


                    // The update is posted even when both deletes failed, so listeners always
                    // reload after a tap.
                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(activity, "update", null);
                    GlobalBus.getBus().post(fragmentUpdateMessage);

                }
            });

        } catch (Exception ex) {

        }








        try {
            addtime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The picker is shown first, but the three static fields below are assigned in
                    // the same click handler, before the user can pick anything.
                    new DatePickerBuilder(MainActivity.activity, CreateVisitFormFragment.fragment)
                            .pickerType(2)
                            .headerColor(R.color.teal_green)
                            .selectionColor(R.color.teal_green)
                            .todayLabelColor(R.color.teal_green)
                            .dialogButtonsColor(R.color.teal_green)
                            .build()
                            .show();




                    try {
                        // Each field is set in its own try block, so one failing getter does not
                        // keep the other two from being stored.
                        CreateVisitFormFragment.selectedFenceLocationIndex=item.getItemLocationIndex();
                    } catch (Exception ex) {

                    }


                    try {
                        CreateVisitFormFragment.selectedFenceFenceNumber=item.getItemNumber();
                    } catch (Exception ex) {

                    }


                    try {
                        CreateVisitFormFragment.selectedFenceSno=item.getItemSno();
                    } catch (Exception ex) {

                    }
                }
            });



        } catch (Exception ex) {

        }


    }
}
