/*
 * A splash screen that decides where the app starts. On first launch, a privacy dialog must be
 * accepted before analytics start and the runtime config is requested, and declining finishes this
 * activity. handleRuntimeConfig then schedules a handler message 500 ms later. What 1 opens
 * AdActivity with a startup banner whose image is already cached; what 0 goes to MainActivity when
 * a cookie is stored, or to login otherwise. A banner that is not cached yet is downloaded and
 * saved, and the handler finishes this activity after navigating.
 */
package com.music.ji.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerLauncherComponent;
import com.music.ji.di.module.LauncherModule;
import com.music.ji.mvp.contract.LauncherContract;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.LauncherEntity;
import com.music.ji.mvp.presenter.LauncherPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.activity.login.LoginAccountActivity;
import com.music.ji.mvp.ui.view.dialog.AlertSafeDialog;
import com.music.ji.mvp.ui.view.wheel.AppConfig;
import com.music.ji.util.AppUtils;
import com.music.ji.util.FileUtil;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.DataHelper;

import java.io.File;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity<LauncherPresenter> implements LauncherContract.View {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLauncherComponent
                .builder()
                .appComponent(appComponent)
                .launcherModule(new LauncherModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onDestroy() {
        // Drops any pending navigation message so a destroyed launcher does not open another
        // screen later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // what == 0: 进入主页或登录页; 其他: 显示启动广告
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                // Any non-empty cookie leads to MainActivity, and an empty or missing one leads to
                // login.
                if (!TextUtils.isEmpty(AppUtils.getCookie())) {
                    MainActivity.startMainActivity(LauncherActivity.this);
                } else {
                    Intent intent = new Intent(LauncherActivity.this, LoginAccountActivity.class);
                    startActivity(intent);
                }
            } else {
                BannerEntity banner = (BannerEntity) msg.obj;
                Intent intent = new Intent(LauncherActivity.this, AdActivity.class);
                intent.putExtra("banner", (Parcelable) banner);
                startActivity(intent);
            }
            finish();
            return false;
        }
    });

    @BindView(R.id.iv_banner)
    ImageView iv_banner;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // -1 is the default when the key was never written, so the dialog shows until the user
        // accepts once. After that the stored value is 1.
        int isFirst = DataHelper.getIntergerSF(this, "isFirst", -1);
        if (isFirst == -1) {
            AlertSafeDialog alertSafeDialog = new AlertSafeDialog(this);
            alertSafeDialog.setTitle("隐私申明");
            alertSafeDialog.setBtnTxt("拒绝", "同意");
            alertSafeDialog.setCallBack(new AlertSafeDialog.IAlertMsgBtnListener() {
                @Override
                public void onSure() {
                    DataHelper.setIntergerSF(LauncherActivity.this, "isFirst", 1);
                    // Analytics start only after consent, and before the config request.
                    App.getApp().initUmeng();
                    mPresenter.getRuntimeConfig();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
            alertSafeDialog.show();
        } else {
            mPresenter.getRuntimeConfig();
        }

    }

    @Override
    public void handleRuntimeConfig(LauncherEntity launcherEntity) {
        // A null startup banner goes straight on to main or login after 500 ms.
        if (launcherEntity.getStartup_bannner() != null) {
            // The entity is kept in the static field only when a banner exists.
            AppConfig.launcherEntity = launcherEntity;
            BannerEntity banner = launcherEntity.getStartup_bannner();
            String url = "https://oss.example/" + banner.getImagePath();
            // The cache path comes from the URL alone, so the same banner maps to the same file on
            // every launch.
            String fileName = Constant.getImgCache() + "/" + FileUtil.getFileName(url);
            File file = new File(fileName);
            if (file.exists()) {
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = banner;
                // Message 1 carries the banner to the handler, which passes it to AdActivity as a
                // Parcelable.
                handler.sendMessageDelayed(msg, 500);
            } else {
                // Navigation is scheduled without waiting for the download. The ad only appears on
                // a launch where the file was already saved.
                handler.sendEmptyMessageDelayed(0, 500);
                // 下载广告图并缓存到本地
                Glide.with(LauncherActivity.this).load(url)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Saves the loaded image under the cache file name checked above.
                                // Returning false lets Glide still set the image on iv_banner.
                                FileUtil.saveBitmapFile(((BitmapDrawable) resource).getBitmap(), fileName);
                                return false;
                            }
                        })
                        .into(iv_banner);
            }
        } else {
            handler.sendEmptyMessageDelayed(0, 500);
        }

    }
}
