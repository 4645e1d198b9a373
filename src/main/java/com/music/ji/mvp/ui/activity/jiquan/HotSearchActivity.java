/*
 * Searches hot topics. Pressing the keyboard's search action sends the typed text to the
 * presenter's getTopicList, and handleTopicList puts the returned topics in the list. Tapping a
 * topic opens CircleHotListActivity with that topic under "topicEntity", the key that screen
 * reads.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.music.ji.R;
import com.music.ji.di.component.DaggerHotListComponent;
import com.music.ji.di.module.HotListModule;
import com.music.ji.mvp.contract.HotListContract;
import com.music.ji.mvp.model.entity.HotTopicListEntity;
import com.music.ji.mvp.presenter.HotListPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.JiQuanHotAdapter;
import com.lannovio.lib.di.component.AppComponent;

public class HotSearchActivity extends BaseActivity<HotListPresenter> implements HotListContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.et_search)
    EditText et_search;
    JiQuanHotAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHotListComponent
                .builder()
                .appComponent(appComponent)
                .hotListModule(new HotListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; any other editor action falls through to the
                // final return.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String info = et_search.getText().toString();
                    // Focus is cleared before the empty check, so even a blank search leaves the
                    // field.
                    et_search.clearFocus();
                    if (TextUtils.isEmpty(info)) {
                        // Returning false here and below means the event is not consumed, so the
                        // system's default editor handling still runs.
                        return false;
                    }
                    // Passes 0 for the first two arguments and the typed text as the third.
                    mPresenter.getTopicList(0, 0, info);
                }
                return false;
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JiQuanHotAdapter();
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(HotSearchActivity.this, CircleHotListActivity.class);
                // Passes the tapped item itself; CircleHotListActivity reads it back as a
                // parcelable under the same key.
                intent.putExtra("topicEntity", mAdapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void handleTopicList(HotTopicListEntity list) {
        // Each search result replaces the previous list entirely.
        mAdapter.setList(list.getList());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hot_search;
    }
}
