/*
 * Initializes DLNASender with the app key and secret when the module starts, and logs success or
 * failure through the init callback.
 */
package com.melvovan.wxdlnasenderdemo;

import android.app.Application;
import android.util.Log;

import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.listener.WxDlnaSenderInitCallback;
import com.melvovan.modulebase.init.IModuleInit;

public class WXDLNASenderApplication implements IModuleInit {

    @Override
    public boolean onInit(Application application) {
        Log.e("test", "onInit:" + application);
        DLNASender.init(application, "YOUR_APP_KEY", "YOUR_APP_SECRET", new WxDlnaSenderInitCallback() {
            @Override
            public void onSuccess() {
                Log.e("test", " WXDLNASenderApplication onSuccess onInit: onSuccess");

            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.e("test", " WXDLNASenderApplication onFail onInit:" + errMsg);

            }
        });

        // Returns false whatever the outcome, since success or failure is reported only through
        // the callback's log lines.
        return false;
    }
}
