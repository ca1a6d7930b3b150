/*
 * Binds one stored setting row to a list item. It shows the setting name, shows a switch only for
 * index "1", and makes the name tappable: index "2" asks the user to confirm a logout, and index
 * "3" asks them to confirm deactivation. The list code gets this holder class from newInstance,
 * which also stores the Activity in a static field shared by every row. The confirmation dialogs
 * are built on that Activity, so newInstance must run before any row is bound.
 */
package com.garnolor.decibelmobilesolution.Settings.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SettingsDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.R;
import com.kyleduo.switchbutton.SwitchButton;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_sidemenu_child)
public class SettingAdapter extends ItemViewHolder<SettingsDT> {
    @ViewId(R.id.title)
    TextView item_name;
    @ViewId(R.id.container)
    RelativeLayout container;

    @ViewId(R.id.switch_btn)
    SwitchButton switch_btn;
    /**
     * Shared by all rows and replaced on each newInstance call, so every dialog is built on the
     * last Activity passed in.
     */
    static Activity activity;

    public SettingAdapter(View view) {
        super(view);
    }

    /**
     * Returns the class rather than an object because the adapter creates the holders itself from
     * each row view; the call also sets the static activity.
     */
    public static Class<SettingAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return SettingAdapter.class;
    }

    @Override
    public void onSetValues(final SettingsDT item, final PositionInfo positionInfo) {
        item_name.setText(item.getSettingName());
        // The index is compared as a string, and any value other than "1" hides the switch with
        // GONE so it takes no room in the row.
        if (item.getSettingIndex().equals("1")) {
            switch_btn.setVisibility(View.VISIBLE);
        } else {
            switch_btn.setVisibility(View.GONE);

        }
        // The listener sits on the title text, not the container, and captures this row's item;
        // each bind replaces it. Indexes other than "2" and "3" make the tap do nothing.
        item_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getSettingIndex().equals("2")) {
                    new MaterialDialog.Builder(activity)
                            .title("Are You Sure ?")
                            .content("This will bring back you to the Login Screen.")
                            .positiveText("Yes")
                            .negativeText("No")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Runs only on the positive button; "No" just closes the
                                    // dialog.
                                    AppHelper.logout(activity);
                                }
                            })
                            .show();

                } else if (item.getSettingIndex().equals("3")) {
                    new MaterialDialog.Builder(activity)
                            .title("Are You Sure ?")
                            .content("This will bring back you to the Activation Screen.")
                            .positiveText("Yes")
                            .negativeText("No")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    AppHelper.deActivateAccount(activity);
                                }
                            })
                            .show();

                }
            }
        });

    }
}
