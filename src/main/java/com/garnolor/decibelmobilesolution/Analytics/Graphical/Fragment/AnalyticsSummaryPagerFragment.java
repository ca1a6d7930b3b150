/*
 * Hosts the analytics summary pager for one client and menu, given as a comma-joined title
 * argument. Each resume makes this instance the static fragment that child pages read from, hides
 * the tab strip and asks the base class to load the summary into the pager. setAdapter then shows
 * a single "Overview" page when any summary rows are stored, or the no-data view otherwise. The
 * fragment is registered on the global event bus only between onStart and onStop.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gustavofao.materialtabs.SlidingTabLayout;
import com.gustavofao.materialtabs.TabType;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Adapter.AnalyticsSummaryTabPagerAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsSummaryDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

public class AnalyticsSummaryPagerFragment extends ReportServicesFragment {
	/**
	 * Static, so it holds the title parsed by whichever instance ran onCreateView last.
	 */
	public static String title = "";
    /**
     * newInstance and onResume overwrite this. AnalysisFragment reads menu_index and client_index
     * through it, so it points at the most recently created or resumed instance.
     */
    public static AnalyticsSummaryPagerFragment fragment;
	/**
	 * Package-private so AnalysisFragment can read menu_index and client_index through the static
	 * fragment.
	 */
	String menu_index = "";
 	String client_index = "";
	int _position = 0;
	@BindView(R.id.tab_host)
	SlidingTabLayout tabLayout;
	@BindView(R.id.view_pager)
	ViewPager viewPager;

	/**
	 * Besides building the fragment, this stores it in the static field before it is shown.
	 */
	public static AnalyticsSummaryPagerFragment newInstance(int instance, String title) {
		Bundle args = new Bundle();
		args.putInt("com.ncapdevi.sample.argsInstance", instance);
		args.putString("TITLE", title);
		fragment = new AnalyticsSummaryPagerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.fragment_notification_pager,
				container, false);
		ButterKnife.bind(this, rootView);
		final Bundle args = getArguments();
		if (args != null) {
			// the title argument carries "title,client index,menu index"
			title = args.getString("TITLE", "").split(",")[0];
			client_index = args.getString("TITLE", "").split(",")[1];
			menu_index = args.getString("TITLE", "").split(",")[2];
		}
		tabLayout.setDistributeEvenly(true);
		tabLayout.setTabType(TabType.TEXT_ONLY);
		tabLayout.setTextSize(12);
		// None of these callbacks acts on the page change; onPageScrolled only copies _position
		// into a local variable.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				int currentPosition = _position;
			}

			@Override public void onPageSelected(int position) {

			}

			@Override public void onPageScrollStateChanged(int state) {

			}
		});


		return rootView;
	}




	@Override
	public void onResume() {
		super.onResume();
		// Reclaims the static reference, so AnalysisFragment reads this instance's indexes again
		// after another instance was created.
		fragment = this;
		((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
		tabLayout.setVisibility(View.GONE);
		// The summary is requested again on every resume, using the indexes parsed in
		// onCreateView.
		getAnalyticsSummary(viewPager, "" + client_index, "" + menu_index);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onStart() {
		super.onStart();
		// Registration is paired with unregister in onStop, so events reach this fragment only
		// while it is started.
		GlobalBus.getBus().register(this);

	}

	@Override
	public void onStop() {
		super.onStop();
		GlobalBus.getBus().unregister(this);


	}

	@Subscribe
	public void getMessage(final Events.FragmentUpdateMessage activityFragmentMessage) {


	}

	public void setAdapter() {
		// The check counts every stored AnalyticsSummaryDT row, not only those for this client or
		// menu.
		if (DataSupport.findAll(AnalyticsSummaryDT.class).size() > 0) {
			viewPager.setVisibility(View.VISIBLE);

			ArrayList<String> stringArrayList = new ArrayList<>();
			stringArrayList.add("Overview");
			// Only one page, labelled "Overview", is passed to the pager adapter, along with the
			// current title.
			viewPager.setAdapter(new AnalyticsSummaryTabPagerAdapter(getChildFragmentManager(), getActivity(), stringArrayList, title));
			tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.white));
			tabLayout.setViewPager(viewPager);
		} else {
			((MainActivity) getActivity()).errorHandling(viewPager, new LabelsController().no_data_available, new LabelsController().no_notification_found);
		}
	}
}
