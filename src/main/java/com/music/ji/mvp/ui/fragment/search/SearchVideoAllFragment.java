/*
 * Hosts a search box above a tab strip and a pager of three SearchVideoFragment pages, with tab
 * titles from the search_video array. Each page gets its index as videoType, plus the styleId
 * taken from this fragment's arguments. A key entered through the keyboard's search action is kept
 * in searchKey and sent to the visible page. Switching tabs restyles the titles and sends the same
 * key to the newly selected page. Cancel and back return control to MainActivity and restore its
 * bottom bar when asked.
 */
package com.music.ji.mvp.ui.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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

public class SearchVideoAllFragment extends HBaseFragment {


    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    List<Fragment> fragments = new ArrayList<>();
    AppFragmentPageAdapter pageAdapter;
    String[] titles;

    /**
     * Starts empty, so no query reaches any page until the user submits one.
     */
    String searchKey = "";
    private int styleId;
    MainActivity mainActivity;


    int userId;
    /**
     * A value of 1 is the default when no argument overrides it, and it makes back navigation show
     * MainActivity's bottom bar.
     */
    private int isShowBottom =1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }


    @OnClick({R.id.tv_cancel})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Inside MainActivity the back path runs so the bottom bar can be restored; in any
                // other host the activity is closed.
                if (mainActivity != null) {
                    onBackPressed();
                } else {

                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);

        if(getArguments()!=null){
            userId = getArguments().getInt("userId");
            styleId = getArguments().getInt("styleId",0);
            isShowBottom = getArguments().getInt("isShowBottom",1);
        }

        // mainActivity stays null in any other host, and both cancel and onBackPressed check for
        // that.
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }

        titles = getResources().getStringArray(R.array.search_video);
        fragments.add(new SearchVideoFragment());
        fragments.add(new SearchVideoFragment());
        fragments.add(new SearchVideoFragment());

        pageAdapter = new AppFragmentPageAdapter(getChildFragmentManager(), fragments);

        viewpager.setAdapter(pageAdapter);


        slidLayout.setViewPager(viewpager, titles);
        // Page i receives videoType i, so the three pages query types 0, 1 and 2, all with the
        // same styleId.
        for (int i = 0; i < fragments.size(); i++) {
            Bundle bundle1=new Bundle();
            bundle1.putInt("videoType", i);
            bundle1.putInt("styleId", styleId);
            fragments.get(i).setArguments(bundle1);

        }


        // Styles the first tab as selected; searchKey is still empty at this point, so no query is
        // sent.
        setStatus(0);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    searchKey = et_search.getText().toString();
                    et_search.clearFocus();
                    // An empty submission is ignored, and the cast needs every page to extend
                    // BaseSearchFragment.
                    if (!TextUtils.isEmpty(searchKey)) {
                        ((BaseSearchFragment)pageAdapter.getCurFragment()).searchKeyWord(searchKey);
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        slidLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int pos) {

                setStatus(pos);
            }

            @Override
            public void onTabReselect(int pos) {

            }
        });
    }

    /**
     * Enlarges and darkens the title of tab i, shrinks and greys the others, then sends the stored
     * key to page i if there is one.
     */
    private void setStatus(int i) {
        for (int j = 0; j < slidLayout.getTabCount(); j++) {
            TextView tv = slidLayout.getTitleView(j);
            if (j == i) {
                tv.setTextSize(16);
                tv.setTextColor(getResources().getColor(R.color.black_17));
            } else {
                tv.setTextSize(14);
                tv.setTextColor(getResources().getColor(R.color.a1));

            }

        }

        if (!TextUtils.isEmpty(searchKey)) {
            ((BaseSearchFragment)pageAdapter.getItem(i)).searchKeyWord(searchKey);
        }
    }

    @Override
    public boolean onBackPressed() {
        // The bottom bar is shown only when isShowBottom is 1 and the host is MainActivity; the
        // base class still handles the back press itself.
        if(isShowBottom==1 && mainActivity!=null){
            mainActivity.showBottom();
        }

        return super.onBackPressed();
    }
}
