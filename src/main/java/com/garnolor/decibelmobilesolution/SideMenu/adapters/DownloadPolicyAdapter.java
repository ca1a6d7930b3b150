/*
 * Binds a DownloadPolicyDT to a list row by putting its document name in the title view. The list
 * adapter gets this class from newInstance, which also stores the given Activity in a static field
 * shared by all rows.
 */
package com.garnolor.decibelmobilesolution.SideMenu.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DownloadPolicyDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pay)
public class DownloadPolicyAdapter extends ItemViewHolder<DownloadPolicyDT> {
    @ViewId(R.id.title)
    TextView item_name;

    static Activity activity;

    public DownloadPolicyAdapter(View view) {
        super(view);
    }

    /**
     * Returns the class for the adapter to build holders from; each call overwrites the static
     * activity.
     */
    public static Class<DownloadPolicyAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return DownloadPolicyAdapter.class;
    }

    @Override
    public void onSetValues(final DownloadPolicyDT item, final PositionInfo positionInfo) {
        item_name.setText(item.getDocumentName());
    }
}
