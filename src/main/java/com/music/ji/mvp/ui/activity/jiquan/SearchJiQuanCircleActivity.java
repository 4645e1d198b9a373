/*
 * Lets the user search circles by keyword and follow or unfollow entries in the results. Setup
 * injects the presenter through a component built with this view, and initWidget attaches the list
 * adapter and an editor listener. The keyboard's search action sends the typed text to the
 * presenter, which answers through handleSearch. Follow taps in the adapter go to the presenter,
 * which answers through handleOperateFocus.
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
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.di.component.DaggerSearchCircleComponent;
import com.music.ji.di.module.SearchCircleModule;
import com.music.ji.mvp.contract.SearchCircleContract;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.CircleListEntity;
import com.music.ji.mvp.presenter.SearchCirclePresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.SearchCircleAdapter;
import com.music.ji.util.AppUtils;
import com.lannovio.lib.di.component.AppComponent;

/**
 * Description: 搜索集圈
 */
public class SearchJiQuanCircleActivity extends BaseActivity<SearchCirclePresenter> implements SearchCircleContract.View, SearchCircleAdapter.IActionListener {


    @BindView(R.id.rv_circle)
    RecyclerView rv_circle;
    @BindView(R.id.et_search)
    EditText et_search;

    SearchCircleAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module is built with this activity, and the component then injects this activity's
        // members, which is where mPresenter comes from; it must run before any presenter call.
        DaggerSearchCircleComponent.builder().appComponent(appComponent).searchCircleModule(new SearchCircleModule(this)).build().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search_ji_quan_circle;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        rv_circle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchCircleAdapter();
        // The adapter reports taps on a row's follow control to onActionClick through this
        // listener.
        mAdapter.setIActionListener(this);
        rv_circle.setAdapter(mAdapter);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled: focus is cleared, blank text is ignored, and
                // returning false leaves the event to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = et_search.getText().toString();
                    et_search.clearFocus();
                    if (!TextUtils.isEmpty(search)) {
                        mPresenter.searchCircle(search);
                    }
                }
                return false;
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    @Override
    public void onActionClick(CircleEntity item) {
        // A focusFlag of 1 leads to deleteFocus, and any other value, 0 included, leads to
        // createFocus; the item goes along with its id.
        if (item.getFocusFlag() == 1) {
            mPresenter.deleteFocus(item.getId(), item);
        } else {
            mPresenter.createFocus(item.getId(), item);
        }

    }

    @OnClick({R.id.tv_cancel, R.id.rl_check_apply, R.id.tv_apply})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.rl_check_apply) {

        } else if (view.getId() == R.id.tv_apply) {
            startActivity(new Intent(this, ApplyCircleActivity.class));
        } else if (view.getId() == R.id.tv_cancel) {
            // Hides the keyboard tied to this view before the screen closes.
            AppUtils.hideSoftKeyboard(this, view);
            finish();
        }
    }

    @Override
    public void handleOperateFocus(CircleEntity item) {
        // Redraws every row, because only the item comes back, not its position.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleSearch(CircleListEntity result) {
        // Replaces the whole list with the new results; earlier results are not kept.
        mAdapter.setList(result.getList());

    }
}
