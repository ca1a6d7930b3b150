/*
 * Drives a claim form whose type, category and claimant choices come from rows stored locally with
 * LitePal, and whose dates and images come from picker dialogs. onCreateView binds the views,
 * reads the title and type arguments, sets the amount hint, calls the inherited getOPDType and
 * getOPDClaimant, and then wires the click handlers. Each dialog writes the chosen row's code into
 * a selected* field and its description into a TextView. Dates come back through onDateSet, told
 * apart by dialog tag, and picked images collect in images_final. postData checks the five
 * selections before handing everything to the inherited postOPDClaim.
 */
package com.garnolor.decibelmobilesolution.Benefits.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDCategoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDClaimantDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.OPDTypeDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.BenefitsServicesFragment;
import com.garnolor.decibelmobilesolution.News.Adapters.NewsHorizontalAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.pixplicity.easyprefs.library.Prefs;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * Both date buttons share this fragment as their single date listener, so onDateSet has to work
 * out from the dialog tag which date was set.
 */
public class OPDClaimFragment extends BenefitsServicesFragment implements  DatePickerDialog.OnDateSetListener {

    /**
     * Request code that onActivityResult compares against; results with any other code are
     * ignored.
     */
    private static final int IMAGE_TAKEN = 100;

    /**
     * Stores type and title under the keys that onCreateView reads back, falling back to 0 and ""
     * there.
     */
    public static OPDClaimFragment newInstance(int type, String title) {

        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", type);
        args.putString("TITLE", title);
        OPDClaimFragment fragment = new OPDClaimFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Defaults kept when the fragment was created without an arguments bundle.
     */
    String title = "";
    int type = 0;

    @BindView(R.id.select_opd_type_btn)
    RelativeLayout select_opd_type_btn;

    @BindView(R.id.opd_type)
    TextView opd_type;

    @BindView(R.id.select_opd_category_btn)
    RelativeLayout select_opd_category_btn;

    @BindView(R.id.opd_category)
    TextView opd_category;

    @BindView(R.id.select_opd_date_btn)
    RelativeLayout select_opd_date_btn;

    @BindView(R.id.opd_date)
    TextView opd_date;

    @BindView(R.id.select_claim_date_btn)
    RelativeLayout select_claim_date_btn;

    @BindView(R.id.claim_date)
    TextView claim_date;

    @BindView(R.id.select_claimant_type_btn)
    RelativeLayout select_claimant_type_btn;

    @BindView(R.id.claimant_type)
    TextView claimant_type;

    @BindView(R.id.input_amount)
    EditText input_amount;

    @BindView(R.id.reason_box)
    EditText reason_box;

    @BindView(R.id.post_container)
    RelativeLayout post_btn;


    @BindView(R.id.select_image_container)
    RelativeLayout select_image_container;

    @BindView(R.id.horizontal_list)
    HorizontalListView horizontal_list;


    /**
     * images holds only the latest picker result and is replaced on each return; images_final
     * accumulates across picks, is what the strip shows and setImageAdapter removes from, and is
     * what postData sends.
     */
    ArrayList<Image> images = new ArrayList<>();
    ArrayList<Image> images_final = new ArrayList<>();

    /**
     * An empty string means nothing has been chosen yet, and postData treats it as missing. The
     * type, category and claimant fields hold row codes, not the descriptions shown, and the two
     * dates hold AppHelper's server-format strings.
     */
    String selectedOPDType = "";
    String selectedOPDCategory = "";
    String selectedOPDClaim = "";
    String selectedClaimDate = "";
    String selectedOPDDate = "";
    String selectedInputAmount = "";
    String selectedReasonBox = "";




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // The superclass is called first, but its returned view is ignored and this fragment's own
        // layout is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_opd_claim, container, false);
        // Fills every @BindView field from v; until this runs those fields are null, so no view
        // can be touched above this line.
        ButterKnife.bind(this, v);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Missing keys fall back to an empty title and type 0.
            title = bundle.getString("TITLE", "" );
            type = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }


        // The currency comes from preferences, with "PKR" as the fallback; if this throws, the
        // trace is printed and the layout's own hint stays.
        try {
            input_amount.setHint("Enter Amount in "+Prefs.getString(AppConstants.DEFAULT_CURRENCY, "PKR"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        getOPDType();
        getOPDClaimant();
        // Runs after binding because each listener is attached to a bound field.
        setOnClick();

        return v;
    }



    @Override
    public void onResume() {
        // Runs on every resume, so the title bar is reapplied each time the fragment comes back to
        // the front; the cast requires the host activity to be MainActivity.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }


    private void setOnClick() {

        select_opd_type_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTypeBox();
            }
        });

        select_opd_category_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategoryBox();
            }
        });

        select_opd_date_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "1" becomes the dialog tag and makes onDateSet fill the OPD date.
                openDatePicker("1");
            }
        });

        select_claim_date_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "2" routes to the claim date branch of onDateSet.
                openDatePicker("2");
            }
        });

        select_claimant_type_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openClaimantBox();
            }
        });

        post_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();
            }
        });

        select_image_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.openImagePicker(getActivity(), OPDClaimFragment.this, 1);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means getMessage only receives events
        // while the fragment is started and never stays registered twice.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {

        if (activityFragmentMessage.getMessage().equalsIgnoreCase("1"))
        {

        }
        else if (activityFragmentMessage.getMessage().equalsIgnoreCase("2"))
        {

        }
        else if (activityFragmentMessage.getMessage().equalsIgnoreCase("3"))
        {

        }

    }

    /***********
     * Open Type Box
     */
    private void openTypeBox() {

        // findAll loads every stored type row; when the table is empty, no dialog opens and the
        // tap does nothing.
        final ArrayList<OPDTypeDT>  mainList = new ArrayList<>();
        mainList.addAll(DataSupport.findAll(OPDTypeDT.class));
        if (mainList.size() > 0) {
            ArrayList<String> strings = new ArrayList<>();

            for (int counter = 0; counter < mainList.size(); counter++) {

                strings.add(mainList.get(counter).getItemDescription());
            }


            // The single-choice list starts with index 0 preselected, but nothing is stored until
            // the user taps an item.
            new MaterialDialog.Builder(getActivity())
                    .title(getLabel().selectOPDType)
                    .items(strings)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {


                            // Maps the tapped description back to its row by a case-insensitive
                            // compare. The loop does not stop at a match, so with duplicate
                            // descriptions the last row wins and getOPDCategory runs once for each
                            // match.
                            for (int counter = 0; counter < mainList.size(); counter++) {
                                if (mainList.get(counter).getItemDescription().equalsIgnoreCase(text.toString())) {

                                    selectedOPDType = mainList.get(counter).getOPDType();
                                    opd_type.setText(text.toString());
                                    // Clears the category so that one picked under the previous
                                    // type is not posted with the new type; the user has to pick a
                                    // category again.
                                    selectedOPDCategory = "";
                                    opd_category.setText("");

                                    getOPDCategory(selectedOPDType);

                                }

                            }


                            // Returning true accepts the radio selection. The state has already
                            // been updated above, so the Choose button only closes the dialog.
                            return true;
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();

                        }
                    })
                    .positiveText(R.string.choose)
                    .show();

        }


    }

    /***********
     * Open Category Box
     */
    private void openCategoryBox() {

        final ArrayList<OPDCategoryDT>  mainList = new ArrayList<>();
        // Lists all stored categories; selectedOPDType is not used to filter them here.
        mainList.addAll(DataSupport.findAll(OPDCategoryDT.class));
        if (mainList.size() > 0) {
            ArrayList<String> strings = new ArrayList<>();

            for (int counter = 0; counter < mainList.size(); counter++) {

                strings.add(mainList.get(counter).getItemDescription());
            }


            new MaterialDialog.Builder(getActivity())
                    .title(getLabel().selectOPDCategory)
                    .items(strings)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {


                            // Same description-to-code lookup as the type dialog, with the last
                            // match winning on duplicates.
                            for (int counter = 0; counter < mainList.size(); counter++) {
                                if (mainList.get(counter).getItemDescription().equalsIgnoreCase(text.toString())) {

                                    selectedOPDCategory = mainList.get(counter).getOPDCat();
                                    opd_category.setText(text.toString());
                                }

                            }


                            return true;
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();

                        }
                    })
                    .positiveText(R.string.choose)
                    .show();

        }


    }

    /***********
     * Open Claimant Box
     */
    private void openClaimantBox() {

        final ArrayList<OPDClaimantDT>  mainList = new ArrayList<>();
        // Loads every claimant row; an empty table means the tap opens nothing.
        mainList.addAll(DataSupport.findAll(OPDClaimantDT.class));
        if (mainList.size() > 0) {
            ArrayList<String> strings = new ArrayList<>();

            for (int counter = 0; counter < mainList.size(); counter++) {

                strings.add(mainList.get(counter).getItemDescription());
            }


            new MaterialDialog.Builder(getActivity())
                    .title(getLabel().selectOPDClaim)
                    .items(strings)
                    .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {


                            // Stores the matched row's claimant code and shows its description.
                            for (int counter = 0; counter < mainList.size(); counter++) {
                                if (mainList.get(counter).getItemDescription().equalsIgnoreCase(text.toString())) {

                                    selectedOPDClaim = mainList.get(counter).getClaimantType();
                                    claimant_type.setText(text.toString());
                                }

                            }


                            return true;
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();

                        }
                    })
                    .positiveText(R.string.choose)
                    .show();

        }


    }

    /***
     * get date
     */
    private void openDatePicker(String type) {


        // The picker always opens at today's date, not at a date picked earlier.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
        // The tag passed to show is the one onDateSet reads back through getTag.
        dpd.show(getFragmentManager(), type);


    }

    private void postData() {


        // All five selections must be non-empty. The amount and reason are read but not checked,
        // so a form with an empty amount still posts.
        if (!selectedClaimDate.isEmpty() && !selectedOPDCategory.isEmpty() && !selectedOPDClaim.isEmpty() && !selectedOPDDate.isEmpty() && !selectedOPDType.isEmpty()) {

            selectedInputAmount = input_amount.getText().toString();
            selectedReasonBox = reason_box.getText().toString();
            // The fifth argument is always the fixed string "-", and the accumulated images_final
            // list goes with the form.
            postOPDClaim(selectedOPDDate, selectedOPDCategory, selectedInputAmount, selectedReasonBox, "-", selectedOPDClaim, selectedClaimDate, images_final);

        } else {

            // If the host is not a MainActivity or the label lookup fails, the exception is
            // swallowed and no message appears.
            try {
                ((MainActivity) getActivity()).messageSnackBar(""+getLabel().mandatory_field);
            } catch (Exception e) {

            }
        }

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {


        // Only tag "1" fills the OPD date; any other tag, including "2", fills the claim date. The
        // picker's monthOfYear counts from zero, as in Calendar, and is passed on unchanged to
        // AppHelper.
        if (view.getTag().equals("1")) {

            opd_date.setText(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year));
            selectedOPDDate = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);

        } else {

            claim_date.setText(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year));
            selectedClaimDate = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);

        }

    }

    /**
     * Removes the image at position from images_final and rebuilds the strip. An out-of-range
     * position throws inside the try, the exception is ignored, and the list and strip stay as
     * they were.
     */
    public void setImageAdapter(int position) {

        try {

            images_final.remove(position);
            // A new adapter is built over the same images_final list, handing this fragment to the
            // row adapter's factory.
            horizontal_list.setAdapter(new EasyAdapter<Image>(getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), this), images_final));
            horizontal_list.invalidate();

        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is used only when the request code matches, the result is OK and data is
        // non-null; otherwise the current images stay.
        if (requestCode == IMAGE_TAKEN) {
            if (resultCode == Activity.RESULT_OK) {

                if (data != null) {

                    images = data.getParcelableArrayListExtra("ImagePickerImages");

                    for (int counter = 0; counter < images.size(); counter++) {

                        // Images with an empty path are skipped. The rest are appended, so
                        // choosing the same image twice adds it twice.
                        if (!images.get(counter).getPath().isEmpty()) {
                            images_final.add(images.get(counter));
                        }
                    }

                    // The strip is rebuilt with a fresh adapter so it shows the whole accumulated
                    // list.
                    horizontal_list.setAdapter(new EasyAdapter<Image>(getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), this), images_final));
                    horizontal_list.invalidate();
                }
            }
        }

    }
}
