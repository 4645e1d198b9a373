/*
 * Turns a failed network or parsing call into a short toast. The throwable's message is logged,
 * its type picks a user-facing text, and HTTP errors are mapped further by status code. A toast
 * appears only when that text is non-empty.
 */
package com.music.ji.app.config;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.music.ji.R;
import com.lannovio.lib.utils.HToast;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        LogUtils.d("Catch-Error", t.getMessage());
        // Starts empty, so any exception type not matched below, such as a ConnectException, is
        // only logged and shows no toast.
        String message = "";
        if (t instanceof UnknownHostException) {
            message = context.getString(R.string.network_not_geili);
        } else if (t instanceof SocketTimeoutException) {
            message = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            message = convertStatusCode(httpException);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            message = "数据解析错误";
        }
        if (!TextUtils.isEmpty(message)) {
            HToast.showShort(message);
        }
    }

    /**
     * Codes 500, 404, 403 and 307 get fixed texts. Any other code, such as 502, returns the
     * response's reason phrase from message(), and if that phrase is empty the caller shows
     * nothing.
     */
    private String convertStatusCode(HttpException httpException) {
        if (httpException.code() == 500) {
            return "服务器发生错误";
        } else if (httpException.code() == 404) {
            return "请求地址不存在";
        } else if (httpException.code() == 403) {
            return "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            return "请求被重定向到其他页面";
        } else {
            return httpException.message();
        }
    }
}
