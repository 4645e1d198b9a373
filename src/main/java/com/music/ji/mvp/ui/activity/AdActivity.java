/*
 * Shows a full-screen advert image passed in as a parcelable banner, with a skip label that counts
 * down once a second. A Handler drives the timer: message 1 is a tick and message 0 leaves the
 * screen. On leaving, a stored cookie sends the user to the main screen, otherwise to login. The
 * activity then finishes.
 */
package com.music.ji.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.activity.login.LoginAccountActivity;
import com.music.ji.util.AppUtils;
import com.lannovio.lib.di.component.AppComponent;

public class AdActivity extends BaseActivity {

    @BindView(R.id.iv_ad)
    ImageView  iv_ad;

    @BindView(R.id.tv_skip)
    TextView tv_skip;

    /**
     * Seconds left on the countdown; it starts at 5 and drops by one per tick message.
     */
    int t=5;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        BannerEntity bannerEntity = getIntent().getParcelableExtra("banner");
        // The banner's image path is appended to a fixed host prefix to form the URL Glide loads.
        String path = "https://media-test.example/"+bannerEntity.getImagePath();
        Glide.with(this)
                .load(path)
                .into(iv_ad);
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping posts the leave message at once and removes the pending tick, so the
                // countdown cannot post a second leave message.
                handler.sendEmptyMessageDelayed(0,0);
                handler.removeMessages(1);
            }
        });
        //开启计时
        handler.sendEmptyMessageDelayed(1,1000);
        // Shows the starting value of 5 before the first tick, which arrives one second later.
        tv_skip.setText(getResources().getString(R.string.ad_skip,t));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ad;
    }

    @Override
    protected void onDestroy() {
        // Drops queued ticks and leave messages so no navigation or label update runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // A non-empty cookie is taken as a logged-in session, which picks the main screen over
            // login.
            if (message.what ==0){
                if (!TextUtils.isEmpty(AppUtils.getCookie())) {
                    MainActivity.startMainActivity(AdActivity.this);
                }else {
                    Intent intent = new Intent(AdActivity.this, LoginAccountActivity.class);
                    startActivity(intent);
                }
                finish();
            }else if (message.what == 1){
                // Trace: ticks take t from 5 down to 0; at 0 the leave message is posted, so the
                // advert shows for about five seconds, and the label still updates to 0.
                t --;
                if (t < 1){
                    handler.sendEmptyMessageDelayed(0,0);
                }else {
                    handler.sendEmptyMessageDelayed(1,1000);
                }
                tv_skip.setText(getResources().getString(R.string.ad_skip,t));
            }
            return false;
        }
    });

}
