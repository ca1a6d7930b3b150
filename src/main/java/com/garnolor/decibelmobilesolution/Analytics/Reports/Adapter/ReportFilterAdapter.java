/*
 * Row holder for the list of report filters: each ReportFilterBodyDT row shows the filter name
 * and, beside it, the filter's current default value from AppHelper with commas stripped, colored
 * gray when that text contains "Default" and teal green otherwise.
 */
package com.garnolor.decibelmobilesolution.Analytics.Reports.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportFilterBodyDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_filter)
public class ReportFilterAdapter extends ItemViewHolder<ReportFilterBodyDT> {

    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.container)
    RelativeLayout container;

    @ViewId(R.id.defaultValue)
    TextView defaultValue;

    static Activity activity;

    public ReportFilterAdapter(View view) {
        super(view);
    }

    public static Class<ReportFilterAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return ReportFilterAdapter.class;
    }

    @Override
    public void onSetValues(final ReportFilterBodyDT item, final PositionInfo positionInfo) {

        item_name.setText(item.getFilterName());

        try {
            // The color step reads resources from the static activity, so newInstance must have
            // been given an Activity first; any exception here is printed and skips whatever of
            // the text and color had not yet been set.
            defaultValue.setText(AppHelper.getRemoveCommaFromString(AppHelper.getReportFilterDefaultValue(item.getFilterIndex())));
            defaultValue.setTextColor(defaultValue.getText().toString().contains("Default") ? activity.getResources().getColor(R.color.text_gray) : activity.getResources().getColor(R.color.teal_green));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
