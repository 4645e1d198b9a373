/*
 * Shows a two-page swipeable list of hot items, each page a HotListFragment that the auto page
 * adapter builds from one StyleEntity, under a sliding tab strip whose titles come from a string
 * array. The header's share icon works as a search button that opens HotSearchActivity, and the
 * back icon closes the screen. setStatus keeps the tab title styling in step: it runs once at
 * start and again on each tab selection.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import android.content.Intent;
import android.graphics.Color;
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
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentAutoPageAdapter;
import com.music.ji.mvp.ui.fragment.HotListFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class JiQuanHotListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.slidLayout)
    SlidingTabLayout slidLayout;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    AppFragmentAutoPageAdapter pageAdapter;


    /**
     * Read from the "select_topic" intent extra in initWidget and left at 0 when the extra is
     * absent. JiQuanSubmitActivity passes 1 when it opens this screen for a result.
     */
    public int select_topic=0;
    public JiQuanHotListActivity() {
    }

    @OnClick({R.id.iv_back,R.id.iv_share})
    public void onBtnClick(View v) {
        if(v.getId()==R.id.iv_back){
            finish();
        }else if(v.getId()==R.id.iv_share){
            startActivity(new Intent(this,HotSearchActivity.class));
        }

    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_square_channel;
    }



    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tv_title.setText(R.string.hot_circle);
        if(getIntent()!=null){
            select_topic=getIntent().getIntExtra("select_topic",0);
        }
        slidLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setStatus(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setImageResource(R.drawable.search_black);


        // There is one entity per page, in tab order: the first page gets id 121 and the second
        // gets id 0.
        List<StyleEntity> styleEntities=new ArrayList<>();
        StyleEntity entity=new StyleEntity();
        entity.setId(121);
        styleEntities.add(entity);
        StyleEntity entity1=new StyleEntity();
        entity1.setId(0);
        styleEntities.add(entity1);

        // The hot_style array supplies the tab titles and needs one entry per adapter page, two
        // here.
        String[] tabNames=getResources().getStringArray(R.array.hot_style);
        pageAdapter=new AppFragmentAutoPageAdapter(getSupportFragmentManager(),styleEntities, HotListFragment.class);
        viewpager.setAdapter(pageAdapter);
        slidLayout.setViewPager(viewpager, tabNames);
        // Styles the first tab at start, because the listener above only runs once a tab is
        // selected.
        setStatus(0);
    }



    /**
     * Sets the selected tab's title to size 16 and blue, and every other title to size 14. For
     * example, selecting position 1 of two tabs leaves tab 0 at 14 and tab 1 at 16.
     */
    private void setStatus(int selectIndex){
        for(int i=0;i<slidLayout.getTabCount();i++){
            TextView title=slidLayout.getTitleView(i);
            if(i==selectIndex){
                title.setTextSize(16);
                title.setTextColor(Color.parseColor("#6DB7FF"));
            }else{
                title.setTextSize(14);
            }
        }

    }




}
