package com.garnolor.decibelmobilesolution.PersonalInfo.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileDataChangesDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.PersonalInfo.Fragments.ProfileDataChangesFragment;
import com.garnolor.decibelmobilesolution.R;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

/**
 * Profile Data Changes List Adapter
 */
@LayoutId(R.layout.item_profile_data_changes)
public class DataChangesAdapter extends ItemViewHolder<ProfileDataChangesDT> {

    //Activity reference
    static Activity activity;

    /**
     * Adapter parameter
     *
     * @param view
     */
    public DataChangesAdapter(View view) {
        super(view);
    }

    //Text view reference - change name and id in R class if changed xml id's
    @ViewId(R.id.title)
    TextView item_name;

    //Text view reference - change name and id in R class if changed xml id's
    @ViewId(R.id.status)
    TextView status;

    //Text view reference - change name and id in R class if changed xml id's
    @ViewId(R.id.enteredby)
    TextView enteredby;

    //Text view reference - change name and id in R class if changed xml id's
    @ViewId(R.id.lastupdated)
    TextView lastupdated;

    //Text view reference - change name and id in R class if changed xml id's
    @ViewId(R.id.view_in_pdf_btn)
    TextView view_in_pdf_btn;

    //Text view reference - change name and id in R class if changed xml id's
    @ViewId(R.id.send_for_approval)
    TextView send_for_approval;

    //Text view reference - change name and id in R class if changed xml id's
    @ViewId(R.id.cancel_request)
    TextView cancel_request;


    /**
     * Adapter initialize
     *
     * @param act
     * @return
     */
    public static Class<DataChangesAdapter> newInstance(Activity act) {
        // Keeps the activity in a static field shared by every holder of this class, so the latest
        // call wins. The returned class is what the list builds a holder from for each row.
        activity = act;
        return DataChangesAdapter.class;
    }

    /**
     * Main on set values method runs per item
     *
     * @param item
     * @param positionInfo
     */
    @Override
    public void onSetValues(final ProfileDataChangesDT item, final PositionInfo positionInfo) {

        // Each field is set in its own try, so a null getter (trim on null throws) leaves only
        // that view as it was and the rest still get filled.
        try {
            item_name.setText("" + item.getEmployeeName().trim());
        } catch (Exception ex) {
        }
        try {
            status.setText(item.getStatus().trim());
        } catch (Exception ex) {
        }
        try {
            enteredby.setText("Entered By: " + item.getEnteredBy().trim());
        } catch (Exception ex) {
        }
        try {
            lastupdated.setText("Last Updated: " + item.getUpdateOn().trim());
        } catch (Exception ex) {
        }


        // Listeners are set again on every bind so they capture this row's item, because holders
        // are reused for other rows.
        view_in_pdf_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //request parameters: changes index and profile index
                String[] params = new String[]{
                        item.getSsindex(),
                        "" + DataSupport.findFirst(ProfileDT.class).getIndex()};
                // The signature covers the params in array order: changes index, then profile
                // index. The download URL takes them the other way round, profile index first.
                String signature = AppHelper.getSignature(params);

                //download
                AppHelper.downloadPdf(activity, item.getEmployeeName() + " " + item.getEnteredOn(),
                        AppHelper.getProfileChanges(params[1], params[0], signature));
                ((MainActivity) activity).messageSnackBar("Start Downloading...");
            }
        });


        send_for_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Both buttons make the same call and differ only in the third argument. Any
                    // failure, such as the static fragment not being set, is swallowed.
                    ProfileDataChangesFragment.fragment.sendForApproval(null, "1", "2", item.getSsindex());
                } catch (Exception ex) {
                }
            }
        });
        cancel_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ProfileDataChangesFragment.fragment.sendForApproval(null, "1", "5", item.getSsindex());
                } catch (Exception ex) {
                }
            }
        });


    }

}
