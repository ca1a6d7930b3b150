/*
 * Binds one performance goal to a row of the evaluation list and wires the row's actions.
 * onSetValues reads the goal's appraisal period and its stored rating from the local LitePal
 * tables, fills the text views, then chooses which view, edit, delete, post and lock controls to
 * show. That choice uses the period's lock flag, the goal's status, and its read-only and lockable
 * flags. Taps either push PerformanceEvaluationFormFragment through MainActivity's navigation
 * controller or call the lock, delete and post methods of the shared
 * PerformanceMyEvaluationFragment.fragment. newInstance must run before any row is bound, because
 * it stores the activity in a static field that every holder's dialogs and handlers use.
 */
package com.garnolor.decibelmobilesolution.Performance.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEvaluationEmployeeGoalRatingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceEvaluationLineGoalRatingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalsDTInPerformanceGoalSubTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformancePeriodDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Performance.Fragment.PerformanceEvaluationFormFragment;
import com.garnolor.decibelmobilesolution.Performance.Fragment.PerformanceMyEvaluationFragment;
import com.garnolor.decibelmobilesolution.R;
import com.jaredrummler.android.util.HtmlBuilder;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

/**
 * Item view holder for a goal in the performance evaluation list.
 */
@LayoutId(R.layout.item_performance_evaluation)
public class PerformanceEvaluationAdapter extends ItemViewHolder<PerformanceGoalsDTInPerformanceGoalSubTypeDT> {

    /**
     * The constant activity.
     */
    static Activity activity;
    /**
     * The constant fragment.
     */
    static Fragment fragment;
    @ViewId(R.id.ll_container_view)
    LinearLayout ll_container_view;
    @ViewId(R.id.tv_goalType)
    TextView tv_goalType;
    @ViewId(R.id.tv_sub_goalType)
    TextView tv_sub_goalType;
    @ViewId(R.id.tv_weightage)
    TextView tv_weightage;
    @ViewId(R.id.tv_detail)
    TextView tv_detail;
    @ViewId(R.id.tv_Draft_item_performance_goal)
    TextView tv_Draft_item_performance_goal;
    /**
     * Bound to the same view id as tv_Draft_item_performance_goal, so the rating heading and text
     * written through tv_Rating appear in that view. The post button checks its text length.
     */
    @ViewId(R.id.tv_Draft_item_performance_goal)
    TextView tv_Rating;
    @ViewId(R.id.tv_due_date_performance_goal)
    TextView tv_due_date_performance_goal;
    /**
     * Its background is replaced by a filled oval in the rating's hex colour whenever a rating row
     * is found.
     */
    @ViewId(R.id.weightage_container)
    RelativeLayout rel_weightage_container;
    @ViewId(R.id.remarks)
    TextView remarks;
    @ViewId(R.id.ll_container_delete)
    LinearLayout ll_delete;
    @ViewId(R.id.tv_delete)
    TextView tv_delete;
    /**
     * Post area. Its listener posts the goal only when tv_Rating holds text.
     */
    @ViewId(R.id.btn_post)
    LinearLayout ll_post;
    @ViewId(R.id.simpleSwitch)
    Switch switch_btn;
    /**
     * Acts as the lock toggle. Its listener reads the current text of tv_lock to decide which
     * action to confirm.
     */
    @ViewId(R.id.switch_container)
    LinearLayout switch_container;
    /**
     * Holds "Lock" or "Unlock". The switch_container listener compares against these exact
     * strings, so the two setText calls that write them must keep the same spelling.
     */
    @ViewId(R.id.tv_lock)
    TextView tv_lock;
    @ViewId(R.id.lock)
    ImageView lock;
    @ViewId(R.id.ll_edit_container)
    LinearLayout ll_edit_container;
    /**
     * Shows the appraisal type description and the period joined by "~".
     */
    @ViewId(R.id.appraisalTagContainer)
    TextView appraisalTagContainer;
    @ViewId(R.id.date)
    TextView date;
    @ViewId(R.id.month)
    TextView month;
    /**
     * Date part of the bound goal's end date. It is overwritten on each bind before it is
     * formatted.
     */
    private String endDate;

    /**
     * Instantiates a new Performance evaluation adapter.
     *
     * @param view the view
     */
    public PerformanceEvaluationAdapter(View view) {
        // Holder for an inflated row whose values arrive later through onSetValues.
        super(view);
    }

    /**
     * Instantiates a new Performance evaluation adapter.
     *
     * @param view          the view
     * @param valueToBeRead the value to be read
     */
    public PerformanceEvaluationAdapter(View view, PerformanceGoalsDTInPerformanceGoalSubTypeDT valueToBeRead) {
        // Variant that also hands the item to ItemViewHolder together with the row view.
        super(view, valueToBeRead);
    }

    /**
     * Builds a state list in which both the pressed state and the empty default state use the same
     * solid colour, so the colour shows whether or not the view is pressed. An alpha of 40 out of
     * 255 is requested for the whole drawable, which makes the colour faint. Leaving a state fades
     * out over 400 ms.
     */
    public static StateListDrawable makeSelector(int pressedColor) {
        StateListDrawable res = new StateListDrawable();
        res.setExitFadeDuration(400);
        res.setAlpha(40);
        res.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        res.addState(new int[]{}, new ColorDrawable(pressedColor));
        return res;
    }

    /**
     * Makes a filled circle drawable of the given color.
     *
     * @return the drawable
     */
    private ShapeDrawable makeShape(int pressedColor) {
        // The oval fills the bounds of the view it is drawn on, so it is a circle only when that
        // view is square.
        ShapeDrawable shape = new ShapeDrawable(new OvalShape());
        shape.getPaint().setColor(pressedColor);
        shape.getPaint().setStyle(Paint.Style.FILL);
        shape.getPaint().setStrokeWidth(5f);
        // Anti-aliasing smooths the oval's curved edge when it is drawn at small sizes.
        shape.getPaint().setAntiAlias(true);
        return shape;
    }

    /**
     * Runs for each goal bound to this holder. A holder is reused for other goals, so any view
     * state that a step below fails to set keeps the previous goal's value.
     */
    @Override
    public void onSetValues(final PerformanceGoalsDTInPerformanceGoalSubTypeDT performanceGoalsDTInPerformanceGoalSubTypeDT, PositionInfo pos) {
        // Period rows for this goal. The lock decision further down reads only the first row.
        List<PerformancePeriodDT> list = null;

        try {
            // Clearing the rating first matters because the post button reads this text. A goal
            // whose rating lookup fails must not inherit the previous goal's rating.
            tv_Rating.setText("");
            // The goal's period is matched against the period table's year column. Together with
            // the appraisal index this picks the period row whose isLock flag is checked further
            // down. Placeholders are filled in order from the arguments.
            list = DataSupport.where("year = ? AND appraisalIndex = ? ",
                    performanceGoalsDTInPerformanceGoalSubTypeDT.getPeriod(), performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalIndex()).find(PerformancePeriodDT.class);

            // Approved goals show the line-level rating. A status that is neither approved, draft
            // nor pending skips both rating blocks, so tv_Rating keeps its earlier visibility with
            // empty text and the oval keeps its earlier colour.
            if (performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalStatus().equalsIgnoreCase(PerformanceMyEvaluationFragment.statusapproved)) {

                String userRating = null;
                try {
                    // Uses the first line rating row that matches on period, appraisal, goal type,
                    // sub type and goal index with isEmployeeRating "true". If no row matches or
                    // the description is missing, the chained call throws and the catch below
                    // skips both the text and the colour.
                    userRating = DataSupport.where("period = ? AND appraisalIndex = ? AND goalTypeIndex = ? AND goalSubTypeIndex = ? AND goalSubTypeGoalIndex = ? AND isEmployeeRating = ?",
                            performanceGoalsDTInPerformanceGoalSubTypeDT.getPeriod(),
                            performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalIndex(),
                            performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalType(),
                            performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsSubTypeIndex(),
                            performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalIndex(),
                            "true"
                    ).findFirst(PerformanceEvaluationLineGoalRatingDT.class).getGoalRateDesc();

                    // A non-empty description shows the view with a "Line Rating" heading. An
                    // empty one hides the view.
                    if (!userRating.isEmpty()) {
                        tv_Rating.setVisibility(View.VISIBLE);
                        try {
                            // The inner catch keeps a formatting failure from skipping the colour
                            // step that follows.
                            settextViewHintForPerformanceGoalForm(tv_Rating, userRating, "Line Rating");
                        } catch (Exception e) {
                        }
                    } else {
                        tv_Rating.setVisibility(View.GONE);
                    }

                    // The same row is queried a second time for its colour. Color.parseColor
                    // accepts "#RRGGBB" or "#AARRGGBB", for example "#00a99d". Any other text
                    // throws, and the catch leaves the previous background in place.
                    rel_weightage_container.setBackground(makeShape(
                            Color.parseColor(DataSupport.where("period = ? AND appraisalIndex = ? AND goalTypeIndex = ? AND goalSubTypeIndex = ? AND goalSubTypeGoalIndex = ? AND isEmployeeRating = ?",
                                    performanceGoalsDTInPerformanceGoalSubTypeDT.getPeriod(),
                                    performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalIndex(),
                                    performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalType(),
                                    performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsSubTypeIndex(),
                                    performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalIndex(),
                                    "true"
                            ).findFirst(PerformanceEvaluationLineGoalRatingDT.class).getHexColor()
                            )
                    ));
                } catch (Exception allExc) {
                    // The failure is only logged. Binding goes on to the text fields and the lock
                    // logic.
                    allExc.printStackTrace();
                }

            }

            // As in the approved branch, this rating query filters on appraisalIndex, and
            // so does the colour query further down. An empty result makes
            // get(0) throw, and the inner catch then leaves the rating view and background
            // untouched.
            if (performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalStatus().equalsIgnoreCase(PerformanceMyEvaluationFragment.statusdraft)
                    ||
                    performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalStatus().equalsIgnoreCase(PerformanceMyEvaluationFragment.statuspending)
            ) {
                // Draft and pending goals read the employee's own rating table instead of the line
                // rating table.
                List<PerformanceEvaluationEmployeeGoalRatingDT> userRatingFromServer = null;
                try {
                    userRatingFromServer = DataSupport.where("period = ? AND appraisalIndex = ? AND goalTypeIndex = ? AND goalSubTypeIndex = ? AND goalSubTypeGoalIndex = ? AND isEmployeeRating = ?",
                            performanceGoalsDTInPerformanceGoalSubTypeDT.getPeriod(),
                            performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalIndex(),
                            performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalType(),
                            performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsSubTypeIndex(),
                            performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalIndex(),
                            "true"
                    ).find(PerformanceEvaluationEmployeeGoalRatingDT.class);
                    if (!userRatingFromServer.get(0).getGoalRateDesc().isEmpty()) {
                        tv_Rating.setVisibility(View.VISIBLE);
                        try {
                            // Same two-line layout as the approved case, with an "Employee Rating"
                            // heading over the first row's description.
                            settextViewHintForPerformanceGoalForm(tv_Rating, userRatingFromServer.get(0).getGoalRateDesc(), "Employee Rating");
                        } catch (Exception e) {
                        }
                    } else {
                        tv_Rating.setVisibility(View.GONE);
                    }

                    // The colour comes from the first matching employee rating row, chosen with
                    // appraisalIndex. A malformed hex value is caught below and leaves the
                    // background unchanged.
                    rel_weightage_container.setBackground(makeShape(
                            Color.parseColor(DataSupport.where("period = ? AND appraisalIndex = ? AND goalTypeIndex = ? AND goalSubTypeIndex = ? AND goalSubTypeGoalIndex = ? AND isEmployeeRating = ?",
                                    performanceGoalsDTInPerformanceGoalSubTypeDT.getPeriod(),
                                    performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalIndex(),
                                    performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalType(),
                                    performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsSubTypeIndex(),
                                    performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalIndex(),
                                    "true"
                            ).findFirst(PerformanceEvaluationEmployeeGoalRatingDT.class).getHexColor()
                            )
                    ));

                } catch (Exception allExc) {
                    // Logged only. Whatever rating text was set before the failure stays in place.
                    allExc.printStackTrace();
                }
            }

            // Goal type on the first line, with the sub type appended beside it.
            tv_goalType.setText(performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalTypeDescription());
            // The sub type is wrapped as " (X)" with a leading space, so it reads as a suffix to
            // the goal type.
            tv_sub_goalType.setText(" ("
                    + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalSubTypeDescription()
                    + ")"
            );
            // For example, type description "A" and period "P" show as "A~P".
            appraisalTagContainer.setText(performanceGoalsDTInPerformanceGoalSubTypeDT
                    .getAppraisalTypeDec() + "~" + performanceGoalsDTInPerformanceGoalSubTypeDT
                    .getPeriod());

            // A small teal "Title: " label followed by the title in a larger grey font. The size
            // is given both as a string and as an int on each font tag.
            HtmlBuilder title = new HtmlBuilder();
            title.font().size("8").color(Color.parseColor("#00a99d")).face("arial").size(8).text("Title: ").close();
            title.font().size("16").color(Color.parseColor("#333333")).face("sans-serif-condensed").size(16).text(performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalTitle()).close();
            // build() turns the accumulated font markup into styled text for the TextView.
            remarks.setText(title.build());

            // Same label and value layout as the title, for the description.
            HtmlBuilder description = new HtmlBuilder();
            description.font().size("8").color(Color.parseColor("#00a99d")).face("arial").size(8).text("Description: ").close();
            description.font().size("16").color(Color.parseColor("#333333")).face("sans-serif-condensed").size(16).text(performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalDescription()).close();
            tv_detail.setText(description.build());

            // The target is shown as a percentage, so a target of "25" displays "25%".
            tv_weightage.setText(performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalTarget() + "%");

            try {
                // Keeps the first ten characters, the date part of a timestamp shaped like
                // "YYYY-MM-DDThh:mm:ss". A shorter value throws StringIndexOutOfBoundsException.
                // That is caught, and the due date label is cleared.
                endDate = performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalEndDate().substring(0, 10);
                // Only the ten-character date part reaches the formatter. Any exception it throws
                // is handled by the same catch.
                tv_due_date_performance_goal.setText("Due Date: " + AppHelper.getFormatedDateFromServerForDisplay(endDate));
            } catch (Exception exceptionMfdLastDate) {
                exceptionMfdLastDate.printStackTrace();
                // Clearing the label keeps a reused row from showing the previous goal's due date.
                tv_due_date_performance_goal.setText("");
            }

            // Everything below depends on list.get(0). If the period query found no row, this
            // throws and the outer catch ends the bind. The lock label and the buttons are then
            // left as the row last had them, and the click listeners are cleared. The lock flag is accepted as
            // "True" in any case or as "1".
            if (list.get(0).getIsLock().equalsIgnoreCase("True") || list.get(0).getIsLock().equalsIgnoreCase("1")) {
                // A locked period reduces the row to view only. Edit, delete, post and the lock
                // toggle are hidden, and the closed lock icon is shown.
                switch_container.setVisibility(View.GONE);
                tv_lock.setText("Unlock");
                lock.setBackgroundResource(R.drawable.ic_lock_white_24dp);
                ll_container_view.setVisibility(View.VISIBLE);
                ll_edit_container.setVisibility(View.GONE);
                ll_delete.setVisibility(View.GONE);
                ll_post.setVisibility(View.GONE);
                // The toggle is enabled here while hidden. Its listener below only shows a
                // message.
                switch_container.setEnabled(true);

                try {
                    // A row tap builds a 17-field comma-separated argument: mode label, goal
                    // index, "0", type index, sub type index, period, "0", employee index, line
                    // manager index, "1", an approved flag, read-only flag, appraisal index, type,
                    // type description and two blanks. The goal status must parse as an integer.
                    // parseInt throws otherwise, and nothing inside onClick catches it.
                    ll_container_view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.d("isEditAllow:ll_container_view ");
                            // Only the eleventh field differs between the two branches: "1" for
                            // approved goals, "0" for all others. The employee and line manager
                            // indexes are read from the shared fragment at tap time, not at bind
                            // time.
                            if (performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalStatus().equalsIgnoreCase(PerformanceMyEvaluationFragment.statusapproved)) {
                                ((MainActivity) activity).mNavController.pushFragment(PerformanceEvaluationFormFragment.newInstance(Integer.parseInt(performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalStatus()), "View Goal Evaluation"
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalIndex()
                                        + "," + "0"
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsTypeIndex()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsSubTypeIndex()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getPeriod()
                                        + "," + "0"
                                        + "," + PerformanceMyEvaluationFragment.fragment.employeeIndex
                                        + "," + PerformanceMyEvaluationFragment.fragment.lmIndex
                                        + "," + "1"
                                        + "," + "1"
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getIsReadOnly()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalIndex()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalType()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalTypeDec()
                                        + "," + " "
                                        + "," + " "
                                ));

                            } else {
                                ((MainActivity) activity).mNavController.pushFragment(
                                        PerformanceEvaluationFormFragment.newInstance(
                                                Integer.parseInt(performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalStatus()),
                                                "View Goal Evaluation"
                                                + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalIndex()
                                                + "," + "0"
                                                + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsTypeIndex()
                                                + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsSubTypeIndex()
                                                + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getPeriod()
                                                + "," + "0"
                                                + "," + PerformanceMyEvaluationFragment.fragment.employeeIndex
                                                + "," + PerformanceMyEvaluationFragment.fragment.lmIndex
                                                + "," + "1"
                                                + "," + "0"
                                                + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getIsReadOnly()
                                                + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalIndex()
                                                + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalType()
                                                + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalTypeDec()

                                                + "," + " "
                                                + "," + " "
                                        ));
                            }
                        }
                    });

                } catch (Exception exception) {
                    // This catch covers only attaching the listener. Failures during a later tap
                    // are not caught here.
                    exception.printStackTrace();
                }
                try {
                    // Tapping the toggle on a locked period only shows a message.
                    switch_container.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MainActivity) activity).messageSnackBar("Your Appraisal is Locked. Please Contact authorized person");
                        }
                    });
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            } else {
                // Starts hidden. Only the approved-status check below can show it again.
                switch_container.setVisibility(View.GONE);
                // Lockable means exactly "1" or "True" in any case. Only lockable goals get a
                // toggle that asks for confirmation and calls the server-side lock method.
                if (performanceGoalsDTInPerformanceGoalSubTypeDT.getIsLocable().equals("1") || performanceGoalsDTInPerformanceGoalSubTypeDT.getIsLocable().equalsIgnoreCase("True")) {
                    switch_container.setEnabled(true);
                    switch_container.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // "Lock" here means the goal is read-only, as set in the read-only
                            // block below. Confirming unlocks it by passing "0" as the fifth
                            // argument. The label is set after this listener is attached, but it
                            // is read at tap time, so the final label of this bind applies.
                            if (tv_lock.getText().equals("Lock")) {
                                new MaterialDialog.Builder(activity)
                                        .title("Are You Sure ?")
                                        .content("This goal will be Unlocked.")
                                        .positiveText("Yes")
                                        .negativeText("No")
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog,
                                                                @NonNull DialogAction which) {
                                                try {
                                                    Logger.d("empIndex_check: " + PerformanceMyEvaluationFragment.fragment.employeeIndex + " ~ lm: " + PerformanceMyEvaluationFragment.fragment.lmIndex + " isreadOnly:" + performanceGoalsDTInPerformanceGoalSubTypeDT.getIsReadOnly());
                                                    // The fourth argument is the line manager index
                                                    // unless that index is "0", in which case the
                                                    // employee index is used. For example, employee "12"
                                                    // with manager "0" sends "12", and manager "7" sends
                                                    // "7".
                                                    PerformanceMyEvaluationFragment.fragment.PMS_lock_unlock("" + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalIndex(), "" + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalIndex(), "" + PerformanceMyEvaluationFragment.fragment.employeeIndex,
                                                            PerformanceMyEvaluationFragment.fragment.lmIndex.equalsIgnoreCase("0") ? PerformanceMyEvaluationFragment.fragment.employeeIndex : PerformanceMyEvaluationFragment.fragment.lmIndex, "0", "1");
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        })
                                        .show();
                            } else if (tv_lock.getText().equals("Unlock")) {
                                // "Unlock" means the goal is editable. Confirming locks it by
                                // passing "1" as the fifth argument, with the same index choice as
                                // the unlock call.
                                new MaterialDialog.Builder(activity)
                                        .title("Are You Sure ?")
                                        .content("This goal will be Locked.")
                                        .positiveText("Yes")
                                        .negativeText("No")
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog,
                                                                @NonNull DialogAction which) {
                                                try {
                                                    PerformanceMyEvaluationFragment.fragment.PMS_lock_unlock("" + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalIndex(), "" + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalIndex(), "" + PerformanceMyEvaluationFragment.fragment.employeeIndex,
                                                            PerformanceMyEvaluationFragment.fragment.lmIndex.equalsIgnoreCase("0") ? PerformanceMyEvaluationFragment.fragment.employeeIndex : PerformanceMyEvaluationFragment.fragment.lmIndex, "1", "1");
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        })
                                        .show();
                            }
                        }
                    });
                } else {
                    // Goals that are not lockable keep a tappable toggle that only tells the user
                    // who can change the lock.
                    switch_container.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (tv_lock.getText().equals("Lock")) {
                                ((MainActivity) activity).messageSnackBar("To Unlock this goal please contact your authorized person");
                            } else if (tv_lock.getText().equals("Unlock")) {
                                ((MainActivity) activity).messageSnackBar("To Lock this goal please contact your authorized person");
                            }
                        }
                    });
                }

                // The status and read-only blocks below write the same visibilities, so whichever
                // runs last decides. Approved shows all four action areas here, and the toggle
                // only when lmAsEmployee is "1".
                if (performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalStatus().equalsIgnoreCase(PerformanceMyEvaluationFragment.statusapproved)) {
                    Logger.d("LmAsEmployee: " + PerformanceMyEvaluationFragment.lmAsEmployee);

                    if (PerformanceMyEvaluationFragment.lmAsEmployee.equalsIgnoreCase("1")) {
                        switch_container.setVisibility(View.VISIBLE);
                    } else {
                        switch_container.setVisibility(View.GONE);
                    }

                    ll_container_view.setVisibility(View.VISIBLE);
                    ll_edit_container.setVisibility(View.VISIBLE);
                    ll_delete.setVisibility(View.VISIBLE);
                    ll_post.setVisibility(View.VISIBLE);
                } else {
                    switch_container.setVisibility(View.GONE);
                }

                // Draft hides delete here, but the read-only block runs next. A draft with
                // isReadOnly "0" ends with delete visible again, and one with "1" ends with only
                // the row view.
                if (performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalStatus().equalsIgnoreCase(PerformanceMyEvaluationFragment.statusdraft)) {
                    ll_container_view.setVisibility(View.VISIBLE);
                    ll_edit_container.setVisibility(View.VISIBLE);
                    ll_delete.setVisibility(View.GONE);
                    ll_post.setVisibility(View.VISIBLE);
                    switch_container.setVisibility(View.GONE);
                }

                // Read-only means exactly "1" or "True" in any case. It sets the lock label and
                // icon the toggle listener relies on, and the lock icon is shown in both cases.
                if (performanceGoalsDTInPerformanceGoalSubTypeDT.getIsReadOnly().equals("1") || performanceGoalsDTInPerformanceGoalSubTypeDT.getIsReadOnly().equalsIgnoreCase("True")) {
                    ll_container_view.setVisibility(View.VISIBLE);
                    ll_edit_container.setVisibility(View.GONE);
                    ll_delete.setVisibility(View.GONE);
                    ll_post.setVisibility(View.GONE);
                    tv_lock.setText("Lock");
                    lock.setBackgroundResource(R.drawable.ic_lock_white_24dp);
                    lock.setVisibility(View.VISIBLE);
                } else {
                    ll_container_view.setVisibility(View.VISIBLE);
                    ll_edit_container.setVisibility(View.VISIBLE);
                    ll_delete.setVisibility(View.VISIBLE);
                    ll_post.setVisibility(View.VISIBLE);
                    tv_lock.setText("Unlock");
                    lock.setVisibility(View.VISIBLE);
                    lock.setBackgroundResource(R.drawable.ic_lock_open_white_24dp);
                }

                // Logs the status and indexes used by the navigation arguments, for tracing which
                // goal a row holds.
                Logger.d("goalStatus: " +
                        performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalStatus()
                        + " : "
                        + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalIndex()
                        + " : "
                        + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsSubTypeIndex()
                        + " : "
                        + performanceGoalsDTInPerformanceGoalSubTypeDT.getPeriod()
                        + " : "
                        + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsTypeIndex()
                );

                // Pending runs after the read-only block, so a pending goal always ends with only
                // the row view, whatever its read-only flag says.
                if (performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalStatus().equalsIgnoreCase(PerformanceMyEvaluationFragment.statuspending)) {
                    ll_container_view.setVisibility(View.VISIBLE);
                    ll_edit_container.setVisibility(View.GONE);
                    ll_delete.setVisibility(View.GONE);
                    ll_post.setVisibility(View.GONE);
                    switch_container.setVisibility(View.GONE);
                }

                try {
                    // Listeners are attached whatever the visibility set above. A hidden area
                    // cannot be tapped, so visibility alone gates these actions.
                    ll_delete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.d("empIndex_ check: " + PerformanceMyEvaluationFragment.fragment.employeeIndex);
                            new MaterialDialog.Builder(activity)
                                    .title("Are You Sure ?")
                                    .content("This goal will be deleted.")
                                    .positiveText("Yes")
                                    .negativeText("No")
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog,
                                                            @NonNull DialogAction which) {
                                            // Deletes by goal index for the employee read from the
                                            // shared fragment at the moment of confirmation.
                                            PerformanceMyEvaluationFragment.fragment.performance_DeleteGoals(performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalIndex(), PerformanceMyEvaluationFragment.fragment.employeeIndex, "1");
                                        }
                                    })
                                    .show();
                        }
                    });

                    ll_post.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Posting needs a rating already shown in tv_Rating. The text is
                            // cleared at the start of each bind, so a row whose rating lookup
                            // failed carries none.
                            if (tv_Rating.getText().length() > 0) {
                                Logger.d("empIndex_ check: " + PerformanceMyEvaluationFragment.fragment.employeeIndex + " ~ lm: " + PerformanceMyEvaluationFragment.fragment.lmIndex);
                                // Posts with pending as the new status. The approver argument is
                                // the line manager index, or the employee index when that is "0".
                                // The appraisal index and review number come from the bound goal.
                                PerformanceMyEvaluationFragment.fragment.performance_PostGoal(performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalIndex(), PerformanceMyEvaluationFragment.fragment.lmIndex.equalsIgnoreCase("0") ? PerformanceMyEvaluationFragment.fragment.employeeIndex : PerformanceMyEvaluationFragment.fragment.lmIndex, PerformanceMyEvaluationFragment.statuspending, performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalIndex(), performanceGoalsDTInPerformanceGoalSubTypeDT.getReviewNo(), PerformanceMyEvaluationFragment.fragment.employeeIndex, "1");

                            } else {
                                ((MainActivity) activity).messageSnackBar("Please Evaluate before posting your Goal!");
                            }
                        }
                    });

                    // Same view-mode navigation as for locked periods. Here it is set for unlocked
                    // periods after the action listeners.
                    ll_container_view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.d("isEditAllow:ll_container_view ");
                            if (performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalStatus().equalsIgnoreCase(PerformanceMyEvaluationFragment.statusapproved)) {
                                ((MainActivity) activity).mNavController.pushFragment(PerformanceEvaluationFormFragment.newInstance(Integer.parseInt(performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalStatus()), "View Goal Evaluation"
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalIndex()
                                        + "," + "0"
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsTypeIndex()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsSubTypeIndex()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getPeriod()
                                        + "," + "0"
                                        + "," + PerformanceMyEvaluationFragment.fragment.employeeIndex
                                        + "," + PerformanceMyEvaluationFragment.fragment.lmIndex
                                        + "," + "1"
                                        + "," + "1"
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getIsReadOnly()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalIndex()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalType()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalTypeDec()
                                        + "," + " "
                                        + "," + " "
                                ));

                            } else {
                                ((MainActivity) activity).mNavController.pushFragment(PerformanceEvaluationFormFragment.newInstance(Integer.parseInt(performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalStatus()), "View Goal Evaluation"
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalIndex()
                                        + "," + "0"
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsTypeIndex()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsSubTypeIndex()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getPeriod()
                                        + "," + "0"
                                        + "," + PerformanceMyEvaluationFragment.fragment.employeeIndex
                                        + "," + PerformanceMyEvaluationFragment.fragment.lmIndex
                                        + "," + "1"
                                        + "," + "0"
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getIsReadOnly()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalIndex()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalType()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalTypeDec()
                                        + "," + " "
                                        + "," + " "
                                ));
                            }
                        }
                    });

                    // Edit mode differs from view mode in the first field, "Edit Goal Evaluation",
                    // and in the third field, "1" instead of "0". The eleventh field again marks
                    // approved goals with "1".
                    ll_edit_container.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalStatus()
                                    .equalsIgnoreCase(PerformanceMyEvaluationFragment.statusapproved)) {
                                Logger.d("isEditAllow:ll_edit_container: empIndex= " + PerformanceMyEvaluationFragment.fragment.employeeIndex
                                        + " lmIndex: " + PerformanceMyEvaluationFragment.fragment.lmIndex);
                                ((MainActivity) activity).mNavController.pushFragment(PerformanceEvaluationFormFragment.newInstance(Integer.parseInt(performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalStatus()), "Edit Goal Evaluation"
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalIndex()
                                        + "," + "1"
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsTypeIndex()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsSubTypeIndex()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getPeriod()
                                        + "," + "0"
                                        + "," + PerformanceMyEvaluationFragment.fragment.employeeIndex
                                        + "," + PerformanceMyEvaluationFragment.fragment.lmIndex
                                        + "," + "1"
                                        + "," + "1"
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getIsReadOnly()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalIndex()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalType()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalTypeDec()
                                        + "," + " "
                                        + "," + " "
                                ));

                            } else {
                                ((MainActivity) activity).mNavController.pushFragment(PerformanceEvaluationFormFragment.newInstance(Integer.parseInt(performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalStatus()), "Edit Goal Evaluation"
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalIndex()
                                        + "," + "1"
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsTypeIndex()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getGoalsSubTypeIndex()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getPeriod()
                                        + "," + "0"
                                        + "," + PerformanceMyEvaluationFragment.fragment.employeeIndex
                                        + "," + PerformanceMyEvaluationFragment.fragment.lmIndex
                                        + "," + "1"
                                        + "," + "0"
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getIsReadOnly()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalIndex()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalType()
                                        + "," + performanceGoalsDTInPerformanceGoalSubTypeDT.getAppraisalTypeDec()
                                        + "," + " "
                                        + "," + " "
                                ));
                            }
                        }
                    });

                } catch (Exception exc) {
                    // Only attaching listeners is covered here. The visibilities already set stay
                    // as they are.
                    exc.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Items with incomplete data are left partly filled.
            ll_container_view.setOnClickListener(null);
            // Clearing every handler keeps a reused row from acting on the previous goal's indexes
            // after a failed bind.
            ll_edit_container.setOnClickListener(null);
            ll_delete.setOnClickListener(null);
            ll_post.setOnClickListener(null);
            switch_container.setOnClickListener(null);
        }

    }

    /**
     * Sets a small heading above the given text in a text view.
     *
     * @param textView     the text view
     * @param textToShow   the text to show
     * @param titleHeading the heading shown above the text
     */
    public void settextViewHintForPerformanceGoalForm(TextView textView, String textToShow, String titleHeading) {
        // Draws a small teal heading, a line break, then the value in a larger grey font, and
        // replaces the view's whole text with that.
        HtmlBuilder viewRatingreview = new HtmlBuilder();
        viewRatingreview.font().size("8").color(Color.parseColor("#00a99d")).face("arial").size(8).text(titleHeading).close();
        viewRatingreview.br();
        viewRatingreview.font().size("16").color(Color.parseColor("#333333")).face("sans-serif-condensed").size(16).text(textToShow).close();
        textView.setText(viewRatingreview.build());
    }

    /**
     * New instance item view.
     *
     * @param _activity the activity
     * @return the item view
     */
    public static Class<PerformanceEvaluationAdapter> newInstance(Activity _activity) {
        // Stores the activity in the static field shared by every holder and returns the class for
        // the adapter to create holders from. Handlers cast the activity to MainActivity, so
        // another activity type fails on the first tap.
        activity = _activity;
        return PerformanceEvaluationAdapter.class;
    }
}
