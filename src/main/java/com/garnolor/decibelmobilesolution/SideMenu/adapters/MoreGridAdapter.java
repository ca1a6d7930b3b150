/*
 * Binds each side-menu tile (a SideMenuClassDT) to a row view: it loads the icon, sets the label,
 * and installs a click listener that picks an action from the item's menu index string. Those
 * actions cover screen navigation, image picking, a notification toggle, password and pin dialogs,
 * an OTP-based pin reset, account deactivation and a web portal. Every method reaches the screen
 * through the static activity, which newInstance must set before any row is bound. Server updates
 * go through updateSideMenuOption, while OtpHashPassword and ResetHashPassword drive the reset
 * flow. Each reply is scanned for the header entry in the selected language, and that entry's
 * message is shown.
 */
package com.garnolor.decibelmobilesolution.SideMenu.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment.HomeAnalyticsFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.SideMenuClassDT;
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

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_sidemenu_child)
public class MoreGridAdapter extends ItemViewHolder<SideMenuClassDT> {

    /**
     * Shared by every holder instance and set only through newInstance. A later call replaces it
     * for all holders, including ones already bound.
     */
    static Activity activity;
    @ViewId(R.id.child_title)
    TextView label;
    @ViewId(R.id.child_icon)
    SimpleDraweeView child_icon;
    @ViewId(R.id.child_container)
    RelativeLayout child_container;
    /**
     * Carries the typed OTP in the reset dialog, or the current pin between the two steps of
     * updateHash. It starts empty, and the second pin step refuses to send while it is still
     * empty.
     */
    String currentHash = "";

    /**
     * Set by the first password prompt and read by the second. It is per holder, so both prompts
     * must come from the same holder for the value to arrive.
     */
    String currentPassword = "";

    public MoreGridAdapter(View view) {
        super(view);
    }

    /**
     * Returns the class rather than an instance because the adapter library creates holders from
     * the class. The activity is stored first so every holder it creates afterwards can reach it.
     */
    public static Class<MoreGridAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return MoreGridAdapter.class;
    }

    @Override
    public void onSetValues(final SideMenuClassDT item, PositionInfo positionInfo) {


        try {
            Glide.with(activity)
                    .load(
                            AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) +
                                    item.getImageURL()
                    ).into(child_icon);
        } catch (Exception e) {
        }

        try {
            // The listener is set again on every bind and captures the current item. A recycled
            // view therefore always acts on the item it now shows, not an earlier one.
            child_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every branch runs inside this try, so an exception from any action,
                    // including a null menu index, is printed and the tap simply does nothing
                    // more.
                    try {

                        // Menu indexes are compared as strings in a fixed order, and the first
                        // match wins. An index matching none of them falls through to the
                        // web-portal branch at the end, which acts only when the item is flagged
                        // to open in a web view.
                        if (item.getMenuIndex().equals("50")) {
                            // The image picker is started with HomeFragment.fragment as the result
                            // target and request code 1. The early return makes sure no later
                            // branch runs for this tap.
                            AppHelper.openImagePicker(activity, HomeFragment.fragment, 1);

                            return;
                        } else if (item.getMenuIndex().equals("106")) {
                            // The cast assumes the stored activity is a MainActivity. If it is
                            // not, the exception is swallowed and no screen is pushed.
                            try {
                                ((MainActivity) activity).mNavController.pushFragment(HomeAnalyticsFragment.newIntance(0, ""));
                            } catch (Exception e) {
                            }
                        } else if (item.getMenuIndex().equals("51")) {
                            // The preference defaults to true when never stored, so the first tap
                            // turns notifications off. For example, with nothing saved it reads
                            // true, writes false and sends status 1; the next tap writes true and
                            // sends status 0.
                            if (Prefs.getBoolean(AppConstants.IS_NOTIFICATION_ON, true)) {
                                Prefs.putBoolean(AppConstants.IS_NOTIFICATION_ON, false);
                                updateDeviceStatus(51, 1);
                            } else {
                                Prefs.putBoolean(AppConstants.IS_NOTIFICATION_ON, true);
                                updateDeviceStatus(51, 0);
                            }
                            try {
                                // The label is refreshed from the value just written, so the tile
                                // shows the new state right away, without waiting for the server
                                // reply.
                                label.setText(Prefs.getBoolean(AppConstants.IS_NOTIFICATION_ON, true) ? "Notification ON" : "Notification OFF");
                            } catch (Exception e) {
                            }
                        } else if (item.getMenuIndex().equals("49")) {

                            try {
                                // Prompts for the current password with masked input. Its callback
                                // stores the value and jumps straight to the second step of
                                // updatePassword, which asks for the new password and sends both
                                // to the server.
                                new MaterialDialog.Builder(MainActivity.activity)
                                        .title("Change Password")
                                        .negativeText("cancel")
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)
                                        .input("Enter Current Password", "",
                                                new MaterialDialog.InputCallback() {
                                                    @Override
                                                    public void onInput(@NonNull MaterialDialog dialog, final CharSequence input) {
                                                        currentPassword = input.toString();
                                                        updatePassword(2);
                                                    }
                                                }
                                        )
                                        .show();
                            } catch (Exception e) {
                            }
                        } else if (item.getMenuIndex().equals("52")) {
                            // Confirmation for leaving the account. "No" only dismisses the
                            // dialog; "Yes" sends the status update and then deactivates at once.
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
                                    }).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The status request is only enqueued here, so
                                    // deactivateAccount starts before any server reply arrives,
                                    // and the reply's callback runs afterwards.
                                    MoreGridAdapter.this.updateDeviceStatus(52, 1);
                                    AppHelper.deActivateAccount(activity);
                                }
                            }).show();
                        } else if (item.getMenuIndex().equals("53")) {
                            try {
                                ((MainActivity) activity).mNavController.pushFragment(DownloadPolicyFragment.newInstance(0, item.getMenuName(), item.getMenuIndex(), "1"));
                            } catch (Exception e) {
                            }
                        } else if (item.getMenuIndex().equals("54")) {
                            try {
                                ((MainActivity) activity).mNavController.pushFragment(DownloadPolicyFragment.newInstance(0, item.getMenuName(), item.getMenuIndex(), "2"));
                            } catch (Exception e) {
                            }
                        } else if (item.getMenuIndex().equals("67")) {
                            // Opens the custom change-pin dialog titled with the tile's name.
                            // Validation and the server call happen inside that dialog.
                            updateHashPin(item.getMenuName());
                        } else if (item.getMenuIndex().equals("109")) {
                            //Forgot Hash Pin Option

                            Logger.d("in Reset Hash Option");

                            // Builds two grey, condensed, small-font instruction lines separated
                            // by a line break. They are shown as the dialog body above the OTP
                            // field.
                            HtmlBuilder builder = new HtmlBuilder();
                            builder.font().size("8").color(Color.parseColor("#ff9e9e9e")).face("sans-serif-condensed").size(8).text("1.Press 'SEND OTP' button to get OTP to your registered Email.").close();
                            builder.br();
                            builder.font().size("8").color(Color.parseColor("#ff9e9e9e")).face("sans-serif-condensed").size(8).text("2.Enter OTP below and press the 'PROCEED' button.").close();


                            try {

                                // The dialog cannot be dismissed by back or an outside tap. Only
                                // Cancel or Proceed close it.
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
                                                // Because autoDismiss is off, the dialog stays open
                                                // after "Send OTP" so the user can type the code
                                                // once it arrives. Each press sends a fresh OTP
                                                // request for this device and project.
                                                MoreGridAdapter.this.OtpHashPassword(AppHelper.getDeviceID(activity), AppConstants.DASHBOARD_PROJECT_INDEX);
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // With autoDismiss off, no button closes the dialog
                                                // on its own, so each callback that should close it
                                                // calls dismiss explicitly.
                                                dialog.dismiss();
                                            }
                                        })
                                        .inputRange(4, 4)

                                        .input("Enter OTP here...", "", new MaterialDialog.InputCallback() {
                                            // The input range of exactly 4 keeps the Proceed
                                            // button disabled until four digits are typed. This
                                            // callback then receives the text when Proceed is
                                            // pressed.
                                            @Override
                                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                                // The OTP is kept in currentHash and sent for
                                                // verification. The dialog closes straight away, and
                                                // the reply's handler opens the pin-creation dialog
                                                // when the server accepts the code.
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
                                                // Proceed also fires this positive callback. It
                                                // dismisses as well, because autoDismiss is off.
                                                dialog.dismiss();

                                            }
                                        })
                                        .show();


                            } catch (Exception e) {
                            }
                        } else if (item.getMenuIndex().equals("126")) {
                            ((MainActivity) activity).mNavController.pushFragment(DecibelAssistantFragment.newInstance(Integer.parseInt(item.getMenuIndex()), item.getMenuName()));
                        } else {
                            // Only tiles flagged "1" open the authenticated portal. Any other
                            // unmatched index does nothing on tap.
                            if (item.getIsOpenInWebView().equals("1")) {
                                // Concatenating with "" turns the values into strings. A null
                                // name, for example, would be passed as the text "null".
                                AppHelper.callAuthenticatePortal(activity, "" + item.getMenuIndex(), "" + item.getMenuName(), "0");
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


        // The notification tile shows its current state instead of its menu name. The label is set
        // here and again on each toggle, from the same preference and default.
        if (item.getMenuIndex().equals("51")) {
            if (Prefs.getBoolean(AppConstants.IS_NOTIFICATION_ON, true))
                label.setText("Notification ON");
            else
                label.setText("Notification OFF");
        } else
            label.setText(item.getMenuName());


    }


    /**
     * Sends the profile index, project index, option id, a status, the device id and the stored
     * push token, which defaults to the text "token" when none is saved. Only id 51 sends the
     * given status. Any other id sends "0", so updateDeviceStatus(52, 1) sends status "0".
     */
    private void updateDeviceStatus(int id, int status) {
        try {
            if (id == 51)
                updateSideMenuOption(DataSupport.findFirst(ProfileDT.class).getIndex() + "", AppConstants.DASHBOARD_PROJECT_INDEX, id + "", status + "", AppHelper.getDeviceID(activity), Prefs.getString(AppConstants.FCM_TOKEN, "token"));
            else
                updateSideMenuOption(DataSupport.findFirst(ProfileDT.class).getIndex() + "", AppConstants.DASHBOARD_PROJECT_INDEX, id + "", 0 + "", AppHelper.getDeviceID(activity), Prefs.getString(AppConstants.FCM_TOKEN, "token"));

        } catch (Exception e) {
            // Any exception, including one from the profile lookup, is printed, and no request is
            // sent.
            e.printStackTrace();
        }
    }


    /**
     * Shows the loader, then posts every parameter in order, each followed by "|", with a
     * signature of the profile index appended. For example, ("12","3","51","1","d","t") becomes
     * "12|3|51|1|d|t|" plus the signature. The loader is hidden again on failure, on a non-success
     * response, and in the success path.
     */
    public void updateSideMenuOption(String... params) {

        try {
            ((MainActivity) activity).initLoader();
        } catch (Exception e) {
        }
        try {
            // Request building and enqueueing share one try. If anything here throws, such as the
            // profile lookup, the request is never sent and the loader shown above stays visible.
            SideMenuOptionUpdateApi client = RetroClient.updateSideMenuOptions();
            String contentMsg = "";
            // The separator is appended after every parameter, including the last one, so the
            // signature follows directly after a "|".
            for (String string : params)
                contentMsg = contentMsg + string + "|";

            contentMsg = contentMsg + AppHelper.getSignature(DataSupport.findFirst(ProfileDT.class).getIndex() + "");
            // the message may carry passwords or pins, so it is not logged
            Logger.d("service_sideMenuUpdate");
            Call<HeaderGDT> call = client.getData(new EditPersonalInfoDT(contentMsg));
            Logger.d("service_sideMenuUpdate " + call.request().url());

            // Enqueueing makes the call asynchronous. The caller returns at once, and the reply is
            // handled later in these callbacks.
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // An HTTP success hides the loader first, and only then is the body's header
                    // list examined.
                    if (response.isSuccessful()) {
                        try {
                            ((MainActivity) activity).hideLoader();
                        } catch (Exception e) {
                        }
                        for (int index = 0; index < response.body().getHeaderDTs().size(); index++) {

                            // The reply can carry one header per language. Only entries matching
                            // the selected language, or the default when none is set, produce a
                            // message; if none match, the user sees nothing.
                            if (response.body().getHeaderDTs().get(index).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {

                                // Both outcomes show the entry's message. The non-success branch
                                // also logs the code and hides the loader a second time.
                                if (response.body().getHeaderDTs().get(index).getCode() == AppConstants.SUCCESS_CODE) {


                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(index).getMessage());
                                    } catch (Exception e) {
                                    }

                                } else {
                                    try {
                                        Logger.d("errormesage: " + response.body().getHeaderDTs().get(index).getCode());
                                        ((MainActivity) activity).hideLoader();
                                    } catch (Exception e) {
                                    }
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(index).getMessage());
                                    } catch (Exception e) {
                                    }

                                }
                            }
                        }
                    } else {
                        // A non-2xx response only hides the loader, and no message reaches the
                        // user.
                        try {
                            ((MainActivity) activity).hideLoader();
                        } catch (Exception e) {
                        }

                    }
                }
                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // Network or conversion failures are logged, and the loader is hidden with no
                    // user-facing message.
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
     * Asks the server to send a reset OTP for the given device. The project index, profile index,
     * selected language and device id are sent as separate fields, plus a signature computed over
     * all four in that order.
     */
    private void OtpHashPassword(String deviceID, String projectIndex) {
        try {
            ((MainActivity) activity).initLoader();
        } catch (Exception e) {
        }
        try {
            OtpHashPasswordApi client = RetroClient.OtpHashPassword();
            // The array order matters because the same array is both unpacked into the call and
            // signed. Reordering either side would make the signature cover different values.
            String[] params = {projectIndex + "",
                    DataSupport.findFirst(ProfileDT.class).getIndex() + "",
                    Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "",
                    deviceID + ""
            };
            Call<HeaderGDT> call = client.OtpHashPassword(params[0],
                    params[1],
                    params[2],
                    params[3],
                    AppHelper.getSignature(params)
            );
            Logger.d("Hash_Password_Change_Otp_Service    " + call.request().url());

            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // The loader is hidden on every response before the body is checked, so a
                    // non-success reply just ends quietly.
                    try {
                        ((MainActivity) activity).hideLoader();
                    } catch (Exception e) {
                    }
                    if (response.isSuccessful()) {
                        for (int index = 0; index < response.body().getHeaderDTs().size(); index++) {

                            if (response.body().getHeaderDTs().get(index).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {


                                // Success and error entries both show their message. The OTP
                                // itself arrives by email, so nothing else happens here.
                                if (response.body().getHeaderDTs().get(index).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(index).getMessage());
                                    } catch (Exception e) {
                                    }
                                } else {

                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(index).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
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
     * Verifies the typed OTP. It sends the profile index, selected language and OTP, plus a
     * signature over those three, and on success asks the user to create a new hash pin.
     */
    private void ResetHashPassword(String OTP) {
        try {
            ((MainActivity) activity).initLoader();
        } catch (Exception e) {
        }
        try {
            ResetHashPasswordApi client = RetroClient.ResetHashPassword();
            String[] params = {DataSupport.findFirst(ProfileDT.class).getIndex() + "",
                    Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "",
                    OTP + ""};

            Call<HeaderGDT> call = client.ResetHashPassword(
                    params[0],
                    params[1],
                    params[2],
                    AppHelper.getSignature(params)
            );
            Logger.d("Hash_Password_Change_Otp_Service    " + call.request().url());

            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {

                    // Unlike the other replies, this one hides the loader inside each branch, so a
                    // successful reply with no entry in the selected language leaves the loader
                    // visible.
                    if (response.isSuccessful()) {
                        for (int index = 0; index < response.body().getHeaderDTs().size(); index++) {

                            if (response.body().getHeaderDTs().get(index).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {


                                // On success, a non-cancelable dialog asks for the new pin.
                                // inputRange allows 4 to 15 characters and marks out-of-range
                                // input with the error colour, and the accepted text goes to
                                // HomeAdapter.createHash.
                                if (response.body().getHeaderDTs().get(index).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) activity).hideLoader();
                                    } catch (Exception e) {
                                    }
                                    try {
                                        new MaterialDialog.Builder(MainActivity.activity)
                                                .title("Create Your Hash Pin")

                                                .content("Create your at least 4 digit hash pin")
                                                .negativeText("cancel")
                                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        try {
                                                            // Cancelling refreshes the user profile through the
                                                            // home fragment before closing. Failures in that
                                                            // refresh are ignored so the dialog still closes.
                                                            HomeFragment.fragment.getUserProfile(true);
                                                        } catch (Exception e) {
                                                        }
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .inputRange(4, 15, activity.getResources().getColor(R.color.error))
                                                .input("Enter here...", "",
                                                        new MaterialDialog.InputCallback() {
                                                            @Override
                                                            public void onInput(@NonNull MaterialDialog dialog, final CharSequence input) {
                                                                HomeAdapter.createHash(input.toString());
                                                                dialog.dismiss();
                                                            }
                                                        }
                                                )
                                                .cancelable(false)
                                                .canceledOnTouchOutside(false)
                                                .show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The server's message is shown as a snackbar while the pin
                                    // dialog is open.
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(index).getMessage());
                                    } catch (Exception e) {
                                    }
                                } else {


                                    // A rejected OTP hides the loader and shows the server's
                                    // message. The user can then reopen the reset tile to try
                                    // again.
                                    try {
                                        ((MainActivity) activity).hideLoader();
                                    } catch (Exception e) {
                                    }

                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(index).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-2xx response only hides the loader.
                        try {
                            ((MainActivity) activity).hideLoader();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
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
     * Custom dialog for changing the pin. It is not cancelable, so only Save or Cancel closes it.
     * On valid input it sends option 67 with the profile index, project index, email, new pin and
     * current pin, both trimmed.
     */
    private void updateHashPin(String menuName) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_change_hashpin);
        final TextInputLayout tilCurrentPin = dialog.findViewById(R.id.til_current_pin);
        final TextInputLayout tilNewPin = dialog.findViewById(R.id.til_new_pin);
        Button btnSave = dialog.findViewById(R.id.btn_submit);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView titleView = dialog.findViewById(R.id.title_view);
        final EditText etCurrentPin = dialog.findViewById(R.id.et_currentpin);
        final EditText etNewPin = dialog.findViewById(R.id.et_newpin);
        titleView.setText(menuName);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and stop at the first failure: current pin empty, current
                // pin shorter than 4, new pin empty, new pin shorter than 4, new pin equal to
                // current. Length is measured before trimming, so "   1" passes the length check.
                if (etCurrentPin.getText().toString().isEmpty()) {
                    tilCurrentPin.setError("Cannot be empty");
                    return;
                }
                if (etCurrentPin.getText().toString().toCharArray().length < 4) {
                    tilCurrentPin.setError("At least 4 digits");
                    return;
                }

                // The current-pin error is cleared only once that field passes. A fixed current
                // pin therefore loses its message even while the new pin still fails.
                tilCurrentPin.setErrorEnabled(false);

                if (etNewPin.getText().toString().isEmpty()) {
                    tilNewPin.setError("Cannot be empty");
                    return;
                }
                if (etNewPin.getText().toString().toCharArray().length < 4) {
                    tilNewPin.setError("At least 4 digits");
                    return;
                }
                // The comparison trims both values, so "1234" and " 1234 " count as the same pin
                // and are rejected.
                if (etNewPin.getText().toString().trim().equals(etCurrentPin.getText().toString().trim())) {
                    tilNewPin.setError("New pin cannot be current pin");
                    return;

                }
                tilNewPin.setErrorEnabled(false);
                // The profile row is looked up twice, once for the index and once for the email.
                // The dialog closes right after the request is enqueued, and the result appears
                // only as a snackbar.
                MoreGridAdapter.this.updateSideMenuOption(DataSupport.findFirst(ProfileDT.class).getIndex() + "", AppConstants.DASHBOARD_PROJECT_INDEX,
                        67 + "", DataSupport.findFirst(ProfileDT.class).getEmail(), etNewPin.getText().toString().trim(), etCurrentPin.getText().toString().trim());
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

    /**
     * Two-step numeric pin change. Step 1 takes exactly four digits, stores them in currentHash
     * and opens step 2. Step 2 takes the new four digits and sends option 67 with the email, new
     * pin and current pin.
     */
    private void updateHash(int type) {
        if (type == 1) {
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
                        public void onInput(@NonNull MaterialDialog dialog, final CharSequence input) {
                            currentHash = input.toString();
                            MoreGridAdapter.this.updateHash(2);
                        }
                    })
                    .show();
        } else {
            new MaterialDialog.Builder(MainActivity.activity)
                    .title("New Pin Code")
                    .inputRange(4, 4, activity.getResources().getColor(R.color.error))
                    .inputType(InputType.TYPE_CLASS_NUMBER)
                    .content("The hash pin is 4 digit numeric code")
                    .input("Enter New Pin Code", "",
                            new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(@NonNull MaterialDialog dialog, final CharSequence input) {

                                    // Both values must be non-empty to send. Otherwise the
                                    // mandatory-field label from the current side-menu fragment is
                                    // shown; if that lookup fails, the exception is swallowed and
                                    // no message appears.
                                    if (!input.toString().isEmpty() && !currentHash.isEmpty()) {
                                        updateSideMenuOption(DataSupport.findFirst(ProfileDT.class).getIndex() + "", AppConstants.DASHBOARD_PROJECT_INDEX,
                                                67 + "", DataSupport.findFirst(ProfileDT.class).getEmail(), input.toString(), currentHash);

                                    } else {
                                        try {
                                            ((MainActivity) activity).messageSnackBar(SideMenuFragment.currFragment.getLabel().mandatory_field + "");
                                        } catch (Exception e) {
                                        }
                                    }

                                }
                            }
                    )
                    .show();
        }
    }

    /**
     * Two-step password change. Type 1 asks for the current password and calls type 2. Any other
     * type asks for the new password and sends option 49 with the profile index, project index,
     * email, new password and current password.
     */
    private void updatePassword(final int type) {
        try {
            if (type == 1) {
                new MaterialDialog.Builder(MainActivity.activity)
                        .title("Change Password")
                        .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)
                        .negativeText("cancel")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .input("Enter Current Password ", "",
                                new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, final CharSequence input) {
                                        currentPassword = input.toString();
                                        MoreGridAdapter.this.updatePassword(2);
                                    }
                                }
                        )
                        .show();
            } else {
                new MaterialDialog.Builder(MainActivity.activity)
                        .title("New Password ")

                        .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)
                        .input("Enter New Password", "",
                                new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, final CharSequence input) {

                                        try {
                                            // Unlike the pin flows, the password has no length
                                            // rule here; only emptiness of either value stops the
                                            // request.
                                            if (!input.toString().isEmpty() && !currentPassword.isEmpty()) {
                                                MoreGridAdapter.this.updateSideMenuOption(DataSupport.findFirst(ProfileDT.class).getIndex() + "", AppConstants.DASHBOARD_PROJECT_INDEX,
                                                        49 + "", DataSupport.findFirst(ProfileDT.class).getEmail(), input.toString(), currentPassword);

                                            } else {
                                                try {
                                                    ((MainActivity) activity).messageSnackBar(SideMenuFragment.currFragment.getLabel().mandatory_field + "");
                                                } catch (Exception e) {
                                                }
                                            }
                                        } catch (Exception e) {

                                        }

                                    }
                                }
                        )
                        .show();
            }
        } catch (Exception e) {
        }
    }


}
