/*
 * Screen with a title, sliding tabs over a view pager and a back button. Tab titles come from a
 * string array resource, and each selection restyles all titles so only the chosen one is bold and
 * dark. Back shows the host activity's bottom bar again before running the default back handling.
 */
package com.music.ji.mvp.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.music.ji.R;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentAutoPageAdapter;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

public class StoreSearchFragment extends HBaseFragment {
    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;
    @BindView(R.id.tv_title)TextView tv_title;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    MainActivity mainActivity;

    String[] tabTitles;
    AppFragmentAutoPageAdapter pageAdapter;
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_search;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if(getArguments() != null){
            // The title from the arguments replaces the layout text only when it is non-empty;
            // otherwise the layout's own text stays.
            String title = getArguments().getString("title","");
            if(!TextUtils.isEmpty(title)){
                tv_title.setText(title);
            }
        }
        tabTitles = getResources().getStringArray(R.array.store_search);
        // Assumes the host is a MainActivity; onBackPressed calls it through this field.
        mainActivity = (MainActivity) getActivity();
        viewPager.setAdapter(pageAdapter);
        // Tab titles are passed in explicitly, so the tab count follows the store_search array.
        slidLayout.setViewPager(viewPager, tabTitles);
        slidLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setStatus(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Styles tab 0 at start, because the listener only fires on later selections.
        setStatus(0);
    }

    private void setStatus(int index) {

        // Walks every tab so exactly one is styled as selected; with 4 tabs and index 2, tab 2 is
        // bold black_17 and tabs 0, 1 and 3 are plain grey.
        for (int i = 0; i < slidLayout.getTabCount(); i++) {
            TextView tvTitle = slidLayout.getTitleView(i);
            if (i == index) {
                tvTitle.setTextColor(getResources().getColor(R.color.black_17));
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tvTitle.setTextColor(Color.parseColor("#A1A1A1"));
                tvTitle.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    public void setData(Object data) {

    }
    @OnClick({R.id.iv_back})
    public void onBtnClick(View view){
        if(view.getId() == R.id.iv_back){
            onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        // The bottom bar is shown before the base handling runs.
        mainActivity.showBottom();
        return super.onBackPressed();
    }
}
