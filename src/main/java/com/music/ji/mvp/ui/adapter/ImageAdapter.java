package com.music.ji.mvp.ui.adapter;

import android.content.Context;

import com.music.ji.mvp.model.entity.BannerEntity;

import java.util.List;

/**
 * Banner pages of the circle square: the same pages as the home tabs' banners.
 */
public class ImageAdapter extends HomeMusicBannerAdapter {

    public ImageAdapter(List<BannerEntity> datas, Context context) {
        super(datas, context);
    }
}
