/*
 * Binds one employee search result to a row of the item_search layout, putting the employee name
 * in the title view and the index in the index view. EasyAdapter builds one holder per row from
 * the class that newInstance returns.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Search.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeListDT;
import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

/**
 * Activity Home Search Adapter
 */

@LayoutId(R.layout.item_search)
public class SearchAdapter extends ItemViewHolder<EmployeeListDT> {

    /**
     * Static, so it is shared by every row holder; the most recent newInstance call wins.
     */
    static Activity activity;

    @ViewId(R.id.index)
    TextView index;

    @ViewId(R.id.title)
    TextView item_name;

    /**
     * Returns the class rather than an object because EasyAdapter creates the holders itself
     * through the one-argument view constructor.
     */
    public static Class<SearchAdapter> newInstance(Activity activity) {
        SearchAdapter.activity = activity;
        return SearchAdapter.class;
    }

    public SearchAdapter(View view) {
        super(view);
    }

    @Override
    public void onSetValues(final EmployeeListDT item, PositionInfo positionInfo) {
        // If either setText throws, the exception is swallowed and a recycled row keeps the text
        // from its previous item.
        try {
            item_name.setText(item.getEmployeeName());
            index.setText(item.getEmployeeIndex());
        } catch (Exception e) {

        }
    }
}
