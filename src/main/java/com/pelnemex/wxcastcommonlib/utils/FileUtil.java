package com.pelnemex.wxcastcommonlib.utils;

import java.io.File;

public class FileUtil {

    /**
     * Deletes a file, or a folder's content; the folder itself too when deleteSelf is true.
     */
    public static void deleteFileOrDir(File file, boolean deleteSelf) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileOrDir(child, true);
            }
        }
        if (deleteSelf || !file.isDirectory()) {
            file.delete();
        }
    }
}
