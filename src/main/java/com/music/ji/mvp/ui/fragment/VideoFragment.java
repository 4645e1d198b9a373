/*
 * Three-column grid of videos for one style passed in the arguments, with an optional banner
 * header. initWidget reads the style and tab index, then asks the presenter for the first media
 * page and, on tab 0 only, for banners. The replies arrive in handleMediaList and
 * handleBannerList. Load-more raises pageIndex; handleMediaList replaces the list on page 0,
 * appends otherwise, and keeps load-more on while the reported total exceeds the item count.
 * Tapping an item opens its video detail, and banner taps go through the host when it is a
 * MainActivity.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerSquareNewSongComponent;
import com.music.ji.di.module.SquareNewSongModule;
import com.music.ji.mvp.contract.SquareNewSongContract;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.SquareNewSongPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.HomeMusicBannerAdapter;
import com.music.ji.mvp.ui.adapter.VideoItemAdapter;
import com.music.ji.mvp.ui.view.dialog.CommentDialog;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ClickTransUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.List;

public class VideoFragment extends HBaseFragment<SquareNewSongPresenter> implements SquareNewSongContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page last requested; only the load-more listener raises it.
     */
    int pageIndex = 0;

    VideoItemAdapter mAdapter;
    MainActivity mainActivity;
    CommentDialog commentDialog;
    /**
     * Style taken from the arguments: its id keys the media requests, and its parent style id keys
     * the banner request.
     */
    StyleEntity styleEntity;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSquareNewSongComponent.builder().appComponent(appComponent).squareNewSongModule(new SquareNewSongModule(this)).build().inject(this);

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rv_list.setLayoutManager(new GridLayoutManager(getContext(),3));
        // Arguments are required here and must carry a "style" parcelable.
        styleEntity = getArguments().getParcelable("style");
        int position = getArguments().getInt("index",0);
        mAdapter = new VideoItemAdapter();
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }
        rv_list.setAdapter(mAdapter);
        // Pull-to-refresh is disabled, so the empty onRefresh below never runs; only load-more is
        // used.
        refreshLayout.setEnableRefresh(false);
        // only the first tab shows the banner
        if(position == 0){
            // Uses the parent style's id rather than this tab's own id.
            mPresenter.getBannerList(styleEntity.getParentStyleId(),5);
        }
        // First page, with pageIndex still 0.
        mPresenter.getMedialList(styleEntity.getId(),pageIndex,1);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                mPresenter.getMedialList(styleEntity.getId(),pageIndex,1);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item at the tapped position is cast to MediasEntity and opened as a video
                // detail.
                ClickTransUtils.openVideoDetail(getContext(),((MediasEntity)mAdapter.getItem(position)));
            }
        });
    }

    @Override
    public void handleBannerList(List<BannerEntity> result) {
        // A null or empty list adds no header at all.
        if(result != null && result.size() > 0){
            Banner mbanner = new Banner(getActivity());
            // The banner goes into the adapter's header before its layout params are read, so it
            // already has params from its new parent; the cast below assumes they are LinearLayout
            // params.
            mAdapter.addHeaderView(mbanner);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mbanner.getLayoutParams();
            mbanner.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.bottomMargin = (int) AppUtils.dpToPixel(mContext, 15f);
            mbanner.setBannerGalleryEffect(20, 20, 10, 1.0f);
            // Height follows screen width: a 1080 px screen at density 3 loses 180 px for 60dp,
            // giving 900, and 900 / 2.2 gives a height of 409 px.
            int width = (int) (AppUtils.getScreenWidth(getContext()) - AppUtils.dpToPixel(getContext(),60));
            mbanner.getLayoutParams().height = (int) (width/2.2f);
            mbanner.addPageTransformer(new AlphaPageTransformer());
            mbanner.setAdapter(new HomeMusicBannerAdapter(result,getContext()))
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(getActivity()));
            // Banner taps do nothing when the host is not a MainActivity.
            mbanner.setOnBannerListener((Object data, int position) -> {
                if (mainActivity != null) {
                    ClickTransUtils.skipBanner(mainActivity, (BannerEntity) data,this);
                }
            });
        }
    }

    @Override
    public void handleMediaList(MediasListEntity result,int pageIndex) {
        // The pageIndex parameter shadows the field, so replace or append follows the page
        // reported with the result.
        if(pageIndex == 0){
            mAdapter.setList(result.getList());
        }else{
            mAdapter.addData(result.getList());
        }
        // Total 25 with 18 items shown keeps load-more on; at 25 of 25 it is turned off.
        if(result.getTotalCount() > mAdapter.getItemCount()){
            refreshLayout.setEnableLoadMore(true);
        }else{
            refreshLayout.setEnableLoadMore(false);
        }
        // Finishes the footer after the enable flag is set for the next load.
        refreshLayout.finishLoadMore();
    }
    @Override
    public void handleOperateZan(MediasEntity result){
        // Redraws the whole list so the changed like state of any item shows.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleCommentCreate(BaseResult result){
        // Closes the comment dialog and redraws every item so the new comment is reflected.
        commentDialog.dismiss();
        mAdapter.notifyDataSetChanged();
    }
}
