/*
 * Binds one picked image into a small horizontal thumbnail row and lets the user remove it. Glide
 * loads the image path into the thumbnail. A tap on the cancel icon calls back into the host
 * fragment passed to newInstance, giving it the position to drop. The activity and fragment are
 * static, so newInstance must run before rows are bound, and every row shares them.
 */
package com.garnolor.decibelmobilesolution.Travel.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.BenefitsClaimFragment;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.OPDClaimFragment;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpenseClaimFragment;
import com.garnolor.decibelmobilesolution.HelpDesk.Fragments.GenerateTicketFragment;
import com.garnolor.decibelmobilesolution.HelpDesk.Fragments.PendingTicketsDetailNewFragment;
import com.garnolor.decibelmobilesolution.Leave.Fragments.LeavePostFragment;
import com.garnolor.decibelmobilesolution.News.Fragments.NewsPostFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoDetailExpenseFragment;
import com.nguyenhoanglam.imagepicker.model.Image;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_horizontal_news)
public class AttachmentHorizontalAdapter extends ItemViewHolder<Image> {
    /**
     * Shared by every holder of this class; a later newInstance call replaces them for rows
     * already on screen as well.
     */
    static Activity activity;
    static Fragment fragment;
    @ViewId(R.id.icon_cancel)
    ImageView icon_cancel;
    @ViewId(R.id.image_view)
    ImageView image_view;

    public AttachmentHorizontalAdapter(View view) {
        super(view);
    }

    /**
     * Stores the host activity and fragment, then returns the class itself so the EasyAdapter can
     * create holders through the View constructor.
     */
    public static Class<AttachmentHorizontalAdapter> newInstance(
            Activity _activity,
            Fragment _fragment) {
        activity = _activity;
        fragment = _fragment;
        return AttachmentHorizontalAdapter.class;
    }

    @Override
    public void onSetValues(final Image item, final PositionInfo positionInfo) {
        Glide.with(activity).load(item.getPath()).into(image_view);
        try {
            if (ToDoDetailExpenseFragment.fragment != null) {
                icon_cancel.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // Each try block casts the fragment to one host type. For any other type the cast throws
        // and the empty catch moves on, so only the block matching the fragment's class runs to
        // completion.
        icon_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((NewsPostFragment) fragment).setImageAdapter(
                            positionInfo.getPosition()
                    );
                } catch (Exception e) {
                }
                // For an expense claim, the row is first removed from the fragment's list. The
                // image number is then taken from the comma-separated Image_SNO at the same
                // position and passed with the claim index to deleteExpenseImage. For example,
                // "11,12,13" at position 1 gives "12".
                try {
                    ((ExpenseClaimFragment) fragment).setImageAdapter(
                            positionInfo.getPosition()
                    );
                    ((ExpenseClaimFragment) fragment).deleteExpenseImage(
                            ((ExpenseClaimFragment) fragment).item.getClaimIndex(),
                            ((ExpenseClaimFragment) fragment).item.getImage_SNO().split(",")[positionInfo.getPosition()]
                    );
                } catch (Exception e) {
                }
                try {
                    ((OPDClaimFragment) fragment).setImageAdapter(
                            positionInfo.getPosition()
                    );
                } catch (Exception e) {
                }
                try {
                    ((LeavePostFragment) fragment).setImageAdapter(
                            positionInfo.getPosition()
                    );
                } catch (Exception e) {
                }
                try {
                    ((BenefitsClaimFragment) fragment).setImageAdapter(
                            positionInfo.getPosition()
                    );
                } catch (Exception e) {
                }
                // After the removal the ticket fragment's pendingListAdapter is refreshed as well,
                // so its list redraws.
                try {
                    ((PendingTicketsDetailNewFragment) fragment).setImageAdapter(
                            positionInfo.getPosition()
                    );
                    ((PendingTicketsDetailNewFragment) fragment).pendingListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
                try {
                    ((GenerateTicketFragment) fragment).setImageAdapter(
                            positionInfo.getPosition()
                    );
                } catch (Exception e) {
                }
            }
        });
    }
}
