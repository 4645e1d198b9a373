/*
 * Builds a centered confirm dialog with a title, a message and two buttons; each button calls the
 * matching IAlertMsgBtnListener method and then dismisses. The setters only store the message and
 * button labels, and onCreate reads them once, so they must be set before the first show to
 * appear.
 */
package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.music.ji.R;
import com.music.ji.app.App;

public class AlertMsgDialog extends Dialog {

    private Context mContext;
    private TextView tvMsg, tvTitle, tvSure, tvCancel;

    private String sure, cancel, mTitle, mMsg;
    private IAlertMsgBtnListener mListener;

    public AlertMsgDialog(Context context) {
        this(context, R.style.AlertMsgDialog);
    }

    public AlertMsgDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_msg);
        // Outside touches do not close it; the back key still cancels it without calling the
        // listener.
        setCanceledOnTouchOutside(false);
        getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 17 is the value of Gravity.CENTER, which centres the window on screen.
        getWindow().getAttributes().gravity = 17;

        tvMsg = findViewById(R.id.tv_msg);
        tvTitle = findViewById(R.id.tv_title);
        tvSure = findViewById(R.id.tv_sure);
        tvCancel = findViewById(R.id.tv_cancel);

        mTitle = mContext.getResources().getString(R.string.dialog_tips);
        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(mTitle);
        }
        tvMsg.setText(mMsg);

        tvCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancel();
            }
            dismiss();
        });
        tvSure.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSure();
            }
            dismiss();
        });
        // A null or empty label keeps the text from the layout.
        if (!TextUtils.isEmpty(sure)) {
            tvSure.setText(sure);
        }
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
    }

    /**
     * Dismisses only when the dialog is showing, so it can be called in either state.
     */
    public void stop() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }
    public void setMsg(int msgId) {
        // Resolves the string through the application's resources at call time, so the id must be
        // valid then.
        mMsg = App.getApp().getResources().getString(msgId);
    }

    public void setBtnTxt(String cancelTxt, String sureTxt) {
        cancel = cancelTxt;
        sure = sureTxt;
    }

    public void setCallBack(IAlertMsgBtnListener listener) {
        mListener = listener;
    }

    public interface IAlertMsgBtnListener {
        void onCancel();

        void onSure();
    }
}
