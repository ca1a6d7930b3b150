/*
 * Keeps the analytics screens' lookup tables and per-graph filter choices in the local LitePal
 * database, and turns stored graph data into the lists that charts and dialogs show. The
 * saveOrUpdate seeders each wipe a table and refill it from paired arrays. The get lookups read
 * one column back and answer "-" or 0 when nothing matches. Filter choices are saved per graph and
 * type as "from-to" range strings, and the paging helpers move those ranges in steps of ten.
 * getFilterList() then sorts each summary graph's points, narrows them by saved x-axis columns and
 * cuts out the saved range, while the last three methods build the employee search and employee
 * detail dialogs.
 */
package com.garnolor.decibelmobilesolution.Analytics;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.Analytics.Graphical.Adapter.EmployeeSearchDialogAdapter;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsActualEmployeesListDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AnalyticsSummeryGraphDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphDataDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphFiltersDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphInnerFilterDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphModuleMappingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphSelectedFilterDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphSelectedFilterXaisDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GraphSummaryModuleMappingDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ScanEmployeeReportDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * All members are static and the class has no fields; shared state lives only in the database
 * tables and in MainActivity.activity, which the lookups use to show a snackbar when a mapping is
 * missing.
 */
public class AnalyticsController {

    /*==========================================================================================================================================
    *  FOR MENUS *//*
    =============================*//*
    -- Make graph and Menu relationship
    *//*
    =============================*/
    public static void saveOrUpdateGraphMenu() {
        try {
            // Clearing first means re-running the seeder does not pile up duplicate pairs; a
            // failed delete is swallowed and the inserts below still run.
            DataSupport.deleteAll(GraphModuleMappingDT.class);
        } catch (Exception e) {
        }

        // graphID[i] is paired with moduleID[i], so both arrays must keep the same length and
        // order; for example, graph 2 maps to module 34 and graph 90 to module 51.
        int graphID[] = new int[]{2, 5, 4, 3, 27, 28, 29, 30, 77, 78, 79, 80, 87, 88, 89, 90};

        int moduleID[] = new int[]{34, 36, 35, 37, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51};

        for (int i = 0; i < graphID.length; i++) {
            // IDs are stored as text, which is why every lookup below passes string arguments; the
            // third constructor argument is left empty here.
            new GraphModuleMappingDT("" + graphID[i], "" + moduleID[i], "").save();
        }
    }

    /*==========================================================================================================================================
    *  FOR SUMMARY MENUS RIBBON *//*
    =============================*//*
    -- Make summary type and module relationship
    *//*
    =============================*/
    public static void saveOrUpdateGraphSummaryMenu() {
        try {
            DataSupport.deleteAll(GraphSummaryModuleMappingDT.class);
        } catch (Exception e) {
        }

        // Parallel to moduleID below: the menu index at position i maps to the module index at the
        // same position, six pairs in all.
        int typeID[] = new int[]{
                AppConstants.DEMOGRAPHICS_MENU_INDEX_ANALYTICS,
                AppConstants.WORKFORCE_MENU_INDEX_ANALYTICS,
                AppConstants.COMPENSATION_MENU_INDEX_ANALYTICS,
                AppConstants.ATTENDENCE_MENU_INDEX_ANALYTICS,
                AppConstants.PERFORMANCE_MENU_INDEX_ANALYTICS,
                AppConstants.RECURITING_MENU_INDEX_ANALYTICS
        };

        int moduleID[] = new int[]{
                AppConstants.DEMOGRAPHIC_MODULE_INDEX,
                AppConstants.WORKFORCE_MODULE_INDEX,
                AppConstants.COMPENSATION_MODULE_INDEX,
                AppConstants.ATTENDANCE_AND_LEAVES_MODULE_INDEX,
                AppConstants.PERFORMANCE_MODULE_INDEX,
                AppConstants.RECRUITING_MODULE_INDEX,
        };

        for (int i = 0; i < typeID.length; i++) {
            // Numbers are stored as text; getGraphSummaryModuleID parses the module back with
            // parseInt.
            new GraphSummaryModuleMappingDT("" + typeID[i], "" + moduleID[i]).save();
        }
    }

    /*==========================================================================================================================================
    *  RETURN SUMMARY TYPE RIBBON *//*
    =============================*//*
    -- Get module ID mapped to a summary type ID
    *//*
    =============================*/
    public static int getGraphSummaryModuleID(Integer appMenuItemID) {
        int typeID = 0;
        try {
            // Takes the first row whose typeID equals the given menu item. When no row matches,
            // the chained call throws, and a non-numeric module ID throws in parseInt; both end in
            // the catch. A null argument is searched as the text "null".
            typeID = Integer.parseInt(DataSupport.where("typeID = ?", ""+appMenuItemID).findFirst(GraphSummaryModuleMappingDT.class).getModuleID());
        } catch (Exception e) {
            ((MainActivity) MainActivity.activity).messageSnackBar("Menu not mapped");
        }
        // Returns the module ID read above, or 0 when the lookup failed.
        return typeID;
    }

    /*==========================================================================================================================================
    *  RETURN GRAPH MODULE ID AGAINST GRAPH ID *//*
    =============================*/
    public static String getGraphModuleID(String graphID) {
        // "-" is what callers get when the graph has no mapping.
        String moduleID = "-";

        try {
            moduleID = DataSupport.where("graphID = ?", "" + graphID).findFirst(GraphModuleMappingDT.class).getModuleID();

        } catch (Exception e) {
            ((MainActivity) MainActivity.activity).messageSnackBar("Menu not mapped");
        }

        return moduleID;
    }

    /*==========================================================================================================================================
    *  RETURN GRAPH IDENTIFY ID AGAINST MODULE *//*
    =============================*/
    public static String getGraphID(String moduleID) {
        String graphID = "-";

        try {
            // Reverse of getGraphModuleID: if several rows shared a module ID, only the first
            // stored row would answer.
            graphID = DataSupport.where("moduleID = ?", "" + moduleID).findFirst(GraphModuleMappingDT.class).getGraphID();
        } catch (Exception e) {
            ((MainActivity) MainActivity.activity).messageSnackBar("Menu not mapped");
        }

        return graphID;
    }

    /*==========================================================================================================================================
    *  RETURN APP MENU ITEM ID AGAINST GRAPH ID *//*
    =============================*/
    public static String getGraphMenuItemID(String graphID) {
        String itemId = "-";

        try {
            Logger.d(" graphID 1:" + graphID);
            Logger.d(" graphID 2:" + DataSupport.where("graphID = ?", "" + graphID).findFirst(GraphModuleMappingDT.class).getAppMenuItemID());
            // The same query runs three times, twice only for logging. If the logged query fails,
            // the catch runs before itemId is assigned, so the result is "-".
            itemId = DataSupport.where("graphID = ?", "" + graphID).findFirst(GraphModuleMappingDT.class).getAppMenuItemID();
        } catch (Exception e) {
            ((MainActivity) MainActivity.activity).messageSnackBar("Menu not mapped");
        }
        return itemId;
    }


    /*==========================================================================================================================================
    *  FILTERS MAPPING *//*
    =============================*//*
    -- Set filter Index
    *//*
    =============================*/
    public static void saveOrUpdateGraphDetailFilter() {
        try {
            // Shares the GraphInnerFilterDT table with saveOrUpdateInnerFilterIndex, and each
            // seeder deletes the whole table, so whichever of the two runs last decides what the
            // table holds.
            DataSupport.deleteAll(GraphInnerFilterDT.class);
        } catch (Exception e) {
        }

        String filterId[] = new String[]{
                AppConstants.INNER_FILTER_ID,
        };

        String filterGraphIndex[] = new String[]{
                AppConstants.INNER_FILTER_GRAPH_INDEX,
        };

        // The arrays hold one pair, so this loop saves a single row.
        for (int i = 0; i < filterId.length; i++) {
            new GraphInnerFilterDT("" + filterId[i], "" + filterGraphIndex[i]).save();
        }
    }

    /*==========================================================================================================================================
    *  getting saved filter index from GraphFilters Table *//*
    =============================*/
    public static String getInnerFilterIndex(String innerFiltersName, String graphIndex, String type) {
        String filterIndex = "-";
        try {
            // All three columns must match. The first matching GraphFiltersDT row gives the index;
            // otherwise "-" comes back and a "Not mapped" snackbar is shown.
            filterIndex = DataSupport.where("FilterName = ? AND GraphIndex = ? AND GraphTypeIndex = ?", "" + innerFiltersName, graphIndex, type).findFirst(GraphFiltersDT.class).getFilterIndex();

        } catch (Exception e) {
            e.printStackTrace();
            ((MainActivity) MainActivity.activity).messageSnackBar("Not mapped");
        }

        return filterIndex;
    }


    /*==========================================================================================================================================
    *QC - MAKING FILTER OPTION LIST *//*
    ==============================*//*
    -- Making List For Spinner option According to graph size
    *//*
    =============================*/
    public static ArrayList<String> getFilterOptions(int size) {
        // Fills the list with the numbers 1 through size as Integer objects, so size 3 yields [1,
        // 2, 3]; a size of 0 or below gives an empty list.
        ArrayList filterList = new ArrayList<>();
        filterList.clear();
        for (int i = 1; i <= size; i++) {
            filterList.add(i);
        }
        return filterList;
    }

    /*==========================================================================================================================================
    *QC - filter apply on graph main data *//*
    ==============================*//*
    -- Return list of filters options
    *//*
    =============================*/
    public static ArrayList<String> getFilterList(ArrayList<GraphDataDT> mainGraphData, String filterIndex) {

        // Sorts mainGraphData itself, since getGraphDataSortedList orders the list it is given;
        // the caller's list stays in that order afterwards.
        ArrayList<GraphDataDT> filterList = getGraphDataSortedList(filterIndex, mainGraphData);
        ArrayList<String> filter = new ArrayList<>();

        for (int i = 0; i < filterList.size(); i++) {
            // Each option reads "column (value)", so column Sales with value 12 gives "Sales
            // (12)". checkForXaisFilter later splits saved values at the first "(" to match this
            // form back to a column.
            filter.add(filterList.get(i).getColumn() + " (" + filterList.get(i).getValue() + ")");
        }
        return filter;
    }

    /*==========================================================================================================================================
    *QC - calculate new filter on increased graph counter *//*
    =============================*/
    public static int getRightClickFilterValue(int graphSize, int rightCount) {
        Logger.d("block:1 "+graphSize+":"+rightCount+":"+ 0);

        int newCount = 0;
        int i, j;
        // j is the same on every pass. If rightCount + 10 exceeds graphSize, the first pass
        // returns graphSize; otherwise the loop counts i from 0 up to j and newCount ends equal to
        // j. The result is min(rightCount + 10, graphSize), or 0 when graphSize is 0 or less. For
        // example, with size 25, a count of 10 gives 20 and a count of 20 gives 25.
        for (i = 0; i < graphSize; i++) {
            j = rightCount + 10;
            if (j > graphSize) {
                return graphSize;
            }else if (i < j && j <= graphSize){
                newCount ++;
            }
        }
        try {
            Logger.d("block:2 "+rightCount+":"+newCount);
            return newCount;
        } catch (Exception e) {
            return rightCount;
        }
    }

    /*==========================================================================================================================================
    *QC - calculate new filter on decreased graph counter *//*
    =============================*/
    public static int getLeftClickFilterValue(int graphSize, int leftCount) {
        Logger.d("block:1 "+graphSize+":"+leftCount+":"+ leftCount);

        int newCount = leftCount;

        // x is fixed at leftCount - 10. When leftCount is 1 to 10, the first pass returns it
        // unchanged. When it is larger, the ten passes for i from x to leftCount - 1 each subtract
        // one, giving leftCount - 10. For example, 30 gives 20 and 8 gives 8; a count of 0 or less
        // skips the loop and comes back as it is, and graphSize is only logged.
        for (int i = 0; i < leftCount; i++) {
            int x = leftCount - 10;
            if (x <= 0) {
                return leftCount;
            } else if (i >= x){
                newCount --;
            }
        }
        try {
            Logger.d("block:2 "+leftCount+":"+newCount);
            return newCount;
        } catch (Exception e) {
            return leftCount;
        }
    }

    /*==========================================================================================================================================
    *QC - Sub list made for filter options as selected *//*
    =============================*//*
    -- Making Sub list From Main data List
    *//*
    =============================*/
    public static ArrayList<GraphDataDT> getAppliedFilterList(String selectedItem, ArrayList<GraphDataDT> mainGraphData, int index) {

        Logger.d("selectedItem:"+selectedItem+":"+mainGraphData.size() + " : "+index);
        ArrayList<GraphDataDT> arrayList = new ArrayList<>();

        // A range starting at 1 is read as starting at position 0, so "1-10" covers the first ten
        // items; any other start is used directly as a zero-based position.
        if (index == 1){
            index = 0;
        }

        for (int i = index; i < mainGraphData.size(); i++) {
            // The bound is the number after the first "-" and is exclusive, so "11-20" with index
            // 11 returns positions 11 to 19. A bound past the end lets the slice run to the last
            // item. When index is at or past the size, the loop never runs, selectedItem is never
            // parsed, and the list is empty. A value without "-" throws once the loop runs.
            if (i == Integer.parseInt(selectedItem.split("-")[1])) {
                Logger.d("selectedItemIn:"+selectedItem+":"+arrayList.size());
                return arrayList;
            }

            arrayList.add(mainGraphData.get(i));
        }
        Logger.d("selectedItemAfter:"+selectedItem+":"+arrayList.size());
        return arrayList;
    }

    /*==========================================================================================================================================
    *QC - getting graph data sorted list
    *  "34" sorts descending, anything else ascending
    =============================*/
    public static ArrayList<GraphDataDT> getGraphDataSortedList(String filterIndex, ArrayList<GraphDataDT> arrayList) {
        final String type = filterIndex;
        // Sorts the given list in place and returns that same list, so a caller still holding it
        // sees it reordered. Each compare parses both values with Double.valueOf, so a value that
        // is not a number throws NumberFormatException. Collections.sort is stable, so equal
        // values keep their order.
        Collections.sort(arrayList, new Comparator<GraphDataDT>() {
            @Override
            public int compare(GraphDataDT o1, GraphDataDT o2) {
                // For example, values 3, 9 and 5 come out as 9, 5, 3 for "34" and as 3, 5, 9 for
                // "35" or any other index.
                if (type.equalsIgnoreCase("34")) {
                    return Double.valueOf(o2.getValue()).compareTo(Double.valueOf(o1.getValue()));
                } else {
                    return Double.valueOf(o1.getValue()).compareTo(Double.valueOf(o2.getValue()));
                }
            }
        });
        return arrayList;
    }


    /*==========================================================================================================================================
    *GC - INNER FILTER INDEX MAPPING *//*
    =============================*//*
    -- Save inner filter index and name pairs
    *//*
    =============================*/
    public static void saveOrUpdateInnerFilterIndex() {
        try {
            DataSupport.deleteAll(GraphInnerFilterDT.class);
        } catch (Exception e) {
        }

        // Three parallel pairs: the top, bottom and period IDs, each with its name at the same
        // position in indexName.
        String indexId[] = new String[]{
                AppConstants.INNER_FILTER_TOP_SELECTION_ID,
                AppConstants.INNER_FILTER_BOTTOM_SELECTION_ID,
                AppConstants.INNER_FILTER_PERIOD_SELECTION_ID,
        };

        String indexName[] = new String[]{
                AppConstants.INNER_FILTER_TOP_SELECTION_NAME,
                AppConstants.INNER_FILTER_BOTTOM_SELECTION_NAME,
                AppConstants.INNER_FILTER_PERIOD_SELECTION_NAME,
        };

        for (int i = 0; i < indexId.length; i++) {
            new GraphInnerFilterDT("" + indexId[i], "" + indexName[i]).save();
        }
    }

    /**
     * Returns the graph name of the first GraphInnerFilterDT row with this filter index. With no
     * such row, the chained call throws and the index itself is returned, so a caller always gets
     * something to display.
     */
    public static String getInnerFilterName(String filterIndex) {
        String filterName = "-";

        try {
            Logger.d(" graphID 1:" + filterIndex);
            // The query also runs for the log, so a missing row already fails on this line and the
            // assignment below is skipped.
            Logger.d(" graphID 2:" + DataSupport.where("filterIndex = ?", "" + filterIndex).findFirst(GraphInnerFilterDT.class).getGraphName());
            filterName = DataSupport.where("filterIndex = ?", "" + filterIndex).findFirst(GraphInnerFilterDT.class).getGraphName();
        } catch (Exception e) {
            e.printStackTrace();
            filterName = filterIndex;
        }

        return filterName;
    }

    /*==========================================================================================================================================
    *UC - build summary graphs with their saved filters applied *//*
    =============================*/
    public static ArrayList<AnalyticsSummeryGraphDT> getFilterList() {

        final ArrayList<AnalyticsSummeryGraphDT> summeryGraphDTS = new ArrayList<>(DataSupport.findAll(AnalyticsSummeryGraphDT.class));

        final ArrayList<AnalyticsSummeryGraphDT> graph = new ArrayList<>();
        ArrayList<AnalyticsSummeryGraphDT> summaryGraph = new ArrayList<>();

        for (final AnalyticsSummeryGraphDT graphDT : summeryGraphDTS) {
            final ArrayList<GraphDataDT> arrayList = new ArrayList<>();
            // Copies the stored graph's fields into a new object, which then carries the chosen
            // data points.
            final AnalyticsSummeryGraphDT summaryGraphDT = new AnalyticsSummeryGraphDT();
            summaryGraphDT.setAppMenuItem(graphDT.getAppMenuItem());
            summaryGraphDT.setContainsXValues(graphDT.getContainsXValues());
            summaryGraphDT.setContainsYValues(graphDT.getContainsYValues());
            summaryGraphDT.setContainsZValues(graphDT.getContainsZValues());
            summaryGraphDT.setGraphIndex(graphDT.getGraphIndex());
            summaryGraphDT.setGraphName(graphDT.getGraphName());
            summaryGraphDT.setGraphNatureIndex(graphDT.getGraphNatureIndex());
            summaryGraphDT.setGraphTypeIndex(graphDT.getGraphTypeIndex());
            summaryGraphDT.setiSGraphZAxisLegends(graphDT.getiSGraphZAxisLegends());
            summaryGraphDT.setIsDefaultGraph(graphDT.getIsDefaultGraph());
            summaryGraphDT.setIsGraphXAxisLegends(graphDT.getIsGraphXAxisLegends());
            summaryGraphDT.setiSGraphZAxisLegends(graphDT.getiSGraphZAxisLegends());
            summaryGraphDT.setIsSummaryGraph(graphDT.getIsSummaryGraph());
            summaryGraphDT.setNatureDescription(graphDT.getNatureDescription());
            summaryGraphDT.setShowFilter(graphDT.getShowFilter());
            summaryGraphDT.setTypeDescription(graphDT.getTypeDescription());
            summaryGraphDT.setIsEmployeeCardEnable(graphDT.getIsEmployeeCardEnable());

            // Points belong to a graph by both graphIndex and graphTypeIndex.
            final ArrayList<GraphDataDT> graphData = new ArrayList<>(DataSupport.where("graphIndex = ? AND graphTypeIndex = ?", graphDT.getGraphIndex(), graphDT.getGraphTypeIndex()).find(GraphDataDT.class));

            if (graphData.size() > 0) {
                Logger.d("mainGraphData sizee " + graphData.size());

                // Graphs flagged to show a filter that have more than ten points get the top range
                // "1-10" of type "34" saved. saveDefaultFilter writes it only when the graph has
                // no saved filter yet, and never for type "4".
                if (graphDT.getShowFilter().equalsIgnoreCase("True") && graphData.size()>10) {
                    saveDefaultFilter(graphDT.getGraphIndex(), graphDT.getGraphTypeIndex(), "34", "1-10");//default filter
                }

                // With a saved filter, the points are narrowed and sliced; without one, the else
                // branch below keeps all of them.
                if (DataSupport.where("GraphID  = ? AND GraphType = ?", graphDT.getGraphIndex(), graphDT.getGraphTypeIndex()).find(GraphSelectedFilterDT.class).size() > 0) {

                    if (DataSupport.where("FilterValueType = ? AND GraphID  = ? AND GraphType = ?", "34", graphDT.getGraphIndex(), graphDT.getGraphTypeIndex()).find(GraphSelectedFilterDT.class).size() > 0) {
                        Logger.d("graph_filter 3 " + graphDT.getGraphIndex());
                        // graphData is non-empty here, so Collections.max has an element to
                        // return; the ordering it uses comes from GraphDataComp.
                        final GraphDataDT maxData = Collections.max(graphData, new GraphDataComp());
                        Logger.d("graph_filter 10 " + maxData.getValue());
                        // The points are read again from the database, limited to a Value at most
                        // that maximum, for the same graph and type.
                        final ArrayList<GraphDataDT> graphDataDTS = new ArrayList<>(DataSupport.where("Value <= ? AND graphIndex  = ? AND graphTypeIndex = ?", maxData.getValue(), graphDT.getGraphIndex(), graphDT.getGraphTypeIndex()).find(GraphDataDT.class));

                        String filterData = DataSupport.where("FilterValueType = ? AND GraphID  = ? AND GraphType = ?", "34", graphDT.getGraphIndex(), graphDT.getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue();
                        // The saved value is a "from-to" string, and its first number becomes the
                        // start position for getAppliedFilterList. A malformed value throws here,
                        // and nothing in this method catches it, so the exception reaches the
                        // caller.
                        int valueFromLimit = Integer.parseInt(filterData.split("-")[0]);

                        // Grade graphs keep the stored order of their points, while other graphs
                        // are sorted largest value first before slicing. For example, filter
                        // "1-10" on 25 points yields the ten largest.
                        if (graphDT.getGraphName().contains("Grade")) {
                            for (GraphDataDT graphDataDT : getAppliedFilterList(filterData, checkForXaisFilter(graphDataDTS,graphDT.getGraphIndex(),graphDT.getGraphTypeIndex()),valueFromLimit)) {
                                Logger.d("graph_filter_top_value 2 " + graphDataDT.getGraphIndex() + " : " + graphDataDT.getValue());
                                arrayList.add(graphDataDT);
                            }
                        }else {
                            for (GraphDataDT graphDataDT : getAppliedFilterList(filterData, getGraphDataSortedList("34", checkForXaisFilter(graphDataDTS,graphDT.getGraphIndex(),graphDT.getGraphTypeIndex())),valueFromLimit)) {
                                Logger.d("graph_filter_top_value 2 " + graphDataDT.getGraphIndex() + " : " + graphDataDT.getValue());
                                arrayList.add(graphDataDT);
                            }
                        }

                        Logger.d("graph_filter_top_value 3 "+arrayList.size());
                        // arrayList is created fresh for each graph, so no two summary graphs
                        // share a point list.
                        summaryGraphDT.setGraphDataDTS(arrayList);

                    } else if (DataSupport.where("FilterValueType = ? AND GraphID  = ? AND GraphType = ?", "35", graphDT.getGraphIndex(), graphDT.getGraphTypeIndex()).find(GraphSelectedFilterDT.class).size() > 0) {

                        final GraphDataDT maxData = Collections.max(graphData, new GraphDataComp());
                        final ArrayList<GraphDataDT> graphDataDTS = new ArrayList<>(DataSupport.where("Value <= ? AND graphIndex  = ? AND graphTypeIndex = ?", maxData.getValue(), graphDT.getGraphIndex(), graphDT.getGraphTypeIndex()).find(GraphDataDT.class));
                        String filterData = DataSupport.where("FilterValueType = ? AND GraphID  = ? AND GraphType = ?", "35", graphDT.getGraphIndex(), graphDT.getGraphTypeIndex()).findFirst(GraphSelectedFilterDT.class).getFilterValue();
                        Logger.d("graph_filter 4 "+filterData);
                        // Type "35" sorts smallest first, so the same "1-10" range yields the ten
                        // smallest values. A saved filter of any other type leaves this graph
                        // without a data list.
                        int valueFromLimit = Integer.parseInt(filterData.split("-")[0]);

                        // As in the "34" branch above, the x-axis filter is applied before the
                        // slice is taken.
                        for (GraphDataDT graphDataDT : getAppliedFilterList(filterData, getGraphDataSortedList("35", checkForXaisFilter(graphDataDTS,graphDT.getGraphIndex(),graphDT.getGraphTypeIndex())),valueFromLimit)) {
                            Logger.d("bottom_value 2 " + graphDataDT.getGraphIndex() + " : " + graphDataDT.getValue());
                            arrayList.add(graphDataDT);
                        }
                        summaryGraphDT.setGraphDataDTS(arrayList);

                    }
                }else {
                    Logger.d("is_in_p3 "+summaryGraphDT.getGraphName());
                    // Without a saved filter, graphs whose names mention Monthly, Quarterly,
                    // Yearly or Grade keep the stored order, and all others are sorted largest
                    // first.
                    if (summaryGraphDT.getGraphName().contains("Monthly") || summaryGraphDT.getGraphName().contains("Quarterly") || summaryGraphDT.getGraphName().contains("Yearly") || summaryGraphDT.getGraphName().contains("Grade")){
                        summaryGraphDT.setGraphDataDTS(graphData);
                    }else {
                        summaryGraphDT.setGraphDataDTS(getGraphDataSortedList("34",graphData));
                    }
                }
            }

            // Added whether or not it had points, so the result holds one entry per stored summary
            // graph, in the order findAll returned them.
            graph.add(summaryGraphDT);
        }

        summaryGraph.clear();
        summaryGraph.addAll(graph);
        return summaryGraph;
    }

    /*==========================================================================================================================================
     * QC - APPLY SAVED X-AXIS FILTERS *//*
     ==============================*/
    public static ArrayList<GraphDataDT> checkForXaisFilter(ArrayList<GraphDataDT> graphDataDTS, String graphIndex, String graphTypeIndex) {
        ArrayList<GraphDataDT> mainList = new ArrayList<>();

        // With no x-axis filters saved at all, or none for this graph and type, the input list
        // itself is returned untouched.
        if (DataSupport.findAll(GraphSelectedFilterXaisDT.class).size() > 0) {
            Logger.d("main_list_1");
            if (DataSupport.where("GraphID = ? AND GraphType = ?", graphIndex, graphTypeIndex).find(GraphSelectedFilterXaisDT.class).size() > 0){
                Logger.d("main_list_2");
                ArrayList<GraphSelectedFilterXaisDT> xaisFilters = new ArrayList<>(DataSupport.where("GraphID = ? AND GraphType = ?", graphIndex, graphTypeIndex).find(GraphSelectedFilterXaisDT.class));

                // Output order follows the saved filters first and the points second, so points
                // come out grouped by filter. A point matched by two filters appears twice, and
                // when nothing matches, the result is an empty list rather than the input.
                for (GraphSelectedFilterXaisDT xais : xaisFilters) {
                    Logger.d("main_list_3");
                    for (GraphDataDT graphData : graphDataDTS) {

                        Logger.d("main_list_4 "+xais.getFilterValue().split("\\(")[0]+" : "+graphData.getColumn());
                        // Values holding "(" are options in the "column (value)" form built by
                        // getFilterList. The text before the first "(" is trimmed and compared,
                        // ignoring case, to the trimmed column, so "Sales (12)" matches a column
                        // "sales". Other values must equal the untrimmed column apart from case.
                        if (xais.getFilterValue().contains("(")){
                            if (xais.getFilterValue().split("\\(")[0].trim().equalsIgnoreCase(graphData.getColumn().trim())) {
                                Logger.d("main_list_5");
                                mainList.add(graphData);
                            }
                        }else {
                            if (xais.getFilterValue().equalsIgnoreCase(graphData.getColumn())){
                                Logger.d("main_list_6");
                                mainList.add(graphData);
                            }
                        }

                    }
                }

                return mainList;
            }
        }

        return graphDataDTS;
    }

    /*==========================================================================================================================================
     * QC - SAVE DEFAULT FILTER IF NONE IS SAVED *//*
     ==============================*/
    public static void saveDefaultFilter(String graphIndex, String GraphTypeIndex, String FilterValueType, String innerFilterValue) {
        // Graph type "4" never gets a saved filter.
        if (!GraphTypeIndex.equals("4")) {

            // An existing row for this graph and type is left as it is, so the default never
            // replaces a choice already saved; only the first call inserts.
            if (DataSupport.where("GraphID = ? AND GraphType = ?", graphIndex, GraphTypeIndex).find(GraphSelectedFilterDT.class).size() > 0) {

                Logger.d("saveDefaultFilter_1");

            } else {
                // Arguments go in the order graph index, range, graph type, then filter type.
                GraphSelectedFilterDT graphSelectedFilterDT = new GraphSelectedFilterDT(graphIndex, innerFilterValue, GraphTypeIndex, FilterValueType);
                graphSelectedFilterDT.save();
                Logger.d("saveDefaultFilter_2");

            }
        }
    }

    /*==========================================================================================================================================
     * QC - SAVE OR UPDATE SELECTED FILTER *//*
     ==============================*/
    public static void saveOrUpdateFilter(String graphIndex, String GraphTypeIndex, String FilterValueType, String innerFilterValue) {
        Logger.d("saveDefaultFilter: "+graphIndex+":"+GraphTypeIndex+":"+FilterValueType+":"+innerFilterValue);
        if (!GraphTypeIndex.equals("4")) {

            // Only the first row for this graph and type is updated, and both its filter type and
            // range are overwritten; with no row, one is inserted. Writes through this method
            // therefore keep at most one row per graph and type.
            if (DataSupport.where("GraphID = ? AND GraphType = ?", graphIndex, GraphTypeIndex).find(GraphSelectedFilterDT.class).size() > 0) {
                GraphSelectedFilterDT filterDT = DataSupport.where("GraphID = ? AND GraphType = ?", graphIndex, GraphTypeIndex).findFirst(GraphSelectedFilterDT.class);
                filterDT.setFilterValueType(FilterValueType);
                filterDT.setFilterValue(innerFilterValue);
                filterDT.save();
                Logger.d("saveDefaultFilter_1");

            } else {
                GraphSelectedFilterDT graphSelectedFilterDT = new GraphSelectedFilterDT(graphIndex, innerFilterValue, GraphTypeIndex, FilterValueType);
                graphSelectedFilterDT.save();
                Logger.d("saveDefaultFilter_2");

            }
        }
    }

    /*==========================================================================================================================================
     * QC - SAVE X-AXIS FILTER *//*
     ==============================*/
    public static void saveOrUpdateXaisFilter(String graphIndex, String GraphTypeIndex, String FilterValueType, String innerFilterValue, boolean isDelete) {

        if (!GraphTypeIndex.equals("4")) {

            if (isDelete) {
                // Deleting removes every row with the same graph, type and exact value, whatever
                // its filter type.
                DataSupport.deleteAll(GraphSelectedFilterXaisDT.class, "GraphID = ? AND GraphType = ? AND FilterValue = ?", graphIndex, GraphTypeIndex, innerFilterValue);
            } else if (DataSupport.where("GraphID = ? AND GraphType = ? AND FilterValue = ?", graphIndex, GraphTypeIndex, innerFilterValue).find(GraphSelectedFilterXaisDT.class).size() == 0) {
                GraphSelectedFilterXaisDT graphSelectedXaisFilterDT = new GraphSelectedFilterXaisDT(graphIndex, innerFilterValue, GraphTypeIndex, FilterValueType);
                graphSelectedXaisFilterDT.save();
            }
        }
    }



    public static String getFilterLimitAndOffset(String innerFilterValue, boolean isReverse) {
        String limit;
        // A value without "-" gives an empty string, and non-numeric parts throw
        // NumberFormatException.
        if (innerFilterValue.contains("-")) {
           if (isReverse){
                // Reverse gives "(from-10)-from", so "21-30" becomes "11-21", "11-20" becomes
                // "1-11", and "1-10" becomes "1-1".
                int valueOffset = Integer.parseInt(innerFilterValue.split("-")[0]) - 10;
                int valueFromLimit = Integer.parseInt(innerFilterValue.split("-")[0]);
                // An offset of 0 or less is raised to 1 so the window starts at the first element.
                limit = (valueOffset > 0) ? valueOffset + "-" + valueFromLimit : 1 + "-" + valueFromLimit;
                Logger.d("limit_offset "+limit);
            } else {
                int valueFromOffset = Integer.parseInt(innerFilterValue.split("-")[1]);
                // Forward gives "to-(to+10)", so "1-10" becomes "10-20"; passed on to
                // getAppliedFilterList with start 10, that covers positions 10 to 19.
                limit = valueFromOffset + "-" + (valueFromOffset + 10);
                Logger.d("limit_offset "+limit);
            }
            return limit;
        }
        return "";
    }

    /*==========================================================================================================================================
    * FUNCTION FOR QC CARD EMPLOYEES SEARCH RESULT DIALOG *//*
    =============================*//*
    -- Show searchable list of employees for a graph column
    *//*
    =============================*/
    public static void showEmployeeSearchDialog(final Context context, ArrayList<AnalyticsActualEmployeesListDT> mainEmployeeList, String filterIndex, String graphIndex) {
        // Everything up to show runs inside the try, so a missing view or a failing match prints
        // the stack trace and no dialog appears.
        try {
            final Dialog myDialog = new Dialog(context);
            myDialog.setContentView(R.layout.dialog_search_employee);
            TextView txtclose = myDialog.findViewById(R.id.txtclose);
            TextView title = myDialog.findViewById(R.id.title);
            EditText searchBar = myDialog.findViewById(R.id.search_bar);
            RecyclerView recyclerView = myDialog.findViewById(R.id.recycler_view);

            // The title is the chart's column text, and the same text drives the employee match
            // below.
            title.setText(filterIndex);
            txtclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });

            // mainEmployeesList keeps the full matching set for searching, while employeeList,
            // handed to the adapter, holds what is shown.
            final List<AnalyticsActualEmployeesListDT> mainEmployeesList = new ArrayList<>();


            for (AnalyticsActualEmployeesListDT analyticsActualEmployeesListDT: mainEmployeeList){
                // An employee is kept when the title is its column name, alone or followed by the
                // " - value" the column chart adds, and its graph index equals graphIndex. A
                // non-numeric graphIndex throws here, before show, so no dialog appears.
                if ((filterIndex.equals(analyticsActualEmployeesListDT.getColumnName()) || filterIndex.startsWith(analyticsActualEmployeesListDT.getColumnName() + " - ")) && analyticsActualEmployeesListDT.getGraphIndex() == Integer.parseInt(graphIndex)) {
                    mainEmployeesList.add(analyticsActualEmployeesListDT);
                }
            }

            final ArrayList<AnalyticsActualEmployeesListDT> employeeList = new ArrayList<>();

            employeeList.addAll(mainEmployeesList);

            final EmployeeSearchDialogAdapter employeeAdapter = new EmployeeSearchDialogAdapter(employeeList, context, MainActivity.activity);

            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(employeeAdapter);
            employeeAdapter.notifyDataSetChanged();

            myDialog.show();

            searchBar.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Each change rebuilds the shown list from the full set, so deleting
                    // characters widens the results again. Names containing the typed text
                    // anywhere, ignoring case, are kept, and empty text shows everyone.
                    employeeList.clear();
                    for (AnalyticsActualEmployeesListDT actualEmployeesListDT : mainEmployeesList) {
                        if (actualEmployeesListDT.getEmployeeName().toUpperCase().contains(String.valueOf(charSequence.toString().toUpperCase()))) {
                            employeeList.add(actualEmployeesListDT);
                        }
                    }
                    // notifyDataSetChanged makes the RecyclerView redraw after the refill.
                    employeeAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                    return super.onInterceptTouchEvent(recyclerView, motionEvent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*==========================================================================================================================================
     * FUNCTION FOR QC CARD DETAILS OF EMPLOYEE*//*
     ==============================*//*
        -- Show employee detail card
        *//*
        =============================*/
    public static void showPopUp(Context context) {

        try {
            final Dialog myDialog = new Dialog(context);
            myDialog.setContentView(R.layout.dialog_employee_detail);
            TextView txtclose = myDialog.findViewById(R.id.txtclose);

            txtclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });

            // Only the first stored scan report is shown; with none, the dialog opens with the
            // layout's own contents.
            if (DataSupport.findAll(ScanEmployeeReportDT.class).size() > 0) {
                fillPopUp(DataSupport.findFirst(ScanEmployeeReportDT.class), myDialog);

            }
            // A transparent window background leaves only the layout's own drawing visible around
            // the card.
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // fillPopUp catches its own errors, so the dialog still shows even if filling stops
            // partway.
            myDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is responsible to fill pop up views
     *
     * @param scanEmployeeReportDT
     * @param myDialog
     */
    public static void fillPopUp(ScanEmployeeReportDT scanEmployeeReportDT, final Dialog myDialog) {
        try {
            CircleImageView profileImage;
            TextView empId;
            TextView employeeName;
            TextView designation;
            TextView department;
            TextView textViewServiceStatus;
            TextView textViewEmployementType;
            TextView textViewJoiningDate;
            TextView textViewConfirmationDate;
            TextView textViewEmail;
            TextView textViewGrade;
            TextView textViewLM;
            TextView textViewNic;
            TextView textViewCellNo;
            TextView textViewBusinessUnit;

            profileImage = myDialog.findViewById(R.id.profile_image);
            empId = myDialog.findViewById(R.id.textViewEmployeeId);
            employeeName = myDialog.findViewById(R.id.textViewEmployeeName);
            designation = myDialog.findViewById(R.id.textViewDesignation);
            department = myDialog.findViewById(R.id.textViewDepartment);
            textViewServiceStatus = myDialog.findViewById(R.id.textViewServiceStatus);
            textViewEmployementType = myDialog.findViewById(R.id.textViewEmployementType);
            textViewJoiningDate = myDialog.findViewById(R.id.textViewJoiningDate);
            textViewConfirmationDate = myDialog.findViewById(R.id.textViewConfirmationDate);
            textViewEmail = myDialog.findViewById(R.id.textViewEmail);
            textViewGrade = myDialog.findViewById(R.id.textViewGrade);
            textViewLM = myDialog.findViewById(R.id.textViewLM);
            textViewNic = myDialog.findViewById(R.id.textViewNic);
            textViewCellNo = myDialog.findViewById(R.id.textViewCellNo);
            textViewBusinessUnit = myDialog.findViewById(R.id.textViewBusinessUnit);

            // Views are filled in order, and an exception, such as a null name reaching
            // toUpperCase, skips the rest; fields set before it keep their text.
            empId.setText(scanEmployeeReportDT.getEmpId());
            employeeName.setText(scanEmployeeReportDT.getEmployeeName().toUpperCase());
            designation.setText(scanEmployeeReportDT.getDesignation().toUpperCase());
            department.setText(scanEmployeeReportDT.getDepartmentName());

            textViewServiceStatus.setText(scanEmployeeReportDT.getServiceStatus());
            textViewEmployementType.setText(scanEmployeeReportDT.getEmploymentType());
            textViewJoiningDate.setText(scanEmployeeReportDT.getDOJ());
            textViewConfirmationDate.setText(scanEmployeeReportDT.getServiceConfirmationDate());
            textViewEmail.setText(scanEmployeeReportDT.getEmail());
            textViewGrade.setText(scanEmployeeReportDT.getGrade());
            textViewLM.setText(scanEmployeeReportDT.getLMName());
            textViewNic.setText(scanEmployeeReportDT.getNewNIC());
            textViewCellNo.setText(scanEmployeeReportDT.getCellNo());
            textViewBusinessUnit.setText(scanEmployeeReportDT.getBusinessUnit());

            // The stored profile image is converted by AppHelper, and the bitmap is placed in the
            // round image view.
            Bitmap b = AppHelper.convertToBitmap(scanEmployeeReportDT.getProfileImage());
            profileImage.setImageBitmap(b);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
