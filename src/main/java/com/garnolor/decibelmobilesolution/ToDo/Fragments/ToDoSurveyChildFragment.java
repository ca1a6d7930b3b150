/*
 * Shows a single survey question, chosen by the index carried in the type argument, in a list with
 * a teal background and no dividers. Each onResume sets the title from the first stored
 * SurveyDetailInfoDT and reloads all SurveyDetailQuestionDT rows, so the question shown reflects
 * the table at that moment. When the index points at no row, the list shows the no-data message
 * instead.
 */
package com.garnolor.decibelmobilesolution.ToDo.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SurveyDetailInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SurveyDetailQuestionDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NotificationServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.ToDo.Adapters.ToDoSurveyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * Fragment to display a single survey question to user.
 **/

public class ToDoSurveyChildFragment extends NotificationServicesFragment {

    @BindView(R.id.listview)
    ListView listview;


    /**
     * @return A new instance of fragment ToDoSurveyChildFragment.
     */

    String title = "";
    public String type = "";
    /**
     * Set in onResume only when a question is found. It stays null until then and is replaced on
     * each resume that finds one.
     */
    public EasyAdapter adapter;

    /**
     * type must be a decimal integer index into the question table, parsed in onResume.
     */
    public static Fragment newInstance(String type, String title) {

        Bundle args = new Bundle();
        args.putString("com.ncapdevi.sample.argsInstance", type);
        args.putString("TITLE", title);

        ToDoSurveyChildFragment fragment = new ToDoSurveyChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(R.layout.fragment_pay, container, false);
        ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            type = bundle.getString("com.ncapdevi.sample.argsInstance", "");
        }


        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTitle();

        listview.setBackgroundColor(getActivity().getResources().getColor(R.color.teal_green));
        listview.setDivider(null);
        listview.setVisibility(View.VISIBLE);

        ArrayList<SurveyDetailQuestionDT> list = new ArrayList<>();

        // The type argument holds the index of the question to show
        List<SurveyDetailQuestionDT> allQuestions = DataSupport.findAll(SurveyDetailQuestionDT.class);
        // An empty or non-numeric type makes parseInt throw NumberFormatException. With three
        // questions stored, type "1" shows the second one, and type "3" falls to the no-data
        // branch.
        int index = Integer.parseInt(type);
        if (index >= 0 && index < allQuestions.size()) {
            list.add(allQuestions.get(index));
        }

        // The list holds at most one element at this point.
        if (list.size() > 0) {
            // The adapter receives this fragment as well as the activity.
            adapter = new EasyAdapter(getActivity(), ToDoSurveyAdapter.newInstance(getActivity(),this), list);
            listview.setAdapter(adapter);

        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_notification_found);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    /**
     * Called on each resume. If reading the first survey record or its name throws for any reason,
     * the title falls back to "LOADING..".
     */
    public void refreshTitle()
    {
        try {
            ((MainActivity) getActivity()).setTitleBar(DataSupport.findFirst(SurveyDetailInfoDT.class).getSurveyName(), true, false, this, true);
        } catch (Exception ex) {
            ((MainActivity) getActivity()).setTitleBar("LOADING..", true, false, this, true);
        }
    }

}
