/*
 * Prepares a two-button MaterialDialog builder with a given title and message. requestWithRemarks
 * gives both buttons the gray text color and labels them from string resources. The negative
 * button dismisses the dialog. No positive callback is set here.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.R;

public class DialogeController {

    private String inputText = "";
    String title = "";
    String description = "";

    /**
     * These initialisers read resources through Application.getAppContext, so an instance can only
     * be created after Application.onCreate has stored the application object.
     */
    String sendBtnText = Application.getAppContext().getResources().getString(R.string.submit_text);
    int sendBtnColor = Application.getAppContext().getResources().getColor(R.color.text_gray);
    String negativeText = Application.getAppContext().getResources().getString(R.string.cancel);


    public DialogeController(String _title, String _description) {
        description = _description;
        title = _title;
    }

    public MaterialDialog.Builder requestWithRemarks() {
        // The dialog is tied to whatever MainActivity.activity holds at call time, not to a
        // context passed in.
        return new MaterialDialog.Builder(MainActivity.activity)
                .title(title)
                .content(description)
                .negativeColor(sendBtnColor)
                .negativeText(negativeText)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveText(sendBtnText)
                .positiveColor(sendBtnColor);
    }
}
