/*
 * Shows a screen titled with the mine_apply string, holding a vertical list backed by
 * MineApplyAdapter. setupActivityComponent builds the Dagger component around a MineApplyModule
 * for this view and injects the activity. initWidget sets the title and attaches the adapter, and
 * the back button finishes the activity.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.di.component.DaggerMineApplyComponent;
import com.music.ji.di.module.MineApplyModule;
import com.music.ji.mvp.contract.MineApplyContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.presenter.MineApplyPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.MineApplyAdapter;
import com.lannovio.lib.di.component.AppComponent;

/**
 * 我的审核
 */
public class MineApplyActivity extends BaseActivity<MineApplyPresenter> implements MineApplyContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_apply)
    RecyclerView rv_apply;

    MineApplyAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_apply;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMineApplyComponent.builder()
                .appComponent(appComponent)
                .mineApplyModule(new MineApplyModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tv_title.setText(R.string.mine_apply);
        // The adapter is created with no arguments and holds no circle or presenter reference.
        mAdapter = new MineApplyAdapter();

        rv_apply.setLayoutManager(new LinearLayoutManager(this));

        rv_apply.setAdapter(mAdapter);
    }

    /**
     * The annotation wires only iv_back, so the id check guards against other ids being added to
     * the list later.
     */
    @OnClick({R.id.iv_back})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void handleUpdateCircle(BaseResult baseResult) {

    }
}
