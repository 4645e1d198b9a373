/*
 * Searches for songs and adds a tapped song to the playlist passed in under "playList". Pressing
 * the keyboard's search action sends the typed text to the presenter, and handleMusicList replaces
 * the results. Tapping a result asks the presenter to add that song to the playlist, and
 * handleAddMedia then briefly shows a confirmation view. Dagger supplies the presenter in
 * setupActivityComponent before initWidget uses it.
 */
package com.music.ji.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerPlayListSearchComponent;
import com.music.ji.di.module.PlayListSearchModule;
import com.music.ji.mvp.contract.PlayListSearchContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasListEntity;
import com.music.ji.mvp.presenter.PlayListSearchPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.PlayListSearchAdapter;
import com.lannovio.lib.di.component.AppComponent;

public class PlayListSearchActivity extends BaseActivity<PlayListSearchPresenter> implements PlayListSearchContract.View {


    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Confirmation banner, shown for 500 ms each time handleAddMedia runs.
     */
    @BindView(R.id.ll_toast)
    View ll_toast;
    CDMediaItemEntity itemEntity;
    PlayListSearchAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        DaggerPlayListSearchComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .playListSearchModule(new PlayListSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_play_list_search;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Playlist that songs are added to. Without it, taps on results send no request.
        itemEntity = getIntent().getParcelableExtra("playList");

        mAdapter = new PlayListSearchAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mAdapter);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action triggers a query. Focus is cleared even when the text is
                // empty, but an empty query is not sent.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String word = et_search.getText().toString();

                    et_search.clearFocus();
                    if (!TextUtils.isEmpty(word)) {
                        mPresenter.searchMusicList(word);
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                MediasEntity mediaItemEntity = mAdapter.getItem(position);
                if (itemEntity != null) {
                    // Sends the song id and the playlist id. The answer arrives in handleAddMedia.
                    mPresenter.addMedia(mediaItemEntity.getId(), itemEntity.getId());
                }
            }
        });
    }

    @OnClick({R.id.tv_cancel})
    public void onBtnClick(View view) {

        if (view.getId() == R.id.tv_cancel) {
            finish();
        }

    }

    @Override
    public void handleMusicList(MediasListEntity mediasListEntity) {
        // Each search replaces the previous results; there is no paging here.
        mAdapter.setList(mediasListEntity.getList());
    }


    @Override
    public void handleAddMedia(BaseResult baseResult) {

        // The result body is not inspected, so the banner shows for any response routed to this
        // method.
        ll_toast.setVisibility(View.VISIBLE);
        // hide the toast again after a short delay
        ll_toast.postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_toast.setVisibility(View.GONE);
            }
        }, 500);
    }
}
