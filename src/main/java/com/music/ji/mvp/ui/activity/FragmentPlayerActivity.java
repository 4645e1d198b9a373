/*
 * Hosts one list screen, chosen from intent extras, above a small now-playing bar, and drives that
 * bar through PlayerService. startActivity turns the caller's fragment class into a "type" or
 * "f_type" extra. bindFragment reads those extras back to pick and attach the fragment, and passes
 * every extra on as the fragment's arguments. initWidget binds the service, and the connection
 * callback supplies the binder and player that the play button uses later. EventBus subscribers
 * keep the bar current: a new-song event refreshes the title, singer and cover, and a
 * song-complete event may open the VIP dialog.
 */
package com.music.ji.mvp.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.event.SongComplateEvent;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.SongEntity;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.fragment.CircleInfoFragment;
import com.music.ji.mvp.ui.fragment.MineCircleFriendFragment;
import com.music.ji.mvp.ui.fragment.MineInfoFragment;
import com.music.ji.mvp.ui.fragment.PlayListDetailFragment;
import com.music.ji.mvp.ui.fragment.search.SearchVideoAllFragment;
import com.music.ji.service.PlayerService;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.PlayLogUtil;
import com.music.ji.util.SystemBarUtils;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 播放器页面
 * 各种进入播放器的页面
 */
public class FragmentPlayerActivity extends BaseActivity {

    /**
     * These are values of the "type" extra. The circle-friend and video-search values below go in
     * the separate "f_type" extra, which bindFragment checks first.
     */
    static final int type_play_list = 0;//所有的歌单
    public static final int type_circle = 2;//圈子的歌
    static final int type_mine_circle = 1;//我的圈子
    public static final int type_user_center = 3;//用户的动态
    public static final int type_circle_friend = 4;//圈子好友

    public static final int type_music_video_search = 5;//搜索

    /**
     * Starts as an empty Fragment, so when no extra matches in bindFragment, this blank fragment
     * is the one attached.
     */
    Fragment fragment = new Fragment();
    /**
     * 0 means playing and 1 means paused. initWidget sets it from the static PlayerService flag,
     * and it is set again from the binder once the service connects.
     */
    int mPlayStatus;

    /**
     * Set only when this screen paused playback, so the next tap resumes the same track instead of
     * replaying the logged list.
     */
    private boolean flag;//true:暂停播放;false：开始播放
    private SongEntity mSong;

    @BindView(R.id.iv_player)
    ImageView mPlayerBtn;

    @BindView(R.id.circle_img)
    ImageView mCoverIv;

    @BindView(R.id.tv_song_name)
    TextView mSongNameTv;

    @BindView(R.id.tv_singer)
    TextView mSingerTv;

    private int mPlayMode;

    //播放
    private ServiceConnection mPlayConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Runs after the bindService call in initWidget. The saved play mode is pushed to the
            // service, the player is kept for seeking, and the button's selected state is matched
            // to the real playing state.
            mPlayStatusBinder = (PlayerService.PlayStatusBinder) service;
            mPlayMode = PlayLogUtil.getPlayMode();
            mPlayStatusBinder.setPlayMode(mPlayMode);
            mMediaPlayer = mPlayStatusBinder.getMediaPlayer();
            if (mPlayStatusBinder.isPlaying()) {//播放
                mPlayStatus = 0;
            } else {//暂停
                mPlayStatus = 1;
            }

            if (mPlayStatus == 0) {
                mPlayerBtn.setSelected(true);
            } else {
                mPlayerBtn.setSelected(false);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    public PlayerService.PlayStatusBinder mPlayStatusBinder;
    public AliPlayer mMediaPlayer;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fragment_player;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call in initWidget.
        unbindService(mPlayConnection);
    }

    /**
     * Only the caller's class name decides the extra. A name containing PlayListDetailFragment
     * gets "type" 0, the circle-friend and video-search fragments get their "f_type" values, and
     * any other class gets neither.
     */
    public static void startActivity(Context activity, Bundle bundle, Class cls) {
        Intent intent = new Intent(activity, FragmentPlayerActivity.class);
        String type = PlayListDetailFragment.class.getSimpleName();
        if (cls.getName().contains(type)) {
            intent.putExtra("type", 0);
        } else if (cls.getName().contains(MineCircleFriendFragment.class.getSimpleName())) {
            //首页关注跳全部歌
            intent.putExtra("f_type", type_circle_friend);
        } else if (cls.getName().contains(SearchVideoAllFragment.class.getSimpleName())) {
            //搜索列表跳全部列表
            intent.putExtra("f_type", type_music_video_search);
        }
        // Added after the type extras, so a bundle key named "type" or "f_type" replaces the value
        // set above. A bundle "type" of 2 or 3 is the only way the circle or user-center branches
        // in bindFragment can be reached from here.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        //透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        SystemBarUtils.immersiveStatusBar(this);
        Intent playIntent = new Intent(FragmentPlayerActivity.this, PlayerService.class);
        bindService(playIntent, mPlayConnection, Context.BIND_AUTO_CREATE);
        // A provisional state that stands until onServiceConnected reads the binder.
        mPlayStatus = PlayerService.isPlaying ? 0 : 1;
        bindFragment();
        // The last logged song supplies the first info shown. It also supplies the seek position
        // used when the play button replays the logged list.
        mSong = PlayLogUtil.getSong();
        if (mSong != null) {
            mediasEntity = mSong.getMedias();
        }
        // The refresh runs 100 ms later through the singer view's message queue rather than
        // inline.
        mSingerTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新数据
                updatePlayInfo();
            }
        }, 100);

        if (mPlayStatus == 0) {
            //正在播放
            mPlayerBtn.setSelected(true);
        }
    }

    /**
     * 跳转不同的页面
     */
    private void bindFragment() {
        // Both extras default to -1, which matches no branch. f_type wins over type: an intent
        // with f_type 4 and type 0 shows MineCircleFriendFragment.
        int f_type = getIntent().getIntExtra("f_type", -1);
        int type = getIntent().getIntExtra("type", -1);
        Bundle bundle = getIntent().getExtras();
        if (f_type == type_circle_friend) {
            fragment = new MineCircleFriendFragment();
        } else if (f_type == type_music_video_search) {
            fragment = new SearchVideoAllFragment();
        } else if (type == type_play_list) {//所有的播放列表
            fragment = new PlayListDetailFragment();
        } else if (type == type_circle) {//圈子
            fragment = new CircleInfoFragment();
        } else if (type == type_user_center) {//用户中心的动态
            fragment = new MineInfoFragment();
        }

        // A fresh bundle is always set, so the fragment gets non-null arguments even when the
        // intent has no extras.
        Bundle params = new Bundle();
        if (bundle != null) {
            params.putAll(bundle);
        }
        fragment.setArguments(params);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_player, fragment).commit();

    }

    @Subscriber
    public void SongCompleteEvent(SongComplateEvent event) {
        //非vip用户
        if (Constant.getUserData().getVipFlag() <= 0) {
            if (event.currentQulity != null) {
                if ((int) (mPlayStatusBinder.getCurrentTime() / 1000) <= event.currentQulity.getPlayableSeconds()) {
                    //试听结束
                    if (isResume) {
                        ClickTransUtils.showOpenVipDialog(this);
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_player, R.id.iv_music_list})
    public void onBtnClick(View view) {
        // The play button toggles the state. It pauses if playing, resumes if this screen paused
        // it, and otherwise replays the logged list, if any, at the logged index and seeks to the
        // saved position.
        if (view.getId() == R.id.iv_player) {
            //暂停播放
            mMediaPlayer = mPlayStatusBinder.getMediaPlayer();
            // The playing state is read from the binder on each tap rather than from mPlayStatus.
            if (mPlayStatusBinder.isPlaying()) {//正在播放
                //暂停播放
                mPlayStatusBinder.pause();
                flag = true;
                mPlayerBtn.setSelected(false);
            } else {//暂停
                if (flag) {
                    //继续播放
                    mPlayStatusBinder.resume();
                    flag = false;
                    mPlayerBtn.setSelected(true);
                } else if (!PlayLogUtil.getLogPlayList().isEmpty()) {
                    // Posting PlaySongEvent also reaches playAudio here, which refreshes the bar,
                    // and the seek then moves to the time stored in the logged song. An empty
                    // logged list leaves the button unchanged.
                    EventBus.getDefault().post(new PlaySongEvent(PlayLogUtil.getLogPlayList(), PlayLogUtil.getPlayIndex()));
                    mMediaPlayer.seekTo((int) mSong.getCurrentTime());
                    mPlayerBtn.setSelected(true);
                }
            }
        } else if (view.getId() == R.id.iv_music_list) {
            //播放列表
            ClickTransUtils.showCurrentPlayList(this);
        }

    }

    @Subscriber
    public void playAudio(PlaySongEvent playSongEvent) {
        // Shows the entry at the event's index in its list. This also runs for events posted from
        // this screen.
        mediasEntity = playSongEvent.list.get(playSongEvent.index);
        updatePlayInfo();
    }

    private MediasEntity mediasEntity;

    /**
     * Does nothing until a song is known. The cover uses a 300 by 300 fill variant of the image
     * path.
     */
    private void updatePlayInfo() {
        if (mediasEntity != null) {
            mSongNameTv.setText(mediasEntity.getName());
            mSingerTv.setText(mediasEntity.getSinger().getName());

            String url = ImgUrlUtils.getImgFill300_300(mediasEntity.getImagePath());
            ImageLoader.with(this).load(url).into(mCoverIv);
        }
    }
}
