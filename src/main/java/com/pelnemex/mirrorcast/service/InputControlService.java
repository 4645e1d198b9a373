package com.pelnemex.mirrorcast.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.pelnemex.mirrorcast.R;
import com.pelnemex.mirrorcast.manager.CastManager;
import com.pelnemex.mirrorcast.screencast.mgr.TaskExecutor;
import com.pelnemex.mirrorcast.screencast.servlet.ChannelSocketServlet;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监听输入法状态并作相关操作
 */

public class InputControlService extends InputMethodService {


    private final String tag = "InputControlService";
    private View inputView;
    private RelativeLayout switchLayout;
    private RelativeLayout showLayout;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public InputControlService() {
    }

    @Override
    public void onCreate() {
        Log.d("InputControlService", "onCreate: ");
        super.onCreate();

        IntentFilter filter = new IntentFilter();
        filter.addAction("input_char_action");
        filter.addAction("input_text_action");
        filter.addAction("input_text_replace_action");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(inputReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(inputReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("InputControlService", "onDestroy!");
        TaskExecutor.getExecutor("SendMsg").execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("Action", "InputDisable");
                    Log.d("InputControlService", "onFinishInput json:" + json.toString());
                    ChannelSocketServlet.sendMessage(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        unregisterReceiver(inputReceiver);
        CastManager.getInstance().inputStarted = false;
    }

    @Override
    public boolean onShowInputRequested(int flags, boolean configChange) {
        WXCastLog.d(tag, "onShowInputRequested");
        TaskExecutor.getExecutor("SendMsg").execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("Action", "InputFocusChange");
                    json.put("HaveFocus", true);
                    Log.d("InputControlService", "onShowInputRequested json:" + json.toString());
                    ChannelSocketServlet.sendMessage(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return super.onShowInputRequested(flags, configChange);
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        WXCastLog.d(tag, "onFinishInputView");
        super.onFinishInputView(finishingInput);
        TaskExecutor.getExecutor("SendMsg").execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("Action", "InputFocusChange");
                    json.put("HaveFocus", false);
                    Log.d("InputControlService", "onFinishInput json:" + json.toString());
                    ChannelSocketServlet.sendMessage(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onInitializeInterface() {
        Log.d("InputControlService", "onInitializeInterface: ");
    }

    @Override
    public View onCreateInputView() {
        WXCastLog.d(tag, "onCreateInputView: ");
        inputView = getLayoutInflater().inflate(R.layout.input, null);
        switchLayout = (RelativeLayout) inputView.findViewById(R.id.rl_switch);
        showLayout = (RelativeLayout) inputView.findViewById(R.id.rl_show);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (switchLayout == null) {
                    return;
                }
                showLayout.setVisibility(View.VISIBLE);
                switchLayout.setVisibility(View.GONE);
            }
        }, 2000);
        switchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXCastLog.d(tag, "OnClick input");
                try {
                    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    m.showInputMethodPicker();
                } catch (Exception e) {
                    WXCastLog.e(e, "切换输入法失败：");
                }
            }
        });
        showLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLayout.setVisibility(View.GONE);
                switchLayout.setVisibility(View.VISIBLE);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (switchLayout == null) {
                            return;
                        }
                        showLayout.setVisibility(View.VISIBLE);
                        switchLayout.setVisibility(View.GONE);
                    }
                }, 2000);
            }
        });
        return inputView;
    }

    @Override
    public View onCreateCandidatesView() {
        Log.d("InputControlService", "onCreateCandidatesView: ");
        return null;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        CastManager.getInstance().inputStarted = true;
    }

    @Override
    public void onFinishInput() {

    }


    BroadcastReceiver inputReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("input_char_action".equals(intent.getAction())) {
                    int code = intent.getIntExtra("Code", -1);
                    Log.d("Input", "code:" + code);

                    InputConnection inputConnection = getCurrentInputConnection();
                    switch (code) {
                        case -11:// 右删除
                            inputConnection.deleteSurroundingText(0, 1);
                            inputConnection.commitText("", 1); // 直接重新设置可以移动光标位置
                            break;
                        case -10: // 右
                            sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_RIGHT);
                            break;
                        case -9: // 下
                            sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_DOWN);
                            break;
                        case -8: // 左
                            sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_LEFT);
                            break;
                        case -7: // 上
                            sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_UP);
                            break;
                        case -5:
                            inputConnection.deleteSurroundingText(1, 0);
                            inputConnection.commitText("", 1); // 直接重新设置可以移动光标位置
                            break;
                        case -4: // 回车
                        case '\r':
                            inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                            break;
                        case 8:
                            inputConnection.deleteSurroundingText(1, 0);
                            inputConnection.commitText("", 1);
                            break;
                        default:
                            inputConnection.commitText(String.valueOf((char) code), 1);
                            break;
                    }
                } else if ("input_text_action".equals(intent.getAction())) {
                    String text = intent.getStringExtra("Text");
                    InputConnection inputConnection = getCurrentInputConnection();
                    inputConnection.commitText(text, 1);
                } else if ("input_text_replace_action".equals(intent.getAction())) {
                    String text = intent.getStringExtra("Text");
                    WXCastLog.d(tag, "onKeyReplace text:" + String.valueOf(text));
                    InputConnection inputConnection = getCurrentInputConnection();
                    inputConnection.deleteSurroundingText(inputConnection.getTextBeforeCursor(10000, 0).length(), 0);
                    inputConnection.commitText(text, 1);
                }
                Log.d("InputControlService", "test input !");
            } catch (Exception e) {
                WXCastLog.e(e, "接收输入法广播出错！");
            }
        }
    };
}
