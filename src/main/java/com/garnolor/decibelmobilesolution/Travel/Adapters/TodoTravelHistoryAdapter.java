/*
 * Fills one travel history row with who updated it, the status text, the update date and the
 * remarks. When the entry carries document IDs it also offers a View Attachment button. Tapping
 * that button pushes HistoryFileViewFragment through MainActivity's navigation controller, so the
 * stored activity must be a MainActivity.
 */
package com.garnolor.decibelmobilesolution.Travel.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelHistoryDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Fragments.HistoryFileViewFragment;
import com.orhanobut.logger.Logger;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_travel_history)
public class TodoTravelHistoryAdapter extends ItemViewHolder<TravelHistoryDT> {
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


    public TodoTravelHistoryAdapter(View view) {
        super(view);
    }

    public static Class<TodoTravelHistoryAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return TodoTravelHistoryAdapter.class;
    }

    @Override
    public void onSetValues(final TravelHistoryDT item, final PositionInfo positionInfo) {
        // Each field is set in its own try block, so a failure in one still lets the rest bind.
        // The labels follow the layout ids, not the data: title holds the updater, advance the
        // status, claimed the date and balance the remarks.
        try {
            title.setText(item.getUpdateBy());
        } catch (Exception e) {
        }
        try {
            advance.setText(item.getTravelStatusDesc());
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

        // Both buttons are hidden first so a reused row never keeps the buttons of an earlier
        // item. Only the edit button can be shown again below.
        try {
            btn_edit.setVisibility(View.GONE);

        } catch (Exception e) {
        }
        try {
            btn_post.setVisibility(View.GONE);

        } catch (Exception e) {
        }

        Logger.d("item.getDocumentIDs()"+item.getDocumentIDs());

        try {
            // IDs of "-" or an empty string mean no attachment. A null value throws inside the
            // try, leaving the button hidden.
            if (!item.getDocumentIDs().equalsIgnoreCase("-") && !item.getDocumentIDs().equalsIgnoreCase("")
            ) {
                btn_edit.setVisibility(View.VISIBLE);
                tv_edit.setText("View Attachment");
                tv_edit.setTextColor(getContext().getResources().getColor(R.color.teal_green));
                edit.setVisibility(View.GONE);
            } else {
                btn_edit.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }





        // The listener is set on every bind, even while the button is hidden. The "" +
        // concatenation turns a null ID list into the text "null".
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    ((MainActivity) activity).mNavController.pushFragment(
                            HistoryFileViewFragment.newInstance(
                                    0,
                                    "" + item.getDocumentIDs()
                            )
                    );
            }
        });


    }
}
