/*
 * Builds a feedback form, attaches a zip of the log directory when it exists, uploads both, and
 * reports success only when the server returned a non-empty body. The singleton holds no state, so
 * every call of getFeedbackData is independent. The temporary zip is written to the cache
 * directory and deleted after the upload, whatever the outcome.
 */
package com.pelnemex.sdk.manager;

import android.os.Build;
import android.text.TextUtils;

import com.pelnemex.sdk.utils.HashUtil;
import com.pelnemex.sdk.utils.HttpClientUtil;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;
import com.pelnemex.wxcastcommonlib.utils.FileUtil;
import com.pelnemex.wxcastcommonlib.utils.FileZip;
import com.pelnemex.wxcastcommonlib.utils.WxCastStorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Submits user feedback together with zipped logs.
 */

public class WxFeedbackManager {
    public static final String TAG = "WxFeedbackManager";

    private static volatile WxFeedbackManager instance;

    public static WxFeedbackManager getInstance() {
        if (instance == null) {
            synchronized (WxFeedbackManager.class) {
                if (instance == null) {
                    instance = new WxFeedbackManager();
                }
            }
        }
        return instance;
    }

    private WxFeedbackManager() {
    }

    /**
     * Receives a Locale language code; some entries also accept a region-style code for the same
     * language, such as "ja" and "jp". Null or any unlisted code falls back to "English".
     */
    private static String getLangName(String country) {
        if (country == null) {
            return "English";
        }
        switch (country) {
            case "cn":
            case "zh":
            case "hk":
                return "ChineseSimplified";
            case "tw":
                return "ChineseTraditional";
            case "fr":
                return "French";
            case "de":
                return "German";
            case "it":
                return "Italian";
            case "ja":
            case "jp":
                return "Japanese";
            case "es":
                return "Spanish";
            case "pt":
                return "Portuguese";
            case "nl":
                return "Dutch";
            case "cs":
            case "cz":
                return "Czech";
            case "da":
            case "dk":
                return "Danish";
            case "fi":
                return "Finnish";
            case "el":
            case "gr":
                return "Greek";
            case "hu":
                return "Hungarian";
            case "no":
                return "Norwegian";
            case "pl":
                return "Polish";
            case "sv":
            case "se":
                return "Swedish";
            case "tr":
                return "Turkish";
            case "sl":
                return "Slovenian";
            case "ko":
                return "Korean";
            case "ru":
                return "Russian";
            default:
                return "English";
        }
    }

    private static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public boolean getFeedbackData(String versionCode, String contact, String comment) {
        WXCastLog.d(TAG, "getFeedbackData comment:" + comment + " contact:" + contact);
        // For example, a German device locale gives "de", which maps to "German".
        String proName = getLangName(Locale.getDefault().getLanguage());
        // LinkedHashMap keeps the form fields in insertion order for the request.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("pro_id", "505");
        parameters.put("pro_name", "LetsView Android SDK demo");
        parameters.put("pro_version", "v" + versionCode);
        parameters.put("pro_language", proName);
        parameters.put("os_version", getOsVersion());
        // Sends language and country joined by an underscore, for example "en_US".
        parameters.put("os_language", Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry());
        parameters.put("os_resolution", "");
        parameters.put("contact", contact);
        parameters.put("type", "1");
        parameters.put("feedback_type", "1");
        parameters.put("description", comment);
        String zipPath = "";
        File file = new File(WxCastStorageUtil.LOG_DIR);
        // When the log directory is absent, no archive is made and zipPath stays empty.
        if (file.exists()) {
            // Hashing a random UUID gives a unique archive name, so concurrent or repeated
            // submissions do not overwrite each other's zip.
            String zipName = HashUtil.hash(UUID.randomUUID().toString()) + ".zip";
            zipPath = WxCastStorageUtil.CACHE_DIR + File.separator + zipName;
            FileZip.zipFiles(new String[]{WxCastStorageUtil.LOG_DIR}, zipPath);
        }
        List<File> files = new ArrayList<>();
        files.add(new File(zipPath));
        // The endpoint can be overridden with the system property "wx.feedback.url"; the single
        // attached file is the log archive.
        String result = HttpClientUtil.requestWithFiles(System.getProperty("wx.feedback.url", "https://gw.aoscdn.com/base/support/v2/feedbacks"), parameters, null, files);
        // The archive is removed right after the upload, even when the request failed.
        FileUtil.deleteFileOrDir(files.get(0), true);
        // Success means only that the body was non-empty; its content is logged but not checked.
        if (TextUtils.isEmpty(result)) {
            return false;
        } else {
            WXCastLog.d(TAG, "response:" + result);
            return true;
        }
    }
}
