/*
 * Feeds a two-level expandable list. Each LeaveHeaderDT is a group and the elements of its inner
 * list are child rows, cast to LeaveBalanceDT. Group rows inflate item_leave_header and show the
 * header title. Child rows inflate item_pay_detail and show a title and a value. Both kinds reuse
 * convertView when the list passes one back, and ids are plain positions.
 */
package com.garnolor.decibelmobilesolution.HelpDesk.Adapter;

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

public class ViewTicketsAdapter extends BaseExpandableListAdapter {
    /**
     * Each adapter keeps the Activity passed to its own constructor.
     */
    private Activity activity;
    /**
     * The constructor replaces this initial list with the caller's own list reference, so the
     * adapter reads whatever that list holds when it draws.
     */
    private ArrayList<LeaveHeaderDT> arrayList = new ArrayList<>();

    public ViewTicketsAdapter(Activity mActivity, ArrayList<LeaveHeaderDT> h) {
        this.activity = mActivity;
        this.arrayList = h;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole child list whatever childPosition is, not the single element
        // at that position.
        return arrayList.get(groupPosition).getArrayList();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, so they shift when items move; this is why hasStableIds reports
        // false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // The child element must be a LeaveBalanceDT; any other type throws ClassCastException
        // here.
        final LeaveBalanceDT item = (LeaveBalanceDT) arrayList.get(groupPosition).getArrayList().get(childPosition);

        // A recycled view is reused and only its text is rewritten, so both text views must be set
        // on every call.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_pay_detail, null);
        }

        TextView textView = convertView.findViewById(R.id.title);
        textView.setText(item.getTitle());
        textView = convertView.findViewById(R.id.desc);
        textView.setText(item.getValue());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Read from the group's list on each call, so the count follows changes to that list.
        return arrayList.get(groupPosition).getArrayList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return arrayList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return arrayList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        LeaveHeaderDT item = arrayList.get(groupPosition);


        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_leave_header, null);
        }
        TextView textView = convertView.findViewById(R.id.title);
        textView.setText(item.getTitle());

        return convertView;

    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, so child click events reach any listener set on the
        // list.
        return true;
    }

}
