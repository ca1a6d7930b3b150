/*
 * Lets the user fill in a new entry for one profile section and post it. The section's stored
 * fields are read from the local LitePal tables into a single expandable group. That group is
 * rebuilt on creation and on every FragmentUpdateMessage from GlobalBus while the fragment is
 * started. Date fields go through openCalendar, whose dialog tag carries the field label back to
 * onDateSet; it records the choice in ProfileChangesDT and in the matching ProfileContactInfoDT
 * row, then rebuilds the list. The post button calls OnSaveHandler, which gathers the recorded
 * changes for the menu in id and the static item_index and sends them through the inherited
 * EditPersonalInfo, and onDestroy resets the static state and drops the pending changes.
 */
package com.garnolor.decibelmobilesolution.PersonalInfo.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileChangesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileContactInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ProfileContactSorted;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ProfileServicesFragment;
import com.garnolor.decibelmobilesolution.PersonalInfo.Adapters.ProfileAddNewAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

public class ProfileAddNewFragment extends ProfileServicesFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Bound by ButterKnife in onCreateView, so it is null until then.
     */
    @BindView(R.id.dynamiclistview)
    ExpandableListView dynamiclistview;
    @BindView(R.id.post_btn)
    TextView post_btn;
    /**
     * Key of the item being edited; with the menu id it selects changes in OnSaveHandler and rows
     * in onDateSet. Static, so every instance shares it and it outlives them until onDestroy puts
     * it back to "0".
     */
    public static String item_index = "0";

    /**
     * Holds the most recently created instance until it is destroyed.
     */
    public static ProfileAddNewFragment fragment;
    /**
     * Static like item_index and reset to "1" in onDestroy, so a value set for one screen does not
     * carry into the next instance.
     */
    public static String selectedCountryID = "1";

    /**
     * Stores the menu id and title under the keys onCreateView reads back, and makes the new
     * instance the one held in the static fragment field.
     */
    public static ProfileAddNewFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new ProfileAddNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled from the arguments in onCreateView; id is used for the existence check in
     * setStickyAdapter and picks the branch taken in OnSaveHandler.
     */
    String title = "";
    int id = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View fragmentView = inflater.inflate(R.layout.fragment_profile_add_new, container, false);
        ButterKnife.bind(this, fragmentView);
        Bundle bundle = getArguments();
        // Without arguments, title and id keep their defaults of "" and 0.
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            id = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        // Pans the window instead of resizing it when the keyboard opens, so a focused field in
        // the list stays in view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        post_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnSaveHandler();
            }
        });
        // Messages
        getMessage(null);
        // The list has already been built once by the direct getMessage(null) call above, because
        // bus messages only arrive after onStart registers this fragment.
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared static values so the next instance starts from the defaults.
        selectedCountryID = "1";
        item_index = "0";
        // Clears the static reference only if no newer instance from newInstance has already
        // replaced it.
        if (fragment == this) {
            fragment = null;
        }
        // Discards the changes recorded under ProfileFragment.menu_id with item "0", the item key
        // onDateSet writes under.
        ProfileChangesDT.deleteEntry(""+ProfileFragment.menu_id, "0");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so updates posted while the fragment is
        // stopped are not delivered to getMessage.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        // Sets the title bar each time the fragment returns to the front; the host activity must
        // be a MainActivity or the cast below fails.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    /**
     * The event's content is never read, so a null argument works too; any FragmentUpdateMessage
     * simply rebuilds the list.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        setStickyAdapter();
    }

    /**
     * Replaced by a new instance on every rebuild in setStickyAdapter.
     */
    ProfileAddNewAdapter adapter;

    /**
     * Builds at most one group. The first row of the unique list becomes its header, and the
     * menu's non-Index rows, minus the country, province and qualification-type fields, become its
     * children. If nothing qualifies, MainActivity's error view is shown in place of the list.
     */
    public void setStickyAdapter() {
        ArrayList<ProfileContactInfoDT> contactInfo = new ArrayList<>();
        ArrayList<ProfileContactInfoDT> mergedContactInfo = new ArrayList<>();
        // Only checks that the section in id has rows for item "0"; the rows actually shown are
        // then read under ProfileFragment.menu_id.
        List<ProfileContactInfoDT> listEntries = DataSupport.where("menu_index = ? AND item_id_tag = ? AND type != ?", " " + id, "" + "0", "Index").find(ProfileContactInfoDT.class);
        if (listEntries.size() > 0) {
            // Titles are compared with AppHelper.encryptString of each label, so the filter
            // matches the stored encoded form; the qualification-type field is removed before
            // AppHelper.getProfileInfoUniqueList is applied.
            contactInfo.addAll(AppHelper.getProfileInfoUniqueList(DataSupport.where("menu_index = ? AND item_id_tag = ? AND type != ? AND title != ?", " " + ProfileFragment.menu_id, "" + "0", "Index", AppHelper.encryptString("lbt_QualificationType")).find(ProfileContactInfoDT.class)));
        }
        if (contactInfo.size() > 0) {
            // Only the first entry is taken, so mergedContactInfo holds zero or one element and
            // the loop below runs at most once.
            mergedContactInfo.add(contactInfo.get(0));
        }
        if (mergedContactInfo.size() > 0) {
            ((MainActivity) getActivity()).showData();
            ArrayList<ProfileContactSorted> groups = new ArrayList<>();
            for (int i = 0; i < mergedContactInfo.size(); i++) {
                ProfileContactSorted group = new ProfileContactSorted();
                // The group id is the row's item_id_tag parsed as an int; a tag that is not a
                // number throws NumberFormatException.
                group.setItem_id(Integer.parseInt(mergedContactInfo.get(i).getItem_id_tag()));
                group.setTitle(mergedContactInfo.get(i).getValue());
                // Children are every non-Index row of the menu with item "0" except the six
                // location fields and the qualification type, each title matched in its encrypted
                // form.
                group.setItem(DataSupport.where("menu_index = ? AND item_id_tag = ? AND type != ? AND title != ? AND title != ? AND title != ? AND title != ? AND title != ? AND title != ? AND title != ?", "" + ProfileFragment.menu_id, "" + "0", "Index", AppHelper.encryptString("lbt_PresentProvinceName"), AppHelper.encryptString("lbt_PresentCountryName"), AppHelper.encryptString("lbt_PermanentCountryName"), AppHelper.encryptString("lbt_PermanentProvinceName"), AppHelper.encryptString("lbt_ProvinceName"), AppHelper.encryptString("lbt_CountryName"), AppHelper.encryptString("lbt_QualificationType")).find(ProfileContactInfoDT.class));
                groups.add(group);
            }
            dynamiclistview.setVisibility(View.VISIBLE);
            // A fresh adapter is set on every rebuild, so the list redraws from the current
            // database rows.
            adapter = new ProfileAddNewAdapter(getActivity(), groups);
            dynamiclistview.setAdapter(adapter);
        } else {
            ((MainActivity) getActivity()).errorHandling(dynamiclistview, new LabelsController().no_data_available, new LabelsController().no_personal_data_found);
        }
    }

    /**
     * Each value comes from ProfileChangesDT.getChangedValue(label, id, item_index). The second
     * argument in every filled branch is the index of the first stored ProfileDT row, so such a
     * row must exist before saving.
     */
    public void OnSaveHandler() {
        if (id == AppConstants.PERSONAL_INFO_MENU || id == AppConstants.CONTACT_DETAIL_MENU) {

        } else if (id == AppConstants.DEPENDENTS_INFO_MENU) {
            // Values are logged through string concatenation, so a change that was never recorded
            // prints as null.
            Logger.i("complete_data DependentType " + ProfileChangesDT.getChangedValue("lbt_DependentType", id + "", item_index));
            Logger.i("complete_data DependentName " + ProfileChangesDT.getChangedValue("lbt_DependentName", id + "", item_index));
            Logger.i("complete_data DateOfBirth " + ProfileChangesDT.getChangedValue("lbt_DateOfBirth", id + "", item_index));
            Logger.i("complete_data CNIC " + ProfileChangesDT.getChangedValue("lbt_CNIC", id + "", item_index));
            Logger.i("complete_data UserIndex " + ProfileChangesDT.getChangedValue("lbt_UserIndex", id + "", item_index));
            // Order: menu id, profile index, item_index, then type, name, date of birth, CNIC and
            // user index. Appending "" turns a missing change into the text "null" instead of a
            // null element.
            String[] arr = new String[]{
                    id + "", DataSupport.findFirst(ProfileDT.class).getIndex() + "", item_index, ProfileChangesDT.getChangedValue("lbt_DependentType", id + "", item_index) + "", ProfileChangesDT.getChangedValue("lbt_DependentName", id + "", item_index) + "", ProfileChangesDT.getChangedValue("lbt_DateOfBirth", id + "", item_index) + "", ProfileChangesDT.getChangedValue("lbt_CNIC", id + "", item_index) + "", ProfileChangesDT.getChangedValue("lbt_UserIndex", id + "", item_index) + ""
            };
            EditPersonalInfo(post_btn, arr);

        } else if (id == AppConstants.WORKING_EXPERIENCE_MENU) {
            // Here the user index comes third and item_index fourth, followed by organization,
            // position, both dates, city and remarks; values go in as returned, without the ""
            // conversion used for dependents.
            EditPersonalInfo(post_btn, id + "",
                    DataSupport.findFirst(ProfileDT.class).getIndex() + "",
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", id + "", item_index), item_index,
                    ProfileChangesDT.getChangedValue("lbt_OrganizationName", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_PositionName", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_FromDate", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_ToDate", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_CityIndex", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_Remarks", id + "", item_index));
        } else if (id == AppConstants.EDUCATION_INFO_MENU) {
            // Education puts item_index third and the user index last, after qualification,
            // institution, passing year, remarks and city.
            EditPersonalInfo(post_btn, id + "",
                    DataSupport.findFirst(ProfileDT.class).getIndex() + "",
                    item_index, ProfileChangesDT.getChangedValue("lbt_QualificationCode", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_InstitutionName", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_PassingYear", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_Remarks", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_CityIndex", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", id + "", item_index));
        } else if (id == AppConstants.REFERENCE_INFO_MENU) {
            // Same placement as education: item_index third, then name, position, email, phone,
            // organization and city, with the user index last.
            EditPersonalInfo(post_btn, id + "",
                    DataSupport.findFirst(ProfileDT.class).getIndex() + "",
                    item_index,
                    ProfileChangesDT.getChangedValue("lbt_Name", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_PositionCode", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_Email", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_PhoneNo", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_OrganizationName", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_CityIndex", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", id + "", item_index));
        } else if (id == AppConstants.TRAINING_INFO_MENU) {


        } else if (id == AppConstants.JOB_INFO) {


        } else if (id == AppConstants.WORK_INFO) {


        } else if (id == AppConstants.BANK_ACCOUNT_INFO_MENU) {


        } else if (id == AppConstants.GRATUITY_MENU) {
            // Gratuity, group life insurance, provident fund and pension fund send the same
            // beneficiary fields in the same order; only id differs between these four calls.
            EditPersonalInfo(post_btn, id + "",
                    DataSupport.findFirst(ProfileDT.class).getIndex() + "",
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", id + "", item_index), item_index,
                    ProfileChangesDT.getChangedValue("lbt_BName", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_BRelation", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_BCNIC", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_BShareInPercent", id + "", item_index));
        } else if (id == AppConstants.GROUP_LIFE_INSURANCE_MENU) {
            EditPersonalInfo(post_btn, id + "",
                    DataSupport.findFirst(ProfileDT.class).getIndex() + "",
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", id + "", item_index), item_index,
                    ProfileChangesDT.getChangedValue("lbt_BName", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_BRelation", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_BCNIC", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_BShareInPercent", id + "", item_index));

        } else if (id == AppConstants.PROVIDENT_FUND_MENU) {
            EditPersonalInfo(post_btn, id + "",
                    DataSupport.findFirst(ProfileDT.class).getIndex() + "",
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", id + "", item_index), item_index,
                    ProfileChangesDT.getChangedValue("lbt_BName", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_BRelation", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_BCNIC", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_BShareInPercent", id + "", item_index));


        } else if (id == AppConstants.PENSION_FUND_MENU) {
            EditPersonalInfo(post_btn, id + "",
                    DataSupport.findFirst(ProfileDT.class).getIndex() + "",
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", id + "", item_index), item_index,
                    ProfileChangesDT.getChangedValue("lbt_BName", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_BRelation", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_BCNIC", id + "", item_index),
                    ProfileChangesDT.getChangedValue("lbt_BShareInPercent", id + "", item_index));


        }
    }

    // Open Calendar
    public void openCalendar(String currTitle) {
        // Starts the dialog at today's date; Calendar.MONTH is zero-based, the same convention
        // onDateSet receives back in monthOfYear.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
        // The field label becomes the dialog's fragment tag, which is how onDateSet learns which
        // field the chosen date belongs to.
        dpd.show(getFragmentManager(), currTitle);
    }

    // Get Date
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        try {
            // The tag set in openCalendar, naming the field being edited.
            String currTitle = view.getTag();
            // monthOfYear is passed unchanged to AppHelper.theMonth for the month text, giving the
            // form month, day, a comma, then year.
            String date = "" + AppHelper.theMonth(monthOfYear) + " " + dayOfMonth + ", " + year + "";
            try {
                Logger.d("user_input " + currTitle);
                // Recorded under item key "0", with the date as both value arguments; a failure
                // here is caught so the row update below still runs.
                ProfileChangesDT.saveOrUpdateChanges(currTitle, date, ProfileFragment.menu_id + "", "0", date);
            } catch (Exception ex) {
            }

            try {
                // The converted label is what the row query matches against the title column.
                String title = AppHelper.getIndexLabelProfile(currTitle);
                // Looked up by the index label and item_index. If no row matches, row is null,
                // the exception is caught, and the list is still refreshed below.
                ProfileContactInfoDT row = DataSupport.where("menu_index = ? AND title = ? AND item_id_tag = ?", ProfileFragment.menu_id + "", title, item_index).findFirst(ProfileContactInfoDT.class);
                row.setTemp_title(date);
                row.setValue(date);
                row.save();
            } catch (Exception ex) {
            }
            // Rebuilds the list so the new date shows, even if either update above failed.
            setStickyAdapter();

        } catch (Exception e) {
        }

    }
}
