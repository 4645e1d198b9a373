/*
 * Shows the members of one circle in a vertical list. initWidget reads the circle from the
 * launching intent, builds the adapter with that circle and the presenter, and asks the presenter
 * for the circle's member list. The presenter answers through handleMemberList, which replaces the
 * adapter's rows with the returned list.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.ji.R;
import com.music.ji.di.component.DaggerMemberManagerComponent;
import com.music.ji.di.module.MemberManagerModule;
import com.music.ji.mvp.contract.MemberManagerContract;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.MemberListEntity;
import com.music.ji.mvp.presenter.MemberManagerPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.MemberManagerAdapter;
import com.lannovio.lib.di.component.AppComponent;

/**
 * 圈子成员管理
 */
public class MemberManageActivity extends BaseActivity<MemberManagerPresenter> implements MemberManagerContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_member)
    RecyclerView rv_member;

    MemberManagerAdapter mAdapter;
    /**
     * Read from the "circle" parcelable extra. The caller must supply it, because initWidget calls
     * getId on it without a null check.
     */
    CircleEntity circleEntity;

    @Override
    protected int getContentView() {
        return R.layout.activity_member_manage;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMemberManagerComponent.builder()
                .appComponent(appComponent)
                .memberManagerModule(new MemberManagerModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        circleEntity = getIntent().getParcelableExtra("circle");
        tv_title.setText(R.string.member_manager);
        // The adapter receives both the circle and the presenter, and its list stays empty until
        // handleMemberList runs.
        mAdapter = new MemberManagerAdapter(circleEntity, mPresenter);

        rv_member.setLayoutManager(new LinearLayoutManager(this));

        rv_member.setAdapter(mAdapter);

        // The request is sent only after the adapter is attached, so handleMemberList finds
        // mAdapter already set.
        mPresenter.getMemberList(circleEntity.getId());
    }

    @Override
    public void handleMemberList(MemberListEntity memberListEntity) {
        mAdapter.setList(memberListEntity.getList());
    }
}
