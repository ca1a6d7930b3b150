/*
 * Supplies a RecyclerView with rows whose layout is chosen per position from a list of integer
 * codes: code 1 inflates the summary text-input layout and any other code inflates the drop-down
 * layout. getItemViewType maps each code to a view type, onCreateViewHolder inflates the matching
 * layout, and a single holder class looks up the views of both layouts.
 */
package com.garnolor.decibelmobilesolution.Performance.Adapter;

import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Adapter for a mixed list of drop-down rows and text-input rows. Each entry in rowTypes picks the
 * row layout: 0 for a drop-down, 1 for text input.
 */
public class PerformanceMyEvaluationSummaryAdapter extends RecyclerView.Adapter<PerformanceMyEvaluationSummaryAdapter.MyViewHolder> {
    private List<Integer> rowTypes;
    private static final int myEvaluationDDL = 0;
    private static final int myEvaluationInputText = 1;
    public int check_count = 0, formal_Check_count = 0;
    private TextToSpeech mTTS;
    String currentHash = "", currentPassword = "";

    View itemView;

    /**
     * The list must hold at least one entry, because reading element 0 for logging throws
     * IndexOutOfBoundsException on an empty list. The list is kept by reference, so its size at
     * each getItemCount call sets the row count.
     */
    public PerformanceMyEvaluationSummaryAdapter(List<Integer> rowTypes) {
        this.rowTypes = rowTypes;
        Logger.d("chatList___ ", rowTypes.size());
        Logger.d("chatList___ 1", rowTypes.get(0));
    }

    @Override
    public int getItemViewType(int position) {
        // Codes other than 0 and 1, for example 7, fall through to the drop-down type, so
        // onCreateViewHolder only ever receives 0 or 1.
        if (rowTypes.get(position) == 0) {
            return myEvaluationDDL;
        } else if (rowTypes.get(position) == 1) {
            return myEvaluationInputText;
        }
        else
            return myEvaluationDDL;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger.d("job_info ", String.valueOf(viewType));

       // itemView is a shared field overwritten on each call. The holder still gets the view
       // inflated just now, because the view type here is always 0 or 1.
       if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.performance_evaluation_form_ddl, parent, false);
        }
        else  if (viewType == 1) {
           itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.performance_my_evaluation_form_summary_text_input, parent, false);


        }

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        switch (rowTypes.get(position)) {
            //DDL Answer
            case myEvaluationDDL:
                break;
            case myEvaluationInputText:
                break;

        }

        switch (holder.getItemViewType()){
            case myEvaluationDDL:

                break;
            case myEvaluationInputText:

                break;
        }

    }

    @Override
    public int getItemCount() {
        return rowTypes.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
         LinearLayout ll_dd_container;
         TextView tvDropDown;
        TextView tv_performance_summary_header;
        LinearLayout ll_container_performance_summary;
        EditText ed_performance_summary_input;

        /**
         * Every holder looks up the ids of both layouts. findViewById returns null for ids absent
         * from the inflated layout, so a drop-down holder has null summary fields and a text-input
         * holder has null drop-down fields.
         */
        public MyViewHolder(View view) {
            super(view);
            ll_dd_container = view.findViewById(R.id.ll_DD_container);
            tvDropDown = view.findViewById(R.id.tvDD);
            tv_performance_summary_header = view.findViewById(R.id.tv_performance_summary_header);
            ll_container_performance_summary = view.findViewById(R.id.ll_container_performance_summary);
            ed_performance_summary_input = view.findViewById(R.id.ed_performance_summary_input);



        }
    }


}
