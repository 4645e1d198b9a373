/*
 * Remote control screen for a DLNA cast. Buttons send volume, mute, seek, play, pause and stop
 * commands through the DLNASender singleton. Results come back through one callback keyed by
 * method name, which moves to the UI thread, updates the position and volume text, and keeps
 * isPlay and isMute matched to the replies. onCreate configures the sender and registers the
 * callback, and onDestroy removes it.
 */
package com.melvovan.wxdlnasenderdemo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.bean.PositionInfo;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;

public class ControlActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ControlActivity";

    private TextView tvPosition;
    private TextView tvVolume;
    private TextView btnPauseOrPlay;
    private TextView btnMute;


    /**
     * Both flags change only in callback replies, never on click, so the toggle labels follow
     * confirmed state. isPlay starts true, so the first press of the play/pause button sends
     * pause.
     */
    private boolean isMute = false;
    private boolean isPlay = true;

    /**
     * Every branch runs inside runOnUiThread, so the views are touched on the main thread whatever
     * thread the sender calls back on.
     */
    private final WXDLNAMethodCallback callback = new WXDLNAMethodCallback() {
        @Override
        public void onSuccess(String method, Object obj) {
            Log.d(TAG, "callback suc:" + method + " obj:" + obj);
            runOnUiThread(() -> {
                switch (method) {
                    // A GetPosition reply and an UpdatePosition result render the same way. If obj
                    // is not a PositionInfo, the text is left unchanged.
                    case "GetPosition":
                    case "UpdatePosition":
                        if (obj instanceof PositionInfo) {
                            tvPosition.setText(getString(R.string.dlna_control_get_position) + ":" + ((PositionInfo) obj).getRelTime());
                        }
                        break;
                    // After a confirmed Play, the button offers pause ("暂停"). After Pause it
                    // offers play ("播放"), and the next click sends the matching command.
                    case "Play":
                        isPlay = true;
                        btnPauseOrPlay.setText("暂停");
                        break;
                    case "Pause":
                        isPlay = false;
                        btnPauseOrPlay.setText("播放");
                        break;
                    case "Stop":
                        Toast.makeText(ControlActivity.this, "停止dlna投射", Toast.LENGTH_SHORT).show();
                        break;
                    case "GetVolume":
                    // Any obj type is shown, because it is joined into the text by string
                    // concatenation.
                    case "SetVolume":
                        tvVolume.setText(getString(R.string.dlna_control_get_volume) + ":" + obj);
                        break;
                    case "GetMute":
                    case "SetMute":
                        // Only a Boolean reply updates isMute and the mute label. Any other
                        // payload leaves both as they were.
                        if (obj instanceof Boolean) {
                            isMute = (boolean) obj;
                            if (isMute) {
                                btnMute.setText("解除静音");
                            } else {
                                btnMute.setText("静音");
                            }
                        }
                        break;
                    case "SeekTo":
                        if (obj instanceof Integer) {
                            Log.d(TAG, "SEEK_TO:" + obj);
                        }
                        break;
                    // The playback state is only logged here, and the UI does not change.
                    case "GetState":
                        if (obj instanceof Constant.State) {
                            Constant.State result = (Constant.State) obj;
                            switch (result) {
                                case Loading:
                                    Log.d(TAG, "Loading");
                                    break;
                                case Play:
                                    Log.d(TAG, "Play");
                                    break;
                                case Pause:
                                    Log.d(TAG, "Pause");
                                    break;
                                case Stop:
                                    Log.d(TAG, "Stop");
                                    break;
                                case Complete:
                                    Log.d(TAG, "Complete");
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            });
        }

        @Override
        public void onFailure(String method, int errorCode, final String msg) {
            Log.d(TAG, "callback fail:" + method + " errorCode:" + errorCode + " errorMsg:" + msg);

            runOnUiThread(() -> Toast.makeText(ControlActivity.this, method + ":" + msg, Toast.LENGTH_SHORT).show());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlna_control);
        tvPosition = findViewById(R.id.tv_get_position);
        tvVolume = findViewById(R.id.tv_get_volume);
        btnPauseOrPlay = findViewById(R.id.btn_pause_or_play);
        btnMute = findViewById(R.id.btn_volume_mute);
        findViewById(R.id.btn_exit).setOnClickListener(this);
        findViewById(R.id.btn_volume_up).setOnClickListener(this);
        findViewById(R.id.btn_volume_down).setOnClickListener(this);
        btnMute.setOnClickListener(this);
        findViewById(R.id.btn_seek_back).setOnClickListener(this);
        findViewById(R.id.btn_seek_front).setOnClickListener(this);
        btnPauseOrPlay.setOnClickListener(this);

        // The sender settings are applied on each onCreate. The chain ends with addCallback, so
        // replies reach this screen from here on.
        DLNASender.getInstance()
                .setMaxVolume(100)//设置最大音量
                .setCurrentVolume(20)//设置当前音量
                .setNeedPositionCallback(true)//设置是否需要进度反馈
                .setRequestInterval(1)//设置刷新时间间隔
                .addCallback(callback);//设置回调
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_volume_up) {
            // The boolean gives the direction (true for the up button), and 5 is the step passed
            // to the sender.
            DLNASender.getInstance().setVolume(true, 5);
        } else if (v.getId() == R.id.btn_volume_down) {
            DLNASender.getInstance().setVolume(false, 5);
        } else if (v.getId() == R.id.btn_volume_mute) {
            // Sends the opposite of the last confirmed mute state. The label only changes when the
            // SetMute reply arrives.
            DLNASender.getInstance().setMute(!isMute);
        } else if (v.getId() == R.id.btn_seek_back) {
            // Seeks backward (false) or forward (true) by a step of 5.
            DLNASender.getInstance().seekTo(false, 5);
        } else if (v.getId() == R.id.btn_seek_front) {
            DLNASender.getInstance().seekTo(true, 5);
        } else if (v.getId() == R.id.btn_pause_or_play) {
            // isPlay chooses the command, so a click made before a reply arrives sends the same
            // command again.
            if (isPlay) {
                DLNASender.getInstance().pause();
            } else {
                DLNASender.getInstance().play();
            }
        } else if (v.getId() == R.id.btn_exit) {
            // The cast is stopped before the screen closes.
            DLNASender.getInstance().stopDLNA();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the singleton would keep this callback and its activity, and later replies
        // would update views of a finished screen.
        DLNASender.getInstance().removeCallback(callback);
    }
}
