/*
 * Shows a collapsing-toolbar screen with a list and no presenter. initWidget makes the layout's
 * toolbar the activity's action bar, clears the collapsing title, attaches an app-bar state
 * listener and fills the adapter with nine entries. Back from the icon goes straight to the base
 * class and does not touch the bottom bar.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.music.ji.R;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.SquareSortVideoDetailAdapter;
import com.music.ji.mvp.ui.view.AppBarStateChangeListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw HBaseFragment type, and setupFragmentComponent does nothing, so no presenter is
 * injected.
 */
public class SquareSortVideoDetailFragment extends HBaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    SquareSortVideoDetailAdapter mAdapter;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout main_collapsing;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    MainActivity mainActivity;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public void setData(Object data) {

    }
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The cast assumes the host is MainActivity, which setSupportActionBar below needs.
        mainActivity = (MainActivity) getActivity();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Makes the layout's toolbar the activity's action bar, so the activity's action bar calls
        // act on this toolbar.
        mainActivity.setSupportActionBar(toolbar);
        CollapsingToolbarLayout ctLayout = (CollapsingToolbarLayout) findViewById(R.id.main_collapsing);
        // The empty title keeps the collapsing layout from drawing any title text.
        ctLayout.setTitle("");

        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                } else if (state == State.COLLAPSED) {
                }
            }
        });

        mAdapter = new SquareSortVideoDetailAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);


        // Nine entries are added, so the list shows nine rows.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        mAdapter.setList(list);

    }
    @Override
    protected int getLayoutId() {
        // The layout must contain toolbar, main_collapsing, appBar, rv_list and iv_back, because
        // the bindings and findViewById calls expect them.
        return R.layout.fragment_square_recommend;
    }

    @OnClick({R.id.iv_back})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Unlike the other Square screens, it does not call showBottom before going back.
        return super.onBackPressed();
    }
}
