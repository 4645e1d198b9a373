package com.music.ji.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.mvp.model.api.CommonService;
import com.music.ji.mvp.model.entity.AppVersionEntity;
import com.music.ji.mvp.ui.view.dialog.AlertMsgDialog;
import com.music.ji.sample.BuildConfig;
import com.lannovio.lib.utils.HToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Offers a newer app version: a dialog whose confirm button opens the download URL in the browser.
 */
public class UpdateAppManager {

    private final Activity mActivity;

    public UpdateAppManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * Asks the server for the latest version (common/checkAppVersion) and offers it, or tells the
     * user this build is the latest.
     */
    public void checkUpdate() {
        Map<String, Object> map = new HashMap<>();
        map.put("appVersion", BuildConfig.VERSION_NAME);
        App.getInstance().getAppComponent().repositoryManager()
                .obtainRetrofitService(CommonService.class)
                .checkAppVersion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!update(result.isSuccState() ? result.getData() : null)) {
                        HToast.showShort(R.string.already_latest_version);
                    }
                }, error -> HToast.showShort(R.string.already_latest_version));
    }

    /**
     * Shows the update dialog when entity describes a version newer than this build
     * (BuildConfig.VERSION_CODE). Returns whether it did.
     */
    public boolean update(AppVersionEntity entity) {
        if (entity == null || entity.getVersionCode() <= BuildConfig.VERSION_CODE
                || mActivity.isFinishing()) {
            return false;
        }
        AlertMsgDialog dialog = new AlertMsgDialog(mActivity);
        if (!TextUtils.isEmpty(entity.getDescription())) {
            dialog.setMsg(entity.getDescription());
        } else {
            dialog.setMsg(mActivity.getString(R.string.new_version_tips, entity.getVersionName()));
        }
        dialog.setBtnTxt(null, mActivity.getString(R.string.update_now));
        dialog.setCallBack(new AlertMsgDialog.IAlertMsgBtnListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSure() {
                download(entity.getDownloadUrl());
            }
        });
        dialog.show();
        return true;
    }

    private void download(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // No browser installed: nothing to open the link with.
        }
    }
}
