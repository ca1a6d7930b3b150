package com.garnolor.decibelmobilesolution.ToDo.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SurveyDetailQuestionDT;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoSurveyChildFragment;

import java.util.ArrayList;

public class ToDoSurveyPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<SurveyDetailQuestionDT> arrayList = new ArrayList<>();

    public ToDoSurveyPagerAdapter(FragmentManager fragmentManager, ArrayList<SurveyDetailQuestionDT> _arrayList) {
        super(fragmentManager);
        // The list is kept by reference, so the page count follows whatever that list holds.
        this.arrayList = _arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The position is passed as a string, so the third page gets "2". Each page gets the same
        // second argument.
        return ToDoSurveyChildFragment.newInstance(position + "", "Page # 1");
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are zero-based, so the first page is titled "Page 0".
        return "Page " + position;
    }
}
