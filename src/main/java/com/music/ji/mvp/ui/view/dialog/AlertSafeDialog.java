/*
 * Shows the same centered two-button dialog as AlertMsgDialog, but its message is a fixed consent
 * notice about device permissions followed by two clickable document titles. Each title opens
 * WapActivity with a title extra taken from string resources and a url extra. The buttons call
 * IAlertMsgBtnListener and then dismiss. Button labels apply only if they are set before the first
 * show, because onCreate reads them.
 */
package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.mvp.ui.activity.WapActivity;

public class AlertSafeDialog extends Dialog {

    private Context mContext;
    private TextView tvMsg, tvTitle, tvSure, tvCancel;

    private String sure, cancel, mTitle, mMsg;
    private IAlertMsgBtnListener mListener;

    public AlertSafeDialog(Context context) {
        this(context, R.style.AlertMsgDialog);
    }

    public AlertSafeDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_msg);
        setCanceledOnTouchOutside(false);
        getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 17 is Gravity.CENTER.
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
        // str holds the notice and its closing phrase; its length is the offset where the first
        // clickable title begins.
        String str = "我们承诺会保护您的信息安全，在您使用本应用时，我们会向您申请或获取定位、相机、相册、日历、麦克风、通知等权限，请须知；您同意本弹窗内容相应设备权限并不会默认开启，我们会在您使用到相应业务功能时，另行弹窗征得您的同意后开启。"
                + "点击同意，视为您已阅读并同意";

        // Each title is six characters plus the space after it, so each span below covers seven:
        // the first runs from str.length() to str.length()+7 and the second from there to
        // str.length()+14, and the trailing text stays plain.
        SpannableString spannableString = new SpannableString(str + "《用户协议》 《隐私政策》 及以上内容");

        // A tap on the first title opens WapActivity with the user-agreement title string and the
        // agreement page address.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,WapActivity.class);
                intent.putExtra("title",mContext.getResources().getString(R.string.user_agree));
                intent.putExtra("url","https://docs.example/wap/agreement.html");
                mContext.startActivity(intent);
            }
        },str.length(),str.length()+7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The colour span covers the same seven characters as its click span, so the tappable text
        // is the coloured text.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3F9398")),str.length(),str.length()+7,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second title opens the same activity with the privacy title string and the privacy
        // page address.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,WapActivity.class);
                intent.putExtra("title",mContext.getResources().getString(R.string.hide_agree));
                intent.putExtra("url","https://docs.example/wap/privacy.html");
                mContext.startActivity(intent);
            }
        },str.length()+7,str.length()+7+7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3F9398")),str.length()+7,str.length()+7+7,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMsg.setText(spannableString);
        // LinkMovementMethod routes taps on the text to the ClickableSpan objects; without it the
        // titles would not respond.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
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
