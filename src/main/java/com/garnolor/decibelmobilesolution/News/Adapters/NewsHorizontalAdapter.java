/*
 * Binds one Image into a row of a horizontal image strip: it shows the picture with Fresco's
 * SimpleDraweeView, opens a full-screen viewer when the picture is tapped, and asks the host
 * fragment to drop that row when the cancel icon is tapped. The static newInstance overloads must
 * run before any row is bound. They fill the shared static state (host activity and fragment, the
 * cancel and menuIndex flags, and the IS_NEWS_CANCELABLE preference) and return the class, and
 * EasyAdapter builds holders from it. onSetValues reads that shared state to decide whether the
 * cancel icon shows. The cancel handler then casts the shared fragment to each supported host type
 * in turn.
 */
package com.garnolor.decibelmobilesolution.News.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.BenefitsClaimFragment;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.CompanyLoanFormFragment;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.OPDClaimFragment;
import com.garnolor.decibelmobilesolution.Benefits.Fragments.PfLoanFormFragment;
import com.garnolor.decibelmobilesolution.Expense.Fragments.ExpenseClaimFragment;
import com.garnolor.decibelmobilesolution.HelpDesk.Fragments.GenerateTicketFragment;
import com.garnolor.decibelmobilesolution.HelpDesk.Fragments.PendingTicketsDetailNewFragment;
import com.garnolor.decibelmobilesolution.Leave.Fragments.LeavePostFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.News.Fragments.NewsPostFragment;
import com.garnolor.decibelmobilesolution.Pay.Fragment.PayTaxAdjustmentNotificationFragment;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoDetailExpenseFragment;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_horizontal_news)
public class NewsHorizontalAdapter extends ItemViewHolder<Image> {

    @ViewId(R.id.image_view)
    SimpleDraweeView image_view;
    @ViewId(R.id.icon_cancel)
    public ImageView icon_cancel;


    /**
     * The Image last built for the viewer on a tap in this row; each tap replaces it.
     */
    Image image;

    MaterialDialog loader;
    /**
     * Holds only the tapped picture while the viewer opens, so the viewer shows one image and not
     * the whole strip.
     */
    List<Image> list = new ArrayList<>();

    /**
     * Static, so every row and every strip created afterwards shares it. Whichever host built its
     * strip or resumed last decides the activity and fragment used by all rows; both are let go
     * when that host is destroyed.
     */
    static Activity activity;

    /**
     * Cast by the cancel-icon handler to each host fragment type; only the cast that matches the
     * real host does any work.
     */
    static Fragment fragment;

    /**
     * Compared with menuIndex in onSetValues: cancel "0" with menuIndex "0" or "2" hides the icon.
     * The first two overloads set "1" and "3", so for them only the preference decides.
     */
    private static String cancel;
    private static String menuIndex;
    /**
     * One value shared by every row: the most recent base64 conversion, written on taps and in
     * imgAsynctask and otherwise only logged.
     */
    private static String base64Img_path="";

    /**
     * EasyAdapter creates a holder through this constructor for each row view it inflates.
     */
    public NewsHorizontalAdapter(View view) {
        super(view);
    }

    /**
     * Marks rows as cancelable in the persisted preference, so every row bound afterwards shows
     * its cancel icon unless another rule below hides it.
     */
    public static Class<NewsHorizontalAdapter> newInstance(Activity _activity, Fragment _fragment) {
        // followHost has to run before the fields are assigned, because it compares the new
        // fragment with the current one; assigning first would make every call look like a host
        // already followed.
        followHost(_activity, _fragment);
        activity = _activity;
        fragment = _fragment;
        cancel="1";
        menuIndex="3";
        Prefs.putString("IS_NEWS_CANCELABLE","1");
        return NewsHorizontalAdapter.class;
    }
    /**
     * Like the first overload, but the persisted preference takes _isCancel. For example "0" hides
     * the cancel icon in every row bound afterwards, in any strip, until another call changes it.
     */
    public static Class<NewsHorizontalAdapter> newInstance(Activity _activity, Fragment _fragment, String _isCancel) {
        followHost(_activity, _fragment);
        activity = _activity;
        fragment = _fragment;
        cancel="1";
        menuIndex="3";
        try {
            Prefs.putString("IS_NEWS_CANCELABLE",_isCancel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NewsHorizontalAdapter.class;
    }
    /**
     * Leaves the IS_NEWS_CANCELABLE preference as an earlier call left it and sets cancel and
     * menuIndex from the arguments. For example ("0", "2") hides the icon whatever the preference
     * says.
     */
    public static Class<NewsHorizontalAdapter> newInstance(Activity _activity, Fragment _fragment, String _isCancel, String menu_index) {
        followHost(_activity, _fragment);
        activity = _activity;
        fragment = _fragment;
        try {
            cancel=_isCancel;
            menuIndex=menu_index;

            try {
                Logger.d("print1 cancel: "+cancel+
                        "menuIndex: "+menuIndex+
                        "base64Img_path: "+base64Img_path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NewsHorizontalAdapter.class;
    }

    /**
     * Points activity and fragment at the host again whenever it resumes, and clears them when it
     * is destroyed while they still point at it. A host they already point at is followed already.
     */
    private static void followHost(final Activity _activity, final Fragment _fragment) {
        // A null fragment registers nothing, so the activity set by the caller stays until another
        // newInstance call replaces it.
        if (_fragment == null || _fragment == fragment) {
            return;
        }
        // addObserver replays lifecycle events up to the host's current state, so a host that is
        // already resumed takes over activity and fragment at once.
        _fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    activity = _activity;
                    fragment = _fragment;
                } else if (event == Lifecycle.Event.ON_DESTROY && fragment == _fragment) {
                    activity = null;
                    fragment = null;
                }
            }
        });
    }

    /**
     * Decides the cancel icon in three steps, each able to override the one before: the
     * preference, then the cancel and menuIndex pair, then the to-do expense check. It then loads
     * the picture and installs the tap and cancel listeners for this position.
     */
    @Override
    public void onSetValues(final Image item, final PositionInfo positionInfo) {

        try {
            Logger.d("print1 image_url "+
                    Prefs.getString("IS_NEWS_CANCELABLE","1")+
                    " itemId: "+item.getId()+
                    " itemName: "+item.getName()+
                    " item_path: "+item.getPath()+
                    "base64Img_path: "+base64Img_path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both branches set visibility because a holder is rebound to other items. Any value
        // except "0", compared ignoring case, shows the icon, including the default "1".
        if (Prefs.getString("IS_NEWS_CANCELABLE","1").equalsIgnoreCase("0")) {
            icon_cancel.setVisibility(View.GONE);
        }
        else {
            icon_cancel.setVisibility(View.VISIBLE);
        }

        // Applied after the preference, so it can only hide the icon, never show it again.
        if (cancel.equals("0") && (menuIndex.equals("0") || menuIndex.equals("2"))) {
            icon_cancel.setVisibility(View.GONE);
        }

        if (item.getPath().contains("storage") ){
            Logger.d("printxyz"+item.getPath());
            Uri uri = Uri.fromFile(new File(item.getPath()));
            try {
                image_view.setImageURI(uri + "");
            }catch (Exception e){
                e.printStackTrace();
            }
        }



        else{
            // Any other path, such as a web address, goes to Fresco unchanged.
            image_view.setImageURI(item.getPath() );
        }
        try {
            // The listener is replaced on every bind, so it always refers to the item and position
            // of the latest bind.
            image_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                    // Paths already containing "base64" go to the viewer as they are. Other paths
                    // are converted with getBase64FromFilePath, and the jpg and non-jpg branches
                    // convert the same way. list belongs to this holder, and each tap refills
                    // it.
                    list.clear();
                    if (item.getPath().contains("base64")){

                        try {
                            Logger.d("imageClicked: insideIf"+item.getPath());
                            // A fresh Image with the same id, name and path, so the viewer gets
                            // the string exactly as stored.
                            image=new Image(item.getId(), item.getName(), item.getPath());
                            list.add(image);
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        try {
                            if (!item.getPath().contains("jpg")){
                                try {
                                    Logger.d("imageClicked: inside_else"+item.getPath());
                                    // The converted string is stored in the static field as well,
                                    // so it replaces the value shown in every row's log output.
                                    base64Img_path= AppHelper.getBase64FromFilePath(item.getPath());
                                    Logger.d("imageClicked: after_changesTo base64 "+base64Img_path);
                                    image=new Image(item.getId(), item.getName(), base64Img_path);
                                    list.add(image);
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                            }else {
                                Logger.d("nnkjljljk imageClicked: after_changesTo base64 "+item.getPath());
                                base64Img_path= AppHelper.getBase64FromFilePath(item.getPath());
                                image=new Image(item.getId(), item.getName(), base64Img_path);
                                list.add(image);
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                    // Uses the shared static activity as the viewer's context. The formatter
                    // returns each Image's path as the URI the viewer loads, which here is the
                    // base64 string or the original path.
                    new ImageViewer.Builder<>(activity, list)
                            .setFormatter(new ImageViewer.Formatter<Image>() {
                                @Override
                                public String format(Image customImage) {
                                    Logger.d("imageClicked: " + customImage.getPath());
                                    return customImage.getPath();
                                }
                            })
                            .show();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }
        try {
            if (ToDoDetailExpenseFragment.fragment!=null){
                icon_cancel.setVisibility(View.GONE);
            }
        }
        catch (Exception e){

        }

        // The host fragment type is not known here, so each supported fragment is tried in turn
        icon_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("insideImageCancelinsideImageCancel");
                // A cast to a type the host is not throws ClassCastException, which is swallowed.
                // A null fragment passes every cast and then fails on the call, so no step has any
                // effect.
                try {
                    ((NewsPostFragment) fragment).setImageAdapter(positionInfo.getPosition());
                } catch (Exception e) {

                }
                // The expense host first removes the row from its adapter, and the block below
                // then deletes the stored image and updates its serial list.
                try {

                    ((ExpenseClaimFragment) fragment).setImageAdapter(positionInfo.getPosition());

                } catch (Exception e) {

                }
                // Image_SNO is a comma-separated list indexed by row position. For example,
                // "11,12,13" at position 1 deletes image "12" from the current claim and leaves "11,13".
                try {
                    // If the position is beyond the serial list, remove throws, and both the
                    // delete and the list update are skipped.
                    List<String> sno = new ArrayList<>(Arrays.asList(((ExpenseClaimFragment) fragment).item.getImage_SNO().split(",")));
                    ((ExpenseClaimFragment) fragment).deleteExpenseImage(((ExpenseClaimFragment) fragment).item.getClaimIndex(), sno.remove(positionInfo.getPosition()));
                    ((ExpenseClaimFragment) fragment).item.setImage_SNO(TextUtils.join(",", sno));
                } catch (Exception e) {

                }
                try {

                    ((PayTaxAdjustmentNotificationFragment) fragment).setImageAdapter(positionInfo.getPosition());
                } catch (Exception e) {
                    try {
                        e.printStackTrace();

                    } catch (Exception ee) {

                    }
                }
                try {

                    ((OPDClaimFragment) fragment).setImageAdapter(positionInfo.getPosition());
                } catch (Exception ee) {

                }
                try {

                    ((LeavePostFragment) fragment).setImageAdapter(positionInfo.getPosition());
                } catch (Exception ee) {

                }
                try {
                    ((BenefitsClaimFragment) fragment).setImageAdapter(positionInfo.getPosition());
                } catch (Exception ee) {

                }
                // This host also refreshes pendingListAdapter after removing the row.
                try {
                    ((PendingTicketsDetailNewFragment) fragment).setImageAdapter(positionInfo.getPosition());
                    ((PendingTicketsDetailNewFragment) fragment).pendingListAdapter.notifyDataSetChanged();

                } catch (Exception e) {

                }
                try {
                    ((GenerateTicketFragment) fragment).setImageAdapter(positionInfo.getPosition());
                } catch (Exception e) {

                }
                try {
                    ((CompanyLoanFormFragment) fragment).setImageAdapter(positionInfo.getPosition());
                } catch (Exception e) {

                }
                try {
                    ((PfLoanFormFragment) fragment).setImageAdapter(positionInfo.getPosition());
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Converts a file to base64 off the main thread. It reads the path from the second parameter,
     * and index 0 is ignored. onPostExecute stores the result in the shared base64Img_path.
     */
    private class imgAsynctask extends AsyncTask<String,String,String>{
        Dialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            String base64 = null;
            try {
                base64 = AppHelper.getBase64FromFilePath( strings[1]);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return base64;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Logger.d("fileName_mystring__"+s);
            Uri uri = Uri.fromFile(new File(s));
            base64Img_path=s;
            Logger.d("imageClicked: after_changesTo base64 "+base64Img_path);
        }
    }

}
