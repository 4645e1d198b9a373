/*
 * Shows the activity_send_ji_quan layout with no presenter type and an empty
 * setupActivityComponent, so nothing is injected.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.R;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.lannovio.lib.di.component.AppComponent;

public class SendJiQuanActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_send_ji_quan;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
