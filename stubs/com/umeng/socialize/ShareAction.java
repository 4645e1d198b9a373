/* Stand-in for Umeng share ShareAction (com.umeng.socialize), not served by Maven Central: only the members this project calls. No share target apps exist, so a share never succeeds. */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMusic;

public class ShareAction {

    private UMusic media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMusic music) {
        this.media = music;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    /** Reports onStart, then onError with the reason the share could not be done. */
    public void share() {
        if (callback == null) return;
        callback.onStart(platform);
        String reason;
        if (platform == null) {
            reason = "no share platform chosen";
        } else if (media == null) {
            reason = "nothing to share";
        } else if (!PlatformConfig.isConfigured(platform)) {
            reason = platform + " is not configured";
        } else {
            reason = platform + " app is not installed";
        }
        callback.onError(platform, new Throwable(reason));
    }
}
