/*
 * Binds one NewHomeNewsDT news item to a list row inflated from item_news. The row shows the
 * title, a description with clickable URLs, a creator/time/channel line, an avatar, and an
 * attachment grid whose layout is picked by the attachment count. Tapping a tile opens a
 * full-screen image viewer over the item's attachment list at that tile's index, or plays a single
 * mp4 in VideoActivity. Long-press and the delete button both delete through NewsFragment.fragment
 * and remove the row from its easyAdapter. The static activity set by newInstance is shared by
 * every holder and must be set before any viewer or dialog opens.
 */
package com.garnolor.decibelmobilesolution.News.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeNewsDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeNewsImagesDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.DialogeController;
import com.garnolor.decibelmobilesolution.News.Fragments.NewsFragment;
import com.garnolor.decibelmobilesolution.News.VideoActivity;
import com.garnolor.decibelmobilesolution.R;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_news)
public class NewsAdapter extends ItemViewHolder<NewHomeNewsDT> {


    @ViewId(R.id.container)
    RelativeLayout container;
    @ViewId(R.id.description)
    AutoLinkTextView item_description;
    @ViewId(R.id.title)
    TextView item_name;

    /**
     * Only tile of single_image_layout. It shows either a plain image or, for an mp4 path, a
     * Glide-loaded picture, and its click action depends on singleIsImage.
     */
    @ViewId(R.id.image_part_1)
    SimpleDraweeView image_part_1;

    @ViewId(R.id.single_image_layout)
    RelativeLayout single_image_layout;

    /**
     * Two-tile layout used when an item has exactly two attachments; image_part_2 and image_part_3
     * show indices 0 and 1.
     */
    @ViewId(R.id.double_image_layout)
    RelativeLayout double_image_layout;

    @ViewId(R.id.image_part_2)
    SimpleDraweeView image_part_2;

    @ViewId(R.id.image_part_3)
    SimpleDraweeView image_part_3;

    /**
     * Three-tile layout for exactly three attachments; image_part_4 to image_part_6 show indices 0
     * to 2.
     */
    @ViewId(R.id.triple_image_layout)
    RelativeLayout triple_image_layout;

    @ViewId(R.id.image_part_4)
    SimpleDraweeView image_part_4;

    @ViewId(R.id.image_part_5)
    SimpleDraweeView image_part_5;

    @ViewId(R.id.image_part_6)
    SimpleDraweeView image_part_6;

    /**
     * Layout for four or more attachments; image_part_7 to image_part_10 show only the first four,
     * and counter_image shows how many more there are.
     */
    @ViewId(R.id.multiple_image_layout)
    RelativeLayout multiple_image_layout;

    @ViewId(R.id.image_part_7)
    SimpleDraweeView image_part_7;

    @ViewId(R.id.image_part_8)
    SimpleDraweeView image_part_8;

    @ViewId(R.id.image_part_9)
    SimpleDraweeView image_part_9;

    @ViewId(R.id.image_part_10)
    SimpleDraweeView image_part_10;

    /**
     * Shows "+N", where N is the attachment count minus three, and opens the viewer at index 3
     * when tapped.
     */
    @ViewId(R.id.counter_image)
    TextView counter_image;

    /**
     * Target of the long-press delete menu; also passed to deleteNews by the delete-button path.
     */
    @ViewId(R.id.main_container)
    LinearLayout main_container;

    @ViewId(R.id.profile_image)
    SimpleDraweeView profile_image;

    @ViewId(R.id.time_ago)
    TextView time_ago;
    @ViewId(R.id.btn_delete)
    TextView btn_delete;

    @ViewId(R.id.rel_layout_item_temp_single_img)
    RelativeLayout rel_layout_item_temp_single_img;

    /**
     * Play overlay drawn over image_part_1; it is made visible only when the single attachment is
     * an mp4.
     */
    @ViewId(R.id.VideoPreviewPlayButton_newsAdapter)
    ImageView VideoPreviewPlayButton_newsAdapter;

    /**
     * Only ever hidden here, in the single-image branch, so a reused row never keeps it showing.
     */
    @ViewId(R.id.videoView_news)
    VideoView videoView_news;

    // 1 when the single attachment is an image, 0 when it is a video
    private int singleIsImage = 0;

    /**
     * Shared by all holders. Each newInstance call replaces it, so every row uses the activity
     * passed last. Viewers, dialogs and resource lookups below read it.
     */
    static Activity activity;

    /**
     * Stores the activity in the static field and returns the holder class rather than an
     * instance, so the caller can hand the class to the adapter that builds the rows.
     */
    public static Class<NewsAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return NewsAdapter.class;
    }

    /**
     * Passes the inflated row view to ItemViewHolder; all per-item work happens in onSetValues.
     */
    public NewsAdapter(final View parent) {
        super(parent);
    }


    /**
     * Runs on every bind of a reused row view. Each branch below therefore sets the visibility of
     * all four attachment layouts, and every click listener is re-created so it captures the
     * current final item and positionInfo rather than an earlier one.
     */
    @Override
    public void onSetValues(final NewHomeNewsDT item, final PositionInfo positionInfo) {
        item_name.setText(item.getNewsHeading());

        // URL mode is registered before the text is set, so links in the description are detected
        // when setAutoLinkText parses it.
        item_description.addAutoLinkMode(AutoLinkMode.MODE_URL);
        item_description.setAutoLinkText(item.getNewsDesc());

        try {
            // Shows "creator - time ago", then the channel on a new line. If any getter returns
            // null, the line is blanked.
            time_ago.setText(item.getCreatorName().trim() + " - " + AppHelper.getTimeAgo(item.getCreationDate()) + "\n" + item.getChannelName());
            // An empty creator name blanks the whole line, channel included, even though the
            // concatenation above succeeded.
            if (item.getCreatorName().isEmpty()) {
                time_ago.setText(" ");
            }
        } catch (Exception e) {
            time_ago.setText(" ");
        }

        try {
            if (item.getIsDeleteAble().equals("1")) {
                btn_delete.setVisibility(View.GONE);
            } else {
                btn_delete.setVisibility(View.GONE);
            }
        }
        catch (Exception e) {

        }


        // getItem() returns the item currently bound to this holder. The matched URL text and that
        // item's channel name go to AppHelper.openBrower.
        item_description.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                AppHelper.openBrower(matchedText, getItem().getChannelName());
            }
        });


        // Avatar source is chosen by substring, in this order: "http" means the value is parsed as
        // a full URI; "base64" means the raw string is passed to the String overload; anything
        // else is treated as a path and prefixed with the base URL. For example, "uploads/a.jpg"
        // becomes getBaseUrl(domain) + "uploads/a.jpg". A value containing both "http" and
        // "base64" takes the first branch.
        try {
            if (item.getCreatorImage() != null&&!item.getCreatorImage().isEmpty()) {
                if (item.getCreatorImage().contains("http")) {

                    Logger.d("yaha_1");
                    try {
                        profile_image.setImageURI(Uri.parse(item.getCreatorImage()));
                    }
                    catch (Exception e){
                    e.printStackTrace();
                    }


                } else if (item.getCreatorImage().contains("base64")) {
                    Logger.d("yaha_3");

                    profile_image.setImageURI(item.getCreatorImage());


                } else {
                    Logger.d("yaha_2");

                    profile_image.setImageURI(Uri.parse(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + item.getCreatorImage()));
                }

            } else {
                // The cast selects the Uri overload. Clearing here stops a reused row from keeping
                // the previous item's avatar when this item has none.
                profile_image.setImageURI((Uri) null);
            }
        } catch (Exception e) {

        }


        // Chooses the layout by attachment count: 0 hides all four layouts, 1 uses single, 2
        // double, 3 triple, 4 or more multiple. For example, 5 attachments use the multiple layout
        // with tiles for indices 0 to 3 and a counter of "+2".
        if ((item.getImages(item.getNewsIndex())).size() < 1) {
            Logger.d("item.getImages" + item.getImages(item.getNewsIndex()).size());

            single_image_layout.setVisibility(View.GONE);
            double_image_layout.setVisibility(View.GONE);
            triple_image_layout.setVisibility(View.GONE);
            multiple_image_layout.setVisibility(View.GONE);

        } else if (item.getImages(item.getNewsIndex()).size() == 1) {


            RequestOptions requestOptions = new RequestOptions();

            try {
                single_image_layout.setVisibility(View.VISIBLE);
                // Any path containing "mp4" anywhere, such as "media/clip.mp4", counts as a video.
                // That sets singleIsImage to 0, shows the play overlay and loads the picture with
                // Glide instead of Fresco.
                if ((item.getImages(item.getNewsIndex()).get(0)).getImagePath().contains("mp4")) {
                    singleIsImage = 0;
                    image_part_1.setVisibility(View.VISIBLE);
                    double_image_layout.setVisibility(View.GONE);
                    triple_image_layout.setVisibility(View.GONE);
                    multiple_image_layout.setVisibility(View.GONE);
                    VideoPreviewPlayButton_newsAdapter.setVisibility(View.VISIBLE);
                    requestOptions.isMemoryCacheable();

                    // Glide gets the full URL, built as the base URL for the stored DOMAIN_ID
                    // preference plus the attachment path, the same prefixing every tile uses.
                    Glide.with(getContext())
                            .setDefaultRequestOptions(requestOptions)
                            .load(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + (item.getImages(item.getNewsIndex()).get(0)).getImagePath())
                            .into(image_part_1);


                } else {
                    singleIsImage = 1;
                    // Hides the video view and play overlay left from a previous bind, since the
                    // same row view may have shown a video item before.
                    videoView_news.setVisibility(View.GONE);
                    VideoPreviewPlayButton_newsAdapter.setVisibility(View.GONE);
                    image_part_1.setVisibility(View.VISIBLE);
                    double_image_layout.setVisibility(View.GONE);
                    triple_image_layout.setVisibility(View.GONE);
                    multiple_image_layout.setVisibility(View.GONE);
                    image_part_1.setImageURI(Uri.parse(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + (item.getImages(item.getNewsIndex())).get(0).getImagePath()));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (item.getImages(item.getNewsIndex()).size() == 2) {

            single_image_layout.setVisibility(View.GONE);
            double_image_layout.setVisibility(View.VISIBLE);
            triple_image_layout.setVisibility(View.GONE);
            multiple_image_layout.setVisibility(View.GONE);
            // Tile 0 uses the Uri overload and tile 1 the String overload. Both receive the same
            // base-URL-plus-path string.
            image_part_2.setImageURI(Uri.parse(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + (item.getImages(item.getNewsIndex())).get(0).getImagePath()));
            image_part_3.setImageURI(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + item.getImages(item.getNewsIndex()).get(1).getImagePath());

        } else if (item.getImages(item.getNewsIndex()).size() == 3) {
            Logger.d("item.getImages(item.getNewsIndex()).size()" + item.getImages(item.getNewsIndex()).size());

            single_image_layout.setVisibility(View.GONE);
            double_image_layout.setVisibility(View.GONE);
            triple_image_layout.setVisibility(View.VISIBLE);
            multiple_image_layout.setVisibility(View.GONE);
            // Each of the three tiles shows the attachment at its own index, 0 to 2.
            image_part_4.setImageURI(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + item.getImages(item.getNewsIndex()).get(0).getImagePath());
            image_part_5.setImageURI(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + item.getImages(item.getNewsIndex()).get(1).getImagePath());
            image_part_6.setImageURI(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + item.getImages(item.getNewsIndex()).get(2).getImagePath());

        } else if (item.getImages(item.getNewsIndex()).size() > 3) {
            Logger.d("item.getImages(item.getNewsIndex()).size()" + item.getImages(item.getNewsIndex()).size());

            single_image_layout.setVisibility(View.GONE);
            double_image_layout.setVisibility(View.GONE);
            triple_image_layout.setVisibility(View.GONE);
            multiple_image_layout.setVisibility(View.VISIBLE);
            // Only indices 0 to 3 are drawn. Attachments from index 4 on are reachable only
            // through the image viewer.
            image_part_7.setImageURI(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + item.getImages(item.getNewsIndex()).get(0).getImagePath());
            image_part_8.setImageURI(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + item.getImages(item.getNewsIndex()).get(1).getImagePath());
            image_part_9.setImageURI(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + item.getImages(item.getNewsIndex()).get(2).getImagePath());
            image_part_10.setImageURI(AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + item.getImages(item.getNewsIndex()).get(3).getImagePath());
            // N is the size minus three. For example, 6 attachments give "+3" and exactly 4 give
            // "+1".
            counter_image.setText("+" + String.valueOf(item.getImages(item.getNewsIndex()).size() - 3));

            // Opens the viewer at index 3, the same start as tapping image_part_10, so the user
            // can swipe on to the attachments that are not drawn.
            counter_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<NewHomeNewsImagesDT> images = item.getImages(item.getNewsIndex());
                    // The viewer receives the item's attachment list. The formatter maps each
                    // NewHomeNewsImagesDT to base URL plus its path, so the viewer loads the same
                    // URLs the tiles show.
                    new ImageViewer.Builder<>(activity, images)
                            .setStartPosition(3)

                            .setFormatter(new ImageViewer.Formatter<NewHomeNewsImagesDT>() {

                                @Override
                                public String format(NewHomeNewsImagesDT customImage) {
                                    return AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + customImage.getImagePath();
                                }
                            })
                            .show();
                }
            });
        }

        // Set on every bind, even when single_image_layout is hidden. singleIsImage is read at
        // click time, so it reflects the last size-one bind of this holder.
        image_part_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("xyzzzinside pic");
                final ArrayList<NewHomeNewsImagesDT> images = item.getImages(item.getNewsIndex());
                // With singleIsImage 1 the image viewer opens at the first attachment. Otherwise
                // VideoActivity starts with the full video URL under the extra "String_VideoPath".
                if (singleIsImage == 1) {

                    new ImageViewer.Builder<>(activity, images)
                            .setStartPosition(0)

                            .setFormatter(new ImageViewer.Formatter<NewHomeNewsImagesDT>() {

                                @Override
                                public String format(NewHomeNewsImagesDT customImage) {
                                    return AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + customImage.getImagePath();
                                }
                            })
                            .show();

                } else {
                    // Exceptions from building or starting the intent are only printed, so a
                    // failed launch leaves the row as it was.
                    try {
                        Intent intent = new Intent(getContext(), VideoActivity.class);
                        intent.putExtra("String_VideoPath", AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID,""))  + item.getImages(item.getNewsIndex()).get(0).getImagePath());
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Tiles of the two-, three- and four-tile layouts each open the same attachment list,
        // starting at the index that tile draws: 0 here, 1 for image_part_3.
        image_part_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<NewHomeNewsImagesDT> images = item.getImages(item.getNewsIndex());
                new ImageViewer.Builder<>(activity, images)
                        .setStartPosition(0)

                        .setFormatter(new ImageViewer.Formatter<NewHomeNewsImagesDT>() {

                            @Override
                            public String format(NewHomeNewsImagesDT customImage) {
                                return AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + customImage.getImagePath();
                            }
                        })
                        .show();
            }
        });

        image_part_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<NewHomeNewsImagesDT> images = item.getImages(item.getNewsIndex());
                new ImageViewer.Builder<>(activity, images)
                        .setStartPosition(1)

                        .setFormatter(new ImageViewer.Formatter<NewHomeNewsImagesDT>() {

                            @Override
                            public String format(NewHomeNewsImagesDT customImage) {
                                return AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + customImage.getImagePath();
                            }
                        })
                        .show();
            }
        });

        // First tile of the triple layout, start index 0; image_part_5 and image_part_6 follow
        // with 1 and 2.
        image_part_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<NewHomeNewsImagesDT> images = item.getImages(item.getNewsIndex());
                new ImageViewer.Builder<>(activity, images)
                        .setStartPosition(0)

                        .setFormatter(new ImageViewer.Formatter<NewHomeNewsImagesDT>() {

                            @Override
                            public String format(NewHomeNewsImagesDT customImage) {
                                return AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + customImage.getImagePath();
                            }
                        })
                        .show();
            }
        });

        image_part_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<NewHomeNewsImagesDT> images = item.getImages(item.getNewsIndex());
                new ImageViewer.Builder<>(activity, images)
                        .setStartPosition(1)

                        .setFormatter(new ImageViewer.Formatter<NewHomeNewsImagesDT>() {

                            @Override
                            public String format(NewHomeNewsImagesDT customImage) {
                                return AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + customImage.getImagePath();
                            }
                        })
                        .show();
            }
        });

        image_part_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<NewHomeNewsImagesDT> images = item.getImages(item.getNewsIndex());
                new ImageViewer.Builder<>(activity, images)
                        .setStartPosition(2)

                        .setFormatter(new ImageViewer.Formatter<NewHomeNewsImagesDT>() {

                            @Override
                            public String format(NewHomeNewsImagesDT customImage) {
                                return AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + customImage.getImagePath();
                            }
                        })
                        .show();
            }
        });

        // First tile of the multiple layout, start index 0; image_part_8 to image_part_10 follow
        // with 1 to 3.
        image_part_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<NewHomeNewsImagesDT> images = item.getImages(item.getNewsIndex());
                new ImageViewer.Builder<>(activity, images)
                        .setStartPosition(0)

                        .setFormatter(new ImageViewer.Formatter<NewHomeNewsImagesDT>() {

                            @Override
                            public String format(NewHomeNewsImagesDT customImage) {
                                return AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + customImage.getImagePath();
                            }
                        })
                        .show();
            }
        });

        image_part_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<NewHomeNewsImagesDT> images = item.getImages(item.getNewsIndex());
                new ImageViewer.Builder<>(activity, images)
                        .setStartPosition(1)

                        .setFormatter(new ImageViewer.Formatter<NewHomeNewsImagesDT>() {

                            @Override
                            public String format(NewHomeNewsImagesDT customImage) {
                                return AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + customImage.getImagePath();
                            }
                        })
                        .show();
            }
        });

        image_part_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<NewHomeNewsImagesDT> images = item.getImages(item.getNewsIndex());
                new ImageViewer.Builder<>(activity, images)
                        .setStartPosition(2)

                        .setFormatter(new ImageViewer.Formatter<NewHomeNewsImagesDT>() {

                            @Override
                            public String format(NewHomeNewsImagesDT customImage) {
                                return AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + customImage.getImagePath();
                            }
                        })
                        .show();
            }
        });

        image_part_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<NewHomeNewsImagesDT> images = item.getImages(item.getNewsIndex());
                new ImageViewer.Builder<>(activity, images)
                        .setStartPosition(3)
                        .setFormatter(new ImageViewer.Formatter<NewHomeNewsImagesDT>() {
                            @Override
                            public String format(NewHomeNewsImagesDT customImage) {
                                return AppHelper.getBaseUrl(Prefs.getString(AppConstants.DOMAIN_ID, "")) + customImage.getImagePath();
                            }
                        })
                        .show();
            }
        });


        // Offers a one-entry action menu holding the localized delete string. The dialog opens
        // only when getIsDeleteAble() equals "1"; a null flag throws and is swallowed, so nothing
        // is shown.
        main_container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final ArrayList<String> actions = new ArrayList<>();
                actions.add(activity.getResources().getString(R.string.delete));

                try {
                    if (item.getIsDeleteAble().equals("1")) {

                        new MaterialDialog.Builder(activity)
                                .title("Select Action")
                                .items(actions)
                                .positiveColor(activity.getResources().getColor(R.color.teal_green))
                                .itemsCallbackSingleChoice(-1, (dialog, view, which, text) -> {
                                    try {

                                        if (actions.get(which).equals(text.toString())) {
                                            // deleteNews runs off the UI thread with a null view,
                                            // and the row is removed right away without waiting
                                            // for it to finish.
                                            AsyncTask.execute(() -> {

                                                NewsFragment.fragment.deleteNews(null, item.getChannelIndex(), item.getNewsIndex());
                                            });

                                            // Looks up the adapter item at this holder's bound
                                            // position and removes it, then notifies so the list
                                            // redraws without the row.
                                            NewsFragment.fragment.easyAdapter.removeItem(NewsFragment.fragment.easyAdapter.getItem(positionInfo.getPosition())); //remove your item from adapter on position
                                            NewsFragment.fragment.easyAdapter.notifyDataSetChanged();

                                        }

                                    } catch (Exception e) {
                                    }
                                    // Returning true from the single-choice callback lets the
                                    // dialog accept the selection; any exception in the delete
                                    // steps is discarded first.
                                    return true;
                                })
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // The positive button only closes the dialog; deletion
                                        // already happened when the entry was chosen.
                                        dialog.dismiss();
                                    }
                                })
                                .positiveText(R.string.choose)
                                .show();
                    }
                } catch (Exception e) {

                }

                // Returning false reports the long-press as not consumed to the view system.
                return false;
            }
        });

        // Asks for confirmation through DialogeController. On the positive button, deleteNews runs
        // on the calling thread with main_container. The row is then removed from the adapter, and
        // failures in that removal are ignored.
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogeController("Are you sure?", "This news will be deleted!").requestWithRemarks().positiveText("Delete").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        NewsFragment.fragment.deleteNews(main_container, item.getChannelIndex(), item.getNewsIndex());
                        try {
                            NewsFragment.fragment.easyAdapter.removeItem(NewsFragment.fragment.easyAdapter.getItem(positionInfo.getPosition())); //remove your item from adapter on position
                            NewsFragment.fragment.easyAdapter.notifyDataSetChanged();
                        } catch (Exception e) {

                        }


                    }
                }).show();

            }
        });

    }


}
