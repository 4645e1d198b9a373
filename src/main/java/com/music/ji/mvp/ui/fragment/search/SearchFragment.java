/*
 * Hosts the search screen: a text field, a sliding tab strip and a ViewPager of result pages, each
 * cast to BaseSearchFragment. The "search_index" argument builds either all eight result pages or
 * a single page with the tab strip hidden. The keyboard's search action runs the key on the
 * current page. Selecting a tab, directly or through the all-results page's skip callback,
 * restyles the tabs and reruns the last key on the page now shown. Leaving through cancel or back
 * restores the activity's bottom bar when isShowBottom is 1.
 */
package com.music.ji.mvp.ui.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.music.ji.R;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentPageAdapter;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends HBaseFragment {

    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    AppFragmentPageAdapter pageAdapter;
    List<Fragment> fragments = new ArrayList<>();
    SearchAllFragment allFragment;
    String[] titles;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Last submitted key; while it is empty, setStatus switches tabs without running a search.
     */
    String searchKey = "";
    int userId;
    MainActivity mainActivity;
    /**
     * 返回首页，如果isShowBottom=1 要显示底部
     */
    int isShowBottom = 1;
    /**
     * Selects which result pages are built: 0 for all of them, and 3, 4 or 6 for a single page;
     * any other value leaves the page list empty.
     */
    int search_index=0;
    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        if(getArguments()!=null) {
            userId = getArguments().getInt("userId");
            // Falls back to the field's current value of 1 when the argument is absent.
            isShowBottom = getArguments().getInt("isShowBottom", isShowBottom);
            search_index=getArguments().getInt("search_index");
        }
        mainActivity = (MainActivity) getActivity();
        titles = getResources().getStringArray(R.array.search_menu);
        // Pages are added in the order of the titles from R.array.search_menu, because the tab
        // strip pairs titles with pages by index, and positions from the all-results page go
        // straight to setCurrentTab.
        if(search_index==0) {
            allFragment = new SearchAllFragment();
            fragments.add(allFragment);
            fragments.add(new SearchSongFragment());
            SearchVideoFragment videoFragment = new SearchVideoFragment();
            videoFragment.setArguments(new Bundle());
            fragments.add(videoFragment);
            fragments.add(new SearchPlayListFragment());
            fragments.add(new SearchChannelFragment());
            fragments.add(new SearchSingerFragment());
            fragments.add(new SearchCDFragment());
            fragments.add(new SearchUserFragment());
            setStatus(0);
        }else if(search_index==3){//歌单
            // A single page gets one empty title, and its tab strip wrapper is hidden so only the
            // results list shows.
            titles =new String[]{""};
            fragments.add(new SearchPlayListFragment());
            findViewById(R.id.ll_slid_wrapper).setVisibility(View.GONE);
        }else if(search_index==6){//节目
            titles =new String[]{""};
            fragments.add(new SearchCDFragment());
            findViewById(R.id.ll_slid_wrapper).setVisibility(View.GONE);
        }else if(search_index==4){//电台
            titles =new String[]{""};
            fragments.add(new SearchChannelFragment());
            findViewById(R.id.ll_slid_wrapper).setVisibility(View.GONE);
        }
        pageAdapter = new AppFragmentPageAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(pageAdapter);

        slidLayout.setViewPager(viewpager, titles);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKey = et_search.getText().toString();
                    et_search.clearFocus();
                    if (!TextUtils.isEmpty(searchKey)) {
                        // Keys shorter than three characters get two trailing spaces before being
                        // stored and sent; for example, "ab" becomes "ab  " (four characters), and
                        // setStatus later reruns this padded value.
                        if(searchKey.length()<3) {
                            searchKey+= "  ";
                        }
                        ((BaseSearchFragment) pageAdapter.getCurFragment()).searchKeyWord(searchKey);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        slidLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            setStatus(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        if (allFragment != null) {
            // Only the all-results page, which exists only when search_index is 0, can ask to jump
            // to another tab; the strip moves to that position, and setStatus restyles the tabs
            // and reruns the key there.
            allFragment.setISelectListener(new SearchAllFragment.ISelectListener() {
                @Override
                public void skipSelect(int position) {
                    slidLayout.setCurrentTab(position);
                    setStatus(position);
                }
            });
        }
    }
    /**
     * Restyles every tab, giving the selected one size 16 in black_17 and the rest size 14 in a1.
     * When a key exists, it also runs that key on the page at the given position, so a newly shown
     * page matches the current search.
     */
    private void setStatus(int position) {
        for (int i = 0; i < slidLayout.getTabCount(); i++) {
            TextView titleView = slidLayout.getTitleView(i);
            if (i == position) {
                titleView.setTextSize(16);
                titleView.setTextColor(getResources().getColor(R.color.black_17));
            } else {
                titleView.setTextSize(14);
                titleView.setTextColor(getResources().getColor(R.color.a1));
            }
        }
        if (!TextUtils.isEmpty(searchKey)) {
            ((BaseSearchFragment) pageAdapter.getItem(position)).searchKeyWord(searchKey);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }


    @OnClick({R.id.tv_cancel})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            onBackPressed();
        }
    }




    @Override
    public boolean onBackPressed() {
        // Only when isShowBottom is 1 does leaving this screen restore the activity's bottom bar;
        // the base handler's result is returned unchanged.
        if(isShowBottom==1) {
            mainActivity.showBottom();
        }
        return super.onBackPressed();
    }
}
