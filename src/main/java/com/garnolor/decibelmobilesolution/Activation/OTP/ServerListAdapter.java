/*
 * Row holder for the server list: EasyAdapter builds one per row from the class returned by
 * newInstance and fills its title with the server name.
 */
package com.garnolor.decibelmobilesolution.Activation.OTP;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ServerDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_serverlist)
public class ServerListAdapter extends ItemViewHolder<ServerDT> {
    @ViewId(R.id.title)
    TextView item_name;

    @ViewId(R.id.serverlist_container)
    RelativeLayout serverlist_container;
    /**
     * Static, so every holder shares the activity set by the latest newInstance call.
     */
    static Activity activity;

    public ServerListAdapter(View view) {
        super(view);
    }

    public static Class<ServerListAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return ServerListAdapter.class;
    }

    @Override
    public void onSetValues(final ServerDT item, final PositionInfo position) {
        // Only the name is shown; the index saved on a tap is read from the list, not from this
        // view.
        item_name.setText(item.getServerName());
    }
}
