/*
 * Bottom sheet that lists the quality options of a media's current resource, using the same layout
 * as the episode dialog. setMediasEntity gives the adapter the bitrate and the quality now
 * playing, then loads the quality list. A tap stores the chosen item in currentQ and dismisses;
 * there is no listener, so callers learn the choice by reading currentQ.
 */
package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.QualityEntity;
import com.music.ji.mvp.ui.adapter.VideoSourceAdapter;
import com.music.ji.util.MediaUtil;

import java.util.List;

public class VideoTrackDialog extends Dialog {
    VideoSourceAdapter mAdapter;
    TextView tv_title;
    RecyclerView rv_list;
    /**
     * Written only by an item tap on the UI thread, and volatile so another thread reads the
     * latest choice; the currentQ argument of setMediasEntity does not set this field.
     */
    public volatile QualityEntity currentQ;
    MediasEntity mediasEntity;
    int bitrate;

    public VideoTrackDialog(@NonNull Context context, int style) {
        super(context, style);
        View view = View.inflate(context, R.layout.activity_play_track, null);
        setContentView(view);
        Window window = getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        tv_title = view.findViewById(R.id.tv_title);
        mAdapter = new VideoSourceAdapter(context);
        rv_list = view.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                currentQ = mAdapter.getItem(position);
                dismiss();
            }
        });
        findViewById(R.id.v_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setMediasEntity(MediasEntity mediasEntity, QualityEntity currentQ) {
        // currentQ must be non-null; its height, not the list, sets the bitrate that goes to the
        // adapter along with it.
        bitrate = MediaUtil.getVideoBitrate(currentQ.getHeight());
        this.mediasEntity = mediasEntity;
        mAdapter.setInfo(bitrate, currentQ, false);
        // Both the resource and its quality list must exist; otherwise the adapter keeps its
        // previous list while already holding the new bitrate and current quality.
        if (this.mediasEntity.getResource() != null && this.mediasEntity.getResource().getQualities() != null) {
            List<QualityEntity> qualityEntities = this.mediasEntity.getResource().getQualities();
            mAdapter.setList(qualityEntities);
        }
    }
}
