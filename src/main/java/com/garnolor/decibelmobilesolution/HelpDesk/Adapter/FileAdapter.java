/*
 * EasyAdapter row holder that shows a ticket document's name and picks an icon from its file
 * extension. newInstance stores the activity in a static field and returns the class, which
 * EasyAdapter instantiates for each row.
 */
package com.garnolor.decibelmobilesolution.HelpDesk.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TicketDocumentsDT;
import com.garnolor.decibelmobilesolution.R;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_file)

public class FileAdapter extends ItemViewHolder<TicketDocumentsDT> {
    /**
     * Static, so every row shares the activity from the latest newInstance call.
     */
    static Activity activity;
    @ViewId(R.id.civ_image)
    CircleImageView circleImageView;

    @ViewId(R.id.tv_name)
    TextView item_name;

    public FileAdapter(View view) {
        super(view);
    }

    public static Class<FileAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return FileAdapter.class;
    }

    @Override
    public void onSetValues(final TicketDocumentsDT item, PositionInfo positionInfo) {
        // Any exception, such as one from a null item, is swallowed, and the row keeps whatever
        // its views already show.
        try {
            item_name.setText(item.getDocumentName());

            // Extensions are compared case-insensitively, including the leading dot. ".PDF"
            // matches, but "pdf" falls through to the default icon. A null extension also gets the
            // default icon.
            if (".pdf".equalsIgnoreCase(item.getDocExtension())) {
                circleImageView.setImageResource(R.drawable.pdf_icon);
            } else if (".jpg".equalsIgnoreCase(item.getDocExtension()) || ".jpeg".equalsIgnoreCase(item.getDocExtension()) || ".png".equalsIgnoreCase(item.getDocExtension())) {
                // The .jpg, .jpeg and .png extensions share one photo icon.
                circleImageView.setImageResource(R.drawable.photo_icon2);
            } else {
                // Any other extension, including one without the leading dot, gets the approval
                // drawable.
                circleImageView.setImageResource(R.drawable.approval);
            }

        } catch (Exception ex) {
        }
    }
}
