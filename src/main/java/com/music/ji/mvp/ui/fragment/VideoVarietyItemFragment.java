/*
 * One page of the styles pager: it shows a three-column grid of playlists for the StyleEntity
 * passed as "style", with an optional banner header above the grid. initWidget reads the
 * arguments, turns off refresh and load-more, sets up the grid and its click-through to
 * VideovarietyDetailFragment, and requests banners. onResume requests the style's playlists while
 * the adapter is empty. The presenter answers through handleBannerList, which adds the banner
 * header, and handlePlayList, which fills the grid.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerSearchPlayListComponent;
import com.music.ji.di.module.SearchPlayListModule;
import com.music.ji.mvp.contract.SearchPlayListContract;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.PlayListItemPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.HomeMusicBannerAdapter;
import com.music.ji.mvp.ui.adapter.VideoVarietyItemAdapter;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ClickTransUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.List;

public class VideoVarietyItemFragment extends HBaseFragment<PlayListItemPresenter> implements SearchPlayListContract.View {

    /**
     * Null unless hosted by MainActivity; banner clicks are ignored then.
     */
    MainActivity mainActivity;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    VideoVarietyItemAdapter mAdapter;
    StyleEntity style;
    int currentStyleId;
    Banner banner;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSearchPlayListComponent.builder().appComponent(appComponent).
                searchPlayListModule(new SearchPlayListModule(this)).build().
                inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The "style" argument is required, because onResume and the item click handler both call
        // methods on style.
        style = getArguments().getParcelable("style");
        currentStyleId = getArguments().getInt("currentStyleId");
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }
        // The grid is loaded once, with no pull-to-refresh and no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        mAdapter = new VideoVarietyItemAdapter();
        rv_list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CDMediaItemEntity item = mAdapter.getItem(position);
                VideovarietyDetailFragment fragment = new VideovarietyDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("itemEntity", item);
                // The title is forwarded only when the style has a non-empty name; otherwise the
                // detail page keeps its default title.
                if(!TextUtils.isEmpty(style.getName())){
                    bundle.putString("title", style.getName());
                }
                fragment.setArguments(bundle);
                replaceFragment(fragment);
            }
        });
        // Runs once per initWidget; each non-empty answer adds another banner header to the
        // adapter.
        mPresenter.getBannerList(-1, 6);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while the adapter holds no playlists (the banner header aside), so coming
        // back to this page keeps the current list instead of reloading it.
        if (mAdapter.getData().isEmpty()) {
            mPresenter.getPlayList(style.getId());
        }
    }

    @Override
    public void handlePlayList(CDMediaEntity cdMediaEntity) {
        // Replaces the adapter data, so the list is no longer empty and later onResume calls skip
        // the request.
        mAdapter.setList(cdMediaEntity.getList());
    }

    @Override
    public void handleBannerList(List<BannerEntity> list) {
        // With a null or empty list no header is added and the grid starts at the top.
        if (list != null && list.size() > 0) {
            Banner banner = new Banner(getActivity());
            // The header has to be added first, because only then does the banner get layout
            // params that the next lines change; the cast assumes the header container uses
            // LinearLayout params.
            mAdapter.addHeaderView(banner);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
            banner.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.bottomMargin = (int) AppUtils.dpToPixel(mContext, 15f);
            banner.setBannerGalleryEffect(20, 20, 10, 1f);
            // The height is the screen width less 60dp, divided by 2.2: on a 1080px-wide screen at
            // density 3, 60dp is 180px, so the width is 900 and the height is 900 / 2.2, which
            // truncates to 409px. The banner's own width stays match_parent.
            int width = (int) (AppUtils.getScreenWidth(getContext()) - AppUtils.dpToPixel(getContext(), 60));
            banner.getLayoutParams().height = (int) (width / 2.2f);
            banner.addPageTransformer(new AlphaPageTransformer());
            banner
                    .setAdapter(new HomeMusicBannerAdapter(list, getContext()))
                    .addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setIndicator(new CircleIndicator(getActivity()));
            // data is cast to BannerEntity because the banner adapter was built from the
            // BannerEntity list.
            banner.setOnBannerListener((Object data, int position) -> {
                if (mainActivity != null) {
                    ClickTransUtils.skipBanner(mainActivity, (BannerEntity) data, this);
                }
            });
        }
    }


}
