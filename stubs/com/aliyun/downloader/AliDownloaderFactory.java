/* Stand-in for the Aliyun Player SDK 5.x media downloader (com.aliyun.downloader), not served by Maven Central: only the members this project calls. */
package com.aliyun.downloader;

import android.content.Context;

public class AliDownloaderFactory {

    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }
}
