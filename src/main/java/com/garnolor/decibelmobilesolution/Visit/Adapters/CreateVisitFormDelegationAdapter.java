/*
 * A row holder for the employee delegation list in the visit form. Each row shows an employee name
 * plus "designation, department". A checkbox shows whether a VisitEmployeeListsDT record links
 * that employee to the visit currently open in CreateVisitFormFragment.fragment. Tapping the box
 * calls saveOrDelete to flip that link, then asks the fragment to refresh its delegation summary
 * text.
 */
package com.garnolor.decibelmobilesolution.Visit.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitEmployeeListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.VisitEmployeeListsDT;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Visit.Fragments.CreateVisitFormFragment;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_createvisit_delegation)
public class CreateVisitFormDelegationAdapter extends ItemViewHolder<VisitEmployeeListDT> {

    static Activity activity;

    /**
     * Stores the activity in a static field and returns the holder class, which EasyAdapter then
     * instantiates for each row.
     */
    public static Class<CreateVisitFormDelegationAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return CreateVisitFormDelegationAdapter.class;
    }

    @ViewId(R.id.designation)
    TextView designation;

    @ViewId(R.id.emp_names)
    TextView emp_names;

    @ViewId(R.id.list_view_item_checkbox)
    CheckBox list_view_item_checkbox;

    public CreateVisitFormDelegationAdapter(View view) {
        super(view);
    }


    @Override
    public void onSetValues(final VisitEmployeeListDT item, final PositionInfo positionInfo) {
        try {
            emp_names.setText(item.getEmployeeName());
        } catch (Exception ex) {

        }
        try {
            // For example, designation "Manager" and department "Sales" display as "Manager,
            // Sales".
            designation.setText(item.getDesignation() + ", " + item.getDepartment());
        } catch (Exception ex) {

        }


        // The state is set in both branches, so a reused holder never keeps the check state of the
        // item it showed before.
        if (VisitEmployeeListsDT.isExist(item.getEmployeeIndex(),CreateVisitFormFragment.fragment.visitIndex)){
            list_view_item_checkbox.setChecked(true);
        }
        else {
            list_view_item_checkbox.setChecked(false);
        }



        // The listener is replaced on every bind, so it always acts on the item currently in the
        // row; it reads the visit index when tapped, not when bound.
        list_view_item_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VisitEmployeeListsDT.saveOrDelete(item.getEmployeeIndex(),CreateVisitFormFragment.fragment.visitIndex);
                CreateVisitFormFragment.fragment.refreshDelegationTextView();

            }
        });


    }
}
