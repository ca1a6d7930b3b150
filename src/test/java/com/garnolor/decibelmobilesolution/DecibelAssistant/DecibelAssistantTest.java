package com.garnolor.decibelmobilesolution.DecibelAssistant;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.Leave.ModuleTestBase;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import hrserver.Assistant;
import io.grpc.Server;

import static org.junit.Assert.assertEquals;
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
        // The server answers only what it holds: no provident fund data for the assistant.
        ask(a, "my provident fund");
        waitFor(a, "No data for pf_balance");
    }
}
