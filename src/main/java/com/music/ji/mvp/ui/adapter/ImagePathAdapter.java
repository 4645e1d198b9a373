package com.music.ji.mvp.ui.adapter;

import android.content.Context;

import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.music.ji.R;
import com.music.ji.util.ImgUrlUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages over plain image paths (goods title images), each cropped to fill.
 */
public class ImagePathAdapter extends BannerImageAdapter<String> {

    private final Context mContext;

    public ImagePathAdapter(List<String> paths, Context context) {
        super(paths);
        this.mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String path, int position, int size) {
        ImageLoader.with(mContext)
                .load(ImgUrlUtils.getImgFill(path))
                .placeHolder(R.drawable.shape_default_img)
                .error(R.drawable.shape_default_img)
                .into(holder.imageView);
    }
}
