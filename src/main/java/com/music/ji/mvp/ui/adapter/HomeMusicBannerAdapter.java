package com.music.ji.mvp.ui.adapter;

import android.content.Context;

import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.util.ImgUrlUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages of the home tabs: each page shows the banner's image, cropped to fill.
 */
public class HomeMusicBannerAdapter extends BannerImageAdapter<BannerEntity> {

    private final Context mContext;

    public HomeMusicBannerAdapter(List<BannerEntity> datas, Context context) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerEntity data, int position, int size) {
        ImageLoader.with(mContext)
                .load(ImgUrlUtils.getImgPad660_290(data.getImagePath()))
                .placeHolder(R.drawable.shape_default_img)
                .error(R.drawable.shape_default_img)
                .into(holder.imageView);
    }
}
