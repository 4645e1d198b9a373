/*
 * Lets the user pick a local image, audio or video, enter or default to a network video address,
 * choose a fixed encrypted stream, or request a list, then hands the choice to DeviceActivity as
 * intent extras. Local picks first check storage permission, then open a system picker whose
 * result comes back in onActivityResult. That method resolves the returned Uri to a file path
 * before launching DeviceActivity. mMediaPath holds the latest chosen source across these steps,
 * and the shared DLNASender instance is torn down when this activity is destroyed.
 */
package com.melvovan.wxdlnasenderdemo;

import android.Manifest.permission;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.util.Util;

public class WXDLNASenderActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText editText;
    /**
     * Request code shared by all three pickers, so one branch in onActivityResult handles image,
     * audio and video results alike.
     */
    private static final int CODE_REQUEST_MEDIA = 1011;
    private String mMediaPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlna_sender);
        findViewById(R.id.btn_audio).setOnClickListener(this);
        findViewById(R.id.btn_video).setOnClickListener(this);
        findViewById(R.id.btn_pic).setOnClickListener(this);
        findViewById(R.id.btn_video_net).setOnClickListener(this);
        findViewById(R.id.btn_video_secret).setOnClickListener(this);
        findViewById(R.id.btn_video_list).setOnClickListener(this);
        editText = findViewById(R.id.et_address);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_pic) {
            // When storage permission is missing, this click only asks for it. The picker opens on
            // a later click once permission is granted, because no picker call follows the request
            // here; the audio and video branches behave the same way.
            if (PermissionChecker.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission.WRITE_EXTERNAL_STORAGE}, 101);
            } else {
                selectImage();
            }
        } else if (i == R.id.btn_audio) {
            if (PermissionChecker.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission.WRITE_EXTERNAL_STORAGE}, 101);
            } else {
                selectAudio();
            }
        } else if (i == R.id.btn_video) {
            if (PermissionChecker.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission.WRITE_EXTERNAL_STORAGE}, 101);
            } else {
                selectVideo();
            }
        } else if (i == R.id.btn_video_net) {
            // The typed text is passed on as it stands; an empty field falls back to the built-in
            // address below.
            mMediaPath = editText.getText().toString();
            if (TextUtils.isEmpty(mMediaPath)) {
                mMediaPath = "http://vfx.mtime.cn/Video/2019/03/17/mp4/190317150237409904.mp4";
            }
            Intent intent1 = new Intent(this, DeviceActivity.class);
            intent1.putExtra("url", mMediaPath);
            startActivity(intent1);
        } else if (i == R.id.btn_video_secret) {
            mMediaPath = "http://hls.videocc.net/4e57c0a7a7/2/4e57c0a7a7b239cc5abdf304c8797902_1.m3u8";
            Intent intent1 = new Intent(this, DeviceActivity.class);
            intent1.putExtra("url", mMediaPath);
            // Unlike the other launches from onClick, this one adds decryptKey and decryptIv
            // extras alongside the url.
            intent1.putExtra("decryptKey", "YOUR_DECRYPT_KEY");
            intent1.putExtra("decryptIv", "YOUR_DECRYPT_IV");
            startActivity(intent1);
        } else if (i == R.id.btn_video_list) {
            Intent intent1 = new Intent(this, DeviceActivity.class);
            // No url is passed here; DeviceActivity receives only the isList flag.
            intent1.putExtra("isList", true);
            startActivity(intent1);
        }
    }

    /**
     * 选择视频
     */
    private void selectVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        startActivityForResult(intent, CODE_REQUEST_MEDIA);
    }

    /**
     * 选择音频
     */

    private void selectAudio() {
        // The image and video pickers give only a MIME type and let the system choose the source,
        // while this one names the MediaStore external audio collection directly.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, CODE_REQUEST_MEDIA);
    }

    /**
     * 选择图片
     */
    private void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, CODE_REQUEST_MEDIA);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the instance returned by getInstance together with this screen, so it is
        // released when the activity goes away.
        DLNASender.getInstance().destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_REQUEST_MEDIA) {
            // A cancelled pick, or a result without data, returns here and leaves mMediaPath
            // unchanged.
            if (resultCode != RESULT_OK || null == data) {
                return;
            }
            Uri uri = data.getData();
            String path;
            // From API 19 (KITKAT) on, Util resolves the returned Uri to a real path; on older
            // versions the Uri's own path part is used directly.
            if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
                path = Util.getRealPathFromUriAboveApi19(this, uri);
            } else {
                path = uri.getPath();
            }
            mMediaPath = path;

            //启动DeviceActivity
            Intent intent = new Intent(this, DeviceActivity.class);
            intent.putExtra("url", mMediaPath);
            intent.putExtra("decryptKey", "");
            intent.putExtra("decryptIv", "");
            // NEW_TASK is set only on this launch; the launches in onClick use default flags.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
