package com.lannovio.lib.utils;

import java.io.File;

public class FileUtils {

    private FileUtils() {
    }

    public static boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Deletes what the folder holds, and the folder itself when deleteRoot is set.
     */
    public static boolean deleteDirectory(String path, boolean deleteRoot) {
        File dir = new File(path);
        if (!dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                ok &= file.isDirectory() ? deleteDirectory(file.getPath(), true) : file.delete();
            }
        }
        if (deleteRoot) {
            ok &= dir.delete();
        }
        return ok;
    }

    public static boolean renameFile(String from, String to) {
        return new File(from).renameTo(new File(to));
    }
}
