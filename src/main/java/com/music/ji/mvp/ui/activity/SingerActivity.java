/*
 * Shows one singer's page: a collapsing header with background, avatar, name and follow state,
 * five tabbed fragments, and a mini player bar tied to the shared playback service. The singer id
 * comes from a deep link's singerId query parameter or from the extras set by the two
 * startActivity helpers, and is passed with userId to every fragment. The public setUserInfo
 * stores mInfoEntity, which the follow, chat, share and header buttons read; follow clicks go to
 * the presenter and come back through handleCreateFocus. The player bar shows the logged song at
 * start, changes on each PlaySongEvent, and controls playback through the binder from the service
 * connection, which is bound in initWidget and unbound in onDestroy.
 */
package com.music.ji.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerSingerComponent;
import com.music.ji.di.module.SingerModule;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.contract.SingerContract;
import com.music.ji.mvp.model.entity.FocusChangeEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.SingerEntity;
import com.music.ji.mvp.model.entity.SongEntity;
import com.music.ji.mvp.presenter.SingerPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentPageAdapter;
import com.music.ji.mvp.ui.fragment.SingerCDFragment;
import com.music.ji.mvp.ui.fragment.SingerHomeFragment;
import com.music.ji.mvp.ui.fragment.SingerSongFragment;
import com.music.ji.mvp.ui.fragment.SingerTrendsFragment;
import com.music.ji.mvp.ui.fragment.SingerVideoFragment;
import com.music.ji.service.PlayerService;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.PlayLogUtil;
import com.music.ji.util.SystemBarUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SingerActivity extends BaseActivity<SingerPresenter> implements SingerContract.View {
    @BindView(R.id.rl_title_top)
    RelativeLayout rl_title_top;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;
    @BindView(R.id.tv_nim)
    TextView tv_nim;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.tv_action_num)
    TextView tv_action_num;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Tab labels from the singer_menu array, read by position in getView, so the array needs at
     * least one entry per fragment.
     */
    String[] tabTitles;

    AppFragmentPageAdapter pageAdapter;
    /**
     * Stays 0 when the singer has no user or the page opened from a deep link; it is forwarded
     * unchanged to each fragment.
     */
    int userId;
    @BindView(R.id.iv_player)
    ImageView mPlayerBtn;
    @BindView(R.id.circle_img)
    ImageView mCoverIv;
    @BindView(R.id.tv_song_name)
    TextView mSongNameTv;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_singer)
    TextView mSingerTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout main_collapsing;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    private boolean flag;//标志歌曲是否在暂停状态.
    int mPlayStatus;//开始播放,暂停 播放状态标志 (0 播放中, 1 暂停)
    /**
     * Stays 0 when neither the extra nor a non-empty query parameter supplies an id.
     */
    private int singerId;
    /**
     * Null until setUserInfo runs; the follow, chat and header handlers check for that before
     * using it.
     */
    SingerEntity mInfoEntity;
    /**
     * Refreshed from the binder when the service connects and on each play-button click.
     */
    public AliPlayer mMediaPlayer;
    /**
     * Last logged song; its current time is the seek target when the logged list is replayed.
     */
    private SongEntity mSong;
    /**
     * Track shown in the player bar: taken from mSong at start and replaced on each PlaySongEvent.
     */
    private MediasEntity  mediasEntity;
    /**
     * Null until onServiceConnected runs.
     */
    public PlayerService.PlayStatusBinder mPlayStatusBinder;
    private int mPlayMode;
    /**
     * Puts userId only when the entity has a user object, so otherwise the page reads the default
     * 0.
     */
    public static void startActivity(Activity activity, SingerEntity entity) {
        Intent intent = new Intent(activity, SingerActivity.class);
        intent.putExtra("singerId", entity.getId());
        if (entity.getUser() != null) {
            intent.putExtra("userId", entity.getUserId());
        }
        activity.startActivity(intent);
    }

    /**
     * Opens by id alone, so userId on the page is 0.
     */
    public static void startActivity(Activity activity, int singerId) {
        Intent intent = new Intent(activity, SingerActivity.class);
        intent.putExtra("singerId", singerId);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component, passing this activity to SingerModule, and injects the
        // presenter into it.
        DaggerSingerComponent.builder().appComponent(appComponent).singerModule(new SingerModule(this)).build().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_singer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the PlayerService binding made in initWidget.
        unbindService(mPlayConnection);
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        SystemBarUtils.immersiveStatusBar(this);
        Intent intent = getIntent();
        // A deep link supplies only the singer id; userId keeps its default of 0 on this path.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String id = uri.getQueryParameter("singerId");
                if (!TextUtils.isEmpty(id)) {
                    // Integer.parseInt throws NumberFormatException when the value is not a
                    // number.
                    singerId = Integer.parseInt(id);
                }
            }
        } else {
            singerId = getIntent().getIntExtra("singerId", 0);
            userId = getIntent().getIntExtra("userId", 0);
        }
        // The follow button and count are made visible again in setUserInfo, and only for a
        // singer with a user.
        tv_action.setVisibility(View.INVISIBLE);
        tv_action_num.setVisibility(View.INVISIBLE);
        Intent i = new Intent(this,PlayerService.class);
        // BIND_AUTO_CREATE starts the service if needed; the binder arrives later, in
        // onServiceConnected.
        bindService(i, mPlayConnection, Context.BIND_AUTO_CREATE);
        // Provisional state from the service's static flag; onServiceConnected replaces it with
        // the binder's real state.
        if (!PlayerService.isPlaying){
            mPlayStatus = 1;
        } else {
            mPlayStatus = 0;
        }
        //将tabs转为数组
        tabTitles = getResources().getStringArray(R.array.singer_menu);
        //设置自定义Toolbar 代替ActionBar
        setSupportActionBar(toolbar);
        main_collapsing.setTitle("  ");


        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the header collapsed, from 0 when expanded to 1 when fully
                // collapsed; an offset of -300 over a range of 400 gives 0.75.
                float a = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, a));
            }
        });


        // The order must match the singer_menu titles, because tab labels are assigned by
        // position.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SingerHomeFragment());
        fragments.add(new SingerSongFragment());
        fragments.add(new SingerCDFragment());
        fragments.add(new SingerVideoFragment());
        fragments.add(new SingerTrendsFragment());
        for (int i1 = 0; i1 < fragments.size(); i1++) {
            // Each fragment gets its own bundle holding the same singerId and userId.
            Bundle id = new Bundle();
            id.putInt("singerId", singerId);
            id.putInt("userId", userId);
            fragments.get(i1).setArguments(id);
        }

        pageAdapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Must run after setupWithViewPager, which creates the tabs that get custom views here.
        getView();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setStatus(tab);

            }
        });
        // Restores the last logged track so the player bar has something to show before any event
        // arrives.
        mSong = PlayLogUtil.getSong();
        if (mSong != null){
            mediasEntity = mSong.getMedias();
        }
        // Posts updatePlayInfo to run 100 ms later on the UI thread, through the view's handler.
        mSingerTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                updatePlayInfo();
            }
        }, 100);
        // A selected button means playing; with status 1 it keeps its default state.
        if (mPlayStatus == 0) {
            mPlayerBtn.setSelected(true);
        }
    }

    /**
     * Fills the header from the singer data and shows the chat entry, follow button and follower
     * count only when the singer has a user. It ends with updateFocus so that the button matches
     * the follow flag.
     */
    public void setUserInfo(SingerEntity item) {
        mInfoEntity = item;
        String imgFiled = ImgUrlUtils.getImgFill380(item.getBackgroundPath());
        ImageLoader.with(this)
                .load(imgFiled)
                .into(iv_img);
        tv_nickname.setText(item.getName());
        if (item.getUser() != null) {
            tv_nim.setVisibility(View.VISIBLE);
            tv_action.setVisibility(View.VISIBLE);
            tv_action_num.setVisibility(View.VISIBLE);
            // The action_num string is formatted with the user's focused count.
            tv_action_num.setText(getResources().getString(R.string.action_num, item.getUser().getFocusedCount()));
        } else {
            tv_nim.setVisibility(View.GONE);
        }
        ImageLoader.with(this)
                .load(ImgUrlUtils.getImgFill300_300(item.getHeadPhotoPath()))
                .into(iv_user_header);
        updateFocus();
    }

    /**
     * A focusing flag of 1 shows the followed style; any other value shows the add style. It does
     * nothing for a singer without a user, and it needs mInfoEntity to be set.
     */
    private void updateFocus() {
        if (mInfoEntity.getUser() != null) {
            if (mInfoEntity.getUser().getFocusingFlag() == 1) {
                tv_action.setText(R.string.guanzhu_has);
                tv_action.setTextColor(Color.parseColor("#171717"));
                tv_action.setBackgroundResource(R.drawable.shape_guanzhu_has);
            } else {
                tv_action.setText(R.string.add_action);
                tv_action.setTextColor(Color.parseColor("#ffffff"));
                tv_action.setBackgroundResource(R.drawable.shape_guanzhu_normal);
            }
        }
    }

    /**
     * Scales the color's alpha by fraction and also switches the status bar, back, share and title
     * to dark above alpha 150 or to light otherwise. With white and 0.75, alpha = (int)(255 ×
     * 0.75) = 191, which gives the dark variant; 0.95 gives 242, which is raised to 255.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        if (alpha > 240) {
            alpha = 255;
        }
        if (alpha > 150) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            iv_share.setImageResource(R.drawable.icon_share_black);
            tv_title.setTextColor(getResources().getColor(R.color.black_17));
            iv_back.setImageResource(R.drawable.iv_back);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            iv_share.setImageResource(R.drawable.music_play_share);
            tv_title.setTextColor(getResources().getColor(R.color.white));
            iv_back.setImageResource(R.drawable.iv_white_back);
        }

        return Color.argb(alpha, red, green, blue);

    }

    @Override
    public void onBackPressed() {
        // Calls ClickTransUtils.backLauncher and then finishes, in place of the default back
        // handling.
        ClickTransUtils.backLauncher();
        finish();
    }

    @Override
    public void handleCreateFocus(FocusChangeEntity focusChangeEntity) {

        if (mInfoEntity.getUser() != null) {
            mInfoEntity.getUser().setFocusingFlag(focusChangeEntity.getFocusingFlag());
            mInfoEntity.getUser().setFocusedFlag(focusChangeEntity.getFocusedFlag());
        }
        updateFocus();
    }

    @Override
    public void handleDeleteFocus(FocusChangeEntity focusChangeEntity) {

    }

    /**
     * A single handler for all the listed views, branching on the view id.
     */
    @OnClick({R.id.iv_player, R.id.iv_share, R.id.tv_nim, R.id.iv_user_header, R.id.tv_action, R.id.iv_back, R.id.iv_music_list})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_action) {
            if (mInfoEntity != null && mInfoEntity.getUser() != null) {
                // Acts as a toggle: flag 1 means already followed, so a click removes the follow,
                // and otherwise adds it.
                if (mInfoEntity.getUser().getFocusingFlag() == 1) {
                    mPresenter.deleteFocus(mInfoEntity.getUserId());
                } else {
                    mPresenter.createFocus(mInfoEntity.getUserId());
                }
            }
        } else if (view.getId() == R.id.tv_nim) {
            // Chat first needs the recording permission; if it must be requested, this click ends
            // there and the user has to tap again.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            } else {
                // Then requires logged-in user data with a non-zero VIP flag; missing user data is
                // treated as non-VIP.
                if (Constant.getUserData() == null || Constant.getUserData().getVipFlag() == 0) {
                    ClickTransUtils.showOpenVipDialog(this, R.string.nim_vip_tips);
                } else {
                    if (mInfoEntity != null && mInfoEntity.getUser() != null) {
                        // The singer's user serial number is used as the chat account id.
                        String accid = mInfoEntity.getUser().getSerialNo();
                        if (TextUtils.isEmpty(NimUIKit.getAccount())) {    //未登录
                            return;
                        }
                        NimUIKit.startP2PSession(this, accid);
                    }
                }
            }
        }else if (view.getId() == R.id.iv_player){
            // Three states: playing pauses and sets flag; paused here resumes; otherwise the
            // logged list, if any, is replayed at the logged index, seeking to the saved position.
            mMediaPlayer = mPlayStatusBinder.getMediaPlayer();
            if (mPlayStatusBinder.isPlaying()) {
                mPlayStatusBinder.pause();
                flag = true;
                mPlayerBtn.setSelected(false);

            } else {
                if (flag) {
                    mPlayStatusBinder.resume();
                    flag = false;
                    mPlayerBtn.setSelected(true);
                } else if (!PlayLogUtil.getLogPlayList().isEmpty()) {
                    EventBus.getDefault().post(new PlaySongEvent(PlayLogUtil.getLogPlayList(), PlayLogUtil.getPlayIndex()));
                    if (mSong != null) {
                        mMediaPlayer.seekTo((int)mSong.getCurrentTime());
                    }
                    mPlayerBtn.setSelected(true);
                }
            }
        }
        else if (view.getId() == R.id.iv_share){
            ClickTransUtils.showShareDialog(SingerActivity.this,mInfoEntity);
        }
        else if (view.getId() == R.id.iv_user_header){
            // The header photo, like follow, waits for the singer data.
            if (mInfoEntity == null) {
                return;
            }
            List<String> imgUrls = new ArrayList<>();
            // Wraps the single head-photo path in a list, because showImgDetails takes a list of
            // URLs.
            imgUrls.add(mInfoEntity.getHeadPhotoPath());
            ClickTransUtils.showImgDetails(SingerActivity.this,imgUrls);
        }
        else if (view.getId() == R.id.iv_music_list){
            ClickTransUtils.showCurrentPlayList(SingerActivity.this);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1 is the request from the chat button; the result only shows a toast and does
            // not open chat.
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "获取权限成功", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }
    /**
     * 设置带自定义样式的Tabs
     */
    private void getView() {
        // Replaces each tab's view with a tab_item labelled from tabTitles by index. It then
        // styles tab 0, which setupWithViewPager selected before the listener was added, so no
        // callback fires for it.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            //设置自定义样式
            View tabView = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
            //设置标题
            ((TextView)tabView.findViewById(R.id.tv)).setText(tabTitles[i]);
            //获取Tab设置自定义样式
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
        setStatus(tabLayout.getTabAt(0));
    }

    /**
     * Gives the chosen tab dark text and shows its indicator image, and greys out all others;
     * every tab needs the custom view set in getView.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                ((TextView)tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv)).setTextColor(getResources().getColor(R.color.black_17));
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.iv).setVisibility(View.VISIBLE);
            } else {
                ((TextView)tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv)).setTextColor(Color.parseColor("#A1A1A1"));
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.iv).setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Stores the binder, applies the logged play mode to the service, and sets the play button
     * from the binder's real playing state.
     */
    private ServiceConnection mPlayConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mPlayStatusBinder = (PlayerService.PlayStatusBinder) service;
            mPlayMode = PlayLogUtil.getPlayMode();
            mPlayStatusBinder.setPlayMode(mPlayMode);
            mMediaPlayer = mPlayStatusBinder.getMediaPlayer();
            if (mPlayStatusBinder.isPlaying()) {
                mPlayStatus = 0;
            } else {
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


    @Subscriber
    public void playAudio(PlaySongEvent event){
        // Shows the entry at event.index in event.list; an index outside the list throws.
        mediasEntity = event.list.get(event.index);
        updatePlayInfo();

    }

    /**
     * Does nothing when no track is known; the cover shows play_list_bg while loading and on
     * error.
     */
    private void updatePlayInfo(){
        if (mediasEntity != null) {
            mSongNameTv.setText(mediasEntity.getName());
            mSingerTv.setText(mediasEntity.getSinger().getName());
            ImageLoader.with(this)
                    .placeHolder(R.drawable.play_list_bg)
                    .load(ImgUrlUtils.getImgFill300_300(mediasEntity.getImagePath()))
                    .error(R.drawable.play_list_bg)
                    .into(mCoverIv);
        }

    }
}
