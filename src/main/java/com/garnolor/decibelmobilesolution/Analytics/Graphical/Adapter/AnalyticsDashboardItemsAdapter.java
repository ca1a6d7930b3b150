/*
 * RecyclerView adapter for the analytics dashboard tiles, each showing a heading, a value and a
 * unit. Tapping a tile looks up the GraphModuleMappingDT row for the tile's graph index and stamps
 * it with the tile's menu index. It then pushes a GraphDetailFragment with a comma-joined argument
 * string, stores the graph index in Prefs, and deletes all saved ReportFilterDefaultValueDT rows.
 * The argument string also carries the client and business-unit indexes from the static
 * HomeAnalyticsFragment.fragment.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment.GraphDetailFragment;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment.HomeAnalyticsFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticModuleDetailDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphModuleMappingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportFilterDefaultValueDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

import org.litepal.crud.DataSupport;

public class AnalyticsDashboardItemsAdapter extends RecyclerView.Adapter<AnalyticsDashboardItemsAdapter.HomeRecyclerviewViewHolder> {

    /**
     * Held by reference, so changes to the caller's list show up on the next count or bind.
     */
    private List<AnalyticModuleDetailDT> list;
    Activity activity;

    public AnalyticsDashboardItemsAdapter(List<AnalyticModuleDetailDT> games, Activity _activity) {
        this.list = games;
        this.activity = _activity;
    }

    @Override
    public HomeRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeRecyclerviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_analytics_dashboard_buttons, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeRecyclerviewViewHolder holder, int position) {
        // Position maps straight into the list with no bounds check beyond the count given to
        // RecyclerView.
        holder.setDecibelFeaturesData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class HomeRecyclerviewViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView number;
        private TextView unit;
        private LinearLayout container;

        public HomeRecyclerviewViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            number = itemView.findViewById(R.id.number);
            unit = itemView.findViewById(R.id.unit);
            container = itemView.findViewById(R.id.container);

        }

        void setDecibelFeaturesData(final AnalyticModuleDetailDT item) {

            // A null value shows as an empty number, so a recycled view keeps none of its previous
            // values.
            try {

                // If any call here throws, the remaining fields keep whatever a recycled view
                // showed before.
                title.setText(item.getHeading());
                number.setText(item.getValue1() == null ? "" : item.getValue1().trim());
          // A null unit clears the view, since TextView shows empty text for null.
          unit.setText(item.getUnit());
            } catch (Exception e) {

            }

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Logger.d("phata");
                        // When no mapping row matches the graph index, get(0) throws; the catch
                        // then logs it and returns before any navigation.
                        List<GraphModuleMappingDT> mappings = DataSupport.where("graphID = ?", item.getGraphindex()).find(GraphModuleMappingDT.class);
                        GraphModuleMappingDT mapping = mappings.get(0);
                        // The tile's menu index is written onto the mapping row and saved before
                        // the detail screen opens.
                        mapping.setAppMenuItemID(item.getAppMenuIndex());
                        // The next statement builds the argument as heading, next module index,
                        // client index, menu index, a literal 1, and business-unit index. For
                        // example, heading "Attrition", next 5, client 2, menu 7 and unit 3 give
                        // "Attrition,5,2,7,1,3".
                        mapping.save();
                        ((MainActivity)activity).mNavController.pushFragment(GraphDetailFragment.newInstance(0, item.getHeading()+","+item.getNextModuleIndex()+","+ HomeAnalyticsFragment.fragment.selectedClientIndex+","+item.getAppMenuIndex()+",1,"+ HomeAnalyticsFragment.fragment.selectedBUIndex));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Logger.d("phata");
                        return;
                    }
                    // This step and the one after it run only when the lookup and navigation above
                    // succeeded.
                    try {

                        // Each failure in this step and the next is ignored, so a Prefs error does
                        // not stop the filter rows from being deleted.
                        Prefs.putString(AppConstants.ANALYTICS_SELECTED_GRAPH_INDEX, item.getGraphindex());
                    } catch (Exception ex) {

                    }

                    try {
                        // Removes every stored filter default, not only those tied to this graph.
                        DataSupport.deleteAll(ReportFilterDefaultValueDT.class);
                    } catch (Exception ex) {

                    }
                }
            });
        }
    }

    /**
     * Returns the default display's width in pixels, read through the application context, so it
     * does not depend on this adapter's activity; it is not called within this class.
     */
    public int getScreenWidth() {

        WindowManager wm = (WindowManager) Application.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }


}
