/*
 * Shows a titled tab strip over a ViewPager, with one page for each child style the presenter
 * returns. initWidget reads the "title" and "id" arguments, hides the top-right icon and asks the
 * presenter for the style list. The answer arrives in handleStyleByParentList, which builds the
 * tab titles and gives every style to AppFragmentAutoPageAdapter with VideoVarietyItemFragment as
 * the page class, then binds the tabs to the pager. Selecting a tab enlarges its title through
 * setStatus, and back re-shows MainActivity's bottom bar when this fragment is hosted there.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.music.ji.mvp.ui.fragment.search.SearchFragment;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

public class VideoVarietyFragment extends HBaseFragment<StyleByParentListPresenter> implements StyleByParentListContract.View {

    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    String title;
    /**
     * Stays 0 when no arguments are passed; it is only read when choosing the search_index sent to
     * SearchFragment.
     */
    int id = 0;
    AppFragmentAutoPageAdapter pageAdapter;
    String[] titles;
    /**
     * Null when the host is not MainActivity, in which case onBackPressed skips showBottom.
     */
    MainActivity mainActivity;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerStyleByParentListComponent.builder().appComponent(appComponent).
                styleByParentListModule(new StyleByParentListModule(this)).build().
                inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_song_square;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            id = getArguments().getInt("id");
        }
        iv_share.setVisibility(View.GONE);
        iv_share.setImageResource(R.drawable.search_black);
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }
        tv_title.setText(title);
        // The parent id is fixed at 20 here and the id argument is not used; the result comes back
        // through handleStyleByParentList.
        mPresenter.getStyleListByParent(20);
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

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onBtnClick(View btn) {
        if (btn.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (btn.getId() == R.id.iv_share) {
            SearchFragment fragment = new SearchFragment();
            Bundle bundle = new Bundle();
            // Every search opened from here passes isShowBottom as 0.
            bundle.putInt("isShowBottom", 0);
            // Index 3 needs both a non-empty title and id 5: for example, title "Variety" with id
            // 5 gives 3, while an empty title with id 5, or any title with id 0, gives 6.
            if(!TextUtils.isEmpty(title)&&id==5){
                bundle.putInt("search_index",3);
            }else{
                bundle.putInt("search_index",6);
            }
            fragment.setArguments(bundle);
            replaceFragment(fragment);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Restores the activity's bottom bar before the base class handles back, and returns
        // whatever the base class returns.
        if (mainActivity != null) {
            mainActivity.showBottom();
        }
        return super.onBackPressed();
    }

    /**
     * Walks every tab, not only the old and new ones, so exactly one title is 16sp and all others
     * drop back to 14sp.
     */
    private void setStatus(int position) {
        for (int i = 0; i < slidLayout.getTabCount(); i++) {
            TextView titleView = slidLayout.getTitleView(i);
            if (i == position) {
                titleView.setTextSize(16f);
            } else {
                titleView.setTextSize(14f);
            }
        }
    }

    @Override
    public void handleStyleByParentList(List<StyleEntity> list) {
        // A null or empty list leaves the pager without an adapter and the tab strip empty.
        if (null == list || list.size() < 1) return;
        titles = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            titles[i] = list.get(i).getName();
            // Copies the parent title into each style's log name only when a title was passed.
            if(!TextUtils.isEmpty(title)){
                list.get(i).setLogName(title);
            }
        }
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        pageAdapter = new AppFragmentAutoPageAdapter(getChildFragmentManager(), list
                , VideoVarietyItemFragment.class);
        viewpager.setAdapter(pageAdapter);
        // titles follows the order of list, so tab i always labels page i.
        slidLayout.setViewPager(viewpager, titles);
        // Enlarges the first tab, which is the page the pager shows right after binding, before
        // any tab has been picked.
        setStatus(0);
    }

}
