/*
 * Renders add-on menu entries as RecyclerView tiles that are each one third of the screen wide,
 * showing the menu name, an icon found by that name, and an optional chat indicator. Tapping a
 * tile reads the LitePal AddonsMenuSettingDT rows for its menu index to choose a PIN-hash step, a
 * biometric step or both. With neither, it opens a portal, a fragment or a module. Binding and tap
 * handling both read the list passed in at construction.
 */
package com.garnolor.decibelmobilesolution.Home.Adapter;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment.HomeAnalyticsFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AddonsMenuSettingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeAddonsMenusDT;
import com.garnolor.decibelmobilesolution.DecibelAssistant.Fregments.DecibelAssistantFragment;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;

import java.util.List;

import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;

public class NewHomeAddonsAdapter extends RecyclerView.Adapter<NewHomeAddonsAdapter.DecibelFeaturesViewHolder> {
    /**
     * Divisor for the tile width, so it must stay nonzero; on a 1080 px wide display each tile
     * gets 1080 / 3 = 360 px.
     */
    private static int NUMBERS_OF_ITEM_TO_DISPLAY = 3;
    /**
     * Held by reference, not copied, so later changes to the caller's list show up in getItemCount
     * and binding.
     */
    private List<NewHomeAddonsMenusDT> list;
    Context context;

    public NewHomeAddonsAdapter(Context context, List<NewHomeAddonsMenusDT> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public DecibelFeaturesViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decibel_features, parent, false);
        // Overrides the layout's width with a share of the full display width, not of the parent's
        // width, so padding on the RecyclerView can clip the last tile.
        itemView.getLayoutParams().width = getScreenWidth() / NUMBERS_OF_ITEM_TO_DISPLAY;
        return new DecibelFeaturesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DecibelFeaturesViewHolder holder, final int position) {
        holder.title.setText(list.get(position).getMenuName().trim());
        // Icon drawable is looked up by the menu name in snake_case
        try {
            // The resource name comes from the trimmed, lower-cased menu name with spaces turned
            // to underscores, e.g. "Sales Report" becomes "sales_report"; any exception is
            // swallowed so the tile still shows its title.
            int drawableId = MainActivity.activity.getResources().getIdentifier(list.get(position).getMenuName().trim().toLowerCase().replaceAll(" ", "_"), "drawable", LitePalApplication.getContext().getPackageName());
            holder.featureImageView.setActualImageResource(drawableId);
        } catch (Exception e) {
        }


        // INVISIBLE rather than GONE keeps the indicator's space, so tiles with and without it
        // keep the same layout.
        if (list.get(position).isShowChatIcons()) {
            holder.decibelConnectContainer.setVisibility(View.VISIBLE);
        } else {
            holder.decibelConnectContainer.setVisibility(View.INVISIBLE);

        }

        // The listener is replaced on every bind, so a recycled holder acts on the position it was
        // last bound to.
        holder.rlcontainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The check for both authType "1" and "4" rows must come before the
                    // single-type checks, or one of those would match first and skip the combined
                    // hash-plus-biometric dialog.
                    if (DataSupport.where("menuIndex = ? AND authType = ?", "" + list.get(position).getMiIndex(), "1").find(AddonsMenuSettingDT.class).size() > 0
                            && DataSupport.where("menuIndex = ? AND authType = ?", "" + list.get(position).getMiIndex(), "4").find(AddonsMenuSettingDT.class).size() > 0) {

                        AppHelper.openBiometricHashDialog("" + list.get(position).getMiIndex(), list.get(position).getMenuName());

                    } else if (DataSupport.where("menuIndex = ? AND authType = ?", "" + list.get(position).getMiIndex(), "1").find(AddonsMenuSettingDT.class).size() > 0) {
                        // Only authType "1" rows exist for this menu index, so just the hash
                        // dialog is opened.
                        AppHelper.openHashDialog("" + list.get(position).getMiIndex(), list.get(position).getMenuName());
                    } else if (DataSupport.where("menuIndex = ? AND authType = ?", "" + list.get(position).getMiIndex(), "4").find(AddonsMenuSettingDT.class).size() > 0) {
                        // Only authType "4" rows exist, so biometric authentication runs alone.
                        AppHelper.biometricAuth("" + list.get(position).getMiIndex(), list.get(position).getMenuName());
                    } else if ("1".equalsIgnoreCase(list.get(position).getIsOpenInWebView())) {
                        // Calling equalsIgnoreCase on the literal makes a null getIsOpenInWebView
                        // value count as not "1" instead of throwing.
                        AppHelper.callAuthenticatePortal(MainActivity.activity, "" + list.get(position).getMiIndex(), list.get(position).getMenuName(),"0");
                    } else if (list.get(position).getMiIndex()==356){
                        ((MainActivity) MainActivity.activity).mNavController.pushFragment(HomeAnalyticsFragment.newIntance(list.get(position).getMiIndex(),list.get(position).getMenuName()));
                        // Index 356 opens the analytics fragment on the main activity's navigation
                        // stack.
                        Log.d("analytics_check", list.get(position).getMenuName());
                    } else if (list.get(position).getMiIndex()==357){
                        // Index 357 opens the assistant fragment on the same navigation stack.
                        Log.d("connect_check", list.get(position).getMenuName());
                        ((MainActivity) MainActivity.activity).mNavController.pushFragment(DecibelAssistantFragment.newInstance(list.get(position).getMiIndex(),list.get(position).getMenuName()));

                    }
                    else if (list.get(position).getIsOpenInWebView()!=null && list.get(position).getIsOpenInWebView().equalsIgnoreCase("1")) {
                        AppHelper.callAuthenticatePortal(MainActivity.activity, "" + list.get(position).getMiIndex(), "" + list.get(position).getMenuName(),"0");
                    } else {
                        // Fallback for every other menu index with no auth settings and no
                        // web-view flag.
                        AppHelper.openModule(list.get(position).getMiIndex(), list.get(position).getMenuName());
                    }
                } catch (Exception e) {
                    // Any failure, such as the static activity not being a MainActivity, is only
                    // logged, so the tap does nothing visible.
                    Log.e("NewHomeAddonsAdapter", "Tile tap failed", e);
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the tile's child views once per inflated item so binding does not repeat
     * findViewById.
     */
    class DecibelFeaturesViewHolder extends RecyclerView.ViewHolder {
        // init the item view's
        private TextView title;
        private SimpleDraweeView featureImageView;
        private LinearLayout decibelConnectContainer;
        private RelativeLayout rlcontainer;


        public DecibelFeaturesViewHolder(View itemView) {
            super(itemView);
            // get the reference of item view's
            title = itemView.findViewById(R.id.title);
            featureImageView = itemView.findViewById(R.id.featureImageView);
            decibelConnectContainer = itemView.findViewById(R.id.ll_connect_container);
            rlcontainer = itemView.findViewById(R.id.rl_container);
        }
    }


    /**
     * Uses the application context's default display, so the width is the whole screen, not the
     * window or parent.
     */
    public int getScreenWidth() {
        WindowManager windowManager = (WindowManager) Application.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        return width;
    }
}
