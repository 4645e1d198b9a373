package com.pelnemex.dlnasender;

import android.content.Context;
import android.content.res.AssetManager;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The local file server's folder: its assets are copied to nginxPath before the server starts.
 */
public class NginxHelper {
    public static String nginxPath;

    /**
     * Copies the asset folder (with its subfolders) to nginxPath.
     */
    public static void copyAssets(Context context, String assetDir) {
        try {
            copy(context.getAssets(), assetDir, new File(nginxPath));
        } catch (IOException e) {
            WXCastLog.e("NginxHelper", "copyAssets " + assetDir + ": " + e);
        }
    }

    private static void copy(AssetManager assets, String path, File to) throws IOException {
        String[] children = assets.list(path);
        if (children != null && children.length > 0) {
            to.mkdirs();
            for (String child : children) {
                copy(assets, path + "/" + child, new File(to, child));
            }
            return;
        }
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
