/*
 * Shows the daily recommendation: a collapsing header with a background image over a song list
 * whose header row holds a title, a count and a play-all control. initWidget installs the toolbar,
 * hooks the app bar offset to changeAlpha, requests the data with everyday() and sets up the
 * adapter. The presenter answers through handleEveryDay, which fills the count and list and loads
 * the image. Tapping play-all or a song posts a PlaySongEvent on the default EventBus, carrying
 * the adapter's list and a start index.
 */
package com.music.ji.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.music.ji.R;
import com.music.ji.di.component.DaggerRecommendComponent;
import com.music.ji.di.module.RecommendModule;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.contract.RecommendContract;
import com.music.ji.mvp.model.entity.RecommendEntity;
import com.music.ji.mvp.presenter.RecommendPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.SingerSongAdapter;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import org.simple.eventbus.EventBus;

/**
 * 每日推薦
 */
public class SquareRecommendFragment extends HBaseFragment<RecommendPresenter> implements RecommendContract.View {

    @BindView(R.id.iv_bg_img)
    ImageView iv_bg_img;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout main_collapsing;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerRecommendComponent
                .builder()
                .appComponent(appComponent)
                .recommendModule(new RecommendModule(this))
                .build()
                .inject(this);
    }

    SingerSongAdapter mAdapter;
    /**
     * The header row is inflated on its own and added to the adapter, so its views are found
     * through header, not the fragment layout.
     */
    RelativeLayout header;
    TextView  tv_recommend_name, tv_recommend_name_num;

    MainActivity mainActivity;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The unchecked cast requires a MainActivity host, which then receives setSupportActionBar
        // and showBottom.
        mainActivity = (MainActivity) getActivity();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mainActivity.setSupportActionBar(toolbar);
        CollapsingToolbarLayout mCollapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.main_collapsing);
        mCollapsingToolbar.setTitle("  ");

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // ratio runs from 0 with the bar expanded to 1 with it fully collapsed; for
                // example, an offset of -150 with a scroll range of 300 gives 0.5.
                float ratio = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                // -1 is opaque white, so the toolbar goes from transparent to white as the header
                // collapses.
                toolbar.setBackgroundColor(changeAlpha(-1, ratio));
            }
        });


        // handleEveryDay writes to mAdapter and the header text views, which the following lines
        // set up.
        mPresenter.everyday();

        mAdapter = new SingerSongAdapter();
        header = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_recommend_header, null);
        mAdapter.addHeaderView(header);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);

        View ll_play = header.findViewById(R.id.ll_play);
        tv_recommend_name = header.findViewById(R.id.tv_recommend_name);
        tv_recommend_name_num = header.findViewById(R.id.tv_recommend_name_num);

        ll_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Play-all sends the adapter's current list starting at index 0; an item tap sends
                // the same list with the tapped position.
                EventBus.getDefault().post(new PlaySongEvent(mAdapter.getData(), 0));
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                EventBus.getDefault().post(new PlaySongEvent(mAdapter.getData(), position));
            }
        });
    }

    /**
     * Scales the alpha of color by fraction and returns the color with the new alpha, setting the
     * status-bar flags and back icon on each call. For white (-1) and fraction 0.5, alpha is
     * (int)(255 * 0.5) = 127, which is at most 150, so the light-status-bar flag is dropped and
     * iv_white_back shows. At fraction 0.95, alpha is 242, which snaps to 255 and selects the
     * light status bar and the iv_back icon.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);

        // Alphas from 241 to 254 snap to 255, so the bar is fully opaque before the offset reaches
        // its end.
        if (alpha > 240) {
            alpha = 255;
        }

        if (alpha > 150) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            iv_back.setImageResource(R.drawable.iv_back);

        } else {
            View decorView = getActivity().getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            iv_back.setImageResource(R.drawable.iv_white_back);
        }

        return Color.argb(alpha, red, green, blue);
    }

    @OnClick(R.id.iv_back)
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        mainActivity.showBottom();
        return super.onBackPressed();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_recommend;
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showNoData(String msg) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * The title and count are written whether or not the list is null; a null list shows (0) and
     * leaves the adapter's rows as they were.
     */
    @Override
    public void handleEveryDay(RecommendEntity data) {
        if (data.getMedias() != null) {
            tv_recommend_name.setText(getResources().getString(R.string.everyday_recommend));
            tv_recommend_name_num.setText("(" + data.getMedias().size() + ")");
            mAdapter.setList(data.getMedias());
        } else {
            tv_recommend_name.setText(getResources().getString(R.string.everyday_recommend));
            tv_recommend_name_num.setText("(" + 0 + ")");
        }

        // The background loads in both cases, using the URL that ImgUrlUtils builds from the path.
        ImageLoader.with(getContext())
                .load(ImgUrlUtils.getImgFill375_235(data.getBackgroundPath()))
                .into(iv_bg_img);

    }
}
