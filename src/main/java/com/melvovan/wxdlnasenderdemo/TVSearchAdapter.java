/*
 * Lists discovered DLNA devices by name in a RecyclerView and reports taps by position. It shares
 * one list with its owner by reference, so the owner changes that list and then calls
 * notifyDataSetChanged to redraw. A tap is passed to the registered OnItemClickListener as the
 * row's position.
 */
package com.melvovan.wxdlnasenderdemo;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.dlnasender.api.bean.DeviceInfo;

import java.util.List;

public class TVSearchAdapter extends RecyclerView.Adapter<TVSearchAdapter.DeviceViewHolder> {

    /**
     * Same list instance the activity clears and refills.
     */
    private List<DeviceInfo> names;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TVSearchAdapter(List<DeviceInfo> names) {
        this.names = names;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View deviceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tv_search, parent, false);
        return new DeviceViewHolder(deviceView);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        String name = names.get(position).getName();

        holder.tvName.setText(name);

        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public interface OnItemClickListener {
        void itemClick(View v, int position);
    }

    public interface OnStopClickListener {
        void stopClick(View v, int position);
    }

    /**
     * Caches the name label and the clickable container of one row.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private LinearLayout llContent;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            llContent = itemView.findViewById(R.id.ll_content);
        }

    }

}
