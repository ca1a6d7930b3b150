/*
 * Row holder for the values of one report filter: each ReportFilterDetailDT row shows its value
 * and a selection mark in left_image. The mark is hidden for filters whose type contains "search",
 * and otherwise shown only on the row whose detail index equals the default index AppHelper holds
 * for that filter, with the type read from the parent ReportFilterBodyDT stored in LitePal.
 */
package com.garnolor.decibelmobilesolution.Analytics.Reports.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportFilterBodyDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportFilterDetailDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.R;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_filter_detail)
public class ReportFilterDetailAdapter extends ItemViewHolder<ReportFilterDetailDT> {

    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.container)
    RelativeLayout container;
    @ViewId(R.id.left_image)
    ImageView selected_image;
    static Activity activity;
    static Fragment fragment;

    public ReportFilterDetailAdapter(View view) {
        super(view);
    }

    /**
     * Both arguments go into static fields shared by all rows; onSetValues reads neither.
     */
    public static Class<ReportFilterDetailAdapter> newInstance(Fragment _fragment, Activity _activity) {
        activity = _activity;
        fragment = _fragment;
        return ReportFilterDetailAdapter.class;
    }

    @Override
    public void onSetValues(final ReportFilterDetailDT item, final PositionInfo positionInfo) {

        item_name.setText(item.getDetailvalue());
        try {
            // Looks up the parent filter by index. If none exists, body is null and the catch
            // below hides the image.
            ReportFilterBodyDT body = DataSupport.where("FilterIndex = ? ", item.getFilterIndex() + "").findFirst(ReportFilterBodyDT.class);
            // The match is case-sensitive and on any substring, so a type such as "employeesearch"
            // also hides the mark.
            if (body.getFiltertype().contains("search")) {
                selected_image.setVisibility(View.GONE);
            } else {
                // equals compares the stored default with this row's detail index, so a default of
                // 5 marks only the row whose detail index is 5.
                if (AppHelper.getReportFilterDefaultIndex(item.getFilterIndex(), item.getDetailIndex()).equals(item.getDetailIndex())) {
                    selected_image.setVisibility(View.VISIBLE);
                } else {
                    selected_image.setVisibility(View.GONE);
                }
            }
        } catch (NullPointerException ex) {
            // Also reached when the filter type or the stored default is null, so such rows show
            // no mark.
            selected_image.setVisibility(View.GONE);
        }
    }
}
