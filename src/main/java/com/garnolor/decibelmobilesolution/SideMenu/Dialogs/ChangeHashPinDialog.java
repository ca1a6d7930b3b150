/*
 * A dialog with current-PIN and new-PIN fields that checks both are non-empty before running a
 * caller's submit action. Callers set the title and the submit and cancel listeners on the object.
 * onCreate runs when the dialog is first shown and attaches the stored listeners to the buttons,
 * so a listener set after that is not attached. The entered values stay in the public currentPin
 * and newPin fields for the caller to read.
 */
package com.garnolor.decibelmobilesolution.SideMenu.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

public class ChangeHashPinDialog extends Dialog {
    public Button btnsubmit, btncancel;
    public TextView titleView;
    public TextInputLayout tilCurrentPin, tilNewPin;
    public EditText etCurrentPin, etNewPin;
    /**
     * Set by the submit click before the caller's listener runs, so that listener can read them in
     * its onClick.
     */
    public String currentPin = "", newPin = "";
    public String title = "";
    /**
     * Null until setSubmitClick or setCancelClick runs; a null listener leaves that button with no
     * click action.
     */
    public View.OnClickListener btnSubmitListner = null, btnCancelListner = null;


    public ChangeHashPinDialog(Context context) {
        super(context);


    }


    public ChangeHashPinDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChangeHashPinDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("called:oncreate");
        // findViewById only finds views after setContentView, so all lookups follow it.
        setContentView(R.layout.dialog_change_hashpin);
        tilCurrentPin = findViewById(R.id.til_current_pin);
        tilNewPin = findViewById(R.id.til_new_pin);
        btnsubmit = findViewById(R.id.btn_submit);
        btncancel = findViewById(R.id.btn_cancel);
        titleView = findViewById(R.id.title_view);
        etCurrentPin = findViewById(R.id.et_currentpin);
        etNewPin = findViewById(R.id.et_newpin);
        btnsubmit.setOnClickListener(btnSubmitListner);
        btncancel.setOnClickListener(btnCancelListner);
        // Shows the value stored by setTitle(String), so that call must come before the dialog is
        // first shown.
        titleView.setText(getTitle());

    }


    /**
     * Returns false and puts the error on the wrapping TextInputLayout for an empty string. The
     * submit path does not trim, so input made only of spaces passes.
     */
    private boolean validateCurrentPin(String _currentPin) {
        if (_currentPin.isEmpty()) {
            tilCurrentPin.setError("Current pin should not be empty");

            return false;
        }
        return true;
    }


    private boolean validateNewPin(String _newPin) {
        if (_newPin.isEmpty()) {
            tilNewPin.setError("New pin should not be empty");

            return false;
        }


        return true;
    }

    private void validatePins() {

        currentPin = tilCurrentPin.getEditText().toString().trim();
        newPin = tilNewPin.getEditText().toString().trim();

        if (validateCurrentPin(currentPin) && validateNewPin(newPin)) {
            dismiss();
        }

    }

    /**
     * A String overload that only stores the value for the custom title view; it does not set the
     * dialog's own window title.
     */
    public void setTitle(String _title) {
        this.title = _title;

    }

    public String getTitle() {
        return title;

    }


    /**
     * Reads etCurrentPin and etNewPin when the submit button is clicked, so the views need not
     * exist yet when this is called.
     */
    public void setSubmitClick(final View.OnClickListener _listener) {
        Logger.d("called:setsubmitClick");
        btnSubmitListner = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPin = etCurrentPin.getText().toString()+"";
                newPin = etNewPin.getText().toString()+"";


                // The && stops at the first failure, so with both fields empty only the
                // current-pin error appears. On success the caller's action runs before dismiss.
                if (validateCurrentPin(currentPin) && validateNewPin(newPin)) {
                    if (_listener != null) {
                        _listener.onClick(v);
                    }
                    dismiss();
                }
            }
        };


    }

    public void setCancelClick(View.OnClickListener _listener) {
        Logger.d("called:setCancelClick");
        // Dismisses at once, then stores the listener for onCreate to attach to the cancel button.
        dismiss();
        btnCancelListner = _listener;

    }


}
