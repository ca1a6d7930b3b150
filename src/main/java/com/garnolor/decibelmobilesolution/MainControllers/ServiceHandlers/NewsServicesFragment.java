/*
 * Fragment base that sends signed Retrofit requests to read news and channels, post text, image or
 * video news, delete news, and fetch a to-do profile picture. Each method gathers its request
 * values into one String array, mostly the index of the first stored ProfileDT row, the language
 * id kept in Prefs and the caller's arguments, then sends them together with
 * AppHelper.getSignature over that same array. Each callback scans the response headers for the
 * one whose language index equals the selected language. A success code there leads to LitePal
 * table rewrites, a GlobalBus FragmentUpdateMessage, or both. Any other code shows the header's
 * message in a MainActivity snackbar. Most methods hide the view they are given when the request
 * starts, and the callbacks or the event carry it back.
 */
package com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers;

import android.util.Log;
import android.view.View;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ChannelDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewsImagesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.ChannelGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.HeaderGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.NewsGDT;
import com.garnolor.decibelmobilesolution.DataTypes.GeneralDTs.TodoProfileImageGDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ToDoProfileImageDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.BaseFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.WebServices.PostNewsApi;
import com.garnolor.decibelmobilesolution.WebServices.RetroClient;
import com.garnolor.decibelmobilesolution.WebServices.ToDoProfileImageApi;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no fields, so every method works only from its arguments, Prefs, the LitePal tables and the
 * hosting activity. Subclasses call these methods and learn that a request finished through the
 * FragmentUpdateMessage posted on GlobalBus. Because the callbacks run after the call returns,
 * getActivity() may already be null or not a MainActivity. That is why each activity access has
 * its own try block: a detached fragment then loses only the snackbar or the back navigation, not
 * the rest of the callback.
 */
public class NewsServicesFragment extends BaseFragment {

    /**
     * Hides the view, then asks for the news of one channel. When the header for the selected
     * language has the success code, the NewsDT and NewsImagesDT tables are rewritten from the
     * response and an "update" event carrying the view is posted. On a network failure the view is
     * shown again and the same event is still posted, so listeners can render whatever news is
     * already stored. On a non-2xx response only the snackbar is shown: the view's visibility is
     * not changed there and no event is posted.
     */
    public void getNews(final View view, String channel_index) {
        try {
            // Hidden for as long as the request is in flight; the success path does not show it
            // again here, but hands the view on inside the event.
            view.setVisibility(View.GONE);
            // Every value sent is also placed in this array, and the signature is computed from that same
            // array. The positions here must line up with the arguments taken from it below, and a
            // new parameter has to go into both.
            String[] valuesToBeSigned = {"" + AppConstants.DASHBOARD_PROJECT_INDEX,
                    "" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    "" + channel_index};
            Call<NewsGDT> call = RetroClient.getNews().getData(valuesToBeSigned[0], valuesToBeSigned[1], valuesToBeSigned[2],
                    valuesToBeSigned[3], AppHelper.getSignature(valuesToBeSigned));
            // call.request() builds the request without sending it, so the full URL can be logged
            // before the call is enqueued.
            Logger.d("service_profile " + call.request().url());
            // enqueue returns at once. Retrofit on Android delivers onResponse and onFailure on
            // the main thread by default, which is why the callbacks can touch the view directly.
            call.enqueue(new Callback<NewsGDT>() {
                @Override
                public void onResponse(Call<NewsGDT> call, Response<NewsGDT> response) {
                    if (response.isSuccessful()) {
                        // Only headers whose language index equals the current Prefs language are
                        // acted on. For example, with headers for languages 1 and 2 and language 2
                        // selected, only the second header decides the outcome. If no header
                        // matches, nothing is stored, shown or posted.
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            // Uses the same key and default as the request, so a language change
                            // made while the call is running changes which header is matched.
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // Both tables are cleared only after a matching success
                                    // header, so a rejected response keeps the old news.
                                    DataSupport.deleteAll(NewsDT.class);
                                    DataSupport.deleteAll(NewsImagesDT.class);
                                    try {
                                        // Each received item is copied into a new NewsDT before
                                        // save(). createdBY is trimmed on the way. If any getter
                                        // throws, for example trim() on a null creator, this catch
                                        // ends the copy for the remaining items. Both tables have
                                        // already been emptied at that point, and the event below
                                        // is still posted.
                                        for (NewsDT newsDT : response.body().getNewsDTs()) {
                                            NewsDT storedNews = new NewsDT(newsDT.getChannelIndex(), newsDT.getChannelName(),
                                                    newsDT.getCreatedBY().trim(), newsDT.getCreationDate(), newsDT.getEmployeeIndex(),
                                                    newsDT.getEndDate(), newsDT.getNewsDesc(), newsDT.getNewsHeading(),
                                                    newsDT.getNewsIndex(), newsDT.getIsDeleteAble());
                                            storedNews.save();
                                            try {
                                                // Images come nested inside each news item but are
                                                // stored as separate rows, each keeping the value
                                                // from getNewIndex. Because this catch sits inside
                                                // the news loop, a failure in one item's images
                                                // skips only the rest of that item's images, and the
                                                // next news item is still saved.
                                                for (NewsImagesDT newsImages : newsDT.getImagesDTs()) {
                                                    NewsImagesDT storedNewsImage = new NewsImagesDT(newsImages.getImage(), newsImages.getImageIndex(),
                                                            newsImages.getNewIndex());
                                                    storedNewsImage.save();
                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Posted only after both tables are rewritten, so a receiver
                                    // that reads NewsDT sees the new rows. The view goes along so
                                    // the receiver gets the same view that was hidden above.
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                    GlobalBus.getBus().post(updateMessage);
                                } else {
                                    // Shows the server's text for this language. A detached
                                    // fragment or a non-MainActivity host throws on the cast or
                                    // the call, and the message is then dropped silently.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // The HTTP status was not 2xx, so the body is not read and a generic label
                        // text is shown instead of a server message.
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<NewsGDT> call, Throwable t) {
                    // Called for transport problems such as no connection or a timeout, where no
                    // HTTP response exists.
                    Logger.e("service_failure ", "" + t.getMessage());
                    view.setVisibility(View.VISIBLE);
                    try {
                        MainActivity activity = (MainActivity) getActivity();
                        // The value returned by getLabel() is discarded here; the text shown comes
                        // from the static field on LabelsController.
                        getLabel();
                        activity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }

                    // Posted even though nothing was fetched, so listeners refresh from the rows
                    // stored by an earlier successful call.
                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(updateMessage);

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Uploads a news item with the picked images as a multipart request. Each image is compressed
     * first and sent under the form field "SurveyImage". On a matching success header it posts the
     * "update" event, shows the server message and navigates back. Anything that throws before the
     * call is enqueued, such as a missing ProfileDT row or a compression error, lands in the outer
     * catch, which shows the view and a generic error.
     */
    protected void postNews(final View view, final String channelIndex, final String newsHeading, final String newDesc,
                            String startDate, String endDate, ArrayList<Image> file_path) {
        try {
            view.setVisibility(View.GONE);
            PostNewsApi postNewsApi = RetroClient.postNews();

            // One part slot per picked image. An empty list gives a zero-length array, and the
            // news is still posted with no image parts.
            int imageCount = file_path.size();
            MultipartBody.Part[] imageParts = new MultipartBody.Part[imageCount];
            File compressedImage;
            Log.d("file_path",String.valueOf(file_path));
            Log.d("file_path",String.valueOf(file_path.size()));
            Log.d("surveyImagePArts",String.valueOf(imageCount));

            for (int i = 0; i < file_path.size(); ++i) {
                // compress each picked image before upload
                compressedImage = (new Compressor(MainActivity.activity)).compressToFile(new File(file_path.get(i).getPath()));
                // The body is built from the compressed copy, not the picked file. The part's file
                // name is also taken from the compressed file.
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), compressedImage);
                // Every image uses the same form field name, so three images are sent as three
                // "SurveyImage" parts.
                imageParts[i] = MultipartBody.Part.createFormData("SurveyImage", compressedImage.getName(), photoRequestBody);
                Log.d("surveyVideo_getname",compressedImage.getName());
            }

            // Seven signed text values in a fixed order: profile index, language id, channel,
            // heading, description, end date and a fixed "0". The positions must match the
            // arguments passed below.
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    channelIndex, newsHeading, newDesc, endDate, "0"};
            // The signature covers only the seven text values; the image parts are passed
            // alongside it and are not part of the signed array.
            Call<HeaderGDT> call = postNewsApi.postNews(valuesToBeSigned[0], valuesToBeSigned[1], valuesToBeSigned[2], valuesToBeSigned[3], valuesToBeSigned[4], valuesToBeSigned[5],
                    valuesToBeSigned[6], AppHelper.getSignature(valuesToBeSigned), imageParts);
            Log.d("survaryParts",String.valueOf(imageParts));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    // The view is shown again for any 2xx response, before the header is checked,
                    // so it comes back even when the server rejects the post.
                    if (response.isSuccessful()) {
                        view.setVisibility(View.VISIBLE);
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // On success the event is posted first, then the message is shown
                                // and the screen is left. The snackbar and onBackPressed share one
                                // try block, so if showing the message throws, the back navigation
                                // is skipped too.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);

                                    GlobalBus.getBus().post(updateMessage);

                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        getActivity().onBackPressed();
                                    } catch (Exception e) {
                                    }

                                } else {
                                    // The server refused the post; the screen stays open so the
                                    // user can change the input and try again.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        view.setVisibility(View.VISIBLE);
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    view.setVisibility(View.VISIBLE);
                    try {
                        MainActivity activity = (MainActivity) getActivity();
                        getLabel();
                        activity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }

                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(updateMessage);

                }
            });
        } catch (Exception e) {
            // Reached only for errors raised before enqueue; errors after that point arrive in
            // onFailure instead.
            e.printStackTrace();
            try {
                view.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
            } catch (Exception ex) {
            }
        }
    }

    protected void postNews_video(final View view, final String channelIndex, final String newsHeading, final String newDesc,
                                  String startDate, String endDate, String file_path_video) {
        try {

            Log.d("surveyVideo","inside video");
            view.setVisibility(View.GONE);
            PostNewsApi postNewsApi = RetroClient.postNews();

            Log.d("surveyVideo_path",file_path_video);
            Log.d("surveyVideo_path",file_path_video);
            Log.d("surveyVideo_length",String.valueOf(file_path_video.length()));

            // No existence check is made here. OkHttp opens a file body only when it writes the
            // request, so a missing or unreadable file is reported through onFailure, not through
            // the outer catch.
            File file = new File(file_path_video);
            RequestBody videoBody = RequestBody.create(MediaType.parse("*/*"), file);
            // MultipartBody.Part is used to send also the actual file name
           MultipartBody.Part  videoPart = MultipartBody.Part.createFormData("SurveyImage", file.getName(), videoBody);
            Log.d("surveyVideo_getname",file.getName());
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    channelIndex, newsHeading, newDesc, endDate, "0"};
            // Same seven signed values, in the same order, as the image upload; only the single
            // video part differs.
            Call<HeaderGDT> call = postNewsApi.postNews_video(valuesToBeSigned[0], valuesToBeSigned[1], valuesToBeSigned[2], valuesToBeSigned[3], valuesToBeSigned[4], valuesToBeSigned[5],
                    valuesToBeSigned[6], AppHelper.getSignature(valuesToBeSigned), videoPart);
            Log.d("survaryParts",String.valueOf(videoPart));
            Logger.d("service_profile_videoUpload " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        // As in postNews, any 2xx response shows the view again before the header
                        // is examined.
                        view.setVisibility(View.VISIBLE);
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    // A success leads to the event, the server message and back
                                    // navigation, in that order.
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);

                                    GlobalBus.getBus().post(updateMessage);

                                    try {
                                        Logger.d("surveyVideomsg-------------");
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        getActivity().onBackPressed();
                                    } catch (Exception e) {
                                    }

                                } else {
                                    // A header with another code only shows the server text; the
                                    // view is already visible and no event is posted.
                                    try {
                                        Logger.d("surveyVideomsg-------------2222222");
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-2xx status gives the generic label message and no event.
                        view.setVisibility(View.VISIBLE);
                        try {
                            Logger.d("surveyVideomsg-------------Onfailure_2222222");
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    // A transport failure, which includes an unreadable video file, shows the
                    // internet label and posts the "update" event.
                    Logger.e("service_failure ", "" + t.getMessage());
                    view.setVisibility(View.VISIBLE);
                    try {
                        MainActivity activity = (MainActivity) getActivity();
                        getLabel();
                        activity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }

                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(updateMessage);

                }
            });
        } catch (Exception e) {
            // Reached for failures before enqueue, such as a null path or no stored profile; the
            // view is restored and a generic message is shown.
            e.printStackTrace();
            try {
                view.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
            } catch (Exception ex) {
            }
        }
    }


    /**
     * Posts a news item without attachments through the postTextNews client, using the same seven
     * signed values as the upload methods. The response handling matches postNews: the view is
     * restored on any response, and a success posts the event and navigates back.
     */
    protected void postNewsText(final View view, final String channelIndex, final String newsHeading, final String newDesc,
                                String startDate, String endDate) {
        try {
            view.setVisibility(View.GONE);

            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(),
                    "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                    channelIndex, newsHeading, newDesc, endDate, "0"};
            // Uses a separate client from RetroClient.postNews(), and the request carries no
            // multipart parts.
            Call<HeaderGDT> call = RetroClient.postTextNews().postNews(valuesToBeSigned[0], valuesToBeSigned[1], valuesToBeSigned[2], valuesToBeSigned[3], valuesToBeSigned[4], valuesToBeSigned[5],
                    valuesToBeSigned[6], AppHelper.getSignature(valuesToBeSigned));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        view.setVisibility(View.VISIBLE);
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                // Only the header for the selected language decides whether the
                                // screen is left.
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);

                                    GlobalBus.getBus().post(updateMessage);

                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                        getActivity().onBackPressed();
                                    } catch (Exception e) {
                                    }

                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-2xx status shows the view and a generic label text; no event is
                        // posted.
                        view.setVisibility(View.VISIBLE);
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());
                    view.setVisibility(View.VISIBLE);
                    try {
                        MainActivity activity = (MainActivity) getActivity();
                        getLabel();
                        activity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }

                    // Posted on network failure as well, as in the other posting methods.
                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                    GlobalBus.getBus().post(updateMessage);

                }
            });
        } catch (Exception e) {
            // Covers errors raised while building the request, for example findFirst finding no
            // ProfileDT row.
            e.printStackTrace();
            try {
                view.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Replaces the stored channel list and posts an event with an empty tag instead of "update".
     * Only the profile index is signed. Unlike the news methods, every view visibility change has
     * its own try block, so a problem with the view cannot stop the request or the table update.
     */
    protected void getChannels(final View view) {
        try {
            // Kept in a separate try block so that a failure here does not prevent the request
            // below from being sent.
            view.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex()};
            Call<ChannelGDT> call = RetroClient.getChannels().getData(valuesToBeSigned[0], AppHelper.getSignature(valuesToBeSigned));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<ChannelGDT>() {
                @Override
                public void onResponse(Call<ChannelGDT> call, Response<ChannelGDT> response) {
                    if (response.isSuccessful()) {
                        try {
                            // Shown for any 2xx response, before the headers are checked.
                            view.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // The delete runs inside the same try block as the
                                        // inserts. If saving fails partway, the table is left
                                        // holding only the channels saved so far, and the event
                                        // below is still posted.
                                        DataSupport.deleteAll(ChannelDT.class);
                                        for (ChannelDT channelDT : response.body().getChannelDTs()) {
                                            // Only the drop index and drop description are kept
                                            // for each channel.
                                            ChannelDT storedChannel = new ChannelDT(channelDT.getDropIndex(), channelDT.getDropDescription());
                                            storedChannel.save();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The empty tag differs from the "update" posted by the news
                                    // methods.
                                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "", view);
                                    GlobalBus.getBus().post(updateMessage);
                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            view.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ChannelGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());

                    try {
                        MainActivity activity = (MainActivity) getActivity();
                        getLabel();
                        activity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }

                    try {
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }

                    Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "", view);
                    GlobalBus.getBus().post(updateMessage);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the profile image URL for one employee and stores it locally. It works with no view,
     * posts no event, and its onFailure only logs. The employeeID is the only signed value; a null
     * id is concatenated to the text "null" and that text is signed.
     */
    protected void updateToDoProfilePic(final String employeeID) {
        try {
            ToDoProfileImageApi profileImageApi = RetroClient.getToDoProfilePic();
            String[] valuesToBeSigned = {"" + employeeID};
            Call<TodoProfileImageGDT> call = profileImageApi.getData(valuesToBeSigned[0], AppHelper.getSignature(valuesToBeSigned));
            Logger.d("ToDoProfilePic_service " + call.request().url());
            call.enqueue(new Callback<TodoProfileImageGDT>() {
                @Override
                public void onResponse(Call<TodoProfileImageGDT> call, Response<TodoProfileImageGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {
                                    try {
                                        // saveOrUpdate updates the rows whose employeeIndex
                                        // matches this id, or inserts a new row when none match,
                                        // so repeated calls keep one row per employee. A missing
                                        // image object in the body throws here and is only
                                        // printed.
                                        ToDoProfileImageDT storedProfileImage = new ToDoProfileImageDT(response.body().getToDoProfileImageDTS().getImageURL(), employeeID);
                                        storedProfileImage.saveOrUpdate("employeeIndex = ?", "" + employeeID);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    // A non-success header for the selected language is shown as a
                                    // snackbar even though this method has no view of its own.
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<TodoProfileImageGDT> call, Throwable t) {
                    // A transport failure is only logged: no message is shown and no local data
                    // changes.
                    Logger.e("service_failure ", "" + t.getMessage());

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Asks the server to delete one news item, signing the profile index, channel index and news
     * index in that order. No local NewsDT rows are removed here; on success it only posts the
     * "update" event. The view is not hidden at any point, and on a network failure only the
     * internet message is shown, with no event.
     */
    public void deleteNews(final View view, final String channelIndex, final String newsIndex) {
        try {
            String[] valuesToBeSigned = {"" + DataSupport.findFirst(ProfileDT.class).getIndex(), channelIndex, newsIndex};
            // The array positions map to the three arguments in the same order in which they were
            // placed in the array.
            Call<HeaderGDT> call = RetroClient.deleteNewsApi().deletNews(valuesToBeSigned[0], valuesToBeSigned[1], valuesToBeSigned[2], AppHelper.getSignature(valuesToBeSigned));
            Logger.d("service_profile " + call.request().url());
            call.enqueue(new Callback<HeaderGDT>() {
                @Override
                public void onResponse(Call<HeaderGDT> call, Response<HeaderGDT> response) {
                    if (response.isSuccessful()) {
                        for (int i = 0; i < response.body().getHeaderDTs().size(); i++) {
                            if (response.body().getHeaderDTs().get(i).getLanguageIndex() == Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID)) {
                                if (response.body().getHeaderDTs().get(i).getCode() == AppConstants.SUCCESS_CODE) {

                                    // A caller can pass null for the view to have the deletion
                                    // happen without any event being posted.
                                    if (view != null) {
                                        Events.FragmentUpdateMessage updateMessage = new Events.FragmentUpdateMessage(getActivity(), "update", view);
                                        GlobalBus.getBus().post(updateMessage);

                                    }
                                } else {
                                    try {
                                        ((MainActivity) getActivity()).messageSnackBar(response.body().getHeaderDTs().get(i).getMessage());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            ((MainActivity) getActivity()).messageSnackBar("" + getLabel().something_went_wrong);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<HeaderGDT> call, Throwable t) {
                    Logger.e("service_failure ", "" + t.getMessage());

                    try {
                        // No event is posted on failure, so listeners keep showing the item that
                        // was not deleted.
                        MainActivity activity = (MainActivity) getActivity();
                        getLabel();
                        activity.messageSnackBar("" + LabelsController.check_your_internet);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {

        }
    }

}
