/*
 * Shows the email and password login step of activation; its arguments set both the title and
 * which of the four step indicators is highlighted. The login button sends both inputs, the
 * dashboard project index and a keep-signed-in flag of 1 or 0 to the inherited callLoginService.
 * Two dialogs add a forgotten-password request, which needs only an email, and a directory login
 * that pairs a typed name with a server picked from the stored ServerDT rows. Email, Nic and
 * cellNo are fields shared by these dialogs.
 */
package com.garnolor.decibelmobilesolution.Activation.Common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ServerDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ActivationLogin extends ActivationNavigationSetting {

    /**
     * 1 or 0, sent as a string with the login call; it starts at 1 and afterwards follows the
     * checkbox.
     */
    int is_keep_login =1 ;

    @BindView(R.id.login_btn_container)
    RelativeLayout login_btn_container;

    @BindView(R.id.input_email)
    EditText input_email;

    @BindView(R.id.input_password)
    EditText input_password;

    @BindView(R.id.rb_keepMeSignedIN)
    CheckBox rb_keepMeSignedIN;

    @BindView(R.id.tv_forgetPassword)
    TextView tv_forgetPassword;

    @BindView(R.id.tv_login_ad)
    TextView tv_login_ad;

    String title="";
    /**
     * Last values typed into the dialogs; both dialogs overwrite Email.
     */
    String Nic="";
    String Email="";
    String cellNo="";
    /**
     * Step number from the arguments, passed to setConfiguration; it stays 0 when there are no
     * arguments, and 0 highlights no step.
     */
    int id=0;
    public boolean isConformPasswordRecovered = false;

    public ActivationLogin() {
    }

    /**
     * Holds the instance most recently built by newInstance; passwordRecovery below is given this
     * static instance rather than the this reference.
     */
    static ActivationLogin fragment;

    public static ActivationLogin newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE", title);
        fragment = new ActivationLogin();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_activation_login, container, false);
        ButterKnife.bind(this,view);
        Bundle bundle = this.getArguments();

        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            // Same key that newInstance writes, so newInstance(2, title) highlights the second
            // indicator.
            id =bundle.getInt("com.ncapdevi.sample.argsInstance",0);

        }

        rb_keepMeSignedIN.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
                // Reads the checkbox itself rather than the isSelected argument; both give the new
                // state.
                if(rb_keepMeSignedIN.isChecked()){
                    is_keep_login =1 ;
                }else{
                    is_keep_login=0;
                }
            }
        });

        login_btn_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inputs go to callLoginService without checks, so an empty email or password is
                // sent as it is.
                callLoginService(input_email.getText().toString(),input_password.getText().toString(), AppConstants.DASHBOARD_PROJECT_INDEX,String.valueOf(is_keep_login));

            }
        });

        tv_forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             try {
                 MaterialDialog dialog = new MaterialDialog.Builder(MainActivity.activity)
                         .customView(R.layout.dialoge_multi_input, true).show();
                 View view = dialog.getCustomView();

                 TextView title = view.findViewById(R.id.title);
                 final EditText input1 = view.findViewById(R.id.input1);
                 EditText input2 = view.findViewById(R.id.input2);
                 EditText input3 = view.findViewById(R.id.input3);
                 TextView proceed = view.findViewById(R.id.proceed);
                 // The shared multi-input layout is relabelled here, and only the first field is
                 // required.
                 title.setText("Forget Password ?");
                 input1.setHint("Enter Email");
                 input2.setHint("Enter NIC (Optional)");
                 input3.setHint("Enter Phone (Optional)");
                 proceed.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         Email = input1.getText().toString();
                         Nic = input2.getText().toString();
                         cellNo = input3.getText().toString();
                         // With an email present the dialog closes and passwordRecovery gets NIC,
                         // email and phone in that order, with empty strings for blank optional
                         // fields.
                         if(!Email.isEmpty()){
                             dialog.dismiss();
                             passwordRecovery(fragment,Nic+"",Email+"",cellNo+"");


                         }else{
                             // A failed host cast or label lookup is ignored, and the dialog
                             // closes either way.
                             try {
                                 ((MainActivity)getActivity()).messageSnackBar(getLabel().mandatory_field+"");
                             }catch (Exception e){}
                             dialog.dismiss();

                         }

                     }
                 });


             }catch (Exception e){}
            }
        });

        tv_login_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This handler has no try block, unlike the forgotten-password handler, so
                // exceptions here are not caught in this method.
                MaterialDialog dialog = new MaterialDialog.Builder(MainActivity.activity)
                        .customView(R.layout.dialoge_multi_input_drop_down,true).show();
                View view = dialog.getCustomView();

                TextView title = view.findViewById(R.id.title);
                final EditText input1 = view.findViewById(R.id.input1);
                 Spinner spinner = view.findViewById(R.id.spinner1);

                // Spinner entries follow the order of findAll; the selection below maps back by
                // position into a fresh findAll result.
                List<String> list = new ArrayList<String>();
                for (ServerDT serverDT : DataSupport.findAll(ServerDT.class)) {
                    list.add(serverDT.getServerName());
                }

                ArrayAdapter dataAdapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item, list);
                spinner.setAdapter(dataAdapter);


                TextView proceed = view.findViewById(R.id.proceed);
                // Empty string until the spinner reports a selection; unlike ActivationFragment,
                // this flow does not write DOMAIN_ID to Prefs.
                final  String[] ServerIndex={""};

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        ServerIndex[0] = DataSupport.findAll(ServerDT.class).get(position).getServerIndex();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                proceed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Email = input1.getText().toString();
                        // The dialog closes before the empty check, so a blank name leaves only
                        // the snack bar message.
                        dialog.dismiss();
                        if(!Email.isEmpty()){
                            getActiveDirectoryLink(Email, ServerIndex[0]);
                        }else{
                            ((MainActivity)getActivity()).messageSnackBar(getLabel().mandatory_field+"");
                        }
                    }
                });
            }
        });
        // Runs after ButterKnife.bind, so the separator fields set by the parent binding are
        // available.
        setConfiguration(id);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // The title bar uses the TITLE argument read in onCreateView.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this,true);
    }
}
