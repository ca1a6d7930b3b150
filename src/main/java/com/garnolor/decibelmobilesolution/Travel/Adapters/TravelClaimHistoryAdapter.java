/*
 * Fills one travel claim history row with who updated it, the expense status, the update date and
 * the remarks. Each field is set in its own try block, so one failing field does not stop the
 * rest. newInstance keeps the activity in a static field shared by all rows.
 */
package com.garnolor.decibelmobilesolution.Travel.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelClaimHistoryDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_travel_claim_history)
public class TravelClaimHistoryAdapter extends ItemViewHolder<TravelClaimHistoryDT> {
    static Activity activity;
    @ViewId(R.id.title)
    TextView title;
    @ViewId(R.id.balance)
    TextView balance;
    @ViewId(R.id.claimed)
    TextView claimed;
    @ViewId(R.id.advance)
    TextView advance;
    @ViewId(R.id.post)
    ImageView post;
    @ViewId(R.id.edit)
    ImageView edit;
    @ViewId(R.id.status)
    TextView status;
    @ViewId(R.id.tv_edit)
    TextView tv_edit;
    @ViewId(R.id.tv_post)
    TextView tv_post;
    @ViewId(R.id.btn_edit)
    LinearLayout btn_edit;
    @ViewId(R.id.btn_post)
    LinearLayout btn_post;


    public TravelClaimHistoryAdapter(View view) {
        super(view);
    }

    public static Class<TravelClaimHistoryAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return TravelClaimHistoryAdapter.class;
    }

    @Override
    public void onSetValues(final TravelClaimHistoryDT item, final PositionInfo positionInfo) {
        // The layout ids do not match the data: title shows the updater, advance the expense
        // status, claimed the date and balance the remarks.
        try {
            title.setText(item.getUpdateBy());
        } catch (Exception e) {
        }
        try {
            advance.setText(item.getExpenseStatus());
        } catch (Exception e) {
        }
        try {
            claimed.setText(item.getUpdateDate());
        } catch (Exception e) {
        }
        try {
            balance.setText(item.getRemarks());
        } catch (Exception e) {
        }

        // Both action buttons are hidden on every bind and nothing here shows them again, so these
        // rows offer no actions.
        try {
            btn_edit.setVisibility(View.GONE);

        } catch (Exception e) {
        }
        try {
            btn_post.setVisibility(View.GONE);

        } catch (Exception e) {
        }
    }
}
