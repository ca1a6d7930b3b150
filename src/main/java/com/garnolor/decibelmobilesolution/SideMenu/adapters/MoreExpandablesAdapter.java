/*
 * Adapts a list of side-menu groups to an ExpandableListView and turns taps on child rows into
 * actions: pushing fragments, toggling the notification preference, opening MaterialDialog
 * prompts, or posting updates to web services through Retrofit. A group's children are the class
 * menu list chosen by that group's own class index, and each group is expanded as its header is
 * drawn. Child taps branch on the row's menu index string. Password and hash-pin flows pass the
 * first prompt's input to the next step through the shared fields currentPassword and currentHash.
 * Network helpers show the host activity's loader before a request, hide it in the callbacks, and
 * report the server message whose language index matches the saved language.
 */
package com.garnolor.decibelmobilesolution.SideMenu.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.GridView;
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
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
import com.garnolor.decibelmobilesolution.DecibelAssistant.Fregments.DecibelAssistantFragment;
import com.garnolor.decibelmobilesolution.Home.Adapter.NewHomeAdapter;
import com.garnolor.decibelmobilesolution.Home.Fragments.NewHomeFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.News.Fragments.NewsPostFragment;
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

import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter calls back into the host through casts to MainActivity for navigation, the loader
 * and snackbars; each cast sits in its own try block, so a host of another type throws there and
 * only that step is skipped.
 */
public class MoreExpandablesAdapter extends BaseExpandableListAdapter {

    /**
     * Used for layout inflation, resource lookups and intents, and cast to MainActivity for the
     * nav controller, loader and snackbar calls.
     */
    private Activity activity;
    /**
     * Kept as the reference passed in, so later changes to the caller's list appear here once the
     * adapter is notified.
     */
    private ArrayList<SideMenuDT> sideMenuList; //<ParentItems,ChildrenDTs>

    /**
     * These carry a value from one dialog step to the next. currentPassword is set by the
     * current-password prompt and read when the new password is sent. currentHash is set by the
     * OTP input and by updateHash(1). Both start empty, so the step-two checks in updateHash and
     * updatePassword refuse to send if step one never stored a value.
     */
    String currentHash = "", currentPassword = "";


    public MoreExpandablesAdapter(Activity _activity, ArrayList<SideMenuDT> header_list) {
        this.activity = _activity;
        this.sideMenuList = header_list;
    }

    @Override
    public int getGroupCount() {
        return sideMenuList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // The group's class index picks which of its class menu lists supplies the children. For
        // example, if getClassIndex() returns 3, the count is the size of getClassMenuList(3), and
        // getChild reads the same list.
        return sideMenuList.get(groupPosition).getClassMenuList(sideMenuList.get(groupPosition).getClassIndex()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return sideMenuList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {

        // Returns the whole child list for the group rather than a single entry; getChildView
        // casts it to ArrayList and picks the element at childPosition itself.
        return sideMenuList.get(groupPosition).getClassMenuList(sideMenuList.get(groupPosition).getClassIndex());
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so a group's id is whatever index it currently holds
        // in sideMenuList.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // getGroup returns the SideMenuDT at this position, so the cast matches what the
        // constructor received.
        final SideMenuDT parentItem = (SideMenuDT) getGroup(groupPosition);

        // Both branches build the same thing: a fresh holder and a newly inflated row. A recycled
        // convertView is replaced rather than rebound.
        if (convertView == null) {

            try {

                holder = new ViewHolder();
                LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.item_sidemenu_parent, null);
                convertView.setTag(holder);
                ((ExpandableListView) parent).expandGroup(groupPosition);
                // Resolves the holder's views inside the new row and binds the title and icon from
                // the group item.
                renderHeaderView(holder, convertView, parentItem);
            } catch (Exception e) {

                e.printStackTrace();
            }

        } else {

            try {

                holder = new ViewHolder();
                LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.item_sidemenu_parent, null);
                convertView.setTag(holder);
                ((ExpandableListView) parent).expandGroup(groupPosition);
                renderHeaderView(holder, convertView, parentItem);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        // If an exception is caught before inflation finishes, the view passed in is returned
        // unchanged, which is null on a first draw.
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        // getChild ignores childPosition and returns the full list; the element is picked when
        // renderChildView is called.
        final ArrayList<SideMenuClassDT> sideMenuClassDTS = (ArrayList<SideMenuClassDT>) getChild(groupPosition, childPosition);
        final ViewHolder holder;

        if (convertView == null) {

            try {

                // As with group rows, a new holder and layout are created whether or not a view
                // was recycled.
                holder = new ViewHolder();
                LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.item_sidemenu_child, null);
                convertView.setTag(holder);
                // childPosition indexes the list taken from the group's current class index. It
                // must stay within getChildrenCount for that same index, or get throws and the
                // exception is caught.
                renderChildView(holder, convertView, sideMenuClassDTS.get(childPosition));
            } catch (Exception e) {

                e.printStackTrace();
            }

        } else {

            try {

                holder = new ViewHolder();
                LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.item_sidemenu_child, null);
                convertView.setTag(holder);
                renderChildView(holder, convertView, sideMenuClassDTS.get(childPosition));
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Each lookup and binding step has its own try block, so a failure resolving the icon does not
     * stop the title from being set.
     */
    public void renderHeaderView(ViewHolder holder, View v, SideMenuDT headerItems) {

        try {

            holder.title = v.findViewById(R.id.title);
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {

            holder.parent_icon = v.findViewById(R.id.parent_icon);

            // The drawable name comes from the class title: trim, lowercase, drop " &", then
            // spaces become underscores. For example " Help & Support " becomes "help & support",
            // then "help support", then "help_support". getIdentifier returns 0 when no drawable
            // of that name exists in the package.
            int res = activity.getResources().getIdentifier(headerItems.getClassTitle().trim().toLowerCase().replace(" &", "").replaceAll(" ", "_"), "drawable", LitePalApplication.getContext().getPackageName());

            holder.parent_icon.setActualImageResource(res);

        } catch (Exception e) {

        }


        try {

            // The title shows the class title as-is; only the icon lookup uses the normalised
            // form.
            holder.title.setText(headerItems.getClassTitle());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Resolves the row's views, attaches a click handler that dispatches on the item's menu index,
     * then sets the label. Row "51" gets its label and icon from the saved notification flag
     * instead of its menu name.
     */
    public void renderChildView(final ViewHolder holder, View v, final SideMenuClassDT item) {

        try {

            holder.label = v.findViewById(R.id.child_title);
        } catch (Exception e) {

        }
        try {

            holder.child_container = v.findViewById(R.id.child_container);


        } catch (Exception e) {

        }

        try {

            holder.child_icon = v.findViewById(R.id.child_icon);

            // Child icon names are derived like header icons (trim, lowercase, spaces to
            // underscores) but without removing " &". For example "My Profile" maps to
            // "my_profile".
            int res = activity.getResources().getIdentifier(item.getMenuName().trim().toLowerCase().replaceAll(" ", "_"), "drawable", LitePalApplication.getContext().getPackageName());

            holder.child_icon.setActualImageResource(res);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("Itemmenu_");
        }


        try {
            // The listener captures the final item, so each tap acts on the row it was bound to.
            // Every handled branch returns, so later index checks are never reached once one
            // matches.
            holder.child_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Menu indices are compared as strings. Index "50" starts the image picker
                        // against NewHomeFragment's static fragment with request code 1.
                        if (item.getMenuIndex().equals("50")) {
                            AppHelper.openImagePicker(activity, NewHomeFragment.fragment, 1);
                            return;
                        } else if (item.getMenuIndex().equals("106")) {

                            try {
                                ((MainActivity) activity).mNavController.pushFragment(HomeAnalyticsFragment.newIntance(0, ""));
                            } catch (Exception e) {

                            }

                            return;
                        } else if (item.getMenuIndex().equals("51")) {
                            try {
                                // Index "51" flips IS_NOTIFICATION_ON, which defaults to true when
                                // never saved. Turning the flag off sends 1 to the server and
                                // turning it on sends 0. notifyDataSetChanged then rebinds rows so
                                // the label and icon follow the new flag.
                                if (Prefs.getBoolean(AppConstants.IS_NOTIFICATION_ON, true)) {
                                    Prefs.putBoolean(AppConstants.IS_NOTIFICATION_ON, false);
                                    updateDeviceStatus(Integer.parseInt(item.getMenuIndex()), 1);
                                } else {
                                    Prefs.putBoolean(AppConstants.IS_NOTIFICATION_ON, true);
                                    updateDeviceStatus(Integer.parseInt(item.getMenuIndex()), 0);
                                }
                                notifyDataSetChanged();

                            } catch (Exception e) {

                            }
                            return;
                        } else if (item.getMenuIndex().equals("49")) {
                            try {
                                // Index "49" builds the current-password prompt directly; its
                                // input is stored in currentPassword and control jumps to
                                // updatePassword(2) for the new password. The dialog uses the
                                // static MainActivity.activity as its context, not the adapter's
                                // activity field.
                                new MaterialDialog.Builder(MainActivity.activity)
                                        .title("Change Password")
                                        .negativeText("cancel").onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                                        .input("Enter Current Password", "", new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                currentPassword = input.toString();
                                                updatePassword(2);
                                            }
                                        }).show();

                            } catch (Exception e) {

                            }
                            return;
                        } else if (item.getMenuIndex().equals("52")) {

                            // Index "52" asks for confirmation first. Yes reports option 52 to the
                            // server and then calls AppHelper.deActivateAccount; No only
                            // dismisses.
                            new MaterialDialog.Builder(activity)
                                    .title("Are You Sure ?")
                                    .content("This will bring you back to the Activation Screen.")
                                    .positiveText("Yes")
                                    .negativeText("No").onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // For any option other than 51, updateDeviceStatus sends "0"
                                    // as the flag, so the 1 passed here does not reach the
                                    // request.
                                    updateDeviceStatus(Integer.parseInt(item.getMenuIndex()), 1);
                                    AppHelper.deActivateAccount(activity);
                                }
                            }).show();
                            return;
                        } else if (item.getMenuIndex().equals("53")) {
                            try {


                                ((MainActivity) activity).mNavController.pushFragment(DownloadPolicyFragment.newInstance(0, item.getMenuName(),
                                        item.getMenuIndex(), "1"));
                                return;
                            } catch (Exception e) {

                            }

                        } else if (item.getMenuIndex().equals("54")) {
                            try {

                                ((MainActivity) activity).mNavController.pushFragment(DownloadPolicyFragment.newInstance(0, item.getMenuName(),
                                        item.getMenuIndex(), "2"));
                                return;
                            } catch (Exception e) {

                            }

                        } else if (item.getMenuIndex().equals("67")) {

                            Logger.d("hashCheck " + item.getMenuIndex());
                            Logger.d("hashCheckName " + item.getMenuName());
                            // Index "67" opens the custom pin dialog, titled with the row's menu
                            // name.
                            updateHashPin(item.getMenuName());
                            return;
                        } else if (item.getMenuIndex().equals("109")) {

                            Logger.d("in Reset Hash Option");
                            // Builds two lines of small grey condensed-font HTML with the OTP
                            // steps, used as the dialog content below.
                            HtmlBuilder builder = new HtmlBuilder();
                            builder.font().size("8")
                                    .color(Color.parseColor("#ff9e9e9e"))
                                    .face("sans-serif-condensed")
                                    .size(8)
                                    .text("1.Press 'SEND OTP' button to get OTP to your registered Email.")

                                    .close();
                            builder.br();
                            builder.font().size("8")
                                    .color(Color.parseColor("#ff9e9e9e"))
                                    .face("sans-serif-condensed")
                                    .size(8)
                                    .text("2.Enter OTP below and press the 'PROCEED' button.")

                                    .close();

                            try {
                                // The dialog cannot be cancelled by back or an outside touch, and
                                // autoDismiss is off. This lets "Send OTP" request a code while
                                // the dialog stays open so the user can then type it. Only the
                                // Cancel button or a submitted input closes it.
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
                                                // project; the reply appears as a snackbar while the
                                                // dialog stays open.
                                                OtpHashPassword(AppHelper.getDeviceID(activity), AppConstants.DASHBOARD_PROJECT_INDEX);

                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .inputRange(4, 4)
                                        .input("Enter OTP here...", "", new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                                                currentHash = input.toString();

                                                ResetHashPassword(currentHash);
                                                Logger.d("on input");
                                                dialog.dismiss();

                                            }
                                        })
                                        .positiveText("Proceed")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                dialog.dismiss();
                                            }
                                        }).show();
                            } catch (Exception e) {

                            }


                            return;
                        } else if (item.getMenuIndex().equalsIgnoreCase(AppConstants.NEWS_PREVILEGED_MENU_INDEX + "")
                                || item.getMenuIndex().equalsIgnoreCase("66")) {

                            try {

                                ((MainActivity) activity).mNavController.pushFragment(NewsPostFragment.newInstance(Integer.parseInt(item.getMenuIndex()), item.getMenuName()));


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        } else if (item.getMenuIndex().equals("126")) {
                            // Index "126" pushes the assistant fragment with the parsed index and
                            // the menu name.
                            try {

                                ((MainActivity) activity).mNavController.pushFragment(DecibelAssistantFragment.newInstance(Integer.parseInt(item.getMenuIndex()), item.getMenuName()));

                            } catch (Exception e) {

                            }

                            return;
                        } else if (item.getMenuIndex().equalsIgnoreCase("384")) {
                            try {

                                Intent open = new Intent(Intent.ACTION_VIEW)
                                        .setData(
                                                Uri.parse("https://privacypolicy.example/"));
                                activity.startActivity(open);

                            } catch (Exception e) {

                                e.printStackTrace();
                            }
                            return;
                        } else {
                            // Any other index opens the authenticated portal only when
                            // getIsOpenInWebView() equals "1". For any other value the tap does
                            // nothing.
                            if (item.getIsOpenInWebView().equals("1")) {
                                AppHelper.callAuthenticatePortal(activity, "" + item.getMenuIndex(), "" + item.getMenuName(), "0");
                            }

                            return;
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }



        // The label for "51" is read from the preference on every bind. The fixed enable/disable
        // icon set here replaces the name-derived icon bound above.
        if (item.getMenuIndex().equals("51")) {

            if (Prefs.getBoolean(AppConstants.IS_NOTIFICATION_ON, true)) {

                holder.label.setText("Notification ON");

                holder.child_icon.setImageResource(R.drawable.notification_enable);
            } else {
                holder.label.setText("Notification OFF");

                holder.child_icon.setImageResource(R.drawable.notification_disable);
            }
        } else {
            // Every other row shows its menu name unchanged.
            holder.label.setText(item.getMenuName());
        }


    }

    /**
     * Shows a title-less custom dialog that cannot be cancelled, with fields for the current and
     * new pin. On submit, failed checks set an error on the matching TextInputLayout and keep the
     * dialog open. Once both fields pass, option "67" is sent through updateSideMenuOption and the
     * dialog closes.
     */
    private void updateHashPin(String title) {
        // custom dialog
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_change_hashpin);
        final TextInputLayout tilCurrentPin = dialog.findViewById(R.id.til_current_pin);
        final TextInputLayout tilNewPin = dialog.findViewById(R.id.til_new_pin);

        Button submit = dialog.findViewById(R.id.btn_submit);
        Button cancle = dialog.findViewById(R.id.btn_cancel);
        TextView txtTitle = dialog.findViewById(R.id.title_view);
        final EditText etCurrentPin = dialog.findViewById(R.id.et_currentpin);
        final EditText etNewPin = dialog.findViewById(R.id.et_newpin);
        txtTitle.setText(title);


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Checks run in order and stop at the first failure. Empty input gets "Cannot be
                // empty", fewer than 4 characters gets "At least 4 digits", and a new pin equal to
                // the current one is rejected. For example, current "1234" and new "1234" fails
                // only the last check.
                if (etCurrentPin.getText().toString().isEmpty()) {
                    tilCurrentPin.setError("Cannot be empty");
                    return;
                } else if (etCurrentPin.getText().toString().toCharArray().length < 4) {

                    tilCurrentPin.setError("At least 4 digits");
                    return;
                } else {
                    // Disabling the error clears a message left by an earlier failed submit.
                    tilCurrentPin.setErrorEnabled(false);
                }
                if (etNewPin.getText().toString().isEmpty()) {
                    tilNewPin.setError("Cannot be empty");
                    return;
                } else if (etNewPin.getText().toString().toCharArray().length < 4) {

                    tilNewPin.setError("At least 4 digits");
                    return;
                } else if (etNewPin.getText().toString().trim().equals(etCurrentPin.getText().toString().trim())) {

                    tilNewPin.setError("New pin cannot be current pin");
                    return;
                } else {
                    tilNewPin.setErrorEnabled(false);

                }
                try {
                    // Values are sent in this order: profile index, project index, option "67",
                    // email, new pin, current pin. The first stored ProfileDT row is read once for
                    // each field.
                    updateSideMenuOption("" + DataSupport.findFirst(ProfileDT.class).getIndex(), AppConstants.DASHBOARD_PROJECT_INDEX, "67", "" + DataSupport.findFirst(ProfileDT.class).getEmail(), "" + etNewPin.getText().toString().trim(), "" + etCurrentPin.getText().toString().trim());

                } catch (Exception e) {

                }

                // The dialog closes after the request has been started, and also when building it
                // threw and the exception was swallowed.
                dialog.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    /**
     * Two-step numeric pin prompt. Step 1 (future == 1) takes exactly 4 digits as the current pin,
     * stores it in currentHash and calls itself with 2. Any other value shows the new-pin prompt,
     * which sends option "67" with the new pin and currentHash.
     */
    private void updateHash(final int future) {

        if (future == 1) {
            new MaterialDialog.Builder(MainActivity.activity)
                    .title("Current Pin Code")
                    .inputRange(4, 4, activity.getResources().getColor(R.color.error))
                    .inputType(InputType.TYPE_CLASS_NUMBER)
                    .content("The hash pin is 4 digit numeric code")
                    .negativeText("cancel").onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            }).input("Enter Current  Pin Code", "", false, new MaterialDialog.InputCallback() {
                @Override
                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    currentHash = input.toString();
                    updateHash(2);

                }
            }).show();


        } else {

            new MaterialDialog.Builder(MainActivity.activity)
                    .title("New Pin Code")
                    .inputRange(4, 4, activity.getResources().getColor(R.color.error))
                    .inputType(InputType.TYPE_CLASS_NUMBER)
                    .content("The hash pin is 4 digit numeric code")
                    .input("Enter New Pin Code", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                            // Both the new input and the stored current pin must be non-empty;
                            // otherwise the host shows the mandatory-field label from
                            // SideMenuFragment's current fragment.
                            if (!input.toString().isEmpty() && !currentHash.isEmpty()) {

                                updateSideMenuOption("" + DataSupport.findFirst(ProfileDT.class).getIndex(), AppConstants.DASHBOARD_PROJECT_INDEX, "67", "" + DataSupport.findFirst(ProfileDT.class).getEmail(), "" + input.toString(), "" + currentHash);

                            } else {
                                try {

                                    ((MainActivity) activity).messageSnackBar(SideMenuFragment.currFragment.getLabel().mandatory_field + "");
                                } catch (Exception e) {

                                }
                            }
                        }
                    }).show();

        }

    }

    /**
     * Same two-step shape as updateHash, but for the account password with no length limit. Step 1
     * duplicates the prompt built inline for menu index "49". The second step sends option "49"
     * with the email, the new password and currentPassword.
     */
    private void updatePassword(final int future) {

        try {

            if (future == 1) {
                new MaterialDialog.Builder(MainActivity.activity)
                        .title("Change Password")
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        .negativeText("cancel").onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).input("Enter Current Password ", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        currentPassword = input.toString();
                        updatePassword(2);

                    }
                }).show();


            } else {

                new MaterialDialog.Builder(MainActivity.activity)
                        .title("New Password ")
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        .input("Enter New Password", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                                // An empty entry in either step shows the mandatory-field message
                                // and sends nothing.
                                if (!input.toString().isEmpty() && !currentPassword.isEmpty()) {

                                    try {
                                        updateSideMenuOption("" + DataSupport.findFirst(ProfileDT.class).getIndex(), AppConstants.DASHBOARD_PROJECT_INDEX, "49", "" + DataSupport.findFirst(ProfileDT.class).getEmail(), "" + input.toString(), "" + currentPassword);
                                    } catch (Exception e) {

                                    }
                                } else {
                                    try {

                                        ((MainActivity) activity).messageSnackBar(SideMenuFragment.currFragment.getLabel().mandatory_field + "");
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }).show();

            }
        } catch (Exception e) {

        }

    }

    /**
     * Reports a menu option together with this device's identity. The values are profile index,
     * project index, option, flag, device id and the saved FCM token, which defaults to "token"
     * when none is stored. Only option 51 forwards OnOff; every other option sends "0".
     */
    private void updateDeviceStatus(int Option, int OnOff) {
        try {

            if (Option == 51) {

                updateSideMenuOption("" + DataSupport.findFirst(ProfileDT.class).getIndex(), AppConstants.DASHBOARD_PROJECT_INDEX, "" + Option, "" + OnOff, "" + AppHelper.getDeviceID(activity), Prefs.getString(AppConstants.FCM_TOKEN, "token"));
            } else {

                updateSideMenuOption("" + DataSupport.findFirst(ProfileDT.class).getIndex(), AppConstants.DASHBOARD_PROJECT_INDEX, "" + Option, "0", "" + AppHelper.getDeviceID(activity), Prefs.getString(AppConstants.FCM_TOKEN, "token"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shared sender for the menu-option update service, called by the pin, password and
     * device-status paths. The caller's values are positional, so their order must match what the
     * service expects for each option.
     */
    public void updateSideMenuOption(String... values) {


        try {

            ((MainActivity) activity).initLoader();

        } catch (Exception e) {

        }

        try {
            SideMenuOptionUpdateApi service = RetroClient.updateSideMenuOptions();
            // values are joined with '|' and followed by the signature of the profile index
            String Parameter = "";
            // Each value is followed by '|', including the last. For example, values ("7", "3",
            // "51", "1", "dev", "tok") give "7|3|51|1|dev|tok|" before the signature is appended.
            for (String v : values) {
                Parameter = Parameter + v + "|";
            }
            Parameter = Parameter + AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex());
            // The joined string is wrapped in EditPersonalInfoDT and sent as the request body.
            Call<HeaderGDT> call = service.getData(new EditPersonalInfoDT(Parameter));

            Logger.d("service_sideMenuUpdate " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {

                    // The call is asynchronous, so the caller returns before this runs. A
                    // successful HTTP response hides the loader, and only header entries whose
                    // language index equals the saved language produce a message.
                    if (response.isSuccessful()) {
                        try {

                            ((MainActivity) activity).hideLoader();

                        } catch (Exception e) {

                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            // The saved language id falls back to DEFAULT_LANGUAGE_ID, so with no
                            // saved choice the default-language entry is shown.
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                // Both outcomes show the server's message. A non-success code also
                                // logs the code and calls hideLoader again.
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

                        // A non-success HTTP status only hides the loader and shows no message.
                        try {

                            ((MainActivity) activity).hideLoader();

                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {

                    // Network or parsing failures are logged and hide the loader without telling
                    // the user.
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
     * A new holder is created for each inflated row and stored as its tag. The render methods fill
     * in only the views their layout contains.
     */
    class ViewHolder {

        protected TextView title;
        protected TextView label;

        protected EditText value;
        protected GridView gridView;

        protected SimpleDraweeView parent_icon;
        protected SimpleDraweeView child_icon;
        protected RelativeLayout child_container;
    }

    /**
     * Requests an OTP for resetting the hash pin. The signature is computed over the whole
     * parameter array: project index, profile index, language id and device token, in that order.
     * Its request and callbacks run independently of the open dialog.
     */
    private void OtpHashPassword(String DeviceToken, String ProjectIndex) {

        try {

            ((MainActivity) activity).initLoader();

        } catch (Exception e) {

        }

        try {


            OtpHashPasswordApi service = RetroClient.OtpHashPassword();

            String[] Parameter = {"" + ProjectIndex, "" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), "" + DeviceToken};
            Call<HeaderGDT> call = service.OtpHashPassword(Parameter[0], Parameter[1], Parameter[2], Parameter[3], AppHelper.getSignature(Parameter));

            Logger.d("Hash_Password_Change_Otp_Service    " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // The loader is hidden first, whatever the HTTP status turns out to be.
                    try {

                        ((MainActivity) activity).hideLoader();

                    } catch (Exception e) {

                    }
                    if (response.isSuccessful()) {

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                try {


                                    // Both outcomes show the matching-language message, so the
                                    // user sees the server's text for success and for refusal
                                    // alike.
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
     * Verifies the 4-digit OTP, sent as the password value after the profile index and language
     * id, with a signature over all three. A success code opens a dialog to create a new hash pin.
     */
    private void ResetHashPassword(String Password) {
        try {

            ((MainActivity) activity).initLoader();

        } catch (Exception e) {

        }

        try {
            ResetHashPasswordApi service = RetroClient.ResetHashPassword();
            String[] Parameter = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID), "" + Password};

            Call<HeaderGDT> call = service.ResetHashPassword(Parameter[0], Parameter[1], Parameter[2], AppHelper.getSignature(Parameter));

            Logger.d("Hash_Password_Change_Otp_Service    " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {

                    // On HTTP success, each header entry in the saved language hides the loader
                    // and then branches on its code. A failed HTTP status only hides the loader.
                    if (response.isSuccessful()) {

                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {

                                        ((MainActivity) activity).hideLoader();

                                    } catch (Exception e) {

                                    }
                                    try {


                                        // The create-pin dialog cannot be dismissed by back or an
                                        // outside touch. It accepts 4 to 15 characters and hands
                                        // the entry to NewHomeAdapter.createHash. Cancel instead
                                        // reloads the dashboard through
                                        // NewHomeFragment.getDashboard before closing.
                                        new MaterialDialog.Builder(MainActivity.activity)
                                                .title("Create Your Hash Pin")
                                                .content("Create your at least 4 digit hash pin")
                                                .negativeText("cancel")
                                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        try {

                                                            NewHomeFragment.getDashboard(activity, null, false);
                                                        } catch (Exception e) {

                                                        }
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .inputRange(4, 15, activity.getResources().getColor(R.color.error))
                                                .input("Enter here...", "", new MaterialDialog.InputCallback() {
                                                    @Override
                                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                        NewHomeAdapter.createHash(input.toString());
                                                        dialog.dismiss();

                                                    }
                                                }).cancelable(false).canceledOnTouchOutside(false)
                                                .show();


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The server's success message is shown as a snackbar while
                                    // the create-pin dialog is open.
                                    try {

                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                    } catch (Exception e) {

                                    }

                                } else {
                                    try {

                                        ((MainActivity) activity).hideLoader();

                                    } catch (Exception e) {

                                    }
                                    // A non-success code shows the server's message and opens no
                                    // dialog, so the user can retry from the OTP dialog's menu
                                    // row.
                                    try {

                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                    } catch (Exception e) {

                                    }

                                }
                            }
                        }

                    } else {
                        try {

                            ((MainActivity) activity).hideLoader();

                        } catch (Exception e) {

                        }
                    }

                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {

                    // Failures are logged and hide the loader, and the create-pin dialog is not
                    // shown.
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


}
