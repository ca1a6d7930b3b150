/*
 * Groups stored notifications into swipeable pages, one for each type code that has rows.
 * onCreateView reads the title and an int index from the arguments, then configures the tab strip
 * and hides it. onResume sets the title bar and calls the inherited getNotifications with the
 * pager. The pages themselves are rebuilt only when a FragmentUpdateMessage event reaches
 * getMessage while the fragment is registered between onStart and onStop. Codes "11", "12" and
 * "13" are checked in that order; each code with rows gets a NotificationRequestFragment page
 * whose label includes its count. With no rows, or no rows of those codes, errorHandling shows the
 * empty message on the pager.
 */
package com.garnolor.decibelmobilesolution.Notification.Fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gustavofao.materialtabs.SlidingFragmentPagerAdapter;
import com.gustavofao.materialtabs.SlidingTabLayout;
import com.gustavofao.materialtabs.TabType;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NotificationDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NotificationServicesFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

public class NotificationPagerFragment extends NotificationServicesFragment {

    int menu_index = 0;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_host)
    SlidingTabLayout tabLayout;

    String title = "";

    /**
     * The instance is stored as an int under the same key that NotificationFragment uses for a
     * String, and onCreateView reads it back with getInt into menu_index.
     */
    public static NotificationPagerFragment newInstance(final int instance, String _title) {
        NotificationPagerFragment fragment = new NotificationPagerFragment();
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", _title);
        fragment.setArguments(args);
        return (fragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_notification_pager, container, false);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
        }

        tabLayout.setDistributeEvenly(true);
        tabLayout.setTabType(TabType.TEXT_ICON);
        tabLayout.setTextSize(12);
        // The strip stays hidden, and nothing in this class makes it visible again, so pages are
        // changed only by swiping.
        tabLayout.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        loadNotifications();
    }

    public void loadNotifications() {
        // Passes the pager to the inherited getNotifications; this class fills the pager only in
        // getMessage.
        getNotifications(viewPager);
    }

    @Override
    public void onStart() {
        super.onStart();
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        // An empty table skips all three type queries and goes straight to the empty message.
        List<NotificationDT> allRows = DataSupport.findAll(NotificationDT.class);
        if (allRows.size() > 0) {
            // notifications, menus and icons grow together, one entry each per type that has rows,
            // so index i in the adapter below reads the same type from all three lists.
            List<NotificationDT> notifications = new ArrayList<>();

            List<String> menus = new ArrayList<>();
            List<Integer> icons = new ArrayList<>();

            // Each type runs in its own try, so if one query throws, only that page is lost and
            // the other types are still checked.
            try {
                // Example: three rows with type "11" add the label "Leave (3)", the leave icon,
                // and the first such row, whose type then filters that page.
                List<NotificationDT> leaveRows = DataSupport.where("type = ?", "11").find(NotificationDT.class);

                if (leaveRows.size() > 0) {
                    // A second query fetches one row only to carry the type code into the page
                    // built below.
                    notifications.add(DataSupport.where("type = ?", "11").findFirst(NotificationDT.class));
                    menus.add("Leave" + " (" + leaveRows.size() + ")");
                    icons.add(R.drawable.icon_leave);
                }
            }
            catch (Exception e){}

            try {
                List<NotificationDT> attendanceRows = DataSupport.where("type = ?", "12").find(NotificationDT.class);

                if (attendanceRows.size() > 0) {
                    notifications.add(DataSupport.where("type = ?", "12").findFirst(NotificationDT.class));
                    menus.add("Attendance" + " (" + attendanceRows.size() + ")");
                    icons.add(R.drawable.icon_attendance);
                }
            }
            catch (Exception e){

            }

            try {
                List<NotificationDT> expenseRows = DataSupport.where("type = ?", "13").find(NotificationDT.class);
                if (expenseRows.size() > 0) {
                    notifications.add(DataSupport.where("type = ?", "13").findFirst(NotificationDT.class));
                    menus.add("Expense" + " (" + expenseRows.size() + ")");
                    icons.add(R.drawable.icon_expense);
                }
            }catch (Exception e){

            }

            // Rows exist, but none has type "11", "12" or "13": the else branch shows the empty
            // message.
            if (notifications.size() > 0) {
                List<Fragment> fragments = new ArrayList<>();
                // Each page gets a new NotificationRequestFragment, filtered by the type of the
                // row kept above, with this fragment's title.
                for (NotificationDT n : notifications) fragments.add(NotificationRequestFragment.newInstance(n.getType(), title));
                // The child fragment manager makes this fragment the owner of the pages; each
                // event installs a new adapter over freshly built pages.
                viewPager.setAdapter(new SlidingFragmentPagerAdapter(getChildFragmentManager()) {
                    public int getCount() { return fragments.size(); }
                    public Fragment getItem(int i) { return fragments.get(i); }
                    public CharSequence getPageTitle(int i) { return menus.get(i); }
                    public Drawable getPageDrawable(int i) { return getResources().getDrawable(icons.get(i)); }
                });
                // The strip is attached only after the adapter is set, so it builds one tab for
                // each page with the label and icon from the same index.
                tabLayout.setViewPager(viewPager);
            } else {
                ((MainActivity) getActivity()).errorHandling(viewPager, new LabelsController().no_data_available, new LabelsController().no_notification_found);
            }
        } else {
            ((MainActivity) getActivity()).errorHandling(viewPager, new LabelsController().no_data_available, new LabelsController().no_notification_found);
        }
    }

}
