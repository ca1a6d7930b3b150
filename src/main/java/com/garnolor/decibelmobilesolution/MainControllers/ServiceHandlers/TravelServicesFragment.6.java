package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.view.View;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelFormPropertyDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TravelDetailGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Travel.Fragments.AddNewTripFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelController;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.TravelDetailApi;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A base fragment for screens that need to reload a travel request. Subclasses call
 * getTravelDetail, and the results are written to the local database.
 */
public class TravelServicesFragment extends BaseFragment {
    /**
     * Loads the travel request details from the web service and stores the
     * fields of each route as local travel records.
     */
    protected void getTravelDetail(final View view, String travel_index, String fromExpense, String emp_index) {
        try {
            // The view is hidden before the request starts. Only onFailure makes it visible again,
            // so a non-2xx response leaves it hidden. The try lets a null view not prevent the
            // request.
            view.setVisibility(View.GONE);
        } catch (Exception ex) {
        }
        try {
            TravelDetailApi mService = RetroClient.getTravelDetail();
            // emp_index must not be null. An empty value means the index of the first stored
            // profile is used. If no profile is stored, the exception is caught below and no
            // request is sent.
            if (emp_index.isEmpty()) {
                ProfileDT profileDT = (ProfileDT) DataSupport.findFirst(ProfileDT.class);
                emp_index = "" + profileDT.getIndex();
            }
            // The signature is built from the same three values, in the same order, as the first
            // three request parameters. The language id is read from Prefs twice, and both reads
            // must give the same id.
            Call<TravelDetailGDT> service_detail = mService.getData("" + emp_index, "" + travel_index, "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), "" + AppHelper.getSignature("" + emp_index, "" + travel_index, "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)));
            Logger.d("service_detail " + service_detail.request().url());


            // The callbacks run after this method has returned, possibly after the fragment has
            // left its activity. That is why each getActivity() cast below is wrapped in its own
            // try.
            service_detail.enqueue(new Callback<TravelDetailGDT>() {
                @Override
                public void onResponse(Call<TravelDetailGDT> call, Response<TravelDetailGDT> response) {
                    Logger.d("Called4");
                    if (response.isSuccessful()) {
                        // request successful (status code 200, 201)
                        DataSupport.deleteAll(TravelDetailDT.class);
                        // The route loop runs once for each header that matches the selected
                        // language with SUCCESS_CODE. Two such headers would save every form
                        // property copy and record twice.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // Any exception thrown by an unguarded step below stops
                                    // processing of every remaining route. The refresh event at
                                    // the end is still posted afterwards, because it sits outside
                                    // this try. Only the steps wrapped in their own try skip just
                                    // their single field.
                                    try {

                                        // This counter counts positions, not route types, so only
                                        // the first route of the list is skipped. If the first
                                        // route has type "1" and the second has type "3", the
                                        // second one still gets its copies.
                                        int do_only_one_time = 0;
                                        for (TravelDetailDT travelDetailDT : response.body().getTravelDetailDTS()) {
                                            // Every route after the first with route type 3 gets its own copy of the tab 3 form properties
                                            if (do_only_one_time > 0) {
                                                if (travelDetailDT.getRouteType().equals("3")) {

                                                    // The template rows are looked up again for each
                                                    // qualifying route: those with tabIndex "3" and
                                                    // formIndex "1".
                                                    for (TravelFormPropertyDT travelFormPropertyDT : DataSupport.where("tabIndex = ? AND formIndex = ?", "3", "1").find(TravelFormPropertyDT.class)) {
                                                        Logger.d("add_click " + travelFormPropertyDT.getFieldIndex());
                                                        // Every field is turned into a string with "". A
                                                        // null getter result therefore becomes the text
                                                        // "null" in the copy. Only the route number is taken
                                                        // from the current route instead of from the
                                                        // template.
                                                        TravelFormPropertyDT travelFormPropertyDT1 = new TravelFormPropertyDT("" + travelFormPropertyDT.getFieldContolID(), "" + travelFormPropertyDT.getFieldIndex(), "" + travelFormPropertyDT.getFieldStorePrecedure(), "" + travelFormPropertyDT.getFieldText(), "" + travelFormPropertyDT.getFieldType(), "" + travelFormPropertyDT.getFieldTypeDescription(), "" + travelFormPropertyDT.getFieldValue(), "" + travelFormPropertyDT.getFieldValueIndex(), "" + travelDetailDT.getRouteNo(), "" + travelFormPropertyDT.getIsActive(), "" + travelFormPropertyDT.getIsMandatory(), "" + travelFormPropertyDT.getParentFieldIndex(), "" + travelFormPropertyDT.getTabIndex(), "" + travelFormPropertyDT.getPositionItem(), "" + travelFormPropertyDT.getIsRequiredInPost());

                                                        travelFormPropertyDT1.save();
                                                    }

                                                }
                                            }
                                            do_only_one_time++;
                                            // Piped fields are split into at least five parts, and
                                            // parts 0 to 4 are all read. Java's split drops
                                            // trailing empty strings, so "a|b|c|d|" yields only
                                            // four parts. Reading part 4 then throws, and that
                                            // aborts all remaining routes.
                                            if (travelDetailDT.getAccommodationIndex().contains("|")) {
                                                String[] driver_id_array = travelDetailDT.getAccommodationIndex().split("\\|");
                                                // The arguments are, in order: display text, part 1,
                                                // route type, part 0, mapped part 2, part 3, route
                                                // number, part 4, fromExpense and travel index. The
                                                // other saves below follow the same order.
                                                TravelController.saveORUpdate("" + travelDetailDT.getAccommodationName(), "" + driver_id_array[1], "" + travelDetailDT.getRouteType(), "" + driver_id_array[0], "" + TravelController.Lbt_Mapping(driver_id_array[2]), "" + driver_id_array[3], "" + travelDetailDT.getRouteNo(), "" + driver_id_array[4], "" + fromExpense, "" + travelDetailDT.getTravelIndex());
                                            }
                                            // Both accommodation dates share one try. A bad "from"
                                            // date also skips saving the "to" date of the same
                                            // route.
                                            try {
                                                if (travelDetailDT.getAccommodationDateFrom().contains("|")) {
                                                    String[] acc_id = travelDetailDT.getAccommodationDateFrom().split("\\|");
                                                    // The date part is month/day/year. The month is
                                                    // lowered by one before formatting, so a month of 12
                                                    // is passed as 11, next to day and year. The second
                                                    // argument is a fixed label rather than part 1.
                                                    TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(Integer.parseInt(acc_id[0].split("/")[1].trim()), Integer.parseInt(acc_id[0].split("/")[0].trim()) - 1, Integer.parseInt(acc_id[0].split("/")[2].trim())), "lbt_AccommodationFromDate", travelDetailDT.getRouteType(), acc_id[0], TravelController.Lbt_Mapping("" + acc_id[2]), "" + acc_id[3], travelDetailDT.getRouteNo(), acc_id[4], fromExpense, travelDetailDT.getTravelIndex());
                                                }
                                                if (travelDetailDT.getAccommodationDateTo().contains("|")) {
                                                    String[] acc_id = travelDetailDT.getAccommodationDateTo().split("\\|");
                                                    TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(Integer.parseInt(acc_id[0].split("/")[1].trim()), Integer.parseInt(acc_id[0].split("/")[0].trim()) - 1, Integer.parseInt(acc_id[0].split("/")[2].trim())), "lbt_AccommodationToDate", travelDetailDT.getRouteType(), acc_id[0], TravelController.Lbt_Mapping(acc_id[2]), acc_id[3], travelDetailDT.getRouteNo(), acc_id[4], fromExpense, travelDetailDT.getTravelIndex());
                                                }
                                            } catch (Exception ex) {
                                            }
                                            if (travelDetailDT.getCarRental().contains("|")) {
                                                String[] acc_id = travelDetailDT.getCarRental().split("\\|");
                                                Logger.d("is_picked " + acc_id[0]);
                                                // A car rental whose first part is "0" is not saved
                                                // at all.
                                                if (!acc_id[0].equals("0")) {
                                                    TravelController.saveORUpdate("" + acc_id[0], "" + acc_id[1], "" + travelDetailDT.getRouteType(), "" + acc_id[0], "" + TravelController.Lbt_Mapping(acc_id[2]), "" + acc_id[3], "" + travelDetailDT.getRouteNo(), "" + acc_id[4], "" + fromExpense, "" + travelDetailDT.getTravelIndex());

                                                }

                                            }
                                            if (travelDetailDT.getCityIndex1().contains("|")) {
                                                String[] driver_id_array = travelDetailDT.getCityIndex1().split("\\|");
                                                // Punctuation is stripped first, then the country
                                                // name is removed, then ",country" is appended. For
                                                // "Paris, France." with country "France" this gives
                                                // "Paris ,France". The country name is used as a
                                                // regular expression here.
                                                TravelController.saveORUpdate(travelDetailDT.getCityName1().replaceAll("\\p{P}", "").replaceAll(travelDetailDT.getCountryName1(), "") + "," + travelDetailDT.getCountryName1(), driver_id_array[1], travelDetailDT.getRouteType(), driver_id_array[0], travelDetailDT.getCountryIndex1(), driver_id_array[3], travelDetailDT.getRouteNo(), driver_id_array[4], fromExpense, travelDetailDT.getTravelIndex());
                                            }
                                            if (travelDetailDT.getCityIndex2().contains("|")) {
                                                String[] driver_id_array = travelDetailDT.getCityIndex2().split("\\|");
                                                TravelController.saveORUpdate(travelDetailDT.getCityName2().replaceAll("\\p{P}", "").replaceAll(travelDetailDT.getCountryName2(), "") + "," + travelDetailDT.getCountryName2(), driver_id_array[1], travelDetailDT.getRouteType(), driver_id_array[0], travelDetailDT.getCountryIndex2(), driver_id_array[3], travelDetailDT.getRouteNo(), driver_id_array[4], fromExpense, travelDetailDT.getTravelIndex());
                                            }
                                            if (travelDetailDT.getCurrencyIndex().contains("|")) {
                                                String[] driver_id_array = travelDetailDT.getCurrencyIndex().split("\\|");
                                                TravelController.saveORUpdate(travelDetailDT.getCurrencyName(), driver_id_array[1], travelDetailDT.getRouteType(), driver_id_array[0], TravelController.Lbt_Mapping(driver_id_array[2]), driver_id_array[3], travelDetailDT.getRouteNo(), driver_id_array[4], fromExpense, travelDetailDT.getTravelIndex());
                                            }

                                            if (travelDetailDT.getPersonalStay().contains("|")) {
                                                String[] personal_stay = travelDetailDT.getPersonalStay().split("\\|");
                                                // Personal stay passes part 2 unmapped, unlike most
                                                // other piped fields, which go through Lbt_Mapping.
                                                TravelController.saveORUpdate(personal_stay[0], personal_stay[1], travelDetailDT.getRouteType(), personal_stay[0], personal_stay[2], personal_stay[3], travelDetailDT.getRouteNo(), personal_stay[4], fromExpense, travelDetailDT.getTravelIndex());
                                                Logger.d("item_calling");
                                            }
                                            if (travelDetailDT.getPersonalStayFrom().contains("|")) {
                                                String[] personal_stay = travelDetailDT.getPersonalStayFrom().split("\\|");

                                                TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(Integer.parseInt(personal_stay[0].split("/")[1].trim()), Integer.parseInt(personal_stay[0].split("/")[0].trim()) - 1, Integer.parseInt(personal_stay[0].split("/")[2].trim())), personal_stay[1], travelDetailDT.getRouteType(), personal_stay[0], TravelController.Lbt_Mapping(personal_stay[2]), personal_stay[3], travelDetailDT.getRouteNo(), personal_stay[4], fromExpense, travelDetailDT.getTravelIndex());

                                            }
                                            if (travelDetailDT.getPersonalStayTo().contains("|")) {
                                                String[] personal_stay = travelDetailDT.getPersonalStayTo().split("\\|");
                                                TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(Integer.parseInt(personal_stay[0].split("/")[1].trim()), Integer.parseInt(personal_stay[0].split("/")[0].trim()) - 1, Integer.parseInt(personal_stay[0].split("/")[2].trim())), personal_stay[1], travelDetailDT.getRouteType(), personal_stay[0], TravelController.Lbt_Mapping(personal_stay[2]), personal_stay[3], travelDetailDT.getRouteNo(), personal_stay[4], fromExpense, travelDetailDT.getTravelIndex());
                                            }
                                            if (travelDetailDT.getPurpose().contains("|")) {

                                                String[] purpose = travelDetailDT.getPurpose().split("\\|");

                                                // Purpose and cell number always pass "1" in place
                                                // of fromExpense.
                                                TravelController.saveORUpdate(purpose[0], purpose[1], travelDetailDT.getRouteType(), purpose[0], TravelController.Lbt_Mapping(purpose[2]), purpose[3], travelDetailDT.getRouteNo(), purpose[4], "1", travelDetailDT.getTravelIndex());
                                            }

                                            if (travelDetailDT.getCellNumber().contains("|")) {

                                                String[] CellNumber = travelDetailDT.getCellNumber().split("\\|");

                                                TravelController.saveORUpdate(CellNumber[0], CellNumber[1], travelDetailDT.getRouteType(), CellNumber[0], TravelController.Lbt_Mapping(CellNumber[2]), CellNumber[3], travelDetailDT.getRouteNo(), CellNumber[4], "1", travelDetailDT.getTravelIndex());
                                            }
                                            if (travelDetailDT.getTransportType().contains("|")) {

                                                String[] TransportType = travelDetailDT.getTransportType().split("\\|");

                                                TravelController.saveORUpdate(travelDetailDT.getTransportTypeDesc(), TransportType[1], travelDetailDT.getRouteType(), TransportType[0], TravelController.Lbt_Mapping(TransportType[2]), TransportType[3], travelDetailDT.getRouteNo(), TransportType[4], fromExpense, travelDetailDT.getTravelIndex());
                                            }
                                            if (travelDetailDT.getTransportLevel().contains("|")) {

                                                String[] TransportLevel = travelDetailDT.getTransportLevel().split("\\|");

                                                TravelController.saveORUpdate(travelDetailDT.getTransportLevelDesc(), TransportLevel[1], travelDetailDT.getRouteType(), TransportLevel[0], TravelController.Lbt_Mapping(TransportLevel[2]), TransportLevel[3], travelDetailDT.getRouteNo(), TransportLevel[4], fromExpense, travelDetailDT.getTravelIndex());
                                            }
                                            if (travelDetailDT.getTimePreference().contains("|")) {

                                                String[] TimePreference = travelDetailDT.getTimePreference().split("\\|");
                                                Logger.d("time_preference " + TimePreference[2]);
                                                TravelController.saveORUpdate(travelDetailDT.getTimePreferenceDesc(), TimePreference[1], travelDetailDT.getRouteType(), TimePreference[0], TravelController.Lbt_Mapping(TimePreference[2]), TimePreference[3], travelDetailDT.getRouteNo(), TimePreference[4], fromExpense, travelDetailDT.getTravelIndex());
                                            }
                                            if (travelDetailDT.getTravelAdvance().contains("|")) {

                                                String[] TravelAdvance = travelDetailDT.getTravelAdvance().split("\\|");

                                                TravelController.saveORUpdate(TravelAdvance[0], TravelAdvance[1], travelDetailDT.getRouteType(), TravelAdvance[0], TravelController.Lbt_Mapping(TravelAdvance[2]), TravelAdvance[3], travelDetailDT.getRouteNo(), TravelAdvance[4], fromExpense, travelDetailDT.getTravelIndex());
                                            }
                                            // Only the presence check uses the trimmed value. The
                                            // split works on the untrimmed date, and each date has
                                            // its own try, so a malformed date skips only that one
                                            // field.
                                            if (travelDetailDT.getTravelDate().trim().contains("|")) {
                                                try {
                                                    Logger.d("parser 1");
                                                    String[] TravelDate = travelDetailDT.getTravelDate().split("\\|");
                                                    Logger.d("parser 2");
                                                    Logger.d("parser 3");
                                                    // Part 0 is read as month/day/year. The month
                                                    // becomes 0-based by subtracting one.
                                                    int month = Integer.parseInt(TravelDate[0].split("/")[0].trim()) - 1;
                                                    Logger.d("parser 4");
                                                    int day = Integer.parseInt(TravelDate[0].split("/")[1].trim());
                                                    Logger.d("parser 5");
                                                    int year = Integer.parseInt(TravelDate[0].split("/")[2].trim());
                                                    Logger.d("parser 6 " + AppHelper.getFormatedDateDisplay(day, month, year));
                                                    TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(day, month, year), TravelDate[1], travelDetailDT.getRouteType(), TravelDate[0], TravelController.Lbt_Mapping(TravelDate[2]), TravelDate[3], travelDetailDT.getRouteNo(), TravelDate[4], fromExpense, travelDetailDT.getTravelIndex());
                                                } catch (Exception parseEx) {
                                                }

                                            }
                                            if (travelDetailDT.getEndDate().trim().contains("|")) {
                                                try {
                                                    Logger.d("parser 1");
                                                    String[] TravelDate = travelDetailDT.getEndDate().split("\\|");
                                                    Logger.d("parser 2");
                                                    Logger.d("parser 3");
                                                    int month = Integer.parseInt(TravelDate[0].split("/")[0].trim()) - 1;
                                                    Logger.d("parser 4");
                                                    int day = Integer.parseInt(TravelDate[0].split("/")[1].trim());
                                                    Logger.d("parser 5");
                                                    int year = Integer.parseInt(TravelDate[0].split("/")[2].trim());
                                                    Logger.d("parser 6 " + AppHelper.getFormatedDateDisplay(day, month, year));
                                                    TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(day, month, year), TravelDate[1], travelDetailDT.getRouteType(), TravelDate[0], TravelController.Lbt_Mapping(TravelDate[2]), TravelDate[3], travelDetailDT.getRouteNo(), TravelDate[4], fromExpense, travelDetailDT.getTravelIndex());
                                                } catch (Exception parseEx) {
                                                }

                                            }
                                            try {
                                                // Stay duration has no piped format. Its value fills
                                                // the first, fourth, fifth and sixth arguments, and
                                                // part 4 is replaced by an empty string.
                                                TravelController.saveORUpdate(travelDetailDT.getStayDuration(), "stay", travelDetailDT.getRouteType(), travelDetailDT.getStayDuration(), travelDetailDT.getStayDuration(), travelDetailDT.getStayDuration(), travelDetailDT.getRouteNo(), "", fromExpense, travelDetailDT.getTravelIndex());
                                            } catch (Exception ex) {
                                            }

                                            try {
                                                // The visa entry reuses the stay duration for its
                                                // fourth to sixth arguments. It has its own try, so
                                                // a failure here does not affect the stay entry.
                                                TravelController.saveORUpdate(travelDetailDT.getVisaStatus(), "visa", travelDetailDT.getRouteType(), travelDetailDT.getStayDuration(), travelDetailDT.getStayDuration(), travelDetailDT.getStayDuration(), travelDetailDT.getRouteNo(), "", fromExpense, travelDetailDT.getTravelIndex());
                                            } catch (Exception ex) {
                                            }
                                            // Each return-leg field sits in its own try, so a
                                            // malformed value skips just that field and prints its
                                            // stack trace.
                                            if (travelDetailDT.getRCityIndex1().contains("|")) {
                                                try {
                                                    String[] driver_id_array = travelDetailDT.getRCityIndex1().split("\\|");
                                                    // Return-leg cities pass an empty fifth argument,
                                                    // while the outbound cities pass the raw country
                                                    // index.
                                                    TravelController.saveORUpdate(travelDetailDT.getRCityName1().replaceAll("\\p{P}", "").replaceAll(travelDetailDT.getRCountryName1(), "") + "," + travelDetailDT.getRCountryName1(), driver_id_array[1], travelDetailDT.getRouteType(), driver_id_array[0], "", driver_id_array[3], travelDetailDT.getRouteNo(), driver_id_array[4], fromExpense, travelDetailDT.getTravelIndex());
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            if (travelDetailDT.getRCityIndex2().contains("|")) {
                                                try {
                                                    String[] driver_id_array = travelDetailDT.getRCityIndex2().split("\\|");
                                                    TravelController.saveORUpdate(travelDetailDT.getRCityName2().replaceAll("\\p{P}", "").replaceAll(travelDetailDT.getRCountryName2(), "") + "," + travelDetailDT.getRCountryName2(), driver_id_array[1], travelDetailDT.getRouteType(), driver_id_array[0], "", driver_id_array[3], travelDetailDT.getRouteNo(), driver_id_array[4], fromExpense, travelDetailDT.getTravelIndex());
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }

                                            if (travelDetailDT.getRTransportType().contains("|")) {
                                                try {
                                                    String[] TransportType = travelDetailDT.getRTransportType().split("\\|");

                                                    TravelController.saveORUpdate(travelDetailDT.getRTransportTypeDesc(), TransportType[1], travelDetailDT.getRouteType(), TransportType[0], TravelController.Lbt_Mapping(TransportType[2]), TransportType[3], travelDetailDT.getRouteNo(), TransportType[4], fromExpense, travelDetailDT.getTravelIndex());
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            if (travelDetailDT.getRTransportLevel().contains("|")) {
                                                try {
                                                    String[] TransportLevel = travelDetailDT.getRTransportLevel().split("\\|");

                                                    TravelController.saveORUpdate(travelDetailDT.getRTransportLevelDesc(), TransportLevel[1], travelDetailDT.getRouteType(), TransportLevel[0], TravelController.Lbt_Mapping(TransportLevel[2]), TransportLevel[3], travelDetailDT.getRouteNo(), TransportLevel[4], fromExpense, travelDetailDT.getTravelIndex());
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            if (travelDetailDT.getRTimePreference().contains("|")) {
                                                try {
                                                    String[] TimePreference = travelDetailDT.getRTimePreference().split("\\|");
                                                    Logger.d("time_preference " + TimePreference[2]);
                                                    TravelController.saveORUpdate(travelDetailDT.getRTimePreferenceDesc(), TimePreference[1], travelDetailDT.getRouteType(), TimePreference[0], TravelController.Lbt_Mapping(TimePreference[2]), TimePreference[3], travelDetailDT.getRouteNo(), TimePreference[4], fromExpense, travelDetailDT.getTravelIndex());
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            if (travelDetailDT.getRTravelDate().trim().contains("|")) {
                                                try {
                                                    Logger.d("parser 1");
                                                    String[] TravelDate = travelDetailDT.getRTravelDate().split("\\|");
                                                    Logger.d("parser 2");
                                                    Logger.d("parser 3");
                                                    int month = Integer.parseInt(TravelDate[0].split("/")[0].trim()) - 1;
                                                    Logger.d("parser 4");
                                                    int day = Integer.parseInt(TravelDate[0].split("/")[1].trim());
                                                    Logger.d("parser 5");
                                                    int year = Integer.parseInt(TravelDate[0].split("/")[2].trim());
                                                    Logger.d("parser 6 " + AppHelper.getFormatedDateDisplay(day, month, year));
                                                    TravelController.saveORUpdate(AppHelper.getFormatedDateDisplay(day, month, year), TravelDate[1], travelDetailDT.getRouteType(), TravelDate[0], TravelController.Lbt_Mapping(TravelDate[2]), TravelDate[3], travelDetailDT.getRouteNo(), TravelDate[4], fromExpense, travelDetailDT.getTravelIndex());
                                                } catch (Exception parseEx) {
                                                }

                                            }
                                        }


                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    // This is posted only for a matching header with SUCCESS_CODE,
                                    // even if the route loop above stopped early. The hidden view
                                    // is passed along with it.
                                    GlobalBus.getBus().post(new Events.FragmentUpdateMessage(getActivity(), "updaterules", view));
                                    try {
                                        // If the static fragment reference is unset, this call
                                        // throws and the exception is ignored.
                                        AddNewTripFragment.fragment.getTotalStay();
                                    } catch (Exception ex) {
                                    }
                                } else {
                                    // A matching header with any other code shows its own message.
                                    // Since every matching header is handled, several messages can
                                    // appear in turn.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception ex1) {
                                    }
                                }
                            }
                        }

                    } else {
                        // response received but request not successful (like 400,401,403 etc)
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception ex) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<TravelDetailGDT> call, Throwable t) {
                    // something went completely south (like no internet connection)
                    try {
                        // A network failure restores the view hidden at the start, so the user can
                        // try again.
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception ex) {
        }


    }
}
