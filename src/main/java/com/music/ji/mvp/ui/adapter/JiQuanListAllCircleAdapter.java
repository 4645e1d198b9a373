/*
 * Shows each circle as a row with its name and its head photo. The photo path goes through the
 * 300x300 fill helper before the image loader puts it into the row's image view.
 */
package com.music.ji.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class JiQuanListAllCircleAdapter extends BaseQuickAdapter<CircleEntity, BaseViewHolder> {
    public JiQuanListAllCircleAdapter() {
        super(R.layout.list_item_jiquan_all_circle);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleEntity item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        helper.setText(R.id.tv_name, item.getName());
        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getHeadPhotoPath())).into(iv_img);
    }
}
