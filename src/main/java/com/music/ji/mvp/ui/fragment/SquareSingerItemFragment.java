/*
 * Lists singers for one style, taken from the "style" argument, in a RecyclerView with follow
 * buttons and a load-more footer. The gender filter is kept in sex and the hot-sort toggle in
 * sortType; both are sent to the presenter with the style id and pageIndex. handleSingerList
 * replaces the list for page 0, appends it for later pages, and keeps load-more enabled only while
 * the reported total is larger than the number of items shown. A follow tap goes to the presenter,
 * which reports back through handleActionUpdate.
 */
package com.music.ji.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.di.component.DaggerSingerListComponent;
import com.music.ji.di.module.SingerListModule;
import com.music.ji.mvp.contract.SingerListContract;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.SingerListEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.SingerListPresenter;
import com.music.ji.mvp.ui.adapter.SingerListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

public class SquareSingerItemFragment extends HBaseFragment<SingerListPresenter> implements SingerListContract.View, SingerListAdapter.IActionListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    SingerListAdapter mAdapter;
    @BindView(R.id.tv_male)
    TextView tv_male;
    @BindView(R.id.tv_female)
    TextView tv_female;
    @BindView(R.id.tv_combination)
    TextView tv_combination;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    /**
     * Page sent with each request; it starts at 0 and updateGender sets it back to 0, and page 0
     * makes the reply replace the adapter contents.
     */
    private int pageIndex;

    int sex = 1; // 1男歌手，0女歌手 2组合
    /**
     * Sort flag flipped by tv_hot: 0 by default, 1 while hot sorting is selected and tv_hot is
     * highlighted.
     */
    int sortType = 0;
    StyleEntity styleEntity;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSingerListComponent
                .builder()
                .appComponent(appComponent)
                .singerListModule(new SingerListModule(this))
                .build().inject(this);
    }

    @Override
    public void setData(Object data) {

    }
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Requires the "style" argument; without it styleEntity is null and the getId calls below
        // throw.
        styleEntity = getArguments().getParcelable("style");
        // Pull-to-refresh is off; handleSingerList switches load-more on or off and finishes it.
        refreshLayout.setEnableRefresh(false);
        mAdapter = new SingerListAdapter(getActivity());
        mAdapter.setIActionListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);


        // Requests page 0 with the default sex of 1; updateGender then resets pageIndex, requests
        // again and highlights the male label.
        mPresenter.getSingerList(pageIndex,styleEntity.getId(),sex,sortType);
        updateGender(sex);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_singer_item;
    }
    @OnClick({R.id.tv_male,R.id.tv_female,R.id.tv_combination,R.id.tv_hot})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.tv_male) {
            sex = 1;
            updateGender(sex);
        }else if(view.getId()==R.id.tv_female){
            sex=0;
            updateGender(sex);

        }else if(view.getId()==R.id.tv_combination){
            sex=2;
            updateGender(sex);

        }else if(view.getId()==R.id.tv_hot){
            // Flips sortType between 0 and 1 and recolours tv_hot to match, then requests the list
            // again with the current pageIndex and sex.
            if(sortType==0){
                sortType = 1;
                tv_hot.setTextColor(Color.parseColor("#6DB7FF"));
            }else{
                sortType=0;
                tv_hot.setTextColor(getResources().getColor(R.color.a1));
            }

            mPresenter.getSingerList(pageIndex,styleEntity.getId(),sex,sortType);

        }

    }
    /**
     * The parameter shadows the field, and callers pass the field. It resets pageIndex to 0 so the
     * reply replaces the list, requests the list, then highlights one label: 0 female, 2 group,
     * any other value male.
     */
    private void updateGender(int sex) {
        pageIndex=0;
        mPresenter.getSingerList(pageIndex,styleEntity.getId(),sex,sortType);

        if(sex==0){
            tv_female.setTextColor(Color.parseColor("#6DB7FF"));
            tv_male.setTextColor(getResources().getColor(R.color.a1));
            tv_combination.setTextColor(getResources().getColor(R.color.a1));
        }else if(sex==2){
            tv_male.setTextColor(getResources().getColor(R.color.a1));
            tv_female.setTextColor(getResources().getColor(R.color.a1));
            tv_combination.setTextColor(Color.parseColor("#6DB7FF"));

        }else{
            tv_female.setTextColor(getResources().getColor(R.color.a1));
            tv_combination.setTextColor(getResources().getColor(R.color.a1));
            tv_male.setTextColor(Color.parseColor("#6DB7FF"));
        }


    }

    @Override
    public void handleSingerList(SingerListEntity singerListEntity) {
        // Page 0 replaces the list; any other page is appended to it.
        if(pageIndex == 0){
            mAdapter.setList(singerListEntity.getList());
        }else{
            mAdapter.addData(singerListEntity.getList());
        }

        // Example: a total of 25 with 20 rows shown keeps load-more on, and 25 of 25 turns it off.
        if(singerListEntity.getTotalCount()>mAdapter.getItemCount()){
            refreshLayout.setEnableLoadMore(true);
        }else{
            refreshLayout.setEnableLoadMore(false);
        }
        // Ends the load-more animation whether or not more pages remain.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void handleActionUpdate(MediasUserEntity entity) {
        // Redraws every row so the changed follow state of the entity shows.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onActionClick(MediasUserEntity entity) {
        // A flag of 1 makes the tap unfollow through deleteFocus, and any other value follows
        // through createFocus.
        if(entity.getFocusingFlag() == 1){
            mPresenter.deleteFocus(entity.getId(),entity);
        }else{
            mPresenter.createFocus(entity.getId(),entity);
        }
    }
}
