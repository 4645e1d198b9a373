/*
 * Base for lyric screens hosted by PlayActivity. It binds an LrcView, borrows the activity's
 * player and play-status binder, and keeps the lyrics scrolled to the playback position with a
 * loop that reposts itself every 300 ms. setLrc loads the lyric text and starts that loop. The
 * binder is set only by startPlayer; until then the loop reschedules itself without updating.
 * Dragging the lyrics seeks the player and resumes playback if it is paused, a long tap calls the
 * overridable createLrcShareImg, and onDestroy stops the loop.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.aliyun.player.AliPlayer;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.ui.activity.play.PlayActivity;
import com.music.ji.mvp.ui.view.lrc.LrcView;
import com.music.ji.service.PlayerService;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.mvp.IPresenter;

/**
 * 歌词页面：公用歌词
 */
public abstract class BaseLrcFragment<P extends IPresenter> extends HBaseFragment<P> {

    @BindView(R.id.lrc_view)
    LrcView lrc_view;

    AliPlayer mediaPlayer;

    PlayerService.PlayStatusBinder mPlayStatusBinder;

    protected MediasEntity mediasEntity;

    PlayActivity playActivity;

    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Skips the update while paused or before startPlayer supplies the binder, but still
            // reschedules, so the loop keeps running until onDestroy removes it.
            if (mPlayStatusBinder != null && mPlayStatusBinder.isPlaying()) {
                //获取歌曲播放的位置
                long CurrentPosition = mPlayStatusBinder.getCurrentTime();
                //歌词滚动到指定位置
                lrc_view.updateTime(CurrentPosition);
            }
            //每300毫秒更新一次位置
            handler.postDelayed(this, 300);
        }
    };

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The host must be PlayActivity; any other activity makes this cast throw
        // ClassCastException.
        playActivity = (PlayActivity) getActivity();
        mediaPlayer = playActivity.mMediaPlayer;
        //设置拖动效果 歌词滚动监听
        lrc_view.setDraggable(true, (view, time) -> {
            //设置进度
            mediaPlayer.seekTo((int) time);
            // 拖动歌词时，如果处于暂停状态，直接播放
            if (!mPlayStatusBinder.isPlaying()) {
                mediaPlayer.start();
                // Posting the runnable again restarts lyric scrolling along with playback.
                handler.post(runnable);
            }
            return true;
        });
        //设置点击监听
        lrc_view.setOnTapListener(new LrcView.OnTapListener() {
            @Override
            public void onTap(LrcView view, float x, float y) {

            }

            @Override
            public void onLongTap(LrcView view, float x, float y) {
                createLrcShareImg();
            }
        });

    }

    protected void createLrcShareImg() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending posts of the runnable so it stops rescheduling itself once the fragment
        // is gone.
        handler.removeCallbacks(runnable);
    }

    public void startPlayer() {
        if (playActivity != null) {
            // Re-reads both objects from the activity, so later seeks and status checks use
            // whatever the activity holds at this call.
            mediaPlayer = playActivity.mMediaPlayer;
            mPlayStatusBinder = playActivity.mPlayStatusBinder;
        }
    }

    public void pausePlayer() {

    }

    public void stopPlayer() {

    }

    public void setLrc(String lrc, MediasEntity mediasEntity) {
        this.mediasEntity = mediasEntity;
        // Before view binding lrc_view is null, so the text is dropped; the entity is still stored
        // and the loop still started.
        if (lrc_view != null) {
            lrc_view.loadLrc(lrc);
        }
        handler.post(runnable);
    }


    @Override
    protected int getLayoutId() {
        // Concrete lyric screens supply the real layout, which must contain an lrc_view view for
        // binding to succeed.
        return 0;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }
}
