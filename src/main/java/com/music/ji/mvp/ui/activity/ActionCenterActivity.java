/*
 * Renders the check-in and points screen. User details arrive as a parcelable extra. The month's
 * sign-in grid, streak progress, reward values and store items come back from the presenter
 * through handleSignList and handleCommodityList. A scroll listener on the app bar fades the
 * toolbar from transparent to white, and swaps the title and back icon between white and dark, as
 * the header collapses. Tapping sign-in calls the presenter, and handleSign then re-requests the
 * sign list so the grid and streak refresh.
 */
package com.music.ji.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerActionCenterComponent;
import com.music.ji.di.module.ActionCenterModule;
import com.music.ji.mvp.contract.ActionCenterContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.SignInDayEntity;
import com.music.ji.mvp.model.entity.StoreCommoditiesEntity;
import com.music.ji.mvp.presenter.ActionCenterPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.ActionDayAdapter;
import com.music.ji.mvp.ui.adapter.StoreItemAdapter;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.SystemBarUtils;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 行为中心
 */
public class ActionCenterActivity extends BaseActivity<ActionCenterPresenter> implements ActionCenterContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout main_collapsing;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_sign_day)
    TextView tv_sign_day;
    @BindView(R.id.tv_core)
    TextView tv_core;
    @BindView(R.id.action_progress)
    ContentLoadingProgressBar action_progress;
    @BindView(R.id.tv_scores_3)
    TextView tv_scores_3;
    @BindView(R.id.tv_scores_5)
    TextView tv_scores_5;
    @BindView(R.id.tv_scores_7)
    TextView tv_scores_7;
    @BindView(R.id.tv_sign_in)
    TextView tv_sign_in;
    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;
    @BindView(R.id.iv_role)
    ImageView iv_role;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.rv_action_time)
    RecyclerView rv_action_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.rl_vip)
    View rl_vip;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Read once from the intent. It stays null when the extra is missing, and then the header and
     * score texts are left as laid out.
     */
    MediasUserEntity userEntity;
    ActionDayAdapter dayAdapter;
    StoreItemAdapter storeAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity bound as the view and injects mPresenter.
        DaggerActionCenterComponent
                .builder()
                .appComponent(appComponent)
                .actionCenterModule(new ActionCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_action_centerl;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        SystemBarUtils.immersiveStatusBar(this);

        getWindow().getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        tv_title.setText(R.string.action_center);
        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.main_collapsing);
        collapsingToolbarLayout.setTitle("  ");
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Maps the collapse distance to 0..1. With a scroll range of 400 and an offset of
                // -200 the fraction is 0.5, which gives white at alpha 127.
                int maxScroll = appBarLayout.getTotalScrollRange();
                float percentage = (float) (Math.abs(verticalOffset * 1.0f)) / maxScroll;
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, percentage));
            }
        });

        // Placeholder value until handleSignList sets the streak-based progress.
        action_progress.setProgress(50);
        dayAdapter = new ActionDayAdapter();
        // Seven columns lay the month out one week per row.
        rv_action_time.setLayoutManager(new GridLayoutManager(this, 7));
        rv_action_time.setAdapter(dayAdapter);

        if (getIntent() != null) {
            userEntity = getIntent().getParcelableExtra("userEntity");
            if (userEntity != null) {
                // The role badge is only updated when a head photo path is present; otherwise
                // iv_role keeps its layout visibility.
                if (!TextUtils.isEmpty(userEntity.getHeadPhotoPath())) {
                    ImageLoader.with(this).load(ImgUrlUtils.getImgFill300_300(userEntity.getHeadPhotoPath())).asCircle().into(iv_user_header);
                    if (userEntity.getRole() > 0) {
                        iv_role.setVisibility(View.VISIBLE);
                        iv_role.setImageResource(Constant.getRoleImg(userEntity.getRole()));
                    } else {
                        iv_role.setVisibility(View.GONE);
                    }
                }
                tv_nickname.setText(userEntity.getNickName());
                rl_vip.setVisibility(userEntity.getVipFlag() != 0 ? View.VISIBLE : View.GONE);

                String currentScoreStr = getResources().getString(R.string.current_score) + userEntity.getScore();
                SpannableString spannableString = new SpannableString(currentScoreStr);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ED4C4A"));
                // The colour span covers just the number after the label. With a 5-character label
                // and a score of 120 it spans characters 5 to 8, end exclusive.
                spannableString.setSpan(colorSpan, getResources().getString(R.string.current_score).length(), getResources().getString(R.string.current_score).length() + ("" + userEntity.getScore()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_sign_day.setText(spannableString);
                // Both texts start with the score; handleSignList later replaces tv_sign_day with
                // the streak text.
                tv_core.setText(spannableString);
            }
        }

        // Both results arrive through the view callbacks. handleCommodityList writes into
        // storeAdapter, so that adapter must exist by the time the commodity list is delivered.
        mPresenter.getSignList();
        mPresenter.getCommodityList();

        Calendar calendar = Calendar.getInstance();
        int month = 1 + calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        // Calendar months are 0-based, hence the +1, and the month in the label is not zero
        // padded.
        String currentTime = calendar.get(Calendar.YEAR) + "-" + month;
        tv_time.setText(currentTime);

        storeAdapter = new StoreItemAdapter();
        rv_goods.setLayoutManager(new GridLayoutManager(this, 3));
        rv_goods.setAdapter(storeAdapter);
    }

    /**
     * Scales the colour's own alpha by fraction. For white (alpha 255), a fraction of 0.6 gives
     * 153, which is above 150, so the dark status bar icons, dark title and dark back arrow are
     * used. A fraction of 0.95 gives 242, which is snapped to fully opaque 255. Because this runs
     * on every offset change, it also resets the window's system UI flags each time.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        if (alpha > 240) {
            alpha = 255;
        }
        if (alpha > 150) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            tv_title.setTextColor(getResources().getColor(R.color.black_17));
            iv_back.setImageResource(R.drawable.iv_back);
        } else {
            getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            tv_title.setTextColor(getResources().getColor(R.color.white));
            iv_back.setImageResource(R.drawable.iv_white_back);
        }
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Setting the date to 1 and rolling it back by one wraps within the same month. The result is
     * the month's last day, e.g. 28 for February in a non-leap year, and the month itself never
     * changes.
     */
    public static int getCurrentMonthLastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    boolean hasSigned = false;
    /**
     * Progress values for streaks of 0 to 7 consecutive days. handleSignList caps the streak at 7,
     * so index 7 (92) is the highest one used.
     */
    int[] progressIndex = {0, 12, 25, 38, 51, 65, 79, 92};

    @Override
    public void handleSignList(SignInDayEntity entity) {
        String signInDay = getResources().getString(R.string.sign_in_day) + entity.getContinualDays() + getResources().getString(R.string.day);
        SpannableString spannableString = new SpannableString(signInDay);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ED4C4A"));
        spannableString.setSpan(colorSpan, getResources().getString(R.string.sign_in_day).length(), getResources().getString(R.string.sign_in_day).length() + ("" + entity.getContinualDays()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_sign_day.setText(spannableString);

        dayAdapter.setDays(entity.getDays(), tv_sign_in);
        int maxCount = getCurrentMonthLastDay();
        // One cell per day of the current month, holding values 0 to maxCount-1; the signed days
        // themselves come from entity.getDays().
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < maxCount; i++) {
            list.add(i);
        }
        dayAdapter.setList(list);


        // Example: a 3-day streak reads progressIndex[3] = 38, while a 10-day streak is capped to
        // 7 and reads 92.
        int day = entity.getContinualDays();
        if (day > 7) {
            day = 7;
        }
        int index = progressIndex[day];
        action_progress.setProgress(index);

        tv_scores_3.setText(entity.getSign_continual_score_3() + getResources().getString(R.string.score));
        tv_scores_5.setText(entity.getSign_continual_score_5() + getResources().getString(R.string.score));
        tv_scores_7.setText(entity.getSign_continual_score_7() + getResources().getString(R.string.score));
    }

    @Override
    public void handleCommodityList(List<StoreCommoditiesEntity> entities) {
        storeAdapter.setList(entities);
    }

    @OnClick({R.id.tv_sign_in, R.id.iv_back})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.tv_sign_in) {
            mPresenter.sign();
        } else if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void handleSign(BaseResult result) {
        // Reloads the sign list whatever the result contains, so the grid, streak text and
        // progress reflect the new check-in.
        mPresenter.getSignList();
    }
}
