/*
 * Shows one chart card per AnalyticsSummeryGraphDT in a RecyclerView and lets the user page
 * through and filter the data behind each chart, with selections kept in LitePal tables.
 * onBindViewHolder gets the row's GraphDataDT list, either by querying the database in summary
 * mode or from the item itself. It passes the list to a chart loader picked by the item's graph
 * type index, then builds the range label and arrow state from the stored GraphSelectedFilterDT
 * and GraphSelectedFilterXaisDT rows. Arrow clicks, filter menu choices and the filter dialogs
 * rewrite those rows, store the row position on GraphDetailFragment.fragment, and post an "update"
 * FragmentUpdateMessage on GlobalBus. Chart colors follow
 * GraphSummaryFragment.fragment.isfromoverview, and taps on column or pie points can open an
 * employee card list through GraphDetailFragment.fragment.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.anychart.APIlib;
import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.chart.common.dataentry.ValueDataEntry;
import com.anychart.chart.common.listener.Event;
import com.anychart.chart.common.listener.ListenersInterface;
import com.anychart.charts.Cartesian;
import com.anychart.charts.Pie;
import com.anychart.core.cartesian.series.Column;
import com.anychart.core.cartesian.series.Line;
import com.anychart.data.Mapping;
import com.anychart.data.Set;
import com.anychart.enums.Align;
import com.anychart.enums.Anchor;
import com.anychart.enums.HoverMode;
import com.anychart.enums.LegendLayout;
import com.anychart.enums.MarkerType;
import com.anychart.enums.Orientation;
import com.anychart.enums.Position;
import com.anychart.enums.ScaleStackMode;
import com.anychart.enums.TooltipPositionMode;
import com.anychart.scales.Linear;
import com.garnolor.decibelmobilesolution.Analytics.AnalyticsController;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment.GraphDetailFragment;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment.GraphSummaryFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsSummeryGraphDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphDataDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphFiltersDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphSelectedFilterDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphSelectedFilterXaisDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ReportFilterDefaultValueDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Each bind runs several LitePal queries on the calling thread and rebuilds the chart from
 * scratch. Holders are recycled, so every visual property one chart type changes must be set again
 * by the other loaders, or the next row shows the leftover state.
 */
public class GraphDetailAdapter extends RecyclerView.Adapter <GraphDetailAdapter.MyViewHolder> {

    /**
     * Used to build the filter dialogs, to read color resources in some loaders, and as the
     * context of every FragmentUpdateMessage posted from this adapter.
     */
    private Activity activity;
    /**
     * This field is set on every bind. The click and menu handlers below use the item captured for
     * their own row.
     */
    AnalyticsSummeryGraphDT item;
    private int i=0;
    private int flag = 0;
    /**
     * Fixed at construction. When true, each bind queries GraphDataDT by graph name, index and
     * type. When false, each bind uses the list the item already holds.
     */
    private boolean issummary = false;
    /**
     * Reassigned on every bind, so after binding it holds the rows of whichever row was bound
     * last. The loaders and listeners work on the list passed to them, not on this field.
     */
    private ArrayList<GraphDataDT> arrayList;
    /**
     * The same ArrayList reference the caller passed in. getItemCount and onBindViewHolder read it
     * directly, so its size must match what the RecyclerView has been told.
     */
    private ArrayList <AnalyticsSummeryGraphDT> list;
    /**
     * Written by the multi-choice filter dialog from AnalyticsController.getInnerFilterName(title)
     * just before that dialog uses it as its title.
     */
    private String selectFilterName="";

    /**
     * Holds the views of one item_graph card. The loaders switch visibility and colors on these
     * views per chart type. For example, loadColumn shows legends and the other loaders hide it,
     * so a recycled holder always gets the setting of the chart type bound last.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title, desc, filterText, selectedFilter, rightArrow, leftArrow;
        private RelativeLayout rl_anyChartView, legends, rl_bottomsticker;
        private LinearLayout title_container, ll_maincontainer;
        private AnyChartView anyChartView;
        private TextView maxLegend, minLegend, medianLegend;
        private ImageView iv_filter;

        /**
         * Looks up every view once per holder. An id missing from item_graph leaves its field
         * null, and any later use of that field in binding fails.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            ll_maincontainer = itemView.findViewById(R.id.ll_maincontainer);
            title_container = itemView.findViewById(R.id.title_container);
            iv_filter = itemView.findViewById(R.id.iv_filter);
            anyChartView = itemView.findViewById(R.id.any_chart_view);
            rl_anyChartView = itemView.findViewById(R.id.rl_any_chart_view);
            rl_bottomsticker = itemView.findViewById(R.id.rl_bottomsticker);
            filterText = itemView.findViewById(R.id.filterText);
            legends = itemView.findViewById(R.id.legends);
            maxLegend = itemView.findViewById(R.id.tv_max);
            minLegend = itemView.findViewById(R.id.tv_min);
            medianLegend = itemView.findViewById(R.id.tv_mid);
            selectedFilter = itemView.findViewById(R.id.selected_filter);
            rightArrow = itemView.findViewById(R.id.right_arrow);
            leftArrow = itemView.findViewById(R.id.left_arrow);

        }
    }

    /**
     * issummary picks the data source for every bind. The list is kept by reference, as stated at
     * the field.
     */
    public GraphDetailAdapter(ArrayList <AnalyticsSummeryGraphDT> list, Activity activity, boolean issummary) {
        this.list = list;
        this.activity = activity;
        this.issummary = issummary;
    }

    /**
     * Inflates item_graph with attachToRoot false, because the RecyclerView attaches the view
     * itself. The parent is passed only so layout parameters resolve.
     */
    @Override
    public GraphDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_graph, parent, false);
        return new GraphDetailAdapter.MyViewHolder(itemView);
    }

    /**
     * Runs in four stages: load the rows and draw the chart, fill the title and selected filter
     * text, set the paging label and arrows from the stored filters, then attach the arrow, icon
     * and menu listeners. The listeners capture this row's item, position and holder.
     */
    @Override
    public void onBindViewHolder(final GraphDetailAdapter.MyViewHolder holder, final int position) {
        // This replaces the field and captures the row's item for the listener setup below.
        final AnalyticsSummeryGraphDT item = this.item = list.get(position);
        arrayList = new ArrayList <>();
        if (issummary) {
            // Matches rows on all three of graph name, graph index and graph type index, so rows
            // of another type under the same index are left out of the chart.
            arrayList = (ArrayList <GraphDataDT>) DataSupport.where("Title = ? AND graphIndex = ? AND graphTypeIndex = ?", item.getGraphName(), item.getGraphIndex(), item.getGraphTypeIndex()).find(GraphDataDT.class);
        } else {
            arrayList = item.getGraphDataDTS();
        }
        // With no data rows, no loader runs and the chart area is hidden.
        if (arrayList.size() > 0) {
            // Type "2" draws columns, "3" a pie, "4" a single line, "6" and "8" stacked columns,
            // "7" a pie built from two-value entries, and "11" three lines. Any other type calls
            // no loader and changes no chart visibility here.
            if (item.getGraphTypeIndex().equalsIgnoreCase("2")) {
                loadColumn(holder, arrayList);
            } else if (item.getGraphTypeIndex().equals("3")) {
                loadPieChart(holder, arrayList);
            } else if (item.getGraphTypeIndex().equalsIgnoreCase("4")) {
                loadLine(holder, arrayList);
            } else if (item.getGraphTypeIndex().equalsIgnoreCase("6") || item.getGraphTypeIndex().equalsIgnoreCase("8")) {
                loadCombined(holder, arrayList, item);
            } else if (item.getGraphTypeIndex().equalsIgnoreCase("7")) {
                loadPieChartTwoValues(holder, arrayList);
            } else if (item.getGraphTypeIndex().equalsIgnoreCase("11")) {
                loadLineCombined(holder, arrayList);
            }
        } else {
            holder.rl_anyChartView.setVisibility(View.GONE);
            holder.legends.setVisibility(View.GONE);
        }
        // Set for every row, whether or not a chart was drawn.
        holder.title.setText(item.getGraphName());

        // Builds the label from every ReportFilterDefaultValueDT row, in query order. For detail
        // values "North" and "Q1" the string is "Selected Filters: North, Q1, " before
        // AppHelper.getRemoveCommaFromString. With no rows, or if anything throws, the view keeps
        // its previous text.
        try {
            if (DataSupport.findAll(ReportFilterDefaultValueDT.class).size() > 0) {
                String filter = "Selected Filters: ";
                for (ReportFilterDefaultValueDT defaultDT : DataSupport.findAll(ReportFilterDefaultValueDT.class)) {
                    filter = filter + defaultDT.getDetailValue() + ", ";
                }
                holder.selectedFilter.setText(AppHelper.getRemoveCommaFromString(filter));
            }
        } catch (Exception e) {
        }

        // Counts rows by graph index alone, across all graph types. INVISIBLE rather than GONE
        // keeps the icon's space, so the header layout does not shift between rows.
        if (item.getShowFilter().equalsIgnoreCase("True") && DataSupport.where("graphIndex = ?", item.getGraphIndex()).find(GraphDataDT.class).size() > 10) {
            holder.iv_filter.setVisibility(View.VISIBLE);
        } else {
            holder.iv_filter.setVisibility(View.INVISIBLE);
        }

        // Counted by graph index only, like the icon check above. It stays 0 if the query throws,
        // and 0 then hides the paging controls below.
        int graphSize = 0;
        try {
            graphSize = DataSupport.where("graphIndex = ?", item.getGraphIndex()).find(GraphDataDT.class).size();
        } catch (Exception e) {

        }

        // Number of x-axis values the user has ticked for this graph and type. When above zero,
        // the range label counts against these selections instead of against the data rows.
        int xaisFiltersize = 0;
        try {
            xaisFiltersize = DataSupport.where("GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex()).find(GraphSelectedFilterXaisDT.class).size();
        } catch (Exception e) {

        }
        // Number of stored page filters for this graph and type. The branch below only reads the
        // first one.
        int filtersize = 0;
        try {
            filtersize = DataSupport.where("GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex()).find(GraphSelectedFilterDT.class).size();
        } catch (Exception e) {
        }

        // Paging controls appear only when the graph has more than 10 rows and its show-filter
        // flag is "True" in any letter case. The stored filter value must look like "start-end"
        // with integer parts. A value without a dash, or with non-numeric parts, throws, and the
        // catch at the end leaves the controls as set so far.
        try {
            if (graphSize > 10 && item.getShowFilter().equalsIgnoreCase("True")) {
                holder.rightArrow.setVisibility(View.VISIBLE);
                holder.leftArrow.setVisibility(View.VISIBLE);
                holder.filterText.setVisibility(View.VISIBLE);
                // With x-axis selections, the total shown is the selection count. Stored "11-20"
                // with 15 selections: 20 > 15, so the label reads "12-15 of (15)" and the right
                // arrow is disabled. Stored "1-10" with 15 selections: the else branch shows "1-10
                // of (15)" and enables it.
                if (xaisFiltersize > 0) {
                    if (Integer.parseInt(DataSupport.where("GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue().split("-")[1]) > xaisFiltersize) {
                        int rangeStart = Integer.parseInt(DataSupport.where("GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue().split("-")[0]);
                        // A start above 9 is shown one higher, so stored "11-20" displays from 12,
                        // while "1-10" still displays from 1.
                        if (rangeStart > 9) {
                            rangeStart = rangeStart + 1;
                        }
                        holder.filterText.setText(rangeStart + "-" + xaisFiltersize + " of (" + xaisFiltersize + ")");
                        holder.rightArrow.setEnabled(false);

                    } else {
                        holder.filterText.setText(DataSupport.where("GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue() + " of (" + xaisFiltersize + ")");
                        holder.rightArrow.setEnabled(true);

                    }
                } else {
                    // With no x-axis selections and no stored page filter, the arrows and text are
                    // visible but the text keeps whatever the recycled view held.
                    if (filtersize > 0) {
                        Logger.d("item_new_5");
                        // The end of the stored range is compared against the row count for the
                        // graph index. Stored "21-30" with 25 rows: 30 > 25, so the label becomes
                        // "22-25 of (25)" and the right arrow is disabled.
                        if (Integer.parseInt(DataSupport.where("GraphID = ? AND GraphType = ?",
                                item.getGraphIndex(), item.getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue().split("-")[1]) >
                                DataSupport.where("graphIndex = ?", item.getGraphIndex()).find(GraphDataDT.class).size()) {

                            int rangeStart = Integer.parseInt(DataSupport.where("GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue().split("-")[0]);
                            if (rangeStart > 9) {
                                rangeStart = rangeStart + 1;
                            }
                            holder.filterText.setText(rangeStart + "-" + graphSize + " of (" + graphSize + ")");

                            holder.rightArrow.setEnabled(false);


                        } else {
                            // Stored "1-10" with 25 rows reaches this branch and shows "1 - 10 of
                            // (25)". Unlike the other branches, it puts spaces around the dash and
                            // keeps the stored end value as text.
                            String filterValue = DataSupport.where("GraphID = ? AND GraphType = ?",
                                    item.getGraphIndex(), item.getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue();
                            int startValue = Integer.parseInt(filterValue.split("-")[0]);
                            String rangeEnd = filterValue.split("-")[1];
                            if (startValue > 9) {
                                startValue = startValue + 1;
                            }
                            int rowCount = DataSupport.where("graphIndex = ?", item.getGraphIndex()).find(GraphDataDT.class).size();
                            holder.filterText.setText(startValue + " - " + rangeEnd + " of (" + rowCount + ")");
                            holder.rightArrow.setEnabled(true);

                        }
                    }
                }
            } else {
                // Without paging, all three controls are removed from layout, not just hidden.
                holder.rightArrow.setVisibility(View.GONE);
                holder.leftArrow.setVisibility(View.GONE);
                holder.filterText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // Read once per bind and captured by the context menu listener, so the menu lists the
        // filters as they stood when this row was last bound.
        final ArrayList <GraphFiltersDT> filterList = (ArrayList <GraphFiltersDT>) DataSupport.where("GraphIndex = ? AND GraphTypeIndex = ?", item.getGraphIndex(), item.getGraphTypeIndex()).find(GraphFiltersDT.class);

        // Steps one page back. Stored "1-10" is treated as the first page and nothing happens.
        // Otherwise the new range comes from AnalyticsController.getFilterLimitAndOffset(filters,
        // true) and is saved under filter index "34". Any exception while reading or saving prints
        // a stack trace and returns before the update event is posted.
        holder.leftArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    String filters = DataSupport.where("GraphID = ? AND GraphType = ?",
                            item.getGraphIndex(), item.getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue();

                    if (filters.equalsIgnoreCase("1-10")) {
                        return;
                    }
                    AnalyticsController.saveOrUpdateFilter(item.getGraphIndex(), item.getGraphTypeIndex(), "34", AnalyticsController.getFilterLimitAndOffset(filters, true));
                    // The row position is stored on the fragment before the update event below is
                    // posted.
                    GraphDetailFragment.fragment.setRecyclerViewPosition(position);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // Posted only after the new range is saved, so whoever handles "update" reads
                    // the new page. The right arrow view rides along in the message.
                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(activity, "update", holder.rightArrow);
                    GlobalBus.getBus().post(fragmentUpdateMessage);

                } catch (Exception e) {
                }

            }
        });

        // Steps one page forward, only when the stored value contains a dash and its end is below
        // the row count for this graph index and type. "1-10" with 25 rows advances, while "21-30"
        // with 25 rows does nothing. This count also filters by type, unlike the count the label
        // uses. All exceptions are silently dropped.
        holder.rightArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                try {
                    String filters = DataSupport.where("GraphID = ? AND GraphType = ?",
                            item.getGraphIndex(), item.getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue();
                    if (filters.contains("-")) {
                        if (Integer.parseInt(filters.split("-")[1]) < DataSupport.where("graphIndex = ? AND graphTypeIndex = ?", item.getGraphIndex(), item.getGraphTypeIndex()).find(GraphDataDT.class).size()) {
                            AnalyticsController.saveOrUpdateFilter(item.getGraphIndex(), item.getGraphTypeIndex(), "34", AnalyticsController.getFilterLimitAndOffset(filters, false));
                            GraphDetailFragment.fragment.setRecyclerViewPosition(position);
                            Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(activity, "update", holder.rightArrow);
                            GlobalBus.getBus().post(fragmentUpdateMessage);

                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        // showContextMenu(float, float) exists only from API 24, so on older devices tapping the
        // icon does nothing here.
        holder.iv_filter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.iv_filter.showContextMenu(holder.iv_filter.getX(), holder.iv_filter.getY());
                }
            }
        });

        // Called each time the menu opens. It adds one entry per captured GraphFiltersDT, titled
        // with its filter name and in list order, and each entry is looked up again by that title
        // when clicked.
        holder.iv_filter.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

                for (int i = 0; i < filterList.size(); i++) {

                    final MenuItem menuItem = menu.add(filterList.get(i).getFilterName());
                    v.setId(i);

                    menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

                        public boolean onMenuItemClick(MenuItem clickedItem) {
                            // Finds the filter by the menu title plus this graph's index and type.
                            // If two filters share a name, findFirst picks one of them, whichever
                            // entry was tapped.
                            if (DataSupport.where("FilterName = ? AND GraphIndex = ? AND GraphTypeIndex = ?", menuItem.getTitle() + "", item.getGraphIndex(), item.getGraphTypeIndex()).find(GraphFiltersDT.class).size() > 0) {
                                // For filter index "36", both selection tables for this graph and
                                // type are cleared and an update is posted before the dialog
                                // opens. For every other index, the dialog opens with the existing
                                // selections.
                                if (DataSupport.where("FilterName = ? AND GraphIndex = ? AND GraphTypeIndex = ?", menuItem.getTitle() + "", item.getGraphIndex(), item.getGraphTypeIndex()).findFirst(GraphFiltersDT.class).getFilterIndex().equalsIgnoreCase("36")) {
                                    GraphSelectedFilterDT.deleteAll(GraphSelectedFilterDT.class, "GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex());
                                    GraphSelectedFilterXaisDT.deleteAll(GraphSelectedFilterXaisDT.class, "GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex());
                                    GraphDetailFragment.fragment.setRecyclerViewPosition(position);
                                    try {
                                        Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(activity, "update", holder.iv_filter);
                                        GlobalBus.getBus().post(fragmentUpdateMessage);

                                    } catch (Exception e) {
                                    }
                                }
                                // The dialog title is the x-axis name of the first data row for
                                // this graphIndex.
                                optionFilterDialog(item, ((GraphDataDT) DataSupport.where("graphIndex = ?", item.getGraphIndex()).find(GraphDataDT.class).get(0)).getXaxis(), DataSupport.where("FilterName = ? AND GraphIndex = ? AND GraphTypeIndex = ?", menuItem.getTitle() + "", item.getGraphIndex(), item.getGraphTypeIndex()).findFirst(GraphFiltersDT.class).getFilterIndex(), position);
                            }

                            // Returning false leaves the click unconsumed, so the menu's other
                            // click handling still runs.
                            return false;
                        }
                    });

                }
            }
        });
    }

    /**
     * Single-choice variant. It offers AnalyticsController.getFilterOptions for the row count
     * matched by name, index and type, and starts with the first option checked. A choice is
     * stored as the graph's page filter, with title as its value type.
     */
    private void optionFilterDialog(final int position, final MyViewHolder holder, final AnalyticsSummeryGraphDT item, final String title) {
        int size = DataSupport.where("Title = ? AND graphIndex = ? AND graphTypeIndex = ?", item.getGraphName(), item.getGraphIndex(), item.getGraphTypeIndex()).find(GraphDataDT.class).size();
        ArrayList <String> filterNames = AnalyticsController.getFilterOptions(size);

        new MaterialDialog.Builder(activity)
                .title(title)
                .items(filterNames)
                .positiveColor(activity.getResources().getColor(R.color.teal_green))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {

                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // An empty or null choice saves nothing and posts no update.
                        if (text != null && !text.toString().isEmpty()) {
                            Logger.d("item_to_save " + item.getGraphIndex() + " -- " + text.toString() + " -- " + item.getGraphTypeIndex() + " -- " + title);
                            // Updates the first existing page filter for this graph and type, or
                            // inserts one, so this path never adds a second row when one exists.
                            if (DataSupport.where("GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex()).find(GraphSelectedFilterDT.class).size() > 0) {

                                GraphSelectedFilterDT graphSelectedFilterDT = DataSupport.where("GraphID = ? AND GraphType = ?",
                                        item.getGraphIndex(), item.getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class);
                                graphSelectedFilterDT.setFilterValueType(title);
                                graphSelectedFilterDT.setFilterValue(text.toString());
                                graphSelectedFilterDT.save();
                            } else {
                                new GraphSelectedFilterDT(item.getGraphIndex(), text.toString(), item.getGraphTypeIndex(), title).save();
                            }
                            try {
                                Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(activity, "update", view);
                                GlobalBus.getBus().post(fragmentUpdateMessage);

                            } catch (Exception e) {
                            }
                        }
                        return true;
                    }
                }).
                onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The button only closes the dialog. Saving already happened in the
                        // selection callback.
                        dialog.dismiss();
                    }
                }).positiveText(R.string.choose).show();
    }

    /**
     * Multi-choice variant opened from the filter menu. Options come from
     * AnalyticsController.getFilterList over all rows of the graph index and the chosen filter
     * index. Stored x-axis selections that match an option, ignoring case, start out checked.
     */
    private void optionFilterDialog(final AnalyticsSummeryGraphDT item, final String title, final String filterIndex, final int position) {
        ArrayList <GraphDataDT> graphRows = new ArrayList <GraphDataDT>(DataSupport.where("graphIndex = ?", item.getGraphIndex()).find(GraphDataDT.class));
        final List <String> filterNames = AnalyticsController.getFilterList(graphRows, filterIndex);
        selectFilterName = AnalyticsController.getInnerFilterName(title);
        // With options "A", "B", "C" and stored values "b" and "C", the list becomes [1, 2]. The
        // outer loop walks the options, so indices come out ascending. A stored value repeated
        // twice adds the same index twice.
        ArrayList <Integer> selectIndex = new ArrayList <Integer>();
        try {
            if (DataSupport.where("GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex()).find(GraphSelectedFilterXaisDT.class).size() > 0) {
                ArrayList <GraphSelectedFilterXaisDT> list_GraphSelectedFilterXaisDT = new ArrayList <GraphSelectedFilterXaisDT>(DataSupport.where("GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex()).find(GraphSelectedFilterXaisDT.class));
                for (int j = 0; j < filterNames.size(); j++) {
                    for (GraphSelectedFilterXaisDT dt : list_GraphSelectedFilterXaisDT) {
                        if (filterNames.get(j).equalsIgnoreCase(dt.getFilterValue())) {
                            selectIndex.add(j);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // The preselected indices are converted to the array form the builder takes. The callback
        // below replaces the stored selections with the checked items.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity).title(selectFilterName).items(filterNames).positiveColor(this.activity.getResources().getColor(R.color.teal_green)).itemsCallbackMultiChoice(AppHelper.convertIntegers(selectIndex), new MaterialDialog.ListCallbackMultiChoice() {

            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                try {
                    // Guards against a null result before any stored filter is deleted.
                    if (text == null || text.toString().isEmpty()) {
                        return false;
                    }

                    //DELETE ALL FILTERS Values
                    DataSupport.deleteAll(GraphSelectedFilterXaisDT.class, "GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex());
                    // The delete above clears only this graph's x-axis selections, and this
                    // line clears only this graph's page filter. Together they make
                    // the checked items replace earlier selections instead of adding to them.
                    GraphSelectedFilterDT.deleteAll(GraphSelectedFilterDT.class, "GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex());

                    // Each checked index is mapped back to its option name and saved through
                    // AnalyticsController.saveOrUpdateXaisFilter. For which = [0, 2], the first
                    // and third names are stored.
                    for (Integer integer : which) {
                        AnalyticsController.saveOrUpdateXaisFilter(item.getGraphIndex(), item.getGraphTypeIndex(), title, filterNames.get(integer.intValue()), false);
                    }
                    // Stored on the fragment only after every selection is saved. An exception
                    // anywhere above prints a stack trace and returns before the update is posted.
                    GraphDetailFragment.fragment.setRecyclerViewPosition(position);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }

                try {
                    // No view is attached to this update message, unlike the arrow and icon paths.
                    Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(activity, "update", null);
                    GlobalBus.getBus().post(fragmentUpdateMessage);

                } catch (Exception e) {
                }
                return false;
            }
        });
        // The button only dismisses. Selections are written in the multi-choice callback.
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {

            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }).positiveText(R.string.choose).show();
    }

    /**
     * One card per entry of the constructor's list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Draws a single column series, with the highest and lowest values in their own fill colors,
     * and makes each column clickable for the employee card list.
     */
    @SuppressWarnings ("deprecation")
    private void loadColumn(final MyViewHolder holder, final ArrayList <GraphDataDT> arrayList) {
        // Shows the legends block and chart containers that the other loaders hide.
        holder.legends.setVisibility(View.VISIBLE);
        holder.rl_anyChartView.setVisibility(View.VISIBLE);
        holder.anyChartView.setVisibility(View.VISIBLE);
        holder.rl_anyChartView.setVisibility(View.VISIBLE);

        // With several AnyChartViews on screen, the active view must be set before any chart
        // object is created, so the chart commands below reach this row's view.
        APIlib.getInstance().setActiveAnyChartView(holder.anyChartView);
        try {
            // Tags the view with the first row's graph index. An empty list makes get(0) throw,
            // which is ignored.
            holder.anyChartView.setTag(arrayList.get(0).getGraphIndex());
        } catch (Exception e) {
        }
        Cartesian barChart = AnyChart.column();
        List <DataEntry> data = new ArrayList <>();
        // Every point carries the graph index and employee card flag of row 0, whatever row it
        // came from. The click listener reads these fields back. A value that does not parse as a
        // float throws NumberFormatException out of the bind.
        for (int i = 0; i < arrayList.size(); i++) {
            data.add(new MyColumnCustomDataEntry(arrayList.get(i).getColumn(), Float.parseFloat(arrayList.get(i).getValue()), arrayList.get(0).getGraphIndex(), arrayList.get(0).getIsEmployeeCardEnable()));
        }
        Column column = barChart.column(data);
        // Labels with a scale suffix, so a column of 2500 is labeled with a k suffix instead of
        // the full number.
        column.labels().format("{%Value}{scale:(1000)(1000)(1000)|(k)(m)(b)}");
        // The tooltip shows only the category, pinned under the point.
        column.tooltip().titleFormat("").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format("{%X}");
        column.tooltip().separator(false);
        column.tooltip().title(false);
        barChart.tooltip().enabled(true);
        barChart.animation(true);
        barChart.title(false);

        try {
            // Overview mode paints the chart, containers and sticker in the overview background
            // with white text and axis labels, shows the title container, and hides desc and the
            // selected filter line. If the fragment lookup throws, the stack trace is printed and
            // the chart keeps its default styling.
            if (GraphSummaryFragment.fragment.isfromoverview) {
                barChart.background().fill("#00a99d");
                holder.medianLegend.setTextColor(Color.parseColor("#FFFFFF"));
                holder.maxLegend.setTextColor(Color.parseColor("#FFFFFF"));
                holder.minLegend.setTextColor(Color.parseColor("#FFFFFF"));
                holder.rl_anyChartView.setBackgroundColor(Color.parseColor("#00a99d"));
                holder.ll_maincontainer.setBackgroundColor(Color.parseColor("#00a99d"));

                column.stroke("#00a99d");
                holder.desc.setTextColor(Color.parseColor("#FFFFFF"));
                holder.title.setTextColor(Color.parseColor("#FFFFFF"));

                holder.rl_bottomsticker.setBackgroundColor(Color.parseColor("#00a99d"));

                holder.desc.setText(arrayList.get(0).getTitle());

                barChart.xAxis(0).labels().fontColor("#FFFFFF");
                barChart.yAxis(0).labels().fontColor("#FFFFFF");
                barChart.yAxis(0).title().fontColor("#FFFFFF");
                barChart.xAxis(0).title().fontColor("#FFFFFF");

                holder.title_container.setVisibility(View.VISIBLE);
                holder.desc.setVisibility(View.GONE);
                holder.selectedFilter.setVisibility(View.GONE);
            } else {
                column.stroke("#ffffff");
                holder.desc.setVisibility(View.GONE);
                barChart.xAxis(0).labels().fontColor("#000033");
                barChart.yAxis(0).labels().fontColor("#000033");
                barChart.yAxis(0).title().fontColor("#000033");
                barChart.xAxis(0).title().fontColor("#000033");

                holder.medianLegend.setTextColor(Color.parseColor("#000033"));
                holder.maxLegend.setTextColor(Color.parseColor("#000033"));
                holder.minLegend.setTextColor(Color.parseColor("#000033"));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pins the y scale at zero so columns grow from a fixed baseline.
        barChart.yScale().minimum(0.0);
        barChart.yAxis(0).labels().format("{%Value}{groupsSeparator: }");
        barChart.xAxis(0).labels().fontSize(10);
        barChart.xAxis(0).labels().position("inside");
        barChart.yAxis(0).labels().position("top");
        barChart.xAxis(0).labels().rotation(-90);
        barChart.tooltip().positionMode(TooltipPositionMode.POINT);
        barChart.interactivity().hoverMode(HoverMode.BY_X);
        try {
            barChart.yAxis(0).title(arrayList.get(0).getUnit());
            barChart.xAxis(0).title(arrayList.get(0).getXaxis());
        } catch (Exception e) {
        }

        // Because it runs after the format set above, this is the y-axis label format in use. A
        // value of 1234 shows with two decimals and a k suffix.
        barChart.yAxis(0).labels().format("{%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}");
        barChart.yAxis(0).labels().position("outside");

        // Highlight the highest and lowest columns
        try {
            ArrayList <Float> fractionalValues = new ArrayList <Float>();
            ArrayList <Float> wholeValues = new ArrayList <Float>();
            if (arrayList.size() > 0) {
                // Only the first value decides the branch: a whole, finite number uses
                // wholeValues, anything else uses fractionalValues. Both branches collect the same
                // floats and build the same fill script.
                if (!(arrayList.get(0).getValueInFloat() != Math.floor(arrayList.get(0).getValueInFloat()) || Double.isInfinite(arrayList.get(0).getValueInFloat()))) {
                    Iterator iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        wholeValues.add(((GraphDataDT) iterator.next()).getValueInFloat());
                    }
                    // The script is evaluated per column. For values 5, 12 and 3, the column of 12
                    // gets the first color, 3 the second, and 5 the third. All columns tied for
                    // the maximum share its color, and if every value is equal, all take the
                    // maximum color because that test comes first.
                    column.fill();
                    column.fill("function() {            if (this.value == " + String.valueOf(Collections.max(wholeValues)) + ")               { return '#7BC0F7'; }              else if(this.value == " + String.valueOf(Collections.min(wholeValues)) + ")                { return '#FFD54F'; }              else {   return '#ff8b33';}        }");
                } else {
                    Iterator iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        fractionalValues.add(((GraphDataDT) iterator.next()).getValueInFloat());
                    }
                    column.fill();
                    column.fill("function() {            if (this.value == " + String.valueOf(Collections.max(fractionalValues)) + ")               { return '#7BC0F7'; }              else if(this.value == " + String.valueOf(Collections.min(fractionalValues)) + ")                { return '#FFD54F'; }              else {   return '#ff8b33';}        }");
                }
            }
        } catch (Exception e2) {
        }

        // The chart is attached to this row's view, which was made active above.
        holder.anyChartView.setChart(barChart);
        // The listed field names are the point fields delivered in event.getData(). Names missing
        // from the entry are not available in the handler.
        barChart.setOnClickListener(new ListenersInterface.OnClickListener(new String[]{"x", "value", "graphIndex", "isEmployeeCardEnable"}) {

            public void onClick(Event event) {
                Logger.d("Test_column  EmployeeCard:" + event.getData().get("isEmployeeCardEnable") + " GraphIndex:" + event.getData().get("graphIndex"));
                // Only points whose flag is the string "1" open the employee card list. The
                // clicked category is passed as the filter value, together with the module, client
                // and business unit indexes held on the fragment.
                if (event.getData().get("isEmployeeCardEnable").equalsIgnoreCase("1")) {
                    GraphDetailFragment.fragment.getGraphEmployeeCardList(activity,
                            holder.anyChartView, "" + GraphDetailFragment.fragment.moduleIndex,
                            event.getData().get("graphIndex"),
                            "" + GraphDetailFragment.fragment.client_index, "", "",
                            event.getData().get("x"), "" + GraphDetailFragment.fragment.buIndex);
                }
            }
        });
    }

    /**
     * Draws a pie with one slice per row and an outside label, a centered legend at the bottom,
     * and the same employee card click handling as the column chart.
     */
    private void loadPieChart(final MyViewHolder holder, final ArrayList <GraphDataDT> arrayList) {
        APIlib.getInstance().setActiveAnyChartView(holder.anyChartView);
        try {
            holder.desc.setText(arrayList.get(0).getXaxis());
        } catch (Exception e) {
        }
        holder.legends.setVisibility(View.GONE);
        holder.anyChartView.setVisibility(View.VISIBLE);
        holder.rl_anyChartView.setVisibility(View.VISIBLE);
        holder.rl_bottomsticker.setVisibility(View.VISIBLE);

        Pie pieChart = AnyChart.pie();
        List <DataEntry> data = new ArrayList <>();
        for (int i = 0; i < arrayList.size(); i++) {
            // As in loadColumn, each slice carries row 0's graph index and card flag.
            data.add(new MyPieCustomDataEntry(arrayList.get(i % arrayList.size()).getColumn(), Float.parseFloat(arrayList.get(i).getValue()), arrayList.get(0).getGraphIndex(), arrayList.get(0).getIsEmployeeCardEnable()));
        }
        pieChart.data(data);
        pieChart.animation(true, 500);
        pieChart.labels().position("outside");

        pieChart.legend().title().enabled(false);
        pieChart.legend().title().padding(0.0, 0.0, 10.0, 0.0);

        // The tooltip shows the category and, in parentheses, the value, both with scale suffixes.
        pieChart.tooltip().titleFormat("").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format("{%X}{scale:(1000)(1000)(1000)|(k)(m)(b)} ({%Value}{scale:(1000)(1000)(1000)|(k)(m)(b)})");
        pieChart.title().text("");

        pieChart.legend().position("center-bottom").itemsLayout(LegendLayout.HORIZONTAL).align(Align.CENTER);
        try {
            // Overview mode hides the title container instead of showing it, and gives the filter
            // icon a white background.
            if (GraphSummaryFragment.fragment.isfromoverview) {
                pieChart.background().fill("#00a99d");
                pieChart.legend().fontColor("#FFFFFF");
                holder.rl_anyChartView.setBackgroundColor(Color.parseColor("#00a99d"));
                holder.ll_maincontainer.setBackgroundColor(Color.parseColor("#00a99d"));

                holder.desc.setTextColor(Color.parseColor("#FFFFFF"));
                holder.title.setTextColor(Color.parseColor("#FFFFFF"));
                holder.title_container.setVisibility(View.GONE);

                holder.rl_bottomsticker.setBackgroundColor(Color.parseColor("#00a99d"));

                holder.desc.setText(arrayList.get(0).getTitle());
                holder.iv_filter.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.selectedFilter.setVisibility(View.GONE);
            } else {
                holder.desc.setVisibility(View.GONE);
                pieChart.legend().fontColor("black");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Exactly two slices get the two highlight colors used in the column chart. Any other
        // slice count uses the chart's default palette.
        if (arrayList.size() == 2) {
            pieChart.palette(new String[]{"#7BC0F7", "#FFD54F"});
        }
        holder.anyChartView.setChart(pieChart);
        pieChart.setOnClickListener(new ListenersInterface.OnClickListener(new String[]{"x", "value", "graphIndex", "isEmployeeCardEnable"}) {

            public void onClick(Event event) {
                Logger.d("Test_pie  EmployeeCard:" + event.getData().get("isEmployeeCardEnable") + " GraphIndex:" + event.getData().get("graphIndex"));
                if (event.getData().get("isEmployeeCardEnable").equalsIgnoreCase("1")) {

                    GraphDetailFragment.fragment.getGraphEmployeeCardList(activity,
                            holder.anyChartView, "" + GraphDetailFragment.fragment.moduleIndex,
                            event.getData().get("graphIndex"),
                            "" + GraphDetailFragment.fragment.client_index, "", "",
                            event.getData().get("x"), "" + GraphDetailFragment.fragment.buIndex);
                }
            }
        });
    }

    /**
     * Draws one line with markers and value labels. Points carry only category and value, so no
     * click handler is attached.
     */
    private void loadLine(final MyViewHolder holder, final ArrayList <GraphDataDT> arrayList) {
        holder.legends.setVisibility(View.GONE);
        holder.anyChartView.setVisibility(View.VISIBLE);
        holder.rl_anyChartView.setVisibility(View.VISIBLE);
        APIlib.getInstance().setActiveAnyChartView(holder.anyChartView);
        try {
            holder.desc.setText(arrayList.get(0).getXaxis());
        } catch (Exception e) {
        }

        Cartesian lineChart = AnyChart.line();
        lineChart.animation(true);
        lineChart.labels(true);
        lineChart.padding(10.0, 20.0, 5.0, 20.0);
        lineChart.tooltip().positionMode(TooltipPositionMode.POINT);

        // The same overview and plain styling split as the other loaders, with the overview
        // background read from R.color.teal_green. Exceptions are ignored and leave default
        // colors.
        try {
            if (GraphSummaryFragment.fragment.isfromoverview) {
                lineChart.background().fill("#00a99d");
                holder.rl_anyChartView.setBackgroundColor(activity.getResources().getColor(R.color.teal_green));
                holder.ll_maincontainer.setBackgroundColor(activity.getResources().getColor(R.color.teal_green));

                holder.desc.setTextColor(activity.getResources().getColor(R.color.white));
                holder.title.setTextColor(activity.getResources().getColor(R.color.white));

                holder.rl_bottomsticker.setBackgroundColor(activity.getResources().getColor(R.color.teal_green));

                lineChart.xAxis(0).labels().fontColor("#FFFFFF");
                lineChart.yAxis(0).labels().fontColor("#FFFFFF");
                lineChart.yAxis(0).title().fontColor("#FFFFFF");
                lineChart.xAxis(0).title().fontColor("#FFFFFF");
                lineChart.labels().fontColor("#FFFFFF");
                holder.title_container.setVisibility(View.VISIBLE);
                holder.desc.setText(arrayList.get(0).getTitle());
                holder.desc.setVisibility(View.GONE);
                holder.selectedFilter.setVisibility(View.GONE);
            } else {
                lineChart.xAxis(0).labels().fontColor("#000000");
                lineChart.yAxis(0).labels().fontColor("#000000");
                lineChart.xAxis(0).title().fontColor("#000000");
                lineChart.yAxis(0).title().fontColor("#000000");
                lineChart.labels().fontColor("#000000");
                holder.desc.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        lineChart.title("").enabled(true);
        // Unlike loadColumn, these lines are outside a try, so an empty list throws here.
        lineChart.yAxis(0).title(arrayList.get(0).getUnit());
        lineChart.xAxis(0).title(arrayList.get(0).getXaxis());
        // The title is set and then disabled, so no x-axis title appears.
        lineChart.xAxis(0).title().enabled(false);
        lineChart.xAxis(0).labels().padding(3.0, 3.0, 3.0, 3.0);
        lineChart.xAxis(0).labels().rotation(-90);
        // Keeps y-axis ticks on whole numbers.
        lineChart.yScale().ticks().allowFractional(false);

        lineChart.yAxis(0).labels().format("{%Value}{scale:(1000)(1000)(1000)|(k)(m)(b)}");


        List <DataEntry> seriesData = new ArrayList <>();
        for (int i = 0; i < arrayList.size(); i++) {
            seriesData.add(new CustomDataEntry(arrayList.get(i).getColumn(), Float.parseFloat(arrayList.get(i).getValue())));
        }

        // The mapping binds the entry's "x" and "value" fields to the line series.
        Set set = Set.instantiate();
        set.data(seriesData);
        Mapping series1Mapping = set.mapAs("{ x: 'x', value: 'value' }");


        // The tooltip title joins the first row's y-axis name with the hovered value, for example
        // "Amount  : " followed by the scaled value.
        lineChart.tooltip().titleFormat(arrayList.get(0).getYaxis() + "  : {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format("{%X}");

        Line series1 = lineChart.line(series1Mapping);
        series1.labels().format("{%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}");
        series1.name(arrayList.get(0).getYaxis());
        series1.hovered().markers().enabled(true);
        series1.markers().enabled(true);
        series1.color("#FF6347");
        series1.hovered().markers().type(MarkerType.CIRCLE).size(4.0);
        series1.tooltip().position("right").anchor(Anchor.LEFT_CENTER).offsetX(5.0).offsetY(5.0).format("{%X}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}");
        // The single series needs no legend. The font and padding set next only apply if it is
        // enabled later.
        lineChart.legend().enabled(false);
        lineChart.legend().fontSize(13.0);
        lineChart.legend().padding(0.0, 0.0, 10.0, 0.0);
        lineChart.yAxis(0).labels().format();
        lineChart.crosshair().enabled(false);
        holder.anyChartView.setChart(lineChart);
    }

    /**
     * Draws three lines that share one x axis, named "Net Growth", "Addition" and "Deletion", from
     * three values per row.
     */
    private void loadLineCombined(final MyViewHolder holder, final ArrayList <GraphDataDT> arrayList) {
        holder.legends.setVisibility(View.GONE);
        holder.anyChartView.setVisibility(View.VISIBLE);
        holder.rl_anyChartView.setVisibility(View.VISIBLE);

        APIlib.getInstance().setActiveAnyChartView(holder.anyChartView);
        try {
            holder.desc.setText(arrayList.get(0).getXaxis());
        } catch (Exception e) {
        }

        Cartesian lineChart = AnyChart.line();
        lineChart.animation(true);
        lineChart.labels(true);
        lineChart.padding(10.0, 20.0, 5.0, 20.0);
        lineChart.tooltip().positionMode(TooltipPositionMode.POINT);

        try {
            if (GraphSummaryFragment.fragment.isfromoverview) {
                lineChart.background().fill("#00a99d");
                holder.rl_anyChartView.setBackgroundColor(activity.getResources().getColor(R.color.teal_green));
                holder.ll_maincontainer.setBackgroundColor(activity.getResources().getColor(R.color.teal_green));
                holder.desc.setTextColor(activity.getResources().getColor(R.color.white));
                holder.title.setTextColor(activity.getResources().getColor(R.color.white));
                holder.rl_bottomsticker.setBackgroundColor(activity.getResources().getColor(R.color.teal_green));
                lineChart.xAxis(0).labels().fontColor("#FFFFFF");
                lineChart.yAxis(0).labels().fontColor("#FFFFFF");
                lineChart.yAxis(0).title().fontColor("#FFFFFF");
                lineChart.xAxis(0).title().fontColor("#FFFFFF");
                lineChart.labels().fontColor("#FFFFFF");
                holder.title_container.setVisibility(View.VISIBLE);
                holder.desc.setText(arrayList.get(0).getTitle());
                holder.desc.setVisibility(View.GONE);
                holder.selectedFilter.setVisibility(View.GONE);

            } else {
                lineChart.xAxis(0).labels().fontColor("#000000");
                lineChart.yAxis(0).labels().fontColor("#000000");
                lineChart.xAxis(0).title().fontColor("#000000");
                lineChart.yAxis(0).title().fontColor("#000000");
                lineChart.labels().fontColor("#000000");
                holder.desc.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        lineChart.title("").enabled(true);
        lineChart.yAxis(0).title(arrayList.get(0).getUnit());
        lineChart.xAxis(0).title(arrayList.get(0).getXaxis());
        lineChart.xAxis(0).title().enabled(false);
        lineChart.xAxis(0).labels().padding(3.0, 3.0, 3.0, 3.0);
        lineChart.xAxis(0).labels().rotation(-90);
        lineChart.yScale().ticks().allowFractional(false);

        lineChart.yAxis(0).labels().format("{%Value}{scale:(1000)(1000)(1000)|(k)(m)(b)}");


        List <DataEntry> seriesData = new ArrayList <>();
        for (int i = 0; i < arrayList.size(); i++) {
            // Value, value1 and value2 must all parse as floats. Through
            // CustomLineCombinedDataEntry, getValue1 lands under "value2" and getValue2 under
            // "value3", which the second and third mappings read.
            seriesData.add(new CustomLineCombinedDataEntry(arrayList.get(i).getColumn(), Float.parseFloat(arrayList.get(i).getValue()), Float.parseFloat(arrayList.get(i).getValue1()), Float.parseFloat(arrayList.get(i).getValue2())));
            Logger.d("_listLineCombineditems: " + arrayList.get(i).getColumn() + ":" + arrayList.get(i).getValue());
        }
        Set set = Set.instantiate();
        set.data(seriesData);
        Mapping series1Mapping = set.mapAs("{ x: 'x', value: 'value' }");
        Mapping series2Mapping = set.mapAs("{ x: 'x', value: 'value2' }");
        Mapping series3Mapping = set.mapAs("{ x: 'x', value: 'value3' }");

        // The series names are fixed strings, not taken from the row's legend fields.
        Line series1 = lineChart.line(series1Mapping);
        series1.name("Net Growth");
        series1.labels().format("{%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}");
        series1.hovered().markers().enabled(true);
        series1.hovered().markers().type(MarkerType.CIRCLE).size(4.0);
        series1.tooltip().position("right").anchor(Anchor.LEFT_CENTER).offsetX(5.0).offsetY(5.0);
        Line series2 = lineChart.line(series2Mapping);
        series2.name("Addition");
        series2.labels().format("{%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}");
        series2.hovered().markers().enabled(true);
        series2.hovered().markers().type(MarkerType.CIRCLE).size(4.0);
        series2.tooltip().position("right").anchor(Anchor.LEFT_CENTER).offsetX(5.0).offsetY(5.0);
        Line series3 = lineChart.line(series3Mapping);
        series3.name("Deletion");
        series3.labels().format("{%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}");
        series3.hovered().markers().enabled(true);
        series3.hovered().markers().type(MarkerType.CIRCLE).size(4.0);
        series3.tooltip().position("right").anchor(Anchor.LEFT_CENTER).offsetX(5.0).offsetY(5.0);

        lineChart.tooltip().titleFormat(arrayList.get(0).getYaxis() + "  : {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format("{%X}");

        // The legend is on here because three lines of different colors need labels.
        lineChart.legend().enabled(true);
        lineChart.legend().fontSize(13.0);
        lineChart.legend().padding(0.0, 0.0, 10.0, 0.0);
        lineChart.yAxis(0).labels().format();
        lineChart.crosshair().enabled(false);
        holder.anyChartView.setChart(lineChart);
    }

    /**
     * Draws stacked columns, two series for type "6" and four for type "8", labeling each category
     * with its total. The series are added inside the overview/plain branches, so their colors
     * depend on the mode.
     */
    private void loadCombined(final MyViewHolder holder, final ArrayList <GraphDataDT> arrayList, AnalyticsSummeryGraphDT item) {
        holder.legends.setVisibility(View.GONE);
        holder.rl_anyChartView.setVisibility(View.VISIBLE);
        holder.anyChartView.setVisibility(View.VISIBLE);
        APIlib.getInstance().setActiveAnyChartView(holder.anyChartView);
        Logger.d("_listColumnCombined:" + arrayList.size());
        try {
            holder.desc.setText(arrayList.get(0).getTitle());
        } catch (Exception e) {
        }
        holder.desc.setVisibility(View.GONE);

        Cartesian combinedChart = AnyChart.cartesian();
        // Value stacking draws the series at the same category as one column, with its segments
        // summed.
        combinedChart.yScale().stackMode(ScaleStackMode.VALUE);

        // Secondary percentage axis on the right
        Linear percentScale = Linear.instantiate();
        // Fixes the secondary scale at 0 to 100 with ticks every 20. Axis 1 is disabled near the
        // end of the method, so it is configured but not drawn.
        percentScale.minimum(0.0);
        percentScale.maximum(100.0);
        percentScale.ticks("{ interval: 20 }");
        com.anychart.core.axes.Linear percentAxis = combinedChart.yAxis(1.0);
        percentAxis.orientation(Orientation.RIGHT).scale(percentScale);
        percentAxis.labels().padding(0.0, 0.0, 0.0, 5.0).format("{%Value}%");

        List <DataEntry> data = new ArrayList <>();
        for (int i = 0; i < arrayList.size(); i++) {
            // For type "6" with column "North", value "3" and value1 "4", the category becomes
            // "North (" plus AppHelper.formatValue(7.0) plus ") ". Type "8" sums four values and
            // has no trailing space. Any other type adds no entries.
            if (item.getGraphTypeIndex().equalsIgnoreCase("6")) {
                String total = AppHelper.formatValue(Float.parseFloat(arrayList.get(i).getValue()) + Float.parseFloat(arrayList.get(i).getValue1()));
                data.add(new CustomDataEnter(arrayList.get(i).getColumn() + " (" + total + ") ", Float.parseFloat(arrayList.get(i).getValue()), Float.parseFloat(arrayList.get(i).getValue1())));
            } else if (item.getGraphTypeIndex().equalsIgnoreCase("8")) {
                String total = AppHelper.formatValue(Float.parseFloat(arrayList.get(i).getValue()) + Float.parseFloat(arrayList.get(i).getValue1()) + Float.parseFloat(arrayList.get(i).getValue2()) + Float.parseFloat(arrayList.get(i).getValue3()));
                data.add(new CustomData(arrayList.get(i).getColumn() + " (" + total + ")", Float.parseFloat(arrayList.get(i).getValue()), Float.parseFloat(arrayList.get(i).getValue1()), Float.parseFloat(arrayList.get(i).getValue2()), Float.parseFloat(arrayList.get(i).getValue3())));
            }
        }
        try {
            combinedChart.xAxis(0).title(arrayList.get(0).getXaxis());
            combinedChart.yAxis(0).title(arrayList.get(0).getUnit());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Set set = Set.instantiate();
        set.data(data);
        // Type "6" uses only the first two mappings. Type "8" uses all four.
        Mapping series1Mapping = set.mapAs("{ x: 'x', value: 'value' }");
        Mapping series2Mapping = set.mapAs("{ x: 'x', value: 'value1' }");
        Mapping series3Mapping = set.mapAs("{ x: 'x', value: 'value2' }");
        Mapping series4Mapping = set.mapAs("{ x: 'x', value: 'value3' }");

        try {
            // In overview mode, every column's stroke is the overview background, which separates
            // the stacked segments. In plain mode, each stroke matches its own fill. The "union"
            // tooltip lists every series at the hovered category.
            if (GraphSummaryFragment.fragment.isfromoverview) {
                combinedChart.background().fill("#00a99d");
                holder.rl_anyChartView.setBackgroundColor(activity.getResources().getColor(R.color.teal_green));
                holder.ll_maincontainer.setBackgroundColor(activity.getResources().getColor(R.color.teal_green));
                holder.desc.setTextColor(activity.getResources().getColor(R.color.white));
                holder.title.setTextColor(activity.getResources().getColor(R.color.white));
                holder.rl_bottomsticker.setBackgroundColor(activity.getResources().getColor(R.color.teal_green));
                combinedChart.xAxis(0).labels().fontColor("#FFFFFF");
                combinedChart.yAxis(0).labels().fontColor("#FFFFFF");
                combinedChart.yAxis(0).title().fontColor("#FFFFFF");
                combinedChart.yAxis(1).labels().fontColor("#FFFFFF");
                combinedChart.xAxis(0).title().fontColor("#FFFFFF");
                holder.selectedFilter.setVisibility(View.GONE);
                try {
                    combinedChart.legend().fontColor("#FFFFFF");
                } catch (Exception e) {
                }
                holder.title_container.setVisibility(View.GONE);
                holder.desc.setVisibility(View.VISIBLE);

                try {
                    if (item.getGraphTypeIndex().equalsIgnoreCase("6")) {
                        combinedChart.yAxis(0).labels().position("outside");
                        combinedChart.yScale().stackMode("value");
                        combinedChart.interactivity().hoverMode("by-x");
                        combinedChart.tooltip().displayMode("union");
                        // Each tooltip line reads legend, unit and value. For legend "Active",
                        // unit "Hrs" and value 1234, the line shows "Active Hrs: " followed by the
                        // value with two decimals and a k suffix.
                        combinedChart.column(series1Mapping).name("" + arrayList.get(0).getLegend1()).fill("#FFD54F").stroke("#00a99d").tooltip().titleFormat("{%X}").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format(arrayList.get(0).getLegend1() + " " + arrayList.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}").enabled(true);
                        combinedChart.column(series2Mapping).name("" + arrayList.get(0).getLegend2()).fill("#7BC0F7").stroke("#00a99d").tooltip().titleFormat("{%X}").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format(arrayList.get(0).getLegend2() + " " + arrayList.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}").enabled(true);
                    } else if (item.getGraphTypeIndex().equalsIgnoreCase("8")) {
                        combinedChart.yScale().stackMode("value");
                        combinedChart.interactivity().hoverMode("by-x");
                        combinedChart.tooltip().displayMode("union");
                        combinedChart.yAxis(0).labels().position("outside");
                        combinedChart.column(series1Mapping).name("" + arrayList.get(0).getLegend1()).fill("#FFD54F").stroke("#00a99d").tooltip().titleFormat("{%X}").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format(arrayList.get(0).getLegend1() + " " + arrayList.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}").enabled(true);
                        combinedChart.column(series2Mapping).name("" + arrayList.get(0).getLegend2()).fill("#7BC0F7").stroke("#00a99d").tooltip().titleFormat("{%X}").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format(arrayList.get(0).getLegend2() + " " + arrayList.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}").enabled(true);
                        combinedChart.column(series3Mapping).name("" + arrayList.get(0).getLegend3()).fill("#ff8b33").stroke("#00a99d").tooltip().titleFormat("{%X}").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format(arrayList.get(0).getLegend3() + " " + arrayList.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}").enabled(true);
                        combinedChart.column(series4Mapping).name("" + arrayList.get(0).getLegend4()).fill("#A9A9A9").stroke("#00a99d").tooltip().titleFormat("{%X}").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format(arrayList.get(0).getLegend4() + " " + arrayList.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}").enabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                combinedChart.xAxis(0).labels().fontColor("#000000");
                combinedChart.yAxis(0).labels().fontColor("#000000");
                combinedChart.yAxis(0).title().fontColor("#000000");
                combinedChart.yAxis(1).labels().fontColor("#000000");
                try {
                    combinedChart.legend().fontColor("#000000");
                } catch (Exception e) {
                }

                try {
                    if (item.getGraphTypeIndex().equalsIgnoreCase("6")) {
                        combinedChart.yAxis(0).labels().position("outside");
                        combinedChart.yScale().stackMode("value");
                        combinedChart.interactivity().hoverMode("by-x");
                        combinedChart.tooltip().displayMode("union");
                        combinedChart.column(series1Mapping).name("" + arrayList.get(0).getLegend1()).fill("#FFD54F").stroke("#FFD54F").tooltip().titleFormat("{%X}").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format(arrayList.get(0).getLegend1() + " " + arrayList.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}").enabled(true);
                        combinedChart.column(series2Mapping).name("" + arrayList.get(0).getLegend2()).fill("#7BC0F7").stroke("#7BC0F7").tooltip().titleFormat("{%X}").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format(arrayList.get(0).getLegend2() + " " + arrayList.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}").enabled(true);
                    } else if (item.getGraphTypeIndex().equalsIgnoreCase("8")) {
                        combinedChart.yScale().stackMode("value");
                        combinedChart.interactivity().hoverMode("by-x");
                        combinedChart.tooltip().displayMode("union");
                        combinedChart.yAxis(0).labels().position("outside");
                        combinedChart.column(series1Mapping).name("" + arrayList.get(0).getLegend1()).fill("#FFD54F").stroke("#FFD54F").tooltip().titleFormat("{%X}").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format(arrayList.get(0).getLegend1() + " " + arrayList.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}").enabled(true);
                        combinedChart.column(series2Mapping).name("" + arrayList.get(0).getLegend2()).fill("#7BC0F7").stroke("#7BC0F7").tooltip().titleFormat("{%X}").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format(arrayList.get(0).getLegend2() + " " + arrayList.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}").enabled(true);
                        combinedChart.column(series3Mapping).name("" + arrayList.get(0).getLegend3()).fill("#ff8b33").stroke("#ff8b33").tooltip().titleFormat("{%X}").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format(arrayList.get(0).getLegend3() + " " + arrayList.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}").enabled(true);
                        combinedChart.column(series4Mapping).name("" + arrayList.get(0).getLegend4()).fill("#A9A9A9").stroke("#A9A9A9").tooltip().titleFormat("{%X}").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format(arrayList.get(0).getLegend4() + " " + arrayList.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}").enabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These settings apply in both modes, after the series exist.
        combinedChart.tooltip().enabled(true);
        combinedChart.animation(true);
        combinedChart.title(false);
        combinedChart.crosshair(false);
        combinedChart.yAxis(0).labels().format("{%Value}{groupsSeparator: }");
        combinedChart.yAxis(0).labels().format("{%Value}{scale:(1000)(1000)(1000)|(k)(m)(b)}");
        combinedChart.xAxis(0).labels().format("{%Value}{scale:(1000)(1000)(1000)|(k)(m)(b)}");
        combinedChart.xAxis(0).labels().fontSize(10);
        combinedChart.xAxis(0).labels().position("inside");
        combinedChart.yAxis(0).labels().position("outside");
        combinedChart.xAxis(0).labels().rotation(-90);
        // All grids are off, so only the stacked columns and axes are drawn.
        combinedChart.xGrid(0).enabled(false);
        combinedChart.yGrid(0).enabled(false);
        combinedChart.yGrid(1).enabled(false);
        combinedChart.yAxis(1).enabled(false);
        combinedChart.legend().enabled(true);
        combinedChart.crosshair(false);
        holder.anyChartView.setChart(combinedChart);
    }

    /**
     * Adds the graph index and employee card flag to each column point, so the click listener in
     * loadColumn can read them from the event.
     */
    private class MyColumnCustomDataEntry extends ValueDataEntry {

        MyColumnCustomDataEntry(String x, Number value, String graphIndex, String isEmployeeCardEnable) {
            super(x, value);
            setValue("value", value);
            setValue("graphIndex", graphIndex);
            setValue("isEmployeeCardEnable", isEmployeeCardEnable);
        }
    }

    /**
     * The pie counterpart of MyColumnCustomDataEntry, with the same fields for the same click
     * handling.
     */
    private class MyPieCustomDataEntry extends ValueDataEntry {

        MyPieCustomDataEntry(String x, Number value, String graphIndex, String isEmployeeCardEnable) {
            super(x, value);
            setValue("value", value);
            setValue("graphIndex", graphIndex);
            setValue("isEmployeeCardEnable", isEmployeeCardEnable);
        }
    }

    /**
     * Stores the second number under "value1". Type "6" stacked columns map that key as their
     * second series. The two-value pie reads only x and value, so "value1" is carried there but
     * not drawn.
     */
    private static class CustomDataEnter extends ValueDataEntry {

        CustomDataEnter(String x, Number value, Number value2) {
            super(x, value);
            setValue("value", value);
            setValue("value1", value2);
        }
    }

    /**
     * Four values for the type "8" stacked columns, under the keys that loadCombined's four
     * mappings read.
     */
    private class CustomData extends ValueDataEntry {

        public CustomData(String column, Number value, Number value1, Number value2, Number value3) {
            super(column, value);
            setValue("value", value);
            setValue("value1", value1);
            setValue("value2", value2);
            setValue("value3", value3);
        }
    }

    /**
     * Only x and value. Points built from it carry no click fields.
     */
    private class CustomDataEntry extends ValueDataEntry {

        CustomDataEntry(String x, Number value) {
            super(x, value);
            setValue("value", value);
        }
    }

    /**
     * The constructor's third and fourth arguments are stored as "value2" and "value3", matching
     * the second and third mappings in loadLineCombined. The first value stays under the base
     * entry's value.
     */
    private class CustomLineCombinedDataEntry extends ValueDataEntry {

        CustomLineCombinedDataEntry(String x, Number value, Number value2, Number value3) {
            super(x, value);
            setValue("value2", value2);
            setValue("value3", value3);
        }
    }

    /**
     * Draws a pie from two-value entries, slicing by the first value, with a tooltip titled by the
     * first row's x-axis name. No click handler is attached.
     */
    private void loadPieChartTwoValues(final MyViewHolder holder, final ArrayList <GraphDataDT> arrayList) {
        APIlib.getInstance().setActiveAnyChartView(holder.anyChartView);
        Logger.d("_listPieChart:" + arrayList.size());
        try {
            holder.desc.setText(arrayList.get(0).getXaxis());
        } catch (Exception e) {
        }
        holder.legends.setVisibility(View.GONE);
        holder.anyChartView.setVisibility(View.VISIBLE);
        holder.rl_anyChartView.setVisibility(View.VISIBLE);
        holder.rl_bottomsticker.setVisibility(View.VISIBLE);

        Pie pieChart = AnyChart.pie();
        List <DataEntry> data = new ArrayList <>();
        for (int i = 0; i < arrayList.size(); i++) {
            // Value and value1 must both parse as floats, or the bind throws.
            data.add(new CustomDataEnter(arrayList.get(i % arrayList.size()).getColumn(), Float.parseFloat(arrayList.get(i).getValue()), Float.parseFloat(arrayList.get(i).getValue1())));
        }
        pieChart.data(data);
        pieChart.animation(true, 500);
        pieChart.labels().position("outside");
        pieChart.legend().title().enabled(false);
        pieChart.legend().title().padding(0.0, 0.0, 10.0, 0.0);
        // The legend is set to black before the overview branch, which does not change the legend
        // color.
        pieChart.legend().fontColor("black");
        pieChart.title().text("");
        pieChart.legend().position("center-bottom").itemsLayout(LegendLayout.HORIZONTAL).align(Align.CENTER);
        // The tooltip title joins the x-axis name with the slice value, for example "Region : "
        // and the scaled value, and the body shows the category.
        pieChart.tooltip().titleFormat(arrayList.get(0).getXaxis() + " : {%Value}{scale:(1000)(1000)(1000)|(k)(m)(b)}").position(Position.CENTER_BOTTOM).anchor(Anchor.CENTER_BOTTOM).offsetX(0.0).offsetY(5.0).format("{%X}{groupsSeparator: }");

        try {
            // Overview mode colors the containers and text, hides the title container, and gives
            // the filter icon a white background. Plain mode only hides desc.
            if (GraphSummaryFragment.fragment.isfromoverview) {
                pieChart.background().fill("#00a99d");
                holder.rl_anyChartView.setBackgroundColor(Color.parseColor("#00a99d"));
                holder.ll_maincontainer.setBackgroundColor(Color.parseColor("#00a99d"));
                holder.desc.setTextColor(Color.parseColor("#FFFFFF"));
                holder.title.setTextColor(Color.parseColor("#FFFFFF"));
                holder.title_container.setVisibility(View.GONE);
                holder.rl_bottomsticker.setBackgroundColor(Color.parseColor("#00a99d"));
                holder.desc.setText(arrayList.get(0).getTitle());
                holder.iv_filter.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.selectedFilter.setVisibility(View.GONE);
            } else {
                holder.desc.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Attached last, after all styling, to this row's view, which was made active at the top
        // of the method.
        holder.anyChartView.setChart(pieChart);
    }
}
