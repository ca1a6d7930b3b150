/*
 * Shows one section of the user's profile and hands edited values of that section to inherited
 * service methods. A menu id passed as an argument picks the section. onResume asks the inherited
 * getPersonalInfo or getDependentInfo to load it. Later, an event-bus message makes the fragment
 * rebuild its view from local LitePal rows, either as a flat ListView or as an ExpandableListView
 * grouped by item. The same id decides, in OnSaveHandler, which ProfileChangesDT values are
 * gathered for EditPersonalInfo; onDateSet records a picked date and calls OnSaveHandler itself.
 * Static fields hold menu, item and selection ids that every instance shares.
 */
package com.garnolor.decibelmobilesolution.PersonalInfo.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileChangesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileContactInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileListDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ProfileContactSorted;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ProfileServicesFragment;
import com.garnolor.decibelmobilesolution.PersonalInfo.Adapters.ProfileAdapter;
import com.garnolor.decibelmobilesolution.PersonalInfo.Adapters.ProfileExpandablesAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * Every branch in onResume, getMessage and OnSaveHandler is chosen by comparing the instance field
 * id with AppConstants menu constants. Adding a section therefore means adding a matching branch
 * to all three, or it loads, renders or saves nothing.
 */
public class ProfileFragment extends ProfileServicesFragment implements DatePickerDialog.OnDateSetListener {

    //postButton
    @BindView(R.id.post_btn)
    TextView post_btn;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;

    /**
     * Flat list used by setListAdapter. It is also the view handed to the loaders and to
     * errorHandling, even for sections that render in dynamiclistview.
     */
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Only setListAdapter assigns this field. setStickyAdapter declares a local of the same name,
     * so the field never holds the expandable adapter.
     */
    public EasyAdapter adapter;
    /**
     * Title and menu id come from the arguments written by newInstance. They stay "" and 0 when
     * the fragment has no arguments.
     */
    String title = "";
    int id = 0;
    /**
     * True for sections shown as one flat record, false for sections grouped by item. onDateSet
     * reads it to choose the change slot: "0" when true, item_index when false.
     */
    public boolean isListView = true;
    /**
     * Grouped view filled by setStickyAdapter. It and listview are toggled so that only one is
     * visible at a time.
     */
    @BindView(R.id.dynamiclistview)
    ExpandableListView dynamiclistview;
    @BindView(R.id.bottom_container)
    public RelativeLayout bottom_container;
    /**
     * Set only by newInstance, so it refers to whichever instance was created last.
     */
    public static ProfileFragment fragment;
    /**
     * Copied from id at the end of every onResume, so it holds the menu of whichever instance
     * resumed last.
     */
    public static int menu_id;


    /**
     * The two argument keys must match the ones onCreateView reads back. Renaming one side without
     * the other leaves title empty and id at 0.
     */
    public static ProfileFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Selection ids shared by all instances. onDestroy puts the first four back to these defaults.
     * item_index is not reset, so it keeps the last item chosen.
     */
    public static String selectedCountryID = "1";
    public static String selectedProvinceID = "1";
    public static String selectedBankID = "3";
    /**
     * Item slot used to look up and send changes for grouped sections. Its value at the moment
     * OnSaveHandler or onDateSet runs decides which item's changes are used.
     */
    public static String item_index = "0";
    public static String selectedQualificationTypeIndex = "";

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view returned by the superclass is discarded; only the layout inflated below is
        // returned.
        super.onCreateView(inflater, container, savedInstanceState);

        final View rootView = inflater.inflate(R.layout.fragment_profile_info, container, false);
        Log.d("Myprofile", String.valueOf(id));

        // Must run before any bound view is touched, otherwise every @BindView field is still
        // null.
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        // Without arguments, title stays "" and id stays 0. In that case onResume fetches nothing
        // unless some menu constant equals 0.
        if (args != null) {
            title = args.getString("TITLE", "");
            id = args.getInt("com.ncapdevi.sample.argsInstance", 0);

        }
        // Pan mode moves the window instead of resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // findFirst can return null when no profile row is stored. The resulting exception is
        // swallowed, and the image keeps whatever the layout gives it.
        try {
            ProfileDT profileDT = DataSupport.findFirst(ProfileDT.class);
            AppHelper.setProfileOrAvatarImage(getActivity(), profile_image, profileDT.getImage());
        } catch (Exception ignored) {
        }

        // Hidden on every creation, whatever the section.
        bottom_container.setVisibility(View.GONE);

        post_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });

        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Failures while hiding the keyboard are ignored, so they cannot stop the view from being
        // returned.
        try {
            AppHelper.closeKeyboard(profile_image);
        } catch (Exception ignored) {
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resetting on destroy means the next instance starts from country and province "1", bank
        // "3" and no qualification type, whatever the previous screen chose.
        selectedCountryID = "1";
        selectedProvinceID = "1";
        selectedBankID = "3";
        selectedQualificationTypeIndex = "";
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop keep the subscriber registered only while
        // started. getMessage is therefore delivered only in that window. EventBus rejects a
        // second register of the same object, so the two calls must stay paired.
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

        // Flat sections (personal info, contact details, job, work, bank account) set isListView
        // true and use getPersonalInfo. Grouped sections (dependents, experience, education,
        // references, training and the four fund and insurance menus) set it false and use
        // getDependentInfo. An unmatched id loads nothing and leaves isListView unchanged.
        if (id == AppConstants.PERSONAL_INFO_MENU) {
            this.isListView = true;
            getPersonalInfo(listview, id);
        } else if (id == AppConstants.CONTACT_DETAIL_MENU) {
            this.isListView = true;
            getPersonalInfo(listview, id);
        } else if (id == AppConstants.DEPENDENTS_INFO_MENU) {
            this.isListView = false;
            getDependentInfo(listview, id);
        } else if (id == AppConstants.WORKING_EXPERIENCE_MENU) {
            this.isListView = false;
            getDependentInfo(listview, id);
        } else if (id == AppConstants.EDUCATION_INFO_MENU) {
            this.isListView = false;
            getDependentInfo(listview, id);
        } else if (id == AppConstants.REFERENCE_INFO_MENU) {
            this.isListView = false;
            getDependentInfo(listview, id);
        } else if (id == AppConstants.TRAINING_INFO_MENU) {
            this.isListView = false;
            getDependentInfo(listview, id);
        } else if (id == AppConstants.JOB_INFO) {
            this.isListView = true;
            getPersonalInfo(listview, id);
        } else if (id == AppConstants.WORK_INFO) {
            this.isListView = true;
            getPersonalInfo(listview, id);
        } else if (id == AppConstants.BANK_ACCOUNT_INFO_MENU) {
            this.isListView = true;
            getPersonalInfo(listview, id);
        } else if (id == AppConstants.GRATUITY_MENU) {
            this.isListView = false;
            getDependentInfo(listview, id);
        } else if (id == AppConstants.GROUP_LIFE_INSURANCE_MENU) {
            this.isListView = false;
            getDependentInfo(listview, id);
        } else if (id == AppConstants.PROVIDENT_FUND_MENU) {
            this.isListView = false;
            getDependentInfo(listview, id);
        } else if (id == AppConstants.PENSION_FUND_MENU) {
            this.isListView = false;
            getDependentInfo(listview, id);
        }

        // The cast assumes the host activity is MainActivity; any other host throws
        // ClassCastException here.
        menu_id = id;
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    /**
     * Runs for every FragmentUpdateMessage posted while this fragment is registered, and redraws
     * from local rows. The flat or grouped split matches onResume: ids loaded with getPersonalInfo
     * get setListAdapter, ids loaded with getDependentInfo get setStickyAdapter.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage message) {
        if (id == AppConstants.PERSONAL_INFO_MENU) {
            setListAdapter();
        } else if (id == AppConstants.CONTACT_DETAIL_MENU) {
            setListAdapter();
        } else if (id == AppConstants.DEPENDENTS_INFO_MENU) {
            setStickyAdapter();
        } else if (id == AppConstants.WORKING_EXPERIENCE_MENU) {
            setStickyAdapter();
        } else if (id == AppConstants.EDUCATION_INFO_MENU) {
            setStickyAdapter();
        } else if (id == AppConstants.REFERENCE_INFO_MENU) {
            setStickyAdapter();
        } else if (id == AppConstants.TRAINING_INFO_MENU) {
            setStickyAdapter();
        } else if (id == AppConstants.JOB_INFO) {
            Log.d("job_info", "inside_getMessage of Profile Fragment");
            setListAdapter();
        } else if (id == AppConstants.WORK_INFO) {
            setListAdapter();
        } else if (id == AppConstants.BANK_ACCOUNT_INFO_MENU) {
            setListAdapter();
        } else if (id == AppConstants.GRATUITY_MENU) {
            setStickyAdapter();
        } else if (id == AppConstants.GROUP_LIFE_INSURANCE_MENU) {
            setStickyAdapter();
        } else if (id == AppConstants.PROVIDENT_FUND_MENU) {
            setStickyAdapter();
        } else if (id == AppConstants.PENSION_FUND_MENU) {
            setStickyAdapter();
        }
    }

    /**
     * Builds one group per distinct item of the current menu. Parent rows are those whose
     * item_id_tag is not "0" and whose type is not "Index". The same query runs twice, first to
     * test the size and then to pass the rows to AppHelper.getProfileInfoUniqueList.
     */
    public void setStickyAdapter() {
        ArrayList<ProfileContactInfoDT> uniqueList = new ArrayList<>();
        // The menu_index argument here is a space followed by the id, while the child query below
        // passes the id with no prefix.
        if (DataSupport.where("menu_index = ? AND item_id_tag != ? AND type != ?", " " + id, "0", "Index").find(ProfileContactInfoDT.class).size() > 0) {
            uniqueList.addAll(AppHelper.getProfileInfoUniqueList(DataSupport.where("menu_index = ? AND item_id_tag != ? AND type != ?", " " + id, "0", "Index").find(ProfileContactInfoDT.class)));
        }

        if (uniqueList.size() > 0) {
            ArrayList<ProfileContactSorted> sortedList = new ArrayList<>();

            for (int i = 0; i < uniqueList.size(); i++) {

                ProfileContactSorted profileContactSorted = new ProfileContactSorted();
                // Integer.parseInt throws NumberFormatException on a non-numeric item_id_tag, and
                // nothing here catches it.
                profileContactSorted.setItem_id(Integer.parseInt(uniqueList.get(i).getItem_id_tag()));
                profileContactSorted.setTitle(uniqueList.get(i).getValue());
                // Children are the rows of the same menu and item tag, again without "Index" rows.
                // Seven title keys are excluded by comparing the title column with
                // AppHelper.encryptString of each key, so a row is dropped only when its stored
                // title equals that encrypted form. For example, a row titled with the encrypted
                // "lbt_CountryName" never appears as a child.
                profileContactSorted.setItem(DataSupport.where("menu_index = ? AND item_id_tag = ? AND type != ? AND title != ? AND title != ? AND title != ? AND title != ? AND title != ? AND title != ? AND title != ?", "" + id, "" + uniqueList.get(i).getItem_id_tag(), "Index", AppHelper.encryptString("lbt_PresentProvinceName"), AppHelper.encryptString("lbt_PresentCountryName"), AppHelper.encryptString("lbt_PermanentCountryName"), AppHelper.encryptString("lbt_PermanentProvinceName"), AppHelper.encryptString("lbt_ProvinceName"), AppHelper.encryptString("lbt_CountryName"), AppHelper.encryptString("lbt_QualificationType")).find(ProfileContactInfoDT.class));

                sortedList.add(profileContactSorted);

            }

            // Only one of the two lists is visible. Grouped data hides the flat list and shows the
            // expandable one.
            listview.setVisibility(View.GONE);
            dynamiclistview.setVisibility(View.VISIBLE);

            // Local variable that shadows the adapter field.
            ProfileExpandablesAdapter adapter = new ProfileExpandablesAdapter(getActivity(), sortedList);
            dynamiclistview.setAdapter(adapter);
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_personal_data_found);
        }
    }

    /**
     * Flat rendering of the current menu. No item_id_tag filter is applied, so rows of every item
     * slot are listed. "Index" rows and the same seven encrypted titles as in setStickyAdapter are
     * excluded.
     */
    public void setListAdapter() {
        Log.d("job_info ", "12345");
        ArrayList<ProfileListDT> data = new ArrayList<>();
        // The menu_index argument is the id with no prefix, as in the child query of
        // setStickyAdapter.
        data.addAll(DataSupport.where("menu_index = ? AND type != ? AND title != ? AND title != ? AND title != ? AND title != ? AND title != ? AND title != ? AND title != ?", "" + id, "Index", AppHelper.encryptString("lbt_PresentProvinceName"), AppHelper.encryptString("lbt_PresentCountryName"), AppHelper.encryptString("lbt_PermanentCountryName"), AppHelper.encryptString("lbt_PermanentProvinceName"), AppHelper.encryptString("lbt_ProvinceName"), AppHelper.encryptString("lbt_CountryName"), AppHelper.encryptString("lbt_QualificationType")).find(ProfileListDT.class));

        // With at least one row, the expandable list is hidden and an EasyAdapter built from
        // ProfileAdapter fills the flat list. With none, MainActivity.errorHandling receives
        // listview and the two no-data labels.
        if (data.size() > 0) {
            dynamiclistview.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            // Kept in the public field, so other code can reach the adapter last set on the flat
            // list.
            adapter = new EasyAdapter<ProfileListDT>(
                    getActivity(),
                    ProfileAdapter.newInstance(getActivity()),
                    data);
            listview.setAdapter(adapter);
        } else {
            ((MainActivity) getActivity()).errorHandling(listview, new LabelsController().no_data_available, new LabelsController().no_personal_data_found);
        }
    }

    /**
     * Gathers the edited values for the current section and passes them positionally to the
     * inherited EditPersonalInfo, with post_btn first. Each value comes from
     * ProfileChangesDT.getChangedValue(key, menu id, slot). The slot is "0" for single-record
     * sections and item_index for grouped ones. Argument order differs per branch and is what the
     * receiver gets, so reordering a line changes which value lands in which position.
     */
    public void OnSaveHandler() {

        Logger.d("profile_personal");

        // Each branch reads the profile index with
        // DataSupport.findFirst(ProfileDT.class).getIndex(). Unlike onCreateView, nothing catches
        // the failure when no ProfileDT row exists, so a stored profile is required before saving.
        if (id == AppConstants.PERSONAL_INFO_MENU) {
            // These log lines call getChangedValue again for the same keys as the call below, so
            // each value is looked up twice.
            Logger.i("complete_data UserIndex " + ProfileChangesDT.getChangedValue("lbt_UserIndex", "" + id, "0"));
            Logger.i("complete_data EmployeeName " + ProfileChangesDT.getChangedValue("lbt_EmployeeName", "" + id, "0"));
            Logger.i("complete_data CNIC " + ProfileChangesDT.getChangedValue("lbt_CNIC", "" + id, "0"));
            Logger.i("complete_data ICNIC " + ProfileChangesDT.getChangedValue("lbt_ICNIC", "" + id, "0"));
            Logger.i("complete_data ECNIC " + ProfileChangesDT.getChangedValue("lbt_ECNIC", "" + id, "0"));
            Logger.i("complete_data DateofBirth " + ProfileChangesDT.getChangedValue("lbt_DateofBirth", "" + id, "0"));
            Logger.i("complete_data NTN " + ProfileChangesDT.getChangedValue("lbt_NTN", "" + id, "0"));
            Logger.i("complete_data MedicalRef " + ProfileChangesDT.getChangedValue("lbt_MedicalRef", "" + id, "0"));
            Logger.i("complete_data EOBI " + ProfileChangesDT.getChangedValue("lbt_EOBI", "" + id, "0"));
            Logger.i("complete_data ESSI " + ProfileChangesDT.getChangedValue("lbt_ESSI", "" + id, "0"));
            Logger.i("complete_data FatherName " + ProfileChangesDT.getChangedValue("lbt_FatherName", "" + id, "0"));
            Logger.i("complete_data MotherName " + ProfileChangesDT.getChangedValue("lbt_MotherName", "" + id, "0"));
            Logger.i("complete_data GenderID " + ProfileChangesDT.getChangedValue("lbt_GenderID", "" + id, "0"));
            Logger.i("complete_data MaritalIndex " + ProfileChangesDT.getChangedValue("lbt_MaritalIndex", "" + id, "0"));
            Logger.i("complete_data DOM " + ProfileChangesDT.getChangedValue("lbt_DOM", "" + id, "0"));
            Logger.i("complete_data IdentificationMark " + ProfileChangesDT.getChangedValue("lbt_IdentificationMark", "" + id, "0"));
            Logger.i("complete_data BloodGroup " + ProfileChangesDT.getChangedValue("lbt_BloodGroup", "" + id, "0"));
            Logger.i("complete_data ReligionIndex " + ProfileChangesDT.getChangedValue("lbt_ReligionIndex", "" + id, "0"));

            EditPersonalInfo(

                    post_btn,
                    "" + id,
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_EmployeeName", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_CNIC", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_ICNIC", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_ECNIC", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_DateofBirth", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_NTN", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_MedicalRef", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_EOBI", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_ESSI", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_FatherName", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_MotherName", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_GenderID", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_MaritalIndex", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_DOM", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_IdentificationMark", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_BloodGroup", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_ReligionIndex", "" + id, "0")
            );
        } else if (id == AppConstants.CONTACT_DETAIL_MENU) {

            Logger.i("complete_data UserIndex " + ProfileChangesDT.getChangedValue("lbt_UserIndex", "" + id, "0"));
            Logger.i("complete_data PresentAddress " + ProfileChangesDT.getChangedValue("lbt_PresentAddress", "" + id, "0"));
            Logger.i("complete_data lbt_PresentAddress2 " + ProfileChangesDT.getChangedValue("lbt_PresentAddress2", "" + id, "0"));
            Logger.i("complete_data lbt_PresentCityIndex " + ProfileChangesDT.getChangedValue("lbt_PresentCityIndex", "" + id, "0"));
            Logger.i("complete_data lbt_PresentZipPostal " + ProfileChangesDT.getChangedValue("lbt_PresentZipPostal", "" + id, "0"));
            Logger.i("complete_data lbt_PermanentAddress ", ProfileChangesDT.getChangedValue("lbt_PermanentAddress", "" + id, "0"));
            Logger.i("complete_data lbt_PermanentAddress2 " + ProfileChangesDT.getChangedValue("lbt_PermanentAddress2", "" + id, "0"));
            Logger.i("complete_data lbt_PermanentCityIndex " + ProfileChangesDT.getChangedValue("lbt_PermanentCityIndex", "" + id, "0"));
            Logger.i("complete_data lbt_PermanentZipPostal " + ProfileChangesDT.getChangedValue("lbt_PermanentZipPostal", "" + id, "0"));
            Logger.i("complete_data lbt_PersonalEmail " + ProfileChangesDT.getChangedValue("lbt_PersonalEmail", "" + id, "0"));
            Logger.i("complete_data lbt_Email " + ProfileChangesDT.getChangedValue("lbt_OfficialEmail", "" + id, "0"));
            Logger.i("complete_data lbt_PhoneNo1 " + ProfileChangesDT.getChangedValue("lbt_PhoneNo1", "" + id, "0"));
            Logger.i("complete_data lbt_PhoneNo2 " + ProfileChangesDT.getChangedValue("lbt_PhoneNo2", "" + id, "0"));
            Logger.i("complete_data lbt_CellNo " + ProfileChangesDT.getChangedValue("lbt_CellNo", "" + id, "0"));
            Logger.i("complete_data lbt_EmergencyPerson " + ProfileChangesDT.getChangedValue("lbt_EmergencyPerson", "" + id, "0"));
            Logger.i("complete_data lbt_EmergencyContactNo " + ProfileChangesDT.getChangedValue("lbt_EmergencyContactNo", "" + id, "0"));
            Logger.i("complete_data lbt_EmergencyCellNo " + ProfileChangesDT.getChangedValue("lbt_EmergencyCellNo", "" + id, "0"));
            Logger.i("complete_data lbt_EmergencyRelation " + ProfileChangesDT.getChangedValue("lbt_EmergencyRelation", "" + id, "0"));
            Logger.i("complete_data lbt_EmergencyAddress " + ProfileChangesDT.getChangedValue("lbt_EmergencyAddress", "" + id, "0"));


            EditPersonalInfo(post_btn,
                    "" + id,
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_PresentAddress", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_PresentAddress2", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_PresentCityIndex", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_PresentZipPostal", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_PermanentAddress", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_PermanentAddress2", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_PermanentCityIndex", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_PermanentZipPostal", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_PersonalEmail", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_OfficialEmail", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_PhoneNo1", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_PhoneNo2", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_CellNo", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_EmergencyPerson", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_EmergencyContactNo", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_EmergencyCellNo", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_EmergencyRelation", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_EmergencyAddress", "" + id, "0")
            );


        } else if (id == AppConstants.DEPENDENTS_INFO_MENU) {
            // Item slot item_index is used for every lookup in this branch, so the dependent
            // edited is the one whose id item_index holds now.
            Logger.i("complete_data DependentType " + ProfileChangesDT.getChangedValue("lbt_DependentType", "" + id, item_index));
            Logger.i("complete_data DependentName " + ProfileChangesDT.getChangedValue("lbt_DependentName", "" + id, item_index));
            Logger.i("complete_data DateOfBirth " + ProfileChangesDT.getChangedValue("lbt_DateOfBirth", "" + id, item_index));
            Logger.i("complete_data CNIC " + ProfileChangesDT.getChangedValue("lbt_CNIC", "" + id, item_index));
            Logger.i("complete_data UserIndex " + ProfileChangesDT.getChangedValue("lbt_UserIndex", "" + id, item_index));

            // Prefixing each lookup with "" turns a null result into the text "null" inside the
            // array. The other branches pass getChangedValue results through unchanged. The array
            // order is menu id, profile index, item slot, then the five fields.
            String[] data =
                    {
                            "" + id,
                            "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                            item_index,
                            "" + ProfileChangesDT.getChangedValue("lbt_DependentType", "" + id, item_index),
                            "" + ProfileChangesDT.getChangedValue("lbt_DependentName", "" + id, item_index),
                            "" + ProfileChangesDT.getChangedValue("lbt_DateOfBirth", "" + id, item_index),
                            "" + ProfileChangesDT.getChangedValue("lbt_CNIC", "" + id, item_index),
                            "" + ProfileChangesDT.getChangedValue("lbt_UserIndex", "" + id, item_index)
                    };
            EditPersonalInfo(post_btn,
                    data
            );
        } else if (id == AppConstants.WORKING_EXPERIENCE_MENU) {
            // Here the user index comes before item_index. The education and reference branches
            // pass item_index right after the profile index and put the user index last.
            EditPersonalInfo(post_btn,
                    "" + id,
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", "" + id, item_index),
                    item_index,
                    ProfileChangesDT.getChangedValue("lbt_OrganizationName", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_PositionName", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_FromDate", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_ToDate", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_CityIndex", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_Remarks", "" + id, item_index)
            );
        } else if (id == AppConstants.EDUCATION_INFO_MENU) {
            EditPersonalInfo(post_btn,
                    "" + id,
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    item_index,
                    ProfileChangesDT.getChangedValue("lbt_QualificationCode", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_InstitutionName", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_PassingYear", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_Remarks", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_CityIndex", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", "" + id, item_index)
            );
        } else if (id == AppConstants.REFERENCE_INFO_MENU) {
            EditPersonalInfo(post_btn,
                    "" + id,
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    item_index,
                    ProfileChangesDT.getChangedValue("lbt_Name", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_PositionCode", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_Email", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_PhoneNo", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_OrganizationName", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_CityIndex", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", "" + id, item_index)
            );
        } else if (id == AppConstants.TRAINING_INFO_MENU || id == AppConstants.JOB_INFO || id == AppConstants.WORK_INFO) {
            // these menus are not saved from here
        } else if (id == AppConstants.BANK_ACCOUNT_INFO_MENU) {
            // Bank details are one record, so every lookup uses slot "0". The employee name is
            // passed before the profile index here, unlike every other branch.
            EditPersonalInfo(post_btn,
                    "" + id,
                    ProfileChangesDT.getChangedValue("lbt_EmployeeName", "" + id, "0"),
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_BankAccountNo", "" + id, "0"),
                    ProfileChangesDT.getChangedValue("lbt_BranchCode", "" + id, "0")
            );
        } else if (id == AppConstants.GRATUITY_MENU) {
            // The gratuity, group life insurance, provident fund and pension fund branches build
            // identical argument lists: menu id, profile index, user index, item slot, then the
            // four beneficiary fields. Only the menu id sent differs, taken from the id that
            // selected the branch.
            EditPersonalInfo(post_btn,
                    "" + id,
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", "" + id, item_index),
                    item_index,
                    ProfileChangesDT.getChangedValue("lbt_BName", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_BRelation", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_BCNIC", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_BShareInPercent", "" + id, item_index)

            );
        } else if (id == AppConstants.GROUP_LIFE_INSURANCE_MENU) {
            EditPersonalInfo(post_btn,
                    "" + id,
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", "" + id, item_index),
                    item_index,
                    ProfileChangesDT.getChangedValue("lbt_BName", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_BRelation", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_BCNIC", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_BShareInPercent", "" + id, item_index)

            );
        } else if (id == AppConstants.PROVIDENT_FUND_MENU) {
            EditPersonalInfo(post_btn,
                    "" + id,
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", "" + id, item_index),
                    item_index,
                    ProfileChangesDT.getChangedValue("lbt_BName", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_BRelation", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_BCNIC", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_BShareInPercent", "" + id, item_index)

            );
        } else if (id == AppConstants.PENSION_FUND_MENU) {
            EditPersonalInfo(post_btn,
                    "" + id,
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    ProfileChangesDT.getChangedValue("lbt_UserIndex", "" + id, item_index),
                    item_index,
                    ProfileChangesDT.getChangedValue("lbt_BName", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_BRelation", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_BCNIC", "" + id, item_index),
                    ProfileChangesDT.getChangedValue("lbt_BShareInPercent", "" + id, item_index)

            );
        }

    }

    /**
     * The dialog opens on today's date. currTitle is passed as the fragment tag, and onDateSet
     * reads that tag back to learn which field the date belongs to. Callers should therefore pass
     * the change key of the field being edited.
     */
    public void openCalendar(String currTitle) {
        final Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, and the month the picker later reports is handed unchanged
        // to AppHelper.theMonth in onDateSet.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // getColor(int) on Resources is deprecated on newer Android versions but still returns the
        // colour here.
        datePickerDialog.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
        datePickerDialog.show(getFragmentManager(), currTitle);
    }

    /**
     * Stores the picked date as the change for the field named by the dialog tag, then saves the
     * whole section at once through OnSaveHandler. The date text is the text from
     * AppHelper.theMonth, a space, the day, a comma and space, then the year.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        try {
            // The two branches differ only in slot. Flat sections record the change under "0",
            // grouped sections under the current item_index, matching the slots OnSaveHandler
            // reads back.
            if (isListView) {
                String date = AppHelper.theMonth(monthOfYear) + " " + dayOfMonth + ", " + year;
                String currTitle = view.getTag();
                // The formatted date is passed both as the second and as the fifth argument.
                ProfileChangesDT.saveOrUpdateChanges(currTitle, date, "" + id, "0", date);
                OnSaveHandler();
            } else {
                String date = AppHelper.theMonth(monthOfYear) + " " + dayOfMonth + ", " + year;
                String currTitle = view.getTag();
                ProfileChangesDT.saveOrUpdateChanges(currTitle, date, "" + id, item_index, date);
                OnSaveHandler();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
