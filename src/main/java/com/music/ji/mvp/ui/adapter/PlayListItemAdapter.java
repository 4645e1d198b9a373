/*
 * Shows play lists as tiles with a name and an image from the 380 fill URL, and gives the first
 * data row a leading margin.
 */
package com.music.ji.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class PlayListItemAdapter extends BaseQuickAdapter<CDMediaItemEntity, BaseViewHolder> {
    public PlayListItemAdapter() {
        super(R.layout.list_item_play_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CDMediaItemEntity item) {
        // The margin is recomputed on every bind. The row whose layout position equals the header
        // count gets 15dp, and every other row gets 0dp.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.ll_item_main).getLayoutParams();
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == 0) {
            params.leftMargin = (int) AppUtils.dpToPixel(getContext(), 15);
        } else {
            params.leftMargin = (int) AppUtils.dpToPixel(getContext(), 0);
        }

        ImageView img = helper.getView(R.id.iv_img);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        // The main image path wins, and otherwise the first of the image paths is used. With
        // neither, the image view is left untouched.
        if (!TextUtils.isEmpty(item.getImagePath())) {
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill380(item.getImagePath())).into(img);
        } else if (item.getImagePaths() != null && item.getImagePaths().size() > 0) {
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill380(item.getImagePaths().get(0))).into(img);
        }
    }
}
