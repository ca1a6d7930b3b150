/*
 * A row holder for the user's visit summaries. Each row shows "name (index)", a participant figure
 * from VisitEmployeeListsDT, a formatted start time and the status. Rows whose status is Draft, in
 * any letter case, show an edit button and a "Post" button. All other rows hide edit and relabel
 * the second button "View". Edit and View open CreateVisitFormFragment through the activity's nav
 * controller with a comma-joined title. Post asks MyVisitFragment.fragment to change the visit's
 * status.
 */
package com.garnolor.decibelmobilesolution.Visit.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MyVisitSummaryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitEmployeeListsDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DateTimeDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Visit.Fragments.CreateVisitFormFragment;
import com.garnolor.decibelmobilesolution.Visit.Fragments.MyVisitFragment;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_my_visit_adapter)
public class MyVisitAdapter extends ItemViewHolder<MyVisitSummaryDT> {

    static Activity activity;

    /**
     * The stored activity is cast to MainActivity in the click handlers, so callers must pass a
     * MainActivity.
     */
    public static Class<MyVisitAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return MyVisitAdapter.class;
    }

    @ViewId(R.id.amount_collection)
    TextView amount_collection;

    @ViewId(R.id.no_ofpeople)
    TextView no_ofpeople;

    @ViewId(R.id.startdate)
    TextView startdate;

    @ViewId(R.id.status)
    TextView status;

    @ViewId(R.id.edit_btn)
    TextView edit_btn;

    @ViewId(R.id.post_btn)
    TextView post_btn;

    public MyVisitAdapter(View view) {
        super(view);
    }


    @Override
    public void onSetValues(final MyVisitSummaryDT item, final PositionInfo positionInfo) {

        // For example, a visit named "Audit" with index 12 shows "Audit (12)".
        amount_collection.setText(item.getVisitName() + " (" + item.getVisitIndex() + ")");
        no_ofpeople.setText(VisitEmployeeListsDT.getSize(item.getVisitIndex()));

        String _startdate = item.getTime();

        // Four DateTimeDT objects are built from the same string to produce "date hours:minutes
        // am/pm".
        startdate.setText(new DateTimeDT(_startdate).getDisplayDate()
                + " " + new DateTimeDT(_startdate).getHours()
                + ":"
                + new DateTimeDT(_startdate).getMinutes()
                + " "
                + new DateTimeDT(_startdate).getAm_pm())  ;
        status.setText(item.getStatus());


        // The case-insensitive check means "draft" and "DRAFT" also count as editable.
        if (item.getStatus().equalsIgnoreCase("Draft")) {
            edit_btn.setVisibility(View.VISIBLE);
            post_btn.setText("Post");

        } else {
            edit_btn.setVisibility(View.GONE);
            post_btn.setText("View");
        }

        try {
            edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // The title passed to the form is "Edit Visit,<index>,<name>,<flag>", with
                        // flag 1 for Draft and 0 otherwise; for visit 12 "Audit" in Draft this
                        // gives "Edit Visit,12,Audit,1".
                        if (item.getStatus().equalsIgnoreCase("Draft")){
                            ((MainActivity) MyVisitAdapter.activity).mNavController.pushFragment(CreateVisitFormFragment.newInstance(0,"Edit Visit,"+item.getVisitIndex()+","+item.getVisitName()+",1"));
                        }
                        else {
                            ((MainActivity) MyVisitAdapter.activity).mNavController.pushFragment(CreateVisitFormFragment.newInstance(0,"Edit Visit,"+item.getVisitIndex()+","+item.getVisitName()+",0"));
                        }

                    } catch (Exception ex) {

                    }
                }
            });

        } catch (Exception ex) {

        }


        try {
            post_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A Draft row sends status code "2" through MyVisitFragment.fragment; any
                    // other row opens the form with flag 0.
                    if (item.getStatus().equalsIgnoreCase("Draft")) {
                        MyVisitFragment.fragment.visit_changeStatus(item.getVisitIndex(),"2");
                    } else {
                                ((MainActivity) MyVisitAdapter.activity).mNavController.pushFragment(CreateVisitFormFragment.newInstance(0, "Edit Visit," + item.getVisitIndex() + "," + item.getVisitName()+",0"));

                    }
                }
            });

        } catch (Exception ex) {

        }

    }
}
