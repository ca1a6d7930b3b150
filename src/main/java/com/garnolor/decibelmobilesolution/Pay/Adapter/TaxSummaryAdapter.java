/*
 * Shows one assessment year per item_pay row, with a download icon on the left, using the same
 * holder pattern as the pay month list.
 */
package com.garnolor.decibelmobilesolution.Pay.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxMonthsDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pay)
public class TaxSummaryAdapter extends ItemViewHolder<TaxMonthsDT> {

    @ViewId(R.id.title)
    TextView item_name;

    @ViewId(R.id.container)
    RelativeLayout container;

    @ViewId(R.id.left_image)
    ImageView left_image;

    static Activity activity;

    public TaxSummaryAdapter(View view) {
        super(view);
    }

    public static Class<TaxSummaryAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return TaxSummaryAdapter.class;
    }


    @Override
    public void onSetValues(final TaxMonthsDT item, final PositionInfo positionInfo) {
        // getAssessmentYear is passed straight to setText. The 5-pixel padding on each side and
        // the icon are set on every bind, so a reused row never keeps another row's image.
        item_name.setText(item.getAssessmentYear());
        left_image.setPadding(5,5,5,5);
        left_image.setImageResource(R.drawable.icon_download);
    }
}
