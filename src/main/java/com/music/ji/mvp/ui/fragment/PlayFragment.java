/*
 * Lyrics page of the play screen that also shows the song cover as a circular image which spins.
 * initWidget sets up the rotation animator without starting it, the owner drives it through start,
 * pause and resume, and setMediasEntity loads the cover. Those calls need initWidget to have run
 * first, because mCircleAnimator is null until then.
 */
package com.music.ji.mvp.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.music.ji.R;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;

/**
 * 播放详情页的歌词界面
 */

public class PlayFragment extends BaseLrcFragment {


    @BindView(R.id.iv_song_header)
    ImageView iv_song_header;
    private ObjectAnimator mCircleAnimator;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play;
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    protected void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Lyrics on this page cannot be dragged.
        lrc_view.setDraggable(false,null);
        // One full turn takes 30 seconds and starts again from 0 each time. The linear
        // interpolator keeps the speed even, with no easing at the seam.
        mCircleAnimator = ObjectAnimator.ofFloat(iv_song_header, "rotation", 0f, 360f);
        mCircleAnimator.setDuration(30000);
        mCircleAnimator.setInterpolator(new LinearInterpolator());
        mCircleAnimator.setRepeatCount(-1);// -1表示设置属性一直重复,默认属性为 0, 即只执行一次
        mCircleAnimator.setRepeatMode(ValueAnimator.RESTART);
    }

    public void setMediasEntity(MediasEntity entity) {
        if(entity!=null){
            String headerUrl = entity.getImagePath();
            // Asks for a 300×300 filled version of the cover. A null entity leaves the current
            // image in place.
            headerUrl = ImgUrlUtils.getImgFill300_300(headerUrl);
            ImageLoader.with(getContext()).load(headerUrl).error(R.drawable.default_play_header).asCircle().into(iv_song_header);
        }
    }

    public void pause(){
         mCircleAnimator.pause();
    }

    public void start(){
        mCircleAnimator.start();
    }
    public void resume(){
        mCircleAnimator.resume();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the endless animation once the view is gone. The null check covers a
        // view that is destroyed before initWidget ran.
        if (mCircleAnimator != null) {
            mCircleAnimator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
