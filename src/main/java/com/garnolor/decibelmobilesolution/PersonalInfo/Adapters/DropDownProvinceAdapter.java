package com.garnolor.decibelmobilesolution.PersonalInfo.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProvinceDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

/**
 * Province list adapter
 */
@LayoutId(R.layout.item_pay)
public class DropDownProvinceAdapter extends ItemViewHolder<ProvinceDT> {

    //Activity reference
    static Activity activity;

    /**
     * Adapter parameter
     *
     * @param view
     */
    public DropDownProvinceAdapter(View view) {
        super(view);
    }


    //Title view reference - change name and id in R class if changed xml id's
    @ViewId(R.id.title)
    TextView item_name;

    //Image view reference - change name and id in R class if changed xml id's
    @ViewId(R.id.left_image)
    ImageView left_image;


    /**
     * Adapter initialize
     *
     * @param act
     * @return
     */
    public static Class<DropDownProvinceAdapter> newInstance(Activity act) {
        // Keeps the activity in a static field shared by all holders of this class, so the latest
        // call wins. The returned class is what the list builds a holder from.
        activity = act;
        return DropDownProvinceAdapter.class;
    }

    /**
     * Main on set values method runs per item
     *
     * @param item
     * @param positionInfo
     */
    @Override
    public void onSetValues(final ProvinceDT item, final PositionInfo positionInfo) {

        // The shared item_pay layout has a left image that this list hides on every bind.
        try {
            left_image.setVisibility(View.GONE);
        } catch (Exception ex) {
        }

        // Any failure here leaves the row title as it was.
        try {
            item_name.setText(item.getProvinceName());
        } catch (Exception ex) {
        }


    }

}
