/*
 * Shows an evaluation summary screen as a vertical RecyclerView list fed by
 * PerformanceMyEvaluationSummaryAdapter. newInstance packs an instance index and a title into the
 * fragment arguments. onCreateView inflates the layout, binds the annotated views, reads those
 * arguments back and builds the list, and onResume then puts the title in the activity's title
 * bar. The cancel button pops back through the activity's navigation controller, and the fragment
 * listens on the shared event bus only between onStart and onStop.
 */
package com.garnolor.decibelmobilesolution.Performance.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Performance.Adapter.PerformanceMyEvaluationSummaryAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import uk.co.ribot.easyadapter.EasyAdapter;

public class PerformanceMyEvaluationSummaryFormFragment extends PerformanceServiceFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.parent_linear_performanceFormFragment)
    RelativeLayout mainContainer;
    @BindView(R.id.cancel_btn)
    TextView cancel_btn;
    @BindView(R.id.save_btn)
    TextView save_btn;
    public EasyAdapter easyAdapter;
    private PerformanceMyEvaluationSummaryAdapter summaryAdapter;
    /**
     * Defaults used when no arguments were set; title is pushed to the title bar on every resume.
     */
    String title = "";
    int menuIndex = 0;

    public PerformanceMyEvaluationSummaryFormFragment() {
    }

    /**
     * Use this rather than the empty constructor so onCreateView finds the title and index; the
     * keys written here must match the ones read there.
     */
    public static PerformanceMyEvaluationSummaryFormFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);

        PerformanceMyEvaluationSummaryFormFragment fragment = new PerformanceMyEvaluationSummaryFormFragment();
        fragment.setArguments(args);
        Logger.d("grouplist:", "agyaaa");
        return fragment;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        super.onCreateView (inflater, container, savedInstanceState);

        View v = inflater.inflate (R.layout.performance_my_evaluation_fragment_form_listview, container, false);
        // Binding must come before initData and the listeners below, since they use recyclerView,
        // save_btn and cancel_btn.
        ButterKnife.bind (this, v);

        Bundle bundle = getArguments ();
        // Without arguments both fields keep their defaults, an empty title and index 0.
        if (bundle != null) {
            title = bundle.getString ("TITLE", "");
            menuIndex = bundle.getInt ("com.ncapdevi.sample.argsInstance", 0);
        }

        initData ();


        save_btn.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
            }
        });


        // The handler reaches the activity through the static MainActivity.activity, which must be
        // set and be a MainActivity when the button is tapped.
        cancel_btn.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                ((MainActivity) MainActivity.activity).mNavController.popFragment ();   // Go back to the previous screen

            }
        });

        return v;
    }


    private void initData() {

        ArrayList rowTypes = new ArrayList ();
        // add(0, x) inserts at the front, so after adding 0 and then 1 the list is [1, 0], the row
        // order handed to the adapter.
        rowTypes.add (0,0);
        rowTypes.add (0,1);

        if (rowTypes.size () > 0) {
            Logger.d ("chatList___" + rowTypes);
            summaryAdapter = new PerformanceMyEvaluationSummaryAdapter (rowTypes);
            LinearLayoutManager manager = new LinearLayoutManager (getContext ());
            recyclerView.setLayoutManager (manager);
            recyclerView.setItemAnimator (new DefaultItemAnimator ());
            recyclerView.setAdapter (summaryAdapter);
            // Scrolls to the last position the adapter reports; with a count of 2 that is position
            // 1.
            recyclerView.scrollToPosition (summaryAdapter.getItemCount () - 1);
            summaryAdapter.notifyDataSetChanged ();
        }


    }


    /**
     * getActivity() must be a MainActivity here. Resetting the title on each resume restores it
     * when the user returns to this screen.
     */
    @Override
    public void onResume() {
        super.onResume ();
        ((MainActivity) getActivity ()).setTitleBar (title, true, false, this, true);
    }

    /**
     * Registering here and unregistering in onStop keeps the pair balanced, so getMessage receives
     * events only while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart ();
        GlobalBus.getBus ().register (this); // note that only if a class as @Subscribe annotation the register will succeed
    }

    @Override
    public void onStop() {
        super.onStop ();
        GlobalBus.getBus ().unregister (this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        //Called when a FragmentUpdateMessage event is posted.
    }

}
