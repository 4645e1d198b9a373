/* Stand-in for the app's Aliyun OSS upload helper (Aliyun OSS SDK is not served by Maven Central): only the members this project calls. Contacts no cloud: an upload copies the file to <app files dir>/oss/<objectName>. */
package com.music.ji.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.music.ji.app.App;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class OSSFileUtils {

    /** Result of one upload, delivered on the main looper. */
    public interface IOssUploadListener {
        void onSuccess();

        void onFailed();
    }

    private static OSSFileUtils instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private File bucketDir;

    private OSSFileUtils() {
    }

    public static synchronized OSSFileUtils instance() {
        if (instance == null) instance = new OSSFileUtils();
        return instance;
    }

    /** Points the helper at the local bucket folder in the app's files dir. */
    public synchronized void init() {
        Context context = App.getContext();
        if (context != null) bucketDir = new File(context.getFilesDir(), "oss");
    }

    /** Creates the local bucket folder. */
    public synchronized void createOssPath() {
        File dir = bucket();
        if (dir != null) dir.mkdirs();
    }

    public void submitFile(String objectName, String path) {
        submitFile(objectName, path, null);
    }

    /** Stores the file at path under objectName and reports the outcome to the listener. */
    public void submitFile(String objectName, String path, IOssUploadListener listener) {
        boolean ok = store(objectName, path);
        if (listener != null) {
            mainHandler.post(() -> {
                if (ok) listener.onSuccess();
                else listener.onFailed();
            });
        }
    }

    private boolean store(String objectName, String path) {
        File dir = bucket();
        if (dir == null || TextUtils.isEmpty(objectName) || TextUtils.isEmpty(path)) return false;
        File src = new File(path);
        if (!src.isFile()) return false;
        File dest = new File(dir, objectName);
        File parent = dest.getParentFile();
        if (parent != null) parent.mkdirs();
        try {
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            dest.delete();
            return false;
        }
    }

    private synchronized File bucket() {
        if (bucketDir == null) init();
        return bucketDir;
    }
}
