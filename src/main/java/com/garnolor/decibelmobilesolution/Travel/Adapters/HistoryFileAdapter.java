/*
 * Shows one history document as a row with its name and an icon chosen from its file extension. A
 * pdf gets the pdf icon, a jpg, jpeg or png gets the photo icon, and anything else gets the
 * generic one. newInstance keeps the activity in a static field shared by all rows.
 */
package com.garnolor.decibelmobilesolution.Travel.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.HistoryDocumentsDT;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_file)
public class HistoryFileAdapter extends ItemViewHolder<HistoryDocumentsDT> {
    static Activity activity;
    @ViewId(R.id.tv_name)
    TextView item_name;
    @ViewId(R.id.civ_image)
    CircleImageView circleImageView;

    public HistoryFileAdapter(View view) {
        super(view);
    }

    /**
     * Saves the activity and returns the class for the EasyAdapter to instantiate through the View
     * constructor; binding never reads the activity.
     */
    public static Class<HistoryFileAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return HistoryFileAdapter.class;
    }

    @Override
    public void onSetValues(final HistoryDocumentsDT item, final PositionInfo positionInfo) {
        try {
            item_name.setText(item.getDocumentName());

            // Each bound name is also logged under the tag doc_item_name.
            Logger.d("doc_item_name",item.getDocumentName());

            // Extensions are matched case-insensitively and include the dot, so ".PDF" gets the
            // pdf icon but "pdf" gets the generic one. A null extension also gets the generic one.
            if (item.getDocExtension() == null) {
                circleImageView.setImageResource(R.drawable.approval);
            } else if (item.getDocExtension().equalsIgnoreCase(".pdf")) {
                circleImageView.setImageResource(R.drawable.pdf_icon);
            } else if( item.getDocExtension().equalsIgnoreCase(".jpg")
                    ||  item.getDocExtension().equalsIgnoreCase(".jpeg")
                    ||  item.getDocExtension().equalsIgnoreCase(".png")){
                circleImageView.setImageResource(R.drawable.photo_icon2);
            }else{
                circleImageView.setImageResource(R.drawable.approval);
            }


        }catch (Exception e){
            // Any failure while binding, such as a null item, is only logged. Whatever was set
            // before the failure stays on the row.
            Logger.d("doc_phata"+e);
        }

    }
}
