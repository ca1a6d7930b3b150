/*
 * Lets a user compose a news post with a title, description, channels, an expiry date and time,
 * and either a set of images or one video, then passes it to one of the upload methods inherited
 * from NewsServicesFragment. onCreateView wires up the click handlers. The attach control opens a
 * popup whose two items lead to the image picker or to a system video chooser, and
 * onActivityResult receives what comes back. A picked video is compressed on a background
 * AsyncTask, copied into the app's external files directory and previewed. Its path in VideoPath,
 * together with images_final, decides which upload method the post button calls. The expiry comes
 * from a date dialog whose callback opens a time dialog, and both write shared string fields that
 * are read at posting time.
 */
package com.garnolor.decibelmobilesolution.News.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.ybq.android.spinkit.SpinKitView;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ChannelDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.DateTimeDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.HorizontalListView;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.NewsServicesFragment;
import com.garnolor.decibelmobilesolution.News.Adapters.NewsHorizontalAdapter;
import com.garnolor.decibelmobilesolution.R;
import com.iceteck.silicompressorr.SiliCompressor;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.EasyAdapter;

/**
 * Acts as its own listener for the date dialog, the time dialog and the attach popup, so
 * onDateSet, onTimeSet and onMenuItemClick all run on this instance and write directly into its
 * fields.
 */
public class NewsPostFragment extends NewsServicesFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener,  PopupMenu.OnMenuItemClickListener {


    /**
     * Content URI returned by the video chooser; it is the source for compression, not the file
     * that gets uploaded.
     */
    private Uri video_uri;

    VideoView mVideoView;
    /**
     * File URI of the compressor's output; the cancel icon deletes the file it points to.
     */
    private Uri Compressed_uri;
    public ProgressDialog pd;
    /**
     * Absolute path of the copied compressed video. An empty string means no video is attached,
     * and the post button uses that to choose between the video branch and the image or text
     * branches.
     */
    private String VideoPath="";

    @BindView(R.id.title)
    EditText title_input;
    @BindView(R.id.desc)
    EditText desc_input;
    @BindView(R.id.channel_text)
    TextView channel_text;
    @BindView(R.id.expiry_text)
    TextView expiry_text;
    @BindView(R.id.post_container)
    RelativeLayout post_image;
    @BindView(R.id.select_image_container)
    RelativeLayout select_image;
    @BindView(R.id.icon_cancel_video)
    ImageView icon_cancel_video;
    @BindView(R.id.title_hint)
    TextView title_hint;
    @BindView(R.id.multi_hint)
    TextView multi_hint;
    @BindView(R.id.horizontal_list)
    HorizontalListView horizontal_list;
    @BindView(R.id.button_container)
    LinearLayout button_container;
    @BindView(R.id.spin_kit2)
    SpinKitView spinKitView2;

    @BindView(R.id.tv_forImg)
    TextView tv_forImg;
    @BindView(R.id.tv_forVideo)
    TextView tv_forVideo;
    @BindView(R.id.tv_forVideoSize)
    TextView tv_forVideoSize;

    /**
     * Playback position read back from saved state in onCreateView; onSaveInstanceState stores it
     * under PLAYBACK_TIME.
     */
    private int mCurrentPosition = 0;
    private static final String PLAYBACK_TIME = "play_time";

    /**
     * Title passed in through newInstance and shown in the title bar on each onResume.
     */
    String title ="";

    private static final String VIDEO_DIRECTORY = "/Compressed_Video";
    private static final String IMAGE_DIRECTORY = "/demonuts_upload_gallery";

    /**
     * images holds the raw picker result. images_final keeps only the entries with a non-empty
     * path, and it is what gets shown and uploaded.
     */
    ArrayList<Image> images = new ArrayList<>();
    ArrayList<Image> images_final = new ArrayList<>();

    /**
     * expiry_date is year-month-day and temp_format_date is month-day-year for the same pick;
     * expiry_time is hour:minute:second. None are zero padded, so month index 2 and day 5 give
     * "...-3-5" and "3-5-...".
     */
    String expiry_date ="";
    String expiry_time ="";
    String temp_format_date ="";
    /**
     * Comma-joined drop indexes of the chosen channels, sent unchanged by every post branch; it
     * stays empty if no channel is chosen.
     */
    String channel_index = "";

    private String compressedFile_size;
    /**
     * Size of the compressed file in decimal megabytes. It is null until a compression has
     * finished, and the post button enforces the 5.0 limit only once it is set.
     */
    private Double compressedFile_size_MB;
    /**
     * Request code that ties the video chooser started from the popup to the video branch of
     * onActivityResult.
     */
    public static final int REQUEST_PICK_VIDEO = 3;



    /**
     * The title travels in the arguments bundle so it survives fragment recreation; the instance
     * number is stored under its own key and is not read in this class.
     */
    public static NewsPostFragment newInstance(int instance, String title) {
        Bundle args = new Bundle();
        args.putInt("com.ncapdevi.sample.argsInstance", instance);
        args.putString("TITLE",title);
        NewsPostFragment fragment = new NewsPostFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_post_news, container, false);
        // Binding must come before any listener is attached, because the annotated view fields are
        // null until then.
        ButterKnife.bind(this, view);

        mVideoView = view.findViewById(R.id.videoView);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            title = bundle.getString("TITLE", "");
        }

        getChannels(null);
        // Pan mode keeps the focused field visible by shifting the window instead of resizing the
        // layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        select_image.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {
                showPopup(view);
                // The image list is made visible as soon as the chooser opens, before any result
                // returns; choosing video hides it again.
                tv_forImg.setVisibility(View.VISIBLE);
                horizontal_list.setVisibility(View.VISIBLE);

            }
        });

        // A position is only restored when the fragment is recreated from saved state.
        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt(PLAYBACK_TIME);
        }


        // Opens a date dialog set to today. Its onDateSet chains to the time dialog, so the expiry
        // label only changes after both dialogs are answered.
        expiry_text.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view)
            {
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog =  DatePickerDialog.newInstance(
                        NewsPostFragment.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );
                datePickerDialog.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
                datePickerDialog.show(getFragmentManager(), "1");
            }
        });

        icon_cancel_video.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {

                mVideoView.setVisibility(View.GONE);
                icon_cancel_video.setVisibility(View.GONE);
                // Only the compressor's output is deleted; the copy at VideoPath stays on disk.
                // Clearing VideoPath below makes the next post take the image or text branch.
                File fdelete = new File(Compressed_uri.getPath());
                if (fdelete.exists()) {
                    if (fdelete.delete()) {
                        Logger.d("fdelete"+Compressed_uri.getPath());
                        Logger.d("fdelete"+fdelete.getPath());
                    }
                }
                VideoPath ="";
                tv_forVideo.setVisibility(View.GONE);
                tv_forVideoSize.setVisibility(View.GONE);

            }
        });



        channel_text.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {

                // Names and indexes come from one findAll pass, so position i in the dialog
                // matches position i in both lists.
                ArrayList<String> channelNames = new ArrayList<>();
                ArrayList<String> channelIndexes = new ArrayList<>();

                for (ChannelDT channel : DataSupport.findAll(ChannelDT.class)){
                    channelNames.add(channel.getDropDescription());
                    channelIndexes.add(channel.getDropIndex());
                }
                new MaterialDialog.Builder(getActivity())
                       .title(getLabel().select_channel)
                        .items(channelNames)
                        .positiveColor(getActivity().getResources().getColor(R.color.teal_green))
                       .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {

                            // which holds positions in the displayed list. Each one is mapped back
                            // by fetching the ChannelDT rows again, so stored rows must keep the
                            // order they had when the dialog was built.
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                try {
                                    String strAllItems_index, strAllItems;
                                    // Both branches append a comma after each item, so indexes 4
                                    // and 7 become "4,7," before
                                    // AppHelper.getRemoveCommaFromString. With no item checked,
                                    // which[0] throws, the catch logs it and the previous
                                    // selection stays.
                                    if (which.length > 1) {
                                        strAllItems_index = "";
                                        strAllItems = "";
                                        for (int i : which) {
                                            strAllItems_index += DataSupport.findAll(ChannelDT.class).get(i).getDropIndex() + ",";
                                            strAllItems += DataSupport.findAll(ChannelDT.class).get(i).getDropDescription() + ",";
                                        }
                                    } else {
                                        strAllItems_index = DataSupport.findAll(ChannelDT.class).get(which[0]).getDropIndex() + ",";
                                        strAllItems = DataSupport.findAll(ChannelDT.class).get(which[0]).getDropDescription() + ",";
                                    }
                                    channel_index = AppHelper.getRemoveCommaFromString(strAllItems_index);
                                    channel_text.setText(AppHelper.getRemoveCommaFromString(strAllItems));
                                    Logger.d("phata_NahiRemove:"+AppHelper.getRemoveCommaFromString(channel_index)+":"+AppHelper.getRemoveCommaFromString(strAllItems));
                                    AppHelper.settextViewHint(channel_text, AppHelper.getRemoveCommaFromString(strAllItems), getResources().getString(R.string.select_channel));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Logger.d("phata_");
                                }

                                // Returning true lets the dialog apply the changed checkmarks.
                                return true;
                            }

                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {

                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        }).positiveText(R.string.choose)
                        .show();


            }
        });

        post_image.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {
                // Title, description, expiry date and expiry time are required. Channel and
                // attachments are not checked, so a post can go out with an empty channel_index.
                if(title_input.getText().toString().isEmpty() || desc_input.getText().toString().isEmpty() || expiry_date.isEmpty()
                        || expiry_time.isEmpty()){
                    ((MainActivity)getActivity()).messageSnackBar(getLabel().mandatory_field);
                    return;
                }
                // Any exception raised while reading fields or starting an upload is swallowed, so
                // the button then does nothing visible.
                try {
                    Logger.d("surveyVideo_pathinside button");
                    // Picks the upload: no video with at least one image goes to postNews, no
                    // video and no image to postNewsText, and a video to postNews_video. The "0"
                    // argument is the same in all three, and the expiry is sent as date and time
                    // joined by a space.
                    if (VideoPath.equals("")){
                        Logger.d("surveyVideo_pathvideo path is empty"+VideoPath);
                        if (images_final.size() >0){
                            postNews(button_container,channel_index, title_input.getText().toString(), desc_input.getText().toString(),"0", expiry_date +" "+expiry_time,images_final);
                        }else {
                            postNewsText(button_container,channel_index, title_input.getText().toString(), desc_input.getText().toString(),"0", expiry_date +" "+expiry_time);
                        }

                    }else {
                        Logger.d("surveyVideo_pathvideo path is not empty"+VideoPath);
                        // The 5.0 MB limit is checked against the size taken from the file length.
                        // Without that size the video goes straight to postNews_video.
                        if (compressedFile_size_MB != null){
                            if (compressedFile_size_MB <= 5.0){
                                postNews_video(button_container,channel_index, title_input.getText().toString(), desc_input.getText().toString(),"0", expiry_date +" "+expiry_time,VideoPath);
                            }
                            else {
                                ((MainActivity)getActivity()).messageSnackBar("Selected File should be less then 5.0 MB");
                            }
                        }else {
                            Logger.d("surveyVideo_pathvideo path is not empty");
                            postNews_video(button_container,channel_index, title_input.getText().toString(), desc_input.getText().toString(),"0", expiry_date +" "+expiry_time,VideoPath);
                        }

                    }
                }catch (Exception ignored){

                }
            }
        });

        desc_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The small label above each field shows the field's name only while the field has
                // text, acting as a floating hint; the title watcher below does the same.
                if (!desc_input.getText().toString().isEmpty()) {
                    multi_hint.setText(getResources().getString(R.string.description));
                }else multi_hint.setText("");

            }
        });

        title_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!title_input.getText().toString().isEmpty()) {
                    title_hint.setText(getResources().getString(R.string.title));
                }else title_hint.setText("");
            }
        });

        // showData is reached through a cast to MainActivity; if the host is another type, the
        // cast fails and the error is ignored.
        try {
            ((MainActivity)getActivity()).showData();
        }catch (Exception ignored){

        }

        return view;
    }

    /**
     * The popup's item clicks come back to onMenuItemClick on this fragment: item one leads to
     * images and item two to video.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(getContext(), v);
        popup.setOnMenuItemClickListener(this::onMenuItemClick);
        popup.inflate(R.menu.popup_menu);
        popup.show();

    }
        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onMenuItemClick (MenuItem item){
            switch (item.getItemId()) {
                // Item one drops any attached video path and hides the video views before opening
                // the image picker with argument 10. Images already in images_final are kept.
                case R.id.one:
                    try {
                        VideoPath = "";
                        tv_forVideo.setVisibility(View.GONE);
                        tv_forImg.setVisibility(View.VISIBLE);
                        horizontal_list.setVisibility(View.VISIBLE);
                        icon_cancel_video.setVisibility(View.GONE);
                        tv_forVideoSize.setVisibility(View.GONE);
                        mVideoView.setVisibility(View.GONE);
                        AppHelper.openImagePicker(getActivity(),this,10);
                    }catch (Exception e){
                    e.printStackTrace();
                    }
                    return true;
                // Item two discards the chosen images and shows the video section, then launches
                // any app that returns video content; the result arrives under REQUEST_PICK_VIDEO.
                case R.id.two:
                    try {
                        mVideoView.setVisibility(View.GONE);
                        icon_cancel_video.setVisibility(View.GONE);
                        tv_forVideoSize.setVisibility(View.GONE);

                        images_final.clear();
                        tv_forImg.setVisibility(View.GONE);
                        tv_forVideo.setVisibility(View.VISIBLE);
                        horizontal_list.setVisibility(View.GONE);


                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("video/*");
                        startActivityForResult(intent, REQUEST_PICK_VIDEO);
                        return true;
                    }catch (Exception e){
                        e.printStackTrace();
                        return false;
                    }


                default:
                    return false;
            }
        }


    @Override
    public void onPause() {
            super.onPause();
            // Below Android N the preview is paused here. From N on, a paused fragment can stay
            // visible in multi-window mode, and playback is stopped in onStop through
            // releasePlayer instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mVideoView.pause();
            }
    }

        @Override
        public void onResume() {
            // Re-applies this fragment's title to the shared activity title bar each time it
            // becomes active.
            super.onResume();
            ((MainActivity)getActivity()).setTitleBar(title, true,false,this,true);
        }


        @Override
        public void onStart() {
            super.onStart();
            // Registering in onStart pairs with unregistering in onStop, so bus events reach
            // getMessage only while the fragment is started.
            GlobalBus.getBus().register(this);

        }

        @Override
        public void onStop() {
            super.onStop();

            releasePlayer();
            GlobalBus.getBus().unregister(this);
        }

        /**
         * Receives FragmentUpdateMessage events while registered; the body does nothing with them.
         */
        @Subscribe
        public void getMessage(Events.FragmentUpdateMessage activityFragmentMessage){

        }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stores the current playback position so onCreateView can read it back after recreation.
        savedInstanceState.putInt(PLAYBACK_TIME, mVideoView.getCurrentPosition());

    }



        /**
         * Called from onStop, so the preview stops whenever the fragment leaves the screen.
         */
        private void releasePlayer() {
        mVideoView.stopPlayback();

    }


        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Image results are accepted under request code 100. Non-empty paths are appended to
            // images_final, which is not cleared first, so successive picks add up, and the
            // adapter is rebuilt over the whole list.
            if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    try {
                        images = data.getParcelableArrayListExtra("ImagePickerImages");
                        Logger.d("fileNAme_newsPostFragment"+images);
                        for (int i = 0; i < images.size(); i++) {
                            if (!images.get(i).getPath().isEmpty()) {
                                images_final.add(images.get(i));
                            }
                        }
                        horizontal_list.setAdapter(new EasyAdapter<>(getActivity(),NewsHorizontalAdapter.newInstance(getActivity(), this), images_final));
                        horizontal_list.invalidate();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

                // The video branch returns once compression has started. A result that is neither
                // OK nor cancelled shows an error toast for any request code. An OK image result
                // under code 100 also reaches this block but matches no branch.
                if (resultCode == Activity.RESULT_OK) {
                    if (requestCode == REQUEST_PICK_VIDEO) {
                        try {
                            video_uri = data.getData();
                            Logger.d("fileNAme_newsPostFragment"+video_uri);
                            // Playback controls are attached to the preview before the compressed
                            // file is set on it in onPostExecute.
                            MediaController mediaController = new MediaController(getContext());
                            mediaController.setMediaPlayer(mVideoView);
                            mVideoView.setMediaController(mediaController);

                            // Fixed location in the app's external files directory, passed to the
                            // compressor as its destination argument; every compression uses the
                            // same location.
                            File moviesDir = new File(Application.getAppContext().getExternalFilesDir(null)+ File.separator+"My_decibel_Compressed_video.mp4");
                            spinKitView2.setVisibility(View.VISIBLE);
                            // paths[1] carries the source URI as a string and paths[2] the
                            // destination; doInBackground reads only those two.
                            new CompressVideo().execute("false",video_uri.toString(), moviesDir.getPath());
                            return;


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode != Activity.RESULT_CANCELED) {

                    try {
                        Toast.makeText(getContext(), "Sorry, there was an error", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;

                }
        }



        /**
         * Compresses off the main thread, then on the main thread hands the result to the preview,
         * VideoPath and the size fields. As an inner class it uses the fragment's context and
         * views when it finishes.
         */
        @SuppressLint("StaticFieldLeak")
        private class CompressVideo extends AsyncTask<String, String, String> {
            Dialog dialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... paths) {
                // Stays null if the compressor throws URISyntaxException; onPostExecute treats
                // null as failure.
                String compressedPath = null;

                try {
                    Uri videoUri = Uri.parse(paths[1]);
                    compressedPath = SiliCompressor.with(getContext()).compressVideo(videoUri, paths[2]);

                    Logger.d("fileName_videoPath"+compressedPath);

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                return compressedPath;
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onPostExecute(String compressedPath) {
                super.onPostExecute(compressedPath);
                spinKitView2.setVisibility(View.GONE);

                Logger.d("fileName_mystring__"+compressedPath);
                // On failure the spinner is already hidden, and VideoPath and the preview keep
                // their previous state.
                if (compressedPath == null) {
                    Toast.makeText(getContext(), "Sorry, there was an error", Toast.LENGTH_LONG).show();
                    return;
                }

                // The compressor's output is copied through getFilePathFromURI. VideoPath gets the
                // copy's path, while Compressed_uri keeps the output so the cancel icon can delete
                // it.
                File file = new File(compressedPath);
                Compressed_uri = Uri.fromFile(file);
                Uri uri = Uri.fromFile(file);
                VideoPath = getFilePathFromURI(uri);

                Logger.d("fileName_videoPath_getFilePathFromURI"+VideoPath);
                Logger.d("fileName_videoPath_getFilePathFromURI_uri"+String.valueOf( Compressed_uri));
                mVideoView.setVideoURI(uri);
                mVideoView.setVisibility(View.VISIBLE);
                icon_cancel_video.setVisibility(View.VISIBLE);
                tv_forVideoSize.setVisibility(View.VISIBLE);
                mVideoView.start();

                try {
                    // Decimal megabytes: 4,200,000 bytes gives 4.2 and passes the post button's
                    // 5.0 limit, while 5,300,000 gives 5.3 and is refused.
                    long length = file.length();
                    compressedFile_size_MB = length / (1000.0 * 1000.0);

                    Logger.d("size_compressed_after_Video size: " + Formatter.formatShortFileSize(getContext(), length));
                    compressedFile_size = Formatter.formatShortFileSize(getContext(), length);
                    tv_forVideoSize.setText("Compressed Video Size= " + compressedFile_size);

                    // Strip the unit suffix to get the numeric part of the formatted size
                    int end_index =0;
                    // The number is cut from the formatted size just before its unit. For example,
                    // "4.2 MB" gives end_index 4 and substring "4.2 ", which is only logged. With
                    // any other unit end_index stays 0 and the substring is empty. The stored
                    // value is the file length in MB, set above.
                    if (compressedFile_size.contains("M") || compressedFile_size.contains("k")){
                        if (compressedFile_size.contains("M")){
                            end_index = compressedFile_size.indexOf("MB");
                            Logger.d("size_compressed_after"+String.valueOf(end_index));
                        }else if (compressedFile_size.contains("k")){
                            end_index = compressedFile_size.indexOf("kB");
                            Logger.d("size_compressed_after"+String.valueOf(end_index));
                        }
                    }

                    String sizeNumber = compressedFile_size.substring(0,end_index);
                    Logger.d("size_compressed_after_a"+sizeNumber);
                    Logger.d("size_compre_after_5mb"+String.valueOf(compressedFile_size_MB));

                }catch (Exception e){
                    e.printStackTrace();
                }

            }



        }



        /**
         * Creates a directory named My_decibel_uploaded_video.mp4 and writes the copy inside it,
         * named after the current time in milliseconds, so each call makes a new file. The path is
         * returned even when the copy fails, because copy swallows its errors.
         */
        public String getFilePathFromURI(Uri uri) {

            File moviesDir = new File(Application.getAppContext().getExternalFilesDir(null)+ File.separator+"My_decibel_uploaded_video.mp4");
            if (!moviesDir.exists()) {
                moviesDir.mkdirs();
            }


            File videoCopy = new File(moviesDir + File.separator+Calendar.getInstance().getTimeInMillis() + ".mp4");

            copy(uri, videoCopy);
            Logger.d("vPath--->" + videoCopy.getAbsolutePath() );
            return videoCopy.getAbsolutePath();
        }

        public void copy(Uri srcUri, File dstFile) {
            try {
                // Opening through the ContentResolver accepts both content and file URIs. A null
                // stream returns before dstFile is created, and any exception is printed and
                // swallowed.
                InputStream inputStream = getContext().getContentResolver().openInputStream(srcUri);
                if (inputStream == null) return;
                OutputStream outputStream = new FileOutputStream(dstFile);
                copystream(inputStream, outputStream);
                inputStream.close();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private static final int BUFFER_SIZE = 2048;

        /**
         * Copies in reads of up to BUFFER_SIZE bytes until read returns -1, and returns the sum of
         * the bytes read, so a 5,000-byte stream returns 5000. The finally block closes both
         * buffered wrappers even when a read or write throws, which also closes the streams passed
         * in.
         */
        public static int copystream(InputStream inputStream, OutputStream outputStream) throws Exception, IOException {
            byte[] buffer = new byte[BUFFER_SIZE];
            BufferedInputStream in = new BufferedInputStream(inputStream, BUFFER_SIZE);
            BufferedOutputStream out = new BufferedOutputStream(outputStream, BUFFER_SIZE);
            int count = 0, n = 0;
            try {
                while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                    out.write(buffer, 0, n);
                    count += n;
                }
                out.flush();
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(e.getMessage(), String.valueOf(e));
                }
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e(e.getMessage(), String.valueOf(e));
                }
            }
            return count;
        }

        /**
         * Removes the image at position and rebuilds the adapter over the whole list. An index
         * out of range is swallowed and the list stays as it was.
         */
        public void setImageAdapter(int position){
        try {
            images_final.remove(position);
            horizontal_list.setAdapter(new EasyAdapter<>(getActivity(), NewsHorizontalAdapter.newInstance(getActivity(),this), images_final));
            horizontal_list.invalidate();
        } catch (Exception ignored) {

        }
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1. The time dialog opened next uses 24-hour mode
        // and starts at the current time.
        expiry_date = year +"-"+(monthOfYear+1)+"-"+dayOfMonth;
        temp_format_date =  (monthOfYear+1)+"-"+dayOfMonth+"-"+year;

        final Calendar calendar = Calendar.getInstance();
        com.wdullaer.materialdatetimepicker.time.TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                NewsPostFragment.this,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),true);
        timePickerDialog.setAccentColor(getActivity().getResources().getColor(R.color.teal_green));
        timePickerDialog.show(getFragmentManager(), "1");
    }

    @Override
    public void onTimeSet(com.wdullaer.materialdatetimepicker.time.TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Hour 9, minute 5 and second 0 give "9:5:0". The label is built from DateTimeDT parsing
        // the month-day-year date plus this time, while expiry_date and expiry_time stay separate
        // until posting.
        expiry_time = hourOfDay +":"+(minute)+":"+second;
        DateTimeDT dateTimeDT =  new DateTimeDT(temp_format_date+" "+expiry_time);
        expiry_text.setText(dateTimeDT.getDate()+" "+dateTimeDT.getMonth()+", "+dateTimeDT.getYear());
        AppHelper.settextViewHint(expiry_text, dateTimeDT.getDate()+" "+dateTimeDT.getMonth()+", "+dateTimeDT.getYear() , getResources().getString(R.string.select_news_expiry_date));

    }

}
