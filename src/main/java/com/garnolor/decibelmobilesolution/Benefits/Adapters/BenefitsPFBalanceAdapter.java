/*
 * Feeds an ExpandableListView with groups of title and value rows. Each group object supplies a
 * header title and an inner list, and each element of that list is cast to BenefitPFListDT when
 * drawn. Group and child ids are just their positions, and hasStableIds returns false, so the list
 * does not rely on ids staying tied to the same data. Views are inflated with the constructor's
 * activity and reused when the list hands back a convertView, so each bind sets all the text and
 * visibility it depends on.
 */
package com.garnolor.decibelmobilesolution.Benefits.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitPFListDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.BenefitsPFBalanceDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

public class BenefitsPFBalanceAdapter extends BaseExpandableListAdapter {
    /**
     * Each adapter inflates with the activity passed to its own constructor.
     */
    private Activity activity;
    private ArrayList<BenefitsPFBalanceDT> arrayList = new ArrayList<>();

    /**
     * The caller's list is kept by reference, so the caller and the adapter see the same groups.
     */
    public BenefitsPFBalanceAdapter(Activity context, ArrayList<BenefitsPFBalanceDT> _arrayList) {
        activity = context;
        this.arrayList = _arrayList;
    }

    public Object getChild(int groupPosition, int childPosititon) {
        return this.arrayList.get(groupPosition).getArrayList();
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Every element of each group's inner list must be a BenefitPFListDT, or this cast throws.
        final BenefitPFListDT dt = (BenefitPFListDT) this.arrayList.get(groupPosition).getArrayList().get(childPosition);


        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_benefits_pf_balance, null);

        }


        ((TextView) convertView.findViewById(R.id.title)).setText(dt.getTitle());


        // Integer with separators first, then currency format, then raw text
        TextView right_text = convertView.findViewById(R.id.right_text);
        try {
            // For example, "2500" shows as "2,500". "2500.75" fails parseInt and goes to
            // AppHelper.currencyFormat, and if that also throws, the raw string is shown.
            right_text.setText(String.format("%,d", Integer.parseInt(dt.getValue())));
        } catch (Exception e) {
            try {
                right_text.setText(AppHelper.currencyFormat(dt.getValue()));
            } catch (Exception e1) {
                right_text.setText(dt.getValue());
            }
        }


        return convertView;
    }

    /**
     * The child count is the size of the group's inner list, so an empty inner list gives a header
     * with no rows.
     */
    public int getChildrenCount(int groupPosition) {
        return (this.arrayList.get(groupPosition).getArrayList().size());
    }

    public Object getGroup(int groupPosition) {
        return this.arrayList.get(groupPosition);
    }

    public int getGroupCount() {
        return this.arrayList.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String groupText = this.arrayList.get(groupPosition).getTitle_list();


        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_benefits_pf_balance_header, null);

        }
        final TextView main_text = convertView.findViewById(R.id.title);

        final TextView side_text = convertView.findViewById(R.id.side_title);


        // Groups 0 and 3 show their title in the side text view
        try {
            // Both views receive the same text below, so this branch alone decides which one is
            // seen. Each branch sets both visibilities because a recycled header may come from the
            // other kind of group.
            if (groupPosition == 0 || groupPosition == 3) {
                side_text.setVisibility(View.VISIBLE);
                main_text.setVisibility(View.GONE);

            } else {
                side_text.setVisibility(View.GONE);
                main_text.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {

        }

        try {
            main_text.setText(groupText);
        } catch (Exception ignored) {

        }
        try {
            side_text.setText(groupText);
        } catch (Exception ignored) {

        }
        return convertView;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
