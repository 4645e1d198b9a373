/*
 * Shows one CD passed as the Parcelable "cd" extra: a collapsing header with images and name, a
 * description, a song count and a fixed, non-refreshing list of its media. Everything is filled in
 * once in initWidget from that entity. After that, the only live behaviour is the app-bar
 * listener, which fades the toolbar to white and swaps icon and status-bar colours through
 * changeAlpha, and the back button.
 */
package com.music.ji.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.SingerSongAdapter;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.SystemBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;

/**
 * Has no presenter type and an empty setupActivityComponent, so nothing is injected.
 */
public class SongCDActivity extends BaseActivity {
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.rv_list)
    RecyclerView rv_song_list;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;


    SingerSongAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    CDMediaItemEntity entity;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout main_collapsing;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        SystemBarUtils.immersiveStatusBar(this);
        // The extra must be present, since every later step in this method uses entity without a
        // null check.
        entity = getIntent().getParcelableExtra("cd");
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float a = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, a));
            }
        });
        // The count is the size of the medias list, which must be non-null.
        tv_total.setText(getResources().getString(R.string.cd_song, entity.getMedias().size()));
        // Images load only when at least one path exists: the background gets the play_list_bg
        // drawable and the header gets the first path. Without paths, both views keep their layout
        // defaults.
        if (entity.getImagePaths() != null && entity.getImagePaths().size() > 0) {
            ImageLoader.with(this)
                    .load(R.drawable.play_list_bg)
                    .into(iv_img);

            ImageLoader.with(this)
                    .load(ImgUrlUtils.getImgFill300_300(entity.getImagePaths().get(0)))
                    .into(ivUserHeader);
        }

        tv_name.setText(entity.getName());
        // A null or empty description becomes empty text.
        tv_content.setText(TextUtils.isEmpty(entity.getDescription()) ? "" : entity.getDescription());
        mAdapter = new SingerSongAdapter();
        // The whole list comes with the intent, so pull-to-refresh and load-more are both turned
        // off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        rv_song_list.setLayoutManager(new LinearLayoutManager(this));
        rv_song_list.setAdapter(mAdapter);
        // Hands the CD's medias list to the adapter.
        mAdapter.setList(entity.getMedias());
    }

    /**
     * Scales the colour's alpha by fraction and also switches the status bar, back, share and
     * title to dark above alpha 150 or to light otherwise. For white at fraction 0.5, alpha =
     * (int)(255 × 0.5) = 127, which keeps the light variant.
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
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_song_c_d;
    }

    @OnClick({R.id.iv_back})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
