/*
 * Lets the user pick song-list styles by toggling each one on tap, and hands the current selection
 * back to the calling screen as the activity result. The starting selection arrives under "ids".
 * The presenter loads the styles for the song-list target type, and handleStyleList fills the
 * adapter. Each row shows a check mark when its id is in ids. Every tap updates ids, redraws the
 * list and sets result code 1002 with the new list.
 */
package com.music.ji.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerStyleListComponent;
import com.music.ji.di.module.StyleListModule;
import com.music.ji.mvp.contract.StyleListContract;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.StyleListPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.lannovio.lib.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class PlayListStyleListActivity extends BaseActivity<StyleListPresenter> implements StyleListContract.View {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private PlayListStyleAdapter mAdapter;

    /**
     * Current selection, shared by the click handler and the adapter's convert. initWidget
     * replaces it with the intent's list, so the caller must pass a list under "ids".
     */
    ArrayList<StyleEntity> ids = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {


        DaggerStyleListComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .styleListModule(new StyleListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_play_list_style_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        tv_title.setText(R.string.play_list_class);
        ids = getIntent().getParcelableArrayListExtra("ids");

        // Asks for the styles of the song-list target type. The list comes back through
        // handleStyleList.
        mPresenter.getStyleList(Constant.TARGETTYPE_SONG_LIST);


        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PlayListStyleAdapter();
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                StyleEntity styleEntity = mAdapter.getItem(position);
                // toggle selection: remove if already selected, otherwise add
                int count = ids.size();
                // count is taken before this loop, so the add below runs only if nothing was
                // removed. Example: ids holds styles 3 and 7. Tapping 7 removes it and the size
                // falls from 2 to 1, so 7 is not added back. Tapping 5 removes nothing, the size
                // stays 2, and 5 is appended.
                for (int k = 0; k < ids.size(); k++) {
                    if (ids.get(k).getId() == styleEntity.getId()) {
                        ids.remove(k);
                        break;
                    }
                }
                if (count == ids.size()) {
                    ids.add(styleEntity);
                }
                // Every row is redrawn because convert reads each row's check state from ids.
                mAdapter.notifyDataSetChanged();

                Intent intent = new Intent();
                intent.putExtra("ids", ids);
                // The result is set on every tap rather than on exit, so leaving by either back
                // path returns the latest selection.
                setResult(1002, intent);

            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onBtnClick(View view) {

        if (view.getId() == R.id.iv_back) {
            finish();
        }

    }


    @Override
    public void onBackPressed() {
        // If no row was tapped, no result has been set when this closes the screen.
        super.onBackPressed();
    }

    @Override
    public void handleStyleList(List<StyleEntity> list) {

        mAdapter.setList(list);
    }

    private class PlayListStyleAdapter extends BaseQuickAdapter<StyleEntity, BaseViewHolder> {


        public PlayListStyleAdapter() {
            super(R.layout.list_item_playlist_style);
        }


        @Override
        protected void convert(BaseViewHolder baseViewHolder, StyleEntity item) {

            TextView tv_name = baseViewHolder.getView(R.id.tv_name);
            ImageView iv_select = baseViewHolder.getView(R.id.iv_select);

            tv_name.setText(item.getName());

            // Reset first because rows are recycled. Otherwise a row reused from a selected style
            // would keep its check mark.
            iv_select.setVisibility(View.INVISIBLE);

            // Scans ids for each row, and any match makes the mark visible.
            for (int i = 0; i < ids.size(); i++) {
                if (ids.get(i).getId() == item.getId()) {
                    iv_select.setVisibility(View.VISIBLE);

                }
            }


        }
    }
}
