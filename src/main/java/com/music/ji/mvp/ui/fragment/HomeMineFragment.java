/*
 * Drives the signed-in user's personal page. Each resume fills the header, role badge, nickname,
 * follow counts and VIP views from Constant.getUserData(), and one click handler either swaps in
 * child fragments (hiding MainActivity's bottom bar) or starts activities. One adapter shows
 * either the user's own playlists or favourite playlists; the presenter answers through
 * handlePlayList and handlePlayFavorList, and pageIndex (reset to 0 before each request) decides
 * whether a result replaces or extends the list. In the own-playlist view, a leading empty string
 * is a "create" row that opens CreateAlbumDialog. Its createAlbum callback goes through the
 * presenter, and on success the list reloads.
 */
package com.music.ji.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerHomeMineComponent;
import com.music.ji.di.module.HomeMineModule;
import com.music.ji.event.UpdatePlayListEvent;
import com.music.ji.event.UpdateUserInfoEvent;
import com.music.ji.mvp.contract.HomeMineContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.MessageSummaryEntity;
import com.music.ji.mvp.presenter.HomeMinePresenter;
import com.music.ji.mvp.ui.activity.ActionCenterActivity;
import com.music.ji.mvp.ui.activity.EditPlayListActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.VipCenterActivity;
import com.music.ji.mvp.ui.adapter.MineAlbumAdapter;
import com.music.ji.mvp.ui.fragment.message.MessageFragment;
import com.music.ji.mvp.ui.fragment.search.SearchFragment;
import com.music.ji.mvp.ui.view.dialog.CreateAlbumDialog;
import com.music.ji.mvp.ui.view.dialog.EditAlbumDialog;
import com.music.ji.util.ImgUrlUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class HomeMineFragment extends HBaseFragment<HomeMinePresenter> implements HomeMineContract.View, CreateAlbumDialog.ICreateAlbumListener {

    @BindView(R.id.iv_mine_header)
    ImageView iv_mine_header;
    @BindView(R.id.iv_role)
    ImageView iv_role;
    @BindView(R.id.rv_album_list)
    RecyclerView rv_album_list;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_create_album)
    TextView tv_create_album;
    @BindView(R.id.tv_collect_album)
    TextView tv_collect_album;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_action_num)
    TextView tv_action_num;
    @BindView(R.id.tv_center_vip)
    TextView tv_center_vip;
    @BindView(R.id.rl_vip)
    View rl_vip;
    @BindView(R.id.iv_msg_tips)
    ImageView iv_msg_tips;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set by casting the host in initWidget; the click handlers call hideBottom and showMenu on
     * it, so hosting this fragment in any other activity makes that cast throw ClassCastException.
     */
    MainActivity activity;
    /**
     * Page number sent with each list request; it starts at 0 and every assignment in this class
     * sets it back to 0, and 0 makes the handle callbacks replace the adapter contents instead of
     * appending.
     */
    int pageIndex;
    MediasUserEntity mUserEntity;
    MineAlbumAdapter mAdapter;
    CollectMediasFragment collectFragment;
    /**
     * Replaced by a fresh dialog on every showCreateDialog call, so it refers to the most recently
     * opened one.
     */
    CreateAlbumDialog createAlbumDialog;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the view passed to HomeMineModule; inject
        // supplies mPresenter through HomeMineFragment_MembersInjector.
        DaggerHomeMineComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .homeMineModule(new HomeMineModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_mine;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        activity = (MainActivity) getActivity();
        mAdapter = new MineAlbumAdapter();
        rv_album_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_album_list.setAdapter(mAdapter);
        // The VIP-centre label is forced visible only when languageId equals 1; for other values
        // it keeps the visibility set by the layout.
        if (App.getApp().languageId == 1) {
            tv_center_vip.setVisibility(View.VISIBLE);
        }
        // Requests the first page of own playlists and the message summary; replies arrive in
        // handlePlayList and handleSummary.
        mPresenter.playList(pageIndex);
        mPresenter.getSummary();
        // Seeds the adapter with a lone "" so the create row appears before any reply;
        // handlePlayList later rebuilds the list with that placeholder kept at index 0.
        List<String> list = new ArrayList<>();
        list.add("");
        mAdapter.setList(list);

        // Both gestures start disabled; the handle callbacks switch load-more on once the server's
        // total exceeds what is shown.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A String item is the create placeholder; any other item is treated as a playlist
                // and passed to PlayListDetailFragment under the "itemEntity" key.
                if (mAdapter.getItem(position) instanceof String) {
                    showCreateDialog();
                } else {
                    CDMediaItemEntity item = (CDMediaItemEntity) mAdapter.getItem(position);
                    PlayListDetailFragment fragment = new PlayListDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("itemEntity", item);
                    fragment.setArguments(bundle);
                    replaceFragment(fragment);
                    activity.hideBottom();
                }
            }
        });

    }

    /**
     * Reuses onResume to redraw the header from the stored user data, which also calls
     * super.onResume and scrolls back to the top.
     */
    @Subscriber
    public void updateUserInfoEvent(UpdateUserInfoEvent event) {
        onResume();
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without stored user data the header views and mUserEntity keep whatever they held
        // before.
        if (Constant.getUserData() != null) {
            mUserEntity = Constant.getUserData();
            // An empty head-photo path skips loading, leaving the previous image in place.
            if (!TextUtils.isEmpty(mUserEntity.getHeadPhotoPath())) {
                ImageLoader.with(getContext())
                        .load(ImgUrlUtils.getImgFill300_300(mUserEntity.getHeadPhotoPath()))
                        .asCircle()
                        .into(iv_mine_header);
            }
            // Any role above 0 shows a badge chosen by Constant.getRoleImg; 0 or below hides it.
            if (mUserEntity.getRole() > 0) {
                iv_role.setVisibility(View.VISIBLE);
                iv_role.setImageResource(Constant.getRoleImg(mUserEntity.getRole()));
            } else {
                iv_role.setVisibility(View.GONE);
            }
            tv_nickname.setText(mUserEntity.getNickName());
            // vipFlag 0 hides rl_vip and shows rl_open_vip; any other value does the reverse.
            rl_vip.setVisibility(mUserEntity.getVipFlag() == 0 ? View.GONE : View.VISIBLE);
            // The following count is prefixed to a string resource, while the follower count is
            // formatted into the action_num resource.
            tv_follow.setText(mUserEntity.getFocusingCount() + getResources().getString(R.string.guanzhu_num));
            tv_action_num.setText(getResources().getString(R.string.action_num, mUserEntity.getFocusedCount()));
            if (mUserEntity.getVipFlag() == 0) {
                findViewById(R.id.rl_open_vip).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.rl_open_vip).setVisibility(View.GONE);
            }

        }
        scrollView.scrollTo(0, 0);
    }

    /**
     * Routes by view id. Entries that need the user (rl_user_head, ll_collect, ll_recently) do
     * nothing while mUserEntity is null, that is, until onResume has found user data.
     */
    @OnClick({R.id.ll_download, R.id.iv_msg_tips, R.id.iv_menu, R.id.rl_user_head, R.id.iv_edit_album, R.id.ll_collect, R.id.iv_add_album,
            R.id.tv_create_album, R.id.tv_collect_album, R.id.ll_recently, R.id.rl_search, R.id.ll_my_circle, R.id.rl_vip_center, R.id.ll_mine_radio, R.id.rl_action_center, R.id.rl_open_vip})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.ll_download) {
            replaceFragment(new LocalDownloadFragment());
            activity.hideBottom();
        } else if (view.getId() == R.id.iv_menu) {
            activity.showMenu();
        } else if (view.getId() == R.id.iv_msg_tips) {
            replaceFragment(new MessageFragment());
            activity.hideBottom();
        } else if (view.getId() == R.id.rl_user_head) {
            if (mUserEntity != null) {
                MineInfoFragment fragment = new MineInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("userEntity", mUserEntity);
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                activity.hideBottom();
            }
        } else if (view.getId() == R.id.iv_edit_album) {
            EditAlbumDialog dialog = new EditAlbumDialog(getContext(), R.style.DialogTheme);
            dialog.setIEditAlbumListener(new EditAlbumDialog.IEditAlbumListener() {
                @Override
                public void openCreateAlbum() {
                    showCreateDialog();
                }

                @Override
                public void openEditAlbum() {
                    Intent intent = new Intent(getContext(), EditPlayListActivity.class);
                    getContext().startActivity(intent);
                }
            });
            dialog.show();
        } else if (view.getId() == R.id.iv_add_album) {
            showCreateDialog();
        } else if (view.getId() == R.id.ll_collect) {
            if (mUserEntity != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("userId", mUserEntity.getId());
                collectFragment = new CollectMediasFragment();
                collectFragment.setArguments(bundle);
                replaceFragment(collectFragment);
                activity.hideBottom();
            }
        } else if (view.getId() == R.id.tv_collect_album) {
            // Switching to favourites: selected tab is bold 16sp black_17, the other plain 13sp
            // a1; the list restarts at page 0 and handlePlayFavorList fills it without the create
            // placeholder.
            tv_collect_album.setTypeface(Typeface.DEFAULT_BOLD);
            tv_collect_album.setTextSize(16);
            tv_collect_album.setTextColor(getResources().getColor(R.color.black_17));
            tv_create_album.setTypeface(Typeface.DEFAULT);
            tv_create_album.setTextSize(13);
            tv_create_album.setTextColor(getResources().getColor(R.color.a1));
            pageIndex = 0;
            mPresenter.playFavorList(pageIndex);
        } else if (view.getId() == R.id.tv_create_album) {
            tv_create_album.setTypeface(Typeface.DEFAULT_BOLD);
            tv_create_album.setTextSize(16);
            tv_create_album.setTextColor(getResources().getColor(R.color.black_17));
            tv_collect_album.setTypeface(Typeface.DEFAULT);
            tv_collect_album.setTextSize(13);
            tv_collect_album.setTextColor(getResources().getColor(R.color.a1));
            pageIndex = 0;
            mPresenter.playList(pageIndex);
        } else if (view.getId() == R.id.ll_recently) {
            if (mUserEntity != null) {
                replaceFragment(new RecentlySongFragment());
                activity.hideBottom();
            }
        } else if (view.getId() == R.id.ll_my_circle) {
            replaceFragment(new MineCircleFriendFragment());
            activity.hideBottom();
        } else if (view.getId() == R.id.rl_vip_center || view.getId() == R.id.rl_open_vip) {
            startActivity(new Intent(getContext(), VipCenterActivity.class));
        } else if (view.getId() == R.id.rl_action_center) {
            Intent intent = new Intent(getContext(), ActionCenterActivity.class);
            // The user is attached only when known; the Parcelable cast selects the putExtra
            // overload that stores it as a Parcelable.
            if (mUserEntity != null)
                intent.putExtra("userEntity", (Parcelable) mUserEntity);
            startActivity(intent);
        } else if(view.getId() == R.id.ll_mine_radio){
            replaceFragment(new SquareChannelFragment());
            activity.hideBottom();
        } else if(view.getId()==R.id.rl_search){
            replaceFragment(new SearchFragment());
            activity.hideBottom();
        }
    }

    private void showCreateDialog() {
        // The fragment registers itself as listener, so a confirmed name reaches createAlbum
        // below.
        createAlbumDialog = new CreateAlbumDialog(getContext(), R.style.DialogTheme);
        createAlbumDialog.setICreateAlbumListener(this);
        createAlbumDialog.show();
    }

    @Subscriber
    public void updatePlayList(UpdatePlayListEvent event) {
        // Any playlist change reloads own playlists from the first page.
        pageIndex = 0;
        mPresenter.playList(pageIndex);
    }

    @Override
    public void handlePlayList(CDMediaEntity entity) {
        // Page 0 rebuilds the list with the placeholder first; for example, 3 playlists give 4
        // adapter items.
        if (pageIndex == 0) {
            List<Object> list = new ArrayList<>();
            list.add("");
            list.addAll(entity.getList());
            mAdapter.setList(list);
        } else {
            mAdapter.addData(entity.getList());
        }
        // The count includes the placeholder: with totalCount 3 and 3 playlists, 4 is not below 3,
        // so load-more stays off.
        if (mAdapter.getItemCount() < entity.getTotalCount()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        // Ends any running load-more or refresh indicator whether or not more data exists.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void handlePlayFavorList(CDMediaEntity entity) {
        // Favourites carry no placeholder, so counts compare directly; 10 shown of 25 total
        // enables load-more.
        if (pageIndex == 0) {
            mAdapter.setList(entity.getList());
        } else {
            mAdapter.addData(entity.getList());
        }
        if (mAdapter.getItemCount() < entity.getTotalCount()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void handleCreatePlayList(BaseResult result) {
        // Only a successful creation triggers a reload from page 0; a failed one leaves the list
        // unchanged.
        if (result.isSuccState()) {
            pageIndex = 0;
            mPresenter.playList(pageIndex);
        }
    }

    @Override
    public void handleSummary(MessageSummaryEntity entity) {
        // Adds unread counts across system, focus, zan and comment; any positive total, such as
        // 0+2+0+0 = 2, switches to the tips icon.
        if (entity.getSystem().getUnreadCount() + entity.getFocus().getUnreadCount() + entity.getZan().getUnreadCount() + entity.getComment().getUnreadCount() > 0) {
            iv_msg_tips.setImageResource(R.drawable.mine_msg_tips);
        } else {
            iv_msg_tips.setImageResource(R.drawable.mine_msg);
        }
    }

    @Override
    public void createAlbum(String name) {
        // Forwards the dialog's name unchanged; the outcome returns through handleCreatePlayList.
        mPresenter.createPlayList(name);
    }
}
