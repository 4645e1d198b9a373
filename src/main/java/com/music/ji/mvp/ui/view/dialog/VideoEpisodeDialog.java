/*
 * Bottom sheet that lists a media's episodes in a five-column grid. setMediasEntity loads the
 * entity's resource list into the EpisodeAdapter. Tapping a cell hands that MediaResourceEntity to
 * the listener set through setISelectEpisodeListener and then closes the dialog, and the back view
 * only dismisses.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.MediaResourceEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.ui.adapter.EpisodeAdapter;
import com.music.ji.util.MediaUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoEpisodeDialog extends Dialog {
    EpisodeAdapter mAdapter;
    TextView tv_title;
    RecyclerView rv_list;
    private List<String> titles = new ArrayList<>();
    MediasEntity mediasEntity;
    /**
     * Optional; when it is null, a tap only dismisses the dialog.
     */
    ISelectEpisodeListener mListener;
    int bitrate;

    public VideoEpisodeDialog(@NonNull Context context, int style) {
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
        mAdapter = new EpisodeAdapter();
        rv_list = view.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new GridLayoutManager(context, 5));
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mListener != null) {
                    mListener.episode(mAdapter.getItem(position));
                }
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

    public void setMediasEntity(MediasEntity mediasEntity) {
        // getResource() is read before any null check, so the entity must carry a current resource
        // even when its episode list is null.
        bitrate = MediaUtil.getVideoBitrate(mediasEntity.getResource().getHeight());
        this.mediasEntity = mediasEntity;
        // When the entity has no episode list, setList is skipped and the grid keeps whatever
        // list it showed before.
        if (this.mediasEntity.getResources() != null) {
            List<MediaResourceEntity> qualityEntities = this.mediasEntity.getResources();
            mAdapter.setList(qualityEntities);
        }
    }

    public void setISelectEpisodeListener(ISelectEpisodeListener listener) {
        mListener = listener;
    }

    /**
     * Implemented by the caller to receive the tapped episode; it is called before the dialog
     * dismisses.
     */
    public interface ISelectEpisodeListener {
        void episode(MediaResourceEntity entity);
    }
}
