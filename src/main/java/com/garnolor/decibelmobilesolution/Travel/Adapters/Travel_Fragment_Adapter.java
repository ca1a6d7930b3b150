/*
 * Fills one travel list row from a GetTravelDT and wires its buttons. Which buttons, captions and
 * cost lines show depends on the static TravelFragment.travelStatus at bind time. Whether cancel
 * shows depends on TravelRulesDT rows stored through LitePal. newInstance must run first: it
 * stores the Activity in a static field that the click handlers read, and it returns the class for
 * the adapter to build one holder per row. Clicks either push a fragment through MainActivity's
 * nav controller or open a MaterialDialog whose positive button calls
 * TravelFragment.fragment.postTravel with the item's travel index, the remarks and a status
 * string.
 */
package com.garnolor.decibelmobilesolution.Travel.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GetTravelDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TravelRulesDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MapFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.Travel.Fragments.AddNewTripFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TodoTravelHistroyFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelRoutesFragment;
import com.orhanobut.logger.Logger;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.fragment_item_travel)
public class Travel_Fragment_Adapter extends ItemViewHolder<GetTravelDT> {

    @ViewId(R.id.route)
    TextView route;
    @ViewId(R.id.period)
    TextView period;
    @ViewId(R.id.travelType)
    TextView travelType;
    @ViewId(R.id.tv_edit)
    TextView tv_edit;
    @ViewId(R.id.tv_map)
    TextView tv_map;
    @ViewId(R.id.tv_expense)
    TextView tv_expense;
    @ViewId(R.id.btn_map)
    LinearLayout btn_map;
    @ViewId(R.id.btn_expense)
    LinearLayout btn_expense;
    @ViewId(R.id.btn_edit)
    LinearLayout btn_edit;
    @ViewId(R.id.map)
    ImageView map;
    @ViewId(R.id.expense)
    ImageView expense;
    @ViewId(R.id.routeType)
    TextView routeType;
    @ViewId(R.id.edit)
    ImageView edit;
    @ViewId(R.id.total_travel_cost)
    TextView total_travel_cost;
    @ViewId(R.id.travel_claim_cost)
    TextView travel_claim_cost;
    @ViewId(R.id.travel_desk_cost)
    TextView travel_desk_cost;
    @ViewId(R.id.travel_no)
    TextView travel_no;
    @ViewId(R.id.btn_travelhistory)
    LinearLayout btn_travelhistory;
    @ViewId(R.id.icon_cancel)
    ImageView btn_cancel;
    @ViewId(R.id.emp_name)
    TextView emp_name;
    /**
     * Static, so every holder shares the last Activity passed to newInstance; the dialogs read
     * resources from it and the expense click casts it to MainActivity.
     */
    static Activity activity;

    public Travel_Fragment_Adapter(View view) {
        super(view);
    }

    /**
     * Returns the class rather than an instance, so the result can be handed to the adapter, which
     * constructs the holders itself.
     */
    public static Class<Travel_Fragment_Adapter> newInstance(Activity _activity) {
        activity = _activity;
        return Travel_Fragment_Adapter.class;
    }

    @Override
    public void onSetValues(final GetTravelDT item, PositionInfo positionInfo) {
        // Each field has its own try, so a null value only blanks that one view while the
        // rest still fill. Calling trim() on null throws.
        try {
            route.setText(item.getTravelRoute().trim());
        } catch (Exception ex) {
            route.setText("");
        }
        try {
            period.setText(item.getPeriod().trim());
        } catch (Exception ex) {
            period.setText("");
        }
        try {
            // Joins the two descriptions with a comma, e.g. route type "Domestic" and travel type
            // "Air" give "Domestic, Air"; if either is null the whole line is blanked.
            travelType.setText(item.getRouteTypeDes().trim() + ", " + item.getTravelTypeDes().trim());
        } catch (Exception ex) {
            travelType.setText("");
        }
        try {
            // Claim status wins when it has text. For example, claim status "  " trims to empty,
            // so the plain status is shown instead.
            if (item.getTravelClaimStatus().trim().isEmpty())
                routeType.setText(item.getStatus().trim());
            else
                routeType.setText(item.getTravelClaimStatus().trim());
        } catch (Exception ex) {
            routeType.setText("");
        }
        try {
            // Visibility is set before the text, so a null index still leaves the view visible,
            // with the text it held before.
            travel_no.setVisibility(View.VISIBLE);
            travel_no.setText("Travel No. " + item.getTravelIndex().trim());
        } catch (Exception ex) {
        }
        try {
            travel_desk_cost.setVisibility(View.VISIBLE);
            travel_desk_cost.setText("Travel Desk Cost. " + item.getTravelDeskCost());
        } catch (Exception ex) {
        }
        try {
            travel_claim_cost.setVisibility(View.VISIBLE);
            travel_claim_cost.setText("Travel Claim Cost. " + item.getTravelClaimCost());
        } catch (Exception ex) {
        }
        try {
            total_travel_cost.setVisibility(View.VISIBLE);
            total_travel_cost.setText("Total Travel Cost. " + item.getTotalTravelCost());
        } catch (Exception ex) {
        }

        // setting icon for expense
        Logger.d("TravelFragment.travelStatus" + TravelFragment.travelStatus);
        // Status "11" turns the expense button into "Post" and hides the three cost lines.
        if (TravelFragment.travelStatus.equals("11")) {
            expense.setBackground(getContext().getResources().getDrawable(R.drawable.ic_post));
            tv_expense.setText("Post");
            total_travel_cost.setVisibility(View.GONE);
            travel_claim_cost.setVisibility(View.GONE);
            travel_desk_cost.setVisibility(View.GONE);
        } else if (TravelFragment.travelStatus.equals("1") || TravelFragment.travelStatus.equals("10")) {
            expense.setVisibility(View.GONE);
            btn_expense.setVisibility(View.GONE);

            edit.setBackground(getContext().getResources().getDrawable(R.drawable.ic_eye));
            tv_edit.setText("View");
            btn_travelhistory.setVisibility(View.VISIBLE);
            total_travel_cost.setVisibility(View.GONE);
            travel_claim_cost.setVisibility(View.GONE);
            travel_desk_cost.setVisibility(View.GONE);
        } else if (TravelFragment.travelStatus.equals("7")) {
            // For "7" opened from the HR side, the employee name is shown and expense is hidden;
            // the costs stay visible.
            if (TravelFragment.fragment.isFromHr) {
                emp_name.setVisibility(View.VISIBLE);
                btn_expense.setVisibility(View.GONE);
                try {
                    emp_name.setText(item.getEmployee());
                } catch (Exception ex) {
                }
            }
            edit.setBackground(getContext().getResources().getDrawable(R.drawable.ic_eye));
            tv_edit.setText("View");
            btn_travelhistory.setVisibility(View.VISIBLE);
        }

        // For status "7" the cancel icon's visibility is not touched here, so it keeps whatever
        // the layout or an earlier bind left.
        if (!TravelFragment.travelStatus.equals("7")) {
            try {
                // With no rules stored at all, the cancel icon's visibility is likewise left
                // unchanged.
                if (DataSupport.findAll(TravelRulesDT.class).size() > 0) {
                    // Uses the first rule whose travelgroupType equals the item's travel type.
                    // Cancel shows only when its cancel bit is "1", ignoring case. Any exception
                    // in the lookup hides it.
                    if (DataSupport.where("travelgroupType = ?", item.getTravelType()).findFirst(TravelRulesDT.class).getTravelCancelBit().equalsIgnoreCase("1"))
                        btn_cancel.setVisibility(View.VISIBLE);
                    else
                        btn_cancel.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                btn_cancel.setVisibility(View.GONE);
            }
        }
        try {
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Concatenating with "" means a null route shows as the text "null" instead of
                    // throwing.
                    new MaterialDialog.Builder(MainActivity.activity)
                            .title("" + item.getTravelRoute())
                            .input(activity.getResources().getString(R.string.remarks), "",
                                    new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                        }
                                    }).positiveText("Travel Cancel").autoDismiss(false)
                            .positiveColor(activity.getResources().getColor(R.color.text_gray))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Any non-empty remarks, even only spaces, post the travel
                                    // index with status "20" and close the dialog. Empty remarks
                                    // show a snackbar and leave the dialog open.
                                    if (!dialog.getInputEditText().getText().toString().isEmpty()) {
                                        TravelFragment.fragment.postTravel(item.getTravelIndex(), dialog.getInputEditText().getText().toString(), "20");
                                        dialog.dismiss();
                                    } else
                                        ((MainActivity) getContext()).messageSnackBar("Remarks field is missing!");
                                }
                            }).negativeText("Close")
                            .negativeColor(activity.getResources().getColor(R.color.text_gray))
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .canceledOnTouchOutside(false)
                            .show();
                }
            });
        } catch (Exception ex) {
        }
        try {
            // Pushes the history screen with the title "Travel History,<index>", so the index
            // travels inside the title string.
            btn_travelhistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) MainActivity.activity).mNavController.pushFragment(
                            TodoTravelHistroyFragment.newInstance(0, "Travel History," + item.getTravelIndex()));
                }
            });
        } catch (Exception ex) {
        }
        // The try only guards setting the listeners; exceptions thrown later inside a click are
        // not caught here.
        try {
            btn_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logging only. A null city route is treated as empty.
                    String cityRoute = item.getTravelCityRoute() == null ? "" : item.getTravelCityRoute();
                    // Takes the part before the first "|" and strips punctuation; the result goes
                    // to the log only.
                    Logger.d("naam_  " + cityRoute.split("\\|")[0].replaceAll("\\p{P}", ""));
                    ((MainActivity) MainActivity.activity).mNavController.pushFragment(
                            MapFragment.newInstance(5, "Map View," + cityRoute.replace(",", "")));
                }
            });

            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getItem() is read at click time, so the holder's current item is used.
                    // Statuses "1", "7" and "10" open the trip as "View Trip", any other as "Edit
                    // Trip", each followed by index, status and route type separated by commas.
                    if (TravelFragment.travelStatus.equals("1") || TravelFragment.travelStatus.equals("7") || TravelFragment.travelStatus.equals("10"))
                        ((MainActivity) MainActivity.activity).mNavController.pushFragment(
                                AddNewTripFragment.newInstance(0, "View Trip," + getItem().getTravelIndex() + "," + TravelFragment.travelStatus + "," + getItem().getRouteType()));
                    else
                        ((MainActivity) MainActivity.activity).mNavController.pushFragment(
                                AddNewTripFragment.newInstance(0, "Edit Trip," + getItem().getTravelIndex() + "," + TravelFragment.travelStatus + "," + getItem().getRouteType()));
                }
            });
            btn_expense.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Under "11" the button opens a post dialog; any other status opens the routes
                    // screen.
                    if (TravelFragment.travelStatus.equals("11")) {
                        new MaterialDialog.Builder(MainActivity.activity)
                                .title("" + item.getTravelRoute())
                                .input(activity.getResources().getString(R.string.remarks), "",
                                        new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                            }
                                        }).positiveText("Post")
                                .positiveColor(activity.getResources().getColor(R.color.text_gray))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Posts with status "11" whatever the remarks, including
                                        // empty ones. The dialog closes by the library's default
                                        // auto-dismiss.
                                        TravelFragment.fragment.postTravel(item.getTravelIndex(), dialog.getInputEditText().getText().toString(), "11");
                                    }
                                }).show();
                    } else
                        ((MainActivity) activity).mNavController.pushFragment(
                                TravelRoutesFragment.newInstance(Integer.parseInt(getItem().getTravelIndex()), "Routes"));
                }
            });
        } catch (Exception ex) {
        }
    }
}
