package com.garnolor.decibelmobilesolution.PersonalInfo.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.InnerMenuDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

/**
 * Profile Personal section list views adapter
 */
@LayoutId(R.layout.item_pay)
public class PersonalAdapter extends ItemViewHolder<InnerMenuDT> {

    //Activity reference
    static Activity activity;

    /**
     * Adapter parameter
     *
     * @param view
     */
    public PersonalAdapter(View view) {
        super(view);
    }

    //Main item view container - change name and id in R class if changed xml id's
    @ViewId(R.id.container)
    RelativeLayout container;


    //Text view reference - change name and id in R class if changed xml id's
    @ViewId(R.id.title)
    TextView item_name;


    /**
     * Adapter initialize
     *
     * @param act
     * @return
     */
    public static Class<PersonalAdapter> newInstance(Activity act) {
        // Keeps the activity in a static field shared by all holders of this class, so the latest
        // call wins. The returned class is what the list builds a holder from per row.
        activity = act;
        return PersonalAdapter.class;
    }

    /**
     * Main on set values method runs per item
     *
     * @param item
     * @param positionInfo
     */
    @Override
    public void onSetValues(final InnerMenuDT item, final PositionInfo positionInfo) {

        // Any failure here leaves the row title as it was, instead of stopping the list.
        try {
            item_name.setText(item.getMenuName());
        } catch (Exception ex) {
        }


    }

}
