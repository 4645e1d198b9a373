/*
 * Shows the video home screen: a vertical list whose adapter carries two header views, a banner
 * carousel and a horizontal strip of variety playlists, followed by video sections. initWidget
 * builds the list and headers, styles the banner and asks the presenter for data. handleCommodity
 * then fills the banner, the strip and the sections from one HomeVideoEntity. Each way out of the
 * screen (search, a banner, a strip item, the strip's more button or a section's more callback)
 * swaps in another fragment with replaceFragment and hides the host activity's bottom bar.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerHomeVideoComponent;
import com.music.ji.di.module.HomeVideoModule;
import com.music.ji.mvp.contract.HomeVideoContract;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.HomeVideoEntity;
import com.music.ji.mvp.model.entity.VideoItemEntity;
import com.music.ji.mvp.presenter.HomeVideoPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.HomeMusicBannerAdapter;
import com.music.ji.mvp.ui.adapter.HomeVarietyItemAdapter;
import com.music.ji.mvp.ui.adapter.HomeVideoAdapter;
import com.music.ji.mvp.ui.fragment.search.SearchVideoAllFragment;
import com.music.ji.util.ClickTransUtils;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoFragment extends HBaseFragment<HomeVideoPresenter> implements HomeVideoContract.View, HomeVideoAdapter.IMoreOnClickListener {

    @BindView(R.id.rv_video_list)
    RecyclerView rv_video_list;

    /**
     * Adapter for the video sections; it also holds both header views and the more-click listener.
     */
    HomeVideoAdapter mAdapter;
    Banner banner;
    /**
     * Header inflated from list_item_home_video and reused as the variety strip; its title, more
     * button and inner list are filled in handleCommodity.
     */
    View varietyHeader;
    HomeVarietyItemAdapter varietyAdapter;
    /**
     * Host activity, used for the menu and the bottom bar; set in initWidget by a cast that fails
     * if the host is not a MainActivity.
     */
    MainActivity activity;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeVideoComponent.builder()
                .appComponent(appComponent)
                .homeVideoModule(new HomeVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_video;
    }



    @Override
    protected void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        activity = (MainActivity) getActivity();
        findViewById(R.id.iv_msg_tips).setVisibility(View.GONE);
        rv_video_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new HomeVideoAdapter(getContext());
        rv_video_list.setAdapter(mAdapter);
        // Headers are added in this order, so the banner sits above the variety strip and both
        // come before the video sections.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_banner, null);
        banner = headerView.findViewById(R.id.banner);
        mAdapter.addHeaderView(headerView);

        varietyHeader = LayoutInflater.from(getContext()).inflate(R.layout.list_item_home_video, null);
        mAdapter.addHeaderView(varietyHeader);

        // The banner is styled before any data arrives; its adapter is attached only once
        // handleCommodity has banners.
        initBanner();
        // Requests the home video data; handleCommodity is the view callback that consumes it.
        mPresenter.video();
    }

    private void initBanner() {
        // Applies the library's gallery effect with fixed sizes and a 1f scale, then an alpha
        // transformer for page changes.
        banner.setBannerGalleryEffect(20, 20, 10, 1f);
        banner.addPageTransformer(new AlphaPageTransformer());
    }

    @OnClick({R.id.iv_menu, R.id.rl_search})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_menu) {
            activity.showMenu();
        } else if (view.getId() == R.id.rl_search) {
            replaceFragment(new SearchVideoAllFragment());
            activity.hideBottom();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void handleCommodity(HomeVideoEntity homeVideoEntity) {
        // A null banner list is treated like an empty one, and in both cases the carousel is
        // hidden rather than left blank.
        if(homeVideoEntity.getBanners()!=null&&homeVideoEntity.getBanners().size()>0) {
            HomeMusicBannerAdapter bannerAdapter = new HomeMusicBannerAdapter(homeVideoEntity.getBanners(), getContext());
            banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity()));
            // The clicked item is cast back to BannerEntity, matching the list given to
            // HomeMusicBannerAdapter, and is routed through ClickTransUtils with this fragment.
            banner.setOnBannerListener((data, position) -> {
                ClickTransUtils.skipBanner(activity, (BannerEntity) data, this);
            });
        }else{
            banner.setVisibility(View.GONE);
        }
        // The strip is configured only when playlists exist; otherwise its header stays in the
        // list unconfigured.
        if(homeVideoEntity.getPlaylists()!=null&&homeVideoEntity.getPlaylists().size()>0){
            TextView tv_title = varietyHeader.findViewById(R.id.tv_title);
            tv_title.setText("综艺");
            varietyHeader.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The more button opens the full variety list, passing the header's current
                    // title and the fixed id 20 as arguments.
                    VideoVarietyFragment videoVarietyFragment = new VideoVarietyFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", tv_title.getText().toString());
                    bundle.putInt("id", 20);
                    videoVarietyFragment.setArguments(bundle);
                    replaceFragment(videoVarietyFragment);
                    activity.hideBottom();
                }
            });
            RecyclerView rv_video = varietyHeader.findViewById(R.id.rv_video);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_video.setLayoutManager(linearLayoutManager1);
            varietyAdapter = new HomeVarietyItemAdapter();
            rv_video.setAdapter(varietyAdapter);
            varietyAdapter.setList(homeVideoEntity.getPlaylists());
            // Tapping a playlist opens its detail page, with the whole entity passed as a
            // Parcelable and its name as the title.
            varietyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    CDMediaItemEntity itemEntity = varietyAdapter.getItem(position);
                    VideovarietyDetailFragment detailFragment = new VideovarietyDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("itemEntity", itemEntity);
                    bundle.putString("title", itemEntity.getName());
                    detailFragment.setArguments(bundle);
                    replaceFragment(detailFragment);
                    activity.hideBottom();
                }
            });
        }
        // Only sections with at least one media are kept. For example, with A having two medias, B
        // an empty list and C null medias, only A reaches the adapter.
        List<VideoItemEntity> videoItemEntities = new ArrayList<>();
        for(VideoItemEntity videoItemEntity : homeVideoEntity.getItems()) {
            if(videoItemEntity.getMedias()!=null&&videoItemEntity.getMedias().size()>0){
                videoItemEntities.add(videoItemEntity);
            }
        }
        mAdapter.setList(videoItemEntities);
        // Registers this fragment so that a section's more button calls moreVideo.
        mAdapter.setIMoreOnClickListener(this);
    }


    /**
     * Opens the full list for one section, forwarding the id and title that the adapter passes in.
     */
    @Override
    public void moreVideo(int id, String title) {
        VideoListFragment videoListFragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("title", title);
        videoListFragment.setArguments(bundle);
        replaceFragment(videoListFragment);
        activity.hideBottom();
    }
}
