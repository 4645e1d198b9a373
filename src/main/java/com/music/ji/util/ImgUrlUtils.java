/*
 * Builds full image URLs by putting a fixed bucket host in front of a relative path. Most methods
 * also append an x-oss-process style query that picks a fill size, a pad, a circle crop or a blur.
 * Before the path is joined, urlReplace rewrites its "common" segment according to
 * App.getApp().languageId. No method checks the style name against its own name, so a new size
 * only needs one more method of the same shape.
 */
package com.music.ji.util;

import android.text.TextUtils;

import com.music.ji.app.App;

public class ImgUrlUtils {

    /**
     * Null or empty input gives "", so callers still get the bare host plus any style query
     * instead of an exception. String.replace rewrites every occurrence: with languageId 1,
     * "common/a.png" becomes "common-alabo/a.png". Values other than 1 and 2 leave the path
     * unchanged.
     */
    private static String urlReplace(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            if (App.getApp().languageId == 1) {
                url = url.replace("common", "common-alabo");
            } else if (App.getApp().languageId == 2) {
                url = url.replace("common", "common-silafu");

            }
            return url;
        }
    }

    /**
     * No style query is added, so the stored image is requested as it is.
     */
    public static String getImgFill(String url) {
        return ("https://img-bucket.example/" + urlReplace(url));
    }

    public static String getImgFill220_160(String url) {
        return ("https://img-bucket.example/" + urlReplace(url) + "?x-oss-process=style/fill_220x160");
    }

    public static String getImgFill300_300(String url) {
        return ("https://img-bucket.example/" + urlReplace(url) + "?x-oss-process=style/fill_300x300");
    }

    public static String getImgFill350_190(String url) {
        return ("https://img-bucket.example/" + urlReplace(url) + "?x-oss-process=style/fill_350x190");
    }

    public static String getImgFill380(String url) {
        return ("https://img-bucket.example/" + urlReplace(url) + "?x-oss-process=style/fill_380x380");
    }

    public static String getImgPad660_290(String url) {
        return ("https://img-bucket.example/" + urlReplace(url) + "?x-oss-process=style/pad_660x290");
    }

    public static String getImgFill375_235(String url) {
        return ("https://img-bucket.example/" + urlReplace(url) + "?x-oss-process=style/fill_375x235");
    }

    public static String getImgCircle300Round(String url) {
        return ("https://img-bucket.example/" + urlReplace(url) + "?x-oss-process=style/fill_300x300_circle");
    }

    public static String getImgBlur300_800(String url) {
        return ("https://img-bucket.example/" + urlReplace(url) + "?x-oss-process=style/fill_380x800_blur");
    }

    public static String getImgBlur200_240(String url) {
        return ("https://img-bucket.example/" + urlReplace(url) + "?x-oss-process=style/fill_200x240_blur");
    }
}
