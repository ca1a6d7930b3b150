package com.garnolor.decibelmobilesolution.ToDo;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Answering and posting a survey from the To Do tab (ToDoSurveyFragment, ToDoSurveyChildFragment). */
public class SurveyTest extends ToDoSteps {

    /** Presses the answer's radio button. */
    static void press(MainActivity a, String answer) {
        idleUntil(answer, () -> find(a.getWindow().getDecorView(), answer) != null);
        find(a.getWindow().getDecorView(), answer).performClick();
        idle();
    }

    @Test
    public void refusesAnEmptySurveyThenSubmitsEveryAnswer() {
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_todo);
        openGroup(a, "Survey  (1)", 1, "Start now");
        tap(a, "Start now");
        waitFor(a, "Are you happy with your workstation?");
        click(a, R.id.right_text);
        seeMessage(a, mandatory());
        assertNull(server.store.first("surveyResponses", "EmployeeIndex", "1001"));
        press(a, "Yes");
        click(a, R.id.arrow_next);
        waitFor(a, "Would you recommend us as an employer?");
        press(a, "Definitely");
        waitFor(a, "Submit");
        click(a, R.id.right_text);
        idleUntil("the answers on the server", () -> server.store.first("surveyStatus", "EmployeeIndex", "1001") != null);
        assertEquals("2", server.store.first("surveyStatus", "EmployeeIndex", "1001").get("EmpSurveyStatus").getAsString());
        assertEquals("1", server.store.first("surveyResponses", "QuestionIndex", "1").get("AnswerIndex").getAsString());
        assertEquals("3", server.store.first("surveyResponses", "QuestionIndex", "2").get("AnswerIndex").getAsString());
        assertNull(server.store.first("todo", "TypeId", "30"));
        seeMessage(a, "Thank you, your survey has been submitted");
    }
}
