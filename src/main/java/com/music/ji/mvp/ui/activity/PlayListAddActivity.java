/*
 * Entry screen for adding songs to a playlist. It reads the playlist passed under "playList", and
 * a tap on the search bar opens PlayListSearchActivity with that same playlist under the same key.
 * No component is set up, so it has no presenter.
 */
package com.music.ji.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.lannovio.lib.di.component.AppComponent;

public class PlayListAddActivity extends BaseActivity {
    CDMediaItemEntity itemEntity;

    @Override
    protected int getContentView() {
        return R.layout.activity_play_list_add;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Null if the extra is absent. In that case null is forwarded, and the search screen then
        // sends no add requests.
        itemEntity = getIntent().getParcelableExtra("playList");
    }

    @OnClick({R.id.iv_back, R.id.rl_search})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.rl_search) {

            Intent intent = new Intent(this, PlayListSearchActivity.class);
            intent.putExtra("playList", itemEntity);
            startActivity(intent);

        }
    }


}
