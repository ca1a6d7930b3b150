/*
 * Builds the home dashboard screen from rows stored through LitePal's DataSupport, drawing the
 * title-bar images, add-ons, news, to-do, recent-history and module sections. When view creation
 * finds no module rows, it calls the inherited getDashboard instead of drawing. Each load method
 * reads one table, hides its section when the table is empty, and attaches a new adapter, so it
 * can be called again to redraw. Pull-to-refresh runs getDashboard in the background and redraws
 * at once. A FragmentUpdateMessage from GlobalBus, subscribed only between onStart and onStop,
 * stops the refresh spinner, may show the GDPR disclaimer and redraws every section.
 */
package com.garnolor.decibelmobilesolution.Home.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CallAccept;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ClientLogoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.CountryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.EmployeeGdprDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.HomeRecentHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeAddonsMenusDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeMainModulesDetailsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeNewsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeTodoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.UserLocationDT;
import com.garnolor.decibelmobilesolution.Home.Adapter.HomeNewsAdapter;
import com.garnolor.decibelmobilesolution.Home.Adapter.HomeRecentHistoryAdapter;
import com.garnolor.decibelmobilesolution.Home.Adapter.HomeTodoNewAdapter;
import com.garnolor.decibelmobilesolution.Home.Adapter.NewHomeAdapter;
import com.garnolor.decibelmobilesolution.Home.Adapter.NewHomeAddonsAdapter;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NewHomeServicesFragment;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.SideMenuServicesFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Utils.ImageOverlayView;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.chatxmpp.CallAlert.CallEndService;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.pixplicity.easyprefs.library.Prefs;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

public class NewHomeFragment extends NewHomeServicesFragment {
    /**
     * Refilled by loadModulesData with every stored module row; public and static, so other
     * classes can read it without a reference to this fragment.
     */
    public static ArrayList<NewHomeMainModulesDetailsDT> list_assistant_modules = new ArrayList<>();
    /**
     * Holds the picked images from the last successful picker result, which onActivityResult then
     * passes to uploadProfileImage.
     */
    ArrayList<Image> images = new ArrayList<>();
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    public HomeTodoNewAdapter homeTodoNewAdapter;
    @BindView(R.id.featuresRecyclerView)
    RecyclerView featuresRecyclerView;
    @BindView(R.id.historyRecyclerView)
    RecyclerView homeHistoryRecyclerView;
    @BindView(R.id.news_recycler_view)
    RecyclerView news_recycler_view;
    @BindView(R.id.titlebar_container)
    RelativeLayout titlebar_container;
    private HomeRecentHistoryAdapter homeRecentHistoryAdapter;
    @BindView(R.id.client_image)
    SimpleDraweeView client_image;
    /**
     * Overwritten by each newInstance call, so it points to the most recently created instance
     * rather than to the one on screen.
     */
    public static NewHomeFragment fragment;
    @BindView(R.id.profile_image)
    SimpleDraweeView profile_image;
    @BindView(R.id.main_container)
    ConstraintLayout main_container;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.version_container)
    public RelativeLayout version_container;
    @BindView(R.id.version_text)
    public TextView version_text;
    @BindView(R.id.update_btn)
    public Button update_btn;
    @BindView(R.id.iv_version_cancel)
    public ImageView iv_version_cancel;
    public HomeNewsAdapter homeNewsAdapter;
    private NewHomeAddonsAdapter newHomeAddonsAdapter;
    @BindView(R.id.tv_todo)
    public TextView tv_todo;
    @BindView(R.id.tv_history)
    public TextView tv_history;
    @BindView(R.id.view2)
    public View view2;
    @BindView(R.id.view3)
    public View view3;
    @BindView(R.id.view4)
    public View view4;
    @BindView(R.id.view5)
    public View view5;
    @BindView(R.id.view)
    public View view;

    /**
     * Puts the instance number and title into the arguments bundle and records the new fragment in
     * the static field before returning it.
     */
    public static NewHomeFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new NewHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_new_home, container, false);
        // Binding must come right after inflation, because every annotated field used below is
        // null until it runs.
        ButterKnife.bind(this, rootView);
        getArguments();

        try {
            // Both flags are set to true every time the view is created; a failure is printed and
            // the rest of setup goes on.
            Prefs.putBoolean(new LabelsController().isTodoRefereshRequired, true);
            Prefs.putBoolean(AppConstants.IS_ANALYTICS_CLIENT_DIALOG_REQUIRED, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Stops CallEndService if it is running; Android simply returns false when no such
            // service is running.
            getActivity().stopService(new Intent(getActivity(), CallEndService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Clears every stored UserLocationDT row on each view creation, ignoring any failure.
            DataSupport.deleteAll(UserLocationDT.class);
        } catch (Exception e) {

        }

        // The module row count chooses the path: any stored rows mean the sections are drawn at
        // once from local tables, while zero rows send only a getDashboard request with its flag
        // set to true and draw nothing here.
        if ((DataSupport.count(NewHomeMainModulesDetailsDT.class) > 0)) {
            ((MainActivity) MainActivity.activity).showData();
            loadTitleBarData();

            loadAddonsData();

            loadNewsData();

            loadHomeTodoData();

            loadRecentHistoyData();

            loadModulesData();

        } else {
            getDashboard(getActivity(), main_container, true);
        }

        try {
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this.getContext(), R.color.teal_green_dark));
        } catch (Exception e) {

        }
        // The spinner started by the pull is not stopped here; getMessage turns it off when the
        // next update message arrives.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        NewHomeFragment.this.updateHomeScreenData();
                    }
                }
        );


        // Opens a full-screen viewer over a one-item list holding the first stored employee. The
        // overlay shows the name and position on two lines. The formatter prefers a non-empty
        // getDocument and otherwise uses getImageUrl. Any exception is printed and the tap does
        // nothing more.
        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    List<EmployeeDT> list = new ArrayList<>();
                    list.add(DataSupport.findFirst(EmployeeDT.class));
                    ImageOverlayView overlayView = new ImageOverlayView(MainActivity.activity);
                    if (!list.isEmpty()) {
                        overlayView.setDescription(list.get(0).getEmployeeName() + "\n" + list.get(0).getPositionName());
                    }

                    new ImageViewer.Builder<>(MainActivity.activity, list)
                            .setFormatter(new ImageViewer.Formatter<EmployeeDT>() {
                                @Override
                                public String format(EmployeeDT customImage) {
                                    if (customImage.getDocument() != null && !customImage.getDocument().isEmpty()) {
                                        return customImage.getDocument();
                                    }
                                    return customImage.getImageUrl();
                                }
                            })
                            .setOverlayView(overlayView)
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Same viewer for the first stored client logo, without an overlay; if reading the logo
        // fields throws, the formatter returns null as the image address.
        client_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    List<ClientLogoDT> list = new ArrayList<>();
                    list.add(DataSupport.findFirst(ClientLogoDT.class));
                    new ImageViewer.Builder<>(getActivity(), list)
                            .setFormatter(new ImageViewer.Formatter<ClientLogoDT>() {
                                @Override
                                public String format(ClientLogoDT customImage) {
                                    try {
                                        if (customImage.getDocument() != null && !customImage.getDocument().isEmpty()) {
                                            return customImage.getDocument();
                                        }
                                        return customImage.getImageUrl();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                }
                            })
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Requests the country, province and city lists with an empty argument, but only while no
        // CountryDT row is stored.
        if (DataSupport.findAll(CountryDT.class).size() < 1) {
            SideMenuServicesFragment.getCountryProCity("");
        }
        return rootView;
    }

    /**
     * With module rows present, getDashboard runs with its flag set to false on AsyncTask's shared
     * serial executor, and the sections redraw right away from the tables as they are now, without
     * waiting for that call. With no rows it takes the same path as first creation.
     */
    private void updateHomeScreenData() {
        if ((DataSupport.count(NewHomeMainModulesDetailsDT.class) > 0)) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    NewHomeServicesFragment.getDashboard(NewHomeFragment.this.getActivity(), NewHomeFragment.this.main_container, false);
                }
            });

            loadTitleBarData();

            loadAddonsData();

            loadNewsData();

            loadHomeTodoData();

            loadRecentHistoyData();

            loadModulesData();

        } else {
            getDashboard(getActivity(), main_container, true);
        }
    }

    /**
     * Chooses the profile image in this order: a non-empty imageUrl, then a non-empty document,
     * then the base URL for the stored DOMAIN_ID joined with docPath. For example, with empty
     * imageUrl and document and docPath "a.jpg", the image loads from that base URL followed by
     * "a.jpg". Every check queries the first employee row again. With no employee row, the null
     * result throws inside the try and the image stays unchanged.
     */
    private void loadTitleBarData() {
        try {
            if (DataSupport.findFirst(EmployeeDT.class).getImageUrl() != null &&
                    !DataSupport.findFirst(EmployeeDT.class).getImageUrl().isEmpty()) {
                profile_image.setImageURI(Uri.parse(DataSupport.findFirst(EmployeeDT.class).getImageUrl()));
            } else if (DataSupport.findFirst(EmployeeDT.class).getDocument() != null &&
                    !DataSupport.findFirst(EmployeeDT.class).getDocument().isEmpty()) {
                profile_image.setImageURI(DataSupport.findFirst(EmployeeDT.class).getDocument());
            } else if (DataSupport.findFirst(EmployeeDT.class).getDocPath() != null &&
                    !DataSupport.findFirst(EmployeeDT.class).getDocPath().isEmpty()) {
                profile_image.setImageURI(Uri.parse(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + DataSupport.findFirst(EmployeeDT.class).getDocPath()));
            }
        } catch (Exception e) {
        }

        try {
            // The client logo uses a non-empty document, otherwise imageUrl; a missing
            // ClientLogoDT row throws here and is ignored, leaving the image as it was.
            AppHelper.setProfileOrAvatarImage(getContext(), client_image, (DataSupport.findFirst(ClientLogoDT.class).getDocument() != null && !DataSupport.findFirst(ClientLogoDT.class).getDocument().isEmpty()) ?
                    DataSupport.findFirst(ClientLogoDT.class).getDocument() : DataSupport.findFirst(ClientLogoDT.class).getImageUrl());
        } catch (Exception e) {

        }
    }

    /**
     * Loads recent-history rows sorted by menueIndex in ascending order into a new horizontal
     * list, replacing the adapter on every call.
     */
    private void loadRecentHistoyData() {
        List<HomeRecentHistoryDT> list_history = new ArrayList<>();
        Log.d("mi__", String.valueOf(list_history.size()));
        list_history.clear();
        list_history.addAll(DataSupport.order("menueIndex").find(HomeRecentHistoryDT.class));
        Log.d("mi__1", String.valueOf(list_history.size()));

        // This method hides the section when it is empty and shows it again otherwise.
        if (list_history.isEmpty()) {
            tv_history.setVisibility(View.GONE);
            homeHistoryRecyclerView.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);
        } else {
            tv_history.setVisibility(View.VISIBLE);
            homeHistoryRecyclerView.setVisibility(View.VISIBLE);
            view5.setVisibility(View.VISIBLE);
        }

        homeRecentHistoryAdapter = new HomeRecentHistoryAdapter(list_history, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        homeHistoryRecyclerView.setLayoutManager(mLayoutManager);
        homeHistoryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        homeHistoryRecyclerView.setAdapter(homeRecentHistoryAdapter);
        homeRecentHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Fills a local list and the static list from two separate findAll queries. The grid receives
     * an EasyAdapter over the rows that AppHelper.getNewHomeMenuUnique returns from the local
     * list. With no rows, MainActivity's errorHandling is given the grid and the no-data and
     * something-went-wrong labels instead.
     */
    private void loadModulesData() {
        ArrayList<NewHomeMainModulesDetailsDT> new_list_assistant_modules = new ArrayList<>();
        new_list_assistant_modules.clear();
        list_assistant_modules.clear();
        new_list_assistant_modules.addAll(DataSupport.findAll(NewHomeMainModulesDetailsDT.class));
        list_assistant_modules.addAll(DataSupport.findAll(NewHomeMainModulesDetailsDT.class));

        if (new_list_assistant_modules.size() > 0) {
            gridView.setAdapter(new EasyAdapter(getActivity(), NewHomeAdapter.newInstance(getActivity()), AppHelper.getNewHomeMenuUnique(new_list_assistant_modules)));
        } else {
            ((MainActivity) getActivity()).errorHandling(gridView, new LabelsController().no_data_available, new LabelsController().something_went_wrong);
        }
    }

    /**
     * Public and also called from onResume, so the to-do strip is rebuilt each time the screen
     * returns. Only rows whose typeid is not "0" are shown.
     */
    public void loadHomeTodoData() {
        List<NewHomeTodoDT> todoHome = new ArrayList<>();
        todoHome.clear();
        todoHome.addAll(DataSupport.where("typeid !=?", "0").find(NewHomeTodoDT.class));

        if (todoHome.isEmpty()) {
            tv_todo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
        } else {
            tv_todo.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            view4.setVisibility(View.VISIBLE);

        }

        homeTodoNewAdapter = new HomeTodoNewAdapter(todoHome, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_spacing));
        // The divider is added only while the list has no decorations; without this check, each
        // call would stack another spacing divider and widen the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        recyclerView.setAdapter(homeTodoNewAdapter);
        homeTodoNewAdapter.notifyDataSetChanged();
    }

    /**
     * Shows every stored add-on menu row in a horizontal list; an empty table hides the list and
     * view2 but no heading text.
     */
    private void loadAddonsData() {
        ArrayList<NewHomeAddonsMenusDT> features = new ArrayList<>();
        features.clear();
        features.addAll(DataSupport.findAll(NewHomeAddonsMenusDT.class));

        if (features.isEmpty()) {
            featuresRecyclerView.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        } else {
            featuresRecyclerView.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        }

        newHomeAddonsAdapter = new NewHomeAddonsAdapter(this.getContext(), features);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false);
        featuresRecyclerView.setLayoutManager(mLayoutManager);
        featuresRecyclerView.setItemAnimator(new DefaultItemAnimator());
        featuresRecyclerView.setAdapter(newHomeAddonsAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_spacing));
        // Same guard as the to-do list: repeated calls must not add a second divider.
        if (featuresRecyclerView.getItemDecorationCount() == 0) {
            featuresRecyclerView.addItemDecoration(dividerItemDecoration);
        }
        newHomeAddonsAdapter.notifyDataSetChanged();
    }

    /**
     * Shows all stored news rows in a horizontal list; an empty table hides the list and view3.
     */
    private void loadNewsData() {
        List<NewHomeNewsDT> homeNews = new ArrayList<>();
        homeNews.clear();
        homeNews.addAll(DataSupport.findAll(NewHomeNewsDT.class));
        if (homeNews.isEmpty()) {
            news_recycler_view.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        } else {
            news_recycler_view.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
        }

        homeNewsAdapter = new HomeNewsAdapter(homeNews, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        news_recycler_view.setLayoutManager(mLayoutManager);
        news_recycler_view.setItemAnimator(new DefaultItemAnimator());
        news_recycler_view.setAdapter(homeNewsAdapter);
        homeNewsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared IS_SPLASH flag to false whenever this fragment is destroyed.
        BaseActivity.IS_SPLASH = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so update messages reach
        // getMessage only while the fragment is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After unregistering, MainActivity's showData runs, with any failure ignored.
        GlobalBus.getBus().unregister(this);
        try {
            ((MainActivity) MainActivity.activity).showData();
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            ((MainActivity) getActivity()).setTitleBar("", false, true, NewHomeFragment.this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Cancels any call through CallAccept on a background thread, ignoring failures.
            AsyncTask.execute(() -> CallAccept.cancelCall());
        } catch (Exception e) {

        }

        try {
            // Rebuilds the to-do section on every resume, so it matches the table after returning
            // from another screen.
            loadHomeTodoData();
        } catch (Exception e) {

        }

    }

    /**
     * Runs for each FragmentUpdateMessage posted while registered. It turns off the
     * pull-to-refresh spinner first, then checks GDPR, then redraws all six sections in the same
     * order as view creation.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        showGdpr();

        loadTitleBarData();

        loadAddonsData();

        loadNewsData();

        loadHomeTodoData();

        loadRecentHistoyData();

        loadModulesData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 100 with RESULT_OK and non-null data: the picked images under
        // "ImagePickerImages" are stored and uploaded with the arguments "3" and "".
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            images = data.getParcelableArrayListExtra("ImagePickerImages");
            uploadProfileImage("3", "", images);
        }
    }

    /**
     * Does nothing when the stored status equals "1", ignoring case. Otherwise it shows a dialog
     * that can't be dismissed by a back press or an outside touch, with the HTML text rendered.
     * "Yes, I Agree" calls acceptGDPR. "No" only closes the dialog, so the next update message
     * checks the same row again. With no GDPR row, the null result throws and no dialog appears.
     */
    private void showGdpr() {
        try {
            EmployeeGdprDT gdprDT = DataSupport.findFirst(EmployeeGdprDT.class);
            if (gdprDT.getEmpGdprStatus().equalsIgnoreCase("1")) return;
            new MaterialDialog.Builder(MainActivity.activity)
                    .title("Disclaimer")
                    .content(Html.fromHtml(gdprDT.getGdprText()))
                    .negativeText("No")
                    .positiveText("Yes, I Agree")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            acceptGDPR(getActivity());
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
