package com.garnolor.decibelmobilesolution.HelpDesk;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.garnolor.decibelmobilesolution.AppTestBase;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the screens: tap by text, choose in list dialogs, pick a picture. */
public abstract class Steps extends AppTestBase {
    /** The app's "mandatory field" message, as its label lookup gives it. */
    protected static String mandatory() {
        return com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper.getLabel("lbt_Mandatoryfield");
    }

    /** Taps the nearest clickable view around the text, else its list row. */
    protected static void tap(Activity a, String text) {
        idleUntil(text, () -> reveal(a, text) != null);
        for (View c = find(a.getWindow().getDecorView(), text); c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.hasOnClickListeners()) {
                c.performClick();
                idle();
                return;
            }
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                idle();
                return;
            }
        }
        fail("Nothing to tap on " + text);
    }

    /** Presses the positive button of the open dialog, after typing into its input if it has one. */
    protected static void confirm(String input) {
        idleUntil("a dialog", () -> dialog() != null);
        if (input != null) dialog().getInputEditText().setText(input);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** Waits until the screen shows the text; snackbars queue (2.75 s each), so fake time runs faster. */
    protected static void waitFor(Activity a, String text) {
        idleUntil(text, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            return visibleText(a).contains(text) || reveal(a, text) != null;
        });
    }

    /** Waits for the snackbar message, looking often: a later message may replace it quickly. */
    protected static void seeMessage(Activity a, String text) {
        if (shows(a, text)) return;
        idleUntil("the message " + text, () -> {
            for (int i = 0; i < 40; i++) {
                if (shows(a, text)) return true;
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
            return false;
        });
    }

    static boolean shows(Activity a, String text) {
        View t = a.findViewById(com.google.android.material.R.id.snackbar_text);
        return t instanceof TextView && ((TextView) t).getText().toString().contains(text);
    }

    /** Scrolls the lists on screen, as the user does, until a view shows the text. */
    static View reveal(Activity a, String text) {
        View found = find(a.getWindow().getDecorView(), text);
        for (AbsListView list : lists(a.getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                list.setSelection(i);
                idle();
                found = find(a.getWindow().getDecorView(), text);
            }
        }
        return found;
    }
}
