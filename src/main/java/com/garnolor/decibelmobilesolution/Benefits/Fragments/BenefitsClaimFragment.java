/*
 * Shows a loan withdrawal claim form, fills its pickers from LitePal tables, and posts the claim
 * with any attached images. onCreateView binds the views and reads the title and menu index from
 * the arguments, then wires every click listener through setData. Each picker stores the chosen
 * row's code in a string field. setRules reads the first loan-rules row to show or hide the markup
 * and installment views and to fill their labels. The post button checks three required values,
 * and postClaim turns the string fields into JSON plus a signature for postLoanClaim. resetAll
 * puts most fields and labels back to their defaults.
 */
package com.garnolor.decibelmobilesolution.Benefits.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitsLoanCalculationTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitsLoanRulesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitsLoanTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BenefitsLoanWithDrawalDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.BenefitsServicesFragment;
import com.garnolor.decibelmobilesolution.News.Adapters.NewsHorizontalAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * Implements OnDateSetListener so the date picker opened from select_date_container reports back
 * to onDateSet on this fragment.
 */
public class BenefitsClaimFragment extends BenefitsServicesFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Set by every newInstance call, so it always refers to the most recently created instance.
     * The image picker targets the instance whose form was clicked, so its result goes there.
     */
    public static BenefitsClaimFragment fragment;
    /**
     * ButterKnife.bind in onCreateView fills every bound view below; they stay null until then, so
     * setData and setRules must run after binding.
     */
    @BindView(R.id.category_container)
    RelativeLayout category_container;
    @BindView(R.id.with_drawal_type)
    TextView with_drawal_type;
    @BindView(R.id.type_container)
    RelativeLayout type_container;
    @BindView(R.id.loan_type)
    TextView loan_type;
    @BindView(R.id.date_type)
    TextView date_type;
    @BindView(R.id.input_amount)
    EditText input_amount;
    @BindView(R.id.select_date_container)
    RelativeLayout select_date_container;
    @BindView(R.id.input_installment)
    EditText input_installment;
    @BindView(R.id.no_installment)
    TextView no_installment;
    @BindView(R.id.no_installment_container)
    RelativeLayout no_installment_container;
    @BindView(R.id.limit)
    TextView limit;
    @BindView(R.id.allowed)
    TextView allowed;
    @BindView(R.id.markup)
    TextView markup;
    @BindView(R.id.calculation_type)
    TextView calculation_type;
    @BindView(R.id.calculation_type_container)
    RelativeLayout calculation_type_container;
    @BindView(R.id.compound_markup)
    CheckBox compound_markup;
    @BindView(R.id.simple_markup)
    CheckBox simple_markup;
    @BindView(R.id.reason_box)
    EditText reason_box;
    @BindView(R.id.post_btn)
    TextView post_btn;
    @BindView(R.id.select_file)
    TextView select_file;
    @BindView(R.id.horizontal_list)
    HorizontalListView horizontal_list;
    /**
     * Both are read back from the arguments in onCreateView, and keep these defaults when no
     * arguments were set.
     */
    int menu_index = 0;
    String title = "";
    /**
     * Form state kept as strings and sent as they are by postClaim, where an empty string means
     * nothing was picked. While fixedCalculationType is "0" the calculation-type picker stays
     * closed. resetAll restores these defaults for every field except withDrawalType.
     */
    String withDrawalType = "", calculationType = "", loanType = "", dateType = "", noOfInstallment = "", type = "1", fixedCalculationType = "0"
            , amountentered = "", loanNO = "", markupRate = "", monthlyInstallment = "0", totalMarkUpInstallment = "0", markupType = "", markupRateValue = "", reasonInputValue = "",
            actionIndex = "1", installmentMode = "1", installmentModeValue = "0", userIndex = "", firstDeductionDate = "";
    /**
     * images holds only the latest picker result, while images_final gathers every picked image
     * with a path across picks; images_final is shown in horizontal_list and posted.
     */
    ArrayList<Image> images = new ArrayList<>();
    ArrayList<Image> images_final = new ArrayList<>();

    /**
     * The keys "com.ncapdevi.sample.argsInstance" and "TITLE" must match the ones onCreateView
     * reads, so change them in both places together.
     */
    public static BenefitsClaimFragment newInstance(int groupMenuIndex, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", groupMenuIndex);
        args.putString("TITLE", title);
        fragment = new BenefitsClaimFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout must be inflated and bound before setData, because the listeners attach to
        // the bound views.
        final View view = inflater.inflate(R.layout.fragment_post_loan, container, false);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
        }

        try {
            // Prefs falls back to "PKR" when no default currency is stored, and both hints show
            // the same text, for example "Enter Withdrawal Amount in PKR".
            String currency = Prefs.getString(AppConstants.DEFAULT_CURRENCY, "PKR");
            input_amount.setHint("Enter Withdrawal Amount in " + currency);
            input_installment.setHint("Enter Withdrawal Amount in " + currency);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setData();
        getDropDownLoan();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means bus events reach getMessage
        // only while the fragment is started; EventBus needs the @Subscribe method below for
        // register to succeed.
        GlobalBus.getBus().register(this);
    }

    /**
     * id is a position in images_final: with three images and id 1 the second image is removed and
     * two remain. An out-of-range id throws inside the try, the empty catch swallows it, and the
     * list and adapter stay as they were.
     */
    public void setImageAdapter(int id) {
        try {
            images_final.remove(id);
            // The adapter is rebuilt over images_final rather than notified, so the list shows the
            // current contents after the removal.
            horizontal_list.setAdapter(new EasyAdapter<>(this.getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), this), images_final));
            horizontal_list.invalidate();
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 100 and non-null data changes the list; any
        // other result is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            images = data.getParcelableArrayListExtra("ImagePickerImages");
            for (int i = 0; i < images.size(); i++) {
                // Images with an empty path are skipped. New picks are appended, so a second pick
                // adds to the earlier ones, and an image picked twice appears twice.
                if (!images.get(i).getPath().isEmpty()) {
                    images_final.add(images.get(i));
                }
            }
            horizontal_list.setAdapter(new EasyAdapter<>(this.getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), this), images_final));
            horizontal_list.invalidate();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }


    /**
     * Each list picker follows the same pattern: it loads the rows, shows their descriptions in a
     * single-choice dialog with the first item preselected, and maps the chosen text back to a row
     * by case-insensitive description match.
     */
    public void setData() {
        category_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ArrayList<BenefitsLoanWithDrawalDT> mainList = new ArrayList<>();
                // The table is queried on every tap, so the dialog reflects the rows stored at
                // that moment.
                mainList.addAll(DataSupport.findAll(BenefitsLoanWithDrawalDT.class));
                ArrayList<String> tempList = new ArrayList<>();
                for (int i = 0; i < mainList.size(); i++) {
                    tempList.add(mainList.get(i).getDescription());
                }
                new MaterialDialog.Builder(getActivity())
                        .title(getLabel().withDrawal_type)
                        .items(tempList)
                        .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Matching by description instead of the which index means rows
                                // that share a description, ignoring case, all match. Each match
                                // overwrites withDrawalType and calls getLoanType again, so the
                                // last match wins.
                                for (int i = 0; i < mainList.size(); i++) {
                                    if (mainList.get(i).getDescription().equalsIgnoreCase(text.toString())) {
                                        withDrawalType = mainList.get(i).getWithdrawlType();
                                        with_drawal_type.setText(text.toString());
                                        getLoanType(withDrawalType, type);
                                    }
                                }
                                // Returning true lets material-dialogs mark the tapped item as
                                // selected.
                                return true;
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .positiveText(R.string.choose)
                        .show();
            }
        });

        type_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<BenefitsLoanTypeDT> loanTypes = DataSupport.findAll(BenefitsLoanTypeDT.class);
                // Only a null result shows the loan-type label; an empty list goes on to the
                // withdrawal-type check.
                if (loanTypes == null) {
                    try {
                        ((MainActivity) getActivity()).messageSnackBar("" + getLabel().withLoan_type);
                    } catch (Exception ex) {
                    }
                } else {
                    // A withdrawal type must be chosen first, otherwise the mandatory-field
                    // snackbar shows and no dialog opens.
                    if (withDrawalType.equals("")) {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().mandatory_field);
                        } catch (Exception ex) {
                        }
                    } else {
                        final ArrayList<BenefitsLoanTypeDT> mainList = new ArrayList<>();
                        mainList.addAll(DataSupport.findAll(BenefitsLoanTypeDT.class));
                        ArrayList<String> tempList = new ArrayList<>();
                        for (int i = 0; i < mainList.size(); i++) {
                            tempList.add(mainList.get(i).getDescription());
                        }
                        new MaterialDialog.Builder(getActivity())
                                .title(getLabel().withLoan_type)
                                .items(tempList)
                                .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                        for (int i = 0; i < mainList.size(); i++) {
                                            if (mainList.get(i).getDescription().equalsIgnoreCase(text.toString())) {
                                                loanType = mainList.get(i).getLoanType();
                                                loan_type.setText(text.toString());
                                            }
                                        }
                                        return true;
                                    }
                                })
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .positiveText(R.string.choose)
                                .show();

                    }
                }
            }
        });

        calculation_type_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("fixedCalculationType " + fixedCalculationType);
                // Taps do nothing until setRules has set a positive calculation type from the
                // rules row, because the field starts at "0" and resetAll sets it back to "0".
                if (!fixedCalculationType.equals("0")) {
                    final ArrayList<BenefitsLoanCalculationTypeDT> mainList = new ArrayList<>();
                    mainList.addAll(DataSupport.findAll(BenefitsLoanCalculationTypeDT.class));
                    ArrayList<String> tempList = new ArrayList<>();
                    for (int i = 0; i < mainList.size(); i++) {
                        tempList.add(mainList.get(i).getDescription());
                    }
                    new MaterialDialog.Builder(getActivity())
                            .title(getLabel().withCalculation_type)
                            .items(tempList)
                            .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    for (int i = 0; i < mainList.size(); i++) {
                                        if (mainList.get(i).getDescription().equalsIgnoreCase(text.toString())) {
                                            calculationType = mainList.get(i).getCalculationType();
                                            calculation_type.setText(text.toString());
                                        }
                                    }
                                    return true;
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .positiveText(R.string.choose)
                            .show();
                }
            }
        });

        no_installment_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The month choices are fixed, not read from a table; picking "24" stores "24" in
                // noOfInstallment, which postClaim sends twice.
                final ArrayList<String> mainList = new ArrayList<>();
                mainList.add("12");
                mainList.add("24");
                mainList.add("36");
                mainList.add("48");

                ArrayList<String> tempList = new ArrayList<>();
                for (int i = 0; i < mainList.size(); i++) {
                    tempList.add(mainList.get(i));
                }
                new MaterialDialog.Builder(getActivity())
                        .title(getLabel().select_no_of_months)
                        .items(tempList)
                        .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                for (int i = 0; i < mainList.size(); i++) {
                                    if (mainList.get(i).equalsIgnoreCase(text.toString())) {
                                        noOfInstallment = mainList.get(i);
                                        no_installment.setText(text.toString());
                                    }
                                }

                                return true;
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .positiveText(R.string.choose)
                        .show();
            }
        });
        select_date_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date, and the chosen date comes back through
                // onDateSet.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                        BenefitsClaimFragment.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );
                datePickerDialog.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                datePickerDialog.show(getFragmentManager(), "2");
            }
        });

        post_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the amount, withdrawal type and loan type are required. The amount is not
                // parsed, so any non-empty text passes, and the date, installments and remarks may
                // still be empty and are sent as empty strings.
                if (input_amount.getText().toString().isEmpty() || withDrawalType.isEmpty() || loanType.isEmpty()) {
                    ((MainActivity) getActivity()).messageSnackBar(getLabel().mandatory_field);
                } else {
                    // The view values are copied into fields here because postClaim reads only the
                    // fields, not the views.
                    amountentered = input_amount.getText().toString();
                    reasonInputValue = reason_box.getText().toString();
                    postClaim(images_final);
                }
            }
        });

        select_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked images come back through onActivityResult, which accepts only request
                // code 100.
                AppHelper.openImagePicker(getActivity(), BenefitsClaimFragment.this, 1);
            }
        });

    }


    /**
     * Uses only the first rules row, and each section sits in its own try so one failing value
     * skips only that section. With no rows every get(0) throws and is caught, so the form is left
     * unchanged.
     */
    public void setRules() {
        ArrayList<BenefitsLoanRulesDT> mList = new ArrayList<>();
        mList.addAll(DataSupport.findAll(BenefitsLoanRulesDT.class));
        try {
            if (!mList.get(0).getCalculationType().equals("")) {
                // A non-numeric value throws NumberFormatException into the empty catch, leaving
                // fixedCalculationType and the view visibility as they were. For example "2"
                // enables the picker and shows the markup views, while "0" or "-1" hides them.
                if (Integer.parseInt(mList.get(0).getCalculationType()) > 0) {
                    fixedCalculationType = mList.get(0).getCalculationType();
                    ArrayList<BenefitsLoanCalculationTypeDT> calList = new ArrayList<>();
                    calList.addAll(DataSupport.findAll(BenefitsLoanCalculationTypeDT.class));
                    calculation_type_container.setVisibility(View.VISIBLE);
                    no_installment_container.setVisibility(View.VISIBLE);
                    markup.setVisibility(View.VISIBLE);
                    compound_markup.setVisibility(View.VISIBLE);
                    simple_markup.setVisibility(View.VISIBLE);

                    // Matching uses exact string equality, so a rule value of "02" parses as
                    // positive but matches no row typed "2", and calculationType keeps its earlier
                    // value.
                    for (int i = 0; i < calList.size(); i++) {
                        if (calList.get(i).getCalculationType().equals(fixedCalculationType)) {
                            calculationType = calList.get(i).getCalculationType();
                            calculation_type.setText(calList.get(i).getDescription());
                        }
                    }
                } else {
                    fixedCalculationType = "0";
                    calculation_type_container.setVisibility(View.GONE);
                    no_installment_container.setVisibility(View.GONE);
                    markup.setVisibility(View.GONE);
                    compound_markup.setVisibility(View.GONE);
                    simple_markup.setVisibility(View.GONE);
                }
            } else {
                // An empty calculation type disables the picker but leaves the views' visibility
                // as it was.
                fixedCalculationType = "0";
            }
        } catch (Exception e) {
        }

        try {
            // Mode "1" shows the month picker text and any other value shows the free-entry field.
            // This sets visibility only; the installmentMode that postClaim sends keeps its own
            // value.
            if (mList.get(0).getInstallmentMode().equals("1")) {
                no_installment.setVisibility(View.VISIBLE);
                input_installment.setVisibility(View.GONE);
            } else {
                no_installment.setVisibility(View.GONE);
                input_installment.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The same rule value fills both the label and the MarkupRate that is posted; for
            // example "12.5" shows "Markup 12.5%".
            if (!mList.get(0).getMarkup().equals("")) {
                markup.setText("Markup " + mList.get(0).getMarkup() + "%");
                markupRateValue = mList.get(0).getMarkup();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // markupType takes the rules row's getMarkupType(). A value of "1" checks compound,
            // "2" checks simple, and anything else clears both.
            if (!mList.get(0).getMarkupType().equals("")) {
                markupType = mList.get(0).getMarkupType();
                if (markupType.equals("1")) {
                    compound_markup.setChecked(true);
                    simple_markup.setChecked(false);
                } else if (markupType.equals("2")) {
                    simple_markup.setChecked(true);
                    compound_markup.setChecked(false);
                } else {
                    compound_markup.setChecked(false);
                    simple_markup.setChecked(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // For example a percentage of "10" shows "Limit 10%"; an empty value keeps the
            // previous text.
            if (!mList.get(0).getPercentage().equals("")) {
                limit.setText("Limit " + mList.get(0).getPercentage() + "%");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!mList.get(0).getIsAllowed().equals("")) {
                allowed.setText("Allowed " + mList.get(0).getIsAllowed());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The day, month and year are passed unchanged to both formatters. The month is zero-based
        // here, since the picker was opened with Calendar.MONTH.
        date_type.setText(AppHelper.getFormatedDateDisplay(dayOfMonth, monthOfYear, year));
        // The display text and the server value are kept apart, and dateType is posted as both
        // LoanDate and FirstDeductionDate.
        dateType = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year);
    }


    public void postClaim(final ArrayList<Image> Images) {
        // Array positions tie each value to its JSON key below and to the signature input, so
        // reordering or adding an entry means updating the puts and the getSignature input
        // together. The employee index comes from the first stored ProfileDT row.
        String[] params = new String[]{
                "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                withDrawalType,
                dateType,
                amountentered,
                markupRateValue,
                noOfInstallment,
                dateType,
                calculationType,
                monthlyInstallment,
                totalMarkUpInstallment,
                markupType,
                loanType,
                reasonInputValue,
                actionIndex,
                installmentMode,
                noOfInstallment,
                userIndex
        };
        JSONObject jsonObject = new JSONObject();

        try {
            // The mapping sends withDrawalType as LoanNo. noOfInstallment goes out as both
            // TotalInstallment and InstallmentModeValue, and dateType as both LoanDate and
            // FirstDeductionDate.
            jsonObject.put("EmployeeIndex", params[0]);
            jsonObject.put("LoanNo", params[1]);
            jsonObject.put("LoanDate", params[2]);
            jsonObject.put("Amount", params[3]);
            jsonObject.put("MarkupRate", params[4]);
            jsonObject.put("TotalInstallment", params[5]);
            jsonObject.put("FirstDeductionDate", params[6]);
            jsonObject.put("CalculationType", params[7]);
            jsonObject.put("MonthlyInstallment", params[8]);
            jsonObject.put("TotalMarkupInstallment", params[9]);
            jsonObject.put("MarkupType", params[10]);
            jsonObject.put("LoanType", params[11]);
            jsonObject.put("Remarks", params[12]);
            jsonObject.put("ActionIndex", params[13]);
            jsonObject.put("InstallmentMode", params[14]);
            jsonObject.put("InstallmentModeValue", params[15]);
            jsonObject.put("UserIndex", params[16]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.d("mJSONArray " + jsonObject.toString());
        // The signature is computed over the same params array that filled the JSON, and post_btn
        // and the images are passed along with it.
        postLoanClaim(post_btn, jsonObject.toString(), AppHelper.getSignature(params), Images);
    }

    /**
     * The withdrawal type and its label, the amount text, images_final and the visibility set by
     * setRules are left as they are. The picked withdrawal type therefore stays selected for the
     * next claim.
     */
    public void resetAll() {

        loan_type.setText(getLabel().withLoan_type);
        // The limit label goes back to a fixed "Limit 0%" instead of the rules value, and the
        // allowed label is cleared until setRules runs again.
        limit.setText("Limit 0%");
        allowed.setText("");
        calculation_type.setText(getLabel().withCalculation_type);
        date_type.setText(getLabel().select_a_date);
        compound_markup.setChecked(false);
        simple_markup.setChecked(false);
        // The label is set as the field's hint and the text is cleared. A post that follows without
        // editing sends empty Remarks.
        reason_box.setText("");
        reason_box.setHint(getLabel().remarks);
        calculationType = "";
        loanType = "";
        dateType = "";
        noOfInstallment = "";
        type = "1";
        // Returning to "0" closes the calculation-type picker until setRules sets a positive type
        // again.
        fixedCalculationType = "0";
        amountentered = "";
        loanNO = "";
        markupRate = "";
        monthlyInstallment = "0";
        totalMarkUpInstallment = "0";
        markupType = "";
        markupRateValue = "";
        reasonInputValue = "";
        actionIndex = "1";
        installmentMode = "1";
        installmentModeValue = "0";
        userIndex = "";
        firstDeductionDate = "";
    }

    /**
     * The empty body takes no action on FragmentUpdateMessage events; the method lets register
     * succeed and receives events only while the fragment is started.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage fragmentUpdateMessage) {

    }
}
