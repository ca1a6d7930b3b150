/*
 * Renders one travel route with its advance, claimed and balance amounts and its claim status, and
 * decides which actions the row offers. A sub-status from a fixed list turns the edit button into
 * view-only mode and hides posting, and a travel claim index turns on the history button. Edit
 * opens TravelExpenseClaimFragment with a comma-packed argument, history opens
 * TravelClaimHistroyFragment, and post asks for remarks in a dialog and hands them to
 * TravelFragment.fragment. Navigation goes through MainActivity, so the stored activity must be
 * one.
 */
package com.garnolor.decibelmobilesolution.Travel.Adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelGetRoutesDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelClaimHistroyFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelExpenseClaimFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelFragment;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_rout)
public class TravelRoutesAdapter extends ItemViewHolder<TravelGetRoutesDT> {
    static Activity activity;
    @ViewId(R.id.title)
    TextView title;
    @ViewId(R.id.balance)
    TextView balance;
    @ViewId(R.id.claimed)
    TextView claimed;
    @ViewId(R.id.advance)
    TextView advance;
    @ViewId(R.id.post)
    ImageView post;
    @ViewId(R.id.edit)
    ImageView edit;
    @ViewId(R.id.status)
    TextView status;
    @ViewId(R.id.tv_edit)
    TextView tv_edit;
    @ViewId(R.id.tv_post)
    TextView tv_post;
    @ViewId(R.id.saperator)
    TextView saperator;
    @ViewId(R.id.btn_edit)
    LinearLayout btn_edit;
    @ViewId(R.id.btn_post)
    LinearLayout btn_post;
    @ViewId(R.id.btn_travelhistory)
    LinearLayout btn_travelhistory;

    /**
     * Per-holder flag passed as the third field of the edit argument: "1" when editing is allowed,
     * "0" for view-only sub-statuses. Each bind rewrites it before a click can read it.
     */
    String isAllow="1";
    /**
     * Holds the layout's own edit icon and label, captured on the first bind so a reused row can
     * switch back after showing the view-only eye icon.
     */
    private Drawable editIcon;
    private CharSequence editText;

    public TravelRoutesAdapter(View view) {
        super(view);
    }

    public static Class<TravelRoutesAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return TravelRoutesAdapter.class;
    }

    @Override
    public void onSetValues(final TravelGetRoutesDT item, final PositionInfo positionInfo) {
        try {
            title.setText(item.getRoute());
        } catch (Exception e) {
        }
        try {
            advance.setText(item.getTravelAdvance());
        } catch (Exception e) {
        }
        try {
            claimed.setText(item.getClaimed());
        } catch (Exception e) {
        }
        try {
            balance.setText(item.getBalance());
        } catch (Exception e) {
        }
        try {
            status.setText(item.getClaimSubStatusDesc());
        } catch (Exception e) {
        }

        // For these claim sub-statuses the route can only be viewed, not edited or posted
        try {
            if (editIcon == null) {
                editIcon = edit.getBackground();
                editText = tv_edit.getText();
            }
            // A null sub-status throws here, and the catch leaves the icon, label, post button and
            // isAllow as the previous bind left them.
            if (item.getClaimSubStatus().equalsIgnoreCase("37")
                    || item.getClaimSubStatus().equalsIgnoreCase("24")
                    || item.getClaimSubStatus().equalsIgnoreCase("39")
                    || item.getClaimSubStatus().equalsIgnoreCase("40")
                    || item.getClaimSubStatus().equalsIgnoreCase("38")
                    || item.getClaimSubStatus().equalsIgnoreCase("43")
                    || item.getClaimSubStatus().equalsIgnoreCase("41")
                    || item.getClaimSubStatus().equalsIgnoreCase("42")
                    || item.getClaimSubStatus().equalsIgnoreCase("45")
                    || item.getClaimSubStatus().equalsIgnoreCase("48")
                    || item.getClaimSubStatus().equalsIgnoreCase("50")
                        ) {
                edit.setBackground(getContext().getResources().getDrawable(R.drawable.ic_eye));
                tv_edit.setText("View");
                isAllow="0";

                btn_post.setVisibility(View.GONE);
                saperator.setVisibility(View.GONE);
            } else {
                edit.setBackground(editIcon);
                tv_edit.setText(editText);
                isAllow="1";

                btn_post.setVisibility(View.VISIBLE);
                saperator.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
        try {
            // The history button appears only for a real claim index: "12" shows it, while an
            // empty string, "-" or "0" hides it. A null index throws and keeps the visibility from
            // the previous bind.
            if (!item.getTravelClaimIndex().isEmpty()
                            && !item.getTravelClaimIndex().equals("-")
                            && !item.getTravelClaimIndex().equals("0")
            ) {
                btn_travelhistory.setVisibility(View.VISIBLE);
            } else {
                btn_travelhistory.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }



        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads getItem() at click time. The argument is "Travel Route:" followed by
                // travel index, route index, isAllow, an empty field, 0, 0, claim index, the
                // converted period and the trimmed travel type, e.g. "Travel
                // Route:7,3,1,,0,0,5,...". The period is split on "to", so "A to B" gives "A "
                // with its trailing space and a separately trimmed "B".
                try {
                    ((MainActivity) activity).mNavController.pushFragment(
                            TravelExpenseClaimFragment.newInstance(
                                    Integer.parseInt(getItem().getTravelIndex()),
                                    "Travel Route:" + getItem().getTravelIndex() + "," + getItem().getRouteIndex() + "," + isAllow + ",,0,0," + getItem().getTravelClaimIndex() + "," + AppHelper.converTwoDisplaydateInSpaces(getItem().getPeriod().trim().split("to")[0], getItem().getPeriod().trim().split("to")[1].trim())+"," + getItem().getTrvType().trim()
                            )
                    );
                } catch (Exception e) {
                    // A non-numeric travel index or a period without "to" throws before anything
                    // is pushed; the error is only printed.
                    e.printStackTrace();
                }
            }
        });


        // The history argument is "History," plus the travel and claim indexes, e.g.
        // "History,7,5", taken from the item captured at bind time.
        btn_travelhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).mNavController.pushFragment(
                        TravelClaimHistroyFragment.newInstance(
                                0,
                                "History," + item.getTravelIndex()+","+item.getTravelClaimIndex()
                        )
                );
            }
        });


        // The dialog's input callback does nothing; the remarks are read from the input box only
        // when Post is pressed. They are then passed with "0", the route index and the travel
        // index to TravelFragment.fragment.postTravelExpense, which must be set by then.
        btn_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built on MainActivity.activity, while its strings and colours come
                // from the stored activity.
                new MaterialDialog.Builder(MainActivity.activity)
                        .title("" + item.getRoute())
                        .input(activity.getResources().getString(R.string.remarks), "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                            }
                        })
                        .positiveText("Post")

                        .positiveColor(activity.getResources().getColor(R.color.text_gray))

                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                TravelFragment.fragment.postTravelExpense("0", dialog.getInputEditText().getText().toString(),item.getRouteIndex(),item.getTravelIndex());
                            }
                        })
                        .show();
            }
        });

    }
}
