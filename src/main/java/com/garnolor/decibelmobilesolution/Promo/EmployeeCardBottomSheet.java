/*
 * Bottom sheet that shows one employee's card. It inflates the card layout and wires the close
 * label to dismiss the sheet. It then reads the first ScanEmployeeReportDT row stored through
 * LitePal and passes it to fillPopUp. fillPopUp is static, so other code holding a view with the
 * same ids can reuse it to fill that view from any report row.
 */
package com.garnolor.decibelmobilesolution.Promo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.arthurivanets.bottomsheets.BaseBottomSheet;
import com.arthurivanets.bottomsheets.config.BaseConfig;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ScanEmployeeReportDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.litepal.crud.DataSupport;

public class EmployeeCardBottomSheet extends BaseBottomSheet {

    public EmployeeCardBottomSheet(final Activity hostActivity, final BaseConfig config) {
        super(hostActivity, config);
    }

    @Override
    protected View onCreateSheetContentView(final Context context) {
        // The sheet is passed as parent only for layout parameters; attachToRoot is false, so the
        // view is not added here but returned as the sheet content.
        final View view = LayoutInflater.from(context).inflate(R.layout.bottomsheet_employee_card, EmployeeCardBottomSheet.this, false);

        // Exceptions in this block are swallowed with no log, and the view is still returned,
        // possibly with the close label unwired or the fields unfilled.
        try {

            TextView txtClose = view.findViewById(R.id.txtclose);
            txtClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmployeeCardBottomSheet.this.dismiss();
                }
            });
            // findFirst gives the first stored row, or null when the table is empty. With null,
            // fillPopUp throws on its first setText and catches the exception, so the layout's own
            // default texts stay on screen.
            ScanEmployeeReportDT employeeReportDT = DataSupport.findFirst(ScanEmployeeReportDT.class);
            fillPopUp(employeeReportDT,view);
        } catch (Exception e) {

        }
        return view;
    }

    /**
     * Fields are filled in order, and one exception stops the rest. A null name or designation
     * is shown as empty text, and the remaining fields are still filled.
     */
    public static void fillPopUp(ScanEmployeeReportDT employeeReportDT, View view) {
        try {
            CircleImageView profileImg = view.findViewById(R.id.profile_image);
            TextView txt_employeeId = view.findViewById(R.id.textViewEmployeeId);
            TextView txt_name = view.findViewById(R.id.textViewEmployeeName);
            TextView txt_designation = view.findViewById(R.id.textViewDesignation);
            TextView txt_department = view.findViewById(R.id.textViewDepartment);
            TextView txt_Unit = view.findViewById(R.id.textViewUnit);
            TextView txt_serviceStatus = view.findViewById(R.id.textViewServiceStatus);
            TextView txt_employementType = view.findViewById(R.id.textViewEmployementType);
            TextView txt_joiningDate = view.findViewById(R.id.textViewJoiningDate);
            TextView txt_confirmationDate = view.findViewById(R.id.textViewConfirmationDate);
            TextView txt_email = view.findViewById(R.id.textViewEmail);
            TextView txt_grade = view.findViewById(R.id.textViewGrade);
            TextView txt_lm = view.findViewById(R.id.textViewLM);
            TextView txt_nic = view.findViewById(R.id.textViewNic);
            // Apart from the name and designation, values are set as returned, so a null value
            // from a getter is passed straight to setText.
            txt_employeeId.setText(employeeReportDT.getEmpId());
            txt_name.setText(employeeReportDT.getEmployeeName() == null ? "" : employeeReportDT.getEmployeeName().toUpperCase());
            txt_designation.setText(employeeReportDT.getDesignation() == null ? "" : employeeReportDT.getDesignation().toUpperCase());
            txt_department.setText(employeeReportDT.getDepartmentName());
            txt_Unit.setText(employeeReportDT.getUnit());
            txt_serviceStatus.setText(employeeReportDT.getServiceStatus());
            txt_employementType.setText(employeeReportDT.getEmploymentType());
            txt_joiningDate.setText(employeeReportDT.getDOJ());
            txt_confirmationDate.setText(employeeReportDT.getServiceConfirmationDate());
            txt_email.setText(employeeReportDT.getEmail());
            txt_grade.setText(employeeReportDT.getGrade());
            txt_lm.setText(employeeReportDT.getLMName());
            txt_nic.setText(employeeReportDT.getNewNIC());
            // The image is set last, so any earlier exception leaves the layout's default picture
            // in place.
            profileImg.setImageBitmap(AppHelper.convertToBitmap(employeeReportDT.getProfileImage()));


        } catch (Exception e) {
            // Failures are only printed to the stack trace; callers get no signal that the card is
            // incomplete.
            e.printStackTrace();
        }
    }
}
