package com.garnolor.decibelmobilesolution.DecibelAssistant;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.Leave.ModuleTestBase;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hrserver.Assistant;
import io.grpc.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The assistant add-on: a query, typed or spoken, goes to the stand-in Dialogflow on this machine
 * (the app's setting decibel.assistant.endpoint points at it), whose intent either opens a module
 * through InnerMenuListner or makes the app post the question to the server's DecibelAssistant.
 */
public class DecibelAssistantTest extends ModuleTestBase {
    private Server dialogflow;

    @Before
    public void startDialogflow() throws Exception {
        dialogflow = Assistant.Dialogflow.start(server, 0);
        System.setProperty("decibel.assistant.endpoint", "127.0.0.1:" + dialogflow.getPort());
    }

    @After
    public void stopDialogflow() {
        dialogflow.shutdownNow();
    }

    /** Home -> the add-on "Decibel Assistant": the chat opens with the assistant's greeting. */
    private static MainActivity openAssistant() {
        MainActivity a = startLoggedIn();
        RecyclerView addons = a.findViewById(R.id.featuresRecyclerView);
        addons.scrollToPosition(addons.getAdapter().getItemCount() - 1);
        idle();
        for (int i = 0; i < addons.getChildCount(); i++) {
            View tile = addons.getChildAt(i);
            if (((TextView) tile.findViewById(R.id.title)).getText().toString().equals("Decibel Assistant")) {
                tile.findViewById(R.id.rl_container).performClick(); // its "Open"
            }
        }
        waitFor(a, "Hi, I'm Decibel Assistant! I'm here to help you out.");
        return a;
    }

    private static void ask(MainActivity a, String query) {
        type(a, R.id.editText, query);
        click(a, R.id.btn_send);
    }

    @Test
    public void typedQueryOpensTheModuleTheAssistantNames() {
        MainActivity a = openAssistant();
        ask(a, "I want to apply for leave");
        waitFor(a, "Post Leave Application");
        assertTrue(visibleText(a).contains("Leave Type"));
    }

    @Test
    public void spokenQueryAsksTheServerAndShowsItsAnswer() {
        MainActivity a = openAssistant();
        click(a, R.id.btn_mic);
        Intent speech = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        ArrayList<String> heard = new ArrayList<>(List.of("what is my leave balance"));
        shadowOf(a).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        // Annual leave of 1001 in the server's tables: opening 4 + 20 allowed - 2 availed.
        waitFor(a, "Annual Leave");
        assertTrue(visibleText(a).contains("22.0"));
        List<JsonObject> asked = rows("assistantRequests", "EmployeeIndex", "1001");
        assertEquals("leave_balance", asked.get(asked.size() - 1).get("Module").getAsString());
    }

    @Test
    public void emptyUnknownAndUnansweredQueries() {
        MainActivity a = openAssistant();
        ask(a, "   ");
        waitFor(a, "Please enter your query!");
        ask(a, "sing me a song");
        waitFor(a, "Sorry, I did not get that. Try asking for your leave balance.");
        // The server answers only what it holds: it holds no gratuity.
        ask(a, "my gratuity");
        waitFor(a, "No data for EMPLOYEE_GRATUITY");
    }

    /** 1001's rows: the November 2026 pay slip, its 30 days of attendance and roster, her PF, a company loan. */
    @Test
    public void eachModuleAnswersFromTheServersRows() {
        JsonObject loan = server.store.add("loans", JsonParser.parseString("{\"LoanNo\": \"9\", \"EmployeeIndex\": \"1001\", \"LoanCat\": \"1\", "
                + "\"LoanType\": \"1\", \"Amount\": \"300000\", \"LRStatus\": \"4\"}").getAsJsonObject());
        try {
            MainActivity a = openAssistant();
            ask(a, "my payslip for November 2026");
            waitFor(a, "224000"); // net pay
            assertTrue(visibleText(a).contains("38000"));
            ask(a, "my attendance for November 2026");
            waitFor(a, "ATTENDANCE");
            assertEquals(30, ((RecyclerView) a.findViewById(R.id.home_recycler_view_horizontal)).getAdapter().getItemCount());
            ask(a, "my roster for November 2026");
            waitFor(a, "Employee Roster");
            assertEquals(30, ((RecyclerView) a.findViewById(R.id.recycler_view_horizontal_emp_roster_assistant)).getAdapter().getItemCount());
            assertTrue(visibleText(a).contains("18:00"));
            ask(a, "my provident fund");
            waitFor(a, "304000"); // 324000 in the fund less the approved 20000 withdrawal
            ask(a, "my company loan");
            waitFor(a, "Loan Amount: 300000");
            assertTrue(visibleText(a).contains("Car Loan"));
        } finally {
            server.store.remove("loans", loan);
        }
    }

    /** A pin-secured module (Benefits, 11) asked after one without a pin (Leave) asks for the pin and posts nothing without it; January's attendance and the tax summary need none. */
    @Test
    public void pinSecuredModuleAfterOneWithoutAndTaxSummary() throws Exception {
        JsonObject pin = server.store.add("menuSettings", JsonParser.parseString("{\"Menuindex\": 11, \"authtype\": 1, \"Clientindex\": 1, "
                + "\"AuthDesc\": \"Hash pin\", \"AuthField\": \"\"}").getAsJsonObject());
        try {
            int asked = rows("assistantRequests", "Module", "pf_balance").size();
            MainActivity a = openAssistant();
            ask(a, "what is my leave balance");
            waitFor(a, "Annual Leave");
            ask(a, "my provident fund");
            idleUntil("the pin dialog", () -> dialog() != null && dialog().getTitleView().getText().toString().equals("Hash Pin"));
            dialog().getActionButton(DialogAction.NEGATIVE).performClick();
            ask(a, "my attendance for January 2026"); // a month that is not a whole year, posted in January too
            waitFor(a, "ATTENDANCE");
            assertEquals(asked, rows("assistantRequests", "Module", "pf_balance").size());
            ask(a, "my tax summary");
            assertTrue(downloaded("TaxSummary.pdf").contains("Tax deducted: 60000")); // 1001's 2026 pay slips' tax
        } finally {
            server.store.remove("menuSettings", pin);
        }
    }

    /** A module bubble bound again, as the user scrolls the chat up and back down to it, shuts down the speech engine it made before. */
    @Test
    public void moduleBubbleBoundAgainShutsDownItsEarlierSpeechEngine() {
        MainActivity a = openAssistant();
        RecyclerView chat = a.findViewById(R.id.recycler_view);
        for (int i = 1; i <= 6; i++) { // a chat longer than the screen
            ask(a, "sing me a song");
            int rows = 1 + 2 * i;
            idleUntil("the reply", () -> chat.getAdapter().getItemCount() == rows);
        }
        ask(a, "my attendance for November 2026");
        waitFor(a, "ATTENDANCE");
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        chat.scrollBy(0, -10000);
        idle();
        chat.scrollBy(0, 10000);
        idle();
        assertNotSame(first, ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertTrue(shadowOf(first).isShutdown());
    }

    /** The speech engine of a module bubble is shut down when the chat is built again for the next query, and when the assistant is left. */
    @Test
    public void chatBuiltAgainOrLeftShutsDownItsSpeechEngine() {
        MainActivity a = openAssistant();
        ask(a, "my payslip for November 2026");
        waitFor(a, "224000");
        TextToSpeech payslip = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ask(a, "my attendance for November 2026");
        waitFor(a, "ATTENDANCE");
        assertTrue(shadowOf(payslip).isShutdown());
        TextToSpeech attendance = ShadowTextToSpeech.getLastTextToSpeechInstance();
        a.onBackPressed();
        idle();
        assertTrue(shadowOf(attendance).isShutdown());
    }

    /** A legend the company keeps without a colour: the days of that status are listed all the same, without a coloured badge. */
    @Test
    public void attendanceDayWhoseLegendHasNoColour() {
        JsonObject off = server.store.first("legends", "LegendName", "Off");
        server.store.set(off, "LegendColor", "");
        try {
            MainActivity a = openAssistant();
            ask(a, "my attendance for November 2026");
            waitFor(a, "ATTENDANCE");
            RecyclerView days = a.findViewById(R.id.home_recycler_view_horizontal);
            assertEquals(30, days.getAdapter().getItemCount());
            assertTrue(visibleText(a).contains("Off"));
        } finally {
            server.store.set(off, "LegendColor", "#C0C0C0");
        }
    }
}
