/*
 * Binds title and value pairs into list rows through the EasyAdapter library. The value is shown
 * as a grouped integer when it parses and as the raw string otherwise. newInstance stores the
 * activity in a static field and returns the class for the adapter to build holders from.
 */
package com.garnolor.decibelmobilesolution.Benefits.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitPFListDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pay_detail)
public class BenefitsPFAdapter extends ItemViewHolder<BenefitPFListDT> {

    static Activity activity;

    @ViewId(R.id.desc)
    TextView desc;
    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.container)
    RelativeLayout container;

    public BenefitsPFAdapter(View view) {
        super(view);
    }

    public static Class<BenefitsPFAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return BenefitsPFAdapter.class;
    }


    @Override
    public void onSetValues(final BenefitPFListDT item, final PositionInfo positionInfo) {
        item_name.setText(item.getTitle());

        // Show numeric values with thousands separators, otherwise the raw text
        try {
            // For example, "1500000" becomes "1,500,000" under a default locale that groups with
            // commas. "12.50", blank text or a number beyond the int range makes parseInt throw,
            // and the catch shows the raw value instead.
            desc.setText(String.format("%,d", Integer.parseInt(item.getValue())));
        } catch (Exception ignored) {
            desc.setText(item.getValue());
        }
    }

}
