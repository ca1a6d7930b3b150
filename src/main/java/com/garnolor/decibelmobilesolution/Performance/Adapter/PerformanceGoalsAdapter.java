/*
 * Binds one performance goal record to a reusable list row and wires up the row's actions.
 * onSetValues fills the text views and reads the matching period's lock flag from the local
 * LitePal store. It then decides which of the view, edit, delete, post and lock controls show, in
 * ordered steps where later checks override earlier ones. Click handlers either push
 * PerformanceGoalFormFragment with a comma-joined argument string or call the lock, delete and
 * post methods on the static PerformanceMyGoalsFragment.fragment, which also supplies
 * employeeIndex, lmIndex and the status values. Handlers reach the host through the static
 * activity, so newInstance must run before rows bind or are clicked.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformanceGoalsDTInPerformanceGoalSubTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PerformancePeriodDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.Performance.Fragment.PerformanceGoalFormFragment;
import com.garnolor.decibelmobilesolution.Performance.Fragment.PerformanceMyGoalsFragment;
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
 * Row holder for the EasyAdapter list. The layout named in LayoutId is inflated for the row, and
 * each ViewId field is filled with the view that has that id in the inflated layout.
 */
@LayoutId(R.layout.item_performance_goal)
public class PerformanceGoalsAdapter extends ItemViewHolder<PerformanceGoalsDTInPerformanceGoalSubTypeDT> {
    @ViewId(R.id.tv_goalType)
    TextView tv_goalType;
    @ViewId(R.id.tv_sub_goalType)
    TextView tv_sub_goalType;
    @ViewId(R.id.month)
    TextView month;
    @ViewId(R.id.tv_weightage)
    TextView tv_weightage;
    @ViewId(R.id.remarks)
    TextView remarks;
    @ViewId(R.id.tv_detail)
    TextView tv_detail;
    @ViewId(R.id.weightage_container)
    RelativeLayout rel_weightage_container;
    @ViewId(R.id.simpleSwitch)
    Switch switch_btn;
    /**
     * Icon whose background switches between the closed-lock and open-lock drawables. Its label
     * text lives in tv_lock.
     */
    @ViewId(R.id.lock)
    ImageView lock;
    @ViewId(R.id.date)
    TextView date;
    @ViewId(R.id.ll_container_delete)
    LinearLayout ll_delete;
    @ViewId(R.id.ll_edit_container)
    LinearLayout ll_edit_container;
    @ViewId(R.id.btn_post)
    LinearLayout ll_post;
    @ViewId(R.id.ll_container_view)
    LinearLayout ll_container_view;
    /**
     * Its text, "Lock" or "Unlock", is also the state that the lock toggle's click handler reads
     * at click time, so the label and the handler must stay in step.
     */
    @ViewId(R.id.tv_lock)
    TextView tv_lock;
    /**
     * Container that acts as the lock toggle. Its click handler is set again on every bind because
     * the row view is reused for other items.
     */
    @ViewId(R.id.switch_container)
    LinearLayout switch_container;
    @ViewId(R.id.tv_delete)
    TextView tv_delete;
    @ViewId(R.id.tv_Draft_item_performance_goal)
    TextView tv_Draft_item_performance_goal;
    @ViewId(R.id.tv_due_date_performance_goal)
    TextView tv_due_date_performance_goal;
    /**
     * Shows the appraisal type description and the period, joined by a tilde.
     */
    @ViewId(R.id.appraisalTagContainer)
    TextView appraisalTagContainer;

    public PerformanceGoalsAdapter(View view) {
        super(view);
    }

    public PerformanceGoalsAdapter(View itemView, PerformanceGoalsDTInPerformanceGoalSubTypeDT storedValues) {
        super(itemView, storedValues);
    }

    /**
     * Trimmed due date from the most recent bind. It is overwritten on each call and read only
     * within that same bind.
     */
    private String endDate;
    /**
     * Runs for each bind of this row. Every listener set here closes over item, so a click always
     * acts on the item bound to this row most recently, not on the item that was bound when an
     * earlier handler was made.
     */
    @Override
    public void onSetValues(PerformanceGoalsDTInPerformanceGoalSubTypeDT item, PositionInfo positionInfo) {
        // The whole bind sits in one try. An exception anywhere stops binding and hides the
        // row's action controls, so no stale listener acts on this item.
        try {
            // Periods are matched on the item's year and appraisal index. If no row matches, the
            // get(0) below throws and the outer catch stops binding, so the row keeps whatever the
            // earlier setText calls wrote and its action controls are hidden.
            List<PerformancePeriodDT> periodDTList = DataSupport.where("year = ? AND appraisalIndex = ? ", item.getPeriod(), item.getAppraisalIndex()).find(PerformancePeriodDT.class);
            // The goal type description comes first, and the subtype line below is written to read
            // straight after it.
            tv_goalType.setText(item.getGoalTypeDescription());

            // The subtype is wrapped in parentheses with a leading space, e.g. "Sales" becomes "
            // (Sales)".
            tv_sub_goalType.setText(" (" + item.getGoalSubTypeDescription() + ")");
            // A null part is printed as "null" here, because Java string concatenation turns null
            // into that text.
            appraisalTagContainer.setText(item.getAppraisalTypeDec() + "~" + item.getPeriod());

            //Title
            HtmlBuilder title = new HtmlBuilder();
            // Each HtmlBuilder line holds a small label in the accent colour followed by the value
            // in a larger dark font. build() turns the markup into styled text for setText.
            title.font().size("8").color(Color.parseColor("#00a99d")).face("arial").size(8).text("Title: ").close();
            title.font().size("16").color(Color.parseColor("#333333")).face("sans-serif-condensed").size(16)
                    .text(item.getGoalTitle()).close();
            remarks.setText(title.build());

            //Description
            HtmlBuilder description = new HtmlBuilder();
            // Uses the same two-part label and value layout as the title, this time for the goal
            // description.
            description.font().size("8").color(Color.parseColor("#00a99d")).face("arial").size(8).text("Description: ").close();
            description.font().size("16").color(Color.parseColor("#333333")).face("sans-serif-condensed").size(16)
                    .text(item.getGoalDescription()).close();
            tv_detail.setText(description.build());

            // The target is shown as a percentage, e.g. a target of 25 becomes "25%".
            tv_weightage.setText(item.getGoalTarget() + "%");
            try {
                // Only the first ten characters are kept, so a "yyyy-MM-ddTHH:mm:ss" value keeps
                // its "yyyy-MM-dd" part. A null or shorter value throws here. The catch then
                // clears the due date label and the rest of the row still binds.
                endDate = item.getGoalEndDate().substring(0, 10);
                // AppHelper reformats the trimmed server date for display before the "Due Date: "
                // prefix is added.
                tv_due_date_performance_goal.setText("Due Date: " + AppHelper.getFormatedDateFromServerForDisplay(endDate));
            } catch (Exception e) {
                e.printStackTrace();
                tv_due_date_performance_goal.setText("");
            }
            // The first matching period's lock flag picks the branch. "True" in any letter case
            // takes the locked path, and any other value takes the unlocked path. A null flag
            // throws into the outer catch.
            if (periodDTList.get(0).getIsLock().equalsIgnoreCase("True")) {
                // Locked path: only the view control stays visible, the label reads "Unlock" with
                // the closed-lock icon, and the toggle container is hidden.
                switch_container.setVisibility(View.GONE);
                tv_lock.setText("Unlock");
                lock.setBackgroundResource(R.drawable.ic_lock_white_24dp);
                ll_container_view.setVisibility(View.VISIBLE);
                ll_edit_container.setVisibility(View.GONE);
                ll_delete.setVisibility(View.GONE);
                ll_post.setVisibility(View.GONE);
                switch_container.setEnabled(true);
                try {
                    // The view handler opens the goal form. Both branches build the same
                    // comma-joined string and differ only in the eleventh field: 1 for an approved
                    // goal and 0 otherwise. The trailing ", , " adds two more fields, each holding
                    // a single space.
                    ll_container_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.d("isEditAllow:ll_container_view:  " + item.getPeriod());
                            // Integer.parseInt needs the goal status to be a numeric string. A
                            // non-numeric status throws when the row is clicked, which is outside
                            // this bind's try.
                            if (item.getGoalStatus().equalsIgnoreCase(PerformanceMyGoalsFragment.fragment.statusapproved)) {
                                ((MainActivity) activity).mNavController.pushFragment(
                                        PerformanceGoalFormFragment.newInstance(Integer.parseInt(item.getGoalStatus()),
                                                "View Goal," + item.getGoalIndex() + ",0," + item.getGoalsTypeIndex() + "," + item.getGoalsSubTypeIndex() + "," + item.getPeriod() + ",0," + PerformanceMyGoalsFragment.fragment.employeeIndex + "," + PerformanceMyGoalsFragment.fragment.lmIndex + ",0,1," + item.getIsReadOnly() + "," + item.getAppraisalIndex() + "," + item.getAppraisalType() + "," + item.getAppraisalTypeDec() + ", , "));
                            } else {
                                ((MainActivity) activity).mNavController.pushFragment(
                                        PerformanceGoalFormFragment.newInstance(Integer.parseInt(item.getGoalStatus()),
                                                "View Goal," + item.getGoalIndex() + ",0," + item.getGoalsTypeIndex() + "," + item.getGoalsSubTypeIndex() + "," + item.getPeriod() + ",0," + PerformanceMyGoalsFragment.fragment.employeeIndex + "," + PerformanceMyGoalsFragment.fragment.lmIndex + ",0,0," + item.getIsReadOnly() + "," + item.getAppraisalIndex() + "," + item.getAppraisalType() + "," + item.getAppraisalTypeDec() + ", , "));
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // On a locked period the toggle only shows a snackbar. Setting it here also
                    // replaces any confirmation handler that an earlier bind left on this reused
                    // view.
                    switch_container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((MainActivity) activity).messageSnackBar("Your Appraisal is Locked. Please Contact authorized person");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                // Unlocked path: the toggle starts hidden. Further down it is shown only for
                // approved goals when lmIndex is not "0".
                switch_container.setVisibility(View.GONE);
                // A lockable item, flagged "1" or "True" in any letter case, gets a toggle that
                // asks for confirmation. Otherwise the toggle only says that an authorized person
                // must make the change. A null flag throws into the outer catch.
                if (item.getIsLocable().equals("1") || item.getIsLocable().equalsIgnoreCase("True")) {

                    switch_container.setEnabled(true);
                    switch_container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The label is read when the toggle is clicked, not when it is bound,
                            // so it reflects the text set further down in this bind. With the
                            // label "Lock", confirming passes "0" as the fifth argument to
                            // PMS_lock_unlock; with "Unlock" it passes "1".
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
                                        }).onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        try {
                                            // The fourth argument falls back to employeeIndex when
                                            // lmIndex is "0". For example, employeeIndex 57 with
                                            // lmIndex "0" gives "57", while lmIndex "12" gives
                                            // "12". Concatenating each index with an empty string
                                            // turns it into a String.
                                            PerformanceMyGoalsFragment.fragment.PMS_lock_unlock("" + item.getAppraisalIndex(), "" + item.getGoalIndex(), "" + PerformanceMyGoalsFragment.fragment.employeeIndex
                                                    , PerformanceMyGoalsFragment.fragment.lmIndex.equalsIgnoreCase("0") ? PerformanceMyGoalsFragment.fragment.employeeIndex : PerformanceMyGoalsFragment.fragment.lmIndex, "0", "0");

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                                        .show();

                            } else if (tv_lock.getText().equals("Unlock")) {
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
                                        }).onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        try {
                                            // Same call as in the other dialog, except that the
                                            // fifth argument is "1".
                                            PerformanceMyGoalsFragment.fragment.PMS_lock_unlock("" + item.getAppraisalIndex(), "" + item.getGoalIndex(), "" + PerformanceMyGoalsFragment.fragment.employeeIndex
                                                    , PerformanceMyGoalsFragment.fragment.lmIndex.equalsIgnoreCase("0") ? PerformanceMyGoalsFragment.fragment.employeeIndex : PerformanceMyGoalsFragment.fragment.lmIndex, "1", "0");

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                                        .show();

                            }

                        }
                    });


                } else {
                    // Non-lockable items also get a handler, so a reused row never keeps the
                    // confirmation handler from an earlier lockable item.
                    switch_container.setOnClickListener(new View.OnClickListener() {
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


                // The visibility checks from here down run in sequence, and later ones override
                // earlier ones. For example, a pending goal with isReadOnly "0" first has all four
                // action containers shown by the read-only else branch. The pending check then
                // hides edit, delete, post and the toggle, which leaves only view.
                if (item.getGoalStatus().equalsIgnoreCase(PerformanceMyGoalsFragment.fragment.statusapproved)) {
                    if (!PerformanceMyGoalsFragment.fragment.lmIndex.equalsIgnoreCase("0")) {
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

                // With isReadOnly "1", only view stays visible and the label becomes "Lock" with
                // the closed icon. Any other value shows all four actions with the label "Unlock"
                // and the open icon. A null value throws into the outer catch.
                if (item.getIsReadOnly().equals("1")) {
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


                // These status checks come after the read-only step. So for pending, draft and
                // rejected goals, they decide the action buttons and hide the toggle whatever
                // isReadOnly says.
                if (item.getGoalStatus().equalsIgnoreCase(PerformanceMyGoalsFragment.fragment.statuspending)) {
                    ll_container_view.setVisibility(View.VISIBLE);
                    ll_edit_container.setVisibility(View.GONE);
                    ll_delete.setVisibility(View.GONE);
                    ll_post.setVisibility(View.GONE);
                    switch_container.setVisibility(View.GONE);
                }

                if (item.getGoalStatus().equalsIgnoreCase(PerformanceMyGoalsFragment.fragment.statusdraft)) {
                    ll_container_view.setVisibility(View.VISIBLE);
                    ll_edit_container.setVisibility(View.VISIBLE);
                    ll_delete.setVisibility(View.VISIBLE);
                    ll_post.setVisibility(View.VISIBLE);
                    switch_container.setVisibility(View.GONE);
                }


                // A rejected goal keeps view and delete visible, and hides edit, post and the
                // toggle.
                if (item.getGoalStatus().equalsIgnoreCase(PerformanceMyGoalsFragment.fragment.statusrejected)) {
                    ll_container_view.setVisibility(View.VISIBLE);
                    ll_edit_container.setVisibility(View.GONE);
                    ll_delete.setVisibility(View.VISIBLE);
                    ll_post.setVisibility(View.GONE);
                    switch_container.setVisibility(View.GONE);
                }


                try {
                    // Delete asks for confirmation first. Tapping Yes calls
                    // performance_DeleteGoals with the goal index, employeeIndex and "0".
                    ll_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.d("empIndex_ check: " + PerformanceMyGoalsFragment.fragment.employeeIndex);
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
                                    }).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    PerformanceMyGoalsFragment.fragment.performance_DeleteGoals(item.getGoalIndex(), PerformanceMyGoalsFragment.fragment.employeeIndex, "0");
                                }
                            })
                                    .show();
                        }
                    });

                    // Post acts at once, with no dialog. It passes statuspending as the status
                    // value, the same lmIndex-or-employeeIndex fallback used for locking,
                    // employeeIndex, and the item's appraisal index and review number.
                    ll_post.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.d("empIndex_ check: " + PerformanceMyGoalsFragment.fragment.employeeIndex + " ~ lm: " + PerformanceMyGoalsFragment.fragment.lmIndex); // first = empIndex  second = lmIndex

                            PerformanceMyGoalsFragment.fragment.performance_PostGoal(item.getGoalIndex(), PerformanceMyGoalsFragment.fragment.lmIndex.equalsIgnoreCase("0") ? PerformanceMyGoalsFragment.fragment.employeeIndex : PerformanceMyGoalsFragment.fragment.lmIndex,
                                    PerformanceMyGoalsFragment.fragment.statuspending, item.getAppraisalIndex(), item.getReviewNo(), PerformanceMyGoalsFragment.fragment.employeeIndex, "0");

                        }
                    });
                    // Sets the view handler for the unlocked path. It uses the same argument
                    // string as the locked path, with 1 or 0 in the eleventh field for approved or
                    // other goals.
                    ll_container_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Logger.d("isEditAllow:ll_container_view:  " + item.getPeriod());
                            if (item.getGoalStatus().equalsIgnoreCase(PerformanceMyGoalsFragment.fragment.statusapproved)) {
                                ((MainActivity) activity).mNavController.pushFragment(
                                        PerformanceGoalFormFragment.newInstance(Integer.parseInt(item.getGoalStatus())
                                                , "View Goal," + item.getGoalIndex() + ",0," + item.getGoalsTypeIndex() + "," + item.getGoalsSubTypeIndex() + "," + item.getPeriod() + ",0,"
                                                        + PerformanceMyGoalsFragment.fragment.employeeIndex + "," + PerformanceMyGoalsFragment.fragment.lmIndex + ",0,1," + item.getIsReadOnly() + "," + item.getAppraisalIndex() + "," + item.getAppraisalType() + "," + item.getAppraisalTypeDec()
                                                        + ", , "));
                            } else {
                                ((MainActivity) activity).mNavController.pushFragment(
                                        PerformanceGoalFormFragment.newInstance(Integer.parseInt(item.getGoalStatus())
                                                , "View Goal," + item.getGoalIndex() + ",0," + item.getGoalsTypeIndex() + "," + item.getGoalsSubTypeIndex() + "," + item.getPeriod() + ",0,"
                                                        + PerformanceMyGoalsFragment.fragment.employeeIndex + "," + PerformanceMyGoalsFragment.fragment.lmIndex + ",0,0," + item.getIsReadOnly() + "," + item.getAppraisalIndex() + "," + item.getAppraisalType() + "," + item.getAppraisalTypeDec()
                                                        + ", , "));
                            }
                        }
                    });
                    // Edit builds the form string with "Edit Goal" first and 1 as the third field,
                    // and leaves off the two trailing space fields of the view string. The
                    // eleventh field again marks approved goals with 1.
                    ll_edit_container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.d("isEditAllow:ll_edit_container ");
                            if (item.getGoalStatus().equalsIgnoreCase(PerformanceMyGoalsFragment.fragment.statusapproved)) {
                                ((MainActivity) activity).mNavController.pushFragment(
                                        PerformanceGoalFormFragment.newInstance(Integer.parseInt(item.getGoalStatus())
                                                , "Edit Goal," + item.getGoalIndex() + ",1," + item.getGoalsTypeIndex() + "," + item.getGoalsSubTypeIndex() + "," + item.getPeriod() + ",0,"
                                                        + PerformanceMyGoalsFragment.fragment.employeeIndex + "," + PerformanceMyGoalsFragment.fragment.lmIndex + ",0,1," + item.getIsReadOnly() + "," + item.getAppraisalIndex() + "," + item.getAppraisalType() + "," + item.getAppraisalTypeDec()));
                            } else {
                                ((MainActivity) activity).mNavController.pushFragment(
                                        PerformanceGoalFormFragment.newInstance(Integer.parseInt(item.getGoalStatus())
                                                , "Edit Goal," + item.getGoalIndex() + ",1," + item.getGoalsTypeIndex() + "," + item.getGoalsSubTypeIndex() + "," + item.getPeriod() + ",0,"
                                                        + PerformanceMyGoalsFragment.fragment.employeeIndex + "," + PerformanceMyGoalsFragment.fragment.lmIndex + ",0,0," + item.getIsReadOnly() + "," + item.getAppraisalIndex() + "," + item.getAppraisalType() + "," + item.getAppraisalTypeDec()));
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            ll_container_view.setVisibility(View.GONE);
            ll_edit_container.setVisibility(View.GONE);
            ll_delete.setVisibility(View.GONE);
            ll_post.setVisibility(View.GONE);
            switch_container.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by every holder. All click handlers read activity when they are clicked, so the
     * latest newInstance call decides which activity receives navigation, dialogs and snackbars.
     * Handlers cast it to MainActivity.
     */
    static Activity activity;
    static Fragment fragment;

    /**
     * Stores the host activity for every row and returns the holder class to hand to the adapter.
     * Call it before any row binds or is clicked.
     */
    public static Class<PerformanceGoalsAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return PerformanceGoalsAdapter.class;
    }

    /**
     * Builds a selector whose pressed and default states both draw colorFill, at alpha 40 out of
     * 255 and with a 400 ms fade when a state is left. The empty state set matches any state, so
     * it must come after the pressed entry, or the pressed entry would never be picked.
     */
    public static StateListDrawable makeSelector(int colorFill) {
        StateListDrawable res = new StateListDrawable();
        res.setExitFadeDuration(400);
        res.setAlpha(40);
        res.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(colorFill));
        res.addState(new int[]{}, new ColorDrawable(colorFill));
        return res;
    }

    /**
     * Returns a filled, anti-aliased oval painted in the given colour. The oval fills whatever
     * bounds the drawable is given.
     */
    private ShapeDrawable makeShape(int colorFilter) {
        ShapeDrawable myShapeDrawable = new ShapeDrawable(new OvalShape());
        myShapeDrawable.getPaint().setColor(colorFilter);
        myShapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        myShapeDrawable.getPaint().setStrokeWidth(5.0f);
        myShapeDrawable.getPaint().setAntiAlias(true);

        return myShapeDrawable;
    }
}
