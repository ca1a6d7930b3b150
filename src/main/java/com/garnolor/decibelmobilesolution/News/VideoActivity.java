/*
 * Plays a video, whose address arrives in the String_VideoPath intent extra, by first downloading
 * it to app storage. onCreate binds the VideoView and passes the path to setImageUrl. setImageUrl
 * shows a non-cancellable loader, strips the domain base URL, and then enqueues a Retrofit
 * download from a background task. The response callback writes the body to
 * My_decibel_downloaded_video.mp4 and, if that succeeds, attaches a MediaController and starts
 * playback from the local file. The loader field is shared: initLoaderNoCancel creates it, and
 * hideLoader dismisses it on the empty-URL, failure, empty-body and success branches.
 */
package com.garnolor.decibelmobilesolution.News;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoActivity extends AppCompatActivity {
    VideoView videoView;
    String Video_path;
    /**
     * Progress dialog shown while the video downloads; it stays null until initLoaderNoCancel
     * succeeds, which hideLoader checks for.
     */
    MaterialDialog loader;
    private static final String IMAGE_DIRECTORY = "/My_decibel_video";
    private static final int BUFFER_SIZE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Any exception during setup is printed and swallowed, so the activity stays open with no
        // playback.
        try {
            Video_path = getIntent().getStringExtra("String_VideoPath");
            Logger.d("Video_path" + Video_path);
            videoView = findViewById(R.id.videoView_videoActivity);
            setImageUrl(Video_path);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * autoDismiss(false) and an indeterminate progress keep the dialog up until hideLoader is
     * called; a failure while building it is ignored and leaves loader unchanged.
     */
    public void initLoaderNoCancel(String title, String des) {
        try {
            loader = new MaterialDialog.Builder(this)
                    .title(title)
                    .content(des)
                    .autoDismiss(false)
                    .progress(true, 0)
                    .show();
        } catch (Exception e) {
        }
    }
    public void hideLoader() {
        try {
            if (loader == null) return;
            loader.dismiss();
        } catch (Exception e) {

        }
    }
    public void setImageUrl(String videoUrl) {
        // A missing extra becomes an empty string, which the empty check below turns into an
        // immediate hideLoader with no download.
        if (videoUrl == null) videoUrl = "";
        Logger.d("videoUrl" + videoUrl);
        initLoaderNoCancel("Loading", "Please wait...");
        // Strip the domain's base URL so the download API gets a relative path
        if (videoUrl.contains(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")))) {
            // For example, if the base URL is B and videoUrl is B followed by media/clip.mp4, only
            // media/clip.mp4 is passed to getData.
            videoUrl = videoUrl.replace(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")), "");
            Logger.d("videoUrl_insideIf_block" + videoUrl);
        }
        if (videoUrl.isEmpty()) hideLoader();
        if (videoUrl != null && !videoUrl.isEmpty()) {
            try {
                // Copied into an effectively final local so the anonymous Runnable can capture it.
                String finalVideoUrl = videoUrl;
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        Call<ResponseBody> call = null;
                        try {
                            call = RetroClient.downloadApi().getData(finalVideoUrl);
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    try {
                                        if (response.body() != null) {
                                            // The body is saved under a fixed name, so each
                                            // playback overwrites the previous download; the path
                                            // built below has to match where AppHelper writes this
                                            // name.
                                            boolean writtenToDisk = AppHelper.writeResponseBodyToDisk(response.body(), "My_decibel_downloaded_video.mp4");

                                            if (!writtenToDisk) {
                                                Logger.d("videoUrl_My_decibel_connect_image => not saved");
                                                hideLoader();
                                            } else {
                                                Logger.d("videoUrl_My_decibel_connect_image => successfully saved");
                                                // Rebuilds the saved file's location from the app's
                                                // external files directory plus the same file name,
                                                // and plays it as a file URI.
                                                Uri uriVideo = Uri.fromFile(new File(Application.getAppContext().getExternalFilesDir(null) + File.separator + "My_decibel_downloaded_video.mp4"));
                                                Logger.d("videoUrl_responsebody_suucessful" + uriVideo);
                                                Logger.d("videoUrl_My_decibel_connect_image => successfully saved finally");
                                                MediaController mediaController = new MediaController(VideoActivity.this);
                                                // Anchoring to videoView places the playback
                                                // controls over the video.
                                                mediaController.setAnchorView(videoView);
                                                // On success the loader is dismissed here,
                                                // after the response body has been saved.
                                                hideLoader();
                                                videoView.setMediaController(mediaController);
                                                videoView.setVideoURI(uriVideo);
                                                // A failure to start is only printed; the loader has
                                                // already been dismissed by this point.
                                                try {
                                                    videoView.start();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            hideLoader();
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    // A network or conversion failure only dismisses the loader;
                                    // nothing is shown to the user.
                                    hideLoader();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Logs the press and keeps the default behaviour of finishing the activity.
        Log.d("onbackPreseed","onbackPreseed");
        super.onBackPressed();
    }
}
