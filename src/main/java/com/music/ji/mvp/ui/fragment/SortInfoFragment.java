/*
 * Reads a SortEntity argument, asks the presenter for that entry's details by id, and fills the
 * page in handleSortInfo. The page shows a background image and one list under a shared header
 * holding a count and a play-all button. The list comes from whichever of medias, playlists,
 * radios or cds is the first non-empty one. As the collapsing app bar scrolls, changeAlpha fades
 * the toolbar to white and switches the status-bar icon style and back-arrow image. The play-all
 * button posts a PlaySongEvent with the song list.
 */
package com.music.ji.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.music.ji.di.component.DaggerSortInfoComponent;
import com.music.ji.di.module.SortInfoModule;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.contract.SortInfoContract;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.SortEntity;
import com.music.ji.mvp.presenter.SortInfoPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.SingerAlbumAdapter;
import com.music.ji.mvp.ui.adapter.SingerSongAdapter;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.SystemBarUtils;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import org.simple.eventbus.EventBus;

import java.util.List;

/**
 * ================================================
 * 排行榜详情fragment
 *
 * ================================================
 */
public class SortInfoFragment extends HBaseFragment<SortInfoPresenter> implements SortInfoContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout main_collapsing;


    /**
     * tv_total, header and ll_play are taken from the header layout inflated in initWidget, not
     * bound by ButterKnife.
     */
    TextView tv_total;
    MainActivity mainActivity;
    SortEntity sortEntity;


    /**
     * Inflated once and added as the header of whichever adapter handleSortInfo builds.
     */
    View header;
    View ll_play;

    /**
     * Set only when the entry has songs. The play-all click checks it for null, so the button does
     * nothing for the other list types.
     */
    SingerSongAdapter mAdapter;
    SingerAlbumAdapter cdAdapter;


    public SortInfoFragment() {
        // Required empty public constructor
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSortInfoComponent
                .builder()
                .appComponent(appComponent)
                .sortInfoModule(new SortInfoModule(this))
                .build()
                .inject(this);

    }


    @Override
    public void setData(Object data) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Adds the translucent-navigation flag and makes the status bar immersive. changeAlpha
        // later rewrites the system UI visibility flags as the bar scrolls.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        SystemBarUtils.immersiveStatusBar(getActivity());

        if (getArguments() != null) {
            // When arguments are missing sortEntity stays null, and then no request is sent below.
            sortEntity = getArguments().getParcelable("sortEntity");
        }

        iv_share.setVisibility(View.GONE);
        // The cast assumes the host is MainActivity and throws ClassCastException otherwise.
        mainActivity = (MainActivity) getActivity();
        ((CollapsingToolbarLayout) findViewById(R.id.main_collapsing)).setTitle("  ");
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                // The offset i runs from 0 when expanded to minus the total scroll range when
                // collapsed, so the fraction runs from 0 to 1. Example: offset -150 with range 300
                // gives 0.5.
                float mScale = (float) Math.abs(i * 1.0f) / (float) appBarLayout.getTotalScrollRange();

                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, mScale));

            }
        });
        header = LayoutInflater.from(getContext()).inflate(R.layout.layout_recommend_header, null);
        tv_total = header.findViewById(R.id.tv_recommend_name);
        ll_play = header.findViewById(R.id.ll_play);

        isBackPress = true;
        if (sortEntity != null) {
            mPresenter.sortInfo(sortEntity.getId());
        }

        ll_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mAdapter != null) {
                    // Posts the adapter's data as the queue, starting at position 0.
                    EventBus.getDefault().post(new PlaySongEvent(mAdapter.getData(), 0));
                }
            }
        });
    }

    /**
     * 改变颜色透明度
     *
     * @param color
     * @param fraction
     * @return
     */
    public int changeAlpha(int color, float fraction) {
        // Keeps the color's RGB and scales its alpha by fraction. For opaque white, fraction 0.5
        // gives alpha 127 and fraction 0.95 gives 242, which the next check snaps to 255. Above
        // 150 the status bar gets the light-status-bar flag (dark icons) and a dark back arrow. At
        // 150 or below the light flag is dropped and the white arrow is used. This runs on every
        // offset change.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        // Snaps alpha above 240 to fully opaque, so the bar becomes solid white slightly before it
        // is fully collapsed.
        if (alpha > 240) {
            alpha = 255;
        }

        if (alpha > 150) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            iv_back.setImageResource(R.drawable.iv_back);
        } else {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            iv_back.setImageResource(R.drawable.iv_white_back);
        }

        return Color.argb(alpha, red, green, blue);
    }

    @OnClick({R.id.iv_back,})
    public void onBtnClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void handleSortInfo(SortEntity result) {
        // The background image loads whichever list type follows.
        ImageLoader.with(getContext())
                .load(ImgUrlUtils.getImgFill380(result.getBackgroundPath()))
                .placeHolder(R.drawable.shape_default_img)
                .into(iv_img);

        // Checks the lists in order: medias, then playlists, radios and cds. Only the first
        // non-empty one is shown. If all are empty or null, only the image is loaded.
        if (result.getMedias() != null && result.getMedias().size()>0){
            mAdapter = new SingerSongAdapter();
            mAdapter.addHeaderView(header);
            mAdapter.setShowSortNum(true);
            rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_list.setAdapter(mAdapter);
            mAdapter.setList(result.getMedias());

            // The enclosing branch already guarantees a non-empty list, so total always equals the
            // song count. Example: 12 songs fill sort_songs with 12.
            int total = 0;
            if (result.getMedias() != null && result.getMedias().size() > 0) {
                total = result.getMedias().size();
            }

            tv_total.setText(getResources().getString(R.string.sort_songs, total));
        }
        else if(result.getPlaylists() != null && result.getPlaylists().size() > 0){
            // 播放列表
            tv_total.setText(getResources().getString(R.string.sort_songs, result.getPlaylists().size()));
            // The play-all button is hidden for every non-song list and stays visible only in the
            // song branch.
            ll_play.setVisibility(View.GONE);
            showAlbums(result.getPlaylists());
        }
        else if(result.getRadios() != null && result.getRadios().size() > 0){
            // Radios show their count and list; play is hidden.
            tv_total.setText(getResources().getString(R.string.sort_songs, result.getRadios().size()));
            ll_play.setVisibility(View.GONE);
            showAlbums(result.getRadios());
        }
        else if(result.getCds() != null && result.getCds().size() > 0){
            ll_play.setVisibility(View.GONE);
            showAlbums(result.getCds());

            // The CD count uses the sort_cds string, while the song, playlist and radio branches
            // use sort_songs.
            tv_total.setText(getResources().getString(R.string.sort_cds, result.getCds()==null ? 0 : result.getCds().size()));
        }

    }

    /** Playlists, radios and CDs are listed as albums under the header. */
    private void showAlbums(List<CDMediaItemEntity> albums) {
        // Each call builds a new adapter, puts the shared header in it and replaces the
        // RecyclerView's adapter and layout manager.
        cdAdapter = new SingerAlbumAdapter();
        cdAdapter.addHeaderView(header);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(cdAdapter);
        cdAdapter.setList(albums);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sort_info;
    }
}
