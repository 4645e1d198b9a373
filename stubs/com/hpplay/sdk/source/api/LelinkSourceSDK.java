/* Stand-in for Lelink cast SDK LelinkSourceSDK (com.hpplay.sdk.source.api), not served by Maven Central: only the members this project calls. Contacts nothing: the TV is a device, so browsing finds one TV on this machine (127.0.0.1), which plays the URL it is given on the Aliyun player stand-in and reports to the cast listener as the SDK does. */
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.IEasyCastListener;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;

public class LelinkSourceSDK {
    /** What the listener's onCastError gets when the app hands over nothing to play. */
    public static final int ERROR_NO_URL = -1;

    private static LelinkSourceSDK instance;

    private volatile boolean bound;
    private volatile IEasyCastListener easyCastListener;
    private Context context;
    /** The TV's player; one cast at a time. */
    private AliPlayer tv;

    private LelinkSourceSDK() {
    }

    public static synchronized LelinkSourceSDK getInstance() {
        if (instance == null) instance = new LelinkSourceSDK();
        return instance;
    }

    /** Binds the local SDK instance and reports the result on the main looper. */
    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        bound = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onBindCallback(true));
        }
    }

    public void unBindSdk() {
        bound = false;
        easyCastListener = null;
        stopTv();
    }

    public LelinkSourceSDK setSdkInitInfo(Context context, String appId, String appSecret) {
        this.context = context.getApplicationContext();
        return this;
    }

    /**
     * Browses and shows the devices found in the container, one row each: here the one TV on
     * this machine. A tap on it casts what the listener's onCast returns.
     */
    public void easyPush(ViewGroup container) {
        LelinkServiceInfo info = new LelinkServiceInfo("客厅电视", "127.0.0.1");
        TextView row = new TextView(container.getContext());
        row.setText(info.getName());
        row.setOnClickListener(v -> cast(info, row));
        container.removeAllViews();
        container.addView(row);
    }

    public void setEasyCastListener(IEasyCastListener listener) {
        easyCastListener = listener;
    }

    private void cast(LelinkServiceInfo info, TextView row) {
        IEasyCastListener listener = easyCastListener;
        if (listener == null) {
            return;
        }
        EasyCastBean bean = listener.onCast(info);
        if (bean == null || bean.url == null || bean.url.isEmpty()) {
            row.setText(info.getName() + "：无法投屏");
            listener.onCastError(info, bean, ERROR_NO_URL, 0);
            return;
        }
        stopTv();
        row.setText(info.getName() + "：正在投屏 " + bean.url);
        listener.onCastLoading(info, bean);
        AliPlayer player = tv = AliPlayerFactory.createAliPlayer(context);
        player.setOnPreparedListener(() -> listener.onCastStart(info, bean));
        player.setOnInfoListener(infoBean -> {
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                listener.onCastPositionUpdate(info, bean, player.getDuration(), infoBean.getExtraValue());
            }
        });
        player.setOnCompletionListener(() -> {
            row.setText(info.getName() + "：播放完毕");
            listener.onCastCompletion(info, bean);
        });
        player.setOnErrorListener(error -> listener.onCastError(info, bean, 0, 0));
        UrlSource source = new UrlSource();
        source.setUri(bean.url);
        player.setAutoPlay(true);
        player.setDataSource(source);
        player.prepare();
    }

    private void stopTv() {
        if (tv != null) {
            tv.release();
            tv = null;
        }
    }
}
