package com.garnolor.decibelmobilesolution.ToDo.Fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SurveyDetailInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SurveyDetailQuestionDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.SurveyUserAnswerDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NotificationServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.ToDo.Adapters.ToDoSurveyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

/**
 * Survey opened from the to-do list with "typeID,itemId". It loads the survey, shows one
 * ToDoSurveyChildFragment page per question, and posts the stored answers when the title-bar
 * Save/Submit text is tapped (postSurveyCall).
 */
public class ToDoSurveyFragment extends NotificationServicesFragment {

    /**
     * Employee survey status sent with the answers: saved part-way, or submitted once every
     * question has an answer (the title bar shows Save and Submit for these).
     */
    static final String SURVEY_SAVED = "1";
    static final String SURVEY_SUBMITTED = "2";

    /**
     * The instance most recently built by newInstance; the question pages and the title bar use it.
     */
    public static ToDoSurveyFragment fragment;

    public ViewPager view_pager;
    String title = "";
    String surveyType = "", surveyIndex = "";

    public static ToDoSurveyFragment newInstance(String type, String title) {
        Bundle args = new Bundle();
        args.putString("com.ncapdevi.sample.argsInstance", type);
        args.putString("TITLE", title);
        fragment = new ToDoSurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_todo_survey_pager, container, false);
        view_pager = view.findViewById(R.id.view_pager);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            String type = args.getString("com.ncapdevi.sample.argsInstance", "");
            try {
                surveyType = type.split(",")[0];
                surveyIndex = type.split(",")[1];
            } catch (Exception ignored) {
            }
        }
        // The earlier survey must not show while this one loads, and its answers must go: the
        // detail request adds this survey's saved answers to the table.
        DataSupport.deleteAll(SurveyDetailInfoDT.class);
        DataSupport.deleteAll(SurveyDetailQuestionDT.class);
        DataSupport.deleteAll(SurveyUserAnswerDT.class);
        getSurveyDetail(view_pager, surveyIndex, surveyType, "0", "");
        return view;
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

    @Override
    public void onResume() {
        super.onResume();
        refreshTitle();
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage message) {
        ArrayList<SurveyDetailQuestionDT> list = new ArrayList<>(DataSupport.findAll(SurveyDetailQuestionDT.class));
        if (list.size() == 0) {
            try {
                ((MainActivity) getActivity()).errorHandling(view_pager, getLabel().no_data_available, getLabel().something_went_wrong);
            } catch (Exception ignored) {
            }
            return;
        }
        // Rebuilt only when the question set changed, so other events keep the current page.
        if (view_pager.getAdapter() == null || view_pager.getAdapter().getCount() != list.size()) {
            view_pager.setAdapter(new ToDoSurveyPagerAdapter(getChildFragmentManager(), list));
        }
        view_pager.setVisibility(View.VISIBLE);
        refreshTitle();
    }

    /**
     * Moves to the given question page; positions outside the survey are ignored. The title bar is
     * refreshed so Save turns into Submit once every question is answered.
     */
    public void setPager(int position) {
        if (view_pager.getAdapter() != null && position >= 0 && position < view_pager.getAdapter().getCount()) {
            view_pager.setCurrentItem(position, true);
        }
        refreshTitle();
    }

    /**
     * Sends every stored answer, one entry per answer row, each list joined with "~": question
     * index, answer index, answer text and question type at the same position.
     */
    public void postSurveyCall() {
        List<SurveyUserAnswerDT> answers = DataSupport.findAll(SurveyUserAnswerDT.class);
        if (answers.size() == 0) {
            try {
                ((MainActivity) getActivity()).messageSnackBar("" + getLabel().mandatory_field);
            } catch (Exception ignored) {
            }
            return;
        }
        List<String> questions = new ArrayList<>(), answerIndexes = new ArrayList<>(), texts = new ArrayList<>(), types = new ArrayList<>();
        for (SurveyUserAnswerDT answer : answers) {
            questions.add(answer.getQuestionId());
            answerIndexes.add(answer.getUserAnswer());
            texts.add(answer.getResponseAnswerText().replace("~", " "));
            types.add(answer.getQuestionType());
        }
        String index = surveyIndex, type = surveyType;
        try {
            SurveyDetailInfoDT info = DataSupport.findFirst(SurveyDetailInfoDT.class);
            index = info.getSurveyIndex();
            type = info.getSurveyType();
        } catch (Exception ignored) {
        }
        postSurvey(getActivity(), view_pager, index, type,
                SurveyDetailQuestionDT.isSurveyDone() ? SURVEY_SUBMITTED : SURVEY_SAVED,
                TextUtils.join("~", questions), TextUtils.join("~", answerIndexes), TextUtils.join("~", texts), TextUtils.join("~", types));
    }

    private void refreshTitle() {
        String name = title;
        try {
            name = DataSupport.findFirst(SurveyDetailInfoDT.class).getSurveyName();
        } catch (Exception ignored) {
        }
        try {
            ((MainActivity) getActivity()).setTitleBar(name, true, false, this, true);
        } catch (Exception ignored) {
        }
    }
}
