/*
 * Lists the dashboard reports of the current analytics module and opens a report's filter list
 * when a row is tapped. It reads the menu and client indexes through the static
 * AnalyticsSummaryPagerFragment.fragment, so that fragment must exist and have parsed its
 * arguments before this view is created. Rows come from the local LitePal DashboardDT table,
 * ordered by MenuIndex. When there are no rows, the Activity's no-data view is shown instead.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.Analytics.Graphical.Adapter.AnalysisAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.DashboardDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class AnalysisFragment extends ReportServicesFragment {

	String title = "";
	int type = 0;
	@BindView(R.id.listview)
	ListView listview;
	/**
	 * The instance number and title travel in the arguments Bundle, so they are read back in
	 * onCreateView when the fragment is recreated.
	 */
	public static AnalysisFragment newInstance(int instance, String title) {
		
		Bundle args = new Bundle();
		args.putInt("com.ncapdevi.sample.argsInstance", instance);
		args.putString("TITLE",title);
		AnalysisFragment fragment = new AnalysisFragment();
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			 final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.fragment_pay, container,
				false);
		ButterKnife.bind(this, rootView);

		Bundle args = getArguments();
		if (args != null) {
			// Missing arguments leave the title empty and the type at 0.
			title = args.getString("TITLE","");
			type = args.getInt("com.ncapdevi.sample.argsInstance", 0);
		}
		setAnalysisAdapter();



		return rootView;
	}

	private void setAnalysisAdapter() {
		final List<DashboardDT> list = new ArrayList<>();
		// The stored menu index is parsed as an integer and mapped to a module index. If
		// menu_index is empty or not numeric, parseInt throws before any query runs.
		list.addAll(
				DataSupport.where("module_index = ?",
						"" + AppHelper.getModuleIndex(Integer.parseInt(AnalyticsSummaryPagerFragment.fragment.menu_index)))
						.order("MenuIndex")
						.find(DashboardDT.class));


		// With no matching rows, the list gets no adapter and the Activity's no-data handling is
		// shown on it instead.
		if (list.size() > 0) {

			final EasyAdapter easyAdapter = new EasyAdapter(getActivity(), AnalysisAdapter.newInstance(getActivity()), list);
			listview.setAdapter(easyAdapter);

		} else {
			((MainActivity) getActivity()).showData();
			((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_loan_posted_found);
		}

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {



				// The tapped position indexes the same list the adapter was built from, so the
				// row's menu index matches the one shown; the client index comes from the pager
				// fragment.
				getReportFilterList(view, "" + list.get(position).getMenuIndex(), AnalyticsSummaryPagerFragment.fragment.client_index, AppConstants.DASHBOARD_PROJECT_INDEX); //get filter list when open a drill down report
			}
		});
	}


	@Override
	public void onStart() {
		super.onStart();

	}



	@Override
	public void onResume() {
		// The title bar is reset on each resume, so returning from a drill-down report restores
		// this fragment's title.
		super.onResume();
			((MainActivity) getActivity()).setTitleBar(title,true,false,this,true);
	}








}
