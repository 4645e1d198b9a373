package com.music.ji.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers for cached downloads such as the startup ad image.
 */
public class FileUtil {

    /**
     * External storage root with a trailing slash, or null when no external storage is mounted.
     */
    public static String SDPATH = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
            ? Environment.getExternalStorageDirectory().getAbsolutePath() + "/" : null;

    /**
     * Last path segment of a URL without its query, e.g. "https://h/a/b.jpg?x=1" -> "b.jpg".
     */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        int query = url.indexOf('?');
        if (query >= 0) {
            url = url.substring(0, query);
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Writes the bitmap as a JPEG to path, creating missing folders. Returns false on failure.
     */
    public static boolean saveBitmapFile(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
