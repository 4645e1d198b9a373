/*
 * Shows a two-column grid of CDs for the style passed in the arguments. Setup requests page 0 of
 * that style's CD list and turns off both pull-to-refresh and load-more, so only that first page
 * is requested. handleCDList replaces the grid contents with the returned list. Tapping a CD opens
 * CDDetailFragment for it and hides the MainActivity bottom bar. Dependencies come from the
 * SingerCD component and module, and the fragment serves as the SingerCDContract view.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerSingerCDComponent;
import com.music.ji.di.module.SingerCDModule;
import com.music.ji.mvp.contract.SingerCDContract;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.SquareNewCDPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.SquareNewCDAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

/**
 *  CD
 */
public class SquareNewCDFragment extends HBaseFragment<SquareNewCDPresenter> implements SingerCDContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    SquareNewCDAdapter mAdapter;
    /**
     * A required argument: initWidget reads it under the key style and calls getId on it, so a
     * missing argument or bundle throws a NullPointerException.
     */
    StyleEntity style;
    MainActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_list;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSingerCDComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .singerCDModule(new SingerCDModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        style=getArguments().getParcelable("style");
        activity=(MainActivity)getActivity();
        rv_list.setLayoutManager(new GridLayoutManager(getContext(),2));
        mAdapter=new SquareNewCDAdapter();
        rv_list.setAdapter(mAdapter);
        // The only request made, always for page 0.
        mPresenter.getCDList(style.getId(),0);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped item goes to the detail screen as the itemEntity parcelable, and the
                // bottom bar is hidden after the swap.
                CDMediaItemEntity item=mAdapter.getItem(position);
                CDDetailFragment fragment=new CDDetailFragment();
                Bundle bundle=new Bundle();
                bundle.putParcelable("itemEntity",item);
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                activity.hideBottom();
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleCDList(CDMediaEntity entity, int page) {
        // The page number is ignored, and each result replaces the whole grid.
        mAdapter.setList(entity.getList());
    }
}
