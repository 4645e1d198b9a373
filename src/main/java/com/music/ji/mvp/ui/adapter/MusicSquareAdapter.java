/*
 * Binds a mixed list of album entities and single media entities into tiles, each with an image
 * and a name. The first data row gets a leading margin. An album whose main image path is empty
 * uses the first of its image paths instead.
 */
package com.music.ji.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class MusicSquareAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public MusicSquareAdapter() {
        super(R.layout.list_item_music_square);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast requires the row view's params to be RecyclerView layout params. The margin is
        // set on every bind because rows are recycled. With one header, layout position 1 gives 1
        // - 1 = 0 and a 15dp margin, while position 2 gives 0dp.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.ll_item_main).getLayoutParams();
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == 0) {
            params.leftMargin = (int) AppUtils.dpToPixel(getContext(), 15);
        } else {
            params.leftMargin = (int) AppUtils.dpToPixel(getContext(), 0);
        }
        if (item instanceof CDMediaItemEntity) {
            CDMediaItemEntity packEntity = (CDMediaItemEntity) item;
            ImageView iv_square_img = helper.getView(R.id.iv_square_img);

            String imgUrl = packEntity.getImagePath();
            // An empty main path falls back to the first of the image paths.
            if (TextUtils.isEmpty(imgUrl) && packEntity.getImagePaths() != null && packEntity.getImagePaths().size() > 0) {
                imgUrl = packEntity.getImagePaths().get(0);
            }

            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(imgUrl)).into(iv_square_img);
            helper.setText(R.id.tv_name, packEntity.getName());
        } else if (item instanceof MediasEntity) {
            MediasEntity mediasEntity = (MediasEntity) item;
            ImageView iv_square_img = helper.getView(R.id.iv_square_img);
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(mediasEntity.getImagePath())).into(iv_square_img);
            helper.setText(R.id.tv_name, mediasEntity.getName());
        }
    }

}
