/*
 * Network calls behind the performance screens, using Retrofit services from RetroClient, a
 * LitePal cache through DataSupport and the MainActivity loader. Most methods show a loader, build
 * a request (usually carrying an AppHelper.getSignature value over the values sent), enqueue it,
 * and in the callback act only on the response header whose language index equals the language
 * saved in Prefs. Read calls wipe their cached tables and rebuild them from the nested response,
 * then notify screens through a GlobalBus FragmentUpdateMessage or a loadData2 call on a static
 * fragment instance. Write calls show the server message, then pop the screen or reload a goal
 * list.
 */
package com.garnolor.decibelmobilesolution.Performance.Fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeTodoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PMS_SummaryFinalRatingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceAppraisalDetailsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEmpGoalProgressStatusDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEvaluationEmployeeGoalRatingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEvaluationFormEmpLineCommentsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEvaluationLineGoalRatingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEvaluationPotentialDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEvaluationRecommendationsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalFormKeyMeasuresDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalSubTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalsDTInPerformanceGoalSubTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceHistoryDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceHistoryUpdatebyDetail;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceLineGoalProgressStatusDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformancePeriodDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceSummaryEmpRating;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceSummaryLmRating;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceSummaryPostDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceUserGoalKeyMeasureDTinGoalDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TodoNewDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PerformanceAddGoalGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PerformanceEvaluationSummaryModalGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PerformanceFormPostRequestGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.PerformanceHistoryGDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events.FragmentUpdateMessage;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.ReportServicesFragment;
import com.garnolor.decibelmobilesolution.Performance.PerformanceFormPostRequestDT;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoNewFragment;
import com.garnolor.decibelmobilesolution.WebServices.PerformanceAddGoalApi;
import com.garnolor.decibelmobilesolution.WebServices.PerformanceDeleteGoalApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Abstract, so it runs only through subclasses, and every method casts the host activity to
 * MainActivity. Each such cast sits in its own try, so a detached fragment (getActivity() null) or
 * another host only skips the loader or snackbar step and does not stop the rest of the work. The
 * getLabel() texts used for error messages are inherited from ReportServicesFragment.
 */
public abstract class PerformanceServiceFragment extends ReportServicesFragment {

    /**
     * Fetches the add-goal form setup for one employee (periods, their goal types, subtypes and
     * key measures) and replaces the four form tables with it. isEvaluation is passed to the
     * server unchanged and is not used locally. Nothing is returned: a caller learns of new data
     * only from the "update" message posted on a success header.
     */
    public void performance_AddGoal_fromEvaluation(String employeeIndex, String isEvaluation) {
        // initLoader sits in its own try so a null or non-MainActivity host cannot stop the
        // request below from being built and sent.
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }
        // This try covers only building and enqueuing the call; exceptions thrown later inside
        // onResponse or onFailure are not caught by it.
        try {

            // The language id is read from Prefs twice, once as the language parameter and once
            // inside the signature input, and is turned to text by string concatenation. With
            // employeeIndex "45" and language 1 the server gets "1" and the signature is computed
            // over "451". isEvaluation is sent but is not part of the signature.
            Call<PerformanceAddGoalGDT> call = RetroClient.getperformanceAddGoalApi().getData(employeeIndex, "" +
                            Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
                    , AppHelper.getSignature(
                            employeeIndex
                                    + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
                    ), isEvaluation);

            // call.request() builds the HTTP request without sending it, which is why the URL can
            // be logged before enqueue.
            Logger.d("service_performance_AddGoal " + call.request().url());
            // enqueue returns at once and the callbacks run later, by which time the fragment may
            // have been detached, so each getActivity() use below is wrapped in try.
            call.enqueue(new Callback<PerformanceAddGoalGDT>() {
                @Override
                public void onResponse(Call<PerformanceAddGoalGDT> call, Response<PerformanceAddGoalGDT> response) {
                    // The loader is hidden before the HTTP status is checked, so it also clears
                    // for a non-2xx response.
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    // A non-2xx status does nothing more: no message, no bus event, and the four
                    // form tables keep their old rows because the deletes run only after a success
                    // header.
                    if (response.isSuccessful()) {

                        // The loop acts only on header entries whose language index equals the
                        // selected language. With no matching entry nothing is stored or posted;
                        // if two entries matched, the whole rebuild would run twice, the second
                        // pass deleting and rewriting what the first stored.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // Only the success code triggers the rebuild; any other code falls
                                // to the else branch, which just logs the server message.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Logger.d("service_update: " + "success");
                                    // One try spans the deletes and the whole rebuild; an
                                    // exception here silently skips the rest, yet the update
                                    // message below is still posted, so listeners may find a
                                    // partly filled cache.
                                    try {

                                        // All four form tables are cleared before any insert so
                                        // rows from an earlier request never mix with the new
                                        // ones; the goal and rating tables filled by the list
                                        // calls are not touched here.
                                        DataSupport.deleteAll(PerformanceGoalFormKeyMeasuresDT.class);
                                        DataSupport.deleteAll(PerformanceGoalTypeDT.class);
                                        DataSupport.deleteAll(PerformanceGoalSubTypeDT.class);
                                        DataSupport.deleteAll(PerformancePeriodDT.class);

                                        // Periods are stored depth first: each period row, then
                                        // its goal types, and under each goal type its subtypes
                                        // followed by its key measures.
                                        for (PerformancePeriodDT trackingDT :
                                                response.body().getPerformanceAddGoalDT().getPerformancePeriodDTS()) {

                                            // The response object is copied into a new
                                            // PerformancePeriodDT, and that copy is what gets
                                            // saved. String.valueOf turns status, type,
                                            // description, end date and lock flag into text, so a
                                            // null value among them is stored as the text "null";
                                            // start date, year and reviewNo are passed as they
                                            // are.
                                            PerformancePeriodDT performancePeriodDT = new PerformancePeriodDT(
                                                    trackingDT.getAppraisalIndex(),
                                                    String.valueOf(trackingDT.getAppraisalStatus()),
                                                    String.valueOf(trackingDT.getAppraisalType()),
                                                    String.valueOf(trackingDT.getAppraisalTypeDesc()),
                                                    String.valueOf(trackingDT.getPeriodEndDate()),
                                                    trackingDT.getPeriodStartDate(),
                                                    trackingDT.getYear(),
                                                    trackingDT.getReviewNo()
                                                    , String.valueOf(trackingDT.getIsLock()));

                                            // The period row is saved before its goal types, so a
                                            // failure while storing goal types still leaves the
                                            // period in the table.
                                            performancePeriodDT.save();


                                            // Per-period try: an exception among one period's goal
                                            // types stops that period's remaining goal types, and
                                            // the outer loop moves on to the next period.
                                            try {
                                                for (PerformanceGoalTypeDT goalTypeDD :
                                                        trackingDT.getGoalTypeDTs()) {

                                                    // Besides its own settings (weightages, minimum and
                                                    // maximum goal counts, required flags), each goal
                                                    // type row is given its period's year, appraisal
                                                    // index and appraisal type description. A goal type
                                                    // that appears under two periods is therefore stored
                                                    // twice, once with each period's keys.
                                                    PerformanceGoalTypeDT goalTypeDT = new PerformanceGoalTypeDT(
                                                            goalTypeDD.getAchievementWeightage(),
                                                            goalTypeDD.getAppraisalType(),
                                                            goalTypeDD.getGoalTypeDesc(),
                                                            goalTypeDD.getGoalTypeIndex(),
                                                            goalTypeDD.getIsAchievementRequired(),
                                                            goalTypeDD.getIsAutoIntegration(),
                                                            goalTypeDD.getIsFunctionTypeRequired(),
                                                            goalTypeDD.getIsKPIRequire(),
                                                            goalTypeDD.getIsLMMCommentReq(),
                                                            goalTypeDD.getIsLockable(),
                                                            goalTypeDD.getIsMTRSelfRatingRequired(),
                                                            goalTypeDD.getIsMeasureMendatory(),
                                                            goalTypeDD.getIsMeasureRequired(),
                                                            goalTypeDD.getIsRatingRequired(),
                                                            goalTypeDD.getIsScoreCard(),
                                                            goalTypeDD.getIsScoreRequired(),
                                                            goalTypeDD.getIsScoreRestricted(),
                                                            goalTypeDD.getIsSelfAchievementRequired(),
                                                            goalTypeDD.getIsSelfRatingRequired(),
                                                            goalTypeDD.getIsWeightageProportional(),
                                                            goalTypeDD.getIsWeightageRequired(),
                                                            goalTypeDD.getMainGoalType(),
                                                            goalTypeDD.getMainGoalWeightage(),
                                                            goalTypeDD.getMaxGoals(),
                                                            goalTypeDD.getMaxWeightage(),
                                                            goalTypeDD.getMinGoals(),
                                                            goalTypeDD.getMinWeightage(),
                                                            goalTypeDD.getRemainingWeightage(),
                                                            goalTypeDD.getRestrictOnMaxGoals(),
                                                            goalTypeDD.getSortOrder(),
                                                            goalTypeDD.getSurveyIndex(),
                                                            goalTypeDD.getTotalNoOfGoal(),
                                                            goalTypeDD.getTotalWeightage(),
                                                            goalTypeDD.getWeightageCalRestriction(),
                                                            goalTypeDD.getWeightageCriteria(),
                                                            goalTypeDD.getWeightageStart(),
                                                            goalTypeDD.getIs_MTRRatingRequired(),
                                                            goalTypeDD.getIs_TargetAchievementReq(),
                                                            trackingDT.getYear(),
                                                            String.valueOf(trackingDT.getAppraisalIndex())
                                                            , trackingDT.getAppraisalTypeDesc() + ""
                                                    );
                                                    // The goal type row is saved before its subtypes and
                                                    // key measures, so it stays stored when either child
                                                    // loop fails.
                                                    goalTypeDT.save();

                                                    // Logs the maximum weightage read from the response
                                                    // goal type, not from the saved copy.
                                                    Logger.d("performance_goalType " + goalTypeDD.getMaxWeightage());


                                                    // Subtypes and key measures each have their own try,
                                                    // so a failure among the subtypes still lets this
                                                    // goal type's key measures be stored.
                                                    try {
                                                        for (PerformanceGoalSubTypeDT subTypeDD :
                                                                goalTypeDD.getPerformanceGoalSubTypeDT()) {
                                                            // A subtype row carries its parent goal type index
                                                            // and lockable flag plus the period's year,
                                                            // appraisal index, type and description; those
                                                            // copied keys are what tie it to its goal type and
                                                            // period.
                                                            PerformanceGoalSubTypeDT subTypeDT = new PerformanceGoalSubTypeDT(
                                                                    subTypeDD.getGoalSubTypeDesc(),
                                                                    subTypeDD.getGoalSubTypeIndex(),
                                                                    goalTypeDD.getGoalTypeIndex(),
                                                                    trackingDT.getYear(),
                                                                    goalTypeDD.getIsLockable(),
                                                                    String.valueOf(trackingDT.getAppraisalIndex())
                                                                    , String.valueOf(trackingDT.getAppraisalType())
                                                                    , String.valueOf(trackingDT.getAppraisalTypeDesc())
                                                            );
                                                            subTypeDT.save();

                                                            // Logs description, subtype index and parent goal
                                                            // type index joined by colons, so a subtype with
                                                            // index 4 under goal type 2 prints as "desc:4:2".
                                                            Logger.d("performance_goalSubType " + subTypeDD.getGoalSubTypeDesc() + ":" + subTypeDD.getGoalSubTypeIndex() + ":" + goalTypeDD.getGoalTypeIndex());
                                                        }

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                    try {
                                                        // Key measures are read from the goal type itself,
                                                        // not from a subtype, so their rows are keyed by
                                                        // goal type and carry no subtype index.
                                                        for (PerformanceGoalFormKeyMeasuresDT keyMeasuresDT : goalTypeDD.getGoalKeyMeasure()) {
                                                            // Each key measure row begins with the literal "1"
                                                            // and has an empty fourth value; key name and id are
                                                            // forced to text with + "", so a null name is stored
                                                            // as "null". The remaining values are the goal type
                                                            // index and the period's year, appraisal index, type
                                                            // and description.
                                                            PerformanceGoalFormKeyMeasuresDT measuresDT = new PerformanceGoalFormKeyMeasuresDT(
                                                                    "1", keyMeasuresDT.getKeyName() + ""
                                                                    , keyMeasuresDT.getKeyId() + ""
                                                                    , ""
                                                                    , goalTypeDD.getGoalTypeIndex() + ""
                                                                    , trackingDT.getYear() + ""
                                                                    , trackingDT.getAppraisalIndex() + "", trackingDT.getAppraisalType() + "", trackingDT.getAppraisalTypeDesc() + ""

                                                            );
                                                            measuresDT.save();

                                                        }

                                                    } catch (Exception e) {

                                                        e.printStackTrace();
                                                    }


                                                }
                                            } catch (Exception e) {
                                            }


                                        }


                                    } catch (Exception e) {
                                    }


                                    // Posted on every success header, even when the rebuild above
                                    // failed part way, since it sits outside that try; subscribers
                                    // on GlobalBus receive the "update" text with getActivity() as
                                    // the first argument, which is null if the fragment has
                                    // detached.
                                    FragmentUpdateMessage msg = new FragmentUpdateMessage(getActivity(), "update", null);
                                    GlobalBus.getBus().post(msg);

                                } else {


                                    // A non-success code is only logged; the user sees nothing and
                                    // the cache keeps its previous rows.
                                    Logger.d("service_update: " + response.body().getHeaderDTs().get(i).getMessage());

                                }

                            }


                        }
                    }
                }

                // A network or parsing failure is logged and the loader hidden, and no update
                // message is posted.
                @Override
                public void onFailure(Call<PerformanceAddGoalGDT> call, Throwable t) {
                    try {
                        Logger.d("service_recipient_update: " + t.getMessage());
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {

                    }

                }
            });

        } catch (Exception e) {
            // Reached only if building or enqueuing the call throws, in which case neither
            // callback runs.
            e.printStackTrace();
            Logger.d("phata_myVisitDT");
        }
    }

    /**
     * Same request and the same four-table rebuild as performance_AddGoal_fromEvaluation, built
     * from the same getters in the same argument order, so both leave the cache in the same shape
     * for the same response. This one adds debug logs that re-read whole tables after inserts.
     */
    public void performance_AddGoal(String employeeIndex, String isEvaluation) {
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }
        try {

            Call<PerformanceAddGoalGDT> call = RetroClient.getperformanceAddGoalApi().getData(employeeIndex, "" +
                            Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
                    , AppHelper.getSignature(
                            employeeIndex
                                    + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
                    ), isEvaluation);

            Logger.d("service_performance_AddGoal " + call.request().url());
            call.enqueue(new Callback<PerformanceAddGoalGDT>() {
                @Override
                public void onResponse(Call<PerformanceAddGoalGDT> call, Response<PerformanceAddGoalGDT> response) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    if (response.isSuccessful()) {

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Logger.d("service_update: " + "success");
                                    try {

                                        DataSupport.deleteAll(PerformanceGoalFormKeyMeasuresDT.class);
                                        DataSupport.deleteAll(PerformanceGoalTypeDT.class);
                                        DataSupport.deleteAll(PerformanceGoalSubTypeDT.class);
                                        DataSupport.deleteAll(PerformancePeriodDT.class);

                                        // periodDT plays the part that trackingDT plays in
                                        // performance_AddGoal_fromEvaluation; the period copy
                                        // below is built the same way.
                                        for (PerformancePeriodDT periodDT : response.body().getPerformanceAddGoalDT().getPerformancePeriodDTS()) {

                                            PerformancePeriodDT performancePeriodDT = new PerformancePeriodDT(
                                                    periodDT.getAppraisalIndex(),
                                                    String.valueOf(periodDT.getAppraisalStatus()),
                                                    String.valueOf(periodDT.getAppraisalType()),
                                                    String.valueOf(periodDT.getAppraisalTypeDesc()),
                                                    String.valueOf(periodDT.getPeriodEndDate()),
                                                    periodDT.getPeriodStartDate(),
                                                    periodDT.getYear(),
                                                    periodDT.getReviewNo()
                                                    , String.valueOf(periodDT.getIsLock()));

                                            performancePeriodDT.save();


                                            Logger.d("performance_period:getAppraisalIndex: " + periodDT.getAppraisalIndex() +
                                                    " AppraisalStatus: " + periodDT.getAppraisalStatus()
                                                    + "periodDT.getAppraisalType(): " + periodDT.getAppraisalType()
                                                    + " periodDT.getAppraisalTypeDesc(): " + periodDT.getAppraisalTypeDesc()
                                            );
                                            // findAll loads every stored period just to count
                                            // them, so after the third period of this response the
                                            // log prints 3, the tables having been emptied above.
                                            Logger.d("performance_period " + DataSupport.findAll(PerformancePeriodDT.class).size());


                                            try {
                                                for (PerformanceGoalTypeDT goalTypeDD : periodDT.getGoalTypeDTs()) {

                                                    PerformanceGoalTypeDT goalTypeDT = new PerformanceGoalTypeDT(
                                                            goalTypeDD.getAchievementWeightage(),
                                                            goalTypeDD.getAppraisalType(),
                                                            goalTypeDD.getGoalTypeDesc(),
                                                            goalTypeDD.getGoalTypeIndex(),
                                                            goalTypeDD.getIsAchievementRequired(),
                                                            goalTypeDD.getIsAutoIntegration(),
                                                            goalTypeDD.getIsFunctionTypeRequired(),
                                                            goalTypeDD.getIsKPIRequire(),
                                                            goalTypeDD.getIsLMMCommentReq(),
                                                            goalTypeDD.getIsLockable(),
                                                            goalTypeDD.getIsMTRSelfRatingRequired(),
                                                            goalTypeDD.getIsMeasureMendatory(),
                                                            goalTypeDD.getIsMeasureRequired(),
                                                            goalTypeDD.getIsRatingRequired(),
                                                            goalTypeDD.getIsScoreCard(),
                                                            goalTypeDD.getIsScoreRequired(),
                                                            goalTypeDD.getIsScoreRestricted(),
                                                            goalTypeDD.getIsSelfAchievementRequired(),
                                                            goalTypeDD.getIsSelfRatingRequired(),
                                                            goalTypeDD.getIsWeightageProportional(),
                                                            goalTypeDD.getIsWeightageRequired(),
                                                            goalTypeDD.getMainGoalType(),
                                                            goalTypeDD.getMainGoalWeightage(),
                                                            goalTypeDD.getMaxGoals(),
                                                            goalTypeDD.getMaxWeightage(),
                                                            goalTypeDD.getMinGoals(),
                                                            goalTypeDD.getMinWeightage(),
                                                            goalTypeDD.getRemainingWeightage(),
                                                            goalTypeDD.getRestrictOnMaxGoals(),
                                                            goalTypeDD.getSortOrder(),
                                                            goalTypeDD.getSurveyIndex(),
                                                            goalTypeDD.getTotalNoOfGoal(),
                                                            goalTypeDD.getTotalWeightage(),
                                                            goalTypeDD.getWeightageCalRestriction(),
                                                            goalTypeDD.getWeightageCriteria(),
                                                            goalTypeDD.getWeightageStart(),
                                                            goalTypeDD.getIs_MTRRatingRequired(),
                                                            goalTypeDD.getIs_TargetAchievementReq(),
                                                            periodDT.getYear(),
                                                            String.valueOf(periodDT.getAppraisalIndex())
                                                            , String.valueOf(periodDT.getAppraisalTypeDesc())
                                                    );
                                                    goalTypeDT.save();


                                                    Logger.d("performance_period:PerformanceGoalTypeDT:appraisaltypedesc: " + periodDT.getAppraisalTypeDesc()

                                                    );
                                                    // Counts every goal type saved so far across all
                                                    // periods, not only this period's; with two periods
                                                    // of four goal types each, the last count logged is
                                                    // 8.
                                                    Logger.d("performance_period:PerformanceGoalTypeDT " + DataSupport.findAll(PerformanceGoalTypeDT.class).size());


                                                    try {
                                                        for (PerformanceGoalSubTypeDT subTypeDD :
                                                                goalTypeDD.getPerformanceGoalSubTypeDT()) {
                                                            PerformanceGoalSubTypeDT subTypeDT = new PerformanceGoalSubTypeDT(
                                                                    subTypeDD.getGoalSubTypeDesc(),
                                                                    subTypeDD.getGoalSubTypeIndex(),
                                                                    goalTypeDD.getGoalTypeIndex(),
                                                                    periodDT.getYear(),
                                                                    goalTypeDD.getIsLockable()
                                                                    , String.valueOf(periodDT.getAppraisalIndex()),
                                                                    String.valueOf(periodDT.getAppraisalType())
                                                                    , String.valueOf(periodDT.getAppraisalTypeDesc())
                                                            );
                                                            subTypeDT.save();

                                                            Logger.d("performance_period:PerformanceGoalSubTypeDT:appraisaltypedesc: " + periodDT.getAppraisalTypeDesc()

                                                            );
                                                            Logger.d("performance_goalSubType " + subTypeDD.getGoalSubTypeDesc() + ":" + subTypeDD.getGoalSubTypeIndex() + ":" + goalTypeDD.getGoalTypeIndex());
                                                        }

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                    try {
                                                        for (PerformanceGoalFormKeyMeasuresDT keyMeasuresDT : goalTypeDD.getGoalKeyMeasure()) {
                                                            PerformanceGoalFormKeyMeasuresDT measuresDT = new PerformanceGoalFormKeyMeasuresDT(
                                                                    "1", keyMeasuresDT.getKeyName() + ""
                                                                    , keyMeasuresDT.getKeyId() + ""
                                                                    , ""
                                                                    , goalTypeDD.getGoalTypeIndex() + ""
                                                                    , periodDT.getYear() + ""
                                                                    , periodDT.getAppraisalIndex() + "", periodDT.getAppraisalType() + "", periodDT.getAppraisalTypeDesc() + ""


                                                            );
                                                            measuresDT.save();
                                                            // The logging after each save has its own try, so an
                                                            // exception from a getter or from Gson here neither
                                                            // undoes the saved key measure nor stops the loop
                                                            // over the remaining ones.
                                                            try {
                                                                Logger.d("performance_period:PerformanceGoalFormKeyMeasuresDT:appraisaltypedesc: " + periodDT.getYear() +
                                                                        " :" + periodDT.getAppraisalIndex() + " :" + periodDT.getAppraisalType() +
                                                                        " :" + periodDT.getAppraisalTypeDesc()

                                                                );
                                                                // These getters read keyMeasuresDT, the object from
                                                                // the response, not the saved measuresDT, so the
                                                                // output shows what the server sent rather than what
                                                                // was stored.
                                                                Logger.d("performance_period:PerformanceGoalFormKeyMeasuresDT:appraisaltypedesc:getAppraisalTypeDec " + keyMeasuresDT.getAppraisalTypeDec()

                                                                );
                                                                Logger.d("performance_period:PerformanceGoalFormKeyMeasuresDT:appraisaltypedesc:getKeyName " + keyMeasuresDT.getKeyName()

                                                                );
                                                                Logger.d("performance_period:PerformanceGoalFormKeyMeasuresDT:appraisaltypedesc:getKeyId " + keyMeasuresDT.getKeyId()

                                                                );
                                                                Logger.d("performance_period:PerformanceGoalFormKeyMeasuresDT:appraisaltypedesc:getKeyValue " + keyMeasuresDT.getKeyValue()

                                                                );
                                                                Logger.d("performance_period:PerformanceGoalFormKeyMeasuresDT:appraisaltypedesc:getGoalTypeIndex " + keyMeasuresDT.getGoalTypeIndex()

                                                                );

                                                                Logger.d("performance_period:PerformanceGoalFormKeyMeasuresDT:appraisaltypedesc:getPeriod " + keyMeasuresDT.getPeriod()

                                                                );

                                                                Logger.d("performance_period:PerformanceGoalFormKeyMeasuresDT:appraisaltypedesc:getAppraisalIndex " + keyMeasuresDT.getAppraisalIndex()

                                                                );
                                                                DataSupport.findAll(PerformanceGoalFormKeyMeasuresDT.class);
                                                                // Counts all key measure rows saved so far in this
                                                                // response, across every goal type and period.
                                                                Logger.d("performance_keyMeasure:addGoal " + DataSupport.findAll(PerformanceGoalFormKeyMeasuresDT.class).size());

                                                                Logger.d("keyMeasuresDT:addGoal111111111111111111111: " + new Gson().toJson(keyMeasuresDT));
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }


                                                        }

                                                    } catch (Exception e) {

                                                        e.printStackTrace();
                                                    }


                                                }
                                            } catch (Exception e) {
                                            }


                                        }


                                    } catch (Exception e) {
                                    }


                                    // Posted after the rebuild whether or not it completed, as in
                                    // performance_AddGoal_fromEvaluation.
                                    FragmentUpdateMessage msg = new FragmentUpdateMessage(getActivity(), "update", null);
                                    GlobalBus.getBus().post(msg);

                                } else {


                                    Logger.d("service_update: " + response.body().getHeaderDTs().get(i).getMessage());

                                }

                            }


                        }
                    }
                }

                // The form tables are not touched on failure, since all deletes run inside
                // onResponse.
                @Override
                public void onFailure(Call<PerformanceAddGoalGDT> call, Throwable t) {
                    try {
                        Logger.d("service_recipient_update: " + t.getMessage());
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {

                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_myVisitDT");
        }
    }


    /**
     * Loads one employee's goal list and rebuilds eight cached tables: the four form tables plus
     * goals, each goal's key measure values and its employee and line manager ratings. It then
     * calls loadData2 on the static PerformanceMyGoalsFragment instance, using the "update" bus
     * message only as a fallback. In this file it is called with GoalIndex "0" after a goal is
     * deleted or posted, and with the goal's own index after a lock change.
     */
    public void performance_GetGoal_List(View view, String GoalIndex, String LmIndex, String employeeIndex,
                                         String isEvaluation
    ) {
        try {
            // With a non-null view that view is set to GONE and the activity loader is not shown;
            // every call in this file passes null, which shows the loader.
            if (view == null) {
                ((MainActivity) getActivity()).initLoader();
            } else {
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        try {


            // The signature covers only employeeIndex and the language id joined, so "45" with
            // language 2 signs "452"; GoalIndex, LmIndex and isEvaluation are sent without being
            // signed.
            String signature = AppHelper.getSignature(

                    employeeIndex
                            + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
            );


            // getListData takes its values in the order employee, language, signature, goal, line
            // manager, isEvaluation.
            Call<PerformanceAddGoalGDT> call = RetroClient.getperformanceAddGoalApi()
                    .getListData(employeeIndex,
                            "" +
                                    Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                            signature,
                            GoalIndex, LmIndex, isEvaluation);

            Logger.d("service_performance_GetListGoal " + call.request().url());
            call.enqueue(new Callback<PerformanceAddGoalGDT>() {
                @Override
                public void onResponse(Call<PerformanceAddGoalGDT> call, Response<PerformanceAddGoalGDT> response) {
                    // The loader is hidden only inside the 2xx branch here, whereas the add-goal
                    // methods hide it before checking the status.
                    if (response.isSuccessful()) {


                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        // All eight tables are wiped before the header is examined, so a 2xx
                        // response with no header for the selected language, or with a non-success
                        // code, leaves the goal screens reading empty tables instead of the
                        // previous data.
                        try {
                            DataSupport.deleteAll(PerformanceGoalFormKeyMeasuresDT.class);
                            DataSupport.deleteAll(PerformanceGoalTypeDT.class);
                            DataSupport.deleteAll(PerformanceGoalSubTypeDT.class);
                            DataSupport.deleteAll(PerformancePeriodDT.class);
                            DataSupport.deleteAll(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class);
                            DataSupport.deleteAll(PerformanceUserGoalKeyMeasureDTinGoalDT.class);
                            DataSupport.deleteAll(PerformanceEvaluationEmployeeGoalRatingDT.class);
                            DataSupport.deleteAll(PerformanceEvaluationLineGoalRatingDT.class);
                        } catch (Exception e) {
                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {

                                        // Rebuild order is period, goal type, subtype, goal, and
                                        // then the goal's key measure values and ratings. Each
                                        // child row receives copies of its parents' keys (year,
                                        // goal type index, subtype index, goal index), and those
                                        // copies are the only link the code gives between the
                                        // rows.
                                        for (PerformancePeriodDT periodDT : response.body().getPerformanceAddGoalDT().getPerformancePeriodDTS()) {

                                            PerformancePeriodDT performancePeriodDT = new PerformancePeriodDT(
                                                    periodDT.getAppraisalIndex(),
                                                    String.valueOf(periodDT.getAppraisalStatus()),
                                                    String.valueOf(periodDT.getAppraisalType()),
                                                    String.valueOf(periodDT.getAppraisalTypeDesc()),
                                                    String.valueOf(periodDT.getPeriodEndDate()),
                                                    periodDT.getPeriodStartDate(),
                                                    periodDT.getYear(),
                                                    periodDT.getReviewNo()
                                                    , String.valueOf(periodDT.getIsLock()));

                                            performancePeriodDT.save();


                                            // Per-period try: an exception anywhere in one
                                            // period's goal types, or in the key measure dump at
                                            // its end, skips the rest of that period and the loop
                                            // continues with the next.
                                            try {
                                                for (PerformanceGoalTypeDT goalTypeDD : periodDT.getGoalTypeDTs()) {

                                                    PerformanceGoalTypeDT goalTypeDT = new PerformanceGoalTypeDT(
                                                            goalTypeDD.getAchievementWeightage(),
                                                            goalTypeDD.getAppraisalType(),
                                                            goalTypeDD.getGoalTypeDesc(),
                                                            goalTypeDD.getGoalTypeIndex(),
                                                            goalTypeDD.getIsAchievementRequired(),
                                                            goalTypeDD.getIsAutoIntegration(),
                                                            goalTypeDD.getIsFunctionTypeRequired(),
                                                            goalTypeDD.getIsKPIRequire(),
                                                            goalTypeDD.getIsLMMCommentReq(),
                                                            goalTypeDD.getIsLockable(),
                                                            goalTypeDD.getIsMTRSelfRatingRequired(),
                                                            goalTypeDD.getIsMeasureMendatory(),
                                                            goalTypeDD.getIsMeasureRequired(),
                                                            goalTypeDD.getIsRatingRequired(),
                                                            goalTypeDD.getIsScoreCard(),
                                                            goalTypeDD.getIsScoreRequired(),
                                                            goalTypeDD.getIsScoreRestricted(),
                                                            goalTypeDD.getIsSelfAchievementRequired(),
                                                            goalTypeDD.getIsSelfRatingRequired(),
                                                            goalTypeDD.getIsWeightageProportional(),
                                                            goalTypeDD.getIsWeightageRequired(),
                                                            goalTypeDD.getMainGoalType(),
                                                            goalTypeDD.getMainGoalWeightage(),
                                                            goalTypeDD.getMaxGoals(),
                                                            goalTypeDD.getMaxWeightage(),
                                                            goalTypeDD.getMinGoals(),
                                                            goalTypeDD.getMinWeightage(),
                                                            goalTypeDD.getRemainingWeightage(),
                                                            goalTypeDD.getRestrictOnMaxGoals(),
                                                            goalTypeDD.getSortOrder(),
                                                            goalTypeDD.getSurveyIndex(),
                                                            goalTypeDD.getTotalNoOfGoal(),
                                                            goalTypeDD.getTotalWeightage(),
                                                            goalTypeDD.getWeightageCalRestriction(),
                                                            goalTypeDD.getWeightageCriteria(),
                                                            goalTypeDD.getWeightageStart(),
                                                            goalTypeDD.getIs_MTRRatingRequired(),
                                                            goalTypeDD.getIs_TargetAchievementReq(),
                                                            periodDT.getYear(),
                                                            String.valueOf(periodDT.getAppraisalIndex())
                                                            , String.valueOf(periodDT.getAppraisalTypeDesc())
                                                    );
                                                    goalTypeDT.save();


                                                    Logger.d("checking_PerformanceGoalTypeDT "
                                                            + DataSupport.findAll(PerformanceGoalTypeDT.class).size());
                                                    // The whole response goal type is serialised with
                                                    // Gson, including any nested lists it holds, so this
                                                    // line can be long.
                                                    Logger.d("checking_PerformanceGoalTypeDT:obj "
                                                            + new Gson().toJson(goalTypeDD));


                                                    // A failure among subtypes stops the remaining
                                                    // subtypes of this goal type, but its form key
                                                    // measures further down are still stored.
                                                    try {
                                                        for (PerformanceGoalSubTypeDT subTypeDD :
                                                                goalTypeDD.getPerformanceGoalSubTypeDT()) {
                                                            PerformanceGoalSubTypeDT subTypeDT = new PerformanceGoalSubTypeDT(
                                                                    subTypeDD.getGoalSubTypeDesc(),
                                                                    subTypeDD.getGoalSubTypeIndex(),
                                                                    goalTypeDD.getGoalTypeIndex(),
                                                                    periodDT.getYear(),
                                                                    goalTypeDD.getIsLockable()
                                                                    , String.valueOf(periodDT.getAppraisalIndex()),
                                                                    String.valueOf(periodDT.getAppraisalType())
                                                                    , String.valueOf(periodDT.getAppraisalTypeDesc())
                                                            );
                                                            subTypeDT.save();

                                                            Logger.d("checking_performance_goalSubType " + DataSupport.findAll(PerformanceGoalSubTypeDT.class).size());

                                                            // An exception in this goals loop skips only the
                                                            // remaining goals of the current subtype; the next
                                                            // subtype still runs.
                                                            try {
                                                                for (PerformanceGoalsDTInPerformanceGoalSubTypeDT goalsDT : subTypeDD.getPerformanceGoalsDTInPerformanceGoalSubTypeDT()) {

                                                                    // Each goal save has its own try, and the goal's
                                                                    // children below are stored even if this save
                                                                    // failed, so key measure or rating rows can exist
                                                                    // for a goal that has no row of its own.
                                                                    try {
                                                                        // Along with the goal's own fields, the row gets the
                                                                        // period's year and reviewNo, the subtype and goal
                                                                        // type indexes and descriptions, the goal type's
                                                                        // lockable flag and remaining weightage, and the
                                                                        // period's appraisal type and description, so a goal
                                                                        // row can be grouped by period, type and subtype
                                                                        // without reading the other tables.
                                                                        PerformanceGoalsDTInPerformanceGoalSubTypeDT performanceGoalsDT = new PerformanceGoalsDTInPerformanceGoalSubTypeDT(
                                                                                goalsDT.getAppraisalIndex(),
                                                                                goalsDT.getCommentsLM(),
                                                                                goalsDT.getEmployeeIndex(),
                                                                                goalsDT.getGoalCategoryIndex(),
                                                                                goalsDT.getGoalDescription(),
                                                                                goalsDT.getGoalEndDate(),
                                                                                goalsDT.getGoalIndex(),
                                                                                goalsDT.getGoalScore(),
                                                                                goalsDT.getGoalStartDate(),
                                                                                goalsDT.getGoalStatus(),
                                                                                goalsDT.getGoalTarget(),
                                                                                goalsDT.getGoalTitle(),
                                                                                goalsDT.getGoalType(),
                                                                                goalsDT.getIsReadOnly(),
                                                                                goalsDT.getMeasure(),
                                                                                periodDT.getYear(),
                                                                                subTypeDD.getGoalSubTypeIndex(),
                                                                                goalTypeDD.getGoalTypeIndex(),
                                                                                goalTypeDD.getGoalTypeDesc(),
                                                                                subTypeDD.getGoalSubTypeDesc(),
                                                                                periodDT.getReviewNo(),
                                                                                goalTypeDD.getIsLockable(), goalTypeDD.getRemainingWeightage(),
                                                                                periodDT.getAppraisalType() + "",
                                                                                periodDT.getAppraisalTypeDesc() + ""


                                                                        );

                                                                        performanceGoalsDT.save();
                                                                    } catch (Exception e) {
                                                                    }

                                                                    // Each key measure value has its own inner try, so
                                                                    // one bad value is skipped and the next is still
                                                                    // stored; the outer try only catches a failure of
                                                                    // the list itself, such as a null list from
                                                                    // getGoalKeyMeasure, which the for-each throws on.
                                                                    try {
                                                                        for (PerformanceUserGoalKeyMeasureDTinGoalDT keyMeasureDT : goalsDT.getGoalKeyMeasure()) {
                                                                            try {
                                                                                // A key measure value row is keyed by year, goal
                                                                                // type index, subtype index and goal index; unlike
                                                                                // the rating rows it stores no appraisal index.
                                                                                PerformanceUserGoalKeyMeasureDTinGoalDT performanceUserGoalKeyMeasureDTinGoalDT
                                                                                        = new PerformanceUserGoalKeyMeasureDTinGoalDT(
                                                                                        keyMeasureDT.getGoalKeyMeasureDesc(),
                                                                                        keyMeasureDT.getGoalKeyMeasureIndex(),
                                                                                        keyMeasureDT.getGoalKeyMeasureValue(),
                                                                                        periodDT.getYear(),
                                                                                        goalTypeDD.getGoalTypeIndex(), subTypeDD.getGoalSubTypeIndex(), goalsDT.getGoalIndex());

                                                                                performanceUserGoalKeyMeasureDTinGoalDT.save();
                                                                            } catch (Exception e) {
                                                                            }

                                                                        }

                                                                    } catch (Exception e) {

                                                                        e.printStackTrace();
                                                                    }


                                                                    try {
                                                                        // Employee ratings of the goal; every field is
                                                                        // forced to text with + "", so a numeric score such
                                                                        // as 3.5 is stored as "3.5" and a null as "null".
                                                                        for (PerformanceEvaluationEmployeeGoalRatingDT employeeRatingDT : goalsDT.getPerformanceEvaluationEmployeeGoalRatingDT()) {
                                                                            try {
                                                                                // After the eight rating fields come five keys:
                                                                                // year, goal type index, subtype index, goal index
                                                                                // and the period's appraisal index.
                                                                                PerformanceEvaluationEmployeeGoalRatingDT performanceEvaluationEmployeeGoalRatingDT
                                                                                        = new PerformanceEvaluationEmployeeGoalRatingDT(
                                                                                        employeeRatingDT.getEmployeeComments() + "",
                                                                                        employeeRatingDT.getGoalRateDesc() + "",
                                                                                        employeeRatingDT.getGoalRateNo() + "",
                                                                                        employeeRatingDT.getHexColor() + "",
                                                                                        employeeRatingDT.getIsEmployeeRating() + "",
                                                                                        employeeRatingDT.getMinScore() + "",
                                                                                        employeeRatingDT.get_score() + "",
                                                                                        employeeRatingDT.get_SortOrder() + "",
                                                                                        periodDT.getYear() + "",
                                                                                        goalTypeDD.getGoalTypeIndex() + "",
                                                                                        subTypeDD.getGoalSubTypeIndex() + "",
                                                                                        goalsDT.getGoalIndex() + "",
                                                                                        periodDT.getAppraisalIndex() + ""

                                                                                );

                                                                                performanceEvaluationEmployeeGoalRatingDT.save();
                                                                            } catch (Exception e) {
                                                                            }

                                                                        }

                                                                    } catch (Exception e) {

                                                                        e.printStackTrace();
                                                                    }


                                                                    try {
                                                                        // The line manager rating row takes the same
                                                                        // thirteen values in the same order as the employee
                                                                        // rating row, so both tables can be filtered with
                                                                        // the same key values.
                                                                        for (PerformanceEvaluationLineGoalRatingDT lmRatingDT : goalsDT.getPerformanceEvaluationLineGoalRatingDT()) {
                                                                            try {
                                                                                PerformanceEvaluationLineGoalRatingDT performanceEvaluationEmployeeGoalRatingDT
                                                                                        = new PerformanceEvaluationLineGoalRatingDT(
                                                                                        lmRatingDT.getEmployeeComments() + ""  //0
                                                                                        , lmRatingDT.getGoalRateDesc() + ""  //1
                                                                                        , lmRatingDT.getGoalRateNo() + ""  //2
                                                                                        , lmRatingDT.getHexColor() + ""  //3
                                                                                        , lmRatingDT.getIsEmployeeRating() + ""  //4
                                                                                        , lmRatingDT.getMinScore() + ""  //5
                                                                                        , lmRatingDT.get_score() + ""  //6
                                                                                        , lmRatingDT.get_SortOrder() + ""  //7
                                                                                        , periodDT.getYear() + ""  //8
                                                                                        , goalTypeDD.getGoalTypeIndex() + "" //9
                                                                                        , subTypeDD.getGoalSubTypeIndex() + ""  //10
                                                                                        , goalsDT.getGoalIndex() + "" //11
                                                                                        , periodDT.getAppraisalIndex() + "" //12

                                                                                );

                                                                                performanceEvaluationEmployeeGoalRatingDT.save();
                                                                                Logger.d("checking_performance_line "
                                                                                        + DataSupport.findAll(PerformanceEvaluationLineGoalRatingDT.class).size());

                                                                                Logger.d("checking_performance_line "
                                                                                        + lmRatingDT.getIsEmployeeRating() + " year: " + periodDT.getYear());
                                                                            } catch (Exception e) {
                                                                            }


                                                                        }

                                                                    } catch (Exception e) {

                                                                        e.printStackTrace();
                                                                    }

                                                                }

                                                            } catch (Exception e) {

                                                                e.printStackTrace();
                                                            }


                                                        }

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                    try {
                                                        // The goal type's form key measures are stored after
                                                        // all its subtypes, into the same table that
                                                        // performance_AddGoal fills and with the same
                                                        // values.
                                                        for (PerformanceGoalFormKeyMeasuresDT keyMeasuresDT : goalTypeDD.getGoalKeyMeasure()) {
                                                            PerformanceGoalFormKeyMeasuresDT measuresDT = new PerformanceGoalFormKeyMeasuresDT(
                                                                    "1", keyMeasuresDT.getKeyName() + ""
                                                                    , keyMeasuresDT.getKeyId() + ""
                                                                    , ""
                                                                    , goalTypeDD.getGoalTypeIndex() + ""
                                                                    , periodDT.getYear() + ""
                                                                    , periodDT.getAppraisalIndex() + "", periodDT.getAppraisalType() + "", periodDT.getAppraisalTypeDesc() + ""
                                                            );
                                                            measuresDT.save();
                                                            Logger.d("performance_keyMeasure "
                                                                    + DataSupport.findAll(PerformanceGoalFormKeyMeasuresDT.class).size());

                                                        }

                                                    } catch (Exception e) {

                                                        e.printStackTrace();
                                                    }

                                                }

                                                // once all goal types of the period are stored, dump the stored key measures
                                                List<PerformanceGoalFormKeyMeasuresDT> keyMeasures = DataSupport.where("headerId = ?", ""
                                                        + "1").find(PerformanceGoalFormKeyMeasuresDT.class);

                                                // keyMeasures holds every row with headerId "1" stored so
                                                // far, across all periods, so each period's dump
                                                // repeats the rows of the earlier ones.
                                                Gson gson = new Gson();
                                                // The dump runs once per period after its goal
                                                // types; with two periods holding 3 and 4 key
                                                // measures, the first dump prints 3 rows and the
                                                // second prints 7.
                                                for (int index = 0; index < keyMeasures.size(); index++) {
                                                    Logger.d("keyMeasuresDT: " + gson.toJson(keyMeasures.get(index)) + " ---------------\n");
                                                }
                                            } catch (Exception e) {
                                            }


                                        }


                                    } catch (Exception e) {
                                    }


                                    // loadData2 on the static PerformanceMyGoalsFragment.fragment
                                    // is tried first; the bus message is posted only when that
                                    // call throws, for example while the static field is null.
                                    try {
                                        PerformanceMyGoalsFragment.fragment.loadData2();
                                    } catch (Exception e) {
                                        FragmentUpdateMessage msg = new FragmentUpdateMessage(getActivity(), "update", null);
                                        GlobalBus.getBus().post(msg);
                                    }

                                } else {


                                    Logger.d("service_update: " + response.body().getHeaderDTs().get(i).getMessage());

                                }

                            }


                        }
                    }
                }

                // On a network failure the cached tables keep their previous rows, since the wipe
                // happens only inside onResponse.
                @Override
                public void onFailure(Call<PerformanceAddGoalGDT> call, Throwable t) {
                    try {
                        Logger.d("service_recipient_update: " + t.getMessage());
                    } catch (Exception e) {

                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_myVisitDT");
        }
    }


    /**
     * Evaluation counterpart of performance_GetGoal_List: same getListData request and signature,
     * but it also clears and rebuilds the employee and line manager progress status tables of each
     * goal, ten tables in all, and refreshes the static PerformanceMyEvaluationFragment instance
     * instead. LmIndex is logged before it is sent.
     */
    public void performance_GetGoal_List_Evaluation(View view, String GoalIndex, String LmIndex, String employeeIndex, String isEvaluation
    ) {
        // Here the view and loader handling and the signature are all inside this outer try, so
        // its catch covers them too.
        try {

            Logger.d("empIndex_ check: " + LmIndex);

            try {
                if (view == null) {
                    ((MainActivity) getActivity()).initLoader();
                } else {
                    view.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }


            String signature = AppHelper.getSignature(

                    employeeIndex
                            + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)
            );


            Call<PerformanceAddGoalGDT> call = RetroClient.getperformanceAddGoalApi()
                    .getListData(employeeIndex,
                            "" +
                                    Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                            signature,
                            GoalIndex, LmIndex, isEvaluation);

            Logger.d("service_performance_GetListGoal " + call.request().url());
            call.enqueue(new Callback<PerformanceAddGoalGDT>() {
                @Override
                public void onResponse(Call<PerformanceAddGoalGDT> call, Response<PerformanceAddGoalGDT> response) {
                    if (response.isSuccessful()) {


                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        // These ten deletes have no try of their own, so a LitePal exception here
                        // propagates out of onResponse instead of being swallowed. They run before
                        // the header check, so a non-success header leaves all ten tables empty.
                        DataSupport.deleteAll(PerformanceGoalFormKeyMeasuresDT.class);
                        DataSupport.deleteAll(PerformanceGoalTypeDT.class);
                        DataSupport.deleteAll(PerformanceGoalSubTypeDT.class);
                        DataSupport.deleteAll(PerformancePeriodDT.class);
                        DataSupport.deleteAll(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class);
                        DataSupport.deleteAll(PerformanceUserGoalKeyMeasureDTinGoalDT.class);
                        DataSupport.deleteAll(PerformanceEvaluationEmployeeGoalRatingDT.class);
                        DataSupport.deleteAll(PerformanceEvaluationLineGoalRatingDT.class);
                        // The two progress status tables are cleared and filled only on this
                        // evaluation path; performance_GetGoal_List leaves them as they were.
                        DataSupport.deleteAll(PerformanceLineGoalProgressStatusDT.class);
                        DataSupport.deleteAll(PerformanceEmpGoalProgressStatusDT.class);

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            // This log runs once for every header before the language check, so a
                            // response with three language headers prints it three times.
                            Logger.d("service_update: " + "success" + "-----");
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Logger.d("service_update: " + "success");
                                    try {

                                        for (PerformancePeriodDT periodDT : response.body().getPerformanceAddGoalDT().getPerformancePeriodDTS()) {

                                            PerformancePeriodDT performancePeriodDT = new PerformancePeriodDT(
                                                    periodDT.getAppraisalIndex(),
                                                    String.valueOf(periodDT.getAppraisalStatus()),
                                                    String.valueOf(periodDT.getAppraisalType()),
                                                    String.valueOf(periodDT.getAppraisalTypeDesc()),
                                                    String.valueOf(periodDT.getPeriodEndDate()),
                                                    periodDT.getPeriodStartDate(),
                                                    periodDT.getYear(),
                                                    periodDT.getReviewNo()
                                                    , String.valueOf(periodDT.getIsLock()));

                                            performancePeriodDT.save();
                                            Logger.d("performance_period " + DataSupport.findAll(PerformancePeriodDT.class).size());


                                            try {
                                                for (PerformanceGoalTypeDT goalTypeDD : periodDT.getGoalTypeDTs()) {

                                                    PerformanceGoalTypeDT goalTypeDT = new PerformanceGoalTypeDT(
                                                            goalTypeDD.getAchievementWeightage(),
                                                            goalTypeDD.getAppraisalType(),
                                                            goalTypeDD.getGoalTypeDesc(),
                                                            goalTypeDD.getGoalTypeIndex(),
                                                            goalTypeDD.getIsAchievementRequired(),
                                                            goalTypeDD.getIsAutoIntegration(),
                                                            goalTypeDD.getIsFunctionTypeRequired(),
                                                            goalTypeDD.getIsKPIRequire(),
                                                            goalTypeDD.getIsLMMCommentReq(),
                                                            goalTypeDD.getIsLockable(),
                                                            goalTypeDD.getIsMTRSelfRatingRequired(),
                                                            goalTypeDD.getIsMeasureMendatory(),
                                                            goalTypeDD.getIsMeasureRequired(),
                                                            goalTypeDD.getIsRatingRequired(),
                                                            goalTypeDD.getIsScoreCard(),
                                                            goalTypeDD.getIsScoreRequired(),
                                                            goalTypeDD.getIsScoreRestricted(),
                                                            goalTypeDD.getIsSelfAchievementRequired(),
                                                            goalTypeDD.getIsSelfRatingRequired(),
                                                            goalTypeDD.getIsWeightageProportional(),
                                                            goalTypeDD.getIsWeightageRequired(),
                                                            goalTypeDD.getMainGoalType(),
                                                            goalTypeDD.getMainGoalWeightage(),
                                                            goalTypeDD.getMaxGoals(),
                                                            goalTypeDD.getMaxWeightage(),
                                                            goalTypeDD.getMinGoals(),
                                                            goalTypeDD.getMinWeightage(),
                                                            goalTypeDD.getRemainingWeightage(),
                                                            goalTypeDD.getRestrictOnMaxGoals(),
                                                            goalTypeDD.getSortOrder(),
                                                            goalTypeDD.getSurveyIndex(),
                                                            goalTypeDD.getTotalNoOfGoal(),
                                                            goalTypeDD.getTotalWeightage(),
                                                            goalTypeDD.getWeightageCalRestriction(),
                                                            goalTypeDD.getWeightageCriteria(),
                                                            goalTypeDD.getWeightageStart(),
                                                            goalTypeDD.getIs_MTRRatingRequired(),
                                                            goalTypeDD.getIs_TargetAchievementReq(),
                                                            periodDT.getYear(),
                                                            String.valueOf(periodDT.getAppraisalIndex())
                                                            , String.valueOf(periodDT.getAppraisalTypeDesc())
                                                    );
                                                    goalTypeDT.save();


                                                    Logger.d("checking_PerformanceGoalTypeDT "
                                                            + DataSupport.findAll(PerformanceGoalTypeDT.class).size());


                                                    try {
                                                        for (PerformanceGoalSubTypeDT subTypeDD :
                                                                goalTypeDD.getPerformanceGoalSubTypeDT()) {
                                                            PerformanceGoalSubTypeDT subTypeDT = new PerformanceGoalSubTypeDT(
                                                                    subTypeDD.getGoalSubTypeDesc(),
                                                                    subTypeDD.getGoalSubTypeIndex(),
                                                                    goalTypeDD.getGoalTypeIndex(),
                                                                    periodDT.getYear(),
                                                                    goalTypeDD.getIsLockable()
                                                                    , String.valueOf(periodDT.getAppraisalIndex()),
                                                                    String.valueOf(periodDT.getAppraisalType())
                                                                    , String.valueOf(periodDT.getAppraisalTypeDesc())
                                                            );
                                                            subTypeDT.save();

                                                            Logger.d("checking_performance_goalSubType " + DataSupport.findAll(PerformanceGoalSubTypeDT.class).size());

                                                            try {
                                                                for (PerformanceGoalsDTInPerformanceGoalSubTypeDT goalsDT : subTypeDD.getPerformanceGoalsDTInPerformanceGoalSubTypeDT()) {

                                                                    try {
                                                                        // The goal row is built from the same values in the
                                                                        // same order as in performance_GetGoal_List, so both
                                                                        // list paths store goals alike.
                                                                        PerformanceGoalsDTInPerformanceGoalSubTypeDT performanceGoalsDT = new PerformanceGoalsDTInPerformanceGoalSubTypeDT(
                                                                                goalsDT.getAppraisalIndex(),
                                                                                goalsDT.getCommentsLM(),
                                                                                goalsDT.getEmployeeIndex(),
                                                                                goalsDT.getGoalCategoryIndex(),
                                                                                goalsDT.getGoalDescription(),
                                                                                goalsDT.getGoalEndDate(),
                                                                                goalsDT.getGoalIndex(),
                                                                                goalsDT.getGoalScore(),
                                                                                goalsDT.getGoalStartDate(),
                                                                                goalsDT.getGoalStatus(),
                                                                                goalsDT.getGoalTarget(),
                                                                                goalsDT.getGoalTitle(),
                                                                                goalsDT.getGoalType(),
                                                                                goalsDT.getIsReadOnly(),
                                                                                goalsDT.getMeasure(),
                                                                                periodDT.getYear(),
                                                                                subTypeDD.getGoalSubTypeIndex(),
                                                                                goalTypeDD.getGoalTypeIndex(),
                                                                                goalTypeDD.getGoalTypeDesc(),
                                                                                subTypeDD.getGoalSubTypeDesc(),
                                                                                periodDT.getReviewNo(),
                                                                                goalTypeDD.getIsLockable(), goalTypeDD.getRemainingWeightage(),
                                                                                periodDT.getAppraisalType() + "",
                                                                                periodDT.getAppraisalTypeDesc() + ""


                                                                        );

                                                                        performanceGoalsDT.save();

                                                                        Logger.d("PerformanceGoalsDTInPerformanceGoalSubTypeDT____ "
                                                                                + goalsDT.getAppraisalIndex()
                                                                                + ":" + goalsDT.getCommentsLM() + ":"
                                                                                + periodDT.getYear() + " : "
                                                                                + goalsDT.getMeasure());
                                                                        // Counts every stored goal, across all periods and
                                                                        // subtypes of this response, after each save.
                                                                        Logger.d("checking_PerformanceGoalsDTInPerformanceGoalSubTypeDT "
                                                                                + DataSupport.findAll(PerformanceGoalsDTInPerformanceGoalSubTypeDT.class).size());
                                                                    } catch (Exception e) {
                                                                    }

                                                                    try {
                                                                        for (PerformanceUserGoalKeyMeasureDTinGoalDT keyMeasureDT : goalsDT.getGoalKeyMeasure()) {
                                                                            try {
                                                                                PerformanceUserGoalKeyMeasureDTinGoalDT performanceUserGoalKeyMeasureDTinGoalDT
                                                                                        = new PerformanceUserGoalKeyMeasureDTinGoalDT(
                                                                                        keyMeasureDT.getGoalKeyMeasureDesc(),
                                                                                        keyMeasureDT.getGoalKeyMeasureIndex(),
                                                                                        keyMeasureDT.getGoalKeyMeasureValue(),
                                                                                        periodDT.getYear(),
                                                                                        goalTypeDD.getGoalTypeIndex(), subTypeDD.getGoalSubTypeIndex(), goalsDT.getGoalIndex());

                                                                                performanceUserGoalKeyMeasureDTinGoalDT.save();
                                                                                Logger.d("checking_performance_period_keyMeasures"
                                                                                        + DataSupport.findAll(PerformanceUserGoalKeyMeasureDTinGoalDT.class).size());

                                                                                Logger.d("PerformanceUserGoalKeyMeasureDTinGoalDT "
                                                                                        + keyMeasureDT.getGoalKeyMeasureDesc() + ":"
                                                                                        + keyMeasureDT.getGoalKeyMeasureIndex() + ":"
                                                                                        + keyMeasureDT.getGoalKeyMeasureValue() + " :" + periodDT.getYear()
                                                                                        + " :" + goalTypeDD.getGoalTypeIndex() +
                                                                                        " :" + subTypeDD.getGoalSubTypeIndex()
                                                                                        + " :" + goalsDT.getGoalIndex());
                                                                            } catch (Exception e) {
                                                                            }

                                                                        }

                                                                    } catch (Exception e) {

                                                                        e.printStackTrace();
                                                                    }


                                                                    try {
                                                                        for (PerformanceEvaluationEmployeeGoalRatingDT employeeRatingDT : goalsDT.getPerformanceEvaluationEmployeeGoalRatingDT()) {
                                                                            try {
                                                                                PerformanceEvaluationEmployeeGoalRatingDT performanceEvaluationEmployeeGoalRatingDT
                                                                                        = new PerformanceEvaluationEmployeeGoalRatingDT(
                                                                                        employeeRatingDT.getEmployeeComments() + "",
                                                                                        employeeRatingDT.getGoalRateDesc() + "",
                                                                                        employeeRatingDT.getGoalRateNo() + "",
                                                                                        employeeRatingDT.getHexColor() + "",
                                                                                        employeeRatingDT.getIsEmployeeRating() + "",
                                                                                        employeeRatingDT.getMinScore() + "",
                                                                                        employeeRatingDT.get_score() + "",
                                                                                        employeeRatingDT.get_SortOrder() + "",
                                                                                        periodDT.getYear() + "",
                                                                                        goalTypeDD.getGoalTypeIndex() + "",
                                                                                        subTypeDD.getGoalSubTypeIndex() + "",
                                                                                        goalsDT.getGoalIndex() + "",
                                                                                        periodDT.getAppraisalIndex() + ""

                                                                                );

                                                                                performanceEvaluationEmployeeGoalRatingDT.save();
                                                                                Logger.d("checking_performance_period_employeeRating "
                                                                                        + DataSupport.findAll(PerformanceEvaluationEmployeeGoalRatingDT.class).size());

                                                                                Logger.d("checking_performance_period_employeeRating "
                                                                                        + employeeRatingDT.getGoalRateDesc() + " year: " + employeeRatingDT.getHexColor());
                                                                            } catch (Exception e) {
                                                                            }

                                                                        }

                                                                    } catch (Exception e) {

                                                                        e.printStackTrace();
                                                                    }


                                                                    try {
                                                                        for (PerformanceEvaluationLineGoalRatingDT lmRatingDT : goalsDT.getPerformanceEvaluationLineGoalRatingDT()) {
                                                                            try {
                                                                                PerformanceEvaluationLineGoalRatingDT performanceEvaluationEmployeeGoalRatingDT
                                                                                        = new PerformanceEvaluationLineGoalRatingDT(
                                                                                        lmRatingDT.getEmployeeComments() + ""  //0
                                                                                        , lmRatingDT.getGoalRateDesc() + ""  //1
                                                                                        , lmRatingDT.getGoalRateNo() + ""  //2
                                                                                        , lmRatingDT.getHexColor() + ""  //3
                                                                                        , lmRatingDT.getIsEmployeeRating() + ""  //4
                                                                                        , lmRatingDT.getMinScore() + ""  //5
                                                                                        , lmRatingDT.get_score() + ""  //6
                                                                                        , lmRatingDT.get_SortOrder() + ""  //7
                                                                                        , periodDT.getYear() + ""  //8
                                                                                        , goalTypeDD.getGoalTypeIndex() + "" //9
                                                                                        , subTypeDD.getGoalSubTypeIndex() + ""  //10
                                                                                        , goalsDT.getGoalIndex() + "" //11
                                                                                        , periodDT.getAppraisalIndex() + "" //12

                                                                                );

                                                                                performanceEvaluationEmployeeGoalRatingDT.save();
                                                                                Logger.d("checking_performance_line "
                                                                                        + DataSupport.findAll(PerformanceEvaluationLineGoalRatingDT.class).size());

                                                                                Logger.d("checking_performance_line "
                                                                                        + lmRatingDT.getIsEmployeeRating() + " year: " + periodDT.getYear());
                                                                            } catch (Exception e) {
                                                                            }


                                                                        }

                                                                    } catch (Exception e) {

                                                                        e.printStackTrace();
                                                                    }


                                                                    // Employee progress status options for the goal,
                                                                    // stored with the same year, goal type, subtype and
                                                                    // goal keys as the ratings but without an appraisal
                                                                    // index. Unlike the goal and rating inserts, a
                                                                    // failure on one option is printed rather than
                                                                    // swallowed, and the next option is still tried.
                                                                    try {
                                                                        for (PerformanceEmpGoalProgressStatusDT
                                                                                empStatusDT : goalsDT.getPerformanceEmpGoalProgressStatusDT()) {
                                                                            try {
                                                                                PerformanceEmpGoalProgressStatusDT
                                                                                        performanceEvaluationLineGoalRatingDT
                                                                                        = new PerformanceEmpGoalProgressStatusDT(
                                                                                        empStatusDT.getClientIndex() + "",
                                                                                        empStatusDT.getDescription() + "",
                                                                                        empStatusDT.getGoalStatus() + "",
                                                                                        empStatusDT.getIsEmployeeGoalProgressStatus() + "",
                                                                                        periodDT.getYear() + "",
                                                                                        goalTypeDD.getGoalTypeIndex() + "",
                                                                                        subTypeDD.getGoalSubTypeIndex() + "",
                                                                                        goalsDT.getGoalIndex() + ""


                                                                                );


                                                                                performanceEvaluationLineGoalRatingDT.save();

                                                                                Logger.d("PerformanceEmployee_GoalProgressStatusDDLDT___ "
                                                                                        + goalsDT.getGoalIndex()
                                                                                );

                                                                                Logger.d("PerformanceEmployee_GoalProgressStatusDDLDT__xyz: "
                                                                                        + DataSupport.findAll(PerformanceEmpGoalProgressStatusDT.class).size()
                                                                                );
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }

                                                                        }

                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }


                                                                    // Line manager progress statuses take the same eight
                                                                    // values in the same order as the employee statuses,
                                                                    // including the value from
                                                                    // getIsEmployeeGoalProgressStatus, and go to their
                                                                    // own table.
                                                                    try {
                                                                        for (PerformanceLineGoalProgressStatusDT
                                                                                lineStatusDT : goalsDT.getPerformanceLineGoalProgressStatusDT()) {
                                                                            try {
                                                                                PerformanceLineGoalProgressStatusDT
                                                                                        performanceEvaluationLineGoalRatingDT
                                                                                        = new PerformanceLineGoalProgressStatusDT(
                                                                                        lineStatusDT.getClientIndex() + "",
                                                                                        lineStatusDT.getDescription() + "",
                                                                                        lineStatusDT.getGoalStatus() + "",
                                                                                        lineStatusDT.getIsEmployeeGoalProgressStatus() + "",
                                                                                        periodDT.getYear() + "",
                                                                                        goalTypeDD.getGoalTypeIndex() + "",
                                                                                        subTypeDD.getGoalSubTypeIndex() + "",
                                                                                        goalsDT.getGoalIndex() + ""


                                                                                );


                                                                                performanceEvaluationLineGoalRatingDT.save();

                                                                                Logger.d("PerformanceEvaluationGoalProgressStatusDDLDT___ "
                                                                                        + goalsDT.getGoalIndex()
                                                                                );


                                                                                Logger.d("PerformanceEvaluationGoalProgressStatusDDLDT__xyz: "
                                                                                        + DataSupport.findAll(PerformanceLineGoalProgressStatusDT.class).size()
                                                                                );
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }

                                                                        }

                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }


                                                        }

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                    try {
                                                        // Form key measures per goal type again; the Gson
                                                        // log after each save prints the response object,
                                                        // not the stored row.
                                                        for (PerformanceGoalFormKeyMeasuresDT keyMeasuresDT : goalTypeDD.getGoalKeyMeasure()) {
                                                            PerformanceGoalFormKeyMeasuresDT measuresDT = new PerformanceGoalFormKeyMeasuresDT(
                                                                    "1", keyMeasuresDT.getKeyName() + ""
                                                                    , keyMeasuresDT.getKeyId() + ""
                                                                    , ""
                                                                    , goalTypeDD.getGoalTypeIndex() + ""
                                                                    , periodDT.getYear() + ""
                                                                    , periodDT.getAppraisalIndex() + "", periodDT.getAppraisalType() + "", periodDT.getAppraisalTypeDesc() + ""
                                                            );
                                                            measuresDT.save();
                                                            Logger.d("performance_keyMeasure "
                                                                    + DataSupport.findAll(PerformanceGoalFormKeyMeasuresDT.class).size());
                                                            Logger.d("keyMeasuresDT: " + new Gson().toJson(keyMeasuresDT));

                                                        }

                                                    } catch (Exception e) {

                                                        e.printStackTrace();
                                                    }

                                                }
                                            } catch (Exception e) {
                                            }


                                        }


                                    } catch (Exception e) {
                                    }


                                    // Same refresh rule as the goal list, aimed at the static
                                    // PerformanceMyEvaluationFragment.fragment; the bus message is
                                    // only the fallback when loadData2 throws.
                                    try {
                                        PerformanceMyEvaluationFragment.fragment.loadData2();
                                    } catch (Exception e) {
                                        FragmentUpdateMessage msg = new FragmentUpdateMessage(getActivity(), "update", null);
                                        GlobalBus.getBus().post(msg);
                                    }

                                } else {


                                    Logger.d("service_update: " + response.body().getHeaderDTs().get(i).getMessage());

                                }

                            }


                        }
                    }
                }

                @Override
                public void onFailure(Call<PerformanceAddGoalGDT> call, Throwable t) {
                    try {
                        Logger.d("service_recipient_update: " + t.getMessage());
                    } catch (Exception e) {

                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_myVisitDT");
        }
    }

    //PMSSummary Functions
    public void performance_Summary_Evaluation(String employeeIndex, String appraisalIndex, String
            isLm, String lmIndex
    ) {
        // Fetches the appraisal summary for one employee and appraisal, replaces four cached
        // summary tables and posts "updatesummary" on GlobalBus. The recommendation, potential and
        // final rating lists are cached in full, and the entry flagged as selected in each list is
        // also copied, with the appraisal details, lock flags and both overall ratings, into a
        // single PerformanceSummaryPostDT row.
        try {

            Logger.d("empIndex_check: " + appraisalIndex + " employeeIndex:" + employeeIndex + " isLm: " + isLm + " LmIndex: " + lmIndex);

            try {
                ((MainActivity) getActivity()).initLoader();
            } catch (Exception e) {
            }

            // The signature is built over employeeIndex, appraisalIndex and isLm joined with no
            // separator, so "12", "7" and "1" sign "1271"; lmIndex is sent as the fifth value but
            // is not signed.
            String[] data = {
                    employeeIndex, "" + appraisalIndex, "" + isLm,
                    "" + AppHelper.getSignature(employeeIndex + appraisalIndex + isLm),
                    "" + lmIndex
            };
            PerformanceAddGoalApi performanceSummary = RetroClient.getPerformanceSummary();
            // getSummaryData receives the array items in their order: employee, appraisal, isLm,
            // signature, lmIndex.
            Call<PerformanceEvaluationSummaryModalGDT> call = performanceSummary.getSummaryData(data[0], data[1], data[2], data[3], data[4]);

            Logger.d("service_performance_GetListGoal " + call.request().url());
            call.enqueue(new Callback<PerformanceEvaluationSummaryModalGDT>() {
                @Override
                public void onResponse(Call<PerformanceEvaluationSummaryModalGDT> call, Response<PerformanceEvaluationSummaryModalGDT> response) {
                    // A non-2xx response posts no "updatesummary" and leaves the tables as they
                    // were. A matching header posts it on both the success and the other-code
                    // branch, and onFailure posts it too; with no header for the selected language
                    // nothing is posted.
                    if (response.isSuccessful()) {


                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        // The four summary tables are cleared before the header check, inside a
                        // try whose failure is printed and ignored.
                        try {
                            DataSupport.deleteAll(PerformanceSummaryPostDT.class);
                            DataSupport.deleteAll(PerformanceEvaluationRecommendationsDT.class);
                            DataSupport.deleteAll(PerformanceEvaluationPotentialDT.class);
                            DataSupport.deleteAll(PMS_SummaryFinalRatingDT.class);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            Logger.d("service_update: " + "success" + "-----");
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Logger.d("service_update: " + "success");
                                    try {
                                        // perDT is null when the response has no appraisal
                                        // details; the rating lists are still cached in that case,
                                        // and only the post row is skipped further down.
                                        PerformanceAppraisalDetailsDT perDT;
                                        PerformanceAppraisalDetailsDT detailsDT = new PerformanceAppraisalDetailsDT();

                                        perDT = response.body().getPerformanceEvaluationSummaryModalDT().getPerformanceAppraisalDetailsDT();
                                        PerformanceSummaryEmpRating empRatingDT = response.body().getPerformanceEvaluationSummaryModalDT().getPerformanceSummaryEmpRating();
                                        PerformanceSummaryLmRating lmRatingDT = response.body().getPerformanceEvaluationSummaryModalDT().getPerformanceSummaryLmRating();

                                        // The two lock values are read once and later copied to
                                        // the post row unchanged.
                                        String islock = response.body().getPerformanceEvaluationSummaryModalDT().getIsLock();
                                        String showLock = response.body().getPerformanceEvaluationSummaryModalDT().getShowLock();
                                        Logger.d("PerformanceAppraisalDetailsDT: " + new Gson().toJson(perDT));
                                        Logger.d("PerformanceAppraisalDetailsDT_empRatingdt"
                                                + new Gson().toJson(empRatingDT));
                                        Logger.d("PerformanceAppraisalDetailsDT_lmRatingdtt"
                                                + new Gson().toJson(lmRatingDT));
                                        // These six strings stay empty unless a list entry is
                                        // flagged as selected; when none is, the post row stores
                                        // empty strings for promotion, potential and final rating.
                                        String promoIndex = "";
                                        String promoDesc = "";
                                        String potentialIndex = "";
                                        String potentialDesc = "";
                                        String finalRatingDesc = "";
                                        String finalRatingIndex = "";

                                        try {
                                            // Every recommendation is cached, selected or not; the
                                            // selection test is applied to the response object
                                            // after the save.
                                            for (PerformanceEvaluationRecommendationsDT recommendationsDT : response.body().getPerformanceEvaluationSummaryModalDT().getPMS_Recommendations()) {


                                                PerformanceEvaluationRecommendationsDT cachedRecommendation = new PerformanceEvaluationRecommendationsDT(
                                                        recommendationsDT.getDescription(),
                                                        recommendationsDT.getPromotableType(),
                                                        recommendationsDT.getIsSelected()

                                                );
                                                cachedRecommendation.save();

                                                // The flag matches "true" in any letter case or "1",
                                                // so "TRUE" and "1" count while "false", "0" and ""
                                                // do not; when several match, the last one wins. A
                                                // null flag throws here, and the catch below then
                                                // drops the remaining recommendations.
                                                if (recommendationsDT.getIsSelected().equalsIgnoreCase("true") || recommendationsDT.getIsSelected().equalsIgnoreCase("" + 1)) {
                                                    promoIndex = recommendationsDT.getPromotableType();
                                                    promoDesc = recommendationsDT.getDescription();
                                                }

                                                Logger.d("PerformanceAppraisalDetailsDT_recommendation"
                                                        + new Gson().toJson(recommendationsDT));

                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                        try {
                                            for (PerformanceEvaluationPotentialDT potentialDT : response.body().getPerformanceEvaluationSummaryModalDT().getPMS_PotentialDT()) {
                                                // The cached potential copy forces each field to
                                                // text with "" +, so a null becomes "null", but the
                                                // selection test below still calls equalsIgnoreCase
                                                // on the raw flag and throws on null.
                                                PerformanceEvaluationPotentialDT cachedPotential = new PerformanceEvaluationPotentialDT(
                                                        "" + potentialDT.getDescription(),
                                                        "" + potentialDT.getIsEmployeeSelected(),
                                                        "" + potentialDT.getPotentialRating()
                                                );
                                                cachedPotential.save();
                                                if (potentialDT.getIsEmployeeSelected().equalsIgnoreCase("true") || potentialDT.getIsEmployeeSelected().equalsIgnoreCase("" + 1)) {
                                                    potentialIndex = potentialDT.getPotentialRating();
                                                    potentialDesc = potentialDT.getDescription();
                                                }
                                                Logger.d("PerformanceAppraisalDetailsDT_potential"
                                                        + new Gson().toJson(potentialDT));

                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            // Final ratings use getIsEmployeeRating as their
                                            // selection flag, and the chosen entry gives both the
                                            // final rating description and its rate number.
                                            for (PMS_SummaryFinalRatingDT finalRatingDT : response.body().getPerformanceEvaluationSummaryModalDT().getPMS_SummaryFinalRatingDT()) {
                                                PMS_SummaryFinalRatingDT cachedFinalRating = new PMS_SummaryFinalRatingDT(
                                                        finalRatingDT.getEmployeeComments(),
                                                        finalRatingDT.getGoalRateDesc(),
                                                        finalRatingDT.getGoalRateNo(),
                                                        finalRatingDT.getHexColor(),
                                                        finalRatingDT.getIsEmployeeRating(),
                                                        finalRatingDT.getMinScore(),
                                                        finalRatingDT.getScore(),
                                                        finalRatingDT.getSortOrder()
                                                );
                                                cachedFinalRating.save();
                                                if (finalRatingDT.getIsEmployeeRating().equalsIgnoreCase("true") || finalRatingDT.getIsEmployeeRating().equalsIgnoreCase("" + 1)) {
                                                    finalRatingDesc = finalRatingDT.getGoalRateDesc();
                                                    finalRatingIndex = finalRatingDT.getGoalRateNo();
                                                }
                                                Logger.d("PerformanceAppraisalDetailsDT_recommendation"
                                                        + new Gson().toJson(finalRatingDT));

                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                        // The post row is created regardless of perDT but saved
                                        // only when appraisal details arrived; the Gson log below
                                        // prints it in either case.
                                        PerformanceSummaryPostDT postDT = new PerformanceSummaryPostDT();
                                        if (perDT != null) {

                                            // Promotion, potential and final rating come from the
                                            // selection loops above, while perDT supplies the
                                            // appraisal index, both comments, objectives, strength
                                            // and its own promotable type alongside them.
                                            postDT.setAppraisalIndex(perDT.getAppraisalIndex());
                                            postDT.setCommentsEmp(perDT.getCommentsEmp());
                                            postDT.setCommentsLM(perDT.getCommentsLM());
                                            postDT.setObjectives(perDT.getObjectives());
                                            postDT.setPromotableType(perDT.getPromotableType());
                                            postDT.setStrength(perDT.getStrength());
                                            postDT.setWeekness(perDT.getWeekness());
                                            postDT.setPromoIndex(promoIndex);
                                            postDT.setPromoDesc(promoDesc);
                                            postDT.setPotentiaRatinglIndex(potentialIndex);
                                            postDT.setPotentialDesc(potentialDesc);
                                            postDT.setIsLock(islock);
                                            postDT.setShowLock(showLock);
                                            postDT.setFinalRatingDesc(finalRatingDesc);
                                            postDT.setFinalRatingIndex(finalRatingIndex);
                                            // The employee and line manager overall ratings are
                                            // optional; when either is null, its rate number and
                                            // description are left unset on the post row.
                                            if (empRatingDT != null) {
                                                postDT.setEmp_goalRateNo(empRatingDT.getEmp_goalRateNo());
                                                postDT.setEmpRatingDesc(empRatingDT.getEmpRatingDesc());
                                            }
                                            if (lmRatingDT != null) {
                                                postDT.setLM_goalRateNo(lmRatingDT.getLM_goalRateNo());
                                                postDT.setLmRatingDesc(lmRatingDT.getLmRatingDesc());
                                            }

                                            postDT.save();

                                        }
                                        try {
                                            Logger.d("PerformanceSummaryPostDT_postDT: " + new Gson().toJson(postDT));
                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    // Posted even if building the post row threw, since it comes
                                    // after that try's catch.
                                    FragmentUpdateMessage msg = new FragmentUpdateMessage(getActivity(), "updatesummary", null);
                                    GlobalBus.getBus().post(msg);

                                } else {


                                    Logger.d("service_update: " + response.body().getHeaderDTs().get(i).getMessage());
                                    // A non-success header still posts "updatesummary", and by
                                    // then the summary tables have already been cleared.
                                    FragmentUpdateMessage msg = new FragmentUpdateMessage(getActivity(), "updatesummary", null);
                                    GlobalBus.getBus().post(msg);

                                }

                            }


                        }
                    }
                }

                @Override
                public void onFailure(Call<PerformanceEvaluationSummaryModalGDT> call, Throwable t) {
                    try {
                        Logger.d("service_recipient_update: " + t.getMessage());
                    } catch (Exception e) {

                    }

                    // On a network failure the summary tables are untouched, since the deletes run
                    // only inside onResponse, and "updatesummary" is still posted.
                    FragmentUpdateMessage msg = new FragmentUpdateMessage(getActivity(), "updatesummary", null);
                    GlobalBus.getBus().post(msg);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_myVisitDT");
        }
    }


    /**
     * Sends the edited summary for one employee and appraisal: both comments, promotable type,
     * objectives, strength and the other appraisal texts, potential and final rating indexes and
     * the lock flag. On a success header it shows the server message and pops the screen; nothing
     * is cached locally.
     */
    public void performance_SaveSummaryData(String employeeIndex, String LmIndex, String appraisalIndex, String EmpComment, String LmComment,
                                            String promotableType, String Objectives, String Strength, String weakness, String isLm, String potentialRatingIndex, String finalRatingIndex,
                                            String isLockFlag
    ) {
        try {
            Logger.d("empIndex_ check: " + LmIndex);
            try {
                ((MainActivity) getActivity()).initLoader();
            } catch (Exception e) {
            }

            PerformanceAddGoalApi performanceSummary = RetroClient.post_PerformanceSummaryEvaluation();
            // The array lists the thirteen values in the same order as the getSummarySaveData
            // arguments and is signed as a whole; a parameter added or moved in the call has to be
            // added or moved here too, or the signature covers a different sequence than the one
            // sent.
            String[] data = {
                    employeeIndex,
                    LmIndex,
                    appraisalIndex,
                    EmpComment, LmComment, promotableType, Objectives, Strength, weakness, isLm,
                    potentialRatingIndex,
                    finalRatingIndex, isLockFlag
            };
            Call<HeaderGDT> call = performanceSummary.getSummarySaveData(employeeIndex,
                    LmIndex,
                    appraisalIndex,
                    EmpComment, LmComment, promotableType, Objectives, Strength, weakness, isLm,
                    potentialRatingIndex,
                    finalRatingIndex, isLockFlag
                    , "" + AppHelper.getSignature(data));
            Logger.d("performance_SaveSummaryData: " + new Gson().toJson(data) + " isFlag: " + isLockFlag);

            Logger.d("service_performance_GetListGoal " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // Hidden before the status check, so the loader clears for every outcome that
                    // reaches onResponse.
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }

                    if (response.isSuccessful()) {

                        // Each header entry in the selected language gets its own snackbar, so a
                        // response with one entry per language shows one message, in the user's
                        // language.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {


                                // Logs the server code and the success constant on separate lines
                                // so the two can be compared in the output.
                                Logger.d("service_loan_form_agaya: images_size: " + response.body().getHeaderDTs().get(i).getCode());
                                Logger.d("service_loan_form_agaya: images_size: " + AppConstants.SUCCESS_CODE);
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {


                                    // The snackbar and popFragment share one try, so if showing
                                    // the message throws, the screen is not popped.
                                    try {
                                        Logger.d("service_success " + response.body().getHeaderDTs().get(i).getMessage());

                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                        ((MainActivity) getActivity()).mNavController.popFragment();


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } else {

                                    try {

                                        // A non-success code keeps the screen open and shows the
                                        // server's message.
                                        Logger.d("service_fail:2 " + response.body().getHeaderDTs().get(i).getMessage());

                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {

                                    }


                                }
                            }
                        }


                    } else {
                        // A non-2xx response shows the generic something_went_wrong label, since
                        // no header message is read on this path.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }

                    }
                }

                // A network failure here is only logged, with no snackbar, unlike the goal form
                // methods below which show an error.
                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {

                    try {
                        Logger.d("service_recipient_update: " + t.getMessage());
                    } catch (Exception e) {

                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_myVisitDT");
        }
    }


    /**
     * Locks or unlocks one goal; the signature covers appraisalIndex, goalIndex, employeeIndex,
     * updatedBy and isLock in that order. On a success header it shows the server message and
     * reloads the list named by isFromEvaluation: "1" the evaluation list, "0" the plain list, and
     * any other value reloads nothing.
     */
    public void PMS_lock_unlock(String appraisalIndex, String goalIndex, String employeeIndex, String updatedBy, String isLock, String isFromEvaluation
    ) {
        try {
            ((MainActivity) getActivity()).initLoader();


        } catch (Exception e) {
        }

        try {

            // Locking and unlocking go through the same call; only the isLock value sent differs.
            PerformanceAddGoalApi performanceSummary = RetroClient.get_PMS_goalLockUnlock();

            String[] data = {appraisalIndex, goalIndex, employeeIndex
                    , updatedBy, isLock
            };

            // data[0] to data[4] are sent in the order they were signed, followed by the
            // signature.
            Call<HeaderGDT> call = performanceSummary.getGoal_Lock_Unlock(data[0], data[1], data[2], data[3], data[4], "" + AppHelper.getSignature(data));

            Logger.d("performance_getLock: " + new Gson().toJson(data));

            Logger.d("performance_getLock " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }

                    if (response.isSuccessful()) {

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {


                                Logger.d("service_loan_form_agaya: performance_getLock" + AppConstants.SUCCESS_CODE);
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {


                                    try {
                                        Logger.d("service_success " + response.body().getHeaderDTs().get(i).getMessage());

                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());


                                        // The evaluation reload reads lmIndex from the static
                                        // PerformanceMyEvaluationFragment.fragment; if that field
                                        // is null the access throws and the catch below skips the
                                        // reload, after the snackbar was already shown.
                                        if (isFromEvaluation.equalsIgnoreCase("1")) {


                                            // The locked goal's own index is passed as GoalIndex,
                                            // whereas the delete and post paths pass "0".
                                            performance_GetGoal_List_Evaluation(null, goalIndex,
                                                    "" + PerformanceMyEvaluationFragment.fragment.lmIndex,
                                                    employeeIndex,
                                                    "1");
                                        } else if (isFromEvaluation.equalsIgnoreCase("0")) {


                                            // This branch passes lmIndex as it is, while the
                                            // evaluation branch forces it to text with "" +, which
                                            // turns a null into "null".
                                            performance_GetGoal_List(null, goalIndex,
                                                    PerformanceMyGoalsFragment.fragment.lmIndex,
                                                    employeeIndex,
                                                    "0");

                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } else {

                                    try {

                                        Logger.d("service_fail:2 " + response.body().getHeaderDTs().get(i).getMessage());

                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {

                                    }


                                }
                            }
                        }


                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }

                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {

                    try {
                        Logger.d("service_recipient_update: " + t.getMessage());
                    } catch (Exception e) {

                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_myVisitDT");
        }
    }


    //PerformanceEvaluation
    public void performance_AddGoalReview_FromEvaluation(String GoalIndex, String LmIndex,
                                                         String employeeIndex, String reviewNo,
                                                         String EmpComment, String GoalStatus, String isLm,
                                                         String GoalScore, String GoalAchievement, String GoalTarget, String
                                                                 CompletionRange, String TargetAchievement

            , String isFromTodo, String TypeFromTodo, String ItemTypeIdFromTodo, String approve
    ) {
        try {
            Logger.d("empIndex_ check: " + LmIndex);
            try {
                ((MainActivity) getActivity()).initLoader();


            } catch (Exception e) {
            }

            Logger.d("Performance_addReview: " + GoalIndex);


            // The eleven values go in the order employee, goal, reviewNo, comment, status, isLm,
            // score, achievement, target, completion range, target achievement, matching
            // postData's parameters.
            Call<HeaderGDT> call = RetroClient.post_PMS_AddGoalReview()
                    .postData(
                            employeeIndex, GoalIndex, reviewNo, EmpComment,
                            GoalStatus, isLm, GoalScore, GoalAchievement
                            , GoalTarget, CompletionRange, TargetAchievement);

            Logger.d("service_performance_GetListGoal " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }

                    if (response.isSuccessful()) {

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {


                                Logger.d("service_loan_form_agaya: images_size: " + response.body().getHeaderDTs().get(i).getCode());
                                Logger.d("service_loan_form_agaya: images_size: " + AppConstants.SUCCESS_CODE);
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {


                                    try {
                                        Logger.d("service_success " + response.body().getHeaderDTs().get(i).getMessage());

                                        // equalsIgnoreCase is called on isFromTodo itself, so a
                                        // null value throws inside the success try, and the
                                        // snackbar and pop after the to-do block are then skipped.
                                        if (isFromTodo.equalsIgnoreCase("1")) {

                                            try {
                                                DataSupport.deleteAll(TodoNewDT.class, "type = ? AND itemId = ? ",
                                                        TypeFromTodo, GoalIndex);

                                                ToDoNewFragment.fragment.todoNewAdapter.notifyDataSetChanged();

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {

                                                // decrement the to-do counter, or drop the entry when it was the last one
                                                NewHomeTodoDT typeDDLDT = DataSupport.where("typeid =?", ItemTypeIdFromTodo).findFirst(NewHomeTodoDT.class);
                                                // When the stored count is above one it is lowered,
                                                // so "3" becomes "2"; at one or below, the else
                                                // branch deletes every NewHomeTodoDT row with that
                                                // typeid and the count becomes the number deleteAll
                                                // returns, before save() runs. With no matching row
                                                // typeDDLDT is null, and a non-numeric count makes
                                                // Integer.valueOf throw; the catch below takes both.
                                                typeDDLDT.setTypeCount(""
                                                        + (Integer.valueOf(typeDDLDT.getTypeCount()) > 1 ? Integer.valueOf(typeDDLDT.getTypeCount()) - 1 :
                                                        DataSupport.deleteAll(NewHomeTodoDT.class, "typeid =?", ItemTypeIdFromTodo))
                                                );
                                                typeDDLDT.save();

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                            // Type ids "92" and "94" send the same arguments: goal
                                            // index, type id, the caller's approve value and the
                                            // employee index followed by "|", so "45" is sent as
                                            // "45|".
                                            if (ItemTypeIdFromTodo.equalsIgnoreCase("92")) {


                                                Logger.d("inside92: " + ItemTypeIdFromTodo + " Typeid: " + GoalIndex + " type: " + TypeFromTodo + " approve: " + approve);
                                                try {
                                                    ToDoNewFragment.acceptRejectNotification(ToDoNewFragment.fragment.getActivity(), null,
                                                            "" + GoalIndex, "" + ItemTypeIdFromTodo, ""
                                                                    + approve, employeeIndex + "|", ToDoNewFragment.fragment);
                                                } catch (Exception e) {
                                                    e.printStackTrace();


                                                }
                                            } else if (ItemTypeIdFromTodo.equalsIgnoreCase("94")) {

                                                Logger.d("inside92: " + ItemTypeIdFromTodo + " Typeid: " + GoalIndex + " type: " + TypeFromTodo + " approve: " + approve);
                                                try {
                                                    ToDoNewFragment.acceptRejectNotification(ToDoNewFragment.fragment.getActivity(), null, "" + GoalIndex,
                                                            "" + ItemTypeIdFromTodo, "" + approve,
                                                            employeeIndex + "|"
                                                            , ToDoNewFragment.fragment);
                                                } catch (Exception e) {
                                                    e.printStackTrace();


                                                }
                                            } else {

                                                // Any other type id sends an empty employee string
                                                // and replaces approve with "5" when the type id is
                                                // "90" and "0" otherwise; the caller's approve value
                                                // is not used in this branch.
                                                try {

                                                    ToDoNewFragment.acceptRejectNotification(ToDoNewFragment.fragment.getActivity()
                                                            , null, "" + GoalIndex, "" + ItemTypeIdFromTodo,
                                                            ItemTypeIdFromTodo.equals("90") ?
                                                                    "5" : "0"
                                                            , ""
                                                            , ToDoNewFragment.fragment);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }


                                        }


                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                        ((MainActivity) getActivity()).mNavController.popFragment();


                                    } catch (Exception e) {
                                        // Reached after whatever part of the to-do handling
                                        // already ran; the message and pop are then skipped.
                                        e.printStackTrace();
                                    }


                                } else {

                                    try {

                                        Logger.d("service_fail:2 " + response.body().getHeaderDTs().get(i).getMessage());

                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {

                                    }


                                }
                            }
                        }


                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }

                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {

                    try {
                        Logger.d("service_recipient_update: " + t.getMessage());
                    } catch (Exception e) {

                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_myVisitDT");
        }


    }


    /**
     * Posts the whole goal form object in one call, with no signature or language added here, so
     * whatever the PerformanceFormPostRequestDT holds is sent as it is. On a success header it
     * shows the server message and pops the screen; on a network failure it hides the loader and
     * shows the generic error.
     */
    public void PerformanceGoalFormAdd_Update(PerformanceFormPostRequestDT performanceFormPostRequestDT
    ) {

        try {
            ((MainActivity) getActivity()).initLoader();


        } catch (Exception e) {
        }


        // Unlike the other methods, the call is built outside any try, so an exception from
        // RetroClient or postData reaches the caller and nothing is enqueued.
        Call<PerformanceFormPostRequestGDT> call = RetroClient.getPerformanceAddUpdateGoalFormApi()
                .postData(
                        performanceFormPostRequestDT
                );

        Logger.d("post_parameter_performanceFormPostRequestDT" + new Gson().toJson(performanceFormPostRequestDT));

        Logger.d("service_TaxSave " + call.request().url());
        call.enqueue(new Callback<PerformanceFormPostRequestGDT>() {
            @Override
            public void onResponse(Call<PerformanceFormPostRequestGDT> call, Response<PerformanceFormPostRequestGDT> response) {
                try {
                    ((MainActivity) getActivity()).hideLoader();
                } catch (Exception e) {
                }

                if (response.isSuccessful()) {

                    for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                        if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {


                            Logger.d("service_loan_form_agaya: images_size: " + response.body().getHeaderDTs().get(i).getCode());
                            Logger.d("service_loan_form_agaya: images_size: " + AppConstants.SUCCESS_CODE);
                            if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {


                                // The form is popped only after the server confirms with a success
                                // code; a non-success header leaves it open with the server's
                                // message.
                                try {
                                    Logger.d("service_success " + response.body().getHeaderDTs().get(i).getMessage());

                                    ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                    ((MainActivity) getActivity()).mNavController.popFragment();


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            } else {

                                try {

                                    Logger.d("service_fail:2 " + response.body().getHeaderDTs().get(i).getMessage());

                                    ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                } catch (Exception e) {

                                }


                            }
                        }
                    }


                } else {
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                    } catch (Exception e) {
                    }

                }
            }

            // On a network failure the loader is hidden and the generic something_went_wrong label
            // is shown, both in one try.
            @Override
            public void onFailure(Call<PerformanceFormPostRequestGDT> call, Throwable t) {
                Logger.e("service_failure " + t.getMessage());
                try {
                    ((MainActivity) getActivity()).hideLoader();

                    ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Saves the goal form first and, only on a success header, calls
     * performance_AddGoalReview_FromEvaluation with the other arguments passed straight through.
     * That second call shows its own loader, message and pop, so a full success shows two server
     * messages in turn, while a failed form save never sends the second request.
     */
    public void PerformanceGoalFormAdd_Update_Evaluation(PerformanceFormPostRequestDT performanceFormPostRequestDT
            , String GoalIndex, String LmIndex,
            String employeeIndex, String reviewNo,
            String EmpComment, String GoalStatus, String isLm,
            String GoalScore, String GoalAchievement, String GoalTarget, String
                                                                 CompletionRange, String TargetAchievement

            , String isFromTodo, String TypeFromTodo, String ItemTypeIdFromTodo, String approve
    ) {

        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }


        Call<PerformanceFormPostRequestGDT> call = RetroClient.getPerformanceAddUpdateGoalFormApi()
                .postData(
                        performanceFormPostRequestDT
                );

        Logger.d("post_parameter_performanceFormPostRequestDT: " + new Gson().toJson(performanceFormPostRequestDT));
        Logger.d("review_Check: lmIndex: " + LmIndex + " employeeIndex: " + employeeIndex + " isLm: " + isLm);


        Logger.d("service_TaxSave " + call.request().url());
        call.enqueue(new Callback<PerformanceFormPostRequestGDT>() {
            @Override
            public void onResponse(Call<PerformanceFormPostRequestGDT> call, Response<PerformanceFormPostRequestGDT> response) {
                try {
                    ((MainActivity) getActivity()).hideLoader();
                } catch (Exception e) {
                }

                if (response.isSuccessful()) {

                    for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                        if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {


                            Logger.d("service_loan_form_agaya: images_size: " + response.body().getHeaderDTs().get(i).getCode());
                            Logger.d("service_loan_form_agaya: images_size: " + AppConstants.SUCCESS_CODE);
                            if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {


                                try {
                                    Logger.d("service_success " + response.body().getHeaderDTs().get(i).getMessage());

                                    ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                    // The chained call starts only inside this success branch,
                                    // after the form save is confirmed; it is asynchronous, so
                                    // this callback returns before its response arrives.
                                    performance_AddGoalReview_FromEvaluation(GoalIndex, LmIndex, employeeIndex, reviewNo,
                                            EmpComment, GoalStatus, isLm,
                                            GoalScore, GoalAchievement, GoalTarget, CompletionRange, TargetAchievement

                                            , isFromTodo, TypeFromTodo, ItemTypeIdFromTodo, approve);
                                    Logger.d("");


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            } else {

                                // A form save the server rejects shows its message and sends
                                // nothing further.
                                try {

                                    Logger.d("service_fail:2 " + response.body().getHeaderDTs().get(i).getMessage());

                                    ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                } catch (Exception e) {

                                }


                            }
                        }
                    }


                } else {
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void onFailure(Call<PerformanceFormPostRequestGDT> call, Throwable t) {
                Logger.e("service_failure " + t.getMessage());
                try {
                    ((MainActivity) getActivity()).hideLoader();

                    ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Deletes one goal, signed over empIndex and GoalIndex, then reloads the list named by
     * isEvaluation: "1" reloads the evaluation list, any other value the plain list. Both reloads
     * pass "0" as GoalIndex and read lmIndex and employeeIndex from the static screen fragments.
     */
    public void performance_DeleteGoals(String GoalIndex, String empIndex, String isEvaluation
    ) {
        try {
            Logger.d("empIndex_ check: " + empIndex);
            try {
                ((MainActivity) getActivity()).initLoader();


            } catch (Exception e) {
                e.printStackTrace();
            }


            Logger.d("Performance_Delete: " + GoalIndex);


            PerformanceDeleteGoalApi performanceDeleteGoal = RetroClient.getPerformanceDeleteGoal();
            // empIndex is forced to text with "" +, so a null one is sent and signed as "null";
            // GoalIndex goes as given.
            String[] data = {"" + empIndex, GoalIndex};
            // The delete uses the getData method of PerformanceDeleteGoalApi, while posting and
            // rejecting goals use its postData.
            Call<HeaderGDT> call = performanceDeleteGoal.getData(data[0], data[1], AppHelper.getSignature(data));


            Logger.d("service_loan_types " + call.request().url());
            Logger.d("post_parameter1_ddl" + new Gson().toJson(data));

            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // This try covers the reload and the snackbar; if a static
                                // fragment is null the reload throws, and the server message is
                                // then not shown either.
                                try {
                                    if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                        Logger.d("message: " + response.body().getHeaderDTs().get(i).getMessage() + "code: " + response.body().getHeaderDTs().get(i).getCode());

                                        // A null isEvaluation throws here and is swallowed by the
                                        // same catch, so neither list is reloaded.
                                        if (isEvaluation.equalsIgnoreCase("1")) {


                                            performance_GetGoal_List_Evaluation(null, "0",
                                                    ""
                                                            + PerformanceMyEvaluationFragment.fragment.lmIndex,
                                                    "" +
                                                            PerformanceMyEvaluationFragment.fragment.employeeIndex,
                                                    "1");
                                        } else {
                                            performance_GetGoal_List(null, "0",
                                                    "" + PerformanceMyGoalsFragment.fragment.lmIndex,
                                                    "" +
                                                            PerformanceMyGoalsFragment.fragment.employeeIndex
                                                    , "0");
                                        }


                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());


                                    } else {

                                        Logger.d("message: " + response.body().getHeaderDTs().get(i).getMessage() + "code: " + response.body().getHeaderDTs().get(i).getCode());

                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }


                    } else {

                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }

                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }

                    }
                }


                // A network failure shows check_your_internet, not the something_went_wrong label
                // used for a non-2xx response.
                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {

                    Logger.e("service_failure ", "" + t.getMessage());
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }


                }


            });
        } catch (Exception e) {
        }


    }


    /**
     * Sends a status change for one goal, signed over appraisalIndex, reviewNo, GoalIndex,
     * employeeIndex, updatedBy and Status in that order, through the same postData request that
     * performance_RejectGoal uses. On success isEvaluation "0" reloads the plain goal list and "1"
     * the evaluation list; any other value only shows the message.
     */
    public void performance_PostGoal(String GoalIndex, String updatedBy, String Status, String appraisalIndex,
                                     String reviewNo,
                                     String employeeIndex,
                                     String isEvaluation

    ) {

        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            PerformanceDeleteGoalApi performanceDeleteGoal = RetroClient.getPerformanceDeleteGoal();
            // employeeIndex is forced to text with "" +, so a null one is sent and signed as
            // "null".
            String[] data = {appraisalIndex, reviewNo, GoalIndex,
                    "" + employeeIndex, updatedBy, Status};

            Call<HeaderGDT> call = performanceDeleteGoal.postData(data[0], data[1], data[2], data[3], data[4], data[5], AppHelper.getSignature(data));


            new Gson().toJson(data);

            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }

                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                try {
                                    // The snackbar comes before the reload here, the reverse of
                                    // performance_DeleteGoals, so the message is shown even when
                                    // the static fragment access in the reload throws.
                                    if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());


                                        if (isEvaluation.equalsIgnoreCase("0")) {


                                            performance_GetGoal_List(null, "0",
                                                    "" + PerformanceMyGoalsFragment.fragment.lmIndex,
                                                    "" + PerformanceMyGoalsFragment.fragment.employeeIndex
                                                    , "0");

                                        } else if (isEvaluation.equalsIgnoreCase("1")) {


                                            performance_GetGoal_List_Evaluation(null, "0",
                                                    "" + PerformanceMyEvaluationFragment.fragment.lmIndex,
                                                    "" +
                                                            PerformanceMyEvaluationFragment.fragment.employeeIndex,
                                                    "1");

                                        }


                                    } else {

                                        Logger.d("message: " + response.body().getHeaderDTs().get(i).getMessage() + "code: " + response.body().getHeaderDTs().get(i).getCode());

                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                    }
                                } catch (Exception e) {
                                }


                            }

                        }

                    } else {
                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }

                    }

                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {

                    Logger.e("service_failure ", "" + t.getMessage());

                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }

                }
            });
        } catch (Exception e) {
        }


    }

    /**
     * Sends a goal's new Status through the same postData request as performance_PostGoal, then on
     * a success header calls performance_AddGoalReview_FromEvaluation with the line manager's
     * values from the first cached PerformanceEvaluationFormEmpLineCommentsDT row. The to-do
     * arguments are handed on to that call, so to-do cleanup, the second message and the screen
     * pop happen there.
     */
    public void performance_RejectGoal(String GoalIndex, String updatedBy, String Status, String appraisalIndex,
                                       String reviewNo,
                                       String employeeIndex,

                                       String isFromTodo, String TypeFromTodo, String ItemTypeIdFromTodo, String approve
    ) {

        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Logger.d("Performance_Delete: " + GoalIndex);

            PerformanceDeleteGoalApi performanceDeleteGoal = RetroClient.getPerformanceDeleteGoal();
            String[] data = {appraisalIndex, reviewNo, GoalIndex,
                    "" + employeeIndex, updatedBy, Status};

            Call<HeaderGDT> call = performanceDeleteGoal.postData(data[0], data[1], data[2],
                    data[3], data[4], data[5]
                    , AppHelper.getSignature(data));


            Logger.d("service_loan_types " + call.request().url());
            Logger.d("post_parameter1_ddl" + new Gson().toJson(data));

            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }

                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {

                                        Logger.d("message: " + response.body().getHeaderDTs().get(i).getMessage() + "code: " + response.body().getHeaderDTs().get(i).getCode());

                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                        // after rejecting, post the line manager's stored review for the goal
                                        PerformancePeriodDT performancePeriodDT = DataSupport.findFirst(PerformancePeriodDT.class);
                                        // Only the first cached period and the first cached
                                        // comments row are read, so with several periods cached
                                        // the reviewNo comes from whichever period row LitePal
                                        // returns first.
                                        PerformanceEvaluationFormEmpLineCommentsDT commentsDT = DataSupport.findFirst(PerformanceEvaluationFormEmpLineCommentsDT.class);
                                        // With no cached comments, continue skips the second call
                                        // for this header only; the status change has still gone
                                        // through and its message has been shown. With no cached
                                        // period the code instead throws at getReviewNo, and the
                                        // empty catch drops the second call silently.
                                        if (commentsDT == null) {
                                            continue;
                                        }

                                        // updatedBy is passed where the called method takes
                                        // LmIndex, isLm is "1", and achievement, target,
                                        // completion range and target achievement are all "0", so
                                        // the call carries only the line manager's comment, status
                                        // and rating from the cached row.
                                        performance_AddGoalReview_FromEvaluation(GoalIndex, updatedBy, employeeIndex, performancePeriodDT.getReviewNo(),
                                                commentsDT.getComments_line(), commentsDT.getGoalStatus_line(), "1",
                                                commentsDT.getRating_line(), "0", "0", "0", "0",
                                                isFromTodo, TypeFromTodo, ItemTypeIdFromTodo, approve);


                                    } catch (Exception e) {
                                    }


                                } else {

                                    try {
                                        Logger.d("message: " + response.body().getHeaderDTs().get(i).getMessage() + "code: " + response.body().getHeaderDTs().get(i).getCode());

                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }


                    } else {

                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }


                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }

                    }
                }


                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {

                    Logger.e("service_failure ", "" + t.getMessage());

                    try {
                        ((MainActivity) getActivity()).hideLoader();
                    } catch (Exception e) {
                    }
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().check_your_internet);
                    } catch (Exception e) {
                    }

                }


            });
        } catch (Exception e) {
        }


    }


    //Performance_History
    public void performance_GetHistory_Evaluation(String AppraisalIndex, String
            GoalIndex, String employeeIndex
    ) {
        // Fetches the change history of one goal, signed over AppraisalIndex, GoalIndex and
        // employeeIndex, replaces the two history tables and posts "update". Each history row is
        // stored with the literal "3" as its last value, where performance_GetHistory stores "2";
        // apart from that and the loader handling, the two methods do the same.
        try {
            ((MainActivity) getActivity()).initLoader();
        } catch (Exception e) {
        }
        try {

            // getSignature receives the three values here as separate arguments, not as one joined
            // string as in the goal list calls.
            Call<PerformanceHistoryGDT> call = RetroClient.getPerformanceHistoryApi().getData(AppraisalIndex, GoalIndex, employeeIndex,
                    AppHelper.getSignature(AppraisalIndex, GoalIndex, "" + employeeIndex)
            );

            Logger.d("service_performance_GetListGoal " + call.request().url());
            call.enqueue(new Callback<PerformanceHistoryGDT>() {
                @Override
                public void onResponse(Call<PerformanceHistoryGDT> call, Response<PerformanceHistoryGDT> response) {
                    // The loader is hidden only in the 2xx branch of this callback.
                    if (response.isSuccessful()) {


                        try {
                            ((MainActivity) getActivity()).hideLoader();
                        } catch (Exception e) {
                        }
                        // The two history tables are cleared before the header check, so a
                        // non-success header leaves them empty.
                        try {
                            DataSupport.deleteAll(PerformanceHistoryDT.class);
                            DataSupport.deleteAll(PerformanceHistoryUpdatebyDetail.class);


                        } catch (Exception e) {
                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            Logger.d("service_update: " + "success" + "-----");
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Logger.d("service_update: " + "success123");
                                    try {


                                        // Each history entry becomes one PerformanceHistoryDT row
                                        // and one PerformanceHistoryUpdatebyDetail row built from
                                        // the entry's updateby detail fields.
                                        for (PerformanceHistoryDT trackingDT : response.body().getPerformanceHistoryDT()) {

                                            PerformanceHistoryDT performanceHistoryDT = new PerformanceHistoryDT(
                                                    trackingDT.getAppraisalIndex(),
                                                    trackingDT.getCommentsLM(),
                                                    trackingDT.getEmployeeIndex(),
                                                    trackingDT.getGoalCategoryDescription(),
                                                    trackingDT.getGoalCategoryIndex(),
                                                    trackingDT.getGoalDescription(),
                                                    trackingDT.getGoalEndDate(),
                                                    trackingDT.getGoalIndex(),
                                                    trackingDT.getGoalScore(),
                                                    trackingDT.getGoalStartDate(),
                                                    trackingDT.getGoalStatus(),
                                                    trackingDT.getGoalStatusDescription(),
                                                    trackingDT.getGoalTarget(),
                                                    trackingDT.getGoalTitle(),
                                                    trackingDT.getGoalType(),
                                                    trackingDT.getGoalTypeDescription(),
                                                    trackingDT.getHno(),
                                                    trackingDT.getIsReadOnly(),
                                                    trackingDT.getMeasure(),
                                                    trackingDT.getReviewNo(),
                                                    trackingDT.getUpdateDate(),
                                                    trackingDT.getUpdateby(), "3"


                                            );

                                            performanceHistoryDT.save();


                                            Logger.d("performance_period 1" + DataSupport.findAll(PerformanceHistoryDT.class).size());

                                            Logger.d("performance_period 2" + trackingDT.getAppraisalIndex());
                                            // This log reads getUpdatebyDetail() outside the inner
                                            // try; if an entry has no updater detail, the
                                            // exception reaches the try around the whole loop, so
                                            // that entry's history row stays saved but no further
                                            // entries are stored.
                                            Logger.d("performance_period 3" + trackingDT.getUpdatebyDetail().getBusinessUnit());
                                            try {

                                                // The detail row gets the entry's Hno as its last
                                                // value, the only value tying it to its
                                                // PerformanceHistoryDT row.
                                                PerformanceHistoryUpdatebyDetail performanceHistoryUpdatebyDetail =
                                                        new PerformanceHistoryUpdatebyDetail(
                                                                trackingDT.getUpdatebyDetail().getBusinessUnit(), //0
                                                                trackingDT.getUpdatebyDetail().getCellno(), //1
                                                                trackingDT.getUpdatebyDetail().getDoj(),  //2
                                                                trackingDT.getUpdatebyDetail().getDepartmentName(), //3
                                                                trackingDT.getUpdatebyDetail().getDesignation(), //4
                                                                trackingDT.getUpdatebyDetail().getEmail(), //5
                                                                trackingDT.getUpdatebyDetail().getEmpId(), //6
                                                                trackingDT.getUpdatebyDetail().getEmployeeId(), //7
                                                                trackingDT.getUpdatebyDetail().getEmployeeIndex(),//8
                                                                trackingDT.getUpdatebyDetail().getEmployeeName(),//9
                                                                trackingDT.getUpdatebyDetail().getEmploymentType(),//10
                                                                trackingDT.getUpdatebyDetail().getGrade(),//11
                                                                trackingDT.getUpdatebyDetail().getLMName(),//12
                                                                trackingDT.getUpdatebyDetail().getNewNIC(),//13
                                                                trackingDT.getUpdatebyDetail().getServiceConfirmationDate(),//14
                                                                trackingDT.getUpdatebyDetail().getServiceStatus(),//15
                                                                trackingDT.getUpdatebyDetail().getUnit()//16
                                                                , trackingDT.getHno()//17
                                                        );

                                                performanceHistoryUpdatebyDetail.save();
                                                Logger.d("PerformanceHistoryUpdatebyDetail " + DataSupport.findAll(PerformanceHistoryUpdatebyDetail.class).size());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }


                                    } catch (Exception e) {
                                    }

                                    // Posted after the rebuild whether or not every entry was
                                    // stored.
                                    FragmentUpdateMessage msg = new FragmentUpdateMessage(getActivity(), "update", null);
                                    GlobalBus.getBus().post(msg);

                                } else {


                                    Logger.d("service_update: " + response.body().getHeaderDTs().get(i).getMessage());

                                }

                            }


                        }
                    }
                }

                @Override
                public void onFailure(Call<PerformanceHistoryGDT> call, Throwable t) {
                    try {
                        Logger.d("service_recipient_update: " + t.getMessage());
                    } catch (Exception e) {

                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_myVisitDT");
        }
    }


    /**
     * Same history request and table rebuild as performance_GetHistory_Evaluation, with isFromTodo
     * choosing the progress display: "1" sets the given view to GONE, any other value shows the
     * activity loader, and the loader is hidden on a 2xx response only when isFromTodo is "0".
     */
    public void performance_GetHistory(View view, String AppraisalIndex, String
            GoalIndex, String employeeIndex, String isFromTodo
    ) {
        try {
            Logger.d("empIndex_ check: " + AppraisalIndex);
            try {
                // With isFromTodo "1" the view must be non-null; a null view throws and is
                // swallowed, and the request is still sent.
                if (isFromTodo.equalsIgnoreCase("1")) {
                    view.setVisibility(View.GONE);
                } else {
                    ((MainActivity) getActivity()).initLoader();
                }
            } catch (Exception e) {
            }


            Call<PerformanceHistoryGDT> call = RetroClient.getPerformanceHistoryApi().getData(AppraisalIndex, GoalIndex, employeeIndex,
                    AppHelper.getSignature(AppraisalIndex, GoalIndex, "" + employeeIndex)
            );

            Logger.d("service_performance_GetListGoal " + call.request().url());
            call.enqueue(new Callback<PerformanceHistoryGDT>() {
                @Override
                public void onResponse(Call<PerformanceHistoryGDT> call, Response<PerformanceHistoryGDT> response) {
                    if (response.isSuccessful()) {


                        try {
                            // Only "0" hides the loader, so a value other than "0" or "1" shows
                            // the loader at the start and leaves it for other code to hide.
                            if (isFromTodo.equals("0")) {
                                ((MainActivity) getActivity()).hideLoader();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            DataSupport.deleteAll(PerformanceHistoryDT.class);
                            DataSupport.deleteAll(PerformanceHistoryUpdatebyDetail.class);


                        } catch (Exception e) {
                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            Logger.d("service_update: " + "success" + "-----");
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Logger.d("service_update: " + "success123");
                                    try {


                                        for (PerformanceHistoryDT trackingDT : response.body().getPerformanceHistoryDT()) {

                                            PerformanceHistoryDT performanceHistoryDT = new PerformanceHistoryDT(
                                                    trackingDT.getAppraisalIndex(),
                                                    trackingDT.getCommentsLM(),
                                                    trackingDT.getEmployeeIndex(),
                                                    trackingDT.getGoalCategoryDescription(),
                                                    trackingDT.getGoalCategoryIndex(),
                                                    trackingDT.getGoalDescription(),
                                                    trackingDT.getGoalEndDate(),
                                                    trackingDT.getGoalIndex(),
                                                    trackingDT.getGoalScore(),
                                                    trackingDT.getGoalStartDate(),
                                                    trackingDT.getGoalStatus(),
                                                    trackingDT.getGoalStatusDescription(),
                                                    trackingDT.getGoalTarget(),
                                                    trackingDT.getGoalTitle(),
                                                    trackingDT.getGoalType(),
                                                    trackingDT.getGoalTypeDescription(),
                                                    trackingDT.getHno(),
                                                    trackingDT.getIsReadOnly(),
                                                    trackingDT.getMeasure(),
                                                    trackingDT.getReviewNo(),
                                                    trackingDT.getUpdateDate(),
                                                    trackingDT.getUpdateby(), "2"


                                            );

                                            performanceHistoryDT.save();


                                            Logger.d("performance_period 1" + DataSupport.findAll(PerformanceHistoryDT.class).size());

                                            Logger.d("performance_period 2" + trackingDT.getAppraisalIndex());
                                            // Same early read of getUpdatebyDetail() as in the
                                            // evaluation variant, with the same effect on entries
                                            // after one that lacks it.
                                            Logger.d("performance_period 3" + trackingDT.getUpdatebyDetail().getBusinessUnit());
                                            try {

                                                PerformanceHistoryUpdatebyDetail performanceHistoryUpdatebyDetail =
                                                        new PerformanceHistoryUpdatebyDetail(
                                                                trackingDT.getUpdatebyDetail().getBusinessUnit(), //0
                                                                trackingDT.getUpdatebyDetail().getCellno(), //1
                                                                trackingDT.getUpdatebyDetail().getDoj(),  //2
                                                                trackingDT.getUpdatebyDetail().getDepartmentName(), //3
                                                                trackingDT.getUpdatebyDetail().getDesignation(), //4
                                                                trackingDT.getUpdatebyDetail().getEmail(), //5
                                                                trackingDT.getUpdatebyDetail().getEmpId(), //6
                                                                trackingDT.getUpdatebyDetail().getEmployeeId(), //7
                                                                trackingDT.getUpdatebyDetail().getEmployeeIndex(),//8
                                                                trackingDT.getUpdatebyDetail().getEmployeeName(),//9
                                                                trackingDT.getUpdatebyDetail().getEmploymentType(),//10
                                                                trackingDT.getUpdatebyDetail().getGrade(),//11
                                                                trackingDT.getUpdatebyDetail().getLMName(),//12
                                                                trackingDT.getUpdatebyDetail().getNewNIC(),//13
                                                                trackingDT.getUpdatebyDetail().getServiceConfirmationDate(),//14
                                                                trackingDT.getUpdatebyDetail().getServiceStatus(),//15
                                                                trackingDT.getUpdatebyDetail().getUnit()//16
                                                                , trackingDT.getHno()//17
                                                        );

                                                performanceHistoryUpdatebyDetail.save();
                                                Logger.d("PerformanceHistoryUpdatebyDetail " + DataSupport.findAll(PerformanceHistoryUpdatebyDetail.class).size());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }


                                    } catch (Exception e) {
                                    }

                                    FragmentUpdateMessage msg = new FragmentUpdateMessage(getActivity(), "update", null);
                                    GlobalBus.getBus().post(msg);

                                } else {


                                    Logger.d("service_update: " + response.body().getHeaderDTs().get(i).getMessage());

                                }

                            }


                        }
                    }
                }

                @Override
                public void onFailure(Call<PerformanceHistoryGDT> call, Throwable t) {
                    try {
                        Logger.d("service_recipient_update: " + t.getMessage());
                    } catch (Exception e) {

                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("phata_myVisitDT");
        }
    }


}
