/*
 * Wraps the attendance web requests of the app in a fragment base class whose subclasses pass in
 * their own views and buttons. Most methods take the first stored ProfileDT index, the selected
 * language id from Prefs and their own arguments, sign those same values with
 * AppHelper.getSignature, and enqueue a Retrofit call. Each callback acts only on the response
 * header whose language index matches the selected language. On success most methods rebuild a
 * LitePal table and post an Events.FragmentUpdateMessage on the GlobalBus. Punch times and fence
 * names kept in Prefs drive the private helpers that style the punch buttons and the static
 * AttendancePunchInFragment.fragment.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.Attendance.Fragments.AttendancePunchInFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AttendanceLogDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AttendancePunchInPopUpDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AttendanceReasonDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AttendencePunchInDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.FencingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.LegendsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AttendanceDetailGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AttendanceDetailSubGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AttendanceLogByDateGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AttendanceLogGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AttendancePunchInDetailGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.AttendancePunchInPopUpGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.FencingGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.LegendsGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.AttendanceDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.AttendancePunchInPopUpSubDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.WebServices.AttendancePunchInDetailApi;
import com.garnolor.decibelmobilesolution.WebServices.AttendenceLogApi;
import com.garnolor.decibelmobilesolution.WebServices.AttendenceLogByDateApi;
import com.garnolor.decibelmobilesolution.WebServices.LegendApi;
import com.garnolor.decibelmobilesolution.WebServices.MarkAttendanceApi;
import com.garnolor.decibelmobilesolution.WebServices.PostAttendencePunchInExceptionApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.UpdateDefaultFenceApi;
import com.jaredrummler.android.util.HtmlBuilder;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base class for attendance screens. It declares no fields, so all state passes through method
 * arguments, LitePal tables, Prefs and the static AttendancePunchInFragment.fragment. Every
 * request method is protected so subclasses can call it with their own views. Results reach the
 * screen through the FragmentUpdateMessage events that most callbacks post, not through return
 * values.
 */
public class AttendanceServicesFragment extends BaseFragment {

    /**
     * Fetches attendance rows for a date range and replaces the whole AttendanceLogDT table with
     * them. The view is hidden while the call runs. An update message carrying the view is posted
     * on every outcome except a successful response that has no header in the selected language;
     * in that case nothing is posted and the view stays hidden.
     */
    protected void getAttendanceLogBydate(final View view, final String from_date_log, final String to_date_log, String employeeIndex) {
        // The spinner belongs to MainActivity. If the fragment is detached, getActivity() is null,
        // and if it sits in another activity the cast fails. This try keeps either case from
        // aborting the request that follows.
        try {
            ((MainActivity) getActivity()).spinKitView.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
        }
        try
        {
        view.setVisibility(View.GONE);
        Call call;
        AttendenceLogByDateApi api = RetroClient.getAttendanceLogByDate();
        // employeeIndex must not be null, because equals is called on it. The empty string selects
        // the signed-in user, read from the first ProfileDT. Any other value is sent as given. In
        // both branches the same four values go to getData and, in the same order, to
        // getSignature, so a change to one argument list has to be made in the other as well.
        if (employeeIndex.equals(""))
        {
            call = api.getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), "" + from_date_log, ""+to_date_log,
                    AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), "" + from_date_log, "" +to_date_log));
        }
        else
        {
            call = api.getData("" + employeeIndex, "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), "" + from_date_log, ""+to_date_log,
                    AppHelper.getSignature(employeeIndex, "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), "" + from_date_log, "" +to_date_log));
        }
        // Logs the complete request URL, including the signature parameter, before the call is
        // queued.
        Logger.d("service_profile " + call.request().url());
        call.enqueue(new Callback<AttendanceLogByDateGDT>() {
            @Override
            public void onResponse(Call<AttendanceLogByDateGDT> call, Response<AttendanceLogByDateGDT> response) {
                if (response.isSuccessful()) {
                    // A response can carry several headers, one per language, and only a header
                    // whose language index equals the stored language id is acted on. For example,
                    // with headers for languages 1 and 2 and language 2 selected, only the second
                    // header's code and message count. If two headers matched, the table would be
                    // rebuilt and the update posted twice.
                    for (int response_position = 0; response_position < response.body().getHeaderDTs().size(); response_position++)
                    {
                        if (response.body().getHeaderDTs().get(response_position).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                            if (response.body().getHeaderDTs().get(response_position).getCode() == AppConstants.SUCCESS_CODE)
                            {
                                try
                                {
                                    // The table is cleared before inserting, so afterwards it
                                    // holds only this range. If the body's list is null, the
                                    // for-each throws after the delete and the exception is
                                    // swallowed. The table is then left empty, and the update
                                    // message below is still posted.
                                    DataSupport.deleteAll(AttendanceLogDT.class);
                                    List<AttendanceLogDT> items = response.body().getAttendanceLogBydateDTS();
                                    for (AttendanceLogDT item : items)
                                    {
                                        // Each server row is copied into a new AttendanceLogDT and
                                        // saved one by one. This constructor takes no year or
                                        // month, unlike the copy made in getAttendanceLog.
                                        AttendanceLogDT attendenceLogDT=  new AttendanceLogDT(item.getDate(), item.getEmpIn(), item.getEmpOut(), item.getTimeIn(), item.getTimeOut(),
                                                item.getRostercode(), item.getRemarks(), item.getPunchInDesc(), item.getPunchOutDesc(),
                                                item. getColorCode());
                                        attendenceLogDT.save();

                                    }
                                }
                                catch (Exception e){e.printStackTrace();}


                                // Posted only after the save loop has finished, so any subscriber
                                // that reads AttendanceLogDT when it receives the message sees the
                                // new rows.
                                Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", view);
                                GlobalBus.getBus().post(fragmentUpdateMessage);
                            } else {
                                try
                                {
                                    ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(response_position).getMessage()));
                                }
                                catch (Exception ex){}
                                // On an error code from the server, the view is shown again and
                                // the same update message is posted as on success. Subscribers
                                // therefore run whether or not the table changed. The message text
                                // comes from the matching header.
                                view.setVisibility(View.VISIBLE);
                                GlobalBus.getBus().post(new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", view));
                            }
                        }
                    }
                } else {
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                    } catch (Exception ex) {
                    }
                    view.setVisibility(View.VISIBLE);
                    GlobalBus.getBus().post(new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", view));
                }
            }

            @Override
            public void onFailure(Call<AttendanceLogByDateGDT> call, Throwable t) {
                // Retrofit calls onFailure for transport errors such as no connection, timeouts or
                // a body that cannot be converted, instead of calling onResponse. The view is
                // restored, the check_your_internet label is shown, and the usual update message
                // still goes out.
                Logger.e("service_failure ", "" + t.getMessage());

                view.setVisibility(View.VISIBLE);
                try
                {
                    ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                }
                catch (Exception ex){}

                Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", view);
                GlobalBus.getBus().post(fragmentUpdateMessage);
            }
        });
          }//end service
        catch (Exception ex){}
    }


    /**
     * Month-based counterpart of getAttendanceLogBydate. It requests one year and month and stores
     * those two numbers on every saved AttendanceLogDT. On success it also starts
     * getAttendanceLogLegend. Its error-code and non-2xx branches only show a snackbar. Only the
     * success and transport-failure paths post the update message.
     */
    protected void getAttendanceLog(final View view, final int year, final int month, String employeeIndex) {
        try {
            ((MainActivity) getActivity()).spinKitView.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
        }
        try
        {
            view.setVisibility(View.GONE);
        Call call;
        AttendenceLogApi attendenceLogApi = RetroClient.getAttendanceLog();
        if (employeeIndex.equals(""))
        {
            // year and month are sent as plain decimal strings produced by concatenation; for
            // example, a month of 5 becomes "5" with no padding. The signature gets the same four
            // strings in the same order as the request.
            call = attendenceLogApi.getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), "" + year, "" + month,
                    AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), "" + year, "" + month));
        }
        else
        {
            call = attendenceLogApi.getData("" + employeeIndex, "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), "" + year, "" + month,
                    AppHelper.getSignature(employeeIndex, "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), "" + year, "" + month));
        }
        Logger.d("service_profile " + call.request().url());
        call.enqueue(new Callback<AttendanceLogGDT>() {
            @Override
            public void onResponse(Call<AttendanceLogGDT> call, Response<AttendanceLogGDT> response) {
                if (response.isSuccessful()) {
                    for (int response_position = 0; response_position < response.body().getHeaderDTs().size(); response_position++)
                    {
                        if (response.body().getHeaderDTs().get(response_position).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                            if (response.body().getHeaderDTs().get(response_position).getCode() == AppConstants.SUCCESS_CODE)
                            {
                                try
                                {
                                    DataSupport.deleteAll(AttendanceLogDT.class);
                                    List<AttendanceLogDT> items = response.body().getAttendanceLogDTs();
                                    for (AttendanceLogDT item : items) {
                                        // Every row is tagged with the requested year and month
                                        // taken from the method arguments, not with values from
                                        // the server. The remarks, descriptions and colour code
                                        // are copied from the server row.
                                        AttendanceLogDT attendenceLogDT=  new AttendanceLogDT(item.getDate(), item.getEmpIn(), item.getEmpOut(), item.getTimeIn(), item.getTimeOut(),
                                                item.getRostercode(), year, month, item.getRemarks(), item.getPunchInDesc(), item.getPunchOutDesc(),
                                                item. getColorCode());
                                        attendenceLogDT.save();
                                    } //end for
                                    // Legends are requested only after all rows were saved without
                                    // an exception; if saving throws, the legend request is
                                    // skipped. The legend call is asynchronous, so the update
                                    // message below can reach subscribers before LegendsDT has
                                    // been refreshed.
                                    getAttendanceLogLegend();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", view);
                                GlobalBus.getBus().post(fragmentUpdateMessage);
                            } else {
                                try
                                {
                                    ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(response_position).getMessage()));
                                }
                                catch (Exception ex){}
                            }
                        }
                    }
                } else {
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                    } catch (Exception ex) {
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendanceLogGDT> call, Throwable t) {
                Logger.e("service_failure ", "" + t.getMessage());

                view.setVisibility(View.VISIBLE);
                try
                {
                    ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                }
                catch (Exception ex){}

                Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", view);
                GlobalBus.getBus().post(fragmentUpdateMessage);
            }
        });
        }//end service
        catch (Exception ex){}
    }

    /**
     * Sends a punch together with position and fence data. On success it rebuilds
     * AttendancePunchInPopUpDT from the response. When the first saved reason has a non-empty
     * description, a single-choice dialog offers the reasons, and the one picked is posted through
     * PostAttendancePunchInLateReason. It then reloads today's punch detail into punch_in and
     * punch_out, and stores the punch time and fence name in Prefs. An in_out of 1 writes the
     * punch-in keys and 2 the punch-out keys.
     */
    protected void markAttendence(final View view, final int in_out, final double Lat, final double Long, final String IsInFence, final int AtLocationIndex, final int FenceNO
            , String punchInOROut, TextView punch_in, TextView punch_out) {
        try {
            view.setVisibility(View.GONE);

            MarkAttendanceApi markAttendanceApi = RetroClient.markAttendance();
            // The eight values go into one array, so the same array feeds both the request
            // parameters and getSignature, and their order stays identical. Doubles become strings
            // by concatenation; for example, 12.5 becomes "12.5".
            String[] Strings = new String[]{"" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), "" + in_out, "" + Lat, "" + Long, "" + IsInFence, ""+AtLocationIndex, ""+FenceNO};
            Call call = markAttendanceApi.getData(Strings[0], Strings[1], "" + Strings[2], "" + Strings[3], "" + Strings[4], "" + Strings[5], "" + Strings[6], "" +Strings[7],
                    AppHelper.getSignature(Strings));
            Logger.d("service_profile " + call.request().url());
            // Filled inside the callback from the freshly saved table and read later by the
            // dialog's selection callback. It is final so that the anonymous classes can capture
            // it. It starts empty on every call.
            final List<AttendancePunchInPopUpDT> AttendancePunchInPopUpDTs = new ArrayList<>();
            call.enqueue(new Callback<AttendancePunchInPopUpGDT>() {
                @Override
                public void onResponse(Call<AttendancePunchInPopUpGDT> call, final Response<AttendancePunchInPopUpGDT> response) {
                    if (response.isSuccessful()) {
                        for (int response_position = 0; response_position < response.body().getHeaderDTs().size(); response_position++)
                        {
                            if (response.body().getHeaderDTs().get(response_position).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(response_position).getCode() == AppConstants.SUCCESS_CODE)
                                {
                                    try
                                    {
                                        // The whole table is cleared first, so the dialog offers
                                        // only this response's reasons. An exception inside one
                                        // group's inner loop is swallowed there, and the remaining
                                        // groups are still saved.
                                        DataSupport.deleteAll(AttendancePunchInPopUpDT.class);
                                        List<AttendancePunchInPopUpSubDT> items = response.body().getAttendancePunchInPopUpSubDTs();
                                        for (AttendancePunchInPopUpSubDT item : items)
                                        {
                                            try
                                            {
                                                Logger.d("in For parent Loop  ");
                                                List<AttendancePunchInPopUpDT> pop_up_punch_in_items = item.getAttendancePunchInPopUpDts();
                                                for (AttendancePunchInPopUpDT item_pop_punch_in : pop_up_punch_in_items) {
                                                    Logger.d("in For inner  Loop  ");
                                                    AttendancePunchInPopUpDT attendancePunchInPopUpDT = new AttendancePunchInPopUpDT(item_pop_punch_in.getDescription(), item_pop_punch_in.getReasonType());
                                                    attendancePunchInPopUpDT.save();
                                                    Logger.d("block_item_ " + item_pop_punch_in.getDescription() + " Reason  " + item_pop_punch_in.getReasonType());
                                                }
                                            }catch (Exception ex){}
                                        }
                                        Logger.d("block_Exceptionsize:" + DataSupport.findAll(AttendancePunchInPopUpDT.class).size());
                                        for (AttendancePunchInPopUpDT punchInPopUpDT : DataSupport.findAll(AttendancePunchInPopUpDT.class))
                                        {
                                            Logger.d("block_exceptionsize:" + punchInPopUpDT.getDescription() + ":" + punchInPopUpDT.getReasonType());
                                        }
                                        // The list is loaded back from the database rather than
                                        // taken from the response, so it holds the rows just
                                        // saved, in the order findAll returns them.
                                        AttendancePunchInPopUpDTs.addAll(DataSupport.findAll(AttendancePunchInPopUpDT.class));

                                        if (AttendancePunchInPopUpDTs.size() > 0) {
                                            Logger.d("block_2");
                                            final List<String> ReasonStrings = new ArrayList<>();
                                            for (int index = 0; index < AttendancePunchInPopUpDTs.size(); index++) {
                                                Logger.d("block_2.1");
                                                ReasonStrings.add(AttendancePunchInPopUpDTs.get(index).getDescription());
                                                Logger.d("block_2.2");
                                            }
                                            Logger.d("block_3");
                                            // An empty first description means there is nothing to
                                            // choose, so no dialog is shown. Only index 0 is
                                            // checked. A null description at that index throws,
                                            // and the surrounding catch swallows it, so again no
                                            // dialog appears.
                                            if (!ReasonStrings.get(0).isEmpty())
                                            {
                                                Logger.d("block_4");
                                                // Item 0 is preselected, taps outside the dialog do
                                                // not close it, and automatic dismissal is turned
                                                // off. Because autoDismiss is false, both the
                                                // selection callback and the positive button dismiss
                                                // the dialog themselves.
                                                new MaterialDialog.Builder(getActivity()).title(getLabel().select_your_reason).items(ReasonStrings).positiveColor(getActivity().getResources().getColor(R.color.teal_green)).itemsCallbackSingleChoice(0,
                                                        new MaterialDialog.ListCallbackSingleChoice() {
                                                            @Override
                                                            public boolean onSelection(final MaterialDialog dialog, View itemView, final int which, CharSequence text) {

                                                                // The chosen text is matched back to a row by
                                                                // case-insensitive description. If two rows share a
                                                                // description, each match posts a reason, and each
                                                                // one calls dismiss.
                                                                for (int index = 0; index < AttendancePunchInPopUpDTs.size(); index++)
                                                                {
                                                                    if (AttendancePunchInPopUpDTs.get(index).getDescription().equalsIgnoreCase(text.toString()))
                                                                    {
                                                                        Logger.d("block_5");
                                                                        String ReasonIndex = AttendancePunchInPopUpDTs.get(index).getReasonType();

                                                                        // The date sent is the first space-separated token
                                                                        // of the device time. punchInOROut is passed through
                                                                        // unchanged as the last value.
                                                                        PostAttendancePunchInLateReason("" + ReasonIndex, "" + AppHelper.getDeviceCurrentTime().split(" ")[0], ""+punchInOROut);
                                                                        Logger.d("block_6");
                                                                        dialog.dismiss();
                                                                    }
                                                                }
                                                                return true; // allow selection
                                                            }
                                                        }).onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                                        dialog.dismiss();
                                                    }
                                                }).canceledOnTouchOutside(false).autoDismiss(false)
                                                        .positiveText(R.string.choose).show();
                                            }
                                        }
                                    }
                                    catch (Exception ex){}

                                    try
                                    {
                                       // Empty date and employee arguments make
                                       // getAttendancePunchInDetail use the device date and the
                                       // user's own profile. It starts right after the dialog is
                                       // shown, not after a reason is picked, so both requests can
                                       // be in flight at the same time.
                                       getAttendancePunchInDetail(punch_in, punch_out, "", "");
                                    }
                                    catch (Exception ex){}

                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(response_position).getMessage()));
                                        // The view passed in is cast to TextView. If it is some
                                        // other kind of view, the cast throws and none of the
                                        // Prefs updates below run.
                                        TextView textView = (TextView) view;
                                        ((MainActivity) getActivity()).hideLoader();

                                        // Only 1 and 2 are handled; any other value shows the
                                        // message and hides the loader without storing a time. The
                                        // fence name comes from the static
                                        // AttendancePunchInFragment.fragment. If that reference is
                                        // null, the time is already stored but the fence and the
                                        // button update are skipped by the catch.
                                        if (in_out == 1) {
                                            // The time has to be stored before
                                            // setPunchInButtonState runs, because that method
                                            // reads PUNCH_IN_TIME back from Prefs to build the
                                            // label.
                                            Prefs.putString(AppConstants.PUNCH_IN_TIME, AppHelper.getDeviceCurrentTime());
                                            Prefs.putString(AppConstants.PUNCH_IN_Fence, AttendancePunchInFragment.fragment.userFenceName);
                                            Logger.d("view ");
                                            setPunchInButtonState(textView, in_out);
                                        } else if (in_out == 2) {
                                            Prefs.putString(AppConstants.PUNCH_OUT_TIME, AppHelper.getDeviceCurrentTime());
                                            Prefs.putString(AppConstants.PUNCH_OUT_Fence, AttendancePunchInFragment.fragment.userFenceName);
                                            setPunchInButtonState(textView, in_out);
                                            Logger.d("int out ");
                                        }
                                    } catch (Exception ex) {
                                    }
                                }
                                else
                                {
                                    try
                                    {

                                        ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(response_position).getMessage()));}
                                    catch (Exception ex){}
                                    view.setVisibility(View.VISIBLE);
                                    GlobalBus.getBus().post(new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", view));
                                }
                            }
                        }
                    }
                    else
                    {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception ex) {}
                        view.setVisibility(View.VISIBLE);
                        GlobalBus.getBus().post(new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", view));
                    }
                }

                @Override
                public void onFailure(Call<AttendancePunchInPopUpGDT> call, Throwable t)
                {
                    Logger.e("service_failure ", "" + t.getMessage());

                     view.setVisibility(View.VISIBLE);
                    try
                    {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    }
                    catch (Exception ex){}

                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", view);
                    GlobalBus.getBus().post(fragmentUpdateMessage);

                }
            });
        } catch (Exception ex) {}
    }

    /**
     * Submits a correction of one date's in and out times, with flags, a reason type and remarks,
     * under the fixed DASHBOARD_PROJECT_INDEX. On success it posts the update message, shows the
     * server message and pops the current fragment. Every error branch restores the view and shows
     * a message, but only the transport failure also posts the update message.
     */
    protected void correctAttendance(final View view, final String date, final String correct_in, final String correct_out, String FlagCorrectIN,
                                     String FlagCorrectOut, String ReasonType, String remarks)
    {
        try
        {
            view.setVisibility(View.GONE);

            Call call;
            // Here the project index sits second, before the language id. The signature receives
            // the same ten values in exactly this order, so adding or moving a parameter means
            // editing both lists together.
            call = RetroClient.correctAttendance().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(), AppConstants.DASHBOARD_PROJECT_INDEX,
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), date, correct_in, correct_out, FlagCorrectIN, FlagCorrectOut
                    , ReasonType, remarks,
                    AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(), AppConstants.DASHBOARD_PROJECT_INDEX, ""+Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                            date, correct_in, correct_out, FlagCorrectIN, FlagCorrectOut, ReasonType, remarks));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response)
                {
                    if (response.isSuccessful())
                    {
                        for (int response_position = 0; response_position < response.body().getHeaderDTs().size(); response_position++)
                        {
                            if (response.body().getHeaderDTs().get(response_position).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID))
                            {
                                if (response.body().getHeaderDTs().get(response_position).getCode() == AppConstants.SUCCESS_CODE)
                                {
                                    // The update is posted before the fragment is popped, so
                                    // subscribers receive it while this fragment is still
                                    // attached.
                                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", view);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);

                                    try
                                    {
                                        ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(response_position).getMessage()));
                                    }
                                    catch (Exception ex) {}

                                    // requireActivity throws when the fragment is detached. The
                                    // catch turns that into a silent no-op, and the screen is left
                                    // in place.
                                    try
                                    {
                                        ((MainActivity) AttendanceServicesFragment.this.requireActivity()).mNavController.popFragment();
                                    }
                                    catch (Exception ex){}
                                }
                                else
                                {
                                    view.setVisibility(View.VISIBLE);
                                    try {((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(response_position).getMessage()));
                                    }
                                    catch (Exception ex) {}
                                }
                            }
                        }
                    }
                    else
                    {
                        view.setVisibility(View.VISIBLE);
                        try {((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);}catch (Exception ex){}
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    view.setVisibility(View.VISIBLE);
                    // A transport failure here shows the generic something_went_wrong label rather
                    // than check_your_internet. Unlike the other error branches of this method, it
                    // also posts the update message.
                    try { ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);}catch (Exception ex){}

                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", view);
                    GlobalBus.getBus().post(fragmentUpdateMessage);
                }
            });

        }
        catch (Exception ex){}
    }

    /**
     * Loads the detail for one date. Reason choices are saved to AttendanceReasonDT, while time-in
     * and time-out pairs are kept only in memory. Those pairs reach subscribers inside a
     * FragmentUpdateMessage built with the list instead of the "update" string. Every outcome
     * except a 2xx response with no header in the selected language posts that message.
     */
    protected void getAttendanceDetail(final View view, final String date)
    {
        try
        {
            view.setVisibility(View.GONE);

            Call call;
            call = RetroClient.getAttendanceDetail().getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    AppConstants.DASHBOARD_PROJECT_INDEX, date,
                    AppHelper.getSignature(""+DataSupport.findFirst(ProfileDT.class).getIndex(),
                            "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                            AppConstants.DASHBOARD_PROJECT_INDEX, date));

            Logger.d("service_profile " + call.request().url());
            // Shared by every branch of the callback. On the error paths nothing has been added,
            // so subscribers receive an empty list, not null.
            final List<AttendanceDetailDT> attendanceDetailDTs = new ArrayList<>();
            call.enqueue(new Callback<AttendanceDetailGDT>() {
                @Override
                public void onResponse(Call<AttendanceDetailGDT> call, Response<AttendanceDetailGDT> response) {
                    if (response.isSuccessful())
                    {
                        for (int response_position = 0; response_position < response.body().getHeaderDTs().size(); response_position++) {
                            if (response.body().getHeaderDTs().get(response_position).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(response_position).getCode() == AppConstants.SUCCESS_CODE) {
                                    try
                                    {
                                        // Clearing the reasons has its own try, so a failed delete
                                        // does not stop the new reasons from being stored. The
                                        // reasons of all sub-items are then added one after
                                        // another.
                                        DataSupport.deleteAll(AttendanceReasonDT.class);
                                    }catch (Exception e){}


                                    try {

                                        List<AttendanceDetailSubGDT> items = response.body().getAttendanceDetailSubGDTs();
                                        for (AttendanceDetailSubGDT item : items)
                                        {
                                            // Reasons and times are parsed in separate try blocks
                                            // for each item. A missing reason list therefore does
                                            // not stop that item's times from being collected, and
                                            // a missing time list does not stop its reasons from
                                            // being saved.
                                            try
                                            {
                                            List<AttendanceReasonDT> attendanceReasonDTS = item.getAttendanceReasonDTs();
                                            for (AttendanceReasonDT item_reason : attendanceReasonDTS) {
                                                AttendanceReasonDT attendanceReasonDT = new AttendanceReasonDT(item_reason.getReasonIndex(), item_reason.getReasonName());
                                                attendanceReasonDT.save();
                                            }
                                            }catch (Exception e){};


                                            try
                                            {
                                            List<AttendanceDetailDT> attendanceDetailDTS = item.getAttendanceDetailDTs();
                                            for (AttendanceDetailDT item_detail : attendanceDetailDTS)
                                            {
                                                // Only TimeIN and TimeOut are copied into a new
                                                // AttendanceDetailDT, and the copy is not saved. The
                                                // list is delivered only through the event.
                                                AttendanceDetailDT detailDT=new AttendanceDetailDT();
                                                detailDT.setTimeIN(item_detail.getTimeIN());
                                                detailDT.setTimeOut(item_detail.getTimeOut());
                                                attendanceDetailDTs.add(detailDT);
                                            }
                                            }catch (Exception e){};
                                        }
                                    } catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                    // If several headers matched the language, the same items
                                    // would be added again and the growing list posted once per
                                    // match.
                                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), attendanceDetailDTs, view);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                }
                                else
                                {
                                    try {((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(response_position).getMessage()));
                                    }
                                    catch (Exception ex) {}
                                    view.setVisibility(View.VISIBLE);
                                    GlobalBus.getBus().post(new Events.FragmentUpdateMessage(getActivity(), attendanceDetailDTs, view));
                                }
                            }
                        }
                    }
                    else
                    {
                        try {((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);}catch (Exception ex){}
                        view.setVisibility(View.VISIBLE);
                        GlobalBus.getBus().post(new Events.FragmentUpdateMessage(getActivity(), attendanceDetailDTs, view));
                    }
                }

                @Override
                public void onFailure(Call<AttendanceDetailGDT> call, Throwable t) {
                    Log.e("service_failure ", "" + t.getMessage());
                    view.setVisibility(View.VISIBLE);
                    try {((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);}catch (Exception ex){}

                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), attendanceDetailDTs, view);
                    GlobalBus.getBus().post(fragmentUpdateMessage);
                }
            });

        }
        catch (Exception ex){}
    }

    /**
     * Downloads the user's fences and upserts each one into FencingDT, keyed by FenceNo and
     * LocationIndex. Fences missing from the response stay in the table. Progress is shown with
     * MainActivity's loader rather than a view. Every branch except a 2xx response with no
     * matching header hides the loader and posts an update message with a null view.
     */
    protected void getGeoFenceLocation()
    {
        try {((MainActivity) getActivity()).initLoader();}catch (Exception ex)    {}
        try
        {
            Call call=RetroClient.getFencing().getData(""+ DataSupport.findFirst(ProfileDT.class).getIndex(),"" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
                    ,AppHelper.getSignature(""+ DataSupport.findFirst(ProfileDT.class).getIndex(),"" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));
            Logger.d("service_GeoFenceLocation "+call.request().url());
            call.enqueue(new Callback<FencingGDT>() {
                @Override
                public void onResponse(Call<FencingGDT> call, Response<FencingGDT> response)
                {
                    if (response.isSuccessful())
                    {
                        for (int response_position = 0; response_position < response.body().getHeaderDTs().size(); response_position++)
                        {
                            if (response.body().getHeaderDTs().get(response_position).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID))
                            {
                                if (response.body().getHeaderDTs().get(response_position).getCode() == AppConstants.SUCCESS_CODE)
                                {
                                    try {((MainActivity) getActivity()).hideLoader();}catch (Exception ex)  {}
                                    try
                                    {
                                        Logger.d("get_response_1");
                                        List<FencingDT> items= response.body().getFencingDTS();
                                        for (FencingDT item : items)
                                        {
                                            try
                                            {
                                                // Deleting the matching row first means saveOrUpdate
                                                // below finds no row and inserts a new one. If the
                                                // delete throws, the exception is ignored and
                                                // saveOrUpdate updates the existing row instead.
                                                DataSupport.deleteAll(FencingDT.class, "FenceNo = ? AND LocationIndex = ?", item.getFenceNo(), item.getLocationIndex());
                                            }
                                            catch (Exception ex){}

                                            // All fence fields, including IsDefaultLocation, are
                                            // copied from the server row. Which fence is the
                                            // default therefore follows whatever the latest
                                            // response says.
                                            FencingDT fencingDT=  new FencingDT(item.getFenceNo(), item.getLocationIndex(), item.getLocationName(),
                                                    item.getP1Lat(), item.getP1Long(), item.getP2Lat(),item.getP2Long(),
                                                    item.getRadius(),item.getIsDefaultLocation());
                                            fencingDT.saveOrUpdate("FenceNo = ? AND LocationIndex = ?", item.getFenceNo(), item.getLocationIndex());
                                        }
                                        Logger.d("get_response_2");
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                    // The view slot is null because this request is tracked by the
                                    // activity loader, not by a view of the caller.
                                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                }
                                else
                                {
                                    try {((MainActivity) getActivity()).hideLoader();}catch (Exception ex)  {}
                                    try {((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(response_position).getMessage()));}
                                    catch (Exception ex) {}

                                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                }
                            }
                        }
                    }
                    else
                    {
                        try {((MainActivity) getActivity()).hideLoader();}catch (Exception ex)  {}
                        try {((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);}catch (Exception ex){}

                        Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                        GlobalBus.getBus().post(fragmentUpdateMessage);
                    }
                }

                @Override
                public void onFailure(Call<FencingGDT> call, Throwable t)
                {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try {((MainActivity) getActivity()).hideLoader();}catch (Exception ex)  {}
                    try {((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);}catch (Exception ex){}

                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", null);
                    GlobalBus.getBus().post(fragmentUpdateMessage);
                }
            });

        }
        catch (Exception ex){}
    }

    /**
     * Fetches punch details for an employee and a date, and decides how the two punch buttons
     * look. The user's own record for today goes through Prefs and setPunchInButtonState. Another
     * day, or another employee's record, is stored in AttendencePunchInDetailDT and shown
     * read-only through setPrevAttendanceScreen. Every handled outcome posts an update message
     * with a null view.
     */
    protected void getAttendancePunchInDetail(final TextView punchIN, final TextView punchOut, String date, String employeeIndex) {


        try {
            AttendancePunchInDetailApi punchInDetailApi = RetroClient.getAttendancePunchInDetail();

            String Date = date;
            String EmployeeIndex = employeeIndex;
            // An empty date means today and the own profile, and any employee index passed in is
            // ignored. A non-empty date with an empty index also falls back to the own profile.
            // For example, ("", "42") sends today's date with the profile index, not 42.
            if (Date.isEmpty()) {
                Date = AppHelper.getDeviceCurrentTime().split(" ")[0];
                EmployeeIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
            } else {
                if (EmployeeIndex.isEmpty()) {
                    EmployeeIndex = "" + DataSupport.findFirst(ProfileDT.class).getIndex();
                }
            }
            // As in the other methods, one array supplies both the request parameters and the
            // signature input, so their order cannot drift apart.
            String[] strings = new String[]{"" + EmployeeIndex, "" + Date};
            Call call = punchInDetailApi.getData(strings[0], strings[1],
                    AppHelper.getSignature(strings));
            Logger.d("service_Attendance_PunchInDetail  "+call.request().url());
        call.enqueue(new Callback<AttendancePunchInDetailGDT>() {
            @Override
            public void onResponse(Call<AttendancePunchInDetailGDT> call, Response<AttendancePunchInDetailGDT> response) {
                if (response.isSuccessful()) {
                    for (int response_position = 0; response_position < response.body().getHeaderDTs().size(); response_position++) {
                        if (response.body().getHeaderDTs().get(response_position).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                            if (response.body().getHeaderDTs().get(response_position).getCode() == AppConstants.SUCCESS_CODE) {
                                try {
                                    // the result is not used
                                    response.body().getAttendenceINDetailDts().get(0).getIsAutoAttendanceEnable().equals("1");
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                try {

                                    String date_to_match = AppHelper.getDeviceCurrentTime().split(" ")[0];
                                    // These tests use the caller's original date and
                                    // employeeIndex, not the resolved values. A non-empty date
                                    // that is not today, or today with an explicit employee, takes
                                    // the read-only path. An empty date with an empty employee
                                    // index always falls to the live branch.
                                    if (!AppHelper.isSameDate(date, date_to_match, "MM/dd/YYYY") && !date.isEmpty()) {
                                        setPrevAttendanceScreen(response, punchIN, punchOut, date,employeeIndex);
                                    } else if (AppHelper.isSameDate(date, date_to_match, "MM/dd/YYYY") && !employeeIndex.isEmpty())
                                    {
                                        setPrevAttendanceScreen(response, punchIN, punchOut, date,employeeIndex);
                                    }
                                    else
                                    {
                                        try {
                                            // Both times are cleared first, so a response without
                                            // rows leaves them empty. When several rows arrive,
                                            // each one overwrites the keys, so the last row's
                                            // values are the ones kept.
                                            Prefs.putString(AppConstants.PUNCH_IN_TIME, "");
                                            Prefs.putString(AppConstants.PUNCH_OUT_TIME, "");
                                            List<AttendencePunchInDetailDT> items = response.body().getAttendenceINDetailDts();
                                            for (AttendencePunchInDetailDT item : items)
                                            {
                                                try {
                                                    Prefs.putString(AppConstants.PUNCH_IN_TIME, item.getPunchIn());
                                                    Prefs.putString(AppConstants.PUNCH_OUT_TIME, item.getPunchOut());
                                                    Prefs.putString(AppConstants.PUNCH_IN_Fence, item.getPunchInFence());
                                                    Prefs.putString(AppConstants.PUNCH_OUT_Fence, item.getPunchOutFence());

                                                    // The button states are re-rendered inside the loop
                                                    // after each row's values are stored, so the final
                                                    // rendering reflects the last row.
                                                    setPunchInButtonState(punchIN, 1);
                                                    setPunchInButtonState(punchOut, 2);

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            // With no rows the loop never ran, so the buttons are
                                            // drawn here from the cleared times. The empty
                                            // PUNCH_IN_TIME makes setPunchInButtonState fall back
                                            // to an enabled Punch In and a disabled Punch Out.
                                            if (response.body().getAttendenceINDetailDts().size() == 0) {
                                                try {  setPunchInButtonState(punchIN, 1);} catch (Exception ex) {}
                                                try { setPunchInButtonState(punchOut, 2);} catch (Exception ex) {}
                                            }
                                        } catch (Exception ex) {
                                            try {
                                                setPunchInButtonState(punchIN, 1);
                                                setPunchInButtonState(punchOut, 2);
                                            } catch (Exception e) {}
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", null);
                                GlobalBus.getBus().post(fragmentUpdateMessage);

                            } else {


                                // A server error code removes any stored detail first.
                                // setPrevAttendanceBtnState then finds no row: both buttons become
                                // disabled with plain labels, the fence texts are cleared, and its
                                // later null row access is caught inside it.
                                DataSupport.deleteAll(AttendencePunchInDetailDT.class);
                                setPrevAttendanceBtnState(punchIN,punchOut,date,0);


                                try {
                                    ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(response_position).getMessage()));
                                }
                                catch (Exception ex) {}

                                Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", null);
                                GlobalBus.getBus().post(fragmentUpdateMessage);
                            }
                        }
                    }
                } else {
                    try {
                        ((MainActivity) getActivity()).hideLoader();}catch (Exception ex){}

                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);}catch (Exception ex){}

                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", null);
                    GlobalBus.getBus().post(fragmentUpdateMessage);
                }
            }

            @Override
            public void onFailure(Call<AttendancePunchInDetailGDT> call, Throwable t) {
                Logger.e("service_failure " + t.getMessage());

                // When offline, both buttons end up disabled with their plain labels, whichever
                // date was requested.
                DataSupport.deleteAll(AttendencePunchInDetailDT.class);
                setPrevAttendanceBtnState(punchIN,punchOut,date, 0);


                try {
                    ((MainActivity) getActivity()).hideLoader();
                } catch (Exception ex) {
                }
                try {
                    String date_to_match = AppHelper.getDeviceCurrentTime().split(" ")[0];
                    // The internet warning appears only for today or the default empty date, so
                    // browsing past days without a connection shows no message.
                    if (AppHelper.isSameDate(date, date_to_match, "MM/dd/YYYY") || date.isEmpty()) {

                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    }
                } catch (Exception ex) {
                }

                Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", null);
                GlobalBus.getBus().post(fragmentUpdateMessage);
            }
        });
        } catch (Exception ex) {
        }
    }

    /**
     * Posts the late reason picked in markAttendence's dialog for the given date, with a fixed "1"
     * in fifth position and the punch type last. On success it shows the server message and pops
     * the current fragment. It posts no update message on any path.
     */
    protected void PostAttendancePunchInLateReason(String ReasonIndex, String Date, String login_type_in_out)
    {
        try
        {
            PostAttendencePunchInExceptionApi postLateReasonApi= RetroClient.getAttendancePunchInExceptionReason();
            // The seven strings are gathered in one array so the request and the signature get
            // them in the same order, including the fixed project index and the literal "1".
            String[] Strings = new String[]{""+ DataSupport.findFirst(ProfileDT.class).getIndex(), ""+Date, ""+AppConstants.DASHBOARD_PROJECT_INDEX, ""+Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID
                    , AppConstants.DEFAULT_LANGUAGE_ID), "1", ""+ReasonIndex,""+login_type_in_out};
            Call call=postLateReasonApi.getData(Strings[0], Strings[1], Strings[2], Strings[3], Strings[4], Strings[5], Strings[6],AppHelper.getSignature(Strings));
            Logger.d("service_Attendance_PunchInLateReason  "+call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        for (int response_position = 0; response_position < response.body().getHeaderDTs().size(); response_position++) {
                            if (response.body().getHeaderDTs().get(response_position).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                try
                                {
                                    if (response.body().getHeaderDTs().get(response_position).getCode() == AppConstants.SUCCESS_CODE)
                                    {
                                        ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(response_position).getMessage()));
                                        ((MainActivity)getActivity()).mNavController.popFragment();
                                    }
                                    else
                                    {
                                        ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(response_position).getMessage()));
                                    }
                                }
                                catch (Exception ex){}
                            }
                        }
                    }
                    else
                    {
                        try {((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);}catch (Exception ex){}
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    try { ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);}catch (Exception ex){}
                }
            });
        }
        catch (Exception ex){}
    }

    /**
     * Creates a fence from a location index, name, coordinates and radius. No profile index or
     * language id is sent. A menuIndex equal to CREATE_FENCE_TRACK sends it through
     * postTrackingFenceParameterApi; any other value uses SetGeoFenceLoacation. Both endpoints get
     * the same five signed values.
     */
    protected void PostGeoFenceLocation(final View view,final String AtLocationIndex, String FenceName, String Longitude, String Latitude, String Radius, int menuIndex)
    {
        try {view.setVisibility(View.GONE);}catch (Exception ex){}
        try
        {
            // Longitude comes before latitude here, and the signature is built from this array in
            // the same order, so callers must pass the two coordinates in the named parameter
            // slots.
            String[] Strings = new String[]{""+AtLocationIndex, ""+FenceName,""+Longitude, ""+Latitude,""+Radius};


            Call call;
            if (menuIndex==AppConstants.CREATE_FENCE_TRACK)
            {
                call= RetroClient.postTrackingFenceParameterApi().getData(Strings[0], Strings[1], Strings[2], Strings[3], Strings[4], AppHelper.getSignature(Strings));
            }
            else
            {
                call= RetroClient.SetGeoFenceLoacation().getData(Strings[0], Strings[1], Strings[2], Strings[3], Strings[4], AppHelper.getSignature(Strings));
            }

            Logger.d("service_post_SetGeoFenceLoacation "+call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {

                    // The view is shown again as soon as any response arrives, before its outcome
                    // is known. On success the fragment is then popped, and no update message is
                    // posted on any path.
                    try{view.setVisibility(View.VISIBLE);}catch (Exception ex){}

                    if (response.isSuccessful()) {
                        for (int response_position = 0; response_position < response.body().getHeaderDTs().size(); response_position++) {
                            if (response.body().getHeaderDTs().get(response_position).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                try
                                {
                                    if (response.body().getHeaderDTs().get(response_position).getCode() == AppConstants.SUCCESS_CODE)
                                    {
                                        ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(response_position).getMessage()));
                                        ((MainActivity)getActivity()).mNavController.popFragment();


                                    }
                                    else
                                    {
                                        try { view.setVisibility(View.VISIBLE);} catch (Exception ex){}

                                        ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(response_position).getMessage()));
                                    }
                                }
                                catch (Exception ex){}
                            }
                        }
                    }
                    else
                    {
                        try { view.setVisibility(View.VISIBLE);} catch (Exception ex){}
                        try {((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);}catch (Exception ex){}
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());

                    try { view.setVisibility(View.VISIBLE);} catch (Exception ex){}
                    try { ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);}catch (Exception ex){}
                }
            });


        }
        catch (Exception ex){}
    }


    /**
     * Renders one punch button from the values stored in Prefs. InOut 1 uses PUNCH_IN_TIME and the
     * punch-in fence; other values use the punch-out ones. The normal path expects a stored value
     * of three space-separated tokens: a date split by "/", a time split by ":", and a third
     * token. When parsing throws, for example because the stored value is empty, the catch block
     * styles a plain button based only on which times are empty.
     */
    private void setPunchInButtonState(TextView textView, int InOut) {
        try {

            textView.setVisibility(View.VISIBLE);
            String punchin_date_stored_in_pref= Prefs.getString(AppConstants.PUNCH_IN_TIME, "").split(" ")[0];
            String punchout_date_stored_in_prefs= Prefs.getString(AppConstants.PUNCH_OUT_TIME, "").split(" ")[0];
            String selected_date=punchin_date_stored_in_pref;

            // A leading '0' is removed from the stored date, so a value starting "07/" becomes
            // "7/". An empty stored value makes charAt throw, and control goes straight to the
            // fallback in the catch.
            if (InOut == 1) {
                if(punchin_date_stored_in_pref.charAt(0)!='0') {
                    selected_date=punchin_date_stored_in_pref;
                } else {
                    selected_date=punchin_date_stored_in_pref.substring(1);
                }
            }
            else {
                if(punchout_date_stored_in_prefs.charAt(0)!='0') {
                    selected_date=punchout_date_stored_in_prefs;
                } else {
                    selected_date=punchout_date_stored_in_prefs.substring(1);
                }
            }

            String current_date = AppHelper.getDeviceCurrentTime().split(" ")[0];
            String split_date;
            // The device date gets the same first-character trim. display_date also drops a
            // leading zero from the middle field. For a device date whose first two fields are
            // "07" and "09", split_date starts "7/09" and display_date starts "7/9".
            if(current_date.charAt(0)!='0') {
                split_date = current_date;
            } else {
                split_date = current_date.substring(1);
            }
            String display_date = split_date;
            if(split_date.split("/")[1].charAt(0)=='0') {
                // drop the leading zero of the day
                display_date = split_date.split("/")[0] + "/" + split_date.split("/")[1].substring(1) + "/" + split_date.split("/")[2];
            }
            Logger.d("selected_time " + selected_date + "  " + display_date);

            // The two values compared are the device date with and without that middle zero. The
            // live label is drawn only when isSameDate treats them as the same day; otherwise the
            // method ends with the button visible but its text and state unchanged.
            if (AppHelper.isSameDate(split_date, display_date, "MM/dd/YYYY")) {
                String[] Startlabel = null;
                if (InOut == 1) {
                    // A completed punch-in is drawn on the disabled background with black text.
                    // The label keeps hours and minutes from the time token and appends the third
                    // token, so a time token "09:05:33" gives "09:05" followed by that token.
                    textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_punch_in_disable));


                    Startlabel = Prefs.getString(AppConstants.PUNCH_IN_TIME, "").split(" ");

                    String rawDate=Prefs.getString(AppConstants.PUNCH_IN_TIME, "").split(" ")[0];
                    String PunchInLabel = "Punch In " + "<br>" + System.getProperty("line.separator") + Startlabel[1].split(":")[0] + ":" + Startlabel[1].split(":")[1] + " " + Startlabel[2];
                    textView.setTextColor(getActivity().getResources().getColor(R.color.black));

                    try {
                        // getFormatedDateDisplayWithYear receives field 1, field 0 minus one, and
                        // field 2 of the stored date; in MM/dd order that is the day, a zero-based
                        // month and the year. A parse failure here loses only the HTML label,
                        // because this catch is local.
                        String punchInDate = AppHelper.getFormatedDateDisplayWithYear(Integer.parseInt(rawDate.split("/")[1]), Integer.parseInt(rawDate.split("/")[0]) - 1 , Integer.parseInt(rawDate.split("/")[2]));
                        HtmlBuilder htmlBuilder = new HtmlBuilder();
                        htmlBuilder.font().size("16").color(Color.parseColor("#333333")).size(16).text(PunchInLabel).close();
                        htmlBuilder.br();
                        htmlBuilder.font().size("8").color(Color.parseColor("#CFC8C8")).size(8).text(punchInDate).close();
                        textView.setText(htmlBuilder.build());

                    }
                    catch (Exception e)
                        {
                            e.printStackTrace();
                         }
                    // Disabling sits outside the inner try, so the button stays disabled even when
                    // the label could not be built.
                    textView.setEnabled(false);

                    // The fence text is written into the static fragment. If that reference is
                    // null, the exception reaches the outer catch, which redraws the button
                    // through the fallback branch.
                    AttendancePunchInFragment.fragment.punch_in_fence.setText(Prefs.getString(AppConstants.PUNCH_IN_Fence, ""));

                } /*-- button state --*/
                else if (InOut == 2) {

                    // The punch-out button keeps the active bg_punch_in background and is not
                    // disabled here, unlike punch-in. Its label uses white text to suit that
                    // background.
                    textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_punch_in));


                    Startlabel = Prefs.getString(AppConstants.PUNCH_OUT_TIME, "").split(" ");
                    String rawDate=Prefs.getString(AppConstants.PUNCH_OUT_TIME, "").split(" ")[0];

                    final String PunchOutLabel = "Punch Out " + "<br>" + System.getProperty("line.separator") + Startlabel[1].split(":")[0] + ":" + Startlabel[1].split(":")[1] + " " + Startlabel[2] ;

                    try {
                        String punchOutDate = AppHelper.getFormatedDateDisplayWithYear(Integer.parseInt(rawDate.split("/")[1]), Integer.parseInt(rawDate.split("/")[0]) - 1 , Integer.parseInt(rawDate.split("/")[2]));
                        HtmlBuilder htmlBuilder = new HtmlBuilder();
                        htmlBuilder.font().size("16").color(Color.parseColor("#FFFFFF")).size(16).text(PunchOutLabel).close();
                        htmlBuilder.br();
                        htmlBuilder.font().size("8").color(Color.parseColor("#CFC8C8")).size(8).text(punchOutDate).close();
                        textView.setText(htmlBuilder.build());

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    AttendancePunchInFragment.fragment.punch_Out_fence.setText(Prefs.getString(AppConstants.PUNCH_OUT_Fence, ""));
                }
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
                // Fallback for punch-in. With no stored time, the button shows an enabled "Punch
                // In" and the fence text is cleared. A stored time that could not be parsed leaves
                // the text unchanged and only disables the button with black text.
                if (InOut == 1)
                {
                    if (Prefs.getString(AppConstants.PUNCH_IN_TIME, "").isEmpty()) {
                        AttendancePunchInFragment.fragment.punch_in_fence.setText("");
                        textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_punch_in));
                        textView.setTextColor(getActivity().getResources().getColor(R.color.white));
                        textView.setText("Punch In");
                        textView.setEnabled(true);
                    } else {
                        textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_punch_in_disable));
                        textView.setTextColor(getActivity().getResources().getColor(R.color.black));
                        textView.setEnabled(false);
                    }
                }
                // Fallback for punch-out. A stored punch-out time keeps the button enabled.
                // Without one, it is enabled only after a punch-in has been stored, so "Punch Out"
                // stays disabled until the user has punched in. InOut values other than 1 and 2
                // get no fallback styling.
                if (InOut == 2) {
                    if (!Prefs.getString(AppConstants.PUNCH_OUT_TIME, "").isEmpty()) {
                        textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_punch_in));
                        textView.setTextColor(getActivity().getResources().getColor(R.color.white));
                        textView.setEnabled(true);
                    } else {
                        AttendancePunchInFragment.fragment.punch_Out_fence.setText("");
                        if (!Prefs.getString(AppConstants.PUNCH_IN_TIME, "").isEmpty()) {
                            textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_punch_in));
                            textView.setTextColor(getActivity().getResources().getColor(R.color.white));
                            textView.setText("Punch Out");
                            textView.setEnabled(true);
                        } else {
                            textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_punch_in_disable));
                            textView.setTextColor(getActivity().getResources().getColor(R.color.black));
                            textView.setText("Punch Out");
                            textView.setEnabled(false);
                        }
                    }


                }


                }
    }


    /**
     * Replaces the LegendsDT table with the legends for the own profile. It is started from
     * getAttendanceLog's success path. Errors are shown only as snackbars, and no update message
     * is posted on any path.
     */
    protected void getAttendanceLogLegend() {
        try {
            LegendApi legendApi = RetroClient.legendApi();
            // The second value is the literal "1", not the selected language. The header check
            // below still compares against the selected language, so if a response carries only a
            // header for another language, nothing is stored.
            String[] Strings = new String[]{"" + DataSupport.findFirst(ProfileDT.class).getIndex(), "1"};
            Call call = legendApi.getData(Strings[0], Strings[1],
                    AppHelper.getSignature(Strings));
            Logger.d("service_legends " + call.request().url());
            call.enqueue(new Callback<LegendsGDT>() {
                @Override
                public void onResponse(Call<LegendsGDT> call, Response<LegendsGDT> response) {
                    if (response.isSuccessful()) {
                        for (int response_position = 0; response_position < response.body().getHeaderDTs().size(); response_position++) {
                            if (response.body().getHeaderDTs().get(response_position).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID))
                            {
                                if (response.body().getHeaderDTs().get(response_position).getCode() == AppConstants.SUCCESS_CODE)
                                {
                                    try
                                    {
                                        // The table is cleared before inserting. If an exception
                                        // occurs inside the loop, the table is left empty or
                                        // partly filled and only a stack trace is printed.
                                        DataSupport.deleteAll(LegendsDT.class);
                                        List<LegendsDT> items= response.body().getLegendsDTS();
                                        for (LegendsDT item : items)
                                        {
                                            LegendsDT legendsDT=  new LegendsDT(item.getLegendColor(), item.getLegendDescription(), item.getLegendIndex(), item.getLegendName());
                                            legendsDT.save();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(response_position).getMessage()));
                                    }
                                    catch (Exception ex){}
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception ex) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<LegendsGDT> call, Throwable t) {
                    // Failures are only logged; no snackbar is shown and LegendsDT keeps its
                    // previous contents.
                    Logger.e("service_failure ", "" + t.getMessage());
                }
            });
        } catch (Exception ex) {
        }
    }


    /**
     * Shows a stored AttendencePunchInDetailDT read-only. Both buttons get the disabled background
     * and black text and are disabled. The location text shows the date, with the employee name
     * above it when one is set. Labels and fences then come from the first stored row. CheckSize 0
     * first resets the labels and fence texts; 1 leaves them to be overwritten from the row.
     */
    private void setPrevAttendanceBtnState(TextView punchIn, TextView punchOut, String date, int CheckSize) {
        // Read before anything else. When the table is empty this is null; the label block below
        // then throws into its silent catch, leaving whatever labels were set above.
        AttendencePunchInDetailDT punchInDetailDT = DataSupport.findFirst(AttendencePunchInDetailDT.class);

        try {
            if (AttendancePunchInFragment.fragment.empName.isEmpty()) {
                // AttendancePunchInFragment.fragment must be set here. If it is null, the location
                // text is skipped silently and the buttons are still styled below.
                AttendancePunchInFragment.fragment.current_location.setText(AppHelper.getFormatedDateFromServerForDisplay(date));
            } else {
                AttendancePunchInFragment.fragment.current_location.setText(AttendancePunchInFragment.fragment.empName + "\n" + AppHelper.getFormatedDateFromServerForDisplay(date));
            }
        } catch (Exception ex) {
        }

        try {
            punchIn.setBackground(getContext().getResources().getDrawable(R.drawable.bg_punch_in_disable));
            punchIn.setTextColor(getActivity().getResources().getColor(R.color.black));
            punchOut.setBackground(getContext().getResources().getDrawable(R.drawable.bg_punch_in_disable));
            punchOut.setTextColor(getActivity().getResources().getColor(R.color.black));
            punchIn.setVisibility(View.VISIBLE);
            punchOut.setVisibility(View.VISIBLE);
            punchIn.setEnabled(false);
            punchOut.setEnabled(false);

            if(CheckSize==0) {
                punchOut.setText("Punch Out");
                punchIn.setText("Punch In");
                AttendancePunchInFragment.fragment.punch_in_fence.setText("");
                AttendancePunchInFragment.fragment.punch_Out_fence.setText("");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // If styling fails, for instance because the fragment is detached and getContext()
            // returns null, the method stops and the row's labels are not applied.
            return;
        }


        try
        {
            if (!punchInDetailDT.getPunchIn().isEmpty())
            {
                // The stored punch value is split on spaces into a date, a time and a third token.
                // Only the hours and minutes of the time are kept for the label.
                String label = punchInDetailDT.getPunchIn().split(" ")[1];
                String labelPre = "Punch In " + "<br>" + System.getProperty("line.separator") ;
                String[] split = label.split(":");
                String punchInHoursDisplay = labelPre+ split[0] + ":" + split[1] + " " + punchInDetailDT.getPunchIn().split(" ")[2];

                String rawPunchInDate = punchInDetailDT.getPunchIn().split(" ")[0];
                String[] punchInDateSplit = rawPunchInDate.split("/");
                // Unlike setPunchInButtonState, the small line here is a month name plus the day
                // field, with no year. The month index is zero-based, so a month field of "07" is
                // passed to theMonth as 6.
                String punchInDate = AppHelper.theMonth(Integer.parseInt(punchInDateSplit[0]) - 1)+" "+ punchInDateSplit[1];
                HtmlBuilder htmlBuilder = new HtmlBuilder();
                htmlBuilder.font().size("16").color(Color.parseColor("#333333")).size(16).text(punchInHoursDisplay).close();
                htmlBuilder.br();
                htmlBuilder.font().size("8").color(Color.parseColor("#CFC8C8")).size(8).text(punchInDate).close();
                CharSequence build = htmlBuilder.build();
                punchIn.setText(build);
            } else {
                punchIn.setText("Punch In");
            }

            if (!punchInDetailDT.getPunchOut().isEmpty()) {

                String label = punchInDetailDT.getPunchOut().split(" ")[1];
                String labelPre = "Punch Out "  + "<br>" + System.getProperty("line.separator") ;
                String[] split = label.split(":");
                String punchInHoursDisplay = labelPre+ split[0] + ":" + split[1] + " " + punchInDetailDT.getPunchOut().split(" ")[2];

                String rawPunchInDate = punchInDetailDT.getPunchOut().split(" ")[0];
                String[] punchInDateSplit = rawPunchInDate.split("/");

                String punchInDate = AppHelper.theMonth(Integer.parseInt(punchInDateSplit[0]) - 1)+" "+punchInDateSplit[1];
                HtmlBuilder htmlBuilder = new HtmlBuilder();
                // Both labels use the dark text colour here, to match the black text set above for
                // the disabled buttons.
                htmlBuilder.font().size("16").color(Color.parseColor("#333333")).size(16).text(punchInHoursDisplay).close();
                htmlBuilder.br();
                htmlBuilder.font().size("8").color(Color.parseColor("#CFC8C8")).size(8).text(punchInDate).close();
                CharSequence build = htmlBuilder.build();
                punchOut.setText(build);
            } else {
                punchOut.setText("Punch Out");
            }

            // Fence texts are cleared when the row has none, so a fence shown for an earlier day
            // or employee is not left on screen.
            if (!punchInDetailDT.getPunchInFence().isEmpty()) {
                AttendancePunchInFragment.fragment.punch_in_fence.setText(punchInDetailDT.getPunchInFence());
            } else {
                AttendancePunchInFragment.fragment.punch_in_fence.setText("");
            }

            if (!punchInDetailDT.getPunchOutFence().isEmpty()) {
                AttendancePunchInFragment.fragment.punch_Out_fence.setText(punchInDetailDT.getPunchOutFence());
            } else {
                AttendancePunchInFragment.fragment.punch_Out_fence.setText("");
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Replaces AttendencePunchInDetailDT with the response rows and renders them read-only. With
     * no rows, the buttons are reset through CheckSize 0. Otherwise each saved row triggers a
     * render with CheckSize 1. Since setPrevAttendanceBtnState reads findFirst, every pass shows
     * the first saved row. A null body list throws to getAttendancePunchInDetail's surrounding
     * catch.
     */
    private void setPrevAttendanceScreen(Response<AttendancePunchInDetailGDT> response, TextView punchIN, TextView punchOut, String date, String employeeID)
    {
        DataSupport.deleteAll(AttendencePunchInDetailDT.class);
        if(response.body().getAttendenceINDetailDts().size()==0)
        {
            setPrevAttendanceBtnState(punchIN,punchOut, date,0);
        }

        List<AttendencePunchInDetailDT> items = response.body().getAttendenceINDetailDts();
        for (AttendencePunchInDetailDT item : items)
        {
            // Each value is prefixed with "", so a null field is stored as the text "null".
            // isEmpty treats that text as a real value.
            AttendencePunchInDetailDT punchInDetailDT = new AttendencePunchInDetailDT("" + item.getInLatitude(),
                    "" + item.getInLongitude(),
                    "" + item.getOutLatitude(),
                    "" + item.getOutLongitude(),
                    "" + item.getPunchIn(),
                    "" + item.getPunchInFence(),
                    "" + item.getPunchOut(),
                    "" + item.getPunchOutFence(),
                    "" + item.getIsAutoAttendanceEnable());
            punchInDetailDT.save();

            try {
                setPrevAttendanceBtnState(punchIN, punchOut, date,1);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Marks a fence as the default for one of the user's locations, sending the profile index,
     * location index and fence number signed together. On success it shows the message, posts the
     * update message and pops the fragment. An error code, a non-2xx response or a transport
     * failure restores the view and also posts the update message.
     */
    protected void updateDefaultFence(View view, String atlocationIndex, String FenceNo)
    {

        try {view.setVisibility(View.GONE);}catch (Exception ex) {}

        try
        {
            UpdateDefaultFenceApi defaultFenceApi= RetroClient.updateDefaultFenceApi();
            String[] Strings = new String[]{""+ DataSupport.findFirst(ProfileDT.class).getIndex(), ""+atlocationIndex, ""+FenceNo};
            // Logs the three parameter strings as a JSON array through Gson; for example, profile
            // 5, location 2 and fence 1 appear as ["5","2","1"].
            Logger.d("checking_parameters: " + new Gson().toJson(Strings));
            Call call=defaultFenceApi.getData(Strings[0], Strings[1], Strings[2], ""+AppHelper.getSignature(Strings));
            Logger.d("service_update_fence "+call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        for (int response_position = 0; response_position < response.body().getHeaderDTs().size(); response_position++) {
                            if (response.body().getHeaderDTs().get(response_position).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                try
                                {
                                    if (response.body().getHeaderDTs().get(response_position).getCode() == AppConstants.SUCCESS_CODE)
                                    {
                                        ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(response_position).getMessage()));


                                        // The message is posted before popFragment. If
                                        // requireActivity throws because the fragment is detached,
                                        // the message has already gone out and the catch hides the
                                        // exception.
                                        Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", view);
                                        GlobalBus.getBus().post(fragmentUpdateMessage);
                                        ((MainActivity) AttendanceServicesFragment.this.requireActivity()).mNavController.popFragment();
                                    }
                                    else
                                    {
                                        view.setVisibility(View.VISIBLE);
                                        GlobalBus.getBus().post(new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", view));
                                        ((MainActivity) getActivity()).messageSnackBar((response.body().getHeaderDTs().get(response_position).getMessage()));
                                    }
                                }
                                catch (Exception ex){}
                            }
                        }
                    }
                    else
                    {
                        try {((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);}catch (Exception ex){}
                        try {view.setVisibility(View.VISIBLE);}catch (Exception ex) {}
                        GlobalBus.getBus().post(new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", view));
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure :" + t.getMessage());

                    // Showing the view and the snackbar share one try, so if the view call throws,
                    // the snackbar is skipped. The update message is posted in a separate try.
                    try {view.setVisibility(View.VISIBLE);((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);}catch (Exception ex){}
                    try{Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(AttendanceServicesFragment.this.getActivity(), "update", view);GlobalBus.getBus().post(fragmentUpdateMessage);}catch (Exception ex){}
                }

            });


        }
        catch (Exception ex){}
    }
}
