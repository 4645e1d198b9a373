/*
 * Lets the user pick up to four lyric lines over a blurred cover image and passes them on as a
 * JSON array of strings. A tap toggles that line's position in lrcSets and rebinds the list, whose
 * rows read lrcSets to draw their check and background. The create button turns the selection into
 * JSON in lyric order and hands it to the listener set with setILrcShareListener. The dialog stays
 * open afterwards.
 */
package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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
import com.google.gson.Gson;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.ui.view.lrc.LrcEntry;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.lannovio.lib.utils.HToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 歌词分享dialog
 */
public class ShareLrcDialog extends Dialog {

    RecyclerView rv_list;
    ImageView iv_close;
    ImageView iv_bg;
    TextView tv_create;
    //存放选中的歌词
    Map<Integer, LrcEntry> lrcSets = new HashMap<>();
    /**
     * The constructor fills this new list from the caller's list, so adding to or removing from
     * the caller's list later does not change it.
     */
    private List<LrcEntry> list = new ArrayList<>();
    LrcShareAdapter mAdapter;
    MediasEntity entity;

    /**
     * Receives the JSON; when none is set, tapping create only does the empty check.
     */
    ILrcShareListener mListener;

    public void setILrcShareListener(ILrcShareListener listener) {
        this.mListener = listener;
    }

    public interface ILrcShareListener {
        void shareLrc(String lrcData);
    }

    /**
     * Copies the lines and builds the view right away, so the entity must be passed in here for
     * the background to load.
     */
    public ShareLrcDialog(@NonNull Context context, MediasEntity entity, List<LrcEntry> list) {
        super(context, R.style.AlertMsgDialog);
        this.list.addAll(list);
        this.entity = entity;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_lrc_share, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(lp.width, lp.height);
        setCanceledOnTouchOutside(true);

        mAdapter = new LrcShareAdapter();
        rv_list = view.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(mAdapter);
        mAdapter.setList(list);


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LrcEntry entry = mAdapter.getItem(position);
                // A tap on a selected line deselects it. A new line is refused with a toast once
                // four are held, because the check is size above 3: with positions 1, 2, 3 and 4
                // selected, a tap on 7 is rejected.
                if (lrcSets.containsKey(position)) {
                    lrcSets.remove(position);
                } else {
                    if (lrcSets.size() > 3) {
                        HToast.showShort(R.string.lr_create_limit_tips);
                    } else {
                        lrcSets.put(position, entry);
                    }
                }
                // All rows are rebound so the changed row redraws its check.
                mAdapter.notifyDataSetChanged();
            }
        });
        tv_create = view.findViewById(R.id.tv_create);
        tv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected a toast is shown and no data is produced.
                if (lrcSets == null || lrcSets.size() == 0) {
                    HToast.showShort(R.string.share);
                    return;
                }
                String shareLrcData = getShareLrcData();
                if (mListener != null) {
                    mListener.shareLrc(shareLrcData);
                }
            }
        });
        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //背景图
        iv_bg = view.findViewById(R.id.iv_bg);
        // With no entity the background keeps whatever the layout sets.
        if (entity != null) {
            String bg_mv_url = entity.getImagePath();
            if (!TextUtils.isEmpty(bg_mv_url)) {
                // ImgUrlUtils turns the image path into a blurred-image URL before loading; an
                // empty path uses the default shape drawable instead.
                String url = ImgUrlUtils.getImgBlur300_800(bg_mv_url);
                ImageLoader.with(getContext()).load(url).into(iv_bg);
            } else {
                iv_bg.setImageResource(R.drawable.shape_default_img);
            }
        }
    }

    public String getShareLrcData() {
        List<String> shareList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (lrcSets.containsKey(i)) {
                shareList.add(lrcSets.get(i).getText());
            }
        }
        String shareLrcData = new Gson().toJson(shareList);
        return shareLrcData;
    }

    private class LrcShareAdapter extends BaseQuickAdapter<LrcEntry, BaseViewHolder> {

        public LrcShareAdapter() {
            super(R.layout.list_item_lrc_share);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LrcEntry item) {
            // Layout position serves as the key, which matches lrcSets because this adapter adds
            // no header.
            int layoutPosition = helper.getLayoutPosition();
            View ll_lrc_bg = helper.getView(R.id.ll_lrc_bg);
            ImageView iv_select = helper.getView(R.id.iv_select);
            // Selected rows get the checked icon and the highlight background. Other rows are
            // reset explicitly because rows are recycled.
            if (lrcSets.containsKey(layoutPosition)) {
                iv_select.setImageResource(R.drawable.check_order_points_selected);
                ll_lrc_bg.setBackgroundResource(R.drawable.shape_lrc_share_bg);
            } else {
                iv_select.setImageResource(R.drawable.shape_lrc_share_check_normal);
                ll_lrc_bg.setBackgroundColor(getContext().getResources().getColor(R.color.all_transparent));
            }
            helper.setText(R.id.tv_name, item.getText());
        }
    }
}
