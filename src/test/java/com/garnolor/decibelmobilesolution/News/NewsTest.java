package com.garnolor.decibelmobilesolution.News;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.garnolor.decibelmobilesolution.HelpDesk.Steps;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.News.Fragments.NewsPostFragment;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news feed with its channel filter and delete; posting news (a video: NewsVideoTest). */
public class NewsTest extends Steps {

    /** Pulls the home dashboard down to refresh it, as the user does. */
    static void refreshHome(MainActivity a) throws Exception {
        SwipeRefreshLayout swipe = a.findViewById(R.id.swiperefresh);
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        idle();
    }

    /** The news card whose heading is the text. */
    static View card(MainActivity a, String heading) {
        return (View) find(a.getWindow().getDecorView(), heading).getParent();
    }

    @Test
    public void filtersTheFeedByChannelAndDeletesMyPost() throws Exception {
        MainActivity a = startLoggedIn();
        tile(a, "Welcome to Decibel HR", R.id.container);
        waitFor(a, "Family day on 15 March");
        click(a, R.id.btn_filter);
        choose("Events");
        assertTrue(visibleText(a).contains("Family day on 15 March"));
        assertFalse(visibleText(a).contains("Welcome to Decibel HR"));

        card(a, "Family day on 15 March").findViewById(R.id.main_container).performLongClick();
        idle();
        choose(a.getString(R.string.delete));
        idleUntil("the post deleted on the server", () -> server.store.first("news", "NewsIndex", "2") == null);
        assertFalse(visibleText(a).contains("Family day on 15 March"));

        a.onBackPressed();
        idle();
        refreshHome(a);
        tile(a, "Welcome to Decibel HR", R.id.container);
        waitFor(a, "Fire safety briefing");
        assertFalse(visibleText(a).contains("Family day on 15 March"));
    }

    /** Support, Post News: channel Events, a title, a description, today's expiry, then the media chooser's choice. */
    static MainActivity postForm(String title, String desc, String media) {
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_nearby);
        tap(a, "Support");
        tile(a, "Post News", R.id.child_container);
        idleUntil("the channels", () -> a.findViewById(R.id.channel_text) != null);
        pickMany(a, R.id.channel_text, "Events");
        form(a, R.id.title, title);
        form(a, R.id.desc, desc);
        expiryToday(a);
        chooseMedia(a, media);
        return a;
    }

    @Test
    public void postsNewsWithAPictureToAChannelThenShowsIt() throws Exception {
        MainActivity a = postForm("Cricket match on Friday", "Finance against IT at 5 pm.", "Images");
        File pic = new File(a.getCacheDir(), "pitch.jpg");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<Image> images = new ArrayList<>(List.of(new Image(1, "pitch.jpg", pic.getPath())));
        handBack(a, new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        click(a, R.id.post_container);
        idleUntil("the post on the server", () -> server.store.first("news", "NewsHeading", "Cricket match on Friday") != null);
        JsonObject post = server.store.first("news", "NewsHeading", "Cricket match on Friday");
        assertEquals("Events", post.get("ChannelName").getAsString());
        assertEquals(1, server.store.where("newsImages", "NewsIndex", post.get("NewsIndex").getAsString()).size());

        click(a, R.id.bb_menu_recents);
        refreshHome(a);
        tile(a, "Welcome to Decibel HR", R.id.container);
        click(a, R.id.btn_filter);
        choose("Events");
        waitFor(a, "Cricket match on Friday");
        assertTrue(visibleText(a).contains("Finance against IT at 5 pm."));
        assertTrue(visibleText(a), visibleText(a).contains("Ayesha Khan - 0 minutes ago\nEvents")); // posted just now
    }

    /** Post News, a picture picked, then back: nothing keeps the closed form (its picture strip neither). */
    @Test
    public void aClosedPostFormWithAPictureIsLetGo() throws Exception {
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_nearby);
        tap(a, "Support");
        tile(a, "Post News", R.id.child_container);
        idleUntil("the form", () -> a.findViewById(R.id.select_image_container) != null);
        chooseMedia(a, "Images");
        for (String latest : new String[]{"latestPopupMenu", "latestPopupWindow", "latestListPopupWindow"}) { // kept by the test host alone: the chooser, and through it the form
            Field popup = ShadowApplication.class.getDeclaredField(latest);
            popup.setAccessible(true);
            popup.set(shadowOf(a.getApplication()), null);
        }
        handBack(a, new Intent().putParcelableArrayListExtra("ImagePickerImages", new ArrayList<>(List.of(new Image(1, "pitch.jpg", "/storage/pitch.jpg")))));
        WeakReference<Fragment> form = new WeakReference<>(a.mNavController.getCurrentFrag());
        assertTrue(form.get() instanceof NewsPostFragment);
        a.onBackPressed();
        idle();
        idleUntil("the closed form let go", () -> {
            System.gc();
            return form.get() == null;
        });
    }

    @Test
    public void aPostNeedsItsTextAndExpiryAndTheServerNeedsAChannel() {
        MainActivity a = startLoggedIn();
        click(a, R.id.bb_menu_nearby);
        tap(a, "Support");
        tile(a, "Post News", R.id.child_container);
        idleUntil("the form", () -> a.findViewById(R.id.post_container) != null);
        form(a, R.id.title, "No expiry");
        form(a, R.id.desc, "No channel");
        a.findViewById(R.id.post_container).performClick();
        seeMessage(a, mandatory());
        expiryToday(a);
        click(a, R.id.post_container);
        seeMessage(a, "Select a channel");
        assertNull(server.store.first("news", "NewsHeading", "No expiry"));
    }

    /** Taps the post form's media view and chooses Images or Video in the chooser it opens. */
    static void chooseMedia(MainActivity a, String item) {
        click(a, R.id.select_image_container);
        PopupMenu chooser = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < chooser.getMenu().size(); i++)
            if (chooser.getMenu().getItem(i).getTitle().toString().equals(item))
                shadowOf(chooser).getOnMenuItemClickListener().onMenuItemClick(chooser.getMenu().getItem(i));
        chooser.dismiss(); // as a tap on an item does
        idle();
    }

    /** Hands the picked media back to the screen that asked for it, as the system does. */
    static void handBack(MainActivity a, Intent result) {
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        idle();
    }

    /** Types into a field of the post form (the title bar has a view with the same id). */
    static void form(MainActivity a, int id, String text) {
        ((EditText) a.mNavController.getCurrentFrag().getView().findViewById(id)).setText(text);
    }

    /** Chooses the items in the multi-choice dialog the view opens. */
    static void pickMany(MainActivity a, int id, String item) {
        idleUntil(item + " in the dialog", () -> {
            if (dialog() != null) dialog().dismiss();
            a.findViewById(id).performClick();
            idle();
            return dialog() != null && dialog().getItems() != null && dialog().getItems().toString().contains(item);
        });
        List<CharSequence> items = dialog().getItems();
        for (int i = 0; i < items.size(); i++) if (items.get(i).toString().equals(item)) dialog().setSelectedIndices(new Integer[]{i});
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** Sets the expiry to today at the current time through the date and time pickers. */
    static void expiryToday(MainActivity a) {
        click(a, R.id.expiry_text);
        NewsPostFragment host = (NewsPostFragment) a.mNavController.getCurrentFrag();
        idleUntil("the date picker", () -> host.getParentFragmentManager().findFragmentByTag("1") != null);
        ((DialogFragment) host.getParentFragmentManager().findFragmentByTag("1")).getDialog()
                .findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idleUntil("the time picker", () -> host.getParentFragmentManager().findFragmentByTag("1") instanceof TimePickerDialog);
        ((DialogFragment) host.getParentFragmentManager().findFragmentByTag("1")).getDialog()
                .findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
    }
}
