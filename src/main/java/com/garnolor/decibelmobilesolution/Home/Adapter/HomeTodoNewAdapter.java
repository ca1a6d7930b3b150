package com.garnolor.decibelmobilesolution.Home.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.NewHomeTodoDT;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Application;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoNewFragment;
import com.ncapdevi.fragnav.FragNavTransactionOptions;

import java.util.List;

public class HomeTodoNewAdapter extends RecyclerView.Adapter<HomeTodoNewAdapter.HomeRecyclerviewViewHolder> {

    /**
     * Used as the context for the portal call and cast to MainActivity for navigation, so both tap
     * paths depend on it.
     */
    Activity activity;
    private List<NewHomeTodoDT> list;
    private static final int NUMBERS_OF_ITEM_TO_DISPLAY = 3;

    public HomeTodoNewAdapter(List<NewHomeTodoDT> list, Activity _activity) {
        this.activity = _activity;
        // The list is held by reference rather than copied, so the caller's later changes appear
        // here once the RecyclerView is notified of them.
        this.list = list;
    }

    @Override
    public HomeRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, and
        // RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recyclerview, parent, false);
        return new HomeRecyclerviewViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeRecyclerviewViewHolder holder, int position) {
        final NewHomeTodoDT item = list.get(position);
        holder.title.setText(item.getType().trim());

        try {
            // Counts below 10 get a leading zero, so "7" shows as "07" while "12" shows unchanged.
            // If the count is not an integer or is null, the exception is swallowed and the count
            // text is set to the raw value (empty when null).
            if (Integer.parseInt(item.getTypeCount()) < 10) {
                holder.tv_count.setText("0" + item.getTypeCount());
            } else {
                holder.tv_count.setText(item.getTypeCount());
            }
        } catch (Exception e) {
            holder.tv_count.setText(item.getTypeCount());
            e.printStackTrace();
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (item.getIsOpenInWebView().equalsIgnoreCase("1")) {
                        AppHelper.callAuthenticatePortal(activity, "0", item.getType(), item.getTypeid());
                    } else {
                        ((MainActivity) activity).mNavController.pushFragment(ToDoNewFragment.newInstance(Integer.parseInt(item.getTypeid()),
                                item.getType()), FragNavTransactionOptions.newBuilder().customAnimations(0, 0).build());
                    }
                } catch (Exception e) {
                    // Any failure is printed and the tap does nothing. This covers a null flag, a
                    // non-numeric id, or an activity that is not a MainActivity.
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Every entry in the list gets a row.
        return list.size();
    }

    /**
     * Looks up the three views once per inflated row, so rebinding only sets text and the click
     * listener.
     */
    protected class HomeRecyclerviewViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView tv_count;
        private RelativeLayout container;

        public HomeRecyclerviewViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            tv_count = itemView.findViewById(R.id.tv_count);
            container = itemView.findViewById(R.id.main_container);
        }
    }

    //get screen width dynamically
    public int getScreenWidth() {
        // Gets the default display through the application context, not the adapter's activity,
        // and returns the width in pixels from Display.getSize.
        Display display = ((WindowManager) Application.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

}
