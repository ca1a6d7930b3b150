/*
 * Renders each AnalyticsSummeryGraphDT as a list row holding an AnyChart chart, paging arrows and
 * a filter menu. getView inflates a fresh row and loads the graph's data rows, either from the
 * LitePal table in summary mode or from the item itself. It hands them to one chart builder chosen
 * by the graph type index. Paging text, arrow clicks and the filter dialog read and write the
 * saved GraphSelectedFilterDT and GraphSelectedFilterXaisDT rows through AnalyticsController, then
 * call GraphDetailFragment.fragment.setListviewPosition and post an "update" FragmentUpdateMessage
 * on GlobalBus. Chart taps on rows whose isEmployeeCardEnable is "1" call
 * GraphDetailFragment.fragment.getGraphEmployeeCardList with the tapped x label, and the fields
 * arrayList and selectFilterName are scratch state that each getView or dialog call overwrites.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Adapter over a list of graph summaries. The same list object is passed to ArrayAdapter and kept
 * in the list field, so a position in getView indexes both. Every row is inflated anew and its
 * chart rebuilt on each getView call, with several LitePal queries per row.
 */
public class GraphDetailFinalAdapter extends ArrayAdapter<AnalyticsSummeryGraphDT> {
    /**
     * Backing rows, shared with ArrayAdapter. The click listeners capture the position, so they
     * read whatever item sits at that index when they are clicked.
     */
    private ArrayList<AnalyticsSummeryGraphDT> list;
    /**
     * Used as the context for the MaterialDialog, as the sender in each FragmentUpdateMessage and
     * as the first argument to getGraphEmployeeCardList.
     */
    private Activity _activity;
    /**
     * Overwritten on each getView call and passed straight to one chart builder, which copies it
     * into its own local list before building entries.
     */
    private ArrayList<GraphDataDT> arrayList;
    /**
     * When true, chart data is queried from the GraphDataDT table by graph index; when false it
     * comes from the item's own getGraphDataDTS list.
     */
    private boolean issummary = false;
    /**
     * Dialog title from AnalyticsController.getInnerFilterName, set in optionFilterDialog just
     * before the dialog is built.
     */
    private String selectFilterName = "";
    private int lastPosition = -1;
    Dialog myDialog;

    public GraphDetailFinalAdapter(ArrayList<AnalyticsSummeryGraphDT> list, Activity _activity, boolean issummary) {
        super(_activity, R.layout.item_graph, list);
        this.list = list;
        this._activity = _activity;
        this.issummary = issummary;
        myDialog = new Dialog(getContext());
    }

    /**
     * Builds one chart card for the item at position. The steps run in a fixed order: bind views,
     * write the selected-filter line, load and draw the chart, then set the title, filter icon and
     * paging text. Last come the three click handlers, which capture this row's holder and
     * position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = new ViewHolder();
        try {
            // A new row is inflated on every call and convertView is not reused, so each row gets
            // its own AnyChartView and its handlers never point at another position's views.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_graph, parent, false);
            try {
                viewHolder.title = convertView.findViewById(R.id.title);
                viewHolder.desc = convertView.findViewById(R.id.desc);
                viewHolder.ll_maincontainer = convertView.findViewById(R.id.ll_maincontainer);
                viewHolder.title_container = convertView.findViewById(R.id.title_container);
                viewHolder.iv_filter = convertView.findViewById(R.id.iv_filter);
                viewHolder.anyChartView = convertView.findViewById(R.id.any_chart_view);
                viewHolder.rl_anyChartView = convertView.findViewById(R.id.rl_any_chart_view);
                viewHolder.rl_bottomsticker = convertView.findViewById(R.id.rl_bottomsticker);
                viewHolder.filterText = convertView.findViewById(R.id.filterText);
                viewHolder.legends = convertView.findViewById(R.id.legends);
                viewHolder.maxLegend = convertView.findViewById(R.id.tv_max);
                viewHolder.minLegend = convertView.findViewById(R.id.tv_min);
                viewHolder.medianLegend = convertView.findViewById(R.id.tv_mid);
                viewHolder.selectedFilter = convertView.findViewById(R.id.selected_filter);
                viewHolder.rightArrow = convertView.findViewById(R.id.right_arrow);
                viewHolder.leftArrow = convertView.findViewById(R.id.left_arrow);
                // The holder is stored as the row's tag, though getView always fills a new one
                // rather than reading a tag back.
                convertView.setTag(viewHolder);
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }

        try {
            // All saved default report filters are listed, not only this graph's, so every row
            // shows the same line. Each value is followed by ", ": with values A and B the string
            // is "Selected Filters: A, B, " before AppHelper.getRemoveCommaFromString is applied.
            // With no saved rows the text keeps the layout's value, and any exception here is
            // ignored.
            List<ReportFilterDefaultValueDT> graphReportFilterDefaultValueDTS = DataSupport.findAll(ReportFilterDefaultValueDT.class);
            if (graphReportFilterDefaultValueDTS.size() > 0) {
                String filterList = "Selected Filters: ";
                for (ReportFilterDefaultValueDT reportFilterDefaultValueDT : graphReportFilterDefaultValueDTS) {
                    filterList = filterList + reportFilterDefaultValueDT.getDetailValue() + ", ";
                }
                viewHolder.selectedFilter.setText(AppHelper.getRemoveCommaFromString(filterList));
            }
        } catch (Exception ex) {

        }

        // Summary mode ignores the item's in-memory data and reads every GraphDataDT row with this
        // graph index, whatever its type.
        if (issummary) {
            arrayList = (ArrayList<GraphDataDT>) DataSupport.where(" graphIndex = ?", list.get(position).getGraphIndex()).find(GraphDataDT.class);
        } else {
            arrayList = list.get(position).getGraphDataDTS();
        }

        // The graph type index picks the builder: "2" columns, "3" pie, "4" one line, "6" and "8"
        // stacked columns, "7" pie with an extra value per slice, "11" three lines. An empty data
        // list or any other type index leaves the chart area as inflated.
        if (arrayList.size() > 0) {
            if (list.get(position).getGraphTypeIndex().equalsIgnoreCase("2")) {
                loadColumn(viewHolder, arrayList);
            } else if (list.get(position).getGraphTypeIndex().equals("3")) {
                loadPieChart(viewHolder, arrayList);
            } else if (list.get(position).getGraphTypeIndex().equalsIgnoreCase("4")) {
                loadLine(viewHolder, arrayList);
            } else if (list.get(position).getGraphTypeIndex().equalsIgnoreCase("6") || list.get(position).getGraphTypeIndex().equalsIgnoreCase("8")) {
                Logger.d("arrayList_size: " + arrayList.size() + " position: " + position);
                loadCombined(viewHolder, arrayList, list.get(position).getGraphTypeIndex());
            } else if (list.get(position).getGraphTypeIndex().equalsIgnoreCase("7")) {
                loadPieChartTwoValues(viewHolder, arrayList);
            } else if (list.get(position).getGraphTypeIndex().equalsIgnoreCase("11")) {
                loadLineCombined(viewHolder, arrayList);
            }
        }

        // The title is set even when no chart was drawn.
        viewHolder.title.setText(list.get(position).getGraphName());
        // The icon shows only when the graph allows filters ("True", any case) and the table holds
        // more than 10 rows for this graph index. That count comes from the table even in
        // non-summary mode. INVISIBLE keeps the icon's space in the layout.
        if (list.get(position).getShowFilter().equalsIgnoreCase("True") && DataSupport.where("graphIndex = ?", list.get(position).getGraphIndex()).find(GraphDataDT.class).size() > 10) {
            viewHolder.iv_filter.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_filter.setVisibility(View.INVISIBLE);
        }
        // Three counts drive the paging area, and each stays 0 if its query throws. This one
        // counts all stored data rows for the graph index. The next two count, for this graph and
        // type, the saved range filters and the saved X-axis selections.
        int arrayListSize = 0;
        try {
            arrayListSize = DataSupport.where("graphIndex = ?", list.get(position).getGraphIndex()).find(GraphDataDT.class).size();
        } catch (Exception ex) {
        }

        int selectedFilterSize = 0;
        try {
            selectedFilterSize = DataSupport.where("GraphID = ? AND GraphType = ?", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).find(GraphSelectedFilterDT.class).size();
        } catch (Exception ex) {
        }

        int selectedFilterXAxisSize = 0;
        try {
            selectedFilterXAxisSize = DataSupport.where("GraphID = ? AND GraphType = ?", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).find(GraphSelectedFilterXaisDT.class).size();
        } catch (Exception ex) {
        }

        // Paging follows the same rule as the filter icon: more than 10 stored rows and filters
        // allowed. Saved X-axis selections take priority over the range filter, whose value is
        // split on "-" as start and end. A value without "-" or with non-numeric parts throws, and
        // the catch leaves the arrows with whatever text was set so far. When neither count is
        // above 0, the filter text is made visible but not changed.
        try {
            if (arrayListSize > 10 && list.get(position).getShowFilter().equalsIgnoreCase("True")) {

                viewHolder.rightArrow.setVisibility(View.VISIBLE);
                viewHolder.leftArrow.setVisibility(View.VISIBLE);
                viewHolder.filterText.setVisibility(View.VISIBLE);
                if (selectedFilterXAxisSize > 0) {
                    Logger.d("item_new_3_1 ");
                    Logger.d("item_new_3 " + DataSupport.where("GraphID = ? AND GraphType = ?", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue() + " : " + selectedFilterXAxisSize);
                    // With X-axis selections saved, the page is measured against their count. If
                    // the saved range ends past it, this is the last page: the start is shown up
                    // to the count and the right arrow is disabled. For a saved "10-20" with 14
                    // selections, 20 > 14 and 10 > 9, so the text is "11-14 of (14)".
                    if (Integer.parseInt(DataSupport.where("GraphID = ? AND GraphType = ?", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue().split("-")[1]) > selectedFilterXAxisSize) {

                        Logger.d("item_new_4");
                        int rangeStart = Integer.parseInt(DataSupport.where("GraphID = ? AND GraphType = ?", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue().split("-")[0]);
                        // Starts above 9 are shown one higher; a start such as 1 is shown as
                        // stored.
                        if (rangeStart > 9) {
                            rangeStart = rangeStart + 1;
                        }
                        viewHolder.filterText.setText(rangeStart + "-" + selectedFilterXAxisSize + " of (" + selectedFilterXAxisSize + ")");
                        viewHolder.rightArrow.setEnabled(false);
                        Logger.d("item_new_2");
                    } else {
                        Logger.d("item_new_1");
                        // Otherwise the stored range is shown as is, without the start adjustment,
                        // for example "1-10 of (14)", and the right arrow stays enabled.
                        viewHolder.filterText.setText(DataSupport.where("GraphID = ? AND GraphType = ?", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue() + " of (" + selectedFilterXAxisSize + ")");
                        viewHolder.rightArrow.setEnabled(true);
                    }
                } else if (selectedFilterSize > 0) {
                    Logger.d("item_new_5");
                    // With only a range filter saved, the same test runs against the number of
                    // stored data rows for the graph index. For "20-30" with 25 rows, 30 > 25 and
                    // 20 > 9, so the text becomes "21-25 of (25)" and the right arrow is disabled.
                    if (Integer.parseInt(DataSupport.where("GraphID = ? AND GraphType = ?", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue().split("-")[1]) > DataSupport.where("graphIndex = ?", list.get(position).getGraphIndex()).find(GraphDataDT.class).size()) {
                        int rangeStart = Integer.parseInt(DataSupport.where("GraphID = ? AND GraphType = ?", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue().split("-")[0]);
                        if (rangeStart > 9) {
                            rangeStart = rangeStart + 1;
                        }
                        viewHolder.filterText.setText(rangeStart + "-" + arrayListSize + " of (" + arrayListSize + ")");
                        viewHolder.rightArrow.setEnabled(false);
                    } else {
                        // A range still inside the data keeps its stored end, adds 1 to starts
                        // above 9 and uses spaces around the dash: "10-20" with 25 rows shows "11
                        // - 20 of (25)".
                        String filterValue = DataSupport.where("GraphID = ? AND GraphType = ?", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue();
                        int rangeStart = Integer.parseInt(filterValue.split("-")[0]);
                        String rangeEnd = filterValue.split("-")[1];
                        if (rangeStart > 9) {
                            rangeStart = rangeStart + 1;
                        }
                        viewHolder.filterText.setText(rangeStart + " - " + rangeEnd + " of (" + DataSupport.where("graphIndex = ?", list.get(position).getGraphIndex()).find(GraphDataDT.class).size() + ")");
                        viewHolder.rightArrow.setEnabled(true);
                    }

                }

            } else {
                // Graphs with 10 or fewer stored rows, or with filters not allowed, lose their
                // arrows; GONE also frees the space.
                viewHolder.rightArrow.setVisibility(View.GONE);
                viewHolder.leftArrow.setVisibility(View.GONE);
                viewHolder.leftArrow.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }
        // Filter choices are read once here and captured by the context-menu listener, so the menu
        // lists the filters stored when this row was bound.
        final List<GraphFiltersDT> _list = DataSupport.where("GraphIndex = ? AND GraphTypeIndex = ?", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).find(GraphFiltersDT.class);

        // The left arrow moves the saved range back one page. A saved "1-10" counts as the first
        // page and is ignored. Otherwise the range is rewritten under filter index "34" by
        // getFilterLimitAndOffset with true, where the right arrow passes false. If reading or
        // saving throws, the trace is printed and no update is posted.
        viewHolder.leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Logger.d("is_left_arrow_ " + list.get(position).getGraphIndex() + " || " + list.get(position).getGraphTypeIndex());
                    String filterId = DataSupport.where("GraphID = ? AND GraphType = ?", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue();
                    if (filterId.equalsIgnoreCase("1-10")) {
                        return;
                    }
                    AnalyticsController.saveOrUpdateFilter(list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex(), "34", AnalyticsController.getFilterLimitAndOffset(filterId, true));
                    // The list position is recorded before the update event is posted; the right
                    // arrow and the filter dialog keep the same order.
                    GraphDetailFragment.fragment.setListviewPosition();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }

                try {
                    // The event carries the right arrow as its view, even though the left arrow
                    // was clicked.
                    Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(_activity, "update", viewHolder.rightArrow);
                    GlobalBus.getBus().post(event);
                } catch (Exception e) {

                }
            }
        });

        // The right arrow advances only while the saved range's end is below the count of data
        // rows matching both graph index and graph type. That count uses both columns, while the
        // paging text above counts by graph index alone. With "1-10" and 25 rows it saves the next
        // range; with "21-30" it does nothing. Any exception ends the click silently.
        viewHolder.rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Logger.d("is_right_arrow_2 " + list.get(position).getGraphIndex() + " || " + list.get(position).getGraphTypeIndex());
                    Logger.d("is_right_arrow_1 " + DataSupport.where("GraphID = ? AND GraphType = ?", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).find(GraphSelectedFilterDT.class).size());
                    String filterId = DataSupport.where("GraphID = ? AND GraphType = ?", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue();
                    if (filterId.contains("-")) {
                        if (Integer.parseInt(filterId.split("-")[1]) < DataSupport.where("graphIndex = ? AND graphTypeIndex = ?", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).find(GraphDataDT.class).size()) {
                            AnalyticsController.saveOrUpdateFilter(list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex(), "34", AnalyticsController.getFilterLimitAndOffset(filterId, false));
                            GraphDetailFragment.fragment.setListviewPosition();
                            Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(_activity, "update", viewHolder.rightArrow);
                            // The update event is posted only when a new range was saved.
                            GlobalBus.getBus().post(event);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        viewHolder.iv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // View.showContextMenu(float, float) exists from API 24, so the menu opens at the
                // icon's coordinates only on those versions; on older ones this click does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewHolder.iv_filter.showContextMenu(viewHolder.iv_filter.getX(), viewHolder.iv_filter.getY());
                }
            }
        });

        viewHolder.iv_filter.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // One menu item per stored filter, titled with its filter name; a clicked item is
                // matched back to its filter by that title.
                for (int i = 0; i < _list.size(); i++) {
                    MenuItem menuItem = menu.add(_list.get(i).getFilterName());
                    v.setId(i);
                    final MenuItem finalMenuItem = menuItem;
                    menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // The clicked title is looked up again among this graph's filters, and
                            // a title with no stored match does nothing. If several filters share
                            // a title, findFirst picks the first. A filter with index "36" clears
                            // both kinds of saved selection and posts an update. That check is
                            // separate from the dialog step, so such a filter still opens the
                            // dialog unless its title is "All".
                            if (DataSupport.where("FilterName = ? AND GraphIndex = ? AND GraphTypeIndex = ?", finalMenuItem.getTitle() + "", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).find(GraphFiltersDT.class).size() > 0) {
                                if (DataSupport.where("FilterName = ? AND GraphIndex = ? AND GraphTypeIndex = ?", finalMenuItem.getTitle() + "", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).findFirst(GraphFiltersDT.class).getFilterIndex().equalsIgnoreCase("36")) {
                                    // Deletes are limited to this graph and type, so other graphs
                                    // keep their selections.
                                    GraphSelectedFilterDT.deleteAll(GraphSelectedFilterDT.class, "GraphID = ? AND GraphType = ?", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex());
                                    GraphSelectedFilterXaisDT.deleteAll(GraphSelectedFilterXaisDT.class, "GraphID = ? AND GraphType = ?", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex());
                                    GraphDetailFragment.fragment.setListviewPosition();
                                    try {
                                        Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(_activity, "update", viewHolder.iv_filter);
                                        GlobalBus.getBus().post(event);
                                    } catch (Exception e) {

                                    }
                                }

                                // The "All" entry never opens the dialog.
                                if (!item.getTitle().equals("All")) {
                                    // The x-axis name is taken from the first of this graph's
                                    // data rows, which exist whenever the filter icon is shown.
                                    optionFilterDialog(list.get(position), ((GraphDataDT) DataSupport.where("graphIndex = ?", list.get(position).getGraphIndex()).find(GraphDataDT.class).get(0)).getXaxis(), DataSupport.where("FilterName = ? AND GraphIndex = ? AND GraphTypeIndex = ?", finalMenuItem.getTitle() + "", list.get(position).getGraphIndex(), list.get(position).getGraphTypeIndex()).findFirst(GraphFiltersDT.class).getFilterIndex());
                                }
                            }
                            // Returning false leaves the click unconsumed, so the menu's default
                            // handling still runs.
                            return false;
                        }
                    });
                }
            }
        });
        // Unless inflation threw, this is the row inflated above rather than the convertView
        // passed in.
        return convertView;
    }

    /**
     * Builds a multi-choice dialog of the values that AnalyticsController.getFilterList gives for
     * this graph's rows under filter filterIndex. Values already saved as X-axis selections are
     * pre-ticked, matched ignoring case. If a value occurs twice in filterList, both indices are
     * ticked.
     */
    private void optionFilterDialog(final AnalyticsSummeryGraphDT item, String filterValue, String filterIndex) {
        // Choices come from every data row with this graph index, whatever the graph type;
        // AnalyticsController.getFilterList derives the list shown from those rows and
        // filterIndex.
        List<GraphDataDT> yAis = DataSupport.where("graphIndex = ?", item.getGraphIndex()).find(GraphDataDT.class);
        List<String> filterList = AnalyticsController.getFilterList(new ArrayList<>(yAis), filterIndex);
        // Reassigned on every dialog, so the field holds the most recent dialog's title.
        selectFilterName = AnalyticsController.getInnerFilterName(filterValue);

        // Indices of filterList entries to pre-tick. The list stays empty when nothing is saved or
        // the lookup throws, and the dialog then opens with nothing ticked.
        ArrayList<Integer> selectedItemposition = new ArrayList<>();
        try {
            if (DataSupport.where("GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex()).find(GraphSelectedFilterXaisDT.class).size() > 0) {
                List<GraphSelectedFilterXaisDT> select = DataSupport.where("GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex()).find(GraphSelectedFilterXaisDT.class);
                ArrayList<GraphSelectedFilterXaisDT> _selectedList = new ArrayList<>(select);
                for (int count = 0; count < filterList.size(); count++) {
                    for (GraphSelectedFilterXaisDT graphAxisDto : _selectedList) {
                        if (filterList.get(count).equalsIgnoreCase(graphAxisDto.getFilterValue())) {
                            selectedItemposition.add(count);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        // AppHelper.convertIntegers turns the index list into the form itemsCallbackMultiChoice
        // takes for preselection; the positive button's colour and label come from app resources.
        new MaterialDialog.Builder(_activity).title(selectFilterName).items(filterList)
                .positiveColor(_activity.getResources().getColor(R.color.teal_green))
                .itemsCallbackMultiChoice(AppHelper.convertIntegers(selectedItemposition), new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {

                        try {
                            if (text == null && text.toString().isEmpty()) {
                                return false;
                            }

                            // Saved X-axis selections and the range filter are cleared only for
                            // this graph and type. If nothing is
                            // ticked, both are simply cleared and nothing new is saved.
                            DataSupport.deleteAll(GraphSelectedFilterXaisDT.class, "GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex());
                            GraphSelectedFilterDT.deleteAll(GraphSelectedFilterDT.class, "GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex());
                            // One X-axis row is saved per ticked index, keyed by this graph and
                            // type and by the x-axis name passed in as filterValue. Its value is
                            // the list entry at that index, so ticking indices 0 and 2 of [A, B,
                            // C] saves A and C.
                            for (Integer position : which) {
                                Logger.d("item_to_save " + item.getGraphIndex() + " -- " + text.toString() + " -- " + item.getGraphTypeIndex() + " -- " + filterList.get(position));
                                AnalyticsController.saveOrUpdateXaisFilter(item.getGraphIndex(), item.getGraphTypeIndex(), filterValue, filterList.get(position), false);
                            }
                            // Deletes and saves finish before the list position is recorded. If
                            // any of them throws, the callback returns before the update event is
                            // posted.
                            GraphDetailFragment.fragment.setListviewPosition();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return false;
                        }
                        try {
                            // This event passes a null view, where the arrow and reset events pass
                            // a view.
                            Events.FragmentUpdateMessage event = new Events.FragmentUpdateMessage(_activity, "update", null);
                            GlobalBus.getBus().post(event);
                        } catch (Exception e) {

                        }

                        return false;
                    }
                }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }).positiveText(R.string.choose).show();
    }

    /**
     * Draws a single column series with one column per data row, each labelled by its column name
     * followed by its formatted value. It is the only builder that shows the min, median and max
     * legend row, and it sets those texts' colour but not their text.
     */
    private void loadColumn(ViewHolder viewHolder, final ArrayList<GraphDataDT> arrayList) {
        viewHolder.legends.setVisibility(View.VISIBLE);
        viewHolder.rl_anyChartView.setVisibility(View.VISIBLE);
        viewHolder.anyChartView.setVisibility(View.VISIBLE);
        viewHolder.rl_anyChartView.setVisibility(View.VISIBLE);
        final List<GraphDataDT> _list = new ArrayList<>(arrayList);
        // Marks this row's view as the active one, so the chart objects created next go to it
        // rather than to another row's chart view; every builder does this before creating its
        // chart.
        APIlib.getInstance().setActiveAnyChartView(viewHolder.anyChartView);
        try {
            // The view is tagged with the first row's graph index.
            viewHolder.anyChartView.setTag(_list.get(0).getGraphIndex());
        } catch (Exception e) {

        }
        Cartesian cartesian = AnyChart.column();
        List<DataEntry> data = new ArrayList<>();

        for (int i = 0; i < _list.size(); i++) {
            try {
                // Each x label joins the column name, " - ", AppHelper.formatValue of the float
                // value and the row's tooltip unit, so the tooltip's {%X} shows the value too.
                // Every entry carries the first row's graph index and employee-card flag. A row
                // whose value string does not parse as a float is skipped.
                String value = AppHelper.formatValue(_list.get(i).getValueInFloat()) + _list.get(i).getUnitToolTip();
                data.add(new MyColumnCustomDataEntry(_list.get(i).getColumn() + " - " + value, Float.parseFloat(_list.get(i).getValue()), _list.get(0).getGraphIndex(), _list.get(0).getIsEmployeeCardEnable()));

            } catch (Exception ex) {

            }
        }
        Column column = cartesian.column(data);
        // Column labels scale by thousands: 1500 shows as 1.5k and 2500000 as 2.5m.
        column.labels().format("{%Value}{scale:(1000)(1000)(1000)|(k)(m)(b)}");
        // The tooltip has no title or separator and shows only the x label.
        column.tooltip().titleFormat("")
                .position(Position.CENTER_BOTTOM)
                .anchor(Anchor.CENTER_BOTTOM)
                .offsetX(0d)
                .offsetY(5d)
                .format("{%X}");
        column.tooltip().separator(false);
        column.tooltip().title(false);
        cartesian.tooltip().enabled(true);
        cartesian.animation(true);
        cartesian.title(false);
        try {
            column.stroke("#ffffff");
            viewHolder.desc.setVisibility(View.GONE);
            cartesian.xAxis(0).labels().fontColor("#000033");
            cartesian.yAxis(0).labels().fontColor("#000033");
            cartesian.yAxis(0).title().fontColor("#000033");
            cartesian.xAxis(0).title().fontColor("#000033");
            viewHolder.medianLegend.setTextColor(Color.parseColor("#000033"));
            viewHolder.maxLegend.setTextColor(Color.parseColor("#000033"));
            viewHolder.minLegend.setTextColor(Color.parseColor("#000033"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        cartesian.yScale().minimum(0d);
        // The y-axis label format and position set here are set again further down, and the later
        // calls are the ones that stay.
        cartesian.yAxis(0).labels().format("{%Value}{groupsSeparator: }");
        cartesian.xAxis(0).labels().fontSize(10);
        cartesian.xAxis(0).labels().position("inside");
        cartesian.yAxis(0).labels().position("top");
        cartesian.xAxis(0).labels().rotation(-90);
        cartesian.tooltip().positionMode(TooltipPositionMode.POINT);
        // Hovering highlights every point with the same x value.
        cartesian.interactivity().hoverMode(HoverMode.BY_X);
        try {
            // Axis titles come from the first row's unit and x-axis name; an exception here leaves
            // them unset.
            cartesian.yAxis(0).title(_list.get(0).getUnit());
            cartesian.xAxis(0).title(_list.get(0).getXaxis());
        } catch (Exception ex) {

        }
        // Final y-label format, with two decimals and thousand scaling, so 1234 shows as 1.23k.
        cartesian.yAxis(0).labels().format("{%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}");
        cartesian.yAxis(0).labels().position("outside");
        try {
            final ArrayList<Float> values = new ArrayList<>();
            final ArrayList<Float> valuesFloat = new ArrayList<>();
            if (_list.size() > 0) {
                // The branch depends on whether the first row's float value is whole. Each branch
                // collects every row's float value and builds the fill from their max and min, and
                // the size check keeps Collections.max and min off an empty list.
                if (_list.get(0).getValueInFloat() == Math.floor(_list.get(0).getValueInFloat()) && !Double.isInfinite(_list.get(0).getValueInFloat())) {
                    for (GraphDataDT dt : _list) {
                        values.add(dt.getValueInFloat());
                    }
                    // Highest column blue, lowest yellow, the rest orange
                    column.fill();
                    // The fill is a JavaScript function string with the max and min spliced in
                    // through String.valueOf. For values 5, 9 and 2 it compares against 9.0 and
                    // 2.0, so the 9 column is blue, the 2 column yellow and the 5 column orange.
                    // Columns tied with the max are all blue, and when every value is equal every
                    // column is blue.
                    column.fill("function() {            if (this.value == " + String.valueOf(Collections.max(values))
                            + ")               { return '#7BC0F7'; }              else if(this.value == " + String.valueOf(Collections.min(values))
                            + ")                { return '#FFD54F'; }              else {   return '#ff8b33';}        }");

                } else {
                    for (GraphDataDT dt : _list) {
                        valuesFloat.add(dt.getValueInFloat());
                    }
                    column.fill();
                    column.fill("function() {            if (this.value == " + String.valueOf(Collections.max(valuesFloat))
                            + ")               { return '#7BC0F7'; }              else if(this.value == " + String.valueOf(Collections.min(valuesFloat))
                            + ")                { return '#FFD54F'; }              else {   return '#ff8b33';}        }");
                }
            }

        } catch (Exception ex) {

        }
        viewHolder.anyChartView.setChart(cartesian);
        // The field names list the data-entry keys AnyChart returns in event.getData, and they
        // match the keys set in MyColumnCustomDataEntry. A tap calls getGraphEmployeeCardList only
        // when the flag is "1", passing the fragment's moduleIndex, client_index and buIndex. The
        // tapped x is the full label with its value text.
        cartesian.setOnClickListener(new ListenersInterface.OnClickListener(new String[]{"x", "value", "graphIndex", "isEmployeeCardEnable"}) {
            @Override
            public void onClick(Event event) {
                Logger.d("Test_column  EmployeeCard:"+event.getData().get("isEmployeeCardEnable")+" GraphIndex:"+event.getData().get("graphIndex"));
                if (event.getData().get("isEmployeeCardEnable").equalsIgnoreCase("1")) {
                    GraphDetailFragment.fragment.getGraphEmployeeCardList(_activity, viewHolder.anyChartView, GraphDetailFragment.fragment.moduleIndex + "", event.getData().get("graphIndex"), GraphDetailFragment.fragment.client_index + "", "", "", event.getData().get("x"), GraphDetailFragment.fragment.buIndex + "");
                }
            }
        });
    }

    /**
     * Column entry that stores graphIndex and isEmployeeCardEnable beside x and value, so the tap
     * listener can read them back from the event.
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
     * Draws one pie slice per data row, named by the row's column name. The description is set
     * from the first row's x-axis name and then hidden. A value that does not parse as a float
     * throws out of this method, and getView does not catch it.
     */
    private void loadPieChart(ViewHolder viewHolder, final ArrayList<GraphDataDT> arrayList) {
        final List<GraphDataDT> _list = new ArrayList<>(arrayList);
        APIlib.getInstance().setActiveAnyChartView(viewHolder.anyChartView);
        try {
            viewHolder.desc.setText(_list.get(0).getXaxis());
        } catch (Exception ex) {

        }
        viewHolder.legends.setVisibility(View.GONE);
        viewHolder.anyChartView.setVisibility(View.VISIBLE);
        viewHolder.rl_anyChartView.setVisibility(View.VISIBLE);
        viewHolder.rl_bottomsticker.setVisibility(View.VISIBLE);
        Pie pie = AnyChart.pie();
        List<DataEntry> data = new ArrayList<>();
        for (int i = 0; i < _list.size(); i++) {
            data.add(new MyPieCustomDataEntry(_list.get(i % _list.size()).getColumn(), Float.parseFloat(_list.get(i).getValue()), _list.get(0).getGraphIndex(), _list.get(0).getIsEmployeeCardEnable()));
        }
        pie.data(data);
        pie.animation(true, 500);
        pie.labels().position("outside");
        pie.legend().title().enabled(false);
        pie.legend().title()
                .padding(0d, 0d, 10d, 0d);

        // Tooltips show the slice name and, in brackets, its value, both scaled by thousands.
        pie.tooltip().titleFormat("")
                .position(Position.CENTER_BOTTOM)
                .anchor(Anchor.CENTER_BOTTOM)
                .offsetX(0d)
                .offsetY(5d)
                .format("{%X}{scale:(1000)(1000)(1000)|(k)(m)(b)} ({%Value}{scale:(1000)(1000)(1000)|(k)(m)(b)})");
        pie.title().text("");
        pie.legend().position("center-bottom");
        pie.legend().itemsLayout(LegendLayout.HORIZONTAL);
        pie.legend().align(Align.CENTER);
        try {
            viewHolder.desc.setVisibility(View.GONE);
            pie.legend().fontColor("black");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Exactly two slices get a fixed blue and yellow palette; any other count uses the
        // library's default colours.
        if (_list.size() == 2) {
            pie.palette(new String[]{"#7BC0F7", "#FFD54F"});
        }
        viewHolder.anyChartView.setChart(pie);
        // Same tap rule as the column chart, with x being the bare column name.
        pie.setOnClickListener(new ListenersInterface.OnClickListener(new String[]{"x", "value", "graphIndex", "isEmployeeCardEnable"}) {
            @Override
            public void onClick(Event event) {
                Logger.d("Test_pie  EmployeeCard:"+event.getData().get("isEmployeeCardEnable")+" GraphIndex:"+event.getData().get("graphIndex"));
                if (event.getData().get("isEmployeeCardEnable").equalsIgnoreCase("1")) {
                    GraphDetailFragment.fragment.getGraphEmployeeCardList(_activity, viewHolder.anyChartView, GraphDetailFragment.fragment.moduleIndex + "", event.getData().get("graphIndex"), GraphDetailFragment.fragment.client_index + "", "", "", event.getData().get("x"), GraphDetailFragment.fragment.buIndex + "");
                }
            }
        });

    }

    /**
     * Pie slice entry with the same extra keys as the column entry.
     */
    private class MyPieCustomDataEntry extends ValueDataEntry {
        MyPieCustomDataEntry(String x, Number value,String graphIndex, String isEmployeeCardEnable) {
            super(x, value);
            setValue("value", value);
            setValue("graphIndex", graphIndex);
            setValue("isEmployeeCardEnable", isEmployeeCardEnable);
        }
    }

    /**
     * Builds a pie like loadPieChart, but each slice entry also carries value1 and its own row's
     * graph index and flag instead of the first row's. The tooltip title starts with the first
     * row's x-axis name, followed by the scaled slice value.
     */
    private void loadPieChartTwoValues(ViewHolder viewHolder, final ArrayList<GraphDataDT> arrayList) {
        APIlib.getInstance().setActiveAnyChartView(viewHolder.anyChartView);
        final List<GraphDataDT> _list = new ArrayList<>(arrayList);
        Logger.d("_listPieChart:" + _list.size());
        try {
            viewHolder.desc.setText(_list.get(0).getXaxis());
        } catch (Exception ex) {

        }
        viewHolder.legends.setVisibility(View.GONE);
        viewHolder.anyChartView.setVisibility(View.VISIBLE);
        viewHolder.rl_anyChartView.setVisibility(View.VISIBLE);
        viewHolder.rl_bottomsticker.setVisibility(View.VISIBLE);
        Pie pie = AnyChart.pie();
        List<DataEntry> data = new ArrayList<>();
        for (int i = 0; i < _list.size(); i++) {
            // The slice size is the row's value; value1 is stored beside it.
            data.add(new CustomDataEnter(_list.get(i % _list.size()).getColumn(), Float.parseFloat(_list.get(i).getValue()), Float.parseFloat(_list.get(i).getValue1()), _list.get(i).getGraphIndex(), _list.get(i).getIsEmployeeCardEnable()));
        }
        pie.data(data);
        pie.animation(true, 500);
        pie.labels().position("outside");
        pie.legend().title().enabled(false);
        pie.legend().title()
                .padding(0d, 0d, 10d, 0d);
        pie.legend().fontColor("black");

        pie.title().text("");
        pie.legend().position("center-bottom");
        pie.legend().itemsLayout(LegendLayout.HORIZONTAL);
        pie.legend().align(Align.CENTER);
        pie.tooltip().titleFormat(_list.get(0).getXaxis() + " : {%Value}{scale:(1000)(1000)(1000)|(k)(m)(b)}")
                .position(Position.CENTER_BOTTOM)
                .anchor(Anchor.CENTER_BOTTOM)
                .offsetX(0d)
                .offsetY(5d)
                .format("{%X}{groupsSeparator: }");
        try {
            viewHolder.desc.setVisibility(View.GONE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        viewHolder.anyChartView.setChart(pie);
        // Same tap rule as the other charts; graphIndex comes from the tapped slice's own row.
        pie.setOnClickListener(new ListenersInterface.OnClickListener(new String[]{"x", "value", "graphIndex", "isEmployeeCardEnable"}) {
            @Override
            public void onClick(Event event) {
                Logger.d("Test_pie_twovalues  EmployeeCard:"+event.getData().get("isEmployeeCardEnable")+" GraphIndex:"+event.getData().get("graphIndex"));
                if (event.getData().get("isEmployeeCardEnable").equalsIgnoreCase("1")) {
                    GraphDetailFragment.fragment.getGraphEmployeeCardList(_activity, viewHolder.anyChartView, GraphDetailFragment.fragment.moduleIndex + "", event.getData().get("graphIndex"), GraphDetailFragment.fragment.client_index + "", "", "", event.getData().get("x"), GraphDetailFragment.fragment.buIndex + "");
                }
            }
        });
    }

    /**
     * Draws three lines over the same x values, named Net Growth, Addition and Deletion and fed
     * from each row's value, value1 and value2. No tap listener is attached, so taps on this chart
     * never open the employee card list.
     */
    private void loadLineCombined(ViewHolder viewHolder, final ArrayList<GraphDataDT> arrayList) {
        viewHolder.legends.setVisibility(View.GONE);
        viewHolder.anyChartView.setVisibility(View.VISIBLE);
        viewHolder.rl_anyChartView.setVisibility(View.VISIBLE);
        final List<GraphDataDT> _list = new ArrayList<>(arrayList);
        APIlib.getInstance().setActiveAnyChartView(viewHolder.anyChartView);
        try {
            viewHolder.desc.setText(_list.get(0).getXaxis());
        } catch (Exception ex) {

        }
        Cartesian cartesian = AnyChart.line();
        cartesian.animation(true);
        cartesian.labels(true);
        cartesian.padding(10d, 20d, 5d, 20d);
        cartesian.tooltip().positionMode(TooltipPositionMode.POINT);
        try {
            cartesian.xAxis(0).labels().fontColor("#000000");
            cartesian.yAxis(0).labels().fontColor("#000000");
            cartesian.xAxis(0).title().fontColor("#000000");
            cartesian.yAxis(0).title().fontColor("#000000");
            cartesian.labels().fontColor("#000000");
            viewHolder.desc.setVisibility(View.GONE);
        } catch (Exception e) {

        }
        cartesian.title("")
                .enabled(true);

        // Axis titles come from the first row, but the x title is disabled just below, so only the
        // y title shows.
        cartesian.yAxis(0).title(_list.get(0).getUnit());
        cartesian.xAxis(0).title(_list.get(0).getXaxis());

        cartesian.xAxis(0).title().enabled(false);
        cartesian.xAxis(0).labels().padding(3d, 3d, 3d, 3d);
        cartesian.xAxis(0).labels().rotation(-90);

        // Y-axis ticks fall on whole numbers only.
        cartesian.yScale().ticks().allowFractional(false);
        cartesian.yAxis(0).labels().format("{%Value}{scale:(1000)(1000)(1000)|(k)(m)(b)}");

        List<DataEntry> data = new ArrayList<>();
        for (int i = 0; i < _list.size(); i++) {
            // Row value1 is stored under key "value2" and row value2 under "value3", matching the
            // mappings below, while the base value goes in through the ValueDataEntry constructor.
            // A value that does not parse throws out of getView.
            data.add(new CustomLineCombinedDataEntry(_list.get(i).getColumn(), Float.parseFloat(_list.get(i).getValue()), Float.parseFloat(_list.get(i).getValue1()), Float.parseFloat(_list.get(i).getValue2())));
            Logger.d("_listLineCombineditems: " + _list.get(i).getColumn() + ":" + _list.get(i).getValue());
        }
        // All three series read one shared Set and differ only in which key feeds their value.
        Set set = Set.instantiate();
        set.data(data);
        Mapping series1Mapping = set.mapAs("{ x: 'x', value: 'value' }");
        Mapping series2Mapping = set.mapAs("{ x: 'x', value: 'value2' }");
        Mapping series3Mapping = set.mapAs("{ x: 'x', value: 'value3' }");

        Line netGrowth = cartesian.line(series1Mapping);
        netGrowth.name("Net Growth");
        netGrowth.labels().format("{%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}");
        netGrowth.hovered().markers().enabled(true);
        netGrowth.markers().enabled(true);
        netGrowth.hovered().markers()
                .type(MarkerType.CIRCLE)
                .size(4d);
        netGrowth.tooltip()
                .position("right")
                .anchor(Anchor.LEFT_CENTER)
                .offsetX(5d)
                .offsetY(5d);

        Line addition = cartesian.line(series2Mapping);
        addition.name("Addition");
        addition.labels().format("{%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}");
        addition.hovered().markers().enabled(true);
        addition.markers().enabled(true);
        addition.hovered().markers()
                .type(MarkerType.CIRCLE)
                .size(4d);
        addition.tooltip()
                .position("right")
                .anchor(Anchor.LEFT_CENTER)
                .offsetX(5d)
                .offsetY(5d);

        Line deletion = cartesian.line(series3Mapping);
        deletion.name("Deletion");
        deletion.labels().format("{%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}");
        deletion.hovered().markers().enabled(true);
        deletion.markers().enabled(true);
        deletion.hovered().markers()
                .type(MarkerType.CIRCLE)
                .size(4d);
        deletion.tooltip()
                .position("right")
                .anchor(Anchor.LEFT_CENTER)
                .offsetX(5d)
                .offsetY(5d);

        // The shared tooltip title uses the first row's y-axis name and the hovered value with two
        // decimals.
        cartesian.tooltip()
                .titleFormat(_list.get(0).getYaxis() + "  : {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}")
                .position(Position.CENTER_BOTTOM)
                .anchor(Anchor.CENTER_BOTTOM)
                .offsetX(0d)
                .offsetY(5d)
                .format("{%X}");

        // The legend lists the three series names; loadLine's single-series chart turns it off.
        cartesian.legend().enabled(true);
        cartesian.legend().fontSize(13d);
        cartesian.legend().padding(0d, 0d, 10d, 0d);

        cartesian.yAxis(0).labels().format();
        cartesian.crosshair().enabled(false);

        viewHolder.anyChartView.setChart(cartesian);
    }

    /**
     * Entry for single-line charts, carrying graphIndex and isEmployeeCardEnable for the tap
     * listener.
     */
    private class MyLineCustomDataEntry extends ValueDataEntry {
        MyLineCustomDataEntry(String x, Number value, String graphIndex, String isEmployeeCardEnable) {
            super(x, value);
            setValue("value", value);
            setValue("graphIndex", graphIndex);
            setValue("isEmployeeCardEnable", isEmployeeCardEnable);
        }
    }


    /**
     * Draws one #FF6347 line with a point per data row, named after the first row's y-axis name.
     * Unlike loadLineCombined, it keeps each row's graph index and employee-card flag on its entry
     * and attaches a tap listener before setting the chart on the view.
     */
    private void loadLine(ViewHolder viewHolder, final ArrayList<GraphDataDT> arrayList) {
        viewHolder.legends.setVisibility(View.GONE);
        viewHolder.anyChartView.setVisibility(View.VISIBLE);
        viewHolder.rl_anyChartView.setVisibility(View.VISIBLE);
        final List<GraphDataDT> _list = new ArrayList<>(arrayList);
        APIlib.getInstance().setActiveAnyChartView(viewHolder.anyChartView);
        try {
            viewHolder.desc.setText(_list.get(0).getXaxis());
        } catch (Exception ex) {

        }
        Cartesian cartesian = AnyChart.line();
        cartesian.animation(true);
        cartesian.labels(true);
        cartesian.padding(10d, 20d, 5d, 20d);
        cartesian.tooltip().positionMode(TooltipPositionMode.POINT);
        try {
            cartesian.xAxis(0).labels().fontColor("#000000");
            cartesian.yAxis(0).labels().fontColor("#000000");
            cartesian.xAxis(0).title().fontColor("#000000");
            cartesian.yAxis(0).title().fontColor("#000000");
            cartesian.labels().fontColor("#000000");
            viewHolder.desc.setVisibility(View.GONE);
        } catch (Exception e) {

        }
        cartesian.title("")
                .enabled(true);

        cartesian.yAxis(0).title(_list.get(0).getUnit());
        cartesian.xAxis(0).title(_list.get(0).getXaxis());

        cartesian.xAxis(0).title().enabled(false);
        cartesian.xAxis(0).labels().padding(3d, 3d, 3d, 3d);
        cartesian.xAxis(0).labels().rotation(-90);

        cartesian.yScale().ticks().allowFractional(false);
        cartesian.yAxis(0).labels().format("{%Value}{scale:(1000)(1000)(1000)|(k)(m)(b)}");

        List<DataEntry> data = new ArrayList<>();
        for (int i = 0; i < _list.size(); i++) {
            data.add(new MyLineCustomDataEntry(_list.get(i).getColumn(), Float.parseFloat(_list.get(i).getValue()), _list.get(i).getGraphIndex(), _list.get(i).getIsEmployeeCardEnable()));
        }
        Set set = Set.instantiate();
        set.data(data);
        Mapping series1Mapping = set.mapAs("{ x: 'x', value: 'value' }");

        cartesian.tooltip()
                .titleFormat(_list.get(0).getYaxis() + "  : {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}")
                .position(Position.CENTER_BOTTOM)
                .anchor(Anchor.CENTER_BOTTOM)
                .offsetX(0d)
                .offsetY(5d)
                .format("{%X}");

        Line netGrowth = cartesian.line(series1Mapping);
        netGrowth.labels().format("{%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}");
        netGrowth.name(_list.get(0).getYaxis());
        netGrowth.hovered().markers().enabled(true);
        netGrowth.markers().enabled(true);

        netGrowth.color("#FF6347");
        netGrowth.hovered().markers()
                .type(MarkerType.CIRCLE)
                .size(4d);
        netGrowth.tooltip()
                .position("right")
                .anchor(Anchor.LEFT_CENTER)
                .offsetX(5d)
                .offsetY(5d)
                .format("{%X}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}");

        cartesian.legend().enabled(false);
        cartesian.legend().fontSize(13d);
        cartesian.legend().padding(0d, 0d, 10d, 0d);

        cartesian.yAxis(0).labels().format();
        cartesian.crosshair().enabled(false);

        // Same tap rule as the other charts; x is the row's column name.
        cartesian.setOnClickListener(new ListenersInterface.OnClickListener(new String[]{"x", "value", "graphIndex", "isEmployeeCardEnable"}) {
            @Override
            public void onClick(Event event) {
                Logger.d("Test_line  EmployeeCard:"+event.getData().get("isEmployeeCardEnable")+" GraphIndex:"+event.getData().get("graphIndex"));
                if (event.getData().get("isEmployeeCardEnable").equalsIgnoreCase("1")) {
                    GraphDetailFragment.fragment.getGraphEmployeeCardList(_activity, viewHolder.anyChartView, GraphDetailFragment.fragment.moduleIndex + "", event.getData().get("graphIndex"), GraphDetailFragment.fragment.client_index + "", "", "", event.getData().get("x"), GraphDetailFragment.fragment.buIndex + "");
                }
            }
        });
        viewHolder.anyChartView.setChart(cartesian);
    }

    private class CustomData extends ValueDataEntry {
        public CustomData(String x, Number fcst, Number trend, Number sigma, Number range) {
            super(x, fcst);
            setValue("value", fcst);
            setValue("value1", trend);
            setValue("value2", sigma);
            setValue("value3", range);
        }
    }

    private class CustomDataEntry extends ValueDataEntry {
        CustomDataEntry(String x, Number value) {
            super(x, value);
            setValue("value", value);
        }
    }

    /**
     * Line entry with two extra keys; value comes from the ValueDataEntry constructor and is not
     * set again.
     */
    private class CustomLineCombinedDataEntry extends ValueDataEntry {
        CustomLineCombinedDataEntry(String x, Number value, Number value2, Number value3) {
            super(x, value);
            setValue("value2", value2);
            setValue("value3", value3);
        }
    }

    /**
     * Entry with a second value plus the tap keys, used by the two-value pie and the two-series
     * stacked columns. Being static, it holds no reference to the adapter.
     */
    private static class CustomDataEnter extends ValueDataEntry {
        CustomDataEnter(String x, Number value, Number value1, String graphIndex, String isEmployeeCardEnable) {
            super(x, value);
            setValue("value", value);
            setValue("value1", value1);
            setValue("graphIndex", graphIndex);
            setValue("isEmployeeCardEnable", isEmployeeCardEnable);
        }
    }

    /**
     * Four-value entry for the four-series stacked columns, plus the tap keys.
     */
    private class MyColumnCombinedCustomData extends ValueDataEntry {
        public MyColumnCombinedCustomData(String x, Number fcst, Number trend, Number sigma, Number range, String graphIndex, String isEmployeeCardEnable) {
            super(x, fcst);
            setValue("value", fcst);
            setValue("value1", trend);
            setValue("value2", sigma);
            setValue("value3", range);
            setValue("graphIndex", graphIndex);
            setValue("isEmployeeCardEnable", isEmployeeCardEnable);
        }
    }

    /**
     * Draws stacked columns for type "6" (two series) or "8" (four series). The position parameter
     * receives the graph type index, not a list position. Each x label adds the row's formatted
     * total in brackets.
     */
    private void loadCombined(ViewHolder viewHolder, final ArrayList<GraphDataDT> arrayList, final String position) {
        viewHolder.legends.setVisibility(View.GONE);
        viewHolder.rl_anyChartView.setVisibility(View.VISIBLE);
        viewHolder.anyChartView.setVisibility(View.VISIBLE);
        final List<GraphDataDT> _list = new ArrayList<>(arrayList);
        APIlib.getInstance().setActiveAnyChartView(viewHolder.anyChartView);
        Logger.d("_listColumnCombined:" + _list.size());
        try {
            viewHolder.desc.setText(_list.get(0).getTitle());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        viewHolder.desc.setVisibility(View.GONE);
        Cartesian cartesian = AnyChart.cartesian();
        List<DataEntry> data = new ArrayList<>();
        // Value stacking sets the series of a row one on top of another, so a column's height is
        // the row's total.
        cartesian.yScale().stackMode(ScaleStackMode.VALUE);
        // A second y-axis gets a fixed 0 to 100 scale with ticks every 20 and "%" labels; axis 1
        // and its grid are disabled at the end of this method.
        Linear linear = Linear.instantiate();
        linear.minimum(0d);
        linear.maximum(100d);
        linear.ticks("{ interval: 20 }");
        com.anychart.core.axes.Linear yAxis = cartesian.yAxis(1d);
        yAxis
                .orientation(Orientation.RIGHT)
                .scale(linear);
        yAxis.labels()

                .padding(0d, 0d, 0d, 5d)
                .format("{%Value}%");
        Set set = Set.instantiate();
        final ArrayList<Float> valuesNewOne = new ArrayList<>();
        // Type "6" sums value and value1 for the label: 30 and 20 give AppHelper.formatValue(50)
        // in brackets followed by a space. A type "6" row that fails to parse is logged and
        // dropped. Type "8" sums all four values outside any try, so a bad value throws out of
        // getView.
        for (int i = 0; i < _list.size(); ++i) {
            if (position.equalsIgnoreCase("6")) {
                try {
                    String value = AppHelper.formatValue(Float.parseFloat(_list.get(i).getValue()) + Float.parseFloat(_list.get(i).getValue1()));
                    data.add(new CustomDataEnter(_list.get(i).getColumn() + " (" + value + ") ", Float.parseFloat(_list.get(i).getValue()), Float.parseFloat(_list.get(i).getValue1()), _list.get(i).getGraphIndex(), _list.get(i).getIsEmployeeCardEnable()));
                } catch (Exception ex) {
                    Logger.d("test_: "+ex.getMessage());
                    ex.printStackTrace();
                }

            } else if (position.equalsIgnoreCase("8")) {
                String value = AppHelper.formatValue(Float.parseFloat(_list.get(i).getValue()) + Float.parseFloat(_list.get(i).getValue1()) + Float.parseFloat(_list.get(i).getValue2()) + Float.parseFloat(_list.get(i).getValue3()));
                data.add(new MyColumnCombinedCustomData(_list.get(i).getColumn() + " (" + value + ")", Float.parseFloat(_list.get(i).getValue()), Float.parseFloat(_list.get(i).getValue1()), Float.parseFloat(_list.get(i).getValue2()), Float.parseFloat(_list.get(i).getValue3()), _list.get(i).getGraphIndex(), _list.get(i).getIsEmployeeCardEnable()));
            }
        }

        try {
            cartesian.xAxis(0).title(_list.get(0).getXaxis());
            cartesian.yAxis(0).title(_list.get(0).getUnit());

        } catch (Exception ex) {

            ex.printStackTrace();
        }

        set.data(data);

        // Four mappings over one Set feed the series from keys value to value3; type "6" uses only
        // the first two.
        Mapping series1Mapping = set.mapAs("{ x: 'x', value: 'value' }");
        Mapping series2Mapping = set.mapAs("{ x: 'x', value: 'value1' }");
        Mapping series3Mapping = set.mapAs("{ x: 'x', value: 'value2' }");
        Mapping series4Mapping = set.mapAs("{ x: 'x', value: 'value3' }");
        try {
            cartesian.xAxis(0).labels().fontColor("#000000");
            cartesian.yAxis(0).labels().fontColor("#000000");
            cartesian.yAxis(0).title().fontColor("#000000");
            cartesian.yAxis(1).labels().fontColor("#000000");
            try {
                cartesian.legend().fontColor("#000000");

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both types stack by value, hover by x and use a union tooltip, so hovering a column
            // lists every series at that x. Series colours run yellow, blue, orange, then grey.
            // Names come from the first row's legend fields, and tooltips show that legend, the
            // unit and the value with two decimals.
            if (position.equalsIgnoreCase("6")) {
                cartesian.yAxis(0).labels().position("outside");
                cartesian.yScale().stackMode("value");
                cartesian.interactivity().hoverMode("by-x");
                cartesian.tooltip().displayMode("union");
                cartesian.column(series1Mapping)
                        .name("" + _list.get(0).getLegend1())
                        .fill("#FFD54F")
                        .stroke("#FFD54F")
                        .tooltip()
                        .titleFormat("{%X}")
                        .position(Position.CENTER_BOTTOM)
                        .anchor(Anchor.CENTER_BOTTOM)
                        .offsetX(0d)
                        .offsetY(5d)
                        .format(_list.get(0).getLegend1() + " " + _list.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}")
                        .enabled(true);

                cartesian.column(series2Mapping)
                        .name("" + _list.get(0).getLegend2())
                        .fill("#7BC0F7")
                        .stroke("#7BC0F7")
                        .tooltip()
                        .titleFormat("{%X}")
                        .position(Position.CENTER_BOTTOM)
                        .anchor(Anchor.CENTER_BOTTOM)
                        .offsetX(0d)
                        .offsetY(5d)
                        .format(_list.get(0).getLegend2() + " " + _list.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}")
                        .enabled(true);

            } else if (position.equalsIgnoreCase("8")) {
                cartesian.yScale().stackMode("value");
                cartesian.interactivity().hoverMode("by-x");
                cartesian.tooltip().displayMode("union");

                cartesian.yAxis(0).labels().position("outside");

                cartesian.column(series1Mapping)
                        .name("" + _list.get(0).getLegend1())
                        .fill("#FFD54F")
                        .stroke("#FFD54F")
                        .tooltip()
                        .titleFormat("{%X}")
                        .position(Position.CENTER_BOTTOM)
                        .anchor(Anchor.CENTER_BOTTOM)
                        .offsetX(0d)
                        .offsetY(5d)
                        .format(_list.get(0).getLegend1() + " " + _list.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}")
                        .enabled(true);

                cartesian.column(series2Mapping)
                        .name("" + _list.get(0).getLegend2())
                        .fill("#7BC0F7")
                        .stroke("#7BC0F7")
                        .tooltip()
                        .titleFormat("{%X}")
                        .position(Position.CENTER_BOTTOM)
                        .anchor(Anchor.CENTER_BOTTOM)
                        .offsetX(0d)
                        .offsetY(5d)
                        .format(_list.get(0).getLegend2() + " " + _list.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}")
                        .enabled(true);

                cartesian.column(series3Mapping)
                        .name("" + _list.get(0).getLegend3())
                        .fill("#ff8b33")
                        .stroke("#ff8b33")
                        .tooltip()
                        .titleFormat("{%X}")
                        .position(Position.CENTER_BOTTOM)
                        .anchor(Anchor.CENTER_BOTTOM)
                        .offsetX(0d)
                        .offsetY(5d)
                        .format(_list.get(0).getLegend3() + " " + _list.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}")
                        .enabled(true);

                cartesian.column(series4Mapping)
                        .name("" + _list.get(0).getLegend4())
                        .fill("#A9A9A9")
                        .stroke("#A9A9A9")
                        .tooltip()
                        .titleFormat("{%X}")
                        .position(Position.CENTER_BOTTOM)
                        .anchor(Anchor.CENTER_BOTTOM)
                        .offsetX(0d)
                        .offsetY(5d)
                        .format(_list.get(0).getLegend4() + " " + _list.get(0).getUnit() + ": {%Value}{numDecimals:2,scale:(1000)(1000)(1000)|(k)(m)(b)}")
                        .enabled(true);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        cartesian.tooltip().enabled(true);
        cartesian.animation(true);
        cartesian.title(false);
        cartesian.crosshair(false);
        // Of these two format calls the second stays, so y labels scale by thousands.
        cartesian.yAxis(0).labels().format("{%Value}{groupsSeparator: }");
        cartesian.yAxis(0).labels().format("{%Value}{scale:(1000)(1000)(1000)|(k)(m)(b)}");
        cartesian.xAxis(0).labels().format("{%Value}{scale:(1000)(1000)(1000)|(k)(m)(b)}");
        cartesian.xAxis(0).labels().fontSize(10);
        cartesian.xAxis(0).labels().position("inside");
        cartesian.yAxis(0).labels().position("outside");
        cartesian.xAxis(0).labels().rotation(-90);
        // Every grid is off and axis 1 is hidden, leaving the left value axis and the x axis.
        cartesian.xGrid(0).enabled(false);
        cartesian.yGrid(0).enabled(false);
        cartesian.yGrid(1d).enabled(false);
        cartesian.yAxis(1d).enabled(false);

        cartesian.legend().enabled(true);
        cartesian.crosshair(false);
        viewHolder.anyChartView.setChart(cartesian);
        final ViewHolder finalViewHolder = viewHolder;
        String[] clickFields = {"x", "value", "graphIndex", "isEmployeeCardEnable"};
        // Same tap rule as the other charts; x is the label with the bracketed total.
        cartesian.setOnClickListener(new ListenersInterface.OnClickListener(clickFields) {
            @Override
            public void onClick(Event event) {
                Logger.d("Test_column_combined  EmployeeCard:"+event.getData().get("isEmployeeCardEnable")+" GraphIndex:"+event.getData().get("graphIndex"));
                if (event.getData().get("isEmployeeCardEnable").equalsIgnoreCase("1")) {
                    GraphDetailFragment.fragment.getGraphEmployeeCardList(_activity, finalViewHolder.anyChartView, GraphDetailFragment.fragment.moduleIndex + "", event.getData().get("graphIndex"), GraphDetailFragment.fragment.client_index + "", "", "", event.getData().get("x"), GraphDetailFragment.fragment.buIndex + "");
                }
            }
        });
        Logger.d("_listColumnCombinedTest:" + _list.size());
    }

    /**
     * Views of one inflated row. getView fills a new holder each time, and the listeners close
     * over it to reach this row's arrows, icon and chart view.
     */
    private static class ViewHolder {
        private ImageView iv_filter;
        private TextView title, desc, filterText;
        private LinearLayout ll_maincontainer;
        private LinearLayout title_container;
        private RelativeLayout rl_anyChartView, rl_bottomsticker;
        private RelativeLayout legends;
        private AnyChartView anyChartView;
        private TextView maxLegend;
        private TextView minLegend;
        private TextView medianLegend;
        private TextView selectedFilter;

        /**
         * The paging arrows are TextViews. The right one is disabled on the last page, and its
         * click listener still checks the range against the data count.
         */
        private TextView rightArrow;
        private TextView leftArrow;
    }
}
