/*
 * Lists the available video variants in a RecyclerView, one row per UrlBean labelled with its size
 * text, and reports the tapped row's position to a registered listener. The list is held by
 * reference, so the position indexes the caller's list directly.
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

import java.util.List;

public class VideoTypeAdapter extends RecyclerView.Adapter<VideoTypeAdapter.DeviceViewHolder> {

    private List<UrlBean> names;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public VideoTypeAdapter(List<UrlBean> names) {
        this.names = names;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View deviceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_url_type, parent, false);
        return new DeviceViewHolder(deviceView);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        UrlBean name = names.get(position);

        // Rows show only the size text, which is also what the activity puts in tv_size.
        holder.tvName.setText(name.getSize());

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
