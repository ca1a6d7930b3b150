/*
 * Feeds a RecyclerView from a list of AssistantDetailsDT rows and draws full attendance cards only
 * for rows whose module name matches the attendance-log constant. getItemViewType picks the type,
 * and onCreateViewHolder inflates the card layout for that type and a bare View for any other.
 * onBindViewHolder turns an attendance row's single key-value pair into a
 * DecibelAssistantAttendanceLogDT through org.json and Gson, then fills the punch times and
 * fences.
 */
package com.garnolor.decibelmobilesolution.DecibelAssistant.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AssistantDetailsDT;
import com.garnolor.decibelmobilesolution.DecibelAssistant.DecibelAssistantAttendanceLogDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants;
import com.garnolor.decibelmobilesolution.R;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatHorizontalAdapter extends RecyclerView.Adapter<ChatHorizontalAdapter.MyViewHolder> {

    private List<AssistantDetailsDT> chatlist;
    private List<DecibelAssistantAttendanceLogDT> attendanceLogDTList;
    private static final int ATTENDANCE_LOG = 0;

    /**
     * Holds whichever view onCreateViewHolder made last; each call overwrites it, so it carries no
     * per-row state.
     */
    View itemView;

    @Override
    public int getItemViewType(int position) {

        Logger.d("position: " + position);
        int viewType;

        // The comparison ignores case; getModuleName must not return null, or toLowerCase throws.
        if (chatlist.get(position).getModuleName().toLowerCase().equalsIgnoreCase(AppConstants.DECIBEL_ASSISTANT_ATTENDANCE_LOG)) {
            viewType = ATTENDANCE_LOG;
        } else {
            // Any other row uses its own position as its view type.
            viewType = position;
        }

        return viewType;
    }

    /**
     * The list is stored raw and unchecked, so every element must be an AssistantDetailsDT or the
     * cast in onBindViewHolder fails. The list must not be null, because getItemCount reads its
     * size.
     */
    public ChatHorizontalAdapter(List chatlist) {
        this.chatlist = chatlist;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView remarks, punch_out_fence, punch_in_fence, punch_out_time, punch_in_time, month, date;
        RelativeLayout date_container;

        public MyViewHolder(View view) {
            super(view);

            remarks = view.findViewById(R.id.remarks);
            punch_out_fence = view.findViewById(R.id.punch_out_fence);
            punch_in_fence = view.findViewById(R.id.punch_in_fence);
            punch_out_time = view.findViewById(R.id.punch_out_time);
            punch_in_time = view.findViewById(R.id.punch_in_time);
            month = view.findViewById(R.id.month);
            date = view.findViewById(R.id.date);
            date_container = view.findViewById(R.id.date_container);

        }
    }

    @Override
    public ChatHorizontalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ATTENDANCE_LOG) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_inner_recyclerview_item, parent, false);
        } else {
            // A plain View has none of the card's ids, so every TextView in its holder is null,
            // and binding must not touch them for this type.
            itemView = new View(parent.getContext());
        }
        return new ChatHorizontalAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChatHorizontalAdapter.MyViewHolder holder, int position) {

        AssistantDetailsDT chatItem = chatlist.get(position);
        if (holder.getItemViewType() == ATTENDANCE_LOG) {


            // Stores a one-entry map of the row's key and value under "data", then reads that
            // entry back as a string for Gson to map onto the attendance fields by their
            // serialized names.
            JSONObject jsonObject = new JSONObject();

            Map<String, String> map = new HashMap<>();
            map.put(chatItem.getKey(), chatItem.getValue());

            try {
                jsonObject.put("data", map);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Gson gson = new GsonBuilder().create();
            try {
                DecibelAssistantAttendanceLogDT attendanceLog = gson.fromJson(jsonObject.getString("data"), DecibelAssistantAttendanceLogDT.class);
                holder.punch_in_time.setText(attendanceLog.getPunchIn());
                holder.punch_out_time.setText(attendanceLog.getPunchOut());
                holder.punch_in_fence.setText(attendanceLog.getPunchInFence());
                holder.punch_out_fence.setText(attendanceLog.getPunchOutFence());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public int getItemCount() {
        return chatlist.size();
    }

}
