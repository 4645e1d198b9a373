/*
 * Shows goods in tabs, one StoreItemFragment page per style the presenter returns, and can open on
 * a chosen style. initWidget reads the optional "id", requests styles for the goods target type
 * and hooks tab selection to setStatus. handleStyleList builds each page with its "styleId" and
 * then selects the tab whose style id equals indexId. The selected tab title is bold and dark and
 * the others are regular and grey; back shows the host's bottom bar first.
 */
package com.music.ji.mvp.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerSquareChannelComponent;
import com.music.ji.di.module.SquareChannelModule;
import com.music.ji.mvp.contract.SquareChannelContract;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.SquareChannelPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentPageAdapter;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends HBaseFragment<SquareChannelPresenter> implements SquareChannelContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.viewPager)
    ViewPager viewPager;
    AppFragmentPageAdapter pageAdapter;
    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;

    MainActivity mainActivity;
    /**
     * Style id to open on; it is 0 without arguments, and if no style has this id the first tab is
     * used.
     */
    private int indexId = 0;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSquareChannelComponent
                .builder()
                .appComponent(appComponent)
                .squareChannelModule(new SquareChannelModule(this))
                .build().inject(this);
    }

    @Override
    public void setData(Object data) {

    }
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if(getArguments()!=null){
            indexId = getArguments().getInt("id",0);
        }
        tv_title.setText(R.string.all_goods);
        mainActivity = (MainActivity) getActivity();
        // The reply is asynchronous; pages and tabs appear when handleStyleList is called.
        mPresenter.getStyleList(Constant.TARGETTYPE_GOODS);


        slidLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setStatus(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Styles tab 0 as selected, over whatever tabs exist when initWidget runs.
        setStatus(0);
    }
    /**
     * Gives the selected tab black_17 and bold type, and gives every other tab grey and regular
     * type, so only one stands out.
     */
    private void setStatus(int position) {
        for (int i = 0; i < slidLayout.getTabCount(); i++) {
            TextView view = slidLayout.getTitleView(i);
            if(i==position){
                view.setTextColor(getResources().getColor(R.color.black_17));
                view.setTypeface(Typeface.DEFAULT_BOLD);
            }else{
                view.setTextColor(Color.parseColor("#A1A1A1"));
                view.setTypeface(Typeface.DEFAULT);
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store;
    }

    @OnClick(R.id.iv_back)
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        mainActivity.showBottom();
        return super.onBackPressed();
    }

    @Override
    public void handleStyleList(List<StyleEntity> list, int position) {
        List<Fragment> fragments = new ArrayList<>();

        // Starts at 0 so an unmatched indexId opens the first tab. Example: ids 3, 7 and 9 with
        // indexId 7 give position 1; with repeated ids the last match wins.
        int currentPosition = 0;
        String[] strings = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            StyleEntity entity = list.get(i);
            Bundle bundle = new Bundle();
            // Each page gets its style id under "styleId".
            bundle.putInt("styleId",entity.getId());
            StoreItemFragment fragment = new StoreItemFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            strings[i] = entity.getName();

            if(indexId==entity.getId()){
                currentPosition = i;
            }


        }



        pageAdapter = new AppFragmentPageAdapter(getChildFragmentManager(),fragments);
        viewPager.setAdapter(pageAdapter);
        // Titles are filled in the same loop as the fragments, so tab i names page i.
        slidLayout.setViewPager(viewPager,strings);
        // The tab strip and the pager are both moved to the same position so they stay in step.
        slidLayout.setCurrentTab(currentPosition);
        viewPager.setCurrentItem(currentPosition);


    }
}
