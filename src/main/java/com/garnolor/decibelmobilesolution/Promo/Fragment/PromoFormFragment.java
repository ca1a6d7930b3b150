/*
 * Collects a promotion entry: a restaurant type and a promotion picked from spinners filled from
 * LitePal tables, a number of persons, remarks and an employee code that is typed or read from a
 * QR code. The submit button passes these, with the fence and location index of the current place,
 * to submitform from the parent class. Event bus messages drive the shared state: "update_fence"
 * looks up the fence named in Prefs and sets fenceNo, atLocationIndex and the header, and
 * "update_promotion" reloads the restaurant list. Choosing a restaurant rebuilds the promotion
 * spinner, and choosing a promotion sets promotion_index and the discount and persons views.
 * Scanned codes are split on "|", and the third field is kept.
 */
package com.garnolor.decibelmobilesolution.Promo.Fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.google.android.gms.vision.barcode.Barcode;
import com.garnolor.decibelmobilesolution.Attendance.AutoAttendance.UserLocationBackground;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.FencingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.PromotionDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.RestaurantsTypeDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ScanEmployeeReportDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MockLocationHandler;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.PromoFormServiceFragment;
import com.garnolor.decibelmobilesolution.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

public class PromoFormFragment extends PromoFormServiceFragment {
    private static final String TITLE = "TITLE";
    /**
     * Bundle key for the position that newInstance stores and onCreateView reads back into
     * menu_index.
     */
    private static final String ARG_POSITION = "com.ncapdevi.sample.argsInstance";
    String[] codes;

    /**
     * Holds the last instance built by newInstance. Each call replaces it, and it is shared by
     * every instance of the class.
     */
    public static PromoFormFragment fragment;
    @BindView(R.id.message_view)
    TextView messageView;
    public @BindView(R.id.message_container)
    RelativeLayout message_container;

    public String title = "";
    public int menu_index = 0;
    public String employeeIndex = "";
    /**
     * Set only by an "update_fence" message that finds a matching fence. Until then, a submit
     * passes "".
     */
    private String atLocationIndex = "";
    /**
     * Stays null until an "update_fence" message finds a fence, so a submit made before that
     * passes null.
     */
    private String fenceNo;
    /**
     * restaurant_index is set from the selected restaurant type and promotion_index from the
     * selected promotion. Both go back to "" when the restaurant list reloads, and promotion_index
     * also does so whenever the restaurant selection changes.
     */
    private String promotion_index = "", restaurant_index = "";
    /**
     * Mirrors the employee code field. The text watcher writes it, and the customer scan writes it
     * too.
     */
    private String proceedBy = "";

    EditText editTextNOP;
    EditText editTextEmployeeCode;
    EditText editTextTextMultiLine;
    Button buttonSubmit;
    TextView textViewHeader;
    TextView textViewDiscount;
    Spinner restaurant_spinner;
    Spinner promotions_spinner;
    /**
     * Created once per view and reused for every employee detail popup, both after a scan and
     * through viewEmployeeDetail.
     */
    Dialog myDialog;

    Button employeeCodeFab;
    Button customerCodeFab;
    Context context;
    public static final int REQUEST_CODE1 = 1;
    public static final int REQUEST_CODE2 = 2;
    private ProgressDialog progressDialog;


    public PromoFormFragment() {
        // Required empty public constructor
    }

    /**
     * Position and title go into the arguments so they survive re-creation, and onCreateView reads
     * them back.
     */
    public static PromoFormFragment newInstance(int position, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString(TITLE, title);
        fragment = new PromoFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_promo_form, container, false);
        // Must run before locationAndFence, which uses message_container and messageView through
        // viewHandler.
        ButterKnife.bind(this, view);
        context = getContext();
        myDialog = new Dialog(getContext());
        myDialog.setContentView(R.layout.dialog_employee_detail);
        employeeCodeFab = view.findViewById(R.id.floatingActionButton3);
        customerCodeFab = view.findViewById(R.id.floatingActionButton4);
        textViewHeader = view.findViewById(R.id.textViewHeader);
        textViewDiscount = view.findViewById(R.id.textViewDiscount);
        buttonSubmit = view.findViewById(R.id.submit_form);
        editTextNOP = view.findViewById(R.id.ediTextNOP);
        editTextEmployeeCode = view.findViewById(R.id.editTextEmployeeCode);
        editTextTextMultiLine = view.findViewById(R.id.editTextTextMultiLine);
        restaurant_spinner = view.findViewById(R.id.restaurant_name);
        promotions_spinner = view.findViewById(R.id.restaurant_types);
        // Clears employee rows stored by earlier scans, so showPopUp does not show an old employee
        // before a new lookup stores one.
        DataSupport.deleteAll(ScanEmployeeReportDT.class);
        Bundle bundle = getArguments();
        // Arguments are absent when the fragment is built with the empty constructor, so title
        // stays "" and menu_index stays 0.
        if (bundle != null) {
            title = bundle.getString(TITLE, "");
            menu_index = bundle.getInt(ARG_POSITION, 0);
        }
        Logger.d("myblock_7");
        locationAndFence();


        editTextEmployeeCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText from startScan, so the value typed last
                // wins over an earlier scan.
                proceedBy=s.toString();
            }
        });


        customerCodeFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the field text directly rather than proceedBy. fenceNo and atLocationIndex
                // are whatever the last matching "update_fence" message left.
                submitform(atLocationIndex
                        , fenceNo
                        , restaurant_index
                        , promotion_index
                        , editTextNOP.getText().toString()
                        , editTextTextMultiLine.getText().toString()
                        , editTextEmployeeCode.getText().toString()
                );
            }
        });


        employeeCodeFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Uses MainActivity.activity as the host for the camera screen. Any exception
                    // while building or starting the scanner is swallowed, so nothing opens and no
                    // message is shown.
                    new MaterialBarcodeScannerBuilder().withActivity(MainActivity.activity)
                            .withEnableAutoFocus(true)
                            .withBleepEnabled(true)
                            .withBackfacingCamera()
                            .withText("Scanning...")
                            .withCenterTracker()
                            .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                                @Override
                                public void onResult(Barcode barcode) {
                                    Log.d("myblock_Result", "" + barcode.rawValue);
                                    try {
                                        // Example: "A|B|C" splits on the escaped pipe into [A, B,
                                        // C], and index 2 gives "C". Input such as "A|B" or "A|B|"
                                        // yields fewer than three parts, and the index exception
                                        // is caught below. A value with no pipe is ignored.
                                        if (barcode.rawValue.contains("|")) {
                                            employeeIndex = barcode.rawValue.split("\\|")[2];
                                            Log.d("myblock_qrtry ", "" + employeeIndex);
                                            // Receives the shared dialog and the current location
                                            // state along with the scanned index.
                                            callEmployeeDetail(getActivity(), employeeCodeFab, employeeIndex, atLocationIndex, fenceNo, myDialog);
                                            Logger.d("myblock_3");

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.d("myblock_qrcrash ", "" + e.getMessage());

                                    }
                                }
                            }).build().startScan();
                } catch (Exception e) {
                }
            }
        });
        promotions_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The "Choose Promotions" placeholder normally matches no row, so picking it
                // changes nothing, and promotion_index keeps its previous value.
                if (DataSupport.where("PromotionDescription = ?", promotions_spinner.getSelectedItem().toString()).find(PromotionDT.class).size() > 0) {
                    PromotionDT promotionDT = DataSupport.where("PromotionDescription = ?", promotions_spinner.getSelectedItem().toString()).findFirst(PromotionDT.class);
                    promotion_index = promotionDT.getPromotionIndex();
                    textViewDiscount.setText(promotionDT.getDiscount().trim());
                    // parseBoolean is true only for "true" in any case; null or any other text
                    // leaves the view shown. Each selection sets both views' visibility
                    // afresh.
                    if (Boolean.parseBoolean(promotionDT.getHideDiscount())) {
                        textViewDiscount.setVisibility(View.GONE);
                    } else {
                        textViewDiscount.setVisibility(View.VISIBLE);
                    }
                    if (Boolean.parseBoolean(promotionDT.getHideNoofPersons())){
                        editTextNOP.setVisibility(View.GONE);
                    } else {
                        editTextNOP.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        restaurant_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                List<String> promotionNames = new ArrayList<>();
                // The promotion list is about to be rebuilt, so a promotion picked for the
                // previous restaurant must not be submitted with the new one.
                promotion_index = "";
                if (DataSupport.where("TypeDescriptions = ?", restaurant_spinner.getSelectedItem().toString()).find(RestaurantsTypeDT.class).size() > 0) {

                    // TypeIndex is turned into text with + "" so that it can be bound as a query
                    // argument and passed to submitform.
                    restaurant_index = DataSupport.where("TypeDescriptions = ?", restaurant_spinner.getSelectedItem().toString()).findFirst(RestaurantsTypeDT.class).getTypeIndex() + "";
                    // The placeholder sits at position 0, so the rebuilt spinner starts with no
                    // real promotion chosen.
                    promotionNames.add("Choose Promotions");
                    for (PromotionDT promotionDT : DataSupport.where("TypeIndex = ?", restaurant_index).find(PromotionDT.class)
                            ) {
                        promotionNames.add(promotionDT.getPromotionDescription());
                    }
                    renderPromotionTypes(promotionNames);
                } else {
                    // Reached for the "Choose Restaurants" placeholder or for a name with no row.
                    // It resets the promotion list to the placeholder alone and blanks the
                    // discount so that it shows its hint.
                    restaurant_index = "";
                    promotionNames.clear();
                    promotionNames.add("Choose Promotions");

                    renderPromotionTypes(promotionNames);
                    textViewDiscount.setText("");
                    textViewDiscount.setHint("Discount");


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the fragment receives messages only while it is
        // started. Messages posted while it is stopped are not delivered to it, and it is never
        // registered twice.
        GlobalBus.getBus().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Dispatches on the message text. Only the three texts below have any effect, and any other
     * message is ignored.
     */
    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage) {
        Logger.d("myblock_getMessage " + activityFragmentMessage.getMessage());
        if (activityFragmentMessage.getMessage().equals("update_fence")) {
            Logger.d("myblock_0");
            Logger.d("fencingDT_ " + Prefs.getString(AppConstants.FENCE_NO, "") + ":" + Prefs.getString(AppConstants.AT_LOCATION_INDEX, ""));
            // The fence number and location index come from Prefs and must both match one
            // FencingDT row. When nothing matches, only the header changes, and fenceNo and
            // atLocationIndex keep their earlier values.
            if (DataSupport.where("FenceNo = ? AND LocationIndex = ?", Prefs.getString(AppConstants.FENCE_NO, ""), Prefs.getString(AppConstants.AT_LOCATION_INDEX, "")).find(FencingDT.class).size() > 0) {
                FencingDT fencingDT = DataSupport.where("FenceNo = ? AND LocationIndex = ?", Prefs.getString(AppConstants.FENCE_NO, ""), Prefs.getString(AppConstants.AT_LOCATION_INDEX, "")).findFirst(FencingDT.class);

                fenceNo = fencingDT.getFenceNo();
                atLocationIndex = fencingDT.getLocationIndex();
                textViewHeader.setText(fencingDT.getLocationName());
            } else {
                textViewHeader.setText("Not in a Defined Location");
            }
        }
        // This message only logs here.
        if (activityFragmentMessage.getMessage().equals("update_employee_detail")) {
            Logger.d("myblock_1");
            Logger.d("myblock_2");
        }
        // Clears both indexes because the restaurant spinner is rebuilt with the placeholder
        // first, so the earlier choices no longer apply.
        if (activityFragmentMessage.getMessage().equals("update_promotion")) {
            restaurant_index="";
            promotion_index="";
            Logger.d("myblock_4");
            List<String> restaurantNames = new ArrayList<>();
            restaurantNames.add("Choose Restaurants");
            for (RestaurantsTypeDT restaurantsTypeDT : DataSupport.findAll(RestaurantsTypeDT.class)) {
                restaurantNames.add(restaurantsTypeDT.getTypeDescriptions());
            }
            renderRestaurantTypes(restaurantNames);
            Logger.d("myblock_5");
        }

    }

    /**
     * Uses the context captured in onCreateView. If this is called before that, the null spinner's
     * exception is printed instead of being thrown.
     */
    public void renderRestaurantTypes(List<String> restaurantNames) {
        try {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                    android.R.layout.simple_spinner_dropdown_item,
                    restaurantNames);
            restaurant_spinner.setAdapter(dataAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replacing the adapter drops the previous promotion choices. Callers put the placeholder
     * first.
     */
    public void renderPromotionTypes(List<String> promotionNames) {
        try {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
                    android.R.layout.simple_spinner_dropdown_item,
                    promotionNames);
            promotions_spinner.setAdapter(dataAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        // The cast requires the host activity to be MainActivity, and it throws otherwise.
        super.onResume();
        ((MainActivity) getActivity()).setTitleBar(title, true, false, PromoFormFragment.this, true);
    }


    /**
     * Shows msg in the message bar. When isFullScreeen is true, the container's layout params are
     * replaced with full width and wrap-content height. When it is false, the existing params are
     * kept, which is what every caller here passes.
     */
    private void viewHandler(String msg, boolean
            isFullScreeen) {

        message_container.setVisibility(View.VISIBLE);
        if (isFullScreeen) {

            message_container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        }

        messageView.setText(msg);

    }

    /**
     * Static, so it works only through the dialog passed in. When no ScanEmployeeReportDT row
     * exists, the dialog still opens with whatever its views held before. An exception, such as a
     * missing close view, is printed and the dialog is not shown.
     */
    public static void showPopUp(Dialog myDialog) {
        TextView textView;
        try {
            textView = myDialog.findViewById(R.id.txtclose);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });
            if (DataSupport.findAll(ScanEmployeeReportDT.class).size() > 0) {
                fillPopUp(DataSupport.findFirst(ScanEmployeeReportDT.class), myDialog);
            }
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            myDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One try block covers every view. Example: if getEmployeeName returns null, toUpperCase
     * throws after the ID is set, so the name and all later fields keep their old text.
     */
    public static void fillPopUp(ScanEmployeeReportDT scanEmployeeReportDT, Dialog myDialog) {
        try {
            CircleImageView profileImage = myDialog.findViewById(R.id.profile_image);
            TextView textViewEmployeeId = myDialog.findViewById(R.id.textViewEmployeeId);
            TextView textViewEmployeeName = myDialog.findViewById(R.id.textViewEmployeeName);
            TextView textViewDesignation = myDialog.findViewById(R.id.textViewDesignation);
            TextView textViewDepartment = myDialog.findViewById(R.id.textViewDepartment);
            TextView textViewUnit = myDialog.findViewById(R.id.textViewUnit);
            TextView textViewServiceStatus = myDialog.findViewById(R.id.textViewServiceStatus);
            TextView textViewEmployementType = myDialog.findViewById(R.id.textViewEmployementType);
            TextView textViewDoj = myDialog.findViewById(R.id.textViewJoiningDate);
            TextView textViewConfirmationDate = myDialog.findViewById(R.id.textViewConfirmationDate);
            TextView textViewEmail = myDialog.findViewById(R.id.textViewEmail);
            TextView textViewGrade = myDialog.findViewById(R.id.textViewGrade);
            TextView textViewLineManager = myDialog.findViewById(R.id.textViewLM);
            TextView textViewNic = myDialog.findViewById(R.id.textViewNic);

            textViewEmployeeId.setText(scanEmployeeReportDT.getEmpId());
            textViewEmployeeName.setText(scanEmployeeReportDT.getEmployeeName().toUpperCase());
            textViewDesignation.setText(scanEmployeeReportDT.getDesignation().toUpperCase());
            textViewDepartment.setText(scanEmployeeReportDT.getDepartmentName());
            textViewUnit.setText(scanEmployeeReportDT.getUnit());
            textViewServiceStatus.setText(scanEmployeeReportDT.getServiceStatus());
            textViewEmployementType.setText(scanEmployeeReportDT.getEmploymentType());
            textViewDoj.setText(scanEmployeeReportDT.getDOJ());
            textViewConfirmationDate.setText(scanEmployeeReportDT.getServiceConfirmationDate());
            textViewEmail.setText(scanEmployeeReportDT.getEmail());
            textViewGrade.setText(scanEmployeeReportDT.getGrade());
            textViewLineManager.setText(scanEmployeeReportDT.getLMName());
            textViewNic.setText(scanEmployeeReportDT.getNewNIC());
            profileImage.setImageBitmap(AppHelper.convertToBitmap(scanEmployeeReportDT.getProfileImage()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The UserLocationBackground instance is not kept. The container is hidden first, so at most
     * one status message shows afterwards. getFences runs only when permission is granted, the
     * device is online and GPS is on. A denial shows no message and leaves the container hidden.
     */
    private void locationAndFence() {
        new UserLocationBackground(message_container);
        try {
            message_container.setVisibility(View.GONE);
            // Mock location blocks the permission request entirely and shows its own message
            // instead.
            if (MockLocationHandler.isMockLocationOn(getActivity())) {
                viewHandler(getLabel().mock_location_on, false);
            } else {
                Dexter.withActivity(MainActivity.activity)
                        .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                if (AppHelper.isConnectedToInternet(getActivity(), true)) {
                                    if (AppHelper.isGPSDisable(getActivity())) {
                                        viewHandler(getLabel().gps_is_off, false);
                                    } else {
                                        viewHandler(getLabel().we_are_getting, false);
                                        getFences();
                                    }
                                } else {
                                    viewHandler(getLabel().check_your_internet, false);
                                }
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {

                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                            }
                        })
                        .check();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If any step above throws, such as the mock location check, the same permission flow
            // is retried without that check.
            Dexter.withActivity(MainActivity.activity)
                    .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            if (AppHelper.isConnectedToInternet(getActivity(), true)) {
                                if (AppHelper.isGPSDisable(getActivity())) {
                                    viewHandler(getLabel().gps_is_off, false);
                                } else {
                                    viewHandler(getLabel().we_are_getting, false);
                                    getFences();
                                }
                            } else {
                                viewHandler(getLabel().check_your_internet, false);
                            }
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                        }
                    })
                    .check();
        }
    }

    /**
     * Fills the employee code field from a scan, taking the third pipe-separated field in the same
     * way as the employee scan. A value with no pipe is ignored. Exceptions while building or
     * starting the scanner are swallowed.
     */
    private void startScan() {
        try {
            new MaterialBarcodeScannerBuilder().withActivity(MainActivity.activity)
                    .withEnableAutoFocus(true)
                    .withBleepEnabled(true)
                    .withBackfacingCamera()
                    .withText("Scanning...")
                    .withCenterTracker()
                    .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                        @Override
                        public void onResult(Barcode barcode) {
                            Logger.d("scanned:" + barcode.rawValue);
                            try {
                                if (barcode.rawValue.contains("|")) {
                                    proceedBy = barcode.rawValue.split("\\|")[2];
                                    Log.d("myblock_qrtry ", "" + proceedBy);
                                    // setText also triggers the text watcher, which writes the
                                    // same value back into proceedBy.
                                    editTextEmployeeCode.setText(proceedBy);
                                    Logger.d("myblock_3");

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.d("myblock_qrcrash ", "" + e.getMessage());
                                // If the parse fails, proceedBy falls back to whatever the field
                                // already holds.
                                proceedBy = editTextEmployeeCode.getText().toString();
                            }
                        }
                    }).build().startScan();
        } catch (Exception e) {
        }
    }

    /**
     * Public entry that shows the shared dialog, filled from the first stored employee row if one
     * exists.
     */
    public void viewEmployeeDetail() {
        showPopUp(myDialog);
    }
}
