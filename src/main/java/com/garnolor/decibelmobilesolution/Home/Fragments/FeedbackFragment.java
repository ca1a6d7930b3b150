/*
 * Collects a star rating and a written reason and sends them through postFeedBack, inherited from
 * ExpenseServicesFragment, when the post button is tapped. onCreateView reads the title, sets the
 * window to pan for the keyboard and wires the button through setData. onResume puts the title in
 * the title bar.
 */
package com.garnolor.decibelmobilesolution.Home.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ExpenseServicesFragment;
import com.garnolor.decibelmobilesolution.R;

import org.greenrobot.eventbus.Subscribe;

public class FeedbackFragment extends ExpenseServicesFragment {

    @BindView(R.id.star_rating)
    RatingBar star_rating;
    @BindView(R.id.reason_box)
    EditText reason_box;

    @BindView(R.id.post_btn)
    TextView post_btn;


    int menu_index = 0;
    String title = "";

    /**
     * Stores the menu position and title for onCreateView to read back.
     */
    public static FeedbackFragment newInstance(int menuPosition, String strMenuTitle) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", menuPosition);
        args.putString("TITLE", strMenuTitle);
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_feedback_post, container, false);
        ButterKnife.bind(this, rootView);

        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
        }

        // Pans rather than resizes when the keyboard opens, so the focused reason box stays in
        // view; the mode is set on the whole activity window, not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Must follow ButterKnife.bind, since setData uses the bound button.
        setData();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, false, false, this, true);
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
    public void getMessage(Events.FragmentUpdateMessage fragmentUpdateMessage) {

    }

    public void setData() {

        post_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The float rating is sent as text, e.g. four stars give "4.0", and the reason is
                // sent as typed, possibly empty.
                postFeedBack(post_btn, String.valueOf(star_rating.getRating()), reason_box.getText().toString());
            }
        });
    }

}
