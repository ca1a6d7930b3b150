/*
 * Feeds an ExpandableListView with leave-balance groups. Each LeaveHeaderDT in the list becomes a
 * group row that shows its title with the item_leave_header layout. Each LeaveBalanceDT in that
 * header's own list becomes a child row that shows a title and a value with the item_pay_detail
 * layout. Counts and rows are read from the list on every call, and the constructor keeps the
 * caller's list reference rather than a copy of it.
 */
package com.garnolor.decibelmobilesolution.Leave.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LeaveBalanceDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.LeaveHeaderDT;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

public class LeaveBalanceAdapter extends BaseExpandableListAdapter {

    /**
     * Each adapter inflates with the activity passed to its own constructor.
     */
    private Activity activity;
    private ArrayList<LeaveHeaderDT> arrayList = new ArrayList<>();


    public LeaveBalanceAdapter(Activity context, ArrayList<LeaveHeaderDT> _arrayList) {
        activity = context;
        this.arrayList = _arrayList;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return arrayList.get(groupPosition).getArrayList();
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {


        // The child is found by group position and then by child position, so both must lie within
        // their lists or ArrayList.get throws.
        final LeaveBalanceDT balanceDT = arrayList.get(groupPosition).getArrayList().get(childPosition);


        // A recycled row is reused and only its two texts are overwritten. A fresh row is
        // inflated, with a null parent, only when none is passed in.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_pay_detail, null);

        }

        final TextView title = convertView.findViewById(R.id.title);
        title.setText(balanceDT.getTitle());

        final TextView desc = convertView.findViewById(R.id.desc);
        desc.setText(balanceDT.getValue());

        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        return arrayList.get(groupPosition).getArrayList().size();
    }

    public Object getGroup(int groupPosition) {
        return arrayList.get(groupPosition);
    }

    public int getGroupCount() {
        return arrayList.size();
    }


    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {


        final LeaveHeaderDT headerDT = arrayList.get(groupPosition);


        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_leave_header, null);

        }

        final TextView title = convertView.findViewById(R.id.title);
        title.setText(headerDT.getTitle());

        return convertView;
    }

    /**
     * Group and child ids are just their positions, and returning false here tells the list not to
     * rely on an id staying tied to the same data.
     */
    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


}
