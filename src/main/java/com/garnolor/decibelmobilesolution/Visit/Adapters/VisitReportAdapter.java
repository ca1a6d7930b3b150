/*
 * Fills one row of a visit log list from a VisitDateDT record. Rows are inflated from
 * item_visit_log, and EasyAdapter binds their views through the @ViewId fields. The static
 * newInstance stores the activity and fragment and returns the class, which is what EasyAdapter
 * takes to build row holders. onSetValues uses the record's id as the key into four local LitePal
 * tables: punch-in rows by punchInId, punch-out rows by punchOutId, and location and Google fence
 * rows by dateId. Each view is filled in its own try block, so a missing row or a bad date leaves
 * only that view unfilled.
 */
package com.garnolor.decibelmobilesolution.Visit.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GoogleFenceIndexDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitDateDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitPunchInDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitPunchOutDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitlocationIndexDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DateTimeDT;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_visit_log)
public class VisitReportAdapter extends ItemViewHolder<VisitDateDT> {

    @ViewId(R.id.date_container)
    RelativeLayout date_container;

    @ViewId(R.id.arrow_down_image1)
    ImageView arrow_down_image1;

    @ViewId(R.id.arrow_down_image2)
    ImageView arrow_down_image2;

    @ViewId(R.id.brace_image)
    ImageView brace_image;

    @ViewId(R.id.visitname)
    TextView visitname;

    @ViewId(R.id.date)
    TextView date;

    @ViewId(R.id.month)
    TextView month;

    @ViewId(R.id.punch_in_time)
    TextView punch_in_time;

    @ViewId(R.id.punch_in_fence)
    TextView punch_in_fence;

    @ViewId(R.id.punch_out_time)
    TextView punch_out_time;

    @ViewId(R.id.punch_out_fence)
    TextView punch_out_fence;


    /**
     * Static, so every row holder shares the single activity and fragment from the latest
     * newInstance call, and a later call replaces them for all rows.
     */
    static Fragment fragment;
    static Activity activity;

    public VisitReportAdapter(View view) {
        super(view);
    }

    public static Class<VisitReportAdapter> newInstance(Activity _activity, Fragment _fragment) {
        activity = _activity;
        fragment = _fragment;
        return VisitReportAdapter.class;
    }

    @Override
    public void onSetValues(final VisitDateDT item, final PositionInfo positionInfo) {

        try {
            // DateTimeDT parses the tracking date and getDate gives the day part; month and year
            // go into a separate view at the end of this method.
            date.setText(new DateTimeDT(item.getTrackingDate()).getDate());
        }
        catch (Exception e){

        }

        try {
            // Takes the location name of the first punch-in row whose punchInId equals this visit
            // date's id. The id is turned into a string because LitePal's where takes string
            // arguments.
            punch_in_fence.setText(
                    DataSupport.where("punchInId = ?", item.getId() + "").findFirst(VisitPunchInDT.class).getLocationName());

        }
        catch (Exception e){

        }
        try {
            punch_out_fence.setText(
                    DataSupport.where("punchOutId = ?", item.getId() + "").findFirst(VisitPunchOutDT.class).getLocationName());

        }
        catch (Exception e){

            // Clears the text when no punch-out row is found, so the view shows nothing instead of
            // earlier text.
            punch_out_fence.setText("");
            Logger.d("punch_out_fence error"+e.getMessage());
        }

        // A Google fence entry, when present, replaces the location fence entry
        String visitName;
        try {
            // Builds "fenceName, visitName" from the first location row for this date; for
            // example, fence Gate A and visit Audit give "Gate A, Audit". With no rows the result
            // is the empty string.
            visitName = DataSupport.where("dateId = ? ", item.getId() + "").find(VisitlocationIndexDetailDT.class).size()>0?
                    DataSupport.where("dateId = ? ", item.getId() + "")
                    .findFirst(VisitlocationIndexDetailDT.class).getFenceName()+", "
                            +DataSupport.where("dateId = ? ", item.getId() + "").findFirst(VisitlocationIndexDetailDT.class).getVisitName():"";
        }
        catch (Exception e){
            e.printStackTrace();
            // Assigning here keeps visitName definitely assigned for the Google lookup and the
            // setText below.
            visitName = "";
        }
        try {
            if (DataSupport.where("dateId = ? ", item.getId() + "").find(GoogleFenceIndexDetailDT.class).size()>0) {
                visitName = DataSupport.where("dateId = ? ", item.getId() + "")
                        .findFirst(GoogleFenceIndexDetailDT.class).getFenceName()+", "
                        +DataSupport.where("dateId = ? ", item.getId() + "").findFirst(GoogleFenceIndexDetailDT.class).getVisitName();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        try {
            visitname.setText(visitName);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        try {
            // The same time string is parsed three times to form hours, a colon, minutes, a space
            // and the AM/PM marker, in the form DateTimeDT returns them.
            String dateTime = DataSupport.where("punchInId = ?", item.getId() + "").findFirst(VisitPunchInDT.class).getTime();
            punch_in_time.setText(new DateTimeDT(dateTime).getHours()+":"
                    +new DateTimeDT(dateTime).getMinutes()+" "
                    +new DateTimeDT(dateTime).getAm_pm());

            Logger.d("punch_in_time "+dateTime);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        try {

            String dateTime = DataSupport.where("punchOutId = ?", item.getId() + "").findFirst(VisitPunchOutDT.class).getTime();
            punch_out_time.setText(new DateTimeDT(dateTime).getHours()+":"
                    +new DateTimeDT(dateTime).getMinutes()+" "
                    +new DateTimeDT(dateTime).getAm_pm());
            Logger.d("punch_out_time "+dateTime);
        }
        catch (Exception e){
            punch_out_time.setText("");
            e.printStackTrace();
        }

        try {
            // Shows month and year separated by one space, both parsed from the tracking date.
            month.setText(
                    new DateTimeDT(item.getTrackingDate()).getMonth() + " " + new DateTimeDT(item.getTrackingDate()).getYear());
        }
        catch (Exception e){

        }


    }



}
