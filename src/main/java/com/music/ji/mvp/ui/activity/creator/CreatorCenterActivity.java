/*
 * Shows the creator center menu. On init it asks the presenter for the country list and passes the
 * reply to Constant. Each card click opens either the certification flow with a role code (1 or 3)
 * or WapActivity with a title and url, and the music and anchor cards point at the same page,
 * differing only in title.
 */
package com.music.ji.mvp.ui.activity.creator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerCreatorCenterComponent;
import com.music.ji.di.module.CreatorCenterModule;
import com.music.ji.mvp.contract.CreatorCenterContract;
import com.music.ji.mvp.model.entity.CountryEntity;
import com.music.ji.mvp.presenter.CreatorCenterPresenter;
import com.music.ji.mvp.ui.activity.WapActivity;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

/**
 * @description 创作者中心
 */
public class CreatorCenterActivity extends BaseActivity<CreatorCenterPresenter>
        implements CreatorCenterContract.View {


    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    protected int getContentView() {
        return R.layout.activity_creator_center;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCreatorCenterComponent.builder()
                .appComponent(appComponent)
                .creatorCenterModule(new CreatorCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tv_title.setText(R.string.creator_center);
        // The country list is requested on every init; the presenter's reply comes back through
        // handleCountryList.
        mPresenter.getCountryList();
    }


    @OnClick({R.id.cd_big_v, R.id.cd_anchor, R.id.cd_star, R.id.iv_back, R.id.cd_music})
    public void onBtnClick(View v) {
        int id = v.getId();
        if (id == R.id.cd_big_v) {
            Intent intent = new Intent(CreatorCenterActivity.this, CertificationBigVActivity.class);
            // Role 1 makes CertificationBigVActivity show the big V title; the star card's role 3
            // gives the star title.
            intent.putExtra("role", 1);
            startActivity(intent);
        } else if (id == R.id.cd_music) {
            // WapActivity receives its page title and address as the string extras "title" and
            // "url".
            Intent intent = new Intent(CreatorCenterActivity.this, WapActivity.class);
            intent.putExtra("title", getResources().getString(R.string.music_check));
            intent.putExtra("url", "https://music.example/music/index.html#/login");
            startActivity(intent);
        } else if (id == R.id.cd_star) {
            Intent intent = new Intent(CreatorCenterActivity.this, CertificationBigVActivity.class);
            intent.putExtra("role", 3);
            startActivity(intent);
        } else if (id == R.id.cd_anchor) {
            Intent intent = new Intent(CreatorCenterActivity.this, WapActivity.class);
            intent.putExtra("title", getResources().getString(R.string.anchor_check));
            intent.putExtra("url", "https://music.example/music/index.html#/login");
            startActivity(intent);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }


    @Override
    public void handleCountryList(List<CountryEntity> countryEntityList) {
        // Hands the list to Constant's static setter; this activity keeps no copy of its own.
        Constant.setCountry(countryEntityList);
    }


}
