package com.garnolor.decibelmobilesolution.ToDo.Adapters;

import android.app.Activity;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ToDoDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoDetailFragment;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoDetailNewFragment;
import com.pixplicity.easyprefs.library.Prefs;

import de.hdodenhof.circleimageview.CircleImageView;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

/**
 * Row for one to-do item; button actions and date format depend on the static type code set through
 * newInstance.
 */
@LayoutId(R.layout.item_todo)
public class ToDoDetailAdapter extends ItemViewHolder<ToDoDT> {
    @ViewId(R.id.profile_image) CircleImageView profile_image;
    @ViewId(R.id.title_item) TextView item_name;
    @ViewId(R.id.description) TextView description;
    @ViewId(R.id.time_ago) TextView time_ago;
    @ViewId(R.id.container) RelativeLayout container;
    @ViewId(R.id.view_pdf) TextView view_pdf;
    @ViewId(R.id.remarks) TextView remarks;

    @ViewId(R.id.cancel) TextView cancel;
    @ViewId(R.id.approved) TextView approved;
    @ViewId(R.id.btn_leaveMis) TextView btn_leaveMis;

    @ViewId(R.id.bottom_container) LinearLayout bottom_container;
    @ViewId(R.id.top_container) RelativeLayout top_container;

    static Activity activity = null;
    static Fragment fragment = null;
    int todotype;
    static int typeCode;

    public ToDoDetailAdapter(View view) {
        super(view);
    }


    /**
     * These fields are static, so every row reads them. Click listeners read typeCode when tapped,
     * so a later call changes what rows that are already shown do.
     */
    public static Class<ToDoDetailAdapter> newInstance(Activity _activity, int _typeCode,Fragment _fragment) {
        activity = _activity;
        typeCode = _typeCode;
        fragment=  _fragment;
        return ToDoDetailAdapter.class;
    }

    @Override
    public void onSetValues(final ToDoDT item, PositionInfo positionInfo) {

        // The profile image is hidden when the requestor image is a decodable Base64 data string
        profile_image.setVisibility(View.VISIBLE);
        try {
            // For "prefix,payload" index 1 is "payload". A value with no comma throws
            // ArrayIndexOutOfBounds, and a null value throws too, so the image stays visible. The
            // decoded bytes are discarded; only success or failure matters.
            Base64.decode(item.getRequestorImageUrl().split(",")[1], Base64.DEFAULT);

            profile_image.setVisibility(View.GONE);
        } catch (Exception e) {}

        // These three lines sit outside any try, so a null name, title or description throws
        // during the bind.
        item_name.setText(item.getRequestorName().trim());
        // Html.fromHtml renders markup in the title and description, so tags show as formatting
        // and not as text.
        description.setText(Html.fromHtml(item.getTitle().trim()));
        remarks.setText(Html.fromHtml(item.getDescription().trim()));

        // Both checks are exact string matches: the type must be "1" and the allowed balance
        // exactly "True", so "true" does not show the button.
        if(item.getType().equals("1") && item.getAllowedBalance().equals("True")){
            btn_leaveMis.setVisibility(View.VISIBLE);

            btn_leaveMis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   try {
                        // The seven query values, in order, are: the first stored profile's index,
                        // the selected language id (or the default when unset), the dashboard
                        // project index, a fixed "5", the notification id, and two empty strings.
                        // The signature is computed over the same array, so it matches the values
                        // passed into the URL.
                        String[] queryParamsArray = new String[]{"" + DataSupport.findFirst(ProfileDT.class).getIndex(), "" + Prefs.getInt(AppConstants.SELECTED_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID),
                                AppConstants.DASHBOARD_PROJECT_INDEX, "5", item.getNotification_id(), "", ""};
                        String signature = AppHelper.getSignature(queryParamsArray);
                        // Any exception while building the values or starting the download shows
                        // the "Download failed" snackbar through the MainActivity cast.
                        AppHelper.downloadPdf(activity, "leave_mis", AppHelper.getLeaveMisDownloadUrl(queryParamsArray[0], queryParamsArray[1], queryParamsArray[2], queryParamsArray[3], queryParamsArray[4], queryParamsArray[5], queryParamsArray[6], signature));
                    }catch (Exception e){
                        ((MainActivity) activity).messageSnackBar("Download failed");
                    }
                }
            });
        } else {
            btn_leaveMis.setVisibility(View.GONE);
            // Clearing the listener keeps a handler set by an earlier bind of this view from
            // firing for a row that no longer qualifies.
            btn_leaveMis.setOnClickListener(null);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type codes 4 and 5 go through sendForApproval: cancel sends "5", and approve
                // sends "3" or "4". Other type codes use accept/reject with status "0" for cancel
                // and "1" for approve.
                if(typeCode == 4) {
                    ToDoDetailFragment.fragment.sendForApproval(null, "2", "5", item.getNotification_id());
                }
                else if(typeCode == 5) {
                    ToDoDetailFragment.fragment.sendForApproval(null, "3", "5", item.getNotification_id());
                }
                else {
                    ToDoDetailFragment.acceptRejectNotification(activity, cancel, item.getNotification_id(), item.getType(), "0", ToDoDetailNewFragment.fragment.rmarks, fragment);
                }
            }
        });

        approved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(typeCode == 4) {
                    ToDoDetailFragment.fragment.sendForApproval(null, "2", "3", item.getNotification_id());
                }
                else if(typeCode == 5) {
                    ToDoDetailFragment.fragment.sendForApproval(null, "3", "4", item.getNotification_id());
                }
                else {
                    // The approve path mirrors cancel: the same fragment references apply, with
                    // status "1" and the approved view passed.
                    ToDoDetailFragment.acceptRejectNotification(activity, approved, item.getNotification_id(), item.getType(), "1", ToDoDetailNewFragment.fragment.rmarks,fragment);
                }
            }
        });


        try {
            // Type codes 4 and 5 show the raw sent date, the PDF link and no remarks. Other
            // type codes show a relative time. A null date throws here after the visibility is set.
            if(typeCode == 4 || typeCode == 5){
                view_pdf.setVisibility(View.VISIBLE);
                remarks.setVisibility(View.GONE);
                // The sent date is shown as given, only trimmed.
                time_ago.setText(item.getDatesent().trim());
            }else {
                view_pdf.setVisibility(View.GONE);
                // AppHelper.getTimeAgo turns the sent date into relative text.
                time_ago.setText(AppHelper.getTimeAgo(item.getDatesent()));
            }
        } catch (Exception e) {}


        view_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This is a two-value query: the notification id first, then the profile index.
                // getProfileChanges receives them in reverse order, while the signature covers the
                // array order.
                String[] queryParamsArray = new String[]{item.getNotification_id(), "" + DataSupport.findFirst(ProfileDT.class).getIndex()};
                String signature = AppHelper.getSignature(queryParamsArray);
                // The file is named from the requestor name and sent date joined by a space. There
                // is no try here, so an exception skips the snackbar.
                AppHelper.downloadPdf(activity, item.getRequestorName() + " " + item.getDatesent(), AppHelper.getProfileChanges(queryParamsArray[1], queryParamsArray[0], signature));
                ((MainActivity) activity).messageSnackBar("Start Downloading...");
            }
        });

    }


}
