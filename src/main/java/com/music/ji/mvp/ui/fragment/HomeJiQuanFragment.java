/*
 * Hosts three child fragments in a pager that cannot be swiped and switches between them only
 * through three header labels. A label click goes to updateTab, which moves the pager and restyles
 * the labels so that the selected one is bold, 19 sp and black_17 while the other two are 16 sp,
 * plain and #A1A1A1. The other header buttons open the submit or search screen, or ask the host
 * MainActivity to show its menu. initWidget never calls updateTab, so the first look of the labels
 * comes from the layout.
 */
package com.music.ji.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.jiquan.JiQuanSubmitActivity;
import com.music.ji.mvp.ui.activity.square.SquareStarSearchActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentPageAdapter;
import com.music.ji.mvp.ui.view.NoScrollViewPager;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class HomeJiQuanFragment extends HBaseFragment {


    @BindView(R.id.viewpager) NoScrollViewPager viewpager;
    @BindView(R.id.tv_square) TextView tv_square;
    @BindView(R.id.tv_follow) TextView tv_follow;
    @BindView(R.id.tv_around) TextView tv_around;

    /**
     * Built once in initWidget; its fragment order defines the page indices that updateTab relies
     * on.
     */
    AppFragmentPageAdapter pageAdapter;

    /**
     * Cast from getActivity in initWidget; the menu button needs it, so initWidget must have run
     * before any click.
     */
    MainActivity mainActivity;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_jiquan;
    }

    @Override
    protected void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // A host that is not a MainActivity makes this cast throw a ClassCastException.
        mainActivity = (MainActivity) getActivity();
        // The add order fixes the page indices: 0 square, 1 follow, 2 around. This order must
        // match the branches in onBtnClick and updateTab.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeCircleSquareFragment());
        fragments.add(new HomeCircleFragment());
        fragments.add(new HomeCircleDistanceFragment());
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        pageAdapter = new AppFragmentPageAdapter(getChildFragmentManager(),fragments);
        // With swiping off, the page changes only through updateTab, so the label styling cannot
        // drift from the visible page.
        viewpager.setScroll(false);
        viewpager.setAdapter(pageAdapter);
    }

    /**
     * Each listed view id is matched to one branch; the three labels map to pages 0, 1 and 2.
     */
    @OnClick({R.id.tv_square, R.id.tv_follow, R.id.tv_around,R.id.iv_create_jiquan,R.id.iv_menu,R.id.iv_search})
    public void onBtnClick(View view){
        if (view.getId()==R.id.tv_square){
            updateTab(0);
        }else if (view.getId()==R.id.tv_follow){
            updateTab(1);
        }else if (view.getId()==R.id.tv_around){
            updateTab(2);
        }else if (view.getId()==R.id.iv_create_jiquan){
            startActivity(new Intent(getActivity(),JiQuanSubmitActivity.class));
        }else if (view.getId()==R.id.iv_menu){
            mainActivity.showMenu();
        }else if (view.getId()==R.id.iv_search){
            Intent intent = new Intent(getActivity(),SquareStarSearchActivity.class);
            // The search screen receives an int extra under the key "hotMoment".
            intent.putExtra("hotMoment",1);
            startActivity(intent);
        }
    }

    /**
     * Takes page positions 0 to 2. Any other value still goes to setCurrentItem but leaves all
     * labels unchanged. For example, updateTab(1) shows the follow page and makes tv_follow bold,
     * 19 sp and black_17, while the square and around labels get 16 sp, plain and #A1A1A1.
     */
    private void updateTab(int poistion){
        viewpager.setCurrentItem(poistion);
        if (poistion==0){
            tv_square.setTextColor(getResources().getColor(R.color.black_17));
            tv_square.setTextSize(19);
            tv_square.setTypeface(Typeface.DEFAULT_BOLD);

            tv_follow.setTextColor(Color.parseColor("#A1A1A1"));
            tv_follow.setTextSize(16);
            tv_follow.setTypeface(Typeface.DEFAULT);

            tv_around.setTextColor(Color.parseColor("#A1A1A1"));
            tv_around.setTextSize(16);
            tv_around.setTypeface(Typeface.DEFAULT);
        }else if (poistion==1){
            tv_square.setTextColor(Color.parseColor("#A1A1A1"));
            tv_square.setTextSize(16);
            tv_square.setTypeface(Typeface.DEFAULT);

            tv_follow.setTextColor(getResources().getColor(R.color.black_17));
            tv_follow.setTextSize(19);
            tv_follow.setTypeface(Typeface.DEFAULT_BOLD);

            tv_around.setTextColor(Color.parseColor("#A1A1A1"));
            tv_around.setTextSize(16);
            tv_around.setTypeface(Typeface.DEFAULT);
        }else if (poistion==2){
            tv_square.setTextColor(Color.parseColor("#A1A1A1"));
            tv_square.setTextSize(16);
            tv_square.setTypeface(Typeface.DEFAULT);

            tv_follow.setTextColor(Color.parseColor("#A1A1A1"));
            tv_follow.setTextSize(16);
            tv_follow.setTypeface(Typeface.DEFAULT);

            tv_around.setTextColor(getResources().getColor(R.color.black_17));
            tv_around.setTextSize(19);
            tv_around.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * Ignores its data; this fragment receives nothing through this path.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Left empty because this fragment has no presenter to inject.
     */
    @Override
    public void setupFragmentComponent(AppComponent component) {

    }
}
