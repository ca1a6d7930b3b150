/*
 * Drives an ExpandableListView side menu. Each SideMenuDT is a group row, and its child rows come
 * from the list that its getClassMenuList returns for its own class index. Every row is inflated
 * fresh, filled by renderHeaderView or renderChildView, and given an icon loaded from
 * AppHelper.getBaseUrl plus the item's relative image path. Tapping a child toggles the drawer and
 * then acts on the item's menu index: it pushes a fragment, opens the image picker, flips a
 * notification flag kept in Prefs, or starts a chain of dialogs for the password, hash pin or OTP
 * reset. The server actions show the MainActivity loader, enqueue a Retrofit call, hide the loader
 * in the callbacks and show the header message that matches the selected language. The
 * currentPassword and currentHash fields carry input from one dialog to the next step, so the
 * first dialog must fill them before the follow-up runs.
 */
package com.garnolor.decibelmobilesolution.SideMenu.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment.HomeAnalyticsFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SideMenuClassDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SideMenuDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.PostDTs.EditPersonalInfoDT;
import com.garnolor.decibelmobilesolution.DecibelAssistant.Fregments.DecibelAssistantFragment;
import com.garnolor.decibelmobilesolution.Home.Adapter.HomeAdapter;
import com.garnolor.decibelmobilesolution.Home.Fragments.HomeFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.SideMenu.fragments.DownloadPolicyFragment;
import com.garnolor.decibelmobilesolution.SideMenu.fragments.SideMenuFragment;
import com.garnolor.decibelmobilesolution.WebServices.OtpHashPasswordApi;
import com.garnolor.decibelmobilesolution.WebServices.ResetHashPasswordApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.SideMenuOptionUpdateApi;
import com.jaredrummler.android.util.HtmlBuilder;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the host activity and the group list. Every adapter callback reads the list again, so
 * edits to it show after notifyDataSetChanged.
 */
public class SideMenuExpandablesAdapter extends BaseExpandableListAdapter {
    /**
     * Starts empty. The OTP dialog's input callback sets it just before ResetHashPassword is
     * called with the same text.
     */
    String currentHash = "";
    /**
     * The current-password dialog writes it and updatePassword's new-password step reads it. That
     * step refuses to send while the field is still empty.
     */
    String currentPassword = "";
    /**
     * Used as a Context for inflation and dialogs, and cast to MainActivity for the drawer,
     * loader, navigation and snack bar. Those casts sit in try blocks, so on any other host those
     * steps are skipped and the callback does not crash.
     */
    private Activity activity;
    private ArrayList<SideMenuDT> sideMenuList;

    /**
     * Keeps the caller's list itself. The shown code makes no copy, so later changes by the caller
     * change what the row methods read.
     */
    public SideMenuExpandablesAdapter(Activity _activity, ArrayList<SideMenuDT> header_list) {
        this.activity = _activity;
        this.sideMenuList = header_list;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row accepts selection. The real tap handling is the click listener that
        // renderChildView puts on child_container.
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getGroupCount() {
        // One group per SideMenuDT. An empty list gives an empty menu.
        return this.sideMenuList.size();

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the group's own class index and counts the menu list for that index. A group whose
        // list is empty shows no children.
        return this.sideMenuList.get(groupPosition).getClassMenuList(this.sideMenuList.get(groupPosition).getClassIndex()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return sideMenuList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole child list rather than one entry. getChildView casts it back
        // and picks childPosition itself, so childPosition is not used here.
        return this.sideMenuList.get(groupPosition).getClassMenuList(this.sideMenuList.get(groupPosition).getClassIndex());
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so group 2 gets id 2.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        // getGroup returns Object, so this cast relies on sideMenuList holding only SideMenuDT
        // entries.
        SideMenuDT headerItems = (SideMenuDT) getGroup(groupPosition);
        // Both branches do the same work. Each call inflates a new parent row, tags it with a new
        // ViewHolder, expands the group and fills the row, so a recycled convertView is replaced
        // either way.
        if (convertView == null) {
            try {

                ViewHolder holder = new ViewHolder();
                LayoutInflater infalInflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // With a null root, inflation does not apply the layout parameters of the layout's
                // root element.
                convertView = infalInflater.inflate(R.layout.item_sidemenu_parent, null);
                convertView.setTag(holder);
                ((ExpandableListView) parent).expandGroup(groupPosition);
                // If the cast to ExpandableListView or expandGroup throws first, this call is
                // skipped and the inflated but empty row is still returned below. Because every
                // render expands its group again, groups show open as they are drawn.
                renderHeaderView(holder, convertView, headerItems);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                ViewHolder holder = new ViewHolder();
                LayoutInflater infalInflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.item_sidemenu_parent, null);
                convertView.setTag(holder);
                ((ExpandableListView) parent).expandGroup(groupPosition);
                renderHeaderView(holder, convertView, headerItems);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If inflation itself throws, this is still the convertView that was passed in, which can
        // be null.
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // The unchecked cast matches what getChild returns: the group's full SideMenuClassDT list.
        final ArrayList<SideMenuClassDT> child = (ArrayList<SideMenuClassDT>) getChild(groupPosition, childPosition);
        // Like group rows, both branches inflate a fresh child row with a new holder. An
        // out-of-range childPosition makes child.get throw, and the catch only prints the stack
        // trace.
        if (convertView == null) {
            try {
                ViewHolder holder = new ViewHolder();
                LayoutInflater infalInflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.item_sidemenu_child, null);
                convertView.setTag(holder);
                renderChildView(holder, convertView, child.get(childPosition));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                ViewHolder holder = new ViewHolder();
                LayoutInflater infalInflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.item_sidemenu_child, null);
                convertView.setTag(holder);
                renderChildView(holder, convertView, child.get(childPosition));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

    /**
     * Looks up the title and icon views in v, stores them in the holder and fills them from the
     * group item. Each step has its own try, so one failed lookup or bad image path does not stop
     * the rest.
     */
    public void renderHeaderView(final ViewHolder holder, View v, SideMenuDT headerItems) {
        try {
            holder.title = v.findViewById(R.id.title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.parent_icon = v.findViewById(R.id.parent_icon);
            // The icon URI is the string from AppHelper.getBaseUrl("0") with the item's image path
            // appended directly, so the path must bring any separator the base lacks. Errors here
            // are dropped without a trace.
            holder.parent_icon.setImageURI(Uri.parse(AppHelper.getBaseUrl("0") + headerItems.getClassImageURL()));
        } catch (Exception e) {
        }
        try {
            // If the title lookup failed, holder.title is null. This line then throws into the
            // catch and the row is left without text.
            holder.title.setText(headerItems.getClassTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds one child row and sets its click handler. The handler toggles the drawer, then runs
     * the action chosen by the item's menu index string.
     */
    public void renderChildView(final ViewHolder holder, View v, final SideMenuClassDT item) {
        // Logs the index and name each time a child row is bound, which happens on every redraw.
        Logger.d("_Itemmenu" + item.getMenuIndex() + ":" + item.getMenuName());

        try {
            holder.label = v.findViewById(R.id.child_title);
        } catch (Exception e) {
        }
        try {
            // child_container is the tap target. Each lookup is wrapped on its own, so a missing
            // view only leaves its holder field null.
            holder.child_container = v.findViewById(R.id.child_container);
        } catch (Exception e) {
        }
        try {
            holder.child_icon = v.findViewById(R.id.child_icon);
            // Built the same way as the group icon: base URL plus the item's image path, with
            // failures ignored.
            holder.child_icon.setImageURI(Uri.parse(AppHelper.getBaseUrl("0") + item.getImageURL()));
        } catch (Exception e) {
        }
        try {
            // The listener captures item, so each row acts on the entry it was bound with. If
            // child_container was not found, no listener is set and tapping the row does nothing.
            holder.child_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The drawer is toggled before any branch runs, so even an item that matches
                    // nothing still toggles it.
                    try {
                        ((MainActivity) activity).toggleDrawer();
                    } catch (Exception e) {
                    }
                    try {
                        // Menu indexes are compared as strings, in a fixed order. The web-view
                        // flag is checked only when no specific index matches, so an item with
                        // index "53" opens the download fragment even if its isOpenInWebView is
                        // "1".
                        if (item.getMenuIndex().equals("50")) {
                            AppHelper.openImagePicker(activity, HomeFragment.fragment, 1);
                        } else if (item.getMenuIndex().equals("106")) {
                            try {
                                ((MainActivity) activity).mNavController.pushFragment(HomeAnalyticsFragment.newIntance(0, ""));
                            } catch (Exception e) {
                            }
                        } else if (item.getMenuIndex().equals("51")) {
                            // The notification flag counts as true when unset. For example, the
                            // first tap reads true, stores false and calls updateDeviceStatus(51,
                            // 1). The next tap stores true and sends trigger 0. The pref changes
                            // before the server replies.
                            if (Prefs.getBoolean(AppConstants.IS_NOTIFICATION_ON, true)) {
                                Prefs.putBoolean(AppConstants.IS_NOTIFICATION_ON, false);
                                updateDeviceStatus(51, 1);
                            } else {
                                Prefs.putBoolean(AppConstants.IS_NOTIFICATION_ON, true);
                                updateDeviceStatus(51, 0);
                            }
                            try {
                                // Redraws the rows, so the child with index 51 takes its new
                                // ON/OFF label from the pref.
                                notifyDataSetChanged();
                            } catch (Exception e) {
                            }
                        } else if (item.getMenuIndex().equals("49")) {

                            try {

                                // Asks for the current password, saves it in currentPassword, then
                                // opens the new-password prompt through updatePassword(2). Cancel
                                // only dismisses, so nothing is sent.
                                new MaterialDialog.Builder(MainActivity.activity)
                                        .title("Change Password")
                                        .negativeText("cancel")
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                                        .input("Enter Current Password", "", new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                currentPassword = input.toString();
                                                updatePassword(2);
                                            }
                                        })
                                        .show();
                            } catch (Exception e) {
                            }
                        } else if (item.getMenuIndex().equals("52")) {
                            // Deactivation needs confirmation. Only Yes reports type 52 and then
                            // calls AppHelper.deActivateAccount. The report is enqueued, so
                            // deactivation goes ahead without waiting for its reply.
                            new MaterialDialog.Builder(activity)
                                    .title("Are You Sure ?")
                                    .content("This will bring you back to the Activation Screen.")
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
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Trigger 1 is passed here, but updateDeviceStatus
                                            // sends "0" as the trigger for every type other than
                                            // 51.
                                            updateDeviceStatus(52, 1);
                                            AppHelper.deActivateAccount(activity);
                                        }
                                    })
                                    .show();
                        } else if (item.getMenuIndex().equals("53")) {
                            // Both policy entries push DownloadPolicyFragment with the item's name
                            // and index. Only the last argument differs: "1" here and "2" for
                            // index 54.
                            try {
                                ((MainActivity) activity).mNavController.pushFragment(DownloadPolicyFragment.newInstance(0, item.getMenuName(), item.getMenuIndex(), "1"));
                            } catch (Exception e) {
                            }
                        } else if (item.getMenuIndex().equals("54")) {
                            // Same fragment as index 53 with "2" as the last argument. A failed
                            // cast or push is ignored.
                            try {
                                ((MainActivity) activity).mNavController.pushFragment(DownloadPolicyFragment.newInstance(0, item.getMenuName(), item.getMenuIndex(), "2"));
                            } catch (Exception e) {
                            }
                        } else if (item.getMenuIndex().equals("67")) {
                            // Opens the two-field pin dialog, titled with the item's menu name.
                            updateHashPin(item.getMenuName());
                        } else if (item.getMenuIndex().equals("109")) {
                            Logger.d("in Reset Hash Option");

                            try {
                                // Builds the instruction text as HTML: two font runs with a line
                                // break between them. Each run is closed, so the next one starts
                                // with fresh attributes.
                                HtmlBuilder builder = new HtmlBuilder();
                                builder
                                        .font().size("8").color(Color.parseColor("#ff9e9e9e")).face("sans-serif-condensed").size(8).text("1.Press 'SEND OTP' button to get OTP to your registered email.")
                                        .close();
                                builder
                                        .br()

                                ;
                                builder
                                        .font().size("8").color(Color.parseColor("#ff9e9e9e")).face("sans-serif-condensed").size(8).text("2.Enter OTP below and press the 'PROCEED' button.")
                                        .close();

                                try {

                                    // Back and outside touches cannot close this dialog, and
                                    // autoDismiss(false) keeps it open after any button. Send OTP
                                    // can therefore be pressed more than once, and every button
                                    // that should close the dialog calls dismiss itself.
                                    new MaterialDialog.Builder(MainActivity.activity)
                                            .canceledOnTouchOutside(false)
                                            .cancelable(false)
                                            .title("" + item.getMenuName())
                                            .content(builder.build())

                                            .inputType(InputType.TYPE_CLASS_NUMBER)
                                            .negativeText("Cancel")
                                            .neutralText("Send OTP")
                                            .autoDismiss(false)
                                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // Requests an OTP for this device and the dashboard
                                                    // project. The dialog stays open so the code can be
                                                    // typed once it arrives.
                                                    OtpHashPassword(AppHelper.getDeviceID(activity), AppConstants.DASHBOARD_PROJECT_INDEX);
                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // Cancel must dismiss explicitly because autoDismiss
                                                    // is off.
                                                    dialog.dismiss();
                                                }
                                            })
                                            .inputRange(4, 4)
                                            .input("Enter OTP here...", "", new MaterialDialog.InputCallback() {
                                                @Override
                                                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                    // inputRange(4, 4) limits the code to exactly four
                                                    // characters. The code is kept in currentHash and
                                                    // sent to ResetHashPassword, and that call's reply
                                                    // decides whether the create-pin dialog appears.
                                                    currentHash = input.toString();
                                                    ResetHashPassword(currentHash);
                                                    Logger.d("on input");
                                                    // Needed here as well, since autoDismiss is off.
                                                    dialog.dismiss();

                                                }
                                            })
                                            .positiveText("Proceed")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // Only closes the dialog; the code itself is sent
                                                    // from the input callback above.
                                                    dialog.dismiss();

                                                }
                                            })

                                            .show();


                                } catch (Exception e) {
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (item.getMenuIndex().equals("126")) {
                            ((MainActivity) activity).mNavController.pushFragment(DecibelAssistantFragment.newInstance(Integer.parseInt(item.getMenuIndex()), item.getMenuName()));

                        } else if (item.getIsOpenInWebView().equals("1")) {

                            // Fallback for items flagged to open in a web view. It passes the
                            // index and name as strings with a fixed "0" as the last argument. An
                            // item that matches nothing and lacks the flag only toggles the
                            // drawer.
                            AppHelper.callAuthenticatePortal(activity, item.getMenuIndex() + "", item.getMenuName() + "", "0");
                        }

                    } catch (Exception e) {
                        // Catches a failure in any branch, including a null menu index or web-view
                        // flag hitting equals, so one bad item does not crash the click.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The notification entry shows its state instead of its menu name. The state comes from
        // the same pref the click flips, with the same default of true. This code sits outside any
        // try, so a missing label view throws out of renderChildView into getChildView's catch.
        if (item.getMenuIndex().equals("51")) {
            if (Prefs.getBoolean(AppConstants.IS_NOTIFICATION_ON, true)) {
                holder.label.setText("Notification ON");
            } else {
                holder.label.setText("Notification OFF");
            }
        } else {
            holder.label.setText(item.getMenuName());
        }
    }


    /**
     * Shows a non-cancelable dialog with current-pin and new-pin fields. Only Submit with valid
     * input or Cancel closes it.
     */
    private void updateHashPin(String title) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_change_hashpin);
        final TextInputLayout tilCurrentPin = dialog.findViewById(R.id.til_current_pin);
        final TextInputLayout tilNewPin = dialog.findViewById(R.id.til_new_pin);
        Button btnSubmit = dialog.findViewById(R.id.btn_submit);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView titleView = dialog.findViewById(R.id.title_view);
        final EditText etCurrentPin = dialog.findViewById(R.id.et_currentpin);
        final EditText etNewPin = dialog.findViewById(R.id.et_newpin);
        titleView.setText(title);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, which leaves its error on
                // that field: current pin empty, current pin under 4 characters, the same two
                // checks for the new pin, then equality. Lengths count untrimmed characters while
                // the equality test trims. So a current pin of "1234" and a new pin of " 1234"
                // both pass the length checks but are rejected as equal.
                if (etCurrentPin.getText().toString().isEmpty()) {
                    tilCurrentPin.setError("Cannot be empty");
                    return;
                } else if (etCurrentPin.getText().toString().toCharArray().length < 4) {
                    tilCurrentPin.setError("At least 4 digits");
                    return;
                }
                // The current-pin error is cleared only once that field passes, so an earlier
                // message stays until then.
                tilCurrentPin.setErrorEnabled(false);
                if (etNewPin.getText().toString().isEmpty()) {
                    tilNewPin.setError("Cannot be empty");
                    return;
                } else if (etNewPin.getText().toString().toCharArray().length < 4) {
                    tilNewPin.setError("At least 4 digits");
                    return;
                } else if (etNewPin.getText().toString().trim().equals(etCurrentPin.getText().toString().trim())) {
                    tilNewPin.setError("New pin cannot be current pin");
                    return;
                }
                tilNewPin.setErrorEnabled(false);
                // Sends type 67 with the new pin before the current pin, both trimmed. These
                // follow the profile index, project index and email from the first stored
                // ProfileDT. The dialog closes at once, and the server's reply arrives later as a
                // snack bar.
                updateSideMenuOption(DataSupport.findFirst(ProfileDT.class).getIndex() + "", AppConstants.DASHBOARD_PROJECT_INDEX, 67 + "", DataSupport.findFirst(ProfileDT.class).getEmail(), "" + etNewPin.getText().toString().trim(), "" + etCurrentPin.getText().toString().trim());
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void updateHash(final int id) {
        if (id == 1) {
            new MaterialDialog.Builder(MainActivity.activity)
                    .title("Current Pin Code")
                    .inputRange(4, 4, activity.getResources().getColor(R.color.error))
                    .inputType(InputType.TYPE_CLASS_NUMBER)
                    .content("The hash pin is 4 digit numeric code")
                    .negativeText("cancel")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .input("Enter Current  Pin Code", "", false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            currentHash = input.toString();
                            updateHash(2);
                        }
                    })
                    .show();


        } else {
            new MaterialDialog.Builder(MainActivity.activity)
                    .title("New Pin Code")
                    .inputRange(4, 4, activity.getResources().getColor(R.color.error))
                    .inputType(InputType.TYPE_CLASS_NUMBER)
                    .content("The hash pin is 4 digit numeric code")
                    .input("Enter New Pin Code", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            if (input.toString().isEmpty() || currentHash.isEmpty()) {
                                try {
                                    ((MainActivity) activity).messageSnackBar(SideMenuFragment.currFragment.getLabel().mandatory_field + "");
                                } catch (Exception e) {
                                }
                            } else {
                                updateSideMenuOption(DataSupport.findFirst(ProfileDT.class).getIndex() + "", AppConstants.DASHBOARD_PROJECT_INDEX, 67 + "", DataSupport.findFirst(ProfileDT.class).getEmail(), "" + input.toString(), "" + currentHash);

                            }

                        }
                    })
                    .show();
        }
    }

    /**
     * Handles the password change. Any id other than 1 shows the new-password prompt and sends the
     * answer together with the currentPassword saved by the earlier prompt.
     */
    private void updatePassword(final int id) {
        try {
            if (id == 1) {
                new MaterialDialog.Builder(MainActivity.activity)
                        .title("Change Password")
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        .negativeText("cancel")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .input("Enter Current Password ", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                                currentPassword = input.toString();
                                updatePassword(2);
                            }
                        })
                        .show();


            } else {

                new MaterialDialog.Builder(MainActivity.activity)
                        .title("New Password ")
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        .input("Enter New Password", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // A blank new password or an empty currentPassword shows the
                                // localized mandatory-field label from
                                // SideMenuFragment.currFragment instead of sending anything.
                                if (input.toString().isEmpty() || currentPassword.isEmpty()) {
                                    try {
                                        ((MainActivity) activity).messageSnackBar(SideMenuFragment.currFragment.getLabel().mandatory_field + "");
                                    } catch (Exception e) {
                                    }
                                } else {
                                    try {
                                        // Argument order matches the pin update: profile index,
                                        // project index, type 49, email, new value, then current
                                        // value.
                                        updateSideMenuOption(DataSupport.findFirst(ProfileDT.class).getIndex() + "", AppConstants.DASHBOARD_PROJECT_INDEX, 49 + "", DataSupport.findFirst(ProfileDT.class).getEmail(), "" + input.toString(), "" + currentPassword);

                                    } catch (Exception e) {
                                    }
                                }

                            }

                        })
                        .show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports a device-level option through updateSideMenuOption. Type 51 sends the given trigger,
     * and any other type sends "0". The device id and the stored FCM token follow, with the
     * literal "token" when no token is stored.
     */
    private void updateDeviceStatus(int Type, int Trigger_type) {
        try {
            if (Type == 51) {
                updateSideMenuOption(DataSupport.findFirst(ProfileDT.class).getIndex() + "", AppConstants.DASHBOARD_PROJECT_INDEX, Type + "",
                        Trigger_type + "", AppHelper.getDeviceID(activity), Prefs.getString(AppConstants.FCM_TOKEN, "token"));
            } else {
                updateSideMenuOption(DataSupport.findFirst(ProfileDT.class).getIndex() + "", AppConstants.DASHBOARD_PROJECT_INDEX, Type + "",
                        "0", AppHelper.getDeviceID(activity), Prefs.getString(AppConstants.FCM_TOKEN, "token"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends an option change as one signed string of bar-joined values, then reports the server's
     * localized message. The arguments are order-sensitive and go out exactly as given.
     */
    public void updateSideMenuOption(String... params) {
        // The loader is shown first. The callbacks below are what hide it again.
        try {
            ((MainActivity) activity).initLoader();
        } catch (Exception e) {
        }
        try {
            SideMenuOptionUpdateApi api = RetroClient.updateSideMenuOptions();

            // Pipe-separated payload followed by the signature of the profile index
            String payload = "";
            // Each value is followed by a bar. For example, ("7", "P", "51", "1", "D", "T")
            // becomes "7|P|51|1|D|T|". Values are joined without escaping, so none may contain a
            // bar.
            for (String param : params) {
                payload += param + "|";
            }

            // The signature covers only the first stored ProfileDT's index, not the joined values
            // before it.
            payload += AppHelper.getSignature(DataSupport.findFirst(ProfileDT.class).getIndex() + "");
            Logger.d("service_sideMenuUpdate");
            // The whole joined string is wrapped in an EditPersonalInfoDT for the API call.
            Call<HeaderGDT> call = api.getData(new EditPersonalInfoDT(payload));
            Logger.d("service_sideMenuUpdate " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // The body is read only on an HTTP success. Every header whose language index
                    // equals the selected language, or DEFAULT_LANGUAGE_ID if none is stored, has
                    // its message shown, whether its code is SUCCESS_CODE or not. If no header
                    // matches the language, the user sees nothing.
                    if (response.isSuccessful()) {
                        try {
                            ((MainActivity) activity).hideLoader();
                        } catch (Exception e) {
                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                } else {
                                    try {
                                        Logger.d("errormesage: " + response.body().getHeaderDTs().get(i).getCode());
                                        ((MainActivity) activity).hideLoader();
                                    } catch (Exception e) {
                                    }
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }

                                }
                            }
                        }
                    } else {
                        // A non-successful HTTP reply only hides the loader and shows no message.
                        try {
                            ((MainActivity) activity).hideLoader();
                        } catch (Exception e) {
                        }
                    }

                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // A network or conversion failure is logged and the loader is hidden, with
                    // nothing shown to the user.
                    Logger.e("service_failure " + t.getMessage());
                    try {
                        ((MainActivity) activity).hideLoader();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Asks the server to send an OTP for resetting the hash pin. The request carries the project
     * index, profile index, language id and device id, in that order.
     */
    private void OtpHashPassword(String DeviceID, String ProjectIndex) {
        try {
            ((MainActivity) activity).initLoader();
        } catch (Exception e) {
        }
        try {
            OtpHashPasswordApi service = RetroClient.OtpHashPassword();
            String[] params = {ProjectIndex + "", DataSupport.findFirst(ProfileDT.class).getIndex() + "",
                    Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "", DeviceID + ""
            };

            // getSignature receives the whole params array, so adding or reordering a value
            // changes the signature as well as the call.
            Call<HeaderGDT> call = service.OtpHashPassword(params[0], params[1], params[2], params[3], AppHelper.getSignature(params));
            Logger.d("Hash_Password_Change_Otp_Service    " + call.request().url());

            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // Here the loader is hidden before the status check, so it closes on any
                    // reply.
                    try {
                        ((MainActivity) activity).hideLoader();
                    } catch (Exception e) {
                    }
                    if (response.isSuccessful()) {
                        // For the matching language the message is shown whatever the code, since
                        // both branches do the same thing.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                try {
                                    if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                    } else {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                    }
                                } catch (Exception e) {
                                }
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", t.getMessage() + "");
                    // A failure only logs and hides the loader.
                    try {
                        ((MainActivity) activity).hideLoader();
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
        }
    }


    /**
     * Checks the OTP typed in the reset dialog and, on success, asks for a new hash pin.
     */
    private void ResetHashPassword(String Password) {
        try {
            ((MainActivity) activity).initLoader();
        } catch (Exception e) {
        }
        try {
            ResetHashPasswordApi service = RetroClient.ResetHashPassword();
            String[] params = {DataSupport.findFirst(ProfileDT.class).getIndex() + "",
                    Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "", Password + ""};
            // The signature is computed over profile index, language id and OTP, the same order
            // the values are passed to the call.
            Call<HeaderGDT> call = service.ResetHashPassword(params[0], params[1], params[2], AppHelper.getSignature(params));

            Logger.d("Hash_Password_Change_Otp_Service    " + call.request().url());

            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // On the success code the loader is hidden, the create-pin dialog
                                // opens, and the server message is then shown in a snack bar as
                                // well.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) activity).hideLoader();
                                    } catch (Exception e) {
                                    }
                                    try {
                                            // Back and outside touches cannot close this dialog,
                                            // so the user must either enter a pin or press cancel.
                                            // Input must be 4 to 15 characters and is handed to
                                            // HomeAdapter.createHash.
                                            new MaterialDialog.Builder(MainActivity.activity)
                                                    .title("Create Your Hash Pin")
                                                    .content("Create your at least 4 digit hash pin")
                                                    .negativeText("cancel")
                                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            try {
                                                                // Cancelling calls getUserProfile(true) on
                                                                // HomeFragment.fragment before dismissing. If that
                                                                // fails, the error is ignored.
                                                                HomeFragment.fragment.getUserProfile(true);
                                                            } catch (Exception e) {
                                                            }
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .inputRange(4, 15, activity.getResources().getColor(R.color.error))
                                                    .input("Enter here...", "", new MaterialDialog.InputCallback() {
                                                        @Override
                                                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                            HomeAdapter.createHash(input.toString());
                                                            dialog.dismiss();
                                                        }
                                                    })

                                                    .cancelable(false)
                                                    .canceledOnTouchOutside(false)
                                                    .show();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                } else {
                                    // A failing code hides the loader and shows the server's
                                    // message, and no pin dialog appears.
                                    try {
                                        ((MainActivity) activity).hideLoader();
                                    } catch (Exception e) {
                                    }
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }


                                }
                            }

                        }
                    } else {
                        // A non-successful HTTP reply only hides the loader.
                        try {
                            ((MainActivity) activity).hideLoader();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // A failure logs the message and hides the loader.
                    Logger.e("service_failure ", t.getMessage() + "");
                    try {
                        ((MainActivity) activity).hideLoader();
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Holds the views of one row. A new holder is made for every inflated row and set as its tag.
     * Group rows fill title and parent_icon; child rows fill label, child_icon and
     * child_container.
     */
    class ViewHolder {

        protected TextView title;
        protected SimpleDraweeView parent_icon;
        protected TextView label;
        protected EditText value;
        protected SimpleDraweeView child_icon;
        protected RelativeLayout child_container;

    }
}
