/*
 * A form screen for a single tax entry: tax type, sub type, amount, remark, deduction month and
 * one image attachment. onCreateView binds the views and calls getTaxType. When the TITLE argument
 * holds '~'-separated fields, it fills the form from them and locks inputs according to the menu
 * index. setData then wires the type, sub-type and synopsis dialogs; these read TaxTypeDT and
 * TaxSynosisDT rows through LitePal and store the chosen indices in fields, which the save button
 * checks before calling TaxSave_UpdateDraft. Attachments collect in images_final, either from the
 * image picker result or from a stored TaxDocument that is downloaded when a bus event arrives
 * between onStart and onStop.
 */
package com.garnolor.decibelmobilesolution.Pay.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxDetailList_updatedDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxDocument;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxSynosisDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.TaxTypeDT;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpenseDraftListFragment;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpensePostedListFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.PayServicesFragment;
import com.garnolor.decibelmobilesolution.News.Adapters.NewsHorizontalAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * A fragment that gets getTaxType, TaxSave_UpdateDraft and getLabel from PayServicesFragment,
 * since it calls them without defining or importing them.
 */
public class PayTaxAdjustmentNotificationFragment extends PayServicesFragment {
    /**
     * newInstance overwrites this static reference each time it runs. The attachment adapters
     * receive it as their target, so it always points at the most recently created instance.
     */
    public static PayTaxAdjustmentNotificationFragment fragment;

    @BindView(R.id.btn_saveTax_tv)
    TextView btn_saveTax_tv;

    @BindView(R.id.container_reason_tax)
    RelativeLayout container_reason_tax;

    @BindView(R.id.reason)
    TextView selectType;

    @BindView(R.id.tax_tv)
    TextView selectTaxType;

    @BindView(R.id.from_date)
    TextView selectDate;

    @BindView(R.id.input_amount)
    EditText input_amount;

    @BindView(R.id.reason_box)
    EditText remark_box;

    @BindView(R.id.from_container)
    RelativeLayout dateContainer;

    @BindView(R.id.post_container)
    RelativeLayout post_btn;

    @BindView(R.id.attach_image)
    RelativeLayout select_file_btn;

    @BindView(R.id.multi_hint)
    TextView multi_hint;

    @BindView(R.id.amount_hint)
    TextView amount_hint;
    @BindView(R.id.horizontal_list_tax)
    HorizontalListView horizontal_list;

    @BindView(R.id.tv_synopsis)
    TextView tv_synopsis;

    @BindView(R.id.sv_container)
    ScrollView sv_container;

    /**
     * These start empty and are filled from the title fields of an existing entry: the tax type
     * from field 15, the sub-type index from 6 and its description from 5, the amount from 4, the
     * date from 11 and the remark from 9. Hno starts at "0", so an entry without '~' in its title
     * is saved with Hno "0".
     */
    private String TaxSub_type_ddl_index = "", TaxSub_type_ddl_description = "", Taxtype_ddl_description = "",
            Taxtype_ddl_index = "", remark = "",
            selectedAmount = "", selectedRequestedDate = "", selectedRequestedDate_duplicate = "", Hno = "0";

    private ArrayList<Image> images = new ArrayList<>();
    /**
     * Holds the attachments that are shown in horizontal_list and passed to save. The attach
     * button opens the picker only while this list is empty.
     */
    private ArrayList<Image> images_final = new ArrayList<>();
    /**
     * Read from the arguments. A value of 0 fills the form and leaves only the amount and remark
     * editable, and 2 fills it read-only with save hidden. Any other value skips the field
     * parsing.
     */
    private int menu_index = 0;
    private String title = "";
    /**
     * Set by the tax type dialog, or copied from Taxtype_ddl_index on save for an existing entry.
     * Save requires it to be non-empty.
     */
    private String selectedTaxType_ddl = "";
    /**
     * Set by the sub-type dialog and cleared whenever the type dialog is reopened. Save requires
     * it to be non-empty.
     */
    private String selectedTaxType_index_synopsis = "";
    private String chosenTaxType;
    private String pass_hno = "";
    /**
     * Kept across synopsis clicks. If no row has text on a later click, the index from the earlier
     * click is used again.
     */
    private int indexFor_synopsis = 0;

    /**
     * The date sent on save. For a new entry it is the device's current date. For an existing
     * entry the save click replaces it with the formatted field 11.
     */
    private String date = "";
    public String deletedImages = "";

    /**
     * Built only when a tax type index parses as an integer. Otherwise it stays null.
     */
    public TaxDetailList_updatedDT item;
    private String hno_zero_date = "";
    /**
     * existing_entry is 1 only when the title held a '~'. It makes save use the values parsed from
     * the title instead of the dialog picks.
     */
    private int existing_entry = 0;
    /**
     * Set together with existing_entry. The first sub-type or synopsis click then uses the parsed
     * indices and clears it, and choosing a tax type also clears it, so those parsed values apply
     * once at most.
     */
    private int inner_check = 0;

    /**
     * Packs the index and title into the arguments read by onCreateView, and replaces the static
     * fragment reference.
     */
    public static PayTaxAdjustmentNotificationFragment newInstance(int index, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", index);
        args.putString("TITLE", title);
        fragment = new PayTaxAdjustmentNotificationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_payroll_tax_notification, container, false);
        ButterKnife.bind(this, view);
        // Called before the arguments are read, with the activity and "0" as its inputs.
        getTaxType(getActivity(), "0");

        Bundle args = this.getArguments();
        if (args != null) {
            title = args.getString("TITLE", "");
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0);
            // an existing entry arrives as '~'-separated fields in the title
            try {
                // For a title such as "Name~42~…", Hno becomes "42". Without a '~', existing_entry
                // and inner_check stay 0.
                if (title.contains("~")) {
                    existing_entry = 1;
                    inner_check = 1;
                    Hno = title.split("~")[1];
                    Logger.d("checking_dtae: " + existing_entry + " inner_check: "+inner_check);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each field is read in its own try block, so a title with too few fields loses only
            // the fields that are missing. For example, a title with 12 fields has no field 15,
            // which leaves the tax type empty while the amount, date and remark still fill in.
            if (menu_index == 0 || menu_index == 2) {
                try {
                    Taxtype_ddl_description = title.split("~")[15];
                    Taxtype_ddl_index = title.split("~")[15];
                    pass_hno = title.split("~")[1];
                    // Codes 1, 2 and 3 are turned into display labels, and any other value is
                    // shown unchanged. Taxtype_ddl_index keeps the raw code for saving and for
                    // database queries.
                    if (Taxtype_ddl_description.equals("1")) {
                        Taxtype_ddl_description = "Tax Adjustment";
                    } else if (Taxtype_ddl_description.equals("2")) {
                        Taxtype_ddl_description = "Tax Credit";
                    } else if (Taxtype_ddl_description.equals("3")) {
                        Taxtype_ddl_description = "Tax Deduction";
                    }
                    AppHelper.settextViewHint(selectTaxType, Taxtype_ddl_description, "Tax Type");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    TaxSub_type_ddl_index = title.split("~")[6];
                    TaxSub_type_ddl_description = title.split("~")[5];
                    AppHelper.settextViewHint(selectType, TaxSub_type_ddl_description, "Tax Sub Type");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    selectedAmount = title.split("~")[4].trim();
                    input_amount.setText(selectedAmount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The full field 11 is kept in the duplicate for saving, while the display
                    // uses its first 10 characters. If the field is shorter than 10 characters,
                    // substring throws, the error is ignored, and the whole string is used
                    // instead.
                    selectedRequestedDate = title.split("~")[11];
                    selectedRequestedDate_duplicate = title.split("~")[11];

                    try {
                        selectedRequestedDate = selectedRequestedDate.substring(0, 10);
                    } catch (Exception x) {

                    }
                    String dateFromServer = AppHelper.getFormatedDateFromServerForDisplay(selectedRequestedDate);
                    Logger.d("dateFromServer" + dateFromServer +" : "+selectedRequestedDate_duplicate);
                    AppHelper.settextViewHint(selectDate, dateFromServer, "Payroll Deduction Month");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    remark = title.split("~")[9];
                    remark_box.setText(remark);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Keeps only field 0, which onResume then shows in the title bar.
                    title = title.split("~")[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Integer.valueOf throws when the tax type index is empty or not numeric. The
                    // exception is caught and item stays null.
                    item = new TaxDetailList_updatedDT("", "", "", "", pass_hno, "",
                            "", "", "", "", "", Integer.valueOf(Taxtype_ddl_index),
                            "", "");
                    Logger.d("TaxCredentials:" + item.gethNo() + "taxtype: " + item.getTaxType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showSynopsis(); // show the synopsis link when a description exists
            }
            // Menu 2 disables every input and hides save. Menu 0 disables only the type, sub-type,
            // date and attachment controls, so the amount and remark can still be edited and
            // saved.
            if (menu_index == 2) {
                btn_saveTax_tv.setVisibility(View.GONE);
                selectTaxType.setEnabled(false);
                selectType.setEnabled(false);
                input_amount.setEnabled(false);
                select_file_btn.setEnabled(false);
                remark_box.setEnabled(false);
                dateContainer.setEnabled(false);
                dateContainer.setEnabled(false);

            } else if (menu_index == 0) {
                btn_saveTax_tv.setVisibility(View.VISIBLE);
                selectTaxType.setEnabled(false);
                selectType.setEnabled(false);
                dateContainer.setEnabled(false);
                select_file_btn.setEnabled(false);
            }


        }
        // Runs after the argument parsing, and disables the date row again for every menu index.
        setData();

        input_amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses amount_hint as a floating label: it shows the input's hint while the field
                // has text and is cleared when the field is empty.
                if (!input_amount.getText().toString().isEmpty()) {

                    try {
                        amount_hint.setText(input_amount.getHint());
                        Logger.d("my_amount: " + input_amount.getText());
                    } catch (Exception e) {
                    }
                } else {
                    amount_hint.setText("");
                }
            }
        });
        remark_box.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Works the same way as the amount label, but shows the remarks string resource
                // above the remark box while it has text.
                if (!remark_box.getText().toString().isEmpty()) {
                    multi_hint.setText(getResources().getString(R.string.remarks));
                } else {
                    multi_hint.setText("");
                }
            }
        });


        // A new entry shows the current month name and year as the deduction month and stores the
        // device's current date for saving.
        if (existing_entry==0){
            String currentmonth;
            Calendar calendar = Calendar.getInstance();
            currentmonth = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG,
                    Locale.getDefault());
            AppHelper.settextViewHint(selectDate, currentmonth + ", " + AppHelper.getCurrentYear(), "Payroll Deduction Month");
            if (!selectDate.equals("")) {
                date = AppHelper.getDeviceCurrentDateFormatted();
                Logger.d("checkDate: " + date + title.length());
            }
        }

        btn_saveTax_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strips every character that is not a letter, digit or decimal point. For example
                // "1,250.50" becomes "1250.50".
                String amount = String.valueOf(input_amount.getText()).replaceAll("[^a-zA-Z0-9.]", "");

                // For an existing entry the values parsed from the title replace any dialog picks,
                // so changing the type or sub type on screen does not alter what is saved.
                if (existing_entry == 1){
                    selectedTaxType_ddl = Taxtype_ddl_index;
                    selectedTaxType_index_synopsis = TaxSub_type_ddl_index;
                    date = AppHelper.getFormatedDateFromServerForDisplay(selectedRequestedDate_duplicate);
                    Hno = pass_hno;
                }
                // The first branch needs at least one attachment. The second accepts none, but
                // only when menu_index is 0. For example, a new entry under menu index 1 with no
                // image falls through to the mandatory-field message.
                if (!selectedTaxType_ddl.isEmpty() &&
                        !selectedTaxType_index_synopsis.isEmpty() && !date.equals("") && !amount.equals("") && images_final.size()!=0) {
                    TaxSave_UpdateDraft(selectedTaxType_ddl, selectedTaxType_index_synopsis,
                            date, amount, remark_box.getText().toString(), images_final, Hno);
                    Logger.d("TaxCredentials: successful:image__" + selectedTaxType_ddl + " Required:" +
                            selectedTaxType_index_synopsis + " date:" + date + " amount:" + amount + " reason box:"
                            + remark_box.getText().toString() + " Hno:" + Hno + "final_img__:" +images_final.size() +" :"+images_final );
                }
                else if ((menu_index == 0) && images_final.size()==0 && !selectedTaxType_ddl.isEmpty() &&
                        !selectedTaxType_index_synopsis.isEmpty() && !date.equals("") && !amount.equals("")) {
                    TaxSave_UpdateDraft(selectedTaxType_ddl, selectedTaxType_index_synopsis,
                            date, amount, remark_box.getText().toString(), images_final, Hno);
                    Logger.d("TaxCredentials: taxtype" + selectedTaxType_ddl + " taxTypeIndex:" +
                            selectedTaxType_index_synopsis + " date:" + date + " amount:" + amount + " reason box:"
                            + remark_box.getText().toString() + " Hno:" + Hno + "final_img__:" +images_final.size() +" :"+images_final );
                }
                else {
                    ((MainActivity) getActivity()).messageSnackBar(getLabel().mandatory_field);
                    Logger.d("TaxCredentials: taxtype" + selectedTaxType_ddl + " taxTypeIndex:" +
                            selectedTaxType_index_synopsis + " date:" + date + " amount:" + amount + " reason box:"
                            + remark_box.getText().toString() + " Hno:" + Hno + "final_img__:" +images_final.size() +" :"+images_final );
                }
            }
        });


        // Allows a single attachment. When images_final is empty the picker opens with this
        // fragment as its target, and the picked images come back through onActivityResult.
        select_file_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (images_final.size() > 0) {
                         ((MainActivity) MainActivity.activity).messageSnackBar("Only one attachment is allowed.");
                    } else {
                        try {
                            AppHelper.openImagePicker(getActivity(), PayTaxAdjustmentNotificationFragment.this, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                }

            }
        });


        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means getMessage only receives events while
        // the fragment is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        try {
            uploadAttachment("", "", "");
            Logger.d("print1 img_final: deleted: 123" + images_final);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Removes the item at pos and then clears the whole list, so the list shown afterwards is
     * always empty. An invalid pos throws before the clear; the exception is swallowed and the
     * list is left unchanged.
     */
    public void setImageAdapter(int pos) {
        try{
            images_final.remove(pos);
            images_final.clear();
            horizontal_list.setAdapter(new EasyAdapter(getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), this), images_final));
            horizontal_list.invalidate();
        }catch (Exception e){
        }
    }


    /**
     * Its three parameters are not read. It looks up the TaxDocument for the current sub type, tax
     * type and pass_hno, and continues only for .jpg, .png or .jpeg extensions in any letter case.
     * For example, ".PNG" goes on to download, while ".pdf" does nothing.
     */
    public void uploadAttachment(String taxType, String typeIndex, String Hno) {
        if (DataSupport.where("typeIndex = ? AND taxType = ? AND Hno = ? ", "" + TaxSub_type_ddl_index, "" + Taxtype_ddl_index, "" + pass_hno).find(TaxDocument.class).size() > 0) {
            TaxDocument document = DataSupport.where("typeIndex = ? AND taxType = ? AND Hno = ? ", "" + TaxSub_type_ddl_index, "" + Taxtype_ddl_index, "" + pass_hno).findFirst(TaxDocument.class);
            if (document.getDocExtension().equalsIgnoreCase(".jpg") ||
                    document.getDocExtension().equalsIgnoreCase(".png") || document.getDocExtension().equalsIgnoreCase(".jpeg")) {

                ProfileDT profileDT = DataSupport.findFirst(ProfileDT.class);
                // The signature is computed over the same seven values that go into the URL. Slot
                // 4 joins the type, sub type and pass_hno with '|', so type 1, sub type 7 and
                // pass_hno 42 give "1|7|42".
                String signature_download_arr[] = new String[7];
                signature_download_arr[0] = profileDT.getIndex() + "";
                signature_download_arr[1] = Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "";
                signature_download_arr[2] = AppConstants.DASHBOARD_PROJECT_INDEX;
                signature_download_arr[3] = "19";
                signature_download_arr[4] = Taxtype_ddl_index + "|" + TaxSub_type_ddl_index + "|" + pass_hno;
                signature_download_arr[5] = "";
                signature_download_arr[6] = "";
                String downloadUrl_img = AppHelper.getAttendencelogDownloadUrl(signature_download_arr[0],
                        signature_download_arr[1], signature_download_arr[2], signature_download_arr[3], signature_download_arr[4],
                        signature_download_arr[5], signature_download_arr[6], AppHelper.getSignature(signature_download_arr));
                // The file name joins the indices without separators, so sub type 7, type 1 and
                // pass_hno 42 give "tax_7142".
                downloadImageTax(getActivity(), "tax_" + TaxSub_type_ddl_index + Taxtype_ddl_index + pass_hno, downloadUrl_img, document);
            }
        }


    }

    /**
     * Turns the URL into a path relative to the domain's base URL, shows a loader that cannot be
     * cancelled, and downloads through Retrofit asynchronously. On success the image is written to
     * disk and added to the attachment list.
     */
    public void downloadImageTax(final Activity mcontext, final String _title, String url, final TaxDocument document) {

        // String.replace removes every occurrence of the base URL, not only a leading one. A full
        // URL such as base + "files/x" becomes "files/x".
        if (url.contains(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")))) {
            url = url.replace(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")), "");
        }

        Logger.d("downloading_image_url " + url);
        try {
            ((MainActivity) mcontext).initLoaderNoCancel("Loading", "Please wait...");
            Call<ResponseBody> download_call = RetroClient.downloadApi().getData(url);

            Logger.d("service_download " + download_call.request().url());
            download_call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // The loader is hidden once the request completes, whether or not it
                    // succeeded.
                    if (response.isSuccessful()) {
                        Logger.d("Downloading url " + response.body().contentType());
                        // save the downloaded image and show it in the attachment list
                        boolean writtenToDisk = AppHelper.writeResponseBodyToDisk(response.body(), _title);

                        Logger.d("file download was a success? " + writtenToDisk);
                        if (writtenToDisk) {
                            try {
                                Image img = null;
                                // The display name is the title plus "config" plus the document's
                                // extension. The path is the app's external files directory joined
                                // with the title.
                                img = new Image(3333, _title + "config" + document.getDocExtension(), mcontext.getExternalFilesDir(null) + File.separator + _title);
                                images_final.add(img);

                                if (images_final.size() > 0) {
                                    // Receives the static fragment reference rather than this
                                    // instance, together with "0" and the menu index as strings.
                                    horizontal_list.setAdapter(new EasyAdapter(getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), fragment, "0", String.valueOf(menu_index)), images_final));
                                    horizontal_list.invalidate();
                                }


                            } catch (Exception e) {
                            }
                            // Hiding the loader has its own try block, so an error from the
                            // adapter code above it does not keep the loader on screen.
                            try {
                                ((MainActivity) mcontext).hideLoader();
                            } catch (Exception e) {
                            }
                        } else {
                            ((MainActivity) mcontext).hideLoader();
                            ((MainActivity) mcontext).messageSnackBar("Error Occured");
                        }
                    } else {
                        ((MainActivity) mcontext).hideLoader();
                        Logger.d("server contact failed");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ((MainActivity) mcontext).hideLoader();
                    Logger.e("service_failure ", "" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each matching synopsis row sets the link's visibility in turn, so the last row decides: it
     * hides the link if its description is empty and shows it otherwise. With no rows the
     * visibility is left as it was.
     */
    private void showSynopsis() {
        ArrayList<TaxSynosisDT> synosisDT = new ArrayList<>();

        synosisDT = (ArrayList<TaxSynosisDT>) DataSupport.where("TaxType_synosisIndex = ? ", TaxSub_type_ddl_index + "").find(TaxSynosisDT.class);
        for (int i = 0; i < synosisDT.size(); i++) {
            if (synosisDT.get(i).getSynosisDescription().equals("")) {
                tv_synopsis.setVisibility(View.GONE);
            } else {
                Logger.d("post:nn gaya:" + i);
                tv_synopsis.setVisibility(View.VISIBLE);

            }

        }
    }

    /**
     * Lists one name for each of the tax types 1, 2 and 3, taken from the first row stored for
     * that type; types with no rows are left out. A selection is matched back by name, ignoring
     * case, against every row whose type is not 0, and the last row that matches sets
     * chosenTaxType.
     */
    private void openTaxType_ddl() {

        ArrayList<TaxTypeDT> mainList = new ArrayList<>();
        mainList.clear();

        ArrayList<TaxTypeDT> mainList_1 = new ArrayList<>();
        mainList_1.clear();

        ArrayList<TaxTypeDT> mainList_2 = new ArrayList<>();
        mainList_2.clear();

        ArrayList<TaxTypeDT> mainList_3 = new ArrayList<>();
        mainList_3.clear();

        mainList.addAll(DataSupport.where("taxType != ?", 0 + "").find(TaxTypeDT.class));
        mainList_1.addAll(DataSupport.where("taxType = ?", 1 + "").find(TaxTypeDT.class));
        mainList_2.addAll(DataSupport.where("taxType = ?", 2 + "").find(TaxTypeDT.class));
        mainList_3.addAll(DataSupport.where("taxType = ?", 3 + "").find(TaxTypeDT.class));
        final ArrayList<String> items = new ArrayList<>();

        if (mainList_1.size() > 0) {
            items.add(mainList_1.get(0).getTaxTypeName());
        }
        if (mainList_2.size() > 0) {
            items.add(mainList_2.get(0).getTaxTypeName());
        }
        if (mainList_3.size() > 0) {
            items.add(mainList_3.get(0).getTaxTypeName());
        }


        new MaterialDialog.Builder(getActivity())
                .title("Select Tax Type")
                .items(items)
                .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                        for (int i = 0; i < mainList.size(); i++) {
                            if (mainList.get(i).getTaxTypeName().equalsIgnoreCase(text.toString())) {
                                chosenTaxType = mainList.get(i).getTaxType();

                                inner_check=0;
                                selectTaxType.setText(text.toString());
                                selectedTaxType_ddl = chosenTaxType;
                                AppHelper.settextViewHint(selectTaxType, text.toString(), "Select Tax Type");

                                // If no sub-type rows exist for the chosen type, the sub-type row
                                // and the synopsis link are hidden.
                                if (DataSupport.where("taxType = ? ", chosenTaxType + "").find(TaxTypeDT.class).isEmpty()) {
                                    container_reason_tax.setVisibility(View.GONE);
                                    selectType.setVisibility(View.GONE);
                                    tv_synopsis.setVisibility(View.GONE);
                                }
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

    private void setData() {

        // The date row is disabled for every entry, and its click listener below does nothing.
        dateContainer.setEnabled(false);
        selectTaxType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopening the type dialog shows the sub-type row again and resets its label and
                // the sub-type index already chosen.
                selectedTaxType_index_synopsis = "";
                container_reason_tax.setVisibility(View.VISIBLE);
                selectType.setVisibility(View.VISIBLE);
                selectType.setText("Select Tax Sub Type");
                openTaxType_ddl();
            }
        });

        selectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // For an existing entry, the first sub-type click uses the parsed tax type. If no
                // type has been chosen at all, chosenTaxType is null, the query compares against
                // the text "null", and the dialog opens with no items.
                if (existing_entry == 1 && inner_check==1) {
                    chosenTaxType = Taxtype_ddl_index;
                    inner_check=0;
                    Logger.d("xyz_check: "+existing_entry+" :"+inner_check+" :"+chosenTaxType);
                }
                final ArrayList<TaxTypeDT> mainList = new ArrayList<>();
                mainList.clear();
                mainList.addAll(DataSupport.where("taxType = ? ", chosenTaxType + "").find(TaxTypeDT.class));
                ArrayList<String> items = new ArrayList<>();
                ArrayList<String> items_index = new ArrayList<>();
                items_index.clear();

                for (int i = 0; i < mainList.size(); i++) {
                    items.add(mainList.get(i).getTaxDescriptoion());
                    items_index.add(mainList.get(i).getTaxIndex());
                }
                new MaterialDialog.Builder(getActivity())
                        .title("Select Tax Sub Type")
                        .items(items)
                        .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                for (int i = 0; i < mainList.size(); i++) {
                                    if (mainList.get(i).getTaxDescriptoion().equalsIgnoreCase(text.toString())) {
                                        selectType.setText(text.toString());
                                        selectedTaxType_index_synopsis = mainList.get(i).getTaxIndex();
                                        Logger.d("textCheck: " + selectedTaxType_index_synopsis);
                                        ArrayList<TaxSynosisDT> synosisDT = new ArrayList<>();


                                        synosisDT = (ArrayList<TaxSynosisDT>) DataSupport.where("TaxType_synosisIndex = ? ", selectedTaxType_index_synopsis + "").find(TaxSynosisDT.class);
                                        AppHelper.settextViewHint(selectType, text.toString(), "Select Tax Sub Type");
                                        for (int j = 0; j < synosisDT.size(); j++) {
                                            // The synopsis link is shown only when a row has text
                                            // and its index matches the chosen sub type's synopsis
                                            // index. Since each row overwrites the visibility, the
                                            // last row decides.
                                            if (synosisDT.get(j).getSynosisDescription().equals("") || !mainList.get(i).getTaxSynopsisIndex().equals(synosisDT.get(j).getSynosisIndex())) {
                                                tv_synopsis.setVisibility(View.GONE);
                                            } else {
                                                tv_synopsis.setVisibility(View.VISIBLE);


                                            }

                                        }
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

        tv_synopsis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For an existing entry, the first synopsis click uses the parsed sub-type index,
                // because no sub type has been picked in the dialog.
                if (existing_entry == 1 && inner_check==1) {
                    selectedTaxType_index_synopsis = TaxSub_type_ddl_index;
                    inner_check=0;

                }
                ArrayList<TaxSynosisDT> synosisDT = new ArrayList<>();

                synosisDT.clear();

                Logger.d("selectedTaxType2: " + selectedTaxType_index_synopsis);
                synosisDT.addAll(DataSupport.where("TaxType_synosisIndex = ? ", selectedTaxType_index_synopsis + "").find(TaxSynosisDT.class));

                ArrayList<String> items_Synopsis = new ArrayList<>();

                for (int i = 0; i < synosisDT.size(); i++) {
                    items_Synopsis.add(synosisDT.get(i).getSynosisDescription());
                    Logger.d("mainList.size(): synosis" + items_Synopsis.get(i));
                }

                // pick the last non-empty synopsis text
                for (int j = 0; j < items_Synopsis.size(); j++) {
                    if (!items_Synopsis.get(j).equals("")) {
                        indexFor_synopsis = j;
                    }
                }
                // Html.fromHtml renders any markup in the synopsis text. With no rows, or with an
                // index left over from an earlier, longer list, get throws; the exception is
                // caught and no dialog opens.
                try {
                    new MaterialDialog.Builder(MainActivity.activity)
                            .content(Html.fromHtml(items_Synopsis.get(indexFor_synopsis)))
                            .positiveText("OK")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .canceledOnTouchOutside(false)
                            .cancelable(false)
                            .show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



        dateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picked images with an empty path are skipped. The others are added to images_final, and
        // the list view is rebuilt over them.
        if ((requestCode == 100) && (resultCode == Activity.RESULT_OK) && (data != null)) {
            try {
                images = data.getParcelableArrayListExtra("ImagePickerImages");

                for (int i = 0; i < images.size(); i++) {
                    if (!images.get(i).getPath().isEmpty()) {
                        images_final.add(images.get(i));
                    }
                }
                horizontal_list.setAdapter(new EasyAdapter(getActivity(), NewsHorizontalAdapter.newInstance(getActivity(), fragment, "0", String.valueOf(menu_index)), images_final));
                horizontal_list.invalidate();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Both expense list flags are cleared whenever this screen pauses, each in its own try
            // block.
            ExpenseDraftListFragment.isRefreshRequired = false;
        } catch (Exception e) {
        }
        try {
            ExpensePostedListFragment.isRefreshRequired = false;
        } catch (Exception e) {
        }
    }

}
