/*
 * Titled screen whose tabs are the child styles of a parent style id from the arguments. Each
 * onResume asks the presenter for the child list. handleStyleByParentList builds one VideoFragment
 * page per style, labels the tabs with the style names and selects the first. Selecting a tab
 * records it as the current style and enlarges its title. The search icon opens a video search
 * limited to that style and hides the host's bottom bar, and back shows the bar again.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerStyleByParentListComponent;
import com.music.ji.di.module.StyleByParentListModule;
import com.music.ji.mvp.contract.StyleByParentListContract;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.StyleByParentListPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentAutoPageAdapter;
import com.music.ji.mvp.ui.fragment.search.SearchVideoAllFragment;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

public class VideoListFragment extends HBaseFragment<StyleByParentListPresenter> implements StyleByParentListContract.View {

    /**
     * Parent style id from the "id" argument; getInt gives 0 when the key is absent.
     */
    private int currentId = 0;
    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_title)TextView tv_title;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    MainActivity mainActivity;

    /**
     * Latest child style list; its indexes match tab positions because the tabs are built from it
     * in order.
     */
    private List<StyleEntity> styleList;
    AppFragmentAutoPageAdapter pageAdapter;
    /**
     * Set by setStatus; it stays null until a list arrives, and then search opens without a
     * styleId.
     */
    private StyleEntity currentStyle;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerStyleByParentListComponent.builder().appComponent(appComponent).styleByParentListModule(new StyleByParentListModule(this)).build().inject(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        // Arguments are required here; "id" and "title" are read directly.
        currentId = getArguments().getInt("id");
        String title = getArguments().getString("title");
        tv_title.setText(title);
        // the share button is reused as the search entry
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setImageResource(R.drawable.search_black);
        slidLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setStatus(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, so coming back from search rebuilds the pager and selects the
        // first tab again.
        mPresenter.getStyleListByParent(currentId);
    }

    private void setStatus(int index) {
        // Tab positions index straight into styleList, which handleStyleByParentList fills before
        // any tab exists.
        currentStyle = styleList.get(index);
        for (int i = 0; i < slidLayout.getTabCount(); i++) {
            TextView tvTitle = slidLayout.getTitleView(i);
            if (i == index) {
                // The selected tab's title is 16 and every other tab is 14.
                tvTitle.setTextSize(16);
            } else {
                tvTitle.setTextSize(14);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onBtnClick(View view){
        if(view.getId() == R.id.iv_back){
            onBackPressed();
        }else if(view.getId() == R.id.iv_share){
            SearchVideoAllFragment searchFragment = new SearchVideoAllFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("isShowBottom",0);
            if(currentStyle != null) {
                bundle.putInt("styleId", currentStyle.getId());
            }
            searchFragment.setArguments(bundle);
            // The search screen replaces this one, and the bottom bar is hidden only after that.
            replaceFragment(searchFragment);
            mainActivity.hideBottom();
        }
    }

    @Override
    public void handleStyleByParentList(List<StyleEntity> result) {
        styleList = result;
        // An empty result leaves the pager and tabs as they were.
        if(result.size() > 0){
            String[] tabItems = new String[result.size()];
            for (int i = 0; i < result.size(); i++) {
                tabItems[i] = result.get(i).getName();
            }
            // One page per style, each an instance of VideoFragment.
            pageAdapter = new AppFragmentAutoPageAdapter(getChildFragmentManager(), result, VideoFragment.class);
            viewpager.setAdapter(pageAdapter);
            slidLayout.setViewPager(viewpager,tabItems);
            // Selects tab 0 directly, since the listener does not fire for the initial tab.
            setStatus(0);
        }
    }

    @Override
    public boolean onBackPressed() {
        // The bottom bar hidden when search opened is shown again before the base back handling.
        mainActivity.showBottom();
        return super.onBackPressed();
    }
}
