/*
 * Shows a full-screen, tabbed list of video categories. On setup it asks the injected presenter
 * for a style list. When handleStyleByParentList receives the entries, it builds one
 * VideoListDetailFragment page per entry and binds the tab strip to the pager. Selecting a tab
 * stops playback in the current page and enlarges the chosen title, and a tips overlay stays
 * visible until tapped.
 */
package com.music.ji.mvp.ui.activity.video;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentAutoPageAdapter;
import com.music.ji.mvp.ui.fragment.VideoListDetailFragment;
import com.music.ji.mvp.ui.fragment.search.SearchVideoAllFragment;
import com.music.ji.mvp.ui.view.NoScrollViewPager;
import com.music.ji.util.SystemBarUtils;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.DataHelper;

import java.util.List;

public class VideoListActivity extends BaseActivity<StyleByParentListPresenter> implements StyleByParentListContract.View  {


    /**
     * Stays null until handleStyleByParentList runs, and setStatus reads the current fragment from
     * it, so tab handling depends on that callback having built the pages.
     */
    AppFragmentAutoPageAdapter pageAdapter;
    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Tab titles, index-aligned with the style list given to pageAdapter, so tab i names page i.
     */
    String[] titles;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Supplies mPresenter, with the module given this activity as its view; initWidget calls
        // mPresenter, so it must be set by then.
        DaggerStyleByParentListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .styleByParentListModule(new StyleByParentListModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Lets content draw under the status bar and requests dark status bar icons, before
        // SystemBarUtils applies its immersive setup.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        SystemBarUtils.immersiveStatusBar(this);

        tv_title.setText(R.string.music_video);
        iv_back.setImageResource(R.drawable.iv_white_back);
        tv_title.setTextColor( getResources().getColor(R.color.white));
        iv_share.setImageResource( R.drawable.search_white);
        iv_share.setVisibility(View.VISIBLE);
        slidLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setStatus(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });



        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewpager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts the style list load; the tabs and pages appear only once handleStyleByParentList
        // is called with the result.
        mPresenter.getStyleListByParent(29);

        // The overlay shows while the stored flag is still at its default 0, and tapping it in
        // onBtnClick stores 1, so it appears only until first dismissed.
        if(DataHelper.getIntergerSF(VideoListActivity.this,"music_video_tips",0)==0){
            findViewById(R.id.rl_tips).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop, so the screen is kept on only while the activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * Stops playback in the fragment the adapter reports as current, then sizes every tab title:
     * 16 for the selected tab, 14 for the rest. Example: three tabs and position 1 give 14, 16,
     * 14. The cast holds because pageAdapter is built with VideoListDetailFragment pages.
     */
    private void setStatus(int position) {
        VideoListDetailFragment fragment = ((VideoListDetailFragment) pageAdapter.getCurFragment());
        fragment.stopVideoPlay();
        TextView titleView;
        for (int i = 0; i < slidLayout.getTabCount(); i++) {
            titleView = slidLayout.getTitleView(i);
            if (i == position) {
                titleView.setTextSize(16.0f);
            } else {
                titleView.setTextSize(14.0f);
            }
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_video_list;
    }

    @OnClick({R.id.iv_back, R.id.rl_tips, R.id.iv_share})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.rl_tips) {
            // Persists the dismissal so initWidget will not show the tips overlay again.
            DataHelper.setIntergerSF(VideoListActivity.this,"music_video_tips",1);
            findViewById(R.id.rl_tips).setVisibility(View.GONE);
        } else if (view.getId() == R.id.iv_share) {
            FragmentPlayerActivity.startActivity(this,new Bundle(),SearchVideoAllFragment.class);
            new SearchVideoAllFragment();
        }
    }

    @Override
    public void handleStyleByParentList(List<StyleEntity> data) {
        titles = new String[data.size()];
        for(int i=0;i<data.size();i++){
            titles[i] = data.get(i).getName();
        }
        // Pages and titles come from the same list, so their counts match; the pager gets its
        // adapter before setViewPager binds the tab strip to it.
        pageAdapter = new AppFragmentAutoPageAdapter(getSupportFragmentManager(), data, VideoListDetailFragment.class);
        viewpager.setScroll(true);
        viewpager.setAdapter(pageAdapter);
        slidLayout.setViewPager(viewpager,titles);
        // Applies the selected-title sizing to the first tab right after binding.
        setStatus(0);

    }
}
