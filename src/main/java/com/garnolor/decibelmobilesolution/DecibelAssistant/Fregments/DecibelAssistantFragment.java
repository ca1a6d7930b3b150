/*
 * Runs a chat screen where typed or spoken queries go to a Dialogflow agent, and the detected
 * intent decides which app module to open or which data to fetch. sendMessage saves the user's
 * line as an AssistantChatDT row and posts an "update~" event. getMessage answers that event by
 * reloading every stored row into the RecyclerView, while RequestJavaV2Task receives the query
 * together with the session and client built by initV2Chatbot. callbackV2 reads the response
 * parameters and turns the decibelModule parameter into an AppConstants module name and a date
 * range. It then replies in the chat, asks for a hash pin through ModuleVerification,
 * openHashDialog and verifyHash, or opens a screen. Static fields carry state from one query to
 * the next, Formal_speak voices replies only after a voice query, and the chat table is seeded in
 * onStart and emptied in onStop.
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant.Fregments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.an.biometric.BiometricCallback;
import com.an.biometric.BiometricManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.api.gax.core.FixedCredentialsProvider;
import com.google.api.gax.core.NoCredentialsProvider;
import com.google.api.gax.grpc.GrpcTransportChannel;
import com.google.api.gax.rpc.FixedTransportChannelProvider;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.auth.oauth2.ServiceAccountCredentials;
import com.google.cloud.dialogflow.v2.DetectIntentResponse;
import com.google.cloud.dialogflow.v2.QueryInput;
import com.google.cloud.dialogflow.v2.SessionName;
import com.google.cloud.dialogflow.v2.SessionsClient;
import com.google.cloud.dialogflow.v2.SessionsSettings;
import com.google.cloud.dialogflow.v2.TextInput;
import com.google.protobuf.Value;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AddonsMenuSettingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AssistantDetailsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.MainModulesMenuSetting;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.PostDTs.EditPersonalInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.AssistantChatDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.HeaderDT;
import com.garnolor.decibelmobilesolution.DecibelAssistant.Adapters.DecibelAssistantAdapter;
import com.garnolor.decibelmobilesolution.DecibelAssistant.RequestJavaV2Task;
import com.garnolor.decibelmobilesolution.Home.Adapter.NewHomeAdapter;
import com.garnolor.decibelmobilesolution.Home.Fragments.NewHomeFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.InnerMenuListner;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.AssistantServiceFregment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.SideMenu.fragments.DownloadPolicyFragment;
import com.garnolor.decibelmobilesolution.SideMenu.fragments.SideMenuFragment;
import com.garnolor.decibelmobilesolution.Travel.Fragments.TravelFragment;
import com.garnolor.decibelmobilesolution.WebServices.OtpHashPasswordApi;
import com.garnolor.decibelmobilesolution.WebServices.ResetHashPasswordApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.SideMenuOptionUpdateApi;
import com.garnolor.decibelmobilesolution.WebServices.VerifyHashApi;
import com.jaredrummler.android.util.HtmlBuilder;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import io.grpc.ManagedChannel;
import io.grpc.netty.shaded.io.grpc.netty.NettyChannelBuilder;

import java.io.InputStream;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds on AssistantServiceFregment, whose postmessage is called throughout with the progress
 * indicator, the module name and a yyyy/MM/dd start and end date to request module data.
 */
public class DecibelAssistantFragment extends AssistantServiceFregment {

    /**
     * Looked up with findViewById in onCreateView rather than bound by ButterKnife; getMessage
     * gives it a new layout manager and adapter on every chat event.
     */
    private RecyclerView recyclerView;
    /**
     * Stays null until getMessage first builds an adapter. The try blocks around
     * scrollToPosition(mAdapter.getItemCount() - 1) absorb the NullPointerException this causes
     * when a scroll is attempted earlier, for example in onResume.
     */
    private DecibelAssistantAdapter mAdapter;
    /**
     * In-memory copy of the AssistantChatDT table handed to each new adapter. A "~" event replaces
     * it with a fresh findAll, while a ":" event appends a details row that is never saved, so the
     * next "~" reload drops that row again.
     */
    private List<AssistantChatDT> chatModelList = new ArrayList<>();
    /**
     * Progress indicator shown while module data or a module screen is on its way, and hidden
     * again by a details reply, a chat reply, a pin dialog or a dialog-based module.
     */
    @BindView(R.id.rl_indicator)
    RelativeLayout rl_indicator;
    /**
     * newInstance overwrites this static reference each time it runs, so it always points to the
     * most recently created instance.
     */
    public static DecibelAssistantFragment fragment;
    /**
     * Created in initV2Chatbot and closed in onDestroyView; it stays null when initialisation
     * throws, and sendMessage then passes null on to RequestJavaV2Task.
     */
    SessionsClient sessionsClient;
    /**
     * Set only when the decibel.assistant.endpoint system property is present. onDestroyView shuts
     * it down on its own, because closing the client does not close a channel supplied from
     * outside.
     */
    ManagedChannel standInChannel;
    /**
     * Built from the credentials' project id and a random UUID, so each view creation starts a
     * separate Dialogflow conversation with no carried-over context.
     */
    SessionName session;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.btn_send)
    ImageButton btn_send;
    /**
     * Both are filled from the fragment arguments in onCreateView. The title is shown through
     * setTitleBar in onResume, and they keep "" and 0 when there are no arguments.
     */
    String title = "";
    int menu_index = 0;
    @BindView(R.id.btn_mic)
    ImageButton btn_mic;
    public static String decibelModuleGlobal = "";
    /**
     * Holds 0 for a typed query and 1 for a spoken one. It is set right before each sendMessage
     * and is read by Formal_speak when the speech engine is ready. Because the field is static, it
     * is shared by every instance and outlives the view.
     */
    public static int MUB_REQ_CODE_SPEECH_INPUT = 0;
    /**
     * Module name remembered from the last chat reply in callbackV2, or from verifyHash for the PF
     * member register. When it holds the roster or attendance-log constant, the next sendMessage
     * copies the user's raw text into inputText_for_empRoster_date.
     */
    public static String moduleName_Roster_date = "";
    /**
     * Parent menu index of the module being opened. It is set just before ModuleVerification,
     * which looks it up as menuIndex in the menu-setting tables and passes it on to the pin
     * dialog.
     */
    public static int decibleModule_parentMenuIndex = 0;
    /**
     * Request code 100 given to startActivityForResult for speech input; onActivityResult only
     * reacts to results carrying this code.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    /**
     * currentHash takes the OTP typed into resetHash, and currentPassword the text from the
     * current-password dialog. The new-password dialog in updatePassword(2) reads currentPassword
     * later, so the two dialogs must run in that order.
     */
    private String currentHash = "", currentPassword = "";
    public static int Const_value = 0;
    /**
     * Result flag of ModuleVerification, shared statically. Callers set it to true first, and
     * ModuleVerification sets it to false only when no menu-setting row demands a pin. A false
     * value then means the module is fetched or opened at once, without a hash pin.
     */
    public static boolean isAvailableInClientDatabase = true;
    /**
     * The user's raw text for a roster or attendance-log query. callbackV2 splits it on spaces to
     * narrow a whole-month date range down to the day the user typed.
     */
    public static String inputText_for_empRoster_date = "";
    /**
     * Spoken through Formal_speak whenever a data request or a module opening starts, just before
     * the indicator is shown.
     */
    private String desired_result = "Please wait. ";
    /**
     * Replies saved to the chat when the agent resolves a range covering January to December, one
     * each for attendance log, roster and payslip. Each asks the user for a single month instead.
     */
    private String output_format_attendance = "Please specify the required month with year. For example August, 2019 or likewise";
    private String output_format_roster = "Please provide proper date format. For example August,2021 or likewise";
    private String output_format_payslip = "Please specify the required month with year. For example July, 2019 likewise";
    /**
     * Spoken from the delayed Runnable in callbackV2 as the matching module is opened, one message
     * per module.
     */
    private String Attendance_correction_msg = "please mark your attendance correction here";
    private String Expense_Claim_msg = "Now you can Perform your Expense claim operation";
    private String Travel_msg = "Welcome to Travel Module.";
    private String Mark_attendance_msg = "Now you can Mark your attendance.";
    private String Leave_post_msg = "Now You can post Your leave Application";
    private String STR_EMP_Directory = "Opening Employee directory.";
    private String STR_Org_chart = "Welcome To your Organization Chart";
    private String STR_My_team = "Welcome to My Team";
    /**
     * Prompts spoken when the hash-pin change, hash reset and password change flows start their
     * dialogs.
     */
    private String STR_CREDENTIAL = "please provide your current hash pin";
    private String STR_Forgot_Reset_Hash = "please press send otp button. An otp has sent to your email adrress.";
    private String STR_currentPass = "please provide current password";
    private String STR_privacy_policy = "Now you can check Company privacy policy";
    private String STR_Company_policies = "Now you can check all Company policies";
    private String STR_newPassword = "Now type new password";
    public String STR_updatedPasswor = "your password updated successfully";
    /**
     * Replaced by every Formal_speak call after the previous engine is shut down, and shut down
     * for the last time in onDestroy.
     */
    private TextToSpeech mTTS;
    /**
     * Set to 0 or 1 while callbackV2 classifies the module. Several branches of the struct
     * classification leave it untouched, so it can keep the value set by an earlier query.
     */
    public static int Other_module = 0;

    /**
     * String form of decibelModuleValue. A protobuf Value prints in text format, so checks such as
     * contains("payslip") match against the whole rendered value, including the kind label and the
     * quotes.
     */
    private String decibelModuleText;

    /**
     * Returns a new instance of this fragment with the given index and title.
     */
    public static DecibelAssistantFragment newInstance(int index, String TITLE) {
        Bundle args = new Bundle();
        // The index is stored under the key "com.ncapdevi.sample.argsInstance", and onCreateView
        // reads it back under the same key with a default of 0.
        args.putInt("com.ncapdevi.sample.argsInstance", index);
        args.putString("TITLE", TITLE);
        // Storing the instance in the static field as well as returning it replaces any reference
        // left by an earlier call.
        fragment = new DecibelAssistantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.chat, container, false);
        // Binds the @BindView fields. setOnClick and every later use of editText, the two buttons
        // and rl_indicator rely on this call running first.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Without arguments the title stays empty and menu_index stays 0.
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
            menu_index = bundle.getInt("com.ncapdevi.sample.argsInstance", 0);
        }
        this.recyclerView = view.findViewById(R.id.recycler_view);
        // Builds the Dialogflow client and session before setOnClick attaches the listeners that
        // call sendMessage, which hands both of them to RequestJavaV2Task.
        initV2Chatbot();
        setOnClick();
        return view;
    }

    private void setOnClick() {
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editText.getText().equals("")) {
                    // A typed query resets the voice flag to 0, so Formal_speak stays silent for
                    // the replies it produces.
                    MUB_REQ_CODE_SPEECH_INPUT = 0;
                    sendMessage(editText.getText().toString(), MUB_REQ_CODE_SPEECH_INPUT, "");
                }
                // The field is cleared after every press, and sendMessage also clears it. Blank
                // text still reaches sendMessage, which answers it with a snackbar.
                editText.getText().clear();
            }
        });

        btn_mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The recognised text comes back through onActivityResult rather than as a return
                // value.
                promptSpeechInput();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unregister in onStop, so getMessage only receives events while the fragment
        // is started.
        GlobalBus.getBus().register(this);
        // An empty chat table means a fresh start, because onStop deletes every row. The greeting
        // is then saved as the first row with type "1", the type this file gives to assistant
        // replies.
        if (DataSupport.findAll(AssistantChatDT.class).size() < 1) {
            MUB_REQ_CODE_SPEECH_INPUT = 0;
            AssistantChatDT chat = new AssistantChatDT("Hi, I'm Decibel Assistant! I'm here to help you out.", "1");
            chat.save();
            // This only refreshes the list. The RecyclerView is filled when getMessage handles the
            // "update~0" event that onResume posts next.
            chatModelList = DataSupport.findAll(AssistantChatDT.class);
            Logger.d("chatListshow: " + String.valueOf(chatModelList.size()));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
        try {
            // Deleting every chat row on stop limits the history to one started period of the
            // fragment, and the next onStart saves the greeting again. A failed delete is only
            // printed.
            DataSupport.deleteAll(AssistantChatDT.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResumeCalledonResumeCalled");
        ((MainActivity) getActivity()).setTitleBar(title, true, false, this, true);
        try {
            // Runs before the adapter exists on the first resume; the empty catch absorbs that
            // case.
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        } catch (Exception e) {
        }

        // The "~" in "update~0" sends getMessage into its full-reload branch, which also builds
        // the adapter the first time. The fragment was registered in onStart, so it receives its
        // own event.
        Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update~0", recyclerView);
        GlobalBus.getBus().post(fragmentUpdateMessage);
    }

    private void promptSpeechInput() {
        // Asks the system recognizer for free-form speech in the device's default locale, under
        // the prompt "Say something".
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                "Say something");
        try {
            // Devices without a speech recognizer throw ActivityNotFoundException here, and the
            // user sees a toast instead of a prompt.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getContext(),
                    "Sorry! Your device doesn\\'t support speech input",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A cancelled recognition, or a result without data, does nothing.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The flag is set to 1 so that the replies are spoken, and only the first
                    // alternative, the recognizer's best match, is sent as the query.
                    MUB_REQ_CODE_SPEECH_INPUT = 1;
                    sendMessage(result.get(0), MUB_REQ_CODE_SPEECH_INPUT, "");
                    Logger.d("voicemsg:" + result.get(0));
                }
                break;
            }
        }
    }

    @Subscribe
    public void getMessage(Events.FragmentUpdateMessage fragmentMessage) {
        String userMessage = fragmentMessage.getMessage();

        Logger.d("mic_text_getMessage " + fragmentMessage.getMessage());

        // Three event shapes are handled. Text with "~", such as the "update~0" and "update~1"
        // posts in this file, reloads the whole table. Text with ":" appends a details row whose
        // type is the part after the first colon. Anything else is only logged. The "~" test comes
        // first, so a message containing both characters reloads.
        if (fragmentMessage.getMessage().contains("~")) {
            // Reloading from the table shows every saved row, including the user line and the
            // reply saved just before the event was posted.
            chatModelList = DataSupport.findAll(AssistantChatDT.class);
            // A new adapter, layout manager and animator are set on every event instead of
            // notifying the existing adapter. The view is then scrolled to the last row.
            mAdapter = new DecibelAssistantAdapter(chatModelList);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            mAdapter.notifyDataSetChanged();
            Logger.d("mAdapterXX4 " + String.valueOf(Const_value));
            Logger.d("hrsg DecibelAssistantDT:4 ");
        } else if (userMessage.contains(":")) {
            // A details reply ends the wait, so the indicator is hidden before the row is added.
            rl_indicator.setVisibility(View.GONE);
            Logger.d("DecibelAssistantDT:3 ");
            String detailsText = "";

            // Each stored AssistantDetailsDT becomes one "key: value" line. Rows (Name, A) and
            // (Grade, B) give "Name: A\nGrade: B\n", and no rows give an empty text.
            for (AssistantDetailsDT data : DataSupport.findAll(AssistantDetailsDT.class)) {
                detailsText = detailsText + data.getKey() + ": " + data.getValue() + "\n";
            }
            // The row is only added to the in-memory list and is not saved. For a message
            // "details:1" the row type is "1".
            chatModelList.add(new AssistantChatDT(detailsText, fragmentMessage.getMessage().contains(":") ? fragmentMessage.getMessage().split(":")[1] : "1"));

            mAdapter = new DecibelAssistantAdapter(chatModelList);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            mAdapter.notifyDataSetChanged();
        } else {
            Logger.d("DecibelAssistantDT:890 ");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    private void sendMessage(String inputText, int mic_text, String other_module_text) {
        Logger.d("modulename---->" + inputText_for_empRoster_date + "input text--->" + inputText);
        // Only when the previous reply was for the roster or the attendance log is the new text
        // kept, so that callbackV2 can pick a day out of it.
        if (moduleName_Roster_date == AppConstants.EMPLOYEE_ROSTER) {
            inputText_for_empRoster_date = inputText;
        } else if (moduleName_Roster_date == AppConstants.DECIBEL_ASSISTANT_ATTENDANCE_LOG) {
            inputText_for_empRoster_date = inputText;
        }
        // Text that is empty after trimming is refused with a snackbar, and nothing is sent to the
        // agent.
        if (inputText.trim().isEmpty()) {
            ((MainActivity) getActivity()).messageSnackBar("Please enter your query!");
        } else {
            // follow-up queries sent by the assistant itself are not shown in the chat
            if (other_module_text.equals("other module") || inputText.equals("2050")) {
            } else {
                // The user's line is saved with type "0" and shown through the update event before
                // the query goes out, so it appears above the reply.
                AssistantChatDT chat = new AssistantChatDT(inputText, "0");
                chat.save();
                Logger.d("mic_text_sendMessage");

                Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update~0", null);
                GlobalBus.getBus().post(fragmentUpdateMessage);
            }
            editText.setText("");

            QueryInput queryInput = null;
            // The query always goes out as en-US text, whatever locale the speech recognizer
            // listened in.
            queryInput = QueryInput.newBuilder().setText(TextInput.newBuilder().setText(inputText).setLanguageCode("en-US")).build();
            // RequestJavaV2Task receives the activity, the session and client from initV2Chatbot,
            // and the built query; a new task is created for every message.
            new RequestJavaV2Task(getActivity(), session, sessionsClient, queryInput).execute();
        }
    }

    private void initV2Chatbot() {
        try {
            Logger.d("block:1");
            // Service-account credentials are read from a raw resource bundled with the app.
            InputStream stream = getResources().openRawResource(R.raw.decibelassistant_yukeqy_d8b7efc6502d);
            Logger.d("block:2");
            GoogleCredentials credentials;
            // The stream is closed in finally, so it is released even when parsing the credentials
            // fails.
            try {
                credentials = GoogleCredentials.fromStream(stream);
            } finally {
                stream.close();
            }
            Logger.d("block:3");
            // The cast requires service-account credentials. Any other kind throws
            // ClassCastException, which the outer catch logs, and sessionsClient and session then
            // stay null.
            String projectId = ((ServiceAccountCredentials) credentials).getProjectId();
            Logger.d("block:4");
            SessionsSettings.Builder settingsBuilder = SessionsSettings.newBuilder();
            Logger.d("block:5");
            // A stand-in Dialogflow on this machine (system property decibel.assistant.endpoint,
            // host:port) is reached over plain gRPC, through the transport the client library
            // brings, and plain gRPC carries no Google credentials.
            String standIn = System.getProperty("decibel.assistant.endpoint");
            // Without the property, the client uses the library's default transport with the
            // credentials just read. With it, a plaintext Netty channel to the given host:port is
            // built, kept in standInChannel for later shutdown, and no credentials are attached.
            SessionsSettings sessionsSettings = standIn == null ? settingsBuilder.setCredentialsProvider(FixedCredentialsProvider.create(credentials)).build()
                    : settingsBuilder.setTransportChannelProvider(FixedTransportChannelProvider.create(GrpcTransportChannel.create(
                    standInChannel = NettyChannelBuilder.forTarget(standIn).usePlaintext().build()))).setCredentialsProvider(NoCredentialsProvider.create()).build();
            Logger.d("block:6");
            sessionsClient = SessionsClient.create(sessionsSettings);
            Logger.d("block:7");
            // A new random UUID per call gives every view creation its own conversation, so
            // context from an earlier view is not carried over.
            String uuid = UUID.randomUUID().toString();
            Logger.d("block:8" + projectId + ":" + uuid);
            session = SessionName.of(projectId, uuid);
            Logger.d("block:9" + projectId + ":" + uuid);
        } catch (Exception e) {
            Logger.d("block:10");
            e.printStackTrace();
        }

    }

    /**
     * Arrays filled from the last response's parameters. Keys and values are read from the same
     * map, so index i in fieldKeys and fieldValues refers to the same entry.
     */
    Object[] fieldValues, fieldKeys, fieldValueObjects;
    /**
     * Value of the "decibelModule" parameter. The field is kept between responses, so a response
     * without that key is classified with the previous one.
     */
    Object decibelModuleValue;

    public void callbackV2(DetectIntentResponse response) {
        Logger.d("mic_text_callbackV2 ");
        // A null response or an empty fulfillment text is answered with the fixed
        // communication-issue reply at the end of this method.
        if (response != null) {
            if (!response.getQueryResult().getFulfillmentText().isEmpty()) {
                // getFields and getFieldsMap return the same protobuf map, so keys and values come
                // out in the same order and line up by index.
                fieldValues = response.getQueryResult().getParameters().getFields().values().toArray();
                fieldKeys = response.getQueryResult().getParameters().getFieldsMap().keySet().toArray();
                fieldValueObjects = response.getQueryResult().getParameters().getFieldsMap().values().stream().toArray();

                try {
                    // Finds the decibelModule parameter by name. An exception inside the loop is
                    // printed, and classification then goes on with whatever value the field
                    // already held.
                    for (int i = 0; i < fieldValues.length; i++) {
                        if (fieldKeys[i].equals("decibelModule")) {
                            Logger.d("arr--1" + String.valueOf("module name---> " + fieldKeys[i]));
                            this.decibelModuleValue = fieldValues[i];
                            Logger.d("arr--1" + fieldValues[i]);
                            Logger.d("arr--1 savedArray:abc" + this.decibelModuleValue);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                // start_day and end_day hold a range narrowed to one day. decubelModule ends up as
                // the result of the last parameter entry that classified it, and stays empty when
                // none did.
                String start_day = "";
                String end_day = "";
                String decubelModule = "";
                String startDate = "";
                String endDate = "";

                // Each parameter is handled by its kind. A string parameter only classifies the
                // module, a struct parameter also supplies startDate and endDate, and a number
                // parameter is only logged. Classification always reads decibelModuleValue rather
                // than the entry itself, so several string or struct entries repeat it with the
                // same input.
                for (Map.Entry entry : response.getQueryResult().getParameters().getFieldsMap().entrySet()) {
                    Logger.d("My0" + decubelModule);
                    // KindCase numbers equal the field numbers of Value's oneof, so this compares
                    // the entry's kind with string_value.
                    if (((Value) entry.getValue()).getKindCase().getNumber() == Value.STRING_VALUE_FIELD_NUMBER) {
                        this.decibelModuleText = String.valueOf(decibelModuleValue);
                        Logger.d("FOUND_saved`:----->" + String.valueOf(decibelModuleText.contains("attendance")));
                        // Order matters: Mark_attendance must be tested before the broader
                        // "attendance" match, or marking attendance would be classified as the
                        // attendance log.
                        if (this.decibelModuleText.contains("Mark_attendance")) {
                            decubelModule = AppConstants.MARK_ATTENDANCE;
                            Other_module = 0;
                        } else if (this.decibelModuleText.contains("attendance")) {
                            decubelModule = AppConstants.DECIBEL_ASSISTANT_ATTENDANCE_LOG;
                            Other_module = 1;
                            Logger.d("chk_module" + decubelModule);
                        } else if (this.decibelModuleText.contains("payslip")) {
                            decubelModule = AppConstants.DECIBEL_ASSISTANT_PAYSLIP_MODULE;
                            Other_module = 1;
                            Logger.d("chk_module" + decubelModule);
                        } else if (this.decibelModuleText.contains("tax_summary")) {
                            decubelModule = AppConstants.DECIBEL_ASSISTANT_TAX_SUMMARY;
                            Other_module = 1;
                            Logger.d("chk_module" + decubelModule);
                        } else if (this.decibelModuleText.contains(AppConstants.EMPLOYEE_ROSTER)) {
                            decubelModule = AppConstants.EMPLOYEE_ROSTER;
                            Other_module = 1;
                            Logger.d("chk_module" + decubelModule);
                        } else if (this.decibelModuleText.contains(AppConstants.DECIBEL_ASSISTANT_LOAN_BALANCE)) {
                            decubelModule = AppConstants.DECIBEL_ASSISTANT_LOAN_BALANCE;
                            Other_module = 1;
                            Logger.d("chk_module" + decubelModule);
                        } else {
                            // Unrecognised string modules become "other module", which the
                            // fallback branch below may answer with a silent follow-up query.
                            decubelModule = "other module";
                            Other_module = 0;
                        }
                        // Only string parameters publish the chosen module to this static field.
                        decibelModuleGlobal = decubelModule;
                    } else if (((Value) entry.getValue()).getKindCase().getNumber() == Value.STRUCT_VALUE_FIELD_NUMBER) {
                        // Struct parameters get a longer list of substrings, tested in a fixed
                        // order so that the first match wins. When nothing matches, decubelModule
                        // keeps its value from an earlier entry, which is often the empty string.
                        decibelModuleText = String.valueOf(this.decibelModuleValue);
                        Logger.d("FOUND_saved:----->" + String.valueOf(decibelModuleText.contains("attendance")));
                        if (this.decibelModuleText.contains("Mark_attendance")) {
                            decubelModule = AppConstants.MARK_ATTENDANCE;
                            Other_module = 0;
                        } else if (this.decibelModuleText.contains("attendance")) {
                            decubelModule = AppConstants.DECIBEL_ASSISTANT_ATTENDANCE_LOG;
                            Other_module = 1;
                        } else if (this.decibelModuleText.contains("payslip")) {
                            decubelModule = AppConstants.DECIBEL_ASSISTANT_PAYSLIP_MODULE;
                        } else if (this.decibelModuleText.contains("pf_balance")) {
                            decubelModule = AppConstants.DECIBEL_ASSISTANT_PF_BALANCE;
                        } else if (this.decibelModuleText.contains("EMPLOYEE_GRATUITY")) {
                            decubelModule = AppConstants.EMPLOYEE_GRATUITY;
                        } else if (this.decibelModuleText.contains("leave_balance")) {
                            decubelModule = AppConstants.DECIBEL_ASSISTANT_LEAVE_BALANCE;
                        } else if (this.decibelModuleText.contains("loan_balance")) {
                            decubelModule = AppConstants.DECIBEL_ASSISTANT_LOAN_BALANCE;
                        } else if (this.decibelModuleText.contains("tax_summary")) {
                            decubelModule = AppConstants.DECIBEL_ASSISTANT_TAX_SUMMARY;
                        } else if (this.decibelModuleText.contains("job_detail")) {
                            decubelModule = AppConstants.JOB_DETAIL;
                        } else if (this.decibelModuleText.contains("COMPANY_LOAN")) {
                            decubelModule = AppConstants.COMPANY_LOAN;
                        } else if (this.decibelModuleText.contains("Attendance Correction")) {
                            decubelModule = AppConstants.ATTENDANCE_CORRECTION;
                        } else if (this.decibelModuleText.contains("Expense Claim")) {
                            decubelModule = AppConstants.EXPENSE_CLAIM;
                        } else if (this.decibelModuleText.contains("Travel")) {
                            decubelModule = AppConstants.TRAVEL;
                        } else if (this.decibelModuleText.contains("Mark attendance")) {
                            decubelModule = AppConstants.MARK_ATTENDANCE;
                        } else if (this.decibelModuleText.contains("leave_post")) {
                            decubelModule = AppConstants.LEAVE_POST;
                        } else if (this.decibelModuleText.contains("EMPLOYEE_ROSTER")) {
                            decubelModule = AppConstants.EMPLOYEE_ROSTER;
                        } else if (this.decibelModuleText.contains(AppConstants.Emp_Directory)) {
                            // The employee directory is the only branch of this list below the
                            // attendance log that sets Other_module.
                            Other_module = 1;
                            decubelModule = AppConstants.Emp_Directory;
                        } else if (this.decibelModuleText.contains(AppConstants.My_Team)) {
                            decubelModule = AppConstants.My_Team;
                        } else if (this.decibelModuleText.contains(AppConstants.Org_Chart)) {
                            decubelModule = AppConstants.Org_Chart;
                        } else if (this.decibelModuleText.contains(AppConstants.Profile_picture)) {
                            decubelModule = AppConstants.Profile_picture;
                        } else if (this.decibelModuleText.contains(AppConstants.DECIBEL_ASSISTANT_PF_MRMBER_REGISTER)) {
                            decubelModule = AppConstants.DECIBEL_ASSISTANT_PF_MRMBER_REGISTER;
                        } else if (this.decibelModuleText.contains(AppConstants.DECIBEL_ASSISTANT_CHANGE_HASH)) {
                            decubelModule = AppConstants.DECIBEL_ASSISTANT_CHANGE_HASH;
                        } else if (this.decibelModuleText.contains(AppConstants.Reset_Forgot_Hash_Name)) {
                            decubelModule = AppConstants.Reset_Forgot_Hash_Name;
                        } else if (this.decibelModuleText.contains(AppConstants.Change_Password)) {
                            decubelModule = AppConstants.Change_Password;
                        } else if (this.decibelModuleText.contains(AppConstants.Privacy_Policy)) {
                            decubelModule = AppConstants.Privacy_Policy;
                        } else if (this.decibelModuleText.contains(AppConstants.Policies)) {
                            decubelModule = AppConstants.Policies;
                        }

                        // getFieldsOrThrow throws IllegalArgumentException when the struct has no
                        // startDate or endDate key. getDateforServer turns
                        // "2021-08-01T12:00:00+05:30" into "2021/08/01", the format that every
                        // substring index below depends on.
                        startDate = getDateforServer(((Value) entry.getValue()).getStructValue().getFieldsOrThrow("startDate").getStringValue());
                        endDate = getDateforServer(((Value) entry.getValue()).getStructValue().getFieldsOrThrow("endDate").getStringValue());

                        try {
                            // Only attendance-log and roster ranges are adjusted to the user's
                            // words. Every other module continues to the next parameter with its
                            // dates as returned.
                            if (!decubelModule.equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_ATTENDANCE_LOG)
                                    && !decubelModule.equalsIgnoreCase(AppConstants.EMPLOYEE_ROSTER)) {
                                continue;
                            }
                            // The saved text is split on single spaces. Tokens of length 1 or 3
                            // get a leading zero, so "5" becomes "05" and "5th" becomes "05th",
                            // while a three-letter word such as "Aug" becomes "0Aug" and matches
                            // neither pattern below.
                            String[] typedWords = inputText_for_empRoster_date.split(" ");
                            String[] paddedWords = new String[(typedWords).length];

                            // single digit days and "5th"-like tokens get a leading zero
                            for (int j = 0; j < (typedWords).length; j++) {
                                paddedWords[j] = typedWords[j];
                                Logger.d("__startDateXX" + paddedWords[j]);
                                if (paddedWords[j].length() == 1 || paddedWords[j].length() == 3) {
                                    paddedWords[j] = "0" + paddedWords[j];
                                }
                            }

                            // substring(8, 10) is the day in yyyy/MM/dd. A range starting on 01
                            // and ending on 30 or 31 counts as a whole month, while one ending on
                            // 28 or 29 does not and keeps its dates.
                            boolean is_starting_day = startDate.substring(8, 10).equals("01") ? true : false;
                            boolean is_ending_date = endDate.substring(8, 10).equals("31") || endDate.substring(8, 10).equals("30") ? true : false;
                            if (is_starting_day && is_ending_date) {
                                // Three typed words, such as "5th August 2021", narrow
                                // 2021/08/01–2021/08/31 to 2021/08/05–2021/08/05: both ends keep
                                // their year and month and take the typed day. If no token is a
                                // two-digit day, start_day stays empty, both dates become empty,
                                // and the range check below fails.
                                if (typedWords.length == 3) {
                                    // a whole month came back, narrow it down to the day typed by the user
                                    for (int j = 0; j < paddedWords.length; ++j) {
                                        if (paddedWords[j].matches("\\d{2}")) {
                                            start_day = startDate.substring(0, 8) + paddedWords[j];
                                            end_day = endDate.substring(0, 8) + paddedWords[j];
                                        }
                                        // The "th" test runs after the plain two-digit test, so
                                        // "05th" is stripped to "05". When several tokens match,
                                        // the last one wins.
                                        if (paddedWords[j].matches("\\d{2}th")) {
                                            paddedWords[j] = paddedWords[j].replaceAll("th", "");
                                            start_day = startDate.substring(0, 8) + paddedWords[j];
                                            end_day = endDate.substring(0, 8) + paddedWords[j];
                                        }
                                    }
                                    Logger.d("aya__1startDateXX" + start_day + " " + end_day);
                                    startDate = start_day;
                                    endDate = end_day;
                                } else if (typedWords.length == 2 && startDate.substring(0, 4).equals("2022")) {
                                    int given_month = Integer.parseInt(startDate.substring(5, 7));
                                    int current_month = new Date().toInstant().atZone(ZoneId.systemDefault()).toLocalDate().getMonthValue();
                                    int given_year = Integer.parseInt(startDate.substring(0, 4));
                                    int current_year = Calendar.getInstance().get(Calendar.YEAR);
                                    YearMonth current_year_month = YearMonth.of(current_year, current_month);
                                    YearMonth given_year_month = YearMonth.of(given_year, given_month);
                                    // The YearMonth comparisons are only printed and logged; the
                                    // decision below uses the month numbers alone.
                                    System.out.println(current_year_month.compareTo(given_year_month));
                                    Logger.d("first_compare" + String.valueOf(current_year_month.compareTo(given_year_month)));
                                    Logger.d("second_compare" + String.valueOf(given_year_month.compareTo(current_year_month)));
                                    Logger.d("_compare currentt year-month: " + YearMonth.from(LocalDate.of(given_year, given_month, 1)).equals(YearMonth.now()) + "dialogue_year_month: " + given_year_month);
                                    // an earlier month is moved to the current year
                                    if (current_month > given_month) {
                                        start_day = current_year + startDate.substring(4, 10);
                                        end_day = current_year + endDate.substring(4, 10);
                                        Logger.d("second_comparexxYY" + start_day);
                                        Logger.d("second_comparexxYYtt" + String.valueOf(current_year));
                                        startDate = start_day;
                                        endDate = end_day;
                                    }
                                    Logger.d("second_comparexx" + startDate);
                                }
                            }
                        } catch (Exception e) {
                            // Any parsing failure, such as a date shorter than ten characters or a
                            // non-numeric year, moves on to the next parameter. The dates keep
                            // whatever values they held before the failure.
                            continue;
                        }

                        try {
                            Logger.d("My3: " + String.valueOf(5));
                            Logger.d("mydate: " + startDate);
                            Logger.d("sxx: " + decubelModule);
                        } catch (Exception e) {
                        }
                    } else if (((Value) entry.getValue()).getKindCase().getNumber() == Value.NUMBER_VALUE_FIELD_NUMBER) {
                        Logger.d("FOUND3 PARAM. KEY:" + ((String) entry.getKey()) + " NUMBER VALUE: " + String.valueOf(((Value) entry.getValue()).getNumberValue()));
                        Logger.d("M4" + decubelModule);
                    }
                }
                // Dispatch goes ahead when a module came with a full date range, when the module
                // needs no dates (the listed balance, form and directory modules), or for My_Team
                // and Org_Chart. Everything else falls to the chat-reply branch at the end.
                if ((!decubelModule.isEmpty() && !startDate.isEmpty() && !endDate.isEmpty()) || (!decubelModule.isEmpty() && (decubelModule.equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_PF_BALANCE) || decubelModule.equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_LEAVE_BALANCE) || decubelModule.equalsIgnoreCase(AppConstants.JOB_DETAIL) || decubelModule.equalsIgnoreCase(AppConstants.COMPANY_LOAN) || decubelModule.equalsIgnoreCase(AppConstants.ATTENDANCE_CORRECTION) || decubelModule.equalsIgnoreCase(AppConstants.EXPENSE_CLAIM) || decubelModule.equalsIgnoreCase(AppConstants.TRAVEL) || decubelModule.equalsIgnoreCase(AppConstants.MARK_ATTENDANCE) || decubelModule.equalsIgnoreCase(AppConstants.LEAVE_POST) || decubelModule.equalsIgnoreCase(AppConstants.EMPLOYEE_GRATUITY) || decubelModule.equalsIgnoreCase(AppConstants.EMPLOYEE_GRATUITY) || decubelModule.equalsIgnoreCase(AppConstants.Emp_Directory))) || (decubelModule.equals(AppConstants.My_Team)) || (decubelModule.equals(AppConstants.Org_Chart))) {

                    Logger.d("aya__1 " + decubelModule + ":" + endDate + ":" + startDate);

                    Logger.d("M7" + decubelModule);
                    // The date-bound modules are the attendance log, the roster and the payslip,
                    // and they are only handled here when both dates survived the narrowing above.
                    if (!startDate.isEmpty() && !endDate.isEmpty() && (decubelModule.equals(AppConstants.DECIBEL_ASSISTANT_ATTENDANCE_LOG) || decubelModule.equals(AppConstants.EMPLOYEE_ROSTER)
                            || decubelModule.equals(AppConstants.DECIBEL_ASSISTANT_PAYSLIP_MODULE))) {
                        // The year is the first four characters of the yyyy/MM/dd start date. A
                        // non-numeric year throws into the empty catch below, and nothing is
                        // fetched.
                        String startYear = startDate.substring(0, 4);
                        int given_year = Integer.parseInt(startYear);
                        java.util.Calendar n = java.util.Calendar.getInstance();
                        int currentyear = n.get(java.util.Calendar.YEAR);

                        try {
                            // a whole year came back, ask for a month
                            if (startDate.substring(5, 7).equals("01") && endDate.substring(5, 7).equals("12")) {
                                // Each date-bound module has its own prompt text. The reply
                                // reaches the screen through the "update~1" reload, and no data is
                                // requested.
                                if (decubelModule.equals(AppConstants.DECIBEL_ASSISTANT_ATTENDANCE_LOG)) {
                                    Logger.d("aya__1 inside attendance " + decubelModule + ":" + endDate + ":" + startDate);
                                    AssistantChatDT chat = new AssistantChatDT(output_format_attendance, "1");
                                    chat.save();

                                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update~1", null);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                } else if (decubelModule.equals(AppConstants.EMPLOYEE_ROSTER)) {
                                    Logger.d("aya__1 inside roster " + decubelModule + ":" + endDate + ":" + startDate);
                                    AssistantChatDT chat = new AssistantChatDT(output_format_roster, "1");
                                    chat.save();
                                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update~1", null);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                } else if (decubelModule.equals(AppConstants.DECIBEL_ASSISTANT_PAYSLIP_MODULE)) {
                                    Logger.d("aya__1 inside payslip " + decubelModule + ":" + endDate + ":" + startDate);
                                    AssistantChatDT chat = new AssistantChatDT(output_format_payslip, "1");
                                    chat.save();

                                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update~1", null);
                                    GlobalBus.getBus().post(fragmentUpdateMessage);
                                }
                                // Returning here skips the remaining dispatch blocks for this
                                // response.
                                return;
                            } else if (given_year > currentyear) {
                                String output_format_year = "provide valid year with proper format. For example August 2021 or likewise.";
                                AssistantChatDT chat = new AssistantChatDT(output_format_year, "1");
                                chat.save();

                                Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update~1", null);
                                GlobalBus.getBus().post(fragmentUpdateMessage);

                                return;
                            } else if (decubelModule.equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_PAYSLIP_MODULE)) {
                                isAvailableInClientDatabase = true;
                                Logger.d("bbbb" + String.valueOf(isAvailableInClientDatabase));
                                decibleModule_parentMenuIndex = 9;
                                if (isAvailableInClientDatabase)
                                    ModuleVerification(decubelModule, decibleModule_parentMenuIndex, startDate, endDate, 0);
                            } else if (decubelModule.equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_ATTENDANCE_LOG)) {
                                // The attendance log checks parent menu index 10 in the same way
                                // as the payslip.
                                try {
                                    if (!(startDate.substring(5, 7).equals("01") && endDate.substring(5, 7).equals("12"))) {
                                        isAvailableInClientDatabase = true;
                                        Logger.d("att_log" + String.valueOf(isAvailableInClientDatabase));
                                        decibleModule_parentMenuIndex = 10;
                                        if (isAvailableInClientDatabase)
                                            ModuleVerification(decubelModule, decibleModule_parentMenuIndex, startDate, endDate, 0);
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }

                            // The roster is always fetched without a pin check, while the payslip
                            // and the attendance log are fetched here only when ModuleVerification
                            // cleared the flag. postmessage from the parent class receives the
                            // indicator, the module and the range.
                            if (decubelModule.equals(AppConstants.EMPLOYEE_ROSTER) || !isAvailableInClientDatabase) {
                                Formal_speak(desired_result);
                                rl_indicator.setVisibility(View.VISIBLE);
                                try {
                                    recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                                } catch (Exception e) {
                                }
                                try {
                                    Logger.d("check_decubelModule: " + decubelModule + " startDate: " + startDate + " EndDate: " + endDate);
                                    postmessage(rl_indicator, decubelModule, startDate, endDate);
                                } catch (Exception e) {
                                }
                            }
                        } catch (Exception e2) {
                        }
                    }
                    // Balance and detail modules that need no dates. Each sets its parent menu
                    // index, asks ModuleVerification whether a hash pin is needed, and fetches
                    // straight away through IfnoAuthenticationRequired when one is not.
                    if (decubelModule.equals(AppConstants.JOB_DETAIL) || decubelModule.equals(AppConstants.DECIBEL_ASSISTANT_PF_BALANCE) || decubelModule.equals(AppConstants.COMPANY_LOAN) || decubelModule.equals(AppConstants.DECIBEL_ASSISTANT_LEAVE_BALANCE) || decubelModule.equals(AppConstants.EMPLOYEE_GRATUITY) || decubelModule.equals(AppConstants.EMPLOYEE_GRATUITY) || decubelModule.equals(AppConstants.DECIBEL_ASSISTANT_TAX_SUMMARY)) {
                        // Reset before the check, as for the payslip: ModuleVerification only clears it.
                        isAvailableInClientDatabase = true;

                        if (decubelModule.equalsIgnoreCase(AppConstants.JOB_DETAIL)) {

                            // Job detail and gratuity share parent index 7, PF balance and company
                            // loan share 11, leave balance uses 20 and tax summary 9.
                            decibleModule_parentMenuIndex = 7;
                            ModuleVerification(decubelModule, decibleModule_parentMenuIndex, startDate, endDate, 0);
                            if (!isAvailableInClientDatabase) {
                                IfnoAuthenticationRequired(isAvailableInClientDatabase, decubelModule, startDate, endDate);
                            }
                        } else if (decubelModule.equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_PF_BALANCE)) {
                            decibleModule_parentMenuIndex = 11;
                            ModuleVerification(decubelModule, decibleModule_parentMenuIndex, startDate, endDate, 0);
                            if (!isAvailableInClientDatabase) {
                                IfnoAuthenticationRequired(isAvailableInClientDatabase, decubelModule, startDate, endDate);
                            }
                        } else if (decubelModule.equalsIgnoreCase(AppConstants.COMPANY_LOAN)) {
                            decibleModule_parentMenuIndex = 11;
                            ModuleVerification(decubelModule, decibleModule_parentMenuIndex, startDate, endDate, 0);
                            if (!isAvailableInClientDatabase) {
                                IfnoAuthenticationRequired(isAvailableInClientDatabase, decubelModule, startDate, endDate);
                            }
                        } else if (decubelModule.equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_LEAVE_BALANCE)) {
                            decibleModule_parentMenuIndex = 20;
                            ModuleVerification(decubelModule, decibleModule_parentMenuIndex, startDate, endDate, 0);
                            Logger.d("M8: " + decubelModule + " isAvailableInClientDatabase: " + " isAvailableInClientDatabase: " + isAvailableInClientDatabase);
                            if (!isAvailableInClientDatabase) {
                                IfnoAuthenticationRequired(isAvailableInClientDatabase, decubelModule, startDate, endDate);
                            }
                        } else if (decubelModule.equalsIgnoreCase(AppConstants.EMPLOYEE_GRATUITY)) {
                            decibleModule_parentMenuIndex = 7;
                            ModuleVerification(decubelModule, decibleModule_parentMenuIndex, startDate, endDate, 0);
                            if (!isAvailableInClientDatabase) {
                                IfnoAuthenticationRequired(isAvailableInClientDatabase, decubelModule, startDate, endDate);
                            }
                        } else if (decubelModule.equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_TAX_SUMMARY)) {
                            isAvailableInClientDatabase = true;
                            decibleModule_parentMenuIndex = 9;
                            // The tax summary also passes AppConstants.TAX_WORKING as the inner
                            // menu index for verifyHash, where the other modules in this block
                            // pass 0.
                            ModuleVerification(decubelModule, decibleModule_parentMenuIndex, startDate, endDate, AppConstants.TAX_WORKING);
                            if (!isAvailableInClientDatabase) {
                                IfnoAuthenticationRequired(isAvailableInClientDatabase, decubelModule, startDate, endDate);
                            }
                        } else {
                            Formal_speak(desired_result);
                            rl_indicator.setVisibility(View.VISIBLE);
                            try {
                                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                            } catch (Exception e) {
                            }
                            Logger.d("check_model" + decubelModule);
                            postmessage(rl_indicator, decubelModule, startDate, endDate);
                        }

                    }
                    // Modules that open a screen or a dialog instead of fetching data. The wait
                    // message is spoken and the indicator shown at once, and the module itself is
                    // opened one second later.
                    if (decubelModule.equals(AppConstants.ATTENDANCE_CORRECTION) || decubelModule.equals(AppConstants.EXPENSE_CLAIM) || decubelModule.equals(AppConstants.TRAVEL) || decubelModule.equals(AppConstants.MARK_ATTENDANCE) || decubelModule.equals(AppConstants.LEAVE_POST) || decubelModule.equals(AppConstants.LEAVE_POST) || decubelModule.equals(AppConstants.Emp_Directory) || decubelModule.equals(AppConstants.My_Team) || decubelModule.equals(AppConstants.Org_Chart) || decubelModule.equalsIgnoreCase(AppConstants.Profile_picture) || decubelModule.equals(AppConstants.DECIBEL_ASSISTANT_PF_MRMBER_REGISTER) || decubelModule.equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_CHANGE_HASH) || decubelModule.equalsIgnoreCase(AppConstants.Reset_Forgot_Hash_Name) || decubelModule.equalsIgnoreCase(AppConstants.Change_Password) || decubelModule.equalsIgnoreCase(AppConstants.Privacy_Policy) || decubelModule.equalsIgnoreCase(AppConstants.Policies)) {
                        Logger.d("check" + decubelModule);
                        Formal_speak(desired_result);
                        rl_indicator.setVisibility(View.VISIBLE);
                        Logger.d("check" + decubelModule);
                        // The anonymous Runnable can only capture effectively final locals, and
                        // decubelModule, startDate and endDate are reassigned above, so final
                        // copies are taken.
                        String finalDecubelModule = decubelModule;
                        String finalStartDate = startDate;
                        String finalEndDate = endDate;


                        // new Handler() binds to the Looper of the calling thread, so the Runnable
                        // runs on that thread after 1000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Each module branch follows the same order: set the parent index,
                                // speak a message, reset the flag, and let ModuleVerification open
                                // the pin dialog if one is needed. The module opens straight away
                                // only when the flag came back false.
                                if (finalDecubelModule.equals(AppConstants.ATTENDANCE_CORRECTION)) {
                                    decibleModule_parentMenuIndex = 10;
                                    Formal_speak(Attendance_correction_msg);
                                    isAvailableInClientDatabase = true;
                                    Logger.d("abc7" + String.valueOf(isAvailableInClientDatabase));
                                    if (isAvailableInClientDatabase)
                                        ModuleVerification(finalDecubelModule, decibleModule_parentMenuIndex, finalStartDate, finalEndDate, AppConstants.ATTENDENCE_CORRECTION);
                                    if (!isAvailableInClientDatabase) {
                                        // Without a pin, the correction inner menu opens under the
                                        // attendance menu index.
                                        InnerMenuListner.openInnerMenu(getActivity(), AppConstants.ATTENDENCE_CORRECTION, AppConstants.ATTENDANCE_CORRECTION, AppConstants.ATTENDENCE_MENU_INDEX_INDEX, "0");
                                    }
                                } else if (finalDecubelModule.equals(AppConstants.DECIBEL_ASSISTANT_PF_MRMBER_REGISTER)) {
                                    decibleModule_parentMenuIndex = 11;
                                    isAvailableInClientDatabase = true;
                                    Logger.d("abc7" + String.valueOf(isAvailableInClientDatabase));
                                    if (isAvailableInClientDatabase)
                                        ModuleVerification(finalDecubelModule, decibleModule_parentMenuIndex, finalStartDate, finalEndDate, 84);
                                    if (!isAvailableInClientDatabase) {
                                        InnerMenuListner.openInnerMenu(getActivity(), 84, AppConstants.DECIBEL_ASSISTANT_PF_MRMBER_REGISTER, decibleModule_parentMenuIndex, "0");
                                    }
                                } else if (finalDecubelModule.equals(AppConstants.EXPENSE_CLAIM)) {
                                    decibleModule_parentMenuIndex = 12;
                                    Formal_speak(Expense_Claim_msg);
                                    isAvailableInClientDatabase = true;
                                    Logger.d("abc7" + String.valueOf(isAvailableInClientDatabase));

                                    if (isAvailableInClientDatabase)
                                        ModuleVerification(finalDecubelModule, decibleModule_parentMenuIndex, finalStartDate, finalEndDate, AppConstants.EXPENSE_CLAIMS);
                                    if (!isAvailableInClientDatabase) {
                                        InnerMenuListner.openInnerMenu(getActivity(), AppConstants.EXPENSE_CLAIMS, AppConstants.EXPENSE_CLAIM, AppConstants.EXPENSE_MENU_INDEX_INDEX, "0");
                                    }
                                } else if (finalDecubelModule.equals(AppConstants.TRAVEL)) {
                                    // The Travel module uses parent index 127. Without a pin it is
                                    // pushed as a TravelFragment on the main activity's navigation
                                    // controller; after a pin, verifyHash pushes it with the
                                    // parent index instead.
                                    decibleModule_parentMenuIndex = 127;
                                    Formal_speak(Travel_msg);
                                    isAvailableInClientDatabase = true;
                                    Logger.d("abc7" + String.valueOf(isAvailableInClientDatabase));

                                    if (isAvailableInClientDatabase)
                                        ModuleVerification(finalDecubelModule, decibleModule_parentMenuIndex, finalStartDate, finalEndDate, 0);
                                    if (!isAvailableInClientDatabase) {
                                        ((MainActivity) MainActivity.activity).mNavController.pushFragment(TravelFragment.newInstance(AppConstants.TRAVEL_MODULE, AppConstants.TRAVEL));
                                    }

                                } else if (finalDecubelModule.equals(AppConstants.MARK_ATTENDANCE)) {
                                    // Marking attendance is checked against the attendance menu
                                    // index and opens the punch-in menu when no pin is needed.
                                    decibleModule_parentMenuIndex = AppConstants.ATTENDENCE_MENU_INDEX_INDEX;
                                    Formal_speak(Mark_attendance_msg);
                                    isAvailableInClientDatabase = true;

                                    if (isAvailableInClientDatabase)
                                        ModuleVerification(finalDecubelModule, decibleModule_parentMenuIndex, finalStartDate, finalEndDate, AppConstants.PUNCH_IN_PUNCH_MENU);
                                    if (!isAvailableInClientDatabase) {
                                        InnerMenuListner.openInnerMenu(getActivity(), AppConstants.PUNCH_IN_PUNCH_MENU, AppConstants.STR_MARK_ATTENDANCE, AppConstants.ATTENDENCE_MENU_INDEX_INDEX, "0");
                                    }
                                } else if (finalDecubelModule.equals(AppConstants.LEAVE_POST)) {
                                    decibleModule_parentMenuIndex = 20;
                                    Formal_speak(Leave_post_msg);
                                    isAvailableInClientDatabase = true;
                                    Logger.d("abc7" + String.valueOf(isAvailableInClientDatabase));

                                    if (isAvailableInClientDatabase)
                                        ModuleVerification(finalDecubelModule, decibleModule_parentMenuIndex, finalStartDate, finalEndDate, AppConstants.ATTENDANCE_AND_LEAVES_MODULE_INDEX);
                                    if (!isAvailableInClientDatabase) {
                                        InnerMenuListner.openInnerMenu(getActivity(), AppConstants.ATTENDANCE_AND_LEAVES_MODULE_INDEX, AppConstants.LEAVE_POST_Menu_Name, AppConstants.LEAVE_MENU_INDEX_INDEX, "0");
                                    }
                                } else if (finalDecubelModule.equals(AppConstants.Emp_Directory)) {
                                    // The employee directory is checked against parent index 349,
                                    // but it opens under SERVICES_MENU with "1" as the last
                                    // argument.
                                    decibleModule_parentMenuIndex = 349;
                                    Formal_speak(STR_EMP_Directory);
                                    isAvailableInClientDatabase = true;
                                    Logger.d("abc7" + String.valueOf(isAvailableInClientDatabase));

                                    if (isAvailableInClientDatabase)
                                        ModuleVerification(finalDecubelModule, decibleModule_parentMenuIndex, finalStartDate, finalEndDate, AppConstants.EMPLOYEE_DIRECTORY);
                                    if (!isAvailableInClientDatabase) {
                                        InnerMenuListner.openInnerMenu(getActivity(), AppConstants.EMPLOYEE_DIRECTORY, AppConstants.Emp_Directory, AppConstants.SERVICES_MENU, "1");
                                    }
                                } else if (finalDecubelModule.equals(AppConstants.My_Team)) {
                                    // My_Team and Org_Chart open through
                                    // AppHelper.callAuthenticatePortal with their own menu index
                                    // when no pin is needed, as verifyHash does after a pin.
                                    decibleModule_parentMenuIndex = AppConstants.My_team_MiIndex;
                                    Formal_speak(STR_My_team);
                                    isAvailableInClientDatabase = true;
                                    Logger.d("abc7" + String.valueOf(isAvailableInClientDatabase));

                                    if (isAvailableInClientDatabase)
                                        ModuleVerification(finalDecubelModule, decibleModule_parentMenuIndex, finalStartDate, finalEndDate, 0);
                                    if (!isAvailableInClientDatabase) {
                                        AppHelper.callAuthenticatePortal(MainActivity.activity, AppConstants.My_team_MiIndex + "", (AppConstants.My_Team + ""), "0");
                                    }
                                } else if (finalDecubelModule.equals(AppConstants.Org_Chart)) {
                                    decibleModule_parentMenuIndex = AppConstants.Org_chart_MiIndex;
                                    Formal_speak(STR_Org_chart);
                                    isAvailableInClientDatabase = true;
                                    Logger.d("abc7" + String.valueOf(isAvailableInClientDatabase));

                                    if (isAvailableInClientDatabase)
                                        ModuleVerification(finalDecubelModule, decibleModule_parentMenuIndex, finalStartDate, finalEndDate, 0);
                                    if (!isAvailableInClientDatabase) {
                                        AppHelper.callAuthenticatePortal(MainActivity.activity, AppConstants.Org_chart_MiIndex + "", (AppConstants.Org_Chart + ""), "0");
                                    }
                                } else if (finalDecubelModule.equalsIgnoreCase(AppConstants.Profile_picture)) {
                                    // The remaining modules skip ModuleVerification and hide the
                                    // indicator themselves, because a dialog, a picker or another
                                    // screen takes over.
                                    rl_indicator.setVisibility(View.GONE);
                                    Formal_speak("please select your profile image");
                                    // The image picker is opened against NewHomeFragment's static
                                    // fragment rather than this one.
                                    AppHelper.openImagePicker((MainActivity.activity), NewHomeFragment.fragment, 1);
                                } else if (finalDecubelModule.equals(AppConstants.DECIBEL_ASSISTANT_CHANGE_HASH)) {
                                    Formal_speak(STR_CREDENTIAL);
                                    // The pin-change dialog is titled with the module constant
                                    // itself.
                                    updateHashPin(AppConstants.DECIBEL_ASSISTANT_CHANGE_HASH);
                                    rl_indicator.setVisibility(View.GONE);
                                } else if (finalDecubelModule.equals(AppConstants.Reset_Forgot_Hash_Name)) {
                                    Formal_speak(STR_Forgot_Reset_Hash);
                                    // The reset dialog is titled with the module name; the OTP
                                    // step later reopens it with a different title.
                                    resetHash(finalDecubelModule);
                                    rl_indicator.setVisibility(View.GONE);
                                } else if (finalDecubelModule.equals(AppConstants.Change_Password)) {
                                    try {
                                        rl_indicator.setVisibility(View.GONE);
                                        Formal_speak(STR_currentPass);
                                        // Asks for the current password, stores it in
                                        // currentPassword, and then updatePassword(2) asks for the
                                        // new one. updatePassword(1) builds the same first dialog.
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
                                                }).show();
                                    } catch (Exception e) {

                                    }
                                } else if (finalDecubelModule.equals(AppConstants.Privacy_Policy)) {
                                    rl_indicator.setVisibility(View.GONE);
                                    Formal_speak(STR_privacy_policy);
                                    try {
                                        // Opens the privacy policy page in whichever app handles
                                        // ACTION_VIEW. A missing handler is caught and printed.
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/"));
                                        MainActivity.activity.startActivity(browserIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (finalDecubelModule.equalsIgnoreCase(AppConstants.Policies)) {
                                    rl_indicator.setVisibility(View.GONE);
                                    Formal_speak(STR_Company_policies);
                                    // Company policies open DownloadPolicyFragment through the
                                    // main activity's navigation controller; a failure is printed
                                    // and nothing else happens.
                                    try {
                                        ((MainActivity) MainActivity.activity).mNavController.pushFragment(DownloadPolicyFragment.newInstance(0, "Policies", "54", "2"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, 1000);
                    }
                    // Every path through the dispatch branch ends here, so the fallback chat reply
                    // below never follows a dispatched module.
                    return;
                } else {
                    // Fallback for responses with no dispatchable module: the agent's fulfillment
                    // text becomes the reply. Module names outside this list produce no reply at
                    // all.
                    if (decubelModule.equals("attendance") || decubelModule.equals(AppConstants.DECIBEL_ASSISTANT_LOAN_BALANCE)
                            || decubelModule.equals(AppConstants.EMPLOYEE_ROSTER) || decubelModule.equals("") || decubelModule.equals("other module") || decubelModule.equals("tax_summary") || decubelModule.equals("payslip")) {
                        Logger.d("aya__2 " + decubelModule + ":" + endDate + ":" + startDate);
                        // When the agent asks about a period for an unrecognised module, the fixed
                        // query "2050" goes back at once instead of showing the question.
                        // sendMessage keeps it out of the chat, and the current voice flag is
                        // reused.
                        if (decubelModule.equals("other module")) {
                            if (response.getQueryResult().getFulfillmentText().contains("period")) {
                                sendMessage("2050", MUB_REQ_CODE_SPEECH_INPUT, decubelModule);
                                return;
                            }
                        }
                        Logger.d("aya__3 " + decubelModule + ":" + endDate + ":" + startDate);
                        rl_indicator.setVisibility(View.GONE);
                        Logger.d("M8" + decubelModule);
                        // Remembered so that the user's next line, when this reply belongs to the
                        // roster or the attendance log, is kept for day narrowing.
                        moduleName_Roster_date = decubelModule;

                        // The agent's own text is saved as an assistant row, type "1", and shown
                        // through the reload event.
                        AssistantChatDT chat = new AssistantChatDT("" + response.getQueryResult().getFulfillmentText(), "1");
                        chat.save();

                        Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update~1", null);
                        GlobalBus.getBus().post(fragmentUpdateMessage);
                    }
                }
            } else {
                // A response with an empty fulfillment text gets the same retry message as a null
                // response.
                AssistantChatDT chat = new AssistantChatDT("" + "There was some communication issue. Please Try again!", "1");
                chat.save();
                Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update~1", null);
                GlobalBus.getBus().post(fragmentUpdateMessage);

            }

        } else {
            // A null response is answered with the retry message, and no module is touched.
            AssistantChatDT chat = new AssistantChatDT("" + "There was some communication issue. Please Try again!", "1");
            chat.save();
            Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update~1", null);
            GlobalBus.getBus().post(fragmentUpdateMessage);

        }
    }

    private void updatePassword(int step) {
        try {
            // Step 1 asks for the current password and chains into step 2. Any other step asks for
            // the new password and relies on currentPassword being filled already.
            if (step == 1) {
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
                        }).show();
            } else {
                Formal_speak(STR_newPassword);
                new MaterialDialog.Builder(MainActivity.activity)
                        .title("New Password ")
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        .input("Enter New Password", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // An empty new password, or an empty stored current password,
                                // stops here with a spoken message and a snackbar showing the
                                // current side-menu label's mandatory-field text.
                                if (input.toString().isEmpty() || currentPassword.isEmpty()) {
                                    try {
                                        Formal_speak("your current password is in correct or new password is not valid. please try again");
                                        ((MainActivity) MainActivity.activity).messageSnackBar("" + SideMenuFragment.currFragment.getLabel().mandatory_field);
                                    } catch (Exception e) {
                                    }
                                } else {
                                    try {
                                        // Sends, in this order, the profile index, the project
                                        // index, option "49", the email, the new password and the
                                        // current password, as the pipe-joined payload built by
                                        // updateSideMenuOption.
                                        updateSideMenuOption(DataSupport.findFirst(ProfileDT.class).getIndex() + "", AppConstants.DASHBOARD_PROJECT_INDEX, "49", DataSupport.findFirst(ProfileDT.class).getEmail(), input.toString(), currentPassword);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }).show();
            }

        } catch (Exception e) {
        }
    }

    private void resetHash(String decubelModule) {
        Logger.d("in Reset Hash Option");
        // Two grey HTML lines explaining the two steps make up the dialog content.
        final HtmlBuilder htmlBuilder = new HtmlBuilder();
        htmlBuilder.font().size("8").color(Color.parseColor("#ff9e9e9e")).face("sans-serif-condensed").size(8).text("1.Press 'SEND OTP' button to get OTP to your registered Email.").close();
        htmlBuilder.br();
        htmlBuilder.font().size("8").color(Color.parseColor("#ff9e9e9e")).face("sans-serif-condensed").size(8).text("2.Enter OTP below and press the 'PROCEED' button.").close();


        try {
            // The dialog can only be closed through its buttons or its input, not by a tap outside
            // or the back key. inputRange(4, 4) accepts exactly four characters, and the number
            // input type keeps them digits.
            new MaterialDialog.Builder(MainActivity.activity)
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .title("" + decubelModule)
                    .content(htmlBuilder.build())
                    .inputType(InputType.TYPE_CLASS_NUMBER)
                    .negativeText("Cancel")

                    .neutralText("Send OTP")
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Send OTP asks the server for a one-time code tied to this device's
                            // id and the dashboard project index.
                            OtpHashPassword(AppHelper.getDeviceID(MainActivity.activity), AppConstants.DASHBOARD_PROJECT_INDEX);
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
                            // The input callback is what sends the OTP; the Proceed handler itself
                            // only dismisses the dialog.
                            currentHash = input.toString();
                            ResetHashPassword(currentHash);
                            Logger.d("on input");
                            dialog.dismiss();
                        }
                    }).positiveText("Proceed")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();

                        }
                    })
                    .show();
        } catch (Exception e) {
        }
    }

    private void OtpHashPassword(final String DeviceID, final String ProjectIndex) {

        try {
            Formal_speak("Generating One time password.");
            ((MainActivity) MainActivity.activity).initLoader();

        } catch (Exception e) {
        }
        try {

            OtpHashPasswordApi service = RetroClient.OtpHashPassword();
            // The signature covers the same four values the call sends, in the same order: project
            // index, profile index, language id and device id.
            String sign = AppHelper.getSignature("" + ProjectIndex, "" + DataSupport.findFirst(ProfileDT.class).getIndex(), Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "", "" + DeviceID);
            Call<HeaderGDT> call = service.OtpHashPassword("" + ProjectIndex, "" + DataSupport.findFirst(ProfileDT.class).getIndex(), Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "", "" + DeviceID, sign);
            Logger.d("Hash_Password_Change_Otp_Service    " + call.request().url());

            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    try {
                        ((MainActivity) MainActivity.activity).hideLoader();
                    } catch (Exception e) {
                    }
                    if (response.isSuccessful()) {
                        // Only header entries for the selected language are acted on, and entries
                        // for other languages are skipped.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    try {
                                        ((MainActivity) MainActivity.activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        Formal_speak("please check your email address and enter OTP here.");
                                        // After a success, the OTP dialog appears again after 3000
                                        // ms, titled "Type OTP Code", so the user can enter the
                                        // mailed code.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                resetHash("Type OTP Code");
                                            }

                                        }, 3000);

                                    } catch (Exception e) {
                                    }


                                } else {
                                    try {
                                        ((MainActivity) MainActivity.activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // A transport failure is only logged.
                    Logger.e("service_failure ", "" + t.getMessage());
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Starts a data fetch that needs no pin: it speaks the wait text, shows the indicator, scrolls
     * to the last row and calls postmessage with the module and range. The same sequence appears
     * inline in callbackV2, biometricAuth and verifyHash.
     */
    private void IfnoAuthenticationRequired(boolean isAvailableInClientDatabase, String decubelModule, String startDate, String endDate) {
        Formal_speak(desired_result);
        rl_indicator.setVisibility(View.VISIBLE);
        try {
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        } catch (Exception e) {
        }
        Logger.d("check_model" + decubelModule);
        postmessage(rl_indicator, decubelModule, startDate, endDate);
    }

    private void ResetHashPassword(final String Password) {

        try {
            Formal_speak("please wait");
            ((MainActivity) MainActivity.activity).initLoader();

        } catch (Exception e) {
        }
        try {

            ResetHashPasswordApi service = RetroClient.ResetHashPassword();
            // The signature covers the profile index, the language id and the OTP, matching the
            // order of the call's arguments.
            String sign = AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(), Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "", "" + Password);
            Call<HeaderGDT> call = service.ResetHashPassword("" + DataSupport.findFirst(ProfileDT.class).getIndex(), Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID) + "", "" + Password, sign);
            Logger.d("Hash_Password_Change_Otp_Service    " + call.request().url());

            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {

                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // A correct OTP opens a non-cancellable dialog for a new hash pin
                                // of 4 to 15 characters, with the error colour shown outside that
                                // range, and then shows the server's message in a snackbar.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        ((MainActivity) MainActivity.activity).hideLoader();
                                    } catch (Exception e) {
                                    }
                                    try {
                                        Formal_speak("Now you can create your new hash pin");

                                        new MaterialDialog.Builder(MainActivity.activity)
                                                .title("Create Your Hash Pin")
                                                .content("Create your at least 4 digit hash pin")
                                                .negativeText("cancel")
                                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        try {
                                                            // Cancelling pin creation returns to the dashboard
                                                            // through NewHomeFragment; a failure there is
                                                            // swallowed.
                                                            NewHomeFragment.getDashboard(MainActivity.activity, null, false);
                                                        } catch (Exception e) {
                                                        }
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .inputRange(4, 15, MainActivity.activity.getResources().getColor(R.color.error))
                                                .input("Enter here...", "", new MaterialDialog.InputCallback() {
                                                    @Override
                                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                        // The new pin is handed to
                                                        // NewHomeAdapter.createHash, which performs the
                                                        // actual creation.
                                                        NewHomeAdapter.createHash(input.toString());
                                                        dialog.dismiss();

                                                    }
                                                }).cancelable(false).canceledOnTouchOutside(false).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        ((MainActivity) MainActivity.activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }

                                } else {
                                    try {
                                        ((MainActivity) MainActivity.activity).hideLoader();
                                    } catch (Exception e) {
                                    }
                                    try {
                                        // A refused OTP is announced and the server's message
                                        // shown. The dialog is not reopened, so the user must
                                        // start the reset again.
                                        Formal_speak("sorry! your provided OTP is incorrect");
                                        ((MainActivity) MainActivity.activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) MainActivity.activity).hideLoader();
                        } catch (Exception e) {
                        }
                    }

                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());

                    try {
                        ((MainActivity) MainActivity.activity).hideLoader();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private void updateHashPin(String title) {
        // Custom dialog without a title bar that can only be closed through its own buttons.
        Dialog dialog = new Dialog(MainActivity.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_change_hashpin);

        TextInputLayout tilCurrentPint = dialog.findViewById(R.id.til_current_pin);
        TextInputLayout tilNewPin = dialog.findViewById(R.id.til_new_pin);
        Button btnSubmit = dialog.findViewById(R.id.btn_submit);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);

        TextView tvTitle = dialog.findViewById(R.id.title_view);
        EditText etCurrentPin = dialog.findViewById(R.id.et_currentpin);
        EditText etNewPin = dialog.findViewById(R.id.et_newpin);

        tvTitle.setText(title);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Validation stops at the first error, checking the current pin before the new
                // pin: each must be non-empty and at least 4 characters, and the new pin must
                // differ from the current one.
                if (etCurrentPin.getText().toString().isEmpty()) {
                    tilCurrentPint.setError("Cannot be empty");
                    return;
                } else if (etCurrentPin.getText().toString().toCharArray().length < 4) {
                    tilCurrentPint.setError("At least 4 digits");
                    return;
                } else {
                    tilCurrentPint.setErrorEnabled(false);
                }
                if (etNewPin.getText().toString().isEmpty()) {
                    tilNewPin.setError("Cannot be empty");
                    return;
                } else if (etNewPin.getText().toString().toCharArray().length < 4) {
                    tilNewPin.setError("At least 4 digits");
                    return;
                } else if (etNewPin.getText().toString().trim().equals(etCurrentPin.getText().toString().trim())) {
                    // The comparison uses trimmed values, so " 1234" counts as equal to "1234".
                    tilNewPin.setError("New pin cannot be current pin");
                    return;
                } else {
                    tilNewPin.setErrorEnabled(false);
                }

                try {
                    // Sends option "67" with the profile index, project index, email, new pin and
                    // current pin, in the same field order the password flow uses.
                    updateSideMenuOption(DataSupport.findFirst(ProfileDT.class).getIndex() + "", AppConstants.DASHBOARD_PROJECT_INDEX, "67", DataSupport.findFirst(ProfileDT.class).getEmail(), etNewPin.getText().toString().trim(), etCurrentPin.getText().toString().trim());
                } catch (Exception e) {
                }
                // The dialog closes once a valid pair is sent, whatever the server answers; the
                // answer arrives later in updateSideMenuOption.
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    public void updateSideMenuOption(final String... items) {
        try {
            Formal_speak("please wait");
            ((MainActivity) MainActivity.activity).initLoader();
        } catch (Exception e) {
        }
        try {
            SideMenuOptionUpdateApi request = RetroClient.updateSideMenuOptions();
            String text = "";
            // Every item is followed by "|", and a signature of the profile index is appended
            // last. Items ("7", "P", "49", "e", "n", "c") give "7|P|49|e|n|c|" followed by the
            // signature.
            for (String single_item : items) {
                text = text + single_item + "|";
            }
            text = text + AppHelper.getSignature(DataSupport.findFirst(ProfileDT.class).getIndex() + "");
            Call<HeaderGDT> call = request.getData(new EditPersonalInfoDT(text));
            Logger.d("service_sideMenuUpdate " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(@NonNull Call<HeaderGDT> call, @NonNull Response<HeaderGDT> response) {
                    // Only a successful HTTP answer is read entry by entry; any other answer just
                    // hides the loader.
                    if (response.isSuccessful()) {
                        try {
                            ((MainActivity) MainActivity.activity).hideLoader();
                        } catch (Exception e) {
                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {

                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // Both the password flow and the hash-pin flow hear the
                                        // same "password updated" text on success.
                                        Formal_speak("password updated successfully");
                                        ((MainActivity) MainActivity.activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                } else {
                                    try {
                                        Logger.d("errormesage: " + response.body().getHeaderDTs().get(i).getCode());
                                        ((MainActivity) MainActivity.activity).hideLoader();
                                    } catch (Exception e) {
                                    }
                                    try {
                                        Formal_speak("your passwords are not valid. please try again");
                                        ((MainActivity) MainActivity.activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) MainActivity.activity).hideLoader();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure " + t.getMessage());
                    try {
                        ((MainActivity) MainActivity.activity).hideLoader();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private void ModuleVerification(String decubelModule, int decibleModule_parentMenuIndex, String startDate, String endDate, int decibleModule_MenuIndex) {
        try {
            // Looks for rows whose menuIndex is the parent index and authType is 1, first in
            // MainModulesMenuSetting and then in AddonsMenuSettingDT. A row in either table opens
            // the hash dialog, hides the indicator and leaves the flag unchanged.
            if (DataSupport.where("menuIndex = ? AND authType = ?", "" + decibleModule_parentMenuIndex, 1 + "").find(MainModulesMenuSetting.class).size() > 0) {
                Logger.d("mi__index" + String.valueOf(decibleModule_parentMenuIndex));
                Logger.d("mi__indexName" + decubelModule);
                Formal_speak("please provide Hash pin");
                rl_indicator.setVisibility(View.GONE);
                openHashDialog(decubelModule, decibleModule_parentMenuIndex, startDate, endDate, decibleModule_MenuIndex);

            } else if (DataSupport.where("menuIndex = ? AND authType = ?", "" + decibleModule_parentMenuIndex, 1 + "").find(AddonsMenuSettingDT.class).size() > 0) {
                Logger.d("mi__index" + String.valueOf(decibleModule_parentMenuIndex));
                Logger.d("mi__indexName" + decubelModule);
                Formal_speak("please provide Hash pin");
                rl_indicator.setVisibility(View.GONE);
                openHashDialog(decubelModule, decibleModule_parentMenuIndex, startDate, endDate, decibleModule_MenuIndex);

            } else {
                // The flag is cleared only here, and callers set it to true first. An exception in
                // a query also leaves it unchanged, so the module is then neither fetched nor
                // pin-checked.
                isAvailableInClientDatabase = false;
            }
        } catch (Exception e) {

        }
    }


    private void openHashDialog(final String decubelModule, final int decibleModule_parentMenuIndex, final String startDate, final String endDate, final int decibleModule_MenuIndex) {
        try {
            // Nothing is shown when AppHelper reports no connection, so the query ends quietly
            // with the indicator already hidden.
            if (AppHelper.isConnectedToInternet(MainActivity.activity, true)) {
                new MaterialDialog.Builder(MainActivity.activity).title("Hash Pin").negativeText("Cancel").inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).input("Enter Here...", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // The pin is passed to verifyHash together with the module, range and menu
                        // indexes captured from the caller, which decide what opens after a match.
                        verifyHash(MainActivity.activity, input.toString(), decubelModule, decibleModule_parentMenuIndex, startDate, endDate, decibleModule_MenuIndex);
                    }
                }).canceledOnTouchOutside(false).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openBiometricHashDialog(final String decubelModule, final int decibleModule_parentMenuIndex, final String startDate, final String endDate, final int decibleModule_MenuIndex) {
        // Same pin dialog as openHashDialog plus a Biometric button that starts biometricAuth. The
        // inner menu index is not passed on, so a biometric success always requests data through
        // postmessage.
        if (AppHelper.isConnectedToInternet(MainActivity.activity, true))
            new MaterialDialog.Builder(MainActivity.activity).title("Hash Pin").negativeText("Cancel").inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            }).input("Enter Here...", "", new MaterialDialog.InputCallback() {
                @Override
                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    verifyHash(MainActivity.activity, input.toString(), decubelModule, decibleModule_parentMenuIndex, startDate, endDate, decibleModule_MenuIndex);
                }
            }).canceledOnTouchOutside(false).neutralText("Biometric").onNeutral(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    biometricAuth(decubelModule, decibleModule_parentMenuIndex, startDate, endDate);
                }
            }).show();

    }

    private void biometricAuth(String decubelModule, int decibleModule_parentMenuIndex, String startDate, String endDate) {
        // The prompt texts and the Cancel label are fixed here. Callbacks arrive through
        // BiometricCallback, and only success starts any work.
        BiometricManager mBiometricManager = new BiometricManager.BiometricBuilder(MainActivity.activity)
                .setTitle("Biometric Login")
                .setSubtitle("Login")
                .setDescription("Use your Biometric to login module.")
                .setNegativeButtonText("Cancel")
                .build();
        //start authentication
        try {
            // Any exception while starting authentication is printed and logged, and no dialog
            // result follows.
            mBiometricManager.authenticate(new BiometricCallback() {
                @Override
                public void onSdkVersionNotSupported() {
                    Log.d("BIOMETRIC:", "onSdkVersionNotSupported");
                }

                @Override
                public void onBiometricAuthenticationNotSupported() {
                    Log.d("BIOMETRIC:", "onBiometricAuthenticationNotSupported");
                    try {
                        ((MainActivity) MainActivity.activity).messageSnackBar("Biometric Authentication NotSupported");
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onBiometricAuthenticationNotAvailable() {
                    Log.d("BIOMETRIC:", "onBiometricAuthenticationNotAvailable");

                }

                @Override
                public void onBiometricAuthenticationPermissionNotGranted() {
                    Log.d("BIOMETRIC:", "onBiometricAuthenticationPermissionNotGranted");
                }

                @Override
                public void onBiometricAuthenticationInternalError(String error) {
                    Log.d("BIOMETRIC:", "onBiometricAuthenticationInternalError " + error);
                }

                @Override
                public void onAuthenticationFailed() {
                    Log.d("BIOMETRIC:", "onAuthenticationFailed");
                    try {
                        ((MainActivity) MainActivity.activity).messageSnackBar("Authentication Failed");
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onAuthenticationCancelled() {
                    Log.d("BIOMETRIC:", "onAuthenticationCancelled");
                }

                @Override
                public void onAuthenticationSuccessful() {
                    // On success the module data is requested directly, as after a verified pin,
                    // using the range passed in.
                    Log.d("BIOMETRIC:", "onAuthenticationSuccessful");
                    try {
                        Formal_speak(desired_result);
                        rl_indicator.setVisibility(View.VISIBLE);
                        try {
                            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                        } catch (Exception e) {
                        }
                        Logger.d("check_decubelModule" + decubelModule);
                        postmessage(rl_indicator, decubelModule, startDate, endDate);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    Log.d("BIOMETRIC:", "onAuthenticationHelp " + helpCode + ":" + helpString.toString());
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    if (errString != null) {
                        try {
                            // The platform's "No fingerprints enrolled." text is shown as "No
                            // biometric enrolled."; any other error string is shown as it is.
                            if (errString.equals("No fingerprints enrolled.")) {
                                ((MainActivity) MainActivity.activity).messageSnackBar("No biometric enrolled.");
                            } else {
                                ((MainActivity) MainActivity.activity).messageSnackBar("" + errString);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (errString != null) {
                        try {
                            Log.d("BIOMETRIC:", "onAuthenticationError " + errorCode + ":" + errString.toString());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("BIOMETRIC:", "excepyion");
        }
    }

    /**
     * Checks the pin with the server. On SUCCESS_HASH_VERIFY it opens the module: inner-menu
     * modules get their menu index, Travel pushes its fragment, My_Team and Org_Chart go to the
     * portal, and everything else posts a data request. Only the header entry in the selected
     * language is acted on, and the loader is hidden once any answer or a failure arrives.
     */
    public void verifyHash(final Activity activity, final String hashPassword, final String decubelModule, final int decibleModule_parentMenuIndex, final String startDate, final String endDate, final int decibleModule_MenuIndex) {
        try {
            ((MainActivity) activity).initLoader();
            VerifyHashApi request = RetroClient.verifyHash();
            String pass = hashPassword;
            // The signature covers the profile index, the pin, the project index and the device
            // id, in the same order the request sends them.
            String sign = AppHelper.getSignature("" + DataSupport.findFirst(ProfileDT.class).getIndex(), pass, AppConstants.DASHBOARD_PROJECT_INDEX, AppHelper.getDeviceID(activity));
            Call<HeaderGDT> call = request.getData("" + DataSupport.findFirst(ProfileDT.class).getIndex(), pass, AppConstants.DASHBOARD_PROJECT_INDEX, AppHelper.getDeviceID(activity), sign);
            Logger.d("service_hash_verify " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    ((MainActivity) activity).hideLoader();
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            // Only entries in the selected language count, and the module opens
                            // only for SUCCESS_HASH_VERIFY; other codes just show the server's
                            // message.
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_HASH_VERIFY) {

                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());

                                        // These form and directory modules open their inner menu
                                        // with the menu index captured when the dialog was shown.
                                        if (decubelModule.equalsIgnoreCase(AppConstants.ATTENDANCE_CORRECTION) || decubelModule.equalsIgnoreCase(AppConstants.EXPENSE_CLAIM) || decubelModule.equalsIgnoreCase(AppConstants.LEAVE_POST) || decubelModule.equalsIgnoreCase(AppConstants.Emp_Directory) || decubelModule.equalsIgnoreCase(AppConstants.MARK_ATTENDANCE)) {
                                            InnerMenuListner.openInnerMenu(getActivity(), decibleModule_MenuIndex, decubelModule, decibleModule_parentMenuIndex, "0");
                                        } else if (decubelModule.equalsIgnoreCase(AppConstants.TRAVEL)) {
                                            ((MainActivity) activity).mNavController.pushFragment(TravelFragment.newInstance(decibleModule_parentMenuIndex, decubelModule));
                                        } else if (decubelModule.equalsIgnoreCase(AppConstants.My_Team) || decubelModule.equalsIgnoreCase(AppConstants.Org_Chart)) {
                                            AppHelper.callAuthenticatePortal(activity, decibleModule_parentMenuIndex + "", decubelModule + "", "0");
                                        } else {
                                            // The PF member register does not fetch data. It saves
                                            // a chat row whose text and type are both the module
                                            // constant, then posts "update~1" so the row is
                                            // displayed.
                                            if (decubelModule.equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_PF_MRMBER_REGISTER)) {
                                                Logger.d("aya__2 " + decubelModule + ":" + endDate + ":" + startDate);
                                                rl_indicator.setVisibility(View.GONE);
                                                Logger.d("M8" + decubelModule);
                                                moduleName_Roster_date = decubelModule;

                                                // Unlike other rows, this one carries the module
                                                // constant as its type instead of "0" or "1".
                                                AssistantChatDT chat = new AssistantChatDT("" + AppConstants.DECIBEL_ASSISTANT_PF_MRMBER_REGISTER, AppConstants.DECIBEL_ASSISTANT_PF_MRMBER_REGISTER);
                                                chat.save();

                                                Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(getActivity(), "update~1", null);
                                                GlobalBus.getBus().post(fragmentUpdateMessage);
                                            } else {
                                                // Every other module requests its data through
                                                // postmessage with the captured range, as in the
                                                // no-pin paths.
                                                Formal_speak(desired_result);
                                                rl_indicator.setVisibility(View.VISIBLE);
                                                try {
                                                    recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                                                } catch (Exception e) {
                                                }
                                                Logger.d("check_decubelModule" + decubelModule + " startDate: " + startDate + " endDate: " + endDate);
                                                postmessage(rl_indicator, decubelModule, startDate, endDate);
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                } else {
                                    try {
                                        ((MainActivity) activity).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {

                                    }

                                }

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // A transport failure hides the loader and leaves the dialog's module
                    // unopened.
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
     * Each call shuts the previous engine down, which stops speech still playing, and builds a new
     * one. The text is spoken from onInit once the engine is ready, in English, and only after a
     * voice query.
     */
    private void Formal_speak(String moduleName) {
        if (mTTS != null) {
            mTTS.shutdown();
        }
        // TextToSpeech initialises asynchronously, so nothing is spoken before onInit reports
        // SUCCESS.
        mTTS = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Missing or unsupported English data is only logged, and nothing is spoken.
                    int result = mTTS.setLanguage(Locale.ENGLISH);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "Language not supported");
                    } else {
                        // only speak when the query came in by voice
                        if (MUB_REQ_CODE_SPEECH_INPUT == 1) {
                            // QUEUE_FLUSH drops anything the engine still has queued before
                            // speaking.
                            mTTS.speak(moduleName, TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
                } else {
                    Log.e("TTS", "Initialization failed");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The last engine created by Formal_speak is released with the fragment.
        if (mTTS != null) {
            mTTS.shutdown();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the adapter shut down its speech engine.
        recyclerView.setAdapter(null);
        // The client is closed with the view, while the session name stays in the field until
        // initV2Chatbot builds a new one.
        if (sessionsClient != null) {
            sessionsClient.close();
        }
        // A channel handed in from outside is not closed with the client.
        if (standInChannel != null) {
            standInChannel.shutdown();
        }
    }

    private String getDateforServer(String date_time) {
        // Keeps the part before "T" and swaps "-" for "/": "2021-08-01T12:00:00+05:30" gives
        // "2021/08/01". An empty string gives an empty string, and text without "T" is only
        // converted.
        String[] parts = date_time.split("T");
        return parts[0].replace("-", "/");
    }
}
