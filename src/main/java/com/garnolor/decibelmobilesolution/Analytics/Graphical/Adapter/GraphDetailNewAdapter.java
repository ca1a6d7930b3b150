/*
 * Binds one analytics graph record to a list row. It picks the data rows, draws a pie chart for
 * graph type "3" or a column chart for types "2" and "4" in the row's AnyChartView, and sets the
 * title and the filter icon. The filter icon's context menu lists the filters stored for the
 * graph's index and type. Choosing one opens a single-choice dialog, and the chosen option is
 * saved as the graph's selected filter and announced on the global event bus as an "update"
 * message. Both chart builders read the summary fragment's static overview flag to switch to a
 * teal background with white text.
 */
package com.garnolor.decibelmobilesolution.Analytics.Graphical.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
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
import com.anychart.charts.Cartesian;
import com.anychart.charts.Pie;
import com.anychart.core.cartesian.series.Column;
import com.anychart.enums.Align;
import com.anychart.enums.Anchor;
import com.anychart.enums.HoverMode;
import com.anychart.enums.LegendLayout;
import com.anychart.enums.Position;
import com.anychart.enums.TooltipPositionMode;
import com.garnolor.decibelmobilesolution.Analytics.AnalyticsController;
import com.garnolor.decibelmobilesolution.Analytics.Graphical.Fragment.GraphSummaryFragment;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsSummeryGraphDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphDataDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphFiltersDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphSelectedFilterDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_graph)
public class GraphDetailNewAdapter extends ItemViewHolder<AnalyticsSummeryGraphDT> {
    @ViewId(R.id.title)
    TextView title;
    @ViewId(R.id.desc)
    TextView desc;
    @ViewId(R.id.rl_any_chart_view)
    RelativeLayout rl_anyChartView;
    @ViewId(R.id.rl_bottomsticker)
    RelativeLayout rl_bottom_sticker;
    /**
     * Shared by every holder of this class. It is set by newInstance and used as the context for
     * the filter dialog and its colours.
     */
    static Activity activity;
    private int i = 0;
    @ViewId(R.id.any_chart_view)
    AnyChartView anyChartView;
    private int flag = 0;
    @ViewId(R.id.iv_filter)
    ImageView iv_filter;
    private boolean issummary = false;
    @ViewId(R.id.title_container)
    RelativeLayout title_container;
    @ViewId(R.id.ll_maincontainer)
    LinearLayout ll_maincontainer;
    private ArrayList<GraphDataDT> arrayList;
    private ArrayList<AnalyticsSummeryGraphDT> list;

    public GraphDetailNewAdapter(View itemView) {
        super(itemView);
    }

    /**
     * Stores the activity in the static field and returns the class for the adapter library to
     * build holders from. It must run before any row opens a filter dialog, and a later call
     * replaces the activity for all rows.
     */
    public static Class<GraphDetailNewAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return GraphDetailNewAdapter.class;
    }

    @Override
    public void onSetValues(final AnalyticsSummeryGraphDT item, final PositionInfo positionInfo) {

        // When issummary is set, the data rows are reloaded from the local database by title,
        // graph index and graph type instead of coming from the bound item.
        if (issummary) {
            arrayList = (ArrayList<GraphDataDT>) DataSupport.where("Title = ? AND graphIndex = ? AND graphTypeIndex = ?", item.getGraphName(), item.getGraphIndex(), item.getGraphTypeIndex()).find(GraphDataDT.class);
        } else {
            arrayList = item.getGraphDataDTS();
        }

        // Type "3" draws a pie and types "2" and "4" draw columns. Any other type draws nothing
        // here, but the title and filter icon below are still set.
        if (item.getGraphTypeIndex().equalsIgnoreCase("3")) {
            loadPieChart(arrayList);
        } else if (item.getGraphTypeIndex().equals("2") || item.getGraphTypeIndex().equals("4")) {
            loadColumn(arrayList);
        }


        // The filter icon below shows only when ShowFilter equals "True" in any letter case.
        title.setText(item.getGraphName());
        /*** setting context menu to filter by flag***/

        if (item.getShowFilter().equalsIgnoreCase("True")) {
            iv_filter.setVisibility(View.VISIBLE);
        } else {
            iv_filter.setVisibility(View.GONE);
        }
        // Filters are fetched once per bind, so the context menu lists the filters stored for this
        // graph's index and type at bind time.
        List<GraphFiltersDT> filterList = DataSupport.where("GraphIndex = ? AND GraphTypeIndex = ?",item.getGraphIndex(),item.getGraphTypeIndex()).find(GraphFiltersDT.class);
        iv_filter.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
                for(int i=0;i<filterList.size();i++){

                    // Each filter name becomes a menu item. Its click handler looks the filter up
                    // again by that name, so two filters with the same name in one graph resolve
                    // to the first stored row.
                    final MenuItem menuItem = contextMenu.add(filterList.get(i).getFilterName());
                    view.setId(i);
                    menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItems) {
                            int posit = positionInfo.getPosition();
                            // The filter index of the clicked entry, not its name, becomes the
                            // dialog title and is later stored as the selected filter's value
                            // type.
                            String title = DataSupport.where("FilterName = ? AND GraphIndex = ? AND GraphTypeIndex = ?","" + menuItem.getTitle(),item.getGraphIndex(),item.getGraphTypeIndex()).findFirst(GraphFiltersDT.class).getFilterIndex();
                            optionFilterDialog(posit,item,title);
                            // Returning false leaves the click unconsumed, so Android still runs
                            // its default menu handling.
                            return false;
                        }
                    });
                }
            }
        });

    }

    private void optionFilterDialog(final int pos, final AnalyticsSummeryGraphDT item, final String title) {
        // The number of options comes from how many data rows are stored for this graph's title,
        // index and type. It is re-queried when the dialog opens rather than taken from the bound
        // list.
        final ArrayList<String> filterOptions = AnalyticsController.getFilterOptions(DataSupport.where("Title = ? AND graphIndex = ? AND graphTypeIndex = ?", item.getGraphName(), item.getGraphIndex(), item.getGraphTypeIndex()).find(GraphDataDT.class).size());
        MaterialDialog mMaterialDialog = new MaterialDialog.Builder(activity)
                .title(title)
                .items(filterOptions)
                .positiveColor(activity.getResources().getColor(R.color.teal_green))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The first option starts selected. A null or empty label saves nothing
                        // and posts no update.
                        if (text != null && !text.toString().isEmpty()) {
                            Logger.d("item_to_save " + item.getGraphIndex() + " -- " + text.toString() + " -- " + item.getGraphTypeIndex() + " -- " + title);

                            /***check if value previously exists or not****/
                            if (DataSupport.where("GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex()).find(GraphSelectedFilterDT.class).size() > 0) {
                                // This branch and the one below form an upsert keyed by graph
                                // index and type. An existing row is overwritten with the new
                                // filter index and option text; otherwise a new row is created.
                                // Repeated choices therefore update a row rather than add one.
                                GraphSelectedFilterDT graphSelectedFilterDT = DataSupport.where("GraphID = ? AND GraphType = ?", item.getGraphIndex(), item.getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class);
                                graphSelectedFilterDT.setFilterValueType(title);
                                graphSelectedFilterDT.setFilterValue(text.toString());
                                graphSelectedFilterDT.save();
                            } else {
                                GraphSelectedFilterDT graphSelectedFilterDT = new GraphSelectedFilterDT(item.getGraphIndex(), text.toString(), item.getGraphTypeIndex(), title);
                                graphSelectedFilterDT.save();
                            }


                            try {
                                // Posts an "update" message carrying the activity and the tapped
                                // view so bus listeners can refresh. Any exception from posting is
                                // swallowed, and the saved filter stays in place.
                                Events.FragmentUpdateMessage fragmentUpdateMessage = new Events.FragmentUpdateMessage(activity, "update", view);
                                GlobalBus.getBus().post(fragmentUpdateMessage);
                            } catch (Exception e) {
                            }
                        }
                        // Returning true accepts the selection, so the radio mark moves to the
                        // tapped item.
                        return true;
                    }
                })


                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveText(R.string.choose)
                .show();

    }

    private void loadColumn(ArrayList<GraphDataDT> listColumn) {

        rl_anyChartView.setVisibility(View.VISIBLE);
        anyChartView.setVisibility(View.VISIBLE);

        // Makes this row's view the active one before the chart is built, so the AnyChart calls
        // that follow target it rather than another row's view.
        APIlib.getInstance().setActiveAnyChartView(anyChartView);
        Logger.d("_listColumn:" + listColumn.size() + ":");

        try {
            // The description takes the first row's x-axis label. With no rows, the index error is
            // swallowed and the view keeps its previous text.
            desc.setText(listColumn.get(0).getXaxis());
        } catch (Exception e) {
        }
        Cartesian cartesian = AnyChart.column();
        List<DataEntry> listColumnValues = new ArrayList<>();
        for (int ri = 0; ri < listColumn.size(); ri++) {
            // Each row becomes a category and value point. A value that does not parse as a float
            // throws out of this loop and out of the bind.
            ValueDataEntry valueDataEntry = new ValueDataEntry(listColumn.get(ri).getColumn(), Float.parseFloat(listColumn.get(ri).getValue()));

            listColumnValues.add(valueDataEntry);
            Logger.d("_listHorizontalitems: " + listColumn.get(ri).getColumn() + "::" + listColumn.get(ri).getValue());
        }
        Column column = cartesian.column(listColumnValues);

        // The tooltip is titled with the category and shows the value with a space as the
        // thousands separator, so 12500 reads as 12 500. It is anchored at the column's bottom
        // centre with a 5 pixel vertical offset.
        column.tooltip()
                .titleFormat("{%X}")
                .position(Position.CENTER_BOTTOM)
                .anchor(Anchor.CENTER_BOTTOM)
                .offsetX(0d)
                .offsetY(5d)
                .format("{%Value}{groupsSeparator: }");

        cartesian.animation(true);
        cartesian.title(false);

        try {
            // Reads the fragment's static overview flag. If the fragment reference is null, the
            // exception is printed and neither branch runs, so no axis label colours are set.
            if (GraphSummaryFragment.fragment.isfromoverview) {
                cartesian.background().fill("#00a99d");


                rl_anyChartView.setBackgroundColor(Color.parseColor("#00a99d"));
                ll_maincontainer.setBackgroundColor(Color.parseColor("#00a99d"));
                column.stroke("#00a99d");
                desc.setTextColor(Color.parseColor("#FFFFFF"));
                title.setTextColor(Color.parseColor("#FFFFFF"));
                rl_bottom_sticker.setBackgroundColor(Color.parseColor("#00a99d"));
                cartesian.xAxis(0).labels().fontColor("#FFFFFF");
                cartesian.yAxis(0).labels().fontColor("#FFFFFF");
                cartesian.yAxis(0).title().fontColor("#FFFFFF");
                title_container.setVisibility(View.GONE);
            } else {
                column.stroke("#ffffff");
                cartesian.xAxis(0).labels().fontColor("#000000");
                cartesian.yAxis(0).labels().fontColor("#000000");
                cartesian.yAxis(0).title().fontColor("#000000");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fixes the y axis to start at zero so column heights stay proportional to their values.
        cartesian.yScale().minimum(0d);
        cartesian.yAxis(0).labels().format("{%Value}{groupsSeparator: }");
        cartesian.xAxis(0).labels().fontSize(10);
        cartesian.xAxis(0).labels().position("inside");
        cartesian.yAxis(0).labels().position("top");
        // Category labels are drawn inside the plot at size 10 and rotated to read vertically.
        cartesian.xAxis(0).labels().rotation(-90);

        cartesian.tooltip().positionMode(TooltipPositionMode.POINT);
        // Hovering highlights every point in the same x category, and the tooltip is placed at the
        // point.
        cartesian.interactivity().hoverMode(HoverMode.BY_X);

        try {
            // The y-axis title comes from the first row. With no rows, the error is swallowed and
            // the axis has no title.
            cartesian.yAxis(0).title(listColumn.get(0).getYaxis());
        } catch (Exception e) {
        }

        try {
            // For example, values 10, 4 and 5 give max 10.0, min 4.0 and half 5.0, so the columns
            // are teal, red and blue. When every value is equal, the first test matches and all
            // columns are teal.
            ArrayList<Float> valueList = new ArrayList<>();
            if (listColumn.size() > 0) {
                for (GraphDataDT graphDataDT : listColumn) {
                    // Values here go through Float.parseFloat, like the data. An empty list throws
                    // in Collections.max, and the catch leaves the series with its default fill.
                    valueList.add(Float.parseFloat(graphDataDT.getValue()));
                }
            }
            // highest value teal, lowest red, half of the highest blue, everything else orange
            column.fill("function() {            if (this.value == " + String.valueOf(Collections.max(valueList)) +
                    ")               { return '#00a99d'; }              else if(this.value == " + String.valueOf(Collections.min(valueList)) +
                    ")                { return '#ff4433'; }              else if(this.value == " + Collections.max(valueList) / 2 +
                    ")                { return '#3F51B5'; }              else {  " +
                    " return '#ff8b33';}        }");
        } catch (Exception e) {
        }
        // Attaches the finished chart to this row's view, which was made active above.
        anyChartView.setChart(cartesian);


    }

    /**
     * Builds a pie from the rows in the same order as loadColumn: activate the view, set the
     * description, add the points, style the chart, then attach it.
     */
    private void loadPieChart(final ArrayList<GraphDataDT> _list) {
        APIlib.getInstance().setActiveAnyChartView(anyChartView);
        Logger.d("_listPieChart:" + _list.size() + ":");

        try {
            desc.setText(_list.get(0).getXaxis());
        } catch (Exception e) {
        }

        anyChartView.setVisibility(View.VISIBLE);
        rl_anyChartView.setVisibility(View.VISIBLE);
        rl_bottom_sticker.setVisibility(View.VISIBLE);
        Pie pie = AnyChart.pie();


        List<DataEntry> listPieChart = new ArrayList<>();
        for (int ri = 0; ri < _list.size(); ri++) {
            // Each row becomes one slice named by its column label with its parsed value. A
            // non-numeric value throws out of the bind.
            ValueDataEntry valueDataEntry = new ValueDataEntry(_list.get(ri % _list.size()).getColumn(), Float.parseFloat(_list.get(ri).getValue()));
            listPieChart.add(valueDataEntry);
            Logger.d("_listPicChartValues" + _list.get(ri % _list.size()).getColumn() + "::" + _list.get(ri).getValue());
        }


        pie.data(listPieChart);
        // Animates over 500 ms. The legend sits centred below the pie, with its items laid out in
        // a row and no title.
        pie.animation(true, 500);
        pie.labels().position("outside");
        pie.legend().title().enabled(false);
        pie.legend().title()
                .padding(0d, 0d, 10d, 0d);
        pie.legend().fontColor("black");
        pie.title().text("");

        pie.legend().position("center-bottom")
                .itemsLayout(LegendLayout.HORIZONTAL)
                .align(Align.CENTER);


        try {
            // Overview mode colours the row teal, makes the text white, gives the filter icon a
            // white background and hides the title bar. With no else branch, normal mode keeps
            // whatever colours the views already have.
            if (GraphSummaryFragment.fragment.isfromoverview) {
                pie.background().fill("#00a99d");


                rl_anyChartView.setBackgroundColor(Color.parseColor("#00a99d"));
                ll_maincontainer.setBackgroundColor(Color.parseColor("#00a99d"));
                desc.setTextColor(Color.parseColor("#FFFFFF"));
                title.setTextColor(Color.parseColor("#FFFFFF"));
                title_container.setVisibility(View.GONE);
                rl_bottom_sticker.setBackgroundColor(Color.parseColor("#00a99d"));
                iv_filter.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        anyChartView.setChart(pie);


    }
}
