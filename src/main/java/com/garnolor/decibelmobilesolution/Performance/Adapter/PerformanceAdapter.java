/*
 * Feeds an expandable list with header records from a list given at construction, and child
 * records fetched from the LitePal database whose p_headerId matches the header's. Group counts
 * and group views come from the in-memory list. getChildrenCount and getChild each run the same
 * query again on every call, so the child count and child lookups agree only while that header's
 * stored children don't change between calls. Group rows show the header name and an arrow for the
 * expanded state, while child rows show the child name and reuse recycled views.
 */
package com.garnolor.decibelmobilesolution.Performance.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceChildDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceHeaderDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.R;

import java.util.List;

import org.litepal.crud.DataSupport;

public class PerformanceAdapter extends BaseExpandableListAdapter {


    /**
     * Each adapter keeps the activity it was created with.
     */
    private Activity activity;
    private Context context;
    private List<PerformanceHeaderDT> headerDTList;

    /**
     * The list is kept by reference, not copied, so changes the caller later makes to it are seen
     * by getGroupCount and getGroup.
     */
    public PerformanceAdapter(Activity context, List<PerformanceHeaderDT> _arrayList) {
        activity = context;
        headerDTList = _arrayList;
    }

    @Override
    public int getGroupCount() {
        return headerDTList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Queries by the header's id; with no matching rows the list is empty and the group has
        // zero children.
        String headerPerformanceValue = headerDTList.get(groupPosition).getP_headerId();
        List<PerformanceChildDT> list = DataSupport.where("p_headerId = ? ", headerPerformanceValue).find(PerformanceChildDT.class);
        return list.size();
    }

    @Override
    public PerformanceHeaderDT getGroup(int groupPosition) {
        return headerDTList.get(groupPosition);
    }

    @Override
    public PerformanceChildDT getChild(int groupPosition, int childPosition) {
        // Reruns the count query and picks by position, so childPosition must be below the size
        // getChildrenCount returned or get throws IndexOutOfBoundsException.
        List<PerformanceChildDT> menuList = DataSupport.where("p_headerId = ? ", headerDTList.get(groupPosition).getP_headerId()).find(PerformanceChildDT.class);
        return menuList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so the first group is 0 and the second is 1, and child ids
        // repeat across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PerformanceHeaderDT group_item = getGroup(groupPosition);
        // Group rows are always inflated anew.
        LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.group_item, null);
        ImageView arrow_ = convertView.findViewById(R.id.arrow_);
        LinearLayout main_cont_parent = convertView.findViewById(R.id.main_container);

        try {
            // The arrow points up while the group is expanded and down otherwise; a failure
            // loading the drawable is printed and leaves the arrow without a new background.
            if (isExpanded) {
                arrow_.setBackground(Application.getAppContext().getDrawable(R.drawable.keyboard_arrow_up));
            } else {
                arrow_.setBackground(Application.getAppContext().getDrawable(R.drawable.keyboard_arrow_down));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView tv_header = convertView.findViewById(R.id.tv_header);
        tv_header.setText(group_item.getP_headerName());

        // Only the header whose id is "0.5" shows no arrow, and the comparison ignores case.
        if (group_item.getP_headerId().equalsIgnoreCase("0.5")) {
            arrow_.setVisibility(View.GONE);
        } else {
            arrow_.setVisibility(View.VISIBLE);
        }
        // Headers other than "0" and "0.5" get a two-space indent here.
        if (group_item.getP_headerId().equalsIgnoreCase("0") || group_item.getP_headerId().equalsIgnoreCase("0.5")) {
            tv_header.setText(group_item.getP_headerName());
        } else {
            tv_header.setText("  " + group_item.getP_headerName());
        }

        // Both branches set the plain name, so this replaces the indented text from above; only if
        // getP_headerName returns null does contains throw, the exception is dropped and the
        // earlier text stays.
        try {
            if (group_item.getP_headerName().contains("-")) {
                tv_header.setText(group_item.getP_headerName());
            } else {
                tv_header.setText(group_item.getP_headerName());
            }
        } catch (Exception e) {

        }


        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        PerformanceChildDT child_item = getChild(groupPosition, childPosition);
        // A recycled row is reused and only its text is replaced.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.child_item, null);
        }
        TextView tv_model = convertView.findViewById(R.id.model);
        ImageView Iv_arrow = convertView.findViewById(R.id.Iv_arrow);
        tv_model.setText(child_item.getP_childName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
