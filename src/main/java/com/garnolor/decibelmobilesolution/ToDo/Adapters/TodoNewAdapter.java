package com.garnolor.decibelmobilesolution.ToDo.Adapters;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.TodoLoanStatusFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeTodoDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TodoNewDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DateTimeDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ToDoProfileImageDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.DialogeController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoNewFragment;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoSurveyFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.AddNewTripFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TodoTravelHistroyFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelExpenseClaimFragment;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;

/**
 * ExpandableListView calls getGroupCount and getChildrenCount to size the list, and getGroupView
 * or getChildView for each visible row. Only the group list lives in memory. Child counts, child
 * rows and the count in each header are read from the database on each call, so they follow
 * whatever the action dialogs have deleted.
 */
public class TodoNewAdapter extends BaseExpandableListAdapter {

    /**
     * Each instance inflates views and sends actions through the Activity passed to its own
     * constructor.
     */
    private Activity activity;
    /**
     * Group entries. Each entry's getType() is both the header text and the key that selects its
     * children. Two entries with the same type would show the same children twice.
     */
    private ArrayList<TodoNewDT> arrayList = new ArrayList<>();
    /**
     * Holds the remark typed into the latest action dialog of any row. Every callback that queues
     * its approve, reject or send-back task copies it when confirmed, so a task still queued sends
     * its own remark.
     */
    String inputText = "";

    public static int review = 0;

    /**
     * Keeps the caller's list object itself rather than a copy. Later changes to that list show up
     * as group changes once notifyDataSetChanged is called.
     */
    public TodoNewAdapter(Activity context, ArrayList<TodoNewDT> _arrayList) {
        activity = context;
        arrayList = _arrayList;

        Gson gson = new Gson();
        gson.toJson(arrayList);

    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Runs the same query as getChildView, so a given child position names the same stored row
        // in both. A position past the end of the result throws IndexOutOfBoundsException here,
        // since nothing catches it.
        return DataSupport.where(" type = ? ", arrayList.get(groupPosition).getType()).find(TodoNewDT.class).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions. A deleted row shifts every later child up one id, which is why
        // hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Every branch below inflates a fresh layout, so the recycled convertView is only handed
        // back when the outer catch fires.
        View view = convertView;

        TodoNewDT det;
        try {

            // Picks the row by position within all stored rows of the group's type. For example,
            // group type "Leave" with three stored Leave rows and childPosition 2 yields the third
            // row in the query's result order.
            det = DataSupport.where(" type = ? ", arrayList.get(groupPosition).getType()).find(TodoNewDT.class).get(childPosition);

            // The typeID chooses both the layout and the handlers. ID "30" uses the survey layout.
            // The travel, route, and the two loan ID groups below each have their own layout. Any
            // other ID falls to the generic child layout with approve and reject buttons.
            if (det.getTypeID().equals("30")) {
                // Inflating with a null parent means the root's layout_* attributes are not
                // applied from the list's parent. The row takes whatever size the list gives it.
                view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_survey_todo, null);
                try {
                    TextView posted_date_todo = view.findViewById(R.id.posted_date_todo);
                    try {
                        // String concatenation turns a null description into the text null instead
                        // of throwing. The empty catch only covers a missing view.
                        posted_date_todo.setText("" + det.getDescription());
                    } catch (Exception e) {
                    }
                    TextView title_todo = view.findViewById(R.id.title_todo);
                    title_todo.setText(det.getEmployeeName());
                    TextView desc_todo = view.findViewById(R.id.desc_todo);
                    desc_todo.setText(det.getStatus());
                    Button btn_start_now = view.findViewById(R.id.btn_start_now);
                    btn_start_now.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MainActivity) MainActivity.activity).mNavController.pushFragment(ToDoSurveyFragment.newInstance(det.getTypeID().trim() + "," + det.getItemId().trim(), "" + det.getType().trim()));
                        }
                    });
                } catch (Exception e) {
                }
            } else if (det.getTypeID().equalsIgnoreCase("29") || det.getTypeID().equalsIgnoreCase("33")
                    || det.getTypeID().equalsIgnoreCase("36") || det.getTypeID().equalsIgnoreCase("37")
                    || det.getTypeID().equalsIgnoreCase("38")) {
                // IDs 29, 33, 36, 37 and 38 share the travel approval layout.
                view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_todo_travel_approval, null);

                try {
                    TextView route = view.findViewById(R.id.route);
                    TextView route_detail = view.findViewById(R.id.route_detail);
                    TextView travelType = view.findViewById(R.id.travelType);
                    TextView period = view.findViewById(R.id.period);
                    TextView travel_desc = view.findViewById(R.id.travel_desc);
                    TextView routeType = view.findViewById(R.id.routeType);
                    LinearLayout btn_travelHistory = view.findViewById(R.id.btn_travelhistory);
                    try {
                        // Remarks are read as "description~route". For "Site visit~A to B",
                        // travel_desc shows "Site visit" and route_detail shows "A to B". For
                        // "Site visit~", split drops the trailing empty part, so index 1 throws
                        // after travel_desc is already set, and route_detail keeps its layout
                        // text.
                        if (det.getRemarks().contains("~")) {
                            travel_desc.setText(det.getRemarks().split("~")[0].trim());
                            route_detail.setText(det.getRemarks().split("~")[1].trim());
                        }
                    } catch (Exception e) {
                    }
                    // DateTimeDT parses the stored date and the period shows it as "month date,
                    // year". A parse failure here is caught only by the outer block of this
                    // branch, which skips every later field and handler.
                    DateTimeDT dt = new DateTimeDT(det.getDate());
                    period.setText(dt.getMonth() + " " + dt.getDate() + ", " + dt.getYear());
                    route.setText(det.getEmployeeName());
                    travelType.setText(det.getStatus().trim());
                    try {
                        // Label and itemId are joined with the itemId trimmed. A null itemId
                        // throws and leaves the layout's default text.
                        routeType.setText("Travel No. " + det.getItemId().trim());
                    } catch (Exception e) {
                    }
                    // Travel history here is keyed by itemId. The route branch below keys it by
                    // the first "~" part of the description instead.
                    btn_travelHistory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MainActivity) MainActivity.activity).mNavController.pushFragment(TodoTravelHistroyFragment.newInstance(0, "Travel History," + det.getItemId()));
                        }
                    });
                } catch (Exception e) {
                }

            } else if (det.getTypeID().equalsIgnoreCase("31") || det.getTypeID().equalsIgnoreCase("32")
                    || det.getTypeID().equalsIgnoreCase("39") || det.getTypeID().equalsIgnoreCase("40")
                    || det.getTypeID().equalsIgnoreCase("41") || det.getTypeID().equalsIgnoreCase("42")
                    || det.getTypeID().equalsIgnoreCase("43")) {
                // IDs 31, 32, 39, 40, 41, 42 and 43 reuse the route item layout. Its two action
                // buttons are relabelled below as Expense and Travel.
                view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_rout, null);

                try {
                    ImageView edit = view.findViewById(R.id.edit);
                    ImageView post = view.findViewById(R.id.post);
                    TextView tv_edit = view.findViewById(R.id.tv_edit);
                    TextView tv_post = view.findViewById(R.id.tv_post);
                    TextView travelNo = view.findViewById(R.id.travel_no);
                    TextView employee_name = view.findViewById(R.id.employee_name);

                    LinearLayout ll_travel_no = view.findViewById(R.id.ll_travel_no);
                    TextView cliam_no = view.findViewById(R.id.claim_no);
                    LinearLayout ll_claim_no = view.findViewById(R.id.ll_claim_no);

                    // Icons come from the LitePal application context, not from the Activity, and
                    // the button captions are overwritten with fixed English text.
                    edit.setBackground(LitePalApplication.getContext().getResources().getDrawable(R.drawable.ic_money));
                    tv_edit.setText("Expense");
                    post.setBackground(LitePalApplication.getContext().getResources().getDrawable(R.drawable.ic_travel));
                    tv_post.setText("Travel");

                    TextView title = view.findViewById(R.id.title);
                    TextView status = view.findViewById(R.id.status);
                    TextView advance = view.findViewById(R.id.advance);
                    TextView claimed = view.findViewById(R.id.claimed);
                    TextView balance = view.findViewById(R.id.balance);
                    LinearLayout btn_edit = view.findViewById(R.id.btn_edit);
                    LinearLayout btn_post = view.findViewById(R.id.btn_post);
                    LinearLayout btn_travelHistory = view.findViewById(R.id.btn_travelhistory);
                    // These containers are made visible here, so the layout can keep them hidden
                    // for other screens that use it.
                    btn_travelHistory.setVisibility(View.VISIBLE);
                    ll_travel_no.setVisibility(View.VISIBLE);
                    ll_claim_no.setVisibility(View.VISIBLE);
                    try {
                        // A blank name hides the field. A null name throws before visibility
                        // changes, so the layout's default visibility stays.
                        if (det.getEmployeeName().isEmpty()) {
                            employee_name.setVisibility(View.GONE);
                        } else {
                            employee_name.setVisibility(View.VISIBLE);
                            employee_name.setText(det.getEmployeeName());
                        }
                    } catch (Exception e) {
                    }
                    // Description is read as "~"-separated parts. Index 0 is the travel number, 2
                    // is the advance, 3 the claimed amount, 4 the balance and 5 the title. Indexes
                    // 1 and 6 are only used by the buttons. Each read has its own try, so a short
                    // description blanks only the missing fields. For "T1~R9~100~40~60~Trip",
                    // advance shows 100, claimed 40, balance 60 and title Trip.
                    try {
                        advance.setText(det.getDescription().split("~")[2]);
                    } catch (Exception e) {
                    }
                    try {
                        claimed.setText(det.getDescription().split("~")[3]);
                    } catch (Exception e) {
                    }
                    try {
                        balance.setText(det.getDescription().split("~")[4]);
                    } catch (Exception e) {
                    }
                    try {
                        title.setText(det.getDescription().split("~")[5]);
                    } catch (Exception e) {
                    }
                    try {
                        status.setText(det.getStatus());
                    } catch (Exception e) {
                    }
                    // Travel number is part 0 of the description, "T1" in the example above.
                    try {
                        travelNo.setText(det.getDescription().split("~")[0]);
                    } catch (Exception e) {
                    }
                    try {
                        // Claim number shown here is the row's itemId, not a description part.
                        cliam_no.setText(det.getItemId());
                    } catch (Exception e) {
                    }

                    // Expense opens the claim screen. itemId must be numeric text because it is
                    // parsed with Integer.parseInt. The second argument joins "Travel Route:" with
                    // description parts 0 and 1, a literal 0, employee index, title, typeID and
                    // itemId, separated by commas.
                    btn_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MainActivity) MainActivity.activity).mNavController.pushFragment(TravelExpenseClaimFragment.newInstance(Integer.parseInt(det.getItemId()), "Travel Route:" + det.getDescription().split("~")[0] + "," + det.getDescription().split("~")[1] + ",0," + det.getEmployeeIndex() + "," + det.getTitle() + "," + det.getTypeID() + "," + det.getItemId()));
                        }
                    });
                    btn_post.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Trip view needs description part 6. With the six-part example above,
                            // index 6 is out of range, the catch prints the stack trace, and no
                            // fragment opens.
                            try {
                                ((MainActivity) MainActivity.activity).mNavController.pushFragment(AddNewTripFragment.newInstance(1, "View Trip," + det.getDescription().split("~")[0] + ",1," + det.getDescription().split("~")[6] + "," + det.getEmployeeIndex() + "," + det.getDescription().split("~")[1] + "," + det.getTypeID()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    });
                    // History is keyed by description part 0, for example "Travel History,T1".
                    btn_travelHistory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MainActivity) MainActivity.activity).mNavController.pushFragment(TodoTravelHistroyFragment.newInstance(0, "Travel History," + det.getDescription().split("~")[0]));
                        }
                    });

                } catch (Exception e) {
                }
            } else if (det.getTypeID().equalsIgnoreCase("78") || det.getTypeID().equalsIgnoreCase("79")
                    || det.getTypeID().equalsIgnoreCase("80") || det.getTypeID().equalsIgnoreCase("81")
                    || det.getTypeID().equalsIgnoreCase("82") || det.getTypeID().equalsIgnoreCase("83")) {
                // IDs 78 to 83 use the loan layout with approve, reject, send-back and status
                // actions.
                view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_todo_loan, null);
                try {
                    TextView approved_tv = view.findViewById(R.id.approved_tv);
                    TextView reject_tv = view.findViewById(R.id.reject_tv);
                    TextView cancel_tv = view.findViewById(R.id.cancel_tv);
                    TextView posted_date = view.findViewById(R.id.posted_date);
                    TextView title_item = view.findViewById(R.id.title_item);
                    TextView description = view.findViewById(R.id.description);
                    TextView tv_view_status = view.findViewById(R.id.tv_view_status);

                    // Name is set on its own first, so it remains if the richer title below throws
                    // on a short "~" title.
                    title_item.setText(det.getEmployeeName());

                    try {
                        // Title is read as "~"-separated parts, with 1 the loan kind, 2 the amount
                        // and 3 the installment count. For title "x~Personal~5000~10", itemId "7"
                        // and description "Urgent", the header becomes the employee name plus " -
                        // Personal". The body becomes "Urgent\nAmount: 5000\nNo of Installment:
                        // 10\nLoan No: 7".
                        title_item.setText(det.getEmployeeName() + " - " + det.getTitle().split("~")[1]);
                        description.setText(det.getDescription().trim() + "\nAmount: " + det.getTitle().split("~")[2] + "\nNo of Installment: " + det.getTitle().split("~")[3] + "\nLoan No: " + det.getItemId());
                        posted_date.setText(AppHelper.getFormatedDateFromServerForDisplay(det.getDate()));
                    } catch (Exception e) {
                    }

                    // Profile image is found by employeeIndex. When there is no stored row, or its
                    // URL is null, the bundled default picture is shown.
                    ToDoProfileImageDT profileDt = DataSupport.where("employeeIndex = ? ", det.getEmployeeIndex()).findFirst(ToDoProfileImageDT.class);
                    String url = profileDt != null ? profileDt.getImageURL() : null;

                    ImageView imageView = view.findViewById(R.id.profile_image);

                    if (url == null) {
                        imageView.setImageResource(R.drawable.defaultprofile);
                    } else {
                        AppHelper.setProfileOrAvatarImage(LitePalApplication.getContext(), imageView, url);
                    }

                    // Each action opens a remark dialog. Nothing changes until its positive button
                    // is pressed, and cancelling leaves the row and the server untouched.
                    approved_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogeController controller = new DialogeController(Application.getAppContext().getResources().getString(R.string.approve), "");
                            controller.requestWithRemarks()
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            // Remark is read straight from the dialog's edit text,
                                            // then copied into a final local so the queued task
                                            // keeps this value even if another dialog changes
                                            // inputText first.
                                            inputText = dialog.getInputEditText().getText().toString();
                                            final String remarks = inputText;
                                            try {
                                                // All stored rows with this type and itemId are
                                                // removed before the server call. The notify then
                                                // makes the list re-query, so the row disappears at
                                                // once. A failure here is printed and the server
                                                // call still goes out.
                                                DataSupport.deleteAll(TodoNewDT.class, "type = ? AND itemId = ? ", det.getType(), det.getItemId());
                                                ToDoNewFragment.fragment.todoNewAdapter.notifyDataSetChanged();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // AsyncTask.execute runs the Runnable off the UI
                                            // thread on AsyncTask's serial executor. Several
                                            // confirmed actions are sent one at a time in the
                                            // order confirmed.
                                            AsyncTask.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Approve sends code "4" with payload
                                                    // "employeeIndex|remark". For example, index "7" and
                                                    // remark "ok" give "7|ok".
                                                    ToDoNewFragment.acceptRejectNotification(activity, null, "" + det.getItemId(), "" + det.getTypeID(), "4", det.getEmployeeIndex() + "|" + remarks, ToDoNewFragment.fragment);
                                                }
                                            });
                                        }
                                    })
                                    .input(Application.getAppContext().getResources().getString(R.string.remarks), "", new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            // Runs after the positive callback, which has already
                                            // read the remark from the input.
                                            inputText = input.toString();
                                        }
                                    })
                                    .show();

                        }
                    });
                    // Reject follows the same delete, notify and queue steps as approve, but sends
                    // code "5".
                    reject_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogeController controller = new DialogeController(Application.getAppContext().getResources().getString(R.string.reject), "");
                            controller.requestWithRemarks()
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            inputText = dialog.getInputEditText().getText().toString();
                                            final String remarks = inputText;
                                            try {
                                                DataSupport.deleteAll(TodoNewDT.class, "type = ? AND itemId = ? ", det.getType(), det.getItemId());
                                                ToDoNewFragment.fragment.todoNewAdapter.notifyDataSetChanged();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            AsyncTask.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToDoNewFragment.acceptRejectNotification(activity, null, "" + det.getItemId(), "" + det.getTypeID(), "5", det.getEmployeeIndex() + "|" + remarks, ToDoNewFragment.fragment);
                                                }
                                            });

                                        }
                                    })
                                    .input(Application.getAppContext().getResources().getString(R.string.remarks), "", new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            inputText = input.toString();
                                        }
                                    })
                                    .show();
                        }
                    });
                    // Send back uses a literal dialog title and sends code "1". Otherwise it
                    // matches approve and reject.
                    cancel_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogeController controller = new DialogeController("Send back", "");
                            controller.requestWithRemarks()
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            inputText = dialog.getInputEditText().getText().toString();
                                            final String remarks = inputText;
                                            try {
                                                DataSupport.deleteAll(TodoNewDT.class, "type = ? AND itemId = ? ", det.getType(), det.getItemId());

                                                ToDoNewFragment.fragment.todoNewAdapter.notifyDataSetChanged();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            AsyncTask.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToDoNewFragment.acceptRejectNotification(activity, null, "" + det.getItemId(), "" + det.getTypeID(), "1", det.getEmployeeIndex() + "|" + remarks, ToDoNewFragment.fragment);
                                                }
                                            });

                                        }
                                    })
                                    .input(Application.getAppContext().getResources().getString(R.string.remarks), "", new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            inputText = input.toString();
                                        }
                                    })
                                    .show();
                        }
                    });
                    tv_view_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MainActivity) MainActivity.activity).mNavController.pushFragment(TodoLoanStatusFragment.newInstance(0, det.getEmployeeIndex() + "~" + det.getItemId() + "~" + "Loan Status"));
                        }
                    });


                } catch (Exception e) {
                }
            } else if (det.getTypeID().equalsIgnoreCase("84") || det.getTypeID().equalsIgnoreCase("85")
                    || det.getTypeID().equalsIgnoreCase("86") || det.getTypeID().equalsIgnoreCase("87")
                    || det.getTypeID().equalsIgnoreCase("88") || det.getTypeID().equalsIgnoreCase("89")) {
                // IDs 84 to 89 use the same loan layout and the same actions as the block above.
                // Only the header and body text are built differently.
                view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_todo_loan, null);
                try {
                    TextView approved_tv = view.findViewById(R.id.approved_tv);
                    TextView reject_tv = view.findViewById(R.id.reject_tv);
                    TextView cancel_tv = view.findViewById(R.id.cancel_tv);
                    TextView posted_date = view.findViewById(R.id.posted_date);
                    TextView title_item = view.findViewById(R.id.title_item);
                    TextView description = view.findViewById(R.id.description);
                    TextView tv_view_status = view.findViewById(R.id.tv_view_status);

                    title_item.setText(det.getEmployeeName());

                    try {
                        // Header here uses the trimmed description, not title part 1.
                        title_item.setText(det.getEmployeeName() + " - " + det.getDescription().trim());
                        // Title part 1 is put on its own line only when part 2 is non-empty. For
                        // title "x~Car~~12", part 2 is empty, so the body starts "Amount: " with
                        // nothing after it, then "\nNo of Installment: 12". A title with fewer
                        // than four parts throws, and the body keeps its layout text.
                        description.setText((!det.getTitle().split("~")[2].isEmpty() ? det.getTitle().split("~")[1] + "\n" : "") + "Amount: " + det.getTitle().split("~")[2] + "\nNo of Installment: " + det.getTitle().split("~")[3] + "\nLoan No: " + det.getItemId());
                        posted_date.setText(AppHelper.getFormatedDateFromServerForDisplay(det.getDate()));
                    } catch (Exception e) {
                    }

                    ToDoProfileImageDT profileDt = DataSupport.where("employeeIndex = ? ", det.getEmployeeIndex()).findFirst(ToDoProfileImageDT.class);
                    String url = profileDt != null ? profileDt.getImageURL() : null;

                    ImageView imageView = view.findViewById(R.id.profile_image);

                    if (url == null) {
                        imageView.setImageResource(R.drawable.defaultprofile);
                    } else {
                        AppHelper.setProfileOrAvatarImage(LitePalApplication.getContext(), imageView, url);
                    }

                    // Same approve flow as the first loan block: delete by type and itemId,
                    // notify, then queue code "4" with "employeeIndex|remark".
                    approved_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogeController controller = new DialogeController(Application.getAppContext().getResources().getString(R.string.approve), "");
                            controller.requestWithRemarks()
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            inputText = dialog.getInputEditText().getText().toString();
                                            final String remarks = inputText;
                                            try {
                                                DataSupport.deleteAll(TodoNewDT.class, "type = ? AND itemId = ? ", det.getType(), det.getItemId());
                                                ToDoNewFragment.fragment.todoNewAdapter.notifyDataSetChanged();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            AsyncTask.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToDoNewFragment.acceptRejectNotification(activity, null, "" + det.getItemId(), "" + det.getTypeID(), "4", det.getEmployeeIndex() + "|" + remarks, ToDoNewFragment.fragment);
                                                }
                                            });
                                        }
                                    })
                                    .input(Application.getAppContext().getResources().getString(R.string.remarks), "", new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            inputText = input.toString();
                                        }
                                    })
                                    .show();

                        }
                    });
                    // Same reject flow as the first loan block, queuing code "5".
                    reject_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogeController controller = new DialogeController(Application.getAppContext().getResources().getString(R.string.reject), "");
                            controller.requestWithRemarks()
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            inputText = dialog.getInputEditText().getText().toString();
                                            final String remarks = inputText;
                                            try {
                                                DataSupport.deleteAll(TodoNewDT.class, "type = ? AND itemId = ? ", det.getType(), det.getItemId());
                                                ToDoNewFragment.fragment.todoNewAdapter.notifyDataSetChanged();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            AsyncTask.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToDoNewFragment.acceptRejectNotification(activity, null, "" + det.getItemId(), "" + det.getTypeID(), "5", det.getEmployeeIndex() + "|" + remarks, ToDoNewFragment.fragment);
                                                }
                                            });

                                        }
                                    })
                                    .input(Application.getAppContext().getResources().getString(R.string.remarks), "", new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            inputText = input.toString();
                                        }
                                    })
                                    .show();
                        }
                    });
                    // Same send-back flow as the first loan block, queuing code "1".
                    cancel_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogeController controller = new DialogeController("Send back", "");
                            controller.requestWithRemarks()
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            inputText = dialog.getInputEditText().getText().toString();
                                            final String remarks = inputText;
                                            try {
                                                DataSupport.deleteAll(TodoNewDT.class, "type = ? AND itemId = ? ", det.getType(), det.getItemId());
                                                ToDoNewFragment.fragment.todoNewAdapter.notifyDataSetChanged();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            AsyncTask.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToDoNewFragment.acceptRejectNotification(activity, null, "" + det.getItemId(), "" + det.getTypeID(), "1", det.getEmployeeIndex() + "|" + remarks, ToDoNewFragment.fragment);
                                                }
                                            });

                                        }
                                    })
                                    .input(Application.getAppContext().getResources().getString(R.string.remarks), "", new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            inputText = input.toString();
                                        }
                                    })
                                    .show();
                        }
                    });
                    tv_view_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MainActivity) MainActivity.activity).mNavController.pushFragment(TodoLoanStatusFragment.newInstance(0, det.getEmployeeIndex() + "~" + det.getItemId() + "~" + "Loan Status"));
                        }
                    });

                } catch (Exception e) {
                }
            } else {
                // All other type IDs get the generic child layout. Here the whole card opens
                // details, a checkbox records selection, and approve and reject buttons act on the
                // single row.
                view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_todo_child, null);
                try {
                    CardView cardViewContainer = view.findViewById(R.id.cardViewContainer);
                    cardViewContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the group list and both positions, so the fragment can
                            // re-query the same child itself.
                            ToDoNewFragment.fragment.customListviewClickListener(arrayList, groupPosition, childPosition);
                        }
                    });

                    CheckBox checkBox = view.findViewById(R.id.checkBox);
                    checkBox.setVisibility(View.VISIBLE);

                    // The tick state is saved to the database, not kept in the view, so a rebuilt
                    // row is ticked from it. The stored selected flag is "1" when ticked and ""
                    // otherwise.
                    checkBox.setChecked("1".equals(det.isSelected()));
                    // Listener is attached only after the initial setChecked, so restoring the
                    // stored state on bind does not write it back to the database.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            try {
                                // Stored row is fetched again by typeID, type and itemId, so the
                                // flag lands on the database record and not on the detached copy
                                // held by this view. When nothing matches, the null result throws
                                // and the change is not saved.
                                TodoNewDT storedItem = DataSupport.where(" typeID = ?  AND type = ? AND itemId = ? ", det.getTypeID(), det.getType(), det.getItemId()).findFirst(TodoNewDT.class);
                                if (buttonView.isChecked()) {
                                    storedItem.setSelected("1");
                                    storedItem.save();

                                } else {
                                    storedItem.setSelected("");
                                    storedItem.save();

                                }
                            } catch (Exception e) {
                            }
                        }
                    });

                    final TextView approved_tv = view.findViewById(R.id.approved_tv);
                    final TextView reject_tv = view.findViewById(R.id.reject_tv);
                    TextView posted_date = view.findViewById(R.id.posted_date);
                    TextView title_item = view.findViewById(R.id.title_item);

                    // IDs 92 and 94 are shown read-only, with the checkbox and both action buttons
                    // hidden.
                    if (det.getTypeID().equalsIgnoreCase("92") || det.getTypeID().equalsIgnoreCase("94")) {
                        checkBox.setVisibility(View.GONE);
                        approved_tv.setVisibility(View.GONE);
                        reject_tv.setVisibility(View.GONE);
                    }

                    title_item.setText(det.getEmployeeName());

                    try {
                        final TextView description = view.findViewById(R.id.description);

                        try {
                            // For ID 11 the description may carry coordinates. For "Checked in
                            // latitude=12.3 longitude =45.6", latitude is taken up to the next
                            // space, giving "12.3", and longitude is the rest, "45.6". The text
                            // shows "Checked in " then a line "Address: " followed by the place
                            // name that AppHelper resolves from those two strings.
                            if (det.getTypeID().equals("11") && det.getDescription().trim().contains("latitude=")) {
                                String lati = "";
                                String longi = "";

                                if (det.getDescription().trim().contains("latitude=")) {
                                    if (!det.getDescription().trim().split("latitude=")[1].contains(" ")) {
                                        lati = det.getDescription().split("latitude=")[1];
                                    } else
                                        lati = det.getDescription().trim().split("latitude=")[1].split(" ")[0];
                                }
                                if (det.getDescription().trim().contains("longitude =")) {
                                    if (!det.getDescription().trim().split("longitude =")[1].contains(" "))
                                        longi = det.getDescription().trim().split("longitude =")[1];
                                    else
                                        longi = det.getDescription().trim().split("longitude =")[1].split(" ")[0];
                                }
                                // One coordinate is enough to attempt the address line. If neither
                                // parses, the trimmed description is shown as it is.
                                if (!lati.isEmpty() || !longi.isEmpty()) {
                                    description.setText(det.getDescription().trim().split("latitude=")[0] + "\n" + "Address: " + AppHelper.getLocationNameFromLatlng(activity, lati, longi));
                                } else
                                    description.setText(det.getDescription().trim());
                            } else {
                                // A non-empty title goes on the first line and the description on
                                // the second. An empty title shows the description alone.
                                description.setText((det.getTitle().isEmpty() ? det.getDescription() : det.getTitle() + "\n" + det.getDescription()));
                            }
                        } catch (Exception e) {
                        }

                        // ID 90 overrides the text set above, appending the itemId as the visit
                        // number.
                        if (det.getTypeID().equalsIgnoreCase("90")) {
                            description.setText(det.getDescription().trim() + "\n" + "Visit No. " + det.getItemId());
                        }

                    } catch (Exception e) {
                    }

                    try {
                        // Same month, date, year format as the travel rows. A bad date leaves the
                        // layout's default text.
                        DateTimeDT dt = new DateTimeDT(det.getDate());
                        posted_date.setText(dt.getMonth() + " " + dt.getDate() + ", " + dt.getYear());
                    } catch (Exception e) {
                    }


                    ToDoProfileImageDT profileDt = DataSupport.where("employeeIndex = ? ", det.getEmployeeIndex()).findFirst(ToDoProfileImageDT.class);
                    String url = profileDt != null ? profileDt.getImageURL() : null;

                    ImageView imageView = view.findViewById(R.id.profile_image);

                    if (url == null) {
                        imageView.setImageResource(R.drawable.defaultprofile);
                    } else {
                        AppHelper.setProfileOrAvatarImage(LitePalApplication.getContext(), imageView, url);
                    }

                    // Approve on a generic row also lowers the home screen's per-type counter
                    // before routing the decision by typeID.
                    approved_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            DialogeController controller = new DialogeController(Application.getAppContext().getResources().getString(R.string.approve), "");
                            controller.requestWithRemarks()
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            // Remark is used directly below without a copy,
                                            // because this approve path runs synchronously inside
                                            // the callback.
                                            inputText = dialog.getInputEditText().getText().toString();

                                            try {
                                                // Every stored row sharing this type and itemId is
                                                // removed and the list refreshed before the server
                                                // is told.
                                                DataSupport.deleteAll(TodoNewDT.class, "type = ? AND itemId = ? ", det.getType(), det.getItemId());
                                                ToDoNewFragment.fragment.todoNewAdapter.notifyDataSetChanged();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {
                                                // Home counter is looked up by typeID and holds its
                                                // count as text. For count "3" it becomes "2". For
                                                // "1" or less, every counter row of that typeID is
                                                // deleted and typeCount is set to the number
                                                // removed. A missing row or non-numeric count
                                                // throws, the stack trace is printed, and the
                                                // routing still runs.
                                                NewHomeTodoDT homeTodoDT = DataSupport.where("typeid =?", det.getTypeID()).findFirst(NewHomeTodoDT.class);
                                                homeTodoDT.setTypeCount((Integer.valueOf(homeTodoDT.getTypeCount()) > 1) ? "" + (Integer.valueOf(homeTodoDT.getTypeCount()) - 1) : "" + DataSupport.deleteAll(NewHomeTodoDT.class, "typeid =?", det.getTypeID()));
                                                homeTodoDT.save();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // IDs "4" and "5" go through sendForApproval, with the
                                            // clicked view and code pairs "2","3" and "3","4". IDs
                                            // 91 and 93 send code "1" with "employeeIndex|remark".
                                            // Every other ID sends code "3" for ID 90 and "1"
                                            // otherwise, and its payload is the remark alone,
                                            // without the employee index.
                                            if (det.getTypeID().equalsIgnoreCase("4")) {
                                                ToDoNewFragment.fragment.sendForApproval(approved_tv, "2", "3", det.getItemId());

                                            } else if (det.getTypeID().equalsIgnoreCase("5")) {

                                                ToDoNewFragment.fragment.sendForApproval(approved_tv, "3", "4", det.getItemId());
                                            } else if (det.getTypeID().equalsIgnoreCase("91")) {
                                                Logger.d("agyaaa: agyaaaaaaaaaaaaaa");
                                                ToDoNewFragment.acceptRejectNotification(activity, null, "" + det.getItemId(), "" + det.getTypeID(), "1", det.getEmployeeIndex() + "|" + inputText, ToDoNewFragment.fragment);
                                            } else if (det.getTypeID().equalsIgnoreCase("93")) {
                                                Logger.d("agyaaa: agyaaaaaaaaaaaaaa");
                                                ToDoNewFragment.acceptRejectNotification(activity, null, "" + det.getItemId(), "" + det.getTypeID(), "1", det.getEmployeeIndex() + "|" + inputText, ToDoNewFragment.fragment);
                                            } else {
                                                // approve all other types
                                                ToDoNewFragment.acceptRejectNotification(activity, null, "" + det.getItemId(), "" + det.getTypeID(), (det.getTypeID().equals("90")) ? "3" : "1", "" + inputText, ToDoNewFragment.fragment);
                                            }

                                        }
                                    })
                                    .input(Application.getAppContext().getResources().getString(R.string.remarks), "", new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            inputText = input.toString();
                                        }
                                    })
                                    .show();

                        }
                    });

                    // Reject mirrors approve: it deletes the stored rows, lowers the home counter,
                    // then routes by typeID with the reject codes.
                    reject_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogeController controller = new DialogeController(Application.getAppContext().getResources().getString(R.string.reject), "");
                            controller.requestWithRemarks()
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            inputText = dialog.getInputEditText().getText().toString();
                                            // Copy taken here is what the background task sends,
                                            // so a later dialog writing inputText cannot change
                                            // it.
                                            final String remarks = inputText;

                                            try {
                                                DataSupport.deleteAll(TodoNewDT.class, "type = ? AND itemId = ? ", det.getType(), det.getItemId());
                                                ToDoNewFragment.fragment.todoNewAdapter.notifyDataSetChanged();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {
                                                // Same counter rule as approve: "3" becomes "2", and
                                                // "1" or less deletes the counter rows for this
                                                // typeID.
                                                NewHomeTodoDT homeTodoDT = DataSupport.where("typeid =?", det.getTypeID()).findFirst(NewHomeTodoDT.class);
                                                homeTodoDT.setTypeCount((Integer.valueOf(homeTodoDT.getTypeCount()) > 1) ? "" + (Integer.valueOf(homeTodoDT.getTypeCount()) - 1) : "" + DataSupport.deleteAll(NewHomeTodoDT.class, "typeid =?", det.getTypeID()));
                                                homeTodoDT.save();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // Unlike approve, the reject routing runs on a
                                            // background thread.
                                            AsyncTask.execute(new Runnable() {
                                                @Override
                                                public void run() {

                                                    // IDs "4" and "5" call sendForApproval with pairs
                                                    // "2","5" and "3","5". IDs 91 and 93 send code "0"
                                                    // with "employeeIndex|remark". Every other ID sends
                                                    // code "5" for ID 90 and "0" otherwise, with the
                                                    // remark alone.
                                                    if (det.getTypeID().equalsIgnoreCase("4")) {
                                                        ToDoNewFragment.fragment.sendForApproval(reject_tv, "2", "5", det.getItemId());

                                                    } else if (det.getTypeID().equalsIgnoreCase("5")) {

                                                        ToDoNewFragment.fragment.sendForApproval(reject_tv, "3", "5", det.getItemId());
                                                    } else if (det.getTypeID().equalsIgnoreCase("91")) {
                                                        ToDoNewFragment.acceptRejectNotification(activity, null, "" + det.getItemId(), "" + det.getTypeID(), "0", det.getEmployeeIndex() + "|" + remarks, ToDoNewFragment.fragment);
                                                    } else if (det.getTypeID().equalsIgnoreCase("93")) {
                                                        ToDoNewFragment.acceptRejectNotification(activity, null, "" + det.getItemId(), "" + det.getTypeID(), "0", det.getEmployeeIndex() + "|" + remarks, ToDoNewFragment.fragment);
                                                    } else {
                                                        // reject all other types
                                                        ToDoNewFragment.acceptRejectNotification(activity, null, "" + det.getItemId(), "" + det.getTypeID(), (det.getTypeID().equals("90")) ? "5" : "0", "" + remarks, ToDoNewFragment.fragment);
                                                    }

                                                }
                                            });


                                        }
                                    })
                                    .input(Application.getAppContext().getResources().getString(R.string.remarks), "", new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            inputText = input.toString();
                                        }
                                    })
                                    .show();

                        }
                    });
                } catch (Exception e) {
                }
            }


        } catch (Exception e) {
            // Reached when the outer steps throw, such as the child lookup, a null typeID or
            // inflation. Errors inside each branch are caught there and still return the partly
            // filled view. Here the list gets back the recycled view it passed in, unchanged.
            return convertView;
        }

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Count comes from a fresh query on each call, so after a delete and notify the group
        // shrinks at once. A type with no stored rows gives 0, and the group has no children.
        return DataSupport.where(" type = ? ", arrayList.get(groupPosition).getType()).find(TodoNewDT.class).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the in-memory entry itself. Unlike getChild, it does not touch the database.
        return arrayList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Group count is the size of the list given to the constructor. It does not change when
        // child rows are deleted.
        return arrayList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions, matching the child ids.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Fetched outside the try, so an out-of-range group position throws to the list.
        TodoNewDT dt = arrayList.get(groupPosition);

        View rowView = convertView;
        try {
            // Header layout is inflated fresh on every call, and convertView is ignored unless
            // inflation throws.
            rowView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_todo_parent, null);
            TextView group_desc = rowView.findViewById(R.id.header);
            // Header shows the type, two spaces and the live child count in brackets. For example,
            // three stored Leave rows give "Leave  (3)".
            group_desc.setText(dt.getType() + "  (" + DataSupport.where(" type = ? ", arrayList.get(groupPosition).getType()).find(TodoNewDT.class).size() + ")");
            // Arrow drawable on the right of the header points up while the group is expanded and
            // down while it is collapsed.
            if (isExpanded) {
                group_desc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.keyboard_arrow_up, 0);
            } else {
                group_desc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.keyboard_arrow_down, 0);
            }
        } catch (Exception e) {
        }

        return rowView;
    }

    @Override
    public boolean hasStableIds() {
        // False because both kinds of id are positions that shift when rows are deleted, so the
        // list must not match old views to ids.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the ExpandableListView report child clicks. Each child layout also
        // sets its own click listeners.
        return true;
    }

}
