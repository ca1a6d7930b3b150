/*
 * Drives a leave application form that either files a new leave or modifies or cancels an existing
 * one, with the mode chosen from the fragment arguments in onCreateView. Leave types and
 * sub-categories come from rows stored locally through LitePal. The user fills dates with date
 * pickers, asks for a day count and attaches images, while string fields keep the server-side
 * values that the TextViews show in display form. getMessage runs on GlobalBus events only between
 * onStart and onStop, and it updates checkbox and sub-category visibility and the day count from
 * stored rows. submtBtn checks the input and then calls postLeave or postLeaveModification from
 * the base class.
 */
package com.garnolor.decibelmobilesolution.Leave.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GetDaysDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LeaveSubCategoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LeaveTypeDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.LeaveServicesFragment;
import com.garnolor.decibelmobilesolution.News.Adapters.NewsHorizontalAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * The fragment is also the date-set listener for both pickers, so onDateSet must tell the from and
 * to dialogs apart by their show tags.
 */
public class LeavePostFragment extends LeaveServicesFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * images holds only the latest picker result, while images_final collects non-empty-path
     * images across every pick and is what gets displayed and posted.
     */
    ArrayList<Image> images = new ArrayList<>();
    ArrayList<Image> images_final = new ArrayList<>();
    @BindView(R.id.sub_reason)
    TextView sub_select_text;
    @BindView(R.id.reason)
    TextView select_text;
    @BindView(R.id.sub_container_reason)
    RelativeLayout sub_container_reason;
    @BindView(R.id.cb_agreed_lm_leave)
    CheckBox cb_agreed_lm_leave;
    @BindView(R.id.getdays_btn)
    RelativeLayout getdays_btn;
    @BindView(R.id.getdays)
    TextView getdays;
    @BindView(R.id.ll_container)
    ScrollView ll_container;
    @BindView(R.id.sub_leave_type_btn)
    LinearLayout sub_leave_type_btn;
    @BindView(R.id.leave_type_btn)
    LinearLayout leave_type_btn;
    @BindView(R.id.to_date_btn)
    RelativeLayout to_date_btn;
    @BindView(R.id.from_date_btn)
    RelativeLayout from_date_btn;
    @BindView(R.id.to_date)
    TextView to_dates;
    @BindView(R.id.from_date)
    TextView from_dates;
    @BindView(R.id.Totaldays)
    TextView Totaldays;
    @BindView(R.id.reason_box)
    EditText reason_box;
    @BindView(R.id.post_btn)
    TextView post_btn;
    @BindView(R.id.select_file)
    RelativeLayout select_file;
    @BindView(R.id.horizontal_list)
    HorizontalListView horizontal_list;
    String title = "";
    /**
     * leave_type holds the LeaveType code of the chosen type. An empty value blocks the day-count
     * request and submission.
     */
    String leave_type = "";
    /**
     * from_date and to_date normally hold server-format text, but in edit mode they start as
     * display text until onCreateView converts them.
     */
    String from_date = "";
    String to_date = "";
    /**
     * This placeholder is only replaced by a real count in the preset and edit branches. In the
     * plain new-leave branch, Totaldays is cleared instead.
     */
    String total_days = "Total days";
    String reason = "";
    String leave_name = "";
    /**
     * leave_index identifies the existing leave and is sent only with a modification.
     */
    String leave_index = "";
    /**
     * leave_sub_category holds a sub-category index and is reset to empty whenever the leave type
     * changes.
     */
    String leave_sub_category = "";
    String leave_type_index = "";
    /**
     * This flag is true only when TITLE contains ':'. It switches the form into modify/cancel mode
     * for date bounds, submission and getMessage.
     */
    boolean isfromMyleaveFragment = false;
    /**
     * Sent as the cancel flag with a modification: "1" when the abandon checkbox is ticked,
     * otherwise "0".
     */
    String IsAbandonLeave = "0";
    @BindView(R.id.abandon_leave)
    CheckBox abundant_leave;

    /**
     * Packs the instance number and title into the arguments. Instance 2, or a title with a comma
     * or colon, makes onCreateView preset fields from the title text.
     */
    public static LeavePostFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        LeavePostFragment fragment = new LeavePostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mirrors the agreement checkbox. Submission is refused while this is false for a type whose
     * IsAgreedWithLM is "1".
     */
    private boolean isAgreedWithLM=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view returned by the superclass is discarded; only its setup side effects remain.
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView =
                inflater.inflate(R.layout.fragment_leave_post, container, false);
        // Binding must come before any bound view is touched below, or those fields are still
        // null.
        ButterKnife.bind(this, rootView);
        // Stays hidden until a leave type with stored sub-categories is chosen.
        sub_container_reason.setVisibility(View.GONE);
        Bundle args = getArguments();
        if (null != args) {
            if (args.getInt("com.ncapdevi.sample.argsInstance", 0) == 2) {
                Logger.d("is_condition_1");
                // Takes the text after the first comma up to the next space, read as
                // month/day/year separated by '/'. This runs outside the try blocks below.
                String presetDate = args.getString("TITLE", "").split(",")[1].split(" ")[0];
                try {
                    // getFormatedDateDisplay takes day, zero-based month and year, the same order
                    // onDateSet passes, so a month part of "04" becomes 3.
                    from_dates.setText(AppHelper.getFormatedDateDisplay(Integer.parseInt(presetDate.split("/")[1])
                            , Integer.parseInt(presetDate.split("/")[0]) - 1, Integer.parseInt(presetDate.split("/")[2])));
                    AppHelper.settextViewHint(from_dates
                            , AppHelper.getFormatedDateDisplay(Integer.parseInt(presetDate.split("/")[1])
                                    , Integer.parseInt(presetDate.split("/")[0]) - 1, Integer.parseInt(presetDate.split("/")[2])), "Select From Date");
                    // from_date keeps the raw month/day/year text, which matches the "MM/dd/yyyy"
                    // pattern the to-date picker uses to set its minimum date.
                    from_date = presetDate;
                } catch (Exception e) {
                }

                try {
                    to_dates.setText(AppHelper.getFormatedDateDisplay(Integer.parseInt(presetDate.split("/")[1])
                            , Integer.parseInt(presetDate.split("/")[0]) - 1, Integer.parseInt(presetDate.split("/")[2])));
                    to_date = presetDate;
                    AppHelper.settextViewHint(to_dates
                            , AppHelper.getFormatedDateDisplay(Integer.parseInt(presetDate.split("/")[1])
                                    , Integer.parseInt(presetDate.split("/")[0]) - 1, Integer.parseInt(presetDate.split("/")[2])), "Select To Date");
                } catch (Exception e) {
                }

                try {
                    // A preset covers a single day, so the count is set to 1 without asking for
                    // it.
                    Totaldays.setText("1");
                    total_days = "1";
                    AppHelper.settextViewHint(getdays, "1", "Get Day(s)");
                } catch (Exception e) {
                }

                try {
                    // The text before the first comma becomes the screen title.
                    title = args.getString("TITLE", "").split(",")[0];
                } catch (Exception e) {
                }
            } else if (args.getString("TITLE", "").contains(":")) {
                // Editing an existing leave: TITLE holds its details separated by ':'
                Logger.d("is_condition_2");
                try {
                    // Positions 0 to 7 are name, from date, to date, total days, reason, leave
                    // index, title and leave type. Each is read in its own try, so a short TITLE
                    // leaves the later fields at their defaults.
                    leave_name = args.getString("TITLE", "").split(":")[0];
                } catch (Exception e) {
                }
                try {
                    from_date = args.getString("TITLE", "").split(":")[1];
                } catch (Exception e) {
                }
                try {
                    to_date = args.getString("TITLE", "").split(":")[2];
                } catch (Exception e) {
                }
                try {
                    Logger.d("total_days " + args.getString("TITLE", ""));
                    total_days = args.getString("TITLE", "").split(":")[3];
                } catch (Exception e) {
                }
                try {
                    reason = args.getString("TITLE", "").split(":")[4];
                } catch (Exception e) {
                }
                try {
                    leave_index = args.getString("TITLE", "").split(":")[5];
                } catch (Exception e) {
                }
                try {
                    title = args.getString("TITLE", "").split(":")[6];
                } catch (Exception e) {
                }
                try {
                    leave_type = args.getString("TITLE", "").split(":")[7];
                    Logger.d("leave_type: " + leave_type);
                } catch (Exception e) {
                }

                try {
                    // Setting the flag here leads to the edit block after the argument parsing.
                    isfromMyleaveFragment = true;

                    // The abandon checkbox appears only in edit mode, with its text from
                    // getLabel().
                    abundant_leave.setText(getLabel().abandonLeave);

                    abundant_leave.setVisibility(View.VISIBLE);
                    cb_agreed_lm_leave.setText("I confirmed and agreed this modify leave request with my supervisor");
                } catch (Exception e) {
                }

                // Ticking abandon turns the request into a cancellation. The flag and the
                // confirmation wording switch together, and unticking restores the modify wording.
                abundant_leave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                        if (abundant_leave.isChecked()) {
                            IsAbandonLeave = "1";
                            cb_agreed_lm_leave.setText("I confirmed and agreed this cancel leave request with my supervisor");
                        } else {
                            IsAbandonLeave = "0";
                            cb_agreed_lm_leave.setText("I confirmed and agreed this modify leave request with my supervisor");
                        }
                    }
                });
            } else if (args.getString("TITLE", "").contains(",") && !args.getString("TITLE", "").contains(":")) {
                // Same date extraction as the instance-2 branch, but here both dates are also
                // locked to that single day.
                String presetDate = args.getString("TITLE", "").split(",")[1].split(" ")[0];
                Logger.d("is_condition_3");
                try {
                    title = args.getString("TITLE", "").split(",")[0];
                } catch (Exception e) {
                }

                try {
                    // Both the text views and their picker buttons are disabled, so the preset day
                    // cannot be changed.
                    from_dates.setEnabled(false);
                    to_dates.setEnabled(false);
                } catch (Exception e) {
                }


                try {
                    from_dates.setText(AppHelper.getFormatedDateDisplay(Integer.parseInt(presetDate.split("/")[1])
                            , Integer.parseInt(presetDate.split("/")[0]) - 1, Integer.parseInt(presetDate.split("/")[2])));
                    from_date = presetDate;
                } catch (Exception e) {
                }

                try {
                    to_dates.setText(AppHelper.getFormatedDateDisplay(Integer.parseInt(presetDate.split("/")[1])
                            , Integer.parseInt(presetDate.split("/")[0]) - 1, Integer.parseInt(presetDate.split("/")[2])));

                    to_date = presetDate;
                } catch (Exception e) {
                }

                try {
                    // Disabling the buttons stops the date pickers from opening.
                    from_date_btn.setEnabled(false);
                    to_date_btn.setEnabled(false);
                } catch (Exception e) {
                }

                try {
                    Totaldays.setText("1");
                    total_days = "1";
                    AppHelper.settextViewHint(getdays, "1", "Get Day(s)");
                } catch (Exception e) {
                }
            } else {
                Logger.d("is_condition_4");
                // A plain title with no presets. Totaldays is emptied so the user has to request a
                // day count before submitting.
                title = args.getString("TITLE", "");
                Totaldays.setText("");
            }
        }


        // Applies the values parsed from TITLE to the views once the argument branches are done.
        if (isfromMyleaveFragment) {

            try {
                select_text.setText(leave_name);
                AppHelper.settextViewHint(select_text, leave_name, "Select Leave Type");
            } catch (Exception e) {
            }

            try {
                // The leave type cannot be changed when modifying an existing leave.
                leave_type_btn.setEnabled(false);
                // The agreement checkbox starts hidden in edit mode. getMessage can show it again
                // once the type's IsAgreedWithLM flag is read.
                cb_agreed_lm_leave.setVisibility(View.GONE);
            } catch (Exception e) {
            }

            try {
                // The dates are shown exactly as received from TITLE, before conversion below.
                from_dates.setText(from_date);
                AppHelper.settextViewHint(from_dates, from_date, "Select From Date");
            } catch (Exception e) {
            }

            try {
                to_dates.setText(to_date);
                AppHelper.settextViewHint(to_dates, to_date, "Select To Date");
            } catch (Exception e) {
            }

            try {
                Totaldays.setText(total_days);
                AppHelper.settextViewHint(getdays, total_days, "Get Day(s)");
            } catch (Exception e) {
            }
            try {
                reason_box.setText(reason);
            } catch (Exception e) {
            }
            // Convert the displayed dates back to the server format
            try {
                // Reads a "Month day, year" display string: part 0 is the month name given to
                // theMonthNumber, part 1 is the day before its comma, and part 2 is the year. If
                // parsing fails, from_date keeps the display text.
                from_date = AppHelper.getFormatedDateForServer(Integer.parseInt(from_date.split(" ")[1].split(",")[0]),
                        AppHelper.theMonthNumber(from_date.split(" ")[0]),
                        Integer.parseInt(from_date.split(" ")[2]));
            } catch (Exception e) {
            }
            try {
                // Same conversion for the to date, with the same fallback of keeping the display
                // text.
                to_date = AppHelper.getFormatedDateForServer(Integer.parseInt(to_date.split(" ")[1].split(",")[0]),
                        AppHelper.theMonthNumber(to_date.split(" ")[0]),
                        Integer.parseInt(to_date.split(" ")[2]));
            } catch (Exception e) {
            }

            // In edit mode the attachment picker is offered only for these two type codes. This
            // visibility also decides whether submtBtn checks for a certificate.
            if (leave_type.equals("2") || leave_type.equals("44")) {
                select_file.setVisibility(View.VISIBLE);
            } else {
                select_file.setVisibility(View.GONE);
            }

            // Removes any cached day count so getMessage keeps the leave's own count.
            DataSupport.deleteAll(GetDaysDT.class);

        } else {
            try {
                // These are the new-leave labels; edit mode keeps the layout's own button text.
                post_btn.setText(getLabel().post_application);
            } catch (Exception e) {
            }

            try {
                select_text.setText(getLabel().select_leave_type);
            } catch (Exception e) {
            }

            try {
                sub_select_text.setText("Select Sub Leave Type");
            } catch (Exception e) {
            }

            // Clears stored day counts so a count from an earlier form is not shown by getMessage.
            DataSupport.deleteAll(GetDaysDT.class);
        }
        // Pans the window instead of resizing it when the keyboard opens over the reason box.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        try {
            leave_type_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mainList keeps the stored type rows, and list holds their descriptions in
                    // the same order for the dialog.
                    final ArrayList mainList = new ArrayList();
                    mainList.addAll(DataSupport.findAll(LeaveTypeDT.class));
                    ArrayList<String> list = new ArrayList<String>();
                    for (int i = 0; i < mainList.size(); i++) {
                        list.add(((LeaveTypeDT) mainList.get(i)).getLeaveTypeDescription());
                    }
                    try {
                        // The dialog opens with the first item preselected; the chosen item's text
                        // is matched back to a row below.
                        new MaterialDialog.Builder(getActivity()).
                                title(getLabel().select_leave_type)
                                .items(list)
                                .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {

                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                        // Rows are matched by description ignoring case, and the
                                        // loop does not stop at a match, so with duplicate
                                        // descriptions the last matching row decides the type.
                                        for (int i = 0; i < mainList.size(); i++) {

                                            if (((LeaveTypeDT) mainList.get(i)).getLeaveTypeDescription()
                                                    .equalsIgnoreCase(text.toString())) {
                                                leave_type = ((LeaveTypeDT) mainList.get(i)).getLeaveType();
                                                // A new type invalidates any sub-category picked for
                                                // the old one.
                                                leave_sub_category = "";
                                                sub_select_text.setText("Select Sub Leave Type");
                                                select_text.setText(text.toString());
                                                AppHelper.settextViewHint(select_text, text.toString(), getLabel().select_leave_type);


                                                try {
                                                    // The certificate flag is compared as the text
                                                    // "True". If no row is found, get(0) throws, the
                                                    // catch swallows it, and the picker visibility stays
                                                    // unchanged.
                                                    List<LeaveTypeDT> leaveTypeDTS = DataSupport.where("LeaveType = ? ", leave_type).find(LeaveTypeDT.class);
                                                    if (leaveTypeDTS.get(0).getIsCertificateRequired().equalsIgnoreCase("True")) {
                                                        select_file.setVisibility(View.VISIBLE);
                                                    } else {
                                                        select_file.setVisibility(View.GONE);
                                                    }
                                                } catch (Exception e) {
                                                }
                                                try {

                                                    if (!leave_type.isEmpty()) {
                                                        // The agreement checkbox is shown only when the
                                                        // type's IsAgreedWithLM text is "1".
                                                        LeaveTypeDT typeDT = DataSupport.where("LeaveType =? ", leave_type).findFirst(LeaveTypeDT.class);
                                                        if (typeDT.getIsAgreedWithLM().equalsIgnoreCase("1")) {
                                                            cb_agreed_lm_leave.setVisibility(View.VISIBLE);
                                                        } else {
                                                            cb_agreed_lm_leave.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }

                                                catch (Exception e) {
                                                    e.printStackTrace();
                                                }


                                                try {
                                                    Logger.d("sub_leave_1 " + DataSupport.where("LeaveTypeIndex = ?", leave_type).find(LeaveSubCategoryDT.class).size());
                                                    Logger.d("leave_type " + leave_type);
                                                    // The sub-category row appears only when stored
                                                    // sub-categories have a LeaveTypeIndex equal to the
                                                    // chosen type code.
                                                    if (DataSupport.where("LeaveTypeIndex = ?", leave_type).find(LeaveSubCategoryDT.class).size() > 0) {
                                                        Logger.d("sub_leave_2 ");
                                                        sub_container_reason.setVisibility(View.VISIBLE);
                                                    } else {
                                                        Logger.d("sub_leave_3 ");
                                                        sub_container_reason.setVisibility(View.GONE);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        // Returning true accepts the selection.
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
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }

        sub_leave_type_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no type has been chosen yet, the query runs with an empty leave_type.
                final ArrayList mainList = new ArrayList();
                // This list holds the stored sub-categories of the chosen leave type. The value
                // kept is the sub-category index, not its description.
                mainList.addAll(DataSupport.where("LeaveTypeIndex = ?", leave_type).find(LeaveSubCategoryDT.class));
                ArrayList<String> list = new ArrayList<String>();
                for (int i = 0; i < mainList.size(); i++) {
                    // The descriptions are listed in the same order as mainList so the selection
                    // can be matched back to a row.
                    list.add(((LeaveSubCategoryDT) mainList.get(i)).getLeaveSubCategoryDescription());
                }
                new MaterialDialog.Builder(getActivity()).title("Select Sub Leave Type")
                        .items(list)
                        .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {

                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                for (int i = 0; i < mainList.size(); i++) {

                                    if (((LeaveSubCategoryDT) mainList.get(i)).getLeaveSubCategoryDescription()
                                            .equalsIgnoreCase(text.toString())) {
                                        // As with types, the last sub-category whose description
                                        // matches decides the stored index.
                                        leave_sub_category = ((LeaveSubCategoryDT) mainList.get(i)).getLeaveSubCategoryIndex();
                                        sub_select_text.setText(text.toString());
                                        AppHelper.settextViewHint(sub_select_text, text.toString(), "Select Sub Leave Type");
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
        });

        from_date_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each picker opens on today's date.
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        LeavePostFragment.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                try {
                    // The from date may not be after the chosen to date
                    if(!to_date.isEmpty() & !isfromMyleaveFragment){
                    // The to date is parsed as MM/dd/yyyy. If parsing throws, the catch logs it
                    // and the picker opens with no maximum date. Edit mode never sets this bound.
                    now.setTimeInMillis(AppHelper.convertStringDateToMillSecond(to_date,"MM/dd/yyyy"));
                    dpd.setMaxDate(now);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Tag "1" is how onDateSet recognises the from-date dialog.
                dpd.show(getFragmentManager(), "1");
            }
        });
        to_date_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        LeavePostFragment.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));

                try {
                // The to date may not be before the chosen from date
                if(!from_date.isEmpty() & !isfromMyleaveFragment){
                    now.setTimeInMillis(AppHelper.convertStringDateToMillSecond(from_date,"MM/dd/yyyy"));
                      // Sets the lower bound from from_date. This applies only to a new leave, and
                      // a parse failure leaves the picker unbounded.
                      dpd.setMinDate(now);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Tag "2" marks the to-date dialog; onDateSet treats any tag other than "1" as the
                // to date.
                dpd.show(getFragmentManager(), "2");
            }
        });

        getdays_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type and both dates must be non-empty before a day count is requested;
                // otherwise a mandatory-field message is shown.
                if ((leave_type.isEmpty() || leave_type.equals("")) ||
                        (from_date.isEmpty() || from_date.equals("")) ||
                        (to_date.isEmpty() || to_date.equals(""))) {
                    ((MainActivity) getActivity()).messageSnackBar(getLabel().mandatory_field);
                } else {
                    // The day count is requested from the base class. Totaldays is then made
                    // visible, and getMessage fills it from a stored GetDaysDT row.
                    getTotalDays(leave_type, from_date, to_date);
                    Totaldays.setVisibility(View.VISIBLE);
                }
            }
        });

        select_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this instance as the result target.
                AppHelper.openImagePicker(getActivity(), LeavePostFragment.this, 1);
            }
        });

        // This listener only records the checkbox state; submtBtn reads it.
        cb_agreed_lm_leave.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_agreed_lm_leave.isChecked()) {
                    isAgreedWithLM = true;
                } else {
                    isAgreedWithLM = false;
                }
            }
        });
        post_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submtBtn();
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        // Asks the base class for leave types, passing the scroll view.
        getLeaveType(ll_container);
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // Each branch stores the display text in the view and the server-format text in the field.
        if (view.getTag().equals("1")) {

            from_dates.setText(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year));
            from_date = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
            AppHelper.settextViewHint(from_dates, AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year), "Select From Date");
            // Changing a date empties Totaldays, so submtBtn refuses to submit until a new count
            // is fetched.
            Totaldays.setText("");
        } else {
            to_dates.setText(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year));
            to_date = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
            AppHelper.settextViewHint(to_dates, AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year), "Select To Date");
            // Also emptied on a to-date change, for the same reason.
            Totaldays.setText("");
        }
    }

    /**
     * Removes the image at position and rebuilds the adapter. An index out of range is silently
     * ignored.
     */
    public void setImageAdapter(int position) {
        try {
            // remove(int) deletes by position. An index out of range throws, and the catch then
            // skips the rebuild.
            images_final.remove(position);
            // A new adapter is built over images_final, with this fragment passed to
            // NewsHorizontalAdapter.
            horizontal_list.setAdapter(new EasyAdapter(getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), this), images_final));
            horizontal_list.invalidate();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to while the
        // fragment is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe

    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        try {

            if (isfromMyleaveFragment) {

                // In edit mode the type code is looked up again from the leave name, replacing the
                // value parsed from TITLE. If no row matches, findFirst returns null and the outer
                // catch skips all later steps.
                if (DataSupport.findAll(LeaveTypeDT.class).size() > 0) {
                    leave_type = DataSupport.where("LeaveTypeDescription = ? ", leave_name).findFirst(LeaveTypeDT.class).getLeaveType();
                }


                try {
                    Logger.d("approved_sub_leave " + DataSupport.where("LeaveTypeIndex = ?", leave_type).find(LeaveSubCategoryDT.class).size());
                    // Shows or hides the sub-category row the same way the type dialog does.
                    if (DataSupport.where("LeaveTypeIndex = ?", leave_type).find(LeaveSubCategoryDT.class).size() > 0) {
                        sub_container_reason.setVisibility(View.VISIBLE);
                    } else {
                        sub_container_reason.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                if (DataSupport.findAll(LeaveTypeDT.class).size() > 0) {
                    // If no row matches leave_type, the null result throws and this catch leaves
                    // the checkbox visibility as it was.
                    LeaveTypeDT typeDT = DataSupport.where("LeaveType = ?", leave_type).findFirst(LeaveTypeDT.class);
                    if (typeDT.getIsAgreedWithLM().equalsIgnoreCase("1")) {
                        cb_agreed_lm_leave.setVisibility(View.VISIBLE);
                    } else {
                        cb_agreed_lm_leave.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the first stored GetDaysDT row supplies the count shown in Totaldays and the
            // hint.
            if (DataSupport.findAll(GetDaysDT.class).size() > 0) {
                Totaldays.setText(DataSupport.findFirst(GetDaysDT.class).getDays());
                AppHelper.settextViewHint(getdays, DataSupport.findFirst(GetDaysDT.class).getDays(), "Get Day(s)");
            }

        } catch (Exception e) {
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 is handled here.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && null != data) {
            // The picker result replaces images, and only entries with non-empty paths are
            // appended to images_final. Repeated picks therefore accumulate, including the same
            // image more than once.
            images = data.getParcelableArrayListExtra("ImagePickerImages");
            for (int i = 0; i < images.size(); i++) {
                if (!images.get(i).getPath().isEmpty()) {
                    images_final.add(images.get(i));
                }
            }
            // The list is rebuilt with a new adapter over the whole of images_final.
            horizontal_list.setAdapter(new EasyAdapter(getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), this), images_final));
            horizontal_list.invalidate();
        }
    }

    /**
     * Submission needs a chosen type and a non-empty day count. It then checks the agreement and
     * the certificate before posting.
     */
    public void submtBtn() {

        // Totaldays is only non-empty after a preset, an edit-mode load or a fetched count,
        // because every date change clears it.
        if ((!leave_type.isEmpty()) && !(Totaldays.getText().toString().isEmpty())) {

            // The reason is read from the box at submit time, so edits after loading are sent.
            reason = reason_box.getText().toString();

            boolean missingImage = false;

            try {
                Logger.d("LEAVE TYPE: "+leave_type);
                // If findFirst returns null, the outer catch skips both checks and submission goes
                // ahead unchecked.
                LeaveTypeDT leaveTypeDT = DataSupport.where("LeaveType = ? ", leave_type).findFirst(LeaveTypeDT.class);
                // A certificate image is required once the leave reaches the type's day limit
                try {
                    // A new leave is always checked, but a modification is checked only when the
                    // attachment picker is visible.
                    if ((!isfromMyleaveFragment || select_file.getVisibility() == View.VISIBLE)
                            && leaveTypeDT.getIsCertificateRequired().equalsIgnoreCase("True")) {
                        Logger.d("its_working 0 "+Integer.parseInt(leaveTypeDT.getLeaveCounterForCertificate()));
                        Logger.d("its_working 1 "+Integer.parseInt(Totaldays.getText().toString()));
                        // Example: a counter of "3" with 3 days requires an image, while 2 days does
                        // not. If either value fails to parse, the catch leaves missingImage false
                        // and the supervisor check below still runs.
                        if (Integer.parseInt(leaveTypeDT.getLeaveCounterForCertificate()) <= Integer.parseInt(Totaldays.getText().toString())) {
                            Logger.d("its_working 2");
                            if (images_final.size() < 1) {
                                missingImage = true;
                                Logger.d("its_working 3");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The agreement check returns before the image check, so a missing tick is
                    // reported first.
                    if (leaveTypeDT.getIsAgreedWithLM().equals("1")) {
                        if (!isAgreedWithLM) {
                            ((MainActivity) getActivity()).messageSnackBar("Please select the check box");
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // missingImage is set only when the day count reaches the type's certificate counter
            // and no image has been attached.
            if (missingImage) {
                ((MainActivity) getActivity()).messageSnackBar(getLabel().select_image);
                return;
            }
            if (isfromMyleaveFragment) {
                // A modification sends the leave index and abandon flag but no sub-category or
                // images.
                postLeaveModification(ll_container,
                        leave_type,
                        leave_index,
                        from_date,
                        to_date,
                        Totaldays.getText().toString(),
                        reason,
                        IsAbandonLeave
                );
            } else {
                // A new leave sends the sub-category index, which may be empty, along with the
                // attached images.
                postLeave(ll_container,
                        leave_type,
                        from_date,
                        to_date,
                        Totaldays.getText().toString(),
                        reason,
                        leave_sub_category,
                        images_final);
            }
        } else {
            ((MainActivity) getActivity()).messageSnackBar(getLabel().mandatory_field);
        }
    }
}
