package com.garnolor.decibelmobilesolution.News;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.garnolor.decibelmobilesolution.HelpDesk.Steps;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posting news with a video (the chooser's Video), kept by the server and played from the feed (the player downloads the uploaded bytes). */
public class NewsVideoTest extends Steps {

    @Test
    public void postsNewsWithAVideoThenPlaysItFromTheFeed() throws Exception {
        MainActivity a = NewsTest.postForm("Fire drill walkthrough", "Watch before Friday's drill.", "Video");
        File clip = new File(a.getCacheDir(), "drill.mp4"); // what the system's video chooser hands back
        byte[] bytes = "\0\0\0\u0018ftypmp42 a short clip of the fire drill".getBytes(StandardCharsets.ISO_8859_1);
        Files.write(clip.toPath(), bytes);
        NewsTest.handBack(a, new Intent().setData(Uri.fromFile(clip)));
        idleUntil("the compressed video's size", () -> a.findViewById(R.id.tv_forVideoSize).getVisibility() == View.VISIBLE);
        click(a, R.id.post_container);
        idleUntil("the post on the server", () -> server.store.first("news", "NewsHeading", "Fire drill walkthrough") != null);
        JsonObject post = server.store.first("news", "NewsHeading", "Fire drill walkthrough");
        String path = server.store.first("newsImages", "NewsIndex", post.get("NewsIndex").getAsString()).get("ImagePath").getAsString();
        assertTrue(path, path.endsWith(".mp4"));

        click(a, R.id.bb_menu_recents);
        NewsTest.refreshHome(a);
        tile(a, "Welcome to Decibel HR", R.id.container);
        click(a, R.id.btn_filter);
        choose("Events");
        waitFor(a, "Fire drill walkthrough");
        View card = NewsTest.card(a, "Fire drill walkthrough");
        assertEquals(View.VISIBLE, card.findViewById(R.id.VideoPreviewPlayButton_newsAdapter).getVisibility());
        card.findViewById(R.id.image_part_1).performClick();
        Intent play;
        do play = shadowOf(a).getNextStartedActivity(); // the player, past the choosers started before
        while (play.getComponent() == null || !play.getComponent().getClassName().equals(VideoActivity.class.getName()));
        String url = play.getStringExtra("String_VideoPath");
        assertTrue(url, url.endsWith("/" + path));
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, play).setup().get(); // downloads, then plays
        VideoView video = player.findViewById(R.id.videoView_videoActivity);
        idleUntil("the video playing", () -> shadowOf(video).getVideoURIString() != null);
        assertArrayEquals(bytes, Files.readAllBytes(new File(player.getExternalFilesDir(null), "My_decibel_downloaded_video.mp4").toPath()));
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void aVideoTheServerDoesNotHoldLeavesNoSpinner() {
        MainActivity a = startLoggedIn();
        Intent play = new Intent(a, VideoActivity.class)
                .putExtra("String_VideoPath", AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + "Uploads/gone.mp4");
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        idleUntil("the loader hidden", () -> !player.loader.isShowing());
    }

    @Test
    public void aVideoThatCannotBeCompressedIsReported() {
        MainActivity a = NewsTest.postForm("Unreadable clip", "The chooser handed back a file that is gone.", "Video");
        NewsTest.handBack(a, new Intent().setData(Uri.fromFile(new File(a.getCacheDir(), "gone.mp4"))));
        idleUntil("the error", () -> "Sorry, there was an error".equals(ShadowToast.getTextOfLatestToast()));
    }
}
