/*
 * Shows the about screen: a version label and rows that start an update check, a phone call,
 * account cancellation and two web pages. One ButterKnife handler routes all clicks by view id.
 * The phone row first asks for CALL_PHONE at runtime, and onRequestPermissionsResult only reports
 * the outcome with a toast, so the user has to tap again to dial.
 */
package com.music.ji.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.util.SystemBarUtils;
import com.music.ji.util.UpdateAppManager;
import com.lannovio.lib.di.component.AppComponent;

public class AboutVersionActivity extends BaseActivity {


    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * No component is built, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Requests dark status bar icons and lets the layout extend under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        SystemBarUtils.immersiveStatusBar(this);
        tv_title.setText(R.string.about_app);
        // The version shown is a fixed literal appended to the localized label, not read from the
        // package, so it has to be updated by hand.
        tv_version.setText(getResources().getString(R.string.version_msg) + "1.0.6");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_about_version;
    }


    @OnClick({R.id.rl_update_version, R.id.rl_call_us
            , R.id.rl_unregister, R.id.tv_user_agree, R.id.tv_hide_agree
    })
    public void onBtnClick(View view) {
        if (view.getId() == R.id.rl_update_version) {
            // A new UpdateAppManager is created on each tap; the check itself runs inside that
            // class.
            UpdateAppManager updateAppManager = new UpdateAppManager(this);
            updateAppManager.checkUpdate();
        } else if (view.getId() == R.id.rl_call_us) {
            // ACTION_CALL dials without a confirmation screen and needs CALL_PHONE. Request code 1
            // here must match the check in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:5550100"));
                startActivity(intent);
            }
        } else if (view.getId() == R.id.rl_unregister) {
            Intent intent = new Intent(this, UnRegisterActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_user_agree) {
            // Both web pages open through WapActivity, with a title extra and a url extra.
            Intent intent = new Intent(this, WapActivity.class);
            intent.putExtra("title", getResources().getString(R.string.user_agree));
            intent.putExtra("url", "https://app.example/wap/agreement.html");
            startActivity(intent);
        } else if (view.getId() == R.id.tv_hide_agree) {
            Intent intent = new Intent(this, WapActivity.class);
            intent.putExtra("title", getResources().getString(R.string.hide_agree));
            intent.putExtra("url", "https://app.example/wap/privacy.html");
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults array, which Android delivers when the request is cancelled,
            // is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "获取权限成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
