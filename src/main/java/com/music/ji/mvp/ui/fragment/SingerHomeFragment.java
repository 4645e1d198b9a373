/*
 * Shows a singer's home page: a description, an optional circle row and a list of playlists.
 * initWidget asks the presenter for the singer's info. handleSingerInfo fills the header, passes
 * the entity to SingerActivity, keeps it, and asks for playlists by the singer's user id, and
 * handlePlayList then replaces the list. Tapping a playlist opens PlayListDetailFragment inside
 * FragmentPlayerActivity. The circle row, shown only when the singer has a circle, opens
 * FragmentPlayerActivity with that circle.
 */
package com.music.ji.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerSingerHomeComponent;
import com.music.ji.di.module.SingerHomeModule;
import com.music.ji.mvp.contract.SingerHomeContract;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.SingerEntity;
import com.music.ji.mvp.presenter.SingerHomePresenter;
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.activity.SingerActivity;
import com.music.ji.mvp.ui.adapter.MineAlbumAdapter;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;

/**
 * 歌手主页
 */
public class SingerHomeFragment extends HBaseFragment<SingerHomePresenter> implements SingerHomeContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.iv_circle_img)
    ImageView iv_circle_img;
    @BindView(R.id.tv_circle_name)
    TextView tv_circle_name;

    @BindView(R.id.tv_description)
    TextView tv_description;

    SingerActivity activity;
    MineAlbumAdapter mAdapter;

    int singerId;
    /**
     * Set in handleSingerInfo and read by the circle row's click listener. The row becomes visible
     * only after this field is set with a circle.
     */
    private SingerEntity singerEntity;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSingerHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .singerHomeModule(new SingerHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        activity = (SingerActivity) getActivity();
        if (getArguments() != null) {
            singerId = getArguments().getInt("singerId", 0);
            // The header is filled through handleSingerInfo, which then asks for the playlists of
            // the singer's account, shown through handlePlayList.
            mPresenter.myInfo(singerId);
        }
        // The circle row stays hidden until handleSingerInfo finds a circle on the singer.
        findViewById(R.id.rl_open_circle).setVisibility(View.GONE);
        mAdapter = new MineAlbumAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast expects the adapter's items to be CDMediaItemEntity. The item is handed
                // on under the "itemEntity" key.
                CDMediaItemEntity cdMediaItemEntity = (CDMediaItemEntity) mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("itemEntity", cdMediaItemEntity);
                FragmentPlayerActivity.startActivity(getContext(), bundle, PlayListDetailFragment.class);
            }
        });
        findViewById(R.id.rl_open_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FragmentPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("circle", singerEntity.getCircle());
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });


    }

    @Override
    public void handleSingerInfo(SingerEntity singerEntity) {
        // A null or empty description is shown as an empty string.
        tv_description.setText(TextUtils.isEmpty(singerEntity.getDescription()) ? "" : singerEntity.getDescription());
        activity.setUserInfo(singerEntity);
        this.singerEntity = singerEntity;
        // Playlists are requested by the singer's user id from the response, not by the singerId
        // argument.
        mPresenter.playList(singerEntity.getUserId());
        if (singerEntity.getCircle() != null) {
            tv_circle_name.setText(singerEntity.getCircle().getName());
            // The circle's head photo is loaded through the 300x300 fill URL that ImgUrlUtils
            // builds.
            ImageLoader.with(mContext).load(ImgUrlUtils.getImgFill300_300(singerEntity.getCircle().getHeadPhotoPath())).into(iv_circle_img);
            findViewById(R.id.rl_open_circle).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handlePlayList(CDMediaEntity cdMediaEntity) {
        // Each response replaces the whole list. This page does no paging.
        mAdapter.setList(cdMediaEntity.getList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_singer_home;
    }

}
