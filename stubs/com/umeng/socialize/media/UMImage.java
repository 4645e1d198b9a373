/* Stand-in for Umeng share UMImage (com.umeng.socialize.media), not served by Maven Central: only the members this project calls. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private String url;
    private int resId;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
