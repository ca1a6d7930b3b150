/*
 * Shows one pay line given as a comma-separated "title,value" string. Each part gets thousands
 * grouping when it parses as an int; otherwise the raw text is shown.
 */
package com.garnolor.decibelmobilesolution.Pay.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_pay_detail)
public class PayStatementDetailAdapter extends ItemViewHolder<String> {

    @ViewId(R.id.title)
    TextView item_name;

    @ViewId(R.id.desc)
    TextView desc;

    static Activity activity;

    public PayStatementDetailAdapter(View view) {
        super(view);
    }

    public static Class<PayStatementDetailAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return PayStatementDetailAdapter.class;
    }


    @Override

    public void onSetValues(final String item, final PositionInfo positionInfo) {
        try {
            // The log call parses first, so a non-numeric part throws before setText and the catch
            // shows the part unformatted. For example, "Basic,12500" gives title "Basic" and desc
            // "12,500", and a value beyond int range also falls back to raw text.
            Logger.d("yehe1"+String.format("%,d", Integer.parseInt(item.split(",")[0])));
            item_name.setText(String.format("%,d", Integer.parseInt(item.split(",")[0])));
        } catch (Exception e) {
            Logger.d("yehe2"+ item.split(",")[0]);
            item_name.setText(item.split(",")[0]);
        }

        // String.split drops trailing empty strings, so "Basic," has no second part and lands in
        // the inner catch, the same as a string without a comma.
        try {
            Logger.d("yehe3"+ String.format("%,d", Integer.parseInt(item.split(",")[1])));
            desc.setText(String.format("%,d", Integer.parseInt(item.split(",")[1])));
        } catch (Exception e) {
            // With no comma the second part is missing, so desc is cleared.
            try {
                Logger.d("yehe4"+ item.split(",")[1]);
                desc.setText(item.split(",")[1]);
            }catch (Exception e2){
                desc.setText("");

            }

        }

    }
}
