/*
 * Shows the UrlBean variants in a bottom sheet and passes the chosen position to its own listener.
 * The constructor builds the sheet, its layout and the VideoTypeAdapter. show opens the sheet, and
 * a row tap closes it before forwarding the position. setOnItemClickListener must be called before
 * any row is tapped.
 */
package com.melvovan.wxdlnasenderdemo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class VideoTypeDialog {

    List<UrlBean> mList;
    private BottomSheetDialog bottomSheetDialog;
    RecyclerView rv_list;
    VideoTypeAdapter mAdapter;

    public VideoTypeDialog(Activity activity, List<UrlBean> mList) {
        this.mList = mList;
        View mShareView = LayoutInflater.from(activity).inflate(R.layout.activity_play_track2, null, false);
        bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(mShareView);
        ((View) mShareView.getParent()).setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) mShareView.getParent());
        // Peek height is 30% of the display height, e.g. 600 pixels on a 2000-pixel-tall display.
        behavior.setPeekHeight((int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.3));

        mAdapter = new VideoTypeAdapter(this.mList);
        rv_list = mShareView.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayout.VERTICAL, false));
        rv_list.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new VideoTypeAdapter.OnItemClickListener() {
            @Override
            public void itemClick(View v, int position) {
                // Closes the sheet first, then forwards the tap; the forward has no null check, so
                // a listener must already be set.
                bottomSheetDialog.dismiss();
                onItemClickListener.itemClick(v, position);
            }
        });
    }

    private VideoTypeDialog.OnItemClickListener onItemClickListener;

    public void show() {
        bottomSheetDialog.show();
    }

    public void setOnItemClickListener(VideoTypeDialog.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(View v, int position);
    }

}
