/*
 * Screen for applying an attendance correction: the user picks a date, a new time-in and time-out,
 * a reason and remarks, then posts them through correctAttendance from AttendanceServicesFragment.
 * Picking a date, or opening the screen with a comma-separated title that carries a date and
 * times, calls getAttendanceDetail. Its result arrives on GlobalBus as a FragmentUpdateMessage,
 * which fills the current-time labels and then loads reason types from the local LitePal store to
 * enable the reason picker. The date and time pickers call back into this fragment, which tells
 * the two time dialogs apart by their tags. Form state lives in public string fields that the post
 * button checks and sends.
 */
package com.garnolor.decibelmobilesolution.Attendance.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AttendanceReasonDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.AttendanceDetailDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.AttendanceServicesFragment;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

public class AttendanceCorrectionFragment extends AttendanceServicesFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {


    @BindView(R.id.reason)
    TextView reason;

    @BindView(R.id.post_btn)
    TextView post_btn;

    @BindView(R.id.reason_btn)
    LinearLayout reason_btn;
    @BindView(R.id.reason_box)
    EditText reason_box;

    @BindView(R.id.select_text)
    TextView select_text;
    @BindView(R.id.select_container)
    RelativeLayout select_container;

    @BindView(R.id.time_out_text)
    TextView time_out_text;

    @BindView(R.id.time_in_text)
    TextView time_in_text;
    @BindView(R.id.time_out_check)
    CheckBox time_out_check;
    @BindView(R.id.time_out_container)
    RelativeLayout time_out_container;
    @BindView(R.id.time_in_container)
    RelativeLayout time_in_container;
    @BindView(R.id.time_in_check)
    CheckBox time_in_check;


    /**
     * time_in and time_out hold the newly chosen times in 12-hour form; current_time_in and
     * current_time_out show the recorded times, which are sent instead while a new time still
     * shows placeholder text.
     */
    @BindView(R.id.time_out)
    TextView time_out;
    @BindView(R.id.time_in)
    TextView time_in;
    @BindView(R.id.current_time_in)
    TextView current_time_in;
    @BindView(R.id.current_time_out)
    TextView current_time_out;


    /**
     * Date in the server format from AppHelper.getFormatedDateForServer; it stays empty until a
     * date is chosen or parsed from the title, and an empty value blocks posting.
     */
    public String date_to_send = "";
    /**
     * Index of the chosen reason type; it stays empty until the reason dialog matches a name, and
     * while empty it blocks posting.
     */
    public String reason_index = "";
    /**
     * Either a plain title or a comma-separated string: part 0 is the title bar text, part 1
     * starts with a month/day/year date, and parts 2 and 3 are the recorded time-in and time-out.
     */
    public String title = "";
    /**
     * Sent as "1" or "0" according to the time-in and time-out checkboxes; these defaults are
     * overwritten on every post that passes the field check.
     */
    public String is_check_in = "1";
    public String is_check_out = "1";

    /**
     * Cleared in onDestroy only when it still points at the instance being destroyed, so a newer
     * instance's reference survives an older one's teardown.
     */
    public static AttendanceCorrectionFragment fragment;

    public static AttendanceCorrectionFragment newInstance(int someInt, String TITLE) {
        AttendanceCorrectionFragment myFragment = new AttendanceCorrectionFragment();

        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", someInt);
        args.putString("TITLE", TITLE);

        myFragment.setArguments(args);
        // The static field points at the most recently created instance until it is destroyed.
        fragment = myFragment;
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_attendance_correction, container, false);
        ButterKnife.bind(this, rootView);


        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
        }

        select_text.setText(getLabel().select_a_date);
        time_in_text.setText(getLabel().time_ins);
        time_out_text.setText(getLabel().time_outs);
        reason_box.setHint(getLabel().remarks);
        post_btn.setText(getLabel().post_application);
        reason.setText(getLabel().select_reason_type);
        // Pan mode keeps the focused remarks field visible above the keyboard by shifting the
        // window instead of resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        select_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                // The picker opens on today's date; its tag "1" is never checked, because
                // onDateSet serves only this dialog.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        AttendanceCorrectionFragment.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                dpd.show(getFragmentManager(), "1");

            }
        });

        time_out_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                TimePickerDialog tpd = TimePickerDialog.newInstance(
                        AttendanceCorrectionFragment.this,
                        now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE),
                        false
                );

                tpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                // Tag "3" marks the time-out dialog; onTimeSet reads the tag to decide which label
                // to fill.
                tpd.show(getFragmentManager(), "3");
            }
        });

        time_in_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                TimePickerDialog tpd = TimePickerDialog.newInstance(
                        AttendanceCorrectionFragment.this,
                        now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE),
                        false
                );
                tpd.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                // Tag "2" marks the time-in dialog for onTimeSet.
                tpd.show(getFragmentManager(), "2");
            }
        });

        post_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posting needs a date, non-empty time labels and a chosen reason; otherwise the
                // mandatory-fields snackbar is shown. Placeholder time text counts as non-empty
                // here and is handled below.
                if (!date_to_send.isEmpty() && !time_in.getText().toString().isEmpty() && !time_out.getText().toString().isEmpty() &&
                        !reason_index.isEmpty()) {

                    if (time_in_check.isChecked()) {
                        is_check_in = "1";
                    } else {
                        is_check_in = "0";
                    }
                    if (time_out_check.isChecked()) {
                        is_check_out = "1";
                    } else {
                        is_check_out = "0";
                    }
                    try {
                        String timeOut = time_out.getText().toString();
                        String timeIn = time_in.getText().toString();

                        // A time label still holding text that contains "Select" means no new time
                        // was picked, so the currently recorded time is sent instead.
                        if (time_in.getText().toString().contains("Select")) {
                            timeIn = current_time_in.getText().toString();
                        }
                        if (time_out.getText().toString().contains("Select")) {
                            timeOut = current_time_out.getText().toString();
                        }

                        // Both times go through AppHelper.convert12HrsTo24Hrs before sending, so
                        // the request carries them in 24-hour form.
                        correctAttendance(post_btn, date_to_send, AppHelper.convert12HrsTo24Hrs(timeIn),
                                AppHelper.convert12HrsTo24Hrs(timeOut), is_check_in, is_check_out, reason_index, reason_box.getText().toString());

                        InputMethodManager inputManager = (InputMethodManager)
                                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getCurrentFocus can return null when no view has focus; the resulting
                        // exception falls into the empty catch after the request has already been
                        // sent.
                        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {

                    }
                } else {
                    ((MainActivity) getActivity()).messageSnackBar(getActivity().getResources().getString(R.string.mandatory));
                }

            }
        });


        // A title with commas arrives pre-filled with a date and recorded times. If parsing fails,
        // the form stays empty, but getAttendanceDetail still runs, with whatever date_to_send
        // holds.
        if (title.contains(",")) {
            try {
                String date_of_attendance = title.split(",")[1].split(" ")[0];
                String timeIN = title.split(",")[2];
                String timeOut = title.split(",")[3];

                // date part of the title is month/day/year
                int dayOfMonth = Integer.parseInt(date_of_attendance.split("/")[1]);
                // The month is shifted to zero-based to match the picker's onDateSet values; a
                // date part beginning 3/7/ yields monthOfYear 2 and dayOfMonth 7.
                int monthOfYear = Integer.parseInt(date_of_attendance.split("/")[0]) - 1;
                int year = Integer.parseInt(date_of_attendance.split("/")[2]);
                Logger.d("selected_date " + timeIN);


                AppHelper.settextViewHint(select_text, AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year), "Select a Date");
                select_text.setText(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year));
                date_to_send = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);

                current_time_in.setText(timeIN);
                // A recorded time-out of 00:00:00 is shown as 00:00, the same text getList uses
                // when no detail exists.
                current_time_out.setText(timeOut.equalsIgnoreCase("00:00:00") ? "00:00" : timeOut);
            } catch (Exception e) {

            }

            getAttendanceDetail(post_btn, date_to_send);
        }


        return rootView;
    }

    @Override
    public void onResume() {
        // The title bar shows only the text before the first comma when the title carries packed
        // data.
        super.onResume();

        ((MainActivity) getActivity()).setTitleBar((title.contains(",") ? title.split(",")[0] : title),
                true, false, this, true);

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's zero-based month goes straight to the AppHelper formatters, and the chosen
        // date immediately triggers a fresh detail request so the recorded times update.
        select_text.setText(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year));
        date_to_send = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
        AppHelper.settextViewHint(select_text, AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year), "Select a Date");
        Logger.d("selected_date " + dayOfMonth + " " + monthOfYear + " " + year);

        getAttendanceDetail(post_btn, date_to_send);


    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hour, int minute, int second) {

        String AM_PM;

        // Builds a 12-hour label: for hour 0 and minute 5, Calendar.HOUR is 0, so hours becomes
        // "12" and the text is "12:05 AM"; for hour 13 and minute 30 it is "01:30 PM".
        if (hour < 12) {
            AM_PM = "AM";
        } else {
            AM_PM = "PM";
        }

        Calendar datetime = Calendar.getInstance();
        datetime.set(Calendar.HOUR_OF_DAY, hour);
        datetime.set(Calendar.MINUTE, minute);

        String hours;

        if (datetime.get(Calendar.HOUR) == 0) {
            hours = "12";
        } else {
            hours = datetime.get(Calendar.HOUR) + "";
        }


        // Hours 1 to 9 get a leading zero, so the hour part is always two digits, such as "09".
        if (Integer.parseInt(hours) < 10) {
            hours = "0" + hours;
        }
        // Tag "2" is the time-in dialog and "3" the time-out dialog; picking a time also ticks the
        // matching checkbox, so that side is sent as "1".
        if (view.getTag().equals("2")) {
            if (minute < 10) {
                time_in.setText(hours + ":" + "0" + minute + " " + AM_PM);
            } else {
                time_in.setText(hours + ":" + minute + " " + AM_PM);
            }
            time_in_check.setChecked(true);
        } else if (view.getTag().equals("3")) {
            if (minute < 10) {
                time_out.setText(hours + ":" + "0" + minute + " " + AM_PM);
            } else {
                time_out.setText(hours + ":" + minute + " " + AM_PM);
            }
            time_out_check.setChecked(true);
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus registration spans onStart to onStop, so detail results posted while the fragment is
        // stopped never reach getList.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) {
            fragment = null;
        }
    }

    /**
     * Handles the attendance-detail result: each time string is split on whitespace, and its
     * fourth token is split on colons, keeping parts 0, 1 and 3 with "000" removed. For example, a
     * token "09:15:00:000AM" becomes "09:15 AM". An empty list shows "00:00" for both labels.
     */
    @Subscribe
    public void getList(Events.FragmentUpdateMessage activityFragmentMessage) {
        try {
            if (activityFragmentMessage.getList().size() > 0) {

                ArrayList<AttendanceDetailDT> received = new ArrayList<>();
                received.addAll(activityFragmentMessage.getList());
                ArrayList<AttendanceDetailDT> list_in = new ArrayList<>();
                list_in.addAll(received);

                // Only the first detail entry is read; any further entries are ignored.
                String[] IN = list_in.get(0).getTimeIN().split("\\s+");
                String[] OUT = list_in.get(0).getTimeOut().split("\\s+");

                current_time_in.setText(IN[3].split(":")[0] + ":" + IN[3].split(":")[1] + " " + IN[3].split(":")[3].replace("000", ""));
                current_time_out.setText(OUT[3].split(":")[0] + ":" + OUT[3].split(":")[1] + " " + OUT[3].split(":")[3].replace("000", ""));

            } else {
                current_time_in.setText("00:00");
                current_time_out.setText("00:00");
            }

            ((MainActivity) getActivity()).showData();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the reason picker is set up even when parsing the detail fails.
        getAttendancnReasonType();

    }

    /**
     * Loads every stored reason type; with none stored, reason_btn gets no listener, so no reason
     * can be chosen and posting stays blocked.
     */
    public void getAttendancnReasonType() {
        ArrayList<AttendanceReasonDT> attendanceReasonDTs = new ArrayList<>();
        attendanceReasonDTs.addAll(DataSupport.findAll(AttendanceReasonDT.class));
        if (attendanceReasonDTs.size() > 0) {
            reason_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < attendanceReasonDTs.size(); i++) {
                        list.add(attendanceReasonDTs.get(i).getReasonName());
                    }

                    new MaterialDialog.Builder(getActivity())
                            .title(getLabel().select_your_reason)
                            .items(list)
                            .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    // Matches the picked text against reason names
                                    // case-insensitively and does not stop at the first hit, so
                                    // with duplicate names the last match sets reason_index.
                                    for (int i = 0; i < attendanceReasonDTs.size(); i++) {
                                        if (attendanceReasonDTs.get(i).getReasonName().equalsIgnoreCase(text.toString())) {
                                            reason_index = attendanceReasonDTs.get(i).getReasonIndex();
                                            reason.setText(text.toString());
                                            AppHelper.settextViewHint(reason, text.toString(), getLabel().select_reason_type);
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


                }
            });
        }

    }
}
