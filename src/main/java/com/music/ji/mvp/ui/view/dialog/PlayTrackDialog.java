/*
 * Shows a bottom sheet listing the quality options of one track and reports the choice through the
 * default EventBus. setMediasEntity must run before any rows appear: it keeps the play list and
 * index and gives the track's qualities to the adapter. Each row marks itself when it matches the
 * track's current bitrate. A tapped row posts a PlayTrackEvent with its position, the list and the
 * index, then closes the sheet.
 */
package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.event.PlayTrackEvent;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.QualityEntity;
import com.music.ji.util.MediaUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 音质选择dialog
 */
public class PlayTrackDialog extends Dialog {

    TrackAdapter mAdapter;
    RecyclerView rv_list;
    TextView tv_title;
    /**
     * List and index are kept only to be passed on in the PlayTrackEvent.
     */
    List<MediasEntity> mList;
    MediasEntity mediasEntity;
    int index;
    private List<String> titles = new ArrayList<>();

    /**
     * Builds a full-width window anchored to the bottom with the menu animation; a tap outside or
     * on the back view closes it.
     */
    public PlayTrackDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.activity_play_track, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(layoutParams.width, layoutParams.height);
        setCanceledOnTouchOutside(true);

        tv_title = view.findViewById(R.id.tv_title);

        mAdapter = new TrackAdapter();
        rv_list = view.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the qualities list that setMediasEntity gave to the adapter.
                EventBus.getDefault().post(new PlayTrackEvent(position, mList,index));
                dismiss();
            }
        });
        findViewById(R.id.v_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * list.get(index) throws for an index outside the list. When the track has no resource or no
     * qualities the adapter is not touched, so the sheet shows no rows, or the rows from an
     * earlier call.
     */
    public void setMediasEntity(List<MediasEntity> list,int index) {
        mList = list;
        this.index = index;
        mediasEntity = list.get(index);
        if (mediasEntity.getResource() != null && mediasEntity.getResource().getQualities() != null) {
            List<QualityEntity> qualities = mediasEntity.getResource().getQualities();
            mAdapter.setList(qualities);
        }
    }


    private class TrackAdapter extends BaseQuickAdapter<QualityEntity, BaseViewHolder> {

        public TrackAdapter() {
            super(R.layout.list_item_track);
        }

        /**
         * Rows exist only after setMediasEntity filled the adapter, which it does only when the
         * track has a resource, so getResource is non-null here.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, QualityEntity item) {
            TextView title = helper.getView(R.id.tv_title);
            // Size is formatted by MediaUtil and shown after the label in parentheses with an M
            // suffix.
            String mSzie = MediaUtil.formatSize(item.getSize());
            String tips = "(" + mSzie + "M)";
            ImageView iv_icon = helper.getView(R.id.iv_icon);
            ImageView iv_select = helper.getView(R.id.iv_select);
            // Both icons are hidden first so a recycled row does not keep the state of an earlier
            // row.
            iv_icon.setVisibility(View.GONE);
            iv_select.setVisibility(View.GONE);
            int musicBitrate = MediaUtil.getMusicBitrate(mediasEntity.getResource().getBitrate());
            // HQ and SQ rows show the quality icon, plus a check when MediaUtil maps the current
            // bitrate to the same drawable. Any other name is labeled with nq_bitrate and checked
            // only when the mapping returns 0.
            if (item.getName().equals("HQ")) {
                title.setText(App.getContext().getResources().getString(R.string.hq_bitrate) + tips);
                iv_icon.setVisibility(View.VISIBLE);
                if (musicBitrate == R.drawable.hq) {
                    iv_select.setVisibility(View.VISIBLE);
                }
            } else if (item.getName().equals("SQ")) {
                title.setText(App.getContext().getResources().getString(R.string.sq_bitrate) + tips);
                iv_icon.setVisibility(View.VISIBLE);
                if (musicBitrate == R.drawable.sq) {
                    iv_select.setVisibility(View.VISIBLE);
                }
            } else {
                title.setText(App.getContext().getResources().getString(R.string.nq_bitrate) + tips);
                iv_icon.setVisibility(View.GONE);
                if (musicBitrate == 0) {
                    iv_select.setVisibility(View.VISIBLE);
                }
            }

        }
    }
}
