/*
 * Shows sort entries loaded by the presenter and opens a SortInfoFragment for the entry the user
 * taps. initWidget sets up the adapter and its click handler before calling getList, and
 * handleSortList fills the adapter when the presenter replies. Back, from the back icon or the
 * system, shows the host activity's bottom bar and then defers to the base class.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerSquareSortComponent;
import com.music.ji.di.module.SquareSortModule;
import com.music.ji.mvp.contract.SquareSortContract;
import com.music.ji.mvp.model.entity.SortEntity;
import com.music.ji.mvp.presenter.SquareSortPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.SquareSortAdapter;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

public class SquareSortFragment extends HBaseFragment<SquareSortPresenter> implements SquareSortContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    SquareSortAdapter mAdapter;
    @BindView(R.id.tv_title)
    TextView tv_title;


    MainActivity mainActivity;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSquareSortComponent
                .builder()
                .appComponent(appComponent)
                .squareSortModule(new SquareSortModule(this))
                .build().inject(this);
    }

    @Override
    public void setData(Object data) {

    }
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The cast assumes the host is MainActivity; onBackPressed uses this reference.
        mainActivity = (MainActivity) getActivity();
        mAdapter = new SquareSortAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);
        tv_title.setText(R.string.sort_list);

        // The listener is attached before any data arrives, so every row is clickable once it is
        // loaded.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SortInfoFragment fragment = new SortInfoFragment();
                Bundle bundle = new Bundle();
                // Hands the tapped SortEntity to the next screen under "sortEntity"; the position
                // comes from the same adapter, so it matches the row shown.
                bundle.putParcelable("sortEntity",mAdapter.getItem(position));
                fragment.setArguments(bundle);
                replaceFragment(fragment);
            }
        });


        // The request is asynchronous; the list fills when handleSortList is called.
        mPresenter.getList();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_sort;
    }

    @OnClick(R.id.iv_back)
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void handleSortList(List<SortEntity> list) {
        // Replaces the whole list, so an empty reply clears it.
        mAdapter.setList(list);
    }

    @Override
    public boolean onBackPressed() {
        // Shows the bottom bar before the base class handles going back.
        mainActivity.showBottom();
        return super.onBackPressed();
    }
}
