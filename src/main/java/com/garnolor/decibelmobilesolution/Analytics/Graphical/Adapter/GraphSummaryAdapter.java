/*
 * Binds one summary record to a list row by filling its heading, value and unit text views. Each
 * is set in its own try block, so a failure in one still lets the others be set.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphSummeryDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_analytics_summary)
public class GraphSummaryAdapter extends ItemViewHolder<GraphSummeryDT> {
    static Activity activity;
    @ViewId(R.id.heading)
    TextView heading;
    @ViewId(R.id.value1)
    TextView value1;
    @ViewId(R.id.container)
    RelativeLayout container;
    @ViewId(R.id.unit)
    TextView unit;

    public GraphSummaryAdapter(View itemView) {
        super(itemView);
    }

    /**
     * Stores the activity in a field shared by every holder and returns the class for the adapter
     * library to construct rows from.
     */
    public static Class<GraphSummaryAdapter> newInstance(Activity _activity) {
        activity = _activity;


        return GraphSummaryAdapter.class;
    }


    @Override
    public void onSetValues(GraphSummeryDT item, PositionInfo positionInfo) {

        try {
            heading.setText(item.getHeading());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A null value clears the field so a recycled row does not keep its previous text.
            value1.setText(item.getValue1() == null ? "" : item.getValue1().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The unit text is set as given, and an exception here is dropped without printing, unlike
        // the two fields above.
        try {
            unit.setText(item.getUnit());
        } catch (Exception e) {
        }


    }


}
