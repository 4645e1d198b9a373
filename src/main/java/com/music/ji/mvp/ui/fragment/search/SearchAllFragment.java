/*
 * Shows a combined search result as a vertical stack of sections, one for each result category the
 * server returned. searchKeyWord clears the container and asks the presenter for a common search.
 * The presenter answers through handleSearch, which builds the section for each non-null category
 * in a fixed order: it inflates a layout, fills a RecyclerView with that category's adapter and
 * shows a 'more' link. Tapping 'more' reports a category number through the ISelectListener the
 * host has set. Follow toggles on singer and user rows go back to the presenter.
 */
package com.music.ji.mvp.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.ji.R;
import com.music.ji.di.component.DaggerSearchComponent;
import com.music.ji.di.module.SearchModule;
import com.music.ji.mvp.contract.SearchContract;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.SearchAllEntity;
import com.music.ji.mvp.model.entity.SingerEntity;
import com.music.ji.mvp.presenter.SearchPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.MineAlbumAdapter;
import com.music.ji.mvp.ui.adapter.SearchCDAdapter;
import com.music.ji.mvp.ui.adapter.SearchChannelAdapter;
import com.music.ji.mvp.ui.adapter.SingerListAdapter;
import com.music.ji.mvp.ui.adapter.SingerVideoAdapter;
import com.music.ji.mvp.ui.adapter.SquareNewSongAdapter;
import com.music.ji.mvp.ui.adapter.SquareSingerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

public class SearchAllFragment extends BaseSearchFragment<SearchPresenter> implements SearchContract.View {
    /**
     * Cast from getActivity in initWidget; the cast throws ClassCastException if the host activity
     * is not a MainActivity.
     */
    MainActivity activity;
    private int pageIndex = 0;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    /**
     * Receives the 'more' taps. It may be null, and then those taps do nothing.
     */
    private ISelectListener mListener;

    /**
     * Builds the search Dagger component with this fragment as the view given to SearchModule,
     * then injects mPresenter. searchKeyWord and the follow handlers call that presenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSearchComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_all;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    void searchKeyWord(String key) {
        // handleSearch only appends, so without this clear the sections of an earlier search would
        // stay above the new ones.
        ll_main.removeAllViews();
        // Results come back later through handleSearch. mPresenter must already be injected and
        // ll_main must already be bound when this runs.
        mPresenter.commonSearch(key);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    /**
     * Sections are appended in this order: songs, videos, playlists, radios, singers, CDs, users.
     * A null category is skipped, but an empty non-null list still gets a section with its header
     * and 'more' link. data itself must not be null.
     */
    @Override
    public void handleSearch(SearchAllEntity data) {
        if (data.getAudios() != null)
            initSongView(data.getAudios());
        if (data.getVideos() != null)
            initVideoView(data.getVideos());
        if (data.getPlaylists() != null)
            initPlayListView(data.getPlaylists());
        if (data.getRadios() != null)
            initChannelView(data.getRadios());
        if (data.getSingers() != null)
            initSingerView(data.getSingers());
        if (data.getCds() != null)
            initCDView(data.getCds());
        if (data.getUsers() != null)
            initUserView(data.getUsers());
    }

    /**
     * Every init*View method follows the same steps. It inflates the section layout with no parent
     * and appends it to ll_main. It switches off the section's refresh and load-more, attaches an
     * adapter holding the given list, then makes the 'more' view visible and clickable.
     */
    public void initSongView(List<MediasEntity> data) {

        // Because the layout is inflated with a null root, its root layout_ attributes are
        // dropped, and addView gives it ll_main's default layout params instead.
        View item_view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_search_song, null);
        ll_main.addView(item_view);

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) item_view.findViewById(R.id.refreshLayout);
        // Refresh and load-more are both turned off, so the section shows only the preview list it
        // was given and cannot page on its own.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        RecyclerView rv_list = (RecyclerView) item_view.findViewById(R.id.rv_list);
        SquareNewSongAdapter mAdapter = new SquareNewSongAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);
        mAdapter.setList(data);

        // The click reports SELECT_MUSIC (1). The null check drops the tap when no listener has
        // been set.
        View mView = item_view.findViewById(R.id.ll_more);
        mView.setVisibility(View.VISIBLE);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.skipSelect(ISelectListener.SELECT_MUSIC);
                }
            }
        });
    }

    public void initVideoView(List<MediasEntity> data) {

        View item_view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_search_video, null);
        ll_main.addView(item_view);

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) item_view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        RecyclerView rv_list = (RecyclerView) item_view.findViewById(R.id.rv_list);
        SingerVideoAdapter mAdapter = new SingerVideoAdapter();
        // Videos sit in a two-column grid; every other section here uses a single-column list.
        rv_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv_list.setAdapter(mAdapter);
        mAdapter.setList(data);

        View mView = item_view.findViewById(R.id.ll_more);
        mView.setVisibility(View.VISIBLE);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.skipSelect(ISelectListener.SELECT_VIDEO);
                }
            }
        });
    }

    /**
     * Playlists, radios and CDs all take CDMediaItemEntity lists, but each uses its own layout and
     * adapter and reports its own number (3, 4 and 6).
     */
    public void initPlayListView(List<CDMediaItemEntity> data) {

        View item_view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_search_playlist, null);
        ll_main.addView(item_view);

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) item_view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        RecyclerView rv_list = (RecyclerView) item_view.findViewById(R.id.rv_list);
        MineAlbumAdapter mAdapter = new MineAlbumAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);
        mAdapter.setList(data);

        View mView = item_view.findViewById(R.id.ll_more);
        mView.setVisibility(View.VISIBLE);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.skipSelect(ISelectListener.SELECT_PlayList);
                }
            }
        });
    }

    public void initChannelView(List<CDMediaItemEntity> data) {

        View item_view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_search_channel, null);
        ll_main.addView(item_view);

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) item_view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        RecyclerView rv_list = (RecyclerView) item_view.findViewById(R.id.rv_list);
        SearchChannelAdapter mAdapter = new SearchChannelAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);
        mAdapter.setList(data);

        View mView = item_view.findViewById(R.id.ll_more);
        mView.setVisibility(View.VISIBLE);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.skipSelect(ISelectListener.SELECT_RADIO);
                }
            }
        });
    }

    /**
     * Besides the shared steps, the singer section wires a follow action. The callback receives a
     * MediasUserEntity, not the SingerEntity type of the list.
     */
    public void initSingerView(List<SingerEntity> data) {

        View item_view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_search_singer, null);
        ll_main.addView(item_view);

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) item_view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        RecyclerView rv_list = (RecyclerView) item_view.findViewById(R.id.rv_list);
        // Only this section's adapter takes the activity in its constructor.
        SingerListAdapter mAdapter = new SingerListAdapter(getActivity());
        mAdapter.setIActionListener(new SingerListAdapter.IActionListener() {
            @Override
            public void onActionClick(MediasUserEntity entity) {
                // A focusing flag of 1 leads to deleteFocus; any other value, 0 for example, leads
                // to createFocus. Both calls get the id and the entity itself.
                if (entity.getFocusingFlag() == 1) {
                    mPresenter.deleteFocus(entity.getId(), entity);
                } else {
                    mPresenter.createFocus(entity.getId(), entity);
                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);
        mAdapter.setList(data);

        View mView = item_view.findViewById(R.id.ll_more);
        mView.setVisibility(View.VISIBLE);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.skipSelect(ISelectListener.SELECT_SINGER);
                }
            }
        });
    }

    /**
     * Builds the user section with the same follow handling as the singer section, using
     * SquareSingerAdapter; its 'more' tap reports SELECT_USER (7).
     */
    public void initUserView(List<MediasUserEntity> data) {

        View item_view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_search_user, null);
        ll_main.addView(item_view);

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) item_view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        RecyclerView rv_list = (RecyclerView) item_view.findViewById(R.id.rv_list);
        SquareSingerAdapter mAdapter = new SquareSingerAdapter();
        mAdapter.setIActionListener(new SquareSingerAdapter.IActionListener() {
            @Override
            public void onActionClick(MediasUserEntity entity) {
                if (entity.getFocusingFlag() == 1) {
                    mPresenter.deleteFocus(entity.getId(), entity);
                } else {
                    mPresenter.createFocus(entity.getId(), entity);
                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);
        mAdapter.setList(data);

        View mView = item_view.findViewById(R.id.ll_more);
        mView.setVisibility(View.VISIBLE);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.skipSelect(ISelectListener.SELECT_USER);
                }
            }
        });
    }

    /**
     * This section is appended before the user section but reports 6, while users report 7.
     */
    public void initCDView(List<CDMediaItemEntity> data) {

        View item_view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_search_cd, null);
        ll_main.addView(item_view);

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) item_view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        RecyclerView rv_list = (RecyclerView) item_view.findViewById(R.id.rv_list);
        SearchCDAdapter mAdapter = new SearchCDAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);
        mAdapter.setList(data);

        View mView = item_view.findViewById(R.id.ll_more);
        mView.setVisibility(View.VISIBLE);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.skipSelect(ISelectListener.SELECT_CD);
                }
            }
        });

    }

    /**
     * Left empty: this fragment does nothing when the presenter reports an entity after a follow
     * change.
     */
    @Override
    public void handleActionUpdate(MediasUserEntity entity) {

    }

    /**
     * The host sets this to receive 'more' taps; passing null turns them off.
     */
    public void setISelectListener(ISelectListener listener) {
        this.mListener = listener;
    }

    /**
     * Tab numbers 1 to 7 passed to skipSelect. The receiver decides which tab each number opens.
     */
    public interface ISelectListener {
        int SELECT_MUSIC = 1;
        int SELECT_VIDEO = 2;
        int SELECT_PlayList = 3;
        int SELECT_RADIO = 4;
        int SELECT_SINGER = 5;
        int SELECT_CD = 6;
        int SELECT_USER = 7;

        /**
         * Called from the 'more' click handlers, which run on the UI thread, with one of the
         * constants above.
         */
        void skipSelect(int index);
    }

}
