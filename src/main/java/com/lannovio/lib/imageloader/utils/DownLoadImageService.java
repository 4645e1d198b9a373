package com.lannovio.lib.imageloader.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads an image through Glide's cache and copies it to the target file; run off the main
 * thread (ImageLoader.saveImageIntoGallery does).
 */
public class DownLoadImageService implements Runnable {
    private final Context context;
    private final String url;
    private final File target;

    public DownLoadImageService(Context context, String url, File target) {
        this.context = context;
        this.url = url;
        this.target = target;
    }

    @Override
    public void run() {
        try {
            File file = Glide.with(context).downloadOnly().load(url).submit().get();
            target.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            target.delete();
        }
    }
}
