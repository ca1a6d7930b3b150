/*
 * Binds balance rows into list items through the EasyAdapter library. Each row shows an item name
 * as its heading and a single value picked from four fields of the bound item. newInstance stores
 * the activity in a static field and returns the class for the adapter to build holders from.
 */
package com.garnolor.decibelmobilesolution.Benefits.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDBalanceDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_list_opd_blan)
public class OPDBalanceAdapter extends ItemViewHolder<OPDBalanceDT> {

    static Activity activity;

    @ViewId(R.id.heading)
    TextView heading;
    @ViewId(R.id.value)
    TextView value;

    public OPDBalanceAdapter(View view) {
        super(view);
    }

    public static Class<OPDBalanceAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return OPDBalanceAdapter.class;
    }


    @Override
    public void onSetValues(final OPDBalanceDT item, final PositionInfo positionInfo) {

        heading.setText(item.getItemName());
        value.setText(getValue());
    }

    // First non-empty of balance, claimed, entitlement, unapproved
    private String getValue() {
        // Reads from getItem(), the item this holder is bound to. Only exactly empty strings are
        // skipped, so " " is returned as it stands, and each field must be non-null because
        // isEmpty is called on it. For example, a balance of "" and claimed "1200" gives "1200".
        if (!getItem().getBalance().isEmpty()) return getItem().getBalance();
        if (!getItem().getClaimed().isEmpty()) return getItem().getClaimed();
        if (!getItem().getEntitlement().isEmpty()) return getItem().getEntitlement();
        if (!getItem().getUnapproved().isEmpty()) return getItem().getUnapproved();

        return "";
    }
}
