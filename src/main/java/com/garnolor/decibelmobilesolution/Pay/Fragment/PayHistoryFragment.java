/*
 * Shows the gross pay, net pay and addition/deduction totals for one pay month, and can download
 * that month's statement as a PDF. newInstance packs a mode index and a combined "title,month"
 * string into the arguments, and onCreateView splits that string into the title bar text and the
 * month name. The month name is used to look up the PayMonthsDT row. onResume sets the title and
 * fills the views from that row only when the mode is 0 or 2. downloadPay reads the same row to
 * build a signed download URL.
 */
package com.garnolor.decibelmobilesolution.Pay.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PayMonthsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Pay.Adapter.PayStatementDetailAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class PayHistoryFragment extends BaseFragment {

    /**
     * Each newInstance call overwrites this field, so it holds the most recently created instance,
     * which may not be the one on screen.
     */
    public static PayHistoryFragment fragment;
    String title;
    /**
     * Mode passed in as funNumber; only 0 and 2 cause the summary to be filled on resume.
     */
    public int index;

    @BindView(R.id.listview) ListView listview;
    @BindView(R.id.net_pay) TextView net_pay;
    @BindView(R.id.gross_pay) TextView gross_pay;

    public static PayHistoryFragment newInstance(int funNumber, String title) {
        Bundle args = new Bundle();

        args.putInt("com.ncapdevi.sample.argsInstance", funNumber);
        args.putString("TITLE", title);

        fragment = new PayHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PayHistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.fragment_pay_summary, container, false);
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
            // The TITLE argument must contain a comma: "Pay Summary,X" gives a title of "Pay
            // Summary" and a payMonthName of "X". Without a comma, the index [1] on the next line
            // throws ArrayIndexOutOfBoundsException.
            this.title = args.getString("TITLE", "").split(",")[0];
            this.payMonthName = args.getString("TITLE", "").split(",")[1];
        }
        Logger.d("_index:"+index);
        return rootView;
    }

    /**
     * Matched against the Month column of PayMonthsDT, and left empty if no arguments were set.
     */
    String payMonthName = "";

    public void downloadPay(){

        // This lookup runs outside the try block, so if no row matches payMonthName, get(0) throws
        // before anything can be caught.
        PayMonthsDT payMonthsDT = DataSupport.where("Month = ?",payMonthName).find(PayMonthsDT.class).get(0);
        try {
            // The same profile index, language id (default 1) and payroll id go into both the URL
            // and getSignature, so these values must stay in step. Any exception is caught,
            // logged and reported to the user.
            AppHelper.downloadPdf(getActivity(), payMonthsDT.getMonth() + ", " + payMonthsDT.getYear(), AppHelper.getPayDownloadUrl("" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), payMonthsDT.getPayrollId(), AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(), payMonthsDT.getPayrollId(), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID))));
        } catch (Exception e) {
            Logger.e(e, "downloadPay failed");
            // The fragment may already be detached when the exception is handled, so the toast is
            // shown only while an activity is attached.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), new LabelsController().something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        // Any other mode value leaves the totals and the list empty.
        if (index==2 || index == 0)
        {
            setList();
        }
    }

    private void setList() {
        // Same lookup as in downloadPay: at least one PayMonthsDT row must carry this month name,
        // or get(0) throws.
        PayMonthsDT payMonthsDT = DataSupport.where("Month = ?",payMonthName).find(PayMonthsDT.class).get(0);

        Logger.d("agaya1");
        try {
            // A stored salary of "30000" is parsed and grouped as "30,000 PKR". PKR is used when
            // no currency is saved in preferences.
            gross_pay.setText(String.format("%,d", Integer.valueOf(payMonthsDT.getMonthlySalary())) + " " + Prefs.getString(AppConstants.DEFAULT_CURRENCY, "PKR"));
            net_pay.setText(String.format("%,d", Integer.valueOf(payMonthsDT.getNetSalary())) + " " + Prefs.getString(AppConstants.DEFAULT_CURRENCY, "PKR"));
            Logger.d("agaya2");
        } catch (Exception e) {
            // If either salary is not a plain integer, Integer.valueOf throws and both fields show
            // the raw stored text. This also overwrites the gross value if it was already
            // formatted.
            gross_pay.setText(payMonthsDT.getMonthlySalary() + " " + Prefs.getString(AppConstants.DEFAULT_CURRENCY, "PKR"));
            net_pay.setText(payMonthsDT.getNetSalary() + " " + Prefs.getString(AppConstants.DEFAULT_CURRENCY, "PKR"));
            Logger.d("agaya3");
        }
        // Each entry is a "label,value" string passed to PayStatementDetailAdapter.
        final ArrayList<String> list = new ArrayList<>();
        try {
            Logger.d("agaya4_sepehly");
            list.add("Total Addition," + payMonthsDT.getTotalAddition());
            Logger.d("agaya4: "+payMonthsDT.getTotalAddition());
        } catch (Exception e) {
            Logger.d("agaya4_5");
        }
        try {
            list.add("Total Deduction," + payMonthsDT.getTotalDeduction());
            Logger.d("agaya5");
        } catch (Exception e) {
            Logger.d("agaya6");
        }
        Logger.d("agaya_arraylist:"+list.size()+":"+payMonthsDT.getTotalDeduction()+":"+payMonthsDT.getTotalAddition());
        // The no-data branch runs only if both adds above threw.
        if (list.size() > 0) {
            listview.setAdapter(new EasyAdapter(getActivity(), PayStatementDetailAdapter.newInstance(getActivity()), list));
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }
    }

}
